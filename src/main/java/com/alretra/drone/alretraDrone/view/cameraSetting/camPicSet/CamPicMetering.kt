/*
 * Shows three metering-mode buttons for the drone camera and keeps their highlight in step with
 * the camera's reported setting. A click only sends the metering parameter with its mode value to
 * the drone. Highlighting changes later, when the drone raises its camera-parameter event. The
 * fragment adds itself as a drone listener while building its view and removes itself in
 * onDestroy. The binding and drone reference set up there are read by the click handlers, the
 * event handler and the send helper.
 */
package com.alretra.drone.alretraDrone.view.cameraSetting.camPicSet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.databinding.CamPicMeteringFragmentBinding
import com.alretra.drone.alretraDrone.bean.NotifyBean
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.CameraParamenter.CamComp
import com.bridalor.drone.bean.CameraParamenter.CamMeteringMode

class CamPicMetering : Fragment(), AlretraDroneInterfaces.OnDroneListener {
    private var mView: CamPicMeteringFragmentBinding? = null
    /**
     * Both colors start with the same value, and nothing in this class reassigns them, so selected
     * and unselected buttons differ only by background drawable.
     */
    private var selectColor = -0x1
    private var noSelectColor = -0x1
    private var app: AlretraDroneApplication? = null
    private var drone: AlretraDrone? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        mView = CamPicMeteringFragmentBinding.inflate(inflater, container, false)
        val root = mView!!.root
        app = AlretraDroneApplication.getApplication() as AlretraDroneApplication
        drone = app?.drone
        // If the application has no drone at this point, no listener is added, and the buttons are
        // never highlighted by drone events.
        drone?.events?.addDroneListener(this)
        mView?.meteringMode1?.setOnClickListener {
            sendSettingparam(
                CamComp.ALRETRA_METERING_MODE.value,
                CamMeteringMode.METERING_MODE_AVERAGE.value
            )
        }
        mView?.meteringMode2?.setOnClickListener {
            sendSettingparam(
                CamComp.ALRETRA_METERING_MODE.value,
                CamMeteringMode.METERING_MODE_BOTTOM.value
            )
        }
        mView?.meteringMode3?.setOnClickListener {
            sendSettingparam(
                CamComp.ALRETRA_METERING_MODE.value,
                CamMeteringMode.METERING_MODE_CENTRE.value
            )
        }
        return root
    }

    /**
     * Gives the pressed drawable and selectColor to the one button matching the mode, and the
     * normal look to the other two. A value matching none of the three modes leaves all buttons as
     * they were.
     */
    private fun setSelecMetering(metering: Int) {
        if (metering == CamMeteringMode.METERING_MODE_AVERAGE.value) {
            mView?.meteringMode1?.setBackgroundResource(R.drawable.zino_rec_parameter_button_pressed)
            mView?.meteringMode1?.setTextColor(selectColor)

            mView?.meteringMode2?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
            mView?.meteringMode2?.setTextColor(noSelectColor)

            mView?.meteringMode3?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
            mView?.meteringMode3?.setTextColor(noSelectColor)

        } else if (metering == CamMeteringMode.METERING_MODE_BOTTOM.value) {
            mView?.meteringMode1?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
            mView?.meteringMode1?.setTextColor(noSelectColor)

            mView?.meteringMode2?.setBackgroundResource(R.drawable.zino_rec_parameter_button_pressed)
            mView?.meteringMode2?.setTextColor(selectColor)

            mView?.meteringMode3?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
            mView?.meteringMode3?.setTextColor(noSelectColor)

        } else if (metering == CamMeteringMode.METERING_MODE_CENTRE.value) {
            mView?.meteringMode1?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
            mView?.meteringMode1?.setTextColor(noSelectColor)

            mView?.meteringMode2?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
            mView?.meteringMode2?.setTextColor(noSelectColor)

            mView?.meteringMode3?.setBackgroundResource(R.drawable.zino_rec_parameter_button_pressed)
            mView?.meteringMode3?.setTextColor(selectColor)
        }

    }

    override fun onDroneEvent(
        event: AlretraDroneInterfaces.DroneEventsType?,
        drone: AlretraDrone?,
        obj: Any?,
    ) {
        if (event == null) {
            return
        }
        when (event) {
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_CAMERA_PARAMENTER -> {
                // The mode is read from the drone passed with the event, which shadows the field
                // of the same name, not from the field set in onCreateView.
                this@CamPicMetering.setSelecMetering(drone?.hCamera!!.meteringMode)
            }

            else -> {}
        }
    }

    override fun onDestroy() {
        // Removal is guarded the same way registration was, so a fragment that never got a drone
        // skips it.
        if (drone != null && drone!!.events != null)
            drone!!.events.removeDroneListener(this)
        super.onDestroy()
    }

    /**
     * Wraps the message in a suggestion-type NotifyBean and broadcasts it as a tips event through
     * the application's drone events. Nothing is sent when the application, drone or events object
     * is null.
     */
    fun commNotify(message: String, duration: Int) {
        val bean = NotifyBean(message, AnimMessage.SUGGEST_TYPE, duration)
        if (app != null && app!!.drone != null && app!!.drone.events != null)
            app!!.drone.events.notifyDroneEvent(
                AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_TIPS,
                bean
            )
    }

    private fun sendSettingparam(type: Int, value: Int) {
        LogX.e("=========相机设置====type:$type value:$value")
        // When the drone or its sender is missing, the setting is dropped without any notice to
        // the user, though the log line above has already been written.
        if (drone != null && drone!!.sendMsgAPIH517A != null) {
            drone!!.sendMsgAPIH517A.sendCameraParameter(type, value)
        }
    }
}
