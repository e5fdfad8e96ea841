/*
 * Gathers the network calls behind model selection and the carefree service: payment, carefree
 * purchase and order lookup, promotions, replacement checks and device details. Calls that take
 * only a FormBodys use the service's own endpoints, while the carefree and promotion calls pass a
 * fixed absolute URL that the service method receives as an argument. No state is kept, so the
 * calls can run in any order the presenter chooses.
 */
package com.alretra.drone.equipmentManage.mvp.model

import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.briverel.hubsanlib.basemvp.boby.FormBodys
import com.alretra.drone.activities.bean.CarefreeBean
import com.alretra.drone.activities.bean.PromotingEventBean
import com.alretra.drone.equipmentManage.bean.MyEquipment
import com.alretra.drone.equipmentManage.bean.OrderBean
import com.alretra.drone.equipmentManage.bean.ProductBySku
import com.alretra.drone.equipmentManage.mvp.api.APIManager
import com.alretra.drone.equipmentManage.mvp.contract.NewSelectModelsContract
import com.alretra.drone.wxapi.bean.WPayBean

import io.reactivex.Observable

class NewSelectModelsModelImpl : NewSelectModelsContract.Model{

    /**
     * The payment URL comes from the caller, unlike the carefree calls below, whose URLs are fixed
     * in this class.
     */
    override fun onWxappapiPay(url: String, map: Map<String, Any>): Observable<BaseResponseBean<WPayBean>> {
        return APIManager.instance!!.getAPIService()!!.onWxappapiPay(url,map)
    }

    override fun onCarefreeProductService(formBodys: FormBodys): Observable<BaseResponseBean<OrderBean>> {
        // A form-body request sent to a fixed carefree URL; it returns an OrderBean inside the
        // base response.
        return APIManager.instance!!.getAPIService()!!.onCarefreeProductService("https://carefree.vendor.example/index/api2/carefreeForApp",formBodys)
    }


    /**
     * 根据SN获取无忧产品信息
     */
    override fun onCarefreeProductBySn(map: Map<String, Any>): Observable<BaseResponseBean<ProductBySku>> {
        return APIManager.instance!!.getAPIService()!!.onCarefreeProductBySn("https://carefree.vendor.example/index/api/getCarefreeProductBySn",map)
    }

    /**
     * 申请售后
     */
    override fun onCanReplaceService(formBodys: FormBodys): Observable<BaseResponseBean<String>> {
        return APIManager.instance!!.getAPIService()!!.onCanReplaceService(formBodys)
    }

    override fun getEquipmentDetails(formBodys: FormBodys): Observable<BaseResponseBean<MyEquipment>> {
        return APIManager.instance!!.getAPIService()!!.getEquipmentDetails(formBodys)
    }

    /**
     * 微服务赠送活动
     */
    override fun getPromotingEvent(map: Map<String, Any>): Observable<PromotingEventBean> {
        // The map is copied into a mutable map before the call, and the result is a bare
        // PromotingEventBean rather than a BaseResponseBean wrapper.
        return APIManager.instance!!.getAPIService()!!.getPromotingEvent("https://after-sale.vendor.example/index/activity/index?json=1",map.toMutableMap())
    }

    /**
     * 是否可以购买无忧服务
     */
    override fun onCanBuyCarefree(map: Map<String, Any>): Observable<BaseResponseBean<CarefreeBean>> {
        return APIManager.instance!!.getAPIService()!!.onCanBuyCarefree("https://carefree.vendor.example/index/api/canBuyCarefree",map)
    }

    /**
     * 无忧产品订单详情
     */
    override fun onCarefreeOrderDetails(map: Map<String, Any>): Observable<BaseResponseBean<OrderBean>> {
        return APIManager.instance!!.getAPIService()!!.onCarefreeOrderDetails("https://carefree.vendor.example/index/api/getCarefreeOrder",map)
    }


}
