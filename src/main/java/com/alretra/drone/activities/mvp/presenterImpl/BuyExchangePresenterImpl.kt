/*
 * Runs each carefree request from the contract by taking the Observable from BuyExchangeModelImpl
 * and handing it to mManager.http, along with the lifecycle provider and a ProgressSubscriber. The
 * activity passed to the constructor also serves as the View. A successful response goes to the
 * View method of the same name, while an exception or an error response becomes a showMessage
 * call. All five methods share this shape and differ only in the response type, the View callback
 * and the name string given to each ProgressSubscriber.
 */
package com.alretra.drone.activities.mvp.presenterImpl

import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.briverel.hubsanlib.basemvp.boby.FormBodys
import com.briverel.hubsanlib.basemvp.exception.ApiException
import com.briverel.hubsanlib.basemvp.listener.OnLoadingErrorListener
import com.briverel.hubsanlib.basemvp.listener.OnLoadingProgressListener
import com.alretra.drone.activities.home.ActivationActivity
import com.alretra.drone.activities.mvp.contract.BuyExchangeContract
import com.alretra.drone.activities.mvp.model.BuyExchangeModelImpl
import com.alretra.drone.equipmentManage.bean.OrderBean
import com.alretra.drone.equipmentManage.bean.ProductBySku
import com.alretra.drone.wxapi.bean.WPayBean
import com.telbelix.api.ProgressSubscriber

/**
 * mManager, lifecycleProvider and mContext used below come from BasePresenter, which receives the
 * same activity.
 */
class BuyExchangePresenterImpl(context: ActivationActivity) : BasePresenter(context),
    BuyExchangeContract.Presenter {

    /**
     * The activity must implement BuyExchangeContract.View; otherwise this cast throws
     * ClassCastException when the presenter is constructed.
     */
    private val mView = context as BuyExchangeContract.View
    /**
     * The model has no fields, so one instance per presenter is enough.
     */
    private val mModel: BuyExchangeContract.Model = BuyExchangeModelImpl()

    override fun onCanBuyCarefree(map: Map<String, Any?>) {
        // mContext is asserted non-null, so a null context throws NullPointerException before the
        // request is handed to mManager.
        mManager.http(mModel.onCanBuyCarefree(map),
            lifecycleProvider,
            ProgressSubscriber(mContext!!,
                object : OnLoadingProgressListener<BaseResponseBean<String>>() {
                    override fun onLoadingResult(entity: BaseResponseBean<String>) {
                        // The whole response bean goes to the View without being inspected here.
                        mView.onCanBuyCarefree(entity)
                    }
                }, object : OnLoadingErrorListener<BaseResponseBean<String>>() {
                    override fun onError(e: ApiException?, method: String?) {
                        // The exception is asserted non-null, and its getDisplayMessage text is
                        // what the user sees, tagged with the method string received.
                        mView.showMessage(e!!.getDisplayMessage(), method)
                    }

                    override fun onErrorResult(entity: BaseResponseBean<String>?, method: String?) {
                        // The error response's msg is shown; a null entity throws
                        // NullPointerException instead of showing a message.
                        mView.showMessage(entity!!.msg, method)
                    }
                }, "onCanBuyCarefree")
        )
    }


    /**
     * Same flow as onCanBuyCarefree, with a ProductBySku payload delivered to
     * View.onCarefreeProductBySn.
     */
    override fun onCarefreeProductBySn(map: Map<String, Any?>) {
        mManager.http(mModel.onCarefreeProductBySn(map),
            lifecycleProvider,
            ProgressSubscriber(mContext!!,
                object : OnLoadingProgressListener<BaseResponseBean<ProductBySku>>() {
                    override fun onLoadingResult(entity: BaseResponseBean<ProductBySku>) {
                        mView.onCarefreeProductBySn(entity)
                    }
                }, object : OnLoadingErrorListener<BaseResponseBean<ProductBySku>>() {
                    override fun onError(e: ApiException?, method: String?) {
                        mView.showMessage(e!!.getDisplayMessage(), method)
                    }

                    override fun onErrorResult(
                        entity: BaseResponseBean<ProductBySku>?,
                        method: String?
                    ) {
                        mView.showMessage(entity!!.msg, method)
                    }
                }, "onCarefreeProductBySn")
        )
    }

    /**
     * Sends a form body instead of a map, and the OrderBean response goes to
     * View.onCarefreeProductService.
     */
    override fun onCarefreeProductService(formBodys: FormBodys) {
        mManager.http(mModel.onCarefreeProductService(formBodys),
            lifecycleProvider,
            ProgressSubscriber(mContext!!,
                object : OnLoadingProgressListener<BaseResponseBean<OrderBean>>() {
                    override fun onLoadingResult(entity: BaseResponseBean<OrderBean>) {
                        mView.onCarefreeProductService(entity)
                    }
                }, object : OnLoadingErrorListener<BaseResponseBean<OrderBean>>() {
                    override fun onError(e: ApiException?, method: String?) {
                        mView.showMessage(e!!.getDisplayMessage(), method)
                    }

                    override fun onErrorResult(
                        entity: BaseResponseBean<OrderBean>?,
                        method: String?
                    ) {
                        mView.showMessage(entity!!.msg, method)
                    }
                }, "onCarefreeProductService")
        )
    }

    /**
     * Shares the OrderBean response type with onCarefreeProductService but reports to its own View
     * method, so the two results never mix.
     */
    override fun onCarefreeOrderDetails(map: Map<String, Any?>) {
        mManager.http(mModel.onCarefreeOrderDetails(map),
            lifecycleProvider,
            ProgressSubscriber(mContext!!,
                object : OnLoadingProgressListener<BaseResponseBean<OrderBean>>() {
                    override fun onLoadingResult(entity: BaseResponseBean<OrderBean>) {
                        mView.onCarefreeOrderDetails(entity)
                    }
                }, object : OnLoadingErrorListener<BaseResponseBean<OrderBean>>() {
                    override fun onError(e: ApiException?, method: String?) {
                        mView.showMessage(e!!.getDisplayMessage(), method)
                    }

                    override fun onErrorResult(
                        entity: BaseResponseBean<OrderBean>?,
                        method: String?
                    ) {
                        mView.showMessage(entity!!.msg, method)
                    }
                }, "onCarefreeOrderDetails")
        )
    }

    /**
     * The caller's url is passed through to the model along with the map, and the WPayBean
     * response goes to View.onWxappapiPay.
     */
    override fun onWxappapiPay(url: String,map: Map<String, Any?>) {
        mManager.http(mModel.onWxappapiPay(url,map),
            lifecycleProvider,
            ProgressSubscriber(mContext!!,
                object : OnLoadingProgressListener<BaseResponseBean<WPayBean>>() {
                    override fun onLoadingResult(entity: BaseResponseBean<WPayBean>) {
                        mView.onWxappapiPay(entity)
                    }
                }, object : OnLoadingErrorListener<BaseResponseBean<WPayBean>>() {
                    override fun onError(e: ApiException?, method: String?) {
                        mView.showMessage(e!!.getDisplayMessage(), method)
                    }

                    override fun onErrorResult(
                        entity: BaseResponseBean<WPayBean>?,
                        method: String?
                    ) {
                        // As in every method here, error responses and exceptions both end in
                        // showMessage, so the View has no separate failure callback.
                        mView.showMessage(entity!!.msg, method)
                    }
                }, "onWxappapiPay")
        )
    }

}
