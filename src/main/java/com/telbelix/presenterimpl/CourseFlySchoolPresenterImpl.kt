/*
 * Loads the course categories for the flying-school course fragment. The fragment acts as the
 * view, and the presenter builds its own model. onCourseCategory takes the model's Observable and
 * passes it, with the lifecycle provider and a ProgressSubscriber, to the inherited manager's http
 * call. A successful result reaches the view's onCourseCategory, and both failure paths end in
 * showMessage with the method tag.
 */
package com.telbelix.presenterimpl

import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.briverel.hubsanlib.basemvp.exception.ApiException
import com.briverel.hubsanlib.basemvp.listener.OnLoadingErrorListener
import com.briverel.hubsanlib.basemvp.listener.OnLoadingProgressListener
import com.alretra.drone.activities.bean.FlySchVideoCategory
import com.alretra.drone.flysch.fragment.CourseFlySchoolFragment
import com.telbelix.api.ProgressSubscriber
import com.telbelix.contract.CourseFlySchoolContract
import com.telbelix.modelimpl.CourseFlySchoolModelImpl

class CourseFlySchoolPresenterImpl(context: CourseFlySchoolFragment) : BasePresenter(context.activity),CourseFlySchoolContract.Presenter{

    private val mView:CourseFlySchoolContract.View = context
    private val mModel : CourseFlySchoolContract.Model=CourseFlySchoolModelImpl()
    override fun onCourseCategory(map: Map<String, Any>) {
        // mContext is forced with !!, so starting this request while the base presenter holds no
        // context throws NullPointerException; the final string is the tag naming this call.
        mManager.http(mModel.onCourseCategory(map),lifecycleProvider, ProgressSubscriber<BaseResponseBean<List<FlySchVideoCategory>>>(mContext!!, object : OnLoadingProgressListener<BaseResponseBean<List<FlySchVideoCategory>>>() {
            override fun onLoadingResult(entity: BaseResponseBean<List<FlySchVideoCategory>>) {
                mView.onCourseCategory(entity?.data)
            }
        }, object : OnLoadingErrorListener<BaseResponseBean<List<FlySchVideoCategory>>>() {
            override fun onError(e: ApiException?, method: String?) {
                mView.showMessage(e!!.displayMessage, method)
            }

            override fun onErrorResult(entity: BaseResponseBean<List<FlySchVideoCategory>>?, method: String?) {
                mView.showMessage(entity?.msg, method)
            }
        }, "onCourseCategory"))
    }
}
