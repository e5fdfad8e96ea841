package com.alretra.drone.h717A.vs

import android.graphics.drawable.AnimationDrawable
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import com.dordalix.hbsdrone.picDetection.TargetPosition
import com.briverel.hubsanlib.base.BaseFragment
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonwidget.dialog.CommonDialog
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.databinding.H717vsFragmentBinding
import com.alretra.drone.detectionControl.v2.TargetPositionV2
import com.alretra.drone.h517A.view.AvoidanceShow
import com.alretra.drone.h717A.H717AActivity
import com.alretra.drone.h717A.view.FollowModeSelectView
import com.alretra.drone.h717A.view.modeView.OriginalityVideoDialogH717Fragment
import com.alretra.drone.h717A.vs.dialog.VSFModeChooseDialog
import com.alretra.drone.alretraDrone.myinterface.CreativityDrawViewListener
import com.alretra.drone.alretraDrone.myinterface.FingerDrawViewListener
import com.alretra.drone.alretraDrone.view.cameraSetting.CameraSetBaseFragment
import com.alretra.drone.alretraDrone.view.optionFragment.DebugFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.FollowModeDialogFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.H501MChooseFollowTypeDialog
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.H501MChooseSurroundTypeDialog
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.SurroundModeDialogFragment
import com.alretra.drone.alretraDrone.view.waypoint.EditMapTypeFragment
import com.alretra.drone.alretraDrone.view.widgets.FocusRelativeLayout
import com.alretra.drone.widgets.notice.VSNoticeAnimationManager
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.bean.Joystick

class H717VSFragment : BaseFragment<BasePresenter, H717vsFragmentBinding>(), EditMapTypeFragment.RockMapTypeListener, CameraSetBaseFragment.CameraSetListener, FingerDrawViewListener, CreativityDrawViewListener, FollowModeSelectView.OnFollowModeClickListener, SurroundModeDialogFragment.SurroundModeDialogListener, FollowModeDialogFragment.FollowModeDialogListener{

    private var x2Temp: Int = 0
    private var y2Temp: Int = 0
    private var xTemp: Int = 0
    private var yTemp: Int = 0
    private var imgWidthTemp: Int = 0
    private var imgHeightTemp: Int = 0
    private var totalSurfaceTime2 = 0L

    private var cameraType: Int = 0
    private var videoType: Int = 0
    private var phoneGPSNumber: Float = 0f
    private var playWidth: Int = 0
    private var playHeight: Int = 0
    private var showCount = 0
    private var showLatlon = false
    /**
     * These handler and runnable pairs are non-null vals with no initializer on the declaration,
     * so each must be assigned exactly once during construction or the class does not compile.
     */
    private val longPressHandler: Handler
    private val longPressRunnable: Runnable

    /**
     * Declared lateinit, so reading it before the first assignment throws
     * UninitializedPropertyAccessException instead of returning a default.
     */
    private lateinit var joystick: Joystick
    /**
     * Counts toward maxDetectLimixTExit, which defaults to 100 and sits above maxDetectLimixTTip
     * at 50, so for the same counter the tip limit is reached before the exit limit.
     */
    private var overCountExt: Int = 0
    /**
     * Counts toward maxDetectLimixTTip, which defaults to 50, half the exit limit of 100.
     */
    private var overCountTip: Int = 0

    /**
     * Pitch, roll and yaw start as null rather than zero, so code reading them can tell "no
     * attitude received yet" apart from a real reading of zero.
     */
    private var pitch: Float? = null
    private var roll: Float? = null
    private var yaw: Float? = null
    private var isCalibrationWrong = false
    private var bgHight = 0
    private var ballHight = 0

    var isClickAVBt_open = false

    private var remoteModeType = 0
    private var listener: VSFOptionListener? = null
    var vsNoticeAnimationManager: VSNoticeAnimationManager? = null
    private var ffDecode = false
    private var gzDeveloperMode = false
    private var isDeveloperMode = false
    private var isMaintenanceDevice = false
    var isDeveloperTest = false
    private var clickGo = false
    private var isOpenLeft = false
    private var angelDev = 0f
    private var closeTime = 0
    private var privTimeTask = 0L

    private var modeChooseDialog: VSFModeChooseDialog? = null
    private var debugFragment: DebugFragment? = null

    private var isGoAway: Boolean = false
    private var isModeTime: Boolean = false
    private var isDrift: Boolean = false
    private var isEllipse: Boolean = false
    private var isDelayMode: Boolean = false
    private var isLost: Boolean = false
    private var airMode: Int = 0
    private var airDistance: Double = 0.0
    private var airRadius: Double = 0.0
    private var airHeight: Float = 0f
    private var airIsConnection: Boolean = false

    private var zoomSize: Double = 0.0

    private var showingSurroundDialog = false
    private var showingFollowDialog =false

    private var driftRunning: Boolean = false
    private var masterLensRunning: Boolean = false
    private var goAwayRunning: Boolean = false
    private var isMasterLens = false
    private var isShowITWrapping = false
    private var ellipseRunning: Boolean = false
    private var lockBtnRunning: Boolean = false

    private var surroundLon: Double = 0.0
    private var surroundLat: Double = 0.0
    private var surrowDialogFragment: SurroundModeDialogFragment? = null
    private var followModeDialogFragment: FollowModeDialogFragment? = null

    private var runningMode: Boolean= false
    private var isPicGZRuning: Boolean = false
    var locationManager: LocationManager? = null
    private var clickCancel: Boolean = false

    var ALRETRA_WIFI_STATU_30 = 0
    var ALRETRA_WIFI_STATU_10 = 0
    var VideoWifiState = 0
    var WifiState = 0
    var cFTypeWDigShowing = false
    var cSTypeWDigShowing = false
    var isGZing: Boolean = false
    var isLongClicking = false

    private var ballHightFocal: Int = 0
    private var bgHightFocal: Int = 0
    private var startY = 0
    private var startYFocal = 0
    var isFullScreen = false
    /**
     * Default focus width of 360 is exactly half of the default 720 paintable height and three
     * quarters of the default 480 paintable width.
     */
    private var focusWidth: Int = 360
    private var focusCancelWidth: Int = 0
    private var focusCenterWidth: Int = 0
    var currentMode = 0
    var lastDeBugX = 0

    var lastDeBugY = 0
    var clickDeBugTime = 0L
    var dealTime2Temp = 0L
    var selectMenuItem = 1

    var sendCancle817C = false

    var sendDetectThread: Thread? = null
    var sysTimeTemp = 0L
    var dealTime = 0L

    var relaysettingC = false
    /**
     * Starts at 1 while avoidClose starts at 0, so the two begin in different states.
     */
    private var avoidanceChange = 1

    private var avoidClose =0

    private var showStepTwo = false
    private var canShowGo = true

    /**
     * Nullable, unlike positons below, which always starts as an empty list, so code reading this
     * one has to handle null as well as empty.
     */
    private var positonsTemp : ArrayList<TargetPositionV2> ?= null

    private var showingCamSet = false

    var mMyDetetionHandler : MyHandlerDetectin ?=null
    private var targetPosition: TargetPosition? = null
    var onBallTouchListener : View.OnTouchListener? = null
    var showingFocalView = false


    private var avod: AvoidanceShow? = null
    private var showCamSet =false

    private var gzType =0
    var tipMasterLensDialog: CommonDialog?=null
    var tipImageWrappingDialog: CommonDialog? = null
    var beginnerRunning: Boolean = false
    var tempBatteryVoltage =0
    var tempBatteryVlaue  = 0
    private var masterLensShowGo =false
    var isBeginnerMode =false
    private var isShowFollowTip = false
    var rangeModeRunning: Boolean =false
    private var totalPart = 0
    var tipFllowDialog: CommonDialog?=null
    /**
     * Starts at 11 instead of 0, so the first comparison against a real GPS count does not treat
     * an unset value as zero satellites.
     */
    private var tempGps = 11
    var roketRunning: Boolean =false

    var hadDraw = false
    private var remoteSignalType = 0


    companion object {
        /**
         * Holds only the most recently created instance, since every newInstance call overwrites
         * it, so an earlier fragment is no longer referenced from here once a new one is made.
         */
        private var mFragment : H717VSFragment?=null

        // Creates the fragment and passes the picture size through its arguments.
        fun newInstance(activity: H717AActivity, picWidth : Int, picHeight : Int, mApp: AlretraDroneApplication): H717VSFragment? {
            // Calls a two-argument constructor taking the activity and the application; the class
            // header here declares no primary constructor, so that constructor must exist for this
            // line to compile.
            mFragment = H717VSFragment(activity, mApp)
            val bundle = Bundle()
            // The picture size travels in the arguments bundle under these two keys, so it
            // survives fragment re-creation by the framework, while the activity and application
            // passed to the constructor do not.
            bundle.putInt("VSF_PIC_WIDTH", picWidth)
            bundle.putInt("VSF_PIC_HEIGHT", picHeight)
            // The non-null assertion cannot fail here because mFragment was assigned on the line
            // before and nothing runs in between.
            mFragment!!.arguments = bundle
            // Returns the shared field rather than a local, so the nullable return type reflects
            // the field's type; on this path the value is never null.
            return mFragment
        }


    }

    var pjDetectTime: Long = 0
    var totalDetectTime : Long = 0
    /**
     * Declared lateinit, so starting or stopping the animation before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var frameAnim : AnimationDrawable
    var lastServoRaw: Int = 0
    var speekLastServoRaw = 0
    /**
     * Drift type defaults to 10 and ellipse turn to 1, so both hold a non-zero value before any
     * mode dialog sets them.
     */
    var driftType: Int = 10
    var downTimem = 0L
    var ellipseTurn: Int = 1
    /**
     * Defaults for the full-scenery mode are a 90 degree angle and a speed of 10.
     */
    var fullScenerySetAngle: Float =  90F
    var fullScenerySetSpeed: Float =  10F
    var autoVideoSize: Int =  50
    var flickMode: Int =  0
    var typeTemp: Int =  1

    var detectRunningV2: Boolean =false

    var chooseFollowType: Int = 0
    var chooseFollowTypeWDialog: H501MChooseFollowTypeDialog?=null
    var chooseSurroundType: Int = 0
    var chooseSurroundTypeWDialog: H501MChooseSurroundTypeDialog?=null

    var isSceneryVideo = false
    var pjSurfaceTime2 = 0L

    var isUplongClickType  = false

    private var camOtherFrag: VSCamOtherFragment? = null
    private var count: Int = 0
    private var count2: Int = 0
    private var delayDrawing: Boolean = false
    private var editMapTypeFragment: EditMapTypeFragment? = null
    private var isClickAVBt_close: Boolean = false
    private var isDetectionMode: Boolean = false
    private var isFullScenery: Boolean = false
    private var isOriginalityModeClick: Boolean = false
    private var isPressing: Boolean = false
    private var isRangeMode: Boolean = false
    private var isRoket: Boolean = false
    private var landType: Int = 0
    private var latitudeSize: Double = 0.0
    private var lostCount: Int = 0
    private var mVSFDetectHandler: VSFDetectHandler? = null
    private var mVSFHandler: VSFHandler? = null
    private var orgVideoMemuDialog: OriginalityVideoDialogH717Fragment? = null
    private var paintableAreaMaxHeight: Int = 0
    private var paintableAreaMaxWidth: Int = 0
    private var paintableAreaMinHeight: Int = 0
    private var paintableAreaMinWidth: Int = 0
    private var paintableAreaRealHeight: Int = 0
    private var paintableAreaRealWidth: Int = 0
    private var tempTimerCamTime: Int = 0
    private var tempZoom: Double = 0.0
    private var timerShow: Boolean = false
    private var touchX: Float = 0f
    private var touchY: Float = 0f
    private var trackDrawArea: FocusRelativeLayout? = null
    private var translationYCurren: Float = 0f
    private var userSetZoom: Double = 0.0
    private var vsfDetect96Height: Int = 0
    private var vsfScale: Float = 0f
    private var vsfScreenHeight: Int = 0
    private var vsfScreenHeight96: Int = 0
    private var vsfScreenWidth: Int = 0

    /**
     * Default paintable area is 480 wide by 720 high; these stand as the drawing bounds until
     * other values replace them.
     */
    private var paintableAreaWidth: Int = 480
    private var paintableAreaHeight: Int = 720
    private var forwardClickMode: Int = 1
    /**
     * Default count limits: 30 for tCount and 70 for tSurfaceCount.
     */
    private var tCount: Int = 30
    private var tSurfaceCount: Int = 70
    /**
     * Starts as an empty list rather than null, so it can be iterated before any positions arrive.
     */
    private var positons: ArrayList<TargetPositionV2> = ArrayList()
    private var vibrate: Boolean = true
    private var originalityType: Int = 1
    private var maxDetectLimixTExit: Int = 100
    private var maxDetectLimixTTip: Int = 50
    private var maxDetectSurfaceLimixT: Int = 100
    private var backStr: String = "backStr"
    private var rocketDistance: Int = 10
    /**
     * Bound to the main looper, so runnables posted here run on the UI thread whichever thread
     * posts them.
     */
    private var lostHandler: Handler = Handler(Looper.getMainLooper())
    private var lostRunnable: Runnable? = null
    private var delayDrawHandler: Handler? = null
    private var delayDrawRunnable: Runnable? = null
    private var setRockerTimerHander: Handler? = null
    private var setRockerTimerRun: Runnable? = null
    private var airDetectStatus: Int = 0
    private val camHandler: Handler
    private val camRunnable: Runnable
    private val upLongPressHandler: Handler
    private val upLongPressRunnable: Runnable
    private var cameraUpTouchListener: View.OnTouchListener? = null
    private var cameraDownTouchListener: View.OnTouchListener? = null
    private var maxZoom: Double = 0.0
    private var minZoom: Double = 0.0
    private var onCameraFocalTouchListener: View.OnTouchListener? = null
    private var parameterUnit: Int = 0
    private val onTouchListener: View.OnTouchListener
    private var tempSpeak: String? = null
    private var tempAirhight: String? = null
    private var tempHNAValue: String? = null
    private val zoomHandler: Handler
    private val zoomRunnable: Runnable
    private val checkLostHandler: Handler
    private val checkLostRunnable: Runnable
    private var mActivity: H717AActivity? = null
    private var app: AlretraDroneApplication? = null
    private var drone: AlretraDrone? = null


}
