/*
 * Shows a summary of the camera's photo settings (white balance, format, colour style, metering)
 * and opens a detail editor for each one. onCreateView inflates the binding, takes the drone from
 * the application and registers this fragment as a drone listener. Each row's click handler
 * announces the chosen setting, hides the summary and loads a child fragment into contentFrag;
 * parameterBack switches the two views back. When a camera parameter event arrives, onDroneEvent
 * and setStatus refresh the labels and enable or dim the rows, including for dark mode. The
 * listener stays registered until onDestroy.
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
import com.alretra.drone.databinding.CamPicSettingFragmentBinding
import com.alretra.drone.alretraDrone.bean.NotifyBean
import com.alretra.drone.utils.Utils
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.CameraParamenter
import com.bridalor.drone.bean.H717CameraParamenter

/**
 * Receives events through onDroneEvent only after onCreateView has passed it to addDroneListener.
 */
class CamPicFragment : Fragment(), AlretraDroneInterfaces.OnDroneListener {

    /**
     * Set in onCreateView and never cleared; later code reads it with !!, so any method that
     * touches the view must run after inflation.
     */
    private var mView: CamPicSettingFragmentBinding? = null
    /**
     * Read from the application once per onCreateView. While it is null, no listener is registered
     * and every notifyDroneEvent call is skipped.
     */
    private var drone: AlretraDrone? = null
    private var app: AlretraDroneApplication? = null
    /**
     * Records that setStatus last dimmed the rows for dark mode, so the restore branch runs only
     * once, when dark mode ends.
     */
    var isDarkMode = false
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        mView=CamPicSettingFragmentBinding.inflate(inflater, container, false)
        var mRoot = mView?.root!!
        app=AlretraDroneApplication.getApplication() as AlretraDroneApplication
        drone = app!!.drone
        if (drone != null && drone?.events != null) {
            drone?.events?.addDroneListener(this)
        }
        //H117M型号相机一部分选项不存在
        if(drone?.airBaseParameters?.airSelectMode=="H117M"){
            mView!!.picFormatLine.visibility=View.GONE
            mView!!.picFormatLay.visibility=View.GONE
            mView!!.meteringLay.visibility=View.GONE
            mView!!.meteringLine.visibility=View.GONE
        }
        // Every row handler follows the same order: post CAM_PARAMENTER_SET_INT with the row's
        // title, hide camScaleView, show contentFrag, then replace its child fragment.
        // commitAllowingStateLoss also commits after state is saved, but then the transaction can
        // be lost on restore.
        mView!!.zinoRecWhiteBalance.setOnClickListener{
            if(drone != null&&drone?.events!=null) {
                drone?.events?.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.CAM_PARAMENTER_SET_INT,activity?.getString(R.string.zino_video_white_balance));
            }
            mView!!.camScaleView.visibility= View.GONE
            mView!!.contentFrag.visibility=View.VISIBLE
            val camPicWhiteBalance= CamPicWhiteBalance()
            childFragmentManager.beginTransaction().replace(R.id.contentFrag, camPicWhiteBalance) .commitAllowingStateLoss()
        }
        mView!!.picFormatLay.setOnClickListener{
            if(drone != null&&drone?.events!=null) {
                drone?.events?.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.CAM_PARAMENTER_SET_INT,activity?.getString(R.string.zino_pic_format));
            }
            mView!!.camScaleView.visibility= View.GONE
            mView!!.contentFrag.visibility=View.VISIBLE

            val camPicFomateFragment= CamPicFomateFragment()
            childFragmentManager.beginTransaction().replace(R.id.contentFrag, camPicFomateFragment) .commitAllowingStateLoss()
        }
        mView!!.zinoRecColor.setOnClickListener {
            if(drone != null&&drone?.events!=null) {
                drone?.events?.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.CAM_PARAMENTER_SET_INT,activity?.getString(R.string.cam_style));
            }
            mView!!.camScaleView.visibility= View.GONE
            mView!!.contentFrag.visibility=View.VISIBLE

            val camPicFomateFragment= CamPicColor()
            childFragmentManager.beginTransaction().replace(R.id.contentFrag, camPicFomateFragment) .commitAllowingStateLoss()
        }
        // For "H517A", Utils.checkFKVersionTemp compares softwareVersion with the deny list "0",
        // "6", "7". When it returns true, a tip is shown for 3000 and the handler returns before
        // any notification or navigation.
        mView!!.meteringLay.setOnClickListener {
            val airSelectMode = drone?.airBaseParameters?.airSelectMode
            if ("H517A" == airSelectMode) {
                val denyVersions = arrayOf("0", "6", "7")
                val softwareVersion = drone?.airBaseParameters?.softwareVersion
                if (Utils.checkFKVersionTemp(denyVersions, softwareVersion)) {
                    val tips = resources.getString(R.string.zino_update_tc_tips)
                    commNotify(tips, 3000)
                    return@setOnClickListener
                }
            }
            if(drone != null&&drone?.events!=null) {
                drone?.events?.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.CAM_PARAMENTER_SET_INT,activity?.getString(R.string.cam_metering_text1));
            }
            mView!!.camScaleView.visibility= View.GONE
            mView!!.contentFrag.visibility=View.VISIBLE
            val camPicMetering= CamPicMetering()
            childFragmentManager.beginTransaction().replace(R.id.contentFrag, camPicMetering) .commitAllowingStateLoss()
        }
        return mRoot
    }

    /**
     * 返回
     */
    fun parameterBack() {
        mView!!.camScaleView.visibility= View.VISIBLE
        mView!!.contentFrag.visibility=View.GONE

    }
    /**
     * Runs on each drone event; only ALRETRA_ZINO_CAMERA_PARAMENTER refreshes this screen, and
     * every other event type is ignored.
     */
    override fun onDroneEvent(event: AlretraDroneInterfaces.DroneEventsType?, drone: AlretraDrone?, obj: Any?) {
        event?.let{
            when(event){
                AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_CAMERA_PARAMENTER->{
                    // This check uses the event's drone parameter, which shadows the field, but
                    // setStatus reads the field. If the timer is ongoing, the format row is
                    // disabled at 0.4 alpha. setStatus runs afterwards and can override this. With
                    // dark mode open, the row becomes 0.5. When dark mode just ended, the row is
                    // re-enabled at 1f.
                    if(drone?.hCamera!=null&&drone?.hCamera?.timerCamStatus==H717CameraParamenter.VPS_CTIS_ST_E.VPS_CTIS_ST_ONGOING.value){
                        mView!!.picFormatLay.setEnabled(false);    //禁用不可点击
                        mView!!.picFormatLay.setAlpha(0.4f); //透明度
                    }else{
                        mView!!.picFormatLay.setEnabled(true);    //禁用不可点击
                        mView!!.picFormatLay.setAlpha(1.0f); //透明度
                    }
                    setStatus()
                }
                else -> {}
            }
        }
    }
    /**
     * change status
     */
    private fun setStatus() {
        // Only the JPG and RAW values change the label; any other value leaves the previous text.
        var picFormate=drone?.hCamera?.format

        //格式
        if (picFormate==CameraParamenter.CAM_PIC_FMT_E.PIC_FORMAT_JPG.value){
            mView!!.picFormatText.text=activity?.getString(R.string.zino_pic_jpg)
        } else if(picFormate==CameraParamenter.CAM_PIC_FMT_E.PIC_FORMAT_RAW.value){
            mView!!.picFormatText.text=activity?.getString(R.string.zino_pic_raw)
        }
        //白平衡
        setWhiteBalanceParma( drone?.hCamera!!.getwBalance())
        //照片风格
        setColorParma( drone?.hCamera!!.colorStyle)
        setMeteringParma();

        // In dark mode, all four rows are disabled at 0.5 alpha on every refresh.
        if(drone?.hCamera!!.darkMode==CameraParamenter.DarkMode.CAM_DARK_MODE_OPEN.value){
            this.isDarkMode =  true;//记录进入暗光模式
            mView!!.zinoRecWhiteBalance.setEnabled(false);
            mView!!.zinoRecWhiteBalance.setAlpha(0.5f);
            mView!!.zinoRecColor.setEnabled(false);
            mView!!.zinoRecColor.setAlpha(0.5f);
            mView!!.picFormatLay.setEnabled(false);
            mView!!.picFormatLay.setAlpha(0.5f);
            mView!!.meteringLay.setEnabled(false);
            mView!!.meteringLay.setAlpha(0.5f);

        } else if( this.isDarkMode) {
            //从暗光模式状态 => 切换到非暗光模式
            if (drone?.hCamera!!.darkMode != CameraParamenter.DarkMode.CAM_DARK_MODE_OPEN.value) {
                this.isDarkMode = false;
                mView!!.zinoRecWhiteBalance.setEnabled(true);
                mView!!.zinoRecWhiteBalance.setAlpha(1f);
                mView!!.zinoRecColor.setEnabled(true);
                mView!!.zinoRecColor.setAlpha(1f);
                mView!!.picFormatLay.setEnabled(true);
                mView!!.picFormatLay.setAlpha(1f);
                mView!!.meteringLay.setEnabled(true);
                mView!!.meteringLay.setAlpha(1f);
            }
        }
    }
    //白平衡
    fun setWhiteBalanceParma(whiteBalance:Int){
        if(whiteBalance==CameraParamenter.ImgWhiteBalance.IMGWHITEBALANCE_AUTO.value ){
            mView!!.zinoWhiteBalanceParma.text=getResString(R.string.zino_video_auto)
        }else if( whiteBalance==CameraParamenter.ImgWhiteBalance.IMGWHITEBALANCE_SUNNY.value ){
            mView!!.zinoWhiteBalanceParma.text=getResString(R.string.zino_video_white_fine_day)
        }else if(whiteBalance==CameraParamenter.ImgWhiteBalance.IMGWHITEBALANCE_CLOUDY.value ){
            mView!!.zinoWhiteBalanceParma.text=getResString(R.string.zino_video_white_overcast)
        }
    }

    //颜色
    fun setColorParma(whiteBalance:Int){
        if(whiteBalance==CameraParamenter.ImgColor.IMGCOLOR_NORMAL.value ){
            mView!!.zinoColorParma.text=getResString(R.string.zino_video_ordinary)
        }else if( whiteBalance==CameraParamenter.ImgColor.IMGCOLOR_BLACK_WHITE.value ){
            mView!!.zinoColorParma.text=getResString(R.string.zino_video_black_and_white)
        }else if(whiteBalance==CameraParamenter.ImgColor.IMGCOLOR_BRIGHT.value ){
            mView!!.zinoColorParma.text=getResString(R.string.zino_video_colorful)
        }else if(whiteBalance==CameraParamenter.ImgColor.IMGCOLOR_NOSTALGIC.value ){
            mView!!.zinoColorParma.text=getResString(R.string.zino_video_nostalgia)
        }
    }

    /**
     * 设置测光方式
     */
    private fun setMeteringParma() {
        // Fragment.getString here needs the fragment attached, unlike getResString, which uses the
        // application's resources.
        val meteringMode: Int = drone?.hCamera!!.meteringMode
        if (meteringMode == CameraParamenter.CamMeteringMode.METERING_MODE_AVERAGE.value) {
            mView!!.meteringText?.text = getString(R.string.cam_metering_text2)
        } else if (meteringMode == CameraParamenter.CamMeteringMode.METERING_MODE_BOTTOM.value) {
            mView!!.meteringText?.text = getString(R.string.cam_metering_text3)
        } else if (meteringMode == CameraParamenter.CamMeteringMode.METERING_MODE_CENTRE.value) {
            mView!!.meteringText?.text = getString(R.string.cam_metering_text4)
        }
    }

    /**
     * Resolves text through the application context, so it does not depend on the fragment being
     * attached to an activity.
     */
    private fun getResString(resId:Int):String{
        return  AlretraDroneApplication.getApplication().resources.getString(resId)
    }
    /**
     * Unregisters before super.onDestroy so no events arrive during teardown. Until this runs,
     * events are still handled through the binding kept in mView.
     */
    override fun onDestroy() {
        if (drone != null && drone?.events != null) {
            drone?.events?.removeDroneListener(this)
        }
        super.onDestroy()
    }
    /**
     * 发送提示
     *
     * @param message
     * @param duration
     */
    fun commNotify(message:String,duration:Int) {
        val notify= NotifyBean(message, AnimMessage.SUGGEST_TYPE, duration)
        app?.drone?.events?.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_TIPS, notify)
    }
    /**
     * Logs the pair at error level, then forwards it through sendMsgAPIH517A. The send is skipped
     * if drone or that sender is null.
     */
    private fun sendSettingparam(type:Int,value:Int){
        LogX.e("=========相机设置====type:"+type+" value:"+value)
        drone?.sendMsgAPIH517A?.sendCameraParameter(type, value);
    }

}
