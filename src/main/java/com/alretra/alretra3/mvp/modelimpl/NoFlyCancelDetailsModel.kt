/*
 * Supplies the details screen's cancel request by passing the FormBody to cancelApplyInfo on
 * AccountAPIManager's getAPIAuthService and returning the resulting Observable<CommonResponse>
 * unsubscribed.
 */
package com.alretra.alretra3.mvp.modelimpl

import com.alretra.drone.activities.mvp.api.AccountAPIManager
import com.alretra.drone.alretraDrone.api.bean.CommonResponse
import com.alretra.alretra3.mvp.contract.NoFlyCancelApplyDetailsContract

import io.reactivex.Observable

import okhttp3.FormBody

class NoFlyCancelDetailsModel : NoFlyCancelApplyDetailsContract.Model {
    override fun cancelApplyInfo(body: FormBody): Observable<CommonResponse> {
            return AccountAPIManager.getInstance()!!.getAPIAuthService()!!.cancelApplyInfo(body)!! as Observable<CommonResponse>
    }
}
