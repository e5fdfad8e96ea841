/*
 * Sends the account and device confirmation form through the shared API service's account-info
 * request, returning its Observable so the presenter controls subscription, threading and error
 * handling.
 */
package com.alretra.drone.equipmentManage.mvp.model

import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.briverel.hubsanlib.basemvp.boby.FormBodys
import com.alretra.drone.equipmentManage.mvp.api.APIManager
import com.alretra.drone.equipmentManage.mvp.contract.ConfirmAccDevInfoContract

import io.reactivex.Observable

class ConfirmAccDevInfoModelImpl : ConfirmAccDevInfoContract.Model {
    override fun onConfirmAccDevInfo(formBodys: FormBodys): Observable<BaseResponseBean<String>> {
        return APIManager.instance!!.getAPIService()!!.onAccountInfo(formBodys)
    }
}
