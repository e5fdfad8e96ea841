/*
 * Sends an abnormal-record inquiry and reports the outcome to AbnormalMaintenanceActivity.
 * onInquireAbnormal passes the model's request for the given form body to mManager.http, together
 * with lifecycleProvider and a ProgressSubscriber. A success entity goes to the view's
 * onInquireAbnormal, and both error callbacks end in the view's showErrorView.
 */
package com.alretra.drone.equipmentManage.mvp.presenterImpl

import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.briverel.hubsanlib.basemvp.boby.FormBodys
import com.briverel.hubsanlib.basemvp.exception.ApiException
import com.briverel.hubsanlib.basemvp.listener.OnLoadingErrorListener
import com.briverel.hubsanlib.basemvp.listener.OnLoadingProgressListener
import com.alretra.drone.equipmentManage.activity.AbnormalMaintenanceActivity
import com.alretra.drone.equipmentManage.bean.AbnormalList
import com.alretra.drone.equipmentManage.mvp.contract.AbnormalMaintenanceContract
import com.alretra.drone.equipmentManage.mvp.model.AbnormalMaintenanceModel
import com.telbelix.api.ProgressSubscriber

class AbnormalMaintenancePresenterImpl(context: AbnormalMaintenanceActivity) : BasePresenter(context), AbnormalMaintenanceContract.Presenter
{
    // The same activity is both the BasePresenter context and the contract view, so results return
    // to the screen that created this presenter.
    private val mView: AbnormalMaintenanceContract.View = context
    private val mModel: AbnormalMaintenanceContract.Model = AbnormalMaintenanceModel()

    override fun onInquireAbnormal(body: FormBodys)
    {
        // mContext is asserted non-null, so this call needs the presenter to still hold a context.
        mManager.http(mModel.onInquireAbnormal(body), lifecycleProvider, ProgressSubscriber(
            mContext!!,
            object : OnLoadingProgressListener<BaseResponseBean<AbnormalList>>()
            {
                override fun onLoadingResult(entity: BaseResponseBean<AbnormalList>)
                {
                    mView.onInquireAbnormal(entity)
                }
            },
            errorListener = object : OnLoadingErrorListener<BaseResponseBean<AbnormalList>>()
            {
                override fun onError(e: ApiException?, method: String?)
                {
                    // e is asserted non-null, and only its displayMessage reaches the view.
                    mView.showErrorView(e!!.displayMessage)
                }

                override fun onErrorResult(entity: BaseResponseBean<AbnormalList>?, method: String?)
                {
                    // The entity is ignored and fixed text is shown, so no server-supplied message
                    // appears.
                    mView.showErrorView("网络请求失败")
                }

            }, method = "onInquireAbnormal"
        )
        )
    }
}
