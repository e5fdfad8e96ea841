/*
 * Downloads firmware packages for either the aircraft or its remote controller, then pushes them
 * to the connected device through a FirmwareUpdateManager. onCreate picks the product from the
 * "updateType" extra, deletes stale package folders, asks the server for firmware info and builds
 * the list of parts the device needs. readyUpdate compares that list with files on disk and
 * decides whether the single button downloads packages or starts the update. Callbacks from the
 * downloader, the update manager and the drone event bus are forwarded as Messages to MyHandler,
 * which applies them to the view binding on the main looper. While an update runs, a one-second
 * runnable counts elapsed time and shows a blocking failure dialog after 480 seconds; onDestroy
 * resets the shared TypeCommon and FirmwareCommon flags.
 */
package com.alretra.drone.h517A.firmwareUpdate

import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.KeyEvent
import android.view.View

import androidx.core.content.ContextCompat

import com.briverel.hubsanlib.commonutils.DisplayUtil
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonwidget.OnNoDoubleClickListener
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.activities.home.CommActivity
import com.alretra.drone.databinding.FirmwareUpdateActivityBinding
import com.alretra.drone.dialogs.TipsDialog
import com.alretra.drone.h517A.firmwareUpdate.bean.FirmwareBean
import com.alretra.drone.h517A.firmwareUpdate.bean.ProductUpdateBean
import com.alretra.drone.h517A.firmwareUpdate.common.FirmwareCommon
import com.alretra.drone.h517A.firmwareUpdate.common.FirmwareParameter
import com.alretra.drone.h517A.firmwareUpdate.utils.FirmwareFileDownload
import com.alretra.drone.h517A.firmwareUpdate.utils.FirmwareUtils
import com.alretra.drone.h517A.picPre.bean.TypeCommon
import com.alretra.drone.h517A.picPre.service.picProtocol.PicFileParameter
import com.alretra.drone.alretraDrone.api.HubApi
import com.alretra.drone.alretraDrone.hutils.FileUtils
import com.alretra.drone.utils.AssetsPicName
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.AlretraToast
import com.alretra.drone.utils.MLoadImg
import com.alretra.drone.utils.Utility
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.bridalor.application.AlretraApplication
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.CommonNotify
import com.bridalor.utils.AirType
import com.bridalor.utils.RemoteImage
import com.bridalor.utils.RemoteName

import java.io.File
import java.lang.ref.WeakReference
import java.util.ArrayList

import net.tsz.afinal.http.AjaxCallBack

/**
 * Acts as the listener for three sources: update progress from FirmwareUpdateManager, drone
 * events, and download progress from FirmwareFileDownload.
 */
class FirmwareUpdateActivity : CommActivity(), FirmwareUpdateManager.FirmwareSendListener, AlretraDroneInterfaces.OnDroneListener,
    FirmwareFileDownload.DownFileCallBack {

    /**
     * Set in onCreate before any other member touches a view; every later access uses !! on it.
     */
    private var mViewBinding: FirmwareUpdateActivityBinding? = null

    /**
     * Taken from the application in onCreate; it may be null, so most calls on it go through ?.
     */
    private var drone: AlretraDrone? = null
    private var app: AlretraDroneApplication? = null
    /**
     * Carries every callback result to the views, and also runs delayedRunnable, so clearing its
     * callbacks stops the timer as well.
     */
    internal var mMyHandler: MyHandler? = null
    /**
     * Set by connectStatus: true while USB is not connected, false otherwise.
     */
    private var hasShowTip: Boolean = false
    private var firmwareUpdateManager: FirmwareUpdateManager? = null
    private var updateType = 1 //1 表示升级飞机固件 2 表示升级遥控器固件
    /**
     * Rebuilt by initProductData whenever productName may have changed; it supplies the version,
     * size, update text and FirmwareBean for each part.
     */
    private var productBean: ProductUpdateBean? = null
    /**
     * Becomes true when the user starts sending firmware to the device.
     */
    private var isUpdating = false
    /**
     * Filled by initProductData; the update path, the remote checker choice and showTips all
     * compare against it.
     */
    private var productName: String = ""
    /**
     * Parts the connected device needs, filled by initData; readyUpdate downloads only parts that
     * appear here, and the same list is handed to the manager when sending starts.
     */
    private val firmwares = arrayListOf<FirmwareBean>()

    /**
     * Message codes posted by the callbacks and dispatched in MyHandler.handleMessage; they must
     * stay distinct from each other and from 122, which the timer uses.
     */
    private val WHAT_STATUS = 1
    private val WHAT_DOWLOAD_PROCESS = 2
    private val WHAT_DOWLOAD_SUCCES = 3
    private val WHAT_DOWLOAD_FALSE = 4
    private val WHAT_STEP = 5
    private val WHAT_UPDATE_PROCESS = 6
    private val WHAT_CONNECT_STATUS = 8
    private val WHAT_FIRMWARE_CLEAN = 11

    /**
     * Cleared by tipDialog and by the timer itself, so once any dialog appears the timeout dialog
     * is never added on top.
     */
    var showTimeout = true;
    /**
     * Reset to 0 on each relay heartbeat.
     */
    var disconnectTime = 0

    /**
     * Seconds since the update started, advanced only by delayedRunnable.
     */
    var elapsedSeconds = 0;
    //每秒计时一次，超过480秒则弹出超时提示
    private val delayedRunnable = object : Runnable {
        override fun run() {
            // Count first, then report it; message code 122 makes MyHandler write the count into
            // the test view.
            elapsedSeconds += 1;
            var msg = Message()
            msg.what = 122;
            msg.arg1 = elapsedSeconds;
            mMyHandler?.sendMessage(msg);

            // The check runs on every tick, but showTimeout is cleared at once, so on tick 481 the
            // dialog opens a single time and later ticks only keep counting.
            if(elapsedSeconds > 480 && showTimeout){
                showTimeout = false
                // Tells the manager not to show its own disconnect prompt once the timeout dialog
                // takes over.
                firmwareUpdateManager?.canShowDisconn(false)
                // The sound resource is chosen by Constants.isForeign().
                if(Constants.isForeign()){
                    Utility.playSound(app, R.raw.remote_upgrate_failed_cn)
                }else{
                    Utility.playSound(app, R.raw.remote_upgrate_failed_en)
                }
                // Type 2 makes the dialog non-closable, so the only exit is its button, which
                // finishes the activity.
                tipDialog(getString(R.string.h517_fw_19), getString(R.string.firmware_update_tips_9), getString(R.string.tips38), 2)
            }
            // Reposts itself every second; it stops only when the handler's callbacks are removed
            // (step 3 of updateStep, onDestroy, or a new start).
            mMyHandler?.postDelayed(this, 1000)
        }
    }

    /**
     * Sets up the screen, removes old package folders and fetches server info, then wires the
     * update manager and initial step display. initProductData must run before the folder cleanup
     * because the cleanup reads productBean.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Hides the navigation bar before super.onCreate; the touch listener below hides it again
        // after each touch.
        Utils.hideNavigationBar(this)
        super.onCreate(savedInstanceState)
        mViewBinding=FirmwareUpdateActivityBinding.inflate(layoutInflater)
        setContentView(mViewBinding!!.root)
        Utils.addFlagsOrClearFlags(this, true)
        app = AlretraApplication.getApplication() as AlretraDroneApplication
        drone = app?.drone
        if (drone != null) {
            // Registration is paired with removeDroneListener in onDestroy.
            if (drone!!.events != null) drone!!.events!!.addDroneListener(this)
        }
        // Created before getFirmwareUpdate and the manager are started, so no callback can arrive
        // while mMyHandler is still null.
        mMyHandler = MyHandler(this)
        // Global flag set as soon as this screen opens.
        Utils.ALRETRA_AOA_APP_IS_START = 1

        // Defaults to 1 (aircraft) when the extra is absent.
        updateType = intent.getIntExtra("updateType",1)
        LogX.e("updateType:$updateType")
        initProductData()
        //删除旧飞机的固件
        val oldFilePath = Constants.ALRETRA_FIRMWARE
        val file = File(oldFilePath)
        if (file.exists()) {
            for (f in file.listFiles()!!) {
                // Only folders whose names contain the product name are touched, and the folder
                // named productName+version is kept: with product "P" and version "2.0", "P1.9" is
                // deleted, "P2.0" stays and "Q1.0" is untouched. productBean and its productName
                // must be non-null here.
                if (f.name.contains(productBean?.productName!!)) {
                    if(f.name!=productBean?.productName + productBean?.version){
                        FileUtils.deleteDir(f)
                    }
                }
            }
        }

        // The request is asynchronous: initData runs now with the current productBean, and runs
        // again from getFirmwareCallBack once the server answers.
        getFirmwareUpdate()
        initData()

        // The manager is created after initData, but readyUpdate's click handler reaches it
        // through ?., so it is only used after this line has run.
        firmwareUpdateManager = FirmwareUpdateManager(drone, this)
        firmwareUpdateManager!!.setListener(this)
        mViewBinding!!.stepLay.setUpateType(updateType)
        mViewBinding!!.stepLay.setUpdateStep(0)
        // Close and back stay hidden during the process; updateStep shows them again at the final
        // step.
        mViewBinding!!.fClose.visibility = View.GONE
        mViewBinding!!.fBack.visibility = View.GONE
        mViewBinding!!.fClose.setOnClickListener { finish() }
        mViewBinding!!.fBack.setOnClickListener { finish() }

        updateStep(0)
        // Turns the picture stream off for the duration of the update.
        drone?.sendMsgAPIH517A?.requestPicStream(PicFileParameter.STREAM_ON_OFF.STREAM_OFF.value)
        // Cleared again in onDestroy.
        TypeCommon.isInUpdate = true
        // Returning false leaves the touch to the views underneath; the listener only re-hides the
        // navigation bar.
        mViewBinding!!.updateLay.setOnTouchListener { v, event ->
            Utils.hideNavigationBar(this)
            false
        }

        // The result is stored globally in TypeCommon.itLessV062, and the log below prints its
        // negation.
        val minVersion = arrayOf("0", "6", "2")
        TypeCommon.itLessV062 = Utils.checkFKVersion(minVersion, drone?.airBaseParameters?.softwareVersion)

        //true  表示使用旧的升级方式
        //false  表示使用新的升级方式
        LogX.e("使用旧升级方式：${!TypeCommon.itLessV062}")
    }

    //初始化产品数据
    private fun initProductData(){
        // Sets the title, display name, image and productName for the chosen target, then rebuilds
        // productBean. It is called again after the server answers, so every field it sets is
        // overwritten, not appended.
        if (updateType == 1) { //表示升级飞机固件
            mViewBinding!!.fTitle.text = getString(R.string.h517_fw_1)
            productName = "H517A"
            mViewBinding!!.airName.text = "Zino 2"
            // All six listed aircraft types get one image and every other aircraft gets a
            // different one; the display name is the same in both branches.
            if(AirType.isH717SWEOfficialAir(drone) || AirType.isH717SWFOfficialAir(drone)
                || AirType.isH717SWGOfficialAir(drone) || AirType.isH717SWHOfficialAir(drone)
                || AirType.isH717TOfficialAir(drone) || AirType.isH717T3OfficialAir(drone)){
                mViewBinding!!.airName.text = "Zino 2"
                mViewBinding!!.typeImg.setImageBitmap(MLoadImg.getImgAssets(activity,AssetsPicName.ic_717sw_update.getImgName()))
            }else{
                mViewBinding!!.typeImg.setImageBitmap(MLoadImg.getImgAssets(activity,AssetsPicName.firmware517air.getImgName()))
            }
        } else { //表示升级遥控器固件
            mViewBinding!!.fTitle.text = getString(R.string.h517_fw_2)
            // The remote name and image come from the relay heartbeat only when it reports a
            // non-empty model name; otherwise productName keeps its previous value, which is empty
            // on the first call.
            if (drone?.relayHeartBeat?.h501m_modelName?.isNotEmpty() == true) {
                productName = RemoteName.optRemoteName(drone, false)

                RemoteImage.optRemoteImage(this, drone, mViewBinding!!.typeImg)
            }
            LogX.e("遥控器名称：" + drone?.relayHeartBeat?.h501m_modelName + "  " + productName)
            // The display text is derived before productName is replaced by its product-name form
            // on the next line, so the order of these two lines matters.
            mViewBinding!!.airName.text = RemoteName.modelName2ShowNameText(productName)
            productName = RemoteName.optRemoteProductNameText(productName)
        }

        productBean = ProductUpdateBean(this,productName)
    }

    /**
     * Clearing first lets the method run twice (at start and after the server answers) without
     * duplicating parts in firmwares.
     */
    fun initData() {
        firmwares.clear()

        // Chooses the update notes by the language setting.
        if(Utils.isLunarSetting()){
            mViewBinding!!.updateTips.text = productBean?.cn_update_info
        }else{
            mViewBinding!!.updateTips.text = productBean?.en_update_info
        }

        // Fills firmwares before readyUpdate, which relies on it to pick the parts to download.
        if(updateType == 1){
            getAirNeedUpdaetFirmware()
        }else{
            getRemoteNeedUpateFirmware()
        }

        mViewBinding!!.fversion.text = productBean?.version
        // The size label is left unchanged when productBean has no total size.
        productBean?.total_size?.let { mViewBinding!!.fSize.text = Utils.FormetFileSize(it) }
        readyUpdate()
    }

    /**
     * Collects the remote parts reported as needing an update and maps each name to its
     * FirmwareBean; names productBean does not know are skipped.
     */
    private fun getRemoteNeedUpateFirmware() {
        // When the ALL_FIRMWARE_UPDATE preference is set, every remote part is queued regardless
        // of installed versions.
        if (PreferencesUtils.getInstance()
                .getBoolean("ALL_FIRMWARE_UPDATE", false)
        ) {
            getRemoteNeedUpateFirmwareDev()
            return
        }
        val remotes: ArrayList<String>
        // These two model names use their own checker; every other remote uses the general one.
        if (productName == "HT016M" || productName == "HT016MJ") {
            remotes = FirmwareUtils.checkRemoteNeedFWUpdateHT061M(drone!!,productBean!!)
        }else{
            remotes = FirmwareUtils.checkRemoteNeedFWUpdate(drone!!,productBean!!)
        }
        for (enums in remotes) {
            val f = productBean?.getFirmware(enums)
            if (f != null) {
                firmwares.add(f)
            }
        }
    }

    /**
     * Queues every RemoteFW part that productBean describes, without any version check.
     */
    private fun getRemoteNeedUpateFirmwareDev() {
        for (en in FirmwareCommon.RemoteFW.values()) {
            val f = productBean?.getFirmware(en.getValue())
            if (f != null) {
                firmwares.add(f)
            }
        }
    }


    /**
     * Same as the remote path, but for aircraft parts; airSelectModeName must be non-null when no
     * forced update is set.
     */
    private fun getAirNeedUpdaetFirmware() {
        if (PreferencesUtils.getInstance()
                .getBoolean("ALL_FIRMWARE_UPDATE", false)
        ) {
            getAirNeedUpdateFirmwareDev()
            return
        }
        val list = FirmwareUtils.checkAirNeedUpdate(
            drone!!,productBean!!,
            drone?.airBaseParameters?.airSelectModeName!!)
        for (s in list) {
            val f = productBean?.getFirmware(s)
            if (f != null) {
                firmwares.add(f)
            }
        }
    }

    /**
     * Queues every PlaneFW part that productBean describes, without any version check.
     */
    private fun getAirNeedUpdateFirmwareDev() {
        for (en in FirmwareCommon.PlaneFW.values()) {
            val f = productBean?.getFirmware(en.getValue())
            if (f != null) {
                firmwares.add(f)
            }
        }
    }

    /**
     * 获取固件更新信息
     */
    private fun getFirmwareUpdate() {
        // The endpoint depends on Constants.isForeign(); the answer arrives in
        // getFirmwareCallBack.
        var url = "https://firmware.vendor.example/index/index/info"
        if(Constants.isForeign()){
            url = "https://cnfirmware.vendor.example/index/index/info"
        }
        HubApi.getFirmwareUpdate(url,getFirmwareCallBack)
    }

    /**
     * Handles the server's firmware info; both outcomes touch views, so each hops to the UI
     * thread.
     */
    private var getFirmwareCallBack = object : AjaxCallBack<String>() {
        override fun onSuccess(s: String?) {
            super.onSuccess(s)
            runOnUiThread {
                LogX.e("固件信息：$s")
                // The raw response is stored before initProductData and initData rebuild the
                // product data and the download list.
                PreferencesUtils.getInstance().putString("FIRMWARE_VERSIONS", s)
                initProductData()
                initData()

                // A download starts only when the user pressed the download button; the flag is
                // cleared so a later info refresh does not download again.
                if (isClickDownlad) {
                    downLoadF()
                    isClickDownlad = false
                }
            }
        }

        override fun onFailure(t: Throwable?, errorNo: Int, strMsg: String) {
            super.onFailure(t, errorNo, strMsg)
            runOnUiThread {
                LogX.e("onFailure----------------$errorNo  $strMsg")
                showShortToast(getString(R.string.alretra_alretra_home_title_share_download_failure))
                // The flag stays set after a failure, and the button is enabled again so the user
                // can retry.
                isClickDownlad = true
                mViewBinding!!.fDownLoad.isEnabled = true
                mViewBinding!!.fDownLoad.alpha = 1.0f
            }
        }
    }


    /**
     * Subset of firmwares whose files are missing or empty on disk; rebuilt by each readyUpdate.
     */
    var downFirmwares = arrayListOf<FirmwareBean>()
    /**
     * True while a download is pending or has failed; onDestroy deletes fOnePaht only in that
     * case.
     */
    private var downFalse = false

    private var isClickDownlad = false

    /**
     * Starts downloading the parts readyUpdate queued. The downloader receives a copy because
     * readyUpdate clears and refills downFirmwares when a download succeeds.
     */
    private fun downLoadF() {
        downFalse = true
        if (downFirmwares!!.size > 0) {
            val firmwareBean = ArrayList<FirmwareBean>()
            firmwareBean.addAll(downFirmwares)
            FirmwareFileDownload.firmwareFileDownload(productBean!!, firmwareBean, this)
        } else {
            isClickDownlad = true
            mViewBinding!!.fDownLoad.isEnabled = true
            mViewBinding!!.fDownLoad.alpha = 1.0f
        }
    }

    /**
     * Folder onDestroy removes when downFalse is still set.
     */
    var fOnePaht = ""

    /**
     * Decides what the main button does. Any part that is needed but missing or empty on disk is
     * queued for download and the button downloads; when nothing is queued, the button starts
     * sending firmware to the device. It runs after each initData and after each successful
     * download.
     */
    private fun readyUpdate() {
        val filePath = Constants.ALRETRA_FIRMWARE
        val file = File(filePath)
        if (file.exists()) {
            val fPath = filePath + productBean?.productName + productBean?.version
            // A leftover "-temp" folder for the current product and version is removed before the
            // check.
            val fOneFile = File(fPath + "-temp")
            if (fOneFile.exists()) {
                FileUtils.deleteDir(fOneFile)
            }
        }


        downFirmwares.clear()
        if(updateType == 1){ //表示升级飞机固件

            for (type in FirmwareCommon.PlaneFW.values()) {
                val f = productBean?.getFirmware(type.getValue())
                if (f != null) {
                    // Package layout is ALRETRA_FIRMWARE + productName + version + "/" + part
                    // name, which matches the folder kept by the cleanup in onCreate.
                    val firmwareFile = File(Constants.ALRETRA_FIRMWARE + productBean?.productName + productBean?.version + "/" + type.getValue())

                    // Parts that productBean knows but that the device does not need are never
                    // downloaded.
                    if (!firmwareFile.exists()) {
                        if(firmwares.contains(f)){
                            downFirmwares.add(f)
                        }
                    } else {
                        // A zero-length file counts as a failed download: it is deleted and the
                        // part queued again.
                        if(firmwareFile.length()==0L){
                            FileUtils.deleteDir(firmwareFile)
                            if(firmwares.contains(f)){
                                downFirmwares.add(f)
                            }
                        }
                    }
                }
            }
        }else{ //表示升级遥控器固件

            // Same checks as the aircraft branch, over the RemoteFW parts.
            for (s in FirmwareCommon.RemoteFW.values()) {
                val f = productBean?.getFirmware(s.getValue())
                LogX.e("TraceLog## fw : " + f + "   fw == null? : " + (f == null) + "  s.getValue() ：" + s.getValue())
                if (f != null) {
                    var firmwareFile = File(Constants.ALRETRA_FIRMWARE + productBean?.productName + productBean?.version + "/" + s.getValue())
                    if (!firmwareFile.exists()) {
                        if(firmwares.contains(f)){
                            downFirmwares.add(f)
                        }
                    } else {
                        if (firmwareFile.exists()) {
                            if(firmwareFile.length()==0L){
                                FileUtils.deleteDir(firmwareFile)
                                if(firmwares.contains(f)){
                                    downFirmwares.add(f)
                                }
                            }
                        }
                    }
                }
            }
        }



        LogX.e("TraceLog## downFirmwares.size : " + downFirmwares.size)
        //有需要下载的固件时，点击button下载文件

        if (downFirmwares!!.size > 0) {
            mViewBinding!!.fDownLoad.text = getString(R.string.h517_fw_15_2)
            mViewBinding!!.fDownLoad.setOnClickListener(object : OnNoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {
                    isClickDownlad = true
                    getFirmwareUpdate()
                    mViewBinding!!.fDownLoad.isEnabled = false
                    mViewBinding!!.fDownLoad.alpha = 0.5f
                }
            })
        } else { //判断是否在已连接的情况下
            // Update mode: sending requires a USB connection; without it only a short notice is
            // shown.
            mViewBinding!!.fDownLoad.text = getString(R.string.h517_fw_4)
            mViewBinding!!.fDownLoad.setOnClickListener(object : OnNoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {
                    if(!drone?.airConnectionStatus?.isUSBConnect()!!){
                        commNotify(getString(R.string.h117_relay_no_connect), 2000)
                        return
                    }
                    // Leaving and pressing the button again are blocked until updateStep reaches
                    // its final step.
                    mViewBinding!!.fClose.visibility = View.GONE
                    mViewBinding!!.fBack.visibility = View.GONE
                    mViewBinding!!.fDownLoad.isEnabled = false
                    mViewBinding!!.fDownLoad.alpha = 0.5f
                    mViewBinding!!.fDownLoad.setTextColor(ContextCompat.getColor(activity, R.color.color_bcbcbc))
                    // The firmware list, type and version are handed over before sendCleanVersion;
                    // its result comes back as a FIRMWARE_CLEAN drone event.
                    firmwareUpdateManager?.setFirmwares(firmwares, updateType,productBean?.version!!)
                    firmwareUpdateManager?.sendCleanVersion()
                    isUpdating = true
                    // Pending messages and any earlier timer are dropped so only one
                    // delayedRunnable runs; it first fires one second later.
                    mMyHandler?.removeCallbacksAndMessages(null)
                    mMyHandler?.postDelayed(delayedRunnable, 1000)
                }
            })
        }
    }

    /**
     * Turns drone events into handler messages; every other event type is ignored.
     */
    override fun onDroneEvent(event: AlretraDroneInterfaces.DroneEventsType, drone: AlretraDrone, mObjece: Any) {
        when (event) {
            AlretraDroneInterfaces.DroneEventsType.FIRMWARE_CLEAN -> {
                val msg = Message()
                msg.what = WHAT_FIRMWARE_CLEAN
                // The payload must be an Int; MyHandler treats 0 as a successful clean.
                msg.obj = mObjece as Int
                mMyHandler?.sendMessage(msg)
            }
            // All four heartbeat and disconnection events only trigger a refresh of the connection
            // label.
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_HEARTBEAT,
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_RELAYER_HEARTBEAT,
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_AIR_DISCONNECTION,
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_RELAY_DISCONNECTION->{
                val msg = Message()
                msg.what = WHAT_CONNECT_STATUS
                mMyHandler?.sendMessage(msg)
                if (event == AlretraDroneInterfaces.DroneEventsType.ALRETRA_RELAY_DISCONNECTION) {
                    LogX.e("firmware 中继断开")
                }
                // Only the relay heartbeat resets the disconnect counter.
                if(event == AlretraDroneInterfaces.DroneEventsType.ALRETRA_RELAYER_HEARTBEAT){
                    disconnectTime = 0;
                }

            }
            else -> {}
        }
    }

    /**
     * Three label states: no USB; connected, shown for a remote whenever USB is up and for the
     * aircraft only when the aircraft link is also up; and USB up with the aircraft link down.
     */
    private fun connectStatus(){
        if (!drone?.airConnectionStatus?.isUSBConnect()!!) {
            mViewBinding!!.usbConn.text = resources.getString(R.string.h517_fw_21)
            mViewBinding!!.usbConn.setTextColor(ContextCompat.getColor(this, R.color.color_bcbcbc))
            hasShowTip=true
        } else {
            hasShowTip=false
            if(updateType == 2){
                mViewBinding!!.usbConn.text = resources.getString(R.string.h517_fw_22)
                mViewBinding!!.usbConn.setTextColor(ContextCompat.getColor(this, R.color.pic_title))
            }else{
                if (drone?.airConnectionStatus?.isAirConnection()!!) {
                    mViewBinding!!.usbConn.text = resources.getString(R.string.h517_fw_22)
                    mViewBinding!!.usbConn.setTextColor(ContextCompat.getColor(this, R.color.pic_title))
                } else {
                    mViewBinding!!.usbConn.text = resources.getString(R.string.h_air_disconnected)
                    mViewBinding!!.usbConn.setTextColor(ContextCompat.getColor(this, R.color.v2_photo_editor_save_color))
                }
            }
        }
    }

    /**
     * Each records when the matching manager callback last arrived.
     */
    var timeTemp1 = 0L
    var timeTemp2 = 0L
    var timeTemp3 = 0L
    /**
     * The manager callbacks below only wrap their values into Messages, so the views change in
     * MyHandler on the main looper; step and update progress travel in arg1, the status text in
     * obj.
     */
    override fun statusStr(statusStr: String?) {
        timeTemp1 = System.currentTimeMillis()
        val msg = Message()
        msg.obj = statusStr
        msg.what = WHAT_STATUS
        mMyHandler?.sendMessage(msg)
    }

    override fun upCurrentStep(step: Int) {
        timeTemp2 = System.currentTimeMillis()
        val msg = Message()
        msg.arg1 = step
        msg.what = WHAT_STEP
        mMyHandler?.sendMessage(msg)
    }

    override fun upProcess(process: Int) {
        timeTemp3 = System.currentTimeMillis()
        val msg = Message()
        msg.arg1 = process
        msg.what = WHAT_UPDATE_PROCESS
        mMyHandler?.sendMessage(msg)
    }

    /**
     * Download progress travels in obj and is shown as a percentage on the button.
     */
    override fun downProcess(process: Int) {
        val msg = Message()
        msg.obj = process
        msg.what = WHAT_DOWLOAD_PROCESS
        mMyHandler?.sendMessage(msg)
    }

    override fun downSuccess() {
        val msg = Message()
        msg.what = WHAT_DOWLOAD_SUCCES
        mMyHandler?.sendMessage(msg)
    }

    /**
     * A failure only sets the failed state and enables the button again; the error text is not
     * passed on.
     */
    override fun downFailure(err: String) {
        val msg = Message()
        msg.what = WHAT_DOWLOAD_FALSE
        mMyHandler?.sendMessage(msg)
    }

    /**
     * Resets the three step labels to the unselected style, then highlights the one matching step.
     * Step 0 (used in onCreate) and unknown values leave all labels unselected. Step 3 is
     * completion: the button becomes "Finished" and closes the screen, the timer stops, and the
     * finish dialog opens.
     */
    private fun updateStep(step: Int) {
        LogX.e("当前升级步骤 $step")
        mViewBinding!!.stepLay.setUpdateStep(step)
        val activity = this
        if (updateType == 1) { // type==1  表示升级飞机固件
            mViewBinding!!.step1.text = getString(R.string.h517_fw_5)
            mViewBinding!!.step1.setTextColor(ContextCompat.getColor(activity, R.color.color_bcbcbc))                        //未选中
            mViewBinding!!.step1.setTextSize(DisplayUtil.sp2px(activity, 4f).toFloat())
            mViewBinding!!.step1.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            mViewBinding!!.step2.text = getString(R.string.h517_fw_6)
            mViewBinding!!.step2.setTextColor(ContextCompat.getColor(activity, R.color.color_bcbcbc))
            mViewBinding!!.step2.setTextSize(DisplayUtil.sp2px(activity, 4f).toFloat())
            mViewBinding!!.step2.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            mViewBinding!!.step3.text = getString(R.string.h517_fw_10)
            mViewBinding!!.step3.setTextColor(ContextCompat.getColor(activity, R.color.color_bcbcbc))
            mViewBinding!!.step3.setTextSize(DisplayUtil.sp2px(activity, 4f).toFloat())
            mViewBinding!!.step3.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            // Steps 4 and 5 stay hidden for the aircraft.
            mViewBinding!!.step4.visibility = View.GONE
            mViewBinding!!.step5.visibility = View.GONE

            when (step) {
                1 -> {
                    mViewBinding!!.step1.setTextColor(ContextCompat.getColor(activity, R.color.login_bg))
                    mViewBinding!!.step1.setTextSize(DisplayUtil.sp2px(activity, 5f).toFloat())
                    mViewBinding!!.step1.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                }

                2 -> {
                    mViewBinding!!.step2.setTextColor(ContextCompat.getColor(activity, R.color.login_bg))
                    mViewBinding!!.step2.setTextSize(DisplayUtil.sp2px(activity, 5f).toFloat())
                    mViewBinding!!.step2.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                }
                3 -> {
                    mViewBinding!!.step3.setTextColor(ContextCompat.getColor(activity, R.color.login_bg))
                    mViewBinding!!.step3.setTextSize(DisplayUtil.sp2px(activity, 5f).toFloat())
                    mViewBinding!!.step3.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    mViewBinding!!.fClose.visibility = View.VISIBLE
                    mViewBinding!!.fBack.visibility = View.VISIBLE
                    mViewBinding!!.fDownLoad.text = "Finished"
                    mViewBinding!!.fDownLoad.isEnabled = true
                    mViewBinding!!.fDownLoad.setTextColor(ContextCompat.getColor(activity, R.color.pic_title))
                    mViewBinding!!.fDownLoad.alpha = 1.0f
                    // Removing callbacks here stops delayedRunnable, so the timeout dialog cannot
                    // appear after a successful update.
                    mMyHandler?.removeCallbacksAndMessages(null)
                    mViewBinding!!.fDownLoad.setOnClickListener { finish() }

                    tipDialog(getString(R.string.firmware_finish_tip1), getString(R.string.h501m_waypoint_his_ok), getString(R.string.firmware_finish_tip3))
                }
                else -> {}
            }
        } else { //表示升级遥控器固件

            // The remote layout differs only in the third label's text and the tip shown on
            // completion.
            mViewBinding!!.step1.text = getString(R.string.h517_fw_5)
            mViewBinding!!.step1.setTextColor(ContextCompat.getColor(activity, R.color.color_bcbcbc))                        //未选中
            mViewBinding!!.step1.setTextSize(DisplayUtil.sp2px(activity, 4f).toFloat())
            mViewBinding!!.step1.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            mViewBinding!!.step2.text = getString(R.string.h517_fw_6)
            mViewBinding!!.step2.setTextColor(ContextCompat.getColor(activity, R.color.color_bcbcbc))
            mViewBinding!!.step2.setTextSize(DisplayUtil.sp2px(activity, 4f).toFloat())
            mViewBinding!!.step2.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            mViewBinding!!.step3.text = getString(R.string.h517_fw_8)
            mViewBinding!!.step3.setTextColor(ContextCompat.getColor(activity, R.color.color_bcbcbc))
            mViewBinding!!.step3.setTextSize(DisplayUtil.sp2px(activity, 4f).toFloat())
            mViewBinding!!.step3.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            mViewBinding!!.step4.visibility = View.GONE
            mViewBinding!!.step5.visibility = View.GONE


            when (step) {
                1 -> {
                    mViewBinding!!.step1.setTextColor(ContextCompat.getColor(activity, R.color.login_bg))
                    mViewBinding!!.step1.setTextSize(DisplayUtil.sp2px(activity, 5f).toFloat())
                    mViewBinding!!.step1.typeface = Typeface.defaultFromStyle(Typeface.BOLD)

                }

                2 -> {
                    mViewBinding!!.step2.setTextColor(ContextCompat.getColor(activity, R.color.login_bg))
                    mViewBinding!!.step2.setTextSize(DisplayUtil.sp2px(activity, 5f).toFloat())
                    mViewBinding!!.step2.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                }
                3 -> {
                    mViewBinding!!.step3.setTextColor(ContextCompat.getColor(activity, R.color.login_bg))
                    mViewBinding!!.step3.setTextSize(DisplayUtil.sp2px(activity, 5f).toFloat())
                    mViewBinding!!.step3.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    mViewBinding!!.fClose.visibility = View.VISIBLE
                    mViewBinding!!.fBack.visibility = View.VISIBLE
                    mViewBinding!!.fDownLoad.text = "Finished"
                    mViewBinding!!.fDownLoad.isEnabled = true
                    mViewBinding!!.fDownLoad.alpha = 1.0f
                    mViewBinding!!.fDownLoad.setTextColor(ContextCompat.getColor(activity, R.color.pic_title))
                    mViewBinding!!.fDownLoad.setOnClickListener { finish() }
                    mMyHandler?.removeCallbacksAndMessages(null)
                    tipDialog(getString(R.string.firmware_finish_tip1), getString(R.string.h501m_waypoint_his_ok), getString(R.string.firmware_finish_tip2))

                }

                // Steps 4 and 5 restyle labels that remain hidden; step 5 also shows close and
                // back again.
                4 -> {
                    mViewBinding!!.step4.setTextColor(ContextCompat.getColor(activity, R.color.login_bg))
                    mViewBinding!!.step4.setTextSize(DisplayUtil.sp2px(activity, 5f).toFloat())
                    mViewBinding!!.step4.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                }
                5 -> {
                    mViewBinding!!.step5.setTextColor(ContextCompat.getColor(activity, R.color.login_bg))
                    mViewBinding!!.step5.setTextSize(DisplayUtil.sp2px(activity, 5f).toFloat())
                    mViewBinding!!.step5.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    mViewBinding!!.fClose.visibility = View.VISIBLE
                    mViewBinding!!.fBack.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Deletes a failed download folder, resets the global update flags, notifies listeners, and
     * stops the timer and the manager.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (downFalse) {
            FileUtils.deleteDir(fOnePaht)
        }

        TypeCommon.updatingType = 0
        TypeCommon.firmwareAutoUpdating = 0
        TypeCommon.firmwareUpdatingType = 0

        // This event is sent on every destroy, whatever the outcome of the update.
        drone?.events?.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.FIRMWARE_UPDATE_SUCCESS, CommonNotify.DEFAUL)


        // Stops the timer and drops queued UI messages before the manager is released.
        mMyHandler?.removeCallbacksAndMessages(null)

        firmwareUpdateManager?.ondestroy()
        if (drone != null) {
            if (drone!!.events != null)
                drone!!.events!!.removeDroneListener(this)
        }

        // Clears the global flags set while this screen was open.
        FirmwareCommon.sendingType = 0
        TypeCommon.isInUpdate = false
    }

    override fun onResume() {
        super.onResume()

        // Flags are applied on resume and cleared on stop, so they hold only while the screen is
        // visible.
        Utils.addFlagsOrClearFlags(this, true)
    }

    override fun onStop() {
        super.onStop()
        Utils.addFlagsOrClearFlags(this, false)
    }

    fun commNotify(message: String, duration: Int) {
        AlretraToast.getAlretraToast().showToastMessage(AlretraApplication.getApplication(), message, duration)
    }

    /**
     * Types 1 and 3 show the same message and type 2 shows another; any other type shows nothing.
     */
    override fun onFailed(type: Int) {
        if (type == 1) {
            tipDialog(getString(R.string.title_alert), getString(R.string.setting_map_calibration_close), getString(R.string.h517_fw_27))
        }else if (type == 2) {
            tipDialog(getString(R.string.title_alert), getString(R.string.setting_map_calibration_close), getString(R.string.h517_fw_13))
        }else if (type == 3) {
            tipDialog(getString(R.string.title_alert), getString(R.string.setting_map_calibration_close), getString(R.string.h517_fw_27))
        }
    }

    /**
     * Shows a dialog whose button notifies COMPLETE_UPDATE and finishes the activity. A non-zero
     * type makes it non-closable.
     */
    private fun tipDialog(title: String, btn: String, message: String, type: Int = 0) {
        // Clearing this keeps the timer from adding its timeout dialog over this one.
        showTimeout = false
        val dialog: TipsDialog
        val builder = TipsDialog.Builder(this)
        builder.setMessage(message)
        builder.setTitle(title)
        builder.setButtonVisibility(false)
        builder.setPositiveButton(btn
        ) { di: DialogInterface, _: Int ->
            drone?.events?.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.COMPLETE_UPDATE, CommonNotify.DEFAUL)
            di.dismiss()
            finish()
        }
        if (type != 0) {
            builder.setCanClose(false)
        }
        dialog = builder.create()
        dialog.show(this)
        builder.setCancelable(false)
    }

    /**
     * The back key is always consumed, so the screen can only be left through the close/back views
     * or a dialog button.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            true
        } else super.onKeyDown(keyCode, event)
    }

    /**
     * Shows the text through the application's toast helper.
     */
    override fun showToats(str: String?, time: Int) {
        app?.toastUtil?.showToast(this, 1, str)
    }

    /**
     * Only for the product named "HT018F": the extra tip is visible at the restart step and hidden
     * at every other step.
     */
    override fun showTips(type: Int) {
        if(productName == "HT018F"){
            if(type == FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_RESTART.value){
                mViewBinding!!.h081fTip.visibility = View.VISIBLE
            }else{
                mViewBinding!!.h081fTip.visibility = View.GONE
            }
        }
    }

    /**
     * Applies every message on the main looper. The activity is held weakly, and messages arriving
     * after it has been collected are dropped.
     */
    @SuppressLint("HandlerLeak")
    inner class MyHandler(activity: Activity) : Handler(Looper.getMainLooper()) {
        val mActivityReference: WeakReference<Activity>

        init {
            mActivityReference = WeakReference(activity)
        }

        override fun handleMessage(msg: Message) {
            val activity = mActivityReference.get()
            if (activity != null) {
                when (msg.what) {
                    WHAT_STATUS -> mViewBinding!!.info.text = msg.obj.toString()
                    WHAT_DOWLOAD_PROCESS -> mViewBinding!!.fDownLoad.text = activity.getString(R.string.update_tips3) + ":" + msg.obj + "%"
                    WHAT_DOWLOAD_SUCCES -> {
                        // A successful download clears the failed state; readyUpdate then finds
                        // the files present, and with nothing left to download the button switches
                        // to starting the update.
                        downFalse = false
                        mViewBinding!!.fDownLoad.isEnabled = true
                        mViewBinding!!.fDownLoad.alpha = 1.0f
                        LogX.e("mViewBinding!!.fDownLoad 1")
                        readyUpdate()
                    }
                    WHAT_DOWLOAD_FALSE -> {
                        // The button is enabled again so the user can retry the download.
                        downFalse = true
                        mViewBinding!!.fDownLoad.isEnabled = true
                        mViewBinding!!.fDownLoad.alpha = 1.0f
                        LogX.e("mViewBinding!!.fDownLoad 2")
                    }
                    WHAT_STEP -> {
                        val step = msg.arg1
                        updateStep(step)
                    }
                    WHAT_UPDATE_PROCESS -> {
                        val process = msg.arg1
                        mViewBinding!!.stepLay.setUpdateProcess(process)
                    }
                    WHAT_CONNECT_STATUS -> {
                        connectStatus()
                    }
                    WHAT_FIRMWARE_CLEAN -> {
                        // 0 shows the clear-success toast; any other value shows the failure
                        // toast.
                        if(msg.obj as Int == 0){
                            showShortToast(getString(R.string.upgrade_clear_success))
                        }else{
                            showShortToast(getString(R.string.upgrade_clear_failed))
                        }
                    }
                    122 -> { // 测试
                        // Shows the elapsed-second count posted by delayedRunnable.
                        mViewBinding!!.test.text = ""+msg.arg1
                    }
                    else -> {}
                }
            }
        }
    }
}
