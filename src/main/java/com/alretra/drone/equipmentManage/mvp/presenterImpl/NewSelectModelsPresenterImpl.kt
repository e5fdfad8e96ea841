/*
 * Connects a fragment's screen to network calls for equipment details, promoting events, carefree
 * service checks and orders, and a pay request. Each public method asks the model for a request
 * built from the caller's form body or map. It hands that request to mManager.http together with
 * lifecycleProvider and a ProgressSubscriber holding two listeners. The success listener forwards
 * the response entity to the matching view method, while both error paths end in
 * mView.showMessage. The presenter's only fields are the view and the model, both fixed at
 * construction, and nothing here makes one call depend on another.
 */
package com.alretra.drone.equipmentManage.mvp.presenterImpl

import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.briverel.hubsanlib.basemvp.boby.FormBodys
import com.briverel.hubsanlib.basemvp.exception.ApiException
import com.briverel.hubsanlib.basemvp.listener.OnLoadingErrorListener
import com.briverel.hubsanlib.basemvp.listener.OnLoadingProgressListener
import com.alretra.drone.activities.bean.CarefreeBean
import com.alretra.drone.activities.bean.PromotingEventBean
import com.alretra.drone.activities.home.NewSelectModelsFragment
import com.alretra.drone.equipmentManage.bean.MyEquipment
import com.alretra.drone.equipmentManage.bean.OrderBean
import com.alretra.drone.equipmentManage.bean.ProductBySku
import com.alretra.drone.equipmentManage.mvp.contract.NewSelectModelsContract
import com.alretra.drone.equipmentManage.mvp.model.NewSelectModelsModelImpl
import com.alretra.drone.wxapi.bean.WPayBean
import com.telbelix.api.ProgressSubscriber

/**
 * The base presenter receives the fragment's host activity, read once when the presenter is built,
 * while the fragment itself is kept as the view.
 */
class NewSelectModelsPresenterImpl(context: NewSelectModelsFragment) : BasePresenter(context.activity),
        NewSelectModelsContract.Presenter {

    /**
     * This is an unchecked cast, so the fragment passed in must implement
     * NewSelectModelsContract.View or construction fails with a ClassCastException.
     */
    private val mView = context as NewSelectModelsContract.View
    /**
     * The model is created here rather than passed in, so each presenter instance has its own
     * NewSelectModelsModelImpl, used only through the contract interface.
     */
    private val mModel = NewSelectModelsModelImpl() as NewSelectModelsContract.Model


    /**
     * Sends the form body to the model's equipment-details request, and the view receives the full
     * BaseResponseBean wrapper rather than just the MyEquipment inside it.
     */
    override fun getEquipmentDetails(formBodys: FormBodys) {
        // mContext must be non-null when this runs, because the !! turns a null context into a
        // NullPointerException before any request starts.
        mManager.http(mModel.getEquipmentDetails(formBodys), lifecycleProvider, ProgressSubscriber(
                mContext!!, object : OnLoadingProgressListener<BaseResponseBean<MyEquipment>>() {
                    override fun onLoadingResult(entity: BaseResponseBean<MyEquipment>) {
                        mView.getEquipmentDetails(entity)
                    }
                }, object : OnLoadingErrorListener<BaseResponseBean<MyEquipment>>() {
            // A failure that arrives as an ApiException is shown by its displayMessage, and the
            // method string is passed along with it to the view.
            override fun onError(e: ApiException?, method: String?) {
                mView.showMessage(e!!.displayMessage, method)
            }

            // On this second failure path the response entity itself is received, so its msg field
            // is shown instead of an exception message.
            override fun onErrorResult(entity: BaseResponseBean<MyEquipment>?, method: String?) {
                mView.showMessage(entity!!.msg, method)
            }

        }, "getEquipmentDetails"))
    }

     /**
      * Unlike the other calls, this response type is PromotingEventBean without the
      * BaseResponseBean wrapper, so the error text comes from its message field rather than msg.
      */
     override fun getPromotingEvent(map: Map<String, Any>) {
       mManager.http(mModel.getPromotingEvent(map), lifecycleProvider,
               ProgressSubscriber(mContext!!, object : OnLoadingProgressListener<PromotingEventBean>() {
           override fun onLoadingResult(entity: PromotingEventBean) {
               mView.getPromotingEvent(entity)
           }
       }, object : OnLoadingErrorListener<PromotingEventBean>() {
           override fun onError(e: ApiException?, method: String?) {
               mView.showMessage(e!!.displayMessage, method)
           }

           override fun onErrorResult(entity: PromotingEventBean?, method: String?) {
               mView.showMessage(entity!!.message, method)
           }

       }, "getPromotingEvent"))
    }

    /**
     * newAir is not sent in the request; it is only captured by the listener and handed back with
     * the response, so the view can tell which case the answer belongs to.
     */
    override fun onCanReplaceService(formBodys: FormBodys,newAir: Int) {
        mManager.http(mModel.onCanReplaceService(formBodys), lifecycleProvider, ProgressSubscriber(
                mContext!!, object : OnLoadingProgressListener<BaseResponseBean<String>>() {
            override fun onLoadingResult(entity: BaseResponseBean<String>) {
                mView.onCanReplaceService(entity,newAir)
            }
        }, object : OnLoadingErrorListener<BaseResponseBean<String>>() {
            override fun onError(e: ApiException?, method: String?) {
                mView.showMessage(e!!.displayMessage, method)
            }

            override fun onErrorResult(entity: BaseResponseBean<String>?, method: String?) {
                mView.showMessage(entity!!.msg, method)
            }

        }, "onCanReplaceService"))
    }


    /**
     * Takes a map instead of a FormBodys, and the view receives the whole CarefreeBean wrapper,
     * msg included.
     */
    override fun onCanBuyCarefree(map: Map<String, Any>) {
        mManager.http(mModel.onCanBuyCarefree(map), lifecycleProvider,
                ProgressSubscriber(mContext!!, object : OnLoadingProgressListener<BaseResponseBean<CarefreeBean>>() {
            override fun onLoadingResult(entity: BaseResponseBean<CarefreeBean>) {
                mView.onCanBuyCarefree(entity)
            }
        }, object : OnLoadingErrorListener<BaseResponseBean<CarefreeBean>>() {
            override fun onError(e: ApiException?, method: String?) {
                mView.showMessage(e!!.displayMessage,method)
            }

            override fun onErrorResult(entity: BaseResponseBean<CarefreeBean>?, method: String?) {
                mView.showMessage(entity!!.msg, method)
            }

        },"onCanBuyCarefree"))
    }

    /**
     * Looks up a carefree product through the model's onCarefreeProductBySn request and forwards
     * the ProductBySku-wrapped response unchanged.
     */
    override fun onCarefreeProductBySn(map: Map<String, Any>) {
        mManager.http(mModel.onCarefreeProductBySn(map), lifecycleProvider,
        ProgressSubscriber(mContext!!, object : OnLoadingProgressListener<BaseResponseBean<ProductBySku>>() {
            override fun onLoadingResult(entity: BaseResponseBean<ProductBySku>) {
              mView.onCarefreeProductBySn(entity)
            }
        },object : OnLoadingErrorListener<BaseResponseBean<ProductBySku>>() {
            override fun onError(e: ApiException?, method: String?) {
                mView.showMessage(e!!.displayMessage,method)
            }

            override fun onErrorResult(entity: BaseResponseBean<ProductBySku>?, method: String?) {
                mView.showMessage(entity!!.msg,method)
            }

        },"onCarefreeProductBySn"))
    }

    /**
     * type works like newAir above: it stays in the callback only, so calling with type 2 means
     * mView.onCarefreeProductService later receives the order response together with 2.
     */
    override fun onCarefreeProductService(formBodys: FormBodys,type : Int) {
        mManager.http(mModel.onCarefreeProductService(formBodys), lifecycleProvider,
                ProgressSubscriber(mContext!!, object : OnLoadingProgressListener<BaseResponseBean<OrderBean>>() {
                    override fun onLoadingResult(entity: BaseResponseBean<OrderBean>) {
                        mView.onCarefreeProductService(entity,type)
                    }
                }, object : OnLoadingErrorListener<BaseResponseBean<OrderBean>>() {
                    override fun onError(e: ApiException?, method: String?) {
                        mView.showMessage(e!!.displayMessage,method)
                    }

                    override fun onErrorResult(entity: BaseResponseBean<OrderBean>?, method: String?) {
                        mView.showMessage(entity!!.msg,method)
                    }

                },"onCarefreeProductService"))
    }

    /**
     * Shares the OrderBean response type with onCarefreeProductService but reports to a different
     * view method and passes no extra value back.
     */
    override fun onCarefreeOrderDetails(map: Map<String, Any>) {
        mManager.http(mModel.onCarefreeOrderDetails(map), lifecycleProvider,
                ProgressSubscriber(mContext!!, object : OnLoadingProgressListener<BaseResponseBean<OrderBean>>() {
                    override fun onLoadingResult(entity: BaseResponseBean<OrderBean>) {
                        mView.onCarefreeOrderDetails(entity)
                    }
                }, object : OnLoadingErrorListener<BaseResponseBean<OrderBean>>() {
                    override fun onError(e: ApiException?, method: String?) {
                        mView.showMessage(e!!.displayMessage,method)
                    }

                    override fun onErrorResult(entity: BaseResponseBean<OrderBean>?, method: String?) {
                        mView.showMessage(entity!!.msg,method)
                    }

                },"onCarefreeOrderDetails"))
    }

    /**
     * Both url and map go to the model, so the caller chooses the endpoint, and type returns to
     * the view with the WPayBean response, as in onCarefreeProductService.
     */
    override fun onWxappapiPay(url: String, map: Map<String, Any>,type :Int) {
        mManager.http(mModel.onWxappapiPay(url,map), lifecycleProvider,
                ProgressSubscriber(mContext!!, object : OnLoadingProgressListener<BaseResponseBean<WPayBean>>() {
                    override fun onLoadingResult(entity: BaseResponseBean<WPayBean>) {
                        mView.onWxappapiPay(entity,type)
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

}
