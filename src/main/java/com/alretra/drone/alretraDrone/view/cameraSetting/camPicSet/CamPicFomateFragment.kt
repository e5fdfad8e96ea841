/*
 * Lets the user choose JPG or RAW as the camera's photo format, and shows the format the drone
 * reports on the two buttons. A tap goes to onClick. For RAW, onClick may refuse with a tip;
 * otherwise it passes the format code to sendSettingparam. Tapping does not restyle the buttons.
 * setStatus restyles them only when a camera-parameter event arrives, reading hCamera.format from
 * the drone captured in onCreateView. The fragment listens for drone events from onCreateView
 * until onDestroy.
 */
package com.alretra.drone.alretraDrone.view.cameraSetting.camPicSet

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
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.CameraParamenter
import com.bridalor.drone.bean.H717CameraParamenter
import com.bridalor.utils.AirType

class CamPicFomateFragment : Fragment(), AlretraDroneInterfaces.OnDroneListener,
        View.OnClickListener{

    /**
     * Set in onCreateView; every !! access elsewhere assumes that has already run.
     */
    private var mView: CamPicSettingFormatFragmentBinding? = null
    private var app : AlretraDroneApplication? = null
    /**
     * Taken once from the application, and used by both sending and setStatus instead of the drone
     * passed into onDroneEvent.
     */
    private var drone : AlretraDrone?= null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        mView = CamPicSettingFormatFragmentBinding.inflate(inflater,container,false)

        // 设置按钮监听
        fun setBtnListener(){
            mView!!.typeJPG.setOnClickListener(this)
            mView!!.typeRaw.setOnClickListener(this)
        }

        app = AlretraDroneApplication.getApplication() as AlretraDroneApplication
        drone = app!!.drone
        // Registration is undone in onDestroy; if drone or events is null, no events arrive and
        // the buttons are never restyled.
        drone?.events?.addDroneListener(this)
        setBtnListener()

        return mView!!.root
    }

    override fun onClick(v: View) {
        if(v == mView!!.typeJPG){
            // JPG is sent without any precondition.
            sendSettingparam(CameraParamenter.CamComp.ALRETRA_COMP_CAM_PICFORMAT.value, CameraParamenter.CAM_PIC_FMT_E.PIC_FORMAT_JPG.value)
        }else if(v == mView!!.typeRaw){
                // RAW is blocked under two rule sets. Aircraft outside the newer resolution/fps
                // agreement are checked by resolution. The others are checked by the frame rate in
                // sdCardStatus.
                if(!AirType.isNewRESFPSAgreementAir(drone)){
                    // For example, with resolution RESOLUTION_1080P_120fps the third branch shows
                    // camera_tip3 and returns, so no RAW command goes out. Any other resolution
                    // falls through to the send below.
                    if(drone?.hCamera?.resolution  == CameraParamenter.Resolution.RESOLUTION_720P_120fps.value) {
                        var notifStr: String = resources.getString(R.string.camera_tip3)
                        commNotify(notifStr, 1000)
                        return
                    }else if(drone?.hCamera?.resolution  == CameraParamenter.Resolution.RESOLUTION_720P_200fps.value){
                        var notifStr: String = resources.getString(R.string.camera_tip3)
                        commNotify(notifStr, 1000)
                        return
                    }else if(drone?.hCamera?.resolution  == CameraParamenter.Resolution.RESOLUTION_1080P_120fps.value){
                        var notifStr: String = resources.getString(R.string.camera_tip3)
                        commNotify(notifStr, 1000)
                        return
                    }
                }else{
                    // If sdCardStatus is null the block is skipped and RAW is sent.
                    drone?.sdCardStatus?.let {
                        if(it.camFPS == H717CameraParamenter.HBS_FPS_E.HBS_FPS_120FPS.value){
                                var notifStr: String = resources.getString(R.string.camera_tip3)
                                commNotify(notifStr, 1000)
                                return
                        }
                }
            }
            // Reached only when none of the checks above returned.
            sendSettingparam(CameraParamenter.CamComp.ALRETRA_COMP_CAM_PICFORMAT.value, CameraParamenter.CAM_PIC_FMT_E.PIC_FORMAT_RAW.value)
        }
    }

    override fun onDroneEvent(event: AlretraDroneInterfaces.DroneEventsType?, drone: AlretraDrone?, extra: Any?) {
        event?.let {
            when(event){
                // Only camera-parameter updates restyle the buttons; all other events are ignored.
                AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_CAMERA_PARAMENTER ->{
                    setStatus()
                }
                else -> {}
            }
        }
    }
    private fun setStatus(){
        drone?.hCamera?.let {
            // The JPG code comes from CameraParamenter and the RAW code from H717CameraParamenter.
            // The return after styling JPG stops the RAW block from running. If the format matches
            // neither code, both buttons keep their previous style.
            if(CameraParamenter.CAM_PIC_FMT_E.PIC_FORMAT_JPG.value == it.format){
                mView!!.typeJPG.setBackground(ContextCompat.getDrawable(app!!, R.drawable.cam_parameter_button_press))
                mView!!.typeJPG.setTextColor(ContextCompat.getColor(app!!,R.color.home_test_press))
                mView!!.typeRaw.setBackground(ContextCompat.getDrawable(app!!, R.drawable.zino_rec_parameter_button_normal))
                mView!!.typeRaw.setTextColor(ContextCompat.getColor(app!!,R.color.white))
                return
            }
        }
        drone?.hCamera?.let {
            if(H717CameraParamenter.CAM_PIC_FMT_E.PIC_FORMAT_RAW.value == it.format){
                mView!!.typeJPG.setBackground(ContextCompat.getDrawable(app!!, R.drawable.zino_rec_parameter_button_normal))
                mView!!.typeJPG.setTextColor(ContextCompat.getColor(app!!,R.color.white))
                mView!!.typeRaw.setBackground(ContextCompat.getDrawable(app!!, R.drawable.cam_parameter_button_press))
                mView!!.typeRaw.setTextColor(ContextCompat.getColor(app!!,R.color.home_test_press))
            }
        }
    }
    override fun onDestroy() {
        // Stops later camera events from reaching setStatus once the fragment is destroyed.
        drone?.events?.removeDroneListener(this)
        super.onDestroy()
    }

    /**
     * The tip is not shown here. It is posted as a ALRETRA_ZINO_TIPS event for whichever listener
     * displays notices. The duration is passed through, as 1000 for the RAW warnings.
     */
    fun commNotify(message:String, duration:Int){
        var notifyBean: NotifyBean = NotifyBean(message, AnimMessage.SUGGEST_TYPE, duration)
        app?.drone?.events?.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_TIPS, notifyBean)
    }

    // 发送相机参数设置
    private fun sendSettingparam(type:Int,value:Int){
        LogX.e("=========相机设置====type:$type value:$value")
        // If drone or sendMsgAPIH517A is null, the safe calls skip the send and only the log line
        // runs.
        drone?.sendMsgAPIH517A?.sendCameraParameter(type,value)
    }
}
