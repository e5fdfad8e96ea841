package com.alretra.drone.h517A

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentManager

import com.dordalix.hbsdrone.alretra117S.autoPark.ParkController
import com.dordalix.hbsdrone.picDetection.TargetPosition
import com.briverel.hubsanlib.commonwidget.dialog.CommonDialog
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.databinding.H517ActivityBinding
import com.alretra.drone.detectionControl.DetectionControl
import com.alretra.drone.detectionControl.v2.TargetPositionV2
import com.alretra.drone.alretra117S.view.optionFragment.H117SAireAttitudeFragment
import com.alretra.drone.alretra117S.view.optionFragment.H117SRockMapDataFragment
import com.alretra.drone.alretraDrone.BaseActivity
import com.alretra.drone.alretraDrone.bean.Common
import com.alretra.drone.alretraDrone.myinterface.FingerDrawViewListener
import com.alretra.drone.alretraDrone.myinterface.OnMapInteraction
import com.alretra.drone.alretraDrone.variables.mission.AirMission
import com.alretra.drone.alretraDrone.view.AirMapFragment
import com.alretra.drone.alretraDrone.view.airmap.AirMapBoxFragment
import com.alretra.drone.alretraDrone.view.airmap.BaseAirMapFragment
import com.alretra.drone.alretraDrone.view.cameraSetting.CameraSetBaseFragment
import com.alretra.drone.alretraDrone.view.joystick.H501MRCFragment
import com.alretra.drone.alretraDrone.view.joystick.H501mRCFragmentTwo
import com.alretra.drone.alretraDrone.view.optionFragment.FlyOptionFragment
import com.alretra.drone.alretraDrone.view.optionFragment.HeadFragment.BaseHeadFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.DelayCamFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.FollowModeDialogFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.FullSceneryPicFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.LineModeDialogFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.LineModeDialogStepTwoFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.ModeChooseDialog
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.ModeFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.OriginalityVideoDialogFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.SurroundModeDialogFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.WaypointHisMode.WaypointHisModeDialogFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.WaypointModeDialogFragment
import com.alretra.drone.alretraDrone.view.optionFragment.rightFragment.BaseRightFragment
import com.alretra.drone.alretraDrone.view.study.H501MStudyFragment
import com.alretra.drone.alretraDrone.view.video.VideoFragment
import com.alretra.drone.alretraDrone.view.waypoint.EditMapTypeFragment
import com.alretra.drone.alretraDrone.view.waypoint.MissionDetailFragment
import com.alretra.drone.alretraDrone.view.widgets.CloundMoveListener
import com.alretra.drone.alretraDrone.view.widgets.FocusRelativeLayout
import com.alretra.drone.alretraDrone.view.widgets.RaderShowView
import com.alretra.drone.widgets.notice.NoticeAnimationManager
import com.bridalor.drone.AlretraDrone
import com.bridalio.dialog.OpenAudioDialog
import com.bridalio.dialog.YoutobeHelpDialog
import com.bridalio.utils.YoutubeLoginUtils
import java.util.ArrayList

/**
 * Implements the listener interfaces of its fragments, dialogs, map, park controller and radar
 * view, so each of them reports back to this one activity. The presenter and the view binding are
 * set up later, which is why they are lateinit.
 */
class H517AActivity : BaseActivity(), H517AContract.View ,
    AirMapFragment.OnPathFinishedListener, FlyOptionFragment.FlyOptionListener,ModeFragment.ModeListener,
    BaseRightFragment.RightOptionListener,H117SRockMapDataFragment.RockMapDataListener, EditMapTypeFragment.RockMapTypeListener,
    OnMapInteraction, AirMapBoxFragment.OnCameraCoordListener, H501MStudyFragment.OnStudyVoerListener,
    MissionDetailFragment.OnWayPointTypeChangeListener, BaseHeadFragment.HeadDataListener,
    BaseAirMapFragment.MapFragmentListener, FollowModeDialogFragment.FollowModeDialogListener,
    SurroundModeDialogFragment.SurroundModeDialogListener, WaypointModeDialogFragment.WaypointModeDialogListener,
    WaypointHisModeDialogFragment.WaypointHisModeDialogListener, FingerDrawViewListener, VideoFragment.VideoFragmentListener, LineModeDialogFragment.LineModeDialogListener,
    ParkController.PCListener , RaderShowView.CompassRotateCallBack, CameraSetBaseFragment.CameraSetListener{
    /**
     * This is public and lateinit. Reading it before it is assigned throws
     * UninitializedPropertyAccessException, so nothing may call into it before setup has run.
     */
    lateinit var hpresenter: H517APresenter
    /**
     * Touching any view through this binding before it is inflated and assigned throws, so view
     * work has to wait until after it is set.
     */
    private lateinit var mVBinding: H517ActivityBinding
    private var gzType=0
    /**
     * This and the other lateinit fields hold no value until assigned. Any access on a path that
     * runs before assignment fails at runtime rather than yielding null.
     */
    private lateinit var app: AlretraDroneApplication
    private lateinit var drone: AlretraDrone
    private lateinit var horizontalDialog: ModeChooseDialog
    private lateinit var helpdialogs: YoutobeHelpDialog
    private lateinit var dialogs: OpenAudioDialog
    private var latitudeSize: Double = 0.0
    private var elevator: Double = 0.0
    private var bearing: Double = 0.0
    private var currentElevator: Double = 0.0
    private var angleElevator: Double = 0.0
    private var screenHeight: Int = 0
    private var screenWidth: Int = 0
    private var leftMargin = 40
    private var topMargin: Int = 0
    private var test: Int = 0
    private var dealTime: Long = 0
    /**
     * Held as an Int flag rather than a Boolean, so checks elsewhere compare against the number 1.
     */
    private var isFirstEnter = 1 // 1:第一次进入
    private var isPhotoGraph = true
    /**
     * Holds 50 until it is overwritten.
     */
    private var autoVideoSize:Int = 50
    private var airBattery:Int = 0
    private var airGPSNum:Int = 0
    private var airIsConnection:Boolean = false
    private var dist = 0
    private var tdkCount = 0
    private var overCountTip = 0
    private var overCountExt = 0
    private var fullScreen=false
    private var isFullScreen = false
    private var rockerStatus=false
    private var isDetectionMode=false
    private var isDelayModeClick=false
    private var isFSceneryPicModeClick = false
    private var isOriginalityModeClick = false
    private var isLineFly=false
    private lateinit var mMyHandler: MyHandler
    private var adjustShowGo = false
    private var showGOing = false
    private var showGoV2 = false
    private var airName:String = "H517A"
    /**
     * Both constants hold 0. Anything that tells values apart by these numbers cannot distinguish
     * the two.
     */
    private val SHOWCAMSHUTTER = 0
    private val FOCUS_HITE= 0
    private var dTag:String = "D:"
    /**
     * These strings are the initial readings for speed and distance. The unit suffix matches the
     * "M" default of article.
     */
    private var speed:String = "0M/S"
    private var distance:String = "0M"
    private var article:String = "M"
    private var videoSize:Int =0
    private var firstShowLine = false
    private var isShowCurrent = false
    private var windowsTag = 0
    private var isShowCalibration = false
    private var isFirstConnection = false
    private var isFirstSync = false
    private var isFirstComputeDiffer = false
    private var isToastHeadMode = false

    private var totalSurfaceTime2 = 0L
    private var totalDetectTime = 0L


    private var yPosition:Double = 0.0
    private var xPositionScale:Double = 0.0
    private var xPositionDismissScale:Double = 0.0
    private var canShowHeigtError = false
    /**wifi 连接提示框**/
    private lateinit var wifiAndBluetoothTipsDialog: CommonDialog
    private lateinit var temporaryAirportNoflyTipsDialog: CommonDialog

    /**
     * Bound to the main looper, so anything posted here runs on the UI thread and may touch views.
     * The paired runnable has an empty body, so posting it has no effect.
     */
    private val vbgsDelayedHandler = Handler(Looper.getMainLooper())
    private val vbgsDelayedRunnable = Runnable { }
    private var rockType = 1
    private lateinit var modeFragment: ModeFragment
    private lateinit var backStr:String
    private lateinit var disControl: DetectionControl
    private lateinit var noticeAnimationManager: NoticeAnimationManager

    private var detectLimitHeight = 4
    private var hadUseRocket = false

    private var currentMode:Int = 6

    /**
     * Same main-looper rule as the other handlers. Removing the runnable through this same handler
     * cancels a pending post.
     */
    private val handlerShowGO = Handler(Looper.getMainLooper())
    private val runnableShowGo = Runnable { }
    private var showCamSet:Boolean = false

    /**目标位置*/
    private lateinit var targetPosition : TargetPosition
    /**
     * Lateinit, so the runnable and its handler must both be assigned before any post or removal
     * uses them.
     */
    private lateinit var lostRunnable:Runnable
    private lateinit var lostHandler: Handler

    private lateinit var mMyDetetionHandler: MyHandlerDetectin
    private var noPositionCount = 0
    private var tCount = 0
    private var tSurfaceCount = 0
    private var maxDetectLimixTExit = 0
    private var maxDetectLimixTTip = 0
    private var maxDetectSurfaceLimixT = 0

    private lateinit var delayDrawHandler:Handler
    private lateinit var delayDrawRunnable:Runnable

    private var isSendWaypoint = false
    private var scBmpW =  0
    private var scBmpH = 0
    private var showPicSetting = false
    private var showingFollowDialog  = false
    private var showingSurroundDialog = false
    private var showingWaypointDialog = false
    private var showingDecetionDialog = false
    private var showingVideoBackgroun = false
    private var isGZing = false

    //航线模式
    private var showingLine = false
    private lateinit var lineDialogFragment:LineModeDialogFragment

    private lateinit var lineModeStepTwo:LineModeDialogStepTwoFragment

    private var xWidth = 0
    private var yHeight = 0

    private var count = 0
    private var count2 = 0
    private var isLost = false

    private var needCloseTip = false

    private var focusWidth = 0
    private var focusCancelWidth = 0
    private var focusCenterWidth = 0
    private var x1 = 0
    private var y1 = 0
    private var x2 = 0
    private var y2 = 0
    private var Y1 = 0
    private var Y2 = 0
    private var tagX = 0
    private var tagY = 0
    private var tagWidth = 0
    private var tagHeight = 0
    private var tagRadius = 0
    private var radius = 0
    private var clickGO = false


    private var pjDetectTime = 0L
    private var pjSurfaceTime2 = 0L
    private var cloundRunTime = 0
    private var rocketRunTime = 0
    private var needSetGZCloud = false
    private var settingGZCloudUp = false
    private lateinit var setBeforeGZCloudHander: Handler
    /**
     * Declared as var, so the runnable can be replaced. A replaced instance is no longer the one
     * removeCallbacks would match if the old one was already posted.
     */
    private var setBeforeGZCloudRun = object : Runnable {
        override fun run() {
        }
    }

    private lateinit var gzHeightLimitHander: Handler
    private lateinit var gzHeightLimitRun: Runnable

    private var eTemp = 0.0
    private var lastServoRaw = 0
    private var rudderRawTemp = 0.0
    private var servoRawCurrent = 0.0

    private var fpvCalculation=false
    private var showFocuTips = false
    private var photometricLock = false

    private var jiazTime = 0L
    private lateinit var setRockerTimerHander: Handler
    private lateinit var setRockerTimerRun: Runnable

    private var yToCenterP :Double = 0.0
    private var positonY = 0

    private var gzDeveloperMode: Boolean = false
    private var devDeveloperMode: Boolean = false
    private var gzCurrentServoRaw = 0.0

    private var detectRunningV2 = false
    private var gzBCloundRate = 0
    private var gzDThreaRunning = false

    private lateinit var utils: YoutubeLoginUtils
    /**
     * This string is a preference key. Renaming it leaves any value saved under the old key
     * unread.
     */
    private val PREF_ACCOUNT_NAME = "accountName"
    /**
     * These request codes must stay distinct from one another, because results are told apart only
     * by the code they return with.
     */
    private val REQUEST_ACCOUNT_PICKER = 1000
    private val REQUEST_AUTHORIZATION = 1001
    private val REQUEST_GOOGLE_PLAY_SERVICES = 1002
    /**
     * AndroidX requires the launcher to be registered before the activity reaches STARTED, so it
     * must be assigned during creation.
     */
    private lateinit var registerActivity: ActivityResultLauncher<Intent>

    private lateinit var fManager: FragmentManager
    private lateinit var mission: AirMission
    private var angelDev = 0f
    private var firstNoSdcard = false
    /**
     * Uses java.util.ArrayList, which is the same class as Kotlin's ArrayList alias, so either
     * type can be passed.
     */
    private lateinit var positons:ArrayList<TargetPositionV2>
    private var parkCR = false
    private lateinit var rightOptionFragment: BaseRightFragment
    private lateinit var  parkController: ParkController
    private lateinit var parkHandler:MyparkHandler
    /**
     * Posted work runs on the main thread. The runnable has an empty body.
     */
    private val parkCHandler = Handler(Looper.getMainLooper())
    private val parkCRunnable = Runnable { }
    private var isAutoParking = false
    private var focusShowing = false

   private lateinit var  tips:CommonDialog
    private var delayCamRunning = false
    private var goAwayRunning = false
    private var needdelayCamShowFinish = false
    private var needdelayCamTimer = false
    private lateinit var delayCamHandler: Handler
    private lateinit var delayCamRunnable: Runnable
    private var firstShowSDCam = false
    private lateinit var delayCamFragment: DelayCamFragment

    private lateinit var switchBlackkBg: Drawable

    private var roketRunning = false
    private var rocketDistance = 0

    //摄像头LOCK
    private var focusCamLock = false
    private var focusCamLockAuto = false

    private lateinit var aireAttitudeFragment: H117SAireAttitudeFragment

    private var reSetYuntaiCount = 0
    /**
     * Posted work runs on the main thread, as with the other handlers.
     */
    private val reSetYuntaiHandler = Handler(Looper.getMainLooper())
    private val reSetYuntaiRunnable = object : Runnable {
        override fun run() {
        }
    }

    private var isFSceneryPicModeRunning = false
    private var fullSceneryVideoRunning = false
    private lateinit var fSceneryPicFragment: FullSceneryPicFragment
    private var isPicGZRuning = false
    private var ellipseRunning = false

    private var dkStr = "aDead"
    private var frequencyTestOpen = false
    private var yuntaiTestOpen = false
    /**
     * Posted work runs on the main thread, as with the other handlers.
     */
    private val yuntaiTestHandler = Handler(Looper.getMainLooper())
    private val yuntaiTestRunnable = object : Runnable {
        override fun run() {
        }
    }

    private var turnMaxRock = 0
    private var forwardMaxRockParaTwo = 0
    private var remoteTypeChangeOne = false
    private var remoteTypeChangeTwo = false
    private var gzSegmentingLine = 0.0
    private var paraTwoLine = 0.0
    private var paraThreeLine = 0.0
    /**
     * A value of 1.0 is the neutral factor, so until it is changed, any value multiplied by it
     * stays the same size.
     */
    private var picCutScale = 1.0
    /**
     * Returning false leaves each touch event unconsumed. The view's own handling and its parents
     * still receive the event.
     */
    private val onTouchListener = View.OnTouchListener { _, _ -> false }
    private lateinit var cloundMoveListener: CloundMoveListener
    private var sfParams = 0

    private var originalityType = 0
    private var speekLastServoRaw = 0
    private var minWindowWidth  = 0
    private var minWindowHeight = 0
    private var minWindowRadius = 0f
    private var isOnRadarView = false
    private var privTimeTask = 0L
    private var zoomSize = 0.0

    private var camZoomWhat = 500

    private var vibrate = false

    private lateinit var currentEditorTool: Common.EditorTools
    private lateinit var listener: OptionListener
    private lateinit var cameraSettingFragment: CameraSetBaseFragment
    private lateinit var flyOptionFragment: FlyOptionFragment
    private lateinit var rockMapDataFragment: H117SRockMapDataFragment
    private lateinit var editMapTypeFragment: EditMapTypeFragment
    private lateinit var itemDetailFragment: MissionDetailFragment
    private lateinit var headDataFragment: BaseHeadFragment
    private lateinit var gestureMapFragment: AirMapFragment
    private lateinit var studyFragment: H501MStudyFragment
    private lateinit var rcFragment: H501MRCFragment
    private lateinit var rcFragmentTwo: H501mRCFragmentTwo
    private lateinit var videoFragment: VideoFragment
    private lateinit var followModeDialogFragment: FollowModeDialogFragment
    private lateinit var surrowDialogFragment: SurroundModeDialogFragment
    private lateinit var waypointDialogFragment: WaypointModeDialogFragment
    private lateinit var waypointHisModeDialogFragment: WaypointHisModeDialogFragment
    private lateinit var orgVideoMemuDialog: OriginalityVideoDialogFragment
    private lateinit var focusArea: FocusRelativeLayout


    /**
     * The callback through which this activity receives window clicks for an editor tool and
     * requests to dismiss a dialog. The listener field is lateinit and must be assigned before
     * either method is invoked on it.
     */
    interface OptionListener{
        fun windowsClick(tools: Common.EditorTools)
        fun dismisDialog()
    }
}
