/*
 * Builds the remote-controller settings screen: the model name, two on/off switches saved in
 * preferences (GPS requirement and image stabilization), dropdowns for the FN key and the
 * emergency-stop mode, the disconnection-behavior choice, and entries that open the stick-mode and
 * relay Wi-Fi sub-screens. onCreateView registers the fragment with the app-wide drone, uses
 * aircraft-type checks to decide which rows are visible, then calls initView to wire the dropdowns
 * and restore the saved choices. Each setting is written to PreferencesUtils as soon as it changes
 * and read back to draw the screen when it next opens. Both sub-screens are child fragments placed
 * in the same remoteMode container. Each helper is a toggle: one call opens its sub-screen and the
 * next call closes it. The drone listener stays registered until onDestroy, while the popups are
 * closed in onStop.
 */
package com.alretra.drone.h517A.view.setting.remoteControl

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ImageView

import androidx.fragment.app.FragmentTransaction

import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.rx.RxTimerUtil
import com.briverel.hubsanlib.commonwidget.dialog.CommonDialog
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.databinding.H517aSettingRemoteControlBinding
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.h517A.view.setting.SettingBaseFragment
import com.alretra.drone.h517A.view.setting.adapter.SpinerPopWindow
import com.alretra.drone.h517A.view.setting.relayControl.RelayWifiFragment
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.preference.PreferencesUtils
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.CommonActivation
import com.bridalor.utils.AirType
import com.bridalor.utils.RemoteName

/**
 * Listens to drone events so the model name can be refreshed when relayer version info arrives. It
 * also acts as the mode screen's listener, so the header can follow that screen into its feel
 * sub-screen.
 */
class RemoteControlFragment : SettingBaseFragment(), AlretraDroneInterfaces.OnDroneListener,
    RemoteModeFragment.RemoteListener {
    /**
     * Set in onCreateView and never cleared here. The `?.` accesses tolerate a null binding, but
     * the `!!` accesses require it to exist.
     */
    private var mVDBind: H517aSettingRemoteControlBinding? = null
    /**
     * Created in initView; shown under fnSpiner and closed on item click, on a touch in the scroll
     * area, in onStop and in onDestroy.
     */
    private var mFnPopWindow: SpinerPopWindow<String>? = null
    private var mEmergencyPopWindow: SpinerPopWindow<String>? = null
    private var drone: AlretraDrone? = null
    /**
     * True while the mode screen shows its feel sub-screen. It is set by intoFeelSetting and
     * cleared by the header back button, which then calls modeFragment.mBack instead of closing
     * the mode screen.
     */
    private var isinFeelFragment = false
    /**
     * Non-null only while the stick-mode child fragment is attached; toRockControlMode uses it as
     * its open/closed flag.
     */
    private var modeFragment: RemoteModeFragment? = null
    /**
     * Non-null only while the relay Wi-Fi child fragment is attached; addWifiList uses it as its
     * open/closed flag.
     */
    private var mRelayWifiFragment: RelayWifiFragment? = null
    private var app: AlretraDroneApplication? = null
    /**
     * FN choices. The list index is the value stored under FN_FUNCTION, so the order must match
     * the 0, 1 and 2 cases in getUnit.
     */
    private var parameterList: List<String>? = null
    /**
     * Emergency-stop choices. Index 0 maps to stop-anytime and index 1 to stop-only-on-error in
     * emergencyItemClickListener.
     */
    private var emergencyList: List<String>? = null
    /**
     * Kept so showDisconnectionBehaviorDialog can refuse to open a second dialog while one is
     * showing, and so the button handlers can dismiss it.
     */
    private var disconnectionBehaviorDialog: CommonDialog? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mVDBind = H517aSettingRemoteControlBinding.inflate(inflater, container, false)
        // activity!! requires the fragment to be attached. The drone comes from the application
        // object, so this screen shares the app-wide drone instance.
        app = activity!!.application as AlretraDroneApplication
        drone = app?.drone
        // Registered here and removed only in onDestroy, so events keep arriving while the
        // fragment is stopped.
        drone?.events?.addDroneListener(this)
        val airSelectMode = drone?.airBaseParameters?.airSelectMode
        // For the first aircraft family, the emergency-stop row is always hidden and the FN row is
        // hidden only for isH117MAir. For all other aircraft, the emergency-stop row is shown and
        // the FN row is hidden when isRemoteControlFNSetAir holds.
        if (AirType.isDetect517or117PlaneType(airSelectMode)) {
            if (AirType.isH117MAir(drone)) {
                mVDBind?.fnLayout?.visibility = View.GONE
                mVDBind?.fnLine?.visibility = View.GONE
            }else{
                mVDBind?.fnLayout?.visibility = View.VISIBLE
                mVDBind?.fnLine?.visibility = View.VISIBLE
            }
            mVDBind?.llAirEmergencyStopMode?.visibility = View.GONE
            mVDBind?.vAirEmergencyStopModeLine?.visibility = View.GONE
        }else{
            if (AirType.isRemoteControlFNSetAir(drone)) {
                mVDBind?.fnLayout?.visibility = View.GONE
                mVDBind?.fnLine?.visibility = View.GONE
            }else{
                mVDBind?.fnLayout?.visibility = View.VISIBLE
                mVDBind?.fnLine?.visibility = View.VISIBLE
            }
            mVDBind?.llAirEmergencyStopMode?.visibility = View.VISIBLE
            mVDBind?.vAirEmergencyStopModeLine?.visibility = View.VISIBLE
        }
        // initView must run after drone is set, because it reads the relay heartbeat model name.
        // setHead then draws the plain header with no title.
        initView()
        setHead(mVDBind?.root, false, "", true, false)
        // Touching the scroll area closes either dropdown. Returning false leaves the event
        // unconsumed, so scrolling still works.
        mVDBind?.hubsanbleScrollview?.setOnTouchListener { v, event ->
            mFnPopWindow?.dismiss()
            mEmergencyPopWindow?.dismiss()
            false
        }
        // Restores the saved GPS switch, with true as the default when nothing has been saved.
        setIsNeedGpsStatus(
            PreferencesUtils.getInstance().getBoolean(
                Constants.H_NO_GPS_CAN_UNLOCK_117A,
                true
            )
        )
        // Each tap flips the stored flag: it reads the current value (default true) and passes the
        // opposite, which setIsNeedGpsStatus writes back.
        mVDBind?.isNeedGps?.setOnClickListener {
            if (PreferencesUtils.getInstance().getBoolean(Constants.H_NO_GPS_CAN_UNLOCK_117A, true)
            ) {
                setIsNeedGpsStatus(false)
            } else {
                setIsNeedGpsStatus(true)
            }
        }


        // The image-stabilization row is shown only for aircraft matching isDetect817DorC9or717D.
        // Otherwise it stays hidden and gets no click handler.
        if (AirType.isDetect817DorC9or717D(drone)) {
            mVDBind?.llImageStabilization?.visibility = View.VISIBLE
            mVDBind?.vImageStabilizationLine?.visibility = View.VISIBLE
            setIsImageStabilization(
                PreferencesUtils.getInstance().getBoolean(
                    Constants.H_IS_IMAGE_STABILIZATION,
                    true
                )
            )
            mVDBind?.isImageStabilization?.setOnClickListener {
                if (PreferencesUtils.getInstance()
                        .getBoolean(Constants.H_IS_IMAGE_STABILIZATION, true)
                ) {
                    setIsImageStabilization(false)
                } else {
                    setIsImageStabilization(true)
                }
            }
        } else {
            mVDBind?.llImageStabilization?.visibility = View.GONE
            mVDBind?.vImageStabilizationLine?.visibility = View.GONE
        }

        if (arguments != null && arguments?.getString("todo") == H517Constant.TO_CONNECT_SET){
            addWifiList()
        }
        val airSelectMode1 = drone?.airBaseParameters?.airSelectMode
        // For two specific model strings and for H717-type aircraft, the network row gets the
        // synchLeas_text5 label instead of the layout's own text.
        if (airSelectMode1 == "H517P"
            || airSelectMode1 == "H117M"
            || AirType.isH717Type(drone)
        ) {
            mVDBind?.remoteControlNetwork?.text =
                getString(R.string.synchLeas_text5)
        }
        // Remotes matching isKXWDesign lose the remote-to-aircraft entry and its divider; HT19
        // control hides only the entry.
        if (isKXWDesign()){
            mVDBind?.remoteControlToAir?.visibility = View.GONE
            mVDBind?.wifiSetLine?.visibility = View.GONE

        }
        if (AirType.isHT19Control(drone)){
            mVDBind?.remoteControlToAir?.visibility = View.GONE
        }
        // This row is only ever made visible here, never hidden, so for other aircraft the layout
        // default decides.
        if (AirType.hasDisconnectionBehaviorAir(drone)){
            mVDBind!!.rlDisconnectionBehavior.visibility = View.VISIBLE
        }
        // Passes 0 when nothing has been saved. If 0 equals neither behavior constant,
        // setDisconnectionBehavior leaves both buttons as the layout drew them.
        setDisconnectionBehavior(PreferencesUtils.getInstance().getInt("AIR_DISCONNECTION_BEHAVIOR", 0))

        // Both behavior buttons need a live aircraft link. isAirConnection is read through !!, so
        // the drone and its connection status must exist. When the link is down, a toast is shown
        // and no dialog opens.
        mVDBind?.tvReturn?.setOnClickListener {
            val isAirConnection = drone?.airConnectionStatus?.isAirConnection!!
            if (!isAirConnection){
                app?.toastUtil?.showToast(AlretraDroneApplication.application, resources.getString(R.string.h_air_disconnected))
                return@setOnClickListener
            }
            showDisconnectionBehaviorDialog(CommonActivation.DISCONNECTED_BEHAVIOR.DISCONNECTED_BEHAVIOR_RETURN.value)
        }

        mVDBind?.tvHover?.setOnClickListener {
            val isAirConnection = drone?.airConnectionStatus?.isAirConnection!!
            if (!isAirConnection){
                app?.toastUtil?.showToast(AlretraDroneApplication.application, resources.getString(R.string.h_air_disconnected))
                return@setOnClickListener
            }
            showDisconnectionBehaviorDialog(CommonActivation.DISCONNECTED_BEHAVIOR.DISCONNECTED_BEHAVIOR_HOVER.value)
        }
        return mVDBind?.root
    }

    /**
     * Shows a confirm dialog for the chosen disconnection behavior; the choice is applied only on
     * OK. It returns early if a dialog is already showing, so repeated taps don't stack dialogs.
     */
    private fun showDisconnectionBehaviorDialog(type: Int) {
        if (disconnectionBehaviorDialog?.isShowing == true){
            return
        }
        // A type matching neither constant leaves content empty, but the dialog still opens.
        var content = ""
        when(type){
            CommonActivation.DISCONNECTED_BEHAVIOR.DISCONNECTED_BEHAVIOR_RETURN.value ->{
                content = getString(R.string.disconnection_behavior_des1)
            }
            CommonActivation.DISCONNECTED_BEHAVIOR.DISCONNECTED_BEHAVIOR_HOVER.value ->{
                content = getString(R.string.disconnection_behavior_des2)
            }
        }
        disconnectionBehaviorDialog = CommonDialog.BuilderType(activity)
            .setDialogType(CommonDialog.TITLE_TIPS)
            .setTitle(R.string.warm_tip)
            .setContent(content)
            .setRightButton(R.string.cancel) { _, _ ->
                disconnectionBehaviorDialog!!.dismiss()
            }
            .setLeftButton(R.string.ok) { _, _ ->
                if (type == CommonActivation.DISCONNECTED_BEHAVIOR.DISCONNECTED_BEHAVIOR_RETURN.value) {
                    // On OK for return: show the return spinner, dim the content to 0.3 alpha and
                    // disable both buttons, then restore them all after 1500 ms. The choice is
                    // saved and drawn right away, not when the timer fires.
                    mVDBind?.returnProgress?.visibility = View.VISIBLE
                    mVDBind?.hoverProgress?.visibility = View.GONE
                    mVDBind?.disconnectionBehaviorContent?.alpha = 0.3f
                    mVDBind?.tvReturn?.isEnabled = false
                    mVDBind?.tvHover?.isEnabled = false
                    RxTimerUtil.timer("returnProgress",  1500){
                        mVDBind?.returnProgress?.visibility = View.GONE
                        mVDBind?.hoverProgress?.visibility = View.GONE
                        mVDBind?.disconnectionBehaviorContent?.alpha = 1f
                        mVDBind?.tvReturn?.isEnabled = true
                        mVDBind?.tvHover?.isEnabled = true
                    }
                    PreferencesUtils.getInstance().putInt(
                        "AIR_DISCONNECTION_BEHAVIOR",
                        CommonActivation.DISCONNECTED_BEHAVIOR.DISCONNECTED_BEHAVIOR_RETURN.value
                    )
                    setDisconnectionBehavior(CommonActivation.DISCONNECTED_BEHAVIOR.DISCONNECTED_BEHAVIOR_RETURN.value)
                } else if (type == CommonActivation.DISCONNECTED_BEHAVIOR.DISCONNECTED_BEHAVIOR_HOVER.value) {
                    // The same sequence as for return, using the hover spinner and the hover
                    // constant.
                    mVDBind?.returnProgress?.visibility = View.GONE
                    mVDBind?.hoverProgress?.visibility = View.VISIBLE
                    mVDBind?.disconnectionBehaviorContent?.alpha = 0.3f
                    mVDBind?.tvReturn?.isEnabled = false
                    mVDBind?.tvHover?.isEnabled = false
                    RxTimerUtil.timer("hoverProgress",  1500){
                        mVDBind?.returnProgress?.visibility = View.GONE
                        mVDBind?.hoverProgress?.visibility = View.GONE
                        mVDBind?.disconnectionBehaviorContent?.alpha = 1f
                        mVDBind?.tvReturn?.isEnabled = true
                        mVDBind?.tvHover?.isEnabled = true
                    }
                    PreferencesUtils.getInstance().putInt(
                        "AIR_DISCONNECTION_BEHAVIOR",
                        CommonActivation.DISCONNECTED_BEHAVIOR.DISCONNECTED_BEHAVIOR_HOVER.value
                    )
                    setDisconnectionBehavior(CommonActivation.DISCONNECTED_BEHAVIOR.DISCONNECTED_BEHAVIOR_HOVER.value)
                }
                // Runs after either branch. The dialog reference is kept, and its isShowing check
                // guards the next open.
                disconnectionBehaviorDialog!!.dismiss()
            }
            .build()
        disconnectionBehaviorDialog!!.show()
    }

    /**
     * Draws a behavior value. The chosen button gets the selected state and its highlight
     * drawable, the other button gets bg0, and the tip text matches the dialog text for that
     * choice. Any other value changes nothing.
     */
    private fun setDisconnectionBehavior(mode: Int) {
        if (mode == CommonActivation.DISCONNECTED_BEHAVIOR.DISCONNECTED_BEHAVIOR_RETURN.value) {
            mVDBind?.tvReturn?.setBackgroundResource(R.drawable.shape_assistrd_flight_btn_bg1)
            mVDBind?.tvHover?.setBackgroundResource(R.drawable.shape_assistrd_flight_btn_bg0)
            mVDBind?.tvReturn?.isSelected = true
            mVDBind?.tvHover?.isSelected = false
            mVDBind!!.disconnectionBehaviorTip.text = getString(R.string.disconnection_behavior_des1)
        } else if (mode == CommonActivation.DISCONNECTED_BEHAVIOR.DISCONNECTED_BEHAVIOR_HOVER.value) {
            mVDBind?.tvReturn?.setBackgroundResource(R.drawable.shape_assistrd_flight_btn_bg0)
            mVDBind?.tvHover?.setBackgroundResource(R.drawable.shape_assistrd_flight_btn_bg3)
            mVDBind?.tvReturn?.isSelected = false
            mVDBind?.tvHover?.isSelected = true
            mVDBind!!.disconnectionBehaviorTip.text = getString(R.string.disconnection_behavior_des2)
        }
    }


    /**
     * True when isH717SLRC holds. Otherwise, isH717FAir chooses the test: if it holds, only
     * isH717SLOfficialSeriesAir counts; if not, any of three other type checks is enough. The
     * model name is read only for the log line.
     */
    private fun isKXWDesign(): Boolean {
        val modelname = drone?.relayHeartBeat?.h501m_modelName
        LogX.e("遥控器modelname: $modelname" + "  isH717SLRC： " + AirType.isH717SLRC(drone))
        return AirType.isH717SLRC(drone) || if (AirType.isH717FAir(drone)) {
            AirType.isH717SLOfficialSeriesAir(drone)
        } else {
            AirType.isDetect817DorC9or717D(drone) ||
                    AirType.isH717CKAir(drone) || AirType.isH717CPAir(drone)
        }

    }

    /**
     * 设置是否要求有 gps
     *
     * @param isNeedGp
     */
    private fun setIsNeedGpsStatus(isNeedGp: Boolean) {
        // Writes the flag to H_NO_GPS_CAN_UNLOCK_117A together with the icon and the tip, so the
        // click handler reads back the state that was shown. Passing true shows the switch_off
        // drawable.
        if (isNeedGp) {
            mVDBind?.isNeedGps?.setImageResource(R.drawable.zino_grid_line_swith_off)
            mVDBind?.isNeedGpsTip?.text = resources.getString(R.string.h517_setting_aircraft_32)
            PreferencesUtils.getInstance().putBoolean(Constants.H_NO_GPS_CAN_UNLOCK_117A, true)
        } else {
            mVDBind?.isNeedGps?.setImageResource(R.drawable.zino_grid_line_swith_on)
            mVDBind?.isNeedGpsTip?.text = resources.getString(R.string.gps_tip2)
            PreferencesUtils.getInstance().putBoolean(Constants.H_NO_GPS_CAN_UNLOCK_117A, false)
        }

        // For H717-type aircraft, the tip is set again through setGPSTips, using the same two
        // strings chosen above.
        if (AirType.isH717Type(drone)) {
            setGPSTips(isNeedGp)
        }


    }

    /**
     * 画面优化是否开关
     *
     * @param isStabilization
     */
    private fun setIsImageStabilization(isStabilization: Boolean) {
        // As with the GPS switch, true is stored as true and shows the switch_off drawable.
        if (isStabilization) {
            mVDBind?.isImageStabilization?.setImageResource(R.drawable.zino_grid_line_swith_off)
            PreferencesUtils.getInstance().putBoolean(Constants.H_IS_IMAGE_STABILIZATION, true)
        } else {
            mVDBind?.isImageStabilization?.setImageResource(R.drawable.zino_grid_line_swith_on)
            PreferencesUtils.getInstance().putBoolean(Constants.H_IS_IMAGE_STABILIZATION, false)
        }
    }

    private fun setGPSTips(isNeedGp: Boolean) {
        if (isNeedGp) {
            mVDBind?.isNeedGpsTip?.text =
                resources.getString(R.string.h517_setting_aircraft_32)
        } else {
            mVDBind?.isNeedGpsTip?.text = resources.getString(R.string.gps_tip2)
        }
    }

    /**
     * Re-read from SETTING_RELAYCONTROL_TYPE (default 2) on every tap of the remote-to-aircraft
     * entry. Only the value 2 has a branch that does anything.
     */
    var connectType = 2

    /**
     * 初始化控件
     */
    fun initView() {
        val modelname = drone?.relayHeartBeat?.h501m_modelName
        // Requires the relay heartbeat to already carry a model name. It is refreshed later by
        // ALRETRA_RELAYER_VERSION_INFO.
        setName(modelname!!)
        // Opens the Wi-Fi list only when a connection status exists, its connectionType equals 1
        // and the motors are stopped. Otherwise it shows a toast: aircraft running, or relay not
        // connected.
        mVDBind!!.remoteControlToAir.setOnClickListener { v: View? ->
            connectType = PreferencesUtils.getInstance().getInt("SETTING_RELAYCONTROL_TYPE", 2)
            when (connectType) {
                1 -> {
                }
                2 -> {
                    //遥控连接空气
                    val airConnectionStatus = drone?.airConnectionStatus
                    if (airConnectionStatus != null && airConnectionStatus.connectionType == 1) {
                        // drone!! cannot fail here, because a non-null airConnectionStatus was
                        // read through drone?.
                        if (drone!!.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value) {
                            addWifiList()
                            return@setOnClickListener
                        } else {
                            app?.toastUtil?.showToast(activity, resources.getString(R.string.alretra_501_air_is_running))
                        }
                    } else {
                        app?.toastUtil?.showToast(activity, resources.getString(R.string.h117_relay_no_connect))
                    }
                }
            }
        }
        //跳至摇杆模式
        mVDBind!!.rockSetting.setOnClickListener { v: View? -> toRockControlMode() }


        // Both lists are rebuilt from string resources on each initView, and their order defines
        // the values that get stored.
        parameterList = ArrayList()
        (parameterList as ArrayList<String>).add(getString(R.string.fn_function1))
        (parameterList as ArrayList<String>).add(getString(R.string.fn_function2))
        (parameterList as ArrayList<String>).add(getString(R.string.fn_function3))

        emergencyList  = ArrayList()
        (emergencyList as ArrayList<String>).add(getString(R.string.air_emergency_stop_mode_any))
        (emergencyList as ArrayList<String>).add(getString(R.string.air_emergency_stop_mode_fault))

        // Each popup gets its list and one of the listeners below. Those listeners are property
        // initializers that run when the fragment is constructed, so they exist before initView.
        mFnPopWindow = SpinerPopWindow(
            activity,
                parameterList, itemClickListener
        )
        mEmergencyPopWindow = SpinerPopWindow(
            activity,
            emergencyList, emergencyItemClickListener
        )

        // The popup width is set to the anchor's current width. The popup is non-focusable and
        // unclipped, so it can extend past the window edges.
        mVDBind?.fnSpiner?.setOnClickListener {
            val width = mVDBind?.fnSpiner?.width
            mFnPopWindow?.width = width!!
            mFnPopWindow?.isFocusable = false
            mFnPopWindow?.isClippingEnabled = false
            mFnPopWindow?.showAsDropDown(mVDBind?.fnSpiner)
        }


        mVDBind?.airEmergencyStopModeSpiner?.setOnClickListener {
            val width = mVDBind?.airEmergencyStopModeSpiner?.width
            mEmergencyPopWindow?.width = width!!
            mEmergencyPopWindow?.isFocusable = false
            mEmergencyPopWindow?.isClippingEnabled = false
            mEmergencyPopWindow?.showAsDropDown(mVDBind?.airEmergencyStopModeSpiner)
        }
        // Puts the saved selections into the spinner texts.
        getUnit()
        getEmergencyMode()

    }

    /**
     * Stores the clicked index directly as FN_FUNCTION. For example, tapping the third entry
     * stores 2, which getUnit turns back into fn_function3.
     */
    private val itemClickListener =
        AdapterView.OnItemClickListener { parent, view, position, id ->
            mFnPopWindow?.dismiss()
            mVDBind?.fnSpiner?.text = parameterList?.get(position)
            PreferencesUtils.getInstance().putInt("FN_FUNCTION", position)
        }

    /**
     * Stores a motor-behavior constant, not the index. For example, position 1 stores
     * AIR_MOTOR_STOP_ONLY_ERROR, which is also the default in getEmergencyMode.
     */
    private val emergencyItemClickListener =
        AdapterView.OnItemClickListener { parent, view, position, id ->
            mEmergencyPopWindow?.dismiss()
            mVDBind?.airEmergencyStopModeSpiner?.text = emergencyList?.get(position)
            when(position){
                0 ->  PreferencesUtils.getInstance().putInt("AIR_EMERGENCY_STOP_MODE", H517Constant.AIR_MOTOR_BEHAVIOR.AIR_MOTOR_STOP_ANYTIME.value)
                1 ->  PreferencesUtils.getInstance().putInt("AIR_EMERGENCY_STOP_MODE", H517Constant.AIR_MOTOR_BEHAVIOR.AIR_MOTOR_STOP_ONLY_ERROR.value)
            }
        }

    /**
     * 读取 FN 键功能设置
     */
    private fun getUnit() {
        // Stored values outside 0 to 2, for example 5, leave the spinner text as the layout set
        // it.
        var function = PreferencesUtils.getInstance().getInt("FN_FUNCTION", 0)
        when (function) {
            0 -> {
                mVDBind?.fnSpiner?.text = getString(R.string.fn_function1)
            }
            1 -> {
                mVDBind?.fnSpiner?.text = getString(R.string.fn_function2)
            }
            2 -> {
                mVDBind?.fnSpiner?.text = getString(R.string.fn_function3)
            }
            else -> {
            }
        }
    }

    /**
     * 获取急停模式
     */
    private fun getEmergencyMode() {
        // Defaults to stop-only-on-error when nothing has been saved. A value matching neither
        // constant leaves the text unchanged.
        var function = PreferencesUtils.getInstance().getInt("AIR_EMERGENCY_STOP_MODE", H517Constant.AIR_MOTOR_BEHAVIOR.AIR_MOTOR_STOP_ONLY_ERROR.value)
        when (function) {
            H517Constant.AIR_MOTOR_BEHAVIOR.AIR_MOTOR_STOP_ANYTIME.value -> {
                mVDBind?.airEmergencyStopModeSpiner?.text = getString(R.string.air_emergency_stop_mode_any)
            }
            H517Constant.AIR_MOTOR_BEHAVIOR.AIR_MOTOR_STOP_ONLY_ERROR.value -> {
                mVDBind?.airEmergencyStopModeSpiner?.text = getString(R.string.air_emergency_stop_mode_fault)
            }
            else -> {
            }
        }
    }

    /**
     * 设置显示的型号
     *
     * @param name
     */
    private fun setName(name: String) {
        // Turns the raw heartbeat model name into display text through RemoteName.
        val name1 = RemoteName.modelName2ShowNameText(name)
        mVDBind?.remoteControlModel?.text = name1
    }

    /**
     * 跳至摇杆模式
     */
    private fun toRockControlMode() {
        // A toggle. When no mode fragment exists, it hides the list, shows the remoteMode
        // container, attaches a new fragment and installs a back handler. Otherwise it restores
        // the plain header, removes the fragment and shows the list again. commitAllowingStateLoss
        // lets the transaction go through after state has been saved, where commit would throw.
        if (modeFragment == null) {
            mVDBind?.hubsanbleScrollview!!.visibility = View.GONE
            mVDBind?.remoteMode!!.visibility = View.VISIBLE
            modeFragment = RemoteModeFragment()
            val transaction: FragmentTransaction = childFragmentManager.beginTransaction()
            transaction.replace(
                R.id.remoteMode, modeFragment!!
            ).commitAllowingStateLoss()
            setHead(
                mVDBind?.root, true, getString(R.string.h517_setting_aircraft_20), true,
                false
            )
            (mVDBind?.root?.findViewById<View>(R.id.settingBack) as ImageView)
                .setOnClickListener {
                    // The first back tap leaves the feel sub-screen through mBack and resets the
                    // title. Only a second tap closes the mode screen, by calling
                    // toRockControlMode again, which then takes its else branch.
                    if (isinFeelFragment) {
                        isinFeelFragment = false
                        modeFragment?.mBack()
                        setHead(
                            mVDBind?.root, true,
                            getString(R.string.h517_setting_aircraft_20), true, false
                        )
                    } else {
                        toRockControlMode()
                    }
                }
            modeFragment?.setRemoteListener(this)
        } else {
            setHead(mVDBind?.root, false, "", true, false)
            if (modeFragment != null && activity != null) {
                childFragmentManager.beginTransaction()
                    .remove(modeFragment!!)
                    .commitAllowingStateLoss()
                modeFragment = null
                mVDBind?.hubsanbleScrollview!!.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Called by RemoteModeFragment when it opens its feel sub-screen. It changes the header title
     * and sets up the two-step back behavior.
     */
    override fun intoFeelSetting() {
        isinFeelFragment = true
        setHead(
            mVDBind?.root, true, getString(R.string.h517_setting_aircraft_30), true, false
        )
    }


    /**
     * 隐藏中间的ScrollView && 跳至WiFi列表
     */
    private fun addWifiList() {
        // The same toggle pattern as toRockControlMode, using the same remoteMode container. It
        // does not change that container's visibility, and its back button only toggles the list
        // closed.
        if (mRelayWifiFragment == null) {
            mVDBind?.hubsanbleScrollview!!.visibility = View.GONE
            mRelayWifiFragment = RelayWifiFragment()
            val transaction: FragmentTransaction = childFragmentManager.beginTransaction()
            transaction.replace(
                R.id.remoteMode, mRelayWifiFragment!!
            ).commitAllowingStateLoss()
            setHead(
                mVDBind?.root,
                true,
                getString(R.string.alretra_501_relay_wifi_dialog_first_title),
                true,
                false
            )
            (mVDBind?.root?.findViewById<View>(R.id.settingBack) as ImageView)
                .setOnClickListener {
                    addWifiList()
                }
        } else {
            setHead(mVDBind?.root, false, "", true, false)
            if (mRelayWifiFragment != null) {
                mVDBind?.hubsanbleScrollview!!.visibility = View.VISIBLE
                childFragmentManager.beginTransaction()
                    .remove(mRelayWifiFragment!!)
                    .commitAllowingStateLoss()
                mRelayWifiFragment = null
            }
        }
    }

    /**
     * Only relayer version info is handled. It re-reads the model name from the event's drone,
     * which must carry a name because of the !!.
     */
    override fun onDroneEvent(
        event: AlretraDroneInterfaces.DroneEventsType,
        drone: AlretraDrone,
        `object`: Any
    ) {
        when (event) {
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_RELAYER_VERSION_INFO -> {
                val modelname = drone.relayHeartBeat?.h501m_modelName
                setName(modelname!!)
            }
            else -> {
            }
        }
    }

    /**
     * Closes all popups, including the mode screen's, so none outlive the visible screen. The
     * drone listener stays registered until onDestroy.
     */
    override fun onStop() {
        modeFragment?.dismissSpinerPopWindow()
        if (mFnPopWindow != null) {
            mFnPopWindow!!.dismiss()
        }
        if (mEmergencyPopWindow != null) {
            mEmergencyPopWindow!!.dismiss()
        }
        super.onStop()
    }

    /**
     * Unregisters from the shared drone events, so the app-wide drone stops calling into this
     * fragment once it is destroyed.
     */
    override fun onDestroy() {
        drone?.events?.removeDroneListener(this)
        if (mFnPopWindow != null) {
            mFnPopWindow!!.dismiss()
        }
        if (mEmergencyPopWindow != null) {
            mEmergencyPopWindow!!.dismiss()
        }
        super.onDestroy()
    }

}
