/*
 * Lets the user set camera sharpness: the minus, plus and default buttons compute a new value and
 * pass it to setSharpnessValues, which sends it to the drone and updates the label and bar. The
 * seek bar sends its own value when the touch ends. cam_shappness holds the last chosen value and
 * is seeded from the camera's reported sharpness when the view is created, which also sends that
 * value back at once. The fragment registers as a drone listener there and removes itself in
 * onDestroy. Its event handler does nothing, so the display changes only through user actions.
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
import com.alretra.drone.databinding.CamAcutyFragmentBinding
import com.alretra.drone.alretraDrone.bean.NotifyBean
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces.DroneEventsType
import com.bridalor.drone.AlretraDroneInterfaces.OnDroneListener
import com.bridalor.drone.bean.CameraParamenter

class CamAcuity : Fragment(), OnDroneListener {
    private var mVDBind: CamAcutyFragmentBinding? = null
    private var app: AlretraDroneApplication? = null
    private var drone: AlretraDrone? = null
    /**
     * Bar progress equals this value directly, with no offset.
     */
    private var cam_shappness = 0

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        mVDBind = CamAcutyFragmentBinding.inflate(inflater)
        app = AlretraDroneApplication.getApplication() as AlretraDroneApplication
        drone = app!!.drone
        drone?.events?.addDroneListener(this)
        // Seeded from the camera; the next call immediately sends the same value back.
        cam_shappness = drone?.hCamera?.sharpness as Int
        setSharpnessValues()
        mVDBind?.CSharpnessDes?.setOnClickListener {
            // Steps down from the camera's reported value, not cam_shappness; 4 gives 3, while 0
            // stays 0.
            val sharpness = drone?.hCamera?.sharpness as Int
            if (sharpness >= 1) {
                cam_shappness = sharpness - 1;
            } else if (sharpness <= 1) {
                cam_shappness = 0;
            }
            setSharpnessValues()
        }
        mVDBind?.CSharpnessAdd?.setOnClickListener {
            // 5 gives 6, and any value above 5 gives 6, so the buttons keep the value between 0
            // and 6.
            val sharpness = drone?.hCamera?.sharpness as Int
            if (sharpness <= 5) {
                cam_shappness = sharpness + 1;
            } else {
                cam_shappness = 6;
            }
            setSharpnessValues()
        }
        mVDBind?.CSharpnessBar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // While dragging, only the label follows the bar; the value is sent on release.
                mVDBind?.CSharpnessValue?.text = progress.toString()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // Sends directly rather than through setSharpnessValues, because the bar already
                // shows the value.
                cam_shappness = seekBar.progress
                sendSettingparam(CameraParamenter.CamComp.COMP_CAM_SHARPNESS.value, cam_shappness)
                mVDBind?.CSharpnessValue?.text = cam_shappness.toString()
            }
        })
        mVDBind?.CSharpnessDefault?.setOnClickListener {
            // The default is 3, the middle of the 0 to 6 button range.
            cam_shappness = 3
            setSharpnessValues()
        }
        return mVDBind?.root
    }

    private fun setSharpnessValues() {
        // Sends first, then updates the label and bar; setting the bar's progress also fires
        // onProgressChanged, which writes the same text again.
        sendSettingparam(CameraParamenter.CamComp.COMP_CAM_SHARPNESS.value, cam_shappness)
        mVDBind?.CSharpnessValue?.text = cam_shappness.toString()
        mVDBind?.CSharpnessBar?.progress = cam_shappness
    }

    override fun onDroneEvent(event: DroneEventsType?, drone: AlretraDrone?, obj: Any?) {
        when (event) {
            // Camera-parameter events are received but change nothing here.
            DroneEventsType.ALRETRA_ZINO_CAMERA_PARAMENTER -> {}
            else -> {}
        }
    }

    override fun onDestroy() {
        drone?.events?.removeDroneListener(this)
        super.onDestroy()
    }

    fun commNotify(message: String, duration: Int) {
        val commonNotify = NotifyBean(message, AnimMessage.SUGGEST_TYPE, duration)
        app?.drone?.events?.notifyDroneEvent(DroneEventsType.ALRETRA_ZINO_TIPS, commonNotify)
    }

    private fun sendSettingparam(type: Int, value: Int) {
        // Logs the pair first; if the drone or its sender is null, nothing is sent.
        LogX.e("=========相机设置====type:$type value:$value")
        drone?.sendMsgAPIH517A?.sendCameraParameter(type, value)
    }
}
