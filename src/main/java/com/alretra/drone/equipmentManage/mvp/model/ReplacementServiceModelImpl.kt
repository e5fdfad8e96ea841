/*
 * Drives the replacement-service flow over the shared API service: payment, device details, and
 * two order requests that each return an OrderBean. Every method is a stateless pass-through, so
 * the order of calls is left to the caller.
 */
package com.alretra.drone.equipmentManage.mvp.model

import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.briverel.hubsanlib.basemvp.boby.FormBodys
import com.alretra.drone.equipmentManage.bean.MyEquipment
import com.alretra.drone.equipmentManage.bean.OrderBean
import com.alretra.drone.equipmentManage.mvp.api.APIManager
import com.alretra.drone.equipmentManage.mvp.contract.ReplacementServiceContract
import com.alretra.drone.wxapi.bean.WPayBean

import io.reactivex.Observable

class ReplacementServiceModelImpl : ReplacementServiceContract.Model{
    /**
     * The payment endpoint URL is supplied by the caller and passed through unchanged with the
     * parameter map.
     */
    override fun onWxappapiPay(url: String, map: Map<String, Any>): Observable<BaseResponseBean<WPayBean>> {
        return APIManager.instance!!.getAPIService()!!.onWxappapiPay(url,map)
    }

    override fun getEquipmentDetails(formBodys: FormBodys): Observable<BaseResponseBean<MyEquipment>> {
        return APIManager.instance!!.getAPIService()!!.getEquipmentDetails(formBodys)
    }

    override fun onReplaceProductService(formBodys: FormBodys): Observable<BaseResponseBean<OrderBean>> {
        return APIManager.instance!!.getAPIService()!!.onReplaceProductService(formBodys)
    }

    /**
     * Same form-body-to-OrderBean shape as the replace call above, but routed to the service's
     * update request.
     */
    override fun onUpdateProductService(formBodys: FormBodys): Observable<BaseResponseBean<OrderBean>> {
        return APIManager.instance!!.getAPIService()!!.onUpdateProductService(formBodys)
    }


}
