package com.alretra.drone.h517A

import android.view.View
import com.dordalix.hbsdrone.alretra117S.autoPark.ParkController
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.databinding.H517ActivityBinding
import com.alretra.drone.detectionControl.DetectionControl
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.alretra117S.view.optionFragment.H117SRockMapDataFragment
import com.alretra.drone.alretraDrone.BaseActivity
import com.alretra.drone.alretraDrone.bean.AirModeConstantH501M
import com.alretra.drone.alretraDrone.hutils.FileUtils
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
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.preference.PreferencesUtils
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDrone
import com.bridalor.utils.AirType

class H517AActivity : BaseActivity(), H517AContract.View,
    AirMapFragment.OnPathFinishedListener,
    FlyOptionFragment.FlyOptionListener, ModeFragment.ModeListener,
    BaseRightFragment.RightOptionListener, H117SRockMapDataFragment.RockMapDataListener,
    EditMapTypeFragment.RockMapTypeListener, OnMapInteraction, AirMapBoxFragment.OnCameraCoordListener,
    H501MStudyFragment.OnStudyVoerListener, MissionDetailFragment.OnWayPointTypeChangeListener, BaseHeadFragment.HeadDataListener,
    BaseAirMapFragment.MapFragmentListener, FollowModeDialogFragment.FollowModeDialogListener, SurroundModeDialogFragment.SurroundModeDialogListener,
    WaypointModeDialogFragment.WaypointModeDialogListener, WaypointHisModeDialogFragment.WaypointHisModeDialogListener
    , FingerDrawViewListener, VideoFragment.VideoFragmentListener, LineModeDialogFragment.LineModeDialogListener, ParkController.PCListener
    , RaderShowView.CompassRotateCallBack, CameraSetBaseFragment.CameraSetListener {

    private lateinit var mVBinding: H517ActivityBinding
    private lateinit var app: AlretraDroneApplication
    private lateinit var drone: AlretraDrone
    private var disControl: DetectionControl? = null
    private var mMyDetetionHandler: MyHandlerDetectin? = null

    private var isPicGZRuning = false//是否正在图传跟随
    private var airIsConnection = false
    private var clickGO = false//点击go
    private var servoRawCurrent = 0.0
    private var autoVideoSize = 50
    private var videoSize = 0
    private var windowsTag = 0
    private var gzCurrentServoRaw = 0.0//用时候的方向角
    private var gzBCloundRate = 0
    private var lastServoRaw = 0 //当前的图传角度
    private var speekLastServoRaw = 0 //扫描云台角度
    private var devDeveloperMode = false
    private var gzDeveloperMode = false
    private var maxDetectLimixTExit = 0
    private var originalityType = 0

    private var airName:String="H517A"
    private var detectLimitHeight = 0
    private fun initDetection() {
        devDeveloperMode = PreferencesUtils.getInstance().getBoolean("DEVELOPER_MODE", false)
        gzDeveloperMode = PreferencesUtils.getInstance().getBoolean(Constants.SHOW_DETECTION_TEST, false)
        if (devDeveloperMode) {
            maxDetectLimixTExit = PreferencesUtils.getInstance().getInt(Constants.MAX_DETECTION_TIME, 150)
        }

        // Developer test mode reveals the detection button; the same flag also bypasses the 5 m
        // altitude check on GO and the detectLimitHeight check in goImageFollow.
        if (gzDeveloperMode) {
            mVBinding.detetionButton.visibility = View.VISIBLE
        }
        // The detection .so files are copied into app storage before any DetectionControl can be
        // created on GO, so this runs before the click listeners are wired up.
        initDetectionSO()//先复制检测需要的so到程序内部
        mVBinding.detetionTest.visibility = View.VISIBLE//目前默认显示
        mVBinding.gzparamter.setOnClickListener {
            setGZParas()
        }
        mVBinding.fingerDrawView.setFingerDrawListener(this)
        // GO dispatches on originalityType. Value 1 is image follow, set by goImageFollow;
        // ELLIPSE, 11 and 20 are the original flight modes. Any other value makes this click do
        // nothing.
        mVBinding.originalityGO.setOnClickListener {
            when (originalityType) {
                1 -> {
                    // Image follow needs more than 5 m of altitude unless gzDeveloperMode is on.
                    // This threshold is fixed and differs from detectLimitHeight, which
                    // goImageFollow uses.
                    if (drone.airBaseParameters.getAltitude() > 5f || gzDeveloperMode) {
                        // V2 detection is started through the presenter. Otherwise a new
                        // DetectionControl is made for this airName, and the follow angles are
                        // seeded from the current transmission angle so tracking starts from where
                        // the gimbal points now.
                        if (AirType.isDetectV2(drone)) {
                            getHpresenter().detectOption(H517Constant.DetectOption.BEGIN.value)
                        } else {
                            disControl = DetectionControl(mMyDetetionHandler, airName)
                            // gzCurrentServoRaw, gzBCloundRate and servoRawCurrent all start at
                            // lastServoRaw. For example, lastServoRaw 30 gives 30.0, 30 and 30.0.
                            gzCurrentServoRaw = lastServoRaw.toDouble()
                            gzBCloundRate = lastServoRaw
                            servoRawCurrent = gzCurrentServoRaw
                        }
                        clickGO = true
                        noticeTip(getString(R.string.h_gz_start), AnimMessage.DESC_TYPE, 3000)
                        H517Constant.cUserAction = H517Constant.UserAction.UA_ImageFollow.value
                    } else {
                        val errorMsg = resources.getString(R.string.gz_low_heigt_error_one)
                        noticeTip(errorMsg, AnimMessage.SUGGEST_TYPE, 3000)
                    }
                    // goDismiss runs whether or not the altitude check passed, so the GO control
                    // is dismissed even after the low-height warning.
                    goDismiss()
                }
                AirModeConstantH501M.OriginalityMode.ELLIPSE.value -> {
                    //椭圆飞行
                    if (drone.airMode.isRecord) {
                        val info = resources.getString(R.string.full_scenery_tips4)
                        noticeTip(info, AnimMessage.SUGGEST_TYPE, 3000)
                    } else {
                        if (drone.airBaseParameters.getAltitude() > 5f) {
                            clickGO = true
                            // The sticks are zeroed before the mode starts. Detection and GZ
                            // running are then cleared, so image follow cannot stay active
                            // alongside this mode.
                            dealRock(0, 0, 0, 0)
                            startEllipseMode()
                            H517Constant.cUserAction = H517Constant.UserAction.UA_ELLIPSE.value
                            app.drone.airBaseParameters.setDetectioning(false)
                            app.drone.airBaseParameters.setGZRuning(false)
                        } else {
                            val errorMsg = resources.getString(R.string.gz_low_heigt_error_one)
                            noticeTip(errorMsg, AnimMessage.SUGGEST_TYPE, 3000)
                        }
                    }
                }
                11 -> {
                    // Same sequence as the ellipse branch: recording check, 5 m altitude check,
                    // zero the sticks, start the rocket mode, then clear the detection flags.
                    if (drone.airMode.isRecord) {
                        val info = resources.getString(R.string.full_scenery_tips4)
                        noticeTip(info, AnimMessage.SUGGEST_TYPE, 3000)
                    } else {
                        if (drone.airBaseParameters.getAltitude() > 5f) {
                            clickGO = true
                            dealRock(0, 0, 0, 0)
                            startRocketMode()
                            H517Constant.cUserAction = H517Constant.UserAction.UA_ROKET.value
                            app.drone.airBaseParameters.setDetectioning(false)
                            app.drone.airBaseParameters.setGZRuning(false)
                        } else {
                            val errorMsg = resources.getString(R.string.gz_low_heigt_error_one)
                            noticeTip(errorMsg, AnimMessage.SUGGEST_TYPE, 3000)
                        }
                    }
                }
                20 -> {
                    // Same sequence as the ellipse branch, starting the go-away mode instead.
                    if (drone.airMode.isRecord) {
                        val info = resources.getString(R.string.full_scenery_tips4)
                        noticeTip(info, AnimMessage.SUGGEST_TYPE, 3000)
                    } else {
                        if (drone.airBaseParameters.getAltitude() > 5f) {
                            clickGO = true
                            dealRock(0, 0, 0, 0)
                            startgoAwayMode()
                            H517Constant.cUserAction = H517Constant.UserAction.UA_GOAWAY.value
                            app.drone.airBaseParameters.setDetectioning(false)
                            app.drone.airBaseParameters.setGZRuning(false)
                        } else {
                            val errorMsg = resources.getString(R.string.gz_low_heigt_error_one)
                            noticeTip(errorMsg, AnimMessage.SUGGEST_TYPE, 3000)
                        }
                    }
                }
            }
        }
    }

    /**
     * 复制检测相关的so到内部
     */
    private fun initDetectionSO() {
        FileUtils.copySo(this)
    }


    override fun choosePicFollow() {
        // The scan gimbal angle goes to the aircraft first, so it already has a direction before
        // follow begins.
        sendCloudData(speekLastServoRaw)//给飞机发方向
        //原创
        if(originalityType==AirModeConstantH501M.OriginalityMode.ELLIPSE.value){
            if (originalityType == 11 && originalityType == 20) {
                val tips=getString(R.string.zino_gz_tips1)
                commNiticeMessage(tips,AnimMessage.SUGGEST_TYPE,5000)
            }
        }
        // This tip always shows, whatever the mode check above found.
        val tips=getString(R.string.h_gz_error_6)
        commNiticeMessage(tips,AnimMessage.SUGGEST_TYPE,5000)
        // With SHOW_IMAG_FOLLOW set, the intro dialog is skipped and follow starts directly;
        // otherwise showImageFollowMe is shown first.
        if (PreferencesUtils.getInstance().getBoolean("SHOW_IMAG_FOLLOW", false)) {
            goImageFollow()
        } else {
            showImageFollowMe()
        }
    }

    fun goImageFollow() {
        // detectLimitHeight starts at 0, so only a positive altitude passes until something else
        // sets it; gzDeveloperMode skips the check.
        if (drone.airBaseParameters.getAltitude() > detectLimitHeight|| gzDeveloperMode) {
            // V2 detection only turns on detection mode and the finger frame. It leaves the video
            // size and isPicGZRuning unchanged.
            if (AirType.isDetectV2(drone)) {
                startOrStopDetectionMode(true)//开启检测模式
                originalityType = 1
                startFingerDraw()//打开手指框画面

            } else {
                // The stream size is switched before detection starts. When windowsTag is 1,
                // switchPlay runs, presumably to bring the video into the view where detection
                // works.
                sendSwichVideoSize(videoSize)
                if (windowsTag == 1) {
                    getHpresenter().switchPlay()
                }
                startOrStopDetectionMode(true)//开启检测模式
                // originalityType 1 makes the next GO click start image follow.
                originalityType = 1
                startFingerDraw()//打开手指框画面
                isPicGZRuning = true
            }
        } else {
            val errorMsg = resources.getString(R.string.gz_low_heigt_error_one)
            noticeTip(errorMsg, AnimMessage.SUGGEST_TYPE, 3000)
        }
    }


    fun sendSwichVideoSize(size:Int) {
        // The size is only sent while connected and when it differs from the last one sent, so
        // repeat calls cost nothing. autoVideoSize starts at 50, so sending 50 first is skipped.
        // It is updated before sending, so a failed send is not retried with the same size.
        if (airIsConnection && autoVideoSize != size) {
            autoVideoSize = size
            LogX.e("设置码流大小："+size)
            drone.sendMsgAPIH517A.sendSwichVideoSize(size)
        }
    }


}
