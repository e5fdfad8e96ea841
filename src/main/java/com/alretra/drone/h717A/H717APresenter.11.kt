package com.alretra.drone.h717A

import androidx.fragment.app.FragmentActivity
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.h517A.picPre.bean.TypeCommon
import com.alretra.drone.utils.Utility
import com.alretra.drone.utils.Utils
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.H717CameraParamenter

/**
 * Presenter that turns the drone's head-mode value into view state, notices and voice cues. It
 * keeps one Boolean per flight mode so each start or exit callback fires once per transition, not
 * on every status frame.
 */
class H717APresenter : H717AContract.Presenter, AlretraDroneInterfaces.OnDroneListener {
    private var windowsTag = 0//左右窗口
    /**
     * True while the reported mode is 4 or 10. While it is set, the per-mode start and exit block
     * in airAllMode is skipped.
     */
    private var turnBackTag = false
    private var userTouchCancelBack = false//用户手动取消返航调用
    private var canPark = false
    private var hasDoPark = false
    /**
     * Set to the closed-return type when the mode leaves 4 for anything other than 10.
     */
    private var backType: Int? = null
    private var toAlternatePointOnBack = false //返航途中到达备降点
    private var onAltBackRestartHome = false//重新返航到起飞点

    /**
     * Mode from the previous non-zero frame. Comparing against it lets voice cues and one-shot
     * callbacks fire only when the mode changes.
     */
    private var previousMode: Int? = null
    private var currentMode = 0 //当前模式

    private var headModes: Short = 0
    private var isHeadMode: Boolean = false

    private var isWithFly: Boolean = false
    private var isSurroundFly: Boolean = false
    private var iswayPointFly: Boolean = false
    private var isLineModeFly: Boolean = false
    private var isFullSceneryPic: Boolean = false // 全景照片模式
    private var isFullSceneryVideo: Boolean = false //全景视频模式
    private var isEllipseRunning: Boolean = false   //椭圆自拍模式
    private var isRocketRunning: Boolean = false    //火箭自拍模式
    private var isDriftRunning: Boolean = false // 甩拍飞行
    private var isDelaySurroundMode: Boolean = false// 延时环绕飞行
    private var isBeginnerMode: Boolean = false//新手模式
    private var isGoAwayRunning: Boolean = false//拉远飞行
    private var isMasterLensRunning: Boolean = false//大师镜头。
    private var isRangeModeRunning: Boolean = false//伸展距离

    private var starttingFollowHt011a: Boolean = false //开始进入跟随
    private var starttingSurroundHt011a: Boolean = false //开始进入环绕

    private var motorStatus = 0
    internal lateinit var activity: FragmentActivity
    internal lateinit var view: H717AContract.View

    internal lateinit var drone: AlretraDrone
    private lateinit var app: AlretraDroneApplication
    private var airHeadMode = 0
    private var isZH = false

    private var sTime: Long = 0
    private var showAlternateBack: Boolean = false

    /**
     * Bit 7 of headMode is a separate flag passed to dealHeadModel, and the remaining value is the
     * mode. For example, 0x84 (132) gives dealHeadModel(1) and airHeadMode 4, while 0x04 gives
     * dealHeadModel(0) and the same mode 4.
     */
    private fun airAllMode(headMode: Short) {
        sTime = System.currentTimeMillis()
        if (headMode.toInt() shr 7 and 0x1 == 1) {
            airHeadMode = headMode - 128
            dealHeadModel(1)
        } else {
            airHeadMode = headMode.toInt()
            dealHeadModel(0)
        }
        // A mode of 0 leaves all state untouched, previousMode included, so the next non-zero
        // frame is compared with the last non-zero one.
        if (airHeadMode != 0) {
            when {
                airHeadMode == 18 -> {
                    LogX.e("================airHeadMode:$airHeadMode")
                    view.fullSceneryPicRunning(true)
                    isFullSceneryPic = true
                    currentMode = 18 //进入全景模式
                }
                // Leaving mode 18 clears the panorama-photo view once; the flag keeps this from
                // repeating every frame.
                isFullSceneryPic -> {
                    view.fullSceneryPicRunning(false)
                    isFullSceneryPic = false
                }
            }
            // The detect view is shown on every frame reporting 21. The exit call fires only once,
            // on the first frame after 21, because previousMode moves on.
            if (airHeadMode == 21) {
                view.detectModeRunning(true)
                currentMode = 21 //进入探测模式
            } else if (previousMode == 21) {
                view.detectModeRunning(false)
            }
            when (airHeadMode) {
                4 -> { //返航
                    // The return voice prompt plays only on entry into mode 4, not on each
                    // repeated frame.
                    if (previousMode != 4) {
                        if (isZH) {
                            Utility.playSound(app, R.raw.s_return_cn)
                        } else {
                            Utility.playSound(app, R.raw.s_return_en)
                        }
                    }
                    resetCamPic()//返航途中关闭拍照
                    turnBackTag = true
                    // This is read before setReturnBackMode(true) below, so detection is stopped
                    // and canPark is set only on the first return frame.
                    if (!drone.airMode.isReturnBackMode) {
                        stopDetection(1)
                        canPark = true
                    }
                    drone.airMode.setReturnBackMode(true)
                    // Clears bit 7 and resends the value; for example, headModes 0x85 becomes
                    // 0x05. This is skipped while isHeadMode is set.
                    if (!isHeadMode) {//清除第7位
                        headModes = (headModes.toInt() and 128.inv()).toShort()
                        drone.sendMsgAPIH517A.sendHeadModel(headModes)
                    }
                    selectCurrentMode()
                    view.setRightFragment(windowsTag, currentMode)
                    view.closeAllModeDialog()
                    alternateCheck()
                    isGoAwayRunning = false
                    isDriftRunning = false
                    isRocketRunning = false
                    isDelaySurroundMode = false
                }
                10 -> {
                    resetCamPic()
                    currentMode = 1
                    view.setRightFragment(windowsTag, 1)
                    // turnBackTag still holds the previous frame's value here. This block
                    // therefore runs only on the first landing frame after a mode other than 4 or
                    // 10, because turnBackTag is set true just below.
                    if (!turnBackTag) {
                        stopDetection(1)
                        if (airHeadMode == 15) { //全景视频模式
                            if (!isFullSceneryVideo) {
                                view.fullSceneryVideoStarted(true)
                                isFullSceneryVideo = true
                            }
                            currentMode = 15
                        } else if (isFullSceneryVideo) {
                            view.fullSceneryVideoStarted(false)
                            val str = activity.resources.getString(R.string.h501m_full_scenery_mode_out_success)
                            noticeTip(str, AnimMessage.DESC_TYPE, 3000)
                            isFullSceneryVideo = false
                        }
                        if (airHeadMode == 19) { //椭圆模式自拍
                            if (!isEllipseRunning) {
                                view.ellipseStartSuccess(true)
                                isEllipseRunning = true
                            }
                            currentMode = 19
                        } else if (isEllipseRunning) {
                            view.ellipseStartSuccess(false)
                            val str = activity.resources.getString(R.string.ellipse_mode_finish_tips)
                            noticeTip(str, AnimMessage.DESC_TYPE, 3000)
                            isEllipseRunning = false
                        }
                        if (airHeadMode == 11) { //火箭自拍模式
                            if (!isRocketRunning) {
                                view.rocketStartSuccess(true)
                                isRocketRunning = true
                            }
                            currentMode = 11
                        } else if (isRocketRunning) {
                            view.rocketStartSuccess(false)
                            val str = activity.resources.getString(R.string.originality_tip6)
                            noticeTip(str, AnimMessage.DESC_TYPE, 3000)
                            isRocketRunning = false
                        }
                        if (airHeadMode == 20) { //拉远飞行
                            if (!isGoAwayRunning) {
                                view.goAwayStartSuccess(true)
                                isGoAwayRunning = true
                            }
                            currentMode = 20
                        } else if (isGoAwayRunning) {
                            view.goAwayStartSuccess(false)
                            val str = activity.resources.getString(R.string.originality_tip3)
                            noticeTip(str, AnimMessage.DESC_TYPE, 3000)
                            isGoAwayRunning = false
                        }
                        if (airHeadMode == 30) { //大师镜头
                            if (!isMasterLensRunning) {
                                view.masterLensStartSuccess(true)
                                isMasterLensRunning = true
                            }
                            currentMode = 30
                        } else if (isMasterLensRunning) {
                            view.masterLensStartSuccess(false)
                            val str = activity.resources.getString(R.string.greate_master_finished)
                            noticeTip(str, AnimMessage.DESC_TYPE, 3000)
                            isMasterLensRunning = false
                        }
                        if (airHeadMode == 31) { //伸展距离
                            if (!isRangeModeRunning) {
                                view.rangeModeStartSuccess(true)
                                isRangeModeRunning = true
                            }
                            currentMode = 31
                        } else if (isRangeModeRunning) {
                            view.rangeModeStartSuccess(false)
                            val str = activity.resources.getString(R.string.stretching_distance_finished)
                            noticeTip(str, AnimMessage.DESC_TYPE, 3000)
                            isRangeModeRunning = false
                        }
                        if (airHeadMode == 22) { //甩拍飞行
                            if (!isDriftRunning) {
                                view.driftStartSuccess(true)
                                isDriftRunning = true
                            }
                            currentMode = 22
                        } else if (isDriftRunning) {
                            view.driftStartSuccess(false)
                            val str = activity.resources.getString(R.string.originality_tip4)
                            noticeTip(str, AnimMessage.DESC_TYPE, 3000)
                            isDriftRunning = false
                        }
                        if (drone.airMode.isImageWrapping) { //延时环绕飞行
                            if (!isDelaySurroundMode) {
                                view.delayDigicamSuccess(true)
                                isDelaySurroundMode = true
                            }
                            currentMode = 17
                        } else if (isDelaySurroundMode) {
                            view.delayDigicamSuccess(false)
                            val str = activity.resources.getString(R.string.exit_surround_time_lapse)
                            noticeTip(str, AnimMessage.DESC_TYPE, 3000)
                            isDelaySurroundMode = false
                        }
                        if (drone.airMode.isBeginnerMode) { //是新手模式
                            if (!isBeginnerMode) {
                                view.beginnerStartSuccess(true)
                                isBeginnerMode = true
                            }
                        } else if (isBeginnerMode) {
                            view.beginnerStartSuccess(false)
                            val str = activity.resources.getString(R.string.ua_stop_beginermode)
                            noticeTip(str, AnimMessage.DESC_TYPE, 3000)
                            isBeginnerMode = false
                        }
                        if (airHeadMode == 21) {
                            LogX.e("================airHeadMode:$airHeadMode")
                            view.detectModeRunning(true)
                            currentMode = 21 //进入探测模式
                        } else if (previousMode == 21) {
                            view.detectModeRunning(false)
                        }
                    }
                    turnBackTag = true
                    // This uses the cached motorStatus field, not drone.airMode, and plays only on
                    // entry into mode 10 with the motors rotating.
                    if (previousMode != 10 && motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value) {
                        if (isZH) {
                            Utility.playSound(app, R.raw.s_landing_cn)
                        } else {
                            Utility.playSound(app, R.raw.s_landing_en)
                        }
                    }
                    // A user-cancelled return is handled here once: the flag is reset and
                    // TypeCommon.sendPhoneLat is raised.
                    if (userTouchCancelBack) {
                        userTouchCancelBack = false
                        TypeCommon.sendPhoneLat = true
                    }
                }
                else -> {
                    hasDoPark = false
                    if (previousMode == 4) {
                        backType = H517Constant.H117SRETURN_TYPE.H117SClose_Return.value
                    }
                    turnBackTag = false
                    // Each pending return request is used once: its flag is cleared before
                    // startReturnBack, so the request is not issued again on the next frame.
                    if (toAlternatePointOnBack) {
                        toAlternatePointOnBack = false
                        startReturnBack(H517Constant.H117SRETURN_TYPE.H117SRETUNE_TO_ALTERNATEPOINT.value)
                    }
                    if (onAltBackRestartHome) {
                        onAltBackRestartHome = false
                        startReturnBack(H517Constant.H117SRETURN_TYPE.H117SRETUNE_TO_STARTFLY_POINT.value)
                    }
                    if (!turnBackTag) {
                        showAlternateBack = false
                    }
                    // This must be checked before setReturnBackMode(false) below, or the park
                    // views would never be reset on leaving a return.
                    if (drone.airMode.isReturnBackMode) {
                        view.stopPark()
                        view.quickParkMode()
                    }
                    drone.airMode.setReturnBackMode(false)
                    if (userTouchCancelBack) {
                        userTouchCancelBack = false
                        TypeCommon.sendPhoneLat = true
                    }
                }
            }
            // These checks run in order and each may overwrite currentMode, so the last match
            // wins. For example, an active image-wrapping flag turns mode 30 into currentMode 17.
            if (!turnBackTag) {
                // Waypoint, follow and surround map to currentMode 5, 3 and 4. Their start
                // callbacks and cancelModeTime run on every matching frame, not only on entry.
                if (airHeadMode == 6) {   //航点飞行
                    iswayPointFly = true
                    currentMode = 5
                    cancelModeTime()

                } else {
                    if (iswayPointFly) {
                        view.cancelWayPointCallBack(true)//取消航点飞行的回调
                    }
                    iswayPointFly = false
                }
                if (airHeadMode == 5) {   //跟随飞
                    isWithFly = true
                    currentMode = 3
                    cancelModeTime()
                    view.startFollowCallBack(true)//进入跟随飞行的回调
                    // The follow view is shown only once, after a start request flagged in
                    // starttingFollowHt011a.
                    if (starttingFollowHt011a) {
                        view.showFollowModeView(2)
                        starttingFollowHt011a = false
                    }
                    // The low-altitude follow tip needs an altitude below 5 and a true result from
                    // Utils.isFastClick_fwUpdate(8000).
                    if (drone.airBaseParameters.getAltitude() < 5 && Utils.isFastClick_fwUpdate(
                            8000
                        )
                    ) {//跟随飞高度小于5米提示
                        val str = activity.resources.getString(R.string.gps_fllow_tips1)
                        noticeTip(str, AnimMessage.SUGGEST_TYPE, 3000)
                    }
                } else {
                    if (isWithFly) {
                        view.cancelFollowCallBack(true)//取消跟随的回调
                    }
                    isWithFly = false
                }
                if (airHeadMode == 7) {   //环绕飞
                    isSurroundFly = true
                    currentMode = 4
                    cancelModeTime()
                    view.startSurroundCallBack(true)//进入环绕飞行的回调
                    if (starttingSurroundHt011a) {
                        view.showSurroundModeView(3)
                        starttingSurroundHt011a = false
                    }
                } else {
                    if (isSurroundFly) {//取消环绕的回调
                        view.cancelSurroundCallBack(true)
                    }
                    isSurroundFly = false
                }
                // From here each shooting mode follows one pattern: its start callback fires once
                // on entry, and on exit the view is told once and a 3000 ms notice is shown.
                if (airHeadMode == 14) {   //直线模式
                    if (!isLineModeFly) {
                        view.startLineModeResult(true)//开启直线模式的回调
                        isLineModeFly = true
                    }
                    currentMode = 14
                } else {
                    if (isLineModeFly) {
                        view.cleanLineModeMap()//清除直线模式地图层的方法
                    }
                    isLineModeFly = false
                }
                if (airHeadMode == 15) { //全景视频模式
                    if (!isFullSceneryVideo) {
                        view.fullSceneryVideoStarted(true)
                        isFullSceneryVideo = true
                    }
                    currentMode = 15  //进入全景视频模式
                } else if (isFullSceneryVideo) {
                    view.fullSceneryVideoStarted(false)
                    val str = activity.resources.getString(R.string.h501m_full_scenery_mode_out_success)
                    noticeTip(str, AnimMessage.DESC_TYPE, 3000)
                    isFullSceneryVideo = false
                }
                if (airHeadMode == 19) { //椭圆模式自拍
                    if (!isEllipseRunning) {
                        view.ellipseStartSuccess(true)
                        isEllipseRunning = true
                    }
                    currentMode = 19  //进入椭圆模式自拍
                } else if (isEllipseRunning) {
                    view.ellipseStartSuccess(false)
                    val str = activity.resources.getString(R.string.ellipse_mode_finish_tips)
                    noticeTip(str, AnimMessage.DESC_TYPE, 3000)
                    isEllipseRunning = false
                }
                if (airHeadMode == 11) { //火箭自拍模式
                    if (!isRocketRunning) {
                        view.rocketStartSuccess(true)
                        isRocketRunning = true
                    }
                    currentMode = 11  //进入火箭自拍模式
                } else if (isRocketRunning) {
                    view.rocketStartSuccess(false)
                    val str = activity.resources.getString(R.string.originality_tip6)
                    noticeTip(str, AnimMessage.DESC_TYPE, 3000)
                    isRocketRunning = false
                }
                if (airHeadMode == 20) { //拉远飞行
                    if (!isGoAwayRunning) {
                        view.goAwayStartSuccess(true)
                        isGoAwayRunning = true
                    }
                    currentMode = 20  //进入拉远飞行
                } else if (isGoAwayRunning) {
                    view.goAwayStartSuccess(false)
                    val str = activity.resources.getString(R.string.originality_tip3)
                    noticeTip(str, AnimMessage.DESC_TYPE, 3000)
                    isGoAwayRunning = false
                }
                if (airHeadMode == 30) { //大师镜头
                    if (!isMasterLensRunning) {
                        view.masterLensStartSuccess(true)
                        isMasterLensRunning = true
                    }
                    currentMode = 30  //大师镜头
                } else if (isMasterLensRunning) {
                    view.masterLensStartSuccess(false)
                    val str = activity.resources.getString(R.string.greate_master_finished)
                    noticeTip(str, AnimMessage.DESC_TYPE, 3000)
                    isMasterLensRunning = false
                }
                if (airHeadMode == 31) { //伸展距离
                    if (!isRangeModeRunning) {
                        view.rangeModeStartSuccess(true)
                        isRangeModeRunning = true
                    }
                    currentMode = 31  //伸展距离
                } else if (isRangeModeRunning) {
                    view.rangeModeStartSuccess(false)
                    val str = activity.resources.getString(R.string.stretching_distance_finished)
                    noticeTip(str, AnimMessage.DESC_TYPE, 3000)
                    isRangeModeRunning = false
                }
                if (airHeadMode == 22) { //甩拍飞行
                    if (!isDriftRunning) {
                        view.driftStartSuccess(true)
                        isDriftRunning = true
                    }
                    currentMode = 22  //甩拍飞行
                } else if (isDriftRunning) {
                    view.driftStartSuccess(false)
                    val str = activity.resources.getString(R.string.originality_tip4)
                    noticeTip(str, AnimMessage.DESC_TYPE, 3000)
                    isDriftRunning = false
                }
                // Time-lapse surround comes from the airMode flag, not from airHeadMode. Because
                // it is checked late, it overrides any currentMode set above.
                if (drone.airMode.isImageWrapping) { //延时环绕飞行
                    if (!isDelaySurroundMode) {
                        view.delayDigicamSuccess(true)
                        isDelaySurroundMode = true
                    }
                    currentMode = 17  //延时环绕飞行
                } else if (isDelaySurroundMode) {
                    view.delayDigicamSuccess(false)
                    val str = activity.resources.getString(R.string.exit_surround_time_lapse)
                    noticeTip(str, AnimMessage.DESC_TYPE, 3000)
                    isDelaySurroundMode = false
                }
                // Beginner mode changes no currentMode; it only toggles its view and exit notice.
                if (drone.airMode.isBeginnerMode) { //是新手模式
                    if (!isBeginnerMode) {
                        view.beginnerStartSuccess(true)
                        isBeginnerMode = true
                    }
                } else if (isBeginnerMode) {
                    view.beginnerStartSuccess(false)
                    val str = activity.resources.getString(R.string.ua_stop_beginermode)
                    noticeTip(str, AnimMessage.DESC_TYPE, 3000)
                    isBeginnerMode = false
                }
                // For these basic modes the displayed mode comes from selectCurrentMode instead of
                // a fixed number.
                when (airHeadMode) {
                    1, 2, 3, 8, 9, 10, 128, 16 -> selectCurrentMode()
                }
                view.setRightFragment(windowsTag, currentMode)
            }
            // Voice cues for modes 16, 2 and 3 play only while the motors rotate, and only on a
            // change of mode.
            if (drone.airMode != null && drone.airMode
                    .getMotorStatus() == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value && airHeadMode == 16
            ) {
                if (previousMode != 16) {
                    if (isZH) {
                        Utility.playSound(app, R.raw.s_vision_hode_cn)
                    } else {
                        Utility.playSound(app, R.raw.s_vision_hode_en)
                    }
                }
            }
            if (drone.airMode != null && drone.airMode
                    .getMotorStatus() == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value && airHeadMode == 2
            ) {
                if (previousMode != 2) {
                    if (isZH) {
                        Utility.playSound(app, R.raw.s_attitude_mode_cn)
                    } else {
                        Utility.playSound(app, R.raw.s_attitude_mode_en)
                    }
                }
            }
            if (drone.airMode != null && drone.airMode
                    .getMotorStatus() == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value && airHeadMode == 3
            ) {
                // The GPS-hold cue plays only when coming from mode 2 or 16, not from any other
                // mode.
                if (previousMode == 2 || previousMode == 16) {
                    if (isZH) {
                        Utility.playSound(app, R.raw.s_gps_hode_cn)
                    } else {
                        Utility.playSound(app, R.raw.s_gps_hode_en)
                    }
                }
            }
            // This must stay after every comparison above. Updating it earlier would make each
            // previousMode check see the current mode, and no entry or exit would be detected.
            previousMode = airHeadMode
            view.setairConnectionStatusView(airHeadMode)
        }
    }
    /**
     * Returns the camera to plain shooting. It is called on every frame of mode 4 and mode 10, so
     * each step is guarded by the camera's current state.
     */
    private fun resetCamPic() {
        // An ongoing timed capture is stopped first.
        if (drone.hCamera != null && drone.hCamera.timerCamStatus == H717CameraParamenter.VPS_CTIS_ST_E.VPS_CTIS_ST_ONGOING.value) { //关闭定时拍
            drone.sendMsgAPIH517A.stopTimerCam()
        }
        // Panorama snap in camera mode 0 is switched back to normal snap. The
        // isFastClick("camRest", 500) check gates how often this command goes out while mode
        // frames keep arriving.
        if (drone.hCamera != null && drone.hCamera.getCameraMode() == 0 && drone.hCamera.snap_mode == H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_PANORAMA.value && !Utils.isFastClick(
                "camRest",
                500
            )
        ) { //全景拍照切回普通拍照
            if (drone.sendMsgAPIH517A != null) {
                drone.sendMsgAPIH517A.sendCameraParameterH717(
                    H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_SNAP_MODE.value,
                    H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_NORMAL.value
                )
            }
        }
    }
}
