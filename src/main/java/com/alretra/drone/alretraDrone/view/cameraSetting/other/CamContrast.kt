/*
 * Lets the user set the camera's contrast with a seek bar, step buttons and a default button, and
 * sends each choice to the drone. onCreateView loads the camera's current contrast into
 * cam_contact. Each button rewrites cam_contact and calls setContactValues, which sends it and
 * mirrors it on the label and the bar, where the bar holds the value divided by ten. The fragment
 * registers as a drone listener when its view is built and unregisters in onDestroy.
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
import com.alretra.drone.databinding.CamConstrucFragmentBinding
import com.alretra.drone.alretraDrone.bean.NotifyBean
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneEvents
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.CameraParamenter

class CamContrast : Fragment(), AlretraDroneInterfaces.OnDroneListener {
    internal lateinit var mView: View
    private var mVDBind: CamConstrucFragmentBinding? = null
    private var app: AlretraDroneApplication? = null
    private var drone: AlretraDrone? = null
    private var cam_contact: Int = 0

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mVDBind = CamConstrucFragmentBinding.inflate(inflater, container, false)
        mView = mVDBind!!.root
        app = AlretraDroneApplication.getApplication() as AlretraDroneApplication
        drone = app?.drone
        if (drone != null && drone?.events != null) {
            val events: AlretraDroneEvents? = drone!!.events
            events?.addDroneListener(this)
        }
        //对比度
        cam_contact = drone?.hCamera?.constrast as Int
        setContactValues()
        mVDBind!!.CContactDes?.setOnClickListener {
            var constrastone: Int =
                drone?.hCamera?.constrast as Int
            // Steps down by ten from the contrast the camera object reports rather than from
            // cam_contact, clamping below 10 to 0: 25 gives 15, 7 gives 0.
            if (constrastone >= 10) {
                cam_contact = constrastone - 10
            } else if (constrastone <= 10) {
                cam_contact = 0
            }
            setContactValues()
        }
        mVDBind!!.CContactAdd?.setOnClickListener {
            var constrastone: Int =
                drone?.hCamera?.constrast as Int
            // Steps up by ten with a cap of 250: 230 gives 240, and 245 gives 250.
            if (constrastone <= 240) {
                cam_contact = constrastone + 10
            } else {
                cam_contact = 250
            }
            setContactValues()
        }
        mVDBind!!.CContactBar?.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            // Only the label follows the drag; nothing is sent until the touch ends.
            override fun onProgressChanged(seekBar: SeekBar, i: Int, b: Boolean) {
                mVDBind!!.CContactValue?.setText((i * 10).toString())
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // Progress 7 becomes contrast 70, which is stored, sent and shown.
                cam_contact = seekBar.getProgress() * 10
                sendSettingparam(CameraParamenter.CamComp.COMP_CAM_CONTRAST.value, cam_contact);
                mVDBind!!.CContactValue?.setText(cam_contact.toString())
            }
        })
        mVDBind!!.CContactDefault?.setOnClickListener {
            cam_contact = 60
            setContactValues()
        }
        return mView;
    }


    /**
     * Sends first, then shows the value; integer division puts 65 at bar position 6, and if that
     * changes the progress, onProgressChanged relabels it as 60.
     */
    fun setContactValues() {
        sendSettingparam(CameraParamenter.CamComp.COMP_CAM_CONTRAST.value, cam_contact);
        mVDBind!!.CContactValue?.setText(java.lang.String.valueOf(cam_contact))
        mVDBind!!.CContactBar?.setProgress(cam_contact / 10)
    }


    override fun onDroneEvent(
        event: AlretraDroneInterfaces.DroneEventsType?,
        drone: AlretraDrone?,
        obj: Any?
    ) {
        when (event) {
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_CAMERA_PARAMENTER -> {
            }
            else -> {
            }
        }
    }

    override fun onDestroy() {
        drone?.events?.removeDroneListener(this)
        super.onDestroy()
    }

    /**
     * Wraps the message as a suggestion-type NotifyBean and posts it as an ALRETRA_ZINO_TIPS drone
     * event; it does nothing if the drone or its events are null.
     */
    fun commNotify(message: String, duration: Int) {
        val notifyBean = NotifyBean(message, AnimMessage.SUGGEST_TYPE, duration)
        app?.drone?.events?.notifyDroneEvent(
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_TIPS,
            notifyBean
        )
    }

    /**
     * Logs the parameter code and value, then sends them through sendMsgAPIH517A, which the safe
     * calls skip when no drone or sender exists.
     */
    private fun sendSettingparam(type: Int, value: Int) {
        LogX.e("=========相机设置====type:$type value:$value");
        drone?.sendMsgAPIH517A?.sendCameraParameter(type, value)
    }


}
