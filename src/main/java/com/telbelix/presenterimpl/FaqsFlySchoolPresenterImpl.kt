/*
 * Loads one page of flying-school FAQs. Construction ties the fragment in as the view and creates
 * the model. onFaqsFlySchool passes the model's Observable to the inherited manager's http call,
 * bound to the lifecycle provider and wrapped in a ProgressSubscriber tagged "onFaqsFlySchool".
 * Data goes to the view's onFaqsFlySchool, and either failure goes to showErrorView.
 */
package com.telbelix.presenterimpl

import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.briverel.hubsanlib.basemvp.exception.ApiException
import com.briverel.hubsanlib.basemvp.listener.OnLoadingErrorListener
import com.briverel.hubsanlib.basemvp.listener.OnLoadingProgressListener
import com.alretra.drone.activities.bean.FlySchPages
import com.alretra.drone.activities.bean.FlySchoolFaqs
import com.alretra.drone.flysch.fragment.FaqsFlySchoolFragment
import com.telbelix.api.ProgressSubscriber
import com.telbelix.contract.FaqsFlySchoolContract
import com.telbelix.modelimpl.FaqsFlySchoolModelImpl

class FaqsFlySchoolPresenterImpl(context: FaqsFlySchoolFragment) : BasePresenter(context.activity),FaqsFlySchoolContract.Presenter{

    /**
     * This assignment compiles only because FaqsFlySchoolFragment implements
     * FaqsFlySchoolContract.View.
     */
    private val mView:FaqsFlySchoolContract.View=context
    private val mModel:FaqsFlySchoolContract.Model=FaqsFlySchoolModelImpl()
    override fun onFaqsFlySchool(map: Map<String, Any>) {
        // mContext is forced with !!, so calling this while the base presenter has a null context
        // throws NullPointerException.
        mManager.http(mModel.onFaqsFlySchool(map),lifecycleProvider,ProgressSubscriber<BaseResponseBean<FlySchPages<List<FlySchoolFaqs>>>>(mContext!!,object : OnLoadingProgressListener<BaseResponseBean<FlySchPages<List<FlySchoolFaqs>>>>(){
            override fun onLoadingResult(entity: BaseResponseBean<FlySchPages<List<FlySchoolFaqs>>>) {
                mView.onFaqsFlySchool(entity?.data)
            }
            },object : OnLoadingErrorListener<BaseResponseBean<FlySchPages<List<FlySchoolFaqs>>>>(){
            override fun onError(e: ApiException?,method: String?) {
                mView.showErrorView(e!!.displayMessage)
            }

            override fun onErrorResult(entity: BaseResponseBean<FlySchPages<List<FlySchoolFaqs>>>?,method: String?) {
                mView.showErrorView(entity?.msg)
            }
        },"onFaqsFlySchool"))
    }


}
