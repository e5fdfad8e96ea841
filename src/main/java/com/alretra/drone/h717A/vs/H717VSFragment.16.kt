package com.alretra.drone.h717A.vs

import android.os.Message
import com.briverel.hubsanlib.base.BaseFragment
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.alretra.drone.AlretraDroneApplication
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
import com.bridalor.drone.AlretraDrone
import com.bridalor.utils.AirType

class H717VSFragment : BaseFragment<BasePresenter, H717vsFragmentBinding>(),
    EditMapTypeFragment.RockMapTypeListener,
    CameraSetBaseFragment.CameraSetListener,
    FingerDrawViewListener, CreativityDrawViewListener,
    FollowModeSelectView.OnFollowModeClickListener
    , SurroundModeDialogFragment.SurroundModeDialogListener
    , FollowModeDialogFragment.FollowModeDialogListener{

    private var currentMode: Int = 0

    private lateinit var drone: AlretraDrone

    private var mVSFHandler: VSFHandler? = null
    private var isCalibrationWrong = false

    private var isBeginnerMode: Boolean = false
    private var airMode: Int = 0
    // app用来获取电池显示
    private lateinit var app: AlretraDroneApplication

    // Maps the air connection status code to the status bar text and background, then notifies the handler.
    fun setAirConnectionView(status: Int) {
        if (status != 101 && status != 1012) {
            when {
                AirType.isH517PAir(drone) && (drone.airHeartBeat.isDirectLine == 1)
                        && !drone.airConnectionStatus.isUSBConnect -> {
                    mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_connect)
                    mVBind.airConnectionStatus.text = getString(R.string.direct_line_tip1)
                }
                status == 2012 -> {
                    mVBind.airConnectionStatus.text = getString(R.string.battery_tip4)
                    mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_warming)
                }
                !AirType.isH117MAir(drone) && !drone.battery.isBatteryReady() -> {
                    mVBind.airConnectionStatus.text = getString(R.string.h517_battery_tip3)
                    mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_warming)
                }
                app.drone.battery.isSystemProtection -> {//系统过热
                    mVBind.airConnectionStatus.text = getString(R.string.h501m_sys_hot_ready)
                    mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_warming)
                }
                status == 102 -> {//低电量
                    if (!drone.battery.isUnKnowBattery() && !isCalibrationWrong) {
                        if (drone.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value) {
                            mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_warming)
                            mVBind.airConnectionStatus.text = getString(R.string.h501m_low_battery)
                        }
                    }
                }
                status == 109 && !drone.battery.isUnKnowBattery() -> {
                    if (AirType.is717LYAir(drone)) {
                        mVBind.airConnectionStatus.text =
                            getString(R.string.aceser_magnetic_field_abnormal_tip)
                    } else {
                        mVBind.airConnectionStatus.text =
                            getString(R.string.calibration_wrong)
                    }
                    mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_warming)
                }
                status == 103 -> {//GPS 弱
                    if (!drone.battery.isUnKnowBattery() && drone.battery.isBatteryEnough() && !isCalibrationWrong) {
                        if (drone.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value) {
                            mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_warming)
                            mVBind.airConnectionStatus.text = getString(R.string.h501m_GPS_is_too_weak)
                        }
                    }
                }
                status == 1011 -> {
                    if (!drone.ridData.isRIDAbnormal && !drone.battery.isUnKnowBattery()
                        && drone.battery.isBatteryEnough() && drone.airGPS.isGpsSignalGood && !isCalibrationWrong) {
                            mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_connect)
                            mVBind.airConnectionStatus.text = getString(R.string.h501m_lock_mode)
                    }
                }
                status == 105 -> {
                    if (!drone.battery.isUnKnowBattery() && !isCalibrationWrong) {
                        mVBind.airConnectionStatus.text =
                            getString(R.string.h501m_idling)
                        if (drone.battery.isBatteryEnough()) {
                            mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_connect)
                        } else {
                            mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_warming)
                        }
                    }
                    currentMode = 1
                }
                status == 2013 -> {
                    // Nothing is shown while the GPS is weak and the motors are stopped
                    if (drone.airGPS.isGpsSignalGood || drone.airMode.isBeginnerMode
                        || drone.battery.isUnKnowBattery() || !drone.battery.isBatteryEnough()
                        || isCalibrationWrong
                        || drone.airMode.motorStatus != H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value
                    ) {
                        if (drone.airMode.isBeginnerMode) {
                            if (drone.airMode.airCurrentMode != 2) {
                                mVBind.airConnectionStatus.text = getString(R.string.rid_status_error)
                                mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_warming)
                            }
                        } else {
                            mVBind.airConnectionStatus.text = getString(R.string.rid_status_error)
                            mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_warming)
                        }
                    }
                }
                drone.airMode.isBeginnerMode -> {
                    val airCurrentModeBeginner = when (drone.airMode.airCurrentMode) {
                        2 -> {
                            mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_warming)
                            getString(R.string.h517_setting_newuser_mode) + "(" + getString(R.string.mode_status_attitude) + ")"
                        }
                        16 -> {
                            mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_connect)
                            getString(R.string.h517_setting_newuser_mode) + "(" + getString(R.string.mode_status_Visual) + ")"
                        }
                        3 -> {
                            mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_connect)
                            getString(R.string.h517_setting_newuser_mode) + "(GPS)"
                        }
                        4 -> {
                            mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_connect)
                            getString(R.string.h517_setting_newuser_mode) + "(" + getString(R.string.h501m_turn_back) + ")"
                        }
                        10 -> {
                            mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_connect)
                            getString(R.string.h517_setting_newuser_mode) + "(" + getString(R.string.h501m_mode_landing) + ")"
                        }

                        else -> {
                            getString(R.string.h517_setting_newuser_mode)
                        }
                    }
                    mVBind.airConnectionStatus.text = airCurrentModeBeginner
                }
                else -> when (status) {
                    1 -> {
                        if (!drone.battery.isUnKnowBattery() && !isCalibrationWrong) {
                            if (drone.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value) {
                                mVBind.airConnectionStatus.text = getString(R.string.h501m_mode_sel)
                                if (drone.battery.isBatteryEnough()) {
                                    mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_connect)
                                } else {
                                    mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_warming)
                                }
                            }
                        }
                        currentMode = 1
                    }
                    // 定高
                    2 -> {
                        if (!drone.battery.isUnKnowBattery() && !isCalibrationWrong) {
                            if (drone.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value) {
                                if (drone.battery.isBatteryEnough()) {
                                    mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_connect)
                                } else {
                                    mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_warming)
                                }
                                mVBind.airConnectionStatus.text =
                                    getString(R.string.h501m_altitude_hold_mode)
                            }
                        }
                        currentMode = 1
                    }
                    // 悬停
                    3 -> {
                        if (!drone.battery.isUnKnowBattery() && !isCalibrationWrong) {
                            if (drone.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value) {
                                if (drone.battery.isBatteryEnough()) {
                                    mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_connect)
                                } else {
                                    mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_warming)
                                }
                                mVBind.airConnectionStatus.text =
                                    getString(R.string.h501m_mode_hover)
                            }
                        }
                        currentMode = 1
                    }
                    // 返航
                    4 -> {
                        if (!drone.battery.isUnKnowBattery() && !isCalibrationWrong) {
                            if (drone.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value) {
                                if (drone.battery.isBatteryEnough()) {
                                    mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_connect)
                                } else {
                                    mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_warming)
                                }
                                mVBind.airConnectionStatus.text = getString(R.string.h501m_turn_back)
                            }
                        }
                        currentMode = 4
                    }
                    // 跟随模式
                    5 -> {
                        if (!drone.battery.isUnKnowBattery() && !isCalibrationWrong) {
                            if (drone.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value) {
                                if (drone.battery.isBatteryEnough()) {
                                    mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_connect)
                                } else {
                                    mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_warming)
                                }
                                mVBind.airConnectionStatus.text =
                                    getString(R.string.h501m_follow_mode)
                            }
                        }
                        currentMode = 2
                    }
                    // 航点飞行
                    6 -> {
                        if (!drone.battery.isUnKnowBattery() && !isCalibrationWrong) {
                            if (drone.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value) {
                                if (drone.battery.isBatteryEnough()) {
                                    mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_connect)
                                } else {
                                    mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_warming)
                                }
                                mVBind.airConnectionStatus.text =
                                    getString(R.string.h501m_waypoint_mode)
                            }
                        }
                        currentMode = 5
                    }
                    // 环绕
                    7 -> {
                        if (!drone.battery.isUnKnowBattery() && !isCalibrationWrong) {
                            if (drone.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value) {
                                if (drone.battery.isBatteryEnough()) {
                                    mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_connect)
                                } else {
                                    mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_warming)
                                }
                                mVBind.airConnectionStatus.text =
                                    getString(R.string.alretra_603_surround_fly_mode)
                            }
                        }
                        currentMode = 3
                    }
                    8 -> {
                        if (!drone.battery.isUnKnowBattery() && !isCalibrationWrong) {
                            if (drone.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value) {
                                if (drone.battery.isBatteryEnough()) {
                                    mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_connect)
                                } else {
                                    mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_warming)
                                }
                                mVBind.airConnectionStatus.text = getString(R.string.h501m_mode_sports)
                            }
                        }
                        currentMode = 1
                    }
                    9 -> {
                        if (!drone.battery.isUnKnowBattery() && !isCalibrationWrong) {
                            if (drone.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value) {
                                if (drone.battery.isBatteryEnough()) {
                                    mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_connect)
                                } else {
                                    mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_warming)
                                }
                                mVBind.airConnectionStatus.text =
                                    getString(R.string.h501m_mode_skill)
                            }
                        }
                        currentMode = 1
                    }
                    10 -> {
                        if (!drone.battery.isUnKnowBattery() && !isCalibrationWrong) {
                            if (drone.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value) {
                                if (drone.battery.isBatteryEnough()) {
                                    mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_connect)
                                } else {
                                    mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_warming)
                                }
                                mVBind.airConnectionStatus.text =
                                    getString(R.string.h501m_mode_landing)
                            }
                        }
                        currentMode = 1
                    }
                    11 -> {
                        if (!drone.battery.isUnKnowBattery() && !isCalibrationWrong) {
                            if (drone.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value) {
                                if (drone.battery.isBatteryEnough()) {
                                    mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_connect)
                                } else {
                                    mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_warming)
                                }
                                mVBind.airConnectionStatus.text =
                                    getString(R.string.rocketCamera)
                            }
                        }
                        currentMode = 11
                    }
                    12 -> {
                        if (!drone.battery.isUnKnowBattery() && !isCalibrationWrong) {
                            if (drone.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value) {
                                if (drone.battery.isBatteryEnough()) {
                                    mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_connect)
                                } else {
                                    mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_warming)
                                }
                                mVBind.airConnectionStatus.text =
                                    getString(R.string.circleCamera)
                            }
                        }
                        currentMode = 12
                    }
                    14 -> {
                        if (!drone.battery.isUnKnowBattery() && !isCalibrationWrong) {
                            if (drone.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value) {
                                if (drone.battery.isBatteryEnough()) {
                                    mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_connect)
                                } else {
                                    mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_warming)
                                }
                                mVBind.airConnectionStatus.text =
                                    getString(R.string.h501m_line_mode)
                            }
                        }
                        currentMode = 14
                    }
                    15 -> {
                        if (!drone.battery.isUnKnowBattery() && !isCalibrationWrong) {
                            if (drone.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value) {
                                if (drone.battery.isBatteryEnough()) {
                                    mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_connect)
                                } else {
                                    mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_warming)
                                }
                                mVBind.airConnectionStatus.text =
                                    getString(R.string.helixCamera)
                            }
                        }
                        currentMode = 15
                    }
                    16 -> {
                        if (!drone.battery.isUnKnowBattery() && !isCalibrationWrong) {
                            if (drone.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value) {
                                if (drone.battery.isBatteryEnough()) {
                                    mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_connect)
                                } else {
                                    mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_warming)
                                }
                                mVBind.airConnectionStatus.text =
                                    getString(R.string.h501m_mode_vision)
                            }
                        }
                        currentMode = 1
                    }
                    17 -> {
                        if (!drone.battery.isUnKnowBattery() && !isCalibrationWrong) {
                            if (drone.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value) {
                                if (drone.battery.isBatteryEnough()) {
                                    mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_connect)
                                } else {
                                    mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_warming)
                                }
                                mVBind.airConnectionStatus.text =
                                    getString(R.string.delay_cam_mode)
                            }
                        }
                        currentMode = 17
                    }
                    18 -> {
                        if (!drone.battery.isUnKnowBattery() && !isCalibrationWrong) {
                            if (drone.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value) {
                                if (drone.battery.isBatteryEnough()) {
                                    mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_connect)
                                } else {
                                    mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_warming)
                                }
                                mVBind.airConnectionStatus.text =
                                    getString(R.string.full_scenery_mode)
                            }
                        }
                        currentMode = 18
                    }
                    //椭圆模式
                    19 -> {
                        if (!drone.battery.isUnKnowBattery() && !isCalibrationWrong) {
                            if (drone.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value) {
                                if (drone.battery.isBatteryEnough()) {
                                    mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_connect)
                                } else {
                                    mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_warming)
                                }
                                mVBind.airConnectionStatus.text =
                                    getString(R.string.ellipse_mode)
                            }
                        }
                        currentMode = 19
                    }
                    20 -> {
                        if (!drone.battery.isUnKnowBattery() && !isCalibrationWrong) {
                            if (drone.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value) {
                                if (drone.battery.isBatteryEnough()) {
                                    mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_connect)
                                } else {
                                    mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_warming)
                                }
                                mVBind.airConnectionStatus.text =
                                    getString(R.string.originality_go_away)
                            }
                        }
                        currentMode = 20
                    }
                    21 -> {
                        if (!drone.battery.isUnKnowBattery() && !isCalibrationWrong) {
                            if (drone.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value) {
                                if (drone.battery.isBatteryEnough()) {
                                    mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_connect)
                                } else {
                                    mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_warming)
                                }
                                mVBind.airConnectionStatus.text =
                                    getString(R.string.h501m_choose_fllow_pic)
                            }
                        }
                        currentMode = 21
                    }
                    22 -> {
                        if (!drone.battery.isUnKnowBattery() && !isCalibrationWrong) {
                            if (drone.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value) {
                                if (drone.battery.isBatteryEnough()) {
                                    mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_connect)
                                } else {
                                    mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_warming)
                                }
                                mVBind.airConnectionStatus.text =
                                    getString(R.string.track_drift_mode)
                            }
                        }
                        currentMode = 22
                    }
                    30 -> {
                        if (!drone.battery.isUnKnowBattery() && !isCalibrationWrong) {
                            if (drone.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value) {
                                if (drone.battery.isBatteryEnough()) {
                                    mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_connect)
                                } else {
                                    mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_warming)
                                }
                                mVBind.airConnectionStatus.text =
                                    getString(R.string.greate_master_mode)
                            }
                        }
                        currentMode = 30
                    }
                    31 -> {
                        if (!drone.battery.isUnKnowBattery() && !isCalibrationWrong) {
                            if (drone.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value) {
                                if (drone.battery.isBatteryEnough()) {
                                    mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_connect)
                                } else {
                                    mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_warming)
                                }
                                mVBind.airConnectionStatus.text =
                                    getString(R.string.auto_long_range_fly)
                            }
                        }
                        currentMode = 31
                    }
                    47 -> {
                        if (!drone.battery.isUnKnowBattery() && !isCalibrationWrong) {
                            if (drone.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value) {
                                if (drone.battery.isBatteryEnough()) {
                                    mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_connect)
                                } else {
                                    mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_warming)
                                }
                                mVBind.airConnectionStatus.text =
                                    getString(R.string.h501m_choose_fllow_pic)
                            }
                        }
                        currentMode = 47
                    }
                    128 -> {
                        if (!drone.battery.isUnKnowBattery() && !isCalibrationWrong) {
                            if (drone.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value) {
                                if (drone.battery.isBatteryEnough()) {
                                    mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_connect)
                                } else {
                                    mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_warming)
                                }
                                mVBind.airConnectionStatus.text =
                                    getString(R.string.h501m_free_head_mode)
                            }
                        }
                        currentMode = 1
                    }
                }
            }
        } else {
            if (!drone.airConnectionStatus.isUSBConnect) {//usb 断开
                mVBind.airConnectionStatus.text = getString(R.string.usb_disconnected)
                mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_disconnect)
                currentMode = 1
            } else if (drone.airConnectionStatus?.isUSBConnect!!) {
                if (!drone.airConnectionStatus?.isAirConnection!!) {
                    mVBind.airConnectionStatus.text = getString(R.string.h_air_disconnected)
                    mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h117a_statusbar_warming2)
                    currentMode = 1
                }
            }
        }
        val message = Message()
        message.what = H517Constant.VSF_HEAD_WHAT_6
        if (null != mVSFHandler) {
            mVSFHandler!!.sendMessage(message)
        }

    }
}
