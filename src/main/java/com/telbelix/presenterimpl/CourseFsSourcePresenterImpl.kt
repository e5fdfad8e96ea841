/*
 * Loads one page of course videos for the fragment that owns this presenter. The fragment is both
 * the constructor argument and the view, and a fresh model supplies the Observable. That
 * Observable goes to the inherited manager's http call together with the lifecycle provider and a
 * ProgressSubscriber. A result reaches the view's onCourseFsSource, while both failure callbacks
 * call showErrorView with only a message, dropping the method tag that the category presenter
 * forwards.
 */
package com.telbelix.presenterimpl

import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.briverel.hubsanlib.basemvp.exception.ApiException
import com.briverel.hubsanlib.basemvp.listener.OnLoadingErrorListener
import com.briverel.hubsanlib.basemvp.listener.OnLoadingProgressListener
import com.alretra.drone.activities.bean.FlySchPages
import com.alretra.drone.activities.bean.FlySchVideo
import com.alretra.drone.flysch.fragment.CourseFsSourceFragment
import com.telbelix.api.ProgressSubscriber
import com.telbelix.contract.CourseFsSourceContract
import com.telbelix.modelimpl.CourseFsSourceModelImpl

class CourseFsSourcePresenterImpl(context: CourseFsSourceFragment) : BasePresenter(context.activity),CourseFsSourceContract.Presenter{

    private val mView:CourseFsSourceContract.View = context
    private val mModel : CourseFsSourceContract.Model=CourseFsSourceModelImpl()
    override fun onCourseFsSource(map: Map<String, Any>) {
        mManager.http(mModel.onCourseFsSource(map),lifecycleProvider, ProgressSubscriber<BaseResponseBean<FlySchPages<List<FlySchVideo>>>>(mContext!!, object : OnLoadingProgressListener<BaseResponseBean<FlySchPages<List<FlySchVideo>>>>() {
            override fun onLoadingResult(entity: BaseResponseBean<FlySchPages<List<FlySchVideo>>>) {
                mView.onCourseFsSource(entity?.data)
            }

        }, object : OnLoadingErrorListener<BaseResponseBean<FlySchPages<List<FlySchVideo>>>>() {
            override fun onError(e: ApiException?, method: String?) {
                // An ApiException yields its displayMessage here; the failed-response path below
                // yields the body's msg, which is null when the entity itself is null.
                mView.showErrorView(e!!.displayMessage)
            }

            override fun onErrorResult(entity: BaseResponseBean<FlySchPages<List<FlySchVideo>>>?, method: String?) {
                mView.showErrorView(entity?.msg)
            }
        }, "onCourseFsSource"))
    }


}
