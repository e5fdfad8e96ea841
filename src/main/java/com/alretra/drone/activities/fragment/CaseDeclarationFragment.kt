/*
 * Drives a screen for filing a case report about an aircraft: the user enters a phone number, a
 * serial code, a problem text and a lost flag, picks an aircraft type from a server list, attaches
 * pictures and can attach local flight records. All form state lives in drone.caseSystemBean,
 * which text watchers, click handlers and network callbacks write and initLocalData reads back on
 * creation, so input survives the fragment being recreated. Local flight records are read from
 * per-user folders, repaired and sorted newest first before the selection dialog lists them.
 * Chosen records are checked against a server listing on a worker thread, missing ones are zipped
 * and uploaded, and results return to the main thread through mHandler. Submit validates the bean
 * and posts the case, and one shared listener routes replies for products, cases and pictures by
 * URL.
 */
package com.alretra.drone.activities.fragment

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import androidx.recyclerview.widget.GridLayoutManager

import com.google.gson.Gson
import com.briverel.hubsanlib.base.BaseFragment
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.ConvertUtils
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.PermissionUtil
import com.briverel.hubsanlib.commonutils.permission.PermissionReq
import com.briverel.hubsanlib.commonutils.permission.ResultListener
import com.briverel.hubsanlib.commonwidget.dialog.CommonDialog
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.activities.bean.CallBackImgUrlBean
import com.alretra.drone.activities.bean.OQCBaseDataBean
import com.alretra.drone.activities.bean.SelectDroneSpinerData
import com.alretra.drone.activities.bean.UserInfoBean
import com.alretra.drone.activities.home.CaseSystemHomeActivity
import com.alretra.drone.activities.view.SpinerPopWindowSelectDrone
import com.alretra.drone.adapters.SelectImgAdapter
import com.alretra.drone.databinding.FragmentCaseDeclarationBinding
import com.alretra.drone.dialogs.ImgPreviewDialog
import com.alretra.drone.dialogs.UploadRecordDialog
import com.alretra.drone.alretraDrone.api.HubApi
import com.alretra.drone.alretraDrone.api.OkHttpUtil
import com.alretra.drone.alretraDrone.api.SamApi
import com.alretra.drone.alretraDrone.api.bean.UserInfoResponse
import com.alretra.drone.alretraDrone.bean.Common
import com.alretra.drone.alretraDrone.hutils.MapCommonUtil
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.bean.CommonUrl
import com.lxj.feedback.helper.SystemErrorUpload
import com.nanchen.compresshelper.CompressHelper
import com.elnotix.bean.OptRecordBean
import com.elnotix.bean.RecordFoot
import com.elnotix.bean.RecordHead
import com.elnotix.bean.RecordItem
import com.elnotix.file.FileRecord

import java.io.File
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date

import kotlin.jvm.JvmStatic
import kotlin.text.Charsets

import okhttp3.FormBody
import okhttp3.Headers
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

/**
 * Implements UploadRecordListener so the record dialog can hand back its selection, and
 * MyActivityResult so the host activity can forward picker results here.
 */
class CaseDeclarationFragment : BaseFragment<BasePresenter, FragmentCaseDeclarationBinding>(),
    UploadRecordDialog.UploadRecordListener, CaseSystemHomeActivity.MyActivityResult {
    /**
     * Message code posted to mHandler after the last record upload succeeds, or at once when there
     * was nothing left to upload.
     */
    val UpLoadSuc = 0x100
    /**
     * Message code posted when the sync thread throws or a record upload reply lacks the success
     * status.
     */
    val UpLoadFailure = 0x101
    /**
     * Request code checked in myOnActivityResult; only results carrying it are treated as picked
     * images.
     */
    val REQUEST_CAMERA_CODE = 0x1111

    var app: AlretraDroneApplication? = null
    /**
     * Taken from the hosting application in initWidget; every later method dereferences drone with
     * !!, so initWidget must run before any of them.
     */
    var drone: AlretraDrone? = null

    /**
     * Empty list handed to the adapter on construction; the shown pictures later come from
     * caseSystemBean.imagePaths through setNewData.
     */
    private val selectImgs = ArrayList<String>()
    /**
     * Add-image tile inflated in initWidget, sized square in initFootView and attached as the
     * adapter footer.
     */
    private var footView: View? = null
    private var selectImgAdapter: SelectImgAdapter? = null

    /**
     * Aircraft type dropdown, built only once the products reply arrives, so taps on the type row
     * before that do nothing.
     */
    private var selectDroneSpinnersPopWindow: SpinerPopWindowSelectDrone<SelectDroneSpinerData.DataBean>? = null
    /**
     * Accumulates product entries; each successful products reply appends to it.
     */
    private var selectDroneParameterList: MutableList<SelectDroneSpinerData.DataBean> = ArrayList()

    private val gson = Gson()

    /**
     * Read from preferences; when null, uploadRecord and getRecordServerSynInfo return early, and
     * its email names and signs uploaded files.
     */
    var userInfo: UserInfoResponse? = null

    /**
     * Email from the stored login JSON, sent with the case; stays empty when no login info is
     * stored.
     */
    private var email: String = ""

    /**
     * All local flight records, newest first, passed to the upload dialog.
     */
    private var mFileRecord: MutableList<OptRecordBean> = ArrayList()

    /**
     * Records the dialog reports back through onUploadRecordListener; only those whose
     * head.isSelect is 1 count as chosen.
     */
    private var mAllRecordSelected: MutableList<OptRecordBean> = ArrayList()

    /**
     * Chosen subset rebuilt by uploadRecord and read by the sync thread.
     */
    private var mRecordSelected: MutableList<OptRecordBean> = ArrayList()

    /**
     * Filled alongside mFileRecord while loading and then reassigned to the sorted result.
     */
    private var mRawFileRecord: MutableList<OptRecordBean> = ArrayList()

    var uploadRecordDialog: UploadRecordDialog? = null

    /**
     * Created on the first sync and reused by every later one.
     */
    var httpClient: OkHttpClient? = null

    /**
     * Set by onDestroy; the upload loop and mHandler check it so no work or view update happens
     * afterwards. Each sync start resets it to false.
     */
    var isQuit = false

    /**
     * Parsed from the LOGING_USER_INFO preference; decides which record folder
     * searchAllRecordFromDB reads.
     */
    private var userInfoBean: UserInfoBean? = null

    /**
     * Base folder for logged-in users; the user's email and a separator are appended to it.
     */
    private val txtrecordFile = FileRecord.txtrecordFilePath

    /**
     * loadTimes counts pictures sent in the latest picker result; each picture reply hides the
     * wait indicator once loadTimes reaches maxLoadTimes.
     */
    private var maxLoadTimes = 0
    private var loadTimes = 0

    /**
     * Serial mismatch dialog; kept while it exists and nulled by its dismiss listener.
     */
    private var tipsDialog: CommonDialog? = null

    /**
     * Non-null while a permission explanation dialog is up, which makes further taps on the add
     * tile or a thumbnail return without stacking a second dialog.
     */
    private var storagePermissionsDialog: CommonDialog? = null

    /**
     * Go-to-settings dialog with the same single-instance guard; either button clears it.
     */
    private var alertDialog: CommonDialog? = null

    private var bomberTipsDialog: CommonDialog? = null


    companion object {
        /**
         * Holds the latest instance created by newInstance and is cleared in onDestroy.
         */
        private var mFragment: CaseDeclarationFragment? = null

        /**
         * Creates the fragment and registers it with the activity as the receiver of forwarded
         * activity results, so picker results reach myOnActivityResult; the arguments bundle is
         * empty.
         */
        @JvmStatic
        fun newInstance(activity: CaseSystemHomeActivity): CaseDeclarationFragment {
            mFragment = CaseDeclarationFragment()
            activity.setMyActivityResultLis(mFragment!!)
            val args = Bundle()
            mFragment!!.arguments = args
            return mFragment!!
        }
    }

    /**
     * Runs setup in a fixed order: application, drone and user data first, since the footer,
     * adapter and initLocalData depend on them; the products request and local record scan start
     * next, and the text watchers are attached last, so the setText calls in initLocalData do not
     * echo back into the bean.
     */
    override fun initWidget() {
        app = activity?.application as AlretraDroneApplication
        drone = app!!.drone
        LogX.e("DevLog: UserInfo ** " + PreferencesUtils.getInstance().getString("LOGING_USER_INFO", ""))
        // A missing preference yields an empty string, which Gson turns into null, leaving
        // userInfoBean null and routing the record scan to the no-login folder.
        userInfoBean = gson.fromJson(PreferencesUtils.getInstance().getString("LOGING_USER_INFO", ""), UserInfoBean::class.java)
        userInfo = PreferencesUtils.getInstance().getPrefUserInfo()
        if (userInfoBean != null) {
            email = userInfoBean!!.email
        }
        // The footer must exist before initRecyclerView attaches it to the adapter.
        footView = LayoutInflater.from(activity).inflate(R.layout.item_foot_select_img, null)
        initFootView(footView!!)
        initRecyclerView()
        mVBind.tvSubmit.setOnClickListener(onClickListener)
        mVBind.llSelectAircraftType.setOnClickListener(onClickListener)
        mVBind.ivIsLost.setOnClickListener(onClickListener)
        mVBind.tvUploadFlightLog.setOnClickListener(onClickListener)
        // Asynchronous; the reply arrives in onDataListener and builds the aircraft dropdown.
        SamApi.getProducts(activity, onDataListener)
        //get local fly record
        searchAllRecordFromDB()
        // Must follow initRecyclerView, since it pushes saved image paths into selectImgAdapter.
        initLocalData()

        // Each keystroke copies the whole field text into caseSystemBean, so the bean always
        // mirrors the field.
        mVBind.etPhoneNum.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                setPhoneNum(p0.toString())
            }

            override fun afterTextChanged(p0: Editable?) {

            }
        })
        mVBind.etSNCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                setSNCode(p0.toString())
            }

            override fun afterTextChanged(p0: Editable?) {

            }
        })
        mVBind.etDescriptiveProblem.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                setDescriptiveProblem(p0.toString())
            }

            override fun afterTextChanged(p0: Editable?) {

            }
        })
    }

    /**
     * 加载本地数据
     */
    private fun initLocalData() {
        // Only non-null bean values are written back, so a fresh bean leaves the fields at their
        // layout defaults.
        if (drone!!.caseSystemBean.phoneNum != null) {
            mVBind.etPhoneNum.setText(drone!!.caseSystemBean.phoneNum)
        }
        if (drone!!.caseSystemBean.descriptiveProblem != null) {
            mVBind.etDescriptiveProblem.setText(drone!!.caseSystemBean.descriptiveProblem)
        }
        if (drone!!.caseSystemBean.snCode != null) {
            mVBind.etSNCode.setText(drone!!.caseSystemBean.snCode)
        }
        if (drone!!.caseSystemBean.productName != null) {
            mVBind.tvAircraftType.setText(drone!!.caseSystemBean.productName)
        }
        // isLost is a 0/1 flag; any other value leaves the icon as the layout set it.
        if (drone!!.caseSystemBean.isLost == 0) {
            mVBind.ivIsLost.setBackgroundResource(R.drawable.options_case_report_and_query)
        } else if (drone!!.caseSystemBean.isLost == 1) {
            mVBind.ivIsLost.setBackgroundResource(R.drawable.options_case_report_and_query_selected)
        }
        // A saved log switches the button to the modify label and shows one record name per line.
        if (drone!!.caseSystemBean.log != null) {
            mVBind.tvUploadFlightLog.text = getString(R.string.flight_log_modify)
            mVBind.llFlightLog.setVisibility(View.VISIBLE)
            // The stored log ends with ';'; dropping the last character and turning the remaining
            // separators into line breaks shows "A;B;" as A and B on two lines.
            val logs = if (drone!!.caseSystemBean.log.length > 0) drone!!.caseSystemBean.log.substring(0, drone!!.caseSystemBean.log.length - 1) else drone!!.caseSystemBean.log
            mVBind.tvFlightLog.text = logs.replace(";", "\n")
        }
        // Restores previously uploaded picture URLs into the grid.
        if (drone!!.caseSystemBean.imagePaths.size > 0) {
            selectImgAdapter?.setNewData(drone!!.caseSystemBean.imagePaths)
        }
    }

    /**
     * Sizes the add tile as a square, one third of the screen width minus 56 converted by
     * ConvertUtils.toPx; with a 1080 pixel screen and 168 from toPx the tile is (1080 - 168) / 3 =
     * 304 pixels each way.
     */
    private fun initFootView(foot: View) {
        val rl_addImg = foot.findViewById<RelativeLayout>(R.id.rl_addImg)
        val dm = resources.displayMetrics
        rl_addImg.layoutParams.width = (dm.widthPixels - ConvertUtils.toPx(activity, 56f)) / 3
        rl_addImg.layoutParams.height = rl_addImg.layoutParams.width
        rl_addImg.requestLayout()
        // A tap goes through the camera permission first, then asks the activity for image access
        // suited to the Android version.
        rl_addImg.setOnClickListener({ view ->
            val cameraPermissions = arrayOf(Manifest.permission.CAMERA)
            val permission = PermissionReq.getDeniedPermissions(context, *cameraPermissions)
            // An empty denied list means the camera is already granted; the request then completes
            // and its callback asks the activity for the API 33 media permission on newer systems,
            // or the older one below that.
            if (permission.isEmpty()) {
                PermissionReq.with(this@CaseDeclarationFragment)
                    .permissions(*cameraPermissions)
                    .result(object : ResultListener() {
                        override fun onResult(deniedPermission: MutableList<String>?) {
                            if (Build.VERSION.SDK_INT >= 33) {
                                (activity as CaseSystemHomeActivity).requestMediaImagesPermission()
                            } else {
                                (activity as CaseSystemHomeActivity).requestBelow33MediaImagesPermission()
                            }
                        }
                    })
                    .request()
            } else if (PreferencesUtils.getInstance().getBoolean("CAMERAPERMISSIONSFORBID", false)) {
                // Once the CAMERAPERMISSIONSFORBID preference is set, only the app settings page
                // can grant access, so type 2 selects the camera text.
                showToSettingPermissionDialog(2)
            } else if (storagePermissionsDialog != null) {
                // An explanation dialog is already up; returning avoids a second one.
                return@setOnClickListener
            } else {
                // First refusal: explain, and on confirm request the camera permission again with
                // the same follow-up media request; both buttons clear the field so a later tap
                // can rebuild the dialog.
                storagePermissionsDialog = CommonDialog.BuilderType(context)
                    .setDialogType(CommonDialog.TITLE_TIPS)
                    .setTitle(R.string.permission_set_title)
                    .setContent(getString(R.string.permission_set_context15))
                    .setLeftButton(resources.getString(R.string.button_setup_cancel), { dialog, which ->
                        dialog.dismiss()
                        storagePermissionsDialog = null
                    })
                    .setRightButton(resources.getString(R.string.go_to_setting), { dialog, which ->
                        PermissionReq.with(this@CaseDeclarationFragment)
                            .permissions(*cameraPermissions)
                            .result(object : ResultListener() {
                                override fun onResult(deniedPermission: MutableList<String>?) {
                                    if (Build.VERSION.SDK_INT >= 33) {
                                        (activity as CaseSystemHomeActivity).requestMediaImagesPermission()
                                    } else {
                                        (activity as CaseSystemHomeActivity).requestBelow33MediaImagesPermission()
                                    }
                                }
                            })
                            .request()
                        dialog.dismiss()
                        storagePermissionsDialog = null
                    })
                    .setDisListener({ dialog -> })
                    .build()
                // Not cancelable, so it only closes through a button, which is where the field is
                // reset.
                storagePermissionsDialog!!.setCancelable(false)
                storagePermissionsDialog!!.show()
            }
        })
    }

    private fun initRecyclerView() {
        mVBind.rvAddImg.setHasFixedSize(true)
        mVBind.rvAddImg.isNestedScrollingEnabled = false
        mVBind.rvAddImg.layoutManager = GridLayoutManager(activity, 3)
        // Thumbnail taps and delete icons go to imgClickListener.
        selectImgAdapter = SelectImgAdapter(activity, imgClickListener, R.layout.item_select_img_list, selectImgs, false)
        // The footer stays after the images, so the add tile always follows the last picture.
        selectImgAdapter!!.addFooterView(footView)
        mVBind.rvAddImg.adapter = selectImgAdapter
    }

    /**
     * type 1 selects the storage explanation and any other value the camera text; at most one
     * dialog shows at a time, and its right button opens the app's settings page.
     */
    private fun showToSettingPermissionDialog(type: Int) {
        var permissionType: String? = null
        if (type == 1) {
            permissionType = getString(R.string.permission_set_context13)
        } else {
            permissionType = getString(R.string.permission_set_context15)
        }
        // A dialog is already showing; both buttons reset alertDialog, so a new one can appear
        // after it closes.
        if (alertDialog != null) {
            return
        }
        alertDialog = CommonDialog.BuilderType(context)
            .setDialogType(CommonDialog.TITLE_TIPS)
            .setTitle(R.string.permission_set_title)
            .setContent(permissionType!!)
            .setLeftButton(resources.getString(R.string.button_setup_cancel), { dialog, which ->
                dialog.dismiss()
                alertDialog = null
            })
            .setRightButton(resources.getString(R.string.go_to_setting), { dialog, which ->
                startActivity(PermissionUtil.getAppDetailSettingIntent(context))
                dialog.dismiss()
                alertDialog = null
            })
            .setDisListener({ dialog -> })
            .build()
        alertDialog!!.setCancelable(false)
        alertDialog!!.show()
    }

    /**
     * 是否显示飞行记录上传提示
     */
    private fun showUploadRecordTips() {
        // Asks for consent on every tap of the upload button; refusing stores false under
        // ALLOW_FLIGHT_RECORD_FEEDBACK, allowing opens the record picker.
        bomberTipsDialog = CommonDialog.BuilderType(requireActivity())
            .setDialogType(CommonDialog.TITLE_TIPS)
            .setTitle(R.string.warm_tip)
            .setContent(R.string.allowgetflylog_des)
            .setLeftButton(R.string.authority_notallow, { dialog, which ->
                PreferencesUtils.getInstance().putBoolean("ALLOW_FLIGHT_RECORD_FEEDBACK", false)
                dialog.dismiss()
            })
            .setRightButton(R.string.authority_allow, { dialog, which ->
                showSendDialog()
                dialog.dismiss()
            })
            .build()
        bomberTipsDialog!!.show()
    }

    /**
     * Show dialog to choose the flight records to upload
     */
    private fun showSendDialog() {
        // Passes this fragment as the listener, so picked records come back through
        // onUploadRecordListener into mAllRecordSelected.
        uploadRecordDialog = UploadRecordDialog(activity, resources.getString(R.string.select_upload_flight_log), mFileRecord, this, drone)
        uploadRecordDialog!!.show(activity)
        uploadRecordDialog!!.setClicklistener(object : UploadRecordDialog.OnCommonClickListenerInterface {
            override fun doConfirm(tags: String) {
                // Ignores confirms that Utils.isCameraChangeFastClick flags within 3000 ms, so a
                // double tap does not start two uploads.
                if (Utils.isCameraChangeFastClick(3 * 1000)) {
                    return
                }
                // With nothing picked, confirm only closes the dialog and the current log is left
                // as it was.
                if (mAllRecordSelected.size > 0) {
                    isShowTips()
                }
                if (uploadRecordDialog!!.isShowing) {
                    uploadRecordDialog!!.dismiss()
                }
            }

            override fun doCancel() {
                if (uploadRecordDialog!!.isShowing) {
                    uploadRecordDialog!!.dismiss()
                }
            }

        })
    }

    /**
     * Joins the image paths with ';'
     */
    private fun getImgs(imgsList: List<String>): String {
        // Appends each path plus ';' and cuts the final ';', so ["p1", "p2"] gives "p1;p2"; an
        // empty list returns an empty string and a single item returns unchanged.
        val length = imgsList.size
        var joined = ""
        for (i in 0 until length) {
            joined = joined + imgsList.get(i) + ";"
        }
        if (joined.length > 0) {
            return joined.substring(0, joined.length - 1)
        }
        return joined
    }

    /**
     * 是否显示提示
     */
    private fun isShowTips() {
        // Warns when any selected record's head serial differs from the serial typed in the form;
        // a null or empty form serial never triggers it.
        var isShow: Boolean = false
        //对比当前选中记录的SN码是否和界面填写的SN一致
        val size = mAllRecordSelected.size
        for (i in 0 until size) {
            val head: RecordHead = mAllRecordSelected.get(i).getHead()
            if (head.isSelect == 1) {
                // Example: form serial X1 with selected heads X1 and X2 shows the tip; an empty
                // form serial with the same heads uploads directly.
                if (drone!!.caseSystemBean.snCode != null && drone!!.caseSystemBean.snCode.length > 0) {
                    if (drone!!.caseSystemBean.snCode != head.sn) {
                        isShow = true
                    }
                }
            }
        }
        // Both branches end in uploadRecord; the tip only makes the user acknowledge the mismatch
        // first.
        if (isShow) {
            showTips()
        } else {
            showWait(true)
            uploadRecord()
        }
    }

    /**
     * 上传多个文件记录
     */
    private fun uploadRecord() {
        // Without user info there is no email to name or sign the upload, so it only hides the
        // wait indicator.
        if (userInfo == null) {
            showWait(false)
            return
        }
        // Rebuilds the chosen list and the log string from scratch, so earlier picks are replaced,
        // not merged.
        mRecordSelected.clear()
        drone!!.caseSystemBean.log = ""
        for (inde in mAllRecordSelected.indices) {
            val optRecordBean: OptRecordBean = mAllRecordSelected.get(inde)
            if (optRecordBean.head.isSelect == 1) {
                val recordFile = optRecordBean.recordFile
                val strEmail = userInfo!!.email
                val strId = recordFile.name
                mRecordSelected.add(mAllRecordSelected.get(inde))
                // Each entry is email, '_', file name and ';'; two records named a and b for email
                // E give "E_a;E_b;".
                drone!!.caseSystemBean.log = drone!!.caseSystemBean.log + strEmail + "_" + strId + ";"
            }
        }
        // isLog is 1 exactly when at least one record was added.
        drone!!.caseSystemBean.isLog = if (!TextUtils.isEmpty(drone!!.caseSystemBean.log)) 1 else 0
        LogX.e("DevLog: 选择上传的飞行记录数量 ** " + mRecordSelected.size)

        //1.server record service time info
        if (mRecordSelected.size > 0) {
            // The upload runs on a worker thread; success or failure comes back through mHandler.
            sendRecordsLogToUs()
        } else {
            // No chosen records: the form returns to its upload label with an empty log and isLog
            // 0.
            mVBind.tvUploadFlightLog.text = getString(R.string.upload_flight_log)
            drone!!.caseSystemBean.log = ""
            drone!!.caseSystemBean.isLog = 0
            mVBind.llFlightLog.visibility = View.GONE
            showWait(false)
        }
    }

    /**
     * Reuses the dialog while it exists; the dismiss listener nulls it so a later call builds a
     * fresh one.
     */
    private fun showTips() {
        if (tipsDialog == null) {
            tipsDialog = CommonDialog.BuilderType(requireActivity())
                .setDialogType(CommonDialog.TITLE_TIPS)
                .setTitle(R.string.warm_tip)
                .setContent(R.string.case_sn_tips)
                .setLeftButton("", null)
                .setRightButton(R.string.i_got_it, { dialog, which ->
                    if (tipsDialog!!.isShowing) {
                        tipsDialog!!.dismiss()
                    }
                    // Acknowledging the mismatch proceeds with the same upload as the no-mismatch
                    // path.
                    showWait(true)
                    uploadRecord()
                })
                .setDisListener({ dialog -> tipsDialog = null })
                .build()
        }
        tipsDialog!!.show()
    }

    /**
     * Non-null while a sync thread runs; cleared when the thread ends and when the upload loop
     * sees isQuit.
     */
    var synThreadRecords: Thread? = null

    private fun sendRecordsLogToUs() {
        // Ignores the request while an earlier sync is still running.
        if (synThreadRecords == null) {
            // 4 * 30 = 120 is passed as mouthValue, which the query window multiplies by 30 days.
            getRecordServerSynInfo(4 * 30L)
        }
    }

    /**
     * 获取服务器上已经上传过的文件记录时间
     * 飞控记录和App本地记录一一对比
     * 如果有不相同的
     * 上传到服务器
     */
    var resutltBean: QueryBean? = null
    /**
     * All file names the server lists, joined into one string and searched by substring to find
     * which local records are already stored.
     */
    var serviceRecordStr: String? = null
    /**
     * Raw reply body when the server listed at least one file, empty otherwise.
     */
    var serverStr: String = ""
    /**
     * Asks the server, on a new thread, which submitted logs it holds for this user in a window
     * ending now, then uploads chosen records it does not list. With mouthValue 120, startTime is
     * now minus 120 × 30 × 86400 seconds, a 3600 day window; both bounds are sent in seconds.
     */
    private fun getRecordServerSynInfo(mouthValue: Long) {
        // Clearing isQuit lets a new sync run after an earlier stop.
        isQuit = false
        if (userInfo == null) {
            return
        }
        // Resets the previous sync's results before the thread starts, so stale matches cannot
        // carry over.
        serviceRecordStr = ""
        serverStr = ""
        resutltBean = null
        needUploadAbnormalRecord.clear()
        /**
         * 1.上传参数：
         * act：search
         * user：用户邮箱
         * startTime  开始时间
         * endTime  结束时间
         * sign:签名值（用户邮箱加盐后的md5）
         */
        if (httpClient == null) {
            // One client serves every later sync.
            httpClient = OkHttpClient()
        }
        // execute() blocks until the reply, so the call has to stay off the main thread.
        synThreadRecords = Thread {
            try {
                var formBody: RequestBody? = null
                // Form fields: action, submitted folder type, user email, time window in seconds
                // and a signature from SystemErrorUpload.digest over the email plus a salt.
                formBody = FormBody.Builder()
                    .add("act", "search")
                    .add("folderOpt", Common.FlyLog_type.FLYLOG_SUBMITED.value.toString())
                    .add("user", userInfo!!.email)
                    .add("startTime", ((System.currentTimeMillis() - mouthValue * 86400 * 30 * 1000 + 0f) / 1000).toLong().toString() + "")
                    .add("endTime", ((System.currentTimeMillis() + 0f) / 1000).toLong().toString() + "")
                    .add("sign", SystemErrorUpload.digest(userInfo!!.email + "SIGN_SALT_PLACEHOLDER"))
                    .build()
                val request: Request =
                    Request.Builder().url(CommonUrl.toServer("https://flightlog.example/new_flight_log/api.php"))
                        .post(formBody).build()
                // Any exception, including a null body or malformed JSON, is caught below and
                // reported as a failure.
                val response: Response = httpClient!!.newCall(request).execute()
                // Other status codes, bodies without "100" and a null files list end the thread
                // without posting any message.
                if (response.code == 200) {
                    val bodyBytes = response.body!!.bytes()
                    val byteStr: String = String(bodyBytes, Charsets.UTF_8)
                    if (byteStr.contains("100")) {
                        resutltBean = gson.fromJson(byteStr, QueryBean::class.java)
                        if (resutltBean != null && resutltBean!!.files != null) {
                            // A non-empty list means only records missing from it are uploaded; an
                            // empty list means all chosen records are.
                            if (resutltBean!!.files!!.size > 0) {
                                serverStr = byteStr
                                var size: Int = resutltBean!!.files!!.size
                                // Joining the names lets each local file be found with one
                                // substring search.
                                for (j in 0 until size) {
                                    val record: String = resutltBean!!.files!!.get(j)
                                    serviceRecordStr += record
                                }
                                //对比飞控记录与服务器对应的上传时间情况
                                size = mRecordSelected.size
                                for (k in 0 until size) {
                                    val optRecordBean: OptRecordBean = mRecordSelected.get(k)
                                    val recordFile = optRecordBean.recordFile
                                    val timeStr: String = recordFile.name
                                    // A record whose file name appears nowhere in the joined
                                    // server names counts as missing and is queued.
                                    if (!serviceRecordStr!!.contains(timeStr)) {
                                        //无该记录 就是异常记录 上传到服务器
                                        needUploadAbnormalRecord.add(mRecordSelected.get(k))

                                    }
                                }
                                // Runs on this worker thread; the zip and upload calls inside
                                // block until each finishes.
                                uploadSelectedRecord(needUploadAbnormalRecord)
                            } else {
                                // The server has nothing for this user in the window, so every
                                // chosen record is sent.
                                serverStr = ""
                                //需要全部上传
                                uploadSelectedRecord(mRecordSelected)
                            }
                        }
                    }
                }
                synThreadRecords = null
            } catch (e: Throwable) {
                e.printStackTrace()
                // Hands the failure to the main thread, where the log fields are cleared.
                mHandler.sendEmptyMessage(UpLoadFailure)
            } finally {
                // finally clears the field even after an exception, so the next confirm can start
                // a new sync.
                synThreadRecords = null
            }
        }
        synThreadRecords!!.start()
    }

    /**
     * Zip of the record being uploaded; deleted after a successful reply.
     */
    var zipFileAbnormalRecord: File? = null


    /*** 更新上传记录*/
    private fun uploadSelectedRecord(mFileRecord: List<OptRecordBean>) {
        // Uploads records one after another; only the last index posts success, each rejected
        // reply posts its own failure and the loop carries on, and an empty list posts success at
        // once.
        if (mFileRecord.size > 0) {
            for (i in mFileRecord.indices) {
                // Stops between records once the fragment is destroyed, without posting any
                // message.
                if (isQuit) { //退出
                    synThreadRecords = null
                    return
                }
                val optRecordBean = mFileRecord[i]
                val strEmail = userInfo!!.email
                val recordFile = optRecordBean.recordFile
                val strId = recordFile.name
                val recordAbsolutePath = recordFile.absolutePath
                // The upload name is email, '_', record file name and ".zip"; the same name is
                // signed.
                val strTempId = "$strEmail" + "_" + "$strId" + ".zip"
                // The file name without the record extension is parsed as "yyyy-MM-dd HH:mm:ss";
                // when parsing fails the current time is used instead.
                val strTime = strId.replace(".alretraRecord".toRegex(), "")
                var timeStamp: Long = 0
                try {
                    val dataDate: Date = sdfFileAbnormalRecord.parse(strTime)
                    timeStamp = dataDate.time
                } catch (e: Exception) {
                    timeStamp = System.currentTimeMillis()
                    e.printStackTrace()
                }
                // Zips the record folder to strTempId through FileRecord; the result is passed to
                // the uploader.
                zipFileAbnormalRecord = FileRecord.getFileRecord().zipFile(recordAbsolutePath, strTempId)
                // Sends the record time in seconds, the zip name, the submitted folder type, the
                // signature and the email.
                val responseSeconUp: Any? = HubApi.uploadFile_flyLog_new(
                    (((timeStamp + 0f) / 1000).toLong()).toString(),
                    "$strTempId",
                    Common.FlyLog_type.FLYLOG_SUBMITED.value.toString(),
                    SystemErrorUpload.digest(strTempId + "SIGN_SALT_PLACEHOLDER"),
                    strEmail,
                    zipFileAbnormalRecord, null
                )
                // Only a String reply is inspected; null or any other type neither counts as
                // success nor posts a failure.
                if (responseSeconUp != null && responseSeconUp is String) {
                    // The JSON fragment "status":"100" marks success.
                    if (responseSeconUp.contains("\"status\":\"100\"")) {
                        if (zipFileAbnormalRecord != null) {
                            zipFileAbnormalRecord!!.delete()
                        }
                        FileRecord.cleanUpload()
                        // Success is announced once, after the last record; earlier successes post
                        // nothing.
                        if (i == mFileRecord.size - 1) {
                            showWait(false)
                            val msg = Message()
                            msg.what = UpLoadSuc
                            mHandler.sendMessage(msg)
                        }
                    } else {
                        val msg = Message()
                        msg.what = UpLoadFailure
                        mHandler.sendMessage(msg)
                    }
                }
            }
        } else {
            // An empty list, for example when every chosen record is already on the server, counts
            // as success.
            showWait(false)
            val msg = Message()
            msg.what = UpLoadSuc
            mHandler.sendMessage(msg)
        }
    }


    /**
     * Bound to the main looper so results from the worker thread can touch views and show toasts.
     */
    private val mHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // After onDestroy the views may be gone, so messages are dropped.
            if (isQuit) {
                return
            }
            if (msg.what == UpLoadSuc) {
                showShortToast(R.string.quaneno_upload_success)
                mVBind.tvUploadFlightLog.text = getString(R.string.flight_log_modify)
                // Shows log lines only when uploadRecord produced a non-empty log, with the same
                // ';' trimming as initLocalData.
                if (drone!!.caseSystemBean.log != null && drone!!.caseSystemBean.log.length > 0) {
                    mVBind.llFlightLog.visibility = View.VISIBLE
                    val logs = if (drone!!.caseSystemBean.log.length > 0) drone!!.caseSystemBean.log.substring(0, drone!!.caseSystemBean.log.length - 1) else drone!!.caseSystemBean.log
                    mVBind.tvFlightLog.text = logs.replace(";", "\n")
                }
            } else if (msg.what == UpLoadFailure) {
                // A failed upload leaves the case with no attached records; log becomes empty
                // rather than null, so submit does not stop on it.
                showWait(false)
                showShortToast(R.string.quaneno_upload_failure)
                drone!!.caseSystemBean.log = ""
                drone!!.caseSystemBean.isLog = 0
            }
        }
    }

    /**
     * Records the server did not list; filled by the sync thread and cleared at each sync start.
     */
    private val needUploadAbnormalRecord = ArrayList<OptRecordBean>() //异常记录集合
    var localStr: String = ""
    /**
     * Parses record file names in uploadSelectedRecord, using the same pattern as dateToStamp.
     */
    var sdfFileAbnormalRecord = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")


    /**
     * 搜索全部记录模式，获取本地Fly记录
     */
    private fun searchAllRecordFromDB() {
        // Rebuilds mFileRecord from disk; an exception is printed and the records loaded before it
        // stay in the list.
        try {
            mFileRecord.clear()
            //文件记录固件
            var listRecordFoots: List<RecordFoot> = ArrayList()
            var listRecordHeads: List<RecordHead> = ArrayList()
            var listDates: List<String> = ArrayList()
            var listDatesFile: List<File> = ArrayList()
            // Picks the record folder: a login whose email is "old" uses the old path, no login
            // uses the no-login path, and any other user gets a folder under txtrecordFile named
            // by the email.
            if (userInfoBean != null && userInfoBean?.email == "old") {
                checkRecordFoot(FileRecord.txtrecordFilePathOld) //修复针头
                listRecordFoots = FileRecord.getFileRecord().getJsonFoot(FileRecord.txtrecordFilePathOld)
                listRecordHeads = FileRecord.getFileRecord().getJsonHead(FileRecord.txtrecordFilePathOld)
                listDates = FileRecord.getFileRecord().getJsonDate(FileRecord.txtrecordFilePathOld)
                listDatesFile = FileRecord.getFileRecord().getJsonLogFile(FileRecord.txtrecordFilePathOld)
            } else if (userInfoBean == null) {
                // Each branch repairs the folder before reading, so records missing header, items
                // or footer files are filled in before the readers run.
                checkRecordFoot(FileRecord.txtrecordFilePathNoLogin) //修复针头
                listRecordFoots = FileRecord.getFileRecord().getJsonFoot(FileRecord.txtrecordFilePathNoLogin)
                listRecordHeads = FileRecord.getFileRecord().getJsonHead(FileRecord.txtrecordFilePathNoLogin)
                listDates = FileRecord.getFileRecord().getJsonDate(FileRecord.txtrecordFilePathNoLogin)
                listDatesFile = FileRecord.getFileRecord().getJsonLogFile(FileRecord.txtrecordFilePathNoLogin)
            } else {
                checkRecordFoot(txtrecordFile + userInfoBean!!.email + File.separator) //修复针头
                listRecordFoots = FileRecord.getFileRecord().getJsonFoot(txtrecordFile + userInfoBean!!.email + File.separator)
                listRecordHeads = FileRecord.getFileRecord().getJsonHead(txtrecordFile + userInfoBean!!.email + File.separator)
                listDates = FileRecord.getFileRecord().getJsonDate(txtrecordFile + userInfoBean!!.email + File.separator)
                listDatesFile = FileRecord.getFileRecord().getJsonLogFile(txtrecordFile + userInfoBean!!.email + File.separator)
            }
            // The four lists are matched by index, so they must share length and order; a shorter
            // foot, date or file list throws and is caught below.
            if (listRecordHeads.size > 0) {
                for (j in listRecordHeads.indices) {
                    val optRecordBean = OptRecordBean()
                    optRecordBean.head = listRecordHeads[j]
                    optRecordBean.foot = listRecordFoots[j]
                    optRecordBean.date = listDates[j]
                    optRecordBean.recordFile = listDatesFile[j]
                    mFileRecord.add(optRecordBean)
                    mRawFileRecord.add(optRecordBean)
                }
            }
            //按时间排序
            mFileRecord = getTimeDescendingData(mFileRecord)
            //缓存一份原始数据
            mRawFileRecord = getTimeDescendingData(mFileRecord)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //按时间降序排序
    private fun getTimeDescendingData(records: MutableList<OptRecordBean>): MutableList<OptRecordBean> {
        // Sorts in place with newer dates first; dates that fail to parse become 0 and sink to the
        // end.
        Collections.sort(records) { o1: OptRecordBean, o2: OptRecordBean ->
            if (dateToStamp(o1.date.toString()) < dateToStamp(o2.date.toString())) {
                1
            } else {
                -1
            }
        }
        return records
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" into epoch milliseconds and returns 0 when parsing fails.
     */
    private fun dateToStamp(s: String): Long {
        var res: Long = 0
        try {
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val date: Date = simpleDateFormat.parse(s)
            res = date.time
        } catch (e: Exception) {
        }
        return res
    }

    //修复针头文件空数据
    private fun checkRecordFoot(path: String) {
        // Walks each record folder under path and creates missing header, items or footer files;
        // any error is only logged.
        try {
            val file = File(path)
            // Creating a missing root lets listFiles below return an empty array for a new user.
            if (!file.exists()) {
                file.mkdirs() // 如果文件夹不存在，则创建新的文件夹
            }
            val dirs = file.listFiles()
            // Every entry under the root is handled as one record folder.
            for (dir in dirs!!) {
                val stringBuilder = java.lang.StringBuilder()
                val flyLogPa = dir.absolutePath
                val files = dir.listFiles()
                var timeFile: File? = null
                if (files != null && files.size > 0) {
                    for (i in files.indices) {
                        // Names are joined with "___" so the presence checks below are simple
                        // substring tests.
                        stringBuilder.append(files[i].name).append("___")
                        val fileName = files[i].name
                        // timeFile is set whenever the joined names contain "flyItems", which
                        // keeps it non-null in both genFoot calls.
                        if (fileName.contains("flyItems")) {
                            timeFile = files[i]
                        }
                    }
                }
                // 生成单个头文件
                if (!stringBuilder.toString().contains("flyHeader")) {
                    // Header and items are created only when missing; the footer checks below
                    // still use the names seen before these writes.
                    FileRecord.getFileRecord().saveJsonSingleHead("${flyLogPa}" + File.separator + "flyHeader.txt")
                }
                // Generate a single Items file
                if (!stringBuilder.toString().contains("flyItems")) {
                    FileRecord.getFileRecord().saveJsonSingleItem("${flyLogPa}" + File.separator + "flyItems.txt")
                }
                // Generate single foot file
                if (!stringBuilder.toString().contains("flyFooter")
                    && stringBuilder.toString().contains("flyItems")
                ) {
                    //生成一个低版本带保底针头
                    genFoot(timeFile!!, false)
                } else if (FileRecord.getFileRecord().getJsonSingleFoot("${flyLogPa}" + File.separator + "flyFooter.txt") == null
                    && stringBuilder.toString().contains("flyItems")
                ) {
                    // A footer file exists but FileRecord reads it as null, so a footer is rebuilt
                    // from the items, flagged as already having a footer file.
                    genFoot(timeFile!!, true)
                }
            }
        } catch (e: java.lang.Exception) {
            LogX.e(e.message)
        }
    }


    /*生成一个低版本带保底针头*/
    private fun genFoot(itemFile: File, ishaveFoot: Boolean) {
        // Builds a footer from the folder's items: highest speed and altitude, the last item's
        // sumDis and planeLAL, and the item count.
        val fileJsonItem: List<RecordItem>? = FileRecord.getFileRecord().getFileJsonItem(itemFile.parentFile.absolutePath)
        // Items present: the footer is computed; no items and no footer file: a blank footer file
        // is written; no items with an existing footer: nothing changes.
        if (fileJsonItem != null && fileJsonItem.size != 0) {
            val defaultGroupCityLogTips =
                getString(R.string.record_fly_no_satellite_signal)
            val maxSpeedList: MutableList<Double> =
                java.util.ArrayList()
            val altList: List<Double> = java.util.ArrayList()
            for (k in fileJsonItem.indices) {
                val recordItem = fileJsonItem[k]
                maxSpeedList.add(recordItem.speed.toDouble())
                (altList as java.util.ArrayList<Double>).add(recordItem.alt.toDouble())
            }
            // Collections.max over Doubles formats as a decimal; speeds 1, 3 and 2 give "3.0".
            val maxSpeed = "${java.util.Collections.max(maxSpeedList)}"
            val maxAlt = "${java.util.Collections.max(altList)}"
            // The last item carries the running totals, so distance and planeLAL come from it.
            val mileage: String = fileJsonItem.get(fileJsonItem.size - 1).getSumDis()
            val num = "${fileJsonItem.size}"
            val noNumber: String = fileJsonItem.get(fileJsonItem.size - 1).getPlaneLAL()
            val footerRecord = RecordFoot()
            // The region code depends on MapCommonUtil.isInArea.
            if (MapCommonUtil.isInArea()) {
                footerRecord.code = "cn"
            } else {
                footerRecord.code = "en"
            }
            // Start, end and duration are left empty and isKill is "0".
            footerRecord.timestart = ""
            footerRecord.timeend =""
            footerRecord.time = ""
            footerRecord.isKill = "0"
            footerRecord.sumDis = mileage
            footerRecord.planeLAL = noNumber
            footerRecord.num = num
            footerRecord.maxAlt = maxAlt
            footerRecord.maxSpeed = maxSpeed
            footerRecord.city = defaultGroupCityLogTips
            // Writes the footer into the record folder through FileRecord.
            FileRecord.getFileRecord().saveJsonFoot2TxtBug(footerRecord, itemFile.parentFile.absolutePath)
        } else if (!ishaveFoot) {
            /*单独包含一个相关结束点*/
            FileRecord.getFileRecord()
                .saveJsonSingleFoot("${itemFile.parentFile.absolutePath}" + File.separator + "flyFooter.txt")
        }
    }

    /**
     * isQuit is set before teardown so a running upload loop and pending handler messages stop
     * touching the fragment.
     */
    override fun onDestroy() {
        isQuit = true
        // Drops the companion reference to this instance.
        mFragment = null
        super.onDestroy()
    }

    /**
     * Replaces the previous selection with the dialog's list.
     */
    override fun onUploadRecordListener(view: View?, mRecordList: List<OptRecordBean>?) {
        mAllRecordSelected.clear()
        mAllRecordSelected.addAll(mRecordList!!)
        LogX.e("DevLog: 选择完飞行记录总数量 ** " + mAllRecordSelected.size)
    }

    /**
     * Compresses every path in the "selectItems" extra with CompressHelper and uploads it; each
     * reply arrives in onDataListener, which appends the returned URL to imagePaths.
     */
    override fun myOnActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_CAMERA_CODE) {
            // A cancelled picker delivers no data, so nothing is uploaded.
            if (data == null) return

            // loadTimes ends at the number of pictures sent.
            loadTimes = 0
            val stringArrayList = data.getStringArrayListExtra("selectItems")
            for (i in 0 until stringArrayList!!.size) {
                SamApi.addCasePicture(
                    onDataListener,
                    CompressHelper.getDefault(activity).compressToFile(File(stringArrayList!!.get(i)))
                )
                loadTimes += 1
            }
        }
    }


    /**
     * One listener for submit, aircraft type, lost flag and flight log upload, switched by view
     * id.
     */
    var onClickListener = View.OnClickListener { view ->
        val ItemId: Int = view.getId()
        if (ItemId == R.id.tvSubmit) {
            // Fields are checked in form order and the first null one stops submission with its
            // own toast; fields the user cleared hold empty strings and pass.
            if (drone!!.caseSystemBean.phoneNum == null) {
                showShortToast(R.string.input_phone_num)
                return@OnClickListener
            }
            if (drone!!.caseSystemBean.productName == null) {
                showShortToast(R.string.select_aircraft_type)
                return@OnClickListener
            }
            if (drone!!.caseSystemBean.snCode == null) {
                showShortToast(R.string.input_sn_code)
                return@OnClickListener
            }
            if (drone!!.caseSystemBean.descriptiveProblem == null) {
                showShortToast(R.string.descriptive_problem)
                return@OnClickListener
            }
            if (drone!!.caseSystemBean.log == null) {
                showShortToast(R.string.upload_flight_records_tip)
                return@OnClickListener
            }
            // At least one uploaded picture is required.
            if (drone!!.caseSystemBean.imagePaths.size == 0) {
                showShortToast(R.string.upload_picture_tip)
                return@OnClickListener
            }
            // Hidden again in onDataListener when the case reply or a failure arrives.
            showWait(true)
            // Pictures go out as "url1;url2" and logs with the trailing ';' removed, so "E_a;E_b;"
            // becomes "E_a;E_b".
            val images = getImgs(drone!!.caseSystemBean.imagePaths)
            var logs = ""
            if (drone!!.caseSystemBean.log != null) {
                logs = if (drone!!.caseSystemBean.log.length > 0) drone!!.caseSystemBean.log.substring(
                    0,
                    drone!!.caseSystemBean.log.length - 1
                ) else drone!!.caseSystemBean.log
            }
            // productId is the list position stored by the dropdown listener.
            SamApi.addCase(activity, onDataListener, drone!!.caseSystemBean.productId, email, drone!!.caseSystemBean.snCode, drone!!.caseSystemBean.descriptiveProblem, drone!!.caseSystemBean.phoneNum,
                drone!!.caseSystemBean.isLost, drone!!.caseSystemBean.isLog, logs, images)
        } else if (ItemId == R.id.llSelectAircraftType) {
            //Show select aircraft spinners
            if (selectDroneSpinnersPopWindow != null) {
                // Toggles the dropdown: a second tap closes it.
                var isShowing = if (selectDroneSpinnersPopWindow != null) selectDroneSpinnersPopWindow!!.isShowing else null
                if (isShowing!!) {
                    if (selectDroneSpinnersPopWindow != null) selectDroneSpinnersPopWindow!!.dismiss()
                } else {
                    val width: Int = mVBind.tvAircraftType.width
                    LogX.e("---->  $width ")
                    selectDroneSpinnersPopWindow?.width = width
                    // The dropdown is as wide as the type label and twelve label heights tall.
                    selectDroneSpinnersPopWindow?.height = mVBind.tvAircraftType.height * 12
                    selectDroneSpinnersPopWindow?.isFocusable = false
                    selectDroneSpinnersPopWindow?.isClippingEnabled = false
                    selectDroneSpinnersPopWindow?.showAsDropDown(mVBind.tvAircraftType)
                }
            }
        } else if (ItemId == R.id.ivIsLost) {
            // Flips the 0/1 lost flag and its icon together, so the icon always matches the bean.
            if (drone!!.caseSystemBean.isLost == 1) {
                drone!!.caseSystemBean.isLost = 0
                mVBind.ivIsLost.setBackgroundResource(R.drawable.options_case_report_and_query)
            } else {
                drone!!.caseSystemBean.isLost = 1
                mVBind.ivIsLost.setBackgroundResource(R.drawable.options_case_report_and_query_selected)
            }
        } else if (ItemId == R.id.tvUploadFlightLog) {
            // Logs the record count, then asks for consent before listing records.
            LogX.e("DevLog: 飞行记录数量 ** ${mFileRecord?.size}")
            showUploadRecordTips()
        }
    }


    /**
     * Shared by all SamApi calls; replies are told apart by which endpoint the URL contains.
     */
    private var onDataListener = object : OkHttpUtil.OnDataListener {
        override fun onResponse(url: String?, json: String?, headers: Headers?, response: Response?
        ) {
            if (url!!.contains("https://support.example/index/service/products.html")) {
                LogX.e("DevLog: 获取所有飞机机型  $json")
                val selectDroneSpinerData = gson.fromJson(json, SelectDroneSpinerData::class.java)
                // code 1 means success in all three replies; any other code shows the server's
                // message.
                if (selectDroneSpinerData.code == 1) {
                    // Appends, so each products reply adds its entries and a new dropdown is built
                    // over the whole list.
                    selectDroneParameterList.addAll(selectDroneSpinerData.data)
                    selectDroneSpinnersPopWindow = SpinerPopWindowSelectDrone(activity, selectDroneParameterList, spinerPopWindowSelectDroneListener)
                } else {
                    showShortToast(selectDroneSpinerData.message)
                }
            } else if (url.contains("https://support.example/index/cases/app.html")) {
                LogX.e("DevLog: 添加案例  $json")
                showWait(false)
                val oqcBaseDataBean = gson.fromJson(json, OQCBaseDataBean::class.java)
                showShortToast(oqcBaseDataBean.message)
                // A successful submission closes the hosting activity.
                if (oqcBaseDataBean.code == 1) {
                    if (activity != null) {
                        activity!!.finish()
                    }
                }
            } else if (url.contains("https://support.example/index/cases/uploads.html")) {
                LogX.e("DevLog: 添加案例图片  $json")
                // Checked on every picture reply; the wait indicator hides once loadTimes reaches
                // maxLoadTimes.
                if (loadTimes >= maxLoadTimes) {
                    showWait(false)
                }
                val callBackImgUrlBean = gson.fromJson(json, CallBackImgUrlBean::class.java)
                // Each accepted URL is appended to imagePaths and the whole grid is refreshed.
                if (callBackImgUrlBean.code == 1) {
                    drone!!.caseSystemBean.imagePaths.add(callBackImgUrlBean.data.url)
                    if (selectImgAdapter != null) {
                        selectImgAdapter!!.setNewData(drone!!.caseSystemBean.imagePaths)
                    }
                } else {
                    showShortToast(callBackImgUrlBean.message)
                }
            }
        }

        // Any failed request, whatever its URL, hides the wait indicator and shows a network
        // error.
        override fun onFailure(url: String?, error: String?) {
            showWait(false)
            showShortToast(R.string.net_error_tip)
        }
    }

    /**
     * Picking an entry closes the dropdown, shows the name and stores name and position in the
     * bean.
     */
    private var spinerPopWindowSelectDroneListener =
        SpinerPopWindowSelectDrone.SpinerPopWindowSelectDroneListener { view, model, position ->
            if (selectDroneSpinnersPopWindow != null && selectDroneSpinnersPopWindow!!.isShowing) {
                selectDroneSpinnersPopWindow?.dismiss()
            }
            mVBind.tvAircraftType.text = model
            drone!!.caseSystemBean.productName = model
            // The position in selectDroneParameterList, not a field of the entry, becomes
            // productId.
            drone!!.caseSystemBean.productId = position
        }

    /**
     * Handles thumbnail and delete taps from the grid; pos indexes caseSystemBean.imagePaths.
     */
    private var imgClickListener = SelectImgAdapter.MyClickListener { v: View, pos: Int ->
        val handleId = v.id
        if (handleId == R.id.iv_img) {
            var requestTempPermissions: Array<kotlin.String>
            // API 33 and above use scMT33Permissions, older systems scBELOW33Permissions.
            if (Build.VERSION.SDK_INT >= 33) {
                requestTempPermissions = scMT33Permissions
            } else {
                requestTempPermissions = scBELOW33Permissions
            }
            var permission = PermissionReq.getDeniedPermissions(context, *requestTempPermissions)
            // Already granted: open the preview at pos, where deleting removes that path and
            // refreshes the grid.
            if (permission.isEmpty()) {
                PermissionReq.with(this@CaseDeclarationFragment)
                    .permissions(*requestTempPermissions)
                    .result(object : ResultListener() {
                        override fun onResult(deniedPermission: MutableList<String>?) {
                            val dialog: ImgPreviewDialog? = ImgPreviewDialog.newInstance(pos, drone!!.caseSystemBean.imagePaths)
                            dialog!!.show(activity)
                            dialog.setListener(object : ImgPreviewDialog.DialogOnClickListener() {
                                override fun onDeleteClickL(view: View, pos: Int) {
                                    drone!!.caseSystemBean.imagePaths.removeAt(pos)
                                    if (selectImgAdapter != null) {
                                        selectImgAdapter!!.setNewData(drone!!.caseSystemBean.imagePaths)
                                    }
                                }

                                override fun onCancelClickL(view: View) {
                                }
                            })

                        }
                    })
                    .request()
            } else if (PreferencesUtils.getInstance()
                    .getBoolean("STORAGEPERMISSIONSFORBID", false)
            ) {
                // Once STORAGEPERMISSIONSFORBID is set, only the settings page can grant access,
                // so type 1 selects the storage text.
                showToSettingPermissionDialog(1)
            } else if (storagePermissionsDialog != null) {
                // Same single-dialog guard as the add tile.
                return@MyClickListener
            } else {
                // First refusal: explain and request again; this request's callback does nothing,
                // so the preview opens only on a later tap.
                storagePermissionsDialog = CommonDialog.BuilderType(context)
                    .setDialogType(CommonDialog.TITLE_TIPS)
                    .setTitle(R.string.permission_set_title)
                    .setContent(getString(R.string.permission_set_context13))
                    .setLeftButton(resources.getString(R.string.button_setup_cancel), { dialog, which ->
                        dialog.dismiss()
                        storagePermissionsDialog = null
                    })
                    .setRightButton(resources.getString(R.string.go_to_setting), { dialog, which ->
                        PermissionReq.with(this@CaseDeclarationFragment)
                            .permissions(*requestTempPermissions)
                            .result(object : ResultListener() {
                                override fun onResult(deniedPermission: MutableList<String>?) {

                                }
                            })
                            .request()
                        dialog.dismiss()
                        storagePermissionsDialog = null
                    })
                    .setDisListener({ dialog -> }
                    )
                    .build()
                storagePermissionsDialog!!.setCancelable(false)
                storagePermissionsDialog!!.show()
            }
        } else if (handleId == R.id.iv_delete) {
            // Removing by position shifts later images down one; the grid is redrawn from
            // imagePaths.
            drone!!.caseSystemBean.imagePaths.removeAt(pos)
            if (selectImgAdapter != null) {
                selectImgAdapter!!.setNewData(drone!!.caseSystemBean.imagePaths)
            }
        }
    }

    /**
     * Called by the phone watcher on every change, so the bean holds the current text, an empty
     * string once cleared.
     */
    fun setPhoneNum(phoneNum: String) {
        drone!!.caseSystemBean.phoneNum = phoneNum
    }

    /**
     * Called by the serial watcher on every change; isShowTips compares selected records against
     * this value.
     */
    fun setSNCode(snCode: String) {
        drone!!.caseSystemBean.snCode = snCode
    }

    /**
     * Called by the problem watcher on every change.
     */
    fun setDescriptiveProblem(descriptiveProblem: String) {
        drone!!.caseSystemBean.descriptiveProblem = descriptiveProblem
    }



    /**
     * Gson target for the server's search reply: a status string and the names of files already
     * stored.
     */
    class QueryBean() {
        var status: String? = null
        /**
         * Null when the reply has no files field; the sync then posts no message.
         */
        var files: List<String>? = null
    }

    /**
     * No presenter is used; the fragment does its own work.
     */
    override fun initPresenter(): BasePresenter? {
        return null
    }
}
