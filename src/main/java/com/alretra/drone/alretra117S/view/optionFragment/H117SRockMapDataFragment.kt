/*
 * Shows a flight-data overlay of stick percentages, a heading icon turned by yaw, a flight-mode
 * indicator, and camera-setting and photometric controls. onCreateView binds the layout, casts the
 * host activity to RockMapDataListener and takes the drone and joystick from the application.
 * Button taps go to that listener. The public show and set methods toggle parts of the panel. Work
 * sent to MyHandler runs on the main looper: message 1 reads the joystick and shows its values on
 * every third message, and message 2 turns the heading icon to the last yaw given to setAttitude.
 */
package com.alretra.drone.alretra117S.view.optionFragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.databinding.H117sOptionRightLocationshowFragmentBinding
import com.alretra.drone.alretraDrone.bean.Common
import com.alretra.drone.alretraDrone.bean.NotifyBean
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.Joystick
import com.bridalor.utils.AirType

import java.lang.ref.WeakReference

class H117SRockMapDataFragment : Fragment() {
    /**
     * Set in onCreateView by casting the host activity, so every tap forwarded through it reaches
     * that activity.
     */
    var listener: H117SRockMapDataFragment.RockMapDataListener? = null

    /**
     * Created in onCreateView and cleared in onDestroy; calls made after that go through ?. and
     * send nothing.
     */
    @SuppressLint("HandlerLeak")
    internal var mMyHandler: MyHandler? = null

    private lateinit var app: AlretraDroneApplication
    private var drone: AlretraDrone? = null
    private var joystick: Joystick? = null
    private var view: H117sOptionRightLocationshowFragmentBinding? = null
    /**
     * This default is overwritten in onCreateView by the drone's selected mode.
     */
    private var airName = "H717CK"
    private var isShowModeView = false // 显示模式界面时，模式按钮为不可操作状态
    /**
     * When this or isShowModeView is true, setModeImage hides the mode indicator whatever the mode
     * code.
     */
    private var isFullScreen = false
    /**
     * While true, showRockData keeps the head layout hidden even when asked to show it.
     */
    private var mondStatus = false

    /**
     * Starts at 2, so a first showhubsanHeadImage(1) sees a change: it sets the free-head image
     * and stores 1. While it is 1, message 2 stops rotating the icon.
     */
    var headType = 2
    var roll: Float = 0.toFloat()
    var pitch: Float? = null
    var yaw: Float = 0.toFloat()

    /**
     * Counts joystick messages so that handleMessage refreshes the text only on every third one.
     */
    var showCount = 0

    /**
     * Both branches only forward the tool. Callers send NONE first, so the listener sees a reset
     * before the real tool.
     */
    private fun setTool(tool: Common.EditorTools) {
        if (tool === Common.EditorTools.NONE) {
            listener?.editorToolChanged(tool)
        } else {
            listener?.editorToolChanged(tool)
        }
    }

    /**
     * Throws if the host activity does not implement RockMapDataListener or the application has no
     * drone. It also resets the "isCalibration" preference to false each time the view is created.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        view = H117sOptionRightLocationshowFragmentBinding.inflate(inflater, container, false)
        val mapBtnleft = view?.root!!
        mMyHandler = MyHandler(this)
        listener = activity as H117SRockMapDataFragment.RockMapDataListener
        app = activity?.application as AlretraDroneApplication
        drone = app.drone
        joystick = drone?.joystick
        airName = drone!!.airBaseParameters.getAirSelectMode()
        PreferencesUtils.getInstance().putBoolean("isCalibration", false)
        onclickOption()
        // The camera-setting layout starts visible. H717 types swap the head button for the
        // global-settings button and show the photometric row.
        view?.CSLay?.setVisibility(View.VISIBLE)
        if (AirType.isH717Type(drone)) {
            view?.let {
                it.alretraHeadImage?.setVisibility(View.GONE)
                it.globalSet?.setVisibility(View.VISIBLE)
                it.llShowPhotometric?.setVisibility(View.VISIBLE)
            }
        }
        // The switch starts selected, so the first tap asks the listener for
        // photometricFocus(false).
        view?.showPhotometricSwitch?.setSelected(true)
        return mapBtnleft
    }

    private fun onclickOption() {
        view?.alretraHeadImage?.setOnClickListener {
            // Taps that Utils.isFastClick flags for this key and 1000 are ignored. After a tap the
            // head image stays disabled and dimmed until showhubsanHeadImage receives a different
            // status.
            if (!Utils.isFastClick("alretraHeadImage", 1000)) {
                setTool(Common.EditorTools.NONE)
                setTool(Common.EditorTools.alretraHead)
                headEnable(false)
            }
        }

        view?.globalSet?.setOnClickListener { listener?.globalSet() }

        view?.modeImageLay?.setOnClickListener {
            // The mode dialog is blocked while the "H501M_ROCKER_DOING" preference is true; the
            // modeText tap below has no such check.
            if (!PreferencesUtils.getInstance().getBoolean("H501M_ROCKER_DOING", false)) {
                setTool(Common.EditorTools.NONE)
                setTool(Common.EditorTools.showModeDialog)
            }
        }

        view?.modeText?.setOnClickListener {
            // 暂停模式
            setTool(Common.EditorTools.NONE)
            setTool(Common.EditorTools.showModeDialog)
        }

        view?.CSImage?.setOnClickListener { listener?.toSettingCamera() }

        view?.showPhotometricSwitch?.setOnClickListener {
            // Taps are ignored without an air connection. The !! throws if the drone or its
            // connection status is null.
            if (!drone?.airConnectionStatus!!.isAirConnection) {
                return@setOnClickListener
            }
            // Requests the opposite of the current selection without toggling it;
            // setPhotometricSwitch updates the selection later.
            if (view?.showPhotometricSwitch?.isSelected() == true) {
                listener?.photometricFocus(false)
            } else {
                listener?.photometricFocus(true)
            }
        }
    }

    fun setRockerData() {
    }

    fun isFullScreen(fstatus: Boolean) {
        isFullScreen = fstatus
    }

    fun isShowModeView(fstatus: Boolean) {
        isShowModeView = fstatus
    }

    /**
     * true shows the right head view and hides camera settings; false does the reverse and also
     * calls dismissRockMapOption.
     */
    fun showMapHalp(status: Boolean) {
        if (status) {
            if (view?.alretraHeadRight?.visibility == View.GONE) {
                view?.alretraHeadRight?.setVisibility(View.VISIBLE)
            }
            showCameraSetting(false)
        } else {
            if (view?.alretraHeadRight?.visibility == View.VISIBLE) {
                view?.alretraHeadRight?.setVisibility(View.GONE)
            }
            dismissRockMapOption()
            showCameraSetting(true)
        }
    }

    fun dismissRockMapOption() {
    }

    /**
     * The head layout is visible only when status is true and mondStatus is false; every other
     * case hides it.
     */
    fun showRockData(status: Boolean) {
        if (status && !mondStatus) {
            if (view?.alretraHeadLay?.visibility == View.GONE) {
                view?.alretraHeadLay?.setVisibility(View.VISIBLE)
            }
        } else {
            if (view?.alretraHeadLay?.visibility == View.VISIBLE) {
                view?.alretraHeadLay?.setVisibility(View.GONE)
            }
        }
    }

    /**
     * 显示当前飞行模式的图标
     *
     * @param modeBean
     */
    @SuppressLint("SetTextI18n")
    fun setModeImage(modeBean: Int) {
        // Full-screen or mode-view state hides the whole indicator before the mode code is looked
        // at.
        if (isFullScreen || isShowModeView) {
            view?.modeImageLay?.setVisibility(View.GONE)
            return
        }

        // Codes 4, 3 and 5 show an icon, while 14 and 31 show recovery or suspend text. Any other
        // code makes the layout INVISIBLE, which keeps its space, unlike GONE.
        when (modeBean) {
            4 -> { // 环绕模式
                view?.modeImageLay?.setVisibility(View.VISIBLE)
                view?.modeText?.setVisibility(View.GONE)
                view?.modeImage?.setVisibility(View.VISIBLE)
                view?.modeImage?.let { it.setImageDrawable(activity?.let { it1 -> ContextCompat.getDrawable(it1, R.drawable.h501m_surround_02) }) }
                view?.modeText?.setVisibility(View.GONE)
            }

            3 -> { // 跟随模式
                view?.modeImageLay?.setVisibility(View.VISIBLE)
                view?.modeText?.setVisibility(View.GONE)
                view?.modeImage?.setVisibility(View.VISIBLE)
                view?.modeImage?.let { it.setImageDrawable(activity?.let { it1 -> ContextCompat.getDrawable(it1, R.drawable.h501m_followme_02) }) }
                view?.modeText?.setVisibility(View.GONE)
            }

            5 -> { // 航线模式
                view?.modeImageLay?.setVisibility(View.VISIBLE)
                view?.modeText?.setVisibility(View.GONE)
                view?.modeImage?.setVisibility(View.VISIBLE)
                view?.modeImage?.let { it.setImageDrawable(activity?.let { it1 -> ContextCompat.getDrawable(it1, R.drawable.h501m_waypoint_02) }) }
                view?.modeText?.setVisibility(View.GONE)
            }

            14 -> { // 航线暂停
                view?.modeImageLay?.setVisibility(View.VISIBLE)
                view?.modeText?.setVisibility(View.VISIBLE)
                view?.modeImage?.setVisibility(View.GONE)
                // A line-mode status of 1 shows the recovery text; any other status, or a null
                // bean, shows suspend.
                if (drone?.airMode?.lineModeBean?.status == 1) {
                    view?.modeText?.setText(getString(R.string.h501m_recovery))
                } else {
                    view?.modeText?.setText(getString(R.string.h501m_suspend))
                }
            }

            31 -> {
                view?.modeImageLay?.setVisibility(View.VISIBLE)
                view?.modeText?.setVisibility(View.VISIBLE)
                view?.modeImage?.setVisibility(View.GONE)
                // The !! throws if the range mode bean or its pause flag is null.
                if (drone?.airMode?.rangeModeBean?.isRangeModePause!!) {
                    view?.modeText?.setText(getString(R.string.h501m_recovery))
                } else {
                    view?.modeText?.setText(getString(R.string.h501m_suspend))
                }
            }

            else -> view?.modeImageLay?.setVisibility(View.INVISIBLE)
        }
    }

    /**
     * Only stores the angles; the heading icon is turned later on the main looper when MyHandler
     * handles message 2.
     */
    fun setAttitude(roll: Float, pitch: Float, yaw: Float) {
        this.roll = roll
        this.pitch = pitch
        this.yaw = yaw

        mMyHandler?.sendMessage(Message().also { it.what = 2 })
    }

    /**
     * 接收控制变量，显示在当前界面
     */
    @SuppressLint("SetTextI18n")
    private fun handlerSetRockerData(
        throttleRaw: Int,
        rudderRaw: Int,
        elevatorRaw: Int,
        aileronRaw: Int
    ) {
        // Raw values are scaled by 0.1 and truncated toward zero: 537 gives 53.7 and shows "53%",
        // while -537 shows "-53%".
        view?.alretraRockerThrottle?.setText((throttleRaw * 0.1).toInt().toString() + "%")
        view?.alretraRockerRudder?.setText((rudderRaw * 0.1).toInt().toString() + "%")
        view?.alretraRockerElevator?.setText((elevatorRaw * 0.1).toInt().toString() + "%")
        view?.alretraRockerAileron?.setText((aileronRaw * 0.1).toInt().toString() + "%")

        // While detection is running, all four fields are overwritten with 0% after the scaled
        // values are set.
        if (app.drone.airBaseParameters.isDetectioning) {
            view?.alretraRockerThrottle?.setText("0%")
            view?.alretraRockerRudder?.setText("0%")
            view?.alretraRockerElevator?.setText("0%")
            view?.alretraRockerAileron?.setText("0%")
        }
    }

    private fun headEnable(status: Boolean) {
        if (!status) {
            view?.alretraHeadImage?.setEnabled(false)
            // An alpha of 80 out of 255 dims the disabled head button.
            view?.alretraHeadImage?.setImageAlpha(80)
        } else {
            view?.alretraHeadImage?.setEnabled(true)
            view?.alretraHeadImage?.setImageAlpha(255)
        }
    }

    /**
     * 显示机头状态，恢复和自由
     */
    fun showhubsanHeadImage(status: Int) {
        // Acts only when the status changes. Status 1 sets the free-head image and any other
        // status sets the normal head image; both re-enable the button that a tap disabled.
        if (headType != status) {
            if (status == 1) {//自由
                view?.alretraHeadImage?.setImageResource(R.drawable.alretra_501_no_head_normal)
                headEnable(true)
            } else {
                view?.alretraHeadImage?.setImageResource(R.drawable.alretra_501_head_normal)
                headEnable(true)
            }
            headType = status
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops queued messages so that no rocker or attitude update touches the view after
        // destruction.
        mMyHandler?.removeCallbacksAndMessages(null)
        mMyHandler = null
    }

    inner class MyHandler(activity: Fragment) : Handler(Looper.getMainLooper()) {
        var mActivityReference: WeakReference<Fragment>

        init {
            mActivityReference = WeakReference<Fragment>(activity)
        }

        @SuppressLint("SetTextI18n")
        override fun handleMessage(msg: Message) {
            // Messages are handled only while the weak reference still returns the fragment.
            val fragment = mActivityReference.get()
            if (fragment != null) {
                when (msg.what) {
                    1 -> {
                        val throttleRaw = joystick?.getThrottleRaw()
                        val rudderRaw = joystick?.getRudderRaw()
                        val elevatorRaw = joystick?.getElevatorRaw()
                        val aileronRaw = joystick?.getAileronRaw()
                        // With showCount at 0 the text is shown, the count is reset and then
                        // becomes 1. Counts 1 and 2 are skipped, and 3 shows again. An all-zero
                        // stick reading is shown at once.
                        if (showCount % 3 == 0 || throttleRaw == 0 && rudderRaw == 0 && elevatorRaw == 0 && aileronRaw == 0) {
                            handlerSetRockerData(throttleRaw!!, rudderRaw!!, elevatorRaw!!, aileronRaw!!)
                            showCount = 0
                        }

                        showCount++
                    }

                    2 -> {
                        // In free-head mode (headType 1) the icon keeps its rotation. Otherwise it
                        // is set only when it differs from the stored yaw.
                        if (headType != 1) {
                            var lastAxis: Float? = view?.alretraHeadImage?.getRotation()
                            if (lastAxis != this@H117SRockMapDataFragment.yaw) {
                                view?.alretraHeadImage?.setRotation(this@H117SRockMapDataFragment.yaw)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Visibility changes only from the opposite state: an INVISIBLE layout is left as it is.
     */
    private fun showCameraSetting(isshow: Boolean) {
        if (isshow) {
            if (view?.CSLay?.visibility == View.GONE) {
                view?.CSLay?.setVisibility(View.VISIBLE)
            }
        } else {
            if (view?.CSLay?.visibility == View.VISIBLE) {
                view?.CSLay?.setVisibility(View.GONE)
            }
        }
    }

    /**
     * Like showCameraSetting, this switches only between GONE and VISIBLE.
     */
    fun showPhotometric(isShow: Boolean) {
        if (isShow) {
            if (view?.llShowPhotometric?.visibility == View.GONE) {
                view?.llShowPhotometric?.setVisibility(View.VISIBLE)
            }
        } else {
            if (view?.llShowPhotometric?.visibility == View.VISIBLE) {
                view?.llShowPhotometric?.setVisibility(View.GONE)
            }
        }
    }

    fun setPhotometricSwitch(isSelect: Boolean) {
        view?.showPhotometricSwitch?.setSelected(isSelect)
    }

    /**
     * 显示调参按钮
     *
     * @param isShow
     */
    fun showSetAirHead(isShow: Boolean) {
        // Like showCameraSetting, a setheadLay that is INVISIBLE is not changed.
        if (isShow) {
            if (view?.setheadLay?.visibility == View.GONE) {
                view?.setheadLay?.setVisibility(View.VISIBLE)
            }
        } else {
            if (view?.setheadLay?.visibility == View.VISIBLE) {
                view?.setheadLay?.setVisibility(View.GONE)
            }
        }
    }

    /**
     * 调参按钮的状态
     *
     * @param isShowing
     */
    fun setShowCamParameterSet(isShowing: Boolean) {
        // The selected drawable marks the camera-setting panel as open; otherwise the normal
        // button drawable is used.
        if (isShowing) {
            view?.CSImage?.setImageDrawable(
                ContextCompat.getDrawable(
                    app,
                    R.drawable.h117a_camera_setting_selected
                )
            )
        } else {
            view?.CSImage?.setImageDrawable(
                ContextCompat.getDrawable(
                    app,
                    R.drawable.h_camera_setting_btn
                )
            )
        }
    }

    /**
     * Wraps the text as a suggestion-type NotifyBean with refreshTime and publishes it as an
     * ALRETRA_ZINO_TIPS drone event. Nothing is sent if the drone or its events object is null.
     */
    fun commNotify(text: String, refreshTime: Int) {
        val notifyBean = NotifyBean(
            text,
            AnimMessage.SUGGEST_TYPE,
            refreshTime
        )
        app.drone?.events?.notifyDroneEvent(
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_TIPS,
            notifyBean
        )

    }

    /**
     * The host activity must implement this; onCreateView casts the activity to it.
     */
    interface RockMapDataListener {
        /**
         * 界面数据回调监听接口，通知拍摄界面当前选择的编辑工具
         */
        fun editorToolChanged(tools: Common.EditorTools)
        fun toSettingCamera()
        fun globalSet()
        fun photometricFocus(status: Boolean)
    }
}
