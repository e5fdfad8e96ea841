/*
 * Tracks the aircraft's flight mode and status flags for the app by decoding incoming MAVLink
 * messages and broadcasting the results through myDrone.events. setCurrentMode hands each quad
 * status message to setH501mCurrentMode, which updates the motor state, the head, waypoint,
 * follow, surround, GPS and detect flags and airCurrentMode, and may post a flight record over
 * HTTP once while the motors turn. powerMode unpacks bit fields hidden in the float fields of a
 * control-system-state message into avoidance, battery, wind, altitude and shutdown values, and
 * detectStatus turns command-long replies into finish and detect-status events. Other classes read
 * the stored results through getters, and isDetectRunning and getDecodeStatus are derived from the
 * last airCurrentMode processed.
 */
package com.bridalor.drone.bean;

import android.text.TextUtils;

import com.MAVLink.common.msg_command_long;
import com.MAVLink.common.msg_control_system_state;
import com.MAVLink.alretra.msg_alretra_quad_status;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean;
import com.briverel.hubsanlib.basemvp.network.OkHttpUtil;
import com.briverel.hubsanlib.commonutils.LogX;
import com.briverel.hubsanlib.commonutils.TimeUtil;
import com.alretra.drone.R;
import com.alretra.drone.h517A.common.H517Constant;
import com.alretra.drone.alretraDrone.api.bean.UserInfoResponse;
import com.alretra.drone.alretraDrone.bean.AirModeConstantH501M;
import com.alretra.drone.alretraDrone.bean.NotifyBean;
import com.alretra.drone.utils.Constants;
import com.alretra.drone.utils.Utils;
import com.alretra.drone.utils.preference.PreferencesUtils;
import com.alretra.drone.widgets.notice.AnimMessage;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneInterfaces;
import com.bridalor.drone.AlretraDroneVariable;
import com.bridalor.utils.AirType;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * myDrone and app are not declared here and come from the base class; every handler reaches
 * sibling components such as airHeartBeat, airGPS, battery and events through myDrone.
 */
public class AirMode extends AlretraDroneVariable {
    //APP显示的飞机当前模式
    private int airCurrentMode;
    /**
     * Last quad status message received; it stays null until the first call to setCurrentMode
     * stores one.
     */
    private msg_alretra_quad_status quad_status;
    //马达真正的状态 关闭
    private int motorStatus = 3;
    //是否已经解锁 并且在等待模式
    private boolean unLockWaitTime= false;
    /**
     * Tracks the detect state between messages, so the "no detect" event is sent once on leaving a
     * detect mode rather than on every status message.
     */
    private boolean detectRunning = false;
    private boolean isHeadMode;
    private boolean isGPSMode;
    private boolean isFollowMode;
    private boolean isWaypointMode;
    private boolean isSurroundFly;
    private boolean isAutoParking;
    private boolean isUserReturnBackTag;
    private boolean isBackArriveHead;
    /**
     * detectStatus sets this to true when a CIRCLE_DELAY_DIGICAM reply arrives while
     * airCurrentMode is 17. setH501mCurrentMode clears it once the mode is no longer 17, and while
     * it is set both detect-running checks return true.
     */
    private boolean imageWrapping;
    private boolean isRecord;
    private boolean airLockStatus = false;
    private boolean testTag = false;
    private boolean isReturnBackMode;
    /**
     * Only stored and returned here through setCurrentBackType and getCurrentBackType; nothing in
     * this class reads it to make a decision.
     */
    private int currentBackType = 0;//0是回家 1是降落 2是印证返航 3是自主返航 4是停机坪返航
    /**
     * Written from param6 of a DETECT_SEND reply. It is reset to 0 by any other confirmation on
     * the AirType.isH717Type branch, and by a status message whose mode is not 21 while it equals
     * 1.
     */
    private int detectStateMode = 0;
    private int batAdaptiveProtectionSwitch;
    /**
     * Guards the flight-record upload in setH501mCurrentMode. Only the HTTP callback sets it to
     * true, on a reply code of 1, and a failure sets it back to false, so a later qualifying
     * status message posts again.
     */
    private boolean isSubmitedLastflytimemsg = false;
    /**
     * Both tip flags are cleared together by setH501mCurrentMode whenever the mode is anything
     * other than 21.
     */
    private boolean isTipImageWrapping = false;
    private boolean isTipFllow = false;
    public SurroundMode surroundMode = new SurroundMode();
    public FollowMode followModeBean = new FollowMode();
    public WaypointMode waypointModeBean = new WaypointMode();
    public LineMode lineModeBean = new LineMode();
    public RangeMode rangeModeBean = new RangeMode();
    /**
     * Field initializers run after the base constructor returns, so these two receive whatever
     * myDrone that constructor has assigned.
     */
    public OriginalityMode originalityMode = new OriginalityMode(myDrone);
    public DetectMode detectMode = new DetectMode(myDrone);
    private byte headMode = 0, followMode = 0, surroundFlyMode = 0, waypointMode = 0, returnBackMode = 0;


    /**
     * Fields from here through bat_power are refreshed by powerMode from bit-packed message words.
     * The setters below overwrite them only until the next message arrives.
     */
    int tipRecalibrationImu;
    //外部障碍物灯提示
    int avoidanceLight;
    //避障状态提醒
    int avoidanceTips;
    //视觉状态
    int shijueState;
    //0表示无风 1表示有风 2表示阵风
    int isStrongWind;
    //强磁
    int isStronginterference;


    //飞机避障状态 0为正常 -1为需要告警 大于0 需要减速 值为减速的百分比
    int avoidanceStatus=0;
    //Q 方向避障开关
    int smQStatus=0;
    //U 底部
    int smHStatus=0;
    /**
     * Each direction enable flag is one bit of the y_acc word, taken from bits 8 to 13 in the
     * order Q, H, L, R, S, X, so every value is 0 or 1.
     */
    int smLStatus=0;
    int smRStatus=0;
    int smSStatus=0;//S 右后
    int smXStatus=0;//X 左后

    /**
     * Obstacle-distance flags, one bit each from y_acc bits 14 to 19, in the same direction order
     * as the enable flags above.
     */
    int tofQStatus=0;
    int tofHStatus=0;
    int tofLStatus=0;
    int tofRStatus=0;
    int tofSStatus=0;//S 右后
    int tofXStatus=0;//X 左后
    /**
     * Bit 20 of the y_acc word.
     */
    int glStatus=0;
    /**
     * The three exhaustion fields come from z_acc. The count and active flag are only rewritten
     * while the support bit is set, so they keep their previous values when support is off.
     */
    boolean isSuportExhaustionMode = false;
    int exhaustionModeTimes = 0;
    boolean isInExhaustionMode = false;

    /**
     * Bit 30 of y_acc. setH501mCurrentMode reads it to decide whether a drop from mode 3 to 16 or
     * 2 raises the beginner home-point event.
     */
    boolean isBeginnerMode=false;//是否处于新手模式：0 否 1 是
    /**
     * Three bits (13 to 15) of z_acc, so its range is 0 to 7.
     */
    private int volDiffStatus = 0;
    boolean gpsAnomaly = false;//0 正常 1 异常
    boolean batForbidfly = false;//0 允许起飞 1 不允许起飞
    boolean isModifiedBattery = false;
    int isModifiedBatteryInt = 0;//0 是官方电池 1 非官方
    boolean isMotilityAbnormalAlert = false;
    int motilityAbnormalAlert = 0;//磁电机异常告警：0 电机正常，无告警 1、电机异常，有告警
    int motilityAbnormalAlertParam3 = 0;
    /**
     * Written only when closeType is non-zero, so it keeps the last countdown after closeType
     * returns to 0.
     */
    int closeTime = 0;
    int closeType = 0;
    /**
     * Bit 30 of the y_vel word; altitude and track angle below are refreshed only while this is
     * true.
     */
    private boolean isSuportAltTrackAngle;//0代表不支持 1代表支持
    private int aircraftAltitude;//无人机海拔
    /**
     * Twelve bits of y_vel (18 to 29), so 0 to 4095; in tenths of a degree, 3600 means 360.0
     * degrees.
     */
    private int aircraftTrackAngle;//无人机航向角
    /**
     * Copied as-is from the message's time_usec field.
     */
    long lastAgeDate;//飞行器时间
    /*退出力竭模式 震动*/
    boolean airGrandeSecousse = false;
    /**
     * Low 16 bits of the integer part of x_vel, so its range is 0 to 65535.
     */
    int bat_power = 0;

    public AirMode(AlretraDrone myDrone) {
        super(myDrone);
    }
    /**
     * Entry point for each quad status message; the whole update runs in setH501mCurrentMode.
     */
    public void setCurrentMode(msg_alretra_quad_status quad_status) {
        setH501mCurrentMode(quad_status);
    }

    /**
     * Returns 1 when a detect mode is active or any of three debug preferences is set, and 0
     * otherwise. The bitmap preference defaults to true, so on a device that has never stored it
     * the result is 1 even with no detect mode active.
     */
    public int getDecodeStatus() {

        boolean isShowHistogram = PreferencesUtils.getInstance().getBoolean(Constants.IS_SHOW_CALHISTOGRAM, false);
        boolean isSaveBitmap = PreferencesUtils.getInstance().getBoolean(Constants.SAVE_FPV_BITMAP, true);
        if (isDetectRunning() || PreferencesUtils.getInstance().getBoolean(Constants.SHOW_INDOOR_DETECTION_TEST,
                false) || isShowHistogram || isSaveBitmap) {
            //需要显示测试信息，传给sdk 用于算灰度值
            return 1;
        }
        return 0;
    }

    /**
     * Runs the full update for one status message: motor transitions first, then storing the
     * message and the battery function, then mode decoding, the per-mode flags and events, and
     * finally the optional flight-record upload. Each block compares against state left by the
     * previous message, so the order matters.
     */
    private void setH501mCurrentMode(msg_alretra_quad_status quad_status) {
        int mode = quad_status.quad_mode_status;
        // recording_status carries the motor state here; values other than 3, 4 and 5 leave
        // motorStatus and the heartbeat flag unchanged.
        short isPlayer = quad_status.recording_status;
        // 3 stops the motors: it clears the heartbeat running flag, stops the tracking report and
        // sends the motor-stop event.
        if (isPlayer == 3) {//motor_status
            motorStatus = 3;
            myDrone.airHeartBeat.setMotorRunning(false);
            app.mTrackUtil.setShenQiongReporting(false);//马达停止，停止上报
            myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_MOTOR_STOP, CommonNotify.DEFAUL);
        } else if (isPlayer == 4) {
            // The altitude tip fires only on a change from stopped (3) to running or critical, not
            // on repeated messages.
            if (motorStatus == 3) {
                myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_AIR_ALTITUDE_HIGH_VTIP, CommonNotify.DEFAUL);
            }
            myDrone.airHeartBeat.setMotorRunning(true);
            // motorStatus is still the previous value here, so the stored flight counter rises by
            // one per change into state 4. For example, the sequence 3, 4, 4, 3, 4 adds 2.
            if (AirType.isMiniPlaneType(myDrone)) {
                if (motorStatus != 4) {
                    int flight_count_census = PreferencesUtils.getInstance().getInt("FLIGHT_COUNT_CENSUS", 0);
                    PreferencesUtils.getInstance().putInt("FLIGHT_COUNT_CENSUS", ++flight_count_census);
                }
            }
            if (AirType.isAssistedFlightPlaneType(myDrone)) {
                if (motorStatus != 4) {
                    myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ASSISTED_FLIGHT_TIP, CommonNotify.DEFAUL);
                }
            }
            // Assigned only after the checks above, which must see the old value.
            motorStatus = 4;
            myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_MOTOR_START, CommonNotify.DEFAUL);
        } else if (isPlayer == 5) {
            // 5 marks the motors as not running in the heartbeat and sends the critical-motor
            // event.
            if (motorStatus == 3) {
                myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_AIR_ALTITUDE_HIGH_VTIP, CommonNotify.DEFAUL);
            }
            myDrone.airHeartBeat.setMotorRunning(false);
            motorStatus = 5;
            myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_MOTOR_CRITICAL, CommonNotify.DEFAUL);
        }
        // Stored before the mode is decoded, so getQuad_status already returns this message to any
        // listener of the events sent below.
        setQuad_status(quad_status);
        // Skipped when the model name is null or equals one particular name. For one select mode
        // the battery function uses 2 bits of target_component, and otherwise 3 bits. For example,
        // target_component 22 shifted right by 2 gives 5, which yields 1 with the 2-bit mask and 5
        // with the 3-bit mask.
        if(null!=myDrone.airBaseParameters.getModelName() && !"ZinoPro+".equals(myDrone.airBaseParameters.getModelName())){
            if("H517A".equals(myDrone.airBaseParameters.getAirSelectMode())){
                myDrone.battery.setBatteryFunction((quad_status.target_component >> 2 & 0x3));
            }else {
                myDrone.battery.setBatteryFunction((quad_status.target_component >> 2 & 0x7));
            }
        }
        // Bit 7 of the mode flags head mode off. Subtracting 128 clears it, so raw 133 becomes
        // mode 5 with head mode off, and raw 5 stays 5 with head mode on.
        if 
                ((mode >> 7 & 1) == 1) {     //aplus 控制器去头模式点亮
            mode = mode - 128;
            isHeadMode = false;
            myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_NO_HEAD_MODE, CommonNotify.DEFAUL);
        } else {
            isHeadMode = true;
            myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_HEAD_MODE, CommonNotify.DEFAUL);
        }
        // Shows an 8-second suggestion only on entering mode 10, compared with the previous
        // airCurrentMode, while the GPS signal status is 0.
        if(mode==10&&airCurrentMode!=10&&myDrone.airGPS.getGpsSignalStatus()==0){
            commNotify(app.getString(R.string.switch_land_mode), 8000, AnimMessage.SUGGEST_TYPE);
        }

        // This test needs the previous airCurrentMode, so it must run before the assignment. Both
        // branches store the new mode and differ only in the beginner event.
        if (airCurrentMode == 3 && (mode == 16 || mode == 2) && myDrone.airMode.isBeginnerMode()) {//新手模式  强制手动降落  通知app处理
            airCurrentMode = mode;
            myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.BEGINNER_HOMEPOINT, CommonNotify.DEFAUL);
        } else {
            airCurrentMode = mode;

        }
        // Sent on every message, whether or not the mode changed.
        myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_AIL_MODE, CommonNotify.DEFAUL);
        // Each mode flag below is recomputed and its yes or no event is resent on every message,
        // not only when the flag changes.
        if (airCurrentMode == 6) {
            isWaypointMode = true;
            myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_YES_WAYPOINTMODE,  CommonNotify.DEFAUL);
        } else {
            isWaypointMode = false;
            myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_NO_WAYPOINTMODE, CommonNotify.DEFAUL);
        }
        if (airCurrentMode == 5) {
            isFollowMode = true;
            myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_YES_FOLLOW_MODE, CommonNotify.DEFAUL);
        } else {
            isFollowMode = false;
            myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_NO_FOLLOW_MODE, CommonNotify.DEFAUL);
        }
        // Leaving mode 21 clears both tip flags, and resets detectStateMode only when it was 1.
        if (airCurrentMode != 21) {
            if (isTipImageWrapping || isTipFllow) {
                isTipImageWrapping = false;
                isTipFllow = false;
            }
            if (myDrone.airMode.detectStateMode == 1) {
                //降落的时候切月动力点
                myDrone.airMode.detectStateMode = 0;
            }
        }
        // Uses the variant that ignores isBackArriveHead. The "no detect" event is sent only when
        // detectRunning was true before, so it fires once per exit.
        if (isDetectRunningTemp()) {
            detectRunning = true;
            myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_YES_DETECT_MODE, CommonNotify.DEFAUL);
        } else if (detectRunning) {
            detectRunning = false;
            myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_NO_DETECT_MODE,  CommonNotify.DEFAUL);
        }


        if (airCurrentMode == 7) {
            isSurroundFly = true;
            myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_YES_SURROUND_FLY, CommonNotify.DEFAUL);
        } else {
            myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_NO_SURROUND_FLY, CommonNotify.DEFAUL);
            isSurroundFly = false;
        }

        if (airCurrentMode == 2) {
            isGPSMode = true;
            myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_GPS_MODE, CommonNotify.DEFAUL);
        } else {
            isGPSMode = false;
        }

        // The image-wrapping flag set in detectStatus lasts only while the mode stays 17.
        if (airCurrentMode != 17 && imageWrapping) {
            imageWrapping = false;
        }


        // Sent on every message; a good GPS signal gives one of two mode events depending on the
        // heartbeat motor flag, and a weak signal gives the weak-GPS event.
        if (myDrone.airGPS.isGpsSignalGood()) {
            if (myDrone.airHeartBeat.isMotorRunning()) {
                myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_CURRENT_MODE, CommonNotify.DEFAUL);
            } else {
                myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_MOTOR_STOP_MODE, CommonNotify.DEFAUL);
            }
        } else {
            myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_WEAK_GPS, CommonNotify.DEFAUL);
        }
        // Uploads a flight record only when all of these hold: Utils.isFastLastflytimemsg(5000)
        // returns false, no upload has succeeded yet, the motors are in the rotating state, the
        // fly count is non-zero, an activation SN exists, and either a control SN exists or the
        // select mode is one of the detect types.
        if (!Utils.isFastLastflytimemsg(5 * 1000) && !isSubmitedLastflytimemsg && motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.getValue() && myDrone.droneFallLog.getFlyNumber() != 0 && !TextUtils.isEmpty(myDrone.airBaseParameters.activationSN)
                && (!TextUtils.isEmpty(myDrone.airBaseParameters.controlSN) || AirType.isDetect517or117PlaneType(myDrone.airBaseParameters.getAirSelectMode()))) {//飞行中上报一次飞行记录
            // Missing user info or remote SN are sent as empty strings rather than left out, so
            // the form always has the same keys.
            Map<String, String> map = new HashMap<>();
            UserInfoResponse userInfo = PreferencesUtils.getInstance().getPrefUserInfo();
            if (userInfo != null) {
                map.put("email", userInfo.getEmail());
            } else {
                map.put("email", "");
            }
            if (!TextUtils.isEmpty(myDrone.airBaseParameters.controlSN)) {
                map.put("remote_sn", myDrone.airBaseParameters.getControlSN());
            } else {
                map.put("remote_sn", "");
            }
            map.put("serial_number", myDrone.airBaseParameters.getActivationSN());
            map.put("type", "lastflytimemsg");
            String country = PreferencesUtils.getInstance().getString(Constants.ALRETRA_COUNTRY_NAME, "");
            String city = PreferencesUtils.getInstance().getString(Constants.ALRETRA_COUNTRY_CITY, "");
            String street = PreferencesUtils.getInstance().getString(Constants.ALRETRA_COUNTRY_STREET, "");
            String lat = PreferencesUtils.getInstance().getString(Constants.ALRETRA_COUNTRY_LAT, "");
            String lon = PreferencesUtils.getInstance().getString(Constants.ALRETRA_COUNTRY_LON, "");
            // The fields are joined with plus signs. With no stored location it reads
            // "+++(,)+SysFaultstate:" followed by the sensors-present value, then
            // "+SysHealthstate:" and the sensors-health value.
            String description = country + "+" + city + "+" + street + "+(" + lat + "," + lon + ")" + "+SysFaultstate:" + myDrone.airSysStatus.getSensors_present() + "+SysHealthstate:" + myDrone.airSysStatus.getSensors_health();
            map.put("description", description);
            // Numbers are turned into strings by concatenating with an empty string.
            map.put("CumulativeFlyTime", myDrone.airBaseParameters.getTotalFlyTime() + "");
            map.put("CumulativeFlyNum", myDrone.droneFallLog.getFlyNumber() + "");
            map.put("addtime", TimeUtil.strFormatData(TimeUtil.dateFormatYMDHMS, System.currentTimeMillis()));
            // isSubmitedLastflytimemsg changes only inside this callback, so it stays false until
            // the reply is handled.
            OkHttpUtil.getInstance().postBody("https://dl.drone-vendor.example/index/api/droneLog.html", map, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // Resetting to false lets the next qualifying status message try the upload
                    // again.
                    isSubmitedLastflytimemsg = false;
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    String str = response.body().string();
                    BaseResponseBean<String> mBaseBean = null;
                    try {

                        // The body is parsed as a generic response with a string payload. Only a
                        // code of 1 marks the upload done, and any exception during parsing leaves
                        // the flag false.
                        mBaseBean=new Gson().fromJson(str,new TypeToken<BaseResponseBean<String>>(){}.getType());
                        isSubmitedLastflytimemsg = mBaseBean.getCode()==1;
                        LogX.e("droneLog = "+mBaseBean);
                    } catch (Exception e) {
                        e.printStackTrace();
                        isSubmitedLastflytimemsg = false;
                    }
                }
            });
        }
    }

    /**
     * Maps the confirmation of a command-long reply to the matching mode-finished event. On
     * aircraft where AirType.isH717Type is true it also sends DETECT_STATUS with (param1, param2)
     * for most modes, and param7 equal to 2 marks completion. On other aircraft only finish events
     * are sent: circle and rotation finish when param7 is 1, and the rest when it is 2.
     */
    public void detectStatus( final msg_command_long msg) {
        LogX.e("跟踪状态======" + msg.param1 + " ==" + msg.confirmation);
        if (AirType.isH717Type(myDrone)) {
            if (msg.confirmation == AirModeConstantH501M.OriginalityMode.CLIMB_TO_SKY_DIGICAM.getValue()) {
                DetectStatusBean bean = new DetectStatusBean((int) msg.param1, (int) msg.param2);
                myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.DETECT_STATUS, bean);
                if (msg.param7 == 2.0f) {
                    // Unlike the other finish events, this one carries param7 as its payload
                    // instead of the default notify value.
                    myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_ORIGINALITY_ROCKET_FINISH, msg.param7);
                }
            } else if (msg.confirmation == AirModeConstantH501M.OriginalityMode.CIRCLE_DIGICAM.getValue()) {//环绕
                if (msg.param7 == 2.0f) {
                    myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_ORIGINALITY_CIRCLE_FINISH, CommonNotify.DEFAUL);
                }
            } else if (msg.confirmation == AirModeConstantH501M.OriginalityMode.ROTATION_DIGICAM.getValue()) {//原地环拍
                if (msg.param7 == 2.0f) {
                    myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_FULL_SCENRY_FINISH, CommonNotify.DEFAUL);
                }
            } else if (msg.confirmation == AirModeConstantH501M.OriginalityMode.GO_AWAY.getValue()) {//飞离
                DetectStatusBean bean = new DetectStatusBean((int) msg.param1, (int) msg.param2);
                myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.DETECT_STATUS, bean);
                if (msg.param7 == 2.0f) {
                    myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ORIGINALITY_GO_AWAY_FINISH, CommonNotify.DEFAUL);

                }
            } else if (msg.confirmation == AirModeConstantH501M.OriginalityMode.GREAT_MASTER_LENS.getValue()) {//大师镜头
                DetectStatusBean bean = new DetectStatusBean((int) msg.param1, (int) msg.param2);
                myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.DETECT_STATUS, bean);
                if (msg.param7 == 2.0f) {
                    myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ORIGINALITY_MASTER_LENS_FINISH, CommonNotify.DEFAUL);

                }
            } else if (msg.confirmation == AirModeConstantH501M.OriginalityMode.DRIFT_DIGICAM.getValue()) {//漂移
                DetectStatusBean bean = new DetectStatusBean((int) msg.param1, (int) msg.param2);
                myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.DETECT_STATUS, bean);
                if (msg.param7 == 2.0f) {
                    myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ORIGINALITY_DRIFT_FINISH, CommonNotify.DEFAUL);

                }
            } else if (msg.confirmation == AirModeConstantH501M.OriginalityMode.CIRCLE_DELAY_DIGICAM.getValue()) {//定点延时环绕
                // The image-wrapping flag is only set while the current mode is 17, so a reply
                // seen in another mode leaves it untouched.
                if (airCurrentMode == 17) {
                    imageWrapping = true;
                }
                DetectStatusBean bean = new DetectStatusBean((int) msg.param1, (int) msg.param2);
                myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.DETECT_STATUS, bean);
                if (msg.param7 == 2.0f) {
                    myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.SURROUND_DELAY_FINISH, CommonNotify.DEFAUL);

                }
            } else if (msg.confirmation == AirModeConstantH501M.OriginalityMode.ELLIPSE.getValue()) {//椭圆环绕
                DetectStatusBean bean = new DetectStatusBean((int) msg.param1, (int) msg.param2);
                myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.DETECT_STATUS, bean);
                if (msg.param7 == 2.0f) {
                    myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ELLIPS_FINISH, CommonNotify.DEFAUL);

                }
            } else if (msg.confirmation == AirModeConstantH501M.OriginalityMode.DETECT_SEND.getValue()) {
                detectStateMode = (int) msg.param6;
                // When param7 is 1, the status code is replaced by 101 and param2 is kept;
                // otherwise both values pass through unchanged.
                if (msg.param7 == 1) {//oCentre
                    DetectStatusBean bean = new DetectStatusBean(101, (int) msg.param2);
                    myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.DETECT_STATUS, bean);
                } else {
                    DetectStatusBean bean = new DetectStatusBean((int) msg.param1, (int) msg.param2);
                    myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.DETECT_STATUS, bean);
                }
            } else if (msg.confirmation == AirModeConstantH501M.OriginalityMode.AUTO_PARK_SEND.getValue()) {
                //param7: 1 开始   2 开始前选中   3 停指回零
                myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.AUTO_PARK_STATUS, (int) msg.param7);
            }
            // Every confirmation other than DETECT_SEND, including ones not matched above, resets
            // detectStateMode to 0.
            if (msg.confirmation != AirModeConstantH501M.OriginalityMode.DETECT_SEND.getValue()) {
                detectStateMode = 0;//停止发送探测点
            }
        } else {
            // On the non-H717 branch the payload is always the default notify value, and unmatched
            // confirmations do nothing.
            if ((msg.confirmation == AirModeConstantH501M.OriginalityMode.CLIMB_TO_SKY_DIGICAM.getValue()) && (msg.param7 == 2.0f)) {
                    myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_ORIGINALITY_ROCKET_FINISH, CommonNotify.DEFAUL);
            } else if (msg.confirmation == AirModeConstantH501M.OriginalityMode.CIRCLE_DIGICAM.getValue() && msg.param7 == 1) {//环绕
                    myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_ORIGINALITY_CIRCLE_FINISH, CommonNotify.DEFAUL);
            } else if (msg.confirmation == AirModeConstantH501M.OriginalityMode.ROTATION_DIGICAM.getValue() && msg.param7 == 1) {//原地环拍
                    myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_FULL_SCENRY_FINISH, CommonNotify.DEFAUL);
            } else if (msg.confirmation == AirModeConstantH501M.OriginalityMode.GO_AWAY.getValue() && msg.param7 == 2.0f) {//飞离
                    myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ORIGINALITY_GO_AWAY_FINISH, CommonNotify.DEFAUL);

            } else if (msg.confirmation == AirModeConstantH501M.OriginalityMode.GREAT_MASTER_LENS.getValue() && msg.param7 == 2.0f) {//大师镜头
                    myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ORIGINALITY_MASTER_LENS_FINISH, CommonNotify.DEFAUL);

            } else if (msg.confirmation == AirModeConstantH501M.OriginalityMode.DRIFT_DIGICAM.getValue() && msg.param7 == 2.0f) {//漂移
                    myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ORIGINALITY_DRIFT_FINISH, CommonNotify.DEFAUL);

            } else if (msg.confirmation == AirModeConstantH501M.OriginalityMode.CIRCLE_DELAY_DIGICAM.getValue() && msg.param7 == 2.0f) {//定点延时环绕
                    myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.SURROUND_DELAY_FINISH, CommonNotify.DEFAUL);
            }
        }
    }

    /**
     * Each float field is turned back into its raw 32-bit pattern with Float.floatToIntBits, and
     * then bit fields are cut out with shifts and masks. It sends CLOSE_AIR first and
     * AVOIDANCE_STATUS last, and the second event's listeners read the refreshed values through
     * the getters.
     */
    public void powerMode(msg_control_system_state msg) {
        int airTag1 = Float.floatToIntBits(msg.x_acc);
        // For example, if x_acc carries 0x0305, closeType is 3 and closeTime is 5. If it carries
        // 0x0005, closeType is 0 and closeTime is left unchanged.
        closeType = (airTag1 >> 8) & 0xff;//关机 熄灭的图标
        if (closeType != 0) {
            closeTime = airTag1 & 0xff;//关机的倒计时
        }
        myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.CLOSE_AIR, closeType);
        int airTag2 = Float.floatToIntBits(msg.y_acc);
        // Only the low 8 bits are kept, so the value read from a message is between 0 and 255.
        avoidanceStatus = airTag2 & 0XFF;//飞机避障状态 0为正常 -1为需要告警 大于0 需要减速 值为减速的百分比


        smQStatus = (airTag2 >> 8) & 0X1;//Q方向避障功能使能 0 关闭 1 开启
        smHStatus = (airTag2 >> 9) & 0X1;//U方向避障功能使能 0 关闭 1 开启 (避障)
        smLStatus = (airTag2 >> 10) & 0X1;//D方向避障功能使能 0 关闭 1 开启 (避障)
        smRStatus = (airTag2 >> 11) & 0X1;//R方向避障功能使能 0 关闭 1 开启 (避障)
        smSStatus = (airTag2 >> 12) & 0X1;//S方向避障功能使能 0 关闭 1 开启 (避障)
        smXStatus = (airTag2 >> 13) & 0X1;//X方向避障功能使能 0 关闭 1 开启 (避障)
        tofQStatus = (airTag2 >> 14) & 0X1;//前方障碍物距离状态
        tofHStatus = (airTag2 >> 15) & 0X1;//上方障碍物距离状态
        tofLStatus = (airTag2 >> 16) & 0X1;//下方障碍物距离状态
        tofRStatus = (airTag2 >> 17) & 0X1;//右方障碍物距离状态
        tofSStatus = (airTag2 >> 18) & 0X1;//右后方障碍物距离状态
        tofXStatus = (airTag2 >> 19) & 0X1;//左后方障碍物距离状态
        glStatus = (airTag2 >> 20) & 0x1;//光流功能开关 0 关 1 开
        avoidanceLight = (airTag2 >> 21) & 0x1;//外部障碍物灯 0-关 1-开
        // Three bits (22 to 24), so the value is 0 to 7.
        avoidanceTips = (airTag2 >> 22) & 0x7;//避障状态提醒： 0 -无提醒 1-前方避障 2-后方避障 3 侧前方避障 4侧后方避障 5 底部避障 6 超声波避障 7 综合(包含所有)
        shijueState = (airTag2 >> 25) & 0x1;//视觉模块状态： 0 正常，1异常
        // Two bits (26 and 27), so the value is 0 to 3.
        isStrongWind = (airTag2 >> 26) & 0x3;//0表示无风 1表示有风 2表示阵风
        isStronginterference = (airTag2 >> 28) & 0x1;//0正常 1 强磁
        tipRecalibrationImu = (airTag2 >> 29) & 0x1;//1 需要重新校准IMU
        isBeginnerMode = ((airTag2 >> 30) & 0x1) == 1;


        // Third packed word. Bit 7 is the support flag, and bits 0 to 6 hold the remaining
        // seconds, so the range is 0 to 127.
        int param3Data = Float.floatToIntBits(msg.z_acc);
        isSuportExhaustionMode = (((param3Data >> 7) & 0x1) == 1);//是否支持降级模式
        if (isSuportExhaustionMode) {//如果不支持参数无效
            exhaustionModeTimes = param3Data & 0x7f;//当前剩余平飞模式切换的时间 0-127 s
            isInExhaustionMode = ((param3Data >> 8) & 0x1) == 1;//1：力竭模式开启，0：力竭模式正常
        }
        gpsAnomaly = (((param3Data >> 9) & 0x1) == 1);//0 定位正常 1 定位异常
        batForbidfly = (((param3Data >> 10) & 0x1) == 1);//0 允许起飞 1 不允许起飞
        // The same bit is stored both as a boolean and as a 0 or 1 int, for the two getters.
        int tempIsModifiedBattery = ((param3Data >> 11) & 0x1);
        isModifiedBattery = (tempIsModifiedBattery == 1);//0 是官方电池 1非官方电池
        isModifiedBatteryInt = tempIsModifiedBattery;
        // The whole z_acc word is kept, so callers can inspect bits not decoded here.
        motilityAbnormalAlertParam3 = param3Data;
        motilityAbnormalAlert = (int) ((param3Data >> 12) & 0x1);//磁电机异常告警：0 电机正常，无告警 1、电机异常，有告警
        isMotilityAbnormalAlert = (motilityAbnormalAlert == 1);
        // Three bits (13 to 15), so 0 to 7, although only 0 to 2 are described.
        volDiffStatus = ((param3Data >> 13) & 0x7);//电池状态 0：正常 1：电压压差大告警 2：接口状态异常告警
        airGrandeSecousse = (((param3Data >> 16) & 0x1) == 1);//0 无告警，1 开启
        batAdaptiveProtectionSwitch = ((param3Data >> 17) & 0x1);//0 不启用 1启用


        lastAgeDate = msg.time_usec;//时间戳
        // The float is cast to int, which drops the fraction, and only the low 16 bits are kept.
        // For example, 1234.9 becomes 1234, and -1.0 becomes -1 and then 65535.
        bat_power = ((int) msg.x_vel) & 0xffff;
        int param5Data = Float.floatToIntBits(msg.y_vel);
        // With the support bit set, altitude is bits 1 to 17 and track angle is bits 18 to 29. For
        // example, the bits 0x40000000, plus 1800 shifted left by 18, plus 250 shifted left by 1,
        // give altitude 250 and angle 1800, which is 180.0 degrees.
        isSuportAltTrackAngle = (((param5Data >> 30) & 0x1) == 1);//0代表不支持 1代表支持
        if (isSuportAltTrackAngle) {//如果不支持 无人机海拔和无人机航向角为无效参数
            aircraftAltitude = (param5Data >> 1) & 0x1ffff;//无人机海拔,单位米
            aircraftTrackAngle = (param5Data >> 18) & 0xfff;//0.1精度 0-360°
        }


        // The payload is closeType even for the avoidance event, so listeners must read the
        // avoidance fields through the getters.
        myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.AVOIDANCE_STATUS, closeType);
    }

    /**
     * Wraps a text tip, its display time in milliseconds and its type into a NotifyBean and sends
     * it as a tips event.
     */
    private void commNotify(String data, int showTime, int type) {
        NotifyBean notifyBean = new NotifyBean(data, type, showTime);
        myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_TIPS, notifyBean);
    }

    /**
     * Mode from the last status message, with the head-mode bit (bit 7) already removed, so values
     * are below 128 when that byte is unsigned.
     */
    public int getAirCurrentMode() {
        return airCurrentMode;
    }


    /**
     * Last altitude reported while support was on, in metres; it is 0 if support was never
     * reported.
     */
    public int getAircraftAltitude() {
        return aircraftAltitude;
    }

    /**
     * In tenths of a degree, for example 900 means 90.0 degrees.
     */
    public int getAircraftTrackAngle() {
        return aircraftTrackAngle;
    }

    public int getAvoidanceLight() {
        return avoidanceLight;
    }

    public int getAvoidanceStatus() {
        return avoidanceStatus;
    }

    public int getAvoidanceTips() {
        return avoidanceTips;
    }

    public int getBatAdaptiveProtectionSwitch() {
        return batAdaptiveProtectionSwitch;
    }

    public int getBat_power() {
        return bat_power;
    }

    /**
     * Can be stale: powerMode leaves it unchanged whenever closeType is 0.
     */
    public int getCloseTime() {
        return closeTime;
    }

    public int getCloseType() {
        return closeType;
    }

    public int getCurrentBackType() {
        return currentBackType;
    }

    public int getDetectStateMode() {
        return detectStateMode;
    }

    /**
     * Kept from the last message that had the support bit set.
     */
    public int getExhaustionModeTimes() {
        return exhaustionModeTimes;
    }

    public int getGlStatus() {
        return glStatus;
    }

    public int getIsModifiedBatteryInt() {
        return isModifiedBatteryInt;
    }

    public int getIsStrongWind() {
        return isStrongWind;
    }

    public int getIsStronginterference() {
        return isStronginterference;
    }

    public long getLastAgeDate() {
        return lastAgeDate;
    }

    public int getMotilityAbnormalAlert() {
        return motilityAbnormalAlert;
    }

    /**
     * Raw z_acc word from the last powerMode call, not only the motor alert bit.
     */
    public int getMotilityAbnormalAlertParam3() {
        return motilityAbnormalAlertParam3;
    }

    /**
     * 3 stopped, 4 running or 5 critical, as set from recording_status.
     */
    public int getMotorStatus() {
        return motorStatus;
    }

    /**
     * Null until the first status message arrives.
     */
    public msg_alretra_quad_status getQuad_status() {
        return quad_status;
    }

    public int getShijueState() {
        return shijueState;
    }

    public int getSmHStatus() {
        return smHStatus;
    }

    public int getSmLStatus() {
        return smLStatus;
    }

    public int getSmQStatus() {
        return smQStatus;
    }

    public int getSmRStatus() {
        return smRStatus;
    }

    public int getSmSStatus() {
        return smSStatus;
    }

    public int getSmXStatus() {
        return smXStatus;
    }

    public int getTipRecalibrationImu() {
        return tipRecalibrationImu;
    }

    public int getTofHStatus() {
        return tofHStatus;
    }

    public int getTofLStatus() {
        return tofLStatus;
    }

    public int getTofQStatus() {
        return tofQStatus;
    }

    public int getTofRStatus() {
        return tofRStatus;
    }

    public int getTofSStatus() {
        return tofSStatus;
    }

    public int getTofXStatus() {
        return tofXStatus;
    }

    public int getVolDiffStatus() {
        return volDiffStatus;
    }

    public boolean isAirGrandeSecousse() {
        return airGrandeSecousse;
    }

    public boolean isAirLockStatus() {
        return airLockStatus;
    }

    public boolean isAutoParking() {
        return isAutoParking;
    }

    public boolean isBackArriveHead() {
        return isBackArriveHead;
    }

    public boolean isBatForbidfly() {
        return batForbidfly;
    }

    public boolean isBeginnerMode() {
        return isBeginnerMode;
    }

    /**
     * True in modes 19, 11, 20, 30, 22 and 21, or when image wrapping is on, or when
     * isBackArriveHead is set. getDecodeStatus uses this version.
     */
    public boolean isDetectRunning() {
        return ((airCurrentMode == 19)
                || (airCurrentMode == 11) || (airCurrentMode == 20)
                || (airCurrentMode == 30) || (airCurrentMode == 22)
                || (airCurrentMode == 21) || isBackArriveHead || imageWrapping);
    }
    //不受低电量返航的影响
    public boolean isDetectRunningTemp() {
        // Same mode list as isDetectRunning, but without isBackArriveHead. setH501mCurrentMode
        // uses this version to drive the detect events.
        return ((airCurrentMode == 19)
                || (airCurrentMode == 11) || (airCurrentMode == 20)
                || (airCurrentMode == 30) || (airCurrentMode == 22)
                || (airCurrentMode == 21) || imageWrapping);
    }

    public boolean isFollowMode() {
        return isFollowMode;
    }

    public boolean isGPSMode() {
        return isGPSMode;
    }

    public boolean isGpsAnomaly() {
        return gpsAnomaly;
    }

    public boolean isHeadMode() {
        return isHeadMode;
    }

    public boolean isImageWrapping() {
        return imageWrapping;
    }

    public boolean isInExhaustionMode() {
        return isInExhaustionMode;
    }

    public boolean isModifiedBattery() {
        return isModifiedBattery;
    }

    public boolean isMotilityAbnormalAlert() {
        return isMotilityAbnormalAlert;
    }

    public boolean isRecord() {
        return isRecord;
    }


    public boolean isReturnBackMode() {
        return isReturnBackMode;
    }

    /**
     * Stays true after one successful upload for the life of this object, unless
     * setSubmitedLastflytimemsg resets it.
     */
    public boolean isSubmitedLastflytimemsg() {
        return isSubmitedLastflytimemsg;
    }

    public boolean isSuportAltTrackAngle() {
        return isSuportAltTrackAngle;
    }

    public boolean isSuportExhaustionMode() {
        return isSuportExhaustionMode;
    }

    public boolean isSurroundFly() {
        return isSurroundFly;
    }

    public boolean isTestTag() {
        return testTag;
    }

    public boolean isTipFllow() {
        return isTipFllow;
    }

    public boolean isTipImageWrapping() {
        return isTipImageWrapping;
    }

    public boolean isUnLockWaitTime() {
        return unLockWaitTime; }

    public boolean isUserReturnBackTag() {
        return isUserReturnBackTag;
    }

    public boolean isWaypointMode() {
        return isWaypointMode;
    }


    public void setAirGrandeSecousse(boolean airGrandeSecousse) {
        this.airGrandeSecousse = airGrandeSecousse;
    }

    public void setAirLockStatus(boolean airLockStatus) {
        this.airLockStatus = airLockStatus;
    }

    public void setAircraftAltitude(int aircraftAltitude) {
        this.aircraftAltitude = aircraftAltitude;
    }

    public void setAircraftTrackAngle(int aircraftTrackAngle) {
        this.aircraftTrackAngle = aircraftTrackAngle;
    }

    public void setAutoParking(boolean autoParking) {
        isAutoParking = autoParking;
    }

    public void setAvoidanceLight(int avoidanceLight) {
        this.avoidanceLight = avoidanceLight;
    }

    public void setAvoidanceTips(int avoidanceTips) {
        this.avoidanceTips = avoidanceTips;
    }

    public void setBackArriveHead(boolean backArriveHead) {
        isBackArriveHead = backArriveHead;
    }

    public void setBatAdaptiveProtectionSwitch(int batAdaptiveProtectionSwitch) {
        this.batAdaptiveProtectionSwitch = batAdaptiveProtectionSwitch;
    }

    public void setBatForbidfly(boolean batForbidfly) {
        this.batForbidfly = batForbidfly;
    }

    public void setBat_power(int bat_power) {
        this.bat_power = bat_power;
    }

    public void setBeginnerMode(boolean beginnerMode) {
        isBeginnerMode = beginnerMode;
    }

    public void setCurrentBackType(int currentBackType) {
        this.currentBackType = currentBackType;
    }

    /**
     * The next non-DETECT_SEND reply on the H717 branch, or a status message outside mode 21 while
     * this is 1, resets it to 0.
     */
    public void setDetectStateMode(int detectStateMode) {
        this.detectStateMode = detectStateMode;
    }

    public void setExhaustionModeTimes(int exhaustionModeTimes) {
        this.exhaustionModeTimes = exhaustionModeTimes;
    }

    public void setFollowMode(boolean followMode) {
        isFollowMode = followMode;
    }

    public void setGPSMode(boolean GPSMode) {
        isGPSMode = GPSMode;
    }

    public void setGpsAnomaly(boolean gpsAnomaly) {
        this.gpsAnomaly = gpsAnomaly;
    }

    /**
     * Affects both detect-running checks right away. The next status message clears it again
     * unless the mode is 17.
     */
    public void setImageWrapping(boolean imageWrapping) {
        this.imageWrapping = imageWrapping;
    }

    public void setInExhaustionMode(boolean inExhaustionMode) {
        isInExhaustionMode = inExhaustionMode;
    }

    public void setIsModifiedBatteryInt(int isModifiedBatteryInt) {
        this.isModifiedBatteryInt = isModifiedBatteryInt;
    }

    public void setIsStrongWind(int isStrongWind) {
        this.isStrongWind = isStrongWind;
    }

    public void setIsStronginterference(int isStronginterference) {
        this.isStronginterference = isStronginterference;
    }

    public void setLastAgeDate(long lastAgeDate) {
        this.lastAgeDate = lastAgeDate;
    }

    public void setModifiedBattery(boolean modifiedBattery) {
        isModifiedBattery = modifiedBattery;
    }

    public void setMotilityAbnormalAlert(int motilityAbnormalAlert) {
        this.motilityAbnormalAlert = motilityAbnormalAlert;
    }

    public void setMotilityAbnormalAlert(boolean motilityAbnormalAlert) {
        isMotilityAbnormalAlert = motilityAbnormalAlert;
    }

    public void setMotilityAbnormalAlertParam3(int motilityAbnormalAlertParam3) {
        this.motilityAbnormalAlertParam3 = motilityAbnormalAlertParam3;
    }

    /**
     * The next status message compares against this value, so setting 3 here makes the next 4
     * count as a fresh start.
     */
    public void setMotorStatus(int motorStatus) {
        this.motorStatus = motorStatus;
    }

    public void setQuad_status(msg_alretra_quad_status quad_status) {
        this.quad_status = quad_status;
    }

    public void setRecord(boolean record) {
        isRecord = record;
    }

    public void setReturnBackMode(boolean returnBackMode) {
        isReturnBackMode = returnBackMode;
    }

    public void setShijueState(int shijueState) {
        this.shijueState = shijueState;
    }

    /**
     * Passing false allows another flight-record upload on the next qualifying status message.
     */
    public void setSubmitedLastflytimemsg(boolean submitedLastflytimemsg) {
        isSubmitedLastflytimemsg = submitedLastflytimemsg;
    }

    public void setSuportAltTrackAngle(boolean suportAltTrackAngle) {
        isSuportAltTrackAngle = suportAltTrackAngle;
    }

    public void setSuportExhaustionMode(boolean suportExhaustionMode) {
        isSuportExhaustionMode = suportExhaustionMode;
    }

    public void setSurroundFly(boolean surroundFly) {
        isSurroundFly = surroundFly;
    }

    public void setTestTag(boolean testTag) {
        this.testTag = testTag;
    }

    public void setTipFllow(boolean tipFllow) {
        isTipFllow = tipFllow;
    }

    public void setTipImageWrapping(boolean tipImageWrapping) {
        isTipImageWrapping = tipImageWrapping;
    }

    public void setTipRecalibrationImu(int tipRecalibrationImu) {
        this.tipRecalibrationImu = tipRecalibrationImu;
    }

    public void setUnLockWaitTime(boolean unLockWaitTime) {
        this.unLockWaitTime = unLockWaitTime;
    }

    public void setUserReturnBackTag(boolean userReturnBackTag) {
        isUserReturnBackTag = userReturnBackTag;
    }

    public void setVolDiffStatus(int volDiffStatus) {
        this.volDiffStatus = volDiffStatus;
    }

    public void setWaypointMode(boolean waypointMode) {
        isWaypointMode = waypointMode;
    }

}
