/*
 * Sends login, registration, verification-code, password-reset and phone-update requests for the
 * login screen, and hands each outcome back to the screen. Every method follows one pattern: the
 * model supplies the request from the caller's data, mManager.http runs it with the presenter's
 * lifecycle provider, and a ProgressSubscriber routes the outcome to one of three callbacks. On
 * success the response goes to the view method matching the request. Both error callbacks end in
 * mView.showMessage with a tag string naming the request, so the view can tell which call failed.
 * No state is kept between calls, so the methods can be called in any order.
 */
package com.alretra.drone.ucenter.newUserCenter.login

import android.util.Log

import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.briverel.hubsanlib.basemvp.exception.ApiException
import com.briverel.hubsanlib.basemvp.listener.OnLoadingErrorListener
import com.briverel.hubsanlib.basemvp.listener.OnLoadingProgressListener
import com.alretra.drone.alretraDrone.api.bean.CommonResponse
import com.alretra.drone.alretraDrone.api.bean.FindPsswordCodeResponse
import com.alretra.drone.alretraDrone.api.bean.UserInfoResponse
import com.telbelix.api.ProgressSubscriber

import okhttp3.FormBody

/**
 * Presenter for LoginActivityV2, which must implement LoginContractV2.View because the same object
 * is stored as mView; it is also passed to BasePresenter as the context.
 */
class LoginPresenterImplV2(context: LoginActivityV2) : BasePresenter(context),
    LoginContractV2.Presenter {

    /**
     * The view is the activity itself, so results are delivered by calling the activity directly
     * on the callback thread the subscriber uses.
     */
    private val mView: LoginContractV2.View = context

    /**
     * Each presenter builds its own model; nothing is injected, so the model cannot be swapped
     * without changing this line.
     */
    private val mModel: LoginContractV2.Model = LoginModelImplV2()

    /**
     * Password login: the form body goes to the model unchanged, and a successful UserInfoResponse
     * is passed to mView.onLogin.
     */
    override fun onLogin(body: FormBody) {
        // The argument order is request, lifecycle provider, subscriber; the subscriber's last
        // argument ("onLogin" here) is the tag handed back as method in the error callbacks.
        mManager.http(
            mModel.onLogin(body),
            getLifecycleProvider(),
            ProgressSubscriber(
                getMContext()!!,
                //请求结果回调
                object : OnLoadingProgressListener<UserInfoResponse>() {
                    // Called with a non-null response; the view decides what to do with the user
                    // info.
                    override fun onLoadingResult(entity: UserInfoResponse) {
                        mView.onLogin(entity) //回调View层处理接口
                    }
                },
                object : OnLoadingErrorListener<UserInfoResponse>() {
                    // Transport or parsing failure. e is force-unwrapped, so a null exception
                    // throws NullPointerException instead of showing a message.
                    override fun onError(e: ApiException?, method: String?) {
                        // The exception's displayMessage is shown, tagged with the request name.
                        mView.showMessage(e!!.displayMessage,method)
                    }

                    // The server answered, but the subscriber classed the result as an error. Both
                    // entity and method must be non-null, or the !! throws.
                    override fun onErrorResult(entity: UserInfoResponse?, method: String?) {
                        // The response's code field is shown instead of a text message, so the
                        // view must map codes to wording.
                        mView.showMessage(entity!!.code,method!!)
                    }
                },"onLogin"
            )
        )
    }

    /**
     * Requests a verification code for the phone-based password recovery; the response type is
     * shared with getEmailCode.
     */
    override fun getFindPsswordTelephoneCode(body: FormBody) {
        mManager.http(
            mModel.getFindPsswordTelephoneCode(body),
            getLifecycleProvider(),
            ProgressSubscriber(
                getMContext()!!,
                //请求结果回调
                object : OnLoadingProgressListener<FindPsswordCodeResponse>() {
                    override fun onLoadingResult(entity: FindPsswordCodeResponse) {
                        // Passes the code response to the matching view method; the tag
                        // "getFindPsswordTelephoneCode" only appears on the error paths.
                        mView.getFindPsswordTelephoneCode(entity) //回调View层处理接口
                    }
                },
                object : OnLoadingErrorListener<FindPsswordCodeResponse>() {
                    override fun onError(e: ApiException?, method: String?) {
                        mView.showMessage(e!!.displayMessage,method)
                    }

                    override fun onErrorResult(entity: FindPsswordCodeResponse?, method: String?) {
                        mView.showMessage(entity!!.code,method!!)
                    }
                },"getFindPsswordTelephoneCode"
            )
        )
    }

    /**
     * Requests a phone verification code; success returns the generic CommonResponse.
     */
    override fun getTelephoneCode(body: FormBody) {
        mManager.http(
            mModel.getTelephoneCode(body),
            getLifecycleProvider(),
            ProgressSubscriber(
                getMContext()!!,
                //请求结果回调
                object : OnLoadingProgressListener<CommonResponse>() {
                    override fun onLoadingResult(entity: CommonResponse) {
                        mView.getTelephoneCode(entity) //回调View层处理接口
                    }
                },
                object : OnLoadingErrorListener<CommonResponse>() {
                    override fun onError(e: ApiException?, method: String?) {
                        mView.showMessage(e!!.displayMessage,method)
                    }

                    override fun onErrorResult(entity: CommonResponse?, method: String?) {
                        mView.showMessage(entity!!.code,method!!)
                    }
                },"getTelephoneCode"
            )
        )
    }

    /**
     * Phone login with a code; the success shape matches onLogin (UserInfoResponse), but it goes
     * to mView.telephoneLogin so the view can tell the two flows apart.
     */
    override fun telephoneLogin(body: FormBody) {
        mManager.http(
            mModel.telephoneLogin(body),
            getLifecycleProvider(),
            ProgressSubscriber(
                getMContext()!!,
                //请求结果回调
                object : OnLoadingProgressListener<UserInfoResponse>() {
                    override fun onLoadingResult(entity: UserInfoResponse) {
                        mView.telephoneLogin(entity) //回调View层处理接口
                    }
                },
                object : OnLoadingErrorListener<UserInfoResponse>() {
                    override fun onError(e: ApiException?, method: String?) {
                        mView.showMessage(e!!.displayMessage,method)
                    }

                    override fun onErrorResult(entity: UserInfoResponse?, method: String?) {
                        mView.showMessage(entity!!.code,method!!)
                    }
                },"telephoneLogin"
            )
        )
    }

    /**
     * Phone registration; a successful registration returns user info like a login does.
     */
    override fun registerTelephone(body: FormBody) {
        mManager.http(
            mModel.registerTelephone(body),
            getLifecycleProvider(),
            ProgressSubscriber(
                getMContext()!!,
                //请求结果回调
                object : OnLoadingProgressListener<UserInfoResponse>() {
                    override fun onLoadingResult(entity: UserInfoResponse) {
                        mView.registerTelephone(entity) //回调View层处理接口
                    }
                },
                object : OnLoadingErrorListener<UserInfoResponse>() {
                    override fun onError(e: ApiException?, method: String?) {
                        mView.showMessage(e!!.displayMessage,method)
                    }

                    override fun onErrorResult(entity: UserInfoResponse?, method: String?) {
                        mView.showMessage(entity!!.code,method!!)
                    }
                },"registerTelephone"
            )
        )
    }


    /**
     * Asks whether a phone number is already registered; the view reads the answer from the
     * CommonResponse.
     */
    override fun checkPhoneRegister(body: FormBody) {
        mManager.http(
            mModel.checkPhoneRegister(body),
            getLifecycleProvider(),
            ProgressSubscriber(
                getMContext()!!,
                //请求结果回调
                object : OnLoadingProgressListener<CommonResponse>() {
                    override fun onLoadingResult(entity: CommonResponse) {
                        mView.checkPhoneRegister(entity) //回调View层处理接口
                    }
                },
                object : OnLoadingErrorListener<CommonResponse>() {
                    override fun onError(e: ApiException?, method: String?) {
                        mView.showMessage(e!!.displayMessage,method)
                    }

                    override fun onErrorResult(entity: CommonResponse?, method: String?) {
                        mView.showMessage(entity!!.code,method!!)
                    }
                },"checkPhoneRegister"
            )
        )
    }

    /**
     * Unlike the other requests, this takes three plain strings, and the model builds the request
     * from email, country and deviceid.
     */
    override fun checkEmailRegister(email:String,country:String,deviceid:String) {
        mManager.http(
            mModel.checkEmailRegister(email,country,deviceid),
            getLifecycleProvider(),
            ProgressSubscriber(
                getMContext()!!,
                //请求结果回调
                object : OnLoadingProgressListener<CommonResponse>() {
                    override fun onLoadingResult(entity: CommonResponse) {
                        // The registration check result goes to mView.checkEmailRegister; errors
                        // carry the tag "checkEmailRegister".
                        mView.checkEmailRegister(entity) //回调View层处理接口
                    }
                },
                object : OnLoadingErrorListener<CommonResponse>() {
                    override fun onError(e: ApiException?, method: String?) {
                        mView.showMessage(e!!.displayMessage,method)
                    }

                    override fun onErrorResult(entity: CommonResponse?, method: String?) {
                        mView.showMessage(entity!!.code,method!!)
                    }
                },"checkEmailRegister"
            )
        )
    }

    /**
     * Requests an email code for registration; the response is the library's generic
     * BaseResponseBean with a String payload rather than an app-specific bean.
     */
    override fun getRegisterEmailCode(body: FormBody) {
        mManager.http(
            mModel.getRegisterEmailCode(body),
            getLifecycleProvider(),
            ProgressSubscriber(
                getMContext()!!,
                //请求结果回调
                object : OnLoadingProgressListener<BaseResponseBean<String>>() {
                    override fun onLoadingResult(entity: BaseResponseBean<String>) {
                        mView.getRegisterEmailCode(entity) //回调View层处理接口
                    }
                },
                object : OnLoadingErrorListener<BaseResponseBean<String>>() {
                    override fun onError(e: ApiException?, method: String?) {
                        mView.showMessage(e!!.displayMessage,method)
                    }

                    // The nullable generic entity is force-unwrapped like the others; its code
                    // field is shown.
                    override fun onErrorResult(entity: BaseResponseBean<String>?, method: String?) {
                        mView.showMessage(entity!!.code,method!!)
                    }
                },"getRegisterEmailCode"
            )
        )
    }


    /**
     * Email registration; success returns UserInfoResponse, the same type as both login paths.
     */
    override fun registerEmail(body: FormBody) {
        mManager.http(
            mModel.registerEmail(body),
            getLifecycleProvider(),
            ProgressSubscriber(
                getMContext()!!,
                //请求结果回调
                object : OnLoadingProgressListener<UserInfoResponse>() {
                    override fun onLoadingResult(entity: UserInfoResponse) {
                        mView.registerEmail(entity) //回调View层处理接口
                    }
                },
                object : OnLoadingErrorListener<UserInfoResponse>() {
                    override fun onError(e: ApiException?, method: String?) {
                        mView.showMessage(e!!.displayMessage,method)
                    }

                    override fun onErrorResult(entity: UserInfoResponse?, method: String?) {
                        mView.showMessage(entity!!.code,method!!)
                    }
                },"registerEmail"
            )
        )
    }

    /**
     * Requests an email code for the reset flow, reusing FindPsswordCodeResponse from the phone
     * recovery request.
     */
    override fun getEmailCode(body: FormBody) {
        mManager.http(
            mModel.getEmailCode(body),
            getLifecycleProvider(),
            ProgressSubscriber(
                getMContext()!!,
                //请求结果回调
                object : OnLoadingProgressListener<FindPsswordCodeResponse>() {
                    override fun onLoadingResult(entity: FindPsswordCodeResponse) {
                        mView.getEmailCode(entity) //回调View层处理接口
                    }
                },
                object : OnLoadingErrorListener<FindPsswordCodeResponse>() {
                    override fun onError(e: ApiException?, method: String?) {
                        mView.showMessage(e!!.displayMessage,method)
                    }

                    override fun onErrorResult(entity: FindPsswordCodeResponse?, method: String?) {
                        mView.showMessage(entity!!.code,method!!)
                    }
                },"getEmailCode"
            )
        )
    }

    /**
     * Resets the password by email. Success calls mView.resetPassword, the only view callback
     * whose name differs from the presenter method, while the error tag stays
     * "emailResetPassword".
     */
    override fun emailResetPassword(body: FormBody) {
        mManager.http(
            mModel.emailResetPassword(body),
            getLifecycleProvider(),
            ProgressSubscriber(
                getMContext()!!,
                //请求结果回调
                object : OnLoadingProgressListener<CommonResponse>() {
                    override fun onLoadingResult(entity: CommonResponse) {
                        mView.resetPassword(entity) //回调View层处理接口
                    }
                },
                object : OnLoadingErrorListener<CommonResponse>() {
                    override fun onError(e: ApiException?, method: String?) {
                        mView.showMessage(e!!.displayMessage,method)
                    }

                    override fun onErrorResult(entity: CommonResponse?, method: String?) {
                        mView.showMessage(entity!!.code,method!!)
                    }
                },"emailResetPassword"
            )
        )
    }

    /**
     * Changes the user's phone number; it has the same flow as the other methods, plus logging on
     * both error paths.
     */
    override fun updateUserPhone(body: FormBody) {
        mManager.http(
            mModel.updateUserPhone(body),
            getLifecycleProvider(),
            ProgressSubscriber(
                getMContext()!!,
                //请求结果回调
                object : OnLoadingProgressListener<CommonResponse>() {
                    override fun onLoadingResult(entity: CommonResponse) {
                        mView.updateUserPhone(entity) //回调View层处理接口
                    }
                },
                object : OnLoadingErrorListener<CommonResponse>() {
                    override fun onError(e: ApiException?, method: String?) {
                        // The safe call prints only when e is non-null, and it runs before the !!
                        // on the next line, so a null e prints nothing and then throws.
                        e?.printStackTrace()
                        mView.showMessage(e!!.displayMessage,method)
                    }

                    override fun onErrorResult(entity: CommonResponse?, method: String?) {
                        // The !! here unwraps entity, so after this line the compiler treats it as
                        // non-null, which is why the next line reads entity.code without !!. The
                        // log uses the tag "LoginLog".
                        Log.i("LoginLog","entity!!.code="+entity!!.code)
                        // The method tag is still force-unwrapped; a null method throws after the
                        // log line has already been written.
                        mView.showMessage(entity.code,method!!)
                    }
                },"updateUserPhone"
            )
        )
    }
}
