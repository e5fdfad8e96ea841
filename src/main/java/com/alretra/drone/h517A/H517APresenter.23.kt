package com.alretra.drone.h517A

import android.app.Activity
import android.net.wifi.WifiInfo
import android.os.Handler
import android.os.Message
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonwidget.dialog.CommonDialog
import com.alretra.drone.BleDevice.ht009.H501MBluetoothLeService
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.alretraDrone.view.widgets.H501MCalibrationCompass
import com.alretra.drone.alretraDrone.view.widgets.H501MCommonDialog
import com.alretra.drone.utils.Utils
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.CommonActivation
import com.bridalor.drone.bean.TOFParameterH517
import com.bridalor.utils.AirName
import com.bridalor.utils.AirType
import java.lang.ref.WeakReference

class H517APresenter(private val activity: Activity, private val view: H517AContract.View) : H517AContract.Presenter, AlretraDroneInterfaces.OnDroneListener{

    private var selectMenuItem = 0
    private var airGPSNum = 0
    private var repetitiveActivationTag = 0 //获取蓝牙激活码
    private var unloackTag = 0 //解锁
    private var isBleStart : Boolean = false //蓝牙是否启动
    private var wifiInfo : WifiInfo? = null
    private var isSurroundFly : Boolean = false //是否环绕模式
    private var isWithFly : Boolean = false //是否跟随模式
    private var iswayPointFly : Boolean = false //是否航点模式
    private var modeTimeout = 0
    private var reqVersionCount : Int = 0
    private var requestingAutoVerson = false
    private var starttingFollowHt011a = false
    private var starttingSurroundHt011a = false
    private var videoPlayerBitrate = 0
    private var isFirstConnection = false
    private var bleRegisterTime : Int = 0 // 蓝牙回调时间
    private var syncBleTime : Int = 0  //蓝牙同步时间
    private var calibrationType = 0
    private var timeRunnableIsStart: Boolean = false
    private var sendWaypointTime : Int = 0  //上传航点时间
    private var downing : Boolean = false //解锁，锁定是否处于变化中
    private var showFWUpdate = false //固件更新选择窗是否显示
    private var directLDialgo : CommonDialog ?=null //第一次使用是否连接直连线弹框
    private var horizontalDialog : H501MCommonDialog ?= null //校准对话框
    private var horizontalTime: Int = 0 //水平校准 计时
    private var needShowFWUpdate = false //是否需要检测固件更新

    private val isDeveloperMode = false //是否是开发者模式
    private val isDeveloperTest = false //是否是测试模式
    private lateinit var app: AlretraDroneApplication
    private lateinit var drone: AlretraDrone
    private lateinit var mMyHandler: MyHandler
    private var lastProductChoose = 0
    private var needCheckAirType = false


    private lateinit var mUnLockHandler: Handler
    private lateinit var mUnLockRunnable: Runnable
    private lateinit var mBleConnHandler: Handler
    private lateinit var mBleConnRunnable: Runnable
    private lateinit var canHorizontalCHandler : Handler
    private lateinit var canHorizontalCRunnable: Runnable
    private lateinit var calibHandler: Handler //罗盘校准handler
    private lateinit var rockisEquipmentHandler: Handler //取出 收回飞机时handler
    private lateinit var rockisEquipmentRunnable: Runnable
    private lateinit var showGPSWeekHandler: Handler //显示全球周跳
    private lateinit var showGPSWeekRunnable: Runnable
    private lateinit var batteryUnTrueRunnable: Runnable

    private lateinit var autopilotVerHandler: Handler
    private lateinit var autopilotVerRunnable: Runnable
    private lateinit var mWaypointHandler: Handler //上传航点超时
    private lateinit var mWaypointRunnable: Runnable
    private lateinit var checkFWUpdateHandler: Handler //检测固件更新
    private lateinit var checkFWUpdateRunnable: Runnable
    private var bluetoothService : H501MBluetoothLeService ?=null

    inner class MyHandler(activity: Activity) : Handler() {
        private val mActivityReference: WeakReference<Activity> = WeakReference(activity)

        override fun handleMessage(msg: Message) {
            // Messages that arrive after the activity has been collected are ignored, because only
            // a weak reference is held here.
            if (null != mActivityReference.get()) {
                when(msg.what){
                    MSGWHAT.WHAT_134 ->{ //连接成功
                        airGPSNum = drone.airGPS.gpsNumber
                        // airIsConnection is set true just below, so the reconnect view and the
                        // no-fly file update run once per reconnection, not on every 134 message.
                        if (!airIsConnection) {
                            view.airReConnect()
                            drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.START_UPDATE_NO_FLY_FILE,"")
                        }
                        // Runs at most once per 5 s and only while lastProductChoose is below 13.
                        if (!Utils.isFastClick("isDDForbidArea",5*1000)&& lastProductChoose < 13){
                            isDDForbidArea()
                        }
                        airIsConnection = true
                        drone.airConnectionStatus.setAirConnection(true)
                        readyShowStatusList = true
                        // One-time setup for the first connection: version, base value and SD card
                        // requests, then the activation serial number request. isFirstConnection
                        // is set inside the block, so later 134 messages skip all of it.
                        if (!isFirstConnection){
                            statusCount = 0
                            requestVersions()
                            drone.airHeartBeat.requestAirBaseValue()
                            selectSDCardRequestd()
                            // If any of the four version strings is still empty, a delayed retry
                            // is armed. reqVersionCount below 20 caps the retries, and
                            // requestingAutoVerson keeps a second retry from being queued while
                            // one is pending.
                            if ("" == drone.airBaseParameters.autopilotVer || drone.airBaseParameters.softwareVersion == "" || "" == drone.airBaseParameters.tofVersion || "" == drone.airBaseParameters?.airRemoteVersion ) {
                                if (reqVersionCount <20 && !requestingAutoVerson) {
                                    requestingAutoVerson = true
                                    // Clears any pending retry first so that only one
                                    // autopilotVerRunnable is ever queued on this handler.
                                    autopilotVerHandler.removeCallbacksAndMessages(null)
                                    autopilotVerHandler.postDelayed(autopilotVerRunnable, 100)
                                }
                            }
                            getClondVesion()
                            isFirstConnection = true
                            drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_CHECK_CAN_SHOW_PIC_SETTING, 0)
                            // The firmware update prompt is offered only over USB.
                            // needShowFWUpdate is cleared before posting, so the 4 s check is
                            // armed at most once per request.
                            if (drone.airConnectionStatus.isUSBConnect && needShowFWUpdate && !showFWUpdate) {
                                checkFWUpdateHandler.removeCallbacksAndMessages(null)
                                needShowFWUpdate = false
                                checkFWUpdateHandler.postDelayed(checkFWUpdateRunnable, 4 * 1000)
                            }
                            drone.sendMsgAPIH517A?.activationAir(CommonActivation.activationMsg.HBS_ACTIVATION_SERIALNUM_GET.getValue(), "")
                            if (AirType.isH117MAir(drone)){
                                beginCheckForbid = true
                            }
                        }
                        // The serial number is asked for again on each connection message while it
                        // is still empty, but no more than once per 2000 ms.
                        if (drone.airBaseParameters.activationSN.isNullOrEmpty() && !Utils.isFastClickSN(2000)){
                            drone.sendMsgAPIH517A.activationAir(CommonActivation.activationMsg.HBS_ACTIVATION_SERIALNUM_GET.getValue(), "")
                        }

                        // When the aircraft reports no satellites, the local GPS count is forced
                        // to 0.0 as well.
                        if (airGPSNum == 0) {
                            app.localLatLon.localGPSNumber = 0.0
                        }
                        if (needCheckAirType && !isDeveloperMode && !isDeveloperTest){
                            checkAir()
                        }
                        // Direct line without USB gives status view 0. Direct line with USB goes
                        // to directLChange() and arms the direct-line tip instead.
                        if (drone.airHeartBeat.isDirectLine == 1 && !drone.airConnectionStatus.isUSBConnect){
                            view.setairConnectionStatusView(0)
                        }
                        if (drone.airHeartBeat.isDirectLine == 1 && drone.airConnectionStatus.isUSBConnect){
                            directLChange()
                            needShowDLineTip = true
                        }
                        // Falls back to the name from AirName when the aircraft reports no model
                        // name.
                        if (drone.airBaseParameters?.modelName.isNullOrEmpty()){
                            val airName = AirName.optAirName(drone)
                            view.updatAirNameText(airName)
                        }else{
                            view.updatAirNameText(drone.airBaseParameters.modelName)
                        }
                        view.refreshTOF()
                    }
                    114 ->{
                        // Each 114 message counts one check. A mode that fails to start is only
                        // judged on the third check, and the counter goes back to 0 only there.
                        // Menu items 3, 4 and 5 are surround, follow and waypoint.
                        modeTimeout ++
                        if (modeTimeout == 3){ //进行3次查看操作
                            if (selectMenuItem == 3 && !isSurroundFly) {
                                noticeTip(this@H517APresenter.activity.resources.getString(R.string.alretra_501_surround_mode_failed_to_open),1,3000)
                                starttingSurroundHt011a = false
                                cancelSurround()
                            }else if (selectMenuItem == 4 && !isWithFly) {
                                noticeTip(this@H517APresenter.activity.resources.getString(R.string.alretra_501_follow_mode_failed_to_open),1,3000)
                                starttingFollowHt011a = false
                                followCommand(0)
                            }else if (selectMenuItem == 5 && !iswayPointFly){
                                noticeTip(this@H517APresenter.activity.resources.getString(R.string.alretra_501_waypoint_mode_failed_to_open),1,3000)
                                cancelWaypointMode()
                                view.startWaypointHisResult(false)
                            }
                            cancelModeTime()
                            modeTimeout = 0
                        }else{
                            // Before the third check, a mode that has already started stops the
                            // timer early, so no failure tip is shown.
                            if (selectMenuItem == 3 && isSurroundFly){
                                cancelModeTime()
                            }
                            if (selectMenuItem == 4 && isWithFly){
                                cancelModeTime()
                            }
                            if (selectMenuItem == 5 && iswayPointFly){
                                cancelModeTime()
                            }
                        }
                    }
                    MSGWHAT.WHAT_BLE_RECONNECT ->{ //蓝牙断开后重新连接
                        // The old connection is dropped before connAutoBle() so that two Bluetooth
                        // sessions never exist at once.
                        bluetoothService?.disconnect()
                        connAutoBle()
                    }
                    120 ->{ //蓝牙激活码
                        // Valid data means registration succeeded, so the connect runnable is
                        // stopped and the callback timer is reset.
                        if (isBleStart && app.bluetoothNotify.isDataValid){
                            mBleConnHandler.removeCallbacks(mBleConnRunnable)
                            bleRegisterTime = 0
                        }else{
                            // Each message without valid Bluetooth data counts one failed attempt.
                            // On the sixth failure the counter is reset and the connect runnable
                            // is removed instead of calling startBle() again.
                            repetitiveActivationTag++
                            if (repetitiveActivationTag > 5){
                                repetitiveActivationTag = 0
                                mBleConnHandler.removeCallbacks(mBleConnRunnable)
                                bleRegisterTime = 0
                            }else{
                                startBle()
                            }
                        }
                    }
                    MSGWHAT.BLECONN ->{ //蓝牙自动连接
                        bleautoConnect(2)
                    }
                    121 ->{ // 同步数据
                        app.bluetoothNotify.setReceiveMsg(true)
                    }
                    MSGWHAT.CALIBRATION_HORIZONTAL -> { // 水平校准
                        setCompassCalibration(2)
                    }
                    MSGWHAT.CALIBRATION_VERTICAL -> { // 垂直校准
                        setCompassCalibration(3)
                    }
                    MSGWHAT.CALIBRATION_OVER -> {  //校准完成
                        setCompassCalibration(1)
                    }
                    MSGWHAT.WHAT_142 -> { //水平校准弹框
                        showHorizontalDialog()
                    }
                    MSGWHAT.WHAT_139 -> {
                        // For any status other than 1 the compass dialog is built once.
                        // isShowCalibration keeps it from being stacked on later messages. In
                        // either branch the pending calibRunnable is removed.
                        if (calibrationStatus != 1) {
                            try {
                                if (!isShowCalibration) {
                                    calibrationCompass = H501MCalibrationCompass(activity)
                                    calibrationCompass?.setOnKeyListener(calibrationCompass?.keylistener)
                                    calibrationCompass?.setCalibrationTag(calibrationStatus)
                                    calibrationCompass?.show(activity)
                                    calibrationCompass?.setCalibrationClicklistener {
                                        // Stays true after the user closes the dialog, so this
                                        // message does not open it again.
                                        isShowCalibration = true
                                        calibrationCompass?.removerRunnable()
                                        calibrationCompass?.dismiss()
                                        calibrationCompass = null
                                    }
                                    isShowCalibration = true
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        } else {
                            dismissCalibration(0)
                        }
                        calibHandler.removeCallbacks(calibRunnable)
                    }
                    MSGWHAT.WHAT_112 ->{ //解锁
                        // The lock state counts as changing until the seventh tick. Then downing
                        // is cleared and the unlock runnable stops.
                        unloackTag ++
                        if (unloackTag >= 7) {
                            downing = false
                            mUnLockHandler.removeCallbacks(mUnLockRunnable)
                            unloackTag = 0
                        }
                    }
                    MSGWHAT.WHAT_118 -> { //上传航点时间计时
                        sendWaypointTime ++
                        LogX.e("sendWaypointTime:$sendWaypointTime")
                        // With no success message by the seventh tick, the upload is treated as
                        // failed: the timer stops, the send flag is cleared, and the wait dialog
                        // is closed.
                        if (sendWaypointTime >= 7) {
                            sendWaypointTime = 0
                            mWaypointHandler.removeCallbacks(mWaypointRunnable)
                            setisSendWaypoint(false)
                            view.sendWayPointResult(false)
                            view.showWaitDialogLay(false, "")
                            noticeTip(this@H517APresenter.activity.resources.getString(R.string.tip_send_fail),1,3000)
                            view.uploadWaypointHisResult(false)
                        }
                    }
                    MSGWHAT.WHAT_130 -> { //上传航点成功
                        view.showWaitDialogLay(false, "")
                        mWaypointHandler.removeCallbacks(mWaypointRunnable)
                        setisSendWaypoint(true)
                        LogX.e("发送成功航点")
                        // Waypoint data is saved only after the aircraft confirms the upload, so a
                        // failed upload never overwrites saved data.
                        app.airMission.saveWaypointData(drone)
                        view.uploadWaypointHisResult(true)
                    }
                    141 -> { //上传航点失败
                        mWaypointHandler.removeCallbacks(mWaypointRunnable)
                        view.showWaitDialogLay(false)
                        noticeTip(this@H517APresenter.activity.resources.getString(R.string.tip_send_fail),1,3000)
                        view.uploadWaypointHisResult(false)
                        // Clears sendingWaypoint so a new upload can start after a failure.
                        sendingWaypoint = false
                    }
                    8 -> { // wifi信息
                        wifiInfo()
                        // Counts one step per wifi message alongside the wifi refresh.
                        videoPlayerBitrate ++
                    }
                    111 -> { // camera动作超时
                        startingVideo = false
                        // A missing tip while recording means the camera did answer. In both cases
                        // the timeout handler is removed.
                        if (!drone.airMode.isRecord){ //为录像状态真的没有回馈
                            noticeTip(this@H517APresenter.activity.resources.getString(R.string.alretra_501_setting_relay_timeout_notify),1,3000)
                            removeCameraTimeOutHandler()
                        }else{
                            removeCameraTimeOutHandler()
                        }
                    }
                    MSGWHAT.WHAT_140 -> { //装上 取下飞机时
                        rockisEquipmentHandler.postDelayed(rockisEquipmentRunnable,200)

                    }
                    MSGWHAT.WHAT_143 ->{ //显示全球周跳是为true
                        showGPSWeekHandler.postDelayed(showGPSWeekRunnable,500)
                    }
                    MSGWHAT.WHAT_144 -> {  //显示环绕半径和速度
                        view.setSrroundAriRadiusDataShow(drone.airMode.surroundMode.getSurroundRadiu(),drone.airMode.surroundMode.getSurroundSpeek())
                        if (drone.airMode.surroundMode.getSurroundStatus() == 4){ //环绕暂停
                            view.surroundSuspend(true)

                        }else{
                            view.surroundSuspend(false)
                        }
                    }
                    MSGWHAT.WHAT_145 ->{
                        // calibrationType picks the failure text; any other value shows none. The
                        // cleanup after it runs for every type.
                        when(calibrationType){
                            1 -> {
                                noticeTip(this@H517APresenter.activity.resources.getString(R.string.alretra_calibration_failed),1,3000)
                            }
                            2 -> {
                                noticeTip(this@H517APresenter.activity.resources.getString(R.string.h501m_horizontal_calibration_false),1,3000)
                            }
                            3 -> {
                                noticeTip(this@H517APresenter.activity.resources.getString(R.string.alretra_501_setting_relay_timeout_notify),1,3000)
                            }
                            else -> {

                            }
                        }
                        showWaiting(false,"")
                        horizontalTime = 0
                        horizontalDialog?.dismiss()
                        horizontalDialog = null
                        // Removes every pending callback and message on this handler, not only
                        // canHorizontalCRunnable.
                        canHorizontalCHandler.removeCallbacksAndMessages(null)
                    }
                    MSGWHAT.WHAT_146 ->{ //水平校准成功
                        canHorizontalCHandler.removeCallbacks(canHorizontalCRunnable)
                        showWaiting(false,"")
                    }
                    MSGWHAT.WHAT_148 ->{
                        cancelCommRunnable()
                    }
                    MSGWHAT.WHAT_149 -> { //飞行时电池电压与电压变化方向相反
                        noticeTip(this@H517APresenter.activity.resources.getString(R.string.alretra_zino_battery_untrue), 2, 5 * 1000)
                        vibrate()
                        // Removing before posting means a repeat warning restarts the 10 s window
                        // instead of queueing a second runnable.
                        mMyHandler.removeCallbacks(batteryUnTrueRunnable)
                        mMyHandler.postDelayed(batteryUnTrueRunnable, 10 * 1000)
                        timeRunnableIsStart = true
                    }
                    MSGWHAT.WHAT_151 ->{ //更新tof参数
                        view.refreshTOF()
                        // A TOF status of 0 shows its tip at most once per 10 s.
                        if (drone.tofParameter.tofStatus == 0 && !Utils.showTOFErrorisFastClick(10*1000)){
                            noticeTip(this@H517APresenter.activity.resources.getString(R.string.h517_tof_tip1), 2, 5 * 1000)
                        }
                        if (drone.tofParameter.glStatus == TOFParameterH517.OPTFLOW_STATUS.OPTFLOW_ERROR.value){ //异常的
                            // The error and low-light tips both go through showGLErrorisFastClick
                            // with the same 10 s window.
                            if(!Utils.showGLErrorisFastClick(10*1000)){
                                noticeTip(this@H517APresenter.activity.resources.getString(R.string.h517_guangliu_tip1), 2, 5 * 1000)
                            }
                        }else if(drone.tofParameter.glStatus == TOFParameterH517.OPTFLOW_STATUS.OPTFLOW_LOW_LIGHT.value){
                            if(!Utils.showGLErrorisFastClick(10*1000)){
                                noticeTip(this@H517APresenter.activity.resources.getString(R.string.h517_guangliu_tip2), AnimMessage.SUGGEST_TYPE, 5 * 1000)
                            }
                        }
                    }
                    MSGWHAT.WHAT_152 -> {
                        autoShowStatusList()
                    }
                    MSGWHAT.WHAT_155 -> {
                        forbidVDialog()
                    }
                    MSGWHAT.WHAT_156 -> {
                        batteryTips()
                    }
                    157 -> { //直连线显示
                        // Once the direct line is unplugged, the dialog reference and the pending
                        // tip are dropped.
                        if (drone.airHeartBeat.isDirectLine == 0){
                            directLDialgo = null
                            needShowDLineTip = false
                        }
                    }
                    158 -> {
                        // While the direct line is plugged in but the aircraft is not connected,
                        // this message posts itself again every 10 s, so the tip repeats. The loop
                        // stops on its own once either condition changes.
                        if (drone.airHeartBeat.isDirectLine == 1 && !drone.airConnectionStatus.isAirConnection){
                            noticeTip(this@H517APresenter.activity.getString(R.string.direct_line_tip10), AnimMessage.SUGGEST_TYPE, 5 * 1000)
                            mMyHandler.sendEmptyMessageDelayed(158,10000)
                        }
                    }
                }
            }
        }
    }
}
