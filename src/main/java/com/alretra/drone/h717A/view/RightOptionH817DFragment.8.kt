package com.alretra.drone.h717A.view

import android.os.Handler
import android.view.View
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.R
import com.alretra.drone.databinding.H817dOptionCameraBinding
import com.alretra.drone.alretraDrone.view.optionFragment.rightFragment.BaseRightFragment
import com.alretra.drone.alretraDrone.view.widgets.H501mCloundControlView
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.CameraParamenter
import com.bridalor.drone.bean.H717CameraParamenter
import com.bridalor.drone.bean.ISOBean
import com.bridalor.utils.AirType

class RightOptionH817DFragment: BaseRightFragment(), AlretraDroneInterfaces.OnDroneListener {
    private var bgHight =0
    private var ballHight=0
    private var startY=0
    private var bgHightFocal =0
    private var ballHightFocal=0
    private var startYFocal=0
    private val upLongPressHandler= Handler()
    private var h501mOptionCameraBinding: H817dOptionCameraBinding?=null
    private var translationYCurren = 0f
    private var drone: AlretraDrone?=null
    private var userSetZoom=0.0
    private var delayStatus=0
    private var delayCamRunning=false
    private val zoomHandler=Handler()
    private var showingFocalView=false
    private var maxZoom=0.0
    private var minZoom=0.0

    private var isLongExposure=false
    private var longExposureValue =0

    override fun setBall(angle: Float, total: Int) {
        // View sizes are 0 until layout has run, so they are measured lazily on first use.
        if(ballHight==0||bgHight==0||startY==0){
            getViewDatas()
        }
        val maxHight=bgHight-ballHight
        // Converts the angle into a pixel offset along the free track. With angle 30, total 90 and
        // a 300 px free track, the offset is 100 px.
        val progress=angle/total*maxHight
        setBallPosition(progress)

    }
    override fun onDestroy() {
        super.onDestroy()
        // Unregisters this fragment and clears pending handler callbacks, so no drone event or
        // delayed task touches the view after it is destroyed.
        drone?.let { it.events?.removeDroneListener(this) }
        upLongPressHandler.removeCallbacksAndMessages(null)
        zoomHandler.removeCallbacksAndMessages(null)
        // Resets the shared touch flag, which is static and would otherwise outlive this fragment.
        H501mCloundControlView.isScreenToach=false
    }

    override fun isDelayCamRunning(status: Int) {
        val value1=H717CameraParamenter.DelayCamCurrentStatus.cam_tlapse_status_starting.value
        val value2=H717CameraParamenter.DelayCamCurrentStatus.cam_tlapse_status_pause.value
        val value3=H717CameraParamenter.DelayCamCurrentStatus.cam_tlapse_status_nostart.value
        // Status values other than starting or paused count as not running. Those two states
        // switch the camera icon to type 4 or type 5, respectively.
        delayStatus=status
        if(status==value1){
            delayCamRunning=true
            setCameraType(4)
        }else if(status==value2){
            delayCamRunning=true
            setCameraType(5)
        }
        else{
            delayCamRunning=false
        }
    }

    override fun cameraSet(show: Boolean) {
        setISOShow(show)
        showingFocalView=show
        if(show){
            h501mOptionCameraBinding?.setCoundLay?.visibility=View.GONE
            if(AirType.isH717Type(drone)){
                // Without 6x zoom support, the focal slider is not offered in video mode when the
                // video mode is the zoom mode. The method returns before making it visible.
                if(!AirType.isSupport6XZoom(drone)&&drone?.hCamera?.cameraMode== 1){
                    val videoMode=H717CameraParamenter.VPS_VIDEO_MODE_E.VPS_VIDEO_MODE_ZOOM.value.toInt()
                    if(videoMode==drone?.hCamera?.videoMode!!){
                        return
                    }
                }
                h501mOptionCameraBinding?.setCameraFocal?.visibility=View.VISIBLE
            }
        }else{
            h501mOptionCameraBinding?.setCoundLay?.visibility=View.GONE
            if(AirType.isH717Type(drone)){
                h501mOptionCameraBinding?.setCameraFocal?.visibility=View.GONE
            }
        }
    }

    override fun onDroneEvent(event: AlretraDroneInterfaces.DroneEventsType?, drone: AlretraDrone?, obj: Any?) {
        when (event) {
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_CAMERA_PARAMENTER -> {
                // The ISO/shutter label and the camera settings panel are never shown together, so
                // the label is hidden while settings are shown.
                if(!getShowingCamSet()){//非显示拍照设置
                    if(h501mOptionCameraBinding?.cameraISO?.visibility==View.GONE){
                        setISOShow(true)
                    }
                    if(AirType.isH717Type(drone)) {
                        val isoBean= ISOBean(drone?.hCamera?.getISO()!!)
                        // The shutter and ISO values are looked up by equality in the
                        // model-specific lists. A value missing from a list shows as an empty
                        // string, not a raw number.
                        val indexIso = H717CameraParamenter.getISODatasList(drone).indexOf(isoBean)
                        val iso = if (indexIso > -1) "ISO:" + H717CameraParamenter.getISODatasList(drone)[indexIso].value else ""
                        val shutterBean= ISOBean(drone?.hCamera?.getShutterSpeed()!!)
                        val indexShutter = H717CameraParamenter.getShutterList(drone).indexOf(shutterBean)
                        val shutter = if (indexShutter > -1) "shutter:" + H717CameraParamenter.getShutterList(drone)[indexShutter].value else ""
                        h501mOptionCameraBinding?.cameraISO?.setText("$iso $shutter")
                    }else{
                        h501mOptionCameraBinding?.cameraISO?.text = "ISO:" + drone?.hCamera?.getISO()!! + " shutter:" +CameraParamenter.fontExposureValue(drone?.hCamera?.exposure!!)
                    }
                }else{
                    if(h501mOptionCameraBinding?.cameraISO?.visibility==View.VISIBLE) {
                        setISOShow(false)
                    }
                }
                setCamType()
                if(AirType.is817Dor817DRAirPlanType(drone)){
                    update817DTemperature()
                }

                // On these airframes the focal slider is hidden in video mode unless the video
                // mode is the zoom mode. Otherwise it reappears only while camera settings are
                // being shown.
                if(AirType.isDetectV2(drone)&&
                    drone?.hCamera?.cameraMode==1){
                    val videoMode=H717CameraParamenter.VPS_VIDEO_MODE_E.VPS_VIDEO_MODE_ZOOM.value.toInt()
                    if(videoMode!=drone?.hCamera?.videoMode!!){
                        h501mOptionCameraBinding?.setCameraFocal?.visibility=View.GONE
                    } else if(showingFocalView&&(h501mOptionCameraBinding?.setCameraFocal?.visibility!=View.VISIBLE)){
                        h501mOptionCameraBinding?.setCameraFocal?.visibility=View.VISIBLE
                    }
                }else if(showingFocalView&&(h501mOptionCameraBinding?.setCameraFocal?.visibility!=View.VISIBLE)){
                    h501mOptionCameraBinding?.setCameraFocal?.visibility=View.VISIBLE
                }

                // Long exposure only applies in photo mode (cameraMode 0). Here the slider shows
                // the exposure value on a fixed 0 to 100 scale instead of a zoom factor.
                if(drone?.hCamera?.snap_mode==H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_LONG_EXPOSURE.value.toInt()
                    &&drone?.hCamera?.cameraMode!! == 0){
                    minZoom=0.0
                    maxZoom=100.0
                    // The first event in long-exposure mode always redraws the slider. Later
                    // events redraw only when the drone reports a new positive value that the app
                    // did not set.
                    if(!isLongExposure){
                        setLongExposureView()
                        isLongExposure=true
                    }else{
                        if(!drone?.hCamera?.appSetCamZoom!!&&(drone?.hCamera?.getLongExposureValue()?:0)>0){
                            if(drone?.hCamera?.getLongExposureValue()!=longExposureValue)
                                setLongExposureView()
                        }
                    }
                }else{
                    when{
                        AirType.isSupport6XZoom(drone)->{
                            if(AirType.isSupport64XZoom(drone)){
                                minZoom=1.0
                                maxZoom=6.0
                            }else{
                                if(drone?.hCamera?.snap_mode!! == H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_TLAPSE.value.toInt()
                                    &&drone?.hCamera?.cameraMode!! == 0){//延时相机
                                    minZoom=1.0
                                    maxZoom=2.5
                                    // camZoom is in tenths, so 25 equals the 2.5 maximum here. A
                                    // larger zoom carried over from another mode is pushed back
                                    // down to 2.5.
                                    if((drone?.hCamera?.camZoom!!)>25){
                                        getListener()?.sentFocalData(maxZoom)
                                    }
                                }else{
                                    if(AirType.isNewRESFPSAgreementAir(drone)){
                                        setZoomRangeNew(drone?.sdCardStatus?.camRes!!)
                                    }else{
                                        setZoomRange(drone?.hCamera?.resolution!!)
                                    }
                                }
                            }
                        }
                        AirType.isSupport64XZoom(drone)->{
                            minZoom=1.0
                            maxZoom=6.0
                        }
                        AirType.isSupport3XFixedZoom(drone)->{
                            minZoom=1.0
                            maxZoom=3.0
                        }
                        else->{
                            minZoom=1.0
                            maxZoom=6.0
                        }
                    }
                    // Leaving long exposure needs a full redraw of the zoom slider because the
                    // scale changes from 0..100 back to a zoom range. The flag is cleared
                    // afterwards so the redraw happens once.
                    if(isLongExposure){
                        setCameraZoomView()
                        isLongExposure=false
                    }else{
                        // The slider is only resynced from the drone when the app did not set the
                        // zoom itself and the drone reports a positive zoom. The drone zoom is
                        // compared in tenths, so a userSetZoom of 2.5 matches a camZoom of 25.
                        if(!drone?.hCamera?.appSetCamZoom!!
                            &&drone?.hCamera?.camZoom!!>0
                            && drone?.hCamera?.camZoom!=(userSetZoom*10).toInt()){
                            setCameraZoomView()
                        }
                    }
                }
            }
            AlretraDroneInterfaces.DroneEventsType.TIMER_CAM_TIME->{
                if(AirType.isH717Type(drone)) {
                    if(drone?.hCamera?.timerCamStatus==H717CameraParamenter.VPS_CTIS_ST_E.VPS_CTIS_ST_ONGOING.value.toInt()){
                        h501mOptionCameraBinding?.cameraPhotosOrVideo?.setImageResource(R.drawable.shoot_01)
                    }
                }
            }
            else -> {

            }
        }
    }


    private fun setLongExposureView(){
        longExposureValue= drone?.hCamera?.getLongExposureValue()!!
        h501mOptionCameraBinding?.setCameraBall?.text=longExposureValue.toString()
        if(ballHightFocal==0||bgHightFocal==0||startYFocal==0){
            getViewFocalDatas()
        }
        val maxHight=bgHightFocal
        val angProcess=longExposureValue.toDouble()
        // Maps the value linearly onto the track height. With minZoom 0, maxZoom 100 and
        // bgHightFocal 400, a value of 25 gives (25-0)/(100-0)*400 = 100 px.
        val currProcess = ((angProcess-minZoom)/(maxZoom-minZoom))*maxHight

        translationYCurren=currProcess.toFloat()
        try {
            if (translationYCurren < 0) {
                translationYCurren = 0f
            }
            // This reassigns the raw result, so a negative value set to 0 just above is written
            // back as negative before it is applied.
            translationYCurren=currProcess.toFloat()
            h501mOptionCameraBinding?.setCameraBall?.translationY = translationYCurren
        }catch (e:Exception){
            e.printStackTrace()
        }
        LogX.e("setFocalBallPosition longExposureValue=" + longExposureValue + " maxZoom=" + maxZoom + " minZoom=" + minZoom + " bgHightFocal=" +   bgHightFocal + " translationY=" + currProcess)
    }

}
