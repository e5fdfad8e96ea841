package com.alretra.drone.h517A.view.setting.aircraft

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.databinding.H517aSettingAircraftBinding
import com.alretra.drone.h517A.view.setting.SettingBaseFragment
import com.alretra.drone.h517A.view.setting.adapter.SpinerPopWindow
import com.alretra.drone.utils.APPSetting
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.preference.PreferencesUtils
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.utils.AirType

class FlightDataFragment : SettingBaseFragment(), AlretraDroneInterfaces.OnDroneListener {
    private var isClickAFBt_open: Boolean = false
    private var isClickAVBt_close: Boolean = false
    private var isClickAVBt_open: Boolean = false
    private lateinit var view: View
    private var mView: H517aSettingAircraftBinding? = null
     private var mMyHandler: MyHandler? = null
    private var mSpinerPopWindow: SpinerPopWindow<String>? = null
    private var mSpinerPopWindowLight: SpinerPopWindow<String>? = null
    private var listener: OnCancelSettingDialog? = null
    private var droneName: String? = null
    private var app: AlretraDroneApplication? = null
    private var drone: AlretraDrone? = null
    private var parameterListLight: MutableList<String>? = null

    interface OnCancelSettingDialog {
        fun cancelDialog();
    }

    // Inflates the layout, wires the listeners and shows or hides the rows that apply to the aircraft type.
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        mView = H517aSettingAircraftBinding.inflate(inflater, container, false);
        view = mView!!.root
        app = activity?.application as AlretraDroneApplication
        drone = app?.drone
        droneName = drone?.airBaseParameters?.airSelectMode
        // drone must be set on the application before this view is built, or this !! throws. The
        // listener is registered on every view creation.
        drone!!.events.addDroneListener(this)
        isClickAVBt_open = false
        isClickAVBt_close = false
        isClickAFBt_open = false
        initView()
        setHead(view,false,"",true,false)
        // The hosting activity must implement OnCancelSettingDialog, or this cast throws.
        listener = activity as OnCancelSettingDialog
        mMyHandler = MyHandler(this)
        // Any touch on the scroll area closes both dropdowns. Returning false lets the scroll view
        // still handle the touch and keep scrolling.
        mView?.aircraftScrollView?.setOnTouchListener { v, event ->
            if (mSpinerPopWindow != null) {
                mSpinerPopWindow!!.dismiss()
            }
            if (mSpinerPopWindowLight != null) {
                mSpinerPopWindowLight!!.dismiss()
            }
            false
        }
        // Aircraft-specific rows are shown or hidden by exact name match on airSelectMode; a null
        // or unknown name skips every name-based branch here.
        if ("H517A" == droneName) {
            mView?.compassContent?.text = getString(R.string.status_list_text11)
        }
        if ("H517P" == droneName || "H117M" == droneName) {
            mView?.imuContent?.text = ""
        }
        if ("H117M" == droneName) {
            mView?.batteryCycleNumberLine?.visibility = View.VISIBLE
            mView?.batteryCycleNumberLay?.visibility = View.VISIBLE
            mView?.batteryCycleNumber?.text =
                drone?.battery?.voltage0.toString()
            // Only checked when the aircraft name is H117M; the !! throws if the battery, or this
            // version field, is null.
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
            // Only read for assisted-flight aircraft; the !! throws if airMode or its
            // avoidanceStatus is null.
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
        // The power and app-control rows appear only for avoidance aircraft with DEVELOPER_MODE
        // stored as true. Showing them also writes 0 to APP_CONTLOR each time the view is built.
        if (AirType.isAvoidancePlaneType(drone) && PreferencesUtils.getInstance().getBoolean("DEVELOPER_MODE", false)) {
            mView?.powerLine?.visibility = View.VISIBLE
            mView?.powerLay?.visibility = View.VISIBLE
            mView?.powerSetLay?.visibility = View.VISIBLE
            mView?.powerOption?.visibility = View.VISIBLE
            mView?.appControl?.visibility = View.VISIBLE
            PreferencesUtils.getInstance().putInt("APP_CONTLOR", 0)
        }
        // The IMU row is shown for H117M, H517P and H717-type aircraft. The first two also had
        // their IMU content text cleared above.
        if ("H117M" == droneName || "H517P" == droneName || AirType.isH717Type(drone)
        ) {
            mView?.imuLay?.visibility = View.VISIBLE
            mView?.imuLine?.visibility = View.VISIBLE
        }
        if (AirType.isH717Type(drone)) {
            mView?.tlyLay?.visibility = View.VISIBLE
            mView?.tlyLine?.visibility = View.VISIBLE
        }
        // Hides the apron row for H717F aircraft that are not H717S. This can hide a row made
        // visible elsewhere.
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
        if (APPSetting.isCn) {
            mView?.flyHeightRuleLay?.visibility = View.VISIBLE
            // The stored flyHeightRule value defaults to true when unset. True shows the "off"
            // image and false shows the "on" image.
            if (PreferencesUtils.getInstance().getBoolean(Constants.flyHeightRule, true)) {
                mView?.flyHeightRuleOption?.setImageResource(R.drawable.zino_grid_line_swith_off)
            } else {
                mView?.flyHeightRuleOption?.setImageResource(R.drawable.zino_grid_line_swith_on)
            }
            mView?.flyHeightRuleOption?.setOnClickListener {
                // The click flips isSelected and stores the new value, but the image set above is
                // not changed here.
                mView?.flyHeightRuleOption?.isSelected = !mView?.flyHeightRuleOption?.isSelected!!
                PreferencesUtils.getInstance()
                    .putBoolean(Constants.flyHeightRule, mView?.flyHeightRuleOption?.isSelected!!)
            }
        } else {
            mView?.flyHeightRuleLay?.visibility = View.GONE
        }
        // Four light options, in order: auto, open, close, then tips50. itemClickListenerLight
        // receives picks from this list.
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
        mView?.lightSpiner?.setOnClickListener {
            // Called "hight", but this is the spinner's width. The dropdown is sized to match the
            // spinner. It is set at click time, when layout has already given the spinner a width.
            val hight = mView?.lightSpiner?.width
            LogX.e("---->  $hight ")
            mSpinerPopWindowLight?.width = hight!!
            // Not focusable, so touches outside the popup still reach the scroll view, whose touch
            // listener dismisses it.
            mSpinerPopWindowLight?.isFocusable = false
            mSpinerPopWindowLight?.isClippingEnabled = false
            mSpinerPopWindowLight?.showAsDropDown(mView?.lightSpiner)
        }
        getUnit()
        return view
    }

}
