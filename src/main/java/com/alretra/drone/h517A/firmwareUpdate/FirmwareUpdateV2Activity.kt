/*
 * Runs the firmware update screen for the connected device. onCreate chooses the target from the
 * updateType extra, builds a ProductUpdateBean, deletes stale archive folders and starts a network
 * fetch of version info. initData then works out which firmwares the device needs. readyUpdate
 * compares that list with the files on disk and makes the single fDownLoad button either start a
 * download through FirmwareFileDownload or start the update through
 * FirmwareUpdateV2Manager.sendPrepare. Callbacks from the drone event bus, the downloader and the
 * update manager become Message objects for MyHandler, which updates the views on the main looper.
 * A one-second delayedRunnable counts elapsed time and shows a failure dialog once limitTime is
 * passed.
 */
package com.alretra.drone.h517A.firmwareUpdate

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.KeyEvent
import android.view.View
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonwidget.dialog.CommonDialog
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.activities.WelcomeActivity
import com.alretra.drone.activities.home.CommActivity
import com.alretra.drone.databinding.FirmwareUpdateActivityBinding
import com.alretra.drone.dialogs.TipsDialog
import com.alretra.drone.h517A.firmwareUpdate.bean.FirmwareBean
import com.alretra.drone.h517A.firmwareUpdate.bean.ProductUpdateBean
import com.alretra.drone.h517A.firmwareUpdate.common.FirmwareCommon
import com.alretra.drone.h517A.firmwareUpdate.common.FirmwareCommon.PlaneFW
import com.alretra.drone.h517A.firmwareUpdate.common.FirmwareParameter.HBS_FIRWARE_TYPE
import com.alretra.drone.h517A.firmwareUpdate.common.FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP
import com.alretra.drone.h517A.firmwareUpdate.utils.FirmwareFileDownload
import com.alretra.drone.h517A.firmwareUpdate.utils.FirmwareFileSendV2
import com.alretra.drone.h517A.firmwareUpdate.utils.FirmwareUtils
import com.alretra.drone.h517A.picPre.bean.TypeCommon
import com.alretra.drone.h517A.picPre.service.picProtocol.PicFileParameter
import com.alretra.drone.alretraDrone.api.HubApi
import com.alretra.drone.alretraDrone.hutils.FileUtils
import com.alretra.drone.ucenter.newUserCenter.WebUpdateActivity
import com.alretra.drone.utils.AssetsPicName
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.AlretraToast
import com.alretra.drone.utils.MLoadImg
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.immersionbar.NotchUtils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.bridalor.application.AlretraApplication
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.AlretraDroneInterfaces.DroneEventsType
import com.bridalor.drone.bean.CommonNotify
import com.bridalor.drone.bean.CommonUrl
import com.bridalor.utils.AirImage
import com.bridalor.utils.AirName
import com.bridalor.utils.AirType
import com.bridalor.utils.BatImage
import com.bridalor.utils.BatName

import java.io.File
import java.lang.ref.WeakReference
import java.util.ArrayList

import net.tsz.afinal.http.AjaxCallBack

class FirmwareUpdateV2Activity : CommActivity(), FirmwareUpdateV2Manager.FirmwareSendListener,
    AlretraDroneInterfaces.OnDroneListener, FirmwareFileDownload.DownFileCallBack {

    /**
     * Set to true when connectStatus first sees the USB link down and back to false when it
     * returns. This stops repeated disconnect events from restarting the disconnect counter within
     * one outage.
     */
    private var hasShowTip = false

    /**
     * Becomes true when the start button is pressed or step 2 is reported. connectStatus starts
     * the disconnect counter only while it is true, and it stops the button from being re-enabled
     * when the air link comes back.
     */
    private var isUpdating = false

    /**
     * Seconds counted by delayRunnable while the USB link is down during an update. Reset to 0 on
     * reconnect; only logged in this class.
     */
    var disconnectTime = 0

    /**
     * Created in onCreate with this activity as its FirmwareSendListener. readyUpdate hands it the
     * firmware list before any start click.
     */
    private var firmwareUpdateManager: FirmwareUpdateV2Manager? = null

    private var mViewBinding: FirmwareUpdateActivityBinding? = null

    /**
     * Marks a pending download request. The fetch success callback consumes it and calls
     * downLoadF. It is also left true after a failed fetch or an empty download list, and while it
     * is true connectStatus keeps the button greyed when the air link is down.
     */
    private var isClickDownlad = false

    /**
     * Read from the intent, default 1. 3 takes the battery branch in onCreate, 4 the fixed
     * RemoteID-I01 branch, and any other value the aircraft branch. connectStatus also treats 2
     * separately.
     */
    private var updateType = 1

    /**
     * Key for ProductUpdateBean and the archive folder names. It is compared with "H517P" to
     * choose which timeout dialog appears.
     */
    private var productName: String = ""

    /**
     * Firmwares the device needs for this run, rebuilt by each initData. readyUpdate derives
     * downFirmwares from it and passes it to the manager.
     */
    private var firmwares: ArrayList<FirmwareBean> = ArrayList<FirmwareBean>()

    /**
     * Main-looper handler that receives every callback message and also runs the delayedRunnable
     * timer ticks.
     */
    internal var mMyHandler: MyHandler? = null

    /**
     * Message codes dispatched in MyHandler.handleMessage. The timer also uses the literal 122,
     * and onFailed uses the literal 9.
     */
    private val WHAT_STATUS = 1
    private val WHAT_DOWLOAD_PROCESS = 2
    private val WHAT_DOWLOAD_SUCCES = 3
    private val WHAT_DOWLOAD_FALSE = 4
    private val WHAT_STEP = 5
    private val WHAT_UPDATE_PROCESS = 6
    private val WHAT_CONNECT_STATUS = 8

    private val WHAT_FIRMWARE_CLEAN = 10
    private val AIR_CONNECTION = 11
    private val WHAT_SEND_IT_LOST_FILE = 12

    /**
     * Taken from the application in onCreate. Much of the code dereferences its connection status
     * with !!.
     */
    private var drone: AlretraDrone? = null

    /**
     * False while a fetch-then-download is pending or running. connectStatus re-enables the button
     * only when this is true and no update is running.
     */
    private var isDownladEnable = true

    /**
     * Firmware type from the latest upProcess call. The timeout branch uses it to pick a dialog
     * once all files have been sent.
     */
    private var currentUpFirmwareType = 0

    private var productBean: ProductUpdateBean? = null

    private var app: AlretraDroneApplication? = null

    /**
     * Only ever increased, by one on each delayedRunnable tick.
     */
    var elapsedSeconds = 0

    private var isDeveloperMode = false

    private var hasPlaneVideo = false

    /**
     * Timeout in timer ticks of one second: 480 gives eight minutes while files are still being
     * sent. sentFileFinish raises it to 1020.
     */
    private var limitTime = 480

    /**
     * One-shot latch, so each run shows at most one timeout dialog. Reset in onCreate and
     * initUpdateView, and cleared at step 3.
     */
    private var needCheckFalse = true

    // 每秒计时，超过limitTime仍未完成则弹出失败提示
    private val delayedRunnable: Runnable = object : Runnable {
        // Started one second after the start click. Each tick posts message 122 carrying the
        // count, so the test view shows the running seconds.
        override fun run() {
            elapsedSeconds++
            var message = Message()
            message.what = 122
            message.arg1 = elapsedSeconds
            mMyHandler?.sendMessage(message)

            // Reschedules itself before the timeout check, so counting continues after the dialog.
            // Only removeCallbacksAndMessages on mMyHandler, at step 3 or in onDestroy, stops it.
            mMyHandler?.postDelayed(this, 1000)
            // With limitTime 480, the check fires on the tick that makes elapsedSeconds 481.
            if (elapsedSeconds > limitTime && needCheckFalse) {
                needCheckFalse = false
                if (fileSendFinish.not()) {
                    // The failure count is stored in preferences, so it carries over between
                    // launches. A stored 1 becomes 2, which is below 3 and gives the retry dialog.
                    // A stored 2 becomes 3 and gives the final dialog. Step 3 resets the count to
                    // 0.
                    val failCount = PreferencesUtils.getInstance().getInt("UPDATE_FAILE_COUNT", 0)
                    PreferencesUtils.getInstance().putInt("UPDATE_FAILE_COUNT", failCount + 1)
                    if (failCount + 1 >= 3) {
                        // Type 4 makes the dialog impossible to close. tipDialog picks the button
                        // action by its text: firmware_update_tips_8 opens the guide page.
                        if (productName == "H517P") tipDialog(
                            getString(R.string.h517_fw_19),
                            getString(R.string.firmware_update_tips_8),
                            getString(R.string.firmware_update_tips_6),
                            4
                        )
                        else tipDialog(
                            getString(R.string.h517_fw_19),
                            getString(R.string.i_got_it),
                            getString(R.string.firmware_update_tips_11)
                        )
                    } else {
                        // The firmware_update_tips_9 button makes tipDialog send CLOSE_APP before
                        // COMPLETE_UPDATE.
                        tipDialog(
                            getString(R.string.h517_fw_19),
                            getString(R.string.firmware_update_tips_9),
                            getString(R.string.firmware_update_tips_5),
                            4
                        )
                    }
                } else {
                    // All files were sent but step 3 never came. For these four firmware types a
                    // non-closable type 3 dialog with an ok button is shown.
                    if (currentUpFirmwareType == HBS_FIRWARE_TYPE.MAV_SYSID_PLANE_GIMBAL.getValue()
                        || currentUpFirmwareType == HBS_FIRWARE_TYPE.MAV_SYSID_PLANE_FLY_CONTROL.getValue()
                        || currentUpFirmwareType == HBS_FIRWARE_TYPE.MAV_SYSID_PLANE_BATTERY.getValue()
                        || currentUpFirmwareType == HBS_FIRWARE_TYPE.MAV_SYSID_DRONEID_BLE.getValue()
                    ) {
                        tipDialog(
                            getString(R.string.h517_fw_19),
                            getString(R.string.ok),
                            getString(R.string.firmware_update_tips_10),
                            3
                        )
                    } else {
                        if (productName == "H517P") tipDialog(
                            getString(R.string.h517_fw_19),
                            getString(R.string.firmware_update_tips_8),
                            getString(R.string.firmware_update_tips_6),
                            4
                        )
                        else tipDialog(
                            getString(R.string.h517_fw_19),
                            getString(R.string.i_got_it),
                            getString(R.string.firmware_update_tips_11)
                        )
                    }
                }
            }
        }
    }

    /**
     * Set by sentFileFinish. It decides which branch of the timeout check runs.
     */
    private var fileSendFinish = false

    /**
     * Called after the user confirms a clean in dialogTips. It clears the timeout latch, file-send
     * state and FirmwareCommon.sendingType, so the next run starts from a clean state.
     */
    private fun initUpdateView() {
        fileSendFinish = false
        needCheckFalse = true
        drone?.airBaseParameters?.firmwareStreamOff = false
        FirmwareFileSendV2.getInstance(this).exit(true)
        FirmwareCommon.sendingType = 0
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        // Hides the navigation bar before super.onCreate. The touch listener below hides it again
        // after each touch.
        Utils.hideNavigationBar(this)
        super.onCreate(savedInstanceState)
        mViewBinding = FirmwareUpdateActivityBinding.inflate(layoutInflater)
        setContentView( mViewBinding!!.root)
        updateType = intent.getIntExtra("updateType", 1)
        Utils.addFlagsOrClearFlags(this, true)

        app = AlretraApplication.getApplication() as AlretraDroneApplication
        drone = app?.drone
        fileSendFinish = false
        needCheckFalse = true
        Utils.ALRETRA_AOA_APP_IS_START = 1
        // Registers for drone events; onDestroy removes the listener.
        if (drone != null && drone!!.events != null) {
            drone!!.events.addDroneListener(this)
        }

        // Created before the manager and the network fetch so their callbacks have a handler.
        // Messages sent while it is null are dropped by the ?. calls.
        mMyHandler = MyHandler(this)

        firmwareUpdateManager = FirmwareUpdateV2Manager(drone, this)
        firmwareUpdateManager!!.setListener(this)
        isDeveloperMode = PreferencesUtils.getInstance().getBoolean("DEVELOPER_MODE", false)
        // A default image that each branch below replaces.
        mViewBinding!!.typeImg.setImageBitmap(
            MLoadImg.getImgAssets(this, AssetsPicName.firmware517air.getImgName())
        )
        // Battery target: the name, image and the always-visible clean button come from the
        // battery helpers.
        if (updateType == 3) {
            mViewBinding!!.fTitle.text = getString(R.string.h517_fw_33)
            productName = BatName.optBatName(drone)
            mViewBinding!!.typeImg.setImageResource(BatImage.getBatteryPicture(drone))
            if (AirType.isDetect817DorC9or717D(drone))
                mViewBinding!!.fTis.text = getString(R.string.tip3)
            else
                mViewBinding!!.fTis.text = getString(R.string.upgrade_aircraft_notice2)
            mViewBinding!!.cleanUpdate.visibility = View.VISIBLE
            // The clean button only opens the dialogTips confirmation; nothing is cleaned until
            // the user confirms.
            mViewBinding!!.cleanUpdate.setOnClickListener { v: View? ->
                dialogTips()
            }
            mViewBinding!!.airName.text = drone?.airBaseParameters?.batModeName
        } else if (updateType == 4) {
            // The product name is the fixed string RemoteID-I01. The clean button is shown only
            // for plane types that allow a clean update.
            mViewBinding!!.fTitle.text = getString(R.string.h517_fw_1)
            productName = "RemoteID-I01"
            mViewBinding!!.typeImg.setImageResource(R.drawable.image_update_rid)
            if (AirType.isDetect817DorC9or717D(drone))
                mViewBinding!!.fTis.text = getString(R.string.tip3)
            else
                mViewBinding!!.fTis.text = getString(R.string.upgrade_aircraft_notice2)
            if (AirType.isCleanAirUpdatePlaneType(drone)) {
                mViewBinding!!.cleanUpdate.visibility = View.VISIBLE
                mViewBinding!!.cleanUpdate.setOnClickListener { v: View? ->
                    dialogTips()
                }
            } else {
                mViewBinding!!.cleanUpdate.visibility = View.GONE
            }
            mViewBinding!!.airName.text = AirName.optDRBAirToDRrAirName(drone)
        } else {
            // Aircraft target: the product name and image come from the aircraft mode.
            mViewBinding!!.fTitle.text = getString(R.string.h517_fw_1)
            productName = AirName.optAirModeProductName(drone, false)
            AirImage.optAirNameSetAirUpdate(this, drone, mViewBinding!!.typeImg)
            if (AirType.isDetect817DorC9or717D(drone))
                mViewBinding!!.fTis.text = getString(R.string.tip3)
            else
                mViewBinding!!.fTis.text = getString(R.string.upgrade_aircraft_notice2)
            if (AirType.isCleanAirUpdatePlaneType(drone)) {
                mViewBinding!!.cleanUpdate.visibility = View.VISIBLE
                mViewBinding!!.cleanUpdate.setOnClickListener { v: View? ->
                    dialogTips()
                }
            } else {
                mViewBinding!!.cleanUpdate.visibility = View.GONE
            }
            mViewBinding!!.airName.text = AirName.optDRBAirToDRrAirName(drone)
        }

        // Built from cached data here. The fetch success callback builds it again.
        productBean = ProductUpdateBean(this, productName)

        val archivePath: String = Constants.ALRETRA_FIRMWARE
        val archiveFile: File = File(archivePath)
        // Deletes every folder whose name contains productName but is not exactly productName plus
        // version. For product X at version 1.2, X1.2 stays, while X1.1 and X1.2-temp are removed.
        if (archiveFile.exists()) {
            val fs: Array<File>? = archiveFile.listFiles()
            for (f in fs!!) {
                if (f.name.contains(productBean?.productName!!)) {
                    if (f.name != productBean?.productName + productBean?.version) {
                        FileUtils.deleteDir(f)
                    }
                }
            }
        }

        // The fetch is asynchronous, so initData first runs on cached data and runs again when the
        // fetch succeeds.
        getFirmwareUpdate()
        initData()

        mViewBinding!!.stepLay.setUpateType(updateType)
        mViewBinding!!.stepLay.setUpdateStep(0)
        // Close and back stay hidden until step 3, and onKeyDown swallows the back key, so the
        // screen cannot be left mid-update.
        mViewBinding!!.fClose.visibility = View.GONE
        mViewBinding!!.fBack.visibility = View.GONE
        mViewBinding!!.fClose.setOnClickListener { v: View? -> finish() }
        mViewBinding!!.fBack.setOnClickListener { v: View? -> finish() }
        updateStep(0)
        // Sends STREAM_OFF through requestPicStream while this screen is open.
        if (drone != null && drone!!.sendMsgAPIH517A != null) {
            drone!!.sendMsgAPIH517A.requestPicStream(PicFileParameter.STREAM_ON_OFF.STREAM_OFF.getValue())
        }

        // Shared flag cleared in onDestroy.
        TypeCommon.isInUpdate = true
        // Returns false so the touch still reaches the views after the navigation bar is hidden.
        mViewBinding!!.updateLay.setOnTouchListener { _, _ ->
            Utils.hideNavigationBar(this)
            false}

        // Resets the shared packet counter before any send begins.
        FirmwareFileSendV2.totalSendPackage = 0
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // A left margin equal to the notch height keeps both text views clear of the cutout.
        layoutParams.setMargins(NotchUtils.getNotchHeight(this), 0, 0, 0)
        mViewBinding!!.fTis.layoutParams = layoutParams
        mViewBinding!!.updateTips.layoutParams = layoutParams
    }

    /**
     * Called from onCreate, after a successful fetch and on air connection. It refreshes the
     * labels, rebuilds firmwares and then switches the button mode in readyUpdate.
     */
    fun initData() {
        if (Utils.isLunarSetting()) mViewBinding!!.updateTips.text =
            productBean?.cn_update_info else mViewBinding!!.updateTips.text =
            productBean?.en_update_info
        mViewBinding!!.fversion.text = productBean?.version
        if (productBean != null) mViewBinding!!.fSize.text =
            Utils.FormetFileSize(productBean!!.total_size)
        // Must clear first, because the getter below only appends; otherwise repeated calls would
        // duplicate entries.
        firmwares.clear()
        getAirNeedUpdaetFirmware()
        readyUpdate()
    }

    /**
     * Fills firmwares in one of two modes: developer mode takes every known firmware, and normal
     * mode asks FirmwareUtils what the device reports as outdated.
     */
    private fun getAirNeedUpdaetFirmware() {
        // With ALL_FIRMWARE_UPDATE set, the device is not checked at all, and hasPlaneVideo is
        // true for every target except 3 and 4.
        if (PreferencesUtils.getInstance().getBoolean("ALL_FIRMWARE_UPDATE", false)) {
            getAirNeedUpdateFirmwareDev()
            hasPlaneVideo = updateType != 3 && updateType != 4
            LogX.e("开发 需要升级的固件：" + firmwares.size)
        } else {
            // If the required link is down, this returns with firmwares empty. readyUpdate then
            // queues no downloads, and the start click shows the latest-version toast and
            // finishes.
            if (AirType.isDetect817DorC9or717D(drone)) {
                if (!drone?.airConnectionStatus?.isAirConnection!!) {
                    val toast: String = getString(R.string.h117_air_no_connect)
                    commNotify(toast, 3000)
                    return
                }
            } else {
                if (drone?.airConnectionStatus?.isUSBConnect!!.not()) {
                    val toast: String = getString(R.string.h117_relay_no_connect)
                    commNotify(toast, 3000)
                    return
                }
            }
            // FirmwareUtils returns firmware names. Names that productBean cannot resolve are
            // skipped below.
            val firmwareList: ArrayList<String>
            if (updateType == 3) firmwareList =
                FirmwareUtils.checkBatNeedUpdate(drone!!, productBean!!)
            else if (updateType == 4) firmwareList =
                FirmwareUtils.checkRIDNeedUpdate(drone!!, productBean!!)
            else {
                // A non-empty modelName selects the product name helper; otherwise the raw
                // airSelectMode is passed.
                firmwareList = if (!drone?.airBaseParameters?.modelName.isNullOrEmpty()) FirmwareUtils.checkAirNeedUpdate(
                    drone!!,
                    productBean!!, AirName.optAirModeProductName(drone, true)
                )
                else FirmwareUtils.checkAirNeedUpdate(
                    drone!!,
                    productBean!!, drone!!.airBaseParameters.airSelectMode
                )
            }
            for (s in firmwareList){
                val firmware = productBean!!.getFirmware(s)
                if (firmware != null) {
                    when {
                        // For this air type, when checkFKVersion fails on the plane video
                        // firmware, the list is reduced to that one firmware and the method
                        // returns, so the other firmwares wait for a later run.
                        AirType.isH817CYOfficialAir(drone) -> {
                            if (firmware.getSoftwareName() == PlaneFW.PlaneVideo.getValue()) {
                                val versions = arrayOf("0", "6", "7")
                                if (!Utils.checkFKVersion(versions, drone!!.airBaseParameters.softwareVersion))
                                {
                                    hasPlaneVideo = updateType != 3 && updateType != 4
                                    firmwares.clear()
                                    firmwares.add(firmware)
                                    LogX.e("正常 需要升级的固件：" + firmwareList.toString() + " firmwares：" + firmwares.size)
                                    return
                                } else
                                    firmwares.add(firmware)
                            } else {
                                firmwares.add(firmware)
                            }
                        }
                        // For this air type, a failed version check only shows the repair dialog;
                        // the firmware is still queued.
                        AirType.isH817YPOfficialAir(drone) -> {
                            if (firmware.getSoftwareName() == PlaneFW.PlaneVideo.getValue()) {
                                val versions = arrayOf("0", "0", "9")
                                if (!Utils.checkFKVersion(versions, drone!!.airBaseParameters.softwareVersion))
                                {
                                    hasPlaneVideo = updateType != 3 && updateType != 4
                                    updateNeedRepairTip()
                                }
                            }
                            firmwares.add(firmware)
                        }
                        else -> {
                            firmwares.add(firmware)
                        }
                    }
                }

                // Reassigned on every pass, so after the loop it is true only when the last name
                // in firmwareList is the plane video firmware.
                hasPlaneVideo =
                    s == PlaneFW.PlaneVideo.getValue()
            }
            LogX.e("正常 需要升级的固件：$firmwareList firmwares：${firmwares.size}")
        }
    }

    /**
     * Returns early while the dialog is already showing, so repeated initData calls do not stack
     * copies.
     */
    private fun updateNeedRepairTip(){
        if (needRepairDialog != null && needRepairDialog!!.isShowing) return

        needRepairDialog = CommonDialog.BuilderType(activity)
            .setDialogType(CommonDialog.TIPS)
            .setTitle(R.string.warm_tip)
            .setContent(getString(R.string.update_need_repair_tip))
            .setLeftButton(resources.getString(R.string.i_got_it)) { di: DialogInterface, _: Int -> di.dismiss()
            }
            .setDisListener { dialogInterface: DialogInterface? -> }
            .build()
        // Guards against showing a dialog on a finishing activity.
        if (!activity!!.isFinishing && needRepairDialog != null) {
            needRepairDialog!!.show()
        }
    }
    var needRepairDialog: CommonDialog? = null

    /**
     * Walks PlaneFW in enum order. The repeater firmware is added only when airSelectMode passes
     * isDetect517or117PlaneType; a missing drone or parameters leaves airSelectMode null.
     */
    private fun getAirNeedUpdateFirmwareDev() {
        for (fw in PlaneFW.values()) {
            val firmware: FirmwareBean? = productBean?.getFirmware(fw.getValue())
            if (firmware == null) continue
            if (fw.getValue() == PlaneFW.PlaneRepeater.getValue()) {
                var airSelectMode: String? = null
                if (drone != null && drone!!.airBaseParameters != null) airSelectMode =
                    drone!!.airBaseParameters.airSelectMode
                if (AirType.isDetect517or117PlaneType(airSelectMode)) firmwares.add(firmware)
            } else firmwares.add(firmware)
        }
    }

    /**
     * Constants.isForeign chooses between the two endpoints. The result arrives in
     * getFirmwareCallBack.
     */
    private fun getFirmwareUpdate() {
        HubApi.getFirmwareUpdate(
            if (Constants.isForeign()) "https://cnfirmware.vendor.example/index/index/info" else "https://firmware.vendor.example/index/index/info",
            getFirmwareCallBack
        )
    }

    private var getFirmwareCallBack: AjaxCallBack<String> = object : AjaxCallBack<String>() {
        // Stores the raw response under FIRMWARE_VERSIONS before rebuilding productBean and
        // rerunning initData on the UI thread.
        override fun onSuccess(t: String?) {
            super.onSuccess(t)
            runOnUiThread {
                LogX.e("固件信息：$t")
                PreferencesUtils.getInstance().putString("FIRMWARE_VERSIONS", t)
                productBean = ProductUpdateBean(activity, productName)
                initData()
                // Consumes a pending download click, so a fetch that was started only to refresh
                // data does not download anything.
                if (isClickDownlad) {
                    isClickDownlad = false
                    isDownladEnable = false
                    downLoadF()
                }
            }
        }


        // Re-enables the button and leaves isClickDownlad set, so the next successful fetch goes
        // straight to downloading.
        override fun onFailure(t: Throwable?, errorNo: Int, strMsg: String) {
            super.onFailure(t, errorNo, strMsg)
            runOnUiThread {
                LogX.e("onFailure----------------$errorNo  $strMsg")
                isClickDownlad = true
                isDownladEnable = true
                mViewBinding!!.fDownLoad.isEnabled = true
                mViewBinding!!.fDownLoad.alpha = 1f
            }
        }
    }

    private var downFalse = false
    /**
     * Filled by readyUpdate with the entries of firmwares whose file is missing or empty.
     */
    var downFirmwares: ArrayList<FirmwareBean> = ArrayList<FirmwareBean>()
    /**
     * Hands the downloader a copy, so readyUpdate clearing downFirmwares leaves that list
     * unchanged. With nothing to download, the button is simply re-enabled.
     */
    private fun downLoadF() {
        downFalse = true
        if (downFirmwares.size > 0) {
            val fs = ArrayList<FirmwareBean>()
            fs.addAll(downFirmwares)
            FirmwareFileDownload.firmwareFileDownload(productBean!!, fs, this)
        } else {
            isClickDownlad = true
            mViewBinding!!.fDownLoad.isEnabled = true
            mViewBinding!!.fDownLoad.alpha = 1f
        }
    }

    /**
     * Decides the button mode. It downloads while any needed file is missing or empty, and
     * otherwise gives the firmware list to the manager and arms the start click.
     */
    private fun readyUpdate() {
        val archivePath: String = Constants.ALRETRA_FIRMWARE
        val archiveFile: File = File(archivePath)
        if (archiveFile.exists()) {
            // A leftover productName plus version plus -temp folder is removed first.
            val tempFirmwareFile: File =
                File(Constants.ALRETRA_FIRMWARE + productBean?.productName + productBean?.version + "-temp")
            if (tempFirmwareFile.exists()) {
                FileUtils.deleteDir(tempFirmwareFile)
            }
        }

        downFirmwares.clear()
        // Each file sits at ALRETRA_FIRMWARE + productName + version + "/" + firmware name, for
        // example X2.0/fc for product X at version 2.0. Only firmwares in the needed list are
        // queued, and zero-length files are deleted and queued again.
        for (fw in PlaneFW.values()) {
            val firmware: FirmwareBean? = productBean?.getFirmware(fw.getValue())
            if (firmware == null) continue
            val firmwareFile: File =
                File(Constants.ALRETRA_FIRMWARE + productBean?.productName + productBean?.version + "/" + fw.getValue())
            if (!firmwareFile.exists()) {
                if (firmwares.contains(firmware)) {
                    downFirmwares.add(firmware)
                }
            } else {
                if (firmwareFile.length() == 0L) {
                    FileUtils.deleteDir(firmwareFile)
                    if (firmwares.contains(firmware)) {
                        downFirmwares.add(firmware)
                    }
                }
            }
        }
        if (downFirmwares.size > 0) {
            mViewBinding!!.fDownLoad.text = getString(R.string.h517_fw_15_2)
            // A 2000 ms fast-click guard. The click refetches version info first, and the success
            // callback then starts the download with a fresh productBean.
            mViewBinding!!.fDownLoad.setOnClickListener { v: View? ->
                if (!Utils.isFastClick(
                        "mViewBinding!!.fDownLoad",
                        2000
                    )
                ) {
                    isDownladEnable = false
                    isClickDownlad = true
                    getFirmwareUpdate()
                    mViewBinding!!.fDownLoad.isEnabled = false
                    mViewBinding!!.fDownLoad.alpha = .5f
                    LogX.e("mViewBinding!!.fDownLoad 5")
                }
            }
        } else {
            mViewBinding!!.fDownLoad.text = getString(R.string.h517_fw_4)
            // The manager receives the list, type, version and hasPlaneVideo here, before the
            // click, so sendPrepare works on the latest scan.
            if (productBean != null && productBean!!.version != null && firmwareUpdateManager != null) firmwareUpdateManager!!.setFirmwares(
                firmwares,
                updateType,
                productBean!!.version,
                hasPlaneVideo
            )
            // Checks the link again on click, since it may have dropped after readyUpdate ran.
            mViewBinding!!.fDownLoad.setOnClickListener { v: View? ->
                if (!Utils.isFastClick("fUpdate", 2000)) {
                    if (AirType.isDetect817DorC9or717D(drone)) {
                        if (!drone?.airConnectionStatus?.isAirConnection!!) {
                            val toast: String = getString(R.string.h117_air_no_connect)
                            commNotify(toast, 3000)
                            return@setOnClickListener
                        }
                    } else {
                        if (!drone?.airConnectionStatus?.isUSBConnect!!) {
                            val toast: String = getString(R.string.h117_relay_no_connect)
                            commNotify(toast, 3000)
                            return@setOnClickListener
                        }
                    }
                    // An empty list means nothing is outdated: the latest-version toast is shown
                    // and the screen closes.
                    if (firmwares.size == 0) {
                        showShortToast(R.string.lxj_latest_version)
                        finish()
                        return@setOnClickListener
                    }
                    mViewBinding!!.fClose.visibility = View.GONE
                    mViewBinding!!.fBack.visibility = View.GONE
                    mViewBinding!!.fDownLoad.isEnabled = false
                    mViewBinding!!.fDownLoad.alpha = .5f
                    LogX.e("mViewBinding!!.fDownLoad 4")
                    mViewBinding!!.fDownLoad.setTextColor(
                        ContextCompat.getColor(this, R.color.color_bcbcbc)
                    )
                    // Locks the UI, starts the send and, one second later, the timeout timer. The
                    // disabled button and fast-click guard prevent a second start.
                    firmwareUpdateManager?.sendPrepare()
                    isUpdating = true
                    mMyHandler?.postDelayed(delayedRunnable, 1000)
                }
            }
            // When the shared firmwareAutoUpdating flag is 1, status is requested from the manager
            // straight away instead of waiting for a click.
            if (TypeCommon.firmwareAutoUpdating == 1 && firmwareUpdateManager != null) {
                firmwareUpdateManager?.requestStatus()
            }
        }
    }

    /**
     * Deletes the archive folder for the current version and turns the button into a plain
     * download that refetches info first.
     */
    private fun clearUpdate() {
        val archivePath = Constants.ALRETRA_FIRMWARE + productBean?.productName + productBean?.version
        FileUtils.DeleteFile(File(archivePath))
        mViewBinding!!.fDownLoad.text = getString(R.string.alretra_alretra_home_title_share_download)
        mViewBinding!!.fDownLoad.setOnClickListener { v: View? ->
            isClickDownlad = true
            getFirmwareUpdate()
            mViewBinding!!.fDownLoad.isEnabled = false
            mViewBinding!!.fDownLoad.alpha = .5f
            LogX.e("mViewBinding!!.fDownLoad 6")
        }
    }

    /**
     * Only forwards events as messages to MyHandler. All four heartbeat and disconnection events
     * map to one code, because connectStatus rereads the connection state itself.
     */
    override fun onDroneEvent(
        event: DroneEventsType,
        drone: AlretraDrone,
        mObjece: Any
    ) {
        when (event) {
            DroneEventsType.ALRETRA_RELAY_DISCONNECTION -> {
                val msg1: Message = Message()
                msg1.what = WHAT_CONNECT_STATUS
                mMyHandler?.sendMessage(msg1)
            }
            DroneEventsType.ALRETRA_AIR_DISCONNECTION -> {
                val msg2: Message = Message()
                msg2.what = WHAT_CONNECT_STATUS
                mMyHandler?.sendMessage(msg2)
            }
            DroneEventsType.ALRETRA_RELAYER_HEARTBEAT -> {
                    val msg4: Message = Message()
                    msg4.what = WHAT_CONNECT_STATUS
                    mMyHandler?.sendMessage(msg4)
            }
            DroneEventsType.ALRETRA_HEARTBEAT -> {
                val msg5: Message = Message()
                msg5.what = WHAT_CONNECT_STATUS
                mMyHandler?.sendMessage(msg5)
            }
            DroneEventsType.FIRMWARE_CLEAN -> {
                 // The clean result arrives as an Int; MyHandler treats 0 as success.
                 val result: Int = mObjece as Int
                val clean: Message = Message()
                clean.what = WHAT_FIRMWARE_CLEAN
                clean.obj = result
                mMyHandler?.sendMessage(clean)
            }
            DroneEventsType.ALRETRA_AIR_CONNECTION -> {
                 val airConnection: Message = Message()
                airConnection.what = AIR_CONNECTION
                mMyHandler?.sendMessage(airConnection)
            }
            DroneEventsType.ALRETRA_IT_SENDING_LOST_FILE  ->{
                // The flag is stored before posting, so runnableSendLost sees the new value when
                // it runs.
                itLostFileIsSending = mObjece as Int
                val download: Message = Message()
                download.what = WHAT_SEND_IT_LOST_FILE
                mMyHandler?.sendMessage(download)
            }
            else -> {}
        }
    }
    /**
     * 1 while a lost file is being sent; runnableSendLost keeps repeating its toast while the
     * value stays 1.
     */
    private var itLostFileIsSending = 0
    /**
     * Updates the link label and button. For the detected 817D-style types with update type 1, 3
     * or 4 only USB matters. Otherwise USB is checked first, then, except for type 2, the air link
     * as well.
     */
    private fun connectStatus() {
        if (AirType.isDetect817DorC9or717D(drone)
            && (updateType == 1 || updateType == 3 || updateType == 4)
        ) {
            if (drone?.airConnectionStatus?.isUSBConnect!!.not()) {
                mViewBinding!!.usbConn.text = resources.getString(R.string.h517_fw_21)
                mViewBinding!!.usbConn.setTextColor(ContextCompat.getColor(this, R.color.color_bcbcbc))
                // The disconnect counter starts only once per outage and only while updating.
                if (!hasShowTip && isUpdating) {
                    disconnectTime = 0
                    delayedHandler.removeCallbacksAndMessages(null)
                    delayedHandler.postDelayed(delayRunnable, 0)
                }
                hasShowTip = true
            } else {
                hasShowTip = false
                disconnectTime = 0
                delayedHandler.removeCallbacksAndMessages(null)
                mViewBinding!!.usbConn.text = resources.getString(R.string.h517_fw_22)
                mViewBinding!!.usbConn.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.pic_title
                    )
                )
            }
        } else {
            if (drone?.airConnectionStatus?.isUSBConnect!!.not()){
                mViewBinding!!.usbConn.text = resources.getString(R.string.h517_fw_21)
                mViewBinding!!.usbConn.setTextColor(ContextCompat.getColor(this, R.color.color_bcbcbc))
                if (!hasShowTip && isUpdating) {
                    disconnectTime = 0
                    delayedHandler.removeCallbacksAndMessages(null)
                    delayedHandler.postDelayed(delayRunnable, 0)
                }
                hasShowTip = true
            }else {
                hasShowTip = false
                if (updateType == 2) {
                    disconnectTime = 0
                    delayedHandler.removeCallbacksAndMessages(null)
                    mViewBinding!!.usbConn.text =
                        resources.getString(R.string.h517_fw_22)
                    mViewBinding!!.usbConn.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.pic_title
                        )
                    )
                } else {
                    // Air link up: the button is re-enabled only when no update is running and no
                    // fetch-then-download is pending.
                    if (drone?.airConnectionStatus?.isAirConnection!!) {
                        mViewBinding!!.usbConn.text =
                            resources.getString(R.string.h517_fw_22)
                        mViewBinding!!.usbConn.setTextColor(
                            ContextCompat.getColor(
                                this,
                                R.color.pic_title
                            )
                        )
                        disconnectTime = 0
                        delayedHandler.removeCallbacksAndMessages(null)
                        if (!isUpdating && isDownladEnable) {
                            mViewBinding!!.fDownLoad.isEnabled = true
                            mViewBinding!!.fDownLoad.alpha = 1f
                        }
                    } else {
                        mViewBinding!!.usbConn.text =
                            resources.getString(R.string.h_air_disconnected)
                        mViewBinding!!.usbConn.setTextColor(
                            ContextCompat.getColor(
                                this,
                                R.color.v2_photo_editor_save_color
                            )
                        )
                        // Air link down: the button stays usable unless a download click is
                        // pending.
                        if (!isClickDownlad) {
                            mViewBinding!!.fDownLoad.isEnabled = true
                            mViewBinding!!.fDownLoad.alpha = 1f
                        } else {
                            mViewBinding!!.fDownLoad.isEnabled = false
                            mViewBinding!!.fDownLoad.alpha = .5f
                        }
                    }
                }
            }
        }
    }

    /**
     * Separate from mMyHandler so clearing the disconnect counter leaves the update timer running.
     */
    private val delayedHandler: Handler =
        Handler(Looper.getMainLooper())
    private val delayRunnable: Runnable = object : Runnable {
        override fun run() {
            disconnectTime++
            LogX.e("disconnectTime=$disconnectTime")
            // Reposts while the count is at most 300. Starting from 0, it stops once the count
            // reaches 301, after about five minutes.
            if (disconnectTime <= 300) delayedHandler.postDelayed(this, 1000)
        }
    }

    /**
     * Set to the current time by statusStr, upCurrentStep and upProcess in turn.
     */
    var timeTemp1: Long = 0
    var timeTemp2: Long = 0
    var timeTemp3: Long = 0

    /**
     * Status text from the manager, shown in the info view through WHAT_STATUS.
     */
    override fun statusStr(statusStr: String) {
        timeTemp1 = System.currentTimeMillis()
        val msg: Message = Message()
        msg.obj = statusStr
        msg.what = WHAT_STATUS
        mMyHandler?.sendMessage(msg)
    }

    /**
     * The step number travels in arg1 to updateStep.
     */
    override fun upCurrentStep(step: Int) {
        timeTemp2 = System.currentTimeMillis()
        val msg: Message = Message()
        msg.arg1 = step
        msg.what = WHAT_STEP
        mMyHandler?.sendMessage(msg)
    }

    /**
     * Records the firmware type before posting, so the timeout check can see it. MyHandler ignores
     * progress above 100.
     */
    override fun upProcess(process: Int, firmwareType: Int) {
        currentUpFirmwareType = firmwareType
        timeTemp3 = System.currentTimeMillis()
        val msg: Message = Message()
        msg.arg1 = process
        msg.what = WHAT_UPDATE_PROCESS
        mMyHandler?.sendMessage(msg)
    }

    /**
     * Download percentage from FirmwareFileDownload, carried in obj.
     */
    override fun downProcess(process: Int) {
        val msg: Message = Message()
        msg.obj = process
        msg.what = WHAT_DOWLOAD_PROCESS
        mMyHandler?.sendMessage(msg)
    }

    /**
     * MyHandler reruns readyUpdate, which now finds the files and switches to start mode.
     */
    override fun downSuccess() {
        val msg2: Message = Message()
        msg2.what = WHAT_DOWLOAD_SUCCES
        mMyHandler?.sendMessage(msg2)
    }

    override fun downFailure(err: String) {
        LogX.e("downFailure = $err")
        val download: Message = Message()
        download.what = WHAT_DOWLOAD_FALSE
        mMyHandler?.sendMessage(download)
    }

    /**
     * Resets all three labels to grey, 14 and normal, then highlights only the current step in 15
     * bold. Step 0 or any other value leaves all three grey.
     */
    private fun updateStep(step: Int) {
        LogX.e("当前升级步骤 $step")
        mViewBinding!!.stepLay.setUpdateStep(step)
        mViewBinding!!.step1.text = getString(R.string.h517_fw_5)
        mViewBinding!!.step1.setTextColor(ContextCompat.getColor(this, R.color.color_bcbcbc))
        mViewBinding!!.step1.textSize = 14f
        mViewBinding!!.step1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
        mViewBinding!!.step2.text = getString(R.string.h517_fw_6)
        mViewBinding!!.step2.setTextColor(ContextCompat.getColor(this, R.color.color_bcbcbc))
        mViewBinding!!.step2.textSize = 14f
        mViewBinding!!.step2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
        mViewBinding!!.step3.text = getString(R.string.h517_fw_10)
        mViewBinding!!.step3.setTextColor(ContextCompat.getColor(this, R.color.color_bcbcbc))
        mViewBinding!!.step3.textSize = 14f
        mViewBinding!!.step3.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
        mViewBinding!!.step4.visibility = View.GONE
        mViewBinding!!.step5.visibility = View.GONE
        when (step) {
            1 -> {
                mViewBinding!!.step1.setTextColor(ContextCompat.getColor(this, R.color.login_bg))
                mViewBinding!!.step1.textSize = 15f
                mViewBinding!!.step1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            }
            2 -> {
                mViewBinding!!.step2.setTextColor(ContextCompat.getColor(this, R.color.login_bg))
                mViewBinding!!.step2.textSize = 15f
                mViewBinding!!.step2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            }
            3 -> {
                mViewBinding!!.step3.setTextColor(ContextCompat.getColor(this, R.color.login_bg))
                mViewBinding!!.step3.textSize = 15f
                mViewBinding!!.step3.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                mViewBinding!!.fClose.visibility = View.VISIBLE
                mViewBinding!!.fBack.visibility = View.VISIBLE
                // Step 3 turns the button into a finish button.
                mViewBinding!!.fDownLoad.text = resources.getString(R.string.login_ok)
                mViewBinding!!.fDownLoad.isEnabled = true
                mViewBinding!!.fDownLoad.setTextColor(ContextCompat.getColor(this, R.color.pic_title))
                mViewBinding!!.fDownLoad.alpha = 1f
                mViewBinding!!.fDownLoad.setOnClickListener {
                    if (!Utils.isFastClick("fFinish", 2000))
                        finish()
                }
                // Clearing the latch and every queued message on mMyHandler stops the timer, so no
                // timeout dialog can follow a success.
                needCheckFalse = false
                mMyHandler?.removeCallbacksAndMessages(null)
                // A success resets the failure count that drives the three-strikes dialog.
                PreferencesUtils.getInstance().putInt("UPDATE_FAILE_COUNT", 0)
                tipDialog(
                    getString(R.string.firmware_finish_tip1),
                    getString(R.string.h501m_waypoint_his_ok),
                    getString(R.string.firmware_finish_tip3)
                )
                drone?.airBaseParameters?.batSN = ""
                // The same shared flags are cleared again in onDestroy.
                TypeCommon.updatingType = 0
                TypeCommon.firmwareAutoUpdating = 0
                TypeCommon.firmwareUpdatingType = 0
            }
            else -> {}
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        TypeCommon.updatingType = 0
        TypeCommon.firmwareAutoUpdating = 0
        TypeCommon.firmwareUpdatingType = 0
        // Sent on every destroy, whatever the outcome, before the listener is removed.
        drone?.events?.notifyDroneEvent(DroneEventsType.FIRMWARE_UPDATE_SUCCESS, CommonNotify.DEFAUL)
        // All three handlers are cleared so no runnable touches views after destroy.
        mMyHandler?.removeCallbacksAndMessages(null)
        delayedHandler.removeCallbacksAndMessages(null)
        handlerSendLost.removeCallbacksAndMessages(null)
        firmwareUpdateManager?.ondestroy()
        drone?.events?.removeDroneListener(this)
        FirmwareCommon.sendingType = 0
        TypeCommon.isInUpdate = false
        drone?.airBaseParameters?.batSN = ""
        FirmwareFileDownload.finishDownload()
    }

    override fun onResume() {
        super.onResume()
        // Called with true here and with false in onStop.
        Utils.addFlagsOrClearFlags(this, true)
    }

    override fun onStop() {
        super.onStop()
        Utils.addFlagsOrClearFlags(this, false)
    }

    fun commNotify(message: String, duration: Int) {
        // Uses the application context, so the toast is not tied to this activity.
        AlretraToast.getAlretraToast()
            .showToastMessage(AlretraApplication.getApplication(), message, duration)
    }

    /**
     * Runs on the main looper and drops a message when the weak activity reference is empty.
     * runOnUiThread runs its block at once on the main thread, so the steps stay in order.
     */
    inner class MyHandler(activity: Activity) : Handler(Looper.getMainLooper()) {
        val mActivityReference: WeakReference<Activity>

        init {
            mActivityReference = WeakReference<Activity>(activity)
        }

        override fun handleMessage(msg: Message) {
            val activity: Activity? = mActivityReference.get()
            if (activity != null) {
                if (msg.what == WHAT_STATUS) {
                    runOnUiThread {
                        mViewBinding!!.info.text =
                            msg.obj.toString()
                    }
                } else if (msg.what == WHAT_DOWLOAD_PROCESS) {
                    // Keeps the button disabled and shows the percentage while downloading.
                    runOnUiThread {
                        mViewBinding!!.fDownLoad.isEnabled = false
                        mViewBinding!!.fDownLoad.alpha = .5f
                        mViewBinding!!.fDownLoad
                            .setText(getString(R.string.update_tips3) + ":" + msg.obj + "%")
                    }
                } else if (msg.what == WHAT_DOWLOAD_SUCCES) {
                    // Marks the download as done, then readyUpdate rescans the files.
                    runOnUiThread {
                        isDownladEnable = true
                        downFalse = false
                        mViewBinding!!.fDownLoad.isEnabled = true
                        mViewBinding!!.fDownLoad.alpha = 1f
                        LogX.e("mViewBinding!!.fDownLoad 1")
                        readyUpdate()
                    }
                } else if (msg.what == WHAT_DOWLOAD_FALSE) {
                    // Restores download mode so the user can retry.
                    runOnUiThread {
                        showShortToast(R.string.alretra_alretra_home_title_share_download_failure)
                        LogX.e("mViewBinding!!.fDownLoad 2")
                        isDownladEnable = true
                        mViewBinding!!.fDownLoad.isEnabled = true
                        mViewBinding!!.fDownLoad.alpha = 1f
                        mViewBinding!!.fDownLoad.text = getString(R.string.h517_fw_15_2)
                    }
                } else if (msg.what == WHAT_STEP) {
                    // Step 2 locks the UI as the start click does, which also covers a run resumed
                    // through requestStatus.
                    runOnUiThread(Runnable {
                        val step: Int = msg.arg1
                        if (step == 2) {
                            mViewBinding!!.fClose.visibility = View.GONE
                            mViewBinding!!.fBack.visibility = View.GONE
                            mViewBinding!!.fDownLoad.isEnabled = false
                            mViewBinding!!.fDownLoad.alpha = .5f
                            LogX.e("mViewBinding!!.fDownLoad 4")
                            mViewBinding!!.fDownLoad.setTextColor(
                                ContextCompat.getColor(
                                    activity,
                                    R.color.color_bcbcbc
                                )
                            )
                            isUpdating = true
                        }
                        updateStep(step)
                    })
                } else if (msg.what == WHAT_UPDATE_PROCESS) {
                    // Progress values above 100 are ignored.
                    runOnUiThread(Runnable {
                        if (msg.arg1 <= 100)
                            mViewBinding!!.stepLay.setUpdateProcess(msg.arg1)
                    })
                } else if (msg.what == WHAT_CONNECT_STATUS) {
                    connectStatus()
                } else if (msg.what == WHAT_FIRMWARE_CLEAN) {
                    // Result 0 opens clearDialog, which restarts the app; any other value shows a
                    // failure toast.
                    runOnUiThread(Runnable {
                        if (msg.obj as Int == 0) {
                            clearDialog()
                        } else {
                            showShortToast(getString(R.string.upgrade_clear_failed))
                        }
                    })
                } else if (msg.what == AIR_CONNECTION) {
                    // A new air connection reruns initData, so the list matches the device now
                    // connected.
                    runOnUiThread { initData() }
                }else if (msg.what == 9){
                    // Code 9 comes from onFailed. Types 1 and 3 show h517_fw_27, type 2 shows
                    // h517_fw_13, and other values show nothing.
                    runOnUiThread {
                        when (msg.obj as Int) {
                            1 -> tipDialog(
                                getString(R.string.title_alert),
                                getString(R.string.setting_map_calibration_close),
                                getString(R.string.h517_fw_27)
                            )
                            2 -> tipDialog(
                                getString(R.string.title_alert),
                                getString(R.string.setting_map_calibration_close),
                                getString(R.string.h517_fw_13)
                            )
                            3 -> tipDialog(
                                getString(R.string.title_alert),
                                getString(R.string.setting_map_calibration_close),
                                getString(R.string.h517_fw_27)
                            )
                        }
                    }
                }else if (msg.what == 122){
                    // Code 122 comes from delayedRunnable and shows the tick count.
                    runOnUiThread {
                        mViewBinding!!.test.text = "${msg.arg1}"
                    }
                } else if (msg.what == WHAT_SEND_IT_LOST_FILE) {
                    // Starts the repeating lost-file toast.
                    handlerSendLost.postDelayed(runnableSendLost, 0)
                }
            }
        }
    }
    var handlerSendLost: Handler = Handler(Looper.getMainLooper())

    /**
     * Repeats every 3000 ms while the flag is 1. Otherwise it removes all pending callbacks, which
     * ends the loop.
     */
    var runnableSendLost: Runnable = object : Runnable {
        override fun run() {
            if (itLostFileIsSending == 1) {
                showLongToast(getString(R.string.sending_it_lost_file_tips))
                handlerSendLost.postDelayed(this, 3000)
            } else handlerSendLost.removeCallbacksAndMessages(null)
        }
    }

    /**
     * Posts the failure type under the literal code 9.
     */
    override fun onFailed(type: Int) {
        val msg2: Message = Message()
        msg2.obj = type
        msg2.what = 9
        mMyHandler?.sendMessage(msg2)
    }

    /**
     * Every confirm sends COMPLETE_UPDATE and closes the screen. Types 3 and 4 make the dialog
     * non-closable, and the default 1 leaves it closable.
     */
    private fun tipDialog(title: String, btn: String, message: String, type: Int = 1) {
        TipsDialog.Builder(this).apply {
            setMessage(message)
            setTitle(title)
            setButtonVisibility(false)
            setPositiveButton(btn) { dialog, _ ->
                if (btn == getString(R.string.firmware_update_tips_8))
                    // The action depends on the button text, so any dialog using the same string
                    // gets the same action.
                    gotoUpdateGuid()
                else if (btn == getString(R.string.firmware_update_tips_9))
                    drone?.events?.notifyDroneEvent(DroneEventsType.CLOSE_APP, CommonNotify.DEFAUL)

                drone?.events?.notifyDroneEvent(DroneEventsType.COMPLETE_UPDATE, CommonNotify.DEFAUL)
                dialog.dismiss()
                finish()
            }
            // Type 3 or 4 turns off closing; any other type allows it.
            if (type == 3 || type == 4) setCanClose(false)
            else setCanClose(true)

            create().apply {
                show(this@FirmwareUpdateV2Activity)
            }
        }.setCancelable(false)

    }

    /**
     * Shown after a successful clean. Confirming clears batSN and relaunches WelcomeActivity with
     * NEW_TASK and CLEAR_TASK, which replaces the whole task.
     */
    private fun clearDialog() {
        val clearDialog = CommonDialog.BuilderType(activity)
            .setDialogType(CommonDialog.TITLE_TIPS)
            .setTitle(R.string.warm_tip)
            .setContent(R.string.clear_firmware_file_tip)
            .setLeftButton(resources.getString(R.string.i_got_it)) { di: DialogInterface, _: Int ->
                di.dismiss()
                drone?.airBaseParameters?.batSN = ""
                val intent = Intent(activity, WelcomeActivity::class.java)
                intent.action = Intent.ACTION_MAIN
                intent.addCategory(Intent.CATEGORY_LAUNCHER)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                activity!!.startActivity(intent)
            }.setDisListener { dialogInterface: DialogInterface? -> }.build()
        // Checked so the dialog never shows on a finishing activity.
        if (!activity!!.isFinishing) clearDialog.show()
    }


    /**
     * The back key is always consumed; the screen can only be left through the close or back views
     * or a dialog.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Shows a toast only when the foreground check passes for this class's full name, written as a
     * literal that must match the class.
     */
    override fun showToats(str: String, time: Int) {
        if (!Utils.isForeground(
                this,
                "com.alretra.drone.h517A.firmwareUpdate.FirmwareUpdateV2Activity"
            )
        ) return
        if (app != null) {
            val toastUtil = app!!.toastUtil
            toastUtil?.showToast(this, 1, str)
        }
    }

    /**
     * Utils.isLunarSetting() selects UPDATE_TIPS_CN; otherwise UPDATE_TIPS_EN is used.
     */
    private fun gotoUpdateGuid() {
        var path: String = CommonUrl.UPDATE_TIPS_EN
        if (Utils.isLunarSetting()) path = CommonUrl.UPDATE_TIPS_CN
        val args = Bundle()
        args.putString("termUrl", path)
        args.putString("termType", "")
        startActivity(
            Intent(this, WebUpdateActivity::class.java)
                .putExtras(args)
        )
    }
    /**
     * Confirming sends HBS_FIRWARE_UPGRADE_FILE_CLEAN and resets local state. The device's answer
     * returns later as a FIRMWARE_CLEAN event.
     */
    private fun dialogTips() {
        fwUpTipsDialgo = CommonDialog.BuilderType(this)
            .setDialogType(CommonDialog.TITLE_TIPS)
            .setTitle(R.string.firmware_tip1)
            .setContent(R.string.firmware_tip3)
            .setLeftButton(R.string.cancel) { dialog, which -> dialog.dismiss() }
            .setRightButton(R.string.firmware_tip2) { dialog, which ->
                drone?.sendMsgAPIH517A?.sendFirmwareUpdateStepV2(
                    HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_FILE_CLEAN.getValue()
                )
                initUpdateView()
                dialog.dismiss()
            }
            .setDisListener(object : DialogInterface.OnDismissListener {
                override fun onDismiss(dialog: DialogInterface?) {
                    // Dropping the reference on dismiss lets the next call build a new dialog.
                    fwUpTipsDialgo = null
                }
            })
            .build()
        // Recolours the cancel button after build and before show.
        fwUpTipsDialgo?.getDialogData()?.setLeftButtonColor(
            ContextCompat.getColor(
                this,
                R.color.color_b0b0b0
            )
        )
        if (fwUpTipsDialgo != null) fwUpTipsDialgo!!.show()
    }

    private var fwUpTipsDialgo: CommonDialog? = null

    /**
     * Only the limit changes; elapsedSeconds keeps counting from the start click. If the last file
     * arrives at 300 seconds, 720 seconds remain before the timeout dialog.
     */
    override fun sentFileFinish() {
        fileSendFinish = true
        limitTime = 1020  // 17分钟
    }
}
