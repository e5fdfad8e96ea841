package com.alretra.drone.h517A

import android.app.Activity
import android.bluetooth.BluetoothGattCharacteristic
import android.content.BroadcastReceiver
import android.content.ServiceConnection
import android.location.LocationManager
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Handler
import com.IxbeNex.common.msg_mission_item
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

/**
 * One object serves as the screen's presenter and as the drone listener, so drone callbacks and
 * view actions share all the state below.
 */
class H517APresenter : H517AContract.Presenter, AlretraDroneInterfaces.OnDroneListener {

    /**
     * Each val here with no initializer must be assigned exactly once while the object is built.
     * After construction none of them can be swapped for another instance.
     */
    private val view: H517AContract.View
    private val drone: AlretraDrone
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
     * These handlers and runnables are nullable vars, so any safe call on them does nothing while
     * they are null.
     */
    private var cloudHander: Handler? = null//发送云台数据管理器
    private var getCloudDataHander: Handler? = null//获取云台数据管理器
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
    private var linePreHandler: Handler? = null
    private var cutDownHandler: Handler? = null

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

    private val aSoundByte: Byte
    private val tSoundByte: Byte

    /**
     * Like currentEditorTool, this must be assigned before it is shown or dismissed, or the access
     * throws.
     */
    private lateinit var directLDialgo: CommonDialog//无GPS直飞对话框
    private var ilgChangeDialgo: CommonDialog? = null//断开注册注册ID对话框
    /**
     * Must also be assigned before first use, for the same reason.
     */
    private lateinit var btrTipsDialgo: CommonDialog//飞行器低电量时返航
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

    private var disConUpdateHander: Handler? = null
    private var disConUpdateRun: Runnable? = null

    private var disConStopRecordHander: Handler? = null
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

    private var disConnectionTip: String? = null

    private var isUsJoystick: Boolean = false//是否使用美版摇杆
    private val activity: Activity

    private var beginCheckForbid = false
    private val isDeveloperMode: Boolean  //是否开启开发者模式
    private val isDeveloperTest: Boolean //是否是开发者测试
    private val isDevIgnoreWaypointControl: Boolean    //开发者模式下忽略航点管理

    private var mBSSID: String? = null
    private val cameraTimeOutHandler: Handler
    private var openFaile: String? = null

    private var isZH: Boolean = false

    private var isStaticRockerOpen: Boolean = false//是否正在进行静态摇杆功能配置
    private val waitHandler: Handler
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
    private val alternateHandler: Handler
    private var tempData: List<msg_mission_item>? = null
    private var backTimer: Int = 0
    private var sendBackTimer: Int = 0
    private var sendDownTimer: Int = 0
    private var fullScenerySetAngle: Float = 0f
    private var fullScenerySetSpeed: Float = 0f
    private var h117MVoltageErrorSound: Boolean = false
    private var mMyHandler: MyHandler? = null
    private var sendWaypointType: Int = 0

    /**
     * Each Handler is paired with a Runnable kept in a field. Handler.removeCallbacks only cancels
     * posts of that exact Runnable instance, so a freshly built lambda could not cancel an earlier
     * post.
     */
    private val mUnLockHandler: Handler
    private val mUnLockRunnable: Runnable
    private val mServiceConnection: ServiceConnection
    private val connTimeOutHandler: Handler
    private val connTimeOutRunnable: Runnable
    private val mBleConnHandler: Handler
    private val mBleConnRunnable: Runnable
    private val mConnBleHandler: Handler
    private val mConnBleRunnable: Runnable
    private val mSyncBleHandler: Handler
    private val mSyncBleRunnable: Runnable
    private val mBleDisConHandler: Handler
    private val mBleDisConRun: Runnable
    private val canHorizontalCHandler: Handler
    private val canHorizontalCRunnable: Runnable
    private val calibHandler: Handler
    /**
     * Unlike the other pairs, this runnable can be replaced. Cancelling needs the instance that
     * was actually posted, so a post still pending must be removed before the field is
     * overwritten.
     */
    private var calibRunnable: Runnable? = null
    private val stopRelaySetClodHandler: Handler
    private val stopRelaySetClodRunnable: Runnable
    private val rockisEquipmentHandler: Handler
    private val rockisEquipmentRunnable: Runnable
    private val showGPSWeekHandler: Handler
    private val showGPSWeekRunnable: Runnable
    private val batteryUnTrueRunnable: Runnable
    private val autopilotVerHandler: Handler
    private val autopilotVerRunnable: Runnable
    private val relayBaseDataHandler: Handler
    private val relayBaseDataRunnable: Runnable
    /**
     * These pairs are nullable, so a removeCallbacks made through a safe call while they are still
     * null cancels nothing.
     */
    private var maxHeightLimitHander: Handler? = null
    private var maxHeightLimitRun: Runnable? = null
    private var firstwayPointOver: Boolean = false
    private var wayPointOverHander: Handler? = null
    private var wayPointOverRun: Runnable? = null
    private var waiBaStatusHander: Handler? = null
    private var waiBaStatusRun: Runnable? = null
    private var oneKeyStatusHander: Handler? = null
    private var oneKeyStatusRun: Runnable? = null
    private var sensorStatusHander: Handler? = null
    private var sensorStatusRun: Runnable? = null
    private var sensorStatusResetHander: Handler? = null
    private var sensorStatusResetRun: Runnable? = null
    private val changeRecordACkStartHandler: Handler
    private val changeRecordACkStartRunnable: Runnable
    private val changePhotoACkStartHandler: Handler
    private val changePhotoACkStartRunnable: Runnable
    private val showWaitHandler: Handler
    private val showWaitRunnable: Runnable
    private var lowBatteryNotifyHandler: Handler? = null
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
    private var fnCloudHandler: Handler? = null
    private var fnCloudRun: Runnable? = null
    private var remoteName: String? = null
    private var droneName: String? = null
    private val checkFWUpdateHandler: Handler
    private val checkFWUpdateRunnable: Runnable
    private val versionHandler: Handler
    private val versionRunnable: Runnable
    private var needShowStatusList: Boolean = false
    private var fallDataStr: String? = null
    /**
     * The same rule applies: replace this runnable only after removing any pending post of the old
     * instance.
     */
    private var alternateRun: Runnable? = null


}
