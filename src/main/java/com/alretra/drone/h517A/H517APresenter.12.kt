package com.alretra.drone.h517A

import android.app.Activity
import android.os.Handler
import android.os.Message
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonwidget.dialog.CommonDialog
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.dialogs.AlternateCustomDialog
import com.alretra.drone.dialogs.IsLockConfirmDialog
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.H501MChooseFollowTypeDialog
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.H501MChooseWaypointTypeDialog
import com.alretra.drone.alretraDrone.view.widgets.BackConfirmDialog
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.Utility
import com.alretra.drone.utils.preference.PreferencesUtils
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.CommonNotify
import com.bridalor.utils.AirType
import com.elnotix.util.TrackDroneDataUtil
import java.util.Timer
import java.util.TimerTask

class H517APresenter(
    private val activity: Activity,
    private val view: H517AContract.View,
    private val drone: AlretraDrone
) : H517AContract.Presenter, AlretraDroneInterfaces.OnDroneListener {

    private var homeLat = 0.0
    private var homeLng = 0.0

    private var timer: Timer? = null
    private var task: TimerTask? = null
    private var selectMenuItem = 0

    private var forwardClickMode = 0
    private var cancelWaypointLine = false
    private var hType = 0
    private var isClickHisWaypoint = false
    private var isLockConfirmDialog: IsLockConfirmDialog? = null
    private var modeTimeout = 0
    private var unloackTag = 0
    var chooseFollowTypeWDialog: H501MChooseFollowTypeDialog? = null
    private var isHeadMode = false
    private var headModelTag = 0
    private var isMotorStop = false
    private var isMotorStopTag = false
    private var isRecordPathTag = false
    private var needShowStatusList = false
    private var backType: Int? = null
    private var backConform: BackConfirmDialog.Builder? = null
    /**
     * Handler() with no arguments binds to the current thread's Looper. The presenter must be
     * built on a thread that has one, normally the main thread.
     */
    private val backdelayHandler: Handler = Handler()

    private var builderBackToAlternate: AlternateCustomDialog.Builder? = null
    private var btrTipsDialgo: CommonDialog? = null

    private var downing = false
    private var isUnLockOverTag = false
    private var iswayPointFly = false
    private var startingRCP = false
    private var stopingRCP = false
    private var needVoice = false
    private var needVoice2 = false
    private var motorStatus = 0
    private val waitHandler = Handler()
    private var chooseFollowType = 0
    private val app: AlretraDroneApplication = activity.application as AlretraDroneApplication
    private var mMyHandler: MyHandler = MyHandler()
    private var isZH = false
    private val handlerRetuanBack = Handler()
    private val cancelRBHandler = Handler()
    /**
     * Resends the close-return instruction every second for as long as the drone still reports
     * return mode, then stops itself.
     */
    private val cancelRBRunnable = object : Runnable {
        override fun run() {
            if (drone.airMode.isReturnBackMode) {
                airBackInstructions(H517Constant.H117SRETURN_TYPE.H117SClose_Return.value)
                cancelRBHandler.postDelayed(this, 1000L)
            } else {
                cancelRBHandler.removeCallbacksAndMessages(null)
            }
        }
    }
    private val delayStartRCPathHandler = Handler()
    /**
     * startingRCP stays true for 500 ms after a start. Rotation reports arriving before
     * recordRunning turns true cannot start a second recording.
     */
    private val delayStartRCPathRunnable: Runnable = Runnable { startingRCP = false }
    private val delayStopRCPathHandler = Handler()
    private val elayStopRCPathRunnable: Runnable = Runnable { stopRecordPath() }
    private val waitRBRunnable = object : Runnable {
        override fun run() {
        }
    }
    private val unLockHandler = Handler()
    private val unLockRunnable = object : Runnable {
        override fun run() {
            isUnLockOverTag = false
        }
    }
    private var droneName: String = ""
    private var fallDataStr: String = ""

    /**
     * Type 21 is stored as the start-fly-point type in backType, but currentBackType keeps the raw
     * 21. The instruction is first sent after 10 ms, then resent every second until the drone
     * reports return mode. The early returns below skip only the cUserAction update; the resend
     * loop has already been posted.
     */
    private fun sendReturnBack(returnType: Int) {
        if (returnType == 21) {
            backType = H517Constant.H117SRETURN_TYPE.H117SRETUNE_TO_STARTFLY_POINT.value
            drone.airMode.currentBackType = returnType
        } else {
            backType = returnType
            drone.airMode.currentBackType = returnType

        }
         // Clears any running resend or cancel loop first so the two loops never run together.
         stopTurnBackModeTime()
        handlerRetuanBack.postDelayed(object : Runnable {
            override fun run() {
                if (drone.airMode.isReturnBackMode) {
                    handlerRetuanBack.removeCallbacksAndMessages(null)
                } else {
                    airBackInstructions(returnType)
                    handlerRetuanBack.postDelayed(this, 1000L)
                }

            }
        }, 10L)

        if (returnType == H517Constant.H117SRETURN_TYPE.HBS_RT_CONTINUE.value) {
            H517Constant.cUserAction = H517Constant.UserAction.UA_RT_Continue.value
        } else if (returnType == H517Constant.H117SRETURN_TYPE.H117SRETUNE_TO_ALTERNATEPOINT.value) {
            // Coordinates are stored as strings and default to the device's current location.
            // toFloat() throws if the stored text is not numeric, and a zero latitude or longitude
            // aborts.
            val alterLat = PreferencesUtils.getInstance().getString("ALTERNATE_LAT", app.localLatLon.notifyLat.toString() + "")
            val altetLng = PreferencesUtils.getInstance().getString("ALTERNATE_LNG", app.localLatLon.notifyLon.toString() + "")
            if (alterLat!!.toFloat() == 0f) {
                return
            }
            if (altetLng!!.toFloat() == 0f) {
                return
            }
            H517Constant.cUserAction = H517Constant.UserAction.UA_ReturnToAlternate.value
        } else if (returnType == H517Constant.H117SRETURN_TYPE.H117SRETUNE_TO_DEVICE.value) {
            if (app.localLatLon.notifyLat.toFloat() == 0f || app.localLatLon.notifyLon.toFloat() == 0f) {
                return
            }
            H517Constant.cUserAction = H517Constant.UserAction.UA_ReturnToDevice.value
        } else if (returnType == H517Constant.H117SRETURN_TYPE.H117SClose_Return.value) {
            H517Constant.cUserAction = H517Constant.UserAction.UA_CancerReturn.value
        }
    }

    /**
     * Clears the return loop before posting the cancel loop, so a pending return resend cannot
     * follow the cancel.
     */
    private fun sendCancelReturnBack() {
        handlerRetuanBack.removeCallbacksAndMessages(null)
        stopTurnBackModeTime()
        cancelRBHandler.postDelayed(cancelRBRunnable, 10L)
    }

    private fun stopTurnBackModeTime() {
        handlerRetuanBack.removeCallbacksAndMessages(null)
        cancelRBHandler.removeCallbacksAndMessages(null)
    }

    private var turnBackTag = false
    /**
     * Called for every motor status notification. motorStatus still holds the previous status
     * until it is reassigned at the end, so the "!= motorStatus" checks below fire only on a
     * transition, not on repeated identical reports.
     */
    private fun setLockStatus(status: Int) {

        // The free-head instruction goes out at most once per stop cycle. Status 4 arms it, and
        // isMotorStopTag blocks repeats until status 4 arrives again.
        if (status == 3 && isMotorStop) {
            if (!isHeadMode && !isMotorStopTag) {
                drone.sendInstructionAirH517A.sendModeInstruction(AlretraDroneInterfaces.AirAllModeType.ALRETRA_FREE_HEAD, true)
                isMotorStopTag = true
                isHeadMode = false
            }
        } else if (status == 4) {
            isMotorStop = true
            isMotorStopTag = false
        }
        if (status == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_IDLING.value) {
            view.setairConnectionStatusView(105)
            view.setTopRotateIcon(true)
            view.setLockFly(5)
            if (isLockConfirmDialog != null && isLockConfirmDialog?.isShowing!!) {
                isLockConfirmDialog?.dismiss()
            }
        } else if (status == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value) {
            if (isLockConfirmDialog != null && isLockConfirmDialog?.isShowing!!) {
                isLockConfirmDialog?.dismiss()
            }
            if (motorStatus != H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value) {
                view.setTopRotateIcon(true)
                val string = activity.resources.getString(R.string.bei_back_tip1)
                noticeTip(string, AnimMessage.DESC_TYPE, 8000)
            }
            if (turnBackTag) {

                if (drone.airMode.airCurrentMode == 10) {
                    view.setLockFly(4)
                } else {
                    view.setLockFly(3)
                }

            } else {
                view.setLockFly(2)

            }

            updateLockConfirmDialog(true)

            if (cancelWaypointLine) { // 是否取消了航点飞行
                cancelWaypointLine = false
            }

            // Opens a 1.5 s window once per unlock; unLockRunnable clears the tag when it ends,
            // and repeated rotation reports inside the window do not restart it.
            if (!isUnLockOverTag) {
                unLockHandler.removeCallbacks(unLockRunnable)
                unLockHandler.postDelayed(unLockRunnable, 1500L)
                isUnLockOverTag = true
            }

            // needVoice is set when the motors stop. It is used up on the first rotation report
            // with good GPS and a non-zero home point, so the sound plays at most once per flight.
            if (needVoice) {
                if (drone.airGPS.isGpsSignalGood && (homeLat != 0.0 && homeLng != 0.0)) {
                    needVoice = false
                    if (isZH) Utility.playSound(app, R.raw.s_home_refresh_careful_cn) else Utility.playSound(app, R.raw.s_home_refresh_careful_en)
                }
            }
        } else if (status == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value) {
            drone.airBaseParameters.isDetectioning
            view.setairConnectionStatusView(1011)
            handlerRetuanBack.removeCallbacksAndMessages(null)
            turnBackTag = false
            drone.airMode.userReturnBackTag = false
            downing = false


            if (motorStatus != H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value) {
                if (builderBackToAlternate != null) {
                    builderBackToAlternate?.myDismiss()
                }
                airBackInstructions(H517Constant.H117SRETURN_TYPE.H117SClose_Return.value)
                view.setTopRotateIcon(false)
                if (drone.airMode.isRecord) {
                    stopVideoTips(R.string.stop_record_tip1) //录像已停止!
                }

            }
            view.setLockFly(1)
            updateLockConfirmDialog(false)
            // Acts as a once-per-stop guard; the rotation branch resets it to false.
            if (!cancelWaypointLine) {
                cancelModeTime()
                waitHandler.removeCallbacks(waitRBRunnable)
                airBackInstructions(H517Constant.H117SRETURN_TYPE.H117SClose_Return.value)
                cancelWaypointLine = true
            }
            stopTurnBackModeTime()
            unloackTag = 0
            view.closeAllModeDialog()

            if (hType == 1 || hType == 3) {
                backdelayHandler.removeCallbacksAndMessages(null)
                if (backConform != null) {
                    backConform?.dDismiss()
                }
                hType = 0
            }

        }

        // Stopping the flight record waits 10 s, and stopingRCP keeps further stop reports from
        // posting a second delayed stop.
        if (status == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value && isRecordPathTag &&!stopingRCP) {
            LogX.e("fly log ====》 延迟停止飞行记录")
            stopingRCP = true
            delayStopRCPathHandler.postDelayed(elayStopRCPathRunnable, 10000L)
        }

        if (status == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value || status == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_IDLING.value) { // 开始飞行
            // If the motors restart during the 10 s delay, the pending stop is dropped and the
            // record is stopped at once, so a fresh recording can start below.
            if (stopingRCP) {
                delayStopRCPathHandler.removeCallbacksAndMessages(null)
                LogX.e("fly log ====》 正在停止飞行记录 电机重新启动了")
                stopRecordPath()
            }
            if (!app.mTrackUtil.recordRunning &&!startingRCP){
                LogX.e("fly log ====》 开始飞行记录")
                TrackDroneDataUtil.startFlyRecording(fallDataStr, droneName, motorStatus, homeLat, homeLng)
                delayStartRCPathHandler.postDelayed(delayStartRCPathRunnable, 500L)
                startingRCP = true
            }
        }

        // Must stay after all transition checks above; moving it earlier would make every "changed
        // from previous status" test false.
        motorStatus = status
        if (status == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value) {
            needVoice = true
            needVoice2 = true
        }
        if (status == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value ||
            status == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_IDLING.value) {
            needShowStatusList = false
            btrTipsDialgo?.finishClock()
        }
    }

    /**
     * Acts only on every fifth call, and only that call's type counts. Calls 1 to 4 are ignored,
     * call 5 applies its type, and the counter restarts.
     */
    private fun dealHeadModel(type: Int) {
        headModelTag += 1
        if (headModelTag == 5) {
            if (type == 0) {
                view.setHeadModel(0)
                isHeadMode = true
            } else {
                view.setHeadModel(1)
                isHeadMode = false
            }
            headModelTag = 0
        }
    }

    /**
     * Cancels any earlier timer first so only one exists. Each tick posts message 114 to
     * mMyHandler.
     */
    private fun startTimerTask() {
        cancelModeTime()
        timer = Timer()
        task = object : TimerTask() {
            override fun run() {
                val message = Message()
                message.what = 114
                mMyHandler.sendMessage(message)
            }
        }
    }

    /**
     * Also resets modeTimeout to 0, so every cancel restarts the count.
     */
    private fun cancelModeTime() {
        if (timer != null) {
            timer?.cancel()
            timer = null
        }
        if (task != null) {
            task?.cancel()
            task = null
        }
        modeTimeout = 0
    }

    /**
     * selectMenuItem becomes 1 for every mode value, including unknown ones.
     */
    override fun setMode(mode: Int) {
        selectMenuItem = 1
        when (mode) {
            1 -> { // 自由模式
                freeMenuMode()
                forwardClickMode = 1
            }
            2 -> { // 航点
                // Leaving the history waypoint view resets waypoint state before standard waypoint
                // mode opens.
                if (isClickHisWaypoint) {
                    resetWaypointStatu()
                    isClickHisWaypoint = false
                }
                wayPointModle()
                forwardClickMode = 2
                drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_WAYPOINT_DRAGE_CHANGE,CommonNotify.DEFAUL)
            }
            3 -> {// 跟随模式
                if (airISConnection() && airIsFly() && !lowBatteryNumber() && airIsBinding() && airIsGpsTest() && isGPSMode()) {
                    openFollowMeDialog()
                }
                showSelectModle(false)
            }
            4 -> {//环绕模式
                if (airISConnection() && airIsFly() && !lowBatteryNumber() && airIsBinding() && airIsGpsTest() && isGPSMode()) {
                    openSurroundDialog()
                }
                showSelectModle(false)
            }
            5 -> {
                if (airISConnection()) {//航点记忆
                    if (!iswayPointFly) {
                        resetWaypointStatu()
                        view.showWaypointHisModeView(1)
                        isClickHisWaypoint = true
                    } else {
                        val string = activity.resources.getString(R.string.h501m_on_waypoint_forbidden)
                        noticeTip(string, 1, 3000)
                    }
                    showSelectModle(false)
                }
            }
            6 -> { // 拍摄模式
                if (checkCanGZ()) {
                    if (!drone.airMode.isHeadMode) {
                        drone.sendMsgAPIH517A.sendHeadModel((0.toShort()))
                    }
                    view.choosePicFollow()
                }
            }
            7 -> {
                if (checkCanLineMode()) {
                    deleteAllWaypoint()
                   view.showLineModeView()
                }
            }
            10 -> { //航点飞行 标准/记忆
                LogX.e("航点记忆/规划选择:" + drone.battery.batteryValue)
                // The battery check applies only while connected; when disconnected, the chooser
                // still opens.
                if(drone.airConnectionStatus.isAirConnection){
                    if (lowBatteryNumber()) {
                        return
                    }
                }
                chooseWaypointType()
                showSelectModle(false)
            }
            11 -> { //拍摄模式选项
                chooseFollowType()
                showSelectModle(false)
            }

        }
    }

    /**
     * When the detection-test preference is on, every flight precondition is bypassed.
     */
    override fun checkCanGZ(): Boolean {
        if(PreferencesUtils.getInstance().getBoolean(Constants.SHOW_DETECTION_TEST, false)) return true
        return  airISConnection() && airIsFly() && !lowBatteryNumber() && airIsBinding() && isGPSMode()
    }

    override fun checkCanLineMode(): Boolean {
        if(PreferencesUtils.getInstance().getBoolean(Constants.SHOW_DETECTION_TEST, false)) return true
        return airISConnection() && airIsFly() && !lowBatteryNumber() && airIsBinding() && isGPSMode()
    }

    private fun chooseWaypointType() {
        val chooseWDialog = H501MChooseWaypointTypeDialog(activity, activity.resources.getString(R.string.alretra_501_need_horizontal_dialog_title), activity.resources.getString(R.string.alretra_501_need_horizontal_dialog_message), activity.resources.getString(R.string.alretra_hy007_calibration), activity.resources.getString(R.string.cancel), 0)
        // The activity must be an H517AActivity, or the cast throws ClassCastException.
        chooseWDialog.show((activity as H517AActivity))
        chooseWDialog.setClicklistener(object : H501MChooseWaypointTypeDialog.OnCommonClickListenerInterface {
            // Type 1 opens standard waypoint mode (2); any other type opens waypoint memory (5).
            override fun doConfirm(type: Int) {
                if (type == 1) {
                    setMode(2)
                } else {
                    setMode(5)
                }
                chooseWDialog.dismiss()
            }

            override fun doCancel() {
                chooseWDialog.dismiss()
            }
        })
    }

    private fun chooseFollowType() {
        this.chooseFollowTypeWDialog = H501MChooseFollowTypeDialog(activity, drone)
        chooseFollowTypeWDialog?.show((activity as H517AActivity))
        chooseFollowTypeWDialog?.setClicklistener(object : H501MChooseFollowTypeDialog.OnCommonClickListenerInterface {
            override fun doConfirm(type: Int) {
                if (type == 1) {
                    setMode(3)
                    if (chooseFollowTypeWDialog != null) {
                        chooseFollowTypeWDialog?.dismiss()
                    }
                } else {
                    // For these two detect air types the dialog stays open. The action goes to
                    // detectOption only when checkCanGZ passes.
                    if (AirType.isDetectV2(drone) || AirType.isDetect817(drone)) {
                        if (checkCanGZ()) detectOption(H517Constant.DetectOption.PREPARE.value)
                        return
                    }
                    setMode(6)
                    if (chooseFollowTypeWDialog != null) {
                        chooseFollowTypeWDialog?.dismiss()
                    }
                }
            }

            override fun doCancel() {
                if (chooseFollowTypeWDialog != null) {
                    chooseFollowTypeWDialog?.dismiss()
                }
            }
        })
    }

}
