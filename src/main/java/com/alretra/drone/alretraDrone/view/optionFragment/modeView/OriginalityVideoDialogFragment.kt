/*
 * Shows a menu of flight modes (ellipse, helix, rocket and a goAway mode), swaps the layout to one
 * panel per chosen mode, and reports each choice and value to the host through
 * OnCommonClickListenerInterface. onCreateView binds the layout, takes the application and drone,
 * and wires the menu buttons. It can open the helix panel at once, and it shows the rocket and
 * goAway buttons only for some drone types. onClick dispatches on view id, and each panel method
 * resets its values, wires its own controls and pushes the defaults to the listener. Every
 * callback uses a safe call, so until setClicklistener has run, all values and mode changes are
 * silently dropped.
 */
package com.alretra.drone.alretraDrone.view.optionFragment.modeView

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.databinding.H501mOriginalityVideoDialogBinding
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.alretraDrone.bean.NotifyBean
import com.alretra.drone.utils.Utils
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.application.AlretraApplication
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.utils.AirType

/**
 * 创意视频
 */



class OriginalityVideoDialogFragment : Fragment(), View.OnClickListener {


    /**
     * Assigned in onCreateView; being lateinit, any use before that throws instead of returning
     * null.
     */
    private lateinit var mView: H501mOriginalityVideoDialogBinding
    private var app: AlretraDroneApplication? = null;
    private var drone: AlretraDrone? = null;
    private var listener: OnCommonClickListenerInterface? = null

    /**
     * Helix direction; the speed goes to the listener positive while this is true and negated
     * while it is false.
     */
    private var helixTurnLeft = true;

    /**
     * Helix angle in degrees, held between 90 and 360 by the step buttons; the angle seekbar shows
     * progress plus 90.
     */
    private var helixArticleInt = 90


    /**
     * Helix speed in °/s, equal to the speed seekbar progress plus 1, so the default 3 matches
     * progress 2.
     */
    private var helixArticleSpeedInt = 3

    /**
     * Rocket distance in metres, equal to the distance seekbar progress plus 10 and held between
     * 10 and 150 by the step buttons.
     */
    private var roketDistan = 10


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mView = H501mOriginalityVideoDialogBinding.inflate(inflater, container, false)
        app = (AlretraApplication.getApplication() as AlretraDroneApplication)
        drone = (AlretraApplication.getApplication() as AlretraDroneApplication).drone
        mView.helixCamera.setOnClickListener(this)
        mView.ellipseMode.setOnClickListener(this)
        mView.rocketCamera.setOnClickListener(this)
        mView.goAway.setOnClickListener(this)
        // An "args" argument of "2" skips the menu and opens the helix panel directly; the
        // listener must already be set for that panel's starting speed and angle to reach it.
        if ("2" == arguments?.getString("args")) {
            stepHelix()
        }
        // Only these model strings or an H717 type reveal the rocket and goAway buttons; otherwise
        // they keep the visibility the layout gives them.
        if ("H517P" == drone?.airBaseParameters?.airSelectMode
                || "H117M" == drone?.airBaseParameters?.airSelectMode
                || AirType.isH717Type(drone)) {
            mView.goAway.visibility = View.VISIBLE
            mView.rocketCamera.visibility = View.VISIBLE
        }
        return mView.root
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ellipseMode -> {//椭圆模式

                // For an H117M whose autopilot version passes Utils.checkFKVersionTempOrig with
                // this array, the mode is refused and a five-second suggestion message is raised
                // through the drone event bus instead. The chained let skips the event when app or
                // the string is null.
                val array = arrayOf("0", "1", "13")
                val checkFKVersionTempOrig = Utils.checkFKVersionTempOrig(array, drone?.airBaseParameters?.autopilotVer)
                if ("H117M" == drone?.airBaseParameters?.airSelectMode && checkFKVersionTempOrig) {
                    app?.resources?.getString(R.string.zino_setting_tips2)?.let {
                        NotifyBean(it, AnimMessage.SUGGEST_TYPE, 5000)
                    }?.let {
                        app?.drone?.events?.notifyDroneEvent(
                                AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_TIPS, it
                        )
                    }
                } else {
                    // The mode is reported first; ellipseStepTwo then sends the default turn of 1.
                    listener?.selectMode(H517Constant.ellipseStr)
                    ellipseStepTwo()
                }
            }
            // circleTurnLeft and circleTurnRight get this listener only in ellipseStepTwo, so
            // these branches can fire only once the ellipse panel has been opened.
            R.id.circleTurnLeft -> {
                setEllipseTurnLeft()
            }
            R.id.circleTurnRight -> {
                setEllipseTurnRight()
            }
            R.id.helixCamera -> {
                //螺旋模式
                listener?.selectMode(H517Constant.helixCameraStr)
                stepHelix()
            }
            // helixLeft and helixRight are wired only in stepHelix, so these branches run only
            // after the helix panel is shown.
            R.id.helixLeft -> {
                sethelixTurnLeft()
            }
            R.id.helixRight -> {
                sethelixTurnRight()
            }
            R.id.rocketCamera -> {
                val array = arrayOf("0", "1", "13")
                val checkFKVersionTempOrig = Utils.checkFKVersionTempOrig(array, drone?.airBaseParameters?.autopilotVer)
                if ("H117M" == drone?.airBaseParameters?.airSelectMode && checkFKVersionTempOrig) {
                    app?.resources?.getString(R.string.zino_setting_tips2)?.let {
                        NotifyBean(it, AnimMessage.SUGGEST_TYPE, 5000)
                    }?.let {
                        app?.drone?.events?.notifyDroneEvent(
                                AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_TIPS, it
                        )
                    }
                } else {
                    // rocketStepTwo reports the reset distance of 10 before the mode "11" is
                    // selected.
                    rocketStepTwo()

                    listener?.selectMode("11")
                }
            }
            R.id.goAway -> {
                val array = arrayOf("0", "1", "13")
                val checkFKVersionTempOrig = Utils.checkFKVersionTempOrig(array, drone?.airBaseParameters?.autopilotVer)
                if ("H117M" == drone?.airBaseParameters?.airSelectMode && checkFKVersionTempOrig) {
                    app?.resources?.getString(R.string.zino_setting_tips2)?.let {
                        NotifyBean(it, AnimMessage.SUGGEST_TYPE, 5000)
                    }?.let {
                        app?.drone?.events?.notifyDroneEvent(
                                AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_TIPS, it
                        )
                    }
                } else {
                    // goAway reuses the rocket panel, relabels its distance caption and selects
                    // mode "20" after the distance has been sent.
                    rocketStepTwo()
                    mView.distanText.text = getString(R.string.h501m_air_distance)
                    listener?.selectMode("20")
                }
            }
        }
    }

    /**
     * Shows only the ellipse panel and wires its direction buttons. Each opening resets the
     * direction to left, which sends ellipseTurn(1).
     */
    private fun ellipseStepTwo() {
        mView.menuLay.visibility = View.GONE
        mView.rocketLay.visibility = View.GONE
        mView.circleLay.visibility = View.VISIBLE
        mView.helixLay.visibility = View.GONE
        mView.menuTest.visibility = View.GONE
        mView.menuTest2.visibility = View.GONE
        mView.circleTurnLeft.setOnClickListener(this)
        mView.circleTurnRight.setOnClickListener(this)
        setEllipseTurnLeft()
    }


    /**
     * Shows only the helix panel and resets the speed to 3. A max of 29 makes the speed range 1 to
     * 30 °/s, since the value is progress plus 1.
     */
    private fun stepHelix() {

        helixArticleSpeedInt = 3
        mView.helixSeekbarSpeed.max = 29;
        mView.minSpeek.setText("1°/s");

        mView.menuLay.visibility = View.GONE
        mView.rocketLay.visibility = View.GONE
        mView.circleLay.visibility = View.GONE
        mView.helixLay.visibility = View.VISIBLE
        mView.menuTest.visibility = View.GONE
        mView.menuTest2.visibility = View.GONE
        mView.helixLeft.setOnClickListener(this)
        mView.helixRight.setOnClickListener(this)

        // The label follows the thumb live, but the angle is stored and sent only on release; for
        // example, progress 45 gives 135°.
        mView.helixSeekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                mView.helixArticle.text = "${90 + progress}°"
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                helixArticleInt = 90 + seekBar.progress;
                listener?.helixSetAngle(helixArticleInt)
            }
        })

        mView.helixSeekbarSpeed.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                mView.helixDistanceSpeed.text = "${progress + 1}°/s"
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            // Direction travels as the sign: releasing at progress 4 while turning right sends -5.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                helixArticleSpeedInt = seekBar.progress + 1;
                if (helixTurnLeft) {
                    listener?.helixSetSpeed(helixArticleSpeedInt)
                } else {
                    listener?.helixSetSpeed(-helixArticleSpeedInt)
                }
            }
        })

        // The GO button only asks the listener to start; angle and speed must already have been
        // sent by the other controls.
        mView.helixGO.setBackgroundResource(R.color.hubasn_connection_status_true_color)
        mView.helixGO.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        mView.helixGO.setOnClickListener {
            listener?.helixStart()
        }


        // Changing progress from code makes SeekBar call onProgressChanged, which refreshes the
        // labels. onStopTrackingTouch is not called, so the defaults are sent explicitly just
        // below.
        mView.helixSeekbar.progress = 0;
        mView.helixSeekbarSpeed.progress = 2;

        listener?.helixSetSpeed(3)
        listener?.helixSetAngle(90)

        // Steps the angle down by one while it is above 90, then syncs the label and the seekbar;
        // for example, 91 becomes 90 with progress 0.
        mView.des.setOnClickListener {
            if (helixArticleInt > 90) {
                helixArticleInt--
                listener?.helixSetAngle(helixArticleInt)
                mView.helixArticle.text = "${helixArticleInt}°"
                mView.helixSeekbar.progress = (helixArticleInt - 90)
            }
        }
        // Steps up by one up to 360 and keeps the seekbar at angle minus 90.
        mView.add.setOnClickListener {
            if (helixArticleInt < 360) {
                helixArticleInt++
                listener?.helixSetAngle(helixArticleInt)
                mView.helixArticle.text = "${helixArticleInt}°"
                mView.helixSeekbar.progress = (helixArticleInt - 90)
            }
        }

    }


    /**
     * Sends 1 and highlights the left button with the pressed colour and the _02 icon, returning
     * the right button to white and _01. setCompoundDrawables draws with the drawable's own
     * bounds, so each icon's bounds are set to its minimum size first.
     */
    private fun setEllipseTurnLeft() {
        listener?.ellipseTurn(1)
        mView.circleTurnLeft.setTextColor(ContextCompat.getColor(AlretraApplication.getApplication(), R.color.home_test_press))
        val drawable = ContextCompat.getDrawable(AlretraApplication.getApplication(), R.drawable.h501m_clockwise_02) // 左drawableResId 图标资源
        drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        mView.circleTurnLeft.setCompoundDrawables(drawable, null, null, null) //画在（左,上,右,下）

        mView.circleTurnRight.setTextColor(ContextCompat.getColor(AlretraApplication.getApplication(), R.color.white))
        val drawableRight = ContextCompat.getDrawable(AlretraApplication.getApplication(), R.drawable.h501m_anticlockwise_01) // 左drawableResId 图标资源
        drawableRight?.setBounds(0, 0, drawableRight.minimumWidth, drawableRight.minimumHeight)
        mView.circleTurnRight.setCompoundDrawables(drawableRight, null, null, null) //画在（左,上,右,下）
    }

    /**
     * Mirror of setEllipseTurnLeft: sends -1 and swaps which button is highlighted.
     */
    private fun setEllipseTurnRight() {
        listener?.ellipseTurn(-1)
        mView.circleTurnLeft.setTextColor(ContextCompat.getColor(AlretraApplication.getApplication(), R.color.white))
        val drawable = ContextCompat.getDrawable(AlretraApplication.getApplication(), R.drawable.h501m_clockwise_01) // 左drawableResId 图标资源
        drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        mView.circleTurnLeft.setCompoundDrawables(drawable, null, null, null) //画在（左,上,右,下）

        mView.circleTurnRight.setTextColor(ContextCompat.getColor(AlretraApplication.getApplication(), R.color.home_test_press))
        val drawableRight = ContextCompat.getDrawable(AlretraApplication.getApplication(), R.drawable.h501m_anticlockwise_02) // 左drawableResId 图标资源
        drawableRight?.setBounds(0, 0, drawableRight.minimumWidth, drawableRight.minimumHeight)
        mView.circleTurnRight.setCompoundDrawables(drawableRight, null, null, null) //画在（左,上,右,下）

    }

    /**
     * Sets the flag and resends the current speed as positive, so the new direction applies
     * without moving the speed seekbar.
     */
    private fun sethelixTurnLeft() {
        helixTurnLeft = true
        listener?.helixSetSpeed(helixArticleSpeedInt)
        mView.helixLeft.setTextColor(ContextCompat.getColor(AlretraApplication.getApplication(), R.color.home_test_press))
        val drawable = ContextCompat.getDrawable(AlretraApplication.getApplication(), R.drawable.h501m_clockwise_sm_02) // 左drawableResId 图标资源
        drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        mView.helixLeft.setCompoundDrawables(drawable, null, null, null) //画在（左,上,右,下）

        mView.helixRight.setTextColor(ContextCompat.getColor(AlretraApplication.getApplication(), R.color.white))
        val drawableRight = ContextCompat.getDrawable(AlretraApplication.getApplication(), R.drawable.h501m_anticlockwise_sm_01) // 左drawableResId 图标资源
        drawableRight?.setBounds(0, 0, drawableRight.minimumWidth, drawableRight.minimumHeight)
        mView.helixRight.setCompoundDrawables(drawableRight, null, null, null) //画在（左,上,右,下）
    }

    /**
     * Clears the flag and resends the current speed negated; for example, 3 °/s is sent as -3.
     */
    private fun sethelixTurnRight() {
        helixTurnLeft = false
        listener?.helixSetSpeed(-helixArticleSpeedInt)
        mView.helixLeft.setTextColor(ContextCompat.getColor(AlretraApplication.getApplication(), R.color.white))
        val drawable = ContextCompat.getDrawable(AlretraApplication.getApplication(), R.drawable.h501m_clockwise_sm_01) // 左drawableResId 图标资源
        drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        mView.helixLeft.setCompoundDrawables(drawable, null, null, null) //画在（左,上,右,下）

        mView.helixRight.setTextColor(ContextCompat.getColor(AlretraApplication.getApplication(), R.color.home_test_press))
        val drawableRight = ContextCompat.getDrawable(AlretraApplication.getApplication(), R.drawable.h501m_anticlockwise_sm_02) // 左drawableResId 图标资源
        drawableRight?.setBounds(0, 0, drawableRight.minimumWidth, drawableRight.minimumHeight)
        mView.helixRight.setCompoundDrawables(drawableRight, null, null, null) //画在（左,上,右,下）

    }


    /**
     * Shows only the rocket panel and resets the distance to 10, reporting it before any seekbar
     * or button input arrives.
     */
    private fun rocketStepTwo() {
        roketDistan = 10
        listener?.setRocketDistance(roketDistan)

        mView.menuLay.visibility = View.GONE
        mView.rocketLay.visibility = View.VISIBLE
        mView.circleLay.visibility = View.GONE
        mView.helixLay.visibility = View.GONE
        mView.menuTest.visibility = View.GONE
        mView.menuTest2.visibility = View.GONE

        // The stored distance is progress plus 10 and is sent only when the thumb is released; the
        // label updates live.
        mView.distanBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                mView.distanValue.text = "${progress + 10}m"
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                roketDistan = seekBar.progress + 10
                listener?.setRocketDistance(roketDistan)
            }
        })
        // Decrements by one while above 10, reports the new value and moves the seekbar to
        // distance minus 10; for example, 11 becomes 10 with progress 0.
        mView.disDes.setOnClickListener {
            if (roketDistan > 10) {
                roketDistan--
                listener?.setRocketDistance(roketDistan)
                mView.distanValue.text = "${roketDistan} m"
                mView.distanBar.progress = (roketDistan - 10)
            }
        }
        // Increments by one up to 150 and keeps the seekbar at distance minus 10.
        mView.disAdd.setOnClickListener {
            if (roketDistan < 150) {
                roketDistan++
                listener?.setRocketDistance(roketDistan)
                mView.distanValue.text = "${roketDistan} m"
                mView.distanBar.progress = (roketDistan - 10)
            }
        }
    }


    /**
     * Stores the host callback, replacing any earlier one; without it every report from this
     * fragment is skipped.
     */
    fun setClicklistener(clickListenerInterface: OnCommonClickListenerInterface) {
        this.listener = clickListenerInterface;
    }


    /**
     * Callbacks the host implements: helixSetSpeed takes a signed °/s value, helixSetAngle takes
     * degrees, ellipseTurn receives 1 or -1, and selectMode receives the H517Constant strings or
     * "11" and "20".
     */
    interface OnCommonClickListenerInterface {

        fun helixSetSpeed(speed: Int);

        fun helixSetAngle(angle: Int);

        fun helixStart();


        fun setRocketDistance(dis: Int)

        fun selectMode(type: String)//"11" 火箭模式  "20" 飞离模式

        fun ellipseTurn(type: Int)
    }

}
