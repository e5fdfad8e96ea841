/*
 * Backs the account-management screen with two stateless calls, one asking whether replacement
 * service is allowed and one loading a device's details, each forwarding its form body to the
 * shared API service.
 */
package com.alretra.drone.equipmentManage.mvp.model

import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.briverel.hubsanlib.basemvp.boby.FormBodys
import com.alretra.drone.equipmentManage.bean.MyEquipment
import com.alretra.drone.equipmentManage.mvp.api.APIManager
import com.alretra.drone.equipmentManage.mvp.contract.AccountManageContract

import io.reactivex.Observable

class AccountManageModelImpl : AccountManageContract.Model {
    override fun onCanReplaceService(formBodys: FormBodys): Observable<BaseResponseBean<String>> {
        // The result payload is a plain String inside the base response.
        return APIManager.instance!!.getAPIService()!!.onCanReplaceService(formBodys)
    }

    override fun getEquipmentDetails(body: FormBodys): Observable<BaseResponseBean<MyEquipment>> {
        return APIManager.instance!!.getAPIService()!!.getEquipmentDetails(body)
    }
}
