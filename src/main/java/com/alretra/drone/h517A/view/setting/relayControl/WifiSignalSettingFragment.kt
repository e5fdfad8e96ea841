package com.alretra.drone.h517A.view.setting.relayControl

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.fragment.app.Fragment
import com.IxbeNex.enums.MAV_CAMERA_STATUS
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.rx.RxTimerUtil
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.databinding.H517aSettingWifiSignalBinding
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.h517A.picPre.bean.TypeCommon
import com.alretra.drone.h517A.view.setting.SettingBaseFragment
import com.alretra.drone.h517A.view.setting.adapter.SpinerPopWindow
import com.alretra.drone.alretraDrone.bean.Common
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.FunctionServiceConfig
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.bridalor.application.AlretraApplication
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.AirBaseParameters
import com.bridalor.drone.bean.CameraParamenter
import com.bridalor.drone.bean.CommonNotify
import com.bridalor.drone.bean.H717CameraParamenter
import com.bridalor.utils.AirType
import java.lang.ref.WeakReference
import java.util.ArrayList

/**
 * WIFI信号设置
 */
class WifiSignalSettingFragment : SettingBaseFragment(), AlretraDroneInterfaces.OnDroneListener {

    private var mVDBind: H517aSettingWifiSignalBinding? = null
    private var parameterList: ArrayList<String>? = null
    private var mSpinerPopWindowMap: SpinerPopWindow<String>? = null

    private var app: AlretraDroneApplication? = null
    private var drone: AlretraDrone? = null
    private var mMyHandler: MyHandler? = null
    private var isDeveloperMode = false
    private var isDeveloperTest = false
    private var lastDirectStatus = 0
    private var channelFragment: ChannalSetFragment? = null

    private val itemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
        mSpinerPopWindowMap?.dismiss()
        when (position) {
            0 -> {
                mVDBind?.authenSpiner?.text = getString(R.string.h_authen_FCC)
                PreferencesUtils.getInstance().putInt(
                    "AUTHEN_TYPE",
                    Common.WifiAuthenType.AUTHEN_TYPE_FCC.value
                )

            }
            1 -> {
                mVDBind?.authenSpiner?.text = getString(R.string.h_authen_CE)
                PreferencesUtils.getInstance().putInt(
                    "AUTHEN_TYPE", Common.WifiAuthenType.AUTHEN_TYPE_CE.value
                )
            }
        }
    }

    private var isChannel2_4G = false
    private var isSupportUltraHDMode = false
    private var isOPenDirectineTemp = -1
    private var antiFlickerStatusTemp = -1

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mVDBind = H517aSettingWifiSignalBinding.inflate(inflater)
        app = activity?.application as AlretraDroneApplication
        drone = app?.drone
        // The double-bang throws a NullPointerException if the drone or its heartbeat is absent
        // when the view is created. The value is captured once as the starting direct-line state.
        lastDirectStatus = drone?.airHeartBeat?.isDirectLine!!

        // Reset on every entry to this screen. It is set to true only when the user turns direct
        // line off through the button below.
        TypeCommon.userCloseDirectLine = false
        drone?.events?.addDroneListener(this)
        mMyHandler = MyHandler(this)

        isDeveloperMode = PreferencesUtils.getInstance().getBoolean("DEVELOPER_MODE", false)
        isDeveloperTest = PreferencesUtils.getInstance()
            .getBoolean("DEV_DEVELOPER_TESTER", false)

        // Developer or tester mode shows the channel row unconditionally. Otherwise an H117M hides
        // it only while connected on the 2.4G relay channel.
        if (isDeveloperMode || isDeveloperTest) {
            mVDBind?.channelSetLay?.visibility = View.VISIBLE
        } else{
            if ("H117M" == drone?.airBaseParameters?.airSelectMode){
                if (drone?.airConnectionStatus!!.isAirConnection){
                    isChannel2_4G = drone?.relayHeartBeat?.isChannel2_4G ==1
                    if (isChannel2_4G){
                        mVDBind?.channelSetLay?.visibility = View.GONE
                    }else{
                        mVDBind?.channelSetLay?.visibility = View.VISIBLE
                    }
                }
            }else{
                mVDBind?.channelSetLay?.visibility = View.VISIBLE
            }
        }

        // This block runs after the one above and always sets the visibility again. Its outcome is
        // the one that takes effect: channel-set plane types show the row, and developer/tester
        // mode on an H817CR also shows it.
        if (AirType.isChannelSetPlaneType(drone)) {
            mVDBind?.channelSetLay?.visibility = View.VISIBLE
        } else {
            var isOPenDevicces =
                ((isDeveloperMode || isDeveloperTest) && "H817CR" == drone?.airBaseParameters?.airSelectMode)
            if (isOPenDevicces) {
                mVDBind?.channelSetLay?.visibility = View.VISIBLE
            } else {
                mVDBind?.channelSetLay?.visibility = View.GONE
            }

        }
        if (AirType.isFPVSetPlaneType(drone)) {
            mVDBind?.FPVLay?.visibility = View.VISIBLE
        } else {
            mVDBind?.FPVLay?.visibility = View.GONE
        }
        // H717 types hide the FPV type row even when the FPV row itself was made visible just
        // above.
        if (AirType.isH717Type(drone)){
            mVDBind?.fpvTypeLay?.visibility = View.GONE
        }

        if (AirType.isFpvModePlaneType(drone)){
            mVDBind?.fpvModeLay?.visibility = View.VISIBLE
        }else{
            mVDBind?.fpvModeLay?.visibility = View.GONE
        }

        if (AirType.isH717EPlane(drone)) {
            mVDBind!!.rlAntiFlicker.visibility = View.VISIBLE //显示防闪烁
        }

        setHead(mVDBind?.root, false, "", true, false)

        val ALRETRA_IS_PLAY = PreferencesUtils.getInstance()
            .getBoolean(Constants.ALRETRA_IS_PLAY_H517A, true)
        // The stored flag and the icon are inverted. true (the default) shows the "off" switch
        // image, and false shows "on".
        if (ALRETRA_IS_PLAY) {
            mVDBind?.FPVIsOpen?.setImageResource(R.drawable.zino_grid_line_swith_off)
        } else {
            mVDBind?.FPVIsOpen?.setImageResource(R.drawable.zino_grid_line_swith_on)
        }

        // The current preference is read at click time, not at view creation, so the toggle acts
        // on the latest stored value.
        mVDBind?.FPVIsOpen?.setOnClickListener {
            isOPenFPV(
                PreferencesUtils.getInstance().getBoolean(Constants.ALRETRA_IS_PLAY_H517A, true)
            )
        }

        //高清图传
        mVDBind?.fpvHD?.setOnClickListener {

            // H517A switches HD by frequency range, and only while the motors are stopped. A 5M
            // range currently passes true to setFrequency and any other value passes false. All
            // other models switch the FPV resolution instead.
            if ("H517A" == drone?.airBaseParameters?.airSelectMode) {
                if (drone?.airMode != null && drone?.airMode!!.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value) {
                    val frequency = drone?.airBaseParameters?.frequency
                    val frequency_range_5M = CameraParamenter.HBS_frequency_range.HBS_frequency_range_5M.value
                    if (frequency != null && frequency.equals(frequency_range_5M)) {
                        setFrequency(true)

                    } else {
                        setFrequency(false)
                    }
                }else{
                    app?.toastUtil?.showToast(
                        mActivity,
                        AlretraApplication.getApplication()
                            .resources.getString(R.string.alretra_501_air_is_running)
                    )
                }
            }else{
                // 录像时不允许操作切换
                if (drone?.airMode?.isRecord!!) {
                    app?.toastUtil?.showToast(
                        mActivity,
                        AlretraApplication.getApplication()
                            .resources.getString(R.string.full_scenery_tips4)
                    )
                } else if (drone?.hCamera?.cameraMode == 0) { // 拍照模式不允许操作切换
                    app?.toastUtil?.showToast(
                        mActivity,
                        AlretraApplication.getApplication()
                            .resources.getString(R.string.zino_camera_setting_swith_video_model)
                    )
                } else {
                    // Passes true when the current resolution is 720P, which requests the 1080P
                    // rate. So each click flips between 720P and 1080P.
                    sendH517PFPV(drone?.hCamera?.fpvRes == CameraParamenter.CamFPVRes.CAM_FPV_720P.value)
                }
            }

        }

        // The initial HD indicator is derived from the same data used by the click handler. For
        // H517A it is the 10M frequency range; for H517P, H117M and H717 types it is 720P
        // resolution.
        if ("H517A" == drone?.airBaseParameters?.airSelectMode) {
            val frequency = drone?.airBaseParameters?.frequency
            val frequency_range_10M = CameraParamenter.HBS_frequency_range.HBS_frequency_range_10M.value
            isFPVHV(frequency != null && frequency.equals(frequency_range_10M))
        } else {
            val fpvRes = drone?.hCamera?.fpvRes
            if ("H517P" == drone?.airBaseParameters?.airSelectMode ||
                "H117M" ==drone?.airBaseParameters?.airSelectMode ||
                AirType.isH717Type(drone)
                ) {
                val fpvResH17P = CameraParamenter.CamFPVRes.CAM_FPV_720P.value
                isFPVHVH517P(fpvRes != null && fpvRes.equals(fpvResH17P))
            }
        }

        mVDBind?.channelSetLay?.setOnClickListener {
            // Developer or tester mode allows opening the channel page without a connection. The
            // motors must still be stopped.
            if (airIsConnection() || isDeveloperMode || isDeveloperTest) {
                // The double-bang throws if the drone or its airMode is null.
                if (drone!!.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value) {
                    addChannelFrag()
                } else {
                    app?.toastUtil?.showToast(
                        mActivity,
                        resources.getString(R.string.alretra_501_air_is_running)
                    )
                }
            }
        }

        parameterList = ArrayList()
        parameterList?.add(getString(R.string.h_authen_FCC))
        parameterList?.add(getString(R.string.h_authen_CE))
        // The list order must match the positions in itemClickListener: 0 is FCC and 1 is CE.
        mSpinerPopWindowMap = SpinerPopWindow<String>(mActivity, parameterList, itemClickListener)
        mVDBind?.authenSpiner?.setOnClickListener {
            val x: Int? = mVDBind?.authenSpiner?.width
            LogX.e("---->  $x ")
            // The popup is sized to the spinner's current width. This only has a value after
            // layout, which is fine here because it runs inside a click handler.
            mSpinerPopWindowMap?.width = x!!
            mSpinerPopWindowMap?.isFocusable = false
            mSpinerPopWindowMap?.isClippingEnabled = false
            mSpinerPopWindowMap?.showAsDropDown(mVDBind?.authenSpiner)
        }

        getUnit()

        if ("H517P" == drone?.airBaseParameters?.airSelectMode ||
            "H117M" == drone?.airBaseParameters?.airSelectMode ||
            AirType.isH717Type(drone)
            ) {
            mVDBind?.chText?.text = getString(R.string.synchLeas_text1)
        }


        mVDBind?.fpvLowLatencyBut?.setOnClickListener {
            val title = resources.getString(R.string.fpv_mode_tip2)
            showDeleteDialog(title)
        }

        //控制手机端传输4G流量显示
        mVDBind?.setShow4GBut?.setOnClickListener {
            // While 4G is on and the display is currently shown (default true), the user cannot
            // hide it. In that case only a 3-second notice is shown.
            if (drone?.air4GData?.isOnoff4G!!){
                if (PreferencesUtils.getInstance()
                        .getBoolean("SET_SHOW_4G_PARAMETER", true)
                ){
                    val str4G = mActivity.getString(R.string.view_forbidclose_in_open_4g)
                    commNotify(str4G,3000)
                    return@setOnClickListener
                }
            }
            // Flips the stored flag, then notifies listeners through SETSHOW4GBUS so other views
            // can re-read it.
            if (PreferencesUtils.getInstance()
                    .getBoolean("SET_SHOW_4G_PARAMETER", true)
            ){
                PreferencesUtils.getInstance().putBoolean("SET_SHOW_4G_PARAMETER",false);
            }else{
                PreferencesUtils.getInstance().putBoolean("SET_SHOW_4G_PARAMETER",true);
            }
            drone!!.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.SETSHOW4GBUS, CommonNotify.DEFAUL)
        }

        //H517A飞机没有这个开关
        if ("H517A" != drone?.airBaseParameters?.airSelectMode) {
            mVDBind?.fpvLowLatencyLay?.visibility = View.VISIBLE

            val lowNav = PreferencesUtils.getInstance()
                .getInt("FPV_LOW_LAT_TYPE", 0)
            // A stored value of 1 shows the "off" image; 0 (the default) or any other value shows
            // "on".
            if (lowNav == 1) {
                mVDBind?.fpvLowLatencyBut?.setImageResource(R.drawable.zino_grid_line_swith_off)
            } else {
                mVDBind?.fpvLowLatencyBut?.setImageResource(R.drawable.zino_grid_line_swith_on)
            }
        }

        if ("H517P" == drone?.airBaseParameters?.airSelectMode) {

            mVDBind?.directLineLay?.visibility = View.VISIBLE
            mVDBind?.directLineBut?.setOnClickListener {

                // When the remote version check against this array returns true, direct line is
                // refused with a notice before any motor check.
                val relaySoftVerStrArray: Array<String> = arrayOf("0", "1", "3")
                if (Utils.checkFKVersionTempOrig(
                        relaySoftVerStrArray,
                        drone?.airBaseParameters?.airRemoteVersion
                    )
                ) {
                    app?.toastUtil?.showToast(
                        mActivity,
                        resources.getString(R.string.direct_line_tip9)
                    )
                    return@setOnClickListener
                }


                if (drone?.airMode != null
                    && drone?.airMode!!.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value
                ) {
                    // The state sent is the opposite of the heartbeat's current direct-line value.
                    // userOPDirectLine records what the user asked for, and the icon is later
                    // drawn from it.
                    if (drone?.airHeartBeat != null && drone?.airHeartBeat!!.isDirectLine == 1) {
                        drone?.sendMsgAPIH517A?.diretctLine(0)
                        drone?.airHeartBeat?.userOPDirectLine = 0
                        TypeCommon.userCloseDirectLine = true
                    } else {
                        drone?.sendMsgAPIH517A?.diretctLine(1)
                        drone?.airHeartBeat?.userOPDirectLine = 1
                    }
                } else {
                    app?.toastUtil?.showToast(
                        mActivity,
                        resources.getString(R.string.alretra_501_air_is_running)
                    )
                }
            }

            // The double-bang throws if airHeartBeat is null for H517P.
            isOPenDirectine(drone?.airHeartBeat!!.userOPDirectLine)

        }

        // For avoidance plane types, the FPV switch is usable only while the motors are rotating;
        // otherwise it is dimmed to 0.4 and disabled.
        if (AirType.isAvoidancePlaneType(drone)){
            if (drone?.airMode?.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value){
                mVDBind?.FPVIsOpen?.alpha = 1.0f
                mVDBind?.FPVIsOpen?.isEnabled = true
            }else{
                mVDBind?.FPVIsOpen?.alpha = 0.4f
                mVDBind?.FPVIsOpen?.isEnabled = false
            }
        }

        // The 4G display row is hidden for planes where isRenewFlowPath is set. The double-bang
        // throws if air4GData is null.
        if (AirType.isSetShow4GPlaneType(drone) && !drone!!.air4GData.isRenewFlowPath){
            mVDBind?.setShow4GLay?.visibility = View.VISIBLE
            if (PreferencesUtils.getInstance()
                    .getBoolean("SET_SHOW_4G_PARAMETER", true)
            ){
                mVDBind?.setShow4GBut?.setImageResource(R.drawable.zino_grid_line_swith_off)
            }else{
                mVDBind?.setShow4GBut?.setImageResource(R.drawable.zino_grid_line_swith_on)
            }
        }else{
            mVDBind?.setShow4GLay?.visibility = View.GONE
        }

        //超高清
        mVDBind?.tvFpvUHDMode?.setOnClickListener {
            if (drone?.airConnectionStatus!!.isAirConnection){
                // The UHD checks run in this order, and each one that fails shows a 3-second
                // notice and stops: the H717E/F fpv27k function block, then 4K at 30fps when in
                // record mode, then vertical shooting off, then not recording, then no detection
                // or auto-parking running.
                if ((AirType.isH717EAir(drone) || AirType.isH717FAir(drone)) && FunctionServiceConfig.showFunction(
                        drone!!.airBaseParameters.modelName,
                        FunctionServiceConfig.Function.fpv27k
                    )
                ){
                    val tip = getString(R.string.cam_unuse_text1)
                    commNotify(tip, 3000)
                    return@setOnClickListener
                }
                if ( drone!!.hCamera.cameraMode == MAV_CAMERA_STATUS.H117A_CAMERA_MODE_E.CAM_MODE_RECORD.value){
                    if ( drone!!.sdCardStatus.camRes != H717CameraParamenter.HBS_RES_E.HBS_RES_4K.value ){
                        val tip = getString(R.string.Fuc_NeedResolution_30fps_4k)
                        commNotify(tip,3000)
                        return@setOnClickListener
                    }
                    if ( drone!!.sdCardStatus.camFPS != H717CameraParamenter.HBS_FPS_E.HBS_FPS_30FPS.value ){
                        val tip = getString(R.string.Fuc_NeedResolution_30fps_4k)
                        commNotify(tip,3000)
                        return@setOnClickListener
                    }
                }
                if ( drone!!.hCamera.isVerShoot ==  H717CameraParamenter.CamOnOff.VPS_CAM_ON.value ){
                    val tip = getString(R.string.Fuc_notopen_vershot)
                    commNotify(tip,3000)
                    return@setOnClickListener
                }

                if (drone!!.airMode.isRecord){
                    val strMfs = getString(R.string.full_scenery_tips4)
                    commNotify(strMfs, 3000)
                    return@setOnClickListener
                }

                if ( drone!!.airMode.isDetectRunningTemp || drone!!.airMode.isAutoParking){
                    val str = getString(R.string.forbid_in_imageRecognition)
                    commNotify(str, 3000)
                    return@setOnClickListener
                }


                // Each mode button shows its own progress indicator, dims the group to 0.3 and
                // disables all three buttons. It sends the mode, then restores the group after 1.5
                // s. All three buttons share the "fpvModeProgress" timer key.
                mVDBind?.fpvUHDModeProgress?.visibility = View.VISIBLE
                mVDBind?.fpvHdModeProgress?.visibility = View.GONE
                mVDBind?.fpvSmoothModeProgress?.visibility = View.GONE
                mVDBind?.fpvModeContent?.alpha = 0.3F
                mVDBind?.tvFpvUHDMode?.isEnabled = false
                mVDBind?.tvFpvHdMode?.isEnabled = false
                mVDBind?.tvFpvSmoothMode?.isEnabled = false

                setFpvMode(H717CameraParamenter.HBS_FPV_MODE.HBS_FPV_UHD.value)
                RxTimerUtil.timer("fpvModeProgress", 1500L){
                    mVDBind?.fpvUHDModeProgress?.visibility = View.GONE
                    mVDBind?.fpvHdModeProgress?.visibility = View.GONE
                    mVDBind?.fpvSmoothModeProgress?.visibility = View.GONE
                    mVDBind?.fpvModeContent?.alpha = 1.0F
                    mVDBind?.tvFpvUHDMode?.isEnabled = true
                    mVDBind?.tvFpvHdMode?.isEnabled = true
                    mVDBind?.tvFpvSmoothMode?.isEnabled = true
                }
            }else{
                app?.toastUtil?.showToast(
                    AlretraDroneApplication.getApplication(),
                    resources.getString(R.string.h_air_disconnected)
                )
            }
        }

        //高清
        mVDBind?.tvFpvHdMode?.setOnClickListener {
            if (drone?.airConnectionStatus!!.isAirConnection){

                mVDBind?.fpvUHDModeProgress?.visibility = View.GONE
                mVDBind?.fpvHdModeProgress?.visibility = View.VISIBLE
                mVDBind?.fpvSmoothModeProgress?.visibility = View.GONE
                mVDBind?.fpvModeContent?.alpha = 0.3F
                mVDBind?.tvFpvUHDMode?.isEnabled = false
                mVDBind?.tvFpvHdMode?.isEnabled = false
                mVDBind?.tvFpvSmoothMode?.isEnabled = false

                setFpvMode(H717CameraParamenter.HBS_FPV_MODE.HBS_FPV_HD.value)
                RxTimerUtil.timer("fpvModeProgress", 1500L){
                    mVDBind?.fpvUHDModeProgress?.visibility = View.GONE
                    mVDBind?.fpvHdModeProgress?.visibility = View.GONE
                    mVDBind?.fpvSmoothModeProgress?.visibility = View.GONE
                    mVDBind?.fpvModeContent?.alpha = 1.0F
                    mVDBind?.tvFpvUHDMode?.isEnabled = true
                    mVDBind?.tvFpvHdMode?.isEnabled = true
                    mVDBind?.tvFpvSmoothMode?.isEnabled = true
                }
            }else{
                app?.toastUtil?.showToast(
                    AlretraDroneApplication.getApplication(),
                    resources.getString(R.string.h_air_disconnected)
                )
            }
        }

        //流畅
        mVDBind?.tvFpvSmoothMode?.setOnClickListener {
            if (drone?.airConnectionStatus!!.isAirConnection){
                mVDBind?.fpvUHDModeProgress?.visibility = View.GONE
                mVDBind?.fpvHdModeProgress?.visibility = View.GONE
                mVDBind?.fpvSmoothModeProgress?.visibility = View.VISIBLE
                mVDBind?.fpvModeContent?.alpha = 0.3F
                mVDBind?.tvFpvUHDMode?.isEnabled = false
                mVDBind?.tvFpvHdMode?.isEnabled = false
                mVDBind?.tvFpvSmoothMode?.isEnabled = false

                setFpvMode(H717CameraParamenter.HBS_FPV_MODE.HBS_FPV_NOR.value)
                RxTimerUtil.timer("fpvModeProgress", 1500L){
                    mVDBind?.fpvUHDModeProgress?.visibility = View.GONE
                    mVDBind?.fpvHdModeProgress?.visibility = View.GONE
                    mVDBind?.fpvSmoothModeProgress?.visibility = View.GONE
                    mVDBind?.fpvModeContent?.alpha = 1.0F
                    mVDBind?.tvFpvUHDMode?.isEnabled = true
                    mVDBind?.tvFpvHdMode?.isEnabled = true
                    mVDBind?.tvFpvSmoothMode?.isEnabled = true
                }
            }else{
                app?.toastUtil?.showToast(
                    AlretraDroneApplication.getApplication(),
                    resources.getString(R.string.h_air_disconnected)
                )
            }
        }

        //抗闪烁 关
        mVDBind!!.tvAntiFlickerClose.setOnClickListener {
            // The progress and disable state is applied, and its 3 s restore timer started, before
            // the connection check. When disconnected, the UI still locks for 3 s but nothing is
            // sent.
            mVDBind?.pbAntiFlickerClose?.visibility = View.VISIBLE
            mVDBind?.pbAntiFlicker50hz?.visibility = View.GONE
            mVDBind?.pbAntiFlicker60hz?.visibility = View.GONE
            mVDBind?.rlAntiFlickerBtns?.alpha = 0.3F
            mVDBind?.tvAntiFlickerClose?.isEnabled = false
            mVDBind?.tvAntiFlicker50hz?.isEnabled = false
            mVDBind?.tvAntiFlicker60hz?.isEnabled = false

            RxTimerUtil.timer("pbAntiFlickerClose", 3000L){
                mVDBind?.pbAntiFlickerClose?.visibility = View.GONE
                mVDBind?.pbAntiFlicker50hz?.visibility = View.GONE
                mVDBind?.pbAntiFlicker60hz?.visibility = View.GONE
                mVDBind?.rlAntiFlickerBtns?.alpha = 1.0F
                mVDBind?.tvAntiFlickerClose?.isEnabled = true
                mVDBind?.tvAntiFlicker50hz?.isEnabled = true
                mVDBind?.tvAntiFlicker60hz?.isEnabled = true

            }

            if (!drone?.airConnectionStatus?.isAirConnection!!){
                app?.toastUtil?.showToast(
                    AlretraDroneApplication.getApplication(),
                    resources.getString(R.string.h_air_disconnected)
                )
                return@setOnClickListener
            }

            sendSettingparam(H717CameraParamenter.CamComp.ALRETRA_COMP_ANTI_FLICKER.value,CameraParamenter.HBS_ANTI_FLICKER.ANTI_FLICKER_OFF.value)
        }

        //抗闪烁 50Hz
        mVDBind!!.tvAntiFlicker50hz.setOnClickListener {
            mVDBind?.pbAntiFlickerClose?.visibility = View.GONE
            mVDBind?.pbAntiFlicker50hz?.visibility = View.VISIBLE
            mVDBind?.pbAntiFlicker60hz?.visibility = View.GONE
            mVDBind?.rlAntiFlickerBtns?.alpha = 0.3F
            mVDBind?.tvAntiFlickerClose?.isEnabled = false
            mVDBind?.tvAntiFlicker50hz?.isEnabled = false
            mVDBind?.tvAntiFlicker60hz?.isEnabled = false
            RxTimerUtil.timer("pbAntiFlicker50hz", 3000L){
                mVDBind?.pbAntiFlickerClose?.visibility = View.GONE
                mVDBind?.pbAntiFlicker50hz?.visibility = View.GONE
                mVDBind?.pbAntiFlicker60hz?.visibility = View.GONE
                mVDBind?.rlAntiFlickerBtns?.alpha = 1.0F
                mVDBind?.tvAntiFlickerClose?.isEnabled = true
                mVDBind?.tvAntiFlicker50hz?.isEnabled = true
                mVDBind?.tvAntiFlicker60hz?.isEnabled = true

            }

            if (!drone?.airConnectionStatus?.isAirConnection!!){
                app?.toastUtil?.showToast(
                    AlretraDroneApplication.getApplication(),
                    resources.getString(R.string.h_air_disconnected)
                )
                return@setOnClickListener
            }

            sendSettingparam(H717CameraParamenter.CamComp.ALRETRA_COMP_ANTI_FLICKER.value,CameraParamenter.HBS_ANTI_FLICKER.ANTI_FLICKER_50Hz.value)
        }

        //抗闪烁 60Hz
        mVDBind!!.tvAntiFlicker60hz.setOnClickListener {
            mVDBind?.pbAntiFlickerClose?.visibility = View.GONE
            mVDBind?.pbAntiFlicker50hz?.visibility = View.GONE
            mVDBind?.pbAntiFlicker60hz?.visibility = View.VISIBLE
            mVDBind?.rlAntiFlickerBtns?.alpha = 0.3F
            mVDBind?.tvAntiFlickerClose?.isEnabled = false
            mVDBind?.tvAntiFlicker50hz?.isEnabled = false
            mVDBind?.tvAntiFlicker60hz?.isEnabled = false
            RxTimerUtil.timer("pbAntiFlicker60hz", 3000L){
                mVDBind?.pbAntiFlickerClose?.visibility = View.GONE
                mVDBind?.pbAntiFlicker50hz?.visibility = View.GONE
                mVDBind?.pbAntiFlicker60hz?.visibility = View.GONE
                mVDBind?.rlAntiFlickerBtns?.alpha = 1.0F
                mVDBind?.tvAntiFlickerClose?.isEnabled = true
                mVDBind?.tvAntiFlicker50hz?.isEnabled = true
                mVDBind?.tvAntiFlicker60hz?.isEnabled = true

            }
            if (!drone?.airConnectionStatus?.isAirConnection!!){
                app?.toastUtil?.showToast(
                    AlretraDroneApplication.getApplication(),
                    resources.getString(R.string.h_air_disconnected)
                )
                return@setOnClickListener
            }
            sendSettingparam(H717CameraParamenter.CamComp.ALRETRA_COMP_ANTI_FLICKER.value,CameraParamenter.HBS_ANTI_FLICKER.ANTI_FLICKER_60Hz.value)
        }

        //避障小窗
        if (drone?.airBaseParameters!!.isSupportVideoMultichannel){
            mVDBind?.rlAvoidanceVideo!!.visibility = View.VISIBLE
        }else {
            mVDBind?.rlAvoidanceVideo!!.visibility = View.GONE
        }
        // Draws the highlighted avoidance channel from the stored preference. With no stored
        // value, front-left is assumed.
        initAvoidanceVideoStatus()
        //关闭避障小窗
        mVDBind?.btnAvoidanceVideoClose!!.setOnClickListener {
            mVDBind?.pbAvoidanceVideoClose!!.visibility = View.VISIBLE
            mVDBind?.pbAvoidanceVideo1!!.visibility = View.GONE
            mVDBind?.pbAvoidanceVideo2!!.visibility = View.GONE
            mVDBind?.pbAvoidanceVideo3!!.visibility = View.GONE
            mVDBind?.pbAvoidanceVideo4!!.visibility = View.GONE
            mVDBind?.pbAvoidanceVideo5!!.visibility = View.GONE
            setAvoidVideoBtnsEnabledNo()

            // The selection is stored first and then broadcast, so that receivers of
            // ALRETRA_UPDATE_AVOIDANCE_VIDEO_CHANNEL_TYPE read the new value. The close button
            // stores the main-sensor channel.
            PreferencesUtils.getInstance().putInt(
                "AVOIDANCE_VIDEO_CHANNEL_TYPE",
                H517Constant.MULTI_STREAM_CHAN_E.MULTI_STREAM_CHAN_MAIN_SNS.value
            )
            drone?.events!!.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_UPDATE_AVOIDANCE_VIDEO_CHANNEL_TYPE,CommonNotify.DEFAUL)

            // After 600 ms the indicators are redrawn from the stored preference and the named
            // timer is cancelled. All six buttons share this key.
            RxTimerUtil.timer("pbAvoidanceVideoClose", 600L ) {
                initAvoidanceVideoStatus()
                RxTimerUtil.cancel("pbAvoidanceVideoClose")
            }


        }
        //打开前左
        mVDBind?.btnAvoidanceVideo1!!.setOnClickListener {

            // Opening any avoidance window is refused while the plane has 4G and 4G is switched
            // on. Closing the window has no such check.
            if (drone?.air4GData!!.isHas4G && drone?.air4GData!!.isOnoff4G){
                val str = getString(R.string.fun_forbid_in_4g_tip2)
                commNotify(str,3000)
                return@setOnClickListener
            }

            mVDBind?.pbAvoidanceVideoClose!!.visibility = View.GONE
            mVDBind?.pbAvoidanceVideo1!!.visibility = View.VISIBLE
            mVDBind?.pbAvoidanceVideo2!!.visibility = View.GONE
            mVDBind?.pbAvoidanceVideo3!!.visibility = View.GONE
            mVDBind?.pbAvoidanceVideo4!!.visibility = View.GONE
            mVDBind?.pbAvoidanceVideo5!!.visibility = View.GONE
            setAvoidVideoBtnsEnabledNo()

            PreferencesUtils.getInstance().putInt(
                "AVOIDANCE_VIDEO_CHANNEL_TYPE",
                H517Constant.MULTI_STREAM_CHAN_E.MULTI_STREAM_CHAN_FRONT_LEFT.value
            )
            drone?.events!!.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_UPDATE_AVOIDANCE_VIDEO_CHANNEL_TYPE,CommonNotify.DEFAUL)

            RxTimerUtil.timer("pbAvoidanceVideoClose", 600L ) {
                initAvoidanceVideoStatus()
                RxTimerUtil.cancel("pbAvoidanceVideoClose")
            }

        }
        //打开前右
        mVDBind?.btnAvoidanceVideo2!!.setOnClickListener {
            if (drone?.air4GData!!.isHas4G && drone?.air4GData!!.isOnoff4G){
                val str = getString(R.string.fun_forbid_in_4g_tip2)
                commNotify(str,3000)
                return@setOnClickListener
            }
            mVDBind?.pbAvoidanceVideoClose!!.visibility = View.GONE
            mVDBind?.pbAvoidanceVideo1!!.visibility = View.GONE
            mVDBind?.pbAvoidanceVideo2!!.visibility = View.VISIBLE
            mVDBind?.pbAvoidanceVideo3!!.visibility = View.GONE
            mVDBind?.pbAvoidanceVideo4!!.visibility = View.GONE
            mVDBind?.pbAvoidanceVideo5!!.visibility = View.GONE
            setAvoidVideoBtnsEnabledNo()

            PreferencesUtils.getInstance().putInt(
                "AVOIDANCE_VIDEO_CHANNEL_TYPE",
                H517Constant.MULTI_STREAM_CHAN_E.MULTI_STREAM_CHAN_FRONT_RIGHT.value
            )
            drone?.events!!.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_UPDATE_AVOIDANCE_VIDEO_CHANNEL_TYPE,CommonNotify.DEFAUL)

            RxTimerUtil.timer("pbAvoidanceVideoClose", 600L ) {
                initAvoidanceVideoStatus()
                RxTimerUtil.cancel("pbAvoidanceVideoClose")
            }

        }
        //打开后左
        mVDBind?.btnAvoidanceVideo3!!.setOnClickListener {
            if (drone?.air4GData!!.isHas4G && drone?.air4GData!!.isOnoff4G){
                val str = getString(R.string.fun_forbid_in_4g_tip2)
                commNotify(str,3000)
                return@setOnClickListener
            }
            mVDBind?.pbAvoidanceVideoClose!!.visibility = View.GONE
            mVDBind?.pbAvoidanceVideo1!!.visibility = View.GONE
            mVDBind?.pbAvoidanceVideo2!!.visibility = View.GONE
            mVDBind?.pbAvoidanceVideo3!!.visibility = View.VISIBLE
            mVDBind?.pbAvoidanceVideo4!!.visibility = View.GONE
            mVDBind?.pbAvoidanceVideo5!!.visibility = View.GONE
            setAvoidVideoBtnsEnabledNo()

            PreferencesUtils.getInstance().putInt(
                "AVOIDANCE_VIDEO_CHANNEL_TYPE",
                H517Constant.MULTI_STREAM_CHAN_E.MULTI_STREAM_CHAN_REAR_LEFT.value
            )
            drone?.events!!.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_UPDATE_AVOIDANCE_VIDEO_CHANNEL_TYPE,CommonNotify.DEFAUL)

            RxTimerUtil.timer("pbAvoidanceVideoClose", 600L ) {
                initAvoidanceVideoStatus()
                RxTimerUtil.cancel("pbAvoidanceVideoClose")
            }

        }
        //打开后右
        mVDBind?.btnAvoidanceVideo4!!.setOnClickListener {
            if (drone?.air4GData!!.isHas4G && drone?.air4GData!!.isOnoff4G){
                val str = getString(R.string.fun_forbid_in_4g_tip2)
                commNotify(str,3000)
                return@setOnClickListener
            }
            mVDBind?.pbAvoidanceVideoClose!!.visibility = View.GONE
            mVDBind?.pbAvoidanceVideo1!!.visibility = View.GONE
            mVDBind?.pbAvoidanceVideo2!!.visibility = View.GONE
            mVDBind?.pbAvoidanceVideo3!!.visibility = View.GONE
            mVDBind?.pbAvoidanceVideo4!!.visibility = View.VISIBLE
            mVDBind?.pbAvoidanceVideo5!!.visibility = View.GONE
            setAvoidVideoBtnsEnabledNo()

            PreferencesUtils.getInstance().putInt(
                "AVOIDANCE_VIDEO_CHANNEL_TYPE",
                H517Constant.MULTI_STREAM_CHAN_E.MULTI_STREAM_CHAN_REAR_RIGHT.value
            )
            drone?.events!!.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_UPDATE_AVOIDANCE_VIDEO_CHANNEL_TYPE,CommonNotify.DEFAUL)

            RxTimerUtil.timer("pbAvoidanceVideoClose", 600L ) {
                initAvoidanceVideoStatus()
                RxTimerUtil.cancel("pbAvoidanceVideoClose")
            }

        }
        //打开底部
        mVDBind?.btnAvoidanceVideo5!!.setOnClickListener {
            if (drone?.air4GData!!.isHas4G && drone?.air4GData!!.isOnoff4G){
                val str = getString(R.string.fun_forbid_in_4g_tip2)
                commNotify(str,3000)
                return@setOnClickListener
            }
            mVDBind?.pbAvoidanceVideoClose!!.visibility = View.GONE
            mVDBind?.pbAvoidanceVideo1!!.visibility = View.GONE
            mVDBind?.pbAvoidanceVideo2!!.visibility = View.GONE
            mVDBind?.pbAvoidanceVideo3!!.visibility = View.GONE
            mVDBind?.pbAvoidanceVideo4!!.visibility = View.GONE
            mVDBind?.pbAvoidanceVideo5!!.visibility = View.VISIBLE
            setAvoidVideoBtnsEnabledNo()

            PreferencesUtils.getInstance().putInt(
                "AVOIDANCE_VIDEO_CHANNEL_TYPE",
                H517Constant.MULTI_STREAM_CHAN_E.MULTI_STREAM_CHAN_BOTTOM_LEFT.value
            )
            drone?.events!!.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_UPDATE_AVOIDANCE_VIDEO_CHANNEL_TYPE,CommonNotify.DEFAUL)

            RxTimerUtil.timer("pbAvoidanceVideoClose", 600L ) {
                initAvoidanceVideoStatus()
                RxTimerUtil.cancel("pbAvoidanceVideoClose")
            }

        }

        return mVDBind?.root
    }
    /**
     * 创建消息发送Handler
     */
    class MyHandler internal constructor(fragment: Fragment) : Handler() {
        var weakReference: WeakReference<WifiSignalSettingFragment>? = null

        init {
            // The cast throws ClassCastException if any other Fragment type is passed in.
            weakReference = WeakReference(fragment as WifiSignalSettingFragment)
        }

        override fun handleMessage(msg: Message) {
            val baseFragment = weakReference!!.get()
            if (baseFragment != null) {
                val what = msg.what
                // Only what == 1 is handled, and its obj must be an AirBaseParameters. Other
                // messages, or messages arriving after the fragment is collected, are ignored.
                if (what == 1) {
                    baseFragment.setAirNumber(msg.obj as AirBaseParameters)

                }
            }
        }
    }

    /**
     * @param isHD     开关
     */
    private fun sendH517PFPV(isHD: Boolean) {
        // HD requests the 1080P rate and otherwise 720P. The frame rate is always 60 fps.
        drone?.sendMsgAPIH517A?.sendH517PFPV(isHD, (if (isHD) CameraParamenter.CamFPVRate.CAM_FPV_1080P.value else CameraParamenter.CamFPVRate.CAM_FPV_720P.value), CameraParamenter.CamFPVFPS.CAM_FPV_60FPS.value)
    }

    private fun initAvoidanceVideoStatus(){
        // A stored value that matches none of the six channels leaves every indicator in its
        // current state.
        when(PreferencesUtils.getInstance().getInt("AVOIDANCE_VIDEO_CHANNEL_TYPE",H517Constant.MULTI_STREAM_CHAN_E.MULTI_STREAM_CHAN_FRONT_LEFT.value)){
            H517Constant.MULTI_STREAM_CHAN_E.MULTI_STREAM_CHAN_FRONT_LEFT.value ->{ //前左
                mVDBind?.pbAvoidanceVideoClose?.visibility = View.GONE
                mVDBind?.pbAvoidanceVideo1?.visibility = View.VISIBLE
                mVDBind?.pbAvoidanceVideo2?.visibility = View.GONE
                mVDBind?.pbAvoidanceVideo3?.visibility = View.GONE
                mVDBind?.pbAvoidanceVideo4?.visibility = View.GONE
                mVDBind?.pbAvoidanceVideo5?.visibility = View.GONE
            }
            H517Constant.MULTI_STREAM_CHAN_E.MULTI_STREAM_CHAN_FRONT_RIGHT.value ->{ //前右
                mVDBind?.pbAvoidanceVideoClose?.visibility = View.GONE
                mVDBind?.pbAvoidanceVideo1?.visibility = View.GONE
                mVDBind?.pbAvoidanceVideo2?.visibility = View.VISIBLE
                mVDBind?.pbAvoidanceVideo3?.visibility = View.GONE
                mVDBind?.pbAvoidanceVideo4?.visibility = View.GONE
                mVDBind?.pbAvoidanceVideo5?.visibility = View.GONE
            }
            H517Constant.MULTI_STREAM_CHAN_E.MULTI_STREAM_CHAN_REAR_LEFT.value ->{ //后左
                mVDBind?.pbAvoidanceVideoClose?.visibility = View.GONE
                mVDBind?.pbAvoidanceVideo1?.visibility = View.GONE
                mVDBind?.pbAvoidanceVideo2?.visibility = View.GONE
                mVDBind?.pbAvoidanceVideo3?.visibility = View.VISIBLE
                mVDBind?.pbAvoidanceVideo4?.visibility = View.GONE
                mVDBind?.pbAvoidanceVideo5?.visibility = View.GONE
            }
            H517Constant.MULTI_STREAM_CHAN_E.MULTI_STREAM_CHAN_REAR_RIGHT.value ->{ //后右
                mVDBind?.pbAvoidanceVideoClose?.visibility = View.GONE
                mVDBind?.pbAvoidanceVideo1?.visibility = View.GONE
                mVDBind?.pbAvoidanceVideo2?.visibility = View.GONE
                mVDBind?.pbAvoidanceVideo3?.visibility = View.GONE
                mVDBind?.pbAvoidanceVideo4?.visibility = View.VISIBLE
                mVDBind?.pbAvoidanceVideo5?.visibility = View.GONE
            }
            H517Constant.MULTI_STREAM_CHAN_E.MULTI_STREAM_CHAN_BOTTOM_LEFT.value ->{ //底部
                mVDBind?.pbAvoidanceVideoClose?.visibility = View.GONE
                mVDBind?.pbAvoidanceVideo1?.visibility = View.GONE
                mVDBind?.pbAvoidanceVideo2?.visibility = View.GONE
                mVDBind?.pbAvoidanceVideo3?.visibility = View.GONE
                mVDBind?.pbAvoidanceVideo4?.visibility = View.GONE
                mVDBind?.pbAvoidanceVideo5?.visibility = View.VISIBLE
            }
            H517Constant.MULTI_STREAM_CHAN_E.MULTI_STREAM_CHAN_MAIN_SNS.value ->{ //主线
                mVDBind?.pbAvoidanceVideoClose?.visibility = View.VISIBLE
                mVDBind?.pbAvoidanceVideo1?.visibility = View.GONE
                mVDBind?.pbAvoidanceVideo2?.visibility = View.GONE
                mVDBind?.pbAvoidanceVideo3?.visibility = View.GONE
                mVDBind?.pbAvoidanceVideo4?.visibility = View.GONE
                mVDBind?.pbAvoidanceVideo5?.visibility = View.GONE
            }
        }
    }

    /**
     * 设置按钮不可点击
     */
    private fun setAvoidVideoBtnsEnabledNo(){
        mVDBind?.btnAvoidanceVideoClose?.isEnabled = false
        mVDBind?.btnAvoidanceVideo1?.isEnabled = false
        mVDBind?.btnAvoidanceVideo2?.isEnabled = false
        mVDBind?.btnAvoidanceVideo3?.isEnabled = false
        mVDBind?.btnAvoidanceVideo4?.isEnabled = false
        mVDBind?.btnAvoidanceVideo5?.isEnabled = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregisters the listener added in onCreateView, so that registration and removal stay
        // paired per view lifecycle.
        drone?.events?.removeDroneListener(this)

        // Clears any pending messages before dropping the handler, so a queued message is not
        // delivered to a view that no longer exists. The handler itself holds the fragment only
        // through a weak reference.
        mMyHandler?.removeCallbacksAndMessages(null)
        mMyHandler = null

        // These timers are keyed by name, so only the named ones are cancelled here. The
        // anti-flicker timers ("pbAntiFlickerClose", "pbAntiFlicker50hz", "pbAntiFlicker60hz") are
        // not cancelled. Their callbacks only touch mVDBind through safe calls.
        RxTimerUtil.cancel("pbFpvLowLatency")
        RxTimerUtil.cancel("pbAvoidanceVideoClose")
        RxTimerUtil.cancel("fpvModeProgress")
    }

}
