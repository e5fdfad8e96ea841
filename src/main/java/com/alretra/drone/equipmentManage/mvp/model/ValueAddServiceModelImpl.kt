/*
 * Provides the value-added-service screen's two requests, a replacement eligibility check and an
 * unbind submission, both forwarding form bodies to the shared API service and returning String
 * results.
 */
package com.alretra.drone.equipmentManage.mvp.model

import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.briverel.hubsanlib.basemvp.boby.FormBodys
import com.alretra.drone.equipmentManage.mvp.api.APIManager
import com.alretra.drone.equipmentManage.mvp.contract.ValueAddServiceContract

import io.reactivex.Observable

class ValueAddServiceModelImpl : ValueAddServiceContract.Model {
    override fun onCanReplaceService(formBodys: FormBodys): Observable<BaseResponseBean<String>> {
        return APIManager.instance!!.getAPIService()!!.onCanReplaceService(formBodys)
    }

    override fun onUnBindService(formBodys: FormBodys): Observable<BaseResponseBean<String>> {
        // Throws NullPointerException if the API manager or its service is null.
        return APIManager.instance!!.getAPIService()!!.onAccountInfo(formBodys)
    }
}
