/*
 * Drives a screen for reading and writing the serial numbers of a connected aircraft and its
 * remote controller, using camera scans, an online duplicate check and a statistics upload.
 * initWidget wires the buttons, loads a cached service config from a file, asks both devices for
 * their current serial numbers and fetches a fresh config. For the aircraft, a scan fills the
 * field and runs a background lookup. Pressing set validates the field and posts OQC statistics,
 * and only a success reply in onResponse writes the number to the aircraft and syncs it to the
 * server. Drone events set the connection flags that gate both write paths, and they show the
 * activation status.
 */
package com.alretra.drone.activities.home

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.text.TextUtils
import android.view.View

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

import com.google.gson.Gson
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.FileUtil
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.SaveObjectUtils
import com.briverel.hubsanlib.commonutils.ToastUitl
import com.briverel.hubsanlib.commonutils.permission.PermissionReq
import com.briverel.hubsanlib.commonutils.permission.ResultListener
import com.briverel.hubsanlib.commonwidget.OnNoDoubleClickListener
import com.alretra.drone.R
import com.alretra.drone.activities.ScanCodeActivity
import com.alretra.drone.activities.bean.OQCBaseDataBean
import com.alretra.drone.databinding.ActSnSetBinding
import com.alretra.drone.alretraDrone.api.ApiResponse
import com.alretra.drone.alretraDrone.api.HubApi
import com.alretra.drone.alretraDrone.api.OkHttpUtil
import com.alretra.drone.alretraDrone.api.SamApi
import com.alretra.drone.alretraDrone.api.ServerInterceptor
import com.alretra.drone.alretraDrone.api.bean.ServiceConfigBean
import com.alretra.drone.alretraDrone.hutils.FileUtils
import com.alretra.drone.alretraDrone.test.BaseToolActivity
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.CommonActivation

import java.io.File

import kotlin.text.Charsets

import net.tsz.afinal.http.AjaxCallBack

import okhttp3.Headers
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * SN码设置
 */
class SnSetActivity : BaseToolActivity<BasePresenter, ActSnSetBinding>(), View.OnClickListener,
    OkHttpUtil.OnDataListener {
    /**
     * Counts aircraft heartbeats so the serial-number query in droneEvent is sent only every few
     * beats, not on each one.
     */
    private var airHeartCount: Int = 0 //飞行器心跳次数
    private var isAirConnect: Boolean = false //飞行器是否已经连接
    private var relayHeartCount: Int = 0 //遥控器心跳次数
    private var isRemoteConnect: Boolean = false //遥控器是否已经连接
    /**
     * Copied from the aircraft parameters on ALRETRA_AIR_SOFT_VERSION, where it decides what the
     * action button shows.
     */
    private var activationStatus: Int = 0//激活状态
    /**
     * Built lazily by checkOnlineCodeString; writeSn2DeviceAndOnline dereferences it with !!, so
     * it relies on a lookup having run first in this activity.
     */
    var http: OkHttpClient? = null
    /**
     * Both launchers are registered in initWidget; until then they are null and the ?.launch calls
     * in goScanAirSN/goScanRCSN do nothing.
     */
    private var scanAirSNResultLauncher: ActivityResultLauncher<Intent>? = null
    private var scanRCSNResultLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Set by checkAirSN to the part after the colon. Read later by onResponse, writeSn2Device and
     * the success toasts, so it must not change between pressing set and the server reply.
     */
    private var inputAirSNStr = ""
    private var inputRCSNStr = ""
    /**
     * Filled from the cached file in readerJson or from the server in initServerConfig. Its
     * config.fixsn text both shows the controller row and decides which scanned controller numbers
     * are accepted.
     */
    private var serviceConfigBean: ServiceConfigBean? = null
    var gson = Gson()

    /**
     * This screen uses no presenter; all logic lives in the activity.
     */
    override fun initPreData(): BasePresenter? {
        return null
    }

    /**
     * Routes all five buttons registered in initWidget to their actions.
     */
    override fun onClick(view: View) {
        if (view.id == R.id.phoneSearch) {
            // The scanner needs the camera, so permission is requested first and the scan only
            // starts from onGranted.
            PermissionReq.with(this)
                .permissions(*arrayOf(Manifest.permission.CAMERA))
                .result(object : ResultListener() {
                    override fun onGranted() {
                        super.onGranted()
                        goScanAirSN()
                    }

                    override fun onDenied() {
                        super.onDenied()
                        ToastUitl.showShort("你拒绝了权限申请，可能无法打开相机扫码哟！")
                    }
                })
                .request()
        } else if (view.id == R.id.actionBt) {
            //当前为激活状态，进行取消激活操作
            sendActivationAPI(
                CommonActivation.activationMsg.HBS_ACTIVATION_SERIALNUM_CANCER.value,
                ""
            )
        } else if (view.id == R.id.set) {
            // checkAirSN refreshes inputAirSNStr and blocks the request when the field is empty or
            // the aircraft is not connected.
            if (checkAirSN()) {
                // Passing this as the listener sends the reply to onResponse/onFailure, and only a
                // success there writes the number to the aircraft.
                SamApi.OQCDetectStatistics(this, this, inputAirSNStr)
            }
        } else if (view.id == R.id.inputControlSn) {
            // checkRCSn reads the controller field into inputRCSNStr and blocks on empty input,
            // more than 70 characters, or no relay connection.
            if (checkRCSn()) {
                // The controller write skips the online check and statistics upload that the
                // aircraft path goes through.
                writeCommandToControl(
                    CommonActivation.activationMsg.HBS_ACTIVATION_SERIALNUM_SET.value,
                    inputRCSNStr,
                    true
                )
            }
        } else if (view.id == R.id.phoneSearchRC) {
            PermissionReq.with(this)
                .permissions(*arrayOf(Manifest.permission.CAMERA))
                .result(object : ResultListener() {
                    override fun onGranted() {
                        super.onGranted()
                        goScanRCSN()
                    }

                    override fun onDenied() {
                        super.onDenied()
                        showShortToast("你拒绝了权限申请，可能无法打开相机扫码哟！")
                    }
                })
                .request()
        }
    }


    private fun goScanAirSN() {
        // The result comes back through the callback registered on scanAirSNResultLauncher in
        // initWidget.
        scanAirSNResultLauncher?.launch(Intent(this, ScanCodeActivity::class.java))
    }

    private fun goScanRCSN() {
        scanRCSNResultLauncher?.launch(Intent(this, ScanCodeActivity::class.java))
    }

    /**
     * On success the raw text is cached in preferences and applied. On failure the last cached
     * text is applied instead, so the config survives an offline start.
     */
    var serviceConfigCallBack: AjaxCallBack<*> = object : AjaxCallBack<String>() {
        override fun onStart() {
            super.onStart()
        }

        override fun onSuccess(t: String) {
            super.onSuccess(t)
            LogX.e("服务器配置信息：$t")
            PreferencesUtils.getInstance().putString("SERVICE_CONFIG_TEXT", t)
            initServerConfig(t)
        }

        override fun onFailure(t: Throwable, errorNo: Int, strMsg: String) {
            super.onFailure(t, errorNo, strMsg)
            // If nothing was ever cached, a failure changes nothing and any config loaded from the
            // file by readerJson stays in place.
            val text = PreferencesUtils.getInstance().getString("SERVICE_CONFIG_TEXT", "")
            if (!TextUtils.isEmpty(text)) {
                initServerConfig(text)
            }
        }
    }

    /**
     * 查询扫描到的SN码是否已经在后台录入过
     */
    fun checkOnlineCodeString(codestring: String) {
        // One client, with ServerInterceptor, is built once and reused for later lookups and for
        // the sync in writeSn2DeviceAndOnline.
        if (http == null) {
            http = OkHttpClient.Builder().addInterceptor(ServerInterceptor()).build()
        }
        //然后判断这条SN码有没有在数据库中记录过
        val thread = Thread {
            // call.execute() blocks, so the request runs on its own thread; Android forbids
            // network calls on the main thread.
            try {
                var ponnumber = codestring
                //把数据上传到服务器，判断这条数据有没有冲突
                if (codestring.contains(":")) {
                    // Keeps only the segment after the first colon, e.g. "SN:AB12" gives "AB12"
                    // and "A:B:C" gives "B".
                    ponnumber = codestring.split(":").get(1)
                }
                // The serial number goes in as a path segment; OkHttp percent-encodes it as
                // needed.
                val s: HttpUrl = "http://sn-db.example:8066/hsProc/hsSnDbOpFind".toHttpUrl()
                    .newBuilder()
                    .addPathSegment(ponnumber)
                    .build()
                val request: Request = Request.Builder()
                    .url(s)
                    .get()
                    .build()
                val call = http!!.newCall(request)
                val response: Response = call.execute()
                // Non-200 replies end silently: no dialog and the field keeps its value.
                if (response.code == 200) {
                    val afterdata = response.body!!.bytes().toString(Charsets.UTF_8)
                    println()
                    // The dialog touches views, so it is posted back to the UI thread.
                    runOnUiThread {
                        popdialogAir(afterdata, ponnumber)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Any failure, whether network, I/O or a missing body, clears the field and shows
                // the network-error dialog via the "异常" branch of popdialogAir.
                runOnUiThread {
                    mVBind.inputSN.setText("")
                    popdialogAir("异常", "")
                }
            }
        }
        thread.start()
    }

    /**
     * Picks a dialog by substring, in order. A body containing both "104" and "100" hits the
     * duplicate branch first. Text matching none of the four branches shows nothing. Besides
     * server bodies it also receives the local markers "异常" and "非法".
     */
    fun popdialogAir(s: String, devicecodestring: String) {
        try {
            if (s.contains("104")) { //不允许在录入
                mVBind.inputSN.setText("")
                val dialog = AlertDialog.Builder(this)
                dialog.setTitle("警告")
                dialog.setMessage("已存在，禁止重复录入")
                dialog.setCancelable(false)
                dialog.setPositiveButton(
                    "确定"
                ) { di, i ->

                    mVBind.inputSN.setText("")
                    // Clicking phoneSearch again re-runs the permission check and reopens the
                    // scanner, so dismissing the warning leads straight to a rescan.
                    mVBind.phoneSearch.performClick()
                }
                dialog.show()
            } else if (s.contains("100")) { //正常
            } else if (s.contains("异常")) {
                mVBind.inputSN.setText("")
                val dialog = AlertDialog.Builder(this)
                dialog.setTitle("警告")
                dialog.setMessage("网络异常,无法查询")
                dialog.setCancelable(false)
                dialog.setPositiveButton(
                    "确定"
                ) { di, i ->
                    mVBind.inputSN.setText("")
                    mVBind.phoneSearch.performClick()
                }
                dialog.show()
            } else if (s.contains("非法")) {
                mVBind.inputSN.setText("")
                val dialog = AlertDialog.Builder(this)
                dialog.setTitle("警告")
                dialog.setMessage("SN码格式异常")
                dialog.setCancelable(false)
                dialog.setPositiveButton(
                    "确定"
                ) { di, i ->
                    mVBind.inputSN.setText("")
                    mVBind.phoneSearch.performClick()
                }
                dialog.show()
            }
        } catch (ex: Exception) {
            LogX.e(ex.message)
        }
    }

    /**
     * Sends the number to the aircraft first and returns early if that reports failure. Only then
     * does it sync to the server on a background thread. Replies with code 100, 101 or 104 each
     * get a toast; any other body or a non-200 status shows nothing.
     */
    fun writeSn2DeviceAndOnline(sn: String) {
        val deviceResult = writeSn2Device()
        // deviceResult comes from writeSn2Device, which returns true once the command is handed
        // off, so this early return is reached only if that method changes.
        if (!deviceResult!!) {
            ToastUitl.showShort("写入设备失败")
            return
        }
        val thread = Thread {
            try {
                //将SN码同步到云端
                val s: HttpUrl = "http://sn-db.example:8066/hsProc/hsSnDbOp".toHttpUrl()
                    .newBuilder()
                    .addPathSegment(sn)
                    .build()
                val request: Request = Request.Builder()
                    .url(s)
                    .get()
                    .build()
                // Uses the client that checkOnlineCodeString built; the sync needs a prior online
                // lookup in this activity.
                val call = http!!.newCall(request)
                val response: Response = call.execute()
                if (response.code == 200) {
                    val afterdata = response.body!!.bytes().toString(Charsets.UTF_8)
                    println()
                    runOnUiThread {
                        if (deviceResult) {
                            if (afterdata.contains("100")) { //正常
                                // The toasts use the field inputAirSNStr, not sn. From onResponse
                                // both hold the same value.
                                ToastUitl.showShort(inputAirSNStr + "写入设备成功，同步云端成功")
                            } else if (afterdata.contains("101")) {
                                ToastUitl.showShort(inputAirSNStr + "写入设备成功，同步录入异常")
                            } else if (afterdata.contains("104")) {
                                ToastUitl.showShort(inputAirSNStr + "写入设备成功，云端重复录入")
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        thread.start()
    }

    /**
     * Sends SERIALNUM_SET with inputAirSNStr and reports true as soon as sendActivationAPI
     * returns; no reply from the aircraft is awaited.
     */
    private fun writeSn2Device(): Boolean? {
        sendActivationAPI(
            CommonActivation.activationMsg.HBS_ACTIVATION_SERIALNUM_SET.value,
            inputAirSNStr
        )
        return true
    }

    /**
     * Checks run in order: empty, then length, then connection. So a 71-character number gets
     * "SN码有误" even when the controller is offline.
     */
    private fun checkRCSn(): Boolean {
        inputRCSNStr = mVBind.inputRSN.text.toString()
        if (inputRCSNStr.isEmpty()) {
            showShortToast("请先输入sn码")
            return false
        }
        // 70 is the upper bound for typed input. Scanned controller numbers are already limited to
        // 21 characters in the launcher.
        if (inputRCSNStr.length > 70) {
            showShortToast("SN码有误")
            return false
        }
        if (!isRemoteConnect) {
            showShortToast("遥控器未连接")
            return false
        }
        return true
    }

    /**
     * Checks for an empty field before the connection so the user sees the more specific message.
     * The colon split runs only after both checks pass.
     */
    private fun checkAirSN(): Boolean {
        inputAirSNStr = mVBind.inputSN.text.toString()
        if (inputAirSNStr.isEmpty()) {
            ToastUitl.showShort("请先输入sn码")
            return false
        }
        if (!isAirConnect) {
            ToastUitl.showShort(getString(R.string.h_air_disconnected))
            return false
        }
        if (inputAirSNStr.contains(":")){
            // Typed or pasted "PREFIX:AB12" becomes "AB12". A scan already put only the part after
            // the colon in the field, so this step usually changes nothing.
            inputAirSNStr = inputAirSNStr.split(":")[1]
        }
        return true
    }

    /**
     * 写入SN码到遥控器控制版
     */
    private fun writeCommandToControl(actionMsg: Int, sn: String, isUpload: Boolean) {
        // Shows "录入成功" once writeToControl returns true, which it does as soon as the command is
        // sent.
        val writeResult = writeToControl(actionMsg, sn)
        if (!writeResult!!) {
            showShortToast("录入失败")
            return
        }
        showShortToast("录入成功")
    }

    /**
     * 写入SN码到遥控器控制版
     */
    private fun writeToControl(actionMsg: Int, sn: String): Boolean? {
        sendActionControlSnAPI(actionMsg, sn)
        return true
    }

    /**
     * 向飞行器发送SN码指令
     */
    private fun sendActivationAPI(option: Int, sn: String) {
        // The local copy of drone allows the smart cast. If the drone or sendMsgAPIH517A is null,
        // the command is dropped without any message.
        val drone = drone
        if (drone != null && drone.sendMsgAPIH517A != null) {
            drone.sendMsgAPIH517A.activationAir(option, sn)
        }
    }

    private fun sendActionControlSnAPI(option: Int, sn: String) {
        val drone = drone
        if (drone != null && drone.sendMsgAPIH517A != null) {
            drone.sendMsgAPIH517A.remoteActivation(option, sn)
        }
    }

    /**
     * Runs per drone event and keeps the connection flags, labels and serial-number displays in
     * step with the hardware.
     */
    override fun droneEvent(
        event: AlretraDroneInterfaces.DroneEventsType,
        drone: AlretraDrone,
        mObject: Any
    ) {
        when (event) {
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_HEARTBEAT -> {
                isAirConnect = true
                mVBind.connectStatus.text = "已连接"
                mVBind.connectStatus.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.main_color
                    )
                )
                // The counter starts at 0, so the first query goes out on beat 5. It then resets
                // to 1, so later queries go out every 4 beats (beats 9, 13, ...).
                airHeartCount++
                if (airHeartCount % 5 == 0) {
                    airHeartCount = 1
                    //查询飞行器SN码
                    sendActivationAPI(
                        CommonActivation.activationMsg.HBS_ACTIVATION_SERIALNUM_GET.value,
                        ""
                    )
                }
            }

            AlretraDroneInterfaces.DroneEventsType.ALRETRA_AIR_DISCONNECTION -> {
                // Clearing the flag makes checkAirSN refuse the set button until the next aircraft
                // heartbeat.
                isAirConnect = false
                mVBind.connectStatus.text = "未连接"
                mVBind.connectStatus.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.black_70
                    )
                )
            }

            // Relay heartbeats update only the label. isRemoteConnect is set only by
            // ALRETRA_CONNECTION_RELAY, so the RC write stays blocked until that event arrives.
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_RELAYER_HEARTBEAT -> {
                mVBind.controlConnectStatus.text = "已连接"
                mVBind.controlConnectStatus.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.main_color
                    )
                )
                // Same cadence as the aircraft: query on beat 5, then every 4 beats after the
                // reset to 1.
                relayHeartCount++
                if (relayHeartCount % 5 == 0) {
                    relayHeartCount = 1
                    //遥控
                    sendActionControlSnAPI(
                        CommonActivation.activationMsg.HBS_ACTIVATION_SERIALNUM_GET.value,
                        ""
                    )
                }
            }

            AlretraDroneInterfaces.DroneEventsType.ALRETRA_CONNECTION_RELAY -> {
                isRemoteConnect = true
                mVBind.controlConnectStatus.text = "已连接"
                mVBind.controlConnectStatus.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.main_color
                    )
                )
                // When the controller connects but no aircraft heartbeat has arrived yet, the
                // aircraft label says so explicitly.
                if (!isAirConnect) {
                    mVBind.connectStatus.text = "飞行器未连接"
                    mVBind.connectStatus.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.black_70
                        )
                    )
                }
            }
            //遥控器连接断开
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_RELAY_DISCONNECTION -> {
                // A relay disconnect resets both labels but leaves isAirConnect as it was, so the
                // aircraft write is still allowed until ALRETRA_AIR_DISCONNECTION arrives.
                isRemoteConnect = false
                mVBind.controlConnectStatus.text = "未连接"
                mVBind.controlConnectStatus.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.black_70
                    )
                )
                mVBind.connectStatus.text = "未连接"
                mVBind.connectStatus.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.black_70
                    )
                )
            }
            //飞行器固件版本获取成功
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_AIR_SOFT_VERSION -> {
                // The same event also fills the current aircraft and controller serial-number
                // displays.
                activationStatus = drone.airBaseParameters.activationStatus
                mVBind.currentSN.text = drone.airBaseParameters.activationSN
                mVBind.currentControlSN.text = drone.airBaseParameters.controlSN
                // The button is visible only when activation is finished. That is why the actionBt
                // click in onClick always sends the cancel command.
                if (activationStatus == CommonActivation.ActicationStatus.ACTIVATION_NOT_FILISHED.value) { //未激活
                    mVBind.jhStatus.text = "未激活"
                    mVBind.actionBt.text = "激活"
                    mVBind.actionBt.visibility = View.GONE
                } else if (activationStatus == CommonActivation.ActicationStatus.ACTIVATION_FILISHED.value) { //已经激活了
                    mVBind.jhStatus.text = "已激活"
                    mVBind.actionBt.text = "取消激活"
                    mVBind.actionBt.visibility = View.VISIBLE
                } else { //不支持
                    mVBind.jhStatus.text = "不支持"
                    mVBind.actionBt.text = "不支持"
                    mVBind.actionBt.visibility = View.GONE
                }
            }
            else -> {}
        }

    }

    /**
     * Order here: register clicks, apply the cached config file, ask both devices for their serial
     * numbers, fetch the server config, then register the two scan launchers.
     */
    override fun initWidget() {
        mVBind.ntbSnSet.setNtbWhiteBg(false)
        mVBind.ntbSnSet.setTitleText("SN码设置")
        // Makes the aircraft field non-editable, so its value normally comes from a scan.
        Utils.isEdit(false, mVBind.inputSN)
        mVBind.ntbSnSet.setOnBackListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                finish()
            }
        })
        mVBind.phoneSearch.setOnClickListener(this)
        mVBind.phoneSearchRC.setOnClickListener(this)
        mVBind.inputControlSn.setOnClickListener(this)
        mVBind.actionBt.setOnClickListener(this)
        mVBind.set.setOnClickListener(this)
        // Uses the same directory and file name that initServerConfig writes to, so a config saved
        // on an earlier run is applied before the server answers.
        val file =
            File(FileUtil.getAppParameTxtDir(this) + FileUtil.getTxtFileName("jsonfile"))
        if (file.exists()) {
            //1、从文件读取这个值
            readerJson()
        }
        // The replies arrive later as drone events, not as return values.
        sendActivationAPI(CommonActivation.activationMsg.HBS_ACTIVATION_SERIALNUM_GET.value, "")
        sendActionControlSnAPI(
            CommonActivation.activationMsg.HBS_ACTIVATION_SERIALNUM_GET.value, "")
        getServiceConfig()
        scanAirSNResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == RESULT_OK && result.data != null) {
                    val stringExtra: String? = result.data?.getStringExtra("scanResult")
                    val scanResult = stringExtra!!.trim()
                    // All spaces are removed, e.g. " SN: AB 12 " becomes "SN:AB12" before
                    // splitting.
                    val scanText = scanResult.replace(" ", "")
                    if (scanText.contains(":")) {
                        val scanArray = scanText.split(":")
                        // A segment after the colon longer than 15 characters is rejected, e.g.
                        // "X:1234567890123456" (16) shows the format warning.
                        if (scanArray[1].length > 15) {
                            popdialogAir("非法", "")
                        } else {
                            //SN码判断完毕，直接开始检测这个SN码
                            LogX.e("你扫描到的内容是：$scanResult")
                            mVBind.inputSN.setText(scanArray.get(1))
                            // The field shows only the segment, but the full scanned text goes to
                            // checkOnlineCodeString, which splits it again for the lookup.
                            checkOnlineCodeString(scanText)
                        }
                    } else {
                        popdialogAir("非法", "")
                    }
                }
            }

        scanRCSNResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == RESULT_OK && result.data != null) {
                    val stringExtra: String? = result.data?.getStringExtra("scanResult")
                    val scanResult = stringExtra!!.trim()
                    val scanText = scanResult.replace(" ", "")
                    if (scanText.contains(":")) {
                        val scanArray = scanText.split(":")
                        // Controller numbers allow up to 21 characters after the colon, more than
                        // the aircraft's 15.
                        if (scanArray[1].length > 21) { //非法
                            popdialogRC("非法")
                        } else {
                            //SN码判断完毕，直接开始检测这个SN码
                            LogX.e("你扫描到的内容是：$scanResult")
                            // fixsn is text, so this is a substring test: with fixsn "A1,B2" a
                            // scan of "X:B2" is accepted, and so is any scan whose segment is a
                            // part of that text. Without a loaded config, every scan is refused.
                            if (!TextUtils.isEmpty(serviceConfigBean?.config?.fixsn) && serviceConfigBean?.config!!.fixsn.contains(
                                    scanArray[1]
                                )
                            ) { //存在
                                // The field is also set, and checkRCSn reads from the field again
                                // when the write button is pressed.
                                inputRCSNStr = scanArray[1]
                                mVBind.inputRSN.setText(scanArray[1])
                            } else { //不存在
                                popdialogRC("不存在")
                            }
                        }
                    } else {
                        popdialogRC("非法")
                    }
                }
            }
    }

    /**
     * Handles the controller-side dialogs. Confirming clears the field and clicks phoneSearchRC,
     * which reopens the scanner after the permission check. Other text shows no dialog.
     */
    private fun popdialogRC(s: String) {
        try {
            if (s.contains("非法")) {
                mVBind.inputRSN.setText("")
                val dialog = AlertDialog.Builder(this)
                dialog.setTitle("提示")
                dialog.setMessage("SN码格式异常")
                dialog.setCancelable(false)
                dialog.setPositiveButton(
                    "确定"
                ) { di, i ->
                    mVBind.inputRSN.setText("")
                    mVBind.phoneSearchRC.performClick()
                }
                dialog.show()
            } else if (s.contains("不存在")) {
                mVBind.inputRSN.setText("")
                val dialog = AlertDialog.Builder(this)
                dialog.setTitle("提示")
                dialog.setMessage("当前SN码禁止录入，请连接网络状态下重启APP后重试，或联系示例科技售后处理！")
                dialog.setCancelable(false)
                dialog.setPositiveButton(
                    "确定"
                ) { di, i ->
                    mVBind.inputRSN.setText("")
                    mVBind.phoneSearchRC.performClick()
                }
                dialog.show()
            }
        } catch (ex: Exception) {
            LogX.e(ex.message)
        }
    }


    /**
     * Applies the config saved by initServerConfig. Empty content is skipped before parsing, and a
     * null parse result leaves visibility unchanged.
     */
    private fun readerJson() {
        val content =
            SaveObjectUtils.getFileContent(File(FileUtil.getAppParameTxtDir(this) + FileUtil.getTxtFileName("jsonfile")))
        if (!TextUtils.isEmpty(content)) {
            val tempBean: ServiceConfigBean? = Gson().fromJson(
                content,
                ServiceConfigBean::class.java
            )
            serviceConfigBean = tempBean
            if (serviceConfigBean != null) {
                if (TextUtils.isEmpty(serviceConfigBean?.config?.fixsn)) {
                    // The controller row is shown only when the config lists fixsn values, because
                    // controller scans are checked against that list.
                    mVBind.rlControl2.visibility = View.GONE
                } else {
                    mVBind.rlControl2.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Asynchronous; the result goes to serviceConfigCallBack, which may finish after the file
     * config has already been applied.
     */
    private fun getServiceConfig() {
        HubApi.getServiceConfig(serviceConfigCallBack)
    }

    /**
     * A failed parse keeps the previous bean, for example the one from the file. Only a bean with
     * a config updates the row's visibility and is saved to the file for the next start.
     */
    private fun initServerConfig(t: String) {
        val parsedBean = ApiResponse.get(t, ServiceConfigBean::class.java)
        if (parsedBean != null) {
            serviceConfigBean = parsedBean as ServiceConfigBean
        }
        if (serviceConfigBean?.config != null) {
            if (TextUtils.isEmpty(serviceConfigBean?.config?.fixsn)) {
                mVBind.rlControl2.visibility = View.GONE
            } else {
                mVBind.rlControl2.visibility = View.VISIBLE
            }
            //服务器配置完毕，需要保存到文件里面
            val appPath: String = FileUtil.getAppParameTxtDir(this)
            // Makes sure the target directory exists before writing, since writeTxtToFile receives
            // the directory and name separately.
            FileUtils.fileDirExists(appPath)
            val jsonFileName = FileUtil.getTxtFileName("jsonfile")
            val config = Gson().toJson(serviceConfigBean)
            SaveObjectUtils.writeTxtToFile(config, appPath, jsonFileName)
            popdialogRC("$serviceConfigBean")
        }
    }

    override fun onResponse(url: String?, json: String?, headers: Headers?, response: Response?) {
        showWait(false)
        // Only the OQC statistics reply is handled here; other URLs answered through this listener
        // are ignored.
        if (url == "https://after-sale.example/index/oqc/statistics.html") {
            LogX.e("OQC检测操作记录数据: $json")
            val base = gson.fromJson(json, OQCBaseDataBean::class.java)
            showShortToast(base.message)
            // The server message is shown in every case, but only code 1 goes on to write the
            // aircraft serial number.
            if (base.code == 1) {
                writeSn2DeviceAndOnline(inputAirSNStr)
            }
        }
    }

    /**
     * No write happens on failure; the operator has to press set again.
     */
    override fun onFailure(url: String?, error: String?) {
        showWait(false)
        showShortToast(R.string.net_error_tip)
    }


}
