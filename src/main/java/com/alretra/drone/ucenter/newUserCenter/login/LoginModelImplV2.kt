/*
 * Implements the login Model by forwarding each request to the API service from
 * AccountAPIManager's singleton and returning that service's Observable. The service is fetched
 * again on every call, so this class holds no state. checkEmailRegister forwards to the service's
 * checkEmailRegisterV2. getRegisterEmailCode is the only method that adds data of its own: a
 * validation-page address chosen by Constants.isCnForeign(). It and updateUserPhone also cast the
 * result to the declared type.
 */
package com.alretra.drone.ucenter.newUserCenter.login

import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.alretra.drone.activities.mvp.api.AccountAPIManager
import com.alretra.drone.alretraDrone.api.bean.CommonResponse
import com.alretra.drone.alretraDrone.api.bean.FindPsswordCodeResponse
import com.alretra.drone.alretraDrone.api.bean.UserInfoResponse
import com.alretra.drone.utils.Constants
import io.reactivex.Observable
import okhttp3.FormBody

class LoginModelImplV2 : LoginContractV2.Model {

    /**
     * The two !! assertions turn a null service or a null Observable into a NullPointerException
     * thrown synchronously to the caller, before anything subscribes; every method below behaves
     * the same way.
     */
    override fun onLogin(body: FormBody): Observable<UserInfoResponse> {
        return AccountAPIManager.getInstance().getAPIService()!!.onLogin(body)!!
    }

    override fun getFindPsswordTelephoneCode(body: FormBody): Observable<FindPsswordCodeResponse> {
        return AccountAPIManager.getInstance().getAPIService()!!.getFindPsswordTelephoneCode(body)!!
    }

    override fun getTelephoneCode(body: FormBody): Observable<CommonResponse> {
        return AccountAPIManager.getInstance().getAPIService()!!.getTelephoneCode(body)!!
    }

    override fun telephoneLogin(body: FormBody): Observable<UserInfoResponse> {
        return AccountAPIManager.getInstance().getAPIService()!!.telephoneLogin(body)!!
    }

    override fun registerTelephone(body: FormBody): Observable<UserInfoResponse> {
        return AccountAPIManager.getInstance().getAPIService()!!.registerTelephone(body)!!
    }

    override fun checkPhoneRegister(body: FormBody): Observable<CommonResponse> {
        return AccountAPIManager.getInstance().getAPIService()!!.checkPhoneRegister(body)!!
    }

    override fun checkEmailRegister(email: String, country: String, deviceid: String): Observable<CommonResponse> {
        // The three strings go to the service in the same order they arrive.
        return AccountAPIManager.getInstance().getAPIService()!!.checkEmailRegisterV2(email, country, deviceid)!!
    }

    /**
     * The address is passed ahead of the form body, and the two branches differ only in the
     * language parameter at its end: when isCnForeign() returns true the request carries l=zh,
     * otherwise l=en.
     */
    override fun getRegisterEmailCode(body: FormBody): Observable<BaseResponseBean<String>> {
        // The validation page language follows the app's region setting
        return if (Constants.isCnForeign()) {
            // The generic type argument of this cast is not checked at runtime, so a mismatched
            // payload would show up only when a subscriber reads the emitted value.
            AccountAPIManager.getInstance().getAPIService()!!.getRegisterEmailCode("https://www.vendor.example/account/Home/login/emailvalidate.html?l=zh", body)!! as Observable<BaseResponseBean<String>>
        } else {
            AccountAPIManager.getInstance().getAPIService()!!.getRegisterEmailCode("https://www.vendor.example/account/Home/login/emailvalidate.html?l=en", body)!! as Observable<BaseResponseBean<String>>

        }
    }

    override fun registerEmail(body: FormBody): Observable<UserInfoResponse> {
        return AccountAPIManager.getInstance().getAPIService()!!.registerEmail(body)!!
    }

    override fun getEmailCode(body: FormBody): Observable<FindPsswordCodeResponse> {
        return AccountAPIManager.getInstance().getAPIService()!!.getEmailCode(body)!!
    }

    override fun emailResetPassword(body: FormBody): Observable<CommonResponse> {
        return AccountAPIManager.getInstance().getAPIService()!!.emailResetPassword(body)!!
    }

    override fun updateUserPhone(body: FormBody): Observable<CommonResponse> {
        // As in getRegisterEmailCode, only the raw Observable type is checked by this cast, not
        // its type argument.
        return AccountAPIManager.getInstance().getAPIService()!!.updateUserPhone(body)!! as Observable<CommonResponse>
    }
}
