/*
 * Requests recommended flight-school video pages from the model and sends the outcome to the
 * fragment acting as view. The fragment serves as the view, and its activity supplies the context.
 * The model is created once, at construction. Each request goes to mManager.http with the
 * lifecycle provider and a ProgressSubscriber. On success the response data goes to the view, and
 * on either error path a message goes to showErrorView.
 */
package com.telbelix.presenterimpl

import android.content.Context
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.briverel.hubsanlib.basemvp.exception.ApiException
import com.briverel.hubsanlib.basemvp.listener.OnLoadingErrorListener
import com.briverel.hubsanlib.basemvp.listener.OnLoadingProgressListener
import com.alretra.drone.activities.bean.FlySchPages
import com.alretra.drone.activities.bean.FlySchVideo
import com.alretra.drone.flysch.fragment.RecommendFlySchoolFragment
import com.telbelix.api.ProgressSubscriber
import com.telbelix.contract.RecommendFlySchoolContract
import com.telbelix.modelimpl.RecommendFlySchoolModelImpl

class RecommendFlySchoolPresenterImpl(context: RecommendFlySchoolFragment) : BasePresenter(context.activity as Context), RecommendFlySchoolContract.Presenter {

    private val mView: RecommendFlySchoolContract.View
    private val mModel: RecommendFlySchoolContract.Model

    init {
        // This assignment compiles only because the fragment type implements the contract's View
        // interface.
        mView = context
        mModel = RecommendFlySchoolModelImpl()
    }

    override fun onRecommendFlySchool(map: Map<String, Any>) {
        mManager.http(mModel.onRecommendFlySchool(map),
                lifecycleProvider,
                ProgressSubscriber(
                        mContext!!,
                        object : OnLoadingProgressListener<BaseResponseBean<FlySchPages<List<FlySchVideo>>>>() {
                            override fun onLoadingResult(entity: BaseResponseBean<FlySchPages<List<FlySchVideo>>>) {
                                mView.onRecommendFlySchool(entity?.data)
                            }
                        },
                        object : OnLoadingErrorListener<BaseResponseBean<FlySchPages<List<FlySchVideo>>>>() {
                            override fun onError(throwable: ApiException?, methodName: String?) {
                                // Failures delivered as an ApiException show their displayMessage
                                // to the view.
                                mView.showErrorView(throwable!!.displayMessage)
                            }

                            override fun onErrorResult(entity: BaseResponseBean<FlySchPages<List<FlySchVideo>>>?, methodName: String?) {
                                // A response the subscriber classes as an error result passes its
                                // msg to the view, which may be null.
                                mView.showErrorView(entity?.msg)
                            }
                        },
                        "onRecommendFlySchool"))
    }
}
