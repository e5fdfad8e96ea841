/*
 * Defines the roles behind creating a cancellation application. For each of six requests, the
 * Presenter accepts the request body, the Model returns an Observable of the typed response, and
 * the View gets that response through the callback of the same name. Bodies are FormBody except
 * for two: the image upload is multipart, and the final submission travels as an unbuilt
 * FormBody.Builder.
 */
package com.alretra.alretra3.mvp.contract

import com.briverel.hubsanlib.basemvp.BaseView
import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.alretra.drone.activities.bean.AuthenticationUserInfo
import com.alretra.drone.equipmentManage.bean.MyEquipment
import com.alretra.drone.alretraDrone.api.bean.CommonResponse
import com.alretra.drone.alretraDrone.api.bean.UploadFileResponse

import io.reactivex.Observable

import okhttp3.FormBody
import okhttp3.MultipartBody

/**
 * 创建-禁飞撤销申请
 */
interface NoFlyCancelApplyCreateContract {

    interface View : BaseView {
        /**
         * Every View callback here takes a nullable response, so an implementation has to accept a
         * null argument.
         */
        fun  getEquipmentList(deviceList: BaseResponseBean<List<MyEquipment>>?): Unit
        fun  getTelephoneCode(commonResponse: CommonResponse?): Unit
        fun  isAuthentication(commonResponse: AuthenticationUserInfo?): Unit
        fun  uploadImageFile(uploadFileResponse: UploadFileResponse?): Unit
        fun  submitUserInfo(commonResponse: CommonResponse?): Unit
        fun  submitApplyInfo(commonResponse: CommonResponse?): Unit

    }

    interface Presenter {
        fun getEquipmentList(body: FormBody): Unit
        fun getTelephoneCode(body: FormBody): Unit
        fun isAuthentication(body: FormBody): Unit
        fun uploadImageFile(body: MultipartBody): Unit
        fun submitUserInfo(body: FormBody): Unit
        fun submitApplyInfo(body: FormBody.Builder): Unit

    }

    interface Model {
        fun getEquipmentList(body: FormBody):Observable<BaseResponseBean<List<MyEquipment>>>
        fun getTelephoneCode(body: FormBody): Observable<CommonResponse>
        fun isAuthentication(body: FormBody): Observable<AuthenticationUserInfo>
        fun uploadImageFile(body: MultipartBody): Observable<UploadFileResponse>
        fun submitUserInfo(body: FormBody): Observable<CommonResponse>
        fun submitApplyInfo(body: FormBody.Builder): Observable<CommonResponse>

    }
}
