package com.alretra.drone.h517A

import android.os.Handler
import android.os.Looper
import android.view.View
import com.dordalix.hbsdrone.alretra117S.autoPark.ParkController
import com.dordalix.hbsdrone.videoDecode.VideoInfo
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.databinding.H517ActivityBinding
import com.alretra.drone.detectionControl.v2.TargetPositionV2
import com.alretra.drone.alretra117S.view.optionFragment.H117SRockMapDataFragment
import com.alretra.drone.alretraDrone.BaseActivity
import com.alretra.drone.alretraDrone.bean.Common
import com.alretra.drone.alretraDrone.myinterface.FingerDrawViewListener
import com.alretra.drone.alretraDrone.myinterface.OnMapInteraction
import com.alretra.drone.alretraDrone.view.AirMapFragment
import com.alretra.drone.alretraDrone.view.airmap.AirMapBoxFragment
import com.alretra.drone.alretraDrone.view.airmap.BaseAirMapFragment
import com.alretra.drone.alretraDrone.view.cameraSetting.CameraSetBaseFragment
import com.alretra.drone.alretraDrone.view.optionFragment.FlyOptionFragment
import com.alretra.drone.alretraDrone.view.optionFragment.HeadFragment.BaseHeadFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.FollowModeDialogFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.LineModeDialogFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.ModeFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.SurroundModeDialogFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.WaypointHisMode.WaypointHisModeDialogFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.WaypointModeDialogFragment
import com.alretra.drone.alretraDrone.view.optionFragment.rightFragment.BaseRightFragment
import com.alretra.drone.alretraDrone.view.study.H501MStudyFragment
import com.alretra.drone.alretraDrone.view.video.VideoFragment
import com.alretra.drone.alretraDrone.view.waypoint.EditMapTypeFragment
import com.alretra.drone.alretraDrone.view.waypoint.MissionDetailFragment
import com.alretra.drone.alretraDrone.view.widgets.AlphaTextView
import com.alretra.drone.alretraDrone.view.widgets.CloundMoveListener
import com.alretra.drone.alretraDrone.view.widgets.RaderShowView
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.bean.CameraParamenter
import com.bridalor.drone.bean.H717CameraParamenter
import com.bridalor.drone.bean.HCamera
import com.bridalor.utils.AirType
import java.util.ArrayList

class H517AActivity : BaseActivity(), H517AContract.View, AirMapFragment.OnPathFinishedListener, FlyOptionFragment.FlyOptionListener, ModeFragment.ModeListener, BaseRightFragment.RightOptionListener, H117SRockMapDataFragment.RockMapDataListener, EditMapTypeFragment.RockMapTypeListener, OnMapInteraction, AirMapBoxFragment.OnCameraCoordListener, H501MStudyFragment.OnStudyVoerListener, MissionDetailFragment.OnWayPointTypeChangeListener, BaseHeadFragment.HeadDataListener, BaseAirMapFragment.MapFragmentListener, FollowModeDialogFragment.FollowModeDialogListener, SurroundModeDialogFragment.SurroundModeDialogListener, WaypointModeDialogFragment.WaypointModeDialogListener, WaypointHisModeDialogFragment.WaypointHisModeDialogListener, FingerDrawViewListener, VideoFragment.VideoFragmentListener, LineModeDialogFragment.LineModeDialogListener, ParkController.PCListener, RaderShowView.CompassRotateCallBack, CameraSetBaseFragment.CameraSetListener {
    private var airIsConnection: Boolean = false
    private var editMapTypeFragment: EditMapTypeFragment? = null
    private var elevator: Double = 0.0
    private var frequencyTestOpen: Boolean = false
    private var gzBCloundRate: Int = 0
    private var gzCurrentServoRaw: Double = 0.0
    private var isAutoParking: Boolean = false
    private var isGZing: Boolean = false
    private var isLost: Boolean = false
    private var isPicGZRuning: Boolean = false
    private var lastServoRaw: Int = 0
    private var lineDialogFragment: LineModeDialogFragment? = null
    private var parkCR: Boolean = false
    private var settingGZCloudUp: Boolean = false
    private var showGOing: Boolean = false
    private var x1: Int = 0
    private var x2: Int = 0
    private var y1: Int = 0
    private var y2: Int = 0
    private var yToCenterP: Double = 0.0
    private var yuntaiTestOpen: Boolean = false
    private val SHOWCAMSHUTTER: Int = 3
    val FOCUS_HITE: Int = 4
    private lateinit var mVBinding: H517ActivityBinding
    private lateinit var drone: AlretraDrone
    private var fullScreen: Boolean = false
    private var videoFragment: VideoFragment? = null
    private var dTag: String = "detect:"
    private var article: String = ""
    private var distance: String = ""
    private var speed: String = ""
    private var firstShowLine: Boolean = true
    private var needSetGZCloud: Boolean = false
    private var windowsTag: Int = 2
    private val vbgsDelayedHandler: Handler = Handler()

    private val vbgsDelayedRunnable: Runnable = Runnable {
        // The background is shown only if showingVideoBackgroun is still true when this runs, not
        // when it was posted.
        vbgsDelayedHandler.removeCallbacksAndMessages(null)
        if (showingVideoBackgroun) {
            mVBinding.videoBg.visibility = View.VISIBLE
        }
    }

    private lateinit var app: AlretraDroneApplication
    private var rockType: Int = 1
    private var showingVideoBackgroun: Boolean = false
    private var currentMode: Int = 1
    private val onTouchListener: View.OnTouchListener = View.OnTouchListener { _, _ ->
        hpresenter.onTouchListener()
        listener?.windowsClick(Common.EditorTools.MSWITCH)
        mVBinding.slidingDrawerContent.visibility = View.GONE
        mVBinding.slideButtonLeft.setBackgroundResource(R.drawable.h501m_bar_left_bg)
        lineDialogFragment?.apply {
            closeKeybord()
            this@H517AActivity.hideNavigationBar()
        }

        editMapTypeFragment?.apply {
            supportFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }

        // Returning false leaves the touch unconsumed, so the touched view still handles it.
        false
    }

    private var listener: OptionListener? = null

    interface OptionListener {
        fun windowsClick(tools: Common.EditorTools)

        fun dismisDialog()
    }

    private var cloundMoveListener: CloundMoveListener = object : CloundMoveListener {
        override fun fullScreenGesture() {
            val airCurrentMode = drone.airMode.airCurrentMode
            LogX.e("\u6307\u5c16\u6ed1\u52a8 \u6ed1\u52a8\u5168\u5c4f\u8bbe\u7f6e  currentMode:$airCurrentMode")
            // && binds tighter than ||. The full-screen toggle runs when not connected, or when
            // modes 1 to 3 are active without picture tracking, or when in mode 16.
            if (!airIsConnection || !isPicGZRuning
                && (airCurrentMode == 3 || airCurrentMode == 2 || airCurrentMode == 1) || airCurrentMode == 16) {
                LogX.e("\u6307\u5c16\u6ed1\u52a8 \u6ed1\u52a8\u5168\u5c4f\u8bbe\u7f6e")
                setFullScreen()
            }
        }

        override fun focusShow(x: Float, y: Float) {
            // A tap while in full screen only leaves full screen and never triggers focus.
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
                H717CameraParamenter.videoWidth = videoInfo.width
                H717CameraParamenter.videoHeight = videoInfo.height
                LogX.e("\u89c6\u9891\u4fe1\u606f\uff1a$videoInfo")
            }
            val value = H717CameraParamenter.VPS_AE_MODE_E.VPS_AE_MODE_AUTO.value
            val hCamera: HCamera? = drone.hCamera
            // Focus needs auto exposure. Otherwise the hint is shown once and stays suppressed
            // until a focus attempt succeeds and sets showFocuTips back to true.
            if (value != hCamera?.aeMode!!) {
                if (showFocuTips) {
                    showFocuTips = false
                    val string1 = getString(R.string.focus_tip2)
                    commNiticeMessage(string1, AnimMessage.SUGGEST_TYPE, 1000)
                }
                return
            }
            // Taps that come within 500 ms of the previous one are ignored.
            if (Utils.isFastClick_fwUpdate(500L)) {
                return
            }
            showFocuTips = true
            setFocusShowing(true)
            setFocusCamLock(false)
            // Any pending hide is removed first, so the focus marker always stays visible for 2000
            // ms after the latest tap.
            mMyHandler?.removeMessages(FOCUS_HITE)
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

    private var originalityType: Int = 1
    private var maxDetectLimixTExit: Int = 110
    private var maxDetectLimixTTip: Int = 55
    private var maxDetectSurfaceLimixT: Int = 110
    /**
     * The scale is stored as a string and parsed to a double when the activity is created. The
     * default is 0.09.
     */
    private var picCutScale: Double = PreferencesUtils.getInstance().getString("PICCUTSCALE", "0.09").toDouble()
    private var videoSize: Int = 50
    private var tCount: Int = 30
    private var tSurfaceCount: Int = 50
    /**
     * The preference holds a percentage, so a stored 50 becomes 0.5.
     */
    private var gzSegmentingLine: Double = PreferencesUtils.getInstance().getInt("GZ_LINE", Constants.DGZ_SEGMENTING_LINE) / 100.0
    private var forwardMaxRockParaTwo: Int = PreferencesUtils.getInstance().getInt("FORWARD_MAX_ROCK2", Constants.DforwardMaxRockParaTwo)
    private var turnMaxRock: Int = 1000
    private var xPositionDismissScale: Double = 0.08
    private var canShowHeigtError: Boolean = true
    private var backStr: String = "backStr"
    private var detectLimitHeight: Int = 5
    private val handlerShowGO: Handler = Handler()

    private val runnableShowGo: Runnable = Runnable {
        mVBinding.originalityGO.visibility = View.VISIBLE
        val width = mVBinding.originalityGO.width
        val height = mVBinding.originalityGO.height
        val originalityGO: AlphaTextView = mVBinding.originalityGO
        // If the box is at least as large as the label, the label is centred in it. For example, a
        // box from 100 to 300 with a label width of 40 gives left 180 and right 220.
        if (x2 - x1 >= width && y2 - y1 >= height) {
            originalityGO.layout(
                x1 + (x2 - x1) / 2 - width / 2,
                y1 + (y2 - y1) / 2 - height / 2,
                x1 + (x2 - x1) / 2 + width / 2,
                y1 + (y2 - y1) / 2 + height / 2
            )
        } else {
            // If the box is too small, the label sits just right of the box's right edge and stays
            // vertically centred on it.
            originalityGO.layout(
                x2,
                y1 + (y2 - y1) / 2 - height / 2,
                x2 + width,
                y1 + (y2 - y1) / 2 + height / 2
            )
        }
        mVBinding.originalityGO.startAnimation()
        showGOing = true
    }

    private var mMyDetetionHandler: MyHandlerDetectin = MyHandlerDetectin(this)
    private var lostHandler: Handler = Handler()

    private var lostRunnable: Runnable = Runnable {
        // isLost is read when the runnable fires, so a target found again before then skips the
        // stop and the notice.
        if (isLost) {
            videoFragment?.stopThread()
            if (originalityType == 1) {
                val string2 = resources.getString(R.string.h_gz_error_2)
                noticeTip(string2, AnimMessage.SUGGEST_TYPE, 3000)
            }
            // The finger-draw reset runs 500 ms after a loss is confirmed, on the main looper.
            delayDrawHandler.postDelayed(delayDrawRunnable, 500L)
        }
    }

    private var delayDrawHandler: Handler = Handler(Looper.getMainLooper())

    private var delayDrawRunnable: Runnable = Runnable {
        fingerDrawEnableAndClean(2, true)
        delayDrawHandler.removeCallbacksAndMessages(null)
    }

    private var gzHeightLimitHander: Handler = Handler()

    private var gzHeightLimitRun: Runnable = Runnable {
        // This re-allows the height error notice once the limit delay has passed. It is meant to
        // stop the notice from repeating.
        gzHeightLimitHander.removeCallbacksAndMessages(null)
        canShowHeigtError = true
    }

    var setRockerTimerHander: Handler = Handler()

    // Keeps polling while tracking is active and zeroes the stick input once it stops
    private var setRockerTimerRun: Runnable = object : Runnable {
        override fun run() {
            if (!isGZing) {
                setRockerTimerHander.removeCallbacksAndMessages(null)
                // Stick values and elevator are reset together with the tracking flag, so no
                // leftover input stays applied once tracking has stopped.
                setRocketData(0.0, 0.0)
                elevator = 0.0
                app.drone.airBaseParameters.setGZRuning(false)
            } else {
                // isGZing works as a heartbeat. Each pass clears it, so the next pass 500 ms later
                // finds it false unless something set it again in between. The stick input is
                // zeroed about 500 to 1000 ms after the last refresh.
                isGZing = false
                setRockerTimerHander.postDelayed(this, 500L)
            }
        }
    }

    private val parkCHandler: Handler = Handler()

    private val parkCRunnable: Runnable = Runnable {
        parkCHandler.removeCallbacksAndMessages(null)
        if (isAutoParking) {
            // The gimbal is prepared for parking only above 2 m of altitude. parkCR is cleared
            // either way.
            if (drone.airBaseParameters.altitude > 2.0f) {
                parkingPrepareYuntai(true)
            }
        }
        parkCR = false
    }

    private val reSetYuntaiHandler: Handler = Handler()

    private val reSetYuntaiRunnable = object : Runnable {
        override fun run() {
            parkingPrepareYuntai(false)
            reSetYuntaiCount = reSetYuntaiCount + 1
            // The call is repeated every 200 ms until the count passes 10. Because
            // reSetYuntaiCount is never reset here, it must be zeroed before this is posted again.
            if (reSetYuntaiCount > 10) {
                reSetYuntaiHandler.removeCallbacksAndMessages(null)
            } else {
                reSetYuntaiHandler.postDelayed(this, 200L)
            }
        }
    }

    private var dkStr: String = "\u8bbe\u7f6e\u5e26\u5bbd--\u5f00\u542f"

    private val yuntaiTestHandler: Handler = Handler()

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
            // Pending callbacks are cleared before re-posting, so at most one test tick is queued
            // every 2000 ms.
            yuntaiTestHandler.removeCallbacksAndMessages(null)
            yuntaiTestHandler.postDelayed(this, 2000L)
        }
    }

    private var needdelayCamShowFinish = true
    private var needdelayCamTimer: Boolean = true

    private var delayCamHandler = Handler(Looper.getMainLooper())

    private var delayCamRunnable = Runnable {
        mVBinding.alretraDelayCamProgress.visibility = View.GONE
    }

    private var firstShowSDCam: Boolean = true

    private var rocketDistance = 10

    var setBeforeGZCloudHander = Handler()

    // Steps the gimbal toward the target until it is close enough to the picture centre
    private var setBeforeGZCloudRun = object : Runnable {
        override fun run() {
            settingGZCloudUp = yToCenterP > 0.0
            if (needSetGZCloud) {
                // The next step is posted before this one is evaluated, so the loop runs every 5
                // ms until needSetGZCloud is cleared. The following pass then removes the pending
                // callbacks.
                setBeforeGZCloudHander.postDelayed(this, 5L)
                // This is the dead band around the picture centre. With xPositionDismissScale at
                // 0.08 it is 0.1 * DETECTION_PIC_HEIGHT / 2, which is 5% of the picture height.
                // The gimbal only moves while yToCenterP is outside ±d.
                val d = (xPositionDismissScale + 0.02) * Constants.DETECTION_PIC_HEIGHT / 2
                if (settingGZCloudUp) {
                    if (yToCenterP > d) {
                        // The guard keeps the value at 2 or above after the step, since 10 - 8 =
                        // 2.
                        if (lastServoRaw > 9) {
                            // Each pass moves upward by 8 and downward by 7.
                            lastServoRaw = lastServoRaw - 8
                            gzCurrentServoRaw = lastServoRaw.toDouble()
                            gzBCloundRate = lastServoRaw
                            sendCloudPlatform(lastServoRaw)
                            setCloundBall(lastServoRaw)
                        }
                    } else {
                        // The target is inside the band, so the next pass stops the loop.
                        needSetGZCloud = false
                    }
                } else if (yToCenterP < -d) {
                    // This only checks the value before the step, so a +7 step can end up to 6
                    // above maxCloundAngle.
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
                setBeforeGZCloudHander.removeCallbacksAndMessages(null)
            }
        }
    }

    private var sfParams: Int = 3
    private var fpvCalculation: Boolean = true

    var showFocuTips: Boolean = true

    private var photometricLock: Boolean = true

    /* Accoutn to use */
    private val PREF_ACCOUNT_NAME = "accountName"

    private val REQUEST_ACCOUNT_PICKER = 5000
    private val REQUEST_AUTHORIZATION = 5001
    private val REQUEST_GOOGLE_PLAY_SERVICES = 5002

    private var camZoomWhat: Int = 1001

    private var positons: ArrayList<TargetPositionV2> = ArrayList<TargetPositionV2>()

    private var vibrate: Boolean = true
}
