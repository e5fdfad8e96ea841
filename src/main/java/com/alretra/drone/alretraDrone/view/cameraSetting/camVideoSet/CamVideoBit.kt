/*
 * Lets the user pick the camera's recording bitrate level, from 1 to 5, with plus, minus and
 * default buttons and a seek bar. Each choice goes to the drone through sendSettingparam and is
 * shown in a value label and the bar. FPV_DATA holds the latest level, whether chosen by the user
 * or reported by the camera, and the buttons, the bar and the event handler all share it. The
 * fragment registers as a drone listener when its view is created and unregisters in onDestroy.
 * Camera-parameter events go to setvideoRate, which updates the display unless a level sent from
 * the bar is still waiting for the camera to confirm it.
 */
package com.alretra.drone.alretraDrone.view.cameraSetting.camVideoSet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonwidget.indicatorseekbar.IndicatorSeekBar
import com.briverel.hubsanlib.commonwidget.indicatorseekbar.OnSeekChangeListener
import com.briverel.hubsanlib.commonwidget.indicatorseekbar.SeekParams
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.databinding.CamVideoBitFragmentBinding
import com.alretra.drone.alretraDrone.bean.NotifyBean
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces.DroneEventsType
import com.bridalor.drone.AlretraDroneInterfaces.OnDroneListener
import com.bridalor.drone.bean.CameraParamenter

class CamVideoBit : Fragment(), OnDroneListener {
    private var mView: CamVideoBitFragmentBinding? = null
    private var app: AlretraDroneApplication? = null
    private var drone: AlretraDrone? = null
    /**
     * Holds the latest level chosen or reported, from 1 to 5; the bar shows it as FPV_DATA - 1, so
     * level 4 is progress 3.
     */
    private var FPV_DATA = 0
    /**
     * Set when the bar sends a level; while it is set, setvideoRate ignores any report that
     * differs from FPV_DATA.
     */
    var setvideoRateing = false
    private var seekbarExposureTag = false
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        mView = CamVideoBitFragmentBinding.inflate(inflater, container, false)
        app = AlretraDroneApplication.getApplication() as AlretraDroneApplication
        drone = app!!.drone
        // Removed again in onDestroy, not when the view is destroyed.
        drone?.events?.addDroneListener(this)
        mView!!.videoBitAdd?.setOnClickListener {
            val level = drone?.hCamera?.recbitrateClass as Int
            // Steps up from the camera's reported level, not from FPV_DATA, and stops at 5; a
            // report of 3 sends 4, and a report of 5 sends 5 again.
            FPV_DATA = if (level >= 5) 5 else level + 1
            sendSettingparam(CameraParamenter.CamComp.CAM_REC_BITERATE.value, FPV_DATA)
            mView!!.videoBitValue?.text = FPV_DATA.toString()
            mView!!.videoBitBar?.progress = FPV_DATA - 1
        }

        mView!!.videoBitDes?.setOnClickListener {
            // The lower bound is checked on the camera's reported level, but the decrement starts
            // from FPV_DATA; a report of 3 with FPV_DATA 4 sends 3, and a report of 1 sends 1.
            FPV_DATA = if ((drone?.hCamera?.recbitrateClass as Int) <= 1) 1 else FPV_DATA - 1
            sendSettingparam(CameraParamenter.CamComp.CAM_REC_BITERATE.value, FPV_DATA)
            mView!!.videoBitValue?.text = FPV_DATA.toString()
            mView!!.videoBitBar?.progress = FPV_DATA - 1
        }

        mView!!.videoBitDefault?.setOnClickListener {
            // Default is the top level 5, shown as bar progress 4.
            FPV_DATA = 5
            sendSettingparam(CameraParamenter.CamComp.CAM_REC_BITERATE.value, FPV_DATA)
            mView!!.videoBitValue?.text = FPV_DATA.toString()
            mView!!.videoBitBar?.progress = FPV_DATA - 1
        }
        mView!!.videoBitBar?.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams) {
                // While dragging, only the label changes; nothing is sent until the touch ends.
                mView!!.videoBitValue?.text = (seekParams.progress + 1).toString()
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {}
            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                setvideoRateing = true
                // Sends the bar's progress plus one, as the buttons and setvideoRate treat progress
                // as level minus one.
                FPV_DATA = seekBar.progress + 1
                sendSettingparam(CameraParamenter.CamComp.CAM_REC_BITERATE.value, FPV_DATA)
                seekbarExposureTag = true
                mView!!.videoBitValue?.text = FPV_DATA.toString()
            }
        })
        return mView!!.root
    }

    private fun setvideoRate(progress: Int) {
        // Example: after the bar sends 3, a report of 5 is skipped; a report of 3 clears the flag,
        // and later reports are then applied directly.
        if ((FPV_DATA == progress || !setvideoRateing)) {
            setvideoRateing = false
            mView!!.videoBitValue?.text = progress.toString()
            FPV_DATA = progress
            mView!!.videoBitBar?.progress = progress - 1
        }
    }

    override fun onDroneEvent(event: DroneEventsType?, drone: AlretraDrone?, obj: Any?) {
        when (event) {
            // Reads the level from the drone passed with the event, not from the field.
            DroneEventsType.ALRETRA_ZINO_CAMERA_PARAMENTER -> setvideoRate(drone?.hCamera!!.recbitrateClass)
            else -> {}
        }
    }

    override fun onDestroy() {
        drone?.events?.removeDroneListener(this)
        super.onDestroy()
    }

    fun commNotify(message: String, duration: Int) {
        // Posts a suggestion-type tip on the drone's event bus for whichever listeners handle
        // ALRETRA_ZINO_TIPS.
        val commonNotify = NotifyBean(message, AnimMessage.SUGGEST_TYPE, duration)
        app?.drone?.events?.notifyDroneEvent(DroneEventsType.ALRETRA_ZINO_TIPS, commonNotify)
    }

    private fun sendSettingparam(type: Int, value: Int) {
        LogX.e("=========相机设置====type:$type value:$value")
        // Logs the pair first; if the drone or its sender is null, nothing is sent.
        drone?.sendMsgAPIH517A?.sendCameraParameter(type, value)
    }
}
