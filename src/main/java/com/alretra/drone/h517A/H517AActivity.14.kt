package com.alretra.drone.h517A

import android.content.pm.ActivityInfo
import android.text.TextUtils
import android.view.View
import com.dordalix.hbsdrone.alretra117S.autoPark.ParkController
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonwidget.dialog.CommonDialog
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.databinding.H517ActivityBinding
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.h517A.picPre.bean.TypeCommon
import com.alretra.drone.alretra117S.view.optionFragment.H117SRockMapDataFragment
import com.alretra.drone.alretraDrone.BaseActivity
import com.alretra.drone.alretraDrone.bean.Common
import com.alretra.drone.alretraDrone.myinterface.FingerDrawViewListener
import com.alretra.drone.alretraDrone.myinterface.OnMapInteraction
import com.alretra.drone.alretraDrone.view.AirMapFragment
import com.alretra.drone.alretraDrone.view.airmap.AirMapBoxFragment
import com.alretra.drone.alretraDrone.view.airmap.BaseAirMapFragment
import com.alretra.drone.alretraDrone.view.cameraSetting.CameraSetBaseFragment
import com.alretra.drone.alretraDrone.view.optionFragment.FlyOptionFragment
import com.alretra.drone.alretraDrone.view.optionFragment.HeadFragment.BaseHeadFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.FollowModeDialogFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.LineModeDialogFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.ModeFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.SurroundModeDialogFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.WaypointHisMode.WaypointHisModeDialogFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.WaypointModeDialogFragment
import com.alretra.drone.alretraDrone.view.optionFragment.rightFragment.BaseRightFragment
import com.alretra.drone.alretraDrone.view.study.H501MStudyFragment
import com.alretra.drone.alretraDrone.view.video.VideoFragment
import com.alretra.drone.alretraDrone.view.waypoint.EditMapTypeFragment
import com.alretra.drone.alretraDrone.view.waypoint.MissionDetailFragment
import com.alretra.drone.alretraDrone.view.widgets.RaderShowView
import com.alretra.drone.utils.APPSetting
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.language.AppLanguageUtils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.bridalor.drone.AlretraDrone

class H517AActivity : BaseActivity(),
    H517AContract.View, AirMapFragment.OnPathFinishedListener, FlyOptionFragment.FlyOptionListener,
    ModeFragment.ModeListener, BaseRightFragment.RightOptionListener,
    H117SRockMapDataFragment.RockMapDataListener, EditMapTypeFragment.RockMapTypeListener,
    OnMapInteraction, AirMapBoxFragment.OnCameraCoordListener, H501MStudyFragment.OnStudyVoerListener,
    MissionDetailFragment.OnWayPointTypeChangeListener, BaseHeadFragment.HeadDataListener,
    BaseAirMapFragment.MapFragmentListener, FollowModeDialogFragment.FollowModeDialogListener,
    SurroundModeDialogFragment.SurroundModeDialogListener,
    WaypointModeDialogFragment.WaypointModeDialogListener,
    WaypointHisModeDialogFragment.WaypointHisModeDialogListener, FingerDrawViewListener,
    VideoFragment.VideoFragmentListener,
    LineModeDialogFragment.LineModeDialogListener, ParkController.PCListener,
    RaderShowView.CompassRotateCallBack, CameraSetBaseFragment.CameraSetListener {
    private lateinit var mVBinding: H517ActivityBinding
    //Drone对象，用于控制无人机
    private lateinit var drone:AlretraDrone
    //MainApplication
    private lateinit var app: AlretraDroneApplication
    /**
     * 视频Fragment,显示视频
     */
    private var videoFragment: VideoFragment? = null
    /**
     * 飞行中的右侧操控按钮Layout
     */
    private var rightOptionFragment: BaseRightFragment? = null

    /**
     * 头部数据Fragment
     */
    private var headDataFragment: BaseHeadFragment? = null

    private var rockMapDataFragment: H117SRockMapDataFragment? = null

    private var currentEditorTool: Common.EditorTools? = null

    private var listener: OptionListener? = null
    /**
     * 飞机连接状态
     */
    var airIsConnection = false

    private var isShowCalibration = false

    /**
     * 是否显示了电量 百分比
     */
    private var isShowCurrent = false

    private var isFirstConnection = false

    /**
     * 飞机同步 给出提示
     * */
    private var isFirstSync: Boolean = false

    /**
     * 是否是拍照
     */
    private var isPhotoGraph = true

    private var firstNoSdcard = false

    private var isDelayModeClick = false

    private var isDetectionMode = false

    private var isFSceneryPicModeClick = false

    private var isFirstComputeDiffer = false

    private var isFullScreen = false

    private var isOriginalityModeClick = false

    private var isToastHeadMode = false

    private var showPicSetting = false

    /**
     * 选项回调接口
     */
    interface OptionListener {
        /**
         * 地图窗口点击
         */
        fun windowsClick(tools: Common.EditorTools)

        fun dismisDialog()
    }

    /**
     * 无人机失联
     */
    private fun onDisconnectionStatus() {
        // Resets every per-connection flag so the first-connection, sync, calibration and battery
        // prompts fire again on the next link.
        isFirstConnection = false
        isShowCalibration = false
        isShowCurrent = false
        headDataFragment?.disconnectionStatus()
        rightOptionFragment?.onDisconnection()
        isShowCalibration = false
        isShowCurrent = false
        isFirstSync = false
        airIsConnection = false
        if (mVBinding.bzLayout.clBzRoot.visibility == View.VISIBLE) {
            mVBinding.bzLayout.clBzRoot.visibility = View.GONE
        }
        isPhotoGraph = true
        isFirstConnection = false
        // Clearing the stored coordinate to 0,0 marks that there is no fresh aircraft position
        // while offline.
        app.freshcoordinate.lat = 0.0
        app.freshcoordinate.lon = 0.0
        isToastHeadMode = false
        drone.airConnectionStatus.airConnection = false
        drone.air4GData.resetSignalParameters(0x01)
        drone.airMode.isRecord = false
        drone.airConnectionStatus.receiveBSSID = false
        drone.airMode.isReturnBackMode = false
        drone.airMode.isSurroundFly = false
        drone.airMode.isFollowMode = false
        drone.airMode.isWaypointMode = false
        // Version strings are emptied so that stale firmware versions from the last aircraft are
        // not shown or compared after reconnecting.
        drone.airBaseParameters.autopilotVer = ""
        drone.airBaseParameters.cloudVersion = ""
        listener?.dismisDialog()
        drone.compassCalibration.horizontalCalibration = false
        isFirstComputeDiffer = false
        firstNoSdcard = false
        rightOptionFragment?.showRecTime(false)

        drone.hCamera.setCameraVessionID(0x00)
        drone.hCamera.delayCamStatus = H517Constant.VPS_TLAPSE_ST_E.VPS_TLAPSE_IDLE.value

        // -1 tells the delay-camera and full-scenery handlers that the stop comes from a
        // disconnection rather than from the user.
        isDelayCamRUn(-1)
        fullSceneryCamOnDisC(-1)

        // Detection mode is stopped before the originality running flags are cleared, so its
        // teardown still sees the previous state.
        startOrStopDetectionMode(false)
        drone.airMode.originalityMode.isFullSceneryCamRunning = false
        drone.airMode.originalityMode.isDelayCamRunning = false

    }

    override fun hintRockmapSecondeView() {
        rockMapDataFragment?.dismissRockMapOption()
    }

    override fun showSlidingDrawerRight(show: Boolean) {
        with(mVBinding) {

            if (show) {
                SlidingDrawerRight.visibility = View.VISIBLE
                // In full screen the drawer is visible but its toggle button is disabled, so it
                // cannot be opened over the video.
                if (isFullScreen) {
                    showSlidingDrawerRightEnable(false)
                } else {
                    showSlidingDrawerRightEnable(true)
                }
            } else {
                SlidingDrawerRight.visibility = View.GONE
            }

        }

    }

    private fun showSlidingDrawerRightEnable(show: Boolean) {
        mVBinding.slideButtonLeft.isEnabled = show
    }

    /**
     * 编辑地图中工具栏的回调
     */

    override fun editorToolChanged(tool: Common.EditorTools) {
        currentEditorTool = tool
        // Stopping detection is handled locally and is not passed to the presenter. When detection
        // was active and the flight mode is not 4, the cancel-image-follow user action is
        // recorded.
        if (tool == Common.EditorTools.stopDetectionMode) {// 停止图像识别模式

            startOrStopDetectionMode(false)
            if (isDetectionMode) {
                if (drone.airMode.airCurrentMode != 4) {
                    H517Constant.cUserAction = H517Constant.UserAction.UA_CancerImageFollow.value
                }
            }
        } else {
            // A picture preview request is ignored while detection mode is running; every other
            // tool goes to the presenter.
            if (tool != Common.EditorTools.PreviewPic || !isDetectionMode) {
                hpresenter.option(tool)
            }
        }
        if (tool == Common.EditorTools.MODE) {
            showModeDialog()
        }
        // Each stop tool removes its matching fragment and clears its click flag, so the mode can
        // be started again. The four originality stop tools share one fragment and one flag.
        if (tool == Common.EditorTools.stopDelayMode) {
            removeCamFrag(0x00)
            isDelayModeClick = false

        }
        if (tool == Common.EditorTools.stopFullSceneryMode) {
            removefSceneryPicFrag(0x00)
            isFSceneryPicModeClick = false

        }

        if (tool == Common.EditorTools.stopEllipseMode) {
            removeOriginalityFrag(0x00)
            isOriginalityModeClick = false

        }
        if (tool == Common.EditorTools.stopRoket) {
            removeOriginalityFrag(0x00)
            isOriginalityModeClick = false

        }
        if (tool == Common.EditorTools.stopGoAway) {
            removeOriginalityFrag(0x00)
            isOriginalityModeClick = false

        }
        if (tool == Common.EditorTools.stopSceneryVideo) {
            removeOriginalityFrag(0x00)
            isOriginalityModeClick = false

        }

    }

    /**
     * The update and album flags are cleared on every return to this screen, because leaving those
     * screens may not reset them.
     */
    override fun onResume() {
        super.onResume()


        TypeCommon.isInUpdate = false
        TypeCommon.isInAblum = false
        showPicSetting = false
        Utils.addFlagsOrClearFlags(this, true)
        // When the rotate-screen setting is on, the screen may flip between the two landscape
        // directions; otherwise it stays locked to one landscape direction.
        var mOrientation =
            if (PreferencesUtils.getInstance().getBoolean(
                    "SETTING_ROTATING_SCREEN_117a",
                    false
                )
            ) {
                ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            } else {
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }
        requestedOrientation = mOrientation

        videoFragment?.isPlayVideo()
        hpresenter.onResume()
        // The map mode defaults to 1 when no preference has been saved.
        maptype(PreferencesUtils.getInstance().getInt(Constants.H517A_MAP_MODE, 1))
        setMapLineSeekBar()

        // The reminder is checked both on resume and when the serial number arrives, because the
        // serial may not be known yet when the screen resumes.
        val activationSN = drone.airBaseParameters.activationSN
        chearkDynamicReminderForModelSNPre(activationSN)
    }

    override fun getAirSn() {
        val activationSN = drone.airBaseParameters.activationSN
        chearkDynamicReminderForModelSNPre(activationSN)
    }

    private var tips:CommonDialog? = null


    //后台返回的服务器数据
    private fun chearkDynamicReminderForModelSNPre(activationSN:String){
        // Returns early while a reminder dialog is already on screen, so repeated resume or
        // serial-number callbacks never stack a second copy.
        if (tips!=null && tips!=null && tips!!.isShowing){
            return
        }
        // The reminder is shown only once it has not been acknowledged, the region check passes
        // and the serial has more than two characters; the first two characters are the prefix
        // matched against the server config.
        if (!APPSetting.hasShowReBuyAirTips && Utils.isChina() && activationSN.length>2) {
            val pre_sn = activationSN.substring(0,2)
            if (APPSetting.currentServiceConfig!=null && APPSetting.currentServiceConfig.getConfig()!=null){
                val dynamicReminderKey = APPSetting.currentServiceConfig.getConfig().getDynamic_reminder()
                if (!TextUtils.isEmpty(dynamicReminderKey)){

                    // The server value is a semicolon-separated list of "name:value" entries;
                    // trailing empty pieces are dropped so a final ";" adds no empty entry.
                    val arr = dynamicReminderKey!!.split(";".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

                    var key = ""
                    var title = ""
                    var content = ""
                    var okText = ""
                    val arrkey = arr
                    for (k in arrkey) {
                        // Each field keeps only the text between the first and second ":", so a
                        // value that itself contains ":" is cut short at that point. When a name
                        // appears more than once, the last entry wins.
                        if (k.startsWith("modle:")) {
                            val arrK = k.split(":".toRegex()).dropLastWhile { it.isEmpty() }
                            key = arrK.toTypedArray()[1]
                        }else if (k.startsWith("title:")) {
                            val arrK = k.split(":".toRegex()).dropLastWhile { it.isEmpty() }
                            title = arrK.toTypedArray()[1]
                        }else if (k.startsWith("content:")) {
                            val arrK = k.split(":".toRegex()).dropLastWhile { it.isEmpty() }
                            content = arrK.toTypedArray()[1]
                        }else if (k.startsWith("action:")) {
                            val arrK = k.split(":".toRegex()).dropLastWhile { it.isEmpty() }
                            okText = arrK.toTypedArray()[1]
                        }
                    }

                    // A dialog is built only when the prefix occurs anywhere in the "modle" value
                    // and title, content and button text are all non-empty. Because contains() is
                    // used, a prefix of "AB" matches a value such as "XAB,CD".
                    if (key.contains(pre_sn) && !TextUtils.isEmpty(title) && !TextUtils.isEmpty(content) && !TextUtils.isEmpty(okText)){
                        tips = CommonDialog.BuilderType(activity)
                            .setDialogType(CommonDialog.TITLE_TIPS)
                            .setTitle(title)
                            .setContent(content)
                            .setLeftButton(
                                okText
                            ) { dialog, which ->
                                dialog!!.dismiss()
                                // The flag is set only from the button, so the dialog keeps
                                // reappearing on each resume until it is acknowledged; it cannot
                                // be cancelled, so the button is the only way to close it.
                                APPSetting.hasShowReBuyAirTips = true
                            }.setDisListener {

                            }.build()
                        tips?.setCancelable(false)
                        tips?.show()
                    }
                }
            }
        }
    }

    /**
     * Closes the activity when the saved language differs from the current one, so the screen is
     * recreated in the new language. It does nothing while the saved value is still "DEFAULT".
     */
    private fun checkanguageChange() {

        val recent = AppLanguageUtils.getAppLanguage(this)
        val lastLang = PreferencesUtils.getInstance().getString(Constants.SYS_LANGUAGE, "DEFAULT")
        LogX.e("H117SActivity  lastLang = $lastLang SYs=$recent")
        if ("DEFAULT" != lastLang) {
            if (recent != lastLang) {
                finish()
            }
        }
    }


}
