/*
 * Presenter for the cancel-apply screen that handles two requests: submitting a cancellation and
 * loading the apply record. Both methods take the same path. The form body becomes a request
 * through NoFlyCancelModel, which runs via mManager.http with the lifecycle provider. A
 * ProgressSubscriber, tagged with the method's name, sends success to the matching view method and
 * errors to showMessage.
 */
package com.alretra.alretra3.mvp.presenterimpl

import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.basemvp.exception.ApiException
import com.briverel.hubsanlib.basemvp.listener.OnLoadingErrorListener
import com.briverel.hubsanlib.basemvp.listener.OnLoadingProgressListener
import com.alretra.drone.activities.bean.NoFlyApplyRecordBean
import com.alretra.drone.activities.noFlyCancel.NoFlyCancelApplyActivity
import com.alretra.drone.alretraDrone.api.bean.CommonResponse
import com.alretra.alretra3.mvp.contract.NoFlyCancelApplyContract
import com.alretra.alretra3.mvp.modelimpl.NoFlyCancelModel
import com.telbelix.api.ProgressSubscriber

import okhttp3.FormBody

class NoFlyCancelApplyPresenterImpl(context: NoFlyCancelApplyActivity) : BasePresenter(context), NoFlyCancelApplyContract.Presenter {

    /**
     * The activity doubles as the view, so results are delivered straight to the screen that
     * created this presenter.
     */
    private val mView: NoFlyCancelApplyContract.View = context
    private val mModel: NoFlyCancelApplyContract.Model = NoFlyCancelModel()

    override fun cancelApplyInfo(body: FormBody) {

        // On failure the view gets either the exception's display message or, for an error result,
        // the response code converted to text.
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

    /**
     * This mirrors cancelApplyInfo but is typed to NoFlyApplyRecordBean. The view's
     * applyRecordInfo receives the parsed record bean, and error results read the code from that
     * same bean type.
     */
    override fun applyRecordInfo(body: FormBody) {

        mManager.http(
                mModel.applyRecordInfo(body),
                getLifecycleProvider(),
                ProgressSubscriber(
                        getMContext()!!,
                        object : OnLoadingProgressListener<NoFlyApplyRecordBean>() {
                            override fun onLoadingResult(entity: NoFlyApplyRecordBean) {
                                mView.applyRecordInfo(entity)
                            }
                        },
                        object : OnLoadingErrorListener<NoFlyApplyRecordBean>() {
                            override fun onError(e: ApiException?, method: String?) {
                                mView.showMessage(e!!.displayMessage, method)
                            }

                            override fun onErrorResult(entity: NoFlyApplyRecordBean?, method: String?) {
                                mView.showMessage(entity!!.code.toString(), method!!)
                            }
                        },
                        "applyRecordInfo")
        )
    }

}
