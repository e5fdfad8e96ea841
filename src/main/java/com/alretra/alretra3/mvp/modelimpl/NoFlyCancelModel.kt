/*
 * Backs the record screen with two pass-through calls on AccountAPIManager's getAPIAuthService,
 * one fetching application records and one cancelling, each returning the service's Observable for
 * the caller to subscribe to.
 */
package com.alretra.alretra3.mvp.modelimpl

import com.alretra.drone.activities.bean.NoFlyApplyRecordBean
import com.alretra.drone.activities.mvp.api.AccountAPIManager
import com.alretra.drone.alretraDrone.api.bean.CommonResponse
import com.alretra.alretra3.mvp.contract.NoFlyCancelApplyContract

import io.reactivex.Observable

import okhttp3.FormBody

class NoFlyCancelModel : NoFlyCancelApplyContract.Model {
    override fun cancelApplyInfo(body: FormBody): Observable<CommonResponse> {
            // This is the same service call that NoFlyCancelDetailsModel.cancelApplyInfo makes.
            return AccountAPIManager.getInstance()!!.getAPIAuthService()!!.cancelApplyInfo(body)!! as Observable<CommonResponse>
    }

    override fun applyRecordInfo(body: FormBody): Observable<NoFlyApplyRecordBean>  {
        return AccountAPIManager.getInstance()!!.getAPIAuthService()!!.applyRecordInfo(body)!!
    }
}
