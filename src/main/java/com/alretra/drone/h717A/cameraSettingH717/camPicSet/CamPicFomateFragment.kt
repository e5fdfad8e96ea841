/*
 * Lets the user pick the camera photo format (JPG, RAW or RAW+JPG), sends the choice to the drone
 * and highlights the format the camera reports back. onCreateView caches the application and
 * drone, registers the fragment as a drone event listener and decides which format buttons are
 * shown and clickable. A button tap only sends a camera parameter through sendSettingparam; the
 * highlight changes later, when a camera parameter event triggers setStatus, which reads
 * hCamera.pic_fmt. onDestroy removes the listener that onCreateView registered.
 */
package com.alretra.drone.h717A.cameraSettingH717.camPicSet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.databinding.CamPicSettingFormatFragmentBinding
import com.alretra.drone.alretraDrone.bean.NotifyBean
import com.alretra.drone.utils.preference.PreferencesUtils
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_CAMERA_PARAMENTER
import com.bridalor.drone.bean.H717CameraParamenter.CAM_PIC_FMT_E.PIC_FORMAT_JPG
import com.bridalor.drone.bean.H717CameraParamenter.CAM_PIC_FMT_E.PIC_FORMAT_RAW
import com.bridalor.drone.bean.H717CameraParamenter.CAM_PIC_FMT_E.VPS_PIC_FMT_RJPG
import com.bridalor.drone.bean.H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_PIC_FMT
import com.bridalor.utils.AirType
import com.bridalor.utils.AirType.is817or717DRModePlaneType

class CamPicFomateFragment : Fragment(),
    AlretraDroneInterfaces.OnDroneListener, View.OnClickListener {
    /**
     * Binding, application and drone are all assigned once in onCreateView; setStatus and
     * sendSettingparam read these cached values.
     */
    private var mVDBind: CamPicSettingFormatFragmentBinding? = null
    private var app: AlretraDroneApplication? = null
    private var drone: AlretraDrone? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        mVDBind = CamPicSettingFormatFragmentBinding.inflate(inflater, container, false)
        // app is assigned before the listener is registered in the next step, so setStatus, which
        // runs only from drone events, finds app set when it uses app!!.
        app = AlretraDroneApplication.getApplication() as AlretraDroneApplication
        drone = app?.drone
        drone?.let { alretraDrone ->
            alretraDrone.events?.let { event ->
                event.addDroneListener(this@CamPicFomateFragment)
            }
        }
        // JPG is always clickable, but the RAW buttons get a click listener only in the branches
        // that make them visible, so a hidden button never sends a format.
        mVDBind?.typeJPG?.let {
            it.setOnClickListener(this)
        }

        // When the developer preference is true it overrides the aircraft check, and both RAW
        // options appear on any drone.
        if (PreferencesUtils.getInstance()
                .getBoolean("DEV_DEVELOPER_TESTER", false)) {
            mVDBind?.typeRawJpg?.visibility = View.VISIBLE
            mVDBind?.typeRawJpg?.setOnClickListener(this)
            mVDBind?.typeRaw?.visibility = View.VISIBLE
            mVDBind?.typeRaw?.setOnClickListener(this)
        } else {
            // Without that preference, RAW options show only when is817or717DRModePlaneType holds
            // and isH717EPlane does not; every other case hides them.
            if (AirType.is817or717DRModePlaneType(drone)) {
                if (AirType.isH717EPlane(drone)) {
                    mVDBind?.typeRawJpg?.visibility = View.GONE
                    mVDBind?.typeRaw?.visibility = View.GONE
                } else {
                    mVDBind?.typeRawJpg?.visibility = View.VISIBLE
                    mVDBind?.typeRawJpg?.setOnClickListener(this)
                    mVDBind?.typeRaw?.visibility = View.VISIBLE
                    mVDBind?.typeRaw?.setOnClickListener(this)
                }

            } else {
                mVDBind?.typeRawJpg?.visibility = View.GONE
                mVDBind?.typeRaw?.visibility = View.GONE
            }
        }

        return mVDBind?.root
    }

    /**
     * Each button maps to one CAM_PIC_FMT_E value under the ALRETRA_ZINO3_COMP_CAM_PIC_FMT
     * component; nothing is highlighted here, the UI waits for the camera to report the new
     * format.
     */
    override fun onClick(v: View) {
        if (v == mVDBind?.typeJPG) {
            sendSettingparam(
                ALRETRA_ZINO3_COMP_CAM_PIC_FMT.value,
                PIC_FORMAT_JPG.getValue()
            )
        } else if (v == mVDBind?.typeRaw) {
            sendSettingparam(
                ALRETRA_ZINO3_COMP_CAM_PIC_FMT.value,
                PIC_FORMAT_RAW.getValue()
            )
        } else if (v == mVDBind?.typeRawJpg) {
            sendSettingparam(
                ALRETRA_ZINO3_COMP_CAM_PIC_FMT.value,
                VPS_PIC_FMT_RJPG.getValue()
            )
        }
    }

    override fun onDroneEvent(
        eventType: AlretraDroneInterfaces.DroneEventsType?,
        alretraDrone: AlretraDrone?,
        bean: Any?
    ) {

        // Only camera parameter events refresh the buttons; the bean is ignored and the state is
        // read from drone.hCamera instead.
        when (eventType) {
            ALRETRA_ZINO_CAMERA_PARAMENTER -> {
                setStatus()
            }
            else -> {}
        }
    }

    private fun setStatus() {
        // Highlights the button whose format value equals hCamera.pic_fmt and resets the others;
        // if drone or hCamera is null, or pic_fmt matches none of the three values, the buttons
        // keep their previous look.
        if (drone != null && drone?.hCamera != null && PIC_FORMAT_JPG.getValue() == drone?.hCamera!!.pic_fmt) {
            mVDBind?.typeJPG?.background =
                ContextCompat.getDrawable(app!!, R.drawable.cam_parameter_button_press)
            mVDBind?.typeJPG?.setTextColor(
                ContextCompat.getColor(app!!, R.color.home_test_press))
            mVDBind?.typeRaw?.background =
                ContextCompat.getDrawable(app!!, R.drawable.zino_rec_parameter_button_normal)
            mVDBind?.typeRaw?.setTextColor(
                ContextCompat.getColor(app!!, R.color.white))
            // The RAW+JPG button is reset only for this aircraft type, while the RAW+JPG branch
            // below highlights it without that check.
            if (is817or717DRModePlaneType(drone)) {
                mVDBind?.typeRawJpg?.background =
                    ContextCompat.getDrawable(app!!, R.drawable.zino_rec_parameter_button_normal)
                mVDBind?.typeRawJpg?.setTextColor(
                    ContextCompat.getColor(app!!, R.color.white))
            }

        } else if (drone != null && drone?.hCamera != null && PIC_FORMAT_RAW.getValue() == drone?.hCamera!!.pic_fmt) {
            // RAW selected: JPG is reset to normal and RAW gets the pressed drawable and colour.
            mVDBind?.typeJPG?.background =
                ContextCompat.getDrawable(app!!, R.drawable.zino_rec_parameter_button_normal)
            mVDBind?.typeJPG?.setTextColor(
                ContextCompat.getColor(app!!, R.color.white))
            mVDBind?.typeRaw?.background =
                ContextCompat.getDrawable(app!!, R.drawable.cam_parameter_button_press)
            mVDBind?.typeRaw?.setTextColor(
                ContextCompat.getColor(app!!, R.color.home_test_press))
            if (is817or717DRModePlaneType(drone)) {
                mVDBind?.typeRawJpg?.background =
                    ContextCompat.getDrawable(app!!, R.drawable.zino_rec_parameter_button_normal)
                mVDBind?.typeRawJpg?.setTextColor(
                    ContextCompat.getColor(app!!, R.color.white))
            }
        } else if (drone != null && drone?.hCamera != null && VPS_PIC_FMT_RJPG.getValue() == drone?.hCamera!!.pic_fmt) {
            mVDBind?.typeJPG?.background =
                ContextCompat.getDrawable(app!!, R.drawable.zino_rec_parameter_button_normal)
            mVDBind?.typeJPG?.setTextColor(
                ContextCompat.getColor(app!!, R.color.white))
            mVDBind?.typeRaw?.background =
                ContextCompat.getDrawable(app!!, R.drawable.zino_rec_parameter_button_normal)
            mVDBind?.typeRaw?.setTextColor(
                ContextCompat.getColor(app!!, R.color.white))

            // RAW+JPG selected: both single formats are reset, and this button takes the pressed
            // style.
            mVDBind?.typeRawJpg?.background =
                ContextCompat.getDrawable(app!!, R.drawable.cam_parameter_button_press)
            mVDBind?.typeRawJpg?.setTextColor(
                ContextCompat.getColor(app!!, R.color.home_test_press))
        }
    }

    /**
     * Mirrors the registration in onCreateView, so events stop reaching setStatus once the
     * fragment is destroyed.
     */
    override fun onDestroy() {
        drone?.let { alretraDrone ->
            alretraDrone.events?.let { event ->
                event.removeDroneListener(this@CamPicFomateFragment)
            }
        }
        super.onDestroy()
    }

    /**
     * Wraps the message in a suggest-type NotifyBean and broadcasts it as an ALRETRA_ZINO_TIPS
     * event on the same drone event bus.
     */
    fun commNotify(message: String, duration: Int) {
        val bean = NotifyBean(
            message,
            AnimMessage.SUGGEST_TYPE, duration
        )
        // Reads app?.drone afresh here rather than the drone field cached in onCreateView.
        app?.drone?.let { alretraDrone ->
            alretraDrone.events?.let { event ->
                event.notifyDroneEvent(
                    AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_TIPS,
                    bean
                )
            }
        }
    }

    /**
     * 发送设置
     */
    private fun sendSettingparam(type: Int, value: Int) {
        // Logs the component type and format value before sending, e.g. the JPG tap logs
        // ALRETRA_ZINO3_COMP_CAM_PIC_FMT.value with PIC_FORMAT_JPG.getValue().
        LogX.e("=========相机设置====type:$type value:$value")
        // If drone or sendMsgAPIH517A is null, the selection is dropped without any message to the
        // user.
        drone?.let { alretraDrone ->
            alretraDrone.sendMsgAPIH517A?.let { it.sendCameraParameterH717(type, value) }
        }
    }
}
