/*
 * Asks the server to unbind a vehicle and reports the result to AccountInfoFragment.
 * onUnbindVehicle gives the model's request to mManager.http with lifecycleProvider and a
 * ProgressSubscriber tagged "onUnbindVehicle". The whole entity is forwarded on success. Each
 * failure path calls showMessage with a text and the method value the listener received.
 */
package com.alretra.drone.equipmentManage.mvp.presenterImpl

import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.briverel.hubsanlib.basemvp.boby.FormBodys
import com.briverel.hubsanlib.basemvp.exception.ApiException
import com.briverel.hubsanlib.basemvp.listener.OnLoadingErrorListener
import com.briverel.hubsanlib.basemvp.listener.OnLoadingProgressListener
import com.alretra.drone.equipmentManage.fragment.AccountInfoFragment
import com.alretra.drone.equipmentManage.mvp.contract.AccountInfoContract
import com.alretra.drone.equipmentManage.mvp.model.AccountInfoModelImpl
import com.telbelix.api.ProgressSubscriber

/**
 * BasePresenter is given the fragment's host activity, while the fragment itself is kept as mView.
 */
class AccountInfoPresenterImpl(context: AccountInfoFragment) : BasePresenter(context.activity), AccountInfoContract.Presenter
{
    private val mView: AccountInfoContract.View = context
    private val mModel: AccountInfoContract.Model = AccountInfoModelImpl()
    override fun onUnbindVehicle(formBodys: FormBodys)
    {
        // mContext is asserted non-null, so the fragment must still be attached to an activity
        // when this is called.
        mManager.http(mModel.onUnbindVehicle(formBodys), lifecycleProvider, ProgressSubscriber(
            mContext!!,
            object : OnLoadingProgressListener<BaseResponseBean<String>>()
            {
                override fun onLoadingResult(entity: BaseResponseBean<String>)
                {
                    mView.onUnbindVehicle(entity)
                }
            },
            errorListener = object : OnLoadingErrorListener<BaseResponseBean<String>>()
            {
                override fun onError(e: ApiException?, method: String?)
                {
                    // e is asserted non-null before its displayMessage is read.
                    mView.showMessage(e!!.displayMessage, method)
                }

                override fun onErrorResult(entity: BaseResponseBean<String>?, method: String?)
                {
                    // A null entity sends a null message, because the call uses ?. and not !!.
                    mView.showMessage(entity?.msg, method)
                }

            },
            method = "onUnbindVehicle"
        )
        )
    }
}
