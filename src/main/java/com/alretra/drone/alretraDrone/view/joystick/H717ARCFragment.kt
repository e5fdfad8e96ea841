/*
 * Shows two on-screen sticks and turns their touches into stick values for the drone held by the
 * application. Each pad's listener converts the touch angle and drag percent into x/y coordinates
 * and maps them through Utils.fgsDiscToSquare. It then hands them to the drone's joystick along
 * with the US/JP layout flag read from preferences. Touch and release events set two held flags,
 * which rockerDoing() turns into the drone's using-joystick state and a stored preference.
 * onCreateView inflates the binding and must call initView before drone is touched; onResume
 * resyncs the layout and starts each pad's send timer, onPause pauses them, and onDestroy frees
 * bitmaps, resets joystick data and cancels the timers by name.
 */
package com.alretra.drone.alretraDrone.view.joystick

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.rx.RxTimerUtil
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.databinding.H717aFragmentRcBinding
import com.alretra.drone.alretraDrone.view.widgets.joystick.RockerTouchView
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.bridalor.drone.AlretraDrone
import kotlin.math.cos
import kotlin.math.sin

/**
 * Hosts the left and right RockerTouchView pads; the fields below are shared by both listeners and
 * the lifecycle methods, all on the fragment's view.
 */
class H717ARCFragment : Fragment() {


    /**
     * Both app and drone stay null until initView runs, so every drone!! call in this class relies
     * on initView having been called first.
     */
    private var app: AlretraDroneApplication? = null
    private var drone: AlretraDrone? = null
    private var  mVbind : H717aFragmentRcBinding?=null
    /**
     * True while a finger is on the right pad; rockerDoing ORs it with leftRockerDoing to decide
     * whether the joystick is in use.
     */
    private var rightRockerDoing:Boolean = false
    private var leftRockerDoing:Boolean = false
    /**
     * True when the stored remote mode is 0, which selects the *_us drawables; any other stored
     * value selects *_jp. Passed with every stick value sent to the drone.
     */
    private var usOrJp: Boolean = false
    /**
     * Read once in onCreateView; it both sets the text views' visibility and gates the text built
     * in each listener.
     */
    private var isShowRockerAuxiliary: Boolean = false
    /**
     * Listener for the left pad; it receives the drag angle in degrees, a direction code and the
     * drag as a percent of the pad radius.
     */
    private val lJoystick: RockerTouchView.RockerViewChangeListener =
        object : RockerTouchView.RockerViewChangeListener {
            override fun onRockerViewChange(
                bKeleAPI: Boolean,
                touchAngle: Float,
                direction: Int,
                percent: Float
            ) {
                // Events are handled only when the drone reports no relay connection and its 4G
                // flag is on; otherwise the event is dropped, including the overlay text.
                if (!drone?.airConnectionStatus?.isRelayConnection!! &&
                    drone?.air4GData?.isOnoff4G!!) {
                    // Worked example: percent 50 at angle 0 gives distance 500, X = 500, Y = 0; at
                    // angle 90, X is about 0 and Y = 500. Dividing by 1000 before the square
                    // mapping gives 0.5 and 0.0.
                    val distance: Double = 1000 * (percent / 100).toDouble()
                    val distanceDisplayX: Double = distance * cos(Math.toRadians(touchAngle.toDouble()))
                    val distanceDisplayY: Double = distance * sin(Math.toRadians(touchAngle.toDouble()))
                    // Map the position on the circular pad onto the square stick range
                    val point = Utils.fgsDiscToSquare(distanceDisplayX / 1000, distanceDisplayY / 1000)
                    // The mapped point is scaled back by the same factor of 1000 before being
                    // sent.
                    val xDisplay = (point[0] * 1000).toFloat()
                    val yDisplay = (point[1] * 1000).toFloat()
                    // requireActivity throws when the fragment is detached, so the mode is re-read
                    // only while attached and not finishing; otherwise the last usOrJp value is
                    // kept.
                    if (activity != null) {
                        if (!requireActivity().isFinishing) {
                            usOrJp = PreferencesUtils.getInstance().getInt(
                                Constants.H517A_REMOTE_MODE,
                                0
                            ) == 0
                        }
                    }
                    // Backgrounds are redrawn only when the drone's stored mode differs from the
                    // preference, then the drone's mode is synced, so a mode change costs one
                    // redraw.
                    if (drone!!.joystick.isJoystickMode != usOrJp) {
                        if (usOrJp) {
                            mVbind!!.rockerViewLeft.setImageBackground(
                                R.drawable.h717_controller_left_us,
                                R.drawable.h717_controller_point,
                                R.drawable.h717_controller_left_us
                            )
                            mVbind!!.rockerViewRight.setImageBackground(
                                R.drawable.h717_controller_right_us,
                                R.drawable.h717_controller_point,
                                R.drawable.h717_controller_right_us
                            )
                        } else {
                            mVbind!!.rockerViewLeft.setImageBackground(
                                com.alretra.drone.R.drawable.h717_controller_left_jp,
                                com.alretra.drone.R.drawable.h717_controller_point,
                                com.alretra.drone.R.drawable.h717_controller_left_jp
                            );
                            mVbind!!.rockerViewRight.setImageBackground(
                                com.alretra.drone.R.drawable.h717_controller_right_jp,
                                com.alretra.drone.R.drawable.h717_controller_point,
                                com.alretra.drone.R.drawable.h717_controller_right_jp
                            );
                        }
                        drone!!.joystick.isJoystickMode = usOrJp
                    }
                    // Sends the left pad's value with the current layout flag; the joystick
                    // decides what the flag changes.
                    drone!!.joystick.set717ARockerLeftValue(xDisplay, yDisplay, usOrJp)
                    if (isShowRockerAuxiliary) {

                        // Builds a multi-line debug readout: direction mode (eight or four
                        // directions), touch angle, mapped direction, drag percent, circle
                        // coordinates, sent stick values and the stick layout.
                        val bkeleStr: String =
                            if (bKeleAPI) "方向模式:八方向" else "方向模式:四方向"
                        val angle: String = "触摸角度:" + touchAngle.toInt()
                        val direction_: String =
                            "对应的方向:" + getDirection(bKeleAPI, direction)
                        val distanceStr = "拖动距离的百分比(杆量):$percent"
                        val distanceStrx: String =
                            "圆坐标:(" + distanceDisplayX.toInt() + " , " + distanceDisplayY.toInt() + ")"
                        val distanceStrxy = "屏幕遥感数据:(" + xDisplay.toInt() + " , " + yDisplay.toInt() + ")"
                        val usOrJpStr: String = "虚拟摇杆:(" + (if (usOrJp) "美国手" else "日本手") + ")";
                        mVbind?.rockerLeftValue?.text = bkeleStr + "\n" +
                                angle + "\n" +
                                direction_ + "\n" +
                                distanceStr + "\n" +
                                distanceStrx + "\n" +
                                distanceStrxy + "\n" +
                                usOrJpStr

                    }
                }
            }

            // Release clears the left held flag and recomputes the shared in-use state.
            override fun OnReleased() {
                leftRockerDoing = false
                rockerDoing()
            }

            // Touch sets the left held flag; rockerDoing then marks the joystick as in use.
            override fun OnTouch() {
                leftRockerDoing = true
                rockerDoing()
            }
        }
    /**
     * Listener for the right pad; it mirrors the left one but sends through
     * set717ARockerRightValue and writes to rockerRightValue.
     */
    private val rJoystick: RockerTouchView.RockerViewChangeListener = object :
        RockerTouchView.RockerViewChangeListener {
        override fun onRockerViewChange(
            bKeleAPI: Boolean,
            touchAngle: Float,
            direction: Int,
            percent: Float
        ) {

            if (!drone?.airConnectionStatus?.isRelayConnection!! &&
                drone?.air4GData?.isOnoff4G!!) {
                val distance: Double = 1000 * (percent / 100).toDouble()
                val distanceDisplayX: Double = distance * cos(Math.toRadians(touchAngle.toDouble()))
                val distanceDisplayY: Double = distance * sin(Math.toRadians(touchAngle.toDouble()))
                // Map the position on the circular pad onto the square stick range
                val point = Utils.fgsDiscToSquare(distanceDisplayX / 1000, distanceDisplayY / 1000)
                val xDisplay = (point[0] * 1000).toFloat()
                val yDisplay = (point[1] * 1000).toFloat()
                if (activity != null) {
                    if (!requireActivity().isFinishing) {
                        usOrJp = PreferencesUtils.getInstance().getInt(
                            Constants.H517A_REMOTE_MODE,
                            0
                        ) == 0
                    }
                }
                if (drone!!.joystick.isJoystickMode != usOrJp) {
                    if (usOrJp) {
                        mVbind!!.rockerViewLeft.setImageBackground(
                            R.drawable.h717_controller_left_us,
                            R.drawable.h717_controller_point,
                            R.drawable.h717_controller_left_us
                        )
                        mVbind!!.rockerViewRight.setImageBackground(
                            R.drawable.h717_controller_right_us,
                            R.drawable.h717_controller_point,
                            R.drawable.h717_controller_right_us
                        )
                    } else {
                        mVbind!!.rockerViewLeft.setImageBackground(
                            com.alretra.drone.R.drawable.h717_controller_left_jp,
                            com.alretra.drone.R.drawable.h717_controller_point,
                            com.alretra.drone.R.drawable.h717_controller_left_jp
                        );
                        mVbind!!.rockerViewRight.setImageBackground(
                            com.alretra.drone.R.drawable.h717_controller_right_jp,
                            com.alretra.drone.R.drawable.h717_controller_point,
                            com.alretra.drone.R.drawable.h717_controller_right_jp
                        );
                    }
                    drone!!.joystick.isJoystickMode = usOrJp
                }
                // Same scaled, square-mapped value as the left pad, sent to the right stick
                // channel.
                drone!!.joystick.set717ARockerRightValue(xDisplay, yDisplay, usOrJp)
                if (isShowRockerAuxiliary) {
                    val bkeleStr: String = if (bKeleAPI) "方向模式:八方向" else "方向模式:四方向"
                    val angle: String = "触摸角度:" + touchAngle.toInt()
                    val direction_: String =
                        "对应的方向:" + getDirection(bKeleAPI, direction)
                    val distanceStr = "拖动距离的百分比(杆量):$percent"
                    val distanceStrx: String =
                        "圆坐标:(" + distanceDisplayX.toInt() + " , " + distanceDisplayY.toInt() + ")"
                    val distanceStrxy = "屏幕遥感数据:(" + xDisplay.toInt() + " , " + yDisplay.toInt() + ")"
                    val usOrJpStr: String = "虚拟摇杆:(" + (if (usOrJp) "美国手" else "日本手") + ")";
                    mVbind?.rockerRightValue?.text = bkeleStr + "\n" +
                            angle + "\n" +
                            direction_ + "\n" +
                            distanceStr + "\n" +
                            distanceStrx + "\n" +
                            distanceStrxy + "\n" +
                            usOrJpStr


                }
            }
        }
        // The in-use state stays true while the left pad is still held, because rockerDoing checks
        // both flags.
        override fun OnReleased() {
            rightRockerDoing = false
            rockerDoing()
        }
        override fun OnTouch() {
            rightRockerDoing = true
            rockerDoing()
        }
    }
    /**
     * Inflates the binding with the activity's inflater; the ViewBinding single-argument inflate
     * does not attach the root to viewGroup, and the fragment returns it itself.
     */
    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View {
        mVbind = H717aFragmentRcBinding.inflate(LayoutInflater.from(activity))

        // A recreated view starts with neither pad held.
        rightRockerDoing = false
        leftRockerDoing = false
        isShowRockerAuxiliary = PreferencesUtils.getInstance().getBoolean("ALRETRA_IS_SHOW_ROCKERAUXILIARY", false)

        if (isShowRockerAuxiliary){
            mVbind?.rockerLeftValue?.visibility = View.VISIBLE
            mVbind?.rockerRightValue?.visibility = View.VISIBLE
        }else{
            mVbind?.rockerLeftValue?.visibility = View.GONE
            mVbind?.rockerRightValue?.visibility = View.GONE
        }
        // initView assigns drone and the pad listeners, so it must precede rockerDoing and the
        // drone!! calls below.
        initView()
        // With both flags false this sets the joystick to not in use and stores false under
        // H501M_ROCKER_DOING.
        rockerDoing()
        usOrJp = PreferencesUtils.getInstance().getInt(Constants.H517A_REMOTE_MODE, 0) == 0
        if (usOrJp) {
            mVbind!!.rockerViewLeft.setImageBackground(
                R.drawable.h717_controller_left_us,
                R.drawable.h717_controller_point,
                R.drawable.h717_controller_left_us
            )
            mVbind!!.rockerViewRight.setImageBackground(
                R.drawable.h717_controller_right_us,
                R.drawable.h717_controller_point,
                R.drawable.h717_controller_right_us
            )
        } else {
            mVbind!!.rockerViewLeft.setImageBackground(
                com.alretra.drone.R.drawable.h717_controller_left_jp,
                com.alretra.drone.R.drawable.h717_controller_point,
                com.alretra.drone.R.drawable.h717_controller_left_jp
            );
            mVbind!!.rockerViewRight.setImageBackground(
                com.alretra.drone.R.drawable.h717_controller_right_jp,
                com.alretra.drone.R.drawable.h717_controller_point,
                com.alretra.drone.R.drawable.h717_controller_right_jp
            );
        }
        // Syncing the drone's mode here means the first stick event redraws nothing unless the
        // preference changes later.
        drone!!.joystick.isJoystickMode = usOrJp
        // When the drone's HT009 connection flag is false, both sticks are zeroed with the chosen
        // layout so no stale value stays in place.
        if (!drone!!.commonButtonStatus.isHT009IsConnection) {
            drone!!.joystick.set717ARockerLeftValue(
                0f,
                0f,
                usOrJp
            )
            drone!!.joystick.set717ARockerRightValue(
                0f,
                0f,
                usOrJp
            )
            LogX.e("TraceLog# setRocketData  xx:0yy:0")
        }
        return mVbind!!.root
    }
    /**
     * Single point that turns the two held flags into the drone's using-joystick state and the
     * stored H501M_ROCKER_DOING flag; it is true if either pad is held.
     */
    private fun rockerDoing(){
        if (rightRockerDoing || leftRockerDoing){
            drone!!.airBaseParameters.setUsingJoystick(true)
            PreferencesUtils.getInstance().putBoolean("H501M_ROCKER_DOING",true)
        }else{
            drone!!.airBaseParameters.setUsingJoystick(false)
            PreferencesUtils.getInstance().putBoolean("H501M_ROCKER_DOING",false)
        }
    }
    /**
     * Needs an attached activity whose application is AlretraDroneApplication, since the cast
     * fails otherwise, and mVbind must already be inflated.
     */
    fun initView() {
        app = requireActivity().application as AlretraDroneApplication
        drone = app!!.drone
        mVbind!!.rockerViewLeft.setRockerViewChangeListener(lJoystick);
        mVbind!!.rockerViewRight.setRockerViewChangeListener(rJoystick);
    }
    /**
     * Re-reads the layout preference, because it may have changed while the fragment was paused,
     * and redraws only on a mismatch with the drone's mode.
     */
    override fun onResume() {
        super.onResume()
        usOrJp = PreferencesUtils.getInstance().getInt(Constants.H517A_REMOTE_MODE, 0) == 0
        if (drone!!.joystick.isJoystickMode != usOrJp) {
            if (usOrJp) {
                mVbind!!.rockerViewLeft.setImageBackground(
                    R.drawable.h717_controller_left_us,
                    R.drawable.h717_controller_point,
                    R.drawable.h717_controller_left_us
                )
                mVbind!!.rockerViewRight.setImageBackground(
                    R.drawable.h717_controller_right_us,
                    R.drawable.h717_controller_point,
                    R.drawable.h717_controller_right_us
                )
            } else {
                mVbind!!.rockerViewLeft.setImageBackground(
                    com.alretra.drone.R.drawable.h717_controller_left_jp,
                    com.alretra.drone.R.drawable.h717_controller_point,
                    com.alretra.drone.R.drawable.h717_controller_left_jp
                );
                mVbind!!.rockerViewRight.setImageBackground(
                    com.alretra.drone.R.drawable.h717_controller_right_jp,
                    com.alretra.drone.R.drawable.h717_controller_point,
                    com.alretra.drone.R.drawable.h717_controller_right_jp
                );
            }
            drone!!.joystick.isJoystickMode = usOrJp
        }
        // The timer names passed here are the same keys onDestroy cancels through RxTimerUtil, so
        // they must stay in step.
        mVbind?.rockerViewLeft?.startSendTimer("RockerViewLeft")
        mVbind?.rockerViewRight?.startSendTimer("RockerViewRight")
    }
    /**
     * Pausing stops each pad's send timer while the fragment is not visible; onResume starts them
     * again.
     */
    override fun onPause() {
        super.onPause()
        mVbind?.rockerViewLeft?.pauseSendTimer()
        mVbind?.rockerViewRight?.pauseSendTimer()
    }
    /**
     * Cleanup runs inside try so that any exception is only logged and super.onDestroy still runs.
     */
    override fun onDestroy() {
        try {
            mVbind?.rockerViewLeft?.recycleBitmap()
            mVbind?.rockerViewRight?.recycleBitmap()
            // Resets the drone's joystick data with code 8 once the pads are released.
            drone!!.joystick.resetJoystickData(8)
            RxTimerUtil.cancel("RockerViewLeft")
            RxTimerUtil.cancel("RockerViewRight")
            System.gc()
        } catch (e: java.lang.Exception) {
            Log.e("H717ARCFragment", e.message.toString())
        }
        super.onDestroy()
    }

    /**
     * Resets joystick data with code 9 and turns on multi mode and no-frame-skip on the
     * application's video player.
     */
    private fun initRockerValue() {

        drone!!.joystick.resetJoystickData(9)
        app!!.videoplayer.enableMulti(true)
        app!!.videoplayer.enableNoFrameSkip(true)
    }
    /**
     * Turns a pad's direction code into a label for the readout. In eight-direction mode, codes 1
     * to 8 go counter-clockwise from up-right: up-right, up, up-left, left, down-left, down,
     * down-right, right. In four-direction mode, 1 to 4 are up, left, down, right.
     */
    private fun getDirection(bKeleAPI: Boolean, direction: Int): String {
        if (bKeleAPI) {
            when (direction) {
                1 -> return "右上"
                2 -> return "上"
                3 -> return "左上"
                4 -> return "左"
                5 -> return "左下"
                6 -> return "下"
                7 -> return "右下"
                8 -> return "右"
            }
        } else {
            if (direction == 1) return "上"
            else if (direction == 2) return "左"
            else if (direction == 3) return "下"
            else if (direction == 4) return "右"
        }
        // Any code outside the ranges above, including 0 or a negative value, gives an empty
        // label.
        return ""
    }
}
