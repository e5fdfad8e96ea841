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

/**
 * Settings page for aircraft flight data; it also receives drone callbacks through
 * OnDroneListener.
 */
class FlightDataFragment : SettingBaseFragment(), AlretraDroneInterfaces.OnDroneListener {

    /**
     * Lets the host close the settings dialog that holds this fragment.
     */
    interface OnCancelSettingDialog {
        fun cancelDialog()
    }

    private var app: AlretraDroneApplication? = null
    private var btrTipsDialgo: CommonDialog? = null
    private var btrTipsH817Dialgo: CommonDialog? = null
    private var bzGuidTipsDig: CommonDialog? = null
    private var bzUpdateNewTipsDig: CommonDialog? = null
    private var bzUpdateTipsDig: CommonDialog? = null
    private var curMaxFlyHeight = 0
    private var drone: AlretraDrone? = null
    private var droneName: String? = null
    private var isClickAFBt_open = false
    private var isClickAVBt_close = false
    private var isClickAVBt_open = false
    private var isSendMaxFlyHeightSetMessage = false
    private var mMyHandler: MyHandler? = null
    private var mView: H517aSettingAircraftBinding? = null
    private var view: View? = null
    private var errorCanShow = true
    /**
     * Preference key names, kept in fields so the same key is used for both reads and writes.
     */
    private var backHeightKey = "MIN_BACK_HEIGHT"
    private var maxReturnHeight = 500
    private var MAX_HEIGHT = 500
    private var maxFlyHeightKey = "MAX_FLY_HEIGHT"

    // dialog
    private var flyHeightTipsDialog: DarkCommonDialog? = null
    private var waypointFragment: WaypointFragment? = null
    private var otherSettingFragment: OtherSettingFragment? = null
    private var remotelyRIDFragment: RIDFragment? = null
    private var mSpinerPopWindow: SpinerPopWindow<String>? = null
    private var mSpinerPopWindowLight: SpinerPopWindow<String>? = null
    private var parameterList: List<String>? = null
    private var parameterListLight: List<String>? = null
    private var listener: OnCancelSettingDialog? = null


    private val itemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
        mSpinerPopWindow?.dismiss()
        // The tapped position is used both as the index for the label and as the stored unit
        // value, so the order of parameterList must stay in step with how H517A_PARAMETERS_UNIT is
        // read back.
        mView?.parameterSpinners?.text = parameterList?.get(position)
        PreferencesUtils.getInstance().putInt(Constants.H517A_PARAMETERS_UNIT, position)
    }

    // 补光灯
    private val itemClickListenerLight = AdapterView.OnItemClickListener { parent, view, position, id ->
        mSpinerPopWindowLight?.dismiss()
        // The fill light cannot be switched on while the camera is too hot
        if (position == 1 && drone?.hCamera?.camTemperature!!.toInt() > 95) {
            // The popup is already dismissed and nothing is stored, so the label and saved
            // preference keep their previous value.
            getApp()?.toastUtil?.showToast(activity, resources.getString(R.string.tips31))
            return@OnItemClickListener
        }
        mView?.lightSpiner?.text = parameterListLight?.get(position)
        // Only reached when the heat check passes; the position is stored as FILL_LIGHT_STATUS, so
        // the list order defines the saved values, with position 1 being the one the temperature
        // check guards.
        PreferencesUtils.getInstance().putInt(Constants.FILL_LIGHT_STATUS, position)
    }


}
