package com.alretra.drone.h517A

import com.dordalix.hbsdrone.alretra117S.autoPark.ParkController
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.R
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
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.ModeChooseDialog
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
import com.alretra.drone.utils.Constants
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.bean.CameraParamenter
import com.bridalor.utils.AirType

class H517AActivity : BaseActivity(), H517AContract.View,  AirMapFragment.OnPathFinishedListener, FlyOptionFragment.FlyOptionListener, ModeFragment.ModeListener, BaseRightFragment.RightOptionListener,
    H117SRockMapDataFragment.RockMapDataListener,EditMapTypeFragment.RockMapTypeListener,OnMapInteraction, AirMapBoxFragment.OnCameraCoordListener, H501MStudyFragment.OnStudyVoerListener,
    MissionDetailFragment.OnWayPointTypeChangeListener,
    BaseHeadFragment.HeadDataListener, BaseAirMapFragment.MapFragmentListener , FollowModeDialogFragment.FollowModeDialogListener ,SurroundModeDialogFragment.SurroundModeDialogListener  , WaypointModeDialogFragment.WaypointModeDialogListener , WaypointHisModeDialogFragment.WaypointHisModeDialogListener
    , FingerDrawViewListener, VideoFragment.VideoFragmentListener,LineModeDialogFragment.LineModeDialogListener, ParkController.PCListener, RaderShowView.CompassRotateCallBack, CameraSetBaseFragment.CameraSetListener{
    private lateinit var drone: AlretraDrone

    // 最后一次设置舵机的角度
    private var lastServoRaw = 0
    // 语音设置修改舵机角度
    private var speekLastServoRaw = 0


    private var rightOptionFragment : BaseRightFragment?  = null
    private var gestureMapFragment: AirMapFragment? = null

    private var gzType: Int = 0
    private var showingDecetionDialog: Boolean = false
    private var isDetectionMode: Boolean = false

    // Updates are ignored while in detection mode, so both stored servo angles keep their last
    // value from outside that mode.
    override fun setNewCloundBall(output_raw: Int) {
        // Both the last servo value and the voice-set value are overwritten together, so they
        // match after each update from the aircraft.
        if (!isDetectionMode) {
            speekLastServoRaw = output_raw
            lastServoRaw = output_raw
            // The second argument is the full servo span, the maximum minus the minimum angle; for
            // example 90 and -90 give 180.
            rightOptionFragment?.setBall(output_raw, Constants.maxCloundAngle - Constants.minCloundAngle)
        }
    }

    /**
     * 飞行模式
     */
    private fun showModeDialog() {
        modeChooseDialog()
        // The left view is hidden while the dialog shows and restored by the dismiss listener.
        hintLeftView(true)
    }

    var horizontalDialog: ModeChooseDialog? = null
        private set
    // The dialog and its click listener are created once and reused; later calls only re-apply the
    // animation, show it and re-register the dismiss listener.
    private fun modeChooseDialog() {
        // Any surround circle drawn on the gesture map is removed before the mode list appears.
        gestureMapFragment?.cleanSurroundCircle()

        if(horizontalDialog == null){
            horizontalDialog = ModeChooseDialog(this)
            LogX.e("33333333333333333333333= ")
            horizontalDialog?.setClicklistener(object : ModeChooseDialog.OnCommonClickListenerInterface{
                override fun selectMode(type: String?) {
                    when {
                        "NORMAL" == type -> {
                            editorToolChanged(Common.EditorTools.NONE)
                            setMode(1)
                        }
                        "WAYPOINT" == type -> {
                            editorToolChanged(Common.EditorTools.NONE)
                            setMode(10)
                        }
                        "FOLLOW" == type -> {
                            // Follow and surround both set sendPhoneLat so the phone position is
                            // sent; follow also resets gzType to 0.
                            TypeCommon.sendPhoneLat = true
                            editorToolChanged(Common.EditorTools.NONE)
                            setMode(11)
                            gzType = 0
                        }
                        "SURROUND" == type -> {
                            TypeCommon.sendPhoneLat = true
                            editorToolChanged(Common.EditorTools.NONE)
                            setMode(4)
                        }
                        "ORIGINALITY" == type -> chooseOriginalMode(1)
                        "LINE" == type -> chooseLineMode()
                        "DELAYCAM" == type -> chooseDelayCamMode()
                        "FULLSCENERY" == type -> chooseFullScreenPicMode()
                        else -> {
                            // This type is compared against a constant, so it cannot be a fixed
                            // label in the branch list; it opens the same originality menu as
                            // ORIGINALITY, with type 2 instead of 1.
                            if (H517Constant.helixCameraStr == type) {
                                LogX.e("360 拍摄")
                                chooseOriginalMode(2)
                            }
                        }
                    }
                    // The dialog is closed after every selection, including unmatched types, which
                    // only close it.
                    horizontalDialog?.dismiss()
                }

                override fun event(type: String?) {
                    horizontalDialog?.dismiss()
                }
            })
        }
        horizontalDialog?.window?.setWindowAnimations(R.style.mode_select_anim)
        horizontalDialog?.show(this)

        horizontalDialog?.let{
            // The dismiss listener is set after show and replaced on each call, so only one is
            // active. The left view stays hidden while the detection dialog is showing.
            it.setOnDismissListener { di ->
                if (!showingDecetionDialog) {
                    hintLeftView(false)
                }
                showSelectModle(false)
                showRightMapHistoryView(false)
            }
        }
    }

    override fun dismissModeDialog() {
        horizontalDialog?.dismiss()
    }

    private fun chooseOriginalMode(type:Int) {
        drone.sendMsgAPIH517A.sendSDCardRequestd()
        if(hpresenter.checkCanLineMode()){
            // Altitude is compared in the units reported by airBaseParameters; any value below 5.0
            // blocks the menu with a suggestion notice.
            if (drone.airBaseParameters.getAltitude() < 5.0f) {
                var string1 = resources.getString(R.string.gz_low_heigt_error_one)
                noticeTip(string1, AnimMessage.SUGGEST_TYPE, 3000)
            } else {
                if (drone.airMode.isRecord) {
                    val waring1 = resources.getString(R.string.full_scenery_tips4)
                    noticeTip(waring1, AnimMessage.SUGGEST_TYPE, 3000)
                } else {
                    // A missing SD card only raises a notice here; the originality menu still
                    // opens afterwards.
                    if (!drone.sdCardStatus.isSdcardStatus) {
                        val string1 = resources.getString(R.string.hbs_sdcard_absence)
                        noticeTip(string1, AnimMessage.SUGGEST_TYPE, 3000)
                    }
                    showOriginalityVideoMemuDialog(type)
                }
            }
        }
        // Mode 12 is set on every path, including when the presenter refuses, the altitude is too
        // low or recording is active; those checks only decide whether the menu dialog opens.
        setMode(12)
    }


    /**
     * 延时拍摄
     */
    private fun chooseDelayCamMode() {
        // Each check runs only while delayCam is still true, so at most one notice is shown, for
        // the first failed condition.
        var delayCam = true
        // Connection and SD card checks are skipped entirely for DetectV2 aircraft; the dark mode,
        // recording, resolution and exposure checks below still apply.
        if(!AirType.isDetectV2(drone)) {
            var string1: String
            if (!drone.airConnectionStatus.isAirConnection) {
                string1 = resources.getString(R.string.disconnected)
                noticeTip(string1, AnimMessage.SUGGEST_TYPE, 3000)
                delayCam = false
            }
            if (delayCam) {
                if (!drone.sdCardStatus.isSdcardStatus) {
                    string1 = resources.getString(R.string.hbs_sdcard_absence)
                    noticeTip(string1, AnimMessage.SUGGEST_TYPE, 3000)
                    delayCam = false
                }
            }
        }
        if (delayCam) {
            val hCamera = drone.hCamera
            if (hCamera != null && CameraParamenter.DarkMode.CAM_DARK_MODE_OPEN.getValue() == hCamera.darkMode) {
                val waring1 = resources.getString(R.string.h517_tip30)
                noticeTip(waring1, AnimMessage.SUGGEST_TYPE, 3000)
                delayCam = false
            }
        }
        if (delayCam) {
            if (drone.airMode.isRecord) {
                delayCam = false
                val waring1 = resources.getString(R.string.full_scenery_tips4)
                noticeTip(waring1, AnimMessage.SUGGEST_TYPE, 3000)
            }
        }
        val resolution = drone.hCamera?.resolution
        // Aircraft matched by isResolutionPlaneType skip the 1080P 30fps requirement; for others
        // an unknown resolution counts as a failure.
        if (!AirType.isResolutionPlaneType(drone)) {
            if (delayCam) {
                if (resolution == null || resolution != CameraParamenter.Resolution.RESOLUTION_1080P_30fps.getValue()) {
                    val string1 = resources.getString(R.string.delay_cam_tips8)
                    noticeTip(string1, AnimMessage.SUGGEST_TYPE, 3000)
                    delayCam = false
                }
            }
        }
       if (delayCam) {
            // With shutter-priority exposure the dialog is skipped but mode 13 is still set before
            // returning, so the mode switch happens either way.
            if (CameraParamenter.SHETTERMODE.AE_MODE_SHUTTER_PRIO.getValue() == drone.hCamera!!.aeMode) {
                val waring1 = resources.getString(R.string.h517_tip31)
                noticeTip(waring1, AnimMessage.SUGGEST_TYPE, 3000)
               setMode(13)
                return
            }
        }
      if (delayCam) {// 延时拍摄提示
            delayCamDialog()
        }
        // Reached whether or not the checks passed; only the prompt dialog depends on delayCam.
        setMode(13)
    }

    /**
     * 等高线拍摄
     */
    private fun chooseLineMode() {
        editorToolChanged(Common.EditorTools.NONE)
        // Mode 7 and the SD card notice depend on the presenter check; if it fails, only the
        // editor tool is reset.
        if(hpresenter.checkCanLineMode()){
            setMode(7)
            if (!drone.sdCardStatus.isSdcardStatus) {
                val string1 = resources.getString(R.string.hbs_sdcard_absence)
                noticeTip(string1, AnimMessage.SUGGEST_TYPE, 3000)
            }
        }
    }

    /**
     * 全景拍摄检测
     */
    private fun chooseFullScreenPicMode() {
        // Checks run in a fixed order and stop at the first failure, so the user gets one notice
        // naming the first unmet condition.
        var fullSceneryPic = true
        var string1: String
        if (!drone.airConnectionStatus.isAirConnection) {
            string1 = resources.getString(R.string.disconnected)
            noticeTip(string1, AnimMessage.SUGGEST_TYPE, 3000)
            fullSceneryPic = false
        }
        if (fullSceneryPic) {
            if (!drone.sdCardStatus.isSdcardStatus) {
                string1 = resources.getString(R.string.hbs_sdcard_absence)
                noticeTip(string1, AnimMessage.SUGGEST_TYPE, 3000)
                fullSceneryPic = false
            }
        }
        if (fullSceneryPic) {
            // Raw picture format is rejected before resolution is checked.
            if (drone.hCamera.format == CameraParamenter.CAM_PIC_FMT_E.PIC_FORMAT_RAW.value) {
                fullSceneryPic = false
                val waring1 = resources.getString(R.string.camera_tip4)
                noticeTip(waring1, AnimMessage.SUGGEST_TYPE, 3000)
            }
        }

        if (fullSceneryPic == true) {
            // A missing camera fails the resolution check, so the exposure check below only runs
            // with a camera present.
            if (drone.hCamera == null || drone.hCamera!!.resolution != CameraParamenter.Resolution.RESOLUTION_1080P_30fps.value) {
                fullSceneryPic = false
                val waring1 = resources.getString(R.string.delay_cam_tips8)
                noticeTip(waring1, AnimMessage.SUGGEST_TYPE, 3000)
            }
        }
        if (fullSceneryPic && drone.hCamera != null) {
            if (CameraParamenter.SHETTERMODE.AE_MODE_SHUTTER_PRIO.getValue() == drone.hCamera!!.aeMode) {
                fullSceneryPic = false
                val waring1 = resources.getString(R.string.h517_tip31)
                noticeTip(waring1, AnimMessage.SUGGEST_TYPE, 3000)
            }
        }

        // Mode 14 is set only when every check above passed and the presenter reports GPS mode; in
        // every other case the user sees at most a notice and the mode stays as it was.
        if (!fullSceneryPic || hpresenter.isGPSMode) {
            if(fullSceneryPic){
                hpresenter.showFullSceneryPicTips()
                setMode(14)
            }
        }
    }

}
