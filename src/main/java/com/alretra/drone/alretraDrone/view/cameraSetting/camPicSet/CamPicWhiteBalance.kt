/*
 * Fragment with three white-balance buttons (auto, sunny, cloudy) that sets the drone camera's
 * white balance. Tapping a button only sends a camera-parameter request through the drone's
 * sendMsgAPIH517A. The highlight changes only when an ALRETRA_ZINO_CAMERA_PARAMENTER event
 * arrives; the value is then read from the drone's hCamera, so the button state follows the
 * camera's reported mode. The fragment adds itself as a drone listener in onCreateView and removes
 * itself in onDestroy. commNotify lets callers show a tip by posting a separate tips event.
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
import com.alretra.drone.databinding.CamPicWhiteBalanceFragmentBinding
import com.alretra.drone.alretraDrone.bean.NotifyBean
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.AlretraDroneInterfaces.DroneEventsType
import com.bridalor.drone.bean.CameraParamenter

class CamPicWhiteBalance  : Fragment() , AlretraDroneInterfaces.OnDroneListener {
    /**
     * Created in onCreateView and never set back to null here, so every button update below goes
     * through this binding with safe calls.
     */
    private var mView: CamPicWhiteBalanceFragmentBinding? = null

    private var app: AlretraDroneApplication? = null
    private var drone: AlretraDrone? = null

    /**
     * Both colors stay -1 in the shown code, so selected and unselected text share one color and
     * only the background drawable tells them apart.
     */
    private  var selectColor= -1
    private  var  noSelectColor= -1


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mView= CamPicWhiteBalanceFragmentBinding.inflate(inflater,container,false)
        app=AlretraDroneApplication.getApplication() as AlretraDroneApplication
        drone=app?.drone

        // Matched by removeDroneListener in onDestroy. If app or drone is null, no listener is
        // added and taps send nothing, because sendSettingparam also calls through the same null
        // drone.
        drone?.events?.addDroneListener(this)


        // A tap only sends the request. The button highlights once the next
        // ALRETRA_ZINO_CAMERA_PARAMENTER event reports the value back.
        mView?.zinoWhiteBalanceOrdinary?.setOnClickListener {
            sendSettingparam(CameraParamenter.CamComp.COMP_CAM_WHITE_BALANCE.getValue(), CameraParamenter.ImgWhiteBalance.IMGWHITEBALANCE_AUTO.getValue())
        }

        mView?.zinoWhiteBalanceFineDay?.setOnClickListener {
            sendSettingparam(CameraParamenter.CamComp.COMP_CAM_WHITE_BALANCE.getValue(), CameraParamenter.ImgWhiteBalance.IMGWHITEBALANCE_SUNNY.getValue())
        }


        mView?.zinoWhiteBalanceOvercast?.setOnClickListener {
            sendSettingparam(CameraParamenter.CamComp.COMP_CAM_WHITE_BALANCE.getValue(), CameraParamenter.ImgWhiteBalance.IMGWHITEBALANCE_CLOUDY.getValue())
        }


        return mView?.root
    }


    /**
     * Gives the button that matches the value the pressed background and selectColor, and gives
     * the other two the normal background and noSelectColor, so at most one appears selected. Any
     * value other than the three modes falls into the empty else, which leaves the previous
     * highlight in place.
     */
    private fun setSelectWhiteBalance(whiteBalance:Int){
        when(whiteBalance){
            CameraParamenter.ImgWhiteBalance.IMGWHITEBALANCE_AUTO.getValue() ->{
                mView?.zinoWhiteBalanceOrdinary?.setBackgroundResource(R.drawable.zino_rec_parameter_button_pressed)
                mView?.zinoWhiteBalanceOrdinary?.setTextColor(selectColor)

                mView?.zinoWhiteBalanceFineDay?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
                mView?.zinoWhiteBalanceFineDay?.setTextColor(noSelectColor)

                mView?.zinoWhiteBalanceOvercast?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
                mView?.zinoWhiteBalanceOvercast?.setTextColor(noSelectColor)

            }
            CameraParamenter.ImgWhiteBalance.IMGWHITEBALANCE_SUNNY.getValue() ->{
                mView?.zinoWhiteBalanceOrdinary?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
                mView?.zinoWhiteBalanceOrdinary?.setTextColor(noSelectColor)

                mView?.zinoWhiteBalanceFineDay?.setBackgroundResource(R.drawable.zino_rec_parameter_button_pressed)
                mView?.zinoWhiteBalanceFineDay?.setTextColor(selectColor)

                mView?.zinoWhiteBalanceOvercast?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
                mView?.zinoWhiteBalanceOvercast?.setTextColor(noSelectColor)
            }
            CameraParamenter.ImgWhiteBalance.IMGWHITEBALANCE_CLOUDY.getValue() ->{
                mView?.zinoWhiteBalanceOrdinary?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
                mView?.zinoWhiteBalanceOrdinary?.setTextColor(noSelectColor)

                mView?.zinoWhiteBalanceFineDay?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
                mView?.zinoWhiteBalanceFineDay?.setTextColor(noSelectColor)

                mView?.zinoWhiteBalanceOvercast?.setBackgroundResource(R.drawable.zino_rec_parameter_button_pressed)
                mView?.zinoWhiteBalanceOvercast?.setTextColor(selectColor)
            }
            else ->{

            }
        }
    }

    /**
     * The drone parameter hides the field of the same name, so the camera that is read comes from
     * the event, not from the application.
     */
    override fun onDroneEvent(eventType: DroneEventsType?, drone: AlretraDrone?, obj: Any?) {
        when (eventType) {
            DroneEventsType.ALRETRA_ZINO_CAMERA_PARAMENTER ->{

                val mHCamera= drone?.hCamera

                // The !! throws a NullPointerException if the event arrives with a null drone or a
                // drone whose hCamera is null.
                setSelectWhiteBalance(mHCamera!!.getwBalance())

            }
            else ->{

            }
        }
    }

    override fun onDestroy() {
        drone?.events?.removeDroneListener(this)
        super.onDestroy()
    }


    /**
     * 通信提示
     */
    fun commNotify(notifyMsg:String,time:Int){

        // Bundles the message, the SUGGEST_TYPE style and the time value that the tip listener
        // receives.
        var mNotifyBean= NotifyBean(notifyMsg,AnimMessage.SUGGEST_TYPE,time)


        // Posts the tip as a ALRETRA_ZINO_TIPS event with SUGGEST_TYPE, so whatever listens for
        // tips shows it. Nothing happens if app or drone is null.
        app?.drone?.events?.notifyDroneEvent(DroneEventsType.ALRETRA_ZINO_TIPS,mNotifyBean)


    }

    /**
     * type names the camera component (here always COMP_CAM_WHITE_BALANCE) and value is the mode
     * to apply. The call is logged first and then sent, and it does nothing if drone is null.
     */
    private fun sendSettingparam(type:Int,value:Int){
        LogX.e("=========相机设置====type:"+type+" value:"+value)
        drone?.sendMsgAPIH517A?.sendCameraParameter(type,value)
    }
}
