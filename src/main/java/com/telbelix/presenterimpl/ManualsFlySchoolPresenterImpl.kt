/*
 * Drives the manuals screen with two separate requests: the drone list, which takes no parameters,
 * and the manuals list, which takes a query map. Each one passes the model's Observable, the
 * lifecycle provider and a ProgressSubscriber to the inherited manager's http call under its own
 * method tag. Results go to the matching view callbacks. Failures differ: manuals errors go to
 * showErrorView, and drone errors go to showMessage along with the method tag. Nothing in this
 * class puts the two calls in any order.
 */
package com.telbelix.presenterimpl

import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.briverel.hubsanlib.basemvp.exception.ApiException
import com.briverel.hubsanlib.basemvp.listener.OnLoadingErrorListener
import com.briverel.hubsanlib.basemvp.listener.OnLoadingProgressListener
import com.alretra.drone.activities.bean.FlySchDrone
import com.alretra.drone.activities.bean.FlySchManuals
import com.alretra.drone.flysch.fragment.ManualsFlySchoolFragment
import com.telbelix.api.ProgressSubscriber
import com.telbelix.contract.ManualsFlySchoolContract
import com.telbelix.modelimpl.ManualsFlySchoolModelImpl

class ManualsFlySchoolPresenterImpl (context: ManualsFlySchoolFragment) : BasePresenter(context.activity),ManualsFlySchoolContract.Presenter{

    /**
     * The fragment passed in doubles as the view, and the model is created once per presenter.
     */
    private val mView:ManualsFlySchoolContract.View=context
    private val mModel:ManualsFlySchoolContract.Model=ManualsFlySchoolModelImpl()
    override fun onManualsFlySchool(map: Map<String, Any>) {
        mManager.http(mModel.onManualsFlySchool(map),lifecycleProvider,ProgressSubscriber<BaseResponseBean<List<FlySchManuals>>>(mContext!!, object : OnLoadingProgressListener<BaseResponseBean<List<FlySchManuals>>>() {
            override fun onLoadingResult(entity: BaseResponseBean<List<FlySchManuals>>) {
                mView.onManualsFlySchool(entity?.data)
            }
        }, object : OnLoadingErrorListener<BaseResponseBean<List<FlySchManuals>>>(){
            override fun onError(e: ApiException?,
                                 method: String?
                                 ) {
                // Both manuals failure paths pass only the text and discard method.
                mView.showErrorView(e!!.displayMessage)
            }

            override fun onErrorResult(entity: BaseResponseBean<List<FlySchManuals>>?,
                                       method: String?
                                       ) {
                mView.showErrorView(entity?.msg)
            }

        }, "onManualsFlySchool"))
    }

    override fun onDroneFlySchool() {
        // As in the manuals request, mContext!! throws if the base presenter's context is null
        // when this starts.
        mManager.http(mModel.onDroneFlySchool(),lifecycleProvider,ProgressSubscriber<BaseResponseBean<List<FlySchDrone>>>(mContext!!,object :OnLoadingProgressListener<BaseResponseBean<List<FlySchDrone>>>(){
            override fun onLoadingResult(entity: BaseResponseBean<List<FlySchDrone>>) {
                mView.onDroneFlySchool(entity?.data)
            }
        },object:OnLoadingErrorListener<BaseResponseBean<List<FlySchDrone>>>(){
            override fun onError(e: ApiException?, method: String?) {
                // Drone-list failures pass method to showMessage along with the text.
                mView.showMessage(e!!.displayMessage,method)
            }

            override fun onErrorResult(entity: BaseResponseBean<List<FlySchDrone>>?, method: String?) {
                mView.showMessage(entity?.msg,method)
            }

        },"onDroneFlySchool"))
    }
}
