/*
 * Shows 16:9 and 4:3 photo ratio buttons and keeps their highlight in step with the ratio the
 * camera reports. A tap only sends a ratio command to the drone. The buttons repaint later, when a
 * camera-parameter event carries a changed picratio. The fragment listens to drone events from
 * onCreateView until onDestroy, and the other methods rely on the app and drone fields set there.
 */
package com.alretra.drone.h717A.cameraSettingH717.camPicSet

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.databinding.CamPicSettingSizeFragmentBinding
import com.alretra.drone.alretraDrone.bean.NotifyBean
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.AlretraDroneInterfaces.DroneEventsType
import com.bridalor.drone.bean.H717CameraParamenter

/**
 * 相机 照片比例选择 pic_size
 */
class CamPicSizeFragment : Fragment(), AlretraDroneInterfaces.OnDroneListener, View.OnClickListener {
    private var app: AlretraDroneApplication? = null
    private var drone: AlretraDrone? = null
    /**
     * Last ratio painted. Starting at -1 makes the first camera-parameter event repaint, and it
     * becomes null if the camera reports none.
     */
    private var lastPicRatio: Int? = -1
    private lateinit var mView: CamPicSettingSizeFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mView = CamPicSettingSizeFragmentBinding.inflate(inflater, container, false)
        app = AlretraDroneApplication.application as AlretraDroneApplication
        // Throws if the application is unset, but drone may be null, in which case registration
        // and sending are skipped.
        drone = app!!.drone
        drone?.events?.addDroneListener(this)

        mView.size169.setOnClickListener(this)
        mView.size43.setOnClickListener(this)

        return mView.root
    }

    /**
     * Nothing is repainted here. The highlight moves only when the drone echoes the new ratio
     * through onDroneEvent.
     */
    override fun onClick(v: View) {
        if (v == mView.size169) {
            // The 16:9 button sends the literal 1 and the 4:3 button sends 0 for the picture-ratio
            // component.
            sendSettingparam(H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_PIC_RATIO.value, 1)
        } else if (v == mView.size43) {
            sendSettingparam(H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_PIC_RATIO.value, 0)
        }
    }

    override fun onDroneEvent(event: DroneEventsType?, drone: AlretraDrone?, obj: Any?) {
        when (event) {
            DroneEventsType.ALRETRA_ZINO_CAMERA_PARAMENTER -> run {
                // Repaints only on a change, so events reporting 0, 0, 1 repaint on the first and
                // third. The check reads the event's drone argument, which shadows the field,
                // while setStatus reads the field.
                if (lastPicRatio != drone?.hCamera?.picratio) {
                    setStatus()
                    lastPicRatio = drone?.hCamera?.picratio
                }
            }

            else -> {
            }
        }
    }

    /**
     * Gives the button matching picratio the pressed background and colour and resets the other.
     * If drone or hCamera is null, or the ratio matches neither constant, both keep their look.
     */
    private fun setStatus() {
        if (drone != null && drone!!.hCamera != null && H717CameraParamenter.VPS_PIC_RATIO_E.VPS_PIC_RATIO_4_3.value == drone!!.hCamera!!.picratio) {
            mView.size43.background = ContextCompat.getDrawable(app!! as Context, R.drawable.cam_parameter_button_press)
            mView.size43.setTextColor(ContextCompat.getColor(app!! as Context, R.color.home_test_press))
            mView.size169.background = ContextCompat.getDrawable(app!! as Context, R.drawable.zino_rec_parameter_button_normal)
            mView.size169.setTextColor(ContextCompat.getColor(app!! as Context, R.color.white))
        } else if (drone != null && drone!!.hCamera != null && H717CameraParamenter.VPS_PIC_RATIO_E.VPS_PIC_RATIO_16_9.value == drone!!.hCamera!!.picratio) {
            mView.size43.background = ContextCompat.getDrawable(app!! as Context, R.drawable.zino_rec_parameter_button_normal)
            mView.size43.setTextColor(ContextCompat.getColor(app!! as Context, R.color.white))
            mView.size169.background = ContextCompat.getDrawable(app!! as Context, R.drawable.cam_parameter_button_press)
            mView.size169.setTextColor(ContextCompat.getColor(app!! as Context, R.color.home_test_press))
        }
    }

    private fun getResString(string: Int): String {
        return AlretraDroneApplication.application.resources.getString(string)
    }

    override fun onDestroy() {
        drone?.events?.removeDroneListener(this)
        super.onDestroy()
    }

    /**
     * 通用提示
     */
    fun commNotify(message: String, duration: Int) {
        // Posts the message as a suggestion-type notice on the tips event, and is skipped if app,
        // drone or events is null.
        val bean = NotifyBean(message, AnimMessage.SUGGEST_TYPE, duration)
        app?.drone?.events?.notifyDroneEvent(DroneEventsType.ALRETRA_ZINO_TIPS, bean)
    }

    private fun sendSettingparam(type: Int, value: Int) {
        // Logs at error level, and drops the command if drone or its sender is null.
        LogX.e("=========相机设置====type:$type value:$value")
        drone?.sendMsgAPIH517A?.sendCameraParameterH717(type, value)
    }

}
