package com.alretra.drone.h717A

import android.os.Handler
import android.os.Message
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.rx.RxTimerUtil
import com.briverel.hubsanlib.commonwidget.dialog.CommonDialog
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.dialogs.AlternateCustomDialog
import com.alretra.drone.dialogs.IsLockConfirmDialog
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.alretraDrone.view.widgets.BackConfirmDialog
import com.alretra.drone.utils.APPSetting
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.Utility
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.CommonActivation
import com.bridalor.drone.bean.CommonNotify
import com.bridalor.drone.bean.H717CameraParamenter
import com.bridalor.utils.AirType
import com.elnotix.util.TrackDroneDataUtil
import java.util.Timer
import java.util.TimerTask

/**
 * Every handler, runnable and flag below lives on this presenter, so pending posts and one-shot
 * guards only stay consistent while one instance receives the drone's status reports.
 */
class H717APresenter(private val activity: FragmentActivity, private val view: H717AContract.View, private val drone: AlretraDrone) : H717AContract.Presenter, AlretraDroneInterfaces.OnDroneListener {

    private var builderBackToAlternate: AlternateCustomDialog.Builder? = null
    private var rangeModeTipsDig: CommonDialog? = null//远点下保护提示

    private var iswayPointFly: Boolean = false //航点飞行状态
    private var isClickHisWaypoint: Boolean = false
    private var selectMenuItem = 0

    private var tipBarometerSn: String? = null
    private var barometerErrorCode: Int = 0
    private var isSubmitBarometerErrorMsg: Boolean = false
    private var btrTipsDialgo: CommonDialog? = null //低电量提示

    private var motorStatus: Int = 0
    private var downing = false
    private var unloackTag: Int = 0
    private var turnBackTag: Boolean = false
    private var cancelWaypointLine: Boolean = false
    private var isLockConfirmDialog: IsLockConfirmDialog? = null

    private lateinit var handlerRetuanBack: Handler
    private var backType: Int? = null//返航模式
    private lateinit var cancelRBHandler: Handler
    private lateinit var cancelRBRunnable: Runnable

    private lateinit var waitHandler: Handler
    private lateinit var waitRBRunnable: Runnable

    private var isUnLockOverTag: Boolean = false
    private lateinit var unLockHandler: Handler
    private lateinit var unLockRunnable: Runnable


    private var forwardClickMode: Int = 0
    private var modeTimeout = 0
    private var timer: Timer? = null
    private var task: TimerTask? = null


    private var backConform: BackConfirmDialog.Builder? = null
    private var hType = 0


    private val backdelayHandler = Handler()


    private var isMotorStop: Boolean = false // 马达转动过，停转时配置无头模式
    private var isHeadMode: Boolean = false // 无头模式标识
    private var isMotorStopTag = false//判断是否是初次配置无头模式
    private var headModelTag = 0

    private lateinit var delayStartRCPathHandler: Handler //开启飞行记录的 handler
    private lateinit var delayStartRCPathRunnable: Runnable //开启飞行记录的 runnable

    private var startingRCP = false //飞行记录是否开启中 防止重复开启

    private var isRecordPathTag: Boolean = false

    private lateinit var delayStopRCPathHandler: Handler //停止飞行记录的 handler
    private lateinit var elayStopRCPathRunnable: Runnable //停止飞行记录的 runnable

    private var stopingRCP = false //飞行记录是否停止中 防止重复关闭


    private var chooseFollowType =0          // 选择从哪个模式进入的跟随
    private var chooseSurroundType =0        // 选择从哪个模式进入的环绕

    private lateinit var app: AlretraDroneApplication
    private lateinit var mMyHandler: MyHandler
    private var isZH = true

    private var needObsVoice: Boolean = false
    private var needHomeVoice: Boolean = false
    private var needVoice2: Boolean = false

    private var homeLat: Double = 0.0
    private var homeLng: Double = 0.0

    private var droneName: String? = null
    private var needShowStatusList: Boolean = false
    private var fallDataStr: String? = null


    /**
     * Mode 21 is tracked locally as return-to-takeoff-point, but the raw 21 is still what goes to
     * setCurrentBackType.
     */
    private fun sendReturnBack(backTypeTemp: Int) {
        if(backTypeTemp == 21){
            // 21 按返航起飞点处理
            backType = H517Constant.H117SRETURN_TYPE.H117SRETUNE_TO_STARTFLY_POINT.value
            drone.airMode.setCurrentBackType(backTypeTemp)
        } else{
            backType = backTypeTemp
            drone.airMode.setCurrentBackType(backTypeTemp)
        }


        // Clearing both handlers first means a return request and a cancel request are never
        // retried at the same time.
        stopTurnBackModeTime()
        // The command is resent every 1000 ms, starting 10 ms from now, until the aircraft reports
        // it is in return mode. backType is set just above, so the non-null assertion holds here.
        handlerRetuanBack.postDelayed(object : Runnable{
                override fun run() {
                    if (!drone.airMode.isReturnBackMode()) {
                        airBackInstructions(backType!!)
                        handlerRetuanBack.postDelayed(this, 1000)
                    } else {
                        handlerRetuanBack.removeCallbacksAndMessages(null)
                    }
                }
            },10)

        // This uses the mapped backType, so a request for 21 is recorded as UA_ReturnToHome.
        if (backType == H517Constant.H117SRETURN_TYPE.H117SClose_Return.value) {
            H517Constant.cUserAction = H517Constant.UserAction.UA_CancerReturn.value
        } else if (backType == H517Constant.H117SRETURN_TYPE.H117SDERECT_LAND.value) {
            H517Constant.cUserAction = H517Constant.UserAction.UA_OneKeyLand.value
        } else if (backType == H517Constant.H117SRETURN_TYPE.H117SRETUNE_TO_STARTFLY_POINT.value) {
            H517Constant.cUserAction = H517Constant.UserAction.UA_ReturnToHome.value
        } else if (backType == H517Constant.H117SRETURN_TYPE.H117SRETUNE_TO_DEVICE.value) {
            H517Constant.cUserAction = H517Constant.UserAction.UA_ReturnToDevice.value
        } else if (backType == H517Constant.H117SRETURN_TYPE.H117SRETUNE_TO_ALTERNATEPOINT.value) {
            H517Constant.cUserAction = H517Constant.UserAction.UA_ReturnToAlternate.value
        }else if(backType == H517Constant.H117SRETURN_TYPE.HBS_RT_CONTINUE.value){
            H517Constant.cUserAction = H517Constant.UserAction.UA_RT_Continue.value
        }
    }

    private fun sendCancelReturnBack() {
        stopTurnBackModeTime()
        cancelRBHandler.postDelayed(cancelRBRunnable, 10)
    }

    private fun stopTurnBackModeTime(){
        handlerRetuanBack.removeCallbacksAndMessages(null)
        cancelRBHandler.removeCallbacksAndMessages(null)
    }


    /**
     * Call this with every motor status report. motorStatus still holds the previous status until
     * it is updated further down, so the "!=" checks fire only on a change of state.
     */
    private fun setLockStatus(status: Int) {
        // Free-head mode is sent once after the motors have turned and then stopped.
        // isMotorStopTag stops it being resent on every later stop report and is cleared when the
        // motors turn again.
        if (status == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value && isMotorStop) {
            if (!isHeadMode) {
                if (!isMotorStopTag) {
                    drone.sendInstructionAirH517A.sendModeInstruction(AlretraDroneInterfaces.AirAllModeType.ALRETRA_FREE_HEAD, true)
                    isHeadMode = false
                    isMotorStopTag = true
                }
            }
        } else if (status == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value) {
            isMotorStop = true
            isMotorStopTag = false
        }

        if (status == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_IDLING.value) {//怠速
            view.setTopRotateIcon(true)

            // The view update runs only on the change into idling, not on every idling report.
            if (motorStatus != H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_IDLING.value) {
                view.setairConnectionStatusView(105)
                view.setLockFly(5)
            }

            if (isLockConfirmDialog?.isShowing() == true) {
                isLockConfirmDialog?.dismiss()
            }
        } else if (status == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value) {
            view.setTopRotateIcon(true)

            if (isLockConfirmDialog?.isShowing() == true) {
                isLockConfirmDialog?.dismiss()
            }

            if (motorStatus != H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value) {
                if (!AirType.isH717FAir(drone)) {// 117F不需要
                    val showStrTips = activity.resources.getString(R.string.bei_back_tip1)
                    noticeTip(showStrTips, AnimMessage.DESC_TYPE, 8000)
                }
            }

            // turnBackTag picks between lock states 3 and 4 while a return is under way, and state
            // 2 otherwise. It is cleared when the motors stop.
            if (turnBackTag) {
                if(drone.airMode.getAirCurrentMode() == 10){
                    view.setLockFly(4)
                }else {
                    view.setLockFly(3)
                }
            } else {
                view.setLockFly(2)
            }
            updateLockConfirmDialog(true)

            if (cancelWaypointLine) {
                cancelWaypointLine = false
            }

            // At most one unlock callback is pending. Any leftover is removed before the new one
            // is posted 1500 ms out.
            if (!isUnLockOverTag) {
                unLockHandler.removeCallbacks(unLockRunnable)// 清掉上次残留
                unLockHandler.postDelayed(unLockRunnable, 1500)
                isUnLockOverTag = true
            }

            if(AirType.isAssistedFlightPlaneType(drone)){
                // Each voice prompt plays at most once per flight. Its flag is cleared once played
                // and set again every time the motors stop.
                if(needObsVoice){
                    if(drone.airMode.getAvoidanceStatus() == 0){
                        needObsVoice = false
                        if(isZH) {
                            Utility.playSound(app, R.raw.non_obs_avo_mode_notice_cn)
                        }else {
                            Utility.playSound(app, R.raw.non_obs_avo_mode_notice_en)
                        }
                    }
                }
            }

            if(needHomeVoice){
                if(drone.airGPS.isGpsSignalGood() && homeLat != 0.0 && homeLng != 0.0){
                    needHomeVoice = false
                    if(isZH) {
                        Utility.playSound(app, R.raw.s_home_refresh_careful_cn)
                    }else {
                        Utility.playSound(app, R.raw.s_home_refresh_careful_en)
                    }
                }
            }

        } else if (status == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value) {
            view.setTopRotateIcon(false)

            view.setairConnectionStatusView(1011)

            turnBackTag = false
            drone.airMode.setUserReturnBackTag(false)

            downing = false
            // This cleanup runs only on the change into stopped, not on repeated stop reports.
            if (motorStatus != H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value) {
                builderBackToAlternate?.myDismiss()

                airBackInstructions(H517Constant.H117SRETURN_TYPE.H117SClose_Return.value)

                if (!AirType.isDetect817DorC9or717D(drone)) {
                    if(drone.airMode.isRecord()) {
                        stopVideoTips(R.string.stop_record_tip1)
                    }
                }
            }

            view.setLockFly(1)

            updateLockConfirmDialog(false)

            // cancelWaypointLine is cleared when the motors turn, so this second close-return
            // command goes out once per landing.
            if (!cancelWaypointLine) {
                cancelModeTime()
                waitHandler.removeCallbacks(waitRBRunnable)
                airBackInstructions(H517Constant.H117SRETURN_TYPE.H117SClose_Return.value)//只发一次
                cancelWaypointLine = true
            }

            stopTurnBackModeTime()

            unloackTag = 0

            view.closeAllModeDialog()

            if (hType == 1 || hType == 3) {
                backdelayHandler.removeCallbacksAndMessages(null)
                backConform?.dDismiss()
                hType = 0
            }

            // Barometer handling needs a stored SN that matches the aircraft now connected. It is
            // also skipped abroad, in OQC test mode, and if it ran less than 3000 ms ago.
            if (!TextUtils.isEmpty(drone.airBaseParameters.getActivationSN())){//必须有sn
                if (!TextUtils.isEmpty(tipBarometerSn)) {//必须有
                    if (!Constants.isForeignAbroad()){
                        if (!Utils.isFastClick("submitBarometerFailureMsg", 3000)) {//防抖
                            if (!Utils.isTestOQCMode()) {//oqc 不用
                                if (drone.airBaseParameters.getActivationSN().equals(tipBarometerSn)){//同一架飞机
                                    if(barometerErrorCode == 1126 || barometerErrorCode == 1127 || barometerErrorCode == 1128){
                                        showBarometerFailureTips()
                                    }

                                    if (!isSubmitBarometerErrorMsg || !drone.airBaseParameters.isFlyforbid()){
                                        if(drone.airBaseParameters.getActivationSN().equals(tipBarometerSn)){
                                            submitBarometerFailureMsg()
                                            if (!drone.airBaseParameters.isFlyforbid()) {
                                                // After the forbid request is sent, a GET follows
                                                // 500 ms later so the aircraft's activation state is
                                                // read again.
                                                drone.sendMsgAPIH517A.activationAir(CommonActivation.activationMsg.HBS_ACTIVATION_SERIALNUM_FORBID.value, tipBarometerSn)
                                                RxTimerUtil.timer("ACTIVATIONAIR_FORBID",500) {
                                                    drone.sendMsgAPIH517A.activationAir(CommonActivation.activationMsg.HBS_ACTIVATION_SERIALNUM_GET.value,"")
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Stopping the flight record is put off by 10 seconds. stopingRCP keeps repeated stop
        // reports from queuing more than one delayed stop.
        if (status == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value) {
            if(isRecordPathTag) {
               if(!stopingRCP) {
                   LogX.e("fly log ====》 延迟停止飞行记录")
                   stopingRCP = true
                   //延迟停止记录
                   delayStopRCPathHandler.postDelayed(elayStopRCPathRunnable, 10000)
               }
            }
        }

        if (status == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value ||
            status == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_IDLING.value) {
            // If the motors start again inside that 10-second window, the pending delayed stop is
            // dropped and the recording is stopped straight away.
            if(stopingRCP){
                delayStopRCPathHandler.removeCallbacksAndMessages(null)
                LogX.e("fly log ====》 正在停止飞行记录 电机重新启动了")
                stopRecordPath()
            }

            // startingRCP keeps repeated rotating or idling reports from starting a second
            // recording before recordRunning turns true.
            if(!app.mTrackUtil.recordRunning && !startingRCP) {
                LogX.e("fly log ====》 开始飞行记录")

                TrackDroneDataUtil.startFlyRecording(fallDataStr, droneName, status,homeLat,homeLng)
                delayStartRCPathHandler.postDelayed(delayStartRCPathRunnable,500)
                startingRCP = true
            }
        }
        // This must stay after every transition check above, because they compare against the
        // previous status.
        motorStatus = status
        if(status == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value) {
            needObsVoice = true
            needHomeVoice = true
            needVoice2 = true
        }

        // Once the motors turn, the low-battery dialog's countdown is ended.
        if (status == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value ||
            status == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_IDLING.value) {
            needShowStatusList = false
            //电机转动后结束提示倒计时
            btrTipsDialgo?.finishClock()
        }
    }

    //每收到5次状态才刷新一次无头模式显示
    private fun dealHeadModel(status: Int) {
        // The view is refreshed only on every fifth report. Status 0 counts as head mode, and any
        // other value counts as not head mode.
        headModelTag += 1
        if (headModelTag == 5) {
            if (status == 0) {
                view.setHeadModel(0)
                isHeadMode = true
            } else {
                view.setHeadModel(1)
                isHeadMode = false
            }
            headModelTag = 0
        }
    }

    private fun startTimerTask() {
        // Any earlier timer and task are cancelled, and modeTimeout is reset to 0, before new ones
        // are made.
        cancelModeTime()
        timer = Timer()
        task = object : TimerTask() {
            override fun run() {
                val message = Message()
                message.what = MSGWHAT.WHAT_114
                mMyHandler.sendMessage(message)
            }
        }
    }

    private fun cancelModeTime() {
        if (timer != null) {
            timer!!.cancel()
            timer = null
        }
        if (task != null) {
            task!!.cancel()
            task = null
        }

        modeTimeout = 0
    }


    override fun setMode(mode: Int) {
        // This is set for every mode, including ones that return early or fail their checks.
        selectMenuItem = 1//从菜单选择的
        when (mode) {
            10 -> {
                LogX.e("航点记忆/规划选择:" + drone.battery.getBatteryValue())
                // Low battery blocks waypoint mode only while the aircraft is connected. Offline
                // planning stays allowed.
                if (drone.airConnectionStatus.isAirConnection() && lowBatteryNumber()) {
                    return
                }

                chooseWaypointType()
                showSelectModle(false)

            }
            1 -> {
                freeMenuMode()
                forwardClickMode = 1
            }
            2 -> {
                // A history-waypoint selection from mode 5 is cleared before a normal waypoint
                // plan starts.
                if (isClickHisWaypoint) {
                    resetWaypointStatu()
                    isClickHisWaypoint = false
                }
                wayPointModle()
                forwardClickMode = 2
                drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_WAYPOINT_DRAGE_CHANGE, CommonNotify.DEFAUL)
            }
            3 -> {
                if (airISConnection() && airIsFly() && !lowBatteryNumber() && airIsBinding() && airIsGpsTest() && isGPSMode()) {
                    openFollowMeDialog()
                }
                showSelectModle(false)
            }
            4 -> {
                if (airISConnection() && airIsFly() && !lowBatteryNumber() && airIsBinding() && airIsGpsTest() && isGPSMode()) {
                    openSurroundDialog()
                }
                showSelectModle(false)
            }
            // In debug builds, the history view opens with no connection or waypoint-flight check.
            // The early return also leaves the mode selector as it is.
            5 -> if (APPSetting.Debug) {
                // 历史航点
                resetWaypointStatu()
                view.showWaypointHisModeView(1)
                isClickHisWaypoint = true
                return
            } else {
                if (airISConnection()) {
                    if (!iswayPointFly) {
                        resetWaypointStatu()
                        view.showWaypointHisModeView(1)
                        isClickHisWaypoint = true
                    } else {
                        val tip = activity.resources.getString(R.string.h501m_on_waypoint_forbidden)
                        noticeTip(tip, AnimMessage.SUGGEST_TYPE, 3000)
                    }
                    showSelectModle(false)
                }
            }
            6 -> {
                if (checkCanGZ()) {
                    // Picture follow needs head mode, so head model 0 is sent first if the
                    // aircraft is not already in it.
                    if(!drone.airMode.isHeadMode()) {
                        drone.sendMsgAPIH517A.sendHeadModel(0)
                    }
                    view.choosePicFollow()
                }
            }
            11 -> {
                chooseFollowType()
                showSelectModle(false)
            }
            15 -> {
                chooseSurroundType()
                showSelectModle(false)
            }
            7 -> {
                if (checkCanLineMode()) {
                    deleteAllWaypoint()
                    view.showLineModeView()
                }
            }
            16 ->{
                rangeModeGuidTips()
            }
        }
    }

    private fun rangeModeGuidTips(){
        // Only one range-mode dialog is shown at a time. The dismiss listener clears the reference
        // so the next call builds a fresh dialog.
        if (rangeModeTipsDig != null && rangeModeTipsDig!!.isShowing) {
            return
        }
        rangeModeTipsDig = CommonDialog.BuilderType(activity)
                .setDialogType(CommonDialog.TITLE_TIPS)
                .setTitle(R.string.auto_long_range_fly)
                .setContent(R.string.auto_long_range_fly_tip).setDisListener {
                    rangeModeTipsDig = null
                }
                .setLeftButton(R.string.h501m_surround_study_tip14) { dialogInterface, which ->
                    dialogInterface.dismiss()
                    view.showRangeModeView()
                }
                .build()
        rangeModeTipsDig?.show()
    }

    override fun checkCanGZ(): Boolean {
        //测试开关打开时跳过检查
        if(PreferencesUtils.getInstance().getBoolean(Constants.SHOW_DETECTION_TEST, false)){
            return true
        }
        // The checks stop at the first failure. Checks such as is27kfpv show their own tip, so the
        // user sees only the first reason.
        return (airISConnection() && airIsFly() && isCloudGoodState() && !isCamraVerShot() && !lowBatteryNumber() && airIsBinding() && isGPSMode() && heightCheck4m() && is27kfpv() && isTlapseMode())

    }

    private fun is27kfpv():Boolean{
        // Follow is refused while the FPV mode is HBS_FPV_UHD, and the user gets a 3000 ms tip
        // telling them to turn it off.
        if (drone.hCamera.getFpvMode() == H717CameraParamenter.HBS_FPV_MODE.HBS_FPV_UHD.value) {
            noticeTip(
                getString(R.string.need_close_27kfpv),
                AnimMessage.SUGGEST_TYPE,
                3000
            )
            return false
        }else{
            return true
        }
    }
}
