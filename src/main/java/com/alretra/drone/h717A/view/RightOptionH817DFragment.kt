/*
 * Drives the right-hand option panel of the flight screen. It inflates one layout, binds it as
 * both a waypoint panel and a camera panel, routes button taps to editor tools through the
 * inherited listener, and listens on the drone's event bus for camera parameter updates. Two
 * sliders are driven by touch: a gimbal ball whose offset in its track is reported through
 * sentCloundStatic, and a focal ball whose offset maps linearly onto minZoom..maxZoom as either a
 * zoom factor or a long-exposure value. Camera events recompute that range before the ball is
 * repositioned, so the range has to be current before any offset-to-value conversion. Main-looper
 * Handlers time out button lockouts and long presses, and the slider geometry fields stay zero
 * until they are measured from the laid-out views.
 */
package com.alretra.drone.h717A.view

import android.os.Handler
import android.os.Looper
import android.view.View
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.databinding.H501mOptionRightWaypointFragmentBinding
import com.alretra.drone.databinding.H817dOptionCameraBinding
import com.alretra.drone.databinding.H817dOptionRightFragmentBinding
import com.alretra.drone.alretraDrone.variables.mission.AirMission
import com.alretra.drone.alretraDrone.view.optionFragment.rightFragment.BaseRightFragment
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import android.annotation.SuppressLint
import android.view.MotionEvent
import com.MAVLink.enums.MAV_CAMERA_STATUS
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.alretraDrone.view.widgets.H501mCloundControlView
import kotlin.math.abs
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import com.alretra.drone.R
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.alretraDrone.bean.Common
import com.alretra.drone.utils.preference.PreferencesUtils
import com.bridalor.drone.bean.H717CameraParamenter
import com.bridalor.utils.AirType
import android.widget.Toast
import com.alretra.drone.utils.Utils
import android.app.Activity
import com.alretra.drone.dialogs.CustomDialog
import com.alretra.drone.alretraDrone.bean.NotifyBean
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.drone.bean.CameraParamenter
import com.bridalor.drone.bean.ISOBean

class RightOptionH817DFragment  : BaseRightFragment(), AlretraDroneInterfaces.OnDroneListener {
    /**
     * Root binding, assigned in onCreateView; the two other bindings wrap its root, so nothing
     * here may run before that call.
     */
    private lateinit var view:H817dOptionRightFragmentBinding
    /**
     * Taken from the application in onCreateView; the fragment stays registered as its event
     * listener until onDestroy.
     */
    private var drone: AlretraDrone? = null

    /**
     * True while isDelayCamRunning last reported a started or paused time-lapse; setCameraType
     * then ignores types 1 to 3 so the time-lapse icons are not replaced.
     */
    private var delayCamRunning: Boolean = false
    private lateinit var app: AlretraDroneApplication
    /**
     * Number of steps the gimbal track is split into for taps and fine-tuning; with a 240 px track
     * each step is 240 / 100 = 2 px.
     */
    private var totalPart: Int = 100
    // Camera View
    private var h501mOptionRightWaypointFragmentBinding: H501mOptionRightWaypointFragmentBinding? = null

    /**
     * Camera controls bound from the same root view; shares the inflated tree with the waypoint
     * binding.
     */
    private var h501mOptionCameraBinding: H817dOptionCameraBinding? = null

    /**
     * Set during the 1500 ms lockout after the photo/video toggle is tapped; setCameraType does
     * not re-enable the toggle while it is true, so the lockout cannot be cut short by a camera
     * event.
     */
    private var changeClicking: Boolean = false
    /**
     * Window Y of the gimbal track, the track height and the ball height in pixels, filled by
     * getViewDatas. Zero means not yet measured, and every user checks for zero and measures
     * first.
     */
    private var startY: Int = 0
    private var bgHight: Int = 0
    private var ballHight: Int = 0
    /**
     * Same three measurements for the focal slider, filled by getViewFocalDatas from setCameraBg
     * and setCameraBall.
     */
    private var startYFocal: Int = 0;
    private var bgHightFocal: Int = 0
    private var ballHightFocal: Int = 0
    /**
     * Last time-lapse status passed to isDelayCamRunning; the shutter click reads it to pick
     * suspend, restart or normal capture.
     */
    private var delayStatus: Int = 0
    /**
     * Main-looper handler for the toggle lockout; fClickgRun clears all of its pending callbacks
     * when it runs.
     */
    private var fClickHander: Handler = Handler(Looper.getMainLooper())

    /**
     * Ends the toggle lockout: re-enables the photo/video toggle and clears changeClicking, in
     * that order, so setCameraType can manage the toggle again afterwards.
     */
    private var fClickgRun: Runnable = object : Runnable {
        override fun run() {
            fClickHander.removeCallbacksAndMessages(null)

            changeButtonEnable(true)
            changeClicking = false
        }
    }

    private val camHandler = Handler(Looper.getMainLooper())

    /**
     * Runs 1500 ms after a photo taken while the shoot status was NONE: unlocks the shutter button
     * and hides the progress indicator if it is showing.
     */
    private val camRunnable = Runnable {
        camHandler.removeCallbacksAndMessages(null)
        cameraPhotosOrVideoBtEnable(true)
        if (h501mOptionCameraBinding?.cameraPhotoProgress != null
            && h501mOptionCameraBinding?.cameraPhotoProgress?.visibility == View.VISIBLE
        ) {
            h501mOptionCameraBinding?.cameraPhotoProgress?.visibility = View.GONE
        }
    }

    /**
     * True from touch-down on the gimbal ball until release or until the finger moves more than 20
     * px before the long press fires.
     */
    private var isPressing = false
    private var mission: AirMission? = null
    private val camProgressHandler = Handler(Looper.getMainLooper())
    /**
     * Polls the SD card shoot status after a photo taken while a shoot status was already set.
     * While the status is ON it reschedules itself every 100 ms; once it reads OFF it stops,
     * unlocks the shutter button and hides the progress indicator. Any other status ends the
     * polling without those changes.
     */
    private val camProgressRunnable = object : Runnable {
        override fun run() {
            if (drone != null && drone?.sdCardStatus != null
                && drone?.sdCardStatus?.hbsShootStatus == MAV_CAMERA_STATUS.HBS_SHOOT_STATUS.HBS_SHOOT_STATUS_ON.value
            ) { //录像中
                camProgressHandler.postDelayed(this, 100)
            } else if (drone != null && drone?.sdCardStatus != null
                && drone?.sdCardStatus?.hbsShootStatus == MAV_CAMERA_STATUS.HBS_SHOOT_STATUS.HBS_SHOOT_STATUS_OFF.value
            ) {//暂停或者结束
                camProgressHandler.removeCallbacksAndMessages(null)
                cameraPhotosOrVideoBtEnable(true)
                if (h501mOptionCameraBinding?.cameraPhotoProgress != null
                    && h501mOptionCameraBinding?.cameraPhotoProgress?.visibility == View.VISIBLE
                ) {
                    h501mOptionCameraBinding?.cameraPhotoProgress?.visibility = View.GONE
                }
            }
        }
    }
    /**
     * Last type applied by setCameraType; it starts at 0, which matches no branch, so the first
     * call of each type redraws its icons.
     */
    private var cameraType: Int = 0
    /**
     * Set through relaySettingCloud; while true the gimbal ball listener ignores every touch
     * action.
     */
    private var relaysettingC: Boolean = false
    private val longPressHandler = Handler(Looper.getMainLooper())
    private var isLongClicking = false
    /**
     * Fires 200 ms after a touch lands on the gimbal ball; if the press is still counted as a
     * press (no move over 20 px), dragging is switched on through isLongClicking.
     */
    private val longPressRunnable = Runnable {
        longPressHandler.removeCallbacksAndMessages(null)
        if (isPressing) {
            isLongClicking = true
        }
    }
    /**
     * Drag handler for the gimbal ball. A press must last 200 ms without moving 20 px before moves
     * take effect; after that the ball follows the finger's raw Y relative to the track top and
     * each move reports offset and track length to the listener. Example: startY 400, bgHight 300,
     * ballHight 60 and a finger at raw Y 500 give offset 100 out of 240.
     */
    @SuppressLint("ClickableViewAccessibility")
    private var onBallTouchListener: View.OnTouchListener =
        View.OnTouchListener { v: View?, event: MotionEvent ->
            when (event.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_POINTER_UP -> {
                    if (!relaysettingC) {
                        h501mOptionCameraBinding?.setCameraRightBall?.alpha = 0.7f
                        isLongClicking = false
                        isPressing = false
                    }
                }

                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN -> {
                    if (!relaysettingC) {
                        h501mOptionCameraBinding?.setCameraRightBall?.alpha = 1f
                        isLongClicking = false
                        isPressing = true
                        longPressHandler.postDelayed(longPressRunnable, 200)
                        touchX = event.rawX
                        touchY = event.rawY
                        // Measured on demand because the views have no size or window position
                        // until after layout.
                        if (ballHight == 0 || bgHight == 0 || startY == 0) {
                            getViewDatas()
                        }
                    }
                }

                MotionEvent.ACTION_MOVE -> {
                    if (!relaysettingC) {
                        // Moving more than 20 px on either axis before the long press fires
                        // cancels the press, so a swipe across the ball does not grab it.
                        if (!isLongClicking && (abs((event.rawX - touchX)) > 20 || abs((event.rawY - touchY)) > 20)
                        ) {
                            isPressing = false
                        }
                        // Inside the track the ball follows the finger; at or above the track top
                        // neither branch runs and the ball stays where it is.
                        if (isLongClicking && event.rawY > startY && event.rawY < startY + bgHight - ballHight) {
                            setBallPosition(event.rawY - startY)
                            listener?.sentCloundStatic(event.rawY - startY, (bgHight - ballHight).toFloat())
                        } else if (isLongClicking && event.rawY > startY) {
                            setBallPosition((bgHight - ballHight).toFloat())
                            listener?.sentCloundStatic(
                                (bgHight - ballHight).toFloat(),
                                (bgHight - ballHight).toFloat()
                            )
                        }
                    }
                }
            }
            // Returning true consumes the event so the rest of the gesture keeps arriving at this
            // listener.
            true
        }
    //Confirm touch up or down
    private var isUplongClickType: Boolean = false

    private val upLongPressHandler = Handler(Looper.getMainLooper())
    /**
     * Runs 300 ms into a press on an arrow. Outside detection mode it switches on screen-touch
     * mode and sends a speed value of 3500 for up or 5500 for down, once. In detection mode it
     * moves the ball 1 px toward 0 for up or toward the track end for down and reposts itself
     * every 10 ms until release removes the callbacks.
     */
    private val upLongPressRunnable = object : Runnable {
        override fun run() {
            LogX.e("ACTION_POINTER_DOWN--------------长按")
            if (isUplongClickType) {
                if (!drone?.airBaseParameters?.isDetectioning!!) {
                    H501mCloundControlView.isScreenToach = true
                    drone?.airBaseParameters?.ytScreenTouchSpeedValue = 3500
                    listener?.sentCloundSpeek()
                } else {
                    translationYCurren -= 1
                    if (translationYCurren < 0) {
                        translationYCurren = 0f
                    }
                    setBallPosition(translationYCurren)
                    listener?.sentCloundStatic(translationYCurren, (bgHight - ballHight).toFloat())
                    upLongPressHandler.postDelayed(this, 10)
                }
            } else {
                if (!drone?.airBaseParameters?.isDetectioning!!) {
                    H501mCloundControlView.isScreenToach = true
                    drone?.airBaseParameters?.ytScreenTouchSpeedValue = 5500
                    listener?.sentCloundSpeek()
                } else {
                    translationYCurren += 1
                    if (translationYCurren > (bgHight - ballHight)) {
                        translationYCurren = (bgHight - ballHight).toFloat()
                    }
                    setBallPosition(translationYCurren)
                    listener?.sentCloundStatic(translationYCurren, (bgHight - ballHight).toFloat())
                    upLongPressHandler.postDelayed(this, 10)
                }
            }
        }
    }
    /**
     * Up-arrow handler. A press records the direction and the start time and arms
     * upLongPressRunnable for 300 ms. On release the pending or repeating runnable is removed; a
     * short press then moves the ball one step toward 0 in detection mode, or sends click code 1
     * otherwise.
     */
    @SuppressLint("ClickableViewAccessibility")
    private var cameraUpTouchListener: View.OnTouchListener =
        View.OnTouchListener { v: View?, event: MotionEvent ->
            val action = event.action
            // Measures the track before any stepping so the step size and clamping use real sizes.
            if (ballHight == 0 || bgHight == 0 || startY == 0) {
                getViewDatas()
            }
            when (action and MotionEvent.ACTION_MASK) {
                // A second finger starts the same timing as the first, so either finger can begin
                // a press.
                MotionEvent.ACTION_POINTER_DOWN -> {
                    isUplongClickType = true
                    downTimem = System.currentTimeMillis()
                    upLongPressHandler.postDelayed(
                        upLongPressRunnable,
                        300
                    )

                }

                MotionEvent.ACTION_DOWN -> {
                    isUplongClickType = true
                    downTimem = System.currentTimeMillis()
                    upLongPressHandler.postDelayed(
                        upLongPressRunnable,
                        300
                    )

                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_POINTER_UP -> {
                    // Stops a long press that may still be reposting itself every 10 ms.
                    upLongPressHandler.removeCallbacksAndMessages(null)
                    var downValue = System.currentTimeMillis() - downTimem
                    // A press of 21 to 299 ms counts as a tap. Shorter presses are ignored, and
                    // longer ones have already been handled by upLongPressRunnable, which starts
                    // at 300 ms.
                    if (downValue >= 21 && downValue < 300) {
                        LogX.e("ACTION_POINTER_DOWN--------------点击点击")
                        if (drone?.airBaseParameters?.isDetectioning!!) {
                            // The step is Int division done before conversion to Float: a 240 px
                            // track over 100 parts gives 2 px, not 2.4.
                            translationYCurren -= (bgHight - ballHight) / totalPart
                            if (translationYCurren < 0) {
                                translationYCurren = 0f
                            }
                            setBallPosition(translationYCurren)
                            listener?.sentCloundStatic(translationYCurren, (bgHight - ballHight).toFloat())
                            // Returning here skips the speed reset below, so a tap never sends the
                            // 4500 speed value.
                            return@OnTouchListener true
                        } else {
                            listener?.sentCloundClick(1)
                            return@OnTouchListener true
                        }
                    }
                    // Reached after a long press or a press under 21 ms: sends speed 4500 and
                    // clears isScreenToach, ending the screen-touch mode a long press may have
                    // started.
                    drone?.airBaseParameters?.ytScreenTouchSpeedValue = 4500
                    listener?.sentCloundSpeek()
                    H501mCloundControlView.isScreenToach = false
                }
            }
            true
        }
    /**
     * Down-arrow counterpart of cameraUpTouchListener: it marks the direction as down, steps
     * toward the track end and sends click code 2 for a short press outside detection mode.
     */
    private var cameraDownTouchListener: View.OnTouchListener =
        View.OnTouchListener { v: View?, event: MotionEvent ->
            val action = event.action
            if (ballHight == 0 || bgHight == 0 || startY == 0) {
                getViewDatas()
            }
            when (action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_POINTER_DOWN -> {
                    isUplongClickType = false
                    downTimem = System.currentTimeMillis()
                    upLongPressHandler.postDelayed(
                        upLongPressRunnable,
                        300
                    )

                }

                MotionEvent.ACTION_DOWN -> {
                    isUplongClickType = false
                    downTimem = System.currentTimeMillis()
                    upLongPressHandler.postDelayed(
                        upLongPressRunnable,
                        300
                    )

                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_POINTER_UP -> {
                    upLongPressHandler.removeCallbacksAndMessages(null)
                    var downValue = System.currentTimeMillis() - downTimem
                    if (downValue >= 21 && downValue < 300) {
                        if (drone?.airBaseParameters?.isDetectioning!!) {
                            // Clamped to the track length; for example 239 + 2 = 241 becomes 240
                            // on a 240 px track.
                            translationYCurren += (bgHight - ballHight) / totalPart
                            if (translationYCurren > (bgHight - ballHight)) {
                                translationYCurren = (bgHight - ballHight).toFloat()
                            }
                            setBallPosition(translationYCurren)
                            listener?.sentCloundStatic(translationYCurren, (bgHight - ballHight).toFloat())
                            return@OnTouchListener true
                        } else {
                            listener?.sentCloundClick(2)
                            return@OnTouchListener true
                        }

                    }
                    drone?.airBaseParameters?.ytScreenTouchSpeedValue = 4500
                    listener?.sentCloundSpeek()
                    H501mCloundControlView.isScreenToach = false
                }
            }
            true
        }
    /**
     * Last recording time written to the label; setAlretraCameraRecTime skips the view update when
     * the same string arrives again.
     */
    private var tempStrTime:String=""

    private var mView: View?=null
    /**
     * Camera and battery temperatures after update817DTemperature scales them; only the camera
     * value is displayed.
     */
    private var batteryTemperature: Int = 0
    private var cpuTemperature: Int = 0
    // Zoom state
    private var userSetZoom: Double = 0.0

    /**
     * Clears appSetCamZoom 2 s after the last focal slider action, so that until then
     * updateCamZoomValue keeps re-sending the app's value instead of accepting the drone's.
     */
    private val zoomHandler = Handler(Looper.getMainLooper())
    private val zoomRunnable = Runnable {
        zoomHandler.removeCallbacksAndMessages(null)
        drone?.hCamera?.appSetCamZoom = false
    }
    /**
     * Whether cameraSet last asked for the settings view; camera events bring the focal slider
     * back only while this is true.
     */
    private var showingFocalView: Boolean = false
    /**
     * Last zoom factor sent from the slider or read back from the drone; valueUpdateDis sends
     * again only after a change of at least 0.1 from it.
     */
    private var tempZoom: Double = 0.0
    /**
     * Upper bound of the focal slider's range: a zoom factor, or 100 in long-exposure mode.
     */
    private var maxZoom: Double = 0.0

    /**
     * Lower bound of the same range: usually 1.0 or 2.6 for zoom, 0.0 for long exposure.
     */
    private var minZoom: Double = 0.0
    /**
     * Whether the focal slider currently maps to long-exposure values instead of zoom; switching
     * it redraws the ball through setLongExposureView or setCameraZoomView.
     */
    private var isLongExposure: Boolean = false
    /**
     * Press start time for the arrow listeners, used on release to tell taps from long presses.
     */
    private var downTimem: Long = 0L
    /**
     * Last state applied by albumBtEnable; starts false.
     */
    private var canInAlbum = false
    /**
     * Long-exposure value shown on the focal ball, in the 0..100 slider range; compared with drone
     * reports to avoid redundant redraws.
     */
    private var longExposureValue = 0
    /**
     * Current gimbal ball offset in pixels from the track top, kept within 0..(bgHight -
     * ballHight) by setBallPosition.
     */
    private var translationYCurren: Float = 0.0f
    /**
     * Raw screen coordinates of the last touch-down, used by the gimbal ball to measure how far
     * the finger has moved.
     */
    private var touchX: Float = 0f
    private var touchY: Float = 0f
    /**
     * Focal slider handler. Outside long exposure every move converts the offset into a zoom and
     * may send it; in long exposure moves only update the shown value and the value is sent on
     * release. Moves, and long-exposure releases, mark the value as app-set for 2 s.
     */
    private var onCameraFocalTouchListener =
        View.OnTouchListener { v: View?, event: MotionEvent ->
            when (event.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_POINTER_UP -> {
                    h501mOptionCameraBinding?.setCameraBall?.alpha = 0.7f
                }

                MotionEvent.ACTION_MOVE -> {
                    if (isLongExposure) {
                        // Example: range 0..100, startYFocal 200, bgHightFocal 250, finger at 325
                        // gives offset 125 and value 125 / 250 × 100 = 50.
                        if (event.rawY > startYFocal && event.rawY < startYFocal + bgHightFocal) {
                            setFocalBallPosition(event.rawY - startYFocal)
                            longExposureValue =
                                (minZoom + (event.rawY - startYFocal) / bgHightFocal.toFloat() * (maxZoom - minZoom)).toInt()
                            h501mOptionCameraBinding?.setCameraBall?.text =
                                longExposureValue.toString()
                        } else if (event.rawY <= startYFocal) {
                            setFocalBallPosition(0f)
                            longExposureValue =
                                (minZoom + 0f / bgHightFocal * (maxZoom - minZoom)).toInt()
                            h501mOptionCameraBinding?.setCameraBall?.text =
                                longExposureValue.toString()
                        } else {
                            setFocalBallPosition(bgHightFocal.toFloat())
                            longExposureValue =
                                (minZoom + bgHightFocal.toFloat() / bgHightFocal * (maxZoom - minZoom)).toInt()
                            h501mOptionCameraBinding?.setCameraBall?.text =
                                longExposureValue.toString()
                        }
                    } else {
                        if (event.rawY > startYFocal && event.rawY < startYFocal + bgHightFocal) {
                            setFocalBallPosition(event.rawY - startYFocal)
                            valueUpdateDis(event.rawY - startYFocal)
                        } else if (event.rawY <= startYFocal) {
                            // Above the track the zoom is fed a 1 px offset; valueUpdateDis then
                            // lands on minZoom, by truncation to one decimal or by its
                            // near-minimum branch.
                            setFocalBallPosition(1f)
                            valueUpdateDis(1f)
                        } else {
                            setFocalBallPosition(bgHightFocal.toFloat())
                            valueUpdateDis(bgHightFocal.toFloat())
                        }
                    }

                    // Restarting the 2 s timer on each move keeps appSetCamZoom true until 2 s
                    // after the last move.
                    drone?.hCamera?.appSetCamZoom = true
                    zoomHandler.removeCallbacksAndMessages(null)
                    zoomHandler.postDelayed(zoomRunnable, 2 * 1000.toLong())
                }

                MotionEvent.ACTION_UP -> {
                    if (isLongExposure) {
                        if (event.rawY > startYFocal && event.rawY < startYFocal + bgHightFocal) {
                            setFocalBallPosition(event.rawY - startYFocal)
                            // The long-exposure value is sent to the camera only here, on release,
                            // not during the drag.
                            longExposureValueUpdate(event.rawY - startYFocal)
                        } else if (event.rawY <= startYFocal) {
                            setFocalBallPosition(0f)
                            longExposureValueUpdate(0f)

                        } else {
                            setFocalBallPosition(bgHightFocal.toFloat())
                            longExposureValueUpdate(bgHightFocal.toFloat())

                        }
                        drone?.hCamera?.appSetCamZoom = true
                        zoomHandler.removeCallbacksAndMessages(null)
                        zoomHandler.postDelayed(zoomRunnable, 2 * 1000.toLong())
                    } else {
                        // Outside long exposure release only dims the ball; the zoom was already
                        // sent during the moves.
                        h501mOptionCameraBinding?.setCameraBall?.alpha = 0.7f
                    }
                }

                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN -> {
                    h501mOptionCameraBinding?.setCameraBall?.alpha = 1f
                    touchX = event.rawX
                    touchY = event.rawY
                    // Focal sizes are measured on the first touch if the post in initCloundView
                    // has not filled them yet.
                    if (ballHightFocal == 0 || bgHightFocal == 0 || startYFocal == 0) {
                        getViewFocalDatas()
                    }
                }
            }
            true
        }

    /**
     * Forwards the tool to the listener. Callers send NONE first and then the chosen tool, which
     * resets the current tool before switching to the new one.
     */
    private fun setTool(tool: Common.EditorTools) {
        if (tool === Common.EditorTools.NONE) {
            listener?.let { it.editorToolChanged(tool) }
        } else {
            listener?.editorToolChanged(tool)
        }
    }

    /**
     * Builds the view and reads the starting state: it registers for drone events, clears
     * appSetCamZoom, seeds the focal range and label from the current snap and camera mode, wires
     * all buttons and sliders, and applies the saved window layout. The preference SHOW_WINDOW_TAG
     * defaults to 1, so without a saved value the map layout in mode 1 is shown.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        view = H817dOptionRightFragmentBinding.inflate(inflater, container, false)
        mView = view!!.root
        h501mOptionRightWaypointFragmentBinding =
            H501mOptionRightWaypointFragmentBinding.bind(view!!.root)
        // Both bindings wrap the same root view, so waypoint and camera controls live in one
        // inflated tree.
        h501mOptionCameraBinding = H817dOptionCameraBinding.bind(view!!.root)
        h501mOptionCameraBinding?.cameraPreviewPic?.setImageResource(R.drawable.h501m_camera_pic_preview_btn_bg)
        h501mOptionCameraBinding?.cameraPhotosOrVideo?.setImageResource(R.drawable.h501m_camera_pic_mode_btn_bg)
        h501mOptionCameraBinding?.cameraToggleVideoPic?.setImageResource(R.drawable.h501m_camera_video_touch_btn_bg)

        // This cast fails unless the host activity's application is a AlretraDroneApplication.
        app = activity?.application as AlretraDroneApplication
        drone = app.drone
        // The listener registration is removed again in onDestroy.
        drone?.events?.addDroneListener(this)
        // Starts with the drone's zoom treated as not app-set, so the first zoom report is taken
        // as is.
        drone?.hCamera?.appSetCamZoom = false
        // Long exposure in photo mode uses its own zoom range
        if (drone?.hCamera?.snap_mode ==
            H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_LONG_EXPOSURE.value
            && drone?.hCamera?.cameraMode!! == MAV_CAMERA_STATUS.H117A_CAMERA_MODE_E.CAM_MODE_SNAP.value
        ) {
            // Long exposure in photo mode maps the slider onto 0..100 and shows 0 until the drone
            // reports a value.
            isLongExposure = true
            minZoom = 0.0
            maxZoom = 100.0
            h501mOptionCameraBinding?.setCameraBall?.text = "0"
        } else {
            isLongExposure = false
            // Only the fallback branch assigns minZoom here; the other branches keep whatever
            // minZoom already holds.
            if (AirType.isSupport64XZoom(drone)) {
                maxZoom = 6.0
            } else if (AirType.isSupport6XFixedZoom(drone)) {
                maxZoom = 6.0
            } else if (AirType.isSupport3XFixedZoom(drone)) {
                maxZoom = 3.0
            } else {
                minZoom = 1.0
                maxZoom = 6.0
            }
            h501mOptionCameraBinding?.setCameraBall?.text = "1.0x"
        }
        // The temperature readout is shown only for the types matched by is817Dor817DRAirPlanType;
        // tapping it asks the listener to show the temperature view.
        if (AirType.is817Dor817DRAirPlanType(drone)) {
            h501mOptionCameraBinding?.temperatureLay?.visibility = View.VISIBLE
            h501mOptionCameraBinding?.temperatureLay?.setOnClickListener {
                listener?.showTemperature()
            }
        } else {
            h501mOptionCameraBinding?.temperatureLay?.visibility = View.GONE
        }
        onclickOption()
        mission = app.airMission
        // Mode 1 shows the map layout with the second waypoint row hidden when window is 1.
        currentStatus(PreferencesUtils.getInstance()
            .getInt("SHOW_WINDOW_TAG", 1), 1)
        // Wiring of the sliders comes last, after the drone is known, because the focal slider's
        // visibility depends on the aircraft type.
        initCloundView()
        return mView
    }

    /**
     * Resets the capture buttons to their idle icons, greys the temperature readout for the types
     * that show it, and hides the screen-switch button unless the vertical-screen preference
     * forces it on.
     */
    override fun onDisconnection() {
        h501mOptionCameraBinding?.cameraToggleVideoPic?.setImageResource(R.drawable.h501m_video)
        h501mOptionCameraBinding?.cameraPhotosOrVideo?.setImageResource(R.drawable.h501m_click)
        if (AirType.is817Dor817DRAirPlanType(drone)) {
            h501mOptionCameraBinding?.temperatureText?.text = "N/A"
            h501mOptionCameraBinding?.temperatureImg?.setImageDrawable(
                ContextCompat.getDrawable(
                    app, R.drawable.image_home_page_cpu_temperature_gray
                )
            )
        }
        showScreenSwitchingBtn(false)
    }

    /**
     * show = true hides the panel with an outgoing slide; false shows it with an incoming slide.
     */
    override fun hintRight(show: Boolean) {
        if (show) {
            view?.rightRootView?.visibility = View.GONE
            view?.rightRootView?.animation =
                AnimationUtils.makeOutAnimation(activity, true)
        } else {
            view?.rightRootView?.visibility = View.VISIBLE
            view?.rightRootView?.animation = AnimationUtils.makeInAnimation(activity, false)
        }
    }

    /**
     * Window 1 is the map layout: camera tools are hidden, and the second waypoint row appears
     * only for modes 2 and 5, for mode 5 only when H517Constant.wayType is not 2. Mode 2 and mode
     * 5 also set different labels on the start-waypoint button. Any other window shows the camera
     * tools and, if the drone is recording, the recording timer.
     */
    override fun currentStatus(window: Int, mode: Int) {
        when (window) {
            1 -> {
                showCameraLeftTools(false)
                when (mode) {
                    1 -> showMapRightLayTwo(false)
                    2 -> {
                        showMapRightLayTwo(true)
                        setLeftWaypointText(true)
                    }
                    3 -> showMapRightLayTwo(false)
                    4 -> showMapRightLayTwo(
                        false
                    )
                    5 -> {
                        if (H517Constant.wayType == 2) {
                            showMapRightLayTwo(false)
                        } else {
                            showMapRightLayTwo(true)
                        }
                        setLeftWaypointText(false)
                    }
                }
            }
            else -> {
                showCameraLeftTools(true)
                showMapRightLayTwo(false)
                drone?.let {
                    // isRecord is read with !!, so airMode must be set when this layout is chosen.
                    if (it.airMode?.isRecord!!) {
                        showRecTime(true)
                    }
                }
            }
        }
    }

    /**
     * Only switches between VISIBLE and GONE; a view left INVISIBLE is not changed. Hiding the
     * tools also hides the recording timer.
     */
    private fun showCameraLeftTools(showed: Boolean) {
        if (showed) {
            if (null != h501mOptionCameraBinding
                && null != h501mOptionCameraBinding!!.cameraLeftTools
                && h501mOptionCameraBinding!!.cameraLeftTools.visibility == View.GONE
            ) {
                h501mOptionCameraBinding!!.cameraLeftTools.visibility = View.VISIBLE
            }
        } else {
            if (null != h501mOptionCameraBinding
                && null != h501mOptionCameraBinding!!.cameraLeftTools
                && h501mOptionCameraBinding!!.cameraLeftTools.visibility == View.VISIBLE
            ) {
                h501mOptionCameraBinding!!.cameraLeftTools.visibility = View.GONE
            }
            showRecTime(false)
        }
    }

    /**
     * Same VISIBLE/GONE switching for the recording timer layout.
     */
    override fun showRecTime(show: Boolean) {
        if (show) {
            if (null != h501mOptionCameraBinding
                && null != h501mOptionCameraBinding!!.alretraRecTimeLay
                && h501mOptionCameraBinding!!.alretraRecTimeLay.visibility == View.GONE
            ) {
                h501mOptionCameraBinding!!.alretraRecTimeLay.visibility = View.VISIBLE
            }
        } else {
            if (null != h501mOptionCameraBinding
                && null != h501mOptionCameraBinding!!.alretraRecTimeLay
                && h501mOptionCameraBinding!!.alretraRecTimeLay.visibility == View.VISIBLE
            ) {
                h501mOptionCameraBinding!!.alretraRecTimeLay.visibility = View.GONE
            }
        }
    }

    /**
     * Caching the string avoids rewriting the label on every repeated time update.
     */
    override fun setAlretraCameraRecTime(time: String) {
        if (tempStrTime != time) {
            if (null != h501mOptionCameraBinding
                && null != h501mOptionCameraBinding!!.alretraCameraRecTime
            ) {
                h501mOptionCameraBinding!!.alretraCameraRecTime.text = time
            }
            tempStrTime = time
        }
    }

    /**
     * Hiding the row also closes the secondary popups through dismissAllSecondView, even if the
     * row was already hidden.
     */
    private fun showMapRightLayTwo(showed: Boolean) {
        if (showed) { //切换成飞行界面
            if (null != h501mOptionRightWaypointFragmentBinding
                && null != h501mOptionRightWaypointFragmentBinding!!.mapRightLayTwo
                && h501mOptionRightWaypointFragmentBinding!!.mapRightLayTwo.visibility == View.GONE
            ) {
                h501mOptionRightWaypointFragmentBinding!!.mapRightLayTwo.visibility =
                    View.VISIBLE
            }
        } else {
            if (null != h501mOptionRightWaypointFragmentBinding
                && null != h501mOptionRightWaypointFragmentBinding!!.mapRightLayTwo
                && h501mOptionRightWaypointFragmentBinding!!.mapRightLayTwo.visibility == View.VISIBLE
            ) {
                h501mOptionRightWaypointFragmentBinding!!.mapRightLayTwo.visibility = View.GONE
            }
            dismissAllSecondView()
        }
    }

    /**
     * 点击事件处理
     */
    private fun onclickOption() {
        //FPV录像
        h501mOptionCameraBinding?.cameraToggleVideoPic?.setOnClickListener {

            // 视频或图片切换防止快速点击
            if (Utils.isCameraChangeFastClick(1500)) return@setOnClickListener


            // 飞机USB连接时不响应
            drone?.takeIf { it.airHeartBeat?.usAirUSB == 1 }?.let { return@setOnClickListener }

            // 定时拍摄进行中时不响应
            drone?.hCamera?.takeIf { it.timerCamStatus == H717CameraParamenter.VPS_CTIS_ST_E.VPS_CTIS_ST_ONGOING.value }?.let { return@setOnClickListener }

            // Clicks are ignored while airCurrentMode is 18, after the debounce, USB and
            // ongoing-timer checks above.
            drone?.airMode?.takeIf { it!!.airCurrentMode == 18 }?.let { return@setOnClickListener }



            // Locks the toggle for 1500 ms; fClickgRun ends the lockout, and changeClicking keeps
            // setCameraType from re-enabling the toggle in the meantime.
            changeClicking = true
            //禁止界面按钮快速点击
            changeButtonEnable(false)
            fClickHander.postDelayed(fClickgRun, 1500)

            setTool(Common.EditorTools.NONE)
            setTool(Common.EditorTools.videoOrPic)
        }
        //拍照或录像
        h501mOptionCameraBinding?.cameraPhotosOrVideo?.setOnClickListener {
            // The shutter needs a connection, no USB link and a successful time sync; each failed
            // check shows a 3 s tip and stops the click.
            if (Utils.isCameraChangeFastClick2(1500)) return@setOnClickListener

            if (drone?.airConnectionStatus?.isAirConnection!!) {
                if (drone?.airHeartBeat?.takeIf { it.usAirUSB == 1 } != null) {
                    commNotify(getString(R.string.canmera_tip1), 3000)
                    return@setOnClickListener
                }
                if (!drone?.airBaseParameters?.isSyncTimeSuccess_heart!!) {
                    commNotify(getString(R.string.cam_tip11), 3000)
                    return@setOnClickListener
                }

                // In photo mode the shutter is locked while the shot runs: with shoot status NONE
                // a fixed 1500 ms timer unlocks it, otherwise camProgressRunnable starts polling
                // after 1 s and unlocks on OFF.
                if (drone?.hCamera?.cameraMode == MAV_CAMERA_STATUS.H117A_CAMERA_MODE_E.CAM_MODE_SNAP.value) {//拍照
                    h501mOptionCameraBinding?.cameraPhotoProgress?.visibility = View.VISIBLE
                    drone?.hCamera!!.highQualityPhotographTime = System.currentTimeMillis()
                    if (drone?.sdCardStatus?.takeIf { it.hbsShootStatus == MAV_CAMERA_STATUS.HBS_SHOOT_STATUS.HBS_SHOOT_STATUS_NONE.value } != null) {

                        cameraPhotosOrVideoBtEnable(false)
                        camHandler.postDelayed(camRunnable, 1500)
                    } else {
                        cameraPhotosOrVideoBtEnable(false)
                        camProgressHandler.postDelayed(camProgressRunnable, 1000)
                    }
                }

                val startingStatus = H717CameraParamenter.DelayCamCurrentStatus.cam_tlapse_status_starting.value
                val pausedStatus = H717CameraParamenter.DelayCamCurrentStatus.cam_tlapse_status_pause.value

                // With a running time-lapse and airCurrentMode 22 the click stops here, after the
                // photo handling above has already run.
                if (delayStatus == H717CameraParamenter.DelayCamCurrentStatus.cam_tlapse_status_starting.value//延时摄影正在运行
                    && drone?.airMode?.takeIf { it.airCurrentMode == 22 } != null) return@setOnClickListener

                setTool(Common.EditorTools.NONE)
                // The time-lapse state picks the tool: running sends suspend, paused sends
                // restart, anything else the normal capture tool.
                if (delayStatus == startingStatus) {
                    setTool(Common.EditorTools.delayCamSuspend)
                } else if (delayStatus == pausedStatus) {
                    setTool(Common.EditorTools.restartDelayMode)
                } else {
                    setTool(Common.EditorTools.selectPhotoVideo)

                    //拍照模式，并且摄影模式为"延时拍摄"，通知退出拍照设置
                    if (drone?.hCamera?.takeIf { it.cameraMode == MAV_CAMERA_STATUS.H117A_CAMERA_MODE_E.CAM_MODE_SNAP.value && it.snap_mode == H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_TLAPSE.value } != null) {
                        drone?.events?.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_EXIT_PICTURE_SETTING, "")
                    }
                }
            } else {
                commNotify(getString(R.string.disconnected), 3000)
            }
        }
        //预览图片
        h501mOptionCameraBinding?.cameraPreviewPic?.setOnClickListener {
            // A 2 s debounce; the H501M_ROCKER_DOING preference blocks this button and most
            // waypoint buttons below while it is set.
            if (Utils.isCameraChangeFastClick2(2000)) return@setOnClickListener

            if (!PreferencesUtils.getInstance().getBoolean("H501M_ROCKER_DOING", false)) {
                setTool(Common.EditorTools.NONE)
                setTool(Common.EditorTools.PreviewPic)
            }
        }
        //画航线
        h501mOptionRightWaypointFragmentBinding?.rightDrawRoute?.setOnClickListener {
            if (!PreferencesUtils.getInstance().getBoolean("H501M_ROCKER_DOING", false)) {
                setTool(Common.EditorTools.NONE)
                // The slide-in animation is attached only when the panel is hidden, so tapping
                // again does not replay it.
                h501mOptionRightWaypointFragmentBinding?.alretraWayDraw?.takeIf { it.visibility == View.GONE }?.apply {
                    animation = AnimationUtils.makeInAnimation(activity, false)
                }
                h501mOptionRightWaypointFragmentBinding?.alretraWayDraw?.visibility = View.VISIBLE
            }
        }
        //删除航线
        h501mOptionRightWaypointFragmentBinding?.rightDeleteRoute?.setOnClickListener {
            if (!PreferencesUtils.getInstance().getBoolean("H501M_ROCKER_DOING", false)) {
                setTool(Common.EditorTools.NONE)
                h501mOptionRightWaypointFragmentBinding?.alretraDeletPiont?.takeIf { it.visibility == View.GONE }?.apply {
                    animation = AnimationUtils.makeInAnimation(activity, false)
                }
                h501mOptionRightWaypointFragmentBinding?.alretraDeletPiont?.visibility = View.VISIBLE
            }
        }
        //导航线
        h501mOptionRightWaypointFragmentBinding?.rightGuide?.setOnClickListener {
            if (!PreferencesUtils.getInstance().getBoolean("H501M_ROCKER_DOING", false)) {
                setTool(Common.EditorTools.NONE)
                h501mOptionRightWaypointFragmentBinding?.alretraGuidePiont?.takeIf { it.visibility == View.GONE }?.apply {
                    animation = AnimationUtils.makeInAnimation(activity, false)
                }
                h501mOptionRightWaypointFragmentBinding?.alretraGuidePiont?.visibility = View.VISIBLE
            }
        }
        //开始绘航线
        h501mOptionRightWaypointFragmentBinding?.alretraWayLine?.setOnClickListener {
            if (!PreferencesUtils.getInstance().getBoolean("H501M_ROCKER_DOING", false)) {
                setTool(Common.EditorTools.NONE)
                // The editing tools are refused while waypoint mode is active, with a tip of
                // Toast.LENGTH_LONG × 1000 = 1000 ms.
                if (drone?.airMode?.isWaypointMode!!) {
                    commNotify(getString(R.string.h501m_on_waypoint_forbidden), Toast.LENGTH_LONG*1000)
                } else {
                    setTool(Common.EditorTools.DRAW)
                }
            }
        }
        //添加航点
        h501mOptionRightWaypointFragmentBinding?.alretraWayPoint?.setOnClickListener {
            if (!PreferencesUtils.getInstance().getBoolean("H501M_ROCKER_DOING", false)) {
                setTool(Common.EditorTools.NONE)
                if (drone?.airMode?.isWaypointMode!!) {
                    commNotify(getString(R.string.h501m_on_waypoint_forbidden), Toast.LENGTH_LONG*1000)
                } else {
                    setTool(Common.EditorTools.MARKER)
                }
            }
        }
        //清除航线
        h501mOptionRightWaypointFragmentBinding?.alretraDelLine?.setOnClickListener {
            if (!PreferencesUtils.getInstance().getBoolean("H501M_ROCKER_DOING", false)) {
                setTool(Common.EditorTools.NONE)
                if (drone?.airMode?.isWaypointMode!!) {
                    commNotify(getString(R.string.h501m_on_waypoint_forbidden), Toast.LENGTH_LONG*1000)
                } else {
                    // Clearing goes through a confirmation dialog instead of sending a tool
                    // directly.
                    doClearMissionConfirmation()
                }
            }
        }
        //清除航点
        h501mOptionRightWaypointFragmentBinding?.alretraDelPoint?.setOnClickListener {
            if (!PreferencesUtils.getInstance().getBoolean("H501M_ROCKER_DOING", false)) {
                setTool(Common.EditorTools.NONE)
                if (drone?.airMode?.isWaypointMode!!) {
                    commNotify(getString(R.string.h501m_on_waypoint_forbidden), Toast.LENGTH_LONG*1000)
                } else {
                    setTool(Common.EditorTools.TRASH)
                }
            }
        }
        //记录出发点
        h501mOptionRightWaypointFragmentBinding?.leftWaypoint?.setOnClickListener {
            if (!PreferencesUtils.getInstance().getBoolean("H501M_ROCKER_DOING", false)) {
                setTool(Common.EditorTools.NONE)
                setTool(Common.EditorTools.StartWaypoint)
            }
        }

        //记录灯塔方图标
        h501mOptionRightWaypointFragmentBinding?.alretraFocus?.setOnClickListener {
            if (!PreferencesUtils.getInstance().getBoolean("H501M_ROCKER_DOING", false)) {
                setTool(Common.EditorTools.NONE)
                if (drone?.airMode?.isWaypointMode!!) {
                    commNotify(getString(R.string.h501m_on_waypoint_forbidden), Toast.LENGTH_LONG*1000)
                } else {
                    setTool(Common.EditorTools.LIGHTHOUSE)
                }
            }
        }

        //上传航点
        h501mOptionRightWaypointFragmentBinding?.rightUpload?.setOnClickListener {
            // Uploading is not gated by the rocker preference, unlike the other waypoint buttons.
            setTool(Common.EditorTools.NONE)
            setTool(Common.EditorTools.uploadWaypoint)
        }

        // 屏幕切换
        h501mOptionCameraBinding?.imgScreenSwitching?.setOnClickListener {
            listener?.showScreenSwitching()
        }

        // Hidden at start unless the vertical-screen preference forces it on.
        showScreenSwitchingBtn(false)
    }

    /**
     * true labels the button for the drone waypoint action, false for the stop action.
     */
    private fun setLeftWaypointText(status: Boolean) {
        if (status) {
            h501mOptionRightWaypointFragmentBinding?.leftWaypoint?.text =
                getString(R.string.alretra_501_waypoint_drone)
        } else {
            h501mOptionRightWaypointFragmentBinding?.leftWaypoint?.text =
                getString(R.string.alretra_501_waypoint_stop)
        }
    }

    /**
     * Does nothing for the types matched by isDetect817DorC9or717D. Otherwise the button changes
     * only when the request differs from canInAlbum; since canInAlbum starts false, an early
     * disable request leaves the button as it is.
     */
    override fun albumBtEnable(enable: Boolean) {
        if (AirType.isDetect817DorC9or717D(drone)) {
            return
        }
        if (enable && !canInAlbum) {
            h501mOptionCameraBinding?.cameraPreviewPic?.isEnabled = true
            h501mOptionCameraBinding?.cameraPreviewPic?.alpha = 1f
        } else if (!enable && canInAlbum) {
            h501mOptionCameraBinding?.cameraPreviewPic?.isEnabled = false
            h501mOptionCameraBinding?.cameraPreviewPic?.alpha = 0.5f
        }
        canInAlbum = enable
    }

    /**
     * Shows a tip by posting a NotifyBean on the drone's event bus; duration is in milliseconds,
     * as in the 3000 ms calls.
     */
    fun commNotify(message: String, duration: Int) {
        val notifyBean = NotifyBean(message, AnimMessage.SUGGEST_TYPE, duration)
        app.drone.events.notifyDroneEvent(
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_TIPS,
            notifyBean
        )
    }

    /**
     * Public entry for other views to enable or disable the upload controls.
     */
    override fun setUplaodStatu(enable: Boolean) {
        uploadButtonEnable(enable)
    }

    /**
     * Enabled means white text and full image alpha; disabled means grey text and alpha 80 of 255.
     * The clear-line button is switched together with the upload button.
     */
    private fun uploadButtonEnable(enable: Boolean) {
        if (enable) {
            h501mOptionRightWaypointFragmentBinding?.rightUpload?.isEnabled = true
            h501mOptionRightWaypointFragmentBinding?.alretraUploadText?.setTextColor(
                (ContextCompat.getColor(
                    AlretraDroneApplication.application,
                    R.color.white
                ))
            )
            h501mOptionRightWaypointFragmentBinding?.alretraUploadImage?.imageAlpha = 255
            h501mOptionRightWaypointFragmentBinding?.alretraDelLine?.isEnabled = true
            h501mOptionRightWaypointFragmentBinding?.alretraDelLine?.imageAlpha = 255
        } else {
            h501mOptionRightWaypointFragmentBinding?.rightUpload?.isEnabled = false
            h501mOptionRightWaypointFragmentBinding?.alretraUploadText?.setTextColor(
                (ContextCompat.getColor(
                    AlretraDroneApplication.application,
                    R.color.color_bcbcbc
                ))
            )
            h501mOptionRightWaypointFragmentBinding?.alretraUploadImage?.imageAlpha = 80
            h501mOptionRightWaypointFragmentBinding?.alretraDelLine?.isEnabled = false
            h501mOptionRightWaypointFragmentBinding?.alretraDelLine?.imageAlpha = 80
        }
    }

    /**
     * With at least one mission item it asks for confirmation; on yes it sends TRASHAll and then
     * enables upload only if the mission still has items. With no items it shows an 800 ms tip
     * instead.
     */
    private fun doClearMissionConfirmation() {

        if (mission?.getItems()?.size!! > 0) {
            val builder = CustomDialog.Builder(activity)
            builder.setMessage(getString(R.string.dlg_clear_mission_confirm))
            builder.setTitle(R.string.dlg_clear_mission_title)
            builder.setPositiveButton(
                android.R.string.yes
            ) { dialog, which ->
                setTool(Common.EditorTools.TRASHAll)
                if (app.airMission.isEmpty()) {
                    setUplaodStatu(false)
                } else {
                    setUplaodStatu(true)
                }
                dialog.dismiss()
            }
            builder.setNegativeButton(
                android.R.string.no
            ) { dialog, which -> dialog.dismiss() }
            val dialog = builder.create()
            dialog.show(activity as Activity)
            builder.setCancelable(true)
        } else {
            val string = getString(R.string.alretra_501_delete_waypoint_notify)
            commNotify(string, 800)
        }

    }

    /**
     * The DEV_SHOW_VERTICALSCREEN preference forces the button visible regardless of isShow;
     * otherwise true shows it only for aircraft supporting vertical screen, and false hides it.
     */
    private fun showScreenSwitchingBtn(isShow: Boolean) {
        val isDefDisplay =
            PreferencesUtils.getInstance().getBoolean("DEV_SHOW_VERTICALSCREEN", false)
        if (isDefDisplay) {
            if (h501mOptionCameraBinding != null) {
                if (h501mOptionCameraBinding?.imgScreenSwitching != null
                    && h501mOptionCameraBinding?.imgScreenSwitching?.visibility == View.GONE
                ) {
                    h501mOptionCameraBinding?.imgScreenSwitching?.visibility = View.VISIBLE
                }
            }
        } else {
            if (isShow) {
                if (AirType.isSupportedVerticalScreen(drone)) {
                    if (h501mOptionCameraBinding != null) {
                        if (h501mOptionCameraBinding?.imgScreenSwitching != null
                            && h501mOptionCameraBinding?.imgScreenSwitching?.visibility == View.GONE
                        ) {
                            h501mOptionCameraBinding?.imgScreenSwitching?.visibility = View.VISIBLE
                        }
                    }
                } else {
                    if (h501mOptionCameraBinding != null) {
                        if (h501mOptionCameraBinding?.imgScreenSwitching != null
                            && h501mOptionCameraBinding?.imgScreenSwitching?.visibility == View.VISIBLE
                        ) {
                            h501mOptionCameraBinding?.imgScreenSwitching?.visibility = View.GONE
                        }
                    }

                }
            } else {
                if (h501mOptionCameraBinding != null) {
                    if (h501mOptionCameraBinding?.imgScreenSwitching != null
                        && h501mOptionCameraBinding?.imgScreenSwitching?.visibility == View.VISIBLE
                    ) {
                        h501mOptionCameraBinding?.imgScreenSwitching?.visibility = View.GONE
                    }
                }
            }
        }
    }

    /****** 模式切换时，禁掉功能性按钮 *******/

    override fun setCameraType(type: Int) {
        //定时拍照时禁掉模式切换按键
        if (delayCamRunning) {
            // During a time-lapse, types 1 to 3 are ignored so the suspend and restart icons set
            // for types 4 and 5 stay in place.
            when (type) {
                1, 2, 3 -> return
            }
        }
        // Each branch redraws its icons only when cameraType changes, while some enable and
        // screen-switch updates run on each call.
        when (type) {
            1 -> { //拍照
                //设置录像/拍照按钮图片
                if (drone?.hCamera?.timerCamStatus != H717CameraParamenter.VPS_CTIS_ST_E.VPS_CTIS_ST_ONGOING.value) {
                    h501mOptionCameraBinding?.cameraPhotosOrVideo?.setImageResource(R.drawable.h501m_camera_pic_mode_btn_bg)
                }
                //相机模式 - 拍照
                if (cameraType!=type) {
                    //设置拍照预览按钮图片
                    h501mOptionCameraBinding?.cameraPreviewPic?.setImageResource(R.drawable.h501m_camera_pic_preview_btn_bg)
                    //设置相机类型
                    h501mOptionCameraBinding?.camType?.visibility= View.VISIBLE
                    //设置拍照/录像模式的按钮
                    h501mOptionCameraBinding?.cameraToggleVideoPic?.setImageResource(R.drawable.h501m_camera_video_touch_btn_bg)
                    showScreenSwitchingBtn(false)
                    cameraType = type
                }
                //启用切换拍照/录像的按钮
                if (!changeClicking) {
                    // While a timer shoot is ongoing the toggle stays locked.
                    if (drone?.hCamera?.timerCamStatus == H717CameraParamenter.VPS_CTIS_ST_E.VPS_CTIS_ST_ONGOING.value){
                        return
                    }
                    changeButtonEnable(true)
                }
            }
            3 -> { //视频
                //设置图片 - 正在录像
                //判断是否已经在录像模式
                if (cameraType!=type) {
                    h501mOptionCameraBinding?.cameraPhotosOrVideo?.setImageResource(R.drawable.h501m_videoing)
                    //设置拍照预览按钮图片
                    h501mOptionCameraBinding?.cameraPreviewPic?.setImageResource(R.drawable.h501m_camera_pic_preview_btn_bg)
                    //设置拍照/录像模式的按钮
                    h501mOptionCameraBinding?.cameraToggleVideoPic?.setImageResource(R.drawable.h501m_camera)
                    //设置切换拍照/录像的按钮为0.5f
                    h501mOptionCameraBinding?.cameraToggleVideoPic?.alpha = 0.5f
                    cameraType = type
                }
                // The screen-switch button is offered only when isVerShoot is 1 and the app's
                // resources mark it portrait-only.
                if (drone?.hCamera?.isVerShoot==1&&requireActivity().resources.getBoolean(R.bool.portrait_only)){
                    showScreenSwitchingBtn(true)
                }else{
                    showScreenSwitchingBtn(false)
                }
            }
            4 -> { //定时拍照
                //设置图片 - 暂停
                //判断是否已定时拍照模式
                if (cameraType!=type) {
                    h501mOptionCameraBinding?.cameraPhotosOrVideo?.setImageResource(R.drawable.delay_suspend)
                    //设置录像时间显示
                    h501mOptionCameraBinding?.camType?.visibility = View.GONE
                    //设置拍照预览按钮图片
                    h501mOptionCameraBinding?.cameraPreviewPic?.setImageResource(R.drawable.h501m_camera_pic_preview_btn_bg)
                    //设置拍照/录像模式的按钮
                    h501mOptionCameraBinding?.cameraToggleVideoPic?.setImageResource(R.drawable.h501m_camera)
                    //设置切换拍照/录像的按钮为0.5f
                    h501mOptionCameraBinding?.cameraToggleVideoPic?.alpha = 0.5f
                    showScreenSwitchingBtn(false)
                    cameraType = type
                }
            }
            // Type 2 restores the toggle's full alpha outside the lockout without touching its
            // enabled state.
            2 -> { //流动拍摄
                //设置图片
                //判断是否已经流动拍摄模式
                if (cameraType!=type){
                    //设置拍照预览按钮图片
                    h501mOptionCameraBinding?.cameraPreviewPic?.setImageResource(R.drawable.h501m_camera_pic_preview_btn_bg)
                    //设置录像时间显示
                    h501mOptionCameraBinding?.camType?.visibility= View.GONE
                    //设置流动拍摄按钮
                    h501mOptionCameraBinding?.cameraPhotosOrVideo?.setImageResource(R.drawable.h501m_shoot)
                    //设置拍照/录像按钮
                    h501mOptionCameraBinding?.cameraToggleVideoPic?.setImageResource(R.drawable.h501m_camera_camera_touch_btn_bg)
                    //降相机录像时间隐藏
                    showRecTime(false)

                    cameraType = type
                }
                //启用拍照/录像切换按钮
                if (!changeClicking){
                    if (h501mOptionCameraBinding?.cameraToggleVideoPic?.alpha!=1.0f){
                        h501mOptionCameraBinding?.cameraToggleVideoPic?.alpha=1.0f
                    }
                }
                if (drone?.hCamera?.isVerShoot==1&&requireActivity().resources.getBoolean(R.bool.portrait_only)){
                    showScreenSwitchingBtn(true)
                }else{
                    showScreenSwitchingBtn(false)
                }
            }
            5 -> {
                //设置拍摄按钮图片，隐藏相机类型，切换按钮半透明
                if (cameraType!=type) {
                    // Type 5 is set while a time-lapse is paused, through isDelayCamRunning.
                    h501mOptionCameraBinding?.cameraPhotosOrVideo?.setImageResource(R.drawable.shoot_02)
                    h501mOptionCameraBinding?.camType?.visibility = View.GONE
                    h501mOptionCameraBinding?.cameraPreviewPic?.setImageResource(R.drawable.h501m_camera_pic_preview_btn_bg)
                    h501mOptionCameraBinding?.cameraToggleVideoPic?.setImageResource(R.drawable.h501m_camera)
                    h501mOptionCameraBinding?.cameraToggleVideoPic?.alpha = 0.5f
                    showScreenSwitchingBtn(false)
                    cameraType = type
                }
            }
        }
    }

    //处理切换相机过程中的不可点击状态
    fun changeButtonEnable(enable:Boolean){
        //判断按钮当前是否可用
        if (enable) {
            // Changes the toggle only when its enabled state differs from the request, pairing
            // disabled with alpha 0.5 and enabled with 1.0.
            if (!h501mOptionCameraBinding?.cameraToggleVideoPic?.isEnabled!!){
                h501mOptionCameraBinding?.cameraToggleVideoPic?.isEnabled = true
                h501mOptionCameraBinding?.cameraToggleVideoPic?.alpha = 1.0f
            }
        } else if (h501mOptionCameraBinding?.cameraToggleVideoPic?.isEnabled!!) {
            h501mOptionCameraBinding?.cameraToggleVideoPic?.isEnabled = false
            h501mOptionCameraBinding?.cameraToggleVideoPic?.alpha = 0.5f
        }
    }

    /**
     * Public variant of cameraPhotosOrVideoBtEnable with the same rule: change only on a differing
     * state, alpha 0.5 when disabled.
     */
    override fun enablecameraPhotosOrVideo(enable:Boolean){
        if (enable) {
            if (!h501mOptionCameraBinding?.cameraPhotosOrVideo?.isEnabled!!){
                h501mOptionCameraBinding?.cameraPhotosOrVideo?.isEnabled = true
                h501mOptionCameraBinding?.cameraPhotosOrVideo?.alpha = 1f
            }
        }else if (h501mOptionCameraBinding?.cameraPhotosOrVideo?.isEnabled!!){
            h501mOptionCameraBinding?.cameraPhotosOrVideo?.isEnabled = false
            h501mOptionCameraBinding?.cameraPhotosOrVideo?.alpha = 0.5f
        }
    }

    /**
     * Used by the shutter click and its timers to lock and unlock the shutter button.
     */
    private fun cameraPhotosOrVideoBtEnable(enable:Boolean){
        if (enable) {
            if (!h501mOptionCameraBinding?.cameraPhotosOrVideo?.isEnabled!!){
                h501mOptionCameraBinding?.cameraPhotosOrVideo?.isEnabled = true
                h501mOptionCameraBinding?.cameraPhotosOrVideo?.alpha = 1f
            }
        }else if (h501mOptionCameraBinding?.cameraPhotosOrVideo?.isEnabled!!){
            h501mOptionCameraBinding?.cameraPhotosOrVideo?.isEnabled = false
            h501mOptionCameraBinding?.cameraPhotosOrVideo?.alpha = 0.5f
        }
    }

    private fun setCamType() {
        // Picks the small camera-type icon. In photo mode: a no-SD icon without SD card or
        // internal storage, no icon and a locked toggle during a timer shoot, otherwise one icon
        // per snap mode. Outside photo mode only the no-SD state is shown.
        if (drone != null && drone!!.hCamera != null && drone!!.hCamera.cameraMode == MAV_CAMERA_STATUS.H117A_CAMERA_MODE_E.CAM_MODE_SNAP.value) {
            if (!drone!!.sdCardStatus.isSdcardStatus() && !AirType.isSDAndInternalStoragePlaneType(drone)) {
                h501mOptionCameraBinding?.camType?.setImageDrawable(ContextCompat
                        .getDrawable(AlretraDroneApplication.Companion.application, R.drawable.no_sd))
            } else {
                if (drone != null && drone!!.hCamera != null
                    && drone!!.hCamera.timerCamStatus == H717CameraParamenter.VPS_CTIS_ST_E.VPS_CTIS_ST_ONGOING.value) {
                    h501mOptionCameraBinding?.camType?.setImageDrawable(null)
                    changeButtonEnable(false)
                } else {
                    // The timer countdown is hidden whenever no timer shoot is ongoing.
                    h501mOptionCameraBinding?.timerCamTime?.visibility = View.GONE
                    val snap_mode: Int = drone?.hCamera?.snap_mode!!
                    if (snap_mode == H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_NORMAL.value) {
                        h501mOptionCameraBinding?.camType?.setImageDrawable(ContextCompat
                                .getDrawable(AlretraDroneApplication.Companion.application, R.drawable.camera_single))
                    } else if (snap_mode == H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_HDR.value) {
                        h501mOptionCameraBinding?.camType?.setImageDrawable(ContextCompat
                                .getDrawable(AlretraDroneApplication.Companion.application, R.drawable.camera_hdr))
                    } else if (snap_mode == H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_CTI.value) {
                        h501mOptionCameraBinding?.camType?.setImageDrawable(ContextCompat
                                .getDrawable(AlretraDroneApplication.Companion.application, R.drawable.camera_continuous))
                    } else if (snap_mode == H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_AEBCTI.value) {
                        h501mOptionCameraBinding?.camType?.setImageDrawable(ContextCompat
                                .getDrawable(AlretraDroneApplication.Companion.application, R.drawable.camera_aeb))
                    } else if (snap_mode == H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_TLAPSE.value) {
                        h501mOptionCameraBinding?.camType?.setImageDrawable(ContextCompat
                                .getDrawable(AlretraDroneApplication.Companion.application, R.drawable.camera_timing))
                    } else if (snap_mode == H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_PANORAMA.value) {
                        // Panorama picks a second icon from enPanoMode; an unmatched or null
                        // panorama type leaves the previous icon in place.
                        val type =
                            if (drone == null || drone!!.hCamera == null) null else drone!!.hCamera.enPanoMode
                        if (type != null && type ==  H717CameraParamenter.FullSceneryType.Panorama_Sphere.getType()) {
                            h501mOptionCameraBinding?.camType?.setImageDrawable(ContextCompat
                                    .getDrawable(AlretraDroneApplication.Companion.application, R.drawable.camera_spherical))
                        } else if (type != null && type ==  H717CameraParamenter.FullSceneryType.Panorama_180.getType()) {
                            h501mOptionCameraBinding?.camType?.setImageDrawable(ContextCompat
                                    .getDrawable(AlretraDroneApplication.Companion.application, R.drawable.panorama_180_01))
                        } else if (type != null && type ==  H717CameraParamenter.FullSceneryType.Panorama_verticalgrip.getType()) {
                            h501mOptionCameraBinding?.camType?.setImageDrawable(ContextCompat
                                    .getDrawable(AlretraDroneApplication.Companion.application, R.drawable.panorama_vertical_02))
                        } else if (type != null && type ==  H717CameraParamenter.FullSceneryType.Panorama_Ultra_wide_angle.getType()) {
                            h501mOptionCameraBinding?.camType?.setImageDrawable(ContextCompat
                                    .getDrawable(AlretraDroneApplication.Companion.application, R.drawable.panorama_wide_angle_03))
                        }
                    } else {
                        h501mOptionCameraBinding?.camType?.setImageDrawable(null)
                    }
                }
            }
        } else if (drone?.sdCardStatus?.isSdcardStatus()!! || AirType.isSDAndInternalStoragePlaneType(drone)) {
            h501mOptionCameraBinding?.camType?.setImageDrawable(null)
        } else {
            h501mOptionCameraBinding?.camType?.setImageDrawable(ContextCompat
                    .getDrawable(AlretraDroneApplication.Companion.application, R.drawable.no_sd))
        }
    }

    /**
     * Shows the gimbal slider, attaches the touch listeners for the gimbal ball, both arrows and
     * the focal ball, and dims both balls until touched. The empty click listeners make the arrows
     * clickable, which Android does when a click listener is set.
     */
    private fun initCloundView() {
        h501mOptionCameraBinding?.setCoundLay?.visibility = View.GONE
        h501mOptionCameraBinding?.setCameraRightLay?.visibility = View.VISIBLE
        h501mOptionCameraBinding?.setCameraRightBall?.setOnTouchListener(onBallTouchListener)
        h501mOptionCameraBinding?.setCameraRightBall?.alpha = 0.7f

        h501mOptionCameraBinding?.cameraUp?.setOnTouchListener(cameraUpTouchListener)
        h501mOptionCameraBinding?.cameraUp?.setOnClickListener {  }
        h501mOptionCameraBinding?.cameraDown?.setOnTouchListener(cameraDownTouchListener)
        h501mOptionCameraBinding?.cameraDown?.setOnClickListener{}

        // The focal slider is shown here only for H717 types; cameraSet and camera events change
        // its visibility later.
        if (AirType.isH717Type(drone)) {
            h501mOptionCameraBinding?.setCameraFocal?.visibility = View.VISIBLE
        }
        h501mOptionCameraBinding?.setCameraBall?.setOnTouchListener(onCameraFocalTouchListener)
        h501mOptionCameraBinding?.setCameraBall?.alpha = 0.7f

        // Posted so it runs after layout, when the focal views have sizes and window positions to
        // measure.
        mView!!.post(Runnable {
            if (ballHightFocal == 0 || bgHightFocal == 0 || startYFocal == 0) {
                getViewFocalDatas()
            }
        })
    }

    /**
     * 1 steps up and 2 steps down; other values only reach the base implementation.
     */
    override fun setCloundFineTuning(cloundFineTuning: Int) {
        super.setCloundFineTuning(cloundFineTuning)
        when(cloundFineTuning) {
            1 ->
                setCloundFineTuningUp()
            2 ->
                setCloundFineTuningDown()
        }
    }

    /**
     * Same step as a short tap on the up arrow: moves the ball in detection mode, otherwise sends
     * click code 1.
     */
    fun setCloundFineTuningUp() {
        if (drone?.airBaseParameters?.isDetectioning()!!) {
            // Moves the ball one step toward 0, where a step is the track length (bgHight -
            // ballHight) divided by totalPart using Int division; e.g. 300 - 60 = 240 over 12
            // parts gives 20 px per step. A quotient below 1 truncates to 0, so the ball does not
            // move.
            translationYCurren = translationYCurren - (bgHight - ballHight) / totalPart
            if (translationYCurren < 0) {
                translationYCurren = 0f
            }
            setBallPosition(translationYCurren)
            listener?.sentCloundStatic(translationYCurren, (bgHight - ballHight).toFloat())
        } else {
            listener?.sentCloundClick(1)
        }
    }

    /**
     * Mirror of setCloundFineTuningUp: one Int-division step toward the track end, clamped to it,
     * or click code 2 outside detection mode.
     */
    fun setCloundFineTuningDown() {
        if (drone?.airBaseParameters?.isDetectioning()!!) {
            translationYCurren = translationYCurren + (bgHight - ballHight) / totalPart
            if (translationYCurren > bgHight - ballHight) {
                translationYCurren = (bgHight - ballHight).toFloat()
            }
            setBallPosition(translationYCurren)
            listener?.sentCloundStatic(translationYCurren, (bgHight - ballHight).toFloat())
        } else {
            listener?.sentCloundClick(2)
        }
    }

    /**
     * Measures the gimbal track: its window Y and height, and the ball height. Sizes are only
     * known after layout, so callers run it lazily while any value is still zero.
     */
    private fun getViewDatas() {
        val location = IntArray(2)
        h501mOptionCameraBinding?.setCameraRightLay?.getLocationInWindow(location) //获取在窗口内的坐标
        ballHight = h501mOptionCameraBinding?.setCameraRightBall?.height!!
        bgHight = h501mOptionCameraBinding?.setCameraRightLay?.height!!
        startY = location[1]
    }

    /**
     * Clamps the offset to 0..(bgHight - ballHight), stores it in translationYCurren and moves the
     * ball only when the value changed.
     */
    private fun setBallPosition(translationY: Float) {
        translationYCurren = translationY
        try {
            if (translationY < 0) {
                translationYCurren = 0f
            }
            if (translationY > bgHight - ballHight) {
                translationYCurren = (bgHight - ballHight).toFloat()
            }
            if (h501mOptionCameraBinding?.setCameraRightBall?.getTranslationY() != translationYCurren) {
                h501mOptionCameraBinding?.setCameraRightBall?.translationY = translationYCurren
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Maps an angle out of total onto the track: angle 30 of total 90 on a 240 px track gives 80
     * px.
     */
    override fun setBall(angle: Float, total: Int) {
        if(ballHight==0||bgHight==0||startY==0){
            getViewDatas()
        }
        val maxHight=bgHight-ballHight
        val progress=angle/total*maxHight
        setBallPosition(progress)

    }

    /**
     * Unregisters from drone events, cancels the long-press and zoom timers, and clears
     * isScreenToach so a press in progress does not leave screen-touch mode on.
     */
    override fun onDestroy() {
        super.onDestroy()
        drone?.let { it.events?.removeDroneListener(this) }
        upLongPressHandler.removeCallbacksAndMessages(null)
        zoomHandler.removeCallbacksAndMessages(null)
        H501mCloundControlView.isScreenToach=false
    }

    /**
     * Stores the status for the shutter click; a started time-lapse shows type 4 icons and a
     * paused one type 5. delayCamRunning is set before setCameraType so its guard applies to later
     * calls.
     */
    override fun isDelayCamRunning(status: Int) {
        val startingStatus=H717CameraParamenter.DelayCamCurrentStatus.cam_tlapse_status_starting.value
        val pausedStatus=H717CameraParamenter.DelayCamCurrentStatus.cam_tlapse_status_pause.value
        val notStartedStatus=H717CameraParamenter.DelayCamCurrentStatus.cam_tlapse_status_nostart.value
        delayStatus=status
        if(status==startingStatus){
            delayCamRunning=true
            setCameraType(4)
        }else if(status==pausedStatus){
            delayCamRunning=true
            setCameraType(5)
        }
        else{
            delayCamRunning=false
        }
    }

    /**
     * show = true displays the ISO label and, for H717 types, the focal slider, except for
     * aircraft without 6X zoom recording in zoom video mode. ISO visibility and showingFocalView
     * are updated before that early return.
     */
    override fun cameraSet(show: Boolean) {
        setISOShow(show)
        showingFocalView=show
        if(show){
            h501mOptionCameraBinding?.setCoundLay?.visibility=View.GONE
            if(AirType.isH717Type(drone)){
                if(!AirType.isSupport6XZoom(drone)&&drone?.hCamera?.cameraMode== MAV_CAMERA_STATUS.H117A_CAMERA_MODE_E.CAM_MODE_RECORD.value){
                    val videoMode=H717CameraParamenter.VPS_VIDEO_MODE_E.VPS_VIDEO_MODE_ZOOM.value
                    if(videoMode==drone?.hCamera?.videoMode!!){
                        return
                    }
                }
                h501mOptionCameraBinding?.setCameraFocal?.visibility=View.VISIBLE
            }
        }else{
            h501mOptionCameraBinding?.setCoundLay?.visibility=View.GONE
            if(AirType.isH717Type(drone)){
                h501mOptionCameraBinding?.setCameraFocal?.visibility=View.GONE
            }
        }
    }

    /**
     * Only camera-parameter and timer-shoot events are handled; all others are ignored.
     */
    override fun onDroneEvent(event: AlretraDroneInterfaces.DroneEventsType?, drone: AlretraDrone?, obj: Any?) {
        when (event) {
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_CAMERA_PARAMENTER -> {
                // With the camera settings closed, the label shows ISO and shutter. H717 types
                // look both values up in the parameter lists, and a value not found leaves its
                // part of the label empty.
                if(!showingCamSet){//非显示拍照设置
                    if(h501mOptionCameraBinding?.cameraISO?.visibility==View.GONE){
                        setISOShow(true)
                    }
                    if(AirType.isH717Type(drone)) {
                        val isoBean= ISOBean(drone?.hCamera?.getISO()!!)
                        val indexIso = H717CameraParamenter.getISODatasList(drone).indexOf(isoBean)
                        val iso = if (indexIso > -1) "ISO:" + H717CameraParamenter.getISODatasList(drone)[indexIso].value else ""
                        val shutterBean= ISOBean(drone?.hCamera?.getShutterSpeed()!!)
                        val indexShutter = H717CameraParamenter.getShutterList(drone).indexOf(shutterBean)
                        val shutter = if (indexShutter > -1) "shutter:" + H717CameraParamenter.getShutterList(drone)[indexShutter].value else ""
                        h501mOptionCameraBinding?.cameraISO?.setText("$iso $shutter")
                    }else{
                        h501mOptionCameraBinding?.cameraISO?.text = "ISO:" + drone?.hCamera?.getISO()!! + " shutter:" +CameraParamenter.fontExposureValue(drone?.hCamera?.exposure!!)
                    }
                }else{
                    if(h501mOptionCameraBinding?.cameraISO?.visibility==View.VISIBLE) {
                        setISOShow(false)
                    }
                }
                // The camera-type icon and, for the matching types, the temperature are refreshed
                // on every camera parameter event.
                setCamType()
                if(AirType.is817Dor817DRAirPlanType(drone)){
                    update817DTemperature()
                }

                // Detect V2 aircraft in record mode show the focal slider only in zoom video mode;
                // elsewhere it returns when the settings view wants it.
                if(AirType.isDetectV2(drone)&&
                    drone?.hCamera?.cameraMode==MAV_CAMERA_STATUS.H117A_CAMERA_MODE_E.CAM_MODE_RECORD.value){
                    val videoMode=H717CameraParamenter.VPS_VIDEO_MODE_E.VPS_VIDEO_MODE_ZOOM.value
                    if(videoMode!=drone?.hCamera?.videoMode!!){
                        h501mOptionCameraBinding?.setCameraFocal?.visibility=View.GONE
                    } else if(showingFocalView&&(h501mOptionCameraBinding?.setCameraFocal?.visibility!=View.VISIBLE)){
                        h501mOptionCameraBinding?.setCameraFocal?.visibility=View.VISIBLE
                    }
                }else if(showingFocalView&&(h501mOptionCameraBinding?.setCameraFocal?.visibility!=View.VISIBLE)){
                    h501mOptionCameraBinding?.setCameraFocal?.visibility=View.VISIBLE
                }

                // Long exposure uses the range 0..100. The view is redrawn on entering this mode,
                // or later when a drone value above 0 differs from the local one while the app is
                // not setting the value itself.
                if(drone?.hCamera?.snap_mode==H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_LONG_EXPOSURE.value
                    &&drone?.hCamera?.cameraMode!! == MAV_CAMERA_STATUS.H117A_CAMERA_MODE_E.CAM_MODE_SNAP.value){
                    minZoom=0.0
                    maxZoom=100.0
                    if(!isLongExposure){
                        setLongExposureView()
                        isLongExposure=true
                    }else{
                        if(!drone?.hCamera?.appSetCamZoom!!&&(drone?.hCamera?.getLongExposureValue()?:0)>0){
                            if(drone?.hCamera?.getLongExposureValue()!=longExposureValue)
                                setLongExposureView()
                        }
                    }
                }else{
                    // The zoom range follows the aircraft and mode. Aircraft with 6X but not 64X
                    // zoom take it from the resolution, or cap it at 2.5 for time-lapse photos.
                    when{
                        AirType.isSupport6XZoom(drone)->{
                            if(AirType.isSupport64XZoom(drone)){
                                minZoom=1.0
                                maxZoom=6.0
                            }else{
                                if(drone?.hCamera?.snap_mode!! == H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_TLAPSE.value
                                    &&drone?.hCamera?.cameraMode!! == MAV_CAMERA_STATUS.H117A_CAMERA_MODE_E.CAM_MODE_SNAP.value){//延时相机
                                    minZoom=1.0
                                    maxZoom=2.5
                                    // camZoom is in tenths of the zoom factor, so above 25 means
                                    // beyond 2.5x; the cap is then sent back as the new zoom.
                                    if((drone?.hCamera?.camZoom!!)>25){
                                        listener?.sentFocalData(maxZoom)
                                    }
                                }else{
                                    if(AirType.isNewRESFPSAgreementAir(drone)){
                                        setZoomRangeNew(drone?.sdCardStatus?.camRes!!)
                                    }else{
                                        setZoomRange(drone?.hCamera?.resolution!!)
                                    }
                                }
                            }
                        }
                        AirType.isSupport64XZoom(drone)->{
                            minZoom=1.0
                            maxZoom=6.0
                        }
                        AirType.isSupport3XFixedZoom(drone)->{
                            minZoom=1.0
                            maxZoom=3.0
                        }
                        else->{
                            minZoom=1.0
                            maxZoom=6.0
                        }
                    }
                    // Leaving long exposure always redraws the zoom view. Otherwise it redraws
                    // only when the drone's zoom in tenths differs from userSetZoom × 10 and the
                    // app is not setting it, e.g. camZoom 30 against 2.5 × 10 = 25.
                    if(isLongExposure){
                        setCameraZoomView()
                        isLongExposure=false
                    }else{
                        if(!drone?.hCamera?.appSetCamZoom!!
                            &&drone?.hCamera?.camZoom!!>0
                            && drone?.hCamera?.camZoom!=(userSetZoom*10).toInt()){
                            setCameraZoomView()
                        }
                    }
                }
            }
            AlretraDroneInterfaces.DroneEventsType.TIMER_CAM_TIME->{
                if(AirType.isH717Type(drone)) {
                    if(drone?.hCamera?.timerCamStatus==H717CameraParamenter.VPS_CTIS_ST_E.VPS_CTIS_ST_ONGOING.value){
                        // During an ongoing timer shoot the shutter button shows the timer-shoot
                        // icon.
                        h501mOptionCameraBinding?.cameraPhotosOrVideo?.setImageResource(R.drawable.shoot_01)
                    }
                }
            }
            else -> {

            }
        }
    }

    /**
     * Reads the drone's long-exposure value and places the ball proportionally: value 40 with
     * range 0..100 and bgHightFocal 250 gives 40 / 100 × 250 = 100 px.
     */
    private fun setLongExposureView(){
        longExposureValue= drone?.hCamera?.getLongExposureValue()!!
        h501mOptionCameraBinding?.setCameraBall?.text=longExposureValue.toString()
        if(ballHightFocal==0||bgHightFocal==0||startYFocal==0){
            getViewFocalDatas()
        }
        val maxHight=bgHightFocal
        val angProcess=longExposureValue.toDouble()
        val currProcess = ((angProcess-minZoom)/(maxZoom-minZoom))*maxHight

        var focalY=currProcess.toFloat()
        try {
            if (focalY < 0) {
                focalY = 0f
            }
            focalY=currProcess.toFloat()
            h501mOptionCameraBinding?.setCameraBall?.translationY = focalY
        }catch (e:Exception){
            e.printStackTrace()
        }
        LogX.e("setFocalBallPosition longExposureValue=" + longExposureValue + " maxZoom=" + maxZoom + " minZoom=" + minZoom + " bgHightFocal=" +   bgHightFocal + " translationY=" + currProcess)
    }

    /**
     * Converts the drone's zoom from tenths, e.g. 35 becomes 3.5, clamps it to the range for
     * display, and shows values strictly between 2.5 and 2.6 as 2.5. With range 1..6 and
     * bgHightFocal 250, 3.5 places the ball at 2.5 / 5 × 250 = 125 px.
     */
    private fun setCameraZoomView() {
        tempZoom = (drone?.hCamera?.camZoom!! / 10.0).also { userSetZoom = it }
        if (tempZoom < minZoom) {
            userSetZoom = minZoom
        } else if (tempZoom > maxZoom) {
            userSetZoom = maxZoom
        } else if (tempZoom > 2.5 && tempZoom < 2.6) {
            userSetZoom = 2.5
        }

        h501mOptionCameraBinding?.setCameraBall?.text =
                "${Utils.formateDoubleOne(userSetZoom)}" + "x"

        if (ballHightFocal == 0 || bgHightFocal == 0 || startYFocal == 0) {
            getViewFocalDatas()
        }
        val translationY: Double =
                ((userSetZoom - minZoom) / (maxZoom - minZoom)) * bgHightFocal

        try {
            var focalY = translationY.toFloat()
            if (translationY < 0) {
                focalY = 0f
            }
            focalY = translationY.toFloat()
            h501mOptionCameraBinding?.setCameraBall?.translationY = focalY
        } catch (e: Exception) {
            e.printStackTrace()
        }
        LogX.e(
                "setFocalBallPosition userSetZoom=$userSetZoom maxZoom=$maxZoom minZoom=$minZoom " +
                        "bgHightFocal=$bgHightFocal translationY=$translationY"
        )
    }

    /**
     * Toggles the ISO and shutter label between VISIBLE and GONE.
     */
    private fun setISOShow(isShow: Boolean) {
        if (isShow) {
            h501mOptionCameraBinding?.cameraISO?.let {
                it.visibility = View.VISIBLE
            }
        } else {
            h501mOptionCameraBinding?.cameraISO?.let {
                it.visibility = View.GONE
            }
        }

    }

    /**
     * Measures the focal track lazily, then moves the focal ball to the given offset from the
     * track top.
     */
    private fun setFocalBallPosition(translationY: Float) {
        if (ballHightFocal == 0 || bgHightFocal == 0 || startYFocal == 0) {
            getViewFocalDatas()
        }
        try {
            var focalY = translationY
            if (translationY < 0) {
                focalY = 0f
            }
            focalY = translationY
            h501mOptionCameraBinding?.setCameraBall?.translationY = focalY
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same lazy measurement as getViewDatas, for the focal slider's background and ball.
     */
    private fun getViewFocalDatas() {
        val location = IntArray(2)
        h501mOptionCameraBinding?.setCameraBg?.getLocationInWindow(location)
        ballHightFocal = h501mOptionCameraBinding?.setCameraBall?.height!!
        bgHightFocal = h501mOptionCameraBinding?.setCameraBg?.height!!

        //x和y坐标 location[0]为X坐标，location[1]为Y坐标
        startYFocal = location[1]

    }

    /**
     * Reconciles a value reported by the drone with the slider. While appSetCamZoom is set and the
     * report differs, the app's value is sent again rather than accepted; otherwise a positive,
     * differing report moves the ball. Long exposure compares raw values, zoom compares in tenths,
     * so userSetZoom 2.5 matches a report of 25.
     */
    override fun updateCamZoomValue(value: Int) {
        //如果是长曝光设置的就返回
        if (drone?.hCamera?.snap_mode == H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_LONG_EXPOSURE.value && drone?.hCamera?.cameraMode!! == MAV_CAMERA_STATUS.H117A_CAMERA_MODE_E.CAM_MODE_SNAP.value) {
            // 如果有APP设置参数，并且和缓存值不同就需要设置
            if (drone?.hCamera?.appSetCamZoom!! && value != longExposureValue) {
                // Re-sends the app's own long-exposure value so the drone follows the slider
                // instead of overwriting it.
                sendSettingparam(H717CameraParamenter.CamComp.ALRETRA_COMP_LONG_EXPOSURE.value, longExposureValue)
            } else {
                if (value > 0 && value != longExposureValue) {
                    longExposureValue = value
                    h501mOptionCameraBinding?.setCameraBall?.text = longExposureValue.toString()

                    if (ballHightFocal == 0 || bgHightFocal == 0 || startYFocal == 0) {
                        getViewFocalDatas()
                    }
                    val translationY: Double =
                            ((longExposureValue - minZoom) / (maxZoom - minZoom)) * bgHightFocal

                    try {
                        var focalY = translationY.toFloat()
                        if (translationY < 0) {
                            focalY = 0f
                        }
                        focalY = translationY.toFloat()
                        h501mOptionCameraBinding?.setCameraBall?.translationY = focalY
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            // Long exposure never reaches the zoom handling below.
            return
        }
        // 如果有APP设置参数，并且和缓存值不同就需要设置
        if (drone?.hCamera?.appSetCamZoom!! && value != (userSetZoom * 10).toInt()) {
            // Re-sends the app's zoom so the drone follows the slider within the 2 s window after
            // a drag.
            listener?.sentFocalData(userSetZoom)
        } else {
            if (value > 0 && value != (userSetZoom * 10).toInt()) {
                // A drone report of 0 or less is ignored, so the slider keeps its last position on
                // empty reports.
                tempZoom = (value / 10.0).also { userSetZoom = it }
                if (tempZoom < minZoom) {
                    userSetZoom = minZoom
                } else if (tempZoom > maxZoom) {
                    userSetZoom = maxZoom
                } else if (tempZoom > 2.5 && tempZoom < 2.6) {
                    userSetZoom = 2.5
                }

                h501mOptionCameraBinding?.setCameraBall?.text =
                        "${Utils.formateDoubleOne(userSetZoom)}" + "x"


                if (ballHightFocal == 0 || bgHightFocal == 0 || startYFocal == 0) {
                    getViewFocalDatas()
                }
                val translationY: Double =
                        ((userSetZoom - minZoom) / (maxZoom - minZoom)) * bgHightFocal

                try {
                    var focalY = translationY.toFloat()
                    if (translationY < 0) {
                        focalY = 0f
                    }
                    focalY = translationY.toFloat()
                    h501mOptionCameraBinding?.setCameraBall?.translationY = focalY
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Converts a focal offset into a zoom and sends it once it is at least 0.1 from the last sent
     * value: offset 100 of 250 with range 1..6 gives 1 + 0.4 × 5 = 3.0. Smaller moves still send
     * the exact bound once when the value comes within 0.1 of either end.
     */
    private fun valueUpdateDis(dis: Float) {
        userSetZoom = minZoom + (dis / bgHightFocal) * (maxZoom - minZoom)
        if (userSetZoom > 2.5 && userSetZoom < 2.6) {
            userSetZoom = 2.5
        }
        if (abs(userSetZoom - tempZoom) >= 0.1f) {
            // Truncates to one decimal rather than rounding: 3.08 becomes 3.0, and that value is
            // what is sent and shown.
            userSetZoom = (userSetZoom * 10).toInt() / 10.0
            tempZoom = userSetZoom
            listener?.sentFocalData(userSetZoom)
            val value = Utils.formateDoubleOne(userSetZoom)
            h501mOptionCameraBinding?.setCameraBall?.text = "$value" + "x"
        } else if (userSetZoom < minZoom + 0.1 && tempZoom != minZoom) {
            tempZoom = minZoom
            listener?.sentFocalData(tempZoom)
            h501mOptionCameraBinding?.setCameraBall?.text = "${Utils.formateDoubleOne(tempZoom)}" + "x"
        } else if (userSetZoom > maxZoom - 0.1 && tempZoom != maxZoom) {
            tempZoom = maxZoom
            listener?.sentFocalData(tempZoom)
            h501mOptionCameraBinding?.setCameraBall?.text = "${Utils.formateDoubleOne(tempZoom)}" + "x"
        }
    }

    /**
     * 长曝光 fpv模式不能焦距变化更新 只能更新长曝光时间值
     * **/
    private fun longExposureValueUpdate(dis: Float) {
        // Offset 125 of bgHightFocal 250 with range 0..100 gives 50, which is sent to the camera
        // and shown on the ball.
        longExposureValue = (minZoom + (dis / bgHightFocal) * (maxZoom - minZoom)).toInt()
        sendSettingparam(H717CameraParamenter.CamComp.ALRETRA_COMP_LONG_EXPOSURE.value, longExposureValue)
        h501mOptionCameraBinding?.setCameraBall?.text = longExposureValue.toString()
        LogX.e("longExposureValueUpdate longExposureValue = $longExposureValue  minZoom = $minZoom  maxZoom = $maxZoom  bgHightFocal = $bgHightFocal")
    }

    /**
     * 飞行模式
     * **/
    override fun setAirMode(airMode: Int, parking: Boolean) {
        // In long exposure the slider stays enabled, and a zoom above 10 (1.0x) is reset to 1.0x,
        // at most once per second through Utils.isFastClick.
        if (isLongExposure) {
            h501mOptionCameraBinding?.setCameraBall?.setEnabled(true);
            if (!Utils.isFastClick("sentFocalData", 1000)) {
                if (drone?.hCamera?.camZoom!! > 10) {
                    listener?.sentFocalData(1.0)
                }
            }
            return
        }
        // Outside long exposure the slider is enabled only when isProhibitionAdjusting returns
        // true; when it is disabled the zoom above 1.0x is reset, with the same one-second limit.
        val value = isProhibitionAdjusting(airMode, parking)
        h501mOptionCameraBinding?.setCameraBall?.setEnabled(value);
        if (!value && !Utils.isFastClick("sentFocalData", 1000)) {
            if (drone?.hCamera?.camZoom!! > 10) {
                listener?.sentFocalData(1.0)
            }
        }
    }

    // 返回true表示当前可以调节焦距
    private fun isProhibitionAdjusting(airMode: Int, parking: Boolean): Boolean {
        // False for the listed airMode codes, image wrapping, a paused or ongoing time-lapse,
        // vertical shooting, parking, or stopped motors on the types matched by isDetect817DorC9.
        return !(airMode == 19
                || airMode == 11
                || airMode == 20
                || airMode == 30
                || airMode == 22
                || airMode == 21 || drone?.airMode?.isImageWrapping!! || drone?.hCamera?.delayCamStatus == H517Constant.VPS_TLAPSE_ST_E.VPS_TLAPSE_PAUSED.value
                || drone?.hCamera?.delayCamStatus == H517Constant.VPS_TLAPSE_ST_E.VPS_TLAPSE_ONGOING.value || drone?.hCamera?.isVerShoot == 1
                || airMode == 18 || (AirType.isDetect817DorC9(drone) && !drone?.airHeartBeat?.isMotorRunning!!) || parking)
    }

    /**
     * Sends one camera parameter by type and value through the H717 camera message call, logging
     * both first.
     */
    private fun sendSettingparam(type: Int, value: Int) {
        LogX.e("=========相机设置====type:$type value:$value")
        drone?.sendMsgAPIH517A?.sendCameraParameterH717(type, value)
    }

    private fun setZoomRangeNew(camRes: Int) {
        //各清晰度的变焦范围：非4K 1~2.5；4K录像时按当前焦距取 1~2.5 或 2.6~6；4K非录像 1~6
        if (camRes == H717CameraParamenter.HBS_RES_E.HBS_RES_4K.value) {
            if (drone?.airMode?.isRecord!!) {
                // The current zoom selects the band while recording 4K: camZoom 30 keeps 2.6..6,
                // camZoom 25 keeps 1..2.5.
                if (drone?.hCamera?.camZoom!! <= 25) {
                    minZoom = 1.0
                    maxZoom = 2.5
                } else {
                    minZoom = 2.6
                    maxZoom = 6.0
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

    /**
     * Same rules keyed on the older resolution codes: the three 4K codes use the recording bands,
     * 2.7K at 25 fps allows 1..6 only on 64X-zoom aircraft, the other listed codes get 1..2.5, and
     * an unlisted code leaves the range unchanged.
     */
    private fun setZoomRange(resolution: Int) {
        if (resolution == H717CameraParamenter.Resolution.RES_4K_25fps.value) {
            if (drone?.airMode?.isRecord!!) {
                if (drone?.hCamera?.camZoom!! <= 25) {
                    minZoom = 1.0
                    maxZoom = 2.5
                } else {
                    minZoom = 2.6
                    maxZoom = 6.0
                }
            } else {
                minZoom = 1.0
                maxZoom = 6.0
            }

        } else if (resolution == H717CameraParamenter.Resolution.RES_4K_30fps.value) {
            if (drone?.airMode?.isRecord!!) {
                if (drone?.hCamera?.camZoom!! <= 25) {
                    minZoom = 1.0
                    maxZoom = 2.5
                } else {
                    minZoom = 2.6
                    maxZoom = 6.0
                }
            } else {
                minZoom = 1.0
                maxZoom = 6.0
            }
        } else if (resolution == H717CameraParamenter.Resolution.RES_4K_60fps.value) {
            if (drone?.airMode?.isRecord!!) {
                if (drone?.hCamera?.camZoom!! <= 25) {
                    minZoom = 1.0
                    maxZoom = 2.5
                } else {
                    minZoom = 2.6
                    maxZoom = 6.0
                }
            } else {
                minZoom = 1.0
                maxZoom = 6.0
            }
        } else if (resolution == H717CameraParamenter.Resolution.RES_2K7_25fps.value) {
            if (AirType.isSupport64XZoom(drone)) {
                minZoom = 1.0
                maxZoom = 6.0
            } else {
                minZoom = 1.0
                maxZoom = 2.5
            }
        } else if (resolution == H717CameraParamenter.Resolution.RES_2K7_30fps.value) {
            minZoom = 1.0
            maxZoom = 2.5
        } else if (resolution == H717CameraParamenter.Resolution.RES_2K7_60fps.value) {
            minZoom = 1.0
            maxZoom = 2.5
        } else if (resolution == H717CameraParamenter.Resolution.RES_1080P_25fps.value) {
            minZoom = 1.0
            maxZoom = 2.5
        } else if (resolution == H717CameraParamenter.Resolution.RES_1080P_30fps.value) {
            minZoom = 1.0
            maxZoom = 2.5
        } else if (resolution == H717CameraParamenter.Resolution.RES_1080P_60fps.value) {
            minZoom = 1.0
            maxZoom = 2.5
        } else if (resolution == H717CameraParamenter.Resolution.RES_1080P_90fps.value) {
            minZoom = 1.0
            maxZoom = 2.5
        } else if (resolution == H717CameraParamenter.Resolution.RES_1080P_120fps.value) {
            minZoom = 1.0
            maxZoom = 2.5
        } else if (resolution == H717CameraParamenter.Resolution.RES_720P_25fps.value) {
            minZoom = 1.0
            maxZoom = 2.5
        } else if (resolution == H717CameraParamenter.Resolution.RES_720P_30fps.value) {
            minZoom = 1.0
            maxZoom = 2.5
        } else if (resolution == H717CameraParamenter.Resolution.RES_720P_60fps.value) {
            minZoom = 1.0
            maxZoom = 2.5
        } else if (resolution == H717CameraParamenter.Resolution.RES_720P_90fps.value) {
            minZoom = 1.0
            maxZoom = 2.5
        } else if (resolution == H717CameraParamenter.Resolution.RES_720P_120fps.value) {
            minZoom = 1.0
            maxZoom = 2.5
        }

    }

    //更新温度信息
    private fun update817DTemperature() {

        // Both readings are scaled by 0.9 and truncated, so a raw 50 becomes 45; only the camera
        // value is shown.
        cpuTemperature = (drone?.hCamera?.camTemperature!! * 0.9).toInt()
        batteryTemperature = (drone?.battery?.temperature!! * 0.9).toInt()
        h501mOptionCameraBinding?.temperatureText?.text = "$cpuTemperature" + "°"
        // Colour bands for the shown value: up to 40 green, 41 to 60 yellow, 61 to 86 orange, 87
        // and above red.
        when {
            cpuTemperature <= 40 -> h501mOptionCameraBinding?.temperatureImg?.setImageDrawable(ContextCompat.getDrawable(app, R.drawable.image_home_page_cpu_temperature_green))
            cpuTemperature in 41..60 -> h501mOptionCameraBinding?.temperatureImg?.setImageDrawable(ContextCompat.getDrawable(app, R.drawable.image_home_page_cpu_temperature_yellow))
            cpuTemperature in 61..86 -> h501mOptionCameraBinding?.temperatureImg?.setImageDrawable(ContextCompat.getDrawable(app, R.drawable.image_home_page_cpu_temperature_orange))
            cpuTemperature >= 87 -> h501mOptionCameraBinding?.temperatureImg?.setImageDrawable(ContextCompat.getDrawable(app, R.drawable.image_home_page_cpu_temperature_red))
        }
    }

    /**
     * While set, the gimbal ball ignores touches; the arrows and fine-tuning calls are not
     * affected.
     */
    override fun relaySettingCloud(relaysettingC: Boolean) {
        this.relaysettingC = relaysettingC
    }
}
