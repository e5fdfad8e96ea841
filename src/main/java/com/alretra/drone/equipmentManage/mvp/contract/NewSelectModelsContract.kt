/*
 * Groups every request of the model-viewing flow: the dispute check through device details,
 * carefree-service eligibility, maximum price, submission and order binding, the quick-replacement
 * check, WeChat payment and the promotion query. Each request runs from a Presenter method to the
 * Model's Observable and back to the View method of the same name.
 */
package com.alretra.drone.equipmentManage.mvp.contract

import com.briverel.hubsanlib.basemvp.BaseView
import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.briverel.hubsanlib.basemvp.boby.FormBodys
import com.alretra.drone.activities.bean.CarefreeBean
import com.alretra.drone.activities.bean.PromotingEventBean
import com.alretra.drone.equipmentManage.bean.MyEquipment
import com.alretra.drone.equipmentManage.bean.OrderBean
import com.alretra.drone.equipmentManage.bean.ProductBySku
import com.alretra.drone.wxapi.bean.WPayBean

import io.reactivex.Observable

/**
 * 功能：查看机型
 */
interface NewSelectModelsContract {

    interface Model {
        /**
         * 验证编号是否有纠纷
         */
        fun getEquipmentDetails(formBodys: FormBodys): Observable<BaseResponseBean<MyEquipment>>

        /**
         * 查询是否能购买优享服务
         */
        fun onCanBuyCarefree(map: Map<String, Any>): Observable<BaseResponseBean<CarefreeBean>>

        /**
         * 查询最大优享服务价格
         */
        fun onCarefreeProductBySn(map: Map<String, Any>): Observable<BaseResponseBean<ProductBySku>>

        /**
         * 提交优享服务项目
         */
        fun onCarefreeProductService(formBodys: FormBodys): Observable<BaseResponseBean<OrderBean>>

        /**
         * 查询是否能快保服务
         */
       fun onCanReplaceService(formBodys: FormBodys): Observable<BaseResponseBean<String>>

        /**
         * 微信支付
         */
        fun onWxappapiPay(url: String, map: Map<String, Any>): Observable<BaseResponseBean<WPayBean>>
        /**
         * 绑定优享服务订单
         */
        fun onCarefreeOrderDetails(map: Map<String, Any>): Observable<BaseResponseBean<OrderBean>>
        /**
         * 查询促销活动
         */
        fun getPromotingEvent( map: Map<String, Any>):Observable<PromotingEventBean>


    }

    /**
     * type and newAir exist only at this layer, because the Model methods lack them. The Presenter
     * must therefore carry each value across the request and pass it to the matching View callback
     * alongside the response.
     */
    interface Presenter {
        /**
         * 验证编号是否有纠纷
         */
        fun getEquipmentDetails(formBodys: FormBodys)

        /**
         * 查询是否能购买优享服务
         */
        fun onCanBuyCarefree(map: Map<String, Any>)

        /**
         * 查询最大优享服务价格
         */
        fun onCarefreeProductBySn(map: Map<String, Any>)

        /**
         * 提交优享服务项目
         */
        fun onCarefreeProductService(formBodys: FormBodys, type: Int)

        /**
         * 查询是否能快保服务
         */
       fun onCanReplaceService(formBodys: FormBodys, newAir: Int)

        /**
         * 微信支付
         */
        fun onWxappapiPay(url: String, map: Map<String, Any>, type: Int)
        /**
         * 绑定优享服务订单
         */
        fun onCarefreeOrderDetails(map: Map<String, Any>)

        /**
         * 查询促销活动
         */
        fun getPromotingEvent( map: Map<String, Any>)


    }

    /**
     * Unlike the other contracts here, these callbacks take non-null results, so the Presenter
     * must not call them with a null response. getPromotingEvent receives the bare
     * PromotingEventBean rather than a BaseResponseBean.
     */
    interface View : BaseView {

        /**
         * 验证编号是否有纠纷
         */
        fun getEquipmentDetails(result: BaseResponseBean<MyEquipment>)



        /**
         * 查询是否能购买优享服务
         */
        fun onCanBuyCarefree(result: BaseResponseBean<CarefreeBean>)

        /**
         * 查询最大优享服务价格
         */
        fun onCarefreeProductBySn(result: BaseResponseBean<ProductBySku>)

        /**
         * 提交优享服务项目
         */
        fun onCarefreeProductService(result: BaseResponseBean<OrderBean>,type: Int)

        /**
         * 查询是否能快保服务
         */
        fun onCanReplaceService(result: BaseResponseBean<String>,newAir: Int)

        /**
         * 微信支付
         */
        fun onWxappapiPay(result: BaseResponseBean<WPayBean>, type: Int)
        /**
         * 绑定优享服务订单
         */
        fun onCarefreeOrderDetails(result: BaseResponseBean<OrderBean>)

        /**
         * 查询促销活动
         */
        fun getPromotingEvent( result: PromotingEventBean)

    }
}
