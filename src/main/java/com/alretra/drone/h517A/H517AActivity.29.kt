package com.alretra.drone.h517A

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dordalix.hbsdrone.alretra117S.autoPark.ParkController
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonwidget.dialog.CommonDialog
import com.alretra.drone.R
import com.alretra.drone.databinding.H517ActivityBinding
import com.alretra.drone.detectionControl.v2.TargetPositionV2
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.alretra117S.view.optionFragment.H117SRockMapDataFragment
import com.alretra.drone.alretraDrone.BaseActivity
import com.alretra.drone.alretraDrone.bean.Common
import com.alretra.drone.alretraDrone.hutils.CommonTools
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
import com.alretra.drone.alretraDrone.view.widgets.RaderShowView
import com.alretra.drone.utils.Utils
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.application.AlretraApplication
import com.bridalor.drone.AlretraDrone
import com.bridalio.utils.YoutubeLoginUtils
import com.mapbox.geojson.Point
import java.lang.ref.WeakReference
import java.util.ArrayList

class H517AActivity : BaseActivity(), H517AContract.View, AirMapFragment.OnPathFinishedListener,
    FlyOptionFragment.FlyOptionListener, ModeFragment.ModeListener, BaseRightFragment.RightOptionListener,
    H117SRockMapDataFragment.RockMapDataListener, EditMapTypeFragment.RockMapTypeListener, OnMapInteraction,
    AirMapBoxFragment.OnCameraCoordListener, H501MStudyFragment.OnStudyVoerListener,
    MissionDetailFragment.OnWayPointTypeChangeListener,
    BaseHeadFragment.HeadDataListener, BaseAirMapFragment.MapFragmentListener,
    FollowModeDialogFragment.FollowModeDialogListener, SurroundModeDialogFragment.SurroundModeDialogListener,
    WaypointModeDialogFragment.WaypointModeDialogListener, WaypointHisModeDialogFragment.WaypointHisModeDialogListener,
    FingerDrawViewListener, VideoFragment.VideoFragmentListener, LineModeDialogFragment.LineModeDialogListener,
    ParkController.PCListener, RaderShowView.CompassRotateCallBack, CameraSetBaseFragment.CameraSetListener {

    private var Y1: Int = 0

    private var Y2: Int = 0


    private var positonY: Int = 0

    private var zoomSize: Double = 0.0
    private var test = 0
    private var mMyHandler: MyHandler? = null
    /**
     * This starts at 50, the larger of the two sizes used by the surface-time check, so the first
     * switch sent is to 20.
     */
    private var autoVideoSize = 50
    private var rocketDistance = 0
    private var rocketRunTime = 0
    var cloundRunTime = 0
    var clickGO = false
    internal var elevator = 0.0
    internal var angleElevator = 0.0
    private var hadUseRocket = false



    private var tagX = 0
    private var tagY = 0
    private var tagRadius = 0
    private var isAutoParking = false
    private var isDetectionMode = false
    private var maxDetectSurfaceLimixT = 0
    private lateinit var speed: String
    /**
     * isLost true ends the gimbal-follow loop.
     */
    private var isLost = false // 是否丢失目标
    private var photometricLock = false
    private lateinit var mVBinding: H517ActivityBinding

    private var drone: AlretraDrone? = null

    private var ellipseRunning = false
    private var roketRunning = false
    private var goAwayRunning = false
    private var gzBCloundRate = 0
    private var gzDThreaRunning = false
    /**
     * pjSurfaceTime2 is the value compared against 50 and against the detection limit in message
     * 3.
     */
    private var pjSurfaceTime2: Long = 0
    private var yPosition: Double = 0.0

    private var gzDeveloperMode = false
    private var showGoV2 = false

    fun setUtils(utils: YoutubeLoginUtils?) {
        this.utils = utils
    }

    private var utils: YoutubeLoginUtils? = null
    private var tips: CommonDialog? = null

    private var showFocuTips = false
    private var lostRunnable: Runnable? = null
    private var setRockerTimerHander: Handler? = null
    private var setRockerTimerRun: Runnable? = null
    private var setBeforeGZCloudHander: Handler? = null
    private var parkCR = false
    private var fpvCalculation = false

    override fun setPresenter(presenter: H517AContract.Presenter) {
    }

    internal fun setMMyHandler(mMyHandler: MyHandler?) {
        this.mMyHandler = mMyHandler
    }

    fun setLostRunnable(lostRunnable: Runnable) {
        this.lostRunnable = lostRunnable
    }

    fun setPositons(positons: ArrayList<TargetPositionV2>) {
        this.positons = positons
    }

    fun setPrivTimeTask(privTimeTask: Long) {
        this.privTimeTask = privTimeTask
    }

    fun setVibrate(vibrate: Boolean) {
        this.vibrate = vibrate
    }

    fun setPhotometricLock(photometricLock: Boolean) {
        this.photometricLock = photometricLock
    }

    fun setOriginalityModeClick(originalityModeClick: Boolean) {
        isOriginalityModeClick = originalityModeClick
    }

    fun setRadius(radius: Int) {
        this.radius = radius
    }

    fun setY2(y2: Int) {
        this.Y2 = y2
    }

    fun setRocketDistance(rocketDistance: Int) {
        this.rocketDistance = rocketDistance
    }

    fun setY1(y1: Int) {
        this.Y1 = y1
    }

    fun setWindowsTag(windowsTag: Int) {
        this.windowsTag = windowsTag
    }

    fun setSpeed(speed: String) {
        this.speed = speed
    }

    fun setZoomSize(zoomSize: Double) {
        this.zoomSize = zoomSize
    }

    fun setTips(tips: CommonDialog?) {
        this.tips = tips
    }

    fun setTagX(tagX: Int) {
        this.tagX = tagX
    }

    fun setParkCR(parkCR: Boolean) {
        this.parkCR = parkCR
    }

    fun setTagY(tagY: Int) {
        this.tagY = tagY
    }

    fun setReSetYuntaiCount(reSetYuntaiCount: Int) {
        this.reSetYuntaiCount = reSetYuntaiCount
    }

    fun setTagRadius(tagRadius: Int) {
        this.tagRadius = tagRadius
    }

    fun setPositonY(positonY: Int) {
        this.positonY = positonY
    }

    fun setShowFocuTips(showFocuTips: Boolean) {
        this.showFocuTips = showFocuTips
    }

    fun setSetBeforeGZCloudHander(setBeforeGZCloudHander: Handler) {
        this.setBeforeGZCloudHander = setBeforeGZCloudHander
    }

    fun setSetRockerTimerHander(setRockerTimerHander: Handler) {
        this.setRockerTimerHander = setRockerTimerHander
    }

    fun setSetRockerTimerRun(setRockerTimerRun: Runnable) {
        this.setRockerTimerRun = setRockerTimerRun
    }

    fun setShowGoV2(showGoV2: Boolean) {
        this.showGoV2 = showGoV2
    }

    fun setShowCamSet(showCamSet: Boolean) {
        this.showCamSet = showCamSet
    }

    fun setTest(test: Int) {
        this.test = test
    }

    override fun showScreenSwitching() {
    }

    override fun showTemperature() {
    }

    override fun startExhaustionModeView() {
    }

    override fun startWaypointHisV2(finishType: Int, returnHeight: Int) {
    }

    override fun testt(rockType: String) {
    }

    override fun toRIDInspect() {
    }

    override fun toSet4GModule() {
    }

    override fun updateDetectPosition() {
    }

    override fun updateMap(newPath: List<Point>) {
    }

    override fun updateVideoWH(videoType: Int, width: Int, height: Int) {
    }

    override fun uploadWaypointHis(type: Int, finishType: Int, returnHright: Int) {
    }


    private var reSetYuntaiCount = 0
    private var privTimeTask: Long = 0
    private var windowsTag = 0
    private var radius = 0
    private var vibrate = false
    private var showCamSet = false

    private var positons: ArrayList<TargetPositionV2>? = null
    private var isOriginalityModeClick = false

    private var gzCurrentServoRaw = 0.0

    // Posts the FPV data rate of the last 4 seconds to the main handler while enabled
    inner class CFPVThread : Thread() {
        override fun run() {
            try {
                // The flag is checked only once per period, so after fpvCalculation turns false
                // the thread can run up to 4 more seconds.
                while (fpvCalculation) {
                    // fpvDataLength counts the bytes of the last period. Times 8 gives bits,
                    // divided by 4 gives seconds, and divided by 1024 gives the unit. For example,
                    // 512000 bytes gives 512000*8/4 = 1024000, and 1024000/1024.0 = 1000.0KB. The
                    // first two steps are whole-number Long arithmetic, so any remainder is
                    // dropped before the float division.
                    val s = "${H517Constant.fpvDataLength * 8 / 4 / 1024.0f}KB"
                    // The counter is cleared right after it is read, so each report covers only
                    // the bytes of one period.
                    H517Constant.fpvDataLength = 0L
                    val message = Message()
                    // What 2 is the FPV rate message that MyHandler writes into fpvRateInfo.
                    message.what = 2
                    message.obj = s
                    getMMyHandler()?.sendMessage(message)
                    // The 4 second sleep must match the divide by 4 above, or the shown rate is
                    // off by their ratio.
                    Thread.sleep(4000L)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    // Runs the gimbal-follow loop while detection mode is active and no other action is running
    inner class GZDealDataThread : Thread() {
        override fun run() {
            try {
                // gzDThreaRunning is true while this loop is active and is set false when the loop
                // ends normally.
                gzDThreaRunning = true
                // The loop runs only while detection mode is on, the target is not lost, and none
                // of the ellipse, rocket or go-away actions is running. Clearing or setting any of
                // these stops the thread within about one 5 ms tick.
                while (isDetectionMode && !isLost && !ellipseRunning && !roketRunning && !goAwayRunning) {
                    rocketRunTime++
                    if (rocketRunTime >= 3) {
                        dealGZRocket()
                        rocketRunTime = 0
                    }
                    // cloundRunTime only counts while GO was clicked and the rocket has not been
                    // used. It cycles 0, 1 and back to 0.
                    if (clickGO && !hadUseRocket) {
                        cloundRunTime++
                        if (cloundRunTime >= 2) {
                            cloundRunTime = 0
                        }
                    }
                    // Each iteration waits 5 ms, which sets the timing of the counters above.
                    Thread.sleep(5L)
                }
                gzDThreaRunning = false
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The handler is bound to the main looper, so worker threads can post UI updates through it.
     * The weak reference lets the activity be collected, and messages that arrive after that are
     * ignored.
     */
    inner class MyHandler(activity: Activity) : Handler(Looper.getMainLooper()) {
        val mActivityReference: WeakReference<Activity> = WeakReference(activity)

        override fun handleMessage(msg: Message) {
            if (mActivityReference.get() != null) {
                when (msg.what) {
                    1 -> {
                        // The scale view is updated only for a positive zoom. The initial 0.0
                        // skips the update.
                        if (getZoomSize() > 0.0) {
                            mVBinding.scaleView.update(getZoomSize(), getLatitudeSize())
                        }
                    }

                    2 -> {
                        val fpvRateInfo: TextView? = mVBinding.fpvRateInfo
                        fpvRateInfo?.text = msg.obj.toString()
                    }

                    // These branches compare against values returned by getters. When branches are
                    // checked in order, a getter that returns 1 or 2 is shadowed by the fixed
                    // branches above.
                    getSHOWCAMSHUTTER() -> {
                        mVBinding.cameraShutter.visibility = View.GONE
                    }

                    getFOCUS_HITE() -> {
                        mVBinding.focusLay.visibility = View.GONE
                        mVBinding.focusTouch.setImageDrawable(
                            ContextCompat.getDrawable(
                                AlretraApplication.getApplication(),
                                R.drawable.exposure_locked_pre
                            )
                        )
                        setFocusShowing(false)
                    }

                    getCamZoomWhat() -> {
                        mVBinding.cameraZoom.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * The detection handler posts to the main looper and drops messages once the activity
     * reference is gone.
     */
    inner class MyHandlerDetectin(activity: Activity) : Handler(Looper.getMainLooper()) {
        val mActivityReference: WeakReference<Activity> = WeakReference(activity)

        override fun handleMessage(msg: Message) {
            if (mActivityReference.get() != null) {
                when (msg.what) {
                    1 -> dealDetectionPosition()

                    3 -> {
                        mVBinding.surfaceTime.text = "$pjSurfaceTime2"
                        // The warning needs pjSurfaceTime2 between maxDetectSurfaceLimixT + 1 and
                        // 999 inclusive, detection mode, and the result of
                        // Utils.isCheckGZFastTips(15000L). It also needs all three of the ellipse,
                        // rocket and go-away flags to be true at once.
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
                            // Above 50 the size drops to 20, and at 50 or below it goes back to
                            // 50. Each send happens only when the stored size changes, so repeated
                            // messages do not resend the same command.
                            if (pjSurfaceTime2 > 50L) {
                                if (autoVideoSize != 20) {
                                    autoVideoSize = 20
                                    sendSwichVideoSize(20)
                                }
                            } else if (autoVideoSize != 50) {
                                autoVideoSize = 50
                                sendSwichVideoSize(50)
                            }
                        }
                    }

                    // The developer readout is filled only when gzDeveloperMode is on. Otherwise
                    // message 109 is ignored.
                    109 -> {
                        if (gzDeveloperMode) {
                            val s = msg.obj.toString()
                            mVBinding.cloudData.text = s
                            mVBinding.wSize.text = "${getPositonY()}  yP:" +
                                CommonTools.floatDouble_OnePoint(yPosition, 3) + " Y1:" +
                                getY1() + "  Y2:" + getY2() + " C：" +
                                CommonTools.floatDouble_OnePoint(gzCurrentServoRaw) +
                                "  \ndif:" + CommonTools.floatDouble_OnePoint(gzCurrentServoRaw - gzBCloundRate) +
                                "  e:" + CommonTools.floatDouble_OnePoint(elevator) +
                                " addE:" + CommonTools.floatDouble_OnePoint(angleElevator) +
                                " RE:" + CommonTools.floatDouble_OnePoint(getETemp()) + " "
                        }
                    }
                }
            }
        }
    }

    inner class MyparkHandler(activity: Activity) : Handler(Looper.getMainLooper()) {
        val mActivityReference: WeakReference<Activity> = WeakReference(activity)

        override fun handleMessage(msg: Message) {
            if (mActivityReference.get() != null) {
                when (msg.what) {
                    1 -> {
                        // The tag is drawn only when getTagX() is positive. The initial 0 means no
                        // position is drawn.
                        if (getTagX() > 0) {
                            mVBinding.parkingLay.setTagPosition(getTagX(), getTagY(), getTagRadius())
                        }
                        val wSize: TextView? = mVBinding.wSize
                        // The text is set whether or not the tag was drawn.
                        wSize?.text = "${msg.obj} radius=${getTagRadius()}"
                    }

                    2 -> {
                        // The parking overlay is shown only during auto parking. This message
                        // never hides it.
                        if (isAutoParking) {
                            LogX.e("=================显示tag")
                            mVBinding.parkingLay.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }
    }

    /**
     * This is the callback for closing a dialog and passing the chosen editor tool.
     */
    interface OptionListener {
        fun dismisDialog()
        fun windowsClick(tools: Common.EditorTools)
    }
}
