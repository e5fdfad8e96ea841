/*
 * Builds a settings screen for the video link and related aircraft options, and keeps it in step
 * with live drone state. onCreateView inflates the binding and decides which rows to show from the
 * aircraft type and the developer preferences. It also wires every control: click handlers check
 * drone state first, then either send a command through drone.sendMsgAPIH517A or write a
 * preference and broadcast a drone event. Incoming drone events reach onDroneEvent, which only
 * posts a numbered message (1 to 7) to MyHandler; the handler runs on the main looper and redraws
 * views from the drone's current fields. Several controls show a progress indicator and disable
 * their buttons, then re-enable them from a named RxTimerUtil timer. Those timer names, the drone
 * listener and the handler queue are released in onDestroyView and onDestroy.
 */
package com.alretra.drone.h517A.view.setting.relayControl

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.fragment.app.Fragment
import com.MAVLink.enums.MAV_CAMERA_STATUS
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
import com.alretra.drone.h517A.picPre.service.picProtocol.PicFileParameter
import android.widget.ImageView
import android.widget.LinearLayout
import com.alretra.drone.dialogs.MapChooseDialog
import com.alretra.drone.utils.AlretraToast
import android.os.Looper
import com.alretra.drone.alretraDrone.bean.NotifyBean
import com.alretra.drone.widgets.notice.AnimMessage

/**
 * WIFI信号设置
 */
class WifiSignalSettingFragment : SettingBaseFragment(), AlretraDroneInterfaces.OnDroneListener {
    /**
     * View binding inflated in onCreateView; handlers and timer callbacks reach views through it,
     * some with !!, so they rely on it being set before any click or message arrives.
     */
    private var mVDBind: H517aSettingWifiSignalBinding? = null
    /**
     * Labels for the authentication popup, in index order FCC then CE, which matches the positions
     * itemClickListener maps.
     */
    private var parameterList: ArrayList<String>? = null
    private var mAuthenPopWindow: SpinerPopWindow<String>? = null
    /**
     * Application and drone are both looked up once in onCreateView; every later read of drone
     * state goes through this drone reference.
     */
    private var app: AlretraDroneApplication? = null
    private var drone: AlretraDrone? = null
    /**
     * Created only after the drone listener is registered; onDroneEvent sends through
     * mMyHandler?., so events that arrive while it is null are dropped. onDestroyView sets it back
     * to null for the same reason.
     */
    private var mMyHandler: MyHandler? = null
    /**
     * Both developer flags are read from preferences once per view creation and widen access to
     * the channel row.
     */
    private var isDeveloperMode = false
    private var isDeveloperTest = false
    /**
     * Last direct-line state seen; message 4 compares the live heartbeat value with it to detect a
     * change, so it is seeded from the heartbeat before any message can arrive.
     */
    private var lastDirectStatus = 0
    /**
     * Non-null exactly while the channel sub-page is open; addChannelFrag uses it as its
     * open/closed toggle state.
     */
    private var channelFragment: ChannalSetFragment? = null
    /**
     * Position 0 stores the FCC value and 1 the CE value under AUTHEN_TYPE and updates the spinner
     * text; any other position only dismisses the popup. getUnit reads the same key to restore the
     * label when the view is next created.
     */
    private val itemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
        mAuthenPopWindow?.dismiss()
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

    /**
     * Set only on the H117M branch while the aircraft is connected, from
     * relayHeartBeat.isChannel2_4G == 1.
     */
    private var isChannel2_4G = false
    private var isSupportUltraHDMode = false
    /**
     * Cache for isOPenDirectine; it starts at -1 so the first call with 0 or 1 always draws the
     * direct-line row.
     */
    private var isOPenDirectineTemp = -1
    /**
     * Cache for updateAntiFlickerStatus; it starts at -1 so the first reported status (0, 2 or 3)
     * is always drawn.
     */
    private var antiFlickerStatusTemp = -1
    /**
     * Order matters here: the drone reference must be set before any visibility check, and the
     * listener and handler before heartbeat-driven redraws can happen. Setup throws if the
     * activity's application is not AlretraDroneApplication or if the drone or its airHeartBeat is
     * null, because of the cast and the !! on isDirectLine.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mVDBind = H517aSettingWifiSignalBinding.inflate(inflater)
        app = activity?.application as AlretraDroneApplication
        drone = app?.drone
        lastDirectStatus = drone?.airHeartBeat?.isDirectLine!!

        // Cleared on each entry; it is set to true only when the user turns the direct line off
        // from this screen.
        TypeCommon.userCloseDirectLine = false
        drone?.events?.addDroneListener(this)
        mMyHandler = MyHandler(this)

        isDeveloperMode = PreferencesUtils.getInstance().getBoolean("DEVELOPER_MODE", false)
        isDeveloperTest = PreferencesUtils.getInstance()
            .getBoolean("DEV_DEVELOPER_TESTER", false)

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

        // Sets channelSetLay again on every path, so this is the visibility the user finally sees.
        // It is shown for channel-set plane types, or for developer/tester users whose mode is
        // "H817CR", and hidden otherwise.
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
        // Runs after the FPV row decision, so H717 types keep the FPV row but lose the type
        // sub-row inside it.
        if (AirType.isH717Type(drone)){
            mVDBind?.fpvTypeLay?.visibility = View.GONE
        }

        if (AirType.isFpvModePlaneType(drone)){
            mVDBind?.fpvModeLay?.visibility = View.VISIBLE
        }else{
            mVDBind?.fpvModeLay?.visibility = View.GONE
        }

        // Only ever shown here; other types keep whatever visibility the layout gives
        // rowAntiFlicker.
        if (AirType.isH717EPlane(drone)) {
            mVDBind!!.rlAntiFlicker.visibility = View.VISIBLE //显示防闪烁
        }

        // Default header for the main list; addChannelFrag passes true and a title while the
        // channel page is open and restores these arguments when it closes.
        setHead(mVDBind?.root, false, "", true, false)

        // The preference defaults to true. A true value draws the "switch_off" image and false
        // draws "switch_on"; isOPenFPV keeps the same pairing when it flips the value.
        val ALRETRA_IS_PLAY = PreferencesUtils.getInstance()
            .getBoolean(Constants.ALRETRA_IS_PLAY_H517A, true)
        if (ALRETRA_IS_PLAY) {
            mVDBind?.FPVIsOpen?.setImageResource(R.drawable.zino_grid_line_swith_off)
        } else {
            mVDBind?.FPVIsOpen?.setImageResource(R.drawable.zino_grid_line_swith_on)
        }

        // Passes the stored value read at click time, not a cached one, so isOPenFPV always flips
        // the latest state.
        mVDBind?.FPVIsOpen?.setOnClickListener {
            isOPenFPV(
                PreferencesUtils.getInstance().getBoolean(Constants.ALRETRA_IS_PLAY_H517A, true)
            )
        }

        //高清图传
        mVDBind?.fpvHD?.setOnClickListener {

            // For the H517A mode the button toggles link frequency, but only while motors are
            // stopped. A null airMode also lands in the "air is running" toast, because the null
            // check fails the whole condition. With the current frequency equal to the 5M constant
            // it calls setFrequency(true), which sends 10; any other value, including null, sends
            // 5.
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
                    // Other modes toggle FPV resolution instead, refused while recording or in
                    // camera mode 0. The argument is true when the current resolution is 720P, and
                    // sendH517PFPV then requests 480P; otherwise it requests 720P.
                    sendH517PFPV(drone?.hCamera?.fpvRes == CameraParamenter.CamFPVRes.CAM_FPV_720P.value)
                }
            }

        }

        // Draws the initial HD switch state. For H517A it is on when the frequency equals the 10M
        // constant; for H517P, H117M and H717 types it is on when fpvRes equals 720P. Any other
        // mode keeps the layout's default image and tip.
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

        // airIsConnection is evaluated first, so a disconnected developer or tester still sees the
        // "disconnected" toast but is let through. The motor check then reads drone.airMode with
        // !!, and opens the channel page only when motors are stopped.
        mVDBind?.channelSetLay?.setOnClickListener {
            if (airIsConnection() || isDeveloperMode || isDeveloperTest) {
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
        // One popup is built and reused for every tap; its width is set to the spinner's width on
        // each show, so it lines up under the spinner even if the layout width changes.
        mAuthenPopWindow = SpinerPopWindow<String>(mActivity, parameterList, itemClickListener)
        mVDBind?.authenSpiner?.setOnClickListener {
            val x: Int? = mVDBind?.authenSpiner?.width
            LogX.e("---->  $x ")
            mAuthenPopWindow?.width = x!!
            mAuthenPopWindow?.isFocusable = false
            mAuthenPopWindow?.isClippingEnabled = false
            mAuthenPopWindow?.showAsDropDown(mVDBind?.authenSpiner)
        }

        // Restores the spinner label from the stored authentication type.
        getUnit()

        if ("H517P" == drone?.airBaseParameters?.airSelectMode ||
            "H117M" == drone?.airBaseParameters?.airSelectMode ||
            AirType.isH717Type(drone)
            ) {
            mVDBind?.chText?.text = getString(R.string.synchLeas_text1)
        }


        // The tap only opens a confirmation dialog; the stored value and icon change in
        // showDeleteDialog.doConfirm, which also finishes the activity.
        mVDBind?.fpvLowLatencyBut?.setOnClickListener {
            val title = resources.getString(R.string.fpv_mode_tip2)
            showDeleteDialog(title)
        }

        //控制手机端传输4G流量显示
        mVDBind?.setShow4GBut?.setOnClickListener {
            // While 4G is on and the parameters are currently shown (the preference is true, its
            // default), hiding them is refused with a notice. In that state the user can go only
            // from hidden to shown.
            if (drone?.air4GData?.isOnoff4G!!){
                if (PreferencesUtils.getInstance()
                        .getBoolean("SET_SHOW_4G_PARAMETER", true)
                ){
                    val str4G = mActivity.getString(R.string.view_forbidclose_in_open_4g)
                    commNotify(str4G,3000)
                    return@setOnClickListener
                }
            }
            if (PreferencesUtils.getInstance()
                    .getBoolean("SET_SHOW_4G_PARAMETER", true)
            ){
                // Flips the preference before broadcasting, so receivers of SETSHOW4GBUS read the
                // new value. This fragment receives it too, and message 6 redraws the icon from
                // the preference.
                PreferencesUtils.getInstance().putBoolean("SET_SHOW_4G_PARAMETER",false);
            }else{
                PreferencesUtils.getInstance().putBoolean("SET_SHOW_4G_PARAMETER",true);
            }
            drone!!.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.SETSHOW4GBUS, CommonNotify.DEFAUL)
        }

        //H517A飞机没有这个开关
        if ("H517A" != drone?.airBaseParameters?.airSelectMode) {
            // FPV_LOW_LAT_TYPE 1 draws the "switch_off" image; any other value, including the
            // default 0 and the 2 written by doConfirm, draws "switch_on".
            mVDBind?.fpvLowLatencyLay?.visibility = View.VISIBLE

            val lowNav = PreferencesUtils.getInstance()
                .getInt("FPV_LOW_LAT_TYPE", 0)
            if (lowNav == 1) {
                mVDBind?.fpvLowLatencyBut?.setImageResource(R.drawable.zino_grid_line_swith_off)
            } else {
                mVDBind?.fpvLowLatencyBut?.setImageResource(R.drawable.zino_grid_line_swith_on)
            }
        }

        if ("H517P" == drone?.airBaseParameters?.airSelectMode) {

            // The direct-line row and its handler exist only for the H517P mode.
            mVDBind?.directLineLay?.visibility = View.VISIBLE
            mVDBind?.directLineBut?.setOnClickListener {

                val relaySoftVerStrArray: Array<String> = arrayOf("0", "1", "3")
                // When Utils.checkFKVersionTempOrig returns true for this array and the remote
                // version, the toggle is refused with direct_line_tip9 and nothing is sent.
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
                    // The toggle direction follows the live heartbeat value, while
                    // userOPDirectLine records the user's request, which drives the initial switch
                    // image. Turning it off also raises TypeCommon.userCloseDirectLine.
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

            // The initial row state comes from the user's last request, not from the live link
            // state; heartbeat message 4 later redraws it from the live value.
            isOPenDirectine(drone?.airHeartBeat!!.userOPDirectLine)

        }

        // For avoidance plane types the FPV switch is usable only while motors are rotating;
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

        // The 4G display row appears only for supporting types when isRenewFlowPath is false. Its
        // image uses the same pairing as other switches here: preference true draws "switch_off".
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
            // The guards run in order and each one exits with a notice before any view changes.
            // H717E/F aircraft with the fpv27k function are refused. In record camera mode the
            // camera must be at 4K and 30 fps. Vertical shooting, active recording, image
            // detection and auto parking each block the change.
            if (drone?.airConnectionStatus!!.isAirConnection){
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


                // Shows progress under the chosen mode, dims the row and disables all three mode
                // buttons, so a second mode cannot be sent within 1.5 s. The selected highlight is
                // not set here; it follows hCamera.fpvMode when message 2 calls setFpvModeView.
                mVDBind?.fpvUHDModeProgress?.visibility = View.VISIBLE
                mVDBind?.fpvHdModeProgress?.visibility = View.GONE
                mVDBind?.fpvSmoothModeProgress?.visibility = View.GONE
                mVDBind?.fpvModeContent?.alpha = 0.3F
                mVDBind?.tvFpvUHDMode?.isEnabled = false
                mVDBind?.tvFpvHdMode?.isEnabled = false
                mVDBind?.tvFpvSmoothMode?.isEnabled = false

                // The three mode buttons share the timer name "fpvModeProgress", which
                // onDestroyView and onDestroy cancel.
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
            // Unlike UHD, HD is gated only by the connection state.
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
            // The smooth button sends the HBS_FPV_NOR mode value, with the same 1.5 s lock as the
            // other two.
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
            // The buttons lock for 3 s before the connection check, so a tap while disconnected
            // still dims and disables them even though nothing is sent. The selected highlight
            // changes only when message 2 passes the camera's antiFlickerStatus to
            // updateAntiFlickerStatus.
            mVDBind?.pbAntiFlickerClose?.visibility = View.VISIBLE
            mVDBind?.pbAntiFlicker50hz?.visibility = View.GONE
            mVDBind?.pbAntiFlicker60hz?.visibility = View.GONE
            mVDBind?.rlAntiFlickerBtns?.alpha = 0.3F
            mVDBind?.tvAntiFlickerClose?.isEnabled = false
            mVDBind?.tvAntiFlicker50hz?.isEnabled = false
            mVDBind?.tvAntiFlicker60hz?.isEnabled = false

            // Each anti-flicker button uses its own timer name; all three names are cancelled in
            // onDestroy.
            RxTimerUtil.timer("pbAntiFlickerClose", 3000L){
                mVDBind?.pbAntiFlickerClose?.visibility = View.GONE
                mVDBind?.pbAntiFlicker50hz?.visibility = View.GONE
                mVDBind?.pbAntiFlicker60hz?.visibility = View.GONE
                mVDBind?.rlAntiFlickerBtns?.alpha = 1.0F
                mVDBind?.tvAntiFlickerClose?.isEnabled = true
                mVDBind?.tvAntiFlicker50hz?.isEnabled = true
                mVDBind?.tvAntiFlicker60hz?.isEnabled = true

            }

            // Throws if drone or airConnectionStatus is null, because of the !!.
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
            // Same lock and send as the off button, with the 50Hz value.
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
            // Same lock and send as the off button, with the 60Hz value.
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
            // Initial visibility of the avoidance video row; message 7 keeps it matched to
            // isSupportVideoMultichannel, and message 3 hides it.
            mVDBind?.rlAvoidanceVideo!!.visibility = View.VISIBLE
        }else {
            mVDBind?.rlAvoidanceVideo!!.visibility = View.GONE
        }
        // Marks the stored channel and enables the buttons before any tap.
        initAvoidanceVideoStatus()
        //关闭避障小窗
        mVDBind?.btnAvoidanceVideoClose!!.setOnClickListener {
            // The close button skips the 4G guard that the five camera buttons apply, so returning
            // to the main sensor is always allowed.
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

            // After 600 ms the marker is redrawn from the stored preference and the buttons are
            // re-enabled. The named timer is then cancelled from inside its own callback. All six
            // avoidance buttons share this name, and onDestroyView cancels it.
            RxTimerUtil.timer("pbAvoidanceVideoClose", 600L ) {
                initAvoidanceVideoStatus()
                RxTimerUtil.cancel("pbAvoidanceVideoClose")
            }


        }
        //打开前左
        mVDBind?.btnAvoidanceVideo1!!.setOnClickListener {

            // While the aircraft has 4G and it is switched on, no avoidance camera channel can be
            // chosen; the notice is shown and nothing is stored.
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

            // Stored before the broadcast so receivers read the new channel, as the close button
            // does.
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
            // Same flow as front-left, marking the second indicator and storing the front-right
            // channel.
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
            // Same flow, marking the third indicator and storing the rear-left channel.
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
            // Same flow, marking the fourth indicator and storing the rear-right channel.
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
            // Same flow, marking the fifth indicator and storing the bottom-left channel value.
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

        // Returns the binding root; a null binding would give the fragment no view.
        return mVDBind?.root
    }

    /**
     * 创建消息发送Handler
     */
    inner class MyHandler internal constructor(fragment: Fragment) : Handler(Looper.getMainLooper()) {
        var weakReference: WeakReference<WifiSignalSettingFragment>? = null
        init {
            weakReference = WeakReference(fragment as WifiSignalSettingFragment)
        }

        /**
         * Runs on the main looper, so view updates happen on the UI thread whichever thread
         * delivers onDroneEvent. Messages are ignored once the referenced fragment has been
         * collected.
         */
        override fun handleMessage(msg: Message) {
            if (mActivityReference.get() != null) {
                when (msg.what) {
                    // 频率 / 电机状态
                    1->{
                        // Message 1 follows relay heartbeats; for H517A it redraws the HD switch
                        // from the frequency, on when the value equals the 10M constant.
                        val frequency = drone!!.airBaseParameters.frequency
                        if ("H517A" == drone!!.airBaseParameters.airSelectMode) {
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
                        // Message 2 follows camera status: it refreshes the HD switch, the FPV
                        // mode row and the anti-flicker row from hCamera. For example, an H717E
                        // aircraft shows the UHD button only while air4GData.isExternal4G == 1,
                        // other ultra-HD types always show it, and the rest hide it.
                        val fpvRes = drone!!.hCamera.fpvRes
                        val isHDFPV = fpvRes == CameraParamenter.CamFPVRes.CAM_FPV_720P.value
                        if (AirType.isH517PAir(drone) || AirType.isH117MAir(drone) || AirType.isH717Type(drone)) {
                            isFPVHVH517P(isHDFPV)
                        }
                        if(AirType.isSetFpvModeView(drone)){
                            if(AirType.isSupportUltraHDModeAir(drone)){
                                if(AirType.isH717EAir(drone)){
                                    setFPVMode(drone!!.air4GData.isExternal4G==1)
                                }else{
                                    setFPVMode(true)
                                }
                            }else{
                                setFPVMode(false)
                            }
                            // Runs after setFPVMode because setFpvModeView reads the UHD button's
                            // visibility to choose the HD highlight shape.
                            setFpvModeView(drone!!.hCamera.fpvMode)
                        }
                        if(AirType.isH717EPlane(drone)){
                            updateAntiFlickerStatus(drone!!.hCamera.antiFlickerStatus)
                        }


                    }
                    // 隐藏避障图传
                    3->{
                        // Message 3 hides the avoidance video row; the visibility check avoids a
                        // redundant set.
                        if(mVDBind!!.rlAvoidanceVideo.visibility != View.GONE) {
                            mVDBind!!.rlAvoidanceVideo.visibility = View.GONE
                        }
                    }

                    // 直连状态
                    4-> {
                        // Message 4 draws the row from the live isDirectLine rather than the
                        // user's request. When the live value differs from the last one seen, the
                        // host activity is finished. A drop to anything other than 1 first posts a
                        // top-bar notice with duration 15000 through ALRETRA_ZINO_TIPS.
                        isOPenDirectine(drone?.airHeartBeat?.isDirectLine!!)
                        // 外置路由器直连被断开后，弹出提示语
                        if (drone!!.airHeartBeat.isDirectLine != lastDirectStatus) {
                            var tip = getString(R.string.direct_line_tip6)
                            if (drone!!.airHeartBeat.isDirectLine == 1) {
                                tip = getString(R.string.direct_line_tip5)
                            } else {
                                val tempBean = NotifyBean(getString(R.string.direct_line_tip6), AnimMessage.SUGGEST_TYPE, 15000)
                                // 发送到顶部通知栏
                                app?.drone?.events?.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_TIPS, tempBean)
                            }
                            getMActivity()?.finish()
                        }
                        // Updated on every heartbeat, so only a change between two consecutive
                        // heartbeats finishes the activity.
                        lastDirectStatus = drone!!.airHeartBeat.isDirectLine
                    }
                    //直连引起的返回信息
                    5 -> {
                        // Message 5 carries the direct-line result in arg1. For the detect 517/117
                        // plane types it finishes the activity whatever the status value is.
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
                        // Message 6 redraws the 4G display icon from the preference written by the
                        // toggle or by another receiver's change.
                        val isNotDismiss = PreferencesUtils.getInstance().getBoolean("SET_SHOW_4G_PARAMETER", true)
                        if (isNotDismiss) {
                            mVDBind?.setShow4GBut?.setImageResource(R.drawable.zino_grid_line_swith_off)
                        } else {
                            mVDBind?.setShow4GBut?.setImageResource(R.drawable.zino_grid_line_swith_on)
                        }
                    }

                    // 多路图传支持状态
                    7 -> {
                        // Message 7 keeps the avoidance video row matched to
                        // isSupportVideoMultichannel, writing visibility only on change.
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

        /**
         * Weak reference to the fragment given to the constructor; handleMessage checks it before
         * doing any work.
         */
        val mActivityReference: WeakReference<Fragment> = WeakReference(fragment)
    }

    /**
     * isChecked means the current resolution is 720P, so the request goes the other way: true
     * sends 480P and false sends 720P.
     */
    private fun sendH517PFPV(isChecked: Boolean) {
        if (isChecked)
            sendSettingparam(CameraParamenter.CamComp.COMP_CAM_FPV_RES.value, CameraParamenter.CamFPVRes.CAM_FPV_480P.value)
        else
            sendSettingparam(CameraParamenter.CamComp.COMP_CAM_FPV_RES.value, CameraParamenter.CamFPVRes.CAM_FPV_720P.value)
    }

    /**
     * The progress indicators double as the selection marker: exactly one is made visible for a
     * known stored channel. An unset preference defaults to front-left. A stored value matching
     * none of the six channels re-enables the buttons but leaves the indicators as they were.
     */
    private fun initAvoidanceVideoStatus(){
        setAvoidVideoBtnsEnabledYes()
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
     * Dims the avoidance buttons and disables all six, so no second channel can be stored before
     * the 600 ms timer calls initAvoidanceVideoStatus.
     */
    private fun setAvoidVideoBtnsEnabledNo() {
        mVDBind?.rlAvoidanceVideoBtns!!.alpha = 0.3f
        mVDBind?.btnAvoidanceVideoClose!!.isEnabled = false
        mVDBind?.btnAvoidanceVideo1!!.isEnabled = false
        mVDBind?.btnAvoidanceVideo2!!.isEnabled = false
        mVDBind?.btnAvoidanceVideo3!!.isEnabled = false
        mVDBind?.btnAvoidanceVideo4!!.isEnabled = false
        mVDBind?.btnAvoidanceVideo5!!.isEnabled = false
    }

    /**
     * Counterpart of setAvoidVideoBtnsEnabledNo, called at the start of every
     * initAvoidanceVideoStatus.
     */
    private fun setAvoidVideoBtnsEnabledYes() {
        mVDBind?.rlAvoidanceVideoBtns?.alpha = 1.0f
        mVDBind?.btnAvoidanceVideoClose?.isEnabled = true
        mVDBind?.btnAvoidanceVideo1?.isEnabled = true
        mVDBind?.btnAvoidanceVideo2?.isEnabled = true
        mVDBind?.btnAvoidanceVideo3?.isEnabled = true
        mVDBind?.btnAvoidanceVideo4?.isEnabled = true
        mVDBind?.btnAvoidanceVideo5?.isEnabled = true
    }

    /**
     * Unregisters the listener and drops queued messages. Nulling the handler makes later
     * onDroneEvent calls send nothing. The named timers are cancelled so their callbacks do not
     * touch views after this point.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        drone?.events?.removeDroneListener(this)

        mMyHandler?.removeCallbacksAndMessages(null)
        mMyHandler = null

        RxTimerUtil.cancel("pbFpvLowLatency")
        RxTimerUtil.cancel("pbAvoidanceVideoClose")
        RxTimerUtil.cancel("fpvModeProgress")
    }

    // Stored authentication type: 0 = FCC, 1 = CE
    private fun getUnit() {
        val authType = PreferencesUtils.getInstance().getInt("AUTHEN_TYPE", Common.WifiAuthenType.AUTHEN_TYPE_FCC.value)
        when (authType) {
            0 -> mVDBind?.authenSpiner?.setText(getString(R.string.h_authen_FCC))
            1 -> mVDBind?.authenSpiner?.setText(getString(R.string.h_authen_CE))
            else -> {}
        }
    }

    /**
     * Returns false when the aircraft is not connected and shows the "disconnected" toast as a
     * side effect; the !! throws if drone is null.
     */
    private fun airIsConnection():Boolean {
        var flag = true
        if (!drone!!.airConnectionStatus.isAirConnection) {

            flag = false
            app?.toastUtil?.showToast(mActivity, resources.getString(R.string.disconnected))
        }
        return flag
    }

    /**
     * true sends 10 and false sends 5 through setFrequency; the fpvHD handler chooses the argument
     * from the current frequency.
     */
    private fun setFrequency(isHD: Boolean) {
        if (isHD)
            drone?.sendMsgAPIH517A?.setFrequency(10)
        else
            drone?.sendMsgAPIH517A?.setFrequency(5)
    }

    /**
     * isPlay is the stored value before the tap. true stores false, draws "switch_on" and requests
     * STREAM_OFF; false stores true, draws "switch_off" and requests STREAM_ON.
     */
    private fun isOPenFPV(isPlay: Boolean) {
        if (isPlay) {
            PreferencesUtils.getInstance().putBoolean(Constants.ALRETRA_IS_PLAY_H517A, false)
            mVDBind?.FPVIsOpen?.setImageResource(R.drawable.zino_grid_line_swith_on);
            drone?.sendMsgAPIH517A?.requestPicStream(PicFileParameter.STREAM_ON_OFF.STREAM_OFF.value)
        } else {
            PreferencesUtils.getInstance().putBoolean(Constants.ALRETRA_IS_PLAY_H517A, true)
            mVDBind?.FPVIsOpen?.setImageResource(R.drawable.zino_grid_line_swith_off);
            drone?.sendMsgAPIH517A?.requestPicStream(PicFileParameter.STREAM_ON_OFF.STREAM_ON.value)
        }
    }

    /**
     * Redraws only when the value differs from the cached one. 1 shows direct_line_tip4 with the
     * "switch_off" image; any other value shows direct_line_tip2 with "switch_on". The caller may
     * pass either the user's request (during setup) or the live heartbeat value (message 4).
     */
    private fun isOPenDirectine(userOPDirectLine:Int) {

        if (isOPenDirectineTemp != userOPDirectLine) {
            if (userOPDirectLine == 1) {
                mVDBind?.directLineTip?.setText(getString(R.string.direct_line_tip4))
                mVDBind?.directLineBut?.setImageResource(R.drawable.zino_grid_line_swith_off);
            } else {
                mVDBind?.directLineTip?.setText(getString(R.string.direct_line_tip2))
                mVDBind?.directLineBut?.setImageResource(R.drawable.zino_grid_line_swith_on);
            }
            isOPenDirectineTemp = userOPDirectLine;
        }
    }

    /**
     * Only forwards: each handled event becomes a fresh Message with codes 1 to 7, and all UI work
     * happens later in MyHandler. The drone parameter shadows the field, but the handler reads the
     * field. For H_DIRECT_LINE_OPTION the payload must be an Int, or the cast throws.
     */
    override fun onDroneEvent(event: AlretraDroneInterfaces.DroneEventsType, drone: AlretraDrone, mobject: Any) {
        when (event) {
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_RELAYER_HEARTBEAT -> {
                val message = Message()
                message.what = 1
                mMyHandler?.sendMessage(message)
            }
            AlretraDroneInterfaces.DroneEventsType.H_DELAY_CAM_STATUS -> {
                val message = Message()
                message.what = 2
                mMyHandler?.sendMessage(message)
            }
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_CLOSE_AVOIDANCE_VIDEO -> {
                val message = Message()
                message.what = 3
                mMyHandler?.sendMessage(message)
            }
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_HEARTBEAT -> {
                val message = Message()
                message.what = 4
                mMyHandler?.sendMessage(message)
            }
            AlretraDroneInterfaces.DroneEventsType.H_DIRECT_LINE_OPTION -> {
                val message = Message()
                message.arg1 = (mobject as Int)
                message.what = 5
                mMyHandler?.sendMessage(message)
            }
            AlretraDroneInterfaces.DroneEventsType.SETSHOW4GBUS -> {
                val message = Message()
                message.what = 6
                mMyHandler?.sendMessage(message)
            }
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_SUPPORT_VIDEO_MULTICHANNEL -> {
                val message = Message()
                message.what = 7
                mMyHandler?.sendMessage(message)
            }
            else -> {}
        }
    }

    /**
     * Highlights the button for the given mode with a position-specific background and the
     * selected state. UHD uses the first-button shape on the UHD button, smooth uses the
     * last-button shape, and a value matching none of the three changes nothing.
     */
    private fun setFpvModeView(mode: Int) {
        if (mode == H717CameraParamenter.HBS_FPV_MODE.HBS_FPV_UHD.value) {
            mVDBind?.tvFpvUHDMode?.setBackgroundResource(R.drawable.shape_assistrd_flight_btn_bg1)
            mVDBind?.tvFpvHdMode?.setBackgroundResource(R.drawable.shape_assistrd_flight_btn_bg0)
            mVDBind?.tvFpvSmoothMode?.setBackgroundResource(R.drawable.shape_assistrd_flight_btn_bg0)
            mVDBind?.tvFpvUHDMode?.setSelected(true)
            mVDBind?.tvFpvHdMode?.setSelected(false)
            mVDBind?.tvFpvSmoothMode?.setSelected(false)
        } else if (mode == H717CameraParamenter.HBS_FPV_MODE.HBS_FPV_HD.value) {
            // With the UHD button shown, HD is the middle button; otherwise it is the first one
            if( mVDBind!!.tvFpvUHDMode.visibility == View.VISIBLE){
                mVDBind?.tvFpvUHDMode?.setBackgroundResource(R.drawable.shape_assistrd_flight_btn_bg0)
                mVDBind?.tvFpvHdMode?.setBackgroundResource(R.drawable.shape_assistrd_flight_btn_bg2)
                mVDBind?.tvFpvSmoothMode?.setBackgroundResource(R.drawable.shape_assistrd_flight_btn_bg0)
                mVDBind?.tvFpvUHDMode?.setSelected(false)
                mVDBind?.tvFpvHdMode?.setSelected(true)
                mVDBind?.tvFpvSmoothMode?.setSelected(false)
            }else{
                mVDBind?.tvFpvHdMode?.setBackgroundResource(R.drawable.shape_assistrd_flight_btn_bg1)
                mVDBind?.tvFpvSmoothMode?.setBackgroundResource(R.drawable.shape_assistrd_flight_btn_bg0)
                mVDBind?.tvFpvHdMode?.setSelected(true)
                mVDBind?.tvFpvSmoothMode?.setSelected(false)
            }
        } else if (mode == H717CameraParamenter.HBS_FPV_MODE.HBS_FPV_NOR.value) {
            mVDBind?.tvFpvUHDMode?.setBackgroundResource(R.drawable.shape_assistrd_flight_btn_bg0)
            mVDBind?.tvFpvHdMode?.setBackgroundResource(R.drawable.shape_assistrd_flight_btn_bg0)
            mVDBind?.tvFpvSmoothMode?.setBackgroundResource(R.drawable.shape_assistrd_flight_btn_bg3)

            mVDBind?.tvFpvUHDMode?.setSelected(false)
            mVDBind?.tvFpvHdMode?.setSelected(false)
            mVDBind?.tvFpvSmoothMode?.setSelected(true)
        }
    }

    /**
     * Sends the mode as the ALRETRA_COMP_FPV_MODE camera component; the three mode buttons call it
     * with the UHD, HD or NOR value.
     */
    private fun setFpvMode(mode: Int) {
        sendSettingparam(H717CameraParamenter.CamComp.ALRETRA_COMP_FPV_MODE.value,mode);
    }

    // Toggles between the aircraft settings list and the channel settings sub-fragment.
    private fun addChannelFrag() {
        // Opening: hides the settings list, shows the child container, and replaces it with a new
        // ChannalSetFragment. commitAllowingStateLoss lets the transaction run even after the host
        // has saved its state.
        if (channelFragment == null) {
            mVDBind?.aircraftScrollView?.visibility = View.GONE
            mVDBind?.secondFragment?.visibility = View.VISIBLE
            channelFragment = ChannalSetFragment()
            childFragmentManager.beginTransaction()
                .replace(R.id.secondFragment, channelFragment as Fragment).commitAllowingStateLoss()
            // H517P, H117M and H717 types title the page with synchLeas_text1, the same text set
            // on chText during setup; other types use h117p_wifi_set_4.
            if (drone?.airBaseParameters?.airSelectMode == "H517P" || drone?.airBaseParameters?.airSelectMode == "H117M" || AirType.isH717Type(
                    drone
                )
            ) {
                setHead(
                    mVDBind?.root,
                    true,
                    getString(R.string.synchLeas_text1),
                    true,
                    false
                )
            } else {
                setHead(
                    mVDBind?.root,
                    true,
                    getString(R.string.h117p_wifi_set_4),
                    true,
                    false
                )
            }
            // Points the header's back button at this method, so the next back tap takes the
            // closing branch instead of leaving the screen.
            val head: LinearLayout = mVDBind!!.root
            head.findViewById<ImageView>(R.id.settingBack).setOnClickListener {
                addChannelFrag()
            }
        } else {
            // Closing: the header is restored before the removal. If getMActivity() returns null,
            // the child is not removed and channelFragment stays set, so the next call takes this
            // branch again.
            setHead(
                mVDBind?.root,
                false,
                "",
                true,
                false
            )
            if (channelFragment != null && getMActivity() != null) {
                mVDBind?.secondFragment?.visibility = View.GONE
                childFragmentManager.beginTransaction().remove(channelFragment!! as Fragment)
                    .commitAllowingStateLoss()
                channelFragment = null
                mVDBind?.aircraftScrollView?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * true draws "switch_off" with h_fpv_tip1; false draws "switch_on" with h_fpv_tip2.
     */
    private fun isFPVHV(isHV: Boolean) {
        if (isHV) {
            mVDBind?.fpvHD?.setImageResource(R.drawable.zino_grid_line_swith_off)
            mVDBind?.fpvTip?.text = context?.getText(R.string.h_fpv_tip1)
        } else {
            mVDBind?.fpvHD?.setImageResource(R.drawable.zino_grid_line_swith_on)
            mVDBind?.fpvTip?.text = context?.getText(R.string.h_fpv_tip2)
        }
    }

    /**
     * Same image pairing as isFPVHV; H117M and H717 types use the hd_tips strings, and other
     * callers use the fpvTip strings.
     */
    private fun isFPVHVH517P(isHV: Boolean)
    {
        if (isHV) {
            mVDBind?.fpvHD?.setImageResource(R.drawable.zino_grid_line_swith_off)
            if(drone?.airBaseParameters?.airSelectMode == "H117M" || AirType.isH717Type(drone))
                mVDBind?.fpvTip?.text = context?.getText(R.string.hd_tips1)
            else
                mVDBind?.fpvTip?.text = context?.getText(R.string.fpvTip1)
        } else {
            mVDBind?.fpvHD?.setImageResource(R.drawable.zino_grid_line_swith_on)
            if(drone?.airBaseParameters?.airSelectMode == "H117M" || AirType.isH717Type(drone))
                mVDBind?.fpvTip?.text = context?.getText(R.string.hd_tips2)
            else
                mVDBind?.fpvTip?.text = context?.getText(R.string.fpvTip2)
        }
    }

    // Status values: 0 = anti-flicker off, 2 = 50Hz, 3 = 60Hz
    private fun updateAntiFlickerStatus(antiFlickerStatus: Int) {
        // Returns early when the status equals the last one drawn. An unmatched status still
        // updates the cache, so it is not redrawn again until the status changes. The two divider
        // lines follow the selection: 50Hz hides both, 60Hz shows only vAFBtnLine1, and off shows
        // only vAFBtnLine2.
        if (antiFlickerStatusTemp == antiFlickerStatus) return
        when (antiFlickerStatus) {
            2 -> {
                mVDBind?.tvAntiFlickerClose?.setBackgroundResource(R.drawable
                    .shape_assistrd_flight_btn_bg0)
                mVDBind?.tvAntiFlicker50hz?.setBackgroundResource(R.drawable
                    .shape_assistrd_flight_btn_bg2)
                mVDBind?.tvAntiFlicker60hz?.setBackgroundResource(R.drawable
                    .shape_assistrd_flight_btn_bg0)
                mVDBind?.tvAntiFlickerClose?.isSelected = false
                mVDBind?.vAFBtnLine1?.visibility = View.GONE
                mVDBind?.tvAntiFlicker50hz?.isSelected = true
                mVDBind?.vAFBtnLine2?.visibility = View.GONE
                mVDBind?.tvAntiFlicker60hz?.isSelected = false
            }
            3 -> {
                mVDBind?.tvAntiFlickerClose?.setBackgroundResource(R.drawable
                    .shape_assistrd_flight_btn_bg0)
                mVDBind?.tvAntiFlicker50hz?.setBackgroundResource(R.drawable
                    .shape_assistrd_flight_btn_bg0)
                mVDBind?.tvAntiFlicker60hz?.setBackgroundResource(R.drawable
                    .shape_assistrd_flight_btn_bg3)
                mVDBind?.tvAntiFlickerClose?.isSelected = false
                mVDBind?.vAFBtnLine1?.visibility = View.VISIBLE
                mVDBind?.tvAntiFlicker50hz?.isSelected = false
                mVDBind?.vAFBtnLine2?.visibility = View.GONE
                mVDBind?.tvAntiFlicker60hz?.isSelected = true
            }
            0 -> {
                mVDBind?.tvAntiFlickerClose?.setBackgroundResource(R.drawable
                    .shape_assistrd_flight_btn_bg1)
                mVDBind?.tvAntiFlicker50hz?.setBackgroundResource(R.drawable
                    .shape_assistrd_flight_btn_bg0)
                mVDBind?.tvAntiFlicker60hz?.setBackgroundResource(R.drawable
                    .shape_assistrd_flight_btn_bg0)
                mVDBind?.tvAntiFlickerClose?.isSelected = true
                mVDBind?.vAFBtnLine1?.visibility = View.GONE
                mVDBind?.tvAntiFlicker50hz?.isSelected = false
                mVDBind?.vAFBtnLine2?.visibility = View.VISIBLE
                mVDBind?.tvAntiFlicker60hz?.isSelected = false
            }
        }
        antiFlickerStatusTemp = antiFlickerStatus
    }

    /**
     * Every camera parameter change in this class ends here; it logs the pair and sends it
     * unchanged.
     */
    private fun sendSettingparam(type: Int, param: Int) {
        LogX.e("sendCameraParameter type:" + type + " value:" + param)
        drone?.sendMsgAPIH517A?.sendCameraParameter(type, param)
    }

    override

    /**
     * Unregisters the listener a second time, with !! on drone, and cancels the anti-flicker
     * timers and the FPV mode timer.
     */
    fun onDestroy() {
        super.onDestroy()
        drone!!.events.removeDroneListener(this)
        RxTimerUtil.cancel("pbAntiFlickerClose")
        RxTimerUtil.cancel("pbAntiFlicker50hz")
        RxTimerUtil.cancel("pbAntiFlicker60hz")
        RxTimerUtil.cancel("fpvModeProgress")
    }

    /**
     * Confirm flips FPV_LOW_LAT_TYPE between 1 and 2: a stored 2 becomes 1 with "switch_off", and
     * any other value, including the default 0, becomes 2 with "switch_on". It then finishes the
     * activity and broadcasts RESTART_CONTROL with the airSelectMode. Cancel only dismisses.
     */
    private fun showDeleteDialog(des: String) {
        val mapChooseDialog = MapChooseDialog(mActivity, resources.getString(R.string.title_alert), des, resources.getString(R.string.ok), resources.getString(R.string.cancel), 0)
        mapChooseDialog.show(mActivity)
        mapChooseDialog.setClicklistener(object : MapChooseDialog.OnCommonClickListenerInterface {
            override fun doConfirm() {
                if (PreferencesUtils.getInstance().getInt("FPV_LOW_LAT_TYPE", 0) == 2) {
                    mVDBind?.fpvLowLatencyBut?.setImageResource(R.drawable.zino_grid_line_swith_off)
                    PreferencesUtils.getInstance().putInt("FPV_LOW_LAT_TYPE", 1)
                } else {
                    mVDBind?.fpvLowLatencyBut?.setImageResource(R.drawable.zino_grid_line_swith_on)
                    PreferencesUtils.getInstance().putInt("FPV_LOW_LAT_TYPE", 2)
                }
                mapChooseDialog.dismiss()
                mActivity.finish()
                drone?.events?.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.RESTART_CONTROL, drone?.airBaseParameters?.airSelectMode)
            }

            override fun doCancel() {
                mapChooseDialog.dismiss()
            }
        })
    }

    /**
     * Shows the message through AlretraToast with the application context, so the notice does not
     * depend on this fragment's view; every caller here passes 3000 as the duration.
     */
    fun commNotify(message: String, duration: Int) {
        AlretraToast.getAlretraToast().showToastMessage(AlretraApplication.getApplication(), message, duration)
    }

    /**
     * Acts only when the UHD button's visibility must change. Showing it also shows its separator
     * and progress container and switches the tip to fpv_mode_new_des; hiding reverses all four,
     * with setting_wifi_fpv_mode_tip.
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
}
