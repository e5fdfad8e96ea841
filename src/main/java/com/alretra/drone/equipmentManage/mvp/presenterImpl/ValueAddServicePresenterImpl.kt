/*
 * Sends value-added service requests and routes their outcomes to the view. Each presenter method
 * takes a form body and asks the model for the matching request. It then hands that request to
 * mManager.http together with the lifecycle provider and a ProgressSubscriber built on mContext. A
 * successful response goes unchanged to the view callback of the same name, while both failure
 * paths end in mView.showMessage with the request tag. The two methods differ only in the model
 * call, the view callback and that tag.
 */
package com.alretra.drone.equipmentManage.mvp.presenterImpl

import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.briverel.hubsanlib.basemvp.boby.FormBodys
import com.briverel.hubsanlib.basemvp.exception.ApiException
import com.briverel.hubsanlib.basemvp.listener.OnLoadingErrorListener
import com.briverel.hubsanlib.basemvp.listener.OnLoadingProgressListener
import com.alretra.drone.equipmentManage.fragment.ValueAddServiceFragment
import com.alretra.drone.equipmentManage.mvp.contract.ValueAddServiceContract
import com.alretra.drone.equipmentManage.mvp.model.ValueAddServiceModelImpl
import com.telbelix.api.ProgressSubscriber

/**
 * 增值服务逻辑实现
 */
class ValueAddServicePresenterImpl constructor(context: ValueAddServiceFragment) : BasePresenter(context.activity),
    ValueAddServiceContract.Presenter {
    /**
     * The fragment is both the source of the activity passed to the base class and the view; this
     * cast holds only if the fragment implements the View contract.
     */
    private val mView: ValueAddServiceContract.View = context as ValueAddServiceContract.View
    private val mModel: ValueAddServiceContract.Model = ValueAddServiceModelImpl()
    override fun onCanReplaceService(formBodys: FormBodys) {
        // The last ProgressSubscriber argument tags the request, and the error listeners pass
        // whichApi on to the view so it can tell which call failed.
        mManager.http(mModel.onCanReplaceService(formBodys), lifecycleProvider, ProgressSubscriber(mContext!!,
            object : OnLoadingProgressListener<BaseResponseBean<String>>() {
                override fun onLoadingResult(result: BaseResponseBean<String>) {
                    mView.onCanReplaceService(result)
                }
            }, object : OnLoadingErrorListener<BaseResponseBean<String>>() {
                // onError reports a thrown ApiException by its displayMessage, while onErrorResult
                // below reports a received response by its msg field.
                override fun onError(apiException: ApiException?, whichApi: String?) {
                    mView.showMessage(apiException!!.displayMessage, whichApi)
                }

                override fun onErrorResult(result: BaseResponseBean<String>?, whichApi: String?) {
                    mView.showMessage(result!!.msg, whichApi)
                }
            }, "onCanReplaceService"))
    }

    override fun onUnBindService(formBodys: FormBodys) {
        mManager.http(mModel.onUnBindService(formBodys), lifecycleProvider, ProgressSubscriber(mContext!!,
            object : OnLoadingProgressListener<BaseResponseBean<String>>() {
                override fun onLoadingResult(result: BaseResponseBean<String>) {
                    mView.onUnBindService(result)
                }
            }, object : OnLoadingErrorListener<BaseResponseBean<String>>() {
                override fun onError(apiException: ApiException?, whichApi: String?) {
                    mView.showMessage(apiException!!.displayMessage, whichApi)
                }

                override fun onErrorResult(result: BaseResponseBean<String>?, whichApi: String?) {
                    mView.showMessage(result!!.msg, whichApi)
                }
            }, "onUnBindService"))
    }
}
