package com.alretra.drone.h517A.view.setting.aircraft

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.databinding.H517aSettingAircraftBinding
import com.alretra.drone.dialogs.EquipmentCertificationDialog
import com.alretra.drone.h517A.view.setting.SettingBaseFragment
import com.alretra.drone.h517A.view.setting.adapter.SpinerPopWindow
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.preference.PreferencesUtils
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.utils.AirType

class FlightDataFragment : SettingBaseFragment(), AlretraDroneInterfaces.OnDroneListener {

    private var backHeightKey = "MIN_BACK_HEIGHT"

    private var mView: H517aSettingAircraftBinding? = null
    private var drone: AlretraDrone? = null

    private var app: AlretraDroneApplication? = null
    private var parameterList: ArrayList<String>? = null
    private var mSpinerPopWindow: SpinerPopWindow<String>? = null

    /**
     *
     *  根据用户偏好设置刷新界面数据
     *
     * */
    private fun getPreference() {

        val openGpsTime =
            PreferencesUtils.getInstance().getInt("SETTING_OTHER_TEST_GPS_TIMEOUT_H501M", 15)
        mView?.gpsTestTimeout?.setText("$openGpsTime")

        // Both branches read the same key with the same default, so the stored value wins whatever
        // the plane type; the default only applies when nothing is saved yet. drone must be set
        // before this runs or the !! throws.
        val backHeight = if (AirType.isDetect517or117PlaneType(drone!!.airBaseParameters.airSelectMode)) {
            PreferencesUtils.getInstance().getInt(backHeightKey, AirType.isFlightdataDefaultHeight(drone))
        } else {
            PreferencesUtils.getInstance().getInt(backHeightKey, AirType.isFlightdataDefaultHeight(drone))
        }
        mView?.turnBackHeightSeekBar?.progress=backHeight

        // A stored true shows the "off" drawable and false shows "on"; the same inversion holds
        // for the wind, ground-clearance and power switches below, so changing one image mapping
        // means changing the meaning of the saved flag.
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

        // Power uses an int preference, not a boolean: only 1 selects the "off" image, any other
        // value including the default 0 selects "on".
        if(PreferencesUtils.getInstance().getInt("APP_CONTLOR", 0) == 1){
            mView?.powerOption?.setImageResource(R.drawable.zino_grid_line_swith_off)
        }else {
            mView?.powerOption?.setImageResource(R.drawable.zino_grid_line_swith_on)
        }
    }

    private fun initParameterList() {
        // List order must match the unit codes read in getUnit: index 0, 1 and 2 map to the same
        // three strings.
        parameterList = ArrayList()
        parameterList?.add(getString(R.string.h517_setting_aircraft_60))
        parameterList?.add(getString(R.string.h517_setting_aircraft_65))
        parameterList?.add(getString(R.string.h517_setting_aircraft_61))
        mSpinerPopWindow = SpinerPopWindow(activity as Activity?, parameterList, itemClickListener)
    }


    private fun getUnit() {
        // A stored unit outside 0..2 matches no branch and leaves the spinner text unchanged.
        when(PreferencesUtils.getInstance().getInt(Constants.H517A_PARAMETERS_UNIT, 0)){
            0->mView?.parameterSpinners?.setText(getString(R.string.h517_setting_aircraft_60))
            1->mView?.parameterSpinners?.setText(getString(R.string.h517_setting_aircraft_65))
            2->mView?.parameterSpinners?.setText(getString(R.string.h517_setting_aircraft_61))
        }

        // Fill light codes run 0..3; any other value leaves the text as it was.
        when(PreferencesUtils.getInstance().getInt(Constants.FILL_LIGHT_STATUS, 0)){
            0->mView?.lightSpiner?.setText(getString(R.string.zino_video_auto))
            1->mView?.lightSpiner?.setText(getString(R.string.open))
            2->mView?.lightSpiner?.setText(getString(R.string.setting_map_calibration_close))
            3->mView?.lightSpiner?.setText(getString(R.string.tips50))
        }

    }



    private fun airIsEquipmentCertification(): Boolean {
        //判断是否认证成功
        var isEquipmentCertification: Boolean = drone!!.airRelayEquipmentCertification.isAirEquipmentCertification || drone!!.airRelayEquipmentCertification.isRepeaterEquipmentCertification
        // When neither the aircraft nor the repeater is certified, the certification screen is
        // started and this activity is finished, and false is still returned to the caller.
        if (!isEquipmentCertification) {
            val intent = Intent(activity as Context?, EquipmentCertificationDialog::class.java)
            startActivity(intent)
            activity!!.finish()
        }
        return isEquipmentCertification
    }

    private fun airIsConnection(): Boolean {
        // Shows the disconnected toast only when app is set; false is returned either way.
        if (!drone!!.airConnectionStatus.isAirConnection){
            if (app != null){
                app?.getToastUtil()?.showToast(activity as Context?, resources.getString(R.string.disconnected));
            }
            return false
        }
        return true
    }
}
