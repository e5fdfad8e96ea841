package com.alretra.drone.h717A.vs

import android.app.Activity
import android.os.Handler
import android.view.View
import androidx.core.content.ContextCompat
import com.briverel.hubsanlib.base.BaseFragment
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.rx.RxTimerUtil
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.databinding.H717vsFragmentBinding
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.h717A.H717AActivity
import com.alretra.drone.h717A.view.FollowModeSelectView
import com.alretra.drone.alretraDrone.bean.Common
import com.alretra.drone.alretraDrone.hutils.HViewUtils
import com.alretra.drone.alretraDrone.myinterface.CreativityDrawViewListener
import com.alretra.drone.alretraDrone.myinterface.FingerDrawViewListener
import com.alretra.drone.alretraDrone.view.cameraSetting.CameraSetBaseFragment
import com.alretra.drone.alretraDrone.view.optionFragment.DebugFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.FollowModeDialogFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.SurroundModeDialogFragment
import com.alretra.drone.alretraDrone.view.waypoint.EditMapTypeFragment
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.alretra.drone.widgets.notice.AnimMessage
import com.alretra.drone.widgets.notice.VSNoticeAnimationManager
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.H717CameraParamenter
import com.bridalor.drone.bean.Joystick
import com.bridalor.utils.AirName
import com.bridalor.utils.AirType
import com.elnotix.bean.DataHolder

class H717VSFragment() : BaseFragment<BasePresenter, H717vsFragmentBinding>(),
        EditMapTypeFragment.RockMapTypeListener, CameraSetBaseFragment.CameraSetListener,
        FingerDrawViewListener, CreativityDrawViewListener, FollowModeSelectView.OnFollowModeClickListener,
        SurroundModeDialogFragment.SurroundModeDialogListener, FollowModeDialogFragment.FollowModeDialogListener {
    private var airMode = 0
    private var debugFragment: DebugFragment? = null
    private var ffDecode = false
    private var isBeginnerMode = false
    private var isDelayMode = false
    private var isDetectionMode = false
    private var isDrift = false
    private var isEllipse = false
    private var isFullScenery = false
    private var isGoAway = false
    private var isMasterLens = false
    private var isOriginalityModeClick = false
    private var isRangeMode = false
    private var isRoket = false
    private var isSceneryVideo = false
    private var remoteModeType = 0
    private var runningMode = false
    /**
     * 手指选择框
     */
    private var paintableAreaWidth: Int = 480
    private var paintableAreaHeight: Int = 720
    private var paintableAreaRealWidth: Int = 0
    private var paintableAreaRealHeight: Int = 0
    private var paintableAreaMinWidth: Int = 0
    private var paintableAreaMinHeight: Int = 0
    private var paintableAreaMaxWidth: Int = 0
    private var paintableAreaMaxHeight: Int = 0
    private var focusWidth: Int = 360 //框的默认宽度
    private var focusCenterWidth: Int = 0 //框默认宽度的一半
    private var focusCancelWidth: Int = 0//框默认宽度的四分之一

    private var vsfScreenWidth: Int = 0//屏幕宽度
    private var vsfScreenHeight: Int = 0//屏幕高度

    private var vsfScreenHeight96: Int = 0//按图片等比裁剪后的高度
    private var vsfDetect96Height: Int = 0//按图片等比裁剪后，高度上下的空间
    private var playWidth: Int = 0
    private var playHeight: Int = 0
    private var vsfScale = 0f

    private val camHandler: Handler = Handler()
    // Re-enables the photo/video switch after the delay posted on click
    private val camRunnable: Runnable = Runnable {
        cameraPhotosOrVideoBtEnable(true)
    }
    private var maxZoom = 0.0

    private val onTouchListener: View.OnTouchListener = View.OnTouchListener { _, _ -> false }

    private var joystick: Joystick? = null
    private var isDeveloperMode = false
    private var isDeveloperTest = false

    private var parameterUnit = 0
    private var isClickAVBt_open = false
    private var isClickAVBt_close = false

    private var mActivity: H717AActivity
            ? = null
    private var listener: VSFOptionListener
            ? = null
    private lateinit var drone: AlretraDrone
    private lateinit var app: AlretraDroneApplication
    private var videoType = 0

    private var mVSFHandler: VSFHandler
            ? = null

    private var mMyDetetionHandler
            : MyHandlerDetectin? = null

    private var mVSFDetectHandler: VSFDetectHandler
            ? = null
    private var vsNoticeAnimationManager
            : VSNoticeAnimationManager? = null

    constructor(activity: H717AActivity, mApp: AlretraDroneApplication) : this() {
        mActivity = activity
        app = mApp
        drone = app.drone
    }


    override fun initWidget() {
        vsfScreenWidth = HViewUtils.getRealWidth(context!!)
        vsfScreenHeight = HViewUtils.getRealHeight(context!!)
        LogX.e("sam.lee log H717VSFragment 屏幕宽高:vsfScreenWidth:$vsfScreenWidth vsfScreenHeight:$vsfScreenHeight")
        // Both values derive from focusWidth, so with the default 360 they are 180 and 90; they
        // must be recomputed if focusWidth changes.
        focusCenterWidth = focusWidth / 2
        focusCancelWidth = focusWidth / 4
        // The !! is applied after the safe call, so this throws when the fragment has no arguments
        // bundle instead of falling back to 0.
        playWidth = arguments?.getInt("VSF_PIC_WIDTH", 0)!!
        playHeight = arguments?.getInt("VSF_PIC_HEIGHT", 0)!!
        // Scale that fits the decoded picture width to the screen width; the picture height is
        // scaled by the same factor. Example: a 1920-wide screen showing a 1280-wide picture gives
        // 1.5. If VSF_PIC_WIDTH is missing the width stays 0, the division yields Infinity and
        // every value derived from it below is meaningless.
        vsfScale = vsfScreenWidth.toFloat() / playWidth
        vsfScreenHeight96 = (playHeight * vsfScale).toInt()
        // Letterbox band above and below the scaled picture, each half of the leftover height.
        // Example: screen height 1080, picture height 720 at scale 1.5 gives 1080, so the band is
        // 0; a 480-high picture would give 720 and a band of 180.
        vsfDetect96Height = (vsfScreenHeight - vsfScreenHeight96) / 2
        // The 480x720 drawable area is given in picture pixels, so it is scaled into screen pixels
        // before its bounds are worked out.
        paintableAreaRealWidth = (paintableAreaWidth * vsfScale).toInt()
        paintableAreaRealHeight = (paintableAreaHeight * vsfScale).toInt()
        // The drawable area is centred on the screen: min is half the leftover space and max is
        // min plus the scaled size. Example: screen width 1920, real width 720 gives min 600 and
        // max 1320.
        paintableAreaMinWidth = (vsfScreenWidth - paintableAreaRealWidth) / 2
        paintableAreaMinHeight = (vsfScreenHeight - paintableAreaRealHeight) / 2
        paintableAreaMaxWidth = paintableAreaMinWidth + paintableAreaRealWidth
        paintableAreaMaxHeight = paintableAreaMinHeight + paintableAreaRealHeight
        isDeveloperMode = PreferencesUtils.getInstance().getBoolean("DEVELOPER_MODE", false)
        isDeveloperTest = PreferencesUtils.getInstance().getBoolean("DEV_DEVELOPER_TESTER", false)
        joystick = drone.joystick
        mVBind.airNameText.alpha = 0.7f
        AirName.optAirNameText(context!!, drone, mVBind.airNameText)
        initView()
        mVBind.container.setOnTouchListener(onTouchListener)
        // These handlers cast the context to an Activity, so the fragment must be attached to an
        // Activity before initWidget runs.
        mVSFHandler = VSFHandler(context as Activity)
        mMyDetetionHandler = MyHandlerDetectin(context as Activity)
        mVSFDetectHandler = VSFDetectHandler(context as Activity)
        parameterUnit = PreferencesUtils.getInstance().getInt(Constants.H517A_PARAMETERS_UNIT, 0)
        updateUnit()
        vsNoticeAnimationManager = VSNoticeAnimationManager.getInstance(context)
        vsNoticeAnimationManager?.addGiftContainer(mVBind.noitceLayout)
        initTest()
        isClickAVBt_open = false
        isClickAVBt_close = false
        if(DataHolder.getInstance().isShowModeIconWithAbnormal){
            mVBind.alretraMenuRockerBtnOpen.setImageDrawable(ContextCompat.getDrawable(activity!!, R.drawable.icon_main_interface_page_mode_choose_maintenance_prompt))
        }else {
            mVBind.alretraMenuRockerBtnOpen.setImageDrawable(ContextCompat.getDrawable(activity!!, R.drawable.icon_main_interface_page_mode_choose))
        }
        mVBind.airBackBtn.setOnClickListener {
            // Leaving while the motors are not stopped goes through a confirmation dialog; the
            // screen closes directly only when the motors are stopped.
            if (drone.airMode.motorStatus != H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value) {
                showExitDialog()
            } else {
                context?.finish()
            }
        }
        mVBind.leftIsUnLock.setOnClickListener {
            // When isDirectLine is 1 the lock button does nothing.
            if (drone.airHeartBeat.isDirectLine==1) {
                return@setOnClickListener
            }
            if (Utils.isCameraChangeFastClick(1500)) return@setOnClickListener
            // Each tool change is preceded by NONE so that any previous tool is cleared before the
            // new one is selected.
            if (!PreferencesUtils.getInstance().getBoolean("H501M_ROCKER_DOING", false)) {
                editorToolChanged(Common.EditorTools.NONE)
                editorToolChanged(Common.EditorTools.UnLock)
            }
        }

        mVBind.bzFasterOp.setOnClickListener {
            //推荐避障功能
            mVBind.bzFasterOp.setAlpha(0.3f)
            mVBind.bzFasterOp.setEnabled(false)
            mVBind.bzFasterProgress.setVisibility(View.VISIBLE)
            RxTimerUtil.timer("bzFasterProgress", 3000)
            { mVBind.bzFasterProgress.setVisibility(View.GONE)
                mVBind.bzFasterOp.setAlpha(1.0f)
                mVBind.bzFasterOp.setEnabled(true)}

            if (!drone.airConnectionStatus!!.isAirConnection()) {
                noticeTip(getString(R.string.h_air_disconnected), AnimMessage.SUGGEST_TYPE, 3000)
                return@setOnClickListener
            }
            // With avoidance status 1 the tap turns it off without any checks; all the guards
            // below apply only when turning it on.
            if (drone.airMode!=null&&drone.airMode!!.avoidanceStatus==1){
                isClickAVBt_close = true
                isClickAVBt_open = false
                drone.sendMsgAPIH517A?.setAvoidance(0,PreferencesUtils.getInstance().getInt("APP_CONTLOR", 0))
            }else{
                if (!drone.airHeartBeat.isMotorRunning()) {
                    noticeTip(getString(R.string.alretra_501_open_fly), AnimMessage.SUGGEST_TYPE, 3000)
                    return@setOnClickListener
                }
                val windOption = PreferencesUtils.getInstance().getBoolean(Constants.WIND_OPTION, false)
                // Modes 3, 16 and 4 refuse avoidance while the wind option is on; modes 3 and 16
                // also refuse it when the remote is in sport mode.
                if ((drone.airMode.airCurrentMode == 3
                                || drone.airMode.airCurrentMode == 16
                                || drone.airMode.airCurrentMode == 4)
                        && windOption) {
                    noticeTip(getString(R.string.bz_tip7), AnimMessage.SUGGEST_TYPE, 3000)
                    return@setOnClickListener
                }

                if ((drone.airMode.airCurrentMode == 3 || drone.airMode.airCurrentMode == 16)
                        && drone.ht016!!.remoteModeType== com.bridalor.utils.Constants.RemoteModeType.remote_mode_sport.value) {
                    noticeTip(getString(R.string.bz_tip6), AnimMessage.SUGGEST_TYPE, 3000)
                    return@setOnClickListener
                }

                //温控2
                if (drone.airMode!=null&&drone.airMode!!.avoidanceStatus==0&&AirType.isAvoidancePlaneType(drone)){
                    // Avoidance is refused when the camera temperature is above 95, but only on
                    // plane types that support avoidance.
                    if (drone.hCamera?.camTemperature?.toInt()!! > 95){
                        noticeTip(getString(R.string.tips27), AnimMessage.SUGGEST_TYPE, 3000)
                        return@setOnClickListener
                    }
                }

                //避障固件 增加传感器升级校准
                if (drone.airMode!=null&&drone.airMode!!.avoidanceStatus==0) {
                    // Older avoidance firmware must finish any pending forward or back sensor
                    // update; newer firmware must report HBS_CALIB_REQUIRED_BUTT as the target
                    // system. Otherwise an AVOIDANCE_NEED_UPDATE event is sent, with 0 for the old
                    // check and 1 for the new one.
                    if (drone.hCamera.isAvoidanceNewVersion != 1) {
                        if (drone.avoidanceData.forward.updateStatus > 0 || drone.avoidanceData.back.updateStatus > 0) {
                            drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.AVOIDANCE_NEED_UPDATE, 0)
                            return@setOnClickListener
                        }
                    }else {
                        if (drone.avoidanceData.avoidanceTargetSystem != H517Constant.HBS_CalibRequired.HBS_CALIB_REQUIRED_BUTT.value) {
                            drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.AVOIDANCE_NEED_UPDATE, 1)
                            return@setOnClickListener
                        }
                    }
                }
                // Flags are set before sending so that the reply can be matched to an open
                // request; the close branch sets them the other way round.
                isClickAVBt_open = true
                isClickAVBt_close = false
                drone.sendMsgAPIH517A?.setAvoidance(1,PreferencesUtils.getInstance().getInt("APP_CONTLOR", 0))
            }
        }
        drone.hCamera?.appSetCamZoom = false
        if (AirType.isSupport6XZoom(drone)) {
            // maxZoom stays 0.0 on types without 6x zoom support.
            maxZoom = 6.0
        }

        mVBind.cameraPhotosOrVideo.setOnClickListener {
            if (Utils.isCameraChangeFastClick2(1500)) return@setOnClickListener
            val isConnection = drone.airConnectionStatus?.isAirConnection
            // Both checks stop at a tip if the state is false and throw if the nullable chain is
            // null.
            if (!isConnection!!) {
                noticeTip(getString(R.string.disconnected), AnimMessage.SUGGEST_TYPE, 2000)
                return@setOnClickListener
            }
            val syncTimeSucess = drone.airBaseParameters?.isSyncTimeSuccess_heart
            if (!syncTimeSucess!!) {
                noticeTip(getString(R.string.cam_tip11), AnimMessage.SUGGEST_TYPE, 2000)
                return@setOnClickListener
            }

            // In camera mode 0 the switch is disabled and re-enabled by camRunnable after 1.5 s,
            // matching the 1500 ms fast-click guard.
            if (drone.hCamera?.getCameraMode() == 0) {
                cameraPhotosOrVideoBtEnable(false)
                camHandler.postDelayed(camRunnable, 1500)
            }
            editorToolChanged(Common.EditorTools.NONE)
            editorToolChanged(Common.EditorTools.selectPhotoVideo)
            drone.hCamera?.also {
                // Switching away from mode 0 while time-lapse snapping is active also closes the
                // picture settings.
                if (it.cameraMode == 0 && it.snap_mode == H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_TLAPSE.value) {
                    drone.events?.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_EXIT_PICTURE_SETTING, "")
                }
            }
        }

        currentStatus(2, 1)

        initCloundView()
        initDetection()

        mVBind.cameraParameters.setOnClickListener {
            // Camera settings stay closed while recording, during a timed capture, while detection
            // runs, or when usAirUSB is 1.
            if (drone.airMode.isRecord) {
                noticeTip(getString(R.string.full_scenery_tips4), AnimMessage.SUGGEST_TYPE, 3000)
                return@setOnClickListener
            }
            if(drone.hCamera?.timerCamStatus==H717CameraParamenter.VPS_CTIS_ST_E.VPS_CTIS_ST_ONGOING.value){
                noticeTip(getString(R.string.zino_album_tip3), AnimMessage.SUGGEST_TYPE, 3000)
                return@setOnClickListener
            }
            if(drone.airMode.isDetectRunning){
                return@setOnClickListener
            }
            if (drone.airHeartBeat!=null&&drone.airHeartBeat.usAirUSB==1){
                return@setOnClickListener
            }
            drone.hCamera?.appSetCamZoom = false
            listener?.showCameraSet()
            showCameraSet()
        }
        mVBind.imgScreenSwitching.setOnClickListener {
            listener?.closeFullscreen(false)
        }

        mVBind.alretraMenuRockerBtnOpen.setOnClickListener {
            if (Utils.isFastClick("clickMenu", 2000)) return@setOnClickListener
            showModeDialog()
            showModeView(true)
        }
        mVBind.modeRunningLay.setOnClickListener {
            LogX.e("=====modeRunningLay=停止模式=======")
            if (drone.airMode.isBeginnerMode()) {
                // Beginner mode can be left only with a good GPS signal; otherwise a tip is shown
                // and the mode keeps running.
                if (app.drone!!.airGPS.isGpsSignalGood) {
                    editorToolChanged(Common.EditorTools.NONE)
                    editorToolChanged(Common.EditorTools.stopBeginnerMode)
                } else {
                    noticeTip(getString(R.string.exit_beginnermode_forbid_poorgps), AnimMessage.SUGGEST_TYPE, 3000)
                }
            } else {
                // Detection mode and the listed airCurrentMode values stop detection first, then
                // stop wrapping, originality and range modes if each is active. In every other
                // case only the first matching mode flag is stopped, in the order shown, and
                // STOP_ALLMODE is sent only when no flag matches.
                if (isDetectionMode||15==drone.airMode.airCurrentMode
                    || 19==drone.airMode.airCurrentMode
                    || 11==drone.airMode.airCurrentMode
                    || 20==drone.airMode.airCurrentMode
                    || 30==drone.airMode.airCurrentMode
                    || 22==drone.airMode.airCurrentMode) {
                    //1 检测模式关闭选择框
                    editorToolChanged(Common.EditorTools.stopDetectionMode)

                    // Wrapping is stopped with stopDelayMode here and in the later branch.
                    if (drone.airMode.isImageWrapping) {
                        //2 停止环绕模式
                        editorToolChanged(Common.EditorTools.stopDelayMode)
                    }
                    if (isOriginalityModeClick) {
                        //3 创意环绕
                        editorToolChanged(Common.EditorTools.stopOriginalityModeClick)
                    }
                    if (isRangeMode) {
                        //4 环绕拍摄框
                        editorToolChanged(Common.EditorTools.stopRangeMode)
                    }
                }else if (isOriginalityModeClick){
                    editorToolChanged(Common.EditorTools.stopOriginalityModeClick)
                    if (isRangeMode){
                        editorToolChanged(Common.EditorTools.stopRangeMode)
                    }
                }else if (isDelayMode){
                    editorToolChanged(Common.EditorTools.stopDelayMode)
                }else if (isFullScenery){
                    editorToolChanged(Common.EditorTools.stopFullSceneryMode)
                }else if (isEllipse){
                    editorToolChanged(Common.EditorTools.stopEllipseMode)
                }else if (isSceneryVideo){
                    editorToolChanged(Common.EditorTools.stopSceneryVideo)
                }else if (isRoket){
                    editorToolChanged(Common.EditorTools.stopRoket)
                }else if (isGoAway){
                    editorToolChanged(Common.EditorTools.stopGoAway)
                }else if (isMasterLens){
                    editorToolChanged(Common.EditorTools.stopMasterLens)
                }else if (isRangeMode){
                    editorToolChanged(Common.EditorTools.stopRangeMode)
                }else if (isDrift){
                    editorToolChanged(Common.EditorTools.stopDrift)
                }else if (drone.airMode.isImageWrapping) {
                    //2 停止环绕模式
                    editorToolChanged(Common.EditorTools.stopDelayMode)
                }else{
                    editorToolChanged(Common.EditorTools.STOP_ALLMODE)
                    mVBind?.modeRunningLay?.visibility = View.GONE
                    runningMode = false
                    showModeView(false)
                }

            }
        }
        mVBind.leftIsUnLock.setImageResource(R.drawable.h501m_unlocks)
        setLockButtonEnable(false)
        // The delay gives the debug fragment time to exist before the image info is passed to it;
        // nothing is passed when not in test mode.
        mVBind.contextLay.postDelayed(  {
            if(isTestMode()){
                debugFragment?.setItImageInfo(videoType,vsfScreenWidth,vsfScreenHeight,playWidth,playHeight,ffDecode)
            }
        }
        , 300)
        with(mVBind.imgPTZAngle) {
            setRotation(0f)
        }
        if(DataHolder.getInstance().isShowModeIconWithAbnormal){
            mVBind?.modeRunning?.setImageDrawable(ContextCompat.getDrawable(activity!!, R.drawable.h501m_mode_stop_2))
        }else{
            mVBind?.modeRunning?.setImageDrawable(ContextCompat.getDrawable(activity!!, R.drawable.h501m_mode_stop))
        }

    }

}
