/*
 * Lets the user set the camera's saturation with a seek bar, step buttons and a default button,
 * and sends each choice to the drone. onCreateView seeds cam_saturation from the camera object.
 * The step and default buttons write cam_saturation and call setSaturationValues, which sends it
 * and then updates the label and the bar, whose progress is the value divided by ten. The seek bar
 * sends its own value directly. The drone listener added in onCreateView is removed in onDestroy.
 */
package com.alretra.drone.alretraDrone.view.cameraSetting.other

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.fragment.app.Fragment
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.databinding.CamSaturationFragmentBinding
import com.alretra.drone.alretraDrone.bean.NotifyBean
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneEvents
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.CameraParamenter

class CamSaturation : Fragment(), AlretraDroneInterfaces.OnDroneListener {
    private var mView: CamSaturationFragmentBinding? = null
    private var app: AlretraDroneApplication? = null
    private var drone: AlretraDrone? = null
    /**
     * Holds the value set by the buttons; seek-bar changes are sent without being stored here.
     */
    private var cam_saturation: Int = 0

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mView = CamSaturationFragmentBinding.inflate(inflater, container, false)
        val root = mView!!.root
        app = AlretraDroneApplication.getApplication() as AlretraDroneApplication
        drone = app?.drone
        if (drone != null && drone?.events != null) {
            val events: AlretraDroneEvents? = drone!!.events
            events?.addDroneListener(this)
        }
        //饱和度
        cam_saturation = drone?.hCamera?.saturation as Int
        setSaturationValues()
        mView!!.CSaturationDes?.setOnClickListener {
            var saturationone: Int =
                drone?.hCamera?.saturation as Int
            // Decrements from the saturation the camera object reports, not from cam_saturation;
            // values under 10 clamp to 0, so 35 gives 25 and 4 gives 0.
            if (saturationone >= 10) {
                cam_saturation = saturationone - 10
            } else if (saturationone <= 10) {
                cam_saturation = 0
            }
            setSaturationValues()
        }
        mView!!.CSaturationAdd?.setOnClickListener {
            var saturationone: Int =
                drone?.hCamera?.saturation as Int
            // Increments by ten but never past 250: 200 gives 210, and 247 gives 250.
            if (saturationone <= 240) {
                cam_saturation = saturationone + 10
            } else {
                cam_saturation = 250
            }
            setSaturationValues()
        }
        mView!!.CSaturationBar?.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            // During a drag only the label changes; the camera gets the value once the touch ends.
            override fun onProgressChanged(seekBar: SeekBar, i: Int, b: Boolean) {
                mView!!.CSaturationValue?.setText((i * 10).toString())
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // Progress 4 yields saturation 40, which is sent and displayed but not kept in
                // cam_saturation.
                val saturationValue = seekBar.getProgress() * 10
                sendSettingparam(
                    CameraParamenter.CamComp.COMP_CAM_SATURATION.value,
                    saturationValue
                );
                mView!!.CSaturationValue?.setText(saturationValue.toString())
            }
        })
        // Resets to 60, which shows as bar position 6.
        mView!!.CSaturationDefault?.setOnClickListener {
            cam_saturation = 60
            setSaturationValues()
        }
        return root;
    }


    /**
     * The value is sent before the view updates; setProgress(cam_saturation / 10) drops the last
     * digit, and a changed progress makes onProgressChanged rewrite the label as a multiple of
     * ten.
     */
    private fun setSaturationValues() {
        sendSettingparam(
            CameraParamenter.CamComp.COMP_CAM_SATURATION.value,
            cam_saturation
        );
        mView!!.CSaturationValue?.setText(java.lang.String.valueOf(cam_saturation))
        mView!!.CSaturationBar?.setProgress(cam_saturation / 10)
    }


    override fun onDroneEvent(
        event: AlretraDroneInterfaces.DroneEventsType?, drone: AlretraDrone?, obj: Any?,
    ) {
        when (event) {
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_CAMERA_PARAMENTER -> {
            }
            else -> {
            }
        }
    }

    /**
     * Unregisters before the fragment is torn down, pairing with the addDroneListener call in
     * onCreateView.
     */
    override fun onDestroy() {
        drone?.events?.removeDroneListener(this)
        super.onDestroy()
    }

    /**
     * Posts the text as a suggestion-type NotifyBean on the ALRETRA_ZINO_TIPS event and is skipped
     * when the app, drone or events are null.
     */
    fun commNotify(message: String, duration: Int) {
        val notifyBean = NotifyBean(message, AnimMessage.SUGGEST_TYPE, duration)
        app?.drone?.events?.notifyDroneEvent(
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_TIPS, notifyBean
        )
    }

    /**
     * Logs and forwards the parameter code and value to sendCameraParameter; with no drone or no
     * sendMsgAPIH517A nothing is sent.
     */
    private fun sendSettingparam(type: Int, value: Int) {
        LogX.e("=========相机设置====type:$type value:$value");
        drone?.sendMsgAPIH517A?.sendCameraParameter(type, value)
    }

}
