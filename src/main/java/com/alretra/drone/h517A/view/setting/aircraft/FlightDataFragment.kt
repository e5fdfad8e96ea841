/*
 * Runs the aircraft settings page: it takes the drone object from the application, registers for
 * drone events, and shows or hides rows based on the aircraft type reported by AirType and the
 * selected model name. Most switches are stored in PreferencesUtils and redrawn from there. The
 * QSM, HSM, GL, TOF and obstacle-avoidance controls instead send commands through sendMsgAPIH517A
 * and are redrawn when the AVOIDANCE_STATUS event arrives. Calibration buttons pass a chain of
 * guards, then write a request flag to preferences and finish the host activity. A maximum-height
 * change from the slider is committed locally only when UPDATE_MAX_HEIGHT_INFO echoes the same
 * value within a two-second window, and that commit also recomputes the return-height slider
 * bound.
 */
package com.alretra.drone.h517A.view.setting.aircraft

import android.view.View
import android.widget.AdapterView
import com.briverel.hubsanlib.commonwidget.dialog.CommonDialog
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.RID.ui.RIDFragment
import com.alretra.drone.databinding.H517aSettingAircraftBinding
import com.alretra.drone.dialogs.DarkCommonDialog
import com.alretra.drone.h517A.view.setting.SettingBaseFragment
import com.alretra.drone.h517A.view.setting.adapter.SpinerPopWindow
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.preference.PreferencesUtils
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.utils.APPSetting
import com.bridalor.utils.AirType
import android.content.Context
import android.content.Intent
import android.view.KeyEvent
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import com.briverel.hubsanlib.commonutils.rx.RxTimerUtil
import com.briverel.hubsanlib.commonwidget.indicatorseekbar.IndicatorSeekBar
import com.briverel.hubsanlib.commonwidget.indicatorseekbar.OnSeekChangeListener
import com.briverel.hubsanlib.commonwidget.indicatorseekbar.SeekParams
import com.alretra.drone.dialogs.CheckGPSDialog
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.h517A.view.setting.IMUCalibrationActivity
import com.alretra.drone.alretraDrone.bean.Common
import com.alretra.drone.utils.FunctionServiceConfig
import com.alretra.drone.utils.Utils
import com.bridalor.application.AlretraApplication
import com.bridalor.utils.AirName
import com.bridalor.drone.bean.H717CameraParamenter
import android.app.Activity
import com.alretra.drone.dialogs.EquipmentCertificationDialog
import android.os.Message
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.core.content.ContextCompat
import com.bridalor.drone.AlretraDroneInterfaces.DroneEventsType
import com.bridalor.drone.AlretraDroneInterfaces.OnDroneListener
import android.content.DialogInterface
import com.bridalor.utils.AirImage
import java.util.Locale
import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import com.alretra.drone.RID.bean.RIDData
import java.lang.ref.WeakReference

/**
 * Listens for drone events from the moment onCreateView registers it until onDestroy removes it,
 * so onDroneEvent can run at any time in between. The hosting activity must implement
 * OnCancelSettingDialog, because onCreateView casts the activity to it without a check.
 */
class FlightDataFragment : SettingBaseFragment(), AlretraDroneInterfaces.OnDroneListener {
    /**
     * Implemented by the host activity. startBinding calls it right after storing the bind
     * request, so that the host can close the settings dialog.
     */
    interface OnCancelSettingDialog {
        fun cancelDialog();
    }

    private var app: AlretraDroneApplication? = null
    private var btrTipsDialgo: CommonDialog? = null
    private var btrTipsH817Dialgo: CommonDialog? = null
    private var bzGuidTipsDig: CommonDialog? = null
    private var bzUpdateNewTipsDig: CommonDialog? = null
    private var bzUpdateTipsDig: CommonDialog? = null
    /**
     * Local copy of the aircraft's maximum flight height, persisted under maxFlyHeightKey.
     * initView seeds it from preferences with a default of 25. showMaxHeightSet replaces it with
     * the aircraft value. A confirmed slider change replaces it in onDroneEvent.
     */
    private var curMaxFlyHeight = 0
    private var drone: AlretraDrone? = null
    private var droneName: String? = null
    /**
     * Set just before a bypass, stop or close command is sent, and cleared by
     * setAssistedFlightView the first time mode 2 is drawn. This shows the detour toast once per
     * tap rather than on every status event.
     */
    private var isClickAFBt_open = false
    /**
     * Consumed by the mode 0 branch of setAssistedFlightView. The close toast appears only when
     * the user asked for a change and the aircraft then reports avoidance off.
     */
    private var isClickAVBt_close = false
    /**
     * Consumed by the mode 1 branch of setAssistedFlightView. It is set when tapping from status 0
     * or status 2, so the hover toast follows a user action and not a routine refresh.
     */
    private var isClickAVBt_open = false
    /**
     * True while a max-height command is waiting for its echo. sendFlyHeightMessage sets it, and
     * either the matching UPDATE_MAX_HEIGHT_INFO event or the two-second timer clears it.
     */
    private var isSendMaxFlyHeightSetMessage = false
    /**
     * Receives the delayed sensor-check messages posted on ALRETRA_SENSOR_STATUS. onDestroy clears
     * its queue and sets it to null, so later events post nothing.
     */
    private var mMyHandler: MyHandler? = null
    /**
     * View binding for the whole page. Every UI access goes through it with safe calls, except for
     * a few places that use a non-null assertion.
     */
    private var mView: H517aSettingAircraftBinding? = null
    /**
     * Root of the binding. setHead and the three sub-page toggles use it to redraw the shared
     * header.
     */
    private var view: View? = null
    /**
     * When false, ALRETRA_SENSOR_STATUS events post no sensor check to the handler.
     */
    private var errorCanShow = true
    /**
     * Preference key for the return height. initView switches it to a model-specific key for
     * detect 517/117 types and H717 types, and getPreference and the slider listener read and
     * write whichever key was chosen.
     */
    private var backHeightKey = "MIN_BACK_HEIGHT"

    /**
     * Upper bound of the return-height slider. It is recomputed as min(curMaxFlyHeight,
     * MAX_HEIGHT), for example min(300, 500) = 300. When max height is unavailable, it falls back
     * to MAX_HEIGHT.
     */
    private var maxReturnHeight = 500
    /**
     * Ceiling for the return height regardless of the flight ceiling. A confirmed flight ceiling
     * of 800 still gives a return-height bound of 500.
     */
    private var MAX_HEIGHT = 500
    private var maxFlyHeightKey = "MAX_FLY_HEIGHT"
    // dialog
    private var flyHeightTipsDialog: DarkCommonDialog? = null

    /**
     * Each of these three fields is non-null only while its page is shown in the aricraftFragment
     * container. The matching toggle method checks it for null to decide whether to open or close
     * the page.
     */
    private var waypointFragment: WaypointFragment? = null
    private var otherSettingFragment: OtherSettingFragment? = null
    private var remotelyRIDFragment: RIDFragment? = null
    /**
     * Drop-down for the parameter setting. initParameterList builds it, and the scroll touch
     * listener, onStop and onDestroy dismiss it.
     */
    private var mSpinerPopWindow: SpinerPopWindow<String>? = null
    /**
     * Drop-down for the fill light, built in onCreateView with the four entries of
     * parameterListLight.
     */
    private var mSpinerPopWindowLight: SpinerPopWindow<String>? = null
    private var parameterList: MutableList<String>? = null
    private var parameterListLight: MutableList<String>? = null
    /**
     * Host activity cast to OnCancelSettingDialog in onCreateView. It is used only by the
     * startBinding click handler.
     */
    private var listener: OnCancelSettingDialog? = null
    /**
     * Stores the tapped row index, not its text, under H517A_PARAMETERS_UNIT. getUnit maps indexes
     * 0 to 2 back to the same strings, so the list order in initParameterList and the order in
     * getUnit must stay aligned.
     */
    private val itemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
        mSpinerPopWindow?.dismiss()
        // Shows the chosen label right away. The stored index is what getUnit restores the next
        // time the page is built.
        mView?.parameterSpinners?.text = parameterList?.get(position)
        PreferencesUtils.getInstance().putInt(Constants.H517A_PARAMETERS_UNIT, position)
    }

    // 补光灯
    private val itemClickListenerLight = AdapterView.OnItemClickListener { parent, view, position, id ->
        mSpinerPopWindowLight?.dismiss()
        // The fill light cannot be switched on while the camera is too hot
        if (position == 1 && drone?.hCamera?.camTemperature!!.toInt() > 95) {
            // The early return leaves both the label and the stored FILL_LIGHT_STATUS untouched,
            // so the previous choice stays in effect.
            app?.toastUtil?.showToast(activity, resources.getString(R.string.tips31))
            return@OnItemClickListener
        }
        // Index 0 to 3 is stored under FILL_LIGHT_STATUS. The when block in getUnit reads it back
        // in the same order as parameterListLight.
        mView?.lightSpiner?.text = parameterListLight?.get(position)
        PreferencesUtils.getInstance().putInt(Constants.FILL_LIGHT_STATUS, position)
    }

    // Inflates the layout, wires the listeners and shows or hides the rows that apply to the aircraft type.
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // attachToRoot is false because the fragment framework attaches the returned root itself.
        mView = H517aSettingAircraftBinding.inflate(inflater, container, false);
        view = mView!!.root
        // The drone instance and its selected model name must be read before initView, which
        // relies on drone being non-null and on droneName for its model checks.
        app = activity?.application as AlretraDroneApplication
        drone = app?.drone
        droneName = drone?.airBaseParameters?.airSelectMode
        // From this point onDroneEvent can fire. onDestroy is the only place that unregisters it.
        drone!!.events.addDroneListener(this)
        // Resetting the three click flags before the first setAssistedFlightView call means the
        // initial render of the avoidance state shows no toast.
        isClickAVBt_open = false
        isClickAVBt_close = false
        isClickAFBt_open = false
        // initView wires every control and reads preferences. It must run after drone and
        // droneName are set, and before the handler exists, although no message is posted until a
        // sensor event arrives.
        initView()
        setHead(view,false,"",true,false)
        // Throws ClassCastException if the host activity does not implement OnCancelSettingDialog.
        listener = activity as OnCancelSettingDialog
        // Created after initView. Sensor events that arrive before this line find mMyHandler null
        // and are skipped by the safe call.
        mMyHandler = MyHandler(this)
        // Closes any open drop-down when the page is touched. Returning false lets the scroll view
        // go on to handle the touch normally.
        mView?.aircraftScrollView?.setOnTouchListener { v, event ->
            if (mSpinerPopWindow != null) {
                mSpinerPopWindow!!.dismiss()
            }
            if (mSpinerPopWindowLight != null) {
                mSpinerPopWindowLight!!.dismiss()
            }
            false
        }
        if ("H517A" == droneName) {
            mView?.compassContent?.text = getString(R.string.status_list_text11)
        }
        if ("H517P" == droneName || "H117M" == droneName) {
            mView?.imuContent?.text = ""
        }
        // H117M-only battery rows. The cycle-number row is filled from battery.voltage0, and
        // onDroneEvent refreshes it on each ALRETRA_BATTERY event.
        if ("H117M" == droneName) {
            mView?.batteryCycleNumberLine?.visibility = View.VISIBLE
            mView?.batteryCycleNumberLay?.visibility = View.VISIBLE
            mView?.batteryCycleNumber?.text =
                drone?.battery?.voltage0.toString()
            // The version rows appear only when batteryVersionH117M is greater than 0. A value of
            // 0 keeps them at their layout default.
            if (drone?.battery?.batteryVersionH117M!! > 0) {
                mView?.batteryVersionLine?.visibility = View.VISIBLE
                mView?.batteryVersionLay?.visibility = View.VISIBLE
                mView?.batteryVersion?.text =
                    drone?.battery?.batteryVersionH117M.toString()
            }
        }
        if (AirType.isCalibrationRootPlaneType(drone)) {
            mView?.compassLay?.visibility = View.GONE
            mView?.horCalLine?.visibility = View.GONE
        }
        if (AirType.isH717Type(drone)) {
            mView?.lightLayout?.visibility = View.VISIBLE
            mView?.lightLine?.visibility = View.VISIBLE
        }
        if (AirType.isAssistedFlightPlaneType(drone)) {
            mView?.assistedFlightLay?.visibility = View.VISIBLE
            // Draws the current avoidance mode. The click flags were just cleared, so no toast or
            // user action is recorded here.
            setAssistedFlightView(drone?.airMode?.avoidanceStatus!!)
        } else {
            mView?.assistedFlightLay?.visibility = View.GONE
        }
        if (AirType.isH817WindType(drone)) {
            mView?.windLay?.visibility = View.VISIBLE
        } else {
            mView?.windLay?.visibility = View.GONE
        }
        if (AirType.isPIDParameterPlaneType(drone)) {
            mView?.vAirGroundClearance!!.visibility = View.VISIBLE
            mView?.llAirGroundClearance!!.visibility = View.VISIBLE
        }
        // The power rows appear only in developer mode. APP_CONTLOR is reset to 0 each time the
        // view is built, and that value is the last argument of every setSM, setGL and
        // setAvoidance call on this page.
        if (AirType.isAvoidancePlaneType(drone) && PreferencesUtils.getInstance().getBoolean("DEVELOPER_MODE", false)) {
            mView?.powerLine?.visibility = View.VISIBLE
            mView?.powerLay?.visibility = View.VISIBLE
            mView?.powerSetLay?.visibility = View.VISIBLE
            mView?.powerOption?.visibility = View.VISIBLE
            mView?.appControl?.visibility = View.VISIBLE
            PreferencesUtils.getInstance().putInt("APP_CONTLOR", 0)
        }
        if ("H117M" == droneName || "H517P" == droneName || AirType.isH717Type(drone)
        ) {
            mView?.imuLay?.visibility = View.VISIBLE
            mView?.imuLine?.visibility = View.VISIBLE
        }
        if (AirType.isH717Type(drone)) {
            mView?.tlyLay?.visibility = View.VISIBLE
            mView?.tlyLine?.visibility = View.VISIBLE
        }
        if (AirType.isH717FAndNoH717SAir(drone)) {
            mView?.llApron!!.visibility = View.GONE
        }
        if (AirType.isTOFAir(drone)) {
            mView?.vTOF?.visibility = View.VISIBLE
            mView?.TOFLay?.visibility = View.VISIBLE
        } else {
            mView?.vTOF?.visibility = View.GONE
            mView?.TOFLay?.visibility = View.GONE
        }
        // The flight-height rule switch is offered only when APPSetting.isCn is true. Its stored
        // value defaults to true, and a true value shows the zino_grid_line_swith_off image.
        if (APPSetting.isCn) {
            mView?.flyHeightRuleLay?.visibility = View.VISIBLE
            mView?.flyHeightRuleOption?.isSelected = PreferencesUtils.getInstance().getBoolean(Constants.flyHeightRule, true)
            if (PreferencesUtils.getInstance().getBoolean(Constants.flyHeightRule, true)) {
                mView?.flyHeightRuleOption?.setImageResource(R.drawable.zino_grid_line_swith_off)
            } else {
                mView?.flyHeightRuleOption?.setImageResource(R.drawable.zino_grid_line_swith_on)
            }
            mView?.flyHeightRuleOption?.setOnClickListener {
                // The click flips isSelected, stores the new value and redraws the image to match.
                mView?.flyHeightRuleOption?.isSelected = !mView?.flyHeightRuleOption?.isSelected!!
                PreferencesUtils.getInstance()
                    .putBoolean(Constants.flyHeightRule, mView?.flyHeightRuleOption?.isSelected!!)
                mView?.flyHeightRuleOption?.setImageResource(if (mView?.flyHeightRuleOption?.isSelected!!) R.drawable.zino_grid_line_swith_off else R.drawable.zino_grid_line_swith_on)
            }
        } else {
            mView?.flyHeightRuleLay?.visibility = View.GONE
        }
        // The four entries must stay in this order, because itemClickListenerLight stores the
        // index and getUnit maps 0, 1, 2 and 3 back to these same strings.
        parameterListLight = ArrayList()
        parameterListLight!!.add(getString(R.string.zino_video_auto))
        parameterListLight!!.add(getString(R.string.open))
        parameterListLight!!.add(getString(R.string.setting_map_calibration_close))
        parameterListLight!!.add(getString(R.string.tips50))

        mSpinerPopWindowLight = SpinerPopWindow<String>(
            activity,
            parameterListLight,
            itemClickListenerLight
        )
        // The popup is sized to the spinner's width at tap time, so it lines up with the field
        // beneath it. Making it non-focusable lets taps outside reach the page.
        mView?.lightSpiner?.setOnClickListener {
            val hight = mView?.lightSpiner?.width
            LogX.e("---->  $hight ")
            mSpinerPopWindowLight?.width = hight!!
            mSpinerPopWindowLight?.isFocusable = false
            mSpinerPopWindowLight?.isClippingEnabled = false
            mSpinerPopWindowLight?.showAsDropDown(mView?.lightSpiner)
        }
        // getUnit also ran inside initView. Running it again here sets both spinner labels from
        // preferences once both popups exist.
        getUnit()
        return view
    }

    /**
     * Wires every click, seek and editor listener and seeds the controls from preferences and the
     * drone. It must run after drone and droneName are set, because several steps use drone with a
     * non-null assertion.
     */
    fun initView() {
        // Only H117M gets the low-battery return row. Everything else about that switch lives in
        // h117MBattery and getPreferenceBack.
        if ("H117M" == droneName) {
            h117MBattery()
        }
        getPreferenceBack()
        // Builds mSpinerPopWindow, which the parameterSpinners click handler below uses.
        initParameterList()
        getUnit()

        mView?.settingAirModel517a?.text = AirName.optGetSettingAirModel517a(drone)
        mView?.showGPSPrecision?.text = ""
        mView?.cancelBindingStstus?.visibility = View.GONE
        //Waypoint Parameter Settings
        mView?.waypointParameterSetting517?.setOnClickListener { addAirCraft() }
        //Remote ID
        mView?.llRemotelyRID?.setOnClickListener { remotelyRID() }
        //General Function Settings
        mView?.otherSetting?.setOnClickListener { addOtherSetting() }

        // Seeds the flight ceiling from preferences, default 25. showMaxHeightSet replaces it with
        // the aircraft value when the aircraft is connected and supports the setting.
        curMaxFlyHeight = PreferencesUtils.getInstance().getInt(maxFlyHeightKey, 25)
        // This must run before the return-height block below, because that block reads
        // maxReturnHeight. showMaxHeightSet sets it to min(curMaxFlyHeight, 500), while the else
        // branch sets it to 500.
        if (drone?.airConnectionStatus?.isAirConnection!! && drone!!.airBaseParameters.isMaxHeightSupported) {
            showMaxHeightSet()
        } else {
            //未连接或不支持限高设置时，返航高度上限使用默认值
            maxReturnHeight=MAX_HEIGHT
            mView?.maxFlyHeightLay?.visibility = View.GONE
        }

        //按机型设置返航高度的存储键和范围
        if (AirType.isDetect517or117PlaneType(droneName)){
            backHeightKey = "MIN_BACK_HEIGHT_H517P"
            mView?.turnBackHeightSeekBar?.max = maxReturnHeight.toFloat()
            mView?.turnBackHeightSeekBar?.customTickTexts(arrayOf("20m", "${maxReturnHeight}m"))
        } else if (AirType.isH717Type(drone)) {
            // H717 types keep their own preference key and a fixed slider maximum of 500.
            backHeightKey = "MIN_BACK_HEIGHT_H717B"
            mView?.turnBackHeightSeekBar?.max = 500f
            mView?.turnBackHeightSeekBar?.customTickTexts(arrayOf("20m", "${maxReturnHeight}m"))
        }
        // Applies to every aircraft type, so the lowest return height that can be set is 20.
        mView?.turnBackHeightSeekBar?.min = 20f
        mView?.turnBackHeightSeekBar?.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams?) {

            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {

            }

            // The value is saved only when the finger lifts, not while dragging. It is written
            // under whichever backHeightKey initView chose above.
            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {
                val progress = seekBar?.progress
                mView?.turnBackHeightSeekBar?.setProgress(progress?.toFloat()!!)
                PreferencesUtils.getInstance().putInt(backHeightKey, progress!!)
                LogX.e("设置的值：" + PreferencesUtils.getInstance().getInt(backHeightKey, 0))
            }
        })
        //Test GPS timeout
        mView?.gpsTestTimeout?.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Only editor action 6 is handled. For any other action the method returns false,
                // so the editor's default handling continues.
                if (actionId == 6) {
                    (v?.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                        v?.windowToken,0
                    )

                    // Appending an empty string turns the text into a plain String, so a blank
                    // field is caught by the next check.
                    val strGPSTimeOut = (mView?.gpsTestTimeout?.text.toString()) +""
                    if ("" != strGPSTimeOut) {
                        val intTimeout = Integer.valueOf(strGPSTimeOut)
                        // Accepts 5 through 30 inclusive. For example, 30 is stored and the action
                        // is consumed, while 31 or 4 triggers a toast, resets the field to 15 and
                        // stores 15.
                        if (5 <= intTimeout && intTimeout < 31) {
                            PreferencesUtils.getInstance()
                                .putInt("SETTING_OTHER_TEST_GPS_TIMEOUT_H501M", intTimeout)
                            // Only a valid entry returns true. Both reset paths fall through to
                            // return false.
                            return true
                        } else {
                            app?.toastUtil?.showToast(activity, resources.getString(R.string.setting_input_value_erroe))
                            mView?.gpsTestTimeout?.setText("15")
                            PreferencesUtils.getInstance()
                                .putInt("SETTING_OTHER_TEST_GPS_TIMEOUT_H501M", 15)
                        }
                    } else {
                        app?.toastUtil?.showToast(activity, resources.getString(R.string.setting_input_value_erroe))
                        mView?.gpsTestTimeout?.setText("15")
                        PreferencesUtils.getInstance()
                            .putInt("SETTING_OTHER_TEST_GPS_TIMEOUT_H501M", 15)
                    }
                }
                return false
            }
        })
        // 启动配对
        mView?.startBinding?.setOnClickListener {
            // Binding is refused when the aircraft is disconnected or any motor state other than
            // stopped is reported.
            if (!drone!!.airConnectionStatus.isAirConnection) {
                app?.toastUtil?.showToast(activity, resources.getString(R.string.disconnected))
            } else if (drone!!.airMode.motorStatus != H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value) {
                app?.toastUtil?.showToast(
                    activity, AlretraApplication.getApplication().resources.getString(R.string.alretra_501_air_is_running)
                )
            } else {
                // Stores the bind request in preferences, then asks the host activity through
                // cancelDialog to close the settings.
                PreferencesUtils.getInstance().putBoolean(Constants.H517A_REQUEST_BIND, true)
                listener!!.cancelDialog()
            }
        }
        //启动取消配对
        mView?.cancelBindingStstus?.setOnClickListener {

        }
        //罗盘校准
        mView?.callCalibrationGeomagnetic?.setOnClickListener {
            // The guard order matters. airIsEquipmentCertification opens the certification screen
            // and finishes the activity on failure, so it must run only after the connection check
            // has passed.
            if (!airIsConnection()) return@setOnClickListener
            if (!airIsEquipmentCertification()) return@setOnClickListener
            // Only a stopped-motor state and a passing checkDo let the request through. The flag
            // is written to preferences before the activity is finished.
            if (drone!!.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value) {
                if (checkDo()) {
                    PreferencesUtils.getInstance()
                        .putBoolean(Constants.H517A_REQUAST_CALLCALIBRATION_GEOMAGNETIC, true)
                    activity!!.finish()
                }
            } else {
                app?.toastUtil?.showToast(
                    activity, resources.getString(R.string.alretra_501_air_is_running)
                )
            }
        }
        //水平校准(粗调)
        mView?.compassHorizontalCalibration?.setOnClickListener {

            if (!airIsConnection()) return@setOnClickListener
            if (!airIsEquipmentCertification()) return@setOnClickListener

            // A missing airMode is treated like running motors, so the level calibration is
            // refused until the aircraft reports its mode.
            if (drone?.airMode == null || drone?.airMode?.motorStatus != H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value) {
                app?.toastUtil?.showToast(
                    activity, resources.getString(R.string.alretra_501_air_is_running)
                )
            } else {
                if (checkDo()) {
                    // H717CK and H717CP first get an explanatory dialog, horizontalTips, whose
                    // confirm button writes the same H517A_CALLCALIBRATION_LEVEL flag. Other
                    // models write the flag and finish immediately.
                    if ("H717CK" == droneName || "H717CP" == droneName) {
                        horizontalTips()
                    } else {
                        PreferencesUtils.getInstance().putBoolean(Constants.H517A_CALLCALIBRATION_LEVEL, true)
                        activity!!.finish()
                    }
                }
            }
        }
        //推力校准
        mView?.tlyCalibration?.setOnClickListener {

            if (!airIsConnection()) return@setOnClickListener
            if (!airIsEquipmentCertification()) return@setOnClickListener

            // Same guards as the compass calibration. The CALLCALIBRATION_TLY flag is set in
            // preferences before the activity is finished.
            if (drone!!.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value) {
                if (checkDo()) {
                    PreferencesUtils.getInstance().putBoolean(Constants.CALLCALIBRATION_TLY, true)
                    activity!!.finish()
                }
            } else {
                app?.toastUtil?.showToast(
                    activity, resources.getString(R.string.alretra_501_air_is_running)
                )
            }
        }
        //IMU校准
        mView?.imuCalibration?.setOnClickListener {

            if (!airIsConnection()) return@setOnClickListener
            if (!airIsEquipmentCertification()) return@setOnClickListener

            // Unlike the other calibrations, this one opens IMUCalibrationActivity directly, then
            // finishes the host activity.
            if (drone!!.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value) {
                if (checkDo()) {
                    val intent = Intent()
                    if (context != null) intent.setClass(
                        context!!, IMUCalibrationActivity::class.java
                    )
                    if (context != null) context!!.startActivity(intent)
                    activity!!.finish()
                }
            } else {
                app?.toastUtil?.showToast(
                    activity, resources.getString(R.string.alretra_501_air_is_running)
                )
            }
        }
        //启动GPS检测
        mView?.startGPSTest?.setOnClickListener {
            // Only a known, disconnected status is refused. If airConnectionStatus is null, the
            // GPS check screen still opens.
            if (drone?.airConnectionStatus != null && !drone?.airConnectionStatus!!.isAirConnection) {
                app?.toastUtil?.showToast(activity, resources.getString(R.string.disconnected))
            }else{
                startActivity(Intent(activity, CheckGPSDialog::class.java))
                if (activity != null) activity!!.finish()
            }
        }
        //参数档
        mView?.parameterSpinners?.setOnClickListener {
            // The popup is sized to the parameter field's width so the drop-down aligns with it.
            val width = mView?.parameterSpinners?.width
            LogX.e("---->  $width ")
            mSpinerPopWindow?.width = width!!
            mSpinerPopWindow?.isFocusable = false
            mSpinerPopWindow?.isClippingEnabled = false
            mSpinerPopWindow?.showAsDropDown(mView?.parameterSpinners)
        }
        // The certification labels are filled only when connected. The ALRETRA_HEARTBEAT branch of
        // onDroneEvent repeats this same choice on every heartbeat.
        if (drone?.airConnectionStatus?.isAirConnection!!) {
            if (drone!!.airRelayEquipmentCertification.isAirEquipmentCertification) {
                mView?.otherAuthenticationStatus?.text =
                    AlretraApplication.getApplication().resources.getString(R.string.alretra_501_setting_other_equipment_certification_yes)
                mView?.startBinding!!.text = AlretraApplication.getApplication().resources.getString(R.string.h517_setting_aircraft_14_1)
            } else {
                mView?.startBinding!!.text = AlretraApplication.getApplication().resources.getString(R.string.h517_setting_aircraft_14)
                mView?.otherAuthenticationStatus!!.text =
                    AlretraApplication.getApplication().resources.getString(R.string.alretra_501_setting_other_equipment_certification_no)
            }
        }
        // Outside test mode, models for which FunctionServiceConfig reports the APRON function get
        // a toast, and the stored IS_AUTO_PARK value is not changed.
        mView?.openAutoPark?.setOnClickListener {
            if (!Utils.isTestMode()){
                val modelName: String? = drone?.airBaseParameters?.modelName
                if (FunctionServiceConfig.showFunction(modelName,FunctionServiceConfig.Function.APRON)){
                    app?.toastUtil?.showToast(activity, resources.getString(R.string.cam_unuse_text1))
                    return@setOnClickListener
                }
            }
            // Passes the current stored value. setIsOpenPark writes its inverse, so each tap
            // toggles the setting.
            setIsOpenPark(PreferencesUtils.getInstance().getBoolean(Constants.IS_AUTO_PARK, false))
        }
        //电源选项开关
        mView?.powerOption?.setOnClickListener {
            // Toggles APP_CONTLOR between 0 and 1, and any stored value other than 1 counts as 0.
            // A value of 1 shows the zino_grid_line_swith_off image, matching getPreference.
            val appControlStatus =
                PreferencesUtils.getInstance().getInt("APP_CONTLOR", 0)
            if (appControlStatus == 1) {
                PreferencesUtils.getInstance().putInt("APP_CONTLOR", 0)
                mView?.powerOption?.setImageResource(R.drawable.zino_grid_line_swith_on)
            } else {
                PreferencesUtils.getInstance().putInt("APP_CONTLOR", 1)
                mView?.powerOption?.setImageResource(R.drawable.zino_grid_line_swith_off)
            }
        }
        //开启关闭风力
        mView?.windOption?.setOnClickListener {
            // For every model except H817C9, the wind switch can change only while avoidanceStatus
            // is 0. A missing drone or airMode is refused the same way.
            if ("H817C9" != drone?.airBaseParameters?.airSelectMode) {
                if(drone == null
                    || drone?.airMode == null
                    || drone?.airMode!!.avoidanceStatus != 0){
                    app?.toastUtil?.showToast(
                        AlretraDroneApplication.getApplication(),
                        resources.getString(R.string.bz_tip8)
                    )
                    return@setOnClickListener
                }
            }
            // setWind receives the current stored value and writes its inverse.
            setWind(PreferencesUtils.getInstance().getBoolean(Constants.WIND_OPTION, false))

        }
        mView?.ivAirGroundClearance?.setOnClickListener {
            // setAirGroundClearance gets the stored flag and writes its inverse, so the tap
            // toggles the ground-clearance display.
            setAirGroundClearance(
                PreferencesUtils.getInstance().getBoolean(Constants.IS_SHOW_AIR_GROUND_CLEARANCE, false),
            )

        }
        //QSM
        mView?.qsmOption?.setOnClickListener {
            // A current status of 0 becomes 1, and any other value, including null, becomes 0. The
            // switch image is not changed here; it is redrawn through setQSMMode when the next
            // AVOIDANCE_STATUS event reports the new state.
            var qSMSwitchStatus = drone?.run { airMode?.smQStatus }
            qSMSwitchStatus=if (qSMSwitchStatus == 0) 1 else 0
            drone?.sendMsgAPIH517A?.setSM(
                qSMSwitchStatus, 1,
                PreferencesUtils.getInstance().getInt("APP_CONTLOR", 0)
            )

        }
        //HSM
        mView?.hsmOption?.setOnClickListener {
            // Same flip as QSM, but sent with selector 2 to the same setSM call. The image follows
            // from the next AVOIDANCE_STATUS event via setHSMMode.
            var hSMSwitchStatus = drone?.run { airMode?.smHStatus }
            hSMSwitchStatus = if (hSMSwitchStatus == 0) 1 else 0
            drone?.sendMsgAPIH517A?.setSM(
                hSMSwitchStatus, 2,
                PreferencesUtils.getInstance().getInt("APP_CONTLOR", 0)
            )

        }
        //GL
        mView?.glOption?.setOnClickListener {
            // Flips glStatus 0 to 1 and any other value to 0. setGLMode redraws the switch when
            // the aircraft reports back.
            var glStatus = drone?.run { airMode?.glStatus }
            glStatus = if (glStatus == 0) 1 else 0
            drone?.sendMsgAPIH517A?.setGL(
                glStatus, PreferencesUtils.getInstance().getInt("APP_CONTLOR", 0)
            )
        }
        //TOF开关机
        mView?.TOFOption?.setOnClickListener {
            // The user action for the flight record is set before the command is sent, so it
            // reflects the requested state, not a confirmed one.
            var tofXStatus = drone?.run { airMode?.tofXStatus }
            tofXStatus =
                if (tofXStatus == 0) 1 else 0
            if (tofXStatus == 1){
                H517Constant.cUserAction = H517Constant.UserAction.FlyRecord_UserAction_openTOF.value
            }else{
                H517Constant.cUserAction = H517Constant.UserAction.FlyRecord_UserAction_closeTOF.value
            }
            drone?.sendMsgAPIH517A?.setTOF(
                tofXStatus, Common.HBS_DEVICE_ORIENTATION.DEVICE_ORIENTATION_BOTTOM.value,
                1
            )
        }
        //bypass按钮
        mView?.tvBypassBtn?.setOnClickListener {
             // The three avoidance buttons are locked and dimmed before any check. Even a tap that
             // is refused below keeps them disabled for the three seconds of the timer.
             mView?.bypassProgress?.visibility = View.VISIBLE
             mView?.airStopProgress?.visibility = View.GONE
             mView?.aFCloseProgress?.visibility = View.GONE
             mView?.bzOperateContent?.alpha = 0.3f
             mView?.tvBypassBtn?.isEnabled = false
            mView?.tvAirStopBtn?.isEnabled = false
            mView?.tvAFCloseBtn?.isEnabled = false

            //开启定时器 3秒后恢复按钮状态
            RxTimerUtil.timer("bzFasterProgress", 3000, object : RxTimerUtil.IRxNext {
                override fun doNext(number: Long) {
                    mView?.bypassProgress?.visibility = View.GONE
                     mView?.airStopProgress?.visibility = View.GONE
                     mView?.aFCloseProgress?.visibility = View.GONE
                     mView?.bzOperateContent?.alpha = 1f
                     mView?.tvBypassBtn?.isEnabled = true
                    mView?.tvAirStopBtn?.isEnabled = true
                    mView?.tvAFCloseBtn?.isEnabled = true
                }
            })
            // The checks run in this order: connection, motors running, wind option, sport remote
            // mode, camera temperature, then avoidance update or calibration state. The first one
            // that fails shows its toast and stops. All checks after the motor test apply only
            // when avoidance is currently off (status 0).
            if (!drone?.airConnectionStatus?.isAirConnection!!) {
                app?.toastUtil?.showToast(
                    AlretraDroneApplication.getApplication(),
                    resources.getString(R.string.h_air_disconnected)
                )
                return@setOnClickListener
            }
            if (!drone?.airHeartBeat?.isMotorRunning!!) {
                app?.toastUtil?.showToast(
                    AlretraDroneApplication.getApplication(),
                    resources.getString(R.string.alretra_501_open_fly)
                )
                return@setOnClickListener
            }
            val bzWindOptionConfig = PreferencesUtils.getInstance().getBoolean(Constants.WIND_OPTION, false)
            // With avoidance off, turning it on is refused while the wind option is enabled. This
            // is the reverse of the wind switch, which can change only while avoidance is off.
            if(drone?.airMode != null
                && drone?.airMode!!.avoidanceStatus == 0 && bzWindOptionConfig){
                app?.toastUtil?.showToast(
                    AlretraDroneApplication.getApplication(),
                    resources.getString(R.string.bz_tip7)
                )
                return@setOnClickListener
            }
            if (drone?.airMode != null && drone?.airMode!!.avoidanceStatus == 0){
                val ht016 = drone?.ht016
                if (ht016 != null){
                    if (ht016.remoteModeType == com.bridalor.utils.Constants.RemoteModeType.remote_mode_sport.value){
                        app?.toastUtil?.showToast(
                            AlretraDroneApplication.getApplication(),
                            resources.getString(R.string.bz_tip6)
                        )
                        return@setOnClickListener
                    }
                }
            }
            if (drone?.airMode != null && drone?.airMode!!.avoidanceStatus == 0){
                if (AirType.isAvoidanceFeaturesPlaneType(drone)) {
                    // Cameras reporting a temperature above 95 block turning avoidance on. The
                    // same threshold is checked again in startAvoidance.
                    val camTemperature = drone?.hCamera?.camTemperature?.toInt()
                    if (camTemperature!! > 95) {
                        app?.toastUtil?.showToast(
                            AlretraDroneApplication.getApplication(),
                            resources.getString(R.string.tips27)
                        )
                        return@setOnClickListener
                    }
                }
            }
            if (drone?.airMode != null && drone?.airMode!!.avoidanceStatus == 0){
                // Newer versions need avoidanceTargetSystem to equal HBS_CALIB_REQUIRED_BUTT. Any
                // other value, or missing avoidance data, goes to bzUpdateNewTips with mode 2
                // instead of sending the command.
                if (drone?.hCamera != null && drone?.hCamera!!.isAvoidanceNewVersion == 1) {
                    if (drone?.avoidanceData == null || drone?.avoidanceData!!.avoidanceTargetSystem != H517Constant.HBS_CalibRequired.HBS_CALIB_REQUIRED_BUTT.value) {
                        bzUpdateNewTips(2)
                        return@setOnClickListener
                    }
                } else {//兼容老版本的图传
                    // Older versions look at the forward and back updateStatus. Any value above 0
                    // shows bzUpdateTips, whose confirm button can still force the command through
                    // startAvoidance.
                    val isForwardHasUpdate = drone?.run {
                        if (avoidanceData?.forward != null){
                            avoidanceData?.forward
                        } else null
                    }?.updateStatus
                    if (isForwardHasUpdate!! > 0) {
                        bzUpdateTips(2)
                        return@setOnClickListener
                    }
                    val isBackHasUpdate = drone?.run {
                        if (avoidanceData?.back != null){
                            avoidanceData?.back
                        } else null
                    }?.updateStatus
                    if (isBackHasUpdate!! > 0) {
                        bzUpdateTips(2)
                        return@setOnClickListener
                    }
                }
            }

            // The flags are set from the current status so the next setAssistedFlightView call can
            // toast once. For example, tapping bypass at status 0 sets the AF flag, and the later
            // mode 2 render shows the detour toast and clears it.
            if (drone?.airMode != null && drone?.airMode!!.avoidanceStatus == 0) {
                isClickAVBt_open = true
                isClickAVBt_close = false
                isClickAFBt_open = true //开启跟飞
            } else if (drone?.airMode != null && drone?.airMode!!.avoidanceStatus == 1) {
                isClickAVBt_close = true
                isClickAVBt_open = false
                isClickAFBt_open = true //开启跟飞
            } else if (drone?.airMode != null && drone?.airMode!!.avoidanceStatus == 2) {
                isClickAVBt_close = true
                isClickAVBt_open = true
                isClickAFBt_open = false //关闭跟飞
            }

            // Mode 2 is requested. The page does not redraw itself here; it waits for
            // AVOIDANCE_STATUS to call setAssistedFlightView.
            drone?.sendMsgAPIH517A?.setAvoidance(
                2,
                PreferencesUtils.getInstance().getInt("APP_CONTLOR", 0)
            )

        }
        //停控按钮
        mView?.tvAirStopBtn?.setOnClickListener {
            // Same locking and the same three-second timer as the bypass button, with only the
            // stop progress indicator visible.
            mView?.bypassProgress?.visibility = View.GONE
            mView?.airStopProgress?.visibility = View.VISIBLE
            mView?.aFCloseProgress?.visibility = View.GONE
            mView?.bzOperateContent?.alpha = 0.3f
            mView?.tvBypassBtn?.isEnabled = false
            mView?.tvAirStopBtn?.isEnabled = false
            mView?.tvAFCloseBtn?.isEnabled = false

            //开启定时器 3秒后恢复按钮状态
            RxTimerUtil.timer("bzFasterProgress", 3000, object : RxTimerUtil.IRxNext {
                override fun doNext(number: Long) {
                     mView?.bypassProgress?.visibility = View.GONE
                     mView?.airStopProgress?.visibility = View.GONE
                     mView?.aFCloseProgress?.visibility = View.GONE
                    mView?.bzOperateContent?.alpha = 1f
                    mView?.tvBypassBtn?.isEnabled = true
                    mView?.tvAirStopBtn?.isEnabled = true
                    mView?.tvAFCloseBtn?.isEnabled = true
                }
            })
            // The same check chain as bypass. When a check fails, the tip dialogs are opened with
            // mode 1, so a forced start through startAvoidance requests this mode.
            if (!drone?.airConnectionStatus?.isAirConnection!!) {
                app?.toastUtil?.showToast(
                    AlretraDroneApplication.getApplication(),
                    resources.getString(R.string.h_air_disconnected)
                )
                return@setOnClickListener
            }
            if (!drone?.airHeartBeat?.isMotorRunning!!) {
                app?.toastUtil?.showToast(
                    AlretraDroneApplication.getApplication(),
                    resources.getString(R.string.alretra_501_open_fly)
                )
                return@setOnClickListener
            }
            val bzWindOptionConfig =
                PreferencesUtils.getInstance().getBoolean(Constants.WIND_OPTION, false)
            if(drone?.airMode != null
                && drone?.airMode!!.avoidanceStatus == 0 && bzWindOptionConfig){
                app?.toastUtil?.showToast(
                    AlretraDroneApplication.getApplication(),
                    resources.getString(R.string.bz_tip7)
                )
                return@setOnClickListener
            }
            if (drone?.airMode != null && drone?.airMode!!.avoidanceStatus == 0){
                val ht016 = drone?.ht016
                if (ht016 != null){
                    if (ht016.remoteModeType == com.bridalor.utils.Constants.RemoteModeType.remote_mode_sport.value){
                        app?.toastUtil?.showToast(
                            AlretraDroneApplication.getApplication(),
                            resources.getString(R.string.bz_tip6)
                        )
                        return@setOnClickListener
                    }
                }

            }
            if (drone?.airMode != null && drone?.airMode!!.avoidanceStatus == 0){
                if (AirType.isAvoidanceFeaturesPlaneType(drone)) {
                    val camTemperature = drone?.hCamera?.camTemperature?.toInt()
                    if (camTemperature!! > 95) {
                        app?.toastUtil?.showToast(
                            AlretraDroneApplication.getApplication(),
                            resources.getString(R.string.tips27)
                        )
                        return@setOnClickListener
                    }
                }
            }
            if (drone?.airMode != null && drone?.airMode!!.avoidanceStatus == 0){
                if (drone?.hCamera != null && drone?.hCamera!!.isAvoidanceNewVersion == 1) {
                    if (drone?.avoidanceData == null || drone?.avoidanceData!!.avoidanceTargetSystem != H517Constant.HBS_CalibRequired.HBS_CALIB_REQUIRED_BUTT.value) {
                        bzUpdateNewTips(1)
                        return@setOnClickListener
                    }
                } else {//兼容老版本的图传
                    val isForwardHasUpdate = drone?.run {
                        if (avoidanceData?.forward != null){
                            avoidanceData?.forward
                        } else null
                    }?.updateStatus
                    if (isForwardHasUpdate!!> 0) {
                        bzUpdateTips(1)
                        return@setOnClickListener
                    }
                    val isBackHasUpdate = drone?.run {
                        if (avoidanceData?.back != null){
                            avoidanceData?.back
                        } else null
                    }?.updateStatus
                    if (isBackHasUpdate!! > 0) {
                        bzUpdateTips(1)
                        return@setOnClickListener
                    }

                }
            }
            // Flag setup matches bypass. Going from status 0 or 2 to mode 1 leaves
            // isClickAVBt_open set, and the mode 1 render consumes it to show the hover toast.
            if (drone?.airMode != null && drone?.airMode!!.avoidanceStatus == 0) {
                isClickAVBt_open = true
                isClickAVBt_close = false
                isClickAFBt_open = true //开启跟飞
            } else if (drone?.airMode != null && drone?.airMode!!.avoidanceStatus == 1) {
                isClickAVBt_close = true
                isClickAVBt_open = false
                isClickAFBt_open = true //开启跟飞
            } else if (drone?.airMode != null && drone?.airMode!!.avoidanceStatus == 2) {
                isClickAVBt_close = true
                isClickAVBt_open = true
                isClickAFBt_open = false //关闭跟飞
            }
            // Requests mode 1 with the current APP_CONTLOR value.
            drone?.sendMsgAPIH517A?.setAvoidance(
                1,
                PreferencesUtils.getInstance().getInt("APP_CONTLOR", 0)
            )

        }
        //关闭避障按钮
        mView?.tvAFCloseBtn?.setOnClickListener {

            // Locks the buttons for three seconds like the other two buttons, even when the press
            // turns out to have no effect.
            mView?.bypassProgress?.visibility = View.GONE
            mView?.airStopProgress?.visibility = View.GONE
            mView?.aFCloseProgress?.visibility = View.VISIBLE
            mView?.bzOperateContent?.alpha = 0.3f
            mView?.tvBypassBtn?.isEnabled = false
            mView?.tvAirStopBtn?.isEnabled = false
            mView?.tvAFCloseBtn?.isEnabled = false

            //开启定时器 3秒后恢复按钮状态
            RxTimerUtil.timer("bzFasterProgress", 3000, object : RxTimerUtil.IRxNext {
                override fun doNext(number: Long) {
                    mView?.bypassProgress?.visibility = View.GONE
                    mView?.airStopProgress?.visibility = View.GONE
                    mView?.aFCloseProgress?.visibility = View.GONE
                    mView?.bzOperateContent?.alpha = 1f
                    mView?.tvBypassBtn?.isEnabled = true
                    mView?.tvAirStopBtn?.isEnabled = true
                    mView?.tvAFCloseBtn?.isEnabled = true
                }
            })

            // When avoidance is already off, the tap returns silently without a toast or a
            // command. Unlike the other two buttons, this one does not check whether the motors
            // are running.
            if (drone?.airMode != null && drone?.airMode!!.avoidanceStatus == 0){
                return@setOnClickListener
            }
            if (!drone?.airConnectionStatus?.isAirConnection!!) {
                app?.toastUtil?.showToast(
                    activity,
                    resources.getString(R.string.h_air_disconnected)
                )
                return@setOnClickListener
            }

            // From status 1 or 2 the close flag is set, so the mode 0 render that follows shows
            // the close toast once.
            if (drone?.airMode != null && drone?.airMode!!.avoidanceStatus == 0) {
                isClickAVBt_open = true
                isClickAVBt_close = false
                isClickAFBt_open = true //开启跟飞
            } else if (drone?.airMode != null && drone?.airMode!!.avoidanceStatus == 1) {
                isClickAVBt_close = true
                isClickAVBt_open = false
                isClickAFBt_open = true //开启跟飞
            } else if (drone?.airMode != null && drone?.airMode!!.avoidanceStatus == 2) {
                isClickAVBt_close = true
                isClickAVBt_open = true
                isClickAFBt_open = false //关闭跟飞
            }

            // Requests mode 0, which setAssistedFlightView draws as the closed state.
            drone?.sendMsgAPIH517A?.setAvoidance(
                0,
                PreferencesUtils.getInstance().getInt("APP_CONTLOR", 0)
            )

        }
        // Runs after backHeightKey has been chosen above, so the return-height slider is seeded
        // from the key for this aircraft type.
        getPreference()
        // Outside test mode, APRON models always get IS_AUTO_PARK cleared. This runs after
        // getPreference has drawn the switch from the old value.
        if (!Utils.isTestMode()){
            val modelName: String? = drone?.airBaseParameters?.modelName
            if (FunctionServiceConfig.showFunction(modelName,FunctionServiceConfig.Function.APRON)){
                 PreferencesUtils.getInstance().putBoolean(Constants.IS_AUTO_PARK, false)
            }
        }
    }

    /**
     * Draws the three avoidance buttons for mode 0, 1 or 2. Any other value leaves the view
     * unchanged. Each branch checks the matching click flag and clears it, so the toast and the
     * recorded user action happen once after a tap, not on every repeated status event.
     */
    private fun setAssistedFlightView(mode: Int) {
        when (mode) {
            0 -> { // 关闭
                mView?.imgAFLable?.setImageResource(R.drawable.icon_graphic_obstacle_avoidance_not_connected)
                mView?.imgAFTipLable?.setImageResource(R.drawable.image_graphic_obstacle_avoidance_not_connected)
                mView?.tvAFCloseBtn?.setBackgroundResource(R.drawable.shape_assistrd_flight_btn_bg3)
                mView?.tvAirStopBtn?.setBackgroundResource(R.drawable.shape_assistrd_flight_btn_bg0)
                mView?.tvBypassBtn?.setBackgroundResource(R.drawable.shape_assistrd_flight_btn_bg0)
                mView?.tvBypassBtn?.isSelected = false
                mView?.vAFBtnLine1?.visibility = View.VISIBLE
                mView?.tvAirStopBtn?.isSelected = false
                mView?.vAFBtnLine2?.visibility = View.GONE
                mView?.tvAFCloseBtn?.isSelected = true
                mView?.assistedFlightTip?.text = activity?.getString(R.string.bz_tip3)

                // 避障关闭
                if (isClickAVBt_close) {
                    H517Constant.cUserAction = H517Constant.UserAction.UA_Close_ObstacleStop.value
                    isClickAVBt_close = false
                    app?.toastUtil?.showToast(activity, resources.getString(R.string.av_tips2))
                }
            }
            1 -> { // 悬停
                mView?.imgAFLable?.setImageResource(R.drawable.icon_graphic_obstacle_avoidance)
                mView?.imgAFTipLable?.setImageResource(R.drawable.image_graphic_obstacle_avoidance)
                mView?.tvAFCloseBtn?.setBackgroundResource(R.drawable.shape_assistrd_flight_btn_bg0)
                mView?.tvAirStopBtn?.setBackgroundResource(R.drawable.shape_assistrd_flight_btn_bg2)
                mView?.tvBypassBtn?.setBackgroundResource(R.drawable.shape_assistrd_flight_btn_bg0)
                mView?.tvBypassBtn?.isSelected = false
                mView?.vAFBtnLine1?.visibility = View.GONE
                mView?.tvAirStopBtn?.isSelected = true
                mView?.vAFBtnLine2?.visibility = View.GONE
                mView?.tvAFCloseBtn?.isSelected = false
                mView?.assistedFlightTip?.text = activity?.getString(R.string.bz_tip2)

                // 避障开启 - 悬停
                if (isClickAVBt_open) {
                    H517Constant.cUserAction = H517Constant.UserAction.UA_Open_ObstacleStop.value
                    isClickAVBt_open = false
                    app?.toastUtil?.showToast(activity, resources.getString(R.string.av_tips1))
                }
            }
            2 -> { // 迂回
                mView?.imgAFLable?.setImageResource(R.drawable.icon_graphic_obstacle_avoidance_detour_02)
                mView?.imgAFTipLable?.setImageResource(R.drawable.image_obstacle_avoidance_detour)
                mView?.tvAFCloseBtn?.setBackgroundResource(R.drawable.shape_assistrd_flight_btn_bg0)
                mView?.tvAirStopBtn?.setBackgroundResource(R.drawable.shape_assistrd_flight_btn_bg0)
                mView?.tvBypassBtn?.setBackgroundResource(R.drawable.shape_assistrd_flight_btn_bg1)
                mView?.tvBypassBtn?.isSelected = true
                mView?.vAFBtnLine1?.visibility = View.GONE
                mView?.tvAirStopBtn?.isSelected = false
                mView?.vAFBtnLine2?.visibility = View.VISIBLE
                mView?.tvAFCloseBtn?.isSelected = false
                mView?.assistedFlightTip?.text = activity?.getString(R.string.obstacle_avoidance_behavior_tip1)

                // 避障开启迂回
                if (isClickAFBt_open) {
                    H517Constant.cUserAction = H517Constant.UserAction.UA_Open_AssistedFlightStop.value
                    isClickAFBt_open = false
                    app?.toastUtil?.showToast(activity, resources.getString(R.string.av_tips3))
                }
            }
        }
    }

    // Refuses the action (with a toast) while the aircraft is in mode 17 or a timed capture is ongoing.
    fun checkDo(): Boolean {
        // Passes when airCurrentMode is not 17 or mode data is missing, and the camera's
        // timerCamStatus is not VPS_CTIS_ST_ONGOING. A null drone counts as passing both
        // conditions.
        if (drone == null || drone?.airMode == null || drone!!.airMode.airCurrentMode != 17) {
            if (drone == null || drone?.hCamera == null || drone?.hCamera?.timerCamStatus != H717CameraParamenter.VPS_CTIS_ST_E.VPS_CTIS_ST_ONGOING.value) {
                return true
            }
        }
        // The toast is shown only on refusal, so callers only need to check the return value.
        app?.toastUtil?.showToast(activity, resources.getString(R.string.zino_album_tip3))
        return false
    }

    /**
     * Receives the current stored value and stores its inverse. A new value of true shows the
     * zino_grid_line_swith_off image, which is the same mapping getPreference uses.
     */
    private fun setIsOpenPark(isOpen: Boolean) {
        if (isOpen) {
            PreferencesUtils.getInstance().putBoolean(Constants.IS_AUTO_PARK, false)
            mView?.openAutoPark?.setImageResource(R.drawable.zino_grid_line_swith_on)
        } else {
            PreferencesUtils.getInstance().putBoolean(Constants.IS_AUTO_PARK, true)
            mView?.openAutoPark?.setImageResource(R.drawable.zino_grid_line_swith_off)
        }
    }

    private fun setWind(isClose: Boolean) {
        // Stores the inverse of the value passed in, then reads it back to choose the image.
        // Callers pass the current stored value, so this acts as a toggle.
        PreferencesUtils.getInstance().putBoolean(Constants.WIND_OPTION, !isClose)
        if (PreferencesUtils.getInstance().getBoolean(Constants.WIND_OPTION, false)) {
            mView?.windOption?.setImageResource(R.drawable.zino_grid_line_swith_off)
        } else {
            mView?.windOption?.setImageResource(R.drawable.zino_grid_line_swith_on)
        }
    }

    private fun setAirGroundClearance(isClose: Boolean) {
        // Same toggle pattern as setWind, for IS_SHOW_AIR_GROUND_CLEARANCE.
        PreferencesUtils.getInstance().putBoolean(Constants.IS_SHOW_AIR_GROUND_CLEARANCE, !isClose)
        if (PreferencesUtils.getInstance().getBoolean(Constants.IS_SHOW_AIR_GROUND_CLEARANCE, false)) {
            mView?.ivAirGroundClearance?.setImageResource(R.drawable.zino_grid_line_swith_off)
        } else {
            mView?.ivAirGroundClearance?.setImageResource(R.drawable.zino_grid_line_swith_on)
        }
    }

    /**
     * These four image setters are called only from the AVOIDANCE_STATUS branch, with status == 1
     * as the argument. A true value shows the zino_grid_line_swith_off image and any other status
     * shows swith_on.
     */
    private fun setQSMMode(opt: Boolean) {
        if (opt) {
            mView?.qsmOption?.setImageResource(R.drawable.zino_grid_line_swith_off)
        } else {
            mView?.qsmOption?.setImageResource(R.drawable.zino_grid_line_swith_on)
        }
    }

    private fun setHSMMode(opt: Boolean) {
        if (opt) {
            mView?.hsmOption?.setImageResource(R.drawable.zino_grid_line_swith_off)
        } else {
            mView?.hsmOption?.setImageResource(R.drawable.zino_grid_line_swith_on)
        }
    }

    private fun setGLMode(opt: Boolean) {
        if (opt) {
            mView?.glOption?.setImageResource(R.drawable.zino_grid_line_swith_off)
        } else {
            mView?.glOption?.setImageResource(R.drawable.zino_grid_line_swith_on)
        }
    }

    private fun setTOFMode(opt: Boolean) {
        if (opt) {
            mView?.TOFOption?.setImageResource(R.drawable.zino_grid_line_swith_off)
        } else {
            mView?.TOFOption?.setImageResource(R.drawable.zino_grid_line_swith_on)
        }
    }

    /**
     *
     *  根据用户偏好设置刷新界面数据
     *
     * */
    private fun getPreference() {

        // The GPS timeout field defaults to 15, which is the same value the editor listener writes
        // back on invalid input.
        val openGpsTime =
            PreferencesUtils.getInstance().getInt("SETTING_OTHER_TEST_GPS_TIMEOUT_H501M", 15)
        mView?.gpsTestTimeout?.setText("$openGpsTime")

        // The return height is read from the key initView chose, falling back to
        // AirType.isFlightdataDefaultHeight(drone) when nothing has been stored.
        val backHeight = if (AirType.isDetect517or117PlaneType(drone!!.airBaseParameters.airSelectMode)) {
            PreferencesUtils.getInstance().getInt(backHeightKey, AirType.isFlightdataDefaultHeight(drone))
        } else {
            PreferencesUtils.getInstance().getInt(backHeightKey, AirType.isFlightdataDefaultHeight(drone))
        }
        mView?.turnBackHeightSeekBar?.progress=backHeight

        // Each switch below uses the same mapping: a stored value of true or 1 shows
        // zino_grid_line_swith_off, and anything else shows zino_grid_line_swith_on.
        if(PreferencesUtils.getInstance().getBoolean(Constants.IS_AUTO_PARK, false) == true){
            mView?.openAutoPark?.setImageResource(R.drawable.zino_grid_line_swith_off)
        }else {
            mView?.openAutoPark?.setImageResource(R.drawable.zino_grid_line_swith_on)
        }

        if(PreferencesUtils.getInstance().getBoolean(Constants.WIND_OPTION, false) == true){
            mView?.windOption?.setImageResource(R.drawable.zino_grid_line_swith_off)
        }else {
            mView?.windOption?.setImageResource(R.drawable.zino_grid_line_swith_on)
        }

        if(PreferencesUtils.getInstance().getBoolean(Constants.IS_SHOW_AIR_GROUND_CLEARANCE, false) == true){
            mView?.ivAirGroundClearance?.setImageResource(R.drawable.zino_grid_line_swith_off)
        }else {
            mView?.ivAirGroundClearance?.setImageResource(R.drawable.zino_grid_line_swith_on)
        }

        if(PreferencesUtils.getInstance().getInt("APP_CONTLOR", 0) == 1){
            mView?.powerOption?.setImageResource(R.drawable.zino_grid_line_swith_off)
        }else {
            mView?.powerOption?.setImageResource(R.drawable.zino_grid_line_swith_on)
        }
    }

    private fun initParameterList() {
        // A fresh list and popup are built on each call. Entry order is index 0, 1, 2, which
        // getUnit and itemClickListener rely on.
        parameterList = ArrayList()
        parameterList?.add(getString(R.string.h517_setting_aircraft_60))
        parameterList?.add(getString(R.string.h517_setting_aircraft_65))
        parameterList?.add(getString(R.string.h517_setting_aircraft_61))
        mSpinerPopWindow = SpinerPopWindow(activity as Activity?, parameterList, itemClickListener)
    }

    private fun getUnit() {
        // An index outside 0 to 2 leaves the label at whatever text the layout already holds.
        when(PreferencesUtils.getInstance().getInt(Constants.H517A_PARAMETERS_UNIT, 0)){
            0->mView?.parameterSpinners?.setText(getString(R.string.h517_setting_aircraft_60))
            1->mView?.parameterSpinners?.setText(getString(R.string.h517_setting_aircraft_65))
            2->mView?.parameterSpinners?.setText(getString(R.string.h517_setting_aircraft_61))
        }

        // Maps the stored fill-light index 0 to 3 back to the labels of parameterListLight. Other
        // values leave the label unchanged.
        when(PreferencesUtils.getInstance().getInt(Constants.FILL_LIGHT_STATUS, 0)){
            0->mView?.lightSpiner?.setText(getString(R.string.zino_video_auto))
            1->mView?.lightSpiner?.setText(getString(R.string.open))
            2->mView?.lightSpiner?.setText(getString(R.string.setting_map_calibration_close))
            3->mView?.lightSpiner?.setText(getString(R.string.tips50))
        }

    }

    /**
     * Passes if either the aircraft or the repeater is certified. Otherwise it opens
     * EquipmentCertificationDialog and finishes the host activity before returning false, so
     * callers must stop without touching the activity afterwards.
     */
    private fun airIsEquipmentCertification(): Boolean {
        //判断是否认证成功
        var isEquipmentCertification: Boolean = drone!!.airRelayEquipmentCertification.isAirEquipmentCertification || drone!!.airRelayEquipmentCertification.isRepeaterEquipmentCertification
        if (!isEquipmentCertification) {
            val intent = Intent(activity as Context?, EquipmentCertificationDialog::class.java)
            startActivity(intent)
            activity!!.finish()
        }
        return isEquipmentCertification
    }

    /**
     * Shows the disconnected toast and returns false when the aircraft is not connected. The toast
     * is skipped if app is null.
     */
    private fun airIsConnection(): Boolean {
        if (!drone!!.airConnectionStatus.isAirConnection){
            if (app != null){
                app?.getToastUtil()?.showToast(activity as Context?, resources.getString(R.string.disconnected));
            }
            return false
        }
        return true
    }

    /**
     * The drone parameter shadows the field of the same name, so every branch reads the instance
     * passed with the event.
     */
    override fun onDroneEvent(event: DroneEventsType, drone: AlretraDrone, mObjece: Any) {
        when (event) {
            DroneEventsType.UPDATE_MAX_HEIGHT_INFO -> {
                // Reveals the max-height row the first time a connected aircraft reports support.
                // The GONE check keeps showMaxHeightSet from running again on every report.
                if (drone.airConnectionStatus.isAirConnection() && drone.airBaseParameters.isMaxHeightSupported) {
                    if(mView?.maxFlyHeightLay!!.getVisibility() == GONE){
                        showMaxHeightSet()
                    }
                }
                // A report confirms the pending change only if it equals the slider value. For
                // example, sending 150 and receiving 150 re-enables the slider, stores 150 and
                // gives a return-height bound of min(150, 500) = 150.
                if(isSendMaxFlyHeightSetMessage){
                    if(drone.airBaseParameters.maxFlightHeight == mView?.maxFlyHeightSeekBar!!.getProgress()){
                        isSendMaxFlyHeightSetMessage = false
                        mView?.maxFlyHeightSeekBar?.setEnabled(true)
                        curMaxFlyHeight = drone.airBaseParameters.maxFlightHeight
                        PreferencesUtils.getInstance().putInt(maxFlyHeightKey,curMaxFlyHeight)
                        maxReturnHeight = Math.min(curMaxFlyHeight, this.MAX_HEIGHT)
                        // The return-height progress is read before setMax and written back
                        // afterwards, then saved under backHeightKey, so the stored value matches
                        // what the slider shows after the new bound is applied.
                        val previousBackHeight = mView?.turnBackHeightSeekBar?.progress!!

                        mView?.turnBackHeightSeekBar?.setMax(maxReturnHeight.toFloat())
                        mView?.turnBackHeightSeekBar?.customTickTexts(arrayOf("20m", maxReturnHeight.toString() + "m"))
                        mView?.turnBackHeightSeekBar?.setProgress(previousBackHeight.toFloat())

                        PreferencesUtils.getInstance().putInt(backHeightKey,mView?.turnBackHeightSeekBar?.progress!!)

                        val maxHeightValue = PreferencesUtils.getInstance().getInt("MaxHeight_117a", 500)
                        if(maxHeightValue > curMaxFlyHeight) {
                            PreferencesUtils.getInstance().putInt("MaxHeight_117a", maxHeightValue)
                        }
                        val flightdataDefaultHeight = PreferencesUtils.getInstance().getInt("DefaultHeight_117a", AirType.isFlightdataDefaultHeight(
                            drone
                        ))
                        if(flightdataDefaultHeight > curMaxFlyHeight) {
                            PreferencesUtils.getInstance().putInt("DefaultHeight_117a", flightdataDefaultHeight)
                        }
                    }
                }

            }

            DroneEventsType.ALRETRA_HEARTBEAT -> {
                // Refreshes the certification and bind labels on every heartbeat while connected.
                // When disconnected, the labels keep their last text.
                if(drone.airConnectionStatus.isAirConnection()){
                    if(drone.airRelayEquipmentCertification.isAirEquipmentCertification()){
                        mView?.otherAuthenticationStatus!!.setText(AlretraApplication.getApplication().getResources().getString(R.string.alretra_501_setting_other_equipment_certification_yes))
                        mView?.startBinding!!.setText(AlretraApplication.getApplication().getResources().getString(R.string.h517_setting_aircraft_14_1))
                    }else{
                        mView?.startBinding!!.setText(AlretraApplication.getApplication().getResources().getString(R.string.h517_setting_aircraft_14))
                        mView?.otherAuthenticationStatus!!.setText(AlretraApplication.getApplication().getResources().getString(R.string.alretra_501_setting_other_equipment_certification_no))
                    }
                }
            }

            DroneEventsType.ALRETRA_AIR_DISCONNECTION -> {
                // On disconnection, the compass and sensor text goes back to its normal colours
                // and the tips16 message.
                setStatus()
            }

            DroneEventsType.ALRETRA_CALIBRATION_WRONG -> {
                zhinanzhenStauts(true)
            }

            DroneEventsType.ALRETRA_CALIBRATION_NORMAL -> {
                zhinanzhenStauts(false)
            }

            DroneEventsType.HE_TOF_REFRESH -> {
                mView?.glQuality?.setText(java.lang.String.valueOf(drone.tofParameter?.glQuality))
                mView?.imuTemperature?.setText(java.lang.String.valueOf(drone.airBaseParameters?.imuTemperature) + "°C")
            }

            DroneEventsType.ALRETRA_SENSOR_STATUS -> {
                // Each sensor event posts its own check 500 ms later. Several events in quick
                // succession queue several checks, and each one reads the current sensor flags
                // when it runs.
                if(errorCanShow) {
                    val message = Message()
                    message.what = 1
                    mMyHandler?.sendMessageDelayed(message, 500)
                }
            }

            DroneEventsType.ALRETRA_BATTERY -> {
                // The cycle-number row is shown for H117M and hidden for every other model, using
                // the value from battery.voltage0.
                if ("H117M" == droneName) {
                    mView?.batteryCycleNumberLine?.setVisibility(VISIBLE)
                    mView?.batteryCycleNumberLay?.setVisibility(VISIBLE)
                    mView?.batteryCycleNumber?.setText(java.lang.String.valueOf(drone.battery?.voltage0))
                } else {
                    mView?.batteryCycleNumberLine?.setVisibility(GONE)
                    mView?.batteryCycleNumberLay?.setVisibility(GONE)
                }
                // The version row requires both H117M and a version above 0. Otherwise it is
                // hidden again on every battery event.
                if ("H117M" == droneName && drone.battery?.batteryVersionH117M!! > 0) {
                    mView?.batteryVersionLine?.setVisibility(VISIBLE)
                    mView?.batteryVersionLay?.setVisibility(VISIBLE)
                    mView?.batteryVersion?.setText(java.lang.String.valueOf(drone.battery?.batteryVersionH117M))
                } else {
                    mView?.batteryVersionLine?.setVisibility(GONE)
                    mView?.batteryVersionLay?.setVisibility(GONE)
                }
            }

            DroneEventsType.AVOIDANCE_STATUS -> {
                // This is where the avoidance buttons and the QSM, HSM, GL and TOF switches catch
                // up with commands sent from the click handlers.
                if(AirType.isAssistedFlightPlaneType(drone)) {
                    mView?.assistedFlightLay?.setVisibility(VISIBLE)
                    setAssistedFlightView(drone.airMode?.avoidanceStatus!!)
                }else{
                    mView?.assistedFlightLay?.setVisibility(GONE)
                }
                setQSMMode(drone.airMode.smQStatus == 1)
                setHSMMode(drone.airMode.smHStatus == 1)
                setGLMode(drone.airMode.glStatus == 1)
                setTOFMode(drone.airMode.tofXStatus == 1)
            }

            DroneEventsType.ALRETRA_RID_HB -> {
                // Reveals the remote ID row once the aircraft sends its heartbeat. The row is not
                // hidden again anywhere in this class.
                mView?.llRemotelyRID!!.setVisibility(VISIBLE)
            }

            else -> {}
        }
    }

    /**
     * Used on disconnection to reset both calibration texts to their normal colours.
     */
    private fun setStatus() {
        zhinanzhenStauts(false)

        val str = getString(R.string.tips16)
        compassStauts(false, str)
    }

    /**
     * true paints the compass calibration button red and its label yellow, and false restores
     * mediumturquoise and white. It relies on app being set in onCreateView.
     */
    private fun zhinanzhenStauts(opt: Boolean) {
        if (opt) {
            mView?.callCalibrationGeomagnetic?.setTextColor(
                ContextCompat.getColor(app!! as Context, R.color.red)
            )
            mView?.zhinanzhen?.setTextColor(
                ContextCompat.getColor(app!! as Context, R.color.yellow)
            )
        } else {
            mView?.callCalibrationGeomagnetic?.setTextColor(
                ContextCompat.getColor(app!! as Context, R.color.mediumturquoise)
            )
            mView?.zhinanzhen?.setTextColor(
                ContextCompat.getColor(app!! as Context, R.color.white)
            )
        }
    }

    /**
     * Same colour scheme as zhinanzhenStauts, applied to the level calibration button and
     * compassText, and it also replaces the message text.
     */
    private fun compassStauts(opt: Boolean, str: String) {
        if (opt) {
            mView?.compassHorizontalCalibration?.setTextColor(
                ContextCompat.getColor(app!! as Context, R.color.red)
            )
            mView?.compassText?.text = str
            mView?.compassText?.setTextColor(
                ContextCompat.getColor(app!! as Context, R.color.yellow)
            )
        } else {
            mView?.compassHorizontalCalibration?.setTextColor(
                ContextCompat.getColor(app!! as Context, R.color.mediumturquoise)
            )
            mView?.compassText?.text = str
            mView?.compassText?.setTextColor(
                ContextCompat.getColor(app!! as Context, R.color.white)
            )
        }
    }

    /**
     * Acts as an open/close toggle. The first call shows WaypointFragment in aricraftFragment and
     * binds the header back button to this same method, so the next tap takes the else branch,
     * removes the page and shows the scroll view again.
     */
    private fun addAirCraft() {
        if (null == waypointFragment) {
            if (null != mView) {
                mView!!.aircraftScrollView.visibility = View.GONE
            }
            if (null != mView) {
                mView!!.aricraftFragment.visibility = View.VISIBLE
            }
            waypointFragment = WaypointFragment()
            // Uses the child fragment manager with a state-loss-tolerant commit, so the page can
            // be swapped even after state has been saved.
            childFragmentManager.beginTransaction()
                .replace(R.id.aricraftFragment, waypointFragment!!)
                .commitAllowingStateLoss()
            setHead(view!!, true, getString(R.string.setting_ari_craft), true, false)
            mView!!.h501mSettingHead.settingBack.setOnClickListener { addAirCraft() }
        } else {
            setHead(view!!, false, "", true, false)
            if (null != waypointFragment && null != activity) {
                if (null != mView) {
                    mView!!.aricraftFragment.visibility = View.GONE
                }
                childFragmentManager.beginTransaction()
                    .remove(waypointFragment!!)
                    .commitAllowingStateLoss()
                // Clearing the field is what makes the next call open the page again.
                waypointFragment = null
                mView?.aircraftScrollView?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Same toggle pattern as addAirCraft, but it goes through the parent fragmentManager with a
     * plain commit and shows RIDFragment in the same container.
     */
    private fun remotelyRID() {
        if (null == remotelyRIDFragment) {
            if (null != mView) {
                mView!!.aircraftScrollView.visibility = View.GONE
            }
            if (null != mView) {
                mView!!.aricraftFragment.visibility = View.VISIBLE
            }
            remotelyRIDFragment = RIDFragment()
            fragmentManager?.beginTransaction()
                ?.replace(R.id.aricraftFragment, remotelyRIDFragment!!)
                ?.commit()
            setHead(view!!, true, getString(R.string.drone_system_remote_id), true, false)
            mView!!.h501mSettingHead.settingBack.setOnClickListener { remotelyRID() }
        } else {
            setHead(view!!, false, "", true, false)
            if (null != remotelyRIDFragment && null != activity) {
                if (null != mView) {
                    mView!!.aricraftFragment.visibility = View.GONE
                }
                fragmentManager?.beginTransaction()
                    ?.remove(remotelyRIDFragment!!)
                    ?.commit()
                remotelyRIDFragment = null
                mView?.aircraftScrollView?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Same toggle pattern as addAirCraft, for OtherSettingFragment. All three pages share
     * aricraftFragment and the header back button, and each rebinds the back listener to its own
     * method.
     */
    private fun addOtherSetting() {
        if (null == otherSettingFragment) {
            if (null != mView) {
                mView!!.aircraftScrollView.visibility = View.GONE
            }
            if (null != mView) {
                mView!!.aricraftFragment.visibility = View.VISIBLE
            }
            otherSettingFragment = OtherSettingFragment()
            childFragmentManager.beginTransaction()
                .replace(R.id.aricraftFragment, otherSettingFragment!!)
                .commitAllowingStateLoss()
            setHead(view!!, true, getString(R.string.h517_setting_aircraft_4), true, false)
            mView!!.h501mSettingHead.settingBack.setOnClickListener { addOtherSetting() }
        } else {
            setHead(view!!, false, "", true, false)
            if (null != otherSettingFragment && null != activity) {
                if (null != mView) {
                    mView!!.aricraftFragment.visibility = View.GONE
                }
                childFragmentManager.beginTransaction()
                    .remove(otherSettingFragment!!)
                    .commitAllowingStateLoss()
                otherSettingFragment = null
                mView?.aircraftScrollView?.visibility = View.VISIBLE
            }
        }
    }

    override fun onStop() {
        // Closes both drop-downs when the fragment stops, so neither stays attached to a window
        // that is no longer visible.
        if (null != mSpinerPopWindow) {
            mSpinerPopWindow!!.dismiss()
        }
        if (null != mSpinerPopWindowLight) {
            mSpinerPopWindowLight!!.dismiss()
        }
        super.onStop()
    }

    /**
     * Unregisters from drone events and drops queued sensor checks, so neither the event callbacks
     * nor the handler touch the page after it is destroyed.
     */
    override fun onDestroy() {
        if (null != mSpinerPopWindow) {
            mSpinerPopWindow!!.dismiss()
        }
        if (null != mSpinerPopWindowLight) {
            mSpinerPopWindowLight!!.dismiss()
        }
        if (null != drone) {
            drone!!.events?.removeDroneListener(this)
        }
        if (null != mMyHandler) {
            mMyHandler!!.removeCallbacksAndMessages(null)
        }
        mMyHandler = null
        super.onDestroy()
    }

    /**
     * Shows the low battery return option and toggles it on tap.
     */
    private fun h117MBattery() {
        mView?.lowBatteryLay?.visibility = View.VISIBLE
        mView?.batteryLine?.visibility = View.VISIBLE
        // Flips LOWPOWER_RETURN_BACK_OFF and redraws through getPreferenceBack, so the stored
        // value is always what the image reflects.
        mView?.lowBatteryImage?.setOnClickListener {
            if (PreferencesUtils.getInstance().getBoolean("LOWPOWER_RETURN_BACK_OFF", false)) {
                PreferencesUtils.getInstance().putBoolean("LOWPOWER_RETURN_BACK_OFF", false)
            } else {
                PreferencesUtils.getInstance().putBoolean("LOWPOWER_RETURN_BACK_OFF", true)
            }
            getPreferenceBack()
        }
    }

    /**
     * When the option is off, the zino_grid_line_swith_on image and tip2 are shown; when it is on,
     * swith_off and tip1.
     */
    private fun lowpowerBackOff(isOff: Boolean) {
        if (isOff) {
            mView?.lowBatteryImage?.setImageResource(R.drawable.zino_grid_line_swith_on)
            mView?.lowBatteryTip?.text = getText(R.string.low_battery_option_tip2)
        } else {
            mView?.lowBatteryImage?.setImageResource(R.drawable.zino_grid_line_swith_off)
            mView?.lowBatteryTip?.text = getText(R.string.low_battery_option_tip1)
        }
    }

    private fun getPreferenceBack() {
        // The setting defaults to false, so the first render shows the swith_off image and tip1.
        val isOff = PreferencesUtils.getInstance().getBoolean("LOWPOWER_RETURN_BACK_OFF", false)
        lowpowerBackOff(isOff)
    }

    /**
     * Builds the dialog only when none exists. The dismiss listener clears the field, so the next
     * tap after closing builds a new one.
     */
    private fun horizontalTips() {
        if (btrTipsDialgo == null) {
            val picGif = AirImage.optCalibrationPageAircraftGif(drone)
            btrTipsDialgo = CommonDialog.BuilderType(activity)
                .setDialogType(CommonDialog.PIC_TIPS)
                .setContent(R.string.tips47)
                .setPicGif(picGif)
                .setRightButton(
                    R.string.alretra_hy007_start_calibration
                ) { dialog: DialogInterface, v: Int ->
                    PreferencesUtils.getInstance().putBoolean(
                        Constants.H517A_CALLCALIBRATION_LEVEL, true
                    )
                    // The confirm button stores the level calibration request, then finishes the
                    // host activity before dismissing the dialog.
                    activity!!.finish()
                    dialog.dismiss()
                }
                .setLeftButton(
                    R.string.cancel
                ) { dialog: DialogInterface, v: Int -> dialog.dismiss() }
                .setDisListener { dialog: DialogInterface? ->
                    if (null != btrTipsDialgo) {
                        btrTipsDialgo!!.userOnDismiss()
                    }
                    btrTipsDialgo = null
                }
                .build()
            if (null != btrTipsDialgo) {
                btrTipsDialgo!!.show()
            }
        }
    }

    /**
     * Same flow as horizontalTips, but with a title and without the aircraft GIF. It uses its own
     * field, so the two dialogs do not share state.
     */
    private fun horizontalH817Tips() {
        if (btrTipsH817Dialgo == null) {
            btrTipsH817Dialgo = CommonDialog.BuilderType(
                activity
            )
                .setDialogType(CommonDialog.TITLE_TIPS)
                .setContent(R.string.tips47)
                .setTitle(R.string.title_alert)
                .setRightButton(
                    R.string.alretra_hy007_start_calibration
                ) { dialog: DialogInterface, v: Int ->
                    PreferencesUtils.getInstance().putBoolean(
                        Constants.H517A_CALLCALIBRATION_LEVEL, true
                    )
                    activity!!.finish()
                    dialog.dismiss()
                }
                .setLeftButton(
                    R.string.cancel
                ) { dialog: DialogInterface, v: Int -> dialog.dismiss() }
                .setDisListener { dialog: DialogInterface? ->
                    if (null != btrTipsH817Dialgo) {
                        btrTipsH817Dialgo!!.userOnDismiss()
                    }
                    btrTipsH817Dialgo = null
                }
                .build()
            if (null != btrTipsH817Dialgo) {
                btrTipsH817Dialgo!!.show()
            }
        }
    }

    /**
     * 避障更新提示对话框
     * **/
    fun bzUpdateTips(mode: Int){
        // Chooses the title and buttons from the forward and back updateStatus. For non-717 types,
        // a status of 2 on either side gives tips35 with an empty right label, and 3 gives tips39.
        // For 717 types, 2 gives tips35, and 4 gives tips33 with tips32. Otherwise the defaults
        // are tips33, cancel and tips32.
        val set717BzUpdateTips = AirType.isSet717BzUpdateTips(drone)
        var title = String.format(getString(R.string.tips33), drone?.airBaseParameters?.airSelectMode?.uppercase(Locale.ROOT))
        var startString: Int = R.string.cancel
        var endString: String? = if(set717BzUpdateTips) activity!!.resources.getString(R.string.tips32) else activity?.resources?.getString(R.string.tips32)
        if(!set717BzUpdateTips){
            // The checks run in order, so a 2 on either side takes priority. For example, forward
            // 3 and back 2 select tips35, not tips39.
            if(drone?.avoidanceData?.forward?.updateStatus!! == 2
                    || drone?.avoidanceData?.back?.updateStatus!! == 2){
                title = String.format(getString(R.string.tips35), drone?.airBaseParameters?.airSelectMode?.uppercase(Locale.ROOT))
                startString = R.string.h501m_surround_study_tip14
                endString = ""
            }else if(drone?.avoidanceData?.forward?.updateStatus!! == 3
                    || drone?.avoidanceData?.back?.updateStatus!! == 3){
                title = String.format(getString(R.string.tips39), drone?.airBaseParameters?.airSelectMode?.uppercase(Locale.ROOT))
                startString = R.string.h501m_surround_study_tip14
            }
        }else{
            if(drone?.avoidanceData?.forward?.updateStatus!! == 2
                    || drone?.avoidanceData?.back?.updateStatus!! == 2){
                title = String.format(getString(R.string.tips35), drone?.airBaseParameters?.airSelectMode?.uppercase(Locale.ROOT))
                startString = R.string.h501m_surround_study_tip14
                endString = ""
            }else if(drone?.avoidanceData?.forward?.updateStatus!! == 4
                    || drone?.avoidanceData?.back?.updateStatus!! == 4){
                title = String.format(getString(R.string.tips33), drone?.airBaseParameters?.airSelectMode?.uppercase(Locale.ROOT))
                startString = R.string.h501m_surround_study_tip14
                endString = activity!!.resources.getString(R.string.tips32)
            }
        }
        // A new dialog is built on each call and replaces the field. The right button skips the
        // update check and goes straight to startAvoidance with the mode passed in.
        bzUpdateTipsDig = CommonDialog.BuilderType(activity as Context?).setDialogType(CommonDialog.TITLE_TIPS).setTitle(R.string.title_alert).setContent(title).
            setDisListener {
                bzUpdateTipsDig = null
            }.
            setLeftButton(startString){ di,i->
                di.dismiss()
            }.
                setRightButton(endString){ di,i->
                    startAvoidance(mode)
                    di.dismiss()
                }.build()
        bzUpdateTipsDig?.show()
    }

    /**
     * 按避障标定需求提示用户
     * **/
    fun bzUpdateNewTips(mode: Int) {
        // A MUST calibration requirement shows only the guide dialog, which has no way to start
        // avoidance.
        if(drone?.avoidanceData != null){
            if(drone?.avoidanceData?.avoidanceTargetSystem == H517Constant.HBS_CalibRequired.HBS_CALIB_REQUIRED_MUST.value){
                //直接弹出提示框
                bzGuidTips(R.string.hubsna_zino_exit_title,R.string.avoidance_data_tip)
                return
            }
        }
        // NEED or UNKNOWN offer a dialog whose right button forces startAvoidance. Any other
        // value, including missing avoidance data, gets the tips41 toast instead.
        if(drone?.avoidanceData?.avoidanceTargetSystem == H517Constant.HBS_CalibRequired.HBS_CALIB_REQUIRED_NEED.value
            || drone?.avoidanceData?.avoidanceTargetSystem == H517Constant.HBS_CalibRequired.HBS_CALIB_REQUIRED_UNKNOWN.value){
        if(!AirType.isSet717BzUpdateTips(drone)){
            bzUpdateNewTipsDig = CommonDialog.BuilderType(activity as Context?).setDialogType(CommonDialog.TITLE_TIPS).setTitle(R.string.title_alert).setContent(
                String.format(getString(R.string.tips33), drone?.airBaseParameters?.airSelectMode?.uppercase(Locale.ROOT))).
                    setDisListener {

                    }.
                    setLeftButton(R.string.h501m_surround_study_tip14){ di,i-> di.dismiss() }.
                    setRightButton(R.string.tips32,{ di,i-> startAvoidance(mode)
                        di.dismiss()
                    }).build()
            bzUpdateNewTipsDig?.show()
        }else{
            bzUpdateNewTipsDig = CommonDialog.BuilderType(activity as Context?).setDialogType(CommonDialog.TITLE_TIPS).setTitle(R.string.title_alert).setContent(
                String.format(getString(R.string.tips33), drone?.airBaseParameters?.airSelectMode?.uppercase(Locale.ROOT))).
                    setDisListener {

                    }.
                    setLeftButton(R.string.h501m_surround_study_tip14){ di,i-> di.dismiss() }.
                    setRightButton(R.string.tips32,{ di,i-> startAvoidance(mode)
                        di.dismiss()
                    }).build()
            bzUpdateNewTipsDig?.show()
        }
        }else{
            app?.toastUtil?.showToast(AlretraDroneApplication.application, resources.getString(R.string.tips41))
        }
    }

    /**
     * Builds the dialog only once at a time, and the dismiss listener clears the field. The left
     * button has an empty label and no action; only the right button closes the dialog.
     */
    private fun bzGuidTips(title: Int, content: Int) {
        if(bzGuidTipsDig == null){
            bzGuidTipsDig = CommonDialog.BuilderType(activity as Context?).setDialogType(CommonDialog.TITLE_TIPS).setTitle(title)
                .setContent(content).
                setDisListener { bzGuidTipsDig = null }.
                setLeftButton(""){ di,i->
                }.setRightButton(R.string.h501m_surround_study_tip14){ di,i->
                    di.dismiss()
                }.build()

            bzGuidTipsDig?.show()
        }
    }

//     endregion
    fun startAvoidance(mode: Int) {

        // The final path for forced starts from the tip dialogs. It repeats the camera temperature
        // check and the motor check, but not the update or calibration checks.
        if (AirType.isAvoidanceFeaturesPlaneType(drone)) {
            val temp: Int =drone?.hCamera?.camTemperature?.toInt()!!
            if (temp > 95) {
                app?.toastUtil?.showToast(
                    AlretraDroneApplication.getApplication(),
                    AlretraDroneApplication.getApplication().getString(R.string.tips27)
                )
                return
            }
        }
        var isOpen = drone?.airHeartBeat?.isMotorRunning!!
        if (isOpen) {
            // The forced-open user action is recorded before the command is sent, so it is logged
            // even though the aircraft may not yet have confirmed it.
            H517Constant.cUserAction = H517Constant.UserAction.UA_ForceOpen_Obstacle.value
            drone?.sendMsgAPIH517A?.setAvoidance(mode,PreferencesUtils.getInstance().getInt("APP_CONTLOR",0))
        } else {
            app?.toastUtil?.showToast(AlretraDroneApplication.getApplication(),AlretraDroneApplication.getApplication().getString(R.string.alretra_501_open_fly))
        }

    }

    //     region*****************************显示最大飞行高度**********************************************
    private fun showMaxHeightSet() {

        // Takes the aircraft's reported height whenever it differs from the local copy, and stores
        // it under maxFlyHeightKey.
        if (drone == null || drone?.airBaseParameters == null ||
            curMaxFlyHeight != drone?.airBaseParameters?.maxFlightHeight) {
            curMaxFlyHeight = drone?.airBaseParameters?.maxFlightHeight!!
            PreferencesUtils.getInstance().putInt(maxFlyHeightKey, curMaxFlyHeight)
        }

        // The ceiling is 120 for mini types in the European Union region and 800 otherwise. For
        // example, a mini reporting 500 there is clamped to 120, and that value is stored.
        var maxSetHeight = if(AirType.isMiniPlaneType(drone) &&
            Utils.isEuropeanUnionLocationOrNull()==RIDData.COUNTRY_REGION.COUNTRY_REGION_EUROPEAN_UNION.value()) 120 else 800

        if (curMaxFlyHeight > maxSetHeight) {
            curMaxFlyHeight = maxSetHeight
            PreferencesUtils.getInstance().putInt(maxFlyHeightKey, curMaxFlyHeight)
        }
        mView?.maxFlyHeightLay?.visibility = View.VISIBLE
        // The slider spans 25 up to the ceiling, with end ticks showing those two values.
        mView?.maxFlyHeightSeekBar?.max = maxSetHeight.toFloat()
        mView?.maxFlyHeightSeekBar?.min = 25f
        mView?.maxFlyHeightSeekBar?.customTickTexts(arrayOf("25m", "${maxSetHeight}m"))
        mView?.maxFlyHeightSeekBar?.progress = curMaxFlyHeight

        // Each call replaces the previous listener, so calling this method again from onDroneEvent
        // does not stack handlers.
        mView?.maxFlyHeightSeekBar?.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams?) {
                seekParams?.progress
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {
                seekBar?.progress
            }

            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {
                val seekValue = seekBar?.progress!!
                mView?.maxFlyHeightSeekBar?.progress = seekValue

                LogX.e("kai.wen log 设置的值：$seekValue")

                // 从120米以下调到120米以上时先弹框确认
                val mLastVal = PreferencesUtils.getInstance().getInt(maxFlyHeightKey,curMaxFlyHeight)
                if(mLastVal <= 120 && seekValue > 120){
                    showSetFlyHeightDialogTips(seekValue,mLastVal)
                    return
                }
                sendFlyHeightMessage(seekValue)

            }

        })

        // For example, a ceiling of 800 gives a return-height bound of 500, and a ceiling of 300
        // gives 300.
        maxReturnHeight = Math.min(curMaxFlyHeight,MAX_HEIGHT)
    }

    private fun showSetFlyHeightDialogTips(seekBarValue:Int,lastHeightValue:Int){
        // Ignores the request while the previous dialog is still showing, so repeated slider
        // releases do not stack dialogs.
        if (flyHeightTipsDialog != null) {
            if (flyHeightTipsDialog!!.isShowing) return
        }
        flyHeightTipsDialog = DarkCommonDialog.BuilderType(activity)
            .setDialogType(DarkCommonDialog.TITLE_TIPS)
            .setTitle(R.string.set_fly_height_tips_title)
            .setContent(R.string.set_fly_height_tips_content)
            .setLeftButton(R.string.alretra_501_video_corp_cancel) { dlg, _ ->
                dlg.dismiss()

                // Cancel moves the slider back to the previous height and sends nothing, so the
                // aircraft keeps its ceiling.
                mView?.maxFlyHeightSeekBar?.progress = lastHeightValue

            }
            .setRightButton(R.string.terms_explain1) { dlg, _ ->
                dlg.dismiss()

                // Confirm sends the dragged value. The local value changes only after the aircraft
                // echoes it back.
                sendFlyHeightMessage(seekBarValue)
            }
            .build()

        flyHeightTipsDialog!!.show()

    }

    private fun sendFlyHeightMessage(seekBarValue:Int){
        // Sends nothing when disconnected. In that case the slider keeps the dragged position but
        // nothing is stored.
        if (drone?.airConnectionStatus?.isAirConnection!!) {
            mView!!.maxFlyHeightSeekBar.setEnabled(false)
            isSendMaxFlyHeightSetMessage = true
            drone!!.sendMsgAPIH517A.sendMaxFlyHeight(seekBarValue)
            // 2秒后恢复滑杆可用
            RxTimerUtil.timer("setMaxFlyHeigtTimeOut", 2000) {
                isSendMaxFlyHeightSetMessage = false
                mView!!.maxFlyHeightSeekBar.isEnabled = true
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels the max-height timer by its tag, so it cannot run against the binding after the
        // view is gone.
        RxTimerUtil.cancel("setMaxFlyHeigtTimeOut")
    }

    /**
     * 判断传感器状态
     */
    @SuppressLint("HandlerLeak")
    inner class MyHandler(activity: Fragment) : Handler(Looper.getMainLooper()) {
        /**
         * Holds the fragment weakly and handles only what == 1. The sensor checks run in priority
         * order, and the first failure shows its toast.
         */
        val mActivityReference = WeakReference(activity)
        override fun handleMessage(msg: Message) {
            if (mActivityReference.get() == null || msg.what != 1) {
                return
            }
            var isOpen = false
            var str = ""
            // Priority order is gyro init, accel init, gyro health, accel health, gyro pass, then
            // accel pass. Only the first failing sensor is reported on each run.
            if (!drone?.airSysStatus?.SENSOR_3D_GYRO_INIT!!) {//陀螺仪
                str = resources.getString(R.string.h501m_sensor_status_3)
                app?.toastUtil?.showToast(AlretraDroneApplication.getApplication(),str)
                isOpen = true
            }
            else if (!drone?.airSysStatus?.SENSOR_3D_ACCEL_INIT!!) { //加速度
                str = resources.getString(R.string.h501m_sensor_status_4)
                app?.toastUtil?.showToast(AlretraDroneApplication.getApplication(),str)
                isOpen = true
            } else if (!drone?.airSysStatus?.SENSOR_3D_GYRO_HEAKTH!!) { //陀螺仪校验是否正常
                str = resources.getString(R.string.h501m_sensor_status_8)
                app?.toastUtil?.showToast(AlretraDroneApplication.getApplication(),str)
                isOpen = true
            }
            else if (!drone?.airSysStatus?.SENSOR_3D_ACCEL_HEAKTH!!) { //加速度检验是否正常
                str = resources.getString(R.string.h501m_sensor_status_9)
                app?.toastUtil?.showToast(AlretraDroneApplication.getApplication(),str)
                isOpen = true
            } else if (!drone?.airSysStatus?.SENSOR_3D_GYRO_PASS!!) { //陀螺仪选择是否通过
                str = resources.getString(R.string.h501m_sensor_status_12)
                app?.toastUtil?.showToast(AlretraDroneApplication.getApplication(),str)
                isOpen = true
            }  else if (!drone?.airSysStatus?.SENSOR_3D_ACCEL_PASS!!) { // 加速计
                str = resources.getString(R.string.h501m_sensor_status_13)
                app?.toastUtil?.showToast(AlretraDroneApplication.getApplication(),str)
                isOpen = true
            }
            // A failure paints the level calibration text red and yellow with that sensor's
            // message. If all checks pass, the normal colours and tips16 are restored.
            if (isOpen) {
                compassStauts(true, str)
            } else {
                compassStauts(false, getString(R.string.tips16))
            }
        }
    }
}
