/*
 * Connects the replacement-service activity to network calls for replacing or updating a product
 * service, a pay request and equipment details. Each method builds its request through the model
 * and runs it via mManager.http with lifecycleProvider and a ProgressSubscriber. A successful
 * entity goes to the same-named view method, and both error paths go to mView.showMessage. Unlike
 * the fragment presenter above, it passes the activity itself to BasePresenter. It also carries no
 * extra arguments through to the view callbacks.
 */
package com.alretra.drone.equipmentManage.mvp.presenterImpl

import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.briverel.hubsanlib.basemvp.boby.FormBodys
import com.briverel.hubsanlib.basemvp.exception.ApiException
import com.briverel.hubsanlib.basemvp.listener.OnLoadingErrorListener
import com.briverel.hubsanlib.basemvp.listener.OnLoadingProgressListener
import com.alretra.drone.equipmentManage.activity.ReplacementServiceActivity
import com.alretra.drone.equipmentManage.bean.MyEquipment
import com.alretra.drone.equipmentManage.bean.OrderBean
import com.alretra.drone.equipmentManage.mvp.contract.ReplacementServiceContract
import com.alretra.drone.equipmentManage.mvp.model.ReplacementServiceModelImpl
import com.alretra.drone.wxapi.bean.WPayBean
import com.telbelix.api.ProgressSubscriber

/**
 * The activity both supplies the context for BasePresenter and is cast to the view below.
 */
class ReplacementServicePresenterImpl(context: ReplacementServiceActivity) : BasePresenter(context),
        ReplacementServiceContract.Presenter {

    /**
     * Construction fails with a ClassCastException if the activity does not implement
     * ReplacementServiceContract.View.
     */
    private val mView = context as ReplacementServiceContract.View
    /**
     * Each presenter creates its own ReplacementServiceModelImpl and uses it only through the
     * contract interface.
     */
    private val mModel = ReplacementServiceModelImpl() as ReplacementServiceContract.Model


    /**
     * The replace and update requests both return an OrderBean wrapper but report to separate view
     * methods, so the view can react differently to each.
     */
    override fun onReplaceProductService(formBodys: FormBodys) {
        // mContext must be non-null here, since the !! throws before the request is handed to
        // mManager.http.
        mManager.http(mModel.onReplaceProductService(formBodys), lifecycleProvider, ProgressSubscriber(
                mContext!!, object : OnLoadingProgressListener<BaseResponseBean<OrderBean>>() {
            override fun onLoadingResult(entity: BaseResponseBean<OrderBean>) {
                mView.onReplaceProductService(entity)
            }
        }, object : OnLoadingErrorListener<BaseResponseBean<OrderBean>>() {
            // A failure carried by an exception shows its displayMessage, while a failed response
            // entity shows its msg, and the method tag is passed along in both cases.
            override fun onError(e: ApiException?, method: String?) {
                mView.showMessage(e!!.displayMessage, method)
            }

            override fun onErrorResult(entity: BaseResponseBean<OrderBean>?, method: String?) {
                mView.showMessage(entity!!.msg, method)
            }

        }, "onReplaceProductService"))
    }

    override fun onUpdateProductService(formBodys: FormBodys) {
         mManager.http(mModel.onUpdateProductService(formBodys), lifecycleProvider,
                 ProgressSubscriber(mContext!!, object : OnLoadingProgressListener<BaseResponseBean<OrderBean>>() {
             override fun onLoadingResult(entity: BaseResponseBean<OrderBean>) {
                 mView.onUpdateProductService(entity)
             }
         },object : OnLoadingErrorListener<BaseResponseBean<OrderBean>>(){
             override fun onError(e: ApiException?, method: String?) {
                 mView.showMessage(e!!.displayMessage,method)
             }

             override fun onErrorResult(entity: BaseResponseBean<OrderBean>?, method: String?) {
                 mView.showMessage(entity!!.msg,method)
             }

         },"onUpdateProductService"))
    }

    /**
     * This variant takes no type argument, so the view's onWxappapiPay gets only the WPayBean
     * response, and the caller still picks the endpoint through url.
     */
    override fun onWxappapiPay(url: String, map: Map<String, Any>) {
        mManager.http(mModel.onWxappapiPay(url,map), lifecycleProvider,
                ProgressSubscriber(mContext!!, object : OnLoadingProgressListener<BaseResponseBean<WPayBean>>() {
                    override fun onLoadingResult(entity: BaseResponseBean<WPayBean>) {
                        mView.onWxappapiPay(entity)
                    }
                }, object : OnLoadingErrorListener<BaseResponseBean<WPayBean>>() {
                    override fun onError(e: ApiException?, method: String?) {
                        mView.showMessage(e!!.displayMessage, method)
                    }

                    override fun onErrorResult(entity: BaseResponseBean<WPayBean>?, method: String?) {
                        mView.showMessage(entity!!.msg, method)
                    }

                }, "onWxappapiPay"))
    }

    /**
     * This is the same equipment-details call and error handling as in the fragment presenter, but
     * it goes through ReplacementServiceModelImpl and this activity's view.
     */
    override fun getEquipmentDetails(formBodys: FormBodys) {
        mManager.http(mModel.getEquipmentDetails(formBodys), lifecycleProvider, ProgressSubscriber(
                mContext!!, object : OnLoadingProgressListener<BaseResponseBean<MyEquipment>>() {
            override fun onLoadingResult(entity: BaseResponseBean<MyEquipment>) {
                mView.getEquipmentDetails(entity)
            }
        }, object : OnLoadingErrorListener<BaseResponseBean<MyEquipment>>() {
            override fun onError(e: ApiException?, method: String?) {
                mView.showMessage(e!!.displayMessage, method)
            }

            override fun onErrorResult(entity: BaseResponseBean<MyEquipment>?, method: String?) {
                mView.showMessage(entity!!.msg, method)
            }

        }, "getEquipmentDetails"))
    }
}
