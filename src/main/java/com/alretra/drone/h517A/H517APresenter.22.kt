package com.alretra.drone.h517A

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.dialogs.CustomDialog
import com.alretra.drone.h517A.firmwareUpdate.common.FirmwareParameter
import com.alretra.drone.h517A.picPre.bean.TypeCommon
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.H501MChooseFollowTypeDialog
import com.alretra.drone.alretraDrone.view.widgets.H501MCalibrationCompass
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.utils.AirType
import com.elnotix.falllLog.FallDataUtil
import java.lang.ref.WeakReference

/**
 * Most flags here are written from interface callbacks and read by ClockThread once per tick. That
 * tick loop is the only place here that acts on them.
 */
class H517APresenter(val view: H517AContract.View) : H517AContract.Presenter, AlretraDroneInterfaces.OnDroneListener {
    private val app: AlretraDroneApplication = HbsLibApp.getInstance()
    private val drone: AlretraDrone = app.drone
    var airIsConnection = false
    private var isDetectionMode: Boolean = false
    var builder: CustomDialog.Builder? = null
    internal var calibrationCompass: H501MCalibrationCompass? = null
    internal var calibrationStatus: Int = 0
    var chooseFollowTypeWDialog: H501MChooseFollowTypeDialog? = null
    var currentCalibration: Int = 0
    private var sensorCanShow = false
    private var needCheckFK = false
    var clockCount: Int = 0
    var statusCount: Int = 0//状态列表显示时间
    var versionRequestTime: Int = 0
    private var firmwareUCheckTime: Int = 0
    private var needFirmwareUCheck: Boolean = false //是否需要固件检测
    private var showdingSurroudnDialog = false
    private var chooseFollowType: Int = 0
    var sTime: Long = 0
    var showingWait = false
    var startingVideo = false
    var lastSendWPIndex: Int = 0
    var currenSendWPIndex: Int = 0
    var beginCheckForbid: Boolean = false
    private var surroundLat = .0
    private var surroundLon: Double = .0
    var delayCNumbleTemp: Int = 999
    var fullSceneryNumberTemp: Int = 0

    var remoteModeType: Int = 0
    var h717LocalVideo = false //是否是播放本地视频
    private var isRecordPathTag = false
    private var isSendWaypoint = false
    internal var isShowCalibration: Boolean = false

    var selectUnLock: Boolean = false

    var forbidCount = 0//禁飞区检测计数
    var sendingWaypoint: Boolean = false
    var userTouchCancelBack = false
    var waypointSendTime: Int = 0
    var isNeedUpdate: Boolean = false
    var needShowDLineTip = false
    var readyShowStatusList = false
    var needShowStatusList = false
    private var fallDataStr: String? = null       //序列化后的坠落数据
    private var yunTaiTimerTag: Boolean = false
    private var bearing = 0.0
    var appRunning: Boolean = false
    private var isAutoParking = false
    /**
     * Must be assigned before ClockThread starts or calibRunnable runs. Otherwise the first send
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var mMyHandler: MyHandler

    override fun showGuideOver() {
        needCheckFK = true
    }

    override fun isParking(parking: Boolean) {
        isAutoParking = parking
    }

    override fun setBearing(bearing: Double) {
        this.bearing = bearing
    }


    /**
     * 时间线程
     */
    inner class ClockThread : Thread() {
        override fun run() {
            try {
                LogX.e("卡屏 线程创建")
                while (appRunning) {
                    if (airIsConnection && clockCount % 2 == 0) {//200ms
                        checkFPV()
                    }
                    if (isRecordPathTag && clockCount % 2 == 0) {//与历史轨迹相关
                        trackBatterStatus()
                    }
                    // Time sync repeats every 2 s only until the drone reports success, and pauses
                    // during firmware update or album browsing.
                    if (clockCount % 20 == 0 && airIsConnection && !drone.airBaseParameters.isSyncTimeSuccess && !TypeCommon.isInUpdate && !TypeCommon.isInAblum) {
                        drone.sendMsgAPIH517A.sendSysTime() //每两秒同步一次系统时间
                    }
                    if (clockCount % 5 == 0 && isRecordPathTag) {
                        fallDataStr = FallDataUtil.serializeFallData()
                    }
                    if (readyShowStatusList && needShowStatusList) {
                        statusCount++
                        if (needShowStatusList && statusCount >= 3 * 50) {
                            needShowStatusList = false
                            val message = Message()
                            message.what = MSGWHAT.WHAT_152
                            mMyHandler.sendMessage(message)
                        }
                    }
                    if (needFirmwareUCheck && airIsConnection) {
                        firmwareUCheckTime++
                        if (firmwareUCheckTime < 4 * 10) {
                            if (firmwareUCheckTime % 5 == 0) {//每0.5秒发送一次
                                drone.sendMsgAPIH517A?.sendFirmwareUpdateStepV2(FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_FILE_REQUEST_STATUS.value)
                            }
                        } else {
                            needFirmwareUCheck = false
                        }
                    }
                    if (beginCheckForbid) {
                        // Message 155 is posted after forbidCount has been incremented 5 times, on
                        // about the sixth tick, and the check stops.
                        if (forbidCount >= 5) {
                            forbidCount = 0
                            beginCheckForbid = false
                            val message = Message()
                            message.what = MSGWHAT.WHAT_155
                            mMyHandler.sendMessage(message)
                        }
                        forbidCount++
                    }
                    if (clockCount % 5 == 0 && AirType.isSendFkParams(drone) && airIsConnection) {//0.5s发送一次
                        drone.sendMsgAPIH517A?.fkParams()
                    }

                    // Keeps the counter bounded. After the tick with value 3000 (about 5 min), the
                    // next value checked is 2.
                    if (clockCount >= 5 * 60 * 10) {
                        clockCount = 1
                    }
                    clockCount++

                    if (sendingWaypoint) {
                        // The budget is waypointNumber + 50 ticks. For example, 10 waypoints allow
                        // 60 ticks (about 6 s). While within budget, a tick with no index progress
                        // resends the current waypoint.
                        if (waypointSendTime < app.airMission.waypointNumber + 50) {
                            if (lastSendWPIndex == currenSendWPIndex) {//发送以后判断接收到的数据
                                sendNextWaypoint(currenSendWPIndex)
                                LogX.e("发送航点  没收到数据重发：共：${app.airMission.waypointNumber} lastSendWPIndex:$lastSendWPIndex currenSendWPIndex：$currenSendWPIndex ")
                            }
                            lastSendWPIndex = currenSendWPIndex
                            waypointSendTime++
                        } else {
                            // Once the budget is used up, 141 is posted on every tick until
                            // sendingWaypoint is cleared.
                            val msg = Message()
                            msg.what = 141
                            mMyHandler.sendMessage(msg)
                        }
                    }
                    // Posts 157 about every 6 s (60 ticks) while the tip is pending and USB is
                    // connected.
                    if (this@H517APresenter.needShowDLineTip && drone.airConnectionStatus.isUSBConnect() && clockCount % 60 == 0) {
                        mMyHandler.sendEmptyMessage(157)
                    }
                    sleep(100)
                }
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }

        }
    }

    /**
     * 云台调整线程
     */
    inner class CloudAjustThread : Thread() {
        override fun run() {
            try {
                while (yunTaiTimerTag) {
                    ajustCloud()
                    if (isDetectionMode) {
                        sleep(10)
                        continue
                    }
                    sleep(200)
                }
                // Reached only on a normal exit. An interrupt skips this reset.
                view.relaySettingCloud(false)
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
        }
    }

    override fun start() {
    }

    /**
     * Handles messages on the main thread, so posts from the worker threads reach the UI safely.
     * The Activity is held weakly so this handler does not keep it alive.
     */
    inner class MyHandler internal constructor(activity: Activity) : Handler(Looper.getMainLooper()) {
        private val mActivityReference: WeakReference<Activity> = WeakReference(activity)
    }

    internal var calibRunnable: Runnable = Runnable {
        var msg = Message()
        msg.what = MSGWHAT.CALIBRATION_VERTICAL
        mMyHandler.sendMessage(msg)
        // Resets the status right after posting, so the vertical step is requested only once per
        // run.
        calibrationStatus = 0 // keep it in initial state
    }

    /**
     * Message codes for mMyHandler. Each must stay unique, including 141 and 157, which are sent
     * as bare literals.
     */
    object MSGWHAT {
        internal var CALIBRATION_HORIZONTAL = 131
        internal var CALIBRATION_VERTICAL = 132
        internal var CALIBRATION_OVER = 133
        internal var BLECONN = 2123
        internal var WHAT_112 = 112
        internal var WHAT_115 = 115
        internal var WHAT_118 = 118
        internal var WHAT_130 = 130
        internal var WHAT_134 = 134
        internal var WHAT_139 = 139
        internal var WHAT_140 = 140
        internal var WHAT_142 = 142
        internal var WHAT_143 = 143
        internal var WHAT_144 = 144
        internal var WHAT_145 = 145
        internal var WHAT_146 = 146
        internal var WHAT_BLE_RECONNECT = 147
        internal var WHAT_148 = 148
        internal var WHAT_149 = 149
        internal var WHAT_150 = 150
        internal var WHAT_151 = 151
        internal var WHAT_152 = 152
        internal var WHAT_155 = 155
        internal var WHAT_156 = 156

    }

    lateinit var linePreHandler: Handler


    var needCheckAirFirmware: Boolean = false

    override fun setFollowType(type: Int) {
        chooseFollowType = type
    }

    override fun setSurroundMapPoint(lat: Double, lng: Double) {
        surroundLat = lat
        surroundLon = lng
    }

    override fun setShowdSurroundnDialog(showing: Boolean) {
        showdingSurroudnDialog = showing
    }

    override fun setisSendWaypoint(status: Boolean) {
        isSendWaypoint = status
    }

    fun reSetSensorCanshow() {
        sensorCanShow = true
    }

    override fun startOrStopDetectionMode(status: Boolean) {
        isDetectionMode = status
    }
}
