/*
 * Builds the right-hand control panel of the flight screen: camera buttons (mode toggle, shutter
 * or record, album preview), waypoint editing buttons, a vertical gimbal slider with up and down
 * buttons, and a zoom slider. onCreateView binds three view bindings onto one inflated root, wires
 * every listener and registers the fragment for drone events; onDestroy removes that registration.
 * Button presses are mostly passed on as editor-tool requests through the inherited listener. The
 * host and drone events (currentStatus, setCameraType, isDelayCamRunning, setBall,
 * updateCamZoomValue, onDroneEvent) push state back into icons, visibility and slider positions.
 * The sliders share cached view measurements that are read lazily once layout has given them a
 * size, and several Handlers time long presses, repeats and re-enabling of buttons.
 */
package com.alretra.drone.alretraDrone.view.optionFragment.rightFragment

import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils

import androidx.core.content.ContextCompat

import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.databinding.H501mOptionCameraBinding
import com.alretra.drone.databinding.H501mOptionRightFragmentBinding
import com.alretra.drone.databinding.H501mOptionRightWaypointFragmentBinding
import com.alretra.drone.dialogs.CustomDialog
import com.alretra.drone.alretraDrone.bean.Common
import com.alretra.drone.alretraDrone.bean.NotifyBean
import com.alretra.drone.alretraDrone.variables.mission.AirMission
import com.alretra.drone.alretraDrone.view.widgets.H501mCloundControlView
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.CameraParamenter
import com.bridalor.drone.bean.H717CameraParamenter
import com.bridalor.utils.AirType

/**
 * Implements OnDroneListener so that onDroneEvent receives drone events after onCreateView adds
 * this fragment to drone.events.
 */
class RightOptionFragment : BaseRightFragment(), AlretraDroneInterfaces.OnDroneListener {
    /**
     * Time of the last press on either gimbal button. Both button listeners write it on press and
     * read it on release to tell a tap from a hold.
     */
    var downTimem: Long = 0L
    /**
     * Root binding. It stays null until onCreateView runs, and almost every access goes through
     * ?., so calls that arrive earlier change no views.
     */
    private var view: H501mOptionRightFragmentBinding? = null
    /**
     * Bound with bind() onto the same root as the main binding, so the inflated layout must
     * contain the ids this binding expects.
     */
    private var h501mOptionRightWaypointFragmentBinding: H501mOptionRightWaypointFragmentBinding? = null
    /**
     * Also bound onto the shared root. It holds the camera buttons and both sliders that most
     * methods here update.
     */
    private var h501mOptionCameraBinding: H501mOptionCameraBinding? = null
    /**
     * Set in onCreateView. commNotify, setLeftWaypointText and the clear-mission dialog read it,
     * so they need onCreateView to have run first.
     */
    private lateinit var app: AlretraDroneApplication
    /**
     * Cached from app.drone in onCreateView. onDroneEvent receives its own drone parameter, which
     * hides this field inside that method.
     */
    private var drone: AlretraDrone? = null
    /**
     * The mission read by doClearMissionConfirmation to count waypoints before it offers to clear
     * them.
     */
    private var mission: AirMission? = null
    /**
     * Filled from airSelectMode in onCreateView and compared against one model string to choose
     * time-lapse status constants and icons for states 4 and 5.
     */
    private var droneName: String = ""
    /**
     * When true, onBallTouchListener ignores every event. relaySettingCloud is the only method
     * here that sets it.
     */
    var relaysettingC = false//是否是自由视角
    /**
     * Runs fClickgRun 1500 ms after a mode-toggle click.
     */
    private val fClickHander = Handler()
    /**
     * Re-enables the mode toggle and clears changeClicking. While changeClicking is true,
     * setCameraType does not re-enable or restore the toggle, so camera state updates cannot bring
     * it back during the 1500 ms lock.
     */
    private val fClickgRun = object : Runnable {
        override fun run() {
            fClickHander.removeCallbacksAndMessages(null)
            changeButtonEnable(true)
            changeClicking = false
        }
    }

    //遥感控制云台start
    //按钮的宽高
    var ballHight = 0
    /**
     * The …Focal fields cache the same three measurements for the zoom slider (setCameraBall
     * inside setCameraBg) that ballHight, bgHight and startY hold for the gimbal slider. Zero
     * means "not measured yet", and any zero makes the next touch call getViewFocalDatas again.
     */
    var ballHightFocal = 0

    //背景的高度
    var bgHight = 0
    /**
     * Height in pixels of the zoom track. valueUpdateDis and updateCamZoomValue divide by it or
     * scale with it to convert between offset and zoom.
     */
    var bgHightFocal = 0

    //触屏开始的y坐标
    var startY = 0
    /**
     * Top of the zoom track in window coordinates. The drag handler subtracts it from the raw
     * touch Y to get the ball offset.
     */
    var startYFocal = 0

    //触屏X，Y坐标
    private var touchX = 0f
    /**
     * touchX and touchY hold the raw press position. The gimbal drag compares later moves with
     * them, using a 20 px dead zone.
     */
    private var touchY = 0f

    //是否长按时
    private var isLongClicking = false

    //是否按下了
    private var isPressing = false

    //变焦
    var translationYCurren = 0f

    /**
     * Bound to the main looper. camRunnable re-enables the shutter button 1500 ms after a
     * photo-mode press.
     */
    private val camHandler: Handler = Handler(Looper.getMainLooper())
    private val camRunnable: Runnable = Runnable {
        camHandler.removeCallbacksAndMessages(null)
        cameraPhotosOrVideoBtEnable(true) }

    //点击计时时间到，看是否是长按计时
    private val longPressHandler = Handler()
    /**
     * Fires 200 ms after a press on the gimbal ball. Only if isPressing is still true, meaning
     * there was no release and no move over 20 px, does it set isLongClicking, which lets the ball
     * follow the finger. A quick swipe therefore never moves the gimbal.
     */
    private val longPressRunnable = Runnable {
        longPressHandler.removeCallbacksAndMessages(null)
        if (isPressing) {
            isLongClicking = true
        }
    }

    //触摸屏幕按钮，拖动
    internal var onBallTouchListener: View.OnTouchListener = View.OnTouchListener { v, event ->

        when (event.getAction() and MotionEvent.ACTION_MASK) {
            // Press: the ball becomes fully opaque and the 200 ms long-press timer is armed.
            // Measurements are read here if they are still missing, because they are needed as
            // soon as moves arrive.
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN -> {
                if (!relaysettingC) {
                    h501mOptionCameraBinding?.setCameraRightBall?.alpha=1.0f
                    isLongClicking = false
                    isPressing = true
                    longPressHandler.postDelayed(longPressRunnable, 200)
                    touchX = event.getRawX()
                    touchY = event.getRawY()
                    if (ballHight == 0 || bgHight == 0 || startY == 0) {
                        getViewDatas()
                    }
                }
            }
            MotionEvent.ACTION_MOVE -> {
                if (!relaysettingC) {
                    // Moving more than 20 px on either axis before the long press is confirmed
                    // clears isPressing. The pending longPressRunnable then finds it false and
                    // does not start dragging.
                    if (!isLongClicking && (Math.abs(event.getRawX() - touchX) > 20f
                                    || Math.abs(event.getRawY() - touchY) > 20f)) {
                        isPressing = false
                    }
                    if (isLongClicking) {
                        // Example with startY 300, bgHight 400 and ballHight 80, giving a track of
                        // 320: rawY 450 gives offset 150 and sends (150, 320); rawY 700 is at or
                        // beyond 620, so the ball is pinned at 320 and (320, 320) is sent; rawY
                        // 250 is above the track and changes nothing.
                        if (event.getRawY() > startY) {
                            if (event.getRawY() < startY + bgHight - ballHight) {
                                setBallPosition(
                                        event.getRawY() - startY)
                                if (listener != null)
                                    listener!!.sentCloundStatic(
                                            event.getRawY() - startY, (bgHight - ballHight).toFloat())
                            } else {
                                setBallPosition((bgHight - ballHight).toFloat())
                                if (listener != null)
                                    listener!!.sentCloundStatic(
                                            (bgHight - ballHight).toFloat(), (bgHight - ballHight).toFloat())
                            }
                        }
                    }
                }
            }
            // Release or cancel restores the 0.7 alpha and clears both flags. A still-pending
            // longPressRunnable is not removed, but it then sees isPressing false and does
            // nothing.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_POINTER_UP, MotionEvent.ACTION_CANCEL -> {
                if (!relaysettingC) {
                    h501mOptionCameraBinding?.setCameraRightBall?.alpha=0.7f
                    isLongClicking = false
                    isPressing = false
                }
            }
        }
        // Returning true consumes every event, so this view keeps receiving the MOVE events after
        // the press.
        true
    }





    //摄像头向上触摸监听,上滑
    var isUplongClickType = true//是否是上方点击
    /**
     * The gimbal "up" button. A press of 20–300 ms counts as a tap. A hold longer than 300 ms
     * starts upLongPressRunnable. Any release stops the repeat and restores the neutral speed of
     * 4500.
     */
    internal var cameraUpTouchListener: View.OnTouchListener = View.OnTouchListener { v, event ->
        val action = event.action
        // Measures the gimbal track on every event while any cached value is still zero, because
        // the tap step in detection mode depends on bgHight and ballHight.
        if (ballHight == 0 || bgHight == 0 || startY == 0) {
            getViewDatas()
        }
        when (action and MotionEvent.ACTION_MASK) {
            // Sets the direction flag read by the shared upLongPressRunnable, then schedules it at
            // 300 ms so that a hold starts the up behaviour.
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN -> {
                isUplongClickType = true
                downTimem = System.currentTimeMillis()
                LogX.e("ACTION_POINTER_DOWN--------------" + downTimem)
                upLongPressHandler.postDelayed(upLongPressRunnable, 300)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_POINTER_UP, MotionEvent.ACTION_CANCEL -> {
                // Removes everything queued on upLongPressHandler, both a long press that has not
                // started and the 10 ms repeat of a running one.
                upLongPressHandler.removeCallbacksAndMessages(null)
                val downPointerTime = System.currentTimeMillis() - downTimem
                if (downPointerTime < 300 && downPointerTime > 20) {
                    LogX.e("ACTION_POINTER_DOWN--------------点击点击")
                    // Reads isDetectioning through !!, so drone and its airBaseParameters must
                    // exist. Outside detection mode a tap sends click code 1. In detection mode
                    // the tap moves the ball instead.
                    if (!drone?.airBaseParameters?.isDetectioning!!) {
                        if (listener != null)
                            listener!!.sentCloundClick(1)
                    } else {
                        // Step is (bgHight - ballHight) / totalPart in integer division. For
                        // example (400 - 80) / 100 = 3, so each tap raises the ball 3 px, and the
                        // result is clamped at 0.
                        translationYCurren -= ((bgHight - ballHight) / totalPart).toFloat()
                        if (translationYCurren < 0) {
                            translationYCurren = 0f
                        }
                        setBallPosition(translationYCurren)
                        if (listener != null)
                            listener!!.sentCloundStatic(translationYCurren, (bgHight - ballHight).toFloat())
                    }
                } else {
                    // Reached by holds and also by presses of 20 ms or less. Speed 4500 is sent
                    // back and the shared static isScreenToach flag is cleared.
                    if (drone != null && drone!!.airBaseParameters != null)
                        drone!!.airBaseParameters.setYtScreenTouchSpeedValue(4500)
                    if (listener != null) listener!!.sentCloundSpeek()
                    H501mCloundControlView.isScreenToach = false
                }
            }

        }
        true
    }




    //摄像头向下触摸监听,下滑
    internal var cameraDownTouchListener: View.OnTouchListener = View.OnTouchListener{ v, event ->
        val action = event.action
        // Mirror of the up listener. It measures first because the tap step needs bgHight and
        // ballHight.
        if (ballHight == 0 || bgHight == 0 || startY == 0) {
            getViewDatas()
        }
        when (action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN -> {
                // Marks the press as "down" so that upLongPressRunnable lowers instead of raises.
                isUplongClickType = false
                downTimem = System.currentTimeMillis()
                upLongPressHandler.postDelayed(upLongPressRunnable, 300)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_POINTER_UP, MotionEvent.ACTION_CANCEL -> {
                upLongPressHandler.removeCallbacksAndMessages(null)
                val downPointerTime = System.currentTimeMillis() - downTimem
                if (downPointerTime < 300 && downPointerTime > 20) {
                    // Needs drone and airBaseParameters to be non-null. Outside detection mode a
                    // tap sends click code 2.
                    if (!drone?.airBaseParameters?.isDetectioning!!) {
                        if (listener != null)
                            listener!!.sentCloundClick(2)
                    } else {
                        // Moves the ball down one step, for example 3 px with a 320 px track and
                        // totalPart 100, and pins it at bgHight - ballHight.
                        translationYCurren += ((bgHight - ballHight) / totalPart).toFloat()
                        if (translationYCurren > bgHight - ballHight) {
                            translationYCurren = (bgHight - ballHight).toFloat()
                        }
                        setBallPosition(translationYCurren)
                        if (listener != null) listener!!.sentCloundStatic(translationYCurren, (bgHight - ballHight).toFloat())
                    }
                } else {
                    // Any other press length restores speed 4500 and clears isScreenToach, the
                    // same as the up button.
                    if (drone != null && drone!!.airBaseParameters != null)
                        drone!!.airBaseParameters.setYtScreenTouchSpeedValue(4500)
                    if (listener != null) listener!!.sentCloundSpeek()
                    H501mCloundControlView.isScreenToach = false
                }
            }
        }

        true
    }


    //下方向上、下长按处理
    private val upLongPressHandler = Handler()
    /**
     * Number of equal tap steps across the gimbal track in detection mode.
     */
    var totalPart = 100
    /**
     * Shared long-press action for both gimbal buttons, chosen by isUplongClickType. Outside
     * detection mode it runs once: it sets isScreenToach and sends speed 3500 for up or 5500 for
     * down, and the release handler later restores 4500. In detection mode it moves the ball 1 px
     * and posts itself again every 10 ms, about 100 px per second, so a 320 px track takes about
     * 3.2 s. It repeats until the release removes the callbacks.
     */
    private val upLongPressRunnable = object : Runnable {
        override fun run() {
            LogX.e("ACTION_POINTER_DOWN--------------长按")
            if (isUplongClickType) {//上方点击
                // Requires drone and airBaseParameters to be non-null.
                if (!drone?.airBaseParameters?.isDetectioning!!) {
                    H501mCloundControlView.isScreenToach = true
                    if (drone != null && drone!!.airBaseParameters != null)
                        drone!!.airBaseParameters.setYtScreenTouchSpeedValue(3500)
                    if (listener != null) listener!!.sentCloundSpeek()
                } else {
                    translationYCurren -= 1
                    if (translationYCurren < 0) {
                        translationYCurren = 0f
                    }
                    setBallPosition(translationYCurren)
                    if (listener != null)
                        listener!!.sentCloundStatic(translationYCurren, (bgHight - ballHight).toFloat())
                    // Repeats only in detection mode. Each run clamps the offset at 0 before it
                    // moves the ball.
                    upLongPressHandler.postDelayed(this, 10)
                }
            } else {
                if (!drone?.airBaseParameters?.isDetectioning!!) {
                    H501mCloundControlView.isScreenToach = true
                    if (drone != null && drone!!.airBaseParameters != null)
                        drone!!.airBaseParameters.setYtScreenTouchSpeedValue(5500)
                    if (listener != null) listener!!.sentCloundSpeek()
                } else {
                    translationYCurren += 1
                    if (translationYCurren > bgHight - ballHight) {
                        translationYCurren = (bgHight - ballHight).toFloat()
                    }
                    setBallPosition(translationYCurren)
                    if (listener != null)
                        listener!!.sentCloundStatic(translationYCurren, (bgHight - ballHight).toFloat())
                    // Downward repeat, clamped at bgHight - ballHight.
                    upLongPressHandler.postDelayed(this, 10)
                }
            }

        }
    }
    /**
     * cspeekRunnable restores speed 4500, notifies the listener and clears isScreenToach.
     * onDestroy clears this handler.
     */
    private val cspeekHandler = Handler()
    private val cspeekRunnable = object : Runnable {
        override fun run() {
            cspeekHandler.removeCallbacksAndMessages(null)
            if (drone != null && drone!!.airBaseParameters != null)
                drone!!.airBaseParameters.setYtScreenTouchSpeedValue(4500)
            if (listener != null) listener!!.sentCloundSpeek()
            H501mCloundControlView.isScreenToach = false
        }
    }
    //遥感控制云台end

    private fun setTool(tool: Common.EditorTools) {
        // Passes the tool to the inherited listener. It does nothing when no listener is attached.
        if (tool == Common.EditorTools.NONE) {
            if (listener != null)
                listener!!.editorToolChanged(tool)
        } else {
            if (listener != null)
                listener!!.editorToolChanged(tool)
        }

    }

    /**
     * Order matters here. The bindings must exist before icons and listeners are set, and drone
     * and droneName must be set before currentStatus and initCloundView read them.
     */
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching. The fragment framework adds the returned root to the
        // container.
        view = H501mOptionRightFragmentBinding.inflate(inflater, container, false)

        h501mOptionRightWaypointFragmentBinding =  H501mOptionRightWaypointFragmentBinding.bind(view!!.root)

        h501mOptionCameraBinding =  H501mOptionCameraBinding.bind(view!!.root)

        // Default icons before any camera state arrives. They match what setCameraType(1) sets.
        h501mOptionCameraBinding?.cameraPreviewPic?.setImageResource(R.drawable.h501m_camera_pic_preview_btn_bg)
        h501mOptionCameraBinding?.cameraPhotosOrVideo?.setImageResource(R.drawable.h501m_camera_pic_mode_btn_bg)
        h501mOptionCameraBinding?.cameraToggleVideoPic?.setImageResource(R.drawable.h501m_camera_video_touch_btn_bg)

        // The cast requires the host activity's application to be AlretraDroneApplication. It also
        // fails if the fragment has no activity yet.
        app = activity?.getApplication() as AlretraDroneApplication
        drone = app.drone
        // airSelectMode is read through !!, so the drone and its parameters must exist when the
        // view is created.
        droneName = drone?.airBaseParameters?.airSelectMode!!
        // Detection-type aircraft start with a 5.0 zoom range. onDroneEvent later sets the range
        // from the camera resolution.
        if (AirType.isDetect817DorC9or717D(drone)) {
            maxZoom = 5.0
        }
        onclickOption()
        mission = app.getAirMission()
        // Restores the saved window tag, with a default of 1, in mode 1. For window 1 this hides
        // the camera tools and the second waypoint row.
        currentStatus(PreferencesUtils.getInstance().getInt("SHOW_WINDOW_TAG", 1), 1)

        initCloundView()
        if (drone != null)
            // Registered here and removed in onDestroy, so events can arrive whenever the drone
            // reports them while the fragment exists.
            drone!!.events?.addDroneListener(this)

        return view!!.root
    }

    /**
     * On link loss the toggle and shutter buttons go back to their idle icons.
     */
    override fun onDisconnection() {
        h501mOptionCameraBinding?.cameraToggleVideoPic?.setImageResource(R.drawable.h501m_video)
        h501mOptionCameraBinding?.cameraPhotosOrVideo?.setImageResource(R.drawable.h501m_click)

    }


    /**
     * true slides the panel out and sets it GONE. false makes it VISIBLE with a slide-in
     * animation.
     */
    override fun hintRight(show: Boolean) {
        var isShowRight = show
        LogX.e("RightOption = $isShowRight ")
        if (isShowRight) {
            view?.rightRootView?.setVisibility(View.GONE)
            view?.rightRootView?.setAnimation(AnimationUtils.makeOutAnimation(activity, true))
        } else {
            view?.rightRootView?.setVisibility(View.VISIBLE)
            view?.rightRootView?.setAnimation(AnimationUtils.makeInAnimation(activity, false))
        }
    }

    /**
     * Window 1 hides the camera tools. Modes 2 and 5 show the second waypoint row and differ only
     * in the leftWaypoint label, modes 1, 3 and 4 hide that row, and any other mode changes
     * nothing. Any window other than 1 shows the camera tools, hides the waypoint row, and shows
     * the record timer when the drone reports recording (airMode must be non-null).
     */
    override fun currentStatus(window: Int, mode: Int) {
        if (window == 1) {
            when (mode) {
                1 -> {
                    showCameraLeftTools(false)
                    showMapRightLayTwo(false)
                }
                2 -> {
                    showCameraLeftTools(false)
                    showMapRightLayTwo(true)
                    setLeftWaypointText(true)
                }
                3 -> {
                    showCameraLeftTools(false)
                    showMapRightLayTwo(false)

                }
                5 -> {
                    showCameraLeftTools(false)
                    showMapRightLayTwo(true)
                    setLeftWaypointText(false)
                }
                4 -> {
                    showCameraLeftTools(false)
                    showMapRightLayTwo(false)
                }
            }
        } else {
            showCameraLeftTools(true)
            showMapRightLayTwo(false)
            if (drone != null) {
                if (drone?.airMode?.isRecord!!) {
                    showRecTime(true)
                }
            }
        }
    }

    /**
     * Hiding the tools also hides the record timer. Showing them does not show it; currentStatus
     * decides that.
     */
    private fun showCameraLeftTools(vis: Boolean) {
        if (vis) {
            h501mOptionCameraBinding?.cameraLeftTools?.setVisibility(View.VISIBLE)
        } else {
            h501mOptionCameraBinding?.cameraLeftTools?.setVisibility(View.GONE)
            showRecTime(false)
        }
    }

    //显示录像时间
    override fun showRecTime(show: Boolean) {
        // Only switches the timer row. setAlretraCameraRecTime fills in its text.
        if (show) {
            h501mOptionCameraBinding?.alretraRecTimeLay?.setVisibility(View.VISIBLE)
        } else {
            h501mOptionCameraBinding?.alretraRecTimeLay?.setVisibility(View.GONE)
        }
    }

    /**
     * Shows the given string as is. Formatting is done by the caller.
     */
    override fun setAlretraCameraRecTime(time: String) {
        h501mOptionCameraBinding?.alretraCameraRecTime?.setText(time)
    }

    /**
     * Hiding the second row also closes every sub-panel opened from it, so none stays visible
     * without its row.
     */
    private fun showMapRightLayTwo(vis: Boolean) {
        if (vis) {
            h501mOptionRightWaypointFragmentBinding?.mapRightLayTwo?.setVisibility(View.VISIBLE)
        } else {
            h501mOptionRightWaypointFragmentBinding?.mapRightLayTwo?.setVisibility(View.GONE)
            dismissAllSecondView()
        }
    }

    /**
     * Each sub-panel gets a slide-out animation only if it was visible, then it is set GONE in
     * every case.
     */
    override fun dismissAllSecondView() {
        if (h501mOptionRightWaypointFragmentBinding?.alretraWayDraw?.getVisibility() == View.VISIBLE) {
            h501mOptionRightWaypointFragmentBinding?.alretraWayDraw?.setAnimation(AnimationUtils.makeOutAnimation(activity, true))
        }
        h501mOptionRightWaypointFragmentBinding?.alretraWayDraw?.setVisibility(View.GONE)
        if (h501mOptionRightWaypointFragmentBinding?.alretraDeletPiont?.getVisibility() == View.VISIBLE) {
            h501mOptionRightWaypointFragmentBinding?.alretraDeletPiont?.setAnimation(AnimationUtils.makeOutAnimation(activity, true))
        }
        h501mOptionRightWaypointFragmentBinding?.alretraDeletPiont?.setVisibility(View.GONE)

        if (h501mOptionRightWaypointFragmentBinding?.alretraGuidePiont?.getVisibility() == View.VISIBLE) {
            h501mOptionRightWaypointFragmentBinding?.alretraGuidePiont?.setAnimation(AnimationUtils.makeOutAnimation(activity, true))
        }
        h501mOptionRightWaypointFragmentBinding?.alretraGuidePiont?.setVisibility(View.GONE)
    }

    /**
     * True during the 1500 ms lock after a mode-toggle click. fClickgRun clears it.
     */
    var changeClicking = false
    /**
     * Called once from onCreateView. The handlers read drone and other fields at click time, not
     * when the listener is attached.
     */
    private fun onclickOption() {
        h501mOptionCameraBinding?.cameraToggleVideoPic?.setOnClickListener {
            // A fast click within 1500 ms, as reported by Utils, returns early. During an ongoing
            // timed capture the mode cannot change either.
            if (Utils.isCameraChangeFastClick(1500)) return@setOnClickListener
            if (drone?.hCamera?.timerCamStatus == H717CameraParamenter.VPS_CTIS_ST_E.VPS_CTIS_ST_ONGOING.value) {//处于延时摄影状态，不可点击设置模式
                return@setOnClickListener
            }
            changeClicking = true
            // Disables the toggle at once and re-enables it after 1500 ms through fClickgRun. Any
            // setCameraType(1) in between leaves it disabled because changeClicking is set.
            changeButtonEnable(false)
            fClickHander.postDelayed(fClickgRun, 1500)
            setTool(Common.EditorTools.NONE)
            setTool(Common.EditorTools.videoOrPic)
        }

        // Shutter or record button. Checks run in this order: debounce of 1500 ms, aircraft
        // connection, then time sync, and each failure shows a 2000 ms tip and stops.
        // airConnectionStatus and airBaseParameters are read through !!.
        h501mOptionCameraBinding?.cameraPhotosOrVideo?.setOnClickListener({
            LogX.e("开启录像1")
            if (Utils.isCameraChangeFastClick2(1500)) return@setOnClickListener
            if (!drone?.airConnectionStatus?.isAirConnection!!) {//没有连接
                val content = AlretraDroneApplication.getApplication().getString(R.string.disconnected)
                commNotify(content, 2000)
                return@setOnClickListener
            }
            if (!drone?.airBaseParameters?.isSyncTimeSuccess_heart!!) {//时间没有同步
                val content = AlretraDroneApplication.getApplication().getString(R.string.cam_tip11)
                commNotify(content, 2000)
                return@setOnClickListener
            }
            // In camera mode 0 the button is locked for 1500 ms by camRunnable so repeated presses
            // do not start several captures.
            if (drone?.hCamera?.cameraMode == 0) {
                cameraPhotosOrVideoBtEnable(false)
                camHandler.postDelayed(camRunnable, 1500)
            }
            setTool(Common.EditorTools.NONE)
            var startingStatus = CameraParamenter.DelayCamCurrentStatus.cam_tlapse_status_starting.value//延时摄影进行中
            var pauseStatus = CameraParamenter.DelayCamCurrentStatus.cam_tlapse_status_pause.value//延时摄影暂停
            CameraParamenter.DelayCamCurrentStatus.cam_tlapse_status_nostart.value //未开始
            // The time-lapse status constants differ between the two camera parameter families.
            // Matching models use the H717CameraParamenter values for the comparison with
            // delayStatus.
            if (AirType.isH717Type(drone) || "H117M" == droneName) {
                startingStatus = H717CameraParamenter.DelayCamCurrentStatus.cam_tlapse_status_starting.value//延时摄影进行中
                pauseStatus = H717CameraParamenter.DelayCamCurrentStatus.cam_tlapse_status_pause.value//延时摄影暂停
                H717CameraParamenter.DelayCamCurrentStatus.cam_tlapse_status_nostart.value //未开始
            }
            // delayStatus is the last value given to isDelayCamRunning. Running maps to the
            // suspend tool, paused maps to restart, and anything else to a normal photo or video
            // action.
            if (delayStatus == startingStatus) {//延时摄影中
                setTool(Common.EditorTools.delayCamSuspend)//延时摄影暂停
            } else if (delayStatus == pauseStatus) {//延时摄影暂停
                setTool(Common.EditorTools.restartDelayMode)//重启延时摄影
            } else { //不是延时产影中
                setTool(Common.EditorTools.selectPhotoVideo)
                if (drone?.hCamera?.cameraMode == 0) {
                    // In mode 0 with time-lapse snap mode, an exit-picture-setting event is also
                    // sent, so other listeners leave their picture settings view.
                    if (drone?.hCamera?.snap_mode == H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_TLAPSE.value
                    ) { //退出图传设置界面
                        drone?.events?.notifyDroneEvent(
                                AlretraDroneInterfaces.DroneEventsType.ALRETRA_EXIT_PICTURE_SETTING, "")
                    }
                }
            }
        })
        // Album preview, with a 2000 ms debounce. Like every waypoint button below, it does
        // nothing while the rocker preference flag is true.
        h501mOptionCameraBinding?.cameraPreviewPic?.setOnClickListener {
            if (Utils.isCameraChangeFastClick2(2000)) return@setOnClickListener
            if (PreferencesUtils.getInstance().getBoolean("H501M_ROCKER_DOING", false)) {

            } else {
                setTool(Common.EditorTools.NONE)
                setTool(Common.EditorTools.PreviewPic)
            }
        }
      // Opens the draw-route sub-panel. The slide-in animation is attached only if the panel was
      // GONE, so a second click shows no animation.
      h501mOptionRightWaypointFragmentBinding ?.rightDrawRoute?.setOnClickListener({
            if (PreferencesUtils.getInstance().getBoolean("H501M_ROCKER_DOING", false)) {

            } else {
                setTool(Common.EditorTools.NONE)
                if (h501mOptionRightWaypointFragmentBinding?.alretraWayDraw?.getVisibility() == View.GONE) {
                    h501mOptionRightWaypointFragmentBinding?.alretraWayDraw?.setAnimation(AnimationUtils
                        .makeInAnimation(activity, false))
                }
                h501mOptionRightWaypointFragmentBinding?.alretraWayDraw?.setVisibility(View.VISIBLE)
            }
        })
      // Opens the delete sub-panel. It works the same way as the draw-route button.
      h501mOptionRightWaypointFragmentBinding ?.rightDeleteRoute?.setOnClickListener({
            if (PreferencesUtils.getInstance().getBoolean("H501M_ROCKER_DOING", false)) {

            } else {
                setTool(Common.EditorTools.NONE)
                if (h501mOptionRightWaypointFragmentBinding?.alretraDeletPiont?.getVisibility() == View.GONE) {
                    h501mOptionRightWaypointFragmentBinding?.alretraDeletPiont?.setAnimation(AnimationUtils
                        .makeInAnimation(activity, false))
                }
                h501mOptionRightWaypointFragmentBinding?.alretraDeletPiont?.setVisibility(View.VISIBLE)
            }
        })
      // Opens the guide sub-panel. It works the same way as the other sub-panel buttons.
      h501mOptionRightWaypointFragmentBinding ?.rightGuide?.setOnClickListener({
            if (PreferencesUtils.getInstance().getBoolean("H501M_ROCKER_DOING", false)) {

            } else {
                setTool(Common.EditorTools.NONE)
                if (h501mOptionRightWaypointFragmentBinding?.alretraGuidePiont?.getVisibility() == View.GONE) {
                    h501mOptionRightWaypointFragmentBinding?.alretraGuidePiont?.setAnimation(AnimationUtils
                        .makeInAnimation(activity, false))
                }
                h501mOptionRightWaypointFragmentBinding?.alretraGuidePiont?.setVisibility(View.VISIBLE)
            }
        })
      h501mOptionRightWaypointFragmentBinding ?.alretraWayLine?.setOnClickListener({
            if (PreferencesUtils.getInstance().getBoolean("H501M_ROCKER_DOING", false)) {

            } else {
                setTool(Common.EditorTools.NONE)
                // Line drawing is refused with a 1000 ms tip while the drone reports waypoint
                // mode. airMode is read through !!.
                if (drone?.airMode?.isWaypointMode!!) {//航点模式时，不可绘制航线
                    val content = AlretraDroneApplication.getApplication().getString(R.string.h501m_on_waypoint_forbidden)
                    commNotify(content, 1000)
                } else {
                    setTool(Common.EditorTools.DRAW)
                }
            }
        })
      h501mOptionRightWaypointFragmentBinding ?.alretraWayPoint?.setOnClickListener({
            if (PreferencesUtils.getInstance().getBoolean("H501M_ROCKER_DOING", false)) {

            } else {
                setTool(Common.EditorTools.NONE)
                // Marker placement is refused in waypoint mode, the same way as line drawing.
                if (drone?.airMode?.isWaypointMode!!) {//航点模式时，不可绘制航点
                    val content = AlretraDroneApplication.getApplication().getString(R.string.h501m_on_waypoint_forbidden)
                    commNotify(content, 1000)
                } else {
                    setTool(Common.EditorTools.MARKER)
                }
            }
        })
      h501mOptionRightWaypointFragmentBinding ?.alretraDelLine?.setOnClickListener({
            if (PreferencesUtils.getInstance().getBoolean("H501M_ROCKER_DOING", false)) {

            } else {
                setTool(Common.EditorTools.NONE)
                // Clearing the whole route is not immediate. Outside waypoint mode it goes through
                // a confirmation dialog.
                if (drone?.airMode?.isWaypointMode!!) {//航点模式时，不可点击清除航线
                    val content = AlretraDroneApplication.getApplication().getString(R.string.h501m_on_waypoint_forbidden)
                    commNotify(content, 1000)
                } else {//清除
                    doClearMissionConfirmation()
                }
            }
        })
      h501mOptionRightWaypointFragmentBinding ?.alretraDelPoint?.setOnClickListener({
            if (PreferencesUtils.getInstance().getBoolean("H501M_ROCKER_DOING", false)) {

            } else {
                setTool(Common.EditorTools.NONE)
                // Single-point deletion selects the TRASH tool. It is also refused in waypoint
                // mode.
                if (drone?.airMode?.isWaypointMode!!) {//航点模式时，不可点击删除航点
                    val content = AlretraDroneApplication.getApplication().getString(R.string.h501m_on_waypoint_forbidden)
                    commNotify(content, 1000)
                } else {
                    setTool(Common.EditorTools.TRASH)
                }
            }
        })
        // Starts or stops the waypoint flight. The label shown is set by setLeftWaypointText from
        // currentStatus.
        h501mOptionRightWaypointFragmentBinding ?.leftWaypoint?.setOnClickListener {
            if (PreferencesUtils.getInstance().getBoolean("H501M_ROCKER_DOING", false)) {

            } else {
                setTool(Common.EditorTools.NONE)
                setTool(Common.EditorTools.StartWaypoint)
            }
        }
        h501mOptionRightWaypointFragmentBinding ?.alretraFocus?.setOnClickListener({
            if (PreferencesUtils.getInstance().getBoolean("H501M_ROCKER_DOING", false)) {

            } else {
                setTool(Common.EditorTools.NONE)
                // The lighthouse tool is refused in waypoint mode.
                if (drone?.airMode?.isWaypointMode!!) {//航点模式时，不可点击灯塔，啼叫，
                    val content = AlretraDroneApplication.getApplication().getString(R.string.h501m_on_waypoint_forbidden)
                    commNotify(content, 1000)
                } else {
                    setTool(Common.EditorTools.LIGHTHOUSE)
                }
            }
        })
        // Requests the upload tool. uploadButtonEnable decides whether this button can be clicked.
        h501mOptionRightWaypointFragmentBinding ?.rightUpload?.setOnClickListener({
            if (PreferencesUtils.getInstance().getBoolean("H501M_ROCKER_DOING", false)) {

            } else {
                setTool(Common.EditorTools.NONE)
                setTool(Common.EditorTools.uploadWaypoint)
            }
        })
    }

    /**
     * currentStatus passes true for mode 2 and false for mode 5. Needs app to be initialized.
     */
    private fun setLeftWaypointText(on: Boolean) {
        if (on)
            h501mOptionRightWaypointFragmentBinding?.leftWaypoint?.setText(
                    app.getResources()
                            .getString(R.string.alretra_501_waypoint_drone))
        else h501mOptionRightWaypointFragmentBinding?.leftWaypoint?.setText(
                app.getResources()
                        .getString(R.string.alretra_501_waypoint_stop))
    }

    /**
     * Ignored for detection-type aircraft. Views change only when the state flips. canInAlbum
     * starts false, so a first call with true enables the button, while a first call with false
     * only stores false.
     */
    override fun albumBtEnable(enable: Boolean) {
        if (AirType.isDetect817DorC9or717D(drone)) {
            return
        }
        if (enable && !canInAlbum) {
            h501mOptionCameraBinding?.cameraPreviewPic?.setEnabled(true)
            h501mOptionCameraBinding?.cameraPreviewPic?.setAlpha(1.0f)
        } else if (!enable && canInAlbum) {
            h501mOptionCameraBinding?.cameraPreviewPic?.setEnabled(false)
            h501mOptionCameraBinding?.cameraPreviewPic?.setAlpha(0.5f)
        }
        canInAlbum = enable
    }

    /**
     * Builds a suggestion-type tip. It posts through app.drone, not the cached drone field.
     */
    fun commNotify(message: String, duration: Int) {
        val bean = NotifyBean(message, AnimMessage.SUGGEST_TYPE, duration)
        // Tips are shown by other listeners through the ALRETRA_ZINO_TIPS drone event. duration is
        // in milliseconds.
        app.drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_TIPS, bean)
    }

    /**
     * Public entry point for the upload state. It also drives the clear-line button.
     */
    override fun setUplaodStatu(enable: Boolean) {
        uploadButtonEnable(enable)
    }

    /**
     * Upload and clear-line buttons are switched together. Disabled means image alpha 80 of 255
     * and grey text; enabled means full alpha and white text.
     */
    private fun uploadButtonEnable(enable: Boolean) {
        if (enable) {
            h501mOptionRightWaypointFragmentBinding ?.rightUpload?.setEnabled(true)
            h501mOptionRightWaypointFragmentBinding ?.alretraUploadText?.setTextColor(ContextCompat.getColor(AlretraDroneApplication.getApplication(), R.color.white))
            h501mOptionRightWaypointFragmentBinding ?.alretraUploadImage?.setImageAlpha(255)
            h501mOptionRightWaypointFragmentBinding ?.alretraDelLine?.setEnabled(true)
            h501mOptionRightWaypointFragmentBinding ?.alretraDelLine?.setImageAlpha(255)
        } else {
            h501mOptionRightWaypointFragmentBinding ?.rightUpload?.setEnabled(false)
            h501mOptionRightWaypointFragmentBinding ?.alretraUploadText?.setTextColor(ContextCompat.getColor(AlretraDroneApplication.getApplication(), R.color.color_bcbcbc))
            h501mOptionRightWaypointFragmentBinding ?.alretraUploadImage?.setImageAlpha(80)
            h501mOptionRightWaypointFragmentBinding ?.alretraDelLine?.setEnabled(false)
            h501mOptionRightWaypointFragmentBinding ?.alretraDelLine?.setImageAlpha(80)
        }
    }

    /**
     * mission must be non-null because its size is read through !!. With no items a tip is shown
     * for 800 ms and no dialog opens. Confirming sends TRASHAll and then sets the upload state
     * from whether app's mission is now empty. Cancelling only closes the dialog.
     */
    private fun doClearMissionConfirmation() {
        val size = mission?.items?.size
        if (size!! <= 0) {
            val content = getResources().getString(R.string.alretra_501_delete_waypoint_notify)
            commNotify(content, 800)
            return
        }
        val builder = CustomDialog.Builder(getActivity())
        builder.setMessage(getString(R.string.dlg_clear_mission_confirm))
        builder.setTitle(R.string.dlg_clear_mission_title)
        builder.setPositiveButton(
                android.R.string.yes, DialogInterface.OnClickListener { dialog, which ->
            run {
                setTool(Common.EditorTools.TRASHAll)
                if (app.getAirMission().isEmpty()) {
                    setUplaodStatu(false)
                }else{
                    setUplaodStatu(true)
                }
                dialog.dismiss()
            }
        })
        builder.setNegativeButton(
                android.R.string.no,
                DialogInterface.OnClickListener { dialog, which -> dialog.dismiss() })
        builder.create().show(activity)
        builder.setCancelable(true)
    }

    /**
     * States 4 and 5 come from isDelayCamRunning for a running and a paused time-lapse. While
     * time-lapse runs, states 1 to 3 are ignored so they cannot overwrite its icons. Unknown
     * values change nothing.
     */
    override fun setCameraType(type: Int) {
        if (delayCamRunning && (type == 1 || type == 2 || type == 3)) return
        when (type) {
            1 -> {
                h501mOptionCameraBinding?.cameraPreviewPic?.setImageResource(R.drawable.h501m_camera_pic_preview_btn_bg)
                // The shutter icon is kept during an ongoing timed capture so that its running
                // icon stays on screen.
                if (drone?.hCamera?.timerCamStatus != H717CameraParamenter.VPS_CTIS_ST_E.VPS_CTIS_ST_ONGOING.value
                ) {//不处于延时摄影状态
                    h501mOptionCameraBinding?.cameraPhotosOrVideo?.setImageResource(R.drawable.h501m_camera_pic_mode_btn_bg)
                }
                h501mOptionCameraBinding?.cameraToggleVideoPic?.setImageResource(R.drawable.h501m_camera_video_touch_btn_bg)
                // Re-enables the toggle only outside the click lock and outside a timed capture.
                // Otherwise it stays as changeButtonEnable last left it.
                if (!changeClicking) {
                    if (drone?.hCamera?.timerCamStatus == H717CameraParamenter.VPS_CTIS_ST_E.VPS_CTIS_ST_ONGOING.value
                    ) {//处于延时摄影状态，不可点击设置模式
                        return
                    }
                    changeButtonEnable(true)
                }
            }
            2 -> {
                h501mOptionCameraBinding?.cameraPreviewPic?.setImageResource(R.drawable.h501m_camera_pic_preview_btn_bg)
                h501mOptionCameraBinding?.cameraPhotosOrVideo?.setImageResource(R.drawable.h501m_shoot)
                h501mOptionCameraBinding?.cameraToggleVideoPic?.setImageResource(R.drawable.h501m_camera_camera_touch_btn_bg)
                // Only restores the alpha. The enabled state of the toggle is left unchanged.
                if (!changeClicking)
                    h501mOptionCameraBinding?.cameraToggleVideoPic?.setAlpha(1.0f)
            }
            // Dims the toggle without disabling it.
            3 -> {
                h501mOptionCameraBinding?.cameraPhotosOrVideo?.setImageResource(R.drawable.h501m_videoing)
                h501mOptionCameraBinding?.cameraPreviewPic?.setImageResource(R.drawable.h501m_camera_pic_preview_btn_bg)
                h501mOptionCameraBinding?.cameraToggleVideoPic?.setImageResource(R.drawable.h501m_camera)
                h501mOptionCameraBinding?.cameraToggleVideoPic?.setAlpha(0.5f)
            }
            4 -> {
                // The running and paused icons are swapped for the matching model: shoot_02 means
                // running there, and delay_suspend means running on others.
                if ("H117M" == droneName) {
                    h501mOptionCameraBinding?.cameraPhotosOrVideo?.setImageResource(R.drawable.shoot_02)
                } else {
                    h501mOptionCameraBinding?.cameraPhotosOrVideo?.setImageResource(R.drawable.delay_suspend)
                }
                h501mOptionCameraBinding?.cameraPreviewPic?.setImageResource(R.drawable.h501m_camera_pic_preview_btn_bg)
                h501mOptionCameraBinding?.cameraToggleVideoPic?.setImageResource(R.drawable.h501m_camera)
                h501mOptionCameraBinding?.cameraToggleVideoPic?.setAlpha(0.5f)
            }
            5 -> {
                if ("H117M" == droneName) {
                    h501mOptionCameraBinding?.cameraPhotosOrVideo?.setImageResource(R.drawable.delay_suspend)
                } else {
                    h501mOptionCameraBinding?.cameraPhotosOrVideo?.setImageResource(R.drawable.shoot_02)
                }
                h501mOptionCameraBinding?.cameraPreviewPic?.setImageResource(R.drawable.h501m_camera_pic_preview_btn_bg)
                h501mOptionCameraBinding?.cameraToggleVideoPic?.setImageResource(R.drawable.h501m_camera)
                h501mOptionCameraBinding?.cameraToggleVideoPic?.setAlpha(0.5f)
            }
        }
    }

    /**
     * Enabled means alpha 1.0, disabled means alpha 0.5. fClickgRun, setCameraType and setCamType
     * call it.
     */
    fun changeButtonEnable(enable: Boolean) {
        if (enable) {
            h501mOptionCameraBinding?.cameraToggleVideoPic?.setAlpha(1.0f)
            h501mOptionCameraBinding?.cameraToggleVideoPic?.setEnabled(true)
        } else {
            h501mOptionCameraBinding?.cameraToggleVideoPic?.setAlpha(0.5f)
            h501mOptionCameraBinding?.cameraToggleVideoPic?.setEnabled(false)
        }
    }

    /**
     * Host-facing switch for the shutter button, with the same alpha values as the internal lock.
     */
    override fun enablecameraPhotosOrVideo(enable: Boolean) {
        if (enable) {
            h501mOptionCameraBinding?.cameraPhotosOrVideo?.setEnabled(true)
            h501mOptionCameraBinding?.cameraPhotosOrVideo?.setAlpha(1.0f)
        } else {
            h501mOptionCameraBinding?.cameraPhotosOrVideo?.setEnabled(false)
            h501mOptionCameraBinding?.cameraPhotosOrVideo?.setAlpha(0.5f)
        }
    }

    /**
     * Used by the 1500 ms photo-mode lock and its camRunnable.
     */
    private fun cameraPhotosOrVideoBtEnable(enable: Boolean) {
        if (enable) {
            h501mOptionCameraBinding?.cameraPhotosOrVideo?.setEnabled(true)
            h501mOptionCameraBinding?.cameraPhotosOrVideo?.setAlpha(1.0f)
        } else {
            h501mOptionCameraBinding?.cameraPhotosOrVideo?.setEnabled(false)
            h501mOptionCameraBinding?.cameraPhotosOrVideo?.setAlpha(0.5f)
        }
    }

    /**
     * Called from onDroneEvent for H717-type aircraft. In camera mode 0 a missing SD card wins
     * first, then an ongoing timed capture clears the icon and disables the toggle. Otherwise the
     * snap mode picks the icon: panorama uses its sub-mode, an unknown snap mode clears the icon,
     * and an unmatched panorama sub-mode keeps the previous icon. Other modes show only the SD
     * warning or nothing.
     */
    private fun setCamType() {
        if (drone?.hCamera?.cameraMode == 0) {
            if (!drone?.sdCardStatus?.isSdcardStatus!!) {
                h501mOptionCameraBinding?.camType?.setImageDrawable(
                        ContextCompat.getDrawable(AlretraDroneApplication.getApplication(), R.drawable.no_sd)
                )
                return
            }
            if (drone?.hCamera?.timerCamStatus == H717CameraParamenter.VPS_CTIS_ST_E.VPS_CTIS_ST_ONGOING.value
            ) {//处于延时摄影状态
                h501mOptionCameraBinding?.camType?.setImageDrawable(null)
                changeButtonEnable(false)
                return
            }
            h501mOptionCameraBinding?.timerCamTime?.setVisibility(View.GONE)
            // snap_mode is read through !!, so hCamera must be present in this branch.
            val type = drone?.hCamera?.snap_mode!!
            if (type == H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_NORMAL.value) {//单拍
                h501mOptionCameraBinding?.camType?.setImageDrawable(
                        ContextCompat.getDrawable(AlretraDroneApplication.getApplication(), R.drawable.camera_single)
                )
            } else if (type == H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_HDR.value) {//HDR
                h501mOptionCameraBinding?.camType?.setImageDrawable(
                        ContextCompat.getDrawable(AlretraDroneApplication.getApplication(), R.drawable.camera_hdr)
                )
            } else if (type == H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_CTI.value) {//连拍
                h501mOptionCameraBinding?.camType?.setImageDrawable(
                        ContextCompat.getDrawable(AlretraDroneApplication.getApplication(),R.drawable.camera_continuous)
                )
            } else if (type == H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_AEBCTI.value) {//AEB
                h501mOptionCameraBinding?.camType?.setImageDrawable(
                        ContextCompat.getDrawable(AlretraDroneApplication.getApplication(), R.drawable.camera_aeb)
                )
            } else if (type == H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_TLAPSE.value) {// 延时
                h501mOptionCameraBinding?.camType?.setImageDrawable(
                        ContextCompat.getDrawable(AlretraDroneApplication.getApplication(), R.drawable.camera_timing)
                )
            } else if (type == H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_PANORAMA.value) {//环拍
                val panoMode = drone?.hCamera?.enPanoMode
                if (panoMode == H717CameraParamenter.FullSceneryType.Panorama_Sphere.type) {//球形
                    h501mOptionCameraBinding?.camType?.setImageDrawable(
                            ContextCompat.getDrawable(AlretraDroneApplication.getApplication(), R.drawable.camera_spherical)
                    )
                } else if (panoMode == H717CameraParamenter.FullSceneryType.Panorama_180.type) {//180
                    h501mOptionCameraBinding?.camType?.setImageDrawable(
                            ContextCompat.getDrawable(AlretraDroneApplication.getApplication(), R.drawable.panorama_180_01)
                    )
                } else if (panoMode == H717CameraParamenter.FullSceneryType.Panorama_verticalgrip.type) {//竖版拼图
                    h501mOptionCameraBinding?.camType?.setImageDrawable(
                            ContextCompat.getDrawable(AlretraDroneApplication.getApplication(), R.drawable.panorama_vertical_02)
                    )
                } else if (panoMode == H717CameraParamenter.FullSceneryType.Panorama_Ultra_wide_angle.type) {//超广角
                    h501mOptionCameraBinding?.camType?.setImageDrawable(
                            ContextCompat.getDrawable(AlretraDroneApplication.getApplication(), R.drawable.panorama_wide_angle_03)
                    )
                }
            } else {
                h501mOptionCameraBinding?.camType?.setImageDrawable(null)
            }
        } else {
            if (!drone?.sdCardStatus?.isSdcardStatus!!) {
                h501mOptionCameraBinding?.camType?.setImageDrawable(
                        ContextCompat.getDrawable(
                                AlretraDroneApplication.getApplication(), R.drawable.no_sd
                        )
                )
            } else {
                h501mOptionCameraBinding?.camType?.setImageDrawable(null)
            }
        }
    }

    /**
     * Shows the gimbal area and attaches the touch listeners. The zoom slider listener is attached
     * for every aircraft type, but the slider is made visible here only for H717 types.
     */
    private fun initCloundView() {
        h501mOptionCameraBinding?.setCoundLay?.setVisibility(View.VISIBLE)
        h501mOptionCameraBinding?.setCameraRightLay?.setVisibility(View.VISIBLE)
        h501mOptionCameraBinding?.setCameraRightBall?.setOnTouchListener(onBallTouchListener)
        h501mOptionCameraBinding?.setCameraRightBall?.setAlpha(0.7f)
        h501mOptionCameraBinding?.cameraUp?.setOnTouchListener(cameraUpTouchListener)
        // An empty click listener also makes the button clickable. Its touch listener still
        // handles every event.
        h501mOptionCameraBinding?.cameraUp?.setOnClickListener(View.OnClickListener { })
        h501mOptionCameraBinding?.cameraDown?.setOnTouchListener(cameraDownTouchListener)
        h501mOptionCameraBinding?.cameraDown?.setOnClickListener(View.OnClickListener { }) //变焦部分
        if (AirType.isH717Type(drone)) {
            h501mOptionCameraBinding?.setCameraFocal?.setVisibility(View.VISIBLE)
        }
        h501mOptionCameraBinding?.setCameraBall?.setOnTouchListener(onCameraFocalTouchListener)
        h501mOptionCameraBinding?.setCameraBall?.setAlpha(0.7f)
    }

    /**
     * getLocationInWindow fills the window position of the track. Before layout the heights are 0,
     * which keeps the "not measured" check true so the next touch reads them again. The binding
     * must exist because of the !!.
     */
    private fun getViewDatas() {
        val location = intArrayOf(0, 0)
        h501mOptionCameraBinding?.setCameraRightLay?.getLocationInWindow(location)
        ballHight = h501mOptionCameraBinding?.setCameraRightBall?.getHeight()!!
        bgHight = h501mOptionCameraBinding?.setCameraRightLay?.getHeight()!!
        startY = location[1]
    }

    //遥感控制云台滑动
    private fun setBallPosition(translationY: Float) {
        //检测是否超过边界
        translationYCurren = translationY
        // Clamps to 0..bgHight - ballHight and stores the result in translationYCurren. That field
        // is shared by the drag, button taps, long-press repeats and setBall. For example, with a
        // 320 px track, -5 becomes 0 and 350 becomes 320.
        try {
            if (translationY < 0) {
                translationYCurren = 0f
            }
            if (translationY > bgHight - ballHight.toFloat()) {
                translationYCurren = (bgHight - ballHight).toFloat()
            }
            h501mOptionCameraBinding?.setCameraRightBall?.setTranslationY(translationYCurren)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Maps angle as a fraction of total onto the track. For example angle 45 of total 90 with
     * bgHight 400 and ballHight 80 gives 0.5 × 320 = 160 px.
     */
    override fun setBall(angle: Float, total: Int) {
        if (ballHight == 0 || bgHight == 0 || startY == 0) {
            getViewDatas()
        }
        setBallPosition(angle / total * (bgHight - ballHight))//动画移动动球位置
    }


    /**
     * Removes the drone listener and stops gimbal repeats. It also resets the static isScreenToach
     * so other views do not see a touch that ended with this fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (drone != null)
            drone!!.events?.removeDroneListener(this)
        upLongPressHandler.removeCallbacksAndMessages(null)
        cspeekHandler.removeCallbacksAndMessages(null)
        H501mCloundControlView.isScreenToach = false
    }

    /**
     * True while a time-lapse runs or is paused. setCameraType then ignores states 1 to 3.
     */
    var delayCamRunning = false
    /**
     * Last time-lapse status received. The shutter button uses it to choose suspend, restart or a
     * normal capture.
     */
    var delayStatus = 0

    /**
     * The status constants depend on the camera family, as in the shutter handler. A running
     * status sets delayCamRunning and state 4, a paused status sets state 5, and any other value
     * only clears delayCamRunning, leaving the icons to the next setCameraType.
     */
    override fun isDelayCamRunning(status: Int) {
        var startingStatus = CameraParamenter.DelayCamCurrentStatus.cam_tlapse_status_starting.value
        var pauseStatus = CameraParamenter.DelayCamCurrentStatus.cam_tlapse_status_pause.value
        CameraParamenter.DelayCamCurrentStatus.cam_tlapse_status_nostart.value
        if (AirType.isH717Type(drone) || "H117M" == droneName) {
            startingStatus = H717CameraParamenter.DelayCamCurrentStatus.cam_tlapse_status_starting.value
            pauseStatus = H717CameraParamenter.DelayCamCurrentStatus.cam_tlapse_status_pause.value
            H717CameraParamenter.DelayCamCurrentStatus.cam_tlapse_status_nostart.value
        }
        delayStatus = status
        if (status == startingStatus) {//cam_tlapse_status_starting 延时摄影进行中
            delayCamRunning = true
            setCameraType(4)
        } else if (status == pauseStatus) {//cam_tlapse_status_pause 延时摄影暂停
            delayCamRunning = true
            setCameraType(5)
        } else delayCamRunning = false
    }

    /**
     * Stores the flag that onDroneEvent checks before it shows the zoom slider again. Showing on
     * H717 types returns early, leaving the slider as it was, when a non-detection camera is in
     * mode 1 with zoom video mode.
     */
    override fun cameraSet(show: Boolean) {
        showingFocalView = show
        if (show) {
            h501mOptionCameraBinding?.setCoundLay?.setVisibility(View.VISIBLE)
            if (AirType.isH717Type(drone)) {
                if (!AirType.isDetect817DorC9or717D(drone) && drone?.hCamera?.cameraMode == 1) {
                    if (H717CameraParamenter.VPS_VIDEO_MODE_E.VPS_VIDEO_MODE_ZOOM.value == drone?.hCamera?.videoMode!!) {
                        return
                    }
                }
                h501mOptionCameraBinding?.setCameraFocal?.setVisibility(View.VISIBLE)
            }
        } else {
            h501mOptionCameraBinding?.setCoundLay?.setVisibility(View.GONE)
            if (AirType.isH717Type(drone)) {
                h501mOptionCameraBinding?.setCameraFocal?.setVisibility(View.GONE)
            }
        }
    }

    /**
     * Zoom range added to 1.0x at the bottom of the zoom track. onCreateView and the resolution
     * setters change it, and valueUpdateDis and updateCamZoomValue read it.
     */
    var maxZoom = 2.0
    /**
     * Set by cameraSet. It stops onDroneEvent from showing the zoom slider again while the camera
     * area is hidden.
     */
    var showingFocalView = true
    /**
     * The drone parameter hides the field of the same name in this method. Only the
     * camera-parameter and timer-time events are handled; every other event is ignored.
     */
    override fun onDroneEvent(
            event: AlretraDroneInterfaces.DroneEventsType?,
            drone: AlretraDrone?,
            obj: Any?
    ) {
        when (event) {
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_CAMERA_PARAMENTER -> {
                // While the inherited showingCamSet flag is false, the ISO and shutter line is
                // shown and refreshed. Otherwise it is hidden.
                if (!showingCamSet) {//没有显示
                    if (h501mOptionCameraBinding?.cameraISO?.getVisibility() == View.GONE) {
                        h501mOptionCameraBinding?.cameraISO?.setVisibility(View.VISIBLE)
                    }
                    if (AirType.isH717Type(drone)) {
                        val iso = drone?.hCamera?.getISO()!!
                        var isoStr = ""
                        // ISO and shutter are list indexes. Index 0 or one past the end leaves
                        // that part empty. For example index 3 in a 10-entry list shows "ISO:"
                        // followed by entry 3's value.
                        if (iso > 0 && drone!!.hCamera.getISO() < H717CameraParamenter.getISODatasList(drone).size) {
                            val isoBean = H717CameraParamenter.getISODatasList(drone).get(
                                    drone.hCamera.getISO()
                            )
                            isoStr = "ISO:" + isoBean.value
                        }
                        var stuStr = ""
                        if (drone!!.hCamera.getShutterSpeed() > 0 &&
                                drone.hCamera.getShutterSpeed() < H717CameraParamenter.getShutterList(drone).size) {
                            stuStr = "shutter：" + H717CameraParamenter.getShutterList(drone).get(
                                    drone.hCamera.getShutterSpeed()
                            ).value
                        }
                        h501mOptionCameraBinding?.cameraISO?.setText("$isoStr $stuStr")
                    } else {
                        // Other aircraft show the raw ISO number and the exposure formatted by
                        // CameraParamenter.fontExposureValue.
                        h501mOptionCameraBinding?.cameraISO?.setText(
                                "ISO:" + drone?.hCamera?.getISO()!! + " shutter：" + CameraParamenter.fontExposureValue(
                                        drone!!.hCamera.exposure
                                )
                        )
                    }
                } else {
                    if (h501mOptionCameraBinding?.cameraISO?.getVisibility() == View.VISIBLE) {
                        h501mOptionCameraBinding?.cameraISO?.setVisibility(View.GONE)
                    }
                }
                if (AirType.isH717Type(drone)) {
                    setCamType()
                    // A DetectV2 camera in mode 1 outside zoom video mode hides the zoom slider.
                    // Otherwise the slider is shown again if cameraSet last allowed it and it is
                    // not already visible.
                    if (AirType.isDetectV2(drone) && drone?.hCamera?.cameraMode == 1 &&
                            H717CameraParamenter.VPS_VIDEO_MODE_E.VPS_VIDEO_MODE_ZOOM.value != drone!!.hCamera?.videoMode!!
                    ) {
                        h501mOptionCameraBinding?.setCameraFocal?.setVisibility(View.GONE)
                    } else if (showingFocalView && (h501mOptionCameraBinding?.setCameraFocal == null || h501mOptionCameraBinding?.setCameraFocal?.getVisibility() != View.VISIBLE)
                    ) {
                        h501mOptionCameraBinding?.setCameraFocal?.setVisibility(View.VISIBLE)
                    }
                } else {
                    // For other aircraft the type icon only shows the SD card warning or nothing.
                    if (!drone?.sdCardStatus?.isSdcardStatus!!) {
                        h501mOptionCameraBinding?.camType?.setImageDrawable(
                                ContextCompat.getDrawable(
                                        AlretraDroneApplication.getApplication(), R.drawable.no_sd
                                )
                        )
                    } else {
                        h501mOptionCameraBinding?.camType?.setImageDrawable(null)
                    }
                }
                // Detection types take the zoom range from the resolution. Newer protocol aircraft
                // report it through the SD card status, and older ones through hCamera.resolution.
                if (AirType.isDetect817DorC9or717D(drone)) {
                    if (AirType.isNewRESFPSAgreementAir(drone)) {
                        setMaxZoomNew(drone?.sdCardStatus?.getCamRes()!!)
                    } else {
                        setMaxZoom(drone?.hCamera?.resolution!!)
                    }
                }
            }
            // During an ongoing timed capture on H717 types, each timer tick puts the shutter_01
            // icon on the shutter button.
            AlretraDroneInterfaces.DroneEventsType.TIMER_CAM_TIME -> if (AirType.isH717Type(
                            drone
                    ) && drone?.hCamera?.timerCamStatus == H717CameraParamenter.VPS_CTIS_ST_E.VPS_CTIS_ST_ONGOING.value
            ) {//处于延时摄影中
                h501mOptionCameraBinding?.cameraPhotosOrVideo?.setImageResource(R.drawable.shoot_01)
            }
            else -> {}
        }
    }

    //更新变焦框位置
    private fun setFocalBallPosition(translationY: Float) {
        // Measures lazily, like the gimbal slider. The offset is applied as passed; the drag
        // handler keeps it within 0..bgHightFocal.
        if (ballHightFocal == 0 || bgHightFocal == 0 || startYFocal == 0) {
            getViewFocalDatas()
        }
        //检测是否超过边界
        var focalY = translationY
        try {
            if (translationY < 0) {
                focalY = 0f
            }
            focalY = translationY
            h501mOptionCameraBinding?.setCameraBall?.setTranslationY(focalY)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The same measurement as getViewDatas, but for the zoom track and ball.
     */
    private fun getViewFocalDatas() {
        val location = intArrayOf(0, 0)
        h501mOptionCameraBinding?.setCameraBg?.getLocationInWindow(location)
        ballHightFocal = h501mOptionCameraBinding?.setCameraBall?.getHeight()!!
        bgHightFocal = h501mOptionCameraBinding?.setCameraBg?.getHeight()!!
        startYFocal = location[1]
    }

    //触摸屏幕按钮，拖动
    internal var onCameraFocalTouchListener: View.OnTouchListener = View.OnTouchListener { v, event ->
        when (event.getAction() and MotionEvent.ACTION_MASK) {
            // Press only makes the ball opaque and measures. Unlike the gimbal ball, dragging
            // starts at once, with no long-press delay.
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN -> {
                h501mOptionCameraBinding?.setCameraBall?.alpha=1.0f

                touchX = event.getRawX()
                touchY = event.getRawY()
                if (ballHightFocal == 0 || bgHightFocal == 0 || startYFocal == 0) {
                    getViewFocalDatas()
                }
            }
            MotionEvent.ACTION_MOVE -> {
                // Moves above the track are ignored. Past the bottom the ball is pinned at
                // bgHightFocal, which is the full track height without subtracting the ball
                // height, so the highest zoom is 1 + maxZoom.
                if (event.getRawY() > startYFocal) {//往下滑动
                    if (event.getRawY() < startYFocal + bgHightFocal) {
                        setFocalBallPosition(
                                event.getRawY() - startYFocal)
                        valueUpdateDis(event.getRawY() - startYFocal)
                    } else {
                        setFocalBallPosition(bgHightFocal.toFloat())
                        valueUpdateDis(bgHightFocal.toFloat())
                    }
                }
            }
            // Release only restores the 0.7 alpha. The zoom keeps the last value sent.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_POINTER_UP, MotionEvent.ACTION_CANCEL -> {
                h501mOptionCameraBinding?.setCameraBall?.alpha=0.7f

            }
        }

        true
    }

    /**
     * Last album-button state passed to albumBtEnable. Views change only when a new value differs
     * from it.
     */
    var canInAlbum = false
    /**
     * value is the zoom in tenths. For example 35 shows "3.5x" and, with maxZoom 5.0 and a 300 px
     * track, moves the ball to (35 - 10) / 50 × 300 = 150 px. Values of 0 or below are ignored.
     */
    override fun updateCamZoomValue(value: Int) {
        if (value > 0) {
            h501mOptionCameraBinding?.setCameraBall?.setText(Utils.formateDoubleOne(value / 10.0) + "x")
            //更新变焦的位置
            setFocalBallPosition((((value - 10) / (maxZoom * 10)) * bgHightFocal).toFloat())
        }
    }

    /**
     * Offset to zoom, the inverse of updateCamZoomValue: 1 + dis / bgHightFocal × maxZoom. For
     * example 150 px on a 300 px track with maxZoom 5.0 gives 3.5, shown as "3.5x" and sent to the
     * listener.
     */
    private fun valueUpdateDis(dis: Float) {
        val zoom = 1 + dis / bgHightFocal * (maxZoom * 100) / 100
        val zoomStr = Utils.formateDoubleOne(zoom)
        h501mOptionCameraBinding?.setCameraBall?.setText("$zoomStr" + "x")
        if (listener != null) {
            listener!!.sentFocalData(zoom)
        }
    }

    /**
     * The zoom ball is disabled for the listed air mode codes, during image wrapping or while
     * parked, and enabled otherwise. airMode is read through !!.
     */
    override fun setAirMode(airMode: Int, parking: Boolean) {
        if (airMode == 19 || airMode == 11 ||
                airMode == 20 ||
                airMode == 22 ||
                airMode == 21 ||
                drone?.airMode?.isImageWrapping!! || parking //打开环绕//锁桨
        ) {
            h501mOptionCameraBinding?.setCameraBall?.setEnabled(false)
        } else {
            h501mOptionCameraBinding?.setCameraBall?.setEnabled(true)
        }
    }

    /**
     * Newer protocol: only the 4K resolution allows 5.0; any other value sets 1.0.
     */
    private fun setMaxZoomNew(camRes: Int) {
        maxZoom = if (camRes == H717CameraParamenter.HBS_RES_E.HBS_RES_4K.value) 5.0 else 1.0
    }

    /**
     * Older protocol: the three 4K frame rates give 5.0 and the listed 2.7K, 1080P and 720P rates
     * give 1.0. A resolution not listed keeps the current maxZoom.
     */
    private fun setMaxZoom(resolution: Int) {
        if (resolution == H717CameraParamenter.Resolution.RES_4K_25fps.value) {
            maxZoom = 5.0
        } else if (resolution == H717CameraParamenter.Resolution.RES_4K_30fps.value) {
            maxZoom = 5.0
        } else if (resolution == H717CameraParamenter.Resolution.RES_4K_60fps.value) {
            maxZoom = 5.0
        } else if (resolution == H717CameraParamenter.Resolution.RES_2K7_25fps.value) {
            maxZoom = 1.0
        } else if (resolution == H717CameraParamenter.Resolution.RES_2K7_30fps.value) {
            maxZoom = 1.0
        } else if (resolution == H717CameraParamenter.Resolution.RES_2K7_60fps.value) {
            maxZoom = 1.0
        } else if (resolution == H717CameraParamenter.Resolution.RES_1080P_25fps.value) {
            maxZoom = 1.0
        } else if (resolution == H717CameraParamenter.Resolution.RES_1080P_30fps.value) {
            maxZoom = 1.0
        } else if (resolution == H717CameraParamenter.Resolution.RES_1080P_60fps.value) {
            maxZoom = 1.0
        } else if (resolution == H717CameraParamenter.Resolution.RES_1080P_90fps.value) {
            maxZoom = 1.0
        } else if (resolution == H717CameraParamenter.Resolution.RES_1080P_120fps.value) {
            maxZoom = 1.0
        } else if (resolution == H717CameraParamenter.Resolution.RES_720P_25fps.value) {
            maxZoom = 1.0
        } else if (resolution == H717CameraParamenter.Resolution.RES_720P_30fps.value) {
            maxZoom = 1.0
        } else if (resolution == H717CameraParamenter.Resolution.RES_720P_60fps.value) {
            maxZoom = 1.0
        } else if (resolution == H717CameraParamenter.Resolution.RES_720P_90fps.value) {
            maxZoom = 1.0
        } else if (resolution == H717CameraParamenter.Resolution.RES_720P_120fps.value) {
            maxZoom = 1.0
        }
    }

    /**
     * Stores the host's flag. When true, onBallTouchListener ignores every event.
     */
    override fun relaySettingCloud(relaysettingC: Boolean) {//是否是自由视角不被云台操作
        this.relaysettingC = relaysettingC
    }
}
