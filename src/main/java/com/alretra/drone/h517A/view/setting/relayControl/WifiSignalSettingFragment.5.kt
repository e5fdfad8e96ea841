package com.alretra.drone.h517A.view.setting.relayControl

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import androidx.fragment.app.Fragment
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.databinding.H517aSettingWifiSignalBinding
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.h517A.view.setting.SettingBaseFragment
import com.alretra.drone.alretraDrone.bean.NotifyBean
import com.alretra.drone.utils.preference.PreferencesUtils
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.CameraParamenter
import com.bridalor.utils.AirType
import java.lang.ref.WeakReference

class WifiSignalSettingFragment : SettingBaseFragment(), AlretraDroneInterfaces.OnDroneListener {

    private var mVDBind: H517aSettingWifiSignalBinding? = null
    private var app: AlretraDroneApplication? = null
    private var drone: AlretraDrone?= null

    /**
     * -1 means no anti-flicker status has been recorded yet.
     */
    var antiFlickerStatusTemp = -1 //记录上一抗频闪状态 ; -1：初始值，不赋值
    private var lastDirectStatus = 0

    /**
     * Only tvFpvUHDMode's visibility is tested. The other two views and the tip text are assumed
     * to change together with it, and they are rewritten only when the state actually flips.
     */
    private fun setFPVMode(isSupportUltraHDMode :Boolean){
        if(isSupportUltraHDMode){
            if(mVDBind!!.tvFpvUHDMode.visibility!=View.VISIBLE){
                mVDBind!!.tvFpvUHDMode.visibility=View.VISIBLE
                mVDBind!!.vFpvUHDMode.visibility=View.VISIBLE
                mVDBind!!.llFPVUHDModeProgress.visibility=View.VISIBLE
                mVDBind!!.fpvModeTip.text = getString(R.string.fpv_mode_new_des)
            }
        }else{
            if(mVDBind!!.tvFpvUHDMode.visibility!=View.GONE) {
                mVDBind!!.tvFpvUHDMode.visibility = View.GONE
                mVDBind!!.vFpvUHDMode.visibility = View.GONE
                mVDBind!!.llFPVUHDModeProgress.visibility = View.GONE
                mVDBind!!.fpvModeTip.text = getString(R.string.setting_wifi_fpv_mode_tip)
            }
        }
    }

    /**
     * -1 means no direct-line flag has been recorded yet.
     */
    var isOPenDirectineTemp = -1 //记录设置标志 ；-1：初始值，不赋值


    internal var mMyHandler: MyHandler? = null

    /**
     * Bound to the main looper so every view change in handleMessage runs on the UI thread.
     */
    inner class MyHandler(activity: Fragment) : Handler(Looper.getMainLooper()) {
        val mActivityReference: WeakReference<Fragment> = WeakReference(activity)

        override fun handleMessage(msg: Message) {
            // The fragment is held weakly, so messages that arrive after it has been collected are
            // dropped. The drone and binding fields are still asserted non-null below.
            if (mActivityReference.get() != null) {
                when (msg.what) {
                    // 频率 / 电机状态
                    1->{
                        val frequency = drone!!.airBaseParameters.frequency
                        if ("H517A" == drone!!.airBaseParameters.airSelectMode) {
                            // For H517A the 10M frequency range is what selects the mode passed to
                            // isFPVHV.
                            isFPVHV(frequency == CameraParamenter.HBS_frequency_range.HBS_frequency_range_10M.value)
                        }else if ("H517A" == drone!!.airBaseParameters.airSelectMode) {
                            if (drone!!.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value) {
                                mVDBind?.FPVIsOpen?.alpha = 1.0f
                                mVDBind?.FPVIsOpen?.isEnabled = true
                            }else{
                                mVDBind?.FPVIsOpen?.alpha = 0.5f
                                mVDBind?.FPVIsOpen?.isEnabled = false

                            }
                        }
                    }
                    // FPV 分辨率 / 模式
                    2->{
                        val fpvRes = drone!!.hCamera.fpvRes
                        // Only 720P counts as HD. Every other resolution value is treated as not
                        // HD.
                        val isHDFPV = fpvRes == CameraParamenter.CamFPVRes.CAM_FPV_720P.value
                        if (AirType.isH517PAir(drone) || AirType.isH117MAir(drone) || AirType.isH717Type(drone)) {
                            isFPVHVH517P(isHDFPV)
                        }
                        // Mode views are refreshed only for aircraft that have an FPV mode view.
                        // The mode is applied after the UHD row's visibility is settled.
                        if(AirType.isSetFpvModeView(drone)){
                            if(AirType.isSupportUltraHDModeAir(drone)){
                                if(AirType.isH717EAir(drone)){
                                    // On H717E the UHD option appears only when the external 4G
                                    // flag equals 1. Other UHD-capable aircraft always show it.
                                    setFPVMode(drone!!.air4GData.isExternal4G==1)
                                }else{
                                    setFPVMode(true)
                                }
                            }else{
                                setFPVMode(false)
                            }
                            setFpvModeView(drone!!.hCamera.fpvMode)
                        }
                        if(AirType.isH717EPlane(drone)){
                            updateAntiFlickerStatus(drone!!.hCamera.antiFlickerStatus)
                        }


                    }
                    // 隐藏避障图传
                    3->{
                        // Visibility is written only when it differs, which avoids needless
                        // relayouts on repeated messages.
                        if(mVDBind!!.rlAvoidanceVideo.visibility != View.GONE) {
                            mVDBind!!.rlAvoidanceVideo.visibility = View.GONE
                        }
                    }

                    // 直连状态
                    4-> {
                        isOPenDirectine(drone?.airHeartBeat?.isDirectLine!!)
                        // 外置路由器直连被断开后，弹出提示语
                        if (drone!!.airHeartBeat.isDirectLine != lastDirectStatus) {
                            var tip = getString(R.string.direct_line_tip6)
                            if (drone!!.airHeartBeat.isDirectLine == 1) {
                                tip = getString(R.string.direct_line_tip5)
                            } else {
                                // Only a drop out of direct-line mode posts a notice to the top
                                // notification bar, shown for 15000 ms.
                                val tempBean = NotifyBean(getString(R.string.direct_line_tip6), AnimMessage.SUGGEST_TYPE, 15000)
                                // 发送到顶部通知栏
                                app?.drone?.events?.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_TIPS, tempBean)
                            }
                            getMActivity()?.finish()
                        }
                        // This is updated after the comparison so the next heartbeat is measured
                        // against this one.
                        lastDirectStatus = drone!!.airHeartBeat.isDirectLine
                    }
                    //直连引起的返回信息
                    5 -> {
                        // arg1 carries the direct-line result, where 1 means connected. The
                        // activity is closed only for plane types that pass the 517/117 check.
                        val directLineStatus = msg.arg1
                        if(AirType.isDetect517or117PlaneType(drone!!.airBaseParameters.airSelectMode)){
                            var tip = getString(R.string.direct_line_tip6)
                            if (directLineStatus == 1) {
                                tip = getString(R.string.direct_line_tip5)
                            }
                            getMActivity()?.finish()
                        }
                    }
                    // 4G 参数显示开关
                    6 -> {
                        // The preference defaults to true when it was never written. True shows
                        // the "off" drawable, false the "on" one.
                        val isNotDismiss = PreferencesUtils.getInstance().getBoolean("SET_SHOW_4G_PARAMETER", true)
                        if (isNotDismiss) {
                            mVDBind?.setShow4GBut?.setImageResource(R.drawable.zino_grid_line_swith_off)
                        } else {
                            mVDBind?.setShow4GBut?.setImageResource(R.drawable.zino_grid_line_swith_on)
                        }
                    }

                    // 多路图传支持状态
                    7 -> {
                        // The avoidance video row follows the aircraft's multichannel support flag
                        // each time this message arrives.
                        if(drone!!.airBaseParameters.isSupportVideoMultichannel) {
                            if(mVDBind?.rlAvoidanceVideo!!.visibility != View.VISIBLE)
                                mVDBind?.rlAvoidanceVideo!!.visibility = View.VISIBLE
                        }
                        else{
                            if(mVDBind?.rlAvoidanceVideo!!.visibility != View.GONE) {
                                mVDBind?.rlAvoidanceVideo!!.visibility = View.GONE
                            }
                        }
                    }

                    else -> {
                    }
                }
            }
        }
    }


}
