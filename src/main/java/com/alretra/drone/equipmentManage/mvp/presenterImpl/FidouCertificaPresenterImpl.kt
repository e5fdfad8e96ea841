/*
 * Sends a certification request built from a form body and reports the result to
 * FidouCertificaActivity. onFidouCertifica gives the model's request to mManager.http with
 * lifecycleProvider and a ProgressSubscriber tagged "onFidouCertifica". The successful
 * String-payload response is forwarded whole to the view. Each failure calls showMessage with a
 * text and the method value the listener was given.
 */
package com.alretra.drone.equipmentManage.mvp.presenterImpl

import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.briverel.hubsanlib.basemvp.boby.FormBodys
import com.briverel.hubsanlib.basemvp.exception.ApiException
import com.briverel.hubsanlib.basemvp.listener.OnLoadingErrorListener
import com.briverel.hubsanlib.basemvp.listener.OnLoadingProgressListener
import com.alretra.drone.equipmentManage.activity.FidouCertificaActivity
import com.alretra.drone.equipmentManage.mvp.contract.FidouCertificaContract
import com.alretra.drone.equipmentManage.mvp.model.FidouCertificaModelImpl
import com.telbelix.api.ProgressSubscriber

class FidouCertificaPresenterImpl(context: FidouCertificaActivity) : BasePresenter(context), FidouCertificaContract.Presenter
{
    // The activity doubles as the BasePresenter context and the view that receives results.
    private val mView: FidouCertificaContract.View = context
    private val mModel: FidouCertificaContract.Model = FidouCertificaModelImpl()

    override fun onFidouCertifica(formBodys: FormBodys)
    {
        // mContext is asserted non-null, so the presenter must still hold a context when this is
        // called.
        mManager.http(mModel.onFidouCertifica(formBodys), lifecycleProvider, ProgressSubscriber(
            mContext!!,
            object : OnLoadingProgressListener<BaseResponseBean<String>>()
            {
                override fun onLoadingResult(entity: BaseResponseBean<String>)
                {
                    mView.onFidouCertifica(entity)
                }
            },
            errorListener = object : OnLoadingErrorListener<BaseResponseBean<String>>()
            {
                override fun onError(e: ApiException?, method: String?)
                {
                    // e is asserted non-null, and the view receives its displayMessage.
                    mView.showMessage(e!!.displayMessage, method)
                }

                override fun onErrorResult(entity: BaseResponseBean<String>?, method: String?)
                {
                    // The entity is asserted non-null, and its msg field is what the user sees.
                    mView.showMessage(entity!!.msg, method)
                }

            },
            method = "onFidouCertifica"
        )
        )
    }
}
