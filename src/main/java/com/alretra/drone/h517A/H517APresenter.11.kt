package com.alretra.drone.h517A

import android.app.Activity
import android.os.Handler
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.dialogs.AlternateCustomDialog
import com.alretra.drone.dialogs.CheckSDCardDialog
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.h517A.picPre.bean.TypeCommon
import com.alretra.drone.alretraDrone.view.widgets.H501MCommonDialog
import com.alretra.drone.utils.Utility
import com.alretra.drone.utils.Utils
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.CommonNotify

// This excerpt shows part of the H517APresenter class: the handling of air
// disconnection and of the air head-mode changes that update the view.
// Members used here and declared in other parts of the class:
//   private fun showWaiting(show: Boolean, textStr: String)
//   private fun dismissCalibration(type: Int)
//   private fun cleanVersion(type: Int)
//   private fun stopYunTaiTimer()
//   fun vibrate()
//   fun startReturnBack(backType: Int)
//   private fun dealHeadModel(status: Int)
//   private fun cancelModeTime()
//   private fun openOrCloseRocker(show: Boolean)
//   private fun removeCameraTimeOutHandler()
//   fun noticeTip(tipContent: String, tipType: Int, tipShowTime: Int)
//   private fun stopDetection(type: Int)
//   private fun alternateCheck()
//   private fun selectCurrentMode()
//   inner class MyHandler : Handler
class H517APresenter : H517AContract.Presenter, AlretraDroneInterfaces.OnDroneListener {
    private var airHeadMode = 0
    private var airIsConnection: Boolean = false
    private var backType: Int? = null
    private var builderBackToAlternate: AlternateCustomDialog.Builder? = null
    private var canPark: Boolean = false
    private var downing: Boolean = false
    private var firstNoSdcard: Boolean = false
    private var formatDialog: H501MCommonDialog? = null
    private var gimbalStuck: Boolean = false
    private var headModes: Short = 0
    private var isEllipseRunning: Boolean = false
    private var isFirstConnection: Boolean = false
    private var isFullSceneryPic: Boolean = false
    private var isFullSceneryVideo: Boolean = false
    private var isGoAwayRunning: Boolean = false
    private var isHeadMode: Boolean = false
    private var isLineModeFly: Boolean = false
    private var isRocketRunning: Boolean = false
    private var isShowCalibration = false
    private var isSurroundFly: Boolean = false
    private var isWithFly: Boolean = false
    private var iswayPointFly: Boolean = false
    private var mCheckSDCardDialog: CheckSDCardDialog? = null
    private var needFormatSDCardTag: Boolean = false
    private var onAltBackRestartHome: Boolean = false
    private var overDiscSound: Boolean = false
    private var powFocuDownSound: Boolean = false
    private var previousMode: Int? = null
    private var reqVersionCount = 0
    private var requestingAutoVerson: Boolean = false
    private var requestingSDC = 0
    private var sTime: Long = 0
    private var showAlternateBack: Boolean = false
    private var showingWait: Boolean = false
    private var starttingFollowHt011a: Boolean = false
    private var starttingSurroundHt011a: Boolean = false
    private var timeRunnableIsStart: Boolean = false
    private var toAlternatePointOnBack: Boolean = false
    private var turnBackTag = false
    private var userTouchCancelBack: Boolean = false
    private lateinit var activity: Activity
    private lateinit var view: H517AContract.View
    private lateinit var drone: AlretraDrone
    private var windowsTag = 0
    private var currentMode = 0
    private var motorStatus = 0
    private var needSoundBatteryOld: Boolean = false
    private var needSoundXudian: Boolean = false
    private var h117MVoltageErrorSound: Boolean = false
    private lateinit var app: AlretraDroneApplication
    private lateinit var mMyHandler: MyHandler
    private var isZH: Boolean = false
    private lateinit var batteryUnTrueRunnable: Runnable
    private lateinit var disConUpdateHander: Handler
    private lateinit var disConUpdateRun: Runnable
    private lateinit var disConStopRecordHander: Handler
    private lateinit var disConStopRecordRun: Runnable
    private var needFirmwareUCheck: Boolean = false
    private var needCheckAirType: Boolean = false

    /**
     * 飞机断开连接
     */
    private fun airDisConnection() {
        h117MVoltageErrorSound = true
        builderBackToAlternate?.myDismiss()
        view.updateTimerCamera(false)
        // These user-action and firmware-update fields are shared through H517Constant and
        // TypeCommon, so the reset is visible outside this presenter.
        H517Constant.cUserAction = 0
        needCheckAirType = true
        overDiscSound = false
        powFocuDownSound = false
        TypeCommon.firmwareAutoUpdating = 0
        TypeCommon.firmwareUpdatingType = 0
        drone.airBaseParameters.setBatVerStatus(0)
        // This reads the SDK connection flag at the moment of the call, so the phone vibrates only
        // if the SDK still reports the aircraft as connected.
        if (drone.airConnectionStatus.isAirConnection) {
            vibrate()
        }
        // This must run before motorStatus is forced to stop below. The tip and sound mean the air
        // link dropped while the motors were rotating and the USB link was still up.
        if (motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value
            && drone.airConnectionStatus.isUSBConnect
        ) {
            noticeTip(activity.resources.getString(R.string.singe_week), 1, 3000)
            if (isZH) {
                Utility.playSound(app, R.raw.s_signalpool_adjustantenna_cn)
            } else {
                Utility.playSound(app, R.raw.s_signalpool_adjustantenna_en)
            }
        }
        requestingSDC = 0
        // airIsConnection is read before it is cleared below, so cleanVersion(2) runs only when a
        // connection had been established.
        if (airIsConnection) {
            cleanVersion(2)
        }
        // This is cleared only after the cleanVersion check above has read it.
        airIsConnection = false
        needFirmwareUCheck = true
        needFormatSDCardTag = false
        // The dialogs are set to null as well as dismissed, so the next connection builds new
        // ones.
        if (formatDialog != null && formatDialog!!.isShowing) {
            formatDialog?.dismiss()
            formatDialog = null
        }
        if (mCheckSDCardDialog != null && mCheckSDCardDialog!!.isShowing) {
            mCheckSDCardDialog?.dismiss()
            mCheckSDCardDialog = null
        }
        stopYunTaiTimer()
        drone.events.notifyDroneEvent(
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_CLOSE_EQUIMENT_DIALOG,
            CommonNotify.DEFAUL
        )
        // 101 is passed to the same status view that otherwise receives the aircraft mode.
        view.setairConnectionStatusView(101)
        isFirstConnection = false
        isShowCalibration = false
        firstNoSdcard = false
        downing = false
        // The right panel resets to 1 unless currentMode is already 1 or 2.
        if (currentMode != 1 && currentMode != 2) {
            view.setRightFragment(windowsTag, 1)
        }
        removeCameraTimeOutHandler()
        // Later mode reports see stopped motors until a new motor status arrives.
        motorStatus = H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value
        if (showingWait) {
            showWaiting(false, "")
        }
        // disConUpdateRun runs 2000 ms later and disConStopRecordRun 120000 ms (2 minutes) later.
        // Nothing here removes earlier posts, so repeated disconnections post each runnable again.
        disConUpdateHander.postDelayed(disConUpdateRun, 2000L)
        drone.airConnectionStatus.setReceiveBSSID(false)
        disConStopRecordHander.postDelayed(disConStopRecordRun, 120000L)
        view.setLockFly(1)
        timeRunnableIsStart = false
        // This drops any pending battery check so it cannot fire after the link is lost.
        mMyHandler.removeCallbacks(batteryUnTrueRunnable)
        dismissCalibration(1)
        // These re-arm the battery sound prompts for the next connection.
        needSoundBatteryOld = true
        needSoundXudian = true
        requestingAutoVerson = false
        reqVersionCount = 0
        // Time sync is marked not done, so it is not treated as complete after a reconnection.
        drone.airBaseParameters.setSyncTimeSuccess(false)
        gimbalStuck = false
        drone.relayHeartBeat.setModelName("")
        // The battery may be null; voltage readings are reset only when it exists.
        drone.battery?.setVoltage6_1(0)
        drone.battery?.setVoltage7_2(0)
        drone.battery?.setVoltage7_1(0)
        drone.battery?.setVoltage0(0)
    }

    /**
     * 飞行模式
     */
    private fun airAllMode(headMode: Short) {

        // sTime is refreshed on every report, including zero-mode reports that return early.
        sTime = System.currentTimeMillis()

        // bit 7 carries the head-mode flag, the remaining bits the flight mode
        if ((headMode.toInt() shr 7 and 1) == 1) {
            // Bit 7 is set here, so subtracting 128 clears it. For example, a report of 131 (0x83)
            // gives mode 3 with head mode on, and 3 gives mode 3 with head mode off.
            airHeadMode = headMode - 128
            dealHeadModel(1)
        } else {
            airHeadMode = headMode.toInt()
            dealHeadModel(0)
        }

        // mode 0 is ignored
        if (airHeadMode == 0) {
            // A zero mode returns before previousMode and the status view are updated, so the next
            // report is still compared with the last non-zero mode.
            return
        }

        when (airHeadMode) {
            //全景拍照
            18 -> {
                LogX.e("================airHeadMode:$airHeadMode")
                view.fullSceneryPicRunning(true)
                isFullSceneryPic = true
                currentMode = 18
            }
            else -> {
                if (isFullSceneryPic) {
                    view.fullSceneryPicRunning(false)
                }
                isFullSceneryPic = false
            }
        }

        when (airHeadMode) {
            //飞机检测模式
            21 -> {
                LogX.e("================airHeadMode:$airHeadMode")
                view.detectModeRunning(true)
                currentMode = 21
            }
            else -> {
                // Detect mode is switched off only on the transition away from 21.
                if (previousMode != null && previousMode == 21) {
                    view.detectModeRunning(false)
                }
            }
        }

        when (airHeadMode) {
            10 -> {
                currentMode = 1
                view.setRightFragment(windowsTag, currentMode)
                // turnBackTag is set true just below, so this block runs only on the first report
                // of mode 10 after a report that cleared the flag.
                if (!turnBackTag) {
                    stopDetection(1)
                    when (airHeadMode) {
                        //全景视频
                        15 -> {
                            view.fullSceneryVideoStarted(true)
                            isFullSceneryVideo = true
                            currentMode = 15
                        }
                        else -> {
                            if (isFullSceneryVideo) {
                                view.fullSceneryVideoStarted(false)
                            }
                            isFullSceneryVideo = false
                        }
                    }

                    when (airHeadMode) {
                        //椭圆飞行
                        19 -> {
                            view.ellipseStartSuccess(true)
                            isEllipseRunning = true
                            currentMode = 19
                        }
                        else -> {
                            if (isEllipseRunning) {
                                view.ellipseStartSuccess(false)
                            }
                            isEllipseRunning = false
                        }
                    }

                    when (airHeadMode) {
                        //航拍模式
                        11 -> {
                            view.rocketStartSuccess(true)
                            if (!isRocketRunning) {
                                noticeTip(
                                    activity!!.resources.getString(R.string.originalityText_3), 0
                                    , 3000
                                )
                            }
                            isRocketRunning = true
                            currentMode = 11
                        }
                        else -> {
                            if (isRocketRunning) {
                                view.rocketStartSuccess(false)
                                noticeTip(
                                    activity!!.resources.getString(R.string.originality_tip6), 0
                                    , 3000
                                )
                            }
                            isRocketRunning = false
                        }
                    }
                    when (airHeadMode) {
                        //离我而去
                        20 -> {
                            view.goAwayStartSuccess(true)
                            if (!isGoAwayRunning) {
                                noticeTip(
                                    activity!!.resources.getString(R.string.originality_tip2), 0
                                    , 3000
                                )
                            }
                            isGoAwayRunning = true
                            currentMode = 20
                        }
                        else -> {
                            if (isGoAwayRunning) {
                                view.goAwayStartSuccess(false)
                                noticeTip(
                                    activity!!.resources.getString(R.string.originality_tip3), 0
                                    , 3000
                                )
                            }
                            isGoAwayRunning = false
                        }
                    }
                }

                turnBackTag = true
                // The landing prompt plays only on entry to mode 10 and only while the motors
                // rotate.
                if (previousMode == null || previousMode != 10) {
                    if (motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value) {
                        if (isZH) {
                            Utility.playSound(app, R.raw.s_landing_cn)
                        } else {
                            Utility.playSound(app, R.raw.s_landing_en)
                        }
                    }
                }
                if (userTouchCancelBack) {
                    userTouchCancelBack = false
                    TypeCommon.sendPhoneLat = true
                }
            }
            4 -> {
                if (previousMode == null || previousMode != 4) {
                    if (isZH) {
                        Utility.playSound(app, R.raw.s_return_cn)
                    } else {
                        Utility.playSound(app, R.raw.s_return_en)
                    }
                }

                turnBackTag = true
                // stopDetection and canPark run only on entry to mode 4. After that,
                // isReturnBackMode stays true until a report of another mode.
                if (!drone.airMode.isReturnBackMode) {
                    stopDetection(1)
                    canPark = true
                }
                drone.airMode.isReturnBackMode = true
                if (!isHeadMode) {
                    // This clears only bit 7 of headModes, so 0x83 becomes 0x03, and sends that to
                    // the aircraft. It runs only while isHeadMode is false.
                    headModes = (headModes.toInt() and 0x80.inv()).toShort()
                    drone.sendMsgAPIH517A.sendHeadModel(headModes)
                }
                selectCurrentMode()
                view.setRightFragment(windowsTag, currentMode)
                view.closeAllModeDialog()
                alternateCheck()
                isGoAwayRunning = false
                isRocketRunning = false
            }
            else -> {
                // Leaving mode 4 for any other non-zero mode records the return as closed.
                if (previousMode != null && previousMode == 4) {
                    backType = H517Constant.H117SRETURN_TYPE.H117SClose_Return.value
                }
                turnBackTag = false

                // Each pending return request is cleared before startReturnBack, so it starts
                // once. If both flags are set, mode 4 is started before mode 2.
                if (toAlternatePointOnBack) {
                    toAlternatePointOnBack = false
                    startReturnBack(4)
                }
                if (onAltBackRestartHome) {
                    onAltBackRestartHome = false
                    startReturnBack(2)
                }

                // turnBackTag was just set false, so this clears showAlternateBack unless
                // startReturnBack changed the flag.
                if (!turnBackTag) {
                    showAlternateBack = false
                }

                // Park views are stopped only when the aircraft had been flagged as returning.
                if (drone.airMode.isReturnBackMode) {
                    view.stopPark()
                    view.quickParkMode()
                }
                drone.airMode.isReturnBackMode = false
                if (userTouchCancelBack) {
                    userTouchCancelBack = false
                    TypeCommon.sendPhoneLat = true
                }
            }
        }

        // During a return (4) or mode 10, these per-mode flags keep their values. Their start and
        // stop callbacks only run outside those modes.
        if (!turnBackTag) {
            when (airHeadMode) {
                //航点飞行
                6 -> {
                    iswayPointFly = true
                    // Aircraft modes map to different currentMode values here: 6 gives 5, 5 gives
                    // 3, and 7 gives 4. The view receives currentMode, not the raw mode.
                    currentMode = 5
                    cancelModeTime()
                }
                else -> {
                    // Each else branch notifies the view only if its flag was set, so a stop
                    // callback fires once when the mode ends.
                    if (iswayPointFly) {
                        view.cancelWayPointCallBack(true)
                    }
                    iswayPointFly = false
                }
            }

            when (airHeadMode) {
                //跟随
                5 -> {
                    isWithFly = true
                    currentMode = 3
                    cancelModeTime()
                    view.startFollowCallBack(true)
                    if (starttingFollowHt011a) {
                        view.showFollowModeView(2)
                        starttingFollowHt011a = false
                    }

                    // The `!!` throws if altitude is null. The low-altitude tip shows only when
                    // Utils.isFastClick_fwUpdate(8000) returns true.
                    if (drone.airBaseParameters?.altitude!! < 5) {
                        if (Utils.isFastClick_fwUpdate(8000)) {
                            noticeTip(activity!!.resources.getString(R.string.gps_fllow_tips1), 1
                                , 3000)
                        }
                    }
                }
                else -> {
                    if (isWithFly) {
                        view.cancelFollowCallBack(true)
                    }
                    isWithFly = false
                }
            }


            when (airHeadMode) {
                //环绕
                7 -> {
                    isSurroundFly = true
                    currentMode = 4
                    cancelModeTime()
                    view.startSurroundCallBack(true)
                    if (starttingSurroundHt011a) {
                        view.showSurroundModeView(3)
                        starttingSurroundHt011a = false
                    }
                }
                else -> {
                    if (isSurroundFly) {
                        view.cancelSurroundCallBack(true)
                    }
                    isSurroundFly = false
                }
            }
            when (airHeadMode) {
                //路径飞行
                14 -> {
                    if (!isLineModeFly) {
                        view.startLineModeResult(true)
                    }
                    isLineModeFly = true
                    currentMode = 14
                }
                else -> {
                    if (isLineModeFly) {
                        view.cleanLineModeMap()
                    }
                    isLineModeFly = false
                }
            }

            when (airHeadMode) {
                //全景视频
                15 -> {
                    view.fullSceneryVideoStarted(true)
                    isFullSceneryVideo = true
                    currentMode = 15
                }
                else -> {
                    if (isFullSceneryVideo) {
                        view.fullSceneryVideoStarted(false)
                    }
                    isFullSceneryVideo = false
                }
            }

            when (airHeadMode) {
                //椭圆飞行
                19 -> {
                    view.ellipseStartSuccess(true)
                    isEllipseRunning = true
                    currentMode = 19
                }
                else -> {
                    if (isEllipseRunning) {
                        view.ellipseStartSuccess(false)
                    }
                    isEllipseRunning = false
                }
            }
            when (airHeadMode) {
                //航拍模式
                11 -> {
                    view.rocketStartSuccess(true)
                    if (!isRocketRunning) {
                        noticeTip(
                            activity!!.resources.getString(R.string.originalityText_3), 0
                            , 3000
                        )
                    }
                    isRocketRunning = true
                    currentMode = 11
                }
                else -> {
                    if (isRocketRunning) {
                        view.rocketStartSuccess(false)
                        noticeTip(
                            activity!!.resources.getString(R.string.originality_tip6), 0
                            , 3000
                        )
                    }
                    isRocketRunning = false
                }
            }
            when (airHeadMode) {
                //离我而去
                20 -> {
                    view.goAwayStartSuccess(true)
                    if (!isGoAwayRunning) {
                        noticeTip(
                            activity!!.resources.getString(R.string.originality_tip2), 0
                            , 3000
                        )
                    }
                    isGoAwayRunning = true
                    currentMode = 20
                }
                else -> {
                    if (isGoAwayRunning) {
                        view.goAwayStartSuccess(false)
                        noticeTip(
                            activity!!.resources.getString(R.string.originality_tip3), 0
                            , 3000
                        )
                    }
                    isGoAwayRunning = false
                }
            }

            when (airHeadMode) {
                // For these modes currentMode is chosen by selectCurrentMode rather than a fixed
                // value.
                1, 2, 3, 8, 9, 10, 128, 16 -> {
                    selectCurrentMode()
                }
            }


            view.setRightFragment(windowsTag, currentMode)
            if (airHeadMode == 4) {
                if (previousMode == null || previousMode != 4) {
                    openOrCloseRocker(true)
                }
            }
        }

        // Voice prompts depend on the motor status held in drone.airMode, not on the motorStatus
        // field of this class.
        if (drone?.airMode?.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value) {
            if (airHeadMode == 16) {
                if (previousMode == null || previousMode != 16) {
                    if (isZH) {
                        Utility.playSound(app, R.raw.s_vision_hode_cn)
                    } else {
                        Utility.playSound(app, R.raw.s_vision_hode_en)
                    }
                }
            }
            if (airHeadMode == 2) {
                if (previousMode == null || previousMode != 2) {
                    if (isZH) {
                        Utility.playSound(app, R.raw.s_attitude_mode_cn)
                    } else {
                        Utility.playSound(app, R.raw.s_attitude_mode_en)
                    }
                }
            }

            if (airHeadMode == 3) {
                // The GPS prompt plays only when coming from mode 2 or 16, not when entering 3
                // from another mode.
                if (previousMode == 2 || previousMode == 16) {
                    if (isZH) {
                        Utility.playSound(app, R.raw.s_gps_hode_cn)
                    } else {
                        Utility.playSound(app, R.raw.s_gps_hode_en)
                    }
                }
            }
        }
        // This is updated last so every previousMode test above compares against the mode from the
        // prior report. Sounds and stop callbacks then fire once per transition, not on every
        // repeated report.
        previousMode = airHeadMode
        view.setairConnectionStatusView(airHeadMode)
    }
}
