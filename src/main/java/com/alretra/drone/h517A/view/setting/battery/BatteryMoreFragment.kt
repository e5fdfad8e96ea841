/*
 * Shows battery details for the connected drone on a settings screen and keeps them current while
 * the fragment lives. onCreateView inflates the binding, takes the drone from the application and
 * registers this fragment as its listener. It then shows or hides rows by drone type and fills the
 * values through initView. Later, battery events refill the values and a disconnection blanks the
 * mode count. onDestroy unregisters the listener.
 */
package com.alretra.drone.h517A.view.setting.battery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.databinding.H517aSettingBatteryMoreBinding
import com.alretra.drone.h517A.view.setting.SettingBaseFragment
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.utils.AirType

class BatteryMoreFragment : SettingBaseFragment (), AlretraDroneInterfaces.OnDroneListener {
    /**
     * Null until onCreateView runs; every view access goes through a safe call, so calls made
     * while it is null change nothing.
     */
    private var mVDBind: H517aSettingBatteryMoreBinding? = null
    private var app: AlretraDroneApplication? = null
    private var drone: AlretraDrone? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mVDBind = H517aSettingBatteryMoreBinding.inflate(inflater, container, false)
        app = (activity?.application as AlretraDroneApplication).also {
            drone = it.drone
        }
        drone?.events?.addDroneListener(this);
        // Row visibility is decided once, at view creation, and battery events do not re-check it.
        if (AirType.isBatteryMorePlaneType(drone)){
            mVDBind?.batteryCycleModeLine?.visibility = View.VISIBLE
            mVDBind?.batteryCycleModeLay?.visibility = View.VISIBLE
        }else{
            mVDBind?.batteryCycleModeLine?.visibility = View.GONE
            mVDBind?.batteryCycleModeLay?.visibility = View.GONE
        }
        // The version, cycle description and mode rows appear only when both type checks agree.
        if (AirType.isH717Type(drone) && !AirType.isNotShowStrugglingModeType(drone)){
            mVDBind?.batVersionLine?.visibility = View.VISIBLE
            mVDBind?.batVersionLay?.visibility = View.VISIBLE
            mVDBind?.tvBatCyclesDes?.visibility = View.VISIBLE
            mVDBind?.batbatStrugglingModeLine?.visibility = View.VISIBLE
            mVDBind?.batStrugglingModeLay?.visibility = View.VISIBLE
        }else{
            mVDBind?.batVersionLine?.visibility = View.GONE
            mVDBind?.batVersionLay?.visibility = View.GONE
            mVDBind?.tvBatCyclesDes?.visibility = View.GONE
            mVDBind?.batbatStrugglingModeLine?.visibility = View.GONE
            mVDBind?.batStrugglingModeLay?.visibility = View.GONE
        }
        initView(drone!!)
        return mVDBind?.root
    }


    /**
     * An expression body, so each branch, including the empty else, yields Unit; the battery
     * branch uses the drone passed with the event.
     */
    override fun onDroneEvent(event: AlretraDroneInterfaces.DroneEventsType?, drone: AlretraDrone, obj: Any?) = when(event){
        AlretraDroneInterfaces.DroneEventsType.ALRETRA_BATTERY -> {
            initView(drone)
        }
        AlretraDroneInterfaces.DroneEventsType.ALRETRA_AIR_DISCONNECTION -> {
            // On disconnection only the remaining-count field shows a placeholder; the other
            // fields keep their last values.
            mVDBind?.batStrugglingModeText?.text = "--"
        }
        else ->{

        }
    }

    /*初始化数据*/
    private fun initView(drone: AlretraDrone) {
        if (AirType.isBatteryMorePlaneType(drone)) {
            val batModeName = drone.airBaseParameters?.batModeName
            mVDBind?.batteryCycleMode?.text = batModeName
        }
        if (AirType.isH717Type(drone)){
            val batSN = drone.airBaseParameters?.batSN
            mVDBind?.batteryID?.text = batSN
            // remaining uses of the battery exhaustion mode
            mVDBind?.batStrugglingModeText?.let {
                // The remaining count is the allowance minus uses so far: an allowance of 5 with 2
                // uses shows "3".
                it.text =
                    (AirType.batteryDrainOpportunity( drone) -drone.airMode?.exhaustionModeTimes!!).toString()
            }
        }else{
            // Other types show voltage4 in the ID field; a null battery gives the text "null".
            mVDBind?.batteryID?.text = drone.battery?.voltage4.toString()
        }
        mVDBind?.batVersionText?.text= drone.airBaseParameters?.batteryVersion

        // The cycle count is read from voltage2, so a null battery also shows "null".
        mVDBind?.batteryCycleNumber?.text =drone.battery?.voltage2.toString()
    }

    override fun onDestroy() {
        drone?.events?.removeDroneListener(this);
        super.onDestroy()
    }
}
