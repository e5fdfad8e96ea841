/*
 * Presenter for the cancel-apply details screen that submits a cancel request and routes the
 * outcome back to the activity acting as its view. The form body is turned into a request by
 * mModel.cancelApplyInfo and run through mManager.http, bound to the lifecycle provider. A
 * ProgressSubscriber then dispatches the outcome either to a success listener or to one of two
 * error listeners.
 */
package com.alretra.alretra3.mvp.presenterimpl

import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.basemvp.exception.ApiException
import com.briverel.hubsanlib.basemvp.listener.OnLoadingErrorListener
import com.briverel.hubsanlib.basemvp.listener.OnLoadingProgressListener
import com.alretra.drone.activities.noFlyCancel.NoFlyCancelApplyDetailsActivity
import com.alretra.drone.alretraDrone.api.bean.CommonResponse
import com.alretra.alretra3.mvp.contract.NoFlyCancelApplyDetailsContract
import com.alretra.alretra3.mvp.modelimpl.NoFlyCancelDetailsModel
import com.telbelix.api.ProgressSubscriber

import okhttp3.FormBody

class NoFlyCancelApplyDetailsPresenterImpl(context: NoFlyCancelApplyDetailsActivity) : BasePresenter(context), NoFlyCancelApplyDetailsContract.Presenter {

    /**
     * The activity passed in serves both as the base presenter's context and as the view that
     * receives every result.
     */
    private val mView: NoFlyCancelApplyDetailsContract.View = context
    private val mModel: NoFlyCancelApplyDetailsContract.Model = NoFlyCancelDetailsModel()

    override fun cancelApplyInfo(body: FormBody) {

        // On success the CommonResponse goes to the view unchanged. An ApiException shows its
        // display message, and an error result shows the numeric response code as text; both pass
        // along the method value they receive.
        mManager.http(
                mModel.cancelApplyInfo(body),
                getLifecycleProvider(),
                ProgressSubscriber(
                        getMContext()!!,
                        object : OnLoadingProgressListener<CommonResponse>() {
                            override fun onLoadingResult(entity: CommonResponse) {
                                mView.cancelApplyInfo(entity)
                            }
                        },
                        object : OnLoadingErrorListener<CommonResponse>() {
                            override fun onError(e: ApiException?, method: String?) {
                                mView.showMessage(e!!.displayMessage, method)
                            }

                            override fun onErrorResult(entity: CommonResponse?, method: String?) {
                                mView.showMessage(entity!!.code.toString(), method!!)
                            }
                        },
                        "cancelApplyInfo")
        )
    }

}
