package com.alretra.drone.h517A

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.util.Log
import com.IxbeNex.common.msg_mission_item
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.BleDevice.ht009.H501MBluetoothLeService
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.dialogs.AlternateCustomDialog
import com.alretra.drone.dialogs.CheckSDCardDialog
import com.alretra.drone.dialogs.CustomDialog
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.h517A.firmwareUpdate.utils.FirmwareUtils
import com.alretra.drone.h517A.picPre.bean.TypeCommon
import com.alretra.drone.alretraDrone.variables.mission.AirMission
import com.alretra.drone.alretraDrone.variables.mission.AirMissionItem
import com.alretra.drone.alretraDrone.view.widgets.BackConfirmDialog
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.Utility
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.application.AlretraApplication
import com.bridalor.application.AlretraHandleMessageApp
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.CommonNotify
import com.bridalor.utils.AirType
import com.bridalor.utils.RemoteName
import com.elnotix.falllLog.FallDataUtil
import java.util.ArrayList
import java.util.Random

class H517APresenter(private val activity: Activity, private val view: H517AContract.View) : H517AContract.Presenter, AlretraDroneInterfaces.OnDroneListener {
    private var airBattery = 0
    private var airHeadMode = 0
    private var airHeight = 0f
    private var airIsConnection = false
    private var alternateCancelTime = 0
    private var article = 0f
    private var backConform: BackConfirmDialog.Builder? = null
    private var bluetoothService: H501MBluetoothLeService? = null
    private var builder: CustomDialog.Builder? = null
    private var builderBackToAlternate: AlternateCustomDialog.Builder? = null
    private var cSurroundRadio = 0
    private var cloudServoRaw = 0
    private var commAllTime = 0
    private var commRunnableStatus = 0
    private var connTimeOutTag = 0
    private var distance = 0f
    private var downConform: BackConfirmDialog.Builder? = null
    private var flySerialNumber = 0
    private var fnSendCloudCount = 0
    private var homeLat = 0.0
    private var homeLng = 0.0
    private var horizontalTime = 0
    private var isBleStart = false
    private var isChangeSurroundFollow = false
    private var isCircleModeFly = false
    private var isLineModeFly = false
    private var isLinePreing = false
    private var isRecordPathTag = false
    private var isRocketModeFly = false
    private var isSurroundFly = false
    private var isWithFly = false
    private var iswayPointFly = false
    private var lineHeight = 0f
    private var mBlcCount = 0
    private var mCheckSDCardDialog: CheckSDCardDialog? = null
    private lateinit var mGattUpdateReceiver: BroadcastReceiver
    private var needGetSrroundRadio = false
    private var obstacleBrakingConform: BackConfirmDialog.Builder? = null
    private var reqVersionCount = 0
    private var requestingAutoVerson = false
    private var sensorCount = 0
    private var speed = 0f
    private var startingRCP = false
    private var syncBleTime = 0
    private var timeTag = 0
    private var toAlternatePointOnBack = false
    private var unLockOver = false
    /**
     * This cast throws if the application object is not a AlretraHandleMessageApp.
     */
    private val drone: AlretraDrone = (AlretraApplication.getApplication() as AlretraHandleMessageApp).drone
    private var bleDataTimeOut = 3
    private val aSoundByte: Byte = -0x0f
    private val tSoundByte: Byte = -0x0e
    private var windowsTag = 1
    private var selectMenuItem = 1
    private var calibrationType = 1
    private val maxWaypoint = 129
    private var batteryFunctionTemp = true
    /**
     * These strings are resolved once, in the locale active at construction.
     */
    private var disConnectionTip: String = activity.getString(R.string.disconnected)
    private var openFaile: String = activity.getString(R.string.originalityText_2)
    /**
     * These flags are read once at construction, so later preference changes are not seen by this
     * instance.
     */
    private val isDeveloperMode: Boolean = PreferencesUtils.getInstance().getBoolean("DEVELOPER_MODE", false)
    private val isDeveloperTest: Boolean = PreferencesUtils.getInstance().getBoolean("DEV_DEVELOPER_TESTER", false)
    private val isDevIgnoreWaypointControl: Boolean =
        PreferencesUtils.getInstance().getBoolean("IGNORE_WAYPOINT_CONTROL", false)
    private var airName = ""
    /**
     * The no-argument Handler() binds to the looper of the constructing thread. It throws if that
     * thread has none, so the presenter must be built on a looper thread such as the main thread.
     */
    private val alternateHandler = Handler()
    private var sendCloudDelay: Long = 1000
    private var getCloudData: Long = 100
    private var cloudHander = Handler()
    private var getCloudDataHander = Handler()
    private var currentMode = 1
    private var needVoice = true
    private var needVoice2 = true
    private var canShowLimitHeight = true
    private var sensorCanShow = true
    private var motorStatus = H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value
    private val waitHandler = Handler()
    private var forwardClickMode = 1
    private var tempData: List<msg_mission_item> = ArrayList()
    private val tempList: ArrayList<AirMissionItem> = ArrayList()
    private var addressIp = ""
    private var isToggleOpen = true
    private var ellipseTurn = 1
    private var dealType = "start"
    private var needShowFWUpdate = true
    private var backTimer = 10
    private var sendBackTimer = 10
    private var sendDownTimer = 10
    private var hType = 1
    private var chooseFollowType = 1
    private var chooseSurroundType = 2
    private var needSoundBatteryOld = true
    private var needSoundXudian = true
    private var fullScenerySetAngle = 90.0f
    private var fullScenerySetSpeed = 10.0f
    private var canHorizontalCalibrationWrongJump = true
    private var canYuntaiCalibrationWrongJump = true
    private var h117MVoltageErrorSound = true
    private val app: AlretraDroneApplication
    private var mission: AirMission?
    private var mMyHandler: MyHandler
    private var isZH = false
    private var lastProductChoose = 0

    /**
     * Kotlin runs property initialisers and init blocks in source order. While this block runs,
     * every property declared below it is still unset, including the runnables and handlers.
     * Anything called from here, such as setupView() or openOrCloseRocker(), must not rely on
     * them.
     */
    init {
        drone.events.addDroneListener(this)
        app = AlretraDroneApplication.getApplication() as AlretraDroneApplication
        TypeCommon.updatingType = 0
        TypeCommon.firmwareAutoUpdating = 0
        TypeCommon.firmwareUpdatingType = 0
        // The aircraft mode is captured once here and not refreshed by this block.
        airName = drone.airBaseParameters.airSelectMode
        mission = app.airMission
        mMyHandler = MyHandler(activity)
        drone.commonButtonStatus.setHT009IsConnection(false)
        // Clearing the model name makes the relay version checks treat it as missing until a
        // heartbeat fills it again.
        drone.relayHeartBeat.modelName = ""
        initmGattUpdateReceiver()
        // From Android 13 the receiver is registered with RECEIVER_NOT_EXPORTED, so broadcasts
        // from other apps do not reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            activity.registerReceiver(
                mGattUpdateReceiver, makeGattUpdateIntentFilter(),
                Context.RECEIVER_NOT_EXPORTED
            ) // 动态注册广播
        } else {
            activity.registerReceiver(
                mGattUpdateReceiver, makeGattUpdateIntentFilter()
            ) // 动态注册广播
        }
        setupView()
        openOrCloseRocker(true)
        // The timeout comes from preferences only in developer mode, with 2 as the default there.
        // Otherwise it stays 3.
        if (isDeveloperMode) {
            bleDataTimeOut =
                PreferencesUtils.getInstance().getInt("bluetoothTimeOut", 2)
        }
        isZH = Utils.isLunarSetting()

        lastProductChoose = PreferencesUtils.getInstance().getInt("LASTPRODUCTCHOOSE", 0)
        PreferencesUtils.getInstance().getBoolean("SHOW_STUDY_207s", true)
        PreferencesUtils.getInstance().getBoolean("USBCONNECTTIPA2",true)

        // 限高 关闭
        PreferencesUtils.getInstance().putBoolean("UNHEIGHTLIMIT", false)
            .putInt(Constants.EXP1, 50)
            .putInt(Constants.EXP2, 50)
            .putInt(Constants.EXP3, 50)
            .putBoolean("LOWPOWER_RETURN_BACK_OFF", false)
        H517Constant.cUserAction = 0
        if (AirType.isH117MAir(drone)) {
            if (!isDeveloperTest && !isDeveloperMode) {
                // Message 156 is sent after 2 s, only on H117M and only when neither developer
                // flag is set.
                mMyHandler.sendEmptyMessageDelayed(156, 2000)
            }
        }
    }

    /**
     * This reposts itself every sendCloudDelay ms for as long as it stays queued. It sends only
     * while connected, but keeps polling while disconnected.
     */
    private var cloudRun = object : Runnable {
        override fun run() {
            if (getAirIsConnection()) sendCloudPlatform(cloudServoRaw)
            cloudHander.postDelayed(this, sendCloudDelay)
        }
    }
    /**
     * The gimbal data is polled every 100 ms while connected. The loop keeps running while
     * disconnected.
     */
    private var getCloudDataRun = object : Runnable {
        override fun run() {
            if (getAirIsConnection()) drone.sendMsgAPIH517A.requstYuntaiData()
            getCloudDataHander.postDelayed(this, getCloudData)
        }
    }
    private var sendWaypointType = 1
    private val mUnLockHandler = Handler()
    /**
     * WHAT_112 is sent once a second until the runnable is removed from mUnLockHandler.
     */
    private val mUnLockRunnable = object : Runnable {
        override fun run() {
            val msg = Message()
            msg.what = MSGWHAT.WHAT_112
            mMyHandler.sendMessage(msg)
            mUnLockHandler.postDelayed(this, 1000)
        }
    }
    private var rockType = 1
    private val mServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(
            componentName: ComponentName,
            iBinder: IBinder
        ) {
            bluetoothService =
                (iBinder as H501MBluetoothLeService.LocalBinder).service
            // connAutoBle() is called whether or not initialize() succeeds.
            if (!bluetoothService?.initialize()!!) {
                Log.e("eooro", "Unable to initialize Bluetooth")
            }
            connAutoBle()
        }

        override fun onServiceDisconnected(componentName: ComponentName) {
            // Android calls this when the service connection is lost, not when it is unbound, so
            // bluetoothService is cleared only on unexpected loss.
            bluetoothService = null
        }
    }
    private val connTimeOutHandler = Handler()
    private val connTimeOutRunnable = object : Runnable {
        override fun run() {
            // The repost is queued before the checks, so this loop never stops by itself. While
            // BLE has not started, a reconnect message goes out every seventh tick, about every 7
            // s. Once it has started, the count is held at 0.
            connTimeOutTag++
            connTimeOutHandler.postDelayed(this, 1000)
            if (isBleStart) {
                connTimeOutTag = 0
            } else {
                if (connTimeOutTag >= 7) {
                    val msg = Message()
                    msg.what = MSGWHAT.WHAT_BLE_RECONNECT
                    mMyHandler.sendMessage(msg)
                    connTimeOutTag = 0
                }
            }
        }
    }
    private val mBleConnHandler = Handler()
    private val mBleConnRunnable = object : Runnable {
        override fun run() {
            val msg = Message()
            msg.what = 0x78
            mMyHandler.sendMessage(msg)
            mBleConnHandler.postDelayed(this, 1000)
        }
    }
    private val mConnBleHandler = Handler()
    /**
     * This is a one-shot BLECONN message. Clearing the handler also drops any other pending posts
     * on mConnBleHandler.
     */
    private val mConnBleRunnable = Runnable {
        val msg = Message()
        msg.what = MSGWHAT.BLECONN
        mMyHandler.sendMessage(msg)
        mConnBleHandler.removeCallbacksAndMessages(null)
    }
    private val mSyncBleHandler = Handler()
    private val mSyncBleRunnable = object : Runnable {
        override fun run() {
            // There are 30 ticks 30 ms apart, so receiving resumes about 900 ms after the first
            // run, and the loop then stops.
            syncBleTime++
            if (syncBleTime >= 30) {
                syncBleTime = 0
                app.bluetoothNotify.setReceiveMsg(true)
                mSyncBleHandler.removeCallbacks(this)
            } else {
                mSyncBleHandler.postDelayed(this, 30)
            }
        }
    }
    private val mBleDisConHandler = Handler()
    private val mBleDisConRun = object : Runnable {
        override fun run() {
            mBlcCount++
            if (mBlcCount > bleDataTimeOut && isBleStart) {
                try {
                    bleDisconnected()
                } catch (e: Exception) {
                    LogX.e(e.message)
                }
            } else {
                mBleDisConHandler.postDelayed(this, 1000)
            }
        }
    }
    private val canHorizontalCHandler = Handler()
    private val canHorizontalCRunnable = object : Runnable {
        override fun run() {
            horizontalTime++
            if (horizontalTime >= 15) {
                horizontalTime = 0
                val msg = Message()
                msg.what = MSGWHAT.WHAT_145
                mMyHandler.sendMessage(msg)
            } else {
                canHorizontalCHandler.postDelayed(this, 1000)
            }
        }
    }
    private val calibHandler = Handler()
    private var calibRunnable = Runnable {
        val msg = Message()
        msg.what = MSGWHAT.WHAT_139
        mMyHandler.sendMessage(msg)
    }
    private val stopRelaySetClodHandler = Handler()
    private val stopRelaySetClodRunnable = Runnable {
        // This returns the cloud send loop to its 1000 ms period after a temporary change of
        // sendCloudDelay.
        sendCloudDelay = 1000
        stopRelaySetClodHandler.removeCallbacksAndMessages(null)
    }
    private val rockisEquipmentHandler = Handler()
    private val rockisEquipmentRunnable = Runnable {
        rockisEquipmentHandler.removeCallbacksAndMessages(null)
        airIsBinding()
    }
    private val showGPSWeekHandler = Handler()
    /**
     * The weak-GPS tip needs a connection, the H_NO_GPS_CAN_UNLOCK_117A preference and no system
     * protection. Its wording depends on whether the motors are stopped.
     */
    private val showGPSWeekRunnable = Runnable {
        showGPSWeekHandler.removeCallbacksAndMessages(null)
        if (airIsConnection) {
            if (PreferencesUtils.getInstance().getBoolean(Constants.H_NO_GPS_CAN_UNLOCK_117A, false)) {
                if (!app.drone.battery.isSystemProtection) {
                    if (motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value) {
                        val st = activity.resources.getString(R.string.h117_GPS_is_too_weak_fly)
                        noticeTip(st, 1, 3000)
                    } else {
                        val st = activity.getString(R.string.alretra_501_GPS_is_too_weak)
                        noticeTip(st, 1, 3000)
                    }
                }
            }
        }
    }
    private var firstwayPointOver = true

    init {
        // This block runs after all the property initialisers above it. Every runnable it builds
        // can therefore safely capture mMyHandler, the dialogs' builders and the handlers declared
        // earlier.
        batteryUnTrueRunnable = Runnable {
            val msg = Message()
            msg.what = MSGWHAT.WHAT_149
            mMyHandler.sendMessage(msg)
        }
        autopilotVerHandler = Handler()
        autopilotVerRunnable = object : Runnable {
            override fun run() {
                // Retrying stops once all four version strings are non-empty, or after 20 rounds
                // of about one second each. requestingAutoVerson is true only while retries are
                // pending.
                if ("" != drone.airBaseParameters.autopilotVer && "" != drone.airBaseParameters.softwareVersion && "" != drone.airBaseParameters.tofVersion && "" != drone.airBaseParameters.airRemoteVersion) {
                    autopilotVerHandler.removeCallbacksAndMessages(null)
                    requestingAutoVerson = false
                } else if (reqVersionCount < 20) {
                    if ("" == drone.airBaseParameters.autopilotVer) {
                        drone.sendMsgAPIH517A.sendAutopilotVer()
                    }
                    // Here the TOF version is requested only on H117M. versionRunnable below
                    // requests it only on other types.
                    if ("" == drone.airBaseParameters.tofVersion && AirType.isH117MAir(drone)) {
                        drone.sendMsgAPIH517A.sendRequesTOFInfo()
                    }
                    if ("" == drone.airBaseParameters.airRemoteVersion || "" == drone.airBaseParameters.softwareVersion) {
                        drone.sendMsgAPIH517A.sendRequestParamList()
                    }
                    autopilotVerHandler.postDelayed(this, 1000)
                    requestingAutoVerson = true
                    reqVersionCount++
                } else {
                    autopilotVerHandler.removeCallbacksAndMessages(null)
                    requestingAutoVerson = false
                }
            }
        }
        relayBaseDataHandler = Handler()
        relayBaseDataRunnable = Runnable {
            relayBaseDataHandler.removeCallbacksAndMessages(null)
            // This runs once. It sends both relay version requests when any relay field is still
            // empty.
            if ("" == drone.relayHeartBeat.remotoStickVer || "" == drone.relayHeartBeat.softwareVer || "" == drone.relayHeartBeat.hardwareVer || "" == drone.relayHeartBeat.modelName) {
                // On H117M only the software version may stay empty
                if ("" == drone.relayHeartBeat.softwareVer && AirType.isH117MAir(drone)
                    && "" != drone.relayHeartBeat.remotoStickVer && "" != drone.relayHeartBeat.hardwareVer && "" != drone.relayHeartBeat.modelName
                ) {
                    return@Runnable
                }
                drone.sendMsgAPIH517A.sendRequesRelayVersionH517()
                drone.sendMsgAPIH517A.sendRequesRelayVersion()
            }
        }
        maxHeightLimitHander = Handler()
        maxHeightLimitRun = Runnable {
            maxHeightLimitHander.removeCallbacksAndMessages(null)
            // The tip and sound play only above 799. canShowLimitHeight is reset on every run, so
            // another warning can be scheduled after this one.
            if (airHeight > 799) {
                val tip = activity.resources.getString(R.string.h501m_maxheigh_limit)
                noticeTip(tip, 1, 3000)
                if (isZH) {
                    Utility.playSound(app, R.raw.s_tothemax_limitedaltitude_cn)
                } else {
                    Utility.playSound(app, R.raw.s_tothemax_limitedaltitude_en)
                }
            }
            canShowLimitHeight = true
        }
        wayPointOverHander = Handler()
        wayPointOverRun = Runnable {
            wayPointOverHander.removeCallbacksAndMessages(null)
            if (firstwayPointOver) {
                val st = activity.resources.getString(R.string.h501m_waypoint_over)
                noticeTip(st, 0, 3000)
                firstwayPointOver = false
            }
        }
        waiBaStatusHander = Handler()
        waiBaStatusRun = Runnable {
            waiBaStatusHander.removeCallbacksAndMessages(null)
            // Status bits are checked from the highest to the lowest
            val rockReadyStatus: Int = drone.airHeartBeat.rockUnlockStatus
            // Only the highest set bit is reported. For example, a status of 0x21 (bits 5 and 0)
            // shows the preheat tip and no low-battery tip. Bits 2 and 1 produce nothing.
            if (rockReadyStatus shr 5 and 0x01 == 1) {
                val tip = activity.resources.getString(R.string.h501m_sys_hot_ready)
                noticeTip(tip, 2, 5000)
            } else if (rockReadyStatus shr 4 and 0x01 == 1) {
                val tip = activity.resources.getString(R.string.h501m_coordinates_ing)
                noticeTip(tip, 2, 5000)
            } else if (rockReadyStatus shr 3 and 0x01 == 1) {
                drone.events.notifyDroneEvent(
                    AlretraDroneInterfaces.DroneEventsType.ALRETRA_NEED_HORIZONTAL_CALIBRATION,
                    CommonNotify.DEFAUL
                )
            } else if (rockReadyStatus shr 2 and 0x01 == 1) {
            } else if (rockReadyStatus shr 1 and 0x01 == 1) {
            } else if (rockReadyStatus and 0x01 == 1) {
                val tip = activity.resources.getString(R.string.alretra_low_battery)
                noticeTip(tip, 2, 5000)
            }
        }
        oneKeyStatusHander = Handler()
        oneKeyStatusRun = Runnable {
            oneKeyStatusHander.removeCallbacksAndMessages(null)
            // Status bits are checked from the highest to the lowest
            val oneKeyReadyStatus: Int = drone.airHeartBeat.oneKeyUnlockStatus
            // A zero status means nothing to report. As below, only the highest set bit from 7
            // down acts, and bits 6 and 2 are silent.
            if (oneKeyReadyStatus == 0) {
                return@Runnable
            }
            if (oneKeyReadyStatus shr 7 and 0x01 == 1) {
                drone.events.notifyDroneEvent(
                    AlretraDroneInterfaces.DroneEventsType.ALRETRA_NEED_HORIZONTAL_CALIBRATION,
                    CommonNotify.DEFAUL
                )
            } else if (oneKeyReadyStatus shr 6 and 0x01 == 1) {
            } else if (oneKeyReadyStatus shr 5 and 0x01 == 1) {
                val st = activity.resources.getString(R.string.h501m_coordinates_ing)
                noticeTip(st, AnimMessage.WARNING_TYPE, 5000)
            } else if (oneKeyReadyStatus shr 4 and 0x01 == 1) {
                val st = activity.resources.getString(R.string.h501m_air_in_backmode)
                noticeTip(st, 0, 3000)
            } else if (oneKeyReadyStatus shr 3 and 0x01 == 1) {
                LogX.e("------------------->系统预热")
                val st = activity.resources.getString(R.string.h501m_sys_hot_ready)
                noticeTip(st, AnimMessage.WARNING_TYPE, 5000)
            } else if (oneKeyReadyStatus shr 2 and 0x01 == 1) {
            } else if (oneKeyReadyStatus shr 1 and 0x01 == 1) {
                val st = activity.resources.getString(R.string.h501m_rock_lose_connect)
                noticeTip(st, AnimMessage.WARNING_TYPE, 5000)
            } else if (oneKeyReadyStatus and 0x01 == 1) {
                val st = activity.resources.getString(R.string.h501m_rock_unrest)
                noticeTip(st, AnimMessage.WARNING_TYPE, 5000)
            }
        }
        sensorStatusHander = Handler()
        sensorStatusRun = Runnable {
            sensorStatusHander.removeCallbacksAndMessages(null)
            checkSensorStatus()
        }
        sensorStatusResetHander = Handler()
        sensorStatusResetRun = object : Runnable {
            override fun run() {
                sensorCount++
                if (sensorCount > 5) {
                    sensorCount = 0
                    reSetSensorCanshow()
                }
                sensorStatusResetHander.postDelayed(this, 1000)
            }
        }
        changeRecordACkStartHandler = Handler()
        changeRecordACkStartRunnable = Runnable {
            changeRecordACkStartHandler.removeCallbacksAndMessages(null)
            // Recording starts only if the camera is in mode 1 when the delay ends.
            if (drone.hCamera.cameraMode == 1) {
                startRecodVideo()
            } else {
                if (drone.hCamera.cameraMode == 0) {
                }
            }
            LogX.e("----300ms后开始录像" + drone.hCamera.cameraMode)
        }
        changePhotoACkStartHandler = Handler()
        changePhotoACkStartRunnable = Runnable {
            changePhotoACkStartHandler.removeCallbacksAndMessages(null)
            LogX.e("----300ms后开始拍照" + drone.hCamera.cameraMode)
            // A photo is taken only if the camera is in mode 0 when the delay ends.
            if (drone.hCamera.cameraMode == 1) {
            } else {
                if (drone.hCamera.cameraMode == 0) {
                    startPhoto()
                }
            }
        }
        showWaitHandler = Handler()
        showWaitRunnable = Runnable { showWaitingVideo(false) }
        lowBatteryNotifyHandler = Handler()
        lowBatteryNotifyRun = Runnable {
            lowBatteryNotifyHandler.removeCallbacksAndMessages(null)
            vibrate()
            val tip =
                activity.resources.getString(R.string.alretra_501_low_battery_notify)
            // The battery level is formatted into the tip, then "%" is appended. For example,
            // airBattery 15 fills the tip with 15, followed by "%".
            val msg1 = String.format(tip, airBattery)
            noticeTip(msg1 + "%", 2, 8000)
        }
        disConUpdateHander = Handler()
        // This runs after a delay and hides the follow, surround and waypoint UI only if the link
        // is still down at that moment.
        disConUpdateRun = Runnable {
            disConUpdateHander.removeCallbacksAndMessages(null)
            if (!airIsConnection) {
                if (isSurroundFly) {
                    view.hintFollow(1)
                }
                if (isWithFly) {
                    view.hintSurround(2)
                }
                if (iswayPointFly) {
                    view.hintWaypoint()
                }
            }
        }
        disConStopRecordHander = Handler()
        // Path recording stops only if the link is still down when this runs.
        disConStopRecordRun = Runnable {
            disConStopRecordHander.removeCallbacksAndMessages(null)
            if (!airIsConnection) {
                stopRecordPath()
            }
        }
        handlerRetuanBack = Handler()
        cancelRBHandler = Handler()
        // This acts only while airHeadMode is 10 or 4, and re-sends the cancel once a second until
        // the mode changes. When heading to the alternate point, it gives up with a tip after more
        // than five attempts. In that case cUserAction is left as it was.
        cancelRBRunnable = object : Runnable {
            override fun run() {
                if (airHeadMode == 10 || airHeadMode == 4) {
                    if (toAlternatePointOnBack && alternateCancelTime > 5) {
                        noticeTip(
                            activity.resources.getString(R.string.bei_back_tip4),
                            AnimMessage.SUGGEST_TYPE,
                            4000
                        )
                        toAlternatePointOnBack = false
                        cancelRBHandler.removeCallbacks(this)
                        return
                    }
                    airBackInstructions(H517Constant.H117SRETURN_TYPE.H117SClose_Return.value)
                    if (!toAlternatePointOnBack) {
                        H517Constant.cUserAction = H517Constant.UserAction.UA_CancerReturn.value
                    }
                    alternateCancelTime++
                    cancelRBHandler.postDelayed(this, 1000)
                    LogX.e("*********取消返航**************")
                } else {
                    cancelRBHandler.removeCallbacks(this)
                    LogX.e("*********没有处于返航状态**************")
                }
            }
        }
        delayStartRCPathHandler = Handler()
        delayStartRCPathRunnable = Runnable {
            delayStartRCPathHandler.removeCallbacksAndMessages(null)
            // isRecordPathTag makes this start at most once until it is cleared. startingRCP is
            // cleared whether or not a recording started.
            if (!isRecordPathTag) {
                isRecordPathTag = true
                // The serial is a random value from 0 to 99999, so it is not guaranteed to be
                // unique between flights.
                flySerialNumber = Random().nextInt(100000)
                PreferencesUtils.getInstance()
                    .putString("FLYSERIALNUMBER", flySerialNumber.toString())
                val storedCount =
                    PreferencesUtils.getInstance().getInt("FLY_COUNT", 0)
                // FLY_COUNT is stored as the previous count plus one. A missing key counts as 0,
                // so the first flight stores 1.
                val nextFlyCount = storedCount + 1
                PreferencesUtils.getInstance().putInt("FLY_COUNT", nextFlyCount)
                app.mTrackUtil.startOrStopRecordingTrack(
                    true, fallDataStr, droneName, motorStatus, homeLat, homeLng
                )
            }
            startingRCP = false
        }
        delayStopRCPathHandler = Handler()
        elayStopRCPathRunnable = Runnable {
            LogX.e("fly log ====》 延迟停止飞行记录2")
            delayStopRCPathHandler.removeCallbacksAndMessages(null)
            stopRecordPath()
        }
        waitRBRunnable = object : Runnable {
            override fun run() {
                isChangeSurroundFollow = false
                waitHandler.removeCallbacks(this)
            }
        }
        unLockHandler = Handler()
        unLockRunnable = object : Runnable {
            override fun run() {
                LogX.e("===========removeCallbacks====unLockRunnable==========")
                unLockOver = true
                unLockHandler.removeCallbacks(this)
            }
        }
        mWaypointHandler = Handler()
        mWaypointRunnable = object : Runnable {
            override fun run() {
                val msg = Message()
                msg.what = MSGWHAT.WHAT_118
                mMyHandler.sendMessage(msg)
                mWaypointHandler.postDelayed(this, 1000)
            }
        }
        currenSendWPIndex = 1
        lastSendWPIndex = 1
        wifiHandler = Handler(Looper.getMainLooper())
        wifiRunnable = object : Runnable {
            override fun run() {
                val msg = Message()
                msg.what = 8
                mMyHandler.sendMessage(msg)
                wifiHandler.postDelayed(this, 1000)
                // On each one-second tick a ClockThread is started when getClockCount() returns 0.
                if (getClockCount() == 0) {
                    ClockThread().start()
                    LogX.e("======ClockThread===")
                }
            }
        }
        cameraTimeOutHandler = Handler()
        cameraTimeOutRunnable = Runnable {
            val msg = Message()
            val data = Bundle()
            // The message carries an empty Bundle, so a receiver reading msg.data gets no keys.
            msg.data = data
            msg.what = 111
            mMyHandler.sendMessage(msg)
        }
        linePreHandler = Handler()
        linePreRunable = object : Runnable {
            override fun run() {
                // The line preview is re-sent every 500 ms while isLinePreing is true, and the
                // loop stops on the first run after it turns false.
                if (isLinePreing) {
                    drone.sendMsgAPIH517A
                        .sendShowLinePre(article, speed, lineHeight, distance)
                    getLinePreHandler().postDelayed(this, 500)
                } else {
                    isLinePreing = false
                    getLinePreHandler().removeCallbacksAndMessages(null)
                }
            }
        }
        cutDownHandler = Handler()
        // This runs after a delay and checks whether the mode change requested by dealType took
        // effect. Only the block matching dealType can show a failure tip.
        cutDownRunable = Runnable {
            if ("LineModeStart" == dealType) {
                if (!isLineModeFly) {
                    val st = activity.resources.getString(R.string.h501m_line_mode_start_failse)
                    noticeTip(st, 1, 3000)
                }
            } else if ("LineModeStop" == dealType) {
                if (isLineModeFly) {
                    val st = activity.resources.getString(R.string.h501m_line_mode_stop_failse)
                    noticeTip(st, 1, 3000)
                }
            }
            if ("RockeStart" == dealType) {
                if (!isRocketModeFly) {
                    val st = activity.resources.getString(R.string.originalityText_2)
                    noticeTip(st, 1, 3000)
                }
            } else if ("RockeStop" == dealType) {
                if (isRocketModeFly) {
                    val st = activity.resources.getString(R.string.originalityText_stop_failed)
                    noticeTip(st, 1, 3000)
                }
            }
            if ("CircleStart" == dealType) {
                if (!isCircleModeFly) {
                    noticeTip(openFaile, 1, 3000)
                }
            } else if ("CircleStop" == dealType) {
                if (isCircleModeFly) {
                    val st = activity.resources.getString(R.string.originalityText_stop_failed)
                    noticeTip(st, 1, 3000)
                }
            }
        }
        cloudVersionHandler = Handler()
        cloudVersionRunnable = object : Runnable {
            override fun run() {
                // The cloud version is requested through sendAutopilotVer once a second, with no
                // attempt limit, until cloudVersion is non-empty.
                if ("" == drone.airBaseParameters.cloudVersion) {
                    drone.sendMsgAPIH517A.sendAutopilotVer()
                    cloudVersionHandler.postDelayed(this, 1000)
                } else {
                    cloudVersionHandler.removeCallbacksAndMessages(null)
                }
            }
        }
        checkSDCardHandler = Handler()
        checkSDCardRunnable = Runnable {
            if (null != mCheckSDCardDialog) {
                mCheckSDCardDialog?.dismiss()
                mCheckSDCardDialog = null
                LogX.e("sdcard检测--> 关闭")
            }
        }
        calibrationExceptionRunnable = object : Runnable {
            override fun run() {
                dismissCalibration(1)
                // This removes itself from mMyHandler, so it must be posted to mMyHandler to be
                // cancelled here.
                mMyHandler.removeCallbacks(this)
            }
        }
        commRunnable = object : Runnable {
            override fun run() {
                val msg = Message()
                timeTag++
                LogX.e("格式化 " + timeTag + " commAllTime:" + commAllTime + " commRunnableStatus:" + commRunnableStatus)
                // The message goes out on the tick where timeTag reaches commAllTime, carrying
                // commRunnableStatus as its what. For example, with commAllTime 5 it goes out on
                // the fifth tick, and timeTag then restarts from 0.
                if (timeTag >= commAllTime) {
                    timeTag = 0
                    msg.what = commRunnableStatus
                    mMyHandler.sendMessage(msg)
                    mMyHandler.removeCallbacks(this)
                }
                mMyHandler.postDelayed(this, 1000)
            }
        }
        sendSpeedSetHandler = Handler()
        sendSpeedSetRunnable = object : Runnable {
            override fun run() {
                sendSpeedSetting()
                // Removing before reposting keeps a single one-second speed-setting loop, however
                // often it is started.
                sendSpeedSetHandler.removeCallbacksAndMessages(null)
                sendSpeedSetHandler.postDelayed(this, 1000)
            }
        }
        needCheckAirFirmware = true
        backdelayHandler = Handler()
        backdelayRunnable = object : Runnable {
            override fun run() {
                LogX.e("backdelayRunnable   hType=$hType")
                when (hType) {
                    1 -> //剩余电量无法支持到达返航点
                        if (backTimer < 2) {
                            backdelayHandler.removeCallbacksAndMessages(null)
                            doReturnBackWindow()
                            H517Constant.cUserAction = H517Constant.UserAction.UA_ReturnForLowPower.value
                            if (null != backConform) {
                                backConform!!.dDismiss()
                            }
                        } else {
                            backTimer--
                            if (null != backConform) {
                                backConform!!.setSecondText(backTimer.toString() + "")
                            }
                            // Clearing the handler before reposting keeps at most one pending copy
                            // of this runnable. It also drops anything else queued on
                            // backdelayHandler.
                            backdelayHandler.removeCallbacksAndMessages(null)
                            backdelayHandler.postDelayed(this, 1000)
                        }
                    2 -> {
                        sendBackTimer++
                        if (sendBackTimer < 10 && (!drone.battery.isBatteryFunction || airHeadMode == 4)) {
                            airBackInstructions(H517Constant.H117SRETURN_TYPE.H117SClose_Return.value)
                            H517Constant.cUserAction = H517Constant.UserAction.UA_CancerReturnForLowPower.value
                            backdelayHandler.postDelayed(this, 200)
                        } else {
                            backdelayHandler.removeCallbacksAndMessages(null)
                        }
                    }
                    // This is the same countdown as case 1, but it ends in a direct landing, and
                    // both confirm dialogs show the remaining seconds.
                    3 -> if (backTimer < 2) {
                        backdelayHandler.removeCallbacksAndMessages(null)
                        airBackInstructions(H517Constant.H117SRETURN_TYPE.H117SDERECT_LAND.value)
                        H517Constant.cUserAction = H517Constant.UserAction.UA_LandingForLowPower.value
                        if (null != backConform) {
                            backConform!!.dDismiss()
                        }
                        if (null != downConform) {
                            downConform!!.dDismiss()
                        }
                    } else {
                        backTimer--
                        if (null != backConform) {
                            backConform!!.setSecondText(backTimer.toString() + "")
                        }
                        if (null != downConform) {
                            downConform!!.setSecondText(backTimer.toString() + "")
                        }
                        backdelayHandler.removeCallbacksAndMessages(null)
                        backdelayHandler.postDelayed(this, 1000)
                    }
                    4 -> {
                        sendDownTimer++
                        if (sendDownTimer < 10 && (drone.battery.batteryFunction == 2 || airHeadMode == 10)) {
                            airBackInstructions(H517Constant.H117SRETURN_TYPE.H117SClose_Return.value)
                            H517Constant.cUserAction = H517Constant.UserAction.UA_CancerLandingForLowPower.value
                            backdelayHandler.postDelayed(this, 200)
                        } else {
                            backdelayHandler.removeCallbacksAndMessages(null)
                        }
                    }
                    5 -> {
                        sendDownTimer++
                        if (sendDownTimer < 10 && drone.battery.batteryFunction == 2) {
                            airBackInstructions(H517Constant.H117SRETURN_TYPE.H117SDERECT_LAND.value)
                            H517Constant.cUserAction = H517Constant.UserAction.UA_LandingForLowPower.value
                            backdelayHandler.postDelayed(this, 1000)
                        } else {
                            backdelayHandler.removeCallbacksAndMessages(null)
                        }
                    }
                    // Cases 6, 7 and 9 send a single command and do not repost. Case 8 only
                    // refreshes the dialog text.
                    6 -> {
                        airBackInstructions(H517Constant.H117SRETURN_TYPE.HBS_RT_CONTINUE.value)
                        H517Constant.cUserAction = H517Constant.UserAction.UA_RT_Continue.value
                    }
                    7 -> {
                        airBackInstructions(H517Constant.H117SRETURN_TYPE.H117SClose_Return.value)
                        H517Constant.cUserAction = H517Constant.UserAction.UA_Avoid_obstacles_manually.value
                    }
                    8 -> if (null != obstacleBrakingConform) {
                        obstacleBrakingConform!!.setSecondText(drone.airMode.closeTime.toString() + "")
                    }
                    9 -> {
                        val sendMsgAPIH517A = drone.sendMsgAPIH517A
                        sendMsgAPIH517A?.setAvoidance(
                            0,
                            PreferencesUtils.getInstance().getInt("APP_CONTLOR", 0)
                        )
                        H517Constant.cUserAction = H517Constant.UserAction.UA_Close_ObstacleStop.value
                        noticeTip(activity.resources.getString(R.string.av_tips2), 1, 3000)
                    }

                    else -> {}
                }
            }
        }
        getDCRadioHandler = Handler()
        runnablegetDCRadio = object : Runnable {
            override fun run() {
                // The radius is re-sent every 500 ms while needed. When it stops, the line-mode
                // map is cleared.
                if (needGetSrroundRadio) {
                    setSurroundRadio(cSurroundRadio)
                    getDCRadioHandler.postDelayed(this, 500)
                } else {
                    getDCRadioHandler.removeCallbacksAndMessages(null)
                    view.cleanLineModeMap()
                }
            }
        }
        fnCloudHandler = Handler()
        fnCloudRun = object : Runnable {
            override fun run() {
                // This sends five clicks 100 ms apart, then resets the count so it can run again.
                fnSendCloudCount++
                sendCloudPlatformClick(0)
                if (fnSendCloudCount < 5) {
                    fnCloudHandler.postDelayed(this, 100)
                } else {
                    fnCloudHandler.removeCallbacksAndMessages(null)
                    fnSendCloudCount = 0
                }
            }
        }
        remoteName = ""
        droneName = ""
        checkFWUpdateHandler = Handler(Looper.getMainLooper())
        checkFWUpdateRunnable = Runnable {
            needShowFWUpdate = true
            checkFWUpdateHandler.removeCallbacksAndMessages(null)
            needCheckAirFirmware = true
            // The remote firmware check runs only when the relay reported a non-empty model name.
            if (drone.relayHeartBeat.h501m_modelName == null || drone.relayHeartBeat.h501m_modelName.length == 0) {
            } else {
                remoteName = RemoteName.optRemoteName(drone, true)
                firmwareRemoteUpdateDialog(
                    FirmwareUtils.checkRemoteFWUpdate(
                        drone,
                        activity,
                        RemoteName.optRemoteProductNameText(remoteName)
                    )
                )
            }
        }
        versionHandler = Handler(Looper.getMainLooper())
        versionRunnable = object : Runnable {
            override fun run() {
                var needSendv = false
                if ("" == drone.airBaseParameters.autopilotVer) {
                    drone.sendMsgAPIH517A.sendAutopilotVer()
                    needSendv = true
                }
                if ("" == drone.airBaseParameters.tofVersion && !AirType.isH117MAir(drone)) {
                    drone.sendMsgAPIH517A.sendRequesTOFInfo()
                    needSendv = true
                }
                if ("" == drone.airBaseParameters.airRemoteVersion || "" == drone.airBaseParameters.softwareVersion) {
                    drone.sendMsgAPIH517A.sendRequestParamList()
                    needSendv = true
                }
                if ("" == drone.airBaseParameters.airBaseVersion) {
                    drone.sendMsgAPIH517A.sendRequestParamList()
                    needSendv = true
                }
                if ("" == drone.relayHeartBeat.remotoStickVer || "" == drone.relayHeartBeat.softwareVer || "" == drone.relayHeartBeat.hardwareVer || "" == drone.relayHeartBeat.modelName || "" == drone.relayHeartBeat.remotoBaseVersion) {
                    // On H117M an empty relay software version alone does not trigger requests.
                    // The other relay fields must be missing too.
                    if ("" == drone.relayHeartBeat.softwareVer && AirType.isH117MAir(drone)) {
                        if ("" == drone.relayHeartBeat.remotoStickVer || "" == drone.relayHeartBeat.hardwareVer || "" == drone.relayHeartBeat.modelName) {
                            drone.sendMsgAPIH517A.sendRequesRelayVersion()
                            drone.sendMsgAPIH517A.sendRequesRelayVersionH517()
                        }
                    } else {
                        drone.sendMsgAPIH517A.sendRequesRelayVersion()
                        drone.sendMsgAPIH517A.sendRequesRelayVersionH517()
                    }
                    needSendv = true
                }
                // The repost is queued first and cancelled in the same run when nothing was
                // missing or more than 60 rounds have passed. That gives roughly one minute of
                // requests at most.
                setVersionRequestTime(getVersionRequestTime() + 1)
                versionHandler.postDelayed(this, 1000)
                if (!needSendv || getVersionRequestTime() > 60) {
                    versionHandler.removeCallbacksAndMessages(null)
                }
            }
        }
        needShowStatusList = true
        needFirmwareUCheck = true
        fallDataStr = FallDataUtil.serializeFallData()
        needCheckAirType = true
        alternateTimer = 15
        alternateRun = object : Runnable {
            override fun run() {
                // The count starts at 15, so the first tick shows 14. At 0 the dialog is
                // dismissed.
                alternateTimer--
                val alternateSring = String.format(
                    activity.resources.getString(R.string.bei_back_tip8),
                    alternateTimer.toString() + ""
                )
                if (null != builderBackToAlternate) {
                    builderBackToAlternate!!.setTimeText(alternateSring)
                }
                if (alternateTimer < 1) {
                    if (null != builderBackToAlternate) {
                        builderBackToAlternate!!.myDismiss()
                    }
                    alternateHandler.removeCallbacksAndMessages(null)
                }
                alternateHandler.postDelayed(this, 1000)
            }
        }
        appRunning = true
    }
}
