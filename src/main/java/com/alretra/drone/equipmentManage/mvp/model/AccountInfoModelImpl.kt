/*
 * Implements the account contract's single request by forwarding the form body to the shared API
 * service's account-info call and returning that Observable untouched, with no state kept.
 */
package com.alretra.drone.equipmentManage.mvp.model

import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.briverel.hubsanlib.basemvp.boby.FormBodys
import com.alretra.drone.equipmentManage.mvp.api.APIManager
import com.alretra.drone.equipmentManage.mvp.contract.AccountInfoContract

import io.reactivex.Observable

class AccountInfoModelImpl  : AccountInfoContract.Model{


    override fun onUnbindVehicle(formBodys: FormBodys): Observable<BaseResponseBean<String>> {
        return APIManager.instance!!.getAPIService()!!.onAccountInfo(formBodys)
    }
}
