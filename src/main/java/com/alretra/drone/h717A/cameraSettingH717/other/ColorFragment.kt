/*
 * Shows four camera image-colour buttons and sends the chosen colour to the drone as a camera
 * parameter whenever one is clicked. Clicks never move the highlight themselves: the highlight
 * changes only when the drone raises an H_DELAY_CAM_STATUS event, which passes the camera's
 * current colorCam to setSelectColor. The fragment registers itself as a drone listener while
 * building its view and unregisters in onDestroy. Both the click setup and the highlight code go
 * through the binding held in mView, so setSelectColor can only run after onCreateView has set it.
 */
package com.alretra.drone.h717A.cameraSettingH717.other

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonwidget.OnNoDoubleClickListener
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.databinding.Cam717aColorFragmentBinding
import com.alretra.drone.utils.preference.PreferencesUtils
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.CameraParamenter
import com.bridalor.drone.bean.H717CameraParamenter

class ColorFragment : Fragment(), AlretraDroneInterfaces.OnDroneListener {
    private var mView: Cam717aColorFragmentBinding? = null
    /**
     * setSelectColor passes both fields to setTextColor, where -1 read as an ARGB int is opaque
     * white, and nothing in this class assigns them again.
     */
    private var selectColor = -1
    private var noSelectColor = -1

    private var app: AlretraDroneApplication? = null
    private var drone: AlretraDrone? = null

    /**
     * Both flags are loaded from preferences in onCreateView and fall back to false when the key
     * is absent.
     */
    private var isDeveloperMode = false
    private var isDeveloperTest = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        mView = Cam717aColorFragmentBinding.inflate(inflater, container, false)
        val root = mView!!.root
        app = AlretraDroneApplication.application as AlretraDroneApplication
        drone = app!!.drone
        // From this point the fragment receives drone events through onDroneEvent until onDestroy
        // removes it as a listener.
        drone?.events?.addDroneListener(this)
        isDeveloperMode = PreferencesUtils.getInstance().getBoolean("DEVELOPER_MODE", false)
        isDeveloperTest = PreferencesUtils.getInstance().getBoolean("DEV_DEVELOPER_TESTER", false)
        // The matte button starts hidden and the ordinary button starts visible, but the matte
        // button still gets its listener below, so it can send its value once something makes it
        // visible.
        mView!!.miniProMatte!!.visibility = View.GONE
        mView!!.miniProOrdinary!!.visibility = View.VISIBLE
        mView!!.miniProOrdinary!!.setOnClickListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                // Every button writes the same ALRETRA_ZINO3_COMP_CAM_COLOR key and differs only in
                // the HBS_IMAGE_COLOR value.
                sendSettingparam(H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_COLOR.value, CameraParamenter.HBS_IMAGE_COLOR.HBS_IMAGE_COLOR_NOR.value)
            }
        })
        // These buttons use ?. on the binding, so a view missing from the layout simply gets no
        // listener, whereas the !! calls above throw if their view is missing.
        mView!!.miniProFineDay?.setOnClickListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                sendSettingparam(H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_COLOR.value, CameraParamenter.HBS_IMAGE_COLOR.HBS_IMAGE_COLOR_SUNNY.value)
            }
        })
        mView!!.miniProArchitecture?.setOnClickListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                sendSettingparam(H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_COLOR.value, CameraParamenter.HBS_IMAGE_COLOR.HBS_IMAGE_COLOR_BUILDING.value)
            }
        })
        mView!!.miniProMatte?.setOnClickListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                sendSettingparam(H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_COLOR.value, CameraParamenter.HBS_IMAGE_COLOR.HBS_IMAGE_COLOR_MATTE.value)
            }
        })
        return root
    }

    /**
     * Exactly one button gets the pressed background and selectColor, and the other three get the
     * normal background and noSelectColor. For example, a colorParam equal to the SUNNY value
     * highlights miniProFineDay only. A value that matches none of the four branches leaves every
     * button unchanged. Every access uses mView!!, so calling this before onCreateView throws.
     */
    fun setSelectColor(colorParam: Int) {
        if (colorParam == CameraParamenter.HBS_IMAGE_COLOR.HBS_IMAGE_COLOR_NOR.value) {
            mView!!.miniProOrdinary?.setBackgroundResource(R.drawable.zino_rec_parameter_button_pressed)
            mView!!.miniProOrdinary?.setTextColor(selectColor)
            mView!!.miniProFineDay?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
            mView!!.miniProFineDay?.setTextColor(noSelectColor)
            mView!!.miniProArchitecture?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
            mView!!.miniProArchitecture?.setTextColor(noSelectColor)
            mView!!.miniProMatte?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
            mView!!.miniProMatte?.setTextColor(noSelectColor)
        } else if (colorParam == CameraParamenter.HBS_IMAGE_COLOR.HBS_IMAGE_COLOR_SUNNY.value) {
            mView!!.miniProOrdinary?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
            mView!!.miniProOrdinary?.setTextColor(noSelectColor)
            mView!!.miniProFineDay?.setBackgroundResource(R.drawable.zino_rec_parameter_button_pressed)
            mView!!.miniProFineDay?.setTextColor(selectColor)
            mView!!.miniProArchitecture?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
            mView!!.miniProArchitecture?.setTextColor(noSelectColor)
            mView!!.miniProMatte?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
            mView!!.miniProMatte?.setTextColor(noSelectColor)
        } else if (colorParam == CameraParamenter.HBS_IMAGE_COLOR.HBS_IMAGE_COLOR_BUILDING.value) {
            mView!!.miniProOrdinary?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
            mView!!.miniProOrdinary?.setTextColor(noSelectColor)
            mView!!.miniProFineDay?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
            mView!!.miniProFineDay?.setTextColor(noSelectColor)
            mView!!.miniProArchitecture?.setBackgroundResource(R.drawable.zino_rec_parameter_button_pressed)
            mView!!.miniProArchitecture?.setTextColor(selectColor)
            mView!!.miniProMatte?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
            mView!!.miniProMatte?.setTextColor(noSelectColor)
        } else if (colorParam == CameraParamenter.HBS_IMAGE_COLOR.HBS_IMAGE_COLOR_MATTE.value) {
            mView!!.miniProOrdinary?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
            mView!!.miniProOrdinary?.setTextColor(noSelectColor)
            mView!!.miniProFineDay?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
            mView!!.miniProFineDay?.setTextColor(noSelectColor)
            mView!!.miniProArchitecture?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
            mView!!.miniProArchitecture?.setTextColor(noSelectColor)
            mView!!.miniProMatte?.setBackgroundResource(R.drawable.zino_rec_parameter_button_pressed)
            mView!!.miniProMatte?.setTextColor(selectColor)
        }
    }

    /**
     * All event types except H_DELAY_CAM_STATUS are ignored.
     */
    override fun onDroneEvent(event: AlretraDroneInterfaces.DroneEventsType?, drone: AlretraDrone?, obj: Any?) {
        when(event) {
            AlretraDroneInterfaces.DroneEventsType.H_DELAY_CAM_STATUS -> {
                // The drone parameter shadows the field, so the colour is read from the drone that
                // sent the event. If that drone or its hCamera is null, the !! on the next line
                // throws.
                val hCamera = drone?.hCamera
                setSelectColor(hCamera!!.colorCam)
            }

            else -> {}
        }
    }

    override fun onDestroy() {
        // The listener is removed before super.onDestroy so no later drone event reaches this
        // fragment.
        drone?.events?.removeDroneListener(this)
        super.onDestroy()
    }

    /**
     * Logs the pair and forwards it to the drone. If the drone or sendMsgAPIH517A is null, nothing
     * is sent and nothing reports it, and the highlight stays as it was until a status event
     * arrives.
     */
    private fun sendSettingparam(type: Int, value: Int) {
        LogX.e("=========相机设置====type:$type value:$value")
        drone?.sendMsgAPIH517A?.sendCameraParameter(type, value)
    }
}
