package com.alretra.drone.h517A.view.setting.aircraft

import android.content.Context
import android.os.Message
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.core.content.ContextCompat
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.databinding.H517aSettingAircraftBinding
import com.alretra.drone.h517A.view.setting.SettingBaseFragment
import com.alretra.drone.utils.preference.PreferencesUtils
import com.bridalor.application.AlretraApplication
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces.DroneEventsType
import com.bridalor.drone.AlretraDroneInterfaces.OnDroneListener
import com.bridalor.utils.AirType

// Handles drone events and refreshes the aircraft setting views, including height limits,
// battery, calibration, obstacle avoidance and flight mode indicators.
class FlightDataFragment : SettingBaseFragment(), OnDroneListener {

    private var mView: H517aSettingAircraftBinding? = null
    private var app: AlretraDroneApplication? = null
    private var mMyHandler: FlightDataFragment.MyHandler? = null

    private var backHeightKey:String = "MIN_BACK_HEIGHT"
    private var MAX_HEIGHT = 500
    private var maxReturnHeight = 500
    private var curMaxFlyHeight = 0
    private var isSendMaxFlyHeightSetMessage = false

    private var errorCanShow:Boolean = true
    private var droneName: String? = null
    private var maxFlyHeightKey:String = "MAX_FLY_HEIGHT"


    override fun onDroneEvent(event: DroneEventsType, drone: AlretraDrone, mObjece: Any) {
        when (event) {
            DroneEventsType.UPDATE_MAX_HEIGHT_INFO -> {
                if (drone.airConnectionStatus.isAirConnection() && drone.airBaseParameters.isMaxHeightSupported) {
                    // The height row is shown only once, on the first update where it is hidden
                    // and the connected drone supports a max height.
                    if(mView?.maxFlyHeightLay!!.getVisibility() == GONE){
                        showMaxHeightSet()
                    }
                }
                // The seek bar is disabled while a max-height write is pending; it is re-enabled
                // and the value persisted only once the drone reports the same height as the bar,
                // so an echo of an older value leaves the bar locked and nothing stored.
                if(isSendMaxFlyHeightSetMessage){
                    if(drone.airBaseParameters.maxFlightHeight == mView?.maxFlyHeightSeekBar!!.getProgress()){
                        isSendMaxFlyHeightSetMessage = false
                        mView?.maxFlyHeightSeekBar?.setEnabled(true)
                        curMaxFlyHeight = drone.airBaseParameters.maxFlightHeight
                        PreferencesUtils.getInstance().putInt(maxFlyHeightKey,curMaxFlyHeight)
                        // The return-height ceiling is the smaller of the confirmed fly height and
                        // MAX_HEIGHT, e.g. a fly height of 300 gives 300, and 800 gives 500.
                        maxReturnHeight = Math.min(curMaxFlyHeight, this.MAX_HEIGHT)
                        // The current return height is read before setMax so it can be set again
                        // afterwards; if it exceeds the new ceiling, the bar decides the stored
                        // value, which is read back from the bar rather than from
                        // previousBackHeight.
                        val previousBackHeight = mView?.turnBackHeightSeekBar?.progress!!

                        mView?.turnBackHeightSeekBar?.setMax(maxReturnHeight.toFloat())
                        mView?.turnBackHeightSeekBar?.customTickTexts(arrayOf("20m", maxReturnHeight.toString() + "m"))
                        mView?.turnBackHeightSeekBar?.setProgress(previousBackHeight.toFloat())

                        // Saved after setProgress so the preference matches what the bar actually
                        // holds under the new ceiling.
                        PreferencesUtils.getInstance().putInt(backHeightKey,mView?.turnBackHeightSeekBar?.progress!!)

                        val maxHeightValue = PreferencesUtils.getInstance().getInt("MaxHeight_117a", 500)
                        // Writes back the same value it read, and only when it is above the
                        // confirmed fly height, so the stored value never changes here.
                        if(maxHeightValue > curMaxFlyHeight) {
                            PreferencesUtils.getInstance().putInt("MaxHeight_117a", maxHeightValue)
                        }
                        val flightdataDefaultHeight = PreferencesUtils.getInstance().getInt("DefaultHeight_117a", AirType.isFlightdataDefaultHeight(
                            drone
                        ))
                        // Same pattern as above: the stored default height is only rewritten with
                        // its own value, falling back to the drone type's default when none is
                        // stored.
                        if(flightdataDefaultHeight > curMaxFlyHeight) {
                            PreferencesUtils.getInstance().putInt("DefaultHeight_117a", flightdataDefaultHeight)
                        }
                    }
                }

            }

            DroneEventsType.ALRETRA_HEARTBEAT -> {
                // Certification text is refreshed on every heartbeat, but only while the aircraft
                // link is up, so the last shown state stays after a disconnect.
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

            // A disconnect resets the calibration indicator to normal colours and the compass line
            // to its default tip.
            DroneEventsType.ALRETRA_AIR_DISCONNECTION -> {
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
                // Sensor status is not handled inline; a what=1 message is posted 500 ms later,
                // and only while errorCanShow is true.
                if(errorCanShow) {
                    val message = Message()
                    message.what = 1
                    mMyHandler?.sendMessageDelayed(message, 500)
                }
            }

            DroneEventsType.ALRETRA_BATTERY -> {
                // The cycle-number row shows voltage0 and is visible only for the H117M; any other
                // or null droneName hides it.
                if ("H117M" == droneName) {
                    mView?.batteryCycleNumberLine?.setVisibility(VISIBLE)
                    mView?.batteryCycleNumberLay?.setVisibility(VISIBLE)
                    mView?.batteryCycleNumber?.setText(java.lang.String.valueOf(drone.battery?.voltage0))
                } else {
                    mView?.batteryCycleNumberLine?.setVisibility(GONE)
                    mView?.batteryCycleNumberLay?.setVisibility(GONE)
                }
                // The version row additionally needs a positive batteryVersionH117M; a null
                // battery makes the !! throw for an H117M.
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
                if(AirType.isAssistedFlightPlaneType(drone)) {
                    mView?.assistedFlightLay?.setVisibility(VISIBLE)
                    setAssistedFlightView(drone.airMode?.avoidanceStatus!!)
                }else{
                    mView?.assistedFlightLay?.setVisibility(GONE)
                }
                // Each sensor mode counts as on only when its status is exactly 1; any other value
                // counts as off.
                setQSMMode(drone.airMode.smQStatus == 1)
                setHSMMode(drone.airMode.smHStatus == 1)
                setGLMode(drone.airMode.glStatus == 1)
                setTOFMode(drone.airMode.tofXStatus == 1)
            }

            DroneEventsType.ALRETRA_RID_HB -> {
                mView?.llRemotelyRID!!.setVisibility(VISIBLE)
            }

            else -> {}
        }
    }

    private fun setStatus() {
        zhinanzhenStauts(false)

        val str = getString(R.string.tips16)
        compassStauts(false, str)
    }

    /**
     * true marks a calibration fault (red action, yellow label); false restores the normal
     * turquoise and white.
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
     * The text is set the same way in both branches; opt only picks the fault or normal colours.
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

}
