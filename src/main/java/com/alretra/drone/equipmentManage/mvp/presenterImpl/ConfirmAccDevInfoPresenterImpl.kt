/*
 * Submits confirmation of account and device information and reports the result to
 * ConfirmAccDevInfoActivity. onConfirmAccDevInfo passes the model's request to mManager.http with
 * lifecycleProvider and a ProgressSubscriber tagged "onConfirmAccDevInfo". The whole
 * String-payload response goes to the view's method of the same name. Each failure path calls
 * showMessage with a text and the method value it received.
 */
package com.alretra.drone.equipmentManage.mvp.presenterImpl

import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.briverel.hubsanlib.basemvp.boby.FormBodys
import com.briverel.hubsanlib.basemvp.exception.ApiException
import com.briverel.hubsanlib.basemvp.listener.OnLoadingErrorListener
import com.briverel.hubsanlib.basemvp.listener.OnLoadingProgressListener
import com.alretra.drone.equipmentManage.activity.ConfirmAccDevInfoActivity
import com.alretra.drone.equipmentManage.mvp.contract.ConfirmAccDevInfoContract
import com.alretra.drone.equipmentManage.mvp.model.ConfirmAccDevInfoModelImpl
import com.telbelix.api.ProgressSubscriber

class ConfirmAccDevInfoPresenterImpl(context: ConfirmAccDevInfoActivity) : BasePresenter(context), ConfirmAccDevInfoContract.Presenter
{
    // The activity that builds this presenter is also its view, so the callbacks update that
    // screen directly.
    private val mView: ConfirmAccDevInfoContract.View = context
    private val mModel: ConfirmAccDevInfoContract.Model = ConfirmAccDevInfoModelImpl()

    override fun onConfirmAccDevInfo(formBodys: FormBodys)
    {
        // mContext is asserted non-null, so this must run while the presenter still holds its
        // context.
        mManager.http(mModel.onConfirmAccDevInfo(formBodys), lifecycleProvider, ProgressSubscriber(
            mContext!!,
            object : OnLoadingProgressListener<BaseResponseBean<String>>()
            {
                override fun onLoadingResult(entity: BaseResponseBean<String>)
                {
                    mView.onConfirmAccDevInfo(entity)
                }
            },
            errorListener = object : OnLoadingErrorListener<BaseResponseBean<String>>()
            {
                override fun onError(e: ApiException?, method: String?)
                {
                    // The exception must be non-null, and its displayMessage is what the view
                    // shows.
                    mView.showMessage(e!!.displayMessage, method)
                }

                override fun onErrorResult(entity: BaseResponseBean<String>?, method: String?)
                {
                    // The failed response must be non-null, and its msg field becomes the shown
                    // text.
                    mView.showMessage(entity!!.msg, method)
                }

            },
            method = "onConfirmAccDevInfo"
        )
        )
    }
}
