/*
 * Implements the create-application model by forwarding each request body to a singleton API
 * manager and returning the service's Observable as is, with no subscribing or threading here.
 * Equipment goes through DeviceAPIManager, and the rest use AccountAPIManager. Of those, only
 * getTelephoneCode uses getAPIService; the others use getAPIAuthService.
 */
package com.alretra.alretra3.mvp.modelimpl

import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.alretra.drone.activities.bean.AuthenticationUserInfo
import com.alretra.drone.activities.mvp.api.AccountAPIManager
import com.alretra.drone.activities.mvp.api.DeviceAPIManager
import com.alretra.drone.equipmentManage.bean.MyEquipment
import com.alretra.drone.alretraDrone.api.bean.CommonResponse
import com.alretra.drone.alretraDrone.api.bean.UploadFileResponse
import com.alretra.alretra3.mvp.contract.NoFlyCancelApplyCreateContract

import io.reactivex.Observable

import okhttp3.FormBody
import okhttp3.MultipartBody

class NoFlyCancelApplyModel : NoFlyCancelApplyCreateContract.Model {
    override fun getEquipmentList(body: FormBody): Observable<BaseResponseBean<List<MyEquipment>>> {
        return DeviceAPIManager.getInstance()!!.getAPIService()!!.getEquipmentList(body)!!
    }

    override fun getTelephoneCode(body: FormBody): Observable<CommonResponse> {
        // The service method called is getTelephoneCodeAuth, and it is reached through
        // getAPIService, not getAPIAuthService.
        return AccountAPIManager.getInstance()!!.getAPIService()!!.getTelephoneCodeAuth(body)!!
    }
    override fun uploadImageFile(body: MultipartBody): Observable<UploadFileResponse> {
        return AccountAPIManager.getInstance()!!.getAPIAuthService()!!.uploadImageFile(body)!! as Observable<UploadFileResponse>
    }

    override fun submitUserInfo(body: FormBody): Observable<CommonResponse> {
            return AccountAPIManager.getInstance()!!.getAPIAuthService()!!.submitUserInfo(body)!! as Observable<CommonResponse>
    }

    override fun isAuthentication(body: FormBody): Observable<AuthenticationUserInfo>  {
        return AccountAPIManager.getInstance()!!.getAPIAuthService()!!.isAuthentication(body)!!
    }
    /**
     * The builder is built here, so the application goes as a form.
     */
    override fun submitApplyInfo(body: FormBody.Builder): Observable<CommonResponse>  {
        // Because build runs only at this point, the caller can keep adding fields to the builder
        // until submitApplyInfo is called, and every field added before then is in the sent form.
        return AccountAPIManager.getInstance()!!.getAPIAuthService()!!.submitApplyInfo(body.build())!! as Observable<CommonResponse>
    }
}
