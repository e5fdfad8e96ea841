/*
 * Fetches the equipment list and hands it to EquipmentListActivity. getEquipmentList sends the
 * model's request for the form body through mManager.http with lifecycleProvider and a
 * ProgressSubscriber tagged "getEquipmentList". On success the full response, whose payload is a
 * List of MyEquipment, goes to the view. Both failure paths switch the view to its error state
 * through showErrorView.
 */
package com.alretra.drone.equipmentManage.mvp.presenterImpl

import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.briverel.hubsanlib.basemvp.boby.FormBodys
import com.briverel.hubsanlib.basemvp.exception.ApiException
import com.briverel.hubsanlib.basemvp.listener.OnLoadingErrorListener
import com.briverel.hubsanlib.basemvp.listener.OnLoadingProgressListener
import com.alretra.drone.equipmentManage.activity.EquipmentListActivity
import com.alretra.drone.equipmentManage.bean.MyEquipment
import com.alretra.drone.equipmentManage.mvp.contract.EquipmentListContract
import com.alretra.drone.equipmentManage.mvp.model.EquipmentListModel
import com.telbelix.api.ProgressSubscriber

class EquipmentListPresenterImpl(context: EquipmentListActivity) : BasePresenter(context), EquipmentListContract.Presenter
{
    // The activity is kept as the contract view, so it receives every callback from this
    // presenter.
    private val mView: EquipmentListContract.View = context
    private val mModel: EquipmentListContract.Model = EquipmentListModel()

    override fun getEquipmentList(body: FormBodys)
    {
        // mContext is asserted non-null, so it must be set before the list is requested.
        mManager.http(mModel.getEquipmentList(body), lifecycleProvider, ProgressSubscriber(
            mContext!!,
            object : OnLoadingProgressListener<BaseResponseBean<List<MyEquipment>>>()
            {
                override fun onLoadingResult(entity: BaseResponseBean<List<MyEquipment>>)
                {
                    mView.getEquipmentList(entity)
                }
            },
            errorListener = object : OnLoadingErrorListener<BaseResponseBean<List<MyEquipment>>>()
            {
                override fun onError(e: ApiException?, method: String?)
                {
                    // displayMessage is taken from an exception that is asserted non-null.
                    mView.showErrorView(e!!.displayMessage)
                }

                override fun onErrorResult(entity: BaseResponseBean<List<MyEquipment>>?, method: String?)
                {
                    // Any message in the entity is dropped in favour of a fixed failure text, so
                    // the error view always shows the same wording on this path.
                    mView.showErrorView("网络请求失败")
                }

            }, method = "getEquipmentList"
        )
        )
    }
}
