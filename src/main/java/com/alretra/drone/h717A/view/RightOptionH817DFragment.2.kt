package com.alretra.drone.h717A.view

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import com.IxbeNex.enums.MAV_CAMERA_STATUS
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.databinding.H817dOptionCameraBinding
import com.alretra.drone.databinding.H817dOptionRightFragmentBinding
import com.alretra.drone.alretraDrone.view.optionFragment.rightFragment.BaseRightFragment
import com.alretra.drone.alretraDrone.view.widgets.H501mCloundControlView
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import kotlin.math.abs

class RightOptionH817DFragment : BaseRightFragment(), AlretraDroneInterfaces.OnDroneListener {


    private lateinit var view: H817dOptionRightFragmentBinding
    private var h501mOptionCameraBinding: H817dOptionCameraBinding? = null
    private var drone: AlretraDrone? = null

    var bgHight = 0
    var ballHight = 0
    private var startY = 0
    private var bgHightFocal = 0
    private var ballHightFocal = 0
    private var startYFocal = 0
    private var isLongClicking = false
    private var isPressing = false
    private var relaysettingC = false
    private var touchX = 0f
    private var touchY = 0f
    private var downTimem = 0L
    var translationYCurren = 0f
    private val longPressHandler = Handler(Looper.getMainLooper())

    private var longExposureValue: Int = 0
    /**
     * 长曝选择
     */
    private var isLongExposure = false


    /**
     * This fires 200 ms after a press. It only turns on the long click if the finger has stayed
     * within the 20 px slop, because movement clears isPressing first.
     */
    private val longPressRunnable = Runnable {
        longPressHandler.removeCallbacksAndMessages(null)
        if (isPressing) {
            isLongClicking = true
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private var onBallTouchListener: View.OnTouchListener =
        View.OnTouchListener { v: View?, event: MotionEvent ->
            when (event.action and MotionEvent.ACTION_MASK) {
                // These blocks do nothing while relaysettingC is set, so the ball ignores touches.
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
                        // Earlier posts are not removed here, but the runnable clears every
                        // pending callback itself when it runs.
                        longPressHandler.postDelayed(longPressRunnable, 200)
                        touchX = event.rawX
                        touchY = event.rawY
                        // A zero value means the slider has not been measured yet. The drag bounds
                        // below rely on startY, bgHight and ballHight.
                        if (ballHight == 0 || bgHight == 0 || startY == 0) {
                            getViewDatas()
                        }
                    }
                }

                MotionEvent.ACTION_MOVE -> {
                    if (!relaysettingC) {
                        // Moving more than 20 px on either axis before the 200 ms timer fires
                        // cancels the long press, so the ball can only be dragged after holding it
                        // still.
                        if (!isLongClicking && (abs((event.rawX - touchX)) > 20 || abs((event.rawY - touchY)) > 20)
                        ) {
                            isPressing = false
                        }
                        // The position is sent as an offset from the top of the track together
                        // with the maximum travel, bgHight - ballHight. Past the bottom it is
                        // pinned to that maximum. Above the top nothing is sent, so the last value
                        // stays.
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
            true
        }
    private val camHandler = Handler(Looper.getMainLooper())
    /**
     * This restores the capture buttons and hides the progress view. It clears all pending
     * camHandler callbacks first so no duplicate run remains.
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
    private val camProgressHandler = Handler(Looper.getMainLooper())
    /**
     * This polls every 100 ms while recording is on. It stops and re-enables the buttons once the
     * status reads off. Any other status, or a null drone, ends the polling without restoring the
     * buttons.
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

    var isUplongClickType = true//true:向上 false：向下

    @SuppressLint("ClickableViewAccessibility")
    private var cameraUpTouchListener: View.OnTouchListener =
        View.OnTouchListener { v: View?, event: MotionEvent ->
            val action = event.action
            // Like the ball listener, this measures the track lazily. The tap step and clamp use
            // bgHight - ballHight.
            if (ballHight == 0 || bgHight == 0 || startY == 0) {
                getViewDatas()
            }
            when (action and MotionEvent.ACTION_MASK) {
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
                    upLongPressHandler.removeCallbacksAndMessages(null)
                    var downValue = System.currentTimeMillis() - downTimem
                    // A press of 21 to 499 ms counts as a tap. Shorter presses are ignored, and
                    // longer ones have already been handled by upLongPressRunnable, which starts
                    // at 300 ms. Presses between 300 and 499 ms therefore trigger both the repeat
                    // and a tap step.
                    if (downValue >= 21 && downValue < 500) {
                        LogX.e("ACTION_POINTER_DOWN--------------点击点击")
                        // This throws if drone or airBaseParameters is null, because of the !! on
                        // a nullable chain.
                        if (drone?.airBaseParameters?.isDetectioning!!) {
                            // Each tap moves the ball by one of totalPart equal steps, clamped at
                            // the top. For example, with a 500 px track and a 100 px ball, one
                            // step is (500 - 100) / 100 = 4 px.
                            translationYCurren -= (bgHight - ballHight) / totalPart
                            if (translationYCurren < 0) {
                                translationYCurren = 0f
                            }
                            setBallPosition(translationYCurren)
                            listener?.sentCloundStatic(translationYCurren, (bgHight - ballHight).toFloat())
                            return@OnTouchListener true
                        } else {
                            listener?.sentCloundClick(1)
                            return@OnTouchListener true
                        }
                    }
                    // After a tap is consumed the method returns early, so this speed reset only
                    // runs for very short presses and after a long press. The 4500 set here sits
                    // between the 3500 and 5500 speeds used by the long press.
                    drone?.airBaseParameters?.ytScreenTouchSpeedValue = 4500
                    listener?.sentCloundSpeek()
                    H501mCloundControlView.isScreenToach = false
                }
            }
            true
        }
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
                    if (downValue >= 21 && downValue < 500) {
                        if (drone?.airBaseParameters?.isDetectioning!!) {
                            // This is the mirror of the up button: one step toward the bottom,
                            // clamped at bgHight - ballHight.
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

    private val upLongPressHandler = Handler(Looper.getMainLooper())
    /**
     * While detection is active this re-posts itself every 10 ms, moving the ball by 1 px per tick
     * (about 100 px per second) until the finger lifts and the handler is cleared. Otherwise it
     * sends a single speed command, 3500 for up and 5500 for down.
     */
    private val upLongPressRunnable = object : Runnable {
        override fun run() {
            LogX.e("ACTION_POINTER_DOWN--------------长按")
            if (isUplongClickType) {
                // isUplongClickType picks the direction; it is the last value written by whichever
                // button received ACTION_DOWN.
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

    private var totalPart = 100

    /**
     * 焦距变换是否显示
     */
    private var showingFocalView = true

    private val zoomHandler = Handler(Looper.getMainLooper())
    /**
     * This is the delayed reset of the app-zoom flag, posted 2 seconds after the last slider
     * change.
     */
    private val zoomRunnable = Runnable {
        zoomHandler.removeCallbacksAndMessages(null)
        drone?.hCamera?.appSetCamZoom = false
    }

    /**
     * The zoom slider maps a ball offset from 0 to bgHightFocal onto this range, so 0 gives 1 and
     * the full track gives 6.
     */
    private var maxZoom = 6.0
    private var minZoom = 1.0
    private var onCameraFocalTouchListener =
        View.OnTouchListener { v: View?, event: MotionEvent ->
            when (event.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_POINTER_UP -> {
                    h501mOptionCameraBinding?.setCameraBall?.alpha = 0.7f
                }

                MotionEvent.ACTION_MOVE -> {
                    if (isLongExposure) {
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
                            // Outside long exposure the top clamp uses 1 rather than 0, unlike the
                            // long exposure branch above.
                            setFocalBallPosition(1f)
                            valueUpdateDis(1f)
                        } else {
                            setFocalBallPosition(bgHightFocal.toFloat())
                            valueUpdateDis(bgHightFocal.toFloat())
                        }
                    }

                    // appSetCamZoom stays true while the finger keeps moving; each move pushes the
                    // reset back by another 2 seconds, so it returns to false 2 seconds after the
                    // last move.
                    drone?.hCamera?.appSetCamZoom = true
                    zoomHandler.removeCallbacksAndMessages(null)
                    zoomHandler.postDelayed(zoomRunnable, 2 * 1000.toLong())
                }

                MotionEvent.ACTION_UP -> {
                    if (isLongExposure) {
                        if (event.rawY > startYFocal && event.rawY < startYFocal + bgHightFocal) {
                            setFocalBallPosition(event.rawY - startYFocal)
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
                        h501mOptionCameraBinding?.setCameraBall?.alpha = 0.7f
                    }
                }

                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN -> {
                    h501mOptionCameraBinding?.setCameraBall?.alpha = 1f
                    touchX = event.rawX
                    touchY = event.rawY
                    // The track geometry is read lazily on the first press, because a zero height
                    // or start means it has not been measured yet. Without it the ratios above
                    // would divide by zero.
                    if (ballHightFocal == 0 || bgHightFocal == 0 || startYFocal == 0) {
                        getViewFocalDatas()
                    }
                }
            }
            true
        }

}
