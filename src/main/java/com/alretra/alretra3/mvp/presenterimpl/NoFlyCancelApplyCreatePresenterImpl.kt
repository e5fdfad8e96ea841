/*
 * Drives the create-application screen by pairing each contract request with the model call of the
 * same name. Every method passes the model's Observable, the lifecycleProvider and a
 * ProgressSubscriber built on mContext to mManager.http. A loaded entity goes to the view callback
 * of the same name, and failures become a message on the view. The activity is both the
 * BasePresenter context and the view, so it must implement the contract's View.
 */
package com.alretra.alretra3.mvp.presenterimpl

import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.briverel.hubsanlib.basemvp.exception.ApiException
import com.briverel.hubsanlib.basemvp.listener.OnLoadingErrorListener
import com.briverel.hubsanlib.basemvp.listener.OnLoadingProgressListener
import com.alretra.drone.R
import com.alretra.drone.activities.bean.AuthenticationUserInfo
import com.alretra.drone.activities.noFlyCancel.NoFlyCancelApplyCreateActivity
import com.alretra.drone.equipmentManage.bean.MyEquipment
import com.alretra.drone.alretraDrone.api.bean.CommonResponse
import com.alretra.drone.alretraDrone.api.bean.UploadFileResponse
import com.alretra.alretra3.mvp.contract.NoFlyCancelApplyCreateContract
import com.alretra.alretra3.mvp.modelimpl.NoFlyCancelApplyModel
import com.telbelix.api.ProgressSubscriber

import okhttp3.FormBody
import okhttp3.MultipartBody

class NoFlyCancelApplyCreatePresenterImpl(context: NoFlyCancelApplyCreateActivity) : BasePresenter(context), NoFlyCancelApplyCreateContract.Presenter {
    /**
     * This is the same activity instance as the constructor argument, typed to the contract so the
     * callbacks need no cast.
     */
    private val mView: NoFlyCancelApplyCreateContract.View
    /**
     * The init block always creates a new NoFlyCancelApplyModel for each presenter, so swapping
     * the model means changing init.
     */
    private val mModel: NoFlyCancelApplyCreateContract.Model

    init {
        mView = context
        mModel = NoFlyCancelApplyModel()
    }
    /**
     * Unlike the other five requests, both failure paths here go to showErrorView instead of
     * showMessage.
     */
    override fun getEquipmentList(body: FormBody) {
        // The trailing string given to ProgressSubscriber names the call, and the error callbacks
        // below receive a method argument alongside the failure.
        mManager.http(mModel.getEquipmentList(body), lifecycleProvider, ProgressSubscriber<BaseResponseBean<List<MyEquipment>>>(mContext!!, object : OnLoadingProgressListener<BaseResponseBean<List<MyEquipment>>>() {
            override fun onLoadingResult(entity: BaseResponseBean<List<MyEquipment>>) {
                mView.getEquipmentList(entity)
            }
        }, object : OnLoadingErrorListener<BaseResponseBean<List<MyEquipment>>>() {

            override fun onError(e: ApiException?, method: String?) {
                // The ApiException's display message is the text the view shows.
                mView.showErrorView(e!!.getDisplayMessage())
            }

            override fun onErrorResult(entity: BaseResponseBean<List<MyEquipment>>?, method: String?) {
                // The entity passed in is ignored; the view is shown the fixed network_error
                // string from the context's resources.
                mView.showErrorView(getMContext()?.getString(R.string.network_error))
            }
        }  ,"getEquipmentList"))
    }
    /**
     * The view learns the outcome only through getTelephoneCode on success or through showMessage
     * on failure.
     */
    override fun getTelephoneCode(body: FormBody) {
        mManager.http(mModel.getTelephoneCode(body), lifecycleProvider, ProgressSubscriber<CommonResponse>(mContext!!, object : OnLoadingProgressListener<CommonResponse>() {
            override fun onLoadingResult(entity: CommonResponse) {
                mView.getTelephoneCode(entity)
            }
        }, object : OnLoadingErrorListener<CommonResponse>() {

            override fun onError(e: ApiException?, method: String?) {
                // Shows the exception's display message together with the method name the callback
                // received.
                mView.showMessage(e!!.getDisplayMessage(),method)
            }

            override fun onErrorResult(entity: CommonResponse?, method: String?) {
                // When onErrorResult fires, the entity's code is converted with toString and used
                // as the message, so a code of 500 shows as the text "500".
                mView.showMessage(entity!!.code.toString(),method!!)
            }
        }  ,"getTelephoneCode"))
    }

    /**
     * The view gets the UploadFileResponse through uploadImageFile, and failures are handled the
     * same way as in getTelephoneCode.
     */
    override fun uploadImageFile(body: MultipartBody) {
        mManager.http(mModel.uploadImageFile(body), lifecycleProvider, ProgressSubscriber<UploadFileResponse>(mContext!!, object : OnLoadingProgressListener<UploadFileResponse>() {
            override fun onLoadingResult(entity: UploadFileResponse) {
                mView.uploadImageFile(entity)
            }
        }, object : OnLoadingErrorListener<UploadFileResponse>() {

            override fun onError(e: ApiException?, method: String?) {
                mView.showMessage(e!!.getDisplayMessage(),method)
            }

            override fun onErrorResult(entity: UploadFileResponse?, method: String?) {
                mView.showMessage(entity!!.code.toString(),method!!)
            }
        }  ,"uploadImageFile"))
    }

    /**
     * Success goes to submitUserInfo on the view, and failures go to showMessage as above.
     */
    override fun submitUserInfo(body: FormBody) {
        mManager.http(mModel.submitUserInfo(body), lifecycleProvider, ProgressSubscriber<CommonResponse>(mContext!!, object : OnLoadingProgressListener<CommonResponse>() {
            override fun onLoadingResult(entity: CommonResponse) {
                mView.submitUserInfo(entity)
            }
        }, object : OnLoadingErrorListener<CommonResponse>() {

            override fun onError(e: ApiException?, method: String?) {
                mView.showMessage(e!!.getDisplayMessage(),method)
            }

            override fun onErrorResult(entity: CommonResponse?, method: String?) {
                mView.showMessage(entity!!.code.toString(),method!!)
            }
        }  ,"submitUserInfo"))
    }

    /**
     * The AuthenticationUserInfo result goes to isAuthentication, and a failing result shows its
     * code the same way as the other requests.
     */
    override fun isAuthentication(body: FormBody) {
        mManager.http(mModel.isAuthentication(body), lifecycleProvider, ProgressSubscriber<AuthenticationUserInfo>(mContext!!, object : OnLoadingProgressListener<AuthenticationUserInfo>() {
            override fun onLoadingResult(entity: AuthenticationUserInfo) {
                mView.isAuthentication(entity)
            }
        }, object : OnLoadingErrorListener<AuthenticationUserInfo>() {

            override fun onError(e: ApiException?, method: String?) {
                mView.showMessage(e!!.getDisplayMessage(),method)
            }

            override fun onErrorResult(entity: AuthenticationUserInfo?, method: String?) {
                mView.showMessage(entity!!.code.toString(),method!!)
            }
        }  ,"isAuthentication"))
    }

    /**
     * The builder is passed unbuilt straight to the model, which builds it at once, so the caller
     * must finish adding fields before calling this.
     */
    override fun submitApplyInfo(body: FormBody.Builder) {
        mManager.http(mModel.submitApplyInfo(body), lifecycleProvider, ProgressSubscriber<CommonResponse>(mContext!!, object : OnLoadingProgressListener<CommonResponse>() {
            override fun onLoadingResult(entity: CommonResponse) {
                // The CommonResponse is handed over as it is, and the presenter does not inspect
                // it, so judging success is left to the view.
                mView.submitApplyInfo(entity)
            }
        }, object : OnLoadingErrorListener<CommonResponse>() {

            override fun onError(e: ApiException?, method: String?) {
                mView.showMessage(e!!.getDisplayMessage(),method)
            }

            override fun onErrorResult(entity: CommonResponse?, method: String?) {
                mView.showMessage(entity!!.code.toString(),method!!)
            }
        }  ,"submitApplyInfo"))
    }

}
