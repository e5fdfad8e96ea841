package com.alretra.drone.h517A

import android.app.Activity
import android.bluetooth.BluetoothGattCharacteristic
import android.content.BroadcastReceiver
import android.content.ServiceConnection
import android.location.LocationManager
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Handler
import com.MAVLink.common.msg_mission_item
import com.briverel.hubsanlib.commonwidget.dialog.CommonDialog
import com.alretra.drone.BleDevice.ht009.H501MBluetoothLeService
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.dialogs.AlternateCustomDialog
import com.alretra.drone.dialogs.CheckSDCardDialog
import com.alretra.drone.dialogs.CustomDialog
import com.alretra.drone.dialogs.IsLockConfirmDialog
import com.alretra.drone.dialogs.StatusListDialog
import com.alretra.drone.alretraDrone.bean.Common
import com.alretra.drone.alretraDrone.variables.mission.AirMission
import com.alretra.drone.alretraDrone.variables.mission.AirMissionItem
import com.alretra.drone.alretraDrone.view.airmap.focus.AirFocusMarker
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.H501MChooseFollowTypeDialog
import com.alretra.drone.alretraDrone.view.widgets.BackConfirmDialog
import com.alretra.drone.alretraDrone.view.widgets.H501MCalibrationCompass
import com.alretra.drone.alretraDrone.view.widgets.H501MCommonDialog
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.ExecutorService
import android.content.ComponentName
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.util.Log
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.R
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.h517A.firmwareUpdate.utils.FirmwareUtils
import com.alretra.drone.h517A.picPre.bean.TypeCommon
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.Utility
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.application.AlretraApplication
import com.bridalor.application.AlretraHandleMessageApp
import com.bridalor.drone.bean.CommonNotify
import com.bridalor.utils.AirType
import com.bridalor.utils.RemoteName
import com.elnotix.falllLog.FallDataUtil
import java.util.Random
import android.content.Intent
import android.text.TextUtils
import com.alretra.drone.detectionControl.v2.TargetPositionV2
import com.alretra.drone.h517A.view.setting.DroneSettingActivity
import com.alretra.drone.helpers.geoTools.GeoTools
import com.alretra.drone.alretraDrone.view.widgets.SourrundStudyDialog
import com.bridalor.drone.bean.H717CameraParamenter
import com.mapbox.geojson.Point
import java.util.concurrent.Executors
import android.content.IntentFilter
import com.alretra.drone.alretraDrone.variables.mission.waypoints.AirWaypointh
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import kotlin.math.abs
import android.bluetooth.BluetoothGattDescriptor
import java.util.UUID
import com.alretra.drone.h517A.common.MonitorGPSStatus
import com.alretra.drone.h517A.view.setting.IMUCalibrationActivity
import com.alretra.drone.alretraDrone.bean.NotifyBean
import com.alretra.drone.alretraDrone.hutils.CommonTools
import com.alretra.drone.utils.APPSetting
import com.bridalor.drone.bean.CameraParamenter
import com.bridalor.drone.bean.CommonActivation
import com.bridalor.drone.bean.DetectStatusBean
import com.elnotix.file.FileRecord
import com.elnotix.util.TrackDroneDataUtil
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.briverel.hubsanlib.basemvp.network.OkHttpUtil
import com.alretra.drone.helpers.units.Length
import java.io.IOException
import java.util.HashMap
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import com.ralbeNia.bean.ForbidAreaBean
import com.ralbeNia.utils.MapUtil
import android.os.Vibrator
import com.MAVLink.enums.MAV_CAMERA_STATUS
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.H501MChooseWaypointTypeDialog
import android.widget.TextView
import com.alretra.drone.alretraDrone.view.widgets.H501MReturnBackDialog
import com.alretra.drone.h517A.picPre.activity.PicPreviewActivity
import com.alretra.drone.h517A.picPre.service.picProtocol.PicFileParameter
import com.alretra.drone.h517A.firmwareUpdate.FirmwareUpdateActivity
import com.alretra.drone.h517A.firmwareUpdate.FirmwareUpdateV2Activity
import com.alretra.drone.h517A.firmwareUpdate.bean.ProductUpdateBean
import com.alretra.drone.h517A.firmwareUpdate.common.FirmwareCommon.FirUpdateType.UPDATE_CONTINUE
import com.alretra.drone.h517A.firmwareUpdate.common.FirmwareCommon.FirUpdateType.UPDATE_FORCE
import com.alretra.drone.h517A.firmwareUpdate.common.FirmwareCommon.FirUpdateType.UPDATE_NORMAL
import com.alretra.drone.h517A.firmwareUpdate.common.FirmwareCommon.FirUpdateType.UPDATE_NO_NEED
import com.alretra.drone.h517A.firmwareUpdate.common.FirmwareCommon.FirUpdateType.UPDATE_RECHECK
import com.alretra.drone.h517A.firmwareUpdate.common.FirmwareCommon.FirUpdateType.UPDATE_SET_VERSION
import com.alretra.drone.utils.AlretraToast
import com.bridalor.utils.AirName
import android.os.BatteryManager
import com.alretra.drone.alretraDrone.bean.ViewConstant
import com.alretra.drone.h517A.firmwareUpdate.common.FirmwareParameter
import java.lang.ref.WeakReference
import com.bridalor.drone.bean.TOFParameterH517

/**
 * One object serves as the screen's presenter and as the drone listener, so drone callbacks and
 * view actions share all the state below.
 */
class H517APresenter(private val activity: Activity, private val view: H517AContract.View) :
    H517AContract.Presenter, AlretraDroneInterfaces.OnDroneListener {
    private val drone: AlretraDrone = (activity.application as AlretraDroneApplication).drone
    /**
     * Reading this before it is first assigned throws UninitializedPropertyAccessException, so
     * every path that uses the editor tool must set it first.
     */
    private lateinit var currentEditorTool: Common.EditorTools

    private var toAlternatePointOnBack: Boolean = false
    private var isLinePreing: Boolean = false
    private var airDistance: Double = 0.0
    private var airRadius: Double = 0.0
    private var isFirstConnection: Boolean = false
    private var currentMode: Int = 0
    private var mission: AirMission? = null
    private var connectionUUID: String? = null
    private var mSingleThreadExecutor: ExecutorService? = null
    private var needVoice: Boolean = false
    private var needVoice2: Boolean = false
    private var airIsConnection: Boolean = false
    private var startingRCP: Boolean = false
    private var stopingRCP: Boolean = false
    private var canShowLimitHeight = false//是否能弹出高度限制框
    private var sensorCanShow = false//是否能弹出障碍物刹车框
    private var getCloudData: Long = 500//获取云台数据时间间隔
    private var sendCloudDelay: Long = 300//发送云台数据时间间隔
    /**
     * The runnables are nullable vars, so any safe call on them does nothing while they are null.
     */
    private var cloudHander = Handler()//发送云台数据管理器

    private var getCloudDataHander = Handler()//获取云台数据管理器
    private var cloudRun: Runnable? = null //发送云台数据runnable
    private var getCloudDataRun: Runnable? = null //获取云台数据runnable
    private var waitChangePhontoACK: Boolean = false//标识是否在等待切换拍照模式ACK
    private var waitChangeRecordACK: Boolean = false//标识是否在等待切换录像模式ACK
    private var requestingSDC: Int = 0
    private var needCheckAirType: Boolean = false
    private var needCheckAirFirmware: Boolean = false//是否需要检测固件更新
    private var requestingAutoVerson: Boolean = false//是否正在请求自动修该版本
    private var remoteModeType: Int = 2//遥控器模式类型 1:mode1 2:mode2
    private var remoteTypeChange: Boolean = false//用于启动时差遥控器模式改变提示
    private var isWithFly: Boolean = false
    private var isErrorDrone: Boolean = false//是否收到飞机错误的型号检测
    private var isFullSceneryPic: Boolean = false//是否正在全景拍摄
    private var isFullSceneryVideo: Boolean = false//是否正在全景录制
    private var isSurroundFly: Boolean = false//是否开启环绕飞行
    private var isShowCalibration: Boolean = false//是否认显示校准提示
    private var userTouchCancelBack: Boolean = false
    private var onAltBackRestartHome: Boolean = false
    private var isRecordPathTag: Boolean = false
    private var timeTag: Int = 0
    private var timeRunnableIsStart: Boolean = false
    private var isMotorStop: Boolean = false//电机是否停
    private var isMotorStopTag: Boolean = false
    private var phoneGPSNumber = -1f
    private var wifiManager: WifiManager? = null
    private var wifiInfo: WifiInfo? = null
    private var snExceptionBuilder: CustomDialog.Builder? = null//sn与本地序列号不一致弹出框
    private var errorRemotebuilder: CustomDialog.Builder? = null
    private var builder: CustomDialog.Builder? = null
    private var stopVideoTipsDialog: CustomDialog.Builder? = null
    private var builderCheckFKH117M: CustomDialog.Builder? = null
    private var builderBackToAlternate: AlternateCustomDialog.Builder? = null
    private var repetitiveActivationTag: Int = 0
    private var yunTaiTimerTag: Boolean = false//用于标志云台数据的获取是否启动
    private var locationManager: LocationManager? = null
    private var startingVideo: Boolean = false
    private var cSurroundRadio = 0
    private var needShowDLineTip: Boolean = false
    private var gimbalStuck: Boolean = false//云台是否卡住
    private var calibrationStatus = 0//是否正在校准
    private var mAirLat: Double = 0.0//无人机纬度
    private var mAirLon: Double = 0.0//无人机经度
    private var forwardClickMode: Int = 0//进入相机预览前点击模式
    /**
     * The reference is fixed but the contents are not. Empty it with clear() instead of replacing
     * it, so everything holding this list sees the same items.
     */
    private val tempList = ArrayList<AirMissionItem>()

    private var isOpenLeft: Boolean = false//标识是否正在开启左转弯
    private var dealType: String? = null
    private var needShowFWUpdate = false//是否需要激活更新
    private var horizontalTime: Int = 0
    private val app: AlretraDroneApplication
    private var isUnLockOverTag: Boolean = false//用于标识解锁流程完成
    private var canHorizontalCalibrationWrongJump: Boolean = false//避免校准失败弹出框重复弹出
    private var canYuntaiCalibrationWrongJump: Boolean = false//避免校准失败弹出框重复弹出
    /**
     * This is the only member that is not private, so it can be read and changed from outside this
     * class.
     */
    var h717LocalVideo = false

    private var userRequestFormatSDcard: Boolean = false
    private var iswayPointFly: Boolean = false
    private var needGetSrroundRadio: Boolean = false
    private var cameraFocus: AirFocusMarker? = null
    private var showingWait: Boolean = false
    private var calibrationType: Int = 0
    private var bluetoothService: H501MBluetoothLeService? = null
    private var bleIsRecordStatus: Boolean = false//用于判别ble是否切换录像状态
    private var mBlcCount: Int = 0
    private var sensorCount: Int = 0
    private var fnSendCloudCount: Int = 0
    private var reqVersionCount: Int = 0
    private var canPark: Boolean = false//是否能停飞
    private var hasShowBatteryTip = false
    private var motorStatus: Int = 0
    private var showingForceFlyTips = false
    private var isAutoParking: Boolean = false//是否进入飞手机自动降落
    private var isChangeSurroundFollow: Boolean = false
    private var unloackTag: Int = 0
    private var outputRaw: Int = 0
    private var cloudServoRaw: Int = 0//云台舵机绝对值
    private var cloudServoRawTemp: Int = 0
    private var delayCNumbleTemp: Int = 0
    private var fullSceneryNumberTemp: Int = 0
    private var isDetectionMode: Boolean = false//是否为避障模式
    private var bleConnected: Boolean = false
    private var mType: Int = 0
    private var cancelWaypointLine: Boolean = false
    private var formatDialog: H501MCommonDialog? = null
    private var selectUnLock: Boolean = false//是否进行选择解锁
    private var selectMenuItem: Int = 0//选择解锁的解锁选项
    private var clickStopTimerCam: Boolean = false
    private var isLineModeFly: Boolean = false
    private var isCircleModeFly: Boolean = false
    private var isRocketModeFly: Boolean = false
    private var speed = -1f
    private var cleanRaduusTag: Boolean = false
    private var level = -2
    private var powFocuDownSound: Boolean = false
    private var relayDisconn: Boolean = false
    private var rotate = 0f
    private var airGPSNum: Int = 0
    private var sendingWaypoint: Boolean = false
    private lateinit var linePreHandler: Handler
    private lateinit var cutDownHandler: Handler
    private var needFirmwareUCheck: Boolean = false//是检测固件更新
    private var addressIp: String? = null
    private var isNeedUpdate: Boolean = false
    private var isToggleOpen: Boolean = false//摇杆是否在进行开关操作
    private var needCheckFK = false//是否需要进行fk号校验
    private var checkFKUpdate = false
    private var firmwareUCheckTime: Int = 0
    private var versionRequestTime: Int = 0
    /**
     * A cancelled Timer cannot be rescheduled, and scheduling the same TimerTask twice throws
     * IllegalStateException. Both are nullable vars so each run can use fresh instances.
     */
    private var timer: Timer? = null

    private var task: TimerTask? = null
    private var isLock: Boolean = false//是否正在解锁中
    private var connTimeOutTag: Int = 0
    private var mGattUpdateReceiver: BroadcastReceiver? = null
    private var showdingSurroudnDialog: Boolean = false
    private var mCheckSDCardDialog: CheckSDCardDialog? = null
    private var needFormatSDCardTag: Boolean = false
    private var lowBatteryTag10: Boolean = false
    private var lowBatteryTag15s: Boolean = false
    private var lowBatteryTag20s: Boolean = false
    private var lowBatteryTag30s: Boolean = false
    private var lowBatteryTag40s: Boolean = false
    private var lowBatteryTag15H507A: Boolean = false
    private var overDiscSound: Boolean = false//是否提示磁盘空间不足
    private var headModes: Short = 0
    private var distance: Float = 0f//距离home点距离
    private var dist: Float = 0f//距离home点距离 用于限制高度
    private var showFWUpdate: Boolean = false
    private var firstNoSdcard: Boolean = false
    private var flySerialNumber: Int = 0
    /**
     * Null means no return type has been recorded yet. Unboxing it with !! before one is stored
     * would throw.
     */
    private var backType: Int? = null//记录自动返航类型

    private var unLockOver: Boolean = false//避免解锁未完成提示
    private var headModelTag: Int = 2
    private var showRMFWUpdate: Boolean = false
    private val aSoundByte: Byte = -0x0f
    private val tSoundByte: Byte = -0x0e
    /**
     * Like currentEditorTool, this must be assigned before it is shown or dismissed, or the access
     * throws.
     */
    private var directLDialgo: CommonDialog? = null//无GPS直飞对话框

    private var ilgChangeDialgo: CommonDialog? = null//断开注册注册ID对话框
    /**
     * Must also be assigned before first use, for the same reason.
     */
    private var btrTipsDialgo: CommonDialog? = null//飞行器低电量时返航

    private var airUpdateDialogBbuilder: CommonDialog? = null//一次性空中提示更新
    private var remoteUpdateDialogBbuilder: CommonDialog? = null//遥控器更新提醒框
    private var backConform: BackConfirmDialog.Builder? = null
    private var horizontalDialog: H501MCommonDialog? = null
    private var waypointSendTime: Int = 0
    private var turnBackTag: Boolean = false
    private val wifiHandler: Handler
    private val wifiRunnable: Runnable
    private var sTime: Long = 0
    private var sendWaypointTime: Int = 0//waypoint未收到回复计数
    private var hType = 0
    private var chooseFollowType = 2
    private var chooseSurroundType = 5
    private var needSoundBatteryOld: Boolean = false
    private var needSoundXudian: Boolean = false
    /**
     * Null means no earlier mode has been stored, which is not the same as mode 0.
     */
    private var previousMode: Int? = null

    private var chooseFollowTypeWDialog: H501MChooseFollowTypeDialog? = null
    private lateinit var disConUpdateHander: Handler
    private var disConUpdateRun: Runnable? = null
    private lateinit var disConStopRecordHander: Handler
    private var disConStopRecordRun: Runnable? = null
    private var bearing: Double = 0.0
    private var homeLat: Double = 0.0
    private var homeLng: Double = 0.0
    private var surroundLat: Double = 0.0
    private var surroundLon: Double = 0.0
    private var isGoAwayRunning: Boolean = false
    private var isRocketRunning: Boolean = false
    private var isEllipseRunning: Boolean = false
    private var rockType: Int = 0
    private var lineHeight: Float = 0f
    private var isSubmitedCrash: Boolean = false
    private var readyShowStatusList: Boolean = false
    private var statusDialog: StatusListDialog? = null
    private var isLockConfirmDialog: IsLockConfirmDialog? = null
    private var ellipseTurn: Int = 0//判断椭圆按钮是否点击标识 0:L 1:R
    private var disConnectionTip: String = activity.getString(R.string.disconnected)
    private var isUsJoystick: Boolean = false//是否使用美版摇杆
    private var beginCheckForbid = false
    private val isDeveloperMode: Boolean = PreferencesUtils.getInstance().getBoolean("DEVELOPER_MODE", false) //是否开启开发者模式
    private val isDeveloperTest: Boolean = PreferencesUtils.getInstance().getBoolean("DEV_DEVELOPER_TESTER", false) //是否是开发者测试
    private val isDevIgnoreWaypointControl: Boolean    //开发者模式下忽略航点管理
    private var mBSSID: String? = null
    private val cameraTimeOutHandler: Handler
    private var openFaile: String = activity.getString(R.string.originalityText_2)
    private var isZH: Boolean = false
    private var isStaticRockerOpen: Boolean = false//是否正在进行静态摇杆功能配置
    private val waitHandler = Handler()
    private var isIntoCameraPre: Boolean = false
    private var modeTimeout: Int = 0
    private var currentCalibration: Int = 0//指南针8字校准
    private var selectModleShowing: Boolean = false
    private var backConformShowing: Boolean = false
    private var mNotifyCharacteristic: BluetoothGattCharacteristic? = null
    private var characteristic: BluetoothGattCharacteristic? = null
    private var alternateTimer: Int = 0
    private var airHeadMode: Int = 0
    private var lastProductChoose: Int = 0
    private var windowsTag: Int = 0
    private var starttingFollowHt011a: Boolean = false
    private var starttingSurroundHt011a: Boolean = false
    private val calibrationExceptionRunnable: Runnable
    private var bleDataTimeOut: Int = 0
    private var appRunning : Boolean = false
    private var airBattery: Int = 0
    private var airHeight: Float = 0f
    private var alternateCancelTime: Int = 0
    private var angle: Int = 0
    private var article: Float = 0f
    private var bleRegisterTime: Int = 0
    private var calibrationCompass: H501MCalibrationCompass? = null
    private var clockCount: Int = 0
    private var commAllTime: Int = 0
    private var commRunnableStatus: Int = 0
    private var downConform: BackConfirmDialog.Builder? = null
    private var downConformShowing: Boolean = false
    private var downing: Boolean = false
    private var forbidCount: Int = 0
    private var isBleStart: Boolean = false
    private var isCalibrationWrong: Boolean = false
    private var isClickHisWaypoint: Boolean = false
    private var isFirstDisConnectRelay: Boolean = false
    private var isGPSInterference: Boolean = false
    private var isHeadMode: Boolean = false
    private var isSendWaypoint: Boolean = false
    private var isShowLockDialog: Boolean = false
    private var lastFpvStatus: Int = 0
    private var lowpowerDown: Boolean = false
    private var obstacleBrakingConform: BackConfirmDialog.Builder? = null
    private var obstacleBrakingShowing: Boolean = false
    private var sensorRunStart: Boolean = false
    private var showAlternateBack: Boolean = false
    private var statusCount: Int = 0
    private var stoppingRecode: Boolean = false
    private var syncBleTime: Int = 0
    private var videoPlayerBitrate: Int = 0
    private var videoSingle: Int = 0
    private val maxWaypoint: Int
    private var batteryFunctionTemp: Boolean = false
    private var airName: String? = null
    private val alternateHandler = Handler()
    private var tempData: MutableList<msg_mission_item> = ArrayList()
    private var backTimer: Int = 0
    private var sendBackTimer: Int = 0
    private var sendDownTimer: Int = 0
    private var fullScenerySetAngle: Float = 0f
    private var fullScenerySetSpeed: Float = 0f
    private var h117MVoltageErrorSound: Boolean = false
    private lateinit var mMyHandler: MyHandler
    private var sendWaypointType: Int = 0
    /**
     * Each Handler is paired with a Runnable kept in a field. Handler.removeCallbacks only cancels
     * posts of that exact Runnable instance, so a freshly built lambda could not cancel an earlier
     * post.
     */
    private val mUnLockHandler = Handler()
    private val mUnLockRunnable = object : Runnable {
        override fun run() {
            val msg = Message()
            msg.what = MSGWHAT.WHAT_112
            mMyHandler.sendMessage(msg)
            mUnLockHandler.postDelayed(this, 1000)
        }
    }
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
    private val mBleConnRunnable: Runnable = object : Runnable {
        override fun run() {
            if (!bleConnected && repetitiveActivationTag < 2) {
                //重复启动次数+1
                repetitiveActivationTag++
                mBleConnHandler.postDelayed(mBleConnRunnable, 3000)
            }
            startBle()
        }
    }
    private val mConnBleHandler = Handler()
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
    private val mBleDisConRun: Runnable = object : Runnable {
        override fun run() {
            if (bleConnected) {
                if (mBlcCount > 5) {
                    connTimeOutTag = 7
                }
                mBlcCount++
            }
            // Clearing first keeps only one pending tick, however often this is rescheduled.
            mBleDisConHandler.removeCallbacksAndMessages(null)
            mBleDisConHandler.postDelayed(mBleDisConRun, 1000)
        }
    }
    private val canHorizontalCHandler: Handler = Handler()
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
    private val calibHandler: Handler = Handler()
    private var calibRunnable = Runnable {
        val msg = Message()
        msg.what = MSGWHAT.WHAT_139
        mMyHandler.sendMessage(msg)
    }

    private val stopRelaySetClodHandler: Handler
    private val stopRelaySetClodRunnable: Runnable
    private val rockisEquipmentHandler = Handler()
    private val rockisEquipmentRunnable = Runnable {
        rockisEquipmentHandler.removeCallbacksAndMessages(null)
        airIsBinding()
    }
    private val showGPSWeekHandler = Handler()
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
    private val batteryUnTrueRunnable: Runnable
    private val autopilotVerHandler: Handler
    private val autopilotVerRunnable: Runnable
    private val relayBaseDataHandler: Handler
    private val relayBaseDataRunnable: Runnable
    /**
     * The handlers are set in init; their runnables are nullable, so a removeCallbacks of a
     * runnable that is still null cancels nothing.
     */
    private lateinit var maxHeightLimitHander: Handler

    private var maxHeightLimitRun: Runnable? = null
    private var firstwayPointOver: Boolean = false
    private lateinit var wayPointOverHander: Handler
    private var wayPointOverRun: Runnable? = null
    private lateinit var waiBaStatusHander: Handler
    private var waiBaStatusRun: Runnable? = null
    private lateinit var oneKeyStatusHander: Handler
    private var oneKeyStatusRun: Runnable? = null
    private lateinit var sensorStatusHander: Handler
    private var sensorStatusRun: Runnable? = null
    private lateinit var sensorStatusResetHander: Handler
    private var sensorStatusResetRun: Runnable? = null
    private val changeRecordACkStartHandler: Handler
    private val changeRecordACkStartRunnable: Runnable
    private val changePhotoACkStartHandler: Handler
    private val changePhotoACkStartRunnable: Runnable
    private val showWaitHandler: Handler
    private val showWaitRunnable: Runnable
    private lateinit var lowBatteryNotifyHandler: Handler
    private var lowBatteryNotifyRun: Runnable? = null
    private val handlerRetuanBack: Handler
    private val cancelRBHandler: Handler
    private val cancelRBRunnable: Runnable
    private val delayStartRCPathHandler: Handler
    private val delayStartRCPathRunnable: Runnable
    private val delayStopRCPathHandler: Handler
    private val elayStopRCPathRunnable: Runnable
    private val waitRBRunnable: Runnable
    private val unLockHandler: Handler
    private val unLockRunnable: Runnable
    private val mWaypointHandler: Handler
    private val mWaypointRunnable: Runnable
    private var currenSendWPIndex: Int = 0
    private var lastSendWPIndex: Int = 0
    private val cameraTimeOutRunnable: Runnable
    private val linePreRunable: Runnable
    private val cutDownRunable: Runnable
    private val cloudVersionHandler: Handler
    private val cloudVersionRunnable: Runnable
    private val checkSDCardHandler: Handler
    private val checkSDCardRunnable: Runnable
    private val commRunnable: Runnable
    private val sendSpeedSetHandler: Handler
    private val sendSpeedSetRunnable: Runnable
    private val backdelayHandler: Handler
    private val backdelayRunnable: Runnable
    private val getDCRadioHandler: Handler
    private val runnablegetDCRadio: Runnable
    private lateinit var fnCloudHandler: Handler
    private var fnCloudRun: Runnable? = null
    private var remoteName: String? = null
    private var droneName: String = ""
    private val checkFWUpdateHandler: Handler
    private val checkFWUpdateRunnable: Runnable
    private val versionHandler: Handler
    private val versionRunnable: Runnable
    private var needShowStatusList: Boolean = false
    private var fallDataStr: String = ""
    /**
     * The same rule applies: replace this runnable only after removing any pending post of the old
     * instance.
     */
    private var alternateRun: Runnable? = null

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
                // On each one-second tick a ClockThread is started when clockCount returns 0.
                if (clockCount == 0) {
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
                    linePreHandler.postDelayed(this, 500)
                } else {
                    isLinePreing = false
                    linePreHandler.removeCallbacksAndMessages(null)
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
                        RemoteName.optRemoteProductNameText(remoteName!!)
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
                versionRequestTime += 1
                versionHandler.postDelayed(this, 1000)
                if (!needSendv || versionRequestTime > 60) {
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

    override fun onTouchListener() {
        closeAllMenu()
    }

    override fun onResume() {
        // The speed and wifi runnables first run 1000 ms after resume.
        drone.sendMsgAPIH517A.sendRequesRelayVersionH517()
        sendSpeedSetHandler.postDelayed(sendSpeedSetRunnable, 1000)
        wifiHandler.postDelayed(wifiRunnable, 1000)
        isIntoCameraPre = false
        addListener()
        getNeedGPS()
        // This is a one-shot flag: it is read and then cleared, so the study view shows once per
        // request.
        if (PreferencesUtils.getInstance().getBoolean("SHOW_STUDY_207s", false)) {
            view.showStudy(true)
        }
        PreferencesUtils.getInstance().putBoolean("SHOW_STUDY_207s", false)
        // isStaticRockerOpen holds the setting seen at the last resume. The rocker is forced open
        // only when the setting has been switched on since then.
        val isRemoteOpen =
            PreferencesUtils.getInstance().getBoolean("SETTING_REMOTE_OPEN_CLOSE_207s", false)
        if (!isRemoteOpen) {
            openOrCloseRockerOnresume(isToggleOpen)
        } else if (!isStaticRockerOpen) {
            openOrCloseRockerOnresume(true)
        }
        isStaticRockerOpen = isRemoteOpen
        setRockerType(rockType)
        // Rocker types 2 and 4 always open the rocker, whatever the setting.
        if (rockType == 2 || rockType == 4) {
            openOrCloseRockerOnresume(true)
        }
        if (remoteTypeChange) {
            remoteTypeChange = false
            openOrCloseRockerOnresume(isToggleOpen)
        }
        // Each call clears its own request flag, so a request runs on one resume only. All three
        // can run in the same resume.
        callCalibrationHorizontal()
        callCalibrationLevel()
        callCalibrationTLY()
        // This is also one-shot, so the new-user guide appears on a single resume only.
        val isFirst = PreferencesUtils.getInstance().getBoolean(Constants.H517A_USER_NEW_GUIDE, false)
        PreferencesUtils.getInstance().putBoolean(Constants.H517A_USER_NEW_GUIDE, false)
        if (isFirst) {
            view.showStudy(true)
        }
        // A pending relay disconnect is handled once, then cleared.
        if (relayDisconn) {
            relayDiscon()
        }
        relayDisconn = false

        val callBind = PreferencesUtils.getInstance().getBoolean(Constants.H517A_REQUEST_BIND, false)
        PreferencesUtils.getInstance().putBoolean(Constants.H517A_REQUEST_BIND, false)
        if (callBind) {
            // The bind dialog is skipped while the compass calibration screen is in the
            // foreground, but the request flag is still cleared.
            val isCalibration = Utils.isForeground(
                AlretraApplication.getApplication(),
                "com.alretra.drone.dialogs.CalibrationCompass"
            )
            LogX.e("isCalibration$isCalibration")
            if (!isCalibration) {
                startCDialog()
            }
        }
        // Pending callbacks are removed first, so repeated resumes never stack a second copy of
        // each runnable.
        cloudHander.removeCallbacksAndMessages(null)
        cloudHander.postDelayed(cloudRun, 0)

        getCloudDataHander.removeCallbacksAndMessages(null)
        getCloudDataHander.postDelayed(getCloudDataRun, 0)
    }

    private fun callCalibrationLevel() {
        if (PreferencesUtils.getInstance()
                .getBoolean(Constants.H517A_CALLCALIBRATION_LEVEL, false)
        ) {
            // Level calibration is type 2, shows the waiting dialog and starts the polling
            // runnable.
            calibrationType = 2
            showWaiting(
                true,
                app!!.getString(R.string.alretra_progress_wait_text)
            )
            callCalibration(2)
            horizontalTime = 0
            // Restarting the runnable after removing it keeps only one polling chain, with
            // horizontalTime counting from 0.
            canHorizontalCHandler.removeCallbacks(canHorizontalCRunnable)
            canHorizontalCHandler.postDelayed(canHorizontalCRunnable, 10)
        }
        PreferencesUtils.getInstance().putBoolean(Constants.H517A_CALLCALIBRATION_LEVEL, false)
    }

    private fun callCalibrationTLY() {
        if (PreferencesUtils.getInstance().getBoolean(Constants.CALLCALIBRATION_TLY, false)) {
            showWaiting(
                true,
                app!!.getString(R.string.alretra_progress_wait_text)
            )
            // Type 8 shows the waiting dialog but does not set calibrationType or start the
            // polling runnable.
            callCalibration(8)
        }
        PreferencesUtils.getInstance().putBoolean(Constants.CALLCALIBRATION_TLY, false)
    }

    private fun callCalibrationHorizontal() {
        if (PreferencesUtils.getInstance()
                .getBoolean(Constants.H517A_REQUAST_CALLCALIBRATION_GEOMAGNETIC, false)
        ) {
            // Type 1 starts polling without a waiting dialog.
            calibrationType = 1
            callCalibration(1)
            horizontalTime = 0
            canHorizontalCHandler.removeCallbacks(canHorizontalCRunnable)
            canHorizontalCHandler.postDelayed(canHorizontalCRunnable, 10)
        }
        PreferencesUtils.getInstance()
            .putBoolean(Constants.H517A_REQUAST_CALLCALIBRATION_GEOMAGNETIC, false)
    }

    private fun addListener() {
        // Removing before adding keeps a single registration across repeated onResume calls.
        drone.events.removeDroneListener(this)
        drone.events.addDroneListener(this)
    }

    /**
     * Returns false and opens nothing while the firmware update screen is active.
     */
    override  fun toSetting(todo: String):Boolean {
        if (!isFiremwareUpdateActivity()) {
            val nextIntent = Intent()
            nextIntent.putExtra("todo", todo)
            //设置页面跳转
            nextIntent.setClass(activity, DroneSettingActivity::class.java)
            activity.startActivity(nextIntent)
            showSelectModle(false)
            return true
        }
        return false
    }

    override fun toCalibrationSetting() {
        if (!isFiremwareUpdateActivity()) {
            // While the aircraft is not connected, error stays 0. When connected, any failed check
            // gives 1.
            var error = 0
            if (airIsConnection) {
                if (drone.airBaseParameters?.isCloudGood!!
                    && !isCalibrationWrong
                    && !drone.compassCalibration.needHorizontalCalibration
                    && drone.airSysStatus.SENSOR_3D_GYRO_PASS
                ) {
                    error = 0
                } else { //未标定
                    error = 1
                }
            }
            statusList(error)
            showSelectModle(false)
        }
    }

    override fun sendCloudPlatform(servo_raw: Int) {
        cloudServoRaw = servo_raw;
        startSendCloudRat();
    }

    /**
     * The task reads cloudServoRaw when it runs, not when it is queued, so several quick calls may
     * each send only the newest value. Rate and click sends share this one single-thread executor,
     * so they go out in the order they were queued.
     */
    private fun startSendCloudRat() {
        if (mSingleThreadExecutor == null) {
            mSingleThreadExecutor = Executors.newSingleThreadExecutor();
        }
        mSingleThreadExecutor?.execute(Runnable {
            // No gimbal command is sent while airHeadMode is 18. The first argument is 1 here and
            // 0 on the click path.
            if (airHeadMode != 18) {
                cloudServoRawTemp = cloudServoRaw;
                drone.sendMsgAPIH517A.sendCloudPlatform(1, cloudServoRaw, app)
            }
        })

    }

    override fun sendCloudPlatformClick(servo_raw: Int) {
        cloudServoRaw = servo_raw;
        startSendCloudRatClick()
    }

    private fun startSendCloudRatClick() {
        if (mSingleThreadExecutor == null) {
            mSingleThreadExecutor = Executors.newSingleThreadExecutor();
        }
        mSingleThreadExecutor?.execute(Runnable {
            if (airHeadMode != 18) {
                drone.sendMsgAPIH517A.sendCloudPlatform(0, cloudServoRaw, app)
            }
        })
    }

    private fun airBackInstructions(type: Int) {
        if (type == H517Constant.H117SRETURN_TYPE.HBS_RT_CONTINUE.value) {
            drone.sendMsgAPIH517A.sendOpenReturn(H517Constant.H117SRETURN_TYPE.HBS_RT_CONTINUE.value, 0.0f, 0.0f)
        } else if (type == H517Constant.H117SRETURN_TYPE.H117SRETUNE_TO_ALTERNATEPOINT.value) {
            // Without a saved alternate point, the phone location is used. Stored values must
            // parse as floats, because toFloat() throws otherwise.
            val alternateLat = PreferencesUtils.getInstance().getString(
                "ALTERNATE_LAT",
                "" + app.localLatLon.notifyLat
            )
            val alternateLon = PreferencesUtils.getInstance().getString(
                "ALTERNATE_LNG",
                "" + app.localLatLon.notifyLon
            )
            // An empty or zero coordinate counts as no alternate point, and nothing is sent.
            if (TextUtils.isEmpty(alternateLat)
                || TextUtils.isEmpty(alternateLon) || alternateLat.toFloat() == 0f || alternateLon.toFloat() == 0f
            ) {
                val content: String = activity!!.getResources().getString(R.string.bei_back_tip4)
                noticeTip(content, AnimMessage.SUGGEST_TYPE, 3000)
                return
            }
            // The alternate point is sent under the device-return type, with the alternate
            // coordinates.
            drone.sendMsgAPIH517A.sendOpenReturn(
                H517Constant.H117SRETURN_TYPE.H117SRETUNE_TO_DEVICE.value,
                alternateLat.toFloat(),
                alternateLon.toFloat()
            )

        } else if (type == H517Constant.H117SRETURN_TYPE.H117SRETUNE_TO_DEVICE.value) {
            // A zero or negative lat or lon counts as having no phone position.
            if (app.localLatLon.notifyLat.toFloat() <= 0 || app.localLatLon.notifyLon.toFloat() <= 0) {
                val content: String = activity!!
                    .getResources().getString(R.string.zino_return_tip1)
                noticeTip(content, AnimMessage.SUGGEST_TYPE, 3000)
                return
            }
            drone.sendMsgAPIH517A.sendOpenReturn(
                type,
                app.localLatLon.notifyLat.toFloat(),
                app.localLatLon.notifyLon.toFloat()
            )
        } else if (type == H517Constant.H117SRETURN_TYPE.H117SClose_Return.value) {
            drone.sendMsgAPIH517A.sendOpenReturn(type, 0.0f, 0.0f)
        } else {
            drone.sendMsgAPIH517A.sendOpenReturn(type, 0.0f, 0.0f)
        }
    }

    private fun openFollowMeDialog() {
        view.showFollowModeView(1)
    }

    /**
     * The first two checks fail silently. Only the later checks show a tip, and some reopen the
     * follow dialog so the user can adjust.
     */
    override fun startFollow(): Boolean {
        if (isSurroundFly || !airISConnection() || !airIsFly() || lowBatteryNumber()
            || !gpsIsOpen()
        ) {
            return false
        }
        if (!airIsBinding() || !airIsGpsTest() || !isGPSMode()) {
            return false
        }
        if (isDetectionMode) {//目标检测模式下不可进入
            val content: String =
                activity.resources.getString(R.string.h501m_start_mode_false)
            noticeTip(content, AnimMessage.SUGGEST_TYPE, 3000)
            return false
        }
        if (drone.airMode.isReturnBackMode()) {//返航模式下不可进入
            return false
        }
        if (phoneGPSNumber < 6.0f) {
            val content: String =
                activity.resources.getString(R.string.h501m_phone_weekGPS)
            noticeTip(content, AnimMessage.SUGGEST_TYPE, 3000)
            openFollowMeDialog()
            return false
        }
        if (airHeight< 5.0f) {
            val content: String =
                activity.resources.getString(R.string.h501m_air_height_notenough)
            noticeTip(content, AnimMessage.SUGGEST_TYPE, 3000)
            openFollowMeDialog()
            return false
        }
        // The distance is truncated first, so 4.9 becomes 4 and is rejected, while 5.9 becomes 5
        // and passes.
        if (airDistance.toInt() < 5) {
            val content: String =
                activity.resources.getString(R.string.h501m_air_distance_notenough)
            noticeTip(content, AnimMessage.SUGGEST_TYPE, 3000)
            openFollowMeDialog()
            return false
        }
        selectMenuItem = 4
        startTimerTask()
        // The task first runs after 3000 ms, then every 1000 ms.
        timer?.schedule(task, 3000, 1000)
        followCommand(chooseFollowType)
        H517Constant.cUserAction = H517Constant.UserAction.UA_GPSFollow.value;
        return true
    }

    private fun followCommand(type: Int) {
        drone.sendMsgAPIH517A.sendFollowMode(type)
    }

    override fun cancelFollow() {
        // Follow type 0 is also the cancel command.
        followCommand(0)
        H517Constant.cUserAction = H517Constant.UserAction.UA_CancerGPSFollow.value;
    }

    override fun sendDetectPosition(position: TargetPositionV2) {
        drone.sendMsgAPIH517A.sendDetectPosition(position.picX1.toFloat(),position.picY1.toFloat(),position.picW.toFloat(),
            position.picH.toFloat(),position.usec,position.type,position.frameIndex,position.custom,2,0,0,0)
    }

    override fun sendDetectPositionTest(position: Int) {
        drone.sendMsgAPIH517A.detectOptionTest(position)
    }

    private fun openSurroundDialog() {
        view.showSurroundModeView(1)
    }

    private fun surroundStudyDialog(
        context: Context,
        content: String,
        confirmBtn: String,
        cancelBtn: String
    ) {
        val sstudyDialog =
            SourrundStudyDialog(context!!, content, confirmBtn, cancelBtn)
        // The context must be an H517AActivity. Cancel does nothing and does not dismiss the
        // dialog.
        sstudyDialog.show(context as H517AActivity)
        sstudyDialog.setClicklistener(object : SourrundStudyDialog.ClickListenerInterface {
            override fun doConfirm(isDontShowAgain: Boolean) {
                // Ticking "don't show again" stops this study dialog from appearing again, and
                // confirm always opens the surround view.
                if (isDontShowAgain) {
                    PreferencesUtils.getInstance()
                        .putBoolean("H501M_SHOW_SURROUND_STUDY", false)
                }
                openSurroundDialog()
                sstudyDialog.dismiss()
            }

            override fun doCancel() {}
        })
    }

    /**
     * Type 1 centres on the drone and leaves airRadius unchanged. Type 2 centres on the phone and
     * sets the radius to the phone-to-drone distance in metres. Any other value keeps the old
     * centre.
     */
    override fun setSurroundType(surroundType: Int) {
        chooseSurroundType = surroundType
        if (surroundType == 1) {
            surroundLat = drone.airGPS.airLat
            surroundLon = drone.airGPS.airLon
        } else if (surroundType == 2) {
            surroundLat = drone.locationGPS.locationLat
            surroundLon = drone.locationGPS.locationLon
            airRadius = GeoTools.getDistance(
                Point.fromLngLat(surroundLon, surroundLat),
                Point.fromLngLat(
                    drone.airGPS.airLon,
                    drone.airGPS.airLat
                )
            ).valueInMeters()
            view.setSrroundAriRadiusData(airRadius)
        }
    }

    override fun setCameraZoom(value: Float) {
        // The zoom value is truncated, so 2.7 is sent as 2.
        drone?.sendMsgAPIH517A?.sendCameraZoomH717(
            H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_ZOOM.value, value.toInt()
        )
    }

    fun setCameraZoomRemote(value: Float) {
        drone?.sendMsgAPIH517A?.sendCameraZoomH717Remote(
            H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_ZOOM.value, value.toInt()
        )
    }

    override fun startSurround(): Boolean {
        // Surround cannot start while following, and follow cannot start while surrounding.
        if (isWithFly || !airISConnection() || !airIsFly() || lowBatteryNumber() || !gpsIsOpen()) {
            return false
        }
        if (!airIsBinding() || !airIsGpsTest() || !isGPSMode()) {
            return false
        }
        if (isDetectionMode) {//目标检测模式下不可进入
            val content: String =
                activity.resources.getString(R.string.h501m_start_mode_false)
            noticeTip(content, AnimMessage.SUGGEST_TYPE, 3000)
            return false
        }
        if (drone.airMode.isReturnBackMode()) {//返航模式下不可进入
            return false
        }

        // airRadius starts at 0 and is computed only for surround type 2, so a radius under 5 m
        // stops the start here.
        if (airRadius < 5) {
            val content: String =
                activity?.getResources()!!.getString(R.string.h501m_air_radius_notenough)
            noticeTip(content, AnimMessage.SUGGEST_TYPE, 3000)
            view.showSurroundModeView(2)
            return false
        }
        if (airHeight < 5f) {
            val content: String =
                activity!!.resources.getString(R.string.h501m_air_height_notenough)
            noticeTip(content, AnimMessage.SUGGEST_TYPE, 3000)
            view.showSurroundModeView(2)
            return false
        }
        selectMenuItem = 3
        startTimerTask()
        timer?.schedule(task, 3000, 1000)
        surroundCommand()
        H517Constant.cUserAction = H517Constant.UserAction.UA_Surround.value
        return true
    }

    override fun cancelSurround() {
        sendSurroundModeStop()
    }

    private fun surroundCommand() {
        // Narrowing Double to Float loses detail. Near 120 degrees a Float step is 2^-17, about
        // 0.0000076 degrees, roughly 0.85 m of latitude.
        drone.sendMsgAPIH517A.sendSurroundMode(surroundLat.toFloat(), surroundLon.toFloat())
    }

    private fun sendSurroundModeStop() {
        drone.sendMsgAPIH517A.sendSurroundModeStop()
    }

    private fun sendSurroundModeSuspend() {
        drone.sendMsgAPIH517A.sendSurroundModeSuspend()
    }

    private fun sendSurroundRecovery() {
        drone.sendMsgAPIH517A.sendSurroundRecovery()
    }

    private fun sendSurroundModeSpeed(speed: Float) {
        drone.sendMsgAPIH517A.sendSurroundModeSpeed(speed)
    }

    /**
     * 原地环绕
     */
    private fun sendSurroundModeCenter() {
        drone.sendMsgAPIH517A.sendSurroundModeCenter()
    }

    private fun callCalibration(calibrationType: Int) {
        drone.sendMsgAPIH517A.callCalibration(calibrationType);
    }

    override fun cancelWaypoint() {
        stopAllMode()
    }

    override fun suspendWaypoint() {
        drone.sendMsgAPIH517A.sendWaypointModeSuspend()
    }

    override fun reStartWaypoint() {
        drone.sendMsgAPIH517A.sendWaypointRecovery()
    }

    override fun setSpeedWaypoint(speed: Float) {
        drone.sendMsgAPIH517A.sendWaypointModeSpeed(speed)
    }

    override fun deleteWaypoint(mItems: AirMissionItem?) {
        setisSendWaypoint(false)
        mission?.removeWaypoint(mItems)
        mission?.clearSelection()
        val items = mItems?.mission?.items
        // This runs after the removal, so the count is what remains. With one point or none there
        // is no segment to draw. mItems and its mission must be non-null here, or the !! throws.
        if (items?.size!! <= 1) {
            clearWaypointLine()
        }
    }

    private fun setAlretraHead() {
        if (airISConnection()) {
            if (isHeadMode) {
                // When isHeadMode is set, the command is sent only for airHeadMode 3, 2 or 16 with
                // no detection running. Otherwise a tip is shown instead.
                if (airHeadMode != 3 && airHeadMode != 2 && airHeadMode != 16
                    || drone.airBaseParameters.isDetectioning
                ) {
                    LogX.e("airHeadMode:$airHeadMode")
                    val tipStr = activity.resources.getString(R.string.h501m_nohead_disable)
                    noticeTip(tipStr, AnimMessage.SUGGEST_TYPE, 3000)
                } else {
                    drone.sendInstructionAirH517A.sendModeInstruction(
                        AlretraDroneInterfaces.AirAllModeType.ALRETRA_FREE_HEAD,
                        true
                    )
                }
            } else {
                drone.sendInstructionAirH517A.sendModeInstruction(
                    AlretraDroneInterfaces.AirAllModeType.ALRETRA_FREE_HEAD,
                    true
                )
            }
        }
    }

    override fun isOpenDrawer() {
        if (!isOpenLeft) {
            isOpenLeft = true
            // For airHeadMode 6 the drawer opens without the return option. For every other mode
            // it opens with it.
            if (airHeadMode != 6) view.isOpenDrawer(
                isOpen = true,
                isRetrun = true
            ) else view.isOpenDrawer(isOpen = true, isRetrun = false)
        } else {
            isOpenLeft = false
            view.isOpenDrawer(isOpen = false, isRetrun = false)
        }
    }

    private fun selectMap() {
        view.selectMap()
        setTaggleMode(1)
        view.showSlidingDrawerRight(true)
        Constants.select_mode = 3
    }

    private fun selectPlayCamera() {
        view.selectPlayCamera()
        Constants.select_mode = 2
        setTaggleMode(2)
        view.showSlidingDrawerRight(false)
    }

    private fun setTaggleMode(windowsTag: Int) {
        showSelectModle(false)
        this.windowsTag = windowsTag
        // Any tag other than 2 selects right fragment 1.
        if (this.windowsTag == 2) {
            view.setRightFragment(2, currentMode)
        } else {
            view.setRightFragment(1, currentMode)
        }
    }

    override fun toSettingCamera() {
        if (drone.airMode.isRecord) {
            val tipStr = activity.resources.getString(R.string.full_scenery_tips4)
            noticeTip(tipStr, AnimMessage.SUGGEST_TYPE, 3000)
        } else {
            view.showCameraSet()
        }
    }

    fun setRockerType(rockType: Int) {
        view.setRockerType(rockType)
        this.rockType = rockType
    }

    override fun bleautoConnect(type: Int) {
        // Type 1 binds only when an address is already saved. Other types bind if no service is
        // held, or else connect straight away.
        if (type == 1) {
            val address =
                PreferencesUtils.getInstance().getString("ALRETRA_HT009_DEVICE_ADDRESS", "")
            if (!TextUtils.isEmpty(address)) {
                bleBindService()
            }
        } else {
            if (bluetoothService == null) {
                bleBindService()
            } else {
                connAutoBle()
            }
        }
    }

    /**
     * 绑定服务
     */
    private fun bleBindService() {
        // The timeout counter is reset before its runnable is posted, so each bind attempt starts
        // counting from zero.
        connTimeOutTag = 0
        connTimeOutHandler.postDelayed(connTimeOutRunnable, 10)
        val bindIntent = Intent(activity, H501MBluetoothLeService::class.java)
        if (activity.bindService(bindIntent, mServiceConnection, Context.BIND_AUTO_CREATE)) {
            LogX.e("---------------绑定成功")
        } else {
            LogX.e("===============绑定失败")
        }
    }

    private fun makeGattUpdateIntentFilter(): IntentFilter {
        val intentFilter = IntentFilter()
        intentFilter.addAction("com.dordalix.hbsdrone.BleDevice.ht009.ACTION_GATT_CONNECTED")
        intentFilter.addAction("com.dordalix.hbsdrone.BleDevice.ht009.ACTION_GATT_DISCONNECTED")
        intentFilter.addAction("com.dordalix.hbsdrone.BleDevice.ht009.ACTION_GATT_SERVICES_DISCOVERED")
        intentFilter.addAction("com.dordalix.hbsdrone.BleDevice.ht009.ACTION_DATA_AVAILABLE")
        return intentFilter
    }

    private fun connAutoBle() {
        // With no UUID from bluetoothNotify, this falls back to the saved address and does nothing
        // if that is empty too.
        if ("" == app.bluetoothNotify.bleUUID || app.bluetoothNotify.bleUUID == null) {
            connectionUUID = PreferencesUtils.getInstance()
                .getString("ALRETRA_HT009_DEVICE_ADDRESS", "")
            if (!TextUtils.isEmpty(connectionUUID)) {
                bluetoothService?.connect(connectionUUID)
            }
        } else {
            connectionUUID = PreferencesUtils.getInstance()
                .getString("ALRETRA_HT009_DEVICE_ADDRESS", "")
            // The old link is disconnected and closed before connecting to a different device. The
            // new UUID then overwrites the saved address for later auto-connects.
            if (connectionUUID != app.bluetoothNotify.bleUUID) {
                if (bluetoothService != null) {
                    bluetoothService?.disconnect()
                    bluetoothService?.close()
                }
            }
            connectionUUID = app.bluetoothNotify.bleUUID
            PreferencesUtils.getInstance()
                .putString("ALRETRA_HT009_DEVICE_ADDRESS", connectionUUID)
            bluetoothService?.connect(connectionUUID)
        }
        // Validity and receive flags are cleared so state from the previous link is not taken as
        // coming from the new connection.
        app.bluetoothNotify.setDataValid(false)
        app.bluetoothNotify.setReceiveMsg(false)
        app.bluetoothNotify.receiveTimeNotify = false
    }

    override fun recordOneWapoint(lastPoint: AirWaypointh?): AirMissionItem? {
        val point = Point.fromLngLat(mAirLon, mAirLat)
        rotate = drone.attitude.rotate
        if (lastPoint != null) {
            val distance = GeoTools.getDistance(lastPoint.realPoint, point)
            // A point is rejected when it is under 5 m from the last one both across the ground
            // and in height. For example, 3 m away at 22 m against 20 m is rejected; 3 m away at
            // 26 m against 20 m is kept.
            if (distance.valueInMeters() < 5 && abs(
                    airHeight - lastPoint.altitude.valueInMeters()
                ) < 5
            ) {
                val tipStr =
                    activity.resources.getString(R.string.h501m_waypoint_his_tip16)
                noticeTip(tipStr, AnimMessage.SUGGEST_TYPE, 3000)
                return null
            }
        }
        // The live position is passed as both the planned point and the real point.
        return addOneHisWayPoint(point, airHeight, rotate, point)
    }

    override fun uploadWaypointHis(type: Int) {
        sendWaypointType = 2 // 历史航点
        when (type) {
            // Type 1 maps to mType 2 and type 2 to mType 1. Any other type leaves mType unchanged.
            1 -> mType = 2
            2 -> mType = 1
        }
        // Any pending waypoints are cancelled and the focus is zeroed before the first waypoint
        // (index 0) is sent.
        drone.sendMsgAPIH517A.sendCancelWaypoint()
        drone.sendMsgAPIH517A.sendFocus(0f, 0f, 0f)
        sendNextWaypoint(0)
        waypointSendTime = 0
        sendingWaypoint = true
        // Removing the callback first keeps only one 500 ms send watchdog pending.
        mWaypointHandler.removeCallbacks(mWaypointRunnable)
        mWaypointHandler.postDelayed(mWaypointRunnable, 500)
    }

    override fun startWaypointHis() {
        if (Utils.isCameraParam(2000)) return
        if (airISConnection()) {
            if (!iswayPointFly) {
                if (airIsFly() && !lowBatteryNumber()) {
                    if (airIsBinding() && isGPSMode()) {
                        // Below 5 m the start is refused, and the return also skips closing the
                        // mode menu.
                        if (drone.airBaseParameters.altitude < 5.0f) {
                            val tip = activity.resources.getString(R.string.gz_low_heigt_error_one)
                            noticeTip(tip, AnimMessage.SUGGEST_TYPE, 3000)
                            return
                        } else sendStartWaypointInstruction()
                    }
                }
            } else {
                // When waypoint flight is already on, the same call stops all modes, unless
                // turnBackTag is set.
                if (!turnBackTag) stopAllMode()
            }
        }
        showSelectModle(false)
    }

    private fun sendStartWaypointInstruction() {
        LogX.e("航点记忆开启航点")
        selectMenuItem = 5
        drone.sendInstructionAirH517A.run {
            sendModeInstruction(AlretraDroneInterfaces.AirAllModeType.ALRETRA_WAYPOINT_FLY, true)
        }
        H517Constant.cUserAction = H517Constant.UserAction.UA_WayPointRecord.value
        H517Constant.wayType = 2 // 2代表启动历史航点
        // startTimerTask must create timer and task before scheduling. The first run comes after 5
        // s, then every 1 s.
        startTimerTask()
        timer?.schedule(task, 5000, 1000)
    }

    override fun suspendSurroundMode() {
        sendSurroundModeSuspend()
    }

    override fun reStartSurround() {
        sendSurroundRecovery()
    }

    override fun centerSurround() {
        sendSurroundModeCenter()
    }

    override fun setSpeedSurround(speed: Float) {
        sendSurroundModeSpeed(speed)
    }

    fun cancelWaypointMode() {
        drone.alretraSendInstructionAirh501m
            ?.sendModeInstruction(AlretraDroneInterfaces.AirAllModeType.ALRETRA_WAYPOINT_FLY, false)
    }

    fun sendUnLock(lock: Boolean) {
        // The runnable is posted 200 ms later on both paths. Both branches record the same user
        // action and differ only in the command sent.
        mUnLockHandler.postDelayed(mUnLockRunnable, 200)
        if (lock) {
            isLock = true
            H517Constant.cUserAction = H517Constant.UserAction.UA_OneKeyTakeOff.value
            app.mTrackUtil.setUa("" + H517Constant.cUserAction)
            drone.sendMsgAPIH517A.sendTouchUp()
        } else {
            isLock = false
            H517Constant.cUserAction = H517Constant.UserAction.UA_OneKeyTakeOff.value
            app.mTrackUtil.setUa("" + H517Constant.cUserAction)
            drone.sendMsgAPIH517A.sendBackAir()
        }
    }

    override fun deleteAllWaypoint() {
        setisSendWaypoint(false)
        // Height limit from preferences, 2500 when unset.
        val limit: Double =
            PreferencesUtils.getInstance().getInt("WappointMaxHeight_117a", 2500)
                .toDouble()
        app.cameraFocus.disable()
        app.airMission.delIllegalMission(limit)
        // The item list is read before removal and then passed to removeWaypoints.
        val items = mission?.items
        // Pruning runs a second time only when the mission length still exceeds the limit after
        // the first pass.
        if (app.airMission.getMissonLength(true).valueInMeters() > limit) {
            app.airMission.delIllegalMission(limit)
        }
        mission?.removeWaypoints(items)
        cancelGuideFocus()
        clearWaypointLine()
        setisSendWaypoint(false)
        app.currentAirline.airline_id = -1
    }

    override fun onPathFinished(path: List<Point>) {
        drone.commonButtonStatus.setWaypointHistory(false)
        app.currentAirline.airline_id = -1
        app.airMission.addWaypoints(path)
        setUplaodStatu()
        setisSendWaypoint(false)
    }

    override fun addOneWayPoint(point: Point): AirMissionItem? {
        val item = mission?.addWaypoint(point)
        setUplaodStatu()
        setisSendWaypoint(false)
        return item
    }

    private fun addOneHisWayPoint(
        point: Point,
        airHeight: Float,
        rotate: Float,
        realPoint: Point
    ): AirMissionItem? {
        val item =
            mission?.addWaypoint(point, airHeight.toInt(), rotate, realPoint)
        setUplaodStatu()
        setisSendWaypoint(false)
        return item
    }

    private fun cancelGuideFocus() {
        // The focus is cleared by writing 0.0 to both coordinates, the same fields addFocus sets.
        app.localLatLon.setFocusLat(0.0)
        app.localLatLon.setFocusLon(0.0)
    }

    private fun clearWaypointLine() {
        view.clearWaypointLine()
    }

    override fun addFocus(coord: Point) {
        setisSendWaypoint(false)
        cameraFocus?.updatePosition(isShow = true, rotation = 0.0, coord = coord)
        app.localLatLon.setFocusLat(coord.latitude())
        app.localLatLon.setFocusLon(coord.longitude())
    }

    override fun getFocusMark(): PointAnnotation? {
        return cameraFocus?.getFocusMarker()
    }

    override fun setCameraFocus(manager: PointAnnotationManager) {
        cameraFocus = AirFocusMarker(activity, drone, manager)
    }

    override fun switchPlay() {
        if (windowsTag == 1) {
            // A tag of 1 always switches to the camera. Tag 2 switches to the map, and any other
            // value goes to the camera.
            if (windowsTag == 1) {
                selectPlayCamera()
            } else {
                selectMap()
            }
            windowsTag = 2
        } else {
            if (windowsTag == 2) {
                selectMap()
                windowsTag = 1
            } else {
                selectPlayCamera()
                windowsTag = 2
            }
        }
    }

    private fun setupView() {
        // 显示引导动画
        if (PreferencesUtils.getInstance().getInt("ALRETRA_FIRST_207s_START", 0) == 0) {
            view.showStudy(true)
        } else {
            view.showStudy(false)
        }
    }

    fun startBle() {
        // If the GATT or its service is not available yet, characteristic keeps any value from an
        // earlier call.
        val mBluetoothGattDevice = bluetoothService?.bluetoothGatt

        if (mBluetoothGattDevice != null) {
            val bleService = mBluetoothGattDevice.getService(UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb"))
            if (bleService != null) {
                characteristic = bleService.getCharacteristic(UUID.fromString("0000fff4-0000-1000-8000-00805f9b34fb"))
            }
        }


        if (characteristic != null) {
            //GATT协议
            //BluetoothGattCharacteristic.PROPERTY_READ：表示可读
            //BluetoothGattCharacteristic.PROPERTY_NOTIFY：表示可启用通知
            //BluetoothGattCharacteristic.PROPERTY_INDICATE：表示可启用指示
            //BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE：写数据（无响应）
            //BluetoothGattCharacteristic.PROPERTY_WRITE：可写
            val charaProp = characteristic?.properties
            if (characteristic?.uuid.toString() == "0000fff5-0000-1000-8000-00805f9b34fb") {
                when {
                    characteristic != null -> {
                        characteristic!!.setValue("s".toByteArray())
                        bluetoothService?.wirteCharacteristic(characteristic)
                    }
                    else ->
                        bluetoothService?.wirteCharacteristic(characteristic)
                }
            } else if (charaProp!! and BluetoothGattCharacteristic.PROPERTY_READ > 0) {
                // The previous notify characteristic has its notifications turned off before this
                // one is read and written.
                if (mNotifyCharacteristic != null) {
                    bluetoothService?.setCharacteristicNotification((mNotifyCharacteristic!!), false)
                    mNotifyCharacteristic = null
                }
                bluetoothService?.readCharacteristic(characteristic)
                if (characteristic != null) {
                    characteristic!!.setValue("0x00".toByteArray())
                }
                bluetoothService?.wirteCharacteristic(characteristic)

            }
            if (charaProp!! or BluetoothGattCharacteristic.PROPERTY_NOTIFY > 0) {
                if (characteristic?.uuid.toString() == "0000fff6-0000-1000-8000-00805f9b34fb"
                    || characteristic?.uuid.toString() == "0000fff4-0000-1000-8000-00805f9b34fb"
                ) {
                    // Kept so a later read path can switch these notifications off again.
                    mNotifyCharacteristic = characteristic
                    mNotifyCharacteristic?.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)
                    bluetoothService?.setCharacteristicNotification(characteristic, true)
                }
            }
        }

    }

    /**
     * Kotlin runs initializers and init blocks in textual order. This block must stay below the
     * handlers and runnables, or init(context) would post them before they exist.
     */
    init {
        init(activity as H517AActivity)
    }

    // The Gatt receiver is made and registered by the first init block.
    private fun init(context: H517AActivity) {
        drone.events.addDroneListener(this)
        mBleConnHandler.removeCallbacksAndMessages(null)
        mBleConnHandler.postDelayed(mBleConnRunnable, 0)
        drone.mavLinkClient.startDirectL()
    }

    private fun initmGattUpdateReceiver() {
        mGattUpdateReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val action = intent.action
                if (action != null) {
                    when (action) {
                        "com.dordalix.hbsdrone.BleDevice.ht009.ACTION_GATT_CONNECTED" -> {
                            this@H517APresenter.bleConnected = true
                            connTimeOutTag = 0
                            openOrCloseRocker(show = true)
                            //蓝牙连接  摇杆箭头
                            mBlcCount = 0
                            mBleDisConHandler.removeCallbacksAndMessages(null)
                            mBleDisConHandler.postDelayed(mBleDisConRun, 1000)
                        }
                        "com.dordalix.hbsdrone.BleDevice.ht009.ACTION_GATT_DISCONNECTED" -> {
                            bleDisconnected()
                        }

                        //**************************************H501************************************
                        "com.dordalix.hbsdrone.BleDevice.ht009.ACTION_DATA_AVAILABLE" -> {
                            mBlcCount = 0
                            val rtnData = intent.getByteArrayExtra("com.dordalix.hbsdrone.BleDevice.ht009.EXTRA_DATA")
                            // Throws if the broadcast carries no EXTRA_DATA.
                            val bleDataLen = rtnData!!.size
                            // 长度大于5个字节，代表蓝牙已经连上
                            if (bleDataLen > 5) {
                                bleRegisterTime += 1
                                if (bleRegisterTime >= 1) {
                                    connTimeOutTag = 0
                                    drone.commonButtonStatus.setHT009IsConnection(true)
                                    isBleStart = true
                                    bleRegisterTime = 0
                                }
                            }
                            // Data is forwarded unless the air connection type is 1 with model
                            // HT011A, and only while the app is in the foreground.
                            if (!(drone.airConnectionStatus
                                .connectionType == 1) || drone.relayHeartBeat.modelName != "HT011A"
                            ) {
                                //蓝牙连接上才能接收
                                if (drone.lifeHandler.isAppInForeground(context)) {
                                    app.bluetoothNotify.displayDataH501M(rtnData)
                                }
                            }
                            if (!(drone.airConnectionStatus
                                .connectionType == 1) || drone.relayHeartBeat.modelName != "HT011A"
                            ) {
                                //H501M有线暂时这样模拟 不操作
                                setRockerType(2)
                            }
                        }
                        "com.dordalix.hbsdrone.BleDevice.ht009.ACTION_GATT_SERVICES_DISCOVERED" -> {
                            // Discovery makes the service available, so the retry budget is reset
                            // and startBle() is rerun at once.
                            repetitiveActivationTag = 0//获取到连接就置0
                            mBleConnHandler.removeCallbacks(mBleConnRunnable)
                            mBleConnHandler.postDelayed(mBleConnRunnable, 0)

                        }
                        else -> {
                        }
                    }
                }
            }
        }
    }

    /**
     * isBleStart is read before it is cleared. The disconnect tip appears only if data had arrived
     * since the last connect.
     */
    private fun bleDisconnected() {
        bleConnected = false
        drone.commonButtonStatus.setHT009IsConnection(false)
        app.bluetoothNotify.isDataValid = false
        app.bluetoothNotify.isReceiveMsg = false
        app.bluetoothNotify.receiveTimeNotify = false
        mBleConnHandler.removeCallbacks(mBleConnRunnable)

        LogX.e("蓝牙断开")

        if (!(drone.airConnectionStatus
            .connectionType == 1) || drone.relayHeartBeat.modelName != "HT011A"
        ) {
            //H501M有线暂时这样模拟 不操作
            setRockerType(1)
        }
        openOrCloseRocker(show = true)
        //蓝牙断开 摇杆箭头  默认遥控器超时
        connTimeOutTag = 7
        // Stops the data watchdog while disconnected.
        mBleDisConHandler.removeCallbacksAndMessages(null)
        //只有蓝牙连接成功过的情况下 才会提醒蓝牙断开
        if (isBleStart) {
            if (drone.lifeHandler.isAppInForeground(activity)) {
                val tips = activity.resources.getString(R.string.ht009_bel_dis_connection)
                noticeTip(tips, AnimMessage.SUGGEST_TYPE, 3000)
            }
        }
        isBleStart = false
        reSetRocke()
    }

    /**
     * type 1 sends aSoundByte and any other value sends tSoundByte. It throws if bluetoothService
     * is null.
     */
    private fun bleOption(type: Int) {

        if (type == 1) {
            app.bluetoothNotify.sendBleInstructH501M(characteristic, bluetoothService!!, aSoundByte)
        } else {
            app.bluetoothNotify.sendBleInstructH501M(characteristic, bluetoothService!!, tSoundByte)
        }
    }

    /**
     * status is stored as calibrationStatus. A value of 1 (compass success) closes the dialog and
     * shows the success tip. Other values open or update the dialog only while H517AActivity is in
     * the foreground and the preference is nonzero.
     */
    private fun setCompassCalibration(status: Int) {
        calibrationStatus = status
        //进入标校页面后接收到消息就弹了
        //在这个界面显示  才弹   切换到其他界面 不弹
        val onGrounAC =
            Utils.isForeground(AlretraApplication.getApplication(), "com.alretra.drone.h517A.H517AActivity")
        //是否进入过标校
        val isFirstCalibrationTag =
            PreferencesUtils.getInstance().getInt("ALRETRA_FIRST_207s_START", 0)
        // 弹罗盘校准成功提示
        if (status == 1) {
            isShowCalibration = false
            calibHandler.removeCallbacks(calibRunnable)
            dismissCalibration(0)
            val text = activity.resources
                .getString(R.string.alretra_calibration_success)
            noticeTip(text, AnimMessage.SUGGEST_TYPE, 3000)
        }
        // 接收校准命令的时候。如果是个人中心和其他页面  不需要做处理
        if (isFirstCalibrationTag != 0 && onGrounAC) {
            // While the compass dialog is showing, only its tag is updated and it is not posted
            // again.
            if (isShowCalibration && calibrationCompass != null) {//如果显示罗盘校准弹窗的情况下 并且罗盘正在显示
                if (calibrationCompass!!.isShowing) {
                    // 正在进行罗盘校准
                    //如果在弹窗期间校准好了 都不再弹窗
                    if (status == 1) {
                        dismissCalibration(0)
                    } else {
                        calibrationCompass!!.setCalibrationTag(status)
                    }
                    return
                }
            }
            // Success has already been handled above, so only non-success values bring up the
            // dialog.
            if (status != 1) {
                calibHandler.postDelayed(calibRunnable, 0)
            }
        }
    }

    //------------------------------------------------------------------------------校准

    override fun dismisDialog() {
        if (calibrationCompass != null) {
            calibrationCompass!!.removerRunnable()
            calibrationCompass!!.dismiss()
        }
    }

    /**
     * This acts only on a dialog that is showing. fromWhere 0 sends ALRETRA_CALIBRATIONCOMPASS_OVER
     * and any other value does not.
     */
    private fun dismissCalibration(fromWhere: Int) {
        if (calibrationCompass != null) {
            if (calibrationCompass!!.isShowing) {
                calibrationCompass!!.removerRunnable()
                calibrationCompass!!.dismiss()
                calibrationCompass = null
                mMyHandler.removeCallbacks(calibrationExceptionRunnable)
                LogX.e("********dismissCalibration**********")
                if (fromWhere == 0) {
                    drone.events
                        .notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_CALIBRATIONCOMPASS_OVER, CommonNotify.DEFAUL)
                }
            }
        }
    }

    //显示水平校准dialog  用户如果想校准需要点弹窗中的确定  然后显示等待图层(进度+文字)
    private fun showHorizontalDialog() {
        // The null check keeps a second dialog from stacking on top. The reference is cleared on
        // cancel or once the horizontal result arrives.
        if (horizontalDialog == null) {
            horizontalDialog = H501MCommonDialog(
                activity,
                activity.resources.getString(R.string.alretra_501_need_horizontal_dialog_title),
                activity.resources.getString(R.string.alretra_501_need_horizontal_dialog_message),
                activity.resources.getString(R.string.alretra_hy007_calibration),
                activity.resources.getString(R.string.cancel), 0, 0
            )
            horizontalDialog!!.show(activity as H517AActivity)
            horizontalDialog?.setClicklistener(object : H501MCommonDialog.OnCommonClickListenerInterface {
                override fun doConfirm() {
                    //进入等待图层  显示进度和文字
                    showWaiting(true, app.getString(R.string.alretra_progress_wait_text))
                    horizontalTime = 0
                    callCalibration(2)
                    horizontalDialog?.dismiss()
                    // Removing any earlier poll first keeps a single polling loop running.
                    canHorizontalCHandler.removeCallbacks(canHorizontalCRunnable)
                    // With a 10 ms delay, the first check follows the command almost at once.
                    canHorizontalCHandler.postDelayed(canHorizontalCRunnable, 10)
                }

                override fun doCancel() {
                    horizontalDialog?.dismiss()
                    horizontalDialog = null
                    canHorizontalCHandler.removeCallbacks(canHorizontalCRunnable)
                }
            })
        }
    }

    private fun showWaiting(show: Boolean, textStr: String) {
        LogX.e("校准：show：$show textStr:$textStr")
        showingWait = show
        view.showWaitDialogLay(show, textStr)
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
                app.mTrackUtil.setAirRotate(rotate.toDouble())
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
                    app.mTrackUtil.setAirDisSpeed(dist.toDouble(), vx.toDouble())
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

    private val PREF_MAX_HEIGHT_LIMIT = "WappointMaxHeight_117a"
    init {
        // Handler() binds to the looper of the thread that builds this presenter.
        stopRelaySetClodHandler = Handler()
        stopRelaySetClodRunnable = object : Runnable {
            override fun run() {
                view.relaySettingCloud(false)
            }
        }
    }

    inner class CloudAjustThread : Thread() {
        override fun run() {
            try {
                // ajustCloud clears yunTaiTimerTag once the stick is back in the dead band, which
                // ends this loop. Detection mode adjusts every 10 ms, otherwise every 200 ms.
                while (yunTaiTimerTag) {
                    ajustCloud()
                    if (isDetectionMode) {
                        Thread.sleep(10)
                    } else {
                        Thread.sleep(200)
                    }

                }
                view.relaySettingCloud(false)
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }

        }
    }

    fun refreshDroneLog() {
        val map: MutableMap<String, String> = HashMap()
        map["serial_number"] = drone.airBaseParameters.activationSN
        OkHttpUtil.getInstance()
            .postBody("https://dl.vendor.example/index/api/getDroneLog.html", map, object : Callback {
                @Throws(IOException::class)
                override fun onResponse(call: Call, response: Response) {
                    val s = response.body!!.string()
                    // If parsing fails, the abnormal list is not replaced and no ABNORMAL_DATA
                    // event is sent.
                    try {
                        val gson = Gson()
                        drone.airBaseParameters.setAirAbnormalList(
                            gson.fromJson(s, object : TypeToken<BaseResponseBean<Any>>() {}.type)
                        )
                        drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ABNORMAL_DATA, CommonNotify.DEFAUL)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(call: Call, e: IOException) {
                    // request failures are ignored
                }
            })
    }

    private fun cleanVersion(type: Int) {
        LogX.e("清空版本号")
        drone.airBaseParameters?.apply {
            airBaseVersion = ""
            autopilotVer = ""
            cloudVersion = ""
            airRemoteVersion = ""
            softwareVersion = ""
            tofVersion = ""
        }
        // Type 1 also clears the relay version strings.
        if (type == 1) {
            drone.relayHeartBeat?.let {
                it.remotoBaseVersion = ""
                it.softwareVer = ""
                it.remotoStickVer = ""
            }
        }
    }

    private fun lowBatteryConfirmTips(drone: AlretraDrone) {
        // Battery warnings only apply while the motors are running.
        if (!drone.airHeartBeat.isMotorRunning) {  //未起飞，退出
            return
        }
        if (drone.battery.batteryValue in 5..9) {   //低电量提示
            if (!Utils.isFastClickFouckDown(8000)) {
                val tips = activity.resources.getString(R.string.battery_low_tips)
                noticeTip(tips, AnimMessage.WARNING_TYPE, 5000)
            }
        }
        when (drone.battery.batteryFunction) {
            0 -> {
                // batteryFunctionTemp is set while batteryFunction is non-zero. The return prompt
                // therefore fires once each time batteryFunction drops back to 0, and not during a
                // low-power descent.
                if (batteryFunctionTemp && !lowpowerDown) {
                    batteryFunctionTemp = false
                    if (!turnBackTag) {
                        val notifyBack = activity.resources.getString(R.string.alretra_501_low_battery_notify_back)
                        noticeTip(notifyBack, 2, 5000)
                        if (isZH) {
                            Utility.playSound(app, R.raw.s_lowpower_return_cn)
                        } else {
                            Utility.playSound(app, R.raw.s_lowpower_return_en)
                        }
                    }
                    if (!drone.airMode.isReturnBackMode) {
                        backConfirm()
                    }
                }
            }
            else -> {
                batteryFunctionTemp = true
            }
        }
        // lowpowerDown latches the landing prompt. It fires once on entering function 2 and is
        // re-armed when the function leaves 2. It is skipped while returning or when airHeadMode
        // is 10.
        if (drone.battery.batteryFunction == 2) {
            if (drone.battery.batteryFunction == 2 && !drone.airMode.isReturnBackMode && airHeadMode != 10 && !lowpowerDown) {//开启返航，但不是返航时，下降
                downConfirm()
                if (isZH) {
                    Utility.playSound(app, R.raw.s_seriouslowpower_landing_cn)
                } else {
                    Utility.playSound(app, R.raw.s_seriouslowpower_landing_en)
                }
            }
            lowpowerDown = true
        } else {
            lowpowerDown = false
        }
        // Setting hType to 4 makes this dismissal happen once.
        if (drone.battery.batteryFunction != 2 && hType == 3) {
            backConform?.dDismiss()
            hType = 4
        }
    }

    fun doReturnBack() {
        closeLeftSelectModeDialog()
        startReturnBack(2)
    }

    /**
     * Order matters. The battery check comes before the canPark check, so its tip shows once and
     * clears canPark. On success canPark is consumed, so one request allows one park.
     */
    private fun checkCanPark(): Boolean {
        if (!PreferencesUtils.getInstance().getBoolean(Constants.IS_AUTO_PARK, false)) {
            return false
        } else if (!drone.airBaseParameters.isCloudGood) {
            return false
        } else if (videoSingle < 1) {
            return false
        } else if (drone.battery.batteryValue <= 15) {//15%
            if (canPark) {
                canPark = false
                val string = activity.resources.getString(R.string.park_tips3)
                noticeTip(string, 1, 3000)
            }
            return false
        } else if (!canPark) {
            return false
        } else if (drone.airBaseParameters.altitude > 15) {
            return false
        } else if (drone.airBaseParameters.altitude < 15 && drone.airMode.isRecord) {
            if (canPark) {
                canPark = false
                val string = activity.resources.getString(R.string.park_tips4)
                noticeTip(string, 1, 3000)
            }
            return false
        } else if (drone.airBaseParameters.altitude < 5) {
            if (canPark) {
                canPark = false
            }
            return false
        } else {
            canPark = false
            return true
        }
    }

    private fun sdCarStatusCheck(sdStatus: Int, from: Int) {
        // from == 1 suppresses the message for status 6.
        when (sdStatus) {
            1 -> {
                val sdcardAbs = activity.resources.getString(R.string.hbs_sdcard_absence)
                noticeTip(sdcardAbs, 1, 3000)
                LogX.e("sd卡拔出===========")
                cancelCommRunnable()
            }
            2 -> {
                val sdcardErr = activity.resources.getString(R.string.hbs_sdcard_error)
                noticeTip(sdcardErr, 1, 3000)
                removeCameraTimeOutHandler()
            }
            4 -> {
                if (!Utils.isFastClick("checkSDCardDialog_517A", 1000)) {
                    val content = activity.resources.getString(R.string.alretra_zino_sdcard_speed_check)
                    checkSDCardDialog(content, 1)
                    removeCameraTimeOutHandler()
                }
            }
            5 -> {
                // For status 5 and 6, an open speed-check dialog is updated instead of showing a
                // separate tip.
                if (mCheckSDCardDialog != null && mCheckSDCardDialog != null && mCheckSDCardDialog!!.isShowing()) {
                    val ermIs = activity.resources.getString(R.string.alretra_zino_sdcard_speed_low)
                    checkSDCardDialog(ermIs, 2)
                } else {
                    removeCameraTimeOutHandler()
                    val isError = activity.resources.getString(R.string.alretra_zino_sdcard_speed_low)
                    noticeTip(isError, 1, 3000)
                    if (isZH) {
                        Utility.playSound(app, R.raw.s_card_speed_low_cn)
                    } else {
                        Utility.playSound(app, R.raw.s_card_speed_low_en)
                    }
                }
            }
            6 -> {
                if (from != 1) {
                    if (null != mCheckSDCardDialog && mCheckSDCardDialog != null && mCheckSDCardDialog!!.isShowing()) {
                        val sdcardErr = activity.resources.getString(R.string.alretra_zino_sdcard_speed_ok)
                        checkSDCardDialog(sdcardErr, 2)
                    } else {
                        val sdcardIs = activity.resources.getString(R.string.alretra_zino_sdcard_speed_ok)
                        noticeTip(sdcardIs, 1, 3000)
                    }
                }
            }
            7 -> {
                val isError = activity.resources.getString(R.string.download_error_sdcard_not_free)
                noticeTip(isError, 1, 3000)
            }
            8 -> {
                val isError = activity.resources.getString(R.string.alretra_zino_sdcard_check_error)
                noticeTip(isError, 1, 3000)
                removeCameraTimeOutHandler()
            }
            9 -> {
                // A new format dialog is built only if none exists, so repeated status 9 does not
                // stack dialogs.
                if (formatDialog == null) {
                    val format = activity.resources.getString(R.string.alretra_zino_sdcard_format_content)
                    needFormatSDCard(format, 0)
                }
                removeCameraTimeOutHandler()
            }
            else -> {
            }
        }
    }

    private fun selectSDCardRequestd() {
        app.drone.hCamera.isRequestSDCardStatus = true
        drone.mavLinkSendMessage.sendSDCardRequestd()
    }

    //发送指令调整云台
    private fun dealCoudRaw() {
        outputRaw = drone.airBaseParameters.output_raw
        // Pushing further toward a limit the angle has already reached stops adjustment instead of
        // sending the same angle again.
        if (Math.abs(outputRaw - 127) > 15) {
            if (angle == Constants.minCloundAngle && outputRaw - 127 < 0 || angle == Constants.maxCloundAngle && outputRaw - 127 > 0) {
                stopYunTaiTimer()
                return
            }
            // The flag ensures that only one CloudAjustThread runs at a time.
            if (!yunTaiTimerTag) {
                yunTaiTimerTag = true
                view.relaySettingCloud(true)
                CloudAjustThread().start()
            }
        } else {
            stopYunTaiTimer()
        }
    }

    /**
     * 停止云台定时
     */
    private fun stopYunTaiTimer() {
        // Only acts if adjustment is running, so repeated calls do nothing. The relay cloud
        // setting is cleared 1000 ms later, after the final speed and angle have been sent.
        if (yunTaiTimerTag) {
            yunTaiTimerTag = false
            drone.airBaseParameters.ytSpeedValue = 4500
            startSendCloudRat()
            sendCloudDelay = 50
            stopRelaySetClodHandler.postDelayed(stopRelaySetClodRunnable, 1000)
        }
    }

    fun ajustCloud() {
        if (Math.abs(outputRaw - 127) <= 15) {
            yunTaiTimerTag = false
            return
        }
        // Stick input is centred at 127 with a dead band of ±15 (112..142). Beyond ±40 it is
        // clamped to 87 or 167, so the step size is capped.
        if (Math.abs(outputRaw - 127) > 40) {
            outputRaw = if (outputRaw < 127) 87 else 167
        }
        var serRaw = if (outputRaw - 127 > 0)
            // The offset is measured from the edge of the dead band, not from 127. For example,
            // 167 gives 167 - 142 = 25, so the step is 25/9000 of the angle span. 143 gives a step
            // of 1/9000 of the span, and 87 gives 87 - 112 = -25.
            cloudServoRaw + (Constants.maxCloundAngle - Constants.minCloundAngle) / 9000f * (outputRaw - 142)
        else
            cloudServoRaw + (Constants.maxCloundAngle - Constants.minCloundAngle) / 9000f * (outputRaw - 112)
        // toInt drops the fraction toward zero, e.g. 100.7 becomes 100 and 99.3 becomes 99.
        angle = serRaw.toInt()
        // Only the limit in the direction of travel is applied, because the angle can only pass
        // the limit it is moving toward.
        val newAngle = if (outputRaw - 127 > 0)
            if (angle <= Constants.maxCloundAngle) angle else Constants.maxCloundAngle
        else
            if (angle >= Constants.minCloundAngle) angle else Constants.minCloundAngle
        // The clamped angle is stored so the next tick adds its step to it and the angle keeps
        // building while the stick is held.
        cloudServoRaw = newAngle
        if (isDetectionMode) {
            view.setCloundBall(newAngle)
        }
        sendCloudPlatform(newAngle)
    }

    private fun maxLimitTips() {
        // The maximum-height tip runs 5000 ms after this call.
        maxHeightLimitHander.postDelayed(maxHeightLimitRun, 5000)
    }

    private fun relayDiscon() {
        drone.airConnectionStatus.setRelayControl(false)
        drone.airConnectionStatus.connectionType = 0
        view.setRemoteSignalImg(1)
        // The rocker is switched back only when no Bluetooth controller is connected.
        if (!bleConnected) {
            setRockerType(1)
            openOrCloseRocker(true)
        }
        airIsConnection = false
        view.showRecTime(false)
        // Relay identity strings are cleared so stale values are not shown after a reconnect.
        drone.airConnectionStatus.setReceiveBSSID(false)
        drone.relayHeartBeat.apply {
            modelName = ""
            softwareVer = ""
            remotoStickVer = ""
            hardwareVer = ""
            h501m_modelName = ""
        }
    }

    /**
     * 更新航点连线
     *
     * @param drone
     */
    fun updateWaypointLine(drone: AlretraDrone) {
        view.removeItemDetail()
        if (drone.commonButtonStatus.isWaypointHistory) {
            val points = app.airMission.pathPoints
            // Only the first path point is used, to move the view there. An empty list does
            // nothing.
            for (i in points.indices) {
                if (i == 0) {
                    val point = points[i]
                    view.toWayPointLocation(point.latitude(), point.longitude())
                }
            }
        }
        //航点过长，过多提示
        val height = PreferencesUtils.getInstance().getInt(PREF_MAX_HEIGHT_LIMIT, 2500).toDouble()
        // The waypoint count is checked first. The length warning appears only when the count
        // passes.
        if (app.airMission.items.size > maxWaypoint) {
            waypointOverMuch()
        } else if (app.airMission.getMissonLength(true).valueInMeters() > height) {
            waypointToLong(height)
        }

        setUplaodStatu()
    }

    private fun waypointToLong(height: Double) {
        var msg = activity.resources.getString(R.string.mission_too_long_warning)
        // The second argument falls back to "not defined" when the mission length is null.
        msg = String.format(
            msg,
            Length(height).toString(),
            if (app.airMission.getMissonLength(true) == null
            ) "not defined"
            else
                app.airMission.getMissonLength(true).toString()
        )
        val dialog = CustomDialog.Builder(activity)
        dialog.setMessage(msg)
        dialog.setTitle(R.string.mission_too_long_warning_title)
        dialog.setButtonVisibility(false)
        dialog.setPositiveButton(
            R.string.missiontoolongdialog_forcedelete
        ) { dialog, d ->
            app.airMission.delIllegalMission(height)
            dialog.dismiss()
        }
        dialog.setNegativeButton(
            R.string.missiontoolongdialog_keepitwas
        ) { dialog, d -> dialog.dismiss() }
        dialog.create().show(activity)
        dialog.setCancelable(false)
    }

    private fun waypointOverMuch() {
        var msg = activity.resources.getString(R.string.h501m_waypoint_number_tip2)
        msg = String.format(msg, maxWaypoint)
        val dialog = CustomDialog.Builder(activity)
        dialog.setMessage(msg)
        dialog.setTitle(R.string.h501m_waypoint_number_tip1)
        dialog.setButtonVisibility(false)
        dialog.setPositiveButton(
            R.string.missiontoolongdialog_forcedelete
        ) { dialog, d ->
            app.airMission.delOvermuchMission(maxWaypoint)
            dialog.dismiss()
        }
        dialog.setNegativeButton(
            R.string.missiontoolongdialog_keepitwas
        ) { dialog, d -> dialog.dismiss() }
        dialog.create().show(activity)
        dialog.setCancelable(false)
    }

    /**
     * 用户点击传感器状态
     */
    private fun userCheckSensorStatus() {
        reSetSensorCanshow()
        // The sensor query runs 50 ms after the show flags are reset.
        sensorStatusHander.postDelayed(sensorStatusRun, 50)
    }

    //检测传感器状态(校准时)
    private fun checkSensorStatus() {
        var tipContent = ""
        // This is a one-shot check. The flag is cleared before any sensor is read, so later calls
        // show nothing until the flag is set again.
        if (sensorCanShow) {
            sensorCanShow = false
            // Only the first failing condition gets a tip. Init flags are checked first, then
            // health, then self-test pass, and each warning stays up for 8000 ms.
            if (!drone.airSysStatus.SENSOR_3D_GYRO_INIT) {
                tipContent = activity.resources.getString(R.string.h501m_sensor_status_3)
                noticeTip(tipContent, AnimMessage.WARNING_TYPE, 8000)
            } else if (!drone.airSysStatus.SENSOR_3D_ACCEL_INIT) {
                tipContent = activity.resources.getString(R.string.h501m_sensor_status_4)
                noticeTip(tipContent, AnimMessage.WARNING_TYPE, 8000)
            } else if (!drone.airSysStatus.SENSOR_ABSOLUTE_PRESSURE_INIT) {
                tipContent = activity.resources.getString(R.string.h501m_sensor_status_6)
                noticeTip(tipContent, AnimMessage.WARNING_TYPE, 8000)
            } else if (!drone.airSysStatus.SENSOR_GPS_INIT) {
                tipContent = activity.resources.getString(R.string.h501m_sensor_status_2)
                noticeTip(tipContent, AnimMessage.WARNING_TYPE, 8000)
            } else if (!drone.airSysStatus.SENSOR_3D_MAG_INIT) {
                tipContent = activity.resources.getString(R.string.h501m_sensor_status_5)
                noticeTip(tipContent, AnimMessage.WARNING_TYPE, 8000)
            } else if (!drone.airSysStatus.SENSOR_3D_GYRO_HEAKTH) {
                tipContent = activity.resources.getString(R.string.h501m_sensor_status_8)
                noticeTip(tipContent, AnimMessage.WARNING_TYPE, 8000)
            } else if (!drone.airSysStatus.SENSOR_3D_ACCEL_HEAKTH) {
                tipContent = activity.resources.getString(R.string.h501m_sensor_status_9)
                noticeTip(tipContent, AnimMessage.WARNING_TYPE, 8000)
            } else if (!drone.airSysStatus.SENSOR_ABSOLUTE_PRESSURE_HEAKTH) {
                tipContent = activity.resources.getString(R.string.h501m_sensor_status_6)
                noticeTip(tipContent, AnimMessage.WARNING_TYPE, 8000)
            } else if (!drone.airSysStatus.SENSOR_3D_MAG_HEAKTH) {
                tipContent = activity.resources.getString(R.string.h501m_sensor_status_10)
                noticeTip(tipContent, AnimMessage.WARNING_TYPE, 8000)
            } else if (!drone.airSysStatus.SENSOR_GPS_HEAKTH) {
                tipContent = activity.resources.getString(R.string.h501m_sensor_status_7)
                noticeTip(tipContent, AnimMessage.WARNING_TYPE, 8000)
            } else if (!drone.airSysStatus.SENSOR_3D_GYRO_PASS) {
                tipContent = activity.resources.getString(R.string.h501m_sensor_status_12)
                noticeTip(tipContent, AnimMessage.WARNING_TYPE, 8000)
            } else if (!drone.airSysStatus.SENSOR_3D_ACCEL_PASS) {
                tipContent = activity.resources.getString(R.string.h501m_sensor_status_13)
                noticeTip(tipContent, AnimMessage.WARNING_TYPE, 8000)
            } else if (!drone.airSysStatus.SENSOR_3D_MAG_PASS) {
                //磁力计自检未通过时不提示
            }
            // This runs whenever the flag was set, whether or not a tip was shown.
            horizontalCalibrationWrongJump()
        }
    }

    private fun isDDForbidArea(){
        val fLat = app.freshcoordinate.lat
        val fLon = app.freshcoordinate.lon
        val cLat = app.localLatLon.notifyLat
        val cLon = app.localLatLon.notifyLon
        var hasMapError =false
        // A coordinate of exactly 0.0 counts as missing. Coordinates reported by the drone take
        // priority, and the fresh coordinate is used only when they are missing and it has both
        // values.
        if((cLat ==0.0 || cLon==0.0) &&(fLat!= 0.0 && fLon !=0.0 )){//未从航模端获取到地址信息时，使用freshcoordinate查询是否处于禁飞区
            // Longitude goes first and latitude second.
            hasMapError = isInAirNoFlyArea(fLon,fLat)
        }else if(cLat !=0.0 && cLon !=0.0){
            hasMapError = isInAirNoFlyArea(cLon,cLat)
        }
        // When neither pair is usable, hasMapError stays false and no tip appears.
        if(hasMapError){
            view.showAirportForbidAreaTips()
        }
        LogX.e("***** 是否处于丹东禁飞区 ***** false  fLat:$fLat fLon:$fLon cLat:$cLat cLon:$cLon")
    }

    // 检测经纬度是否在机场、多边形或圆形禁飞区内
    private fun isInAirNoFlyArea(longitude: Double, latitude: Double): Boolean {
        // 查询机场数据
        val airportFinds = mutableListOf<ForbidAreaBean.AirportBean>()//机场集合
        // 检测在不在机场
        val latLon = MapUtil.getLatLonStrs(latitude, longitude)
        // Only airports whose lat_lon_mark equals one of the strings from getLatLonStrs are
        // tested. An airport matched by several strings is added more than once, which does not
        // change the any() result.
        for (index in 0 until MapUtil.airportsForbid.size) {
            for (latLonIndex in latLon.indices) {
                if (MapUtil.airportsForbid[index].lat_lon_mark == latLon[latLonIndex]) {
                    airportFinds.add(MapUtil.airportsForbid[index])
                }
            }
        }
        var nowPoint = Point.fromLngLat(longitude, latitude)
        // any() stops at the first airport whose polygon contains the point.
        val inAirports = airportFinds.any {
            // The vertices are added in a fixed order (a1, a2, c2, b2, b3, c3, a3, a4, c4, b4, b1,
            // c1) and are treated as one ring. Reordering them changes the shape that is tested.
            val polygons = mutableListOf<Point>()
            polygons.clear()
            // Stored coordinates are "lat,lon" strings, so index 1 is longitude and index 0 is
            // latitude, because Point.fromLngLat takes longitude first. A string without a comma
            // or with a non-numeric part throws rather than being skipped.
            polygons.add(
                Point.fromLngLat(
                    it.a1.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1].toDouble(),
                    it.a1.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0].toDouble()
                )
            )
            polygons.add(
                Point.fromLngLat(
                    it.a2.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1].toDouble(),
                    it.a2.split(",".toRegex()).dropLastWhile { it1 -> it1.isEmpty() }.toTypedArray()[0].toDouble()
                )
            )
            polygons.add(
                Point.fromLngLat(
                    it.c2.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1].toDouble(),
                    it.c2.split(",".toRegex()).dropLastWhile { it1 -> it1.isEmpty() }.toTypedArray()[0].toDouble()
                )
            )
            polygons.add(
                Point.fromLngLat(
                    it.b2.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1].toDouble(),
                    it.b2.split(",".toRegex()).dropLastWhile { it1 -> it1.isEmpty() }.toTypedArray()[0].toDouble()
                )
            )
            polygons.add(
                Point.fromLngLat(
                    it.b3.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1].toDouble(),
                    it.b3.split(",".toRegex()).dropLastWhile { it1 -> it1.isEmpty() }.toTypedArray()[0].toDouble()
                )
            )
            polygons.add(
                Point.fromLngLat(
                    it.c3.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1].toDouble(),
                    it.c3.split(",".toRegex()).dropLastWhile { it1 -> it1.isEmpty() }.toTypedArray()[0].toDouble()
                )
            )
            polygons.add(
                Point.fromLngLat(
                    it.a3.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1].toDouble(),
                    it.a3.split(",".toRegex()).dropLastWhile { it1 -> it1.isEmpty() }.toTypedArray()[0].toDouble()
                )
            )
            polygons.add(
                Point.fromLngLat(
                    it.a4.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1].toDouble(),
                    it.a4.split(",".toRegex()).dropLastWhile { it1 -> it1.isEmpty() }.toTypedArray()[0].toDouble()
                )
            )
            polygons.add(
                Point.fromLngLat(
                    it.c4.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1].toDouble(),
                    it.c4.split(",".toRegex()).dropLastWhile { it1 -> it1.isEmpty() }.toTypedArray()[0].toDouble()
                )
            )
            polygons.add(
                Point.fromLngLat(
                    it.b4.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1].toDouble(),
                    it.b4.split(",".toRegex()).dropLastWhile { it1 -> it1.isEmpty() }.toTypedArray()[0].toDouble()
                )
            )
            polygons.add(
                Point.fromLngLat(
                    it.b1.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1].toDouble(),
                    it.b1.split(",".toRegex()).dropLastWhile { it1 -> it1.isEmpty() }.toTypedArray()[0].toDouble()
                )
            )
            polygons.add(
                Point.fromLngLat(
                    it.c1.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1].toDouble(),
                    it.c1.split(",".toRegex()).dropLastWhile { it1 -> it1.isEmpty() }.toTypedArray()[0].toDouble()
                )
            )
            MapUtil.isPolygonContains(polygons, nowPoint)
        }
        // An airport hit returns before forbidBean is read, so airports are still checked when
        // forbidBean is null.
        if (inAirports) return true
        //经纬度转换json比较
        if (MapUtil.forbidBean == null) return false
        val polygon = mutableListOf<Point>()
        val polygonLimitHeight = mutableListOf<Point>()
        var inPolygon1 = false
        if (MapUtil.forbidBean!!.polygon != null) {
            for (index in 0 until MapUtil.forbidBean!!.polygon.size) {
                // Both lists are reused for each polygon and must be emptied first. Only one of
                // them is filled per polygon, depending on whether limitHeight is null.
                polygon.clear()
                polygonLimitHeight.clear()
                if (MapUtil.forbidBean!!.polygon[index].limitHeight == null) {
                    for (potIndex in 0 until MapUtil.forbidBean!!.polygon[index].points.size) {
                        // Points without a comma are left out of the ring instead of failing.
                        if (MapUtil.forbidBean!!.polygon[index].points[potIndex].contains(",")) {
                            polygon.add(
                                Point.fromLngLat(
                                    MapUtil.forbidBean!!.polygon[index].points[potIndex].split(",")[1].toDouble(),
                                    MapUtil.forbidBean!!.polygon[index].points[potIndex].split(",")[0].toDouble(),
                                )
                            )
                        }
                    }
                } else {
                    for (potIndex in 0 until MapUtil.forbidBean!!.polygon[index].points.size) {
                        if (MapUtil.forbidBean!!.polygon[index].points[potIndex].contains(",")) {
                            polygonLimitHeight.add(
                                Point.fromLngLat(
                                    MapUtil.forbidBean!!.polygon[index].points[potIndex].split(",")[1].toDouble(),
                                    MapUtil.forbidBean!!.polygon[index].points[potIndex].split(",")[0].toDouble(),
                                )
                            )
                        }
                    }
                }
                //Polygon
                inPolygon1 =
                    MapUtil.isPolygonContains(polygon, nowPoint) || MapUtil.isPolygonContains(polygonLimitHeight, nowPoint)
                // Stopping here keeps the true result. Otherwise the next polygon would overwrite
                // inPolygon1.
                if (inPolygon1) break
            }
        }
        //circle
        if (MapUtil.forbidBean!!.circle != null) {
            var points: Point? = null
            for (index in 0 until MapUtil.forbidBean!!.circle.size) {
                // A center without a comma counts as not inside that circle.
                val inPolygon = if (MapUtil.forbidBean!!.circle[index].center.contains(",")) {
                    points = Point.fromLngLat(
                        MapUtil.forbidBean!!.circle[index].center.split(",")[1].toDouble(),
                        MapUtil.forbidBean!!.circle[index].center.split(",")[0].toDouble()
                    )
                    MapUtil.circleCon(
                        points!!, MapUtil.forbidBean!!.circle[index].radius.toDouble(), nowPoint
                    )
                } else false
                // The first circle hit returns at once, without reading the polygon result.
                if (inPolygon) return true
            }
        }
        // Reached only when no circle contains the point, so the result comes from the polygon
        // check alone.
        return inPolygon1
    }

    /**
     * Vibrates for 1000 ms, using the application context so it does not depend on the activity.
     */
    override fun vibrate() {
        val vibrator = AlretraApplication.getApplication().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        vibrator.vibrate(1000)
    }

    private fun ht011aReturnBackOrUnReturnBack() {
        if (airISConnection() && airIsFly() && !turnBackTag) {
            getNeedGPS()
            // An active surround flight is switched off before the return command is sent.
            if (drone.airMode.isSurroundFly) {
                drone.sendInstructionAirH517A.sendModeInstruction(AlretraDroneInterfaces.AirAllModeType.ALRETRA_SURROUND_FLY, false)
            }
            // Stores the up-fly-point marker in preferences and in locationGPS before the return
            // starts.
            PreferencesUtils.getInstance().putBoolean(Constants.ALRETRA_UP_FLY_POINT,true)
            drone.locationGPS.setAirUpFlyPoint(true)
            stopTurnBackModeTime()
            sendReturnBack(2)/*常规返航*/
            drone.airMode.setUserReturnBackTag(true)
        }
    }

    /**
     * Vibration is queued 50 ms later, and only while the motors are running, so a low battery on
     * the ground stays silent.
     */
    private fun notifyLowbattery() {
        if (drone.airHeartBeat.isMotorRunning) {
            lowBatteryNotifyHandler.postDelayed(lowBatteryNotifyRun, 50)
        }
    }

    private fun ht011aOpenCloseFollowMe(isOpenFolloeMe: Boolean) {
        if (isOpenFolloeMe) {
            starttingFollowHt011a = startFollow()
        } else {
            followCommand(0)
        }
    }

    /**
     * The radius type is set only when no surround dialog is showing.
     */
    private fun ht011aOpenOrcloseSurround(isOpenSurround: Boolean) {
        if (isOpenSurround) {
            if (!showdingSurroudnDialog) {
                setSurroundType(2)/*手动改变半径*/
            }
            starttingSurroundHt011a = startSurround()
        } else {
            cancelSurround()
        }
    }

    private fun ht016videoStart() {
        // Returns early when the 1200 ms check reports a repeated press.
        if (Utils.isCameraFastClick117(1200)) return
        if (drone.airConnectionStatus.isAirConnection && !drone.airMode.isRecord) {
            LogX.e("*****ht016控制开始录像*******")
            if (drone.hCamera.cameraVessionID == 1) {
                // In snap mode the camera is first switched to record, and waitChangeRecordACK
                // records that a recording was asked for during the switch. Any other mode starts
                // recording at once.
                if (drone.hCamera.cameraMode == MAV_CAMERA_STATUS.H117A_CAMERA_MODE_E.CAM_MODE_SNAP.value) {
                    videoOrPic()
                    waitChangeRecordACK = true
                } else {
                    startRecodVideo()
                }
            }
        }
    }

    private fun ht016PhoneStart() {
        if (Utils.isCameraFastClick117(1200)) return
        if (!drone.airMode.isRecord) {
            if (drone.hCamera.cameraVessionID == 1) {
                // Mirrors ht016videoStart: in record mode the camera is switched, and
                // waitChangePhontoACK marks the pending photo.
                if (drone.hCamera.cameraMode == MAV_CAMERA_STATUS.H117A_CAMERA_MODE_E.CAM_MODE_RECORD.value) {
                    videoOrPic()
                    waitChangePhontoACK = true
                } else {
                    startPhoto()
                }
            }
        }
    }

    private fun ht016videoStop() {
        if (Utils.isCameraFastClick117Stop(1200)) return
        if (drone.airConnectionStatus.isAirConnection) {
            if (drone.airMode.isRecord) {
                endRecodVideo()
                bleIsRecordStatus = false
            }
        }
    }

    private fun bleTakeoff() {
        if (drone.airConnectionStatus.isAirConnection && airIsBinding()) {
            userCheckSensorStatus()
            if (!drone.airHeartBeat.isMotorRunning && !lowBatteryWarning()) {
                if (drone.commonButtonStatus.isHT009IsConnection) {
                    bleOption(1)
                    LogX.e("**蓝牙一键起飞***")
                }
                val hasGpsUnlokc = PreferencesUtils.getInstance().getBoolean(Constants.H_NO_GPS_CAN_UNLOCK_117A, false)
                // With a weak GPS signal and the no-GPS-unlock preference set, no unlock is sent.
                // The tip shown depends on whether the motors are reported stopped.
                if (!drone.airGPS.isGpsSignalGood && hasGpsUnlokc) {
                    if (motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value) {
                        val tip = activity.resources.getString(R.string.h117_GPS_is_too_weak_fly)
                        noticeTip(tip, 1, 3000)
                    } else {
                        val tip = activity.resources.getString(R.string.alretra_501_no_gps_dialog_title)
                        noticeTip(tip, 1, 3000)
                    }
                } else {
                    // Unlock is sent as a pulse: true now, then false from mUnLockRunnable after
                    // 200 ms.
                    sendUnLock(true)
                    mUnLockHandler.postDelayed(mUnLockRunnable, 200)
                    unloackTag = 0
                }
            }
        }
    }

    private fun bleLand() {
        if (drone.airConnectionStatus.isAirConnection && drone.airHeartBeat.isMotorRunning && !drone.airMode.isReturnBackMode) {
            if (drone.commonButtonStatus.isHT009IsConnection) {
                bleOption(1)
            }
            // In head mode 10 the button sends the close-return command instead of landing. In any
            // other mode the user must confirm a direct landing.
            if (airHeadMode == 10) {
                airBackInstructions(H517Constant.H117SRETURN_TYPE.H117SClose_Return.value)
                H517Constant.cUserAction = H517Constant.UserAction.UA_CancerReturn.value
            } else {
                landTip()
            }
            unloackTag = 0
        }
    }

    private fun landTip() {
        val landDialog = H501MCommonDialog(activity, activity.resources.getString(R.string.alretra_touch_down), activity.resources.getString(R.string.h501m_down_now_tips), activity.resources.getString(R.string.ok), activity.resources.getString(R.string.cancel), 0, 0)
        landDialog.show(activity as H517AActivity)
        landDialog.setClicklistener(object : H501MCommonDialog.OnCommonClickListenerInterface {
            override fun doConfirm() {
                LogX.e("开启一键降落")
                airBackInstructions(H517Constant.H117SRETURN_TYPE.H117SDERECT_LAND.value)
                H517Constant.cUserAction = H517Constant.UserAction.UA_OneKeyLand.value
                landDialog.dismiss()
            }
            override fun doCancel() {
                landDialog.dismiss()
            }
        })
    }

    private fun ht011aChangeHead(isOpen: Boolean) {
        if (drone.airMode.isReturnBackMode) {
            return
        }
        if (airIsConnection) {
            // headModes is reset first, so the value sent is either 0x80 (bit 7 set) or 0.
            headModes = 0
            if (isOpen) {
                // Opening is allowed only in head modes 2, 3 and 16, and only while no detection
                // is running.
                if ((airHeadMode == 3 || airHeadMode == 2 || airHeadMode == 16) && !drone.airBaseParameters.isDetectioning) {
                    if (drone.airMode.isHeadMode) {
                        headModes = (headModes.toInt() or 0x80).toShort()
                        drone.sendMsgAPIH517A.sendHeadModel(headModes)
                    }
                } else {
                    if (motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value) {
                        LogX.e("airHeadMode2:$airHeadMode")
                        val tip = activity.resources.getString(R.string.h501m_nohead_disable)
                        noticeTip(tip, 1, 3000)
                    }
                }
            } else {    //关闭无滚转
                if (!drone.airMode.isHeadMode) {
                    // -129 is the bit mask ~0x80, so this clears bit 7.
                    headModes = (headModes.toInt() and -129).toShort()
                    drone.sendMsgAPIH517A.sendHeadModel(headModes)
                }
            }
        } else {
            noticeTip(disConnectionTip, 1, 3000)
        }
    }

    private fun gpsIsOpen(): Boolean {
        val isGpsOpen = Utils.gpsIsOPen(app)
        if (!isGpsOpen) {
            noticeTip(activity.resources.getString(R.string.alretra_gps_service_close), 1, 3000)
        }
        return isGpsOpen
    }

    private fun bleCancelReturnBack() {
        if (drone.airConnectionStatus.isAirConnection && drone.airHeartBeat.isMotorRunning && turnBackTag) {
            if (drone.airConnectionStatus.isAirConnection && drone.commonButtonStatus.isHT009IsConnection) {
                bleOption(1)
            }
            stopReturnBack()
        }
    }

    private fun bleReturnBack() {
        // turnBackTag and isReturnBackMode both block a second return request. bleCancelReturnBack
        // needs turnBackTag set.
        if (drone.airConnectionStatus.isAirConnection && drone.airHeartBeat.isMotorRunning && !drone.airMode.isReturnBackMode && !turnBackTag) {
            if (drone.airConnectionStatus.isAirConnection && drone.commonButtonStatus.isHT009IsConnection) {
                bleOption(2)
            }
            startReturnBack(2)
        }
    }

    private fun bleTakePic() {
        if (drone.airConnectionStatus.isAirConnection) {
            // Repeated presses within 1200 ms are ignored.
            if (Utils.isFastClick("bleTakePic_517A", 1200)) return    //蓝牙按拍照按钮禁止连续按
            if ("HT016" == drone.relayHeartBeat.h501m_modelName) {
                drone.sendMsgAPIH517A.sendHT016VoiceTakePhoto()
            }
            if (!drone.sdCardStatus.isSdcardStatus) {
                noticeTip(activity.resources.getString(R.string.hbs_sdcard_absence), 1, 3000)
                LogX.e("蓝牙拍照")
                if (drone.commonButtonStatus.isHT009IsConnection) {
                    bleOption(2)
                }
                return
            }
            // 200 or less remaining on the SD card counts as full. The photo is refused and a
            // voice prompt plays.
            if (drone.sdCardStatus.sd_surplus <= 200) {
                noticeTip(activity.resources.getString(R.string.download_error_sdcard_not_free), 1, 3000)
                if (isZH) {
                    Utility.playSound(app, R.raw.s_memorycard_full_cn)
                } else {
                    Utility.playSound(app, R.raw.s_memorycard_full_en)
                }
                showSelectModle(false)
                return
            }
            if (drone.airMode.isRecord) {
                LogX.e("蓝牙拍照")
                if (!"H501M".equals(drone.airBaseParameters.airSelectMode)) {
                    if (drone.commonButtonStatus.isHT009IsConnection) {
                        bleOption(2)
                    }
                }
            } else {
                LogX.e("蓝牙拍照")
                if (drone.commonButtonStatus.isHT009IsConnection) {
                    bleOption(2)
                }
                startPhoto()
                view.setCameraType(1)
            }
        }
    }

    private fun batteryChange() {
        airBattery = drone.battery.batteryValue
        // 15 % or less marks the battery as not enough, on top of the band handling below.
        if (airBattery <= 15) {
            drone.battery.setBatteryEnough(false)
            view.setairConnectionStatusView(102)
        } else {
            drone.battery.setBatteryEnough(true)
        }
        view.setBatteryView(drone.battery.batteryValue, dist.toInt())
        // Bands: 31–40, 26–30, 21–25, 16–20, 11–15, 1–10. Each band's flag makes it vibrate once,
        // and entering a band clears the flags of the lower ones, so a later drop warns again. For
        // example, 35 after 12 fires the 31–40 warning and re-arms 11–15. A value of 0 or above 40
        // matches no band and leaves every flag unchanged.
        when (airBattery) {
            in 21..40 -> when (airBattery) {
                in 31..40 -> {
                    if (!lowBatteryTag40s) {
                        lowBatteryTag40s = true
                        notifyLowbattery()
                    }
                    lowBatteryTag30s = false;
                    lowBatteryTag20s = false;
                    lowBatteryTag15s = false;
                    lowBatteryTag15H507A = false;
                    lowBatteryTag10 = false;
                }
                in 26..30 -> {
                    if (!lowBatteryTag30s) {
                        lowBatteryTag30s = true
                        notifyLowbattery()
                    }
                    lowBatteryTag20s = false;
                    lowBatteryTag15s = false;
                    lowBatteryTag15H507A = false;
                    lowBatteryTag10 = false;
                }
                in 21..25 -> {
                    if (!lowBatteryTag20s) {
                        lowBatteryTag20s = true
                        notifyLowbattery()
                    }
                    lowBatteryTag15s = false;
                    lowBatteryTag15H507A = false;
                    lowBatteryTag10 = false;
                }
            }
            in 1..20 -> when (airBattery) {
                in 16..20 -> {
                    if (!lowBatteryTag15s) {
                        lowBatteryTag15s = true
                        notifyLowbattery()
                    }
                    lowBatteryTag15H507A = false;
                    lowBatteryTag10 = false;
                }
                in 11..15 -> {
                    if (!lowBatteryTag15H507A) {
                        lowBatteryTag15H507A = true
                        notifyLowbattery()
                    }
                    lowBatteryTag10 = false
                }
                in 1..10 -> {
                    if (!lowBatteryTag10) {
                        lowBatteryTag10 = true
                        notifyLowbattery()
                    }
                }
            }
        }
    }

    private fun updateView(mLat: Double, mLon: Double) {
        // (0, 0) is taken as no fix, so the app's stored map location is shown and recorded with
        // accuracy 0.0.
        if (mLat == 0.0 && mLon == 0.0) {
            val mLatdateTemp = app.utils.sevenDouble(app.localLatLon.locationMapLat)
            val mLondateTemp = app.utils.sevenDouble(app.localLatLon.locationMapLon)
            setLocationLotLon(mLatdateTemp, mLondateTemp,false)
            app.mTrackUtil.setLocationLatLng(mLatdateTemp, mLondateTemp, 0.0)
        } else {
            setLocationLotLon(mLat, mLon,true)
            val gpsNum = app.localLatLon.localGPSNumber
            // The point is added to the map only with 6 or more satellites.
            if (gpsNum >= 6.0) {
                view.addGPStoMapLocation(mLon, mLat)
            }
            if (isRecordPathTag) {
                // Rounds to two decimals, e.g. 3.456 becomes 3.46.
                val accuracy = Math.round(app.localLatLon.locationAccuracy * 100) / 100.0 //保留两位小数
                app.mTrackUtil.setLocationLatLng(mLon, mLat, accuracy)
            }
        }
    }

    private fun setLocationLotLon(lat: Double, lon: Double,real:Boolean) {
        drone.locationGPS.locationLat = lat
        drone.locationGPS.locationLon = lon
        // A zero in either coordinate shows the placeholder text.
        if (lat == 0.0 || lon == 0.0) {
            view.setAlretraTopRockerLatLon("N00.0000000 , E000.0000000")
        } else {
            var sLat =  if (lat >= 0.0) "N$lat" else "S" + -lat
            val sLon =  if (lon >= 0.0) "E$lon" else "W" + -lon
            val accurary = CommonTools.floatFormat_OnePoint(app.localLatLon.locationAccuracy)
            // Keeps the hemisphere letter plus 10 characters, e.g. "N22.54309612345" becomes
            // "N22.5430961".
            if (sLat.length > 11) {
                sLat = sLat.substring(0, 11)
            }
            var sLon2 = sLon
            if (sLon2.length > 11) {
                sLon2 = sLon2.substring(0, 11)
            }
            view.setAlretraTopRockerLatLon("$sLat , $sLon2 , $accurary" + "m")
        }
    }

    private fun setAirLatLon(lat: Double, lon: Double) {
        mAirLat = lat
        mAirLon = lon
        // A position with either coordinate non-zero goes to setAirLatLng. Exactly (0, 0) goes to
        // setShenQiongLatLng.
        if (abs(mAirLat) > 0.0 || abs(mAirLon) > 0.0) {
            app.mTrackUtil.setAirLatLng(mAirLat, mAirLon)
        } else {
            app.mTrackUtil.setShenQiongLatLng(mAirLat, mAirLon)
        }
        app.freshcoordinate.lat = lat
        app.freshcoordinate.lon = lon
        if (drone.airGPS.isGpsSignalGood) {
            drone.locationGPS.setTestGPS(true)
            setAirImage(mAirLat, mAirLon, rotate, true)
            if (isRecordPathTag) {
                // toInt() truncates, so coordinates with magnitude below 1 are never recorded
                // here.
                if (lat.toInt() != 0 && lon.toInt() != 0) {
                    // With a good GPS signal the difference is recorded as zero. Otherwise the raw
                    // "lat#lon" is stored.
                    app.mTrackUtil.setlatlngDiff("0.0#0.0")
                }
            }
        } else {
            setAirImage(mAirLat, mAirLon, rotate, true)
            if (isRecordPathTag) {
                if (lat.toInt() != 0 && lon.toInt() != 0) {
                    app.mTrackUtil.setlatlngDiff(lat.toString() + "#" + lon)
                }
            }
        }
        view.updateDistanceToFirst(Point.fromLngLat(mAirLon, mAirLat))
        // As with the phone position, a zero in either coordinate shows the placeholder.
        if (mAirLat == 0.0 || mAirLon == 0.0) {
            view.setAirLatLon("N00.0000000 , E000.0000000")
        } else {
            val sLat =  if (lat >= 0.0) "N" + Utils.getDecimalStr(lat) else "S" + Utils.getDecimalStr(-lat)
            val sLon =  if (lon >= 0.0) "E" + Utils.getDecimalStr(lon) else "W" + Utils.getDecimalStr(-lon)
            view.setAirLatLon("$sLat , $sLon")
        }
    }

    override fun findAriLoction() {
        view.addMMarkerMap(mAirLat, mAirLon, rotate.toDouble(), true)
    }

    private fun setAirImage(mAirLat: Double, mAirLon: Double, rotate: Float,auto:Boolean) {
        if (auto) {
            view.addMMarkerMap(mAirLat, mAirLon, rotate.toDouble(), false)
        } else {
            view.addMMarkerMap(mAirLat, mAirLon, rotate.toDouble(), false)
        }
    }

    /**
     * 发送返航指令
     * @param backType 返航类型
     */
    fun startReturnBack(backType: Int) {
        // Return sequence: stop the mode timer, send the command, then mark the return as
        // user-started.
        stopTurnBackModeTime()
        sendReturnBack(backType)
        drone.airMode.setUserReturnBackTag(true)
    }

    /**
     * 发送取消返航指令
     */
    private fun stopReturnBack() {
        stopTurnBackModeTime()
        sendCancelReturnBack()
        drone.airMode.setUserReturnBackTag(false)
        // The cancel prompt is played only when neither the alternate-point return nor the
        // restart-home return is active. Mode 10 plays the landing prompt, and mode 4 plays the
        // return prompt.
        if (!toAlternatePointOnBack && !onAltBackRestartHome) {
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
            drone.airMode.isUserReturnBackTag = false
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

    // mrecore
    private var mRcoreTask: TimerTask? = null

    private var mRcoreTimer: Timer? = null
    private val maxRadius: Int
    private var waypointExtremeCallback: AlretraDroneInterfaces.OnLimitListener? = null
    private var airLimit = 0
    private val airControlMode = 0
    private var sendWaypointButtonTag = false
    private var airIsCanntTakeoff = false
    // followtask
    private val followGapTime: Int

    private var canSendCmdTag = true
    private var mAltFrommAPM = 0
    private var mBackSpeed = 0 // 返航速度
    init {//默认返航速度
        waypointExtremeCallback = activity as AlretraDroneInterfaces.OnLimitListener
        mBackSpeed = Constants.CURRENT_BACK_SPEED
        maxRadius = setMapSelectParam()
        maxWaypoint = setMaxWaypointCount()
        isDevIgnoreWaypointControl = setDevIgnoreWaypointControl()
        modeTimeout = 0
        followGapTime = setFollowGapTime()
        mAltFrommAPM = 0
        sendWaypointButtonTag = false
    }

    /** Largest surround/map radius in metres the map selection allows (setting MAX_MAP_RADIUS). */
    private fun setMapSelectParam(): Int = PreferencesUtils.getInstance().getInt("MAX_MAP_RADIUS", 500)

    /** Most waypoints one mission may hold; longer missions are refused or cut to this count. */
    private fun setMaxWaypointCount(): Int = PreferencesUtils.getInstance().getInt("MAX_WAYPOINT_COUNT", 100)

    /** The developer switch "ignore waypoint control" only counts while developer mode is on. */
    private fun setDevIgnoreWaypointControl(): Boolean =
        isDeveloperMode && PreferencesUtils.getInstance().getBoolean("IGNORE_WAYPOINT_CONTROL", false)

    /** Milliseconds between two follow-me position updates sent to the aircraft. */
    private fun setFollowGapTime(): Int = PreferencesUtils.getInstance().getInt("FOLLOW_GAP_TIME", 1000)

    fun setViewPercentOfLabel(label: TextView) {
        // The tag must be a String holding an integer percentage, or the cast or toInt throws.
        val percent = (label.tag as String).toInt()
        if (percent == 0) {
            label.translationX = (label.width / 2).toFloat()
        } else if (percent == 100) {
            label.translationX = (-label.width / 2).toFloat()
        } else {
            // Keeps the label centred over its percentage point: 25 gives -w*(0.25-0.5) = +0.25w.
            // At 0 and 100 this formula gives +0.5w and -0.5w, the same as the two branches above.
            label.translationX = (-label.width * (percent / 100f - 0.5f))
        }
    }

    override fun isGPSMode(): Boolean {
        // Head mode 3 counts as GPS mode. Any other mode shows a tip and returns false.
        return if (airHeadMode != 3) {
            val tipContent = activity.resources.getString(R.string.h501m_start_mode_false)
            noticeTip(tipContent, 1, 3000)
            false
        } else {
            true
        }
    }

    private fun airIsBinding(): Boolean {
        // Returns false whenever the equipment is not certified. The certification dialog opens
        // only if it is not already in front and no compass calibration is showing.
        if (!drone.airRelayEquipmentCertification.isAirEquipmentCertification()) {
            //非检测页面
            if (!checkEquipment()) {
                if (calibrationCompass != null) {
                    if (calibrationCompass!!.isShowing) {
                        return false
                    }
                }
                startCDialog()
            }
            return false
        } else {
            return true
        }
    }

    private fun airIsGpsTest(): Boolean {
        // An untested GPS triggers the check and hides the menu, but the signal-strength check
        // below still runs.
        if (!drone.locationGPS.isTestGPS()) {
            checkGPSStatus()
            showSelectModle(false)
        }
        if (drone.airGPS.isGpsSignalGood()) {
            return true
        } else {

            val tipContent = activity.resources.getString(R.string.alretra_501_GPS_is_too_weak)
            noticeTip(tipContent, 1, 3000)
            return false
        }


    } // end fun

    private fun airIsFly(): Boolean {
        if (!drone.airHeartBeat.isMotorRunning()) {
            val tipContent = activity.resources.getString(R.string.alretra_501_open_fly)
            noticeTip(tipContent, 1, 3000)
            return false
        }
        return true
    }

    private fun checkEquipment(): Boolean {
        return Utils.isForeground(activity, "com.alretra.drone.dialogs.EquipmentCertificationDialog")
    }

    private fun lowBatteryWarning(): Boolean {
        if (!drone.battery.isBatteryFunction()) {
            val tipContent = activity.resources!!.getString(R.string.h501m_lowe_battery_forbidden)
            noticeTip(tipContent, AnimMessage.WARNING_TYPE, 5000)
            return true
        }
        return false
    }

    override fun lowBatteryNumber(): Boolean {
        val power = drone.battery.getBatteryValue()

        // The threshold is inclusive: 25% already warns. "%" is passed as a format argument.
        if (power <= 25) {

            val tipContent = String.format(activity.resources!!.getString(R.string.alretra_battery_notify), power, "%")

            noticeTip(tipContent, AnimMessage.WARNING_TYPE, 5000)

            return true
        }

        return false
    }

    private fun airISConnection(): Boolean {
        if (!airIsConnection) {

            val tipContent = activity.resources.getString(R.string.disconnected)
            noticeTip(tipContent, 1, 3000)
            showSelectModle(false)
            return false
        } else
            return true
    }

    //是否没GPS也可以解锁
    private fun getNeedGPS() {
        // The stored flag is sent to the joystick as 1 or 0.
        if (PreferencesUtils.getInstance().getBoolean(Constants.H_NO_GPS_CAN_UNLOCK_117A, false)) {
            drone.joystick.setIsNeedGPS(1)
        } else {
            drone.joystick.setIsNeedGPS(0)
        }
    }

    /////////////////////////////////// WAPOINT //////////////////////////////////////////////////

    /**
     * start wap point or close waypoint
     * 航拍开始
     */
    private fun beginOrCloseWapPoin() {
        if (Utils.isCameraParam(2000)) return

        if (airISConnection()) {
            if (!iswayPointFly) {
                // 判断是否起飞, GPS是否测试过, 电量, 绑定, GPS模式
                if (airIsFly() && airIsGpsTest() && !lowBatteryNumber() && airIsBinding() && isGPSMode()) {
                    // Waypoint flight is refused below an altitude of 5.
                    if (drone.airBaseParameters.altitude < 5f) {
                        val tipContent = activity.resources.getString(R.string.gz_low_heigt_error_one)
                        noticeTip(tipContent, 1, 3000)
                        return
                    }
                    //开启航拍
                    openWaypoint()
                }

            } else {
                // Pressing again while waypoint flying stops every mode, except during a return.
                if (!turnBackTag)
                    stopAllMode()
            }
        }
        showSelectModle(false)
    }

    //开启航拍
    private fun openWaypoint() {
        // Waypoint flight can start only after the waypoints have been uploaded.
        if (isSendWaypoint) {

            val waypointDialog = H501MCommonDialog(activity, activity.resources.getString(R.string.alretra_603_waypoint_mode),
                    activity.resources.getString(R.string.alretra_501_waypoint_dialog_title),
                    activity.resources.getString(R.string.ok),
                    activity.resources.getString(R.string.cancel),
                    R.drawable.alretra_501_waypoint_dialog_bg, 0)
            waypointDialog.show(activity as H517AActivity)
            waypointDialog.setClicklistener(object : H501MCommonDialog.OnCommonClickListenerInterface {
                override fun doConfirm() {
                    selectMenuItem = 5
                    drone.sendInstructionAirH517A.sendModeInstruction(AlretraDroneInterfaces.AirAllModeType.ALRETRA_WAYPOINT_FLY, true)
                    LogX.e("开启航点")
                    H517Constant.cUserAction = H517Constant.UserAction.UA_WayPoint.value
                    H517Constant.wayType = 1
                    waypointDialog.dismiss()
                    // startTimerTask must create a fresh timer and task, because a TimerTask can
                    // be scheduled only once.
                    startTimerTask()
                    if (timer != null) {
                        //发送航点信息 定时器 5秒后开始, 每1000毫秒一次
                        timer!!.schedule(task, 5000, 1000)
                    }
                }

                override fun doCancel() {
                    waypointDialog.dismiss()
                }
            })
        } else {
            val tipContent = activity.resources.getString(R.string.alretra_501_please_send_waypoint)
            noticeTip(tipContent, 1, 3000)
        }
    }

    //上传航点
    private fun uploadAirPoint() {
        sendWaypointType = 1
        if (setUplaodStatu()) {
            if (airIsConnection) {
                tempData = app.airMission.getMsgMissionItems()
                // A route longer than maxWaypoint is refused before any distance check.
                if (app.airMission.getItems().size <= maxWaypoint) {
                    var radiusFromPrf = PreferencesUtils.getInstance().getInt("MaxRadius_117a", 2500)
                    var lat: Float
                    var lng: Float
                    val tempSize = tempData.size
                    // Index i picks from both tempData and getItems(), so the two lists must hold
                    // the same waypoints in the same order.
                    for (i in 0 until tempSize) {
                        // In a MAVLink mission item, x is latitude and y is longitude.
                        lat = tempData[i].x.toString().toFloat()
                        lng = tempData[i].y.toString().toFloat()
                        // Distance is measured from the aircraft's last reported position. mAirLat
                        // and mAirLon start at 0.0 until they are updated.
                        val mRealFromDroneDistance = Utils.getDistance(mAirLat, mAirLon, lat.toDouble(), lng.toDouble()).toInt()
                        //直线半径
                        if (mRealFromDroneDistance > radiusFromPrf) {
                            tempList.add(app.airMission.getItems().get(i))
                        }
                    }

                    // 是否有航点超出半径
                    if (tempList.size > 0) {

                        val rangeOut = CustomDialog.Builder(activity)
                        rangeOut.setMessage(R.string.alretra_501_waypoint_out_of_radius_context)
                        rangeOut.setTitle(R.string.alretra_501_waypoint_out_of_radius_title)

                        rangeOut.setButtonVisibility(true)
                        rangeOut.setPositiveButton(R.string.missiontoolongdialog_forcedelete) { dialog, _ ->
                            dialog.dismiss()

                            // If every waypoint is outside, the drawn line is cleared. Otherwise
                            // cleanRaduusTag marks that only some were removed.
                            if (tempList!!.size == tempData.size) {
                                clearWaypointLine()
                                //彻底删除圆外的航点
                                app.airMission.removeWaypoints(tempList!!)
                            } else {
                                cleanRaduusTag = true
                                //彻底删除圆外的航点
                                app.airMission.removeWaypoints(tempList!!)
                            }
                            deleteTempList() // 清空航点list
                            setUplaodStatu()
                        }.setNegativeButton(R.string.alretra_501_waypoint_out_of_radius_retain) { dialog, _ ->
                                view.showWaitDialogLay(true, "")
                                dialog.dismiss()
                                // 取消发送航点
                                drone.sendMsgAPIH517A.sendCancelWaypoint()
                                // 发送聚焦点
                                sendGuideFocus()
                                // Only index 0 is sent here. waypointSendTime and sendingWaypoint
                                // are reset so later sends can follow on.
                                sendNextWaypoint(0)
                                waypointSendTime = 0
                                sendingWaypoint = true
                                deleteTempList() // 清空航点list
                                setUplaodStatu()
                            }.setDeleteAndSubmitButton(R.string.alretra_mission_dialog_delete_submit) { dialog, _ ->
                                dialog.dismiss()
                                //取消发送航点
                                drone.sendMsgAPIH517A.sendCancelWaypoint()

                                if (tempList!!.size == tempData.size) {
                                    clearWaypointLine()
                                    //圆外的航点从属性里面清除
                                    app.airMission.removeWaypoints(tempList!!)

                                } else {
                                    cleanRaduusTag = true
                                    // 圆外的航点从属性里面清除
                                    app.airMission.removeWaypoints(tempList!!)
                                }

                                sendGuideFocus()
                                deleteTempList() // 清空航点list
                                sendNextWaypoint(0)
                                waypointSendTime = 0
                                sendingWaypoint = true
                                view.showWaitDialogLay(true, "")
                                setUplaodStatu()
                            }

                        val wpDialog = rangeOut.create()
                        wpDialog.show(activity as H517AActivity)
                        rangeOut.setCancelable(false)

                    } else {
                        // Upload order matters: cancel any earlier upload, send the focus point,
                        // then the first waypoint.
                        view.showWaitDialogLay(true, "")

                        //取消发送航点
                        drone.sendMsgAPIH517A.sendCancelWaypoint()

                        // 发送聚焦点
                        sendGuideFocus()

                        sendNextWaypoint(0)
                        waypointSendTime = 0
                        sendingWaypoint = true
                        deleteTempList() // 清空航点list
                        setUplaodStatu()
                    }
                } else {
                    waypointOverMuch()
                }

            } else {
                noticeTip(disConnectionTip, 1, 3000)
            }
        }
    }

    private fun sendNextWaypoint(index: Int) {
        // Index 0 is always sent, even with no waypoints. A later index past the last one is
        // ignored, e.g. with 3 waypoints index 3 returns.
        if (index != 0)
            if (index > app.airMission.getWaypointNumber() - 1) return

        currenSendWPIndex = index

        // Type 2 sends from the history route using mType. uploadAirPoint always sets type 1.
        if (sendWaypointType == 2) {
            app.airMission.sendMissionToAPMHis(drone, mType, index)
        } else {
            app.airMission.sendMissionToAPM(drone, index)

        }
        LogX.e("发送航点：共：" + app.airMission.getWaypointNumber() + "  index:" + index + " ")
    }

    /**
     * 发送聚焦点
     */
    private fun sendGuideFocus() {
        val mDefaultHeight = PreferencesUtils.getInstance().getInt("DefaultHeight_117a", AirType.isFlightdataDefaultHeight(drone))


        // If either focus coordinate is exactly 0.0, the focus counts as unset and all zeros are
        // sent.
        if (app.localLatLon.focusLat == 0.0 || app.localLatLon.focusLon == 0.0) {
            drone.sendMsgAPIH517A.sendFocus(0.0f, 0.0f, 0.0f)
        } else {
            drone.sendMsgAPIH517A.sendFocus(app.localLatLon.focusLat.toFloat(),
                    app.localLatLon.focusLon.toFloat(), mDefaultHeight.toFloat())
        }
    }

    private fun deleteTempList() {
        tempList!!.clear()
        tempData!!.clear()
    }

    private fun freeMenuMode() {
        currentMode = 1
        selectMenuItem = 1
        stopAllMode()
        showSelectModle(false)
        openOrCloseRocker(true)
        if (!drone.airHeartBeat.isMotorRunning()) {
            view.setRightFragment(windowsTag, 1)
        }
    }

    private fun wayPointModle() {

        setUplaodStatu()
        val tipContent = activity!!.resources!!.getString(R.string.alretra_501_notify_map_szie)
        noticeTip(tipContent, 1, 3000)
        if (windowsTag == 2) {
            switchPlay()
        }
        // The rocker stays open for rock types 2 and 4.
        if (rockType != 2 && rockType != 4) {
            openOrCloseRocker(false)
        }
        currentMode = 2
        selectMenuItem = 2
        if (!drone.airHeartBeat.isMotorRunning()) {
            view.setRightFragment(windowsTag, 2)
        }
        showSelectModle(false)
    }

    // 结束所有模式
    private fun stopAllMode() {
        // This only sends stop commands for the modes whose flags are set. The flags themselves
        // are not cleared here.
        cancelModeTime()
        modeTimeout = 0
        // follow me mode fly
        if (isWithFly) {
            followCommand(0)
            H517Constant.cUserAction = H517Constant.UserAction.UA_CancerGPSFollow.value
        }

        // surround mode fly
        if (isSurroundFly) {
            sendSurroundModeStop()
            H517Constant.cUserAction = H517Constant.UserAction.UA_CancerSurround.value
        }

        // is wayPoint
        if (iswayPointFly) {
            cancelWaypointMode()
        }

        // line mode fly
        if (isLineModeFly) {
            sendShowLineStop()
            H517Constant.cUserAction = H517Constant.UserAction.UA_CancerLineFly.value
        }

    }// 结束所有模式

    /**
     * close all menu
     */
    private fun closeAllMenu() {
        showSelectModle(false)
        view.hintRockmapSecondeView()
        view.dismissRightOption()
    }

    private fun showSelectModle(show: Boolean) {
        selectModleShowing = show
        view.showSelectModle(show)
        view.showRightMapHistoryView(show)
    }

    // 控制摇杆是否显示
    private fun openOrCloseRocker(show: Boolean) {
        // is H517AActivity
        if (Utils.isForeground(activity, "com.alretra.drone.h517A.H517AActivity")) {
            // The state changes only while H517AActivity is in front. openOrCloseRockerOnresume
            // skips this check.
            isToggleOpen = show
            view.openOrCloseRocker(show)
        }
    }

    // is firmwareUpdate Activity
    private fun isFiremwareUpdateActivity(): Boolean {
        return Utils.isForeground(activity, "com.alretra.drone.h517A.firmwareUpdate.FirmwareUpdateActivity")
                || Utils.isForeground(activity, "com.alretra.drone.h517A.firmwareUpdate.FirmwareUpdateV2Activity")
    }

    // open or close rocker onresume
    private fun openOrCloseRockerOnresume(show: Boolean) {
        isToggleOpen = show
        view.openOrCloseRocker(show)
    }

    /**
     * 发送航点
     */
    private fun sendWayPoint() {

        // 关闭其他菜单
        closeAllMenu()
        // 判断是否连接飞控
        if (airISConnection() && !iswayPointFly) {
            // Repeated taps within 2000 ms under this key are ignored.
            if (Utils.isFastClick("sendWayPoint_517A", 2000)) {
                return
            }

            // The developer flag skips the GPS check before upload.
            if (isDevIgnoreWaypointControl || airIsGpsTest()) {
                // 上传航点
                uploadAirPoint()
            }
        }
        showSelectModle(false)
    }

    private fun leftTurnBack() { // 判断是否连接飞控
        if (!airISConnection() || !airIsFly()) {
            showSelectModle(false)
            return
        }
        // is airmotion
        if (airHeadMode == 10) {
            canShowLimitHeight = true
            stopReturnBack()
            H517Constant.cUserAction = H517Constant.UserAction.UA_CancerLand.value
            // turn back
        } else if (!turnBackTag) {
            val tempTitle = activity.resources.getString(R.string.alretra_turn_back)
            val tempContent = activity.resources.getString(R.string.alretra_air_returnback_up_point)
            returnBackDialog(tempTitle, tempContent, R.drawable.alretra_501_turnback_dialog_bg)
        } else {
            stopReturnBack()
            H517Constant.cUserAction = H517Constant.UserAction.UA_CancerReturn.value
            // Records that the user, not the aircraft, ended the return.
            userTouchCancelBack = true
        }
        showSelectModle(false)
    }

    /**
     * setLock click
     */
    private fun setLockClick() {
        if (!airISConnection()) return
        if (!airIsBinding())
            return

        userCheckSensorStatus()
        // Both lock flags are cleared before choosing unlock or return.
        Constants.ALRETRA_LOCK = false
        Constants.ALRETRA_UNLOCK = false

        if (!drone.airHeartBeat.isMotorRunning()) {
            doUnlock()
        } else if (drone.airHeartBeat.isMotorRunning()) {
            leftTurnBack()
        }
    }

    private fun doUnlock() {
        isLock = true

        setIsUnLockDialog(activity, activity.resources.getString(R.string.alretra_603_unlock_dron),
                activity.resources.getString(R.string.ok), activity.resources.getString(R.string.cancel))
    }

    fun forceFlyTips() {
        // Prevents stacked dialogs. The flag resets only when the dialog is dismissed.
        if (showingForceFlyTips) {
            return
        }
        showingForceFlyTips = true
        val takeOffDialog = H501MCommonDialog(activity, activity.resources.getString(R.string.alretra_501_no_gps_dialog_title),
                activity.resources.getString(R.string.alretra_501_no_gps_dialog_connect),
                activity.resources.getString(R.string.alretra_501_no_gps_dialog_take_off),
                activity.resources.getString(R.string.alretra_501_no_gps_dialog_give_up),
                R.drawable.alretra_501_gps_dialog_bg, 0)
        takeOffDialog.show(activity as H517AActivity)
        takeOffDialog.setClicklistener(object : H501MCommonDialog.OnCommonClickListenerInterface {
            override fun doConfirm() {
                // Unlocking is skipped when the battery reports that it cannot fly. That check
                // shows its own warning.
                if (!lowBatteryWarning()) {
                    sendUnLock(true)
                }
                takeOffDialog.dismiss()
            }

            override fun doCancel() {
                takeOffDialog.dismiss()
            }
        })
        takeOffDialog.setOnDismissListener { showingForceFlyTips = false }

    }

    /**
     * Each call builds and shows a new dialog and overwrites the previous reference.
     */
    private fun setIsUnLockDialog(
        context: Context,
        title: String,
        confirmButtonText: String,
        cacelButtonText: String
    ) {
        isLockConfirmDialog =
            IsLockConfirmDialog(context, title, confirmButtonText, cacelButtonText)
        isLockConfirmDialog!!.show(context as H517AActivity)
        isLockConfirmDialog?.setClicklistener(object : IsLockConfirmDialog.ClickListenerInterface {
            override fun doConfirm() {
                if (airIsBinding()) {
                    // When this preference is set and GPS is weak, only a tip is shown. No lock or
                    // unlock command is sent in that case.
                    val checkGpsTag = PreferencesUtils.getInstance().getBoolean(
                            Constants.H_NO_GPS_CAN_UNLOCK_117A,
                            false
                        )
                    //如果无gps可以解锁--但是当没有gps信号时，告诉不能解锁
                    if (!drone.airGPS.isGpsSignalGood() && checkGpsTag) {
                        noticeTip(
                            context.resources.getString(R.string.h117_GPS_is_too_weak_fly),
                            1,
                            3000
                        )
                    } else {
                        if (isLock) {
                            selectUnLock = true
                            unloackTag = 0
                            // With weak GPS, unlocking goes through the force-fly prompt instead
                            // of sending the command directly.
                            if (!drone.airGPS.isGpsSignalGood()) {
                                forceFlyTips()
                                unloackTag = 0
                            } else {
                                //不能将isLock设置为false
                                if (!lowBatteryWarning()) {
                                    // Unlock is sent only when lowBatteryWarning() returns false.
                                    sendUnLock(true)
                                }
                            }
                        } else {
                            LogX.e("======发送上锁的命令=============")
                            //不能将isLock设置为true
                            unloackTag = 0
                            sendUnLock(false)
                        }
                    }
                }
                // The dialog closes even when the aircraft is not bound and nothing was sent.
                isShowLockDialog = false
                isLockConfirmDialog?.dismiss()
            }

            override fun doCancel() {
                selectUnLock = false
                isShowLockDialog = false
                isLockConfirmDialog?.dismiss()
            }
        })

    }

    /**
     * The field isLock holds what the dialog's confirm button will do: true sends unlock, false
     * sends lock. This flips it to the opposite of the reported state, but only while the dialog
     * is on screen.
     */
    private fun updateLockConfirmDialog(isLock: Boolean) {
        if (isLock) {
            if (isLockConfirmDialog != null && isLockConfirmDialog!!.isShowing) {
                isLockConfirmDialog?.setContextTitle(activity.resources.getString(R.string.alretra_603_lock_dron))
                this.isLock = false
            }
        } else { //解锁
            if (isLockConfirmDialog != null && isLockConfirmDialog!!.isShowing) {
                isLockConfirmDialog?.setContextTitle(activity.resources.getString(R.string.alretra_603_unlock_dron))
                this.isLock = true
            }
        }
    }

    private fun turnBack() {
        val turnBackNoGpsDialog = H501MCommonDialog(
            activity,
            activity.resources.getString(R.string.alretra_501_no_gps_dialog_title),
            activity.resources.getString(R.string.alretra_501_turn_back_dialog_gps_weak),
            activity.resources.getString(R.string.alretra_501_turn_back_auto_manually),
            activity.resources.getString(R.string.alretra_501_turn_back_manually),
            R.drawable.alretra_501_gps_dialog_bg,
            0
        )
        turnBackNoGpsDialog.show(activity as H517AActivity)
        turnBackNoGpsDialog.setClicklistener(object : H501MCommonDialog.OnCommonClickListenerInterface {
                override fun doConfirm() {
                    // Confirming starts return type 2.
                    startReturnBack(2)
                    turnBackNoGpsDialog.dismiss()
                }

                override fun doCancel() {
                    turnBackNoGpsDialog.dismiss()
                }
            })
    }

    private fun returnBackDialog(title: String, content: String, image: Int) {
        val mReturnBackDialog = H501MReturnBackDialog(
            activity,
            title,
            content,
            activity.resources.getString(R.string.ok),
            activity.resources.getString(R.string.cancel),
            image
        )
        mReturnBackDialog.show(activity as H517AActivity)
        // The flag is set as soon as the dialog shows, before the user picks any option.
        TypeCommon.sendPhoneLat = true
        mReturnBackDialog.setClicklistener(object : H501MReturnBackDialog.OnCommonClickListenerInterface {
                override fun doConfirm(returnBackType: Int) {
                    if (airIsConnection) {
                        if (returnBackType == H517Constant.H117SRETURN_TYPE.H117SDERECT_LAND.value) {
                            // A direct landing clears the unlock tag, marks the aircraft as not
                            // locked and sets downing before the land command goes out.
                            unloackTag = 0
                            isLock = false
                            downing = true
                            airBackInstructions(H517Constant.H117SRETURN_TYPE.H117SDERECT_LAND.value)
                            H517Constant.cUserAction = H517Constant.UserAction.UA_OneKeyLand.value
                        } else if (returnBackType == H517Constant.H117SRETURN_TYPE.H117SRETUNE_TO_DEVICE.value) {
                            // Returning to the phone needs phone GPS on, an accuracy of 20 or
                            // better and a positive latitude and longitude.
                            if (!Utils.gpsIsOPen(app as Context)) {
                                noticeTip(
                                    activity.resources.getString(R.string.alretra_gps_service_close),
                                    1, 3000
                                )
                            } else if (app.localLatLon.locationAccuracy > 20) {
                                // Here the tip is shown and the dialog is still dismissed below.
                                noticeTip(
                                    activity.resources.getString(R.string.zino_return_tip1),
                                    1, 3000
                                )
                            } else if (app.localLatLon.notifyLat.toFloat() <= 0 ||
                                app.localLatLon.notifyLon.toFloat() <= 0
                            ) {
                                noticeTip(
                                    activity.resources.getString(R.string.zino_return_tip1),
                                    AnimMessage.SUGGEST_TYPE, 3000
                                )
                                // This returns before dismiss, so the dialog stays open after this
                                // tip.
                                return
                            } else {
                                startReturnBack(returnBackType)
                            }
                        } else {
                            startReturnBack(returnBackType)
                        }
                    } else {
                        noticeTip(disConnectionTip, 1, 3000)
                    }
                    mReturnBackDialog.dismiss()
                }

                override fun doCancel() {
                    mReturnBackDialog.dismiss()
                }
            })
    }

    private fun  needFormatSDCard(dialogContent: String, type: Int) {
        // Only one format dialog may be on screen at a time.
        if (formatDialog != null && formatDialog!!.isShowing) {
            return
        }
        // Status 1 suppresses the format prompt entirely.
        if (drone.sdCardStatus.sdStatus == 1) {
            return
        }
        // Type 1 prompts every time. Other types prompt only once, until needFormatSDCardTag is
        // reset.
        if (type == 1) {
            showNeedFormatSDCard(dialogContent, type)
        } else {
            LogX.e("needFormatSDCardTag:$needFormatSDCardTag")
            if ( !needFormatSDCardTag) {
                needFormatSDCardTag = true
                showNeedFormatSDCard(dialogContent, type)
            }
        }
    }

    private fun showNeedFormatSDCard(dialogContent: String, type: Int) {
        formatDialog = H501MCommonDialog(
            activity,
            activity.resources.getString(R.string.alretra_zino_sdcard_format_title),
            dialogContent,
            activity.resources.getString(R.string.alretra_zino_sdcard_format_ok),
            activity.resources.getString(R.string.button_setup_cancel),
            0, 0
        )
        // Not cancelable, so only the two buttons can close it and clear formatDialog.
        formatDialog!!.setCancelable(false)
        formatDialog!!.setCanceledOnTouchOutside(false)
        formatDialog?.show(activity as H517AActivity)
        formatDialog!!.setClicklistener(object : H501MCommonDialog.OnCommonClickListenerInterface {
                override fun doConfirm() {
                    LogX.e("格式化开始---》")
                    formatDialog?.dismiss()
                    formatDialog = null
                    // Any running comm runnable is cancelled before its status is switched to the
                    // format request. Otherwise the old run would handle the new status.
                    cancelCommRunnable()
                    commRunnableStatus = MSGWHAT.WHAT_148
                    userRequestFormatSDcard = true
                    // Some aircraft types take the 717 variant of the format command.
                    if (AirType.isSdcardFormat717(drone)) {
                        drone.sendMsgAPIH517A.sendFormatSDCardH717()
                    } else {
                        drone.sendMsgAPIH517A.sendFormatSDCard()
                    }
                    val commAllTime = 5
                    // The runnable restarts with 5 after the format command is sent.
                    startCommRunnable(commAllTime)
                }

                override fun doCancel() {
                    LogX.e("格式化取消---》")
                    formatDialog?.dismiss()
                    formatDialog = null
                    if (type == 0) {
                        needFormatSDCardTag = true
                    }
                }
            })
    }

    private fun setUplaodStatu(): Boolean {
        val isUploadStatus: Boolean
        // The view's upload flag and the return value are both true only when airMission holds
        // entries.
        isUploadStatus = if (app.airMission.isEmpty()) {
            view.setUplaodStatu(false)
            false
        } else {
            view.setUplaodStatu(true)
            true
        }
        return isUploadStatus
    }

    private fun wifiInfo() {
        wifiManager =
            AlretraApplication.getApplication().applicationContext.getSystemService(
                Context.WIFI_SERVICE
            ) as WifiManager
        wifiInfo = wifiManager?.connectionInfo
        addressIp = Utils.intToIp(wifiManager?.connectionInfo?.ipAddress!!)
        mBSSID = wifiInfo?.bssid
        level= wifiInfo?.rssi!!
        drone.airPhoneBSSID.phoneBSSID=mBSSID
        drone.airPhoneBSSID.phoneMAC=wifiInfo?.macAddress

        // With no aircraft link, 0 bars are shown whatever the phone's Wi-Fi RSSI is.
        if (!drone.airConnectionStatus.isAirConnection()) {
            setWifiState(0, mBSSID)
        } else {
            // RSSI is bucketed into signal bars. 0 to -55 dBm gives 4, -56 to -75 gives 3, -76 to
            // -85 gives 2 and -86 to -100 gives 1. For example, -60 gives 3. Anything above 0 or
            // below -100 falls through to 0.
            if (level <= 0 && level >= -55) {
                setWifiState(4, mBSSID)
            } else if (level < -55 && level >= -75) {
                setWifiState(3, mBSSID)
            } else if (level < -75 && level >= -85) {
                setWifiState(2, mBSSID)
            } else if (level < -85 &&level >= -100) {
                setWifiState(1, mBSSID)
            } else {
                setWifiState(0, mBSSID)
            }
        }
    }

    // USB 连接时不更新 wifi 信号
    private fun setWifiState(level: Int, bssid: String?) {
        // While the aircraft is connected over USB, the view keeps its last Wi-Fi state. The bars
        // are never pushed.
        if (!drone.airConnectionStatus.isUSBConnect()) {
            view.setWifiState(level, bssid)
        }
    }

    /**
     * Each tool first closes the item detail and clears the mission selection, then runs its own
     * action. Tools that no branch names do nothing beyond that reset.
     */
    override fun option(tools: Common.EditorTools) {
        currentEditorTool = tools
        view.removeItemDetail()

        mission?.clearSelection()

        when (tools) {
            Common.EditorTools.uploadWaypoint -> sendWayPoint()
            Common.EditorTools.StartWaypoint -> beginOrCloseWapPoin()
            Common.EditorTools.TRASHAll -> {
                // The rocker is forced closed only when rockType is neither 2 nor 4. For those two
                // types it stays as it is.
                if (rockType != 2 && rockType != 4) {
                    openOrCloseRocker(false)
                }
                resetWaypointStatu()
            }
            Common.EditorTools.TRASH -> if (rockType != 2 && rockType != 4) {
                openOrCloseRocker(false)
            }
            Common.EditorTools.DRAW -> {
                if (rockType != 2 && rockType != 4) {
                    openOrCloseRocker(false)
                }
                view.isGestureDetection(true)
                setUplaodStatu()
            }
            Common.EditorTools.POLY -> view.isGestureDetection(true)
            Common.EditorTools.MARKER -> if (rockType != 2 && rockType != 4) {
                openOrCloseRocker(false)
            }
            Common.EditorTools.MODE -> {
                selectModleShowing = !selectModleShowing
                showSelectModle(selectModleShowing)
            }
            // For rockType 2 or 4 neither isToggleOpen nor the rocker changes.
            Common.EditorTools.ROCKER -> if (rockType != 2 && rockType != 4) {
                isToggleOpen = !isToggleOpen
                openOrCloseRocker(isToggleOpen)
            }

            Common.EditorTools.UnLock -> setLockClick()
            Common.EditorTools.alretraHead -> setAlretraHead()
            Common.EditorTools.STOP_ALLMODE -> stopAllMode()
            Common.EditorTools.LIGHTHOUSE -> if (rockType != 2 && rockType != 4) {
                openOrCloseRocker(false)
            }
            Common.EditorTools.NONE -> closeAllMenu()

            // Mode switching is refused during a panorama capture. It runs only when
            // cameraVessionID is 1.
            Common.EditorTools.videoOrPic -> if (drone.airConnectionStatus.isAirConnection) {
                // 当前是否全景拍照中
                if (drone.airMode.originalityMode.isFullSceneryCamRunning) {
                    val tip = activity.getString(R.string.full_scenery_tips3)
                    noticeTip(tip, 1, 3000)
                } else {
                    if (drone.hCamera.cameraVessionID == 1) {
                        videoOrPic()
                    }
                }
            } else {
                noticeTip(disConnectionTip, 1, 3000)
            }

            Common.EditorTools.PreviewPic -> cameraPreviewPic()   // 预览相册图片

            // In line mode, status 1 sends recover and status 2 sends suspend; any other status
            // does nothing. Otherwise the rocker is opened and only the first active mode's view
            // is shown, checked in the order surround, follow, waypoint.
            Common.EditorTools.showModeDialog -> if (isLineModeFly) {
                if (drone.airMode.lineModeBean.status == 1) {
                    sendShowLineRecover()
                } else if (drone.airMode.lineModeBean.status == 2) {
                    // 暂停
                    sendShowLineSuspend()
                }
            } else {
                view.hintLeftRightView(true)
                openOrCloseRocker(true) // 打开摇杆
                if (isSurroundFly) {
                    view.showSurroundModeView(3)
                } else if (isWithFly) {
                    view.showFollowModeView(2)
                } else if (iswayPointFly) {
                    view.showWaypointModeView()
                }
            }
            // clickStopTimerCam is cleared on every tap. It is set only when a running timer
            // capture is stopped; in that case no photo or video is taken.
            Common.EditorTools.selectPhotoVideo -> {
                if (drone.airConnectionStatus.isAirConnection) {
                    clickStopTimerCam = false
                    if (drone.hCamera != null && drone.hCamera.timerCamStatus == H717CameraParamenter.VPS_CTIS_ST_E.VPS_CTIS_ST_ONGOING.value) {
                        drone.sendMsgAPIH517A.stopTimerCam()
                        clickStopTimerCam = true
                    } else {
                        // 当前是否全景拍照中
                        if (drone.airMode.originalityMode.isFullSceneryCamRunning) {
                            val tip = activity.getString(R.string.full_scenery_tips3)
                            noticeTip(tip, 1, 3000)
                        } else {
                            if (airIsBinding() && drone.hCamera.cameraVessionID == 1) {
                                setPhotosOrVideo()    // 点击屏幕拍照或录像
                            }
                        }
                    }
                } else {
                    noticeTip(disConnectionTip, 1, 3000)
                }
            }
            Common.EditorTools.stopDelayMode -> stopDelayMode()
            // Drone types that support suspension pause the delayed capture; all others stop it.
            Common.EditorTools.delayCamSuspend -> if (AirType.isDelayCamSuspendPlaneType(this.drone)) {
                pauseDelayMode()
            } else {
                stopDelayMode()
            }
            Common.EditorTools.restartDelayMode -> if (AirType.isDelayCamSuspendPlaneType(this.drone)) {
                pauseDelayMode()
            } else {
                stopDelayMode()
            }
            Common.EditorTools.stopFullSceneryMode -> if (isFullSceneryPic) {
                stopFullSceneryCam()
            }
            else -> {
            }
        }

    }

    /**
     * Waypoints are deleted first, then the sent flag is cleared so a new upload is needed.
     */
    private fun resetWaypointStatu() {
        deleteAllWaypoint()
        setisSendWaypoint(false)
    }

    /**
     * Devices without GPS hardware get a different tip than those with GPS switched off. The
     * LocationManager is kept in a field.
     */
    private fun checkGPSStatus() {
        if (Utils.hasGPSDevice(activity)) {
            locationManager = activity.applicationContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            val okGps = locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)
            if (!okGps) {
                val gpsTip = activity.resources.getString(R.string.alretra_GPS_dont_opoen)
                noticeTip(gpsTip, 1, 3000)
            }
        } else {
            val gpsTip = activity.resources.getString(R.string.alretra_no_gps_drvier)
            noticeTip(gpsTip, 1, 3000)
        }

    }

    /**
     * 切换模式
     */

    private fun videoOrPic() {
        // The mode is never switched while recording. cameraMode 0 sends the recording-mode
        // request and any other value sends photograph mode.
        if (!drone.airMode.isRecord) {
            // 切换相应模式
            if (drone.hCamera.cameraMode == 0) {
                drone.sendMsgAPIH517A.sendRecordingMode(11)
            } else {
                drone.sendMsgAPIH517A.sendPhotographMode()
            }
        }
    }

    /**
     * Checks run in this order. The first one that fails shows its own tip and returns false.
     */
    private fun checkCanIntoCameraPre(): Boolean {
        if (!drone.airConnectionStatus.isAirConnection) {
            var resources = activity.resources.getString(R.string.h_air_disconnected)
            noticeTip(resources, AnimMessage.SUGGEST_TYPE, 3000)
            return false
        }
        if (!drone.airConnectionStatus.isUSBConnect && motorStatus != H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value) {
            var resources = activity.resources.getString(R.string.alretra_501_air_is_running)
            noticeTip(resources, AnimMessage.SUGGEST_TYPE, 3000)
            return false
        }
        if (!drone.sdCardStatus.isSdcardStatus) {
            var resources = activity.resources.getString(R.string.hbs_sdcard_absence)
            noticeTip(resources, AnimMessage.SUGGEST_TYPE, 3000)
            return false
        }
        if (drone.airMode.isRecord) {
            var resources = activity.resources.getString(R.string.zino_album_tip1)
            noticeTip(resources, AnimMessage.SUGGEST_TYPE, 3000)
            return false
        }
        // && binds tighter than ||, so each half checks airMode for null on its own. A rotating or
        // idling motor refuses entry with no tip, even over USB, where the earlier motorStatus
        // check is skipped.
        if (drone.airMode != null && drone.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value || drone.airMode != null && drone.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_IDLING.value) {
            return false
        }
        // 4G开启时，禁止进入相册界面
        if (drone.air4GData.isOnoff4G) {
            val resources = activity.resources.getString(R.string.album_forbid_in_4g)
            noticeTip(resources, AnimMessage.SUGGEST_TYPE, 3000)
            return false
        }

        // 延时摄影进行中或暂停时，禁止进入相册界面
        if (AirType.isH117MAir(this.drone)) {
            if (drone.hCamera.delayCamStatus == H517Constant.VPS_TLAPSE_ST_E.VPS_TLAPSE_PAUSED.value || drone.hCamera.delayCamStatus == H517Constant.VPS_TLAPSE_ST_E.VPS_TLAPSE_ONGOING.value) {
                var resources = activity.resources.getString(R.string.zino_album_tip3)
                noticeTip(resources, AnimMessage.SUGGEST_TYPE, 3000)
                return false
            }
        }

        return true
    }

    /**
     * 跳转预览相册
     */
    private fun cameraPreviewPic() {
        // isIntoCameraPre is set and the live picture stream is turned off before the album
        // activity starts.
        if (checkCanIntoCameraPre()) {
            isIntoCameraPre = true
            // 发送关闭实时流
            drone.sendMsgAPIH517A.requestPicStream(PicFileParameter.STREAM_ON_OFF.STREAM_OFF.value)
            val photoPreviewIntent = Intent(activity, PicPreviewActivity::class.java)
            activity.startActivity(photoPreviewIntent)
            LogX.e(" ======cameraPreviewPic set===  isIntoCameraPre=$isIntoCameraPre")
        }

    }

    /**
     * The shutter animation appears only when show is true. The camera button is always set to the
     * opposite of show.
     */
    private fun showWaitingVideo(show: Boolean) {
        if (show)
            view.showCamShutter()
        view.enableCameraPhotosOrVideo(!show)
    }

    // 设置当前是否正在录像显示，并控制相机按钮的状态
    private fun setIsRecording() {
        if (drone.airMode.isRecord) {
            if (windowsTag == 1) {
                view.showRecTime(false)
            } else {
                view.showRecTime(true)
            }

            view.setCameraType(3)     // 当前正在录像
            if (!stoppingRecode) {
                removeCameraTimeOutHandler()
            }
        } else {
            view.showRecTime(false)
            view.setAlretraCameraRecTime("00:00:00")

            if (drone.hCamera.cameraVessionID == 1) {
                if (drone.hCamera.cameraMode == 1) {
                    view.setCameraType(2)
                } else if (drone.hCamera.cameraMode == 0) {
                    view.setCameraType(1)
                }
            }
            if (stoppingRecode) {
                stoppingRecode = false
                showWaitingVideo(true)
                Utility.playSound(app, R.raw.recording)
                removeCameraTimeOutHandler()
                view.setCameraType(2)     // 结束录像
            }
        }
    }

    /**
     * cameraMode 0 takes a photo; any other value starts or stops video.
     */
    private fun setPhotosOrVideo() {
        LogX.e("点击屏幕按钮时拍照或录像-------》")
        if (drone.hCamera.cameraMode == 0) {
            startPhoto()
        } else {
            startOrStopVideo()
        }
    }

    private fun startPhoto() {
        // Any pending timeout is cleared and the button re-enabled before the checks, so a refused
        // photo leaves the button usable.
        removeCameraTimeOutHandler()
        if (!checkCanUseCamera(0)) {
            return
        }

        // In panorama snap mode a full scenery capture starts only if every panorama check passes.
        // Otherwise a single photo is sent.
        if (drone != null && drone.hCamera != null && drone.hCamera.cameraMode == 0 && drone != null && drone.hCamera != null && drone.hCamera.snap_mode == H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_PANORAMA.value) {
            // 开启 全景
            if (checkCanOpenFullSCPic()) {
                if (drone != null && drone.hCamera != null) {
                    startFullSceneryPic(drone.hCamera.enPanoMode)
                }
            }

        } else {
            drone.sendMsgAPIH517A.sendPhotograph()
        }
    }

    /**
     * 判断是否可以开启全景模式，弹框提示原因
     *
     * @return
     */
    private fun checkCanOpenFullSCPic(): Boolean {
        if (drone.hCamera.format == CameraParamenter.CAM_PIC_FMT_E.PIC_FORMAT_RAW.value) {
            // 开启全景模式，如果当前格式是 RAW 的时候
            val tip = activity.getString(R.string.camera_tip4)
            noticeTip(tip, 1, 3000)
            return false
        }
        if (drone.hCamera != null && CameraParamenter.SHETTERMODE.AE_MODE_SHUTTER_PRIO.value == drone.hCamera.aeMode) {
            // 快门优先，进入全景拍照模式
            val tip = activity.getString(R.string.h517_tip31)
            noticeTip(tip, 1, 3000)
            return false
        }


        if (!isGPSMode()) {
            return false
        }

        if (lowBatteryNumber()) {
            return false
        }
        // Below 5 is refused, so an altitude of exactly 5 passes.
        if (drone.airBaseParameters.altitude < 5) {
            val tip = activity.getString(R.string.gz_low_heigt_error_one)
            noticeTip(tip, 1, 3000)
            return false
        }
        // sd_surplus of 420 is refused and 421 passes. The same limit is used in
        // checkCanUseCamera.
        if (drone.sdCardStatus.sd_surplus <= 420 || drone.sdCardStatus.sdStatus == 7) {
            val tip = activity.getString(R.string.download_error_sdcard_not_free)
            noticeTip(tip, 1, 3000)
            return false
        }

        return true
    }

    /**
     * The wait runnable fires 100 ms after the shutter animation starts.
     */
    private fun photoSound() {
        // 点击拍照按钮时的提示音和提示动画实现，通过定时器处理
        showWaitingVideo(true)
        showWaitHandler.postDelayed(showWaitRunnable, 100)
        Utility.playSoundSystemCameraClick(app)
    }

    /**
     * startingVideo is set before the begin message. If the checks fail, the timeout is cleared
     * and the button re-enabled.
     */
    private fun startRecodVideo() {
        LogX.e("cam  22 发送录像")
        if (checkCanUseCamera(1)) {
            startingVideo = true
            LogX.e("cam  发送录像")
            drone.sendMsgAPIH517A.sendRecordingBegin()
            showCameraProgress()
        } else {
            removeCameraTimeOutHandler()
        }
    }

    /**
     * removeCallbacksAndMessages(null) drops every pending post on this handler, so only one 10000
     * ms timeout is ever live. A new start restarts it.
     */
    private fun showCameraProgress() {
        cameraTimeOutHandler.removeCallbacksAndMessages(null)
        cameraTimeOutHandler.postDelayed(cameraTimeOutRunnable, 10000)
    }

    private fun startOrStopVideo() {
        LogX.e("开始录像-------》" + drone.airMode.isRecord)
        if (drone.airMode.isRecord) {
            // 结束视频
            endRecodVideo()
        } else {
            //开始视频
            if (AirType.isH517PAir(this.drone) && this.drone.hCamera != null && this.drone.hCamera.fpvRes == CameraParamenter.CamFPVRes.CAM_FPV_720P.value && this.drone.hCamera != null && this.drone.hCamera.resolution == CameraParamenter.Resolution.RESOLUTION_4K_60fps.value) {
                val tip = activity.resources.getString(R.string.fpvTip4)
                noticeTip(tip, 0, 3000)
            } else {
                startRecodVideo()
            }
        }
    }

    /**
     * Unless the drone is DetectV2, a stop is ignored while recTime is below 4. stoppingRecode is
     * set before the stop message so setIsRecording can match the confirmation.
     */
    private fun endRecodVideo() {
        if (!AirType.isDetectV2(this.drone)) {
            if (drone.sdCardStatus.recTime < 4) {
                LogX.e("video 录像时间太短 " + drone.sdCardStatus.recTime)
                return
            }
        }
        stoppingRecode = true
        drone.sendMsgAPIH517A.sendRecordingStop()
    }

    private fun removeCameraTimeOutHandler() {
        cameraTimeOutHandler.removeCallbacksAndMessages(null)
        showWaitingVideo(false)
    }

    /**
     * type 0 checks for a photo and any other value for video. An open SD card dialog blocks both.
     */
    private fun checkCanUseCamera(type: Int): Boolean {
        // 是否正在提示sd卡
        if (mCheckSDCardDialog != null && mCheckSDCardDialog!!.isShowing) {
            return false
        }

        if (type == 0) {

            // For photos, statuses 0, 5, 6 and 7 get through. Status 7 still fails the free-space
            // check below, with the memory-full tip and sound.
            if (drone.sdCardStatus.sdStatus != 5 && drone.sdCardStatus.sdStatus != 0 && drone.sdCardStatus.sdStatus != 6 && drone.sdCardStatus.sdStatus != 7) {
                // SD卡状态异常时弹框提示
                needFormatSDCardTag = false
                if (drone.hCamera.cameraVessionID == 1) {
                    sdCarStatusCheck(drone.sdCardStatus.sdStatus, 1)
                }
                return false
            }

            if (drone.sdCardStatus.sd_surplus <= 420 || drone.sdCardStatus.sdStatus == 7) {
                // sdCard内存不足直接跳出
                val tip = activity.resources.getString(R.string.download_error_sdcard_not_free)
                noticeTip(tip, 1, 3000)
                if (isZH) {
                    Utility.playSound(app, R.raw.s_memorycard_full_cn)
                } else {
                    Utility.playSound(app, R.raw.s_memorycard_full_en)
                }
                return false
            }
        } else {
            // For video, statuses 1 and 7 are refused up front, so status 7 never reaches the
            // free-space check in this branch.
            if (drone.sdCardStatus.sdStatus == 1 || drone.sdCardStatus.sdStatus == 7) {
                needFormatSDCardTag = false
                val sdCardStatus = drone.sdCardStatus
                LogX.e("cam  33 发送录像 ${sdCardStatus?.sdStatus}")
                if (drone.hCamera.cameraVessionID == 1) {
                    sdCarStatusCheck(drone.sdCardStatus.sdStatus, 1)
                }
                return false
            }


            // 录像前检查SD卡状态并弹框提示
            sdCarStatusCheck(drone.sdCardStatus.sdStatus, 1)

            val cResolution = drone?.hCamera?.resolution
            val scardStatus = drone?.sdCardStatus
            LogX.e("cam  44 发送录像 ${scardStatus?.sdStatus}  cResolution:$cResolution")
            if (drone.sdCardStatus.sdStatus == 5) {
                LogX.e("cam  445556666 ")
                return false
            }

            // Same free-space rule as for photos; the memory-full sound follows the isZH language
            // flag.
            if (drone.sdCardStatus.sd_surplus <= 420 || drone.sdCardStatus.sdStatus == 7) {
                // sdCard内存不足直接跳出
                val tip = activity.resources.getString(R.string.download_error_sdcard_not_free)
                noticeTip(tip, 1, 3000)
                if (isZH) {
                    Utility.playSound(app, R.raw.s_memorycard_full_cn)
                } else {
                    Utility.playSound(app, R.raw.s_memorycard_full_en)
                }

                return false
            }
        }
        return true
    }

    private fun changeToRecordMode() {
        // 切到录像模式
        drone.mavLinkSendMessageh501m.sendRecordingMode()
    }

    private fun changeToPhotoMode() {
        // 切换到拍照模式
        drone.mavLinkSendMessageh501m.sendPhotographMode()
    }

    fun noticeTip(tipContent: String, tipType: Int, tipShowTime: Int){
        view.commNiticeMessage(tipContent,tipType,tipShowTime)
    }

    /**
     * Guarded by isRecordPathTag, so repeated calls stop the track only once.
     */
    private fun stopRecordPath() {
        if(isRecordPathTag){
            LogX.e("fly log ====》 停止")
            app.mTrackUtil.startOrStopRecordingTrack(false,fallDataStr,droneName, motorStatus,homeLat,homeLng)
            isRecordPathTag = false
            stopingRCP = false
        }
    }

    /**
     * Every lateinit handler, runnable, receiver and connection touched here must already be
     * assigned, or Kotlin throws UninitializedPropertyAccessException. Call this at most once,
     * because unregisterReceiver throws IllegalArgumentException for a receiver that is not
     * registered.
     */
    override fun destroy() {
        // TypeCommon and Constants flags are static and outlive this presenter, so they are
        // cleared here to stop stale state reaching the next screen.
        TypeCommon.firmwareAutoUpdating = 0
        TypeCommon.firmwareUpdatingType = 0
        drone.airBaseParameters.batVerStatus = 0
        appRunning = false
        backdelayHandler.removeCallbacksAndMessages(null)
        delayStartRCPathHandler.removeCallbacksAndMessages(null)
        delayStopRCPathHandler.removeCallbacksAndMessages(null)
        sendSpeedSetHandler.removeCallbacksAndMessages(null)
        checkFWUpdateHandler.removeCallbacksAndMessages(null)
        fnCloudHandler.removeCallbacksAndMessages(null)
        versionHandler.removeCallbacksAndMessages(null)
        LogX.e( "fly log ====》 退出界面")
        // The track is stopped while motorStatus, home coordinates and droneName still hold their
        // last values, so the track is closed with them.
        stopRecordPath()
        // Disconnects and closes GATT before the service is unbound, and nulls bluetoothService.
        removeBle()
        if (bluetoothService != null) {
            activity.unbindService(mServiceConnection)
            bluetoothService = null
        }
        dismisDialog()
        mMyHandler.removeCallbacksAndMessages(null)
        drone.events?.removeDroneListener(this)
        handlerRetuanBack.removeCallbacksAndMessages(null)
        activity.unregisterReceiver(mGattUpdateReceiver)
        mBleDisConHandler.removeCallbacksAndMessages(null)
        app.bluetoothNotify.receiveTimeNotify = false
        app.bluetoothNotify.setDataValid(false)
        app.bluetoothNotify.setReceiveMsg(false)
        drone.commonButtonStatus.setHT009IsConnection(false)
        removeCameraTimeOutHandler()
        wifiHandler.removeCallbacksAndMessages(null)
        app.cameraFocus.disable()
        cancelGuideFocus()
        drone.events.removeDroneListener(this)
        mSyncBleHandler.removeCallbacks(mSyncBleRunnable)
        mConnBleHandler.removeCallbacks(mConnBleRunnable)
        mBleConnHandler.removeCallbacks(mBleConnRunnable)
        disConStopRecordHander.removeCallbacksAndMessages(null)
        connTimeOutHandler.removeCallbacks(connTimeOutRunnable)
        Constants.UNLOCK_TAG = 0
        // Zeroes the stored GPS-lost position so a later session does not start from an old
        // coordinate.
        PreferencesUtils.getInstance()
            .putFloat(Constants.ALRETRA_GPS_LOST_LAT,0F)
            .putFloat(Constants.ALRETRA_GPS_LOST_LON,0F)
        autopilotVerHandler.removeCallbacks(autopilotVerRunnable)
        mWaypointHandler.removeCallbacks(mWaypointRunnable)
        cancelRBHandler.removeCallbacks(cancelRBRunnable)
        waitHandler.removeCallbacks(waitRBRunnable)
        mUnLockHandler.removeCallbacks(mUnLockRunnable)
        calibHandler.removeCallbacks(calibRunnable)
        maxHeightLimitHander.removeCallbacksAndMessages(null)
        cancelModeTime()
        Constants.ALRETRA_ACTIVITY_EXIT_TAG = 0
        isShowCalibration = false
        drone.events.removeDroneListener(this)
        unLockHandler.removeCallbacks(unLockRunnable)
        isFirstConnection = false
        firstNoSdcard = false
        stopTurnBackModeTime()
        sensorStatusResetHander.removeCallbacksAndMessages(null)
        cloudHander.removeCallbacksAndMessages(null)
        getCloudDataHander.removeCallbacksAndMessages(null)
        yunTaiTimerTag = false
        linePreHandler.removeCallbacksAndMessages(null)
        changeRecordACkStartHandler.removeCallbacksAndMessages(null)
        stopRelaySetClodHandler.removeCallbacksAndMessages(null)
        beginCheckForbid = false
        drone.battery.setBatteryFunction(0)
        // Only a hint to the VM; collection is not guaranteed.
        System.gc()
    }

    /**
     * Safe to call when no service is bound; the characteristics are cleared either way.
     */
    private fun removeBle() {

        if (bluetoothService != null) {
            bluetoothService?.disconnect()
            bluetoothService?.close()
            activity.unbindService(mServiceConnection)
            bluetoothService = null

        }
        mNotifyCharacteristic = null
        characteristic = null
    }

    private fun reSetRocke() {
        // Remote model defaults to 2 when the preference was never saved.
        val remodel = PreferencesUtils.getInstance().getInt("H501M_SETTING_REMOTE_MODEL",
             2)
        // Both sticks are sent as 0,0 in the current remote model and joystick mode.
        drone.joystick.setRockerRightValue(
            0f,
            0f,
            remodel,
            drone.joystick.isJoystickMode
        )
        drone.joystick.setRockerLeftValue(
            0f,
            0f,
            remodel,
            drone.joystick.isJoystickMode
        )
    }

    private fun closeLeftSelectModeDialog() {
        view.dismissModeDialog()
    }

    /**
     * Values are stored in fields for linePreRunable to read. A delay of 0 still queues it behind
     * the current message, so the fields are set before it runs.
     */
    override fun sendShowLinePre(article: Float, speed: Float, height: Float, distance: Float) {
        this.article = article
        this.speed = speed
        this.distance = distance
        lineHeight = height
        isLinePreing = true
        linePreHandler.postDelayed(linePreRunable, 0)
    }

    override fun reEditLine() {
        isLinePreing = false
        view.cleanLineModeMap()
    }

    override fun sendShowLineStart() {
        isLinePreing = false
        drone.sendMsgAPIH517A.sendShowLineStart()
        dealType = "LineModeStart"
        // cutDownRunable runs 8000 ms later, and dealType is already set when it does.
        cutDownHandler.postDelayed(cutDownRunable, 8000)
    }

    override fun sendShowLineStop() {
        drone.sendMsgAPIH517A.sendShowLineStop()
        dealType = "LineModeStop"
        cutDownHandler.postDelayed(cutDownRunable, 8000)
    }

    override fun sendShowLineSuspend() {
        drone.sendMsgAPIH517A.sendShowLineSuspend()
    }

    override fun sendShowLineRecover() {
        drone.sendMsgAPIH517A.sendShowLineRecover()
    }

    private fun updateLineModeMap(mLat: Double, mLon: Double) {
        view.updateLineModeMap(mLat, mLon)
    }

    override fun sendRocketStart(distance: Int) {
        LogX.e("设置一飞冲天开始")
        drone.sendMsgAPIH517A.sendRocketStart(distance.toFloat())
        dealType = "RockeStart"
    }

    override fun sendRocketPosition(x: Int, y: Int, x2: Int, y2: Int) {
        LogX.e("设置矩形框        $x   $y    $x2   $y2")
        // Corners become origin plus size. For example, (100,50) and (300,250) give 100, 50, 200,
        // 200. If the second corner lies left of or above the first, the width or height is
        // negative.
        drone.sendMsgAPIH517A.sendRocketPosition(x.toFloat(), y.toFloat(), x2 - x.toFloat(), y2 - y.toFloat())
    }

    override fun sendRocketStop() {
        LogX.e("一飞冲天结束")
        dealType = "RockeStop"
        drone.sendMsgAPIH517A.sendRocketStop()
    }

    override fun sendGoAwayStart(distance: Int) {
        LogX.e("设置渐远开始")
        drone.sendMsgAPIH517A.sendGoAwayStart(distance.toFloat())
        dealType = "RockeStart"
    }

    override fun sendGoAwaytPosition(x: Int, y: Int, x2: Int, y2: Int) {
        LogX.e("设置渐远矩形框        $x   $y    $x2   $y2")
        drone.sendMsgAPIH517A.sendGoAwayPosition(x.toFloat(), y.toFloat(), x2 - x.toFloat(), y2 - y.toFloat())
    }

    override fun sendGoAwayStop() {
        LogX.e("渐远结束")
        dealType = "RockeStop"
        cutDownHandler.postDelayed(cutDownRunable, 8000)
        drone.sendMsgAPIH517A.sendGoAwayStop()
    }

    /**
     * Only stores the direction; it is sent on sendEllipseStart and is 0 if never set.
     */
    override fun sendEllipseTurn(type: Int) {
        LogX.e("设置彗星飞行拍摄方向$type")
        ellipseTurn = type
    }

    override fun sendEllipseStart() {
        drone.sendMsgAPIH517A.sendEllipseStart(ellipseTurn)
    }

    override fun sendEllipsePosition(x: Int, y: Int, x2: Int, y2: Int) {
        drone.sendMsgAPIH517A.sendEllipsePosition(x.toFloat(), y.toFloat(), x2 - x.toFloat(), y2 - y.toFloat())
    }

    override fun sendEllipseStop() {
        dealType = "CircleStop"
        drone.sendMsgAPIH517A.sendEllipseStop()
    }

    /**
     * Sends the last angle and speed given to sendFullSceneryAngle/Speed, 0 for any not yet set.
     */
    override fun sendFullSceneryStart() {
        LogX.e("fullScenerySetAngle=$fullScenerySetAngle     fullScenerySetSpeed=$fullScenerySetSpeed")
        drone.sendMsgAPIH517A.sendFullSceneryStart(fullScenerySetAngle, fullScenerySetSpeed)
        H517Constant.cUserAction = H517Constant.UserAction.UA_FullScreen.value
    }

    override fun sendFullSceneryStop() {
        drone.sendMsgAPIH517A.sendFullSceneryStop()
        H517Constant.cUserAction = H517Constant.UserAction.UA_CancerFullScreen.value
    }

    /**
     * Kept in a field so a later sendFullSceneryStart resends the same angle.
     */
    override fun sendFullSceneryAngle(angle: Float) {
        fullScenerySetAngle = angle
        drone.sendMsgAPIH517A.sendFullScenerySetAngle(angle)
    }

    override fun sendFullScenerySpeed(speed: Float) {
        fullScenerySetSpeed = speed
        drone.sendMsgAPIH517A.sendFullScenerySetSpeed(speed)
    }

    private fun stopDetection(type: Int = 0) {
        view.startOrStopDetectionMode(false, type)
    }

    fun getClondVesion(){
        // No request is made once cloudVersion is non-empty. Otherwise it asks for the version and
        // posts cloudVersionRunnable after 1000 ms.
        if("" == drone.airBaseParameters.cloudVersion){
            drone.sendMsgAPIH517A.sendAutopilotVer()
            cloudVersionHandler.postDelayed(cloudVersionRunnable,1000)
        }
    }

    /**
     * One dialog is reused across calls. Its click listener nulls the field, so the next call
     * builds a fresh one.
     */
    private fun checkSDCardDialog(title: String, status: Int) {
        removeCameraTimeOutHandler()
        if (mCheckSDCardDialog == null) {
            mCheckSDCardDialog = CheckSDCardDialog(activity, title)
            mCheckSDCardDialog!!.setCanceledOnTouchOutside(false)
            mCheckSDCardDialog?.setCancelable(false)
            mCheckSDCardDialog?.show(activity as H517AActivity)
            mCheckSDCardDialog?.setClicklistener(CheckSDCardDialog.OnCheckSDcardClickListener {
                mCheckSDCardDialog?.dismiss()
                mCheckSDCardDialog = null
            })

        }
        LogX.e( "checkSDCardDialog statusL:$status")
        // Status 1 only updates the title. Status 2 also posts checkSDCardRunnable after 2000 ms.
        // Any other status leaves the title given when the dialog was built.
        if (status == 1) {
            mCheckSDCardDialog?.setTitleContext(title)
        }else if (status == 2){
            mCheckSDCardDialog?.setTitleContext(title)
            checkSDCardHandler.postDelayed(checkSDCardRunnable,2000)
        }


    }

    /**
     * Removing before posting restarts the 5000 ms timeout instead of queuing a second one.
     */
    private fun resetCalibrationDialog() {
        mMyHandler.removeCallbacks(calibrationExceptionRunnable)
        mMyHandler.postDelayed(calibrationExceptionRunnable,5000)
    }

    /**
     * -1 in these fields marks no command pending.
     */
    private fun cancelCommRunnable(){
        needFormatSDCardTag = false
        commRunnableStatus = -1
        timeTag = -1
        commAllTime = -1
        mMyHandler.removeCallbacks(commRunnable)
        showWaiting(false,"")
    }

    /**
     * The parameter shadows the field, hence this.commAllTime. Removing first keeps at most one
     * commRunnable queued, and it starts after 10 ms.
     */
    private fun startCommRunnable(commAllTime:Int){
        this.commAllTime = commAllTime
        mMyHandler.removeCallbacks(commRunnable)
        mMyHandler.postDelayed(commRunnable,10)
        // The waiting indicator is shown only when commAllTime is 5 or more.
        if (commAllTime >= 5 ){
            showWaiting(true,"")
        }
    }

    private fun sendSpeedSetting() {
        // Nothing is sent during a firmware update or while the album is open.
        if (TypeCommon.isInUpdate || TypeCommon.isInAblum){
            return
        }
        // Each speed defaults to 100 when unset. The second argument is read from the
        // SETTING_MAX_HORIZINTAL_SPEED key.
        val vUpSpeed = PreferencesUtils.getInstance().getInt("SETTING_MAX_VERTICAL_SPEED", 100)
        val vDownSpeed = PreferencesUtils.getInstance().getInt("SETTING_MAX_HORIZINTAL_SPEED", 100)
        val vRotationSpeed = PreferencesUtils.getInstance().getInt("SETTING_MAX_COURSE_SPEED",  100)
        drone.sendMsgAPIH517A.setSpeedSetting(vUpSpeed,vDownSpeed,vRotationSpeed)
    }

    private fun setHomeMarker(lat:Double, lng:Double) {
        // A coordinate of exactly 0.0 on either axis counts as no position, so the marker is not
        // moved.
        if (lat == 0.0 || lng == 0.0) return
        view.updateHomeMarker(lat,lng)
    }

    private fun trackGPSStatusandMotroStatus(){
        TrackDroneDataUtil.trackGPSStatusandMotroStatus(motorStatus)
    }

    private fun trackYuntai(){
        TrackDroneDataUtil.trackYuntai(homeLat,homeLng)
    }

    private fun trackData(){
        TrackDroneDataUtil.trackData(fallDataStr)
    }

    private fun trackBatterStatus(){
        TrackDroneDataUtil.trackBatterStatus(droneName)
    }

    /**
     * 遥控器固件更新弹窗
     */
    private fun firmwareRemoteUpdateDialog(type: Int) {
        // sdCardStatus must be non-null here or this throws before any guard below runs. isEXFAT
        // and itNeedUpdate are only logged at this point.
        val isEXFAT: Boolean = drone.sdCardStatus!!.isEXFAT
        val itNeedUpdate: Boolean = FirmwareUtils.ITNeddUpdate
        LogX.e("============更新类型${type} ${isEXFAT} ${itNeedUpdate}")
        if (TypeCommon.isInUpdate || TypeCommon.isInAblum || isErrorDrone) return
        // For remote-update plane types with auto update on and motors stopped, no dialog is shown
        // and type is ignored. The V2 update screen opens only when the aircraft is connected and
        // reports a model name, and the method returns either way.
        if (AirType.isFirmwareRemoteUpdatePlaneType(drone) && TypeCommon.firmwareAutoUpdating == 1
            && motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value) {
            if (drone.airConnectionStatus?.isAirConnection!! && !drone.airBaseParameters?.modelName.isNullOrEmpty()){
                val intent = Intent()
                intent.setClass(activity, FirmwareUpdateV2Activity::class.java).putExtra("updateType", 1)
                activity.startActivity(intent)
            }
            return
        }
        // RECHECK clears the shown flag and shows nothing.
        if (type == UPDATE_RECHECK.value) {
            showRMFWUpdate = false
            return
        }
        // The aircraft check runs at most once per needCheckAirFirmware. If the model name is
        // still empty, the flag stays set and a later call retries.
        if (type == UPDATE_NO_NEED.value) {
            if (needCheckAirFirmware&&drone.airConnectionStatus.isAirConnection) {
                if (!drone.airBaseParameters?.modelName.isNullOrEmpty()){
                    droneName = AirName.optAirModeProductName(drone, true)
                    needCheckAirFirmware = false
                    firmwareDroneUpdateDialog(FirmwareUtils.checkDroneFWUpdate(drone, activity, droneName))
                }
            }
            showRMFWUpdate = true
            return
        }
        var contentstr = ""
        var isInForceUpdate = false
        var canClose = true
        // An unmatched type falls through with empty text and a closable dialog.
        when (type) {
            UPDATE_NORMAL.value -> {
                contentstr = activity.resources.getString(R.string.h517_fw_24)
                canClose = true
            }
            UPDATE_FORCE.value -> {
                canClose = false
                contentstr = activity.resources.getString(R.string.h517_fw_29)
            }
            UPDATE_CONTINUE.value -> {
                isInForceUpdate = true
                canClose = false
                contentstr = activity.resources.getString(R.string.h517_fw_23)
            }
            // The remote dialog passes 2 to sendNewVersion here, and the aircraft dialog passes 1.
            UPDATE_SET_VERSION.value -> {
                sendNewVersion(2)
                if (needCheckAirFirmware&&drone.airConnectionStatus.isAirConnection) {
                    if (!drone.airBaseParameters?.modelName.isNullOrEmpty()){
                        droneName = AirName.optAirModeProductName(drone, true)
                        needCheckAirFirmware = false
                        firmwareDroneUpdateDialog(FirmwareUtils.checkDroneFWUpdate(drone, activity, droneName))
                    }
                }
                showRMFWUpdate = true
                return
            }
        }
        // An interrupted update (CONTINUE) shows only its fixed text. The other prompts get the
        // release notes for the relay model in the app language.
        if (!isInForceUpdate){
            // 更新文本增加
            val bean  = ProductUpdateBean(activity,drone.relayHeartBeat.h501m_modelName)
            val readInfo = if (Utils.isLunarSetting()) bean.cn_update_info!! else bean.en_update_info!!
            if (!TextUtils.isEmpty(readInfo)) {
                contentstr = contentstr + "\n\n" + readInfo
            }
        }
        showRMFWUpdate=true
        // CLOSE_FORCE_UPDATE brings back the cancel button even for FORCE and CONTINUE prompts.
        val colseUpdate = PreferencesUtils.getInstance().getBoolean("CLOSE_FORCE_UPDATE", false)
        val leftStr = if (canClose || colseUpdate) {
            activity.resources.getString(R.string.cancel)
        } else {
            ""
        }
        remoteUpdateDialogBbuilder = CommonDialog.BuilderType(activity)
            .setDialogType(CommonDialog.TITLE_TIPS)
            .setTitle(R.string.h517_fw_update)
            .setContent(contentstr)
            .setLeftButton(leftStr, { dialog, _ ->
                if (needCheckAirFirmware&&drone.airConnectionStatus.isAirConnection) {
                    // Cancelling the remote prompt moves on to the deferred aircraft check, the
                    // same as the NO_NEED and SET_VERSION paths.
                    if (!drone.airBaseParameters?.modelName.isNullOrEmpty()){
                        droneName = AirName.optAirModeProductName(drone, true)
                        needCheckAirFirmware = false
                        firmwareDroneUpdateDialog(FirmwareUtils.checkDroneFWUpdate(drone, activity, droneName))
                    }
                }
                dialog.dismiss()
            })
            .setRightButton(R.string.h517_fw_4, { dialog, _ ->
                if (!this.checkRemotePower(5)) return@setRightButton
                // The remote update is refused while the aircraft is connected, the reverse of the
                // aircraft update, which requires a connection.
                if (airIsConnection) {
                    // 连接飞机检查
                    AlretraToast.getAlretraToast().showToastMessage(AlretraApplication.getApplication(), activity.resources.getString(R.string.h517_fw_31), 5000)
                } else if (motorStatus != H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value) {
                    AlretraToast.getAlretraToast().showToastMessage(AlretraApplication.getApplication(), activity.resources.getString(R.string.alretra_501_air_is_running), 5000)
                } else {
                    // The remote update needs a USB link and a relay model name. It opens with
                    // updateType 2, while aircraft updates use 1.
                    if (drone.airConnectionStatus?.isUSBConnect!! && !drone.relayHeartBeat?.h501m_modelName.isNullOrEmpty()) {
                        val intent = Intent()
                        intent.setClass(activity, FirmwareUpdateActivity::class.java).putExtra("updateType", 2)
                        activity.startActivity(intent)
                        dialog.dismiss()
                    }else{
                        AlretraToast.getAlretraToast().showToastMessage(AlretraApplication.getApplication(), activity.resources.getString(R.string.firmware_update_tips_3), 4000)
                    }
                }
            })
            .setDisListener { _ ->
                remoteUpdateDialogBbuilder = null
            }
            .build()
        // setCancelable(false) means only the buttons close the dialog. The dismiss listener then
        // drops the stored reference.
        if (!activity.isFinishing) {
            remoteUpdateDialogBbuilder?.show()
            remoteUpdateDialogBbuilder?.setCancelable(false)
        }
    }
    

    /**
     * 飞机固件更新弹窗
     */
    private fun firmwareDroneUpdateDialog(type: Int) {
        // The same non-null sdCardStatus precondition applies. Unlike the remote dialog,
        // isErrorDrone does not block this one.
        val isEXFAT: Boolean = drone.sdCardStatus!!.isEXFAT
        val itNeedUpdate:Boolean = FirmwareUtils.ITNeddUpdate
        LogX.e("============更新类型${type} ${isEXFAT} ${itNeedUpdate}")
        if (TypeCommon.isInUpdate || TypeCommon.isInAblum) return
        
        if (type == UPDATE_RECHECK.value) {
            showFWUpdate = false
            return
        }
        if (type == UPDATE_NO_NEED.value) {
            showFWUpdate = true
            return
        }
        var contentstr = ""
        var isInForceUpdate = false
        var canClose = true
        when (type) {
            UPDATE_NORMAL.value -> {
                contentstr = activity.resources.getString(R.string.h517_fw_12)
                canClose = true
            }
            UPDATE_FORCE.value -> {
                canClose = false
                contentstr = activity.resources.getString(R.string.h517_fw_28)
            }
            UPDATE_CONTINUE.value -> {
                isInForceUpdate = true
                canClose = false
                contentstr = activity.resources.getString(R.string.h517_fw_11)
            }
            UPDATE_SET_VERSION.value -> {
                sendNewVersion(1)
                showFWUpdate = true
                return
            }
        }
        
        if (!isInForceUpdate){
            // 更新文本增加
            val bean  = ProductUpdateBean(activity,airName)
            val readInfo = if (Utils.isLunarSetting()) bean.cn_update_info!! else bean.en_update_info!!
            if (!TextUtils.isEmpty(readInfo)) {
                contentstr = contentstr + "\n" + readInfo
            }
        }
        
        showFWUpdate=true
        val colseUpdate = PreferencesUtils.getInstance().getBoolean("CLOSE_FORCE_UPDATE", false)
        
        val leftStr = if (canClose || colseUpdate) {
            activity.resources.getString(R.string.cancel)
        } else {
            ""
        }
        
        airUpdateDialogBbuilder = CommonDialog.BuilderType(activity)
            .setDialogType(CommonDialog.TITLE_TIPS)
            .setTitle(R.string.h517_fw_update)
            .setContent(contentstr)
            .setLeftButton(leftStr, { dialog, _ ->
                dialog.dismiss()
            })
            .setRightButton(R.string.h517_fw_4, { dialog, _ ->
                when {
                    // Checks run in this order and the first failure wins: link, gimbal, aircraft
                    // power, then remote power.
                    !airIsConnection -> {
                        // 显示图传提示
                        noticeTip(disConnectionTip, 1, 3000)
                    }
                    gimbalStuck -> {
                        AlretraToast.getAlretraToast().showToastMessage(AlretraApplication.getApplication(), activity.resources.getString(R.string.alretra_zino_yuntai_calibration_failed), 5000)
                    }
                    // Failed power checks leave the dialog open and do nothing more here.
                    !checkAirPower() -> {
                    }
                    // The remote power check takes 9 when the extra update is pending and 7
                    // otherwise.
                    !checkRemotePower(if (FirmwareUtils.ITNeddUpdate) 9 else 7) -> {
                    }
                    
                    else -> {
                        // SD checks apply only when both the global flag and the aircraft type
                        // call for them. The card must be present, not exFAT, and have sd_surplus
                        // above 200, so 200 is refused and 201 passes.
                        if(FirmwareUtils.ITNeddUpdate){
                            // sd卡检测
                            if(AirType.isITNeddUpdate(drone)&& !drone.sdCardStatus?.isSdcardStatus!!){
                                AlretraToast.getAlretraToast().showToastMessage(AlretraApplication.getApplication(), activity.resources.getString(R.string.hbs_sdcard_absence), 5000)
                                return@setRightButton
                            }
                            // sd卡格式检测
                            if(AirType.isITNeddUpdate(drone)&&drone.sdCardStatus!!.isEXFAT){
                                AlretraToast.getAlretraToast().showToastMessage(AlretraApplication.getApplication(), activity.resources.getString(R.string.h517_fw_32), 5000)
                                return@setRightButton
                            }
                            // sd卡存储不足提示
                            if(AirType.isITNeddUpdate(drone)&&drone.sdCardStatus.sd_surplus<=200){
                                AlretraToast.getAlretraToast().showToastMessage(AlretraApplication.getApplication(), activity.resources.getString(R.string.download_error_sdcard_not_free), 5000)
                                return@setRightButton
                            }
                        }
                        when {

                            motorStatus != H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value -> {
                                AlretraToast.getAlretraToast().showToastMessage(AlretraApplication.getApplication(), activity.resources.getString(R.string.alretra_501_air_is_running), 5000)
                            }

                            else -> {
                                // H517A aircraft must pass checkFKVersion against these three
                                // values before any update screen opens.
                                if (AirType.isH517AAir(drone)){
                                   val fkV = arrayOf("0","6","8")
                                    val version = drone.relayHeartBeat?.softwareVer
                                    val isFkFv = Utils.checkFKVersion(fkV,version)
                                    if(!isFkFv){
                                        AlretraToast.getAlretraToast().showToastMessage(AlretraApplication.getApplication(), 
                                            activity.resources.getString(R.string.firmware_update_tips), 5000)
                                        return@setRightButton
                                    }
                                }
                                // V1 plane types go to the V2 screen and need a live link plus
                                // model name. Other types open FirmwareUpdateActivity without that
                                // check.
                                if (AirType.isFirmwareUpdateV1PlaneType(drone)) {
                                    // 判断飞机是否连接，连接跳转
                                    if (drone.airConnectionStatus?.isAirConnection!! && !drone.airBaseParameters?.modelName.isNullOrEmpty()){
                                        val intent = Intent()
                                        intent.setClass(activity, FirmwareUpdateV2Activity::class.java)
                                            .putExtra("updateType", 1)
                                        activity.startActivity(intent)
                                        dialog.dismiss()
                                    }else{
                                        AlretraToast.getAlretraToast().showToastMessage(AlretraApplication.getApplication(), 
                                            activity?.resources?.getString(R.string.h_air_disconnected), 4000)
                                    }
                                }else{
                                    val intent = Intent()
                                    intent.setClass(activity, FirmwareUpdateActivity::class.java)
                                        .putExtra("updateType", 1)
                                    activity.startActivity(intent)
                                    dialog.dismiss()
                                }
                            }
                        }
                    }
                }
            })
            .setDisListener { _ ->
                airUpdateDialogBbuilder = null
            }
            .build()
        if (!activity.isFinishing) {
            airUpdateDialogBbuilder?.show()
            airUpdateDialogBbuilder?.setCancelable(false)
        }
    }

    /**
     * 手机低电量提示
     */
    private fun phoneBatteryTipDialog() {
        // This is set before the preference and battery checks, so the tip counts as shown even
        // when it is turned off or the charge is high enough.
        hasShowBatteryTip = true
        val havePhoneBatteryTip: Boolean = PreferencesUtils.getInstance().getBoolean(
            "SHOWPHONEBATTERYTIP", true)
        if (havePhoneBatteryTip) {
            val mBatteryManager = AlretraApplication.getApplication()
                .getSystemService(Context.BATTERY_SERVICE) as BatteryManager
            val phoneQuantity =
                mBatteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
            // Only a phone charge below 60 percent shows the tip: 59 shows it, 60 does not.
            if (phoneQuantity < 60) {
                val message = activity!!.resources.getString(R.string.h517_battery_tip1)
                val builder = CustomDialog.Builder(activity)
                builder.setMessage(message)
                builder.setTitle(R.string.title_alert)
                builder.setButtonVisibility(false)
                builder.setPositiveButton(R.string.h501m_surround_study_tip14
                ) { dialog, which ->
                    dialog.dismiss()
                }
                builder.setNegativeButton(R.string.h501m_surround_study_tip13
                ) { dialog, which ->
                    PreferencesUtils.getInstance().putBoolean(
                        "SHOWPHONEBATTERYTIP", false
                    )
                    dialog.dismiss()
                }
                val dialog = builder.create()
                dialog.show(activity!!)
                builder.setCancelable(false)
            }
        }
    }

    private fun changeWifiSSID(ssid: String) {
        val builder = CustomDialog.Builder(
            activity
        )
        builder.setMessage(R.string.h117p_set_wifi_tip)
        builder.setTitle(R.string.title_alert)
        builder.setButtonVisibility(false)
        builder.setPositiveButton(
            R.string.h117p_set_wifi_tip2
        ) { dialog, which ->
            dialog.dismiss()
            // Only the empty string is filtered out. Integer.parseInt still throws
            // NumberFormatException for any non-numeric SSID text.
            if (ssid.length > 0) {
                drone!!.sendMsgAPIH517A.setWifiSignalList(Integer.parseInt(ssid))
            }
        }
        builder.setNegativeButton(R.string.cancel
        ) { dialog, which -> dialog.dismiss() }
        val dialog = builder.create()
        if (dialog != null)
            dialog.show(activity)
        builder.setCancelable(false)
    }

    /**
     * 电量低返航询问
     */
    private fun backConfirm(){
        view!!.cancelFullScreen()
        statusDialogDismss()
        backConform = BackConfirmDialog.Builder(activity)
        backConform!!.setMessage(R.string.back_confirm_tip)
        if (backConform!=null)
            backConform!!.setTitle(R.string.back_confirm_tip2)
        if (backConform!=null)
            backConform!!.setPositiveButton(R.string.h501m_done
            ) { dialog, _ ->
                doReturnBackWindow()
                H517Constant.cUserAction = H517Constant.UserAction.UA_ReturnForLowPower.value

                // Passing a null token removes every pending callback on backdelayHandler. That
                // includes runs queued by the down and obstacle dialogs, since they share the
                // handler.
                backdelayHandler.removeCallbacksAndMessages(null)
                dialog.dismiss()
            }
        if (backConform!=null)
            backConform!!.setNoShowButton(R.string.h501m_surround_study_tip13
            ) { dialog, _ ->
                backdelayHandler.removeCallbacksAndMessages(null)
                // This writes the same key that the down dialog's "no show" button writes. Apart
                // from that write, this button behaves like the cancel button.
                PreferencesUtils.getInstance().putBoolean("LOWPOWER_RETURN_BACK_OFF", true)
                backdelayHandler.postDelayed(backdelayRunnable,200)
                // hType is set before the post, so the runnable reads 2 when it runs after 200 ms.
                hType = 2
                sendBackTimer = 0
                airBackInstructions(H517Constant.H117SRETURN_TYPE.H117SClose_Return.value)
                H517Constant.cUserAction = H517Constant.UserAction.UA_CancerReturnForLowPower.value
                dialog.dismiss()
            }
        if (backConform!=null)
            backConform!!.setNegativeButton(R.string.back_cancel
            ) { dialog, _ ->
                backdelayHandler.removeCallbacksAndMessages(null)
                backdelayHandler.postDelayed(backdelayRunnable,200)
                hType = 2
                sendBackTimer = 0
                airBackInstructions(H517Constant.H117SRETURN_TYPE.H117SClose_Return.value)
                H517Constant.cUserAction = H517Constant.UserAction.UA_CancerReturnForLowPower.value
                dialog.dismiss()
            }
        if (backConform!=null)
            // Any way of closing the dialog stops the pending runnable and clears the showing
            // flag.
            backConform!!.setMyOnDismissListener {
                backdelayHandler.removeCallbacksAndMessages(null)
                backConformShowing = false }
        val dialog = backConform!!.create()
        dialog?.show(activity)
        backConform!!.setCancelable(false)
        // The countdown starts at 10 and hType at 1. Both are set before the immediate post, so
        // the first run already sees them.
        backTimer = 10
        hType = 1
        backdelayHandler.postDelayed(backdelayRunnable,0)
        backConformShowing = true
    }

    private fun closeBackConfirm(){
        backConform?.dDismiss()
    }

    fun doReturnBackWindow() {
        closeLeftSelectModeDialog()
        startReturnBack(21)
    }

    private fun usbConnectTips(message: Int, title: Int, type: Int) {
        val builder = CustomDialog.Builder(activity)
        builder.setMessage(message)
        builder.setTitle(title)
        builder.setButtonVisibility(false)
        builder.setPositiveButton(
            R.string.h501m_surround_study_tip14
        ) { dialog, _ ->
            when (type) {
                ViewConstant.TIPSFREEDELAYCAM -> {
                    drone!!.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.DELAYCAM_SHOW,ViewConstant.TIPSFREEDELAYCAM)
                }
                ViewConstant.TIPSRROUNDDELAYCAM -> {
                    drone!!.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.DELAYCAM_SHOW,ViewConstant.TIPSRROUNDDELAYCAM)
                }
                ViewConstant.TIPS_FULLSCENERY ->{
                    view!!.showFSceneryPicDialog()
                }
            }
            dialog.dismiss()
        }
        builder.setNegativeButton(
            R.string.h501m_surround_study_tip13
        ) { dialog, _ ->
            when (type) {
                ViewConstant.TIPSUSB -> {
                    PreferencesUtils.getInstance().putBoolean("USBCONNECTTIPA2", false)
                }
                ViewConstant.TIPSFREEDELAYCAM -> {
                    PreferencesUtils.getInstance().putBoolean("TIPSDELAYCAM_FREE", false)
                    drone!!.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.DELAYCAM_SHOW,ViewConstant.TIPSFREEDELAYCAM)
                }
                ViewConstant.TIPSRROUNDDELAYCAM -> {
                    PreferencesUtils.getInstance().putBoolean("TIPSDELAYCAM_SURROUND", false)
                    drone!!.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.DELAYCAM_SHOW,ViewConstant.TIPSRROUNDDELAYCAM)
                }
                ViewConstant.TIPS_FULLSCENERY ->{
                    PreferencesUtils.getInstance().putBoolean("TIP_FULLSCENERY" ,false)
                    view!!.showFSceneryPicDialog()
                }
            }
            dialog.dismiss()
        }
        val dialog = builder.create()
        dialog.show(activity)
        builder.setCancelable(false)
    }

    override fun startDelayMode(
        shutterSpeed: Int,
        videoLength: Int,
        speed: Float,
        radius: Int,
        turnDirection: Int,
        yaw: Int,
        type: Int,
        action: Int
    ) {
        drone!!.mavLinkSendMessageh501m.delayCam(shutterSpeed, videoLength,speed,radius,turnDirection,yaw,type, action)
        // A type matching none of the three values sends the command but leaves cUserAction
        // unchanged.
        if (type == H717CameraParamenter.DelayPhotographyType.Delay_Photography_Free.value){
            H517Constant.cUserAction = H517Constant.UserAction.UA_DelayPhotography_Free.value
        } else
            if (type == H717CameraParamenter.DelayPhotographyType.Delay_Photography_Circle.value){
                H517Constant.cUserAction = H517Constant.UserAction.UA_DelayPhotography_Circle.value
            } else
                if (type == H717CameraParamenter.DelayPhotographyType.Delay_Photography_image.value){
                    H517Constant.cUserAction = H517Constant.UserAction.Delay_Photography_image.value
                }
    }

    private fun stopDelayMode() {
        drone!!.mavLinkSendMessageh501m.delayCamStop()
        // The free-mode cancel action is recorded whatever delay type was started.
        H517Constant.cUserAction = H517Constant.UserAction.UA_CancerDelayPhotography_Free.value
    }

    private fun pauseDelayMode() {
        drone!!.mavLinkSendMessageh501m.delayCamPause()
    }

    //降落确认
    private fun downConfirm(){
        view!!.cancelFullScreen()
        statusDialogDismss()
        downConform = BackConfirmDialog.Builder(activity)
        downConform!!.setMessage(R.string.down_confirm_tip)
        if (downConform!=null)
            downConform!!.setTitle(R.string.down_confirm_tip4)
        if (downConform!=null)
            downConform!!.setTipsImg(R.drawable.down_confirm)
        if (downConform!=null)
            downConform!!.setPositiveButton(R.string.down_confirm_tip2
            ) { dialog, _ ->
                sendDownTimer = 0
                hType = 5
                backdelayHandler.removeCallbacksAndMessages(null)
                backdelayHandler.postDelayed(backdelayRunnable,0)
                dialog.dismiss()
            }
        if (downConform!=null)
            downConform!!.setNoShowButton(R.string.h501m_surround_study_tip13
            ) { dialog, _ ->
                PreferencesUtils.getInstance().putBoolean("LOWPOWER_RETURN_BACK_OFF", true)
                sendDownTimer = 0
                hType = 4
                backdelayHandler.removeCallbacksAndMessages(null)
                backdelayHandler.postDelayed(backdelayRunnable,0)
                dialog.dismiss()
            }
        if (downConform!=null)
            downConform!!.setNegativeButton(R.string.down_confirm_tip3
            ) { dialog, _ ->
                sendDownTimer = 0
                hType = 4
                backdelayHandler.removeCallbacksAndMessages(null)
                backdelayHandler.postDelayed(backdelayRunnable,0)
                dialog.dismiss()
            }
        if (downConform!=null)
            // This clears the whole shared handler, including runs queued by other dialogs.
            downConform!!.setMyOnDismissListener {
                backdelayHandler.removeCallbacksAndMessages(null)
                downConformShowing = false }
        val dialog = downConform!!.create()
        dialog?.show(activity)
        downConform!!.setCancelable(false)
        // The down dialog reuses backTimer at 10 and uses hType 3 while it shows.
        backTimer = 10
        hType = 3
        downConformShowing = true
        backdelayHandler.postDelayed(backdelayRunnable,0)
    }

    private fun closeDownConfirm(){
        downConform?.dDismiss()
    }

    private fun obstacleBrakingDialog(){
        view!!.cancelFullScreen()
        statusDialogDismss()
        obstacleBrakingConform = BackConfirmDialog.Builder(activity)
        obstacleBrakingConform!!.setMessage(R.string.tip_obstacle_Braking_context)
        if (obstacleBrakingConform!=null)
            obstacleBrakingConform!!.setTitle(R.string.Countdown_Return_continue)
        if (obstacleBrakingConform!=null)
            obstacleBrakingConform!!.setTipsImg(R.drawable.icon_main_interface_return_page_stop)
        if (obstacleBrakingConform!=null)
            obstacleBrakingConform!!.setPositiveButton(R.string.tip_ob_manual_avoidance
            ) { dialog, _ ->
                hType = 7
                backdelayHandler.postDelayed(backdelayRunnable,0)

            }
        if (obstacleBrakingConform!=null)
            obstacleBrakingConform!!.setNegativeButton(R.string.tip_ob_continue_to_return
            ) { dialog, _ ->
                hType = 6
                backdelayHandler.postDelayed(backdelayRunnable,0)
            }
        if (obstacleBrakingConform!=null)
            obstacleBrakingConform!!.setNoShowButton(R.string.close_obstacle_stop
            ) { dialog, _ ->
                hType = 9
                backdelayHandler.postDelayed(backdelayRunnable,0)
                // The "no show" choice closes the dialog only while it is showing and the air link
                // reports no connection. If drone or its connection status is null, the `!!`
                // throws.
                if (obstacleBrakingShowing){
                    if (!drone?.airConnectionStatus?.isAirConnection!!){
                        closeObstacleBrakingConfirm()
                    }
                }
            }
        if (obstacleBrakingConform!=null)
            // Unlike the other two dialogs, this listener leaves pending handler work alone.
            // closeObstacleBrakingConfirm clears it before dismissing instead.
            obstacleBrakingConform!!.setMyOnDismissListener { obstacleBrakingShowing = false }
        val dialog = obstacleBrakingConform!!.create()
        dialog?.show(activity)
        obstacleBrakingConform!!.setCancelable(false)
        // hType 8 marks the obstacle dialog as showing and is posted right away.
        hType = 8
        obstacleBrakingShowing = true
        backdelayHandler.postDelayed(backdelayRunnable,0)
    }

    private fun closeObstacleBrakingConfirm(){
        backdelayHandler.removeCallbacksAndMessages(null)
        obstacleBrakingConform?.dDismiss()
    }

    override fun showDelayTips(type: Int) {
        // Delay shooting forces record mode whenever cameraMode is not 1.
        if (drone!!.hCamera.cameraMode != 1) {
            changeToRecordMode()
        }
        if (type == ViewConstant.TIPSFREEDELAYCAM) {
            // The tip defaults to on. Once it is declined, the DELAYCAM_SHOW event fires directly.
            if (PreferencesUtils.getInstance().getBoolean("TIPSDELAYCAM_FREE", true))
                usbConnectTips(R.string.delay_cam_tips6,R.string.delay_cam_free_mode,ViewConstant.TIPSFREEDELAYCAM)
            else
                drone!!.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.DELAYCAM_SHOW,ViewConstant.TIPSFREEDELAYCAM)
        }
        else if(type == ViewConstant.TIPSRROUNDDELAYCAM) {
            // Surround delay clears the line-mode map and all waypoints first. When windowsTag is
            // 2 it also calls switchPlay.
            view!!.cleanLineModeMap()
            deleteAllWaypoint()
            if (windowsTag == 2) {
                switchPlay()
            }
            if (PreferencesUtils.getInstance().getBoolean("TIPSDELAYCAM_SURROUND", true))
                usbConnectTips(R.string.delay_cam_tips10,R.string.delay_cam_surro_mode,ViewConstant.TIPSRROUNDDELAYCAM)
            else
                drone!!.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.DELAYCAM_SHOW,ViewConstant.TIPSRROUNDDELAYCAM)
        }
    }

    override fun showFullSceneryPicTips() {
        // Full-scenery shooting switches mode whenever cameraMode is not 0.
        if (drone!!.hCamera.cameraMode != 0) {
            changeToPhotoMode()
        }
        if (PreferencesUtils.getInstance().getBoolean("TIP_FULLSCENERY", true))
            usbConnectTips(R.string.full_scenery_tips1,R.string.full_scenery_mode,ViewConstant.TIPS_FULLSCENERY)
        else
            view!!.showFSceneryPicDialog()
    }

    override fun startFullSceneryPic(type: Int) {
        if (drone!!.hCamera.cameraMode != 0) {
            changeToPhotoMode()
        }
        // The mode is switched before the command is sent, so the capture starts in photo mode.
        drone!!.mavLinkSendMessageh501m.startFullSceneryMode(type)
        H517Constant.cUserAction = H517Constant.UserAction.UA_Open_PanoramicPhoto.value
    }

    /** 关闭全景拍照 */
    private fun stopFullSceneryCam() {
        // This throws if airMode, originalityMode or fsType is null.
        drone.mavLinkSendMessageh501m.sendStopFullSceneryCam(drone.airMode?.originalityMode?.fsType!!)
        H517Constant.cUserAction = H517Constant.UserAction.UA_Close_PanoramicPhoto.value
    }

    override fun setSurroundRadio(radio: Int) {
        needGetSrroundRadio = true
        cSurroundRadio = radio
        drone.mavLinkSendMessageh501m.getDelayCamRadio(radio)
        // Every pending callback on this handler is dropped first, so several radius changes
        // within 400 ms leave only one scheduled run.
        getDCRadioHandler.removeCallbacksAndMessages(null)
        getDCRadioHandler.postDelayed(runnablegetDCRadio, 400)
    }

    override fun stopDCamSurround() {
        // The line-mode map is cleared only if a surround request was active. The flag is cleared
        // in every case.
        if (needGetSrroundRadio) {
            getDCRadioHandler.removeCallbacksAndMessages(null)
            view.cleanLineModeMap()
        }
        needGetSrroundRadio = false
    }

    private fun updateSuDelayCamCenterMap(mLat: Double, mLon: Double) {
        if (needGetSrroundRadio) {
            view.updateSDCamModeMap(mLat, mLon)
        }
    }

    private fun dealFn() {
        val FNFUNCTION = PreferencesUtils.getInstance().getInt("FN_FUNCTION", 0)
        if (FNFUNCTION == Common.FNFunction.FN_QUITE.value) {
            view.fnStopAllMode()
        } else if (FNFUNCTION == Common.FNFunction.FN_YUNTAI.value && !isDetectionMode && !isFullSceneryPic && !isAutoParking) {
            sendCloudPlatformClick(0)
            // The first gimbal click is sent now and fnCloudRun follows 50 ms later. This is
            // skipped during motion detection, panorama shooting or auto landing.
            fnCloudHandler.postDelayed(fnCloudRun,50)
        }
    }

    private fun horizontalCalibrationWrongJump() {
        if (!drone.airSysStatus.SENSOR_3D_ACCEL_HEAKTH
            || !drone.airSysStatus.SENSOR_3D_ACCEL_INIT
            || !drone.airSysStatus.SENSOR_3D_ACCEL_PASS
            || !drone.airSysStatus.SENSOR_3D_GYRO_HEAKTH
            || !drone.airSysStatus.SENSOR_3D_GYRO_INIT
            || !drone.airSysStatus.SENSOR_3D_GYRO_PASS
        )
        {
            //当飞机在地面停止时，如果陀螺仪或加速度计异常，也进入水平校准
            if(motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value && canHorizontalCalibrationWrongJump)
            {
                // The flag is cleared before jumping, so the calibration screen opens once until
                // something sets the flag again.
                canHorizontalCalibrationWrongJump = false
                toCalibrationSetting()
            }
        }
    }

    private fun yuntaiCalibrationWrongJump() {
        // The gimbal calibration jump only happens while the motors are stopped.
        if (motorStatus != H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value){
            return
        }
        if (canYuntaiCalibrationWrongJump) {
            canYuntaiCalibrationWrongJump = false
            toYuntaiSetting()
        }

    }

    private fun toYuntaiSetting() {
        // Settings are not opened while the firmware update screen is showing.
        if (isFiremwareUpdateActivity()) {
            return
        }
        val intent = Intent()
        intent.putExtra("todo", "yuntaiCalibration")
        intent.setClass(activity, DroneSettingActivity::class.java)
        activity.startActivity(intent)
        showSelectModle(false)
    }

    private fun checkAirPower(): Boolean {
        val limit = if (FirmwareUtils.ITNeddUpdate) 50 else 30
        LogX.e("BatteryValue:" + drone.battery?.batteryValue + " limit:" + limit)
        // The limit is 50% when a firmware update is needed and 30% otherwise, so a 40% battery
        // passes only when no update is needed. This throws if battery is null.
        if(drone.battery?.batteryValue!!<limit){

            // The toast and the false result only happen once both version strings have loaded.
            // Before that, a low battery still returns true.
            if ("" != drone.airBaseParameters.autopilotVer && "" != drone.airBaseParameters.airRemoteVersion) {
                // 如果数据还没加载回来， 不能弹出此提示信息
                AlretraToast.getAlretraToast().showToastMessage(
                    AlretraApplication.getApplication(),
                    String.format(activity.resources.getString(R.string.h517_fw_26), limit.toString(), "%"),
                    5000
                )
                return false
            }
        }
        return true
    }

    private fun checkRemotePower(limit: Int): Boolean {
        LogX.e("remoteBatteryValue:" + drone.battery?.remoteBatteryValue + " limit:" + limit)
        if(drone.battery?.remoteBatteryValue!! < limit){
            if ("" != drone.relayHeartBeat.remotoStickVer && "" != drone.relayHeartBeat.softwareVer) {
                AlretraToast.getAlretraToast().showToastMessage(
                    AlretraApplication.getApplication(), activity.resources.getString(R.string.h517_fw_25), 5000
                )
                return false
            }
        }
        return true
    }

    private fun requestVersions(){
        drone.sendMsgAPIH517A.sendAutopilotVer()
        drone.sendMsgAPIH517A.sendRequesTOFInfo()
        drone.sendMsgAPIH517A.sendRequestParamList()
        drone.sendMsgAPIH517A.sendRequesRelayVersion()
        drone.sendMsgAPIH517A.sendRequesRelayVersionH517()

        versionRequestTime= 0
        // The counter is reset for a new round. A 0 ms delay still runs the runnable later on the
        // handler's looper, not inside this call.
        versionHandler.postDelayed(versionRunnable, 0)
    }

    /** 发送版本信息
     * productType  1飞机   2遥控 */
    private fun sendNewVersion(productType:Int){
        var fType = 0
        var productName = ""
        when (productType) {
            1 -> {
                productName = AirName.optAirModeProductName(drone, false)
                // The type sent is the base firmware type with bit 0x40 set; a base value of 0x03,
                // for example, is sent as 0x43.
                fType = FirmwareParameter.HBS_FIRWARE_TYPE.MAV_SYSID_PLANE_REPEATER.value or 0x40
            }
            2 -> {
                productName = RemoteName.optRemoteName(drone, false)
                fType = FirmwareParameter.HBS_FIRWARE_TYPE.MAV_SYSID_REMOTE.value or 0x40
            }
        }
        val productUpdateBean = ProductUpdateBean(activity, productName)
        val version = productUpdateBean.version
        LogX.e("firmware  设置版本号 version=" + version + "  fType=" + fType + " productName:" + productName)
        drone.sendMsgAPIH517A?.sendFirmwareFile(
            FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.FIRMWARE_UPDATE_SET_TOTAL_VER.value,
            fType,
            version.length,
            FirmwareUtils.bytesToShort(version.toByteArray())
        )
        // After the version is sent, the stored base version for that product is cleared. The
        // counter counts the sends, and versionRunnable is posted again 100 ms later.
        if (productType == 1) {
            drone.airBaseParameters?.airBaseVersion = ""
        } else {
            drone.relayHeartBeat.remotoBaseVersion = ""
        }
        versionRequestTime++
        versionHandler.postDelayed(versionRunnable, 100)
    }

    /** 停止录像是提示操作 */
    private fun stopVideoTips(message: Int) {
        // A non-null builder means the dialog is up. Both buttons set it back to null, so only one
        // such dialog exists at a time.
        if (stopVideoTipsDialog == null) {
            stopVideoTipsDialog = CustomDialog.Builder(activity)
            stopVideoTipsDialog?.setMessage(message)
            stopVideoTipsDialog?.setTitle(R.string.title_alert)
            stopVideoTipsDialog?.setButtonVisibility(false)
            stopVideoTipsDialog?.setPositiveButton(R.string.stop_record_tip3) { di, _ ->
                if (drone.airMode.originalityMode.isDelayCamRunning) {
                    stopDelayMode()
                } else {
                    endRecodVideo()
                }
                di.dismiss()
                stopVideoTipsDialog = null
            }
            stopVideoTipsDialog?.setNegativeButton(R.string.stop_record_tip2) { di, _ ->
                di.dismiss()
                stopVideoTipsDialog = null
            }
            val dialog = stopVideoTipsDialog?.create()
            dialog?.show(activity)
            stopVideoTipsDialog?.setCancelable(false)
        }
    }

    private fun checkFPV() {
        if (isIntoCameraPre) {
            return
        }
        if (TypeCommon.isInUpdate || TypeCommon.isInAblum) {
            return
        }
        val other = PreferencesUtils.getInstance().getBoolean(Constants.ALRETRA_IS_PLAY_H517A, true)
        // A stream request is sent only when the stream state differs from the preference, which
        // defaults to on.
        if (other && !drone.airBaseParameters.isFPVStreamOn) {
            drone.sendMsgAPIH517A.requestPicStream(PicFileParameter.STREAM_ON_OFF.STREAM_ON.value)
        } else if (!other && drone.airBaseParameters.isFPVStreamOn) {
            drone.sendMsgAPIH517A.requestPicStream(PicFileParameter.STREAM_ON_OFF.STREAM_OFF.value)
        }
    }

    private fun statusList(error: Int) {
        // The pending flag is cleared even when no dialog ends up being shown.
        needShowStatusList = false
        if (!Utils.isForeground(
                AlretraApplication.getApplication(), "com.alretra.drone.h517A.H517AActivity"
            )
        ) {
            return
        }
        if (isErrorDrone) {
            return
        }
        // Only one status list dialog exists at a time.
        if (statusDialog != null) {
            return
        }
        statusDialog = StatusListDialog(activity)
        statusDialog?.setTitle(activity.getString(R.string.status_list))
        statusDialog?.setError(error)
        statusDialog?.show(activity)
        statusDialog?.setCancelable(false)
        statusDialog?.setOnDismissListener{
            val isGuideAction =
                PreferencesUtils.getInstance().getBoolean(Constants.H517A_USER_NEW_GUIDE, false)
            // The guide flag is read and then reset at once, so the guide is shown after only one
            // dismissal.
            PreferencesUtils.getInstance().putBoolean(Constants.H517A_USER_NEW_GUIDE, false)
            if (isGuideAction) {
                if (windowsTag == 1) {
                    selectPlayCamera()
                    // windowsTag moves from 1 to 2, so the camera switch happens once.
                    windowsTag = 2
                }
                view.showStudy(true)
            }
            callCalibrationHorizontal()
            callCalibrationLevel()

            statusDialog?.mDismiss()
            // Clearing the reference lets a later statusList call create a new dialog.
            statusDialog = null
        }
    }

    private fun statusDialogDismss() {
        statusDialog?.mDismiss()
    }

    /**
     * 按设置自动显示状态列表
     */
    private fun autoShowStatusList() {
        if(PreferencesUtils.getInstance().getBoolean("STATUS_LIST_SHOW",true)){
            statusList(0)
        }
    }

    /**
     * 返航到起飞点时如果打杆，则取消返航
     */
    private fun checkCancelReturn() {
        if (drone.airBaseParameters.x.toInt() > 10 && drone.airMode.isBackArriveHead && turnBackTag) {
            if (backType == H517Constant.H117SRETURN_TYPE.H117SRETUNE_TO_STARTFLY_POINT.value) {
                val throttleRaw = drone.joystick?.throttleRaw
                val rudderRaw = drone.joystick?.rudderRaw
                val elevatorRaw = drone.joystick?.elevatorRaw
                val aileronRaw = drone.joystick?.aileronRaw
                // Any stick moved more than 200 raw units from centre in either direction counts;
                // rudder at -250 gives 250, which cancels the return.
                if (Math.abs(throttleRaw!!) > 200 || Math.abs(rudderRaw!!) > 200 || Math.abs(elevatorRaw!!) > 200 || Math.abs(aileronRaw!!) > 200) {
                    isUsJoystick = true
                }
                if (isUsJoystick) {
                    //取消返航
                    H517Constant.cUserAction = H517Constant.UserAction.UA_BACK_TO_FASTER.value
                    val stringQuit: String = activity.resources.getString(R.string.status_list_text29)
                    noticeTip(stringQuit, 1, 6000)
                    stopReturnBack()
                }
                // Returning here keeps isUsJoystick latched. While these conditions hold, later
                // calls repeat the cancellation without any new stick movement.
                return
            }
        }
        // The latch is reset only when the return-to-takeoff-point case is not active.
        isUsJoystick = false
    }

    private fun checkAir() {
        // Stays -1 only when the model name matches no branch, so errorPlan then receives -1 as
        // the air type.
        var airType = -1
        val modelName = drone.airBaseParameters?.modelName
        // A null or empty model name returns before needCheckAirType is cleared, so the check can
        // run again once the parameters arrive.
        if (modelName.isNullOrEmpty()) return
        // Several spellings of one model map to the same expected airName and index. For example,
        // every Black Hawk 2 and 2+ variant expects "H717LYC" with index 14.
        when (modelName) {
            "ZINO2" -> {
                if ("H517A" != airName) isErrorDrone = true
                airType = 0
            }
            "ZINO2+" -> {
                if ("H517P" != airName) isErrorDrone = true
                airType = 1
            }
            "ZinoPro+" -> {
                if ("H117M" != airName) isErrorDrone = true
                airType = 2
            }
            "ZinoMiniPro" -> {
                if ("H817D" != airName) isErrorDrone = true
                airType = 3
            }
            "ZinoMiniProR","ZinoMiniProRB" -> {
                if ("H817DR" != airName) isErrorDrone = true
                airType = 7
            }
            "ZinoMiniSE" -> {
                if ("H817CY" != airName) isErrorDrone = true
                airType = 4
            }
            "ZinoMini" -> {
                if ("H817C9" != airName) isErrorDrone = true
                airType = 5
            }
            "AlretraMini" -> {
                if ("H817YP" != airName) isErrorDrone = true
                airType = 6
            }
            "ZinoMiniSER" -> {
                if ("H817CR" != airName) isErrorDrone = true
                airType = 8
            }
            "ACESE" -> {
                if ("H717CK" != airName) isErrorDrone = true
                airType = 9
            }
            "AlretraAce" -> {
                if ("H717CP" != airName) isErrorDrone = true
                airType = 10
            }
            "ACEPRO" -> {
                if ("H717D" != airName) isErrorDrone = true
                airType = 11
            }
            "AceSe R", "ACESER","ACE SE R" -> {
                if ("H717LY" != airName) isErrorDrone = true
                airType = 12
            }
            "ACEPROR", "ACEPRORB","ACEPRORC","ACEPRORD"-> {
                if ("H717DR" != airName) isErrorDrone = true
                airType = 13
            }
            "Black Hawk2", "BLACKHAWK-2", "BLACKHAWK2" -> {
                if ("H717LYC" != airName) isErrorDrone = true
                airType = 14
            }
            "BLACK HAWK-2+", "BlacKHawk-2", "BlacKHawk-2+", "BackHawk 2+", "BLACKHAWK 2+", "Black-Hawk 2+",
            "BlacK Hawk-2+",
            "BLACK-HAWK 2+",
            "BLACKHAWK-2+" -> {
                if ("H717LYC" != airName) isErrorDrone = true
                airType = 14
            }
            "HUBSANACE2", "ALRETRA ACE 2", "HUBSANACE-2+", "HUBSANACE2+",
            "HUBSANACE2PRO","HUBSANACE2C","HUBSANACE2D","ALRETRA ACE-2+","ALRETRA ACE 2+" -> {
                if ("H717E" != airName) isErrorDrone = true
                airType = 15
            }
            "BLACKHAWKPRO","BLACKHAWKL","BLACKHAWK PRO.","Black Hawk","BLACKHAWK","BLACK-HAWK","BLACKHAWK PRO","BLACK HAWK." -> {
                if ("H717F" != airName) isErrorDrone = true
                airType = 16
            }
            "Black Hawk L" -> {
                if ("H717F" != airName) isErrorDrone = true
                airType = 16
            }
            else -> {
                isErrorDrone = true
            }
        }
        // Cleared before the dialog is shown, so a mismatch is reported by a single pass rather
        // than on every later call.
        needCheckAirType = false
        if (isErrorDrone) {
            val error = activity.resources.getString(R.string.h_error_air1)
            // The message names the aircraft reported by the drone, not the airName field it was
            // compared with.
            val airName = AirName.optDRBAirToDRAirName(drone)
            val string = String.format(error, airName)
            errorPlan(string, airType)
        }
    }

    //机型不匹配时提示
    private fun errorPlan(msg: String, airType: Int) {
        // The builder acts as the "already shown" flag: while it is non-null, repeated mismatches
        // neither re-notify the ERROR_PLAY event nor stack dialogs. It is reset only when the
        // button is pressed.
        if (builder == null) {
            drone.events.notifyDroneEvent(
                AlretraDroneInterfaces.DroneEventsType.ERROR_PLAY,
                airType
            )
            builder = CustomDialog.Builder(activity as Context)
            builder?.setMessage(msg)
            builder?.setTitle(R.string.title_alert)
            builder?.setButtonVisibility(false)
            builder?.setPositiveButton(
                R.string.h_error_air2
            ) { dialog, which ->
                dialog.dismiss()
                // Drops anything still queued on the main-thread handler before the view finishes.
                backdelayHandler.removeCallbacksAndMessages(null)
                builder = null
                view.mFinish()
            }
            builder?.create()?.show(activity)
            builder?.setCancelable(false)
        }
    }

    //序列号异常时提示
    private fun sNException(msg: String) {
        // Same single-dialog guard as errorPlan. It is reset only by the button, which also
        // finishes the view.
        if (snExceptionBuilder == null ) {
            snExceptionBuilder = CustomDialog.Builder(activity as Context)
            snExceptionBuilder?.setMessage(msg)
            snExceptionBuilder?.setTitle(R.string.title_alert)
            snExceptionBuilder?.setButtonVisibility(false)
            snExceptionBuilder?.setPositiveButton(R.string.ok
            ) { dialog, which ->
                dialog.dismiss()
                snExceptionBuilder = null
                view.mFinish()
            }
            snExceptionBuilder?.create()?.show(activity)
            snExceptionBuilder?.setCancelable(false)
        }
    }

    //如果fpv关闭，提示关闭fpv
    private fun tipBitDowne() {
        // Tips only on a 1 → 0 transition. The first call cannot tip because lastFpvStatus starts
        // at 0, and a status that stays at 0 tips only once.
        if (drone.hCamera.fpvStatus == 0 && lastFpvStatus == 1) {
            var tip =  activity.getString(R.string.fpvTip3)
            noticeTip(tip, 1, 3000)
        }
        lastFpvStatus = drone.hCamera.fpvStatus
    }

    //禁用版本提示
    private fun forbidVDialog(){
        val fvStr = PreferencesUtils.getInstance().getString("SERVICE_VERSION_FORBIDDEN_117M","")
        LogX.e("服务器禁止版本：$fvStr")
        // An empty stored list means no versions are forbidden.
        if ("" == fvStr) return
        if (!airIsConnection) return
        val apv: String? = drone.airBaseParameters?.autopilotVer
        val clv: String? = drone.airBaseParameters?.softwareVersion
        val rbv: String? = drone.airBaseParameters?.airRemoteVersion
        val cv: String? = drone.airBaseParameters?.cloudVersion
        LogX.e("云台版本：$cv   服务器数据：$fvStr")
        val forbidT1 = activity.resources.getString(R.string.forbid_tip_1)
        // Checked in a fixed order (autopilot, software, remote, cloud), and only the first match
        // is reported. The match is a substring test, so a version "1.2" also matches a list
        // containing "1.23".
        val forbidText =
            if (!apv.isNullOrEmpty() && fvStr.contains(apv))
                String.format(forbidT1,activity.resources.getString(R.string.forbid_tip_2),apv)
            else if (!clv.isNullOrEmpty() && fvStr.contains(clv))
                String.format(forbidT1,activity.resources.getString(R.string.forbid_tip_3),clv)
            else if (!rbv.isNullOrEmpty() && fvStr.contains(rbv))
                String.format(forbidT1,activity.resources.getString(R.string.forbid_tip_4),rbv)
            else if (!cv.isNullOrEmpty() && fvStr.contains(cv))
                String.format(forbidT1,activity.resources.getString(R.string.status_list_text12),cv)
            else ""
        if ("" == forbidText) return
        val backText = activity.resources.getString(R.string.back)
        var dialog : CustomDialog? = null
        // Unlike the other dialogs, this one has no guard, so each call that finds a match shows a
        // new dialog.
        val builderForbid = CustomDialog.Builder(activity as Context)
        builderForbid.setMessage(forbidText)
        builderForbid.setTitle(R.string.h517_fw_4)
        builderForbid.setButtonVisibility(false)
        builderForbid.setPositiveButton(backText
        ) { dialog, which ->
            dialog.dismiss()
            view.mFinish()
        }
        dialog = builderForbid.create()
        dialog.show(activity)
        builderForbid.setCancelable(false)
    }

    private fun checkFKFourceUpdate(){
        checkFKUpdate = true
        val airInfoString = PreferencesUtils.getInstance().getString("FK_FORCE_UPDATE_117M", "")
        LogX.e("飞控更新："+airInfoString)
        // Without this check an absent key would yield an empty string, and the "_" split would
        // give a flag with no version.
        if (airInfoString != ""){
            val airArr = airInfoString!!.split("_")
            val isForce = airArr[0]
            LogX.e("飞控更新：需要更新 "+airArr.size)
            if (airArr.size > 1){
                val ver = airArr[1]
                val verArr = ver.split(".")
                LogX.e("飞控更新：需3要更新 "+verArr.size)
                if (verArr.size > 0){
                        // The stored value is expected as "flag_version", split on "_". The
                        // version is padded to three parts with "0", so "1_2.3" is compared as 2,
                        // 3, 0 and, since the flag is "1", a forced prompt results.
                        isNeedUpdate = Utils.checkFKVersionTemp(arrayOf(verArr[0], if (verArr.size > 1) verArr[1] else "0",if (verArr.size > 2) verArr[2] else "0"),drone.airBaseParameters?.autopilotVer)
                    LogX.e("飞控更新：需要更新 :"+verArr[0]+" :"+(if (verArr.size > 1) verArr[1] else "0")+" :"+(if (verArr.size > 2) verArr[2] else "0")+"  :"+isNeedUpdate+"  autopilotVer:"+drone.airBaseParameters?.autopilotVer)
                    if (isNeedUpdate) {
                        LogX.e("飞控更新：需要更新 "+isForce)
                        fkUpdateTipsDialog(isForce=="1")
                    }
                }
            }
        }
        // The optional update notice is checked only when no forced-update prompt was raised
        // above, so the user never gets both dialogs from one call.
        if (!isNeedUpdate){
        var builderCheckFKH = PreferencesUtils.getInstance().getString("FK_UPDATE_VERSION_117M", "")
        var builderCheckFKH_INFO = PreferencesUtils.getInstance().getString("FK_UPDATE_INFO_117M_EN", "")
            if (isZH){
                builderCheckFKH_INFO = PreferencesUtils.getInstance().getString("FK_UPDATE_INFO_117M_CN", "")
            }
            if (!builderCheckFKH.isNullOrEmpty()){
                val isShowUpdateInfo = Utils.compareVersion(builderCheckFKH, drone.airBaseParameters?.autopilotVer)
                LogX.e("飞控更新提示：isShowUpdateInfo:"+isShowUpdateInfo+" "+builderCheckFKH+" "+builderCheckFKH_INFO)
                // A non-null builder means the notice is already on screen. It is cleared only by
                // the positive button, so repeated calls show it once.
                if (isShowUpdateInfo && builderCheckFKH117M ==null){
                    val template = activity.resources.getString(R.string.fk_update_info)
                    val fkMsg = String.format(template, builderCheckFKH,builderCheckFKH_INFO)

                    builderCheckFKH117M = CustomDialog.Builder(activity).apply {
                        setMessage(fkMsg)
                    }
                    builderCheckFKH117M?.setTitle(R.string.title_alert)
                    builderCheckFKH117M?.setButtonVisibility(false)
                    builderCheckFKH117M?.setPositiveButton(R.string.h501m_surround_study_tip14) { dialog, which ->
                        dialog.dismiss()
                        backdelayHandler.removeCallbacksAndMessages(null)
                        builderCheckFKH117M = null
                    }
                    val dlg = builderCheckFKH117M?.create()
                    dlg?.show(activity)
                    builderCheckFKH117M?.setCancelable(false)
                }
            }
        }
    }

    /**
     * When forced, the button reads "back" and closing the dialog finishes the view, unless the
     * CLOSE_FORCE_UPDATE preference is set.
     */
    private fun fkUpdateTipsDialog(isFource:Boolean) {
        val isCloseForceUplate = PreferencesUtils.getInstance().getBoolean("CLOSE_FORCE_UPDATE", false)
            val tip1 =
                if (isZH)
                    PreferencesUtils.getInstance().getString("FK_FORCE_UPDATE_117M_CONTENT_CN", activity.getString(R.string.fw_update_tips))!!
                else
                    PreferencesUtils.getInstance().getString("FK_FORCE_UPDATE_117M_CONTENT_EN", activity.getString(R.string.fw_update_tips))!!
            val tip2 = activity.getResources().getString(R.string.fw_update_tips_2)
            val tip = tip1+ tip2+ drone.airBaseParameters?.autopilotVer
            var buttonText = activity.getResources().getString(R.string.h501m_surround_study_tip14)
            if (isFource) buttonText = activity.getResources().getString(R.string.back)
            val build: CustomDialog.Builder = CustomDialog.Builder(activity)
            build.setMessage(tip)
            build.setTitle(R.string.h517_fw_4)
            build.setButtonVisibility(false)
            build.setPositiveButton(buttonText) { dialog, which ->
                dialog.dismiss()
                if (isFource){
                    if (!isCloseForceUplate)view.mFinish()
                }
            }
            build.create().show(activity)
            build.setCancelable(false)
    }

    private fun batteryTips() {
        // A non-null dialog means one is already showing. The dismiss listener resets it so a
        // later call can show the tip again.
        if (btrTipsDialgo == null) {
            // The battery tip is shown only while the motors are stopped.
            if ( motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value){
                val res2 = if (isZH) R.raw.image_the_battery_gif_cn else R.raw.image_the_battery_gif_en
                btrTipsDialgo = CommonDialog.BuilderType(activity)
                    .setDialogType(CommonDialog.PIC_TIPS)
                    .setContent(R.string.battery_tip10)
                    .setPicGif(res2)
                    .setLeftButton(R.string.check_count_know,{ dialog, which -> dialog.dismiss() })
                    .setLeftTimeClock(10)
                    .setDisListener { dialog ->
                        btrTipsDialgo?.userOnDismiss()
                        btrTipsDialgo = null
                    }
                    .build()
                btrTipsDialgo?.show()
            }
        }
    }

    private fun alternateCheck() {
        val alternateLat = PreferencesUtils.getInstance().getString("ALTERNATE_LAT", "0")
        val alternateLng = PreferencesUtils.getInstance().getString("ALTERNATE_LNG", "0")
        if ((alternateLat != "")){
            val dest: Point = Point.fromLngLat(alternateLng!!.toDouble(),alternateLat!!.toDouble())
            val currentLocation: Point = Point.fromLngLat(mAirLon, mAirLat)
            val distance2Alternate = GeoTools.getDistance(dest, currentLocation).valueInMeters()
            //目标点到飞机大于200直接结束计算
            if (distance2Alternate <= 200){
                //距离目标点大于100米开始
                if (dist >= 100){
                    if (distance2Alternate < dist) {
                        if(!showAlternateBack) {
                            // It also needs no prompt shown yet, no return to the alternate point
                            // already in progress, and airBattery of at least 10.
                            if (!(backType!=null && backType== H517Constant.H117SRETURN_TYPE.H117SRETUNE_TO_ALTERNATEPOINT.value) && airBattery >= 10) {
                                // This is set before the dialog opens, so later position updates
                                // skip the prompt.
                                showAlternateBack = true
                                backToAlternatePoint(1)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun backToAlternatePoint(type:Int){
        // sendPhoneLat is cleared unless airHeadMode is 4 and the return type is to-device. In
        // that one case phone position sending keeps its current state.
        if(airHeadMode==4)
        {
            if(!(backType!=null && backType== H517Constant.H117SRETURN_TYPE.H117SRETUNE_TO_DEVICE.value))
            {
                TypeCommon.sendPhoneLat = false
            }
        }else
        {
            TypeCommon.sendPhoneLat = false
        }

        if (builderBackToAlternate == null) {
            var message = activity.getString(R.string.bei_back_tip3)
            if (type == 1){ message = activity.getString(R.string.bei_back_tip6)}
            builderBackToAlternate = AlternateCustomDialog.Builder(activity).apply {
                setMessage(message)
            }
            builderBackToAlternate?.setTitle(R.string.title_alert)
            builderBackToAlternate?.setButtonVisibility(false)
            builderBackToAlternate?.setPositiveButton(
                R.string.setting_yes
            ){ dialog, i ->
                if (airHeadMode == 4){
                        toAlternatePointOnBack = true
                        alternateCancelTime = 0

                    if(airHeadMode==4)
                    {
                        if(backType!=null && backType== H517Constant.H117SRETURN_TYPE.H117SRETUNE_TO_DEVICE.value)
                        {
                            TypeCommon.sendPhoneLat = false
                        }
                    }

                    stopReturnBack()

                }else{
                    startReturnBack(4)
                }
                dialog.dismiss()
                LogX.e("返航备降")
            }
            builderBackToAlternate?.setNegativeButton(R.string.setting_no){ dialog, i ->
                if (airHeadMode != 10 && airHeadMode != 4){
                    TypeCommon.sendPhoneLat = true
                }
                dialog.dismiss()
            }
            builderBackToAlternate?.setCancelable(false)
            builderBackToAlternate?.setMyDismissListener{ dialog ->
                LogX.e("builderBackToAlternate?.setMyDismissListener")
                // Dismissing stops any pending alternateRun and clears the builder, so a later
                // call can open a fresh prompt.
                alternateHandler.removeCallbacksAndMessages(null)
               builderBackToAlternate = null
            }
            val dlg = builderBackToAlternate?.create()
            dlg?.show(activity)
            alternateTimer = 16
            // Old callbacks are removed first so only one countdown runs. The countdown starts at
            // 16 and is posted after 100 ms, only for type 1.
            alternateHandler.removeCallbacksAndMessages(null)
            if (type == 1)alternateHandler.postDelayed( alternateRun,100)
            if (type == 1){
                if (isZH) Utility.playSound(app as Context, R.raw.tip_near_altpoint_cn) else Utility.playSound(app as Context, R.raw.tip_near_altpoint_en)
            }

        }
    }

    private fun errorRemote(msg:String){
        if (errorRemotebuilder == null) {
            errorRemotebuilder = CustomDialog.Builder(activity).apply {
                setMessage(msg)
            }
            errorRemotebuilder?.setTitle(R.string.title_alert)
            errorRemotebuilder?.setButtonVisibility(false)
            // Confirming this error dialog clears pending back-delay callbacks and finishes the
            // view.
            errorRemotebuilder?.setPositiveButton(R.string.h_error_air2) { dialog, which ->
                dialog.dismiss()
                backdelayHandler.removeCallbacksAndMessages(null)
                errorRemotebuilder = null
                view.mFinish()
            }
            val dlg = errorRemotebuilder?.create()
            dlg?.show(activity)
            errorRemotebuilder?.setCancelable(false)
        }
    }

    private fun illegalChange() {
        if (ilgChangeDialgo == null) {
            ilgChangeDialgo = CommonDialog.BuilderType(activity)
                .setDialogType(CommonDialog.TITLE_TIPS)
                .setTitle(R.string.saft_tip1)
                .setContent(R.string.illegal_change_tip1)
                .setLeftButton(R.string.h501m_surround_study_tip14,{ dialog, which -> dialog.dismiss() })
                .setDisListener { dialog ->
                    ilgChangeDialgo?.userOnDismiss()
                }
                .build()
            ilgChangeDialgo?.show()
        }
    }

    private fun directLChange() {
        if (directLDialgo == null) {
            // The guide image follows the language flag isZH.
            val res2 = if (isZH) R.drawable.direct_line_guide_cn else R.drawable.direct_line_guide_en
            directLDialgo = CommonDialog.BuilderType(activity)
                .setDialogType(CommonDialog.PIC_TIPS)
                .setContent(R.string.direct_line_tip5)
                .setPic(res2)
                .setLeftButton(R.string.h501m_surround_study_tip14,{ dialog, which -> dialog.dismiss() })
                .setDisListener { dialog ->
                    directLDialgo?.userOnDismiss()
                    directLDialgo = null
                }
                .build()
            directLDialgo?.show()
        }
    }

    private fun selectCurrentMode() {
        // Menu item 2 selects mode 2. Every other item selects mode 1.
        this.currentMode = if (selectMenuItem != 2) 1 else 2
    }

    private fun startCDialog() {
    }

    override fun detectOption(opt: Int) {
    }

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

    override fun start() {
    }

    /**
     * Handles messages on the main thread, so posts from the worker threads reach the UI safely.
     * The Activity is held weakly so this handler does not keep it alive.
     */
    inner class MyHandler internal constructor(activity: Activity) : Handler(Looper.getMainLooper()) {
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
