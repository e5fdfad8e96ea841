package com.alretra.drone.h717A.vs

import android.graphics.drawable.AnimationDrawable
import android.view.View
import androidx.core.content.ContextCompat
import com.briverel.hubsanlib.base.BaseFragment
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.alretra.drone.R
import com.alretra.drone.databinding.H717vsFragmentBinding
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.h717A.view.FollowModeSelectView
import com.alretra.drone.alretraDrone.myinterface.CreativityDrawViewListener
import com.alretra.drone.alretraDrone.myinterface.FingerDrawViewListener
import com.alretra.drone.alretraDrone.view.cameraSetting.CameraSetBaseFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.FollowModeDialogFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.SurroundModeDialogFragment
import com.alretra.drone.alretraDrone.view.waypoint.EditMapTypeFragment
import com.alretra.drone.utils.preference.PreferencesUtils
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces.DroneEventsType
import com.bridalor.drone.bean.H717CameraParamenter
import com.bridalor.utils.AirType

class H717VSFragment : BaseFragment<BasePresenter, H717vsFragmentBinding>(),
    EditMapTypeFragment.RockMapTypeListener,
    CameraSetBaseFragment.CameraSetListener, FingerDrawViewListener,
    CreativityDrawViewListener, FollowModeSelectView.OnFollowModeClickListener,
    SurroundModeDialogFragment.SurroundModeDialogListener,
    FollowModeDialogFragment.FollowModeDialogListener {

    private var listener: VSFOptionListener? = null

    private lateinit var drone: AlretraDrone

    /** 当前飞行模式 */
    private var currentMode = -1

    private var minZoom = 0.0
    private var maxZoom = 0.0

    private var avoidanceChange = -1

    private var isClickAVBt_close = false
    private var isClickAVBt_open = false
    private var isDetectionMode = false

    private fun setTopBackIcon() {
        when (currentMode) {
            1 -> mVBind.topBackIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.h501m_normalmode_02
                )
            )

            4 -> mVBind.topBackIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.h501m_return
                )
            )

            5 -> mVBind.topBackIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.h501m_waypoint_02
                )
            )

            3 -> mVBind.topBackIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.h501m_surround_02
                )
            )

            2 -> mVBind.topBackIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.h501m_followme_02
                )
            )

            11 -> mVBind.topBackIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.h501m_rocket_02
                )
            )

            12 -> mVBind.topBackIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.h501m_circle_02
                )
            )

            15 -> mVBind.topBackIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.h501m_helix_02
                )

            )
            47 -> mVBind.topBackIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.h501m_trace_02
                )
            )

        }
    }

    private fun setTopRotateIconView(iscycle: Boolean) {
        if (iscycle) {
            mVBind.topRotateIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.h501m_rotate
                )
            )
        } else {
            mVBind.topRotateIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.h501m_rotate_off
                )
            )
        }
    }

    /** 锁bt 启动动画 */
    private fun startAnimation(opent: Boolean) {
        if (opent) {
            // While lockBtnRunning is true, repeated calls with true do nothing, so a status
            // update arriving every tick does not restart the animation from its first frame.
            if (!lockBtnRunning) {
                // 降落动画
                if (drone.airMode.airCurrentMode == 10) {
                    // 不在低电量模式下使用
                    if (drone.battery.batteryFunction != 3 &&
                        drone.battery.batteryFunction != 4
                    ) {
                        // 正常下降
                        mVBind.leftIsUnLock.setImageResource(R.drawable.normal_land_anim)
                    } else {
                        // 电量不足自动降落-只显示降落动画，而且不要可以点击余下动画
                        mVBind.leftIsUnLock.setImageResource(R.drawable.low_battery_land_anim)
                        // Under battery function 3 or 4 the lock button is disabled here, after
                        // the low-battery landing animation is set, so that landing cannot be
                        // interrupted from this button.
                        setLockButtonEnable(false)
                    }
                } else {
                    mVBind.leftIsUnLock.setImageResource(R.drawable.back_to_home_anim)
                }
                // The cast assumes every drawable set above is an animation-list; a plain drawable
                // would throw here.
                frameAnim = mVBind.leftIsUnLock.drawable as AnimationDrawable
                // A running frame animation is stopped and the method re-enters once;
                // stopAnimation clears lockBtnRunning, so the nested call passes the guard and
                // starts the newly loaded drawable.
                if (!frameAnim?.isRunning!!
                ) {
                    frameAnim?.let { it.start() }
                    lockBtnRunning = true
                } else {
                    stopAnimation()
                    startAnimation(true)
                }
            }
        } else {
            stopAnimation()
        }
    }

    private var frameAnim: AnimationDrawable? = null
    private var lockBtnRunning = false


    private fun stopAnimation() {
        lockBtnRunning = false
        if ((frameAnim != null) && frameAnim?.isRunning!!
        ) {
            frameAnim?.let { it.stop() }
        }
    }

    /*
     * 锁bt是否可以点击
     */
    private fun setLockButtonEnable(isEnable: Boolean) {
        // A request to enable is refused outright when isDirectLine equals 1; otherwise the button
        // is still greyed out while connected with poor GPS and stopped motors.
        if (isEnable && (drone.airHeartBeat.isDirectLine != 1)) {
            // 已连接、无GPS信号且电机停止时不可点击
            if (drone.airConnectionStatus.isAirConnection &&
                AirType.isAllAirType(drone) && !drone.airGPS.isGpsSignalGood &&
                drone.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value
            ) {
                mVBind.leftIsUnLock.isClickable = false
                mVBind.leftIsUnLock.isEnabled = false
                // Alpha 100 of 255 shows the disabled state; 255 below restores full opacity.
                mVBind.leftIsUnLock.imageAlpha = 100
            } else {
                mVBind.leftIsUnLock.isClickable = true
                mVBind.leftIsUnLock.isEnabled = true
                mVBind.leftIsUnLock.imageAlpha = 255
            }
        } else {
            mVBind.leftIsUnLock.isClickable = false
            mVBind.leftIsUnLock.isEnabled = false
            mVBind.leftIsUnLock.imageAlpha = 100
        }
    }

    /** 负责设置电池电量ui -507A */
    private fun setBatteryVlaue507A(battValue: Int) {
        // Values above 100 or below 0 match no branch and leave the icon unchanged; 0 changes only
        // the image and keeps the previous text colour.
        when (battValue) {
            in 81..100 -> {
                mVBind.alretraBatteryLevel.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.white
                    )
                )
                mVBind.alretraBatteryImg.setImageResource(R.drawable.h501m_battery_100)
            }

            in 61..80 -> {
                mVBind.alretraBatteryLevel.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.white
                    )
                )
                mVBind.alretraBatteryImg.setImageResource(R.drawable.h501m_battery_80)
            }

            in 41..60 -> {
                mVBind.alretraBatteryLevel.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.white
                    )
                )
                mVBind.alretraBatteryImg.setImageResource(R.drawable.h501m_battery_60)
            }

            in 21..40 -> {
                mVBind.alretraBatteryLevel.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.white
                    )
                )
                mVBind.alretraBatteryImg.setImageResource(R.drawable.h501m_battery_40)
            }

            in 1..20 -> {
                mVBind.alretraBatteryLevel.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.white
                    )
                )
                mVBind.alretraBatteryImg.setImageResource(R.drawable.h501m_battery_20)
            }

            0 -> {
                mVBind.alretraBatteryImg.setImageResource(R.drawable.h501m_battery_10)
            }
        }
    }

    private var tempGps = 0
    private fun setGPSImgView(gps: Int) {
        // The text is rewritten only when the count changes; tempGps starts at 0, so a first
        // reading of 0 leaves the text unset until the count moves.
        if (tempGps != gps) {
            if (gps > 0) {
                mVBind.airGPSSignal.text = gps.toString()
            } else {
                if (drone.airConnectionStatus.isAirConnection) {
                    mVBind.airGPSSignal.text = "0"
                } else {
                    mVBind.airGPSSignal.text = "N/S"
                }
            }
            tempGps = gps
        }
        // The selected state mirrors poor GPS and is written only when it differs, avoiding
        // redundant view updates.
        val isSelected = mVBind?.airGPSSignalImage?.isSelected == !drone.airGPS.isGpsSignalGood
        if (!isSelected) {
            mVBind?.airGPSSignalImage?.isSelected = !drone.airGPS.isGpsSignalGood
        }
    }

    /**
     * 遥控器和手机的信号
     *
     */
    private var remoteSignalType = -1

    private fun setRemoteSignalImgView(remoteSignal: Int) {
        if (remoteSignalType != remoteSignal) {// 只更新不一样的,不然加载图片闪瞎眼
            when (remoteSignal) {
                // Signal values 0 and 1 share the remote-control icon; any other value shows the
                // relay icon.
                0, 1 -> mVBind.alretraRemoteSignalImg.setImageResource(R.drawable.h501m_remotecontrol)
                else -> mVBind.alretraRemoteSignalImg.setImageResource(R.drawable.h501m_statusba_relay)
            }
            remoteSignalType = remoteSignal
        }
    }

    // 连接飞机成功就显示避障图标
    fun airConnect(conncet: Boolean) {
        if (AirType.isAvoidancePlaneType(drone) && conncet && drone.airConnectionStatus.isAirConnection) {
            mVBind.bzFasterRoot.visibility = View.VISIBLE
            // avoidanceChange caches the last drawn status so the icon and user-action report
            // happen only on a real change.
            if (avoidanceChange != drone.airMode.avoidanceStatus) {
                if (drone.airMode.avoidanceStatus == 0) {// 关闭避障
                    mVBind.bzFasterOp.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.bz_faster_close
                        )
                    )
                    // The close action is reported only after a user tap set the flag, and the
                    // flag is cleared so the report is sent once per tap.
                    if (isClickAVBt_close) {
                        H517Constant.setCUserAction(H517Constant.UserAction.UA_Close_ObstacleStop.value)
                        isClickAVBt_close = false
                    }
                } else if (drone.airMode.avoidanceStatus == 1) {// 通过刹车
                    mVBind.bzFasterOp.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.bz_faster_open
                        )
                    )
                    if (isClickAVBt_open) {
                        H517Constant.setCUserAction(H517Constant.UserAction.UA_Open_ObstacleStop.value)
                        isClickAVBt_open = false
                    }
                } else if (drone.airMode.avoidanceStatus == 2) {// 通过绕道
                    mVBind.bzFasterOp.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.icon_obstacle_avoidance_detour_02
                        )
                    )
                    // Detour mode reports the same open action as braking mode.
                    if (isClickAVBt_open) {
                        H517Constant.setCUserAction(H517Constant.UserAction.UA_Open_ObstacleStop.value)
                        isClickAVBt_open = false
                    }
                }
            }
            avoidanceChange = drone.airMode.avoidanceStatus
        } else {
            // Resetting to -1 forces the icon to be redrawn on the next connect, whatever the
            // status then is.
            avoidanceChange = -1
            mVBind.bzFasterRoot.visibility = View.GONE
        }
    }

    fun onDroneViewEvent(
        event: DroneEventsType,
        drone: AlretraDrone,
        mObjece: Any
    ) {
        when (event) {
            DroneEventsType.H_DELAY_CAM_STATUS -> {// 镜头摄像头状态切换
                // The fullscreen view is closed only outside detection mode, when isVerShoot is 0,
                // and when the developer vertical-screen preference is off; a null camera throws
                // here.
                if (!isDetectionMode && drone.hCamera?.isVerShoot!! == 0 && !PreferencesUtils.getInstance().getBoolean("DEV_SHOW_VERTICALSCREEN", false)) {
                    dismissModeDialog()
                    listener?.closeFullscreen(true)
                }
            }

            DroneEventsType.ALRETRA_ZINO_CAMERA_PARAMENTER,
            -> {
                setCamType()
                if (AirType.isSupport6XZoom(drone)) {
                    // In time-lapse snap mode with camera mode 0 the zoom range is fixed to 1.0 to
                    // 2.5, and the resolution-based range below is skipped by the return.
                    if (drone.hCamera?.snap_mode!! == H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_TLAPSE.value && drone.hCamera?.cameraMode!! == 0) {
                        minZoom = 1.0
                        maxZoom = 2.5
                        // camZoom appears to be in tenths, so a value above 25 exceeds the 2.5
                        // maximum and is pulled back by sending maxZoom.
                        if (drone.hCamera?.camZoom!! > 25) {
                            sentFocalData(maxZoom)
                        }
                        return
                    }
                    // Aircraft on the newer resolution and frame-rate agreement take the
                    // resolution from the SD card status instead of the camera parameters.
                    if (AirType.isNewRESFPSAgreementAir(drone)) {
                        setZoomRangeNew(drone.sdCardStatus?.camRes!!)
                    } else {
                        setZoomRange(drone.hCamera?.resolution!!)
                    }
                } else {
                    // Aircraft without 6x zoom support use a fixed 1.0 to 3.0 range.
                    minZoom = 1.0
                    maxZoom = 3.0
                }
            }

            DroneEventsType.TIMER_CAM_TIME -> {
                // Only the ongoing timer status switches the shutter icon; other states leave it
                // as it was.
                if (drone.hCamera?.timerCamStatus == H717CameraParamenter.VPS_CTIS_ST_E.VPS_CTIS_ST_ONGOING.value) {
                    mVBind.cameraPhotosOrVideo.setImageResource(R.drawable.shoot_01)
                }
            }

            else -> {}
        }
    }

}
