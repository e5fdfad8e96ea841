package com.alretra.drone.h517A

import android.app.Activity
import android.bluetooth.BluetoothGattCharacteristic
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonwidget.dialog.CommonDialog
import com.alretra.drone.BleDevice.ht009.H501MBluetoothLeService
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.dialogs.AlternateCustomDialog
import com.alretra.drone.dialogs.CheckSDCardDialog
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.h517A.common.MonitorGPSStatus
import com.alretra.drone.h517A.picPre.bean.TypeCommon
import com.alretra.drone.h517A.view.setting.IMUCalibrationActivity
import com.alretra.drone.helpers.geoTools.GeoTools
import com.alretra.drone.alretraDrone.bean.NotifyBean
import com.alretra.drone.alretraDrone.hutils.CommonTools
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.H501MChooseFollowTypeDialog
import com.alretra.drone.alretraDrone.view.widgets.H501MCommonDialog
import com.alretra.drone.utils.APPSetting
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.Utility
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.application.AlretraApplication
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.CameraParamenter
import com.bridalor.drone.bean.CommonActivation
import com.bridalor.drone.bean.CommonNotify
import com.bridalor.drone.bean.DetectStatusBean
import com.bridalor.drone.bean.H717CameraParamenter
import com.bridalor.utils.AirType
import com.mapbox.geojson.Point
import com.elnotix.falllLog.FallDataUtil
import com.elnotix.file.FileRecord
import com.elnotix.util.TrackDroneDataUtil

/**
 * Presenter for the flight screen. It receives every drone event through onDroneEvent and turns
 * each one into view updates, tips, sounds, or messages for mMyHandler. The Handler fields use the
 * no-argument constructor, so they bind to the looper of the thread that builds the presenter;
 * that thread must have a looper, or construction throws.
 */
class H517APresenter(
    private val activity: Activity,
    private val view: H517AContract.View
) : H517AContract.Presenter, AlretraDroneInterfaces.OnDroneListener {

    private var airDistance: Double = 0.toDouble()
    private var airGPSNum: Int = 0
    private var airHeadMode = 0
    private var airHeight: Float = 0.toFloat()

    /**
     * 飞机连接状态
     */
    private var airIsConnection: Boolean = false
    private var airRadius: Double = 0.toDouble()
    private var airUpdateDialogBbuilder: CommonDialog? = null
    private var backConformShowing = false

    /**
     * 返回方式
     */
    private var backType: Int? = null
    /**
     * Read by event 93 (auto-connect is skipped while true) and event 65 (rocker type 3 is chosen
     * only while false).
     */
    private var bleConnected = false

    //遥控器监听服务
    private var bluetoothService: H501MBluetoothLeService? = null
    private var builderBackToAlternate: AlternateCustomDialog.Builder? = null
    private var characteristic: BluetoothGattCharacteristic? = null
    private var checkFKUpdate = false
    private var chooseFollowTypeWDialog: H501MChooseFollowTypeDialog? = null
    private var clickStopTimerCam = false
    private var currentCalibration = 0
    /**
     * Last delayed-shot count seen in event 279. The shutter sound plays only when the count
     * changes, so repeated progress events for the same shot stay silent.
     */
    private var delayCNumbleTemp = 0
    private var dist: Float = 0.toFloat()
    private var downConformShowing = false
    /**
     * Last panorama shot count seen in event 284; it plays the shutter sound once per new shot,
     * like delayCNumbleTemp.
     */
    private var fullSceneryNumberTemp = 0
    private var gimbalStuck = false
    private var h717LocalVideo: Boolean = false
    private var hasShowBatteryTip = false
    private var homeLat: Double = 0.toDouble()
    private var homeLng: Double = 0.toDouble()
    private var horizontalDialog: H501MCommonDialog? = null
    private var isCalibrationWrong = false

    //判断中继链接是否是第一次断开..
    private var isFirstDisConnectRelay = false
    private var isFullSceneryPic = false
    private var isGPSInterference = false

    //相机视频页面是否已经启动
    private var isIntoCameraPre = false
    private var isRecordPathTag = false
    private var isWithFly = false
    private var mCheckSDCardDialog: CheckSDCardDialog? = null
    private var needShowDLineTip = false
    private var obstacleBrakingShowing = false
    private var onAltBackRestartHome = false
    /**
     * Set after the sound for batteryFunction 4 has played, so later 91 events show the tip but do
     * not replay the sound or vibrate.
     */
    private var overDiscSound = false
    private var phoneGPSNumber: Float = 0.toFloat()
    /**
     * Same one-shot guard as overDiscSound, for batteryFunction 3.
     */
    private var powFocuDownSound = false
    private var readyShowStatusList: Boolean = false
    private var relayDisconn = false
    private var remoteModeType = 0
    private var remoteTypeChange = false
    private var remoteUpdateDialogBbuilder: CommonDialog? = null
    /**
     * Pending capture waiting for an SD card status: 0 none, 1 photo, 2 video. Event 17 resumes
     * the capture and clears it; event 18 clears it without capturing.
     */
    private var requestingSDC = 0
    private var rotate: Float = 0.toFloat()
    private var sendingWaypoint = false
    private var sensorRunStart = false
    private var showFWUpdate = false
    private var showRMFWUpdate = false
    private var startingVideo = false
    private var surroundLat: Double = 0.toDouble()
    private var surroundLon: Double = 0.toDouble()
    private var timeRunnableIsStart = false
    private var turnBackTag = false
    private var userRequestFormatSDcard = false
    private var userTouchCancelBack = false
    /**
     * Last video link signal level. Event 241 compares it with the new level to detect a rise from
     * 1 or less to above 2.
     */
    private var videoSingle = 0
    /**
     * Set before a photo-mode change; event 247 consumes it and starts the photo 300 ms after the
     * ack.
     */
    private var waitChangePhontoACK = false
    /**
     * Set before a record-mode change; event 247 consumes it and starts recording 300 ms after the
     * ack.
     */
    private var waitChangeRecordACK = false
    private var calibrationType = 0
    private var needVoice = false
    private var needVoice2 = false
    /**
     * Cleared just before maxLimitTips in event 24, so the over-500 m tip shows once until this is
     * set again.
     */
    private var canShowLimitHeight = false
    private var motorStatus = 0
    private var needShowFWUpdate = false

    /**
     * 标准电池老化
     */
    private var needSoundBatteryOld = false
    private var needSoundXudian = false
    private val app: AlretraDroneApplication = activity.application as AlretraDroneApplication
    /**
     * Bound to the main looper explicitly, so messages sent from onDroneEvent are handled on the
     * UI thread whichever thread raised the event.
     */
    private var mMyHandler = MyHandler(Looper.getMainLooper())
    private var isZH = false
    private var rockType: Int = 0

    /**
     * Event 106 removes any pending run before posting again. A burst of BLE-connect events
     * therefore sends the time data only once, 400 ms after the last event.
     */
    private val mSyncBleHandler = Handler()
    private val mSyncBleRunnable = object : Runnable {
        override fun run() {
            app.bluetoothNotify.sendTimeDataH501M(characteristic, bluetoothService)
        }
    }

    /**
     * Hides the waiting view. Event 175 with result -1 schedules it 10 ms out, and the
     * calibration-result events cancel it before hiding the view themselves.
     */
    private val canHorizontalCHandler = Handler()
    private val canHorizontalCRunnable = object : Runnable {
        override fun run() {
            showWaiting(false, "")
        }
    }

    private val relayBaseDataHandler = Handler()
    /**
     * Retries the version request 1.5 s after a relay heartbeat that still has an empty version or
     * model field. Event 65 keeps posting it until all four fields are filled.
     */
    private val relayBaseDataRunnable =
        Runnable { requestVersions() }

    /**
     * Set when waypoint mode reports started (event 197). Event 194 restores the waypoint speed
     * only after this has been set.
     */
    private var firstwayPointOver = false

    private var wayPointOverHander = Handler()
    /**
     * Restores the default waypoint speed, 4.0 for the model named in the check and 6.0 otherwise.
     * This matches the speeds event 197 sets on start.
     */
    private var wayPointOverRun = Runnable {
        if ("H117M" != droneName) {
            setSpeedWaypoint(6.0f)
        } else {
            setSpeedWaypoint(4.0f)
        }
    }

    private var waiBaStatusHander = Handler()
    /**
     * Posted 50 ms after event 213 without removing earlier posts, so repeated events queue one
     * run each.
     */
    private var waiBaStatusRun = Runnable {
        setLockStatus(1)
    }

    private var oneKeyStatusHander = Handler()
    /**
     * Posted 50 ms after event 214, with the same queueing as waiBaStatusRun.
     */
    private var oneKeyStatusRun = Runnable {
        setLockStatus(1)
    }

    private var sensorStatusHander = Handler()
    private var sensorStatusRun = Runnable {
        userCheckSensorStatus()
    }

    private var sensorStatusResetHander = Handler()
    /**
     * Posted with zero delay, so sensorRunStart clears on the next loop turn. It only stops event
     * 211 from queuing a second reset; it does not hold back sensorStatusRun.
     */
    private var sensorStatusResetRun = object : Runnable {
        override fun run() {
            sensorRunStart = false
        }
    }

    // 切换录像模式收到ack后开始录像
    private val changeRecordACkStartHandler = Handler()
    private val changeRecordACkStartRunnable = Runnable { startOrStopVideo() }

    // 切换拍照模式收到ack后开始拍照
    private val changePhotoACkStartHandler = Handler()
    private val changePhotoACkStartRunnable = Runnable { startPhoto() }

    /**
     * Highest waypoint index already sent. Event 57 sends the next point only for an ack above
     * this, so duplicate acks do not resend.
     */
    private var currenSendWPIndex = 0
    private var cutDownHandler = Handler()
    private var droneName: String? = null
    private val checkFWUpdateHandler = Handler()
    /**
     * Runs 4 s after a relay connect over USB (event 65) or a version reset (event 291). From then
     * on the firmware update prompt may show.
     */
    private val checkFWUpdateRunnable = Runnable {
        showFWUpdate = true
    }

    /**
     * Dispatches on the enum ordinal, not the constant, so inserting or reordering constants in
     * DroneEventsType silently routes events to the wrong branch. Payload casts such as "mObjece
     * as Int" throw if the payload is null or of another type. A return inside a branch leaves the
     * whole method.
     */
    override fun onDroneEvent(
        event: AlretraDroneInterfaces.DroneEventsType,
        drone: AlretraDrone,
        mObjece: Any?
    ) {
        // 按事件序号分发
        when (event.ordinal) {
            320 -> view.getAirSn()

            220 -> view.setNewCloundBall(mObjece as Int)

            254 -> {
                // The tip is suppressed when isNotifyMeaasge reports a hit within its 1000 ms
                // window, so bursts of this event show one tip.
                if (!Utils.isNotifyMeaasge(1000L)) {
                    noticeTip(
                        activity.resources.getString(R.string.zino_camera_setting_swith_video_model),
                        AnimMessage.SUGGEST_TYPE, 3000
                    )
                }
            }

            253 -> view.isShowGridLine(mObjece as Boolean)

            252 -> {
                if (mObjece as Boolean) {
                    noticeTip(
                        activity.resources.getString(R.string.zino_reset_camera_success),
                        AnimMessage.WARNING_TYPE, 10000
                    )
                } else {
                    noticeTip(
                        activity.resources.getString(R.string.zino_reset_camera_failed),
                        AnimMessage.SUGGEST_TYPE, 3000
                    )
                }
            }

            250 -> needFormatSDCard(
                activity.resources.getString(R.string.zino_camera_setting_sdcard_format), 1
            )

            // Runs for every format result: 0 failed, 1 succeeded, 2 in progress. The failure tip
            // shows only when the user asked for the format. The request flag is cleared after
            // every result value, including 2.
            242 -> {
                cancelCommRunnable()
                when (mObjece as Int) {
                    0 -> {
                        showWaiting(false, "")
                        if (userRequestFormatSDcard) {
                            noticeTip(
                                activity.resources.getString(R.string.alretra_zino_sdcard_format_failed),
                                AnimMessage.SUGGEST_TYPE, 3000
                            )
                        }
                    }
                    1 -> {
                        showWaiting(false, "")
                        noticeTip(
                            activity.resources.getString(R.string.alretra_zino_sdcard_format_success),
                            AnimMessage.SUGGEST_TYPE, 3000
                        )
                    }
                    2 -> showWaiting(true, app.getString(R.string.alretra_progress_wait_text))
                }
                userRequestFormatSDcard = false
            }

            // -1 shows the waiting view, sets calibrationType to 3 and schedules the waiting view
            // to hide 10 ms later. Results 1 and 2 show their tip and post WHAT_146 to the main
            // handler.
            175 -> {
                val result = mObjece as Int
                val message = Message()
                message.what = MSGWHAT.WHAT_146
                when (result) {
                    -1 -> {
                        showWaiting(true, "")
                        calibrationType = 3
                        canHorizontalCHandler.removeCallbacks(canHorizontalCRunnable)
                        canHorizontalCHandler.postDelayed(canHorizontalCRunnable, 10L)
                    }
                    1 -> {
                        noticeTip(
                            activity.resources.getString(R.string.alretra_zino_yuntai_calibration_success),
                            AnimMessage.SUGGEST_TYPE, 10000
                        )
                        mMyHandler.sendMessage(message)
                    }
                    2 -> {
                        noticeTip(
                            activity.resources.getString(R.string.alretra_zino_yuntai_calibration_failed_two),
                            AnimMessage.SUGGEST_TYPE, 3000
                        )
                        mMyHandler.sendMessage(message)
                    }
                }
            }

            172 -> {
                when (mObjece as Int) {
                    0 -> {
                        LogX.e(
                            "USB--> USB\u65ad\u5f00\u8fde\u63a5\uff01\uff01\uff01\uff01\uff01"
                                    + !isFiremwareUpdateActivity()
                        )
                        // The USB-broken sound is muted while the firmware update screen is in
                        // front, because a USB drop is expected there.
                        if (!isFiremwareUpdateActivity()) {
                            if (isZH) {
                                Utility.playSound(app, R.raw.s_usblink_broken_cn)
                            } else {
                                Utility.playSound(app, R.raw.s_usblink_broken_en)
                            }
                        }
                    }
                    1 -> LogX.e("USB-->2 USB\u8fde\u63a5\uff01\uff01\uff01\uff01\uff01")
                }
            }

            240 -> view.setWifiState(mObjece as Int, "")

            // When the signal rises from 1 or less to above 2, the sync-time flag is reset so the
            // time is synced again. For example, 1 then 3 resets it, while 2 then 3 does not.
            241 -> {
                val signal = mObjece as Int
                if (videoSingle <= 1 && signal > 2) {
                    drone.airBaseParameters.setSyncTimeSuccess(false)
                }
                videoSingle = signal
                view.videoWifiSignal(signal)
            }

            0 -> {
                val message = Message()
                message.what = MSGWHAT.WHAT_134
                mMyHandler.sendMessage(message)
            }

            // Marks the aircraft as disconnected in the drone model after the UI teardown, and
            // resets the 4G signal parameters with mode 2.
            69 -> {
                LogX.e("directline ALRETRA_AIR_DISCONNECTION")
                airDisConnection()
                drone.airConnectionStatus.setAirConnection(false)
                drone.air4GData.resetSignalParameters(2)
            }

            // Compass calibration state: 1 horizontal stage, 2 vertical stage, 3 finished. Every
            // branch dismisses horizontalDialog and cancels any pending hide of the waiting view.
            8 -> {
                when (drone.compassCalibration.calibrationState) {
                    1 -> {
                        // Returning to state 1 straight from the vertical stage means the vertical
                        // step failed, so the wrong-calibration warning is shown before restarting
                        // the horizontal step.
                        if (currentCalibration == MSGWHAT.CALIBRATION_VERTICAL) {
                            noticeTip(
                                activity.resources.getString(R.string.calibration_wrong3),
                                AnimMessage.WARNING_TYPE, 5000
                            )
                        }
                        currentCalibration = MSGWHAT.CALIBRATION_HORIZONTAL
                        val message = Message()
                        message.what = MSGWHAT.CALIBRATION_HORIZONTAL
                        mMyHandler.sendMessage(message)
                        horizontalDialog?.dismiss()
                        horizontalDialog = null
                        canHorizontalCHandler.removeCallbacks(canHorizontalCRunnable)
                        resetCalibrationDialog()
                    }
                    2 -> {
                        currentCalibration = MSGWHAT.CALIBRATION_VERTICAL
                        val message = Message()
                        message.what = MSGWHAT.CALIBRATION_VERTICAL
                        mMyHandler.sendMessage(message)
                        horizontalDialog?.dismiss()
                        horizontalDialog = null
                        canHorizontalCHandler.removeCallbacks(canHorizontalCRunnable)
                        resetCalibrationDialog()
                    }
                    3 -> {
                        currentCalibration = 0
                        val message = Message()
                        message.what = MSGWHAT.CALIBRATION_OVER
                        mMyHandler.sendMessage(message)
                        horizontalDialog?.dismiss()
                        horizontalDialog = null
                        canHorizontalCHandler.removeCallbacks(canHorizontalCRunnable)
                    }
                }
            }

            115 -> {
                airIsBinding()
            }

            127 -> {
                if (!drone.airHeartBeat.isMotorRunning) {
                    val messageStatus = Message()
                    messageStatus.what = MSGWHAT.WHAT_142
                    mMyHandler.sendMessage(messageStatus)
                }
            }

            203 -> {
                noticeTip(
                    activity.resources.getString(R.string.alretra_horizontal_calibration_over),
                    AnimMessage.SUGGEST_TYPE, 3000
                )
                horizontalDialog?.dismiss()
                horizontalDialog = null
                canHorizontalCHandler.removeCallbacks(canHorizontalCRunnable)
                showWaiting(false, "")
            }

            205 -> {
                noticeTip(
                    activity.resources.getString(R.string.h501m_horizontal_calibration_false),
                    AnimMessage.SUGGEST_TYPE, 3000
                )
                horizontalDialog?.dismiss()
                horizontalDialog = null
                canHorizontalCHandler.removeCallbacks(canHorizontalCRunnable)
                showWaiting(false, "")
            }

            206 -> {
                horizontalDialog?.dismiss()
                horizontalDialog = null
                canHorizontalCHandler.removeCallbacks(canHorizontalCRunnable)
                showWaiting(false, "")
            }

            15 -> {
                batteryChange()
                val modelName: CharSequence? = drone.airBaseParameters.modelName
                // Low-battery confirmation runs only once the model name has arrived, because its
                // rules depend on the aircraft model.
                if (!modelName.isNullOrEmpty()) {
                    lowBatteryConfirmTips(drone)
                }
                if (isRecordPathTag) {
                    trackYuntai()
                    trackBatterStatus()
                }
                // For this model, a battery level of 2 or less with voltage9 at 3 or more shows a
                // warning. The warning repeats at most every 7 s.
                if (AirType.isH117MAir(drone) && drone.battery.batteryValue <= 2
                    && drone.battery.voltage9 >= 3 && !Utils.isFastClickOverChangeTime(7000L)
                ) {
                    noticeTip(
                        activity.resources.getString(R.string.batterry_tips3),
                        AnimMessage.WARNING_TYPE, 5000
                    )
                }
                AirType.isH117MAir(drone)
            }

            20 -> {
                airGPSNum = drone.airGPS.gpsNumber
                view.setGPSNum(airGPSNum)
                // GPS loss is judged only while the motors rotate. Otherwise the loss monitor is
                // reset, so a loss counted on the ground does not carry into the flight.
                if (motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value) {
                    if (MonitorGPSStatus.lostGPS(airGPSNum)) {
                        // Vibration and sound fire only on the change into the interference state
                        // and below 50 m. The text tip repeats at most every 10 s while the loss
                        // lasts.
                        if (!isGPSInterference && drone.airBaseParameters.altitude < 50.0f) {
                            vibrate()
                            if (isZH) {
                                Utility.playSound(app, R.raw.gps_interference_remind_cn)
                            } else {
                                Utility.playSound(app, R.raw.gps_interference_remind_en)
                            }
                        }
                        isGPSInterference = true
                        if (!Utils.isFastClickGPSTip(10000L)) {
                            noticeTip(
                                activity.resources.getString(R.string.gps_lost),
                                AnimMessage.WARNING_TYPE, 7000
                            )
                        }
                    } else {
                        isGPSInterference = false
                    }
                } else {
                    MonitorGPSStatus.reset()
                }
                if (isRecordPathTag) {
                    trackGPSStatusandMotroStatus()
                }
                // A gpsSignalStatus of 2 shows gps_tip1, at most every 10 s.
                if (drone.airGPS.gpsSignalStatus == 2 && !Utils.isFastClick("gpsTip", 10000L)) {
                    noticeTip(
                        activity.resources.getString(R.string.gps_tip1),
                        AnimMessage.WARNING_TYPE, 7000
                    )
                }
            }

            345 -> app.mTrackUtil.setFCLogInfo(drone.fCLogInfo)

            72 -> {
                // The view gets float angles. The track log gets them truncated to whole numbers,
                // so pitch 12.9 is logged as "12".
                val pitch = drone.attitude.pitch.toFloat()
                val yaw = drone.attitude.yaw.toFloat()
                val roll = drone.attitude.roll.toFloat()
                rotate = drone.attitude.rotate
                view.setAttitude(roll, pitch, yaw, rotate)
                app.mTrackUtil.setAirRotate(rotate)
                val pitchValue = drone.attitude.pitch.toInt()
                val yawValue = drone.attitude.yaw.toInt()
                val rollValue = drone.attitude.roll.toInt()
                app.mTrackUtil.setAttitudeValue("$pitchValue", "$rollValue", "$yawValue")
                if (app.mTrackUtil.isRecordTrack) {
                    app.mTrackUtil.saveFlightAttitudeThread()
                }
            }

            23 -> {
                // x is the distance shown as the height/distance value and vx is the speed; both
                // go to the track log as distance and speed.
                val x: Float = drone.airBaseParameters.x
                val vx: Float = drone.airBaseParameters.vx
                dist = x
                // The home-refresh warning plays only when the home point differs from the last
                // one stored, so this check must run before homeLat and homeLng are overwritten
                // below. Clearing needVoice2 limits it to one play until the flag is set again.
                if (airIsConnection && needVoice2 && !needVoice
                    && (homeLat != drone.airBaseParameters.z || homeLng != drone.airBaseParameters.y)
                    && motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value
                ) {
                    if (isZH) {
                        Utility.playSound(app, R.raw.s_home_refresh_careful_cn)
                    } else {
                        Utility.playSound(app, R.raw.s_home_refresh_careful_en)
                    }
                    needVoice2 = false
                }
                // The home point takes its latitude from z and its longitude from y.
                homeLat = drone.airBaseParameters.z
                homeLng = drone.airBaseParameters.y

                setHomeMarker(
                    app.utils.sevenDouble(homeLat),
                    app.utils.sevenDouble(homeLng)
                )

                if (isRecordPathTag) {
                    trackYuntai()
                    app.mTrackUtil.setAirDisSpeed(dist, vx)
                }
                // Above 1000 the distance is shown without decimals (1234.56 shows "1234");
                // otherwise with one decimal place.
                if (x > 1000.0f) {
                    view.setSpeakAirhight(CommonTools.floatFormat_OnePoint(vx), x.toInt().toString())
                } else {
                    view.setSpeakAirhight(
                        CommonTools.floatFormat_OnePoint(vx),
                        CommonTools.floatFormat_OnePoint(x)
                    )
                }
                checkCancelReturn()
            }

            24 -> {
                airHeight = drone.airBaseParameters.altitude
                view.setHNAValueAlretraHeight(
                    CommonTools.floatFormat_OnePoint(airHeight),
                    CommonTools.floatFormat_OnePoint(airHeight) + "m"
                )
                // The 120 m reminder applies only when APPSetting.isCn is set and the
                // flyHeightRule preference is on (default true). It repeats at most every 30 s.
                if (drone.airBaseParameters.altitude >= 120.0f && APPSetting.isCn
                    && PreferencesUtils.getInstance().getBoolean(Constants.flyHeightRule, true)
                    && !Utils.isFastClick("flyalt_compliance_reminder_des", 30000L)
                ) {
                    noticeTip(
                        activity.resources.getString(R.string.air_heigh_limit_120),
                        AnimMessage.SUGGEST_TYPE, 10000
                    )
                }
                view.setFollowAirHight(airHeight)
                view.setSurrowAirHight(airHeight)
                view.setWaypointAirHight(airHeight)
                if (airHeight > 500.0f && canShowLimitHeight) {
                    canShowLimitHeight = false
                    maxLimitTips()
                }
                if (isRecordPathTag) {
                    trackYuntai()
                    trackData()
                }
            }

            21 -> {
                // Point.fromLngLat takes longitude first. airRadius is the aircraft's distance
                // from the surround centre; airDistance is its distance from the phone, in metres.
                airRadius = GeoTools.getDistance(
                    Point.fromLngLat(surroundLon, surroundLat),
                    Point.fromLngLat(drone.airGPS.airLon, drone.airGPS.airLat)
                ).valueInMeters()
                view.setSrroundAriRadiusData(airRadius)
                airDistance = GeoTools.getDistance(
                    Point.fromLngLat(drone.locationGPS.locationLon, drone.locationGPS.locationLat),
                    Point.fromLngLat(drone.airGPS.airLon, drone.airGPS.airLat)
                ).valueInMeters()
                view.setFollowAirDistance(airDistance)
                if (!drone.airGPS.isGpsSignalGood) {
                    view.setairConnectionStatusView(103)
                }
                // If either coordinate is exactly zero, the position is treated as no fix and 0,0
                // is sent instead of a half-valid point.
                if (drone.airGPS.airLat == 0.0 || drone.airGPS.airLon == 0.0) {
                    setAirLatLon(0.0, 0.0)
                } else {
                    setAirLatLon(drone.airGPS.airLat, drone.airGPS.airLon)
                }
                if (isRecordPathTag) {
                    trackGPSStatusandMotroStatus()
                }
            }

            12 -> {
                // Lock status 3 with the motors stopped. Events 10 and 180 below set status 4
                // (running) and 5 (stopped).
                setLockStatus(3)
                drone.airHeartBeat.setMotorRunning(false)
            }

            10 -> {
                setLockStatus(4)
                drone.airHeartBeat.setMotorRunning(true)
            }

            180 -> {
                setLockStatus(5)
                drone.airHeartBeat.setMotorRunning(false)
            }

            213 -> waiBaStatusHander.postDelayed(waiBaStatusRun, 50L)

            214 -> oneKeyStatusHander.postDelayed(oneKeyStatusRun, 50L)

            34 -> {
                view.cancelCameraSet()
                // The recording sound plays only when this presenter started the video
                // (startingVideo). A recording started elsewhere just updates the state.
                if (startingVideo) {
                    showWaitingVideo(true)
                    Utility.playSound(app, R.raw.recording)
                }
                startingVideo = false
                setIsRecording()
            }

            35 -> {
                h717LocalVideo = false
                // Recording stopped: the recording time is zeroed so event 67 starts from 0 next
                // time.
                drone.sdCardStatus.setRecTime(0L)
                setIsRecording()
            }

            67 -> {
                val localTime: Int = drone.sdCardStatus.recTime.toInt()
                view.setAlretraCameraRecTime(Utils.formatSecond(localTime))
            }

            27 -> {
                if (drone.airBaseParameters.autopilotVer != "" && AirType.isH117MAir(drone) && !checkFKUpdate) {
                    checkFKFourceUpdate()
                }
                TrackDroneDataUtil.updateVersion()
                if (isRecordPathTag) {
                    trackData()
                }
                val airBaseParameters = drone.airBaseParameters
                // && binds tighter than ||. The version check against 0.0.19 applies only to the
                // first aircraft type; the other listed types call illegalChange with no version
                // check.
                if (airBaseParameters != null && airBaseParameters.illegalCharger == 0
                    && "" != drone.airBaseParameters.autopilotVer
                ) {
                    val versionOld = arrayOf("0", "0", "14")
                    val versionNew = arrayOf("0", "0", "19")
                    if (AirType.isH517PAir(drone)
                        && !Utils.checkFKVersionTemp(versionNew, drone.airBaseParameters.autopilotVer)
                        || AirType.isACE717PlaneType(drone) || AirType.isDetect817DorC9or717D(drone)
                    ) {
                        illegalChange()
                    }
                }
            }

            91 -> {
                airAllMode(drone.airMode.getQuad_status().quad_mode_status)
                if ((AirType.isH117MAir(drone) || AirType.isH517PAir(drone) || AirType.isACE717PlaneType(drone)
                            || AirType.isDetect817DorC9or717D(drone)) && drone.airHeartBeat.isMotorRunning
                ) {
                    // batteryFunction 3 and 4 each show their tip at most every 9 s. The matching
                    // sound and vibration play once, guarded by powFocuDownSound and
                    // overDiscSound.
                    if (drone.battery.batteryFunction == 3 && !Utils.isFastClickFouckDown(9000L)) {
                        noticeTip(
                            activity.resources.getString(R.string.battery_tips1),
                            AnimMessage.WARNING_TYPE, 6000
                        )
                        if (!powFocuDownSound) {
                            if (isZH) {
                                Utility.playSound(app, R.raw.lowpower_forcelanding_cn)
                            } else {
                                Utility.playSound(app, R.raw.lowpower_forcelanding_en)
                            }
                            vibrate()
                            powFocuDownSound = true
                        }
                    }
                    if (drone.battery.batteryFunction == 4 && !Utils.isFastClickTips2(9000L)) {
                        noticeTip(
                            activity.resources.getString(R.string.battery_tips2),
                            AnimMessage.WARNING_TYPE, 6000
                        )
                        LogX.e("\u7535\u91cf\u8fc7\u653e \u9700\u8981\u6dfb\u52a0\u5230\u81ea\u52a8\u63d0\u4ea4\u98de\u884c\u8bb0\u5f55")
                        if (!overDiscSound) {
                            if (isZH) {
                                Utility.playSound(app, R.raw.over_discharged_cn)
                            } else {
                                Utility.playSound(app, R.raw.over_discharged_en)
                            }
                            vibrate()
                            overDiscSound = true
                        }
                        // Stores the current track file name with the over-discharge text, in the
                        // fall record and in the BATTERY_OVER_DISCHARGE map. Both !! throw if no
                        // track file name or no stored map exists.
                        if (isRecordPathTag) {
                            val overDischarge = activity.getString(R.string.flight_battery_overdischarge)
                            val nowname = FileRecord.getFileRecord().nowname!!
                            FallDataUtil.recordFallRecordName(nowname, overDischarge)
                            val hashMap = PreferencesUtils.getInstance()
                                .getHashMap("BATTERY_OVER_DISCHARGE")!!
                            hashMap.put(nowname, overDischarge)
                            PreferencesUtils.getInstance().putHashMap(hashMap, "BATTERY_OVER_DISCHARGE")
                            trackData()
                        }
                    }
                }
            }

            7 -> {
                LogX.e("=========\u53d6\u6d88\u8fd4\u822a\u63d0\u793a============")
                val messageBack = Message()
                messageBack.what = MSGWHAT.WHAT_115
                mMyHandler.sendMessage(messageBack)
            }

            59 -> view.setRemoteSignalImg(1)

            65 -> {
                // Over connection type 1, the two named relay models use rocker type 4 with the
                // rocker opened. Other relays use type 3, and only while BLE is not connected.
                if (drone.airConnectionStatus.connectionType == 1 && ("HT011A" == drone.relayHeartBeat.modelName
                            || "HT016" == drone.relayHeartBeat.modelName)
                ) {
                    setRockerType(4)
                    openOrCloseRocker(true)
                } else if (drone.airConnectionStatus.connectionType == 1 && !bleConnected) {
                    setRockerType(3)
                }
                view.setRemoteSignalImg(2)
                // Runs only on the first heartbeat after a connect: isFirstDisConnectRelay is
                // false until set below and is cleared again by event 70.
                if (!isFirstDisConnectRelay) {
                    LogX.e("-------------------\u4e2d\u7ee7\u94fe\u63a5\u4e0a-------")
                    readyShowStatusList = true
                    if (!hasShowBatteryTip) {
                        phoneBatteryTipDialog()
                    }
                }
                // The remote icon is updated only when the mode changes, so regular heartbeats do
                // not redraw it.
                if (remoteModeType != drone.ht016.remoteModeType) {
                    view.setRemoteIconIcon(drone.ht016.remoteModeType)
                }
                remoteModeType = drone.ht016.remoteModeType
                if (!isFirstDisConnectRelay && !drone.airConnectionStatus.isAirConnection) {
                    view.setairConnectionStatusView(1012)
                }
                isFirstDisConnectRelay = true
                if ("" == drone.relayHeartBeat?.remotoStickVer
                    || "" == drone.relayHeartBeat.softwareVer
                    || "" == drone.relayHeartBeat.hardwareVer
                    || "" == drone.relayHeartBeat.modelName
                ) {
                    relayBaseDataHandler.postDelayed(relayBaseDataRunnable, 1500L)
                }
                if (drone.airConnectionStatus.isUSBConnect && needShowFWUpdate && !showRMFWUpdate) {
                    needShowFWUpdate = false
                    checkFWUpdateHandler.postDelayed(checkFWUpdateRunnable, 4000L)
                }
                val remoteModelName: CharSequence? = drone.relayHeartBeat?.getH501m_modelName()
                // Asks the remote for its activation serial when it has a model name and no
                // control SN yet. The request repeats at most every 2 s until the SN arrives;
                // event 70 clears the SN on disconnect.
                if (!remoteModelName.isNullOrEmpty() && AirType.isGetRemoteActivation(drone)
                    && TextUtils.isEmpty(drone.airBaseParameters.controlSN)
                    && !Utils.isFastClick("remoteActivation", 2000L)
                ) {
                    drone.sendMsgAPIH517A.remoteActivation(
                        CommonActivation.activationMsg.HBS_ACTIVATION_SERIALNUM_GET.value,
                        ""
                    )
                }
            }

            4 -> {
                if (isRecordPathTag) {
                    app.mTrackUtil.setRFreband(drone.relayHeartBeat.newRemoteFrequencyband)
                }
            }

            70 -> {
                LogX.e("--------------------------\u4e2d\u7ee7\u65ad\u5f00-----------------------")
                // Clearing the control SN makes event 65 request activation again after
                // reconnecting.
                drone.airBaseParameters.setControlSN("")
                if (isFirstDisConnectRelay) {
                    isFirstDisConnectRelay = false
                    noticeTip(activity.resources.getString(R.string.h117p_usb_tips), 1, 3000)
                    drone.joystick.resetJoystickData(4)
                    TypeCommon.updatingType = 0
                    TypeCommon.firmwareAutoUpdating = 0
                    TypeCommon.firmwareUpdatingType = 0
                }
                // relayDisconn is true only during the relayDiscon() call, so code reached from
                // there can tell it came from a relay disconnect.
                relayDisconn = true
                relayDiscon()
                relayDisconn = false
                reSetRocke()
                view.setairConnectionStatusView(101)
            }

            57 -> {
                // Acks are ignored unless an upload is in progress.
                if (!sendingWaypoint) {
                    return
                }
                val index = mObjece as Int
                // An index equal to or above the waypoint count ends the upload. With 5 waypoints,
                // ack 5 finishes; acks 1 to 4 send the next point; ack 0 posts message 141.
                if (index >= app.airMission.waypointNumber) {
                    LogX.e("\u53d1\u9001\u822a\u70b9====\u53d1\u9001\u7ed3\u675f")
                    sendingWaypoint = false
                    noticeTip(activity.resources.getString(R.string.tip_send_successfully), 1, 3000)
                    val message = Message()
                    message.what = MSGWHAT.WHAT_130
                    mMyHandler.sendMessage(message)
                } else if (index == 0) {
                    val message = Message()
                    message.what = 141
                    mMyHandler.sendMessage(message)
                } else {
                    LogX.e("\u53d1\u9001\u822a\u70b9 pres \u63a5\u6536\u5230index:$index")
                    if (index > currenSendWPIndex) {
                        sendNextWaypoint(index)
                    }
                }
            }

            58 -> {
                val message = Message()
                message.what = 141
                mMyHandler.sendMessage(message)
            }

            125 -> {
                view.setRockerData()
                val aileronRaw = drone.joystick.aileronRaw
                val elevatorRaw = drone.joystick.elevatorRaw
                val throttleRaw = drone.joystick.throttleRaw
                val rudderRaw = drone.joystick.rudderRaw
                // Any raw stick value outside -100..100 while connected triggers airIsBinding, at
                // most every 3 s.
                if ((aileronRaw > 100 || aileronRaw < -100 || elevatorRaw > 100 || elevatorRaw < -100
                            || throttleRaw > 100 || throttleRaw < -100 || rudderRaw < -100 || rudderRaw > 100)
                    && drone.airConnectionStatus.isAirConnection
                    && !Utils.isFastClick("airIsBinding_517A", 3000L)
                ) {
                    airIsBinding()
                }
                app.mTrackUtil.setJoystickData(throttleRaw, rudderRaw, elevatorRaw, aileronRaw)
            }

            81 -> {
                if (drone.airConnectionStatus.isAirConnection) {
                    noticeTip(
                        activity.resources.getString(R.string.alretra_501_setting_other_phone_no_equipment_certification),
                        1, 3000
                    )
                }
            }

            111 -> {
            }

            86 -> updateWaypointLine(drone)

            121 -> updateView(app.localLatLon.notifyLat, app.localLatLon.notifyLon)

            114 -> {
                phoneGPSNumber = app.localLatLon.localGPSNumber.toFloat()
                view.setFollowGpsSign(phoneGPSNumber)
            }

            117 -> setLocationLotLon(
                app.localLatLon.locationMapLat,
                app.localLatLon.locationMapLon, false
            )

            188 -> {
                val message = Message()
                message.what = MSGWHAT.WHAT_144
                mMyHandler.sendMessage(message)
            }

            182 -> {
            }

            183 -> cancelModeTime()

            184 -> cancelModeTime()

            189 -> {
            }

            190 -> {
                // The rejected surround speed is reported with the aircraft's current maximum,
                // formatted to one decimal, and the view's maximum is reset to it.
                val format = activity.resources.getString(R.string.h501m_set_surroud_speek_false)
                val surroundCurrentMaxSpeek = drone.airMode.surroundMode.surroundCurrentMaxSpeek
                val speed = CommonTools.floatFormat_OnePoint(surroundCurrentMaxSpeek)
                noticeTip(String.format(format, speed), 1, 3000)
                view.setMaxSpeek(surroundCurrentMaxSpeek)
            }

            78 -> {
                if (!isWithFly) {
                    noticeTip(
                        activity.resources.getString(R.string.alretra_501_waypoint_mode_failed_to_open),
                        1, 3000
                    )
                }
                cancelModeTime()
                view.startWaypointHisResult(false)
            }

            197 -> {
                firstwayPointOver = true
                cancelModeTime()
                // Starting waypoint mode sets the default speed, 4.0 for the model named in the
                // check and 6.0 for others.
                if ("H117M" == droneName) {
                    setSpeedWaypoint(4.0f)
                } else {
                    setSpeedWaypoint(6.0f)
                }
                view.startWaypointHisResult(true)
            }

            198 -> {
            }

            199 -> noticeTip(
                activity.resources.getString(R.string.h501m_waypoint_mode_close_false),
                1, 3000
            )

            208 -> view.setWaypointSpeekSuccess(true)

            209 -> view.setWaypointSpeekSuccess(false)

            194 -> {
                view.setWaypointSpeektNextPoint(
                    drone.airMode.waypointModeBean.speek,
                    drone.airMode.waypointModeBean.nextPoint
                )
                val waypointModeBean = drone.airMode?.waypointModeBean
                // Waypoint status 1 after the mode has started restores the default speed 200 ms
                // later and tells listeners the route changed.
                if (waypointModeBean != null && waypointModeBean.status == 1 && firstwayPointOver) {
                    wayPointOverHander.postDelayed(wayPointOverRun, 200L)
                    drone.events.notifyDroneEvent(
                        AlretraDroneInterfaces.DroneEventsType.ALRETRA_WAYPOINT_DRAGE_CHANGE,
                        CommonNotify.DEFAUL
                    )
                }
            }

            201 -> {
                val format = activity.resources.getString(R.string.hubsna_501_select_head_mode)
                noticeTip(
                    String.format(format, activity.resources.getString(R.string.alretra_501_head_mode)),
                    0, 3000
                )
            }

            200 -> {
                val format = activity.resources.getString(R.string.hubsna_501_select_head_mode)
                noticeTip(
                    String.format(format, activity.resources.getString(R.string.alretra_501_no_head_mode)),
                    0, 3000
                )
            }

            124 -> app.bluetoothNotify.sendTimeDataH501M(characteristic, bluetoothService)

            93 -> {
                if (!bleConnected) {
                    bleautoConnect(2)
                }
            }

            106 -> {
                // Replaces any pending time sync, so repeated connect events send the time once,
                // 400 ms after the last one.
                mSyncBleHandler.removeCallbacks(mSyncBleRunnable)
                mSyncBleHandler.postDelayed(mSyncBleRunnable, 400L)
                LogX.e("\u63d0\u793a\uff1a\u84dd\u7259\u8fde\u63a5\u6210\u529f")
                // The connect tip shows only while the app is in the foreground; the settings
                // dialog is closed either way.
                if (drone.lifeHandler.isAppInForeground(activity)) {
                    noticeTip(
                        activity.resources.getString(R.string.alretra_ble_connection_success),
                        0, 3000
                    )
                }
                drone.events.notifyDroneEvent(
                    AlretraDroneInterfaces.DroneEventsType.ALRETRA_CLOSE_SETTINGDIALOG,
                    CommonNotify.DEFAUL
                )
            }

            99 -> {
                closeLeftSelectModeDialog()
                bleTakeoff()
            }

            100 -> {
                closeLeftSelectModeDialog()
                bleLand()
                stopDetection(1)
            }

            101, 102 -> {
            }

            105 -> bleTakePic()

            103 -> {
                closeLeftSelectModeDialog()
                bleReturnBack()
                view.closeAllModeDialog()
            }

            104 -> bleCancelReturnBack()

            132 -> {
                if (airISConnection()) {
                    // Photo requests are dropped while a panorama or delayed capture runs.
                    if (drone.airMode.originalityMode.isFullSceneryCamRunning
                        || drone.airMode.originalityMode.isDelayCamRunning
                    ) {
                        return
                    }
                    clickStopTimerCam = false
                    // While a timed capture is running, the button stops it instead of taking a
                    // photo. clickStopTimerCam makes event 248 treat the next photo result
                    // silently.
                    if (drone.hCamera.timerCamStatus
                        == H717CameraParamenter.VPS_CTIS_ST_E.VPS_CTIS_ST_ONGOING.value
                    ) {
                        drone.sendMsgAPIH517A.stopTimerCam()
                        clickStopTimerCam = true
                        return
                    }
                    if (!isIntoCameraPre) {
                        ht016PhoneStart()
                    }
                }
            }

            133 -> {
                if (airISConnection() && airIsBinding()) {
                    // On this model, 720P FPV with 4K 60fps recording is refused with a tip and
                    // video is not started.
                    if (AirType.isH517PAir(drone)
                        && drone.hCamera?.fpvRes == CameraParamenter.CamFPVRes.CAM_FPV_720P.value
                        && drone.hCamera?.resolution == CameraParamenter.Resolution.RESOLUTION_4K_60fps.value
                    ) {
                        noticeTip(activity.resources.getString(R.string.fpvTip4), 0, 3000)
                        return
                    }
                    if (drone.airMode.originalityMode.isFullSceneryCamRunning
                        || drone.airMode.originalityMode.isDelayCamRunning
                    ) {
                        return
                    }
                    if (drone.hCamera.timerCamStatus
                        == H717CameraParamenter.VPS_CTIS_ST_E.VPS_CTIS_ST_ONGOING.value
                    ) {
                        return
                    }
                    if (!isIntoCameraPre) {
                        drone.events.notifyDroneEvent(
                            AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_CHECK_CAN_SHOW_PIC_SETTING,
                            0
                        )
                        ht016videoStart()
                    }
                }
            }

            134 -> {
                if (airISConnection() && airIsBinding()) {
                    if (drone.airMode.originalityMode.isFullSceneryCamRunning
                        || drone.airMode.originalityMode.isDelayCamRunning
                    ) {
                        return
                    }
                    if (drone.hCamera.timerCamStatus
                        == H717CameraParamenter.VPS_CTIS_ST_E.VPS_CTIS_ST_ONGOING.value
                    ) {
                        return
                    }
                    ht016videoStop()
                }
            }

            135 -> ht011aChangeHead(true)

            136 -> ht011aChangeHead(false)

            141 -> {
                // In mode 4, while returning to the alternate point, the return is stopped and
                // onAltBackRestartHome is set. This must happen before the confirm dialogs close.
                if (airHeadMode == 4) {
                    if (backType == H517Constant.H117SRETURN_TYPE.H117SRETUNE_TO_ALTERNATEPOINT.value) {
                        TypeCommon.sendPhoneLat = false
                        onAltBackRestartHome = true
                        stopReturnBack()
                    }
                }
                LogX.e("\u63d0\u793a\u6846  \u8fd4\u822a")
                if (backConformShowing) {
                    closeBackConfirm()
                }
                if (downConformShowing) {
                    closeDownConfirm()
                }
                if (obstacleBrakingShowing) {
                    closeObstacleBrakingConfirm()
                }
                // In mode 4, nothing past closing the confirm dialogs runs.
                if (airHeadMode == 4) {
                    return
                }
                closeLeftSelectModeDialog()
                if (!drone.airMode.isFollowMode || !drone.airMode.isSurroundFly) {
                    stopDetection(1)
                    ht011aReturnBackOrUnReturnBack()
                    view.closeAllModeDialog()
                }
            }

            142 -> {
                builderBackToAlternate?.myDismiss()
                // Presses within 500 ms of the last one are dropped.
                if (Utils.isFastClick_fwUpdate(500L)) {
                    LogX.e("\u63d0\u793a\u6846  \u53d6\u6d88\u8fd4\u822a min500")
                    return
                }
                closeLeftSelectModeDialog()
                if (airIsFly() && turnBackTag) {
                    // A return cannot be cancelled while batteryFunction is 3 or 4.
                    if (drone.battery.batteryFunction == 3 || drone.battery.batteryFunction == 4) {
                        return
                    }
                    stopTurnBackModeTime()
                    sendCancelReturnBack()
                    userTouchCancelBack = true
                    drone.airMode.setUserReturnBackTag(false)
                    // The cancel sound follows the current mode: 10 plays the landing-cancel
                    // sound, 4 the return-cancel sound; other modes play none.
                    if (drone.airMode.airCurrentMode == 10) {
                        if (isZH) {
                            Utility.playSound(app, R.raw.cancer_landing_cn)
                        } else {
                            Utility.playSound(app, R.raw.cancer_landing_en)
                        }
                    } else if (drone.airMode.airCurrentMode == 4) {
                        if (isZH) {
                            Utility.playSound(app, R.raw.s_cancer_return_cn)
                        } else {
                            Utility.playSound(app, R.raw.s_cancer_return_en)
                        }
                    }
                }
            }

            137 -> {
                closeLeftSelectModeDialog()
                ht011aOpenCloseFollowMe(true)
            }

            138 -> ht011aOpenCloseFollowMe(false)

            143 -> {
                closeLeftSelectModeDialog()
                ht011aOpenOrcloseSurround(true)
            }

            144 -> ht011aOpenOrcloseSurround(false)

            217 -> {
                LogX.e("===================\u5173\u811a\u706f==")
                if (drone.airConnectionStatus.isAirConnection) {
                    if (drone.commonButtonStatus.isHT009IsConnection) {
                        bleOption(1)
                    }
                    drone.sendMsgAPIH517A.sendCloseLight()
                }
            }

            202 -> {
                val message = Message()
                message.what = MSGWHAT.WHAT_140
                mMyHandler.sendMessage(message)
            }

            207 -> {
                val message = Message()
                message.what = MSGWHAT.WHAT_143
                mMyHandler.sendMessage(message)
            }

            210 -> {
                view.remoteTypeChange(true)
                remoteTypeChange = true
            }

            211 -> {
                // Payload 1 means a sensor status is present. Its value is logged as four hex
                // digits; anything else is logged as "normal".
                if ((mObjece as Int) == 1) {
                    if (airIsConnection) {
                        sensorStatusHander.postDelayed(sensorStatusRun, 50L)
                        if (!sensorRunStart) {
                            sensorRunStart = true
                            // Queued once until sensorStatusResetRun clears sensorRunStart.
                            sensorStatusResetHander.postDelayed(sensorStatusResetRun, 0L)
                        }
                    }
                    // 传感器值补齐为4位十六进制
                    var sensorHex: String = Utils.IntToHex(drone.airSysStatus.sensorValue)
                    // Pads to four digits: "1A" becomes "001A" and is logged as "0x001A". Values
                    // with four or more digits are unchanged; an empty string stays empty.
                    if (sensorHex.length < 4) {
                        if (sensorHex.length >= 3) {
                            sensorHex = "0$sensorHex"
                        } else if (sensorHex.length >= 2) {
                            sensorHex = "00$sensorHex"
                        } else if (sensorHex.isNotEmpty()) {
                            sensorHex = "000$sensorHex"
                        }
                    }
                    app.mTrackUtil.setSensorStatus("0x$sensorHex")
                } else {
                    app.mTrackUtil.setSensorStatus("normal")
                }
                app.mTrackUtil.setCiChangValue(
                    "" + drone.airBaseParameters.getErrors_comm(),
                    "" + drone.airBaseParameters.getErrors_count3(),
                    "" + drone.airBaseParameters.getErrors_count4(),
                    "" + drone.airBaseParameters.load
                )
                app.mTrackUtil.setMorotStatus(
                    "" + drone.airBaseParameters.getDianji_1(),
                    "" + drone.airBaseParameters.getDianji_2(),
                    "" + drone.airBaseParameters.getDianji_3(),
                    "" + drone.airBaseParameters.getDianji_4().toInt()
                )
                if (app.mTrackUtil.isRecordTrack) {
                    app.mTrackUtil.saveMotorValueThread()
                }
            }

            212 -> {
                if (airIsConnection) {
                    userCheckSensorStatus()
                }
            }

            218 -> {
                // The rocker is closed unless rockType is 2 or 4.
                if (rockType != 2 && rockType != 4) {
                    openOrCloseRocker(false)
                }
                resetWaypointStatu()
            }

            219 -> dealCoudRaw()

            139 -> {
                if (backConformShowing) {
                    closeBackConfirm()
                }
                if (downConformShowing) {
                    closeDownConfirm()
                }
                if (obstacleBrakingShowing) {
                    closeObstacleBrakingConfirm()
                }
                stopDetection(1)
                closeLeftSelectModeDialog()
                if (!drone.airHeartBeat.isMotorRunning) {
                    val autopilotVer: String? = drone.airBaseParameters.autopilotVer
                    val number = if (autopilotVer != null && "" != autopilotVer) {
                        Utils.getNumber(autopilotVer)
                    } else {
                        0
                    }
                    if (number < 10 && number > 1000) {
                        val message = Message()
                        message.what = MSGWHAT.WHAT_150
                        mMyHandler.sendMessage(message)
                        return
                    }
                    val noGpsCanUnlock = PreferencesUtils.getInstance()
                        .getBoolean(Constants.H_NO_GPS_CAN_UNLOCK_117A, false)
                    // Without a good GPS signal, takeoff goes through forceFlyTips unless the
                    // no-GPS unlock preference is on. The tips show only when airIsBinding allows
                    // it.
                    if (!drone.airGPS.isGpsSignalGood && !noGpsCanUnlock) {
                        LogX.e("=========HT011A \u4e00\u952e\u8d77\u98de==========forceFlyTips========")
                        if (airIsBinding()) {
                            forceFlyTips()
                        }
                    } else {
                        LogX.e("=========HT011A \u4e00\u952e\u8d77\u98de==========bleTakeoff========")
                        bleTakeoff()
                    }
                } else {
                    LogX.e("=========HT011A \u4e00\u952e\u964d\u843d==================")
                    bleLand()
                }
            }

            140 -> LogX.e("=========HT011A \u89e3\u9501\u548c\u4e0a\u9501==================")

            227 -> {
                isCalibrationWrong = true
                view.isCalibrationWrong(true)
                noticeTip(activity.resources.getString(R.string.calibration_wrong), 1, 8000)
            }

            228 -> {
                isCalibrationWrong = false
                view.isCalibrationWrong(false)
            }

            18 -> {
                LogX.e(
                    "isHT009TouchCamera:" + app.drone.hCamera.isHT009TouchCamera + "   ,isTouchCamera:"
                            + app.drone.hCamera.isTouchCamera
                )
                // Each pending SD request shows the absence tip and has its flag cleared, so the
                // next status event does not repeat it.
                if (app.drone.hCamera.isTouchCamera) {
                    app.drone.hCamera.setTouchCamera(false)
                    noticeTip(activity.resources.getString(R.string.hbs_sdcard_absence), 1, 3000)
                }
                if (app.drone.hCamera.isRequestSDCardStatus) {
                    app.drone.hCamera.setRequestSDCardStatus(false)
                    noticeTip(activity.resources.getString(R.string.hbs_sdcard_absence), 1, 3000)
                }
                requestingSDC = 0
            }

            17 -> {
                val sdStatus = mObjece as Int
                // For camera version 1 only the status timeout is removed; pending captures are
                // not resumed here.
                if (drone.hCamera.cameraVessionID == 1) {
                    removeCameraTimeOutHandler()
                } else {
                    // sd卡检查框显示中只更新状态
                    if (mCheckSDCardDialog != null && mCheckSDCardDialog!!.isShowing) {
                        sdCarStatusCheck(sdStatus, 0)
                        return
                    }
                    // A capture that was waiting for the SD status is resumed in the matching mode
                    // and the request is cleared.
                    if (requestingSDC == 1) {
                        drone.sendMsgAPIH517A.sendPhotographMode()
                        startPhoto()
                        requestingSDC = 0
                    } else if (requestingSDC == 2) {
                        drone.sendMsgAPIH517A.sendRecordingMode(10)
                        startOrStopVideo()
                        requestingSDC = 0
                    }
                }
                sdCarStatusCheck(sdStatus, 0)
            }

            222 -> {
                // An ack cancels the pending countdown started with the request.
                cutDownHandler.removeCallbacksAndMessages(null)
                if (drone.airMode.originalityMode.ackStatus == 1) {
                    noticeTip(activity.resources.getString(R.string.originalityText_3), 0, 3000)
                }
            }

            221 -> {
                if (!Utils.isFastClickORGTips(5000L)) {
                    noticeTip(activity.resources.getString(R.string.originalityText_5), 0, 3000)
                }
            }

            307 -> {
                if (!Utils.isFastClickORGTips(5000L)) {
                    noticeTip(activity.resources.getString(R.string.originality_tip5), 0, 3000)
                }
            }

            223 -> {
                when (drone.airMode.originalityMode.ackStatus) {
                    1 -> noticeTip(
                        activity.resources.getString(R.string.originalityText_start_succ),
                        0, 3000
                    )
                    2 -> noticeTip(activity.resources.getString(R.string.originalityText_6), 0, 3000)
                    3 -> noticeTip(activity.resources.getString(R.string.h501m_circle_mode_stop), 0, 3000)
                    4 -> noticeTip(activity.resources.getString(R.string.originalityText_2), 1, 3000)
                }
            }

            226 -> noticeTip(activity.resources.getString(R.string.originalityText_10), 1, 3000)

            294 -> {
                if (drone.airMode.originalityMode.ackStatus == 1) {
                    noticeTip(activity.resources.getString(R.string.ellipse_mode_tips), 0, 3000)
                    view.ellipseStartSuccess(true)
                }
            }

            229 -> {
                if (drone.airMode.lineModeBean.status == 3) {
                    noticeTip(
                        activity.resources.getString(R.string.h501m_line_mode_stop_success),
                        1, 3000
                    )
                    view.cleanLineModeMap()
                }
            }

            231 -> updateLineModeMap(
                drone.airMode.lineModeBean.getmLon(),
                drone.airMode.lineModeBean.getmLat()
            )

            232 -> {
                cutDownHandler.removeCallbacksAndMessages(null)
                when (drone.airMode.lineModeBean.ackStatus) {
                    2 -> {
                        noticeTip(
                            activity.resources.getString(R.string.h501m_line_mode_start_success),
                            0, 3000
                        )
                        view.closeLineModeTwo()
                    }
                    3 -> {
                        noticeTip(
                            activity.resources.getString(R.string.h501m_follow_false_tip1),
                            1, 3000
                        )
                        view.cleanLineModeMap()
                    }
                    4 -> {
                        noticeTip(
                            activity.resources.getString(R.string.h501m_line_mode_stop_success),
                            0, 3000
                        )
                        view.cleanLineModeMap()
                    }
                    5 -> noticeTip(
                        activity.resources.getString(R.string.h501m_line_mode_start_failse2),
                        1, 3000
                    )
                }
            }

            235 -> {
                when (drone.airMode.originalityMode.ackStatus) {
                    1 -> {
                        if (drone.airBaseParameters.altitude < 5.0f) {
                            noticeTip(
                                activity.resources.getString(R.string.gz_low_heigt_error_one),
                                1, 3000
                            )
                        } else {
                            noticeTip(
                                activity.resources.getString(R.string.originalityText_start_1),
                                0, 3000
                            )
                        }
                    }
                    2 -> noticeTip(
                        activity.resources.getString(R.string.h501m_full_scenery_mode_out_success),
                        0, 3000
                    )
                    3 -> noticeTip(
                        activity.resources.getString(R.string.h501m_full_scenery_mode_failed),
                        1, 3000
                    )
                }
            }

            236 -> noticeTip(
                activity.resources.getString(R.string.h501m_full_scenery_mode_out_success),
                0, 3000
            )

            233 -> {
                val result = mObjece as Int
                // gimbalStuck is true only for result 3 and is reset by any other result.
                gimbalStuck = result == 3
                when (result) {
                    1 -> noticeTip(activity.resources.getString(R.string.alretra_zino_yuntai_error), 2, 5000)
                    2 -> noticeTip(
                        activity.resources.getString(R.string.alretra_zino_yuntai_angle_error),
                        2, 5000
                    )
                    3 -> noticeTip(
                        activity.resources.getString(R.string.alretra_zino_yuntai_calibration_failed),
                        2, 5000
                    )
                    4 -> noticeTip(
                        activity.resources.getString(R.string.alretra_zino_yuntai_current_error2),
                        2, 5000
                    )
                    5 -> {
                        noticeTip(
                            activity.resources.getString(R.string.alretra_zino_yuntai_current_error),
                            2, 5000
                        )
                        if (isZH) {
                            Utility.playSound(app, R.raw.s_check_gimbal_jammed_cn)
                        } else {
                            Utility.playSound(app, R.raw.s_check_gimbal_jammed_en)
                        }
                    }
                    6 -> {
                        // Result 6 also jumps to the gimbal calibration screen.
                        noticeTip(activity.resources.getString(R.string.alretra_zino_yuntai_error6), 2, 5000)
                        yuntaiCalibrationWrongJump()
                    }
                }
                if (isRecordPathTag) {
                    trackYuntai()
                }
            }

            238 -> {
                // WHAT_149 is sent only on the first event; timeRunnableIsStart keeps later events
                // from starting it again.
                if (!timeRunnableIsStart) {
                    timeRunnableIsStart = true
                    val message = Message()
                    message.what = MSGWHAT.WHAT_149
                    mMyHandler.sendMessage(message)
                }
                if (needSoundXudian) {
                    if (isZH) {
                        Utility.playSound(app, R.raw.s_battery_erro_cn)
                    } else {
                        Utility.playSound(app, R.raw.s_battery_erro_en)
                    }
                    needSoundXudian = false
                }
            }

            168 -> {
                if (AirType.isH117MAir(drone)) {
                    val format = AlretraDroneApplication.getApplication()
                        .getString(R.string.hubsna_501_select_head_mode)
                    noticeTip(
                        String.format(
                            format,
                            AlretraDroneApplication.getApplication()
                                .getString(R.string.setting_non_professional_model)
                        ), 0, 3000
                    )
                    view.setRemoteIconIcon(drone.ht016.remoteModeType)
                }
            }

            169 -> {
                if (AirType.isH117MAir(drone)) {
                    val format = AlretraDroneApplication.getApplication()
                        .getString(R.string.hubsna_501_select_head_mode)
                    noticeTip(
                        String.format(
                            format,
                            AlretraDroneApplication.getApplication()
                                .getString(R.string.setting_professional_model)
                        ), 0, 3000
                    )
                    view.setRemoteIconIcon(drone.ht016.remoteModeType)
                }
            }

            293 -> {
                var modeName = AlretraDroneApplication.getApplication()
                    .getString(R.string.setting_professional_model)
                val remoteModeType = drone.ht016.remoteModeType
                // 切换到运动模式且高度过低时提示
                var sportMode = false
                // Only sport mode counts as sportMode. Film mode only renames the tip; any other
                // value keeps the professional name.
                if (remoteModeType == com.bridalor.utils.Constants.RemoteModeType.remote_mode_normal.value) {
                    modeName = AlretraDroneApplication.getApplication()
                        .getString(R.string.setting_non_professional_model)
                    sportMode = false
                } else if (remoteModeType == com.bridalor.utils.Constants.RemoteModeType.remote_mode_sport.value) {
                    modeName = AlretraDroneApplication.getApplication()
                        .getString(R.string.setting_professional_model)
                    sportMode = true
                } else {
                    if (remoteModeType == com.bridalor.utils.Constants.RemoteModeType.remote_mode_film.value) {
                        modeName = AlretraDroneApplication.getApplication().getString(R.string.film_mode)
                    }
                    sportMode = false
                }
                val format = AlretraDroneApplication.getApplication()
                    .getString(R.string.hubsna_501_select_head_mode)
                noticeTip(String.format(format, modeName), 0, 3000)
                view.setRemoteIconIcon(remoteModeType)
                // Switching to sport mode below 5 m shows an extra tip.
                if (sportMode && drone.airBaseParameters.altitude < 5.0f) {
                    noticeTip(
                        AlretraDroneApplication.getApplication().getString(R.string.mode_change_tips),
                        1, 3000
                    )
                }
            }

            247 -> {
                if (drone.hCamera!!.cameraMode == 0) {
                    noticeTip(
                        activity.resources.getString(R.string.zino_camera_swith_video_model),
                        0, 3000
                    )
                    drone.events.notifyDroneEvent(
                        AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_CHECK_CAN_SHOW_PIC_SETTING,
                        0
                    )
                } else {
                    noticeTip(
                        activity.resources.getString(R.string.zino_camera_swith_picture_model),
                        0, 3000
                    )
                    drone.events.notifyDroneEvent(
                        AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_CHECK_CAN_SHOW_PIC_SETTING,
                        0
                    )
                }
                // A record or photo start that waited for this mode-change ack runs 300 ms after
                // it. Each flag is cleared so it runs once.
                if (waitChangeRecordACK) {
                    waitChangeRecordACK = false
                    changeRecordACkStartHandler.postDelayed(changeRecordACkStartRunnable, 300L)
                }
                if (waitChangePhontoACK) {
                    waitChangePhontoACK = false
                    changePhotoACkStartHandler.postDelayed(changePhotoACkStartRunnable, 300L)
                }
            }

            248 -> {
                if ((mObjece as Int) == 0) {
                    drone.events.notifyDroneEvent(
                        AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_CHECK_CAN_SHOW_PIC_SETTING,
                        0
                    )
                    LogX.e("--\u62cd\u7167\u5931\u8d25")
                } else {
                    // After the button stopped a timed capture, this result plays no sound and
                    // does not refresh the photo settings.
                    if (clickStopTimerCam) {
                        return
                    }
                    if (!isFullSceneryPic) {
                        photoSound()
                    }
                    drone.events.notifyDroneEvent(
                        AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_CHECK_CAN_SHOW_PIC_SETTING,
                        0
                    )
                    LogX.e("======\u62cd\u7167\u7ed3\u679c$mObjece")
                }
            }

            256 -> {
                val bean = mObjece as NotifyBean
                noticeTip(bean.message, bean.type, bean.duration)
            }

            257 -> {
                val message = Message()
                message.what = MSGWHAT.WHAT_150
                mMyHandler.sendMessage(message)
            }

            273 -> {
                val message = Message()
                message.what = MSGWHAT.WHAT_151
                mMyHandler.sendMessage(message)
            }

            261 -> {
                if (checkCanPark()) {
                    view.startPark()
                }
            }

            262 -> {
                view.stopPark()
                view.quickParkMode()
            }

            277 -> changeWifiSSID(mObjece.toString())

            279 -> {
                // Payload 1 outside mode 22 only shows a tip; anything else updates progress.
                if ((mObjece as Int) == 1 && drone.airMode.airCurrentMode != 22) {
                    noticeTip(activity.resources.getString(R.string.delay_cam_tips3), 1, 3000)
                } else {
                    val delayTime = Utils.time2String2(drone.hCamera.delayCTime)
                    val delayCount = drone.hCamera.delayCNumble.toString() + "/" + drone.hCamera.delayTotalNumble
                    // Progress in percent: 3 of 12 shots gives 25. A total of 0 gives NaN or
                    // infinity, which toInt() turns into 0 or Int.MAX_VALUE.
                    val delayProgress = drone.hCamera.delayCNumble * 100.0 / drone.hCamera.delayTotalNumble
                    val camProgress = drone.hCamera.progressCam * 100.0 / drone.hCamera.delayTotalNumble
                    // delayTime!! throws if time2String2 returns null.
                    view.updateDelayCamShow(delayTime!!, delayCount, delayProgress.toInt(), camProgress.toInt())
                    if (drone.hCamera.delayCNumble != delayCNumbleTemp) {
                        delayCNumbleTemp = drone.hCamera.delayCNumble
                        photoSound()
                    }
                }
            }

            280 -> {
                view.isDelayCamRUn(mObjece as Int)
                tipBitDowne()
                val hCamera = drone.hCamera
                // The timer view is turned off unless a timed capture is reported as running.
                if (hCamera == null || hCamera.timerCamStatus
                    != H717CameraParamenter.VPS_CTIS_ST_E.VPS_CTIS_ST_ONGOING.value
                ) {
                    view.updateTimerCamera(false)
                }
                if (AirType.isSendFkParams(drone)) {
                    view.camZoomUpdate()
                }
            }

            281 -> {
                // needSoundBatteryOld lets the battery sound play once; the text tip shows on
                // every event.
                if (needSoundBatteryOld) {
                    if (isZH) {
                        Utility.playSound(app, R.raw.s_battery_erro_cn)
                    } else {
                        Utility.playSound(app, R.raw.s_battery_erro_en)
                    }
                    needSoundBatteryOld = false
                }
                noticeTip(
                    AlretraDroneApplication.getApplication().getString(R.string.battery_too_lod),
                    AnimMessage.WARNING_TYPE, 8000
                )
            }

            295 -> noticeTip(
                AlretraDroneApplication.getApplication().getString(R.string.battery_long_used_tip),
                AnimMessage.WARNING_TYPE, 8000
            )

            284 -> {
                val picCount = drone.airMode.originalityMode.fsCurrent.toString() + "/" +
                        drone.airMode.originalityMode.fsTotalCount
                // Panorama progress in percent: shot 5 of 20 gives 25; a total of 0 behaves as in
                // event 279.
                val picProgress = drone.airMode.originalityMode.fsCurrent * 100.0 /
                        drone.airMode.originalityMode.fsTotalCount
                view.updateFullSceneryPic(picCount, picProgress.toInt())
                if (drone.airMode.originalityMode.fsCurrent != fullSceneryNumberTemp) {
                    fullSceneryNumberTemp = drone.airMode.originalityMode.fsCurrent
                    photoSound()
                }
            }

            285 -> {
                val result = mObjece as Int
                LogX.e("===========\u5168\u666f\u62cd\u7167 \u5f00\u542f\u7ed3\u679c\uff1a$result")
                if (result == 3) {
                    noticeTip(
                        activity.resources.getString(R.string.h501m_line_mode_start_failse),
                        1, 3000
                    )
                    view.fullSceneryPicRunning(false)
                }
            }

            287 -> updateSuDelayCamCenterMap(
                drone.airMode.originalityMode.surroundDelayCamLat,
                drone.airMode.originalityMode.surroundDelayCamLon
            )

            288 -> dealFn()

            290 -> view.setairConnectionStatusView(2012)

            291 -> {
                // Clears the stored versions before asking again, so stale values are not shown.
                // The firmware-update prompt timer restarts at 4 s.
                cleanVersion(1)
                requestVersions()
                if (needShowFWUpdate && !showFWUpdate) {
                    checkFWUpdateHandler.removeCallbacksAndMessages(null)
                    needShowFWUpdate = false
                    checkFWUpdateHandler.postDelayed(checkFWUpdateRunnable, 4000L)
                }
            }

            251 -> view.cancelCameraSet()

            297 -> {
                val status = mObjece as Int
                // Regular devices request the serial only when activation is unfinished and no SN
                // is stored. A stored SN containing "FFFFFFFFFF" reports an SN exception; any
                // other stored SN closes the screen.
                if (!Utils.isOQCODevice() && !Utils.isAgentDevice()) {
                    if (!Utils.isTestDevice() && !Utils.isLiveDevice()
                        && status == CommonActivation.ActicationStatus.ACTIVATION_NOT_FILISHED.value
                    ) {
                        val activationSN: String = drone.airBaseParameters.activationSN
                        if (activationSN.isEmpty()) {
                            drone.sendMsgAPIH517A?.activationAir(
                                CommonActivation.activationMsg.HBS_ACTIVATION_SERIALNUM_GET.value,
                                ""
                            )
                        } else {
                            val currentSN: String = drone.airBaseParameters.activationSN
                            if (currentSN.contains("FFFFFFFFFF")) {
                                sNException(activity.getString(R.string.snExeption))
                            } else {
                                view.mFinish()
                            }
                        }
                    }
                } else {
                    // The device checks in the else branch always request the serial. With
                    // isOpenOQC on, they also warn about an unset or already activated SN.
                    drone.sendMsgAPIH517A?.activationAir(
                        CommonActivation.activationMsg.HBS_ACTIVATION_SERIALNUM_GET.value,
                        ""
                    )
                    if (Utils.isOpenOQC()) {
                        if (drone.airBaseParameters?.activationSN?.contains("FFFFFFFFFF")!!) {
                            noticeTip(
                                activity.getString(R.string.warn_sn_not_enter),
                                AnimMessage.WARNING_TYPE, 10000
                            )
                        }
                        if (status == CommonActivation.ActicationStatus.ACTIVATION_FILISHED.value) {
                            noticeTip(
                                activity.getString(R.string.warn_sn_activated),
                                AnimMessage.WARNING_TYPE, 10000
                            )
                        }
                    }
                }
            }

            302 -> view.updateTimerCamera(true)

            303 -> view.focusLock(mObjece as Int)

            304 -> view.mFinish()

            306 -> {
                // The IMU screen opens only for the listed types and only if it is not already in
                // front. The foreground check matches the class by its full name string, so
                // renaming or moving IMUCalibrationActivity disables that check.
                if ((AirType.isH117MAir(drone) || AirType.isH517PAir(drone) || AirType.isACE717PlaneType(drone)
                            || AirType.isDetect817DorC9or717D(drone))
                    && !Utils.isForeground(
                        AlretraApplication.getApplication(),
                        "com.alretra.drone.h517A.view.setting.IMUCalibrationActivity"
                    )
                ) {
                    LogX.e("\u8df3\u5230imu\u6821\u51c6")
                    val intent = Intent()
                    intent.setClass(activity, IMUCalibrationActivity::class.java)
                    activity.startActivity(intent)
                }
            }

            311 -> {
                // A battery error is shown at most every 7 s, and the battery's serial is stored
                // with a "#" prefix. Later reports for the same serial without the error flag
                // still show the tip and set setUsbatSerialNumber to 1.
                if (drone.airBaseParameters.batErrorH117M == 1) {
                    if (Utils.isCameraChangeFastClick(7000L)) {
                        return
                    }
                    noticeTip(activity.getString(R.string.battery_error), AnimMessage.WARNING_TYPE, 5000)
                    val errorSerials = PreferencesUtils.getInstance()
                        .getString("BATTERY_ERROR_SERIAL_NUMBER", "")!!
                    if (!errorSerials.contains(drone.airBaseParameters.batSerialNumberH117M.toString())) {
                        PreferencesUtils.getInstance().putString(
                            "BATTERY_ERROR_SERIAL_NUMBER",
                            "#" + drone.airBaseParameters.batSerialNumberH117M
                        )
                    }
                } else {
                    val errorSerials = PreferencesUtils.getInstance()
                        .getString("BATTERY_ERROR_SERIAL_NUMBER", "")!!
                    if (errorSerials.contains(drone.airBaseParameters.batSerialNumberH117M.toString())) {
                        if (Utils.isCameraChangeFastClick(7000L)) {
                            return
                        }
                        noticeTip(activity.getString(R.string.battery_error), AnimMessage.WARNING_TYPE, 5000)
                        drone.airBaseParameters.setUsbatSerialNumber(1)
                    } else {
                        drone.airBaseParameters.setUsbatSerialNumber(0)
                    }
                }
            }

            312 -> {
                view.updateAvoidanceView()
                TrackDroneDataUtil.updatOBSFInfo()
            }

            313 -> {
                needShowDLineTip = true
                directLChange()
                // Message 158 is sent 10 s after a direct-link change, giving that change time
                // before the follow-up.
                mMyHandler.sendEmptyMessageDelayed(158, 10000L)
            }

            314 -> view.mFinish()

            315 -> setCameraZoomRemote(mObjece as Float)

            316 -> {
                val bean = mObjece as DetectStatusBean
                // A new detect status closes the follow-type chooser, so the two do not show
                // together.
                if (chooseFollowTypeWDialog?.isShowing == true) {
                    chooseFollowTypeWDialog?.dismiss()
                }
                view.fkDetectStatus(bean)
            }

            317 -> view.updateDetectPosition()

            347 -> {
                // Dialogs are dismissed only while the activity is not finishing.
                if (!activity.isFinishing) {
                    val remoteDialog = remoteUpdateDialogBbuilder
                    if (remoteDialog != null && remoteDialog.isShowing) {
                        remoteUpdateDialogBbuilder?.dismiss()
                    }
                }
                if (!activity.isFinishing) {
                    val airDialog = airUpdateDialogBbuilder
                    if (airDialog != null && airDialog.isShowing) {
                        airUpdateDialogBbuilder?.dismiss()
                    }
                }
            }

            else -> {
            }
        }
    }
}
