/*
 * Runs the time-lapse (delay) shooting panel. A mode menu leads to a parameter panel, and that
 * panel's seek bars, direction buttons and heading lock fill plain fields that are later sent
 * through OnCommonClickListenerInterface.startDelayMode. Tapping a mode first has to pass
 * checkCanOpen; the choice is then reported with selectCamMode and the menu is hidden. The
 * matching parameter layout is built by onDroneEvent when a DELAYCAM_SHOW event carries the same
 * ViewConstant value. The fragment registers itself as a drone listener in onCreateView and
 * removes itself in onDestroy, and every host callback is skipped until setClicklistener has been
 * called.
 */
package com.alretra.drone.alretraDrone.view.optionFragment.modeView

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.briverel.hubsanlib.commonwidget.indicatorseekbar.IndicatorSeekBar
import com.briverel.hubsanlib.commonwidget.indicatorseekbar.OnSeekChangeListener
import com.briverel.hubsanlib.commonwidget.indicatorseekbar.SeekParams
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.databinding.DelayCamDialogBinding
import com.alretra.drone.alretraDrone.bean.NotifyBean
import com.alretra.drone.alretraDrone.bean.ViewConstant
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.application.AlretraApplication
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces.DroneEventsType
import com.bridalor.drone.AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_TIPS
import com.bridalor.drone.AlretraDroneInterfaces.OnDroneListener
import com.bridalor.drone.bean.CameraParamenter.DarkMode.CAM_DARK_MODE_OPEN
import com.bridalor.drone.bean.H717CameraParamenter
import com.bridalor.drone.bean.H717CameraParamenter.DelayCamStatus
import com.bridalor.utils.AirType

class DelayCamFragment : Fragment(), OnDroneListener {
    /**
     * Binding created in onCreateView; all view access goes through ?. so calls made before
     * inflation change nothing.
     */
    private var mView: DelayCamDialogBinding? = null
    /**
     * Taken from the application in onCreateView; checkCanOpen and the heading lock dereference it
     * and its status objects with !!, so they must be present when those run.
     */
    internal var drone: AlretraDrone? = null
    internal var dialogWindow: Window? = null
    /**
     * Holds a DelayPhotographyType value set by freeMode, directMode, surroundMode or
     * photographyMode; it is 0 until one of them runs, and GO compares it with the CourseLock
     * value.
     */
    var type = 0//延时拍摄类型
    var isLock = false//是否锁定航向
    /**
     * Captured as a truncated Int when the lock is switched on, so a yaw of 123.7 becomes 123;
     * switching the lock off keeps the old value.
     */
    var yaw = 0//锁定的航向
    /**
     * These defaults match the starting positions paramsInit gives the seek bars, so values sent
     * before any drag equal what the bars show.
     */
    var shutterSpeed = 2//快门速度
    var videoLength = 5//视频时长
    var speed = 0.5f//速度
    var radius = 50//环绕半径
    /**
     * 1 means clockwise and 0 counter-clockwise, written only by turnRight and turnLeft.
     */
    var turnDirection = 1//环绕方向

    //回调接口
    interface OnCommonClickListenerInterface {
        /**
         * Called with a ViewConstant mode after checkCanOpen passes; onDroneEvent opens the
         * parameter panel when a DELAYCAM_SHOW event carries that constant.
         */
        fun selectCamMode(type: Int)
        /**
         * Receives the current field values plus a DelayCamStatus command; both the GO button and
         * startDelayMode() send TLAPSE_CMD_START.
         */
        fun startDelayMode(
            shutterSpeed: Int,
            videoLength: Int,
            speed: Float,
            radius: Int,
            turnDirection: Int,
            yaw: Int,
            type: Int,
            action: Int
        )

        /**
         * Given the surround radius when the old surround mode opens and again each time the
         * radius bar is released.
         */
        fun setSurroundRadio(radio: Int)
        /**
         * Called by the back button before mInit restores the mode menu.
         */
        fun onDelayBack()
    }

    private var listener: OnCommonClickListenerInterface? = null

    fun setClicklistener(clickListenerInterface: OnCommonClickListenerInterface) {
        listener = clickListenerInterface
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false, so adding the root to container is left to the fragment
        // manager.
        mView = DelayCamDialogBinding.inflate(inflater, container, false)
        drone = (AlretraApplication.getApplication() as AlretraDroneApplication).drone
        // Paired with removal in onDestroy; between the two, onDroneEvent can switch the panel
        // layout.
        drone?.events?.addDroneListener(this)
        mInit()
        paramsInit()
        return mView?.root
    }

    /**
     * 延时拍摄初始化
     */
    private fun mInit() {
        // Resets the panel to the mode menu; the back button reruns it, and setOnClickListener
        // replaces the earlier listeners rather than stacking them.
        mView?.apply {
            parameterLay.visibility = View.GONE
            menuLay.visibility = View.VISIBLE
            menuLaySpace.visibility = View.VISIBLE

            // Surround visibility is only decided for H717F aircraft; for other aircraft the
            // layout's own visibility stands.
            if (AirType.isH717FAir(drone)) {
                if (AirType.isTypesOfH717SAir(drone)) {
                    tvSurroundMode.visibility = View.VISIBLE
                } else {
                    tvSurroundMode.visibility = View.GONE
                }
            }
            freeMode.setOnClickListener {
                // Free mode only hides the menu here; the free parameter rows are shown by
                // freeMode() when the matching event arrives.
                if (checkCanOpen()) {
                    listener?.selectCamMode(ViewConstant.TIPSFREEDELAYCAM)
                    parameterMode()
                }
            }
            // This is the only mode that builds its panel locally instead of waiting for an event,
            // although the button is hidden at the end of mInit.
            directMode.setOnClickListener {
                if (checkCanOpen()) {
                    parameterMode()
                    directMode()
                }

            }
            tvSurroundMode.setOnClickListener {
                if (checkCanOpen()) {
                    // With the 817D-after aircraft type or a stored NEW_V_SURROUNDDELAY flag, only
                    // the new mode is reported; the menu stays until the DELAYCAM_SHOW event makes
                    // photographyMode hide it.
                    if (AirType.is817DRAfterPlaneType(drone)
                        ||  PreferencesUtils.getInstance()
                            .getBoolean("NEW_V_SURROUNDDELAY", false)
                    ) {
                        listener?.selectCamMode(ViewConstant.NEWTIPSRROUNDDELAYCAM)
                    } else {
                        listener?.selectCamMode(ViewConstant.TIPSRROUNDDELAYCAM)
                        parameterMode()
                        // The old surround flow sends the current radius (50 unless the bar was
                        // moved), so the host has a value before the bar is touched.
                        listener?.setSurroundRadio(radius)
                    }
                }
            }

            // Runs last, so these two entries end up hidden whatever ran above.
            directMode.visibility = View.GONE
            tracktMode.visibility = View.GONE
        }
    }

    /**
     * 参数模式
     */
    fun parameterMode() {
        // Only hides the menu; which parameter rows appear is left to the mode methods.
        mView?.menuLay?.visibility = View.GONE
        mView?.menuLaySpace?.visibility = View.GONE
    }

    /**
     * 自由模式
     */
    private fun freeMode() {
        // Free mode hides the radius row, the lock icon and the direction options.
        type = H717CameraParamenter.DelayPhotographyType.Delay_Photography_Free.value
        mView?.menuLay?.visibility = View.GONE
        mView?.menuLaySpace?.visibility = View.GONE
        mView?.parameterBar?.visibility = View.VISIBLE
        mView?.parameterLay?.visibility = View.VISIBLE
        mView?.radiusLay?.visibility = View.GONE
        mView?.lock?.visibility = View.GONE
        mView?.optionLay?.visibility = View.GONE
        val SelectMode = drone?.airBaseParameters?.airSelectMode
        // The video length row is shown only when airSelectMode is H117M or the aircraft is an
        // H717 type; surroundMode and photographyMode repeat the same test.
        if ("H117M" == SelectMode || AirType.isH717Type(drone)) {
            mView?.videoLay?.visibility = View.VISIBLE
        } else {
            mView?.videoLay?.visibility = View.GONE
        }
    }

    /**
     * 定向模式
     */
    private fun directMode() {
        // The lock icon's visibility is not touched here, and GO refuses this mode until isLock is
        // true; videoLay keeps whatever state it had.
        type = H717CameraParamenter.DelayPhotographyType.Delay_Photography_CourseLock.value
        mView?.menuLay?.visibility = View.GONE
        mView?.menuLaySpace?.visibility = View.GONE
        mView?.parameterBar?.visibility = View.VISIBLE
        mView?.parameterLay?.visibility = View.VISIBLE
        mView?.menuLaySpace?.visibility = View.GONE
        mView?.radiusLay?.visibility = View.GONE
        mView?.optionLay?.visibility = View.GONE
    }

    /**
     * 环绕模式
     */
    private fun surroundMode() {
        // Shows the radius row and direction options; radius keeps its last value, 50 unless the
        // bar was moved.
        type = H717CameraParamenter.DelayPhotographyType.Delay_Photography_Circle.value
        mView?.menuLay?.visibility = View.GONE
        mView?.menuLaySpace?.visibility = View.GONE
        mView?.parameterBar?.visibility = View.VISIBLE
        mView?.parameterLay?.visibility = View.VISIBLE
        mView?.menuLaySpace?.visibility = View.GONE
        mView?.lock?.visibility = View.GONE
        mView?.radiusLay?.visibility = View.VISIBLE
        mView?.optionLay?.visibility = View.VISIBLE
        val SelectMode = drone?.airBaseParameters?.airSelectMode
        if ("H117M" == SelectMode || AirType.isH717Type(drone)) {
            mView?.videoLay?.visibility = View.VISIBLE
        } else {
            mView?.videoLay?.visibility = View.GONE
        }
    }

    /**
     * 图片延时模式
     */
    private fun photographyMode() {
        // Opened by the new surround constant. GO and back are hidden here, which leaves
        // startDelayMode() as the way to send the start command from this state.
        type = H717CameraParamenter.DelayPhotographyType.Delay_Photography_image.value
        mView?.menuLay?.visibility = View.GONE
        mView?.menuLaySpace?.visibility = View.GONE
        mView?.parameterBar?.visibility = View.VISIBLE
        mView?.parameterLay?.visibility = View.VISIBLE
        mView?.menuLaySpace?.visibility = View.GONE
        mView?.lock?.visibility = View.GONE
        mView?.optionLay?.visibility = View.VISIBLE
        val SelectMode = drone?.airBaseParameters?.airSelectMode
        if ("H117M" == SelectMode || AirType.isH717Type(drone)) {
            mView?.videoLay?.visibility = View.VISIBLE
        } else {
            mView?.videoLay?.visibility = View.GONE
        }
        mView?.GOText?.visibility = View.GONE
        mView?.delayBack?.visibility = View.GONE
        mView?.radiusLay?.visibility = View.GONE
        // Zero is the radius startDelayMode sends for this mode until the radius bar is released
        // again.
        radius = 0
    }

    /**
     * 延时拍摄参数初始化
     */
    private fun paramsInit() {
        // Each bar reports only in onStopTrackingTouch, so a field changes once per drag, not
        // while sliding.
        mView?.apply {
            //快门
            shutterBar.min = 2f
            // Shutter range is 2 to 15 starting at 2, and its progress is read as an Int.
            shutterBar.max = 15f
            shutterBar.setProgress(2f)
            shutterSpeed = 2
            shutterBar.setOnSeekChangeListener(object : OnSeekChangeListener {
                override fun onSeeking(seekParams: SeekParams?) {}
                override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {}
                override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {
                    shutterSpeed = seekBar!!.progress
                }
            })
            //视频时长
            videoBar.min = 3f
            // Video length range is 3 to 30, starting at 5.
            videoBar.max = 30f
            videoBar.setProgress(5f)
            videoLength = 5
            videoBar.setOnSeekChangeListener(object : OnSeekChangeListener {
                override fun onSeeking(seekParams: SeekParams?) {}
                override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {}
                override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {
                    videoLength = seekBar!!.progress
                }
            })
            //拍摄速度
            speedBar.min = 0.5f
            // Speed is the only bar read with progressFloat, so fractions such as 1.25 between 0.5
            // and 2 are kept.
            speedBar.max = 2f
            speedBar.setProgress(0.5f)
            speed = 0.5f
            speedBar.setOnSeekChangeListener(object : OnSeekChangeListener {
                override fun onSeeking(seekParams: SeekParams?) {}
                override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {}
                override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {
                    speed = seekBar!!.progressFloat
                }
            })
            //拍摄半径
            radiusBar.min = 10f
            // Radius range is 10 to 500 starting at 50; each release also pushes the new value to
            // the host through setSurroundRadio.
            radiusBar.max = 500f
            radiusBar.setProgress(50f)
            radius = 50
            radiusBar.setOnSeekChangeListener(object : OnSeekChangeListener {
                override fun onSeeking(seekParams: SeekParams?) {}
                override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {}
                override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {
                    radius = seekBar!!.progress
                    listener?.setSurroundRadio(radius)
                }
            })
            //默认方向为顺时针
            turnRight()
            turnRight.setOnClickListener {
                turnRight()
            }

            //逆时针点击
            turnLeft.setOnClickListener {
                turnLeft()
            }
            //航向锁定点击
            optionLayLock.setOnClickListener {
                // Locking stores the current attitude yaw; unlocking only changes the flag and the
                // icon.
                if (isLock) {
                    isLock = false
                    lock.setImageDrawable(ContextCompat.getDrawable(AlretraDroneApplication.getApplication(),
                            R.drawable.delay_unlock_linee));
                } else {
                    isLock = true
                    yaw = drone?.attitude?.yaw?.toInt()!!
                    lock.setImageDrawable(ContextCompat.getDrawable(AlretraDroneApplication.getApplication(),
                            R.drawable.delay_lock_line));
                }
            }

            //开始执行
            GOText.setOnClickListener {
                // Course-lock mode without a locked heading posts a 1000 ms suggestion tip and
                // sends nothing.
                if ((type == H717CameraParamenter.DelayPhotographyType.Delay_Photography_CourseLock.value) && !isLock) {
                    val zinoTips = NotifyBean(
                        AlretraDroneApplication.getApplication().getString(R.string.delay_cam_tips4),
                        AnimMessage.SUGGEST_TYPE,
                        1000
                    )
                    drone?.events?.notifyDroneEvent(ALRETRA_ZINO_TIPS, zinoTips)
                    return@setOnClickListener
                }
                // Returns early when Utils.isFastClick_fwUpdate(1000) reports a repeated tap; this
                // runs after the lock test, so a refused tap still shows the tip.
                if (Utils.isFastClick_fwUpdate(1000)) {
                    return@setOnClickListener
                }
                listener?.startDelayMode(
                    shutterSpeed,
                    videoLength,
                    speed,
                    radius,
                    turnDirection,
                    yaw,
                    type,
                    DelayCamStatus.TLAPSE_CMD_START.value
                )
            }
            //返回
            delayBack.setOnClickListener {
                // The host is told first, then mInit brings the mode menu back and hides the
                // parameter layout; field values are not reset.
                listener?.onDelayBack()
                mInit()
            }
        }
    }

    /**
     * 延时拍照开始
     */
    fun startDelayMode() {
        // Applies the same checks and sends the same payload as the GO button, for callers outside
        // the fragment.
        if ((type == H717CameraParamenter.DelayPhotographyType.Delay_Photography_CourseLock.value) && !isLock) {
            val zinoTips = NotifyBean(
                AlretraDroneApplication.getApplication().getString(R.string.delay_cam_tips4),
                AnimMessage.SUGGEST_TYPE,
                1000
            )
            drone?.events?.notifyDroneEvent(ALRETRA_ZINO_TIPS, zinoTips)
            return
        }
        if (Utils.isFastClick_fwUpdate(1000)) {
            return
        }
        listener?.startDelayMode(
            shutterSpeed,
            videoLength,
            speed,
            radius,
            turnDirection,
            yaw,
            type,
            DelayCamStatus.TLAPSE_CMD_START.value
        )
    }

    /**
     * 点击按钮 顺时针
     */
    private fun turnRight() {
        //点击顺时针
        turnDirection = 1
        // Clockwise gets the pressed colour and the _02 icon, while counter-clockwise returns to
        // white and _01; turnLeft mirrors this.
        mView?.turnRight?.setTextColor(
            ContextCompat.getColor(
                AlretraApplication.getApplication(),
                R.color.home_test_press
            )
        )
        var img = ContextCompat.getDrawable(
            AlretraApplication.getApplication(), R.drawable.h501m_clockwise_sm_02
        )!!
        // setCompoundDrawables draws with the bounds already on the drawable, so they are set to
        // its minimum size or the icon would have zero size.
        img.setBounds(0, 0, img.minimumWidth, img.minimumHeight)
        mView?.turnRight?.setCompoundDrawables(null, img, null, null)
        mView?.turnLeft?.setTextColor(
            ContextCompat.getColor(
                AlretraApplication.getApplication(),
                R.color.white
            )
        )
        img = ContextCompat.getDrawable(
            AlretraApplication.getApplication(),
            R.drawable.h501m_anticlockwise_sm_01
        )!!
        img.setBounds(0, 0, img.minimumWidth, img.minimumHeight)
        mView?.turnLeft?.setCompoundDrawables(null, img, null, null)
    }

    /**
     * 点击按钮 逆时针
     */
    private fun turnLeft() {
        // 0 selects counter-clockwise; the highlighting is the reverse of turnRight.
        turnDirection = 0
        mView?.turnRight?.setTextColor(
            ContextCompat.getColor(
                AlretraApplication.getApplication(),
                R.color.white
            )
        )
        var img = ContextCompat.getDrawable(
            AlretraApplication.getApplication(),
            R.drawable.h501m_clockwise_sm_01
        )!!
        img.setBounds(0, 0, img.minimumWidth, img.minimumHeight)
        mView?.turnRight?.setCompoundDrawables(null, img, null, null)
        mView?.turnLeft?.setTextColor(
            ContextCompat.getColor(
                AlretraApplication.getApplication(),
                R.color.home_test_press
            )
        )
        img = ContextCompat.getDrawable(
            AlretraApplication.getApplication(), R.drawable.h501m_anticlockwise_sm_02
        )!!
        img.setBounds(0, 0, img.minimumWidth, img.minimumHeight)
        mView?.turnLeft?.setCompoundDrawables(null, img, null, null)
    }

    override fun onDroneEvent(event: DroneEventsType?, drone: AlretraDrone?, mObject: Any?) {
        when (event) {
            DroneEventsType.DELAYCAM_SHOW -> {
                // The payload's string form must parse as an Int; values that match no branch
                // leave the panel unchanged.
                when (mObject.toString().toInt()) {
                    ViewConstant.TIPSFREEDELAYCAM -> {
                        //自由模式
                        freeMode()
                    }
                    ViewConstant.TIPSRROUNDDELAYCAM -> {
                        //环绕模式
                        surroundMode()
                    }
                    // The new surround constant opens photographyMode, which sets radius to zero.
                    ViewConstant.NEWTIPSRROUNDDELAYCAM -> {
                        //新环绕模式
                        photographyMode()
                    }
                }
            }
            else -> {}
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends event delivery for this fragment, pairing with addDroneListener in onCreateView.
        drone?.events?.removeDroneListener(this)
    }


    /**
     * connect 检测飞机连接
     * memory 检测存储媒介
     * locked 解锁飞机
     * moder相机模式
     */
    private fun checkCanOpen(): Boolean {
        // Checks run in order: connection, storage card, dark mode, then running motors. The first
        // failure posts a 3000 ms suggestion tip and returns false, and each status object is read
        // with !!, so it must not be null.
        if (!drone?.airConnectionStatus?.isAirConnection!!) {
            val zinoTips = NotifyBean(
                AlretraDroneApplication.getApplication().getString(R.string.disconnected),
                AnimMessage.SUGGEST_TYPE, 3000
            )
            drone?.events?.notifyDroneEvent(ALRETRA_ZINO_TIPS, zinoTips);
            return false
        }
        // The SD card test is skipped for aircraft types that isStoragePlaneType accepts.
        if (!AirType.isStoragePlaneType(drone)) {
            //云台存储卡检测
            if (!drone?.sdCardStatus?.isSdcardStatus!!) {
                val zinoTips = NotifyBean(
                    AlretraDroneApplication.getApplication()
                        .getString(R.string.hbs_sdcard_absence), AnimMessage.SUGGEST_TYPE, 3000
                )
                drone?.events?.notifyDroneEvent(ALRETRA_ZINO_TIPS, zinoTips);
                return false
            }
        }
        //判断电动转镜
        if (!AirType.isH717Type(drone)) {
            // When hCamera is null the dark-mode test is passed over.
            drone?.hCamera?.let{
                if (CAM_DARK_MODE_OPEN.value == it.darkMode) {
                    val zinoTips = NotifyBean(
                        AlretraDroneApplication.getApplication()
                            .getString(R.string.h517_tip30), AnimMessage.SUGGEST_TYPE, 3000
                    )
                    drone?.events?.notifyDroneEvent(ALRETRA_ZINO_TIPS, zinoTips)
                    return false
                }
            }
        }

        //检测未起飞电机
        if (AirType.isDetect817DorC9or717D(drone)) {
            // Only for types that isDetect817DorC9or717D accepts, the motors must be running
            // before a mode opens.
            if (!drone?.airHeartBeat?.isMotorRunning!!) {
                val zinoTips = NotifyBean(
                    AlretraDroneApplication.getApplication()
                        .getString(R.string.alretra_501_open_fly), AnimMessage.SUGGEST_TYPE, 3000
                )
                drone?.events?.notifyDroneEvent(ALRETRA_ZINO_TIPS, zinoTips);
                return false
            }
        }
        return true
    }

    /**
     * 提示
     */
    private fun ntip(text: String) {
        // Posts text as a 3000 ms suggestion tip, built the same way as the tips in checkCanOpen.
        val zinoTips = NotifyBean(
            text,
            AnimMessage.SUGGEST_TYPE, 3000
        )
        drone?.events?.notifyDroneEvent(ALRETRA_ZINO_TIPS, zinoTips)
    }
}
