package com.alretra.drone.h717A

import android.Manifest
import android.location.LocationManager
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.IxbeNex.common.msg_mission_item
import com.google.gson.Gson
import com.briverel.hubsanlib.commonwidget.dialog.CommonDialog
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.dialogs.AlternateCustomDialog
import com.alretra.drone.dialogs.CheckSDCardDialog
import com.alretra.drone.dialogs.CustomDialog
import com.alretra.drone.dialogs.IsLockConfirmDialog
import com.alretra.drone.dialogs.StatusListDialog
import com.alretra.drone.h717A.dialog.BatActivationPublicityDialog
import com.alretra.drone.h717A.dialog.MaintenanceLotteryDialog
import com.alretra.drone.alretraDrone.api.OkHttpUtil
import com.alretra.drone.alretraDrone.api.bean.ServiceConfigBean
import com.alretra.drone.alretraDrone.bean.Common
import com.alretra.drone.alretraDrone.variables.mission.AirMission
import com.alretra.drone.alretraDrone.variables.mission.AirMissionItem
import com.alretra.drone.alretraDrone.view.airmap.focus.AirFocusMarker
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.H501MChooseFollowTypeDialog
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.H501MChooseSurroundTypeDialog
import com.alretra.drone.alretraDrone.view.widgets.BackConfirmDialog
import com.alretra.drone.alretraDrone.view.widgets.H501MCalibrationCompass
import com.alretra.drone.alretraDrone.view.widgets.H501MCommonDialog
import com.alretra.drone.paidMode.bean.PaidModesBean
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.ExecutorService

/**
 * Presenter for the H717A screen that also receives drone callbacks through OnDroneListener. Its
 * state is plain mutable fields with no locking, so it is kept on one thread. Every Handler
 * created here is bound to the main looper, so the runnables they run land on that thread.
 */
class H717APresenter : H717AContract.Presenter, AlretraDroneInterfaces.OnDroneListener {
    /**
     * activity, view and drone have no initializer, so Kotlin requires them to be assigned during
     * construction. As val they cannot be reassigned afterwards.
     */
    val activity: FragmentActivity
    val view: H717AContract.View
    val drone: AlretraDrone
    private var canHorizontalCalibrationWrongJump = false
    private var canYuntaiCalibrationWrongJump = false
    private var startingRCP = false //正在起飞航点任务
    private var hType = 0
    private var showingForceFlyTips = false //正在显示强制起飞弹窗
    private var h117MVoltageErrorSound = false //H117M电池电压异常鸣叫一次，状态位
    private var sensorCount = 0
    private var isShowCalibration = false
    private var sdcardTip1: String? = null
    private var clickStopTimerCam = false
    private var yTemp = 0
    private var y2Temp = 0
    private var xTemp = 0
    private var x2Temp = 0
    private var arrivedHomePoint: CommonDialog? = null
    private var lowpowerDown = false
    /**
     * Public and mutable, so code outside this class can change it at any time. It starts at 0.
     */
    var isContinueUse = 0
    private var isHeadMode = false // 当前是否处于无头模式 true 无头模式
    private var tipBarometerSn: String? = null //气压计异常记录sn
    /**
     * Bound to the main looper, so anything posted here runs on the UI thread and may touch
     * dialogs and views. A delayed post stays queued until it runs or is removed with
     * removeCallbacks.
     */
    private val alternateHandler = Handler(Looper.getMainLooper())

    private var addressIp: String? = null
    private var isShowBatUpdateDialog = false
    private var isShowDroneUpdateDialog = false
    private var isShowRemoteUpdateDialog = false
    private var isShowRIDUpdateDialog = false
    private var mCheckSDCardDialog: CheckSDCardDialog? = null
    private var needShowDLineTip = false

    private var isShowRemoteLowBatteryTip = false
    private var isChangeSurroundFollow = false //切换环绕跟随方式
    private var isDelaySurroundMode = false
    private var needFormatSDCardTag = false
    private var rotate = 0f
    private var phoneGPSNumber = 0f
    private var airUpdateDialogBbuilder: CommonDialog? = null // 通用更新提示
    private var batUpdateDialogBbuilder: CommonDialog? = null // 电池升级提示tip
    private var remoteUpdateDialogBbuilder: CommonDialog? = null // 升级遥控器提示tip
    private var ridUpdateDialogBbuilder: CommonDialog? = null // 升级RID提示tip
    private var builder: CustomDialog.Builder? = null
    private var isDisplayedRecalIMU = false // 已经显示过imu重新校准提示
    private var lotteryDialog: MaintenanceLotteryDialog? = null
    private var calibrationCompass: H501MCalibrationCompass? = null
    private var compassCalibrationTips: CommonDialog? = null
    private var isErrorDrone = false
    private var currentEditorTool: Common.EditorTools? = null
    private var isAutoParking = false
    private var isFocusChangeCam = false
    private var powFocuDownSound = false
    private var cameraFocus: AirFocusMarker? = null
    private var lowBatteryTag10 = false
    private var lowBatteryTag15s = false
    private var lowBatteryTag15H507A = false
    private var lowBatteryTag20s = false
    private var lowBatteryTag30s = false
    private var lowBatteryTag40s = false
    private var needShowForbidDialog = false
    private var stoppingRecode = false
    private var relayDisconn = false
    private var isMotorStopTag = false

    private var isTemporaryNofly = 0
    private var temporaryNoflyTipsDialog: CommonDialog? = null
    private var surroundLat = 0.0
    private var surroundLon = 0.0
    private var mAirLat = 0.0
    private var mAirLon = 0.0
    private var isUnLockOverTag = false
    private var isUsJoystick = false
    private var statusCount = 0
    private var isRecordPathTag = false
    private var headModelTag = 0
    private var unloackTag = 0

    private var needRecalIMU = false // 强制重新校准imu

    private var timeTag = 0
    private var modeTimeout = 0
    private var selectUnLock = false // 用户操作开始解锁
    private var isShowLockDialog = false
    private var isShowITWrapping = false
    /**
     * Nullable Int, so null means no value has been stored yet. That keeps it apart from every
     * real number, including 0; backType below follows the same rule.
     */
    private var previousMode: Int? = null
    private var backType: Int? = null //返航类型。
    private var sTime: Long = 0
    private var isNeedUpdate = false
    private var h717LocalVideo = false
    private var requestingAutoVerson = false  // 正在自动请求版本号

    private var firstNoSdcard = false
    private var isFirstDisConnectRelay = false
    private var errorCodeTemp = 0 // 临时存储故障码
    private var unLockOver = false //解锁结束
    private var requestingSDC = 0
    private var isShowYTTips = false

    private var isSubmitGimbalErrorMsg = false
    private var isFirstConnection = false

    private var isShowedBatAceLY06Tips = false
    private var needGetSrroundRadio = false
    private var isSubmitRefitBatErrorMsg = false
    private var isSubmitCustomGeoErrorMsg = false
    private var switchNightModeTipsDig: CommonDialog? = null
    private var newBZGuidTipsDig: CommonDialog? = null
    private var bzUpdateNewTipsDig: CommonDialog? = null
    private var backeUpDig: CommonDialog? = null
    private val handlerRetuanBack = Handler(Looper.getMainLooper())
    private var idleSpeedDig: CommonDialog? = null //怠速警示
    private var isLinePreing = false //航线正在预览中
    private var type = 0
    private var disPhoneAircraftTips: CommonDialog? = null
    private var remoteTypeChange = false
    private var lastFpvStatus = 0
    private var remoteModeType = 0
    private var isOpenLeft = false // 左手操作
    private var videoPlayerBitrate = 8
    private var delayCNumbleTemp = 0

    private var waitChangePhontoACK = false

    private var waitChangeRecordACK = false
    private var waypointSendTime = 0
    private var isSendWaypoint = false
    private var btrTipsDialgo: CommonDialog? = null

    private var cancelWaypointLine = false
    /**
     * Declared as Short. 0.toShort() is needed because a bare 0 literal would make the field an
     * Int.
     */
    private var headModes = 0.toShort()
    /**
     * Starts at -1, which no list index can be, so the starting state is distinct from every real
     * waypoint position, including 0.
     */
    private var currenSendWPIndex = -1
    private var clockCount = 0
    private var cSurroundRadio = 0 //绕飞半径
    private var remindAdjustAntennaDialog: CommonDialog? = null
    private var calibrationStatus = 0 //飞机校准状态
    private var ilgChangeDialgo: CommonDialog? = null
    private var timeRunnableIsStart = false
    private var needHomeVoice = false //需要播放返航声音
    private var needObsVoice = false
    private var needVoice2 = false
    private var isRangeModeRunning = false
    private var isDriftRunning = false
    private var isGoAwayRunning = false
    private var isEllipseRunning = false
    private var isRocketRunning = false
    private var isMasterLensRunning = false

    private var beginCheckForbid = false
    private var aircraftAgingTipsDialog: CommonDialog? = null
    private var firmwareUCheckTime = 0
    private var forbidUpdateBbuilder: CommonDialog? = null
    private var bzUpdateTipsDig: CommonDialog? = null
    private var wifiInfo: WifiInfo? = null
    private var aircraftFootFolded: CommonDialog? = null
    private var mType = -1
    private var needFirmwareUCheck = false
    private var fwUpTipsDialgo: CommonDialog? = null
    private var isClickHisWaypoint = false
    private var starttingSurroundHt011a = false // 正在开启环绕
    private var cSTypeWDigShowing = false
    private var starttingFollowHt011a = false // 正在开启跟随
    private var cFTypeWDigShowing = false
    private var mPaidModesBean: PaidModesBean? = null
    private var chooseFollowTypeWDialog: H501MChooseFollowTypeDialog? = null //跟随方式
    private var chooseSurroundTypeWDialog: H501MChooseSurroundTypeDialog? = null //环绕方向
    private var cloudServoRaw = 0
    private var outputRaw = 0
    private var cloudServoRawTemp = 0
    private var servo1_rawTemp = 0
    private var sendWaypointType = 0 // 发送航点类型
    private var fnSendCloudCount = 0
    private var sysTimeTemp: Long = 0
    private var yaw = 0
    private var isDetectionMode: Boolean = false
    private var gimbalStuck = false
    private var flySerialNumber = 0
    private var isZH = true
    private var lastProductChoose = 0

    private var reqVersionCount = 0
    private var versionRequestTime = 0
    /**
     * Null until first needed, so each use must create it or check for null.
     */
    private var gson: Gson? = null
    /**
     * Null and an empty list are separate states here. Readers must handle both.
     */
    private var tempData: MutableList<msg_mission_item>? = null
    /**
     * Declared val, so the list object stays the same for the life of the presenter. Its contents
     * are cleared and refilled rather than the list being replaced, and anyone holding a reference
     * sees those changes.
     */
    private val tempList = ArrayList<AirMissionItem>()
    private val unLockHandler = Handler(Looper.getMainLooper())

    private var beginnerHomepoint: CommonDialog? = null

    private var isBeginnerMode = false
    private var currentCalibration: Int = 0
    private var isIntoCameraPre = false
    private var isMotorStop = false //电机停转
    /**
     * java.util.Timer runs each TimerTask on the timer's own background thread, not on the main
     * looper. Any view or dialog work started from task has to be handed to one of the main-looper
     * Handlers. A cancelled Timer throws if asked to schedule again, so a new Timer and TimerTask
     * are needed after a cancel.
     */
    private var timer: Timer? = null
    private var task: TimerTask? = null
    private var horizontalTime = 0
    private var horizontalDialog: H501MCommonDialog? = null
    private var formatDialog: H501MCommonDialog? = null
    private var readyShowStatusList = false

    private var isAmap = false

    private var disConnectionTip: String? = null

    private var openFaile: String? = null //打开失败提示

    private var airGPSNum = 0
    private var canShowLimitHeight: Boolean = false
    private var canShow4GLimitHeight: Boolean = false

    /**
     * These three are val and fixed at false, so nothing can turn them on at run time; only an
     * edit to the source changes them.
     */
    private val isDeveloperMode = false
    private val isDeveloperTest = false
    private val isDevIgnoreWaypointControl = false
    private var isFullSceneryPic = false //全景拍照
    private var isFullSceneryVideo = false //全景录像

    private var sensorCanShow = false
    private var isLineModeFly = false // 航线飞行
    private var isRocketModeFly = false
    private var isCircleModeFly = false
    private var iswayPointFly = false // 航点飞行

    private var motorStatus = 0
    private var airName: String? = null
    private var airHeight = 0f
    private var isSurroundFly = false
    private var airDistance = 0.0
    private var lineHeight = 0f
    private var airHeadMode = 0
    private var airBattery = 0
    private var airRadius = 0.0
    private var bearing = 0.0

    private var dist = 0f
    private var article = 0f
    private var homeLat = 0.0
    private var homeLng = 0.0
    private var angle = 0
    private var radius = 0

    /**
     * Read once when the presenter is built, and the field keeps that reference from then on.
     */
    private val app = AlretraDroneApplication.instance
    private var mission: AirMission? = null
    private var toAlternatePointOnBack = false //返航到备降点
    private var mBSSID: String? = null
    private var mMyHandler: MyHandler? = null
    private var frameIndexTemp: Int = 0
    private var frameTypeTemp: Int = 0 //帧数据
    private var imgWidthTemp: Int = 0 //图像宽
    private var imgHeightTemp: Int = 0//图像高

    private var mSingleThreadExecutor: ExecutorService? = null

    private var sensorRunStart: Boolean = false
    private var windModeOpen = false

    private var isWithFly: Boolean = false

    private val delayStopRCPathHandler = Handler(Looper.getMainLooper())
    /**
     * This Runnable, like every non-null val Runnable here declared without an initializer, must
     * be assigned while the object is constructed, or Kotlin rejects the class. Because of that,
     * each one exists before any handler could post it.
     */
    private val elayStopRCPathRunnable: Runnable
    private val delayStartRCPathHandler = Handler(Looper.getMainLooper())
    private val delayStartRCPathRunnable: Runnable
    private var sendNewWayPointType = 0
    private var windowsTag: Int = 0
    /**
     * Starts at R.id.menu_pre, so until another item is chosen the menu_pre entry counts as the
     * selected one.
     */
    private var selectMenuItem = R.id.menu_pre
    private var calibrationType = 0
    private var isLock = false
    /**
     * No initializer and declared val, so it is set once during construction and fixed for the
     * life of the presenter.
     */
    private val maxWaypoint: Int
    private var batteryFunctionTemp: Boolean = false

    private var alternateTimer = 0
    private var alternateRun: Runnable? = null

    private var updateNoFlyFinish = false
    private var backTimer = 0
    private var tempSmartDetectStatus = 0
    private var isAvoidanceTip = false

    private var sendBackTimer = 0
    private var sendDownTimer = 0
    private var needSoundBatteryOld = false
    private var needSoundXudian = false
    /**
     * 30 * 1000 gives 30000. In milliseconds, the unit Handler delays use, that is 30 seconds.
     */
    private var alternateCancelTime = 30 * 1000
    private var showAlternateBack = false

    private var statusDialog: StatusListDialog? = null //状态弹窗

    private var needShowStatusList = false
    private var needShowBZClose = false
    private var cleanRaduusTag = true
    private var speedDelay = 0f
    private var needCheckFK = false

    private var isToggleOpen = false
    private var usbTipsDialog: CommonDialog? = null

    private var fpvRateCount = 0
    private var isSubmitBarometerErrorMsg = false
    private var isSubmitBATTemperatureMonitorMsg = false
    private var isSubmitCPUTemperatureMonitorMsg = false
    private var fullSceneryNumberTemp = 1
    private var isLockConfirmDialog: IsLockConfirmDialog? = null
    private var batActiveSuccessDialog: BatActivationPublicityDialog? = null

    private var needCheckAirType = false
    private var isCustomTemp = 0
    private var backHeightKey: String? = null

    private var needShowFWUpdateState = 0
    private var newBatRegistTipsDialog: CommonDialog? = null
    private var btrTipsH817Dialgo: CommonDialog? = null

    private var isSHowExpMachineAir = false

    private var checkFKUpdate = false

    private var canPark = false
    private var downing = false //正在降落
    private var hasDoPark = false
    private var hasShowBatteryTip = false

    private var obstacleBrakingShowing = false
    private var obstacleBrakingConform: BackConfirmDialog.Builder? = null
    private var wifiManager: WifiManager? = null

    private var downConformShowing = false

    private var downConform: BackConfirmDialog.Builder? = null

    private var backConform: BackConfirmDialog.Builder? = null

    private var backConformShowing = false

    private var vBatteryLower = -1

    private var stopingRCP = false //正在停止航点任务

    private var startingVideo = false //正在启动录像
    private var commRunnableStatus = 0
    private var bomberTipsDialog: CommonDialog? = null
    private var yunTaiTimerTag = false

    /**
     * These are the storage permissions for devices below API level 33. From API 33 on,
     * READ_EXTERNAL_STORAGE and WRITE_EXTERNAL_STORAGE no longer grant access to shared media
     * files, so the per-media set below takes over there.
     */
    private val storageBELOW33Permissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)

    /**
     * READ_MEDIA_IMAGES, READ_MEDIA_AUDIO and READ_MEDIA_VIDEO were added in API level 33. They
     * apply only on devices at that level or above.
     */
    private val storageMT33Permissions = arrayOf(Manifest.permission.READ_MEDIA_IMAGES,
        Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO)

    private var mOnDataListener: OkHttpUtil.OnDataListener? = null

    /**
     * Despite their constant-style names, these are mutable per-instance fields. Each new
     * presenter starts with all of them false or 0, so none of this state carries over from an
     * earlier instance.
     */
    private var AIRCRAFT_AGING = false
    private var ALTITUDE_HIGH_TIP_SHOW = false
    private var ALTITUDE_RELATIVELY_HIGH_TIP_SHOW = false
    private var BAT_ERROR_CNT_TIP_SHOW = false
    private var BAT_FORBIDFLY_SHOW = false
    private var BAT_FORBID_REMAIND_SHOW = false
    private var BAT_NOT_REGISTERED = false
    private var BAT_VOL_DIFF_STA_TIP_SHOW1 = false
    private var BAT_VOL_DIFF_STA_TIP_SHOW2 = false
    private var BAT_VOL_DIFF_STA_TIP_SHOW3 = false
    private var MODIFIED_BATTERY_TIP_SHOW = false
    private var MOTILITY_ABNORMAL_ALERT_TIP_SHOW = false
    private var NET_BROKEN_4G_TIP_SHOW = false
    private var RIDIsReady = 0
    private var SENSOR_3D_MAG_HEAKTH_SHOW = false
    private var SENSOR_3D_MAG_INIT_SHOW = false
    private var airIsConnection = false
    private var avoidanceStatusTemp = 0
    private var barometerErrorCode = 0
    private var barometerFailureDialog: CommonDialog? = null
    private var barometerFailureTip = false
    private var batteryStatusDialog: CommonDialog? = null
    private var builderBackToAlternate: AlternateCustomDialog.Builder? = null
    private var builderCheckFKH117M: CustomDialog.Builder? = null
    private var bzGuidTipsDig: CommonDialog? = null
    private var closeAirTipsDig: CommonDialog? = null
    private var commAllTime = 0
    private var distance = 0f
    private var flightCountTipsDialog: CommonDialog? = null
    private var forbidCount = 0
    private var fpvCloseTipsDig: CommonDialog? = null
    private var getDownloadStatusPosition = 0
    private var gpsAnomalyWarningTips: CommonDialog? = null
    private var isCalibrationWrong = false
    private var isRaisedFlyAltRemindered_300 = false
    private var isRaisedFlyAltRemindered_500 = false
    private var isSubmitBarometerFailureMsg = false
    private var isVerticalScreen = false
    private var level = 0
    private var locationManager: LocationManager? = null
    private var newBatActionTipsDig: CommonDialog? = null
    private var onAltBackRestartHome = false
    private var onlineActivation4GDialog: CommonDialog? = null
    private var overDiscSound = false
    private var prohibitShipment4GDialog: CommonDialog? = null
    private var promptTips: CommonDialog? = null
    private var rangeModeTipsDig: CommonDialog? = null
    private var renew4GDialog: CommonDialog? = null
    private var sendDetectThread: Thread? = null
    private var sendingWaypoint = false
    private var serviceCloseFpv = false
    private var showdingSurroudnDialog = false
    private var showingWait = false
    private var shutterSpeed = 0
    private var snExceptionBuilder: CustomDialog.Builder? = null
    private var speed = 0f
    private var stopVideoTipsDialog: CustomDialog.Builder? = null
    private var turnBackTag = false
    private var turnDirection = 0
    private var userRequestFormatSDcard = false
    private var userTouchCancelBack = false
    private var videoLength = 0
    private var videoSingle = 0
    private var wifiSSIDDialog: CustomDialog? = null
    private var sendCloudDelay: Long = 0
    private var getCloudData: Long = 0
    /**
     * Handlers declared nullable, here and further down, are not created with the presenter. Code
     * that posts to or cancels on them must create them first or check for null.
     */
    private var cloudHander: Handler? = null
    private var getCloudDataHander: Handler? = null
    private var currentMode = 0
    private val waitHandler = Handler(Looper.getMainLooper())
    private var forwardClickMode = 0
    private var ellipseTurn = 0
    private var dealType: String? = null
    private var chooseFollowType = 0
    private var chooseSurroundType = 0
    private var fullScenerySetAngle = 0f
    private var fullScenerySetSpeed = 0f
    private var volDiffStatusTemp = 0
    private var serviceConfigBean: ServiceConfigBean? = null
    private var cloudRun: Runnable? = null
    private var getCloudDataRun: Runnable? = null
    private var typeTemp = 0
    /**
     * mUnLockHandler and unLockHandler are two separate Handler objects on the same main looper.
     * removeCallbacks on one does not remove a runnable posted through the other, so a runnable
     * has to be cancelled through the handler it was posted to.
     */
    private val mUnLockHandler = Handler(Looper.getMainLooper())
    private val mUnLockRunnable: Runnable
    private val canHorizontalCHandler = Handler(Looper.getMainLooper())
    private val canHorizontalCRunnable: Runnable
    private val calibHandler = Handler(Looper.getMainLooper())
    private var calibRunnable: Runnable? = null
    private var resetCalibrationStateHandler: Handler? = null
    private var resetCalibrationStateRun: Runnable? = null
    private var noFlyHandler: Handler? = null
    private val stopRelaySetClodHandler = Handler(Looper.getMainLooper())
    private val stopRelaySetClodRunnable: Runnable
    private var fpvOn = false
    private val rockisEquipmentHandler = Handler(Looper.getMainLooper())
    private val rockisEquipmentRunnable: Runnable
    private val showGPSWeekHandler = Handler(Looper.getMainLooper())
    private val showGPSWeekRunnable: Runnable
    private val batteryUnTrueRunnable: Runnable
    private val autopilotVerHandler = Handler(Looper.getMainLooper())
    private val autopilotVerRunnable: Runnable
    private val relayBaseDataHandler = Handler(Looper.getMainLooper())
    private val relayBaseDataRunnable: Runnable
    private var maxHeightLimitHander: Handler? = null
    private var maxHeightLimitRun: Runnable? = null
    private var firstwayPointOver = false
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
    private val changeRecordACkStartHandler = Handler(Looper.getMainLooper())
    private val changeRecordACkStartRunnable: Runnable
    private val changePhotoACkStartHandler = Handler(Looper.getMainLooper())
    private val changePhotoACkStartRunnable: Runnable
    private val showWaitHandler = Handler(Looper.getMainLooper())
    private val showWaitRunnable: Runnable
    private var lowBatteryNotifyHandler: Handler? = null
    private var lowBatteryNotifyRun: Runnable? = null
    private var disConUpdateHander: Handler? = null
    private var disConUpdateRun: Runnable? = null
    private var disConStopRecordHander: Handler? = null
    private var disConStopRecordRun: Runnable? = null
    private val cancelRBHandler = Handler(Looper.getMainLooper())
    private val cancelRBRunnable: Runnable
    private val waitRBRunnable: Runnable
    private val unLockRunnable: Runnable
    private var lastSendWPIndex = 0
    private val wifiHandler = Handler(Looper.getMainLooper())
    private val wifiRunnable: Runnable
    private val cameraTimeOutHandler = Handler(Looper.getMainLooper())
    private val cameraTimeOutRunnable: Runnable
    private var linePreHandler: Handler? = null
    private val linePreRunable: Runnable
    private var cutDownHandler: Handler? = null
    private val cutDownRunable: Runnable
    private val cloudVersionHandler = Handler(Looper.getMainLooper())
    private val cloudVersionRunnable: Runnable
    private val checkSDCardHandler = Handler(Looper.getMainLooper())
    private val checkSDCardRunnable: Runnable
    private val calibrationExceptionRunnable: Runnable
    private val commRunnable: Runnable
    private val sendSpeedSetHandler = Handler(Looper.getMainLooper())
    private val sendSpeedSetRunnable: Runnable
    private val backdelayHandler = Handler(Looper.getMainLooper())
    private val backdelayRunnable: Runnable
    private val getDCRadioHandler = Handler(Looper.getMainLooper())
    private val runnablegetDCRadio: Runnable
    private var fnCloudHandler: Handler? = null
    private var fnCloudRun: Runnable? = null
    private var remoteName: String? = null
    private var droneName: String? = null
    private var batName: String? = null
    private var ridModeName: String? = null
    private val checkRemoteFWUpdateHandler = Handler(Looper.getMainLooper())
    private val checkRemoteFWUpdateRunnable: Runnable
    private val checkAirFWUpdateHandler = Handler(Looper.getMainLooper())
    private val checkAirFWUpdateRunnable: Runnable
    private val checkBatFWUpdateHandler = Handler(Looper.getMainLooper())
    private val checkBatFWUpdateRunnable: Runnable
    private val checkRIDFWUpdateHandler = Handler(Looper.getMainLooper())
    private val checkRIDFWUpdateRunnable: Runnable
    private val checkForbidDataHandler = Handler(Looper.getMainLooper())
    private val checkForbidDataRunnable: Runnable
    private val versionHandler = Handler(Looper.getMainLooper())
    private val versionRunnable: Runnable
    private var fallDataStr: String? = null
    private var appRunning = false
}
