/*
 * Shows the in-flight controls for a waypoint mission: pause/resume, cancel, hint, a speed
 * seekbar, altitude, next-waypoint details and, optionally, heading. SuspendkRun polls the drone's
 * waypoint mode state every 200 ms to refresh the speed and the pause/resume label. Moving the
 * seekbar sends a new speed through the listener and sets isSendding, which stops the polled speed
 * from overwriting the user's choice until setSpeekRun releases it. The host receives every button
 * action through WaypointModeDialogListener, and updateNewUI may start a 500 ms heading timer that
 * onDestroyView cancels.
 */
package com.alretra.drone.alretraDrone.view.optionFragment.modeView

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar

import androidx.fragment.app.Fragment

import com.briverel.hubsanlib.commonutils.rx.RxTimerUtil
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.databinding.H501mModeWaypointDialogBinding
import com.alretra.drone.alretraDrone.hutils.CommonTools
import com.alretra.drone.alretraDrone.variables.mission.waypoints.AirSpatialCoordItem
import com.alretra.drone.utils.APPSetting
import com.alretra.drone.utils.AlretraToast
import com.alretra.drone.utils.Utils
import com.bridalor.application.AlretraApplication
import com.bridalor.application.AlretraHandleMessageApp
import com.bridalor.drone.AlretraDrone
import com.bridalor.utils.AirType

class WaypointModeDialogFragment : Fragment() {
    private lateinit var app: AlretraDroneApplication
    /**
     * 正在设置速度时为 true，避免被回传的速度覆盖
     */
    var isSendding = false
    var listener: WaypointModeDialogListener? = null
    internal var mView: View? = null
    /**
     * Counts the one-second ticks of setSpeekRun after a seekbar release; it returns to zero when
     * the speed lock is released.
     */
    var totoalsecond = 0
    private var view: H501mModeWaypointDialogBinding? = null
    /**
     * 航点飞行是否正在飞行
     */
    var isWayPointFlying = true
    private val drone: AlretraDrone

    /**
     * The drone is read once when the fragment is constructed, so the polling loop and the heading
     * timer read the same instance.
     */
    init {
        val app = AlretraApplication.getApplication() as AlretraHandleMessageApp
        drone = app.drone
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        view = H501mModeWaypointDialogBinding.inflate(
            inflater, container, false
        )
        mView = view!!.root
        app = AlretraApplication.getApplication() as AlretraDroneApplication
        // Seekbar progress maps to speed as (progress + 10) / 10, so max 70 gives 8.0 m/s and max
        // 40 gives 5.0 m/s, matching the label; any other model keeps the layout's own max.
        if (app.drone.airBaseParameters.airSelectMode == "H117M") {
            view?.maxSpeedText?.text = "8"
            view?.alretraMapSeekbar?.max = 70
        } else if (AirType.isH717Type(drone)) {
            view?.maxSpeedText?.text = "5"
            view?.alretraMapSeekbar?.max = 40
        }
        view?.alretraMapSeekbar?.setOnSeekBarChangeListener(mSseekarListener)
        setView()
        // Starts the 200 ms polling loop right away; only onDestroy removes it.
        SuspendHandler.postDelayed(SuspendkRun, 0)
        // Returning true consumes every touch, so taps on empty parts of this panel never reach
        // the views beneath it.
        mView?.setOnTouchListener { v: View?, event: MotionEvent? -> true }

        updateNewUI()

        return mView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The key must match the one used in updateNewUI, or the heading timer keeps running after
        // the view is gone.
        RxTimerUtil.cancel("rudderRawBtn")
    }

    /**
     * A value of -1 means nothing has been shown yet, so the first height always updates the text;
     * repeated equal heights are skipped.
     */
    private var tempHight = -1f
    fun setAriHightData(hight: Float) {
        if (tempHight != hight) {
            if (hight == 0.0f) {
                view?.ariHightThree?.text = "0m"
            } else {
                // toInt truncates, so 12.9 is shown as "12m".
                val intHigh = hight.toInt()
                val s = "$intHigh" + "m"
                view?.ariHightThree?.text = s
            }
            tempHight = hight
        }
    }

    fun commNotify(message: String, duration: Int) {
        AlretraToast.getAlretraToast().showToastMessage(AlretraApplication.getApplication(), message, duration)
    }

    /**
     * 设置页面
     */
    fun setView() {
        view?.fragmentOptionHeadView?.setOnClickListener { v: View? -> }
        view?.modedialogBack?.visibility = View.GONE
        view?.shutdown?.visibility = View.GONE
        /* 两个按钮 */view?.leftBtn?.setOnClickListener { v: View? ->
            if (listener != null) {
                listener!!.cancelWaypoint()
            }
        }
        view?.rightBtn?.setOnClickListener { v: View? ->
            if (listener != null) {
                listener!!.hintWaypoint()
            }
        }
        // The action depends on isWayPointFlying, which the polling loop sets. The button is then
        // disabled for 1 s so that fast taps cannot send repeated suspend or start commands.
        view?.suspendMode?.setOnClickListener { view1 ->
            if (isWayPointFlying) {
                if (listener != null) {
                    listener!!.suspendWaypoint()
                }
            } else {
                if (listener != null) {
                    listener!!.startWaypoint()
                }
            }
            view?.suspendMode?.setEnabled(false)
            clickHandler.postDelayed(clickRun, 1000)
        }
    }

    private val clickHandler = Handler()
    private val clickRun: Runnable = object : Runnable {
        override fun run() {
            // Re-enables the suspend/resume button one second after a tap.
            view?.suspendMode?.setEnabled(true)
            /* 清空 */clickHandler.removeCallbacksAndMessages(null)
        }
    }

    /**
     * 显示下一航点编号及该航点是否自动拍照
     *
     * @param nextPoint 下一航点编号（从1开始）
     */
    fun setSpeek(fspeek: Float, nextPoint: Int) {
        /* 执行赋值 */if (!app.airMission.items.isEmpty()) {
            // nextPoint counts from 1, so waypoint 3 reads items[2]; any value outside
            // 1..items.size makes the list lookup throw.
            val item = app.airMission.items[nextPoint - 1]
            if (item is AirSpatialCoordItem) {
                view?.cameraText?.text =
                    if (item.isAutoPhoto) getString(R.string.setting_yes) else getString(R.string.setting_no)
            }
        }
        view?.waypointNumber?.text = "" + nextPoint
    }

    fun updateNewUI() {
        if (APPSetting.showWayPointNewUI) {
            // The GONE check makes the heading timer start only once, on the first call that
            // reveals these rows; view!! requires onCreateView to have run.
            if (view!!.linCourse.visibility == View.GONE) {
                view!!.linCourse.visibility = View.VISIBLE
                view!!.linPTZAngle.visibility = View.VISIBLE
                view!!.linCamera.visibility = View.VISIBLE
                //显示飞机航向信息
                RxTimerUtil.interval("rudderRawBtn", 500) {
                    // Every 500 ms the current yaw is passed through Utils.doubleScale with a
                    // scale of 2 and then shown.
                    view!!.iconCourse.text =
                        Utils.doubleScale(drone.attitude.yaw.toString(), 2).toString()
                }
            }
        }
    }

    /**
     * 单独设置速度
     *
     * @param speekValue
     */
    fun updateSpeek(speekValue: Float) {
        var fspeek = speekValue

        /* 避免在操作的时间内遭遇覆盖 */if (!isSendding) {
            //执行赋值
            if (AirType.isH717Type(drone) && fspeek > 5){
                fspeek = 5f
            }
            val fpeek = CommonTools.floatFormat_OnePoint(fspeek)

            view?.setSpeed?.text = "$fpeek" + "m/s"
            // This is the inverse of the seekbar mapping: 3.5 m/s gives 35 - 10 = 25.
            view?.alretraMapSeekbar?.progress = (fspeek * 10).toInt() - 10
        }
    }

    fun setPTZAngle(str:String){
        if (view != null){
            view!!.tvPTZAngle.text = str
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        SuspendHandler.removeCallbacksAndMessages(null)
    }

    private val SuspendHandler = Handler()
    private val SuspendkRun: Runnable = object : Runnable {
        override fun run() {
            updateSpeek(drone.airMode.waypointModeBean.getSpeek())
            // Status 3 switches the button to its resume label and makes the next tap call
            // startWaypoint; any other status shows suspend.
            if (drone.airMode.waypointModeBean.getStatus() == 3) {
                isWayPointFlying = false
                view?.suspendMode?.text =
                    AlretraDroneApplication.getApplication().getString(R.string.h501m_recovery)
            } else {
                isWayPointFlying = true
                view?.suspendMode?.text =
                    AlretraDroneApplication.getApplication().getString(R.string.h501m_suspend)
            }
            // The loop reposts itself, so it repeats every 200 ms until its callbacks are removed.
            SuspendHandler.postDelayed(this, 200)
        }
    }

    fun waypointSuspend(status: Boolean) {}

    fun setSpeekSuccess(status: Boolean) {}

    /* 设置速度 */
    var mSseekarListener: SeekBar.OnSeekBarChangeListener =
        object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar,
                progress: Int,
                fromUser: Boolean
            ) {
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                isSendding = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                val step = seekBar.progress
                // Progress 25 gives (25 + 10) / 10 = 3.5 m/s, and progress 0 gives the minimum of
                // 1.0 m/s.
                val fstep = (step.toFloat() + 10) / 10
                if (listener != null) {
                    listener!!.setSpeedWaypoint(fstep)
                }
                /* 必须重新赋值 */
                val setnewSpeed = CommonTools.floatFormat_OnePoint(fstep)
                view?.setSpeed?.text = "$setnewSpeed" + "m/s"
                /* 1000ms后开始计时，超过3次后解除限制 */setSpeekHandler.postDelayed(
                    setSpeekRun,
                    1000
                )
                // The lock set when tracking started stays on; only setSpeekRun clears it.
                isSendding = true
            }
        }
    private val setSpeekHandler = Handler()
    private val setSpeekRun: Runnable = object : Runnable {
        override fun run() {
            // The first tick comes 1 s after release and ticks repeat every second, so the fourth
            // tick, about 4 s after release, clears isSendding and lets polled speeds show again.
            totoalsecond++
            if (totoalsecond > 3) {
                setSpeekHandler.removeCallbacksAndMessages(null)
                totoalsecond = 0
                isSendding = false
            } else {
                setSpeekHandler.postDelayed( /* 间隔1000ms */
                    this,
                    1000
                )
            }
        }
    }

    /**
     * The fragment calls these callbacks only from its button clicks and from the seekbar release.
     */
    interface WaypointModeDialogListener {
        fun setSpeedWaypoint(speek: Float)

        fun cancelWaypoint()

        fun hintWaypoint()

        fun startWaypoint()

        fun suspendWaypoint()
    }

    /**
     * Has the same effect as assigning the public listener property directly.
     */
    fun setWaypointModeDialogListener(mListener: WaypointModeDialogListener) {
        this.listener = mListener
    }
}
