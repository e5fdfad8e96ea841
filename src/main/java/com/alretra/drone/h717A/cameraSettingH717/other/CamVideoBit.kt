/*
 * Shows and changes the camera video bitrate with a seek bar plus increment, decrement and default
 * buttons. Each user action first writes FPV_DATA and then calls setVideoRate, which sends that
 * value to the drone and mirrors it into the label and bar. A connection event only refreshes the
 * display from the camera and sends nothing.
 */
package com.alretra.drone.h717A.cameraSettingH717.other

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.fragment.app.Fragment
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.databinding.CamVideoBitH817FragmentBinding
import com.alretra.drone.alretraDrone.bean.NotifyBean
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.AlretraDroneInterfaces.DroneEventsType
import com.bridalor.drone.bean.H717CameraParamenter
import com.bridalor.utils.AirType

class CamVideoBit : Fragment(),AlretraDroneInterfaces.OnDroneListener {
    private var drone:AlretraDrone? = null
    private var app:AlretraDroneApplication? = null
    private var mView: CamVideoBitH817FragmentBinding? = null

    /**
     * Bounds for the bitrate; the upper bound drops from 200 to 100 for H717E aircraft before the
     * bar's max and label are set.
     */
    private var FPV_DATA_MIN = 10
    private  var FPV_DATA_MAX = 200
    private var FPV_DATA = 0//码率

    override fun onCreateView( inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle? ): View {
        mView = CamVideoBitH817FragmentBinding.inflate(inflater, container, false)
        val view: View = mView!!.root

        app = AlretraDroneApplication.getApplication() as AlretraDroneApplication
        drone = app!!.drone
        //添加飞机回调
        drone?.events?.addDroneListener(this)
        if (AirType.isH717EPlane(drone)){
            FPV_DATA_MAX = 100
        }
        mView!!.videoBitBar.max = FPV_DATA_MAX
        mView!!.tvFPVDataMax.text = FPV_DATA_MAX.toString()

        FPV_DATA = drone?.hCamera!!.videoBitRate

        // Calling setVideoRate here resends the rate just read from the camera, so opening the
        // view also issues a camera command.
        setVideoRate()

        mView!!.videoBitAdd?.setOnClickListener {
            // Steps from the rate the camera reports, not from FPV_DATA; with a limit of 100, a
            // reported 99 becomes 100 and a reported 100 stays 100.
            if (drone?.hCamera!!.videoBitRate < FPV_DATA_MAX)
                FPV_DATA = drone?.hCamera!!.videoBitRate+1
            else
                FPV_DATA = FPV_DATA_MAX

            setVideoRate()
        }

        mView!!.videoBitDes?.setOnClickListener {
            // The floor check uses the camera's reported rate, while the step itself lowers the
            // local FPV_DATA by one.
            if (drone?.hCamera!!.videoBitRate <= FPV_DATA_MIN)
                FPV_DATA = FPV_DATA_MIN
            else
                FPV_DATA-=1
            setVideoRate()
        }

        mView!!.videoBitDefault?.setOnClickListener {
            // The default button always sets 100, whatever the aircraft's upper limit is.
            FPV_DATA = 100
            setVideoRate()
        }


        mView!!.videoBitBar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                //初始连接飞机 不能走这个
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekbar: SeekBar) {
                // The value is sent only once the drag ends, so one command goes out per gesture
                // rather than one per progress step.
                FPV_DATA = seekbar.progress

                setVideoRate()
            }

        })

        return view
    }

    private fun setVideoRate(){
        sendSettingparam(H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_BITRATE.value,FPV_DATA)

        mView!!.videoBitValue?.text = FPV_DATA.toString()
        mView!!.videoBitBar?.progress = FPV_DATA
    }

    override fun onDroneEvent( event: DroneEventsType?, drone: AlretraDrone?, obj: Any? ) {
        if (event == null) return
        when (event) {
            DroneEventsType.ALRETRA_AIR_CONNECTION -> {
                // On connection the view is synced to the camera's rate without calling
                // setVideoRate, so no command is sent back to the drone.
                FPV_DATA = drone?.hCamera!!.videoBitRate
                mView!!.videoBitValue?.text = FPV_DATA.toString()
                mView!!.videoBitBar?.progress = FPV_DATA
            }
            else -> {

            }
        }
    }

    /**
     * Removes the listener registered in onCreateView so drone events stop reaching this fragment.
     */
    override fun onDestroy() {
        //移除飞机回调
        drone?.events?.removeDroneListener(this)

        super.onDestroy()
    }


    //通知
    fun commNotify(message:String,duration:Int){
        // Posts the message as a suggestion-type tip through the drone event bus; the safe calls
        // mean nothing is posted when no drone is set.
        val notifyBean = NotifyBean(message, AnimMessage.SUGGEST_TYPE, duration)
        app?.drone?.events?.notifyDroneEvent(DroneEventsType.ALRETRA_ZINO_TIPS,notifyBean)
    }


    private fun sendSettingparam(type:Int,data:Int){
        LogX.e("=========相机设置====type:${type} value:${data}")
        drone?.sendMsgAPIH517A?.sendCameraParameter(type,data)
    }

}
