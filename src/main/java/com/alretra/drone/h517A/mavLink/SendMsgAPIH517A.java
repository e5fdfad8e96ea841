/*
 * Builds MAVLink packets for the aircraft's flight controller, camera/video unit, repeater,
 * gimbal, remote controller and remote ID module, and sends each one through the drone's
 * mavLinkClient. Each public method creates a new message object and fills it from literal
 * numbers, enum values and arguments. It picks the receiving unit by setting sysid from
 * H517Constant or AirConstant, packs the message and passes the bytes to sendMavPacket, to
 * sendRelayPacker for the remote and relay, or to sendMavPacketNon4G. Many methods first check
 * TypeCommon.isInUpdate and TypeCommon.isInAblum and drop the request, without queuing it, while
 * either flag is set. Little state is shared between calls: waypointByte, the servo7 rolling
 * counter and lastServo_raw. The firmware and no-fly-area file methods build the separate steps
 * (begin, data pages, end or acknowledgement) of one transfer, and their callers must issue them
 * in sequence.
 */
package com.alretra.drone.h517A.mavLink;

import android.text.TextUtils;
import android.util.Log;

import com.MAVLink.common.msg_auth_key;
import com.MAVLink.common.msg_change_operator_control;
import com.MAVLink.common.msg_command_ack;
import com.MAVLink.common.msg_command_long;
import com.MAVLink.common.msg_control_system_state;
import com.MAVLink.common.msg_data_stream;
import com.MAVLink.common.msg_data_transmission_handshake;
import com.MAVLink.common.msg_file_transfer_protocol;
import com.MAVLink.common.msg_mission_clear_all;
import com.MAVLink.common.msg_mission_item;
import com.MAVLink.common.msg_mission_request;
import com.MAVLink.common.msg_optical_flow;
import com.MAVLink.common.msg_param_request_list;
import com.MAVLink.common.msg_param_request_read;
import com.MAVLink.common.msg_param_set;
import com.MAVLink.common.msg_param_value;
import com.MAVLink.common.msg_power_status;
import com.MAVLink.common.msg_safety_allowed_area;
import com.MAVLink.common.msg_serial_control;
import com.MAVLink.common.msg_servo_output_raw;
import com.MAVLink.common.msg_set_actuator_control_target;
import com.MAVLink.common.msg_set_mode;
import com.MAVLink.common.msg_timesync;
import com.MAVLink.common.msg_v2_extension;
import com.MAVLink.common.msg_vibration;
import com.MAVLink.common.msg_vision_position_estimate;
import com.MAVLink.alretra.msg_alretra_quad_mode;
import com.MAVLink.alretra.msg_alretra_sd_request;
import com.MAVLink.alretra.msg_alretra_sd_status;
import com.MAVLink.alretra.msg_alretra_set_wifi;
import com.briverel.hubsanlib.commonutils.LogX;
import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.h517A.common.AirConstant;
import com.alretra.drone.h517A.common.H517Constant;
import com.alretra.drone.h517A.firmwareUpdate.utils.FirmwareUtils;
import com.alretra.drone.h517A.picPre.bean.TypeCommon;
import com.alretra.drone.alretraDrone.bean.AirModeConstantH501M;
import com.alretra.drone.alretraDrone.view.widgets.H501mCloundControlView;
import com.alretra.drone.utils.Utils;
import com.alretra.drone.utils.preference.PreferencesUtils;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.bean.CommonActivation;
import com.bridalor.drone.bean.H717CameraParamenter;
import com.bridalor.utils.AirType;
import com.bridalor.utils.Constants;

import java.util.TimeZone;

/**
 * Every method reaches the link through drone.mavLinkClient, so the AlretraDrone given to the
 * constructor must already carry a connected client before any send method runs; the class itself
 * opens nothing and keeps no connection of its own.
 */
public class SendMsgAPIH517A {
    private AlretraDrone drone;
    private byte followByte = 0;
    private byte surroundByte = 0;
    /**
     * Mode byte that sendCloseWaypointMode clears bit 5 of before sending; the cleared value stays
     * in the field for later calls on this instance.
     */
    private byte waypointByte = 0;
    private byte basemode = 0;
    /**
     * Rolling counter written into servo7_raw of each gimbal packet from sendCloudPlatform; it is
     * incremented before use and reset to 0 on reaching 50000, so it cycles through 1 to 49999 and
     * then 0.
     */
    private int servo7 = 0;

    public SendMsgAPIH517A(AlretraDrone drone) {
        this.drone = drone;
    }

    //todo  拍照模式
    public void sendPhotographMode() {
        // Camera mode and shutter commands all use command 2 and differ only in param1: 0 here for
        // photo mode, 2 for recording mode, 1 to take a photo, 3 to start and 4 to stop recording.
        // All of them go to the repeater sysid with target_system 1 and target_component 100,
        // except sendSwichVideoSize.
        msg_command_long toFlyControlInfo = new msg_command_long();
        toFlyControlInfo.command = 2;
        toFlyControlInfo.param1 = 0;
        toFlyControlInfo.target_system = 1;
        toFlyControlInfo.target_component = 100;
        toFlyControlInfo.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_REPEATER();
        // Only the two mode-switch methods call obtModeSwitchRxTime after sending, so H517Constant
        // records when the last mode change went out; the shutter and recording start/stop methods
        // leave that time untouched.
        drone.mavLinkClient.sendMavPacket(toFlyControlInfo.pack());
        //确认指定已经发送,更新模式变化发送的时间
        H517Constant.INSTANCE.obtModeSwitchRxTime();
    }

    //todo  录像模式
    public void sendRecordingMode(int type) {
        // Same packet as sendPhotographMode with param1 2; the type argument is only written to
        // the log and changes nothing in what is sent.
        msg_command_long toFlyControlInfo = new msg_command_long();
        toFlyControlInfo.command = 2;
        toFlyControlInfo.param1 = 2;
        toFlyControlInfo.target_system = 1;
        toFlyControlInfo.target_component = 100;
        toFlyControlInfo.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_REPEATER();
        drone.mavLinkClient.sendMavPacket(toFlyControlInfo.pack());
        //确认指定已经发送,更新模式变化发送的时间
        H517Constant.INSTANCE.obtModeSwitchRxTime();
        LogX.e("alex.morgan log sendRecordingMode type:" + type);
    }

    //录像分辨率切换
    public void sendSwichVideoSize(int type) {
        // Unlike the other command-2 senders, this one leaves target_system and target_component
        // at the message defaults and puts the choice in param2 next to param1 9; for example,
        // type 3 sends param1 9.0 and param2 3.0.
        msg_command_long toFlyControlInfo = new msg_command_long();
        toFlyControlInfo.command = 2;
        toFlyControlInfo.param1 = 9;
        toFlyControlInfo.param2 = type;
        toFlyControlInfo.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_REPEATER();
        drone.mavLinkClient.sendMavPacket(toFlyControlInfo.pack());
        LogX.e("SendMsgAPIH517A sendSwichVideoSize");
    }

    //发送拍照指令
    public void sendPhotograph() {
        // param1 1 asks for a single still capture; sendHT016VoiceTakePhoto uses the same pair of
        // numbers, 2 and 1, as command and result of a command_ack sent to the remote instead.
        msg_command_long toFlyControlInfo = new msg_command_long();
        toFlyControlInfo.command = 2;
        toFlyControlInfo.param1 = 1;
        toFlyControlInfo.target_system = 1;
        toFlyControlInfo.target_component = 100;
        toFlyControlInfo.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_REPEATER();
        LogX.e("sendPhotograph 发送拍照");
        drone.mavLinkClient.sendMavPacket(toFlyControlInfo.pack());
        LogX.e("SendMsgAPIH517A sendPhotograph");
    }

    //todo  开始录像
    public void sendRecordingBegin() {
        // param1 3 starts recording; sendHT016VoiceStartVideo sends 2 and 3 as command and result
        // to the remote for the voice path.
        msg_command_long toFlyControlInfo = new msg_command_long();
        toFlyControlInfo.command = 2;
        toFlyControlInfo.param1 = 3;
        toFlyControlInfo.target_system = 1;
        toFlyControlInfo.target_component = 100;
        toFlyControlInfo.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_REPEATER();
        LogX.e("录像==========333");
        drone.mavLinkClient.sendMavPacket(toFlyControlInfo.pack());
        LogX.e("SendMsgAPIH517A sendRecordingBegin");
    }

    //todo  结束录像
    public void sendRecordingStop() {
        // param1 4 stops recording, matching result 4 in sendHT016VoiceStopVideo.
        msg_command_long toFlyControlInfo = new msg_command_long();
        toFlyControlInfo.command = 2;
        toFlyControlInfo.param1 = 4;
        toFlyControlInfo.target_system = 1;
        toFlyControlInfo.target_component = 100;
        toFlyControlInfo.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_REPEATER();
        drone.mavLinkClient.sendMavPacket(toFlyControlInfo.pack());
        LogX.e("SendMsgAPIH517A sendRecordingStop");
    }

    //todo  @触屏起飞
    public void sendTouchUp() {
        // From here the flight commands address the flight-controller sysid instead of the
        // repeater; this one sends command 24 with target_system 1 and every param left at zero.
        msg_command_long toFlyControlInfo = new msg_command_long();
        toFlyControlInfo.command = 24;
        toFlyControlInfo.target_system = 1;
        toFlyControlInfo.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        drone.mavLinkClient.sendMavPacket(toFlyControlInfo.pack());
        LogX.e("SendMsgAPIH517A sendTouchUp");
    }

    //todo  @空闲旋翼
    public void sendIdleSpeed() {
        // Command 22 with confirmation 1; sendStopBeginnerMode sends the same command with
        // confirmation 0 and no target_system, so confirmation is the field that tells the two
        // requests apart.
        msg_command_long toFlyControlInfo = new msg_command_long();
        toFlyControlInfo.command = 22;
        toFlyControlInfo.target_system = 1;
        toFlyControlInfo.confirmation = 1;
        toFlyControlInfo.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        drone.mavLinkClient.sendMavPacket(toFlyControlInfo.pack());
        LogX.e("SendMsgAPIH517A sendIdleSpeed");
    }

    //todo @初级模式设置当前位置为home点
    public void sendBeginnerHomepoint() {
        // Command 179 with confirmation 1 and no target_system, so the target field keeps the
        // message's default value.
        msg_command_long toFlyControlInfo = new msg_command_long();
        toFlyControlInfo.command = 179;
        toFlyControlInfo.confirmation = 1;
        toFlyControlInfo.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        drone.mavLinkClient.sendMavPacket(toFlyControlInfo.pack());
        LogX.e("SendMsgAPIH517A sendBeginnerHomepoint");
    }

    //todo  @开启一键回航
    public void sendOpenReturn(int params1, float params2, float params3) {
        // params1 selects the return type and is always copied into param1; params2 and params3
        // are only used for the two types checked below.
        msg_command_long toFlyControlInfo = new msg_command_long();
        toFlyControlInfo.command = 20;
        toFlyControlInfo.target_system = 1;
        toFlyControlInfo.param1 = params1;
        //一键返航设置
        if (params1 == H517Constant.H117SRETURN_TYPE.H117SRETUNE_TO_DEVICE.getValue() ||
            params1 == H517Constant.H117SRETURN_TYPE.HBS_SET_RT_POINT_CUSTOM.getValue()) {
            // For the return-to-device and custom-point types the arguments are swapped on the
            // wire: params3 goes into param2 and params2 into param3. Example: params2 10 and
            // params3 20 send param2 20.0 and param3 10.0. For any other params1 both stay 0.
            toFlyControlInfo.param2 = params3;
            toFlyControlInfo.param3 = params2;
        }
        toFlyControlInfo.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        drone.mavLinkClient.sendMavPacket(toFlyControlInfo.pack());
        // When 4G is in use, 4G is switched on and a non-empty serial number is known, the same
        // packed command is also pushed through the non-4G path, so it goes out over both links;
        // if any of the three checks fails, only the normal send happens.
        if(drone.air4GData.isUse4G() && drone.air4GData.isOnoff4G() && !TextUtils.isEmpty(drone.air4GData.getCurrentSN())){
            drone.mavLinkClient.sendMavPacketNon4G(toFlyControlInfo.pack());
        }
        // The log prints params3 as param2 and params2 as param3, matching the swapped order
        // actually packed.
        LogX.e("***** SendMsgAPIH517A sendOpenReturn  command: 20 target_system: 1 param1: "
            + toFlyControlInfo.param1 + " param2: " + params3 + " param3: " + params2+ " sysid: "+  H517Constant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL());
    }

    //todo @关闭一键回航
    public void sendCloseReturnRouteBack() {
        // Uses the same command 20 as sendOpenReturn but with param1 0 and target_component 100,
        // and it is sent only on the normal path even when 4G is active.
        msg_command_long toFlyControlInfo = new msg_command_long();
        toFlyControlInfo.command = 20;
        toFlyControlInfo.target_system = 1;
        toFlyControlInfo.param1 = 0;
        toFlyControlInfo.target_component = 100;
        toFlyControlInfo.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        drone.mavLinkClient.sendMavPacket(toFlyControlInfo.pack());
        LogX.e("SendMsgAPIH517A sendCloseReturnRouteBack");
    }

    //todo  @跟随
    public void sendFollowMode(int type) {
        // type picks the pair (param1, param2): 0 gives (2, 0), 1 gives (1, 1), 2 gives (1, 2);
        // any other value sends command 191 with both params at 0.
        msg_command_long toFlyControlInfo = new msg_command_long();
        toFlyControlInfo.command = 191;
        toFlyControlInfo.target_system = 1;

        if (type == 0) {
            toFlyControlInfo.param1 = 2;
            toFlyControlInfo.param2 = 0;

        } else if (type == 1) {
            toFlyControlInfo.param1 = 1;
            toFlyControlInfo.param2 = 1;
        } else if (type == 2) {
            toFlyControlInfo.param1 = 1;
            toFlyControlInfo.param2 = 2;
        }

        toFlyControlInfo.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        drone.mavLinkClient.sendMavPacket(toFlyControlInfo.pack());
        LogX.e("SendMsgAPIH517A sendFollowMode");
    }

    //todo  @环绕
    public void sendSurroundMode(float param1, float param2) {
        // All orbit controls share command 18 and are told apart by param7 alone: 7 starts the
        // orbit with the caller's param1 and param2, 2 sets speed, 4 pauses, 5 resumes, 6 centres
        // and 8 exits. param4 is written as 0 explicitly, the same value a new message already
        // holds.
        msg_command_long toFlyControlInfo = new msg_command_long();
        toFlyControlInfo.command = 18;
        toFlyControlInfo.target_system = 1;
        toFlyControlInfo.param1 = param1;
        toFlyControlInfo.param2 = param2;
        toFlyControlInfo.param4 = 0;
        toFlyControlInfo.param7 = 7;//环绕
        toFlyControlInfo.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        drone.mavLinkClient.sendMavPacket(toFlyControlInfo.pack());
        LogX.e("SendMsgAPIH517A sendSurroundMode");
    }

    //todo  @环绕摇杆控制  速度
    public void sendSurroundModeSpeed(float speed) {
        // The orbit speed travels in param3, not param1, with param7 2 as the selector.
        msg_command_long toFlyControlInfo = new msg_command_long();
        toFlyControlInfo.command = 18;
        toFlyControlInfo.target_system = 1;
        toFlyControlInfo.param3 = speed;
        toFlyControlInfo.param7 = 2;//环绕摇杆控制

        toFlyControlInfo.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        drone.mavLinkClient.sendMavPacket(toFlyControlInfo.pack());
        LogX.e("SendMsgAPIH517A sendSurroundModeSpeed");
    }

    //todo  @环绕摇杆暂停    暂停
    public void sendSurroundModeSuspend() {
        // Pause carries no value; only param7 4 distinguishes it from the other command-18
        // requests.
        msg_command_long toFlyControlInfo = new msg_command_long();
        toFlyControlInfo.command = 18;
        toFlyControlInfo.target_system = 1;
        toFlyControlInfo.param7 = 4;//暂停
        toFlyControlInfo.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        drone.mavLinkClient.sendMavPacket(toFlyControlInfo.pack());
        LogX.e("SendMsgAPIH517A sendSurroundModeSuspend");
    }

    //todo  @环绕摇杆恢复    恢复之前的速度
    public void sendSurroundRecovery() {
        // Resume sends param7 5 with no speed; the resumed speed is not part of this packet.
        msg_command_long toFlyControlInfo = new msg_command_long();
        toFlyControlInfo.command = 18;
        toFlyControlInfo.target_system = 1;
        toFlyControlInfo.param7 = 5;//恢复摇杆控制
        toFlyControlInfo.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        drone.mavLinkClient.sendMavPacket(toFlyControlInfo.pack());
        LogX.e("SendMsgAPIH517A sendSurroundRecovery");
    }

    //todo  @环绕   居中
    public void sendSurroundModeCenter() {
        // Centring sends param7 6 and no other value.
        msg_command_long toFlyControlInfo = new msg_command_long();
        toFlyControlInfo.command = 18;
        toFlyControlInfo.target_system = 1;
        toFlyControlInfo.param7 = 6;//环绕居中
        toFlyControlInfo.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        drone.mavLinkClient.sendMavPacket(toFlyControlInfo.pack());
        LogX.e("SendMsgAPIH517A sendSurroundModeCenter");
    }

    //todo  @环绕退出-----
    public void sendSurroundModeStop() {
        // Exit sends param7 8; the start request uses 7, so the two must not be swapped.
        msg_command_long toFlyControlInfo = new msg_command_long();
        toFlyControlInfo.command = 18;
        toFlyControlInfo.target_system = 1;
        toFlyControlInfo.param7 = 8;//退出环绕
        toFlyControlInfo.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        drone.mavLinkClient.sendMavPacket(toFlyControlInfo.pack());
        LogX.e("SendMsgAPIH517A sendSurroundModeStop");
    }

    //todo  @禁飞区-----
    public void sendNoFlyLocationToAir(double x, double y, double z, double u) {
        // Uses a mission item rather than a command_long, sends it to the video sysid instead of
        // the flight controller, and fixes target_component 39 and command 16.
        msg_mission_item toFlyControlInfo = new msg_mission_item();
        toFlyControlInfo.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_VIDEO();
        toFlyControlInfo.target_component = 39;
        toFlyControlInfo.command = 16;
        // Each double is narrowed to float, which keeps about seven significant decimal digits, so
        // the trailing digits of long fractional values are rounded away.
        toFlyControlInfo.param1 = (float) x;
        toFlyControlInfo.param2 = (float) y;
        toFlyControlInfo.param3 = (float) z;
        toFlyControlInfo.param4 = (float) u;
        drone.mavLinkClient.sendMavPacket(toFlyControlInfo.pack());
    }

    //todo  @航点模式暂停
    public void sendWaypointModeSuspend() {
        // Waypoint controls share command 16 with param7 as the selector: 1 sets speed (value in
        // param2), 2 pauses, 3 resumes. sendFocus also uses command 16 with param7 4, so the four
        // selector values must stay distinct.
        msg_command_long toFlyControlInfo = new msg_command_long();
        toFlyControlInfo.command = 16;
        toFlyControlInfo.target_system = 1;
        toFlyControlInfo.param7 = 2;//暂停
        toFlyControlInfo.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        drone.mavLinkClient.sendMavPacket(toFlyControlInfo.pack());
        LogX.e("SendMsgAPIH517A sendWaypointModeSuspend");
    }

    //todo  @航点模式恢复
    public void sendWaypointRecovery() {
        // Resume carries only param7 3; no speed or position is resent.
        msg_command_long toFlyControlInfo = new msg_command_long();
        toFlyControlInfo.command = 16;
        toFlyControlInfo.target_system = 1;
        toFlyControlInfo.param7 = 3;//恢复
        toFlyControlInfo.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        drone.mavLinkClient.sendMavPacket(toFlyControlInfo.pack());
        LogX.e("SendMsgAPIH517A sendWaypointRecovery");
    }

    //todo  @航点模式控制速度
    public void sendWaypointModeSpeed(float speed) {
        // The speed is carried in param2, unlike the orbit speed, which uses param3.
        msg_command_long toFlyControlInfo = new msg_command_long();
        toFlyControlInfo.command = 16;
        toFlyControlInfo.target_system = 1;
        toFlyControlInfo.param2 = speed;
        toFlyControlInfo.param7 = 1;//速度
        toFlyControlInfo.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        drone.mavLinkClient.sendMavPacket(toFlyControlInfo.pack());
        LogX.e("SendMsgAPIH517A sendWaypointModeSpeed");
    }

    //todo  @响应飞控的信息
    public void respondFlyStatus() {
        // Returns without sending while TypeCommon flags a firmware update or an album session;
        // the same two-flag guard recurs in many methods below, and a call made while it holds is
        // simply lost.
        if (TypeCommon.isInUpdate || TypeCommon.isInAblum) {
            return;
        }
        // The handshake goes out with every field at its default; only the flight-controller sysid
        // is set.
        msg_data_transmission_handshake toFlyControlInfo = new msg_data_transmission_handshake();
        toFlyControlInfo.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        drone.mavLinkClient.sendMavPacket(toFlyControlInfo.pack());
    }

    //todo  @校准
    public void callCalibration(int type) {
        // Command 241 with param6 as the calibration selector: type 1 sends 3, type 2 sends 4,
        // type 8 sends 8, and any other type leaves param6 at 0. imuCalibration uses 7 and the
        // gimbal calibrations 5 on the same command.
        msg_command_long toFlyControlInfo = new msg_command_long();
        toFlyControlInfo.command = 241;
        toFlyControlInfo.target_system = 1;
        toFlyControlInfo.param2 = 0;
        if (type == 1) {
            toFlyControlInfo.param6 = 3;
        } else if (type == 2) {
            toFlyControlInfo.param6 = 4;
        } else if (type == 8) {
            toFlyControlInfo.param6 = 8;
        }

        toFlyControlInfo.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        drone.mavLinkClient.sendMavPacket(toFlyControlInfo.pack());
        LogX.e("SendMsgAPIH517A callCalibration");
    }

    //todo  @辅助对焦
    public void sendFocus(float type, float x, float y) {
        // The focus point is spread over three params: x in param1, type in param2 and y in
        // param3, with param7 4 marking this command-16 request as focus rather than a waypoint
        // control.
        msg_command_long toFlyControlInfo = new msg_command_long();
        toFlyControlInfo.command = 16;
        toFlyControlInfo.target_system = 1;
        toFlyControlInfo.param2 = type;
        toFlyControlInfo.param1 = x;
        toFlyControlInfo.param3 = y;
        toFlyControlInfo.param7 = 4;
        toFlyControlInfo.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        drone.mavLinkClient.sendMavPacket(toFlyControlInfo.pack());
        LogX.e("SendMsgAPIH517A sendFocus");
    }

    //todo  @请求参数的消息
    public void sendRequestParamList() {
        if (TypeCommon.isInUpdate || TypeCommon.isInAblum) {
            return;
        }
        // The repeater's list request carries the version-list request value in compid, not in a
        // payload field.
        msg_param_request_list toFlyControlInfo = new msg_param_request_list();
        toFlyControlInfo.target_system = 1;
        toFlyControlInfo.target_component = 100;
        toFlyControlInfo.compid = H517Constant.COMPID_PLANE_E.AIRCRAFT_VERSION_GET_LIST_REQUEST.getValue();
        toFlyControlInfo.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_REPEATER();
        drone.mavLinkClient.sendMavPacket(toFlyControlInfo.pack());
        // After the repeater request, the same list is requested from the video sysid through the
        // drone's sendMsgAPIH517A instance; that method checks the update/album guard again.
        drone.sendMsgAPIH517A.sendRequestPicParamList();
    }

    //todo  @请求pic参数的消息
    public void sendRequestPicParamList() {
        if (TypeCommon.isInUpdate || TypeCommon.isInAblum) {
            return;
        }
        // Identical to the repeater request in sendRequestParamList except for the video sysid.
        msg_param_request_list toFlyControlInfo = new msg_param_request_list();
        toFlyControlInfo.target_system = 1;
        toFlyControlInfo.target_component = 100;
        toFlyControlInfo.compid = H517Constant.COMPID_PLANE_E.AIRCRAFT_VERSION_GET_LIST_REQUEST.getValue();
        toFlyControlInfo.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_VIDEO();
        drone.mavLinkClient.sendMavPacket(toFlyControlInfo.pack());
    }

    //todo  @请求SD卡信息
    public void sendSDCardRequestd() {
        if (TypeCommon.isInUpdate || TypeCommon.isInAblum) {
            return;
        }
        // The SD-card query carries no parameters beyond target_system 1 and target_component 100
        // and goes to the repeater.
        msg_alretra_sd_request toFlyControlInfo = new msg_alretra_sd_request();
        toFlyControlInfo.target_system = 1;
        toFlyControlInfo.target_component = 100;
        toFlyControlInfo.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_REPEATER();
        drone.mavLinkClient.sendMavPacket(toFlyControlInfo.pack());
        LogX.e("SendMsgAPIH517A sendSDCardRequestd");
    }

    /**
     * Asks the flight controller for a single parameter by name rather than by index: param_id
     * holds the ASCII bytes of the 12-character name AutopilotVer.
     */
    public void sendAutopilotVer() {
        if (TypeCommon.isInUpdate || TypeCommon.isInAblum) {
            return;
        }
        msg_param_request_read commandAck = new msg_param_request_read();
        commandAck.param_id = "AutopilotVer".getBytes();
        commandAck.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        drone.mavLinkClient.sendMavPacket(commandAck.pack());
    }

    //todo  @告诉飞控当前手机系统时间
    public void sendSysTime() {
        if (TypeCommon.isInUpdate || TypeCommon.isInAblum) {
            return;
        }
        // tc1 holds the phone's epoch time in milliseconds and ts1 the raw zone offset in whole
        // hours. Integer division truncates toward zero and daylight saving is ignored: UTC+8
        // gives 28800000 / 3600000 = 8, UTC+5:30 gives 5, UTC-3:30 gives -3.
        msg_timesync commandAck = new msg_timesync();
        commandAck.tc1 = System.currentTimeMillis();
        commandAck.ts1 = TimeZone.getDefault().getRawOffset() / 3600000;

        commandAck.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_VIDEO();
        drone.mavLinkClient.sendMavPacket(commandAck.pack());

        // The same message object is packed again after only sysid changes, so video and repeater
        // receive identical time values; each pack call produces a separate packet for its own
        // target.
        commandAck.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_REPEATER();
        drone.mavLinkClient.sendMavPacket(commandAck.pack());
    }

    //todo @发送掉头模式
    public void sendHeadModel(short headModel) {
        // The mode value goes into the alretra_quad_mode field of the vendor message, addressed to
        // the flight controller.
        msg_alretra_quad_mode toFlyControlInfo = new msg_alretra_quad_mode();
        toFlyControlInfo.alretra_quad_mode = headModel;
        toFlyControlInfo.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();

        drone.mavLinkClient.sendMavPacket(toFlyControlInfo.pack());

        LogX.e("SendMsgAPIH517A sendHeadModel");
    }

    //todo  @开启关闭航点拍摄
    public void startWayPointModel(Boolean isStart) {
        // seq 1 switches waypoint shooting on and 0 switches it off; a null Boolean throws
        // NullPointerException when unboxed in the if.
        msg_mission_request toFlyControlInfo = new msg_mission_request();
        toFlyControlInfo.target_system = 1;
        if (isStart) {
            toFlyControlInfo.seq = 1;
        } else {
            toFlyControlInfo.seq = 0;
        }
        toFlyControlInfo.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        drone.mavLinkClient.sendMavPacket(toFlyControlInfo.pack());
        LogX.e("SendMsgAPIH517A startWayPointModel");
    }

    //todo  @开启关闭航点拍摄,低3位写入类型
    public void startWayPointModel(Boolean isStart, int type, int speedRate) {
        msg_mission_request toFlyControlInfo = new msg_mission_request();
        toFlyControlInfo.target_system = 1;
        if (isStart) {
            toFlyControlInfo.seq = 1;
            // Clears the low three bits of target_component and ORs type in; a new message starts
            // at 0, so the result equals type, e.g. type 5 gives 5. type is not masked, so a value
            // above 7 also sets higher bits. speedRate is not written into the packet.
            toFlyControlInfo.target_component = (short) (toFlyControlInfo.target_component & ~7 | type);
        } else {
            toFlyControlInfo.seq = 0;
        }
        toFlyControlInfo.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        drone.mavLinkClient.sendMavPacket(toFlyControlInfo.pack());
    }

    //todo  @指Wi-Fi模块配置   修改SSID和秘钥
    public void sendSetWifi(String key, String ssid) {
        // Remote and relay messages go through sendRelayPacker rather than sendMavPacket. On
        // msg_alretra_set_wifi, target_component selects the sub-request: 2 here for SSID and key,
        // 0 for channel, 1 for bandwidth, 3 for authorisation and 4 for link mode in the methods
        // below.
        msg_alretra_set_wifi toFlyControlInfo = new msg_alretra_set_wifi();
        toFlyControlInfo.setWifi_Key(key);
        toFlyControlInfo.setWifi_Ssid(ssid);

        toFlyControlInfo.sysid = H517Constant.INSTANCE.getMAV_SYSID_REMOTE();
        toFlyControlInfo.target_component = 2;
        drone.mavLinkClient.sendRelayPacker(toFlyControlInfo.pack());
        LogX.e("SendMsgAPIH517A sendSetWifi");
    }

    //todo  @航点模式取消,航点规划数据清除
    public void sendCancelWaypoint() {
        // Clears all planned waypoints with target_component 45 on the flight controller.
        msg_mission_clear_all toFlyControlInfo = new msg_mission_clear_all();
        toFlyControlInfo.target_component = 45;
        toFlyControlInfo.target_system = 1;
        toFlyControlInfo.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        drone.mavLinkClient.sendMavPacket(toFlyControlInfo.pack());

        LogX.e("SendMsgAPIH517A sendCancelWaypoint");
    }

    //todo  @航点模式返航
    public void sendBackAir() {
        // Command 21 is sent with no target_system, target_component or params set.
        msg_command_long toFlyControlInfo = new msg_command_long();

        toFlyControlInfo.command = 21;

        toFlyControlInfo.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        drone.mavLinkClient.sendMavPacket(toFlyControlInfo.pack());
        LogX.e("SendMsgAPIH517A sendBackAir");
    }

    //todo  @请求中继器版本
    public void sendRequesRelayVersion() {
        if (TypeCommon.isInUpdate || TypeCommon.isInAblum) {
            return;
        }
        // Asks the remote sysid for its version list over the relay path, then immediately
        // requests gimbal data; requstYuntaiData applies its own update/album guard.
        msg_param_request_list toFlyControlInfo = new msg_param_request_list();
        toFlyControlInfo.compid = H517Constant.COMPID_REMOTE_E.REMOTE_VERSION_GET_LIST_REQUEST.getValue();
        toFlyControlInfo.sysid = H517Constant.INSTANCE.getMAV_SYSID_REMOTE();
        drone.mavLinkClient.sendRelayPacker(toFlyControlInfo.pack());
        requstYuntaiData();
    }

    //todo  @请求中继器名称
    public void sendRequesRelayName() {
        if (TypeCommon.isInUpdate || TypeCommon.isInAblum) {
            return;
        }
        // Builds the same request as sendRequesRelayVersion but does not follow it with the gimbal
        // request.
        msg_param_request_list toFlyControlInfo = new msg_param_request_list();
        toFlyControlInfo.compid = H517Constant.COMPID_REMOTE_E.REMOTE_VERSION_GET_LIST_REQUEST.getValue();
        toFlyControlInfo.sysid = H517Constant.INSTANCE.getMAV_SYSID_REMOTE();
        drone.mavLinkClient.sendRelayPacker(toFlyControlInfo.pack());
    }

    //todo  @获取TOF信息
    public void sendRequesTOFInfo() {
        if (TypeCommon.isInUpdate || TypeCommon.isInAblum) {
            return;
        }
        // Reuses the aircraft version-list compid but addresses the TOF sysid with
        // target_component 100, and also follows up with the gimbal request.
        msg_param_request_list toFlyControlInfo = new msg_param_request_list();
        toFlyControlInfo.compid = H517Constant.COMPID_PLANE_E.AIRCRAFT_VERSION_GET_LIST_REQUEST.getValue();
        toFlyControlInfo.sysid = H517Constant.INSTANCE.getMAV_SYSID_TOF();
        toFlyControlInfo.target_component = 100;
        drone.mavLinkClient.sendMavPacket(toFlyControlInfo.pack());
        requstYuntaiData();
    }

    //todo  @请求遥控器版本
    public void sendRequesRelayVersionH517() {
        if (TypeCommon.isInUpdate || TypeCommon.isInAblum) {
            return;
        }
        // The version request to the remote controller sysid is sent over the relay path, with
        // target_system 1 and target_component 100 set, unlike the plain relay version request.
        msg_param_request_list toFlyControlInfo = new msg_param_request_list();
        toFlyControlInfo.compid = H517Constant.COMPID_REMOTE_E.REMOTE_VERSION_GET_LIST_REQUEST.getValue();
        toFlyControlInfo.target_system = 1;
        toFlyControlInfo.target_component = 100;
        toFlyControlInfo.sysid = H517Constant.INSTANCE.getMAV_SYSID_REMOTE_STICK();
        drone.mavLinkClient.sendRelayPacker(toFlyControlInfo.pack());
    }

    //todo  @关闭航点模式
    public void sendCloseWaypointMode() {
        //关闭航点executing

        waypointByte = (byte) (waypointByte & (~32));
        // Only bit 5 (value 32) of waypointByte is cleared; the other bits are kept, so 0x27
        // becomes 0x07 and that byte is what the flight controller receives.
        msg_alretra_quad_mode toFlyControlInfo = new msg_alretra_quad_mode();
        toFlyControlInfo.alretra_quad_mode = waypointByte;
        toFlyControlInfo.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        drone.mavLinkClient.sendMavPacket(toFlyControlInfo.pack());


        LogX.e("SendMsgAPIH517A sendCloseWaypointMode");
    }

    //todo @重新建立连接
    public void sendRelayEquMavLink() {
        // Command 2500 with param1 2.0 goes over the relay path and sets no sysid, so the
        // message's default sysid is packed.
        msg_command_long toFlyControlInfo = new msg_command_long();
        toFlyControlInfo.param1 = (float) 2.0;
        toFlyControlInfo.command = 2500;
        drone.mavLinkClient.sendRelayPacker(toFlyControlInfo.pack());
        LogX.e("SendMsgAPIH517A sendRelayEquMavLink");
    }

    //todo @发送请求中继器WIFI列表
    public void sendRequestWifiList() {
        msg_param_request_list toFlyControlInfo = new msg_param_request_list();
        toFlyControlInfo.compid = H517Constant.COMPID_REMOTE_E.REMOTE_WIFI_SSID_LIST_REQUEST.getValue();
        toFlyControlInfo.sysid = H517Constant.INSTANCE.getMAV_SYSID_REMOTE();

        // Either preference flag, developer mode or developer tester, is enough to set bit 0 of
        // target_component below; with both false the request goes out with target_component 0.
        boolean isDevModel = PreferencesUtils.getInstance().getBoolean("DEVELOPER_MODE", false);
        boolean isDevice = PreferencesUtils.getInstance().getBoolean("DEV_DEVELOPER_TESTER", false);



        if (isDevModel || isDevice) {
            toFlyControlInfo.target_component |= 0x01;
        }


        drone.mavLinkClient.sendRelayPacker(toFlyControlInfo.pack());
        LogX.e("SendMsgAPIH517A sendRelayEquMavLink 发送请求中继器WIFI列表" + toFlyControlInfo.toString());
    }

    /**
     * Holds the type value from the most recent sendCloudPlatform call that passed the
     * update/album guard; it is assigned just before the packet is sent.
     */
    int lastServo_raw = 0;
    long cout = 0;

    long timeCount = 0;

    //todo @飞控和稳定器的交互
    public void sendCloudPlatform(int servo_raw, int type, AlretraDroneApplication app) {
        // Gimbal control packet, sent when the update and album flags are both clear; the servo
        // slots are used as generic fields rather than as servo outputs.
        if (TypeCommon.isInUpdate || TypeCommon.isInAblum) {
            return;
        }
        msg_servo_output_raw toFlyControlInfo = new msg_servo_output_raw();
        // time_usec normally carries servo_raw, but when servo_raw is 1 on a non-H717-type
        // aircraft during detection it is forced to 0. For example, servo_raw 1 while detecting
        // sends 0, while servo_raw 2 is sent as 2 regardless.
        if (servo_raw == 1) {
            if (!AirType.isH717Type(drone) && app.drone.airBaseParameters.isDetectioning()) {
                //有检测过程
                toFlyControlInfo.time_usec = 0;
            } else {
                toFlyControlInfo.time_usec = servo_raw;
            }

        } else {
            toFlyControlInfo.time_usec = servo_raw;
        }
        // servo1_raw carries type, and servo2_raw the gimbal speed, taken from the screen-touch
        // speed while H501mCloundControlView.isScreenToach is set and from the normal speed
        // otherwise.
        toFlyControlInfo.servo1_raw = type;

        if (H501mCloundControlView.isScreenToach) {
            toFlyControlInfo.servo2_raw = drone.airBaseParameters.getYtScreenTouchSpeedValue();
        } else {
            toFlyControlInfo.servo2_raw = drone.airBaseParameters.getYtSpeedValue();
        }
        // servo3 falls back to 5 and servo5 to 0 when the stored preferences are missing.
        toFlyControlInfo.servo3_raw = PreferencesUtils.getInstance().getInt("ZINO_CLOUD_SPEED", 5);
        // In sport remote mode servo4 is forced to 0; in any other mode it takes the stored
        // H_SERVO_OUTPUT_RAW value, defaulting to 0.
        if (drone.ht016.remoteModeType == Constants.RemoteModeType.remote_mode_sport.getValue()) {
            toFlyControlInfo.servo4_raw = 0;
        } else {
            toFlyControlInfo.servo4_raw = PreferencesUtils.getInstance().getInt(com.alretra.drone.utils.Constants.H_SERVO_OUTPUT_RAW, 0);
        }
        toFlyControlInfo.servo5_raw = PreferencesUtils.getInstance().getInt("ZINO_PITCH_SMOOTHNESS", 0);
        toFlyControlInfo.compid = 190;
        // Increment then wrap: a counter at 49999 becomes 50000, hits the limit and is sent as 0,
        // so the next packets carry 1, 2 and so on.
        servo7++;
        if (servo7 >= 50000) {
            servo7 = 0;
        }
        toFlyControlInfo.servo7_raw = servo7;

        // servo8_raw is fixed at 101, and compid 190 is set above, for each gimbal packet.
        toFlyControlInfo.servo8_raw = 101;

        toFlyControlInfo.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_GIMBAL();
        lastServo_raw = type;
        drone.mavLinkClient.sendMavPacket(toFlyControlInfo.pack());
    }

    //todo @懒人模式
    public void sendLazyAircraft(int servo_raw) {
        // Reuses the servo_output_raw layout for the flight controller: the lazy-mode value goes
        // into servo4_raw, and servo2_raw is written as 0.
        msg_servo_output_raw toFlyControlInfo = new msg_servo_output_raw();
        toFlyControlInfo.servo4_raw = servo_raw;
        toFlyControlInfo.servo2_raw = 0;
        toFlyControlInfo.compid = 190;
        toFlyControlInfo.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        drone.mavLinkClient.sendMavPacket(toFlyControlInfo.pack());
        LogX.e("SendMsgAPIH517A sendLazyAircraft");
    }

    //todo @关闭灯光
    public void sendCloseLight() {
        // power_status doubles as a light and battery control message: Vcc holds a selector from
        // HBS_LED_CTL and flags the value. This method sets only sysid, so Vcc and flags go out as
        // 0.
        msg_power_status toFlyControlInfo = new msg_power_status();

        toFlyControlInfo.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        drone.mavLinkClient.sendMavPacket(toFlyControlInfo.pack());
        LogX.e("SendMsgAPIH517A sendCloseLight");
    }

    public void firmwareUpdateLight(int status) {
        msg_power_status toFlyControlInfo = new msg_power_status();

        toFlyControlInfo.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        // The upgrade selector in Vcc tells the flight controller which light behaviour to set,
        // and status is passed through unchanged in flags.
        toFlyControlInfo.Vcc = H517Constant.HBS_LED_CTL.HBS_LED_CTL_UPGRADE.getValue();
        toFlyControlInfo.flags = status;
        drone.mavLinkClient.sendMavPacket(toFlyControlInfo.pack());
    }

    //todo @电池耗尽模式
    public void sendTurnExhaustionMode(int status) {
        msg_power_status toFlyControlInfo = new msg_power_status();

        toFlyControlInfo.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        // Same layout as firmwareUpdateLight with the battery drain-mode selector; status goes
        // into flags.
        toFlyControlInfo.Vcc = H517Constant.HBS_LED_CTL.HBS_BAT_DRAINMODE_OPEN.getValue();
        toFlyControlInfo.flags = status;
        drone.mavLinkClient.sendMavPacket(toFlyControlInfo.pack());
        LogX.e("SendMsgAPIH517A sendTurnExhaustionMode");
    }

    public void batAdaptiveProtectionSwitch(int on) {
        msg_power_status toFlyControlInfo = new msg_power_status();

        toFlyControlInfo.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        // Adaptive battery protection switch: same layout, with on written to flags.
        toFlyControlInfo.Vcc = H517Constant.HBS_LED_CTL.HBS_BAT_ADAPTIVE.getValue();
        toFlyControlInfo.flags = on;
        drone.mavLinkClient.sendMavPacket(toFlyControlInfo.pack());
    }

    //todo @请求云台信息
    public void requstYuntaiData() {
        if (TypeCommon.isInUpdate || TypeCommon.isInAblum) {
            return;
        }
        // The gimbal data request is an empty param_value message; only the gimbal sysid is set.
        msg_param_value toFlyControlInfo = new msg_param_value();
        toFlyControlInfo.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_GIMBAL();
        drone.mavLinkClient.sendMavPacket(toFlyControlInfo.pack());
    }

    //todo @一飞冲天开始
    public void sendRocketStart(float params) {
        // Command 203 serves the creative flight modes: confirmation names the mode from
        // OriginalityMode and param7 the step, with 1 start, 2 setting, 3 position or speed, and 4
        // stop. Here param1 carries the start value for the climb mode.
        msg_command_long toFlyControlInfo = new msg_command_long();
        toFlyControlInfo.command = 203;
        toFlyControlInfo.param7 = 1;
        toFlyControlInfo.param1 = params;
        toFlyControlInfo.confirmation = (short) AirModeConstantH501M.OriginalityMode.CLIMB_TO_SKY_DIGICAM.getValue();
        toFlyControlInfo.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        drone.mavLinkClient.sendMavPacket(toFlyControlInfo.pack());
        LogX.e("SendMsgAPIH517A sendRocketStart 一飞冲天开始");
    }

    //todo @一飞冲天位置
    public void sendRocketPosition(float param1, float param2, float param3, float param4) {
        // Step 3 sends the tracked rectangle: param1 and param2 the top-left corner, param3 the
        // width and param4 the height, as in the other position methods.
        msg_command_long toFlyControlInfo = new msg_command_long();
        toFlyControlInfo.command = 203;
        toFlyControlInfo.param1 = param1;
        toFlyControlInfo.param2 = param2;
        toFlyControlInfo.param3 = param3;
        toFlyControlInfo.param4 = param4;
        toFlyControlInfo.param7 = 3;
        toFlyControlInfo.confirmation = (short) AirModeConstantH501M.OriginalityMode.CLIMB_TO_SKY_DIGICAM.getValue();
        toFlyControlInfo.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        drone.mavLinkClient.sendMavPacket(toFlyControlInfo.pack());
        LogX.e("SendMsgAPIH517A sendRocketPosition");
    }

    //todo @一飞冲天停止
    public void sendRocketStop() {
        // Stop needs only the mode in confirmation and step 4 in param7.
        msg_command_long toFlyControlInfo = new msg_command_long();
        toFlyControlInfo.command = 203;
        toFlyControlInfo.param7 = 4;
        toFlyControlInfo.confirmation = (short) AirModeConstantH501M.OriginalityMode.CLIMB_TO_SKY_DIGICAM.getValue();
        toFlyControlInfo.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        drone.mavLinkClient.sendMavPacket(toFlyControlInfo.pack());
        LogX.e("SendMsgAPIH517A sendRocketStop 一飞冲天停止");
    }

    //todo @渐远开始-- 通知开始
    public void sendGoAwayStart(float params) {
        // Same start layout as sendRocketStart with the GO_AWAY mode in confirmation.
        msg_command_long toFlyControlInfo = new msg_command_long();
        toFlyControlInfo.command = 203;
        toFlyControlInfo.param7 = 1;
        toFlyControlInfo.param1 = params;
        toFlyControlInfo.confirmation = (short) AirModeConstantH501M.OriginalityMode.GO_AWAY.getValue();
        toFlyControlInfo.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        drone.mavLinkClient.sendMavPacket(toFlyControlInfo.pack());
        LogX.e("SendMsgAPIH517A sendGoAwayStart 渐远开始");
    }

    //todo @渐远位置--
    public void sendGoAwayPosition(float param1, float param2, float param3, float param4) {
        msg_command_long toFlyControlInfo = new msg_command_long();
        toFlyControlInfo.command = 203;
        //param1 图片左上角x, param2 图片左上角y, param3 图片宽 param4 图片高
        toFlyControlInfo.param1 = param1;
        toFlyControlInfo.param2 = param2;
        toFlyControlInfo.param3 = param3;
        toFlyControlInfo.param4 = param4;
        toFlyControlInfo.param7 = 3;
        toFlyControlInfo.confirmation = (short) AirModeConstantH501M.OriginalityMode.GO_AWAY.getValue();
        toFlyControlInfo.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        drone.mavLinkClient.sendMavPacket(toFlyControlInfo.pack());
        LogX.e("SendMsgAPIH517A sendGoAwayPosition");
    }

    //todo @渐远停止
    public void sendGoAwayStop() {
        // Stop for the GO_AWAY mode; only confirmation differs from sendRocketStop.
        msg_command_long toFlyControlInfo = new msg_command_long();
        toFlyControlInfo.command = 203;
        toFlyControlInfo.param7 = 4;
        toFlyControlInfo.confirmation = (short) AirModeConstantH501M.OriginalityMode.GO_AWAY.getValue();
        toFlyControlInfo.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        drone.mavLinkClient.sendMavPacket(toFlyControlInfo.pack());
        LogX.e("SendMsgAPIH517A sendGoAwayStop 渐远停止");
    }

    //todo @环绕拍摄-- 设置环绕方向
    public void sendCircleTurn(int one) {
        // Step 2 in the circle mode sets the direction, with one as the direction value in param1;
        // the int is converted to float, e.g. 1 sends 1.0.
        msg_command_long toFlyControlInfo = new msg_command_long();
        toFlyControlInfo.command = 203;
        toFlyControlInfo.param1 = one;
        toFlyControlInfo.param7 = 2;
        toFlyControlInfo.confirmation = (short) AirModeConstantH501M.OriginalityMode.CIRCLE_DIGICAM.getValue();
        toFlyControlInfo.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        drone.mavLinkClient.sendMavPacket(toFlyControlInfo.pack());
        LogX.e("SendMsgAPIH517A sendCircleTurn 设置环绕方向" + toFlyControlInfo.toString());
    }

    //todo @环绕拍摄-- 开始
    public void sendCircleStart(int params) {
        // Circle start: step 1 with params in param1.
        msg_command_long toFlyControlInfo = new msg_command_long();
        toFlyControlInfo.command = 203;
        toFlyControlInfo.param7 = 1;
        toFlyControlInfo.param1 = params;
        toFlyControlInfo.confirmation = (short) AirModeConstantH501M.OriginalityMode.CIRCLE_DIGICAM.getValue();
        toFlyControlInfo.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        drone.mavLinkClient.sendMavPacket(toFlyControlInfo.pack());
        LogX.e("SendMsgAPIH517A sendCircleStart");
    }

    //todo @环绕拍摄-- 位置
    public void sendCirclePosition(float param1, float param2, float param3, float param4) {
        msg_command_long toFlyControlInfo = new msg_command_long();
        toFlyControlInfo.command = 203;
        //param1 图片左上角x, param2 图片左上角y, param3 图片宽 param4 图片高
        toFlyControlInfo.param1 = param1;
        toFlyControlInfo.param2 = param2;
        toFlyControlInfo.param3 = param3;
        toFlyControlInfo.param4 = param4;
        toFlyControlInfo.param7 = 3;
        toFlyControlInfo.confirmation = (short) AirModeConstantH501M.OriginalityMode.CIRCLE_DIGICAM.getValue();
        toFlyControlInfo.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        drone.mavLinkClient.sendMavPacket(toFlyControlInfo.pack());
        LogX.e("SendMsgAPIH517A sendCirclePosition");
    }

    //todo @环绕拍摄-- 停止
    public void sendCircleStop() {
        // Circle stop: step 4.
        msg_command_long toFlyControlInfo = new msg_command_long();
        toFlyControlInfo.command = 203;
        toFlyControlInfo.param7 = 4;
        toFlyControlInfo.confirmation = (short) AirModeConstantH501M.OriginalityMode.CIRCLE_DIGICAM.getValue();
        toFlyControlInfo.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        drone.mavLinkClient.sendMavPacket(toFlyControlInfo.pack());
        LogX.e("SendMsgAPIH517A sendCircleStop");
    }

    //todo @椭圆拍摄  开始
    public void sendEllipseStart(int one) {
        // The ellipse mode takes its step numbers from the ELLIPSE_STATUS enum instead of literal
        // 1, 3 and 4, so those enum values must match what the flight controller expects for
        // command 203.
        msg_command_long toFlyControlInfo = new msg_command_long();
        toFlyControlInfo.command = 203;
        toFlyControlInfo.param7 = AirModeConstantH501M.ELLIPSE_STATUS.ELLIPSE_START.getValue();
        toFlyControlInfo.param1 = one;
        toFlyControlInfo.confirmation = (short) AirModeConstantH501M.OriginalityMode.ELLIPSE.getValue();
        toFlyControlInfo.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        drone.mavLinkClient.sendMavPacket(toFlyControlInfo.pack());
        LogX.e("SendMsgAPIH517A sendEllipseStart 彗星飞行开始");
    }

    //todo @椭圆拍摄  位置
    public void sendEllipsePosition(float param1, float param2, float param3, float param4) {
        // Same rectangle layout as the other position methods, with the ELLIPSE_SEND_POSITION
        // step.
        msg_command_long toFlyControlInfo = new msg_command_long();
        toFlyControlInfo.command = 203;
        //param1 图片左上角x, param2 图片左上角y, param3 图片宽 param4 图片高
        toFlyControlInfo.param1 = param1;
        toFlyControlInfo.param2 = param2;
        toFlyControlInfo.param3 = param3;
        toFlyControlInfo.param4 = param4;
        toFlyControlInfo.param7 = AirModeConstantH501M.ELLIPSE_STATUS.ELLIPSE_SEND_POSITION.getValue();
        toFlyControlInfo.confirmation = (short) AirModeConstantH501M.OriginalityMode.ELLIPSE.getValue();
        toFlyControlInfo.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        drone.mavLinkClient.sendMavPacket(toFlyControlInfo.pack());
        LogX.e("SendMsgAPIH517A sendEllipsePosition 彗星飞行发送 发送矩形框 " +
            "x:" + param1 +
            " y:" + param2 +
            " width:" + param3 +
            " height:" + param4);
    }

    //todo @椭圆拍摄  结束
    public void sendEllipseStop() {
        // Ellipse stop, selected through ELLIPSE_STATUS.ELLIPSE_STOP.
        msg_command_long toFlyControlInfo = new msg_command_long();
        toFlyControlInfo.command = 203;
        toFlyControlInfo.param7 = AirModeConstantH501M.ELLIPSE_STATUS.ELLIPSE_STOP.getValue();
        toFlyControlInfo.confirmation = (short) AirModeConstantH501M.OriginalityMode.ELLIPSE.getValue();
        toFlyControlInfo.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        drone.mavLinkClient.sendMavPacket(toFlyControlInfo.pack());
        LogX.e("SendMsgAPIH517A sendEllipseStop 彗星飞行停止");
    }

    //todo @全景拍摄-- 开始
    public void sendFullSceneryStart(float param1, float param2) {
        // Rotation start takes two values, param1 and param2, where the other modes' start steps
        // take one.
        msg_command_long toFlyControlInfo = new msg_command_long();
        toFlyControlInfo.command = 203;
        toFlyControlInfo.param7 = 1;
        toFlyControlInfo.param1 = param1;
        toFlyControlInfo.param2 = param2;
        toFlyControlInfo.confirmation = (short) AirModeConstantH501M.OriginalityMode.ROTATION_DIGICAM.getValue();
        toFlyControlInfo.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        drone.mavLinkClient.sendMavPacket(toFlyControlInfo.pack());
        LogX.e("SendMsgAPIH517A sendFullSceneryStart 开启全景拍摄");
    }

    //todo @全景拍摄-- 停止
    public void sendFullSceneryStop() {
        msg_command_long toFlyControlInfo = new msg_command_long();
        toFlyControlInfo.command = 203;
        toFlyControlInfo.param7 = 4;
        toFlyControlInfo.confirmation = (short) AirModeConstantH501M.OriginalityMode.ROTATION_DIGICAM.getValue();
        toFlyControlInfo.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        drone.mavLinkClient.sendMavPacket(toFlyControlInfo.pack());
        LogX.e("SendMsgAPIH517A sendFullSceneryStop 停止全景拍摄");
    }

    //todo @全景拍摄-- 角度设置
    public void sendFullScenerySetAngle(float angle) {
        // For the rotation mode, step 2 sets the angle in param1.
        msg_command_long toFlyControlInfo = new msg_command_long();
        toFlyControlInfo.command = 203;
        toFlyControlInfo.param1 = angle;
        toFlyControlInfo.param7 = 2;
        toFlyControlInfo.confirmation = (short) AirModeConstantH501M.OriginalityMode.ROTATION_DIGICAM.getValue();
        toFlyControlInfo.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        drone.mavLinkClient.sendMavPacket(toFlyControlInfo.pack());
        LogX.e("SendMsgAPIH517A sendFullScenerySetAngle 设置旋转角度");
    }

    //todo @全景拍摄-- 角速度设置
    public void sendFullScenerySetSpeed(float speed) {
        // In the rotation mode step 3 carries an angular speed in param1, whereas in the other
        // modes step 3 carries a position rectangle.
        msg_command_long toFlyControlInfo = new msg_command_long();
        toFlyControlInfo.command = 203;
        toFlyControlInfo.param1 = speed;
        toFlyControlInfo.param7 = 3;
        toFlyControlInfo.confirmation = (short) AirModeConstantH501M.OriginalityMode.ROTATION_DIGICAM.getValue();
        toFlyControlInfo.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        drone.mavLinkClient.sendMavPacket(toFlyControlInfo.pack());
        LogX.e("SendMsgAPIH517A sendFullScenerySetSpeed 设置旋转速度");
    }

    //todo @射线模式-- 预览
    public void sendShowLinePre(float startX, float startY, float endX, float endY) {
        // Command 252 uses param1 as the selector: 3 preview, 1 start, 2 stop, 4 pause, 5 resume.
        // The preview carries startX in param2, startY in param3, endY in param4 and endX in
        // param5.
        msg_command_long toFlyControlInfo = new msg_command_long();
        toFlyControlInfo.param1 = 3;
        toFlyControlInfo.param2 = startX;
        toFlyControlInfo.param3 = startY;
        toFlyControlInfo.param4 = endY;
        toFlyControlInfo.param5 = endX;
        toFlyControlInfo.command = 252;
        toFlyControlInfo.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        drone.mavLinkClient.sendMavPacket(toFlyControlInfo.pack());
        LogX.e("SendMsgAPIH517A sendShowLinePre 射线模式预览 " + startX + "   " + startY + "   " + endY + "  " +
            "" + toFlyControlInfo);
    }

    //todo @射线模式-- 开始
    public void sendShowLineStart() {
        // Start carries no coordinates; those are sent by the preview request.
        msg_command_long toFlyControlInfo = new msg_command_long();
        toFlyControlInfo.param1 = 1;
        toFlyControlInfo.command = 252;
        toFlyControlInfo.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        drone.mavLinkClient.sendMavPacket(toFlyControlInfo.pack());
        LogX.e("SendMsgAPIH517A sendShowLineStart 射线模式开启");
    }

    //todo @射线模式-- 停止
    public void sendShowLineStop() {
        // Stop: param1 2 and nothing else.
        msg_command_long toFlyControlInfo = new msg_command_long();
        toFlyControlInfo.param1 = 2;
        toFlyControlInfo.command = 252;
        toFlyControlInfo.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        drone.mavLinkClient.sendMavPacket(toFlyControlInfo.pack());
        LogX.e("SendMsgAPIH517A sendShowLineStop 射线模式停止");

    }

    //todo @射线模式-- 暂停
    public void sendShowLineSuspend() {
        // Pause: param1 4.
        msg_command_long toFlyControlInfo = new msg_command_long();
        toFlyControlInfo.param1 = 4;
        toFlyControlInfo.command = 252;
        toFlyControlInfo.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        drone.mavLinkClient.sendMavPacket(toFlyControlInfo.pack());
        LogX.e("SendMsgAPIH517A sendShowLineSuspend 射线模式暂停");
    }

    //todo @射线模式-- 恢复
    public void sendShowLineRecover() {
        // Resume: param1 5.
        msg_command_long toFlyControlInfo = new msg_command_long();
        toFlyControlInfo.param1 = 5;
        toFlyControlInfo.command = 252;
        toFlyControlInfo.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        drone.mavLinkClient.sendMavPacket(toFlyControlInfo.pack());
        LogX.e("SendMsgAPIH517A sendShowLineRecover 射线模式恢复");
    }


    //todo @语音拍照
    public void sendHT016VoiceTakePhoto() {
        // Voice shutter requests are command_ack messages to the remote over the relay path, with
        // command 2 and result set to the same numbers used as param1 in the camera methods: 1
        // photo, 3 start recording, 4 stop recording.
        msg_command_ack toFlyControlInfo = new msg_command_ack();
        toFlyControlInfo.command = 2;
        toFlyControlInfo.result = 1;
        toFlyControlInfo.sysid = H517Constant.INSTANCE.getMAV_SYSID_REMOTE();
        drone.mavLinkClient.sendRelayPacker(toFlyControlInfo.pack());
        LogX.e("SendMsgAPIH517A sendHT016VoiceTakePhoto");
    }

    //todo @语音开始
    public void sendHT016VoiceStartVideo() {
        // result 3 here matches param1 3 in sendRecordingBegin.
        msg_command_ack toFlyControlInfo = new msg_command_ack();
        toFlyControlInfo.command = 2;
        toFlyControlInfo.result = 3;
        toFlyControlInfo.sysid = H517Constant.INSTANCE.getMAV_SYSID_REMOTE();
        drone.mavLinkClient.sendRelayPacker(toFlyControlInfo.pack());
        LogX.e("SendMsgAPIH517A sendHT016VoiceStartVideo");
    }

    //todo @语音停止
    public void sendHT016VoiceStopVideo() {
        // result 4 here matches param1 4 in sendRecordingStop.
        msg_command_ack toFlyControlInfo = new msg_command_ack();
        toFlyControlInfo.command = 2;
        toFlyControlInfo.result = 4;
        toFlyControlInfo.sysid = H517Constant.INSTANCE.getMAV_SYSID_REMOTE();
        drone.mavLinkClient.sendRelayPacker(toFlyControlInfo.pack());
        LogX.e("SendMsgAPIH517A sendHT016VoiceStopVideo");
    }

    //todo @快速校准云台
    public void sendYunTaiCalibration() {
        if (TypeCommon.isInUpdate || TypeCommon.isInAblum) {
            return;
        }
        // Same command 241 as the calibrations above, but addressed to the gimbal sysid with
        // param6 5.
        msg_command_long toFlyControlInfo = new msg_command_long();
        toFlyControlInfo.command = 241;
        toFlyControlInfo.target_system = 1;
        toFlyControlInfo.param2 = 0;
        toFlyControlInfo.param6 = 5;
        toFlyControlInfo.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_GIMBAL();
        drone.mavLinkClient.sendMavPacket(toFlyControlInfo.pack());
        LogX.e("SendMsgAPIH517A sendYunTaiCalibration");
    }

    //todo @高级校准云台
    public void sendYunTaiAdvancedCalibration(int component) {
        if (TypeCommon.isInUpdate || TypeCommon.isInAblum) {
            return;
        }
        // Like the quick calibration, plus a caller-chosen target_component; the cast to short
        // keeps only the low 16 bits of component.
        msg_command_long toFlyControlInfo = new msg_command_long();
        toFlyControlInfo.command = 241;
        toFlyControlInfo.target_system = 1;
        toFlyControlInfo.target_component = (short) component;
        toFlyControlInfo.param2 = 0;
        toFlyControlInfo.param6 = 5;
        toFlyControlInfo.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_GIMBAL();
        drone.mavLinkClient.sendMavPacket(toFlyControlInfo.pack());
        LogX.e("SendMsgAPIH517A sendYunTaiAdvancedCalibration");
    }

    //todo @全局水平云台修正: 设定俯仰云台角度设值
    public void sendGlobalHorizontalCalibration(int dValue) {
        if (TypeCommon.isInUpdate || TypeCommon.isInAblum) {
            return;
        }
        // port 1 marks this servo_output_raw as the gimbal pitch correction, and the correction
        // value travels in servo1_raw.
        msg_servo_output_raw toFlyControlInfo = new msg_servo_output_raw();

        toFlyControlInfo.port = 1;
        toFlyControlInfo.servo1_raw = dValue;
        toFlyControlInfo.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_GIMBAL();
        drone.mavLinkClient.sendMavPacket(toFlyControlInfo.pack());
        LogX.e("SendMsgAPIH517A sendGlobalHorizontalCalibration");
    }

    //todo  @SD卡格式化
    public void sendFormatSDCard() {

        // Format request to the repeater with command 180 and target_component 1;
        // sendFormatSDCardH717 sends the same command to the video sysid with the SD component
        // value instead, and neither is guarded.
        msg_command_long toFlyControlInfo = new msg_command_long();
        toFlyControlInfo.command = 180;
        toFlyControlInfo.target_component = 1;

        toFlyControlInfo.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_REPEATER();
        drone.mavLinkClient.sendMavPacket(toFlyControlInfo.pack());
        LogX.e("SendMsgAPIH517A sendFormatSDCard");
    }

    //todo  @SD卡格式化
    public void sendFormatSDCardH717() {
        msg_command_long toFlyControlInfo = new msg_command_long();
        toFlyControlInfo.command = 180;
        toFlyControlInfo.target_component = (short) H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_SD.getValue();
        toFlyControlInfo.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_VIDEO();
        drone.mavLinkClient.sendMavPacket(toFlyControlInfo.pack());
        LogX.e("SendMsgAPIH517A sendFormatSDCardH717---格式化 type=" + toFlyControlInfo.toString());
    }

    //todo  @相机参数设置
    public void sendCameraParameter(int type, int value) {
        if (TypeCommon.isInUpdate || TypeCommon.isInAblum) {
            return;
        }
        // Command 180 is the camera-setting channel: target_component names the setting and param1
        // onward carry its values. This variant alone goes to the repeater; the variants below go
        // to the video sysid.
        msg_command_long toFlyControlInfo = new msg_command_long();
        toFlyControlInfo.command = 180;
        toFlyControlInfo.target_component = (short) type;
        toFlyControlInfo.param1 = value;
        toFlyControlInfo.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_REPEATER();
        drone.mavLinkClient.sendMavPacket(toFlyControlInfo.pack());
        LogX.e("SendMsgAPIH517A sendCameraParameter---相机设置 type=" + type + "   value=" + value);
    }

    /**
     * 镜头的测光点锁定切换
     *
     * @param type
     * @param value
     * @param value2
     * @param ND
     */
    public void sendCamFocusParameter(int type, int value, int value2, int ND) {
        if (TypeCommon.isInUpdate || TypeCommon.isInAblum) {
            return;
        }
        // Metering-point request with three values in param1 to param3; ND is the third.
        msg_command_long toFlyControlInfo = new msg_command_long();
        toFlyControlInfo.command = 180;
        toFlyControlInfo.target_component = (short) type;
        toFlyControlInfo.param1 = value;
        toFlyControlInfo.param2 = value2;
        toFlyControlInfo.param3 = ND;
        toFlyControlInfo.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_VIDEO();
        drone.mavLinkClient.sendMavPacket(toFlyControlInfo.pack());
        LogX.e("SendMsgAPIH517A sendCamFocusParameter --- 测光点");
    }

    /**
     * 摄像头参数   仅用于摄像头的锁定
     *
     * @param type
     * @param value
     * @param lock
     */
    public void sendCamFocusLock(int type, int value, int lock) {
        if (TypeCommon.isInUpdate || TypeCommon.isInAblum) {
            return;
        }
        // Lock variant: value in param1 and the lock flag in param2.
        msg_command_long toFlyControlInfo = new msg_command_long();
        toFlyControlInfo.command = 180;
        toFlyControlInfo.target_component = (short) type;
        toFlyControlInfo.param1 = value;
        toFlyControlInfo.param2 = lock;
        toFlyControlInfo.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_VIDEO();
        drone.mavLinkClient.sendMavPacket(toFlyControlInfo.pack());
        LogX.e("SendMsgAPIH517A sendCamFocusLock---相机设置 type=" + type + "   param1=" + value + "   param2=" + lock);
    }

    //todo  @相机参数设置----相机
    public void sendCameraParameterH717(int type, int value) {
        if (TypeCommon.isInUpdate || TypeCommon.isInAblum) {
            return;
        }
        // Video-sysid twin of sendCameraParameter; the same setting and value are also written to
        // a second log tag.
        msg_command_long toFlyControlInfo = new msg_command_long();
        toFlyControlInfo.command = 180;
        toFlyControlInfo.target_component = (short) type;
        toFlyControlInfo.param1 = value;
        toFlyControlInfo.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_VIDEO();
        drone.mavLinkClient.sendMavPacket(toFlyControlInfo.pack());
        LogX.e("SendMsgAPIH517A sendCameraParameterH717---相机设置 type=" + type + "   value=" + value +
            toFlyControlInfo.toString());
        LogX.e("RiverLog# ---相机设置 type=" + type + "   value=" + value + toFlyControlInfo.toString());
    }

    /**
     * 发送ISOShutter的感光度的调整
     *
     * @param type
     * @param value
     * @param autoOrManual
     */
    public void sendIOSandShutter(int type, int value, int autoOrManual) {
        if (TypeCommon.isInUpdate || TypeCommon.isInAblum) {
            return;
        }
        // ISO or shutter value in param1, with autoOrManual in param2 choosing how the camera
        // applies it.
        msg_command_long toFlyControlInfo = new msg_command_long();
        toFlyControlInfo.command = 180;
        toFlyControlInfo.target_component = (short) type;
        toFlyControlInfo.param1 = value;
        toFlyControlInfo.param2 = autoOrManual;
        toFlyControlInfo.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_VIDEO();
        drone.mavLinkClient.sendMavPacket(toFlyControlInfo.pack());
        LogX.e("RiverLog# ---ISO 和 Shutter 单独设置手动或自动 type=" + type + "   value=" + value + "   isManual=" +
            autoOrManual + toFlyControlInfo.toString());
    }

    //todo 设置相机录像分辨率和帧率
    public void sendCameraResAndFps(int type, int valueRes, int valueFps) {
        if (TypeCommon.isInUpdate || TypeCommon.isInAblum) {
            return;
        }
        // Resolution in param1 and frame rate in param2 travel together in one packet.
        msg_command_long toFlyControlInfo = new msg_command_long();
        toFlyControlInfo.command = 180;
        toFlyControlInfo.target_component = (short) type;
        toFlyControlInfo.param1 = valueRes;
        toFlyControlInfo.param2 = valueFps;
        toFlyControlInfo.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_VIDEO();
        drone.mavLinkClient.sendMavPacket(toFlyControlInfo.pack());
        LogX.e("SendMsgAPIH517A sendCameraResAndFps---相机设置(录像分辨率和帧率) type=" + type + "   " +
            "valueRes=" + valueRes +
            "   valueFps=" + valueFps + toFlyControlInfo.toString());

    }

    //todo @开关图像参数
    public void sendVideoLogParam(int valueOpenOrClose) {
        // Command 159 with compid 191 and target_component 11; the on/off value is cast to short
        // into confirmation rather than placed in a param.
        msg_command_long commandLog = new msg_command_long();
        commandLog.command = 159;
        commandLog.compid = 191;
        commandLog.target_component = 11;
        commandLog.confirmation = (short) valueOpenOrClose;

        commandLog.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_VIDEO();
        drone.mavLinkClient.sendMavPacket(commandLog.pack());
        LogX.e("SendMsgAPIH517A sendVideoLogParam 开关图像参数 " + commandLog.toString());

    }

    /**
     * 相机参数设置(两个值)
     *
     * @param type
     * @param value1
     * @param value2
     */
    public void sendCameraValueH717(int type, int value1, int value2) {
        // Two-value setting without the update/album guard, so it is sent even during an update.
        msg_command_long toFlyControlInfo = new msg_command_long();
        toFlyControlInfo.command = 180;
        toFlyControlInfo.target_component = (short) type;

        toFlyControlInfo.param1 = value1;
        toFlyControlInfo.param2 = value2;

        toFlyControlInfo.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_VIDEO();
        drone.mavLinkClient.sendMavPacket(toFlyControlInfo.pack());
        LogX.e("SendMsgAPIH517A sendCameraValueH717");
    }

    /**
     * 相机的zoom镜头操作
     *
     * @param type
     * @param value
     */
    public void sendCameraZoomH717(int type, int value) {
        if (TypeCommon.isInUpdate || TypeCommon.isInAblum) {
            return;
        }
        // This zoom variant puts the value in param2 and leaves param1 0, while
        // sendCameraZoomH717Remote puts it in param1 and leaves param2 0.
        msg_command_long toFlyControlInfo = new msg_command_long();
        toFlyControlInfo.command = 180;
        toFlyControlInfo.target_component = (short) type;
        toFlyControlInfo.param2 = value;
        toFlyControlInfo.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_VIDEO();
        drone.mavLinkClient.sendMavPacket(toFlyControlInfo.pack());
        LogX.e("SendMsgAPIH517A sendCameraZoomH717---相机设置zoom717B type=" + type + "   value=" + value);
    }

    /**
     * 相机的zoom镜头操作
     *
     * @param type
     * @param value
     */
    public void sendCameraZoomH717Remote(int type, int value) {
        if (TypeCommon.isInUpdate || TypeCommon.isInAblum) {
            return;
        }
        // Remote-control zoom: value in param1.
        msg_command_long toFlyControlInfo = new msg_command_long();
        toFlyControlInfo.command = 180;
        toFlyControlInfo.target_component = (short) type;
        toFlyControlInfo.param1 = value;
        toFlyControlInfo.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_VIDEO();
        drone.mavLinkClient.sendMavPacket(toFlyControlInfo.pack());
        LogX.e("SendMsgAPIH517A sendCameraZoomH717Remote---相机设置zoom717 type=" + type + "   value=" + value);
    }

    //todo @得到当前状态下的WiFi信道
    public void getWifiSignalList() {
        // Channel list request for the remote, sent over the relay path.
        msg_param_request_list toFlyControlInfo = new msg_param_request_list();
        toFlyControlInfo.compid = H517Constant.COMPID_REMOTE_E.REMOTE_WIFI_SIGNAL_LIST_REQUEST.getValue();
        toFlyControlInfo.sysid = H517Constant.INSTANCE.getMAV_SYSID_REMOTE();
        drone.mavLinkClient.sendRelayPacker(toFlyControlInfo.pack());
        LogX.e("SendMsgAPIH517A getWifiSignalList 发送请求信道 WIFI列表");
    }

    //todo @得到当前状态下plane_video的WiFi信道
    public void getWifiSignalChannalList() {
        // Channel list request for the aircraft's video unit, sent on the normal path with the
        // aircraft compid.
        msg_param_request_list toFlyControlInfo = new msg_param_request_list();
        toFlyControlInfo.compid = H517Constant.COMPID_PLANE_E.AIRCRAFT_WIFI_SIGNAL_LIST_REQUEST.getValue();
        toFlyControlInfo.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_VIDEO();
        drone.mavLinkClient.sendMavPacket(toFlyControlInfo.pack());
        LogX.e("SendMsgAPIH517A getWifiSignalChannalList 发送请求信道 WIFI列表");
    }

    //todo @设置中继器信道
    public void setWifiSignalList(int signal) {
        // The channel number is sent as decimal text in the SSID field, e.g. 149 becomes "149",
        // with target_component 0 selecting the channel sub-request.
        msg_alretra_set_wifi toFlyControlInfo = new msg_alretra_set_wifi();
        toFlyControlInfo.compid = 192;
        toFlyControlInfo.target_component = 0;

        toFlyControlInfo.setWifi_Ssid("" + signal);
        toFlyControlInfo.sysid = H517Constant.INSTANCE.getMAV_SYSID_REMOTE();
        drone.mavLinkClient.sendRelayPacker(toFlyControlInfo.pack());

        LogX.e("SendMsgAPIH517A setWifiSignalList 设置发送请求信道 WIFI列表");

    }

    //todo @设置飞控信道
    public void setWifiSignalChannalList(int session_type) {
        // Same packet as setWifiSignalList but addressed to the video sysid and sent without the
        // relay.
        msg_alretra_set_wifi toFlyControlInfo = new msg_alretra_set_wifi();
        toFlyControlInfo.compid = 192;
        toFlyControlInfo.target_component = (short) 0;

        toFlyControlInfo.setWifi_Ssid(session_type + "");
        toFlyControlInfo.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_VIDEO();
        drone.mavLinkClient.sendMavPacket(toFlyControlInfo.pack());
        LogX.e("SendMsgAPIH517A setWifiSignalChannalList 设置发送请求信道 WIFI列表");
    }

    //todo @设置ai类参数       sysid plane_fly_control
    public void setSpeedSetting(int iType, int loseControl180, int lightDistance200) {
        if (TypeCommon.isInUpdate || TypeCommon.isInAblum) {
            return;
        }
        // Packs three settings into the first three bytes of param_id: byte 0 from iType, byte 1
        // from loseControl180, byte 2 from lightDistance200, each taken as element 0 of
        // Utils.intToByteArray_one.
        msg_param_value toFlyControlInfo = new msg_param_value();
        toFlyControlInfo.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();


        byte[] typeBytes = Utils.intToByteArray_one(iType);
        byte[] loseControlBytes = Utils.intToByteArray_one(loseControl180);
        byte[] lightDistanceBytes = Utils.intToByteArray_one(lightDistance200);

        toFlyControlInfo.param_id[0] = typeBytes[0];
        toFlyControlInfo.param_id[1] = loseControlBytes[0];
        toFlyControlInfo.param_id[2] = lightDistanceBytes[0];

        // All param_id bytes from index 3 to the end are zeroed so only the three packed values
        // reach the flight controller.
        for (int i = 3; i < toFlyControlInfo.param_id.length; i++) {
            toFlyControlInfo.param_id[i] = 0;
        }

        drone.mavLinkClient.sendMavPacket(toFlyControlInfo.pack());

    }

    /**
     * 获取固件升级步骤（可以理解为发送升级命令）
     *
     * @param tSystem target_system，接受的设备（飞行器，遥控器）
     * @param order   sysid
     * @param command param1
     */
    public void sendFirmwareUpdateStep(int tSystem, int order, long command) {
        // Firmware step command 4: the caller chooses both the receiving device (target_system)
        // and the sender sysid (order). command, a long, is stored in float param1, so step values
        // above 16777216 may not be carried exactly.
        msg_command_long toFlyControlInfo = new msg_command_long();
        toFlyControlInfo.target_system = (short) tSystem;
        toFlyControlInfo.param1 = command;
        toFlyControlInfo.sysid = order;
        toFlyControlInfo.command = 4;
        drone.mavLinkClient.sendMavPacket(toFlyControlInfo.pack());
        LogX.e("SendMsgAPIH517A sendFirmwareUpdateStep");
    }

    /***
     * 发送固件更新包（更新包可以分为单个包和多个包）
     * @param tnetworks target_network，文件传输子命令
     * @param order sysid，发送的固件更新包属于单个包还是多个包
     * @param tsystem target_system，发送的目标设备（升级哪个设备）
     * @param payload payload，固件更新包内容
     */
    public void sendFirmwareFile(int tnetworks, int order, int tsystem, short[] payload) {
        // order fills both sysid and target_component. When tsystem is 0 or negative, neither
        // target_system nor the payload is filled and an empty data packet is sent.
        msg_file_transfer_protocol toFlyControlInfo = new msg_file_transfer_protocol();
        toFlyControlInfo.sysid = order;
        toFlyControlInfo.target_component = (short) order;
        toFlyControlInfo.target_network = (short) tnetworks;
        if (tsystem > 0) {
            toFlyControlInfo.target_system = (short) tsystem;
            // Copies up to the message payload length; a shorter input is zero-padded and a longer
            // input is cut off.
            for (int i = 0; i < toFlyControlInfo.payload.length; i++) {
                if (i < payload.length) {
                    toFlyControlInfo.payload[i] = payload[i];
                } else {
                    toFlyControlInfo.payload[i] = 0;
                }
            }
        }
        drone.mavLinkClient.sendMavPacket(toFlyControlInfo.pack());
        LogX.e("SendMsgAPIH517A sendFirmwareFile");
    }

    /**
     * 获取固件当前固件版本
     * @param tsystem
     */
    public void sendFirmwareUpdateStepV2(int tsystem) {
        // Version query for the device named by tsystem, sent with command 4 from the video sysid
        // and no param1.
        msg_command_long toFlyControlInfo = new msg_command_long();
        toFlyControlInfo.target_system = (short) tsystem;
        toFlyControlInfo.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_VIDEO();
        toFlyControlInfo.command = 4;
        drone.mavLinkClient.sendMavPacket(toFlyControlInfo.pack());
    }

    /**
     * 发送升级包的第一步数据
     *
     * @param tsystem
     * @param fileLength
     * @param fileName
     */
    public void sendFirmwareBegin(int tsystem, int fileLength, String fileName, int pageLength, int ifBin) {
        LogX.e("sysid:" + tsystem +
            "  size:" + fileLength +
            " fileName:" + fileName +
            " step:" + pageLength +
            " fileId:" + ifBin
        );
        msg_file_transfer_protocol toFlyControlInfo = new msg_file_transfer_protocol();
        toFlyControlInfo.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_VIDEO();

        // Begin-transfer payload: [0] the update type (tsystem), [1..4] the file size, [5..8] the
        // page count, [9] the name length, [10..] the name bytes.
        short[] tempValue = new short[251];
        tempValue[0] = (short) tsystem;//更新类型

        //[1-4] 4个字节表示的是总的包大小
        //[5-8] 4个字节表示的是总的包页数
        byte[] fileSizeArray = FirmwareUtils.Companion.intToByteArrayV24B(fileLength);
        short[] temp = FirmwareUtils.Companion.bytesToShort(fileSizeArray);
        System.arraycopy(temp, 0, tempValue, 1, 4);

        ///总的包页数
        int pagesums = (int) Math.ceil((double) fileLength / (double) 2048);
        byte[] fileSizes = FirmwareUtils.Companion.intToByteArrayV24B(pagesums);
        temp = FirmwareUtils.Companion.bytesToShort(fileSizes);
        System.arraycopy(temp, 0, tempValue, 5, 4);

        ///文件名的长度
        tempValue[9] = (short) fileName.length();
        short[] nameValue = FirmwareUtils.Companion.bytesToShort(fileName.getBytes());
        System.arraycopy(nameValue, 0, tempValue, 10, nameValue.length);
        toFlyControlInfo.target_network = (short) pageLength;
        // target_system is 9 plus the converted name length, e.g. 14 for a 5-byte name;
        // target_network carries pageLength and target_component the ifBin marker.
        toFlyControlInfo.target_system = (short) (9 + nameValue.length);
        toFlyControlInfo.target_component = (short) ifBin;

        for (int i = 0; i < toFlyControlInfo.payload.length; i++) {
            if (i < tempValue.length) {
                toFlyControlInfo.payload[i] = tempValue[i];//short
            } else {
                toFlyControlInfo.payload[i] = 0;
            }
        }


        drone.mavLinkClient.sendMavPacket(toFlyControlInfo.pack());
        LogX.e("SendMsgAPIH517A sendFirmwareBegin" + toFlyControlInfo.toString());
    }


    /***
     * 发送更新包的MD5值share[]
     *
     * @param tnetworks   target_network
     * @param targetSystem target_component
     * @param MD5Value    MD5值
     */
    public void sendFirmwareMD5(int tnetworks, int targetSystem, short[] MD5Value) {
        // target_system carries the number of MD5 entries being sent, and the entries fill the
        // payload from index 0, zero-padded.
        msg_file_transfer_protocol toFlyControlInfo = new msg_file_transfer_protocol();
        toFlyControlInfo.target_network = (short) tnetworks;
        toFlyControlInfo.target_system = (short) MD5Value.length;
        toFlyControlInfo.target_component = (short) targetSystem;

        for (int i = 0; i < toFlyControlInfo.payload.length; i++) {
            if (i < MD5Value.length) {
                toFlyControlInfo.payload[i] = MD5Value[i];
            } else {
                toFlyControlInfo.payload[i] = 0;
            }
        }

        toFlyControlInfo.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_VIDEO();
        drone.mavLinkClient.sendMavPacket(toFlyControlInfo.pack());

        LogX.e("SendMsgAPIH517A sendFirmwareMD5" + toFlyControlInfo.toString());
    }

    public void sendFirmwareFileV2(int tnetworks, int order, int tsystem, short[] payload) {
        // Same layout as sendFirmwareFile, except that sysid is fixed to the video unit instead of
        // taken from order.
        msg_file_transfer_protocol toFlyControlInfo = new msg_file_transfer_protocol();

        toFlyControlInfo.target_component = (short) order;
        toFlyControlInfo.target_network = (short) tnetworks;
        if (tsystem > 0) {
            toFlyControlInfo.target_system = (short) tsystem;
            for (int i = 0; i < toFlyControlInfo.payload.length; i++) {

                if (i < payload.length) {
                    toFlyControlInfo.payload[i] = payload[i];
                } else {

                    toFlyControlInfo.payload[i] = 0;
                }
            }
        }

        toFlyControlInfo.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_VIDEO();
        drone.mavLinkClient.sendMavPacket(toFlyControlInfo.pack());
        LogX.e("SendMsgAPIH517A sendFirmwareFileV2");
    }

    //todo request enable picdata stream
    public void requestPicStream(int enable) {
        // enable 1 turns the picture stream on at message_rate 32767; any other value sends rate
        // 0. on_off carries enable unchanged, and stream_id 67 selects the stream.
        msg_data_stream picHelp = new msg_data_stream();
        picHelp.on_off = (short) enable;
        picHelp.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_VIDEO();
        picHelp.compid = 190;
        if (enable == 1) {
            picHelp.message_rate = 32767;
        } else {
            picHelp.message_rate = 0;
        }
        picHelp.stream_id = 67;
        drone.mavLinkClient.sendMavPacket(picHelp.pack());
        LogX.e("SendMsgAPIH517A requestPicStream pic======开启关闭图传===" + enable + "  " + picHelp.toString());
    }

    //todo request enable picdata stream   开启或者关闭避障图
    public void OnOffAvoidStream(int enable) {
        msg_data_stream picHelp = new msg_data_stream();
        int onOff;

        // Only bit 0 of enable decides on_off, while message_rate carries the whole enable value:
        // enable 5 sends on_off 1 with rate 5, enable 4 sends on_off 0 with rate 4.
        if ((enable & (0x01)) == 0) {
            onOff = 0;
        } else {
            onOff = 1;
        }

        picHelp.on_off = (short) onOff;
        picHelp.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_VIDEO();
        picHelp.compid = 191;

        picHelp.message_rate = enable;
        picHelp.stream_id = 67;
        drone.mavLinkClient.sendMavPacket(picHelp.pack());
        LogX.e("alex.morgan log SendMsgAPIH517A requestPicStream pic======开启关闭避障码流===" + onOff + "  " +
            "" + picHelp.toString());
    }

    ///设置带宽
    public void setFrequency(int firstByte) {
        msg_alretra_set_wifi toFlyControlInfo = new msg_alretra_set_wifi();
        toFlyControlInfo.compid = 192;
        toFlyControlInfo.target_component = 1;
        // Only byte 0 of the 30-byte SSID field is used; the cast keeps the low 8 bits, so 300 is
        // sent as 44. target_component 1 selects the bandwidth sub-request.
        byte[] array = new byte[30];
        array[0] = (byte) firstByte;

        toFlyControlInfo.wifi_ssid = array;
        toFlyControlInfo.sysid = H517Constant.INSTANCE.getMAV_SYSID_REMOTE();

        drone.mavLinkClient.sendRelayPacker(toFlyControlInfo.pack());
        LogX.e("SendMsgAPIH517A setFrequency 设置带宽" + toFlyControlInfo.toString());
    }

    //todo @云台设置项
    public void sendYunTaiTest(int index) {
        if (TypeCommon.isInUpdate || TypeCommon.isInAblum) {
            return;
        }

        msg_auth_key toFlyControlInfo = new msg_auth_key();

        // index is converted with Utils.intToByteArray_one and copied into the start of a 32-byte
        // key; the rest stays zero.
        byte[] array = new byte[32];
        byte[] temp = Utils.intToByteArray_one(index);
        for (int i = 0; i < temp.length; i++) {
            array[i] = temp[i];
        }
        toFlyControlInfo.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_GIMBAL();
        toFlyControlInfo.key = array;

        drone.mavLinkClient.sendMavPacket(toFlyControlInfo.pack());
    }

    /**
     * 是否允许加密信息授权
     *
     * @param action
     */
    public void setAuthen(int action) {
        if (TypeCommon.isInUpdate || TypeCommon.isInAblum) {
            return;
        }
        // Authorisation flag in byte 0 of the SSID field, with target_component 3; skipped during
        // update or album mode.
        msg_alretra_set_wifi toFlyControlInfo = new msg_alretra_set_wifi();
        toFlyControlInfo.compid = 192;
        toFlyControlInfo.target_component = 3;
        byte[] array = new byte[30];
        array[0] = (byte) action;

        toFlyControlInfo.wifi_ssid = array;
        toFlyControlInfo.sysid = H517Constant.INSTANCE.getMAV_SYSID_REMOTE();

        drone.mavLinkClient.sendRelayPacker(toFlyControlInfo.pack());

        LogX.e("SendMsgAPIH517A setAuthen 设置认证" + toFlyControlInfo.toString());
    }


    /**
     * 飞行器的激活
     */
    public void activationAir(int msgType, String msgCans) {
        // Activation request: flags carries msgType and data carries msgCans as converted bytes,
        // truncated to 70 entries, while count takes the untruncated length. "".equals(null) is
        // false, so a null msgCans reaches getBytes and throws NullPointerException.
        msg_serial_control toFlyControlInfo = new msg_serial_control();
        toFlyControlInfo.compid = 192;
        toFlyControlInfo.device = (short) H517Constant.Actication_Device.Actication_Device_Aircraft.getValue();
        toFlyControlInfo.flags = (short) msgType;
        if (!"".equals(msgCans)) {
            short[] canshu = FirmwareUtils.Companion.bytesToShort(msgCans.getBytes());
            short[] array = new short[70];
            for (int i = 0; i < (canshu.length) && i < array.length; i++) {
                array[i] = canshu[i];
            }
            toFlyControlInfo.data = array;
            toFlyControlInfo.count = (short) canshu.length;
        }

        toFlyControlInfo.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        drone.mavLinkClient.sendMavPacket(toFlyControlInfo.pack());
    }

    /**
     * 飞行器的激活
     */
    public void activationAir(int msgType, String msgCans, long boardrate) {
        // Same as the two-argument activationAir, plus boardrate copied into the baudrate field.
        msg_serial_control toFlyControlInfo = new msg_serial_control();
        toFlyControlInfo.compid = 192;
        toFlyControlInfo.device = (short) H517Constant.Actication_Device.Actication_Device_Aircraft.getValue();
        toFlyControlInfo.flags = (short) msgType;
        toFlyControlInfo.baudrate = boardrate;
        if (!"".equals(msgCans)) {
            short[] canshu = FirmwareUtils.Companion.bytesToShort(msgCans.getBytes());
            short[] array = new short[70];
            for (int i = 0; i < (canshu.length) && i < array.length; i++) {
                array[i] = canshu[i];
            }
            toFlyControlInfo.data = array;
            toFlyControlInfo.count = (short) canshu.length;
        }

        toFlyControlInfo.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        drone.mavLinkClient.sendMavPacket(toFlyControlInfo.pack());
    }

    public void sendHWChennel(String msgCans) {
        // The OR with 64 sets bit 6 of the video sysid. msgCans must parse as a decimal long, or
        // Long.parseLong throws NumberFormatException before anything is sent.
        msg_vibration toFlyControlInfo = new msg_vibration();
        toFlyControlInfo.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_VIDEO() | 64;
        toFlyControlInfo.compid = 191;
        toFlyControlInfo.clipping_2 = Long.parseLong(msgCans);

        drone.mavLinkClient.sendMavPacket(toFlyControlInfo.pack());
    }

    /**
     * 飞行器的激活
     */
    public void activationExpAir(int msgType, String msgCans, int timeOut) {
        // Same as activationAir, with timeOut placed in the timeout field.
        msg_serial_control toFlyControlInfo = new msg_serial_control();
        toFlyControlInfo.compid = 192;
        toFlyControlInfo.device = (short) H517Constant.Actication_Device.Actication_Device_Aircraft.getValue();
        toFlyControlInfo.flags = (short) msgType;
        toFlyControlInfo.timeout = timeOut;
        if (!"".equals(msgCans)) {
            short[] canshu = FirmwareUtils.Companion.bytesToShort(msgCans.getBytes());
            short[] array = new short[70];
            for (int i = 0; i < (canshu.length) && i < array.length; i++) {
                array[i] = canshu[i];
            }
            toFlyControlInfo.data = array;
            toFlyControlInfo.count = (short) canshu.length;
        }

        toFlyControlInfo.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        drone.mavLinkClient.sendMavPacket(toFlyControlInfo.pack());
    }

    /**
     * 电池的激活
     */
    public void activationBat(int msgType, String msgCans) {
        // Battery activation uses TextUtils.isEmpty, so both null and empty msgCans leave data and
        // count unset instead of throwing.
        msg_serial_control toFlyControlInfo = new msg_serial_control();
        toFlyControlInfo.compid = 192;
        toFlyControlInfo.flags = (short) msgType;
        toFlyControlInfo.device = (short) H517Constant.Actication_Device.Actication_Device_Bat.getValue();
        if (!TextUtils.isEmpty(msgCans)) {
            short[] canshu = FirmwareUtils.Companion.bytesToShort(msgCans.getBytes());
            short[] array = new short[70];
            for (int i = 0; i < (canshu.length) && i < array.length; i++) {
                array[i] = canshu[i];
            }
            toFlyControlInfo.data = array;
            toFlyControlInfo.count = (short) canshu.length;
        }

        toFlyControlInfo.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        drone.mavLinkClient.sendMavPacket(toFlyControlInfo.pack());
    }


    /**
     * 停止定时拍摄
     */
    public void stopTimerCam() {
        // Stops interval shooting with command 2 and param1 2001, sent to the video sysid rather
        // than the repeater the other command-2 senders use.
        msg_command_long toCameraParams = new msg_command_long();
        toCameraParams.command = 2;
        toCameraParams.target_component = 100;
        toCameraParams.param1 = 2001;

        toCameraParams.target_system = 1;
        toCameraParams.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_VIDEO();

        drone.mavLinkClient.sendMavPacket(toCameraParams.pack());
        //摄像头停止时间拍摄
        LogX.e("SendMsgAPIH517A stopTimerCam " + toCameraParams.toString());
    }

    //陀螺仪校准
    public void imuCalibration() {
        // IMU calibration is param6 7 on command 241, with no target_system set.
        msg_command_long toFlyControlInfo = new msg_command_long();
        toFlyControlInfo.command = 241;
        toFlyControlInfo.param6 = 7;

        toFlyControlInfo.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        drone.mavLinkClient.sendMavPacket(toFlyControlInfo.pack());
        LogX.e("SendMsgAPIH517A imuCalibration ---imu type=" + toFlyControlInfo.toString());
    }

    public void fkParams() {
        if (TypeCommon.isInUpdate || TypeCommon.isInAblum) {
            return;
        }
        // Packs flight-controller options into one int, sends its bits as x_acc, and sends the
        // live-stream radius and multiplier as y_acc and z_acc.
        msg_control_system_state toFkInfo = new msg_control_system_state();
        // The stored fill-light status is the base of the flag word; the bits below are ORed on
        // top of it.
        int fillLegit = PreferencesUtils.getInstance().getInt(com.alretra.drone.utils.Constants.FILL_LIGHT_STATUS, 0);
        boolean autoPark = PreferencesUtils.getInstance().getBoolean(com.alretra.drone.utils.Constants.IS_AUTO_PARK, false);
        //16比特位 自动停机
        if (!AirType.isH717FAndNoH717SAir(drone) && !drone.air4GData.isOnoff4G() && autoPark &&
            drone.hCamera.isVerShoot != 1 && !(drone.hCamera.snap_mode == H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_TLAPSE.getValue() && drone.hCamera.cameraMode == 0) && drone.hCamera.getFpvMode() != H717CameraParamenter.HBS_FPV_MODE.HBS_FPV_UHD.getValue()) {
            // Bit 16 (auto park) is set only if all of these hold: the aircraft is not the
            // H717F-without-H717S type, 4G is off, auto park is enabled, isVerShoot is not 1, the
            // camera is not in time-lapse snap with cameraMode 0, and the FPV mode is not UHD.
            fillLegit = fillLegit | 0x10000;
        }
        //17比特位
        boolean windOption = PreferencesUtils.getInstance().getBoolean(com.alretra.drone.utils.Constants.WIND_OPTION, false);
        if (windOption) {
            // Bit 17 (value 0x20000) mirrors the wind option preference.
            fillLegit = fillLegit | 0x20000;
        }

        //18比特位代表是否开启开发者模式
        boolean isDevModel = PreferencesUtils.getInstance().getBoolean("DEVELOPER_MODE"
            , false) || TypeCommon.isInAblum;
        if (isDevModel) {
            // Bit 18 (value 0x40000) carries developer mode.
            fillLegit = fillLegit | 0x40000;
        }

        boolean isDevice = PreferencesUtils.getInstance().getBoolean("DEV_DEVELOPER_TESTER", false);

        if (com.alretra.drone.utils.Constants.isForeign() && !isDevice) {
            // Bit 19 is set for foreign builds unless the developer-tester flag is on.
            int foreigh = 0x80000;
            fillLegit = fillLegit | foreigh;
        }

        //20比特位代表无人机的解锁
        boolean H_UNLOCK_TAKE_OFF = PreferencesUtils.getInstance().getBoolean(com.alretra.drone.utils.Constants.H_UNLOCK_TAKE_OFF, false);
        if (H_UNLOCK_TAKE_OFF) {
            // Bit 20 (value 0x100000) carries the unlock-takeoff preference.
            fillLegit = fillLegit | 0x100000;
        }

        //21比特位起 紧急停止模式
        int stopModel = PreferencesUtils.getInstance().getInt("AIR_EMERGENCY_STOP_MODE", 2);
        // The emergency stop mode sits from bit 21 upward: the default 2 becomes 2 << 21 =
        // 0x400000. A mode of 8 or more would reach bit 24 and above, which other flags use.
        int stop = stopModel << 21;
        fillLegit = fillLegit | stop;

        //27比特位 断开链路行为
        if (AirType.hasDisconnectionBehaviorAir(drone)) {
            int behavior = PreferencesUtils.getInstance().getInt("AIR_DISCONNECTION_BEHAVIOR", 0);
            // The disconnection behaviour is shifted to bit 27 and added only for aircraft types
            // that support it; the default 0 adds nothing.
            int disconnection = behavior << 27;
            fillLegit = fillLegit | disconnection;
        }

        float durationService = 0;
        int radiusRange = 0;
        if ((Utils.isOQCODevice() || Utils.isAgentDevice()) && Utils.isLiveDevice()) {
            // Live devices set bit 24 and also send the start radius and the D multiplier in y_acc
            // and z_acc; for other devices both stay 0.
            fillLegit = fillLegit | 0x1000000;// 标记为直播装置
            radiusRange = PreferencesUtils.getInstance().getInt("OQC_START_LIVE_DISTANCE", 1000);
            float dMultile = PreferencesUtils.getInstance().getFloat("OQC_D_MULTIPLE_SERVICE", 1.1f);

            // Out-of-range stored values fall back to defaults: a radius outside 1..6000 becomes
            // 1000 (7000 gives 1000), and a multiplier outside 1.0..1.5 becomes 1.1.
            if (radiusRange < 1 || radiusRange > 6000) {
                radiusRange = 1000;
            }
            if (dMultile < 1.0F || dMultile > 1.5) {
                dMultile = 1.1f;
            }

            durationService = dMultile;
        }

        if (Utils.isTestDevice()) {
            // Bit 25 marks a test device and bit 26 an OQC or agent device.
            fillLegit = fillLegit | 0x2000000;
        }

        if (Utils.isOQCODevice() || Utils.isAgentDevice()) {
            fillLegit = fillLegit | 0x4000000;
        }

        // Float.intBitsToFloat moves the flag word into the float field bit for bit, so the
        // receiver can read the same 32 bits back as an int; it is not a numeric conversion.
        toFkInfo.x_acc = Float.intBitsToFloat(fillLegit);
        toFkInfo.y_acc = (float) radiusRange;
        toFkInfo.z_acc = durationService;
        toFkInfo.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        drone.mavLinkClient.sendMavPacket(toFkInfo.pack());
    }

    //todo @设置链接模式
    public void diretctLine(int type) {
        // Link-mode request: target_component 4 and the mode in byte 0 of the SSID field, sent to
        // the repeater rather than to the remote.
        msg_alretra_set_wifi toFlyControlInfo = new msg_alretra_set_wifi();
        toFlyControlInfo.target_component = 4;
        byte[] array = new byte[30];
        array[0] = (byte) type;
        toFlyControlInfo.wifi_ssid = array;
        toFlyControlInfo.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_REPEATER();
        drone.mavLinkClient.sendMavPacket(toFlyControlInfo.pack());

        LogX.e("SendMsgAPIH517A diretctLine " + toFlyControlInfo.toString());
    }


    /**
     * 图像跟踪操作
     *
     * @param mode         param7
     * @param confirmation confirmation
     * @param isun         param1
     * @param size         param2
     * @param height_y     param6
     */
    public void detectOption(int mode, short confirmation, float isun, float size, int height_y) {
        // Generic command-203 sender: the caller supplies the mode in confirmation and the step in
        // param7 directly, with isun, size and height_y in param1, param2 and param6.
        msg_command_long toFlyControlInfo = new msg_command_long();
        toFlyControlInfo.command = 203;
        toFlyControlInfo.param7 = mode;
        toFlyControlInfo.param1 = isun;
        toFlyControlInfo.param2 = size;
        toFlyControlInfo.param6 = height_y;
        toFlyControlInfo.confirmation = confirmation;
        toFlyControlInfo.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        drone.mavLinkClient.sendMavPacket(toFlyControlInfo.pack());
        LogX.e("SendMsgAPIH517A detectOption 图像跟踪：" + toFlyControlInfo.toString());
    }

    //todo @发送感兴趣区域
    public void sendDetectPosition(float startX, float endX, float startY, float endY,
                                   long targetSystem, int percent, int mode, int isStartSend, int targetOrder,
                                   int direction, int wei_yuan, int dimention) {
        msg_vision_position_estimate toFlyControlInfo = new msg_vision_position_estimate();

        // targetSystem is carried in the usec field.
        toFlyControlInfo.usec = targetSystem;
        //两个16位坐标拼成一个32位值
        toFlyControlInfo.x = Float.intBitsToFloat(((int) startX) | (((int) endX) << 16));
        // Two 16-bit coordinates share one 32-bit word, start in the low half and end in the high
        // half: startX 100, endX 300 gives 0x012C0064. Both must fit in 16 bits, since a negative
        // start sets the high half as well.
        toFlyControlInfo.y = Float.intBitsToFloat(((int) startY) | (((int) endY) << 16));

        toFlyControlInfo.pitch = 100;
        // roll packs percent in bits 8–15, mode in bits 16–23 and isStartSend in bits 24–31,
        // leaving the low byte 0: percent 50, mode 2, isStartSend 1 gives 0x01023200.
        toFlyControlInfo.roll = Float.intBitsToFloat(percent << 8
            | (mode << 16)
            | (isStartSend << 24));
        toFlyControlInfo.compid = 8;
        if (wei_yuan != 0) {
            // yaw packs wei_yuan in the high half and direction in the low half, and is filled
            // only when wei_yuan is non-zero; otherwise it stays 0 whatever the direction.
            toFlyControlInfo.yaw = Float.intBitsToFloat(wei_yuan << 16 | (direction));
        }
        // targetOrder 1 sends to the flight controller with dimention as a plain numeric z; any
        // other value sends to the video unit with dimention's bits reinterpreted as float.
        if (targetOrder == 1) {
            toFlyControlInfo.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
            toFlyControlInfo.z = dimention;
        } else {
            toFlyControlInfo.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_VIDEO();
            toFlyControlInfo.z = Float.intBitsToFloat(dimention);
        }

        drone.mavLinkClient.sendMavPacket(toFlyControlInfo.pack());

    }

    //todo @图像跟踪的停止和开启  test
    public void detectOptionTest(int iSet) {
        // Command-203 test switch for the video unit: iSet goes into confirmation with
        // target_component 11.
        msg_command_long toTestInfo = new msg_command_long();
        toTestInfo.command = 203;
        toTestInfo.confirmation = (short) iSet;
        toTestInfo.target_component = 11;
        toTestInfo.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_VIDEO();
        drone.mavLinkClient.sendMavPacket(toTestInfo.pack());
        LogX.e("SendMsgAPIH517A detectOptionTest 图像跟踪 发给图像：" + toTestInfo.toString());
    }

    //遥控器激活
    public void remoteActivation(int msgType, String msgCans) {
        if (TypeCommon.isInUpdate || TypeCommon.isInAblum) {
            return;
        }

        // Remote-controller activation: device 1, remote sysid, relay path, with the same 70-entry
        // truncation as activationAir.
        msg_serial_control toFlyControlInfo = new msg_serial_control();
        toFlyControlInfo.compid = 192;
        toFlyControlInfo.device = 1;
        toFlyControlInfo.flags = (short) msgType;
        if (!"".equals(msgCans)) {

            short[] canshu = FirmwareUtils.Companion.bytesToShort(msgCans.getBytes());
            short[] array = new short[70];
            for (int i = 0; i < (canshu.length) && i < array.length; i++) {
                array[i] = canshu[i];
            }
            toFlyControlInfo.data = array;
            toFlyControlInfo.count = (short) canshu.length;
        }

        toFlyControlInfo.sysid = H517Constant.INSTANCE.getMAV_SYSID_REMOTE();
        drone.mavLinkClient.sendRelayPacker(toFlyControlInfo.pack());
    }

    //todo @延时摄影的配置
    public void delayCam717(int snapmode, int interval, float shutter,
                            int iso, int EV, int mcTotal, int seconds, int width_value) {
        msg_command_long toDelayCam = new msg_command_long();
        toDelayCam.command = 180;
        // Image stabilisation on, the default when the preference is missing, sends confirmation
        // 0; off sends 1.
        if (PreferencesUtils.getInstance().getBoolean(com.alretra.drone.utils.Constants.H_IS_IMAGE_STABILIZATION,
            true)) {
            toDelayCam.confirmation = 0;
        } else {
            toDelayCam.confirmation = 1;
        }

        toDelayCam.target_component = (short) H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_TLAPSE.getValue();

        ///个数的情况  width_value 代表个数
        toDelayCam.param1 = (short) width_value;
        // The remaining time-lapse settings map one per param: snapmode param2, interval param3,
        // shutter param4, iso param5, seconds param6, EV param7.
        toDelayCam.param2 = snapmode;
        toDelayCam.param3 = interval;
        toDelayCam.param4 = shutter;
        toDelayCam.param5 = iso;
        toDelayCam.param6 = seconds;
        toDelayCam.param7 = EV;
        toDelayCam.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();

        drone.mavLinkClient.sendMavPacket(toDelayCam.pack());
        LogX.e("SendMsgAPIH517A delayCam717");
    }

    //todo @延时摄影的结束
    public void delayCamStop717(int seconds3, int width_value) {
        // Ending a time-lapse resends the TLAPSE component with the count and seconds3 narrowed to
        // short, and no snap settings.
        msg_command_long toDelayCam = new msg_command_long();
        toDelayCam.command = 180;
        toDelayCam.target_component = (short) H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_TLAPSE.getValue();
        ///个数的情况  width_value 代表个数
        toDelayCam.param1 = (short) width_value;
        toDelayCam.param6 = (short) seconds3;
        toDelayCam.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        drone.mavLinkClient.sendMavPacket(toDelayCam.pack());
        LogX.e("SendMsgAPIH517A delayCamStop717");
    }

    //todo @延时摄影的暂停
    public void delayCamPause717(int width_value) {
        // Pause sends only the count in param1 under the TLAPSE component.
        msg_command_long toDelayCam = new msg_command_long();
        toDelayCam.command = 180;
        toDelayCam.target_component = (short) H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_TLAPSE.getValue();
        ///个数的情况  width_value 代表个数
        toDelayCam.param1 = (short) width_value;
        toDelayCam.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        drone.mavLinkClient.sendMavPacket(toDelayCam.pack());
        LogX.e("SendMsgAPIH517A delayCamPause717");
    }

    //todo @得到当前的延时拍摄的状态
    public void getDelayCamRadio717(int seconds3) {
        // Status query: command 252 with param1 129, confirmation 2 and seconds3 in param2 under
        // the TLAPSE component.
        msg_command_long toDelayCam = new msg_command_long();
        toDelayCam.command = 252;

        toDelayCam.target_component = (short) H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_TLAPSE.getValue();
        toDelayCam.param1 = 129;
        toDelayCam.confirmation = 2;
        toDelayCam.param2 = seconds3;
        toDelayCam.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        drone.mavLinkClient.sendMavPacket(toDelayCam.pack());
        LogX.e("SendMsgAPIH517A getDelayCamRadio717");
    }


    //todo @避障的开启关闭
    public void setAvoidance(int avoidMode, int isOFF) {
        if (TypeCommon.isInUpdate || TypeCommon.isInAblum) {
            return;
        }
        // The avoidance mode is carried in target_system and the off flag in time_usec, so a mode
        // above 255 does not fit the short cast unchanged.
        msg_set_actuator_control_target toFlyControlInfo = new msg_set_actuator_control_target();
        toFlyControlInfo.target_system = (short) avoidMode;
        toFlyControlInfo.time_usec = isOFF;
        toFlyControlInfo.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        drone.mavLinkClient.sendMavPacket(toFlyControlInfo.pack());
        LogX.e("SendMsgAPIH517A setAvoidance开启关闭避障：" + toFlyControlInfo.toString());
    }

    //todo @自动返航高度设置 topDistance
    public void setSM(int turnHeight, int SmFlag, int topDistance) {
        // Return height, flag and top distance share the actuator-target message; target_system is
        // fixed at 250, and turnHeight and SmFlag are narrowed to short.
        msg_set_actuator_control_target toFlyControlInfo = new msg_set_actuator_control_target();
        toFlyControlInfo.target_system = 250;
        toFlyControlInfo.group_mlx = (short) turnHeight;
        toFlyControlInfo.target_component = (short) SmFlag;
        toFlyControlInfo.time_usec = topDistance;
        toFlyControlInfo.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        drone.mavLinkClient.sendMavPacket(toFlyControlInfo.pack());
        LogX.e("SendMsgAPIH517A setSM " + toFlyControlInfo.toString());
    }

    //todo @自动降落高度设置
    public void setTOF(int targetSystem, int smFlag, int sdValue) {
        // Landing height settings ride in the safety-area message: targetSystem in p1x, smFlag in
        // frame, sdValue in p2x.
        msg_safety_allowed_area toFlyControlInfo = new msg_safety_allowed_area();
        toFlyControlInfo.p1x = (short) targetSystem;
        toFlyControlInfo.frame = (short) smFlag;
        toFlyControlInfo.p2x = sdValue;
        toFlyControlInfo.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        drone.mavLinkClient.sendMavPacket(toFlyControlInfo.pack());
        LogX.e("SendMsgAPIH517A setTOF " + toFlyControlInfo.toString());
    }

    //todo @自动返航距离和高度设置
    public void setGL(int sdValue, int smFlag) {
        // Return distance and height use the optical-flow message: sdValue in sensor_id and smFlag
        // in quality, both narrowed to short.
        msg_optical_flow optical_flow = new msg_optical_flow();
        optical_flow.sensor_id = (short) sdValue;
        optical_flow.quality = (short) smFlag;
        optical_flow.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        drone.mavLinkClient.sendMavPacket(optical_flow.pack());
        LogX.e("SendMsgAPIH517A setGL " + optical_flow.toString());
    }

    //todo test相机设置
    public void testCamSet(int paramType, int paramValue) {
        // Command 159 with the setting selector in target_component and the value in confirmation,
        // sent to the video unit.
        msg_command_long test = new msg_command_long();
        test.command = 159;
        test.target_component = (short) paramType;
        test.confirmation = (short) paramValue;
        test.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_VIDEO();
        drone.mavLinkClient.sendMavPacket(test.pack());
        LogX.e("SendMsgAPIH517A testCamSet " + test.toString());
    }

    //todo @视觉设置
    public void shijueSet(int sdValue) {
        // Command 30002 with target_component 1; the vision setting value is carried in
        // confirmation.
        msg_command_long test = new msg_command_long();
        test.command = 30002;
        test.target_component = 1;
        test.confirmation = (short) sdValue;
        test.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        drone.mavLinkClient.sendMavPacket(test.pack());
        LogX.e("SendMsgAPIH517A shijueSet " + test.toString());
    }


    //todo @发送飞控系统时间
    public void sendFKSysTime() {
        // Flight-controller copy of sendSysTime with the same tc1 and ts1 rules but no
        // update/album guard; the log reads the clock again, so its value can differ slightly from
        // tc1.
        msg_timesync commandAck = new msg_timesync();
        commandAck.tc1 = System.currentTimeMillis();
        commandAck.ts1 = TimeZone.getDefault().getRawOffset() / 3600000;

        commandAck.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        drone.mavLinkClient.sendMavPacket(commandAck.pack());
        LogX.e("SendMsgAPIH517A sendFKSysTime 发送发送fk系统时间:" + System.currentTimeMillis());
    }


    //todo @云台参数相关 设、去、存
    public String sendPTZParameCmd(int sysid, int compid, int frame, float p1x, float p1y, float p1z, float p2x, float p2y
        , float p2z) {
        // Returns an empty string when guarded; otherwise it returns the same description it logs.
        // sysid and compid come from the caller instead of a constant.
        if (TypeCommon.isInUpdate || TypeCommon.isInAblum) {
            return "";
        }
        msg_safety_allowed_area commandAck = new msg_safety_allowed_area();
        commandAck.sysid = sysid;
        commandAck.compid = compid;
        commandAck.frame = (short) frame;
        commandAck.p1x = p1x;
        commandAck.p1y = p1y;
        commandAck.p1z = p1z;
        commandAck.p2x = p2x;
        commandAck.p2y = p2y;
        commandAck.p2z = p2z;
        drone.mavLinkClient.sendMavPacket(commandAck.pack());
        LogX.e("SendMsgAPIH517A sendPTZParameCmd 云台参数 { sysid =" + commandAck.sysid + " , " +
            commandAck.toString() + " }");
        return "云台参数 { sysid =" + commandAck.sysid + " , " + commandAck.toString() + " }";
    }

    //todo @发送对话框
    public void sendChangeOperatorControlPacket(msg_change_operator_control mMsg) {
        if (TypeCommon.isInUpdate || TypeCommon.isInAblum) {
            return;
        }
        // The new sysid is bits 4–7 of the incoming sysid: 0x35 becomes 3. The other fields are
        // copied from mMsg unchanged.
        msg_change_operator_control commandAck = new msg_change_operator_control();
        commandAck.sysid = ((mMsg.sysid) >> 4) & 0xF;
        commandAck.target_system = mMsg.target_system;
        commandAck.control_request = mMsg.control_request;
        commandAck.version = mMsg.version;
        commandAck.passkey = mMsg.passkey;
        drone.mavLinkClient.sendMavPacket(commandAck.pack());
        LogX.e("SendMsgAPIH517A sendChangeOperatorControlPacket" + commandAck.toString());
    }

    //todo @发送对话框的中继器
    public void sendChangeOperatorControlRelay(msg_change_operator_control mMsg) {
        if (TypeCommon.isInUpdate || TypeCommon.isInAblum) {
            return;
        }
        // Same rebuild as sendChangeOperatorControlPacket, but sent over the relay path.
        msg_change_operator_control commandAck = new msg_change_operator_control();
        commandAck.sysid = ((mMsg.sysid) >> 4) & 0xF;
        commandAck.target_system = mMsg.target_system;
        commandAck.control_request = mMsg.control_request;
        commandAck.version = mMsg.version;
        commandAck.passkey = mMsg.passkey;
        drone.mavLinkClient.sendRelayPacker(commandAck.pack());
        LogX.e("SendMsgAPIH517A sendChangeOperatorControlRelay" + commandAck.toString());
    }

    /**
     * 发送SD的状态查询指令
     *
     * @param type 存储方式
     */
    public void sendSDStatuValueH717(int type) {
        // The storage-type selector travels in target_component of the SD status message to the
        // video unit.
        msg_alretra_sd_status testMsg = new msg_alretra_sd_status();
        testMsg.target_component = (short) type;
        testMsg.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_VIDEO();
        drone.mavLinkClient.sendMavPacket(testMsg.pack());
        LogX.e("SendMsgAPIH517A sendSDStatuValueH717---存储方式 type=" + type + "   type = " + type +
            testMsg.toString());
    }

    //todo @发送干扰
    public void sendAceInterference() {
        // command_ack with command 95 and the interference value from HBS_ACE_TYPE as result.
        msg_command_ack commandAck = new msg_command_ack();
        commandAck.command = 95;
        commandAck.result = (short) (CommonActivation.HBS_ACE_TYPE.HBS_ACE_INTERFERENCE.getValue());
        commandAck.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        drone.mavLinkClient.sendMavPacket(commandAck.pack());
        LogX.e("SendMsgAPIH517A sendAceInterference" + commandAck.toString());
    }

    //todo @发送避障切换
    public void sendAvoidanceCallInfo() {
        // Sets every field explicitly, with only command 205 and param6 100 non-zero apart from
        // target_system 1 and compid 192.
        msg_command_long toFlyControlInfo = new msg_command_long();
        toFlyControlInfo.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_VIDEO();
        toFlyControlInfo.compid = 192;
        toFlyControlInfo.command = 205;
        toFlyControlInfo.target_system = 1;
        toFlyControlInfo.target_component = 0;
        toFlyControlInfo.confirmation = 0;
        toFlyControlInfo.param1 = 0;
        toFlyControlInfo.param2 = 0;
        toFlyControlInfo.param3 = 0;
        toFlyControlInfo.param4 = 0;
        toFlyControlInfo.param5 = 0;
        toFlyControlInfo.param6 = 100;

        toFlyControlInfo.param7 = 0;
        drone.mavLinkClient.sendMavPacket(toFlyControlInfo.pack());

    }

    //todo @停止初级模式
    public void sendStopBeginnerMode() {
        // Command 22 with confirmation 0 and no target_system; sendIdleSpeed sends confirmation 1.
        msg_command_long toFlyControlInfo = new msg_command_long();
        toFlyControlInfo.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        toFlyControlInfo.command = 22;
        toFlyControlInfo.confirmation = 0;
        drone.mavLinkClient.sendMavPacket(toFlyControlInfo.pack());
    }

    //todo @快速模式发送
    public void sendRangeMode(int bottomSelect, float a180Select) {
        // Command 220 with target_component 31: bottomSelect narrowed into confirmation and
        // a180Select in param1.
        msg_command_long toFlyControlInfo = new msg_command_long();
        toFlyControlInfo.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        toFlyControlInfo.command = 220;
        toFlyControlInfo.target_component = 31;
        toFlyControlInfo.confirmation = (short) bottomSelect;
        toFlyControlInfo.param1 = a180Select;
        drone.mavLinkClient.sendMavPacket(toFlyControlInfo.pack());
    }

    //todo @发送跳转信道
    public void sendFrequencybandSwitch(int Switch) {
        // Band switch for the remote over the relay path: command 159 with the
        // HBS_FREQUENCYBAND_SWITCH selector and the on/off value in confirmation.
        msg_command_long toFlyControlInfo = new msg_command_long();
        toFlyControlInfo.sysid = H517Constant.INSTANCE.getMAV_SYSID_REMOTE();
        toFlyControlInfo.command = 159;
        toFlyControlInfo.target_component =
            (short) H717CameraParamenter.TEST_CAM_VALUE.HBS_FREQUENCYBAND_SWITCH.getValue();
        toFlyControlInfo.confirmation = (short) Switch;
        drone.mavLinkClient.sendRelayPacker(toFlyControlInfo.pack());
    }


    //todo 发送设置的4g信息
    public void sendParamSetMsgType4G(int target_system, int target_component, int param_type, String imei) {

        // param_type is stored as param_value and the two targets are narrowed to short. Without a
        // license string, param_value2 and param_id keep the message defaults.
        msg_param_set testMsg = new msg_param_set();
        testMsg.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_VIDEO();
        testMsg.target_system = (short) target_system;
        testMsg.target_component = (short) target_component;
        testMsg.param_value = param_type;
        if (imei != null && !imei.isEmpty()) {
            byte[] bytesImei = imei.getBytes();
            byte[] param_value2Array = new byte[30];
            byte[] param_idArray = new byte[16];
            int index = 0;
            //前30字节写入param_value2,其后最多2字节写入param_id
            for (int i = 0; i < bytesImei.length && i < 32; i++) {
                if (i < 30) {
                    param_value2Array[i] = bytesImei[i];
                } else {
                    if (index < 2) {
                        param_idArray[index] = bytesImei[i];
                    }
                    index++;
                }

            }
            testMsg.param_value2 = param_value2Array;
            testMsg.param_id = param_idArray;
        }

        drone.mavLinkClient.sendMavPacket(testMsg.pack());

        // The log shows only *** instead of the license text, or nothing when it is missing.
        LogX.e("4G协议消息发送 license:" + (imei == null || imei.isEmpty() ? "" : "***"));
    }

    //todo V2_extension消息发送
    public void sendAirRtcAndRtmToken(int type, String value) {
        // Sent only on the non-4G path. target_component holds the string's character count and
        // the payload the converted bytes, zero-padded or cut to the payload length.
        msg_v2_extension commandLong = new msg_v2_extension();

        commandLong.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_VIDEO();
        commandLong.message_type = type;
        commandLong.target_component = (short) value.length();

        short[] msgValues = FirmwareUtils.Companion.bytesToShort(value.getBytes());
        for (int i = 0; i < commandLong.payload.length; i++) {

            if (i < msgValues.length) {
                commandLong.payload[i] = msgValues[i];//short
            } else {
                commandLong.payload[i] = 0;
            }
        }

        drone.mavLinkClient.sendMavPacketNon4G(commandLong.pack());

    }

    /**
     * 4G相关配置 命令返回
     */
    public void sendAir4GAck(int value) {
        // Acknowledges a 4G setting with command 159 and value in result, and it too is sent on
        // the non-4G path only.
        msg_command_ack commandLong = new msg_command_ack();
        commandLong.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_VIDEO();
        commandLong.command = 159;
        commandLong.result = (short) value;

        drone.mavLinkClient.sendMavPacketNon4G(commandLong.pack());
    }

    public void send4GCurrentKey(String value) {
        // The key is truncated to its first 30 bytes; shorter keys leave the rest of param_value2
        // at 0.
        msg_param_set commandLong = new msg_param_set();
        commandLong.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_VIDEO();
        commandLong.target_system = (short) H517Constant.MAVParamSetMsgType.MAVParamSetMsgType4G.getValue();

        commandLong.target_component = (short) H517Constant.MAV4GMsgType.MAV4GMsgTypeIMEI.getValue();


        byte[] aimei = value.getBytes();
        byte[] byte30 = new byte[30];

        for (int i = 0; i < aimei.length ; i++) {
            if (i ==30) {
                break;
            }
            if (i < 30) {
                byte30[i] = aimei[i];
            }
        }

        commandLong.param_value2 = byte30;

        drone.mavLinkClient.sendMavPacket(commandLong.pack());
        LogX.e("***** send4GCurrentKey:  param_value2:" + byte30);
    }

    public void send4GGetIMEI() {
        // Requests the original IMEI with the 4G message type in target_system and the sub-request
        // in target_component, without a value payload.
        msg_param_set commandLong = new msg_param_set();
        commandLong.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_VIDEO();
        commandLong.target_system = (short) H517Constant.MAVParamSetMsgType.MAVParamSetMsgType4G.getValue();

        commandLong.target_component = (short) H517Constant.MAV4GMsgType.MAV4GMsgTypeGetOriginalIMEI.getValue();

        drone.mavLinkClient.sendMavPacket(commandLong.pack());
        LogX.e("SendMsgAPIH517A send4GGetIMEI---续费获取Imei target_system=" + (int) (short) H517Constant.MAVParamSetMsgType.MAVParamSetMsgType4G.getValue() +
            "   target_component = " + (int) (short) H517Constant.MAV4GMsgType.MAV4GMsgTypeGetOriginalIMEI.getValue());
    }

    public void send4GGetActivationTime() {
        // Activation-time query: same layout as send4GGetIMEI with a different sub-request.
        msg_param_set commandLong = new msg_param_set();
        commandLong.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_VIDEO();
        commandLong.target_system = (short) H517Constant.MAVParamSetMsgType.MAVParamSetMsgType4G.getValue();

        commandLong.target_component = (short) H517Constant.MAV4GMsgType.MAV4GMsgTypeGetActivationTime.getValue();

        drone.mavLinkClient.sendMavPacket(commandLong.pack());
        LogX.e("SendMsgAPIH517A send4GGetIMEI---续费获取Imei target_system=" + (int) (short) H517Constant.MAVParamSetMsgType.MAVParamSetMsgType4G.getValue() +
            "   target_component = " + (int) (short) H517Constant.MAV4GMsgType.MAV4GMsgTypeGetActivationTime.getValue());
    }

    /**
     * 设置rid工作模式
     *
     * @param mode
     */
    public void setRIDRegion(int mode) {
        // The remote ID mode travels in custom_mode, sent to the DRONEID_BLE sysid from
        // AirConstant.
        msg_set_mode msg = new msg_set_mode();
        msg.sysid = AirConstant.INSTANCE.getMAV_SYSID_DRONEID_BLE();
        msg.custom_mode = mode;
        drone.mavLinkClient.sendMavPacket(msg.pack());
        LogX.e("***** SendMsgAPIH517A 设置RID工作模式 ：" + msg.toString());
    }

    /**
     * 获取rid信息  型号 版本号
     */
    public void getRIDInfo() {
        if (TypeCommon.isInUpdate || TypeCommon.isInAblum) {
            return;
        }

        // Model and version query for the remote ID module, guarded like the other list requests.
        msg_param_request_list toFlyControlInfo = new msg_param_request_list();
        toFlyControlInfo.compid = H517Constant.COMPID_PLANE_E.AIRCRAFT_VERSION_GET_LIST_REQUEST.getValue();
        toFlyControlInfo.sysid = AirConstant.INSTANCE.getMAV_SYSID_DRONEID_BLE();
        drone.mavLinkClient.sendMavPacket(toFlyControlInfo.pack());
        LogX.e("***** SendMsgAPIH517A 获取RID型号和版本号 ：" + toFlyControlInfo.toString());
    }

    /**
     * 获取rid sn
     *
     * @param valueCans
     */
    public void getRIDSNCode(String valueCans) {
        // Serial-number query for the remote ID device; the optional argument follows the usual
        // 70-entry truncation, and TextUtils.isEmpty skips null.
        msg_serial_control toFlyControlInfo = new msg_serial_control();
        toFlyControlInfo.compid = H517Constant.COMPID_PLANE_E.AIRCRAFT_WIFI_SIGNAL_LIST_REQUEST.getValue();
        toFlyControlInfo.device = (short) H517Constant.Actication_Device.Actication_Device_RID.getValue();
        toFlyControlInfo.flags = (short) CommonActivation.activationMsg.HBS_ACTIVATION_SERIALNUM_GET.getValue();
        if (!TextUtils.isEmpty(valueCans)) {
            short[] canshu = FirmwareUtils.Companion.bytesToShort(valueCans.getBytes());

            short[] array = new short[70];

            for (int i = 0; i < canshu.length && i < array.length; i++) {
                array[i] = canshu[i];
            }

            toFlyControlInfo.data = array;
            toFlyControlInfo.count = (short) canshu.length;
        }

        toFlyControlInfo.sysid = AirConstant.INSTANCE.getMAV_SYSID_DRONEID_BLE();
        drone.mavLinkClient.sendMavPacket(toFlyControlInfo.pack());
        LogX.e("***** SendMsgAPIH517A 获取RID  SN码 ：" + toFlyControlInfo.toString());
    }

    /**
     * 设置rid  操作员ID
     *
     * @param opID
     */
    public void setRIDOperator(String opID) {
        // Operator ID write: same layout as getRIDSNCode with the operator-ID flag.
        msg_serial_control toFlyControlInfo = new msg_serial_control();
        toFlyControlInfo.compid = H517Constant.COMPID_PLANE_E.AIRCRAFT_WIFI_SIGNAL_LIST_REQUEST.getValue();
        toFlyControlInfo.device = (short) H517Constant.Actication_Device.Actication_Device_RID.getValue();
        toFlyControlInfo.flags = (short) CommonActivation.activationMsg.HBS_SERIALNUM_SET_RID_OPID.getValue();
        if (!TextUtils.isEmpty(opID)) {
            short[] canshu = FirmwareUtils.Companion.bytesToShort(opID.getBytes());

            short[] array = new short[70];

            for (int i = 0; i < canshu.length && i < array.length; i++) {
                array[i] = canshu[i];
            }

            toFlyControlInfo.data = array;
            toFlyControlInfo.count = (short) canshu.length;
        }

        toFlyControlInfo.sysid = AirConstant.INSTANCE.getMAV_SYSID_DRONEID_BLE();
        drone.mavLinkClient.sendMavPacket(toFlyControlInfo.pack());

        LogX.e("***** SendMsgAPIH517A 设置RID  OperatorId ：" + toFlyControlInfo.toString());
    }

    /**
     * 发送airname 到飞控
     *
     * @param extendedName
     */
    public void sendDisplayModelName(String extendedName) {
        // Name/value parameter write: param_id gets "DisplayName" zero-padded to 16 bytes, and the
        // name is cut to 30 bytes in param_value2.
        msg_param_value toFlyControlInfo = new msg_param_value();

        toFlyControlInfo.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_VIDEO();
        byte[] param_value2 = new byte[30];
        byte[] param_id = new byte[16];
        byte[] param_idValue = "DisplayName".getBytes();

        for (int i = 0; i < param_idValue.length; i++) {
            if (i < param_id.length) {
                param_id[i] = param_idValue[i];
            }
        }

        byte[] extendedNameValue = extendedName.getBytes();
        for (int i = 0; i < extendedNameValue.length; i++) {
            if (i < param_value2.length) {
                param_value2[i] = extendedNameValue[i];
            }
        }

        toFlyControlInfo.param_id = param_id;
        toFlyControlInfo.param_value2 = param_value2;
        drone.mavLinkClient.sendMavPacket(toFlyControlInfo.pack());
    }

    /**
     * 发送厂商信息
     *
     * @param manufacturer
     */
    public void sendManufacturerMsg(String manufacturer) {
        // Same layout as sendDisplayModelName with the 12-byte id "Manufacturer".
        msg_param_value msgParamValue = new msg_param_value();
        msgParamValue.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_VIDEO();
        byte[] param_value2 = new byte[30];
        byte[] param_id = new byte[16];
        byte[] param_idValue = "Manufacturer".getBytes();

        for (int i = 0; i < param_idValue.length; i++) {
            if (i < param_id.length) {
                param_id[i] = param_idValue[i];
            }
        }

        byte[] extendedNameValue = manufacturer.getBytes();
        for (int i = 0; i < extendedNameValue.length; i++) {
            if (i < param_value2.length) {
                param_value2[i] = extendedNameValue[i];
            }
        }

        msgParamValue.param_id = param_id;
        msgParamValue.param_value2 = param_value2;
        drone.mavLinkClient.sendMavPacket(msgParamValue.pack());
    }

    //-------------------------------飞行器空域的操作指令----------------------------------------//

    /**
     * 获取空域的更新状态
     */
    public void sendGetDownloadStatus(String fileName, int sequence) {
        // No-fly-area file messages share sysid, compid 190 and network, with target_system as the
        // transfer step. Payload: [0] 1, [99] sequence, [100] path length, [101..] the path under
        // /FlyArea/.
        msg_file_transfer_protocol msg = new msg_file_transfer_protocol();
        msg.sysid = AirConstant.INSTANCE.getMAV_SYSID_PLANE_VIDEO();
        msg.compid = 190;
        msg.target_component = (short) AirConstant.FileFuncType.HBSFileFuncTypeForbidArea.getValue();
        msg.target_network = (short) AirConstant.INSTANCE.getTARGET_NETWORK_COMMON();
        msg.target_system = (short) AirConstant.TransferStep.TransferStepGetDownloadStatus.getValue();

        short[] payload = new short[251];
        payload[0] = 1;//私有
        payload[99] = (short) sequence;
        //文件名的路径,长度+data
        String filePath = "/FlyArea/" + fileName;
        payload[100] = (short) filePath.length();
        // Copies filePath.length() entries, which matches the byte count only for ASCII names; a
        // path longer than 150 entries makes arraycopy throw IndexOutOfBoundsException.
        System.arraycopy(FirmwareUtils.Companion.bytesToShort(filePath.getBytes()), 0, payload, 101, filePath.length());
        for (int i = 0; i < msg.payload.length; i++) {
            if (i < payload.length) {
                msg.payload[i] = payload[i];
            } else {
                msg.payload[i] = 0;
            }

        }
        drone.mavLinkClient.sendMavPacket(msg.pack());
    }

    /**
     * 在空域更新的时候，收到空域更新ACK
     */
    public void sendAckNoFLyFile(String fileName, int state, int fileLength, int fileSet, int sequence) {
        msg_file_transfer_protocol msg = new msg_file_transfer_protocol();
        msg.sysid = AirConstant.INSTANCE.getMAV_SYSID_PLANE_VIDEO();
        msg.compid = 190;
        msg.target_component = (short) AirConstant.FileFuncType.HBSFileFuncTypeForbidArea.getValue();
        msg.target_network = (short) AirConstant.INSTANCE.getTARGET_NETWORK_COMMON();
        msg.target_system = (short) AirConstant.TransferStep.TransferStepUploadStatusAck.getValue();
        short[] tempValue = new short[251];
        tempValue[0] = 1;
        // After [0] 1 comes the state; size and pages are converted with intToByteArray(value,
        // false) here, not the V24B helper used in sendTransferStepBegin.
        tempValue[1] = (short) state;

        //[2-5] 4个字节表示的文件的大小
        byte[] fileSizeArray = FirmwareUtils.Companion.intToByteArray(fileLength, false);
        short[] temp = FirmwareUtils.Companion.bytesToShort(fileSizeArray);
        System.arraycopy(temp, 0, tempValue, 2, 4);

        ///总的包页数
        int pagesums = (int) Math.ceil((double) fileLength / (double) 2048);
        byte[] fileSizes = FirmwareUtils.Companion.intToByteArray(pagesums, false);
        temp = FirmwareUtils.Companion.bytesToShort(fileSizes);
        System.arraycopy(temp, 0, tempValue, 6, 4);

        // Slot 10 echoes the transfer step value already placed in target_system.
        tempValue[10] = msg.target_system;

        byte[] puSize = FirmwareUtils.Companion.intToByteArray(fileSet, false);
        temp = FirmwareUtils.Companion.bytesToShort(puSize);
        // Only the first two of fileSet's four converted bytes are copied, into slots 11 and 12.
        System.arraycopy(temp, 0, tempValue, 11, 2);

        tempValue[99] = (short) sequence;
        //文件的路径
        String filePath = "/FlyArea/" + fileName;
        tempValue[100] = (short) filePath.length();
        System.arraycopy(FirmwareUtils.Companion.bytesToShort(filePath.getBytes()), 0, tempValue, 101, filePath.length());

        for (int i = 0; i < msg.payload.length; i++) {
            if (i < tempValue.length) {
                msg.payload[i] = tempValue[i];
            } else {
                msg.payload[i] = 0;
            }

        }
        drone.mavLinkClient.sendMavPacket(msg.pack());
    }

    /**
     * 下载空域
     */
    public void sendAckDownloadFile(String fileName, int err, int offset, int dataLength,
                                    int sequence) {
        // Download acknowledgement: err, offset and dataLength are not written into the payload,
        // which carries only [0] 1, [1] 0, the sequence and the path.
        msg_file_transfer_protocol msg = new msg_file_transfer_protocol();
        msg.sysid = AirConstant.INSTANCE.getMAV_SYSID_PLANE_VIDEO();
        msg.compid = 190;
        msg.target_component = (short) AirConstant.FileFuncType.HBSFileFuncTypeForbidArea.getValue();
        msg.target_network = (short) AirConstant.INSTANCE.getTARGET_NETWORK_COMMON();
        msg.target_system = (short) AirConstant.TransferStep.TransferStepDownloadAck.getValue();
        short[] tempValue = new short[251];
        tempValue[0] = 1;
        tempValue[1] = 0;
        tempValue[99] = (short) sequence;
        String filePath = "/FlyArea/" + fileName;
        tempValue[100] = (short) filePath.length();

        System.arraycopy(FirmwareUtils.Companion.bytesToShort(filePath.getBytes()), 0, tempValue, 101, filePath.length());

        for (int i = 0; i < msg.payload.length; i++) {
            if (i < tempValue.length) {
                msg.payload[i] = tempValue[i];
            } else {
                msg.payload[i] = 0;
            }

        }
        drone.mavLinkClient.sendMavPacket(msg.pack());
    }


    //开始传输
    public void sendTransferStepBegin(String fileName, int fileLength, String md5, int sequence,
                                      boolean isClearCase) {
        Log.i("quinn", "=============sendTransferStepBegin===============");
        msg_file_transfer_protocol msg = new msg_file_transfer_protocol();
        msg.sysid = AirConstant.INSTANCE.getMAV_SYSID_PLANE_VIDEO();
        msg.compid = 190;
        // isClearCase switches both the function type and the folder, /UnFlyArea/ instead of
        // /FlyArea/, for this and the data, end and delete steps.
        if (isClearCase) {
            msg.target_component = (short) AirConstant.FileFuncType.HBSFileFuncTypeUnForbidArea.getValue();
        } else {
            msg.target_component = (short) AirConstant.FileFuncType.HBSFileFuncTypeForbidArea.getValue();
        }
        msg.target_network = (short) AirConstant.INSTANCE.getTARGET_NETWORK_COMMON();
        msg.target_system = (short) AirConstant.TransferStep.TransferStepBegin.getValue();
        short[] payload = new short[251];

        //[0-3] 4个字节表示的文件的大小
        byte[] fileSizeArray = FirmwareUtils.Companion.intToByteArrayV24B(fileLength);
        short[] temp = FirmwareUtils.Companion.bytesToShort(fileSizeArray);
        System.arraycopy(temp, 0, payload, 0, 4);
        Log.i("quinn", "文件size=" + fileLength);

        ///总的包页数
        int pagesums = (int) Math.ceil((double) fileLength / 246D);
        byte[] fileSizes = FirmwareUtils.Companion.intToByteArrayV24B(pagesums);
        temp = FirmwareUtils.Companion.bytesToShort(fileSizes);
        System.arraycopy(temp, 0, payload, 4, 4);

        //md5标识
        System.arraycopy(FirmwareUtils.Companion.bytesToShort(md5.getBytes()), 0, payload, 8, 19);

        // Slot 27 is fixed at 1 and slot 99 holds the download attempt number.
        payload[27] = 1;
        payload[99] = (short) sequence;//第几次下载
        //文件的路径
        String filePath;
        if (isClearCase) {
            filePath = "/UnFlyArea/" + fileName;
        } else {
            filePath = "/FlyArea/" + fileName;
        }
        payload[100] = (short) filePath.length();
        System.arraycopy(FirmwareUtils.Companion.bytesToShort(filePath.getBytes()), 0, payload, 101, filePath.length());

        for (int i = 0; i < msg.payload.length; i++) {
            if (i < payload.length) {
                msg.payload[i] = payload[i];
            } else {
                msg.payload[i] = 0;
            }

        }
        drone.mavLinkClient.sendMavPacket(msg.pack());
        Log.i("quinn", "sendTransferStepBegin=============");
    }

    public void sendFile(int fileSize, int pageLength, int sum, byte[] data, boolean isClearCase) {
        msg_file_transfer_protocol msg = new msg_file_transfer_protocol();
        msg.sysid = AirConstant.INSTANCE.getMAV_SYSID_PLANE_VIDEO();
        msg.compid = 190;

        if (isClearCase) {
            msg.target_component = (short) AirConstant.FileFuncType.HBSFileFuncTypeUnForbidArea.getValue();
        } else {
            msg.target_component = (short) AirConstant.FileFuncType.HBSFileFuncTypeForbidArea.getValue();
        }
        msg.target_network = (short) AirConstant.INSTANCE.getTARGET_NETWORK_COMMON();
        msg.target_system = (short) AirConstant.TransferStep.TransferStepTransfering.getValue();
        short[] payload = new short[251];

        // fileSize and pageLength are narrowed to short, so only their low 16 bits are kept.
        payload[0] = (short) fileSize;

        //本包数据长度
        payload[1] = (short) pageLength;

        //[2-4] 3个字节的偏移
        payload[2] = (short) ((sum >> 16) & 0xFF);
        payload[3] = (short) ((sum >> 8) & 0xFF);
        payload[4] = (short) (sum & 0xFF);

        // pageLength entries are copied from slot 5, so pageLength must not exceed 246 or the
        // length of data.
        System.arraycopy(FirmwareUtils.Companion.bytesToShort(data), 0, payload, 5, pageLength);

        for (int i = 0; i < msg.payload.length; i++) {
            if (i < payload.length) {
                msg.payload[i] = payload[i];
            } else {
                msg.payload[i] = 0;
            }

        }
        drone.mavLinkClient.sendMavPacket(msg.pack());
    }

    public void sendFileFinish(int targetSystem, String fileName, int sumPackage, short[] md5Payload,
                               boolean isClearCase) {
        msg_file_transfer_protocol msg = new msg_file_transfer_protocol();
        msg.sysid = AirConstant.INSTANCE.getMAV_SYSID_PLANE_VIDEO();
        msg.compid = 190;
        if (isClearCase) {
            msg.target_component = (short) AirConstant.FileFuncType.HBSFileFuncTypeUnForbidArea.getValue();
        } else {
            msg.target_component = (short) AirConstant.FileFuncType.HBSFileFuncTypeForbidArea.getValue();
        }

        msg.target_network = (short) AirConstant.INSTANCE.getTARGET_NETWORK_COMMON();
        msg.target_system = (short) AirConstant.TransferStep.TransferStepEnd.getValue();
        short[] payload = new short[251];

        payload[0] = 0;

        // sumPackage is both sent in slot 1 and used as the number of MD5 entries copied from slot
        // 2; a null md5Payload leaves those slots 0.
        payload[1] = (short) sumPackage;
        //md5
        if (md5Payload != null) {
            System.arraycopy(md5Payload, 0, payload, 2, sumPackage);
        }

        // targetSystem is carried in slot 99, the slot the other steps use for the sequence.
        payload[99] = (short) targetSystem;//第几次下载
        //文件的路径
        String filePath;
        if (isClearCase) {
            filePath = "/UnFlyArea/" + fileName;
        } else {
            filePath = "/FlyArea/" + fileName;
        }

        payload[100] = (short) filePath.length();
        System.arraycopy(FirmwareUtils.Companion.bytesToShort(filePath.getBytes()), 0, payload, 101, filePath.length());

        for (int i = 0; i < msg.payload.length; i++) {
            if (i < payload.length) {
                msg.payload[i] = payload[i];
            } else {
                msg.payload[i] = 0;
            }

        }
        drone.mavLinkClient.sendMavPacket(msg.pack());
    }

    /**
     * 删除
     *
     * @param fileName
     * @param targetSystem
     */
    public void sendTransferStepDelete(String fileName, int targetSystem, boolean isClearCase) {
        msg_file_transfer_protocol msg = new msg_file_transfer_protocol();
        msg.sysid = AirConstant.INSTANCE.getMAV_SYSID_PLANE_VIDEO();
        // The delete step uses compid 191 where the other file steps use 190.
        msg.compid = 191;

        if (isClearCase) {
            msg.target_component = (short) AirConstant.FileFuncType.HBSFileFuncTypeUnForbidArea.getValue();
        } else {
            msg.target_component = (short) AirConstant.FileFuncType.HBSFileFuncTypeForbidArea.getValue();
        }
        msg.target_network = (short) AirConstant.INSTANCE.getTARGET_NETWORK_COMMON();
        msg.target_system = (short) AirConstant.TransferStep.TransferStepDelete.getValue();
        short[] payload = new short[251];

        payload[0] = 1;

        payload[99] = (short) targetSystem;//第几次下载
        //文件的路径
        String filePath;
        if (isClearCase) {
            filePath = "/UnFlyArea/" + fileName;
        } else {
            filePath = "/FlyArea/" + fileName;
        }
        payload[100] = (short) filePath.length();
        System.arraycopy(FirmwareUtils.Companion.bytesToShort(filePath.getBytes()), 0, payload, 101, filePath.length());

        for (int i = 0; i < msg.payload.length; i++) {
            if (i < payload.length) {
                msg.payload[i] = payload[i];
            } else {
                msg.payload[i] = 0;
            }

        }
        drone.mavLinkClient.sendMavPacket(msg.pack());
    }

    /**
     * 4G长连接
     */
    public void sendLong4G(int param_type) {
        // Long-connection mode for 4G: param_type narrowed to short, with sysid and selectors from
        // AirConstant.
        msg_param_set commandLong = new msg_param_set();
        commandLong.sysid = AirConstant.INSTANCE.getMAV_SYSID_PLANE_VIDEO();
        commandLong.target_system = (short) AirConstant.MAVParamSetMsgType.MAVParamSetMsgType4G.getValue();

        commandLong.target_component = (short) AirConstant.MAV4GMsgType.MAV4GMsgTypeLONGLINKMODE.getValue();

        commandLong.param_type = (short) param_type;
        drone.mavLinkClient.sendMavPacket(commandLong.pack());
    }

    /**
     * 请求中继器信号频段信息
     */
    public void sendRequestFrequencySignalList() {
        // Frequency band list request to the remote over the relay path, with target_component 21.
        msg_param_request_list toFlyControlInfo = new msg_param_request_list();
        toFlyControlInfo.compid = AirConstant.COMPID_REMOTE_E.REMOTE_FREQUENCY_SIGNAL_LIST_REQUEST.getValue();
        toFlyControlInfo.sysid = AirConstant.INSTANCE.getMAV_SYSID_REMOTE();
        toFlyControlInfo.target_component = 21;
        drone.mavLinkClient.sendRelayPacker(toFlyControlInfo.pack());
    }

    //todo @设置最大飞行高度
    public void sendMaxFlyHeight(int maxFlyHeight) {
        // Command 177 with the max-height selector from FC_PARAM_SET in target_component and the
        // height as float param1, e.g. 120 sends 120.0.
        msg_command_long command_long = new msg_command_long();
        command_long.sysid = AirConstant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        command_long.msgid = 76;
        command_long.command = 177;
        command_long.target_component = (short) (AirConstant.FC_PARAM_SET.FC_PARAM_MAX_HEIGHT.getValue());
        command_long.param1 = maxFlyHeight;
        drone.mavLinkClient.sendMavPacket(command_long.pack());
    }
}
