/*
 * A settings page for the camera's colour style, with four buttons: normal, black and white,
 * bright and nostalgic. Tapping a button sends the colour-style component id and that style's
 * value to the drone. The page then waits for the ALRETRA_ZINO_CAMERA_PARAMENTER event and redraws
 * the highlight from the camera's reported colorStyle. The fragment registers as a drone listener
 * when its view is created and unregisters in onDestroy. So the highlight always shows what the
 * drone reported, never what was last tapped.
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
import com.alretra.drone.databinding.CamPicColorFragmentBinding
import com.alretra.drone.alretraDrone.bean.NotifyBean
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.CameraParamenter
import com.bridalor.drone.bean.HCamera

class CamPicColor : Fragment(), AlretraDroneInterfaces.OnDroneListener {

    /**
     * Set in onCreateView and never cleared. setSelectColor unwraps it with !!, so calling it
     * before the view exists throws.
     */
    private var mView: CamPicColorFragmentBinding? = null
    private var app: AlretraDroneApplication? = null
    private var drone: AlretraDrone? = null
    /**
     * Both colours are set to the same value. As written, the selected button stands out only by
     * its background drawable.
     */
    private var selectColor = 0xFFFFFFFF.toInt()
    private var noSelectColor = 0xFFFFFFFF.toInt()

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        mView = CamPicColorFragmentBinding.inflate(inflater, container, false)
        // Assumes getApplication returns a AlretraDroneApplication; the cast throws otherwise.
        app = AlretraDroneApplication.getApplication() as AlretraDroneApplication
        // If the application holds no drone, drone stays null. Then no listener is registered and
        // every tap is silently dropped by sendSettingparam.
        drone = app!!.drone
        // This listener stays registered until onDestroy, not onDestroyView. Events can therefore
        // reach setSelectColor for the whole fragment lifetime.
        drone?.events?.addDroneListener(this)

        // The buttons are nullable binding fields, so a layout without one of them just skips its
        // listener. All four send the same component id and differ only in the ImgColor value.
        with(mView!!) {
            zinoOrdinary?.setOnClickListener {
                sendSettingparam(CameraParamenter.CamComp.COMP_CAM_COLOR_STYLE.getValue(), CameraParamenter.ImgColor.IMGCOLOR_NORMAL.getValue())
            }
            zinoBlackAndWhite?.setOnClickListener {
                sendSettingparam(CameraParamenter.CamComp.COMP_CAM_COLOR_STYLE.getValue(), CameraParamenter.ImgColor.IMGCOLOR_BLACK_WHITE.getValue())
            }
            zinoColorful?.setOnClickListener {
                sendSettingparam(CameraParamenter.CamComp.COMP_CAM_COLOR_STYLE.getValue(), CameraParamenter.ImgColor.IMGCOLOR_BRIGHT.getValue())
            }
            zinoNostalgia?.setOnClickListener {
                sendSettingparam(CameraParamenter.CamComp.COMP_CAM_COLOR_STYLE.getValue(), CameraParamenter.ImgColor.IMGCOLOR_NOSTALGIC.getValue())
            }
        }
        return mView?.root
    }

    /**
     * Highlights the button whose ImgColor value equals colorParam. It sets the pressed drawable
     * and selectColor on that one, and the normal drawable and noSelectColor on the other three.
     * For example, a value equal to IMGCOLOR_BRIGHT makes only zinoColorful look pressed. A value
     * matching none of the four leaves every button as it was.
     */
    fun setSelectColor(colorParam: Int) {
        with(mView!!) {
            // Subjectless when, so the branches are tested in order and only the first match runs.
            when {
                colorParam == CameraParamenter.ImgColor.IMGCOLOR_NORMAL.getValue() -> {
                    zinoOrdinary?.setBackgroundResource(R.drawable.zino_rec_parameter_button_pressed)
                    zinoOrdinary?.setTextColor(selectColor)
                    zinoBlackAndWhite?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
                    zinoBlackAndWhite?.setTextColor(noSelectColor)
                    zinoColorful?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
                    zinoColorful?.setTextColor(noSelectColor)
                    zinoNostalgia?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
                    zinoNostalgia?.setTextColor(noSelectColor)
                }
                colorParam == CameraParamenter.ImgColor.IMGCOLOR_BLACK_WHITE.getValue() -> {
                    zinoOrdinary?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
                    zinoOrdinary?.setTextColor(noSelectColor)
                    zinoBlackAndWhite?.setBackgroundResource(R.drawable.zino_rec_parameter_button_pressed)
                    zinoBlackAndWhite?.setTextColor(selectColor)
                    zinoColorful?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
                    zinoColorful?.setTextColor(noSelectColor)
                    zinoNostalgia?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
                    zinoNostalgia?.setTextColor(noSelectColor)
                }
                colorParam == CameraParamenter.ImgColor.IMGCOLOR_BRIGHT.getValue() -> {
                    zinoOrdinary?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
                    zinoOrdinary?.setTextColor(noSelectColor)
                    zinoBlackAndWhite?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
                    zinoBlackAndWhite?.setTextColor(noSelectColor)
                    zinoColorful?.setBackgroundResource(R.drawable.zino_rec_parameter_button_pressed)
                    zinoColorful?.setTextColor(selectColor)
                    zinoNostalgia?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
                    zinoNostalgia?.setTextColor(noSelectColor)
                }
                colorParam == CameraParamenter.ImgColor.IMGCOLOR_NOSTALGIC.getValue() -> {
                    zinoOrdinary?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
                    zinoOrdinary?.setTextColor(noSelectColor)
                    zinoBlackAndWhite?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
                    zinoBlackAndWhite?.setTextColor(noSelectColor)
                    zinoColorful?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
                    zinoColorful?.setTextColor(noSelectColor)
                    zinoNostalgia?.setBackgroundResource(R.drawable.zino_rec_parameter_button_pressed)
                    zinoNostalgia?.setTextColor(selectColor)
                }
            }
        }
    }

    /**
     * Only the camera-parameter event is handled, and obj is ignored. The current style is read
     * from the drone's hCamera instead. The !! throws if the event arrives with a null drone or
     * null hCamera.
     */
    override fun onDroneEvent(event: AlretraDroneInterfaces.DroneEventsType?, drone: AlretraDrone?, obj: Any?) {
        when (event) {
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_CAMERA_PARAMENTER -> {
                val hCamera: HCamera = drone?.hCamera!!
                setSelectColor(hCamera.colorStyle)
            }
            else -> {}
        }
    }


    override fun onDestroy() {
        // Pairs with the addDroneListener call in onCreateView. Without it, the drone's event list
        // would keep a reference to this fragment after it is destroyed.
        drone?.events?.removeDroneListener(this)
        super.onDestroy()
    }

    /**
     * Shows a suggestion-type notice by posting a ALRETRA_ZINO_TIPS event through the drone event
     * bus. It does nothing when app or its drone is null.
     */
    fun commNotify(message: String, duration: Int) {
        val notifyBean = NotifyBean(message, AnimMessage.SUGGEST_TYPE, duration)
        app?.drone?.events?.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_TIPS, notifyBean)
    }

    /**
     * Tapping does not update the highlight here; the buttons change only when a
     * ALRETRA_ZINO_CAMERA_PARAMENTER event arrives. If there is no drone or no sendMsgAPIH517A, the
     * tap is dropped without notice.
     */
    private fun sendSettingparam(type: Int, value: Int) {
        // Logs every outgoing colour-style request at error level with its type and value.
        LogX.e("=========相机设置====type:$type value:$value")
        drone?.sendMsgAPIH517A?.sendCameraParameter(type, value)
    }

}
