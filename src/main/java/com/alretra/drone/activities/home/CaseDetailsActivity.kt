/*
 * Loads one case by the id passed in the launching Intent, fills the detail screen with it and
 * lets the user delete an untreated case. initWidget asks SamApi for the details, and the shared
 * onDataListener tells the two responses apart by the request URL. A successful details response
 * is parsed into caseDetailsBean and drawn by updateView. A successful delete response returns
 * RESULT_OK and closes the screen. The two image lists are filled in updateView and shared by
 * their grid adapters and by the preview click listeners, so a tapped position indexes straight
 * into the list that was shown.
 */
package com.alretra.drone.activities.home

import android.content.Intent
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager

import cc.shinichi.library.ImagePreview

import com.google.gson.Gson
import com.briverel.hubsanlib.base.BaseActivity
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.CopyUtils
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.StatusBarUtil
import com.briverel.hubsanlib.commonutils.TimeUtil
import com.briverel.hubsanlib.commonwidget.onclicktwo.AntiShake
import com.alretra.drone.R
import com.alretra.drone.activities.bean.CaseDetailsBean
import com.alretra.drone.adapters.ImgsAdapter
import com.alretra.drone.databinding.ActivityCaseDetailsBinding
import com.alretra.drone.alretraDrone.api.OkHttpUtil
import com.alretra.drone.alretraDrone.api.SamApi

import okhttp3.Headers
import okhttp3.Response

import org.json.JSONObject

class CaseDetailsActivity : BaseActivity<BasePresenter,ActivityCaseDetailsBinding>() {
    /**
     * Holds the last parsed details response; the delete click reads data.id and data.email from
     * it, and tvDelete only gets its click listener after a successful load.
     */
    var caseDetailsBean: CaseDetailsBean? = null
    /**
     * Stays 0 when the launching Intent carries no "id" extra.
     */
    private var caseId:Int = 0
    private var gson = Gson()
    /**
     * The same list instance backs the upload grid and the preview, so a grid position maps to the
     * same image in the preview.
     */
    var listImgs = ArrayList<String>()
    /**
     * Filled only for completed cases (done == 2), from imgs1.
     */
    var listAnalysisImages = ArrayList<String>()


    /**
     * Serves both the details and the delete request; the URL substring picks the branch, and a
     * response for any other URL is ignored.
     */
    private var onDataListener:OkHttpUtil.OnDataListener = object : OkHttpUtil.OnDataListener {
        override fun onResponse(url: String?, json: String?, headers: Headers?, response: Response?) {
            if (url!!.contains("https://after-sale.vendor.example/index/cases/appDetails.html")) {
                LogX.e("AppLog: 案例详情  $json")
                caseDetailsBean = gson.fromJson(json, CaseDetailsBean::class.java)
                // Any code other than 1 shows the server's message and leaves the screen empty.
                if (caseDetailsBean!!.code == 1) {
                    updateView(caseDetailsBean!!)
                } else {
                    showShortToast(caseDetailsBean!!.message)
                }
            } else if (url.contains("https://after-sale.vendor.example/index/cases/appDelete.html")) {
                LogX.e("AppLog: 案例删除  $json")
                // Example: {"code":1,"message":"…"} sets RESULT_OK, finishes, then toasts the
                // message; any other code keeps the screen open and only toasts it.
                val jsonObject = JSONObject(json)
                if (jsonObject.getInt("code") == 1) {
                    val intent = Intent()
                    setResult(RESULT_OK, intent)
                    finish()
                }
                showShortToast(jsonObject.getString("message"))
            }
        }

        // Both requests report a failure with the same generic network error.
        override fun onFailure(url: String?, error: String?) {
            showShortToast(R.string.net_error_tip)
        }
    }

    //图片点击监听
    private var imgClickListener = ImgsAdapter.MyClickListener { view, position ->
        if (AntiShake.check(view.id)) return@MyClickListener
        // Opens the full-screen preview at the tapped index over the whole upload list; a repeated
        // tap caught by AntiShake is dropped.
        ImagePreview.getInstance().setContext(activity).setIndex(position).setImageList(listImgs).start()
    }
    private var analysisImageClickListener = ImgsAdapter.MyClickListener { view, position ->
        if (AntiShake.check(view.id)) return@MyClickListener
        // The same preview, over the handling images instead.
        ImagePreview.getInstance().setContext(activity).setIndex(position).setImageList(listAnalysisImages).start()
    }

    override fun initWidget() {
        initBar(mVBind.llCaseDetailsGen)
        initTitle()
        caseId = intent.getIntExtra("id", 0)
        LogX.e("AppLog: id  $caseId")
        // The result comes back through onDataListener and then reaches updateView.
        SamApi.getCaseDetails(this, onDataListener, caseId) //获取案例详情
    }

    //初始化标题
    private fun initTitle() {
        mVBind.tvTitle.text = getString(R.string.case_system_declaration_and_inquiry)
        mVBind.rlBack.setOnClickListener(onClick)
    }

    /**
     * Each label is a localized prefix with the raw field appended; nothing is drawn when data is
     * null.
     */
    private fun updateView(caseDetailsBean: CaseDetailsBean) {
        if (caseDetailsBean.data != null) {
            mVBind.tvCaseCode.text = getString(R.string.case_num) + caseDetailsBean.data.repair_id
            // Copies the full label text, prefix included, not only the repair id.
            mVBind.tvCopyCaseCode.setOnClickListener {
                CopyUtils.copyStringToClipBoard(this, mVBind.tvCaseCode.text.toString())
                showShortToast(R.string.Living_copy_success)
            }
            mVBind.tvUserPhone.text = getString(R.string.user_phone_num) + caseDetailsBean.data.phone
            mVBind.tvAircraftType.text = getString(R.string.aircraft_type) + caseDetailsBean.data.product_name
            mVBind.tvAircraftSnCode.text = getString(R.string.aircraft_sn_num) + caseDetailsBean.data.serial_number
            mVBind.tvCaseDescription.text = getString(R.string.case_description) + caseDetailsBean.data.title
            // Only 0 shows "no"; any other value of losted shows "yes".
            mVBind.tvIsLost.text = getString(R.string.is_lost) + if (caseDetailsBean.data.losted == 0) getString(R.string.setting_no) else getString(R.string.setting_yes)
            if (caseDetailsBean.data.log != null) {
                mVBind.llFlightLog.visibility = View.VISIBLE
                // Semicolons become line breaks, so a log of "a;b" shows on two lines.
                mVBind.tvFlightLog.text = caseDetailsBean.data.log.replace(";", "\n")
            } else {
                mVBind.llFlightLog.visibility = View.GONE
            }
            //图片展示
            if (caseDetailsBean.data.imgs.size > 0) {
                mVBind.rlUserUploadImg.visibility = View.VISIBLE
                // Cleared before refilling so that a second call does not append duplicates behind
                // the adapter.
                listImgs.clear()
                for (index in caseDetailsBean.data.imgs.indices) {
                    listImgs.add(caseDetailsBean.data.imgs[index].imgs_urls)
                }
                // Three-column grid; a new layout manager and adapter are set on every call.
                mVBind.rvUserUploadImg.layoutManager = GridLayoutManager(activity, 3)
                val imgsAdapter = ImgsAdapter(activity, imgClickListener, R.layout.item_imgs_list, listImgs)
                mVBind.rvUserUploadImg.adapter = imgsAdapter
            } else {
                mVBind.rlUserUploadImg.visibility = View.GONE
            }
            // 0 is untreated, 1 is in progress and 2 is completed; any other value leaves all the
            // state and outcome views unchanged.
            when (caseDetailsBean.data.done) {
                0 -> { //未处理
                    mVBind.ivCaseState.setBackgroundResource(R.drawable.image_case_report_and_query_untreated)
                    mVBind.tvCaseState.visibility = View.VISIBLE
                    mVBind.tvCaseState.text = getString(R.string.case_state_tips2)
                    mVBind.tvCaseState.setTextColor(ContextCompat.getColor(this, R.color.color_EC7832))
                    mVBind.tvCaseState.setBackgroundResource(R.drawable.shape_solid_f5dabd_5dp)
                    mVBind.llCaseOutcome.visibility = View.GONE
                    mVBind.tvDelete.visibility = View.VISIBLE
                    // Delete is offered only for untreated cases, and this is also the only place
                    // its listener is attached.
                    mVBind.tvDelete.setOnClickListener(onClick)
                }
                1 -> { //处理中
                    mVBind.ivCaseState.setBackgroundResource(R.drawable.image_case_report_and_query_processing)
                    mVBind.tvCaseState.visibility = View.VISIBLE
                    mVBind.tvCaseState.text = getString(R.string.case_state_tips1)
                    mVBind.tvCaseState.setTextColor(ContextCompat.getColor(this, R.color.color_1C98F8))
                    mVBind.tvCaseState.setBackgroundResource(R.drawable.shape_solid_d7edff_5dp)
                    mVBind.llCaseOutcome.visibility = View.GONE
                }
                2 -> { //已完成
                    mVBind.ivCaseState.setBackgroundResource(R.drawable.icon_case_report_and_query_has_been_completed)
                    mVBind.tvCaseState.visibility = View.GONE
                    mVBind.llCaseOutcome.visibility = View.VISIBLE
                    //处理时间
                    mVBind.tvProcessingTime.text = getString(R.string.processing_time) + TimeUtil.formatData(TimeUtil.dateFormat, caseDetailsBean.data.update_time.toLong())
                    //处理描述
                    mVBind.tvAnalysisDescription.text = getString(R.string.analysis_description) + caseDetailsBean.data.description
                    //处理图片
                    if (caseDetailsBean.data.imgs1.size > 0) {
                        mVBind.tvAnalysisImage.visibility = View.VISIBLE
                        mVBind.rlAnalysisImage.visibility = View.VISIBLE
                        // Cleared for the same reason as listImgs, before the handling images are
                        // refilled.
                        listAnalysisImages.clear()
                        for (index in caseDetailsBean.data.imgs1.indices) {
                            listAnalysisImages.add(caseDetailsBean.data.imgs1[index].imgs_urls1)
                        }
                        mVBind.rvAnalysisImage.layoutManager = GridLayoutManager(activity, 3)
                        val imgsAdapter = ImgsAdapter(activity, analysisImageClickListener, R.layout.item_imgs_list, listAnalysisImages)
                        mVBind.rvAnalysisImage.adapter = imgsAdapter
                    } else {
                        mVBind.tvAnalysisImage.visibility = View.GONE
                        mVBind.rlAnalysisImage.visibility = View.GONE
                    }
                    //处理结果
                    mVBind.tvProcessingResult.text = getString(R.string.processing_result) + caseDetailsBean.data.content
                }
            }
        }
    }




    override fun setStatusBar() {
        // Makes the status bar translucent so that initBar can lay the header under it.
        StatusBarUtil.setTranslucentStatus(this)
        StatusBarUtil.changStatusIconCollor(this, false)
    }


    override fun isUseFullScreenMode(): Boolean {
        return true
    }

    /**
     * No presenter is used; the network calls go straight through SamApi.
     */
    override fun initPreData(): BasePresenter? {
        return null
    }

    /**
     * Clicks that AntiShake.check flags for the same view id are ignored.
     */
    private val onClick = View.OnClickListener { v->
        if (AntiShake.check(v.id)) return@OnClickListener
        when(v.id){
            R.id.rlBack -> finish()
            // Uses the id and email of the loaded case; the reply is handled by the delete branch
            // of onDataListener.
            R.id.tvDelete -> SamApi.deleteCase(this, onDataListener,caseDetailsBean!!.data.id, caseDetailsBean!!.data.email) //案例删除
        }
    }

}
