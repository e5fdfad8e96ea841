package com.alretra.drone.h717A.vs

import com.briverel.hubsanlib.base.BaseFragment
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.rx.RxTimerUtil
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.databinding.H717vsFragmentBinding
import com.alretra.drone.detectionControl.v2.TargetPositionV2
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.h717A.view.FollowModeSelectView
import com.alretra.drone.alretraDrone.bean.AirModeConstantH501M
import com.alretra.drone.alretraDrone.myinterface.CreativityDrawViewListener
import com.alretra.drone.alretraDrone.myinterface.FingerDrawViewListener
import com.alretra.drone.alretraDrone.view.cameraSetting.CameraSetBaseFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.FollowModeDialogFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.SurroundModeDialogFragment
import com.alretra.drone.alretraDrone.view.waypoint.EditMapTypeFragment
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDrone
import com.bridalor.utils.AirType

class H717VSFragment :
    BaseFragment<BasePresenter, H717vsFragmentBinding>(),
    EditMapTypeFragment.RockMapTypeListener,
    CameraSetBaseFragment.CameraSetListener,
    FingerDrawViewListener,
    CreativityDrawViewListener,
    FollowModeSelectView.OnFollowModeClickListener,
    SurroundModeDialogFragment.SurroundModeDialogListener,
    FollowModeDialogFragment.FollowModeDialogListener {

    private lateinit var drone: AlretraDrone
    private lateinit var app: AlretraDroneApplication
    private var listener: VSFOptionListener? = null
    /**
     * Mode code read by creativityGO and startFollowMode. Values handled are 11, 19, 20, 21, 22
     * and 30; anything else is ignored.
     */
    private var originalityType = 1//11 rocket 19 ellipse 21 follow
    /**
     * Sent as the mode parameter for types 11, 20 and 30.
     */
    private var rocketDistance = 10
    /**
     * Number of ellipse turns, sent as the mode parameter for type 19.
     */
    private var ellipseTurn = 1 //圆周几圈
    /**
     * Sent as the mode parameter for drift (type 22).
     */
    private var flickMode = 0
    /**
     * True only after creativityGO has actually started a mode. Both start methods reset it first.
     */
    private var clickGo = false
    private var airMode = 0
    /**
     * Size of the play area, passed with every target-box position.
     */
    private var playWidth = 0
    private var playHeight = 0
    /**
     * When true, startFollowMode may show the obstacle-speed tip once, then clears it.
     */
    private var isShowFollowTip = false

    override fun creativityGO() {
        // clickGo is reset on every call and set true only after a BEGIN command has gone to the
        // listener. A refused or unknown originalityType leaves it false.
        clickGo = false
        // originalityType selects the mode: 19 ellipse, 11 rocket, 20 go-away, 30 master lens, 22
        // drift. Any other value, including 21, does nothing here; 21 is handled by
        // startFollowMode.
        when (originalityType) {
            19 -> {
                // Each mode sends its own recording-mode code when cameraMode is 0: 5 for ellipse,
                // 6 rocket, 7 go-away, 8 master lens, 9 drift.
                if(drone.hCamera.cameraMode==0){
                    drone.sendMsgAPIH517A.sendRecordingMode(5)
                }
                // If recording is still on at this point, the mode is not started and only the
                // recording tip is shown. The cameraMode check above runs first in every branch,
                // whatever the recording state.
                if (drone.airMode.isRecord) {
                    noticeTip(
                        getString(R.string.full_scenery_tips4),
                        AnimMessage.SUGGEST_TYPE,
                        3000
                    )
                } else {
                    // The launch needs more than 5 of altitude. At exactly 5 it does not start,
                    // clickGo stays false and only the low-height tip is shown.
                    if (drone.airBaseParameters.altitude > 5) {
                        clickGo = true
                        // The third argument is the mode parameter. It is ellipseTurn for the
                        // ellipse, rocketDistance for rocket, go-away and master lens, and
                        // flickMode for drift. The float and trailing int are always 0 here.
                        listener?.detectVSFOption(
                            H517Constant.DetectOption.BEGIN.value,
                            AirModeConstantH501M.OriginalityMode.ELLIPSE.value.toShort(),
                            ellipseTurn, 0f,0
                        )//发送圆周
                        // The target box is sent only for V2 detection, and only after the BEGIN
                        // command.
                        if (AirType.isDetectV2(drone)) {
                            val pointV2: TargetPositionV2 =
                                drone.airMode.detectMode.targetPositionV2
                            // custom is set to 1 on the shared targetPositionV2 object held by
                            // detectMode, not on a copy, before it is sent. The last argument is 4
                            // for the modes in creativityGO and 5 for follow.
                            pointV2.custom = 1
                            listener?.sendDetectPosition(
                                pointV2, playWidth, playHeight,
                                4
                            ) //发送目标框的位置
                        }
                        // Argument 2 removes the originality view and shows follow. The master
                        // lens branch (30) skips this call, so its view stays in place.
                        removeOriginalityFrag(2)// 移除原创，显示跟随
                        H517Constant.setCUserAction(H517Constant.UserAction.UA_ELLIPSE.value)
                        // Both detection flags are cleared only after a mode has started; the
                        // refused paths leave them unchanged.
                        app.drone.airBaseParameters.isDetectioning = false
                        app.drone.airBaseParameters.isGZRuning = false
                    } else {
                        noticeTip(
                            getString(R.string.gz_low_heigt_error_one),
                            AnimMessage.SUGGEST_TYPE,
                            3000
                        )
                    }
                }
            }
            11 -> {
                if(drone.hCamera.cameraMode==0){
                    drone.sendMsgAPIH517A.sendRecordingMode(6)
                }
                if (drone.airMode.isRecord) {
                    noticeTip(
                        getString(R.string.full_scenery_tips4),
                        AnimMessage.SUGGEST_TYPE,
                        3000
                    )
                } else {
                    if (drone.airBaseParameters.altitude > 5) {
                        clickGo = true
                        listener?.detectVSFOption(
                            H517Constant.DetectOption.BEGIN.value,
                            AirModeConstantH501M.OriginalityMode.CLIMB_TO_SKY_DIGICAM.value.toShort(),
                            rocketDistance,
                            0f,
                            0
                        )//发送直冲云霄
                        if (AirType.isDetectV2(drone)) {
                            val point: TargetPositionV2 =
                                drone.airMode.detectMode.targetPositionV2
                            point.custom = 1
                            listener?.sendDetectPosition(
                                point,
                                playWidth,
                                playHeight,
                                4
                            ) //发送目标框的位置
                        }
                        removeOriginalityFrag(2)// 移除原创显示跟随
                        H517Constant.setCUserAction(H517Constant.UserAction.UA_ROKET.value)
                        app.drone.airBaseParameters.isDetectioning = false
                        app.drone.airBaseParameters.isGZRuning = false
                    } else {
                        noticeTip(
                            getString(R.string.gz_low_heigt_error_one),
                            AnimMessage.SUGGEST_TYPE,
                            3000
                        )
                    }
                }
            }
            20 -> {
                if(drone.hCamera.cameraMode==0){
                    drone.sendMsgAPIH517A.sendRecordingMode(7)
                }
                if (drone.airMode.isRecord) {
                    noticeTip(
                        getString(R.string.full_scenery_tips4),
                        AnimMessage.SUGGEST_TYPE,
                        3000
                    )
                } else {
                    if (drone.airBaseParameters.altitude > 5) {
                        clickGo = true
                        listener?.detectVSFOption(
                            H517Constant.DetectOption.BEGIN.value,
                            AirModeConstantH501M.OriginalityMode.GO_AWAY.value.toShort(),
                            rocketDistance,
                            0f,0
                        )
                        if (AirType.isDetectV2(drone)) {
                            val point: TargetPositionV2 =
                                drone.airMode.detectMode.targetPositionV2
                            point.custom = 1
                            listener?.sendDetectPosition(
                                point,
                                playWidth,
                                playHeight,
                                4
                            ) //发送目标框的位置
                        }
                        removeOriginalityFrag(2)// 移除原创显示跟随
                        H517Constant.setCUserAction(H517Constant.UserAction.UA_GOAWAY.value)
                        app.drone.airBaseParameters.isDetectioning = false
                        app.drone.airBaseParameters.isGZRuning = false
                    } else {
                        noticeTip(
                            getString(R.string.gz_low_heigt_error_one),
                            AnimMessage.SUGGEST_TYPE,
                            3000
                        )
                    }
                }
            }
            30 -> {
                if(drone.hCamera.cameraMode==0){
                    drone.sendMsgAPIH517A.sendRecordingMode(8)
                }
                if (drone.airMode.isRecord) {
                    noticeTip(
                        getString(R.string.full_scenery_tips4),
                        AnimMessage.SUGGEST_TYPE,
                        3000
                    )
                } else {
                    if (drone.airBaseParameters.altitude > 5) {
                        clickGo = true
                        listener?.detectVSFOption(
                            H517Constant.DetectOption.BEGIN.value,
                            AirModeConstantH501M.OriginalityMode.GREAT_MASTER_LENS.value.toShort(),
                            rocketDistance,
                            0f,0
                        )
                        if (AirType.isDetectV2(drone)) {
                            val point: TargetPositionV2 =
                                drone.airMode.detectMode.targetPositionV2
                            point.custom = 1
                            listener?.sendDetectPosition(
                                point,
                                playWidth,
                                playHeight,
                                4
                            ) //发送目标框的位置
                        }
                        // Unlike the other branches, this one has no removeOriginalityFrag call
                        // before the user action is recorded.
                        H517Constant.setCUserAction(H517Constant.UserAction.UA_OPEN_MASTER_LENS.value)
                        app.drone.airBaseParameters.isDetectioning = false
                        app.drone.airBaseParameters.isGZRuning = false
                    } else {
                        noticeTip(
                            getString(R.string.gz_low_heigt_error_one),
                            AnimMessage.SUGGEST_TYPE,
                            3000
                        )
                    }
                }
            }
            22 -> {
                if(drone.hCamera.cameraMode==0){
                    drone.sendMsgAPIH517A.sendRecordingMode(9)
                }
                if (drone.airMode.isRecord) {
                    noticeTip(
                        getString(R.string.full_scenery_tips4),
                        AnimMessage.SUGGEST_TYPE,
                        3000
                    )
                } else {
                    if (drone.airBaseParameters.altitude > 5) {
                        clickGo = true
                        listener?.detectVSFOption(
                            H517Constant.DetectOption.BEGIN.value,
                            AirModeConstantH501M.OriginalityMode.DRIFT_DIGICAM.value.toShort(),
                            flickMode,
                            0f,0
                        )
                        if (AirType.isDetectV2(drone)) {
                            val point: TargetPositionV2 =
                                drone.airMode.detectMode.targetPositionV2
                            point.custom = 1
                            listener?.sendDetectPosition(
                                point,
                                playWidth,
                                playHeight,
                                4
                            ) //发送目标框的位置
                        }
                        removeOriginalityFrag(2)// 移除原创显示跟随
                        H517Constant.setCUserAction(H517Constant.UserAction.UA_DRIFT_DIGICAM.value)
                        app.drone.airBaseParameters.isDetectioning = false
                        app.drone.airBaseParameters.isGZRuning = false
                    } else {
                        noticeTip(
                            getString(R.string.gz_low_heigt_error_one),
                            AnimMessage.SUGGEST_TYPE,
                            3000
                        )
                    }
                }
            }
        }
    }

    // 画完创意拍摄之后，延迟3秒显示点
    private fun setCreativityPointShow(left: Int, top: Int, right: Int, bottom: Int) {
        // The timer key is fixed, so a later call with the same key can affect a pending one. The
        // point frame uses the coordinates captured at call time, 3000 ms later.
        RxTimerUtil.timer("H717VSFragment_1", 3000) {
            mVBind.vsfCreativityDrawView.setPointShow(true)
            mVBind.vsfCreativityDrawView.setPositon(left, top, right, bottom) //出现点圈外框
        }
    }

    override fun startFollowMode() {
        clickGo = false
        if (isShowFollowTip) {
            // The !! throws if airMode is null. The tip is shown at most once per
            // isShowFollowTip=true, and only when avoidanceStatus is 2.
            if (drone.airMode?.avoidanceStatus!! == 2) {
                noticeTip(getString(R.string.maxspeed_under_obs_around), AnimMessage.SUGGEST_TYPE, 5000)
                isShowFollowTip = false
            }
        }
        // Only originalityType 21 starts follow. Other values only do the tip check above, and
        // clickGo is never set true here.
        if (originalityType == 21) {
            // The follow command is sent before the V2 target box, matching the order used by the
            // modes in creativityGO.
            listener?.startVSFFollowMode(getDetectMode())
            if (AirType.isDetectV2(drone)) {
                val point: TargetPositionV2 =
                    drone.airMode.detectMode.targetPositionV2
                point.custom = 1
                listener?.sendDetectPosition(
                    point,
                    playWidth,
                    playHeight,
                    5
                ) //发送目标框的位置
            }
            H517Constant.setCUserAction(H517Constant.UserAction.UA_ImageFollow.value)
            app.drone.airBaseParameters.isDetectioning = false
            app.drone.airBaseParameters.isGZRuning = false
        }
    }


}
