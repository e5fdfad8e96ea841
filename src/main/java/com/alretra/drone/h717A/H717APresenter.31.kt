package com.alretra.drone.h717A

import android.app.Activity
import android.net.wifi.WifiInfo
import android.os.Handler
import android.os.Message
import androidx.fragment.app.FragmentActivity
import com.briverel.hubsanlib.commonwidget.dialog.CommonDialog
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.alretraDrone.view.widgets.H501MCalibrationCompass
import com.alretra.drone.alretraDrone.view.widgets.H501MCommonDialog
import com.alretra.drone.utils.APPSetting
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.Utility
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.CommonActivation
import com.bridalor.drone.bean.H717CameraParamenter
import com.bridalor.utils.AirName
import com.bridalor.utils.AirType
import java.lang.ref.WeakReference

/**
 * Presenter for the H717A screen that also takes drone callbacks. If a message or callback reads
 * one of the lateinit fields (view, drone, activity, app, the handlers and runnables) before it is
 * assigned, it throws UninitializedPropertyAccessException.
 */
class H717APresenter : H717AContract.Presenter, AlretraDroneInterfaces.OnDroneListener {

    lateinit var view: H717AContract.View
    lateinit var drone: AlretraDrone
    private var timeRunnableIsStart = false
    lateinit var activity: FragmentActivity
    private var selectMenuItem = 0
    private var modeTimeout = 0
    private var calibrationType = 0
    private lateinit var app: AlretraDroneApplication
    private lateinit var mMyHandler: MyHandler
    private var requestingAutoVerson = false
    /**
     * Current step of the firmware check sequence handled in WHAT_134; odd values mean a check is
     * posted.
     */
    private var needShowFWUpdateState = 0
    private var horizontalTime = 0
    private var horizontalDialog: H501MCommonDialog? = null
    private var isZH = false
    private var lastProductChoose = 0
    private var wifiInfo: WifiInfo? = null
    private lateinit var mUnLockHandler: Handler
    private lateinit var mUnLockRunnable: Runnable
    private lateinit var canHorizontalCHandler: Handler
    private lateinit var canHorizontalCRunnable: Runnable
    private lateinit var calibHandler: Handler
    private lateinit var rockisEquipmentHandler: Handler
    private lateinit var rockisEquipmentRunnable: Runnable
    private lateinit var showGPSWeekHandler: Handler
    private lateinit var showGPSWeekRunnable: Runnable
    private lateinit var batteryUnTrueRunnable: Runnable
    private lateinit var autopilotVerHandler: Handler
    private lateinit var autopilotVerRunnable: Runnable
    private lateinit var disConStopRecordHander: Handler
    private var unloackTag = 0
    private var videoPlayerBitrate = 0

    private lateinit var checkRemoteFWUpdateHandler: Handler

    private lateinit var checkRemoteFWUpdateRunnable: Runnable
    private lateinit var checkAirFWUpdateHandler: Handler
    private lateinit var checkAirFWUpdateRunnable: Runnable
    private lateinit var checkBatFWUpdateHandler: Handler
    private lateinit var checkBatFWUpdateRunnable: Runnable
    private lateinit var checkRIDFWUpdateHandler: Handler
    private lateinit var checkRIDFWUpdateRunnable: Runnable
    private var isSurroundFly = false
    private var isWithFly = false
    private var iswayPointFly = false
    private var starttingSurroundHt011a = false
    private var starttingFollowHt011a = false
    /**
     * Version retries stop once this reaches 20.
     */
    private var reqVersionCount = 0
    private var NET_BROKEN_4G_TIP_SHOW = false
    private var fpvCloseTipsDig: CommonDialog? = null
    private var windModeOpen = false
    private var isFirstConnection = false
    private var airGPSNum = 0
    private var updateNoFlyFinish = false
    private var isContinueUse = 0
    var isDetectionMode = false
    private var downing = false
    private var needCheckAirType = false

    var isVerticalScreen = false

    /**
     * The no-argument Handler constructor binds to the looper of the creating thread. The activity
     * is held weakly, so once it is collected every message is dropped.
     */
    inner class MyHandler(activity: Activity) : Handler() {
        val mActivityReference: WeakReference<Activity> = WeakReference(activity)
        override fun handleMessage(msg: Message) {
            val activity = mActivityReference.get()
            if (activity != null) {
                when (msg.what) {
                    MSGWHAT.WHAT_134 -> {

                        if (!Utils.isFastClick(
                                "isDDForbidArea",
                                (5 * 1000).toLong()
                            ))
                        {
                            // The restricted-area check runs at most once per 5000 ms window, and
                            // only when lastProductChoose is below 13.
                            if (lastProductChoose < 13) {
                                isDDForbidArea()
                            }
                        }
                        if (AirType.isH717SWOfficialAir(drone)) {
                            if (!APPSetting.showWayPointNewUI) {
                                APPSetting.showWayPointNewUI = true
                            }
                        }

                        // Until the aircraft reports a model name, the parameter list is requested
                        // again, no more than once per 2000 ms.
                        if (drone.airBaseParameters.modelName == null || drone.airBaseParameters.modelName.length == 0) {
                            val specialTime = (2 * 1000).toLong()
                            if (!Utils.isFastClick(
                                    "sendRequestParamList",
                                    specialTime
                                )
                            ) {
                                drone.sendMsgAPIH517A.sendRequestParamList()
                            }
                        }

                        // A USB link on both the app side and the aircraft side clears isLogout4G.
                        if (APPSetting.isUSBConnect && drone.airConnectionStatus.isUSBConnect && APPSetting.isLogout4G) {
                            APPSetting.isLogout4G = false
                        }

                        airGPSNum = drone.airGPS.getGpsNumber()

                        // On the first WHAT_134 after airIsConnection went false, three things
                        // happen before the flag is set true again: the view is told about the
                        // reconnect, updateNoFlyFinish is cleared and the no-fly file update event
                        // is raised.
                        if (!airIsConnection) {
                            view.airReConnect()
                            updateNoFlyFinish=false
                            setNeedShowForbidDialog(true)
                            drone.events.notifyDroneEvent(
                                AlretraDroneInterfaces.DroneEventsType.START_UPDATE_NO_FLY_FILE,
                                "重连"
                            )
                        }

                        airIsConnection = true

                        drone.airConnectionStatus.setAirConnection(true)

                        setReadyShowStatusList(true)
                        // One-time setup after a connection. WHAT_165 runs the same block, so
                        // whichever of the two messages arrives first performs it and the other
                        // skips it. isFirstConnection is set only after all requests have been
                        // sent.
                        if (!isFirstConnection) {

                            setStatusCount(0)
                            requestVersions()
                            drone.airHeartBeat.requestAirBaseValue()
                            selectSDCardRequestd() //请求sd卡状态
                            if (!requestingAutoVerson) {
                                // Retries only while the autopilot, software, TOF or remote
                                // version is still an empty string. requestingAutoVerson keeps a
                                // single retry chain running and reqVersionCount below 20 caps it.
                                // The first retry starts 1000 ms later, after any earlier post is
                                // removed.
                                if ("" == drone.airBaseParameters.getAutopilotVer() || drone.airBaseParameters.getSoftwareVersion() == "" || "" == drone.airBaseParameters.getTofVersion() || "" == drone.airBaseParameters?.airRemoteVersion) {
                                    if (reqVersionCount < 20) {
                                        requestingAutoVerson = true
                                        autopilotVerHandler.removeCallbacksAndMessages(null)
                                        autopilotVerHandler.postDelayed(autopilotVerRunnable, 1000)
                                    }
                                }
                            }
                            getClondVesion()
                            isFirstConnection = true

                            drone.events.notifyDroneEvent(
                                AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_CHECK_CAN_SHOW_PIC_SETTING,
                                0
                            )

                            drone.sendMsgAPIH517A?.activationAir(
                                CommonActivation.activationMsg.HBS_ACTIVATION_SERIALNUM_GET.value,
                                ""
                            )
                        }



                        // Repeats on every message until activationSN is non-empty, with its own
                        // 2000 ms gate.
                        if (drone.airBaseParameters.activationSN == null || drone.airBaseParameters.activationSN.length == 0) {
                            if (!Utils.isFastClickSN((2 * 1000).toLong())) {
                                drone.sendMsgAPIH517A.activationAir(
                                    CommonActivation.activationMsg.HBS_ACTIVATION_SERIALNUM_GET.value,
                                    ""
                                )
                            }
                        }

                        // The checks below run only when isContinueUse is exactly 1.
                        if (isContinueUse == 1) {

                            // Firmware prompts are driven by the step counter
                            // needShowFWUpdateState. At 0 the remote check is posted, at 2 the
                            // aircraft check, and at 4 the battery check, or a skip to 6 on other
                            // types. At 6 the RID check is posted, or a skip to 8 when none is
                            // installed, and at 8 checkForbidIsNeedUpdate runs. The odd values 1,
                            // 3, 5 and 7 mark a posted check; this handler never moves out of
                            // them.
                            if (drone.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value) {
                                // With usAirUSB equal to 1 the remote step is skipped: 0 or 1 is
                                // raised to 2, so the aircraft check is posted in this same pass.
                                // A remote check already posted at state 1 stays queued.
                                if (drone.airHeartBeat.usAirUSB == 1) {
                                    if (needShowFWUpdateState < 2) {
                                        needShowFWUpdateState = 2
                                    }
                                    if (needShowFWUpdateState == 2) {
                                        needShowFWUpdateState = 3
                                        checkAirFWUpdateHandler.removeCallbacksAndMessages(null)
                                        // Each check waits 3000 ms. This block runs on every
                                        // WHAT_134, and clearing the handler first keeps at most
                                        // one pending check per handler.
                                        checkAirFWUpdateHandler.postDelayed(
                                            checkAirFWUpdateRunnable,
                                            3000
                                        )
                                    } else if (needShowFWUpdateState == 4) {
                                        if (AirType.isBatteryUpdatePlaneType(drone)) {
                                            needShowFWUpdateState = 5
                                            checkBatFWUpdateHandler.removeCallbacksAndMessages(null)
                                            checkBatFWUpdateHandler.postDelayed(
                                                checkBatFWUpdateRunnable,
                                                3000
                                            )
                                        } else {
                                            needShowFWUpdateState = 6
                                        }
                                    } else if (needShowFWUpdateState == 6) {
                                        if (drone.ridData.isRIDIsInstalled()) {
                                            needShowFWUpdateState = 7
                                            checkRIDFWUpdateHandler.removeCallbacksAndMessages(null)
                                            checkRIDFWUpdateHandler.postDelayed(checkRIDFWUpdateRunnable, 3000)
                                        } else {
                                            needShowFWUpdateState = 8
                                        }
                                    } else if (needShowFWUpdateState == 8) {
                                        checkForbidIsNeedUpdate()
                                    }

                                } else if (drone.airConnectionStatus.isUSBConnect) {
                                    if (needShowFWUpdateState == 0) {
                                        needShowFWUpdateState = 1
                                        checkRemoteFWUpdateHandler.removeCallbacksAndMessages(null)
                                        checkRemoteFWUpdateHandler.postDelayed(
                                            checkRemoteFWUpdateRunnable,
                                            3000
                                        )
                                    } else if (needShowFWUpdateState == 2) {
                                        needShowFWUpdateState = 3
                                        checkAirFWUpdateHandler.removeCallbacksAndMessages(null)
                                        checkAirFWUpdateHandler.postDelayed(
                                            checkAirFWUpdateRunnable,
                                            3000
                                        )
                                    } else if (needShowFWUpdateState == 4) {
                                        if (AirType.isBatteryUpdatePlaneType(drone)) {
                                            needShowFWUpdateState = 5
                                            checkBatFWUpdateHandler.removeCallbacksAndMessages(null)
                                            checkBatFWUpdateHandler.postDelayed(
                                                checkBatFWUpdateRunnable,
                                                3000
                                            )
                                        } else {
                                            needShowFWUpdateState = 6
                                        }
                                    } else if (needShowFWUpdateState == 6) {
                                        if (drone.ridData.isRIDIsInstalled()) {
                                            needShowFWUpdateState = 7
                                            checkRIDFWUpdateHandler.removeCallbacksAndMessages(null)
                                            checkRIDFWUpdateHandler.postDelayed(
                                                checkRIDFWUpdateRunnable,
                                                3000
                                            )
                                        } else {
                                            needShowFWUpdateState = 8
                                        }
                                    } else if (needShowFWUpdateState == 8) {
                                        checkForbidIsNeedUpdate()
                                    }
                                }


                            }
                            // Zero satellites on the aircraft also resets the local GPS count to
                            // 0.0.
                            if (airGPSNum == 0) {
                                app.getLocalLatLon().setLocalGPSNumber(0.0)
                            }
                            if (needCheckAirType && !isTestMode) {
                                checkAir()
                            }

                            // A direct link without USB sets the connection status view to 0.
                            if (drone.airHeartBeat.isDirectLine == 1 && !drone.airConnectionStatus.isUSBConnect) {
                                view.setairConnectionStatusView(0)
                            }

                            // A null or empty model name falls back to AirName.optAirName.
                            if (drone.airBaseParameters?.modelName != null && drone.airBaseParameters?.modelName?.length != 0) {
                                view.updatAirNameText(drone.airBaseParameters.modelName)
                            } else {
                                view.updatAirNameText(AirName.optAirName(drone))
                            }

                            view.refreshTOF()

                            // The no-fly tip shows for 5000 ms and repeats at most every 10000 ms
                            // while isFlyforbid stays set.
                            if (drone.airBaseParameters.isFlyforbid) {
                                val specialTime = (10 * 1000).toLong()
                                if (!Utils.isFastClick(
                                        "forbid_fly", specialTime
                                    )
                                ) {
                                    noticeTip(
                                        this@H717APresenter.activity.resources.getString(R.string.forbid_fly),
                                        AnimMessage.WARNING_TYPE,
                                        (5 * 1000)
                                    )
                                }


                            }

                            if (!Utils.isFastClick(
                                    "WIND_TIP",
                                    (5 * 1000).toLong()
                                )
                            ) {
                                if (windModeOpen) {
                                    noticeTip(
                                        this@H717APresenter.activity.resources.getString(R.string.wind_tip3),
                                        AnimMessage.DESC_TYPE,
                                        (5 * 1000)
                                    )
                                }
                            }

                            if (AirType.isDetect817DorC9(drone)) {
                                // Order matters here. A change of mainCam away from 1 is checked
                                // against the old fpvOn before fpvOn is set from the current
                                // value. A null airBaseParameters counts as that change.
                                if (fpvOn) {
                                    if (drone.airBaseParameters == null || drone.airBaseParameters.mainCam != 1) {
                                        fpvOn = false
                                        fpvCloseTips()
                                    }
                                }
                                // mainCam back at 1 turns FPV on, clears serviceCloseFpv and
                                // closes any open close-tips dialog.
                                if (drone.airBaseParameters != null && drone.airBaseParameters.mainCam == 1) {
                                    fpvOn = true
                                    serviceCloseFpv = false
                                    if (fpvCloseTipsDig != null) {
                                        fpvCloseTipsDig?.dismiss()
                                    }
                                }
                                // While serviceCloseFpv stays true the camera tip repeats, at most
                                // once per 7000 ms, and each time it shows for 8000 ms.
                                if (serviceCloseFpv) {
                                    if (!Utils.isFastClick("fpvclose", (7 * 1000).toLong())) {
                                        noticeTip(
                                            this@H717APresenter.activity.resources.getString(R.string.cam_tis1),
                                            AnimMessage.SUGGEST_TYPE,
                                            8 * 1000
                                        )
                                    }
                                }
                            }

                        }

                        // Every WHAT_134 clears disConStopRecordHander, so a callback queued there
                        // runs only if no WHAT_134 arrives before its delay ends.
                        disConStopRecordHander.removeCallbacksAndMessages(null)

                        if (!Utils.isFastClick(
                                "fpvHUDTips",
                                (13 * 1000).toLong()
                            )
                        ) {
                            // The UHD FPV tip shows only when the FPV_LOW_LAT_TYPE preference is 1
                            // (default 0). It appears at most every 13000 ms and stays for 8000
                            // ms.
                            if (drone.hCamera.fpvMode == H717CameraParamenter.HBS_FPV_MODE.HBS_FPV_UHD.getValue()) {
                                if (PreferencesUtils.getInstance()
                                        .getInt("FPV_LOW_LAT_TYPE", 0) == 1
                                ) {
                                    noticeTip(
                                        getString(R.string.uhdfpv_tips1),
                                        AnimMessage.SUGGEST_TYPE,
                                        8 * 1000
                                    )
                                }
                            }
                        }

                    }
                    // Each WHAT_114 counts one tick toward a mode start timeout. On the third
                    // tick, the selected mode may still not be active (3 surround, 4 follow, 5
                    // waypoint, 6 waypoint history). If so, the failure is reported and the mode
                    // cancelled. Item 6 instead cancels and restarts the history upload without a
                    // tip. The count then goes back to 0.
                    MSGWHAT.WHAT_114 -> {

                        //模式开启超时
                        modeTimeout++
                        if (modeTimeout == 3) {
                            if (selectMenuItem == 3 && !isSurroundFly) {
                                noticeTip(
                                    this@H717APresenter.activity.resources.getString(R.string.alretra_501_surround_mode_failed_to_open),
                                    AnimMessage.SUGGEST_TYPE, 3000
                                )

                                starttingSurroundHt011a = false
                                cancelSurround()
                            } else if (selectMenuItem == 4 && !isWithFly) {
                                noticeTip(
                                    this@H717APresenter.activity.resources.getString(R.string.alretra_501_follow_mode_failed_to_open),
                                    AnimMessage.SUGGEST_TYPE, 3000
                                )
                                starttingFollowHt011a = false
                                followCommand(0)
                            } else if (selectMenuItem == 5 && !iswayPointFly) {
                                noticeTip(
                                    this@H717APresenter.activity.resources.getString(R.string.alretra_501_waypoint_mode_failed_to_open),
                                    AnimMessage.SUGGEST_TYPE, 3000
                                )
                                cancelWaypointMode()
                                view.startWaypointHisResult(false)
                            } else if (selectMenuItem == 6 && !iswayPointFly) {
                                cancelWaypointMode()
                                view.startWaypointHisResult(false)
                                startWaypointHis()
                            }
                            cancelModeTime()
                            modeTimeout = 0
                        } else {
                            // Before the third tick, the timer is cancelled as soon as the
                            // selected mode reports active. Item 6 has no early exit here.
                            if (selectMenuItem == 3) {
                                if (isSurroundFly) {
                                    cancelModeTime()
                                }
                            }
                            if (selectMenuItem == 4) {
                                if (isWithFly) {
                                    cancelModeTime()
                                }
                            }
                            if (selectMenuItem == 5) {
                                if (iswayPointFly) {
                                    cancelModeTime()
                                }
                            }
                        }
                    }

                    MSGWHAT.CALIBRATION_HORIZONTAL ->
                        setCompassCalibration(2)
                    MSGWHAT.CALIBRATION_VERTICAL ->
                        setCompassCalibration(3)
                    MSGWHAT.CALIBRATION_OVER ->
                        setCompassCalibration(1)
                    MSGWHAT.WHAT_142 ->
                        showHorizontalDialog()
                    MSGWHAT.WHAT_139 -> {

                        // Returning here also skips the removal of calibRunnable at the end of
                        // this branch, so in portrait that runnable stays posted.
                        if (isVerticalScreen) {
                            return
                        }

                        if (calibrationStatus != 1) {
                            try {
                                // The dialog opens only when none is showing and usAirUSB is 0. A
                                // calibrationStatus of 1 closes it instead.
                                if (!isShowCalibration && drone.airHeartBeat.usAirUSB == 0) {
                                    calibrationCompass =
                                        H501MCalibrationCompass(this@H717APresenter.activity)
                                    calibrationCompass?.setOnKeyListener(calibrationCompass?.keylistener)
                                    calibrationCompass?.setCalibrationTag(
                                        calibrationStatus
                                    )
                                    calibrationCompass?.show(this@H717APresenter.activity)
                                    // The click handler clears isShowCalibration and the
                                    // reference, which lets a later WHAT_139 build a new dialog.
                                    calibrationCompass?.setCalibrationClicklistener {
                                        isShowCalibration = false
                                        calibrationCompass?.removerRunnable()
                                        calibrationCompass?.dismiss()
                                        calibrationCompass = null
                                    }
                                    isShowCalibration = true
                                }
                            } catch (e: java.lang.Exception) {
                                e.printStackTrace()
                            }
                        } else {
                            dismissCalibration(0)
                        }
                        calibHandler.removeCallbacks(calibRunnable)

                    }
                    MSGWHAT.WHAT_112 -> {
                        // The seventh WHAT_112 stops mUnLockRunnable, clears downing and resets
                        // the count to 0.
                        unloackTag++
                        if (unloackTag >= 7) {
                            downing = false
                            mUnLockHandler.removeCallbacks(mUnLockRunnable)
                            unloackTag = 0
                        }
                    }
                    // Waypoint upload succeeded: the mission is saved through the application
                    // before the view gets the result.
                    MSGWHAT.WHAT_130 -> {
                        view.showWaitDialogLay(false, "")
                        setisSendWaypoint(true)
                        app.getAirMission().saveWaypointData(drone)
                        view.uploadWaypointHisResult(true)
                    }
                    // Waypoint upload failed: both send flags are cleared, the wait dialog is
                    // closed and the view gets a false result.
                    MSGWHAT.WHAT_141 -> {
                        setisSendWaypoint(false)
                        view.sendWayPointResult(false)
                        view.showWaitDialogLay(false)
                        noticeTip(
                            this@H717APresenter.activity.resources.getString(R.string.tip_send_fail),
                            AnimMessage.SUGGEST_TYPE, 3000
                        )
                        view.uploadWaypointHisResult(false)
                        setSendingWaypoint(false)
                    }
                    MSGWHAT.WHAT_8 -> {
                        wifiInfo()
                        videoPlayerBitrate++
                    }
                    MSGWHAT.WHAT_111 -> {
                        setStartingVideo(false)
                        // setStartingVideo(false) runs first either way, and the camera timeout
                        // handler is removed in both branches. The record flag only decides
                        // whether the timeout tip appears.
                        if (!drone.airMode.isRecord) {
                            noticeTip(
                                this@H717APresenter.activity.resources.getString(R.string.alretra_501_setting_relay_timeout_notify),
                                AnimMessage.SUGGEST_TYPE, 3000
                            )
                            removeCameraTimeOutHandler()
                        } else {
                            removeCameraTimeOutHandler()
                        }
                    }
                    MSGWHAT.WHAT_140 -> {
                        // Posted without clearing first, so repeated WHAT_140 messages queue one
                        // run each.
                        rockisEquipmentHandler.postDelayed(rockisEquipmentRunnable, 200)
                    }
                    MSGWHAT.WHAT_143 -> {
                        showGPSWeekHandler.postDelayed(showGPSWeekRunnable, 500)
                    }
                    MSGWHAT.WHAT_144 -> {
                        view.setSrroundAriRadiusDataShow(
                            drone.airMode.surroundMode.getSurroundRadiu(),
                            drone.airMode.surroundMode.getSurroundSpeek()
                        )

                        // Surround status 4 is shown as suspended; every other status clears the
                        // suspended state.
                        if (drone.airMode.surroundMode.getSurroundStatus() == 4) {
                            view.surroundSuspend(true)
                        } else {
                            view.surroundSuspend(false)
                        }
                    }
                    // calibrationType 1, 2 and 3 each pick a different failure tip, and any other
                    // value shows none. The wait dialog, the horizontal dialog, horizontalTime and
                    // the pending horizontal callbacks are cleared in all cases.
                    MSGWHAT.WHAT_145 -> {
                        //显示校准回复信息
                        when (calibrationType) {
                            1 -> noticeTip(
                                this@H717APresenter.activity.resources.getString(R.string.alretra_calibration_failed),
                                AnimMessage.SUGGEST_TYPE, 3000
                            )
                            2 -> noticeTip(
                                this@H717APresenter.activity.resources.getString(R.string.h501m_horizontal_calibration_false),
                                AnimMessage.SUGGEST_TYPE, 3000
                            )
                            3 -> noticeTip(
                                this@H717APresenter.activity.resources.getString(R.string.alretra_501_setting_relay_timeout_notify),
                                AnimMessage.SUGGEST_TYPE, 3000
                            )
                        }
                        //隐藏对话框
                        showWaiting(false, "")
                        horizontalTime = 0
                        horizontalDialog?.dismiss()
                        horizontalDialog = null
                        canHorizontalCHandler.removeCallbacksAndMessages(null)

                    }
                    MSGWHAT.WHAT_146 -> {
                        canHorizontalCHandler.removeCallbacks(canHorizontalCRunnable)
                        showWaiting(false, "")

                    }
                    MSGWHAT.WHAT_148 -> cancelCommRunnable()
                    MSGWHAT.WHAT_149 -> {
                        noticeTip(
                            this@H717APresenter.activity.resources.getString(R.string.tips2),
                            AnimMessage.SUGGEST_TYPE, (5 * 1000)
                        )
                        vibrate()

                        // Re-arms batteryUnTrueRunnable on this same handler. Any pending run is
                        // removed first, so repeated WHAT_149 messages push it out to 10000 ms
                        // after the last one.
                        mMyHandler.removeCallbacks(batteryUnTrueRunnable)
                        mMyHandler.postDelayed(batteryUnTrueRunnable, (10 * 1000).toLong())
                        timeRunnableIsStart = true
                    }
                    MSGWHAT.WHAT_151 -> {
                    }

                    MSGWHAT.WHAT_152 -> autoShowStatusList()
                    MSGWHAT.WHAT_155 -> forbidVDialog()
                    MSGWHAT.WHAT_156 -> batteryTips()
                    MSGWHAT.WHAT_157 -> view.isOpen4GHeartbeat(drone.air4GData)
                    MSGWHAT.WHAT_158 -> {
                        if (drone.air4GData.isRenewFlowPath) {
                            get4GRenewData()
                        }
                        view.isShow4GIT(drone.air4GData.isUse4G)
                        view.onDrone4GHeartbeat(drone.air4GData)
                        if (drone.air4GData.isNetBroken) {
                            // NET_BROKEN_4G_TIP_SHOW makes the long tip appear once per outage and
                            // get removed once on recovery. Removal passes a new AnimMessage built
                            // from the same string.
                            if (!NET_BROKEN_4G_TIP_SHOW) {
                                noticeTipLongTime(
                                    activity.resources.getString(R.string.aircraft_4G_broken),
                                    AnimMessage.SUGGEST_TYPE,
                                    0,
                                    1
                                )
                                NET_BROKEN_4G_TIP_SHOW = true
                            }
                        } else {
                            if (NET_BROKEN_4G_TIP_SHOW) {
                                removeNiticeMessage(
                                    AnimMessage(
                                        activity.resources.getString(
                                            R.string.aircraft_4G_broken
                                        )
                                    )
                                )
                                NET_BROKEN_4G_TIP_SHOW = false
                            }
                        }
                    }
                    MSGWHAT.WHAT_159 -> {
                        view.isShow4GIT(drone.air4GData.isUse4G)
                    }
                    MSGWHAT.WHAT_160 -> {
                        // Senders must put a non-null Int in obj; anything else throws here. A
                        // value of 1 plays the poor-signal sound, Chinese or English depending on
                        // isZH. Values 2 and 3 show tips, and any other value does nothing.
                        when (msg.obj as Int) {
                            1 ->
                                if (isZH)
                                    Utility.playSound(
                                        app,
                                        R.raw.aircraft_4g_signal_poor_cn
                                    )
                                else
                                    Utility.playSound(
                                        app,
                                        R.raw.aircraft_4g_signal_poor_en
                                    )
                            2 ->
                                noticeTip(
                                    activity.resources.getString(R.string.aircraft_4g_signal_poor),
                                    AnimMessage.SUGGEST_TYPE, 8 * 1000
                                )
                            3 ->
                                noticeTip(
                                    activity.resources.getString(R.string.phone_network_error),
                                    AnimMessage.SUGGEST_TYPE, 8 * 1000
                                )
                        }
                    }
                    MSGWHAT.WHAT_161 -> {
                        view.setRemoteSignalImg(0)
                    }
                    MSGWHAT.WHAT_162 -> {
                        view.againLoginRTM()
                    }
                    MSGWHAT.WHAT_163 -> {
                        view.cancelFullScreen()
                    }
                    MSGWHAT.WHAT_164 -> {
                        view.connectRemote()
                    }
                    // Same connection setup as WHAT_134, without marking the aircraft connected or
                    // touching the firmware checks.
                    MSGWHAT.WHAT_165 -> {
                        if (drone.airBaseParameters.modelName == null || drone.airBaseParameters.modelName.length == 0) {
                            val specialTime = (2 * 1000).toLong()
                            if (!Utils.isFastClick(
                                    "sendRequestParamList",
                                    specialTime
                                )
                            ) {
                                drone.sendMsgAPIH517A.sendRequestParamList()
                            }
                        }

                        if (!isFirstConnection) {

                            setStatusCount(0)
                            requestVersions()
                            drone.airHeartBeat.requestAirBaseValue()
                            selectSDCardRequestd() //请求sd卡状态
                            if (!requestingAutoVerson) {
                                if ("" == drone.airBaseParameters.getAutopilotVer() || drone.airBaseParameters.getSoftwareVersion() == "" || "" == drone.airBaseParameters.getTofVersion() || "" == drone.airBaseParameters?.airRemoteVersion) {
                                    if (reqVersionCount < 20) {
                                        requestingAutoVerson = true
                                        autopilotVerHandler.removeCallbacksAndMessages(null)
                                        autopilotVerHandler.postDelayed(autopilotVerRunnable, 1000)
                                    }
                                }
                            }
                            getClondVesion()
                            isFirstConnection = true

                            drone.events.notifyDroneEvent(
                                AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_CHECK_CAN_SHOW_PIC_SETTING,
                                0
                            )

                            drone.sendMsgAPIH517A?.activationAir(
                                CommonActivation.activationMsg.HBS_ACTIVATION_SERIALNUM_GET.value,
                                ""
                            )
                        }

                        if (drone.airBaseParameters.activationSN == null || drone.airBaseParameters.activationSN.length == 0) {
                            if (!Utils.isFastClickSN((2 * 1000).toLong())) {
                                drone.sendMsgAPIH517A.activationAir(
                                    CommonActivation.activationMsg.HBS_ACTIVATION_SERIALNUM_GET.value,
                                    ""
                                )
                            }
                        }
                    }

                }

            }
        }
    }

    /**
     * Resends the latest detection box, image size and time every Constants.detect_time ms while
     * isDetectionMode is true, then clears its own registration. Setting isDetectionMode to false
     * stops it within one sleep.
     */
    inner class SendDetectDataThread : Thread() {
        override fun run() {
            while (isDetectionMode) {
                sendDetectPosition2(
                    xTemp,
                    yTemp,
                    x2Temp,
                    y2Temp,
                    imgWidthTemp,
                    imgHeightTemp,
                    sysTimeTemp
                )
                // An interrupt during sleep throws out of run, and on that path
                // setSendDetectThread(null) is not reached.
                sleep(Constants.detect_time)
            }
            setSendDetectThread(null)
        }
    }
}
