/*
 * Runs the live-video screen of a drone controller. It lays out overlays on top of the video,
 * turns button taps and mode dialogs into commands sent through `listener` and
 * `drone.sendMsgAPIH517A`, and repaints status widgets from aircraft reports. Most telemetry
 * setters wrap their value in a `Message` for `VSFHandler`, which applies it on the main looper
 * while the host activity is still reachable. Target tracking works as a loop: a box drawn on the
 * finger or creativity view is mapped from screen to picture coordinates and sent out; positions
 * come back through `updateGZTagPosition` or `updateDetectPosition` and are mapped back and drawn;
 * `fkDetectStatus` turns status reports into tips and view states. `initWidget` must run first,
 * because it computes the screen-to-picture scale that every conversion uses, and many mode flags
 * (`isDetectionMode`, `gzType`, `originalityType`, the `*Running` flags) are shared across these
 * paths.
 */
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
import android.app.Activity
import androidx.core.content.ContextCompat
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.rx.RxTimerUtil
import com.alretra.drone.R
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.alretraDrone.bean.Common
import com.alretra.drone.alretraDrone.hutils.HViewUtils
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.H717CameraParamenter
import com.bridalor.utils.AirName
import com.bridalor.utils.AirType
import com.elnotix.bean.DataHolder
import android.content.Context
import android.text.TextUtils
import com.alretra.drone.h517A.picPre.bean.TypeCommon
import com.alretra.drone.alretraDrone.bean.AirModeConstantH501M
import android.content.DialogInterface
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.OriginalityGuideDialog
import com.alretra.drone.h717A.bean.HandlerResult
import com.alretra.drone.detectionControl.v2.DetectUtils
import com.alretra.drone.h517A.common.H517Constant.DeStatus
import com.bridalor.drone.bean.DetectStatusBean
import com.bridalor.drone.bean.H717CameraParamenter.CamSnapMode
import com.bridalor.drone.bean.H717CameraParamenter.FullSceneryType
import com.bridalor.drone.bean.H717CameraParamenter.HBS_RES_E
import com.bridalor.drone.bean.H717CameraParamenter.VPS_CTIS_ST_E
import kotlin.math.abs
import android.os.Message
import android.view.animation.AnimationUtils
import com.alretra.drone.helpers.geoTools.GeoTools
import com.alretra.drone.alretraDrone.bean.FuntionModes
import com.alretra.drone.alretraDrone.view.widgets.H501MCommonDialog
import com.mapbox.geojson.Point
import android.annotation.SuppressLint
import android.os.Vibrator
import com.alretra.drone.alretraDrone.hutils.CommonTools
import com.bridalor.application.AlretraApplication
import android.os.UserHandle
import android.provider.Settings
import android.view.View.VISIBLE
import java.lang.ref.WeakReference
import com.bridalor.drone.AlretraDroneInterfaces.DroneEventsType
import android.view.MotionEvent
import android.widget.FrameLayout
import com.alretra.drone.drone.variables.AlternatePointPlanning

/**
 * Implements the callback interfaces of its child views and panels, so map-type picks, camera
 * settings, finger and creativity drawing, follow-mode selection and the follow and surround
 * panels all report back to this one object. The activity, application and drone must be in place,
 * from the two-argument constructor or from `initWidget`, before any of these callbacks can do
 * anything useful.
 */
class H717VSFragment() : BaseFragment<BasePresenter, H717vsFragmentBinding>(), EditMapTypeFragment.RockMapTypeListener, CameraSetBaseFragment.CameraSetListener, FingerDrawViewListener, CreativityDrawViewListener, FollowModeSelectView.OnFollowModeClickListener, SurroundModeDialogFragment.SurroundModeDialogListener, FollowModeDialogFragment.FollowModeDialogListener{
    /**
     * Latest target box and picture size stored by `sendDetectPosition`. `SendDetectDataThread`
     * re-sends these same values on every cycle until newer values replace them, so they always
     * hold the most recent box rather than a queue of boxes.
     */
    private var x2Temp: Int = 0
    private var y2Temp: Int = 0
    private var xTemp: Int = 0
    private var yTemp: Int = 0
    private var imgWidthTemp: Int = 0
    private var imgHeightTemp: Int = 0
    /**
     * Running sum of surface times for `pinjun2`. It is reset after every 70 samples and again in
     * `fingerDrawOver`, so each newly drawn box starts a fresh average.
     */
    private var totalSurfaceTime2 = 0L
    /**
     * Last button style applied by `setCameraType`. It starts at 0, which matches none of the
     * types 1 to 5, so the first call with any of them takes effect.
     */
    private var cameraType: Int = 0
    private var videoType: Int = 0
    private var phoneGPSNumber: Float = 0f
    /**
     * Size of the decoded video picture in pixels. It is first read from the fragment arguments
     * and later replaced by `updateVideoWH`. Every picture/screen conversion divides by these
     * values, so a size of 0 makes `vsfScale` infinite.
     */
    private var playWidth: Int = 0
    private var playHeight: Int = 0
    /**
     * Counter for `ROCKER_WHAT_209` messages, so the stick percentages are repainted on every
     * third message rather than on each one.
     */
    private var showCount = 0
    /**
     * Whether the attitude and stick read-outs are shown. It is reloaded from
     * SHOW_LATITUDE_LONGITUDE in `onResume` and, when SHOWPICH is set, in `setAttitude`.
     */
    private var showLatlon = false
    private val longPressHandler: Handler = Handler(Looper.getMainLooper())

    private lateinit var joystick: Joystick

    /**
     * Number of consecutive tracking updates whose averaged processing time reached the exit
     * limit. `dealDetectionPosition` exits tracking once the count passes 5, that is on the sixth
     * update in a row.
     */
    private var overCountExt: Int = 0

    /**
     * Same count as `overCountExt`, taken against the lower tip limit. Passing 5 shows a load
     * warning but does not exit tracking.
     */
    private var overCountTip: Int = 0

    /**
     * Last attitude values written by `setAttitude`. They are null until the first sample, so the
     * first call always writes all three texts.
     */
    private var pitch: Float? = null

    private var roll: Float? = null
    private var yaw: Float? = null
    /**
     * Set through `isCalibrationWrong(status)`. While true, most branches of
     * `setAirConnectionView` leave the status bar text as it is, and a `VSF_HEAD_WHAT_9` message
     * forces the status 109 view.
     */
    private var isCalibrationWrong = false
    private var bgHight = 0
    private var ballHight = 0
    /**
     * Marks that the avoidance button was just pressed to turn avoidance on. Once the aircraft
     * reports the new avoidance status, `airConnect` records the matching user action and clears
     * this flag.
     */
    var isClickAVBt_open = false
    private var remoteModeType = 0
    /**
     * The host activity acting as the outgoing command channel. Nearly every command leaves
     * through this listener, and most call sites use `?.`, so calls made while it is unset are
     * dropped without an error.
     */
    private var listener: VSFOptionListener? = null
    var vsNoticeAnimationManager: VSNoticeAnimationManager? = null
    private var ffDecode = false
    /**
     * Loaded from SHOW_DETECTION_TEST in `initDetection`. When set, `goEllipseDraw` lets drawing
     * start at any altitude instead of requiring more than 4 m.
     */
    private var gzDeveloperMode = false
    private var isDeveloperMode = false
    private var isMaintenanceDevice = false
    var isDeveloperTest = false
    /**
     * Armed when a creative mode's GO command is sent in `creativityGO`. The next TRACKING status
     * in `fkDetectStatus` shows that mode's start tip once and clears the flag again.
     */
    private var clickGo = false
    private var isOpenLeft = false
    private var angelDev = 0f
    /**
     * Last return-timer value written to `timerCamera`, so the text is only rewritten when the
     * timer changes.
     */
    private var closeTime = 0
    /**
     * `usec` timestamp of the previous detection frame. A different value in
     * `updateDetectPosition` marks the start of a new frame for the tag lists.
     */
    private var privTimeTask = 0L
    /**
     * Built on first use and reused afterwards. Its click listener is attached only when the
     * dialog is created, so every later opening shares that one listener.
     */
    private var modeChooseDialog: VSFModeChooseDialog? = null
    private var debugFragment: DebugFragment? = null
    /**
     * Mode flags mirrored from aircraft reports through the `set*Mode` setters.
     * `runningMode(Boolean, Int)` reads them all and keeps the stop button visible while any of
     * them is true.
     */
    private var isGoAway: Boolean = false
    private var isModeTime: Boolean = false
    private var isDrift: Boolean = false
    private var isEllipse: Boolean = false
    private var isDelayMode: Boolean = false
    private var isLost: Boolean = false
    /**
     * Last mode value passed to `runningMode(Boolean, Int)`. The `set*Mode` setters pass 0 here.
     */
    private var airMode: Int = 0
    private var airDistance: Double = 0.0
    private var airRadius: Double = 0.0
    private var airHeight: Float = 0f
    /**
     * Connection flag kept by `setairConnectionStatusView` and `onDisconnectionStatus`. The
     * pre-checks in `airISConnection` and `vsSendSwitchVideoSize` read this flag rather than
     * asking `drone`.
     */
    private var airIsConnection: Boolean = false
    private var zoomSize: Double = 0.0
    /**
     * Whether the surround or follow panel currently sits in `modeDialogView`.
     * `closeAllModeDialog` uses these flags to decide which panel to tear down.
     */
    private var showingSurroundDialog = false
    private var showingFollowDialog =false
    /**
     * Running flags set by the matching `*StartSuccess` callbacks and cleared in
     * `startOrStopDetectionMode`. A QUIT command for a creative mode is only sent while its flag
     * is true.
     */
    private var driftRunning: Boolean = false
    private var masterLensRunning: Boolean = false
    private var goAwayRunning: Boolean = false
    private var isMasterLens = false
    /**
     * True when image tracking was started from the surround type dialog and false when started
     * from the follow type dialog. The value is handed to the follow-mode view when that view
     * appears.
     */
    private var isShowITWrapping = false
    private var ellipseRunning: Boolean = false
    private var lockBtnRunning: Boolean = false
    /**
     * Centre of the surround circle. Surround type 1 takes it from the aircraft position and type
     * 2 from the phone position.
     */
    private var surroundLon: Double = 0.0
    private var surroundLat: Double = 0.0
    private var surrowDialogFragment: SurroundModeDialogFragment? = null
    private var followModeDialogFragment: FollowModeDialogFragment? = null
    /**
     * Whether the stop-mode button is currently shown. `showModeView` only changes the mode
     * layouts while this is false.
     */
    private var runningMode: Boolean= false
    /**
     * Set once image follow has been entered. While it is false and `detectRunningV2` is true, a
     * TRACKING or NO_TRACK status in `fkDetectStatus` re-enters the follow flow.
     */
    private var isPicGZRuning: Boolean = false
    var locationManager: LocationManager? = null
    /**
     * Set when the user cancels a drawn target. While true, incoming positions do not lock drawing
     * and status tips stay hidden; drawing a new box clears it.
     */
    private var clickCancel: Boolean = false
    /**
     * Count consecutive `setWifiStateView` changes into state 1 and state 2. Each counter resets
     * the other one.
     */
    var ALRETRA_WIFI_STATU_30 = 0
    var ALRETRA_WIFI_STATU_10 = 0
    /**
     * Last video and Wi-Fi states shown, so the signal icons are only reloaded when the state
     * changes.
     */
    var VideoWifiState = 0
    var WifiState = 0
    /**
     * Whether the follow or surround type dialog is open. `fkDetectStatus` dismisses an open one
     * on every status report.
     */
    var cFTypeWDigShowing = false
    var cSTypeWDigShowing = false
    /**
     * Set by the first tracking position in `dealDetectionPosition`. While true, drawing on either
     * view also calls `optVideoFragment(0)`, and a reconnect does not reset the stream size.
     */
    var isGZing: Boolean = false
    var isLongClicking = false
    /**
     * Heights and top edge of the zoom slider. They stay 0 until `getViewFocalDatas` measures them
     * after layout; both slider position methods measure on first use.
     */
    private var ballHightFocal: Int = 0
    private var bgHightFocal: Int = 0
    private var startY = 0
    private var startYFocal = 0
    var isFullScreen = false
    private var focusWidth: Int = 360

    private var focusCancelWidth: Int = 0
    private var focusCenterWidth: Int = 0
    /**
     * Key for the top icon in `setTopBackIcon`. It is written from the status code in
     * `setAirConnectionView` and also by `setRightFragment` and `freeMenuMode`.
     */
    var currentMode = 0
    var lastDeBugX = 0
    var lastDeBugY = 0
    var clickDeBugTime = 0L
    var dealTime2Temp = 0L
    var selectMenuItem = 1
    /**
     * Armed by any non-cancel detection status. The next CANCEL status on V2 detection sends one
     * cancel position and disarms it, so several cancel reports in a row send only one.
     */
    var sendCancle817C = false
    /**
     * The single resend thread, null while none is running. The thread sets this back to null
     * itself when detection mode ends.
     */
    var sendDetectThread: Thread? = null
    var sysTimeTemp = 0L
    var dealTime = 0L
    var relaysettingC = false
    /**
     * Last avoidance status applied by `airConnect`. It is set to -1 when the button is hidden, so
     * the next connection repaints the icon.
     */
    private var avoidanceChange = 1

    private var avoidClose =0
    /**
     * Set when a creative mode is prepared. While set, incoming tracking positions re-open the
     * originality panel at that mode's second step.
     */
    private var showStepTwo = false
    /**
     * False after a cancel until a new box is drawn. While false, positions go out as an all-zero
     * box, and a SHOW_GO status is shown to the draw views as status 0.
     */
    private var canShowGo = true
    /**
     * Tags collected for the detection frame in progress. `positons` holds the previous frame's
     * tags; the two are swapped when `usec` changes.
     */
    private var positonsTemp = ArrayList<TargetPositionV2>()

    private var showingCamSet = false
    var mMyDetetionHandler : MyHandlerDetectin ?=null
    /**
     * Written by `updateGZTagPosition` just before it queues the message that runs
     * `dealDetectionPosition`. That method reads it, so the lateinit field is set whenever it is
     * read through that path.
     */
    private lateinit var targetPosition: TargetPosition
    var onBallTouchListener : View.OnTouchListener? = null
    var showingFocalView = false
    private var avod: AvoidanceShow? = null
    /**
     * Toggle state for `showCameraSet`: a second call closes the panel instead of opening it.
     */
    private var showCamSet =false
    /**
     * Which draw view handles tracking: 0 for the finger view (image follow), 1 for the creativity
     * view (creative modes). It is set when a mode starts and again from the aircraft mode in
     * `setairConnectionStatusView`.
     */
    private var gzType =0
    /**
     * Kept so a second request while the dialog is showing is ignored. Each dialog's dismiss
     * listener clears its field, so the next request builds a new dialog.
     */
    var tipMasterLensDialog: CommonDialog?=null
    var tipImageWrappingDialog: CommonDialog? = null
    var beginnerRunning: Boolean = false
    var tempBatteryVoltage =0
    var tempBatteryVlaue  = 0
    /**
     * True once the master-lens progress status reaches 3 or more. The target box is then replaced
     * by a fixed 60-pixel square at the centre of the screen.
     */
    private var masterLensShowGo =false
    private var isBeginnerMode = false
    private var isShowFollowTip = false
    var rangeModeRunning: Boolean =false
    private var totalPart = 0
    var tipFllowDialog: CommonDialog?=null
    /**
     * Last GPS count shown. It starts at 11, so any first report other than 11 rewrites the text.
     */
    private var tempGps = 11

    var roketRunning: Boolean =false
    var hadDraw = false
    private var remoteSignalType = 0
    companion object {
        /**
         * Last instance built by `newInstance`. It is cleared in `onDestroy`.
         */
        private var mFragment : H717VSFragment?=null

        // Creates the fragment and passes the picture size through its arguments.
        fun newInstance(activity: H717AActivity, picWidth : Int, picHeight : Int, mApp: AlretraDroneApplication): H717VSFragment? {
            // The two-argument constructor keeps the activity and the application.
            mFragment = H717VSFragment(activity, mApp)
            // The picture size travels in the arguments so that `initWidget` can still read it
            // when the fragment is recreated through its empty constructor.
            val bundle = Bundle()
            bundle.putInt("VSF_PIC_WIDTH", picWidth)
            bundle.putInt("VSF_PIC_HEIGHT", picHeight)
            mFragment!!.arguments = bundle
            return mFragment
        }
    }

    /**
     * Averaged tracking processing time in ms computed by `pinjun`, and the running sum it is
     * computed from.
     */
    var pjDetectTime: Long = 0
    var totalDetectTime : Long = 0
    /** Null until the lock button's animation is first loaded. */
    private var frameAnim : AnimationDrawable? = null

    /**
     * Current gimbal command value. Every gimbal method starts from this value and clamps it to
     * `Constants.minCloundAngle`..`Constants.maxCloundAngle` before sending.
     */
    var lastServoRaw: Int = 0
    var speekLastServoRaw = 0
    var driftType: Int = 10

    var downTimem = 0L
    /**
     * Turn choice from the originality panel. It is sent as the first parameter of the ellipse
     * BEGIN command.
     */
    var ellipseTurn: Int = 1
    /**
     * Panorama-flight angle and speed. The panel updates them, and `helixStart` sends both with
     * `sendFullSceneryStart`.
     */
    var fullScenerySetAngle: Float =  90F

    var fullScenerySetSpeed: Float =  10F
    /**
     * Last stream size sent. It starts at 50, so the first request for size 0 is actually sent.
     */
    var autoVideoSize: Int =  50
    /**
     * Drift choice from the panel. It is sent as the parameter of the drift BEGIN command.
     */
    var flickMode: Int =  0
    var typeTemp: Int =  1
    /**
     * True while image follow (type 21) runs, as reported through `detectModeRunning`.
     */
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
    /**
     * Landing state for the lock button: 0 normal, 1 after mode 10 was seen, and 2 once a
     * near-ground message in battery function 3 or 4 followed that. See `FLYOPTION_WHAT_301`.
     */
    private var landType: Int = 0
    private var latitudeSize: Double = 0.0
    /**
     * Number of consecutive 200 ms polls with the target lost, counted by `checkLostRunnable`. It
     * is reset when a box is drawn and when a locked position arrives.
     */
    private var lostCount: Int = 0
    private var mVSFDetectHandler: VSFDetectHandler? = null
    private var mVSFHandler: VSFHandler? = null
    private var orgVideoMemuDialog: OriginalityVideoDialogH717Fragment? = null
    /**
     * Screen rectangle of the 480×720 drawing area after scaling by `vsfScale` and centring on the
     * screen. It is recomputed in `initWidget` and `updateVideoWH`.
     */
    private var paintableAreaMaxHeight: Int = 0
    private var paintableAreaMaxWidth: Int = 0
    private var paintableAreaMinHeight: Int = 0
    private var paintableAreaMinWidth: Int = 0
    private var paintableAreaRealHeight: Int = 0
    private var paintableAreaRealWidth: Int = 0
    private var tempTimerCamTime: Int = 0
    /**
     * Last zoom actually sent from the slider. A new slider value is only sent when it moves at
     * least 0.1 away from this value.
     */
    private var tempZoom: Double = 0.0
    /**
     * While the return timer is shown, `updateTimerCamera` leaves `timerCamera` alone, because
     * both use that one view.
     */
    private var timerShow: Boolean = false
    private var touchX: Float = 0f
    private var touchY: Float = 0f
    /**
     * When set, this view is the first child of `detetionTest`, and it is removed when detection
     * stops.
     */
    private var trackDrawArea: FocusRelativeLayout? = null
    private var translationYCurren: Float = 0f
    /**
     * Zoom factor chosen on the slider or reported by the aircraft, for example 3.5 for 3.5x.
     */
    private var userSetZoom: Double = 0.0
    /**
     * Height of the band above the video when the picture is scaled to the screen width and
     * centred vertically. It is added to picture y and subtracted from screen y in every
     * conversion.
     */
    private var vsfDetect96Height: Int = 0
    /**
     * Screen pixels per picture pixel: screen width divided by picture width.
     */
    private var vsfScale: Float = 0f
    private var vsfScreenHeight: Int = 0
    private var vsfScreenHeight96: Int = 0
    private var vsfScreenWidth: Int = 0
    private var paintableAreaWidth: Int = 480

    private var paintableAreaHeight: Int = 720
    private var forwardClickMode: Int = 1
    /**
     * Number of samples averaged by `pinjun`.
     */
    private var tCount: Int = 30

    /**
     * Number of samples averaged by `pinjun2`.
     */
    private var tSurfaceCount: Int = 70
    private var positons: ArrayList<TargetPositionV2> = ArrayList()

    private var vibrate: Boolean = true
    /**
     * Which tracked mode is active. The values match the modes sent with `detectVSFOption`: 11
     * CLIMB_TO_SKY_DIGICAM, 19 ELLIPSE, 20 GO_AWAY, 21 image follow with DETECT_SEND, 22
     * DRIFT_DIGICAM, 30 GREAT_MASTER_LENS, and 18 for the helix entry.
     */
    private var originalityType: Int = 1
    /**
     * Limits in ms for averaged processing time. Above `maxDetectLimixTExit` tracking exits, above
     * `maxDetectLimixTTip` a tip shows, and above `maxDetectSurfaceLimixT` a surface warning
     * shows. Only the exit limit can be overridden, and only in test mode.
     */
    private var maxDetectLimixTExit: Int = 100
    private var maxDetectLimixTTip: Int = 50
    private var maxDetectSurfaceLimixT: Int = 100
    /**
     * A panel selection equal to this string is ignored by the originality panel listener.
     */
    private var backStr: String = "backStr"
    /**
     * Distance chosen in the panel. It is sent with the rocket, go-away and master-lens BEGIN
     * commands.
     */
    private var rocketDistance: Int = 10
    /**
     * Posts `lostRunnable` 5 s after a lost-target tip and when `checkLostRunnable` reaches 25
     * polls. `startOrStopDetectionMode` drops every pending post on this handler.
     */
    private var lostHandler: Handler = Handler(Looper.getMainLooper())

    private var lostRunnable: Runnable = Runnable { }
    private var delayDrawHandler: Handler? = null
    private var delayDrawRunnable: Runnable? = null
    /**
     * `dealDetectionPosition` posts `setRockerTimerRun` one second ahead on the first position
     * after tracking begins.
     */
    private var setRockerTimerHander: Handler = Handler(Looper.getMainLooper())
    private var setRockerTimerRun: Runnable = Runnable { }
    /**
     * Last detect status seen. Only a change in status produces the test-mode tip.
     */
    private var airDetectStatus: Int = 0
    private val camHandler: Handler = Handler(Looper.getMainLooper())
    // Re-enables the photo/video switch that a mode-0 camera tap disabled.
    private val camRunnable: Runnable = Runnable { cameraPhotosOrVideoBtEnable(true) }
    private val upLongPressHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * These touch listeners are attached in `initCloundView` with whatever value they hold at that
     * moment.
     */
    private var cameraUpTouchListener: View.OnTouchListener? = null
    private var cameraDownTouchListener: View.OnTouchListener? = null
    /**
     * Range of the zoom slider. `onDroneViewEvent` sets it from camera resolution and recording
     * state; until then both are 0, except `maxZoom` is 6.0 on 6x aircraft.
     */
    private var maxZoom: Double = 0.0
    private var minZoom: Double = 0.0
    private var onCameraFocalTouchListener: View.OnTouchListener? = null
    /**
     * Unit for speed and distance texts: 0 gives m/s and m, 1 gives km/h and m, any other value
     * gives mph and ft.
     */
    private var parameterUnit: Int = 0
    // A touch on the video closes the side drawer; the touch is not consumed.
    private val onTouchListener: View.OnTouchListener = View.OnTouchListener { _, _ ->
        if (mVBind.slidingDrawerContent.visibility == View.VISIBLE) {
            mVBind.slidingDrawerContent.visibility = View.GONE
            mVBind.slideButtonLeft.setBackgroundResource(com.alretra.drone.R.drawable.h501m_bar_left_bg)
        }
        false
    }
    /**
     * Last strings shown for speed, height and distance, so a repeated value is not reformatted.
     */
    private var tempSpeak: String? = null
    private var tempAirhight: String? = null
    private var tempHNAValue: String? = null
    private val zoomHandler: Handler = Handler(Looper.getMainLooper())
    private val checkLostHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Polls every 200 ms while tracking; a target reported lost for 25 polls in a row (5 s, the
     * time the lost warning stays up) runs lostRunnable.
     */
    private val checkLostRunnable: Runnable = object : Runnable {
        override fun run() {
            if (!isDetectionMode) return
            if (isLost) {
                lostCount++
                if (lostCount >= 25) {
                    lostCount = 0
                    lostHandler.post(lostRunnable)
                    return
                }
            } else {
                lostCount = 0
            }
            checkLostHandler.postDelayed(this, 200)
        }
    }
    /**
     * Filled by the two-argument constructor or, when the empty constructor was used, by
     * `initWidget`.
     */
    private lateinit var mActivity: H717AActivity
    private lateinit var app: AlretraDroneApplication
    private lateinit var drone: AlretraDrone
    /**
     * Keeps the activity as both host and `listener`. A fragment recreated through the empty
     * constructor gets these from `initWidget` instead.
     */
    constructor(activity: H717AActivity, mApp: AlretraDroneApplication) : this() {
        mActivity = activity
        listener = activity
        app = mApp
        drone = app.drone
    }

    /**
     * Runs once the view binding exists. It resolves the activity, application and drone; computes
     * the screen-to-picture geometry; reads the test flags; creates the handlers and the notice
     * manager; and wires every button. Tracking callbacks rely on the geometry set here.
     */
    override fun initWidget() {
        // With the empty constructor `mActivity` is still unset, so everything is taken from the
        // attached activity, which must then be an `H717AActivity`.
        if (!this::mActivity.isInitialized) {
            mActivity = activity as H717AActivity
            listener = mActivity
            app = mActivity.application as AlretraDroneApplication
            drone = app.drone
        }
        vsfScreenWidth = HViewUtils.getRealWidth(context!!)
        vsfScreenHeight = HViewUtils.getRealHeight(context!!)
        LogX.e("sam.lee log H717VSFragment 屏幕宽高:vsfScreenWidth:$vsfScreenWidth vsfScreenHeight:$vsfScreenHeight")
        focusCenterWidth = focusWidth / 2
        focusCancelWidth = focusWidth / 4
        // `arguments?.getInt(...)!!` throws only when the arguments are missing; a missing key
        // gives 0.
        playWidth = arguments?.getInt("VSF_PIC_WIDTH", 0)!!
        playHeight = arguments?.getInt("VSF_PIC_HEIGHT", 0)!!
        // Example: a 1080×2340 screen and a 540×960 picture give `vsfScale` 2.0, a scaled height
        // of 1920 and a top band of (2340-1920)/2 = 210. The 480×720 area becomes 960×1440,
        // spanning x 60..1020 and y 450..1890.
        vsfScale = vsfScreenWidth.toFloat() / playWidth
        vsfScreenHeight96 = (playHeight * vsfScale).toInt()
        vsfDetect96Height = (vsfScreenHeight - vsfScreenHeight96) / 2
        paintableAreaRealWidth = (paintableAreaWidth * vsfScale).toInt()
        paintableAreaRealHeight = (paintableAreaHeight * vsfScale).toInt()
        paintableAreaMinWidth = (vsfScreenWidth - paintableAreaRealWidth) / 2
        paintableAreaMinHeight = (vsfScreenHeight - paintableAreaRealHeight) / 2
        paintableAreaMaxWidth = paintableAreaMinWidth + paintableAreaRealWidth
        paintableAreaMaxHeight = paintableAreaMinHeight + paintableAreaRealHeight
        // Either flag turns on test mode through `isTestMode`; both are read only here.
        isDeveloperMode = PreferencesUtils.getInstance().getBoolean("DEVELOPER_MODE", false)
        isDeveloperTest = PreferencesUtils.getInstance().getBoolean("DEV_DEVELOPER_TESTER", false)
        joystick = drone.joystick
        mVBind.airNameText.alpha = 0.7f
        AirName.optAirNameText(context!!, drone, mVBind.airNameText)
        initView()
        mVBind.container.setOnTouchListener(onTouchListener)
        // All three handlers run on the main looper and drop their messages once the activity is
        // gone, so background callers can post to them.
        mVSFHandler = VSFHandler(context as Activity)
        mMyDetetionHandler = MyHandlerDetectin(context as Activity)
        mVSFDetectHandler = VSFDetectHandler(context as Activity)
        // The saved unit is loaded first, so `updateUnit` renders its 0.0 placeholders in that
        // unit.
        parameterUnit = PreferencesUtils.getInstance().getInt(Constants.H517A_PARAMETERS_UNIT, 0)
        updateUnit()
        vsNoticeAnimationManager = VSNoticeAnimationManager.getInstance(context)
        vsNoticeAnimationManager?.addGiftContainer(mVBind.noitceLayout)
        initTest()
        // Both avoidance tap flags start cleared, so no user action is recorded until a tap
        // happens.
        isClickAVBt_open = false
        isClickAVBt_close = false
        if(DataHolder.getInstance().isShowModeIconWithAbnormal){
            mVBind.alretraMenuRockerBtnOpen.setImageDrawable(ContextCompat.getDrawable(activity!!, R.drawable.icon_main_interface_page_mode_choose_maintenance_prompt))
        }else {
            mVBind.alretraMenuRockerBtnOpen.setImageDrawable(ContextCompat.getDrawable(activity!!, R.drawable.icon_main_interface_page_mode_choose))
        }
        // While the motors are not in the stop state this button only opens the exit dialog;
        // otherwise it finishes the activity.
        mVBind.airBackBtn.setOnClickListener {
            if (drone.airMode.motorStatus != H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value) {
                showExitDialog()
            } else {
                context?.finish()
            }
        }
        // Ignored on a direct-line link, within 1.5 s of the previous tap, or while the
        // H501M_ROCKER_DOING preference is set. NONE is sent first to clear the previous tool
        // before UnLock is sent.
        mVBind.leftIsUnLock.setOnClickListener {
            if (drone.airHeartBeat.isDirectLine==1) {
                return@setOnClickListener
            }
            if (Utils.isCameraChangeFastClick(1500)) return@setOnClickListener
            if (!PreferencesUtils.getInstance().getBoolean("H501M_ROCKER_DOING", false)) {
                editorToolChanged(Common.EditorTools.NONE)
                editorToolChanged(Common.EditorTools.UnLock)
            }
        }

        // The button is greyed and disabled for 3 s before any check runs, so even a rejected tap
        // blocks the next one for that long. The named timer is cancelled in `onDestroy`.
        mVBind.bzFasterOp.setOnClickListener {
            //推荐避障功能
            mVBind.bzFasterOp.setAlpha(0.3f)
            mVBind.bzFasterOp.setEnabled(false)
            mVBind.bzFasterProgress.setVisibility(View.VISIBLE)
            RxTimerUtil.timer("bzFasterProgress", 3000)
            { mVBind.bzFasterProgress.setVisibility(View.GONE)
                mVBind.bzFasterOp.setAlpha(1.0f)
                mVBind.bzFasterOp.setEnabled(true)}

            // Checks run in order, and the first failure shows its tip and ends the tap. The order
            // is: connection; then, only when turning on, motors running, the wind option in modes
            // 3, 16 and 4, a sport remote in modes 3 and 16, camera temperature above 95, and
            // sensor update or calibration needs.
            if (!drone.airConnectionStatus!!.isAirConnection()) {
                noticeTip(getString(R.string.h_air_disconnected), AnimMessage.SUGGEST_TYPE, 3000)
                return@setOnClickListener
            }
            // Only status 1 counts as on, so the tap turns avoidance off. Every other status, 2
            // included, goes down the turn-on path.
            if (drone.airMode!=null&&drone.airMode!!.avoidanceStatus==1){
                isClickAVBt_close = true
                isClickAVBt_open = false
                drone.sendMsgAPIH517A?.setAvoidance(0,PreferencesUtils.getInstance().getInt("APP_CONTLOR", 0))
            }else{
                if (!drone.airHeartBeat.isMotorRunning()) {
                    noticeTip(getString(R.string.alretra_501_open_fly), AnimMessage.SUGGEST_TYPE, 3000)
                    return@setOnClickListener
                }
                val windOption = PreferencesUtils.getInstance().getBoolean(Constants.WIND_OPTION, false)
                if ((drone.airMode.airCurrentMode == 3
                                || drone.airMode.airCurrentMode == 16
                                || drone.airMode.airCurrentMode == 4)
                        && windOption) {
                    noticeTip(getString(R.string.bz_tip7), AnimMessage.SUGGEST_TYPE, 3000)
                    return@setOnClickListener
                }

                if ((drone.airMode.airCurrentMode == 3 || drone.airMode.airCurrentMode == 16)
                        && drone.ht016!!.remoteModeType== com.bridalor.utils.Constants.RemoteModeType.remote_mode_sport.value) {
                    noticeTip(getString(R.string.bz_tip6), AnimMessage.SUGGEST_TYPE, 3000)
                    return@setOnClickListener
                }

                //温控2
                if (drone.airMode!=null&&drone.airMode!!.avoidanceStatus==0&&AirType.isAvoidancePlaneType(drone)){
                    if (drone.hCamera?.camTemperature?.toInt()!! > 95){
                        noticeTip(getString(R.string.tips27), AnimMessage.SUGGEST_TYPE, 3000)
                        return@setOnClickListener
                    }
                }

                //避障固件 增加传感器升级校准
                if (drone.airMode!=null&&drone.airMode!!.avoidanceStatus==0) {
                    // With `isAvoidanceNewVersion` not 1, the per-sensor update status is checked;
                    // otherwise the calibration target system is checked. Either one raises
                    // AVOIDANCE_NEED_UPDATE, with 0 or 1 to tell the two cases apart.
                    if (drone.hCamera.isAvoidanceNewVersion != 1) {
                        if (drone.avoidanceData.forward.updateStatus > 0 || drone.avoidanceData.back.updateStatus > 0) {
                            drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.AVOIDANCE_NEED_UPDATE, 0)
                            return@setOnClickListener
                        }
                    }else {
                        if (drone.avoidanceData.avoidanceTargetSystem != H517Constant.HBS_CalibRequired.HBS_CALIB_REQUIRED_BUTT.value) {
                            drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.AVOIDANCE_NEED_UPDATE, 1)
                            return@setOnClickListener
                        }
                    }
                }
                // These flags let `airConnect` record the user action once the aircraft reports
                // the new avoidance status.
                isClickAVBt_open = true
                isClickAVBt_close = false
                drone.sendMsgAPIH517A?.setAvoidance(1,PreferencesUtils.getInstance().getInt("APP_CONTLOR", 0))
            }
        }
        drone.hCamera?.appSetCamZoom = false
        // 6.0 is only a starting value; camera parameter events in `onDroneViewEvent` replace the
        // range.
        if (AirType.isSupport6XZoom(drone)) {
            maxZoom = 6.0
        }

        mVBind.cameraPhotosOrVideo.setOnClickListener {
            // Uses its own 1.5 s fast-click key, separate from the lock button's key.
            if (Utils.isCameraChangeFastClick2(1500)) return@setOnClickListener
            val isConnection = drone.airConnectionStatus?.isAirConnection
            if (!isConnection!!) {
                noticeTip(getString(R.string.disconnected), AnimMessage.SUGGEST_TYPE, 2000)
                return@setOnClickListener
            }
            // Shooting also requires the aircraft clock to have been synced through the heartbeat.
            val syncTimeSucess = drone.airBaseParameters?.isSyncTimeSuccess_heart
            if (!syncTimeSucess!!) {
                noticeTip(getString(R.string.cam_tip11), AnimMessage.SUGGEST_TYPE, 2000)
                return@setOnClickListener
            }

            // In camera mode 0 the button is disabled here, and `camRunnable` re-enables it 1.5 s
            // later.
            if (drone.hCamera?.getCameraMode() == 0) {
                cameraPhotosOrVideoBtEnable(false)
                camHandler.postDelayed(camRunnable, 1500)
            }
            editorToolChanged(Common.EditorTools.NONE)
            editorToolChanged(Common.EditorTools.selectPhotoVideo)
            // Leaving time-lapse photo mode also tells other screens to close the picture
            // settings.
            drone.hCamera?.also {
                if (it.cameraMode == 0 && it.snap_mode == H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_TLAPSE.value) {
                    drone.events?.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_EXIT_PICTURE_SETTING, "")
                }
            }
        }

        // Starts as window 2, which shows the left camera tools and, while recording, the record
        // time.
        currentStatus(2, 1)

        initCloundView()
        initDetection()

        // Rejected while recording, while a timed capture runs, while detection runs, or when the
        // aircraft USB flag is 1. Otherwise the camera zoom flag is cleared and both the activity
        // and the local `showCameraSet` are told to open settings.
        mVBind.cameraParameters.setOnClickListener {
            if (drone.airMode.isRecord) {
                noticeTip(getString(R.string.full_scenery_tips4), AnimMessage.SUGGEST_TYPE, 3000)
                return@setOnClickListener
            }
            if(drone.hCamera?.timerCamStatus==H717CameraParamenter.VPS_CTIS_ST_E.VPS_CTIS_ST_ONGOING.value){
                noticeTip(getString(R.string.zino_album_tip3), AnimMessage.SUGGEST_TYPE, 3000)
                return@setOnClickListener
            }
            if(drone.airMode.isDetectRunning){
                return@setOnClickListener
            }
            if (drone.airHeartBeat!=null&&drone.airHeartBeat.usAirUSB==1){
                return@setOnClickListener
            }
            drone.hCamera?.appSetCamZoom = false
            listener?.showCameraSet()
            showCameraSet()
        }
        mVBind.imgScreenSwitching.setOnClickListener {
            listener?.closeFullscreen(false)
        }

        mVBind.alretraMenuRockerBtnOpen.setOnClickListener {
            // The 2 s fast-click guard keeps the mode dialog from being opened twice.
            if (Utils.isFastClick("clickMenu", 2000)) return@setOnClickListener
            showModeDialog()
            showModeView(true)
        }
        // Stop button. Beginner mode can only be left with good GPS. Tracking modes (detection on,
        // or aircraft modes 15, 19, 11, 20, 30, 22) stop detection first and then each layered
        // mode; any other mode is stopped by the first true flag in the chain, and STOP_ALLMODE is
        // the fallback that also hides this button.
        mVBind.modeRunningLay.setOnClickListener {
            LogX.e("=====modeRunningLay=停止模式=======")
            if (drone.airMode.isBeginnerMode()) {
                if (app.drone!!.airGPS.isGpsSignalGood) {
                    editorToolChanged(Common.EditorTools.NONE)
                    editorToolChanged(Common.EditorTools.stopBeginnerMode)
                } else {
                    noticeTip(getString(R.string.exit_beginnermode_forbid_poorgps), AnimMessage.SUGGEST_TYPE, 3000)
                }
            } else {
                if (isDetectionMode||15==drone.airMode.airCurrentMode
                    || 19==drone.airMode.airCurrentMode
                    || 11==drone.airMode.airCurrentMode
                    || 20==drone.airMode.airCurrentMode
                    || 30==drone.airMode.airCurrentMode
                    || 22==drone.airMode.airCurrentMode) {
                    //1 检测模式关闭选择框
                    editorToolChanged(Common.EditorTools.stopDetectionMode)

                    // Image wrapping is stopped as well when it is active, since it is checked
                    // separately from the detection stop above.
                    if (drone.airMode.isImageWrapping) {
                        //2 停止环绕模式
                        editorToolChanged(Common.EditorTools.stopDelayMode)
                    }
                    if (isOriginalityModeClick) {
                        //3 创意环绕
                        editorToolChanged(Common.EditorTools.stopOriginalityModeClick)
                    }
                    if (isRangeMode) {
                        //4 环绕拍摄框
                        editorToolChanged(Common.EditorTools.stopRangeMode)
                    }
                }else if (isOriginalityModeClick){
                    editorToolChanged(Common.EditorTools.stopOriginalityModeClick)
                    if (isRangeMode){
                        editorToolChanged(Common.EditorTools.stopRangeMode)
                    }
                }else if (isDelayMode){
                    editorToolChanged(Common.EditorTools.stopDelayMode)
                }else if (isFullScenery){
                    editorToolChanged(Common.EditorTools.stopFullSceneryMode)
                }else if (isEllipse){
                    editorToolChanged(Common.EditorTools.stopEllipseMode)
                }else if (isSceneryVideo){
                    editorToolChanged(Common.EditorTools.stopSceneryVideo)
                }else if (isRoket){
                    editorToolChanged(Common.EditorTools.stopRoket)
                }else if (isGoAway){
                    editorToolChanged(Common.EditorTools.stopGoAway)
                }else if (isMasterLens){
                    editorToolChanged(Common.EditorTools.stopMasterLens)
                }else if (isRangeMode){
                    editorToolChanged(Common.EditorTools.stopRangeMode)
                }else if (isDrift){
                    editorToolChanged(Common.EditorTools.stopDrift)
                }else if (drone.airMode.isImageWrapping) {
                    //2 停止环绕模式
                    editorToolChanged(Common.EditorTools.stopDelayMode)
                }else{
                    editorToolChanged(Common.EditorTools.STOP_ALLMODE)
                    mVBind?.modeRunningLay?.visibility = View.GONE
                    runningMode = false
                    showModeView(false)
                }

            }
        }
        // The lock button starts disabled; `FLYOPTION_WHAT_301` messages enable it according to
        // the flight state.
        mVBind.leftIsUnLock.setImageResource(R.drawable.h501m_unlocks)
        setLockButtonEnable(false)
        // Runs after 300 ms, by which time the debug fragment transaction from `initTest`,
        // committed asynchronously, has been executed.
        mVBind.contextLay.postDelayed(  {
            if(isTestMode()){
                debugFragment?.setItImageInfo(videoType,vsfScreenWidth,vsfScreenHeight,playWidth,playHeight,ffDecode)
            }
        }
        , 300)
        with(mVBind.imgPTZAngle) {
            setRotation(0f)
        }
        if(DataHolder.getInstance().isShowModeIconWithAbnormal){
            mVBind?.modeRunning?.setImageDrawable(ContextCompat.getDrawable(activity!!, R.drawable.h501m_mode_stop_2))
        }else{
            mVBind?.modeRunning?.setImageDrawable(ContextCompat.getDrawable(activity!!, R.drawable.h501m_mode_stop))
        }

    }

    /**
     * 图传探测渲染
     */
    private fun initDetection(){
        // SHOW_DETECTION_TEST also makes `checkCanGZ` and `checkCanLineMode` skip all their
        // checks.
        gzDeveloperMode = PreferencesUtils.getInstance().getBoolean(Constants.SHOW_DETECTION_TEST, false)
        if (isTestMode()){
            // Only test mode reads a custom exit limit; otherwise it stays 100.
            maxDetectLimixTExit = PreferencesUtils.getInstance().getInt(Constants.MAX_DETECTION_TIME, 100)
        }

        // Registers this fragment as the callback for both draw views and the follow-mode view.
        // Their events arrive in `fingerDrawOver`, `creativityDrawOver` and the follow and
        // surround overrides.
        mVBind.vsfFingerDrawView.setFingerDrawListener(this)
        mVBind.vsfCreativityDrawView.setCreativityDrawListener(this)
        mVBind.vsfViewFollowModeSelect.setOnModeListener(this)
    }

    /**
     * 跟随
     */
    fun choosePicFollow(){
        // Image follow is marked as running before deciding whether to show the guide or start
        // directly.
        isPicGZRuning = true
        if (originalityType == 19
            && originalityType == 11 &&
            originalityType == 20
            && originalityType == 30 &&
            originalityType == 22
        ){
            noticeTip(getString(R.string.zino_gz_tips1), AnimMessage.SUGGEST_TYPE, 5000);
        }
        // The guide shows until SHOW_IMAG_FOLLOW is set, and only when no creative type (19, 11,
        // 20, 30, 22) is current. Otherwise `goImageFollow` starts tracking directly.
        if (!PreferencesUtils.getInstance().getBoolean("SHOW_IMAG_FOLLOW", false)
            && originalityType != 19
            && originalityType != 11 &&
            originalityType != 20
            && originalityType != 30 &&
            originalityType != 22){
            showImageFollowMe()
        }else {
            goImageFollow()
        }
    }

    /**
     * 运行模式
     */
    fun runningMode(mRunning:Boolean, mode:Int){
        // The caller's flag is overridden to true while any local mode flag is set, so one mode
        // reporting off does not hide the stop button while another mode is still on.
        var running = mRunning
        if (isOriginalityModeClick ||  isDetectionMode ||  isDelayMode || isFullScenery || isEllipse || isSceneryVideo
            || isRoket || isGoAway || isDrift || isMasterLens || isBeginnerMode|| isRangeMode){
            running = true
        }
        airMode = mode
        if (running){
            mVBind?.modeRunningLay?.visibility = View.VISIBLE
            mVBind?.modeCloseLay?.visibility = View.GONE
        }else {
            mVBind?.modeRunningLay?.visibility = View.GONE
            // When switching from running to idle, `runningMode` is cleared before
            // `showModeView(false)`, because `showModeView` does nothing while it is true. That
            // call then brings back the mode-close layout.
            if (runningMode){
                runningMode = running
                showModeView(false)
            }
        }
        runningMode = running
    }

    fun runningMode(mRunning:Boolean){
        // One-argument form used by beginner mode. Only detection and master lens force it on, and
        // it leaves `airMode` unchanged.
        var running = mRunning
        if (isDetectionMode || isMasterLens){
            running = true
        }
        if (running){
            mVBind.modeRunningLay.visibility = View.VISIBLE
            mVBind.modeCloseLay.visibility = View.GONE
        }else {
            mVBind.modeRunningLay.visibility = View.GONE
            if (runningMode){
                runningMode = running
                showModeView(false)
            }
        }
        runningMode = running
    }

    fun showModeView(show: Boolean){
        // Acts only while no mode runs: the stop button is hidden, and with `show` false the
        // mode-close layout is shown again; `show` true leaves that layout as it is.
        if (!runningMode) {
            mVBind.modeRunningLay.visibility = View.GONE
            if (!show) {
                mVBind.modeCloseLay.visibility = View.VISIBLE
            }
        }
    }

    /**
     * 飞行模式
     */
    private fun showModeDialog(){
        // Opens the mode dialog and hides the left views; the dialog's dismiss listener shows them
        // again.
        modeChooseDialog()
        hintLeftView(true)
    }

    private fun modeChooseDialog(){
        // Clears the map's surround circle before the dialog shows.
        listener?.cleanSurroundCircle()
        if (modeChooseDialog == null){
            modeChooseDialog = VSFModeChooseDialog(context as Context)
            modeChooseDialog?.setClicklistener { tag ->
                when(tag){
                    "NORMAL"->{
                        // NORMAL calls `setMode(1)`, which asks the activity to stop every mode.
                        editorToolChanged(Common.EditorTools.NONE)
                        setMode(1)
                    }
                    "FOLLOW"->{
                        // `sendPhoneLat` asks for the phone location to be sent. gzType 0 selects
                        // the finger draw view for image follow, and `hadDraw` is cleared so the
                        // surface warning waits for a new box.
                        TypeCommon.sendPhoneLat = true
                        editorToolChanged(Common.EditorTools.NONE)
                        gzType = 0
                        setMode(11)
                        hadDraw = false
                    }
                    "SURROUND"->{
                        // Aircraft types with the new surround, or the NEW_IT_SURROUNDDELAY
                        // preference, get the type dialog (mode 15); the rest go straight to the
                        // GPS surround panel (mode 4).
                        editorToolChanged(Common.EditorTools.NONE)
                        TypeCommon.sendPhoneLat = true
                        if (AirType.isSurroundTypePlaneType(drone) || PreferencesUtils.getInstance().getBoolean("NEW_IT_SURROUNDDELAY", false))
                            setMode(15)
                        else
                            setMode(4)
                    }
                    "ORIGINALITY"->{
                        // ORIGINALITY needs a connection, time-lapse photo off, and a gimbal that
                        // reports a version string and a good state. Then `chooseOriginalMode(1)`
                        // runs its own checks and opens the creative menu.
                        if (!drone.airConnectionStatus.isAirConnection()){
                            noticeTip(getString(R.string.disconnected), AnimMessage.SUGGEST_TYPE, 3000)
                        } else if (drone.hCamera?.snap_mode!! == H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_TLAPSE.value
                            && drone.hCamera?.cameraMode!! == 0){
                            noticeTip(getString(R.string.Fuc_Operation_NeedCloseCTtis), AnimMessage.SUGGEST_TYPE, 3000)
                        } else if (!TextUtils.isEmpty(drone.airBaseParameters.getCloudVersion())) {
                            if (drone.airBaseParameters.isCloudGood()) {
                                chooseOriginalMode(1)
                            } else {
                                noticeTip(getString(R.string.Fuc_notopen_gimbalerror), AnimMessage.SUGGEST_TYPE, 3000)
                            }
                        }else{
                            noticeTip(getString(R.string.Fuc_notopen_gimbalerror), AnimMessage.SUGGEST_TYPE, 3000)
                        }
                        hadDraw = false
                    }
                    "MASTER_LENS"->{
                        // Same gate as ORIGINALITY, followed by `checkCanLineMode`, an altitude of
                        // at least 5 m and not recording. Then mode 30 is prepared and
                        // BEGINMASTERLENS is sent.
                        if (!drone.airConnectionStatus.isAirConnection()){
                            noticeTip(getString(R.string.disconnected), AnimMessage.SUGGEST_TYPE, 3000)
                        } else if (drone.hCamera?.snap_mode!! == H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_TLAPSE.value
                            && drone.hCamera?.cameraMode!! == 0){
                            noticeTip(getString(R.string.Fuc_Operation_NeedCloseCTtis), AnimMessage.SUGGEST_TYPE, 3000)
                        } else if (!TextUtils.isEmpty(drone.airBaseParameters.getCloudVersion())) {
                            if (drone.airBaseParameters.isCloudGood()) {
                                drone.sendMsgAPIH517A.sendSDCardRequestd()
                                if (checkCanLineMode()) {
                                    if (drone.airBaseParameters.getAltitude() < 5) {
                                        noticeTip(getString(R.string.gz_low_heigt_error_one), AnimMessage.SUGGEST_TYPE, 3000)
                                    } else {
                                        if (drone.airMode.isRecord()) {
                                            noticeTip(getString(R.string.full_scenery_tips4), AnimMessage.SUGGEST_TYPE, 3000);
                                        } else {
                                            // The missing SD card is only reported; the mode still starts
                                            if (!AirType.isStoragePlaneType(drone) && !drone.sdCardStatus.isSdcardStatus()) {
                                                noticeTip(getString(R.string.hbs_sdcard_absence), AnimMessage.SUGGEST_TYPE, 3000);
                                            }
                                            // Camera mode 0 triggers `sendRecordingMode` before
                                            // the mode starts; each caller in this class passes
                                            // its own argument.
                                            if (drone.hCamera.getCameraMode() == 0){
                                                drone.sendMsgAPIH517A.sendRecordingMode(1)
                                            }
                                            showTipMasterLensDialog()
                                            H517Constant.obtModeSwitchRxTime()
                                            // originalityType 30 and gzType 1 route later
                                            // positions to the creativity view. `masterLensShowGo`
                                            // starts false, so the drawn box is shown rather than
                                            // the centre square.
                                            originalityType = 30
                                            gzType = 1
                                            masterLensShowGo = false
                                            listener?.detectVSFOption(H517Constant.DetectOption.BEGINMASTERLENS.value, AirModeConstantH501M.OriginalityMode.GREAT_MASTER_LENS.value.toShort(), 0f, 0f, 0)
                                        }
                                    }
                                }
                            } else {
                                noticeTip(getString(R.string.Fuc_notopen_gimbalerror), AnimMessage.SUGGEST_TYPE, 3000)
                            }
                        }else{
                            noticeTip(getString(R.string.Fuc_notopen_gimbalerror), AnimMessage.SUGGEST_TYPE, 3000)
                        }
                        hadDraw = false
                    }
                    H517Constant.helixCameraStr ->{
                        // The helix entry goes through the same checks inside
                        // `chooseOriginalMode`, which opens the menu with type 2.
                        chooseOriginalMode(2)
                    }
                }
                // The dialog closes after every choice, including choices that were rejected with
                // a tip.
                modeChooseDialog?.dismiss()
            }
        }
        modeChooseDialog?.window?.setWindowAnimations(R.style.vsf_mode_select_anim)
        modeChooseDialog?.show(context as Activity)
        // Dismissing brings back the left views and the mode button hidden by `showModeDialog`,
        // along with the right map drawer.
        modeChooseDialog?.setOnDismissListener{
            hintLeftView(false)
            showModeView(false)
            showRightMapHistoryView(false)
        }

        // In window 1 the map-type drawer fragment is removed and the drawer is hidden.
        if (mActivity.getWindowsTag() == 1) {
            editMapTypeFragment?.let {
                val ft = childFragmentManager.beginTransaction()
                ft.remove(it).commitAllowingStateLoss()
            }
            mVBind.slidingDrawerContent.visibility = View.GONE
            mVBind.slideButtonLeft.setBackgroundResource(com.alretra.drone.R.drawable.h501m_bar_left_bg)
        }
    }

    private fun showTipMasterLensDialog() {
        // Skipped once the user chose not to be prompted again, or while the dialog is already
        // showing. The dismiss listener clears the field, so the next call builds a fresh dialog.
        if (PreferencesUtils.getInstance().getBoolean("NOTTIP_TIPMASTERLENS", false)) {
            return
        }
        if (tipMasterLensDialog != null && tipMasterLensDialog!!.isShowing) {
            return
        }
        tipMasterLensDialog = CommonDialog.BuilderType(context)
                .setDialogType(CommonDialog.PIC_TIPS)
                .setContent(R.string.originality_master_lens_tip)
                .setPicGif(R.raw.image_master_lens_tips)
                .setLeftButton(R.string.title_dont_prompt_again, DialogInterface.OnClickListener { dialog1, _ ->
                    PreferencesUtils.getInstance().putBoolean("NOTTIP_TIPMASTERLENS", true)
                    dialog1.dismiss()
                })
                .setRightButton(R.string.i_got_it, DialogInterface.OnClickListener { dialog1, _ ->
                    dialog1.dismiss()
                })
                .setDisListener { tipMasterLensDialog = null }
                .build()
        tipMasterLensDialog?.show()
    }

    /**
     * 开启功能
     */
    private fun chooseOriginalMode(mode: Int) {
        //查询下照片数量
        drone.sendMsgAPIH517A.sendSDCardRequestd()
        // `setMode(12)` runs on every path. In `setMode` it matches no branch, so its only effect
        // is resetting `selectMenuItem` to 1.
        if (!checkCanLineMode()) {
            setMode(12)
            return
        }
        if (drone.airBaseParameters.altitude < 5f) {
            val tip = getString(R.string.gz_low_heigt_error_one)
            noticeTip(tip, AnimMessage.SUGGEST_TYPE, 3000)
            setMode(12)
            return
        }
        if (drone.airMode.isRecord) {
            val tip = getString(R.string.full_scenery_tips4)
            noticeTip(tip, AnimMessage.SUGGEST_TYPE, 3000)
            setMode(12)
            return
        }
        // A missing SD card is only reported; the menu still opens.
        if (!AirType.isStoragePlaneType(drone) && !drone.sdCardStatus.isSdcardStatus) {
            val tip = getString(R.string.hbs_sdcard_absence)
            noticeTip(tip, AnimMessage.SUGGEST_TYPE, 3000)
        }

        if (drone.hCamera.cameraMode == 0) {
            drone.sendMsgAPIH517A.sendRecordingMode(2)
        }
        showOriginalityVideoMemuDialog(mode)
        setMode(12)
    }

    fun showSelectModle(show: Boolean) {
        // Closing the mode menu here also brings back the right drawer in window 1 through
        // `showRightMapHistoryView(false)`.
        showModeView(show)
        showRightMapHistoryView(show)
    }

    fun disChooseFollowTypeWDialog() {
        // Dismissal goes through the dialog, whose dismiss listener clears the flag.
        if (cFTypeWDigShowing) {
            chooseFollowTypeWDialog?.dismiss()
        }
    }

    private fun chooseFollowType() {
        // A new dialog is built on each call. `cFTypeWDigShowing` tracks it so that
        // `fkDetectStatus` can close it.
        chooseFollowTypeWDialog = H501MChooseFollowTypeDialog(context, drone)
        chooseFollowTypeWDialog!!.show(context as Activity)
        cFTypeWDigShowing = true
        chooseFollowTypeWDialog?.setOnDismissListener(object : DialogInterface.OnDismissListener {
            override fun onDismiss(dialog: DialogInterface?) {
                cFTypeWDigShowing = false
            }
        })
        chooseFollowTypeWDialog?.setClicklistener(object : H501MChooseFollowTypeDialog.OnCommonClickListenerInterface {
            override fun doConfirm(type: Int) {
                if (Utils.isFastClick("detect", 2000)) {
                    return
                }
                // Type 1 is GPS follow (`setMode(3)`). Any other type starts image follow: it
                // refuses while in time-lapse photo mode, runs `checkCanGZ`, switches panorama
                // photo back to normal, and sends PREPARE with DETECT_SEND plus the phone time.
                // The aircraft's answer arrives in `detectModeRunning`.
                if (type == 1) {
                    setMode(3)
                    chooseFollowTypeWDialog?.dismiss()
                } else {
                    isShowITWrapping = false
                    if (drone.hCamera?.snap_mode!! == H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_TLAPSE.value) {
                        if (drone.hCamera?.cameraMode!! == 0) {
                            val tip = getString(R.string.Fuc_Operation_NeedCloseCTtis)
                            noticeTip(tip, AnimMessage.WARNING_TYPE, 3000)
                            return
                        }
                    }
                    if (checkCanGZ()) {
                        if (drone.hCamera?.cameraMode == 0 && drone.hCamera?.snap_mode == H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_PANORAMA.value)
                            drone.sendMsgAPIH517A?.sendCameraParameterH717(H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_SNAP_MODE.value, H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_NORMAL.value)
                        H517Constant.obtModeSwitchRxTime()
                        listener?.detectVSFOption(H517Constant.DetectOption.PREPARE.value, AirModeConstantH501M.OriginalityMode.DETECT_SEND.value.toShort(), 0f, 0f, 0)
                        drone.sendMsgAPIH517A?.sendFKSysTime()
                        chooseFollowTypeWDialog?.dismiss()
                    }
                }
            }

            override fun doCancel() {
                chooseFollowTypeWDialog?.dismiss()
            }
        })
    }

    private fun showImageFollowMe() {
        // Closes the type dialog first; the guide's result is handed to `ImageFollowMeListener`.
        disChooseFollowTypeWDialog()
        val tip = getString(R.string.h501m_choose_fllow)
        val ocintroduceText = getString(R.string.alretra_image_follow_dialog)
        var dialog = OriginalityGuideDialog(context, tip, ocintroduceText, 1)
        dialog.show(context as Activity)
        dialog.setClicklistener(ImageFollowMeListener(dialog, this))
    }

    fun checkCanLineMode(): Boolean {
        // The test switch skips every check.
        if (PreferencesUtils.getInstance().getBoolean(Constants.SHOW_DETECTION_TEST, false)) {
            return true
        }
        // Same chain as `checkCanGZ` without the gimbal check. `&&` stops at the first failing
        // check, so only that check shows its tip.
        return (airISConnection() && airIsFly() && !lowBatteryNumber() && isGPSMode()
                && heightCheck())
    }

    fun setMode(mode: Int) {
        // Resets `selectMenuItem`, then: 1 is free flight, 6 is image follow after a heading-mode
        // switch, 11 and 15 open the type dialogs, and 3 and 4 open the GPS follow and surround
        // panels when every check passes. Other values only reset `selectMenuItem`.
        selectMenuItem = 1
        when (mode) {
            1 -> {
                freeMenuMode()
                forwardClickMode = 1
            }
            // Mode 6 sends heading model 0 before following when the aircraft is not in head mode.
            6 -> if (checkCanGZ()) {
                if (!drone.airMode.isHeadMode)
                    drone.sendMsgAPIH517A.sendHeadModel(0.toShort())
                choosePicFollow()
            }
            11 -> {
                chooseFollowType()
                showSelectModle(false)
            }
            15 -> {
                chooseSurroundType()
                showSelectModle(false)
            }
            3 -> {
                // GPS follow adds the GPS strength test. The mode menu closes whether or not the
                // checks pass.
                if (airISConnection() && airIsFly() && !lowBatteryNumber() && airIsGpsTest() && isGPSMode()) {
                    showFollowModeView(1)
                }
                showSelectModle(false)
            }
            4 -> {
                if (airISConnection() && airIsFly() && !lowBatteryNumber() && airIsGpsTest() && isGPSMode()) {
                    showSurroundModeView(1)
                }
                showSelectModle(false)
            }
        }
    }

    private fun freeMenuMode() {
        // The right fragment is switched only while the motors are not running.
        currentMode = 1
        selectMenuItem = 1
        listener?.stopAllMode()
        showSelectModle(false)
        if (!drone.airHeartBeat.isMotorRunning()) {
            setRightFragment(mActivity.getWindowsTag(), currentMode)
        }
    }

    override fun backFollow() {
        // Shows the side tools again and removes the follow panel.
        hintLeftRightView(false)
        removeFollowModeDialogFragment()
    }

    /**
     * 正反选项
     */
    private fun chooseSurroundType() {
        // Surround counterpart of `chooseFollowType`, with its own open flag and fast-click key.
        chooseSurroundTypeWDialog = H501MChooseSurroundTypeDialog(
            context,
            drone
        )
        chooseSurroundTypeWDialog?.show(context as Activity)
        cSTypeWDigShowing = true
        chooseSurroundTypeWDialog?.setOnDismissListener {
            cSTypeWDigShowing = false
        }
        chooseSurroundTypeWDialog?.setClicklistener(object :
            H501MChooseSurroundTypeDialog.OnCommonClickListenerInterface {
            override fun doConfirm(type: Int) {
                if (Utils.isFastClick("surround", 2000)) return

                // Type 1 opens the GPS surround panel. Any other type starts image tracking with
                // `isShowITWrapping` true, so the follow-mode view later shows the wrapping
                // option.
                if (type == 1) {
                    setMode(4)
                    chooseSurroundTypeWDialog?.dismiss()
                } else {
                    //先退出延时摄影
                    if (drone.hCamera?.snap_mode!!
                        == H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_TLAPSE.value
                        && drone.hCamera?.cameraMode!! == 0
                    ) {
                        noticeTip(
                            getString(R.string.Fuc_Operation_NeedCloseCTtis),
                            AnimMessage.WARNING_TYPE,
                            3000
                        )
                        return
                    }

                    if (checkCanGZ()) {
                        isShowITWrapping = true

                        if (drone.hCamera?.cameraMode == 0 && drone.hCamera?.snap_mode == H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_PANORAMA.value) {
                            drone.sendMsgAPIH517A?.sendCameraParameterH717(
                                H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_SNAP_MODE.value,
                                H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_NORMAL.value
                            ) //先关闭全景照片
                        }
                        //发起探测
                        H517Constant.obtModeSwitchRxTime()
                        listener?.detectVSFOption(
                            H517Constant.DetectOption.PREPARE.value,
                            AirModeConstantH501M.OriginalityMode.DETECT_SEND.value.toShort(),
                            0.0f, 0.0f, 0
                        )
                        drone.sendMsgAPIH517A?.sendFKSysTime()
                    }
                }
            }

            override fun doCancel() {
                chooseSurroundTypeWDialog?.dismiss()
            }
        })
    }

    /**
     * 图追运行
     */
    fun goImageFollow() {
        // In window 1 `switchPlay` runs before detection starts.
        if (mActivity.windowsTag == 1) {
            listener?.switchPlay()
        }
        //图片跟踪指令
        startOrStopDetectionMode(true)
        // Detection is switched on first; then the draw view is enabled and cleared so the user
        // can box a target.
        startFingerDraw()
        isPicGZRuning = true
    }

    /**
     * 是否能进入图片跟踪模式
     * 1.无人机连接正常
     * 2.在飞机状态
     * 3.云台工作正常
     * 4.电量充足
     * 5.gps模式
     * 6.飞行高度足够
     */
    fun checkCanGZ(): Boolean {

        // The test switch skips every check.
        if(PreferencesUtils.getInstance().getBoolean(Constants.SHOW_DETECTION_TEST, false)){
            //调试开关打开时跳过检测
            return true
        }
        // `&&` short-circuits, so the checks run in this order and only the first failure shows
        // its tip.
        return airISConnection() && airIsFly() && isCloudGoodState() && !lowBatteryNumber()
                && isGPSMode() && heightCheck()
    }

    /**
     * 1.无人机连接
     */
    private fun airISConnection(): Boolean {
        // Reads the local flag rather than `drone`. On failure it also closes the mode menu.
        if (!airIsConnection) {
            noticeTip(
                getString(R.string.disconnected),
                AnimMessage.WARNING_TYPE,
                3000
            )
            showSelectModle(false)
            return false
        }
        return true
    }

    /**
     * 2.在飞机状态
     */
    private fun airIsFly(): Boolean {
        if (!drone.airHeartBeat.isMotorRunning) {
            noticeTip(
                getString(R.string.alretra_501_open_fly),
                AnimMessage.WARNING_TYPE,
                3000
            )
            return false
        } else {
            return true
        }
    }

    /**
     * 3.判断云台是否ready
     */
    private fun isCloudGoodState(): Boolean {
        // The gimbal must report a non-empty version string as well as a good state.
        if (!TextUtils.isEmpty(drone.airBaseParameters.cloudVersion) && drone.airBaseParameters.isCloudGood) {
            return true
        } else {
            noticeTip(
                getString(R.string.Fuc_notopen_gimbalerror),
                AnimMessage.SUGGEST_TYPE,
                3000
            )
            return false
        }
    }

    /**
     * 4.电量低
     */
    fun lowBatteryNumber(): Boolean {
        val batteryValue = drone.battery.batteryValue
        val isLow = (batteryValue <= 25)//定义  25%属于低电量
        // Example: a battery value of 25 returns true and shows the battery tip filled with 25 and
        // "%"; 26 returns false with no tip.
        if (isLow) {
            val string = getString(R.string.alretra_battery_notify)
            noticeTip(
                String.format(string, batteryValue, "%"),
                AnimMessage.DESC_TYPE,
                5000
            )
        }
        return isLow
    }

    /**
     * 3.GPS信号强度
     */
    private fun airIsGpsTest(): Boolean {
        // When the phone GPS test flag is off, the phone's GPS hardware and provider are checked
        // and tips shown. The result depends only on the aircraft GPS signal.
        val gpsTest = drone.locationGPS.isTestGPS
        if (!gpsTest) {
            checkGPSStatus()
            showSelectModle(false)
        }
        val isOk = drone.airGPS.isGpsSignalGood
        if (!isOk) {
            noticeTip(
                getString(R.string.alretra_501_GPS_is_too_weak),
                AnimMessage.SUGGEST_TYPE,
                3000
            )
        }
        return isOk
    }

    /**
     * 5.GPS模式
     */
    fun isGPSMode(): Boolean {
        // Only mode 3 passes. Mode 16 shows the no-GPS tip, and every other mode shows the generic
        // mode tip.
        if (drone.airMode.airCurrentMode != 3) {
            var string = getString(R.string.h501m_start_mode_false)
            if (drone.airMode.airCurrentMode == 16) {
                string = getString(R.string.no_gps_tip1)
            }
            noticeTip(
                string,
                AnimMessage.SUGGEST_TYPE,
                3000
            )
            return false
        } else {
            return true
        }
    }

    /**
     * 6.飞行高度
     */
    private fun heightCheck(): Boolean {
        // Altitude must be strictly above 4.0, so exactly 4.0 fails.
        val heightValue = drone.airBaseParameters.altitude
        val canDetect = heightValue > 4.0f
        if (!canDetect) {
            noticeTip(
                getString(R.string.tips49),
                AnimMessage.WARNING_TYPE,
                3000
            )
        }
        return canDetect
    }

    /**
     * GPS设备检测 先判断有没有
     */
    private fun checkGPSStatus() {
        // Without GPS hardware a no-driver tip shows; with hardware but the provider off, a
        // turn-on tip shows.
        if (Utils.hasGPSDevice(context)) {
            locationManager =
                context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

            if (!locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                noticeTip(
                    getString(R.string.alretra_GPS_dont_opoen),
                    AnimMessage.WARNING_TYPE,
                    3000
                )
            }
        } else {
            noticeTip(
                getString(R.string.alretra_no_gps_drvier),
                AnimMessage.WARNING_TYPE,
                3000
            )
        }
    }

    //显示跟随模式菜单页
    fun showFollowModeView(type: Int) {
        // Hides the side tools and shows `modeDialogView`. The follow panel is placed only while
        // `showingFollowDialog` is false, and the same fragment is reused until
        // `removeFollowModeDialogFragment` clears it.
        showSelectModle(false)
        hintLeftRightView(true)
        mVBind.modeDialogView.visibility = View.VISIBLE
        if (!showingFollowDialog) {
            if (followModeDialogFragment == null) {
                followModeDialogFragment = FollowModeDialogFragment()
                followModeDialogFragment?.setFollowModeDialogListener(this)

                childFragmentManager.beginTransaction()
                    .replace(
                        R.id.modeDialogView,
                        followModeDialogFragment!!
                    ).commitAllowingStateLoss()
            } else {
                childFragmentManager.beginTransaction()
                    .replace(
                        R.id.modeDialogView,
                        followModeDialogFragment!!
                    ).commitAllowingStateLoss()
            }
            // The phone's GPS count is handed over right after the transaction is queued.
            followModeDialogFragment?.setFollowGpsSign(app.localLatLon.localGPSNumber.toFloat())
        }
        showingFollowDialog = true
    }

    private fun removeFollowModeDialogFragment() {
        // Clearing the field makes the next `showFollowModeView` build a new panel.
        if (followModeDialogFragment != null) {
            childFragmentManager.beginTransaction()
                .remove(followModeDialogFragment!!).commitAllowingStateLoss()
            followModeDialogFragment = null
        }
        showingFollowDialog = false
    }

    /**************************   Mode选择    start  */

    /**
     * follow mode dialog start
     */
    override fun startFollow() {
        // Step flow: the panel asks to start, the activity starts, and `startFollowCallBack(true)`
        // moves the panel to step two.
        listener?.startVSFFollow()
    }

    fun startFollowCallBack(status: Boolean){
        // Only a confirmed start advances the panel.
        if(status){
            followModeDialogFragment?.stepTwo()
        }
    }

    override fun cancelFollow() {
        listener?.cancelVSFFollow()
    }

    fun cancelFollowCallBack(status: Boolean){
        // Only a confirmed cancel tears the panel down and shows the side tools again.
        if(status){
            followModeDialogFragment?.cancelFollow()
            hintLeftRightView(false)
            backFollow()
            showingFollowDialog = false
        }
    }

    override fun hintFollow(type:Int) {
        // Closes the panel without asking the activity to cancel.
        hintLeftRightView(false)
        backFollow()
        showingFollowDialog = false
    }

    fun showRightMapHistoryView(show: Boolean) {
        // The right drawer can only show when `show` is false and the window is 1.
        if ((!show) && mActivity.windowsTag == 1) {
            showSlidingDrawerRight(true)
        } else {
            showSlidingDrawerRight(false)
        }
    }

    fun dismissModeDialog() {
        if (modeChooseDialog != null) {
            if (modeChooseDialog!!.isShowing) {
                modeChooseDialog?.dismiss()
            }
        }
    }

    private fun hintLeftView(hint: Boolean) {
        // INVISIBLE keeps the layout space, so nothing around these views moves while the dialog
        // is up.
        if (hint) {
            mVBind.alretraModeLayout.visibility = View.INVISIBLE
            mVBind.h501mOptionLeftFragment.visibility = View.INVISIBLE
        } else {
            mVBind.alretraModeLayout.visibility = View.VISIBLE
            mVBind.h501mOptionLeftFragment.visibility = View.VISIBLE
        }
        listener?.hintLeftView(hint)
    }

    fun detectionMode(status: Boolean) {
        // Only an actual change reaches `runningMode`, so repeated reports do not toggle the
        // layouts again. The setters below follow the same pattern.
        if (isDetectionMode != status) {
            runningMode(status, 0)
        }
        isDetectionMode = status
    }

    fun setEllipseMode(status: Boolean) {
        if (isEllipse != status) {
            runningMode(status, 0)
        }
        isEllipse = status
    }

    fun setRoketMode(status: Boolean) {
        if (isRoket != status) {
            runningMode(status, 0)
        }
        isRoket = status
    }

    fun setMasterLensMode(status: Boolean) {
        if (isMasterLens != status) {
            runningMode(status, 0)
        }
        isMasterLens = status
    }

    fun setRangeMode(status: Boolean) {
        if (isRangeMode != status) {
            runningMode(status, 0)
        }
        isRangeMode = status
    }

    fun setGoAwayMode(status: Boolean) {
        if (isGoAway != status) {
            runningMode(status, 0)
        }
        isGoAway = status
    }

    fun setDriftMode(status: Boolean) {
        if (isDrift != status) {
            runningMode(status, 0)
        }
        isDrift = status
    }

    fun setBeginnerMode(status: Boolean) {
        // Uses the one-argument `runningMode`, which leaves `airMode` untouched.
        if (isBeginnerMode != status) {
            runningMode(status)
        }
        isBeginnerMode = status
    }

    fun setDelaynMode(status: Boolean) {
        if (isDelayMode != status) {
            runningMode(status, 0)
        }
        isDelayMode = status
    }

    fun setFullSceneryMode(status: Boolean) {
        if (isFullScenery != status) {
            runningMode(status, 0)
        }
        isFullScenery = status
    }
    /**************************   Mode选择    end  */

    fun setSceneryVideoMode(status: Boolean) {
        if (this.isSceneryVideo != status) {
            runningMode(status, 0)
        }
        this.isSceneryVideo = status
    }

    private fun showOriginalityVideoMemuDialog(type: Int) {
        // Builds a fresh panel each time, with the type passed as a string argument, places it in
        // `originalityLay` and wires its choices. `removeOriginalityFrag` undoes this.
        isOriginalityModeClick = true
        mVBind.originalityLay.visibility = View.VISIBLE
        orgVideoMemuDialog = OriginalityVideoDialogH717Fragment()
        val bundle = Bundle()
        bundle.putString("args", type.toString())
        orgVideoMemuDialog?.arguments = bundle
        //相机模式为0时切换录像模式
        if (drone.hCamera.cameraMode == 0) {
            // In camera mode 0 the camera is switched to recording before the panel appears.
            drone.sendMsgAPIH517A.sendRecordingMode(3)
        }
        childFragmentManager.beginTransaction().replace(R.id.originalityLay, orgVideoMemuDialog!!)
            .commitAllowingStateLoss()
        orgVideoMemuDialog?.setClicklistener(object :
            OriginalityVideoDialogH717Fragment.OnCommonClickListenerInterface {
            override fun selectMode(type: String) {
                // A selection equal to `backStr` is ignored.
                if (backStr != type) {
                    when {
                        type == H517Constant.helixCameraStr -> {//全景拍摄
                            // The panorama flight needs at least 5 m. With the guide enabled,
                            // closing the guide sends PREPARE with `originalityType` 18.
                            if (drone.airBaseParameters.altitude < 5) {
                                noticeTip(
                                    getString(R.string.gz_low_heigt_error_one),
                                    AnimMessage.SUGGEST_TYPE,
                                    3000
                                )
                                return
                            } else {
                                originalityType = 18
                                if (PreferencesUtils.getInstance()
                                        .getBoolean("SHOW_GUIDE_FULLSCENERY", true)
                                ) {
                                    showOriginalityGuide(H517Constant.helixCameraStr)
                                }
                            }
                        }
                        type == H517Constant.ellipseStr //环绕模式
                        -> {
                            // Each creative choice records its type, switches to the creativity
                            // view (gzType 1), arms `showStepTwo` and sends PREPARE. The
                            // aircraft's answer comes back through the matching `*StartSuccess`
                            // method.
                            H517Constant.obtModeSwitchRxTime();
                            showStepTwo = true
                            originalityType = 19
                            gzType = 1
                            listener?.detectVSFOption(
                                H517Constant.DetectOption.PREPARE.value,
                                AirModeConstantH501M.OriginalityMode.ELLIPSE.value.toShort(),
                                0.0f,
                                0.0f,
                                0
                            )
                        }
                        (type == "11") //拉升模式
                        -> {
                            H517Constant.obtModeSwitchRxTime();
                            showStepTwo = true
                            originalityType = 11
                            gzType = 1
                            listener?.detectVSFOption(
                                H517Constant.DetectOption.PREPARE.value,
                                AirModeConstantH501M.OriginalityMode.CLIMB_TO_SKY_DIGICAM.value.toShort(),
                                0.0f,
                                0.0f,
                                0
                            )
                        }
                        (type == "20") //离开模式
                        -> {
                            H517Constant.obtModeSwitchRxTime();
                            showStepTwo = true
                            originalityType = 20
                            gzType = 1
                            listener?.detectVSFOption(
                                H517Constant.DetectOption.PREPARE.value,
                                AirModeConstantH501M.OriginalityMode.GO_AWAY.value.toShort(),
                                0.0f,
                                0.0f,
                                0
                            )
                        }
                        (type == "22") //漂移模式
                        -> {
                            H517Constant.obtModeSwitchRxTime();
                            showStepTwo = true
                            originalityType = 22
                            gzType = 1
                            listener?.detectVSFOption(
                                H517Constant.DetectOption.PREPARE.value,
                                AirModeConstantH501M.OriginalityMode.DRIFT_DIGICAM.value.toShort(),
                                0.0f,
                                0.0f,
                                0
                            )
                        }
                    }
                }

            }

            // The setters below only store panel values; they are sent later with the BEGIN
            // command in `creativityGO`.
            override fun ellipseTurn(type: Int) {
                this@H717VSFragment.ellipseTurn = type
            }

            override fun setRocketDistance(dis: Int) {
                this@H717VSFragment.rocketDistance = dis
            }

            override fun startFlickMode(mode: Int) {
                this@H717VSFragment.flickMode = mode
            }

            override fun helixSetAngle(angle: Int) {
                //飞行角度设置
                fullScenerySetAngle = angle.toFloat()
                // Sent right away as well as stored, so `helixStart` later repeats the same
                // values.
                drone.sendMsgAPIH517A.sendFullScenerySetAngle(fullScenerySetAngle)
            }

            override fun helixSetSpeed(speed: Int) {
                //飞行速度
                fullScenerySetSpeed = speed.toFloat()
                drone.sendMsgAPIH517A.sendFullScenerySetSpeed(fullScenerySetSpeed)
            }

            override fun helixStart() {
                // Refused while recording. Otherwise angle and speed are sent together and the
                // user action is recorded.
                if (drone.airMode.isRecord) {
                    noticeTip(
                        getString(R.string.full_scenery_tips4),
                        AnimMessage.SUGGEST_TYPE,
                        3000
                    )
                } else {
                    //下发飞行设置值
                    drone.sendMsgAPIH517A.sendFullSceneryStart(
                        fullScenerySetAngle,
                        fullScenerySetSpeed
                    )
                    H517Constant.cUserAction = H517Constant.UserAction.UA_FullScreen.value
                }

            }

        })
        // Type 2 comes from the helix entry and goes straight to the panorama setup, the same as
        // the helix branch of `selectMode`.
        if (type == 2) {
            if (drone.airBaseParameters.altitude < 5) {
                noticeTip(getString(R.string.gz_low_heigt_error_one), AnimMessage.SUGGEST_TYPE, 3000)
            } else {
                originalityType = 18
                if (PreferencesUtils.getInstance()
                        .getBoolean("SHOW_GUIDE_FULLSCENERY", true)
                ) {
                    showOriginalityGuide(H517Constant.helixCameraStr)
                }
            }
        }
    }

    private fun removeOriginalityFrag(status: Int) {
        // The flag and layout are cleared first; the panel is then removed unless it is already
        // being removed. The field is cleared either way, so the next opening builds a new panel.
        isOriginalityModeClick = false
        mVBind.originalityLay.visibility = View.GONE
        if (orgVideoMemuDialog != null) {
            if (!orgVideoMemuDialog!!.isRemoving) {
                childFragmentManager.beginTransaction().remove(orgVideoMemuDialog!!)
                    .commitAllowingStateLoss()
            }
            orgVideoMemuDialog = null
        }
    }

    //=================================== 创意拍摄 ===============================================
    // 开始绘制
    internal fun goEllipseDraw() {
        // Altitude must be above 4 m unless SHOW_DETECTION_TEST is on.
        if (drone.airBaseParameters.altitude > 4 || gzDeveloperMode) {
            if (mActivity.getWindowsTag() == 1) listener?.switchPlay()
            //提示用户绘制形状
            noticeTip(getString(R.string.h_gz_error_6), AnimMessage.SUGGEST_TYPE, 3000)
            //检测开始绘图
            startOrStopDetectionMode(true)
            // 开始绘制
            startFingerDraw()
        } else {
            noticeTip(getString(R.string.tips49), AnimMessage.SUGGEST_TYPE, 3000)
        }
    }

    fun ellipseStartSuccess(success: Boolean) {
        // Aircraft answer to the ellipse PREPARE. On success a zoom above 10 is reset to 1.0x, and
        // only the first success opens the draw guide and hides the panel. Failure stops detection
        // with reason 15.
        if (success) {
            if (drone.hCamera.camZoom > 10) {
                drone.hCamera?.appSetCamZoom = false
                sentFocalData(1.0)
            }
            if (!ellipseRunning) {
                goEllipseDraw()//绘制页绘制引导页
                isOriginalityModeClick = false
                mVBind.originalityLay.visibility = View.GONE//隐藏模式选择页
            }
            ellipseRunning = true
            originalityType = 19
        } else {
            startOrStopDetectionMode(false, 15)//停止
        }
    }

    fun rocketStartSuccess(success: Boolean) {
        // Same flow as `ellipseStartSuccess` for type 11; failure stops with reason 16.
        if (success) {
            if (drone.hCamera.camZoom > 10) {
                drone.hCamera?.appSetCamZoom = false
                sentFocalData(1.0)
            }
            if (!roketRunning) {
                goEllipseDraw()//绘制页绘制引导页
                isOriginalityModeClick = false
                mVBind.originalityLay.visibility = View.GONE//隐藏模式选择页
            }
            roketRunning = true
            originalityType = 11
        } else {
            startOrStopDetectionMode(false, 16)//停止
        }
    }

    fun goAwayStartSuccess(success: Boolean) {
        // Same flow for type 20; failure stops with reason 17.
        if (success) {
            if (drone.hCamera.camZoom > 10) {
                drone.hCamera?.appSetCamZoom = false
                sentFocalData(1.0)
            }
            if (!goAwayRunning) {
                goEllipseDraw()//绘制页绘制引导页
                isOriginalityModeClick = false
                mVBind.originalityLay.visibility = View.GONE//隐藏模式选择页
            }
            goAwayRunning = true
            originalityType = 20
        } else {
            startOrStopDetectionMode(false, 17)//停止
        }
    }

    fun driftStartSuccess(success: Boolean) {
        // Same flow for type 22, except the draw guide is skipped while the creativity view has
        // `cancelFrame` set by `cancelFrameDrawView`. Failure stops with reason 20.
        if (success) {
            if (drone.hCamera.camZoom > 10) {
                drone.hCamera?.appSetCamZoom = false
                sentFocalData(1.0)
            }
            if (!driftRunning) {
                if (!mVBind.vsfCreativityDrawView.cancelFrame) {
                    goEllipseDraw()//绘制页绘制引导页
                    isOriginalityModeClick = false
                    mVBind.originalityLay.visibility = View.GONE//隐藏模式选择页
                }
            }
            driftRunning = true
            originalityType = 22
        } else {
            startOrStopDetectionMode(false, 20)//停止
        }
    }

    fun beginnerStartSuccess(success: Boolean) {
        // Failure clears beginner state and asks the activity to stop mode 2.
        if (success) {
            beginnerRunning = true
        } else {
            beginnerRunning = false
            setBeginnerMode(false)//关闭新手模式
            listener?.stopMode(2)
        }
    }

    private fun showOriginalityGuide(type: String) {
        // Closing the guide with any result sends PREPARE with the current `originalityType`, so
        // the caller must set that type before opening the guide.
        var title = ""
        var cotent = ""
        if (type == H517Constant.ellipseStr) {
            title = getString(R.string.circleCamera)
            cotent = getString(R.string.h_rocket_mode_guide_2)
        } else if (type == H517Constant.helixCameraStr) {
            title = getString(R.string.helixCamera)
            cotent = getString(R.string.h_rocket_mode_guide_3)
        }
        val dialog = OriginalityGuideDialog(
            context as Context,
            title,
            cotent,
            2
        )
        dialog.show(context as Activity)
        dialog.setClicklistener(
            object : OriginalityGuideDialog.OnCommonClickListenerInterface {
                override fun result(result: Int) {
                    listener?.detectVSFOption(
                        H517Constant.DetectOption.PREPARE.value, originalityType
                            .toShort(),
                        0f,
                        0f,
                        0
                    )
                }
            }
        )
    }

    fun fnStopAllMode() {
        // Detection is stopped locally first, then the activity is told to stop every mode.
        editorToolChanged(Common.EditorTools.stopDetectionMode)
        editorToolChanged(Common.EditorTools.STOP_ALLMODE)
    }

    private fun vsSendSwitchVideoSize(videoSize: Int) {
        // Sent only while connected and when the size differs from the last size sent. For
        // example, after 0 has been sent, another request for 0 is skipped until a different size
        // goes out.
        if (airIsConnection && autoVideoSize != videoSize) {
            autoVideoSize = videoSize
            LogX.e("设置码流大小：" + videoSize)
            drone.sendMsgAPIH517A.sendSwichVideoSize(videoSize)
        }
    }

    private fun setFingerDetectStatus(status: Int) {
        //检测丢丢包处理显示提示
        if (status == 3) {
            if (!isLost) {
                //关闭刷新数据
                if (H517Constant.isCloseRefresh) {
                    noticeTip(
                        getString(R.string.h_gz_error_1),
                        AnimMessage.WARNING_TYPE,
                        5000
                    )
                    lostHandler.postDelayed(lostRunnable, 5000)
                }
            }
            isLost = true
        } else {
            isLost = false
        }
        (mVBind.vsfFingerDrawView).setDetectStatus(status)
        (mVBind.vsfViewFollowModeSelect).setDetectStatus(drone, status)

    }

    /**
     * Same lost handling as `setFingerDetectStatus` for the creativity view. Only the draw view
     * receives the status here; the follow-mode view is left alone.
     */
    private fun setCreativityStatus(status: Int) {
        //检测丢丢包处理显示提示
        if (status == 3) {
            if (!isLost) {
                //关闭刷新数据
                if (H517Constant.isCloseRefresh) {
                    noticeTip(
                        getString(R.string.h_gz_error_1),
                        AnimMessage.WARNING_TYPE,
                        5000
                    )
                    lostHandler.postDelayed(lostRunnable, 5000)
                }
            }
            isLost = true
        } else {
            isLost = false
        }
        (mVBind.vsfCreativityDrawView).setDetectStatus(status)
    }

    /**
     * 开始或退出探测
     */
    fun startOrStopDetectionMode(status:Boolean, type:Int = 0) {
        // `type` identifies the caller. It appears only in the test-mode tip and, when it is 1,
        // suppresses the QUIT command.
        detectionMode(status)
        isDetectionMode = status
        // Any pending lost-target post is dropped on start as well as on stop.
        lostHandler.removeCallbacksAndMessages(null)

        if(!status){
            if(isTestMode() && !Utils.isFastClick("startOrStopDetectionMode", 2000) &&
                PreferencesUtils.getInstance().getBoolean("DETECT_LOG", false)
            ) {
                noticeTip("退出跟踪状态 type：$type", AnimMessage.SUGGEST_TYPE, 2000)
            }
            // Stopping cancels the lost poll, resets the active draw view to status 0, clears the
            // step-two flag and asks for stream size 0.
            checkLostHandler.removeCallbacksAndMessages(null)
            if(gzType ==0){
                setFingerDetectStatus(0)
            }else if(gzType ==1){
                setCreativityStatus(0)
            }
            showStepTwo = false

            vsSendSwitchVideoSize(0)
            if (orgVideoMemuDialog!=null) {
                removeOriginalityFrag(1)
            }

            // The extra tracking view is removed by index, since it is always the first child of
            // `detetionTest`.
            if(trackDrawArea != null){
                mVBind.detetionTest.removeViewAt(0)
                trackDrawArea = null
            }
            listener?.optVideoFragment(0)
            // Only the creative mode named by `originalityType` is quit, and only while its
            // running flag is set, so a second stop sends nothing.
            when(originalityType){
                11 -> {//发射 上升加速 火箭
                    if(roketRunning ){
                        if (type!=1) {
                            listener?.detectVSFOption(H517Constant.DetectOption.QUIT.value, AirModeConstantH501M.OriginalityMode.CLIMB_TO_SKY_DIGICAM.value.toShort(),0F,0F,0)
                        }
                        H517Constant.cUserAction = H517Constant.UserAction.UA_ROKET_FINISH.value
                        roketRunning = false
                    }
                }
                30 ->{//大师镜头 环绕
                    if(masterLensRunning ){
                        if (type!=1) {
                            listener?.detectVSFOption(H517Constant.DetectOption.QUIT.value, AirModeConstantH501M.OriginalityMode.GREAT_MASTER_LENS.value.toShort(),0F,0F,0)
                        }
                        H517Constant.cUserAction = H517Constant.UserAction.UA_CLOSE_MASTER_LENS.value
                        masterLensRunning = false
                    }
                }
                19 ->{//人像跟随 椭圆
                    if(ellipseRunning ){
                        if (type!=1) {
                            listener?.detectVSFOption(H517Constant.DetectOption.QUIT.value, AirModeConstantH501M.OriginalityMode.ELLIPSE.value.toShort(),0F,0F,0)
                        }
                        H517Constant.cUserAction = H517Constant.UserAction.UA_ELLIPSE_FINISH.value
                        ellipseRunning = false
                    }
                }
                20 ->{//躲猫猫 远离物体
                    if(goAwayRunning ){
                        if (type!=1) {
                            listener?.detectVSFOption(H517Constant.DetectOption.QUIT.value, AirModeConstantH501M.OriginalityMode.GO_AWAY.value.toShort(),0F,0F,0)
                        }
                        H517Constant.cUserAction = H517Constant.UserAction.UA_GOAWAY_FINISH.value
                        goAwayRunning = false
                    }
                }
                21 ->{//图像识别跟随
                    if(detectRunningV2 ){
                        if (type!=1) {
                            listener?.detectVSFOption(H517Constant.DetectOption.QUIT.value, AirModeConstantH501M.OriginalityMode.DETECT_SEND.value.toShort()
                            ,0F,0F,getDetectMode())
                        }
                        // In aircraft mode 4 the user action is left as it is.
                        if(drone.airMode.airCurrentMode != 4) {
                            H517Constant.cUserAction = H517Constant.UserAction.UA_CancerImageFollow.value
                        }
                        detectRunningV2 = false
                    }
                }
                22 ->{
                    if(driftRunning ){
                        if (type!=1) {
                            listener?.detectVSFOption(H517Constant.DetectOption.QUIT.value, AirModeConstantH501M.OriginalityMode.DRIFT_DIGICAM.value.toShort(),0F,0F,0)
                        }
                        H517Constant.cUserAction = H517Constant.UserAction.UA_DRIFT_DIGICAM_FINISH.value
                        driftRunning = false
                    }
                }
            }
        }
    }

    fun masterLensStartSuccess(success:Boolean){
        // Same start flow as the other creative modes for master lens (type 30); failure stops
        // with reason 22.
        if(success){
            if (drone.hCamera.camZoom>10) {
                drone.hCamera?.appSetCamZoom = false
                sentFocalData(1.0)
            }
            if(!masterLensRunning ){
                goEllipseDraw()
            }
            masterLensRunning = true
            originalityType = 30
        }else{
            startOrStopDetectionMode(false, 22)
        }
    }

    fun rangeModeStartSuccess(success:Boolean){
        // Range mode has no drawing step; the first success only shows the stretching tip. Failure
        // closes range mode on the aircraft with distance 0 and asks the activity to stop mode 1.
        if(success){
            if (drone.hCamera.camZoom>10) {
                drone.hCamera?.appSetCamZoom = false
                sentFocalData(1.0)
            }
            if(!rangeModeRunning ){
                noticeTip(getString( R.string.start_stretching_distance), AnimMessage.SUGGEST_TYPE,3000)
            }
            rangeModeRunning = true
        }else{
            // The close command is sent with distance 0.0.
            drone.sendMsgAPIH517A.sendRangeMode(Common.USER_ACT_TYPE.USER_ACT_CLOSE.value,0.0F)
            H517Constant.cUserAction = H517Constant.UserAction.UA_CLOSE_RANGE_MODE.value
            rangeModeRunning = false
            listener?.stopMode(1)
        }
    }

    private fun startFingerDraw(){
        // With DETECT_LOG on and gzType 0, the finger view is given the screen centre.
        listener?.optVideoFragment(0)
        if(gzType ==0 && PreferencesUtils.getInstance().getBoolean("DETECT_LOG", false)) {
            mVBind.vsfFingerDrawView.setCenter(vsfScreenWidth / 2, vsfScreenHeight / 2)
        }
        // Enables and clears whichever view `gzType` selects.
        fingerDrawEnableAndClean(100,true)
    }

    fun fingerDrawEnableAndClean(type:Int,enable:Boolean){
        // Dispatches by `gzType`; the numeric `type` reaches only the finger view.
        if(gzType ==0){
            mVBind.vsfFingerDrawView.fingerDrawEnableAndClean(type,enable)
        }else if(gzType ==1){
            mVBind.vsfCreativityDrawView.fingerDrawEnableAndClean(enable)
        }
    }

    /**
     * `from` is not passed on; the creativity counterpart below follows the same shape.
     */
    private fun fingerDrawEnable(enable: Boolean, from:Int) {
        mVBind.vsfFingerDrawView.fingerDrawEnable(enable)
    }

    private fun creativityDrawEnable(enable: Boolean, from:Int) {
        mVBind.vsfCreativityDrawView.fingerDrawEnable(enable)
    }

    /**
     * Called for each tracking result. It stores the result, feeds the timing average, rescales
     * the box to the fixed DT_PIC_* size and queues `dealDetectionPosition` on the main looper
     * through `mMyDetetionHandler`.
     */
    fun updateGZTagPosition(
        videoType: Int,
        position: TargetPosition,
        dealTime: Long
    ) {
        targetPosition = position
        this.dealTime = dealTime
        pinjun(dealTime);
        // Picture to DT_PIC coordinates: x × DT_PIC_WIDTH_540_V2 / playWidth. With a `playWidth`
        // twice that constant width, x1 = 400 becomes 200.
        val x1 = ( targetPosition.x1.toDouble() * Constants.DT_PIC_WIDTH_540_V2 / playWidth).toInt()
        val y1 = ( targetPosition.y1.toDouble() * Constants.DT_PIC_HEIGHT_1080_V2/ playHeight).toInt()
        val x2 = ( targetPosition.x2.toDouble() * Constants.DT_PIC_WIDTH_540_V2/ playWidth).toInt()
        val y2 = ( targetPosition.y2.toDouble() * Constants.DT_PIC_HEIGHT_1080_V2/ playHeight).toInt()
        // After a cancel (`canShowGo` false) an all-zero box with the current time goes straight
        // to the activity instead of through the resend thread.
        if (!canShowGo) {
            listener?.sendDetectPosition2(
                0,
                0,
                0,
                0,
                Constants.DT_PIC_WIDTH_540_V2,
                Constants.DT_PIC_HEIGHT_1080_V2,
                System.currentTimeMillis()
            )
        } else {
            sendDetectPosition(
                x1,
                y1,
                x2,
                y2,
                Constants.DT_PIC_WIDTH_540_V2,
                Constants.DT_PIC_HEIGHT_1080_V2,
                System.currentTimeMillis()
            )
        }
        // Uses the handler created in `initWidget`.
        var msg = mMyDetetionHandler!!.obtainMessage()
        msg.what = H517Constant.DETETION_WHAT_1
        // Both strings are only for the debug log in `MyHandlerDetectin`.
        msg.obj = HandlerResult(
            "canShowGo = " + canShowGo + " " + "\n" + " 转换前：x1=" + targetPosition.x1 + ", y1=" + targetPosition.y1 + ", x2=" + targetPosition.x2 + ", y2=" + targetPosition.y2
                    + " " + "\n" + "转换后：x1 = " + x1 + " y1 = " + y1 + " x2 = " + x2 + " y2 = " + y2,
            "发送:(" + x1 + "," + y1 + ")\n中心:(" + (((x2 - x1) / 2) + x1) + "," + (((y2 - y1) / 2) + y1) + ")\nw:" + (x2 - x1) + "  h:" + (y2 - y1)
        )
        mMyDetetionHandler?.sendMessage(msg)
    }

    fun sendDetectPosition(
        x: Int,
        y: Int,
        x2: Int,
        y2: Int,
        imgWidth: Int,
        imgHeight: Int,
        sysTime: Long
    ) {
        // Only stores the latest box; the resend thread picks it up on its next cycle.
        xTemp = x
        yTemp = y
        x2Temp = x2
        y2Temp = y2
        imgWidthTemp = imgWidth
        imgHeightTemp = imgHeight
        sysTimeTemp = sysTime
        typeTemp = 1
        // A thread is started on the first call while none exists. It stops on its own once
        // `isDetectionMode` turns false.
        if (sendDetectThread==null){
            sendDetectThread = SendDetectDataThread()
            sendDetectThread!!.start()
        }
    }

    //探测模式下循环发送目标位置
    inner class SendDetectDataThread : Thread() {
        /**
         * Loops while `isDetectionMode` is true, sending the stored box every
         * `Constants.detect_time` ms. The listener is read once per cycle into a local, so it is
         * checked and used as the same value.
         */
        override fun run() {
            while (isDetectionMode) {
                val l = listener
                if (l != null) {
                    l.sendDetectPosition2(xTemp, yTemp, x2Temp, y2Temp
                            , imgWidthTemp, imgHeightTemp, sysTimeTemp)
                }
                Thread.sleep(Constants.detect_time)
            }
            // Clearing the field lets the next `sendDetectPosition` start a new thread.
            sendDetectThread = null
        }
    }

    fun dealDetectionPosition(){
        // If detection was switched off before this queued message ran, it is stopped again with
        // reason 18; the rest of the method still runs on the stored position.
        if (!isDetectionMode){
            startOrStopDetectionMode(false,18)
        }

        // The first position of a run arms the one-second rocker timer once and marks tracking
        // active.
        if (!isGZing){
            setRockerTimerHander.removeCallbacksAndMessages(null)
            setRockerTimerHander.postDelayed(setRockerTimerRun, 1000)//设置1秒定时器
        }
        isGZing = true

        // y2 of 0 counts as no target, and the timing averages reset. Otherwise drawing is locked
        // unless the user cancelled, and a prepared creative mode re-opens its second step.
        if (targetPosition.y2 == 0) {
            pjDetectTime = 0L
            totalDetectTime = 0L
        } else {
            if (!clickCancel){ //没有禁止
                when (gzType) {
                    0 -> {
                        fingerDrawEnable(false, 6)
                    }
                    1 -> {
                        creativityDrawEnable(false, 6)
                    }

                }
            }
            if (originalityType == 11){
                if (showStepTwo){
                    isOriginalityModeClick = true
                    mVBind.originalityLay.visibility = View.VISIBLE
                    orgVideoMemuDialog?.rocketStepTwo()
                }
            }
            if (originalityType == 19){
                if (showStepTwo){
                    isOriginalityModeClick = true
                    mVBind.originalityLay.visibility = View.VISIBLE
                    orgVideoMemuDialog?.ellipseStepTwo()
                }
            }
            if (originalityType == 20){
                if (showStepTwo){
                    isOriginalityModeClick = true
                    mVBind.originalityLay.visibility = View.VISIBLE
                    orgVideoMemuDialog?.goawayStepTwo()
                }
            }
            if (originalityType == 22){
                if (showStepTwo){
                    isOriginalityModeClick = true
                    mVBind.originalityLay.visibility = View.VISIBLE
                    orgVideoMemuDialog?.goDriftStepTwo()
                }
            }
        }

        // Picture to screen: x × vsfScale, and y × vsfScale plus the top band. Example with scale
        // 2.0 and band 210: (100, 100) maps to (200, 410). Results are then clamped to the screen.
        var picX = (targetPosition.x1 * vsfScale).toInt()
        var picY = (targetPosition.y1 * vsfScale + vsfDetect96Height).toInt()

        var picX2 = (targetPosition.x2 * vsfScale).toInt()
        var picY2 = (targetPosition.y2 * vsfScale + vsfDetect96Height).toInt()

        //针对边界做处理
        when {
            picX < 0 -> picX = 0
            picX > vsfScreenWidth - 1 -> picX = vsfScreenWidth - 1
        }
        when {
            picY < 0 -> picY = 0
            picY > vsfScreenHeight - 1 -> picY = vsfScreenHeight - 1
        }
        when {
            picX2 < 0 -> picX2 = 0
            picX2 > vsfScreenWidth - 1 -> picX2 = vsfScreenWidth - 1
        }
        when {
            picY2 < 0 -> picY2 = 0
            picY2 > vsfScreenHeight - 1 -> picY2 = vsfScreenHeight - 1
        }

        // Logs at most once per second in test mode with DETECT_LOG on.
        if (isTestMode() && !Utils.isFastClick("detectLog6", 1000)){ //开启调试模式后，每隔1秒打印一次数据
            val notifyStr = PreferencesUtils.getInstance().getBoolean("DETECT_LOG", false)
            if (notifyStr){
                debugFragment?.detectLog6("跟踪库返回的坐标： x1 = ${targetPosition.x1} y1 = ${targetPosition.y1}" +
                        " x2 = ${targetPosition.x2} y2 = ${targetPosition.y2} \n 转换后的坐标：" +
                        " picX = $picX picY = ${picY} picX2 = $picX2 picY2 = $picY2")
            }
        }
        // The finger view draws the box directly. The creativity view draws it too, unless master
        // lens shows GO, in which case it draws a 60×60 square at the centre.
        when (gzType) {
            0 -> {
                mVBind.vsfFingerDrawView.setPositon(picX, picY, picX2, picY2)
            }
            1 -> {
                if (originalityType == 30){
                    if (masterLensShowGo){
                        mVBind.vsfCreativityDrawView.setPositon(vsfScreenWidth / 2 - 30, vsfScreenHeight / 2 - 30,
                            vsfScreenWidth / 2 + 30, vsfScreenHeight / 2 + 30)
                    }else{
                        mVBind.vsfCreativityDrawView.setPositon(picX, picY, picX2, picY2)
                    }
                }else{
                    mVBind.vsfCreativityDrawView.setPositon(picX, picY, picX2, picY2)
                }
            }
        }

        // 超时
        when {
            // An average counts when it is at least limit+1 and below 1500 ms. Example with the
            // exit limit at 100: an average of 120 increments `overCountExt`, while 90 or 1600
            // resets it.
            maxDetectLimixTExit+1 <= pjDetectTime && pjDetectTime <1500L && isDetectionMode -> {
                overCountExt += 1
            }
            else -> overCountExt = 0
        }
        when {
            // Same window against the tip limit: with the default 50, averages from 51 to 1499 ms
            // count.
            maxDetectLimixTTip+1 <= pjDetectTime && pjDetectTime <1500L && isDetectionMode -> {
                overCountTip += 1
            }
            else -> overCountTip = 0
        }
        when {
            // Exit takes priority over the tip. Exit sends HEIGHT_LOAD with 1.0 and stops
            // detection (reason 23). The tip sends the same command only while the aircraft
            // reports detecting. Each is limited to once per 15 s.
            overCountExt > 5 -> {
                if (!Utils.isCheckGZFastTips2(15000)) {
                    listener?.detectVSFOption(H517Constant.DetectOption.HEIGHT_LOAD.value,
                        AirModeConstantH501M.OriginalityMode.DETECT_SEND.value.toShort(),
                        1.0f,0.0f,getDetectMode())//自动退出
                    noticeTip(getString(R.string.automatically_exited), AnimMessage.WARNING_TYPE, 10000)
                    startOrStopDetectionMode(false,23)
                }
            }
            overCountTip > 5 -> {
                if (!Utils.isCheckGZFastTips3(15000)){
                    if (app.drone.airBaseParameters.isDetectioning){
                        noticeTip(getString(R.string.h_gz_error_9), AnimMessage.WARNING_TYPE, 5000)
                        listener?.detectVSFOption(H517Constant.DetectOption.HEIGHT_LOAD.value,
                            AirModeConstantH501M.OriginalityMode.DETECT_SEND.value.toShort(),
                            1.0f,0.0f,getDetectMode())
                    }
                }
            }

            else -> {
                // Normal load: HEIGHT_LOAD with 0.0 goes out at most every 2 s.
                if (!Utils.isFastClick("detect_t",2000))
                listener?.detectVSFOption(H517Constant.DetectOption.HEIGHT_LOAD.value,
                    AirModeConstantH501M.OriginalityMode.DETECT_SEND.value.toShort(),
                    0.0f,0.0f, getDetectMode()
                )
            }
        }
    }

    // Maps the follow mode selection to the detect mode value
    private fun getDetectMode():Int{
        // Example: conductMode 0 with followingMode 0 gives 0, with any other followingMode gives
        // 2, and any other conductMode gives 1.
        return when (mVBind.vsfViewFollowModeSelect.conductMode) {
            0 -> {
                when (mVBind.vsfViewFollowModeSelect.followingMode) {
                    0 -> 0
                    1 -> 2
                    else -> 2
                }
            }
            1 -> 1
            else -> 1
        }
    }

    /**
     * Averages over `tCount` samples: calls 1 to 30 add to the sum, and call 31 computes sum/30
     * and resets without adding its own sample. Example: thirty 40 ms samples give `pjDetectTime`
     * 40. A sum of 5000 ms or more keeps the previous average.
     */
    private fun pinjun(dealTime:Long){
        count += 1
        if (count < tCount+1){
            totalDetectTime += dealTime
        }else{
            if (totalDetectTime < 5000)
                pjDetectTime = totalDetectTime/tCount
            totalDetectTime = 0L
            count = 0
        }
    }

    /**
     * Same scheme over 70 samples without the 5000 ms cap. Each sample is also kept in
     * `dealTime2Temp` for the debug log.
     */
    private fun pinjun2(dealTime2:Long){
        dealTime2Temp = dealTime2
        count2 += 1
        if (count2 < tSurfaceCount+1){
            totalSurfaceTime2 += dealTime2
        }else{
            pjSurfaceTime2 = totalSurfaceTime2/tSurfaceCount
            totalSurfaceTime2 = 0L
            count2 = 0
        }

        if (isTestMode() && !Utils.isFastClick("detectLog", 1000)){ //开启调试模式后，每隔1秒打印一次数据
            val notifyStr = PreferencesUtils.getInstance().getBoolean("DETECT_LOG", false)
            if (notifyStr){
                debugFragment?.detectLog(dealTime,pjDetectTime,dealTime2Temp,pjSurfaceTime2,
                    overCountExt,overCountTip)
            }
        }
    }

    fun detectModeRunning(running:Boolean) {
        // Report for image follow. On start, a zoom above 10 is reset to 1.0x, follow is entered
        // once, and type 21 is recorded. On stop, detection ends with reason 19 and the aircraft's
        // detect state is cleared.
        if (running) {
            if (drone.hCamera.camZoom > 10) {
                drone.hCamera?.appSetCamZoom = false
                sentFocalData(1.0)
            }
            if (!detectRunningV2) {
                goImageFollow()
            }
            detectRunningV2 = true
            originalityType = 21
        } else {
            detectRunningV2 = false
            startOrStopDetectionMode(false,19)
            drone.airMode.detectStateMode = 0
            isPicGZRuning = false
        }

        detectionMode(running)
    }

    /**
     * Reacts to a detect status report by updating dialogs, tips,
     * the follow-mode view, the draw views and the master-lens tip.
     */
    fun fkDetectStatus(status: DetectStatusBean) {
        //窗口逻辑
        if (cFTypeWDigShowing) {
            // Any status report closes an open follow or surround type dialog.
            chooseFollowTypeWDialog?.dismiss()
            cFTypeWDigShowing = false
        }
        if (cSTypeWDigShowing)  {
            chooseSurroundTypeWDialog?.dismiss()
            cSTypeWDigShowing = false
        }
        if (airDetectStatus != status.detectStatus) {
            if (isTestMode() && PreferencesUtils.getInstance().getBoolean("DETECT_LOG", false)) {
                noticeTip("\u56fe\u50cf\u8ddf\u8e2a\u72b6\u6001 param1:" + status.detectStatus, AnimMessage.SUGGEST_TYPE, 2000)
            }
        }
        airDetectStatus = status.detectStatus
        //图像跟随状态的显示
        var tip = ""
        // The status picks at most one tip. CANCEL has no tip; instead it may send the one-time
        // cancel position.
        if (status.detectStatus == DeStatus.CANCEL.value) { //取消图像跟随
            // `sendCancle817C` is armed by any non-cancel status further down in this method, so
            // one cancel position goes out per tracking run.
            if (AirType.isDetectV2(drone) && sendCancle817C) {
                sendCancle817C = false
                val targetPosition = TargetPositionV2()
                targetPosition.custom = 2 //取消
                listener?.sendDetectPosition(targetPosition, playWidth, playHeight, 0)
            }
        } else if (status.detectStatus == DeStatus.TOO_MIN.value) {
            tip = getString(R.string.h_gz_error_5)
        } else if (status.detectStatus == DeStatus.TOO_MAX.value) {
            tip = getString(R.string.h_gz_error_4)
        } else if (status.detectStatus == DeStatus.TOO_LOW.value) {
            tip = getString(R.string.h501m_air_height_notenough)
        } else if (status.detectStatus == DeStatus.NOT_GPS_MODE.value) {
            tip = getString(R.string.h501m_start_mode_false)
        } else if (status.detectStatus == DeStatus.BATTERY_LOW.value) {
            tip = getString(R.string.Low_battery_exit_tip)
        } else if (status.detectStatus == DeStatus.NOT_FLY.value) {
            tip = getString(R.string.alretra_501_open_fly)
        } else if (status.detectStatus == DeStatus.CLOUD_LOW.value) {
            tip = getString(R.string.detect_2)
            // In aircraft mode 21 a low-gimbal status opens the wrapping guide or the follow
            // guide, chosen by `detectStateMode`. Each is skipped once the aircraft's flag says it
            // was shown.
            if (drone.airMode.airCurrentMode == 21) {//环绕模式
                if (drone.airMode.detectStateMode == 1) {
                    if (!drone.airMode.isTipImageWrapping) showTipImageWrappingDialog()
                } else {
                    if (!drone.airMode.isTipFllow) showTipFllowDialog()
                }
            }
        } else if (status.detectStatus == DeStatus.TOO_LOW2.value) {
            tip = getString(R.string.detect_1)
        } else if (status.detectStatus == DeStatus.GIMBAL_ERROR.value) {
            tip = getString(R.string.tips51)
        } else if (status.detectStatus == DeStatus.SURROUND_MODE.value) {
            tip = getString(R.string.current_surround_radius_too_small)
            if (drone.airMode.airCurrentMode == 21) {//环绕模式
                if (drone.airMode.detectStateMode == 1 && !drone.airMode.isTipImageWrapping) {
                    showTipImageWrappingDialog()
                }
            }
        } else if (status.detectStatus == DeStatus.TARGET_FAR_AWAY.value) {
            tip = getString(R.string.track_dragTooFaraway)
        } else if (status.detectStatus == DeStatus.MASTER_LENS_QUIT.value) {//主镜专业版退出
            tip = getString(R.string.greate_master_exti_obs)
        }
        // Tips stay hidden after a user cancel.
        if ("" != tip && !clickCancel) {
            noticeTip(tip, AnimMessage.SUGGEST_TYPE, 2000)
        }

        // Only master lens uses the progress tip; every other type hides it and clears
        // `masterLensShowGo`.
        if (originalityType == 30) {//主镜模式
            val pro = status.mastercamStatus
            // A progress value above 0 picks a tip text; a value of 3 or more switches the target
            // to the fixed centre square.
            if (pro > 0) {//有主镜头信息才显示出来
                if (mVBind.masterLensTip.visibility == View.GONE) {
                    mVBind.masterLensTip.visibility = View.VISIBLE
                }
                //当前主镜专业版进度提示
                if (pro == H517Constant.MastercamStatus.POSITION_ADJUSTMENT.value) {
                    mVBind.masterLensTip.text = getString(R.string.greate_master_location)
                } else if (pro == H517Constant.MastercamStatus.READY_START.value) {
                    mVBind.masterLensTip.text = getString(R.string.greate_master_ready)
                } else if (pro == H517Constant.MastercamStatus.DRIFT_AWAY.value) {
                    mVBind.masterLensTip.text = getString(R.string.originality_drift_away_tip)
                } else if (pro == H517Constant.MastercamStatus.SURROUNDING.value) {
                    mVBind.masterLensTip.text = getString(R.string.greate_master_farSurround)
                } else if (pro == H517Constant.MastercamStatus.FLY_FORWARD.value) {
                    mVBind.masterLensTip.text = getString(R.string.greate_master_snapForward)
                } else if (pro == H517Constant.MastercamStatus.CLOSE_UP_SURROUND.value) {
                    mVBind.masterLensTip.text = getString(R.string.greate_master_nearSurround)
                } else if (pro == H517Constant.MastercamStatus.ASYMPTOTIC_SURROUND.value) {
                    mVBind.masterLensTip.text = getString(R.string.greate_master_middleSurround)
                } else if (pro == H517Constant.MastercamStatus.SOAR.value) {
                    mVBind.masterLensTip.text = getString(R.string.originality_soar_tip)
                } else if (pro == H517Constant.MastercamStatus.FLY_BEFORE.value) {
                    mVBind.masterLensTip.text = getString(R.string.greate_master_snapForwardFly)
                } else if (pro == H517Constant.MastercamStatus.SPIRAL_UP.value) {
                    mVBind.masterLensTip.text = getString(R.string.greate_master_spiralAsc)
                } else if (pro == H517Constant.MastercamStatus.FLAT_BEAT_DOWN.value) {
                    mVBind.masterLensTip.text = getString(R.string.greate_master_flatBeatDesc)
                } else if (pro == H517Constant.MastercamStatus.SLAP_DOWN.value) {
                    mVBind.masterLensTip.text = getString(R.string.greate_master_climpDown)
                } else if (pro == H517Constant.MastercamStatus.BACK_TO_START.value) {
                    mVBind.masterLensTip.text = getString(R.string.greate_master_backOrigin)
                } else if (pro == H517Constant.MastercamStatus.EXIT_MASTER_SHOT.value) {
                    mVBind.masterLensTip.text = getString(R.string.greate_master_finished)
                }
                masterLensShowGo = status.mastercamStatus >= 3
            } else {//若没有状态则不显示
                if (mVBind.masterLensTip.visibility == View.VISIBLE) {
                    mVBind.masterLensTip.visibility = View.GONE
                }
                masterLensShowGo = false
            }
        } else {
            if (mVBind.masterLensTip.visibility == View.VISIBLE) {
                mVBind.masterLensTip.visibility = View.GONE
            }
            masterLensShowGo = false
        }

        // A CANCEL status re-enables the active draw view if it is not enabled already, at most
        // once every 500 ms.
        if (status.detectStatus != DeStatus.CANCEL.value) sendCancle817C = true
        else {
            if (!Utils.isFastClick("FKDETECTSTATUS_CANCEL", 500)) {
                if (gzType == 0) {
                    if (!mVBind.vsfFingerDrawView.isDrawEnable)
                        fingerDrawEnableAndClean(102, true)
                } else if (gzType == 1) {
                    if (!mVBind.vsfCreativityDrawView.isDrawEnable)
                        fingerDrawEnableAndClean(103, true)
                }
            }
        }

        // The follow-mode selector shows only in finger mode while a box is shown and detection
        // runs. Its update is posted to the view's queue.
        if (gzType == 0) {//点选跟随
            //图像跟随模式的显示
            if (mVBind.vsfFingerDrawView.isShowFrame && isDetectionMode) {//拉框状态
                if (mVBind.vsfViewFollowModeSelect.visibility == View.GONE) {
                    mVBind.vsfViewFollowModeSelect.post {
                        mVBind.vsfViewFollowModeSelect.setImageWrappingMode(
                            drone,
                            isShowITWrapping
                        )
                        mVBind.vsfViewFollowModeSelect.visibility = View.VISIBLE
                    }
                }
            } else {
                if (mVBind.vsfViewFollowModeSelect.visibility == View.VISIBLE) {
                    mVBind.vsfViewFollowModeSelect.visibility = View.GONE
                }
            }
            // Outside TRACKING, finger mode in camera mode 0 asks the camera to switch to
            // recording.
            if (status.detectStatus != DeStatus.TRACKING.value && drone.hCamera.cameraMode == 0) {
                drone.sendMsgAPIH517A.sendRecordingMode(4)
            }
        }
        // After a cancel, SHOW_GO reaches the views as status 0; every other status passes
        // through. TRACKING also sets `isCloseRefresh`, which arms the lost-target tip.
        if (status.detectStatus == DeStatus.SHOW_GO.value && !canShowGo) {
            if (gzType == 0) {
                setFingerDetectStatus(0)
            } else if (gzType == 1) {
                setCreativityStatus(0)
            }
        } else {
            if (status.detectStatus == DeStatus.TRACKING.value) {
                H517Constant.isCloseRefresh = true
            }
            if (gzType == 0) {//点选跟随
                setFingerDetectStatus(status.detectStatus)
            } else if (gzType == 1) {
                setCreativityStatus(status.detectStatus)
            }
        }
        // When image follow runs but its screen flow is not up, TRACKING enters it and NO_TRACK
        // restarts the selection flow.
        if (detectRunningV2) {
            if (!isPicGZRuning) {
                if (status.detectStatus == DeStatus.TRACKING.value) {//已跟随
                    goImageFollow()
                } else if (status.detectStatus == DeStatus.NO_TRACK.value) //未跟随
                    choosePicFollow()
            }
        }

        // The GO tip shows at most once every 8 s.
        if (status.detectStatus == DeStatus.SHOW_GO.value && !Utils.isFastClick("DETECT_GO", 8000)) {
            tip = getString(R.string.go_tip1)
            noticeTip(tip, AnimMessage.SUGGEST_TYPE, 3000)
        }
        //跟随时 加提示
        if (H517Constant.DeStatus.TRACKING.value == status.detectStatus) {
            // The first TRACKING after a GO shows the mode's start tip, and in the creativity view
            // shows the target point 3 s later.
            if (clickGo) {
                if (originalityType == 11) {
                    tip = getString(R.string.originalityText_3)
                    noticeTip(tip, AnimMessage.DESC_TYPE, 3000)
                    clickGo = false
                } else if (originalityType == 30) {
                    tip = getString(R.string.greate_master_start)
                    noticeTip(tip, AnimMessage.DESC_TYPE, 3000)
                    clickGo = false
                } else if (originalityType == 22) {
                    tip = getString(R.string.drift_mode_tips)
                    noticeTip(tip, AnimMessage.DESC_TYPE, 3000)
                    clickGo = false
                } else if (originalityType == 19) {
                    tip = getString(R.string.ellipse_mode_tips)
                    noticeTip(tip, AnimMessage.DESC_TYPE, 3000)
                    clickGo = false
                } else if (originalityType == 20) {
                    tip = getString(R.string.originality_tip2)
                    noticeTip(tip, AnimMessage.DESC_TYPE, 3000)
                    clickGo = false
                }
                if (gzType == 1) {
                    val targetPositionV2 = drone.airMode.detectMode.targetPositionV2
                    if (masterLensShowGo) {
                        setCreativityPointShow(
                            vsfScreenWidth / 2 - 30, vsfScreenHeight / 2 - 30,
                            vsfScreenWidth / 2 + 30, vsfScreenHeight / 2 + 30
                        )
                    } else {
                        val detectPhoneUI = DetectUtils.pic2PhonePositionVS(
                            targetPositionV2,
                            vsfScreenWidth, vsfScreenHeight,
                            playWidth, playHeight, vsfDetect96Height
                        )
                        setCreativityPointShow(
                            detectPhoneUI.phX1, detectPhoneUI.phY1,
                            detectPhoneUI.phX2, detectPhoneUI.phY2
                        )
                    }
                }
            }
        } else if (gzType == 1 && mVBind.vsfCreativityDrawView.isPointShow) {
            mVBind.vsfCreativityDrawView.setPointShow(false)
        }
    }

    private fun showTipImageWrappingDialog() {
        // A second request while the dialog is showing is ignored.
        if (tipImageWrappingDialog != null && tipImageWrappingDialog?.isShowing() == true) {
            return
        }
        tipImageWrappingDialog =
            CommonDialog.BuilderType(context).setDialogType(CommonDialog.PIC_TITLE_TIPS)
                .setTitle(R.string.warm_tip).setContent(R.string.affecting_surrounding_effect)
                .setPicGif(R.raw.pop_follow_page_image_wrapping)
                .setRightButton(R.string.i_got_it) { dialog, _ ->
                    dialog.dismiss()
                }.setDisListener {
                    tipImageWrappingDialog = null
                }.build()
        tipImageWrappingDialog?.show()
        // Sets the aircraft flag so that `fkDetectStatus` does not offer this guide again.
        drone.airMode.setTipImageWrapping(true)
    }

    private fun showTipFllowDialog() {
        if (tipFllowDialog != null && tipFllowDialog?.isShowing() == true) {
            return
        }
        tipFllowDialog = CommonDialog.BuilderType(context).setDialogType(CommonDialog.PIC_TITLE_TIPS)
            .setTitle(R.string.warm_tip).setContent(R.string.horizontal_plane_greater_25)
            .setPicGif(R.raw.pop_follow_page_image_follow)
            .setRightButton(R.string.i_got_it) { dialog, _ ->
                dialog.dismiss()
            }.setDisListener {
                tipFllowDialog = null
            }.build()
        tipFllowDialog?.show()
        drone.airMode.setTipFllow(true)
    }

    fun updateAvoidanceView() {
        // Only for aircraft types in `isDetect817DorC9or717D`. The avoidance layout shows while
        // connected, with avoidance on and a sensor reporting non-zero health; showing it also
        // clears the WIND_OPTION preference.
        if (AirType.isDetect817DorC9or717D(drone)) {
            if (airIsConnection && drone.airMode.getAvoidanceStatus() != 0 && (drone.avoidanceData.getForward().getIsHealth() != 0 || drone.avoidanceData.getBack().getIsHealth() != 0)) {
                if (avod == null) {
                    avod = AvoidanceShow()
                }

                if (mVBind.bzLayout.visibility == View.GONE) {
                    mVBind.bzLayout.visibility = View.VISIBLE
                    if (PreferencesUtils.getInstance().getBoolean(Constants.WIND_OPTION, false)) {
                        PreferencesUtils.getInstance()
                            .putBoolean(Constants.WIND_OPTION, false)
                    }
                }
                if (avod != null) {
                    avod!!.updateAvoidanceViewVs(
                        drone,
                        mVBind,
                        context,
                        PreferencesUtils.getInstance().getBoolean("DEVELOPER_MODE", false)
                    )
                }

            } else {
                if (mVBind.bzLayout.visibility == View.VISIBLE) {
                    mVBind.bzLayout.visibility = View.GONE
                    if (avod != null) {
                        avod!!.stop()
                    }
                }
            }
        }
    }

    private fun cameraPhotosOrVideoBtEnable(enable: Boolean) {
        if (enable) {
            mVBind.cameraPhotosOrVideo.setEnabled(true)
            mVBind.cameraPhotosOrVideo.setAlpha(1f)
        } else {
            mVBind.cameraPhotosOrVideo.setEnabled(false)
            mVBind.cameraPhotosOrVideo.setAlpha(0.5f)
        }
    }

    // region 云台设置 layout 部分
    private fun initCloundView() {
        // The gimbal panel stays hidden and the right angle ball shows; the empty click listeners
        // make the buttons clickable while their touch listeners do the work.
        mVBind.setCoundLay.setVisibility(View.GONE)
        mVBind.setCameraRightLay.setVisibility(View.VISIBLE)

        mVBind.setCameraRightBall.setOnTouchListener(onBallTouchListener)
        mVBind.setCameraRightBall.setAlpha(0.7f)
        mVBind.cameraUp.setOnTouchListener(cameraUpTouchListener)
        mVBind.cameraUp.setOnClickListener { v: View? -> }
        mVBind.cameraDown.setOnTouchListener(cameraDownTouchListener)
        mVBind.cameraDown.setOnClickListener { v: View? -> }
        mVBind.setCameraBall.setOnTouchListener(onCameraFocalTouchListener)
        mVBind.setCameraBall.setAlpha(0.7f)
    }

    private fun setFocalBallPosition(translationY: Float) {
        // Measures the slider on first use; negative offsets are clamped to 0.
        if (ballHightFocal == 0 || bgHightFocal == 0 || startYFocal == 0) {
            getViewFocalDatas()
        }
        this.translationYCurren = translationY

        try {
            if (this.translationYCurren < 0)
                this.translationYCurren = 0f
            mVBind.setCameraBall.setTranslationY(this.translationYCurren)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun valueUpdateDis(dis: Float) {
        // Maps slider travel to zoom: minZoom + dis / bgHightFocal × (maxZoom - minZoom). Example:
        // a range of 1.0 to 6.0, a 500 px track and dis 250 give 3.5, shown as 3.5x.
        LogX.e("H717VSFragment valueUpdateDis  dis = " + dis)
        //将运动距离转化为minZoom~maxZoom的数据
        this.userSetZoom = minZoom + dis / bgHightFocal * (maxZoom - minZoom)
        val show = Utils.formateDoubleOne(this.userSetZoom)
        mVBind.setCameraBall.text = "$show" + "x"
        // Values between 2.5 and 2.6 snap to 2.5, the top of the lower band used by the zoom
        // ranges.
        if (this.userSetZoom > 2.5 && this.userSetZoom < 2.6) {
            this.userSetZoom = 2.5
        }
        // Sends only on moves of at least 0.1 from the last value sent. Near either end it also
        // sends the exact limit once, so the ends can be reached with small moves.
        if (abs(this.userSetZoom - tempZoom) >= 0.1f) {
            tempZoom = this.userSetZoom
            sentFocalData(this.tempZoom)
        } else if (this.userSetZoom < minZoom + 0.1 && tempZoom != minZoom) {
            tempZoom = minZoom
            sentFocalData(this.tempZoom)
        } else if (this.userSetZoom > maxZoom - 0.1 && tempZoom != maxZoom) {
            tempZoom = maxZoom
            sentFocalData(this.tempZoom)
        }
    }

    private fun getViewFocalDatas() {
        // Records the slider's top edge in window coordinates as well as its heights.
        val location = IntArray(2)

        mVBind.setCameraBg.getLocationInWindow(location)
        ballHightFocal = mVBind.setCameraBall.getHeight()
        bgHightFocal = mVBind.setCameraBg.getHeight()
        startYFocal = location[1]
    }

    private fun setCamType() {
        var snapMode: Int
        val hCamera = drone.hCamera
        // The sub-mode icon shows only in camera mode 0 with storage available. A running timed
        // capture clears it, no storage shows no_sd, and video mode clears it.
        if (hCamera != null && hCamera.cameraMode == 0) {
            if (drone.sdCardStatus.isSdcardStatus() || AirType.isSDAndInternalStoragePlaneType(
                    drone
                )
            ) {
                val hCamera1 = drone.hCamera
                if (hCamera1 != null && hCamera1.timerCamStatus == VPS_CTIS_ST_E.VPS_CTIS_ST_ONGOING.value) {
                    mVBind.camType.setImageDrawable(null)
                } else {
                    mVBind.timerCamTime.setVisibility(View.GONE)
                    snapMode = drone.hCamera!!.snap_mode
                    if (snapMode == CamSnapMode.VPS_SNAP_MODE_NORMAL.value) {
                        mVBind.camType
                            .setImageDrawable(
                                ContextCompat.getDrawable(
                                    context,
                                    R.drawable.camera_single
                                )
                            )
                    } else if (snapMode == CamSnapMode.VPS_SNAP_MODE_HDR.value) {
                        mVBind.camType
                            .setImageDrawable(
                                ContextCompat.getDrawable(
                                    context,
                                    R.drawable.camera_hdr
                                )
                            )
                    } else if (snapMode == CamSnapMode.VPS_SNAP_MODE_CTI.value) {
                        mVBind.camType
                            .setImageDrawable(
                                ContextCompat.getDrawable(
                                    context,
                                    R.drawable.camera_continuous
                                )
                            )
                    } else if (snapMode == CamSnapMode.VPS_SNAP_MODE_AEBCTI.value) {
                        mVBind.camType
                            .setImageDrawable(
                                ContextCompat.getDrawable(
                                    context,
                                    R.drawable.camera_aeb
                                )
                            )
                    } else if (snapMode == CamSnapMode.VPS_SNAP_MODE_TLAPSE.value) {
                        mVBind.camType
                            .setImageDrawable(
                                ContextCompat.getDrawable(
                                    context,
                                    R.drawable.camera_timing
                                )
                            )
                    } else if (snapMode == CamSnapMode.VPS_SNAP_MODE_PANORAMA.value) {
                        // Panorama shows the icon for its sub-type; an unlisted sub-type keeps the
                        // previous icon.
                        var panoramaType = drone.hCamera?.enPanoMode
                        if (panoramaType == FullSceneryType.Panorama_Sphere.type) {
                            mVBind.camType
                                .setImageDrawable(
                                    ContextCompat.getDrawable(
                                        context,
                                        R.drawable.camera_spherical
                                    )
                                )
                        } else if (panoramaType == FullSceneryType.Panorama_180.type) {
                            mVBind.camType
                                .setImageDrawable(
                                    ContextCompat.getDrawable(
                                        context,
                                        R.drawable.panorama_180_01
                                    )
                                )
                        } else if (panoramaType == FullSceneryType.Panorama_verticalgrip.type) {
                            mVBind.camType
                                .setImageDrawable(
                                    ContextCompat.getDrawable(
                                        context,
                                        R.drawable.panorama_vertical_02
                                    )
                                )
                        } else if (panoramaType == FullSceneryType.Panorama_Ultra_wide_angle.type) {
                            mVBind.camType
                                .setImageDrawable(
                                    ContextCompat.getDrawable(
                                        context,
                                        R.drawable.panorama_wide_angle_03
                                    )
                                )
                        }
                    } else {
                        mVBind.camType.setImageDrawable(null)
                    }
                }
            } else {
                mVBind.camType
                    .setImageDrawable(ContextCompat.getDrawable(context, R.drawable.no_sd))
            }
        } else {
            if (drone.sdCardStatus.isSdcardStatus() || AirType.isSDAndInternalStoragePlaneType(
                    drone
                )
            ) {
                mVBind.camType.setImageDrawable(null)
            } else {
                mVBind.camType
                    .setImageDrawable(ContextCompat.getDrawable(context, R.drawable.no_sd))
            }
        }
    }

    // endregion


    private fun setZoomRangeNew(camRes: Int) {
        // 4K while recording: fixed-zoom aircraft keep 1 to 6, and the others pick the band around
        // the current zoom, 1 to 2.5 at 25 or below and 2.6 to 6 above. 4K while not recording
        // allows 1 to 6; every other resolution allows 1 to 2.5.
        if (camRes == HBS_RES_E.HBS_RES_4K.value) {
            if (drone.airMode.isRecord()) {
                if (AirType.isSupport6XFixedZoom(drone)) {
                    minZoom = 1.0
                    maxZoom = 6.0
                } else {
                    if (drone.hCamera!!.camZoom <= 25) {
                        minZoom = 1.0
                        maxZoom = 2.5
                    } else {
                        minZoom = 2.6
                        maxZoom = 6.0
                    }
                }
            } else {
                minZoom = 1.0
                maxZoom = 6.0
            }
        } else {
            minZoom = 1.0
            maxZoom = 2.5
        }
    }

    private fun setZoomRange(camCZoomRate: Int) {
        // Older protocol: the three 4K rates share one rule (while recording, split at zoom 25
        // into 1 to 2.5 or 2.6 to 6, otherwise 1 to 6). Every listed 2.7K, 1080p and 720p rate
        // gets 1 to 2.5, and an unlisted value keeps the previous range.
        if (camCZoomRate == H717CameraParamenter.Resolution.RES_4K_25fps.value) {
            if (drone.airMode.isRecord) {
                val camZoom = drone.hCamera.camZoom;
                if (camZoom > 25) {
                    this.minZoom = 2.6;
                    this.maxZoom = 6.0;
                } else {
                    this.minZoom = 1.0;
                    this.maxZoom = 2.5;
                }
            } else {
                this.minZoom = 1.0;
                this.maxZoom = 6.0;
            }
        } else if (camCZoomRate == H717CameraParamenter.Resolution.RES_4K_30fps.value) {
            if (drone.airMode.isRecord) {
                val camZoom = drone.hCamera.camZoom;
                if (camZoom > 25) {
                    this.minZoom = 2.6;
                    this.maxZoom = 6.0;
                } else {
                    this.minZoom = 1.0;
                    this.maxZoom = 2.5;
                }
            } else {
                this.minZoom = 1.0;
                this.maxZoom = 6.0;
            }
        } else if (camCZoomRate == H717CameraParamenter.Resolution.RES_4K_60fps.value) {
            if (drone.airMode.isRecord) {
                val camZoom = drone.hCamera.camZoom;
                if (camZoom > 25) {
                    this.minZoom = 2.6;
                    this.maxZoom = 6.0;
                } else {
                    this.minZoom = 1.0;
                    this.maxZoom = 2.5;
                }
            } else {
                this.minZoom = 1.0;
                this.maxZoom = 6.0;
            }
        } else if (camCZoomRate == H717CameraParamenter.Resolution.RES_2K7_25fps.value) {
            this.minZoom = 1.0;
            this.maxZoom = 2.5;
        } else if (camCZoomRate == H717CameraParamenter.Resolution.RES_2K7_30fps.value) {
            this.minZoom = 1.0;
            this.maxZoom = 2.5;
        } else if (camCZoomRate == H717CameraParamenter.Resolution.RES_2K7_60fps.value) {
            this.minZoom = 1.0;
            this.maxZoom = 2.5;
        } else if (camCZoomRate == H717CameraParamenter.Resolution.RES_1080P_25fps.value) {
            this.minZoom = 1.0;
            this.maxZoom = 2.5;
        } else if (camCZoomRate == H717CameraParamenter.Resolution.RES_1080P_30fps.value) {
            this.minZoom = 1.0;
            this.maxZoom = 2.5;
        } else if (camCZoomRate == H717CameraParamenter.Resolution.RES_1080P_60fps.value) {
            this.minZoom = 1.0;
            this.maxZoom = 2.5;
        } else if (camCZoomRate == H717CameraParamenter.Resolution.RES_1080P_90fps.value) {
            this.minZoom = 1.0;
            this.maxZoom = 2.5;
        } else if (camCZoomRate == H717CameraParamenter.Resolution.RES_1080P_120fps.value) {
            this.minZoom = 1.0;
            this.maxZoom = 2.5;
        } else if (camCZoomRate == H717CameraParamenter.Resolution.RES_720P_25fps.value) {
            this.minZoom = 1.0;
            this.maxZoom = 2.5;
        } else if (camCZoomRate == H717CameraParamenter.Resolution.RES_720P_30fps.value) {
            this.minZoom = 1.0;
            this.maxZoom = 2.5;
        } else if (camCZoomRate == H717CameraParamenter.Resolution.RES_720P_60fps.value) {
            this.minZoom = 1.0;
            this.maxZoom = 2.5;
        } else if (camCZoomRate == H717CameraParamenter.Resolution.RES_720P_90fps.value) {
            this.minZoom = 1.0;
            this.maxZoom = 2.5;
        } else if (camCZoomRate == H717CameraParamenter.Resolution.RES_720P_120fps.value) {
            this.minZoom = 1.0;
            this.maxZoom = 2.5;
        }
    }

    private fun showExitDialog(){

        var dialog:H501MCommonDialog =  H501MCommonDialog(context!!,getString(R.string.hubsna_zino_exit_title),
            getString(R.string.hubsna_zino_exit_content),getString(R.string.hubsna_zino_exit_next),
            getString(R.string.cancel),R.drawable.alretra_zino_exit_pic, R.drawable.alretra_lock_logo)
        // Outside touches and the back key do not close this dialog; either button dismisses it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show(context as Activity?)

        dialog.setClicklistener(object :H501MCommonDialog.OnCommonClickListenerInterface{
            override fun doConfirm() {
                dialog.dismiss()
            }

            override fun doCancel() {
                dialog.dismiss()
            }
        })
    }

    fun setCameraType(type:Int){
        // Type 1 restores the photo icon unless a timed capture is running, since `TIMER_CAM_TIME`
        // shows shoot_01 then. The other types change icons only when the type changes, and
        // leaving video (type 2) also hides the record time.
        when(type){
            1->{
                if(drone.hCamera.timerCamStatus!=H717CameraParamenter.VPS_CTIS_ST_E.VPS_CTIS_ST_ONGOING.value){
                    mVBind.cameraPhotosOrVideo.setImageResource(R.drawable.h501m_camera_pic_mode_btn_bg)
                }
                if(cameraType!=type){
                    mVBind.camType.visibility=View.VISIBLE
                    cameraType=type
                }
            }
            2->{
                if(cameraType!=type){
                    mVBind.cameraPhotosOrVideo.setImageResource(R.drawable.h501m_shoot)
                    mVBind.camType.visibility=View.GONE
                    showRecTime(false)
                    cameraType=type
                }
            }
            3->{
                if(cameraType!=type){
                    mVBind.cameraPhotosOrVideo.setImageResource(R.drawable.h501m_videoing)
                    cameraType=type
                }
            }
            4->{
                if(cameraType!=type){
                    mVBind.cameraPhotosOrVideo.setImageResource(R.drawable.delay_suspend)
                    mVBind.camType.visibility=View.GONE
                    cameraType=type
                }
            }
            5->{
                if(cameraType!=type){
                    mVBind.cameraPhotosOrVideo.setImageResource(R.drawable.shoot_02)
                    mVBind.camType.visibility=View.GONE
                    cameraType=type
                }
            }
        }

    }

    fun enableCameraPhotosOrVideo(enableCameraPhotosOrVideo: Boolean) {
        // The state is only touched when it actually changes.
        if (enableCameraPhotosOrVideo) {
            if (!mVBind.cameraPhotosOrVideo.isEnabled) {
                mVBind.cameraPhotosOrVideo.isEnabled = true
                mVBind.cameraPhotosOrVideo.alpha = 1f
            }
        } else {
            if (mVBind.cameraPhotosOrVideo.isEnabled) {
                mVBind.cameraPhotosOrVideo.isEnabled = false
                mVBind.cameraPhotosOrVideo.alpha = 0.5f
            }
        }
    }

    fun updateSizeBar(zoomSize: Double, latitudeSize: Double) {
        // The handler draws the scale bar only when `zoomSize` is above 0.
        this.zoomSize = zoomSize
        this.latitudeSize = latitudeSize
        val message = Message()
        message.what = H517Constant.VSF_CON_WHAT_101
        mVSFHandler?.sendMessage(message)
    }

    fun initView() {
        // Starts with the camera view in front; the drawer button toggles the left map-type
        // drawer.
        selectPlayCamera()
        mVBind.slideButtonLeft.setOnClickListener {
            when {
                !isOpenLeft -> {
                    isOpenLeft = true
                    isOpenDrawer(true, true)
                }
                else -> {
                    isOpenLeft = false
                    isOpenDrawer(false, false)
                }
            }
        }
    }

    fun setTopRotateIcon(topRotateStope: Boolean) {
        val message = Message()
        message.what = H517Constant.VSF_HEAD_WHAT_7
        message.obj = topRotateStope
        mVSFHandler?.sendMessage(message)
    }

    /**全屏*/
    fun hintLeftRightView(isFullscreen: Boolean) {
        // `isFullscreen` true hides the side tools, and the handler hides the left option panel;
        // the drawer button is disabled. False restores them and resets the activity to follow
        // type 2 and surround type 1.
        val message = Message()
        message.what = H517Constant.FLYOPTION_WHAT_302
        message.obj = isFullscreen
        mVSFHandler?.sendMessage(message)
        if (isFullscreen) {
            //影藏
            mVBind.cameraLeftTools.visibility = View.GONE
            mVBind.cameraLeftTools.animation =
                AnimationUtils.makeOutAnimation(context, true)
            mVBind.alretraPhotoLay.visibility = View.GONE
            mVBind.alretraPhotoLay.animation = AnimationUtils.makeOutAnimation(context, true)
        } else {
            //显示
            mVBind.cameraLeftTools.visibility = View.VISIBLE
            mVBind.cameraLeftTools.animation =
                AnimationUtils.makeInAnimation(context, false)
            mVBind.alretraPhotoLay.visibility = View.VISIBLE
            mVBind.alretraPhotoLay.animation = AnimationUtils.makeInAnimation(context, false)
        }
        isFullScreen = isFullscreen
        showSlidingDrawerRightEnable(isFullScreen)
        if (!isFullscreen) {
            listener?.setFollowType(2)
            listener?.setSurroundType(1)
        }
    }

    fun setFollowGpsSign(phoneGPSNumber: Float) {
        // The value is stored, and forwarded only while the panel is visible.
        this.phoneGPSNumber = phoneGPSNumber
        followModeDialogFragment?.apply {
            if (isVisible){
                setFollowGpsSign(phoneGPSNumber)
            }
        }
    }

    fun setFollowAirHight(airHight: Float) {
        this.airHeight = airHight
        followModeDialogFragment?.apply {
            if (isVisible){
                setFollowAirHight(airHeight)
            }
        }
    }

    fun setFollowAirDistance(airDistinct: Double) {
        this.airDistance = airDistinct
        followModeDialogFragment?.apply {
            if (isVisible){
                setFollowAirDastinct(airDistance)
            }
        }
    }

    fun showSurroundModeView(show:Int) {
        // On the first call while no surround panel shows, a fresh panel is built and given its
        // starting step. Steps 2 and 22 then jump to step two through `stepTwoSurround`.
        showSelectModle(false)
        showingFollowDialog = false
        hintLeftRightView(true)
        if (!showingSurroundDialog){
            mVBind.modeDialogView.visibility = View.VISIBLE
            surrowDialogFragment= SurroundModeDialogFragment()
            surrowDialogFragment!!.setSurroundModeDialogListener(this)
            childFragmentManager.beginTransaction().replace(R.id.modeDialogView,
                surrowDialogFragment!!
            ).commitAllowingStateLoss()
            var bundle = Bundle()
            bundle.putInt("step",show)
            surrowDialogFragment!!.arguments = bundle
        }
        isShowingSurroundDialog(true)
        // Only steps 2 and 22 skip ahead; step 1 starts at the beginning.
        if (surrowDialogFragment != null && (show==2||show==22)) {
            stepTwoSurround()
        }

    }

    private fun removeSurrouwModeDialogFragment() {
        // The field keeps the fragment after removal; `showSurroundModeView` replaces it on the
        // next opening.
        isShowingSurroundDialog(false)
        surrowDialogFragment?.let {
            childFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
        }
        showingSurroundDialog = false
    }

    override fun backSurround() {
        // Going back also clears any picked map point.
        hintLeftRightView(false)
        removeSurrouwModeDialogFragment()
        cleanMapPoint()
    }

    override fun setSurroundType(surroundType: Int) {
        LogX.e("H717AActivity setSurroundType")
        chooseSurroundType = surroundType
        // Type 1 centres on the aircraft. Type 2 centres on the phone and pushes the
        // phone-to-aircraft distance in metres, from `GeoTools`, as the radius.
        if (surroundType == 1){
            surroundLat = drone.airGPS.airLat
            surroundLon= drone.airGPS.airLon
        }else if (surroundType == 2){
            surroundLat = drone.locationGPS.locationLat
            surroundLon = drone.locationGPS.locationLon
            airRadius = GeoTools.getDistance(
                Point.fromLngLat(
                    surroundLon,surroundLat),Point.fromLngLat(
                    drone.airGPS.airLon,drone.airGPS.airLat)).valueInMeters()
            setSrroundAriRadiusData(airRadius)
        }
    }

    override fun forwardSurround() {
        surrowDialogFragment?.stepOne()
    }

    override fun stepTwoSurround() {
        // Map-point surround switches window 2 to the map, tips the user to pick a point and hides
        // the panel; `setSurroundPoint` reopens it later. Otherwise the panel moves to step two,
        // opening first if needed.
        if (FuntionModes.isSurroundModeMapPoint){
            if (mActivity.windowsTag ==2){
                listener?.setVSFSwitchViewOpt()
                listener?.switchPlay()
            }
            var content = getString(R.string.sorround_tip4)
            noticeTip(content,AnimMessage.SUGGEST_TYPE,4000)
            hintSurround(2)
        }else{
            if (!showingSurroundDialog){
                showSurroundModeView(1)
            }
            surrowDialogFragment?.stepTwo()
        }

    }

    private fun surroundMapstepTwo(){
        // Step 22 marks the opening as coming from the map point.
        if (!showingSurroundDialog){
            showSurroundModeView(22)
        }
        surrowDialogFragment?.stepTwo()
    }

    override fun stepThteeSurround() {
        listener?.startVSFSurround()
    }

    override fun cleanMapPoint() {
        listener?.vsfCleanMapPoint()
    }

    fun startSurroundCallBack(status: Boolean) {
        // Only a confirmed start moves the panel to step three.
        if(status){
            surrowDialogFragment?.stepThree()
        }
    }

    fun cancelSurroundCallBack(status: Boolean) {
        // Only a confirmed cancel tears the panel down.
        if(status) {
            surrowDialogFragment?.cancelFollow()
            hintLeftRightView(false)
            backSurround()
            showingSurroundDialog = false
        }
    }

    override fun cancelSurround() {
        listener?.cancelVSFSurround()
    }

    override fun hintSurround(type: Int) {
        // Hides the panel without asking the activity to cancel.
        hintLeftRightView(false)
        removeSurrouwModeDialogFragment()
        hintLeftRightView(false)
    }

    override fun suspendSurround() {
        listener?.suspendVSFSurround()
    }

    override fun startSurround() {
        listener?.startVSFSurround()
    }

    //surround mode resume or suspend
    fun surroundSuspend(suspend: Boolean) {
        surrowDialogFragment?.surroundSuspend(suspend)
    }

    override fun centerSurround() {
        listener?.centerVSFSurround()
    }

    // surround mode set Speed
    override fun setSpeedSurround(speed: Float) {
        listener?.setVSFSpeedSurround(speed)
    }

    fun setMaxSpeek(speed: Float) {
        surrowDialogFragment?.setMaxSpeek(speed)
    }

    fun setSurrowAirHight(airHight: Float) {
        if (surrowDialogFragment != null && surrowDialogFragment?.isVisible!!) {
            surrowDialogFragment?.setSrroundAriHightData(airHight)
        }
    }

    fun setSrroundAriRadiusData(airRadius: Double) {
        surrowDialogFragment?.setSrroundAriRadiusData(airRadius)
    }

    fun setSrroundAriRadiusDataShow(radiu: Float, speed: Float) {
        surrowDialogFragment?.setSrroundAriRadiusDataShow(radiu)
        surrowDialogFragment?.setSpeek(speed)
    }

    private fun isShowingSurroundDialog(show: Boolean) {
        // The activity is told about every change, so both sides agree on whether the panel is up.
        showingSurroundDialog = show
        listener?.setShowdSurroundnDialog(show)
    }

    fun setSurroundPoint(lat: Double, lng: Double, airRadius: Double) {
        // The radius is truncated to whole metres. Below 5 is refused, above 1000 gets its own
        // tip, and above 500 is refused with the value in the tip. Example: 4.9 becomes 4 and is
        // refused; 500.7 becomes 500 and is accepted.
        if (airRadius.toInt() < 5) {
            noticeTip(getString(R.string.sorround_tip8), AnimMessage.SUGGEST_TYPE, 4000)
            return
        }
        if (airRadius.toInt() > 1000) {
            noticeTip(getString(R.string.sorround_tip6), AnimMessage.SUGGEST_TYPE, 4000)
            return
        }
        if (airRadius.toInt() > 500) {
            val value = airRadius.toInt()
            noticeTip(String.format(getString(R.string.sorround_tip7), value.toString()), AnimMessage.SUGGEST_TYPE, 4000)
            return
        }
        // On success map-point picking ends, the centre goes to the activity, and the panel opens
        // at step two with the circle drawn.
        FuntionModes.isSurroundModeMapPoint = false
        listener?.setSurroundMapPoint(lat, lng)
        surroundMapstepTwo()
        listener?.showSurroundCircle(airRadius)
    }

    fun isOpenDrawer(openLeft: Boolean, isOpenWaypointh: Boolean) {
        // Opening always builds a new map-type fragment, removing any old one first.
        if (openLeft) {
            if (editMapTypeFragment != null) {
                childFragmentManager.beginTransaction().remove(editMapTypeFragment!!).commitAllowingStateLoss()
                editMapTypeFragment = null
            }
            editMapTypeFragment = EditMapTypeFragment()
            editMapTypeFragment?.setOpenWaypointh(isOpenWaypointh)
            editMapTypeFragment?.setVerticalScreen(true)
            childFragmentManager.beginTransaction().replace(R.id.sliding_drawer_content, editMapTypeFragment!!).commitAllowingStateLoss()
            mVBind.slidingDrawerContent.visibility = View.VISIBLE
            mVBind.slideButtonLeft.setBackgroundResource(R.drawable.h501m_bar_right_bg)
            mVBind.slidingDrawerContent.animation = AnimationUtils.makeInAnimation(context, false)
            mVBind.slideButtonLeft.animation = AnimationUtils.makeInAnimation(context, false)
        } else {
            if (editMapTypeFragment != null) {
                childFragmentManager.beginTransaction().remove(editMapTypeFragment!!).commitAllowingStateLoss()
                editMapTypeFragment = null
            }
            mVBind.slidingDrawerContent.visibility = View.GONE
            mVBind.slideButtonLeft.setBackgroundResource(R.drawable.h501m_bar_left_bg)
        }
    }

    fun selectMap() {
        // Brings the map scale forward and raises `contextLay` and then `otherLay` above it.
        if (mVBind != null && mVBind!!.scaleView != null) {
            mActivity.cancelFullScreen()
            mVBind!!.scaleView.visibility = View.VISIBLE
            showSlidingDrawerRight(true)
            mVBind!!.rootView.bringChildToFront(mVBind!!.contextLay)
            mVBind!!.rootView.bringChildToFront(mVBind!!.otherLay)
        }
    }

    fun selectPlayCamera() {
        if (mVBind != null && mVBind!!.scaleView != null) {
            mVBind!!.scaleView.visibility = View.GONE
            // The order sets the stacking. Each call raises its view above the ones before it, so
            // alretraPhotoLay ends up on top.
            mVBind!!.rootView.bringChildToFront(mVBind!!.alretraZinoGridLine)
            mVBind!!.rootView.bringChildToFront(mVBind!!.contextLay)
            mVBind!!.rootView.bringChildToFront(mVBind!!.timerCamera)
            mVBind!!.rootView.bringChildToFront(mVBind!!.cameraZoom)
            mVBind!!.rootView.bringChildToFront(mVBind!!.cameraShutter)
            mVBind!!.rootView.bringChildToFront(mVBind!!.otherLay)
            mVBind!!.rootView.bringChildToFront(mVBind!!.alretraPhotoLay)
            showSlidingDrawerRight(false)
        }
    }

    private fun findLocation(type: Int) {
        if (type == 1) {
            val lat = PreferencesUtils.getInstance().getString("GET_LAT", "0")
            val lng = PreferencesUtils.getInstance().getString("GET_LNG", "0")
            if (listener != null) {
                listener!!.findLocation(lat.toDouble(), lng.toDouble())
            }
        } else {
            listener?.findAriLoction()
        }
    }

    fun setRemoteIconIcon(modeType: Int) {
        // The setters from here on post to `mVSFHandler`, so views are touched on the main looper;
        // before `initWidget` runs, their values are dropped.
        val message = Message()
        message.what = H517Constant.VSF_HEAD_WHAT_11
        message.obj = modeType
        if (mVSFHandler != null) {
            mVSFHandler!!.sendMessage(message)
        }
    }

    fun setRemoteSignalImg(type: Int) {
        val msg = Message()
        msg.what = H517Constant.VSF_HEAD_WHAT_4
        msg.arg1 = type
        if (mVSFHandler != null) {
            mVSFHandler!!.sendMessage(msg)
        }
    }

    fun setBatteryView(mBattery: Int, dist: Int) {
        val msg = Message()
        msg.what = H517Constant.VSF_HEAD_WHAT_8
        msg.arg1 = mBattery
        msg.arg2 = dist
        if (mVSFHandler != null) {
            mVSFHandler!!.sendMessage(msg)
        }
    }

    fun setairConnectionStatusView(status: Int) {
        // Entry point for each aircraft status report. It updates the connection flag, the status
        // bar, the active draw view, every mode flag and the camera-ball enable state.
        var currentAirMode = drone.airMode.airCurrentMode
        // 101: the aircraft has disconnected
        if (status == 101) {
            airIsConnection = false
            onDisconnectionStatus()
            drone.airMode.isBeginnerMode = false
            beginnerStartSuccess(false)
        } else {
            // On reconnect, with tracking not active, the stream size is reset to 0.
            if (!airIsConnection && !isGZing) {
                vsSendSwitchVideoSize(0)
            }
            airIsConnection = true
        }
        setAirConnectionView(status)
        // Mode 21 or running image follow selects the finger view. Creative modes 11, 19, 20, 30
        // and 22 select the creativity view and hide the others, and any other mode hides all
        // three.
        if (currentAirMode == 21 || detectRunningV2) {
            gzType = 0
            if (mVBind!!.vsfFingerDrawView.visibility === View.GONE) {
                mVBind!!.vsfFingerDrawView.visibility = View.VISIBLE
            }
            if (mVBind!!.vsfCreativityDrawView.visibility === View.VISIBLE) {
                mVBind!!.vsfCreativityDrawView.visibility = View.GONE
            }
        } else if (currentAirMode == 11 || currentAirMode == 19 || currentAirMode == 20 || currentAirMode == 30 ||
                currentAirMode == 22) {
            isShowFollowTip = true
            gzType = 1
            if (mVBind!!.vsfFingerDrawView.visibility == View.VISIBLE) {
                mVBind!!.vsfFingerDrawView.visibility = View.GONE
            }
            if (mVBind!!.vsfViewFollowModeSelect.visibility == View.VISIBLE) {
                mVBind!!.vsfViewFollowModeSelect.visibility = View.GONE
            }
            if (mVBind!!.vsfCreativityDrawView.visibility == View.GONE) {
                mVBind!!.vsfCreativityDrawView.visibility = View.VISIBLE
            }
        } else {
            isShowFollowTip = true
            if (mVBind!!.vsfFingerDrawView.visibility === View.VISIBLE) {
                mVBind!!.vsfFingerDrawView.visibility = View.GONE
            }
            if (mVBind!!.vsfViewFollowModeSelect.visibility === View.VISIBLE) {
                mVBind!!.vsfViewFollowModeSelect.visibility = View.GONE
            }
            if (mVBind!!.vsfCreativityDrawView.visibility === View.VISIBLE) {
                mVBind!!.vsfCreativityDrawView.visibility = View.GONE
            }
        }
        if (currentAirMode == 18) {      //全景
            setFullSceneryMode(true)
        } else {
            setFullSceneryMode(false)
        }
        if(currentAirMode == 15){//光影写真
            setSceneryVideoMode(true)
        }else{
            setSceneryVideoMode(false)
        }
        if (drone.airMode.isImageWrapping || currentAirMode == 17) {     // camera delay
            setDelaynMode(true)
        } else {
            setDelaynMode(false)
        }
        // While the originality panel is open, the ellipse, rocket, go-away and drift flags are
        // set to true, which keeps the stop button up.
        if (isOriginalityModeClick || currentAirMode == 19) {
            setEllipseMode(true)
        } else {
            setEllipseMode(false)
        }
        if (isOriginalityModeClick || currentAirMode == 11) { //一键穿越
            setRoketMode(true)
        } else {
            setRoketMode(false)
        }
        if (isOriginalityModeClick || currentAirMode == 20) { //空中一键
            setGoAwayMode(true)
        } else {
            setGoAwayMode(false)
        }
        if (currentAirMode == 30) {  //配置光环
            setMasterLensMode(true)
        } else {
            setMasterLensMode(false)
            if (mVBind!!.masterLensTip.visibility == View.VISIBLE) {
                mVBind!!.masterLensTip.visibility = View.GONE
            }
            masterLensShowGo = false
        }
        if (currentAirMode == 31) {
            setRangeMode(true)
        } else {
            setRangeMode(false)
        }
        if (isOriginalityModeClick || currentAirMode == 22) {
            setDriftMode(true)
        } else {
            setDriftMode(false)
        }
        if (beginnerRunning) {  //简单准备模式
            setBeginnerMode(true)
        } else {
            setBeginnerMode(false)
        }
        // `status` is passed as the mode argument of `setAirMode`.
        setAirMode(status, false)
        // Mode 17 resets a zoom above 10 back to 1.0x.
        if (currentAirMode == 17) {
            if (drone.hCamera.camZoom > 10) {
                drone.hCamera.appSetCamZoom = false
                sentFocalData(1.0)
            }
        }
    }

    fun setAirMode(airMode: Int, parking: Boolean) {

        // The camera ball locks during the tracking and creative modes, image wrapping, a paused
        // or running time-lapse, and mode 18.
        if (airMode == 19 || airMode == 11 || airMode == 20 || airMode == 30 || airMode == 22|| airMode == 21
                || drone.airMode.isImageWrapping || drone.hCamera != null && drone.hCamera.delayCamStatus == H517Constant.VPS_TLAPSE_ST_E.VPS_TLAPSE_PAUSED.value || drone.hCamera != null && drone.hCamera.delayCamStatus == H517Constant.VPS_TLAPSE_ST_E.VPS_TLAPSE_ONGOING.value
                || airMode == 18) {
            mVBind!!.setCameraBall.isEnabled = false
        } else {
            // on these aircraft the camera ball setting is only available while the motors run
            mVBind!!.setCameraBall.isEnabled = if (AirType.isDetect817DorC9(drone)) {
                drone.airHeartBeat!!.isMotorRunning && !parking
            } else {
                !parking
            }
        }
    }

    /**
     * 校准故障
     */
    fun isCalibrationWrong(status: Boolean) {
        // The flag is read by `setAirConnectionView`; the message then shows status 109 if it is
        // set.
        isCalibrationWrong = status
        val message = Message()
        message.what = H517Constant.VSF_HEAD_WHAT_9
        if (mVSFHandler != null) {
            mVSFHandler!!.sendMessage(message)
        }
    }

    fun videoWifiSignal(wifiSingal: Int) {
        val message = Message()
        message.what = H517Constant.VSF_HEAD_WHAT_10
        message.arg1 = wifiSingal
        if (mVSFHandler != null) {
            mVSFHandler!!.sendMessage(message)
        }
    }

    fun setAttitude(roll: Float, pitch: Float, yaw: Float, rotates: Float) {
        // Nothing shows unless SHOWPICH is set; SHOW_LATITUDE_LONGITUDE then toggles the block.
        // Each angle is rewritten only when it changes and is truncated, so 12.7 shows 12°.
        if(PreferencesUtils.getInstance().getBoolean("SHOWPICH", false)){
            this.showLatlon = PreferencesUtils.getInstance().getBoolean(
                "SHOW_LATITUDE_LONGITUDE", false)
            if(showLatlon){
                if(mVBind.attitudeTestLay.visibility == View.GONE){
                    mVBind.attitudeTestLay.visibility = View.VISIBLE
                }

                if(this.roll != roll){
                    mVBind.alretraRoll.text = "${roll.toInt()}°"
                    this.roll = roll
                }
                if(this.pitch != pitch){
                    mVBind.alretraPitch.text = "${pitch.toInt()}°"
                    this.pitch = pitch
                }
                if(this.yaw != yaw){
                    mVBind.alretraYaw.text = "${yaw.toInt()}°"
                    this.yaw = yaw
                }

            }else{
                if(mVBind.attitudeTestLay.visibility == View.VISIBLE){
                    mVBind.attitudeTestLay.visibility = View.GONE
                }
            }
        }

        if (isTestMode() && !Utils.isFastClick("setAttitude",500)) {
            if (debugFragment != null) {
                debugFragment!!.setAttitude(roll, pitch, yaw)
            }
        }
    }

    fun setELE(ele1: Long, ele2: Long, ele3: Int, ele4: Short) {
        if (debugFragment != null) {
            debugFragment!!.setELE(ele1, ele2, ele3, ele4)
        }
    }

    fun setBarometerHeight(barometerH: Float) {
        if (debugFragment != null) {
            debugFragment!!.setBarometerHeight(barometerH)
        }
    }

    ///设置无人机经纬度数据
    fun setAirLatLon(data: String) {
        val message = Message()
        message.what = H517Constant.ROCKER_WHAT_202
        message.obj = data
        if (mVSFHandler != null) {
            mVSFHandler!!.sendMessage(message)
        }
    }

    fun setHNAValueAlretraHeight(alitude: String, alitudeT: String) {
        // Only the first argument is shown.
        val message = Message()
        message.what = H517Constant.ROCKER_WHAT_208
        message.obj = alitude
        if (mVSFHandler != null) {
            mVSFHandler!!.sendMessage(message)
        }
    }

    fun setSpeakAirhight(vx: String, dist: String) {
        // Sends two messages, speed and then height; the height message also runs
        // `remoteDirectiontips`.
        val message = Message()
        message.what = H517Constant.ROCKER_WHAT_206
        message.obj = vx
        if (mVSFHandler != null) {
            mVSFHandler!!.sendMessage(message)
        }

        val message1 = Message()
        message1.what = H517Constant.ROCKER_WHAT_207
        message1.obj = dist
        if (mVSFHandler != null) {
            mVSFHandler!!.sendMessage(message1)
        }
    }

    fun setRockerData() {
        val message = Message()
        message.what = H517Constant.ROCKER_WHAT_209
        if (mVSFHandler != null) {
            mVSFHandler!!.sendMessage(message)
        }
    }

    fun refreshTOF() {
        if (debugFragment != null) {
            debugFragment!!.refreshTOF()
        }
    }

    ///设置天面发射的经纬度
    fun setAlretraTopRockerLatLon(latlonstr: String) {
        val message = Message()
        message.what = H517Constant.ROCKER_WHAT_203
        message.obj = latlonstr
        if (mVSFHandler != null) {
            mVSFHandler!!.sendMessage(message)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun handlerSetRockerData(
        throttleRaw: Int,
        rudderRaw: Int,
        elevatorRaw: Int,
        aileronRaw: Int
    ) {
        // Raw values are tenths of a percent, so 650 shows 65%. Rudder, elevator and aileron show
        // 0% while the joystick's current raw value is within ±49; throttle has no such dead zone.
        if (showLatlon){
            mVBind.alretraRockerThrottle.text = "${(throttleRaw * 0.1).toInt()}%"

            if (abs(drone.joystick?.rudderRaw!!) < 50) {
                mVBind.alretraRockerRudder.text = "0%"
            } else {
                mVBind.alretraRockerRudder.text = "${(rudderRaw * 0.1).toInt()}%"
            }

            if (abs(drone.joystick?.elevatorRaw!!) < 50) {
                mVBind.alretraRockerElevator.text = "0%"
            } else {
                mVBind.alretraRockerElevator.text = "${(elevatorRaw * 0.1).toInt()}%"
            }

            if (abs(drone.joystick?.aileronRaw!!) < 50) {
                mVBind.alretraRockerAileron.text = "0%"
            } else {
                mVBind.alretraRockerAileron.text = "${(aileronRaw * 0.1).toInt()}%"
            }
        }
    }

    // 主页面设置锁定解锁按钮
    fun setLockFly(status: Int) {
        // `arg1` carries the flight state handled under `FLYOPTION_WHAT_301`.
        val message = Message()
        message.what = H517Constant.FLYOPTION_WHAT_301
        message.arg1 = status
        if (mVSFHandler != null) {
            mVSFHandler!!.sendMessage(message)
        }
    }

    // 隐藏所有模式
    fun closeAllModeDialog() {
        // Tears down whichever panel is open.
        if (showingFollowDialog) {
            backFollow()
        }
        if (showingSurroundDialog) {
            backSurround()
        }
    }

    fun setRightFragment(window : Int, mode: Int) {
        // Window 2 shows the grid line. Modes 3, 4, 5, 11, 12, 14 and 31 mark the mode button busy
        // and keep the stop button; other modes release it, unless detection runs.
        this.currentMode = mode
        if(window == 2){
            isShowGridLine(true)
        }else{
            isShowGridLine(false)
        }

        if (currentMode == 3 || currentMode == 4 || currentMode == 5 ||
            11 == currentMode || 12 == currentMode ||
            14 == currentMode || 31 == currentMode) {

            modeButtonStatu(2)
            runningMode(true, currentMode)

        } else {
            modeButtonStatu(1)
            if(!isDetectionMode){
                runningMode(false, currentMode)
            }
        }

        currentStatus(window, mode)
    }

    fun currentStatus(window : Int, mode: Int) {
        // Window 1 hides the left camera tools. Other windows show them, and also the record time
        // while recording.
        when(window){
            1 -> {
                showCameraLeftTools(false)
            }
            else -> {
                showCameraLeftTools(true)
                val isRecording = drone.airMode?.isRecord!!
                if(isRecording){
                    showRecTime(true)
                }
            }
        }
    }

    // 左侧所有工具的显示和隐藏
    private fun showCameraLeftTools(show: Boolean) {
        // In full screen the tools stay hidden even when asked to show.
        if (show) {
            if(!mActivity.fullScreen){
                mVBind.cameraLeftTools.visibility = View.VISIBLE
                mVBind.alretraPhotoLay.visibility = View.VISIBLE
            }
        } else {
            mVBind.cameraLeftTools.visibility = View.GONE
            mVBind.alretraPhotoLay.visibility = View.GONE

            showRecTime(false)
        }
    }

    fun showCamShutter() {
        // The shutter flash hides 200 ms later through `VSF_CON_WHAT_103`.
        if (mVBind.cameraShutter.visibility == View.GONE) {
            mVBind.cameraShutter.visibility = View.VISIBLE
        }
        val message = Message()
        message.what = H517Constant.VSF_CON_WHAT_103
        if (mVSFHandler != null) {
            mVSFHandler!!.sendMessageDelayed(message, 200)
        }
    }

    // 录像时间
    fun setAlretraCameraRecTime(recTime: String) {
        if (mVBind.alretraCameraRecTime.text != recTime) {
            mVBind.alretraCameraRecTime.text = recTime
        }
    }

    //录像时间是否显示
    fun showRecTime(show: Boolean) {
        if (show) {
            if (mVBind.alretraRecTimeLay.visibility == View.GONE) {
                mVBind.alretraRecTimeLay.visibility = View.VISIBLE
            }
        } else {
            if (mVBind.alretraRecTimeLay.visibility == View.VISIBLE) {
                mVBind.alretraRecTimeLay.visibility = View.GONE
            }
        }
    }

    override fun editorToolChanged(tool: Common.EditorTools) {
        // Two passes. First, stopDetectionMode is handled here and a few tools are swallowed while
        // tracking or a creative panel is active; everything else goes to the activity. Then the
        // stop tools for creative modes also close the originality panel.
        if (tool == Common.EditorTools.stopDetectionMode) {
            if(isDetectionMode){
                if(drone.airMode.airCurrentMode != 4){
                    H517Constant.cUserAction = H517Constant.UserAction.UA_CancerImageFollow.value
                }
            }
            startOrStopDetectionMode(false,12)
        } else if (tool == Common.EditorTools.PreviewPic && isDetectionMode){

        }else if (tool == Common.EditorTools.videoOrPic && isOriginalityModeClick){

        }else if(tool == Common.EditorTools.videoOrPic && masterLensRunning){

        }else{
            // Before forwarding, the activity's item detail is removed. NONE only closes the mode
            // menu and is not forwarded.
            if(listener != null){
                this.listener!!.removeVSFItemDetail()
            }
            when(tool){
                Common.EditorTools.NONE -> showSelectModle(false)
                Common.EditorTools.stopMasterLens -> {
                    startOrStopDetectionMode(false, 24)

                    if(listener != null){
                        listener!!.editToolChanged(tool)
                    }
                }
                else -> {
                    if(listener != null){
                        listener!!.editToolChanged(tool)
                    }
                }
            }
        }


        // stopMasterLens stops detection again here when master lens is flagged.
        when(tool){
            Common.EditorTools.stopMasterLens -> {
                if(isMasterLens){
                    startOrStopDetectionMode(false, 24)
                }
            }
            Common.EditorTools.stopEllipseMode -> removeOriginalityFrag(0)
            Common.EditorTools.stopRoket -> removeOriginalityFrag(0)
            Common.EditorTools.stopGoAway -> removeOriginalityFrag(0)
            Common.EditorTools.stopRangeMode -> removeOriginalityFrag(0)
            Common.EditorTools.stopDrift -> removeOriginalityFrag(0)
            Common.EditorTools.stopSceneryVideo -> removeOriginalityFrag(0)
            else -> {}
        }

    }

    override fun maptype(type: Int) {
        if(listener != null){
            this.listener!!.setMapType(type)
        }
    }

    override fun findLocationClick(type: Int) {
        findLocation(type)
    }

    /**
     * 设置飞机断开连接的界面
     */
    fun onDisconnectionStatus() {
        // Resets the screen and the cached aircraft data after a disconnect: timers, header
        // widgets, phone-side copies of versions, serial numbers, and mode and record flags. It
        // then ends any detection (reason 11) and tells the activity.
        if (mVBind.timerCamera.visibility == View.VISIBLE) {
            mVBind.timerCamera.visibility = View.GONE
            tempTimerCamTime = 0
        }
        disconnectionStatus()
        airIsConnection = false
        mVBind.cameraPhotosOrVideo.setImageResource(R.drawable.h501m_click)
        app.getFreshcoordinate().setLat(0.0)
        app.getFreshcoordinate().setLon(0.0)
        drone.airConnectionStatus.setAirConnection(false)
        drone.air4GData.resetSignalParameters(6)
        drone.avoidanceData.setAvoidanceTargetSystem(H517Constant.HBS_CalibRequired.HBS_CALIB_REQUIRED_UNKNOWN.value)
        drone.airBaseParameters.setTmepAirSN("")
        drone.airBaseParameters.setActivationSN("")
        drone.airMode.setRecord(false)
        drone.airConnectionStatus.setReceiveBSSID(false)

        drone.airMode.setReturnBackMode(false)
        drone.airMode.setSurroundFly(false)
        drone.airMode.setFollowMode(false)
        drone.airMode.setWaypointMode(false)

        drone.airBaseParameters.setAutopilotVer("")
        drone.airBaseParameters.setCloudVersion("")
        drone.airBaseParameters.setAirBaseVersion("")
        drone.relayHeartBeat.setRemotoBaseVersion("")

        drone.compassCalibration.horizontalCalibration = false

        showRecTime(false)

        drone.hCamera.cameraVessionID = 0
        drone.hCamera.delayCamStatus = H517Constant.VPS_TLAPSE_ST_E.VPS_TLAPSE_IDLE.value
        if(isDetectionMode){
            startOrStopDetectionMode(false,11)
        }
        if(listener != null){
            this.listener!!.onDisconnectionStatusView()
        }
    }

    /**
     * 显示副信息窗口
     */
    fun showSlidingDrawerRight(show: Boolean) {
        // The right drawer appears only in window 1; in full screen its button stays disabled.
        if (show) {
            if (mActivity.windowsTag == 1) {
                mVBind.SlidingDrawerRight.visibility = View.VISIBLE
                if (isFullScreen) {
                    showSlidingDrawerRightEnable(false)
                } else {
                    showSlidingDrawerRightEnable(true)
                }
            } else {
                mVBind.SlidingDrawerRight.visibility = View.GONE
            }
        } else {
            mVBind.SlidingDrawerRight.visibility = View.GONE
        }
    }

    private fun showSlidingDrawerRightEnable(show: Boolean) {
        mVBind.slideButtonLeft.isEnabled = show
    }

    /**
     * 显示数据，数据格式转换，英里或公里
     */
    override fun onResume() {
        LogX.e("H717VSFragment onResume")
        // Reapplies the saved map type and unit. The unit texts are reset only when the unit
        // changed while the fragment was away.
        super.onResume()
        maptype(PreferencesUtils.getInstance().getInt(Constants.H517A_MAP_MODE, 1))

        val tempParameterUnit = PreferencesUtils.getInstance().getInt(Constants.H517A_PARAMETERS_UNIT, 0)
        if (tempParameterUnit != parameterUnit) {
            parameterUnit = tempParameterUnit
            updateUnit()
        }
        showLatlon = PreferencesUtils.getInstance().getBoolean("SHOW_LATITUDE_LONGITUDE", false)
    }

    private fun updateUnit() {
        // Redraws all three texts with 0.0 in the current unit.
        setSpeakView("0.0")
        setAirhightView("0.0")
        setHNAValueView("0.0")
    }

    /**
     * 显示速度
     */
    fun setSpeakView(speed: String) {
        // 0：米/秒，1：公里/小时，其他：英里/小时
        when (parameterUnit) {
            0 -> {
                if (tempSpeak != speed) {
                    mVBind.HSNAValue.text = "${speed}m/s"
                    tempSpeak = speed
                }
            }
            1 -> {
                if (tempSpeak != speed) {
                    // Example: "5.0" m/s becomes 5.0 × 3.6 = 18 km/h.
                    mVBind.HSNAValue.text = "${Utils.doubleBigDec(speed.toDouble() * 3.6)}km/h"
                    tempSpeak = speed
                }
            }
            else -> {
                if (tempSpeak != speed) {
                    mVBind.HSNAValue.text = "${CommonTools.floatDouble_OnePoint(Utils.ms2mph(speed.toDouble()))}mph"
                    tempSpeak = speed
                }
            }
        }
    }

    /**
     * 显示飞行高度
     */
    fun setAirhightView(dist: String) {
        // Units 0 and 1 both show metres; any other unit converts to feet.
        when (parameterUnit) {
            0, 1 -> {
                if (tempAirhight != dist) {
                    mVBind.VSNAValue.text = "${dist}m"
                    tempAirhight = dist
                }
            }
            else -> {
                if (tempAirhight != dist) {
                    mVBind.VSNAValue.text = "${CommonTools.floatDouble_OnePoint(Utils.meters2Feet(dist.toDouble()))}ft"
                    tempAirhight = dist
                }
            }
        }
    }

    fun setHNAValueView(dist: String) {
        when (parameterUnit) {
            0, 1 -> {
                if (tempHNAValue != dist) {
                    mVBind.HNAValue.text = "${dist}m"
                    tempHNAValue = dist
                }
            }
            else -> {
                if (tempHNAValue != dist) {
                    mVBind.HNAValue.text = "${CommonTools.floatDouble_OnePoint(Utils.meters2Feet(dist.toDouble()))}ft"
                    tempHNAValue = dist
                }
            }
        }
    }

    override fun onDestroy() {
        LogX.e("H717VSFragment onDestroy")
        // Drops queued handler work and named timers, then stops every mode and clears the static
        // instance after the superclass call.
        mVSFHandler?.removeCallbacksAndMessages(null)
        upLongPressHandler.removeCallbacksAndMessages(null)
        zoomHandler.removeCallbacksAndMessages(null)
        mMyDetetionHandler?.removeCallbacksAndMessages(null)
        mVSFDetectHandler?.removeCallbacksAndMessages(null)
        avod?.stop()

        vsNoticeAnimationManager?.release()

        RxTimerUtil.cancel("bzFasterProgress")
        RxTimerUtil.cancel("H717VSFragment_1")
        fnStopAllMode()

        super.onDestroy()
        mFragment = null
    }

    /**
     * 震动
     */
    fun vibrate() {
        // A 60 ms vibration through the application's vibrator service.
        val vibrator = AlretraApplication.getApplication().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        vibrator.vibrate(60)
    }

    /**
     * 云台控制发送指令，数据处理
     */
    fun sentLTBClound(moveY: Float) {
        // While detecting, dragging moves the gimbal by position steps; otherwise it sets a speed.
        val isDetetion = drone.airBaseParameters?.isDetectioning!!
        if (!isDetetion) {
            setH117ACloundSpeed(moveY)
        } else {
            setH117AClound(moveY)
        }
    }

    /**
     * 云台静态拖动控制
     */
    fun sentCloundStatic(moveY: Float, total: Float) {
        // The drag fraction of the range is moveY / total × (max - min), then clamped. For
        // example, half the track gives half the range.
        lastServoRaw = (moveY / total * (Constants.maxCloundAngle - Constants.minCloundAngle)).toInt()
        if (lastServoRaw > Constants.maxCloundAngle) {
            lastServoRaw = Constants.maxCloundAngle
        }
        if (lastServoRaw < Constants.minCloundAngle) {
            lastServoRaw = Constants.minCloundAngle
        }
        sendCloudData(lastServoRaw)
    }

    /**
     * 按拖动位移增量控制云台
     */
    private fun setH117AClound(move_Y: Float) {
        var moveY = move_Y
        // Drag is capped at 400 from above only. Offset = round(moveY / 10) × range / 90 in
        // integer maths, so 400 moves 40/90 of the range and -100 moves back 10/90.
        moveY = if (moveY > 400) 400f else moveY
        val offset = Math.round(moveY / 10.0f) * (Constants.maxCloundAngle - Constants.minCloundAngle) / 90
        lastServoRaw += offset
        if (lastServoRaw > Constants.maxCloundAngle) {
            lastServoRaw = Constants.maxCloundAngle
        }
        if (lastServoRaw < Constants.minCloundAngle) {
            lastServoRaw = Constants.minCloundAngle
        }
        sendCloudData(lastServoRaw)
        // The right ball follows the new angle.
        setCloundBall(lastServoRaw)
    }

    /**
     * 速度控制云台时调用
     */
    private fun setH117ACloundSpeed(move_Y: Float) {
        var moveY = move_Y
        val value: Double
        // Maps drag to a speed from 0 to 9000 centred on 4500: 0 gives 4500, +200 gives 6750, -200
        // gives 2250, and ±400 or beyond gives 9000 or 0. The current angle is sent along with it.
        if (moveY == 0f) {
            value = 4500.0
            drone.airBaseParameters.ytSpeedValue = 4500
        } else {
            if (moveY > 400) {
                moveY = 400f
            }
            if (moveY < -400) {
                moveY = -400f
            }
            value = if (moveY > 0) {
                4500 + (moveY / 400.0f) * 4500.0
            } else {
                (1 + moveY / 400.0f) * 4500.0
            }
        }
        drone.airBaseParameters.ytScreenTouchSpeedValue = value.toInt()
        sendCloudData(lastServoRaw)
    }

    fun setCloundBall(output_raw: Int) {
        // Moves the ball only; nothing is sent.
        lastServoRaw = output_raw
        setBall(output_raw.toFloat(), Constants.maxCloundAngle - Constants.minCloundAngle)
    }

    fun setNewCloundBall(output_raw: Int) {
        var outputRaw = output_raw
        // Values above 9000 are shown as 0.
        if (outputRaw > 9000) {
            outputRaw = 0
        }
        speekLastServoRaw = outputRaw
        lastServoRaw = outputRaw
        setBall(outputRaw.toFloat(), Constants.maxCloundAngle - Constants.minCloundAngle)
    }

    /**
     * 获取控制球拖动范围
     */
    private fun getViewDatas() {
        // Records the track's top edge in window coordinates as well as the heights.
        val location = IntArray(2)
        mVBind.setCameraRightLay.getLocationInWindow(location)
        ballHight = mVBind.setCameraRightBall.height
        bgHight = mVBind.setCameraRightLay.height
        startY = location[1]
    }

    /**
     * 刷新控制球位置
     */
    private fun setBallPosition(translationY: Float) {
        // Clamped to the track, 0 to bgHight - ballHight; the view is only touched when the value
        // changes.
        translationYCurren = translationY
        try {
            if (translationY < 0) {
                translationYCurren = 0f
            }
            if (translationY > bgHight - ballHight) {
                translationYCurren = (bgHight - ballHight).toFloat()
            }
            if (mVBind.setCameraRightBall.translationY != translationYCurren)
                mVBind.setCameraRightBall.translationY = translationYCurren
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 根据角度设置控制球位置
     */
    fun setBall(angle: Float, total: Int) {
        // Measures the track on first use. Example: half the range on a 600 px track with a 100 px
        // ball gives 250 px.
        if (ballHight == 0 || bgHight == 0 || startY == 0) {
            getViewDatas()
        }
        setBallPosition(angle / total * (bgHight - ballHight))
    }

    /**
     * 发送云台数据
     */
    private fun sendCloudData(Servo_raw: Int) {
        // The value is stored before sending, so the next step starts from it.
        lastServoRaw = Servo_raw
        listener?.sendCloudPlatform(lastServoRaw)
    }

    /**
     * 发送云台数据
     */
    fun sendCloudPlatform(lastServo_raw: Int) {
        this.lastServoRaw = lastServo_raw
        listener?.sendCloudPlatform(lastServo_raw)
    }

    /**
     * 点击方式控制云台
     */
    fun sentCloundClick(type: Int) {
        // Type 1 steps down by 100 and any other type steps up by 100, then the value is clamped
        // to the range.
        if (type == 1) {
            lastServoRaw -= 100
        } else {
            lastServoRaw += 100
        }
        if (lastServoRaw > Constants.maxCloundAngle) {
            lastServoRaw = Constants.maxCloundAngle
        }
        if (lastServoRaw < Constants.minCloundAngle) {
            lastServoRaw = Constants.minCloundAngle
        }
        listener?.sendCloudPlatformClick(lastServoRaw)
    }

    /**
     * 发送当前云台数据
     */
    fun sentCloundSpeek() {
        // Re-sends the current angle unchanged.
        listener?.sendCloudPlatform(lastServoRaw)
    }

    /**
     * 显示相机设置界面
     */
    fun showCameraSet() {
        // Toggles the camera settings panel. Opening closes the originality panel, reuses the
        // settings fragment, hides the gimbal angle and puts a click-catching layer behind the
        // panel that closes it.
        if (!showCamSet) {

            //隐藏原创视频弹窗
            if (isShowViewDialog()) removeOriginalityFrag(1)
            // An already visible fragment is left in place.
            if (camOtherFrag == null) {
                camOtherFrag = VSCamOtherFragment()
                childFragmentManager.beginTransaction().replace(R.id.cameraSettingFrag, camOtherFrag!!)
                    .commitAllowingStateLoss()
            } else if (camOtherFrag?.isVisible!!) {

            } else {
                childFragmentManager.beginTransaction().replace(R.id.cameraSettingFrag, camOtherFrag!!)
                    .commitAllowingStateLoss()
            }
            cameraSet(false)
            mVBind.cameraSettingUnClick.visibility = View.VISIBLE
            mVBind.cameraSettingFrag.visibility = View.VISIBLE
            mVBind.rootView.bringToFront()
            mVBind.rootView.bringChildToFront(mVBind.cameraSettingUnClick)
            mVBind.rootView.bringChildToFront(mVBind.cameraSettingFrag)
            //页面点击事件
            mVBind.cameraSettingUnClick.setOnClickListener {
               cancelCameraSet()
            }
            showingCamSet = true
            showCamSet = true
        } else {
            cancelCameraSet()
        }
    }

    fun cameraSet(show: Boolean) {
        // Both cases hide `setCoundLay`; `show` picks whether the gimbal angle is visible.
        showingFocalView = show
        if (show) {
            mVBind.setCoundLay.visibility = View.GONE
            mVBind.llPTZAngle.visibility = View.VISIBLE
        } else {
            mVBind.setCoundLay.visibility = View.GONE
            mVBind.llPTZAngle.visibility = View.GONE
        }
    }

    /**
     * 关闭相机设置
     */
    override fun cancelCameraSet() {
        // Does nothing unless the panel was opened through `showCameraSet`.
        if (showCamSet) {
            showingCamSet = false
            showCamSet = false
            cameraSet(true)
            if (camOtherFrag != null) {
                childFragmentManager.beginTransaction().remove(camOtherFrag!!).commitAllowingStateLoss()
                camOtherFrag = null
            }
            mVBind.cameraSettingUnClick.visibility = View.GONE
            mVBind.cameraSettingFrag.visibility = View.GONE
        }
    }

    /**
     * 原创视频弹窗是否在显示
     */
    private fun isShowViewDialog(): Boolean {
        // True only while the panel exists and is visible.
        if (orgVideoMemuDialog != null) {
            if (orgVideoMemuDialog?.isVisible!!) {
                return true
            }
        }
        return false
    }

    /**
     * 定时拍照倒计时
     */
    fun updateTimerCamera(timerCamShow: Boolean) {
        if (!timerShow) {//如果不显示回航时间时执行
            if (timerCamShow) {
                // Redraws only when the count changes.
                if (tempTimerCamTime != drone.hCamera.timerCamTime) {
                    if (mVBind.timerCamera.visibility == View.GONE) {
                        mVBind.timerCamera.visibility = View.VISIBLE
                    }
                    mVBind.timerCamera.text = "${drone.hCamera.timerCamTime}"
                    tempTimerCamTime = drone.hCamera.timerCamTime
                }
            } else {
                if (mVBind.timerCamera.visibility == View.VISIBLE) {
                    mVBind.timerCamera.visibility = View.GONE
                }
            }
        }
    }

    /**
     * 设置定时回航
     */
    fun closeAirTimer(timerShow: Boolean) {
        // A return time of 0 hides the view again.
        this.timerShow = timerShow
        if (timerShow) {
            if (mVBind.timerCamera.visibility == View.GONE) mVBind.timerCamera.visibility = View.VISIBLE
            if (closeTime != drone.airMode.closeTime) {
                mVBind.timerCamera.text = "${drone.airMode.closeTime}"
                closeTime = drone.airMode.closeTime
            }
            if (drone.airMode.closeTime == 0) {
                mVBind.timerCamera.visibility = View.GONE
            }
        } else {
            if (mVBind.timerCamera.visibility == View.VISIBLE) mVBind.timerCamera.visibility = View.GONE
        }
    }

/**************************************************************************************  界面显示处理  *********************************************************************************************/
    /**
     *异常以及状态显示 Ui线程
     * */

    inner class VSFHandler(activity: Activity) : Handler(Looper.getMainLooper()) {
        /**
         * Weak reference so queued messages do not keep the activity alive; messages that arrive
         * after it is gone are dropped.
         */
        private val mActivityReference: WeakReference<Activity> = WeakReference(activity)

        override fun handleMessage(msg: Message) {
            if (mActivityReference.get()==null){
                return
            }
            when(msg.what){
                // Header state for a disconnect: N/A battery, no GPS, default icons.
                H517Constant.VSF_HEAD_WHAT_0->{
                    mVBind.alretraBatteryImg.setImageResource(R.drawable.h501m_battery_level_normal)
                    mVBind.alretraBatteryLevel.text = "N/A"
                    mVBind.batteryV.text="N/A"
                    mVBind.alretraBatteryLevel.setTextColor(ContextCompat.getColor(context,R.color.white))

                    setGPSImg(0)
                    mVBind.topRotateIcon.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.h501m_rotate_off))
                    mVBind.topBackIcon.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.h501m_normalmode_02))
                }
                H517Constant.VSF_HEAD_WHAT_1->{//连接状态：飞机状态
                    setAirConnectionView(msg.arg1)
                }
                H517Constant.VSF_HEAD_WHAT_2->{//电池
                    setBatteryView(msg.arg1,msg.arg2)
                }
                H517Constant.VSF_HEAD_WHAT_3->{//Wi-Fi状态
                   setWifiStateView(msg.arg1)
                }
                H517Constant.VSF_HEAD_WHAT_4->{//手柄信号
                    setRemoteSignalImgView(msg.arg1)
                }
                H517Constant.VSF_HEAD_WHAT_5->{//GPS状态显示
                    setGPSImgView(msg.arg1)
                }
                H517Constant.VSF_HEAD_WHAT_6->{//顶部的返航按钮
                   setTopBackIcon()
                }
                H517Constant.VSF_HEAD_WHAT_7->{//顶部右上角的转向控制按钮
                    setTopRotateIconView(msg.obj as Boolean)
                }
                // Percent and voltage each redraw only when they change, and a negative percent
                // shows N/A. Voltage1 is in hundredths, so 1520 shows 15.2V.
                H517Constant.VSF_HEAD_WHAT_8->{//电池电量显示
                    if (tempBatteryVlaue!=msg.arg1){
                        if (msg.arg1>=0){
                            mVBind.alretraBatteryLevel.text =msg.arg1.toString()+"%"
                            setBatteryVlaue507A(msg.arg1)
                        }else{
                            mVBind.alretraBatteryImg.setImageResource(R.drawable.h501m_battery_level_normal)
                            mVBind.alretraBatteryLevel.text="N/A"
                        }
                        tempBatteryVlaue = msg.arg1

                    }
                    if (tempBatteryVoltage!=drone.battery.voltage1){
                        if (msg.arg1>=0){
                            mVBind.batteryV.text=(drone.battery.voltage1/100.0f).toString()+"V"
                        }else{
                            mVBind.batteryV.text="N/A"
                        }

                        tempBatteryVoltage=drone.battery.voltage1
                    }
                }
                // Only applies the 109 view while calibration is marked wrong.
                H517Constant.VSF_HEAD_WHAT_9->{
                    if (isCalibrationWrong){
                        setAirConnectionView(109)
                    }
                }
                H517Constant.VSF_HEAD_WHAT_10->{
                    setVideoSignal(msg.arg1)
                }
                // Unlisted remote modes keep the previous icon.
                H517Constant.VSF_HEAD_WHAT_11->{
                    remoteModeType= msg.obj as Int
                    if (remoteModeType==com.bridalor.utils.Constants.RemoteModeType.remote_mode_normal.value){
                        mVBind.remoteIcon.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.remote_normal))
                    }else if(remoteModeType==com.bridalor.utils.Constants.RemoteModeType.remote_mode_sport.value){
                        mVBind.remoteIcon.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.remote_s))
                    }else if(remoteModeType==com.bridalor.utils.Constants.RemoteModeType.remote_mode_film.value){
                        mVBind.remoteIcon.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.remote_f))
                    }
                }
                H517Constant.VSF_HEAD_WHAT_12->{
                    angelDev= msg.obj as Float
                    remoteDirectiontips()
                }
                //比例尺
                H517Constant.VSF_CON_WHAT_101->{
                    // The scale bar is skipped while no zoom size has been reported.
                    if (zoomSize>0){
                        mVBind.scaleView.update(zoomSize,latitudeSize)
                    }
                }
                //隐藏快门提示
                H517Constant.VSF_CON_WHAT_103->{
                    mVBind.cameraShutter.visibility=View.GONE
                }
                H517Constant.ROCKER_WHAT_202->{
                    if(mVBind.alretraTopAirLatLon.text!=msg.obj.toString())mVBind.alretraTopAirLatLon.text =msg.obj.toString()
                }
                H517Constant.ROCKER_WHAT_203->{
                    if(mVBind.alretraTopRockerLatLon.text!=msg.obj.toString())mVBind.alretraTopRockerLatLon.text =msg.obj.toString()
                }
                //速度
                H517Constant.ROCKER_WHAT_206->{
                    if (!TextUtils.isEmpty(msg.obj?.toString())){
                        setSpeakView(msg.obj?.toString()!!)
                    }
                }
                //高度
                H517Constant.ROCKER_WHAT_207->{
                    if (!TextUtils.isEmpty(msg.obj?.toString())){
                        setAirhightView(msg.obj?.toString()!!)
                        remoteDirectiontips()
                    }
                }
                //距离
                H517Constant.ROCKER_WHAT_208->{
                    if (!TextUtils.isEmpty(msg.obj?.toString())){
                        setHNAValueView(msg.obj?.toString()!!)
                    }
                }
                // The sticks repaint on every third message, or at once when all four read 0, so
                // releasing them shows 0% without delay.
                H517Constant.ROCKER_WHAT_209->{
                    val throttleRaw: Int? = joystick?.throttleRaw
                    val rudderRaw: Int? = joystick?.rudderRaw
                    val elevatorRaw: Int? = joystick?.elevatorRaw
                    val aileronRaw :Int?= joystick?.aileronRaw
                    if (showCount % 3 == 0 || (throttleRaw!=null && throttleRaw==0 && rudderRaw!=null && rudderRaw==0 && elevatorRaw!=null && elevatorRaw==0 && aileronRaw!=null && aileronRaw==0)){
                        handlerSetRockerData(throttleRaw!!,rudderRaw!!,elevatorRaw!!,aileronRaw!!)
                        showCount = 0
                    }
                    showCount += 1
                    if (isTestMode() && Utils.isFastClick("handlerSetRockerData", 500L).not()){
                        debugFragment?.handlerSetRockerData()
                    }
                }
                // Lock button by flight state: takeoff and locked enable it with the unlock and
                // lock icons, airborne starts the animation, and landing disables it. Near ground
                // keeps the animation and disables the button in battery functions 3 and 4, unless
                // a landing mode was seen first (landType 1), which stops it and re-enables the
                // button.
                H517Constant.FLYOPTION_WHAT_301->{
                    when(msg.arg1){
                        1->{//起飞的时候
                            landType=0
                            startAnimation(false)
                            mVBind.leftIsUnLock.setImageResource(R.drawable.h501m_unlocks)
                            setLockButtonEnable(true)
                        }
                        2->{//上锁的时候
                            landType=0
                            startAnimation(false)
                            mVBind.leftIsUnLock.setImageResource(R.drawable.h501m_locks)
                            setLockButtonEnable(true)
                        }
                        3->{//空中状态
                            landType=0
                            startAnimation(true)
                            setLockButtonEnable(true)
                        }
                        4->{//接近地面状态
                            if (landType==1 && (drone.battery.batteryFunction==3||drone.battery.batteryFunction==4)){
                                landType=2
                                startAnimation(false)
                                setLockButtonEnable(true)
                            }else{
                                startAnimation(true)
                                if (drone.battery.batteryFunction==3||drone.battery.batteryFunction==4){
                                    setLockButtonEnable(false)
                                }else{
                                    setLockButtonEnable(true)

                                }
                            }

                        }
                        5->{//降落状态
                            landType=0
                            startAnimation(false)
                            mVBind.leftIsUnLock.setImageResource(R.drawable.h501m_unlocks)
                            setLockButtonEnable(false)
                        }
                    }
                    // Seeing mode 10 arms landType 1 for the next near-ground message.
                    if (drone.airMode.airCurrentMode==10&&landType==0) {
                        landType=1
                    }
                }
                H517Constant.FLYOPTION_WHAT_302->{//左边参数显示界面
                    // The left option panel is hidden or shown with its slide animation.
                    val hide = msg.obj as Boolean
                    try {
                        if (hide){
                            mVBind.h501mOptionLeftFragment.visibility=View.GONE
                            mVBind.h501mOptionLeftFragment.animation=AnimationUtils.makeOutAnimation(context,false)
                        }else{
                            mVBind.h501mOptionLeftFragment.visibility=View.VISIBLE
                            mVBind.h501mOptionLeftFragment.animation=AnimationUtils.makeInAnimation(context,true)
                        }
                    }catch (e:Exception){
                        e.printStackTrace()
                    }


                }
                // Hides the zoom read-out shown by `sentFocalData`.
                H517Constant.CAMZOOM_WHAT_1001->{
                    mVBind.cameraZoom.visibility=View.GONE
                }
            }
        }
    }

    /**
     *隐藏非 普通模式显示的 资源 H501模式中 此处不用
     * */
    private fun initH717WifiDatas() {

    }

    /**强制所有模式恢复  注意业务逻辑
     *
     * */

    fun setFullScreen() {
        // Shows or hides the header, left panel, tools, mode and photo layouts, connect button and
        // gimbal angle, each with its slide animation. The log view shows only in test or
        // maintenance mode.
        if (mActivity.fullScreen) {
            //-----> 显示各个控件
            mVBind.fragmentOptionHeadView.visibility = View.VISIBLE
            val headInAnimator =
                AnimationUtils.loadAnimation(context, R.anim.fs_head_in)
            mVBind.fragmentOptionHeadView.startAnimation(headInAnimator)

            mVBind.h501mOptionLeftFragment.visibility = View.VISIBLE
            val fsLeftInAnimator =
                AnimationUtils.loadAnimation(context, R.anim.fs_left_in)
            mVBind.h501mOptionLeftFragment.startAnimation(fsLeftInAnimator)

            //云台左侧功能区
            val fsRightOutAnimator = AnimationUtils.loadAnimation(context, R.anim.fs_right_out)
            mVBind.cameraLeftTools.visibility = View.VISIBLE
            mVBind.cameraLeftTools.startAnimation(fsRightOutAnimator)
            //飞行模式
            mVBind.alretraModeLayout.visibility = View.VISIBLE
            val flightSettingsInAnimator = AnimationUtils.loadAnimation(context, R.anim.fs_left_in)
            mVBind.alretraModeLayout.startAnimation(flightSettingsInAnimator)

            //拍照录像
            val fsBtmInAnimator = AnimationUtils.loadAnimation(context, R.anim.fs_btm_in)
            mVBind.alretraPhotoLay.visibility = View.VISIBLE
            mVBind.alretraPhotoLay.startAnimation(fsBtmInAnimator)
            //连接空
            mVBind.airConnectBtn.visibility = View.VISIBLE
            val connectInAnimator = AnimationUtils.loadAnimation(context, R.anim.fs_left_in)
            mVBind.airConnectBtn.startAnimation(connectInAnimator)
            //云台角度
            mVBind.llPTZAngle.visibility = View.VISIBLE
            val ptzAngleInAnimator = AnimationUtils.loadAnimation(context, R.anim.fs_right_in)
            mVBind.llPTZAngle.startAnimation(ptzAngleInAnimator)
            if (isTestMode() || isMaintenanceDevice) {
                mVBind.showLogInfoLay.visibility = View.VISIBLE
            } else {
                mVBind.showLogInfoLay.visibility = View.GONE
            }

        } else { //------------> 隐藏各个View并排除部分
            //头部
            mVBind.fragmentOptionHeadView.visibility = View.GONE
            val headOutAnimator =
                AnimationUtils.loadAnimation(context, R.anim.fs_head_out)
            mVBind.fragmentOptionHeadView.startAnimation(headOutAnimator)
            //左侧
            mVBind.h501mOptionLeftFragment.visibility = View.GONE
            val fsLeftOutAnimator =
                AnimationUtils.loadAnimation(context, R.anim.fs_left_out)
            mVBind.h501mOptionLeftFragment.startAnimation(fsLeftOutAnimator)
            //云台左侧功能区
            val fsRightInAnimator = AnimationUtils.loadAnimation(context, R.anim.fs_right_in)
            mVBind.cameraLeftTools.visibility = View.GONE
            mVBind.cameraLeftTools.startAnimation(fsRightInAnimator)
            //飞行模式
            mVBind.alretraModeLayout.visibility = View.GONE
            mVBind.alretraModeLayout.startAnimation(fsLeftOutAnimator)
            //拍照录像
            val fsBtmOutAnimator = AnimationUtils.loadAnimation(context, R.anim.fs_btm_out)
            mVBind.alretraPhotoLay.visibility = View.GONE
            mVBind.alretraPhotoLay.startAnimation(fsBtmOutAnimator)
            //连接空
            mVBind.airConnectBtn.visibility = View.GONE
            val connectOutAnimator = AnimationUtils.loadAnimation(context, R.anim.fs_left_out)
            mVBind.airConnectBtn.startAnimation(connectOutAnimator)
            //日志
            mVBind.showLogInfoLay.visibility = View.GONE
            //云台角度
            mVBind.llPTZAngle.visibility = View.GONE
            mVBind.llPTZAngle.startAnimation(fsRightInAnimator)
        }
    }

    fun setDroneModel(type: Int) {
    }

    fun getGetmVBindLayout(): H717vsFragmentBinding {
        return mVBind
    }

/**
     * 设置飞机相机焦距
     */
    fun sentFocalData(value: Double) {
        // Sends zoom × 100 as a float, so 2.5 sends 250. The value shows for 800 ms, and each call
        // restarts the hide timer.
        LogX.e("H717VSFragment 设置飞机的相机焦距 value = $value")
        mVBind.cameraZoom?.run {
            text = Utils.formateDoubleOne(value) + "x"
        }
      listener?.setCameraZoom((value * 100).toFloat())
        mVBind.cameraZoom?.visibility = View.VISIBLE
        mVSFHandler?.removeMessages(H517Constant.CAMZOOM_WHAT_1001)
        mVSFHandler?.sendEmptyMessageDelayed(H517Constant.CAMZOOM_WHAT_1001,800)
    }

    fun camZoomUpdate(value: Int) {

        // `value` is zoom × 10. While the app is setting the zoom and the report differs, the
        // user's value is sent again. Otherwise a new report moves the slider: 35 gives 3.5x.
        if (drone.hCamera?.appSetCamZoom!! && value != (userSetZoom*10).toInt()  ){//正在设置
            sentFocalData(userSetZoom)
            return
        } else {
            //飞机返回的zoom
            if (value > 0 && value != (userSetZoom*10).toInt()){
                // The unclamped value goes into `tempZoom`; the shown value is clamped to the
                // range and 2.5 to 2.6 snaps to 2.5.
                userSetZoom = value.toDouble() / 10.0
                tempZoom = userSetZoom
                userSetZoom = if (userSetZoom < minZoom)
                    minZoom
                else if (userSetZoom > maxZoom)
                    maxZoom
                else
                    if(userSetZoom > 2.5 && userSetZoom < 2.6){2.5}else{
                        userSetZoom
                    }
                mVBind.setCameraBall.setText(Utils.formateDoubleOne(userSetZoom)+"x")
              setFocalBallPosition()
            }
        }
    }

    /**
     * 按当前焦距移动焦距滑块
     */
    private fun setFocalBallPosition() {
        // Measures the slider on first use. Example: 3.5x in a range of 1.0 to 6.0 on a 500 px
        // track gives 250 px.
        if (ballHightFocal == 0 || bgHightFocal == 0 || startYFocal == 0) {
            getViewFocalDatas()
        }
        val translationY = (userSetZoom - minZoom) / (maxZoom - minZoom) * bgHightFocal
        translationYCurren = translationY.toFloat()
        try {
            if (translationY < 0.0) {
                translationYCurren = 0f
            }
            translationYCurren = translationY.toFloat()
            mVBind.setCameraBall.translationY = translationYCurren
        } catch (e: Exception) {
            e.printStackTrace()
        }
        LogX.e("setFocalBallPosition userSetZoom=$userSetZoom maxZoom=$maxZoom minZoom=$minZoom bgHightFocal=$bgHightFocal translationY=$translationY")
    }

    /**
     * 是否显示网格线
     * @param isShow
     */
    fun isShowGridLine(isShow: Boolean) {
        // Preference 0 hides the grid, 1 to 3 pick an image, and other values show whatever image
        // is already set.
        if (isShow){
            when(PreferencesUtils.getInstance().getInt(Constants.ALRETRA_717_GRID_LINE,0)){
                0->{
                    mVBind.alretraZinoGridLine.visibility = View.GONE
                }
                1->{
                    mVBind.alretraZinoGridLine.visibility = View.VISIBLE
                    mVBind.alretraZinoGridLine.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.image_vertical_screen_grid_lines))
                }
                2->{
                    mVBind.alretraZinoGridLine.visibility = View.VISIBLE
                    mVBind.alretraZinoGridLine.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.image_vertical_screen_grid_line_plus_diagonal))
                }
                3->{
                    mVBind.alretraZinoGridLine.visibility = View.VISIBLE
                    mVBind.alretraZinoGridLine.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.ic_gray_cross))
                }
                else->{
                    mVBind.alretraZinoGridLine.visibility = View.VISIBLE
                }
            }

        }else{
            mVBind.alretraZinoGridLine.visibility = View.GONE
        }
    }

    /**
     *主页按钮 发送返程
     * */
    fun backToAlternatePoint() {
        // Sends return mode 2 only when connected and flying; otherwise a tip explains why.
        if (airIsConnection)
        {
            if (!drone.airHeartBeat.isMotorRunning)
            {
                noticeTip(getString(R.string.alretra_501_open_fly),AnimMessage.SUGGEST_TYPE,3000)
            }else{
                listener?.backToAlternatePoint(2)
            }
        }else{
            noticeTip(getString(R.string.disconnected),AnimMessage.SUGGEST_TYPE,3000)
        }
    }

    /**
     * 发送返航指令 返程模式为 形参
     * */
    fun backToAlternatePoint(status: Int) {
        listener?.backToAlternatePoint(status)
    }

    /**
     *显示对应的焦距
     * */
    fun switchFocalData(value: Double) {
        // Applies only when the current zoom is above 10.
        if (drone.hCamera.camZoom > 10) {
            drone.hCamera?.appSetCamZoom = false
            sentFocalData(value)
        }
    }

    /**
     *蓝牙断开 处理异常
     * */
    fun disconnectionStatus() {
        // Resets the header widgets through `VSF_HEAD_WHAT_0`.
        val message = Message()
        message.what = H517Constant.VSF_HEAD_WHAT_0
        mVSFHandler?.sendMessage(message)
    }

    /**
     * 设置GPS状态和值
     * */
    fun setGPSImg(gps: Int) {
        val message = Message()
        message.what = H517Constant.VSF_HEAD_WHAT_5
        message.arg1 = gps
        mVSFHandler?.sendMessage(message)
    }

    fun setRemoteDirectiontips(angelDev: Float) {
        val message = Message()
        message.what = H517Constant.VSF_HEAD_WHAT_12
        message.obj =  angelDev
        mVSFHandler?.sendMessage(message)
    }

    /**
     * 设置WiFi设置信号
     * */
    fun setWifiState(state: Int, addressIp: String?) {
        val message  = Message()
        message.what = H517Constant.VSF_HEAD_WHAT_3
        message.arg1 = state
        message.obj  = addressIp
        mVSFHandler?.sendMessage(message)
    }

    //0、无状态 1、差 2、一般 3、良  4、优 5、最优
    fun setWifiStateView(state: Int){
        // Redraws only on change, and the two poor-signal counters track repeats.
        if (WifiState != state){
            when(state){
                0->{
                    mVBind.airTitleRemoteSignalSignal?.setImageResource(R.drawable.icon_remote_control_signal_not_use)
                }
                1->{
                    mVBind.airTitleRemoteSignalSignal?.setImageResource(R.drawable.h501m_signal_04)
                    ALRETRA_WIFI_STATU_10++
                    ALRETRA_WIFI_STATU_30 = 0

                }
                2->{
                    mVBind.airTitleRemoteSignalSignal?.setImageResource(R.drawable.h501m_signal_03)
                    ALRETRA_WIFI_STATU_30++
                    ALRETRA_WIFI_STATU_10 = 0

                }
                3->{
                    mVBind.airTitleRemoteSignalSignal?.setImageResource(R.drawable.h501m_signal_02)
                }
                4,5->{
                    mVBind.airTitleRemoteSignalSignal?.setImageResource(R.drawable.h501m_signal_01)
                }
            }
            // States above 4 are reported to tracking as 4.
            app.mTrackUtil.setAirWifiSignal(if (state>4){4}else{state})
        }

        WifiState = state
    }

    //0、无状态 1、影响很大 2、有影响 3、轻微影响 4、没有影响  5、最好的
    fun setVideoSignal(state: Int) {
        // Same scheme as `setWifiStateView` for the video link, without counters.
        if (VideoWifiState != state){
            when(state){
                0 ->{ //无信号
                    mVBind.airPicSingal?.setImageResource(R.drawable.icon_remote_control_signal_not_use)
                }
                1 ->{ //影响很大
                    mVBind.airPicSingal?.setImageResource(R.drawable.h501m_signal_04)
                }
                2 ->{
                    mVBind.airPicSingal?.setImageResource(R.drawable.h501m_signal_03)
                }
                3 ->{
                    mVBind.airPicSingal?.setImageResource(R.drawable.h501m_signal_02)
                }
                4 ,5 ->{
                    mVBind.airPicSingal?.setImageResource(R.drawable.h501m_signal_01)
                }
            }
            // States above 4 are reported as 4.
            app.mTrackUtil.setAirHdSignal(if (state>4){4}else{state})
        }
        VideoWifiState = state
    }

    /**
     * 判断是否是需要撞击断电
     * */
    fun isMaintenanceDevice(): Boolean {
        return isMaintenanceDevice
    }

    fun setAutoTakeoff(value: Boolean) {
        val string = if(value) getString(R.string.alretra_501_auto_takeoff) else  getString(R.string.alretra_501_motor_running)
        noticeTip(string,com.alretra.drone.widgets.notice.AnimMessage.SUGGEST_TYPE,2000)
    }

    fun setRemoteControlVersion(vertion: Int) {
    }

    fun setTitleBarTitle(mTitleBarTitle: String) {
    }

    fun setCurrentModePic(type: Int) {
    }

    // Maps the air connection status code to the status bar text and background, then notifies the handler.
    fun setAirConnectionView(status: Int) {
        // Statuses other than 101 and 1012 go through a priority chain: direct line, 2012, battery
        // not ready, overheat, then specific codes, beginner mode, and finally the per-mode table.
        // The first match wins, and a branch may leave the text unchanged when its inner
        // conditions fail. A `VSF_HEAD_WHAT_6` message then redraws the top icon from
        // `currentMode`.
        if (status != 101 && status != 1012) {
            when {
                AirType.isH517PAir(drone) && (drone.airHeartBeat.isDirectLine == 1)
                        && !drone.airConnectionStatus.isUSBConnect -> {
                    mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_connect)
                    mVBind.airConnectionStatus.text = getString(R.string.direct_line_tip1)
                }
                status == 2012 -> {
                    mVBind.airConnectionStatus.text = getString(R.string.battery_tip4)
                    mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_warming)
                }
                !AirType.isH117MAir(drone) && !drone.battery.isBatteryReady() -> {
                    mVBind.airConnectionStatus.text = getString(R.string.h517_battery_tip3)
                    mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_warming)
                }
                app.drone.battery.isSystemProtection -> {//系统过热
                    mVBind.airConnectionStatus.text = getString(R.string.h501m_sys_hot_ready)
                    mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_warming)
                }
                // The low-battery text shows only with a known battery, calibration fine and
                // motors stopped.
                status == 102 -> {//低电量
                    if (!drone.battery.isUnKnowBattery() && !isCalibrationWrong) {
                        if (drone.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value) {
                            mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_warming)
                            mVBind.airConnectionStatus.text = getString(R.string.h501m_low_battery)
                        }
                    }
                }
                status == 109 && !drone.battery.isUnKnowBattery() -> {
                    if (AirType.is717LYAir(drone)) {
                        mVBind.airConnectionStatus.text =
                            getString(R.string.aceser_magnetic_field_abnormal_tip)
                    } else {
                        mVBind.airConnectionStatus.text =
                            getString(R.string.calibration_wrong)
                    }
                    mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_warming)
                }
                status == 103 -> {//GPS 弱
                    if (!drone.battery.isUnKnowBattery() && drone.battery.isBatteryEnough() && !isCalibrationWrong) {
                        if (drone.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value) {
                            mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_warming)
                            mVBind.airConnectionStatus.text = getString(R.string.h501m_GPS_is_too_weak)
                        }
                    }
                }
                status == 1011 -> {
                    if (!drone.ridData.isRIDAbnormal && !drone.battery.isUnKnowBattery()
                        && drone.battery.isBatteryEnough() && drone.airGPS.isGpsSignalGood && !isCalibrationWrong) {
                            mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_connect)
                            mVBind.airConnectionStatus.text = getString(R.string.h501m_lock_mode)
                    }
                }
                status == 105 -> {
                    if (!drone.battery.isUnKnowBattery() && !isCalibrationWrong) {
                        mVBind.airConnectionStatus.text =
                            getString(R.string.h501m_idling)
                        if (drone.battery.isBatteryEnough()) {
                            mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_connect)
                        } else {
                            mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_warming)
                        }
                    }
                    currentMode = 1
                }
                status == 2013 -> {
                    // Nothing is shown while the GPS is weak and the motors are stopped
                    if (drone.airGPS.isGpsSignalGood || drone.airMode.isBeginnerMode
                        || drone.battery.isUnKnowBattery() || !drone.battery.isBatteryEnough()
                        || isCalibrationWrong
                        || drone.airMode.motorStatus != H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value
                    ) {
                        if (drone.airMode.isBeginnerMode) {
                            if (drone.airMode.airCurrentMode != 2) {
                                mVBind.airConnectionStatus.text = getString(R.string.rid_status_error)
                                mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_warming)
                            }
                        } else {
                            mVBind.airConnectionStatus.text = getString(R.string.rid_status_error)
                            mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_warming)
                        }
                    }
                }
                // Beginner mode labels the mode in brackets; an unlisted mode shows the plain
                // beginner text and keeps the previous background.
                drone.airMode.isBeginnerMode -> {
                    val airCurrentModeBeginner = when (drone.airMode.airCurrentMode) {
                        2 -> {
                            mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_warming)
                            getString(R.string.h517_setting_newuser_mode) + "(" + getString(R.string.mode_status_attitude) + ")"
                        }
                        16 -> {
                            mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_connect)
                            getString(R.string.h517_setting_newuser_mode) + "(" + getString(R.string.mode_status_Visual) + ")"
                        }
                        3 -> {
                            mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_connect)
                            getString(R.string.h517_setting_newuser_mode) + "(GPS)"
                        }
                        4 -> {
                            mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_connect)
                            getString(R.string.h517_setting_newuser_mode) + "(" + getString(R.string.h501m_turn_back) + ")"
                        }
                        10 -> {
                            mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_connect)
                            getString(R.string.h517_setting_newuser_mode) + "(" + getString(R.string.h501m_mode_landing) + ")"
                        }

                        else -> {
                            getString(R.string.h517_setting_newuser_mode)
                        }
                    }
                    mVBind.airConnectionStatus.text = airCurrentModeBeginner
                }
                else -> when (status) {
                    // Per-mode table. With a known battery and calibration fine, the text shows
                    // only while the motors rotate, and the background warns when the battery is
                    // not enough. `currentMode` is set in every case and picks the top icon.
                    1 -> {
                        if (!drone.battery.isUnKnowBattery() && !isCalibrationWrong) {
                            if (drone.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value) {
                                mVBind.airConnectionStatus.text = getString(R.string.h501m_mode_sel)
                                if (drone.battery.isBatteryEnough()) {
                                    mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_connect)
                                } else {
                                    mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_warming)
                                }
                            }
                        }
                        currentMode = 1
                    }
                    // 定高
                    2 -> {
                        if (!drone.battery.isUnKnowBattery() && !isCalibrationWrong) {
                            if (drone.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value) {
                                if (drone.battery.isBatteryEnough()) {
                                    mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_connect)
                                } else {
                                    mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_warming)
                                }
                                mVBind.airConnectionStatus.text =
                                    getString(R.string.h501m_altitude_hold_mode)
                            }
                        }
                        currentMode = 1
                    }
                    // 悬停
                    3 -> {
                        if (!drone.battery.isUnKnowBattery() && !isCalibrationWrong) {
                            if (drone.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value) {
                                if (drone.battery.isBatteryEnough()) {
                                    mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_connect)
                                } else {
                                    mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_warming)
                                }
                                mVBind.airConnectionStatus.text =
                                    getString(R.string.h501m_mode_hover)
                            }
                        }
                        currentMode = 1
                    }
                    // 返航
                    4 -> {
                        if (!drone.battery.isUnKnowBattery() && !isCalibrationWrong) {
                            if (drone.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value) {
                                if (drone.battery.isBatteryEnough()) {
                                    mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_connect)
                                } else {
                                    mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_warming)
                                }
                                mVBind.airConnectionStatus.text = getString(R.string.h501m_turn_back)
                            }
                        }
                        currentMode = 4
                    }
                    // 跟随模式
                    5 -> {
                        if (!drone.battery.isUnKnowBattery() && !isCalibrationWrong) {
                            if (drone.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value) {
                                if (drone.battery.isBatteryEnough()) {
                                    mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_connect)
                                } else {
                                    mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_warming)
                                }
                                mVBind.airConnectionStatus.text =
                                    getString(R.string.h501m_follow_mode)
                            }
                        }
                        currentMode = 2
                    }
                    // 航点飞行
                    6 -> {
                        if (!drone.battery.isUnKnowBattery() && !isCalibrationWrong) {
                            if (drone.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value) {
                                if (drone.battery.isBatteryEnough()) {
                                    mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_connect)
                                } else {
                                    mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_warming)
                                }
                                mVBind.airConnectionStatus.text =
                                    getString(R.string.h501m_waypoint_mode)
                            }
                        }
                        currentMode = 5
                    }
                    // 环绕
                    7 -> {
                        if (!drone.battery.isUnKnowBattery() && !isCalibrationWrong) {
                            if (drone.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value) {
                                if (drone.battery.isBatteryEnough()) {
                                    mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_connect)
                                } else {
                                    mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_warming)
                                }
                                mVBind.airConnectionStatus.text =
                                    getString(R.string.alretra_603_surround_fly_mode)
                            }
                        }
                        currentMode = 3
                    }
                    8 -> {
                        if (!drone.battery.isUnKnowBattery() && !isCalibrationWrong) {
                            if (drone.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value) {
                                if (drone.battery.isBatteryEnough()) {
                                    mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_connect)
                                } else {
                                    mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_warming)
                                }
                                mVBind.airConnectionStatus.text = getString(R.string.h501m_mode_sports)
                            }
                        }
                        currentMode = 1
                    }
                    9 -> {
                        if (!drone.battery.isUnKnowBattery() && !isCalibrationWrong) {
                            if (drone.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value) {
                                if (drone.battery.isBatteryEnough()) {
                                    mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_connect)
                                } else {
                                    mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_warming)
                                }
                                mVBind.airConnectionStatus.text =
                                    getString(R.string.h501m_mode_skill)
                            }
                        }
                        currentMode = 1
                    }
                    10 -> {
                        if (!drone.battery.isUnKnowBattery() && !isCalibrationWrong) {
                            if (drone.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value) {
                                if (drone.battery.isBatteryEnough()) {
                                    mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_connect)
                                } else {
                                    mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_warming)
                                }
                                mVBind.airConnectionStatus.text =
                                    getString(R.string.h501m_mode_landing)
                            }
                        }
                        currentMode = 1
                    }
                    11 -> {
                        if (!drone.battery.isUnKnowBattery() && !isCalibrationWrong) {
                            if (drone.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value) {
                                if (drone.battery.isBatteryEnough()) {
                                    mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_connect)
                                } else {
                                    mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_warming)
                                }
                                mVBind.airConnectionStatus.text =
                                    getString(R.string.rocketCamera)
                            }
                        }
                        currentMode = 11
                    }
                    12 -> {
                        if (!drone.battery.isUnKnowBattery() && !isCalibrationWrong) {
                            if (drone.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value) {
                                if (drone.battery.isBatteryEnough()) {
                                    mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_connect)
                                } else {
                                    mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_warming)
                                }
                                mVBind.airConnectionStatus.text =
                                    getString(R.string.circleCamera)
                            }
                        }
                        currentMode = 12
                    }
                    14 -> {
                        if (!drone.battery.isUnKnowBattery() && !isCalibrationWrong) {
                            if (drone.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value) {
                                if (drone.battery.isBatteryEnough()) {
                                    mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_connect)
                                } else {
                                    mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_warming)
                                }
                                mVBind.airConnectionStatus.text =
                                    getString(R.string.h501m_line_mode)
                            }
                        }
                        currentMode = 14
                    }
                    15 -> {
                        if (!drone.battery.isUnKnowBattery() && !isCalibrationWrong) {
                            if (drone.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value) {
                                if (drone.battery.isBatteryEnough()) {
                                    mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_connect)
                                } else {
                                    mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_warming)
                                }
                                mVBind.airConnectionStatus.text =
                                    getString(R.string.helixCamera)
                            }
                        }
                        currentMode = 15
                    }
                    16 -> {
                        if (!drone.battery.isUnKnowBattery() && !isCalibrationWrong) {
                            if (drone.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value) {
                                if (drone.battery.isBatteryEnough()) {
                                    mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_connect)
                                } else {
                                    mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_warming)
                                }
                                mVBind.airConnectionStatus.text =
                                    getString(R.string.h501m_mode_vision)
                            }
                        }
                        currentMode = 1
                    }
                    17 -> {
                        if (!drone.battery.isUnKnowBattery() && !isCalibrationWrong) {
                            if (drone.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value) {
                                if (drone.battery.isBatteryEnough()) {
                                    mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_connect)
                                } else {
                                    mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_warming)
                                }
                                mVBind.airConnectionStatus.text =
                                    getString(R.string.delay_cam_mode)
                            }
                        }
                        currentMode = 17
                    }
                    18 -> {
                        if (!drone.battery.isUnKnowBattery() && !isCalibrationWrong) {
                            if (drone.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value) {
                                if (drone.battery.isBatteryEnough()) {
                                    mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_connect)
                                } else {
                                    mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_warming)
                                }
                                mVBind.airConnectionStatus.text =
                                    getString(R.string.full_scenery_mode)
                            }
                        }
                        currentMode = 18
                    }
                    //椭圆模式
                    19 -> {
                        if (!drone.battery.isUnKnowBattery() && !isCalibrationWrong) {
                            if (drone.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value) {
                                if (drone.battery.isBatteryEnough()) {
                                    mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_connect)
                                } else {
                                    mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_warming)
                                }
                                mVBind.airConnectionStatus.text =
                                    getString(R.string.ellipse_mode)
                            }
                        }
                        currentMode = 19
                    }
                    20 -> {
                        if (!drone.battery.isUnKnowBattery() && !isCalibrationWrong) {
                            if (drone.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value) {
                                if (drone.battery.isBatteryEnough()) {
                                    mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_connect)
                                } else {
                                    mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_warming)
                                }
                                mVBind.airConnectionStatus.text =
                                    getString(R.string.originality_go_away)
                            }
                        }
                        currentMode = 20
                    }
                    21 -> {
                        if (!drone.battery.isUnKnowBattery() && !isCalibrationWrong) {
                            if (drone.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value) {
                                if (drone.battery.isBatteryEnough()) {
                                    mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_connect)
                                } else {
                                    mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_warming)
                                }
                                mVBind.airConnectionStatus.text =
                                    getString(R.string.h501m_choose_fllow_pic)
                            }
                        }
                        currentMode = 21
                    }
                    22 -> {
                        if (!drone.battery.isUnKnowBattery() && !isCalibrationWrong) {
                            if (drone.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value) {
                                if (drone.battery.isBatteryEnough()) {
                                    mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_connect)
                                } else {
                                    mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_warming)
                                }
                                mVBind.airConnectionStatus.text =
                                    getString(R.string.track_drift_mode)
                            }
                        }
                        currentMode = 22
                    }
                    30 -> {
                        if (!drone.battery.isUnKnowBattery() && !isCalibrationWrong) {
                            if (drone.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value) {
                                if (drone.battery.isBatteryEnough()) {
                                    mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_connect)
                                } else {
                                    mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_warming)
                                }
                                mVBind.airConnectionStatus.text =
                                    getString(R.string.greate_master_mode)
                            }
                        }
                        currentMode = 30
                    }
                    31 -> {
                        if (!drone.battery.isUnKnowBattery() && !isCalibrationWrong) {
                            if (drone.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value) {
                                if (drone.battery.isBatteryEnough()) {
                                    mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_connect)
                                } else {
                                    mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_warming)
                                }
                                mVBind.airConnectionStatus.text =
                                    getString(R.string.auto_long_range_fly)
                            }
                        }
                        currentMode = 31
                    }
                    47 -> {
                        if (!drone.battery.isUnKnowBattery() && !isCalibrationWrong) {
                            if (drone.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value) {
                                if (drone.battery.isBatteryEnough()) {
                                    mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_connect)
                                } else {
                                    mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_warming)
                                }
                                mVBind.airConnectionStatus.text =
                                    getString(R.string.h501m_choose_fllow_pic)
                            }
                        }
                        currentMode = 47
                    }
                    128 -> {
                        if (!drone.battery.isUnKnowBattery() && !isCalibrationWrong) {
                            if (drone.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value) {
                                if (drone.battery.isBatteryEnough()) {
                                    mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_connect)
                                } else {
                                    mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_warming)
                                }
                                mVBind.airConnectionStatus.text =
                                    getString(R.string.h501m_free_head_mode)
                            }
                        }
                        currentMode = 1
                    }
                }
            }
        } else {
            // Statuses 101 and 1012 show USB disconnection, or aircraft disconnection while USB is
            // still up.
            if (!drone.airConnectionStatus.isUSBConnect) {//usb 断开
                mVBind.airConnectionStatus.text = getString(R.string.usb_disconnected)
                mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_disconnect)
                currentMode = 1
            } else if (drone.airConnectionStatus?.isUSBConnect!!) {
                if (!drone.airConnectionStatus?.isAirConnection!!) {
                    mVBind.airConnectionStatus.text = getString(R.string.h_air_disconnected)
                    mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h117a_statusbar_warming2)
                    currentMode = 1
                }
            }
        }
        // Sent on every call so that the top icon follows `currentMode`.
        val message = Message()
        message.what = H517Constant.VSF_HEAD_WHAT_6
        if (null != mVSFHandler) {
            mVSFHandler!!.sendMessage(message)
        }

    }

    private fun setTopBackIcon() {
        // Modes without an entry keep the current icon.
        when (currentMode) {
            1 -> mVBind.topBackIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.h501m_normalmode_02
                )
            )

            4 -> mVBind.topBackIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.h501m_return
                )
            )

            5 -> mVBind.topBackIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.h501m_waypoint_02
                )
            )

            3 -> mVBind.topBackIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.h501m_surround_02
                )
            )

            2 -> mVBind.topBackIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.h501m_followme_02
                )
            )

            11 -> mVBind.topBackIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.h501m_rocket_02
                )
            )

            12 -> mVBind.topBackIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.h501m_circle_02
                )
            )

            15 -> mVBind.topBackIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.h501m_helix_02
                )

            )
            47 -> mVBind.topBackIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.h501m_trace_02
                )
            )

        }
    }

    /**
     * `iscycle` chooses between the on and off rotate icons.
     */
    private fun setTopRotateIconView(iscycle: Boolean) {
        if (iscycle) {
            mVBind.topRotateIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.h501m_rotate
                )
            )
        } else {
            mVBind.topRotateIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.h501m_rotate_off
                )
            )
        }
    }

    /** 锁bt 启动动画 */
    private fun startAnimation(opent: Boolean) {
        // Starts the lock-button animation unless one already runs. Mode 10 picks the normal or
        // low-battery landing animation; every other mode picks the return animation.
        if (opent) {
            if (!lockBtnRunning) {
                // 降落动画
                if (drone.airMode.airCurrentMode == 10) {
                    // 不在低电量模式下使用
                    if (drone.battery.batteryFunction != 3 &&
                        drone.battery.batteryFunction != 4
                    ) {
                        // 正常下降
                        mVBind.leftIsUnLock.setImageResource(R.drawable.normal_land_anim)
                    } else {
                        // 电量不足自动降落-只显示降落动画，而且不要可以点击余下动画
                        mVBind.leftIsUnLock.setImageResource(R.drawable.low_battery_land_anim)
                        setLockButtonEnable(false)
                    }
                } else {
                    mVBind.leftIsUnLock.setImageResource(R.drawable.back_to_home_anim)
                }
                // Each of these drawables is cast to `AnimationDrawable`.
                frameAnim = mVBind.leftIsUnLock.drawable as AnimationDrawable
                // If the new drawable is already running it is stopped and started again;
                // `stopAnimation` clears `lockBtnRunning`, so the recursive call gets past the
                // guard.
                if (!frameAnim?.isRunning!!
                ) {
                    frameAnim?.let { it.start() }
                    lockBtnRunning = true
                } else {
                    stopAnimation()
                    startAnimation(true)
                }
            }
        } else {
            stopAnimation()
        }
    }

    private fun stopAnimation() {
        // The flag is cleared first so that `startAnimation` can restart.
        lockBtnRunning = false
        if ((frameAnim != null) && frameAnim?.isRunning!!
        ) {
            frameAnim?.let { it.stop() }
        }
    }

    /*
     * 锁bt是否可以点击
     */
    private fun setLockButtonEnable(isEnable: Boolean) {
        // A direct line always disables the button. Enabling still gives a disabled button while
        // connected with weak GPS and the motors stopped. Alpha 100 of 255 gives the disabled
        // look.
        if (isEnable && (drone.airHeartBeat.isDirectLine != 1)) {
            // 已连接、无GPS信号且电机停止时不可点击
            if (drone.airConnectionStatus.isAirConnection &&
                AirType.isAllAirType(drone) && !drone.airGPS.isGpsSignalGood &&
                drone.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value
            ) {
                mVBind.leftIsUnLock.isClickable = false
                mVBind.leftIsUnLock.isEnabled = false
                mVBind.leftIsUnLock.imageAlpha = 100
            } else {
                mVBind.leftIsUnLock.isClickable = true
                mVBind.leftIsUnLock.isEnabled = true
                mVBind.leftIsUnLock.imageAlpha = 255
            }
        } else {
            mVBind.leftIsUnLock.isClickable = false
            mVBind.leftIsUnLock.isEnabled = false
            mVBind.leftIsUnLock.imageAlpha = 100
        }
    }

    /** 负责设置电池电量ui -507A */
    private fun setBatteryVlaue507A(battValue: Int) {
        // Example: 55 picks h501m_battery_60, 0 only swaps the image, and values outside 0 to 100
        // leave it unchanged.
        when (battValue) {
            in 81..100 -> {
                mVBind.alretraBatteryLevel.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.white
                    )
                )
                mVBind.alretraBatteryImg.setImageResource(R.drawable.h501m_battery_100)
            }

            in 61..80 -> {
                mVBind.alretraBatteryLevel.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.white
                    )
                )
                mVBind.alretraBatteryImg.setImageResource(R.drawable.h501m_battery_80)
            }

            in 41..60 -> {
                mVBind.alretraBatteryLevel.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.white
                    )
                )
                mVBind.alretraBatteryImg.setImageResource(R.drawable.h501m_battery_60)
            }

            in 21..40 -> {
                mVBind.alretraBatteryLevel.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.white
                    )
                )
                mVBind.alretraBatteryImg.setImageResource(R.drawable.h501m_battery_40)
            }

            in 1..20 -> {
                mVBind.alretraBatteryLevel.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.white
                    )
                )
                mVBind.alretraBatteryImg.setImageResource(R.drawable.h501m_battery_20)
            }

            0 -> {
                mVBind.alretraBatteryImg.setImageResource(R.drawable.h501m_battery_10)
            }
        }
    }

    private fun setGPSImgView(gps: Int) {
        // Zero or below shows "0" when connected and "N/S" otherwise.
        if (tempGps != gps) {
            if (gps > 0) {
                mVBind.airGPSSignal.text = gps.toString()
            } else {
                if (drone.airConnectionStatus.isAirConnection) {
                    mVBind.airGPSSignal.text = "0"
                } else {
                    mVBind.airGPSSignal.text = "N/S"
                }
            }
            tempGps = gps
        }
        // The icon is selected while GPS is weak; it is only set when it differs.
        val isSelected = mVBind?.airGPSSignalImage?.isSelected == !drone.airGPS.isGpsSignalGood
        if (!isSelected) {
            mVBind?.airGPSSignalImage?.isSelected = !drone.airGPS.isGpsSignalGood
        }
    }

    private fun setRemoteSignalImgView(remoteSignal: Int) {
        // Values 0 and 1 show the remote-control icon; any other value shows the relay icon.
        if (remoteSignalType != remoteSignal) {// 只更新不一样的,不然加载图片闪瞎眼
            when (remoteSignal) {
                0, 1 -> mVBind.alretraRemoteSignalImg.setImageResource(R.drawable.h501m_remotecontrol)
                else -> mVBind.alretraRemoteSignalImg.setImageResource(R.drawable.h501m_statusba_relay)
            }
            remoteSignalType = remoteSignal
        }
    }

    // 连接飞机成功就显示避障图标
    fun airConnect(conncet: Boolean) {
        // Shows the avoidance button for capable aircraft while connected. On a status change the
        // icon follows status 0, 1 or 2, and a pending tap flag records the user action once.
        if (AirType.isAvoidancePlaneType(drone) && conncet && drone.airConnectionStatus.isAirConnection) {
            mVBind.bzFasterRoot.visibility = View.VISIBLE
            if (avoidanceChange != drone.airMode.avoidanceStatus) {
                if (drone.airMode.avoidanceStatus == 0) {// 关闭避障
                    mVBind.bzFasterOp.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.bz_faster_close
                        )
                    )
                    if (isClickAVBt_close) {
                        H517Constant.cUserAction = H517Constant.UserAction.UA_Close_ObstacleStop.value
                        isClickAVBt_close = false
                    }
                } else if (drone.airMode.avoidanceStatus == 1) {// 通过刹车
                    mVBind.bzFasterOp.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.bz_faster_open
                        )
                    )
                    if (isClickAVBt_open) {
                        H517Constant.cUserAction = H517Constant.UserAction.UA_Open_ObstacleStop.value
                        isClickAVBt_open = false
                    }
                } else if (drone.airMode.avoidanceStatus == 2) {// 通过绕道
                    mVBind.bzFasterOp.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.icon_obstacle_avoidance_detour_02
                        )
                    )
                    if (isClickAVBt_open) {
                        H517Constant.cUserAction = H517Constant.UserAction.UA_Open_ObstacleStop.value
                        isClickAVBt_open = false
                    }
                }
            }
            avoidanceChange = drone.airMode.avoidanceStatus
        } else {
            avoidanceChange = -1
            mVBind.bzFasterRoot.visibility = View.GONE
        }
    }

    fun onDroneViewEvent(
        event: DroneEventsType,
        drone: AlretraDrone,
        mObjece: Any
    ) {
        // Vertical shooting off (isVerShoot 0) closes the mode dialog and full screen, unless
        // detection runs or DEV_SHOW_VERTICALSCREEN is set.
        when (event) {
            DroneEventsType.H_DELAY_CAM_STATUS -> {// 镜头摄像头状态切换
                if (!isDetectionMode && drone.hCamera?.isVerShoot!! == 0 && !PreferencesUtils.getInstance().getBoolean("DEV_SHOW_VERTICALSCREEN", false)) {
                    dismissModeDialog()
                    listener?.closeFullscreen(true)
                }
            }

            // Camera parameter updates redraw the sub-mode icon and recompute the zoom range.
            // Time-lapse photo on 6x aircraft caps at 2.5 and pulls a zoom above 25 back to 2.5;
            // other 6x cases use the resolution tables; other aircraft get 1 to 3.
            DroneEventsType.ALRETRA_ZINO_CAMERA_PARAMENTER,
            -> {
                setCamType()
                if (AirType.isSupport6XZoom(drone)) {
                    if (drone.hCamera?.snap_mode!! == H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_TLAPSE.value && drone.hCamera?.cameraMode!! == 0) {
                        minZoom = 1.0
                        maxZoom = 2.5
                        if (drone.hCamera?.camZoom!! > 25) {
                            sentFocalData(maxZoom)
                        }
                        return
                    }
                    if (AirType.isNewRESFPSAgreementAir(drone)) {
                        setZoomRangeNew(drone.sdCardStatus?.camRes!!)
                    } else {
                        setZoomRange(drone.hCamera?.resolution!!)
                    }
                } else {
                    minZoom = 1.0
                    maxZoom = 3.0
                }
            }

            // A running timed capture shows the shoot_01 icon.
            DroneEventsType.TIMER_CAM_TIME -> {
                if (drone.hCamera?.timerCamStatus == H717CameraParamenter.VPS_CTIS_ST_E.VPS_CTIS_ST_ONGOING.value) {
                    mVBind.cameraPhotosOrVideo.setImageResource(R.drawable.shoot_01)
                }
            }

            else -> {}
        }
    }

    private fun setIsAvoidance(status: Int) {
        // Only while connected and on a change; each change also shows a short tip.
        if (drone.airConnectionStatus.isAirConnection) {
            if (avoidClose != status) {
                when (status) {
                    0 -> {
                        mVBind.apply {
                            bzFasterOp.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.bz_faster_close))
                            noticeTip(getString(R.string.bz_tip5), AnimMessage.DESC_TYPE, 1000)
                        }
                    }
                    1 -> {
                        mVBind.apply {
                            bzFasterOp.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.bz_faster_open))
                            noticeTip(getString(R.string.bz_tip4), AnimMessage.DESC_TYPE, 1000)
                        }
                    }
                    2 -> {
                        mVBind.apply {
                            bzFasterOp.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_obstacle_avoidance_detour_02))
                            noticeTip(getString(R.string.bz_tip4), AnimMessage.DESC_TYPE, 1000)
                        }
                    }
                }
                avoidClose = status
            }
        }
    }

    fun noticeTip(tipContent: String, tipType: Int, tipShowTime: Int) {
        // The h_gz_tips_1 string is dropped here; every other tip is queued with the value 10.
        if (tipContent == getString(R.string.h_gz_tips_1)) return
        vsNoticeAnimationManager?.addAnimalMessage(AnimMessage(tipContent, tipType, tipShowTime, 10))
    }

    fun noticeTipLongTime(tipContent: String, tipType: Int, tipShowTime: Int, showState: Int) {
        // Same as `noticeTip`, with a show state added.
        if (tipContent == getString(R.string.h_gz_tips_1)) return
        vsNoticeAnimationManager?.addAnimalMessage(AnimMessage(tipContent, tipType, tipShowTime, 10, showState))
    }

    fun removeNiticeMessage(animMessage: AnimMessage) {
        vsNoticeAnimationManager?.removeView(animMessage)
    }

    private fun initTest() {

        // A device counts as maintenance equipment when its PHONE_ID_FORTEST value appears as a
        // substring of the configured list.
        val serviceConfig = PreferencesUtils.getInstance().serviceConfig
        if (serviceConfig != null) {
            val maintenance_equipment = serviceConfig.config.maintenance_equipment

            val testerID = PreferencesUtils.getInstance().getString("PHONE_ID_FORTEST", "")

            isMaintenanceDevice = false
            if (!TextUtils.isEmpty(testerID) && !TextUtils.isEmpty(maintenance_equipment)) {
                if (maintenance_equipment.contains(testerID)) {
                    LogX.e("testerID----- 维修设备$testerID")
                    isMaintenanceDevice = true
                }
            }
        }

        // The debug fragment and the draggable log view are created once, in test or maintenance
        // mode.
        if (isTestMode() || isMaintenanceDevice) {
            if (debugFragment == null) {
                mVBind.debugFrag.visibility = View.VISIBLE
                debugFragment = DebugFragment()
                childFragmentManager.beginTransaction().replace(R.id.debugFrag, debugFragment!!).commitAllowingStateLoss()
                mVBind.showLogInfoLay.visibility = View.VISIBLE
                initMouseDeBugView()
                debugFragment?.setItImageInfo(videoType, vsfScreenWidth, vsfScreenHeight, playWidth, playHeight, ffDecode)
            }
        } else {
            mVBind.showLogInfoLay.visibility = View.GONE
        }
    }

    fun updateVideoWH(videoType: Int, width: Int, height: Int, ffDecode: Boolean) {
        // Same geometry as `initWidget`, recomputed only when the size changes, so later
        // conversions use the new picture.
        this.ffDecode = ffDecode
        if(playWidth != width || playHeight != height){
            this.playWidth = width
            this.playHeight = height
            this.videoType = videoType
            vsfScale = vsfScreenWidth.toFloat() / width

            vsfScreenHeight96  = (vsfScale * height).toInt()
            vsfDetect96Height = (vsfScreenHeight - vsfScreenHeight96) / 2

            paintableAreaRealWidth = (vsfScale * paintableAreaWidth).toInt()
            paintableAreaRealHeight = (vsfScale * paintableAreaHeight).toInt()

            //可以绘制区域的最小值
            paintableAreaMinWidth = (vsfScreenWidth - paintableAreaRealWidth) / 2
            paintableAreaMinHeight = (vsfScreenHeight - paintableAreaRealHeight) / 2

            paintableAreaMaxWidth = (vsfScreenWidth - paintableAreaRealWidth) / 2 + paintableAreaRealWidth
            paintableAreaMaxHeight = (vsfScreenHeight - paintableAreaRealHeight) / 2 + paintableAreaRealHeight

            if (isTestMode()){
                debugFragment?.setItImageInfo(videoType, vsfScreenWidth, vsfScreenHeight, playWidth, playHeight, ffDecode)
            }
        }
    }

    fun setVSFParkHandler(drawStr: String, drawStr1: String) {
        debugFragment?.detectLog6("$drawStr\n$drawStr1")
    }

    fun updateDetectPosition() {
        // Handles a detect position from the aircraft. It is converted to screen coordinates; a
        // locked target (custom 2) draws its box and reopens step two, while tracking tags are
        // collected per frame.
        val dronePositionV2 = drone.airMode.detectMode.targetPositionV2

        //将图像坐标转换为屏幕坐标
        val standardPositiones = DetectUtils.pic2PhonePositionVS(dronePositionV2,
                vsfScreenWidth, vsfScreenHeight, playWidth, playHeight, vsfDetect96Height)

        if (isTestMode()) {
            if (!Utils.isFastClick("detectLog6", 1000L) && PreferencesUtils.getInstance().getBoolean("DETECT_LOG", false)) {
                val log6 = "vsfScreenWidth:${vsfScreenWidth}" + ",vsfScreenHeight:${vsfScreenHeight}" + ",playWidth:${playWidth}" + ",playHeight:${playHeight}" + ",vsfDetect96Height:$vsfDetect96Height"
                debugFragment?.detectLog6(log6)
            }
            if (!Utils.isFastClick("detectLog7", 1000L) && PreferencesUtils.getInstance().getBoolean("DETECT_LOG", false)) {
                debugFragment?.detectLog7("pPos:$dronePositionV2\n" + "phPos:$standardPositiones")
            }
        }
        if (dronePositionV2.custom == 2) { //补刀

            // A locked target clears the multi-tag overlay.
            if (positons.size > 0) {
                positons.clear()
                mVBind.vsfFingerDrawView.setPositons(positons)
            }

            // As in `dealDetectionPosition`, a prepared creative mode reopens its second step.
            if (originalityType == 11 && showStepTwo) {
                isOriginalityModeClick = true
                mVBind.apply {
                    originalityLay.visibility = View.VISIBLE
                    orgVideoMemuDialog?.rocketStepTwo()
                }
            }

            if (originalityType == 19 && showStepTwo) {
                isOriginalityModeClick = true
                mVBind.apply {
                    originalityLay.visibility = View.VISIBLE
                    orgVideoMemuDialog?.ellipseStepTwo()
                }
            }
            if (originalityType == 20 && showStepTwo) {
                isOriginalityModeClick = true
                mVBind.apply {
                    originalityLay.visibility = View.VISIBLE
                    orgVideoMemuDialog?.goawayStepTwo()
                }
            }
            if (originalityType == 22 && showStepTwo) {
                isOriginalityModeClick = true
                mVBind.apply {
                    originalityLay.visibility = View.VISIBLE
                    orgVideoMemuDialog?.goDriftStepTwo()
                }
            }

            if (gzType == 0){
                mVBind.vsfFingerDrawView.setPositon(standardPositiones.phX1, standardPositiones.phY1, standardPositiones.phX2, standardPositiones.phY2)
            }else if (gzType == 1){
                if (originalityType == 30){
                    if (masterLensShowGo){
                        // Same 60×60 centre square as `dealDetectionPosition`; on a 1080×2340
                        // screen it spans x 510 to 570 and y 1140 to 1200.
                        val width = vsfScreenWidth / 2
                        val height = vsfScreenHeight / 2

                        val halfWidth = 60 / 2
                        val halfHeight = 60 / 2

                        val left = width - halfWidth
                        val top = height - halfHeight
                        val right = width + halfWidth
                        val bottom = height + halfHeight

                        mVBind.vsfCreativityDrawView.setPositon(left, top, right, bottom)
                    }else{
                        mVBind.vsfCreativityDrawView.setPositon(standardPositiones.phX1, standardPositiones.phY1, standardPositiones.phX2, standardPositiones.phY2)
                    }
                }else{
                    mVBind.vsfCreativityDrawView.setPositon(standardPositiones.phX1, standardPositiones.phY1, standardPositiones.phX2, standardPositiones.phY2)
                }
            }

            // A non-zero top edge counts as a real box: drawing is locked unless cancelled, and
            // the lost count resets.
            if (standardPositiones.phY1 != 0) {
                if (originalityType != 21) {
                    if (!clickCancel){
                        if (gzType == 0){
                            fingerDrawEnable(false, 3)
                        }else if (gzType == 1) {
                            creativityDrawEnable(false, 3)
                        }
                    }
                } else {
                    if (!clickCancel) {

                        if (gzType == 0){
                            fingerDrawEnable(false, 4)
                        }else if (gzType == 1){
                            creativityDrawEnable(false, 4)
                        }
                    }
                }
                lostCount = 0
            }

            // The frame buffer is emptied once a target is locked.
            if (positonsTemp.size > 0) {
                positonsTemp.clear()
                mVBind.vsfFingerDrawView.setPositons(positonsTemp)
            }
        } else {    //追踪状态
            // In tag mode, a drawn rectangle that has not been cleared is cleared once.
            if (gzType == 0){
                if (mVBind.vsfFingerDrawView.rect != null && !mVBind.vsfFingerDrawView.isCleanFrame) {
                    if (mVBind.vsfFingerDrawView.rect.right - mVBind.vsfFingerDrawView.rect.left != 0 && mVBind.vsfFingerDrawView.rect.bottom - mVBind.vsfFingerDrawView.rect.top != 0) {//画面没有被清除的时候，清除画面
                        fingerDrawEnableAndClean(104, true)
                    }
                }
            }else if (gzType == 1){
                if (mVBind.vsfCreativityDrawView.rect != null && !mVBind.vsfCreativityDrawView.isCleanFrame) {
                    if (mVBind.vsfCreativityDrawView.rect.right - mVBind.vsfCreativityDrawView.rect.left != 0 && mVBind.vsfCreativityDrawView.rect.bottom - mVBind.vsfCreativityDrawView.rect.top != 0) {//画面没有被清除的时候，清除画面
                        fingerDrawEnableAndClean(105, true)
                    }
                }
            }
            // Frames are told apart by `usec`. When it changes, the previous frame's tags move to
            // `positons` and collection restarts, so the finger view shows the tags of the frame
            // in progress.
            if (dronePositionV2.usec != privTimeTask) {
                positons.clear()
                positons.addAll(positonsTemp)
                positonsTemp.clear()
            }
            dealAutoTag(standardPositiones)
            mVBind.vsfFingerDrawView.setPositons(positonsTemp)
            privTimeTask = dronePositionV2.usec
        }

        if ((standardPositiones.phX1 == 0 || standardPositiones.phY1 == 0) && originalityType == 21) {
            //追踪拍摄没有锁定人，将其关闭
            fingerDrawEnableAndClean(106, true)
        }
    }

    private fun dealAutoTag(tag: TargetPositionV2) {
        // A tag with positive width and height is appended; any other tag clears both lists and
        // the overlay.
        if (tag.phW > 0 && tag.phH > 0) {
            this.positonsTemp.add(tag)
        } else {
            this.positons.clear()
            this.positonsTemp.clear()
            mVBind.vsfFingerDrawView.setPositons(positonsTemp)
        }
    }

    //自动跟进或者手动跟进切换的时候，画面清空。
    fun switchFollowMode() {
        // Clears and disables the active view without the finger view's enable flag.
        fingerDrawEnableAndClean(107, false)
    }

    fun cancelFrameDrawView() {
        // `driftStartSuccess` skips the draw guide while this is set.
        mVBind.vsfCreativityDrawView.isCancelFrame = true
    }

    fun log(log: String) {
        // Queued for `VSFDetectHandler`, which logs it only in test mode with DETECT_LOG on.
        val message = mVSFDetectHandler?.obtainMessage()
        message!!.what = H517Constant.H717_HEAD_WHAT_2
        message.obj = log
        mVSFDetectHandler?.sendMessage(message)
    }

    fun setVideoLogData() {
        debugFragment?.setVideoInfo()
    }

    private fun initMouseDeBugView() {
        // The log view is dragged by margins clamped to its container. A touch released between 31
        // and 299 ms counts as a tap and opens the debug view, and every event is consumed.
        mVBind.showLogInfoLay.bringToFront()
        mVBind.showLogInfo.setOnTouchListener { view, event ->
            if (view.id == R.id.showLogInfo) {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        lastDeBugX = event.rawX.toInt()
                        lastDeBugY = event.rawY.toInt()

                        clickDeBugTime = System.currentTimeMillis()
                    }
                    MotionEvent.ACTION_MOVE -> {
                        val dx = event.rawX.toInt() - lastDeBugX
                        val dy = event.rawY.toInt() - lastDeBugY

                        var left = mVBind.showLogInfo.left + dx
                        var right = mVBind.showLogInfo.right + dx
                        var top = mVBind.showLogInfo.top + dy
                        var bottom = mVBind.showLogInfo.bottom + dy

                        if (left < 0) {
                            left = 0
                            right = mVBind.showLogInfo.width
                        }

                        if (top < 0) {
                            top = 0
                            bottom = mVBind.showLogInfo.height
                        }
                        if (right > mVBind.showLogInfoLay.width) {
                            left = mVBind.showLogInfoLay.width - mVBind.showLogInfo.width
                        }

                        if (bottom > mVBind.showLogInfoLay.height) {
                            top = mVBind.showLogInfoLay.height - mVBind.showLogInfo.height
                        }


                        // Margins are used as the position, so the view keeps its own size.
                        val lparamsTRC = FrameLayout.LayoutParams(mVBind.showLogInfo.width, mVBind.showLogInfo.height)
                        lparamsTRC.setMargins(left, top, 0, 0)
                        mVBind.showLogInfo.layoutParams = lparamsTRC

                        lastDeBugX = event.rawX.toInt()
                        lastDeBugY = event.rawY.toInt()
                    }
                    MotionEvent.ACTION_UP -> {
                        val left = mVBind.showLogInfo.left
                        val top = mVBind.showLogInfo.top

                        val lparamsTRC = FrameLayout.LayoutParams(mVBind.showLogInfo.width, mVBind.showLogInfo.height)
                        lparamsTRC.setMargins(left, top, 0, 0)
                        mVBind.showLogInfo.layoutParams = lparamsTRC


                        val tempTime = System.currentTimeMillis() - clickDeBugTime
                        if (tempTime in 31..299) {
                            debugFragment?.showDebugView()
                        }
                    }
                    else -> {

                    }
                }
            }
            true

        }

    }

    override fun fingerClickPosition(tag: TargetPositionV2) {
        // Tap to select: custom 0 marks a tap and drawing locks. On V2 detection the tap goes out
        // with mode 0 (finger) or 3 (creativity). GO is re-armed, the cancel flag cleared and the
        // lost poll restarted.
        tag.custom = 0
        if (gzType == 0) {
            fingerDrawEnable(false, 2)

            if (AirType.isDetectV2(drone)) {
                listener?.sendDetectPosition(tag, playWidth, playHeight, 0)
            }

        } else if (gzType == 1) {
            creativityDrawEnable(false, 2)

            if (AirType.isDetectV2(drone)) {
                listener?.sendDetectPosition(tag, playWidth, playHeight, 3)
            }
        }
        canShowGo = true
        clickCancel = false
        lostCount = 0
        checkLostHandler.removeCallbacksAndMessages(null)
        checkLostHandler.postDelayed(checkLostRunnable, 200)
    }

    override fun fingerCancel() {
        // A cancel restarts drawing, blocks GO and position sending until the next box, and sends
        // CANCEL with the current follow mode.
        H517Constant.closeRefresh = false
        noticeTip(getString(R.string.h_gz_error_6), AnimMessage.SUGGEST_TYPE, 5000)

        startFingerDraw()
        clickCancel = true
        canShowGo = false
        listener?.detectVSFOption(H517Constant.DetectOption.CANCEL.value, AirModeConstantH501M.OriginalityMode.DETECT_SEND.value.toShort(), 0f, 0f, getDetectMode())
    }

    override fun fingerDrawOver(left: Int, top: Int, right: Int, bottom: Int) {
        // V2 detection: the top band is removed from y, then `phone2PicPositionVS` maps the box to
        // picture coordinates. custom 1 marks a drawn box.
        if (AirType.isDetectV2(drone)) {

            fingerDrawEnable(false,1)
            //减去顶部偏移高度

            //推算原分辨率下的识别点位置
            val fy = top - vsfDetect96Height
            val ly = bottom - vsfDetect96Height
            val p = TargetPositionV2(left, fy,right, ly, System.currentTimeMillis())

            val picP = DetectUtils.phone2PicPositionVS(p, vsfScreenWidth, vsfScreenHeight, playWidth, playHeight, vsfDetect96Height)
            picP.custom = 1

            listener?.sendDetectPosition(picP,playWidth, playHeight, 0)
            if (isTestMode()) {
                if (!Utils.isFastClick("detectLog4", 1000)) {
                    if (PreferencesUtils.getInstance().getBoolean("DETECT_LOG", false)) {
                        debugFragment?.detectLog4("vsfScreenWidth:$vsfScreenWidth" + ",vsfScreenHeight:$vsfScreenHeight" + ",playWidth:$playWidth" + ",playHeight:$playHeight" + ",vsfScreenHeight96:$vsfScreenHeight96" + ",vsfDetect96Height:$vsfDetect96Height")
                    }
                }

                if (!Utils.isFastClick("detectLog5", 1000)) {
                    val info = "屏幕画框去黑边的坐标： x1:$left,y1:$fy,x2:$right,y2:$ly"
                    val info2 = "图像识别的坐标：picP:$picP"
                    if (PreferencesUtils.getInstance().getBoolean("DETECT_LOG", false)) {
                        debugFragment?.detectLog5(info + "\n" + info2)
                    }
                }
            }

        } else {


            // Older path: screen to picture by removing the band and dividing by `vsfScale`,
            // clamped to the picture. Example with scale 2.0 and band 210: (100, 410, 300, 610)
            // becomes (50, 100, 150, 200).
            fingerDrawEnable(false,2)

            val x = (left / vsfScale)
            val y = ((top - vsfDetect96Height) / vsfScale)
            val x2 = (right / vsfScale)
            val y2 = ((bottom - vsfDetect96Height) / vsfScale)

            //限制最大值


            val picLeft = if (x < 0) {
                0
            } else if (x > playWidth - 1) {
                playWidth - 1
            } else {
                x.toInt()
            }
            val picTop = if (y < 0) {
                0
            } else if (y > playHeight - 1) {
                playHeight - 1
            } else {
                y.toInt()
            }


            val picRight = if (x2 < 0) {
                0
            } else if (x2 > playWidth - 1) {
                playWidth - 1
            } else {
                x2.toInt()
            }
            val picBottom = if (y2 < 0) {
                0
            } else if (y2 > playHeight - 1) {
                playHeight - 1
            } else {
                y2.toInt()
            }

            listener?.videoDetectInit(picLeft, picTop, picRight, picBottom, 0)



            if (isTestMode()) {
                if (!Utils.isFastClick("detectLog4", 1000)) {
                    if (PreferencesUtils.getInstance().getBoolean("DETECT_LOG", false)) {
                        debugFragment?.detectLog4("vsfScreenWidth:$vsfScreenWidth" + ",vsfScreenHeight:$vsfScreenHeight" + ",playWidth:$playWidth" + ",playHeight:$playHeight" + ",vsfScreenHeight96:$vsfScreenHeight96" + ",vsfDetect96Height:$vsfDetect96Height")
                    }
                }
                if (!Utils.isFastClick("detectLog5", 1000)) {
                    val info = "屏幕画框的坐标： left:$left,top:$top,right:$right,bottom:$bottom"
                    val info2 = "图像识别的坐标：x1:$x,y1:$y,x2:$x2,y2:$y2"
                    if (PreferencesUtils.getInstance().getBoolean("DETECT_LOG", false)) {
                        debugFragment?.detectLog5(info + "\n" + info2)
                    }
                }
            }
        }

        // Any new box re-arms GO, restarts the 200 ms lost poll, resets the surface average and
        // sets `hadDraw`, which enables the surface warning.
        canShowGo = true

        clickCancel = false
        lostCount = 0
        checkLostHandler.removeCallbacksAndMessages(null)
        checkLostHandler.postDelayed(checkLostRunnable, 200)

        pjSurfaceTime2 = 0L
        totalSurfaceTime2 = 0L
        hadDraw = true
    }

    override fun creativityDrawOver(left: Int, top: Int, right: Int, bottom: Int) {

        // Same conversion as `fingerDrawOver` for the creativity view, sent with mode 3. The point
        // marker is hidden first.
        mVBind.vsfCreativityDrawView.setPointShow(false)

        if (AirType.isDetectV2(drone)) {
            creativityDrawEnable(false, 1)
            //减去顶部偏移高度

            //推算原分辨率下的识别点位置
            val fy = top - vsfDetect96Height
            val ly = bottom - vsfDetect96Height
            val p = TargetPositionV2(left, fy,right, ly ,System.currentTimeMillis())

            val picP = DetectUtils.phone2PicPositionVS(p, vsfScreenWidth, vsfScreenHeight, playWidth, playHeight, vsfDetect96Height)
            picP.custom = 1

            listener?.sendDetectPosition(picP,playWidth, playHeight, 3)
            if (isTestMode()) {
                if (!Utils.isFastClick("detectLog4", 1000)) {
                    if (PreferencesUtils.getInstance().getBoolean("DETECT_LOG", false)) {
                        debugFragment?.detectLog4("vsfScreenWidth:$vsfScreenWidth" + ",vsfScreenHeight:$vsfScreenHeight" + ",playWidth:$playWidth" + ",playHeight:$playHeight" + ",vsfScreenHeight96:$vsfScreenHeight96" + ",vsfDetect96Height:$vsfDetect96Height")
                    }
                }

                if (!Utils.isFastClick("detectLog5", 1000)) {
                    val info = "屏幕画框的坐标： x1:$left,y1:$fy,x2:$right,y2:$ly"
                    val info2 = "图像识别的坐标：picP:$picP"
                    if (PreferencesUtils.getInstance().getBoolean("DETECT_LOG", false)) {
                        debugFragment?.detectLog5(info + "\n" + info2)
                    }
                }
            }

        } else {

            creativityDrawEnable(false, 2)

            val x = (left / vsfScale)
            val y = ((top - vsfDetect96Height) / vsfScale)
            val x2 = (right / vsfScale)
            val y2 = ((bottom - vsfDetect96Height) / vsfScale)

            //限制最大值


            val picLeft = if (x < 0) {
                0
            } else if (x > playWidth - 1) {
                playWidth - 1
            } else {
                x.toInt()
            }
            val picTop = if (y < 0) {
                0
            } else if (y > playHeight - 1) {
                playHeight - 1
            } else {
                y.toInt()
            }


            val picRight = if (x2 < 0) {
                0
            } else if (x2 > playWidth - 1) {
                playWidth - 1
            } else {
                x2.toInt()
            }
            val picBottom = if (y2 < 0) {
                0
            } else if (y2 > playHeight - 1) {
                playHeight - 1
            } else {
                y2.toInt()
            }

            // The older path passes flag 1 only for the ellipse type.
            var originalityFlag = 0  //0 手指;1 gzOK
            if (originalityType == 19) {
                originalityFlag = 1
            }
            listener?.videoDetectInit(picLeft, picTop, picRight, picBottom, originalityFlag)


            if (isTestMode()) {
                if (!Utils.isFastClick("detectLog4", 1000)) {
                    if (PreferencesUtils.getInstance().getBoolean("DETECT_LOG", false)) {
                        debugFragment?.detectLog4("vsfScreenWidth:$vsfScreenWidth" + ",vsfScreenHeight:$vsfScreenHeight" + ",playWidth:$playWidth" + ",playHeight:$playHeight" + ",vsfScreenHeight96:$vsfScreenHeight96" + ",vsfDetect96Height:$vsfDetect96Height")
                    }
                }
                if (!Utils.isFastClick("detectLog5", 1000)) {
                    val info = "x:$x,y:$y,x2:$x2,y2:$y2"
                    val info2 = "left:$left,top:$top,right:$right,bottom:$bottom"
                    if (PreferencesUtils.getInstance().getBoolean("DETECT_LOG", false)) {

                        debugFragment?.detectLog5(info + "\n" + info2)

                    }
                }
            }
        }

        // As in `fingerDrawOver`, a new box re-arms GO and restarts the lost poll.
        canShowGo = true

        clickCancel = false
        lostCount = 0
        checkLostHandler.removeCallbacksAndMessages(null)
        checkLostHandler.postDelayed(checkLostRunnable, 200)
    }

    override fun creativityDrawing() {
        // Drawing during tracking moves the video fragment back to state 0.
        if (isGZing) {
            listener?.optVideoFragment(0)
        }
    }

    override fun creativityCancel() {
        // Same as `fingerCancel`, but CANCEL always carries mode 0.
        H517Constant.closeRefresh = false
        noticeTip(getString(R.string.h_gz_error_6), AnimMessage.SUGGEST_TYPE, 5000)

        startFingerDraw()
        clickCancel = true
        canShowGo = false
        listener?.detectVSFOption(H517Constant.DetectOption.CANCEL.value, AirModeConstantH501M.OriginalityMode.DETECT_SEND.value.toShort(), 0f, 0f, 0)
    }

    override fun fingerDrawing() {
        if (isGZing)
            listener?.optVideoFragment(0)
    }

    fun screeUpdateTime(screeT: Long) {
        // Queues a surface time for `pinjun2` on the main looper.
        val msg = mMyDetetionHandler?.obtainMessage()!!
        msg.what = H517Constant.DETETION_WHAT_2

        msg.obj = screeT
        mMyDetetionHandler?.sendMessage(msg)
    }

    override fun creativityGO() {
        // GO for creative modes. Each type switches photo mode to recording, refuses while
        // recording or at 5 m or less, then sends BEGIN with its parameter (ellipse turn, rocket
        // distance, drift mode), sends the drawn box again on V2 with mode 4, and clears the
        // aircraft's detecting flags.
        clickGo = false
        when (originalityType) {
            19 -> {
                if(drone.hCamera.cameraMode==0){
                    drone.sendMsgAPIH517A.sendRecordingMode(5)
                }
                if (drone.airMode.isRecord) {
                    noticeTip(
                        getString(R.string.full_scenery_tips4),
                        AnimMessage.SUGGEST_TYPE,
                        3000
                    )
                } else {
                    if (drone.airBaseParameters.altitude > 5) {
                        clickGo = true
                        listener?.detectVSFOption(
                            H517Constant.DetectOption.BEGIN.value,
                            AirModeConstantH501M.OriginalityMode.ELLIPSE.value.toShort(),
                            ellipseTurn.toFloat(), 0f,0
                        )//发送圆周
                        if (AirType.isDetectV2(drone)) {
                            val pointV2: TargetPositionV2 =
                                drone.airMode.detectMode.targetPositionV2
                            pointV2.custom = 1
                            listener?.sendDetectPosition(
                                pointV2, playWidth, playHeight,
                                4
                            ) //发送目标框的位置
                        }
                        // The panel is removed once the mode has started.
                        removeOriginalityFrag(2)// 移除原创，显示跟随
                        H517Constant.cUserAction = H517Constant.UserAction.UA_ELLIPSE.value
                        app.drone.airBaseParameters.isDetectioning = false
                        app.drone.airBaseParameters.isGZRuning = false
                    } else {
                        noticeTip(
                            getString(R.string.gz_low_heigt_error_one),
                            AnimMessage.SUGGEST_TYPE,
                            3000
                        )
                    }
                }
            }
            11 -> {
                if(drone.hCamera.cameraMode==0){
                    drone.sendMsgAPIH517A.sendRecordingMode(6)
                }
                if (drone.airMode.isRecord) {
                    noticeTip(
                        getString(R.string.full_scenery_tips4),
                        AnimMessage.SUGGEST_TYPE,
                        3000
                    )
                } else {
                    if (drone.airBaseParameters.altitude > 5) {
                        clickGo = true
                        listener?.detectVSFOption(
                            H517Constant.DetectOption.BEGIN.value,
                            AirModeConstantH501M.OriginalityMode.CLIMB_TO_SKY_DIGICAM.value.toShort(),
                            rocketDistance.toFloat(),
                            0f,
                            0
                        )//发送直冲云霄
                        if (AirType.isDetectV2(drone)) {
                            val point: TargetPositionV2 =
                                drone.airMode.detectMode.targetPositionV2
                            point.custom = 1
                            listener?.sendDetectPosition(
                                point,
                                playWidth,
                                playHeight,
                                4
                            ) //发送目标框的位置
                        }
                        removeOriginalityFrag(2)// 移除原创显示跟随
                        H517Constant.cUserAction = H517Constant.UserAction.UA_ROKET.value
                        app.drone.airBaseParameters.isDetectioning = false
                        app.drone.airBaseParameters.isGZRuning = false
                    } else {
                        noticeTip(
                            getString(R.string.gz_low_heigt_error_one),
                            AnimMessage.SUGGEST_TYPE,
                            3000
                        )
                    }
                }
            }
            20 -> {
                if(drone.hCamera.cameraMode==0){
                    drone.sendMsgAPIH517A.sendRecordingMode(7)
                }
                if (drone.airMode.isRecord) {
                    noticeTip(
                        getString(R.string.full_scenery_tips4),
                        AnimMessage.SUGGEST_TYPE,
                        3000
                    )
                } else {
                    if (drone.airBaseParameters.altitude > 5) {
                        clickGo = true
                        listener?.detectVSFOption(
                            H517Constant.DetectOption.BEGIN.value,
                            AirModeConstantH501M.OriginalityMode.GO_AWAY.value.toShort(),
                            rocketDistance.toFloat(),
                            0f,0
                        )
                        if (AirType.isDetectV2(drone)) {
                            val point: TargetPositionV2 =
                                drone.airMode.detectMode.targetPositionV2
                            point.custom = 1
                            listener?.sendDetectPosition(
                                point,
                                playWidth,
                                playHeight,
                                4
                            ) //发送目标框的位置
                        }
                        removeOriginalityFrag(2)// 移除原创显示跟随
                        H517Constant.cUserAction = H517Constant.UserAction.UA_GOAWAY.value
                        app.drone.airBaseParameters.isDetectioning = false
                        app.drone.airBaseParameters.isGZRuning = false
                    } else {
                        noticeTip(
                            getString(R.string.gz_low_heigt_error_one),
                            AnimMessage.SUGGEST_TYPE,
                            3000
                        )
                    }
                }
            }
            30 -> {
                if(drone.hCamera.cameraMode==0){
                    drone.sendMsgAPIH517A.sendRecordingMode(8)
                }
                if (drone.airMode.isRecord) {
                    noticeTip(
                        getString(R.string.full_scenery_tips4),
                        AnimMessage.SUGGEST_TYPE,
                        3000
                    )
                } else {
                    if (drone.airBaseParameters.altitude > 5) {
                        clickGo = true
                        listener?.detectVSFOption(
                            H517Constant.DetectOption.BEGIN.value,
                            AirModeConstantH501M.OriginalityMode.GREAT_MASTER_LENS.value.toShort(),
                            rocketDistance.toFloat(),
                            0f,0
                        )
                        if (AirType.isDetectV2(drone)) {
                            val point: TargetPositionV2 =
                                drone.airMode.detectMode.targetPositionV2
                            point.custom = 1
                            listener?.sendDetectPosition(
                                point,
                                playWidth,
                                playHeight,
                                4
                            ) //发送目标框的位置
                        }
                        // Master lens keeps its panel, unlike the other types.
                        H517Constant.cUserAction = H517Constant.UserAction.UA_OPEN_MASTER_LENS.value
                        app.drone.airBaseParameters.isDetectioning = false
                        app.drone.airBaseParameters.isGZRuning = false
                    } else {
                        noticeTip(
                            getString(R.string.gz_low_heigt_error_one),
                            AnimMessage.SUGGEST_TYPE,
                            3000
                        )
                    }
                }
            }
            22 -> {
                if(drone.hCamera.cameraMode==0){
                    drone.sendMsgAPIH517A.sendRecordingMode(9)
                }
                if (drone.airMode.isRecord) {
                    noticeTip(
                        getString(R.string.full_scenery_tips4),
                        AnimMessage.SUGGEST_TYPE,
                        3000
                    )
                } else {
                    if (drone.airBaseParameters.altitude > 5) {
                        clickGo = true
                        listener?.detectVSFOption(
                            H517Constant.DetectOption.BEGIN.value,
                            AirModeConstantH501M.OriginalityMode.DRIFT_DIGICAM.value.toShort(),
                            flickMode.toFloat(),
                            0f,0
                        )
                        if (AirType.isDetectV2(drone)) {
                            val point: TargetPositionV2 =
                                drone.airMode.detectMode.targetPositionV2
                            point.custom = 1
                            listener?.sendDetectPosition(
                                point,
                                playWidth,
                                playHeight,
                                4
                            ) //发送目标框的位置
                        }
                        removeOriginalityFrag(2)// 移除原创显示跟随
                        H517Constant.cUserAction = H517Constant.UserAction.UA_DRIFT_DIGICAM.value
                        app.drone.airBaseParameters.isDetectioning = false
                        app.drone.airBaseParameters.isGZRuning = false
                    } else {
                        noticeTip(
                            getString(R.string.gz_low_heigt_error_one),
                            AnimMessage.SUGGEST_TYPE,
                            3000
                        )
                    }
                }
            }
        }
    }

    // 画完创意拍摄之后，延迟3秒显示点
    private fun setCreativityPointShow(left: Int, top: Int, right: Int, bottom: Int) {
        // The point and its box appear after 3 s. The named timer is cancelled in `onDestroy`.
        RxTimerUtil.timer("H717VSFragment_1", 3000) {
            mVBind.vsfCreativityDrawView.setPointShow(true)
            mVBind.vsfCreativityDrawView.setPositon(left, top, right, bottom) //出现点圈外框
        }
    }

    override fun startFollowMode() {
        clickGo = false
        // The detour-speed tip shows once, until `setairConnectionStatusView` arms
        // `isShowFollowTip` again.
        if (isShowFollowTip) {
            if (drone.airMode?.avoidanceStatus!! == 2) {
                noticeTip(getString(R.string.maxspeed_under_obs_around), AnimMessage.SUGGEST_TYPE, 5000)
                isShowFollowTip = false
            }
        }
        // Only image follow (type 21) starts here; the box is sent again with mode 5.
        if (originalityType == 21) {
            listener?.startVSFFollowMode(getDetectMode())
            if (AirType.isDetectV2(drone)) {
                val point: TargetPositionV2 =
                    drone.airMode.detectMode.targetPositionV2
                point.custom = 1
                listener?.sendDetectPosition(
                    point,
                    playWidth,
                    playHeight,
                    5
                ) //发送目标框的位置
            }
            H517Constant.cUserAction = H517Constant.UserAction.UA_ImageFollow.value
            app.drone.airBaseParameters.isDetectioning = false
            app.drone.airBaseParameters.isGZRuning = false
        }
    }

    /**
     * Developer mode or the tester preference, both read once in `initWidget`.
     */
    private fun isTestMode(): Boolean = isDeveloperMode || isDeveloperTest

    override fun startSurroundMode(speed: Int) {
        // Surround counterpart of `startFollowMode`, also only for type 21 and also sending the
        // box with mode 5.
        clickGo = false
        if (originalityType == 21) {
            listener?.startVSFSurroundMode()
            if (AirType.isDetectV2(drone)) {
                val targetPositionV2 = drone.airMode.detectMode.targetPositionV2
                targetPositionV2.setCustom(1)
                listener?.sendDetectPosition(targetPositionV2, playWidth, playHeight, 5)
            }
            H517Constant.cUserAction = H517Constant.UserAction.UA_ImageFollow.value

            app.drone.airBaseParameters.isDetectioning = false
            app.drone.airBaseParameters.isGZRuning = false
        }
    }

    override fun setSurroundSpeed(speed: Int) {
        listener?.setVSFSurroundSpeed(speed)
    }

    override fun onFollowPause() {
        listener?.onVSFFollowPause(getDetectMode())
    }

    override fun alternateLandingItemClick(alternatePointPlanning: AlternatePointPlanning) {
    }

    override fun clearAlternateLanding() {
    }

    override fun clearTrajectory() {
    }

    override fun noFlyTestClick(isOpen: Boolean) {

    }

    override fun initPresenter(): BasePresenter? {
        return null
    }

    fun setCloudAngle(angle: Int) {

        // The angle comes as an unsigned 16-bit value in hundredths of a degree:
        // fold it back to a signed value and clamp it at -15 degrees.
        var signedAngle: Int = angle
        // Example: 64536 folds to -1000 and shows -10° with a rotation of 370; 3000 shows 30° with
        // a rotation of 330; 62536 folds to -3000 and is held at -15°.
        if (signedAngle > 9000) {
            signedAngle -= 65536
        }
        val shownAngle = if (signedAngle < -1500) -1500 else signedAngle
        mVBind.tvPTZAngle.text = (shownAngle / 100.0f).toInt().toString() + "°"
        mVBind.imgPTZAngle.rotation = 360 - shownAngle / 100.0f
    }

    fun modeButtonStatu(type: Int) {
        // Only 1 and 2 change `isModeTime`.
        when (type) {
            1 -> isModeTime = false
            2 -> isModeTime = true
            else -> {

            }
        }
    }

    fun relaySettingCloud(relaysettingC: Boolean) {
        this.relaysettingC = relaysettingC
    }

    private fun remoteDirectiontips() {
    }

    override fun setFollowType(type: Int) {
        chooseFollowType = type
    }

    var isVibrate: Boolean
        get() {
            return vibrate
        }
        set(vibrate) {
            this.vibrate = vibrate
        }

    /**
     * Runs tracking work on the main looper, holding the activity weakly so queued messages stop
     * once it is gone.
     */
    inner class MyHandlerDetectin(activity: Activity) : Handler(Looper.getMainLooper()) {
        val mActivityReference: WeakReference<Activity>

        init {
            mActivityReference = WeakReference(activity)
        }

        override fun handleMessage(msg: Message) {
            val activity = mActivityReference.get()

            if (activity != null) {
                // DETETION_WHAT_1 runs `dealDetectionPosition` for each tracking result; test mode
                // also logs both conversion strings.
                if (msg.what == H517Constant.DETETION_WHAT_1) {
                    //检测目标处理时间，配合pjDetectTime，实时检测
                    dealDetectionPosition()
                    if (isTestMode() && PreferencesUtils.getInstance().getBoolean("DETECT_LOG", false)) {
                        val result = msg.obj as HandlerResult
                        if (!Utils.isFastClick("detectLog3", 1000)) {
                            if (debugFragment != null) {
                                debugFragment!!.detectLog3(result.result_a)
                            }
                        }
                        if (!Utils.isFastClick("detectLog2", 1000)) {
                            if (debugFragment != null) {
                                debugFragment!!.detectLog2(result.result_b)
                            }
                        }
                        if (!Utils.isFastClick("detectLog", 1000) && PreferencesUtils.getInstance().getBoolean("DETECT_LOG", false)) {
                            if (debugFragment != null) {
                                debugFragment!!.detectLog(dealTime, pjDetectTime, dealTime2Temp, pjSurfaceTime2, overCountExt, overCountTip)
                            }
                        }
                    }
                } else if (msg.what == H517Constant.DETETION_WHAT_2) {
                    // DETETION_WHAT_2 feeds the surface average and warns, at most once every 10
                    // s, when it falls between 101 and 999 ms while tracking a drawn box.
                    pinjun2(msg.obj as Long)

                    if (maxDetectSurfaceLimixT + 1 <= pjSurfaceTime2 && pjSurfaceTime2 < 1000) {
                        if (isDetectionMode && hadDraw) {
                            if(!Utils.isCheckGZFastTips(10000)) {//视频检测时才提示
                                noticeTip(getString(R.string.detection_error_1), AnimMessage.WARNING_TYPE, 5000)
                            }
                        }
                    }
                }
            }
        }
    }

    //endregion

    fun setYaw(yaw: Float?) {
        this.yaw = yaw
    }

    fun setY2Temp(y2Temp: Int) {
        this.y2Temp = y2Temp
    }

    fun setYTemp(yTemp: Int) {
        this.yTemp = yTemp
    }

    fun setX2Temp(x2Temp: Int) {
        this.x2Temp = x2Temp
    }

    fun setXTemp(xTemp: Int) {
        this.xTemp = xTemp
    }

    fun setZoomSize(zoomSize: Double) {
        this.zoomSize = zoomSize
    }

    inner class VSFDetectHandler(activity: Activity) : Handler(Looper.getMainLooper()) {
        val mActivityReference: WeakReference<Activity>

        init {
            mActivityReference = WeakReference(activity)
        }

        override fun handleMessage(msg: Message) {
            // Logs the string only in test mode with DETECT_LOG on, at most once per second.
            val activity = mActivityReference.get()

            if (activity != null) {
                if (msg.what == H517Constant.H717_HEAD_WHAT_2) {
                    if (isTestMode() && PreferencesUtils.getInstance().getBoolean("DETECT_LOG", false)) {//调试模式才获取高度等数据
                        val time = msg.obj as String
                        if (!Utils.isFastClick("detectLog7", 1000)) {
                            if (debugFragment != null) {
                                debugFragment!!.detectLog7(time)
                            }
                        }
                    }
                }
            }
        }
    }
}
