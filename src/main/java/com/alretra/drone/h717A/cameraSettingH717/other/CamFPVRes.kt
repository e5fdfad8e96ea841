/*
 * Lets the user pick the live FPV view resolution with three buttons and keeps the buttons in step
 * with what the drone reports. A click only sends a camera parameter (1080 as 0, 720 as 1, 480 as
 * 2) and does not restyle anything itself. The highlight changes only when a camera parameter
 * event arrives with a new fpvRes, which setStatus then paints. The drone listener is registered
 * when the view is created and removed in onDestroy.
 */
package com.alretra.drone.h717A.cameraSettingH717.other

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.databinding.CamPfvResFragmentBinding
import com.alretra.drone.alretraDrone.bean.NotifyBean
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.AlretraDroneInterfaces.DroneEventsType
import com.bridalor.drone.bean.H717CameraParamenter

class CamFPVRes : Fragment(), AlretraDroneInterfaces.OnDroneListener,
    View.OnClickListener {
    private var drone: AlretraDrone? = null
    /**
     * Starts at -1, which no real resolution code uses, so the first camera parameter event always
     * triggers a repaint.
     */
    private var lastFpvRes: Int? = -1
    private var app: AlretraDroneApplication? = null
    private var mVDBind: CamPfvResFragmentBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mVDBind = CamPfvResFragmentBinding.inflate(inflater, container, false)
        // setStatus dereferences app with !!, so it must be set before any drone event reaches
        // this fragment.
        app = AlretraDroneApplication.getApplication() as AlretraDroneApplication
        drone = app!!.drone
        // From here on, onDroneEvent can fire, using the binding created just above.
        drone?.events?.addDroneListener(this)
        mVDBind?.fpv1080?.setOnClickListener(this)
        mVDBind?.fpv720?.setOnClickListener(this)
        mVDBind?.fpv480?.setOnClickListener(this)
        return mVDBind?.root
    }

    /**
     * Maps each button to the resolution code the camera expects: 1080 is 0, 720 is 1 and 480 is
     * 2. Any other view is ignored.
     */
    override fun onClick(v: View) {
        if (v == mVDBind?.fpv1080) {
            sendSettingparam(
                H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_FPV_RES
                    .value,0
            )
        } else if (v == mVDBind?.fpv720) {
            sendSettingparam(
                H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_FPV_RES
                    .value, 1
            )
        }else if (v == mVDBind?.fpv480) {
            sendSettingparam(
                H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_FPV_RES
                    .value, 2
            )
        }
    }

    override fun onDroneEvent(
        event: DroneEventsType?,
        drone: AlretraDrone?,
        obj: Any?
    ) {
        if (event != null) {
            when (event) {
                DroneEventsType.ALRETRA_ZINO_CAMERA_PARAMENTER ->
                    if (lastFpvRes != drone?.hCamera?.fpvRes) {
                        setStatus()
                        // Stored after repainting, so the next event is compared with the value
                        // now shown.
                        lastFpvRes=drone?.hCamera?.fpvRes
                    }
                else -> {
                }
            }
        }
    }

    /**
     * Gives the selected button the pressed drawable and colour and resets the other two to
     * normal. A missing drone or camera, or an fpvRes outside 0 to 2, matches no branch and leaves
     * the buttons as they were.
     */
    private fun setStatus() {
        if (drone != null && drone!!.hCamera != null && 1 == drone!!.hCamera!!.fpvRes) {
            mVDBind?.fpv720?.background = ContextCompat.getDrawable(app!!, R.drawable.cam_parameter_button_press)
            mVDBind?.fpv720?.setTextColor(ContextCompat.getColor(app!!, R.color.home_test_press))
            mVDBind?.fpv1080?.background = ContextCompat.getDrawable(app!!, R.drawable.zino_rec_parameter_button_normal)
            mVDBind?.fpv1080?.setTextColor(ContextCompat.getColor(app!!, R.color.white))
            mVDBind?.fpv480?.background = ContextCompat.getDrawable(app!!, R.drawable.zino_rec_parameter_button_normal)
            mVDBind?.fpv480?.setTextColor(ContextCompat.getColor(app!!, R.color.white))
        } else if (drone != null && drone!!.hCamera != null && drone!!.hCamera!!.fpvRes == 0 ) {
            mVDBind?.fpv720?.background = ContextCompat.getDrawable(app!!, R.drawable.zino_rec_parameter_button_normal)
            mVDBind?.fpv720?.setTextColor(ContextCompat.getColor(app!!, R.color.white))
            mVDBind?.fpv480?.background = ContextCompat.getDrawable(app!!, R.drawable.zino_rec_parameter_button_normal)
            mVDBind?.fpv480?.setTextColor(ContextCompat.getColor(app!!, R.color.white))
            mVDBind?.fpv1080?.background = ContextCompat.getDrawable(app!!, R.drawable.cam_parameter_button_press)
            mVDBind?.fpv1080?.setTextColor(ContextCompat.getColor(app!!, R.color.home_test_press))
        }else if (drone != null && drone!!.hCamera != null && 2 == drone!!.hCamera!!.fpvRes ) {
            mVDBind?.fpv720?.background = ContextCompat.getDrawable(app!!, R.drawable.zino_rec_parameter_button_normal)
            mVDBind?.fpv720?.setTextColor(ContextCompat.getColor(app!!, R.color.white))
            mVDBind?.fpv1080?.background = ContextCompat.getDrawable(app!!, R.drawable.zino_rec_parameter_button_normal)
            mVDBind?.fpv1080?.setTextColor(ContextCompat.getColor(app!!, R.color.white))
            mVDBind?.fpv480?.background = ContextCompat.getDrawable(app!!, R.drawable.cam_parameter_button_press)
            mVDBind?.fpv480?.setTextColor(ContextCompat.getColor(app!!, R.color.home_test_press))
        }
    }

    /**
     * Looks up a string resource through the application context rather than the fragment's own
     * context.
     */
    private fun getResString(id: Int): String {
        return AlretraDroneApplication.getApplication().resources.getString(id)
    }

    override fun onDestroy() {
        // Unregisters before the fragment is torn down so the drone stops calling back into it.
        drone?.events?.removeDroneListener(this)
        super.onDestroy()
    }

    /**
     * Shows a suggestion tip by sending it as a ALRETRA_ZINO_TIPS drone event; nothing happens when
     * there is no drone.
     */
    fun commNotify(message: String, duration: Int) {
        // The tip goes through the drone event bus rather than being shown directly, so any
        // listener for ALRETRA_ZINO_TIPS can display it.
        val bean = NotifyBean(message, AnimMessage.SUGGEST_TYPE, duration)
        app?.drone?.events?.notifyDroneEvent(DroneEventsType.ALRETRA_ZINO_TIPS, bean)
    }

    private fun sendSettingparam(type: Int, value: Int) {
        LogX.e("=========相机设置====type:$type value:$value")
        // Sends the parameter and returns at once. If there is no drone or no sender, the call is
        // skipped without notice.
        drone?.sendMsgAPIH517A?.sendCameraParameterH717(type, value)
    }
}
