/*
 * Contract for the aircraft replacement flow: WeChat payment, the replacement application, the
 * dispute check through device details, and the backend change of the account-aircraft link. Each
 * Presenter method returns nothing and only starts the matching Model Observable, and results come
 * back through the View method of the same name.
 */
package com.alretra.drone.equipmentManage.mvp.contract

import com.briverel.hubsanlib.basemvp.BaseView
import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.briverel.hubsanlib.basemvp.boby.FormBodys
import com.alretra.drone.equipmentManage.bean.MyEquipment
import com.alretra.drone.equipmentManage.bean.OrderBean
import com.alretra.drone.wxapi.bean.WPayBean

import io.reactivex.Observable

/**
 * 功能：飞行器替换
 */
interface ReplacementServiceContract {
    /**
     * Only onWxappapiPay takes a url. The other three requests are described entirely by their
     * FormBodys.
     */
    interface Model {
        /**
         * 微信支付
         */
        fun onWxappapiPay(url: String, map: Map<String, Any>): Observable<BaseResponseBean<WPayBean>>

        /**
         * 飞行器替换申请
         */
        fun onReplaceProductService(formBodys: FormBodys): Observable<BaseResponseBean<OrderBean>>

        /**
         * 验证编号是否有纠纷
         */
        fun getEquipmentDetails(formBodys: FormBodys): Observable<BaseResponseBean<MyEquipment>>

        /**
         * 后台修改账号和飞行器之间的关系
         */
        fun onUpdateProductService(formBodys: FormBodys): Observable<BaseResponseBean<OrderBean>>

    }

    interface Presenter {
        /**
         * 微信支付
         */
        fun onWxappapiPay(url: String, map: Map<String, Any>)

        /**
         * 飞行器替换申请
         */
        fun onReplaceProductService(formBodys: FormBodys)

        /**
         * 验证编号是否有纠纷
         */
        fun getEquipmentDetails(formBodys: FormBodys)

        /**
         * 后台修改账号和飞行器之间的关系
         */
        fun onUpdateProductService(formBodys: FormBodys)

    }

    /**
     * Every callback accepts null, so the View has to check for a null response before reading its
     * fields.
     */
    interface View : BaseView {
        /**
         * 微信支付
         */
        fun onWxappapiPay(result: BaseResponseBean<WPayBean>?)

        /**
         * 飞行器替换申请
         */
        fun onReplaceProductService(result: BaseResponseBean<OrderBean>?)

        /**
         * 验证编号是否有纠纷
         */
        fun getEquipmentDetails(result: BaseResponseBean<MyEquipment>?)

        /**
         * 后台修改账号和飞行器之间的关系
         */
        fun onUpdateProductService(result: BaseResponseBean<OrderBean>?)

    }
}
