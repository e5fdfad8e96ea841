/*
 * Declares the three layers behind the login and account screens: Presenter methods take a
 * prepared okhttp FormBody (or three plain strings for checkEmailRegister), Model methods take the
 * same input and return an RxJava Observable of a response bean, and View declares one callback
 * per request that accepts exactly the bean type the matching Model method emits. Names line up
 * across the layers except that Presenter.emailResetPassword pairs with View.resetPassword. Every
 * View callback takes a nullable bean, so implementations must cope with a null response.
 */
package com.alretra.drone.ucenter.newUserCenter.login

import com.briverel.hubsanlib.basemvp.BaseView
import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.alretra.drone.alretraDrone.api.bean.CommonResponse
import com.alretra.drone.alretraDrone.api.bean.FindPsswordCodeResponse
import com.alretra.drone.alretraDrone.api.bean.UserInfoResponse
import io.reactivex.Observable
import okhttp3.FormBody

interface LoginContractV2 {

    /**
     * Callbacks receive only the response bean, not the request, so a View that needs the
     * submitted values must keep them itself.
     */
    interface View : BaseView {
        fun onLogin(userBean: UserInfoResponse?)
        fun getFindPsswordTelephoneCode(findPsswordCodeResponse: FindPsswordCodeResponse?)
        fun getTelephoneCode(commonResponse: CommonResponse?)
        fun telephoneLogin(userBean: UserInfoResponse?)
        fun registerTelephone(userInfo: UserInfoResponse?)
        fun checkPhoneRegister(response: CommonResponse?)
        fun checkEmailRegister(response: CommonResponse?)
        fun getRegisterEmailCode(commonRsp: BaseResponseBean<String>?)
        fun registerEmail(commonRsp: UserInfoResponse?)
        fun getEmailCode(commonRsp: FindPsswordCodeResponse?)
        fun resetPassword(commonRsp: CommonResponse?)
        fun updateUserPhone(commonRsp: CommonResponse?)
        /**
         * Unlike the other callbacks, it carries no bean, only an Int code and a String naming the
         * method it concerns.
         */
        fun showMessage(code: Int, method: String)
    }

    /**
     * Every method returns Unit, so outcomes can reach the caller only through the View callbacks.
     */
    interface Presenter {
        fun onLogin(body: FormBody)
        fun getFindPsswordTelephoneCode(body: FormBody)
        fun getTelephoneCode(body: FormBody)
        fun telephoneLogin(body: FormBody)
        fun registerTelephone(body: FormBody)
        fun checkPhoneRegister(body: FormBody)
        /**
         * The only request that passes raw strings instead of a FormBody; Model mirrors this
         * signature.
         */
        fun checkEmailRegister(email: String, country: String, deviceid: String)
        fun getRegisterEmailCode(body: FormBody)
        fun registerEmail(body: FormBody)
        fun getEmailCode(body: FormBody)
        fun emailResetPassword(body: FormBody)
        fun updateUserPhone(body: FormBody)
    }

    /**
     * Methods return streams rather than results, leaving subscription and threading to the
     * caller.
     */
    interface Model {
        fun checkPhoneRegister(body: FormBody): Observable<CommonResponse>
        fun checkEmailRegister(email: String, country: String, deviceid: String): Observable<CommonResponse>
        fun getRegisterEmailCode(body: FormBody): Observable<BaseResponseBean<String>>
        fun registerEmail(body: FormBody): Observable<UserInfoResponse>
        fun getEmailCode(body: FormBody): Observable<FindPsswordCodeResponse>
        fun emailResetPassword(body: FormBody): Observable<CommonResponse>
        fun updateUserPhone(body: FormBody): Observable<CommonResponse>
        fun onLogin(body: FormBody): Observable<UserInfoResponse>
        fun getFindPsswordTelephoneCode(body: FormBody): Observable<FindPsswordCodeResponse>
        fun getTelephoneCode(body: FormBody): Observable<CommonResponse>
        fun telephoneLogin(body: FormBody): Observable<UserInfoResponse>
        fun registerTelephone(body: FormBody): Observable<UserInfoResponse>
    }
}
