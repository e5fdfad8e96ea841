package com.alretra.drone.h717A

import android.Manifest
import android.location.LocationManager
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Handler
import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.MAVLink.common.msg_mission_item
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
import android.content.Intent
import android.text.TextUtils
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.detectionControl.v2.TargetPositionV2
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.h517A.common.H517Constant.H117SRETURN_TYPE.H117SClose_Return
import com.alretra.drone.h517A.common.H517Constant.H117SRETURN_TYPE.H117SRETUNE_TO_ALTERNATEPOINT
import com.alretra.drone.h517A.common.H517Constant.H117SRETURN_TYPE.H117SRETUNE_TO_DEVICE
import com.alretra.drone.h517A.common.H517Constant.H117SRETURN_TYPE.HBS_RT_CONTINUE
import com.alretra.drone.h517A.common.H517Constant.H117SRETURN_TYPE.HBS_RT_POINT_CUSTOM
import com.alretra.drone.h517A.view.setting.DroneSettingActivity
import com.alretra.drone.alretraDrone.bean.AirModeConstantH501M
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.application.AlretraApplication
import com.bridalor.utils.AirType
import java.util.concurrent.Executors
import android.content.Context
import com.alretra.drone.helpers.geoTools.GeoTools
import com.alretra.drone.alretraDrone.variables.mission.waypoints.AirWaypointh
import com.alretra.drone.alretraDrone.view.widgets.SourrundStudyDialog
import com.bridalor.drone.bean.H717CameraParamenter
import com.mapbox.geojson.Point
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import kotlin.math.abs
import com.bridalor.drone.bean.CommonNotify
import android.os.Message
import android.util.Log
import com.MAVLink.common.msg_file_transfer_protocol
import com.briverel.hubsanlib.commonutils.TimeUtil
import com.briverel.hubsanlib.commonutils.rx.RxTimerUtil
import com.briverel.hubsanlib.commonwidget.LoadingDialog
import com.alretra.drone.RID.bean.RIDData
import com.alretra.drone.h517A.common.MonitorGPSStatus
import com.alretra.drone.h517A.firmwareUpdate.bean.SendFileInfoBean
import com.alretra.drone.h517A.picPre.bean.TypeCommon
import com.alretra.drone.h517A.view.setting.IMUCalibrationActivity
import com.alretra.drone.h517A.view.setting.YuntaiCalibrationActivity
import com.alretra.drone.h517A.view.setting.bean.CloudSetBean
import com.alretra.drone.h717A.utils.CalHistogramBean
import com.alretra.drone.h717A.utils.NoCloudandfogInterference
import com.alretra.drone.alretraDrone.bean.NotifyBean
import com.alretra.drone.alretraDrone.hutils.CommonTools
import com.alretra.drone.utils.APPSetting
import com.alretra.drone.utils.Utility
import com.bridalor.drone.bean.Air4GData
import com.bridalor.drone.bean.Battery
import com.bridalor.drone.bean.CommonActivation
import com.bridalor.drone.bean.DetectStatusBean
import com.bridalor.drone.bean.TOFParameterH517
import com.elnotix.falllLog.FallDataUtil
import com.elnotix.file.FileRecord
import com.elnotix.util.TrackDroneDataUtil
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import okhttp3.Headers
import com.alretra.drone.Communication4G.model.Module4GActiveEntity
import java.io.IOException
import android.app.Dialog
import androidx.core.content.ContextCompat
import com.alretra.drone.utils.MD5Util
import okhttp3.FormBody
import org.json.JSONObject
import com.briverel.hubsanlib.commonutils.ToastUitl
import com.alretra.drone.h517A.common.H517Constant.H117SRETURN_TYPE
import com.alretra.drone.h517A.common.H517Constant.UserAction.FlyRecord_UserAction_set_RTPoint
import com.alretra.drone.h517A.common.H517Constant.UserAction.UA_OneKeyLand
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.util.HashMap
import com.alretra.drone.helpers.units.Length
import java.util.Random
import android.os.Vibrator
import com.MAVLink.enums.MAV_CAMERA_STATUS
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.H501MChooseWaypointTypeDialog
import com.alretra.drone.paidMode.utils.PaidModesUtil
import android.app.Activity
import com.alretra.drone.alretraDrone.view.widgets.FlyDirectionDialog
import com.alretra.drone.alretraDrone.view.widgets.H501MReturnBackDialog
import android.os.Build
import com.briverel.hubsanlib.commonutils.PermissionUtil
import com.briverel.hubsanlib.commonutils.permission.PermissionReq
import com.briverel.hubsanlib.commonutils.permission.ResultListener
import com.alretra.drone.h517A.picPre.activity.PicPreviewActivity
import com.alretra.drone.h517A.picPre.service.picProtocol.PicFileParameter
import com.bridalor.drone.bean.CameraParamenter
import android.annotation.SuppressLint
import com.alretra.drone.h517A.firmwareUpdate.FirmwareUpdateActivity
import com.alretra.drone.h517A.firmwareUpdate.bean.ProductUpdateBean
import com.alretra.drone.h517A.firmwareUpdate.common.FirmwareCommon
import com.alretra.drone.h517A.firmwareUpdate.utils.FirmwareUtils
import com.alretra.drone.utils.AlretraToast
import com.alretra.drone.h517A.firmwareUpdate.FirmwareUpdateV2Activity
import com.bridalor.utils.AirName
import android.content.DialogInterface
import android.os.BatteryManager
import com.briverel.hubsanlib.commonutils.ToastUtils
import com.alretra.drone.alretraDrone.bean.ViewConstant
import com.alretra.drone.h717A.firwareUpdate.AirForbidDataUpdateActivity
import com.bridalor.utils.BatName
import com.alretra.drone.h517A.firmwareUpdate.common.FirmwareParameter
import com.bridalor.utils.RemoteName
import android.content.res.AssetManager
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import com.ralbeNia.bean.ForbidAreaBean.AirportBean
import com.ralbeNia.utils.MapUtil
import com.ralbeNia.bean.ForbidAreaBean
import com.ralbeNia.bean.TWForbidAreaBean
import com.ralbeNia.spatialInfo.LatLonPonits
import com.alretra.drone.alretraDrone.api.SamApi
import com.alretra.drone.activities.base.BaseNetworkManager
import java.lang.ref.WeakReference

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
    private var sdcardTip1: String = ""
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

    private lateinit var addressIp: String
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
    private var gson = Gson()

    /**
     * Null and an empty list are separate states here. Readers must handle both.
     */
    private var tempData: MutableList<msg_mission_item> = ArrayList()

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
    internal var horizontalTime = 0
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

    private var mission: AirMission? = app.airMission
    private var toAlternatePointOnBack = false //返航到备降点
    private var mBSSID: String? = null
    internal lateinit var mMyHandler: MyHandler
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
    private var alternateRun = object : Runnable {
        // Ticks once a second after the 100 ms first post. With alternateTimer at 16 the label
        // reads 15s down to 0s, then the dialog is dismissed about 16 s after it opened.
        override fun run() {
            if (alternateTimer >= 1) {
                builderBackToAlternate?.setSecond((--alternateTimer).toString() + "s")
                alternateHandler.postDelayed(this, 1000)
            } else {
                builderBackToAlternate?.setSecond("1s")
                builderBackToAlternate?.dismiss()
            }
        }
    }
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
    private var backHeightKey = ""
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
    private var cloudHander: Handler = Handler(Looper.getMainLooper())

    private var getCloudDataHander: Handler = Handler(Looper.getMainLooper())
    private var currentMode = 0
    private val waitHandler = Handler(Looper.getMainLooper())
    private var forwardClickMode = 0
    private var ellipseTurn = 0
    private var dealType = ""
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
    internal val canHorizontalCHandler = Handler(Looper.getMainLooper())
    private val canHorizontalCRunnable: Runnable
    private val calibHandler = Handler(Looper.getMainLooper())
    private lateinit var calibRunnable: Runnable
    private lateinit var resetCalibrationStateHandler: Handler
    private lateinit var resetCalibrationStateRun: Runnable
    // what 1: ask the aircraft for the state of the no-fly file at getDownloadStatusPosition.
    private val noFlyHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (msg.what == 1) sendGetDownloadStatus()
        }
    }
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
    private var maxHeightLimitHander: Handler = Handler(Looper.getMainLooper())
    private var maxHeightLimitRun: Runnable = Runnable { }
    private var firstwayPointOver = false
    private var wayPointOverHander: Handler = Handler(Looper.getMainLooper())
    private var wayPointOverRun = Runnable {
        wayPointOverHander.removeCallbacksAndMessages(null)
        if (firstwayPointOver) {
            val st = activity.resources.getString(R.string.h501m_waypoint_over)
            noticeTip(st, AnimMessage.SUGGEST_TYPE, 3000)
            firstwayPointOver = false
        }
    }
    private var waiBaStatusHander: Handler = Handler(Looper.getMainLooper())
    private var waiBaStatusRun = Runnable {
        waiBaStatusHander.removeCallbacksAndMessages(null)
        // Only the highest set bit of the rocker unlock status is reported.
        val rockReadyStatus: Int = drone.airHeartBeat.rockUnlockStatus
        if (rockReadyStatus shr 5 and 0x01 == 1) {
            noticeTip(activity.resources.getString(R.string.h501m_sys_hot_ready), AnimMessage.DESC_TYPE, 5000)
        } else if (rockReadyStatus shr 4 and 0x01 == 1) {
            noticeTip(activity.resources.getString(R.string.h501m_coordinates_ing), AnimMessage.DESC_TYPE, 5000)
        } else if (rockReadyStatus shr 3 and 0x01 == 1) {
            drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_NEED_HORIZONTAL_CALIBRATION, CommonNotify.DEFAUL)
        } else if (rockReadyStatus shr 2 and 0x01 == 1) {
        } else if (rockReadyStatus shr 1 and 0x01 == 1) {
        } else if (rockReadyStatus and 0x01 == 1) {
            noticeTip(activity.resources.getString(R.string.alretra_low_battery), AnimMessage.DESC_TYPE, 5000)
        }
    }
    private var oneKeyStatusHander: Handler = Handler(Looper.getMainLooper())
    private var oneKeyStatusRun = Runnable {
        oneKeyStatusHander.removeCallbacksAndMessages(null)
        // Only the highest set bit of the one-key unlock status acts; bits 6 and 2 are silent.
        val oneKeyReadyStatus: Int = drone.airHeartBeat.oneKeyUnlockStatus
        if (oneKeyReadyStatus == 0) {
            return@Runnable
        }
        if (oneKeyReadyStatus shr 7 and 0x01 == 1) {
            drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_NEED_HORIZONTAL_CALIBRATION, CommonNotify.DEFAUL)
        } else if (oneKeyReadyStatus shr 6 and 0x01 == 1) {
        } else if (oneKeyReadyStatus shr 5 and 0x01 == 1) {
            noticeTip(activity.resources.getString(R.string.h501m_coordinates_ing), AnimMessage.WARNING_TYPE, 5000)
        } else if (oneKeyReadyStatus shr 4 and 0x01 == 1) {
            noticeTip(activity.resources.getString(R.string.h501m_air_in_backmode), AnimMessage.SUGGEST_TYPE, 3000)
        } else if (oneKeyReadyStatus shr 3 and 0x01 == 1) {
            noticeTip(activity.resources.getString(R.string.h501m_sys_hot_ready), AnimMessage.WARNING_TYPE, 5000)
        } else if (oneKeyReadyStatus shr 2 and 0x01 == 1) {
        } else if (oneKeyReadyStatus shr 1 and 0x01 == 1) {
            noticeTip(activity.resources.getString(R.string.h501m_rock_lose_connect), AnimMessage.WARNING_TYPE, 5000)
        } else if (oneKeyReadyStatus and 0x01 == 1) {
            noticeTip(activity.resources.getString(R.string.h501m_rock_unrest), AnimMessage.WARNING_TYPE, 5000)
        }
    }
    private var sensorStatusHander: Handler = Handler(Looper.getMainLooper())
    private var sensorStatusRun =
            Runnable { sensorCanShow = true }
    private var sensorStatusResetHander: Handler = Handler(Looper.getMainLooper())
    private var sensorStatusResetRun: Runnable = object : Runnable {
        override fun run() {
            sensorCount++
            if (sensorCount > 5) {
                sensorCount = 0
                reSetSensorCanshow()
            }
            sensorStatusResetHander.postDelayed(this, 1000)
        }
    }
    private val changeRecordACkStartHandler = Handler(Looper.getMainLooper())
    private val changeRecordACkStartRunnable: Runnable
    private val changePhotoACkStartHandler = Handler(Looper.getMainLooper())
    private val changePhotoACkStartRunnable: Runnable
    private val showWaitHandler = Handler(Looper.getMainLooper())
    private val showWaitRunnable: Runnable
    private var lowBatteryNotifyHandler: Handler = Handler(Looper.getMainLooper())
    private var lowBatteryNotifyRun: Runnable = Runnable {
        lowBatteryNotifyHandler.removeCallbacksAndMessages(null)
        vibrate()
        val tip = activity.resources.getString(R.string.alretra_501_low_battery_notify)
        noticeTip(String.format(tip, airBattery) + "%", AnimMessage.DESC_TYPE, 8000)
    }
    private var disConUpdateHander: Handler = Handler(Looper.getMainLooper())
    // Runs after a delay and hides the follow, surround and waypoint UI only if the link is still
    // down at that moment.
    private var disConUpdateRun = Runnable {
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
    private var disConStopRecordHander: Handler = Handler(Looper.getMainLooper())
    // Path recording stops only if the link is still down when this runs.
    private var disConStopRecordRun = Runnable {
        disConStopRecordHander.removeCallbacksAndMessages(null)
        if (!airIsConnection) {
            stopRecordPath()
        }
    }
    private val cancelRBHandler = Handler(Looper.getMainLooper())
    private val cancelRBRunnable: Runnable
    private val waitRBRunnable: Runnable
    private val unLockRunnable: Runnable
    private var lastSendWPIndex = 0
    private val wifiHandler = Handler(Looper.getMainLooper())
    private val wifiRunnable: Runnable
    private val cameraTimeOutHandler = Handler(Looper.getMainLooper())
    private val cameraTimeOutRunnable: Runnable
    private var linePreHandler: Handler = Handler(Looper.getMainLooper())
    private val linePreRunable: Runnable
    private var cutDownHandler: Handler = Handler(Looper.getMainLooper())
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
    private var fnCloudHandler: Handler = Handler(Looper.getMainLooper())
    private var fnCloudRun: Runnable = object : Runnable {
        override fun run() {
            // Sends five clicks 100 ms apart, then resets the count so it can run again.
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
    private var remoteName: String? = null
    private var droneName = ""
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
    private var fallDataStr: String = ""
    private var appRunning = false

    init {
        // This block runs after all the property initialisers above it. Every runnable it builds
        // can therefore safely capture mMyHandler, the dialogs' builders and the handlers declared
        // earlier.
        batteryUnTrueRunnable = Runnable {
            val msg = Message()
            msg.what = MSGWHAT.WHAT_149
            mMyHandler.sendMessage(msg)
        }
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
        relayBaseDataRunnable = Runnable { requestVersions() }
        changeRecordACkStartRunnable = Runnable {
            changeRecordACkStartHandler.removeCallbacksAndMessages(null)
            // Recording starts only if the camera is in mode 1 when the delay ends.
            if (drone.hCamera.cameraMode == MAV_CAMERA_STATUS.H117A_CAMERA_MODE_E.CAM_MODE_RECORD.value) {
                startRecodVideo()
            } else {
                if (drone.hCamera.cameraMode == MAV_CAMERA_STATUS.H117A_CAMERA_MODE_E.CAM_MODE_SNAP.value) {
                }
            }
            LogX.e("----300ms后开始录像" + drone.hCamera.cameraMode)
        }
        changePhotoACkStartRunnable = Runnable {
            changePhotoACkStartHandler.removeCallbacksAndMessages(null)
            LogX.e("----300ms后开始拍照" + drone.hCamera.cameraMode)
            // A photo is taken only if the camera is in mode 0 when the delay ends.
            if (drone.hCamera.cameraMode == MAV_CAMERA_STATUS.H117A_CAMERA_MODE_E.CAM_MODE_RECORD.value) {
            } else {
                if (drone.hCamera.cameraMode == MAV_CAMERA_STATUS.H117A_CAMERA_MODE_E.CAM_MODE_SNAP.value) {
                    startPhoto()
                }
            }
        }
        showWaitRunnable = Runnable { showWaitingVideo(false) }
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
        unLockRunnable = object : Runnable {
            override fun run() {
                LogX.e("===========removeCallbacks====unLockRunnable==========")
                unLockOver = true
                unLockHandler.removeCallbacks(this)
            }
        }
        wifiRunnable = object : Runnable {
            override fun run() {
                val msg = Message()
                msg.what = MSGWHAT.WHAT_8
                mMyHandler.sendMessage(msg)
                wifiHandler.postDelayed(this, 1000)
                // On each one-second tick a ClockThread is started when clockCount is 0.
                if (clockCount == 0) {
                    ClockThread().start()
                    LogX.e("======ClockThread===")
                }
            }
        }
        cameraTimeOutRunnable = Runnable {
            val msg = Message()
            val data = Bundle()
            // The message carries an empty Bundle, so a receiver reading msg.data gets no keys.
            msg.data = data
            msg.what = MSGWHAT.WHAT_111
            mMyHandler.sendMessage(msg)
        }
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
        // This runs after a delay and checks whether the mode change requested by dealType took
        // effect. Only the block matching dealType can show a failure tip.
        cutDownRunable = Runnable {
            if ("LineModeStart" == dealType) {
                if (!isLineModeFly) {
                    val st = activity.resources.getString(R.string.h501m_line_mode_start_failse)
                    noticeTip(st, AnimMessage.WARNING_TYPE, 3000)
                }
            } else if ("LineModeStop" == dealType) {
                if (isLineModeFly) {
                    val st = activity.resources.getString(R.string.h501m_line_mode_stop_failse)
                    noticeTip(st, AnimMessage.WARNING_TYPE, 3000)
                }
            }
            if ("RockeStart" == dealType) {
                if (!isRocketModeFly) {
                    val st = activity.resources.getString(R.string.originalityText_2)
                    noticeTip(st, AnimMessage.WARNING_TYPE, 3000)
                }
            } else if ("RockeStop" == dealType) {
                if (isRocketModeFly) {
                    val st = activity.resources.getString(R.string.originalityText_stop_failed)
                    noticeTip(st, AnimMessage.WARNING_TYPE, 3000)
                }
            }
            if ("CircleStart" == dealType) {
                if (!isCircleModeFly) {
                    noticeTip(openFaile, AnimMessage.WARNING_TYPE, 3000)
                }
            } else if ("CircleStop" == dealType) {
                if (isCircleModeFly) {
                    val st = activity.resources.getString(R.string.originalityText_stop_failed)
                    noticeTip(st, AnimMessage.WARNING_TYPE, 3000)
                }
            }
        }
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
        checkSDCardRunnable = Runnable {
            if (null != mCheckSDCardDialog) {
                mCheckSDCardDialog?.dismiss()
                mCheckSDCardDialog = null
                LogX.e("sdcard检测--> 关闭")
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
        sendSpeedSetRunnable = object : Runnable {
            override fun run() {
                sendSpeedSetting()
                // Removing before reposting keeps a single one-second speed-setting loop, however
                // often it is started.
                sendSpeedSetHandler.removeCallbacksAndMessages(null)
                sendSpeedSetHandler.postDelayed(this, 1000)
            }
        }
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
                        noticeTip(activity.resources.getString(R.string.av_tips2), AnimMessage.WARNING_TYPE, 3000)
                    }

                    else -> {}
                }
            }
        }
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
                versionRequestTime++
                versionHandler.postDelayed(this, 1000)
                if (!needSendv || versionRequestTime > 60) {
                    versionHandler.removeCallbacksAndMessages(null)
                }
            }
        }
        stopRelaySetClodRunnable = Runnable { view.relaySettingCloud(false) }
        // Reposted every second until the seventh WHAT_112 in MyHandler removes it.
        mUnLockRunnable = object : Runnable {
            override fun run() {
                val msg = Message()
                msg.what = MSGWHAT.WHAT_112
                mMyHandler.sendMessage(msg)
                mUnLockHandler.postDelayed(this, 1000)
            }
        }
        rockisEquipmentRunnable = Runnable {
            rockisEquipmentHandler.removeCallbacksAndMessages(null)
            airIsBinding()
        }
        showGPSWeekRunnable = Runnable {
            showGPSWeekHandler.removeCallbacksAndMessages(null)
            if (airIsConnection) {
                if (PreferencesUtils.getInstance().getBoolean(Constants.H_NO_GPS_CAN_UNLOCK_117A, false)) {
                    if (!app.drone.battery.isSystemProtection) {
                        if (motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value) {
                            noticeTip(activity.resources.getString(R.string.h117_GPS_is_too_weak_fly), AnimMessage.WARNING_TYPE, 3000)
                        } else {
                            noticeTip(activity.getString(R.string.alretra_501_GPS_is_too_weak), AnimMessage.WARNING_TYPE, 3000)
                        }
                    }
                }
            }
        }
        // The update checks run one after the other: remote, aircraft, battery, RID, no-fly data.
        checkRemoteFWUpdateRunnable = Runnable {
            remoteName = RemoteName.optRemoteName(drone, true)
            firmwareRemoteUpdateDialog(FirmwareUtils.checkRemoteFWUpdate(drone, activity, RemoteName.optRemoteProductNameText(remoteName!!)))
        }
        checkAirFWUpdateRunnable = Runnable {
            droneName = AirName.optAirModeProductName(drone, true)
            firmwareDroneUpdateDialog(FirmwareUtils.checkDroneFWUpdate(drone, activity, droneName ?: ""))
        }
        checkBatFWUpdateRunnable = Runnable {
            firmwareBatUpdateDialog(FirmwareUtils.checkBatFWUpdate(drone, activity, drone.airBaseParameters.batModeName ?: ""))
        }
        checkRIDFWUpdateRunnable = Runnable {
            ridModeName = drone.ridData.ridModeName
            firmwareRIDUpdateDialog(FirmwareUtils.checkRIDFWUpdate(drone, activity, ridModeName ?: ""))
        }
        checkForbidDataRunnable = Runnable { checkForbidIsNeedUpdate() }
        maxWaypoint = PreferencesUtils.getInstance().getInt("MAX_WAYPOINT_COUNT", 100)
    }
    // 监听点击事件
    override fun onTouchListener() {
        closeAllMenu()
    }

    override fun onResume() {
        // usAirUSB is reset to -1 on every resume, so the bind check below only skips the
        // calibration dialog if a heartbeat reports 1 again.
        drone.airHeartBeat.usAirUSB = -1
        drone.sendMsgAPIH517A.sendRequesRelayVersionH517()
        // Both loops start one second after resume instead of immediately.
        sendSpeedSetHandler.postDelayed(sendSpeedSetRunnable,1000)
        wifiHandler.postDelayed(wifiRunnable,1000)
        isIntoCameraPre = false
        addListener()
        getNeedGPS()

        // SHOW_STUDY_207s is a one-shot flag: it is read and then always cleared, so the study
        // view shows at most once per time the flag is set.
        if (PreferencesUtils.getInstance().getBoolean("SHOW_STUDY_207s", false)) {
            view.showStudy(true)
        }
        // The calibration, gimbal and guide flags below follow the same one-shot pattern: read,
        // act, then always reset to false.
        PreferencesUtils.getInstance().putBoolean("SHOW_STUDY_207s", false)
        //手机校准进入
        callCalibrationHorizontal()
        //水平校准
        callCalibrationLevel()
        //脱离学习
        callCalibrationTLY()
        //云台校准
        yuntaiHor()
        //新手教程
        val newGuide = PreferencesUtils.getInstance().getBoolean(Constants.H517A_USER_NEW_GUIDE, false)
        PreferencesUtils.getInstance().putBoolean(Constants.H517A_USER_NEW_GUIDE, false)
        if (newGuide) {
            view.showStudy(true)
        }
        // relayDisconn is consumed here and cleared whether or not it was set.
        if (relayDisconn) {
            relayDiscon()
        }
        relayDisconn = false

        //当ＤＩＡＬＯＧ第一次进入时需进行手机校准
        val isBinding = PreferencesUtils.getInstance().getBoolean(Constants.H517A_REQUEST_BIND, false)
        PreferencesUtils.getInstance().putBoolean(Constants.H517A_REQUEST_BIND, false)
        if (isBinding) {
            // The compass calibration dialog is started only when it is not already in the
            // foreground and usAirUSB is not 1.
            if(!Utils.isForeground(AlretraApplication.getApplication(), "com.alretra.drone.dialogs.CalibrationCompass")) {
                if (drone != null) {
                    if (drone.airHeartBeat == null) {
                        startCDialog()
                    } else {
                        if (drone.airHeartBeat.usAirUSB != 1) {
                            startCDialog()
                        }
                    }
                }else{
                    startCDialog()
                }
            }
        }
        // Pending callbacks are removed before posting, so repeated resumes do not stack several
        // copies of the same loop.
        cloudHander.removeCallbacksAndMessages(null)
        cloudHander.postDelayed(cloudRun, 0)
        // 获取云台数据
        getCloudDataHander.removeCallbacksAndMessages(null)
        getCloudDataHander.postDelayed(getCloudDataRun, 0)

        windModeOpen = PreferencesUtils.getInstance().getBoolean(Constants.WIND_OPTION, false)
    }

    private fun callCalibrationLevel() {
        if (PreferencesUtils.getInstance().getBoolean(Constants.H517A_CALLCALIBRATION_LEVEL, false)) {
            if (AirType.isDetect817DorC9or717D(drone)) {
                horizontalH817Tips()
            } else {
                runCalibrationLevel()
            }
        }
        PreferencesUtils.getInstance().putBoolean(Constants.H517A_CALLCALIBRATION_LEVEL, false)
    }

    private fun runCalibrationLevel(){
        calibrationType = 2
        val level_message = app.getString(R.string.alretra_progress_wait_text)
        showWaiting(true, level_message)
        callCalibration(2)
        horizontalTime = 0
        // Removing first keeps a single pending horizontal check. horizontalTime is zeroed just
        // before, so the new check starts its count from zero.
        canHorizontalCHandler.removeCallbacks(canHorizontalCRunnable)
        canHorizontalCHandler.postDelayed(canHorizontalCRunnable, 10)
    }

    private fun horizontalH817Tips() {
        // Only one tips dialog exists at a time. Both buttons reset the field to null, so the next
        // call can build a new one.
        if (btrTipsH817Dialgo == null) {
            btrTipsH817Dialgo = CommonDialog.BuilderType(activity).setDialogType(CommonDialog.TITLE_TIPS).setContent(R.string.tips47).setTitle(R.string.title_alert).setRightButton(R.string.alretra_hy007_start_calibration!!) { dialogInterface, _ ->
                runCalibrationLevel()
                dialogInterface.dismiss()
                btrTipsH817Dialgo = null
            }.setLeftButton(R.string.cancel!!) { dialogInterface, _ ->
                dialogInterface.dismiss()
                btrTipsH817Dialgo = null
            }.build()
            btrTipsH817Dialgo?.show()
        }
    }

    /**
     * 脱离学习指令
     */
    private fun callCalibrationTLY() {
        if (PreferencesUtils.getInstance().getBoolean(Constants.CALLCALIBRATION_TLY, false)) {
            val calibrationMessage = app.getString(R.string.alretra_progress_wait_text)
            showWaiting(true, calibrationMessage)
            callCalibration(8)
        }
        PreferencesUtils.getInstance().putBoolean(Constants.CALLCALIBRATION_TLY, false)
    }

    // 云台校准进入
    private fun yuntaiHor() {
        if (PreferencesUtils.getInstance().getBoolean(Constants.YUN_TAI_HOR, false)) {
            view.showGlobalHorCalib()
        }
        PreferencesUtils.getInstance().putBoolean(Constants.YUN_TAI_HOR, false)
    }

    // 水平校准方法进入
    private fun callCalibrationHorizontal() {
        if (PreferencesUtils.getInstance().getBoolean(Constants.H517A_REQUAST_CALLCALIBRATION_GEOMAGNETIC, false)) {
            calibrationType = 1
            callCalibration(calibrationType)
            horizontalTime = 0
            canHorizontalCHandler.removeCallbacks(canHorizontalCRunnable)
            canHorizontalCHandler.postDelayed(canHorizontalCRunnable, 10)
        }
        PreferencesUtils.getInstance().putBoolean(Constants.H517A_REQUAST_CALLCALIBRATION_GEOMAGNETIC, false)
    }

    private fun addListener() {
        drone.events.removeDroneListener(this) //防止重复添加(去重)
        drone.events.addDroneListener(this)
    }

    override fun toSetting(todo: String): Boolean {
        if (!isFiremwareUpdateActivity) {
            val intent = Intent()
            intent.putExtra("todo", todo)
            intent.setClass(activity, DroneSettingActivity::class.java)
            activity.startActivity(intent)
            showSelectModle(false)
            return true
        } else {
            return false
        }
    }

    override fun toCalibrationSetting() {
        if (!isFiremwareUpdateActivity) {
            val error_type: Int
            // error_type is 0 when the aircraft is not connected or every check passes, and 1 when
            // connected with any check failing.
            error_type = if (airIsConnection) {
                val airIsWrong = drone?.airBaseParameters?.isCloudGood
                if (airIsWrong!! && !isCalibrationWrong && (drone.compassCalibration.needHorizontalCalibration == false) && drone.airSysStatus.SENSOR_3D_GYRO_PASS) {
                    0
                } else {
                    1
                }
            } else {
                0
            }
            statusList(error_type)
            showSelectModle(false)
        }
    }

    override fun sendCloudPlatform(servo_raw: Int) {
        cloudServoRaw = servo_raw
        startSendCloudRat()
    }

    private fun startSendCloudRat() {
        // All gimbal sends share one single-thread executor, so they run one at a time in the
        // order they were submitted.
        if (mSingleThreadExecutor == null) {
            mSingleThreadExecutor = Executors.newSingleThreadExecutor()
        }
        mSingleThreadExecutor?.execute {
            // When airHeadMode is 18, which is also its initial value, nothing is sent.
            // cloudServoRaw is read when the task runs, so it sends the latest value set, not the
            // value at submit time.
            if(airHeadMode != 18){
                // Records the last continuous value actually sent. The click path does not update
                // it.
                cloudServoRawTemp = cloudServoRaw
                drone.sendMsgAPIH517A.sendCloudPlatform(1, cloudServoRaw, app)
            }
        }
    }

    override fun sendCloudPlatformClick(servo_raw: Int) {
        cloudServoRaw = servo_raw
        startSendCloudRatClick()
    }

    private fun startSendCloudRatClick() {
        if (mSingleThreadExecutor == null) {
            mSingleThreadExecutor = Executors.newSingleThreadExecutor()
        }
        mSingleThreadExecutor?.execute {
            if(airHeadMode != 18) {
                // Same path as startSendCloudRat, but with 0 instead of 1 as the first argument.
                drone.sendMsgAPIH517A.sendCloudPlatform(0, cloudServoRaw, app)
            }
        }
    }

    private fun airBackInstructions(type : Int){
        if(type == HBS_RT_CONTINUE.value){
            drone.sendMsgAPIH517A.sendOpenReturn(HBS_RT_CONTINUE.value, 0F,0F)
        }else if (type == H117SRETUNE_TO_ALTERNATEPOINT.value) {
            //备降点
            var latitude_spare = PreferencesUtils.getInstance().getString("ALTERNATE_LAT", app.localLatLon.notifyLat.toString() + "")
            var longitude_spare = PreferencesUtils.getInstance().getString("ALTERNATE_LNG", app.localLatLon.notifyLon.toString() + "")
            if (TextUtils.isEmpty(latitude_spare) || TextUtils.isEmpty(longitude_spare)) {
                val tip4 = activity.resources.getString(R.string.bei_back_tip4)
                noticeTip(tip4, AnimMessage.SUGGEST_TYPE, 3000)
                return
            }
            // A zero latitude or longitude counts as unset, so a tip is shown and no return
            // command is sent.
            if (latitude_spare.toFloat() == 0.0f || longitude_spare.toFloat() == 0.0f) {
                val tip4 = activity.resources.getString(R.string.bei_back_tip4)
                noticeTip(tip4, AnimMessage.SUGGEST_TYPE, 3000)
                return
            }
            drone.sendMsgAPIH517A.sendOpenReturn(H117SRETUNE_TO_DEVICE.value, latitude_spare.toFloat(), longitude_spare.toFloat())
        } else if (type == H117SRETUNE_TO_DEVICE.value) {
            //操控设备点
            if (app.localLatLon.notifyLat.toFloat() <= 0 || app.localLatLon.notifyLon.toFloat() <= 0) {
                var gpsMessage = activity.resources.getString(R.string.zino_return_tip1)
                noticeTip(gpsMessage, AnimMessage.SUGGEST_TYPE, 3000)
            } else {
                drone.sendMsgAPIH517A.sendOpenReturn(type, app.localLatLon.notifyLat.toFloat(), app.localLatLon.notifyLon.toFloat())
            }
        } else if (type == H117SClose_Return.value) {
            drone.sendMsgAPIH517A.sendOpenReturn(type, 0F, 0F)
        } else if (type == HBS_RT_POINT_CUSTOM.value) {
            //自定义返航点
            var latitude_spare = PreferencesUtils.getInstance().getString("CUSTOMIZE_RETURN_LAT", app.localLatLon.notifyLat.toString() + "")
            var longitude_spare = PreferencesUtils.getInstance().getString("CUSTOMIZE_RETURN_LNG", app.localLatLon.notifyLon.toString() + "")
            LogX.e("***** setCustomizeReturn  lat: $latitude_spare lng: $longitude_spare")
            if (TextUtils.isEmpty(latitude_spare) || TextUtils.isEmpty(longitude_spare)) {
                val tip4 = activity.resources.getString(R.string.custom_rh_set_failed)
                noticeTip(tip4, AnimMessage.SUGGEST_TYPE, 3000)
                return
            }
            if (latitude_spare.toFloat() == 0.0f || longitude_spare.toFloat() == 0.0f) {
                val tip4 = activity.resources.getString(R.string.custom_rh_set_failed)
                noticeTip(tip4, AnimMessage.SUGGEST_TYPE, 3000)
                return
            }
            drone.sendMsgAPIH517A.sendOpenReturn(type, latitude_spare.toFloat(), longitude_spare.toFloat())
        } else {
            drone.sendMsgAPIH517A.sendOpenReturn(type, 0F, 0F)
        }
    }

    private fun openFollowMeDialog() {
        view.showFollowModeView(1)
    }

    override fun startFollow(): Boolean {
        // Follow needs no surround flight, a connection and a flying aircraft. Battery and GPS
        // checks follow in that order, and any failure returns false without sending.
        if(!isSurroundFly && airISConnection() && airIsFly() ) {
            if (lowBatteryNumber()) return false
            if (!gpsIsOpen()) return false
            else {
                if (airIsBinding() && airIsGpsTest() && isGPSMode()) {
                    if (isDetectionMode) {
                        noticeTip(activity.resources.getString(R.string.h501m_start_mode_false),
                                AnimMessage.SUGGEST_TYPE, 3000)
                        return false
                    } else {
                        if(drone.airMode.isReturnBackMode){
                            return false
                        }
                        // Thresholds: at least 6 phone GPS satellites, a height of 5 and a
                        // distance of 5. Each failure shows its tip and reopens the follow mode
                        // view.
                        if (phoneGPSNumber < 6) {
                            noticeTip(activity.resources.getString(R.string.h501m_phone_weekGPS),
                                    AnimMessage.SUGGEST_TYPE, 3000)
                            openFollowMeDialog()
                            return false
                        } else if (airHeight < 5) {
                            noticeTip(activity.resources.getString(R.string.h501m_air_height_notenough),
                                    AnimMessage.SUGGEST_TYPE, 3000)
                            openFollowMeDialog()
                            return false
                        } else if (airDistance.toInt() < 5) {
                            noticeTip(activity.resources.getString(R.string.h501m_air_distance_notenough),
                                    AnimMessage.SUGGEST_TYPE, 3000)
                            openFollowMeDialog()
                            return false
                        }
                        selectMenuItem = 4
                        // The task must be created by startTimerTask before it is scheduled. It
                        // first runs after 3000 ms, then every 1000 ms.
                        startTimerTask()
                        timer?.schedule(task, 3000, 1000)
                        followCommand(chooseFollowType)
                        H517Constant.cUserAction = H517Constant.UserAction.UA_GPSFollow.value
                        return true
                    }
                }
                return false
            }
        }
        return false

    }

    private fun followCommand(chooseFollowType: Int){
        drone.sendMsgAPIH517A.sendFollowMode(chooseFollowType)
    }

    override fun cancelFollow() {
        // Cancelling sends follow mode 0.
        followCommand(0)
        H517Constant.cUserAction = H517Constant.UserAction.UA_CancerGPSFollow.value
    }

    override fun detectOption(opt: Int, confirmation: Short, param: Float, param2: Float, param6: Int) {
        // AUTO_PARK_SEND always goes through. Any other confirmation is dropped while airHeadMode
        // is 4 or 10.
        if (confirmation != AirModeConstantH501M.OriginalityMode.AUTO_PARK_SEND.value.toShort()) {
            if (airHeadMode == 4 || airHeadMode == 10) { // 需要发送手动追踪，不可停止发送讯息
                return
            }
        }
        drone.sendMsgAPIH517A.detectOption(opt, confirmation, param, param2, param6)
    }

    override fun detectSpeedOption(opt: Int, confirmation: Short, param: Float, param6: Int) {
        if (confirmation != AirModeConstantH501M.OriginalityMode.AUTO_PARK_SEND.value.toShort()) {
            if (airHeadMode == 4 || airHeadMode == 10) { // 需要发送手动追踪，不可停止发送讯息
                return
            }
        }
        drone.sendMsgAPIH517A.detectOption(opt, confirmation, param, 0f, param6)
    }

    override fun sendDetectPosition(position: TargetPositionV2, playWidth: Int, playHeight: Int, flag: Int) {
        drone.sendMsgAPIH517A.sendDetectPosition(position.picX1.toFloat(), position.picY1.toFloat(), position.picW.toFloat(),
                position.picH.toFloat(), position.usec, position.type, position.frameIndex,
                position.custom, 2, playWidth, playHeight, flag)
    }

    /**
     * Only the latest box is stored here. The sending thread repeatedly picks up whatever values
     * are current, so frequent calls just overwrite them.
     */
    override fun sendDetectPosition(x: Int, y: Int, x2: Int, y2: Int, imgWidth: Int, imgHeight: Int, sysTime: Long) {
        this.xTemp = x
        this.yTemp = y
        this.x2Temp = x2
        this.y2Temp = y2
        this.imgWidthTemp = imgWidth
        this.imgHeightTemp = imgHeight
        this.sysTimeTemp = sysTime
        this.typeTemp = 1
        // At most one sender thread is started. It clears this reference when it exits, so a later
        // call can start a new one.
        if (sendDetectThread == null) {
            sendDetectThread = SendDetectDataThread()
            sendDetectThread!!.start()
        }
    }

    inner class SendDetectDataThread : Thread() {
        override fun run() {
            // The loop resends the latest box every Constants.detect_time ms for as long as
            // isDetectionMode stays true. Once it turns false, the loop ends after its current
            // sleep.
            while (isDetectionMode) {
                sendDetectPosition2(xTemp, yTemp, x2Temp, y2Temp, imgWidthTemp, imgHeightTemp, sysTimeTemp)
                sleep(Constants.detect_time)
            }
            sendDetectThread = null
        }
    }

    fun sendDetectPosition2(x: Int, y: Int, x2: Int, y2: Int, imgWidth: Int, imgHeight: Int, sysTime: Long) {
        // Corner coordinates become origin plus size. For example, x=100 and x2=300 give a width
        // of 200, and y=50 and y2=170 give a height of 120.
        drone.sendMsgAPIH517A.sendDetectPosition(x.toFloat(), y.toFloat(), x2 - x.toFloat(), y2 - y.toFloat(), sysTime,
                frameTypeTemp, frameIndexTemp, isCustomTemp, typeTemp, imgWidth, imgHeight, 0)
    }

    override fun sendDetectPositionTest(position: Int) {
        this.drone.sendMsgAPIH517A.detectOptionTest(position)
    }

    private fun openSurroundDialog(){
        view.showSurroundModeView(1)
    }

    override fun startSurround(): Boolean{
        // The checks run in a fixed order, and the first one that fails returns false. Only the
        // detection-mode, radius and height checks show a tip.
        if (isWithFly || !airISConnection() || !airIsFly())
            return false
        if (lowBatteryNumber())
            return false
        if(!gpsIsOpen()) return false
        if (airIsBinding() && airIsGpsTest() && isGPSMode()) {
            if (isDetectionMode) {
                val tip = activity.resources.getString(
                    R.string.h501m_start_mode_false
                )
                noticeTip(tip, AnimMessage.SUGGEST_TYPE, 3000)
                return false
            }

            if (drone.airMode.isReturnBackMode){
                return false
            }

            // The radius and height must each be at least 5 m. A radius of 4.9 is refused, and the
            // surround settings view is shown again.
            if (airRadius<5){
                val tip = activity.resources.getString(
                    R.string.h501m_air_radius_notenough
                )
                noticeTip(tip, AnimMessage.SUGGEST_TYPE, 3000)
                view.showSurroundModeView(2)
                return false
            }
            if (airHeight<5){
                val tip = activity.resources.getString(
                    R.string.h501m_air_height_notenough
                )
                noticeTip(tip, AnimMessage.SUGGEST_TYPE, 3000)
                view.showSurroundModeView(2)
                return false
            }
            selectMenuItem = 3
            // task is lateinit, so it must be assigned before schedule reads it. If timer is null,
            // nothing is scheduled, but the surround command is still sent.
            startTimerTask()
            // The first run is after 3000 ms, then it repeats every 1000 ms.
            timer?.schedule(task, 3000, 1000)
            surroundCommand()
            H517Constant.cUserAction = H517Constant.UserAction.UA_Surround.value
            return true
        }
        return false
    }

    private fun surroundStudyDialog(context: Context, title:String, confirmButtonText:String, cacelButtonText:String) {
        val sstudyDialog = SourrundStudyDialog(context, title, confirmButtonText, cacelButtonText)
        sstudyDialog.show(context as H717AActivity)
        sstudyDialog.setClicklistener(object : SourrundStudyDialog.ClickListenerInterface {
            override fun doConfirm(noShowAgain: Boolean) {
                if (noShowAgain){
                    PreferencesUtils.getInstance()
                        .putBoolean(
                            "H501M_SHOW_SURROUND_STUDY", false)
                    openSurroundDialog()
                }else{
                    openSurroundDialog()
                }
                sstudyDialog.dismiss()
            }

            override fun doCancel() {
            }
        })
    }

    override fun cancelSurround() {
        sendSurroundModeStop()
    }

    /**
     * 环绕设置
     */
    override fun setSurroundType(surroundType: Int) {
        // The type is stored for every value. The centre only changes for 1 or 2.
        chooseSurroundType = surroundType
        when(surroundType){
            1->{
                // With type 1 the centre is the aircraft itself, so airRadius is left as it was.
                surroundLat = drone.airGPS.airLat
                surroundLon = drone.airGPS.airLon
            }
            2->{
                surroundLat = drone.locationGPS.locationLat
                surroundLon = drone.locationGPS.locationLon
                // Point.fromLngLat takes longitude first. The radius is the distance from the
                // phone's position to the aircraft.
                airRadius = GeoTools.getDistance(Point.fromLngLat(surroundLon, surroundLat),
                    Point.fromLngLat(drone.airGPS.airLon, drone.airGPS.airLat)).valueInMeters()
                view.setSrroundAriRadiusData(airRadius)
            }
        }
    }

    private fun surroundCommand(){
        // The coordinates are narrowed to Float. Near 113° one Float step is about 7.6e-6°, which
        // is under a metre.
        drone.sendMsgAPIH517A.sendSurroundMode(surroundLat.toFloat(), surroundLon.toFloat())
    }

    override fun setCameraZoom(value: Float) {
        drone.sendMsgAPIH517A?.sendCameraZoomH717(
            H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_ZOOM.value, value.toInt()
        )
    }

    fun setCameraZoomRemote(value: Float){
        // The flag is cleared even when the zoom below is skipped.
        drone.hCamera.appSetCamZoom = false
        // In these head modes, or while image wrapping, remote zoom is ignored.
        if(airHeadMode == 19 || airHeadMode==11 || airHeadMode == 20 || airHeadMode == 30 || airHeadMode == 22 || airHeadMode == 21 || drone.airMode.isImageWrapping()) return
        drone.sendMsgAPIH517A?.sendCameraZoomH717Remote(
            H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_ZOOM.value, value.toInt()
        )
    }

    private fun sendSurroundModeStop(){
        drone.sendMsgAPIH517A.sendSurroundModeStop()
    }

    private fun sendSurroundModeSuspend(){
        drone.sendMsgAPIH517A.sendSurroundModeSuspend()
    }

    private fun sendSurroundRecovery(){
        drone.sendMsgAPIH517A.sendSurroundRecovery()
    }

    private fun sendSurroundModeSpeed(speed:Float){
        drone.sendMsgAPIH517A.sendSurroundModeSpeed(speed)
    }

    private fun sendSurroundModeCenter(){
        drone.sendMsgAPIH517A.sendSurroundModeCenter()
    }

    private fun callCalibration(type:Int){
        drone.sendMsgAPIH517A.callCalibration(type)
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

    /**
     * 记录航点，根据当前位置获取位置
     */
    override fun recordOneWapoint(lastPoint: AirWaypointh?):AirMissionItem?{
        val mPoint = Point.fromLngLat(mAirLon, mAirLat)
        // rotate is updated even when the point is rejected below.
        rotate = drone.attitude.rotate
        // A point is rejected only if it is both under 5 m away and under 5 m of height from the
        // last one. For example, 3 m away and 4 m higher is rejected, but 3 m away and 6 m higher
        // is added.
        if(lastPoint != null && GeoTools.getDistance(lastPoint.realPoint, mPoint).valueInMeters() < 5 && abs(airHeight - lastPoint.altitude.valueInMeters()) < 5){
            val tip = activity.resources.getString(
                R.string.h501m_waypoint_his_tip16
            )
            noticeTip(tip, AnimMessage.SUGGEST_TYPE, 3000)
            return null
        }
        // The same position is passed as both the waypoint and its real point.
        return addOneHisWayPoint(mPoint, airHeight, rotate, mPoint)
    }

    override fun uploadWaypointHis(type: Int) {
        sendWaypointType = 2   //发送航点使上传方式为立即上传
        mType = type
        // The aircraft's waypoint task and focus are cleared before the counters reset, so sending
        // starts again from index 0.
        drone.sendMsgAPIH517A.sendCancelWaypoint()
        drone.sendMsgAPIH517A.sendFocus(0f, 0f, 0f)
        currenSendWPIndex = 0
        waypointSendTime = 0
        sendingWaypoint = true // 正在发送航点
        sendNextWaypoint(0, 1)
    }

    override fun uploadWaypointHis(type: Int, finishType: Int, returnHeight: Int) {
        sendWaypointType = 2  //发送航点使上传方式为立即上传
        mType = type
        drone.sendMsgAPIH517A.sendCancelWaypoint()
        drone.sendMsgAPIH517A.sendFocus(0f, 0f, 0f)
        currenSendWPIndex = 0
        waypointSendTime = 0
        sendingWaypoint = true // 正在发送航点
        // This overload records the type for sendNextWaypointNew. The other overload sends through
        // sendNextWaypoint.
        sendNewWayPointType = type
        sendNextWaypointNew(0)
    }

    override fun startWaypointHisV2(finishType: Int, returnHeight: Int) {
        selectMenuItem = 6
        drone.sendInstructionAirH517A.sendModeInstruction(AlretraDroneInterfaces.AirAllModeType.ALRETRA_WAYPOINT_FLY, true, finishType)
        H517Constant.cUserAction = H517Constant.UserAction.UA_WayPoint.value
        H517Constant.wayType = 1
        startTimerTask()
        // The waypoint modes wait 5000 ms before the first run, while surround waits 3000 ms.
        timer?.schedule(task, 5000, 1000)
        PreferencesUtils.getInstance().putInt(backHeightKey, returnHeight)
    }

    override fun startWaypointHis() {
        // A second tap within 2000 ms is dropped.
        if (Utils.isCameraParam(2000L)) return  //防止重复点击
        if (!airISConnection()) {
            showSelectModle(false)
            return
        }
        if (!iswayPointFly) {
            if (airIsFly() && !lowBatteryNumber() && airIsBinding() && isGPSMode()) {
                // Height is checked after the flight, battery, binding and GPS gates. An aircraft
                // at 4 m gets a tip and no mode change.
                if (drone.airBaseParameters.altitude < 5) {
                    // 航点返回离地小于5不能航点返回
                    val tip = activity.resources.getString(
                        R.string.gz_low_heigt_error_one
                    )
                    noticeTip(tip, AnimMessage.SUGGEST_TYPE, 3000)
                    return
                }
                sendStartWaypointInstruction()
                showSelectModle(false)
            } else {
                showSelectModle(false)
            }
        } else {
            // During a waypoint flight, a tap stops all modes unless turnBackTag is set. Every
            // path hides the mode selection.
            if (!turnBackTag) {
                stopAllMode()
                showSelectModle(false)
            } else {
                showSelectModle(false)
            }
        }
    }

    private fun sendStartWaypointInstruction() {
        LogX.e("航点记忆开启航点")
        selectMenuItem = 5
        drone.sendInstructionAirH517A.sendModeInstruction(AlretraDroneInterfaces.AirAllModeType.ALRETRA_WAYPOINT_FLY, true)
        H517Constant.cUserAction = H517Constant.UserAction.UA_WayPointRecord.value
        H517Constant.wayType = 2
        startTimerTask()
        timer?.schedule(task, 5000, 1000)
    }

    override fun suspendSurroundMode() {
        drone.sendMsgAPIH517A.sendSurroundModeSuspend()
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

    fun cancelWaypointMode(){
        drone.alretraSendInstructionAirh501m?.sendModeInstruction(
            AlretraDroneInterfaces.AirAllModeType.ALRETRA_WAYPOINT_FLY, false)
    }

    fun sendUnLock(lock:Boolean){
        // The runnable is posted 200 ms ahead on every call, before either command is sent.
        // mUnLockHandler must already be assigned.
        mUnLockHandler.postDelayed(mUnLockRunnable, 200)
        if (lock){
            isLock = true
            // Both branches record the same user action. Only isLock and the command sent differ.
            H517Constant.cUserAction = H517Constant.UserAction.UA_OneKeyTakeOff.value
            app.mTrackUtil.setUa(H517Constant.cUserAction.toString()+"")
            drone.sendMsgAPIH517A.sendTouchUp()
        }else{
            isLock = false
            H517Constant.cUserAction = H517Constant.UserAction.UA_OneKeyTakeOff.value
            app.mTrackUtil.setUa(H517Constant.cUserAction.toString()+"")
            drone.sendMsgAPIH517A.sendBackAir()
        }
    }

    /**
     * 清除航点
     */
    override fun deleteAllWaypoint() {
        setisSendWaypoint(false)
        // The limit defaults to 2500 when the preference is absent.
        val maxHeight = PreferencesUtils.getInstance().getInt("WappointMaxHeight_117a", 2500).toDouble()
        app.cameraFocus.disable()
        app.airMission.delIllegalMission(maxHeight)
        // The item list is read after the first pruning, and that list is what removeWaypoints
        // gets.
        val result = mission?.items
        // Pruning runs a second time only if the mission length still exceeds the limit.
        if (app.airMission.getMissonLength(true).valueInMeters() > maxHeight) {
            app.airMission.delIllegalMission(maxHeight)
        }
        mission?.removeWaypoints(result)
        cancelGuideFocus()
        clearWaypointLine()
        setisSendWaypoint(false)
        // -1 detaches the mission from any saved airline. onPathFinished does the same.
        app.currentAirline.airline_id = -1

    }

    /**
     * 删除航点
     */
    override fun deleteWaypoint(mItems: AirMissionItem?) {
        setisSendWaypoint(false)
        mission?.removeWaypoint(mItems)
        mission?.clearSelection()
        val mMission = mItems?.mission
        val missionItems = mMission?.items
        val missionItemsSize = missionItems?.size

        // The count is read after removeWaypoint. With one item or none left there is no line to
        // draw, so it is cleared.
        if (missionItemsSize!! <= 1) {//删除最后一个航点
            clearWaypointLine()
        }
    }

    private fun setAlretraHead() {
        if (!airISConnection())
            return
        if (isHeadMode) {
            // With head mode on, the instruction is sent only in head modes 3, 2 or 16 and when no
            // detection is running. Otherwise only a tip is shown.
            if ((airHeadMode == 3 || airHeadMode == 2 || airHeadMode == 16) && !drone.airBaseParameters.isDetectioning) {
                drone.sendInstructionAirH517A.sendModeInstruction(AlretraDroneInterfaces.AirAllModeType.ALRETRA_FREE_HEAD, true)
            } else {
                LogX.e("airHeadMode:$airHeadMode")
                val tip =
                    activity.resources.getString(R.string.h501m_nohead_disable)
                noticeTip(tip, AnimMessage.SUGGEST_TYPE, 3000)
            }
        } else {
            drone.sendInstructionAirH517A.sendModeInstruction(AlretraDroneInterfaces.AirAllModeType.ALRETRA_FREE_HEAD, true)
        }
    }

    /**
     * 路径绘制完成后添加航点
     */
    override fun onPathFinished(path: List<Point>) {
        // A drawn path is a new route, so the history flag and the airline id are cleared before
        // the points are added.
        drone.commonButtonStatus.isWaypointHistory = false
        app.currentAirline.airline_id = -1
        app.airMission.addWaypoints(path)
        setUplaodStatu() //是否显示航点上传
        setisSendWaypoint(false)
    }

    fun onNoFlyTestPathFinished(path: List<Point>) {
        app.airMission.addNoFlyTestWaypoints(path)
    }

    /**
     * 添加航点
     */
    override fun addOneWayPoint(point: Point): AirMissionItem? {
        val addWaypoint = mission?.addWaypoint(point)
        setUplaodStatu()
        setisSendWaypoint(false)
        return addWaypoint
    }

    private fun addOneHisWayPoint(point: Point, aHeight: Float, rotate: Float, realPoint: Point): AirMissionItem? {
        val addWaypoint = mission?.addWaypoint(point, aHeight.toInt(), rotate, realPoint)
        setUplaodStatu()
        setisSendWaypoint(false)
        return addWaypoint
    }

    /**
     * 取消气泡
     */
    private fun cancelGuideFocus() {
        // cancelGuideFocus sets these back to 0.0.
        app.localLatLon.focusLat = 0.0
        app.localLatLon.focusLon = 0.0
    }

    /**
     * 清理航线视图
     */
    private fun clearWaypointLine() {
        view.clearWaypointLine()
    }

    /**
     * 添加气泡
     */
    override fun addFocus(coord: Point) {
        setisSendWaypoint(false)
        cameraFocus?.updatePosition(true, 0.0, coord)
        app.localLatLon.focusLat = coord.latitude()
        app.localLatLon.focusLon = coord.longitude()
    }

    /**
     * 获取气泡点
     */
    override fun getFocusMark(): PointAnnotation? {
        return cameraFocus?.getFocusMarker()
    }

    /**
     * 设置气泡标签
     */
    override fun setCameraFocus(manager: PointAnnotationManager) {
        cameraFocus = AirFocusMarker(
            activity,
            drone,
            manager
        )
    }

    /**
     * 切换画面
     */
    override fun switchPlay() {
        // windowsTag starts at 0, so the first switch takes the else branch and selects the map.
        if (windowsTag == 1) {
            selectPlayCamera()
            windowsTag = 2
        } else {
            selectMap()
            windowsTag = 1
        }
    }

    override fun isOpenDrawer(){
        if (!isOpenLeft) {
            isOpenLeft = true
            // In head mode 6 the drawer opens with its second flag false.
            if(airHeadMode != 6){
                view.isOpenDrawer(true, true)
            }else{
                view.isOpenDrawer(true, false)
            }
        } else {
            isOpenLeft = false
            view.isOpenDrawer(false, false)
        }
    }

    fun setupView() {
        // The tutorial shows only while the preference is still 0, which is also its default.
        if(PreferencesUtils.getInstance().getInt("ALRETRA_FIRST_207s_START",0) == 0){
            view.showStudy(true)
        }else{
            view.showStudy(false)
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
        // The field is set here and again by switchPlay, to the same value.
        this.windowsTag = windowsTag
        if (this.windowsTag == 2)
            view.setRightFragment(2, currentMode)
        else
            view.setRightFragment(1, currentMode)
    }

    override fun toSettingCamera() {
        // Settings are blocked while a timed capture is ongoing or in head mode 18, both with the
        // same tip. Detection mode and usAirUSB == 1 block them with no tip.
        if (drone.hCamera != null && drone.hCamera.timerCamStatus==H717CameraParamenter.VPS_CTIS_ST_E.VPS_CTIS_ST_ONGOING.value) {
            val tip = activity.resources.getString(
                R.string.zino_album_tip3
            )
            noticeTip(tip, AnimMessage.SUGGEST_TYPE, 3000)
            return
        }
        if(airHeadMode == 18){
            val tip = activity.resources.getString(R.string.zino_album_tip3)
            noticeTip(tip, AnimMessage.SUGGEST_TYPE, 3000)
            return
        }
        if (isDetectionMode) return
        if (drone.airHeartBeat != null && drone.airHeartBeat.usAirUSB == 1) return
        if (drone.hCamera != null) drone.hCamera.appSetCamZoom = false
        view.showCameraSet()
    }

    internal constructor(activity: FragmentActivity, view: H717AContract.View, drone: AlretraDrone){
        this.activity=activity
        this.view=view
        this.drone=drone
        this.mMyHandler = MyHandler(activity)
        disConnectionTip = app.toastUtil.tip
        // The presenter binds itself to the view and registers for drone events here.
        view.setPresenter(this)
        this.drone.events.addDroneListener(this)
    }

    /**
     * Kotlin runs this block before the constructor body, so activity, view and drone are not
     * assigned yet when these handlers and runnables are built.
     */
    init{
        this.isShowCalibration = false
        this.calibrationCompass = null
        this.canHorizontalCRunnable = CanHorizontalCRunnable(this)
        this.calibRunnable = Runnable { callCalibration(1) }
        this.resetCalibrationStateHandler = Handler()
        this.resetCalibrationStateRun = Runnable { calibrationStatus = 0 }
        this.calibrationExceptionRunnable = CalibrationExceptionRunnable(this@H717APresenter)
    }

    /**
     * status == 1 is treated as success: it cancels any pending calibration request, closes the
     * compass dialog and shows a 3000 ms tip before the other checks run.
     */
    private fun setCompassCalibration(status: Int) {
        this.calibrationStatus = status
        val foreground = Utils.isForeground(
                AlretraApplication.getApplication(), "com.alretra.drone.h717A.H717AActivity")
        // If the key is absent this reads 0, and the dialog and re-request branch below is
        // skipped.
        val i = PreferencesUtils.getInstance().getInt("ALRETRA_FIRST_207s_START", 0)
        if (status == 1) {
            this.calibHandler.removeCallbacks(this.calibRunnable)
            // This sends ALRETRA_CALIBRATIONCOMPASS_OVER only if the compass dialog is still
            // showing.
            dismissCalibration(0)
            val string1 = this.activity.resources.getString(R.string.alretra_calibration_success)
            noticeTip(string1, AnimMessage.SUGGEST_TYPE, 3000)
        }
        if (i != 0 && foreground) {
            if (this.isShowCalibration) {
                var calibrationCompass = this.calibrationCompass
                if (calibrationCompass != null && calibrationCompass.isShowing) {
                    calibrationCompass = this.calibrationCompass
                    if (calibrationCompass != null && calibrationCompass.isShowing) {
                        if (status == 1) {
                            dismissCalibration(0)
                            return
                        }
                        calibrationCompass = this.calibrationCompass
                        calibrationCompass!!.setCalibrationTag(status)
                        return
                    }
                    return
                }
            }
            if (status != 1) {
                val drone = this.drone
                val airHeartBeat = drone.airHeartBeat
                // A new calibration request is posted only when there is no heartbeat yet or its
                // usAirUSB is not 1.
                if (airHeartBeat == null || airHeartBeat.usAirUSB != 1) {
                    // A zero delay still defers the call to the handler's looper, so
                    // callCalibration(1) never runs inside this callback.
                    this.calibHandler.postDelayed(this.calibRunnable, 0)
                }
            }
        }
    }

    private fun showHorizontalDialog() {
        // Confirm dismisses the dialog but keeps the reference. Only cancel clears it, so after a
        // confirm, later calls do nothing.
        if (this.horizontalDialog == null) {
            val activity = this.activity
            this.horizontalDialog = H501MCommonDialog(activity, activity.resources.getString(R.string.alretra_501_need_horizontal_dialog_title), this.activity.resources.getString(R.string.alretra_501_need_horizontal_dialog_message), this.activity.resources.getString(R.string.alretra_hy007_calibration), this.activity.resources.getString(R.string.cancel), 0, 0)
            val dialog = this.horizontalDialog
            // Throws if the activity is not an H717AActivity.
            dialog!!.show(this.activity as H717AActivity)
            this.horizontalDialog?.setClicklistener(object : H501MCommonDialog.OnCommonClickListenerInterface {
                override fun doConfirm() {
                    val string1 = this@H717APresenter.app.getString(R.string.alretra_progress_wait_text)
                    this@H717APresenter.showWaiting(true, string1)
                    this@H717APresenter.horizontalTime = 0
                    this@H717APresenter.callCalibration(2)
                    val dialog = this@H717APresenter.horizontalDialog
                    dialog?.dismiss()
                    // Removing before posting keeps at most one copy of the runnable queued,
                    // started 10 ms later with horizontalTime reset to 0.
                    this@H717APresenter.canHorizontalCHandler.removeCallbacks(this@H717APresenter.canHorizontalCRunnable)
                    this@H717APresenter.canHorizontalCHandler.postDelayed(this@H717APresenter.canHorizontalCRunnable, 10)
                }

                override fun doCancel() {
                    val dialog = this@H717APresenter.horizontalDialog
                    dialog?.dismiss()
                    this@H717APresenter.horizontalDialog = null
                    this@H717APresenter.canHorizontalCHandler.removeCallbacks(this@H717APresenter.canHorizontalCRunnable)
                }
            })
        }
    }

    private fun showWaiting(show: Boolean, textStr: String) {
        LogX.e("校准：show：$show textStr:$textStr")
        this.showingWait = show
        this.view.showWaitDialogLay(show, textStr)
    }

    internal fun dismissCalibration(type: Int) {
        val calibrationCompass = this.calibrationCompass
        // Nothing happens unless the dialog is visible. A type other than 0 closes it without
        // sending the event.
        if (calibrationCompass != null && this.calibrationCompass!!.isShowing) {
            this.isShowCalibration = false
            calibrationCompass?.removerRunnable()
            this.calibrationCompass?.dismiss()
            this.calibrationCompass = null
            this.mMyHandler.removeCallbacks(this.calibrationExceptionRunnable)
            if (type == 0) {
                this.drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_CALIBRATIONCOMPASS_OVER, CommonNotify.DEFAUL)
            }
        }
    }

    override fun dismisDialog() {
        if (this.calibrationCompass != null) {
            this.isShowCalibration = false
            this.calibrationCompass?.removerRunnable()
            this.calibrationCompass?.dismiss()
            this.calibrationCompass = null
            // Unlike dismissCalibration, this sends no event and leaves
            // calibrationExceptionRunnable queued. calibrationStatus falls back to 0 after 5 s.
            this.resetCalibrationStateHandler.postDelayed(this.resetCalibrationStateRun, 5000)
        }
    }

    override fun onDroneEvent(event: AlretraDroneInterfaces.DroneEventsType, drone: AlretraDrone, mObjece: Any) {
        activity.runOnUiThread {
            view.onDroneViewEvent(event, drone, mObjece)
            when (event.ordinal) {
                320 -> {
                    view.getAirSn()
                }
                377 -> {
                    if (!TypeCommon.isInForbidUpdate) {
                        if (updateNoFlyFinish) return@runOnUiThread
                        if (!needShowForbidDialog) return@runOnUiThread
                        val fileTransfer = mObjece as msg_file_transfer_protocol
                        val errorCode = fileTransfer.payload[1]
                        val airDate = Utils.extractUtf8String(fileTransfer.payload, 13, 31)
                        val updateTime = APPSetting.forbidData!![getDownloadStatusPosition].update_time
                        Log.i(
                            "devlog",
                            "errorCode=" + errorCode.toInt() + "  filename="
                                    + APPSetting.forbidData!![getDownloadStatusPosition].filename + "  airDate=" + airDate
                        )
                        if (TimeUtil.compareTimeLegacy(updateTime, airDate)) {
                            val bean = SendFileInfoBean()
                            bean.setId(getDownloadStatusPosition + 1)
                            bean.setUpdateTime(updateTime)
                            bean.setName(APPSetting.forbidData!![getDownloadStatusPosition].filename)
                            bean.setUrl(APPSetting.forbidData!![getDownloadStatusPosition].url)
                            bean.setFileSize(APPSetting.forbidData!![getDownloadStatusPosition].file_size)
                            bean.setSign(APPSetting.forbidData!![getDownloadStatusPosition].sign)
                            bean.setIs_force(APPSetting.forbidData!![getDownloadStatusPosition].is_force)
                            APPSetting.forbidNeedUpdateData.add(bean)
                            val filename = APPSetting.forbidData!![getDownloadStatusPosition].filename
                            Log.i(
                                "devlog",
                                "\u6dfb\u52a0\u9700\u8981\u66f4\u65b0\u7684\u5bf9\u8c61 name=" + filename + " fileSize="
                                        + APPSetting.forbidData!![getDownloadStatusPosition].file_size / 1024
                            )
                        } else {
                            val filename = APPSetting.forbidData!![getDownloadStatusPosition].filename
                            Log.i(
                                "devlog",
                                "\u4e0d\u9700\u8981\u66f4\u65b0\u7684\u5bf9\u8c61 name=" + filename + " fileSize="
                                        + APPSetting.forbidData!![getDownloadStatusPosition].file_size / 1024
                            )
                        }
                        if (getDownloadStatusPosition >= APPSetting.forbidData!!.size - 1) {
                            if (APPSetting.forbidNeedUpdateData.isNotEmpty()) {
                                forbidUpdateDialog()
                            } else {
                                needShowFWUpdateState = 10
                            }
                        } else {
                            getDownloadStatusPosition++
                            noFlyHandler.removeMessages(1)
                            noFlyHandler.sendMessageDelayed(Message.obtain(noFlyHandler, 1), 2000L)
                        }
                    }
                }
                385 -> {
                    if (forbidUpdateBbuilder != null && forbidUpdateBbuilder!!.isShowing) {
                        updateNoFlyFinish = true
                        forbidUpdateBbuilder!!.dismiss()
                        needShowFWUpdateState = 10
                    }
                }
                384 -> {
                    if (APPSetting.frequencyList.isEmpty() && AirType.isHT19Control(drone)) {
                        drone.sendMsgAPIH517A.sendRequestFrequencySignalList()
                        RxTimerUtil.interval("sendRequestFrequencySignalList", 2000L) {
                            drone.sendMsgAPIH517A.sendRequestFrequencySignalList()
                        }
                    }
                }
                253 -> {
                    view.isShowGridLine(mObjece as Boolean)
                }
                278 -> {
                    val intValue = mObjece as Int
                    view?.setControlBattery(intValue)
                    if (intValue < 8) {
                        val modelName: CharSequence? = drone.relayHeartBeat.h501m_modelName
                        if (!modelName.isNullOrEmpty()
                            && drone.relayHeartBeat.h501m_modelName.contains("HT009M") && !isShowRemoteLowBatteryTip
                        ) {
                            noticeTip(
                                activity.resources.getString(R.string.remote_low_battery_tip),
                                AnimMessage.SUGGEST_TYPE, 4000
                            )
                            isShowRemoteLowBatteryTip = true
                        }
                    }
                }
                374 -> {
                    if ((mObjece as Int) == Battery.RC_POWER_STATUS_LOW) {
                        noticeTip(
                            activity.resources.getString(R.string.recommendedReturn_dueto_rc_lowpower),
                            AnimMessage.SUGGEST_TYPE, 8000
                        )
                        val mTrackUtil = app.mTrackUtil
                        val tips = String.format(
                            "Tips:%s&&duration:%d&&type:%d",
                            activity.resources.getString(R.string.recommendedReturn_dueto_rc_lowpower), 8, 1
                        )
                        mTrackUtil.setTips(tips)
                        if (isZH) {
                            Utility.playSound(app, R.raw.recommendedrth_dueto_rc_lowpower_cn)
                        } else {
                            Utility.playSound(app, R.raw.recommendedrth_dueto_rc_lowpower_en)
                        }
                    } else {
                        val mTrackUtil = app.mTrackUtil
                        val tips = String.format(
                            "Tips:%s&&duration:%d&&type:%d",
                            activity.resources.getString(R.string.alertReturn_dueto_rc_lowpower), 8, 1
                        )
                        mTrackUtil.setTips(tips)
                        if (isZH) {
                            Utility.playSound(app, R.raw.alertrth_dueto_rc_lowpower_cn)
                        } else {
                            Utility.playSound(app, R.raw.alertrth_dueto_rc_lowpower_en)
                        }
                        showBatteryStatusDialog()
                    }
                }
                220 -> {
                    val angle = mObjece as Int
                    view.setNewCloundBall(angle)
                    view.setCloudAngle(angle)
                }
                289 -> {
                    view.cloundFineTuning()
                }
                254 -> {
                    if (!Utils.isNotifyMeaasge(3000L)) {
                        noticeTip(
                            activity.resources.getString(R.string.zino_camera_setting_swith_video_model),
                            AnimMessage.SUGGEST_TYPE, 3000
                        )
                    }
                }
                252 -> {
                    if (mObjece as Boolean) {
                        noticeTip(
                            activity.resources.getString(R.string.Camera_Reset_Success2),
                            AnimMessage.WARNING_TYPE, 3000
                        )
                    } else {
                        noticeTip(
                            activity.resources.getString(R.string.zino_reset_camera_failed),
                            AnimMessage.SUGGEST_TYPE, 3000
                        )
                    }
                }
                250 -> {
                    var formatTip = activity.resources.getString(R.string.zino_camera_setting_sdcard_format)
                    if (AirType.isDetect817DorC9or717D(drone)) {
                        if (drone.air4GData?.isExternal4G == 1) {
                            formatTip = if (drone.sdCardStatus?.storageMode
                                == H717CameraParamenter.VPS_SD_SELECT_E.VPS_SD_SELECT_INTERNAL.value
                            ) {
                                activity.resources.getString(R.string.zino_camera_setting_sdcard_format_817D2)
                            } else {
                                activity.resources.getString(R.string.zino_camera_setting_sdcard_format_817D)
                            }
                        } else {
                            formatTip = activity.resources.getString(R.string.zino_camera_setting_sdcard_format_817D)
                        }
                    }
                    needFormatSDCard(formatTip, 1)
                }
                242 -> {
                    cancelCommRunnable()
                    when (mObjece as Int) {
                        0 -> {
                            showWaiting(false, "")
                            if (userRequestFormatSDcard) {
                                val failedTip = if (AirType.isDetect817DorC9or717D(drone)) {
                                    activity.resources.getString(R.string.alretra_zino_sdcard_format_failed_817D)
                                } else {
                                    activity.resources.getString(R.string.alretra_zino_sdcard_format_failed)
                                }
                                noticeTip(failedTip, AnimMessage.SUGGEST_TYPE, 3000)
                            }
                        }
                        1 -> {
                            showWaiting(false, "")
                            val successTip = if (AirType.isDetect817DorC9or717D(drone)) {
                                activity.resources.getString(R.string.alretra_zino_sdcard_format_success_817D)
                            } else {
                                activity.resources.getString(R.string.alretra_zino_sdcard_format_success)
                            }
                            noticeTip(successTip, AnimMessage.SUGGEST_TYPE, 3000)
                        }
                        2 -> {
                            showWaiting(true, app.getString(R.string.alretra_progress_wait_text))
                        }
                    }
                    userRequestFormatSDcard = false
                }
                175 -> {
                    val intValue = mObjece as Int
                    val message = Message()
                    message.what = MSGWHAT.WHAT_146
                    when (intValue) {
                        -1 -> {
                            isShowYTTips = true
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
                            if (isShowYTTips) {
                                isShowYTTips = false
                                noticeTip(
                                    activity.resources.getString(R.string.alretra_zino_yuntai_calibration_failed_two),
                                    AnimMessage.SUGGEST_TYPE, 3000
                                )
                                mMyHandler.sendMessage(message)
                            }
                        }
                    }
                }
                172 -> {
                    when (mObjece as Int) {
                        0 -> {
                            LogX.e("USB--> USB\u65ad\u5f00\u8fde\u63a5\uff01\uff01\uff01" + !isFiremwareUpdateActivity)
                            if (!isFiremwareUpdateActivity) {
                                if (isZH) {
                                    Utility.playSound(app, R.raw.s_usblink_broken_cn)
                                } else {
                                    Utility.playSound(app, R.raw.s_usblink_broken_en)
                                }
                            }
                        }
                        1 -> {
                            LogX.e("USB-->2 USB\u8fde\u63a5\uff01\uff01\uff01\uff01\uff01")
                        }
                    }
                }
                0 -> {
                    val message = Message()
                    message.what = MSGWHAT.WHAT_134
                    mMyHandler.sendMessage(message)
                    val message1 = Message()
                    message1.what = MSGWHAT.WHAT_157
                    mMyHandler.sendMessage(message1)
                }
                5 -> {
                    val message = Message()
                    message.what = MSGWHAT.WHAT_158
                    mMyHandler.sendMessage(message)
                    val message1 = Message()
                    message1.what = MSGWHAT.WHAT_157
                    mMyHandler.sendMessage(message1)
                }
                3 -> {
                    val message = Message()
                    message.what = MSGWHAT.WHAT_165
                    mMyHandler.sendMessage(message)
                }
                361 -> {
                    view.agoraStateMessage(mObjece as Int)
                }
                62 -> {
                    if (drone.ridData.isUpgrading == 1) return@runOnUiThread
                    if (drone.ridData.isChecked == 1 && RIDIsReady == 0 && drone.ridData.errorCode == 0) {
                        noticeTip(activity.resources.getString(R.string.rid_is_ready), AnimMessage.DESC_TYPE, 7000)
                        RIDIsReady = drone.ridData.isChecked
                    }
                    if (Utils.isTestMode() && !Utils.isFastClick7(5000L)) {
                        noticeTip("RIDErrorCode:" + drone.ridData.errorCode, AnimMessage.DESC_TYPE, 3000)
                    }
                    if (drone.ridData.errorCode != 0) {
                        if (drone.ridData.isChecked == 1) {
                            val errorCode = drone.ridData.errorCode
                            if (drone.airMode?.motorStatus != H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value
                                && drone.airMode?.motorStatus != H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_IDLING.value
                            ) {
                                // motors are not running
                                if ((errorCode and 1) == 1) {
                                    noticeTip(activity.resources.getString(R.string.rid_broadcast_error2), AnimMessage.WARNING_TYPE, 5000)
                                }
                                if ((drone.ridData.errorCode shr 1 and 1) == 1) {
                                    noticeTip(activity.resources.getString(R.string.rid_serial_number_error), AnimMessage.WARNING_TYPE, 5000)
                                }
                                if ((drone.ridData.errorCode shr 2 and 1) == 1) {
                                    noticeTip(activity.resources.getString(R.string.rid_aircraft_data_error2), AnimMessage.SUGGEST_TYPE, 5000)
                                }
                                if ((drone.ridData.errorCode shr 4 and 1) == 1) {
                                    noticeTip(activity.resources.getString(R.string.rid_operator_data_error2), AnimMessage.WARNING_TYPE, 5000)
                                }
                                if ((drone.ridData.errorCode shr 5 and 1) == 1) {
                                    noticeTip(activity.resources.getString(R.string.rid_operator_id_error), AnimMessage.WARNING_TYPE, 5000)
                                }
                                if ((drone.ridData.errorCode shr 6 and 1) == 1) {
                                    noticeTip(activity.resources.getString(R.string.rid_not_available_error2), AnimMessage.WARNING_TYPE, 5000)
                                }
                            } else {
                                if ((drone.ridData.errorCode and 1) == 1) {
                                    noticeTip(activity.resources.getString(R.string.rid_broadcast_error), AnimMessage.WARNING_TYPE, 5000)
                                }
                                if ((drone.ridData.errorCode shr 1 and 1) == 1) {
                                    noticeTip(activity.resources.getString(R.string.rid_serial_number_error), AnimMessage.WARNING_TYPE, 5000)
                                }
                                if ((drone.ridData.errorCode shr 2 and 1) == 1) {
                                    noticeTip(activity.resources.getString(R.string.rid_aircraft_data_error), AnimMessage.WARNING_TYPE, 5000)
                                }
                                if ((drone.ridData.errorCode shr 3 and 1) == 1) {
                                    noticeTip(activity.resources.getString(R.string.rid_operator_data_error), AnimMessage.WARNING_TYPE, 5000)
                                }
                                if ((drone.ridData.errorCode shr 5 and 1) == 1) {
                                    noticeTip(activity.resources.getString(R.string.rid_operator_id_error), AnimMessage.WARNING_TYPE, 5000)
                                }
                                if ((drone.ridData.errorCode shr 6 and 1) == 1) {
                                    noticeTip(activity.resources.getString(R.string.rid_not_available_error), AnimMessage.WARNING_TYPE, 5000)
                                }
                            }
                        }
                    } else if (drone.ridData.isChecked != 1) {
                        noticeTip(activity.resources.getString(R.string.rid_not_ready), AnimMessage.SUGGEST_TYPE, 5000)
                    }
                    if (drone.ridData.emergencyState != 0) {
                        if (drone.ridData.emergencyState == RIDData.BLE_STATE_EMERGENCY.BLE_STATE_EMERGENCY_FREE_FALL.value()) {
                            noticeTip(activity.resources.getString(R.string.rid_state_emergency_free_fall), AnimMessage.WARNING_TYPE, 5000)
                        } else if (drone.ridData.emergencyState == RIDData.BLE_STATE_EMERGENCY.BLE_STATE_EMERGENCY_OUT_OF_CTL.value()) {
                            noticeTip(activity.resources.getString(R.string.rid_state_emergency_out_of_ctl), AnimMessage.WARNING_TYPE, 5000)
                        } else if (drone.ridData.emergencyState == RIDData.BLE_STATE_EMERGENCY.BLE_STATE_EMERGENCY_GPS_ABNORMAL.value()) {
                            noticeTip(activity.resources.getString(R.string.rid_state_emergency_out_of_ctl), AnimMessage.WARNING_TYPE, 5000)
                        }
                    }
                    if (drone.ridData.isRIDIsInstalled
                        && (drone.ridData.reginID == RIDData.COUNTRY_REGION.COUNTRY_REGION_US.value()
                                || drone.ridData.reginID == RIDData.COUNTRY_REGION.COUNTRY_REGION_EUROPEAN_UNION.value())
                    ) {
                        if (drone.ridData.isChecked == 0) {
                            view.setRIDInspectStutas(true, 2)
                        } else if (drone.ridData.isChecked == 1) {
                            if (drone.ridData.errorCode == 0) {
                                view.setRIDInspectStutas(true, 1)
                            } else {
                                view.setRIDInspectStutas(true, 3)
                            }
                        }
                    } else {
                        view.setRIDInspectStutas(false, 0)
                    }
                    if (drone.ridData.isRIDAbnormal) {
                        view?.setairConnectionStatusView(2013)
                    }
                    view?.showRIDSN4OQC()
                }
                360 -> {
                    val message = Message()
                    message.what = MSGWHAT.WHAT_159
                    mMyHandler.sendMessage(message)
                }
                215 -> {
                    view.setCustomizeReturnSuc()
                }
                122 -> {
                    view.messageReceived4G()
                }
                216 -> {
                    view.cancelCustomizeReturnSuc()
                    H517Constant.cUserAction = H517Constant.UserAction.UA_CANCEL_RETURN_CUSTOMIZE_POINT.value
                }
                362 -> {
                    val intValue = mObjece as Int
                    val message = Message()
                    message.what = MSGWHAT.WHAT_160
                    message.obj = intValue
                    mMyHandler.sendMessage(message)
                }
                69 -> {
                    airDisConnection()
                    drone.airConnectionStatus.setAirConnection(false)
                    drone.air4GData.resetSignalParameters(5)
                    drone.airBaseParameters.setAirBaseVersion("")
                    drone.avoidanceData.setAvoidanceTargetSystem(H517Constant.HBS_CalibRequired.HBS_CALIB_REQUIRED_UNKNOWN.value)
                }
                8 -> {
                    when (drone.compassCalibration.calibrationState) {
                        1 -> {
                            if (drone.compassCalibration.isTipCompassCalibration && !drone.compassCalibration.isTipCompassCalLable) {
                                drone.compassCalibration.setTipCompassCalLable(true)
                                tipCompassCalibration()
                            }
                            if (compassCalibrationTips != null && compassCalibrationTips?.isShowing!!) return@runOnUiThread
                            if (drone.airHeartBeat?.usAirUSB == 1) {
                                horizontalDialog?.dismiss()
                                horizontalDialog = null
                                canHorizontalCHandler.removeCallbacks(canHorizontalCRunnable)
                                return@runOnUiThread
                            }
                            if (currentCalibration == MSGWHAT.CALIBRATION_VERTICAL) {
                                noticeTip(activity.resources.getString(R.string.calibration_wrong3), AnimMessage.WARNING_TYPE, 5000)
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
                            if (drone.compassCalibration.isTipCompassCalibration && !drone.compassCalibration.isTipCompassCalLable) {
                                drone.compassCalibration.setTipCompassCalLable(true)
                                tipCompassCalibration()
                            }
                            if (compassCalibrationTips != null && compassCalibrationTips?.isShowing!!) return@runOnUiThread
                            if (drone.airHeartBeat?.usAirUSB == 1) {
                                horizontalDialog?.dismiss()
                                horizontalDialog = null
                                canHorizontalCHandler.removeCallbacks(canHorizontalCRunnable)
                                return@runOnUiThread
                            }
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
                            drone.compassCalibration.setTipCompassCalLable(false)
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
                28 -> {
                    if (!isShowedBatAceLY06Tips) {
                        noticeTip(activity.resources.getString(R.string.bat_ace_ly06_tips), AnimMessage.SUGGEST_TYPE, 3000)
                        isShowedBatAceLY06Tips = true
                    }
                }
                127 -> {
                    if (!drone.airHeartBeat.isMotorRunning) {
                        val message = Message()
                        message.what = MSGWHAT.WHAT_142
                        mMyHandler.sendMessage(message)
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
                345 -> {
                    if (isRecordPathTag) {
                        app.mTrackUtil.setFCLogInfo(drone.fCLogInfo)
                    }
                    if (drone.fCLogInfo.batErrorCnt > 300.0f) {
                        if (!BAT_ERROR_CNT_TIP_SHOW) {
                            noticeTipLongTime(
                                activity.resources.getString(R.string.bat_error_cnt_tip),
                                AnimMessage.SUGGEST_TYPE, 0, 1
                            )
                            BAT_ERROR_CNT_TIP_SHOW = true
                        }
                    } else if (BAT_ERROR_CNT_TIP_SHOW) {
                        removeNiticeMessage(AnimMessage(activity.resources.getString(R.string.bat_error_cnt_tip)))
                        BAT_ERROR_CNT_TIP_SHOW = false
                    }
                    if (Utils.isOQCODevice()) {
                        val lastAgeDate = TimeUtil.formatData(TimeUtil.dateFormatYMDHMS, drone.airMode.lastAgeDate)
                        if (drone.fCLogInfo.fcTestTime != 0 && drone.fCLogInfo.ageTimes != 0
                            && !lastAgeDate!!.contains("2106")
                        ) {
                            if (AIRCRAFT_AGING) {
                                removeNiticeMessage(AnimMessage("\u98de\u884c\u5668\u8001\u5316\u4fe1\u606f\u5f02\u5e38, \u7981\u6b62\u51fa\u8d27"))
                                AIRCRAFT_AGING = false
                            }
                        } else if (!AIRCRAFT_AGING) {
                            noticeTipLongTime(
                                "\u98de\u884c\u5668\u8001\u5316\u4fe1\u606f\u5f02\u5e38, \u7981\u6b62\u51fa\u8d27",
                                AnimMessage.WARNING_TYPE, 0, 1
                            )
                            AIRCRAFT_AGING = true
                            aircraftAgingTips()
                        }
                    }
                }
                346 -> {
                    val intValue = mObjece as Int
                    if (Constants.isForeign()) {
                        if (!TextUtils.isEmpty(drone.droneFallLog.logTime)) {
                            maintenancePromptTips(getFallRecordTime(drone.droneFallLog.logTime))
                            view.showPromptTipsView(getFallRecordTime(drone.droneFallLog.logTime))
                        }
                    } else {
                        showBomberUpTips(intValue)
                    }
                }
                240 -> {
                    view.setWifiState(mObjece as Int, "")
                }
                241 -> {
                    val currentTimeMillis = System.currentTimeMillis()
                    val highQualityPhotographTime = drone.hCamera?.highQualityPhotographTime
                    val signal = if (currentTimeMillis - highQualityPhotographTime!! < 7000L) {
                        5
                    } else {
                        mObjece as Int
                    }
                    if (videoSingle <= 1 && signal > 2) {
                        drone.airBaseParameters.setSyncTimeSuccess(false)
                    }
                    videoSingle = signal
                    view.videoWifiSignal(signal)
                }
                114 -> {
                    phoneGPSNumber = app.localLatLon.localGPSNumber.toFloat()
                    view.setFollowGpsSign(phoneGPSNumber)
                }
                20 -> {
                    airGPSNum = drone.airGPS.gpsNumber
                    view.setGPSNum(airGPSNum)
                    if (motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value) {
                        if (MonitorGPSStatus.lostGPS(airGPSNum) && Utils.isFastClickGPSTip(10000L)) {
                            noticeTip(activity.resources.getString(R.string.gps_lost), AnimMessage.WARNING_TYPE, 7000)
                        }
                    } else {
                        MonitorGPSStatus.reset()
                    }
                    if (isRecordPathTag) {
                        trackGPSStatusandMotroStatus()
                    }
                    if (drone.airGPS.gpsSignalStatus == 2) {
                        Utils.isFastClick("gpsTip", 10000L)
                    }
                }
                15 -> {
                    batteryChange()
                    lowBatteryConfirmTips(drone)
                    if (isRecordPathTag) {
                        trackYuntai()
                        trackBatterStatus()
                    }
                    if (AirType.isDetect817DorC9or717D(drone)
                        && drone.airMode.motorStatus != H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value
                    ) {
                        if (drone.battery.voltage1 < 580) {
                            if (++vBatteryLower >= 5 && !Utils.isFastClick("vBatteryLower", 7000L)) {
                                noticeTip(
                                    activity.resources.getString(R.string.voltage_toolow_tipland),
                                    AnimMessage.SUGGEST_TYPE, 5000
                                )
                                if (vBatteryLower == 5) {
                                    if (isZH) {
                                        Utility.playSound(app, R.raw.voltage_toolow_tipland_cn)
                                    } else {
                                        Utility.playSound(app, R.raw.voltage_toolow_tipland_en)
                                    }
                                }
                            }
                        } else {
                            vBatteryLower = 0
                        }
                    }
                    if (AirType.isH717FKCOfficialAir(drone)) {
                        val temperature = drone.battery?.temperature
                        if (temperature!! > 70
                            && drone.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value
                            && !Utils.isFastClickTips2(9000L)
                        ) {
                            LogX.e("\u98de\u673a\u548c\u7535\u6c60\u9ad8\u6e29 \u9700\u8981\u6dfb\u52a0\u5230\u81ea\u52a8\u63d0\u4ea4\u98de\u884c\u8bb0\u5f55")
                            if (isRecordPathTag) {
                                val monitorTip = activity.getString(R.string.temperature_monitor)
                                val nowname = FileRecord.getFileRecord().nowname!!
                                FallDataUtil.recordFallRecordName(nowname, monitorTip)
                            }
                        }
                    }
                }
                21 -> {
                    if (!Utils.isFastClick("EventsType_ALRETRA_LAT_LON", 1000L)) {
                        app.utils.convertAirDistance(
                            Point.fromLngLat(surroundLon, surroundLat),
                            Point.fromLngLat(drone.airGPS.airLon, drone.airGPS.airLat)
                        ) { radius ->
                            airRadius = radius
                            view.setSrroundAriRadiusData(radius)
                        }
                        app.utils.convertAirDistance(
                            Point.fromLngLat(drone.locationGPS.locationLon, drone.locationGPS.locationLat),
                            Point.fromLngLat(drone.airGPS.airLon, drone.airGPS.airLat)
                        ) { distance ->
                            airDistance = distance
                            view.setFollowAirDistance(distance)
                        }
                        if (!drone.airGPS.isGpsSignalGood) {
                            if (!drone.airMode.isBeginnerMode) {
                                view.setairConnectionStatusView(103)
                            }
                        } else if (!Utils.isTestMode() && isTemporaryNofly != 2
                            && !PreferencesUtils.getInstance().getBoolean("USER_TYPE_TEMPORARY_NOFLY", false)
                            && drone.airGPS.airLat != 0.0 && drone.airGPS.airLon != 0.0
                        ) {
                            showTemporaryNoflyTips(drone.airGPS.airLon, drone.airGPS.airLat)
                        }
                        if (drone.airGPS.airLat == 0.0 || drone.airGPS.airLon == 0.0) {
                            setAirLatLon(0.0, 0.0)
                        } else {
                            setAirLatLon(drone.airGPS.airLat, drone.airGPS.airLon)
                        }
                        if (isRecordPathTag) {
                            trackGPSStatusandMotroStatus()
                        }
                    }
                }
                121 -> {
                    if (!Utils.isFastClick("EventsType_ALRETRA_GPS_MANAGER", 1000L)) {
                        updateView(app.localLatLon.notifyLat, app.localLatLon.notifyLon)
                    }
                }
                72 -> {
                    val pitch = drone.attitude.pitch.toFloat()
                    val yaw = drone.attitude.yaw.toFloat()
                    val roll = drone.attitude.roll.toFloat()
                    rotate = drone.attitude.rotate
                    view.setAttitude(roll, pitch, yaw, rotate)
                    val pitchInt = drone.attitude.pitch.toInt()
                    val yawInt = drone.attitude.yaw.toInt()
                    val rollInt = drone.attitude.roll.toInt()
                    val originalYaw = drone.attitude.originalYaw
                    if (isRecordPathTag) {
                        app.mTrackUtil.setAirRotate(rotate.toDouble())
                        app.mTrackUtil.setAttitudeValue("" + pitchInt, "" + rollInt, "" + yawInt)
                        app.mTrackUtil.setOriginalYaw(originalYaw)
                    }
                    if (app.mTrackUtil.isRecordTrack) {
                        app.mTrackUtil.saveFlightAttitudeThread()
                    }
                }
                23 -> {
                    val x = drone.airBaseParameters.x
                    val vx = drone.airBaseParameters.vx
                    NoCloudandfogInterference.getInstance(activity).setAircraftSpeed(vx)
                    dist = x
                    if (airIsConnection && needVoice2 && !needObsVoice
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
                    homeLat = drone.airBaseParameters.z
                    homeLng = drone.airBaseParameters.y
                    setHomeMarker(app.utils.sevenDouble(homeLat), app.utils.sevenDouble(homeLng))
                    setCustomizeReturnMarker(app.utils.sevenDouble(homeLat), app.utils.sevenDouble(homeLng))
                    if (isRecordPathTag) {
                        trackYuntai()
                        app.mTrackUtil.setAirDisSpeed(dist.toDouble(), vx.toDouble())
                    }
                    if (x > 1000.0f) {
                        view.setSpeakAirhight(CommonTools.floatFormat_OnePoint(vx), x.toInt().toString())
                    } else {
                        view.setSpeakAirhight(CommonTools.floatFormat_OnePoint(vx), CommonTools.floatFormat_OnePoint(x))
                    }
                    checkCancelReturn()
                    if (x > 1500.0f && x < 3000.0f && drone.airBaseParameters.altitude_local < 300.0f
                        && !isRaisedFlyAltRemindered_300
                    ) {
                        isRaisedFlyAltRemindered_300 = true
                        noticeTip(activity.resources.getString(R.string.Raised_fly_alt_reminder), AnimMessage.DESC_TYPE, 15000)
                    } else if (x < 1000.0f) {
                        isRaisedFlyAltRemindered_300 = false
                    }
                    if (x > 3000.0f && drone.airBaseParameters.altitude_local < 500.0f && !isRaisedFlyAltRemindered_500) {
                        isRaisedFlyAltRemindered_500 = true
                        noticeTip(activity.resources.getString(R.string.Raised_fly_alt_reminder), AnimMessage.DESC_TYPE, 15000)
                    } else if (x < 2000.0f) {
                        isRaisedFlyAltRemindered_500 = false
                    }
                }
                9 -> {
                    if (drone.airBaseParameters.isReachedMaxHeight && !Utils.isFastClick("isReachedMaxHeight", 5000L)) {
                        noticeTip(getString(R.string.air_heigh_max), AnimMessage.SUGGEST_TYPE, 5000)
                    }
                }
                24 -> {
                    if (airHeight < 120.0f && drone.airBaseParameters.altitude >= 120.0f) {
                        noticeTip(getString(R.string.air_heigh_limit_120), AnimMessage.SUGGEST_TYPE, 5000)
                    }
                    if (drone.airBaseParameters.altitude >= 120.0f && APPSetting.isCn
                        && PreferencesUtils.getInstance().getBoolean(Constants.flyHeightRule, true)
                        && !Utils.isFastClick("flyalt_compliance_reminder_des", 30000L)
                    ) {
                        noticeTip(getString(R.string.air_heigh_limit_120), AnimMessage.SUGGEST_TYPE, 10000)
                    }
                    airHeight = drone.airBaseParameters.altitude
                    view.setBarometerHeight(drone.airBaseParameters.altitude_local)
                    view.setHNAValueAlretraHeight(
                        CommonTools.floatFormat_OnePoint(airHeight),
                        CommonTools.floatFormat_OnePoint(airHeight) + "m"
                    )
                    view.setFollowAirHight(airHeight)
                    view.setSurrowAirHight(airHeight)
                    view.setWaypointAirHight(airHeight)
                    if ((drone.air4GData.use4GState == H517Constant.SET_STREAM_ON_OFF.MAV_SET_STREAM_OPEN.value
                                || drone.air4GData.use4GState == H517Constant.SET_STREAM_ON_OFF.MAV_SET_STREAM_AUTO.value)
                        && airHeight > 120.0f && canShow4GLimitHeight
                    ) {
                        canShow4GLimitHeight = false
                        noticeTip(activity.resources.getString(R.string.limit_4g_height_tip), AnimMessage.SUGGEST_TYPE, 12000)
                        vibrate()
                    }
                    if (airHeight < 120.0f) {
                        canShow4GLimitHeight = true
                    }
                    if (airHeight > 500.0f && canShowLimitHeight) {
                        canShowLimitHeight = false
                        maxLimitTips()
                    }
                    if (isRecordPathTag) {
                        trackYuntai()
                        trackData()
                    }
                    if (!Constants.isTipMaintenance && Constants.isForeign()
                        && drone.airBaseParameters.airAbnormalList != null
                        && drone.airBaseParameters.airAbnormalList.data != null
                    ) {
                        if (serviceConfigBean != null && serviceConfigBean?.config != null) {
                            val maintenanceTime = serviceConfigBean?.config?.maintenance_time
                            if (!TextUtils.isEmpty(maintenanceTime)
                                && !TextUtils.isEmpty(drone.airBaseParameters.activationSN)
                            ) {
                                val snPrefix = drone.airBaseParameters.activationSN.subSequence(0, 2)
                                // entries look like "<sn prefix>:<flight time>", separated by ';'
                                var maintenanceInterval = 0L
                                for (item in serviceConfigBean?.config?.maintenance_time!!.split(";")) {
                                    if (item.startsWith(snPrefix)) {
                                        maintenanceInterval = item.replace("$snPrefix:", "").toLong()
                                        break
                                    }
                                }
                                if (maintenanceInterval > 0L) {
                                    val totalFlyTime = drone.airBaseParameters.totalFlyTime
                                    val data = drone.airBaseParameters.airAbnormalList.data
                                    if (totalFlyTime - data?.LastMaintenanceFlightTime!! > maintenanceInterval) {
                                        val lotteryData = drone.airBaseParameters.airAbnormalList.data
                                        if (lotteryData?.allow_m_lottery == 1
                                            && drone.airBaseParameters.airAbnormalList.data?.maintenance_discount!! == 0
                                        ) {
                                            if (Constants.isLotteryDialog) return@runOnUiThread
                                            lotteryDialog = MaintenanceLotteryDialog(activity, drone.airBaseParameters.activationSN)
                                            lotteryDialog!!.mLotteryListener = object : MaintenanceLotteryDialog.LotteryListener {
                                                override fun onLotteryResult() {
                                                    Constants.isLotteryDialog = false
                                                }
                                            }
                                            lotteryDialog?.show()
                                            Constants.isLotteryDialog = true
                                        } else {
                                            val discount = drone.airBaseParameters.airAbnormalList.data?.maintenance_discount!!
                                            val content: String = if (discount == 11) {
                                                String.format(
                                                    "\u60a8\u6709\u4e00\u4efd%s\u4fdd\u517b\u4f18\u60e0\u5238\u5f85\u4f7f\u7528\uff01\n\n "
                                                            + activity.resources.getString(R.string.maintenance_tip_context),
                                                    "\u514d\u8d39"
                                                )
                                            } else if (drone.airBaseParameters.airAbnormalList.data?.maintenance_discount!! < 10) {
                                                if (drone.airBaseParameters.airAbnormalList.data?.maintenance_discount!! > 0) {
                                                    String.format(
                                                        "\u60a8\u6709\u4e00\u4efd%s\u6298\u4fdd\u517b\u4f18\u60e0\u5238\u5f85\u4f7f\u7528\uff01\n\n "
                                                                + activity.resources.getString(R.string.maintenance_tip_context),
                                                        drone.airBaseParameters.airAbnormalList.data?.maintenance_discount!!.toString()
                                                    )
                                                } else {
                                                    activity.resources.getString(R.string.maintenance_tip_context)
                                                }
                                            } else {
                                                activity.resources.getString(R.string.maintenance_tip_context)
                                            }
                                            CommonDialog.BuilderType(activity)
                                                .setDialogType(CommonDialog.TITLE_TIPS)
                                                .setTitle(R.string.warm_tip).setContent(content)
                                                .setLeftButton(R.string.h501m_surround_study_tip14) { dialog, _ -> dialog.dismiss() }
                                                .build().show()
                                            Constants.isTipMaintenance = true
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                12 -> {
                    if (motorStatus != H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value) {
                        LogX.e("ALRETRA_MOTOR_STOP \u7535\u673a\u505c\u6b62")
                    }
                    setLockStatus(H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value)
                    drone.airHeartBeat.setMotorRunning(false)
                }
                10 -> {
                    if (motorStatus != H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value) {
                        LogX.e("ALRETRA_MOTOR_STOP \u7535\u673a\u5de5\u4f5c")
                    }
                    setLockStatus(H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value)
                    drone.airHeartBeat.setMotorRunning(true)
                }
                180 -> {
                    if (motorStatus != H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_IDLING.value) {
                        LogX.e("ALRETRA_MOTOR_CRITICAL \u7535\u673a\u6020\u901f")
                    }
                    setLockStatus(H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_IDLING.value)
                    drone.airHeartBeat.setMotorRunning(false)
                }
                25 -> {
                    when (mObjece as Int) {
                        1 -> {
                            if (ALTITUDE_RELATIVELY_HIGH_TIP_SHOW) {
                                removeNiticeMessage(AnimMessage(activity.resources.getString(R.string.altitude_relatively_high_tip)))
                                ALTITUDE_RELATIVELY_HIGH_TIP_SHOW = false
                            }
                            if (ALTITUDE_HIGH_TIP_SHOW) {
                                removeNiticeMessage(AnimMessage(activity.resources.getString(R.string.altitude_high_tip)))
                                ALTITUDE_HIGH_TIP_SHOW = false
                            }
                        }
                        2 -> {
                            if (ALTITUDE_HIGH_TIP_SHOW) {
                                removeNiticeMessage(AnimMessage(activity.resources.getString(R.string.altitude_high_tip)))
                                ALTITUDE_HIGH_TIP_SHOW = false
                            }
                            if (!ALTITUDE_RELATIVELY_HIGH_TIP_SHOW) {
                                noticeTipLongTime(
                                    activity.resources.getString(R.string.altitude_relatively_high_tip),
                                    AnimMessage.SUGGEST_TYPE, 0, 1
                                )
                                ALTITUDE_RELATIVELY_HIGH_TIP_SHOW = true
                            }
                        }
                        3 -> {
                            if (ALTITUDE_RELATIVELY_HIGH_TIP_SHOW) {
                                removeNiticeMessage(AnimMessage(activity.resources.getString(R.string.altitude_relatively_high_tip)))
                                ALTITUDE_RELATIVELY_HIGH_TIP_SHOW = false
                            }
                            if (!ALTITUDE_HIGH_TIP_SHOW) {
                                noticeTipLongTime(
                                    activity.resources.getString(R.string.altitude_high_tip),
                                    AnimMessage.SUGGEST_TYPE, 0, 1
                                )
                                ALTITUDE_HIGH_TIP_SHOW = true
                            }
                        }
                    }
                }
                26 -> {
                    when (drone.airBaseParameters.terrain.toInt()) {
                        2 -> {
                            if (isZH) {
                                Utility.playSound(app, R.raw.altitude_relatively_high_cn)
                            } else {
                                Utility.playSound(app, R.raw.altitude_relatively_high_en)
                            }
                            noticeTip(
                                activity.resources.getString(R.string.altitude_relatively_high_tip),
                                AnimMessage.SUGGEST_TYPE, 10000
                            )
                        }
                        3 -> {
                            if (isZH) {
                                Utility.playSound(app, R.raw.altitude_high_cn)
                            } else {
                                Utility.playSound(app, R.raw.altitude_high_en)
                            }
                            noticeTip(activity.resources.getString(R.string.altitude_high_tip), AnimMessage.SUGGEST_TYPE, 10000)
                        }
                    }
                }
                213 -> {
                    waiBaStatusHander.postDelayed(waiBaStatusRun, 50L)
                }
                214 -> {
                    oneKeyStatusHander.postDelayed(oneKeyStatusRun, 50L)
                }
                34 -> {
                    if (startingVideo) {
                        showWaitingVideo(true)
                        Utility.playSound(app, R.raw.recording)
                    }
                    startingVideo = false
                    setIsRecording()
                }
                35 -> {
                    h717LocalVideo = false
                    drone.sdCardStatus.setRecTime(0L)
                    setIsRecording()
                }
                67 -> {
                    val recTime = drone.sdCardStatus.recTime.toInt()
                    view.setAlretraCameraRecTime(Utils.formatSecond(recTime))
                }
                27 -> {
                    TrackDroneDataUtil.updateVersion()
                    if (isRecordPathTag) {
                        trackData()
                    }
                    if (drone.airBaseParameters != null && drone.airBaseParameters.illegalCharger == 0
                        && !TextUtils.isEmpty(drone.airBaseParameters.autopilotVer)
                    ) {
                        illegalChange()
                    }
                }
                373 -> {
                    if (drone.airBaseParameters.batSupport == 1) {
                        if (TextUtils.isEmpty(drone.airBaseParameters.batSN)) {
                            if (drone.airBaseParameters.batVerStatus != 1 && !Utils.isFastClick("activationBat", 1000L)) {
                                drone.sendMsgAPIH517A.activationBat(
                                    CommonActivation.activationMsg.HBS_ACTIVATION_SERIALNUM_GET.value, ""
                                )
                            }
                        } else if (drone.airBaseParameters.batActivity == 0) {
                            if (drone.airBaseParameters.activationStatus == 2
                                && !TextUtils.isEmpty(drone.airBaseParameters.activationSN)
                                && drone.airBaseParameters.batVerStatus == 0
                            ) {
                                if (Constants.isForeign() && drone.airBaseParameters.isSuportBatRegist == 1
                                    && drone.airBaseParameters.isBatRegisted == 0 && Utils.isOQCODevice()
                                ) {
                                    if (!BAT_NOT_REGISTERED) {
                                        noticeTipLongTime(
                                            "\u7535\u6c60\u672a\u8fdb\u884c\u51fa\u8d27\u767b\u8bb0\uff0c\u7981\u6b62\u51fa\u8d27!",
                                            AnimMessage.WARNING_TYPE, 0, 1
                                        )
                                        BAT_NOT_REGISTERED = true
                                    }
                                } else if (BAT_NOT_REGISTERED) {
                                    removeNiticeMessage(AnimMessage("\u7535\u6c60\u672a\u8fdb\u884c\u51fa\u8d27\u767b\u8bb0\uff0c\u7981\u6b62\u51fa\u8d27!"))
                                    BAT_NOT_REGISTERED = false
                                }
                                if (!Utils.isOQCODevice() && !Utils.isAgentDevice() && !Utils.isTestDevice()
                                    && !Utils.isFastClick("newBatActionTips", 2000L)
                                ) {
                                    if (Constants.isForeign()) {
                                        if (drone.airBaseParameters.isSuportBatRegist == 1 && drone.airBaseParameters.isBatRegisted == 0) {
                                            if (!Utils.isFastClick("newBatRegistTips", 10000L)) {
                                                newBatRegistTips()
                                            }
                                        } else {
                                            newBatActionTips()
                                        }
                                    } else {
                                        newBatActionTips()
                                    }
                                }
                            }
                        } else {
                            if (newBatActionTipsDig != null && newBatActionTipsDig?.isShowing!!
                                && drone.airBaseParameters.batActivity == 1
                            ) {
                                LoadingDialog.cancelDialogForLoading(activity)
                                newBatActionTipsDig?.dismiss()
                                newBatActionTipsDig = null
                                batActiveSuccessTips()
                                noticeTip(activity.resources.getString(R.string.acti_text10), AnimMessage.DESC_TYPE, 3000)
                            }
                        }
                    }
                    if (drone.airBaseParameters.isBatForbid == 1) {
                        if (!BAT_FORBID_REMAIND_SHOW) {
                            noticeTipLongTime(
                                activity.resources.getString(R.string.bat_forbid_remaind),
                                AnimMessage.WARNING_TYPE, 0, 1
                            )
                            BAT_FORBID_REMAIND_SHOW = true
                        }
                    } else if (BAT_FORBID_REMAIND_SHOW) {
                        removeNiticeMessage(AnimMessage(activity.resources.getString(R.string.bat_forbid_remaind)))
                        BAT_FORBID_REMAIND_SHOW = false
                    }
                }
                91 -> {
                    airAllMode(drone.airMode.quad_status.quad_mode_status)
                    if (drone.airHeartBeat.isMotorRunning) {
                        if (drone.battery.batteryFunction == 3 && !Utils.isFastClickFouckDown(9000L)) {
                            noticeTip(activity.resources.getString(R.string.battery_tips1), AnimMessage.WARNING_TYPE, 6000)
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
                            noticeTip(activity.resources.getString(R.string.battery_tips2), AnimMessage.WARNING_TYPE, 6000)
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
                            if (isRecordPathTag) {
                                val overDischargeTip = activity.getString(R.string.flight_battery_overdischarge)
                                val nowname = FileRecord.getFileRecord().nowname!!
                                FallDataUtil.recordFallRecordName(nowname, overDischargeTip)
                                val hashMap = PreferencesUtils.getInstance().getHashMap("BATTERY_OVER_DISCHARGE")
                                hashMap!!.put(nowname, overDischargeTip)
                                PreferencesUtils.getInstance().putHashMap(hashMap, "BATTERY_OVER_DISCHARGE")
                                trackData()
                            }
                        }
                    }
                }
                7 -> {
                    val message = Message()
                    message.what = MSGWHAT.WHAT_115
                    mMyHandler.sendMessage(message)
                }
                68 -> {
                    if (drone.airHeartBeat.usAirUSB == 1) {
                        needShowFWUpdateState = 2
                    } else {
                        needShowFWUpdateState = 0
                    }
                }
                65 -> {
                    if (!drone.relayHeartBeat.isUSBConected) {
                        view.setRemoteSignalImg(1)
                    } else {
                        view.setRemoteSignalImg(2)
                    }
                    if (!isFirstDisConnectRelay) {
                        LogX.e("-------------------\u4e2d\u7ee7\u94fe\u63a5\u4e0a-------")
                        readyShowStatusList = true
                        if (!hasShowBatteryTip) {
                            phoneBatteryTipDialog()
                        }
                    }
                    if (remoteModeType != drone.ht016.remoteModeType) {
                        view.setRemoteIconIcon(drone.ht016.remoteModeType)
                    }
                    remoteModeType = drone.ht016.remoteModeType
                    if (!isFirstDisConnectRelay && !drone.airConnectionStatus.isAirConnection) {
                        view.setairConnectionStatusView(1012)
                    }
                    isFirstDisConnectRelay = true
                    if ("" != drone.relayHeartBeat?.remotoBaseVersion) {
                        if ("" == drone.relayHeartBeat?.remotoStickVer
                            || "" == drone.relayHeartBeat.softwareVer
                            || "" == drone.relayHeartBeat.hardwareVer
                            || "" == drone.relayHeartBeat.modelName
                        ) {
                            relayBaseDataHandler.postDelayed(relayBaseDataRunnable, 1500L)
                        }
                    } else {
                        relayBaseDataHandler.postDelayed(relayBaseDataRunnable, 1500L)
                    }
                    if (drone.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value
                        && drone.airConnectionStatus.isUSBConnect
                    ) {
                        when (needShowFWUpdateState) {
                            0 -> {
                                needShowFWUpdateState = 1
                                checkRemoteFWUpdateHandler.removeCallbacksAndMessages(null)
                                checkRemoteFWUpdateHandler.postDelayed(checkRemoteFWUpdateRunnable, 3000L)
                            }
                            2 -> {
                                needShowFWUpdateState = 3
                                checkAirFWUpdateHandler.removeCallbacksAndMessages(null)
                                checkAirFWUpdateHandler.postDelayed(checkAirFWUpdateRunnable, 3000L)
                            }
                            4 -> {
                                if (AirType.isBatteryUpdatePlaneType(drone)) {
                                    needShowFWUpdateState = 5
                                    checkBatFWUpdateHandler.removeCallbacksAndMessages(null)
                                    checkBatFWUpdateHandler.postDelayed(checkBatFWUpdateRunnable, 3000L)
                                } else {
                                    needShowFWUpdateState = 6
                                }
                            }
                            6 -> {
                                if (drone.ridData?.isRIDIsInstalled!!) {
                                    needShowFWUpdateState = 7
                                    checkRIDFWUpdateHandler.removeCallbacksAndMessages(null)
                                    checkRIDFWUpdateHandler.postDelayed(checkRIDFWUpdateRunnable, 3000L)
                                } else {
                                    needShowFWUpdateState = 8
                                }
                            }
                            8 -> {
                                checkForbidIsNeedUpdate()
                            }
                        }
                    }
                    val remoteModelName: CharSequence? = drone.relayHeartBeat?.h501m_modelName
                    if (!remoteModelName.isNullOrEmpty() && AirType.isGetRemoteActivation(drone)
                        && TextUtils.isEmpty(drone.airBaseParameters.controlSN)
                        && !Utils.isFastClick("remoteActivation", 2000L)
                    ) {
                        drone.sendMsgAPIH517A.remoteActivation(
                            CommonActivation.activationMsg.HBS_ACTIVATION_SERIALNUM_GET.value, ""
                        )
                    }
                }
                349 -> {
                    if (!isDeveloperMode && !isDeveloperTest) {
                        sNException(activity.getString(R.string.sn_tip1), false)
                    }
                }
                4 -> {
                    if (isRecordPathTag) {
                        app.mTrackUtil.setRFreband(drone.relayHeartBeat.newRemoteFrequencyband)
                    }
                    if (!drone.relayHeartBeat.isUSBConected) {
                        view.setRemoteSignalImg(1)
                    } else {
                        view.setRemoteSignalImg(2)
                    }
                }
                70 -> {
                    drone.airBaseParameters.setControlSN("")
                    drone.relayHeartBeat.setRemotoBaseVersion("")
                    if (isFirstDisConnectRelay) {
                        isFirstDisConnectRelay = false
                        noticeTip(activity.resources.getString(R.string.h117p_usb_tips), AnimMessage.SUGGEST_TYPE, 3000)
                        TypeCommon.updatingType = 0
                        TypeCommon.firmwareAutoUpdating = 0
                        TypeCommon.firmwareUpdatingType = 0
                    }
                    if (!drone.airConnectionStatus.isRelayConnection) {
                        drone.joystick.resetJoystickData(6)
                    }
                    relayDisconn = true
                    if (drone.airHeartBeat.usAirUSB == 1) {
                        needShowFWUpdateState = 2
                    } else {
                        needShowFWUpdateState = 0
                    }
                    relayDiscon()
                    relayDisconn = false
                    reSetRocke()
                    if (drone.airHeartBeat.usAirUSB != 1) {
                        view.setairConnectionStatusView(101)
                    }
                }
                57 -> {
                    if (!sendingWaypoint) return@runOnUiThread
                    currenSendWPIndex = mObjece as Int
                    if (currenSendWPIndex >= app.airMission.waypointNumber) {
                        LogX.e("\u53d1\u9001\u822a\u70b9====\u53d1\u9001\u7ed3\u675f")
                        sendingWaypoint = false
                        noticeTip(activity.resources.getString(R.string.tip_send_successfully), AnimMessage.SUGGEST_TYPE, 3000)
                        val message = Message()
                        message.what = MSGWHAT.WHAT_130
                        mMyHandler.sendMessage(message)
                    }
                }
                58 -> {
                    val message = Message()
                    message.what = MSGWHAT.WHAT_141
                    mMyHandler.sendMessage(message)
                }
                125 -> {
                    view.setRockerData()
                    val aileronRaw = drone.joystick.aileronRaw
                    val elevatorRaw = drone.joystick.elevatorRaw
                    val throttleRaw = drone.joystick.throttleRaw
                    val rudderRaw = drone.joystick.rudderRaw
                    if ((aileronRaw > 100 || aileronRaw < -100 || elevatorRaw > 100 || elevatorRaw < -100
                                || throttleRaw > 100 || throttleRaw < -100 || rudderRaw < -100 || rudderRaw > 100)
                        && drone.airConnectionStatus.isAirConnection
                        && !Utils.isFastClick("airIsBinding_717A", 3000L)
                    ) {
                        airIsBinding()
                    }
                    if (isRecordPathTag) {
                        app.mTrackUtil.setJoystickData(throttleRaw, rudderRaw, elevatorRaw, aileronRaw)
                    }
                }
                81 -> {
                    if (drone.airConnectionStatus.isAirConnection) {
                        noticeTip(
                            activity.resources.getString(R.string.alretra_501_setting_other_phone_no_equipment_certification),
                            AnimMessage.SUGGEST_TYPE, 3000
                        )
                    }
                }
                86 -> {
                    updateWaypointLine(drone)
                }
                188 -> {
                    val message = Message()
                    message.what = MSGWHAT.WHAT_144
                    mMyHandler.sendMessage(message)
                }
                183 -> {
                    cancelModeTime()
                }
                184 -> {
                    cancelModeTime()
                }
                190 -> {
                    val speedTip = activity.resources.getString(R.string.h501m_set_surroud_speek_false)
                    val surroundCurrentMaxSpeek = drone.airMode.surroundMode.surroundCurrentMaxSpeek
                    val speed = CommonTools.floatFormat_OnePoint(surroundCurrentMaxSpeek)
                    noticeTip(String.format(speedTip, speed), AnimMessage.SUGGEST_TYPE, 3000)
                    view.setMaxSpeek(surroundCurrentMaxSpeek)
                }
                78 -> {
                    if (!isWithFly) {
                        noticeTip(
                            activity.resources.getString(R.string.alretra_501_waypoint_mode_failed_to_open),
                            AnimMessage.SUGGEST_TYPE, 3000
                        )
                    }
                    cancelModeTime()
                    view.startWaypointHisResult(false)
                }
                197 -> {
                    firstwayPointOver = true
                    cancelModeTime()
                    setSpeedWaypoint(6.0f)
                    view.startWaypointHisResult(true)
                }
                199 -> {
                    noticeTip(
                        activity.resources.getString(R.string.h501m_waypoint_mode_close_false),
                        AnimMessage.SUGGEST_TYPE, 3000
                    )
                }
                208 -> {
                    view.setWaypointSpeekSuccess(true)
                }
                209 -> {
                    view.setWaypointSpeekSuccess(false)
                }
                194 -> {
                    view.setWaypointSpeektNextPoint(
                        drone.airMode.waypointModeBean.speek,
                        drone.airMode.waypointModeBean.nextPoint
                    )
                    if (drone.airMode?.waypointModeBean?.status == 1 && firstwayPointOver) {
                        wayPointOverHander.postDelayed(wayPointOverRun, 200L)
                        drone.events.notifyDroneEvent(
                            AlretraDroneInterfaces.DroneEventsType.ALRETRA_WAYPOINT_DRAGE_CHANGE,
                            CommonNotify.DEFAUL
                        )
                    }
                }
                201 -> {
                    val headModeTip = activity.resources.getString(R.string.hubsna_501_select_head_mode)
                    noticeTip(
                        String.format(headModeTip, activity.resources.getString(R.string.alretra_501_head_mode)),
                        AnimMessage.DESC_TYPE, 3000
                    )
                }
                132 -> {
                    if (airISConnection()) {
                        view.cancelCameraSet()
                        if (drone.airMode.originalityMode.isFullSceneryCamRunning
                            || drone.airMode.originalityMode.isDelayCamRunning
                        ) {
                            return@runOnUiThread
                        }
                        clickStopTimerCam = false
                        if (drone.hCamera.timerCamStatus == H717CameraParamenter.VPS_CTIS_ST_E.VPS_CTIS_ST_ONGOING.value) {
                            drone.sendMsgAPIH517A.stopTimerCam()
                            clickStopTimerCam = true
                            return@runOnUiThread
                        }
                        if (drone.hCamera.cameraMode == MAV_CAMERA_STATUS.H117A_CAMERA_MODE_E.CAM_MODE_RECORD.value && AirType.isDetect817DorC9or717D(drone) && isDetectionMode) {
                            return@runOnUiThread
                        }
                        if (!isIntoCameraPre) {
                            ht016PhoneStart()
                        }
                    }
                }
                133 -> {
                    if (airISConnection()) {
                        view.cancelCameraSet()
                        if (airIsBinding()) {
                            if (drone.airMode.originalityMode.isFullSceneryCamRunning
                                || drone.airMode.originalityMode.isDelayCamRunning
                            ) {
                                return@runOnUiThread
                            }
                            if (drone.hCamera.timerCamStatus == H717CameraParamenter.VPS_CTIS_ST_E.VPS_CTIS_ST_ONGOING.value) {
                                return@runOnUiThread
                            }
                            if (drone.hCamera.cameraMode == MAV_CAMERA_STATUS.H117A_CAMERA_MODE_E.CAM_MODE_SNAP.value && AirType.isDetect817DorC9or717D(drone) && isDetectionMode) {
                                return@runOnUiThread
                            }
                            LogX.e("\u5f55\u50cf====")
                            if (!isIntoCameraPre) {
                                drone.events.notifyDroneEvent(
                                    AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_CHECK_CAN_SHOW_PIC_SETTING, 0
                                )
                                LogX.e("\u5f55\u50cf22====")
                                ht016videoStart()
                            }
                        }
                    }
                }
                134 -> {
                    if (airISConnection()) {
                        view.cancelCameraSet()
                        if (airIsBinding()) {
                            if (drone.airMode.originalityMode.isFullSceneryCamRunning
                                || drone.airMode.originalityMode.isDelayCamRunning
                            ) {
                                return@runOnUiThread
                            }
                            if (drone.hCamera.timerCamStatus == H717CameraParamenter.VPS_CTIS_ST_E.VPS_CTIS_ST_ONGOING.value) {
                                return@runOnUiThread
                            }
                            ht016videoStop()
                        }
                    }
                }
                135 -> {
                    ht011aChangeHead(true)
                }
                136 -> {
                    ht011aChangeHead(false)
                }
                141 -> {
                    view.cancelCameraSet()
                    if (airHeadMode == 4) {
                        if (backType == H517Constant.H117SRETURN_TYPE.H117SRETUNE_TO_ALTERNATEPOINT.value) {
                            TypeCommon.sendPhoneLat = false
                            onAltBackRestartHome = true
                            stopReturnBack()
                            H517Constant.cUserAction = H517Constant.UserAction.UA_CancerReturn.value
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
                    if (airHeadMode == 4) return@runOnUiThread
                    closeLeftSelectModeDialog()
                    if (!drone.airMode.isFollowMode || !drone.airMode.isSurroundFly) {
                        stopDetection(1)
                        ht011aReturnBackOrUnReturnBack()
                        view.closeAllModeDialog()
                    }
                }
                142 -> {
                    view.cancelCameraSet()
                    builderBackToAlternate?.myDismiss()
                    if (Utils.isFastClick_fwUpdate(500L)) {
                        LogX.e("\u63d0\u793a\u6846  \u53d6\u6d88\u8fd4\u822a min500")
                        return@runOnUiThread
                    }
                    LogX.e("\u63d0\u793a\u6846  \u53d6\u6d88\u8fd4\u822a")
                    closeLeftSelectModeDialog()
                    if (airIsFly() && turnBackTag) {
                        LogX.e("\u63d0\u793a\u6846  \u53d6\u6d88\u8fd4\u822a2")
                        if (drone.battery.batteryFunction == 3 || drone.battery.batteryFunction == 4) {
                            return@runOnUiThread
                        }
                        stopTurnBackModeTime()
                        NoCloudandfogInterference.getInstance(activity).cancerReturn()
                        sendCancelReturnBack()
                        H517Constant.cUserAction = H517Constant.UserAction.UA_CancerReturn.value
                        userTouchCancelBack = true
                        drone.airMode.setUserReturnBackTag(false)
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
                        LogX.e("\u63d0\u793a\u6846  \u53d6\u6d88\u8fd4\u822a3")
                    }
                }
                137 -> {
                    closeLeftSelectModeDialog()
                    ht011aOpenCloseFollowMe(true)
                }
                138 -> {
                    ht011aOpenCloseFollowMe(false)
                }
                143 -> {
                    closeLeftSelectModeDialog()
                    ht011aOpenOrcloseSurround(true)
                }
                144 -> {
                    ht011aOpenOrcloseSurround(false)
                }
                217 -> {
                    LogX.e("===================\u5173\u811a\u706f==")
                    if (drone.airConnectionStatus.isAirConnection) {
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
                368 -> {
                    view.supportVideoMultichannel()
                }
                367 -> {
                    view.updateAvoidanceVideo()
                }
                14 -> {
                    view.dissmiss4GDialogAndClearData()
                }
                211 -> {
                    if ((mObjece as Int) == 1) {
                        if (airIsConnection) {
                            sensorStatusHander.postDelayed(sensorStatusRun, 50L)
                            if (!sensorRunStart) {
                                sensorRunStart = true
                                sensorStatusResetHander.postDelayed(sensorStatusResetRun, 0L)
                            }
                        }
                        var sensorHex = Utils.IntToHex(drone.airSysStatus.sensorValue)
                        // pad to four hex digits
                        if (sensorHex.length < 4) {
                            if (sensorHex.length >= 3) {
                                sensorHex = "0$sensorHex"
                            } else if (sensorHex.length >= 2) {
                                sensorHex = "00$sensorHex"
                            } else if (sensorHex.length > 0) {
                                sensorHex = "000$sensorHex"
                            }
                        }
                        if (isRecordPathTag) {
                            app.mTrackUtil.setSensorStatus("0x$sensorHex")
                        }
                    } else {
                        if (isRecordPathTag) {
                            app.mTrackUtil.setSensorStatus("normal")
                        }
                        if (drone.airSysStatus.SENSOR_3D_MAG_INIT && SENSOR_3D_MAG_INIT_SHOW) {
                            SENSOR_3D_MAG_INIT_SHOW = false
                            if (AirType.isH817DAir(drone)) {
                                removeNiticeMessage(AnimMessage(activity.resources.getString(R.string.geomagnetic_init_failed)))
                            } else {
                                removeNiticeMessage(AnimMessage(activity.resources.getString(R.string.h501m_sensor_status_5)))
                            }
                        }
                        if (drone.airSysStatus.SENSOR_3D_MAG_HEAKTH && SENSOR_3D_MAG_HEAKTH_SHOW) {
                            SENSOR_3D_MAG_HEAKTH_SHOW = false
                            if (AirType.isH817DAir(drone)) {
                                removeNiticeMessage(AnimMessage(activity.resources.getString(R.string.geomagnetic_init_failed)))
                            } else {
                                removeNiticeMessage(AnimMessage(activity.resources.getString(R.string.h501m_sensor_status_5)))
                            }
                        }
                    }
                    if (isRecordPathTag) {
                        app.mTrackUtil.setCiChangValue(
                            "" + drone.airBaseParameters.errors_comm,
                            "" + drone.airBaseParameters.errors_count3,
                            "" + drone.airBaseParameters.errors_count4,
                            "" + drone.airBaseParameters.load
                        )
                        app.mTrackUtil.setMorotStatus(
                            "" + drone.airBaseParameters.dianji_1,
                            "" + drone.airBaseParameters.dianji_2,
                            "" + drone.airBaseParameters.dianji_3,
                            "" + drone.airBaseParameters.dianji_4.toInt()
                        )
                    }
                    if (app.mTrackUtil.isRecordTrack) {
                        app.mTrackUtil.saveMotorValueThread()
                    }
                    view.setELE(
                        drone.airBaseParameters.dianji_1, drone.airBaseParameters.dianji_2,
                        drone.airBaseParameters.dianji_3, drone.airBaseParameters.dianji_4
                    )
                }
                6 -> {
                    val logInfo = mObjece as String
                    if (app.mTrackUtil.isRecordTrack) {
                        app.mTrackUtil.save4GLogInfoThread(logInfo)
                    }
                }
                212 -> {
                    if (airIsConnection) {
                        userCheckSensorStatus()
                    }
                }
                218 -> {
                    resetWaypointStatu()
                }
                219 -> {
                    dealCoudRaw()
                }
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
                        val autopilotVer = drone.airBaseParameters.autopilotVer
                        val number = if (autopilotVer != null && "" != autopilotVer) {
                            Utils.getNumber(autopilotVer)
                        } else {
                            0
                        }
                        if (number < 10 && number > 1000) {
                            val message = Message()
                            message.what = MSGWHAT.WHAT_150
                            mMyHandler.sendMessage(message)
                            return@runOnUiThread
                        }
                        val noGpsCanUnlock = PreferencesUtils.getInstance()
                            .getBoolean(Constants.H_NO_GPS_CAN_UNLOCK_117A, false)
                        if (!drone.airGPS.isGpsSignalGood && !noGpsCanUnlock) {
                            LogX.e("=========HT011A \u4e00\u952e\u8d77\u98de==========forceFlyTips========")
                            if (airIsBinding()) {
                                forceFlyTips()
                            }
                        }
                    }
                }
                140 -> {
                    LogX.e("=========HT011A \u89e3\u9501\u548c\u4e0a\u9501==================")
                }
                227 -> {
                    isCalibrationWrong = true
                    view.isCalibrationWrong(true)
                    if (AirType.is717LYAir(drone)) {
                        noticeTip(
                            activity.resources.getString(R.string.aceser_magnetic_field_abnormal_tip),
                            AnimMessage.SUGGEST_TYPE, 8000
                        )
                    } else {
                        noticeTip(activity.resources.getString(R.string.calibration_wrong), AnimMessage.SUGGEST_TYPE, 8000)
                    }
                }
                228 -> {
                    isCalibrationWrong = false
                    view.isCalibrationWrong(false)
                }
                18 -> {
                    LogX.e(
                        "isHT009TouchCamera:" + drone.hCamera.isHT009TouchCamera + "   ,isTouchCamera:"
                                + drone.hCamera.isTouchCamera
                    )
                    if (!AirType.isStoragePlaneType(drone) && drone.hCamera.isTouchCamera) {
                        drone.hCamera.setTouchCamera(false)
                        noticeTip(activity.resources.getString(R.string.hbs_sdcard_absence), AnimMessage.SUGGEST_TYPE, 3000)
                    }
                    if (!AirType.isStoragePlaneType(drone) && drone.hCamera.isRequestSDCardStatus) {
                        drone.hCamera.setRequestSDCardStatus(false)
                        noticeTip(activity.resources.getString(R.string.hbs_sdcard_absence), AnimMessage.SUGGEST_TYPE, 3000)
                    }
                    requestingSDC = 0
                }
                17 -> {
                    val intValue = mObjece as Int
                    if (drone.hCamera.cameraVessionID == 1) {
                        removeCameraTimeOutHandler()
                    } else if (!(mCheckSDCardDialog != null && mCheckSDCardDialog?.isShowing!!)) {
                        if (requestingSDC == 1) {
                            drone.sendMsgAPIH517A.sendPhotographMode()
                            startPhoto()
                            requestingSDC = 0
                        } else if (requestingSDC == 2) {
                            drone.sendMsgAPIH517A.sendRecordingMode(21)
                            startOrStopVideo()
                            requestingSDC = 0
                        }
                    }
                    sdCarStatusCheck(intValue, 0)
                }
                222 -> {
                    cutDownHandler.removeCallbacksAndMessages(null)
                    drone.airMode.originalityMode.ackStatus
                }
                221 -> {
                    if (airHeadMode == 11 && !Utils.isFastClickORGTips(10000L)) {
                        noticeTip(activity.resources.getString(R.string.originalityText_5), AnimMessage.DESC_TYPE, 5000)
                    }
                }
                307 -> {
                    if (!Utils.isFastClickORGTips(5000L)) {
                        noticeTip(activity.resources.getString(R.string.originality_tip5), AnimMessage.DESC_TYPE, 3000)
                    }
                }
                308 -> {
                    view.cancelFrameDrawView()
                    if (!Utils.isFastClickORGTips(5000L)) {
                        noticeTip(activity.resources.getString(R.string.originality_tip5), AnimMessage.DESC_TYPE, 3000)
                    }
                }
                11 -> {
                    view.showVideoBackground(0L)
                }
                310 -> {
                    view.cancelFrameDrawView()
                    if (!Utils.isFastClickORGTips(5000L)) {
                        noticeTip(
                            activity.resources.getString(R.string.completed_surround_time_lapse),
                            AnimMessage.DESC_TYPE, 3000
                        )
                    }
                }
                223 -> {
                    when (drone.airMode.originalityMode.ackStatus) {
                        1 -> noticeTip(
                            activity.resources.getString(R.string.originalityText_start_succ),
                            AnimMessage.DESC_TYPE, 3000
                        )
                        2 -> noticeTip(activity.resources.getString(R.string.originalityText_6), AnimMessage.DESC_TYPE, 3000)
                        3 -> noticeTip(activity.resources.getString(R.string.h501m_circle_mode_stop), AnimMessage.DESC_TYPE, 3000)
                        4 -> noticeTip(activity.resources.getString(R.string.originalityText_2), AnimMessage.SUGGEST_TYPE, 3000)
                    }
                }
                226 -> {
                    noticeTip(activity.resources.getString(R.string.originalityText_10), AnimMessage.SUGGEST_TYPE, 3000)
                }
                294 -> {
                    if (drone.airMode.originalityMode.ackStatus == 1) {
                        view.ellipseStartSuccess(true)
                    }
                }
                229 -> {
                    if (drone.airMode.lineModeBean.status == 3) {
                        noticeTip(
                            activity.resources.getString(R.string.h501m_line_mode_stop_success),
                            AnimMessage.SUGGEST_TYPE, 3000
                        )
                        view.cleanLineModeMap()
                    }
                }
                230 -> {
                    cutDownHandler.removeCallbacksAndMessages(null)
                }
                370 -> {
                    ShowOnlineActivation4GDialog(mObjece as String)
                }
                371 -> {
                    show4GRenewTip()
                }
                231 -> {
                    updateLineModeMap(drone.airMode.lineModeBean.getmLat(), drone.airMode.lineModeBean.getmLon())
                }
                232 -> {
                    cutDownHandler.removeCallbacksAndMessages(null)
                    when (drone.airMode.lineModeBean.ackStatus) {
                        2 -> {
                            noticeTip(
                                activity.resources.getString(R.string.h501m_line_mode_start_success),
                                AnimMessage.DESC_TYPE, 3000
                            )
                            view.closeLineModeTwo()
                        }
                        3 -> {
                            noticeTip(
                                activity.resources.getString(R.string.h501m_follow_false_tip1),
                                AnimMessage.SUGGEST_TYPE, 3000
                            )
                            view.cleanLineModeMap()
                        }
                        4 -> {
                            noticeTip(
                                activity.resources.getString(R.string.h501m_line_mode_stop_success),
                                AnimMessage.DESC_TYPE, 3000
                            )
                            view.cleanLineModeMap()
                        }
                        5 -> {
                            noticeTip(
                                activity.resources.getString(R.string.h501m_line_mode_start_failse2),
                                AnimMessage.SUGGEST_TYPE, 3000
                            )
                        }
                    }
                }
                235 -> {
                    when (drone.airMode.originalityMode.ackStatus) {
                        1 -> {
                            if (drone.airBaseParameters.altitude < 5.0f) {
                                noticeTip(
                                    activity.resources.getString(R.string.gz_low_heigt_error_one),
                                    AnimMessage.SUGGEST_TYPE, 3000
                                )
                            } else {
                                noticeTip(
                                    activity.resources.getString(R.string.originalityText_start_1),
                                    AnimMessage.DESC_TYPE, 3000
                                )
                            }
                        }
                        2 -> noticeTip(
                            activity.resources.getString(R.string.h501m_full_scenery_mode_out_success),
                            AnimMessage.DESC_TYPE, 3000
                        )
                        3 -> noticeTip(
                            activity.resources.getString(R.string.h501m_full_scenery_mode_failed),
                            AnimMessage.SUGGEST_TYPE, 3000
                        )
                    }
                }
                236 -> {
                    noticeTip(
                        activity.resources.getString(R.string.h501m_full_scenery_mode_out_success),
                        AnimMessage.DESC_TYPE, 3000
                    )
                }
                233 -> {
                    val intValue = mObjece as Int
                    gimbalStuck = intValue == 3
                    var gimbalHex = Utils.IntToHex(drone.airBaseParameters.yuntaiException)
                    // pad to four hex digits
                    if (gimbalHex.length < 4) {
                        if (gimbalHex.length >= 3) {
                            gimbalHex = "0$gimbalHex"
                        } else if (gimbalHex.length >= 2) {
                            gimbalHex = "00$gimbalHex"
                        } else if (gimbalHex.length >= 1) {
                            gimbalHex = "000$gimbalHex"
                        }
                    }
                    when (intValue) {
                        1 -> noticeTip(
                            activity.resources.getString(R.string.tips40) + gimbalHex,
                            AnimMessage.WARNING_TYPE, 5000
                        )
                        2 -> noticeTip(
                            activity.resources.getString(R.string.tips40) + gimbalHex,
                            AnimMessage.WARNING_TYPE, 5000
                        )
                        3 -> noticeTip(
                            activity.resources.getString(R.string.alretra_zino_yuntai_calibration_failed),
                            AnimMessage.WARNING_TYPE, 5000
                        )
                        4 -> {
                            if (drone.compassCalibration.calibrationState == 0) {
                                noticeTip(
                                    activity.resources.getString(R.string.alretra_zino_yuntai_current_error2),
                                    AnimMessage.WARNING_TYPE, 5000
                                )
                            }
                        }
                        5 -> {
                            if (drone.compassCalibration.calibrationState == 0) {
                                noticeTip(
                                    activity.resources.getString(R.string.alretra_zino_yuntai_current_error),
                                    AnimMessage.WARNING_TYPE, 5000
                                )
                                if (isZH) {
                                    Utility.playSound(app, R.raw.s_check_gimbal_jammed_cn)
                                } else {
                                    Utility.playSound(app, R.raw.s_check_gimbal_jammed_en)
                                }
                            }
                        }
                        6 -> {
                            noticeTip(
                                activity.resources.getString(R.string.alretra_zino_yuntai_error6),
                                AnimMessage.WARNING_TYPE, 5000
                            )
                            yuntaiCalibrationWrongJump()
                        }
                        14 -> noticeTip(
                            activity.resources.getString(R.string.tips40) + gimbalHex,
                            AnimMessage.WARNING_TYPE, 5000
                        )
                    }
                    if (isRecordPathTag) {
                        trackYuntai()
                    }
                    if (intValue != 0 && !Utils.isOQCODevice() && !Utils.isAgentDevice() && !Utils.isTestDevice()
                        && !Utils.isLiveDevice()
                    ) {
                        submitGimbalErrorMsg2(gimbalHex)
                    }
                }
                238 -> {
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
                167 -> {
                    view.setRemoteIconIcon(drone.ht016.remoteModeType)
                }
                369 -> {
                    view.closeAvoidanceVideo()
                }
                293 -> {
                    var modeName = activity.getString(R.string.setting_professional_model)
                    val remoteModeType = drone.ht016.remoteModeType
                    val isSportMode: Int
                    if (remoteModeType == com.bridalor.utils.Constants.RemoteModeType.remote_mode_normal.value) {
                        modeName = activity.getString(R.string.setting_non_professional_model)
                        isSportMode = 0
                    } else if (remoteModeType == com.bridalor.utils.Constants.RemoteModeType.remote_mode_sport.value) {
                        modeName = activity.getString(R.string.setting_professional_model)
                        isSportMode = 1
                    } else {
                        if (remoteModeType == com.bridalor.utils.Constants.RemoteModeType.remote_mode_film.value) {
                            modeName = activity.getString(R.string.film_mode)
                        }
                        isSportMode = 0
                    }
                    val headModeTip = activity.getString(R.string.hubsna_501_select_head_mode)
                    noticeTip(String.format(headModeTip, modeName), AnimMessage.DESC_TYPE, 3000)
                    view.setRemoteIconIcon(remoteModeType)
                    if (isSportMode != 0 && drone.airBaseParameters.altitude < 5.0f) {
                        noticeTip(activity.getString(R.string.mode_change_tips), AnimMessage.SUGGEST_TYPE, 3000)
                    }
                }
                247 -> {
                    if (drone.hCamera!!.cameraMode == MAV_CAMERA_STATUS.H117A_CAMERA_MODE_E.CAM_MODE_SNAP.value) {
                        drone.events.notifyDroneEvent(
                            AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_CHECK_CAN_SHOW_PIC_SETTING, 0
                        )
                    } else {
                        drone.events.notifyDroneEvent(
                            AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_CHECK_CAN_SHOW_PIC_SETTING, 0
                        )
                    }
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
                            AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_CHECK_CAN_SHOW_PIC_SETTING, 0
                        )
                        LogX.e("--\u62cd\u7167\u5931\u8d25")
                    } else {
                        if (clickStopTimerCam) return@runOnUiThread
                        if (!isFullSceneryPic) {
                            photoSound()
                        }
                        drone.events.notifyDroneEvent(
                            AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_CHECK_CAN_SHOW_PIC_SETTING, 0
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
                333 -> {
                    view.setAirGroundClearance(drone.tofParameterV2.bottomDis)
                    view.refreshTOF()
                    if (drone.tofParameterV2.isHealth == 0 && !Utils.showTOFErrorisFastClick(10000L)) {
                        noticeTip(activity.resources.getString(R.string.h517_tof_tip1), AnimMessage.WARNING_TYPE, 5000)
                    }
                    if (drone.tofParameterV2.hotStatus == 1 && !Utils.isFastClick("tof_hot", 10000L)) {
                        noticeTip(activity.resources.getString(R.string.h517_tof_tip3), AnimMessage.WARNING_TYPE, 5000)
                    }
                }
                328 -> {
                    if (!Utils.showGLErrorisFastClick(10000L)) {
                        LogX.e("\u53cc\u76eeisHealth22\uff1a" + ((mObjece as Int) == 1))
                        if (mObjece == 1) {
                            noticeTip(activity.resources.getString(R.string.avoid_tip1), AnimMessage.WARNING_TYPE, 5000)
                        } else if (mObjece == 2) {
                            noticeTip(activity.resources.getString(R.string.avoid_tip2), AnimMessage.WARNING_TYPE, 5000)
                        }
                    }
                }
                329 -> {
                    if (!Utils.isFastClick("bzT", 5000L)) {
                        noticeTip(activity.resources.getString(R.string.tips11), AnimMessage.WARNING_TYPE, 3000)
                    }
                }
                331 -> {
                    if ((mObjece as Int) == 1) {
                        bzUpdateNewTips()
                    } else {
                        bzUpdateTips()
                    }
                }
                332 -> {
                    if (drone.opticalFlowData.isHealth == TOFParameterH517.OPTFLOW_STATUS.OPTFLOW_ERROR.value) {
                        if (!Utils.showGLErrorisFastClick(10000L)) {
                            noticeTip(
                                activity.resources.getString(R.string.h517_guangliu_tip1),
                                AnimMessage.WARNING_TYPE, 5000
                            )
                        }
                    } else if (drone.opticalFlowData.isHealth == TOFParameterH517.OPTFLOW_STATUS.OPTFLOW_LOW_LIGHT.value
                        && airHeadMode == 16 && !Utils.showGLErrorisFastClick(10000L)
                    ) {
                        noticeTip(activity.resources.getString(R.string.h517_guangliu_tip2), AnimMessage.SUGGEST_TYPE, 5000)
                    }
                }
                261 -> {
                    if ((mObjece as Int) == 1 && drone.airMode.isBeginnerMode) {
                        arrivedHomePointTips()
                    }
                    if (drone.air4GData.isOnoff4G && PreferencesUtils.getInstance().getBoolean(Constants.IS_AUTO_PARK, false)) {
                        noticeTip(activity.resources.getString(R.string.dh_forbid_4g), AnimMessage.SUGGEST_TYPE, 3000)
                    }
                    if (drone.airBaseParameters.altitude > 25.0f) return@runOnUiThread
                    if (checkCanPark()) {
                        if (H717CameraParamenter.COMP_FPV_RES.fpv720.value != drone.hCamera?.fpvRes) {
                            drone.sendMsgAPIH517A?.sendCameraParameterH717(
                                H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_FPV_RES.value,
                                H717CameraParamenter.COMP_FPV_RES.fpv720.value
                            )
                        }
                        hasDoPark = true
                        view.startPark()
                    }
                }
                277 -> {
                    changeWifiSSID(mObjece.toString())
                }
                60 -> {
                    view.updateRCHWSiliconData()
                    if (app.mTrackUtil.isHWSiliconTestIsOpen) {
                        app.mTrackUtil.saveHWSiliconTestThread()
                    }
                }
                61 -> {
                    view.updateAirHWSiliconData()
                }
                279 -> {
                    if ((mObjece as Int) == 1 && drone.airMode.airCurrentMode != 22) {
                        noticeTip(activity.resources.getString(R.string.delay_cam_tips3), AnimMessage.SUGGEST_TYPE, 3000)
                    } else {
                        val delayTime = Utils.time2String2(drone.hCamera.delayCTime)
                        val countText: String
                        val progress: Double
                        val camProgress: Double
                        if (!isDriftRunning && drone.airMode.airCurrentMode != 22) {
                            countText = drone.hCamera.delayCNumble.toString() + "/" + drone.hCamera.delayTotalNumble
                            progress = drone.hCamera.delayCNumble * 100.0 / drone.hCamera.delayTotalNumble
                            camProgress = drone.hCamera.progressCam * 100.0 / drone.hCamera.delayTotalNumble
                        } else {
                            countText = drone.hCamera.delayCNumble.toString()
                            camProgress = 0.0
                            progress = 0.0
                        }
                        view.updateDelayCamShow(delayTime, countText, progress.toInt(), camProgress.toInt())
                        if (drone.hCamera.delayCNumble != 0 && drone.hCamera.delayCNumble != delayCNumbleTemp) {
                            delayCNumbleTemp = drone.hCamera.delayCNumble
                            photoSound()
                        }
                    }
                }
                280 -> {
                    view.isDelayCamRUn(mObjece as Int)
                    tipBitDowne()
                    if (drone.hCamera?.timerCamStatus != H717CameraParamenter.VPS_CTIS_ST_E.VPS_CTIS_ST_ONGOING.value) {
                        view.updateTimerCamera(false)
                    }
                    view.camZoomUpdate()
                    if (drone.hCamera.camTemperature.toInt() > 105 && !Utils.isFastClick("camTemp", 10000L)) {
                        noticeTip(activity.getString(R.string.warning_temperature_too_high), AnimMessage.WARNING_TYPE, 5000)
                    }
                    if (drone.airMode?.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value
                        && drone.hCamera.camTemperature.toInt() >= 95 && drone.hCamera.camTemperature.toInt() < 105
                        && !Utils.isFastClick("camTemp1", 10000L)
                    ) {
                        noticeTip(
                            activity.getString(R.string.move_aircraft_lower_temperature),
                            AnimMessage.WARNING_TYPE, 5000
                        )
                    }
                    if (drone.hCamera.smartDetectStatus
                        == H717CameraParamenter.CAM_BEHAVIOR_DETECTION.CAM_BEHAVIOR_AUTO_OPEN_NIGHT.value
                        && tempSmartDetectStatus != H717CameraParamenter.CAM_BEHAVIOR_DETECTION.CAM_BEHAVIOR_AUTO_OPEN_NIGHT.value
                        && tempSmartDetectStatus != -1
                    ) {
                        noticeTip(activity.getString(R.string.auto_open_nightmode_tip), AnimMessage.DESC_TYPE, 5000)
                    } else if (drone.hCamera.smartDetectStatus
                        == H717CameraParamenter.CAM_BEHAVIOR_DETECTION.CAM_BEHAVIOR_AUTO_CLOSE_NIGHT.value
                        && tempSmartDetectStatus != H717CameraParamenter.CAM_BEHAVIOR_DETECTION.CAM_BEHAVIOR_AUTO_CLOSE_NIGHT.value
                        && tempSmartDetectStatus != -1
                    ) {
                        noticeTip(activity.getString(R.string.auto_close_nightmode_tip), AnimMessage.DESC_TYPE, 5000)
                    } else if (drone.hCamera.smartDetectStatus
                        == H717CameraParamenter.CAM_BEHAVIOR_DETECTION.CAM_BEHAVIOR_DARK_LIGHT.value
                        && tempSmartDetectStatus != H717CameraParamenter.CAM_BEHAVIOR_DETECTION.CAM_BEHAVIOR_DARK_LIGHT.value
                        && tempSmartDetectStatus != -1
                    ) {
                        mannulSwitchNightModeTip()
                    }
                    tempSmartDetectStatus = drone.hCamera.smartDetectStatus
                    if (AirType.isH717FKCOfficialAir(drone)) {
                        val camTemperature = drone.hCamera?.camTemperature?.toInt()
                        if (camTemperature!! > 90
                            && drone.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value
                            && !Utils.isFastClickTips2(9000L)
                        ) {
                            LogX.e("\u98de\u673a\u548c\u7535\u6c60\u9ad8\u6e29 \u9700\u8981\u6dfb\u52a0\u5230\u81ea\u52a8\u63d0\u4ea4\u98de\u884c\u8bb0\u5f55")
                            if (isRecordPathTag) {
                                val monitorTip = activity.getString(R.string.temperature_monitor)
                                val nowname = FileRecord.getFileRecord().nowname!!
                                FallDataUtil.recordFallRecordName(nowname, monitorTip)
                            }
                        }
                    }
                }
                281 -> {
                    if (needSoundBatteryOld) {
                        if (isZH) {
                            Utility.playSound(app, R.raw.s_battery_erro_cn)
                        } else {
                            Utility.playSound(app, R.raw.s_battery_erro_en)
                        }
                        needSoundBatteryOld = false
                    }
                    noticeTip(activity.getString(R.string.battery_too_lod), AnimMessage.WARNING_TYPE, 8000)
                }
                295 -> {
                    noticeTip(activity.getString(R.string.battery_long_used_tip), AnimMessage.WARNING_TYPE, 8000)
                }
                340 -> {
                    if (!Utils.isFastClick("commit_error", 10000L)) {
                        noticeTip(activity.getString(R.string.battery_long_used_tip), AnimMessage.WARNING_TYPE, 8000)
                    }
                }
                341 -> {
                    if (!Utils.isFastClick("battery_error", 10000L) && drone.battery.volAndPowerNotMathchMax == 1) {
                        noticeTip(activity.getString(R.string.Vol_Power_NotMatch_max), AnimMessage.WARNING_TYPE, 8000)
                        if (isZH) {
                            Utility.playSound(app, R.raw.vol_power_notmatch_max_cn)
                        } else {
                            Utility.playSound(app, R.raw.vol_power_notmatch_max_en)
                        }
                    }
                }
                342 -> {
                    if (!Utils.isFastClick("bigger_error", 10000L) && drone.battery.volAndPowerNotMathchBigger == 1) {
                        noticeTip(activity.getString(R.string.Vol_Power_NotMatch_Bigger), AnimMessage.WARNING_TYPE, 8000)
                        if (isZH) {
                            Utility.playSound(app, R.raw.vol_power_notmatch_bigger_cn)
                        } else {
                            Utility.playSound(app, R.raw.vol_power_notmatch_bigger_en)
                        }
                    }
                }
                284 -> {
                    val countText = drone.airMode.originalityMode.fsCurrent.toString() + "/" +
                            drone.airMode.originalityMode.fsTotalCount
                    val progress = drone.airMode.originalityMode.fsCurrent * 100.0 /
                            drone.airMode.originalityMode.fsTotalCount
                    view.updateFullSceneryPic(countText, progress.toInt())
                    if (drone.airMode.originalityMode.fsCurrent != 0
                        && drone.airMode.originalityMode.fsCurrent != fullSceneryNumberTemp
                    ) {
                        fullSceneryNumberTemp = drone.airMode.originalityMode.fsCurrent
                        photoSound()
                    }
                }
                285 -> {
                    val shortValue = mObjece as Short
                    LogX.e("===========\u5168\u666f\u62cd\u7167 \u5f00\u542f\u7ed3\u679c\uff1a" + shortValue.toInt())
                    when (shortValue.toInt()) {
                        1 -> {
                            view.fullSceneryPicRunning(true)
                        }
                        2 -> {
                            noticeTip(
                                activity.resources.getString(R.string.h501m_full_scenery_mode_out_success),
                                AnimMessage.DESC_TYPE, 3000
                            )
                            view.fullSceneryPicRunning(false)
                        }
                        3 -> {
                            noticeTip(
                                activity.resources.getString(R.string.h501m_line_mode_start_failse),
                                AnimMessage.SUGGEST_TYPE, 3000
                            )
                            view.fullSceneryPicRunning(false)
                        }
                    }
                }
                287 -> {
                    updateSuDelayCamCenterMap(
                        drone.airMode.originalityMode.surroundDelayCamLat,
                        drone.airMode.originalityMode.surroundDelayCamLon
                    )
                }
                288 -> {
                    view.cancelCameraSet()
                    dealFn()
                }
                290 -> {
                    view.setairConnectionStatusView(2012)
                }
                291 -> {
                    cleanVersion(1)
                    requestVersions()
                    if (drone.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value) {
                        when (needShowFWUpdateState) {
                            0 -> {
                                needShowFWUpdateState = 1
                                checkRemoteFWUpdateHandler.removeCallbacksAndMessages(null)
                                checkRemoteFWUpdateHandler.postDelayed(checkRemoteFWUpdateRunnable, 3000L)
                            }
                            2 -> {
                                needShowFWUpdateState = 3
                                checkAirFWUpdateHandler.removeCallbacksAndMessages(null)
                                checkAirFWUpdateHandler.postDelayed(checkAirFWUpdateRunnable, 3000L)
                            }
                            4 -> {
                                if (AirType.isBatteryUpdatePlaneType(drone)) {
                                    needShowFWUpdateState = 5
                                    checkBatFWUpdateHandler.removeCallbacksAndMessages(null)
                                    checkBatFWUpdateHandler.postDelayed(checkBatFWUpdateRunnable, 3000L)
                                } else {
                                    needShowFWUpdateState = 6
                                }
                            }
                            6 -> {
                                if (drone.ridData?.isRIDIsInstalled!!) {
                                    needShowFWUpdateState = 7
                                    checkRIDFWUpdateHandler.removeCallbacksAndMessages(null)
                                    checkRIDFWUpdateHandler.postDelayed(checkRIDFWUpdateRunnable, 3000L)
                                } else {
                                    needShowFWUpdateState = 8
                                }
                            }
                            8 -> {
                                checkForbidIsNeedUpdate()
                            }
                        }
                    }
                }
                251 -> {
                    view.cancelCameraSet()
                }
                366 -> {
                    showProhibitShipment4GDialog(mObjece as Int)
                }
                297 -> {
                    val intValue = mObjece as Int
                    if (intValue == CommonActivation.ActicationStatus.ACTIVATION_FILISHED.value) {
                        isContinueUse = 1
                        if ((Utils.isOQCODevice() || Utils.isAgentDevice()) && Utils.isOpenOQC()
                            && !Utils.isFastClick("WARN_SN_ACTIVATED", 20000L)
                        ) {
                            if (drone.airBaseParameters?.activationSN?.contains("FFFFFFFFFF")!!) {
                                noticeTip(activity.getString(R.string.warn_sn_not_enter), AnimMessage.WARNING_TYPE, 20000)
                            }
                            noticeTip(activity.getString(R.string.warn_sn_activated), AnimMessage.WARNING_TYPE, 20000)
                        }
                        if (!TextUtils.isEmpty(drone.airBaseParameters.activationSN)) {
                            if (!drone.airBaseParameters.activationSN.contains("FFFFFFFFFF") && !Utils.isOQCODevice()
                                && !Utils.isAgentDevice()
                            ) {
                                val activationSN = drone.airBaseParameters.activationSN
                                if (activationSN.length > 18) {
                                    // the 12th character marks a demo unit
                                    val demoFlag = activationSN.substring(11, 12)
                                    if (!TextUtils.isEmpty(demoFlag) && demoFlag == "1" && !isSHowExpMachineAir) {
                                        val map = HashMap<String, String>()
                                        map["serial_number"] = drone.airBaseParameters.activationSN
                                        map["currency_type"] = "cny"
                                        OkHttpUtil.getInstance().postBody(
                                            "https://mall.shop.example/index/api/getProductBySn.html",
                                            map,
                                            object : Callback {
                                                override fun onFailure(call: Call, e: IOException) {
                                                    LogX.e("getProductBySn failed: " + e.message)
                                                }

                                                override fun onResponse(call: Call, response: Response) {
                                                    response.close()
                                                }
                                            }
                                        )
                                        isSHowExpMachineAir = true
                                    }
                                }
                            }
                        } else {
                            drone.sendMsgAPIH517A.activationAir(
                                CommonActivation.activationMsg.HBS_ACTIVATION_SERIALNUM_GET.value, ""
                            )
                        }
                    } else if (intValue == CommonActivation.ActicationStatus.ACTIVATION_NOT_FILISHED.value) {
                        if (!Utils.isOQCODevice() && !Utils.isAgentDevice()) {
                            if (drone.airBaseParameters.activationSN.length > 0) {
                                if (drone.airBaseParameters.activationSN.contains("FFFFFFFFFF")) {
                                    isContinueUse = 1
                                    sNException(activity.getString(R.string.snExeption), true)
                                } else {
                                    isContinueUse = 2
                                    view.mFinish()
                                }
                            } else {
                                drone.sendMsgAPIH517A?.activationAir(
                                    CommonActivation.activationMsg.HBS_ACTIVATION_SERIALNUM_GET.value, ""
                                )
                            }
                        } else {
                            isContinueUse = 1
                        }
                    }
                }
                302 -> {
                    view.updateTimerCamera(true)
                }
                303 -> {
                    view.focusLock(mObjece as Int)
                }
                304 -> {
                    view.mFinish()
                }
                305 -> {
                    view.setPTZAnglePosition()
                }
                306 -> {
                    if (!Utils.isForeground(
                            AlretraApplication.getApplication(),
                            "com.alretra.drone.h517A.view.setting.IMUCalibrationActivity"
                        )
                    ) {
                        val intent = Intent()
                        intent.setClass(activity, IMUCalibrationActivity::class.java)
                        activity.startActivity(intent)
                    }
                }
                311 -> {
                    if (drone.airBaseParameters.batErrorH117M == 1) {
                        if (Utils.isCameraChangeFastClick(7000L)) return@runOnUiThread
                        noticeTip(activity.getString(R.string.battery_error), AnimMessage.WARNING_TYPE, 5000)
                        val errorSerialNumbers = PreferencesUtils.getInstance().getString("BATTERY_ERROR_SERIAL_NUMBER", "")!!
                        if (!errorSerialNumbers.contains(drone.airBaseParameters.batSerialNumberH117M.toString())) {
                            PreferencesUtils.getInstance().putString(
                                "BATTERY_ERROR_SERIAL_NUMBER",
                                errorSerialNumbers + "#" + drone.airBaseParameters.batSerialNumberH117M
                            )
                        }
                    } else {
                        val errorSerialNumbers = PreferencesUtils.getInstance().getString("BATTERY_ERROR_SERIAL_NUMBER", "")!!
                        if (errorSerialNumbers.contains(drone.airBaseParameters.batSerialNumberH117M.toString())) {
                            if (Utils.isCameraChangeFastClick(7000L)) return@runOnUiThread
                            noticeTip(activity.getString(R.string.battery_error), AnimMessage.WARNING_TYPE, 5000)
                            drone.airBaseParameters.setUsbatSerialNumber(1)
                        } else {
                            drone.airBaseParameters.setUsbatSerialNumber(0)
                        }
                    }
                }
                327 -> {
                    view.updateAvoidanceView()
                    if (isRecordPathTag) {
                        TrackDroneDataUtil.updatOBSFInfo()
                    }
                    val forwardStatus = drone.avoidanceData?.forward?.updateStatus
                    if (forwardStatus!! == 2 || drone.avoidanceData?.back?.updateStatus == 2) {
                        if (!Utils.isFastClick("bzUp", 5000L)) {
                            noticeTip(activity.getString(R.string.tips34), AnimMessage.WARNING_TYPE, 2000)
                        }
                    }
                }
                336 -> {
                    if (avoidanceStatusTemp == 0 && drone.airMode.avoidanceStatus != 0
                        && drone.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value
                    ) {
                        noticeTip(activity.getString(R.string.avoidance_tip3), AnimMessage.DESC_TYPE, 8000)
                    }
                    avoidanceStatusTemp = drone.airMode.avoidanceStatus
                    if (drone.airMode.avoidanceTips == 1) {
                        if (!Utils.isFastClick("avoidanceT", 5000L)) {
                            noticeTip(activity.getString(R.string.avoidance_tip1), AnimMessage.WARNING_TYPE, 2000)
                        }
                    } else if (drone.airMode.avoidanceTips == 2 && !Utils.isFastClick("avoidanceT", 5000L)) {
                        noticeTip(activity.getString(R.string.avoidance_tip1), AnimMessage.WARNING_TYPE, 2000)
                    }
                    if (drone.airMode.avoidanceLight == 1 && !Utils.isFastClick("avoidanceT2", 5000L)) {
                        noticeTip(activity.getString(R.string.avoidance_tip2), AnimMessage.WARNING_TYPE, 2000)
                    }
                    if (isRecordPathTag) {
                        app.mTrackUtil.setStrongWind(drone.airMode.isStrongWind.toString())
                        app.mTrackUtil.setLastAgeDate(drone.airMode.lastAgeDate)
                    }
                    if (drone.airMode.isStrongWind != 0 && !Utils.isFastClick("avoidanceT3", 5000L)) {
                        noticeTip(activity.getString(R.string.tip_strong_wind), AnimMessage.WARNING_TYPE, 5000)
                        if (isZH) {
                            Utility.playSound(app, R.raw.strong_wind_alert_cn)
                        } else {
                            Utility.playSound(app, R.raw.strong_wind_alert_en)
                        }
                    }
                    if (drone.airMode.isMotilityAbnormalAlert) {
                        if (!MOTILITY_ABNORMAL_ALERT_TIP_SHOW) {
                            noticeTipLongTime(
                                activity.resources.getString(R.string.motility_abnormal_alert),
                                AnimMessage.WARNING_TYPE, 0, 1
                            )
                            MOTILITY_ABNORMAL_ALERT_TIP_SHOW = true
                        }
                    } else if (MOTILITY_ABNORMAL_ALERT_TIP_SHOW) {
                        removeNiticeMessage(AnimMessage(activity.resources.getString(R.string.motility_abnormal_alert)))
                        MOTILITY_ABNORMAL_ALERT_TIP_SHOW = false
                    }
                    if (drone.airMode.isStronginterference != 0) {
                        if (!Utils.isFastClick("avoidanceT4", 5000L)) {
                            noticeTip(activity.getString(R.string.tip_strong_interference), AnimMessage.WARNING_TYPE, 5000)
                            if (isZH) {
                                Utility.playSound(app, R.raw.avoided_interference_cn)
                            } else {
                                Utility.playSound(app, R.raw.avoided_interference_en)
                            }
                        }
                        drone.sendMsgAPIH517A.sendAceInterference()
                    }
                    if (drone.airMode.isBatForbidfly) {
                        if (!BAT_FORBIDFLY_SHOW) {
                            noticeTipLongTime(
                                activity.resources.getString(R.string.disassembly_bat_forbidfly),
                                AnimMessage.WARNING_TYPE, 0, 1
                            )
                            BAT_FORBIDFLY_SHOW = true
                        }
                    } else if (BAT_FORBIDFLY_SHOW) {
                        removeNiticeMessage(AnimMessage(activity.resources.getString(R.string.disassembly_bat_forbidfly)))
                        BAT_FORBIDFLY_SHOW = false
                    }
                    if (drone.airMode.isSuportExhaustionMode && drone.battery.batteryValue <= 11
                        && (drone.airMode.exhaustionModeTimes < AirType.batteryDrainOpportunity(drone) || Utils.isTestMode())
                    ) {
                        if (drone.airMode?.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value) {
                            if (drone.airMode.isInExhaustionMode) {
                                view.isExhaustionMode(true, true)
                            } else {
                                view.isExhaustionMode(true, false)
                            }
                        } else {
                            view.isExhaustionMode(false, false)
                        }
                    } else {
                        view.isExhaustionMode(false, false)
                    }
                    NoCloudandfogInterference.getInstance(activity).setAircraftVisionMsg(drone.airMode.avoidanceStatus)
                    if (drone.airMode.avoidanceStatus == 0) {
                        if (obstacleBrakingShowing) {
                            if (obstacleBrakingConform != null && obstacleBrakingConform?.isShowing!!) {
                                closeObstacleBrakingConfirm()
                            }
                        }
                        NoCloudandfogInterference.getInstance(activity).dismissDialog()
                    }
                    if (drone.airMode.isGpsAnomaly && Utils.isTestDevice()) {
                        tipGPSAnomalyWarning()
                    }
                    if (drone.airMode.isModifiedBattery) {
                        if (!MODIFIED_BATTERY_TIP_SHOW) {
                            MODIFIED_BATTERY_TIP_SHOW = true
                            noticeTipLongTime(
                                activity.resources.getString(R.string.h501m_sensor_status_5),
                                AnimMessage.WARNING_TYPE, 0, 1
                            )
                            noticeTipLongTime(
                                activity.resources.getString(R.string.h501m_sensor_status_6),
                                AnimMessage.WARNING_TYPE, 0, 1
                            )
                            noticeTipLongTime(
                                activity.resources.getString(R.string.h501m_sensor_status_7),
                                AnimMessage.WARNING_TYPE, 0, 1
                            )
                            noticeTipLongTime(
                                activity.resources.getString(R.string.Power_System_Abnormal),
                                AnimMessage.WARNING_TYPE, 0, 1
                            )
                            submitRefitBatErrorMsg()
                        }
                    } else if (MODIFIED_BATTERY_TIP_SHOW) {
                        removeNiticeMessage(AnimMessage(activity.resources.getString(R.string.h501m_sensor_status_5)))
                        removeNiticeMessage(AnimMessage(activity.resources.getString(R.string.h501m_sensor_status_6)))
                        removeNiticeMessage(AnimMessage(activity.resources.getString(R.string.h501m_sensor_status_7)))
                        removeNiticeMessage(AnimMessage(activity.resources.getString(R.string.Power_System_Abnormal)))
                        MODIFIED_BATTERY_TIP_SHOW = false
                    }
                    if (drone.airMode.volDiffStatus == H517Constant.BAT_VOL_DIFF_STA.VOL_DIFF_STA_LARGER.value) {
                        noticeTip(activity.resources.getString(R.string.tips2), AnimMessage.SUGGEST_TYPE, 5000)
                    }
                    if (volDiffStatusTemp != H517Constant.BAT_VOL_DIFF_STA.VOL_DIFF_STA_LARGER.value
                        && drone.airMode.volDiffStatus == H517Constant.BAT_VOL_DIFF_STA.VOL_DIFF_STA_LARGER.value
                    ) {
                        if (isZH) {
                            Utility.playSound(app, R.raw.s_battery_erro_cn)
                        } else {
                            Utility.playSound(app, R.raw.s_battery_erro_en)
                        }
                        removeNiticeMessage(AnimMessage(activity.resources.getString(R.string.hbs_tip_bat_low_temperature)))
                        removeNiticeMessage(AnimMessage(activity.resources.getString(R.string.hbs_tip_bat_airflow_disturbance)))
                    } else if (volDiffStatusTemp != H517Constant.BAT_VOL_DIFF_STA.VOL_DIFF_STA_LOW_TEMPERATURE.value
                        && drone.airMode.volDiffStatus == H517Constant.BAT_VOL_DIFF_STA.VOL_DIFF_STA_LOW_TEMPERATURE.value
                    ) {
                        noticeTipLongTime(
                            activity.resources.getString(R.string.hbs_tip_bat_low_temperature),
                            AnimMessage.SUGGEST_TYPE, 0, 1
                        )
                        removeNiticeMessage(AnimMessage(activity.resources.getString(R.string.tips2)))
                        removeNiticeMessage(AnimMessage(activity.resources.getString(R.string.hbs_tip_bat_airflow_disturbance)))
                    } else if (volDiffStatusTemp != H517Constant.BAT_VOL_DIFF_STA.VOL_DIFF_STA_AIRFLOW_DISTURBANCE.value
                        && drone.airMode.volDiffStatus == H517Constant.BAT_VOL_DIFF_STA.VOL_DIFF_STA_AIRFLOW_DISTURBANCE.value
                    ) {
                        noticeTipLongTime(
                            activity.resources.getString(R.string.hbs_tip_bat_airflow_disturbance),
                            AnimMessage.SUGGEST_TYPE, 0, 1
                        )
                        removeNiticeMessage(AnimMessage(activity.resources.getString(R.string.tips2)))
                        removeNiticeMessage(AnimMessage(activity.resources.getString(R.string.hbs_tip_bat_low_temperature)))
                    }
                    volDiffStatusTemp = drone.airMode.volDiffStatus
                    if (volDiffStatusTemp == H517Constant.BAT_VOL_DIFF_STA.VOL_DIFF_STA_NOR.value) {
                        if (!drone.battery.isBatteryProtection) {
                            removeNiticeMessage(AnimMessage(activity.resources.getString(R.string.tips2)))
                        }
                        removeNiticeMessage(AnimMessage(activity.resources.getString(R.string.hbs_tip_bat_low_temperature)))
                        removeNiticeMessage(AnimMessage(activity.resources.getString(R.string.hbs_tip_bat_airflow_disturbance)))
                    }
                }
                314 -> {
                    view.mFinish()
                }
                330 -> {
                    if (isAvoidanceTip) {
                        if ((mObjece as Int) == 1) {
                            newBZGuidTips()
                        }
                        isAvoidanceTip = false
                    }
                }
                315 -> {
                    view.cancelCameraSet()
                    setCameraZoomRemote(mObjece as Float)
                }
                316 -> {
                    val bean = mObjece as DetectStatusBean
                    if (cFTypeWDigShowing) {
                        chooseFollowTypeWDialog?.dismiss()
                    }
                    if (cSTypeWDigShowing) {
                        chooseSurroundTypeWDialog?.dismiss()
                    }
                    view.fkDetectStatus(bean)
                }
                326 -> {
                    view.autoParkStatus(mObjece as Int)
                }
                317 -> {
                    view.updateDetectPosition()
                }
                318 -> {
                    if (drone.airMode.isBackArriveHead) {
                        if ((airHeadMode == 10 || airHeadMode == 4) && drone.airBaseParameters.altitude < 35.0f) {
                            view.fkParkPosition()
                        }
                    }
                }
                335 -> {
                    if (drone.airMode.closeType != H517Constant.FC_COUNTDOWN_TYPE.FC_COUNTDOWN_RT_OBSTACLE_BRAKING.value
                        && obstacleBrakingConform != null
                    ) {
                        closeObstacleBrakingConfirm()
                    }
                    val intValue = mObjece as Int
                    if (needShowBZClose && drone.airMode.closeTime == 0) {
                        closeAirTips(
                            R.string.title_alert,
                            when (intValue) {
                                1 -> R.string.tips29
                                2 -> R.string.tips30
                                3 -> if (AirType.is817C9Or817DRAir(drone)) R.string.tips25 else R.string.tips52
                                else -> 0
                            }
                        )
                    }
                    if (intValue != 0) {
                        needShowBZClose = true
                        if (intValue == H517Constant.FC_COUNTDOWN_TYPE.FC_COUNTDOWN_RT_OBSTACLE_BRAKING.value) {
                            view.closeAirTimer(false)
                        } else {
                            view.closeAirTimer(true)
                        }
                        if (drone.airMode.closeTime >= 1 && !Utils.isFastClick("CSOUND", 2000L)) {
                            if (isZH) {
                                Utility.playSound(app, R.raw.alarm)
                            } else {
                                Utility.playSound(app, R.raw.alarm)
                            }
                        }
                        if (intValue == H517Constant.FC_COUNTDOWN_TYPE.FC_COUNTDOWN_HIGH_TEMPERATURE_SHUTDOWN.value) {
                            val closeTip = activity.resources.getString(R.string.close_air2)
                            if (!Utils.isFastClickORGTips(4000L)) {
                                noticeTip(closeTip, AnimMessage.WARNING_TYPE, 5000)
                            }
                        } else if (intValue == H517Constant.FC_COUNTDOWN_TYPE.FC_COUNTDOWN_NO_OPERATION_SHUTDOWN.value) {
                            val closeTip = activity.resources.getString(R.string.close_air1)
                            if (!Utils.isFastClickORGTips(4000L)) {
                                noticeTip(closeTip, AnimMessage.WARNING_TYPE, 5000)
                            }
                        } else if (intValue == H517Constant.FC_COUNTDOWN_TYPE.FC_COUNTDOWN_HIGH_TEMPERATURE_CLOSEVISION.value) {
                            val visionTip = if (AirType.is817C9Or817DRAir(drone)) {
                                activity.resources.getString(R.string.tips53)
                            } else {
                                activity.resources.getString(R.string.tips44)
                            }
                            if (!Utils.isFastClickORGTips(4000L)) {
                                PreferencesUtils.getInstance().putInt(Constants.FILL_LIGHT_STATUS, 0)
                                noticeTip(visionTip, AnimMessage.WARNING_TYPE, 5000)
                            }
                        } else if (intValue == H517Constant.FC_COUNTDOWN_TYPE.FC_COUNTDOWN_RT_OBSTACLE_BRAKING.value) {
                            if (obstacleBrakingConform == null) {
                                obstacleBrakingDialog()
                            } else {
                                hType = 8
                                obstacleBrakingShowing = true
                                backdelayHandler.postDelayed(backdelayRunnable, 0L)
                            }
                        }
                    } else {
                        needShowBZClose = false
                        if (drone.hCamera?.timerCamStatus != H717CameraParamenter.VPS_CTIS_ST_E.VPS_CTIS_ST_ONGOING.value) {
                            view.closeAirTimer(false)
                        }
                    }
                }
                249 -> {
                    view.cameraParamenter()
                }
                176 -> {
                    val bean = mObjece as CloudSetBean
                    if (bean.type.toInt() == 1 && bean.state == 0.0f
                        && !Utils.isForeground(activity, "com.alretra.drone.h517A.view.setting.YuntaiCalibrationActivity")
                    ) {
                        LogX.e("\u8df3\u5230\u4e91\u53f0\u9ad8\u7ea7\u6821\u51c6\u6821\u51c6")
                        val intent = Intent()
                        intent.putExtra("type", 1)
                        intent.setClass(activity, YuntaiCalibrationActivity::class.java)
                        activity.startActivity(intent)
                    }
                }
                45 -> {
                    view.switchFollowMode()
                }
                324 -> {
                    if (Constants.isForeign()) {
                        view.showAbnormalData()
                    }
                    if (!drone.airBaseParameters.isActivationSNTip) {
                        showAirSnTipDialog()
                    }
                }
                348 -> {
                    if (!drone.airBaseParameters.isControlSNTip) {
                        showControlSnTipDialog()
                    }
                }
                350 -> {
                    noticeTip(activity.resources.getString(R.string.tips26), AnimMessage.SUGGEST_TYPE, 3000)
                }
                352 -> {
                    beginnerHomepointTips()
                }
                353 -> {
                    view.showCalHistogram()
                }
                354 -> {
                    view.setCalHistogram(mObjece as CalHistogramBean)
                }
                359 -> {
                    val distance: String
                    when (mObjece as Int) {
                        1 -> {
                            if (isZH) {
                                Utility.playSound(app, R.raw.set_alt_point_reminders_cn)
                            } else {
                                Utility.playSound(app, R.raw.set_alt_point_reminders_en)
                            }
                            distance = "6000"
                        }
                        2 -> {
                            if (isZH) {
                                Utility.playSound(app, R.raw.set_alt_point_reminders_7km_cn)
                            } else {
                                Utility.playSound(app, R.raw.set_alt_point_reminders_7km_en)
                            }
                            distance = "7000"
                        }
                        3 -> {
                            if (isZH) {
                                Utility.playSound(app, R.raw.set_alt_point_reminders_8km_cn)
                            } else {
                                Utility.playSound(app, R.raw.set_alt_point_reminders_8km_en)
                            }
                            distance = "8000"
                        }
                        4 -> {
                            if (isZH) {
                                Utility.playSound(app, R.raw.set_alt_point_reminders_9km_cn)
                            } else {
                                Utility.playSound(app, R.raw.set_alt_point_reminders_9km_en)
                            }
                            distance = "9000"
                        }
                        5 -> {
                            if (isZH) {
                                Utility.playSound(app, R.raw.set_alt_point_reminders_10km_cn)
                            } else {
                                Utility.playSound(app, R.raw.set_alt_point_reminders_10km_en)
                            }
                            distance = "10000"
                        }
                        else -> {
                            distance = "0"
                        }
                    }
                    if (!AirType.isH717FAir(drone)) {
                        val reminderTip = activity.resources.getString(R.string.set_Alternate_Point_Reminders)
                        noticeTip(String.format(reminderTip, distance), AnimMessage.DESC_TYPE, 15000)
                    }
                }
                355 -> {
                    if (!drone.battery.isBatteryReady) {
                        if (!drone.airGPS.isGpsSignalGood
                            && PreferencesUtils.getInstance().getBoolean(Constants.H_NO_GPS_CAN_UNLOCK_117A, true)
                        ) {
                            noticeTip(
                                activity.resources.getString(R.string.alretra_501_GPS_is_too_weak),
                                AnimMessage.SUGGEST_TYPE, 3000
                            )
                        }
                        noticeTip(activity.resources.getString(R.string.h517_battery_tip3), AnimMessage.SUGGEST_TYPE, 3000)
                        return@runOnUiThread
                    }
                    if (!drone.airGPS.isGpsSignalGood
                        && PreferencesUtils.getInstance().getBoolean(Constants.H_NO_GPS_CAN_UNLOCK_117A, true)
                    ) {
                        noticeTip(
                            activity.resources.getString(R.string.alretra_501_GPS_is_too_weak),
                            AnimMessage.SUGGEST_TYPE, 3000
                        )
                        return@runOnUiThread
                    }
                }
                363 -> {
                    view.isShow4GSet(PreferencesUtils.getInstance().getBoolean("SET_SHOW_4G_PARAMETER", true))
                }
                364 -> {
                    val errorCode = drone.air4GData.errorCode
                    if (errorCode == Air4GData.MAV_4G_MSG_ERR_E.MAV_LICENSE_ERR.value()) {
                        noticeTip(
                            activity.resources.getString(R.string.license_abnormality),
                            AnimMessage.SUGGEST_TYPE, 5000
                        )
                    } else if (errorCode == Air4GData.MAV_4G_MSG_ERR_E.MAV_RTC_TOKEN_NULL_ERR.value()) {
                        noticeTip(
                            activity.resources.getString(R.string.error_4g_code5),
                            AnimMessage.SUGGEST_TYPE, 5000
                        )
                    } else if (errorCode == Air4GData.MAV_4G_MSG_ERR_E.MAV_SIM_ERR.value()) {
                        noticeTip(
                            activity.resources.getString(R.string.sim_card_abnormality),
                            AnimMessage.SUGGEST_TYPE, 5000
                        )
                    } else if (errorCode == Air4GData.MAV_4G_MSG_ERR_E.MAV_RTM_NET_ERR.value()) {
                        noticeTip(
                            activity.resources.getString(R.string.rtm_network_abnormality),
                            AnimMessage.SUGGEST_TYPE, 5000
                        )
                    } else if (errorCode == Air4GData.MAV_4G_MSG_ERR_E.MAV_LICENSE_EXPIRE.value()) {
                        noticeTip(
                            activity.resources.getString(R.string.error_4g_code11),
                            AnimMessage.SUGGEST_TYPE, 5000
                        )
                    } else {
                        noticeTip(
                            "RTC\u3000error : " + drone.air4GData.errorCode,
                            AnimMessage.SUGGEST_TYPE, 5000
                        )
                    }
                }
                365 -> {
                    LogX.e("***** ALRETRA_4G_ORIGINAL_IMEI")
                }
                else -> {
                }
            }
        }
    }

    /**
     * 显示临时禁飞弹框
     */
    private fun showTemporaryNoflyTips(
        longitude: Double,
        latitude: Double
    ) {
        if (temporaryNoflyTipsDialog != null
            && temporaryNoflyTipsDialog!!.isShowing
        ) return



        isTemporaryNofly = 0
        if (serviceConfigBean == null || serviceConfigBean?.config == null
            || TextUtils.isEmpty(
                serviceConfigBean?.config?.temporary_nofly_zone
            )
        ) {
            isTemporaryNofly = 2
            return
        }

        var contentCn = ""
        var contentEn = ""
        val polygons: MutableList<String> = ArrayList()
        val strings = serviceConfigBean?.config?.temporary_nofly_zone!!.split(";")
            .toTypedArray()
        for (string in strings) {
            if (string.contains("coordinates:")) {
                polygons.addAll(string.replace("coordinates:", "").split("/")
                    .toMutableList())
            } else if (string.contains("content_cn:")) {
                contentCn = string.replace("content_cn:", "")
            } else if (string.contains("content_en:")) {
                contentEn = string.replace("content_en:", "")
            }
        }
        LogX.e("禁飞区中文描述 contentCn = $contentCn")
        LogX.e("禁飞区英文描述 contentEn = $contentEn")

        if (longitude != 0.0 && latitude != 0.0) {
            try {
                for (lonlat in polygons) {
                    val s =
                        lonlat.split(",").toTypedArray()
                    if (s.size == 3) {
                        val lon = s[0].toDouble()
                        val lat = s[1].toDouble()
                        val radius: Int = s[2].toInt()
                        val isNofly =
                            Utils.getMapDistance(
                                longitude,
                                latitude, lat, lon, radius.toDouble()
                            )
                        LogX.e("禁飞区经纬度 lonlat = $lat $lon")
                        LogX.e("禁飞区半径 radius = $radius")
                        LogX.e("是否属于禁飞区 isNofly = $isNofly")
                        if (isNofly) {
                            PreferencesUtils.getInstance()
                                .putBoolean(
                                    "USER_TYPE_TEMPORARY_NOFLY",
                                    true
                                )
                            isTemporaryNofly = 1
                        }
                    }
                }
            } catch (exception: Exception) {
                isTemporaryNofly = 2
                return
            }


        }
        if (isTemporaryNofly == 1) {
            temporaryNoflyTipsDialog = CommonDialog.BuilderType(activity)
                .setDialogType(CommonDialog.TITLE_TIPS)
                .setTitle(R.string.warm_tip)
                .setContent(
                    R.string.prohibited_from_flying_tip
                )
                .setRightButton(
                    R.string.i_got_it,
                    object : DialogInterface.OnClickListener {
                        override fun onClick(dialog: DialogInterface?, which: Int) {
                            dialog!!.dismiss()
                        }

                    }
                )
                .setDisListener {
                    temporaryNoflyTipsDialog = null
                    view.mFinish()
                }
                .build()
            temporaryNoflyTipsDialog?.show()
        }
        isTemporaryNofly = 2

    }

    private fun tipDisPhoneAircraft(backType: Int) {
        if (disPhoneAircraftTips != null
            && disPhoneAircraftTips!!.isShowing
        ) return
        val dis =
            Utils.getDistance(
                homeLat,
                homeLng,
                app.localLatLon.notifyLat,
                app.localLatLon.notifyLon
            ).toInt()

        val format =
            activity.resources.getString(R.string.dis_phone_aircraft)
        val content = java.lang.String.format(format, dis.toString())
        disPhoneAircraftTips = CommonDialog.BuilderType(activity)
            .setDialogType(
                CommonDialog.TITLE_TIPS
            )
            .setTitle(R.string.warm_tip)
            .setContent(content)
            .setLeftButton(
                R.string.cancel,
                DialogInterface.OnClickListener { dialog, which -> dialog.dismiss() })
            .setRightButton(
                R.string.Countdown_Return_ImmediateExecution,
                DialogInterface.OnClickListener { dialog, which ->
                    startReturnBack(backType)
                    dialog.dismiss()
                })
            .setDisListener { disPhoneAircraftTips = null }
            .build()
        disPhoneAircraftTips?.show()
    }

    /**
     * GPS异常提示弹框
     */
    private fun tipGPSAnomalyWarning() {
        if (gpsAnomalyWarningTips != null
            && gpsAnomalyWarningTips!!.isShowing
        ) return
        gpsAnomalyWarningTips = CommonDialog.BuilderType(activity)
            .setDialogType(
                CommonDialog.TITLE_TIPS
            )
            .setTitle(R.string.warning_tip)
            .setContent("当前飞行器GPS异常，请立即标记好，进行返工。")
            .setLeftButton(R.string.i_got_it,
                DialogInterface.OnClickListener { dialog, which -> dialog.dismiss() })
            .setDisListener { gpsAnomalyWarningTips = null }
            .build()

        //设置颜色为红色
        gpsAnomalyWarningTips?.let {
            val dialogData = it.dialogData
            if (dialogData != null) dialogData.setContentColor(
                ContextCompat.getColor(
                    activity,
                    R.color.red
                )
            )
        }
        gpsAnomalyWarningTips?.show()
    }

    /**
     * 指南针校准时的脚架折叠提示弹框
     */
    private fun tipCompassCalibration() {
        if (compassCalibrationTips != null
            && compassCalibrationTips!!.isShowing
        ) return

        compassCalibrationTips = CommonDialog.BuilderType(activity)
            .setDialogType(
                CommonDialog.PIC_TIPS
            )
            .setTitle(R.string.warm_tip)
            .setContent(R.string.aircraft_foot_folded_tip1)
            .setPicGif(R.raw.h717ly_extend_feet)
            .setLeftButton(
                R.string.i_got_it,
                DialogInterface.OnClickListener { dialog, which -> dialog.dismiss() })
            .setDisListener { compassCalibrationTips = null }
            .build()
        compassCalibrationTips?.show()
    }

    /**
     * 手动切换夜视模式提示框
     */
    private fun mannulSwitchNightModeTip() {
        if (switchNightModeTipsDig != null
            && switchNightModeTipsDig!!.isShowing
        ) {
            return
        }
        switchNightModeTipsDig = CommonDialog.BuilderType(activity)
            .setDialogType(
                CommonDialog.TITLE_TIPS
            )
            .setTitle(R.string.warm_tip)
            .setContent(R.string.Mannul_SwitchNightMode_Tip)
            .setDisListener { switchNightModeTipsDig = null }
            .setLeftButton(R.string.setting_no) { dialog, which -> dialog.dismiss() }
            .setRightButton(R.string.setting_yes) { dialog, _ ->
                drone.sendMsgAPIH517A.sendCameraParameterH717(
                    H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_VIDEO_MODE.value,
                    H717CameraParamenter.VPS_VIDEO_MODE_E.VPS_VIDEO_MODE_NORMAL.value
                )
                dialog.dismiss()
            }
            .build()
        switchNightModeTipsDig?.show()
    }

    /**
     * 电池激活提示框
     */
    private fun newBatActionTips() {
        if (newBatActionTipsDig != null
            && newBatActionTipsDig!!.isShowing
        ) {
            return
        }
        newBatActionTipsDig = CommonDialog.BuilderType(activity)
            .setDialogType(
                CommonDialog.TITLE_TIPS
            )
            .setTitle(R.string.warm_tip)
            .setContent(R.string.battery_action_dialog_tip)
            .setDisListener { newBatActionTipsDig = null }
            .setLeftButton(
                "",
                DialogInterface.OnClickListener { dialog, which -> })
            .setRightButton(R.string.acti_text7,
                DialogInterface.OnClickListener { dialog, which ->
                    //loading
                    LoadingDialog.showDialogForLoading(activity, "", false)
                    val personModel = PreferencesUtils.getInstance().prefUserInfo
                    //MD5签名：飞行器SN+盐值
                    val md5Str = MD5Util.getMD5String(
                        drone.airBaseParameters.activationSN
                            .toString() + "SIGN_SALT_PLACEHOLDER"
                    )
                    val body = FormBody.Builder()
                    if (personModel != null) {
                        body.add("email", personModel.email)
                    }
                    body.add("serial_number", drone.airBaseParameters.activationSN)
                    body.add("bat_serial_number", drone.airBaseParameters.batSN)
                    body.add("sign", md5Str!!)
                    val country =
                        PreferencesUtils.getInstance().getString(Constants.ALRETRA_COUNTRY_NAME, "")
                    body.add("country", country)
                    OkHttpUtil.getInstance()
                        .postBody("https://drone-service.example/droneactive/battery.php",
                            body.build(),
                            object : okhttp3.Callback {
                                override fun onFailure(call: Call, e: IOException) {
                                    noticeTip(
                                        "当前电池未激活，请确保手机网络正常的情况下，将电池激活后再使用！",
                                        AnimMessage.SUGGEST_TYPE,
                                        3000
                                    )
                                }

                                override fun onResponse(call: Call, response: Response) {

                                    activity.runOnUiThread {
                                        try {
                                            val json = response.body!!.string()
                                            if (TextUtils.isEmpty(json) || !json.startsWith("{")
                                                || !json.endsWith("}") || !json.contains("msg")
                                            ) {
                                                return@runOnUiThread
                                            }
                                            val jsonObject: JSONObject =
                                                JSONObject(json)
                                            val code: String = jsonObject.getString("msg")
                                            if ("105" == code) {   //未登记过
                                                newBatRegistTipsDialog =
                                                    CommonDialog.BuilderType(activity)
                                                        .setDialogType(
                                                            CommonDialog.TITLE_TIPS
                                                        )
                                                        .setTitle(R.string.warm_tip)
                                                        .setContent(
                                                            "电池序列号:" + drone.airBaseParameters.batSN +
                                                                    "检测到当前电池未完成出货登记，请联系云翔售后完成登记后再使用。"
                                                        )
                                                        .setRightButton(
                                                            R.string.i_got_it,
                                                            DialogInterface.OnClickListener { dialog, which ->
                                                                dialog.dismiss()
                                                                view.mFinish()
                                                            })
                                                        .setDisListener { newBatRegistTipsDialog = null }
                                                        .build()
                                                newBatRegistTipsDialog?.show()
                                            } else {  //登记过

                                                //联网手机激活
                                                newBatActionTips()
                                            }
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                        }
                                    }
                                }
                            })
                }).build()
        newBatActionTipsDig?.show()
    }

    /**
     * 电池是否已进行登记
     */
    private fun newBatRegistTips() {

        if (newBatRegistTipsDialog != null
            && newBatRegistTipsDialog!!.isShowing
        ) {
            return
        }

        val body = FormBody.Builder()
        // 暗文Sign：电池序列号+盐值

        val md5Str = MD5Util.getMD5String(
            drone.airBaseParameters.batSN.toString() + "SIGN_SALT_PLACEHOLDER"
        )
        body.add("serial_number", drone.airBaseParameters.batSN)
        body.add("type", "search")
        body.add("sign", md5Str!!)
        OkHttpUtil.getInstance()
            .postBody("https://drone-service.example/droneactive/battery_is_use.php",
                body.build(),
                object : okhttp3.Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        noticeTip("当前电池未激活，请确保手机网络正常的情况下，将电池激活后再使用！",
                            AnimMessage.SUGGEST_TYPE,
                            3000
                        )
                    }

                    override fun onResponse(call: Call, response: Response) {
                        activity.runOnUiThread {
                            try {
                                val json = response.body!!.string()
                                if (TextUtils.isEmpty(json) || !json.startsWith("{")
                                    || !json.endsWith("}") || !json.contains("msg")
                                ) {
                                    return@runOnUiThread
                                }
                                val jsonObject: JSONObject =
                                    JSONObject(json)
                                val code: String = jsonObject.getString("msg")
                                if ("105" == code) {  //未登记过
                                    newBatRegistTipsDialog =
                                        CommonDialog.BuilderType(activity)
                                            .setDialogType(
                                                CommonDialog.TITLE_TIPS
                                            )
                                            .setTitle(R.string.warm_tip)
                                            .setContent(
                                                "电池序列号:" + drone.airBaseParameters.batSN +
                                                        "检测到当前电池未完成出货登记，请联系云翔售后完成登记后再使用。"
                                            )
                                            .setRightButton(
                                                R.string.i_got_it,
                                                DialogInterface.OnClickListener { dialog, which ->
                                                    dialog.dismiss()
                                                    view.mFinish()
                                                })
                                            .setDisListener { newBatRegistTipsDialog = null }
                                            .build()
                                    newBatRegistTipsDialog?.show()
                                } else {
                                    //联网手机激活
                                    newBatActionTips()

                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }

                })
    }

    /**
     * 飞行器老化信息不正常提示
     */
    private fun aircraftAgingTips() {

        if (aircraftAgingTipsDialog != null
            && aircraftAgingTipsDialog!!.isShowing
        ) return

        aircraftAgingTipsDialog = CommonDialog.BuilderType(activity)
            .setDialogType(
                CommonDialog.TITLE_TIPS
            )
            .setTitle(R.string.warm_tip)
            .setContent("飞行器老化信息异常， 禁止出货")
            .setRightButton(
                R.string.i_got_it,
                DialogInterface.OnClickListener { dialog, which -> dialog.dismiss() })
            .setDisListener { aircraftAgingTipsDialog = null }
            .build()
        aircraftAgingTipsDialog?.show()
    }

    /**
     * A dialog that is still showing blocks a second one from stacking on top. Once it has been
     * dismissed, the next call builds a fresh instance.
     */
    private fun batActiveSuccessTips() {
        if (batActiveSuccessDialog?.isShowing == true)
            return
        batActiveSuccessDialog = BatActivationPublicityDialog(activity)
        batActiveSuccessDialog?.show()
    }

    /**
     * 向服务端提交气压计故障异常
     */
    private fun submitBarometerErrorMsg(){
        // Sends at most once per presenter instance. The flag is set before the post, so a failed
        // request is never retried. Without an activation SN nothing is sent and the flag stays
        // false, so a later call can still submit.
        if (!isSubmitBarometerFailureMsg && !TextUtils.isEmpty(drone.airBaseParameters.activationSN)){
            isSubmitBarometerFailureMsg = true
            val map = HashMap<String, String>()
            map["serial_number"] = drone.airBaseParameters.activationSN
            map["type"] = "custom_BarometerError"
            map["isdelete"] = "1"
            map["addtime"] = TimeUtil.strFormatData(TimeUtil.dateFormatYMDHMS, System.currentTimeMillis())
            //有遥控器序列号，就一并提交
            if (!TextUtils.isEmpty(drone.airBaseParameters.controlSN))
                // remote_sn is sent only when a controller SN exists. Otherwise the key is left
                // out entirely rather than sent empty.
                map["remote_sn"] = drone.airBaseParameters.controlSN

            OkHttpUtil.getInstance().postBody("https://dl.drone-maker.example/index/api/droneLog.html", map, BarometerErrorMsgCallback())
        }
    }

    /**
     * Both outcomes are ignored, so the report is fire-and-forget with no retry or user feedback.
     */
    private class BarometerErrorMsgCallback : Callback {
        override fun onFailure(call: Call, e: IOException) {
        }
        override fun onResponse(call: Call, response: Response) {
        }
    }

    /**
     * 向服务端提交 GeoError 异常
     */
    private fun submitCustomGeoErrorMsg(){
        // Same once-only rule as the barometer report. It needs an activation SN, and the flag is
        // set before sending.
        if (!isSubmitCustomGeoErrorMsg && !TextUtils.isEmpty(drone.airBaseParameters.activationSN)){
            isSubmitCustomGeoErrorMsg = true
            val map = HashMap<String, String>()
            map["serial_number"] = drone.airBaseParameters.activationSN
            map["type"] = "custom_GeoError"
            map["isdelete"] = "1"
            map["addtime"] = TimeUtil.strFormatData(TimeUtil.dateFormatYMDHMS, System.currentTimeMillis())
            //有遥控器序列号，就一并提交
            if (!TextUtils.isEmpty(drone.airBaseParameters.controlSN))
                map["remote_sn"] = drone.airBaseParameters.controlSN

            OkHttpUtil.getInstance().postBody("https://dl.drone-maker.example/index/api/droneLog.html", map, CustomGeoErrorMsgCallback())
        }
    }

    private class CustomGeoErrorMsgCallback : Callback {
        override fun onFailure(call: Call, e: IOException) {
        }
        override fun onResponse(call: Call, response: Response) {
        }
    }

    /**
     * 向服务端提交飞机cpu温度或者电池温度过高异常
     */
    private fun submitTemperatureMonitorMsg(temperatureMonitorStr: String, type: Int){
        // Proceeds while either temperature flag is still false. It also needs airAbnormalList
        // data and an activation SN.
        if ( (!isSubmitCPUTemperatureMonitorMsg || !isSubmitBATTemperatureMonitorMsg)
            && drone.airBaseParameters.airAbnormalList?.data != null
            && !TextUtils.isEmpty(drone.airBaseParameters.activationSN)
        ){
            // type 1 marks the CPU report and 2 marks the battery report. Any other type sets
            // neither flag.
            when (type){
                1 -> isSubmitCPUTemperatureMonitorMsg = true
                2 -> isSubmitBATTemperatureMonitorMsg = true
            }
            val map = HashMap<String, String>()
            // The existing temperatureMonitor description is extended rather than replaced. For
            // example, existing "A" with message "B" sends "A;B". With no existing description,
            // only "B" is sent.
            var descriptionStr = temperatureMonitorStr
            //读取已有的 temperatureMonitor 异常，如果不为空，且不包含当前信息，就追加后提交
            if (drone.airBaseParameters.airAbnormalList.data?.temperatureMonitor?.description == null){
            }else{
                // The flag has already been set at this point. Returning here counts as submitted
                // even though no request is made.
                if (drone.airBaseParameters.airAbnormalList.data?.temperatureMonitor?.description!!.contains(temperatureMonitorStr))
                    return
                descriptionStr = drone.airBaseParameters.airAbnormalList.data?.temperatureMonitor?.description + ";" + temperatureMonitorStr
            }
            map["serial_number"] = drone.airBaseParameters.activationSN
            map["type"] = "temperatureMonitor"
            map["description"] = descriptionStr
            map["addtime"] = TimeUtil.strFormatData(TimeUtil.dateFormatYMDHMS, System.currentTimeMillis())

            OkHttpUtil.getInstance().postBody("https://dl.drone-maker.example/index/api/droneLog.html", map, TemperatureMonitorMsgCallback())
        }
    }

    private class TemperatureMonitorMsgCallback : Callback {
        override fun onFailure(call: Call, e: IOException) {
        }
        override fun onResponse(call: Call, response: Response) {
        }
    }

    /**
     * 向服务端提交飞机的gimbalError异常
     */
    private fun submitGimbalErrorMsg2(gimbalErrorCode: String){
        // Applies only to H717D aircraft, and only when airAbnormalList data and an activation SN
        // are present.
        if (!isSubmitGimbalErrorMsg
            && AirType.isH717DAir(drone)
            && drone.airBaseParameters.airAbnormalList?.data != null
            && !TextUtils.isEmpty(drone.airBaseParameters.activationSN)
        ){
            isSubmitGimbalErrorMsg = true
            val map = HashMap<String, String>()
            // The "0x" prefix is added before both the contains check and the send. For example,
            // code "1A" with existing "0x05" sends "0x05;0x1A".
            var descriptionStr = "0x$gimbalErrorCode"
            //读取已有的 gimbalError 异常，如果不为空，且不包含该错误码，就追加后提交
            if (drone.airBaseParameters.airAbnormalList.data?.gimbalError?.description == null){
            }else{
                // This is a substring match. An existing "0x1A" also counts as containing "0x1".
                if (drone.airBaseParameters.airAbnormalList.data?.gimbalError?.description!!.contains(descriptionStr))
                    return
                descriptionStr = drone.airBaseParameters.airAbnormalList.data?.gimbalError?.description + ";" + descriptionStr
            }
            map["serial_number"] = drone.airBaseParameters.activationSN
            map["type"] = "gimbalError"
            map["description"] = descriptionStr
            map["addtime"] = TimeUtil.strFormatData(TimeUtil.dateFormatYMDHMS, System.currentTimeMillis())

            OkHttpUtil.getInstance().postBody("https://dl.drone-maker.example/index/api/droneLog.html", map, GimbalErrorMsg2Callback())
        }
    }

    private class GimbalErrorMsg2Callback : Callback {
        override fun onFailure(call: Call, e: IOException) {
        }
        override fun onResponse(call: Call, response: Response) {
        }
    }

    /**
     * 向服务端提交改装电池飞行警告风险异常
     */
    private fun submitRefitBatErrorMsg(){
        // Unlike the temperature and gimbal reports, this needs no airAbnormalList data and sends
        // no description.
        if ( !isSubmitRefitBatErrorMsg
            && !TextUtils.isEmpty(drone.airBaseParameters.activationSN)
        ){
            isSubmitRefitBatErrorMsg = true
            val map = HashMap<String, String>()
            map["serial_number"] = drone.airBaseParameters.activationSN
            map["type"] = "RefitBat"
            map["addtime"] = TimeUtil.strFormatData(TimeUtil.dateFormatYMDHMS, System.currentTimeMillis())

            OkHttpUtil.getInstance().postBody("https://dl.drone-maker.example/index/api/droneLog.html", map, RefitBatErrorMsgCallback())
        }
    }

    private class RefitBatErrorMsgCallback : Callback {
        override fun onFailure(call: Call, e: IOException) {
        }
        override fun onResponse(call: Call, response: Response) {
        }
    }

    private fun arrivedHomePointTips(){
        // Only one arrived-home dialog is shown at a time. A dismissed one is rebuilt on the next
        // call.
        if (arrivedHomePoint != null && arrivedHomePoint?.isShowing() == true)
            return
        arrivedHomePoint = CommonDialog.BuilderType(activity)
            .setDialogType(CommonDialog.TITLE_TIPS)
            .setTitle(R.string.warm_tip) //弹出的标题
            .setContent(R.string.tip_arrived_HomePoint_above) //弹出的内容
            .setLeftButton(R.string.cancel) { dialog, which ->
                dialog.dismiss()
            }
            .setRightButton(R.string.down_confirm_tip2) { dialog, which ->
                airBackInstructions(H117SRETURN_TYPE.H117SDERECT_LAND.value) //降落
                // The user action is recorded only after the user confirms and the direct-land
                // return command has been sent.
                H517Constant.cUserAction = UA_OneKeyLand.value
                dialog.dismiss()
            }
            .build()
        arrivedHomePoint?.show()
    }

    private fun beginnerHomepointTips(){
        // Same single-instance guard as the arrived-home dialog.
        if (beginnerHomepoint != null && beginnerHomepoint?.isShowing() == true)
            return
        beginnerHomepoint = CommonDialog.BuilderType(activity)
            .setDialogType(CommonDialog.TITLE_TIPS)
            .setTitle(R.string.warm_tip) //弹出的标题
            .setContent(R.string.tip_Beginner_HomePoint) //弹出的内容
            .setLeftButton(R.string.cancel) { dialog, which ->
                dialog.dismiss()
            }
            .setRightButton(R.string.ok) { dialog, which ->
                drone.sendMsgAPIH517A.sendBeginnerHomepoint()
                //设为归位点 对应的飞行记录项目
                H517Constant.cUserAction = FlyRecord_UserAction_set_RTPoint.value
                dialog?.dismiss()
            }
            .build()
        beginnerHomepoint?.show()
    }

    /**
     * 设备存在维修通知时弹出提示，点击“联系客服”即可跳转到微信客服
     */
    //控率器
    private fun showControlSnTipDialog(){
        drone.airBaseParameters?.apply {
            // The notice is shown only when maintenance_notice equals 1. Any other value, or null,
            // shows nothing.
            if (controlAbnormalList != null && controlAbnormalList?.data != null) {
                if (controlAbnormalList!!.data?.maintenance_notice != null && controlAbnormalList?.data?.maintenance_notice == 1) {
                    if (Constants.isForeign()){
                        // Type 2 makes showTipDialog set isControlSNTip.
                        showTipDialog(2, drone.airBaseParameters?.controlAbnormalList?.data!!.cn_notice)
                    }else{
                        showTipDialog(2, drone.airBaseParameters?.controlAbnormalList?.data!!.en_notice)
                    }
                }
            }
        }
    }

    //飞机
    private fun showAirSnTipDialog(){
        drone.airBaseParameters?.apply {
            if (airAbnormalList != null && airAbnormalList?.data != null) {
                if (airAbnormalList!!.data?.maintenance_notice != null && airAbnormalList?.data?.maintenance_notice == 1) {
                    if (Constants.isForeign()){
                        // Type 1 makes showTipDialog set isActivationSNTip.
                        showTipDialog(1, drone.airBaseParameters?.airAbnormalList?.data!!.cn_notice)
                    }else{
                        showTipDialog(1, drone.airBaseParameters?.airAbnormalList?.data!!.en_notice)
                    }
                }
            }
        }
    }

    /**
     * 设备维修通知 弹窗
     */
    private fun showTipDialog(type: Int, msg: String?) {
        // An empty notice shows nothing and leaves both tip flags untouched.
        if(TextUtils.isEmpty(msg)) return
        // The tip flags are set on the calling thread before the dialog is posted. They are
        // therefore already true when this method returns.
        when(type){
            1 -> {//飞机
                drone.airBaseParameters.isActivationSNTip = true
            }
            else -> {//控率器
                drone.airBaseParameters.isControlSNTip = true
            }
        }
        var cancelStr = ""
        var confirmStr = ""
        if (Constants.isForeign()){
            confirmStr = activity.getString(R.string.contact_customer_service)
            cancelStr = activity.getString(R.string.button_setup_cancel) //弹出的左边按钮名称
        }else{
            confirmStr = ""
            cancelStr = activity.getString(R.string.ok) //弹出的左边按钮名称
        }
        // Building and showing the dialog is posted to the UI thread, so this method may be called
        // from any thread.
        activity.runOnUiThread {
            CommonDialog.BuilderType(activity)
                .setDialogType(CommonDialog.TITLE_TIPS)
                .setTitle(R.string.warm_tip) //弹出的标题
                .setContent(msg) //弹出的内容
                .setLeftButton(cancelStr) { dialog, which ->
                    dialog.dismiss()
                }
                .setRightButton(confirmStr) { dialog, which ->
                    onLoadOnlineCustomer()
                    // Dismissed after the WeChat request is issued, whether or not the request was
                    // actually sent.
                    dialog.dismiss()
                }
                .setDisListener {

                }
                .build()
                .show()
        }

    }

    /**
     * If WeChat is missing or unsupported, a toast is shown. If it is installed but below the
     * required API level, nothing is sent and no message appears.
     */
    private fun onLoadOnlineCustomer() {
        // 将你的APPID替换到这里
        val wxapi: IWXAPI = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID")
        if (Utils.isWxAppInstalledAndSupported(activity, wxapi)) {
            // Below this supported API level the customer service request is skipped silently.
            if (wxapi.wxAppSupportAPI >= 671090490) {
                val req: WXOpenCustomerServiceChat.Req = WXOpenCustomerServiceChat.Req()
                // 企业ID
                req.corpId = "YOUR_WECOM_CORP_ID"
                // 客服链接
                req.url =
                    "https://work.weixin.qq.com/kfid/YOUR_KF_ID"
                // The result of sendReq is not checked.
                wxapi.sendReq(req)
            }
        } else {
            ToastUitl.showShort(R.string.wechat_client_not_installed)
        }
    }

    /**
     * Dismisses only while cFTypeWDigShowing is true. A null dialog is skipped by the safe call.
     */
    override fun disChooseFollowTypeWDialog() {
        if (cFTypeWDigShowing)
            chooseFollowTypeWDialog?.dismiss()
    }

    override fun startExhaustionMode(isStart: Boolean) {
        if (isStart) {
            if (drone.airMode.isInExhaustionMode) { //正在耗尽模式中做提示
                val content = activity.resources.getString(R.string.reminder_in_bat_struggle_mode)
                noticeTip(content, AnimMessage.SUGGEST_TYPE, 3000)
            } else { //未开始耗尽模式的做提示
                val content = activity.getString(R.string.battery_struggle_mode_tip)
                val opportunity = AirType.batteryDrainOpportunity(drone)
                // The `!!` throws if airMode is null. The count shown is attempts left: for
                // example, opportunity 3 minus 1 use shows "2".
                val integer: Int = drone.airMode?.exhaustionModeTimes!!
                CommonDialog.BuilderType(activity)
                        .setDialogType(CommonDialog.TITLE_TIPS)
                        .setTitle(R.string.warm_tip)
                        .setContent(content.replace("%s", (opportunity - integer).toString()))
                        .setLeftButton(R.string.cancel, { dialog, _ ->
                            dialog.dismiss()
                        })
                        .setRightButton(R.string.tips10, { dialog, _ ->
                            drone.sendMsgAPIH517A.sendTurnExhaustionMode(1)
                            dialog.dismiss()
                        })
                        .build()
                        .show()
            }
        } else {
            // Turning the mode off sends 0 right away with no dialog, while turning it on sends 1
            // only after the user confirms.
            drone.sendMsgAPIH517A.sendTurnExhaustionMode(0)
        }
    }

    private fun cleanVersion(type: Int) {

        LogX.e("清空版本号")
        drone.airBaseParameters?.airBaseVersion = ""
        drone.airBaseParameters?.autopilotVer=""
        drone.airBaseParameters?.cloudVersion=""
        drone.airBaseParameters?.airRemoteVersion=""
        drone.airBaseParameters?.softwareVersion=""
        drone.airBaseParameters?.tofVersion=""
        // Type 1 also clears the relay's version strings. Other types clear only the aircraft's.
        if (type == 1) {
            drone.relayHeartBeat?.remotoBaseVersion=""
            drone.relayHeartBeat?.softwareVer=""
            drone.relayHeartBeat?.wifiVersion=""
            drone.relayHeartBeat?.remotoStickVer=""
        }
    }

    private fun lowBatteryConfirmTips(drone: AlretraDrone) {
        if (drone.airMode.isInExhaustionMode) {
            return
        }
        if (drone.airHeartBeat.isMotorRunning) {
            val batteryValue = drone.battery.batteryValue
            // This warning only fires while the motors run at 5–9% battery, and at most once per
            // 8000 ms.
            if (batteryValue in 5..9 && !Utils.isFastClickFouckDown(8000)) {
                val content = activity.resources.getString(R.string.battery_low_tips)
                noticeTip(content, AnimMessage.WARNING_TYPE, 5000)
            }
            if (drone.battery.batteryFunction == 0) {
                // The low-battery return notice fires once per entry into level 0. It is re-armed
                // only after batteryFunction leaves 0, and it is skipped when the landing prompt
                // is already active.
                if (batteryFunctionTemp && !lowpowerDown) {
                    batteryFunctionTemp = false
                    if (!turnBackTag) {
                        val content = activity.resources.getString(R.string.alretra_501_low_battery_notify_back)
                        noticeTip(content, AnimMessage.WARNING_TYPE, 5000)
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
            } else {
                batteryFunctionTemp = true
            }
            // Landing confirmation and its sound happen once when level 2 is first seen.
            // lowpowerDown stays true while the level remains 2 and resets otherwise.
            lowpowerDown = if (drone.battery.batteryFunction == 2) {
                if (drone.battery.batteryFunction == 2 && !drone.airMode.isReturnBackMode && airHeadMode != 10
                        && !lowpowerDown) {
                    downConfirm()
                    if (isZH) {
                        Utility.playSound(app, R.raw.s_seriouslowpower_landing_cn)
                    } else {
                        Utility.playSound(app, R.raw.s_seriouslowpower_landing_en)
                    }
                }
                true
            } else {
                false
            }
            // When the battery leaves level 2 and hType is 3, the return confirmation is dismissed
            // and hType moves to 4 so this runs only once.
            if (drone.battery.batteryFunction != 2 && hType == 3) {
                backConform?.dDismiss()
                hType = 4
            }
        }
    }

    fun doReturnBack() {
        closeLeftSelectModeDialog()
        startReturnBack(H517Constant.H117SRETURN_TYPE.H117SRETUNE_TO_STARTFLY_POINT.value)
    }

    override fun checkCanPark(): Boolean {
        if (!drone.airMode.isBackArriveHead) {
            return false
        }
        if (drone.airMode.isBeginnerMode) {
            val content = activity.resources.getString(R.string.in_beginner_mode_cannot_search)
            noticeTip(content, AnimMessage.SUGGEST_TYPE, 3000)
            return false
        }
        if (AirType.isDetectV2(drone)) {
            return false
        }
        // Checks run in order and the first failure returns false. Some failures show a tip and
        // others stay silent.
        val isPark = PreferencesUtils.getInstance().getBoolean(Constants.IS_AUTO_PARK, false)
        if (!isPark) {
            return false
        }
        if (drone.air4GData.isOnoff4G && isPark) {
            return false
        }
        if (drone.hCamera?.snap_mode!! == H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_TLAPSE.value) {
            if (drone.hCamera?.cameraMode!! == MAV_CAMERA_STATUS.H117A_CAMERA_MODE_E.CAM_MODE_SNAP.value) {
                val content = activity.resources.getString(R.string.tlasep_forbid_apron)
                noticeTip(content, AnimMessage.SUGGEST_TYPE, 3000)
                return false
            }
        }
        if (drone.hCamera.fpvMode == H717CameraParamenter.HBS_FPV_MODE.HBS_FPV_UHD.value) {
            noticeTip(getString(R.string.fpv27k_forbid_apron), AnimMessage.SUGGEST_TYPE, 3000)
            return false
        }

        if (TextUtils.isEmpty(drone.airBaseParameters.cloudVersion) || !drone.airBaseParameters.isCloudGood) {
            val content = activity.resources.getString(R.string.gimbalerror_cannotsearch_apron)
            noticeTip(content, AnimMessage.SUGGEST_TYPE, 3000)
            return false
        }
        if (drone.hCamera.isVerShoot == 1 && drone.hCamera?.cameraMode!! == MAV_CAMERA_STATUS.H117A_CAMERA_MODE_E.CAM_MODE_RECORD.value) {
            val content = activity.resources.getString(R.string.ver_shot_forbid_apron)
            noticeTip(content, AnimMessage.SUGGEST_TYPE, 5000)
            return false
        }
        if (videoSingle < 1) {
            return false
        }
        // At 15% battery or less, parking is refused. The tip is shown only if canPark was set, so
        // it does not repeat.
        if (drone.battery.getBatteryValue() <= 15) {
            if (canPark) {
                canPark = false
                val content = activity.resources.getString(R.string.park_tips3)
                noticeTip(content, AnimMessage.SUGGEST_TYPE, 5000)
            }
            return false
        }
        // Parking is only allowed in airHeadMode 10 or 4.
        if (airHeadMode != 10 && airHeadMode != 4) {
            return false
        }
        // Below 5 altitude units, parking is refused silently.
        if (drone.airBaseParameters.getAltitude() < 5f) {
            if (canPark) {
                canPark = false
            }
            return false
        }
        canPark = false
        // Once parking has been done, it is not offered again.
        return !hasDoPark
    }

    override fun isParking(parking: Boolean) {
        isAutoParking = parking
        // The parking state is mirrored into drone.airMode so both copies agree.
        drone.airMode.isAutoParking = parking
    }

    inner class CloudAjustThread : Thread() {
        override fun run() {
            try {
                while (yunTaiTimerTag) {
                    ajustCloud()
                    Thread.sleep(200)
                }
                view.relaySettingCloud(false)
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
        }
    }

    private fun sdCarStatusCheck(sdStatus: Int,from:Int) {
        when (sdStatus) {
            1 -> {//SD卡未插入
                val content = activity.resources.getString(R.string.hbs_sdcard_absence)
                noticeTip(content, AnimMessage.SUGGEST_TYPE, 3000)
                cancelCommRunnable()
            }
            2 -> {//SD状态错误
                val content = activity.resources.getString(R.string.hbs_sdcard_error)
                noticeTip(content, AnimMessage.SUGGEST_TYPE, 3000)
                removeCameraTimeOutHandler()
            }
            4 -> { //SD卡读写速度检测提示
                if (!Utils.isFastClick("checkSDCardDialog_717A",1000)) {
                    val content = activity.resources.getString(R.string.alretra_zino_sdcard_speed_check)
                    checkSDCardDialog(content, 1)
                    removeCameraTimeOutHandler()
                }
            }
            5 -> { //SD卡 SPEED 太低
                // If the speed-check dialog is open, the result is shown in it. Otherwise a tip
                // and a sound are used.
                if (mCheckSDCardDialog != null && mCheckSDCardDialog!!.isShowing) {
                    val content = activity.resources.getString(R.string.newtip_TF_CardSpeed_tooLow)
                    checkSDCardDialog(content, 2)
                } else {
                    removeCameraTimeOutHandler()
                    val content = activity.resources.getString(R.string.newtip_TF_CardSpeed_tooLow)
                    noticeTip(content, AnimMessage.SUGGEST_TYPE, 3000)
                    if(isZH){
                        Utility.playSound(app, R.raw.s_card_speed_low_cn)
                    }else{
                        Utility.playSound(app, R.raw.s_card_speed_low_en)
                    }
                }
            }
            6 -> {  //SD卡读写速度检测
                // A "speed ok" result coming from source 1 is not shown.
                if(from!=1){
                    if (mCheckSDCardDialog != null && mCheckSDCardDialog!!.isShowing) {
                        val content = activity.resources.getString(R.string.alretra_zino_sdcard_speed_ok)
                        checkSDCardDialog(content, 2)
                    } else {
                        val content = activity.resources.getString(R.string.alretra_zino_sdcard_speed_ok)
                        noticeTip(content, AnimMessage.SUGGEST_TYPE, 3000)
                    }
                }
            }
            8 -> { //SD卡检查错误
                val content = activity.resources.getString(R.string.alretra_zino_sdcard_check_error)
                noticeTip(content, AnimMessage.SUGGEST_TYPE, 3000)
                removeCameraTimeOutHandler()
            }
            7 -> {
                noticeTip(sdcardTip1, AnimMessage.SUGGEST_TYPE, 3000)
            }
            9 -> { //SD卡需要格式化
                // The format prompt is built only while no format dialog exists, but the camera
                // timeout is removed in either case.
                if (formatDialog == null) {
                    val content = if (AirType.isDetect817DorC9or717D(drone)) {
                        activity.resources.getString(R.string.alretra_zino_sdcard_format_content)
                    } else {
                        activity.resources.getString(R.string.alretra_zino_sdcard_format_content_817D)
                    }
                    needFormatSDCard(content, 0)
                }
                removeCameraTimeOutHandler()
            }
        }
    }

    private fun selectSDCardRequestd() {
        drone.hCamera.isRequestSDCardStatus = true
        drone.mavLinkSendMessage.sendSDCardRequestd()
    }

    /**
     * 摇杆偏离中位超过死区时，按偏移量调整云台角度
     */
    fun ajustCloud() {
        // The stick is centred at 127 with a dead zone of ±15. Inside it the adjust loop ends by
        // clearing the flag that CloudAjustThread polls.
        if (Math.abs(outputRaw - 127) <= 15) {
            yunTaiTimerTag = false
            return
        }
        // Deflection beyond 40 is capped, so outputRaw ends up between 87 and 167. This caps the
        // step taken per 200 ms tick.
        if (Math.abs(outputRaw - 127) > 40) {
            outputRaw = if (outputRaw < 127) {
                87
            } else {
                167
            }
        }
        if (outputRaw - 127 > 0) {
            // The step grows from zero at the dead-zone edge (142 = 127 + 15), scaled by the angle
            // range divided by 9000. At the cap of 167 the step is 25 × range / 9000, and the
            // result is clamped to maxCloundAngle.
            angle = (cloudServoRaw + ((Constants.maxCloundAngle - Constants.minCloundAngle) / 9000.0f) * (outputRaw - 142)).toInt()
            cloudServoRaw = if (angle > Constants.maxCloundAngle) {
                Constants.maxCloundAngle
            } else {
                angle
            }
        } else {
            // This mirrors the upward case: 112 = 127 − 15, so at 87 the step is −25 × range /
            // 9000, clamped to minCloundAngle.
            angle = (cloudServoRaw + ((Constants.maxCloundAngle - Constants.minCloundAngle) / 9000.0f) * (outputRaw - 112)).toInt()
            cloudServoRaw = if (angle < Constants.minCloundAngle) {
                Constants.minCloundAngle
            } else {
                angle
            }
        }
        sendCloudPlatform(cloudServoRaw)
    }

    private fun dealCoudRaw() {
        outputRaw = drone.airBaseParameters.getOutput_raw()
        if (Math.abs(outputRaw - 127) > 15) {
            // If the last angle already sits at a limit and the stick pushes further that way, no
            // thread is started and any running adjustment is stopped.
            if ((angle == Constants.minCloundAngle && outputRaw - 127 < 0) || (angle == Constants.maxCloundAngle && outputRaw - 127 > 0)) {
                stopYunTaiTimer()
                return
            }
            // Only one CloudAjustThread runs at a time. The flag guards the start, and ajustCloud
            // or stopYunTaiTimer clears it to end the loop.
            if (!yunTaiTimerTag) {
                yunTaiTimerTag = true
                view.relaySettingCloud(true)
                val cloudAjustThread = CloudAjustThread()
                cloudAjustThread.start()
            }
        } else {
            stopYunTaiTimer()
        }
    }

    private fun stopYunTaiTimer() {
        if (yunTaiTimerTag) {
            yunTaiTimerTag = false
            // After manual adjustment the gimbal speed is reset to 4500 before the rate is sent.
            drone.airBaseParameters.setYtSpeedValue(4500)
            startSendCloudRat()
            sendCloudDelay = 50L
            // The relay cloud-setting state is cleared 1 s later instead of at once.
            stopRelaySetClodHandler.postDelayed(stopRelaySetClodRunnable, 1000)
        }
    }

    private fun maxLimitTips() {
        maxHeightLimitHander.postDelayed(maxHeightLimitRun, 5000)
    }

    private fun relayDiscon() {
        drone.airConnectionStatus.setRelayControl(false)
        drone.compassCalibration.isTipCompassCalLable = false
        drone.airConnectionStatus.connectionType = 0
        view.setRemoteSignalImg(1)
        // The connection flag and recording time are kept when the aircraft is linked by USB.
        if (drone.airHeartBeat.usAirUSB != 1) {
            airIsConnection = false
            view.showRecTime(false)
        }
        drone.airConnectionStatus.setReceiveBSSID(false)
        drone.relayHeartBeat.modelName = ""
        drone.relayHeartBeat.setH501m_modelName("")
        drone.relayHeartBeat.softwareVer = ""
        drone.relayHeartBeat.remotoStickVer = ""
        drone.relayHeartBeat.wifiVersion = ""
        drone.relayHeartBeat.hardwareVer = ""
    }

    fun updateWaypointLine(drone: AlretraDrone) {
        view.removeItemDetail()
        if (drone.commonButtonStatus.isWaypointHistory) {
            val pathPoints = app.airMission.pathPoints

            val size = pathPoints.size
            // Only the first path point is used, to centre the view. An empty list moves nothing.
            for (i in 0 until size) {
                if (i == 0) {
                    view.toWayPointLocation(pathPoints[i].latitude(), pathPoints[i].longitude())
                }
            }
        }
        // The stored limit defaults to 2500 and is compared in metres.
        val maxLength = PreferencesUtils.getInstance().getInt("WappointMaxHeight_117a", 2500).toDouble()
        // The length check runs only when the item count does not exceed maxWaypoint.
        if (app.airMission.items.size > maxWaypoint) {
            waypointOverMuch()
        } else if (app.airMission.getMissonLength(true).valueInMeters() > maxLength) {
            waypointToLong(maxLength)
        }
        setUplaodStatu()
    }

    /**
     * 航线长度超过上限提示
     * @param maxLength 最大范围
     */
    private fun waypointToLong(maxLength: Double) {
        val s = activity.resources.getString(R.string.mission_too_long_warning)
        // The message is formatted with the limit and then the current mission length.
        val format = java.lang.String.format(s, Length(maxLength).toString(),
                if (app.airMission.getMissonLength(true) == null) "not defined" else app.airMission.getMissonLength(true).toString())

        val builder = CustomDialog.Builder(activity)
        builder.setMessage(format)
        builder.setTitle(R.string.mission_too_long_warning_title)
        builder.setButtonVisibility(false)
        builder.setPositiveButton(R.string.missiontoolongdialog_forcedelete
        ) { dialog, which ->
            app.airMission.delIllegalMission(maxLength)
            dialog.dismiss()
        }
        builder.setNegativeButton(R.string.missiontoolongdialog_keepitwas
        ) { dialog, which -> dialog.dismiss() }
        val dialog = builder.create()
        dialog.show(activity)
        builder.setCancelable(false)
    }

    private fun tipIdleSpeedTips() {
        if (activity.isFinishing)
            return
        if (!drone.battery.isBatteryReady) {
            return
        }
        // The tip is offered only while the time-lapse state is idle.
        if (drone.hCamera.delayCamStatus != H517Constant.VPS_TLAPSE_ST_E.VPS_TLAPSE_IDLE.value)
            return
        // The dismiss listener nulls this field, so a closed dialog is rebuilt next time and an
        // open one is never stacked.
        if (idleSpeedDig != null) {
            if (idleSpeedDig != null && idleSpeedDig!!.isShowing()) {
                return
            }
        }

        idleSpeedDig = CommonDialog.BuilderType(activity).setDialogType(CommonDialog.TITLE_TIPS).setTitle(R.string.warm_tip)
                .setContent(R.string.tip_statr_idle_Speed_context).setDisListener {
                    idleSpeedDig = null
                }.setLeftButton(R.string.cancel) { bt, i ->
                    bt.dismiss()
                }.setRightButton(R.string.tips10) { bt, i ->
                    drone.sendMsgAPIH517A.sendIdleSpeed()
                    // Recorded as a beginner-mode takeoff only after the idle-speed command is
                    // sent.
                    H517Constant.cUserAction = H517Constant.UserAction.UA_Takeoff_BeginnerMode.value
                    bt.dismiss()
                }.build()
        idleSpeedDig?.show()

    }

    private fun aircraftFootFoldedTips() {
        if (aircraftFootFolded != null) {

            // Skips while the previous tip is still on screen. The dialog is rebuilt each call
            // otherwise.
            if (aircraftFootFolded != null && aircraftFootFolded!!.isShowing()) {
                return
            }
        }

        aircraftFootFolded = CommonDialog.BuilderType(activity).setDialogType(CommonDialog.TITLE_TIPS).setTitle(R.string.warm_tip)
                .setContent(R.string.aircraft_foot_folded_tip).setLeftButton(R.string.i_got_it) { bt, id ->
                    bt.dismiss()
                }.setDisListener {

                }.build()
        // The dialog is built even when the activity is finishing, but shown only when it is not.
        if (!activity.isFinishing) {
            aircraftFootFolded?.show()
        }
    }

    private fun waypointOverMuch() {
        var message = activity.resources.getString(R.string.h501m_waypoint_number_tip2)

        // The message template gets maxWaypoint, so with a limit of 100 the text names 100.
        message = String.format(message, maxWaypoint)

        val builder = CustomDialog.Builder(activity)
        builder.setMessage(message)
        builder.setTitle(R.string.h501m_waypoint_number_tip1)
        builder.setButtonVisibility(false)
        builder.setPositiveButton(R.string.missiontoolongdialog_forcedelete) { dialog, _ ->
            // 点击事件
            app.getAirMission().delOvermuchMission(maxWaypoint);
            dialog.dismiss()
        }
        builder.setNegativeButton(R.string.missiontoolongdialog_keepitwas) { dialog, _ -> // 点击事件
            dialog.dismiss()
        }
        builder.create().show(activity)
        builder.setCancelable(false)
    }

    private fun userCheckSensorStatus() {
        reSetSensorCanshow()
        // The runnable sets sensorCanShow after 50 ms. Only the next checkSensorStatus after that
        // shows a tip, because it clears the flag again.
        sensorStatusHander.postDelayed(sensorStatusRun, 50)


    }

    private fun checkSensorStatus() {
        var message: String?
        if (sensorCanShow) {
            // Cleared first, so one check shows one tip. The else-if chain reports only the first
            // failing sensor: init flags first, then health, then pass/TOF.
            sensorCanShow = false

            if (!drone.airSysStatus.SENSOR_3D_GYRO_INIT) {
                message = activity.resources.getString(R.string.h501m_sensor_status_3)
                noticeTip(message, AnimMessage.WARNING_TYPE, 8000)
            } else if (!drone.airSysStatus.SENSOR_3D_ACCEL_INIT) {
                message = activity.resources.getString(R.string.h501m_sensor_status_4)
                noticeTip(message, AnimMessage.WARNING_TYPE, 8000)
            } else if (!drone.airSysStatus.SENSOR_ABSOLUTE_PRESSURE_INIT) {
                // The barometer tip and the fall record need both a model name and an activation
                // SN. submitBarometerErrorMsg below still runs when either is empty.
                if (!TextUtils.isEmpty(drone.airBaseParameters.getModelName()) && !TextUtils.isEmpty(drone.airBaseParameters.getActivationSN())) {
                    if (AirType.isLockByBarometerErrorForAircraft(drone)
                            && !Constants.isForeignAbroad()) {
                        tipBarometerSn = drone.airBaseParameters.getActivationSN()
                        if (barometerErrorCode == 0)
                            // Chosen once per presenter: nextInt(3) gives 0..2, so the code is
                            // 1126, 1127 or 1128. The zero check keeps it the same for every later
                            // tip, and showBarometerFailureTips formats this same value.
                            barometerErrorCode = Random().nextInt(3) + 1126
                        noticeTip(getString(R.string.barometer_failure_tip), AnimMessage.WARNING_TYPE, 8000)

                    } else {

                        drone.airBaseParameters.setAirSelectMode("H717LYC")
                        if (Utils.isBlack2AirEnter()) {
                            // With motors stopped, the tip is the suggest-type one with its own
                            // text. Otherwise it is the warning.
                            if (drone.airMode != null && drone.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value) {
                                noticeTip(getString(R.string.barometer_init_failed_1001), AnimMessage.SUGGEST_TYPE, 8000)
                            } else {
                                noticeTip(getString(R.string.barometer_init_failed), AnimMessage.WARNING_TYPE, 8000)
                            }
                        } else {
                            noticeTip(getString(R.string.barometer_init_failed), AnimMessage.WARNING_TYPE, 8000)
                        }
                    }
                    LogX.e("气压计故障 需要添加到自动提交飞行记录")
                    if (isRecordPathTag) {
                        message = getString(R.string.h501m_sensor_status_14)
                        val nowname = FileRecord.getFileRecord().nowname
                        // The name is recorded only if it is not already waiting in the upload
                        // map, so repeated checks in one flight add no duplicates.
                        if (!PreferencesUtils.getInstance().getHashMap("FLYERRORLOGS_NEED_UPLOAD").containsKey(nowname))
                            FallDataUtil.recordFallRecordName(nowname,message)

                    }
                }
                submitBarometerErrorMsg()
            } else if (!drone.airSysStatus.SENSOR_GPS_INIT) {
                message = activity.resources.getString(R.string.h501m_sensor_status_2)
                noticeTip(message, AnimMessage.WARNING_TYPE, 8000)
            } else if (!drone.airSysStatus.SENSOR_3D_MAG_INIT) {

                SENSOR_3D_MAG_INIT_SHOW = true;
                if (AirType.isH817DAir(drone)){
                    message = activity.resources.getString(R.string.geomagnetic_init_failed)
                    noticeTipLongTime(message, AnimMessage.WARNING_TYPE, 0, 1)
                }else{
                    message = activity.resources.getString(R.string.h501m_sensor_status_5)
                    noticeTipLongTime(message, AnimMessage.WARNING_TYPE, 0, 1)
                }
                submitCustomGeoErrorMsg()
            }
            //sensor healthy
            else if (!drone.airSysStatus.SENSOR_3D_GYRO_HEAKTH) {
                message = activity.resources.getString(R.string.h501m_sensor_status_8)
                noticeTip(message, AnimMessage.WARNING_TYPE, 8000)
            } else if (!drone.airSysStatus.SENSOR_3D_ACCEL_HEAKTH) {
                message = activity.resources.getString(R.string.h501m_sensor_status_9)
                noticeTip(message, AnimMessage.WARNING_TYPE, 8000)
            } else if (!drone.airSysStatus.SENSOR_ABSOLUTE_PRESSURE_HEAKTH) {
                if (!TextUtils.isEmpty(drone.airBaseParameters.getModelName()) && !TextUtils.isEmpty(drone.airBaseParameters.getActivationSN())) {
                    if (AirType.isLockByBarometerErrorForAircraft(drone)
                            && !Constants.isForeignAbroad()) {
                        tipBarometerSn = drone.airBaseParameters.getActivationSN()
                        if (barometerErrorCode == 0)
                            barometerErrorCode = Random().nextInt(3) + 1126
                        noticeTip(getString(R.string.barometer_failure_tip), AnimMessage.WARNING_TYPE, 8000)
                    }
                    else if (Utils.isBlack2AirEnter()) {
                        if (drone.airMode != null && drone.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value)
                            noticeTip(getString(R.string.barometer_status_unhealthy_1002), AnimMessage.SUGGEST_TYPE, 8000)
                        else
                            noticeTip(getString(R.string.barometer_status_unhealthy), AnimMessage.WARNING_TYPE, 8000)
                    }
                    else {
                        noticeTip(getString(R.string.barometer_status_unhealthy), AnimMessage.WARNING_TYPE, 8000)
                    }
                    LogX.e("气压计故障 需要添加到自动提交飞行记录")
                    if (isRecordPathTag) {
                        message = getString(R.string.h501m_sensor_status_14)
                        val nowname = FileRecord.getFileRecord().nowname
                        if (!PreferencesUtils.getInstance().getHashMap("FLYERRORLOGS_NEED_UPLOAD").containsKey(nowname))
                            FallDataUtil.recordFallRecordName(nowname,message)
                    }
                }
                submitBarometerErrorMsg()
            } else if (!drone.airSysStatus.SENSOR_3D_MAG_HEAKTH) {
                SENSOR_3D_MAG_HEAKTH_SHOW = true;
                if (AirType.isH817DAir(drone)){
                    message = activity.resources.getString(R.string.geomagnetic_init_failed)
                    noticeTipLongTime(message, AnimMessage.WARNING_TYPE, 0, 1)
                }else{
                    message = activity.resources.getString(R.string.h501m_sensor_status_5)
                    noticeTipLongTime(message, AnimMessage.WARNING_TYPE, 0, 1)
                }
                submitCustomGeoErrorMsg()

            } else if (!drone.airSysStatus.SENSOR_GPS_HEAKTH) {
                message = activity.resources.getString(R.string.h501m_sensor_status_7)
                noticeTip(message, AnimMessage.WARNING_TYPE, 8000)
                //陀螺仪锁死
            } else if (!drone.airSysStatus.SENSOR_3D_GYRO_PASS) {
                message = activity.resources.getString(R.string.h501m_sensor_status_12)
                noticeTip(message, AnimMessage.WARNING_TYPE, 8000)
                //加速度堵转
            } else if (!drone.airSysStatus.SENSOR_3D_ACCEL_PASS) {
                message = activity.resources.getString(R.string.h501m_sensor_status_13)
                noticeTip(message, AnimMessage.WARNING_TYPE, 8000)

            } else if (!drone.airSysStatus.SENSOR_3D_ACCEL_TOF) {
                message = activity.resources.getString(R.string.tof_tip1)
                noticeTip(message, AnimMessage.WARNING_TYPE, 8000)
            }else if (!drone.airSysStatus.SENSOR_3D_MAG_PASS) {
            }
            // Runs whenever the flag was set, even when every sensor passed.
            horizontalCalibrationWrongJump()
        }
    }

    private fun submitBarometerFailureMsg() {
        if (isSubmitBarometerErrorMsg)
            return
        val userInfoResponse = PreferencesUtils.getInstance().prefUserInfo
        // Sent as "BarometerError;" followed by the user's email, or a not-logged-in marker when
        // no user info is stored.
        val softVersion = if (userInfoResponse != null) "BarometerError;" + userInfoResponse.getEmail() else "BarometerError;未登录"
        val params = HashMap<String, String>()
        params["sn"] = tipBarometerSn!!
        params["type"] = "4"
        params["description"] = softVersion

        OkHttpUtil.getInstance().postBody("https://dl.dronemaker.example/index/api/drone1", params, object : Callback {
            override fun onFailure(call: Call, e: IOException) {

            }

            override fun onResponse(call: Call, response: Response) {
                activity.runOnUiThread {
                    try {
                        // Set on any response, even a malformed body or a failure code, so
                        // submitBarometerFailureMsg posts at most once after a reply. onFailure
                        // leaves it false, so a later call sends again.
                        isSubmitBarometerErrorMsg = true
                        val jsonStr = response.body!!.string()
                        LogX.e("dev.tester log submitBarometerFailureMsg  jsonStr = $jsonStr")
                        // A quick shape check before JSONObject: an empty body, one not wrapped in
                        // braces, or one without "msg" is logged as -1 and not parsed. Parse
                        // errors or a missing "code" fall into the catch and are logged as -2.
                        if (TextUtils.isEmpty(jsonStr) || !jsonStr.startsWith("{") || !jsonStr.endsWith("}") || !jsonStr.contains("msg")) {
                            LogX.e("dev.tester log 飞丢状态:飞丢认证失败 code:-1")
                            return@runOnUiThread
                        }
                        val jsonObject = JSONObject(jsonStr)
                        // Going by the log texts, 100 is accepted and 98 is a repeat of an earlier
                        // report. Any other code is logged with its value.
                        if (100 == jsonObject.getInt("code")) {
                            LogX.e("dev.tester log 飞丢状态:飞丢认证成功")
                        } else if (98 == jsonObject.getInt("code")) {
                            LogX.e("dev.tester log 飞丢状态:重复飞丢认证")
                        } else {
                            LogX.e("dev.tester log " + String.format("飞丢状态:飞丢认证失败 %s", jsonObject.getInt("code").toString()))
                        }
                    } catch (e: Exception) {
                        LogX.e("dev.tester log 飞丢状态:飞丢认证失败 code:-2 e:" + e.cause + " " + e.message)
                    }
                }
            }
        })
    }

    private fun showBarometerFailureTips() {
        // Set after the first show and never reset here, so this dialog appears at most once per
        // presenter, however it was dismissed.
        if (barometerFailureTip)
            return
        // Also skips while an earlier dialog is still open. The listeners null the field on every
        // close.
        if (barometerFailureDialog != null && barometerFailureDialog?.isShowing()!!)
            return
        val typeStr = String.format(getString(R.string.barometer_failure_tip), barometerErrorCode.toString())
        barometerFailureDialog = CommonDialog.BuilderType(activity)
                .setDialogType(CommonDialog.TITLE_TIPS)
                .setTitle(R.string.warm_tip)
                .setContent(typeStr)
                .setLeftButton(R.string.cancel) { bt, pos ->
                    bt.dismiss()
                    barometerFailureDialog = null
                }
                .setRightButton(R.string.contact_customer_service) { bt, pos ->
                    val wxApi = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID")
                    // Without WeChat, only a toast is shown and the dialog stays open.
                    if (!Utils.isWxAppInstalledAndSupported(activity, wxApi)) {
                        showToastUitl(R.string.wechat_client_not_installed)
                    } else {
                        //检查微信版本是否支持客服会话
                        if (wxApi.wxAppSupportAPI >= 671090490) {
                            val req = WXOpenCustomerServiceChat.Req()
                            req.corpId = "YOUR_WECHAT_CORP_ID"
                            req.url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID"
                            wxApi.sendReq(req)
                        }
                        bt.dismiss()
                        barometerFailureDialog = null
                    }
                }
                .setDisListener {
                    barometerFailureDialog = null
                }.build()
        barometerFailureDialog?.show()
        barometerFailureTip = true
    }

    /**
     * 用户触发返航：按返航类型返航到自定义点或起飞点
     */
    private fun ht011aReturnBackOrUnReturnBack() {
        if (airISConnection() && airIsFly()) {
            // A return already in progress blocks a second request.
            if (turnBackTag)
                return
            getNeedGPS()
            // Surround flight is switched off before any return command is sent.
            if (drone.airMode.isSurroundFly) {
                drone.sendInstructionAirH517A.sendModeInstruction(AlretraDroneInterfaces.AirAllModeType.ALRETRA_SURROUND_FLY, false)
            }

            // The up-fly-point flag is both persisted and set on the drone's location state before
            // the return type is read.
            PreferencesUtils.getInstance().putBoolean(Constants.ALRETRA_UP_FLY_POINT, true)
            drone.locationGPS.isAirUpFlyPoint = true

            // Return type 2 goes to the custom point. Any other value stops the turn-back timer,
            // returns to the takeoff point and marks the return as user-triggered.
            if (drone.airBaseParameters.getReturnType() == 2) {
                airBackInstructions(H517Constant.H117SRETURN_TYPE.HBS_RT_POINT_CUSTOM.value)
                H517Constant.cUserAction = H517Constant.UserAction.UA_RETURN_CUSTOMIZE_POINT.value
            } else {
                stopTurnBackModeTime()
                sendReturnBack(H517Constant.H117SRETURN_TYPE.H117SRETUNE_TO_STARTFLY_POINT.value)
                drone.airMode.setUserReturnBackTag(true)
            }
        }
    }

    private fun ht011aOpenCloseFollowMe(isOpenFolloeMe: Boolean) {
        if (isOpenFolloeMe) {
            starttingFollowHt011a = startFollow()
        } else {
            followCommand(0)
        }
    }

    private fun ht011aOpenOrcloseSurround(isOpenSurround: Boolean) {
        if (isOpenSurround) {
            if (!showdingSurroudnDialog) {
                setSurroundType(2)
            }
            starttingSurroundHt011a = startSurround()
        } else {
            cancelSurround()
        }
    }

    private fun ht016videoStart() {
        // Presses within 1200 ms of the previous one are dropped.
        if (Utils.isCameraFastClick117(1200)) {
            return
        }
        if (drone.airConnectionStatus.isAirConnection) {
            if (!drone.airMode.isRecord) {
                LogX.e("*****ht016控制开始录像*******")
                // Only camera version 1 is handled. In snap mode the camera is switched to record
                // first and waitChangeRecordACK is set instead of starting to record.
                if (drone.hCamera.cameraVessionID == 1) {
                    if (drone.hCamera.cameraMode == MAV_CAMERA_STATUS.H117A_CAMERA_MODE_E.CAM_MODE_SNAP.value) {
                        videoOrPic()
                        waitChangeRecordACK = true
                    } else {
                        startRecodVideo()
                    }
                }
            }
        }
    }

    private fun ht016PhoneStart() {
        // No photo is taken while recording. In record mode the camera is switched and
        // waitChangePhontoACK is set instead of shooting.
        if (!drone.airMode.isRecord) {
            if (drone.hCamera.cameraVessionID == 1) {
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
        if (Utils.isCameraFastClick117Stop(1200)) {
            return
        }
        if (drone.airConnectionStatus.isAirConnection) {
            if (drone.airMode.isRecord) {
                endRecodVideo()
            }
        }
    }

    private fun ht011aChangeHead(isOpen: Boolean) {
        // Head-mode changes are ignored while returning home.
        if (drone.airMode.isReturnBackMode) {
            return
        }
        if (airIsConnection) {
            // headModes is reset first, so only bit 0x80 is ever sent: 128 when turning on, 0 when
            // turning off.
            headModes = 0
            if (isOpen) {
                // Turning on is accepted only when airHeadMode is 2, 3 or 16 and no detection or
                // focus change is running. Otherwise a tip is shown, and only when the motors are
                // stopped.
                if (airHeadMode != 3 && airHeadMode != 2 && airHeadMode != 16) {
                    if (motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value) {
                        LogX.e("airHeadMode2:$airHeadMode")
                        val gohome_nohome = activity.getResources().getString(R.string.h501m_nohead_disable)
                        noticeTip(gohome_nohome, AnimMessage.SUGGEST_TYPE, 3000)
                    }
                } else {
                    if (drone.airBaseParameters.isDetectioning || isFocusChangeCam) {
                        if (motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value) {
                            LogX.e("airHeadMode2:$airHeadMode")
                            val gohome_nohome = activity.getResources().getString(R.string.h501m_nohead_disable)
                            noticeTip(gohome_nohome, AnimMessage.SUGGEST_TYPE, 3000)
                        }
                    } else {
                        if (drone.airMode.isHeadMode) {
                            headModes = (headModes.toInt() or 0x80).toShort()
                            drone.sendMsgAPIH517A.sendHeadModel(headModes)
                        }
                    }
                }
            } else {
                if (!drone.airMode.isHeadMode) {
                    headModes = (headModes.toInt() and 0x80.inv()).toShort()
                    drone.sendMsgAPIH517A.sendHeadModel(headModes)
                }
            }
        } else {
            noticeTip(disConnectionTip, AnimMessage.SUGGEST_TYPE, 3000)
        }
    }

    private fun gpsIsOpen(): Boolean {
        var isOpenGps = true
        // Returns false and shows a tip when GPS is off.
        if (!Utils.gpsIsOPen(app)) {//GPS关闭提示
            isOpenGps = false
            val gps_close = activity.getResources().getString(R.string.alretra_gps_service_close)
            noticeTip(gps_close, AnimMessage.SUGGEST_TYPE, 3000)
        }
        return isOpenGps
    }

    // Each low battery level is announced once; the tags of lower levels are reset
    private fun batteryChange() {
        airBattery = drone.battery.batteryValue
        // At 15 or below the battery is flagged as not enough and the status view gets code 102,
        // whether or not a low-battery announcement fires below.
        if (airBattery <= 15) {
            drone.battery.setBatteryEnough(false)
            view.setairConnectionStatusView(102)
        } else {
            drone.battery.setBatteryEnough(true)
        }
        view.setBatteryView(drone.battery.batteryValue, dist.toInt())
        if (airBattery in 21..40) {
            if (airBattery in 31..40) {
                if (!lowBatteryTag40s) {
                    lowBatteryTag40s = true
                    notifyLowbattery()
                }
                lowBatteryTag30s = false
                lowBatteryTag20s = false
                lowBatteryTag15s = false
                lowBatteryTag15H507A = false
                lowBatteryTag10 = false
            } else if (airBattery in 26..30) {
                if (!lowBatteryTag30s) {
                    lowBatteryTag30s = true
                    notifyLowbattery()
                }
                lowBatteryTag20s = false
                lowBatteryTag15s = false
                lowBatteryTag15H507A = false
                lowBatteryTag10 = false
            } else if (airBattery in 21..25) {
                if (!lowBatteryTag20s) {
                    lowBatteryTag20s = true
                    notifyLowbattery()
                }
                lowBatteryTag15s = false
                lowBatteryTag15H507A = false
                lowBatteryTag10 = false
            }
        } else if (airBattery in 1..20) {
            if (airBattery in 16..20) {
                if (!lowBatteryTag15s) {
                    lowBatteryTag15s = true
                    notifyLowbattery()
                }
                lowBatteryTag15H507A = false
                lowBatteryTag10 = false
            } else if (airBattery in 11..15) {
                if (!lowBatteryTag15H507A) {
                    lowBatteryTag15H507A = true
                    notifyLowbattery()
                }
                lowBatteryTag10 = false
            } else if (airBattery in 1..10 && !lowBatteryTag10) {
                lowBatteryTag10 = true
                notifyLowbattery()
            }
        }
    }

    override fun vibrate() {
        val vb = AlretraApplication.getApplication()
                .getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        // Vibrates for 1000 ms.
        vb.vibrate(1000)
    }

    private fun notifyLowbattery() {
        // Announcements are posted only while the motors run. The handler and runnable must be
        // assigned before the first low-battery value arrives, or the !! throws.
        if (drone.airHeartBeat.isMotorRunning) {
            lowBatteryNotifyHandler!!.postDelayed(lowBatteryNotifyRun!!, 50)
        }
    }

    private fun updateView(mLat: Double, mLon: Double) {
        setLocationLotLon(mLat, mLon, true)
        val numbers = app.localLatLon.localGPSNumber
        // The position is saved and drawn on the map only with at least 6 satellites. The track
        // util is updated regardless.
        if (numbers >= 6) {
            app.utils.saveLatLng(mLat, mLon)
            view.addGPStoMapLocation(mLat, mLon)
        }
        // Math.round(accuracy * 100) gives a whole number, and dividing it by the integer 100
        // drops the fraction, so accuracy 3.456 becomes round(345.6) = 346, then 346 / 100 = 3.
        app.mTrackUtil.setLocationLatLng(mLat, mLon, (Math.round(app.localLatLon.locationAccuracy * 100) / 100).toDouble())
    }

    /**
     * 设置location的经纬度
     */
    private fun setLocationLotLon(lat: Double, lon: Double, real: Boolean) {
        drone.locationGPS.locationLat = lat
        drone.locationGPS.locationLon = lon
        // A latitude or longitude of exactly 0.0 is treated as no fix and shows the zero
        // placeholder.
        if (lat == 0.0 || lon == 0.0) {
            view!!.setAlretraTopRockerLatLon("N00.0000000 , E000.0000000")
        } else {
            var lats = ""
            var lons = ""
            if (lat >= 0) {
                lats = "N" + lat
            } else {
                lats = "S" + -lat
            }
            if (lon >= 0) {
                lons = "E" + lon
            } else {
                lons = "W" + -lon
            }
            val appWeak = app.localLatLon.locationAccuracy
            val error = CommonTools.floatFormat_OnePoint(appWeak)
            // Coordinates are cut, not rounded, to 11 characters including the hemisphere letter,
            // so N22.5431234567 is shown as N22.5431234.
            if (lats.length > 11) {
                lats = lats.substring(0, 11)
            }
            if (lons.length > 11) {
                lons = lons.substring(0, 11)
            }
            view!!.setAlretraTopRockerLatLon("$lats , $lons , $error" + "m")
        }
    }

    private fun setAirLatLon(lat: Double, lon: Double) {
        // Work runs only when the position changed. mAirLat and mAirLon are updated at the end so
        // the next call compares against this fix.
        if (mAirLat != lat || mAirLon != lon) {
            view!!.updateDistanceToFirst(Point.fromLngLat(lon, lat))
            //设置飞机坐标
            NoCloudandfogInterference.getInstance(activity).setAircraftCoordinate(lon, lat)
            if (isRecordPathTag) {
                // While recording a path, a fix with a zero coordinate goes to setShenQiongLatLng
                // and a real fix to setAirLatLng.
                if (lat == 0.0 || lon == 0.0) {
                    app.mTrackUtil.setShenQiongLatLng(lat, lon)
                } else {
                    app.mTrackUtil.setAirLatLng(lat, lon)
                }

            }
            app.freshcoordinate.lat = lat
            app.freshcoordinate.lon = lon
            if (lat == 0.0 || lon == 0.0) {
                view!!.setAirLatLon("N00.0000000 , E000.0000000")
            } else {
                var lats = ""
                var lons = ""
                if (lat >= 0) {
                    // Aircraft coordinates use 7 decimals, so the displayed value is always
                    // formatted, never cut.
                    lats = "N" + CommonTools.floatDouble_OnePoint(lat, 7)
                } else {
                    lats = "S" + CommonTools.floatDouble_OnePoint(-lat, 7)
                }
                if (lon >= 0) {
                    lons = "E" + CommonTools.floatDouble_OnePoint(lon, 7)
                } else {
                    lons = "W" + CommonTools.floatDouble_OnePoint(-lon, 7)
                }
                view!!.setAirLatLon("$lats , $lons")
            }
            if (drone.airGPS.isGpsSignalGood) {
                drone.locationGPS.setTestGPS(true)
                setAirImage(lat, lon, rotate, true)
            } else {
                setAirImage(lat, lon, rotate, true)
                if (isRecordPathTag && lat.toInt() != 0 && lon.toInt() != 0) {
                    app.mTrackUtil.setlatlngDiff(Utils.sub(lat, lat).toString() + "#" + Utils.sub(lon, lon))
                }
            }
            // toInt truncates, so a coordinate between -1 and 1, such as 0.5, counts as zero here
            // and no diff is written.
            if (isRecordPathTag && lat.toInt() != 0 && lon.toInt() != 0) {
                app.mTrackUtil.setlatlngDiff("0.0#0.0")
            }
            mAirLat = lat
            mAirLon = lon
        }

    }

    private fun setAirImage(mAirLat: Double, mAirLon: Double, rotate: Float, auto: Boolean) {
        if (auto) {
            view.addMMarkerMap(mAirLat, mAirLon, rotate.toDouble(), false)
        } else {
            view.addMMarkerMap(mAirLat, mAirLon, rotate.toDouble(), false)
        }
    }

    override fun findAriLoction() {
        if (drone.locationGPS.isTestGPS) {
            view.addMMarkerMap(mAirLat, mAirLon, rotate.toDouble(), true)
        } else {
            view.addMMarkerMap(mAirLat, mAirLon, rotate.toDouble(), true)
        }
    }

    fun startReturnBack(backType: Int) {
        // The return-mode timer is stopped before the command is sent, and userReturnBackTag is
        // set only after sending.
        stopTurnBackModeTime()

        sendReturnBack(backType)
        drone.airMode.isUserReturnBackTag = true

    }

    private fun stopReturnBack() {
        stopTurnBackModeTime()

        sendCancelReturnBack()

        drone.airMode.isUserReturnBackTag = false
        // No cancel sound plays when the return was redirected to an alternate point. Mode 10
        // plays the landing-cancel sound and mode 4 the return-cancel sound. Other modes stay
        // silent.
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

    /*
    * 飞机断开连接*/
    private fun airDisConnection() {
        serviceCloseFpv = false
        if (fpvCloseTipsDig != null) {
            fpvCloseTipsDig!!.dismiss()
        }
        drone.airHeartBeat.usAirUSB = -1
        h117MVoltageErrorSound = true
        if (builderBackToAlternate != null) {
            builderBackToAlternate!!.myDismiss()
        }
        view.updateTimerCamera(false)
        stopTurnBackModeTime()
        H517Constant.cUserAction = 0
        needCheckAirType = true
        overDiscSound = false
        powFocuDownSound = false

        drone.ridData.clearRIDData()
        TypeCommon.firmwareAutoUpdating = 0
        TypeCommon.firmwareUpdatingType = 0

        drone.airBaseParameters.batVerStatus = 0
        // The phone vibrates only if the SDK still reports a connection when this handler runs.
        if (drone.airConnectionStatus.isAirConnection) {
            vibrate()
        }
        // The antenna warning applies only when the link drops with motors rotating over USB. The
        // dialog is also limited to x above 500 or local altitude below 300, unless the user chose
        // not to be reminded again.
        if (motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value) {
            if (drone.airConnectionStatus.isUSBConnect) {
                val weektip = activity.getResources().getString(R.string.singe_week)
                noticeTip(weektip, AnimMessage.SUGGEST_TYPE, 3000)
                val x = drone.airBaseParameters.x
                if (x > 500f || drone.airBaseParameters.altitude_local < 300f) {
                    if (!PreferencesUtils.getInstance().getBoolean("NOT_REMIND_ADJUST_ANTENNA", false)) {
                        if (!Constants.isShowRemindAdjustAntennaDialog) {
                            showRemindAdjustAntennaDialog()
                        }
                    }
                }
                if (isZH) {
                    Utility.playSound(app, R.raw.s_signalpool_adjustantenna_cn)
                } else {
                    Utility.playSound(app, R.raw.s_signalpool_adjustantenna_en)
                }
            }
        }
        requestingSDC = 0
        // cleanVersion runs only on a real connected-to-disconnected change, so it must come
        // before airIsConnection is cleared.
        if (airIsConnection) {
            cleanVersion(2)
        }
        airIsConnection = false
        isDisplayedRecalIMU = false
        // needFirmwareUCheck and needCheckAirType are set true so the next connection repeats the
        // firmware and type checks.
        needFirmwareUCheck = true

        needFormatSDCardTag = false

        if (formatDialog != null && formatDialog!!.isShowing) {

                formatDialog!!.dismiss()
            formatDialog = null
        }
        if (mCheckSDCardDialog != null && mCheckSDCardDialog != null && mCheckSDCardDialog!!.isShowing) {

                mCheckSDCardDialog!!.dismiss()
            mCheckSDCardDialog = null
        }
        stopYunTaiTimer()

        drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_CLOSE_EQUIMENT_DIALOG, CommonNotify.DEFAUL)
        view.setairConnectionStatusView(101)
        isFirstConnection = false
        firstNoSdcard = false
        downing = false
        // The right panel is reset unless currentMode is 1 or 2.
        if (currentMode != 1 && currentMode != 2) {
            view.setRightFragment(windowsTag, 1)
        }
        removeCameraTimeOutHandler()
        if (showingWait) {
            showWaiting(false, "")
        }

        // The disconnect UI update runs 2 s later, so a quick reconnect happens before it.
        disConUpdateHander.postDelayed(disConUpdateRun, (2 * 1000).toLong())

        drone.airConnectionStatus.isReceiveBSSID = false

        view.setLockFly(1)
        timeRunnableIsStart = false
        mMyHandler.removeCallbacks(batteryUnTrueRunnable)
        dismissCalibration(1)
        needSoundBatteryOld = true
        needSoundXudian = true
        requestingAutoVerson = false
        reqVersionCount = 0
        drone.airBaseParameters.isSyncTimeSuccess = false
        drone.compassCalibration.setTipCompassCalLable(false)
        gimbalStuck = false
        drone.relayHeartBeat.modelName = ""
        if (drone.battery != null) {
            drone.battery.voltage6_1 = 0
        }
        if (drone.battery != null) {
            drone.battery.voltage7_2 = 0
        }
        if (drone.battery != null) {
            drone.battery.setVoltage7_1(0)
        }
        if (drone.battery != null) {
            drone.battery.voltage0 = 0
        }
        vBatteryLower = 0

        drone.airBaseParameters.modelName = ""
        // The stop-record task is delayed 30 * 60 * 1000 = 1,800,000 ms, which is 30 minutes.
        disConStopRecordHander.postDelayed(disConStopRecordRun, (30 * 60 * 1000).toLong())
        drone.air4GData.reset4GModuleData()
        drone.air4GData.reset4GModuleIMEI()
    }

    private fun showRemindAdjustAntennaDialog() {
        // Only one reminder dialog is shown at a time.
        if (remindAdjustAntennaDialog != null && remindAdjustAntennaDialog!!.isShowing) {
            return
        }
        var presenter:H717APresenter? = this
        remindAdjustAntennaDialog = CommonDialog.BuilderType(activity)
                .setDialogType(CommonDialog.PIC_TITLE_TIPS)
                .setTitle(R.string.warm_tip)
                .setContent(R.string.about_Antenna_Angle_des)
                .setPicGif(R.raw.pop_follow_page_717ly)
                .setLeftButton(R.string.title_dont_prompt_again) { dialog, which ->
                    PreferencesUtils.getInstance().putBoolean("NOT_REMIND_ADJUST_ANTENNA", true)
                dialog.dismiss()
            }.setRightButton(R.string.i_got_it) { dialog, which ->
                    dialog.dismiss()
            }.setDisListener{
                // Clearing the field on dismiss lets the next disconnect build a new dialog.
                dialog -> presenter!!.remindAdjustAntennaDialog = null
            }
            .build()
        if (remindAdjustAntennaDialog != null) {
            remindAdjustAntennaDialog!!.getDialogData()?.setLeftButtonColor(ContextCompat
                    .getColor(activity!!, R.color.color_b0b0b0))
        }
        remindAdjustAntennaDialog?.show()
        Constants.isShowRemindAdjustAntennaDialog = true
    }

    /**
     * Bit 7 of headMode is a separate flag passed to dealHeadModel, and the remaining value is the
     * mode. For example, 0x84 (132) gives dealHeadModel(1) and airHeadMode 4, while 0x04 gives
     * dealHeadModel(0) and the same mode 4.
     */
    private fun airAllMode(headMode: Short) {
        sTime = System.currentTimeMillis()
        if (headMode.toInt() shr 7 and 0x1 == 1) {
            airHeadMode = headMode - 128
            dealHeadModel(1)
        } else {
            airHeadMode = headMode.toInt()
            dealHeadModel(0)
        }
        // A mode of 0 leaves all state untouched, previousMode included, so the next non-zero
        // frame is compared with the last non-zero one.
        if (airHeadMode != 0) {
            when {
                airHeadMode == 18 -> {
                    LogX.e("================airHeadMode:$airHeadMode")
                    view.fullSceneryPicRunning(true)
                    isFullSceneryPic = true
                    currentMode = 18 //进入全景模式
                }
                // Leaving mode 18 clears the panorama-photo view once; the flag keeps this from
                // repeating every frame.
                isFullSceneryPic -> {
                    view.fullSceneryPicRunning(false)
                    isFullSceneryPic = false
                }
            }
            // The detect view is shown on every frame reporting 21. The exit call fires only once,
            // on the first frame after 21, because previousMode moves on.
            if (airHeadMode == 21) {
                view.detectModeRunning(true)
                currentMode = 21 //进入探测模式
            } else if (previousMode == 21) {
                view.detectModeRunning(false)
            }
            when (airHeadMode) {
                4 -> { //返航
                    // The return voice prompt plays only on entry into mode 4, not on each
                    // repeated frame.
                    if (previousMode != 4) {
                        if (isZH) {
                            Utility.playSound(app, R.raw.s_return_cn)
                        } else {
                            Utility.playSound(app, R.raw.s_return_en)
                        }
                    }
                    resetCamPic()//返航途中关闭拍照
                    turnBackTag = true
                    // This is read before setReturnBackMode(true) below, so detection is stopped
                    // and canPark is set only on the first return frame.
                    if (!drone.airMode.isReturnBackMode) {
                        stopDetection(1)
                        canPark = true
                    }
                    drone.airMode.setReturnBackMode(true)
                    // Clears bit 7 and resends the value; for example, headModes 0x85 becomes
                    // 0x05. This is skipped while isHeadMode is set.
                    if (!isHeadMode) {//清除第7位
                        headModes = (headModes.toInt() and 128.inv()).toShort()
                        drone.sendMsgAPIH517A.sendHeadModel(headModes)
                    }
                    selectCurrentMode()
                    view.setRightFragment(windowsTag, currentMode)
                    view.closeAllModeDialog()
                    alternateCheck()
                    isGoAwayRunning = false
                    isDriftRunning = false
                    isRocketRunning = false
                    isDelaySurroundMode = false
                }
                10 -> {
                    resetCamPic()
                    currentMode = 1
                    view.setRightFragment(windowsTag, 1)
                    // turnBackTag still holds the previous frame's value here. This block
                    // therefore runs only on the first landing frame after a mode other than 4 or
                    // 10, because turnBackTag is set true just below.
                    if (!turnBackTag) {
                        stopDetection(1)
                        if (airHeadMode == 15) { //全景视频模式
                            if (!isFullSceneryVideo) {
                                view.fullSceneryVideoStarted(true)
                                isFullSceneryVideo = true
                            }
                            currentMode = 15
                        } else if (isFullSceneryVideo) {
                            view.fullSceneryVideoStarted(false)
                            val str = activity.resources.getString(R.string.h501m_full_scenery_mode_out_success)
                            noticeTip(str, AnimMessage.DESC_TYPE, 3000)
                            isFullSceneryVideo = false
                        }
                        if (airHeadMode == 19) { //椭圆模式自拍
                            if (!isEllipseRunning) {
                                view.ellipseStartSuccess(true)
                                isEllipseRunning = true
                            }
                            currentMode = 19
                        } else if (isEllipseRunning) {
                            view.ellipseStartSuccess(false)
                            val str = activity.resources.getString(R.string.ellipse_mode_finish_tips)
                            noticeTip(str, AnimMessage.DESC_TYPE, 3000)
                            isEllipseRunning = false
                        }
                        if (airHeadMode == 11) { //火箭自拍模式
                            if (!isRocketRunning) {
                                view.rocketStartSuccess(true)
                                isRocketRunning = true
                            }
                            currentMode = 11
                        } else if (isRocketRunning) {
                            view.rocketStartSuccess(false)
                            val str = activity.resources.getString(R.string.originality_tip6)
                            noticeTip(str, AnimMessage.DESC_TYPE, 3000)
                            isRocketRunning = false
                        }
                        if (airHeadMode == 20) { //拉远飞行
                            if (!isGoAwayRunning) {
                                view.goAwayStartSuccess(true)
                                isGoAwayRunning = true
                            }
                            currentMode = 20
                        } else if (isGoAwayRunning) {
                            view.goAwayStartSuccess(false)
                            val str = activity.resources.getString(R.string.originality_tip3)
                            noticeTip(str, AnimMessage.DESC_TYPE, 3000)
                            isGoAwayRunning = false
                        }
                        if (airHeadMode == 30) { //大师镜头
                            if (!isMasterLensRunning) {
                                view.masterLensStartSuccess(true)
                                isMasterLensRunning = true
                            }
                            currentMode = 30
                        } else if (isMasterLensRunning) {
                            view.masterLensStartSuccess(false)
                            val str = activity.resources.getString(R.string.greate_master_finished)
                            noticeTip(str, AnimMessage.DESC_TYPE, 3000)
                            isMasterLensRunning = false
                        }
                        if (airHeadMode == 31) { //伸展距离
                            if (!isRangeModeRunning) {
                                view.rangeModeStartSuccess(true)
                                isRangeModeRunning = true
                            }
                            currentMode = 31
                        } else if (isRangeModeRunning) {
                            view.rangeModeStartSuccess(false)
                            val str = activity.resources.getString(R.string.stretching_distance_finished)
                            noticeTip(str, AnimMessage.DESC_TYPE, 3000)
                            isRangeModeRunning = false
                        }
                        if (airHeadMode == 22) { //甩拍飞行
                            if (!isDriftRunning) {
                                view.driftStartSuccess(true)
                                isDriftRunning = true
                            }
                            currentMode = 22
                        } else if (isDriftRunning) {
                            view.driftStartSuccess(false)
                            val str = activity.resources.getString(R.string.originality_tip4)
                            noticeTip(str, AnimMessage.DESC_TYPE, 3000)
                            isDriftRunning = false
                        }
                        if (drone.airMode.isImageWrapping) { //延时环绕飞行
                            if (!isDelaySurroundMode) {
                                view.delayDigicamSuccess(true)
                                isDelaySurroundMode = true
                            }
                            currentMode = 17
                        } else if (isDelaySurroundMode) {
                            view.delayDigicamSuccess(false)
                            val str = activity.resources.getString(R.string.exit_surround_time_lapse)
                            noticeTip(str, AnimMessage.DESC_TYPE, 3000)
                            isDelaySurroundMode = false
                        }
                        if (drone.airMode.isBeginnerMode) { //是新手模式
                            if (!isBeginnerMode) {
                                view.beginnerStartSuccess(true)
                                isBeginnerMode = true
                            }
                        } else if (isBeginnerMode) {
                            view.beginnerStartSuccess(false)
                            val str = activity.resources.getString(R.string.ua_stop_beginermode)
                            noticeTip(str, AnimMessage.DESC_TYPE, 3000)
                            isBeginnerMode = false
                        }
                        if (airHeadMode == 21) {
                            LogX.e("================airHeadMode:$airHeadMode")
                            view.detectModeRunning(true)
                            currentMode = 21 //进入探测模式
                        } else if (previousMode == 21) {
                            view.detectModeRunning(false)
                        }
                    }
                    turnBackTag = true
                    // This uses the cached motorStatus field, not drone.airMode, and plays only on
                    // entry into mode 10 with the motors rotating.
                    if (previousMode != 10 && motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value) {
                        if (isZH) {
                            Utility.playSound(app, R.raw.s_landing_cn)
                        } else {
                            Utility.playSound(app, R.raw.s_landing_en)
                        }
                    }
                    // A user-cancelled return is handled here once: the flag is reset and
                    // TypeCommon.sendPhoneLat is raised.
                    if (userTouchCancelBack) {
                        userTouchCancelBack = false
                        TypeCommon.sendPhoneLat = true
                    }
                }
                else -> {
                    hasDoPark = false
                    if (previousMode == 4) {
                        backType = H517Constant.H117SRETURN_TYPE.H117SClose_Return.value
                    }
                    turnBackTag = false
                    // Each pending return request is used once: its flag is cleared before
                    // startReturnBack, so the request is not issued again on the next frame.
                    if (toAlternatePointOnBack) {
                        toAlternatePointOnBack = false
                        startReturnBack(H517Constant.H117SRETURN_TYPE.H117SRETUNE_TO_ALTERNATEPOINT.value)
                    }
                    if (onAltBackRestartHome) {
                        onAltBackRestartHome = false
                        startReturnBack(H517Constant.H117SRETURN_TYPE.H117SRETUNE_TO_STARTFLY_POINT.value)
                    }
                    if (!turnBackTag) {
                        showAlternateBack = false
                    }
                    // This must be checked before setReturnBackMode(false) below, or the park
                    // views would never be reset on leaving a return.
                    if (drone.airMode.isReturnBackMode) {
                        view.stopPark()
                        view.quickParkMode()
                    }
                    drone.airMode.setReturnBackMode(false)
                    if (userTouchCancelBack) {
                        userTouchCancelBack = false
                        TypeCommon.sendPhoneLat = true
                    }
                }
            }
            // These checks run in order and each may overwrite currentMode, so the last match
            // wins. For example, an active image-wrapping flag turns mode 30 into currentMode 17.
            if (!turnBackTag) {
                // Waypoint, follow and surround map to currentMode 5, 3 and 4. Their start
                // callbacks and cancelModeTime run on every matching frame, not only on entry.
                if (airHeadMode == 6) {   //航点飞行
                    iswayPointFly = true
                    currentMode = 5
                    cancelModeTime()

                } else {
                    if (iswayPointFly) {
                        view.cancelWayPointCallBack(true)//取消航点飞行的回调
                    }
                    iswayPointFly = false
                }
                if (airHeadMode == 5) {   //跟随飞
                    isWithFly = true
                    currentMode = 3
                    cancelModeTime()
                    view.startFollowCallBack(true)//进入跟随飞行的回调
                    // The follow view is shown only once, after a start request flagged in
                    // starttingFollowHt011a.
                    if (starttingFollowHt011a) {
                        view.showFollowModeView(2)
                        starttingFollowHt011a = false
                    }
                    // The low-altitude follow tip needs an altitude below 5 and a true result from
                    // Utils.isFastClick_fwUpdate(8000).
                    if (drone.airBaseParameters.getAltitude() < 5 && Utils.isFastClick_fwUpdate(
                            8000
                        )
                    ) {//跟随飞高度小于5米提示
                        val str = activity.resources.getString(R.string.gps_fllow_tips1)
                        noticeTip(str, AnimMessage.SUGGEST_TYPE, 3000)
                    }
                } else {
                    if (isWithFly) {
                        view.cancelFollowCallBack(true)//取消跟随的回调
                    }
                    isWithFly = false
                }
                if (airHeadMode == 7) {   //环绕飞
                    isSurroundFly = true
                    currentMode = 4
                    cancelModeTime()
                    view.startSurroundCallBack(true)//进入环绕飞行的回调
                    if (starttingSurroundHt011a) {
                        view.showSurroundModeView(3)
                        starttingSurroundHt011a = false
                    }
                } else {
                    if (isSurroundFly) {//取消环绕的回调
                        view.cancelSurroundCallBack(true)
                    }
                    isSurroundFly = false
                }
                // From here each shooting mode follows one pattern: its start callback fires once
                // on entry, and on exit the view is told once and a 3000 ms notice is shown.
                if (airHeadMode == 14) {   //直线模式
                    if (!isLineModeFly) {
                        view.startLineModeResult(true)//开启直线模式的回调
                        isLineModeFly = true
                    }
                    currentMode = 14
                } else {
                    if (isLineModeFly) {
                        view.cleanLineModeMap()//清除直线模式地图层的方法
                    }
                    isLineModeFly = false
                }
                if (airHeadMode == 15) { //全景视频模式
                    if (!isFullSceneryVideo) {
                        view.fullSceneryVideoStarted(true)
                        isFullSceneryVideo = true
                    }
                    currentMode = 15  //进入全景视频模式
                } else if (isFullSceneryVideo) {
                    view.fullSceneryVideoStarted(false)
                    val str = activity.resources.getString(R.string.h501m_full_scenery_mode_out_success)
                    noticeTip(str, AnimMessage.DESC_TYPE, 3000)
                    isFullSceneryVideo = false
                }
                if (airHeadMode == 19) { //椭圆模式自拍
                    if (!isEllipseRunning) {
                        view.ellipseStartSuccess(true)
                        isEllipseRunning = true
                    }
                    currentMode = 19  //进入椭圆模式自拍
                } else if (isEllipseRunning) {
                    view.ellipseStartSuccess(false)
                    val str = activity.resources.getString(R.string.ellipse_mode_finish_tips)
                    noticeTip(str, AnimMessage.DESC_TYPE, 3000)
                    isEllipseRunning = false
                }
                if (airHeadMode == 11) { //火箭自拍模式
                    if (!isRocketRunning) {
                        view.rocketStartSuccess(true)
                        isRocketRunning = true
                    }
                    currentMode = 11  //进入火箭自拍模式
                } else if (isRocketRunning) {
                    view.rocketStartSuccess(false)
                    val str = activity.resources.getString(R.string.originality_tip6)
                    noticeTip(str, AnimMessage.DESC_TYPE, 3000)
                    isRocketRunning = false
                }
                if (airHeadMode == 20) { //拉远飞行
                    if (!isGoAwayRunning) {
                        view.goAwayStartSuccess(true)
                        isGoAwayRunning = true
                    }
                    currentMode = 20  //进入拉远飞行
                } else if (isGoAwayRunning) {
                    view.goAwayStartSuccess(false)
                    val str = activity.resources.getString(R.string.originality_tip3)
                    noticeTip(str, AnimMessage.DESC_TYPE, 3000)
                    isGoAwayRunning = false
                }
                if (airHeadMode == 30) { //大师镜头
                    if (!isMasterLensRunning) {
                        view.masterLensStartSuccess(true)
                        isMasterLensRunning = true
                    }
                    currentMode = 30  //大师镜头
                } else if (isMasterLensRunning) {
                    view.masterLensStartSuccess(false)
                    val str = activity.resources.getString(R.string.greate_master_finished)
                    noticeTip(str, AnimMessage.DESC_TYPE, 3000)
                    isMasterLensRunning = false
                }
                if (airHeadMode == 31) { //伸展距离
                    if (!isRangeModeRunning) {
                        view.rangeModeStartSuccess(true)
                        isRangeModeRunning = true
                    }
                    currentMode = 31  //伸展距离
                } else if (isRangeModeRunning) {
                    view.rangeModeStartSuccess(false)
                    val str = activity.resources.getString(R.string.stretching_distance_finished)
                    noticeTip(str, AnimMessage.DESC_TYPE, 3000)
                    isRangeModeRunning = false
                }
                if (airHeadMode == 22) { //甩拍飞行
                    if (!isDriftRunning) {
                        view.driftStartSuccess(true)
                        isDriftRunning = true
                    }
                    currentMode = 22  //甩拍飞行
                } else if (isDriftRunning) {
                    view.driftStartSuccess(false)
                    val str = activity.resources.getString(R.string.originality_tip4)
                    noticeTip(str, AnimMessage.DESC_TYPE, 3000)
                    isDriftRunning = false
                }
                // Time-lapse surround comes from the airMode flag, not from airHeadMode. Because
                // it is checked late, it overrides any currentMode set above.
                if (drone.airMode.isImageWrapping) { //延时环绕飞行
                    if (!isDelaySurroundMode) {
                        view.delayDigicamSuccess(true)
                        isDelaySurroundMode = true
                    }
                    currentMode = 17  //延时环绕飞行
                } else if (isDelaySurroundMode) {
                    view.delayDigicamSuccess(false)
                    val str = activity.resources.getString(R.string.exit_surround_time_lapse)
                    noticeTip(str, AnimMessage.DESC_TYPE, 3000)
                    isDelaySurroundMode = false
                }
                // Beginner mode changes no currentMode; it only toggles its view and exit notice.
                if (drone.airMode.isBeginnerMode) { //是新手模式
                    if (!isBeginnerMode) {
                        view.beginnerStartSuccess(true)
                        isBeginnerMode = true
                    }
                } else if (isBeginnerMode) {
                    view.beginnerStartSuccess(false)
                    val str = activity.resources.getString(R.string.ua_stop_beginermode)
                    noticeTip(str, AnimMessage.DESC_TYPE, 3000)
                    isBeginnerMode = false
                }
                // For these basic modes the displayed mode comes from selectCurrentMode instead of
                // a fixed number.
                when (airHeadMode) {
                    1, 2, 3, 8, 9, 10, 128, 16 -> selectCurrentMode()
                }
                view.setRightFragment(windowsTag, currentMode)
            }
            // Voice cues for modes 16, 2 and 3 play only while the motors rotate, and only on a
            // change of mode.
            if (drone.airMode != null && drone.airMode
                    .getMotorStatus() == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value && airHeadMode == 16
            ) {
                if (previousMode != 16) {
                    if (isZH) {
                        Utility.playSound(app, R.raw.s_vision_hode_cn)
                    } else {
                        Utility.playSound(app, R.raw.s_vision_hode_en)
                    }
                }
            }
            if (drone.airMode != null && drone.airMode
                    .getMotorStatus() == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value && airHeadMode == 2
            ) {
                if (previousMode != 2) {
                    if (isZH) {
                        Utility.playSound(app, R.raw.s_attitude_mode_cn)
                    } else {
                        Utility.playSound(app, R.raw.s_attitude_mode_en)
                    }
                }
            }
            if (drone.airMode != null && drone.airMode
                    .getMotorStatus() == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value && airHeadMode == 3
            ) {
                // The GPS-hold cue plays only when coming from mode 2 or 16, not from any other
                // mode.
                if (previousMode == 2 || previousMode == 16) {
                    if (isZH) {
                        Utility.playSound(app, R.raw.s_gps_hode_cn)
                    } else {
                        Utility.playSound(app, R.raw.s_gps_hode_en)
                    }
                }
            }
            // This must stay after every comparison above. Updating it earlier would make each
            // previousMode check see the current mode, and no entry or exit would be detected.
            previousMode = airHeadMode
            view.setairConnectionStatusView(airHeadMode)
        }
    }

    /**
     * Returns the camera to plain shooting. It is called on every frame of mode 4 and mode 10, so
     * each step is guarded by the camera's current state.
     */
    private fun resetCamPic() {
        // An ongoing timed capture is stopped first.
        if (drone.hCamera != null && drone.hCamera.timerCamStatus == H717CameraParamenter.VPS_CTIS_ST_E.VPS_CTIS_ST_ONGOING.value) { //关闭定时拍
            drone.sendMsgAPIH517A.stopTimerCam()
        }
        // Panorama snap in camera mode 0 is switched back to normal snap. The
        // isFastClick("camRest", 500) check gates how often this command goes out while mode
        // frames keep arriving.
        if (drone.hCamera != null && drone.hCamera.getCameraMode() == 0 && drone.hCamera.snap_mode == H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_PANORAMA.value && !Utils.isFastClick(
                "camRest",
                500
            )
        ) { //全景拍照切回普通拍照
            if (drone.sendMsgAPIH517A != null) {
                drone.sendMsgAPIH517A.sendCameraParameterH717(
                    H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_SNAP_MODE.value,
                    H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_NORMAL.value
                )
            }
        }
    }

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

    /**
     * 延时摄影模式下提示先关闭再操作
     */
    private fun isTlapseMode(): Boolean {
        // Time-lapse check with an inverted result. It returns false, after a notice, when the
        // snap mode is time-lapse and cameraMode is 0, and true otherwise. hCamera must be
        // non-null here because the !! throws otherwise.
        if ((drone.hCamera?.snap_mode!! == H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_TLAPSE.value) &&
            (drone.hCamera?.cameraMode!! == MAV_CAMERA_STATUS.H117A_CAMERA_MODE_E.CAM_MODE_SNAP.value)
        ) {
            noticeTip(getString(R.string.Fuc_Operation_NeedCloseCTtis),AnimMessage.SUGGEST_TYPE,3000)
            return false
        }
        return true
    }

    private fun isCamraVerShot():Boolean{
        if(drone.hCamera.isVerShoot == 1){
            noticeTip(activity.resources.getString(R.string.Fuc_notopen_vershot),AnimMessage.SUGGEST_TYPE,5000)
            return true
        }
        return false
    }

    /**
     * 云台状态检测
     */
    private fun isCloudGoodState():Boolean{
        if(TextUtils.isEmpty(drone.airBaseParameters.cloudVersion)||!drone.airBaseParameters.isCloudGood){
            noticeTip(activity.resources.getString(R.string.Fuc_notopen_gimbalerror),AnimMessage.SUGGEST_TYPE,3000)
            return false
        }
        return true
    }

    /**
     * 判断是否可以执行智能巡检
     */
    override fun checkCanLineMode(): Boolean {
        // When the detection-test preference is set, every check below is skipped. That includes
        // connection, flight, battery and height, and no notice is shown.
        if (PreferencesUtils.getInstance().getBoolean(Constants.SHOW_DETECTION_TEST, false)){
            return true
        }
        // && short-circuits, so the checks run in this order and stop at the first failure. Only
        // that failure's notice appears. lowBatteryNumber returns true when low, hence the
        // negation.
        return airISConnection() && airIsFly() && ! lowBatteryNumber() && airIsBinding()&&isGPSMode()&&heightCheck4m()
    }

    /**
     * 判断是否可以执行区域巡检
     */
    override fun checkCanRangeMode(): Boolean {
        if (PreferencesUtils.getInstance().getBoolean(Constants.SHOW_DETECTION_TEST, false)){
            return true
        }
        return airISConnection() && airIsFly() && ! lowBatteryNumber() && airIsBinding()&&isGPSMode()&&heightCheck5m()
    }

    /**
     * 智能巡检模式，最低要求高度四米
     */
    private fun heightCheck4m(): Boolean {
        val heightValue = drone.airBaseParameters.altitude
        // Strictly greater than 4, so an altitude of exactly 4 is rejected.
        val canDetect = if (heightValue > 4)true
        else{
            noticeTip(activity.resources.getString(R.string.tips49),AnimMessage.SUGGEST_TYPE,3000)
            false
        }
        return canDetect
    }

    /**
     * 区域巡检模式，最低要求高度五米
     */
    private fun heightCheck5m(): Boolean {
        val heightValue = drone.airBaseParameters.altitude
        // Strictly greater than 5, so exactly 5 is rejected.
        val canDetect = if (heightValue > 5F)true
        else{
            noticeTip(activity.resources.getString(R.string.gz_low_heigt_error_one),AnimMessage.SUGGEST_TYPE,3000)
            false
        }
        return canDetect
    }

    /**
     * 判断是否可以进入 GPS 模式
     * @return boolean
     */
    override fun isGPSMode(): Boolean {
        // Only airHeadMode 3 passes. Value 16 gets the no-GPS notice, and every other value gets
        // the generic mode notice.
        val isGPSMode = when (airHeadMode) {
            3 -> true
            else -> {
                var noticeString = activity.resources.getString(R.string.h501m_start_mode_false)
                if (airHeadMode == 16) {
                    noticeString = activity.resources.getString(R.string.no_gps_tip1)
                }
                noticeTip(noticeString, AnimMessage.SUGGEST_TYPE, 3000)
                false
            }
        }
        return isGPSMode
    }

    /**
     * 根据设置更新摇杆是否需要 GPS
     */
    private fun getNeedGPS() {
        val hNO_GPS_CAN_UNLOCK_117A =
            PreferencesUtils.getInstance().getBoolean(Constants.H_NO_GPS_CAN_UNLOCK_117A, false)

        // The stored flag is forwarded as 1 or 0. With the default false, 0 is sent.
        if (hNO_GPS_CAN_UNLOCK_117A) {
            drone.joystick.setIsNeedGPS(1)
        } else {
            drone.joystick.setIsNeedGPS(0)
        }
    }

    private fun chooseFollowType() {
        // Only one follow dialog at a time. While one is showing, a second call returns without
        // rebuilding it or its listeners.
        if(chooseFollowTypeWDialog != null){
            if(chooseFollowTypeWDialog!!.isShowing){
                return
            }
        }
        var wAdapter = H501MChooseFollowTypeDialog(activity, drone)
        chooseFollowTypeWDialog = wAdapter
        wAdapter.show(activity as H717AActivity)
        // The dismiss listener set just below clears this flag, so it tracks the dialog's
        // visibility.
        cFTypeWDigShowing = true
        chooseFollowTypeWDialog?.setOnDismissListener { cFTypeWDigShowing = false }


        chooseFollowTypeWDialog?.setClicklistener(object : H501MChooseFollowTypeDialog.OnCommonClickListenerInterface {
            override fun doConfirm(type: Int) {
                // Debounce keyed "detect": a repeat confirm within 2000 ms is ignored. The
                // surround dialog uses its own key, so the two do not block each other.
                if (Utils.isFastClick("detect",2000)){
                    return
                }
                when (type) {
                    // Type 1 switches straight to mode 3. Every other type goes through the
                    // detection path.
                    1 -> {
                        setMode(3)
                       chooseFollowTypeWDialog?.dismiss()
                    }
                    else -> {
                        // Paid-mode gating applies only to H717F aircraft with the paid-function
                        // preference on and in test mode. If paidModesBean is null, nothing runs
                        // and the dialog stays open.
                        if (AirType.isH717FAir(drone)&& PreferencesUtils.getInstance().getBoolean("ALRETRA_IS_SHOW_PAIDFUNCTION", false)&&Utils.isTestMode()){
                            val paidModesBean = PaidModesUtil.paidModesBean
                            paidModesBean?.let {
                                val paidModesBeanIfNeedPaid = PaidModesUtil.followModeIsNeedPaid(type,it)
                                LogX.e("***** 模式是否需要付费："+PaidModesUtil.isNotEmpty(paidModesBeanIfNeedPaid))
                                if (PaidModesUtil.isNotEmpty(paidModesBeanIfNeedPaid)) {
                                    view.showPaidModesDialog(paidModesBeanIfNeedPaid)
                                } else {
                                    doFollowMode2()
                                }
                            }
                        } else {
                            doFollowMode2()
                        }
                    }
                }
            }

            override fun doCancel() {
                chooseFollowTypeWDialog?.dismiss()
            }
        })
    }

    override fun doIntelligenceFollowMode(){
        LogX.e("***** 执行智能图像跟随")
        doFollowMode2()
    }

    private fun doFollowMode2() {
        // false marks the follow path; doSurroundMode2 sets true. It is set before checkCanGZ, so
        // it changes even when the checks fail.
        isShowITWrapping = false
        if (checkCanGZ()) {
            // In cameraMode 0, panorama snap mode is switched back to normal before detection is
            // prepared. Other snap modes are left unchanged.
            if((drone.hCamera!=null) && ((drone.hCamera?.cameraMode) == 0)){
                if ((drone.hCamera!=null) && ((drone.hCamera?.snap_mode)== H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_PANORAMA.value)){
                    drone.sendMsgAPIH517A?.sendCameraParameterH717(H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_SNAP_MODE.value,H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_NORMAL.value)
                }
            }
            //发送检测准备指令并同步飞控时间
            H517Constant.obtModeSwitchRxTime()
            detectOption(H517Constant.DetectOption.PREPARE.value, AirModeConstantH501M.OriginalityMode.DETECT_SEND.value.toShort(),0F)
            drone.sendMsgAPIH517A?.sendFKSysTime()
            // Reached only when checkCanGZ passes. On failure the follow dialog stays open for
            // another choice.
            chooseFollowTypeWDialog?.dismiss()
        }
    }

    private fun chooseSurroundType() {
        if(chooseSurroundTypeWDialog != null){
            if(chooseSurroundTypeWDialog!!.isShowing){
                return
            }
        }
        val wAdapter = H501MChooseSurroundTypeDialog(activity, drone)
        chooseSurroundTypeWDialog = wAdapter
        wAdapter.show(activity as H717AActivity)
        cSTypeWDigShowing = true
        chooseSurroundTypeWDialog?.setOnDismissListener { cSTypeWDigShowing = false }
        chooseSurroundTypeWDialog?.setClicklistener(object : H501MChooseSurroundTypeDialog.OnCommonClickListenerInterface {
            override fun doConfirm(type: Int) {
                if (Utils.isFastClick("surround",2000)){
                    return
                }
                when (type) {
                    1 -> {
                            // Type 1 switches straight to mode 4 without the 4G or paid checks.
                            setMode(4)
                            chooseSurroundTypeWDialog?.dismiss()
                    }
                    else -> {
                        // Non-type-1 surround is refused while 4G is on, unless in test mode. The
                        // dialog stays open. air4GData must be non-null because !! throws.
                        if (drone.air4GData?.isOnoff4G!!&&!Utils.isTestMode()) {
                            noticeTip(activity.resources
                                .getString(R.string.agora_4g_no_feature_tip),AnimMessage.SUGGEST_TYPE,3000)
                            return
                        }
                        if (AirType.isH717FAir(drone)&& PreferencesUtils.getInstance().getBoolean("ALRETRA_IS_SHOW_PAIDFUNCTION", false)&&Utils.isTestMode()){
                            val paidModesBean = PaidModesUtil.paidModesBean
                            paidModesBean?.let {
                                val paidModesBeanIfNeedPaid = PaidModesUtil.surroundModeIsNeedPaid(type,it)
                                LogX.e("***** 模式是否需要付费："+PaidModesUtil.isNotEmpty(paidModesBeanIfNeedPaid))
                                if (PaidModesUtil.isNotEmpty(paidModesBeanIfNeedPaid)) {
                                    view.showPaidModesDialog(paidModesBeanIfNeedPaid)
                                } else {
                                    doSurroundMode2()
                                }
                            }
                        } else {
                            doSurroundMode2()
                        }
                    }
                }
            }

            override fun doCancel() {
                chooseSurroundTypeWDialog?.dismiss()
            }
        })
    }

    override fun doImageSurroundMode() {
        LogX.e("***** 执行图像环绕")
        doSurroundMode2()
    }

    private fun doSurroundMode2() {
        isShowITWrapping = true
        if (checkCanGZ()) {
            if((drone.hCamera!=null) && ((drone.hCamera?.cameraMode) == 0)){
                if ((drone.hCamera!=null) && ((drone.hCamera?.snap_mode)== H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_PANORAMA.value)){
                    drone.sendMsgAPIH517A?.sendCameraParameterH717(H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_SNAP_MODE.value,H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_NORMAL.value)
                }
            }
            //发送检测准备指令并同步飞控时间
            H517Constant.obtModeSwitchRxTime()
            detectOption(H517Constant.DetectOption.PREPARE.value, AirModeConstantH501M.OriginalityMode.DETECT_SEND.value.toShort(),0F)
            drone.sendMsgAPIH517A?.sendFKSysTime()
        }
    }

    /**
     * 选点飞行模式
     */
    private fun chooseWaypointType() {
        val chooseWDialog = H501MChooseWaypointTypeDialog(
                activity,
                activity.resources.getString(R.string.alretra_501_need_horizontal_dialog_title),
                activity.resources.getString(R.string.alretra_501_need_horizontal_dialog_message),
                activity.resources.getString(R.string.alretra_hy007_calibration),
                activity.resources.getString(R.string.cancel),
                0
        )

        chooseWDialog.show(activity as H717AActivity)
        chooseWDialog.setClicklistener(object : H501MChooseWaypointTypeDialog.OnCommonClickListenerInterface {
            override fun doConfirm(type: Int) {
                // Type 1 selects mode 2, any other type mode 5. The dialog is dismissed either
                // way.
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

    /**
     * 判断飞机是否已通过中继设备认证
     */
    private fun airIsBinding(): Boolean {
        var isBand = false
        // Passes only when the relay certification flag is set. Otherwise it always returns false.
        // The certification dialog is opened only if that page is not in front, no compass
        // calibration is showing, and usAirUSB is not 1.
        if (!drone.airRelayEquipmentCertification.isAirEquipmentCertification) {
            if (!checkEquipment()) {
                if(calibrationCompass!=null){
                    if(calibrationCompass!!.isShowing){
                        return false
                    }
                }
                if (drone.airHeartBeat?.usAirUSB == 1) {
                    return false
                }
                startCDialog()
            }
        } else {
            isBand = true
        }

        return isBand
    }

    /**
     * 判断当前 GPS 是否锁定
     */
    private fun airIsGpsTest(): Boolean {
        // When the location GPS is not in test state, GPS status is checked and the mode selector
        // is hidden. This happens before the Debug shortcut, so it runs even in Debug.
        var isTestGPS = drone.locationGPS.isTestGPS
        if (!isTestGPS) {
            checkGPSStatus()
            showSelectModle(false)
        }

        if (APPSetting.Debug) {
            return true
        }

        // The result comes only from signal quality, replacing the earlier isTestGPS value.
        isTestGPS = drone.airGPS.isGpsSignalGood

        if (!isTestGPS) {
            val noticeString = activity.resources.getString(R.string.alretra_501_GPS_is_too_weak)
            noticeTip(noticeString,AnimMessage.SUGGEST_TYPE,3000)
        }

        return isTestGPS
    }

    /**
     * 飞机是否在空中
     */
    private fun airIsFly(): Boolean {
        val motor = drone.airHeartBeat.isMotorRunning
        if (!motor) {
            val noticeString = activity.resources.getString(R.string.alretra_501_open_fly)
            noticeTip(noticeString,AnimMessage.SUGGEST_TYPE,3000)
            return false
        }
        return true
    }

    /**
     * 判断设备认证页面是否在前台
     */
    private fun checkEquipment(): Boolean {
        // The certification page is matched by its fully qualified class name. Renaming or moving
        // that dialog makes this always false.
        return Utils.isForeground(
                activity,
                "com.alretra.drone.dialogs.EquipmentCertificationDialog"
        )
    }

    /**
     * 低电模式检测
     */
    private fun lowBatteryWarning(): Boolean {
        // Returns true, meaning blocked, when the battery function flag is off. It shows a
        // 5-second warning.
        if (!drone.battery.isBatteryFunction) {
            val noticeString = activity.resources.getString(R.string.h501m_lowe_battery_forbidden)
            noticeTip(noticeString,AnimMessage.WARNING_TYPE,5000)
            return true
        }
        return false
    }

    /**
     * 低电量判断
     */
    override fun lowBatteryNumber(): Boolean {
        val powerValue = drone.battery.batteryValue
        // Inclusive threshold: 25 counts as low and 26 passes. The percent sign is passed as a
        // format argument alongside the value.
        val isLow = if (powerValue <= 25) {
            val noticeString = activity.resources.getString(R.string.alretra_battery_notify)
            noticeTip(String.format(noticeString, powerValue, "%"),AnimMessage.WARNING_TYPE,5000)
            true
        } else {
            false
        }
        return isLow
    }

    /**
     * 飞机是否连接
     */
    private fun airISConnection(): Boolean {
        // Reads the cached connection flag, not the drone directly. When disconnected it also
        // hides the mode selector.
        var isAirConnection = airIsConnection
        if (!isAirConnection) {
            val noticeString = activity.resources.getString(R.string.disconnected)
            noticeTip(noticeString,AnimMessage.SUGGEST_TYPE,3000)
            showSelectModle(false)
            return false
        }
        return isAirConnection
    }

    //开始或关闭航点飞行
    private fun beginOrCloseWapPoin() {
        // Returns when isCameraParam(2000) reports true, before any mode change or menu hiding.
        if (Utils.isCameraParam(2000)) {
            return
        }
        // Debug skips the connection, flight, GPS, battery, binding and altitude checks.
        if (APPSetting.Debug) {
            if (!iswayPointFly) {
                openWaypoint()
            } else if (!turnBackTag) {
                stopAllMode()
            }
            showSelectModle(false)
            return
        }
        if (airISConnection()) {
            if (!iswayPointFly) {
                if (airIsFly() && airIsGpsTest() && !lowBatteryNumber() && airIsBinding() && isGPSMode()) {
                    // Waypoint flight is refused below altitude 5, so an altitude of 4.9 only
                    // shows a tip.
                    if (drone.airBaseParameters.getAltitude() < 5f) {
                        val lowHeight = activity.getResources().getString(R.string.gz_low_heigt_error_one)
                        noticeTip(lowHeight, AnimMessage.SUGGEST_TYPE, 3000)
                        return
                    }
                    openWaypoint()
                }
            } else if (!turnBackTag) {
                stopAllMode()
            }
        }
        showSelectModle(false)
    }

    //航点飞行确认对话框
    private fun openWaypoint() {
        // Outside Debug, the mission must have been uploaded before the confirm dialog can open.
        if (!isSendWaypoint && !APPSetting.Debug) {
            val sendTip = activity.getResources().getString(R.string.alretra_501_please_send_waypoint)
            noticeTip(sendTip, AnimMessage.SUGGEST_TYPE, 3000)
        } else {
            val waypointDialog: H501MCommonDialog
            if (!APPSetting.showWayPointNewUI) {
                waypointDialog = H501MCommonDialog(
                    activity,
                    activity.getResources().getString(R.string.alretra_603_waypoint_mode),
                    activity.getResources().getString(R.string.alretra_501_waypoint_dialog_title),
                    activity.getResources().getString(R.string.ok),
                    activity.getResources().getString(R.string.cancel),
                    R.drawable.alretra_501_waypoint_dialog_bg,
                    0
                )
            } else {
                // The back-height key is fixed when the dialog is built. The new-UI listener later
                // saves the chosen height under this same key.
                backHeightKey = "MIN_BACK_HEIGHT"
                if (AirType.isDetect517or117PlaneType(droneName)) {
                    backHeightKey = "MIN_BACK_HEIGHT_H517P"
                } else if (AirType.isH717Type(drone)) {
                    backHeightKey = "MIN_BACK_HEIGHT_H717B"
                }
                val backHeight = if (AirType.isDetect517or117PlaneType(drone.airBaseParameters.getAirSelectMode())) {
                    PreferencesUtils.getInstance().getInt(backHeightKey, AirType.isFlightdataDefaultHeight(drone))
                } else {
                    PreferencesUtils.getInstance().getInt(backHeightKey, AirType.isFlightdataDefaultHeight(drone))
                }
                waypointDialog = H501MCommonDialog(
                    activity,
                    activity.getResources().getString(R.string.alretra_603_waypoint_mode),
                    activity.getResources().getString(R.string.alretra_501_waypoint_dialog_title),
                    activity.getResources().getString(R.string.ok),
                    activity.getResources().getString(R.string.cancel),
                    R.drawable.alretra_501_waypoint_dialog_bg,
                    0,
                    H501MCommonDialog.WayPointMode,
                    backHeight
                )
            }
            waypointDialog.show(activity as H717AActivity)
            waypointDialog.setClicklistener(object : H501MCommonDialog.OnCommonClickListenerInterface {
                override fun doConfirm() {
                    // Menu item 5 marks the automatic waypoint task.
                    selectMenuItem = 5
                    drone.sendInstructionAirH517A.sendModeInstruction(
                        AlretraDroneInterfaces.AirAllModeType.ALRETRA_WAYPOINT_FLY,
                        true
                    )
                    H517Constant.cUserAction = H517Constant.UserAction.UA_WayPoint.value
                    H517Constant.wayType = 1
                    waypointDialog.dismiss()
                    startTimerTask()
                    // After startTimerTask, the task first runs after 5 s and then every 1 s.
                    // Nothing is scheduled if timer is null.
                    timer?.schedule(task, 5000, 1000)
                }

                override fun doCancel() {
                    waypointDialog.dismiss()
                }
            })
            if (APPSetting.showWayPointNewUI) {
                waypointDialog.setEventListener { type, backHeight ->
                    selectMenuItem = 5
                    // The new UI passes the chosen type with the mode command. The old UI sends
                    // the command without it.
                    drone.sendInstructionAirH517A.sendModeInstruction(
                        AlretraDroneInterfaces.AirAllModeType.ALRETRA_WAYPOINT_FLY,
                        true,
                        type
                    )
                    H517Constant.cUserAction = H517Constant.UserAction.UA_WayPoint.value
                    H517Constant.wayType = 1
                    waypointDialog.dismiss()
                    startTimerTask()
                    timer?.schedule(task, 5000, 1000)
                    //保存返航高度
                    PreferencesUtils.getInstance().putInt(backHeightKey, backHeight)
                }
            }
        }
    }

    private fun deleteTempList() {
        tempList.clear()
        tempData.clear()
    }

    private fun freeMenuMode() {//点击自由模式
        // selectMenuItem mirrors currentMode: 1 for free mode here, 2 for waypoint mode in
        // wayPointModle.
        currentMode = 1

        selectMenuItem = currentMode

        stopAllMode()
        showSelectModle(false)
        // The right panel is only swapped while the motors are stopped.
        if (!drone.airHeartBeat.isMotorRunning()) {
            view.setRightFragment(windowsTag, currentMode)
        }
    }

    private fun wayPointModle() {
        setUplaodStatu()
        val permission_mapSize =
            activity.getResources().getString(R.string.alretra_501_notify_map_szie)
        noticeTip(permission_mapSize, AnimMessage.SUGGEST_TYPE, 3000)
        // When windowsTag is 2, the views are switched back before entering waypoint mode.
        if (windowsTag == 2) {
            view.setSwitchViewOpt()
            switchPlay()
        }
        currentMode = 2
        selectMenuItem = currentMode

        if (!drone.airHeartBeat.isMotorRunning()) {
            view.setRightFragment(windowsTag, currentMode)
        }
        showSelectModle(false)
    }

    fun stopAllMode() {//取消所有模式
        // The mode timer is cancelled and its counter reset before stopping modes. A stop command
        // goes out only for modes whose flag is set, and this method clears none of the flags.
        cancelModeTime()
        modeTimeout = 0
        if (isWithFly) {
            followCommand(0)
            H517Constant.cUserAction = H517Constant.UserAction.UA_CancerGPSFollow.value
        }
        if (isSurroundFly) {
            sendSurroundModeStop()
            H517Constant.cUserAction = H517Constant.UserAction.UA_CancerSurround.value
        }
        if (iswayPointFly) {
            cancelWaypointMode()
        }
        if (isLineModeFly) {
            sendShowLineStop()
            H517Constant.cUserAction = H517Constant.UserAction.UA_CancerLineFly.value
        }
    }

    private fun closeAllMenu() {//点击按钮后，所有的菜单都要关闭
        showSelectModle(false)
        view.hintRockmapSecondeView()
        view!!.dismissRightOption()
    }

    fun showSelectModle(isVisibility: Boolean) {
        view!!.showSelectModle(isVisibility)
        view!!.showRightMapHistoryView(isVisibility)
    }

    fun openOrCloseRocker(ischeck: Boolean, type: Int) {
        // The rocker changes only while H717AActivity is in the foreground. Otherwise isToggleOpen
        // keeps its old value.
        if (Utils.isForeground(activity, "com.alretra.drone.h717A.H717AActivity")) {
            isToggleOpen = ischeck
            view!!.openOrCloseRocker(ischeck, type)
        }

    }

    /**
     * True when either firmware update activity is in the foreground.
     */
    private val isFiremwareUpdateActivity: Boolean
        get() = Utils.isForeground(
            activity,
            "com.alretra.drone.h517A.firmwareUpdate.FirmwareUpdateActivity"
        ) ||
                Utils.isForeground(
                    activity,
                    "com.alretra.drone.h517A.firmwareUpdate.FirmwareUpdateV2Activity"
                )//是否在升级页面

    private fun sendWayPoint() {
        closeAllMenu()
        if (APPSetting.Debug) {
            // Debug uses a fixed aircraft position, so the radius check runs without a connection.
            mAirLat = 22.778073
            mAirLon = 114.055574
            uploadAirPoint()
            showSelectModle(false)
            return
        } else if (!airISConnection()) {
            showSelectModle(false)
            return
        }
        if (iswayPointFly) {
            showSelectModle(false)
            return
        }
        // A second tap within 2000 ms is ignored.
        if (Utils.isFastClick("sendWayPoint_717A", 2000)) {
            return
        }
        // Upload needs a GPS check unless the developer override is set. Otherwise only the menu
        // is hidden.
        if (isDevIgnoreWaypointControl || airIsGpsTest()) {
            uploadAirPoint()
        }
        showSelectModle(false)
    }

    //发送飞机航点  1 航点
    private fun uploadAirPoint() {
        sendWaypointType = 1
        // setUplaodStatu must return true before any mission data is read or sent.
        if (!setUplaodStatu()) {
            return
        }
        var lat: Double
        var lng: Double
            tempData = app.getAirMission().getMsgMissionItems()
            // The count is checked before the radius filter, so an over-long mission is rejected
            // without a dialog.
            if (app.getAirMission().getItems().size > maxWaypoint) {
                waypointOverMuch()
                return
            }

            val radius: Int = PreferencesUtils.getInstance()
                .getInt("MaxRadius_117a", 2500)
            // Each mission coordinate is compared with the aircraft position, and anything farther
            // than the radius is collected in tempList. With the default radius of 2500, a point
            // at distance 2600 is collected and one at 2400 is not.
            for (i in tempData.indices) {
                lat = tempData!!.get(i).x.toString().toFloat().toDouble()//纬度
                lng = tempData!!.get(i).y.toString().toFloat().toDouble()//经度
                if (Utils.getDistance(mAirLat, mAirLon, lat, lng)
                        .toInt() > radius
                ) {
                    tempList.add(app.getAirMission().getItems().get(i))
                }
            }
            //Some waypoints lie outside the radius: let the user choose how to handle them
            if (tempList.size > 0) {
                val builder = CustomDialog.Builder(activity)
                builder.setMessage(R.string.alretra_501_waypoint_out_of_radius_context)
                builder.setTitle(R.string.alretra_501_waypoint_out_of_radius_title)
                builder.setButtonVisibility(true)
                builder.setPositiveButton(
                    R.string.missiontoolongdialog_forcedelete
                ) { dialog1, which ->
                    dialog1.dismiss()
                    // When every waypoint is out of radius, the drawn line is cleared as well,
                    // since removing them leaves an empty mission.
                    if (tempList.size == tempData!!.size) {  //every waypoint is out of radius
                        clearWaypointLine()
                        app.getAirMission().removeWaypoints(tempList)
                    } else {//only the waypoints outside the radius are removed
                        cleanRaduusTag = true
                        app.getAirMission().removeWaypoints(tempList)
                    }
                    deleteTempList()
                    setUplaodStatu()
                }
                builder.setNegativeButton(
                    R.string.alretra_501_waypoint_out_of_radius_retain
                ) { dialog, which ->
                    view.showWaitDialogLay(true, "")
                    // Each upload sends the cancel before the focus point, then resets the index
                    // and retry counter so sending restarts at waypoint 0.
                    dialog.dismiss()
                    drone.sendMsgAPIH517A.sendCancelWaypoint()
                    sendGuideFocus()
                    currenSendWPIndex = 0
                    waypointSendTime = 0
                    sendingWaypoint = true
                    // The last argument only tags which path started the upload; sendNextWaypoint
                    // uses it for nothing else.
                    sendNextWaypoint(currenSendWPIndex, 2)
                    deleteTempList()
                    setUplaodStatu()
                }
                builder.setDeleteAndSubmitButton(
                    R.string.alretra_mission_dialog_delete_submit
                ) { dialog, which ->
                    dialog.dismiss()
                    drone.sendMsgAPIH517A.sendCancelWaypoint()
                    if (tempList.size == tempData!!.size) {  //every waypoint is out of radius
                        clearWaypointLine()
                        app.getAirMission().removeWaypoints(tempList)
                    } else {//only the waypoints outside the radius are removed
                        cleanRaduusTag = true
                        app.getAirMission().removeWaypoints(tempList)
                    }
                    sendGuideFocus()
                    deleteTempList()
                    currenSendWPIndex = 0
                    waypointSendTime = 0
                    sendingWaypoint = true
                    sendNextWaypoint(currenSendWPIndex, 3)
                    view.showWaitDialogLay(true, "")
                    setUplaodStatu()
                }
                val dialog = builder.create()
                dialog.show(activity as H717AActivity)
                builder.setCancelable(false)
            } else {
                if (APPSetting.showWayPointNewUI) {
                    var dirctionDialog = FlyDirectionDialog(activity)
                    dirctionDialog.show(activity as H717AActivity)
                    dirctionDialog!!.setEventListener { type ->
                        if (type == 3 && getFocusMark() == null) {
                            //请设置兴趣点
                            val setfoucus = activity.getResources()
                                .getString(R.string.not_set_focus_point)
                            noticeTip(setfoucus, AnimMessage.SUGGEST_TYPE, 3000)
                            return@setEventListener
                        }

                        view.showWaitDialogLay(true, "")
                        drone.sendMsgAPIH517A.sendCancelWaypoint()
                        sendGuideFocus()
                        currenSendWPIndex = 0
                        waypointSendTime = 0
                        sendingWaypoint = true
                        sendNewWayPointType = type
                        sendNextWaypointNew(currenSendWPIndex)
                        deleteTempList()
                        setUplaodStatu()
                    }
                } else {
                    view.showWaitDialogLay(true, "")
                    drone.sendMsgAPIH517A.sendCancelWaypoint()
                    sendGuideFocus()
                    currenSendWPIndex = 0
                    waypointSendTime = 0
                    sendingWaypoint = true
                    sendNextWaypoint(currenSendWPIndex, 4)
                    deleteTempList()
                    setUplaodStatu()
                }

        }


    }

    private fun sendNextWaypoint(currenSendWPIndex: Int, from: Int) {//编写飞行任务
        // Index 0 always passes, even for an empty mission. Any other index past the last waypoint
        // is dropped. With 5 waypoints, indices 0 to 4 are sent and 5 returns.
        if (currenSendWPIndex != 0 && currenSendWPIndex > app.getAirMission()
                .getWaypointNumber() - 1
        ) {
            return;
        }

        // Type 2 takes the history path with mType. uploadAirPoint always sets type 1 first.
        if (sendWaypointType == 2) {
            app.getAirMission().sendMissionToAPMHis(drone, mType, currenSendWPIndex)
        } else {
            app.getAirMission().sendMissionToAPM(drone, currenSendWPIndex)
        }
        LogX.e("发送航点：共：" + app.getAirMission().getWaypointNumber() + "  index:" + currenSendWPIndex + " ")
    }

    /*
    发送新版上传航点
    * currenSendWPIndex 是航点序号
    *
    * */
    private fun sendNextWaypointNew(currenSendWPIndex: Int) {
        // Unlike sendNextWaypoint, this has no bound check on the index.
        app.getAirMission().sendMissionToAPMNew(drone, sendNewWayPointType, currenSendWPIndex)
        LogX.e("发送新版航点：共：" + app.getAirMission().getWaypointNumber() + "  type:" + currenSendWPIndex + " ")

    }

    /**
     * 发送兴趣点
     */
    private fun sendGuideFocus() {
        // The focus height comes from the saved default height, falling back to the per-aircraft
        // default.
        var mDefaultHeight = PreferencesUtils.getInstance().getInt(
            "DefaultHeight_117a", AirType.isFlightdataDefaultHeight(drone)
        )
        // If either focus coordinate is exactly 0.0, the focus is sent as all zeros instead of a
        // half-set point.
        if (app.getLocalLatLon().getFocusLat() == 0.0 || app.getLocalLatLon()
                .getFocusLon() == 0.0
        ) {
            drone.sendMsgAPIH517A.sendFocus(0f, 0f, 0f)
        } else {
            drone.sendMsgAPIH517A.sendFocus(
                app.getLocalLatLon().getFocusLat().toFloat(),
                app.getLocalLatLon().getFocusLon().toFloat(),
                mDefaultHeight.toFloat()
            )
        }
    }

    private fun setLockClick() {
        if (!airISConnection()) {
            return
        } else if (!airIsBinding()) {
            return
        }
        userCheckSensorStatus()
        // Both lock flags are reset before deciding between unlock and return.
        Constants.ALRETRA_LOCK = false
        Constants.ALRETRA_UNLOCK = false
        if (!drone.airHeartBeat.isMotorRunning()) {
            // For these aircraft types, unlock is refused while usAirUSB is 1; the log calls this
            // a direct connection.
            if (AirType.isDetect817DorC9or717D(drone)) {
                if (null != drone!!.airHeartBeat && drone.airHeartBeat.usAirUSB == 1) {
                    LogX.e("直连飞机，不能起飞")
                    return
                }
            }
            doUnlock()
        } else if (drone.airHeartBeat.isMotorRunning) {
            leftTurnBack()
        }
    }

    private fun doUnlock() {
        isLock = true
        setIsUnLockDialog(
            activity,
            activity.getResources().getString(R.string.alretra_603_unlock_dron),
            activity.getResources().getString(R.string.ok),
            activity.getResources().getString(R.string.cancel)
        )
    }

    //返航
    private fun leftTurnBack() {
        // If not connected or not flying, nothing is sent, but the menu is still hidden.
        if (!airISConnection() || !airIsFly()) {
        } else if (airHeadMode == 10) {
            canShowLimitHeight = true
            stopReturnBack()
            H517Constant.cUserAction = H517Constant.UserAction.UA_CancerLand.value
        } else if (!turnBackTag) {
            val title = activity.getResources().getString(R.string.alretra_turn_back)
            val message = activity.getResources().getString(R.string.alretra_air_returnback_up_point)
            returnBackDialog(title, message, R.drawable.alretra_501_turnback_dialog_bg)
        } else {
            // A second press during return cancels it and records that the user cancelled.
            stopReturnBack()
            H517Constant.cUserAction = H517Constant.UserAction.UA_CancerReturn.value
            NoCloudandfogInterference.getInstance(activity as Activity?).cancerReturn()
            userTouchCancelBack = true
        }
        showSelectModle(false)
    }

    /**
     * Guarded by showingForceFlyTips so repeated calls never stack a second dialog.
     */
    fun forceFlyTips() {
        if (showingForceFlyTips) {
            return
        }
        showingForceFlyTips = true
        val takeOffDialog = H501MCommonDialog(activity, activity.resources.getString(R.string.alretra_501_no_gps_dialog_title), activity.resources.getString(R.string.alretra_501_no_gps_dialog_connect), activity.resources.getString(R.string.alretra_501_no_gps_dialog_take_off), activity.resources.getString(R.string.alretra_501_no_gps_dialog_give_up), R.drawable.alretra_501_gps_dialog_bg, 0)
        takeOffDialog.show(activity as H717AActivity)
        takeOffDialog.setClicklistener(object : H501MCommonDialog.OnCommonClickListenerInterface {
            override fun doConfirm() {
                if (!lowBatteryWarning()) {
                    sendUnLock(true)
                }
                takeOffDialog.dismiss()
            }

            override fun doCancel() {
                takeOffDialog.dismiss()
            }
        })
        // The flag is cleared in the dismiss listener, so both buttons reset it and a later call
        // can show the dialog again.
        takeOffDialog.setOnDismissListener { dialog -> showingForceFlyTips = false }
    }

    private fun setIsUnLockDialog(context: Context, title: String, confirmButtonText: String, cacelButtonText: String) {
        // Only one lock confirm dialog is ever shown at a time.
        if (isLockConfirmDialog != null && isLockConfirmDialog?.isShowing()!!) return

        isLockConfirmDialog = IsLockConfirmDialog(context, title, confirmButtonText, cacelButtonText)
        isLockConfirmDialog?.show(context as H717AActivity)
        isLockConfirmDialog?.setClicklistener(object : IsLockConfirmDialog.ClickListenerInterface {
            override fun doConfirm() {
                if (airIsBinding()) {
                    val canUnlockNoGps = PreferencesUtils.getInstance().getBoolean(Constants.H_NO_GPS_CAN_UNLOCK_117A, false)

                    if (!drone.airGPS.isGpsSignalGood() && canUnlockNoGps) {
                        if (!drone.battery.isSystemProtection) {
                            noticeTip(context.resources.getString(R.string.alretra_501_GPS_is_too_weak), AnimMessage.SUGGEST_TYPE, 3000)
                        }
                    } else if (isLock) {  // unlock command sent.
                        setSelectUnLock(true)
                        unloackTag = 0
                        // With weak GPS the unlock is not sent here; forceFlyTips asks the pilot
                        // first and sends it only on confirm.
                        if (!drone.airGPS.isGpsSignalGood()) {
                            forceFlyTips()
                            unloackTag = 0
                        } else {
                            // The unlock is sent only when lowBatteryWarning returns false.
                            if (!lowBatteryWarning()) {
                                sendUnLock(true)
                            }
                        }
                    } else {  // lock command is sent
                        LogX.e("======发送上锁的命令=============")
                        unloackTag = 0
                        sendUnLock(false)
                    }
                }

                isShowLockDialog = false
                isLockConfirmDialog?.dismiss()
            }

            override fun doCancel() {
                setSelectUnLock(false)
                isShowLockDialog = false
                isLockConfirmDialog?.dismiss()
            }
        })
    }

    /**
     * isLock is set to the opposite of the aircraft's lock state, so confirming the dialog
     * requests the other state. It only changes while the dialog is showing.
     */
    private fun updateLockConfirmDialog(lock: Boolean) {
        if (lock) {
            if (isLockConfirmDialog != null) {
                if (isLockConfirmDialog?.isShowing()!!) {
                    isLockConfirmDialog?.setContextTitle(activity.resources.getString(R.string.alretra_603_lock_dron))
                    isLock = false
                }

            }

        } else {
            if (isLockConfirmDialog != null) {
                if (isLockConfirmDialog?.isShowing()!!) {
                    isLockConfirmDialog?.setContextTitle(activity.resources.getString(R.string.alretra_603_unlock_dron))
                    isLock = true
                }

            }

        }

    }

    private fun turnBack() {
        val turnBackNoGpsDialog = H501MCommonDialog(activity, activity.resources.getString(R.string.alretra_501_no_gps_dialog_title), activity.resources.getString(R.string.alretra_501_turn_back_dialog_gps_weak), activity.resources.getString(R.string.alretra_501_turn_back_auto_manually), activity.resources.getString(R.string.alretra_501_turn_back_manually), R.drawable.alretra_501_gps_dialog_bg, 0)
        turnBackNoGpsDialog.show(activity as H717AActivity)
        turnBackNoGpsDialog.setClicklistener(object : H501MCommonDialog.OnCommonClickListenerInterface {
            override fun doConfirm() {
                startReturnBack(H517Constant.H117SRETURN_TYPE.H117SRETUNE_TO_STARTFLY_POINT.value)
                turnBackNoGpsDialog.dismiss()
            }

            override fun doCancel() {
                turnBackNoGpsDialog.dismiss()
            }
        })
    }

    private fun returnBackDialog(title: String, message: String, image: Int) {
        val mReturnBackDialog = H501MReturnBackDialog(activity, title, message, activity.resources.getString(R.string.ok), activity.resources.getString(R.string.cancel), image)
        mReturnBackDialog.show(activity as H717AActivity)
        // Set as soon as the dialog is shown, whichever button is pressed afterwards.
        TypeCommon.sendPhoneLat = true
        mReturnBackDialog.setClicklistener(object : H501MReturnBackDialog.OnCommonClickListenerInterface {
            override fun doConfirm(backType: Int) {
                if (airIsConnection) {
                    if (backType == H517Constant.H117SRETURN_TYPE.H117SDERECT_LAND.value) {
                        unloackTag = 0
                        isLock = false
                        // Direct landing clears the unlock state and marks the aircraft as
                        // descending.
                        downing = true
                        airBackInstructions(H517Constant.H117SRETURN_TYPE.H117SDERECT_LAND.value)
                        H517Constant.cUserAction = H517Constant.UserAction.UA_OneKeyLand.value
                    } else if (backType == H517Constant.H117SRETURN_TYPE.H117SRETUNE_TO_DEVICE.value) {
                        // With weak aircraft GPS, the pilot is offered a return to the take-off
                        // point instead. This dialog is dismissed first because the early return
                        // skips the dismiss at the end.
                        if (!drone.airGPS.isGpsSignalGood()) {
                            mReturnBackDialog.dismiss()
                            turnBack()
                            return
                        }
                        if (!Utils.gpsIsOPen(app)) {
                            noticeTip(activity.resources.getString(R.string.alretra_gps_service_close), AnimMessage.SUGGEST_TYPE, 3000)
                        } else {
                            // A phone fix with accuracy above 20 is rejected. This dialog is still
                            // dismissed below.
                            if (app.localLatLon.locationAccuracy > 20) {
                                noticeTip(activity.resources.getString(R.string.zino_return_tip1), AnimMessage.SUGGEST_TYPE, 3000)
                            } else {
                                // A latitude or longitude of zero or below counts as no phone fix.
                                // The early return leaves this dialog open.
                                if (app.localLatLon.notifyLat.toFloat() <= 0 || app.localLatLon.notifyLon.toFloat() <= 0) {
                                    noticeTip(activity.resources.getString(R.string.zino_return_tip1), AnimMessage.SUGGEST_TYPE, 3000)
                                    return
                                }
                                tipDisPhoneAircraft(backType)
                            }
                        }
                    } else if (backType == H517Constant.H117SRETURN_TYPE.HBS_RT_POINT_CUSTOM.value) {
                        airBackInstructions(H517Constant.H117SRETURN_TYPE.HBS_RT_POINT_CUSTOM.value)
                        H517Constant.cUserAction = H517Constant.UserAction.UA_RETURN_CUSTOMIZE_POINT.value
                    } else {
                        if (!drone.airGPS.isGpsSignalGood()) {
                            mReturnBackDialog.dismiss()
                            turnBack()
                            return
                        }
                        startReturnBack(backType)
                    }
                } else {
                    noticeTip(disConnectionTip, AnimMessage.SUGGEST_TYPE, 3000)
                }
                mReturnBackDialog.dismiss()
            }

            override fun doCancel() {
                mReturnBackDialog.dismiss()
            }
        })
    }

    /**
     * Type 1 prompts every time no format dialog is open. Other types prompt only once per
     * presenter, because the tag is set before showing and stays set.
     */
    private fun needFormatSDCard(dialogContent: String, type: Int) {
        if (formatDialog != null && formatDialog?.isShowing()!!) {
            return
        }
        if (type == 1) {
            showNeedFormatSDCard(dialogContent, type)
        } else {
            LogX.e("needFormatSDCardTag:" + needFormatSDCardTag)
            if (!needFormatSDCardTag) {
                needFormatSDCardTag = true
                showNeedFormatSDCard(dialogContent, type)
            }
        }
    }

    private fun showNeedFormatSDCard(dialogContent: String, type: Int) {
        var title = activity.resources.getString(R.string.alretra_zino_sdcard_format_title)
        if (AirType.isDetect817DorC9or717D(drone)) {
            title = activity.resources.getString(R.string.alretra_zino_sdcard_format_title_817D)
        }
        formatDialog = H501MCommonDialog(activity, title, dialogContent, activity.resources.getString(R.string.alretra_zino_sdcard_format_ok), activity.resources.getString(R.string.button_setup_cancel), 0, 0)
        // The dialog cannot be cancelled or closed by touching outside it, so only its two buttons
        // close it.
        formatDialog?.setCancelable(false)
        formatDialog?.setCanceledOnTouchOutside(false)
        formatDialog?.show(activity as H717AActivity)
        formatDialog?.setClicklistener(object : H501MCommonDialog.OnCommonClickListenerInterface {
            override fun doConfirm() {
                LogX.e("格式化开始---》")
                formatDialog?.dismiss()
                // Cleared so that the open-dialog check in needFormatSDCard lets a later prompt
                // through.
                formatDialog = null
                // The pending runnable is cancelled before the status changes, so it cannot run
                // with WHAT_148.
                cancelCommRunnable()
                commRunnableStatus = MSGWHAT.WHAT_148
                userRequestFormatSDcard = true
                drone.sendMsgAPIH517A.sendFormatSDCardH717()
                startCommRunnable(5)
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

    /**
     * Returns whether a mission is loaded and mirrors that in the view.
     */
    private fun setUplaodStatu(): Boolean {
        return if (app.airMission.isEmpty()) {
            view.setUplaodStatu(false)
            false
        } else {
            view.setUplaodStatu(true)
            true
        }
    }

    private fun wifiInfo() {
        val service = AlretraApplication.getApplication().applicationContext.getSystemService(Context.WIFI_SERVICE)
        wifiManager = service as WifiManager
        wifiInfo = wifiManager?.connectionInfo
        val integer: Int = wifiManager?.connectionInfo?.ipAddress!!
        // WifiInfo reports the IPv4 address as an int, which is converted to text here.
        addressIp = Utils.intToIp(integer)
        mBSSID = wifiInfo?.bssid
        level = wifiInfo?.rssi!!
        drone.airPhoneBSSID.setPhoneBSSID(mBSSID)
        drone.airPhoneBSSID.setPhoneMAC(wifiInfo?.macAddress)
        // A signal of 0 is shown only while the aircraft is not connected.
        if (!drone.airConnectionStatus.isAirConnection()) {
            setWifiState(0, mBSSID)
        }
    }

    private fun setWifiState(signal: Int, ssid: String?) {
        // The view's WiFi state is left unchanged while a USB link is active.
        if (!drone.airConnectionStatus.isUSBConnect()) {
            view.setWifiState(signal, ssid ?: "")
        }
    }

    override fun option(tools: Common.EditorTools) {
        // Every tool press first records the tool, removes the item detail and clears the mission
        // selection, including for NONE.
        currentEditorTool = tools
        view.removeItemDetail()
        mission?.clearSelection()
        when (tools) {
            Common.EditorTools.ROCKER -> {
                // Each ROCKER press flips the stored state, so two presses return the rocker to
                // where it was.
                isToggleOpen = !isToggleOpen
                openOrCloseRocker(isToggleOpen, 1)
            }
            Common.EditorTools.alretraHead -> setAlretraHead()
            Common.EditorTools.DRAW -> {
                view.isGestureDetection(true)
                setUplaodStatu()
            }
            Common.EditorTools.POLY -> {
                view.isGestureDetection(true)
            }
            Common.EditorTools.UnLock -> setLockClick()
            Common.EditorTools.PreviewPic -> cameraPreviewPic()

            Common.EditorTools.videoOrPic -> {
                if (drone.airConnectionStatus.isAirConnection) {
                    if (!isDeveloperMode && !isDeveloperTest) {
                        if (AirType.isVideoOrPicPlaneType(drone)) {
                            // For these plane types, a camera switch with motors stopped or idling
                            // is refused unless developer or engineer mode is on.
                            if (motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value ||
                                motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_IDLING.value
                            ) {
                                val str = activity.resources.getString(R.string.canmera_tip1)
                                noticeTip(str, AnimMessage.SUGGEST_TYPE, 3000)
                                return
                            }
                        }
                    }
                    if (drone.airMode.originalityMode.isFullSceneryCamRunning) {
                        val str = activity.getString(R.string.full_scenery_tips3)
                        noticeTip(str, AnimMessage.SUGGEST_TYPE, 3000)
                        return
                    }
                    if (AirType.isDetect817DorC9or717D(drone) && isDetectionMode) {
                        return
                    }
                    // Any time-lapse state other than idle ignores the press without a tip.
                    if (drone.hCamera.delayCamStatus != H517Constant.VPS_TLAPSE_ST_E.VPS_TLAPSE_IDLE.value) {
                        return
                    }
                    // Only camera version 1 is switched here; other versions do nothing.
                    if (drone.hCamera.cameraVessionID == 1) {
                        videoOrPic()
                    }
                } else {
                    noticeTip(disConnectionTip, AnimMessage.SUGGEST_TYPE, 3000)
                }
            }

            Common.EditorTools.selectPhotoVideo -> {
                view.cancelCameraSet()
                if (drone.airConnectionStatus.isAirConnection) {
                    // Cleared on every press and set only when this press stops an ongoing timer
                    // shot. The return keeps that same press from also taking a photo or video.
                    clickStopTimerCam = false
                    if (drone.hCamera != null && drone.hCamera.timerCamStatus == H717CameraParamenter.VPS_CTIS_ST_E.VPS_CTIS_ST_ONGOING.value) {
                        drone.sendMsgAPIH517A.stopTimerCam()
                        clickStopTimerCam = true
                        return
                    }
                    if (drone.airMode.originalityMode.isFullSceneryCamRunning) {
                        val str = activity.getString(R.string.full_scenery_tips3)
                        noticeTip(str, AnimMessage.SUGGEST_TYPE, 3000)
                        return
                    }
                    if (airIsBinding() && drone.hCamera.cameraVessionID == 1) {
                        setPhotosOrVideo()
                    }
                } else {
                    noticeTip(disConnectionTip, AnimMessage.SUGGEST_TYPE, 3000)
                }
            }
            Common.EditorTools.showModeDialog -> { //点击暂停按钮弹出进入暂停模式和取消飞机远程控制模式
                if (isLineModeFly) {
                    // Status 1 resumes and status 2 suspends; any other status does nothing.
                    if (drone.airMode.lineModeBean.status == 1) { //代表当前是暂停的
                        sendShowLineRecover()
                    } else if (drone.airMode.lineModeBean.status == 2) { //代表当前是飞行状态
                        sendShowLineSuspend()
                    }
                } else {
                    if (isRangeModeRunning) {//暂停或者恢复测距测面模式
                        if (drone.airMode.rangeModeBean.isRangeModePause) { //恢复状态
                            sendShowRangeRecover()
                        } else {//暂停状态
                            sendShowRangeSuspend()
                        }
                    } else {
                        // When several modes are flagged, the order below decides the view:
                        // surround first, then follow, then waypoint.
                        view.hintLeftRightView(true)
                        if (isSurroundFly) {
                            view.showSurroundModeView(3)
                        } else if (isWithFly) {
                            view.showFollowModeView(2)
                        } else if (iswayPointFly) {
                            view.showWaypointModeView()
                        }
                    }
                }
            }

            Common.EditorTools.StartWaypoint -> beginOrCloseWapPoin()
            Common.EditorTools.uploadWaypoint -> sendWayPoint()
            Common.EditorTools.NONE -> closeAllMenu()
            Common.EditorTools.TRASHAll -> resetWaypointStatu()
            Common.EditorTools.STOP_ALLMODE -> stopAllMode()
            // Stopping is sent only while delay capture or image wrapping is running.
            Common.EditorTools.stopDelayMode -> if (drone.airMode.originalityMode.isDelayCamRunning || drone.airMode.isImageWrapping) {
                stopDelayMode()
            }

            Common.EditorTools.delayCamSuspend -> pauseDelayMode(H717CameraParamenter.DelayCamStatus.TLAPSE_CMD_PAUSE.value)
            Common.EditorTools.restartDelayMode -> pauseDelayMode(H717CameraParamenter.DelayCamStatus.TLAPSE_CMD_START.value)
            Common.EditorTools.stopFullSceneryMode -> if (isFullSceneryPic) stopFullSceneryCam()
            Common.EditorTools.stopRangeMode -> {
                sendShowRangeStop()
            }
            else -> {}
        }
    }

    private fun resetWaypointStatu() {
        // Waypoints are deleted first and then marked as not sent, so the upload state never
        // claims a sent route that is gone.
        deleteAllWaypoint()
        setisSendWaypoint(false)
    }

    private fun checkGPSStatus() {
        if (Utils.hasGPSDevice(activity)) {
            locationManager =
                activity.getApplicationContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
            // Safe to dereference, because it was assigned on the line above.
            val gps = locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)
            if (!gps) {
                val str = activity.resources.getString(R.string.alretra_GPS_dont_opoen)
                noticeTip(str, AnimMessage.SUGGEST_TYPE, 3000)
            }
        } else {
            val str = activity.resources.getString(R.string.alretra_no_gps_drvier)
            noticeTip(str, AnimMessage.SUGGEST_TYPE, 3000)
        }
    }

    private fun videoOrPic() {
        // Clears the app zoom flag even when recording blocks the switch below.
        drone.hCamera?.apply { appSetCamZoom = false }
        // While recording, the mode is never switched.
        if (!drone.airMode.isRecord) {
            if (drone.hCamera.getCameraMode() == 0) { //0是拍照模式
                changeToRecordMode(22)
            } else {
                changeToPhotoMode()
            }
        }
    }

    override fun focusChangeCam(isFocusChangeCam: Boolean) {
        this.isFocusChangeCam = isFocusChangeCam
        // Detect types are forced into photo mode (0). All other types are forced into record mode
        // (1).
        if (AirType.isDetect817DorC9or717D(drone)) {
            if (drone.hCamera.getCameraMode() != 0) {
                drone.sendMsgAPIH517A.sendPhotographMode()
            }
        } else {
            if (drone.hCamera.getCameraMode() != 1) { //不是录像模式,切到录像模式
                changeToRecordMode(23)
            }
        }
    }

    /**
     * 检查能否进入照片预览界面
     * @return
     */
    private fun checkCanIntoCameraPre(): Boolean {
        // Each check shows its own tip and returns at once, so the user only ever sees the first
        // reason that fails.
        if (!drone.airConnectionStatus.isAirConnection) {
            val tip = activity.resources.getString(R.string.h_air_disconnected)
            noticeTip(tip, AnimMessage.SUGGEST_TYPE, 3000)
            return false
        }

        //      单独检测USB连接模式；如果走usb连接默认是可以进入
        if (!drone.airConnectionStatus.isUSBConnect) {
            //     检测电机状态；判断是否允许进入界面
            if (motorStatus != H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value) {
                val tip =
                    activity.resources.getString(R.string.alretra_501_air_is_running)
                noticeTip(tip, AnimMessage.SUGGEST_TYPE, 3000)
                return false
            }
        }

        if (!AirType.isStoragePlaneType(drone)) {
            if (!drone.sdCardStatus.isSdcardStatus) { //没有sd卡
                val tip = activity.resources.getString(R.string.hbs_sdcard_absence)
                noticeTip(tip, AnimMessage.SUGGEST_TYPE, 3000)
                return false
            }
        }
        if (drone.airMode.isRecord) {
            val tip = activity.resources.getString(R.string.zino_album_tip1)
            noticeTip(tip, AnimMessage.SUGGEST_TYPE, 3000)
            return false
        }

        //            飞机正在起飞和旋转
        if (drone.airMode != null && drone.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value ||
            drone.airMode != null && drone.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_IDLING.value
        ) {
            val tip = activity.resources.getString(R.string.alretra_501_air_is_running)
            noticeTip(tip, AnimMessage.SUGGEST_TYPE, 3000)
            return false
        }

        //            头部模式17或飞机正在定时拍
        if (airHeadMode == 17 || drone.hCamera.timerCamStatus == H717CameraParamenter.VPS_CTIS_ST_E.VPS_CTIS_ST_ONGOING.value) {
            val tip = activity.resources.getString(R.string.zino_album_tip3)
            noticeTip(tip, AnimMessage.SUGGEST_TYPE, 3000)
            return false
        }
        if (drone.air4GData.isOnoff4G) {
            val tip = activity.resources.getString(R.string.album_forbid_in_4g)
            noticeTip(tip, AnimMessage.SUGGEST_TYPE, 3000)
            return false
        }

        if (AirType.isH717SLOfficialSeriesAir(drone) || AirType.isDetect817DorC9or717D(drone)) {
            // A missing heartbeat leaves usbState at 0, which is treated the same as the USB not
            // being up.
            var usbState = 0
            if (drone.airHeartBeat != null) {
                usbState = drone.airHeartBeat.usAirUSB
            }

            if (usbState != 1) {
                airUsbUpTips()
                return false
            }
        }
        return true
    }

    /**
     * 进入照片回看界面
     */
    private fun cameraPreviewPic() {
        val canPre = checkCanIntoCameraPre()
        if (!canPre) {
            return
        }
        // TIRAMISU is API 33. From there on, the media-image, media-video and notification
        // permissions are requested instead of external storage and audio, and both sets are asked
        // for as one group.
        val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            storageMT33Permissions
        } else {
            storageBELOW33Permissions
        }

        PermissionReq.with(activity as Activity)
            .permissions(*permissions)
            .result(object : ResultListener() {
                // Runs only once every permission in the group is granted. The picture stream is
                // switched off before the preview screen starts, and isIntoCameraPre records that
                // the album is open.
                override fun onGranted() {
                    isIntoCameraPre = true
                    drone.sendMsgAPIH517A.requestPicStream(PicFileParameter.STREAM_ON_OFF.STREAM_OFF.value)
                    val intent = Intent(activity, PicPreviewActivity::class.java)
                    activity.startActivity(intent)
                    LogX.e(" ======cameraPreviewPic set===  isIntoCameraPre=$isIntoCameraPre")
                }

                override fun onDenied() {
                    // Any denial goes straight to the settings dialog; the preview is not opened.
                    PermissionUtil.showGoSetDialog(activity as Activity, 2)
                }
            })
            .request()
    }

    /**
     * 拍照显示快门按动画
     */
    private fun showWaitingVideo(show: Boolean) {
        // The shutter animation and the disabled capture button go together. Passing false only
        // re-enables the button.
        if (show) view.showCamShutter()
        view.enableCameraPhotosOrVideo(!show)
    }

    /**
     * 显示当前录制状态
     */

    private fun setIsRecording() {
        if (drone.airMode.isRecord) {
            // While recording, the timer is hidden when windowsTag is 1 and shown in every other
            // window.
            if (windowsTag == 1) {
                view.showRecTime(false)
            } else {
                view.showRecTime(true)
            }
            view.setCameraType(3)
            // The timeout handler is kept while a stop is pending, so the stop branch below can
            // remove it.
            if (!stoppingRecode) removeCameraTimeOutHandler()
        } else {
            view.showRecTime(false)
            view.setAlretraCameraRecTime("00:00:00")
            if (drone.hCamera.cameraVessionID == 1) { //显示飞机相机是否在拍照和录像
                if (drone.hCamera.cameraMode == MAV_CAMERA_STATUS.H117A_CAMERA_MODE_E.CAM_MODE_RECORD.value) {
                    view.setCameraType(2)
                } else if (drone.hCamera.cameraMode == MAV_CAMERA_STATUS.H117A_CAMERA_MODE_E.CAM_MODE_SNAP.value) view.setCameraType(1)
            }
            // Runs once per stop: the flag is cleared first so later status updates do not replay
            // the sound and shutter.
            if (stoppingRecode) { //在停止录像的过程中
                stoppingRecode = false
                showWaitingVideo(true)
                Utility.playSound(app, R.raw.recording) //播放录像音效
                removeCameraTimeOutHandler()
                view.setCameraType(2)
            }
        }
    }

    private fun setPhotosOrVideo() {
        if (drone.hCamera.getCameraMode() == 0) {
            startPhoto()
        } else {
            startOrStopVideo()
        }
    }

    private fun startPhoto() {
        // Any pending camera timeout is removed before the checks, even if the photo is then
        // refused.
        removeCameraTimeOutHandler()
        val canUse = checkCanUseCamera(0)
        if (!canUse) {
            return
        }
        // A panorama snap mode always returns here, whether or not it starts. It never falls
        // through to a normal photo.
        if (drone.hCamera != null && drone.hCamera.cameraMode == MAV_CAMERA_STATUS.H117A_CAMERA_MODE_E.CAM_MODE_SNAP.value
            && drone.hCamera != null && drone.hCamera.snap_mode == H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_PANORAMA.value
        ) {
            val can = checkCanOpenFullSCPic()
            if (can) {
                // Zoom is reset to 1.0 before the panorama starts.
                view.switchFocalData(1.0)
                drone.hCamera?.apply {
                    startFullSceneryPic(enPanoMode)
                }
            }
            return
        }

        if (!isDeveloperMode && !isDeveloperTest) {
            if (AirType.isVideoOrPicPlaneType(drone)) {
                if (motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value ||
                    motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_IDLING.value
                ) {
                    val str = activity.resources.getString(R.string.canmera_tip1)
                    noticeTip(str, AnimMessage.SUGGEST_TYPE, 3000)
                    return
                }
            }
        }

        if (AirType.isDetect817DorC9or717D(drone)) {
            // On detect types, zoom above 25 refuses the photo. H717EE official aircraft are
            // refused silently, with no tip. The !! throws if hCamera is null.
            if (drone.hCamera?.camZoom!! > 25) {
                if (!AirType.isH717EEOfficialAir(drone)) {
                    val str = activity.resources.getString(R.string.tip_takephotoforbid_up25x)
                    noticeTip(str, AnimMessage.SUGGEST_TYPE, 3000)
                }
                return
            }
        }

        // With 4G shown and 48MP shooting on, this only warns; the photo is still sent.
        if (drone.air4GData.isShow4G && drone.hCamera?.is48MpShoot!! == 1) {
            val str = activity.resources.getString(R.string.only_suport_4k_photo_4g)
            noticeTip(str, AnimMessage.DESC_TYPE, 3000)
        }
        drone.hCamera?.apply {
            appSetCamZoom = false
        }
        drone.sendMsgAPIH517A.sendPhotograph()
    }

    //是否能开启全景拍照
    private fun checkCanOpenFullSCPic(): Boolean {
        // Checks run in order and return false on the first failure, showing only that tip.
        if (drone.hCamera.format == CameraParamenter.CAM_PIC_FMT_E.PIC_FORMAT_RAW.value) {
            val str = activity.getString(R.string.camera_tip4)
            noticeTip(str, AnimMessage.SUGGEST_TYPE, 3000)
            return false;
        }
        if (drone.hCamera != null && drone.hCamera.aeMode == CameraParamenter.SHETTERMODE.AE_MODE_SHUTTER_PRIO.value) {
            val str = activity.getString(R.string.h517_tip31)
            noticeTip(str, AnimMessage.SUGGEST_TYPE, 3000)
            return false;
        }

        // isGPSMode and lowBatteryNumber are expected to show their own tips, since no tip is
        // shown here.
        if (!isGPSMode()) return false

        if (lowBatteryNumber()) return false

        // The aircraft must be at least 5 units high; exactly 5 passes.
        if (drone.airBaseParameters.altitude < 5F) {
            noticeTip(
                activity.getString(R.string.gz_low_heigt_error_one),
                AnimMessage.SUGGEST_TYPE,
                3000
            )
            return false
        }

        // On aircraft with both SD and internal storage, the free space checked follows the
        // selected store: drone_surplus for internal, sd_surplus otherwise.
        if (AirType.isSDAndInternalStoragePlaneType(drone)) {
            if (drone?.sdCardStatus != null && drone?.sdCardStatus?.storageMode == H717CameraParamenter.VPS_SD_SELECT_E.VPS_SD_SELECT_INTERNAL.value) {
                // The check uses <= 420, so at least 421 units of free space are needed. For
                // example, 420 is refused and 421 passes.
                if (drone.sdCardStatus.drone_surplus <= 420) { //存储空间要大于420
                    noticeTip(sdcardTip1, AnimMessage.SUGGEST_TYPE, 3000)
                    if (isZH) {
                        Utility.playSound(app, R.raw.s_memorycard_full_cn)
                    } else {
                        Utility.playSound(app, R.raw.s_memorycard_full_en)
                    }
                    return false
                }
            } else {
                if (drone.sdCardStatus.sd_surplus <= 420) { //存储空间要大于420
                    noticeTip(sdcardTip1, AnimMessage.SUGGEST_TYPE, 3000)
                    if (isZH) {
                        Utility.playSound(app, R.raw.s_memorycard_full_cn)
                    } else {
                        Utility.playSound(app, R.raw.s_memorycard_full_en)
                    }
                    return false
                }
            }
        } else {
            // Aircraft with a single store are also refused when sdStatus is 7, whatever the free
            // space.
            if (drone.sdCardStatus.sd_surplus <= 420 ||
                drone.sdCardStatus.sdStatus == 7
            ) { //存储空间要大于420
                noticeTip(sdcardTip1, AnimMessage.SUGGEST_TYPE, 3000)
                if (isZH) {
                    Utility.playSound(app, R.raw.s_memorycard_full_cn)
                } else {
                    Utility.playSound(app, R.raw.s_memorycard_full_en)
                }
                return false
            }
        }
        // An empty gimbal version or a gimbal not reported good refuses with the gimbal error tip.
        // A good gimbal still refuses while vertical shooting (isVerShoot == 1) is on, and that
        // tip stays for 5000 ms.
        if (!TextUtils.isEmpty(drone.airBaseParameters.cloudVersion) && drone.airBaseParameters.isCloudGood) {
            if (drone.hCamera.isVerShoot == 1) {
                noticeTip(
                    activity.resources.getString(R.string.Fuc_notopen_vershot),
                    AnimMessage.SUGGEST_TYPE,
                    5000
                ) //5s
                return false
            }
        } else {
            val tip = activity.resources.getString(R.string.Fuc_notopen_gimbalerror)
            noticeTip(tip, AnimMessage.SUGGEST_TYPE, 3000)
            return false
        }
        return true
    }

    private fun photoSound() {
        showWaitingVideo(true)
        // The waiting indicator is shown at once, showWaitRunnable runs 100 ms later, and the
        // click sound plays immediately.
        showWaitHandler!!.postDelayed(showWaitRunnable, 100)
        Utility.playSoundSystemCameraClick(app)
    }

    private fun startRecodVideo() {
        // On refusal the timeout and the waiting indicator are both cleared, so a failed start
        // leaves no progress display behind.
        if (checkCanUseCamera(1)) {
            startingVideo = true
            // With motors stopped or idling on a video or picture air type, recording is not
            // started and only a tip is shown. Developer mode or developer test skips this rule.
            // startingVideo is still set to true on this path.
            if (!isDeveloperMode && !isDeveloperTest && AirType.isVideoOrPicPlaneType(drone) && (motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value
                            || motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_IDLING.value)) {
                val tip = activity!!.resources.getString(R.string.canmera_tip1)
                noticeTip(tip, AnimMessage.SUGGEST_TYPE, 3000)
            } else {
                val zoom = if (drone != null && drone!!.hCamera != null) drone!!.hCamera.camZoom else null
                // Zoom above 25 on these air types only adds a 5 s tip. Recording still starts.
                if (zoom!! > 25 && AirType.isDetect817DorC9or717D(drone) && !AirType.isH717EEOfficialAir(drone)) {
                    val tip = app.resources.getString(R.string.tip_record1080P_up25x)
                    noticeTip(tip, AnimMessage.SUGGEST_TYPE, 5000)
                }
                drone.sendMsgAPIH517A.sendRecordingBegin()
                showCameraProgress()
            }
        } else {
            removeCameraTimeOutHandler()
        }
    }

    /**
     * 启动相机操作的超时计时
     */
    private fun showCameraProgress() {
        // Any earlier timeout is cleared before a new 10 s one (10 * 1000 ms) is armed, so
        // repeated camera actions never stack callbacks.
        cameraTimeOutHandler!!.removeCallbacksAndMessages(null)
        cameraTimeOutHandler!!.postDelayed(cameraTimeOutRunnable, 10 * 1000)
    }

    private fun startOrStopVideo() {
        // The direction follows the drone's own record flag rather than a local flag, so the
        // toggle matches the aircraft state.
        if (drone!!.airMode.isRecord) {
            endRecodVideo()
        } else {
            startRecodVideo()
        }
    }

    private fun endRecodVideo() {
        // A stop is never sent while recTime is below 2. The call returns without setting
        // stoppingRecode, so the drone keeps recording and the user has to press again.
        if (drone.sdCardStatus.recTime < 2) {
            LogX.e("video 817 显示2s，时间短无I帧，录像时间太短 " + drone.sdCardStatus.recTime)
            return
        }
        stoppingRecode = true;
        drone.sendMsgAPIH517A.sendRecordingStop()
    }

    /**
     * 移除摄像头超时销毁
     */
    private fun removeCameraTimeOutHandler() {
        cameraTimeOutHandler!!.removeCallbacksAndMessages(null)
        showWaitingVideo(false)
    }

    /**
     * 检查是否可以使用相机
     *
     * @param type 0：拍照，1：摄像
     */
    private fun checkCanUseCamera(type: Int): Boolean {
        // While the SD card dialog is open, photo and video are both refused before any storage
        // check.
        if (mCheckSDCardDialog != null && mCheckSDCardDialog!!.isShowing) {
            return false
        }
        // Photo path. Checks run in order and return false at the first failure. Each storage
        // failure shows sdcardTip1 and plays the sound for the current language.
        if (type == 0) {
            if (AirType.isSDAndInternalStoragePlaneType(drone)) {
                val sdCardStatus = if (drone != null) drone.sdCardStatus else null
                // In internal storage mode only drone_surplus is compared with 420. The SD card
                // status is not read.
                if (sdCardStatus != null && sdCardStatus.storageMode == H717CameraParamenter.VPS_SD_SELECT_E.VPS_SD_SELECT_INTERNAL.value) {//内部存储模式
                    if (drone.sdCardStatus.drone_surplus <= 420) {//B存储没空间
                        noticeTip(sdcardTip1, AnimMessage.SUGGEST_TYPE, 3000)
                        if (isZH) {
                            Utility.playSound(app, R.raw.s_memorycard_full_cn)
                        } else {
                            Utility.playSound(app, R.raw.s_memorycard_full_en)
                        }
                        return false
                    }
                } else {
                    // For statuses other than 0, 5, 6 and 7, sdCarStatusCheck is called only when
                    // cameraVessionID is 1.
                    if (drone.sdCardStatus.sdStatus != 5 && drone.sdCardStatus.sdStatus != 0 && drone.sdCardStatus.sdStatus != 6 && drone.sdCardStatus.sdStatus != 7) {
                        needFormatSDCardTag = false;
                        if (drone.hCamera.cameraVessionID == 1) {
                            sdCarStatusCheck(drone.sdCardStatus.sdStatus, 1)
                        }
                    }
                    // Status 0x01 refuses here without a tip or sound of its own.
                    if (drone!!.sdCardStatus!!.sdStatus == 0x01) {
                        return false
                    }
                    if (drone.sdCardStatus.sd_surplus <= 420) {
                        noticeTip(sdcardTip1, AnimMessage.SUGGEST_TYPE, 3000)
                        if (isZH) {
                            Utility.playSound(app, R.raw.s_memorycard_full_cn)
                        } else {
                            Utility.playSound(app, R.raw.s_memorycard_full_en)
                        }
                        return false
                    }
                }
            } else {
                if (drone.sdCardStatus.sdStatus != 5 && drone.sdCardStatus.sdStatus != 0 && drone.sdCardStatus.sdStatus != 6 && drone.sdCardStatus.sdStatus != 7) {
                    needFormatSDCardTag = false;
                    if (drone.hCamera.cameraVessionID == 1) {
                        sdCarStatusCheck(drone.sdCardStatus.sdStatus, 1)
                    }
                }
                if (drone!!.sdCardStatus!!.sdStatus == 0x01) {
                    return false
                }
                // Without internal storage, status 7 is treated like a full card: tip, sound and
                // refusal.
                if (drone.sdCardStatus.sd_surplus <= 420 || drone.sdCardStatus.sdStatus == 7) {
                    noticeTip(sdcardTip1, AnimMessage.SUGGEST_TYPE, 3000)
                    if (isZH) {
                        Utility.playSound(app, R.raw.s_memorycard_full_cn)
                    } else {
                        Utility.playSound(app, R.raw.s_memorycard_full_en)
                    }
                    return false
                }
            }
            // Photo is refused at 95 or more. The video path refuses only above 95, only when not
            // already recording, and only on these air types.
            if (drone.hCamera.camTemperature.toInt() >= 95) {
                val tip = activity!!.getString(R.string.forbid_cam_high_temperature)
                noticeTip(tip, AnimMessage.WARNING_TYPE, 5000)
                return false
            }
        } else {
            if (AirType.isSDAndInternalStoragePlaneType(drone)) {
                val sdCardStatus = if (drone != null) drone.sdCardStatus else null
                if (drone != null && sdCardStatus != null && sdCardStatus.storageMode == H717CameraParamenter.VPS_SD_SELECT_E.VPS_SD_SELECT_INTERNAL.value) {//内部存储模式
                    if (drone.sdCardStatus.drone_surplus <= 420) {//B存储没空间
                        noticeTip(sdcardTip1, AnimMessage.SUGGEST_TYPE, 3000)
                        if (isZH) {
                            Utility.playSound(app, R.raw.s_memorycard_full_cn)
                        } else {
                            Utility.playSound(app, R.raw.s_memorycard_full_en)
                        }
                        return false
                    }
                } else {
                    // For video, statuses 1 and 7 reach sdCarStatusCheck only with cameraVessionID
                    // 1. Every other status, including 0, always reaches it.
                    if (drone.sdCardStatus.sdStatus == 1 || drone.sdCardStatus.sdStatus == 7) {
                        needFormatSDCardTag = false;
                        if (drone.hCamera.cameraVessionID == 1) {
                            sdCarStatusCheck(drone.sdCardStatus.sdStatus, 1)
                        }
                    } else {
                        sdCarStatusCheck(drone.sdCardStatus.sdStatus, 1)
                    }
                    if (drone!!.sdCardStatus!!.sdStatus == 0x01) {
                        return false
                    }
                    if (drone.sdCardStatus.sd_surplus <= 420) {
                        noticeTip(sdcardTip1, AnimMessage.SUGGEST_TYPE, 3000)
                        if (isZH) {
                            Utility.playSound(app, R.raw.s_memorycard_full_cn)
                        } else {
                            Utility.playSound(app, R.raw.s_memorycard_full_en)
                        }
                        return false
                    }
                }
            } else {
                if (drone.sdCardStatus.sdStatus == 1 || drone.sdCardStatus.sdStatus == 7) {
                    needFormatSDCardTag = false;
                    if (drone.hCamera.cameraVessionID == 1) {
                        sdCarStatusCheck(drone.sdCardStatus.sdStatus, 1)
                    }
                } else {
                    sdCarStatusCheck(drone.sdCardStatus.sdStatus, 1)
                }
                if (drone!!.sdCardStatus!!.sdStatus == 0x01) {
                    return false
                }

                if (drone.sdCardStatus.sd_surplus <= 420 || drone.sdCardStatus.sdStatus == 7) {
                    noticeTip(sdcardTip1, AnimMessage.SUGGEST_TYPE, 3000)
                    if (isZH) {
                        Utility.playSound(app, R.raw.s_memorycard_full_cn)
                    } else {
                        Utility.playSound(app, R.raw.s_memorycard_full_en)
                    }
                    return false
                }
            }
            // This temperature check applies only when starting, never while a recording is
            // running.
            if (!drone.airMode.isRecord) {
                if (AirType.isDetect817DorC9or717D(drone)) {
                    if (drone.hCamera.camTemperature.toInt() > 95) {
                        val tip = activity!!.resources.getString(R.string.tips28)
                        noticeTip(tip, AnimMessage.DESC_TYPE, 3000)
                        return false
                    }
                }
            }

        }
        // This applies to both photo and video. It is checked after storage and temperature.
        if (AirType.isDetect817DorC9or717D(drone) && (drone.airMode.getAirCurrentMode() == 21 || isAutoParking) && drone != null && drone.hCamera != null && drone.hCamera.is48MpShoot == 1 && drone.hCamera != null && drone.hCamera.cameraMode == MAV_CAMERA_STATUS.H117A_CAMERA_MODE_E.CAM_MODE_SNAP.value) {//模式21或自动降落时禁止高像素拍照
            val tip = activity!!.resources.getString(R.string.tip_48mp_shooting_prohibited)
            noticeTip(tip, AnimMessage.DESC_TYPE, 3000)
            return false
        }
        if (AirType.isDetect717SW(drone) && (drone.airMode.getAirCurrentMode() == 21 || isAutoParking) && drone != null && drone.hCamera != null && drone.hCamera.is48MpShoot == 1 && drone.hCamera != null && drone.hCamera.cameraMode == MAV_CAMERA_STATUS.H117A_CAMERA_MODE_E.CAM_MODE_SNAP.value) {//模式21或自动降落时禁止高像素拍照
            val tip = activity!!.resources.getString(R.string.tip_12mp_shooting_prohibited)
            noticeTip(tip, AnimMessage.DESC_TYPE, 3000)
            return false
        }
        // During detect tracking, video is still allowed. Only a frame rate tip is shown, and true
        // is returned.
        if (AirType.isDetectV2(drone) && drone.airMode.isDetectRunning() && type == 1) {
            val tip = activity!!.resources.getString(R.string.tip_frameRate_drop_track)
            noticeTip(tip, AnimMessage.DESC_TYPE, 3000)
        }

        return true
    }

    private fun changeToRecordMode(modeType: Int) {
        drone.sendMsgAPIH517A.sendRecordingMode(modeType)
    }

    private fun changeToPhotoMode() {
        // The photo mode command is not sent while isFocusChangeCam is set.
        if (!isFocusChangeCam) {
            drone.sendMsgAPIH517A.sendPhotographMode()
        }
    }

    fun noticeTip(tipContent: String?, tipType: Int, tipShowTime: Int) {
        view.commNiticeMessage(tipContent, tipType, tipShowTime)
    }

    fun noticeTipLongTime(tipContent: String?, tipType: Int, tipShowTime: Int, showState: Int) {
        view.commNiticeMessage(tipContent, tipType, tipShowTime, showState)
    }

    fun removeNiticeMessage(animMessage: AnimMessage) {
        view.removeNiticeMessage(animMessage)
    }

    private fun stopRecordPath() {
        // isRecordPathTag makes the stop run once per recording. A second call does nothing.
        if (isRecordPathTag) {
            LogX.e("fly log ====》 停止")
            app.mTrackUtil!!.startOrStopRecordingTrack(false, fallDataStr, droneName, motorStatus, homeLat, homeLng)
            isRecordPathTag = false
            stopingRCP = false
        }
    }

    override fun isReturnHome() {
        // The return home flag is dropped when no track is being recorded.
        if (isRecordPathTag) {
            app.mTrackUtil!!.setReturnHome(1)
        }
    }

    override fun recordUserBehavior(ua: Int) {
        // cUserAction is a shared static updated only while a track records. ua gets it as a
        // decimal string, e.g. 3 becomes "3".
        if (isRecordPathTag) {
            H517Constant.cUserAction = ua
            app.mTrackUtil!!.ua = "" + H517Constant.cUserAction
        }
    }

    /**
     * Clears every delayed callback so none reaches the view after exit. Also resets shared static
     * flags and drone data for the next session.
     */
    override fun destroy() {
        APPSetting.showWayPointNewUI = false
        appRunning = false
        TypeCommon.firmwareAutoUpdating = 0
        TypeCommon.firmwareUpdatingType = 0
        drone.airBaseParameters.batVerStatus = 0
        backdelayHandler!!.removeCallbacksAndMessages(null)
        delayStartRCPathHandler!!.removeCallbacksAndMessages(null)
        delayStopRCPathHandler!!.removeCallbacksAndMessages(null)
        sendSpeedSetHandler.removeCallbacksAndMessages(null)
        checkRemoteFWUpdateHandler.removeCallbacksAndMessages(null)
        fnCloudHandler.removeCallbacksAndMessages(null)
        versionHandler!!.removeCallbacksAndMessages(null)
        resetCalibrationStateHandler.removeCallbacksAndMessages(null)

        LogX.e("fly log ====》 退出界面")
        stopRecordPath()
        dismisDialog()
        mMyHandler!!.removeCallbacksAndMessages(null)
        if (drone != null) {
            if (drone!!.events != null)
                drone!!.events.removeDroneListener(this)
        }
        app.bluetoothNotify.receiveTimeNotify = false
        app.bluetoothNotify.isDataValid = false
        app.bluetoothNotify.isReceiveMsg = false
        drone!!.commonButtonStatus.setHT009IsConnection(false)
        removeCameraTimeOutHandler()
        wifiHandler.removeCallbacksAndMessages(null)
        app.cameraFocus.disable()
        cancelGuideFocus()
        drone.events.removeDroneListener(this)
        // Reset to 0 so a late mUnLockRunnable, which acts only on 1, does nothing.
        Constants.UNLOCK_TAG = 0
        // The saved GPS lost position is reset to 0,0.
        PreferencesUtils.getInstance().putFloat(Constants.ALRETRA_GPS_LOST_LAT, 0.0f).putFloat(Constants.ALRETRA_GPS_LOST_LON, 0.0f)
        autopilotVerHandler!!.removeCallbacks(autopilotVerRunnable)
        cancelRBHandler.removeCallbacks(cancelRBRunnable)
        waitHandler.removeCallbacks(waitRBRunnable)
        mUnLockHandler.removeCallbacks(mUnLockRunnable)
        calibHandler.removeCallbacks(calibRunnable)
        maxHeightLimitHander!!.removeCallbacksAndMessages(null)
        cancelModeTime()
        Constants.ALRETRA_ACTIVITY_EXIT_TAG = 0
        drone.events.removeDroneListener(this)
        unLockHandler!!.removeCallbacks(unLockRunnable)
        isFirstConnection = false
        firstNoSdcard = false
        stopTurnBackModeTime()
        sensorStatusResetHander!!.removeCallbacksAndMessages(null)
        cloudHander.removeCallbacksAndMessages(null)
        getCloudDataHander.removeCallbacksAndMessages(null)
        yunTaiTimerTag = false
        linePreHandler!!.removeCallbacksAndMessages(null)
        stopRelaySetClodHandler.removeCallbacksAndMessages(null)
        beginCheckForbid = false
        disConStopRecordHander!!.removeCallbacksAndMessages(null)
        drone.air4GData.reset4GModuleData()
        drone.air4GData.reset4GModuleIMEI()
        RxTimerUtil.cancel("ACTIVATIONAIR_FORBID")
        System.gc()
    }

    private fun reSetRocke() {
        // Falls back to remote model 2 when none was saved. Both sticks are centered so no stale
        // input remains.
        val remoteModel = PreferencesUtils.getInstance().getInt("H501M_SETTING_REMOTE_MODEL", 2)
        drone.joystick.setRockerRightValue(0.0f, 0.0f, remoteModel, drone.joystick.isJoystickMode)
        drone.joystick.setRockerLeftValue(0.0f, 0.0f, remoteModel, drone.joystick.isJoystickMode)
        LogX.e("DevLog#  中继断开 重置摇杆的值为0")
    }

    private fun closeLeftSelectModeDialog() {
        view.dismissModeDialog()
    }

    override fun sendShowLinePre(article: Float, speed: Float, height: Float, distance: Float) {
        // Values are stored before the post so they are in place when linePreRunable runs. With a
        // 0 ms delay it still runs on a later looper pass, not inline.
        this.article = article
        this.speed = speed
        this.distance = distance
        this.lineHeight = height
        isLinePreing = true

        linePreHandler!!.postDelayed(linePreRunable, 0)
    }

    override fun reEditLine() {
        isLinePreing = false;
        view.cleanLineModeMap()
    }

    override fun sendShowLineStart() {
        isLinePreing = false;
        drone.sendMsgAPIH517A.sendShowLineStart()
        dealType = "LineModeStart"
        // dealType is set before the 8 s post so the shared cutDownRunable can tell start from
        // stop.
        cutDownHandler!!.postDelayed(cutDownRunable, 8000)
    }

    override fun sendShowLineStop() {
        drone.sendMsgAPIH517A.sendShowLineStop()
        dealType = "LineModeStop"
        cutDownHandler!!.postDelayed(cutDownRunable, 8000)
    }

    override fun sendShowLineSuspend() {
        drone.sendMsgAPIH517A.sendShowLineSuspend()
    }

    override fun sendShowLineRecover() {
        drone.sendMsgAPIH517A.sendShowLineRecover()
    }

    override fun sendShowRangeStart(height: Float) {
        drone.sendMsgAPIH517A.sendRangeMode(Common.USER_ACT_TYPE.USER_ACT_OPEN.value, height)
    }

    override fun sendShowRangeStop() {
        drone.sendMsgAPIH517A.sendRangeMode(Common.USER_ACT_TYPE.USER_ACT_CLOSE.value, 0f)
        // Records the last user action in the shared H517Constant state.
        H517Constant.cUserAction = H517Constant.UserAction.UA_CLOSE_RANGE_MODE.value
    }

    override fun sendShowRangeSuspend() {
        drone.sendMsgAPIH517A.sendRangeMode(Common.USER_ACT_TYPE.USER_ACT_PAUSE.value, 0f)
    }

    override fun sendShowRangeRecover() {
        drone.sendMsgAPIH517A.sendRangeMode(Common.USER_ACT_TYPE.USER_ACT_CONTINUE.value, 0f)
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
        LogX.e("设置矩形框        " + x + "   " + y + "    " + x2 + "   " + y2)
        // Sends the box as origin plus size, not as two corners. x.toFloat() binds before the
        // subtraction. Example: (100, 50) to (300, 200) is sent as 100, 50, 200, 150.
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
        // Go-away shares the "RockeStart" tag with the rocket mode.
        dealType = "RockeStart"
    }

    override fun sendGoAwaytPosition(x: Int, y: Int, x2: Int, y2: Int) {
        LogX.e("设置渐远矩形框        " + x + "   " + y + "    " + x2 + "   " + y2)
        drone.sendMsgAPIH517A.sendGoAwayPosition(x.toFloat(), y.toFloat(), x2 - x.toFloat(), y2 - y.toFloat())
    }

    override fun sendGoAwayStop() {
        LogX.e("渐远结束")
        dealType = "RockeStop"
        // The 8 s timer is scheduled before the stop command is sent.
        cutDownHandler.postDelayed(cutDownRunable, 8000)
        drone.sendMsgAPIH517A.sendGoAwayStop()
    }

    override fun sendEllipseTurn(type: Int) {
        LogX.e("设置彗星飞行拍摄方向$type")
        // Only stored here. The direction is sent with sendEllipseStart.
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

    override fun sendFullSceneryStart() {
        LogX.e("fullScenerySetAngle=" + fullScenerySetAngle + "     fullScenerySetSpeed=" + fullScenerySetSpeed)
        drone.sendMsgAPIH517A.sendFullSceneryStart(fullScenerySetAngle, fullScenerySetSpeed)
        H517Constant.cUserAction = H517Constant.UserAction.UA_FullScreen.value
    }

    override fun sendFullSceneryStop() {
        drone.sendMsgAPIH517A.sendFullSceneryStop()
        H517Constant.cUserAction = H517Constant.UserAction.UA_CancerFullScreen.value
    }

    override fun sendFullSceneryAngle(angle: Float) {
        // Cached so sendFullSceneryStart can resend the last angle and speed together.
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

    fun getClondVesion() {
        // The version is only requested while it is still empty. Removing the pending runnable
        // first keeps a single retry scheduled, 1 s out.
        if ("" == drone.airBaseParameters.cloudVersion) {
            drone.sendMsgAPIH517A.sendAutopilotVer()
            cloudVersionHandler.removeCallbacks(cloudVersionRunnable)
            cloudVersionHandler.postDelayed(cloudVersionRunnable, 1000)
        }
    }

    @SuppressLint("WrongConstant")
    private fun checkSDCardDialog(title: String, status: Int) {
        removeCameraTimeOutHandler()
        // Only one dialog exists at a time. Its click handler dismisses it and nulls it, so the
        // next call creates a new one.
        if (null == mCheckSDCardDialog) {
            mCheckSDCardDialog = CheckSDCardDialog(activity, title)
            mCheckSDCardDialog!!.setCanceledOnTouchOutside(false)
            mCheckSDCardDialog?.setCancelable(false)
            mCheckSDCardDialog?.show(activity as H717AActivity)
            mCheckSDCardDialog?.setClicklistener {
                if (null != mCheckSDCardDialog) mCheckSDCardDialog!!.dismiss()
                mCheckSDCardDialog = null
            }
        }
        LogX.e("checkSDCardDialog statusL:$status")
        // Status 1 refreshes the title. Status 2 also schedules checkSDCardRunnable in 2 s. Any
        // other status only ensures the dialog exists.
        when (status) {
            1 -> {
                if (null != mCheckSDCardDialog) {
                    if (null != mCheckSDCardDialog) mCheckSDCardDialog!!.setTitleContext(title)
                }
            }
            2 -> {
                if (null != mCheckSDCardDialog && null != mCheckSDCardDialog) {
                    mCheckSDCardDialog!!.setTitleContext(title)
                }
                checkSDCardHandler.postDelayed(checkSDCardRunnable, 2000)
            }
            else -> {
            }
        }
    }

    private fun resetCalibrationDialog() {
        // Restarts the 5 s window instead of adding a second callback.
        mMyHandler.removeCallbacks(calibrationExceptionRunnable)
        mMyHandler.postDelayed(calibrationExceptionRunnable, 5000)
    }

    private fun cancelCommRunnable() {
        needFormatSDCardTag = false
        // -1 in all three counters marks that no countdown is running.
        commRunnableStatus = -1
        timeTag = -1
        commAllTime = -1
        mMyHandler.removeCallbacks(commRunnable)
        showWaiting(false, "")
    }

    private fun startCommRunnable(commAllTime: Int) {
        this.commAllTime = commAllTime
        mMyHandler.removeCallbacks(commRunnable)
        mMyHandler.postDelayed(commRunnable, 10)
        // The runnable is posted 10 ms later in every case. The waiting indicator is only shown
        // when the total is 5 or more.
        if (commAllTime < 5) return
        showWaiting(true, "")
    }

    private fun sendSpeedSetting() {
        // Speed limits are not pushed during an update or while in the album.
        if (TypeCommon.isInUpdate || TypeCommon.isInAblum) {
            return
        }
        // Each limit defaults to 100 when never saved.
        val verticalspeed: Int = PreferencesUtils.getInstance().getInt("SETTING_MAX_VERTICAL_SPEED", 100)
        val horizintalspeed: Int = PreferencesUtils.getInstance().getInt("SETTING_MAX_HORIZINTAL_SPEED", 100)
        val coursespeed: Int = PreferencesUtils.getInstance().getInt("SETTING_MAX_COURSE_SPEED", 100)
        drone.sendMsgAPIH517A.setSpeedSetting(verticalspeed, horizintalspeed, coursespeed)
    }

    private fun setHomeMarker(lat: Double, lng: Double) {
        // A zero in either coordinate is treated as no position, and the marker is left unchanged.
        if (lat == 0.0 || lng == 0.0) {
            return
        }
        view.updateHomeMarker(lat, lng)
    }

    private fun setCustomizeReturnMarker(lat: Double, lng: Double) {
        if (lat == 0.0 || lng == 0.0) {
            return
        }
        view.updateCustomizeReturnMarker(lat, lng)
    }

    private fun trackGPSStatusandMotroStatus() {
        TrackDroneDataUtil.trackGPSStatusandMotroStatus(motorStatus)
    }

    private fun trackYuntai() {
        TrackDroneDataUtil.trackYuntai(homeLat, homeLng)
    }

    private fun trackData() {
        TrackDroneDataUtil.trackData(fallDataStr)
    }

    private fun trackBatterStatus() {
        TrackDroneDataUtil.trackBatterStatus(droneName)
    }

    private fun firmwareRemoteUpdateDialog(type: Int) {
        // Prevents stacking a second update dialog over a visible one.
        if (remoteUpdateDialogBbuilder != null && remoteUpdateDialogBbuilder!!.isShowing) {
            return
        }
        LogX.e("firmwareRemoteUpdateDialog  type = " + type + "  firmwareAutoUpdating =  " + TypeCommon.firmwareAutoUpdating + "  firmwareUpdatingType =  " + TypeCommon.firmwareUpdatingType)
        // Requires drone.sdCardStatus and its isEXFAT to be non-null. This read comes before the
        // update and album checks, so it runs even when no dialog follows.
        val isEXFAT = drone.sdCardStatus?.isEXFAT!!
        val ituserrequest = FirmwareUtils.ITNeddUpdate
        LogX.e("============更新类型:$type $isEXFAT $ituserrequest")
        // No update prompt while updating, browsing the album, or for an error drone.
        if (TypeCommon.isInUpdate || TypeCommon.isInAblum || isErrorDrone) {
            return
        }
        // An automatic update is already in progress, so the user goes straight to the firmware
        // screen. Updating type 2 maps to 3, type 3 maps to 4, and any other non-zero type maps to
        // 1.
        if (TypeCommon.firmwareAutoUpdating == 1 && TypeCommon.firmwareUpdatingType != 0) {
            if (TypeCommon.firmwareUpdatingType == 2) {
                intoFirmwareActivity(1, 3, true, false)
            } else if (TypeCommon.firmwareUpdatingType == 3) {
                intoFirmwareActivity(1, 4, true, false)
            } else {
                intoFirmwareActivity(1, 1, true, false)
            }
            return
        }
        // Recheck and no-need results only set state 2 and show no dialog.
        if (type == FirmwareCommon.FirUpdateType.UPDATE_RECHECK.value || type == FirmwareCommon.FirUpdateType.UPDATE_NO_NEED.value) {
            needShowFWUpdateState = 2
            return
        }
        var content = ""
        var isForced = 0
        var needContinue = 0
        when (type) {
            FirmwareCommon.FirUpdateType.UPDATE_NORMAL.value -> {
                content = activity.resources.getString(R.string.upgrading_fixedcontent_remote)
                isForced = 0
                needContinue = 0
            }
            FirmwareCommon.FirUpdateType.UPDATE_FORCE.value -> {
                content = activity.resources.getString(R.string.upgrading_fixedcontent_remote)
                isForced = 1
                needContinue = 0
            }
            FirmwareCommon.FirUpdateType.UPDATE_CONTINUE.value -> {
                content = activity.resources.getString(R.string.h517_fw_23)
                isForced = 1
                needContinue = 1
            }
            FirmwareCommon.FirUpdateType.UPDATE_SET_VERSION.value -> {
                sendNewVersion(2)
                needShowFWUpdateState = 2
                return
            }
            else -> {
            }
        }
        // Once a dialog has been shown, this flag is not cleared in this class. Later calls then
        // only set state 2.
        if (isShowRemoteUpdateDialog) {
            needShowFWUpdateState = 2
            return
        }
        // Release notes are appended only for new updates, not for a continued one. Chinese or
        // English notes are chosen by Utils.isLunarSetting().
        if (needContinue == 0) {
            val bean = ProductUpdateBean(activity, drone.relayHeartBeat.h501m_modelName)
            val updateInfo = if (Utils.isLunarSetting()) {
                bean.cn_update_info!!
            } else {
                bean.en_update_info!!
            }
            if (!TextUtils.isEmpty(updateInfo)) {
                content = content + "\n\n" + updateInfo
            }
        }
        val closeForceUpdate = PreferencesUtils.getInstance().getBoolean("CLOSE_FORCE_UPDATE", false)
        // An empty label leaves the dialog without a cancel button. That happens when the update
        // is forced and the CLOSE_FORCE_UPDATE preference is off.
        val left = if (isForced == 0 || closeForceUpdate) activity.resources.getString(R.string.cancel) else ""
        remoteUpdateDialogBbuilder = CommonDialog.BuilderType(activity)
                .setDialogType(CommonDialog.TITLE_TIPS)
                .setTitle(R.string.new_firmware_available)
                .setContent(content)
                .setLeftButton(left) { dialog, i ->
                    needShowFWUpdateState = 2
                    dialog.dismiss()
                }
                .setRightButton(R.string.h517_fw_4) { dialog, i ->
                    if (!checkRemotePower(10)) return@setRightButton
                    if (airIsConnection) {
                        AlretraToast.getAlretraToast().showToastMessage(AlretraApplication.getApplication(), activity.resources.getString(R.string.h517_fw_31), 5000)
                        return@setRightButton
                    }
                    if (motorStatus != H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value) {
                        AlretraToast.getAlretraToast().showToastMessage(AlretraApplication.getApplication(), activity.resources.getString(R.string.alretra_501_air_is_running), 5000)
                        return@setRightButton
                    }
                    if (drone.airConnectionStatus?.isUSBConnect!! && !TextUtils.isEmpty((drone.relayHeartBeat?.h501m_modelName))) {
                        if (!checkNeedClose4G(true)) return@setRightButton
                        Intent().setClass(activity, FirmwareUpdateActivity::class.java)
                                .putExtra("updateType", 2)
                                .let {
                                    activity.startActivity(it)
                                }
                        dialog.dismiss()
                        return@setRightButton
                    }
                    AlretraToast.getAlretraToast().showToastMessage(AlretraApplication.getApplication(), activity.resources.getString(R.string.firmware_update_tips_3), 4000)
                }
                .setDisListener { remoteUpdateDialogBbuilder = null }
                .build()
        // The dialog is built but not shown while the activity is finishing.
        // isShowRemoteUpdateDialog then stays false.
        if (activity.isFinishing) {
            return
        }
        remoteUpdateDialogBbuilder?.show()
        // Cancelable is turned off after show(), so back cannot close a forced prompt.
        remoteUpdateDialogBbuilder?.setCancelable(false)
        isShowRemoteUpdateDialog = true
    }

    /**
     * Does nothing when a tip is already held in fwUpTipsDialgo or the motors are not stopped. The
     * type picks the text: 3 is battery, 4 is RID, anything else is aircraft.
     */
    private fun fwUpTips(updateType:Int, type: Int, isUpdateContinue: Boolean) {
        if (fwUpTipsDialgo == null) {
            if (motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value) {
                val upImgRes = if(AirType.isUpdate717DParams(drone)) {
                    R.raw.fw_update_717d
                }else{
                    R.raw.fw_update_817d
                }
                val content = when (type) {
                    3 -> {
                        if(AirType.isUpdate717DParams(drone)) {
                            R.string.BatUpgrade_Connection_body_Guide
                        }else{
                            R.string.BatUpgrade_Connection_Guide
                        }
                    }
                    4 -> R.string.RIDUpgrade_Connection_Guide1
                    else -> {
                        if(AirType.isUpdate717DParams(drone)) {
                            R.string.h717d_conusb_tip1
                        }else{
                            R.string.tip2
                        }
                    }
                }
                // updateType 1 passes an empty cancel label.
                val cancelText = if (updateType == 1) "" else activity.resources.getString(R.string.cancel)
                fwUpTipsDialgo = CommonDialog.BuilderType(activity)
                        .setDialogType(CommonDialog.PIC_TIPS)
                        .setContent(content)
                        .setPicGif(upImgRes)
                        .setLeftButton(cancelText, { dialog, _ ->
                            dialog.dismiss()
                            fwUpTipsDialgo = null
                        })
                        .setRightButton(R.string.hubsna_zino_exit_next, { dialog, _ ->
                            if (drone.airHeartBeat != null && drone.airHeartBeat.usAirUSB == 1) {
                                LogX.e("自动跳转固件升级 fwUpTips  type = $type  " +
                                        "firmwareAutoUpdating =  ${TypeCommon.firmwareAutoUpdating}" +
                                        "  firmwareUpdatingType =  ${TypeCommon.firmwareUpdatingType}" +
                                        "modelName =  ${drone.airBaseParameters?.modelName}" +
                                        "batModeName =  ${drone?.airBaseParameters?.batModeName}"
                                )
                                if (drone.airConnectionStatus?.isAirConnection!!.not()) {
                                    AlretraToast.getAlretraToast().showToastMessage(AlretraApplication.getApplication(), activity.resources.getString(R.string.h_air_disconnected), 4000)
                                    return@setRightButton
                                }
                                // Stops when checkNeedClose4G reports false, before any firmware
                                // screen opens.
                                if (!this.checkNeedClose4G(true)) {
                                    return@setRightButton
                                }
                                // Each type needs its own model name to be known: aircraft
                                // modelName, battery batModeName, or RID RIDModeName. If the name
                                // is empty, or the type is not 1, 3 or 4, a toast is shown and the
                                // dialog stays.
                                if (type == 1 && !TextUtils.isEmpty(drone.airBaseParameters.modelName)) {
                                    val intent = Intent()
                                    intent.setClass(activity, FirmwareUpdateV2Activity::class.java)
                                    intent.putExtra("updateType", type)
                                    activity.startActivity(intent)
                                    // Closes the matching update dialog, then this tip. Clearing
                                    // the field lets a later call build the tip again.
                                    dismissUpdateDialog(type)
                                    dialog.dismiss()
                                    fwUpTipsDialgo = null
                                } else if (type == 3 && !TextUtils.isEmpty(drone.airBaseParameters.batModeName)) {
                                    val intent = Intent()
                                    intent.setClass(activity, FirmwareUpdateV2Activity::class.java)
                                    intent.putExtra("updateType", type)
                                    activity.startActivity(intent)
                                    dismissUpdateDialog(type)
                                    dialog.dismiss()
                                    fwUpTipsDialgo = null
                                } else if (type == 4 && !TextUtils.isEmpty(drone.ridData.getRIDModeName())) {
                                    val intent = Intent()
                                    intent.setClass(activity, FirmwareUpdateV2Activity::class.java)
                                    intent.putExtra("updateType", type)
                                    activity.startActivity(intent)
                                    dismissUpdateDialog(type)
                                    dialog.dismiss()
                                    fwUpTipsDialgo = null
                                } else {
                                    AlretraToast.getAlretraToast().showToastMessage(AlretraApplication.getApplication(), activity.resources.getString(R.string.equ_text2), 4000)
                                }
                            } else {
                                AlretraToast.getAlretraToast().showToastMessage(AlretraApplication.getApplication(), activity.resources?.getString(R.string.aircraft_according_figure), 4000)
                            }

                        })
                        .setDisListener {
                            fwUpTipsDialgo = null
                        }
                        .build()
                fwUpTipsDialgo?.show()
            }
        }
    }

    /**
     * Builds the USB tip only while usbTipsDialog is null. The model decides both the animation
     * and the text.
     */
    private fun airUsbUpTips() {
        if (null == usbTipsDialog) {
            val upImgRes = if(AirType.isUpdate717DParams(drone)) {
                R.raw.fw_update_717d
            }else{
                R.raw.fw_update_817d
            }
            val content = if(AirType.isUpdate717DParams(drone)) {
                R.string.h717d_conusb_tip2
            }else{
                R.string.tips46
            }
            usbTipsDialog = CommonDialog.BuilderType(activity)
                    .setDialogType(CommonDialog.PIC_TIPS)
                    .setContent(content)
                    .setPicGif(upImgRes)
                    .setLeftButton("", { dialog, _ ->
                        dialog.dismiss()
                    })
                    .setRightButton(R.string.i_got_it, { dialog, _ ->
                        dialog.dismiss()
                        usbTipsDialog = null
                    })
                    .setDisListener {

                    }
                    .build()
            usbTipsDialog?.show()
        }
    }

    /**
     * flyLog 1 always shows the crash notice. Any other value honours the "notTip_lowH_crash"
     * preference, which the left button sets to true for good.
     */
    private fun showBomberUpTips(flyLog: Int) {

        val imageRed = if(AirType.isACE717PlaneType(drone  )) R.raw.bomber_717 else R.raw.bomber_817


        if (1 == flyLog) {
            bomberTipsDialog = CommonDialog.BuilderType(activity)
                    .setDialogType(CommonDialog.PIC_TIPS)
                    .setContent(R.string.crash_notice)
                    .setPicGif(imageRed)
                    .setLeftButton("", { dialog, _ ->
                        dialog.dismiss()
                    })
                    .setRightTimeClock(10)
                    .setRightButton(R.string.check_count_know, { dialog, _ ->
                        dialog.dismiss()
                    })
                    .setDisListener {
                        bomberTipsDialog = null
                    }
                    .build()
            bomberTipsDialog?.show()
        } else {
            if (PreferencesUtils.getInstance().getBoolean("notTip_lowH_crash", false)) {
                return
            }
            val left = activity.resources.getString(R.string.notTip_lowH_crash)
            // The dialog is rebuilt on every call, replacing whatever dialog the field held.
            bomberTipsDialog = CommonDialog.BuilderType(activity)
                    .setDialogType(CommonDialog.PIC_TIPS)
                    .setContent(R.string.crash_notice)
                    .setPicGif(imageRed)
                    .setLeftButton(left, { dialog, _ ->
                        PreferencesUtils.getInstance().putBoolean("notTip_lowH_crash", true)
                        dialog.dismiss()
                    })
                    .setLeftTimeClock(10)
                    .setRightTimeClock(10)
                    .setRightButton(R.string.check_count_know, { dialog, _ ->
                        dialog.dismiss()
                    })
                    .setDisListener {
                        bomberTipsDialog = null
                    }
                    .build()
            bomberTipsDialog?.show()
        }
    }

    /**
     * Null or empty gives "". Otherwise every ".alretraRecord" is removed, e.g. "abc.alretraRecord"
     * becomes "abc".
     */
    private fun getFallRecordTime(time: String?): String {
        return if (TextUtils.isEmpty(time)) {
            ""
        } else {
            time!!.replace(".alretraRecord", "")
        }
    }

    /**
     * Shown only while promptTips is null. The text has three lines: the abnormal landing notice,
     * a label with flyTime, and the crash notice. Both the button and any dismissal clear the
     * field.
     */
    fun maintenancePromptTips(flyTime: String) {

        if (promptTips == null) {
            val res = if(AirType.isACE717PlaneType(drone.airBaseParameters.airSelectMode)){
                R.drawable.image_abnormal_landing_promptmini_ace_series
            }else{
               R.drawable.image_abnormal_landing_promptmini_mini_series
            }
            val content = activity.getString(R.string.abnormal_land) + "\n" + activity.getString(R.string.h517_setting_aircraft_51) + ":" + flyTime + "\n" + activity.getString(R.string.crash_notice_cn)
            val action = activity.resources.getString(R.string.h501m_surround_study_tip14)
            promptTips = CommonDialog.BuilderType(activity)
                    .setDialogType(CommonDialog.PIC_TIPS)
                    .setContent(content)
                    .setPic(res)
                    .setLeftButton(action) { dialog, _ ->
                        dialog.dismiss()
                        promptTips = null
                    }
                    .setDisListener {
                        promptTips = null
                    }
                    .build()
            promptTips?.show()
        }
    }

    /**
     * A new dialog is built when none exists or the current one is not showing.
     */
    private fun showFlightCountTips() {
        if (null == flightCountTipsDialog || flightCountTipsDialog?.isShowing != true) {
            val res = R.drawable.pop_check_the_battery
            flightCountTipsDialog = CommonDialog.BuilderType(activity)
                    .setDialogType(CommonDialog.PIC_TIPS)
                    .setContent(R.string.flight_battery_tips)
                    .setPic(res)
                    .setLeftButton("", { dialog, _ ->
                        dialog.dismiss()
                    })
                    .setRightButton(R.string.i_got_it, { dialog, _ ->
                        dialog.dismiss()
                    })
                    .setDisListener {
                        flightCountTipsDialog = null
                    }
                    .build()
            flightCountTipsDialog?.show()
            // The FLIGHT_COUNT_CENSUS counter goes back to 0 each time this tip is shown.
            PreferencesUtils.getInstance().putInt("FLIGHT_COUNT_CENSUS", 0)
        }
    }

    /**
     * Guards run in a fixed order, and each early exit skips building the dialog. The order is: a
     * dialog already showing, an update or album in progress, an automatic update redirect,
     * recheck or no-need types, the set-version type, then the once-shown flag. The suppressing
     * paths record needShowFWUpdateState = 4 so the state can be read later.
     */
    private fun firmwareDroneUpdateDialog(type: Int) {
        LogX.e("firmwareDroneUpdateDialog  type = $type" + "  firmwareAutoUpdating =  ${TypeCommon.firmwareAutoUpdating}" +
                "  firmwareUpdatingType =  ${TypeCommon.firmwareUpdatingType}")
        val isEXFAT: Boolean = drone.sdCardStatus?.isEXFAT!!
        val ITNeddUpdate = FirmwareUtils.ITNeddUpdate
        LogX.e("============更新类型$type $isEXFAT $ITNeddUpdate")
        if (airUpdateDialogBbuilder != null && airUpdateDialogBbuilder?.isShowing == true) {
            return
        }
        if (TypeCommon.isInUpdate
                || TypeCommon.isInAblum) {
            return
        }
        // An automatic update is already in progress: go straight to the update screen
        if (TypeCommon.firmwareAutoUpdating == 1) {
            // An automatic update maps firmwareUpdatingType to the screen's type: 2 gives 3, 3
            // gives 4, and any other value gives 1. It always opens as forced (1) and as a
            // continuation.
            if (TypeCommon.firmwareUpdatingType == 2) {
                intoFirmwareActivity(1, 3, true, false)
            } else if (TypeCommon.firmwareUpdatingType == 3) {
                intoFirmwareActivity(1, 4, true, false)
            } else {
                intoFirmwareActivity(1, 1, true, false)
            }
            return
        }
        if ((type == FirmwareCommon.FirUpdateType.UPDATE_RECHECK.value
                        || type == FirmwareCommon.FirUpdateType.UPDATE_NO_NEED.value)) {
            needShowFWUpdateState = 4
            return
        }
        // A type matching no branch falls through with content "" and isForceUpdate 0.
        var isForceUpdate = 0
        var isUpdateContinue = false
        var content = ""
        val action: String
        when (type) {
            FirmwareCommon.FirUpdateType.UPDATE_NORMAL.value -> {
                isForceUpdate = 0
                isUpdateContinue = false
                content = activity.resources.getString(R.string.upgrading_fixedcontent_aircraft)
            }
            FirmwareCommon.FirUpdateType.UPDATE_FORCE.value -> {
                isForceUpdate = 1
                isUpdateContinue = false
                content = activity.resources.getString(R.string.h517_fw_28)
            }
            FirmwareCommon.FirUpdateType.UPDATE_CONTINUE.value -> {
                isForceUpdate = 1
                isUpdateContinue = true
                content = activity.resources.getString(R.string.h517_fw_11)
            }
            FirmwareCommon.FirUpdateType.UPDATE_SET_VERSION.value -> {
                sendNewVersion(1)
                needShowFWUpdateState = 4
                return
            }
        }
        // Once a drone update dialog has been shown, later calls stop here while this flag stays
        // true.
        if (isShowDroneUpdateDialog) {
            needShowFWUpdateState = 4
            return
        }
        // Continue updates keep the bare text. Otherwise the product notes, in Chinese or English,
        // are appended after a blank line, e.g. "A" with notes "B" becomes "A\n\nB".
        if (!isUpdateContinue) {
            val modeName = AirName.optAirModeProductName(drone, true)
            val bean = ProductUpdateBean(activity, modeName)
            val contentSuffix = if (Utils.isLunarSetting()) bean.cn_update_info!! else bean.en_update_info!!
            if (!TextUtils.isEmpty(contentSuffix)) {
                content = "$content\n\n$contentSuffix"
            }
        }
        val forceUpgrade = PreferencesUtils.getInstance().getBoolean("CLOSE_FORCE_UPDATE", false)
        // A cancel label appears for normal updates, or when the CLOSE_FORCE_UPDATE preference is
        // true. Forced and continue updates otherwise get an empty label.
        action = if (isForceUpdate == 0 || forceUpgrade) activity.resources.getString(R.string.cancel) else ""
        airUpdateDialogBbuilder = CommonDialog.BuilderType(activity)
                .setDialogType(CommonDialog.TITLE_TIPS)
                .setTitle(R.string.new_firmware_available)
                .setContent(content)
                .setLeftButton(action, { dialog, _ ->
                    needShowFWUpdateState = 4
                    dialog.dismiss()
                })
                .setRightButton(R.string.h517_fw_4, { _, _ ->
                    if (!airIsConnection) {
                        noticeTip(disConnectionTip, AnimMessage.SUGGEST_TYPE, 3000)
                        return@setRightButton
                    }
                    if (drone.airBaseParameters.batVerStatus != 1) {
                        if (!checkAirPower()) {
                            return@setRightButton
                        }
                        FirmwareUtils.ITNeddUpdate
                    }
                    if (FirmwareUtils.ITNeddUpdate) {
                        if (drone.sdCardStatus?.isEXFAT!!) {
                            AlretraToast.getAlretraToast().showToastMessage(AlretraApplication.getApplication(), activity.resources.getString(R.string.h517_fw_32), 5000)
                            return@setRightButton
                        }
                    }
                    if (motorStatus != H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value) {
                        AlretraToast.getAlretraToast().showToastMessage(AlretraApplication.getApplication(), activity.resources.getString(R.string.alretra_501_air_is_running), 5000)
                        return@setRightButton
                    }
                    // On 817D, C9 or 717D aircraft that need the IT update, backupTips is shown
                    // before the firmware screen opens.
                    if (AirType.isDetect817DorC9or717D(drone)) {
                        if (FirmwareUtils.ITNeddUpdate) {
                            backupTips(isForceUpdate, 1, isUpdateContinue)
                        } else {
                            intoFirmwareActivity(isForceUpdate, 1, isUpdateContinue, true)
                        }
                    } else {
                        intoFirmwareActivity(isForceUpdate, 1, isUpdateContinue, true)
                    }
                })
                .setDisListener { airUpdateDialogBbuilder = null }
                .build()
        // The dialog is shown only while the activity is alive. The once-shown flag is set only
        // here, so a skipped show does not block later attempts.
        if (!activity.isFinishing) {
            airUpdateDialogBbuilder?.show()
            // Set after show so back or outside taps cannot close it; only the two buttons can.
            airUpdateDialogBbuilder?.setCancelable(false)
            isShowDroneUpdateDialog = true
        }

    }

    /**
     * Maps types to dialogs: 1 aircraft, 2 remote, 3 battery, 4 RID. Other values are ignored, and
     * a null dialog is skipped.
     */
    private fun dismissUpdateDialog(type: Int) {
        when (type) {
            1 -> {
                if (null != airUpdateDialogBbuilder) {
                    airUpdateDialogBbuilder?.dismiss()
                }
            }
            2 -> {
                if (null != remoteUpdateDialogBbuilder) {
                    remoteUpdateDialogBbuilder?.dismiss()
                }
            }
            3 -> {
                if (null != batUpdateDialogBbuilder) {
                    batUpdateDialogBbuilder?.dismiss()
                }
            }
            4 -> {
                if (null != ridUpdateDialogBbuilder) {
                    ridUpdateDialogBbuilder?.dismiss()
                }
            }
        }
    }


    /**
     * Firmware update entry. Type 1 needs modelName, 3 needs batModeName and 4 needs ridModeName.
     * If that name is empty, only the update dialog is dismissed.
     */
    private fun intoFirmwareActivity(
        isForce: Int,
        type: Int,
        isUpdateContinue: Boolean,
        isTip: Boolean
    ) {
        if(type == 1&&drone.airBaseParameters?.modelName.isNullOrEmpty()){
            dismissUpdateDialog(type)
            return
        }

        if(type == 3&& drone.airBaseParameters?.batModeName.isNullOrEmpty()){
            dismissUpdateDialog(type)
            return
        }

        if(type==4&&drone.ridData.ridModeName.isNullOrEmpty()){
            dismissUpdateDialog(type)
            return
        }

        val airHeartBeat = drone.airHeartBeat
        // For these models the aircraft must report usAirUSB == 1 before any update. Otherwise
        // fwUpTips is shown instead.
        if (AirType.isH717SLOfficialSeriesAir(drone)|| AirType.isDetect817DorC9or717D(drone)) {
            if (airHeartBeat?.usAirUSB != 1) {
                fwUpTips(isForce, type, isUpdateContinue)
                return
            }
        }

        // This throws if airConnectionStatus is null. It is only a true/false check once that
        // object exists.
        val status = drone.airConnectionStatus?.isAirConnection!!
        if (status) {
            LogX.e("自动跳转固件升级 intoFirmwareActivity  type = " + type + "  firmwareAutoUpdating =  " + TypeCommon.firmwareAutoUpdating + "  firmwareUpdatingType =  " + TypeCommon.firmwareUpdatingType
                    + "modelName =  " + drone.airBaseParameters?.modelName + "batModeName =  " + drone.airBaseParameters?.batModeName + "ridModeName =  " + drone.ridData?.ridModeName)
            // The update is abandoned when checkNeedClose4G returns false. isTip is passed through
            // to it.
            if(!checkNeedClose4G(isTip)){
                return
            }
            if(type==1&&!drone.airBaseParameters.modelName.isNullOrEmpty()) {
                val intent = Intent()
                intent.setClass(activity, FirmwareUpdateV2Activity::class.java)
                intent.putExtra("updateType", type)
                activity.startActivity(intent)

                dismissUpdateDialog(type)

            }else if(type==3&& !drone.airBaseParameters.batModeName.isNullOrEmpty()) {
                    val intent = Intent()
                    intent.setClass(activity, FirmwareUpdateV2Activity::class.java)
                    intent.putExtra("updateType", type)
                    activity.startActivity(intent)
                dismissUpdateDialog(type)

            }else if(type==4 &&!drone.ridData.ridModeName.isNullOrEmpty()){

                    val intent = Intent()
                    intent.setClass(activity, FirmwareUpdateV2Activity::class.java)
                intent.putExtra("updateType", type)
                activity.startActivity(intent)
                dismissUpdateDialog(type)
            } else {
                ToastUtils.showLong(R.string.equ_text2)
            }
        } else {
            ToastUtils.showLong(R.string.h_air_disconnected)
        }

    }

    /**
     * Accepting the backup tip re-enters intoFirmwareActivity with isTip set to true.
     */
    private fun backupTips(isForce: Int, type: Int, isUpdateContinue: Boolean) {
        CommonDialog.BuilderType(activity)
            .setDialogType(CommonDialog.TITLE_TIPS)
            .setContent(R.string.firmware_tip4)
            .setLeftButton(R.string.h501m_surround_study_tip14) { dialog, i ->
                intoFirmwareActivity(isForce, type, isUpdateContinue, true)
                dialog.dismiss()
            }
            .build().show()
    }

    //提示重新校准IMU
    private fun tipIMUInlandTips() {
        // The dialog is built once and reused, and the showing check stops it from opening twice.
        if (backeUpDig == null) {
            backeUpDig = CommonDialog.BuilderType(activity)
                .setDialogType(CommonDialog.TITLE_TIPS)
                .setTitle(R.string.warm_tip)
                .setContent(R.string.tip_recalibration_IMU_inland)
                .setLeftButton(R.string.cancel) { dialog, i ->
                    dialog.dismiss()
                }
                .setRightButton(R.string.alretra_hy007_start_calibration) { dialog, i ->
                    if (!airIsConnection) {
                        app.toastUtil.showToast(activity, disConnectionTip)
                        return@setRightButton
                    }
                    if (drone.airMode?.airCurrentMode != 17
                        && drone.hCamera?.timerCamStatus != H717CameraParamenter.VPS_CTIS_ST_E.VPS_CTIS_ST_ONGOING.value
                    ) {
                        val intent = Intent()
                        intent.setClass(activity, IMUCalibrationActivity::class.java)
                        activity.startActivity(intent)
                        dialog.dismiss()
                    } else {
                        app.toastUtil.showToast(
                            activity,
                            activity.resources.getString(R.string.zino_album_tip3)
                        )
                    }
                }
                .build()
        }
        if (backeUpDig?.isShowing == true) {
            return
        }
        backeUpDig?.show();
    }

    /**
     * 手机电量不足的dialog
     */
    private fun phoneBatteryTipDialog() {
        // This is set before the preference and level checks, so it records that a check was made
        // even when no dialog appears.
        hasShowBatteryTip = true
        if (PreferencesUtils.getInstance().getBoolean("SHOWPHONEBATTERYTIP", true)) {
            val batteryManager =
                AlretraApplication.getApplication()
                    .getSystemService(Context.BATTERY_SERVICE) as BatteryManager
            val currentBattery = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
            // The value is a percentage, so the warning appears below 60 %.
            if (currentBattery < 60) {
                val content = activity.resources.getString(R.string.h517_battery_tip1)
                val builder = CustomDialog.Builder(activity)
                builder.setMessage(content)
                builder.setTitle(R.string.title_alert)
                builder.setButtonVisibility(false)
                builder.setPositiveButton(R.string.h501m_surround_study_tip14,
                    DialogInterface.OnClickListener { dialog, which -> dialog.dismiss() })
                builder.setNegativeButton(R.string.h501m_surround_study_tip13,
                    DialogInterface.OnClickListener { dialog, which ->
                        PreferencesUtils.getInstance().putBoolean("SHOWPHONEBATTERYTIP", false)
                        dialog.dismiss()
                    })
                val dialog = builder.create()
                dialog.show(activity)
                builder.setCancelable(false)
            }

        }
    }

    private fun changeWifiSSID(ssid: String) {
        // This avoids stacking a second Wi-Fi dialog over one already showing.
        if (wifiSSIDDialog != null && wifiSSIDDialog!!.isShowing) {
            return
        }
        val builder = CustomDialog.Builder(activity)
        builder.setMessage(R.string.h117p_set_wifi_tip)
        builder.setTitle(R.string.title_alert)
        builder.setButtonVisibility(false)
        builder.setPositiveButton(R.string.h117p_set_wifi_tip2) { dialog, which ->
            dialog.dismiss()
            // An empty ssid sends nothing. A non-numeric value makes toInt throw
            // NumberFormatException.
            if (ssid.isNotEmpty()) {
                drone.sendMsgAPIH517A.setWifiSignalList(
                    ssid.toInt()
                )
            }
        }
        builder.setNegativeButton(R.string.cancel) { dialog, which ->
            dialog.dismiss()
        }
        wifiSSIDDialog = builder.create()
        wifiSSIDDialog?.show(activity)
        wifiSSIDDialog?.setCancelable(false)

    }

    /**
     * Ordering matters here. backConform must be assigned before the runnable is posted, because
     * every tick checks it for null. backTimer and hType must be set before the first tick, which
     * is posted with no delay.
     */
    private fun backConfirm() {
        view.cancelFullScreen()
        statusDialogDismss()

        backConform = BackConfirmDialog.Builder(activity)
        backConform?.setMessage(R.string.back_confirm_tip)
        backConform?.setTitle(R.string.back_confirm_tip2)
        backConform?.setPositiveButton(R.string.h501m_done) { dialog, which ->
            if (drone.airBaseParameters.returnType == 2) {
                closeLeftSelectModeDialog()
                airBackInstructions(H517Constant.H117SRETURN_TYPE.HBS_RT_POINT_CUSTOM.value);
                H517Constant.cUserAction = H517Constant.UserAction.UA_RETURN_CUSTOMIZE_POINT.value
            }else {
                doReturnBackWindow()
                H517Constant.cUserAction = H517Constant.UserAction.UA_ReturnForLowPower.value
            }
            // This stops the countdown so it cannot issue a second return after the user has
            // confirmed.
            backdelayHandler.removeCallbacksAndMessages(null)
            dialog.dismiss();
        }

        backConform?.setNoShowButton(R.string.h501m_surround_study_tip13,

            DialogInterface.OnClickListener { dialog, which ->
                backdelayHandler.removeCallbacksAndMessages(null)
                // This persists the user's opt-out of the low-power return prompt before the
                // cancel instruction is sent.
                PreferencesUtils.getInstance().putBoolean("LOWPOWER_RETURN_BACK_OFF", true)
                backdelayHandler.postDelayed(backdelayRunnable, 200)
                hType = 2
                sendBackTimer = 0
                airBackInstructions(H517Constant.H117SRETURN_TYPE.H117SClose_Return.value)
                H517Constant.cUserAction = H517Constant.UserAction.UA_CancerReturnForLowPower.value
                dialog.dismiss()
            })


        backConform?.setNegativeButton(R.string.back_cancel, DialogInterface.OnClickListener { dialog, which ->
            backdelayHandler.removeCallbacksAndMessages(null)
            backdelayHandler.postDelayed(backdelayRunnable, 200)
            hType = 2
            sendBackTimer = 0
            airBackInstructions(H517Constant.H117SRETURN_TYPE.H117SClose_Return.value)
            H517Constant.cUserAction = H517Constant.UserAction.UA_CancerReturnForLowPower.value
            dialog.dismiss()
        })
        // Any dismissal clears all pending callbacks on backdelayHandler, so a closed prompt stops
        // the countdown.
        backConform?.setMyOnDismissListener {
            backdelayHandler.removeCallbacksAndMessages(null)
            backConformShowing = false
        }
        backConform?.create()?.show(activity)
        backConform?.setCancelable(false)
        backTimer = 10
        hType = 1
        backdelayHandler.postDelayed(backdelayRunnable, 0)
        backConformShowing = true
    }

    private fun closeBackConfirm() {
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
            R.string.h501m_surround_study_tip14,
            DialogInterface.OnClickListener
            { dialog, which ->
                //航拍延时
                if (type == ViewConstant.TIPSFREEDELAYCAM) {
                    drone.events.notifyDroneEvent(
                        AlretraDroneInterfaces.DroneEventsType.DELAYCAM_SHOW,
                        ViewConstant.TIPSFREEDELAYCAM
                    )
                }
                //环绕延时
                else if (type == ViewConstant.TIPSRROUNDDELAYCAM) {
                    drone.events.notifyDroneEvent(
                        AlretraDroneInterfaces.DroneEventsType.DELAYCAM_SHOW,
                        ViewConstant.TIPSRROUNDDELAYCAM
                    )
                }
                //新的环绕延时
                else if (type == ViewConstant.NEWTIPSRROUNDDELAYCAM) {
                    drone.events.notifyDroneEvent(
                        AlretraDroneInterfaces.DroneEventsType.DELAYCAM_SHOW,
                        ViewConstant.NEWTIPSRROUNDDELAYCAM
                    )
                } else if (type == ViewConstant.TIPS_FULLSCENERY) {
                    view.showFSceneryPicDialog()
                }
                dialog.dismiss()
            })
        builder.setNegativeButton(
            R.string.h501m_surround_study_tip13,
            DialogInterface.OnClickListener
            { dialog, which ->

                //USB不再提示
                if (type == ViewConstant.TIPSUSB) {
                    PreferencesUtils.getInstance().putBoolean("USBCONNECTTIPA2", false)
                }
                //记录航拍延时不再提示
                else if (type == ViewConstant.TIPSFREEDELAYCAM) {
                    PreferencesUtils.getInstance().putBoolean("TIPSDELAYCAM_FREE", false)
                    drone.events.notifyDroneEvent(
                        AlretraDroneInterfaces.DroneEventsType.DELAYCAM_SHOW,
                        ViewConstant.TIPSFREEDELAYCAM
                    )
                }
                //记录环绕延时不再提示
                else if (type == ViewConstant.TIPSRROUNDDELAYCAM) {
                    PreferencesUtils.getInstance().putBoolean("TIPSDELAYCAM_SURROUND", false)
                    drone.events.notifyDroneEvent(
                        AlretraDroneInterfaces.DroneEventsType.DELAYCAM_SHOW,
                        ViewConstant.TIPSRROUNDDELAYCAM
                    )
                } else if (type == ViewConstant.NEWTIPSRROUNDDELAYCAM) {
                    drone.events.notifyDroneEvent(
                        AlretraDroneInterfaces.DroneEventsType.DELAYCAM_SHOW,
                        ViewConstant.NEWTIPSRROUNDDELAYCAM
                    )
                }
                //记录全景图不再提示
                else if (type == ViewConstant.TIPS_FULLSCENERY) {
                    PreferencesUtils.getInstance().putBoolean("TIP_FULLSCENERY", false)
                    view.showFSceneryPicDialog()
                }
                dialog.dismiss()
            })
        val dialog = builder.create()
        dialog.show(activity)
        builder.setCancelable(false)
    }

    override fun showGuideOver() {
        // Set whenever the guide finishes, even for aircraft that do not get the avoidance tips
        // below.
        needCheckFK = true
        if (AirType.isAvoidancePlaneType(drone)) {
            bzGuidTips(R.string.tips22, R.string.tips23)
        }
    }

    override fun startDelayMode(
        shutterSpeed: Int, videoLength: Int, speed: Float, radius: Int, turnDirection: Int,
        yaw: Int, type: Int, action: Int
    ) {
        // These parameters are cached so pauseDelayMode can resend the same setup with only the
        // action changed.
        this.shutterSpeed = shutterSpeed
        this.videoLength = videoLength
        this.speedDelay = speed
        this.radius = radius
        this.turnDirection = turnDirection
        this.yaw = yaw
        this.type = type

        drone.sendMsgAPIH517A.delayCam717(
            shutterSpeed, videoLength, speed, radius,
            turnDirection, yaw, type, action
        )
        if (type == H717CameraParamenter.DelayPhotographyType.Delay_Photography_Free.value) {
            H517Constant.cUserAction = H517Constant.UserAction.UA_DelayPhotography_Free.value
        } else if (type == H717CameraParamenter.DelayPhotographyType.Delay_Photography_Circle.value) {
            H517Constant.cUserAction = H517Constant.UserAction.UA_DelayPhotography_Circle.value
        } else if (type == H717CameraParamenter.DelayPhotographyType.Delay_Photography_image.value) {
            H517Constant.cUserAction = H517Constant.UserAction.Delay_Photography_image.value
        }
    }

    /**
     * This uses the cached type from the last startDelayMode. Before any start it is 0, and no
     * user action is recorded unless 0 matches one of the types.
     */
    fun stopDelayMode() {
        drone.sendMsgAPIH517A.delayCamStop717(
            type,
            H717CameraParamenter.DelayCamStatus.TLAPSE_CMD_STOP.value
        )
        if (type == H717CameraParamenter.DelayPhotographyType.Delay_Photography_Free.value) {
            H517Constant.cUserAction = H517Constant.UserAction.UA_CancerDelayPhotography_Free.value
        } else if (type == H717CameraParamenter.DelayPhotographyType.Delay_Photography_Circle.value) {
            H517Constant.cUserAction = H517Constant.UserAction.UA_CancerDelayPhotography_Circle.value
        } else if (type == H717CameraParamenter.DelayPhotographyType.Delay_Photography_image.value) {
            H517Constant.cUserAction = H517Constant.UserAction.Close_Delay_Photography_image.value
        }
    }

    /**
     * This resends the last delay parameters with a new action, which also records the start user
     * action again.
     */
    private fun pauseDelayMode(action: Int) {
        startDelayMode(
            shutterSpeed, videoLength, speedDelay, radius,
            turnDirection, yaw, type, action
        )
    }

    private fun downConfirm(){
        view.cancelFullScreen()
        statusDialogDismss()
        downConform = BackConfirmDialog.Builder(activity).setMessage(R.string.down_confirm_tip);
        downConform?.setTitle(R.string.down_confirm_tip4);
        downConform?.setTipsImg(R.drawable.down_confirm);
        downConform?.setPositiveButton(R.string.down_confirm_tip2) { di, i ->
            sendDownTimer = 0
            hType = 5

            // Pending posts are cleared first, so only the post for the chosen button runs.
            backdelayHandler.removeCallbacksAndMessages(null)
            backdelayHandler.postDelayed(backdelayRunnable, 0)
            di.dismiss()
        }
        downConform?.setNoShowButton(R.string.h501m_surround_study_tip13) { d, i ->
            PreferencesUtils.getInstance().putBoolean("LOWPOWER_RETURN_BACK_OFF", true)
            sendDownTimer = 0
            hType = 4
            backdelayHandler.removeCallbacksAndMessages(null)
            backdelayHandler.postDelayed(backdelayRunnable, 0)
            d.dismiss()

        }
        downConform?.setNegativeButton(R.string.down_confirm_tip3) { di, i ->
            sendDownTimer = 0

            hType = 4

            backdelayHandler.removeCallbacksAndMessages(null)
            backdelayHandler.postDelayed(backdelayRunnable, 0)
            di.dismiss()
        }
        downConform?.setMyOnDismissListener {
            // removeCallbacksAndMessages(null) drops every pending post on backdelayHandler, not
            // only the ones from this dialog.
            backdelayHandler.removeCallbacksAndMessages(null)
            downConformShowing = false
        }
        downConform?.create()?.show(activity)
        downConform?.setCancelable(false)
        // hType and backTimer are set before the zero-delay post, so they hold these values when
        // backdelayRunnable runs from the handler queue.
        backTimer = 10
        hType = 3
        downConformShowing = true
        backdelayHandler.postDelayed(backdelayRunnable, 0)
    }

    private fun obstacleBrakingDialog(){
        view.cancelFullScreen()
        statusDialogDismss()
        NoCloudandfogInterference.getInstance(activity).startDetectingObsAvoMisjudgments()
        obstacleBrakingConform = BackConfirmDialog.Builder(activity).setMessage(R.string.tip_obstacle_Braking_context);
        obstacleBrakingConform?.setTitle(R.string.Countdown_Return_continue);
        obstacleBrakingConform?.setTipsImg(R.drawable.icon_main_interface_return_page_stop);
        obstacleBrakingConform?.setPositiveButton(R.string.tip_ob_manual_avoidance) { di, i ->
            hType = 7

            backdelayHandler.postDelayed(backdelayRunnable, 0)
            // The dialog closes here only when the air link is down. While the link is up it stays
            // open after any button press.
            if (obstacleBrakingShowing) {
                if (!(drone?.airConnectionStatus?.isAirConnection!!)) {
                    closeObstacleBrakingConfirm()
                }
            }

        }
        obstacleBrakingConform?.setNegativeButton(R.string.tip_ob_continue_to_return) { di, i ->
            hType = 6

            backdelayHandler.postDelayed(backdelayRunnable, 0)
            if (obstacleBrakingShowing) {
                if (!(drone?.airConnectionStatus?.isAirConnection!!)) {
                    closeObstacleBrakingConfirm()

                }
            }
        }
        obstacleBrakingConform?.setNoShowButton(R.string.close_obstacle_stop) { di, i ->
            hType = 9

            backdelayHandler.postDelayed(backdelayRunnable, 0)
            if (obstacleBrakingShowing) {
                if (!(drone?.airConnectionStatus?.isAirConnection!!)) {
                    closeObstacleBrakingConfirm()
                }
            }
        }
        obstacleBrakingConform?.setMyOnDismissListener { dialog -> }
        obstacleBrakingConform?.create()?.show(activity)
        obstacleBrakingConform?.setCancelable(false)
        hType = 8
        obstacleBrakingShowing = true
        backdelayHandler.postDelayed(backdelayRunnable, 0)
    }

    private fun closeDownConfirm() {
        downConform?.dDismiss()
    }

    /**
     * The flag is cleared and queued posts are dropped before dismissing. The builder is set to
     * null so the next dialog is built from scratch.
     */
    private fun closeObstacleBrakingConfirm() {
        obstacleBrakingShowing = false
        backdelayHandler.removeCallbacksAndMessages(null)
        obstacleBrakingConform?.dDismiss()
        obstacleBrakingConform = null
    }

    /**
     * Models outside 817D/C9/717D switch to record mode first when not in mode 1. Those three
     * models leave mode 1 instead.
     */
    override fun showDelayTips(type: Int) {
        if (!AirType.isDetect817DorC9or717D(drone)) {
            if (drone.hCamera.cameraMode != MAV_CAMERA_STATUS.H117A_CAMERA_MODE_E.CAM_MODE_RECORD.value) {
                changeToRecordMode(24)
            }
        } else {
            if (drone.hCamera.cameraMode == MAV_CAMERA_STATUS.H117A_CAMERA_MODE_E.CAM_MODE_RECORD.value) {
                drone.sendMsgAPIH517A.sendPhotographMode()
            }
        }
        if (type == ViewConstant.TIPSFREEDELAYCAM) {
            // The preference defaults to true, so the tip shows until the user turns it off. After
            // that the DELAYCAM_SHOW event fires directly.
            if (PreferencesUtils.getInstance().getBoolean("TIPSDELAYCAM_FREE", true)) {
                usbConnectTips(R.string.delay_cam_tips6, R.string.delay_cam_free_mode, ViewConstant.TIPSFREEDELAYCAM)
            } else {
                drone.events.notifyDroneEvent(
                    AlretraDroneInterfaces.DroneEventsType.DELAYCAM_SHOW,
                    ViewConstant.TIPSFREEDELAYCAM
                )
            }
        } else if (type == ViewConstant.TIPSRROUNDDELAYCAM) {
            // Surround time-lapse clears the line map and all waypoints before it starts.
            view.cleanLineModeMap()
            deleteAllWaypoint()
            if (PreferencesUtils.getInstance().getBoolean("TIPSDELAYCAM_SURROUND", true)) {
                usbConnectTips(R.string.delay_cam_tips10, R.string.delay_cam_surro_mode, ViewConstant.TIPSRROUNDDELAYCAM)
            } else {
                drone.events.notifyDroneEvent(
                    AlretraDroneInterfaces.DroneEventsType.DELAYCAM_SHOW,
                    ViewConstant.TIPSRROUNDDELAYCAM
                )
            }
        } else if (type == ViewConstant.NEWTIPSRROUNDDELAYCAM) {
            // This variant always skips the tip.
            view.cleanLineModeMap()
            deleteAllWaypoint()
            drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.DELAYCAM_SHOW, ViewConstant.NEWTIPSRROUNDDELAYCAM)
        }
    }

    override fun showFullSceneryPicTips() {
        if (drone.hCamera.cameraMode != MAV_CAMERA_STATUS.H117A_CAMERA_MODE_E.CAM_MODE_SNAP.value) {
            changeToPhotoMode()
        }
        if (PreferencesUtils.getInstance().getBoolean("TIP_FULLSCENERY", true)) {
            usbConnectTips(R.string.full_scenery_tips1_817D, R.string.full_scenery_mode, ViewConstant.TIPS_FULLSCENERY)
        } else {
            view.showFSceneryPicDialog()
        }
    }

    /**
     * Photo mode (cameraMode 0) is set before the panorama command, and the user action is
     * recorded afterwards.
     */
    override fun startFullSceneryPic(type: Int) {
        if (drone.hCamera.cameraMode != MAV_CAMERA_STATUS.H117A_CAMERA_MODE_E.CAM_MODE_SNAP.value) {
            changeToPhotoMode()
        }
        drone.mavLinkSendMessageh501m.startFullSceneryMode(type)
        H517Constant.cUserAction = H517Constant.UserAction.UA_Open_PanoramicPhoto.value
    }

    private fun stopFullSceneryCam() {
        drone.mavLinkSendMessageh501m
                .sendStopFullSceneryCam(drone.airMode?.originalityMode?.fsType!!)
        H517Constant.cUserAction = H517Constant.UserAction.UA_Close_PanoramicPhoto.value
    }

    /**
     * Setting the flag lets center updates redraw the map. Each call restarts the 400 ms wait, so
     * calls 100 ms apart run runnablegetDCRadio only once, 400 ms after the last call.
     */
    override fun setSurroundRadio(radio: Int) {
        needGetSrroundRadio = true
        cSurroundRadio = radio
        drone.sendMsgAPIH517A.getDelayCamRadio717(radio)
        getDCRadioHandler.removeCallbacksAndMessages(null)
        getDCRadioHandler.postDelayed(runnablegetDCRadio, 400)
    }

    override fun stopDCamSurround() {
        // The map is cleared only if surround was active. The flag is reset in every case.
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

    /**
     * The FN key either stops all modes or toggles the gimbal. In FN_YUNTAI, nothing happens
     * during detection, panorama or auto parking.
     */
    private fun dealFn() {
        val fn = PreferencesUtils.getInstance().getInt("FN_FUNCTION", 0)
        if (fn == Common.FNFunction.FN_QUITE.value) {
            view.fnStopAllMode()
        } else if (fn == Common.FNFunction.FN_YUNTAI.value) {
                if (!isDetectionMode && !isFullSceneryPic && !isAutoParking)
                {
                    servo1_rawTemp = drone.airBaseParameters.servo1_raw
                    // The gimbal is toggled by its current servo value. For example, servo1_raw
                    // 300 sends 9000 and 800 sends 0. fnCloudRun follows 50 ms later.
                    if(servo1_rawTemp<=500){
                        sendCloudPlatformClick(9000)
                        fnCloudHandler.postDelayed(fnCloudRun,50)
                    } else {
                        sendCloudPlatformClick(0)
                        fnCloudHandler.postDelayed(fnCloudRun,50)
                    }
                }
        }
    }

    private fun horizontalCalibrationWrongJump(){
        // The jump happens only if at least one accel/gyro health, init or pass flag is false, the
        // motors are stopped, and the one-shot flag is still set.
        if(!(drone.airSysStatus.SENSOR_3D_ACCEL_HEAKTH
                    && drone.airSysStatus.SENSOR_3D_ACCEL_INIT
                    && drone.airSysStatus.SENSOR_3D_ACCEL_PASS
                    && drone.airSysStatus.SENSOR_3D_GYRO_HEAKTH
                    && drone.airSysStatus.SENSOR_3D_GYRO_INIT
                    && drone.airSysStatus.SENSOR_3D_GYRO_PASS)){
            if(motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value){
                if (canHorizontalCalibrationWrongJump){
                    canHorizontalCalibrationWrongJump = false
                    toCalibrationSetting()
                }
            }
        }
    }

    private fun yuntaiCalibrationWrongJump(){
        if(motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value){
            if (canYuntaiCalibrationWrongJump){
                canYuntaiCalibrationWrongJump = false
                toYuntaiSetting()
            }
        }
    }

    private fun toYuntaiSetting(){
        if (!isFiremwareUpdateActivity){
            val intent = Intent()
            intent.putExtra("todo","yuntaiCalibration")
            intent.setClass(activity,DroneSettingActivity::class.java)
            activity.startActivity(intent)
            showSelectModle(false)
        }
    }

    private fun checkAirPower(): Boolean {
        // The limit is 50% when a firmware update is needed and 30% otherwise. For example,
        // battery 40 with an update pending is blocked, and without one it passes.
        val limit = if (FirmwareUtils.ITNeddUpdate) 50 else 30
        LogX.e("BatteryValue:"+(drone.battery?.batteryValue).toString()+" limit:"+limit)
        // The check only blocks once both version strings have been reported. While either is
        // empty it returns true. The !! throws if battery is null.
        if (drone.battery?.batteryValue!! < limit
            && "" != drone.airBaseParameters.autopilotVer
            && "" != drone.airBaseParameters.airRemoteVersion){
            AlretraToast.getAlretraToast().showToastMessage(
                AlretraApplication.getApplication(),
                String.format(activity.resources.getString(R.string.h517_fw_26),
                    limit.toString(), "%"),
                5000)
            return false
        }
        return true
    }

    private fun checkBatPower(): Boolean {
        // A fixed 30% limit with no version precondition.
        val limit = 30
        LogX.e("BatteryValue:"+(drone.battery?.batteryValue).toString()+" limit:$limit")
        if (drone.battery?.batteryValue!! < limit){
            AlretraToast.getAlretraToast().showToastMessage(
                AlretraApplication.getApplication(),
                String.format(activity.resources.getString(R.string.h517_fw_26),
                    limit.toString(), "%"),
                5000)
            return false
        }
        return true
    }

    private fun checkRemotePower(limit:Int): Boolean {
        LogX.e("remoteBatteryValue:"+(drone.battery?.remoteBatteryValue).toString()+" limit:"+limit)
        // Like checkAirPower, the check passes while either relay version string is empty.
        if (drone.battery?.remoteBatteryValue!! < limit
            && "" != drone.relayHeartBeat.remotoStickVer
            && "" != drone.relayHeartBeat.softwareVer){
            AlretraToast.getAlretraToast().showToastMessage(
                AlretraApplication.getApplication(),
                activity.resources.getString(R.string.h517_fw_25),
                5000)
            return false
        }
        return true
    }

    /**
     * Returns false whenever 4G is on. isTip only controls whether the toast is shown.
     */
    private fun checkNeedClose4G(isTip: Boolean): Boolean {
        if (drone?.air4GData?.isOnoff4G!!){
            if (isTip)ToastUtils.showLong(R.string.upgrate_need_close_4g)
            return false
        }
        return true
    }

    private var firmwareBatUpdateDialog: CommonDialog? = null
    private var firmwareRIDUpdateDialog: CommonDialog? = null
    private fun firmwareRIDUpdateDialog(type: Int) {
        LogX.e("firmwareRIDUpdateDialog  type = $type  firmwareAutoUpdating =  ${TypeCommon.firmwareAutoUpdating}  firmwareUpdatingType =  ${TypeCommon.firmwareUpdatingType}")
        // Only one RID dialog at a time; a call while it is still showing does nothing.
        if (firmwareRIDUpdateDialog == null || !firmwareRIDUpdateDialog!!.isShowing) {
            // No prompt while a firmware update or the album screen is active.
            if (TypeCommon.isInUpdate || TypeCommon.isInAblum) {
                return
            }
            // An interrupted automatic update resumes straight away as forced and continued, with
            // no dialog: updating type 2 opens mode 3, type 3 opens mode 4, and any other non-zero
            // type opens mode 1.
            if (TypeCommon.firmwareAutoUpdating == 1 && TypeCommon.firmwareUpdatingType != 0) {
                if (TypeCommon.firmwareUpdatingType == 2) {
                    intoFirmwareActivity(1, 3, true, false)
                } else if (TypeCommon.firmwareUpdatingType == 3) {
                    intoFirmwareActivity(1, 4, true, false)
                } else {
                    intoFirmwareActivity(1, 1, true, false)
                }
                return
            }

            // Nothing to offer, so the sequence is marked as past the RID step (state 8).
            if (type == FirmwareCommon.FirUpdateType.UPDATE_RECHECK.value || type == FirmwareCommon.FirUpdateType.UPDATE_NO_NEED.value) {
                needShowFWUpdateState = 8
                return
            }

            var isContinue = false
            var isForce = 0
            var msg = ""
            if (type == FirmwareCommon.FirUpdateType.UPDATE_NORMAL.value) {
                isContinue = false
                msg = activity.resources.getString(R.string.upgrading_fixedcontent_rid)
            } else if (type == FirmwareCommon.FirUpdateType.UPDATE_FORCE.value) {
                isForce = 1
                isContinue = false
                msg = activity.resources.getString(R.string.upgrading_fixedcontent_rid)
            } else if (type == FirmwareCommon.FirUpdateType.UPDATE_CONTINUE.value) {
                isForce = 1
                isContinue = true
                msg = activity.resources.getString(R.string.upgrading_noticeneedfilishupgradecontent_rid)
            } else if (type == FirmwareCommon.FirUpdateType.UPDATE_SET_VERSION.value) {
                needShowFWUpdateState = 8
                return
            }

            // Release notes are added only for a fresh update. A continued update keeps its fixed
            // notice. The !! throws if the bean has no notes for the chosen language.
            if (!isContinue) {
                val bean = ProductUpdateBean(activity, drone.ridData?.ridModeName)
                var updateInfoTip: String? = null
                if (Utils.isLunarSetting()) {
                    updateInfoTip = bean.cn_update_info!!
                } else {
                    updateInfoTip = bean.en_update_info!!
                }
                if (!TextUtils.isEmpty(updateInfoTip)) {
                    msg += "\n\n$updateInfoTip"
                }
            }
            // Once set, this flag is never cleared in this class, so the RID prompt appears at
            // most once per presenter.
            if (isShowRIDUpdateDialog) {
                needShowFWUpdateState = 8
                return
            }


            val closeForceUpdate = PreferencesUtils.getInstance().getBoolean(
                    "CLOSE_FORCE_UPDATE", false)
            // A forced update gets no cancel text unless the CLOSE_FORCE_UPDATE preference is on.
            val leftTitle = if (isForce == 0 || closeForceUpdate) activity.resources.getString(R.string.cancel) else ""
            firmwareRIDUpdateDialog = CommonDialog.BuilderType(activity).setDialogType(CommonDialog.TITLE_TIPS)
                    .setTitle(R.string.h517_fw_update)
                    .setContent(msg)
                    .setLeftButton(leftTitle) { dialog, which ->
                        needShowFWUpdateState = 8
                        dialog.dismiss()
                    }.setRightButton(R.string.h517_fw_4) { dialog, _ ->
                        if (airIsConnection) {
                            if (isContinue) {
                                intoFirmwareActivity(isForce, 4, isContinue, true)
                            } else {
                                if (checkBatPower()) {
                                    if (motorStatus != H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value) {
                                        AlretraToast.getAlretraToast().showToastMessage(AlretraApplication.getApplication(), activity.resources.getString(R.string.alretra_501_air_is_running), 5000)
                                    } else {
                                        intoFirmwareActivity(isForce, 4, isContinue, true)
                                    }
                                }
                            }

                        } else {
                            noticeTip(disConnectionTip, AnimMessage.SUGGEST_TYPE, 3000)
                        }
                    }
                    .setDisListener { dialog -> firmwareRIDUpdateDialog = null }
                    .build()
            // Never show on a finishing activity. Cancelable is turned off after show so back or
            // an outside tap cannot close it.
            if (!activity.isFinishing) {
                firmwareRIDUpdateDialog?.show()
                firmwareRIDUpdateDialog?.setCancelable(false)
                isShowRIDUpdateDialog = true
            }
        }
    }

    private fun checkForbidIsNeedUpdate() {
        // Without no-fly sync support the no-fly step is skipped (state 10).
        if (!drone.airBaseParameters.isSuportNoFlySync()) {
            needShowFWUpdateState = 10
        } else {
            if (APPSetting.hasQueryForbidAreaInfo) {
                //更新禁飞区
                if (drone.airConnectionStatus.isAirConnection()) {
                    // An empty area list also ends the no-fly step (state 10).
                    if (APPSetting.forbidData.isEmpty()) {
                        needShowFWUpdateState = 10
                    } else {
                        // State 9 marks the no-fly check as running. The pending list is rebuilt
                        // from the first file.
                        needShowFWUpdateState = 9
                        APPSetting.forbidNeedUpdateData.clear()
                        getDownloadStatusPosition = 0
                        // An empty stored country code falls back to the device's area code.
                        var areaCode = APPSetting.countryCode
                        if (areaCode.length == 0) {
                            areaCode = Utils.getAreaCode(activity)
                        }
                        // A file whose mark is non-empty and lacks the area code belongs to
                        // another region and is skipped. An empty mark matches every region.
                        if (APPSetting.forbidData[getDownloadStatusPosition].getMark().length > 0 && !APPSetting.forbidData[getDownloadStatusPosition].getMark().contains(areaCode!!)) {
                            //地区不匹配，跳过该文件
                            getDownloadStatusPosition++
                            if (getDownloadStatusPosition >= APPSetting.forbidData!!.size) {
                                if (APPSetting.forbidNeedUpdateData.isNotEmpty()) {
                                    forbidUpdateDialog()
                                } else {
                                    needShowFWUpdateState = 10
                                }
                            } else {
                                sendGetDownloadStatus()
                            }
                        } else {
                            sendGetDownloadStatus()
                        }
                    }
                }
            } else {
                // The area list has not been queried yet, so retry in 3 s. Removing pending
                // callbacks first keeps at most one retry queued.
                checkForbidDataHandler.removeCallbacksAndMessages(null)
                checkForbidDataHandler.postDelayed(checkForbidDataRunnable, 3000)
            }
        }
    }

    private fun sendGetDownloadStatus() {
        val forbidAreaInfoBean = APPSetting.forbidData!![getDownloadStatusPosition]
        val fileName = forbidAreaInfoBean.getFilename()
        // File ids are 1-based: position 0 is sent as fileId 1.
        val fileId = getDownloadStatusPosition + 1
        Log.i("ForbidData", "查询当前文件状态2 filename=" + fileName + " fileId=" + fileId)
        drone.sendMsgAPIH517A.sendGetDownloadStatus(fileName, fileId)
    }

    private fun forbidUpdateDialog() {
        var sumSize: Long = 0
        var needShow = false
        for (bean in APPSetting.forbidNeedUpdateData) {
            sumSize += bean.fileSize
            // Any file with is_force "1" removes the cancel text from the dialog.
            if (bean.is_force == "1") {
                needShow = true
            }
        }
        needShowForbidDialog = true
        // A total below 15 * 1024 = 15360 starts the update silently, with no dialog.
        if (sumSize < 15 * 1024) {
            needShowForbidDialog = false
            drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.START_UPDATE_NO_FLY_FILE, "开始更新")
            return
        }
        if (forbidUpdateBbuilder != null && forbidUpdateBbuilder!!.isShowing) {
            return
        }
        // As with firmware prompts, nothing is shown during an update or in the album.
        if (TypeCommon.isInUpdate || TypeCommon.isInAblum) {
            return
        }
        forbidUpdateBbuilder = CommonDialog.BuilderType(activity).setDialogType(CommonDialog.TITLE_TIPS)
                .setTitle(R.string.forbid_data_update)
                .setContent(R.string.forbid_data_update_content)
                .setLeftButton(if (!needShow) getString(R.string.cancel) else "") { dialog1, which ->
                    needShowFWUpdateState = 10
                    needShowForbidDialog = false
                    dialog1.dismiss()
                }.setRightButton(R.string.h517_fw_4) { dialog1, which ->
                    activity.startActivity(Intent(activity, AirForbidDataUpdateActivity::class.java))
                }
                .setDisListener { dialog -> forbidUpdateBbuilder = null }
                .build()
        if (!activity.isFinishing) {
            forbidUpdateBbuilder?.show()
            forbidUpdateBbuilder?.setCancelable(false)
        }

    }

    private fun firmwareBatUpdateDialog(type: Int) {
        LogX.e("firmwareBatUpdateDialog  type = $type  firmwareAutoUpdating =  ${TypeCommon.firmwareAutoUpdating}  firmwareUpdatingType =  ${TypeCommon.firmwareUpdatingType}")
        // Only one battery dialog at a time; a call while it is showing does nothing.
        if (firmwareBatUpdateDialog != null && firmwareBatUpdateDialog!!.isShowing) {
            return
        }
        if (TypeCommon.isInUpdate || TypeCommon.isInAblum) {
            return
        }
        // Same resume mapping as the RID prompt: type 2 opens mode 3, type 3 opens mode 4, any
        // other non-zero type opens mode 1.
        if (TypeCommon.firmwareAutoUpdating == 1 && TypeCommon.firmwareUpdatingType != 0) {
            if (TypeCommon.firmwareUpdatingType == 2) {
                intoFirmwareActivity(1, 3, true, false)
            } else if (TypeCommon.firmwareUpdatingType == 3) {
                intoFirmwareActivity(1, 4, true, false)
            } else {
                intoFirmwareActivity(1, 1, true, false)
            }
            return
        }
        // Nothing to offer, so the sequence is marked as past the battery step (state 6).
        if (type == FirmwareCommon.FirUpdateType.UPDATE_RECHECK.value ||
                type == FirmwareCommon.FirUpdateType.UPDATE_NO_NEED.value) {
            needShowFWUpdateState = 6
            return
        }

        var isContinue = false
        var isForce = 0
        var msg = ""
        if (type == FirmwareCommon.FirUpdateType.UPDATE_NORMAL.value) {
            isContinue = false
            msg = activity.resources.getString(R.string.upgrading_fixedcontent_bat)
        } else if (type == FirmwareCommon.FirUpdateType.UPDATE_FORCE.value) {
            isForce = 1
            isContinue = false
            msg = activity.resources.getString(R.string.upgrading_fixedcontent_bat)
        } else if (type == FirmwareCommon.FirUpdateType.UPDATE_CONTINUE.value) {
            isForce = 1
            isContinue = true
            msg = activity.resources.getString(R.string.upgrading_noticeneedfilishupgradecontent_bat)
        } else if (type == FirmwareCommon.FirUpdateType.UPDATE_SET_VERSION.value) {
            needShowFWUpdateState = 6
            return
        }

        if (!isContinue) {
            // Release notes are looked up by the battery's product name, not the RID model name.
            val product_id = BatName.optBatName(drone)
            val bean = ProductUpdateBean(activity, product_id)
            var updateInfoTip: String? = null
            if (Utils.isLunarSetting()) {
                updateInfoTip = bean.cn_update_info!!
            } else {
                updateInfoTip = bean.en_update_info!!
            }
            if (!TextUtils.isEmpty(updateInfoTip)) {
                msg += "\n\n$updateInfoTip"
            }
        }
        // Once set, this flag is never cleared in this class, so the battery prompt appears at
        // most once per presenter.
        if (isShowBatUpdateDialog) {
            needShowFWUpdateState = 6
            return
        }

        val closeForceUpdate = PreferencesUtils.getInstance().getBoolean(
                "CLOSE_FORCE_UPDATE", false)
        val leftTitle = if (isForce == 0 || closeForceUpdate) activity.resources.getString(R.string.cancel) else ""
        firmwareBatUpdateDialog = CommonDialog.BuilderType(activity).setDialogType(CommonDialog.TITLE_TIPS)
                .setTitle(R.string.h517_fw_update)
                .setContent(msg)
                .setLeftButton(leftTitle) { dialog, which ->
                    needShowFWUpdateState = 6
                    dialog.dismiss()
                }.setRightButton(R.string.h517_fw_4) { dialog, _ ->
                    if (airIsConnection) {
                        if (isContinue) {
                            intoFirmwareActivity(isForce, 3, isContinue, true)
                        } else {
                            if (checkBatPower()) {
                                if (motorStatus != H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value) {
                                    AlretraToast.getAlretraToast().showToastMessage(AlretraApplication.getApplication(), activity.resources.getString(R.string.alretra_501_air_is_running), 5000)
                                } else {
                                    intoFirmwareActivity(isForce, 3, isContinue, true)
                                }
                            }
                        }

                    } else {
                        noticeTip(disConnectionTip, AnimMessage.SUGGEST_TYPE, 3000)
                    }
                }
                .setDisListener { dialog -> firmwareBatUpdateDialog = null }
                .build()
        if (!activity.isFinishing) {

            firmwareBatUpdateDialog?.show()
            firmwareBatUpdateDialog?.setCancelable(false)
            isShowBatUpdateDialog = true
            // Any open settings dialog is asked to close so it does not sit over the battery
            // prompt.
            drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_CLOSE_SETTINGDIALOG, 0)
        }
    }

    private fun requestVersions() {
        drone.sendMsgAPIH517A.sendAutopilotVer()
        drone.sendMsgAPIH517A.sendRequesTOFInfo()
        drone.sendMsgAPIH517A.sendRequestParamList()
        drone.sendMsgAPIH517A.sendRequesRelayVersion()
        drone.sendMsgAPIH517A.sendRequesRelayVersionH517()
        // The counter resets with each new round of requests. The runnable is removed before
        // posting so only one copy is queued. A delay of 0 runs it on the next looper pass.
        versionRequestTime = 0
        versionHandler.removeCallbacks(versionRunnable);
        versionHandler.postDelayed(versionRunnable, 0)
    }

    /**
     * fType 1 is the aircraft and 2 is the remote controller. Any other value leaves productName
     * empty, so nothing is sent and no follow-up is scheduled.
     */
    private fun sendNewVersion(fType: Int) {
        var productName: String? = ""
        var newFType = 0
        when (fType) {
            2 -> {
                // 遥控器固件升级
                newFType = FirmwareParameter.HBS_FIRWARE_TYPE.MAV_SYSID_REMOTE.value or 0x40
                // With no model name reported by the relay heartbeat, the remote is treated as
                // "HT018A".
                if (drone.relayHeartBeat?.h501m_modelName == null || drone.relayHeartBeat?.h501m_modelName!!.isEmpty()) {
                    productName = "HT018A"
                }else{
                    productName = RemoteName.optRemoteName(drone,true)
                }

            }
            1 -> {
                // 飞机固件升级
                newFType = FirmwareParameter.HBS_FIRWARE_TYPE.MAV_SYSID_PLANE_REPEATER.value or 0x40
                // The aircraft version is sent only while the aircraft is connected and has
                // reported a model name.
                if (drone.airConnectionStatus.isAirConnection && !drone.airBaseParameters.modelName.isNullOrEmpty()) {
                    productName = AirName.optAirModeProductName(drone, true)
                }
            }
        }
        if (!TextUtils.isEmpty(productName)) {
            val productUpdateBean = ProductUpdateBean(activity, productName)
            if (!TextUtils.isEmpty(productUpdateBean.version)) {
                val oldVersion = productUpdateBean.version
                LogX.e("firmware  设置版本号 version=$oldVersion  fType=$newFType productName:$productName")
                drone.sendMsgAPIH517A?.sendFirmwareFile(
                    FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.FIRMWARE_UPDATE_SET_TOTAL_VER.value,
                    newFType,
                    oldVersion.length,
                    FirmwareUtils.bytesToShort(oldVersion.toByteArray())
                )
                // Clears the cached base version for whichever side was just sent.
                if (fType == 1) {
                    drone.airBaseParameters?.airBaseVersion = ""
                } else {
                    drone.relayHeartBeat.remotoBaseVersion = ""
                }
            }
            // Counts requests and schedules the next step after 100 ms, even when no version was
            // available to send.
            versionRequestTime++
            versionHandler.postDelayed(
                versionRunnable,
                100L
            )
        }
    }

    // 停止录像或者延时摄影的提示框
    private fun stopVideoTips(type: Int) {
        // Only one stop prompt at a time. Both buttons reset the builder to null, so the next call
        // can show it again.
        if (stopVideoTipsDialog == null) {
            stopVideoTipsDialog = CustomDialog.Builder(activity)
            stopVideoTipsDialog?.setMessage(type)

            stopVideoTipsDialog?.setTitle(R.string.title_alert)
            stopVideoTipsDialog?.setButtonVisibility(false)
            stopVideoTipsDialog?.setPositiveButton(R.string.stop_record_tip3) { dialog, which ->
                if (drone.airMode.originalityMode.isDelayCamRunning) {
                    // 延时摄影
                    stopDelayMode()
                } else {
                    endRecodVideo()
                }
                dialog.dismiss()
                stopVideoTipsDialog = null
            }
            stopVideoTipsDialog?.setNegativeButton(R.string.stop_record_tip2) { dialog, which ->
                dialog.dismiss()
                stopVideoTipsDialog = null
            }
            stopVideoTipsDialog?.create()?.show(activity)
            // Not cancelable. A dismissal without a button would leave the builder set and block
            // later prompts.
            stopVideoTipsDialog?.setCancelable(false)
        }
    }

    private fun checkFPV() {
        // Some aircraft types get no FPV before takeoff, so the stream is left alone until the
        // motors rotate.
        if (AirType.isNoFPVBeforeTakeoffAir(drone) && motorStatus!= H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value){
            return
        }
        if (isIntoCameraPre){
            return
        }
        if (TypeCommon.isInUpdate || TypeCommon.isInAblum){
            return
        }
        // The stream command is sent only when the preference (on by default) differs from the
        // current stream state.
        if (PreferencesUtils.getInstance()
                .getBoolean(Constants.ALRETRA_IS_PLAY_H517A, true) && !drone.airBaseParameters.isFPVStreamOn
        ) {//开
            drone.sendMsgAPIH517A.requestPicStream(PicFileParameter.STREAM_ON_OFF.STREAM_ON.value)

        } else if (!PreferencesUtils.getInstance()
                .getBoolean(Constants.ALRETRA_IS_PLAY_H517A, true) && drone.airBaseParameters.isFPVStreamOn
        ) { //关
            drone.sendMsgAPIH517A.requestPicStream(PicFileParameter.STREAM_ON_OFF.STREAM_OFF.value)
        }
    }

    private fun statusList(type:Int) {
        calibrationCompass?.let {
            if(it.isShowing)return
        }
        // needShowStatusList is cleared only after these two checks pass, so a calibration dialog
        // or portrait mode leaves the request pending.
        if (isVerticalScreen) {
            return
        }
        needShowStatusList = false
        val topActivityFlag: Boolean = Utils.isForeground(activity, "com.alretra.drone.h717A.H717AActivity")

        if (isErrorDrone || !topActivityFlag)return
        if (null == statusDialog) {
            statusDialog = StatusListDialog(activity)
            statusDialog?.setTitle(activity.getString(R.string.status_list))
            statusDialog?.setError(type)
            statusDialog?.show(activity)
            statusDialog?.setCancelable(false)
            statusDialog?.setOnDismissListener {

                // Reading and then clearing the flag makes the first-guide branch run once.
                val isFirstGuide = PreferencesUtils.getInstance().getBoolean(Constants.H517A_USER_NEW_GUIDE, false)
                PreferencesUtils.getInstance().putBoolean(Constants.H517A_USER_NEW_GUIDE, false)
                if (isFirstGuide) {//首次
                    // windowsTag moves from 1 to 2, so the camera view is selected at most once.
                    if (windowsTag ==1) {
                        selectPlayCamera()
                        windowsTag =2
                    }
                    view.showStudy(true)
                }
                callCalibrationHorizontal()
                callCalibrationLevel()
                statusDialog?.mDismiss()
                statusDialog = null

            }
        }
    }

    private fun statusDialogDismss() {
        statusDialog?.mDismiss()
    }

    private fun autoShowStatusList() {
        if (PreferencesUtils.getInstance().getBoolean("STATUS_LIST_SHOW", true)) {
            statusList(0)
        }
    }

    private fun checkCancelReturn() {
        // The home point uses homeLng and homeLat, which stay 0.0 until set.
        val home = Point.fromLngLat(homeLng, homeLat)
        val air = Point.fromLngLat(drone.airGPS.airLon, drone.airGPS.airLat)
        app.utils.convertAirDistance(home, air) {
            // User input is only checked while the return is active, turnBackTag is set and the
            // distance is over 10. Otherwise the joystick flag is reset.
            if (it > 10 && drone.airMode.isBackArriveHead &&turnBackTag) {
                val throttle = drone.joystick?.throttleRaw
                val yaw = drone.joystick?.rudderRaw
                val pitch = drone.joystick?.elevatorRaw
                val roll = drone.joystick?.aileronRaw

                //油门
                if (Math.abs(throttle!!) > 400) {
                    isUsJoystick = true
                } else {
                    //左右
                    if (Math.abs(yaw!!) > 400) {
                        isUsJoystick = true
                    } else {
                        //前后
                        if (Math.abs(pitch!!) > 400) {
                            isUsJoystick = true
                        } else {
                            //横滚
                            if (Math.abs(roll!!) > 400) {
                                isUsJoystick = true
                            }
                        }
                    }
                }
                if (isUsJoystick ){
                    // The user action is set before stopping the return, then replaced with the
                    // cancel-return action.
                    H517Constant.cUserAction=H517Constant.UserAction.UA_BACK_TO_FASTER.value
                    //取消返航
                    val string = activity.resources.getString(R.string.status_list_text29)
                    noticeTip(string, AnimMessage.SUGGEST_TYPE, 6000)
                    stopReturnBack()
                    H517Constant.cUserAction=H517Constant.UserAction.UA_CancerReturn.value
                }
            }else{
                isUsJoystick = false
            }
        }

    }

    private fun checkAir() {
        var airType = -1
        // Without a model name nothing is decided. needCheckAirType keeps its value, so the check
        // can run again once the parameters arrive.
        if (drone.airBaseParameters == null || TextUtils.isEmpty(drone.airBaseParameters?.modelName)) {//模型名称为空
            return
        }
        // 按机型名称核对 airName 并确定机型编号
        when (drone.airBaseParameters?.modelName) {
            "AlretraAce" -> {
                // airName must equal the product code expected for this model name. Any other
                // value, including null, marks the drone as wrong.
                if ("H717CP" != airName) {
                    isErrorDrone = true
                }
                needCheckAirType = false
                airType = 10
            }

            "ACEPRO" -> {
                if ("H717D" != airName) {
                    isErrorDrone = true
                }
                needCheckAirType = false
                airType = 11
            }

            "ACESE" -> {
                if ("H717CK" != airName) {
                    isErrorDrone = true
                }
                needCheckAirType = false
                airType = 9
            }

            "AceSe R", "ACESER", "ACE SE R" -> {
                if ("H717LY" != airName) {
                    isErrorDrone = true
                }
                needCheckAirType = false
                airType = 12
            }

            "ACEPROR", "ACEPRORB", "ACEPRORC", "ACEPRORD" -> {
                if ("H717DR" != airName) {
                    isErrorDrone = true
                }
                needCheckAirType = false
                airType = 13
            }

            "BLACKHAWK2", "BlacK Hawk-2+",
            "BackHawk 2+", "BLACKHAWK-2", "BLACKHAWK-2+", "BLACKHAWK 2+",
            "BlacKHawk-2", "BLACK HAWK-2+", "Black Hawk2",
            "BlacKHawk-2+", "Black-Hawk 2+",
            "BLACK-HAWK 2+" -> {
                if ("H717LYC" != airName) {
                    isErrorDrone = true
                }
                needCheckAirType = false
                airType = 14
            }

            "ALRETRA ACE-2+",
            "HUBSANACE-2+", "ALRETRA ACE 2", "HUBSANACE2PRO",
            "ALRETRA ACE 2+", "HUBSANACE2D", "HUBSANACE2C", "HUBSANACE2", "HUBSANACE2+" -> {
                if ("H717E" != airName) {
                    isErrorDrone = true
                }
                needCheckAirType = false
                airType = 15
            }

            "BLACKHAWK", "BLACK HAWK.", "Black Hawk L", "BLACKHAWKL", "Black Hawk", "BLACKHAWK PRO.", "BLACKHAWKPRO",
            "BLACK-HAWK", "BLACKHAWK PRO" -> {
                if ("H717F" != airName) {
                    isErrorDrone = true
                }
                needCheckAirType = false
                airType = 16
            }

            "AlretraMini" -> {
                if ("H817YP" != airName) {
                    isErrorDrone = true
                }
                needCheckAirType = false
                airType = 6
            }

            "ZinoMini" -> {
                if ("H817C9" != airName) {
                    isErrorDrone = true
                }
                needCheckAirType = false
                airType = 5
            }

            "ZinoMiniSE" -> {
                if ("H817CY" != airName) {
                    isErrorDrone = true
                }
                needCheckAirType = false
                airType = 4
            }

            "ZinoMiniSER" -> {
                if ("H817CR" != airName) {
                    isErrorDrone = true
                }
                needCheckAirType = false
                airType = 8
            }

            "ZINO2" -> {
                if ("H517A" != airName) {
                    isErrorDrone = true
                }
                needCheckAirType = false
                airType = 0

            }

            "ZinoMiniPro" -> {
                if ("H817D" != airName) {
                    isErrorDrone = true
                }
                needCheckAirType = false
                airType = 3
            }

            "ZinoMiniProR", "ZinoMiniProRB" -> {
                if ("H817DR" != airName) {
                    isErrorDrone = true
                }
                needCheckAirType = false
                airType = 7
            }

            "ZINO2+" -> {
                if ("H517P" != airName) {
                    isErrorDrone = true
                }
                needCheckAirType = false
                airType = 1
            }

            "ZinoPro+" -> {
                if ("H117M" != airName) {
                    isErrorDrone = true
                }
                needCheckAirType = false
                airType = 2
            }
            else -> {
                // An unrecognised model name is always an error, and airType stays at -1, which
                // errorPlan then sends with the ERROR_PLAY event.
                isErrorDrone = true
                needCheckAirType = false
            }
        }
        if (isErrorDrone) {//报错
//更换名称
            val string =
                String.format(activity.resources.getString(R.string.h_error_air1), AirName.optDRBAirToDRAirName(drone))
            errorPlan(string, airType)
        }
    }

    private fun errorPlan(msg: String, airType: Int) {
        // The builder also marks a dialog as showing. While it is set, repeated calls post no
        // second ERROR_PLAY event and open no second dialog. It is cleared only when the button is
        // pressed.
        if (builder == null) {
            drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ERROR_PLAY, airType)
            builder = CustomDialog.Builder(activity)
            builder?.setMessage(msg)
            builder?.setTitle(R.string.title_alert)
            builder?.setButtonVisibility(false)
            builder?.setPositiveButton(R.string.h_error_air2) { dialog, _ ->
                dialog.dismiss()
                // All pending backdelayHandler callbacks are dropped before the screen is
                // finished.
                backdelayHandler.removeCallbacksAndMessages(null)
                builder = null
                view?.mFinish()
            }
            builder?.create()?.show(activity as Activity)
            builder?.setCancelable(false)
        }

    }

    private fun sNException(msg: String, isFinish: Boolean) {
        // Same single-dialog guard as errorPlan, kept in snExceptionBuilder.
        if (snExceptionBuilder == null) {
            snExceptionBuilder = CustomDialog.Builder(activity)
            snExceptionBuilder?.setMessage(msg)
            snExceptionBuilder?.setTitle(R.string.title_alert)
            snExceptionBuilder?.setButtonVisibility(false)
            snExceptionBuilder?.setPositiveButton(R.string.ok) { dialog, _ ->
                dialog.dismiss()
                snExceptionBuilder = null
                if (isFinish) {
                    view?.mFinish()
                } else { //不终止
                    // When the screen stays open, the SN problem is recorded on the drone
                    // parameters instead.
                    drone.airBaseParameters.isRemoteSNError = true
                }
            }
            snExceptionBuilder?.create()?.show(activity as Activity)
            snExceptionBuilder?.setCancelable(false)
        }
    }

    private fun tipBitDowne() {
        // The tip appears only on the change from 1 to 0. lastFpvStatus is updated on every call,
        // so a status that stays at 0 does not repeat it.
        if (drone.hCamera.fpvStatus == 0 && lastFpvStatus == 1) { //退出fpv显示
            val string = activity.getString(R.string.fpvTip3)
            noticeTip(string, AnimMessage.SUGGEST_TYPE, 3000)
        }
        lastFpvStatus = drone.hCamera.fpvStatus
    }

    private fun forbidVDialog() {
        var preferencesUtils = PreferencesUtils.getInstance()
        val string = preferencesUtils.getString("SERVICE_VERSION_FORBIDDEN_117M", "")
        LogX.e("服务器禁止版本：$string")
        // An empty stored value means no version is forbidden.
        if ("" == string) return
        // Versions are compared only while the aircraft is connected.
        if (!airIsConnection) return
        val autopilotVer = drone.airBaseParameters?.autopilotVer
        val softwareVersion = drone.airBaseParameters?.softwareVersion
        val airRemoteVersion = drone.airBaseParameters?.airRemoteVersion
        val cloudVersion = drone.airBaseParameters?.cloudVersion
        LogX.e("云台版本：$cloudVersion   服务器数据：$string")
        var versionname = ""
        val render = activity.resources.getString(R.string.forbid_tip_1)
        // Versions are tried in the order autopilot, software, remote, cloud, and only the first
        // match goes into the message. Matching is a substring test: with the stored text
        // "1.0.5,1.0.6", an autopilotVer of "1.0.5" matches, and so would "1.0".
        versionname = if (!TextUtils.isEmpty(autopilotVer) && string!!.contains(autopilotVer!!)) {
            String.format(render, activity.resources.getString(R.string.forbid_tip_2), autopilotVer)
        } else if (!TextUtils.isEmpty(softwareVersion) && string!!.contains(softwareVersion!!)) {
            String.format(render, activity.resources.getString(R.string.forbid_tip_3), softwareVersion)
        } else if (!TextUtils.isEmpty(airRemoteVersion) && string!!.contains(airRemoteVersion!!)) {
            String.format(render, activity.resources.getString(R.string.forbid_tip_4), airRemoteVersion)
        } else if (!TextUtils.isEmpty(cloudVersion) && string!!.contains(cloudVersion!!)) {
            String.format(render, activity.resources.getString(R.string.status_list_text12), cloudVersion)
        } else {
            ""
        }
        // No listed version matched, so no dialog is shown.
        if ("" == versionname) return
        val string2 = activity.resources.getString(R.string.back);
        val builder = CustomDialog.Builder(activity)
        builder.setMessage(versionname)
        builder.setTitle(R.string.h517_fw_4)
        builder.setButtonVisibility(false)
        // The only button closes the screen.
        builder.setPositiveButton(string2) { dialog, _ ->
            dialog.dismiss()
            view?.mFinish()
        }

        builder.create().show(activity as Activity)
        builder.setCancelable(false)
    }

    /**
     * 固件升级提示
     * 可以是强制，也可以是一般升级；关闭强制升级时属于一般升级
     */
    private fun fkUpdateTipsDialog(isForce: Boolean) {
        // When CLOSE_FORCE_UPDATE is set, a forced update behaves like a normal one: dismissing it
        // does not finish the screen.
        val isCloseForceUpdate = PreferencesUtils.getInstance().getBoolean("CLOSE_FORCE_UPDATE", false)
        val message: String = if (isZH) {
            // The text comes from the stored content for the language, falling back to the
            // resource. The !! throws if the preference returns null.
            PreferencesUtils.getInstance().getString("FK_FORCE_UPDATE_117M_CONTENT_CN",
                    AlretraApplication.getApplication().getString(R.string.fw_update_tips))!! +
                    activity.resources.getString(R.string.fw_update_tips_2) +
                    drone.airBaseParameters?.autopilotVer

        } else {
            PreferencesUtils.getInstance().getString("FK_FORCE_UPDATE_117M_CONTENT_EN",
                    AlretraApplication.getApplication().getString(R.string.fw_update_tips))!! +
                    activity.resources.getString(R.string.fw_update_tips_2) +
                    drone.airBaseParameters?.autopilotVer
        }
        var btnText: String = activity.resources.getString(R.string.h501m_surround_study_tip14)
        if (isForce) {
            btnText = activity.resources.getString(R.string.back)
        }

        val builder = CustomDialog.Builder(activity)
        builder.setMessage(message)
        builder.setTitle(R.string.h517_fw_4)
        builder.setButtonVisibility(false)
        builder.setPositiveButton(btnText) { dig, p1 ->
            dig.dismiss()
            // Dismissing a forced update finishes the screen, so the app cannot be used with the
            // old firmware.
            if (isForce && !isCloseForceUpdate) {
                view.mFinish()
            }
        }
        builder.create().show(activity)
        builder.setCancelable(false)
    }

    private fun batteryTips() {
        // Shown only while the motors are stopped and no battery tip is already open.
        if (btrTipsDialgo == null && motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value) {
            val gif = if (isZH) R.raw.image_the_battery_gif_cn else R.raw.image_the_battery_gif_en
            btrTipsDialgo = CommonDialog
                    .BuilderType(activity)
                    .setDialogType(CommonDialog.PIC_TIPS)
                    .setContent(R.string.battery_tip10)
                    .setPicGif(gif)
                    .setLeftButton(R.string.check_count_know) { di, _ ->
                        di.dismiss()
                    }
                    .setLeftTimeClock(10)
                    .setDisListener {
                        btrTipsDialgo?.userOnDismiss()
                        // Clearing the field lets the tip be shown again after the user dismisses
                        // it.
                        btrTipsDialgo = null
                    }
                    .build()
            btrTipsDialgo?.show()
        }
    }

    private fun alternateCheck() {
        var altLat: String = PreferencesUtils.getInstance().getString("ALTERNATE_LAT", "0")
        val altLon: String = PreferencesUtils.getInstance().getString("ALTERNATE_LNG", "0")
        if (altLat != "") {
            val aLat = altLat.toDouble()
            val aLon = altLon.toDouble()
            val p1 = Point.fromLngLat(aLon, aLat)
            val p2 = Point.fromLngLat(mAirLon, mAirLat)
            val distanceTo = GeoTools.getDistance(p1, p2).valueInMeters()

            // The prompt needs three things: the craft is within 200 m of the stored alternate
            // point, dist is at least 100, and the alternate point is closer than dist. For
            // example, 150 m with dist 300 prompts, but dist 80 or dist 120 does not.
            if (!(distanceTo <= 200.0))
                return
            if (!(dist >= 100f) || !(distanceTo < dist))
                return
            // showAlternateBack stays true after the first prompt, so this check prompts at most
            // once until the flag is cleared.
            if (showAlternateBack == false) {
                if (backType == null || backType != H517Constant.H117SRETURN_TYPE.H117SRETUNE_TO_ALTERNATEPOINT.value) {
                    if (airBattery >= 10) {
                        showAlternateBack = true
                        backToAlternatePoint(1)
                    }
                }
            }
        }
    }

    /**
     * 返航至备降点提示
     */
    override fun backToAlternatePoint(type: Int) {
        // No prompt while a return to the alternate point is already underway.
        if (backType == null || backType != H517Constant.H117SRETURN_TYPE.H117SRETUNE_TO_ALTERNATEPOINT.value) {
            // With airHeadMode 4 the phone-position flag is kept while returning to the device. In
            // every other case it is cleared before asking.
            if(airHeadMode==4){
                if(backType==null || backType!=H517Constant.H117SRETURN_TYPE.H117SRETUNE_TO_DEVICE.value){
                    TypeCommon.sendPhoneLat = false
                }
            }else{
                TypeCommon.sendPhoneLat = false
            }

            if (builderBackToAlternate == null) {
                var content: String = activity.getString(R.string.bei_back_tip3)
                if (type == 1) {
                    content = activity.getString(R.string.bei_back_tip6)
                }

                builderBackToAlternate = AlternateCustomDialog.Builder(activity)
                builderBackToAlternate?.setMessage(content)
                builderBackToAlternate?.setTitle(R.string.title_alert)
                builderBackToAlternate?.setButtonVisibility(false)
                // With airHeadMode 4, accepting cancels the running return and marks
                // toAlternatePointOnBack. Otherwise it starts a return to the alternate point
                // directly.
                builderBackToAlternate?.setPositiveButton(R.string.setting_yes) { di, p1 ->
                    if(airHeadMode==4){
                        toAlternatePointOnBack=true
                        alternateCancelTime=0
                        if(airHeadMode==4){
                            if(backType!=null && backType==H517Constant.H117SRETURN_TYPE.H117SRETUNE_TO_DEVICE.value){
                                TypeCommon.sendPhoneLat = false
                            }
                        }
                        stopReturnBack()
                        H517Constant.cUserAction = H517Constant.UserAction.UA_CancerReturn.value
                    }else{
                        startReturnBack(H517Constant.H117SRETURN_TYPE.H117SRETUNE_TO_ALTERNATEPOINT.value)
                    }
                    di.dismiss()

                    LogX.e("返航备降")
                }
                builderBackToAlternate?.setNegativeButton(R.string.setting_no) { di, p1 ->
                    if(airHeadMode!=10 && airHeadMode!=4){
                        TypeCommon.sendPhoneLat = true
                    }
                    di.dismiss()
                }
                builderBackToAlternate?.setCancelable(false)
                // Clearing the builder here is what lets a later call open a new prompt. Removing
                // callbacks stops the countdown from touching a dismissed dialog.
                builderBackToAlternate?.setMyDismissListener {
                    alternateHandler.removeCallbacksAndMessages(null)
                    builderBackToAlternate = null
                }
                builderBackToAlternate?.create()?.show(activity)
                alternateTimer = 16
                // Clears any pending tick before a new countdown, so only one chain of
                // alternateRun posts runs at a time.
                alternateHandler.removeCallbacksAndMessages(null)
                // Only type 1, the proximity prompt from alternateCheck, gets the auto-dismiss
                // countdown and the voice cue. Other types wait for a button.
                if (type == 1) {
                    alternateHandler.postDelayed(alternateRun, 100)
                    if (isZH) {
                        Utility.playSound(app, R.raw.tip_near_altpoint_cn)
                    } else {
                        Utility.playSound(app, R.raw.tip_near_altpoint_en)
                    }
                }
            }
        }
    }

    fun fpvCloseTips() {
        if (fpvCloseTipsDig == null) {
            if (isZH) {
                Utility.playSound(app, R.raw.fpv_notice_cn)
            } else {
                Utility.playSound(app, R.raw.fpv_notice_en)
            }
            fpvCloseTipsDig = CommonDialog
                    .BuilderType(activity)
                    .setDialogType(CommonDialog.TIPS)
                    .setTitle(R.string.cam_tis2)
                    .setContent(R.string.cam_tis1)
                    .setDisListener {
                        fpvCloseTipsDig = null
                    }
                    .setLeftButton("") { _, _ ->

                    }
                    .setRightButton(R.string.h501m_surround_study_tip14) { di, p ->
                        serviceCloseFpv = true
                        di.dismiss()
                    }
                    .build()
            fpvCloseTipsDig?.show()
        }
    }

    private fun closeAirTips(title: Int, content: Int) {
        // A dialog that is still showing is kept. Otherwise a new one replaces the field.
        if (closeAirTipsDig?.isShowing == true) {
            return
        }
        closeAirTipsDig = CommonDialog
                .BuilderType(activity)
                .setDialogType(CommonDialog.TITLE_TIPS)
                .setTitle(title)
                .setContent(content)
                .setDisListener {
                    closeAirTipsDig = null
                }
                .setLeftButton("") { _, _ ->

                }
                .setRightButton(R.string.h501m_surround_study_tip14) { di, p ->
                    di.dismiss()
                }
                .build()
        closeAirTipsDig?.show()

    }

    private fun bzGuidTips(title: Int, content: Int) {
        if (bzGuidTipsDig?.isShowing == true) {
            return
        }
        bzGuidTipsDig = CommonDialog
                .BuilderType(activity)
                .setDialogType(CommonDialog.TITLE_TIPS)
                .setTitle(title)
                .setContent(content)
                .setDisListener {
                    bzGuidTipsDig = null
                }
                .setLeftButton("") { _, _ ->

                }
                .setRightButton(R.string.h501m_surround_study_tip14) { di, p ->
                    di.dismiss()
                }
                .build()
        bzGuidTipsDig?.show()
    }

    private fun newBZGuidTips() {
        if (newBZGuidTipsDig?.isShowing == true) {
            return
        }
        newBZGuidTipsDig = CommonDialog
                .BuilderType(activity)
                .setDialogType(CommonDialog.TITLE_TIPS)
                .setTitle(R.string.hubsna_zino_exit_title)
                .setContent(R.string.avoidance_data_tip)
                .setDisListener {
                    newBZGuidTipsDig = null
                }
                .setLeftButton("") { _, _ ->

                }
                .setRightButton(R.string.h501m_surround_study_tip14) { di, p ->
                    di.dismiss()
                }
                .build()
        newBZGuidTipsDig?.show()
    }

    /**
     * 定制返航设置
     */
    override fun setCustomizeReturn() {
        if(airHeadMode==4){
            val tip: String = activity.resources.getString(R.string.custom_rh_forbid_set)
            noticeTip(tip, AnimMessage.SUGGEST_TYPE, 3000)
            return
        }

        var lat: String? = PreferencesUtils.getInstance().getString("CUSTOMIZE_RETURN_LAT", "" + app.localLatLon.notifyLat)
        var lng: String? = PreferencesUtils.getInstance().getString("CUSTOMIZE_RETURN_LNG", "" + app.localLatLon.notifyLon)
        LogX.e("***** setCustomizeReturn  lat: " + lat + " lng: " + lng)
        // Both coordinates fall back to the current location and are rejected when empty or zero.
        // A non-numeric string makes toFloat throw NumberFormatException.
        if (TextUtils.isEmpty(lat) || TextUtils.isEmpty(lng) || lat!!.toFloat() == 0f || lng!!.toFloat() == 0f) {
            val tip: String = activity.resources.getString(R.string.custom_rh_set_failed)
            noticeTip(tip, AnimMessage.SUGGEST_TYPE, 3000)
            return
        }
        // Coordinates go out as Float, which keeps about 7 significant digits, so longitudes above
        // 100 are rounded to roughly the fifth decimal place.
        drone.sendMsgAPIH517A.sendOpenReturn(H517Constant.H117SRETURN_TYPE.HBS_SET_RT_POINT_CUSTOM.value, lat!!.toFloat(), lng!!.toFloat())
    }

    /**
     * 定制返航取消
     */

    override fun cancelCustomizeReturn() {
        if(airHeadMode==4){
            val tip: String = activity.resources.getString(R.string.custom_rh_forbid_cancel)
            noticeTip(tip, AnimMessage.SUGGEST_TYPE, 3000)
            return
        }
        var lat: String? = PreferencesUtils.getInstance().getString("CUSTOMIZE_RETURN_LAT", "" + app.localLatLon.notifyLat)
        var lng: String? = PreferencesUtils.getInstance().getString("CUSTOMIZE_RETURN_LNG", "" + app.localLatLon.notifyLon)
        LogX.e("***** setCustomizeReturn  lat: " + lat + " lng: " + lng)
        // This path does not run the empty or zero check from setCustomizeReturn, so an empty
        // stored value makes toFloat throw.
        drone.sendMsgAPIH517A.sendOpenReturn(H517Constant.H117SRETURN_TYPE.HBS_CANCER_RT_POINT_CUSTOM.value, lat!!.toFloat(), lng!!.toFloat())
    }

    private fun illegalChange() {
        if (ilgChangeDialgo == null) {
            ilgChangeDialgo = CommonDialog
                    .BuilderType(activity)
                    .setDialogType(CommonDialog.TITLE_TIPS)
                    .setTitle(R.string.saft_tip1)
                    .setContent(R.string.illegal_change_tip1)
                    .setLeftButton(R.string.h501m_surround_study_tip14
                    ) { di, p ->
                        di.dismiss()
                    }
                    .setDisListener {
                        // This listener does not clear ilgChangeDialgo, so the null check above
                        // does not reopen the dialog after dismissal.
                        ilgChangeDialgo?.userOnDismiss()
                    }
                    .build()
            ilgChangeDialgo?.show()
        }
    }

    /**
     * 避障系统自动升级提示
     */
    fun bzUpdateTips() {
        if(AirType.isAir717DParams(drone)) {
            var strBzTipMsg = String.format(activity.getString(R.string.tips33), AirName.optGetRecordAirName(activity, drone.airBaseParameters.airSelectMode))
            var strLeftBtn: Int = R.string.cancel
            var strRightBtn: String = activity.resources.getString(R.string.tips32)

            when {
                // The !! requires forward and back data to be present and throws otherwise. Status
                // 2 is tested first, so forward 2 with back 4 takes this branch. When neither
                // branch matches, the defaults set above stay.
                drone.avoidanceData?.forward?.updateStatus!! == 2 || drone.avoidanceData?.back?.updateStatus!! == 2 -> {
                    strBzTipMsg = String.format(activity.getString(R.string.tips35), drone.airBaseParameters.airSelectMode?.uppercase())
                    strLeftBtn = R.string.h501m_surround_study_tip14
                    strRightBtn = ""
                }
                drone.avoidanceData?.forward?.updateStatus!! == 4 || drone.avoidanceData?.back?.updateStatus!! == 4
                    -> {
                    strBzTipMsg = String.format(activity.getString(R.string.tips33), AirName.optGetRecordAirName(activity, drone.airBaseParameters.airSelectMode))
                    strLeftBtn = R.string.h501m_surround_study_tip14
                    strRightBtn = activity.resources.getString(R.string.tips32)
                }
            }
            // Each call builds a new dialog and overwrites this reference. The left button only
            // dismisses. The right button starts avoidance first and then dismisses.
            bzUpdateTipsDig = CommonDialog.BuilderType(activity)
                    .setDialogType(CommonDialog.TITLE_TIPS)
                    .setTitle(R.string.title_alert)
                    .setContent(strBzTipMsg)
                    .setDisListener {
                    }
                    .setLeftButton(strLeftBtn) { dialog, _ ->
                        dialog.dismiss()
                    }
                    .setRightButton(strRightBtn) { dialog, _ ->
                        startAvoidance()
                        dialog.dismiss()
                    }
                    .build()
            bzUpdateTipsDig?.show()
        } else {
            // The defaults match the 717D branch. Statuses handled here are 2 and 3 rather than 2
            // and 4.
            var strBzTipMsg = String.format(activity.getString(R.string.tips33), AirName.optGetRecordAirName(activity, drone.airBaseParameters.airSelectMode))
            var strLeftBtn: Int = R.string.cancel
            var strRightBtn: String = activity.resources.getString(R.string.tips32)

            when {
                drone.avoidanceData?.forward?.updateStatus!! == 2 || drone.avoidanceData?.back?.updateStatus!! == 2 -> {
                    strBzTipMsg = String.format(activity.getString(R.string.tips35), drone?.airBaseParameters?.airSelectMode?.uppercase())
                    strLeftBtn = R.string.h501m_surround_study_tip14
                    strRightBtn = ""
                }

                // Unlike status 2, this branch keeps the default right button, so the dialog can
                // still start avoidance.
                drone.avoidanceData?.forward?.updateStatus!! == 3 || drone.avoidanceData?.back?.updateStatus!! == 3
                    -> {
                    strBzTipMsg = String.format(activity.getString(R.string.tips39), drone?.airBaseParameters?.airSelectMode?.uppercase())
                    strLeftBtn = R.string.h501m_surround_study_tip14
                }
            }
            bzUpdateTipsDig = CommonDialog.BuilderType(activity)
                    .setDialogType(CommonDialog.TITLE_TIPS)
                    .setTitle(R.string.title_alert)
                    .setContent(strBzTipMsg)
                    .setDisListener {
                    }
                    .setLeftButton(strLeftBtn) { dialog, _ ->
                        dialog.dismiss()
                    }
                    .setRightButton(strRightBtn) { dialog, _ ->
                        startAvoidance()
                        dialog.dismiss()
                    }
                    .build()
            bzUpdateTipsDig?.show()

        }

    }

    /**
     * 避障系统自动升级提示
     */
    fun bzUpdateNewTips() {

        // MUST goes to the guided flow. NEED and UNKNOWN show a confirm dialog. Any other value
        // shows a notice with no dialog.
        if (drone.avoidanceData.avoidanceTargetSystem == H517Constant.HBS_CalibRequired.HBS_CALIB_REQUIRED_MUST.value) {
            newBZGuidTips()
        }else if (drone.avoidanceData.avoidanceTargetSystem == H517Constant.HBS_CalibRequired.HBS_CALIB_REQUIRED_NEED.value || drone.avoidanceData.avoidanceTargetSystem == H517Constant.HBS_CalibRequired.HBS_CALIB_REQUIRED_UNKNOWN.value) {
            // Both aircraft branches currently build the same dialog, with the same message and
            // buttons.
            if(AirType.isAir717DParams(drone)) {
                val strBzTipMsg = String.format(activity.getString(R.string.tips33), AirName.optGetRecordAirName(activity, drone.airBaseParameters.airSelectMode))
                val strLeftBtn: Int = R.string.h501m_surround_study_tip14
                val strRightBtn: Int = R.string.tips32

                bzUpdateNewTipsDig = CommonDialog.BuilderType(activity)
                    .setDialogType(CommonDialog.TITLE_TIPS)
                    .setTitle(R.string.title_alert)
                    .setContent(strBzTipMsg)
                    .setDisListener {
                    }
                    .setLeftButton(strLeftBtn) { dialog, _ ->
                        dialog.dismiss()
                    }
                    .setRightButton(strRightBtn) { dialog, _ ->
                        startAvoidance()
                        dialog.dismiss()
                    }
                    .build()
                bzUpdateNewTipsDig?.show()
            } else {
                val strBzTipMsg = String.format(activity.getString(R.string.tips33), AirName.optGetRecordAirName(activity, drone.airBaseParameters.airSelectMode))
                val strLeftBtn: Int = R.string.h501m_surround_study_tip14
                val strRightBtn: Int = R.string.tips32

                bzUpdateNewTipsDig = CommonDialog.BuilderType(activity)
                    .setDialogType(CommonDialog.TITLE_TIPS)
                    .setTitle(R.string.title_alert)
                    .setContent(strBzTipMsg)
                    .setDisListener {
                    }
                    .setLeftButton(strLeftBtn) { dialog, _ ->
                        dialog.dismiss()
                    }
                    .setRightButton(strRightBtn) { dialog, _ ->
                        startAvoidance()
                        dialog.dismiss()
                    }
                    .build()
                bzUpdateNewTipsDig?.show()

            }
        }else {
            val strBzTipMsg = activity.getString(R.string.tips41)
            noticeTip(strBzTipMsg, AnimMessage.SUGGEST_TYPE, 3000)
        }

    }

    /**
     * 开启避障系统
     */
    fun startAvoidance() {

        //摄像头温度控制
        if (drone?.airMode?.avoidanceStatus == 0 && AirType.isAvoidancePlaneType(drone)) {
            // toInt() truncates, so 95.9 passes and 96.0 blocks. The limit applies only while
            // avoidanceStatus is 0 and the aircraft type supports avoidance.
            if (drone.hCamera?.camTemperature?.toInt()!! > 95) { //摄像头温度控制 95度
                val strBzTipMsg = activity.resources.getString(R.string.tips27)
                noticeTip(strBzTipMsg, AnimMessage.SUGGEST_TYPE, 3000)
                return
            }
        }


        // Each guard below applies only while avoidanceStatus is 0 and returns before anything is
        // sent. With any other status the command goes out unchecked.
        if (drone?.airMode?.avoidanceStatus == 0 && !drone.airHeartBeat.isMotorRunning) {
            val strLearn = activity.resources.getString(R.string.alretra_501_open_fly)
            noticeTip(strLearn, AnimMessage.SUGGEST_TYPE, 3000)
            return
        }

        if (drone?.airMode?.avoidanceStatus == 0 && drone?.ht016?.remoteModeType == com.bridalor.utils.Constants.RemoteModeType.remote_mode_sport.value) {
            val strLearn = activity.resources.getString(R.string.bz_tip6)
            noticeTip(strLearn, AnimMessage.SUGGEST_TYPE, 3000)
            return
        }
        if (drone?.airMode?.avoidanceStatus == 0 && PreferencesUtils.getInstance().getBoolean(Constants.WIND_OPTION, false)) {
            val strLearn = activity.resources.getString(R.string.bz_tip7)
            noticeTip(strLearn, AnimMessage.SUGGEST_TYPE, 3000)
            return
        }


        // The user action is recorded before the command is sent, so it is set even if
        // sendMsgAPIH517A is null and nothing goes out.
        H517Constant.cUserAction = H517Constant.UserAction.UA_ForceOpen_Obstacle.value
        // The second argument comes from the APP_CONTLOR preference and falls back to 0 when it is
        // unset.
        drone.sendMsgAPIH517A?.setAvoidance(1, PreferencesUtils.getInstance().getInt("APP_CONTLOR", 0))
    }

    private fun limitWaypointNumber(): Int {
        // The 4G link raises the multiplier: waypointNumber 10 gives 200 with 4G on and 50 with it
        // off.
        return if (drone.air4GData.isOnoff4G) (app.getAirMission().waypointNumber * 20) else (app.getAirMission().waypointNumber * 5)
    }

    private fun getString(id: Int): String {
        return activity.getString(id)
    }

    private fun showToastUitl(string: String) {
        ToastUitl.showShort(string)
    }

    private fun showToastUitl(id: Int) {
        ToastUitl.showShort(getString(id))
    }

    private fun showToastUitl(string: String, duration: Int) {
        ToastUitl.show(string, duration)
    }

    private fun showToastUitl(id: Int, duration: Int) {
        ToastUitl.show(getString(id), duration)
    }

    private fun isDDForbidArea() {
        var isDD = false
        val latitudeF = app.getFreshcoordinate().lat

        val longitudeF = app.getFreshcoordinate().lon //经度

        val latitudeC = app.getLocalLatLon().notifyLat

        val longitudeC = app.getLocalLatLon().notifyLon //经度
        // A 0.0 in either axis counts as no fix. The fresh coordinate is used only when the local
        // one lacks a fix and both of its own axes are non-zero. Otherwise isDD stays false.
        if (latitudeC == 0.0 || longitudeC == 0.0) {
            if (latitudeF != 0.0 && longitudeF != 0.0) {
                // Longitude is passed before latitude.
                isDD = isInAirNoFlyArea(longitudeF, latitudeF)
            }
        } else {
            isDD = isInAirNoFlyArea(longitudeC, latitudeC)
        }
        if (isDD ) {
            view.showAirportForbidAreaTips()
        }
        LogX.e("***** 是否处于丹东禁飞区 ***** false  fLat:" + latitudeF + " fLon:" + longitudeF + " cLat:" + latitudeC + " cLon:" + longitudeC)
    }

    private fun getJSONData(): String {
        val assetManager: AssetManager = activity.assets//获得assets资源管理器
        var inputStream: InputStream
        // Lines are joined with their line breaks dropped, so the result is one continuous string.
        val json = StringBuffer()
        try {
            // On any read failure the exception is printed and whatever was read so far is
            // returned, which may be nothing.
            inputStream = assetManager.open("dandong.json") //使用assets管理器打开assets文件下的dandong.json


            val bufferedReader = BufferedReader(InputStreamReader(inputStream))
            var line: String?
            while (bufferedReader.readLine().also { line = it } != null) {
                json.append(line)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return json.toString()
    }

    private fun getJSONData(fileName: String): String {
        val assetManager: AssetManager = activity.assets//获得assets资源管理器
        var inputStream: InputStream
        val json = StringBuffer()
        try {
            // Same as the no-argument version, except failures are swallowed silently and the file
            // name is supplied by the caller.
            inputStream = assetManager.open(fileName) //使用assets管理器打开assets文件下的指定文件


            val bufferedReader = BufferedReader(InputStreamReader(inputStream))
            var line: String?
            while (bufferedReader.readLine().also { line = it } != null) {
                json.append(line)
            }
        } catch (e: Exception) {
        }
        return json.toString()
    }

    /**
     * Returns true when the given point lies inside an airport no-fly polygon, a forbidBean
     * polygon or a forbidBean circle. Checks stop at the first hit.
     */
    private fun isInAirNoFlyArea(_longitude: Double, _latitude: Double): Boolean {
        //判断是否在空中禁飞范围内
        val pres: MutableList<AirportBean> =
            ArrayList<AirportBean>()
        // Latitude goes first here, the reverse of this method's own parameter order.
        val latLonStrs: List<String> =
            MapUtil.getLatLonStrs(_latitude, _longitude)
        // Only airports whose lat_lon_mark equals one of the strings from getLatLonStrs are tested
        // against the point.
        for (i in MapUtil.airportsForbid.indices) {
            for (j in latLonStrs.indices) {
                if ((MapUtil.airportsForbid.get(i).getLat_lon_mark() == latLonStrs.get(j))) {
                    pres.add(MapUtil.airportsForbid.get(i))
                }
            }
        }
        val point: Point = Point.fromLngLat(_longitude, _latitude)
        var isInArea = false
        for (i in pres.indices) {
            val polygon: MutableList<Point> = ArrayList<Point>()
            // Each corner string is "lat,lon" and must hold at least two values, or the [1] index
            // below throws.
            var a1 = pres[i].getA1().split(",".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()
            var a2 = pres[i].getA2().split(",".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()
            var a3 = pres[i].getA3().split(",".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()
            var a4 = pres[i].getA4().split(",".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()
            var b1 = pres[i].getB1().split(",".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()
            var b2 = pres[i].getB2().split(",".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()
            var b3 = pres[i].getB3().split(",".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()
            var b4 = pres[i].getB4().split(",".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()
            var c1 = pres[i].getC1().split(",".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()
            var c2 = pres[i].getC2().split(",".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()
            var c3 = pres[i].getC3().split(",".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()
            var c4 = pres[i].getC4().split(",".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()
            // Point.fromLngLat takes longitude first, so index 1 comes before index 0. The twelve
            // corners are added as a1, a2, c2, b2, b3, c3, a3, a4, c4, b4, b1, c1, and reordering
            // them changes the outline that is tested.
            polygon.add(
                Point.fromLngLat(a1[1].toDouble(), a1[0].toDouble())
            )
            polygon.add(
                Point.fromLngLat(a2[1].toDouble(), a2[0].toDouble())
            )
            polygon.add(
                Point.fromLngLat(c2[1].toDouble(), c2[0].toDouble())
            )
            polygon.add(
                Point.fromLngLat(b2[1].toDouble(), b2[0].toDouble())
            )
            polygon.add(
                Point.fromLngLat(b3[1].toDouble(), b3[0].toDouble())
            )
            polygon.add(
                Point.fromLngLat(c3[1].toDouble(), c3[0].toDouble())
            )
            polygon.add(
                Point.fromLngLat(a3[1].toDouble(), a3[0].toDouble())
            )
            polygon.add(
                Point.fromLngLat(a4[1].toDouble(), a4[0].toDouble())
            )
            polygon.add(
                Point.fromLngLat(c4[1].toDouble(), c4[0].toDouble())
            )
            polygon.add(
                Point.fromLngLat(b4[1].toDouble(), b4[0].toDouble())
            )
            polygon.add(
                Point.fromLngLat(b1[1].toDouble(), b1[0].toDouble())
            )
            polygon.add(
                Point.fromLngLat(c1[1].toDouble(), c1[0].toDouble())
            )
            if (MapUtil.isPolygonContains(polygon, point)) {
                isInArea = true
                break
            }
        }
        // forbidBean areas are checked only when no airport polygon already matched.
        if (!isInArea) {
            if (MapUtil.forbidBean != null) {
                //无限高的区域点放入 points，有限高的放入 points3D
                val points: MutableList<Point> = ArrayList<Point>()
                val points3D: MutableList<Point> = ArrayList<Point>()
                if (MapUtil.forbidBean!!.getPolygon() != null) {
                    for (i in MapUtil.forbidBean!!.getPolygon().indices) {
                        // Both lists are reused for each polygon. Only one of them is filled,
                        // chosen by whether getLimitHeight is null, and the other stays empty.
                        // Since both are tested, the height limit does not change the result here.
                        points.clear()
                        points3D.clear()
                        val list: MutableList<Point> = if (MapUtil.forbidBean!!.getPolygon().get(
                                i
                            ).getLimitHeight() == null
                        ) points
                        else points3D
                        for (latlng in MapUtil.forbidBean!!.getPolygon().get(i)
                            .getPoints()) {
                            if (latlng!!.contains(",")) {
                                val st = latlng.split(",")
                                list.add(
                                    Point.fromLngLat(
                                        st[1].toDouble(),
                                        st[0].toDouble()
                                    )
                                )
                            }
                        }

                        if (MapUtil.isPolygonContains(
                                points,
                                point
                            ) || MapUtil.isPolygonContains(points3D, point)
                        ) {
                            isInArea = true
                            break
                        }
                    }
                }

                if (MapUtil.forbidBean!!.getCircle() != null) {
                    for (i in MapUtil.forbidBean!!.getCircle().indices) {
                        val center: String = MapUtil.forbidBean!!.getCircle().get(i).getCenter()
                        if (center.contains(",")) {
                            val st = center.split(",")

                            val circleCenter: Point =
                                Point.fromLngLat(st[1].toDouble(), st[0].toDouble())
                            // This local radius hides the class field radius, which is left
                            // untouched.
                            val radius: String = MapUtil.forbidBean!!.getCircle().get(i).getRadius()
                            if (MapUtil.circleCon(circleCenter, radius.toDouble(), point)) {
                                // Returns at once without setting isInArea.
                                return true
                            }
                        }
                    }
                }
            }
        }
        return isInArea
    }

    private val isTestMode: Boolean get() = isDeveloperMode || isDeveloperTest
    private fun selectCurrentMode()
    {
        // Only menu item 2 maps to mode 2. Every other value, including the initial 0, maps to
        // mode 1.
        currentMode = when (selectMenuItem) {
            2 -> {
                2
            }
            else -> {
                1
            }
        }
    }

    private fun startCDialog()
    {

    }

    private fun get4GRenewData() {
        // A null IMEI and an empty IMEI both take the request path. Module data is only fetched
        // once an IMEI is known.
        if (drone.air4GData.getIMEI() == null || drone.air4GData.getIMEI().isEmpty()) {//获取不到IMEI

            LogX.e("***** send4GGetIMEI")
            // Keyed throttle: the IMEI request is sent at most once per 2000 ms, and the module
            // data request below once per 10000 ms.
            if (!Utils.isFastClick("send4GGetIMEI", 2000))
                drone.sendMsgAPIH517A.send4GGetIMEI()
        } else {
            if (!Utils.isFastClick("get4GModuleData", 10000))
                drone.air4GData.get4GModuleData()
        }
    }

    private fun show4GRenewTip() {
        // If this tip is already on screen, the call returns so repeated triggers do not stack
        // copies.
        if (renew4GDialog != null) {
            if (renew4GDialog!!.isShowing!!) {
                return
            }
        }
        renew4GDialog = CommonDialog.BuilderType(activity).setDialogType(CommonDialog.TITLE_TIPS).
        setTitle(R.string.warm_tip).
                setContent(R.string.renew_4g_dialog_tip1).
                setLeftButton(R.string.i_got_it) { dialog, _ ->
                    dialog.dismiss()
                    // The reference is cleared on dismiss so that the next call builds a new
                    // dialog.
                    renew4GDialog = null
                }.build()
        renew4GDialog?.show()
    }

    fun disconnectionSaveRealImage() {
        // The image is saved only while path recording is flagged on.
        if (isRecordPathTag) {
            app.mTrackUtil.saveRealImage()
        }
    }

    private fun ShowOnlineActivation4GDialog(renewKey: String) {
        if (onlineActivation4GDialog != null) {
            if (onlineActivation4GDialog!!.isShowing!!) {
                return
            }
        }
        onlineActivation4GDialog = CommonDialog.BuilderType(activity).setDialogType(CommonDialog.TITLE_TIPS).
                setTitle(R.string.warm_tip).
                setContent(activity.getString(R.string.online_activation_4g_tip)).
                setLeftButton(R.string.cancel) { dialog, which ->
                    dialog.dismiss()
                    onlineActivation4GDialog = null
                }.
                setRightButton(R.string.ok) { dialog, which ->
                    SamApi.module4GActive(app.applicationContext, ShowOnlineActivation4GDialogListener(this@H717APresenter), renewKey)
                    dialog.dismiss()
                    onlineActivation4GDialog = null
                }.build()
        onlineActivation4GDialog?.show()
    }

    private fun showProhibitShipment4GDialog(type: Int) {
        if (prohibitShipment4GDialog != null) {
            if (prohibitShipment4GDialog!!.isShowing!!) {
                return
            }
        }
        prohibitShipment4GDialog = CommonDialog.BuilderType(activity).setDialogType(CommonDialog.TITLE_TIPS).
                setTitle(R.string.title_alert1).
                setContent(if (type == 1) R.string.prohibit_shipment_4g_tip1 else R.string.renew_4g_response_type16).
                setRightButton(R.string.i_got_it) { dialog, _ ->
                    dialog.dismiss()
                }.setDisListener {
                    // Clearing the reference in the dismiss listener covers every way the dialog
                    // can close, not just the button.
                    prohibitShipment4GDialog = null
                }.build()
        prohibitShipment4GDialog?.show()
    }

    private fun showBatteryStatusDialog() {
        if (batteryStatusDialog != null) {
            if (batteryStatusDialog!!.isShowing!!) {
                return
            }
        }
        batteryStatusDialog = CommonDialog.BuilderType(activity).setDialogType(CommonDialog.TITLE_TIPS).
                setTitle(R.string.title_alert1).
                setContent(activity.getString(R.string.alertReturn_dueto_rc_lowpower)).//显示消息提示有遥控最低电，需返航
                        setLeftButton(R.string.cancel) { dialog, which ->
                    H517Constant.cUserAction = H517Constant.UserAction.FlyRecord_UserAction_cancerRTH_alert_RCLowPower.value
                    dialog.dismiss()
                    batteryStatusDialog = null
                }.
                        setRightButton(R.string.ok) { dialog, which ->
                            startReturnBack(H517Constant.H117SRETURN_TYPE.H117SRETUNE_TO_STARTFLY_POINT.value)
                            dialog.dismiss()
                            batteryStatusDialog = null
                        }.
                        build()
        batteryStatusDialog?.show()
    }

    private fun isInArea(longtitude: Double, latitude: Double): Boolean {
        val forbidBean = Gson().fromJson(getJSONData(), ForbidAreaBean::class.java)
        val mPoints = ArrayList<LatLonPonits>()
        var clearTwArea = false
        if (forbidBean != null) {
            for (i in forbidBean.polygon.indices) {
                // The list is reused for every polygon, so it is cleared to stop the previous
                // polygon's points leaking into this one.
                mPoints.clear()
                // Only polygons with limitHeight 0 get their points loaded. For any other polygon
                // mPoints stays empty, so isPtInPoly returns false for it.
                if (forbidBean.polygon[i].limitHeight == 0) {
                    for (j in forbidBean.polygon[i].points.indices) {
                        val point = LatLonPonits()
                        point.x = forbidBean.polygon[i].points[j].split(",")[1].trim().toDouble()
                        point.y = forbidBean.polygon[i].points[j].split(",")[0].trim().toDouble()
                        mPoints.add(point)
                    }
                }
                clearTwArea = isPtInPoly(longtitude, latitude, mPoints)
                // Stops at the first polygon that holds the point, so clearTwArea stays true.
                if (clearTwArea) {
                    break
                }
            }
        }
        //台湾区域禁飞
        val twSource = Gson().fromJson(getJSONData("taiwan.json"), TWForbidAreaBean::class.java)
        if (twSource != null) {
            val point = Point.fromLngLat(longtitude, latitude)
            for (i in twSource.circle.indices) {

                // Only circles flagged isShowTips are checked, and a center without a comma is
                // skipped. A hit returns true at once, whatever the polygon result was.
                if (twSource.circle[i].isShowTips) {
                    if (twSource.circle[i].center!!.contains(",")) {
                        // The center uses the same order as the polygon points: the second field
                        // is longitude and the first is latitude.
                        val circleCenter = Point.fromLngLat(twSource.circle[i].center!!.split(",")[1].toDouble(), twSource.circle[i].center!!.split(",")[0].toDouble())
                        if (MapUtil.circleCon(circleCenter, twSource.circle[i].radius.toDouble(), point)) {
                            return true
                        }
                    }
                }
            }
        }
        // When no circle matched, the result is whatever the polygon loop found.
        return clearTwArea
    }

    //判断点在闭合线中？true:false
    fun isPtInPoly(_x: Double, _y: Double, ps: List<LatLonPonits>): Boolean {

        // Fewer than 3 points cannot enclose an area. This also covers the empty list that
        // isInArea passes for polygons it skipped.
        if (ps.size < 3) {
            return false
        }
        var sum = 0
        var fPaccuracy = 0.0// 点与多边形矢量的两点运算积全局公差
        var xinters: Double = 0.toDouble()
        var p1x: Double = 0.toDouble()
        var p1y: Double = 0.toDouble()
        var p2x: Double = 0.toDouble()
        var p2y: Double = 0.toDouble()

        for (i in ps.indices) {
            if (i == ps.size - 1)// 最后一个点和第一个点组成第n条边
            {
                p1x = ps.get(i).x
                p1y = ps.get(i).y
                p2x = ps.get(0).x
                p2y = ps.get(0).y
            } else {
                p1x = ps.get(i).x
                p1y = ps.get(i).y
                p2x = ps.get(i + 1).x
                p2y = ps.get(i + 1).y
            }

            // The half-open range (>= one end, < the other) counts a vertex shared by two edges
            // only once. It also drops horizontal edges, because p1y == p2y can never satisfy it.
            if (_y >= p1y && _y < p2y || _y >= p2y && _y < p1y) {

                // fPaccuracy is 0.0, so this only rules out a zero denominator in the next line.
                if (Math.abs(p1y - p2y) > fPaccuracy) {
                    // This is the x where the edge meets the horizontal line at _y, found by
                    // linear interpolation between the two endpoints.
                    xinters = p1x - (p1x - p2x) * (p1y - _y) / (p1y - p2y)
                    if (xinters < _x)
                    // 点在多边形的边上，不算
                        sum++
                }
            }
        }
        return if (sum % 2 != 0) true else false
    }

    /**
     * Answer of the 4G module activation: codes 100 and 104 carry the licence, which is sent to
     * the aircraft with the on/off mode the user picked; the pending 4G data is then reset.
     */
    private class ShowOnlineActivation4GDialogListener(private val presenter: H717APresenter) : OkHttpUtil.OnDataListener {
        override fun onResponse(url: String?, json: String, headers: Headers?, response: Response?) {
            try {
                val code = JSONObject(json).getInt("code")
                if (code == 100 || code == 104) {
                    val entity = Gson().fromJson(json, Module4GActiveEntity::class.java)
                    val license = entity.data.license
                    presenter.drone.sendMsgAPIH517A.sendParamSetMsgType4G(H517Constant.MAVParamSetMsgType.MAVParamSetMsgType4G.value,
                        H517Constant.MAV4GMsgType.MAV4GMsgTypeOnoff.value, presenter.drone.air4GData.msgTypeTemp,
                        if (TextUtils.isEmpty(license)) "" else license)
                    presenter.drone.air4GData.reset4GModuleData()
                } else {
                    LogX.e("4G module activation refused, code: $code")
                }
            } catch (e: Exception) {
                LogX.e("4G module activation answer unreadable: $e")
            }
        }

        override fun onFailure(url: String?, error: String) {
            LogX.e("4G module activation failed: $error")
        }
    }

    fun setVerticalScreen(verticalScreen: Boolean) {
        isVerticalScreen = verticalScreen
    }

    fun isVerticalScreen() =isVerticalScreen

    /**
     * Despite the name, this only ever sets the flag to true. Nothing in this class sets it back
     * to false.
     */
    fun reSetSensorCanshow() {
        sensorCanShow = true
    }

    fun isToggleOpen() = isToggleOpen

    fun setToggleOpen(toggleOpen: Boolean) {
        isToggleOpen = toggleOpen
    }

    fun setReadyShowStatusList(readyShowStatusList: Boolean) {
        this.readyShowStatusList = readyShowStatusList
    }

    fun setWindowsTag(windowsTag: Int) {
        this.windowsTag = windowsTag
    }

    fun setSendNewWayPointType(sendNewWayPointType: Int) {
        this.sendNewWayPointType = sendNewWayPointType
    }

    fun setVideoLength(videoLength: Int) {
        this.videoLength = videoLength
    }

    fun setType(type: Int) {
        this.type = type
    }

    fun setClockCount(clockCount: Int) {
        this.clockCount = clockCount
    }

    /**
     * Latitude and longitude are replaced in one call, so the stored pair always comes from the
     * same point.
     */
    override fun setSurroundMapPoint(lat: Double, lon: Double) {
        surroundLat = lat
        surroundLon = lon
    }

    override fun setFollowType(type: Int) {
        chooseFollowType = type

    }

    /**
     * Nothing to prepare here; the state arrives through the setters instead.
     */
    override fun start() {

    }

    fun setSelectUnLock(selectUnLock: Boolean) {
        this.selectUnLock= selectUnLock
    }

    /**
     * Writes the same flag as setDetectionMode; whichever runs last decides the value.
     */
    override fun startOrStopDetectionMode(status: Boolean) {
        isDetectionMode = status
    }

    override fun setisSendWaypoint(status: Boolean) {
        isSendWaypoint = status
    }

    override fun setShowdSurroundnDialog(showding: Boolean) {
        showdingSurroudnDialog = showding
    }

    override fun setBearing(bearing: Double) {
        this.bearing = bearing
    }

    fun setShowingWait(showWait: Boolean) {
        this.showingWait = showWait
    }

    /**
     * The parameter is named toggleOpen, but it sets h717LocalVideo, not isToggleOpen.
     */
    fun setH717LocalVideo(toggleOpen: Boolean) {
        this.h717LocalVideo = toggleOpen
    }

    fun setNeedUpdate(flag: Boolean) {
        this.isNeedUpdate = flag
    }

    fun setBackHeightKey(backHeightKey: String) {
       this.backHeightKey=backHeightKey
    }

    fun setRemoteModeType(remoteModeType: Int) {
        this.remoteModeType=remoteModeType
    }

    fun setCurrenSendWPIndex(currenSendWPIndex: Int) {
        this.currenSendWPIndex=currenSendWPIndex
    }

    fun setLastSendWPIndex(lastSendWPIndex: Int) {
        this.lastSendWPIndex=lastSendWPIndex
    }

    fun setAppRunning(appRunning: Boolean) {
        this.appRunning=appRunning
    }

    fun setStatusCount(statusCount: Int) {
        this.statusCount=statusCount
    }

    fun setBeginCheckForbid(beginCheckForbid: Boolean) {
        this.beginCheckForbid=beginCheckForbid
    }

    fun setNeedShowForbidDialog(needShowForbidDialog: Boolean) {

        this.needShowForbidDialog=needShowForbidDialog
    }

    fun setNeedShowDLineTip(needShowDLineTip: Boolean) {
        this.needShowDLineTip=needShowDLineTip
    }

    fun setNeedShowStatusList(needShowStatusList: Boolean) {
        this.needShowStatusList=needShowStatusList
    }

    fun setForbidCount(forbidCount: Int) {
        this.forbidCount=forbidCount
    }

    fun setVersionRequestTime(versionRequestTime: Int) {
        this.versionRequestTime=versionRequestTime
    }

    fun setStartingVideo(startingVideo: Boolean) {
        this.startingVideo=startingVideo
    }

    fun setTypeTemp(typeTemp: Int) {
        this.typeTemp=typeTemp
    }

    /**
     * Passing null drops the stored reference. No dismiss is called, so a dialog that is showing
     * stays on screen.
     */
    fun setIdleSpeedDig(idleSpeedDig: CommonDialog?) {
        this.idleSpeedDig=idleSpeedDig
    }

    fun setWaypointSendTime(waypointSendTime: Int) {
        this.waypointSendTime=waypointSendTime
    }

    fun setSTime(sTime: Long) {
        this.sTime=sTime
    }

    fun setBackeUpDig(backeUpDig: CommonDialog?) {
        this.backeUpDig=backeUpDig
    }

    fun setServiceCloseFpv(serviceCloseFpv: Boolean) {
        this.serviceCloseFpv=serviceCloseFpv
    }

    fun setFpvRateCount(fpvRateCount: Int) {
        this.fpvRateCount=fpvRateCount
    }

    fun setFpvOn(fpvOn: Boolean) {
        this.fpvOn=fpvOn
    }

    fun setBtrTipsH817Dialgo(btrTipsH817Dialgo: CommonDialog?) {
        this.btrTipsH817Dialgo=btrTipsH817Dialgo
    }

    fun setSendingWaypoint(sendingWaypoint: Boolean) {
        this.sendingWaypoint=sendingWaypoint
    }

    fun setArrivedHomePoint(arrivedHomePoint: CommonDialog?) {
        this.arrivedHomePoint=arrivedHomePoint
    }

    /**
     * Only the reference is stored. Assigning a new one does not stop or join the thread held
     * before, and passing null just drops the reference.
     */
    fun setSendDetectThread(sendDetectThread: Thread?) {
        this.sendDetectThread = sendDetectThread
    }

    /**
     * Same field as startOrStopDetectionMode; the two are interchangeable.
     */
    fun setDetectionMode(detectMode: Boolean) {
        isDetectionMode = detectMode
    }

    fun setCustomTemp(customTemp: Int) {
        isCustomTemp = customTemp
    }

    fun setAirHeadMode(airHeadMode: Int) {
        this.airHeadMode=airHeadMode
    }

    fun setAirIsConnection(airIsConnection: Boolean) {
        this.airIsConnection=airIsConnection
    }

    fun setRadius(radius: Int) {
        this.radius=radius
    }

    fun setYaw(yaw: Int) {
        this.yaw=yaw
    }

    fun setMOnDataListener(mOnDataListener: OkHttpUtil.OnDataListener) {
        this.mOnDataListener=mOnDataListener
    }

    inner class MyHandler : Handler{
        private val mActivityReference: WeakReference<Activity>
        /**
         * Bound to the main looper, so every message posted from the worker threads is handled on
         * the UI thread; the activity is held weakly so a queued message does not keep it alive.
         */
        constructor(activity: Activity): super(Looper.getMainLooper()){

            mActivityReference = WeakReference(activity)
        }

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

    // Ticks every 100 ms while the app is running
    inner class ClockThread : Thread() {
        override fun run() {
            try {
                while (appRunning) {
                    // Relay heartbeat timed out: mark the USB link as disconnected
                    if (drone.relayHeartBeat.outofZJTime >= 40) {
                        drone.relayHeartBeat?.setUSBConected(false)
                        drone.relayHeartBeat?.outofZJTime = 0
                        val message = Message()
                        message.what = MSGWHAT.WHAT_161
                        mMyHandler.sendMessage(message)
                    } else {
                        // Every 2 s, and only when the heartbeat has not just timed out.
                        if (clockCount % 20 == 0) {
                            if (drone.airConnectionStatus.isRelayConnection) {
                                val message = Message()
                                message.what = MSGWHAT.WHAT_164
                                mMyHandler.sendMessage(message)
                            }
                        }
                    }
                    if (drone.relayHeartBeat != null) {
                        drone.relayHeartBeat.outofZJTime = drone.relayHeartBeat.outofZJTime + 1
                    }

                    // Every 3 s. The 4G checks are skipped entirely once logged out of 4G.
                    if (clockCount % 30 == 0) {
                        if (!APPSetting.isLogout4G) {
                            if (BaseNetworkManager.getInstance().isNetworkConnected() != 2 && drone.air4GData.isHas4G && drone.air4GData.getIsLoginRtmPlane() == 2) {
                                val message = Message()
                                message.what = MSGWHAT.WHAT_160
                                message.obj = 3
                                mMyHandler.sendMessage(message)
                            }
                            if (drone.air4GData.getIsLoginRtmPlane() == 0
                                || drone.air4GData.getIsLoginRtmJoystic() == 0
                            ) {
                                val message = Message()
                                message.what = MSGWHAT.WHAT_162
                                mMyHandler.sendMessage(message)
                            }
                            if (isToggleOpen()) {
                                val message = Message()
                                message.what = MSGWHAT.WHAT_163
                                mMyHandler.sendMessage(message)
                            }
                        }
                    }
                    if (airIsConnection && clockCount % 2 == 0) {
                        checkFPV()
                    }
                    if (isRecordPathTag && clockCount % 2 == 0) {
                        trackBatterStatus()
                    }
                    // Retries the time sync every 2 s until it succeeds, but not during a firmware
                    // update or while in the album.
                    if (clockCount % 20 == 0 && airIsConnection && !drone.airBaseParameters.isSyncTimeSuccess && !TypeCommon.isInUpdate && !TypeCommon.isInAblum) {
                        drone.sendMsgAPIH517A.sendSysTime()
                    }
                    if (clockCount % 5 == 0 && isRecordPathTag) {
                        fallDataStr = FallDataUtil.serializeFallData()
                    }
                    if (readyShowStatusList && needShowStatusList) {
                        statusCount++
                        if (needShowStatusList && statusCount >= 150) {
                            needShowStatusList = false
                            val message = Message()
                            message.what = MSGWHAT.WHAT_152
                            mMyHandler.sendMessage(message)
                        }
                    }
                    if (needFirmwareUCheck && airIsConnection) {
                        firmwareUCheckTime++
                        if (firmwareUCheckTime < 40) {
                            if (firmwareUCheckTime % 5 == 0) {
                                if (drone.sendMsgAPIH517A != null)
                                    drone.sendMsgAPIH517A
                                        .sendFirmwareUpdateStepV2(FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_FILE_REQUEST_STATUS.value)
                            }
                        } else {
                            needFirmwareUCheck = false
                        }
                    }

                    //禁飞区检测
                    if (beginCheckForbid) {
                        // The count is checked before it is incremented, so starting from 0 the
                        // message goes out on the sixth tick, about 0.5 s later, and the check
                        // then stops.
                        if (forbidCount >= 5) {
                            beginCheckForbid = false
                            forbidCount = 0
                            val message = Message()
                            message.what = MSGWHAT.WHAT_155
                            mMyHandler.sendMessage(message)
                        }
                        forbidCount++
                    }
                    if (clockCount % 5 == 0) {
                        if (airIsConnection) {
                            if (drone.sendMsgAPIH517A != null)
                                drone.sendMsgAPIH517A.fkParams()
                        }
                    }
                    clockCount++
                    if (clockCount >= 3000) {
                        clockCount = 1
                    }
                    if (sendingWaypoint) {
                        // One waypoint is sent per tick up to the limit. After that, WHAT_141 is
                        // posted on every tick for as long as sendingWaypoint stays set.
                        if (waypointSendTime < limitWaypointNumber()) {
                            if (APPSetting.showWayPointNewUI) {
                                sendNextWaypointNew(currenSendWPIndex)
                            } else {
                                sendNextWaypoint(currenSendWPIndex, 5)
                            }
                            waypointSendTime++
                        } else {
                            val message = Message()
                            message.what = MSGWHAT.WHAT_141
                            mMyHandler.sendMessage(message)
                        }
                    }
                    // Every 40 ticks (4 s), the accumulated byte count is converted to bits,
                    // averaged over the 4 s and divided by 1024. For example, 204800 bytes gives
                    // 204800*8/4/1024 = 400.
                    if (fpvRateCount >= 40) {
                        fpvRateCount = 0
                        H517Constant.fpvRate =
                            Utils.formatScale2(H517Constant.fpvDataLength * 8 / 4 / 1024f) + "KB"
                        H517Constant.fpvDataLength = 0
                    }
                    fpvRateCount++
                    Thread.sleep(100)
                }
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Message codes for mMyHandler. Each value must stay unique, or two messages would take the
     * same branch.
     */
    object MSGWHAT {
        internal var CALIBRATION_HORIZONTAL = 131 //校准水平
        internal var CALIBRATION_VERTICAL = 132 //垂直
        internal var CALIBRATION_OVER = 133 //校准结束
        internal var WHAT_8 = 8
        internal var WHAT_111 = 111
        internal var WHAT_112 = 112
        internal var WHAT_114 = 114
        internal var WHAT_115 = 115
        internal var WHAT_130 = 130
        internal var WHAT_134 = 134
        internal var WHAT_139 = 139
        internal var WHAT_140 = 140
        internal var WHAT_141 = 141
        internal var WHAT_142 = 142
        internal var WHAT_143 = 143
        internal var WHAT_144 = 144
        internal var WHAT_145 = 145
        internal var WHAT_146 = 146
        internal var WHAT_148 = 148
        internal var WHAT_149 = 149
        internal var WHAT_150 = 150
        internal var WHAT_151 = 151
        internal var WHAT_152 = 152
        internal var WHAT_155 = 155
        internal var WHAT_156 = 156
        internal var WHAT_157 = 157
        internal var WHAT_158 = 158
        internal var WHAT_159 = 159
        internal var WHAT_160 = 160
        internal var WHAT_161 = 161
        internal var WHAT_162 = 162
        internal var WHAT_163 = 163
        internal var WHAT_164 = 164
        internal var WHAT_165 = 165

    }
}
