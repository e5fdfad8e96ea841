/*
 * Provides a camera night-mode panel: the user picks auto or manual night mode and, in manual
 * mode, a gain from 1 to 32 using minus/plus buttons and a seek bar. Each user action goes
 * straight to the drone camera through sendSettingparam. The panel's selected state is redrawn
 * only when a camera-parameter event reaches onDroneEvent. The listener is registered when the
 * view is created and removed in onDestroy. gainValue is shared by the buttons, the seek bar and
 * setDarkModeSeekBarValue, and isDarkFirstParameter makes the drone's stored gain load into the
 * seek bar once per manual-mode session.
 */
package com.alretra.drone.alretraDrone.view.cameraSetting.camVideoSet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar

import androidx.fragment.app.Fragment

import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.databinding.CamDarkModeFragmentBinding
import com.alretra.drone.alretraDrone.bean.NotifyBean
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.CameraParamenter
import com.bridalor.drone.bean.H717CameraParamenter
import com.bridalor.utils.AirType
import com.bridalor.utils.Constants

/**
 * Listens for drone events so the panel can follow the dark mode the camera reports.
 */
class CamDarkmode:Fragment(), AlretraDroneInterfaces.OnDroneListener{


    private var app: AlretraDroneApplication? = null
    internal lateinit var mView: View
    private var mVDBind: CamDarkModeFragmentBinding? = null
    private var drone: AlretraDrone? = null
    //是否是第一次设置夜视模式
    private var isDarkFirstParameter: Boolean = false
    private var seekbarExposureTag: Boolean = false

    private var selectColor = -1
    private var noSelectColor = -1


    /**
     * Gain shown by the panel. Seek bar progress is kept at gainValue - 1, so gain 5 sits at
     * progress 4.
     */
    private var gainValue = 1//1-32


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mVDBind = CamDarkModeFragmentBinding.inflate(inflater, container, false);
        mView = mVDBind!!.root;

        app =  AlretraDroneApplication.getApplication() as AlretraDroneApplication
        drone = app!!.drone

        // Pairs with the removal in onDestroy. Without it the auto/manual buttons would never
        // update from the drone.
        drone?.events?.addDroneListener(this)



        // Steps gain down but not below 1. The value is sent even when gain is already 1, so a tap
        // at the floor resends gain 1.
        mVDBind!!.darkModeDes?.setOnClickListener {
            if (gainValue > 1){
                gainValue--
                mVDBind!!.darkModeSeekbar?.progress = gainValue - 1;
            }else{
                gainValue = 1
            }
            sendSettingparam(CameraParamenter.CamComp.ALRETRA_COMP_CAM_AGAIN.value,gainValue);
        }

        // Steps gain up to at most 32 and sends only when it changed, so a tap at 32 does nothing.
        mVDBind!!.darkModeAdd?.setOnClickListener {
            LogX.e("data="+gainValue)
            if (gainValue < 32){
                gainValue++
                LogX.e("data2="+gainValue)
                sendSettingparam(CameraParamenter.CamComp.ALRETRA_COMP_CAM_AGAIN.value,gainValue);
                mVDBind!!.darkModeSeekbar?.progress = gainValue - 1;
            }
        }

        mVDBind!!.darkModeSeekbar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(
                seekBar: SeekBar,
                progress: Int,
                fromUser: Boolean
            ) {
                LogX.e("===onProgressChanged:$progress")
                // Progress set from code also lands here, so the label follows the minus/plus taps
                // without them writing it.
                mVDBind!!.darkModeSeekbarValue?.text = (progress + 1).toString()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            // The gain is sent only when the finger lifts, not on every step. Dragging to progress
            // 9 sends gain 10 once.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                val retValue = seekBar.progress + 1
                LogX.e("===stop:$retValue")
                sendSettingparam(CameraParamenter.CamComp.ALRETRA_COMP_CAM_AGAIN.value,retValue);
                seekbarExposureTag = true
                gainValue = retValue
                mVDBind!!.darkModeSeekbarValue?.text = retValue.toString()

            }
        })

        // Auto sends night mode 0 with no checks. The button colors change only when the drone
        // reports back.
        mVDBind!!.darkModeAuto?.setOnClickListener {
            sendSettingparam(CameraParamenter.CamComp.COMP_CAM_NIGHT_MODE.value, 0 )

        }

        // Manual night mode is refused at high frame rates and while AE mode is on. Each refusal
        // shows a tip and sends nothing.
        mVDBind!!.darkModeManual?.setOnClickListener {
            val resolution = drone?.hCamera!!.resolution
            val aeMode = drone?.hCamera!!.aeMode
            LogX.e( "====相机设置 resolution:${resolution} aeMode:${aeMode}"   )


            // Drones on the newer resolution/frame-rate table are checked by camFPS, and the
            // others by resolution codes.
            if (AirType.isNewRESFPSAgreementAir(drone)   ) { // 新的分辨率刷新率表
                if ((drone?.sdCardStatus?.camFPS == H717CameraParamenter.HBS_FPS_E.HBS_FPS_120FPS.value)
                    ||(drone?.sdCardStatus?.camFPS == H717CameraParamenter.HBS_FPS_E.HBS_FPS_60FPS.value)
                    ||(drone?.sdCardStatus?.camFPS == H717CameraParamenter.HBS_FPS_E.HBS_FPS_50FPS.value)
                    || (drone?.sdCardStatus?.camFPS == H717CameraParamenter.HBS_FPS_E.HBS_FPS_48FPS.value)
                ){
                    commNotify( getString(R.string.camera_tip2) , 1000)
                    return@setOnClickListener
                }

            } else {
                if (drone?.hCamera!!.resolution== CameraParamenter.Resolution.RESOLUTION_4K_60fps.value //4k60
                    ||   drone?.hCamera!!.resolution== CameraParamenter.Resolution.RESOLUTION_2K7_60fps.value //2k7
                    ||   drone?.hCamera!!.resolution== CameraParamenter.Resolution.RESOLUTION_1080P_60fps.value // 1080p
                    ||   drone?.hCamera!!.resolution== CameraParamenter.Resolution.RESOLUTION_720P_60fps.value    // 720p60fps
                    ||   drone?.hCamera!!.resolution== CameraParamenter.Resolution.RESOLUTION_720P_120fps.value //720p120fps
                    ||   drone?.hCamera!!.resolution== CameraParamenter.Resolution.RESOLUTION_720P_200fps.value // 720p200fps
                    ||   drone?.hCamera!!.resolution== CameraParamenter.Resolution.RESOLUTION_1080P_120fps.value  // 1080p 120fps
                ){
                    commNotify( getString(R.string.camera_tip2) , 1000)
                    return@setOnClickListener
                }

            }

            // Checked after the frame-rate test, so a camera with both a blocked rate and AE on
            // shows only the frame-rate tip.
            if(drone?.hCamera!!.aeMode ==  CameraParamenter.SHETTERMODE.AE_MODE_ON.value) {
                //有快门速度存在再提示
                commNotify( resources.getString(R.string.dark_mode_text2) , 1000)
                return@setOnClickListener
            }

            val ht016 = drone?.ht016
            // A missing ht016 counts as not being in film mode. This tip is only a warning, and
            // the request still goes out below.
            if (ht016 == null || ht016.remoteModeType != Constants.RemoteModeType.remote_mode_film.value) {
                commNotify(resources.getString(R.string.mode_tips) , 1000)
            }
            commNotify( resources.getString(R.string.status_list_text28) , 1000)
            sendSettingparam(CameraParamenter.CamComp.COMP_CAM_NIGHT_MODE.value, 1 )
        }

        return mView
    }


    /**
     * Redraws the auto/manual buttons from the mode the drone reports. Any value other than
     * CAM_DARK_MODE_OPEN is drawn as auto, with the gain controls hidden.
     */
    private fun  setSelectDarkMode(isoParam: Int){
        if (isoParam ==CameraParamenter.DarkMode.CAM_DARK_MODE_OPEN.value  ){ //open
            mVDBind!!.darkModeAuto?.setTextColor(noSelectColor);
            mVDBind!!.darkModeAuto?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal);

            mVDBind!!.darkModeManual?.setTextColor(selectColor);
            mVDBind!!.darkModeManual?.setBackgroundResource(R.drawable.zino_rec_parameter_button_pressed);

            val config = drone?.hCamera?.darkModeGain as Int
            mVDBind!!.darkModeManualLay?.setVisibility(View.VISIBLE);

            setDarkModeSeekBarValue(config);
        }else{
            // Clearing the flag lets the next switch to manual load the drone's stored gain again.
            isDarkFirstParameter = false;
            mVDBind!!.darkModeManualLay?.setVisibility(View.GONE);

            mVDBind!!.darkModeAuto?.setTextColor(selectColor);
            mVDBind!!.darkModeAuto?.setBackgroundResource(R.drawable.zino_rec_parameter_button_pressed);

            mVDBind!!.darkModeManual?.setTextColor(noSelectColor);
            mVDBind!!.darkModeManual?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal);
        }
    }

    /**
     * Only the first report after entering manual mode sets the seek bar. Later camera-parameter
     * events therefore don't overwrite a gain the user is adjusting.
     */
    private fun setDarkModeSeekBarValue(valueParam: Int){
        if (!isDarkFirstParameter){
            isDarkFirstParameter = true;
            gainValue = valueParam
            mVDBind!!.darkModeSeekbar?.progress = gainValue - 1
            mVDBind!!.darkModeSeekbarValue?.text = gainValue.toString()
        }
    }


    override fun onDroneEvent(event: AlretraDroneInterfaces.DroneEventsType?, drone: AlretraDrone?, objArg: Any?) {


        when (event) {
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_CAMERA_PARAMENTER -> {   //相机的参数信息
                // Every camera-parameter event redraws the mode buttons from hCamera.darkMode.
                setSelectDarkMode(drone?.hCamera!!.darkMode);

            }
            else -> {}
        }

    }



    /**
     * Stops events from reaching this fragment once it is destroyed.
     */
    override fun onDestroy() {
        drone?.events?.removeDroneListener(this)
        super.onDestroy()
    }

    /**
     * Posts the message as an ALRETRA_ZINO_TIPS event carrying a NotifyBean, passing duration
     * through unchanged. If the app's drone or its events are null, nothing is posted.
     */
    fun commNotify(message:String,duration:Int){
        val notifyBean = NotifyBean( message ,AnimMessage.SUGGEST_TYPE,duration)
        app?.drone?.events?.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_TIPS, notifyBean)
    }

    /**
     * When drone is null, nothing is sent, and no error or tip is shown.
     */
    private fun sendSettingparam(type: Int, value: Int) {
        LogX.e( "=========相机设置====type:"+type + " value:"+value)
        drone?.sendMsgAPIH517A?.sendCameraParameter(type,value)
    }

}
