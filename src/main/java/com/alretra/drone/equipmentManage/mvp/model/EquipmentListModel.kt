/*
 * Fetches the equipment list by passing the form body to the shared API service; the response
 * wraps a List of MyEquipment, and no paging or caching happens here.
 */
package com.alretra.drone.equipmentManage.mvp.model

import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.briverel.hubsanlib.basemvp.boby.FormBodys
import com.alretra.drone.equipmentManage.bean.MyEquipment
import com.alretra.drone.equipmentManage.mvp.api.APIManager
import com.alretra.drone.equipmentManage.mvp.contract.EquipmentListContract

import io.reactivex.Observable

class EquipmentListModel : EquipmentListContract.Model {
    override fun getEquipmentList(body: FormBodys): Observable<BaseResponseBean<List<MyEquipment>>> {
        return APIManager.instance!!.getAPIService()!!.getEquipmentList(body)
    }
}
