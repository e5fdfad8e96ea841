/*
 * Declares the Retrofit endpoints for account and identity work: verification codes by SMS or
 * email, registration checks, login, registration, password reset, phone number update, identity
 * authentication with image upload, and no-fly zone applications. Most calls post an okhttp
 * FormBody as the raw request body, so the caller must pack every field the endpoint expects.
 * checkEmailRegisterV2 instead takes its three fields as already-encoded form parameters, and
 * uploadImageFile sends a multipart body. getRegisterEmailCode has no fixed path and posts to
 * whatever url the caller passes. Every method returns a nullable RxJava Observable, so callers
 * must null-check before subscribing.
 */
package com.alretra.drone.activities.mvp.api

import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.alretra.drone.activities.bean.AuthenticationUserInfo
import com.alretra.drone.activities.bean.NoFlyApplyRecordBean
import com.alretra.drone.alretraDrone.api.bean.CommonResponse
import com.alretra.drone.alretraDrone.api.bean.FindPsswordCodeResponse
import com.alretra.drone.alretraDrone.api.bean.UploadFileResponse
import com.alretra.drone.alretraDrone.api.bean.UserInfoResponse
import io.reactivex.Observable
import okhttp3.FormBody
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * Relative paths resolve against the base URL of the Retrofit instance that created the proxy.
 * That is either the account instance or the auth instance, depending on which AccountAPIManager
 * method produced it.
 */
interface AccountAPIService {
    /**
     * The reply is parsed as FindPsswordCodeResponse, the same type as the phone reset-code call
     * below. The other code requests use CommonResponse.
     */
    @POST("account/Home/app/getresetpasswordemailsms")
    fun getEmailCode(@Body body: FormBody): Observable<FindPsswordCodeResponse>?

    @POST("account/Home/app/getresetpasswordsms")
    fun getFindPsswordTelephoneCode(@Body body: FormBody): Observable<FindPsswordCodeResponse>?

    @POST("account/Home/app/getregistersms")
    fun getTelephoneCode(@Body body: FormBody): Observable<CommonResponse>?

    @POST("account/Home/login/mobilerauthenticationsms")
    fun getTelephoneCodeAuth(@Body body: FormBody): Observable<CommonResponse>?

    @POST
    fun getRegisterEmailCode(
        @Url url: String,
        @Body body: FormBody
    ): Observable<BaseResponseBean<String?>?>?

    @POST("account/Home/app/resetpasswordbyemail")
    fun emailResetPassword(@Body body: FormBody): Observable<CommonResponse>?


    @POST("account/Home/app/checkMobile")
    fun checkPhoneRegister(@Body body: FormBody):
            Observable<CommonResponse>?

    @POST("account/Home/app/apploginusemobile")
    fun telephoneLogin(@Body body: FormBody): Observable<UserInfoResponse>?

    @POST("account/Home/app/appemailregister")
    fun registerEmail(@Body body: FormBody): Observable<UserInfoResponse>?

    /**
     * Create an account through your mobile phone
     */
    @POST("account/Home/login/mobileregister")
    fun registerTelephone(@Body body: FormBody): Observable<UserInfoResponse>?

    @FormUrlEncoded
    @POST("account/Home/app/checkEmail")
    fun checkEmailRegisterV2(
        @Field(value = "email", encoded = true) email: String,
        @Field(value = "country", encoded = true) country: String,
        @Field(value = "deviceid", encoded = true) deviceid: String
    ): Observable<CommonResponse>?

    @POST("account/Home/app/applogin")
    fun onLogin(@Body body: FormBody): Observable<UserInfoResponse>?

    /**
     * User information authentication: submit the user's identity information
     */
    @POST("index/identity_authentication/app.html")
    fun submitUserInfo(@Body body: FormBody): Observable<CommonResponse?>?

    /**
     * Upload image files for user information authentication
     */
    @POST("index/identity_authentication/uploads.html")
    fun uploadImageFile(@Body body: MultipartBody): Observable<UploadFileResponse?>?

    /**
     * Update user mobile phone number
     */
    @POST("account/app/updateuserphone")
    fun updateUserPhone(@Body body: FormBody): Observable<CommonResponse?>?

    /**
     * Query user authentication status
     */
    @POST("index/identity_authentication/isAuthentication.html")
    fun isAuthentication(@Body body: FormBody):
            Observable<AuthenticationUserInfo>?

    /**
     * Submit a no-fly zone application
     */
    @POST("index/no_fly_zone/app.html")
    fun submitApplyInfo(@Body body: FormBody):
            Observable<CommonResponse?>?

    /**
     * Cancel a no-fly zone application
     */
    @POST("index/no_fly_zone/appCancel.html")
    fun cancelApplyInfo(@Body body: FormBody):
            Observable<CommonResponse?>?

    /**
     * Query the list of no-fly zone applications
     */
    @POST("index/no_fly_zone/appList.html")
    fun applyRecordInfo(@Body body: FormBody): Observable<NoFlyApplyRecordBean>?

}
