/*
 * Shows a panel of drone flight-mode buttons and turns each tap into a mode code or parameter
 * value, passed to whatever OnCommonClickListenerInterface the host registers. Only one sub-panel
 * (menu, circle, helix, rocket or flick) is meant to be visible at a time. The helix panel is
 * opened from inside the fragment, while the circle, rocket, go-away and flick panels open only
 * when outside code calls the public step-two methods. The helix angle and speed, the rocket
 * distance and the flick choice live in fields that survive panel switches, and each slider or
 * button keeps its label, its field and the listener in step. Every method reaches the views
 * through the binding with !!, so none may run before onCreateView.
 */
package com.alretra.drone.h717A.view.modeView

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
import com.bridalor.application.AlretraApplication
import com.bridalor.drone.AlretraDrone
import com.bridalor.utils.AirType

class OriginalityVideoDialogH717Fragment : Fragment(), View.OnClickListener {
    /**
     * Set in onCreateView and never cleared here; every later access asserts it with !!.
     */
    private var mView: H501mOriginalityVideoDialogBinding? = null
    private var drone: AlretraDrone? = null
    var helixTurnLeft: Boolean = true //true 左旋  false 右旋
    /**
     * Helix angle in degrees, held within 90..360 by the add and des buttons and mapped to
     * helixSeekbar as progress plus 90.
     */
    var helixArticleInt = 90
    /**
     * Helix speed in degrees per second, 1..30 from helixSeekbarSpeed (max 29, plus 1); it is sent
     * with a minus sign when helixTurnLeft is false.
     */
    var helixArticleSpeedInt = 3
    /**
     * Distance in metres for both the rocket and go-away panels, held to 10..150 by the buttons
     * and mapped to distanBar as progress plus 10.
     */
    private var roketDistan =10
    private var app:AlretraDroneApplication? = null
    // 0 = ahead, 1 = left, 2 = right
    private var flickMode: Int = 0
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates the binding, takes the drone from the application object and wires the menu
        // buttons; the circle and helix direction buttons get their click handler only later, in
        // ellipseStepTwo and stepHelix.
        mView = H501mOriginalityVideoDialogBinding.inflate(inflater, container, false)
        val root = mView!!.root
        app = AlretraApplication.getApplication() as AlretraDroneApplication
        drone = (AlretraApplication.getApplication() as AlretraDroneApplication).drone
        mView!!.helixCamera.setOnClickListener(this)

        mView!!.ellipseMode.setOnClickListener(this)
        mView!!.rocketCamera.setOnClickListener(this)
        mView!!.goAway.setOnClickListener(this)
        mView!!.goDriftMode.setOnClickListener(this)

        // An "args" value of "2" opens straight into the helix panel; if the listener is still
        // null at this point, the starting speed and angle reports inside stepHelix are skipped by
        // the safe calls.
        if (("2" == arguments?.getString("args"))) {
            stepHelix()
        }
        // The go-away and rocket buttons are switched on here only for these model strings or H717
        // types; for other drones they keep whatever visibility the layout gives them.
        if (drone?.airBaseParameters?.airSelectMode == "H517P"|| drone?.airBaseParameters?.airSelectMode == "H117M" || AirType.isH717Type(drone)) {
            mView!!.goAway.visibility = View.VISIBLE
            mView!!.rocketCamera.visibility = View.VISIBLE
        }
        if(AirType.isH717Type(drone)) {
            // Unlike the two buttons above, the drift button is hidden explicitly for drones that
            // are not H717 types.
            mView!!.goDriftMode.visibility = View.VISIBLE
        } else {
            mView!!.goDriftMode.visibility = View.GONE

        }
        return root
    }

    /**
     * Routes every registered button through one id check; the mode buttons report a code through
     * selectMode.
     */
    override fun onClick(v: View) {
        val id = v.id

        if (id == R.id.ellipseMode) {
            // Choosing ellipse also resets the circle direction to left, sending ellipseTurn(1) on
            // each tap.
            listener?.selectMode(H517Constant.ellipseStr)
            setEllipseTurnLeft()
        } else if (id == R.id.circleTurnLeft) {
            setEllipseTurnLeft()
        } else if (id == R.id.circleTurnRight) {
            setEllipseTurnRight()
        } else if (id == R.id.helixCamera) {
            listener?.selectMode(H517Constant.helixCameraStr)
            // Helix is the only mode that switches its own panel right away.
            stepHelix()
        } else if (id == R.id.helixLeft) {
            sethelixTurnLeft()
        } else if (id == R.id.helixRight) {
            sethelixTurnRight()
        } else if (id == R.id.rocketCamera) {
            // These codes are passed as they stand; the panel is not switched here, and
            // rocketStepTwo, goawayStepTwo and goDriftStepTwo must be called from outside to show
            // it.
            listener?.selectMode("11")

        } else if (id == R.id.goAway) {
            listener?.selectMode("20")

        }else if (id == R.id.goDriftMode) {
            listener?.selectMode("22")

        }
    }
    /**
     * Highlights one icon-and-title pair from flickMode: 0 marks ahead, 1 left, 2 right; any other
     * value leaves all six unselected.
     */
    private fun setSelectModeView() {
        mView!!.imgLeftFlickLable.setSelected(flickMode == 1)
        mView!!.tvLeftFlickTitle.setSelected(flickMode == 1)
        mView!!.imgAheadFlickLable.setSelected(flickMode == 0)
        mView!!.tvAheadFlickTitle.setSelected(flickMode == 0)
        mView!!.imgRightFlickLable.setSelected(flickMode == 2)
        mView!!.tvRightFlickTitle.setSelected(flickMode == 2)
    }
    /**
     * Callbacks the host implements to act on the choices: ellipseTurn receives 1 or -1,
     * helixSetSpeed a signed speed whose sign gives the direction, helixSetAngle 90..360,
     * setRocketDistance metres, and startFlickMode 0, 1 or 2.
     */
    interface OnCommonClickListenerInterface {
        fun selectMode(type:String)
        fun ellipseTurn(type:Int)
        fun helixStart()
        fun helixSetSpeed(speed:Int)
        fun helixSetAngle(angle:Int)
        fun setRocketDistance(dis:Int)
        fun startFlickMode(type:Int)
    }

    /**
     * Null until setClicklistener is called; every call goes through ?. so events before that are
     * dropped silently.
     */
    var listener: OnCommonClickListenerInterface? = null

    fun setClicklistener(clickListenerInterface: OnCommonClickListenerInterface) {
        this.listener = clickListenerInterface
    }

    /**
     * Shows only the circle panel and only then attaches the direction buttons, so the
     * circleTurnLeft and circleTurnRight branches of onClick cannot fire before this runs.
     */
    fun ellipseStepTwo() {
        mView!!.menuLay.visibility = View.GONE
        mView!!.rocketLay.visibility = View.GONE
        mView!!.flickLay.visibility = View.GONE
        mView!!.circleLay.visibility = View.VISIBLE
        mView!!.helixLay.visibility = View.GONE
        mView!!.menuTest.visibility = View.GONE
        mView!!.menuTest2.visibility = View.GONE

        mView!!.circleTurnLeft.setOnClickListener(this)
        mView!!.circleTurnRight.setOnClickListener(this)
    }

    /**
     * Shows the helix panel, resets the speed to 3 °/s and reports a starting speed and a 90°
     * angle; both seek bars and the add, des and GO buttons are rewired on every call, replacing
     * earlier listeners.
     */
    private fun stepHelix() {
        mView!!.menuLay.visibility = View.GONE
        mView!!.rocketLay.visibility = View.GONE
        mView!!.flickLay.visibility = View.GONE
        mView!!.circleLay.visibility = View.GONE
        mView!!.helixLay.visibility = View.VISIBLE
        mView!!.menuTest.visibility = View.GONE
        mView!!.menuTest2.visibility = View.GONE

        mView!!.helixLeft.setOnClickListener(this)
        mView!!.helixRight.setOnClickListener(this)
        helixArticleSpeedInt=3
        mView!!.helixSeekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar, progresns: Int, fromUser: Boolean) {
                // Updates the label only; the angle field and the listener change when the finger
                // lifts, so a drag from progress 0 to 30 shows 120° throughout but sends
                // helixSetAngle(120) once.
                mView!!.helixArticle.text = "" + (progresns+90) + "°"
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                val progresns = seekBar.progress
                helixArticleInt = progresns+90
              listener?.helixSetAngle(helixArticleInt)

            }
        })

        // With max 29, progress 0..29 maps to 1..30 °/s.
        mView!!.helixSeekbarSpeed.max = 29
        mView!!.helixSeekbarSpeed.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar, progresns: Int, fromUser: Boolean) {
                mView!!.helixDistanceSpeed.text = "" + (progresns+1) + "°" + "/s"

            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                val progresns = seekBar.progress
                helixArticleSpeedInt = progresns+1
                // Direction is carried by the sign: speed 5 turning right is sent as -5.
                if (helixTurnLeft){
                    listener?.helixSetSpeed(helixArticleSpeedInt)
                } else {
                    listener?.helixSetSpeed(-helixArticleSpeedInt)
                }
            }

        })
        mView!!.minSpeek.text = ""+1+ "°" + "/s"
        mView!!.helixGO.setBackgroundResource(R.color.hubasn_connection_status_true_color)
        mView!!.helixGO.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        mView!!.helixGO.setOnClickListener(View.OnClickListener {
            listener?.helixStart()

        })
        // Setting progress from code refreshes the labels through onProgressChanged but never
        // reaches onStopTrackingTouch, which is why the starting speed and angle are sent
        // explicitly below; progress 2 on the speed bar matches helixArticleSpeedInt of 3.
        mView!!.helixSeekbar.progress=0
        mView!!.helixSeekbarSpeed.progress=2
        // Keeps the direction chosen earlier: if helixTurnLeft is false, the starting speed goes
        // out as -3.
        listener?.helixSetSpeed(if (helixTurnLeft) 3 else -3)

        listener?.helixSetAngle(90)
        // Steps the angle down by one degree, never below 90; e.g. 91 becomes 90 and is sent,
        // while a tap at 90 does nothing. The seek bar is then moved so slider and text agree.
        mView!!.des.setOnClickListener(View.OnClickListener {
            if (helixArticleInt>90){
                helixArticleInt--

                listener?.helixSetAngle(helixArticleInt)
                mView!!.helixArticle.text = "" + helixArticleInt + "°"
                mView!!.helixSeekbar.progress=helixArticleInt-90

            }

        })
        // Steps up by one degree, stopping at 360; from 359 one tap sends 360 and sets progress
        // 270.
        mView!!.add.setOnClickListener(View.OnClickListener {
            if (helixArticleInt<360){
                helixArticleInt++

                listener?.helixSetAngle(helixArticleInt)
                mView!!.helixArticle.text = "" + helixArticleInt + "°"
                mView!!.helixSeekbar.progress=helixArticleInt-90
            }

        })
    }

    /**
     * Sends 1 and marks the left button active (press colour, _02 icon) with the right button idle
     * (white, _01 icon).
     */
    private fun setEllipseTurnLeft() {
        listener?.ellipseTurn(1)

        mView!!.circleTurnLeft.setTextColor(
            ContextCompat.getColor(
                AlretraApplication.getApplication(),
                R.color.home_test_press
            )
        )
        val drawableLeft = ContextCompat.getDrawable(
            AlretraApplication.getApplication(),
            R.drawable.h501m_clockwise_02
        )
        drawableLeft?.setBounds(
            0,
            0,
            drawableLeft.minimumWidth,
            drawableLeft.minimumHeight
        ) //必须设置图片大小，否则不显示
        mView!!.circleTurnLeft.setCompoundDrawables(drawableLeft, null, null, null)

        mView!!.circleTurnRight.setTextColor(
            ContextCompat.getColor(
                AlretraApplication.getApplication(),
                R.color.white
            )
        )
        val drawableRight = ContextCompat.getDrawable(
            AlretraApplication.getApplication(),
            R.drawable.h501m_anticlockwise_01
        )
        drawableRight?.setBounds(
            0,
            0,
            drawableRight.minimumWidth,
            drawableRight.minimumHeight
        ) //必须设置图片大小，否则不显示
        mView!!.circleTurnRight.setCompoundDrawables(drawableRight, null, null, null)
    }

    /**
     * Mirror of setEllipseTurnLeft: sends -1, makes the right button active and the left one idle.
     */
    private fun setEllipseTurnRight() {
        listener?.ellipseTurn(-1)
        mView!!.circleTurnLeft.setTextColor(
            ContextCompat.getColor(
                AlretraApplication.getApplication(),
                R.color.white
            )
        )
        val drawableLeft = ContextCompat.getDrawable(
            AlretraApplication.getApplication(),
            R.drawable.h501m_clockwise_01
        )
        drawableLeft?.setBounds(
            0,
            0,
            drawableLeft.minimumWidth,
            drawableLeft.minimumHeight
        ) //必须设置图片大小，否则不显示
        mView!!.circleTurnLeft.setCompoundDrawables(drawableLeft, null, null, null)
        mView!!.circleTurnRight.setTextColor(
            ContextCompat.getColor(
                AlretraApplication.getApplication(),
                R.color.home_test_press
            )
        )
        val drawableRight = ContextCompat.getDrawable(
            AlretraApplication.getApplication(),
            R.drawable.h501m_anticlockwise_02
        )
        drawableRight?.setBounds(
            0,
            0,
            drawableRight.minimumWidth,
            drawableRight.minimumHeight
        ) //必须设置图片大小，否则不显示
        mView!!.circleTurnRight.setCompoundDrawables(drawableRight, null, null, null)
    }

    /**
     * Stores the left direction first, so later speed changes from the slider keep a positive
     * sign, then resends the current speed and swaps which button looks active.
     */
    private fun sethelixTurnLeft() {
        helixTurnLeft=true
        listener?.helixSetSpeed(helixArticleSpeedInt)

        mView!!.helixLeft.setTextColor(
            ContextCompat.getColor(
                AlretraApplication.getApplication(),
                R.color.home_test_press
            )
        )
        val drawableLeft = ContextCompat.getDrawable(
            AlretraApplication.getApplication(),
            R.drawable.h501m_clockwise_sm_02
        )
        drawableLeft?.setBounds(
            0,
            0,
            drawableLeft.minimumWidth,
            drawableLeft.minimumHeight
        ) //必须设置图片大小，否则不显示
        mView!!.helixLeft.setCompoundDrawables(drawableLeft, null, null, null)

        mView!!.helixRight.setTextColor(
            ContextCompat.getColor(
                AlretraApplication.getApplication(),
                R.color.white
            )
        )
        val drawableRight = ContextCompat.getDrawable(
            AlretraApplication.getApplication(),
            R.drawable.h501m_anticlockwise_sm_01
        )
        drawableRight?.setBounds(
            0,
            0,
            drawableRight.minimumWidth,
            drawableRight.minimumHeight
        ) //必须设置图片大小，否则不显示
        mView!!.helixRight.setCompoundDrawables(drawableRight, null, null, null)

    }

    /**
     * Same as sethelixTurnLeft with the direction flag cleared, so the current speed is resent
     * negated; 7 °/s becomes -7.
     */
    private fun sethelixTurnRight() {
        helixTurnLeft=false
        listener?.helixSetSpeed(-helixArticleSpeedInt)
        mView!!.helixLeft.setTextColor(
            ContextCompat.getColor(
                AlretraApplication.getApplication(),
                R.color.white
            )
        )
        val drawableLeft = ContextCompat.getDrawable(
            AlretraApplication.getApplication(),
            R.drawable.h501m_clockwise_sm_01
        )
        drawableLeft?.setBounds(
            0,
            0,
            drawableLeft.minimumWidth,
            drawableLeft.minimumHeight
        ) //必须设置图片大小，否则不显示
        mView!!.helixLeft.setCompoundDrawables(drawableLeft, null, null, null)

        mView!!.helixRight.setTextColor(
            ContextCompat.getColor(
                AlretraApplication.getApplication(),
                R.color.home_test_press
            )
        )
        val drawableRight = ContextCompat.getDrawable(
            AlretraApplication.getApplication(),
            R.drawable.h501m_anticlockwise_sm_02
        )
        drawableRight?.setBounds(
            0,
            0,
            drawableRight.minimumWidth,
            drawableRight.minimumHeight
        ) //必须设置图片大小，否则不显示
        mView!!.helixRight.setCompoundDrawables(drawableRight, null, null, null)

    }
    //火箭步进二
    fun rocketStepTwo(){
        // Sends the distance only while it is still the starting 10 m; a distance changed earlier
        // is not sent again when the panel reopens.
        if (roketDistan==10){
            listener?.setRocketDistance(roketDistan)

        }
        mView!!.menuLay.visibility = View.GONE
        mView!!.rocketLay.visibility = View.VISIBLE
        mView!!.flickLay.visibility = View.GONE
        mView!!.circleLay.visibility = View.GONE
        mView!!.helixLay.visibility = View.GONE
        mView!!.menuTest.visibility = View.GONE
        mView!!.menuTest2.visibility = View.GONE
        // The text follows the drag, but roketDistan and the listener change only on release; e.g.
        // progress 40 gives 50 m.
        mView!!.distanBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar, progresns: Int, fromUser: Boolean) {
                mView!!.distanValue.text = "" + (progresns+10) + "m"

            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                val progresns = seekBar.progress
                 roketDistan = progresns+10
                listener?.setRocketDistance(roketDistan)
            }

        })
        // One-metre steps held to 10..150; distanBar progress is set to distance minus 10, so 25 m
        // gives progress 15.
        mView!!.disDes.setOnClickListener {
            if (roketDistan>10){
                roketDistan--
                listener?.setRocketDistance(roketDistan)

                mView!!.helixArticle.text = "" + roketDistan + " m"
                mView!!.distanBar.progress=roketDistan-10

            }

        }
        mView!!.disAdd.setOnClickListener {
            if (roketDistan<150){
                roketDistan++

                listener?.setRocketDistance(roketDistan)
                mView!!.helixArticle.text = "" + roketDistan + " m"
                mView!!.distanBar.progress=roketDistan-10
            }
        }
    }
    //收尾步进二
    fun goawayStepTwo(){
        // Same flow as rocketStepTwo on the same rocketLay panel and the same roketDistan, so a
        // distance set in one mode carries into the other; only this method sets the distanText
        // caption.
        mView!!.distanText.text = getString(R.string.h501m_air_distance)
        if (roketDistan==10){
            listener?.setRocketDistance(roketDistan)

        }
        mView!!.menuLay.visibility = View.GONE
        mView!!.rocketLay.visibility = View.VISIBLE
        mView!!.flickLay.visibility = View.GONE
        mView!!.circleLay.visibility = View.GONE
        mView!!.helixLay.visibility = View.GONE
        mView!!.menuTest.visibility = View.GONE
        mView!!.menuTest2.visibility = View.GONE
        mView!!.distanBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar, progresns: Int, fromUser: Boolean) {
                mView!!.distanValue.text = "" + (progresns+10) + "m"

            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                val progresns = seekBar.progress
                roketDistan = progresns+10
                listener?.setRocketDistance(roketDistan)
            }

        })
        mView!!.disDes.setOnClickListener {
            if (roketDistan>10){
                roketDistan--
                listener?.setRocketDistance(roketDistan)

                mView!!.helixArticle.text = "" + roketDistan + " m"
                mView!!.distanBar.progress=roketDistan-10

            }

        }
        mView!!.disAdd.setOnClickListener {
            if (roketDistan<150){
                roketDistan++

                listener?.setRocketDistance(roketDistan)
                mView!!.helixArticle.text = "" + roketDistan + " m"
                mView!!.distanBar.progress=roketDistan-10
            }
        }
    }
    //拨片步进二
    fun goDriftStepTwo(){
        // Shows the flick panel and at once starts the stored flick mode (ahead by default, or the
        // last one chosen), then refreshes the highlight.
        mView!!.menuLay.visibility = View.GONE
        mView!!.rocketLay.visibility = View.GONE
        mView!!.flickLay.visibility = View.VISIBLE
        mView!!.circleLay.visibility = View.GONE
        mView!!.helixLay.visibility = View.GONE
        mView!!.menuTest.visibility = View.GONE
        mView!!.menuTest2.visibility = View.GONE
        listener?.startFlickMode(flickMode)
        setSelectModeView()
        // Each of the three choices stores its code, restarts flick mode with it and
        // re-highlights; tapping the option already selected sends the same code again.
        mView!!.llLeftFlick.setOnClickListener { v: View? ->
            flickMode = 1
            listener?.startFlickMode(flickMode)
            setSelectModeView()
        }
        mView!!.llAheadFlick.setOnClickListener { v: View? ->
            flickMode = 0
            listener?.startFlickMode(flickMode)
            setSelectModeView()
        }
        mView!!.llRightFlick.setOnClickListener { v: View? ->
            flickMode = 2
            listener?.startFlickMode(flickMode)
            setSelectModeView()
        }
    }
}
