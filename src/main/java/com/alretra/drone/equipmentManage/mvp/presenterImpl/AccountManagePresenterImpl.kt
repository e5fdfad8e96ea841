/*
 * Loads one piece of equipment's details and checks whether a service can be replaced, reporting
 * both to AccountManageActivity. Each method hands the model's request to mManager.http with
 * lifecycleProvider and a ProgressSubscriber carrying its own method tag. Success entities go to
 * the view method of the same name. Failures go to showMessage with a text and the method value
 * received, so the view can tell which request failed.
 */
package com.alretra.drone.equipmentManage.mvp.presenterImpl

import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.briverel.hubsanlib.basemvp.boby.FormBodys
import com.briverel.hubsanlib.basemvp.exception.ApiException
import com.briverel.hubsanlib.basemvp.listener.OnLoadingErrorListener
import com.briverel.hubsanlib.basemvp.listener.OnLoadingProgressListener
import com.alretra.drone.equipmentManage.activity.AccountManageActivity
import com.alretra.drone.equipmentManage.bean.MyEquipment
import com.alretra.drone.equipmentManage.mvp.contract.AccountManageContract
import com.alretra.drone.equipmentManage.mvp.model.AccountManageModelImpl
import com.telbelix.api.ProgressSubscriber

class AccountManagePresenterImpl(context: AccountManageActivity) : BasePresenter(context), AccountManageContract.Presenter
{
    private val mView: AccountManageContract.View = context
    private val mModel: AccountManageContract.Model = AccountManageModelImpl()
    // isRefresh never reaches the model; it is captured by the listener and handed back to the
    // view unchanged with the result.
    override fun getEquipmentDetails(body: FormBodys, isRefresh: Boolean)
    {
        // mContext is asserted non-null, so the activity context must still be held when this
        // runs.
        mManager.http(mModel.getEquipmentDetails(body), lifecycleProvider, ProgressSubscriber(
            mContext!!,
            object : OnLoadingProgressListener<BaseResponseBean<MyEquipment>>()
            {
                override fun onLoadingResult(entity: BaseResponseBean<MyEquipment>)
                {
                    mView.getEquipmentDetails(entity, isRefresh)
                }
            },
            errorListener = object : OnLoadingErrorListener<BaseResponseBean<MyEquipment>>()
            {
                override fun onError(e: ApiException?, method: String?)
                {
                    // e is asserted non-null, and only its displayMessage is shown.
                    mView.showMessage(e!!.displayMessage, method)
                }

                override fun onErrorResult(entity: BaseResponseBean<MyEquipment>?, method: String?)
                {
                    // Reads the entity's message field, unlike the other error paths here, which
                    // read msg. The entity is asserted non-null.
                    mView.showMessage(entity!!.message,method)
                }

            },
            method = "getEquipmentDetails"
        )
        )
    }

    override fun onCanReplaceService(formBodys: FormBodys)
    {
        // Same request pattern as getEquipmentDetails, but it carries no extra flag and expects a
        // String payload.
        mManager.http(mModel.onCanReplaceService(formBodys), lifecycleProvider, ProgressSubscriber(
            mContext!!,
            object : OnLoadingProgressListener<BaseResponseBean<String>>()
            {
                override fun onLoadingResult(entity: BaseResponseBean<String>)
                {
                    mView.onCanReplaceService(entity)
                }
            },
            errorListener = object : OnLoadingErrorListener<BaseResponseBean<String>>()
            {
                override fun onError(e: ApiException?, method: String?)
                {
                    mView.showMessage(e!!.displayMessage, method)
                }

                override fun onErrorResult(entity: BaseResponseBean<String>?, method: String?)
                {
                    // Here the entity's msg field is shown, and the entity must be non-null.
                    mView.showMessage(entity!!.msg, method)
                }

            },
            method = "onCanReplaceService"
        )
        )
    }
}
