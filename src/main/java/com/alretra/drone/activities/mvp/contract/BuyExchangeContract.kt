/*
 * Declares the three layers of the carefree purchase and payment requests. Model returns one
 * RxJava Observable per request, and Presenter starts the request of the same name. View receives
 * each response wrapped in BaseResponseBean. Every operation keeps one name across all three
 * interfaces, so a request started as Presenter.X is answered on View.X.
 */
package com.alretra.drone.activities.mvp.contract

import com.briverel.hubsanlib.basemvp.BaseView
import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.briverel.hubsanlib.basemvp.boby.FormBodys
import com.alretra.drone.equipmentManage.bean.OrderBean
import com.alretra.drone.equipmentManage.bean.ProductBySku
import com.alretra.drone.wxapi.bean.WPayBean
import io.reactivex.Observable

interface BuyExchangeContract {

    interface Model {
        fun onCanBuyCarefree(map: Map<String, Any?>): Observable<BaseResponseBean<String>>
        fun onCarefreeProductBySn(map: Map<String, Any?>): Observable<BaseResponseBean<ProductBySku>>
        /**
         * Takes a FormBodys form instead of a parameter map.
         */
        fun onCarefreeProductService(formBodys: FormBodys): Observable<BaseResponseBean<OrderBean>>
        fun onCarefreeOrderDetails(map: Map<String, Any?>): Observable<BaseResponseBean<OrderBean>>
        /**
         * The only operation that takes a url as well as a parameter map.
         */
        fun onWxappapiPay(url: String,map: Map<String, Any?>): Observable<BaseResponseBean<WPayBean>>
    }

    /**
     * Failures reach the view through showMessage inherited from BaseView, not through these
     * methods.
     */
    interface View : BaseView {
        fun onCanBuyCarefree(result: BaseResponseBean<String>)
        fun onCarefreeProductBySn(result: BaseResponseBean<ProductBySku>)
        fun onCarefreeProductService(result: BaseResponseBean<OrderBean>)
        fun onCarefreeOrderDetails(result: BaseResponseBean<OrderBean>)
        fun onWxappapiPay(result: BaseResponseBean<WPayBean>)
    }

    interface Presenter {
        fun onCanBuyCarefree(map: Map<String, Any?>)
        fun onCarefreeProductBySn(map: Map<String, Any?>)
        fun onCarefreeProductService(formBodys: FormBodys)
        fun onCarefreeOrderDetails(map: Map<String, Any?>)
        fun onWxappapiPay(url: String,map: Map<String, Any?>)
    }

}
