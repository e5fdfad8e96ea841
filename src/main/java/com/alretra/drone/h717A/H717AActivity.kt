/*
 * Drives the H717 flight screen. It is the View half of H717AContract: it creates the presenter
 * and the map, video, joystick and option fragments, then receives telemetry and mode results from
 * the presenter. Most of those calls go to the landscape panels or, while vertical shooting is on,
 * to the vertical-shoot fragment. Gestures on the camera frame move the gimbal, set metering, or
 * open image follow. Tracker results pass through MyHandlerDetectin into dealDetectionPosition and
 * dealRock, which set the gimbal and stick values sent to the aircraft. Flags such as
 * isDetectionMode, isLost, clickGO, windowsTag and isVerticalScreen are shared by handlers, worker
 * threads and callbacks, and onDestroy stops what onCreate started.
 */
package com.alretra.drone.h717A

import com.alretra.drone.h717A.vs.H717VSFragment
import android.graphics.Color
import com.google.gson.Gson
import com.alretra.drone.Communication4G.model.RTCTokenBus
import com.alretra.drone.Communication4G.view.Module4GInfoDialog
import com.alretra.drone.RID.ui.RIDInspectDialog
import com.alretra.drone.alretraDrone.api.HubApi
import com.alretra.drone.alretraDrone.api.OkHttpUtil
import com.alretra.drone.alretraDrone.view.optionFragment.GlobalHorFragment
import com.alretra.drone.alretraDrone.view.optionFragment.DebugFragment
import com.alretra.drone.alretraDrone.view.video.BaseAvoidVideoFragment
import com.alretra.drone.alretraDrone.view.video.CustomAvoidVideoFragment
import com.alretra.drone.alretraDrone.view.video.CustomVideoFragment717
import com.alretra.drone.alretraDrone.view.video.FFAvoidVideoFragment
import com.alretra.drone.alretraDrone.view.video.FFVideoFragment717
import com.alretra.drone.h717A.utils.CalHistogramBean
import com.alretra.drone.h717A.view.dialog.CPUTemperatureDialog
import com.alretra.drone.paidMode.bean.PaidModesBean
import com.elnotix.file.FileRecord
import com.alretra.drone.paidMode.view.ModePayDialog
import com.alretra.drone.paidMode.utils.PaidModesUtil
import com.alretra.drone.paidMode.view.MorePaidModeActivity
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.Air4GData
import com.bridalor.drone.bean.CommonUrl
import lecho.lib.hellocharts.model.Line
import lecho.lib.hellocharts.model.LineChartData
import lecho.lib.hellocharts.model.PointValue
import com.alretra.drone.h717A.vs.VSFOptionListener
import com.alretra.drone.h717A.view.RightOptionH817DFragment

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
import com.alretra.drone.databinding.H717ActivityBinding
import com.alretra.drone.detectionControl.DetectionControl
import com.alretra.drone.detectionControl.v2.TargetPositionV2
import com.alretra.drone.alretra117S.view.optionFragment.H117SAireAttitudeFragment
import com.alretra.drone.alretra117S.view.optionFragment.H117SRockMapDataFragment
import com.alretra.drone.alretraDrone.BaseActivity
import com.alretra.drone.alretraDrone.bean.Common
import com.alretra.drone.alretraDrone.myinterface.FingerDrawViewListener
import com.alretra.drone.alretraDrone.myinterface.CreativityDrawViewListener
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
import com.dordalix.hbsdrone.videoDecode.VideoInfo
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.R
import com.alretra.drone.alretraDrone.view.widgets.AlphaTextView
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.drone.bean.CameraParamenter
import com.bridalor.drone.bean.H717CameraParamenter
import com.bridalor.drone.bean.HCamera
import com.bridalor.utils.AirType
import android.view.KeyEvent
import android.Manifest
import android.view.MotionEvent
import com.dordalix.hbsdrone.alretra117S.autoPark.ParkPosition
import com.alretra.decode.DataReceive
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.alretraDrone.view.widgets.H501MCommonDialog
import com.bridalor.application.AlretraApplication
import com.bridalor.service.VideoLocalSocket
import android.location.LocationManager
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import androidx.activity.result.contract.ActivityResultContracts
import com.briverel.hubsanlib.commonutils.rx.RxBus
import com.alretra.drone.h517A.picPre.bean.TypeCommon
import com.alretra.drone.h717A.bean.LiveResultBus
import com.alretra.drone.alretraDrone.bean.AirModeConstantH501M
import com.alretra.drone.alretraDrone.hutils.HViewUtils
import com.alretra.drone.utils.APPSetting
import com.bridalor.utils.AirName
import com.bridalio.LiveStreamModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.briverel.hubsanlib.commonutils.PermissionUtil
import com.briverel.hubsanlib.commonutils.permission.PermissionReq
import com.briverel.hubsanlib.commonutils.permission.ResultListener
import com.alretra.drone.alretraDrone.view.optionFragment.H117MHeadDataFragment
import com.alretra.drone.alretraDrone.view.optionFragment.rightFragment.RightOptionFragment
import com.alretra.decode.DecodeThread
import com.alretra.drone.helpers.geoTools.GeoTools
import com.alretra.drone.alretraDrone.bean.FuntionModes
import com.alretra.drone.alretraDrone.view.video.CustomVideoFragment
import com.alretra.drone.alretraDrone.view.video.FFVideoFragment
import com.mapbox.geojson.Point
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation
import android.view.animation.AnimationUtils
import com.alretra.drone.alretraDrone.variables.mission.AirMissionItem
import com.alretra.drone.alretraDrone.variables.mission.waypoints.AirWaypointh
import android.view.Gravity
import android.widget.FrameLayout
import android.view.ViewGroup
import android.view.animation.Animation
import com.garsavan.swichlayout.SwitchLayout
import com.alretra.drone.alretraDrone.bean.Common.EditorTools
import android.content.pm.ActivityInfo
import com.alretra.drone.utils.language.AppLanguageUtils
import android.content.res.Configuration
import android.os.Vibrator
import com.alretra.drone.usbmuxd.muxdprotocol.utils.USBConstant
import com.bridalor.service.VideoSocketClient
import com.bridalio.utils.CreateBroadcast
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import android.accounts.AccountManager
import android.app.Activity
import android.content.Context
import android.os.Build
import android.provider.Settings
import com.alretra.drone.dialogs.MapChooseDialog
import com.alretra.drone.dialogs.NewGuideDialog
import com.alretra.drone.alretraDrone.hutils.FileUtils
import android.annotation.SuppressLint
import com.alretra.drone.detectionControl.v2.DetectUtils
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.GZParamterTestDialog
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.OriginalityGuideDialog
import com.alretra.decode.saveVideo.TestActivity5
import kotlin.math.abs
import androidx.fragment.app.Fragment
import com.dordalix.hbsdrone.picDetection.GZRockControlH17M
import com.alretra.drone.detectionControl.GZRockControl
import com.alretra.drone.h717A.cameraSettingH717.CameraSettingFragmentH717A
import com.alretra.drone.alretraDrone.view.cameraSetting.CameraSettingFragment
import com.briverel.hubsanlib.commonwidget.DefaultDialog
import com.alretra.drone.drone.variables.AlternatePointPlanning
import com.bridalor.drone.bean.DetectStatusBean
import com.elnotix.bean.DataHolder
import android.widget.TextView
import com.alretra.drone.alretraDrone.hutils.CommonTools
import java.lang.ref.WeakReference

/**
 * The activity implements many fragment listener interfaces so each fragment can call straight
 * back into it. Callbacks this screen does not use have empty bodies near the end of the class.
 */
class H717AActivity : BaseActivity(), H717AContract.View ,
    AirMapFragment.OnPathFinishedListener, FlyOptionFragment.FlyOptionListener,ModeFragment.ModeListener,
    BaseRightFragment.RightOptionListener,H117SRockMapDataFragment.RockMapDataListener, EditMapTypeFragment.RockMapTypeListener,
    OnMapInteraction, AirMapBoxFragment.OnCameraCoordListener, H501MStudyFragment.OnStudyVoerListener,
    MissionDetailFragment.OnWayPointTypeChangeListener, BaseHeadFragment.HeadDataListener,
    BaseAirMapFragment.MapFragmentListener, FollowModeDialogFragment.FollowModeDialogListener,
    SurroundModeDialogFragment.SurroundModeDialogListener, WaypointModeDialogFragment.WaypointModeDialogListener,
    WaypointHisModeDialogFragment.WaypointHisModeDialogListener, FingerDrawViewListener, VideoFragment.VideoFragmentListener, LineModeDialogFragment.LineModeDialogListener,
    ParkController.PCListener , RaderShowView.CompassRotateCallBack, CameraSetBaseFragment.CameraSetListener,
    VSFOptionListener, CreativityDrawViewListener {
    /** Shared by the token listeners of this package. */
    val gson = Gson()

    /** The vertical-shoot screen, created the first time it is shown. */
    private var vsFragment: H717VSFragment? = null

    /**
     * True while the vertical-shoot fragment covers the screen. Most view callbacks check it first
     * and pass the call to vsf() instead of the landscape panels.
     */
    private var isVerticalScreen = false
    private var avoidVideoFragment: BaseAvoidVideoFragment? = null
    private var globalHorFragment: GlobalHorFragment? = null
    private var module4GInfoDialog: Module4GInfoDialog? = null
    private var modePayDialog: ModePayDialog? = null
    private var debugFragment: DebugFragment? = null
    /**
     * Last raw gimbal angle given to setCloudAngle. setPTZAnglePosition hands it to the vertical
     * screen again.
     */
    private var lastCloudAngle = 0
    /**
     * Channel of the last RTC token request. MyHandler message 5 repeats the request with it.
     */
    private var lastRtcTokenBus: RTCTokenBus? = null

    /**
     * Created in onCreate before initView, which already calls switchPlay on it.
     */
    lateinit var hpresenter: H717APresenter

    private lateinit var mVBinding: H717ActivityBinding

    /**
     * Tracker kind passed to gzInit in fingerDrawOver: 0 after picking follow from the mode
     * dialog, 1 for the ellipse, rocket and go-away creative modes.
     */
    private var gzType=0
    private lateinit var app: AlretraDroneApplication

    lateinit var drone: AlretraDrone
    private var horizontalDialog: ModeChooseDialog? = null
    private var helpdialogs: YoutobeHelpDialog? = null
    private var dialogs: OpenAudioDialog? = null
    private var latitudeSize: Double = 0.0
    private var elevator: Double = 0.0
    private var bearing: Double = 0.0
    private var currentElevator: Double = 0.0
    private var angleElevator: Double = 0.0
    private var screenHeight: Int = 0
    private var screenWidth: Int = 0
    /**
     * initView recomputes this to a fiftieth of the screen width; 40 is only the value before
     * that.
     */
    private var leftMargin = 40
    private var topMargin: Int = 0
    private var test: Int = 0
    private var dealTime: Long = 0
    /**
     * Counts window swaps. selectMap and selectPlayCamera animate the growing view only once it is
     * above 1, so the first arrangement at start is not animated.
     */
    private var isFirstEnter = 1 // 1:第一次进入

    private var isPhotoGraph = true
    /**
     * Last stream size sent by sendSwichVideoSize. Because it starts at 50, a first request for 50
     * is skipped and any other size is sent.
     */
    private var autoVideoSize:Int = 50

    private var airBattery:Int = 0
    private var airGPSNum:Int = 0
    private var airIsConnection:Boolean = false
    private var dist = 0
    private var tdkCount = 0
    private var overCountTip = 0
    private var overCountExt = 0
    var fullScreen = false
    private var isFullScreen = false
    private var rockerStatus=false
    private var isDetectionMode=false
    private var isDelayModeClick=false
    private var isFSceneryPicModeClick = false
    private var isOriginalityModeClick = false
    private var isLineFly=false
    /**
     * Created in onCreate after initView, so messages posted before that through ?. are dropped.
     */
    var mMyHandler: MyHandler? = null
    private var adjustShowGo = false
    private var showGOing = false
    private var showGoV2 = false
    private var airName:String = "H717A"
    /**
     * Codes used in MyHandler, whose switch also handles 1, 2, 5 and camZoomWhat (500). A new code
     * must not repeat any of these.
     */
    private val SHOWCAMSHUTTER = 3
    val FOCUS_HITE = 4
    private var dTag:String = "D:"
    private var speed:String = "0M/S"

    private var distance:String = "0M"
    private var article:String = "M"
    private var videoSize:Int =0
    private var firstShowLine = false
    private var isShowCurrent = false
    @get:JvmName("windowsTagValue")
    var windowsTag = 0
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
    /**
     * dealRock shows the low-height tip only while this is true, then clears it. gzHeightLimitRun
     * sets it again 3 s after a tip is shown.
     */
    private var canShowHeigtError = false
    /**wifi 连接提示框**/
    private var wifiAndBluetoothTipsDialog: CommonDialog? = null

    private var temporaryAirportNoflyTipsDialog: CommonDialog? = null
    /**
     * Main-looper handler for the delayed video background; both showVideoBackground overloads and
     * onDestroy clear it.
     */
    private val vbgsDelayedHandler = Handler(Looper.getMainLooper())

    /**
     * It checks showingVideoBackgroun again when it fires. If the signal came back during the
     * delay, the flag is false and the background stays hidden.
     */
    private val vbgsDelayedRunnable: Runnable = Runnable {
        vbgsDelayedHandler.removeCallbacksAndMessages(null)
        if (showingVideoBackgroun) {
            mVBinding.videoBg.visibility = View.VISIBLE
        }
    }

    /**
     * Joystick layout set through setRockerType. Types 2 and 4 keep both on-screen rockers hidden
     * when the rocker is opened.
     */
    private var rockType = 1
    private var modeFragment: ModeFragment? = null
    private var backStr: String = "backStr"
    private lateinit var disControl: DetectionControl
    private var noticeAnimationManager: NoticeAnimationManager? = null
    private var detectLimitHeight = 4
    private var hadUseRocket = false
    /**
     * Flight mode last reported through setRightFragment. While it is 5, waypoint detail panels
     * are not opened and the drawer button is disabled.
     */
    private var currentMode:Int = 6
    private val handlerShowGO = Handler(Looper.getMainLooper())

    /**
     * Posted 500 ms after showGOLayout. If the box leaves the centre in the meantime, goDismiss
     * removes it and GO is never shown.
     */
    private val runnableShowGo: Runnable = Runnable {
        // The H717 layout shows GO inside the creativity view, framed on the target box.
        mVBinding.creativityDrawView.setPositon(x1, y1, x2, y2)
        mVBinding.creativityDrawView.setPointShow(true)
        showGOing = true
    }

    private var showCamSet:Boolean = false
    /**目标位置*/
    private lateinit var targetPosition : TargetPosition

    /**
     * Posted 8 s after the target is first lost. If it is still lost then, the tracker thread
     * stops, image follow shows a tip, and drawing is enabled again 500 ms later so a new box can
     * be drawn.
     */
    private var lostRunnable: Runnable = Runnable {
        if (isLost) {
            videoFragment?.stopThread()
            if (originalityType == 1) {
                val string2 = resources.getString(R.string.h_gz_error_2)
                noticeTip(string2, AnimMessage.SUGGEST_TYPE, 3000)
            }
            delayDrawHandler.postDelayed(delayDrawRunnable, 500L)
        }
    }

    private var lostHandler: Handler = Handler()
    /**
     * Brings tracker results onto the main thread: 1 runs dealDetectionPosition, 3 checks frame
     * timing, and 109 prints developer values.
     */
    private var mMyDetetionHandler: MyHandlerDetectin = MyHandlerDetectin(this)
    private var noPositionCount = 0
    /**
     * pinjun averages the detection time over 30 results, and pinjun2 averages the frame time over
     * 70.
     */
    private var tCount = 30
    private var tSurfaceCount = 70
    /**
     * Limits on the average detection time checked in dealDetectionPosition. An average above 100
     * (or above the developer value MAX_DETECTION_TIME) ends detection, and an average above 50
     * only warns.
     */
    private var maxDetectLimixTExit = 100
    private var maxDetectLimixTTip = 50
    private var maxDetectSurfaceLimixT = 0
    private var delayDrawHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Clears the last drawn box and enables drawing again with type 2; lostRunnable posts it after
     * a lost target.
     */
    private var delayDrawRunnable: Runnable = Runnable {
        fingerDrawEnableAndClean(2, true)
        delayDrawHandler.removeCallbacksAndMessages(null)
    }
    /**
     * Cleared again when the waypoint line is removed (clearWaypointLine).
     */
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

    private var lineDialogFragment: LineModeDialogFragment? = null
    private var lineModeStepTwo: LineModeDialogStepTwoFragment? = null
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
    /**
     * Top and bottom of the last box in detection-picture pixels, stored by dealRock for
     * DetectionControl.turnAngle.
     */
    private var Y1 = 0
    private var Y2 = 0
    /**
     * Park-pad centre and radius on the screen, worked out in updateParkPosition and drawn by
     * MyparkHandler message 1.
     */
    private var tagX = 0
    private var tagY = 0
    private var tagWidth = 0
    private var tagHeight = 0
    private var tagRadius = 0
    private var radius = 0
    /**
     * Set when GO is accepted. From then on image follow drives the elevator in dealGZRocket, and
     * beforeGZDealYuntai stops centring the gimbal. startOrStopDetectionMode clears it on every
     * call.
     */
    private var clickGO = false
    private var pjDetectTime = 0L
    private var pjSurfaceTime2 = 0L
    private var cloundRunTime = 0
    private var rocketRunTime = 0
    /**
     * True while setBeforeGZCloudRun is stepping the gimbal toward the target. Clearing it makes
     * the runnable stop on its next run.
     */
    private var needSetGZCloud = false
    private var settingGZCloudUp = false
    private var setBeforeGZCloudHander: Handler = Handler()
    // Steps the gimbal toward the target until it is close enough to the picture centre
    private var setBeforeGZCloudRun = object : Runnable {
        override fun run() {
            // The direction is chosen again on each run. A positive yToCenterP means the box
            // centre is above the picture centre, so the value is lowered.
            settingGZCloudUp = yToCenterP > 0.0
            if (needSetGZCloud) {
                // The runnable posts itself again every 5 ms before taking its step. The loop ends
                // only when a branch below clears needSetGZCloud, or when a caller removes the
                // callbacks.
                setBeforeGZCloudHander.postDelayed(this, 5L)
                // This is the dead band around the picture centre. With xPositionDismissScale at
                // 0.08 it is 0.1 * DETECTION_PIC_HEIGHT / 2, which is 5% of the picture height.
                // The gimbal only moves while yToCenterP is outside ±deadBand.
                val deadBand = (xPositionDismissScale + 0.02) * Constants.DETECTION_PIC_HEIGHT / 2
                if (settingGZCloudUp) {
                    if (yToCenterP > deadBand) {
                        // Upward steps take 8 off and are taken only while the value is above 9,
                        // so it never goes below 2. For example 50 goes to 42, 34, 26, 18, 10 and
                        // then 2, where it stops.
                        if (lastServoRaw > 9) {
                            lastServoRaw = lastServoRaw - 8
                            gzCurrentServoRaw = lastServoRaw.toDouble()
                            gzBCloundRate = lastServoRaw
                            sendCloudPlatform(lastServoRaw)
                            setCloundBall(lastServoRaw)
                        }
                    } else {
                        needSetGZCloud = false
                    }
                } else if (yToCenterP < -deadBand) {
                    // Downward steps add 7 while the value is below Constants.maxCloundAngle. The
                    // check is made before each step.
                    if (lastServoRaw < Constants.maxCloundAngle) {
                        lastServoRaw = lastServoRaw + 7
                        gzCurrentServoRaw = lastServoRaw.toDouble()
                        gzBCloundRate = lastServoRaw
                        sendCloudPlatform(lastServoRaw)
                        setCloundBall(lastServoRaw)
                    }
                } else {
                    needSetGZCloud = false
                }
            } else {
                // Once needSetGZCloud is false, the next run removes any pending post instead of
                // repeating.
                setBeforeGZCloudHander.removeCallbacksAndMessages(null)
            }
        }
    }

    private var gzHeightLimitHander: Handler = Handler()
    /**
     * Lets dealRock show the low-height tip again; showHeightErrorTips posts it with a 3 s delay.
     */
    private var gzHeightLimitRun: Runnable = Runnable {
        gzHeightLimitHander.removeCallbacksAndMessages(null)
        canShowHeigtError = true
    }
    private var eTemp = 0.0
    /**
     * Latest gimbal value this screen sent or was told. Gestures, the up and down taps, parking
     * and the centring loop all change it, and most of them clamp it to the Constants angle range.
     */
    private var lastServoRaw = 0
    private var rudderRawTemp = 0.0
    private var servoRawCurrent = 0.0
    private var fpvCalculation=false
    private var showFocuTips = false
    private var photometricLock = false
    private var jiazTime = 0L
    private var setRockerTimerHander: Handler = Handler()
    /**
     * Watchdog for tracker results. dealDetectionPosition sets isGZing on every result, and this
     * runnable clears it every 500 ms. When it finds the flag already clear (no result since the
     * last run), it zeroes the stick values, sets elevator to 0, marks follow as not running and
     * stops.
     */
    private var setRockerTimerRun: Runnable = object : Runnable {
        override fun run() {
            if (!isGZing) {
                setRockerTimerHander.removeCallbacksAndMessages(null)
                setRocketData(0.0, 0.0)
                elevator = 0.0
                app.drone.airBaseParameters.setGZRuning(false)
            } else {
                isGZing = false
                setRockerTimerHander.postDelayed(this, 500L)
            }
        }
    }
    /**
     * Vertical distance in detection-picture pixels from the box centre up to the picture centre,
     * set by dealRock.
     */
    private var yToCenterP :Double = 0.0
    private var positonY = 0
    private var gzDeveloperMode: Boolean = false
    private var devDeveloperMode: Boolean = false
    /**
     * Gimbal target worked out by DetectionControl while following. dealGZCloud clamps it and
     * sends it.
     */
    private var gzCurrentServoRaw = 0.0
    private var detectRunningV2 = false
    /**
     * Gimbal value at GO or at the last centring step. onMissing compares gzCurrentServoRaw with
     * it to tell whether the gimbal must move.
     */
    private var gzBCloundRate = 0
    private var gzDThreaRunning = false
    private var utils: YoutubeLoginUtils? = null
    private val PREF_ACCOUNT_NAME = "accountName"

    /**
     * Request codes handled in onActivityResult, for the account picker, authorization and Play
     * Services results.
     */
    private val REQUEST_ACCOUNT_PICKER = 1000

    private val REQUEST_AUTHORIZATION = 1001
    private val REQUEST_GOOGLE_PLAY_SERVICES = 1002
    /**
     * Registered in onCreate. It opens the location settings screen and is passed to the 4G module
     * dialog.
     */
    private lateinit var registerActivity: ActivityResultLauncher<Intent>

    private lateinit var fManager: FragmentManager
    private lateinit var mission: AirMission
    private var angelDev = 0f
    private var firstNoSdcard = false
    private var positons: ArrayList<TargetPositionV2> = ArrayList<TargetPositionV2>()

    /**
     * Limits parkCRunnable to one pending run: set when it is posted, cleared when it runs.
     */
    private var parkCR = false
    private var rightOptionFragment: BaseRightFragment? = null
    private lateinit var  parkController: ParkController
    private lateinit var parkHandler:MyparkHandler
    private val parkCHandler = Handler(Looper.getMainLooper())

    /**
     * While parking above 2 m, sets the gimbal to maxCloundAngle again. It runs 300 ms after a pad
     * position arrives.
     */
    private val parkCRunnable: Runnable = Runnable {
        parkCHandler.removeCallbacksAndMessages(null)
        if (isAutoParking) {
            if (drone.airBaseParameters.altitude > 2.0f) {
                parkingPrepareYuntai(true)
            }
        }
        parkCR = false
    }

    private var isAutoParking = false
    private var focusShowing = false
   private var tips: CommonDialog? = null
    private var delayCamRunning = false
    private var goAwayRunning = false
    private var needdelayCamShowFinish = false
    private var needdelayCamTimer = false
    private var delayCamHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Hides the time-lapse progress after the wait that updateDelayCamShow works out.
     */
    private var delayCamRunnable: Runnable = Runnable {
        mVBinding.alretraDelayCamProgress.visibility = View.GONE
    }
    private var firstShowSDCam = false
    private var delayCamFragment: DelayCamFragment? = null
    private var switchBlackkBg: Drawable? = null
    private var roketRunning = false
    private var rocketDistance = 0
    //摄像头LOCK
    private var focusCamLock = false

    private var focusCamLockAuto = false
    private var aireAttitudeFragment: H117SAireAttitudeFragment? = null
    private var reSetYuntaiCount = 0
    private val reSetYuntaiHandler = Handler(Looper.getMainLooper())

    /**
     * After parking ends, sends gimbal value 0 every 200 ms. The count runs from 1 to 11, so the
     * value is sent 11 times before it stops.
     */
    private val reSetYuntaiRunnable = object : Runnable {
        override fun run() {
            parkingPrepareYuntai(false)
            reSetYuntaiCount = reSetYuntaiCount + 1
            if (reSetYuntaiCount > 10) {
                reSetYuntaiHandler.removeCallbacksAndMessages(null)
            } else {
                reSetYuntaiHandler.postDelayed(this, 200L)
            }
        }
    }

    private var isFSceneryPicModeRunning = false
    private var fullSceneryVideoRunning = false
    private var fSceneryPicFragment: FullSceneryPicFragment? = null
    private var isPicGZRuning = false
    private var ellipseRunning = false
    private var dkStr = "aDead"
    private var frequencyTestOpen = false
    private var yuntaiTestOpen = false
    private val yuntaiTestHandler = Handler(Looper.getMainLooper())

    /**
     * While posted, sends the gimbal test every 2 s if it is on. While the frequency test is on,
     * it also sets 20 whenever the reported frequency differs from the 20M range value.
     */
    private val yuntaiTestRunnable = object : Runnable {
        override fun run() {
            if (yuntaiTestOpen) {
                sendYuntaiTest(1)
            }
            if (frequencyTestOpen) {
                if (drone.airBaseParameters.frequency
                    != CameraParamenter.HBS_frequency_range.HBS_frequency_range_20M.value) {
                    setFrequencyTest()
                }
            }
            // Clearing the handler before posting again keeps exactly one run pending.
            yuntaiTestHandler.removeCallbacksAndMessages(null)
            yuntaiTestHandler.postDelayed(this, 2000L)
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
     * Read from preferences as a string once, when the activity object is built. A stored value
     * that is not a number throws here.
     */
    private var picCutScale = PreferencesUtils.getInstance().getString("PICCUTSCALE", "0.09").toDouble()

    /**
     * Returns false, so it never consumes a touch and the container handles events as if no
     * listener were set.
     */
    private val onTouchListener = View.OnTouchListener { _, _ -> false }

    /**
     * Gesture callbacks from the camera frame (setCameraLay): a swipe toggles full screen, a tap
     * sets metering, a vertical drag moves the gimbal and a press vibrates.
     */
    private var cloundMoveListener: CloundMoveListener = object : CloundMoveListener {
        override fun fullScreenGesture() {
            val airCurrentMode = drone.airMode.airCurrentMode
            LogX.e("\u6307\u5c16\u6ed1\u52a8 \u6ed1\u52a8\u5168\u5c4f\u8bbe\u7f6e  currentMode:$airCurrentMode")
            // && binds tighter than ||. Full screen toggles when disconnected, in mode 16, or in
            // modes 1 to 3 while image follow is not running.
            if (!airIsConnection || !isPicGZRuning
                && (airCurrentMode == 3 || airCurrentMode == 2 || airCurrentMode == 1) || airCurrentMode == 16) {
                LogX.e("\u6307\u5c16\u6ed1\u52a8 \u6ed1\u52a8\u5168\u5c4f\u8bbe\u7f6e")
                setFullScreen()
            }
        }

        override fun focusShow(x: Float, y: Float) {
            // While full screen is on, any tap leaves it and does nothing else.
            if (fullScreen) {
                LogX.e("\u6307\u5c16\u6ed1\u52a8 \u53d6\u6d88\u5168\u5c4f")
                setFullScreen()
                return
            }
            if (!AirType.isDetect817DorC9or717(drone)) {
                return
            }
            if (!airIsConnection) {
                return
            }
            val videoInfo: VideoInfo? = app.videoDecode.videoInfo
            if (videoInfo != null) {
                // Copies the decoded size into the camera parameters, so xToCamPostion and
                // yToCamPostion can scale the tap into video pixels.
                H717CameraParamenter.videoWidth = videoInfo.width
                H717CameraParamenter.videoHeight = videoInfo.height
                LogX.e("\u89c6\u9891\u4fe1\u606f\uff1a$videoInfo")
            }
            val value = H717CameraParamenter.VPS_AE_MODE_E.VPS_AE_MODE_AUTO.value
            val hCamera: HCamera? = drone.hCamera
            // hCamera must not be null here. Outside auto exposure, the tip appears only on the
            // first such tap after a successful one, and the tap does nothing else.
            if (value != hCamera?.aeMode!!) {
                if (showFocuTips) {
                    showFocuTips = false
                    val string1 = getString(R.string.focus_tip2)
                    commNiticeMessage(string1, AnimMessage.SUGGEST_TYPE, 1000)
                }
                return
            }
            // Taps closer together than 500 ms are ignored.
            if (Utils.isFastClick_fwUpdate(500L)) {
                return
            }
            showFocuTips = true
            focusShowing = true
            focusCamLock = false
            mMyHandler?.removeMessages(FOCUS_HITE)
            // FOCUS_HITE hides the metering frame 2 s later. Removing the earlier message first
            // restarts that delay on every tap.
            mMyHandler?.sendEmptyMessageDelayed(FOCUS_HITE, 2000L)
            showFochView(x, y)
        }

        override fun OnMoved(dis: Float) {
            sentClound(dis)
        }

        override fun OnDown() {
            vibrate()
        }
    }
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
    private var listener: OptionListener? = null
    private var cameraSettingFragment: CameraSetBaseFragment? = null
    private var flyOptionFragment: FlyOptionFragment? = null
    private var rockMapDataFragment: H117SRockMapDataFragment? = null
    private var editMapTypeFragment: EditMapTypeFragment? = null
    private var itemDetailFragment: MissionDetailFragment? = null
    private var headDataFragment: BaseHeadFragment? = null
    private var gestureMapFragment: AirMapFragment? = null
    private var studyFragment: H501MStudyFragment? = null
    private var rcFragment: H501MRCFragment? = null
    private var rcFragmentTwo: H501mRCFragmentTwo? = null
    var videoFragment: VideoFragment? = null
    private var followModeDialogFragment: FollowModeDialogFragment? = null
    private var surrowDialogFragment: SurroundModeDialogFragment? = null
    private var waypointDialogFragment: WaypointModeDialogFragment? = null
    private var waypointHisModeDialogFragment: WaypointHisModeDialogFragment? = null
    private var orgVideoMemuDialog: OriginalityVideoDialogFragment? = null
    private var focusArea: FocusRelativeLayout? = null
    /**
     * Callbacks a page can register through setOptionListener. This class itself only calls
     * dismisDialog, on disconnect.
     */
    interface OptionListener{
        fun windowsClick(tools: Common.EditorTools)

        fun dismisDialog()

        fun onOptionRight(type:Int,isOpen:Boolean)

        fun onOptionLeft(type:Int,isOpen:Boolean)

        fun onFindHead()

        fun onSetHeadAddress(addr:String)

        fun onSendBindData(address:String,bindList:List<String>,rxList:List<String>)

        fun onBindData()

        fun sendCloudPlatformClick(step:Int)

        fun onVideoLazy()
    }

    override fun currentCompassAngle(compassRotate : Float,angel : Float) {
        // Stores the compass angle on the drone and the phone's angle here; remoteDirectiontips
        // has an empty body.
        drone.airBaseParameters?.setCurrentCompassAngle(compassRotate)
        angelDev = angel
        remoteDirectiontips(); //刷新推杆的角度
    }

    override fun toSettingCamera() {
        if (!delayCamRunning && !isFSceneryPicModeRunning){
            hpresenter.toSettingCamera()
        }
    }

    override fun toSetting(todo: String) {
        // Ignored while the settings screen is in front, so taps on the floating panel there do
        // nothing.
        if (!Utils.isForeground(AlretraApplication.getApplication(), "com.alretra.drone.h517A.view.setting.DroneSettingActivity")) //  如果当前页面打开了设置页面悬浮框功能无效
            showPicSetting = hpresenter.toSetting(todo)
    }

    /**
     * A press that reaches the activity (outside any child that consumes it) closes the waypoint
     * detail panel and hides the navigation bar again. Every event is reported as consumed.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val action = event.action
        when (action) {
            MotionEvent.ACTION_DOWN -> {
                removeItemDetail()
                Utils.hideNavigationBar(this)
            }
        }
        return true
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                LogX.e("电机状态 onKeyDown：" + drone.airMode.getMotorStatus())
                // Back asks for confirmation while the motors are not stopped, and leaves at once
                // otherwise. The key is consumed in both cases, and onBackPressed has an empty
                // body.
                if ((drone.airMode.getMotorStatus() != H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value)){
                    showExitDialog()
                } else {
                    mFinish()
                }
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun showExitDialog() {
        val commonDialog = H501MCommonDialog(this, getString(R.string.hubsna_zino_exit_title), getString(R.string.hubsna_zino_exit_content)
                , getString(R.string.hubsna_zino_exit_next), getString(R.string.cancel), R.drawable.alretra_zino_exit_pic, R.drawable.alretra_lock_logo)
        // The dialog cannot be cancelled by touch or Back, so only its two buttons close it.
        commonDialog.setCanceledOnTouchOutside(false)
        commonDialog.setCancelable(false)
        commonDialog.show(this)
        commonDialog.setClicklistener(object : H501MCommonDialog.OnCommonClickListenerInterface {
            override fun doConfirm() {
                mFinish()
                commonDialog.dismiss()
            }
            override fun doCancel() {
                commonDialog.dismiss()
            }
        })
    }

    /**
     * Stops decoding and the local video socket before finishing, so no frames are fed to the
     * closing screen.
     */
    override fun mFinish() {
        DataReceive.getInstance().setIsNeedDecoding(false)
        VideoLocalSocket.getInstance().stopRunning()
        finish()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Posted so the radar gets its size after layout, when its width and height are known.
        // Home is reset to 0,0 until updateHomeMarker sends a real one.
        mVBinding.radarBg?.post {
            mVBinding.radarBg?.setPlaneWidthAndHeight()
            mVBinding.radarBg?.setHomeLocation(0.0, 0.0)
        }
        if (hasFocus) {
            hideNavigationBar()
        }
    }

    override fun setCameraType(type: Int) {
        // Forwarding pattern used throughout: the vertical screen, if its view exists, and the
        // landscape panel each get the same call, and absent targets are skipped through ?.
        vsf()?.setCameraType(type)
        rightOptionFragment?.setCameraType(type)

    }

    override fun enableCameraPhotosOrVideo(enable: Boolean) {
        vsf()?.enableCameraPhotosOrVideo(enable)
        rightOptionFragment?.enablecameraPhotosOrVideo(enable)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The navigation bar is hidden before super.onCreate and again later. After that the order
        // matters: app and drone, the binding, the presenter (which needs drone), initView (which
        // calls the presenter), and only then MyHandler.
        hideNavigationBar()
        super.onCreate(savedInstanceState)
        app = application as AlretraDroneApplication
        drone = app.drone
        AirModeConstantH501M.isInControlView = true
        Utils.ALRETRA_AOA_APP_IS_START = 1
        // Alternate landing coordinates are reset to "0" every time the screen opens.
        PreferencesUtils.getInstance().putString("ALTERNATE_LAT", "0").putString("ALTERNATE_LNG", "0")

        TypeCommon.isInAblum = false
        val airMode = drone.airMode
        airMode?.currentBackType = 0

        TypeCommon.sendPhoneLat = true
        mVBinding = H717ActivityBinding.inflate(layoutInflater)
        setContentView(mVBinding.root)

        Utils.addFlagsOrClearFlags(this, true)
        airName = drone.airBaseParameters.airSelectMode
        drone.airBaseParameters?.modelName = ""

        mVBinding.airNameText.alpha = 0.7f
        // The image-follow height limit comes from the aircraft-name helper, replacing the default
        // of 4.
        detectLimitHeight = AirName.optAirNameText(activity, drone, mVBinding.airNameText)
        fManager = supportFragmentManager
        mission = app.airMission
        hpresenter = H717APresenter(this, this, drone)
        // Starts the thread that sends joystick data, unless it is already running; onDestroy
        // stops it.
        if (!app.getmUDPthread().isExitUDPSendJoystick)
            app.getmUDPthread().startSendJoystickThread()
        jiazTime = System.currentTimeMillis()
        initView()

        mVBinding.container.setOnTouchListener(onTouchListener)
        mMyHandler = MyHandler(this)

        // Page 2 is registered here and removed again in onDestroy.
        app.drone.commonButtonStatus.addPageValue(2)
        LogX.e("H717A airName:" + airName)
        LogX.e("USB是否连接" + "   " + drone.airConnectionStatus.isUSBConnect)
        drone.mavLinkClient.startDirectL()
        PreferencesUtils.getInstance().putBoolean(Constants.H_NO_GPS_CAN_UNLOCK_117A, true)
        noticeAnimationManager = NoticeAnimationManager.getInstance(this)
        noticeAnimationManager?.addGiftContainer(mVBinding.noitceLayout)
        // Marks the control screen as active; onDestroy sets it back to false.
        drone.lifeHandler.setZinoInControl(true)

        VideoLocalSocket.getInstance().stopRunning()
        //停车按钮
        parkHandler = MyparkHandler(Looper.getMainLooper())
        forTester()
        heightTest()
        // Sticky, so a result posted before this screen subscribed is delivered at once.
        val liveObservable: Observable<LiveResultBus> = RxBus.getDefault().toObservableSticky(LiveResultBus::class.java)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        // Every result first updates the live button from whether a stream address exists. Known
        // command strings are then run. Any other non-empty text is shown as a notice, and an
        // empty result shows nothing.
        addSubscription(liveObservable.subscribe {
            if (it == null) {
                return@subscribe
            }
            if (!TextUtils.isEmpty(LiveStreamModel.rtmpAddress)) {
                try {
                    flyOptionFragment?.showLive(true)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                flyOptionFragment?.showLive(false)
            }
            if (TextUtils.isEmpty(it.result)) {
                return@subscribe
            }
            when (it.result) {
                "loginYoutube" -> {
                    loginYoutube()
                    return@subscribe
                }
                "deleteBroad" -> {
                    flyOptionFragment?.showLive(false)
                    return@subscribe
                }
                "resetloginYoutube" -> {
                    YoutubeLoginUtils.mCredential?.selectedAccountName = null
                    loginYoutube()
                    return@subscribe
                }
                "getResultsFromApi" -> {
                    getResultsFromApi()
                    return@subscribe
                }
                else -> {

                }
            }
            hpresenter.noticeTip(it.result ?: "", AnimMessage.SUGGEST_TYPE, 3000)
        })
        // The aircraft reports its 4G video channel; the token for it is fetched from the server.
        addSubscription(RxBus.getDefault().toObservableSticky(RTCTokenBus::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { bus ->
                if (bus != null && !TextUtils.isEmpty(bus.channelName)) {
                    // Only a bus with a channel name is kept. The last one is stored so a failed
                    // request can be sent again.
                    lastRtcTokenBus = bus
                    requestRtcToken(bus)
                }
            })
        showWifiAndBluetoothTips()
        // Called on return from the location settings screen. Location is opened only if GPS was
        // turned on there.
        registerActivity = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                val manager = getSystemService(LOCATION_SERVICE) as LocationManager
                if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    LogX.e("-----定位已打开的处理-----");
                    drone.gpsManager.openLocation()
                } else {//未打开定位，返回时
                    LogX.e("-----定位依然没有打开的处理-----");
                }
            }
        }
        drone.gpsManager.openLocation()
        var countryCode = APPSetting.countryCode

        // A stored country code is used when it is not empty; otherwise the device's area code is
        // used.
        if (Utils.isCn(if (countryCode.isEmpty()) Utils.getAreaCode(activity) else countryCode)) {
            APPSetting.isCn = true
        } else {
            APPSetting.isCn = false
        }
    }

    override fun updatAirNameText(airName: String) {
        // Shown in upper case, whatever case the caller used.
        mVBinding.airNameText.text = airName.uppercase()
    }

    private fun heightTest() {
        // Logs the display metrics only; nothing reads them here.
        LogX.e("是否有导航栏：" + HViewUtils.checkDeviceHasNavigationBar(this))
        LogX.e("底部navigationBar高度：" + HViewUtils.getNavigationBarHeight(this))
        LogX.e("获取顶部statusBar高度：" + HViewUtils.getStatusBarHeight(this))
        LogX.e("获取屏幕高度：" + HViewUtils.getScreenHeight(this))
        LogX.e("获取屏幕宽度：" + HViewUtils.getScreenWidth(this))
    }

    override fun coordValue(bearing: Double) {
        // Keeps the map bearing and passes it to the presenter.
        this.bearing = bearing
        hpresenter.setBearing(bearing)
    }

    //地图缩放级别和比例尺多少米的相对关系
    override fun updateSizeBar(zoom: Double, latitude: Double) {
        // Stores zoom and latitude, and lets MyHandler message 1 redraw the scale bar on the main
        // thread. A zoom of 0 or less is not drawn.
        zoomSize = zoom
        latitudeSize = latitude
        val message = Message()
        message.what = 1
        mMyHandler?.sendMessage(message)
    }

    override fun onMarkerDrag() {
        // Dragging a waypoint marks the mission as not sent; the line is redrawn when the drag
        // ends.
        hpresenter.setisSendWaypoint(false)
    }

    override fun onMarkerDragFinished() {
        hpresenter.updateWaypointLine(drone)
    }

    fun initView() {
        if (LiveStreamModel.liveStreamModel != null) {
           LiveStreamModel.liveStreamModel.setInit()
        }
        switchBlackkBg =
            ContextCompat.getDrawable(this, R.drawable.h501m_switch_blackk_bg)
        // Width and height are swapped when needed, so width is always the longer side, whatever
        // the orientation at start.
        screenWidth = HViewUtils.getRealWidth(this)
        screenHeight = HViewUtils.getRealHeight(this)
        if (screenHeight > screenWidth) {
            val temp = screenHeight
            screenHeight = screenWidth
            screenWidth = temp
        }
        LogX.e("屏幕宽高:" + "screenWidth:" + screenWidth + " screenHeight:" + screenHeight)

        // Metering frame sizes: the frame is a third of the screen height, the lock icon half of
        // that, and the cancel button a quarter. On a 1080-high screen that is 360, 180 and 90.
        focusWidth = screenHeight / 3
        focusCenterWidth = focusWidth / 2
        focusCancelWidth = focusWidth / 4

        // A fiftieth of the width and 19% of the height; on 2400x1080 that is a 48 px margin and a
        // radius of 205.
        leftMargin = screenWidth / 50
        radius = (screenHeight * 19) / 100

        minWindowRadius = (20.0).toFloat()


        // Small windows are 20% by 25% of the screen, placed at 75% of the height; 2400x1080 gives
        // 480x270 at 810.
        topMargin = (screenHeight * 0.75).toInt()
        minWindowWidth = (screenWidth * 0.2).toInt()
        minWindowHeight = (screenHeight * 0.25).toInt()


        // Layout and gestures come first; the panels follow. Map and video wait for the delayed
        // block below.
        setCameraDefult()
        initJoystick()
        initsetCameraFrame()
        initDetection()
        initOption()

        // Map and video are created 300 ms later, once contextLay has been measured. A content
        // width different from the real screen width means a cut-out screen, and the status bar
        // height is stored as BARHEIGHT; otherwise 0 is stored.
        mVBinding.contextLay?.postDelayed({
            val screenWidthTemp = HViewUtils.getRealWidth(this)
            val widht = mVBinding.contextLay.width
            val height = mVBinding.contextLay.height
            LogX.e("mVBinding.contextLay.post============================= screenWidth:${screenWidthTemp} ${widht} height${height}")

            var screenWidthTemp1 = HViewUtils.getRealWidth(this)
            val screenWidth = HViewUtils.getRealWidth(this)
            //如果当前屏幕宽高与内容宽高不一致，即为异形屏，获取高度
            if (screenWidth!=mVBinding.contextLay.width){
                val barHeight = HViewUtils.getStatusBarHeight(this)
                LogX.e("异型屏 获取顶部statusBar高度：$barHeight")
                PreferencesUtils.getInstance().putInt("BARHEIGHT", barHeight);

            }else{
                PreferencesUtils.getInstance().putInt("BARHEIGHT", 0);
            }

            LogX.e("mVBinding.contextLay.post=============================screenWidthTemp:${screenWidthTemp1} widht:${mVBinding.contextLay.width}")

            hideNavigationBar()
            initMap()
            initVideo()
        }, 300L)

        // The presenter's switchPlay is called once at start, before any tap.
        hpresenter.switchPlay()
        mVBinding.hbsSwitchs.setOnClickListener {
            //缩略图显示时不切换
            if (mVBinding.thumbnailMapChange.getTag() == "show")
                return@setOnClickListener
            if (isOnRadarView) {
                change2RadarView()
            } else {
                if (PreferencesUtils.getInstance().getBoolean("H501M_ROCKER_DOING", false)) {
                    return@setOnClickListener
                }
                if(!AirType.isDetectV2(drone) && isDetectionMode){
                    noticeTip(resources.getString(R.string.h_detectioning_mode), AnimMessage.SUGGEST_TYPE, 3000)
                    return@setOnClickListener
                }
                hpresenter.switchPlay()
            }
        }
        mVBinding.slideButtonLeft.setOnClickListener {
            // Ignored while the rocker is being dragged, like the swap button.
            if (PreferencesUtils.getInstance().getBoolean("H501M_ROCKER_DOING", false)) {
                return@setOnClickListener
            }
            hpresenter.isOpenDrawer()
        }

        showSelectModle(false)



        mVBinding.radarChangeMap.setOnClickListener {
            // The tag holds the state: null means the radar map is small, true means enlarged.
            // Each tap flips it and tells the map fragment 2 or 1.
            if (mVBinding.radarChangeMap.getTag() == null) {
                mVBinding.radarChangeMap.setImageResource(R.drawable.radar_shrink_new)
                mVBinding.radarChangeMap.setTag(true)
                gestureMapFragment?.let {
                    it.radarChangeMap(2)
                }
            } else {
                mVBinding.radarChangeMap.setImageResource(R.drawable.radar_enlarge_new)
                mVBinding.radarChangeMap.setTag(null)
                gestureMapFragment?.let {
                    it.radarChangeMap(1)
                }
            }

        }

        mVBinding.thumbnailChange.setOnClickListener {
            selectMapChange()
        }
        mVBinding.thumbnailMapChange.setOnClickListener {
            selectMapChange()
        }

        // isOnRadarView starts false, so this call switches to the radar view at start.
        change2RadarView()


        if (PreferencesUtils.getInstance().getBoolean("SHOW_FPV_RATE", false)) {
            openFpvCalculation();
        }

        mVBinding.radarBg.setListener(this)

        focusInit()

        // Clears the drawn flight track on the map.
        mVBinding.btnClearTrajectory.setOnClickListener { clearTrajectory() }
        mVBinding.imgCalHistogramclose.setOnClickListener { mVBinding.rlCalHistogramRoot.visibility = View.GONE }
        // The hardware link test records every heartbeat to a file of its own while it is on.
        mVBinding.ivHWSiliconTest.setOnClickListener {
            // Turning the test on first picks a new file name, so each session records separately.
            val open = !app.mTrackUtil.isHWSiliconTestIsOpen
            if (open) app.mTrackUtil.hwSiliconTestFileName = FileRecord.getHWSiliconTestDirName()
            app.mTrackUtil.isHWSiliconTestIsOpen = open
            mVBinding.llHWSiliconTest.visibility = if (open) View.VISIBLE else View.GONE
        }
        LogX.e("initView=============================")
    }

    private fun selectMapChange() {
        // Toggles between the small window and its thumbnail. The "show"/"hide" tag on
        // thumbnailMapChange holds the state that other methods read. The bottom data panel is
        // moved right past whichever one is showing, at two thirds of the small window's height.
        if (mVBinding.thumbnailMapChange.getTag() == "show") {
            if (windowsTag == 1) {
                mVBinding.cameraCircleLay.visibility = View.VISIBLE
            } else {
                mVBinding.mapview.visibility = View.VISIBLE
            }
            mVBinding.radarButton.visibility = View.VISIBLE
            mVBinding.radarAir.visibility = View.VISIBLE
            mVBinding.radarBg.visibility = View.VISIBLE
            mVBinding.radarPlane.visibility = View.VISIBLE

            mVBinding.thumbnailMapChange.visibility = View.GONE
            mVBinding.thumbnailMapChange.setTag("hide")

            // -1 is MATCH_PARENT. The height is replaced right after, so only the width fills the
            // parent.
            val params = RelativeLayout.LayoutParams(-1, -1)
            params.leftMargin = minWindowWidth + leftMargin
            params.height = (minWindowHeight / 1.5).toInt()
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            mVBinding.h501mOptionHeadDataFragment.layoutParams = params
        } else {
            if (windowsTag == 1) {
                mVBinding.cameraCircleLay.visibility = View.GONE
            } else {
                mVBinding.mapview.visibility = View.GONE
            }
            mVBinding.radarButton.visibility = View.GONE
            mVBinding.radarAir.visibility = View.GONE
            mVBinding.radarBg.visibility = View.GONE
            mVBinding.radarPlane.visibility = View.GONE

            mVBinding.thumbnailMapChange.visibility = View.VISIBLE
            mVBinding.thumbnailMapChange.setTag("show")

            val params = RelativeLayout.LayoutParams(-1, -1)
            params.leftMargin = mVBinding.thumbnailMapChange.layoutParams.width + leftMargin
            params.height = (minWindowHeight / 1.5).toInt()
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            mVBinding.h501mOptionHeadDataFragment.layoutParams = params
        }
    }

    override fun setLiveOpt() {
        // The audio dialog opens only once the record-audio permission is granted. A denial opens
        // the go-to-settings dialog with type 7.
        PermissionReq.with(this)
            .permissions(Manifest.permission.RECORD_AUDIO)
            .result(object : ResultListener() {
                override fun onGranted() {
                    if (dialogs == null) {
                        // The audio dialog is made once and reset before each show.
                        dialogs = OpenAudioDialog(h717AActivity)
                    }
                    dialogs!!.setinit()
                    dialogs!!.show()
                }

                override fun onDenied() {
                    PermissionUtil.showGoSetDialog(
                        h717AActivity,
                        7
                    )

                }
            }).request()

    }

    override fun isShowGridLine(isShow: Boolean) {
        // The vertical screen gets the same call. Stored grid style: 1 plain grid, 2 grid with
        // diagonals, 3 cross. With 0 stored no background is set, but the view is still made
        // visible.
        vsf()?.isShowGridLine(isShow)
        if (isShow) {
            when (PreferencesUtils.getInstance().getInt(Constants.ALRETRA_717_GRID_LINE, 0)) {
                1 -> mVBinding.alretraZinoGridLine?.background =
                    ContextCompat.getDrawable(this, R.drawable.image_landscape_mode_grid_lines)
                2 -> mVBinding.alretraZinoGridLine?.background = ContextCompat.getDrawable(
                    this,
                    R.drawable.image_landscape_mode_grid_line_plus_diagonal
                )
                3 -> mVBinding.alretraZinoGridLine?.background = ContextCompat.getDrawable(this, R.drawable.ic_gray_cross)
            }
            mVBinding.alretraZinoGridLine?.visibility = View.VISIBLE
        } else {
            mVBinding.alretraZinoGridLine?.visibility = View.GONE
        }
    }

    private fun setGridLine(isTop: Boolean) {
        // Same styles as isShowGridLine. isTop also brings the grid in front of the camera
        // picture; with 0 stored the grid is always hidden.
        val gridLine = PreferencesUtils.getInstance().getInt(Constants.ALRETRA_717_GRID_LINE, 0)
        when (gridLine) {
            0 -> {
                mVBinding.alretraZinoGridLine?.visibility = View.GONE
            }
            else -> {
                if (isTop) {
                    mVBinding.alretraZinoGridLine?.bringToFront()
                    when (gridLine) {
                        1 -> mVBinding.alretraZinoGridLine?.background =
                            ContextCompat.getDrawable(this, R.drawable.image_landscape_mode_grid_lines)
                        2 -> mVBinding.alretraZinoGridLine?.background = ContextCompat.getDrawable(
                            this,
                            R.drawable.image_landscape_mode_grid_line_plus_diagonal
                        )
                        3 -> mVBinding.alretraZinoGridLine?.background =
                            ContextCompat.getDrawable(this, R.drawable.ic_gray_cross)
                    }

                    mVBinding.alretraZinoGridLine?.visibility = View.VISIBLE

                } else
                    mVBinding.alretraZinoGridLine?.visibility = View.GONE
            }
        }
    }

    override fun commNiticeMessage(tipContent: String?, tipType: Int, tipShowTime: Int) {
        if (tipContent == null) return
        // The vertical screen always gets the tip. For the h_gz_tips_1 text, the two checks below
        // return in every case, so that text reaches only the vertical screen.
        vsf()?.noticeTip(tipContent, tipType, tipShowTime)
        if (tipContent == getString(R.string.h_gz_tips_1)) {
            if (originalityType != AirModeConstantH501M.OriginalityMode.ELLIPSE.value)
                return
            if (originalityType != 11 || originalityType != 20)
                return
        }
        if (noticeAnimationManager != null) {
            noticeAnimationManager!!.addAnimalMessage(AnimMessage(tipContent, tipType, tipShowTime, 10))
        }
    }

    override fun showStudy(show: Boolean) {
        // Showing the tutorial covers the screen with its background. Closing it also asks about
        // GPS.
        if (show) {
            mVBinding.alretraFirstShowBg?.visibility = View.VISIBLE
            addStudyFragment()
        } else {
            mVBinding.alretraFirstShowBg?.visibility = View.GONE
            removerStudyFragment()
            openGPSTips()
        }
    }

    private fun initMap() {
        // The map is created once; the null check makes the delayed call from initView safe to
        // repeat.
        if (gestureMapFragment == null) {
            gestureMapFragment = AirMapFragment()
            supportFragmentManager.beginTransaction().add(R.id.mapview, gestureMapFragment!!).commitAllowingStateLoss()
            gestureMapFragment!!.setOnPathFinishedListener(this)
        }
    }

    private fun initJoystick() {
        // Added only here. touchRockerOne later hides it or replaces the reference.
        if (rcFragment == null) {
            rcFragment = H501MRCFragment()
            supportFragmentManager.beginTransaction().add(R.id.virtualRockerView, rcFragment!!).commitAllowingStateLoss()
        }
    }

    private fun initOption() {
        // Each panel is added once into its own container. The listeners are set after the commit
        // is queued, which is still before the fragment is attached.
        if (headDataFragment == null) {
            headDataFragment = H117MHeadDataFragment()
            supportFragmentManager.beginTransaction().add(
                R.id.fragment_option_head_view,
                headDataFragment!!
            ).commitAllowingStateLoss()
            headDataFragment?.setHeadDataListener(this)
        }
        if (aireAttitudeFragment == null) {
            aireAttitudeFragment = H117SAireAttitudeFragment()
            supportFragmentManager.beginTransaction().add(
                R.id.h501m_option_head_data_fragment, aireAttitudeFragment!!
            ).commitAllowingStateLoss()
        }
        if (flyOptionFragment == null) {
            flyOptionFragment = FlyOptionFragment()
            supportFragmentManager.beginTransaction().add(
                R.id.h501m_option_left_fragment,
                flyOptionFragment!!
            ).commitAllowingStateLoss()
        }
        if (rightOptionFragment == null) {
            rightOptionFragment = RightOptionH817DFragment()
            supportFragmentManager.beginTransaction().add(
                R.id.h501m_option_right_fragment,
                rightOptionFragment!!
            ).commitAllowingStateLoss()
            rightOptionFragment?.setRightOptionListener(this)
        }
        if (rockMapDataFragment == null) {
            rockMapDataFragment = H117SRockMapDataFragment()
            supportFragmentManager.beginTransaction().add(
                R.id.h501m_option_right_locationshow_fragment, rockMapDataFragment!!
            ).commitAllowingStateLoss()
        }
        if (modeFragment == null) {
            modeFragment = ModeFragment()
            supportFragmentManager.beginTransaction().add(R.id.alretra_501_five_mode_dialog, modeFragment!!)
                .commitAllowingStateLoss()
        }
    }

    private fun initVideo() {
        if (videoFragment == null) {
            if (Utils.usSoftwareDecode(drone)) {//软解码（ffmeg so）
                videoFragment = FFVideoFragment717()
                LogX.e("decode ffmpeg so decode=============================")
            } else {
                videoFragment = CustomVideoFragment717()
                LogX.e("decode medico decode=============================")
            }
            // The decoder fragment is chosen once. It uses software decoding when Utils requires
            // it, and the choice is kept for the activity's lifetime.
            supportFragmentManager.beginTransaction().add(R.id.alretraPlayCamera, videoFragment!!).commitAllowingStateLoss()
        }
        // The decode thread belongs to the application object, so one started by an earlier screen
        // is reused. onDestroy stops it and clears it.
        if (app.getDecodeThread() == null) {
            app.setDecodeThread(DecodeThread(app))
            app.getDecodeThread()!!.start()
        }
    }

    private fun addStudyFragment() {
        // Added only once; removerStudyFragment clears the reference so the next show makes a new
        // one.
        if (studyFragment == null) {
            studyFragment = H501MStudyFragment()
            supportFragmentManager.beginTransaction().add(R.id.alretraFirstShowBg, studyFragment!!).commitAllowingStateLoss()
        }
    }

    private fun removerStudyFragment() {
        if (studyFragment != null) {
            mVBinding.alretraFirstShowBg?.visibility = View.GONE
            supportFragmentManager.beginTransaction().remove(studyFragment!!).commitAllowingStateLoss()
            studyFragment = null
        }
    }

    override fun onStudyOver() {
        // Marks the tutorial as seen in preferences, then shows the guide and the GPS prompt.
        removerStudyFragment()
        PreferencesUtils.getInstance().putInt("ALRETRA_FIRST_207s_START", 1)
        showGuideDialog()
        openGPSTips()
    }

    override fun getFocusMark(): PointAnnotation? {
        return hpresenter.getFocusMark()
    }

    /**
     * 设置top图片的旋转状态
     */
    // The head bar shows the Wi-Fi signal level; the BSSID goes along for its address text.
    override fun setWifiState(state: Int, mBSSID: String) {
        // The head bar shows the Wi-Fi signal; the vertical screen gets the same values.
        vsf()?.setWifiState(state, mBSSID)
        headDataFragment?.setWifiState(state, mBSSID)
    }

    override fun setTopRotateIcon(running: Boolean) {
        vsf()?.setTopRotateIcon(running)
        headDataFragment?.setTopRotateIcon(running)
    }

    override fun showFollowModeView(type: Int) {
        // In landscape the follow panel replaces whatever modeDialogView holds, and is reused if
        // it was made before. showingFollowDialog is set even when the panel was already showing.
        if (isVerticalScreen) {
            vsf()?.showFollowModeView(type)
            return
        }
        showSelectModle(false)
        isShowingSurroundDialog(false)
        hintLeftRightView(true)
        if (!showingFollowDialog) {
            if (followModeDialogFragment == null) {
                mVBinding.modeDialogView.visibility = View.VISIBLE
                followModeDialogFragment = FollowModeDialogFragment().apply {
                    setFollowModeDialogListener(this@H717AActivity)
                }
                supportFragmentManager.beginTransaction().replace(R.id.modeDialogView, followModeDialogFragment!!).commitAllowingStateLoss()
            } else {
                supportFragmentManager.beginTransaction().replace(R.id.modeDialogView, followModeDialogFragment!!).commitAllowingStateLoss()
            }
        }
        showingFollowDialog = true
    }

    //取消跟随mode
    override fun backFollow() {
        hintLeftRightView(false)
        removeFollowModeDialogFragment()
    }

    private fun removeFollowModeDialogFragment() {
        // The fragment object is kept after removal, so showFollowModeView puts back the same one.
        if (followModeDialogFragment != null) {
            supportFragmentManager.beginTransaction().remove(followModeDialogFragment!!).commitAllowingStateLoss()
        }
        showingFollowDialog = false
    }

    override fun setFollowType(type: Int) {
        hpresenter.setFollowType(type)
    }

    override fun startFollow() {
        hpresenter.startFollow()
    }

    override fun startFollowCallBack(status: Boolean) {
        // A started follow moves the panel to step two.
        vsf()?.startFollowCallBack(status)
        if (status) {
            followModeDialogFragment?.stepTwo()
        }
    }

    override fun cancelFollow() {
        hpresenter.cancelFollow()
    }

    override fun cancelFollowCallBack(status: Boolean) {
        // A confirmed cancel closes the panel and restores the side panels.
        vsf()?.cancelFollowCallBack(status)
        if (status) {
            followModeDialogFragment?.cancelFollow()
            hintLeftRightView(false)
            backFollow()
            showingFollowDialog = false
        }
    }

    override fun hintFollow(type: Int) {
        if (isVerticalScreen) {
            vsf()?.hintFollow(type)
            return
        }
       hintLeftRightView(false)
       backFollow()
       showingFollowDialog = false
    }

    //跟随模式，把左右侧滑隐藏
    override fun hintLeftRightView(show: Boolean) {
        // true hides the side panels for a mode screen. false brings them back and also resets the
        // presenter's follow and surround types to 2 and 1, so closing any mode panel restores
        // those defaults.
        if (isVerticalScreen) {
            vsf()?.hintLeftRightView(show)
            return
        }
        flyOptionFragment?.hintLeft(show)
        rightOptionFragment?.hintRight(show)
        rockMapDataFragment?.isFullScreen(show)
        // With the second rocker layout on, that rocker is moved only when the full-screen state
        // actually changes.
        if (PreferencesUtils.getInstance().getBoolean("SETTING_REMOTE_OPEN_CLOSE_207s", false)) {//显示
            if (show && !isFullScreen) {
                movercFragmentTwo(true)
            } else if (isFullScreen && !show) {
                movercFragmentTwo(false)
            }
        }
        isFullScreen = show
        showSlidingDrawerRightEnable(show)
        // Showing a mode panel also opens the rocker.
        if (show) {
            openOrCloseRocker(true)
        }
        if (!show) {
            hpresenter.setFollowType(2)
            hpresenter.setSurroundType(1)
        }
    }

    override fun setFollowGpsSign(gpsSign: Float) {
        // The follow panel gets GPS, height and distance only while it is visible.
        vsf()?.setFollowGpsSign(gpsSign)
        if (followModeDialogFragment != null) {
            if (followModeDialogFragment?.isVisible == true) {
                followModeDialogFragment?.setFollowGpsSign(gpsSign)
            }
        }
    }

    override fun setFollowAirHight(airHight: Float) {
        vsf()?.setFollowAirHight(airHight)
        if (followModeDialogFragment != null) {
            if (followModeDialogFragment?.isVisible == true) {
                followModeDialogFragment?.setFollowAirHight(airHight)
            }
        }
    }

    override fun setFollowAirDistance(dist: Double) {
        vsf()?.setFollowAirDistance(dist)
        if (followModeDialogFragment != null) {
            if (followModeDialogFragment?.isVisible == true) {
                followModeDialogFragment?.setFollowAirDastinct(dist)
            }
        }
    }

    //环绕
    override fun showSurroundModeView(type: Int) {
        // A new surround panel is made whenever none is marked as showing. The step number goes in
        // its arguments, and types 2 and 22 go straight on to step two.
        if (isVerticalScreen) {
            vsf()?.showSurroundModeView(type)
            return
        }
        showSelectModle(false)
        showingFollowDialog = false
        hintLeftRightView(true)
        if (!showingSurroundDialog) {
            mVBinding.modeDialogView.visibility = View.VISIBLE
            surrowDialogFragment = SurroundModeDialogFragment().apply {
                setSurroundModeDialogListener(this@H717AActivity)
            }
            supportFragmentManager.beginTransaction().replace(R.id.modeDialogView, surrowDialogFragment!!).commitAllowingStateLoss()
            // The bundle is set right after the transaction is queued, before it runs.
            val bundle = Bundle()
            bundle.putInt("step", type)
            surrowDialogFragment?.arguments = bundle
        }
        isShowingSurroundDialog(true)
        if (surrowDialogFragment != null) {
            if (type == 2 || type == 22) {
                stepTwoSurround()
            }
        }
    }

    private fun removeSurrouwModeDialogFragment() {
        // Clears the flag both here and in the presenter, then removes the panel.
        isShowingSurroundDialog(false)
        if (surrowDialogFragment != null) {
            supportFragmentManager.beginTransaction().remove(surrowDialogFragment!!).commitAllowingStateLoss()
        }
        showingSurroundDialog = false
    }

    override fun backSurround() {
        // Leaving surround also clears the circle drawn on the map.
        hintLeftRightView(false)
        removeSurrouwModeDialogFragment()
        cleanMapPoint()
    }

    override fun setSurroundType(type: Int) {
        hpresenter.setSurroundType(type)
    }

    override fun forwardSurround() {
        surrowDialogFragment?.stepOne()
    }

    override fun stepTwoSurround() {
        // With map-point selection on, the map is brought full screen if the camera is, the tip is
        // shown and the panel is hidden, so the user can tap the centre. setSurroundPoint then
        // reopens the panel with step 22.
        if (isVerticalScreen) {
            vsf()?.stepTwoSurround()
            return
        }
        if (FuntionModes.isSurroundModeMapPoint) {
            if (windowsTag == 2) {
                hpresenter.switchPlay()
            }
            commNiticeMessage(getString(R.string.sorround_tip4), AnimMessage.SUGGEST_TYPE, 4000)
            hintSurround(2)
        } else {
            if (!showingSurroundDialog) {
                showSurroundModeView(1)
            }
            surrowDialogFragment?.stepTwo()
        }
    }

    private fun surroundMapstepTwo() {
        if (!showingSurroundDialog) {
            showSurroundModeView(22)
        }
        surrowDialogFragment?.stepTwo()
    }

    override fun stepThteeSurround() {
        hpresenter.startSurround()
    }

    override fun setSurroundPoint(lat: Double, lng: Double) {
        // The map-point flag is cleared first, so a rejected tap needs surround to be chosen
        // again.
        FuntionModes.isSurroundModeMapPoint = false
        val postPoint = Point.fromLngLat(lng, lat)
        val airGPS = Point.fromLngLat(drone.airGPS.airLon, drone.airGPS.airLat)
        val distance = GeoTools.getDistance(postPoint, airGPS)
        LogX.e("飞行半径：${distance.valueInMeters()}")
        // Checks the whole-metre distance to the aircraft. Under 5 or over 1000 only warns, 501 to
        // 1000 warns with the value, and 5 to 500 is accepted. For example, 320 m sets the centre
        // and draws a 320 m circle.
        val wholeMeters = distance.valueInMeters().toInt()
        if (wholeMeters < 5) {//最小距离
            commNiticeMessage(getString(R.string.sorround_tip8), AnimMessage.SUGGEST_TYPE, 4000)
        } else if (wholeMeters > 1000) {//最大距离
            commNiticeMessage(getString(R.string.sorround_tip6), AnimMessage.SUGGEST_TYPE, 4000)
        } else if (wholeMeters > 500) {
            commNiticeMessage(String.format(getString(R.string.sorround_tip7), wholeMeters.toString()), AnimMessage.SUGGEST_TYPE, 4000)
        } else {
            hpresenter.setSurroundMapPoint(lat, lng)
            surroundMapstepTwo()
            gestureMapFragment?.showSurroundCircle(distance.valueInMeters())
        }
    }

    override fun cleanMapPoint() {
        gestureMapFragment?.cleanSurroundCircle()
    }

    override fun startSurroundCallBack(status: Boolean) {
        vsf()?.startSurroundCallBack(status)
        if (status) {
            surrowDialogFragment?.stepThree()
        }
    }

    override fun cancelSurroundCallBack(status: Boolean) {
        vsf()?.cancelSurroundCallBack(status)
        if (status) {
            surrowDialogFragment?.cancelFollow()
            hintLeftRightView(false)
            backSurround()
            showingSurroundDialog = false
        }
    }

    override fun cancelSurround() {
        // The user action is recorded before the presenter is asked to cancel.
        H517Constant.cUserAction = H517Constant.UserAction.UA_CancerSurround.value
        hpresenter.cancelSurround()
    }

    override fun hintSurround(type: Int) {
        if (isVerticalScreen) {
            vsf()?.hintSurround(type)
            return
        }
        // The side panels are restored both before and after the panel is removed.
        hintLeftRightView(false)
        removeSurrouwModeDialogFragment()
        hintLeftRightView(false)
    }

    override fun suspendSurround() {
        // Pause and resume go through the presenter; supentCalback and restartCalback update the
        // panel's buttons from the replies.
        hpresenter.suspendSurroundMode()
    }

    override fun startSurround() {
        hpresenter.reStartSurround()
    }

    override fun supentCalback(status: Boolean) {
        surrowDialogFragment?.setSuspendText(status)
    }

    override fun restartCalback(status: Boolean) {
        surrowDialogFragment?.setRestart(status)
    }

    override fun surroundSuspend(suspend: Boolean) {
        vsf()?.surroundSuspend(suspend)
        surrowDialogFragment?.surroundSuspend(suspend)
    }

    override fun centerSurround() {
        hpresenter.centerSurround()
    }

    override fun setSpeedSurround(speed: Float) {
        // Surround speed set on the panel; setMaxSpeek passes the limit back to it.
        hpresenter.setSpeedSurround(speed)
    }

    override fun setMaxSpeek(speed: Float) {
        vsf()?.setMaxSpeek(speed)
        surrowDialogFragment?.setMaxSpeek(speed)
    }

    override fun setSurrowAirHight(airHight: Float) {
        vsf()?.setSurrowAirHight(airHight)
        surrowDialogFragment?.let {
            surrowDialogFragment?.setSrroundAriHightData(airHight)
        }
    }

    override fun setSrroundAriRadiusData(airRadius: Double) {
        vsf()?.setSrroundAriRadiusData(airRadius)
        surrowDialogFragment?.let {
            surrowDialogFragment?.setSrroundAriRadiusData(airRadius);
        }
    }

    override fun setSrroundAriRadiusDataShow(radiu: Float, speed: Float) {
        vsf()?.setSrroundAriRadiusDataShow(radiu, speed)
        surrowDialogFragment?.setSrroundAriRadiusDataShow(radiu);
        surrowDialogFragment?.setSpeek(speed);
    }

    private fun isShowingSurroundDialog(show: Boolean) {
        // Keeps this screen and the presenter in step on whether the surround panel is up.
        this.showingSurroundDialog = show
        hpresenter.setShowdSurroundnDialog(show)
    }

    override fun showWaypointModeView() {
        // The waypoint panel is made once and put back into modeDialogView on later shows.
        showSelectModle(false);
        isShowingSurroundDialog(false);
        showingWaypointDialog = true
        hintLeftRightView(true);
        if (waypointDialogFragment == null) {
            mVBinding.modeDialogView.visibility = View.VISIBLE;
            waypointDialogFragment = WaypointModeDialogFragment().apply {
                setWaypointModeDialogListener(this@H717AActivity);
            };
            supportFragmentManager.beginTransaction()
                .replace(R.id.modeDialogView, waypointDialogFragment!!)
                .commitAllowingStateLoss();
        } else {
            supportFragmentManager.beginTransaction()
                .replace(R.id.modeDialogView, waypointDialogFragment!!)
                .commitAllowingStateLoss();
        }
    }

    override fun cancelWaypoint() {
        hpresenter.cancelWaypoint();
    }

    override fun hintWaypoint() {
        backWaypoint();
        hintLeftRightView(false);
    }

    private fun backWaypoint() {
        hintLeftRightView(false)
        removeWaypointModeDialogFragment()
    }

    private fun removeWaypointModeDialogFragment() {
        // The panel is removed only while this activity is in front, and the flag is cleared in
        // any case.
        if (waypointDialogFragment != null && Utils.isForeground(
                AlretraApplication.getApplication(),
                "com.alretra.drone.h717A.H717AActivity"
            )
        ) {
            supportFragmentManager.beginTransaction()
                .remove(waypointDialogFragment!!)
                .commitAllowingStateLoss()
        }
        showingWaypointDialog = false
    }

    override fun suspendWaypoint() {
        hpresenter.suspendWaypoint()
    }

    override fun startWaypoint() {
        hpresenter.reStartWaypoint()
    }

    override fun waypointSuspend(status: Boolean) {
        waypointDialogFragment?.waypointSuspend(status)
    }

    override fun setSpeedWaypoint(speed: Float) {
        hpresenter.setSpeedWaypoint(speed)
    }

    override fun setWaypointSpeekSuccess(status: Boolean) {
        waypointDialogFragment?.setSpeekSuccess(status);
    }

    override fun setWaypointAirHight(airHight: Float) {
        waypointDialogFragment?.let { waypointDialogFragment?.setAriHightData(airHight); }
    }

    override fun setWaypointSpeektNextPoint(speek: Float, nextPoint: Int) {
        waypointDialogFragment?.setSpeek(speek, nextPoint);
    }

    override fun cancelWayPointCallBack(status: Boolean) {
        // A confirmed cancel closes the panel; a failed one leaves it open.
        if (status) {
            backWaypoint();
        }
    }

    override fun showWaypointHisModeView(step: Int) {
        // The history-waypoint panel is made once and reused.
        showSelectModle(false);
        hintLeftRightView(true)
        if (waypointHisModeDialogFragment == null) {
            mVBinding.modeDialogView.visibility = View.VISIBLE;
            waypointHisModeDialogFragment = WaypointHisModeDialogFragment().apply {
                setWaypointHisModeDialogListener(this@H717AActivity);
            };
            supportFragmentManager.beginTransaction()
                .replace(R.id.modeDialogView, waypointHisModeDialogFragment!!)
                .commitAllowingStateLoss();
        } else {
            supportFragmentManager.beginTransaction()
                .replace(R.id.modeDialogView, waypointHisModeDialogFragment!!)
                .commitAllowingStateLoss();
        }
    }

    override fun hintWaypointHis() {
        backWaypointHis();
        hintLeftRightView(false);
    }

    override fun backWaypointHis() {
        hintLeftRightView(false);
        removeWaypointHisDialogFragment()
    }

    private fun removeWaypointHisDialogFragment() {
        if (waypointHisModeDialogFragment != null) {
            supportFragmentManager.beginTransaction()
                .remove(waypointHisModeDialogFragment!!)
                .commitAllowingStateLoss();
        }
    }

    override fun addWapointHis(lastPoint: AirWaypointh?): AirMissionItem {
        // The dialog's listener takes a non-null item, so a point the presenter could not record
        // fails here.
        return hpresenter.recordOneWapoint(lastPoint)!!
    }

    override fun deletWaypoint(item: AirMissionItem?) {
        hpresenter.deleteWaypoint(item);
    }

    override fun updateDistanceToFirst(airPoint: Point) {
        waypointHisModeDialogFragment?.updateDistanceToFirst(airPoint);
    }

    override fun uploadWaypointHis(type: Int) {
        hpresenter.uploadWaypointHis(type)
    }

    override fun uploadWaypointHisResult(success: Boolean) {
        waypointHisModeDialogFragment?.uploadResult(success);
    }

    override fun startWaypointHis() {
        hpresenter.startWaypointHis();
    }

    override fun startWaypointHisResult(succeess: Boolean) {
        waypointHisModeDialogFragment?.startWaypointHisResult(succeess);
        if (succeess) {
            hintWaypointHis();
        }
    }

    override fun isOpenDrawer(openLeft: Boolean, isOpenWaypointh: Boolean) {
        // Opening always builds a new map-tool fragment with the waypoint flag and drops any
        // earlier one. Closing removes it and flips the drawer button back.
        if (isVerticalScreen) {
            vsf()?.isOpenDrawer(openLeft, isOpenWaypointh)
            return
        }
        if (openLeft) {
            if (editMapTypeFragment != null) {
                supportFragmentManager.beginTransaction().remove(editMapTypeFragment!!)
                    .commitAllowingStateLoss();
                editMapTypeFragment = null;
            }
            if (editMapTypeFragment == null) {
                editMapTypeFragment =
                    EditMapTypeFragment().apply { setOpenWaypointh(isOpenWaypointh) };
                editMapTypeFragment?.setVerticalScreen(false)
                supportFragmentManager.beginTransaction()
                    .replace(R.id.sliding_drawer_content, editMapTypeFragment!!)
                    .commitAllowingStateLoss();
            }
            mVBinding.slidingDrawerContent.visibility = View.VISIBLE;
            mVBinding.slideButtonLeft.setBackgroundResource(R.drawable.h501m_bar_right_bg);
            mVBinding.slidingDrawerContent.animation = AnimationUtils.makeInAnimation(this, false)
            mVBinding.slideButtonLeft.animation = AnimationUtils.makeInAnimation(this, false)
        } else {
            if (editMapTypeFragment != null) {
                supportFragmentManager.beginTransaction().remove(editMapTypeFragment!!)
                    .commitAllowingStateLoss();
                editMapTypeFragment = null;
            }
            mVBinding.slidingDrawerContent.visibility = View.GONE;
            mVBinding.slideButtonLeft.setBackgroundResource(R.drawable.h501m_bar_left_bg);
        }

    }

    override fun showLineModeView() {
        // A new line panel is made each time, while reshowLineModeView shows the hidden one that
        // showLine kept.
        LogX.e("============line show");
        showSelectModle(false);
        hintLeftRightView(true)
        lineDialogFragment = null
        mVBinding.modeDialogView.visibility = View.VISIBLE;
        lineDialogFragment = LineModeDialogFragment().apply {
            setLineModeDialogListener(this@H717AActivity);
        };
        supportFragmentManager.beginTransaction()
            .replace(R.id.modeDialogView, lineDialogFragment!!)
            .commitAllowingStateLoss();
        LogX.e("======show lien========")
    }

    fun reshowLineModeView() {
        LogX.e("============line reshow");
        showSelectModle(false);
        hintLeftRightView(true)
        if (lineDialogFragment == null) {
            mVBinding.modeDialogView.visibility = View.VISIBLE;
            lineDialogFragment = LineModeDialogFragment().apply {
                setLineModeDialogListener(this@H717AActivity);
            };
            supportFragmentManager.beginTransaction()
                .replace(R.id.modeDialogView, lineDialogFragment!!)
                .commitAllowingStateLoss();
        } else {
            supportFragmentManager.beginTransaction().show(lineDialogFragment!!)
                .commitAllowingStateLoss();
        }
    }

    override fun closeLineDialog(type: String?) {
        LogX.e("===============eLineDialog=$type ")
        // "start" keeps the line drawn on the map; any other reason clears it.
        if ("start" != type) {
            cleanLineModeMap()
        }
        hintLeftRightView(false)
        if (lineDialogFragment != null) {
            supportFragmentManager.beginTransaction().remove(lineDialogFragment!!)
                .commitAllowingStateLoss()
        }
    }

    override fun showLine(rticle: String?, distance: String?, height: String?, speed: String?) {
        // The first panel is hidden, not removed, so Re-edit can show it again. The texts are
        // parsed as floats, so a null or non-numeric value throws.
        cleanLineModeMap()
        hintLeftRightView(false)
        if (lineDialogFragment != null) {
            supportFragmentManager.beginTransaction().hide(lineDialogFragment!!)
                .commitAllowingStateLoss()
        }
        showLineModeStepTwoDialog()
        if (windowsTag == 2) {
            hpresenter.switchPlay()
        }
        // The presenter gets article, speed, height and distance, which is not the order of this
        // method's parameters.
        hpresenter.sendShowLinePre(rticle!!.toFloat(), speed!!.toFloat(), height!!.toFloat(), distance!!.toFloat())
        showingLine = true
    }

    private fun showLineModeStepTwoDialog() {
        // The step-two panel goes into originalityLay, the same place as the creative-mode menu,
        // and replaces it.
        mVBinding.originalityLay.visibility = View.VISIBLE
        lineModeStepTwo = LineModeDialogStepTwoFragment()
        supportFragmentManager.beginTransaction().replace(
            R.id.originalityLay,
            lineModeStepTwo!!
        ).commitAllowingStateLoss()
        lineModeStepTwo?.setClicklistener(object : LineModeDialogStepTwoFragment.LineStepTwoFragmentInterface {
            // Exit closes the line panels; Re-edit shows the first panel again; Start sends the
            // start. All three make the map centre on the aircraft at its next position.
            override fun lmClose() {
                closeLineDialog("exit")
                LogX.e("eLineDialog 3333")
                mVBinding.originalityLay.visibility = View.GONE
                firstShowLine = true
            }

            override fun lineReEdit() {
                reshowLineModeView()
                mVBinding.originalityLay.visibility = View.GONE
                hpresenter.reEditLine()
                firstShowLine = true
            }

            override fun lineStart() {
                hpresenter.sendShowLineStart()
                H517Constant.cUserAction = H517Constant.UserAction.UA_LineFly.value
                firstShowLine = true
            }
        })
    }

    override fun closeLineModeTwo() {
        // Called once line flight starts, so the drawn line is kept.
        mVBinding.originalityLay.visibility = View.GONE
        closeLineDialog("start")
    }

    override fun updateLineModeMap(mLat: Double, mLon: Double) {
        // The line follows the aircraft only while line mode is shown. The map centres on the
        // aircraft once after each panel action.
        if (showingLine) {
            gestureMapFragment?.updateLineModeMap(mLat, mLon)
            if (firstShowLine) {
                gestureMapFragment?.airToCenter()
                firstShowLine = false
            }
        }
    }

    override fun cleanLineModeMap() {
        showingLine = false
        gestureMapFragment?.cleanLineModeMap()
    }

    override fun startLineModeResult(success: Boolean) {
        if (success) {
            mVBinding.originalityLay.visibility = View.GONE
        }
    }

    private fun setCameraDefult() {
        // Lays out the small windows and radar using the sizes from initView. allCamera is shared
        // by switchCircleLay and radarButton, so the gravity set after that applies to both.
        val allCamera = FrameLayout.LayoutParams(minWindowWidth, minWindowHeight)
        val recordLp = FrameLayout.LayoutParams(minWindowWidth, minWindowHeight)
        val allCameraBg =
            FrameLayout.LayoutParams(minWindowWidth + 200, minWindowHeight + 200)
        val thumbLp = FrameLayout.LayoutParams(
            resources.getDimension(R.dimen.dp60).toInt(),
            resources.getDimension(R.dimen.dp53).toInt()
        )
        allCamera.leftMargin = leftMargin
        allCamera.topMargin = topMargin
        // The radar background is 200 larger and set 100 further up and left, so it stays centred
        // on the radar.
        allCameraBg.leftMargin = leftMargin - 100
        allCameraBg.topMargin = topMargin - 100
        mVBinding.switchCircleLay.setmRadius(minWindowRadius)
        mVBinding.switchCircleLay.layoutParams = allCamera
        allCamera.gravity = Gravity.TOP
        mVBinding.radarButton.layoutParams = allCamera
        mVBinding.radarButton.setmRadius(minWindowRadius)
        recordLp.leftMargin = leftMargin
        recordLp.topMargin = topMargin
        mVBinding.radarBg.layoutParams = recordLp
        mVBinding.radarPlane.layoutParams = allCameraBg
        mVBinding.radarBg.setmRadius(minWindowRadius)
        mVBinding.radarBg.resetSize(minWindowHeight)
        thumbLp.leftMargin = leftMargin
        thumbLp.gravity = Gravity.BOTTOM
        mVBinding.thumbnailMapChange.layoutParams = thumbLp
        mVBinding.radarPlane.setmRadius(minWindowRadius)
        mVBinding.radarBg.resetSuperView(mVBinding.radarPlane)
        // 30% of screen width by 30% of screen height, e.g. 1920x1080 gives 576x324, placed at
        // 70% of screen height (756).
        val w = (screenWidth * 0.3).toInt()
        val h = (screenHeight * 0.3).toInt()
        val params3 = FrameLayout.LayoutParams(w, h)
        params3.leftMargin = leftMargin
        params3.topMargin = (screenHeight * 0.7).toInt()
        mVBinding.radarAir.layoutParams = params3
        mVBinding.radarAir.setmRadius(minWindowRadius)
        mVBinding.radarAir.visibility = View.GONE
        val lpDrag = FrameLayout.LayoutParams(minWindowWidth, minWindowHeight)
        mVBinding.hbsSwitchs.layoutParams = lpDrag
        mVBinding.radarChange.setOnClickListener { change2RadarView() }
    }

    override fun selectMap() {
        // The map fills the screen (windowsTag 1) and the camera picture shrinks to the small
        // window, with the controls brought in front.
        vsf()?.selectMap()
        cancelFullScreen()
        mVBinding.radarChangeMap.visibility = View.GONE
        windowsTag = 1
        PreferencesUtils.getInstance().putInt("SHOW_WINDOW_TAG",windowsTag)
        mVBinding.thumbnailChange.visibility = View.GONE
        mVBinding.scaleView.visibility = View.VISIBLE
        //设置地图窗口的参数
        var params:ViewGroup.LayoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, //宽度
                ViewGroup.LayoutParams.MATCH_PARENT)//高度
        mVBinding.mapview.layoutParams = params
        mVBinding.mapview.setmRadius(0f)
        //操作ui提取到前面
        params = FrameLayout.LayoutParams(minWindowWidth, minWindowHeight)
        mVBinding.alretraPlayCamera.layoutParams = params
        mVBinding.contextLay.bringToFront()
        mVBinding.alretra501FiveModeDialog.bringToFront()
        mVBinding.cameraCircleLay.bringToFront()
        mVBinding.switchCircleLay.bringToFront()
        mVBinding.delayShow.bringToFront()
        mVBinding.radarButton.bringToFront()
        mVBinding.thumbnailMapChange.bringToFront()
        mVBinding.otherLay.bringToFront()
        mVBinding.radarAir.visibility = View.GONE
        val paramsCircle = FrameLayout.LayoutParams(minWindowWidth, minWindowHeight)
        paramsCircle.leftMargin = leftMargin
        paramsCircle.topMargin = topMargin
        mVBinding.cameraCircleLay.layoutParams = paramsCircle
        mVBinding.cameraCircleLay.setmRadius(minWindowRadius)
        paramsCircle.gravity = Gravity.TOP // 根据最顶部居于父窗体对齐
        mVBinding.airNameText.bringToFront()
        mVBinding.hbsSwitchs.setBackgroundResource(R.drawable.h501m_switch_transparent_bg)
        // From the second swap on, the map grows from the top left over 600 ms, and its animation
        // is cleared when it ends.
        if (isFirstEnter > 1) {
            SwitchLayout.ScaleBigLeftTop(mVBinding.mapview,false,null,600)
            mVBinding.mapview.animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(arg0: Animation) {

                }

                override fun onAnimationRepeat(arg0: Animation) {

                }

                override fun onAnimationEnd(arg0: Animation) {
                    mVBinding.mapview.clearAnimation()
                }
            })
        }
        isFirstEnter ++
        if (showingVideoBackgroun) {
            mVBinding.videoBg.visibility = View.VISIBLE
        } else {
            mVBinding.videoBg.visibility = View.GONE
        }

    }

    override fun selectPlayCamera() {
        // The camera picture fills the screen (windowsTag 2), and the map shrinks into the small
        // window at leftMargin and topMargin.
        vsf()?.selectPlayCamera()
        mVBinding.radarChangeMap.visibility = View.VISIBLE
        windowsTag = 2
        PreferencesUtils.getInstance().putInt("SHOW_WINDOW_TAG",windowsTag)
        mVBinding.thumbnailChange.visibility = View.VISIBLE
        mVBinding.scaleView.visibility = View.GONE
        //操作ui提取到前面
        var params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, //宽度
                ViewGroup.LayoutParams.MATCH_PARENT)//高度
        //设置摄像机窗口的参数
        mVBinding.alretraPlayCamera.layoutParams = params
        // A fresh params object is needed here because a LayoutParams instance is not shared
        // between two views; alretraPlayCamera already holds the previous one.
        params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, //宽度
                ViewGroup.LayoutParams.MATCH_PARENT)//高度
        //设置摄像机窗口的参数
        mVBinding.cameraCircleLay.layoutParams = params
        mVBinding.cameraCircleLay.setmRadius(0f)
        mVBinding.alretraZinoGridLine.bringToFront()
        mVBinding.detetionTest.bringToFront()
        mVBinding.contextLay.bringToFront()
        mVBinding.alretra501FiveModeDialog.bringToFront()
        mVBinding.focusLay.bringToFront()
        mVBinding.timerCamera.bringToFront()
        mVBinding.cameraZoom.bringToFront()
        mVBinding.cameraShutter.bringToFront()
        mVBinding.mapview.bringToFront()
        mVBinding.switchCircleLay.bringToFront()
        mVBinding.delayShow.bringToFront()
        mVBinding.radarButton.bringToFront()
        mVBinding.thumbnailMapChange.bringToFront()
        mVBinding.otherLay.bringToFront()
        mVBinding.airNameText.bringToFront()
        mVBinding.mapview.setmRadius(minWindowRadius)
        params = FrameLayout.LayoutParams(minWindowWidth, minWindowHeight)
        params.leftMargin = leftMargin
        params.topMargin = topMargin
        mVBinding.mapview.layoutParams = params
        params.gravity = Gravity.TOP // 根据最顶部居于父窗体对齐
        if(isFirstEnter>1){
            // Unlike selectMap, no end listener clears this animation, so it stays attached to
            // alretraPlayCamera after finishing.
            SwitchLayout.ScaleBigLeftTop(mVBinding.alretraPlayCamera,false,null,600)
        }
        isFirstEnter ++
        mVBinding.hbsSwitchs.setBackgroundResource(R.drawable.h501m_switch_transparent_bg)
        if (showingVideoBackgroun) {
            mVBinding.videoBg.visibility = View.VISIBLE
        } else {
            mVBinding.videoBg.visibility = View.GONE

        }
    }

    private fun change2RadarView() {
        // Toggles between the radar and the map in the small window. The large radar shows only
        // while the small window is in use (thumbnail tag "hide"), and the option layer is always
        // brought to the front last.
        if (isOnRadarView) {
            // 当前为雷达视图，点击后转换到MAP视图
            isOnRadarView = false
            if (windowsTag == 1) {
                mVBinding.radarChange.setImageResource(R.drawable.radar_radar_new)
                mVBinding.cameraCircleLay.bringToFront()    // 拍摄按钮置顶
                mVBinding.switchCircleLay.bringToFront()
                mVBinding.radarButton.bringToFront()
                mVBinding.thumbnailMapChange.bringToFront()
                mVBinding.radarChangeMap.visibility = View.GONE
            }else{
                mVBinding.radarChange.setImageResource(R.drawable.radar_radar_new)
                mVBinding.radarChangeMap.visibility = View.VISIBLE
                mVBinding.mapview.bringToFront()
                mVBinding.switchCircleLay.bringToFront()
                mVBinding.radarButton.bringToFront()
                mVBinding.thumbnailMapChange.bringToFront()
            }
            mVBinding.radarAir.visibility = View.GONE
        } else {
            // 当前为Map视图，点击后转换到Radar视图
            if (windowsTag == 1) {
                mVBinding.radarChange.setImageResource(R.drawable.radar_fpv_new)
            }else{
                mVBinding.radarChange.setImageResource(R.drawable.radar_radar_new)
            }
            mVBinding.radarChangeMap.visibility = View.GONE
            // With the thumbnail showing, the large radar stays hidden even on the radar view.
            if (mVBinding.thumbnailMapChange.tag == "hide") {
                mVBinding.radarAir.visibility = View.VISIBLE
            }else{
                mVBinding.radarAir.visibility = View.GONE
            }
            isOnRadarView = true
            mVBinding.radarBg.bringToFront()
            mVBinding.radarPlane.bringToFront()
            mVBinding.radarAir.bringToFront()
            mVBinding.switchCircleLay.bringToFront()
            mVBinding.radarButton.bringToFront()
            mVBinding.thumbnailMapChange.bringToFront()
        }
        mVBinding.otherLay.bringToFront()
    }

    override fun addGPStoMapLocation(lat: Double, lon: Double) {
        // Passes the phone position to the map fragment.
        gestureMapFragment?.addGPStoMapLocation(lat, lon)
    }

    override fun toWayPointLocation(latitude: Double, longitude: Double) {
        gestureMapFragment?.findWaypointLoation(latitude, longitude)
    }

    private fun findLocation(type: Int) {
        // Type 1 centres on the phone position stored as strings; other types ask the presenter
        // for the aircraft. The map fragment must exist.
        if (type == 1) {
            val latString = PreferencesUtils.getInstance().getString("GET_LAT", "0")
            val lngString = PreferencesUtils.getInstance().getString("GET_LNG", "0")
            gestureMapFragment!!.findLocation(latString.toDouble(), lngString.toDouble())
        } else {
            hpresenter.findAriLoction()
        }
    }

    override fun onPathFinished(path: MutableList<Point>?) {
        // A null path is ignored. A finished path also lets the map scroll again.
        if (path == null) return
        hpresenter.onPathFinished(path)
        if (null != gestureMapFragment) {
            gestureMapFragment?.isScrollGestures(true)
        }
    }

    override fun airReConnect() {
        if (null != gestureMapFragment) {
            gestureMapFragment?.airReconnect()
        }
    }

    /********
     * 显示临时禁飞区提示
     * */
    override fun showAirportForbidAreaTips() {
        showTemporaryAirportNoflyTips()
    }

    private fun showTemporaryAirportNoflyTips() {
        // The isShowing check stops a second dialog. Either the button or any other dismissal
        // leaves the flight screen.
        if (temporaryAirportNoflyTipsDialog?.isShowing == true) return
        temporaryAirportNoflyTipsDialog = CommonDialog.BuilderType(this)
            .setDialogType(CommonDialog.TITLE_TIPS)
            .setTitle(R.string.warm_tip)
            .setContent(R.string.nofly_zone_remind)
            .setRightButton(R.string.i_got_it) { di, which ->
                di.dismiss()
                temporaryAirportNoflyTipsDialog = null
                mFinish()
            }.setDisListener {
                temporaryAirportNoflyTipsDialog = null
                mFinish()
            }.build()
        temporaryAirportNoflyTipsDialog?.show()
    }

    override fun onItemClick(item: AirMissionItem) {
        // With the trash tool a tapped waypoint is deleted. Any other tool resets to NONE and
        // opens the waypoint's detail.
        when (currentEditorTool) {
            EditorTools.TRASH -> {
                hpresenter.deleteWaypoint(item)
                return
            }
            else -> {}
        }
        editorToolChanged(EditorTools.NONE)
        showItemDetail(item)
    }

    private fun showItemDetail(
        item: AirMissionItem
    ) {
        // The first detail panel is added; later ones replace it in the same container.
        if (itemDetailFragment == null) {
            addItemDetail(item)
        } else {
            switchItemDetail(item)
        }
    }

    private fun addItemDetail(item: AirMissionItem) {
        // In surround map-point mode or mode 5 no detail panel is opened.
        if (FuntionModes.isSurroundModeMapPoint||currentMode==5) {
            //环绕模式地图点击事件
        }else{
            itemDetailFragment = item.detailFragment
            supportFragmentManager.beginTransaction().add(
                R.id.containerItemDetail, itemDetailFragment!!
            ).commitAllowingStateLoss()
        }
    }

    fun switchItemDetail(item: AirMissionItem) {
        // Mode 5 shows no waypoint details.
        if (currentMode==5) return
        itemDetailFragment = item.detailFragment
        supportFragmentManager.beginTransaction().replace(
            R.id.containerItemDetail, itemDetailFragment!!
        ).commitAllowingStateLoss()
    }

    override fun removeItemDetail() {
        if (itemDetailFragment != null) {
            supportFragmentManager.beginTransaction().remove(
                itemDetailFragment!!
            ).commitAllowingStateLoss()
            itemDetailFragment = null
        }
    }

    override fun onMapClick(point: Point) {
        LogX.e("点击地图")
        // Ignored during line flight. The marker tool adds a waypoint and leaves history-waypoint
        // mode; the lighthouse tool sets the camera focus point.
        if (isLineFly) return //在线飞行时不进行其他操作
        removeItemDetail()
        when (currentEditorTool) {
            EditorTools.MARKER -> {
                hpresenter.addOneWayPoint(point)
                drone.commonButtonStatus.setWaypointHistory(false)
            }
            EditorTools.LIGHTHOUSE -> hpresenter.addFocus(point)
            else -> {}
        }
    }

    override fun onFocusClick() {
        // With the trash tool, a tap on the focus marker clears it and marks the mission as not
        // sent.
        when (currentEditorTool) {
            EditorTools.TRASH -> {
                app.cameraFocus.disable()
                app.localLatLon.focusLat = 0.00
                app.localLatLon.focusLon = 0.00
                hpresenter.setisSendWaypoint(false)
            }
            else -> {}
        }
    }

    override fun addMMarkerMap(lat: Double, lon: Double, rotate: Double, isSelect: Boolean) {
        // The radar gets the aircraft position as well as the map.
        gestureMapFragment?.addMMarkerMap(lat, lon, rotate, isSelect)
        if (mVBinding!=null&&mVBinding.radarBg!=null) {
            mVBinding.radarBg.setPlaneLocation(lat, lon)
        }
    }

    override fun isGestureDetection(enable: Boolean) {
        // Turning detection on also stops map scrolling; turning it off leaves scrolling as it
        // was.
        gestureMapFragment?.isGestureDetection(enable)
        gestureMapFragment?.apply {
            if (enable) {
                isScrollGestures(false)
            }
        }
    }

    override fun setRemoteIconIcon(modeType: Int) {
        vsf()?.setRemoteIconIcon(modeType)
        headDataFragment?.setRemoteIconIcon(modeType)
    }

    override fun setRemoteSignalImg(status: Int) {
        vsf()?.setRemoteSignalImg(status)
        headDataFragment?.setRemoteSignalImg(status)
    }

    override fun setBatteryView(mBattery: Int, dist: Int) {
        vsf()?.setBatteryView(mBattery, dist)
        // Distance and battery are kept for the screen's own checks before they are shown.
        this.dist = dist
        airBattery = mBattery
        headDataFragment?.setBatteryView(mBattery, dist)
    }

    /**
     * 更新飞机连接状态
     * @param status
     */
    override fun setairConnectionStatusView(status: Int) {
        vsf()?.setairConnectionStatusView(status)
        // Status 101 means disconnected here. Full screen is cancelled unless disconnected, or in
        // modes 1 to 3 or 16 with image follow not running.
        val airMode = drone.airMode.airCurrentMode
        if (!((status == 101)||!isPicGZRuning
                        &&((airMode == 3)
                        ||(airMode == 2)
                        ||(airMode == 1)
                        ||(airMode == 16)))){
            cancelFullScreen()
        }

        // Outside modes 2, 3 and 16, an open time-lapse panel is closed.
        if ((airMode != 16)
                        &&(airMode != 2)
                        &&(airMode != 3)){
            if (delayCamFragment != null &&  delayCamFragment!!.isVisible){
                mVBinding.delayCamLay.visibility = View.GONE
                supportFragmentManager.beginTransaction().remove(delayCamFragment!!).commitAllowingStateLoss()
                delayCamFragment = null
            }
        }

        // On the first connected status after a link loss, stream size 0 is requested unless
        // tracking is running.
        if (status != 101){
            if (!airIsConnection && !isGZing){
                sendSwichVideoSize(0)
            }
            airIsConnection = true
        }else{
            airIsConnection = false
            onDisconnectionStatus()
        }

        // While image follow runs, statuses 1 to 3 show as 47 in the head bar.
        if (isPicGZRuning && (status == 3
                || status == 2
                || status == 1)){
            headDataFragment?.setairConnectionStatusView(47)
        }else{
            headDataFragment?.setairConnectionStatusView(status)
        }

        // Each mode button shows as active while its mode runs or its panel is open. Otherwise the
        // time-lapse surround is also stopped.
        if (delayCamRunning || isDelayModeClick){
            modeFragment?.setDelaynMode(true)
        }else{
            hpresenter.stopDCamSurround()
            modeFragment?.setDelaynMode(false)
        }

        if (isFSceneryPicModeRunning || isFSceneryPicModeClick){
            modeFragment?.setFullSceneryMode(true)
        }else{
            modeFragment?.setFullSceneryMode(false)
        }

        if (ellipseRunning || isOriginalityModeClick){
            modeFragment?.setEllipseMode(true)
        }else{
            modeFragment?.setEllipseMode(false)
        }

        if (roketRunning || isOriginalityModeClick){
            modeFragment?.setRoketMode(true)
        }else{
            modeFragment?.setRoketMode(false)
        }

        if (goAwayRunning || isOriginalityModeClick){
            modeFragment?.setGoAwayMode(true)
        }else{
            modeFragment?.setGoAwayMode(false)
        }

        if (fullSceneryVideoRunning || isOriginalityModeClick){
            modeFragment?.setSceneryVideoMode(true)
        }else{
            modeFragment?.setSceneryVideoMode(false)
        }

        setTrackMode(status)
    }

    private fun setTrackMode(airHeadMode:Int){
        // Passes the status to the track recorder as text. 21 and 47 both record "21", and values
        // not listed record nothing. The Short cast keeps only the low 16 bits, so 65537 becomes
        // 1.
        val mode = airHeadMode.toShort().toInt()
        when (mode) {
            0 -> app.mTrackUtil.setAirStatus("0")

            21, 47 -> app.mTrackUtil.setAirStatus("21")

            1 -> app.mTrackUtil.setAirStatus("1")

            2 -> app.mTrackUtil.setAirStatus("2")

            3 -> app.mTrackUtil.setAirStatus("3")

            4 -> app.mTrackUtil.setAirStatus("4")

            5 -> app.mTrackUtil.setAirStatus("5")

            6 -> app.mTrackUtil.setAirStatus("6")

            7 -> app.mTrackUtil.setAirStatus("7")

            8 -> app.mTrackUtil.setAirStatus("8")

            9 -> app.mTrackUtil.setAirStatus("9")

            10 -> app.mTrackUtil.setAirStatus("10")

            11 -> app.mTrackUtil.setAirStatus("11")

            12 -> app.mTrackUtil.setAirStatus("12")

            13 -> app.mTrackUtil.setAirStatus("13")

            14 -> app.mTrackUtil.setAirStatus("14")

            128 -> app.mTrackUtil.setAirStatus("128")

            15 -> app.mTrackUtil.setAirStatus("15")

            16 -> app.mTrackUtil.setAirStatus("16")

            17 -> app.mTrackUtil.setAirStatus("17")

            18 -> app.mTrackUtil.setAirStatus("18")

            19 -> app.mTrackUtil.setAirStatus("19")

            20 -> app.mTrackUtil.setAirStatus("20")

            30 -> app.mTrackUtil.setAirStatus("30")

            31 -> app.mTrackUtil.setAirStatus("31")

            22 -> app.mTrackUtil.setAirStatus("22")
        }
    }

    override fun isCalibrationWrong(status: Boolean) {
        // Both the vertical and landscape head bars show the compass warning.
        vsf()?.isCalibrationWrong(status)
        headDataFragment?.isCalibrationWrong(status)
    }

    override fun toCalibration() {
        // Opens the presenter's calibration settings.
        hpresenter.toCalibrationSetting()
    }

    override fun setGPSNum(number: Int) {
        // Kept for this screen as well as shown.
        airGPSNum = number
        headDataFragment?.setGPSImg(number)
    }


    override fun videoWifiSignal(wifiSingal: Int) {
        vsf()?.videoWifiSignal(wifiSingal)
        headDataFragment?.videoWifiSignal(wifiSingal)
        // A signal of 0 or below counts as lost video.
        showVideoBackground(wifiSingal<=0)
    }

    private fun showVideoBackground(show:Boolean){
        // Acts only on a change. On loss the background appears after 3 s (the runnable checks the
        // flag again); on return it is hidden at once.
        if (showingVideoBackgroun == show)return
        if (show){
            //没信号时延迟3秒显示视频背景
            vbgsDelayedHandler.postDelayed(vbgsDelayedRunnable, 3000)
        }else{
            mVBinding.videoBg.visibility = View.GONE
        }
        showingVideoBackgroun = show
    }

    /**
     * 姿态角回调
     * roll:横滚角
     * pitch:俯仰角
     * yaw:偏航角
     */
    override fun setAttitude(roll: Float, pitch: Float, yaw: Float, rotates: Float) {
        // The radar draws roll, pitch and yaw as well as the attitude panels.
        vsf()?.setAttitude(roll, pitch, yaw, rotates)
        rockMapDataFragment?.setAttitude(roll, pitch, yaw)
        aireAttitudeFragment?.setAttitude(roll, pitch, yaw)
        mVBinding.radarBg?.setRollAngle(roll)
        mVBinding.radarBg?.setPitchAngle(pitch)
        mVBinding.radarBg?.setYawAngle(yaw)

    }

    /**
     * 飞机经纬度
     */
    override fun setAirLatLon(data: String) {
        vsf()?.setAirLatLon(data)
        aireAttitudeFragment?.setAlretraTopAirLatLon(data)
    }

    /**
     * 获取到离地高度和海拔高度
     * @param alitude
     * @param alitudeT
     */
    override fun setHNAValueAlretraHeight(alitude: String, alitudeT: String) {
        vsf()?.setHNAValueAlretraHeight(alitude, alitudeT)
        aireAttitudeFragment?.setHNAValue(alitude)
        // The history-waypoint panel shows the second height value while it exists.
        if (waypointHisModeDialogFragment != null){
            waypointHisModeDialogFragment?.setAirHight(alitudeT)
        }

    }

    /**
     * 实时得到水平和离地高度
     * @param vx
     * @param dist
     */
    override fun setSpeakAirhight(vx: String, dist: String) {
        vsf()?.setSpeakAirhight(vx, dist)
        aireAttitudeFragment?.setSpeak(vx)
        aireAttitudeFragment?.setAirhight(dist)
        mVBinding.radarBg?.setDistance(dist)
        // remoteDirectiontips has an empty body.
        remoteDirectiontips()
    }

    override fun showSelectModle(result: Boolean) {
        // In landscape the mode list shows in both the map-data panel and the mode fragment.
        if (isVerticalScreen) {
            vsf()?.showSelectModle(result)
            return
        }
        rockMapDataFragment?.isShowModeView(result)
        modeFragment?.showModeView(result)
    }

    override fun showRightMapHistoryView(show: Boolean) {
        if (isVerticalScreen) {
            vsf()?.showRightMapHistoryView(show)
            return
        }
        // The map-history half and the right drawer show only on the map view (windowsTag 1), and
        // only when show is false.
        if (show || windowsTag != 1){
            rockMapDataFragment?.showMapHalp(false)
            showSlidingDrawerRight(false)
        }else{
            rockMapDataFragment?.showMapHalp(true)
            showSlidingDrawerRight(true)
        }
    }

    override fun setMode(mode: Int) {
        hpresenter.setMode(mode)
    }

    private fun setRockerType(rockType: Int) {
        // Changes the rocker views only while this activity is in front. Types 2 and 4 hide both
        // rockers, 1 and 3 leave them, and any other type opens the rocker. The type is stored in
        // any case.
        if (Utils.isForeground(AlretraApplication.getApplication(), "com.alretra.drone.h717A.H717AActivity")) {
            flyOptionFragment?.setRockerType(rockType)
            if (rockType == 1 || rockType == 3) {

            } else if (rockType == 2 || rockType == 4) {
                touchRockerTwo(false)
                touchRockerOne(false)
            } else
                openOrCloseRocker(true)
        }
        this.rockType = rockType
    }

    override fun openOrCloseRocker(result: Boolean, type: Int) {
        // The type is stored before the rocker opens, so openRocker sees the new one.
        setRockerType(type)
        openOrCloseRocker(result)
    }

    override fun openOrCloseRocker(open: Boolean) {
        // Stores the rocker state and opens or closes it.
        rockerStatus = open
        if (open) {
            openRocker()
        } else {
            closeRocker()
        }
    }

    private fun openRocker() {
        // Types 2 and 4 show only the rocker data. Otherwise the SETTING_REMOTE_OPEN_CLOSE_207s
        // setting picks the second rocker over the first.
        setOpenRockerView(true)
        if (rockType == 2 || rockType == 4) {

        } else if (PreferencesUtils.getInstance()
                .getBoolean("SETTING_REMOTE_OPEN_CLOSE_207s", false)
        ) {//207s
            touchRockerOne(false)
            touchRockerTwo(true)
        } else {
            touchRockerOne(true)
            touchRockerTwo(false)
        }
    }

    private fun closeRocker() {
        setOpenRockerView(false)
        touchRockerTwo(false)
        touchRockerOne(false)
    }

    private fun setOpenRockerView(open: Boolean) {
        rockMapDataFragment?.showRockData(open)
        flyOptionFragment?.openRocker(open)
    }

    private fun touchRockerOne(open: Boolean) {
        // Opening creates a new H501MRCFragment only when there is none or the remote type
        // changed.
        if (open) {
            if (rcFragment == null || remoteTypeChangeOne) {
                remoteTypeChangeOne = false
                rcFragment = H501MRCFragment()
            }
        } else {
            if (rcFragment != null) {
                // Hiding a fragment that is not added can throw; the error is logged and ignored.
                try {
                    supportFragmentManager.beginTransaction()
                        .hide(rcFragment!!).commitAllowingStateLoss()
                } catch (e: Exception) {
                    LogX.e(e.message)
                }
            }
        }

    }

    private fun touchRockerTwo(open: Boolean) {
        if (open) {
            // The fragment is recreated, not shown again, when remoteTypeChangeTwo is set.
            // Replacing the frame under the tag "rcFragmentTwo" keeps a single rocker fragment in
            // alretraRockerFrame.
            if (rcFragmentTwo == null || remoteTypeChangeTwo) {
                remoteTypeChangeTwo = false
                rcFragmentTwo = H501mRCFragmentTwo()
                supportFragmentManager.beginTransaction()
                    .replace(R.id.alretraRockerFrame, rcFragmentTwo!!, "rcFragmentTwo")
                    .commitAllowingStateLoss()
                val bundle = Bundle()
                bundle.putBoolean("showMode", isFullScreen)
                rcFragmentTwo?.arguments = bundle
            } else {
                supportFragmentManager.beginTransaction()
                    .show(rcFragmentTwo!!).commitAllowingStateLoss()
            }
        } else {
            if (rcFragmentTwo != null) {
                try {
                    supportFragmentManager.beginTransaction()
                        .hide(rcFragmentTwo!!).commitAllowingStateLoss()
                } catch (e: Exception) {
                    LogX.e(e.message)
                }
            }
        }

    }

    private fun movercFragmentTwo(isOpenRecord: Boolean) {
        rcFragmentTwo?.onShowModeView(isOpenRecord)
    }

    override fun setLockFly(lockFly: Int) {
        // The album button is enabled only when lockFly is 1.
        vsf()?.setLockFly(lockFly)
        flyOptionFragment?.setLockFly(lockFly)//解锁 上锁
        rightOptionFragment?.albumBtEnable(lockFly == 1)
    }

    override fun closeAllModeDialog() {
        if (isVerticalScreen) {
            vsf()?.closeAllModeDialog()
            return
        }

        // Closes whichever landscape mode panels are marked as showing.
        if (showingFollowDialog)
            backFollow()
        if (showingSurroundDialog)
            backSurround()
        if (showingWaypointDialog)
            backWaypoint()
    }

    override fun clearWaypointLine() {
        isSendWaypoint = false
        // The map fragment must exist.
        gestureMapFragment!!.clearWaypointLine()
    }

    override fun setRightFragment(windowsTag: Int, currentMode: Int) {
        // Stores the mode and window, and stores the window tag again. With the camera full screen
        // the grid comes in front and metering and head setting show, unless camera settings are
        // open.
        vsf()?.setRightFragment(windowsTag, currentMode)
        this.currentMode = currentMode
        this.windowsTag = windowsTag
        PreferencesUtils.getInstance().putInt("SHOW_WINDOW_TAG", this.windowsTag)
        if (windowsTag == 2) {
            setGridLine(true)
            rockMapDataFragment?.showMapHalp(false)
            if (AirType.isH717Type(drone) && !showCamSet)
                rockMapDataFragment?.showPhotometric(true)
            if (!showCamSet)
                rockMapDataFragment?.showSetAirHead(true)
        } else {
            setGridLine(false)
            rockMapDataFragment?.showMapHalp(true)
            rockMapDataFragment?.showPhotometric(false)
            rockMapDataFragment?.showSetAirHead(false)
        }
        // Modes 3, 4, 5, 11, 12, 14 and 15 count as a running mode. Other modes end the running
        // state unless detection is on.
        if (this.currentMode == 3
            || this.currentMode == 4
            || currentMode == 5
            || 11 == this.currentMode
            || 12 == this.currentMode
            || 15 == this.currentMode
            || 14 == this.currentMode
        ) {
            flyOptionFragment?.modeButtonStatu(2)
            modeFragment?.runningMode(true, this.currentMode)//模式开启
        } else {
            flyOptionFragment?.modeButtonStatu(1)
            if (!isDetectionMode)
                modeFragment?.runningMode(false, this.currentMode)//模式关闭
        }
        // Mode 5 disables the drawer button.
        if (this.currentMode == 5)
            showSlidingDrawerRightEnable(false)
        else
            showSlidingDrawerRightEnable(true)
        rockMapDataFragment?.setModeImage(this.currentMode)
        rightOptionFragment?.currentStatus(this.windowsTag, this.currentMode)
    }

    override fun dismissRightOption() {

        rightOptionFragment?.dismissAllSecondView()
    }

    override fun sendWayPointResult(sendSuccess: Boolean) {
        // The wait layer is closed before the result tip.
        showWaitDialogLay(false)
        if (sendSuccess)
            noticeTip(
                getString(R.string.tip_send_successfully),
                AnimMessage.DESC_TYPE,
                5000
            )
        else
            noticeTip(
                getString(R.string.tip_send_fail),
                AnimMessage.SUGGEST_TYPE,
                3000
            )
    }

    override fun showWaitDialogLay(show: Boolean) {//loading
        // Loading layer shared by waypoint sending and calibration waits.
        LogX.e("校准22： show：" + show)
        if (show)
            mVBinding.alretraWaypointDialogLay.visibility = View.VISIBLE
        else
            mVBinding.alretraWaypointDialogLay.visibility = View.GONE
    }

    override fun showWaitDialogLay(show: Boolean, textStr: String) {
        LogX.e("校准33： show：" + show + " textStr：" + textStr)
        // The title is set back to its default text when the layer hides.
        if (show) {
            mVBinding.alretraWaypointDialogLay.visibility = View.VISIBLE
            mVBinding.alretraCommTitle.text = textStr
        } else {
            mVBinding.alretraWaypointDialogLay.visibility = View.GONE
            mVBinding.alretraCommTitle.text = getString(R.string.alretra_603_coordinates_ing)
        }
    }

    /**
     * The shutter view is shown at once. A message with what = SHOWCAMSHUTTER (3) reaches
     * MyHandler after 200 ms; if the handler is null, no message is sent.
     */
    override fun showCamShutter() {
        vsf()?.showCamShutter()
        mVBinding.cameraShutter.visibility = View.VISIBLE
        var message = Message()
        message.what = SHOWCAMSHUTTER
        mMyHandler?.sendMessageDelayed(message, 200L)
    }

    override fun setUplaodStatu(enable: Boolean) {
        // The right panel's upload button follows the presenter.
        rightOptionFragment?.setUplaodStatu(enable)
    }

    override fun setAlretraCameraRecTime(recTime: String) {
        vsf()?.setAlretraCameraRecTime(recTime)
        rightOptionFragment?.setAlretraCameraRecTime(recTime)
    }

    override fun showRecTime(showRecTime: Boolean) {
        vsf()?.showRecTime(showRecTime)
        rightOptionFragment?.showRecTime(showRecTime)
    }

    //点击地图选择
    override fun maptype(type: Int) {
        gestureMapFragment?.setMapType(type)
    }

    override fun findLocationClick(type: Int) {
        findLocation(type)
    }

    override fun noFlyTestClick(isOpen: Boolean) {
        // Turns the map's no-fly test drawing on or off.
        gestureMapFragment?.noFlyTestClick(isOpen)
    }

    override fun setHeadModel(headmode: Int) {
        rockMapDataFragment?.showhubsanHeadImage(headmode)
    }

    override fun setRockerData() {
        vsf()?.setRockerData()
        aireAttitudeFragment?.setRockerData()
    }

    override fun setAlretraTopRockerLatLon(latlonstr: String) {
        vsf()?.setAlretraTopRockerLatLon(latlonstr)
        aireAttitudeFragment?.setAlretraTopRockerLatLon(latlonstr)
    }

    /**
     * 无人机失联
     */
    private fun onDisconnectionStatus() {
        // Resets the connection flags and the drone's cached state so the next connection starts
        // fresh. It also ends detection, time-lapse and panorama through their -1 paths.
        isFirstConnection = false
        isShowCalibration = false
        isShowCurrent = false
        headDataFragment?.disconnectionStatus()
        rightOptionFragment?.onDisconnection()
        isShowCalibration = false
        isShowCurrent = false
        isFirstSync = false
        airIsConnection = false
        if (mVBinding.bzLayout.clBzRoot.visibility == View.VISIBLE) {
            mVBinding.bzLayout.clBzRoot.visibility = View.GONE
        }
        isPhotoGraph = true
        isFirstConnection = false
        app.freshcoordinate.lat = 0.0
        app.freshcoordinate.lon = 0.0
        isToastHeadMode = false
        drone.airConnectionStatus.airConnection = false
        drone.air4GData.resetSignalParameters(0x01)
        drone.airMode.isRecord = false
        drone.airConnectionStatus.receiveBSSID = false
        drone.airMode.isReturnBackMode = false
        drone.airMode.isSurroundFly = false
        drone.airMode.isFollowMode = false
        drone.airMode.isWaypointMode = false
        drone.airBaseParameters.autopilotVer = ""
        drone.airBaseParameters.cloudVersion = ""
        listener?.dismisDialog()
        drone.compassCalibration.horizontalCalibration = false
        isFirstComputeDiffer = false
        firstNoSdcard = false
        rightOptionFragment?.showRecTime(false)

        drone.hCamera.setCameraVessionID(0x00)
        drone.hCamera.delayCamStatus = H517Constant.VPS_TLAPSE_ST_E.VPS_TLAPSE_IDLE.value

        isDelayCamRUn(-1)
        // -1 is the disconnect value for both, so their views and flags reset.
        fullSceneryCamOnDisC(-1)

        startOrStopDetectionMode(false)
        drone.airMode.originalityMode.isFullSceneryCamRunning = false
        drone.airMode.originalityMode.isDelayCamRunning = false

    }

    override fun hintRockmapSecondeView() {
        rockMapDataFragment?.dismissRockMapOption()
    }

    override fun showSlidingDrawerRight(show: Boolean) {
        if (isVerticalScreen) {
            vsf()?.showSlidingDrawerRight(show)
            return
        }
        with(mVBinding) {

            if (show) {
                // When the drawer shows, its button is enabled unless the side panels are hidden
                // for a mode.
                SlidingDrawerRight.visibility = View.VISIBLE
                if (isFullScreen) {
                    showSlidingDrawerRightEnable(false)
                } else {
                    showSlidingDrawerRightEnable(true)
                }
            } else {
                SlidingDrawerRight.visibility = View.GONE
            }

        }

    }

    private fun showSlidingDrawerRightEnable(show: Boolean) {
        // Enabled state of the left slide button only.
        mVBinding.slideButtonLeft.isEnabled = show
    }

    /**
     * 编辑地图中工具栏的回调
     */

    override fun editorToolChanged(tool: Common.EditorTools) {
        // Stores the tool for map clicks. Stopping detection ends it here and, if it was on
        // outside mode 4, records a cancel action. The preview tool is not passed to the presenter
        // during detection. The stop tools below also close their mode panels.
        currentEditorTool = tool
        if (tool == Common.EditorTools.stopDetectionMode) {// 停止图像识别模式

            startOrStopDetectionMode(false)
            if (isDetectionMode) {
                if (drone.airMode.airCurrentMode != 4) {
                    H517Constant.cUserAction = H517Constant.UserAction.UA_CancerImageFollow.value
                }
            }
        } else {
            if (tool != Common.EditorTools.PreviewPic || !isDetectionMode) {
                hpresenter.option(tool)
            }
        }
        if (tool == Common.EditorTools.MODE) {
            showModeDialog()
        }
        if (tool == Common.EditorTools.stopDelayMode) {
            // 0x00 also clears the time-lapse click flag.
            removeCamFrag(0x00)
            isDelayModeClick = false

        }
        if (tool == Common.EditorTools.stopFullSceneryMode) {
            removefSceneryPicFrag(0x00)
            isFSceneryPicModeClick = false

        }

        if (tool == Common.EditorTools.stopEllipseMode) {
            removeOriginalityFrag(0x00)
            isOriginalityModeClick = false

        }
        if (tool == Common.EditorTools.stopRoket) {
            removeOriginalityFrag(0x00)
            isOriginalityModeClick = false

        }
        if (tool == Common.EditorTools.stopGoAway) {
            removeOriginalityFrag(0x00)
            isOriginalityModeClick = false

        }
        if (tool == Common.EditorTools.stopSceneryVideo) {
            removeOriginalityFrag(0x00)
            isOriginalityModeClick = false

        }

    }

    override fun onResume() {
        // Coming back resets the update, album and photo-setting flags.
        super.onResume()


        TypeCommon.isInUpdate = false
        TypeCommon.isInAblum = false
        showPicSetting = false
        Utils.addFlagsOrClearFlags(this, true)
        // The rotation setting picks sensor landscape (either way round) or fixed landscape.
        var mOrientation =
            if (PreferencesUtils.getInstance().getBoolean(
                    "SETTING_ROTATING_SCREEN_117a",
                    false
                )
            ) {
                ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            } else {
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }
        requestedOrientation = mOrientation

        // The video, presenter and map resume before the serial reminder is checked.
        videoFragment?.isPlayVideo()
        hpresenter.onResume()
        maptype(PreferencesUtils.getInstance().getInt(Constants.H517A_MAP_MODE, 1))
        setMapLineSeekBar()

        val activationSN = drone.airBaseParameters.activationSN
        // The serial may be empty until the aircraft reports it; getAirSn runs the same check
        // later.
        chearkDynamicReminderForModelSNPre(activationSN)
    }

    override fun getAirSn() {
        val activationSN = drone.airBaseParameters.activationSN
        chearkDynamicReminderForModelSNPre(activationSN)
    }

    //后台返回的服务器数据
    private fun chearkDynamicReminderForModelSNPre(activationSN:String){
        // Returns while the reminder dialog is showing, so it never stacks.
        if (tips!=null && tips!=null && tips!!.isShowing){
            return
        }
        // Shown only in China, for serials longer than 2 characters, and only until it was
        // confirmed once (hasShowReBuyAirTips).
        if (!APPSetting.hasShowReBuyAirTips && Utils.isChina() && activationSN.length>2) {
            val pre_sn = activationSN.substring(0,2)
            if (APPSetting.currentServiceConfig!=null && APPSetting.currentServiceConfig.getConfig()!=null){
                val dynamicReminderKey = APPSetting.currentServiceConfig.getConfig().getDynamic_reminder()
                if (!TextUtils.isEmpty(dynamicReminderKey)){

                    // The reminder is ";"-separated "name:value" parts: modle, title, content and
                    // action. Only the text up to a second ":" is kept, so a value containing ":"
                    // is cut there.
                    val arr = dynamicReminderKey!!.split(";".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

                    var key = ""
                    var title = ""
                    var content = ""
                    var okText = ""
                    val arrkey = arr
                    for (k in arrkey) {
                        if (k.startsWith("modle:")) {
                            val arrK = k.split(":".toRegex()).dropLastWhile { it.isEmpty() }
                            key = arrK.toTypedArray()[1]
                        }else if (k.startsWith("title:")) {
                            val arrK = k.split(":".toRegex()).dropLastWhile { it.isEmpty() }
                            title = arrK.toTypedArray()[1]
                        }else if (k.startsWith("content:")) {
                            val arrK = k.split(":".toRegex()).dropLastWhile { it.isEmpty() }
                            content = arrK.toTypedArray()[1]
                        }else if (k.startsWith("action:")) {
                            val arrK = k.split(":".toRegex()).dropLastWhile { it.isEmpty() }
                            okText = arrK.toTypedArray()[1]
                        }
                    }

                    // The model part must contain the first two characters of the serial, and the
                    // three texts must not be empty.
                    if (key.contains(pre_sn) && !TextUtils.isEmpty(title) && !TextUtils.isEmpty(content) && !TextUtils.isEmpty(okText)){
                        tips = CommonDialog.BuilderType(activity)
                            .setDialogType(CommonDialog.TITLE_TIPS)
                            .setTitle(title)
                            .setContent(content)
                            .setLeftButton(
                                okText
                            ) { dialog, which ->
                                dialog!!.dismiss()
                                APPSetting.hasShowReBuyAirTips = true
                            }.setDisListener {

                            }.build()
                        tips?.setCancelable(false)
                        tips?.show()
                    }
                }
            }
        }
    }

    private fun checkanguageChange() {

        val recent = AppLanguageUtils.getAppLanguage(this)
        val lastLang = PreferencesUtils.getInstance().getString(Constants.SYS_LANGUAGE, "DEFAULT")
        LogX.e("H117SActivity  lastLang = $lastLang SYs=$recent")
        if ("DEFAULT" != lastLang) {
            if (recent != lastLang) {
                finish()
            }
        }
    }

    override fun onPause() {
        // Stick data is reset, so the aircraft gets neutral input while the screen is away. Older
        // detection is also stopped when the photo settings were opened from here.
        super.onPause()
        drone.joystick.resetJoystickData(3)
        if (!AirType.isDetectV2(drone) && showPicSetting) startOrStopDetectionMode(false)
    }

    override fun onStop() {
        // The window flags set in onCreate and onResume are cleared while the screen is not
        // visible.
        super.onStop()
        Utils.addFlagsOrClearFlags(this, false)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // Only a language change matters here; checkanguageChange may finish the screen.
        super.onConfigurationChanged(newConfig)
        checkanguageChange()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    private fun setMapLineSeekBar() {
        // The map's line tolerance is reset when the screen resumes.
        if (null != gestureMapFragment) {
            gestureMapFragment!!.resetTolreance()
        }
    }

    override fun setCameraFocus(manager: PointAnnotationManager) {
        // The map's annotation manager goes to the presenter to draw the focus point.
        hpresenter.setCameraFocus(manager)
    }

    override fun onDestroy() {
        // Cleans up in a set order. Global flags and sockets first, then the live broadcast and
        // the joystick thread, then the handlers, parking, the presenter, and finally the decode
        // thread.
        H517Constant.isReceiveRefresh = true
        VideoSocketClient.getInstance().stopVideoUdop()
        AirModeConstantH501M.isInControlView = false
        LogX.e("H717AActivity onDestroy")
        FuntionModes.isSurroundModeMapPoint = false
        VideoLocalSocket.getInstance().stopRunning()
        PreferencesUtils.getInstance().putBoolean(Constants.ALRETRA_IS_PLAY_H517A, true)
            .putBoolean(Constants.ALRETRA_ZION_GRID_LINE, false)
        // An open live broadcast is completed only if a stream address exists.
        if (null != CreateBroadcast.broadcast) {
            if (!TextUtils.isEmpty(LiveStreamModel.rtmpAddress))
                CreateBroadcast.broadcast.completeLive(this)
        }
        /**fpv 置为不算*/
        USBConstant.openFpvCalculation = false
        fpvCalculation = false
        app.getmUDPthread().stopSendJoystickThread()
        // 不在遥控界面
        drone.lifeHandler.setZinoInControl(false)
        noticeAnimationManager?.release()
        app.drone.commonButtonStatus.deletePageValue(2)
        setRockerTimerHander.removeCallbacksAndMessages(null)
        delayCamHandler.removeCallbacksAndMessages(null)
        showingFollowDialog = false
        isShowingSurroundDialog(false)
        // A park still running ends with its screen: its controller would go on steering the drone and its pad worker running.
        stopPark()
        // stopPark runs just before this, since it still calls the presenter.
        hpresenter.destroy()
        mMyHandler?.removeCallbacksAndMessages(null)
        registerActivity?.unregister()
        super.onDestroy()
        // These run after super.onDestroy; the binding is still held, so the bitmaps can be freed.
        mVBinding.setCameraLay.recycleBitmap()
        mVBinding.parkingLay?.recycleBitmap()

        mMyDetetionHandler.removeCallbacksAndMessages(null)
        needSetGZCloud = false
        setBeforeGZCloudHander.removeCallbacksAndMessages(null)
        isDetectionMode = false
        vbgsDelayedHandler.removeCallbacksAndMessages(null)

        VideoSocketClient.getInstance().stopVideoUdop()

        delayDrawHandler.removeCallbacksAndMessages(null)
        reSetYuntaiHandler.removeCallbacksAndMessages(null)

        drone.gpsManager.closeLocation()
        // The shared decode thread is reset and stopped only if it is alive, then cleared so
        // initVideo makes a new one next time.
        if (app.decodeThread != null && app.decodeThread!!.isAlive) {
            app.decodeThread!!.setResettingFPV()
            app.decodeThread!!.setResettingAvoid()
            app.decodeThread!!.stopThread()
            app.decodeThread = null
        }
        System.gc()
    }

    private fun initsetCameraFrame() {
        mVBinding.setCameraLay.setCloundMoveListener(cloundMoveListener, drone)
    }

    private fun showFochView(x: Float, y: Float) {
        // A tap outside the allowed area shows only the area outline (see checkFocusIsInArea).
        // Otherwise the frame is centred on the tap. With focusWidth 360 and a tap at 1200,540 the
        // frame starts at 1020,360, and the cancel icon sits at its top right corner at 1290,360.
        removeFocusArea()
        mVBinding.focusLay.visibility = View.VISIBLE
        if (!checkFocusIsInArea(x, y)) {
            mVBinding.touchFocusLay.visibility = View.GONE
            mVBinding.centerFocusLay.visibility = View.GONE
            return
        }
        if (photometricLock) {
            mVBinding.touchFocusLay.visibility = View.GONE
            mVBinding.centerFocusLay.visibility = View.VISIBLE
        } else {
            mVBinding.touchFocusLay.visibility = View.VISIBLE
            mVBinding.centerFocusLay.visibility = View.GONE
        }

        var params = RelativeLayout.LayoutParams(focusWidth, focusWidth)
        params.leftMargin = (x - focusWidth / 2.0).toInt()
        params.topMargin = (y - focusWidth / 2.0).toInt()
        mVBinding.focusTouch.layoutParams = params
        params = RelativeLayout.LayoutParams(focusCancelWidth, focusCancelWidth)
        params.leftMargin = (x + focusWidth / 2.0 - focusCancelWidth).toInt()
        params.topMargin = (y - focusWidth / 2.0).toInt()
        mVBinding.cancelFocus.layoutParams = params
        params = RelativeLayout.LayoutParams(focusCenterWidth, focusCenterWidth)
        params.leftMargin = (x - focusCenterWidth / 2.0).toInt()
        params.topMargin = (y - focusCenterWidth / 2.0).toInt()
        mVBinding.lockRes.layoutParams = params
        // With the metering lock mode the camera goes back to default metering; otherwise the tap
        // point is sent.
        if (photometricLock) {
            vps_blc_mode_default()
        } else {
            sendCamFocusPosition(x,y)
        }
    }

    private fun vibrate() {
        // The application context is used, so the vibration works whatever screen is in front.
        val vib = AlretraApplication.getApplication()
            .getSystemService(VIBRATOR_SERVICE) as Vibrator //震动60毫秒
        vib.vibrate(60)
    }

    /** 识别中按位置调云台，否则按速度调云台 */
    private fun sentClound(y: Float) {
        // isDetectioning must not be null. A drag moves the gimbal by position while detecting,
        // and by speed otherwise.
        val isDetecting: Boolean = drone.airBaseParameters?.isDetectioning!!
        if (!isDetecting) {
          setH117ACloundSpeed(y)
        } else {
          setH117AClound(y)
        }
    }

    override fun sentCloundStatic(moveY: Float, total: Float) {
        // Maps the drag share onto the gimbal range and clamps it. Half of total gives half of
        // (max − min); min is not added to the result.
        lastServoRaw = (moveY / total * (Constants.maxCloundAngle - Constants.minCloundAngle)).toInt()
        if (lastServoRaw > Constants.maxCloundAngle) {
            lastServoRaw = Constants.maxCloundAngle
        }
        if (lastServoRaw < Constants.minCloundAngle) {
            lastServoRaw = Constants.minCloundAngle
        }
        sendCloudData(lastServoRaw)
    }

    private fun setH117AClound(distance: Float) {
            // The drag distance, capped at 400 only on the positive side, is rounded to tens, and
            // each ten moves (max − min)/90 in integer steps. For example 250 adds 25 × (max −
            // min)/90 before the clamp.
            val yunTai = Math.round((if (distance > 400) 400f else distance) / 10) *
                (Constants.maxCloundAngle - Constants.minCloundAngle) / 90
            lastServoRaw += yunTai
            if (lastServoRaw > Constants.maxCloundAngle) {
                lastServoRaw = Constants.maxCloundAngle
            }
            if (lastServoRaw < Constants.minCloundAngle) {
                lastServoRaw = Constants.minCloundAngle
            }

            sendCloudData(lastServoRaw)
            setCloundBall(lastServoRaw)
    }

    private fun setH117ACloundSpeed(distance: Float) {
        val cloudSpeed: Int
        // Turns the drag into a speed around 4500. 0 gives 4500, +400 or more gives 9000, −400 or
        // less gives 0; for example +200 gives 6750 and −200 gives 2250.
        if (distance == 0f) {
            cloudSpeed = 4500
            drone.airBaseParameters.ytSpeedValue = 4500
        } else {
            var d = if (distance > 400) {
                400f
            } else {
                distance
            }

            if (distance < -400) {
                d = -400f
            }

            cloudSpeed = if (distance > 0) {
                (4500 + (d / 400 * 4500.0)).toInt()
            } else {
                ((1 + d / 400) * 4500.0).toInt()
            }
        }
        // The speed goes on the drone, and the current gimbal value is sent again with it.
        drone.airBaseParameters.ytScreenTouchSpeedValue = cloudSpeed

        sendCloudData(lastServoRaw)
    }

    override fun relaySettingCloud(relaysettingC: Boolean) {
        vsf()?.relaySettingCloud(relaysettingC)
        rightOptionFragment?.relaySettingCloud(relaysettingC)
    }

    override fun setCloundBall(output_raw: Int) {
        // Stores the value here and moves the right panel's gimbal indicator over the full range.
        vsf()?.setCloundBall(output_raw)
        lastServoRaw = output_raw
        rightOptionFragment?.setBall(output_raw.toFloat(), Constants.maxCloundAngle - Constants.minCloundAngle)
    }

    override fun setNewCloundBall(output_raw: Int) {
        vsf()?.setNewCloundBall(output_raw)
        // Ignored during detection, so a reported angle does not undo the tracker's gimbal value.
        // Otherwise it also becomes the angle restored when a creative mode starts
        // (speekLastServoRaw).
        if (!isDetectionMode) {
            speekLastServoRaw = output_raw
            lastServoRaw = output_raw
            rightOptionFragment?.setBall(output_raw.toFloat(), Constants.maxCloundAngle - Constants.minCloundAngle)
        }
    }

    /**
     * 飞行模式
     */
    private fun showModeDialog() {
        // The left view is hidden while the mode dialog is up; its dismiss listener brings it
        // back.
        modeChooseDialog()
        hintLeftView(true)
    }

    private fun modeChooseDialog() {
        // The surround circle is cleared before the dialog opens.
        gestureMapFragment?.cleanSurroundCircle()

        // The dialog and its click listener are made once and reused.
        if(horizontalDialog == null){
            horizontalDialog = ModeChooseDialog(this)
            LogX.e("33333333333333333333333= ")
            horizontalDialog?.setClicklistener(object : ModeChooseDialog.OnCommonClickListenerInterface{
                override fun selectMode(type: String?) {
                    // Each name maps to a mode number for the presenter: NORMAL 1, WAYPOINT 10,
                    // FOLLOW 11, SURROUND 4. The others run their own checks first, and the dialog
                    // closes after any choice.
                    when {
                        "NORMAL" == type -> {
                            editorToolChanged(Common.EditorTools.NONE)
                            setMode(1)
                        }
                        "WAYPOINT" == type -> {
                            editorToolChanged(Common.EditorTools.NONE)
                            setMode(10)
                        }
                        "FOLLOW" == type -> {
                            TypeCommon.sendPhoneLat = true
                            editorToolChanged(Common.EditorTools.NONE)
                            setMode(11)
                            gzType = 0
                        }
                        "SURROUND" == type -> {
                            TypeCommon.sendPhoneLat = true
                            editorToolChanged(Common.EditorTools.NONE)
                            setMode(4)
                        }
                        "ORIGINALITY" == type -> chooseOriginalMode(1)
                        "LINE" == type -> chooseLineMode()
                        "DELAYCAM" == type -> chooseDelayCamMode()
                        "FULLSCENERY" == type -> chooseFullScreenPicMode()
                        else -> {
                            if (H517Constant.helixCameraStr == type) {
                                LogX.e("360 拍摄")
                                chooseOriginalMode(2)
                            }
                        }
                    }
                    horizontalDialog?.dismiss()
                }

                override fun event(type: String?) {
                    horizontalDialog?.dismiss()
                }
            })
        }
        horizontalDialog?.window?.setWindowAnimations(R.style.mode_select_anim)
        horizontalDialog?.show(this)

        // A dismiss listener is set on every show. It puts the left view back unless a detection
        // dialog is up, and closes the mode list and the map history.
        horizontalDialog?.let{
            it.setOnDismissListener { di ->
                if (!showingDecetionDialog) {
                    hintLeftView(false)
                }
                showSelectModle(false)
                showRightMapHistoryView(false)
            }
        }
    }

    override fun dismissModeDialog() {
        if (isVerticalScreen) {
            vsf()?.dismissModeDialog()
            return
        }
        horizontalDialog?.dismiss()
    }

    private fun chooseOriginalMode(type:Int) {
        // Asks for the SD state first. The creative menu opens only if line mode is allowed, the
        // aircraft is at least 5 m up and not recording; a missing card only warns. Mode 12 is set
        // in every case.
        drone.sendMsgAPIH517A.sendSDCardRequestd()
        if(hpresenter.checkCanLineMode()){
            if (drone.airBaseParameters.getAltitude() < 5.0f) {
                var string1 = resources.getString(R.string.gz_low_heigt_error_one)
                noticeTip(string1, AnimMessage.SUGGEST_TYPE, 3000)
            } else {
                if (drone.airMode.isRecord) {
                    val waring1 = resources.getString(R.string.full_scenery_tips4)
                    noticeTip(waring1, AnimMessage.SUGGEST_TYPE, 3000)
                } else {
                    if (!drone.sdCardStatus.isSdcardStatus) {
                        val string1 = resources.getString(R.string.hbs_sdcard_absence)
                        noticeTip(string1, AnimMessage.SUGGEST_TYPE, 3000)
                    }
                    showOriginalityVideoMemuDialog(type)
                }
            }
        }
        setMode(12)
    }

    /**
     * 延时拍摄
     */
    private fun chooseDelayCamMode() {
        // Each check clears delayCam with its own tip, so the first failing check decides the tip
        // shown. The link and SD checks apply only to aircraft without the second detection.
        var delayCam = true
        if(!AirType.isDetectV2(drone)) {
            var string1: String
            if (!drone.airConnectionStatus.isAirConnection) {
                string1 = resources.getString(R.string.disconnected)
                noticeTip(string1, AnimMessage.SUGGEST_TYPE, 3000)
                delayCam = false
            }
            if (delayCam) {
                if (!drone.sdCardStatus.isSdcardStatus) {
                    string1 = resources.getString(R.string.hbs_sdcard_absence)
                    noticeTip(string1, AnimMessage.SUGGEST_TYPE, 3000)
                    delayCam = false
                }
            }
        }
        if (delayCam) {
            val hCamera = drone.hCamera
            if (hCamera != null && CameraParamenter.DarkMode.CAM_DARK_MODE_OPEN.getValue() == hCamera.darkMode) {
                val waring1 = resources.getString(R.string.h517_tip30)
                noticeTip(waring1, AnimMessage.SUGGEST_TYPE, 3000)
                delayCam = false
            }
        }
        if (delayCam) {
            if (drone.airMode.isRecord) {
                delayCam = false
                val waring1 = resources.getString(R.string.full_scenery_tips4)
                noticeTip(waring1, AnimMessage.SUGGEST_TYPE, 3000)
            }
        }
        // The resolution check applies only to aircraft outside the resolution-plane group.
        val resolution = drone.hCamera?.resolution
        if (!AirType.isResolutionPlaneType(drone)) {
            if (delayCam) {
                if (resolution == null || resolution != CameraParamenter.Resolution.RESOLUTION_1080P_30fps.getValue()) {
                    val string1 = resources.getString(R.string.delay_cam_tips8)
                    noticeTip(string1, AnimMessage.SUGGEST_TYPE, 3000)
                    delayCam = false
                }
            }
        }
       if (delayCam) {
            // hCamera must not be null here. Shutter priority sets mode 13 and returns without the
            // panel.
            if (CameraParamenter.SHETTERMODE.AE_MODE_SHUTTER_PRIO.getValue() == drone.hCamera!!.aeMode) {
                val waring1 = resources.getString(R.string.h517_tip31)
                noticeTip(waring1, AnimMessage.SUGGEST_TYPE, 3000)
               setMode(13)
                return
            }
        }
      if (delayCam) {// 延时拍摄提示
            delayCamDialog()
        }
        // Mode 13 is set whether or not the panel opened.
        setMode(13)
    }

    /**
     * 等高线拍摄
     */
    private fun chooseLineMode() {
        editorToolChanged(Common.EditorTools.NONE)
        // Mode 7 is set only when the presenter allows line mode; a missing card only warns.
        if(hpresenter.checkCanLineMode()){
            setMode(7)
            if (!drone.sdCardStatus.isSdcardStatus) {
                val string1 = resources.getString(R.string.hbs_sdcard_absence)
                noticeTip(string1, AnimMessage.SUGGEST_TYPE, 3000)
            }
        }
    }

    /**
     * 全景拍摄检测
     */
    private fun chooseFullScreenPicMode() {
        // Each check clears fullSceneryPic with its own tip: link, SD card, RAW format, resolution
        // and shutter priority.
        var fullSceneryPic = true
        var string1: String
        if (!drone.airConnectionStatus.isAirConnection) {
            string1 = resources.getString(R.string.disconnected)
            noticeTip(string1, AnimMessage.SUGGEST_TYPE, 3000)
            fullSceneryPic = false
        }
        if (fullSceneryPic) {
            if (!drone.sdCardStatus.isSdcardStatus) {
                string1 = resources.getString(R.string.hbs_sdcard_absence)
                noticeTip(string1, AnimMessage.SUGGEST_TYPE, 3000)
                fullSceneryPic = false
            }
        }
        if (fullSceneryPic) {
            if (drone.hCamera.format == CameraParamenter.CAM_PIC_FMT_E.PIC_FORMAT_RAW.value) {
                fullSceneryPic = false
                val waring1 = resources.getString(R.string.camera_tip4)
                noticeTip(waring1, AnimMessage.SUGGEST_TYPE, 3000)
            }
        }

        if (fullSceneryPic == true) {
            if (drone.hCamera == null || drone.hCamera!!.resolution != CameraParamenter.Resolution.RESOLUTION_1080P_30fps.value) {
                fullSceneryPic = false
                val waring1 = resources.getString(R.string.delay_cam_tips8)
                noticeTip(waring1, AnimMessage.SUGGEST_TYPE, 3000)
            }
        }
        if (fullSceneryPic && drone.hCamera != null) {
            if (CameraParamenter.SHETTERMODE.AE_MODE_SHUTTER_PRIO.getValue() == drone.hCamera!!.aeMode) {
                fullSceneryPic = false
                val waring1 = resources.getString(R.string.h517_tip31)
                noticeTip(waring1, AnimMessage.SUGGEST_TYPE, 3000)
            }
        }

        // Mode 14 and the tips follow only when every check passed and the presenter reports GPS
        // mode.
        if (!fullSceneryPic || hpresenter.isGPSMode()) {
            if(fullSceneryPic){
                hpresenter.showFullSceneryPicTips()
                setMode(14)
            }
        }
    }

    override fun hintLeftView(hint: Boolean){
        // hint true hides the left side and the small window. false brings the left side back with
        // either the small window or the thumbnail, as the thumbnail tag says.
        if (hint){
            mVBinding.alretra501FiveModeDialog.visibility=View.INVISIBLE
            mVBinding.h501mOptionLeftFragment.visibility =View.INVISIBLE
            mVBinding.hbsSwitchs.visibility=View.INVISIBLE
            if(windowsTag == 1){
                mVBinding.cameraCircleLay.visibility=View.GONE
            }else{
                mVBinding.mapview.visibility=View.GONE
            }
            mVBinding.radarButton.visibility=View.GONE
            mVBinding.thumbnailMapChange.visibility=View.GONE
            mVBinding.radarAir.visibility = View.GONE
            mVBinding.radarBg.visibility = View.GONE
            mVBinding.radarPlane.visibility = View.GONE

        }else{
            mVBinding.alretra501FiveModeDialog.visibility=View.VISIBLE
            mVBinding.h501mOptionLeftFragment.visibility =View.VISIBLE
            mVBinding.hbsSwitchs.visibility=View.VISIBLE
            // A "hide" tag means the small window is in use, so it returns; otherwise the
            // thumbnail returns.
            if (mVBinding.thumbnailMapChange.tag == "hide"){
                if(windowsTag == 1){
                    mVBinding.cameraCircleLay.visibility=View.VISIBLE
                }else{
                    mVBinding.mapview.visibility=View.VISIBLE
                }
                mVBinding.radarButton.visibility=View.VISIBLE
                mVBinding.radarAir.visibility = View.VISIBLE
                mVBinding.radarBg.visibility = View.VISIBLE
                mVBinding.radarPlane.visibility = View.VISIBLE
                mVBinding.thumbnailMapChange.visibility=View.GONE
            }else{
                if(windowsTag == 1){
                    mVBinding.cameraCircleLay.visibility=View.GONE
                }else{
                    mVBinding.mapview.visibility=View.GONE
                }
                mVBinding.radarButton.visibility=View.GONE
                mVBinding.radarAir.visibility = View.GONE
                mVBinding.radarBg.visibility = View.GONE
                mVBinding.radarPlane.visibility = View.GONE
                mVBinding.thumbnailMapChange.visibility=View.VISIBLE
            }
        }
    }

    private fun showGuideDialog() {
        // The guide is chosen by the selected aircraft; the presenter is told when it closes.
        val guideDialog = NewGuideDialog(this,app.drone.airBaseParameters.airSelectMode)
        guideDialog.setOnDismissListener {
            hpresenter.showGuideOver()
        }
        guideDialog.show(this)
    }

    private fun openGPSTips() {
        // Prompts only on Android 6 and later and only when GPS is off. Confirm opens the location
        // settings through registerActivity.
        if (Build.VERSION.SDK_INT >= 23 && !checkGPSIsOpen()) {
            val gpsTips = MapChooseDialog(this, resources.getString(R.string.title_alert), resources.getString(R.string.alretra_GPS_dont_opoen),
                resources.getString(R.string.go_to_setting),
                resources.getString(R.string.cancel),0)
            gpsTips.show(this)
            gpsTips.setClicklistener(object :MapChooseDialog.OnCommonClickListenerInterface{
                override fun doConfirm() {
                    val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                    registerActivity?.launch(intent)
                    gpsTips.dismiss()
                }

                override fun doCancel() {
                    gpsTips.dismiss()
                }
            })
        }
    }

    private fun checkGPSIsOpen(): Boolean {
        // A phone without GPS shows a tip and reports true, so no settings prompt opens.
        if (!Utils.hasGPSDevice(this)) {
            noticeTip(resources.getString(R.string.alretra_no_gps_drvier), AnimMessage.SUGGEST_TYPE, 3000)
            return true
        }
        val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Result of the account, authorization and Play Services screens. utils must have been
        // made by getResultsFromApi before.
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_GOOGLE_PLAY_SERVICES -> if (resultCode == Activity.RESULT_OK) {
                utils!!.getResultsFromApi(this,false)

            }
            // The chosen account is kept in this activity's preferences for later broadcasts.
            REQUEST_ACCOUNT_PICKER -> if (resultCode == Activity.RESULT_OK && data != null &&
                data.extras != null
            ) {
                val accountName = data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME)
                if (accountName != null) {
                    val settings = getPreferences(MODE_PRIVATE)
                    val editor = settings.edit()
                    editor.putString(PREF_ACCOUNT_NAME, accountName)
                    editor.apply()
                    utils!!.setAccountName(accountName)
                    utils!!.getResultsFromApi(this,false)
                }
            }

            REQUEST_AUTHORIZATION -> if (resultCode == RESULT_OK) {
                utils!!.getResultsFromApi(this,false)
            }
        }
    }

    private fun initDetection() {
        // Reads the developer flags. With DEVELOPER_MODE the exit limit comes from preferences
        // (150 if unset).
        devDeveloperMode = PreferencesUtils.getInstance().getBoolean("DEVELOPER_MODE", false)
        gzDeveloperMode = PreferencesUtils.getInstance().getBoolean(Constants.SHOW_DETECTION_TEST, false)
        if (devDeveloperMode) {
            maxDetectLimixTExit = PreferencesUtils.getInstance().getInt(Constants.MAX_DETECTION_TIME, 150)
        }

        // Developer test mode reveals the detection button; the same flag also bypasses the 5 m
        // altitude check on GO and the detectLimitHeight check in goImageFollow.
        // The detection .so files are copied into app storage before any DetectionControl can be
        // created on GO, so this runs before the click listeners are wired up.
        initDetectionSO()//先复制检测需要的so到程序内部
        mVBinding.detetionTest.visibility = View.VISIBLE//目前默认显示
        mVBinding.fingerDrawView.setFingerDrawListener(this)
        mVBinding.creativityDrawView.setCreativityDrawListener(this)
    }

    /**
     * The creativity view's events reuse the finger-draw handlers.
     */
    override fun creativityDrawing() {
        fingerDrawing()
    }

    override fun creativityDrawOver(x1: Int, y1: Int, x2: Int, y2: Int) {
        fingerDrawOver(x1, y1, x2, y2)
    }

    override fun creativityCancel() {
        goDismiss()
        fingerCancel()
    }

    // GO tapped in the creativity view.
    override fun creativityGO() {
        // originalityType picks the action: 1 image follow, ELLIPSE, 11 rocket, 20 go-away. Each
        // needs more than 5 m, and follow may skip that in developer mode. The creative modes
        // refuse while recording.
        run {
            when (originalityType) {
                1 -> {
                    if (drone.airBaseParameters.getAltitude() > 5f || gzDeveloperMode) {
                        if (AirType.isDetectV2(drone)) {
                            hpresenter.detectOption(H517Constant.DetectOption.BEGIN.value, AirModeConstantH501M.OriginalityMode.DETECT_SEND.value.toShort(), 0f)
                        } else {
                            // On older detection each GO builds a new DetectionControl and starts
                            // the gimbal values from the current one.
                            disControl = DetectionControl(mMyDetetionHandler, airName)
                            gzCurrentServoRaw = lastServoRaw.toDouble()
                            gzBCloundRate = lastServoRaw
                            servoRawCurrent = gzCurrentServoRaw
                        }
                        clickGO = true
                        noticeTip(getString(R.string.h_gz_start), AnimMessage.DESC_TYPE, 3000)
                        H517Constant.cUserAction = H517Constant.UserAction.UA_ImageFollow.value
                    } else {
                        val errorMsg = resources.getString(R.string.gz_low_heigt_error_one)
                        noticeTip(errorMsg, AnimMessage.SUGGEST_TYPE, 3000)
                    }
                    goDismiss()
                }
                AirModeConstantH501M.OriginalityMode.ELLIPSE.value -> {
                    //椭圆飞行
                    if (drone.airMode.isRecord) {
                        val info = resources.getString(R.string.full_scenery_tips4)
                        noticeTip(info, AnimMessage.SUGGEST_TYPE, 3000)
                    } else {
                        if (drone.airBaseParameters.getAltitude() > 5f) {
                            clickGO = true
                            // A zero box resets the centring values before the mode starts.
                            dealRock(0, 0, 0, 0)
                            startEllipseMode()
                            H517Constant.cUserAction = H517Constant.UserAction.UA_ELLIPSE.value
                            app.drone.airBaseParameters.setDetectioning(false)
                            app.drone.airBaseParameters.setGZRuning(false)
                        } else {
                            val errorMsg = resources.getString(R.string.gz_low_heigt_error_one)
                            noticeTip(errorMsg, AnimMessage.SUGGEST_TYPE, 3000)
                        }
                    }
                }
                11 -> {
                    if (drone.airMode.isRecord) {
                        val info = resources.getString(R.string.full_scenery_tips4)
                        noticeTip(info, AnimMessage.SUGGEST_TYPE, 3000)
                    } else {
                        if (drone.airBaseParameters.getAltitude() > 5f) {
                            clickGO = true
                            dealRock(0, 0, 0, 0)
                            startRocketMode()
                            H517Constant.cUserAction = H517Constant.UserAction.UA_ROKET.value
                            app.drone.airBaseParameters.setDetectioning(false)
                            app.drone.airBaseParameters.setGZRuning(false)
                        } else {
                            val errorMsg = resources.getString(R.string.gz_low_heigt_error_one)
                            noticeTip(errorMsg, AnimMessage.SUGGEST_TYPE, 3000)
                        }
                    }
                }
                20 -> {
                    if (drone.airMode.isRecord) {
                        val info = resources.getString(R.string.full_scenery_tips4)
                        noticeTip(info, AnimMessage.SUGGEST_TYPE, 3000)
                    } else {
                        if (drone.airBaseParameters.getAltitude() > 5f) {
                            clickGO = true
                            dealRock(0, 0, 0, 0)
                            startgoAwayMode()
                            H517Constant.cUserAction = H517Constant.UserAction.UA_GOAWAY.value
                            app.drone.airBaseParameters.setDetectioning(false)
                            app.drone.airBaseParameters.setGZRuning(false)
                        } else {
                            val errorMsg = resources.getString(R.string.gz_low_heigt_error_one)
                            noticeTip(errorMsg, AnimMessage.SUGGEST_TYPE, 3000)
                        }
                    }
                }
            }
        }
    }

    /**
     * 复制检测相关的so到内部
     */
    private fun initDetectionSO() {
        FileUtils.copySo(this)
    }

    /**
     * The stored gimbal angle is sent first, and h_gz_error_6 is shown on every call. With
     * SHOW_IMAG_FOLLOW set, follow starts at once; otherwise the guide dialog comes first.
     */
    override fun choosePicFollow() {
        if (isVerticalScreen) {
            vsf()?.choosePicFollow()
            return
        }
        sendCloudData(speekLastServoRaw)//给飞机发方向
        //原创
        if(originalityType==AirModeConstantH501M.OriginalityMode.ELLIPSE.value){
            if (originalityType == 11 && originalityType == 20) {
                val tips=getString(R.string.zino_gz_tips1)
                commNiticeMessage(tips,AnimMessage.SUGGEST_TYPE,5000)
            }
        }
        val tips=getString(R.string.h_gz_error_6)
        commNiticeMessage(tips,AnimMessage.SUGGEST_TYPE,5000)
        if (PreferencesUtils.getInstance().getBoolean("SHOW_IMAG_FOLLOW", false)) {
            goImageFollow()
        } else {
            showImageFollowMe()
        }
    }

    fun goImageFollow() {
        // Needs more than detectLimitHeight (or developer mode). Older detection also sets the
        // stream size, moves the camera full screen if the map was, and marks image follow as
        // running.
        if (drone.airBaseParameters.getAltitude() > detectLimitHeight|| gzDeveloperMode) {
            if (AirType.isDetectV2(drone)) {
                startOrStopDetectionMode(true)//开启检测模式
                originalityType = 1
                startFingerDraw()//打开手指框画面

            } else {
                sendSwichVideoSize(videoSize)
                if (windowsTag == 1) {
                    hpresenter.switchPlay()
                }
                startOrStopDetectionMode(true)//开启检测模式
                originalityType = 1
                startFingerDraw()//打开手指框画面
                isPicGZRuning = true
            }
        } else {
            val errorMsg = resources.getString(R.string.gz_low_heigt_error_one)
            noticeTip(errorMsg, AnimMessage.SUGGEST_TYPE, 3000)
        }
    }

    fun sendSwichVideoSize(size:Int) {
        // Sent only while connected and only when the size changes, so repeated calls with the
        // same size send nothing.
        if (airIsConnection && autoVideoSize != size) {
            autoVideoSize = size
            LogX.e("设置码流大小："+size)
            drone.sendMsgAPIH517A.sendSwichVideoSize(size)
        }
    }

    override fun startOrStopDetectionMode(status: Boolean, type: Int) {
        // Every call resets the timing sums and clickGO and tells the mode list and the presenter.
        // Starting closes the rocker. Stopping stops the tracker thread, zeroes the sticks,
        // reopens the rocker, and tells the presenter to stop the creative mode that ran, except
        // when type is 1. A running park is also ended.
        if (isVerticalScreen) {
            vsf()?.startOrStopDetectionMode(status, type)
            return
        }
        app.drone.airBaseParameters.setDetectioning(status)

        totalSurfaceTime2 = 0
        totalDetectTime = 0
        pjDetectTime = 0
        pjSurfaceTime2 = 0

        isDetectionMode = status
        clickGO = false

        modeFragment?.detectionMode(status)
        hpresenter.startOrStopDetectionMode(status)

        // Any pending lost-target handling is dropped, whether detection starts or stops.
        lostHandler.removeCallbacksAndMessages(null)
        if (!status) {
            isPicGZRuning = false
            needSetGZCloud = false
            setBeforeGZCloudHander.removeCallbacksAndMessages(null)

            sendSwichVideoSize(0)

            if (orgVideoMemuDialog != null) {
                removeOriginalityFrag(1)
            }

            openOrCloseRocker(true)
            goDismiss()
            mVBinding.fingerDrawView.visibility = View.GONE
            videoFragment?.stopThread()
            setRocketData(0.0, 0.0)
            // Image follow on the second detection sends QUIT only if the aircraft reported it
            // running.
            if (originalityType == 1) {
                if (AirType.isDetectV2(drone)) {
                    if (detectRunningV2) {
                        hpresenter.detectOption(H517Constant.DetectOption.QUIT.value, AirModeConstantH501M.OriginalityMode.DETECT_SEND.value.toShort(), 0f)
                    }
                }
            } else if (originalityType == 13) {
                videoFragment?.stopThread()
                if (fullSceneryVideoRunning) {
                    if (type != 1) {
                        hpresenter.sendFullSceneryStop()
                    }
                }
                mVBinding.fingerDrawView.visibility = View.GONE
                fullSceneryVideoRunning = false
            } else if (originalityType == AirModeConstantH501M.OriginalityMode.ELLIPSE.value) {
                videoFragment?.stopThread()
                if (ellipseRunning) {
                    if (type != 1) {
                        hpresenter.sendEllipseStop()
                    }
                    H517Constant.cUserAction = H517Constant.UserAction.UA_ELLIPSE_FINISH.value
                }
                mVBinding.fingerDrawView.visibility = View.GONE
                ellipseRunning = false
            } else if (originalityType == 11) {
                videoFragment?.stopThread()
                if (roketRunning) {
                    if (type != 1) {
                        hpresenter.sendRocketStop()
                    }
                    H517Constant.cUserAction = H517Constant.UserAction.UA_ROKET_FINISH.value
                }
                mVBinding.fingerDrawView.visibility = View.GONE
                roketRunning = false
            } else if (originalityType == 20) {//回撤
                videoFragment?.stopThread()
                if (goAwayRunning) {
                    if (type != 1) {
                        hpresenter.sendGoAwayStop()
                    }
                    H517Constant.cUserAction = H517Constant.UserAction.UA_GOAWAY_FINISH.value
                }

                mVBinding.fingerDrawView.visibility = View.GONE
                goAwayRunning = false
            }

            // Stopping detection during parking also ends the park and the quick-park state.
            if (isAutoParking) {
                stopPark()
                quickParkMode()
            }
        } else {
            openOrCloseRocker(false)
        }
    }

    private fun startFingerDraw() {
        // The draw view is shown and cleared, and the tracker stops until a new box is drawn.
        mVBinding.fingerDrawView.visibility = View.VISIBLE

        fingerDrawEnableAndClean(1, true)
        videoFragment?.stopThread()
    }

    override fun fingerDrawEnableAndClean(type: Int, enable: Boolean) {
        // Passes type and enable straight to the draw view.
        mVBinding.fingerDrawView.fingerDrawEnableAndClean(type, enable)

    }

    fun fingerDrawEnable(enable: Boolean) {
        mVBinding.fingerDrawView.fingerDrawEnable(enable)

    }

    override fun screeUpdateTime(screeT: Long) {
        // Frame time from the decoder, averaged by pinjun2 and checked in MyHandlerDetectin
        // message 3.
        if (isVerticalScreen) {
            vsf()?.screeUpdateTime(screeT)
            return
        }
        pinjun2(screeT)
        var message = Message()
        message.what = 3
        mMyDetetionHandler.sendMessage(message)
    }

    @SuppressLint("SetTextI18n")
    override fun fingerDrawOver(x1: Int, y1: Int, x2: Int, y2: Int) {
        // Drawing is locked once a box is finished, and GO state is reset.
        if (AirType.isDetectV2(drone)) {
            fingerDrawEnable(false)
            clickGO = false
            showGoV2 = false
            goDismiss()
            val detectV2Position = TargetPositionV2(x1, y1, x2, y2, System.currentTimeMillis())
            LogX.e("$dTag phone:$detectV2Position")
            // The second detection converts the box to its 640x360 picture and sends it. The
            // aircraft then reports through fkDetectStatus.
            val out = DetectUtils.phone2PicPosition(
                detectV2Position, screenWidth, screenHeight,
                Constants.DT_PIC_WIDTH_640_V2,
                Constants.DT_PIC_HEIGHT_360_V2
            )
            LogX.e("$dTag pic:$out")
            hpresenter.sendDetectPosition(out!!, Constants.DT_PIC_WIDTH_640_V2, Constants.DT_PIC_HEIGHT_360_V2, 0)


        } else {
            fingerDrawEnable(false)
            // Older detection stops centring, arms the too-close tip for this box, and starts the
            // on-phone tracker.
            needSetGZCloud = false
            needCloseTip = true

            // The tracker works in the whole decoded frame, as FFVideoFragment717 hands it over
            // (initGZV2 with the frame's size). The frame is shown at the screen's height, centred
            // between two side borders (FFVideoFragment717.stretching), so the box is mapped back
            // into the frame's pixels and kept inside it. For example, a 2400x1080 screen showing
            // 1280x720 has scale 1.5 and borders of 240: x1 = 480 gives 160.
            scBmpW = videoFragment?.videoWidth ?: 0
            scBmpH = videoFragment?.videoHeight ?: 0
            val scale = screenHeight.toDouble() / scBmpH
            val border = (screenWidth - scBmpW * scale) / 2
            // Clamps into 0..size−1, so −30 becomes 0, and 1400 in a 1280-wide frame becomes 1279.
            fun inFrame(v: Double, size: Int) = Math.min(Math.max(v, 0.0), size - 1.0).toInt()
            val startX = inFrame((x1 - border) / scale, scBmpW)
            val startY = inFrame(y1 / scale, scBmpH)
            val endX = inFrame((x2 - border) / scale, scBmpW)
            val endY = inFrame(y2 / scale, scBmpH)

            // Box size in frame pixels.
            tagWidth = endX - startX
            tagHeight = endY - startY

            // These coordinates are in the decoded frame's pixels, not screen pixels.
            videoFragment?.gzInit(startX, startY, endX, endY, gzType)
            clickGO = false
            goDismiss()
        }
    }

    private fun showGOLayout() {
        // The GO frame shows after 500 ms. Image follow also gives a tip when the box was not
        // already centred.
        handlerShowGO.removeCallbacksAndMessages(null)
        handlerShowGO.postDelayed(runnableShowGo, 500)
        if (originalityType == 1 && !adjustShowGo) {
            noticeTip(resources.getString(com.alretra.drone.R.string.h_gz_error_10), AnimMessage.SUGGEST_TYPE, 3000)
        }
    }

    fun updateGOLayout(x1: Int, y1: Int, x2: Int, y2: Int) {
        mVBinding.creativityDrawView.setPositon(x1, y1, x2, y2)
    }

    override fun fingerDrawing() {
        if (isGZing) {
            videoFragment?.stopThread()
        }
    }

    private fun goDismiss() {
        // Clears the GO state and hides the point, and cancels a GO still waiting to show.
        adjustShowGo = false
        showGOing = false
        handlerShowGO.removeCallbacksAndMessages(null)

        mVBinding.creativityDrawView.setPointShow(false)
    }

    override fun updateGZTagPosition(videoType: Int, position: TargetPosition, dealTime: Long) {
        // The vertical screen tracks its own box (its fingerDrawOver starts the tracker).
        if (isVerticalScreen) {
            vsf()?.updateGZTagPosition(videoType, position, dealTime)
            return
        }
        this.targetPosition = position
        this.dealTime = dealTime

        pinjun(dealTime)
        var message = Message()
        message.what = 1
        mMyDetetionHandler.sendMessage(message)
    }

    override fun isReturnHomePage() {
        super<BaseHeadFragment.HeadDataListener>.isReturnHomePage()
    }

	fun dealDetectionPosition(){
		// Runs on the main thread for each tracker result. targetPosition is lateinit and set by
		// updateGZTagPosition before message 1 is sent. If detection was turned off meanwhile, it
		// is stopped again, and the stick watchdog starts when results begin.
		if (!isDetectionMode){
			startOrStopDetectionMode(false)
		}
		if (!isGZing){
			setRockerTimerHander.removeCallbacksAndMessages(null)
			setRockerTimerHander.postDelayed(setRockerTimerRun,1000)
		}
		isGZing = true
		// The tracker reports in the decoded frame's pixels (see fingerDrawOver); what steers the
		// drone is worked out in the 640x360 detection picture, p.
		val frameW = videoFragment?.videoWidth ?: 0
		val frameH = videoFragment?.videoHeight ?: 0
		// For example, x 640 in a 1280-wide frame gives 320 in the 640-wide detection picture.
		// With no frame size the value passes unchanged.
		val toPic = { v: Int, size: Int, pic: Int -> if (size > 0) v * pic / size else v }
		val p = TargetPosition(toPic(targetPosition.x1, frameW, Constants.DETECTION_PIC_WIDTH), toPic(targetPosition.y1, frameH, Constants.DETECTION_PIC_HEIGHT),
			toPic(targetPosition.x2, frameW, Constants.DETECTION_PIC_WIDTH), toPic(targetPosition.y2, frameH, Constants.DETECTION_PIC_HEIGHT))
		// x2 and y2 both 0 is how the tracker reports no target.
		if (targetPosition.x2 == 0 && targetPosition.y2 == 0 )   {
			pjDetectTime = 0
			this.totalDetectTime = 0

			// Up to 20 misses in a row send a zero box, which stops centring; later misses send
			// nothing.
			if (noPositionCount<20){//丢失小于20 发送停止的粮
				noPositionCount +=1
				dealRock(0,0,0,0)
			}

			// The lost tip and the 8 s lostRunnable start only on the first miss.
			if (!isLost) {//跟丢了
				val string = this.resources.getString(R.string.h_gz_error_1)
				noticeTip(string, AnimMessage.WARNING_TYPE, 5000)
				lostHandler.postDelayed(lostRunnable, 8000)
			}
			isLost = true
			LogX.e("-----detect----跟丢---")
			elevator = 0.0  //高度置0

			// clickGO is cleared on a miss only outside the ellipse mode.
			if (!ellipseRunning)	clickGO = false
			app.drone.airBaseParameters.setGZRuning(false)
		} else {
			app.drone.airBaseParameters.setGZRuning(true)
			// A found target cancels the pending lost handling and restarts the time sum.
			if (isLost) {

				LogX.e("-----detect----找回---")
				totalDetectTime = 0L
				lostHandler.removeCallbacksAndMessages(null)
			}
			isLost = false
			// While the ellipse runs, drawing is locked and the box is not used for centring.
			if (ellipseRunning){//安全椭圆正在运行， 发送使能，关闭手动操作
				fingerDrawEnable(false)
			}
			noPositionCount = 0

			if (!ellipseRunning){
				dealRock(p.x1, p.y1, p.x2, p.y2)
			}

			// The creative modes pass the box on to the aircraft.
			if (originalityType == (AirModeConstantH501M.OriginalityMode.ELLIPSE.value)){
				hpresenter.sendEllipsePosition(p.x1, p.y1, p.x2, p.y2 )
			} else  if (originalityType == 11){
				hpresenter.sendRocketPosition(p.x1, p.y1, p.x2, p.y2 )
			}  else  if (originalityType == 20){
				hpresenter.sendGoAwaytPosition(p.x1, p.y1, p.x2, p.y2 )
			}  else  if (originalityType == 20){
				hpresenter.sendGoAwaytPosition(p.x1, p.y1, p.x2, p.y2 )
			}
		}

		// The box on the screen: the frame is shown at the screen's height, centred between two
		// side borders. For example, on 2400x1080 showing 1280x720, x1 100 becomes 240 + 150 = 390.
		val scale = screenHeight.toDouble() / frameH
		// With no frame height the scale is infinite, and the box lands where the cast puts it.
		val border = (screenWidth - frameW * scale) / 2
		val ex1 = (targetPosition.x1 * scale + border).toInt()
		val ey1 = (targetPosition.y1 * scale).toInt()
		val ex2 = (targetPosition.x2 * scale + border).toInt()
		val ey2 = (targetPosition.y2 * scale).toInt()
		updateGOLayout(ex1,ey1,ex2,ey2)
		mVBinding.fingerDrawView.setPositon(ex1,ey1,ex2,ey2)

		//图片处理时间显示
		debugFragment?.detectLog2("" + dealTime + "  " + pjDetectTime)


		// Ten results in a row with an average from limit+1 to 1499 end detection with a tip,
		// subject to Utils.isCheckGZFastTips2(15000). With the limit at 100 that is an average
		// from 101 to 1499.
		if (maxDetectLimixTExit+1<=pjDetectTime&&pjDetectTime<1500 && isDetectionMode){
			overCountExt += 1
			if (overCountExt>10&&!Utils.isCheckGZFastTips2(15000)){
				var string = this.resources.getString(R.string.poorDetectionStatu)
				noticeTip(string, AnimMessage.WARNING_TYPE, 5000)
				startOrStopDetectionMode(false)
			}
		}else {
			overCountExt = 0

		}

		// The same count with the lower limit only warns, and only while the drone is detecting.
		if (maxDetectLimixTTip+1<=pjDetectTime&&pjDetectTime<1500 && isDetectionMode) {
			overCountTip += 1
			if (overCountTip>10&&!Utils.isCheckGZFastTips3(15000)&&app.drone.airBaseParameters.isDetectioning) {
				var string = this.resources.getString(R.string.h_gz_error_9)
				noticeTip(string, AnimMessage.WARNING_TYPE, 5000)
			}

		}else {
			overCountTip = 0
		}
	}

	private fun pinjun(dealTime: Long){
		// Adds the first 30 times; the 31st call's time is dropped. That call divides the sum by
		// 30 when it is under 5000 and resets. For example, 30 times of 45 add to 1350, average
		// 45, so forwardMaxRockParaTwo becomes 530, set only while it is still 0.
		count += 1
		if (count < tCount + 1){
			totalDetectTime += dealTime
		}else {
			if (totalDetectTime<5000){
				pjDetectTime = (totalDetectTime / tCount)
				if (forwardMaxRockParaTwo == 0){
					if (pjDetectTime<40){
						forwardMaxRockParaTwo = 630
					}else if (40<= pjDetectTime &&pjDetectTime<55){
						forwardMaxRockParaTwo = 530
					}else if (55<= pjDetectTime){
						forwardMaxRockParaTwo = 480
					}
				}

			}
			totalDetectTime = 0L
			count = 0
		}

	}

	private fun pinjun2(dealTime2: Long){
		// Same as pinjun over 70 frame times, without the 5000 guard. For example, 70 times of 60
		// give 60.
		count2 += 1
		if (count2 < tSurfaceCount + 1){
			totalSurfaceTime2 += dealTime2
		}else {
			pjSurfaceTime2 = totalSurfaceTime2 / tSurfaceCount
			totalSurfaceTime2 = 0L
			count2 = 0
		}
	}

	private fun showHeightErrorTips() {
		// The tip is shown outside the creative modes; the delay that allows the next tip is
		// posted in any case.
		if ( !ellipseRunning && !roketRunning && !goAwayRunning && !isOriginalityModeClick){
			val string = this.resources.getString(R.string.gz_low_heigt_error_two)
			noticeTip(string,  AnimMessage.SUGGEST_TYPE,   3000)
		}
		gzHeightLimitHander.postDelayed(gzHeightLimitRun, 3000)
	}


	private fun showImageFollowMe() {
		// Type 1 guide; its listener goes on to image follow.
		val title = getString(R.string.h501m_choose_fllow)
		var content =  getString(R.string.alretra_image_follow_dialog)
		val originalityGuideDialog = OriginalityGuideDialog(this, title, content,1)
		originalityGuideDialog.show(this)
		originalityGuideDialog.setClicklistener(ImageFollowMeClickListener(originalityGuideDialog, this))
	}

	private fun sendCloudData(mapping: Int) {
		// Stores the value and sends it, the same as sendCloudPlatform.
		lastServoRaw = mapping
		hpresenter.sendCloudPlatform(mapping)
	}

	override fun sendCloudPlatform(lastServo_raw: Int) {
		lastServoRaw = lastServo_raw
		hpresenter.sendCloudPlatform(lastServo_raw )
	}

	override fun sentCloundClick(type: Int){
		// Moves by 100: type 1 subtracts, any other type adds, then the result is clamped to the
		// range.
		if (type == 1 ){
			lastServoRaw -= 100
		}else {
			lastServoRaw += 100
		}
		if (lastServoRaw > Constants.maxCloundAngle ){
			lastServoRaw = Constants.maxCloundAngle
		}
		if (lastServoRaw < Constants.minCloundAngle ){
			lastServoRaw = Constants.minCloundAngle
		}
		hpresenter.sendCloudPlatformClick(lastServoRaw)
	}

	override fun sentCloundSpeek() {
		// Sends the current value again.
		hpresenter.sendCloudPlatform(lastServoRaw)
	}

    inner class MyparkHandler(looper:Looper):Handler(looper){
        /**
         * Message 1 draws the pad at its last screen position when tagX is above 0. Message 2
         * shows the park layer if parking is still on 1.5 s after the start.
         */
        override fun handleMessage(msg: Message) {
            if (mActivityReference.get() != null) {
                when (msg.what) {
                    1 -> {
                        // The tag is drawn only when tagX is positive. The initial 0 means no
                        // position is drawn.
                        if (tagX > 0) {
                            mVBinding.parkingLay.setTagPosition(tagX, tagY, tagRadius)
                        }
                    }

                    2 -> {
                        if (isAutoParking) {
                            LogX.e("=================显示tag")
                            mVBinding.parkingLay.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }

        /**
         * Held weakly, so a pending message does not keep a finished screen in memory.
         */
        val mActivityReference: WeakReference<Activity> = WeakReference(activity)
    }

    public fun setOptionListener(listener: OptionListener) {
        // The listener receives dismisDialog on disconnect.
        this.listener = listener
    }

    override fun refreshTOF() {
        // Logs the downward distance, light quality and temperature to the debug panel when TOFLOG
        // is set.
        vsf()?.refreshTOF()
        val isLog = PreferencesUtils.getInstance().getBoolean("TOFLOG", false)
        if (isLog) {
            val bottoomDistance = drone.tofParameter.bottoomDistance
            debugFragment?.detectLog6("高度:" + bottoomDistance + "\n光质量:" + drone.tofParameter?.glQuality + " \n温度:" + drone.airBaseParameters.airTemperature)
        }
    }

    override fun startPark(){
        // Ignored while detection runs. It brings the camera full screen, starts detection, and
        // sets the gimbal to maxCloundAngle.
        if(!isDetectionMode) {
            if(windowsTag==1) {
                hpresenter.switchPlay()
            }
            startOrStopDetectionMode(true)
            // The pad detector reports in the decoded frame's pixels (FFVideoFragment717 hands it
            // the whole frame and its size), and ParkController centres on a sixth of the size it
            // is given (as the H517A gives it the screen, its detector a third of it): three times
            // the frame puts that centre at the frame's centre, 640,360 for 1280x720.
            parkController = ParkController(this, drone, 3 * (videoFragment?.videoWidth ?: 0), 3 * (videoFragment?.videoHeight ?: 0), this, mVBinding.tvTitle)
            mVBinding.parkingLay.setParkLayListener(screenWidth,screenHeight)
            parkingPrepareYuntai(true)
            // The park layer shows after 1.5 s through message 2.
            parkHandler?.removeCallbacksAndMessages(null)
            var msg = Message()
            msg.what = 2
            parkHandler?.sendMessageDelayed(msg,1_500)

            // The video fragment starts pad detection, and the presenter is told parking began.
            videoFragment?.parkInit()
            isAutoParking = true
            hpresenter.isParking(isAutoParking)
            commNiticeMessage(getString(R.string.park_tips1),AnimMessage.SUGGEST_TYPE,2000)
        }
    }

    override fun updateParkPosition(videoType:Int, position:ParkPosition, dealTime:Long){
        // The screen values are the frame values times sfParams; the controller gets the frame
        // values.
        tagX = position.c_x * sfParams
        tagY = position.c_y * sfParams
        tagRadius = position.radius * sfParams
        parkController?.setPosition(position.c_x, position.c_y)
        Message().let {
            it.what = 1
            it.obj = "code="+position.opt_code +" time="+dealTime
            parkHandler?.sendMessage(it)
        }
        // A gimbal check is pending at most once (see parkCRunnable).
        if(!parkCR){
            parkCR = true
            parkCHandler.postDelayed(parkCRunnable,300)
        }
    }

    private fun parkingPrepareYuntai(start:Boolean){
        // Start sets maxCloundAngle; the end sets 0 and sends it as a click.
        if(start){
            sendCloudPlatform(Constants.maxCloundAngle)
            setCloundBall(Constants.maxCloundAngle)
        }else{
            lastServoRaw = 0
            hpresenter.sendCloudPlatformClick(0)
            setCloundBall(0)
        }
    }

    override fun stopPark(){
        // Only the first call after a start does the work. The park layer is hidden in any case.
        if(isAutoParking) {
            isAutoParking = false
            hpresenter.isParking(isAutoParking)
            parkingPrepareYuntai(false)
            parkController?.stopPark(2)
            videoFragment?.stopPark()
            reSetYuntaiCount = 0
            reSetYuntaiHandler.removeCallbacksAndMessages(null)
            // The gimbal reset is repeated by reSetYuntaiRunnable, starting 100 ms later.
            reSetYuntaiHandler.postDelayed(reSetYuntaiRunnable, 100L)
        }
        mVBinding.parkingLay.visibility = View.GONE
    }

    override fun quickParkMode() {
        // Ends follow, sets the park descent speed to −1 and stops detection.
        app.drone.airBaseParameters.setGZRuning(false)
        drone.airBaseParameters.parkDownSpeek = -1
        startOrStopDetectionMode(false)
    }

    override fun parkFinish(type:Int){
        // 1 stops the controller with code 3 and resets the gimbal without clearing isAutoParking.
        // 2 warns above 2 m; then 2 to 4 run stopPark.
        when(type){
            1->{
                parkController?.stopPark(3)
                videoFragment?.stopPark()
                parkingPrepareYuntai(false)
                mVBinding.parkingLay.visibility = View.GONE
            }
            2->{
                val altitude = drone.airBaseParameters.altitude
                if(altitude>2F){
                    commNiticeMessage(getString(R.string.park_tips2),AnimMessage.SUGGEST_TYPE,2000)
                }
                stopPark()
            }
            3->{
                stopPark()
            }
            4->{
                stopPark()
            }
        }
    }

    override fun updateHomeMarker(latitude: Double, longitude: Double) {
        //正常返航点设置
        gestureMapFragment?.updateHomeMarker(latitude,longitude)

        mVBinding.radarBg?.setHomeLocation(latitude,longitude)
    }

    // Testers and maintenance devices get the debug panel; the H717 layout keeps its readouts
    // there.
    private fun forTester() {
        // The debug panel is added once, in test mode or with DEVELOPER_MODE set; otherwise the
        // log layer is hidden.
        if (Utils.isTestMode() || PreferencesUtils.getInstance().getBoolean("DEVELOPER_MODE", false)) {
            if (debugFragment == null) {
                mVBinding.debugFrag.visibility = View.VISIBLE
                debugFragment = DebugFragment()
                supportFragmentManager.beginTransaction().replace(R.id.debugFrag, debugFragment!!).commitAllowingStateLoss()
                mVBinding.showLogInfoLay.visibility = View.VISIBLE
            }
        } else {
            mVBinding.showLogInfoLay.visibility = View.GONE
        }
    }

    private fun dealGZCloud(){
        // Clamps the tracker's gimbal target to 0..maxCloundAngle and sends it, unless the pilot
        // is on the stick.
        if (!drone.airBaseParameters.usingJoystick) {
            if (gzCurrentServoRaw < 0) {
                gzCurrentServoRaw = 0.0
            }
            if (gzCurrentServoRaw > Constants.maxCloundAngle) {
                gzCurrentServoRaw = Constants.maxCloundAngle.toDouble()
            }
            sendCloudData(gzCurrentServoRaw.toInt())
            servoRawCurrent = gzCurrentServoRaw
        }

    }

    private fun setRocketData(rudderRaw: Double, elevator: Double) {
        // Sets the rudder and, unless the pilot moved the sticks since the last centring, the
        // elevator. Aileron and throttle are always set to 0.
        drone.joystick.setRudderRaw(rudderRaw.toInt())
        drone.joystick.setRudder(rudderRaw.toInt())

        if(!hadUseRocket) {
            drone.joystick.setElevatorRaw(elevator.toInt())
            drone.joystick.setElevator(elevator.toInt())
        }

        drone.joystick.setAileronRaw(0)
        drone.joystick.setAileron(0)

        drone.joystick.setThrottleRaw(0)
        drone.joystick.setThrottle(0)
    }

    private fun sendYuntaiTest(isAway: Int) {
        // Test commands for the gimbal and the 20 frequency.
        drone.sendMsgAPIH517A.sendYunTaiTest(isAway)
    }

    private fun setFrequencyTest(){
        drone.sendMsgAPIH517A.setFrequency(20)
    }

    private fun delayCamDialog() {
        // A new panel is made each time and replaces what delayCamLay holds. isDelayModeClick
        // marks the panel as open.
        mVBinding.delayCamLay.visibility = View.VISIBLE
        delayCamFragment = DelayCamFragment()//此处可修改为传递参数过去，显示上次的模式
        supportFragmentManager.beginTransaction().replace(R.id.delayCamLay,delayCamFragment!!).commitAllowingStateLoss()
        delayCamFragment?.setClicklistener(object : DelayCamFragment.OnCommonClickListenerInterface {
            override fun onDelayBack() {
                hpresenter.stopDCamSurround()
                // Back stops the time-lapse surround and clears its line on the map.
                cleanLineModeMap()
            }

            override fun selectCamMode(type: Int) {
                hpresenter.showDelayTips(type)
            }

            override fun startDelayMode(shutterSpeed: Int, videoLength: Int, speed: Float, radius: Int, turnDirection: Int, yaw: Int, type: Int, action: Int) {
                // Each check gives its own tip. 420 or less free (MB, according to the Chinese
                // comment) or SD status 7 blocks the start.
                if (!drone.airConnectionStatus.isAirConnection()){
                    noticeTip(resources.getString(R.string.disconnected),AnimMessage.SUGGEST_TYPE,3000)
                } else if (!drone.sdCardStatus.isSdcardStatus()){
                    noticeTip(resources.getString(R.string.hbs_sdcard_absence),AnimMessage.SUGGEST_TYPE,3000)
                } else if (drone.airMode.isRecord()){
                    //正在录像，请停止录像
                    noticeTip(resources.getString(R.string.full_scenery_tips4),AnimMessage.SUGGEST_TYPE,3000)
                }else if (drone.sdCardStatus.getSd_surplus() <= 420 || drone.sdCardStatus.getSDStatus() == 7){//小于420M不能做延时摄影
                    noticeTip(resources.getString(R.string.download_error_sdcard_not_free),AnimMessage.SUGGEST_TYPE,3000)
                } else {
                    val resolution = drone.hCamera!!.resolution
                    // Non-free modes outside GPS mode stop here without a tip. Below 5 m they
                    // warn.
                    if (!AirType.isResolutionPlaneType(drone) && resolution != CameraParamenter.Resolution.RESOLUTION_1080P_30fps.value){
                        noticeTip(resources.getString(R.string.delay_cam_tips8),AnimMessage.SUGGEST_TYPE,3000)
                    } else if (type != H717CameraParamenter.DelayPhotographyType.Delay_Photography_Free.value && !hpresenter.isGPSMode()){//非自由模式需要gps模式
                    } else if (type != H717CameraParamenter.DelayPhotographyType.Delay_Photography_Free.value && drone.airBaseParameters.altitude < 5f){
                        noticeTip(resources.getString(R.string.gz_low_heigt_error_one),AnimMessage.SUGGEST_TYPE,3000)
                    } else if (drone.hCamera?.aeMode == CameraParamenter.SHETTERMODE.AE_MODE_SHUTTER_PRIO.value){
                        noticeTip(resources.getString(R.string.h517_tip31),AnimMessage.SUGGEST_TYPE,3000)
                    } else {
                        hpresenter.startDelayMode(shutterSpeed, videoLength, speed, radius, turnDirection, yaw, type, action)
                    }
                }

            }

            override fun setSurroundRadio(radio: Int) {
                firstShowSDCam = true
                hpresenter.setSurroundRadio(radio)
            }
        })
        isDelayModeClick = true
    }

    private fun removeCamFrag(type : Int) {
        // Type 1 keeps the click flag, so the mode still shows as chosen.
        if (type != 1){
            isDelayModeClick = false
        }
        delayCamFragment?.also {
            mVBinding.delayCamLay.visibility = View.GONE
            supportFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
            delayCamFragment = null
        }
    }

    private fun showDelayCamProcess(process: Int) {
        // Under 100 shows the percentage; exactly 100 hides it, and higher values change nothing.
        if (process < 100){
            mVBinding.alretraDelayCamProgress.visibility = View.VISIBLE
            mVBinding.cpvDelayCamProgress.progress = process
            mVBinding.tvDelayCamProgress.text = "$process%"
        }
        if (process == 100){
            mVBinding.alretraDelayCamProgress.visibility = View.GONE
        }
    }

    override fun updateDelayCamShow(timeStr: String, numberStr: String, process: Int, processCam: Int) {
        // The finish tip is shown once, on the first 100 after a lower value.
        if (AirType.isH117MAir(drone)){
            mVBinding.delayShow.setDelayStatus(timeStr, numberStr, process)
        } else if (AirType.isResolutionPlaneType(drone)){
            mVBinding.delayShow.setDelayStatusH717(timeStr, numberStr, process)
        }
        if (process == 100 && needdelayCamShowFinish){
            needdelayCamShowFinish = false
            noticeTip(resources.getString(R.string.delay_cam_tips5),AnimMessage.SUGGEST_TYPE,3000)
        }
        if (process < 100){
            needdelayCamShowFinish = true
        }
        // At 100 the wait before hiding is delayTotalNumble / 125 × 85 s, so 250 pictures wait 170
        // s. It is armed once, through needdelayCamTimer.
        if (process == 100) {
            showDelayCamProcess(processCam)
            if (needdelayCamTimer){//只需调整一次
                needdelayCamTimer = false
                //按总张数估算等待时长
                delayCamHandler.postDelayed(delayCamRunnable, (drone.hCamera.delayTotalNumble /125.0 * 85.0 * 1000).toLong())
            }
        }
    }

    override fun isDelayCamRUn(isRunning: Int) {
        // The status values differ between camera families, so the constants are chosen by
        // aircraft type first. Starting or paused means running and closes the panel. Not-started
        // ends a run that was on. −1 (disconnect) resets everything.
        var tlapse_status_starting = CameraParamenter.DelayCamCurrentStatus.cam_tlapse_status_starting.getValue()
        var cam_tlapse_status_pause = CameraParamenter.DelayCamCurrentStatus.cam_tlapse_status_pause.getValue()
        var cam_tlapse_status_nostart = CameraParamenter.DelayCamCurrentStatus.cam_tlapse_status_nostart.getValue()

        if (AirType.isDelayCamSuspendPlaneType(drone)) {
            tlapse_status_starting = H717CameraParamenter.DelayCamCurrentStatus.cam_tlapse_status_starting.getValue()
            cam_tlapse_status_pause = H717CameraParamenter.DelayCamCurrentStatus.cam_tlapse_status_pause.getValue()
            cam_tlapse_status_nostart = H717CameraParamenter.DelayCamCurrentStatus.cam_tlapse_status_nostart.getValue()
        }
        if (isRunning == tlapse_status_starting || isRunning == cam_tlapse_status_pause) {
            delayCamRunning = true
            drone.airMode.originalityMode.setDelayCamRunning(true)
            if (AirType.isDelayCamSuspendPlaneType(drone)) {
                mVBinding.delayShow.visibility = View.VISIBLE
            }
            rightOptionFragment?.isDelayCamRunning(isRunning)
            isDelayModeClick = false
            if (delayCamFragment != null){
                removeCamFrag(1)
            }

        } else if (isRunning == cam_tlapse_status_nostart) {
            if (delayCamRunning) {
                modeFragment?.setDelaynMode(false)
                delayCamRunning = false
                drone.airMode.originalityMode.setDelayCamRunning(false)
                if (AirType.isDelayCamSuspendPlaneType(drone)) {
                    mVBinding.delayShow.visibility = View.GONE
                }
                rightOptionFragment?.isDelayCamRunning(isRunning)
            }
        } else if (isRunning == -1) {
            modeFragment?.setDelaynMode(false)
            delayCamRunning = false
            if (AirType.isDelayCamSuspendPlaneType(drone)) {
                mVBinding.delayShow.visibility = View.GONE
            }
            rightOptionFragment?.isDelayCamRunning(isRunning)
            removeCamFrag(0)
            drone.airMode.originalityMode.setDelayCamRunning(false)
        }
    }

    override fun updateSDCamModeMap(mLat: Double, mLon: Double) {
        // The time-lapse path is drawn only while it runs or its panel is open, and the map
        // centres once after setSurroundRadio.
        if (delayCamRunning || isDelayModeClick) {
            gestureMapFragment?.updateSDCamModeMap(mLat, mLon)
            if (firstShowSDCam) {
                gestureMapFragment?.airToCenter()
                firstShowSDCam = false;
            }
        }
    }

    override fun showFSceneryPicDialog() {
        fSceneryPicDialog()
    }

    private fun fSceneryPicDialog() {
        // The panorama panel uses the same layer as the time-lapse panel and replaces it.
        mVBinding.delayCamLay.visibility = View.VISIBLE
        fSceneryPicFragment = FullSceneryPicFragment()
        supportFragmentManager.beginTransaction().replace(R.id.delayCamLay, fSceneryPicFragment!!).commitAllowingStateLoss()
        fSceneryPicFragment?.setClicklistener(object : FullSceneryPicFragment.OnCommonClickListenerInterface {
            override fun startFullSceneryPicMode(type: Int) {
                LogX.e("===full scenery type:" + type)
                // Start is refused while recording, outside GPS mode, on low battery, below 5 m,
                // or with 420 or less free or SD status 7.
                if (drone.airMode.isRecord) {
                    var tips = resources.getString(R.string.full_scenery_tips4)
                    noticeTip(tips, AnimMessage.SUGGEST_TYPE, 3000)
                    return
                }

                if (!hpresenter.isGPSMode()) {
                    return
                }

                if (hpresenter.lowBatteryNumber()) {
                    return
                }
                if (drone.airBaseParameters.getAltitude() < 5f) {
                    var tips = resources.getString(R.string.gz_low_heigt_error_one)
                    noticeTip(tips, AnimMessage.SUGGEST_TYPE, 3000)
                    return
                }

                if (drone.sdCardStatus.sd_surplus <= 420 || drone.sdCardStatus.getSDStatus() == 7) {
                    var tips = resources.getString(R.string.download_error_sdcard_not_free)
                    noticeTip(tips, AnimMessage.SUGGEST_TYPE, 3000)
                    return;
                }
                hpresenter.startFullSceneryPic(type)
            }

        })
        isFSceneryPicModeClick = true
    }

    private fun removefSceneryPicFrag(type: Int) {
        // Removes the panorama panel and hides the shared layer.
        if (fSceneryPicFragment != null) {
            mVBinding.delayCamLay.visibility = View.GONE
            supportFragmentManager.beginTransaction().remove(fSceneryPicFragment!!).commitAllowingStateLoss()
            fSceneryPicFragment = null
        }
    }

    override fun updateFullSceneryPic(numbStr: String, toInt: Int) {
        // The progress view appears on the first update while panorama runs.
        LogX.e("=====running:飞控返回图片更新}")
        mVBinding.delayShow.updateFullScenery(numbStr, toInt)
        if (mVBinding.delayShow.visibility != View.VISIBLE) {
            if (isFSceneryPicModeRunning){
                mVBinding.delayShow.visibility = View.VISIBLE
            }
        }
    }

    override fun fullSceneryPicRunning(started: Boolean) {
        // The panel closes in both cases. On stop, the second detection also sets the snap mode
        // back to normal.
        LogX.e("=====running:" + started + " " +  mVBinding.delayShow.visibility)
        if (started) {
            isFSceneryPicModeRunning = true
            drone.airMode.originalityMode.setFullSceneryCamRunning(true)
        } else {
            if (AirType.isDetectV2(drone)) {
                drone.sendMsgAPIH517A?.sendCameraParameterH717(H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_SNAP_MODE.value, H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_NORMAL.value)
            }
            isFSceneryPicModeRunning = false
            drone.airMode.originalityMode.setFullSceneryCamRunning(false)
            if (mVBinding.delayShow.visibility == View.VISIBLE) {
                mVBinding.delayShow.visibility = View.GONE
            }
        }
        isFSceneryPicModeClick = false
        removefSceneryPicFrag(1)
    }

    private fun fullSceneryCamOnDisC(status: Int) {
        // Disconnect path: the same as a stop, without the camera command.
        isFSceneryPicModeRunning = false
        drone.airMode.originalityMode.setFullSceneryCamRunning(false)
        if (mVBinding.delayShow.visibility == View.VISIBLE) {
            mVBinding.delayShow.visibility = View.GONE
        }
        isFSceneryPicModeClick = false
        removefSceneryPicFrag(1)
    }

    //原创视频选择界面
    private fun showOriginalityVideoMemuDialog(type: Int) {
        // Marks the menu as open, so the creative mode buttons show as active.
        isOriginalityModeClick = true
        mVBinding.originalityLay.visibility = View.VISIBLE
        orgVideoMemuDialog = OriginalityVideoDialogFragment()
        val args = Bundle()
        args.putString("args", type.toString())
        orgVideoMemuDialog?.arguments = args
        supportFragmentManager.beginTransaction().replace(R.id.originalityLay, orgVideoMemuDialog!!).commitAllowingStateLoss()
        orgVideoMemuDialog?.setClicklistener(object : OriginalityVideoDialogFragment.OnCommonClickListenerInterface {
            override fun ellipseTurn(type: Int) {
                hpresenter.sendEllipseTurn(type)
            }

            override fun selectMode(type: String) {
                // "backStr" only hides GO. The helix option needs 5 m and may show its guide.
                // Ellipse, "11" and "20" restore the gimbal and open box drawing for that mode.
                if (backStr == type) {
                    goDismiss()
                } else if (H517Constant.helixCameraStr == type) {
                    if (drone.airBaseParameters.getAltitude() < 5.0F) {
                        noticeTip(resources.getString(R.string.gz_low_heigt_error_one), AnimMessage.SUGGEST_TYPE, 3000)
                        return
                    }
                    originalityType = 13
                    if (PreferencesUtils.getInstance().getBoolean("SHOW_GUIDE_FULLSCENERY", true)) {
                        showOriginalityGuide(H517Constant.helixCameraStr)
                    }
                } else if (H517Constant.ellipseStr == type) {
                    gzType = 1
                    originalityType = AirModeConstantH501M.OriginalityMode.ELLIPSE.value
                    sendCloudData(speekLastServoRaw)
                    noticeTip(resources.getString(R.string.h_gz_error_6), AnimMessage.SUGGEST_TYPE, 3000)
                    goEllipseDraw()
                } else if ("11" == type) {
                    gzType = 1
                    originalityType = 11
                    sendCloudData(speekLastServoRaw)
                    noticeTip(resources.getString(R.string.h_gz_error_6), AnimMessage.SUGGEST_TYPE, 3000)
                    goEllipseDraw()
                } else if ("20" == type) {
                    gzType = 1
                    originalityType = 20
                    sendCloudData(speekLastServoRaw)
                    noticeTip(resources.getString(R.string.h_gz_error_6), AnimMessage.SUGGEST_TYPE, 3000)
                    goEllipseDraw()
                }
            }

            override fun helixStart() {
                hpresenter.sendFullSceneryStart()
            }

            override fun helixSetAngle(angle: Int) {
                hpresenter.sendFullSceneryAngle(angle.toFloat())
            }

            override fun helixSetSpeed(speed: Int) {
                hpresenter.sendFullScenerySpeed(speed.toFloat())
            }

            override fun setRocketDistance(dis: Int) {
                this@H717AActivity.setRocketDistance(dis)
            }
        })
        // Type 2 goes to the helix (360) option at once, with the same 5 m check.
        if (type == 2) {
            if (drone.airBaseParameters.getAltitude() < 5.0F) {
                noticeTip(resources.getString(R.string.gz_low_heigt_error_one), AnimMessage.SUGGEST_TYPE, 3000)
            } else {
                originalityType = 13
                if (PreferencesUtils.getInstance().getBoolean("SHOW_GUIDE_FULLSCENERY", true)) {
                    showOriginalityGuide(H517Constant.helixCameraStr)
                }
            }
        }
    }

    //移除原创视频选择界面
    private fun removeOriginalityFrag(type: Int) {
        LogX.e("移除 $type")
        // Clears the click flag whatever type is given.
        isOriginalityModeClick = false
        if (orgVideoMemuDialog != null) {
            mVBinding.originalityLay.visibility = View.GONE
            supportFragmentManager.beginTransaction().remove(orgVideoMemuDialog!!).commitAllowingStateLoss()
            orgVideoMemuDialog = null
        }
    }

    internal fun goEllipseDraw() {
        // The camera is brought full screen before box drawing starts.
        if (windowsTag == 1) {
            hpresenter.switchPlay()
        }
        startOrStopDetectionMode(true)
        startFingerDraw()
    }

    /**
     *H501全景视频开始失败成功，更新ui*/
    override fun fullSceneryVideoStarted(started: Boolean) {
        fullSceneryVideoRunning = started
        // A started panorama video becomes originalityType 13 and closes the menu.
        if (started) {
            originalityType = 13
            if (orgVideoMemuDialog != null) {
                removeOriginalityFrag(1)
            }
        }
    }

    /**
     *H501环绕模式开始*/
    private fun startEllipseMode() {
        // The ellipse start is sent with a zero box; ellipseStartSuccess confirms it.
        hpresenter.sendEllipseStart()
        dealRock(0, 0, 0, 0)
    }

    override fun ellipseStartSuccess(success: Boolean) {
        // Success marks the mode running and hides GO. Failure stops detection. The menu closes in
        // both cases.
        vsf()?.ellipseStartSuccess(success)
        if (success) {
            ellipseRunning = true
            originalityType = AirModeConstantH501M.OriginalityMode.ELLIPSE.value
            goDismiss()
        } else {
            startOrStopDetectionMode(false)
        }
        removeOriginalityFrag(2)
    }

    /**
     *H501火箭模式开始*/
    private fun startRocketMode() {
        // Rocket and go-away send the distance set on the menu through setRocketDistance.
        hpresenter.sendRocketStart(rocketDistance)
        dealRock(0, 0, 0, 0)
    }

    override fun rocketStartSuccess(success: Boolean) {
        vsf()?.rocketStartSuccess(success)
        if (success) {
            roketRunning = true
            originalityType = 11
            goDismiss()
        } else {
            startOrStopDetectionMode(false)
        }
        removeOriginalityFrag(2)
    }

    /**
     *H501离开模式开始*/
    private fun startgoAwayMode() {
        hpresenter.sendGoAwayStart(rocketDistance)
        dealRock(0, 0, 0, 0)
    }

    override fun goAwayStartSuccess(success: Boolean) {
        vsf()?.goAwayStartSuccess(success)
        if (success) {
            goAwayRunning = true
            originalityType = 20
            goDismiss()
        } else {
            startOrStopDetectionMode(false)
        }
        removeOriginalityFrag(2)
    }

    override fun updateAvoidanceView() {
        // The obstacle layer shows only on the CK and CP aircraft, while connected with avoidance
        // not 0.
        vsf()?.updateAvoidanceView()
        if (!(AirType.isH717CKAir(drone) || AirType.isH717CPAir(drone))) return
        if (airIsConnection && drone.airMode.getAvoidanceStatus() != 0) {
            if (mVBinding.bzLayout.clBzRoot.visibility == View.GONE) {
                mVBinding.bzLayout.clBzRoot.visibility = View.VISIBLE
            }
        } else {
            if (mVBinding.bzLayout.clBzRoot.visibility == View.VISIBLE) {
                mVBinding.bzLayout.clBzRoot.visibility = View.GONE
            }
        }
    }

    //原创视频引导界面
    private fun showOriginalityGuide(type: String) {
        // Only the ellipse and helix names have a title; other types show an empty guide.
        var title = ""
        var content = ""
        if (type == H517Constant.ellipseStr) {
            title = getString(R.string.circleCamera)
            content = getString(R.string.h_rocket_mode_guide_2)
        } else if (type == H517Constant.helixCameraStr) {
            title = getString(R.string.helixCamera)
            content = getString(R.string.h_rocket_mode_guide_3)
        }
        val createGuideDialog = OriginalityGuideDialog(this, title, content,2)
        createGuideDialog.show(this)
        createGuideDialog.setClicklistener(OriginalityGuideClickListener(createGuideDialog, type, this))
    }

    /**
     * 根据方框回传的数据计算下一次云台角度
     */
    private fun dealRock(x: Int, y: Int, xRight: Int, yBot: Int) {
        // Works in detection-picture pixels. For a 640x360 picture and a box 300..400 by 100..200,
        // the centre x 350 gives xPositionScale (350−320)/320 ≈ 0.094, and the centre y 150 gives
        // yToCenterP 180−150 = 30, which is above the centre.
        Y1 = y
        Y2 = yBot
        // Pilot stick input is noted in hadUseRocket, which stops the automatic elevator until the
        // box is centred again.
        if (drone.airBaseParameters.usingJoystick) {
            LogX.e("正在使用遥感")
            if (drone.airBaseParameters.getAltitude() < 5.3 && canShowHeigtError) {
                canShowHeigtError = false
                showHeightErrorTips()
            }
            hadUseRocket = true
        }
        xWidth = xRight - x
        xPositionScale = (x + xWidth / 2 - Constants.DETECTION_PIC_WIDTH / 2).toDouble() / (Constants.DETECTION_PIC_WIDTH / 2)
        yHeight = yBot - y
        positonY = y + yHeight / 2
        yPosition = positonY / Constants.DETECTION_PIC_HEIGHT.toDouble()
        yToCenterP = (Constants.DETECTION_PIC_HEIGHT shr 1) - positonY.toDouble()
        paraTwoLine = gzSegmentingLine * Constants.DETECTION_PIC_HEIGHT / 2
        paraThreeLine = 0.8 * Constants.DETECTION_PIC_HEIGHT / 2
        // A zero box (lost or cleared) stops centring. Otherwise the worker thread starts if it is
        // not running, and the centring check runs.
        if (yBot == 0 || xRight == 0) {
            needSetGZCloud = false
        } else {
            if (!gzDThreaRunning) {
                GZDealDataThread().start()
            }
            beforeGZDealYuntai()
        }
    }

    private fun beforeGZDealYuntai() {

        // After GO and without stick input, follow stops centring the gimbal here.
        if (clickGO && !hadUseRocket) {
            needSetGZCloud = false
            setBeforeGZCloudHander.removeCallbacksAndMessages(null)
        } else {
            servoRawCurrent = lastServoRaw.toDouble()
            if (isDetectionMode) {
                // Outside the dead band (see setBeforeGZCloudRun) this starts the centring loop
                // once.
                if (yToCenterP > (xPositionDismissScale + 0.02) * Constants.DETECTION_PIC_HEIGHT / 2 || yToCenterP < -(xPositionDismissScale + 0.02) * Constants.DETECTION_PIC_HEIGHT / 2) {
                    if (!needSetGZCloud) {
                        setBeforeGZCloudHander.removeCallbacksAndMessages(null)
                        setBeforeGZCloudHander.postDelayed(setBeforeGZCloudRun, 0)
                    }
                    needSetGZCloud = true
                }
                // Compares the box height with 35% of screen height. The tip appears once per
                // drawn box (needCloseTip is set in fingerDrawOver).
                if (yHeight > screenHeight * 0.35 && needCloseTip) {
                    needCloseTip = false
                    noticeTip(resources.getString(R.string.h_gz_error_7), AnimMessage.SUGGEST_TYPE, 3000)
                }
            }
        }
        // A box near the centre, within 20% of half the width and within paraTwoLine vertically,
        // clears hadUseRocket and offers GO before GO is tapped.
        if (abs(xPositionScale) < 0.2 && abs(yToCenterP) < paraTwoLine) {
            hadUseRocket = false
        }

        if (abs(xPositionScale) < 0.2 && abs(yToCenterP) < paraTwoLine) {
            if (!clickGO && isDetectionMode) {
                if (!adjustShowGo && !showGOing && !clickGO) {
                    showGOLayout()
                }
                adjustShowGo = true
            } else {
                adjustShowGo = false
                if (showGOing) {
                    goDismiss()
                }
            }
        } else {
            adjustShowGo = false
            if (showGOing) {
                goDismiss()
            }
        }
    }

    private fun dealGZRocket() {
        // Runs on GZDealDataThread every third loop, about 15 ms apart. The rudder comes from the
        // horizontal offset through the rock table for this aircraft, and is 0 while lost.
        val drone = drone
        if (drone.airBaseParameters.usingJoystick) return
        var rudderRaw: Double
        rudderRaw = if (AirType.isH117MAir(drone)) {
            turnMaxRock = 300
            GZRockControlH17M.dealRudderRaw(xPositionScale, turnMaxRock)
        } else {
            GZRockControl.dealRudderRaw(xPositionScale, turnMaxRock)
        }
        if (isLost) {
            rudderRaw = 0.0
        }
        // The elevator is worked out only after GO in image follow. disControl is lateinit and set
        // on GO, so this needs GO on older detection.
        if (clickGO && originalityType != AirModeConstantH501M.OriginalityMode.ELLIPSE.value && originalityType != 11 && originalityType != 20) {
            if (!hadUseRocket) {
                eTemp = onMissing(getTagElevator())
                elevator = disControl?.analyseElevator(eTemp)!!
            } else {
                elevator = 0.0
            }
        }
        currentElevator = elevator
        rudderRawTemp = rudderRaw
        setRocketData(rudderRaw, currentElevator)
    }

    /**
     * 返回理论上想要达到的电压值
     */
    private fun getTagElevator(): Double {
        // The target elevator from DetectionControl for the box centre and current gimbal value.
        return disControl?.getElevator(positonY, drone, gzCurrentServoRaw)!!
    }

    /**
     * 返回理论上想要改变的电压值
     */
    private fun onMissing(elevator: Double): Double {
        var elevator = elevator
        // Works out the new gimbal target. If it differs from gzBCloundRate, the gimbal moves and
        // its elevator share is added; otherwise that share is 0.
        gzCurrentServoRaw = disControl?.turnAngle(
            Y1,
            Y2,
            positonY,
            gzCurrentServoRaw,
            gzBCloundRate
        )!!
        if (gzCurrentServoRaw.toInt() != gzBCloundRate) {
            elevator = yuntai2v(elevator)
            dealGZCloud()
        } else {
            angleElevator = 0.0
        }
        return elevator
    }

    /**
     * 云台角度转电压
     */
    private fun yuntai2v(elevator: Double): Double {
        // The gimbal change is turned into an elevator share and added to the input.
        angleElevator = disControl?.angle2v(gzBCloundRate.toDouble(), gzCurrentServoRaw)!!
        return elevator + angleElevator
    }

    // 每4秒统计一次图传数据量
    inner class CFPVThread : Thread() {
        override fun run() {
            try {
                while (fpvCalculation) {
                    // Bytes × 8 / 4 s / 1024 gives kilobits per second, so 512000 bytes give
                    // "1000.0KB". The count is reset each time, so each line covers the last
                    // period.
                    val fpvResult = (H517Constant.fpvDataLength * 8 / 4 / 1024.toFloat()).toString() + "KB"
                    H517Constant.fpvDataLength = 0
                    val message = Message()
                    message.what = 2
                    message.obj = fpvResult
                    mMyHandler?.sendMessage(message)
                    sleep(4000)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun fnStopAllMode() {
        // Sends the stop tools in order: detection, time-lapse, panorama, then all modes.
        vsf()?.fnStopAllMode()
        editorToolChanged(Common.EditorTools.stopDetectionMode)
        editorToolChanged(Common.EditorTools.stopDelayMode)
        editorToolChanged(Common.EditorTools.stopFullSceneryMode)
        editorToolChanged(Common.EditorTools.STOP_ALLMODE)
    }

    private fun openFpvCalculation() {
        // Resets the byte count and starts the reporting thread.
        USBConstant.openFpvCalculation = true
        H517Constant.fpvDataLength = 0
        val calculationThread = CFPVThread()
        calculationThread.start()
    }

    override fun showCameraSet() {
        // Toggles the camera settings. The fragment type depends on the aircraft and is made once.
        // While it shows, head setting and metering are hidden.
        if (isVerticalScreen) {
            vsf()?.showCameraSet()
            return
        }
        if (!showCamSet) {
            showCamSet = true
            if (cameraSettingFragment == null) {
                cameraSettingFragment = if (AirType.isResolutionPlaneType(drone)) CameraSettingFragmentH717A() else CameraSettingFragment()
                supportFragmentManager.beginTransaction().replace(R.id.cameraSettingFrag, cameraSettingFragment as Fragment).commitAllowingStateLoss()
            } else {
                supportFragmentManager.beginTransaction().replace(R.id.cameraSettingFrag, cameraSettingFragment as Fragment).commitAllowingStateLoss()
            }
            rockMapDataFragment?.showSetAirHead(false)
            rightOptionFragment?.let {
                it.cameraSet(false)
            }
            rockMapDataFragment?.setShowCamParameterSet(true)
            rockMapDataFragment?.showPhotometric(false)
            rightOptionFragment?.showingCamSet = true
        } else {
            cancelCameraSet()
        }
    }

    override fun cancelCameraSet() {
        if (isVerticalScreen) {
            vsf()?.cancelCameraSet()
            return
        }
        // Calls the fragment's own teardown before removing it, and restores head setting and
        // metering.
        if (showCamSet) {
            rightOptionFragment?.showingCamSet = false
            showCamSet = false
            rockMapDataFragment?.showSetAirHead(true)
            rightOptionFragment?.cameraSet(true)
            cameraSettingFragment?.let {
                it.mOnDestroy()
                supportFragmentManager.beginTransaction().remove(it as Fragment).commitAllowingStateLoss()
            }
            rockMapDataFragment?.setShowCamParameterSet(false)
            if (AirType.isH717Type(drone)) rockMapDataFragment?.showPhotometric(true)
        }
    }

    override fun updateTimerCamera(timerCamShow: Boolean) {
        // A timer of 0 leaves the view as it was.
        vsf()?.updateTimerCamera(timerCamShow)
        if (timerCamShow) {
            if (drone.hCamera.timerCamTime != 0) {
                if (mVBinding.timerCamera.visibility == View.GONE) mVBinding.timerCamera.visibility = View.VISIBLE
                mVBinding.timerCamera.text = drone.hCamera.timerCamTime.toString()
            }
        } else {
            if (mVBinding.timerCamera.visibility == View.VISIBLE) mVBinding.timerCamera.visibility = View.GONE
        }
    }

    //自动对焦
    override fun photometricFocus(auto: Boolean) {
        // Auto metering locks to the centre and resets it to default; MyHandler message
        // VSF_CON_WHAT_104 follows at once.
        if (auto) {
            photometricLock = true
            vps_blc_mode_default()
        } else {
            photometricLock = false
        }
        mMyHandler?.removeMessages(H517Constant.VSF_CON_WHAT_104)
        mMyHandler?.sendEmptyMessageDelayed(H517Constant.VSF_CON_WHAT_104, 0)
    }

    private fun focusInit() {
        // Both lock buttons send lock mode with 1 to lock or 0 to unlock, based on the current
        // flag; focusLock flips the flag when the camera answers. Each tap keeps the frame up for
        // 2 s more.
        if (photometricLock) {
            vps_blc_mode_default()
        }
        mVBinding.cancelFocus.setOnClickListener { }
        mVBinding.lockRes.setOnClickListener {
            focusShowing = true
            mMyHandler?.removeMessages(FOCUS_HITE)
            mMyHandler?.sendEmptyMessageDelayed(FOCUS_HITE, 2000)
            if (focusCamLock) {
                LogX.e("cancelFocus  lock 解锁")
               sendSettingparam(H717CameraParamenter.VPS_BLC_MODE_E.VPS_BLC_MODE_LOCK.value, 0)

            } else {
                LogX.e("cancelFocus  lock 锁定")
                sendSettingparam(H717CameraParamenter.VPS_BLC_MODE_E.VPS_BLC_MODE_LOCK.value, 1)
            }
        }
        mVBinding.centerLock.setOnClickListener {
            focusShowing = true
            mMyHandler?.removeMessages(FOCUS_HITE)
            mMyHandler?.sendEmptyMessageDelayed(FOCUS_HITE, 2000)
            if (focusCamLockAuto) {
                LogX.e("cancelFocus  lockcenter 解锁")
                sendSettingparam(H717CameraParamenter.VPS_BLC_MODE_E.VPS_BLC_MODE_LOCK.value, 0)

            } else {
                LogX.e("cancelFocus  lockcenter 锁定")
                sendSettingparam(H717CameraParamenter.VPS_BLC_MODE_E.VPS_BLC_MODE_LOCK.value, 1)
            }
        }
    }

    private fun vps_blc_mode_default() {
        // Shows the centre frame and sends default metering; message VSF_CON_WHAT_104 follows
        // after 2 s.
        focusShowing = true
        mMyHandler?.removeMessages(H517Constant.VSF_CON_WHAT_104)
        mMyHandler?.sendEmptyMessageDelayed(H517Constant.VSF_CON_WHAT_104, 2000)
        cancelFocus()
        sendSettingparam(H717CameraParamenter.VPS_BLC_MODE_E.VPS_BLC_MODE_DEFAULT.value, 0)

    }

    //endregion

    //region android系统回调







    override fun onBackPressed() {
    }

    override fun onStart() {
        // Only calls super.
        super.onStart()
    }

    //endregion

    //region 实现接口方法

    override fun returnHome(isfly: Boolean) {

    }

    override fun afterReturnHome() {

    }

    /**
     * Stubs for listener methods this screen does not use; they return 0 or do nothing.
     */
    override fun getVerticalValue(): Float {
        return 0f
    }

    override fun getVerticalValuePercent(): Float {
        return 0f
    }

    override fun footerDx(dx: Float) {
    }

    override fun footerDy(dy: Float) {
    }

    override fun modeClicker(modeType: Int) {

    }

    override fun lineModeCallBacker(flyHeigh: Int, radius: Int) {

    }

    override fun loggerInfor(log: String) {

    }

    override fun add() {

    }

    override fun onClickBack() {

    }

    override fun taskClicker() {

    }







    override fun onWayPointTypeChangeLantener(type: Int) {
    }

    override fun onCompass(compass: Int) {
        // The vertical screen gets the stored phone angle on each compass update.
        vsf()?.setRemoteDirectiontips(angelDev)
    }












    //endregion

    //region 点击事件


    //endregion

    //region 私有方法

    /**
     * 取消点击对焦，恢复中心对焦
     */
    private fun cancelFocus() {
        // Switches the frame from the touch point back to the centre.
        mVBinding.touchFocusLay.visibility = View.GONE
        mVBinding.centerFocusLay.visibility = View.VISIBLE
    }

    /**
     * 点击设置拍照参数
     */
    private fun sendSettingparam(type: Int, value: Int) {
        LogX.e("sendCameraParameter type:" + type + " value:" + value)
        // The camera part is fixed to the metering (BLC) component.
        drone.sendMsgAPIH517A?.sendCamFocusLock(H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_BLC.value, type, value)
    }

    /**
     * 点击设置对焦点
     */
    private fun sendCamFocusPosition(x: Float, y: Float) {
        // The tap is turned into video pixels before sending, in custom metering mode.
        val tX = xToCamPostion(x)
        val tY = yToCamPostion(y)
        LogX.e("sendCameraParameter x:" + x + " tX:" + tX + " y:" + y + " tY:" + tY)
        drone.sendMsgAPIH517A?.sendCamFocusParameter(H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_BLC.value
            , H717CameraParamenter.VPS_BLC_MODE_E.VPS_BLC_MODE_CUSTOM.value, tX, tY)
    }

    private fun xToCamPostion(x: Float): Int {
        // The picture is as tall as the screen and centred, 16:9 unless 4:3. On 2400x1080 a 16:9
        // picture is 1920 wide with 240 borders, so x 1200 with videoWidth 3840 gives 3840 ×
        // 960/1920 = 1920.
        return if (drone.hCamera.picratio != H717CameraParamenter.VPS_PIC_RATIO_E.VPS_PIC_RATIO_4_3.value) {
            val videoWidth = screenHeight * (16.0 / 9.0)
            (H717CameraParamenter.videoWidth * (x - (screenWidth.toDouble() - videoWidth) / 2) / videoWidth).toInt()
        } else {
            val videoWidth = screenHeight * (4.0 / 3.0)
            (H717CameraParamenter.videoWidth * (x - (screenWidth.toDouble() - videoWidth) / 2) / videoWidth).toInt()
        }
    }

    private fun yToCamPostion(y: Float): Int {
        // Both ratios scale y by video height over screen height; y 540 of 1080 with 2160 gives
        // 1080.
        return if (drone.hCamera.picratio == H717CameraParamenter.VPS_PIC_RATIO_E.VPS_PIC_RATIO_4_3.value) {
            (H717CameraParamenter.videoHeight * y / screenHeight).toInt()
        } else {
            (H717CameraParamenter.videoHeight * y / screenHeight).toInt()
        }
    }

    override fun focusLock(mode: Int) {
        // Answers from the camera: custom clears the auto lock icon, lock clears the flag of the
        // current mode, and BUTT toggles it.
        if (mode == H717CameraParamenter.VPS_BLC_MODE_E.VPS_BLC_MODE_CUSTOM.value) {
            focusCamLockAuto = false
            if (mVBinding.focusCenter.visibility == View.VISIBLE) {
                mVBinding.focusCenter.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.exposure_m_unlocked))
            }
        } else if (mode == H717CameraParamenter.VPS_BLC_MODE_E.VPS_BLC_MODE_LOCK.value) {
            if (photometricLock) {
                focusCamLockAuto = false
                if (mVBinding.focusCenter.visibility == View.VISIBLE)
                    mVBinding.focusCenter.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.exposure_m_unlocked))
            } else {
                focusCamLock = false
                if (mVBinding.focusTouch.visibility == View.VISIBLE) {
                    mVBinding.focusTouch.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.exposure_locked_pre))
                }
            }
        } else if (mode == H717CameraParamenter.VPS_BLC_MODE_E.VPS_BLC_MODE_BUTT.value) {
            if (photometricLock) {
                if (!focusCamLockAuto) {
                    focusCamLockAuto = true
                    mVBinding.focusCenter.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.exposure_m_locked))
                } else {
                    focusCamLockAuto = false
                    mVBinding.focusCenter.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.exposure_m_unlocked))
                }
            } else {
                if (!focusCamLock) {
                    focusCamLock = true
                    if (mVBinding.focusTouch.visibility == View.VISIBLE) {
                        mVBinding.focusTouch.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.exposure_locked))
                    }
                } else {
                    focusCamLock = false
                    if (mVBinding.focusTouch.visibility == View.VISIBLE) {
                        mVBinding.focusTouch.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.exposure_locked_pre))
                    }
                }
            }
        }
    }

    /**
     * 是否在可对焦范围
     */
    private fun checkFocusIsInArea(dx: Float, dy: Float): Boolean {
        //计算可预览区域
        val videoWidth: Double = if (drone.hCamera.picratio == H717CameraParamenter.VPS_PIC_RATIO_E.VPS_PIC_RATIO_4_3.value) {
            screenHeight * (4.0 / 3.0)
        } else {
            screenHeight * (16.0 / 9.0)
        }
        // The allowed area leaves 2/15 of the picture at each edge. A 1920-wide picture with 240
        // borders on a 1080 screen gives left 496, right 1904, top 144 and bottom 936.
        val sTemp = (screenWidth.toDouble() - videoWidth) / 2
        LogX.e("sTemp=$sTemp")

        val right = (13.0 * videoWidth / 15 + sTemp).toInt()
        val left = (2.0 * videoWidth / 15 + sTemp).toInt()

        val top = (2.0 * screenHeight / 15).toInt()
        val bot = (13.0 * screenHeight / 15).toInt()

        // The outline view is added at index 0 once, on the first tap outside, and removed on a
        // tap inside.
        val isIn = dx > left + 1 && dx < right - 1 && dy > top && dy < bot
        if (!isIn) {
            if (focusArea == null) {
                focusArea = FocusRelativeLayout(this, left, top, right, bot)
                mVBinding.focusLay.addView(focusArea, 0)
            }
        } else {
            removeFocusArea()
        }
        LogX.e("sTemp:$sTemp $videoWidth screenWidth:$screenWidth isIn$isIn")
        return isIn
    }

    private fun removeFocusArea() {
        // Relies on the outline being child 0 of focusLay.
        if (focusArea != null) {
            mVBinding.focusLay.removeViewAt(0)
        }
        focusArea = null
    }

    //endregion

    override fun cancelFullScreen() {
        // Leaves full screen only if it is on.
        if (fullScreen) setFullScreen()
    }

    private fun setFullScreen() {
        // Toggles the panels with their slide animations. On leaving, the small window or the
        // thumbnail comes back as the thumbnail tag says; entering hides both.
        if (fullScreen) {//cancel full screen
            fullScreen = false
            this.mVBinding.fragmentOptionHeadView.visibility = View.VISIBLE
            this.mVBinding.fragmentOptionHeadView.startAnimation(
                AnimationUtils.loadAnimation(
                    this,
                    R.anim.fs_head_in
                )
            )
            this.mVBinding.h501mOptionHeadDataFragment.visibility = View.VISIBLE
            this.mVBinding.h501mOptionHeadDataFragment.startAnimation(
                AnimationUtils.loadAnimation(
                    this,
                    R.anim.fs_btm_in
                )
            )
            this.mVBinding.h501mOptionLeftFragment.visibility = View.VISIBLE
            this.mVBinding.h501mOptionLeftFragment.startAnimation(
                AnimationUtils.loadAnimation(
                    this,
                    R.anim.fs_left_in
                )
            )
            this.mVBinding.h501mOptionRightFragment.visibility = View.VISIBLE
            this.mVBinding.h501mOptionRightFragment.startAnimation(
                AnimationUtils.loadAnimation(
                    this,
                    R.anim.fs_right_out
                )
            )
            this.mVBinding.h501mOptionRightLocationshowFragment.visibility =
                View.VISIBLE
            this.mVBinding.h501mOptionRightLocationshowFragment.startAnimation(
                AnimationUtils.loadAnimation(this, R.anim.fs_right2_out)
            )
            this.mVBinding.alretra501FiveModeDialog.visibility = View.VISIBLE
            this.mVBinding.alretra501FiveModeDialog.startAnimation(
                AnimationUtils.loadAnimation(
                    this,
                    R.anim.fs_left2_in
                )
            )

            if (mVBinding.thumbnailMapChange.tag == "hide") {
                if (windowsTag == 1) {
                    this.mVBinding.cameraCircleLay.visibility = View.VISIBLE
                } else {
                    this.mVBinding.mapview.visibility = View.VISIBLE
                }
                this.mVBinding.radarButton.visibility = View.VISIBLE
                this.mVBinding.radarAir.visibility =  View.VISIBLE
                this.mVBinding.radarBg.visibility =   View.VISIBLE
                this.mVBinding.radarPlane.visibility = View.VISIBLE
                this.mVBinding.thumbnailMapChange.visibility = View.GONE
            } else {
                if (windowsTag == 1) {
                    this.mVBinding.cameraCircleLay.visibility = View.GONE
                } else {
                    this.mVBinding.mapview.visibility = View.GONE
                }
                this.mVBinding.radarButton.visibility = View.GONE
                this.mVBinding.radarAir.visibility =  View.GONE
                this.mVBinding.radarBg.visibility =   View.GONE
                this.mVBinding.radarPlane.visibility = View.GONE
                this.mVBinding.thumbnailMapChange.visibility = View.VISIBLE
            }
        } else {//full screen
            fullScreen = true
            this.mVBinding.fragmentOptionHeadView.visibility = View.GONE
            this.mVBinding.fragmentOptionHeadView.startAnimation(
                AnimationUtils.loadAnimation(
                    this,
                    R.anim.fs_head_out
                )
            )
            this.mVBinding.h501mOptionHeadDataFragment.visibility = View.GONE
            this.mVBinding.h501mOptionHeadDataFragment.startAnimation(
                AnimationUtils.loadAnimation(
                    this,
                    R.anim.fs_btm_out
                )
            )
            this.mVBinding.h501mOptionLeftFragment.visibility = View.GONE
            this.mVBinding.h501mOptionLeftFragment.startAnimation(
                AnimationUtils.loadAnimation(
                    this,
                    R.anim.fs_left_out
                )
            )
            this.mVBinding.h501mOptionRightFragment.visibility = View.GONE
            this.mVBinding.h501mOptionRightFragment.startAnimation(
                AnimationUtils.loadAnimation(this,
                    R.anim.fs_right_in
                )
            )
            this.mVBinding.h501mOptionRightLocationshowFragment.visibility =
                View.GONE
            this.mVBinding.h501mOptionRightLocationshowFragment.startAnimation(
                AnimationUtils.loadAnimation(this, R.anim.fs_right2_in)
            )
            this.mVBinding.alretra501FiveModeDialog.visibility = View.GONE
            this.mVBinding.alretra501FiveModeDialog.startAnimation(
                AnimationUtils.loadAnimation(
                    this,
                    R.anim.fs_left2_out
                )
            )
            this.mVBinding.mapview.visibility = View.GONE
            this.mVBinding.mapview.visibility = View.GONE
            this.mVBinding.radarButton.visibility = View.GONE
            this.mVBinding.thumbnailMapChange.visibility = View.GONE
            this.mVBinding.radarAir.visibility =  View.GONE
            this.mVBinding.radarBg.visibility =   View.GONE
            this.mVBinding.radarPlane.visibility = View.GONE
        }
    }

    fun showYoutobehelp() {
        // The help dialog is made once.
        if (helpdialogs == null) {
            helpdialogs = YoutobeHelpDialog(this)
        }
        helpdialogs!!.show()
    }

    /**
     * Starts the broadcast when a cached authorization younger than 30 minutes exists,
     * otherwise asks for authorization again.
     */
    fun getResultsFromApi() {
        // The helper and its loading dialog are made once and reused.
        if (null == this.utils) {
            val resources = this.resources
            val strloding = resources.getString(R.string.Living_start_auth)
            val loalDialog = DefaultDialog(this)
            loalDialog.showDialogForLoading(strloding)
            this.utils = YoutubeLoginUtils(this, loalDialog)
        }
        val preferences = this.getPreferences(Context.MODE_PRIVATE)
        val authToken = preferences.getString("authtoken", "")
        val result = preferences.getString("authresult", "")
        val time = preferences.getLong("authtime", 0)

        // The 30 minutes are 30 × 60 × 1000 = 1,800,000 ms. With a fresh token a broadcast starts
        // only if none exists or there is no stream address.
        if (TextUtils.isEmpty(authToken) || TextUtils.isEmpty(result) || System.currentTimeMillis() - time >= 30 * 60 * 1000) {
            this.utils!!.getResultsFromApi(this, true)
        } else if (null == CreateBroadcast.broadcast || TextUtils.isEmpty(LiveStreamModel.rtmpAddress)) {
            val accountName = preferences.getString(PREF_ACCOUNT_NAME, "")
            if (!TextUtils.isEmpty(accountName)) {
                this.utils!!.setAccountName(accountName)
            }
            this.utils!!.sendBroadcast()
        }
    }

    //method login on youtube
    fun loginYoutube() {
        // utils must already exist, made by getResultsFromApi.
        this.utils!!.getResultsFromApi(this, false)
    }

    val h717AActivity: H717AActivity
        get() = this

    override fun onCreateView() {}

    override fun initViews(view: View) {}

    override fun sentFocalData(value: Double) {
        // Shows, say, "2.5x", sends 250 to the presenter, and hides the label 800 ms after the
        // last change.
        mVBinding.cameraZoom.setText(Utils.formateDoubleOne(value)+"x")
        hpresenter.setCameraZoom((value*100).toFloat())

        mVBinding.cameraZoom.setVisibility(View.VISIBLE)
        mMyHandler?.removeMessages(camZoomWhat)
        mMyHandler?.sendEmptyMessageDelayed(camZoomWhat, 800)
    }

    override fun camZoomUpdate() {
        rightOptionFragment?.updateCamZoomValue(drone.hCamera.camZoom)
    }

    override fun backToAlternatePoint() {
        // Sent only while connected with the motors running; each other case shows its tip.
        if (airIsConnection) {
            if (!drone.airHeartBeat.isMotorRunning()) {
                noticeTip(resources.getString(R.string.alretra_501_open_fly), AnimMessage.SUGGEST_TYPE, 3000)
            } else {

                hpresenter.backToAlternatePoint(2)
            }

        } else {
            noticeTip(resources.getString(R.string.disconnected), AnimMessage.SUGGEST_TYPE, 3000)
        }
    }

    override fun TWForbidAreaTip(msg: String) {
        // Shows the no-fly text from the caller.
        noticeTip(msg, AnimMessage.SUGGEST_TYPE, 3000)
    }

    override fun detectModeRunning(running: Boolean) {
        // A stop reported while the second detection was running also stops detection here.
        vsf()?.detectModeRunning(running)
        // 检测模式被停止时同步关闭
        if (!running && detectRunningV2) {
            startOrStopDetectionMode(false)
        }
        detectRunningV2 = running
    }

    private fun remoteDirectiontips() {
    }

    override fun cancelCustomizeReturn() {
        hpresenter.cancelCustomizeReturn()
    }

    override fun clearTrajectory() {
        gestureMapFragment?.clearTrajectory()
    }

    override fun setCustomizeReturn() {
        hpresenter.setCustomizeReturn()
    }

    override fun remoteTypeChange(change: Boolean) {
        // Both rocker fragments are rebuilt on their next open.
        remoteTypeChangeOne = change
        remoteTypeChangeTwo = change
    }

    override fun onWaypointTypeChanged(newItem: AirMissionItem?, oldItem: AirMissionItem?) {}

    override fun log(log: String?) {
        if (log == null) return
        LogX.e(log)
        vsf()?.log(log)
    }

    override fun receiveInstructions(msg: Message) {

    }

    override fun setFragmentBgStatus(playing: Boolean, windowsTag: Int) {

    }

    private fun showWifiAndBluetoothTips() {
        //显示WiFi和蓝牙是否打开的提示
        if (DataHolder.getInstance().isNoShow)
         return
        val aC = h717AActivity
        if (!Utils.isOpenWifi(aC)&&!Utils.isOpenBluetooth(aC))
            return
        if (wifiAndBluetoothTipsDialog == null) {
            wifiAndBluetoothTipsDialog = CommonDialog.BuilderType(aC)
                .setDialogType(CommonDialog.TITLE_TIPS)
                .setTitle(R.string.warm_tip)
                .setContent(R.string.TurnOff_WifiBluetooth_Reminders)
                .setLeftButton("") { dialog, _ ->
                    dialog.dismiss()
                }
                .setRightButton(R.string.i_got_it) { dialog, _ ->
                    dialog.dismiss()
                }
                .setDisListener{
                    wifiAndBluetoothTipsDialog = null
                }.build()

        }
        wifiAndBluetoothTipsDialog?.show()

        DataHolder.getInstance().isNoShow = true
    }
    

    override fun alternateLandingItemClick(alternatePointPlanning: AlternatePointPlanning) {
        gestureMapFragment!!.alternateLandingItemClick(alternatePointPlanning)
    }
    

    override fun clearAlternateLanding() {
        gestureMapFragment!!.alternateLandingClear()
    }

    override fun fkDetectStatus(status: DetectStatusBean) {
        // Each code gets a fixed text, and codes not listed give an empty notice. A status before
        // detection runs opens image follow. SHOW_GO shows the frame once. LOST vibrates once
        // after a following status, subject to a 3 s check.
        if (isVerticalScreen) {
            vsf()?.fkDetectStatus(status)
            return
        }

        val what = status.getDetectStatus()
        var error: String = ""

        when(what){
            0 -> { error = "未跟随" }
            1  ->{ error = "可跟随-UI上显示GO" }
            2 -> {error = "正在跟随"
                vibrate = true
            }
            3 ->{ error = "目标丢失" }
            4  -> { error = "目标太小,请靠近" }
            5 -> { error = "目标过大,请远离"}
            6  ->{ error = "高度低于4米，进入失败" }
            7 ->{ error = "无人机不在悬停模式，不能开启此功能或自动退出" }
            8  ->{ error = "电量过低(小于25%),不能开启或自动退出" }
            9   ->{ error = "飞机未起飞，不能开启或自动退出" }
            101  ->{ error = "高度过低" }
        }


        // 未启动
        if (!detectRunningV2 && !isDetectionMode) {
            choosePicFollow()
        }

        noticeTip(error, AnimMessage.SUGGEST_TYPE, 2000)
        if (status.getDetectStatus() == H517Constant.DeStatus.SHOW_GO.value) {
            if (!showGoV2) {
                showGoV2 = true
                showGOLayout()
            }
            adjustShowGo = true
        } else {
            adjustShowGo = false
            if (showGOing) {
                goDismiss()
            }
        }
        if (status.getDetectStatus() == H517Constant.DeStatus.LOST.value){
            if (!Utils.isFastClickOverChangeTime(3000))
            {
                noticeTip("目标丢失", AnimMessage.SUGGEST_TYPE, 1000)
                if (vibrate) {
                    vibrate = false
                    hpresenter.vibrate()
                }
            }
        }
    }

    override fun fingerClickPosition(tag: TargetPositionV2) {
        // The custom flag 2 marks a tap position, sent in screen size.
        tag.setCustom(2)
        hpresenter.sendDetectPosition(tag, screenWidth, screenHeight, 0)
    }

    override fun fingerCancel() {
        LogX.e("fingerCancle 取消")
    }

    override fun globalSet() {
        // Opens the global horizon calibration panel.
        showGlobalHorCalib()
    }


    override fun setPresenter(presenter: H717AContract.Presenter) {
    }










    fun setRocketDistance(rocketDistance: Int) {
        // Distance used by the rocket and go-away starts.
        this.rocketDistance = rocketDistance
    }





















    override fun startExhaustionModeView() {
        // Closes the mode list and starts the exhaustion mode.
        showSelectModle(false)
        hpresenter.startExhaustionMode(true)
    }

    override fun startWaypointHisV2(finishType: Int, returnHeight: Int) {
        hpresenter.startWaypointHisV2(finishType, returnHeight)
    }




    override fun updateDetectPosition() {
        // Only the vertical screen uses this.
        if (isVerticalScreen) {
            vsf()?.updateDetectPosition()
            return
        }
    }

    override fun updateMap(newPath: List<Point>) {
    }

    override fun updateVideoWH(videoType: Int, width: Int, height: Int) {
        // The vertical screen is told whether software decoding is in use.
        vsf()?.updateVideoWH(videoType, width, height, videoFragment is FFVideoFragment717)
    }

    override fun uploadWaypointHis(type: Int, finishType: Int, returnHright: Int) {
        hpresenter.uploadWaypointHis(type, finishType, returnHright)
    }

    // Runs the gimbal-follow loop while detection mode is active and no other action is running
    inner class GZDealDataThread : Thread() {
        /**
         * The loop ends as soon as detection stops, the target is lost, or a creative mode starts.
         * dealRock starts a new thread on the next box.
         */
        override fun run() {
            try {
                gzDThreaRunning = true
                while (isDetectionMode && !isLost && !ellipseRunning && !roketRunning && !goAwayRunning) {
                    // Every third 5 ms loop updates the rudder and elevator.
                    rocketRunTime++
                    if (rocketRunTime >= 3) {
                        dealGZRocket()
                        rocketRunTime = 0
                    }
                    if (clickGO && !hadUseRocket) {
                        cloundRunTime++
                        if (cloundRunTime >= 2) {
                            cloundRunTime = 0
                        }
                    }
                    Thread.sleep(5L)
                }
                gzDThreaRunning = false
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    inner class MyHandler(activity: Activity) : Handler(Looper.getMainLooper()) {
        val mActivityReference: WeakReference<Activity> = WeakReference(activity)

        override fun handleMessage(msg: Message) {
            // Messages are handled only while the activity reference is alive.
            if (mActivityReference.get() != null) {
                when (msg.what) {
                    1 -> {
                        // Draws the map scale; a zoom of 0 or less is skipped.
                        if (zoomSize > 0.0) {
                            mVBinding.scaleView.update(zoomSize, latitudeSize)
                        }
                    }

                    2 -> {
                        debugFragment?.detectLog7(msg.obj.toString())
                    }

                    // A failed RTC token request is retried with the channel it was for.
                    5 -> {
                        // Repeats the last RTC token request.
                        lastRtcTokenBus?.let { requestRtcToken(it) }
                    }

                    SHOWCAMSHUTTER -> {
                        mVBinding.cameraShutter.visibility = View.GONE
                    }

                    FOCUS_HITE -> {
                        mVBinding.focusLay.visibility = View.GONE
                        mVBinding.focusTouch.setImageDrawable(
                            ContextCompat.getDrawable(
                                AlretraApplication.getApplication(),
                                R.drawable.exposure_locked_pre
                            )
                        )
                        focusShowing = false
                    }

                    camZoomWhat -> {
                        mVBinding.cameraZoom.visibility = View.GONE
                    }
                }
            }
        }
    }

    inner class MyHandlerDetectin(activity: Activity) : Handler(Looper.getMainLooper()) {
        val mActivityReference: WeakReference<Activity> = WeakReference(activity)

        override fun handleMessage(msg: Message) {
            // Runs only while the activity reference is alive.
            if (mActivityReference.get() != null) {
                when (msg.what) {
                    1 -> dealDetectionPosition()

                    3 -> {
                        debugFragment?.detectLog3("$pjSurfaceTime2")
                        // The warning needs all three creative modes running together with
                        // detection.
                        if (pjSurfaceTime2 >= maxDetectSurfaceLimixT + 1 && pjSurfaceTime2 < 1000L
                            && isDetectionMode && !Utils.isCheckGZFastTips(15000L)
                            && ellipseRunning && roketRunning && goAwayRunning
                        ) {
                            noticeTip(
                                resources.getString(R.string.detection_error_1),
                                AnimMessage.WARNING_TYPE,
                                5000
                            )
                        }
                        // Lowers the video size while frames arrive slowly, restores it otherwise
                        if (isDetectionMode && !Utils.isSurfaceCheckFastClick(60000L)) {
                            // Averages above 50 ask for stream size 20 and others for 50, checked
                            // no more than Utils.isSurfaceCheckFastClick(60000) allows.
                            if (pjSurfaceTime2 > 50L) {
                                sendSwichVideoSize(20)
                            } else {
                                sendSwichVideoSize(50)
                            }
                        }
                    }

                    109 -> {
                        // Developer values from the tracker and the follow maths.
                        if (gzDeveloperMode) {
                            val s = msg.obj.toString()
                            debugFragment?.detectLog4(s)
                            debugFragment?.detectLog5("${positonY}  yP:" +
                                CommonTools.floatDouble_OnePoint(yPosition, 3) + " Y1:" +
                                Y1 + "  Y2:" + Y2 + " C：" +
                                CommonTools.floatDouble_OnePoint(gzCurrentServoRaw) +
                                "  \ndif:" + CommonTools.floatDouble_OnePoint(gzCurrentServoRaw - gzBCloundRate) +
                                "  e:" + CommonTools.floatDouble_OnePoint(elevator) +
                                " addE:" + CommonTools.floatDouble_OnePoint(angleElevator) +
                                " RE:" + CommonTools.floatDouble_OnePoint(eTemp) + " ")
                        }
                    }
                }
            }
        }
    }

    // ---------------------------------------------------------------------------------------
    // H717 additions: the vertical-shoot screen (H717VSFragment), the 717-only view callbacks and
    // the VS fragment's option listener.
    // ---------------------------------------------------------------------------------------

    /** The VS fragment once its view exists; calls made before that are dropped. */
    private fun vsf(): H717VSFragment? = vsFragment?.takeIf { it.isAdded && it.view != null }

    // Vertical shoot: the VS fragment is laid over the video and the landscape panels are hidden.
    override fun showScreenSwitching() {
        // Uses the current video size for the new fragment, or the detection picture size when
        // none is known. The camera is put full screen unless it already is.
        if (isVerticalScreen) return
        isVerticalScreen = true
        cancelFullScreen()
        setHorizontalPanels(false)
        if (vsFragment == null) {
            val w = videoFragment?.videoWidth ?: 0
            val h = videoFragment?.videoHeight ?: 0
            vsFragment = H717VSFragment.newInstance(
                this,
                if (w > 0) w else Constants.DETECTION_PIC_WIDTH,
                if (h > 0) h else Constants.DETECTION_PIC_HEIGHT,
                app
            )
            supportFragmentManager.beginTransaction().add(R.id.h717VScreen, vsFragment!!).commitAllowingStateLoss()
        }
        mVBinding.h717VScreen.visibility = View.VISIBLE
        mVBinding.h717VScreen.bringToFront()
        mVBinding.h717HScreen.visibility = View.GONE
        // windowsTag 2 means the camera already fills the screen.
        if (windowsTag != 2) hpresenter.switchPlay()
    }

    override fun closeFullscreen(isTip: Boolean) {
        // The fragment is kept, only hidden, so the next switch reuses it.
        if (!isVerticalScreen) return
        isVerticalScreen = false
        mVBinding.h717VScreen.visibility = View.GONE
        mVBinding.h717HScreen.visibility = View.VISIBLE
        setHorizontalPanels(true)
        if (isTip) {
            noticeTip(getString(R.string.cam_vertical_shot_limt), AnimMessage.SUGGEST_TYPE, 3000)
        }
    }

    private fun setHorizontalPanels(show: Boolean) {
        // Panels hidden or restored together around vertical shooting.
        val v = if (show) View.VISIBLE else View.GONE
        mVBinding.fragmentOptionHeadView.visibility = v
        mVBinding.h501mOptionHeadDataFragment.visibility = v
        mVBinding.h501mOptionLeftFragment.visibility = v
        mVBinding.h501mOptionRightFragment.visibility = v
        mVBinding.h501mOptionRightLocationshowFragment.visibility = v
        mVBinding.alretra501FiveModeDialog.visibility = v
    }

    override fun setSwitchViewOpt() {
        vsf()?.selectPlayCamera()
    }


    override fun setPTZAnglePosition() {
        // The aircraft coordinates line sits where the gimbal angle is drawn, so the angle moves
        // below it while the coordinates are shown.
        val showLatLon = PreferencesUtils.getInstance().getBoolean("SHOW_LATITUDE_LONGITUDE", false)
        // The angle moves down by its own height.
        mVBinding.llPTZAngle.translationY = if (showLatLon) mVBinding.llPTZAngle.height.toFloat() else 0f
        vsf()?.setCloudAngle(lastCloudAngle)
    }


    override fun setAirGroundClearance(bottomDis: Float) {
        // A non-positive distance means the downward sensor has no reading.
        if (bottomDis <= 0f) {
            // Otherwise the clearance is shown with one decimal and "m".
            mVBinding.llAirGroundClearance.visibility = View.GONE
        } else {
            mVBinding.llAirGroundClearance.visibility = View.VISIBLE
            mVBinding.tvAirGroundClearance.text = CommonTools.floatDouble_OnePoint(bottomDis.toDouble()) + "m"
        }
    }

    override fun supportVideoMultichannel() {
        // The aircraft can send the obstacle-avoidance picture as a second channel.
        mVBinding.AvoidanceVideoRoot.visibility = View.VISIBLE
    }

    override fun updateAvoidanceVideo() {
        // The avoidance decoder is picked the same way as the main one and made once.
        mVBinding.avoidanceVideoLay.visibility = View.VISIBLE
        mVBinding.avoidanceVideoBg.visibility = View.GONE
        if (avoidVideoFragment == null) {
            avoidVideoFragment = if (Utils.usSoftwareDecode(drone)) FFAvoidVideoFragment() else CustomAvoidVideoFragment()
            supportFragmentManager.beginTransaction().add(R.id.avoidanceVideo, avoidVideoFragment!!).commitAllowingStateLoss()
        }
    }

    override fun closeAvoidanceVideo() {
        // The layer shows its background again after the video is removed.
        avoidVideoFragment?.let {
            supportFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
        }
        avoidVideoFragment = null
        mVBinding.avoidanceVideoLay.visibility = View.GONE
        mVBinding.avoidanceVideoBg.visibility = View.VISIBLE
    }

    override fun queryForbidAreaInfo() {
        // The callback class handles the reply.
        HubApi.getForbidAreaInfo(ForbidAreaInfoCallback())
    }

    override fun showForbidAreaTips() {
        noticeTip(getString(R.string.nofly_zone_remind), AnimMessage.WARNING_TYPE, 5000)
    }

    override fun autoParkStatus(status: Int) {
        // 0 ends automatic parking; any other value means it is running.
        if (status == 0) {
            // Stops only a park this screen knows is running.
            if (isAutoParking) stopPark()
        } else {
            isAutoParking = true
            mVBinding.parkingLay.visibility = View.VISIBLE
        }
    }

    override fun fkParkPosition() {
        // The park layer is brought in front of the video.
        mVBinding.parkingLay.visibility = View.VISIBLE
        mVBinding.parkingLay.bringToFront()
    }

    override fun delayDigicamSuccess(success: Boolean) {
        // A failed start closes the panel and shows the start-failed tip.
        if (success) {
            delayCamRunning = true
            modeFragment?.setDelaynMode(true)
        } else {
            delayCamRunning = false
            isDelayModeClick = false
            removeCamFrag(0x00)
            noticeTip(getString(R.string.h501m_start_mode_false), AnimMessage.SUGGEST_TYPE, 3000)
        }
    }

    override fun dissmiss4GDialogAndClearData() {
        // Clears the dialog and the 4G values, and hides the 4G icon.
        module4GInfoDialog?.dismiss()
        module4GInfoDialog = null
        drone.air4GData.resetSignalParameters(0x01)
        headDataFragment?.set4GViewShow(false)
    }

    override fun setControlBattery(controlBattery: Int) {
        headDataFragment?.setControlBattery(controlBattery)
    }

    override fun updateCustomizeReturnMarker(latitude: Double, longitude: Double) {
        gestureMapFragment?.updateCustomizeReturnMarker(latitude, longitude)
    }

    override fun setCustomizeReturnSuc() {
        gestureMapFragment?.setCustomizeReturnPoint()
    }

    override fun cancelCustomizeReturnSuc() {
        gestureMapFragment?.cancelCustomizeReturnPoint()
    }

    override fun commNiticeMessage(tipContent: String?, tipType: Int, tipShowTime: Int, showState: Int) {
        // Unlike commNiticeMessage, the state is passed on and the text has no filter.
        if (tipContent == null) return
        noticeAnimationManager?.addAnimalMessage(AnimMessage(tipContent, tipType, tipShowTime, showState))
        vsf()?.noticeTipLongTime(tipContent, tipType, tipShowTime, showState)
    }

    override fun showRangeModeView() {
        // Range mode uses the mode panel state; the vertical screen gets the same.
        showSelectModle(false)
        hintLeftRightView(true)
        modeFragment?.setRangeMode(true)
        vsf()?.setRangeMode(true)
    }

    override fun showGlobalHorCalib() {
        // The panel is made once and removed when it closes.
        mVBinding.globalCalibFrame.visibility = View.VISIBLE
        mVBinding.globalCalibFrame.bringToFront()
        if (globalHorFragment == null) {
            globalHorFragment = GlobalHorFragment()
            globalHorFragment!!.setClicklistener(object : GlobalHorFragment.GlobalHorFragmentInterface {
                override fun lmClose() {
                    globalHorFragment?.let {
                        supportFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
                    }
                    globalHorFragment = null
                    mVBinding.globalCalibFrame.visibility = View.GONE
                }
            })
            supportFragmentManager.beginTransaction().add(R.id.globalCalibFrame, globalHorFragment!!).commitAllowingStateLoss()
        }
    }

    override fun messageReceived4G() {
        module4GInfoDialog?.set4GDataView(drone.air4GData)
        headDataFragment?.set4GViewData(drone.air4GData)
    }

    override fun setCalHistogram(calHistogramArray: CalHistogramBean?) {
        // A null bean, hidden flag or missing values hide the chart. Otherwise each value is
        // plotted as a point at its index.
        val values = calHistogramArray?.histogramArray
        if (calHistogramArray == null || !calHistogramArray.isShow || values == null) {
            mVBinding.rlCalHistogramRoot.visibility = View.GONE
            return
        }
        val points = ArrayList<PointValue>()
        for (i in values.indices) points.add(PointValue(i.toFloat(), values[i]))
        val line = Line(points).setColor(Color.WHITE).setHasPoints(false).setFilled(true)
        val lines = ArrayList<Line>()
        lines.add(line)
        mVBinding.flCalHistogramChart.lineChartData = LineChartData(lines)
        mVBinding.rlCalHistogramRoot.visibility = View.VISIBLE
    }

    override fun showCalHistogram() {
        // Reads SHOW_CAL_HISTOGRAM; hiding the frame also hides the chart.
        val show = PreferencesUtils.getInstance().getBoolean("SHOW_CAL_HISTOGRAM", false)
        mVBinding.flCalHistogramRoot.visibility = if (show) View.VISIBLE else View.GONE
        if (!show) mVBinding.rlCalHistogramRoot.visibility = View.GONE
    }

    override fun isExhaustionMode(isShow: Boolean, isTurn: Boolean) {
        // isShow: the aircraft is in exhaustion (low power) mode; isTurn: it is turning back.
        if (isShow) {
            noticeTip(
                getString(if (isTurn) R.string.recommendedReturn_dueto_rc_lowpower else R.string.remote_low_battery_tip),
                AnimMessage.WARNING_TYPE, 5000
            )
        }
    }

    override fun updateAirHWSiliconData() {
        // Air-side link readings from the heartbeat.
        val hb = drone.airHeartBeat
        mVBinding.tvHWAirRSSI.text = hb.rssi.toString()
        mVBinding.tvHWAirRateLevel.text = hb.rate_level.toString()
        mVBinding.tvHWSiliconBitrate.text = hb.fpv_bitrate.toString()
    }

    override fun updateRCHWSiliconData() {
        // The remote reports the frames it received: index, type, size and decode time.
        val hb = drone.airHeartBeat
        mVBinding.tvHWRSSI.text = hb.height.toString()
        mVBinding.tvHWRateLevel.text = "${hb.frame_index} ${hb.frame_type} ${hb.frame_size} ${hb.frame_time}ms"
    }

    override fun showVideoBackground(delayed: Long) {
        // The background is shown after the delay unless the video comes back before then.
        vbgsDelayedHandler.removeCallbacksAndMessages(null)
        showingVideoBackgroun = true
        vbgsDelayedHandler.postDelayed(vbgsDelayedRunnable, delayed)
    }

    override fun connectRemote() {
        // Reconnects the remote link.
        drone.mavLinkClient.startDirectL()
    }

    override fun cameraParamenter() {
        // New camera parameters: the camera panel of the screen in use redraws its mode.
        rightOptionFragment?.setCameraType(drone.hCamera.cameraMode)
        vsf()?.setCameraType(drone.hCamera.cameraMode)
    }

    override fun cloundFineTuning() {
        // Shows the calibration success tip.
        noticeTip(getString(R.string.alretra_calibration_success), AnimMessage.DESC_TYPE, 3000)
    }

    override fun showRIDSN4OQC() {
        // The RID serial is shown only to factory (OQC) testers.
        if (PreferencesUtils.getInstance().getBoolean("OQC_LOGIN", false) && drone.ridData.isRIDIsInstalled) {
            mVBinding.tvRIDSN.visibility = View.VISIBLE
            mVBinding.tvRIDSN.text = "RID SN: " + drone.ridData.getRIDSN()
        } else {
            mVBinding.tvRIDSN.visibility = View.GONE
        }
    }

    override fun consumeMode1FreeNum(mPaidMode: PaidModesBean.DataBean) {
        // A free trial left lets the chosen image mode go on; without one the mode stays locked.
        val left = mPaidMode.try_num - mPaidMode.already_try_num
        // For example 3 tries with 3 used leaves 0, and the mode stays locked.
        if (left <= 0) {
            noticeTip(getString(R.string.paid_mode_txt4), AnimMessage.SUGGEST_TYPE, 3000)
            return
        }
        // Only image follow and image surround are run; other codes do nothing.
        when (PaidModesUtil.getModeType4IdentificationCode(mPaidMode.identification_code ?: "")) {
            "FOLLOW_IMAGE_FOLLOW" -> hpresenter.doIntelligenceFollowMode()
            "SURROUND_IMAGE_SURROUND" -> hpresenter.doImageSurroundMode()
            else -> {}
        }
    }

    override fun showPaidModesDialog(mPaidMode: PaidModesBean.DataBean) {
        // Only one pay dialog at a time; any event closes it.
        modePayDialog?.dismiss()
        modePayDialog = ModePayDialog(this, object : ModePayDialog.ModePayDialogEvent {
            override fun onModePayDialogEvent(eventType: Int, mPaidMode: PaidModesBean.DataBean) {
                modePayDialog?.dismiss()
                modePayDialog = null
                when (eventType) {
                    R.id.btnContinueExperience -> consumeMode1FreeNum(mPaidMode)
                    R.id.btnShowMorePaidModes, R.id.btnBuyNow ->
                        startActivity(Intent(this@H717AActivity, MorePaidModeActivity::class.java))
                    else -> {}
                }
            }
        }, mPaidMode)
        modePayDialog?.show(this)
    }

    override fun showPromptTipsView(crashTime: String) {
        // Tapping the icon shows the crash time.
        mVBinding.imgMaintenancePrompt.visibility = View.VISIBLE
        mVBinding.imgMaintenancePrompt.setOnClickListener {
            noticeTip(crashTime, AnimMessage.SUGGEST_TYPE, 5000)
        }
    }

    override fun againLoginRTM() {
        // The RTM token state goes back to "not asked" so the next heartbeat asks again.
        drone.air4GData.setIsGetRtmToken(0)
        // The RTM token state goes back to "not asked" and a new RTM token is requested.
        requestToken("rtm", RtmTokenSendListener(this))
    }

    override fun agoraStateMessage(state: Int) {
        // Agora reports 3 once the 4G video channel is joined.
        LogX.e("H717A agora state:$state")
        videoFragment?.setJoined(state == 3)
        headDataFragment?.set4GViewData(drone.air4GData)
    }

    override fun onDrone4GHeartbeat(air4GData: Air4GData) {
        // Passes the heartbeat to the head bar and the 4G dialog.
        headDataFragment?.set4GViewData(air4GData)
        module4GInfoDialog?.set4GDataView(air4GData)
    }

    override fun isOpen4GHeartbeat(air4GData: Air4GData) {
        headDataFragment?.set4GViewShow(air4GData.isUse4G)
        // State 1: the aircraft sent the channel; the tokens are fetched and sent back.
        if (air4GData.isGetRtcToken == 1) requestToken("rtc", RtcTokenSendListener(this))
        if (air4GData.isGetRtmToken == 1) requestToken("rtm", RtmTokenSendListener(this))
    }

    override fun isShow4GIT(isShow: Boolean) {
        headDataFragment?.isShow4GIT(isShow)
    }

    override fun isShow4GSet(isShow: Boolean) {
        headDataFragment?.set4GViewShow(isShow)
    }

    override fun setRIDInspectStutas(isShow: Boolean, status: Int) {
        headDataFragment?.setRIDInspectStutas(isShow, status)
    }

    override fun showAbnormalData() {
        mVBinding.imgMaintenancePrompt.visibility = View.VISIBLE
    }

    override fun toRIDInspect() {
        RIDInspectDialog(this, RidInspectDialogEventListener()).show()
    }

    override fun showTemperature() {
        CPUTemperatureDialog.showDialog(this)
    }

    override fun toSet4GModule() {
        // The dialog is made once; type 0 from it clears the reference, and registerActivity must
        // be set.
        if (module4GInfoDialog == null) {
            module4GInfoDialog = Module4GInfoDialog(this, object : Module4GInfoDialog.Module4GInfoDialogListener {
                override fun module4GInfoDialogEvent(type: Int) {
                    if (type == 0) module4GInfoDialog = null
                }

                override fun showMessage(msg: String?) {
                    if (!TextUtils.isEmpty(msg)) noticeTip(msg!!, AnimMessage.SUGGEST_TYPE, 3000)
                }

                override fun showToast(msg: String?) {
                    if (!TextUtils.isEmpty(msg)) noticeTip(msg!!, AnimMessage.DESC_TYPE, 3000)
                }
            }, registerActivity!!)
        }
        module4GInfoDialog?.show(this)
    }

    /**
     * Asks the server for an RTC/RTM token of the aircraft; the listener sends it on to the
     * aircraft. The server is the one CommonUrl names (a setting, 127.0.0.1 by default).
     */
    private fun requestToken(type: String, listener: OkHttpUtil.OnDataListener) {
        // A null serial is sent as an empty string.
        val params = HashMap<String, String>()
        params["sn"] = drone.airBaseParameters.activationSN ?: ""
        params["type"] = type
        OkHttpUtil.postForm(CommonUrl.serverUrl() + "/api/agora/token", params, listener)
    }

    /** Fetches the RTC token for a channel the aircraft reported; the video joins once it lands. */
    private fun requestRtcToken(bus: RTCTokenBus) {
        // Null bus fields are sent as empty strings, and the listener gets the bus.
        val params = HashMap<String, String>()
        params["sn"] = bus.sn ?: ""
        params["channel"] = bus.channelName ?: ""
        params["uid"] = bus.uidStr ?: ""
        params["type"] = "rtc"
        OkHttpUtil.postForm(CommonUrl.serverUrl() + "/api/agora/token", params, RtcTokenResponseListener(this, bus))
    }

    // ---------------------------------------------------------------------------------------
    // VSFOptionListener: the VS fragment's controls act through the presenter and the map here.
    // ---------------------------------------------------------------------------------------

    override fun option(tool: Common.EditorTools) {
        // Tools from the vertical screen go straight to the presenter.
        hpresenter.option(tool)
    }

    override fun removeVSFItemDetail() {
        removeItemDetail()
    }

    override fun findAriLoction() {
        hpresenter.findAriLoction()
    }

    override fun setVSFSwitchViewOpt() {
        setSwitchViewOpt()
    }

    override fun editToolChanged(tool: Common.EditorTools) {
        editorToolChanged(tool)
    }

    override fun setCameraZoom(cameraZoom: Float) {
        hpresenter.setCameraZoom(cameraZoom)
    }

    override fun findLocation(lat: Double, lng: Double) {
        gestureMapFragment?.findLocation(lat, lng)
    }

    override fun switchPlay() {
        hpresenter.switchPlay()
    }


    /**
     * Any other type starts pad detection.
     */
    override fun optVideoFragment(type: Int) {
        // 0 stops the video fragment's tracking thread before a new target is drawn.
        if (type == 0) {
            videoFragment?.stopThread()
        } else {
            videoFragment?.parkInit()
        }
    }

    // The VS screen stopped a mode that failed to start: 1 range mode, 2 beginner mode.
    override fun stopMode(type: Int) {
        // Any other type stops all modes.
        when (type) {
            1 -> modeFragment?.setRangeMode(false)
            2 -> modeFragment?.setBeginnerMode(false)
            else -> fnStopAllMode()
        }
    }

    override fun vsfCleanMapPoint() {
        cleanMapPoint()
    }

    override fun videoDetectInit(picX: Int, picY: Int, picX2: Int, picY2: Int, type: Int) {
        videoFragment?.gzInit(picX, picY, picX2, picY2, type)
    }

    /**
     * The vertical screen's detection options are passed to the presenter unchanged.
     */
    override fun detectVSFOption(opt: Int, confirmation: Short, param: Float, param2: Float, param6: Int) {
        hpresenter.detectOption(opt, confirmation, param, param2, param6)
    }

    override fun detectVSFSpeedOption(opt: Int, confirmation: Short, param: Float, param6: Int) {
        hpresenter.detectSpeedOption(opt, confirmation, param, param6)
    }

    override fun showSurroundCircle(airRadius: Double) {
        gestureMapFragment?.showSurroundCircle(airRadius)
    }

    override fun cleanSurroundCircle() {
        gestureMapFragment?.cleanSurroundCircle()
    }

    override fun stopAllMode() {
        fnStopAllMode()
    }

    /**
     * Sends PAUSE for the given detect mode.
     */
    override fun onVSFFollowPause(detectMode: Int) {
        hpresenter.detectOption(
            H517Constant.DetectOption.PAUSE.value,
            AirModeConstantH501M.OriginalityMode.DETECT_SEND.value.toShort(), 0f, 0f, detectMode
        )
    }

    override fun cancelVSFFollow() {
        hpresenter.cancelFollow()
    }

    override fun startVSFFollowMode(detectMode: Int) {
        hpresenter.detectOption(
            H517Constant.DetectOption.BEGIN.value,
            AirModeConstantH501M.OriginalityMode.DETECT_SEND.value.toShort(), 0f, 0f, detectMode
        )
    }

    override fun startVSFFollow() {
        hpresenter.startFollow()
    }

    override fun onDisconnectionStatusView() {
        onDisconnectionStatus()
    }

    override fun sendDetectPosition(position: TargetPositionV2?, playWidth: Int, playHeight: Int, flag: Int) {
        if (position == null) return
        hpresenter.sendDetectPosition(position, playWidth, playHeight, flag)
    }

    override fun sendDetectPosition2(x: Int, y: Int, x2: Int, y2: Int, imgWidth: Int, imgHeight: Int, sysTime: Long) {
        hpresenter.sendDetectPosition(x, y, x2, y2, imgWidth, imgHeight, sysTime)
    }

    override fun startVSFSurround() {
        hpresenter.startSurround()
    }

    override fun startVSFSurroundMode() {
        // Detect mode 1 is the surround conduct mode of the follow-mode selector.
        hpresenter.detectOption(
            H517Constant.DetectOption.BEGIN.value,
            AirModeConstantH501M.OriginalityMode.DETECT_SEND.value.toShort(), 0f, 0f, 1
        )
    }

    override fun suspendVSFSurround() {
        hpresenter.suspendSurroundMode()
    }

    override fun cancelVSFSurround() {
        hpresenter.cancelSurround()
    }

    override fun backToAlternatePoint(backType: Int) {
        hpresenter.backToAlternatePoint(backType)
    }

    override fun centerVSFSurround() {
        hpresenter.centerSurround()
    }

    override fun vsfCleanLineModeMap() {
        cleanLineModeMap()
    }

    override fun setMapType(type: Int) {
        maptype(type)
    }

    override fun setVSFSurroundSpeed(speed: Int) {
        hpresenter.setSpeedSurround(speed.toFloat())
    }

    override fun setVSFSpeedSurround(speed: Float) {
        hpresenter.setSpeedSurround(speed)
    }

    override fun airToCenter() {
        hpresenter.findAriLoction()
    }

    override fun setShowdSurroundnDialog(show: Boolean) {
        hpresenter.setShowdSurroundnDialog(show)
    }

    override fun deleteAllWaypoint() {
        hpresenter.deleteAllWaypoint()
    }

    override fun sendCloudPlatformClick(lastServoRaw: Int) {
        // Sends the gimbal value as a click.
        hpresenter.sendCloudPlatformClick(lastServoRaw)
    }


    override fun setSurroundMapPoint(lat: Double, lng: Double) {
        hpresenter.setSurroundMapPoint(lat, lng)
    }

    // Public hooks used by the listeners of this package and the VS fragment.
    fun getWindowsTag(): Int = windowsTag


    /**
     * Only the vertical screen handles these events here.
     */
    override fun onDroneViewEvent(event: AlretraDroneInterfaces.DroneEventsType, drone: AlretraDrone, mObjece: Any) {
        // The VS screen follows the camera itself (it closes when vertical shooting ends); it is
        // opened from the camera panel's switch button (showScreenSwitching).
        vsf()?.onDroneViewEvent(event, drone, mObjece)
    }

    override fun rangeModeStartSuccess(success: Boolean) {
        vsf()?.rangeModeStartSuccess(success)
    }

    override fun driftStartSuccess(success: Boolean) {
        vsf()?.driftStartSuccess(success)
    }

    override fun beginnerStartSuccess(success: Boolean) {
        vsf()?.beginnerStartSuccess(success)
    }

    override fun masterLensStartSuccess(success: Boolean) {
        vsf()?.masterLensStartSuccess(success)
    }

    override fun setBarometerHeight(barometerH: Float) {
        vsf()?.setBarometerHeight(barometerH)
    }

    override fun removeNiticeMessage(animMessage: AnimMessage) {
        vsf()?.removeNiticeMessage(animMessage)
    }

    override fun closeAirTimer(timerShow: Boolean) {
        vsf()?.closeAirTimer(timerShow)
    }

    override fun setELE(ele1: Long, ele2: Long, ele3: Int, ele4: Short) {
        vsf()?.setELE(ele1, ele2, ele3, ele4)
    }

    override fun switchFocalData(value: Double) {
        vsf()?.switchFocalData(value)
    }

    override fun setCloudAngle(angle: Int) {
        // The raw value is stored before conversion. Above 9000 it is taken as negative by
        // subtracting 65536, and values are shown in hundredths of a degree.
        lastCloudAngle = angle
        var signedAngle = angle
        if (signedAngle > 9000) signedAngle -= 65536
        // The shown angle is limited to −1500 at the low end. For example 64036 becomes −1500,
        // shown as −15°, and the icon turns to 375.
        val shownAngle = if (signedAngle < -1500) -1500 else signedAngle
        mVBinding.tvPTZAngle.text = (shownAngle / 100.0f).toInt().toString() + "°"
        mVBinding.imgPTZAngle.rotation = 360 - shownAngle / 100.0f
        vsf()?.setCloudAngle(angle)
    }

    override fun switchFollowMode() {
        vsf()?.switchFollowMode()
    }

    override fun cancelFrameDrawView() {
        vsf()?.cancelFrameDrawView()
    }

}
