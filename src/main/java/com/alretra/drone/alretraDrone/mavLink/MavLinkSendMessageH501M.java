/*
 * Builds MAVLink messages for camera, flight-mode, waypoint, gimbal, Wi-Fi/channel and time-lapse
 * commands and hands each packed packet to a transport reached through the AlretraDrone given to
 * the constructor. Nearly every method creates a fresh message, fills it with fixed codes and its
 * arguments, labels sysid with one of the four shared static IDs (many only when
 * AirType.isUse501MProtocolV2 holds), packs it and sends it at once, so the methods do not depend
 * on each other's call order. Packets leave through mavLinkClient (sendMavPacket, sendRelayPacker,
 * and sendMavPacketNon4G for a heartbeat copy) or, for gimbal servo packets, the application's UDP
 * thread. State kept across calls is limited to heartbeat base-mode bits, a waypoint-mode byte, a
 * rolling gimbal counter and the time of the last GPS packet.
 */
package com.alretra.drone.alretraDrone.mavLink;

import android.text.TextUtils;

import com.MAVLink.common.msg_auth_key;
import com.MAVLink.common.msg_command_ack;
import com.MAVLink.common.msg_command_long;
import com.MAVLink.common.msg_data_transmission_handshake;
import com.MAVLink.common.msg_gps_raw_int;
import com.MAVLink.common.msg_heartbeat;
import com.MAVLink.common.msg_mission_clear_all;
import com.MAVLink.common.msg_mission_item;
import com.MAVLink.common.msg_mission_request;
import com.MAVLink.common.msg_param_request_list;
import com.MAVLink.common.msg_param_request_read;
import com.MAVLink.common.msg_param_value;
import com.MAVLink.common.msg_power_status;
import com.MAVLink.common.msg_servo_output_raw;
import com.MAVLink.common.msg_timesync;
import com.MAVLink.alretra.msg_alretra_quad_mode;
import com.MAVLink.alretra.msg_alretra_sd_request;
import com.MAVLink.alretra.msg_alretra_set_wifi;
import com.briverel.hubsanlib.commonutils.LogX;
import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.h517A.common.H517Constant;
import com.alretra.drone.h517A.picPre.bean.TypeCommon;
import com.alretra.drone.alretraDrone.bean.AirModeConstantH501M;
import com.alretra.drone.alretraDrone.view.widgets.H501mCloundControlView;
import com.alretra.drone.utils.Constants;
import com.alretra.drone.utils.Utils;
import com.alretra.drone.utils.preference.PreferencesUtils;
import com.bridalor.application.AlretraApplication;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.bean.CameraParamenter;
import com.bridalor.drone.bean.H717CameraParamenter;
import com.bridalor.utils.AirType;

import java.util.List;
import java.util.TimeZone;

/**
 * 需要给飞控发送命令时候，走的代理类
 */
public class MavLinkSendMessageH501M {

    /**
     * The drone whose mavLinkClient carries most packets and whose air4GData, airBaseParameters,
     * airGPS and locationGPS state several methods read while filling fields.
     */
    private AlretraDrone drone;
    /**
     * Application instance used by sendGPSStatus for the altitude it reports.
     */
    private AlretraDroneApplication app;


    public MavLinkSendMessageH501M(AlretraDrone drone) {

        this.drone = drone;
        // The cast throws ClassCastException if the running application object is not an
        // AlretraDroneApplication.
        this.app = (AlretraDroneApplication) AlretraApplication.getApplication();
    }
    /**
     * Source IDs written into a message's sysid; they are static, so every instance reads the same
     * values, and each method picks which one labels its packet.
     */
    public static int ZJSystemID = 1;  // 对码系统ID
    public static int TCSystemID = 2; // 图传系统ID
    public static int FKSystemID = 3; // 飞控系统ID
    public static int APPSystemID = 4; // 随便自定义

    private byte followByte = 0;
    private byte surroundByte = 0;
    /**
     * Mode byte kept between calls; sendCloseWaypointMode clears bit 0x20 in it and sends the
     * result, so the cleared bit stays cleared for any later use of this field.
     */
    private byte waypointByte = 0;
    /**
     * Heartbeat base-mode bits kept across calls, so each heartbeat starts from the previous value
     * rather than from zero.
     */
    private byte basemode = 0;

    /**
     * Sends one heartbeat carrying basemode and, when the relay uses 4G, a second copy of the same
     * message over the non-4G path.
     */
    public void sendHeartbeat() {
        // Apart from the album bit, which follows isInAblum on every heartbeat, bits are only ever
        // ORed into basemode, so once set in this instance they remain set in every later heartbeat.
        if (Constants.isForeign())
            basemode |= 8;

        // Bit 0x10 mirrors TypeCommon.isInAblum at send time, e.g. basemode 0x38 becomes 0x28 on
        // the first heartbeat after the album closes.
        if (TypeCommon.isInAblum) {
            basemode |= 0x10;
        } else {
            basemode &= ~0x10;
        }
        basemode |= 0x20;
        msg_heartbeat heartbeat = new msg_heartbeat();
        heartbeat.custom_mode = 0;
        heartbeat.type = 2;
        heartbeat.autopilot = 3; // 控制类型
        heartbeat.base_mode = basemode;
        // The message is new, so the OR only sets bit 0x80 on whatever system_status the object
        // starts with.
        heartbeat.system_status |= 0x80;
        heartbeat.mavlink_version = 6;
        // Unlike the command methods, the heartbeat's sysid comes from H517Constant and does not
        // depend on the protocol-version check.
        heartbeat.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_REPEATER();
        drone.mavLinkClient.sendMavPacket(heartbeat.pack());

        // 中继连接4G
        if (drone.air4GData.isUse4G() && drone.air4GData.isOnoff4G()) {
            // The second copy also needs a current serial number; TextUtils.isEmpty treats null
            // and "" alike, and in either case only the first send happens.
            if (!TextUtils.isEmpty(drone.air4GData.getCurrentSN())) {
                drone.mavLinkClient.sendMavPacketNon4G(heartbeat.pack());
            }
        }

    }

    /**
     * 切换照相模式
     */
    public void sendPhotographMode() {
        // Command 2 is the camera command used here: param1 selects the action (0 here, 2
        // recording mode, 1 take photo, 3 start recording, 4 stop recording, 9 video size),
        // addressed to system 1, component 100.
        msg_command_long command = new msg_command_long();
        command.command = 2;
        command.param1 = 0;
        command.target_system = 1;
        command.target_component = 100;
        // sysid is set only under the V2 protocol check; otherwise the message keeps the sysid it
        // was constructed with. The same gate recurs in most methods below.
        if (AirType.isUse501MProtocolV2(drone)) {
            command.sysid = TCSystemID;
        }
        drone.mavLinkClient.sendMavPacket(command.pack());
    }

    /**
     * 切换录像模式
     */
    public void sendRecordingMode() {
        msg_command_long command = new msg_command_long();
        command.command = 2;
        command.param1 = 2;
        command.target_system = 1;
        command.target_component = 100;
        if (AirType.isUse501MProtocolV2(drone)) {
            command.sysid = TCSystemID;
        }
        drone.mavLinkClient.sendMavPacket(command.pack());
    }

    /**
     * 设置视频大小
     *
     * @param mode 视频大小
     */
    public void sendSwichVideoSize(int mode) {
        // Unlike its sibling camera commands, this one sets neither target_system nor
        // target_component; the size code travels in param2 with param1 = 9.
        msg_command_long command = new msg_command_long();
        command.command = 2;
        command.param1 = 9;
        command.param2 = mode;
        if (AirType.isUse501MProtocolV2(drone)) {
            command.sysid = TCSystemID;
        }
        drone.mavLinkClient.sendMavPacket(command.pack());
    }

    /**
     * 拍摄照片
     */
    public void sendPhotograph() {
        msg_command_long command = new msg_command_long();
        command.command = 2;
        command.param1 = 1;
        command.target_system = 1;
        command.target_component = 100;
        if (AirType.isUse501MProtocolV2(drone)) {
            command.sysid = TCSystemID;
        }
        drone.mavLinkClient.sendMavPacket(command.pack());
    }

    /**
     * 开始录像
     */
    public void sendRecordingBegin() {
        msg_command_long command = new msg_command_long();
        command.command = 2;
        command.param1 = 3;
        command.target_system = 1;
        command.target_component = 100;
        if (AirType.isUse501MProtocolV2(drone)) {
            command.sysid = TCSystemID;
        }
        drone.mavLinkClient.sendMavPacket(command.pack());
    }

    /**
     * 停止录像
     */
    public void sendRecordingStop() {
        msg_command_long command = new msg_command_long();
        command.command = 2;
        command.param1 = 4;
        command.target_system = 1;
        command.target_component = 100;
        if (AirType.isUse501MProtocolV2(drone)) {
            command.sysid = TCSystemID;
        }
        drone.mavLinkClient.sendMavPacket(command.pack());
    }


    /**
     * 一飞冲天放手
     */
    public void sendTouchUp() {
        // Command 24 with no parameters, sent to system 1 and, under V2, labelled with the
        // flight-controller ID.
        msg_command_long command = new msg_command_long();
        command.command = 24;
        command.target_system = 1;
        if (AirType.isUse501MProtocolV2(drone)) {
            command.sysid = FKSystemID;
        }
        drone.mavLinkClient.sendMavPacket(command.pack());
    }

    /**
     * 打开返航需要几个参数
     *
     * @param mode 1.距离当前位置最近的返航点。如果返航点数量为0.以home 点作为目标返航
     *             2.指定返航点，可经由返航点号指定目标返航点
     *             3.指定经纬度，可指定经纬度作为目标返航点
     */
    public void sendOpenReturn(int mode, float lat, float lon) {
        // Only mode 3 carries coordinates, and longitude comes before latitude: mode 3 with lat
        // 22.5 and lon 113.9 sends param2 = 113.9, param3 = 22.5. Modes 1 and 2 leave param2 and
        // param3 unset.
        msg_command_long command = new msg_command_long();
        command.command = 20;
        command.target_system = 1;
        command.param1 = mode;
        if (mode == 3) {
            command.param2 = lon;
            command.param3 = lat;
        }
        if (AirType.isUse501MProtocolV2(drone)) {
            command.sysid = FKSystemID;
        }
        drone.mavLinkClient.sendMavPacket(command.pack());
    }

    /**
     * 发送取消返航
     */
    public void sendCloseReturnRouteBack() {
        // Cancelling reuses command 20 with param1 = 0, a value none of sendOpenReturn's
        // documented modes use, and adds target_component 100, which sendOpenReturn does not set.
        msg_command_long command = new msg_command_long();
        command.command = 20;
        command.target_system = 1;
        command.param1 = 0;
        command.target_component = 100;
        if (AirType.isUse501MProtocolV2(drone)) {
            command.sysid = FKSystemID;
        }
        drone.mavLinkClient.sendMavPacket(command.pack());
    }

    /**
     * 发送是否跟随移动
     */
    public void sendFollowMode(int mode) {
        msg_command_long command = new msg_command_long();
        command.command = 191;
        command.target_system = 1;
        // Maps mode to a (param1, param2) pair: 0 gives (2, 0), 1 gives (1, 1), 2 gives (1, 2).
        // Any other mode leaves both unset, but the packet is still sent.
        if (mode == 0) {
            command.param1 = 2;
            command.param2 = 0;
        } else if (mode == 1) {
            command.param1 = 1;
            command.param2 = 1;
        } else if (mode == 2) {
            command.param1 = 1;
            command.param2 = 2;
        }
        if (AirType.isUse501MProtocolV2(drone)) {
            command.sysid = FKSystemID;
        }
        drone.mavLinkClient.sendMavPacket(command.pack());
    }

    /**
     * Formats bytes as lowercase two-digit hex, each preceded by a space, so {0x0A, (byte) 0xFF}
     * gives " 0a ff" with a leading space; an empty array gives "" and a null array throws
     * NullPointerException.
     */
    public static String toHex(byte[] bytes) {
        String result = "";
        byte[] data = bytes;
        int length = bytes.length;

        for (int index = 0; index < length; ++index) {
            byte value = data[index];
            // Masking with 255 maps negative bytes to 0..255 first, so (byte) -1 prints "ff"
            // rather than a sign-extended "ffffffff".
            String hex = Integer.toHexString(value & 255);
            if (hex.length() == 1) {
                hex = '0' + hex;
            }

            result = result + ' ' + hex;
        }

        return result;
    }

    /**
     * 发送设置环绕半径和角速度
     *
     * @param radius 半径
     * @param pitch  角速度
     */
    public void sendSurroundMode(float radius, float pitch) {
        msg_command_long command = new msg_command_long();
        // Command 18 groups the surround actions and param7 picks the sub-action: 7 here sets
        // radius and pitch, 2 sets speed, 4 suspends, 5 resumes, 6 returns to the centre, 8 stops.
        command.command = 18;
        command.target_system = 1;

        command.param1 = radius;
        command.param2 = pitch;
        command.param4 = 0;
        command.param7 = 7;
        if (AirType.isUse501MProtocolV2(drone)) {
            command.sysid = FKSystemID;
        }
        drone.mavLinkClient.sendMavPacket(command.pack());
    }

    /**
     * 环绕半径和角速度并且执行环绕
     *
     * @param speed 速度类型
     */
    public void sendSurroundModeSpeed(float speed) {
        msg_command_long command = new msg_command_long();
        command.command = 18;
        command.target_system = 1;
        command.param3 = speed;
        command.param7 = 2;
        if (AirType.isUse501MProtocolV2(drone)) {
            command.sysid = FKSystemID;
        }
        drone.mavLinkClient.sendMavPacket(command.pack());
    }

    /**
     * 发送环绕暂停
     */
    public void sendSurroundModeSuspend() {
        msg_command_long command = new msg_command_long();
        command.command = 18;
        command.target_system = 1;
        command.param7 = 4;
        if (AirType.isUse501MProtocolV2(drone)) {
            command.sysid = FKSystemID;
        }
        drone.mavLinkClient.sendMavPacket(command.pack());
    }

    /**
     * 发送环绕恢复
     */
    public void sendSurroundRecovery() {
        msg_command_long command = new msg_command_long();
        command.command = 18;
        command.target_system = 1;
        command.param7 = 5;
        if (AirType.isUse501MProtocolV2(drone)) {
            command.sysid = FKSystemID;
        }
        drone.mavLinkClient.sendMavPacket(command.pack());
    }

    /**
     * 发送回到圆心
     */
    public void sendSurroundModeCenter() {
        msg_command_long command = new msg_command_long();
        command.command = 18;
        command.target_system = 1;
        command.param7 = 6;
        if (AirType.isUse501MProtocolV2(drone)) {
            command.sysid = FKSystemID;
        }
        drone.mavLinkClient.sendMavPacket(command.pack());
    }

    /**
     * 发送环绕停止模式
     */
    public void sendSurroundModeStop() {
        msg_command_long command = new msg_command_long();
        command.command = 18;
        command.target_system = 1;
        command.param7 = 8;
        if (AirType.isUse501MProtocolV2(drone)) {
            command.sysid = FKSystemID;
        }
        drone.mavLinkClient.sendMavPacket(command.pack());
    }

    /**
     * 发送航点暂停
     */
    public void sendWaypointModeSuspend() {
        msg_command_long command = new msg_command_long();
        // Command 16 is reused for waypoint control with param7 as the sub-action: 1 sets speed, 2
        // suspends, 3 resumes; sendFocus also uses command 16, with param7 = 4.
        command.command = 16;
        command.target_system = 1;
        command.param7 = 2;
        if (AirType.isUse501MProtocolV2(drone)) {
            command.sysid = FKSystemID;
        }
        drone.mavLinkClient.sendMavPacket(command.pack());
    }

    /**
     * 发送航点恢复
     */
    public void sendWaypointRecovery() {
        msg_command_long command = new msg_command_long();
        command.command = 16;
        command.target_system = 1;
        command.param7 = 3;
        if (AirType.isUse501MProtocolV2(drone)) {
            command.sysid = FKSystemID;
        }
        drone.mavLinkClient.sendMavPacket(command.pack());
    }

    /**
     * 发送航点飞行速度
     *
     * @param speed 速度大小
     */
    public void sendWaypointModeSpeed(float speed) {
        msg_command_long command = new msg_command_long();
        command.command = 16;
        command.target_system = 1;
        command.param2 = speed;
        command.param7 = 1;
        if (AirType.isUse501MProtocolV2(drone)) {
            command.sysid = FKSystemID;
        }
        drone.mavLinkClient.sendMavPacket(command.pack());
    }

    /**
     * 校准
     *
     * @param calibrationType 校准类型
     */
    public void callCalibration(int calibrationType) {
        msg_command_long command = new msg_command_long();
        // Command 241 with param2 = 0; calibrationType 1 sends param6 = 3, type 2 sends param6 =
        // 4, and any other type leaves param6 unset but still sends. sendYunTaiCalibration uses
        // the same command with param6 = 5.
        command.command = 241;
        command.target_system = 1;
        command.param2 = 0;
        if (calibrationType == 1) {
            command.param6 = 3;
        } else if (calibrationType == 2) {
            command.param6 = 4;
        }
        if (AirType.isUse501MProtocolV2(drone)) {
            command.sysid = FKSystemID;
        }
        drone.mavLinkClient.sendMavPacket(command.pack());
    }

    /**
     * 发送数组的航点
     *
     * @return 发送返回数据
     */
    public synchronized boolean sendWaypointsContinue(List<msg_mission_item> waypointmItems, AlretraDrone drone, int positionContinue) {
        // Declared synchronized, so calls on one instance are serialized with the other
        // synchronized waypoint senders. A null or empty list returns false without sending; a
        // positionContinue outside 0..size-1 throws IndexOutOfBoundsException from List.get.
        if (waypointmItems == null || waypointmItems.size() <= 0) {
            return false;
        }
        // The packet goes out through the drone argument, which shadows the field, not through
        // this instance's drone.
        int position = positionContinue;
        String longitude = String.valueOf(waypointmItems.get(positionContinue).x);
        String latitude = String.valueOf(waypointmItems.get(positionContinue).y);
        float lon = Float.parseFloat(longitude);
        float lat = Float.parseFloat(latitude);
        // seq is one-based: the item at positionContinue 0 is sent as seq 1, and param3 repeats
        // the full list size on every item.
        position += 1;
        msg_mission_item mti = new msg_mission_item();
        mti.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        mti.target_component = 39;
        mti.command = 16;
        mti.param1 = waypointmItems.get(positionContinue).param1; // 停留时间
        // Speed is scaled by 10 before sending, e.g. 4.5 becomes 45.
        mti.param2 = waypointmItems.get(positionContinue).param2 * 10; // 航点飞行速度
        mti.param3 = waypointmItems.size(); // 航点数量

        mti.x = lon;// 经度
        mti.y = lat;// 纬度
        mti.z = waypointmItems.get(positionContinue).z; // 高度

        mti.seq = position;
        drone.mavLinkClient.sendMavPacket(mti.pack());
        return true;
    }



    /**
     * 发送历史航点
     */
    public synchronized boolean sendWaypointsHisContinue(List<msg_mission_item> listMavLink, AlretraDrone drone, int current, int index) {
        // Only null is rejected; an empty list or an out-of-range index throws
        // IndexOutOfBoundsException. The item at index is sent as seq index + 1, speed times 10 as
        // in sendWaypointsContinue.
        if (listMavLink == null) {
            return false;
        }
        int position = index + 1;
        float log = listMavLink.get(index).x;
        float lat = listMavLink.get(index).y;
        msg_mission_item mti = new msg_mission_item();
        mti.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        mti.target_component = 39;
        mti.command = 16;
        mti.param1 = listMavLink.get(index).param1; // 停留时间
        mti.param2 = listMavLink.get(index).param2 * 10; // 航点飞行速度
        mti.param3 = listMavLink.size(); // 航点数量
        mti.param4 = listMavLink.get(index).param4;
        // autocontinue carries the caller's current argument while the current field is fixed at
        // 2; sendWaypointsNewContinue builds the same packet except that it sends current = 3.
        mti.autocontinue = (short) current; // 到达航点后依次继续还是暂停离开航点
        mti.current = 2;
        mti.x = log;// 经度
        mti.y = lat;// 纬度
        mti.z = listMavLink.get(index).z; // 高度

        mti.seq = position;
        drone.mavLinkClient.sendMavPacket(mti.pack());
        return true;
    }

    /**
     * 发送新模式航点
     */
    public synchronized boolean sendWaypointsNewContinue(List<msg_mission_item> listMavLink, AlretraDrone drone, int current, int index) {
        if (listMavLink == null) {
            return false;
        }
        int position = index + 1;
        float log = listMavLink.get(index).x;
        float lat = listMavLink.get(index).y;
        msg_mission_item mti = new msg_mission_item();
        mti.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
        mti.target_component = 39;
        mti.command = 16;
        mti.param1 = listMavLink.get(index).param1; // 停留时间
        mti.param2 = listMavLink.get(index).param2 * 10; // 航点飞行速度
        mti.param3 = listMavLink.size(); // 航点数量
        // 转弯半径
        mti.param4 = listMavLink.get(index).param4;

        mti.autocontinue = (short) current; // 到达航点后依次继续还是暂停离开航点
        // This value 3 is the only field that differs from sendWaypointsHisContinue.
        mti.current = 3;
        mti.x = log;// 经度
        mti.y = lat;// 纬度
        mti.z = listMavLink.get(index).z; // 高度

        mti.seq = position;
        drone.mavLinkClient.sendMavPacket(mti.pack());
        return true;
    }

    /**
     * 发送对焦信息
     *
     * @param xvalue x坐标
     * @param yvalue y坐标
     * @param mode   模式
     */
    public void sendFocus(float xvalue, float yvalue, float mode) {
        msg_command_long command = new msg_command_long();
        command.command = 16;
        command.target_system = 1;
        // x and y are crossed into the parameters: yvalue goes to param1 and xvalue to param2,
        // with mode in param3.
        command.param2 = xvalue;
        command.param1 = yvalue;
        command.param3 = mode;
        command.param7 = 4;
        if (AirType.isUse501MProtocolV2(drone)) {
            command.sysid = FKSystemID;
        }
        drone.mavLinkClient.sendMavPacket(command.pack());
    }

    /**
     * 发送获取相机信息
     */
    public void sendRequestParamList() {
        msg_param_request_list command = new msg_param_request_list();
        command.target_system = 1;
        command.target_component = 100;
        // Labelled with the repeater sysid and compid 191 regardless of protocol version; after
        // sending, a second request goes out through sendMsgAPIH517A.sendRequestPicParamList.
        command.compid = 191;
        command.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_REPEATER();
        drone.mavLinkClient.sendMavPacket(command.pack());

        drone.sendMsgAPIH517A.sendRequestPicParamList();
    }

    /**
     * 发送获取相机里面的信息
     */
    public void sendSDCardRequestd() {
        // SD-card request to system 1, component 100, labelled with the camera ID under V2.
        msg_alretra_sd_request command = new msg_alretra_sd_request();
        command.target_system = 1;
        command.target_component = 100;
        if (AirType.isUse501MProtocolV2(drone)) {
            command.sysid = TCSystemID;
        }
        drone.mavLinkClient.sendMavPacket(command.pack());
    }

    public void sendAutopilotVer() {
        msg_param_request_read req = new msg_param_request_read();
        // The parameter name is plain ASCII text, so String.getBytes yields one byte per character
        // whatever the default charset.
        req.param_id = ("AutopilotVer").getBytes();
        if (AirType.isUse501MProtocolV2(drone)) {
            req.sysid = FKSystemID;
        }
        drone.mavLinkClient.sendMavPacket(req.pack());
    }

    /**
     * 发送系统时间
     */
    public void sendSysTime() {
        msg_timesync timesync = new msg_timesync();
        // tc1 carries epoch milliseconds.
        long time = System.currentTimeMillis();
        timesync.tc1 = time; // 毫秒
        // getRawOffset is in milliseconds and excludes daylight saving; integer division keeps
        // whole hours truncated toward zero, so UTC+5:30 (19800000 ms) sends 5 and UTC-3:30
        // (-12600000 ms) sends -3.
        long timezoneOffset = TimeZone.getDefault().getRawOffset() / 3600000;
        timesync.ts1 = timezoneOffset;
        timesync.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_VIDEO();
        drone.mavLinkClient.sendMavPacket(timesync.pack());
    }

    /**
     * 发送机头的模式
     * 0 普通模式
     * 2 锁头模式
     *
     * @param model 机头模式
     */
    public void sendHeadModel(short model) {
        // The caller's model goes straight into the quad-mode field; sendCloseWaypointMode sends
        // the same message type built from waypointByte.
        msg_alretra_quad_mode msg = new msg_alretra_quad_mode();
        msg.alretra_quad_mode = model;
        if (AirType.isUse501MProtocolV2(drone)) {
            msg.sysid = FKSystemID;
        }
        drone.mavLinkClient.sendMavPacket(msg.pack());
    }



    /**
     * 开始发送航点模式
     */
    public void startWayPointModel(Boolean inquire) {
        // inquire is a boxed Boolean, so passing null throws NullPointerException on unboxing;
        // true requests seq 1, false seq 0.
        msg_mission_request mq = new msg_mission_request();
        mq.target_system = 1;
        if (inquire) {
            mq.seq = 1;
        } else {
            mq.seq = 0;
        }
        if (AirType.isUse501MProtocolV2(drone)) {
            mq.sysid = FKSystemID;
        }
        drone.mavLinkClient.sendMavPacket(mq.pack());
    }


    public void sendSetWifi(String key, String ssid) {
        msg_alretra_set_wifi setWifi = new msg_alretra_set_wifi();
        setWifi.setWifi_Key(key);
        setWifi.setWifi_Ssid(ssid);
        // Sent over the relay path rather than sendMavPacket, with target_component 2 and, under
        // V2, the pairing system ID.
        setWifi.target_component = 2;
        if (AirType.isUse501MProtocolV2(drone)) {
            setWifi.sysid = ZJSystemID;
        }
        drone.mavLinkClient.sendRelayPacker(setWifi.pack());
    }

    /**
     * 清除现在所有的航点
     */
    public void sendCancelWaypoint() {
        msg_mission_clear_all clear = new msg_mission_clear_all();
        // Clears all missions on system 1, with target_component 45.
        clear.target_component = 45;
        clear.target_system = 1;
        if (AirType.isUse501MProtocolV2(drone)) {
            clear.sysid = FKSystemID;
        }
        drone.mavLinkClient.sendMavPacket(clear.pack());
    }

    /**
     * Wall-clock time of the last GPS packet sendGPSStatus actually sent; it keeps its old value
     * while the update or album flags suppress sending.
     */
    long timet = 0;

    /**
     * 发送GPS状态
     */
    public void sendGPSStatus(int lat, int lon, short status, int hdop) {
        // 升级或者在相册的时候，不发送定位
        if (!TypeCommon.isInUpdate && !TypeCommon.isInAblum) {
            msg_gps_raw_int command = new msg_gps_raw_int();
            // 手机定位或者备用经纬度
            if (TypeCommon.sendPhoneLat) {
                command.lat = lat;
                command.lon = lon;
            } else {
                // Stored alternates are decimal degrees as text, scaled by 10^7 into integers:
                // "22.5" becomes 225000000. The caller's lat/lon are used only when a stored
                // string is empty; the default "0" is not empty and sends 0, and non-numeric text
                // throws NumberFormatException from Double.parseDouble.
                String latString = PreferencesUtils.getInstance().getString("ALTERNATE_LAT", "0");
                String lonString = PreferencesUtils.getInstance().getString("ALTERNATE_LNG", "0");
                if (TextUtils.isEmpty(latString) || TextUtils.isEmpty(lonString)) {
                    command.lat = lat;
                    command.lon = lon;
                } else {
                    double latAlternate = Double.parseDouble(latString);
                    double lonAlternate = Double.parseDouble(lonString);
                    command.lat = (int) (latAlternate * 10000000);
                    command.lon = (int) (lonAlternate * 10000000);
                }
            }
            command.satellites_visible = status;
            command.eph = hdop;
            // Three stored settings, each defaulting to 50, are narrowed to short; exp1 and exp2
            // are packed into cog and exp3 goes into fix_type.
            short exp1 = (short) PreferencesUtils.getInstance().getInt(Constants.EXP1, 50);
            short exp2 = (short) PreferencesUtils.getInstance().getInt(Constants.EXP2, 50);
            short exp3 = (short) PreferencesUtils.getInstance().getInt(Constants.EXP3, 50);
            // The compass angle is truncated to an int and bit 15 is set, e.g. 90.7 degrees gives
            // 90 | 0x8000 = 32858.
            int velValue = (int) drone.airBaseParameters.getCurrentCompassAngle() | 0x8000;
            command.vel = velValue;
            // exp1 fills the high byte and exp2 the low byte: the defaults 50 and 50 give 0x3232 =
            // 12850.
            command.cog = (short) ((exp1 << 8) | exp2);
            command.fix_type = exp3;
            // 低电量返航的情况下发送这个状态
            if (PreferencesUtils.getInstance().getBoolean("LOWPOWER_RETURN_BACK_OFF", false)) {
                // satellites_visible ends up holding the stored low-power return flag, 1 or 0.
                command.satellites_visible = 0x01;
            } else {
                command.satellites_visible = 0x00;
            }
            command.sysid = H517Constant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL();
            // A negative park-down speed is not written, leaving epv as the message was
            // constructed; zero and positive values are sent as they are.
            int downd = drone.airBaseParameters.getParkDownSpeek();
            // 正常速度直接发送
            if (downd >= 0) {
                command.epv = downd;
            }
            // time_usec is used as a bit field: bit 1 (value 2) in OQC test-agent mode; otherwise
            // bit 0 when the selected mode is "H117M" and either battery condition equals 1; bit 2
            // whenever the position is virtual. Bits 0 and 1 are never both set by this code.
            if (Utils.isTestOQCAgentMode()) {
                command.time_usec = command.time_usec | 2;
            } else {
                if ("H117M".equals(drone.airBaseParameters.getAirSelectMode())) {
                    if (drone.airBaseParameters.getUsbatSerialNumber() == 1 || drone.airBaseParameters.getBatErrorH117M() == 1) {
                        command.time_usec = command.time_usec | 1; // 发送一个飞机当前的状态属于错误的状态
                    }
                }
            }

            if (drone.airGPS.isVirtualPosition()) {
                command.time_usec = command.time_usec | (1 << 2); // 虚拟位置
            }
            // Altitude is the application's notify altitude truncated to an int.
            command.alt = (int) (app.getLocalLatLon().getNotifyAltitude());
            drone.mavLinkClient.sendMavPacket(command.pack());
            timet = System.currentTimeMillis();
        }
    }


    /**
     * 发送MAC心跳
     */
    public void sendMacHeartbeat() {
        msg_heartbeat heartbeat = new msg_heartbeat();
        heartbeat.custom_mode = 1L;
    }

    /**
     * 发送开始返航命令
     */
    public void sendBackAir() {
        // Command 21 with no target and no parameters; only sysid is set, and only under V2.
        msg_command_long command = new msg_command_long();
        command.command = 21;
        if (AirType.isUse501MProtocolV2(drone)) {
            command.sysid = FKSystemID;
        }
        drone.mavLinkClient.sendMavPacket(command.pack());
    }

    /**
     * 发送中继版本信息
     */
    public void sendRequesRelayVersion() {
        // Relay path with compid 191; under V2 labelled with ZJSystemID.
        msg_param_request_list req = new msg_param_request_list();
        req.compid = 191;
        if (AirType.isUse501MProtocolV2(drone)) {
            req.sysid = ZJSystemID;
        }
        drone.mavLinkClient.sendRelayPacker(req.pack());
    }


    /**
     * 取消跟随模式
     */
    public void sendCancelFollowMeMode() {
        // Clears the stored follow location to 0,0 and sends a zero-coordinate GPS packet through
        // the drone's own mavLinkSendMessageh501m, which may be a different instance from this
        // one; sendGPSStatus still swaps in stored alternates when TypeCommon.sendPhoneLat is
        // false and sends nothing during update or album.
        drone.locationGPS.setLocationLat(0);
        drone.locationGPS.setLocationLon(0);
        drone.mavLinkSendMessageh501m.sendGPSStatus(0,0, (short) 0,0);
    }

    /**
     * 关闭航点模式
     */
    public void sendCloseWaypointMode() {
        // Only bit 0x20 is cleared; the other bits of waypointByte are kept, and the whole byte is
        // sent as the quad mode.
        waypointByte &= ~(0x20);
        msg_alretra_quad_mode hq = new msg_alretra_quad_mode();
        hq.alretra_quad_mode = waypointByte;
        if (AirType.isUse501MProtocolV2(drone)) {
            hq.sysid = FKSystemID;
        }
        drone.mavLinkClient.sendMavPacket(hq.pack());
    }


    /**
     * 发送获取当前中继模式下面的可以连接的WIFI列表
     */
    public void sendRequestWifiList() {
        msg_param_request_list plist = new msg_param_request_list();
        plist.compid = 190;
        // sysid comes from H517Constant's remote ID regardless of protocol version; the message is
        // logged before it goes out over the relay path.
        plist.sysid = H517Constant.INSTANCE.getMAV_SYSID_REMOTE();
        LogX.e("117a发送请求中继WIFI列表" + plist.toString());
        drone.mavLinkClient.sendRelayPacker(plist.pack());
    }



    /**
     * 发送云台转动的是数据
     *
     * @param value 读取的值
     */
    public void sendCloudPlatform(int value, AlretraDroneApplication app) {
        msg_servo_output_raw servo = new msg_servo_output_raw();
        // time_usec works as a flag: 1 while the app's drone is not detecting, 0 while detection
        // runs. The flag is read from app.drone, while the speeds below come from this instance's
        // drone.
        if (!app.drone.airBaseParameters.isDetectioning) {
            servo.time_usec = 1;
        } else {
            servo.time_usec = 0;
        }
        // servo2_raw takes the touch-screen speed while H501mCloundControlView.isScreenToach is
        // set, otherwise the normal gimbal speed.
        if (!H501mCloundControlView.isScreenToach) {
            servo.servo2_raw = drone.airBaseParameters.getYtSpeedValue();
        } else {
            servo.servo2_raw = drone.airBaseParameters.getYtScreenTouchSpeedValue();
        }
        int speed = PreferencesUtils.getInstance().getInt("ZINO_CLOUD_SPEED", 5);
        servo.servo1_raw = value;
        // 从设置界面获取云台运转速度
        servo.servo3_raw = speed;
        servo.compid = 190;
        // servoID7 is incremented before use and reset on reaching 50000, so successive packets
        // carry 1, 2, ..., 49999, 0, 1, ...; both gimbal senders advance this one counter.
        servoID7 = servoID7 + 1;
        if (servoID7 >= 50000) {
            servoID7 = 0;
        }
        servo.servo7_raw = servoID7; // 计数 0-50000

        servo.servo8_raw = 101;
        if (AirType.isUse501MProtocolV2(drone)) {
            servo.sysid = FKSystemID;
        }
        LogX.e("云台数据：" + servo.toString());
        // Gimbal packets go through the UDP thread of the app passed in, not through
        // mavLinkClient.
        app.getmUDPthread().SendData(servo.pack());// 走socket 发送
    }

    public void sendCloudPlatformClick(int value, AlretraDroneApplication app) {
        msg_servo_output_raw servo = new msg_servo_output_raw();
        // Same layout as sendCloudPlatform except that time_usec is fixed at 0, servo4_raw carries
        // a stored value defaulting to 0, and nothing is logged.
        servo.time_usec = 0;
        if (!H501mCloundControlView.isScreenToach) {
            servo.servo2_raw = drone.airBaseParameters.getYtSpeedValue();
        } else {
            servo.servo2_raw = drone.airBaseParameters.getYtScreenTouchSpeedValue();
        }
        int speed = PreferencesUtils.getInstance().getInt("ZINO_CLOUD_SPEED", 5);
        servo.servo1_raw = value;
        // 从设置界面获取云台运转速度
        servo.servo3_raw = speed;
        servo.servo4_raw = PreferencesUtils.getInstance().getInt(Constants.H_SERVO_OUTPUT_RAW, 0);
        servo.compid = 190;
        servoID7 = servoID7 + 1;
        if (servoID7 >= 50000) {
            servoID7 = 0;
        }
        servo.servo7_raw = servoID7; // 计数 0-50000
        servo.servo8_raw = 101;
        if (AirType.isUse501MProtocolV2(drone)) {
            servo.sysid = FKSystemID;
        }
        app.getmUDPthread().SendData(servo.pack());// 走socket 发送
    }

    /**
     * 懒飞机
     *
     * @param shutter 0 关闭 1为开启
     */
    public void sendLazyAircraft(int shutter) {
        msg_servo_output_raw servo = new msg_servo_output_raw();
        // Unlike the gimbal senders, this servo packet goes through mavLinkClient and sets only
        // servo4 (the switch) and servo2 = 0.
        servo.servo4_raw = shutter;
        servo.servo2_raw = 0;
        servo.compid = 190;
        if (AirType.isUse501MProtocolV2(drone)) {
            servo.sysid = FKSystemID;
        }
        drone.mavLinkClient.sendMavPacket(servo.pack());
    }

    /**
     * 关闭所有的灯 为了省电
     */
    public void sendCloseLight() {
        // An empty power-status message, with only sysid set under V2.
        msg_power_status status = new msg_power_status();
        if (AirType.isUse501MProtocolV2(drone)) {
            status.sysid = FKSystemID;
        }
        drone.mavLinkClient.sendMavPacket(status.pack());
    }

    /**
     * 发送一飞冲天高度
     *
     * @param value 高度
     */
    public void sendRocketDistance(float value) {
        msg_command_long command = new msg_command_long();
        // Command 203 carries the creative flight modes: confirmation names the mode
        // (climb-to-sky, circle or rotation) and param7 the step. Start methods use 1 and stop
        // methods 4, while 2 and 3 carry mode-specific values such as height, direction, angle,
        // position or speed.
        command.command = 203;
        command.param1 = value;
        command.param7 = 2;
        command.confirmation = (short) AirModeConstantH501M.OriginalityMode.CLIMB_TO_SKY_DIGICAM.getValue();
        if (AirType.isUse501MProtocolV2(drone)) {
            command.sysid = FKSystemID;
        }
        drone.mavLinkClient.sendMavPacket(command.pack());
        LogX.e("设置一飞冲天高度" + command.toString());
    }

    /**
     * 一飞冲天起飞
     *
     * @param value 起飞
     */
    public void sendRocketStart(float value) {
        msg_command_long command = new msg_command_long();
        command.command = 203;
        command.param7 = 1;
        command.param1 = value;
        command.confirmation = (short) AirModeConstantH501M.OriginalityMode.CLIMB_TO_SKY_DIGICAM.getValue();
        if (AirType.isUse501MProtocolV2(drone)) {
            command.sysid = FKSystemID;
        }
        drone.mavLinkClient.sendMavPacket(command.pack());
    }

    /**
     * 一飞冲天航拍
     *
     * @param value     位置
     * @param planeBook 清空拍照路径
     */
    public void sendRocketPosition(float value, float value1, float value2, float planeBook) {
        msg_command_long command = new msg_command_long();
        command.command = 203;
        command.param1 = value;
        command.param2 = value1;
        command.param3 = value2;
        command.param4 = planeBook;
        command.param7 = 3;
        command.confirmation = (short) AirModeConstantH501M.OriginalityMode.CLIMB_TO_SKY_DIGICAM.getValue();
        if (AirType.isUse501MProtocolV2(drone)) {
            command.sysid = FKSystemID;
        }
        drone.mavLinkClient.sendMavPacket(command.pack());
    }

    /**
     * 一飞冲天降落
     */
    public void sendRocketStop() {
        msg_command_long command = new msg_command_long();
        command.command = 203;
        command.param7 = 4;
        command.confirmation = (short) AirModeConstantH501M.OriginalityMode.CLIMB_TO_SKY_DIGICAM.getValue();
        if (AirType.isUse501MProtocolV2(drone)) {
            command.sysid = FKSystemID;
        }
        drone.mavLinkClient.sendMavPacket(command.pack());
    }

    /**
     * 环绕方向
     *
     * @param value 方向的值
     */
    public void sendCircleTurn(int value) {
        msg_command_long command = new msg_command_long();
        command.command = 203;
        command.param1 = value;
        command.param7 = 2;
        command.confirmation = (short) AirModeConstantH501M.OriginalityMode.CIRCLE_DIGICAM.getValue();
        if (AirType.isUse501MProtocolV2(drone)) {
            command.sysid = FKSystemID;
        }
        drone.mavLinkClient.sendMavPacket(command.pack());
        LogX.e("设置环绕方向" + command.toString());
    }

    /**
     * 保存起飞点
     *
     * @param value 保存起飞点的值
     */
    public void sendCircleStart(int value) {
        msg_command_long command = new msg_command_long();
        command.command = 203;
        command.param7 = 1;
        command.param1 = value;
        command.confirmation = (short) AirModeConstantH501M.OriginalityMode.CIRCLE_DIGICAM.getValue();
        if (AirType.isUse501MProtocolV2(drone)) {
            command.sysid = FKSystemID;
        }
        drone.mavLinkClient.sendMavPacket(command.pack());
    }

    /**
     * 图传的拍摄照片
     *
     * @param value     值
     * @param planeBook 保存的数值
     */
    public void sendCirclePosition(float value, float value1, float value2, float planeBook) {
        msg_command_long command = new msg_command_long();
        command.command = 203;
        command.param1 = value;
        command.param2 = value1;
        command.param3 = value2;
        command.param4 = planeBook;
        command.param7 = 3;
        command.confirmation = (short) AirModeConstantH501M.OriginalityMode.CIRCLE_DIGICAM.getValue();
        if (AirType.isUse501MProtocolV2(drone)) {
            command.sysid = FKSystemID;
        }
        drone.mavLinkClient.sendMavPacket(command.pack());
    }

    /**
     * 环绕结束
     */
    public void sendCircleStop() {
        msg_command_long command = new msg_command_long();
        command.command = 203;
        command.param7 = 4;
        command.confirmation = (short) AirModeConstantH501M.OriginalityMode.CIRCLE_DIGICAM.getValue();
        if (AirType.isUse501MProtocolV2(drone)) {
            command.sysid = FKSystemID;
        }
        drone.mavLinkClient.sendMavPacket(command.pack());
    }

    /**
     * 旋转飞机拍照开始
     */
    public void sendFullSceneryStart(float value, float value2) {
        msg_command_long command = new msg_command_long();
        command.command = 203;
        command.param7 = 1;
        command.param1 = value;
        command.param2 = value2;
        command.confirmation = (short) AirModeConstantH501M.OriginalityMode.ROTATION_DIGICAM.getValue();
        if (AirType.isUse501MProtocolV2(drone)) {
            command.sysid = FKSystemID;
        }
        drone.mavLinkClient.sendMavPacket(command.pack());
    }

    /**
     * 旋转飞机停止拍照
     */
    public void sendFullSceneryStop() {
        msg_command_long command = new msg_command_long();
        command.command = 203;
        command.param7 = 4;
        command.confirmation = (short) AirModeConstantH501M.OriginalityMode.ROTATION_DIGICAM.getValue();
        if (AirType.isUse501MProtocolV2(drone)) {
            command.sysid = FKSystemID;
        }
        drone.mavLinkClient.sendMavPacket(command.pack());
    }

    /**
     * 旋转飞机角度
     *
     * @param value 按照传输的角度转动整个飞机
     */
    public void sendFullScenerySetAngle(float value) {
        msg_command_long command = new msg_command_long();
        command.command = 203;
        command.param1 = value;
        command.param7 = 2;
        command.confirmation = (short) AirModeConstantH501M.OriginalityMode.ROTATION_DIGICAM.getValue();
        if (AirType.isUse501MProtocolV2(drone)) {
            command.sysid = FKSystemID;
        }
        drone.mavLinkClient.sendMavPacket(command.pack());
    }

    /**
     * 设置旋转速度
     *
     * @param value 速度的数值
     */
    public void sendFullScenerySetSpeed(float value) {
        msg_command_long command = new msg_command_long();
        command.command = 203;
        command.param1 = value;
        command.param7 = 3;
        command.confirmation = (short) AirModeConstantH501M.OriginalityMode.ROTATION_DIGICAM.getValue();
        if (AirType.isUse501MProtocolV2(drone)) {
            command.sysid = FKSystemID;
        }
        drone.mavLinkClient.sendMavPacket(command.pack());
    }

    /**
     * 线条飞行的预设
     *
     * @param anlge 当前的角度
     * @param lon   经度
     * @param lat   纬度
     */
    public void sendShowLinePre(float anlge, float lon, float lat) {
        msg_command_long command = new msg_command_long();
        // Command 252 drives line flight with param1 as the action: 3 presets angle, longitude and
        // latitude in param2 to param4, 1 starts, 2 stops, 4 suspends, 5 resumes. getDelayCamRadio
        // reuses 252 with param1 = 129.
        command.param1 = 3;
        command.param2 = anlge;
        command.param3 = lon;
        command.param4 = lat;
        command.command = 252;
        if (AirType.isUse501MProtocolV2(drone)) {
            command.sysid = FKSystemID;
        }
        drone.mavLinkClient.sendMavPacket(command.pack());
        LogX.e(anlge + "   " + lon + "   " + lat + "  " + command.toString());
    }

    /**
     * 线条飞行开启
     */
    public void sendShowLineStart() {
        msg_command_long command = new msg_command_long();
        command.param1 = 1;
        command.command = 252;
        if (AirType.isUse501MProtocolV2(drone)) {
            command.sysid = FKSystemID;
        }
        drone.mavLinkClient.sendMavPacket(command.pack());
        LogX.e("sendShowLineStart ");
    }

    /**
     * 线条飞行关闭
     */
    public void sendShowLineStop() {
        msg_command_long command = new msg_command_long();
        command.param1 = 2;
        command.command = 252;
        if (AirType.isUse501MProtocolV2(drone)) {
            command.sysid = FKSystemID;
        }
        drone.mavLinkClient.sendMavPacket(command.pack());
        LogX.e("sendShowLineStop ");
    }

    /**
     * 线条飞行中断
     */
    public void sendShowLineSuspend() {
        msg_command_long command = new msg_command_long();
        command.param1 = 4;
        command.command = 252;
        if (AirType.isUse501MProtocolV2(drone)) {
            command.sysid = FKSystemID;
        }
        drone.mavLinkClient.sendMavPacket(command.pack());
        LogX.e("sendShowLineSuspend ");

    }

    /**
     * 恢复线条飞行
     */
    public void sendShowLineRecover() {
        msg_command_long command = new msg_command_long();
        command.param1 = 5;
        command.command = 252;
        if (AirType.isUse501MProtocolV2(drone)) {
            command.sysid = FKSystemID;
        }
        drone.mavLinkClient.sendMavPacket(command.pack());
        LogX.e("sendShowLineRecover ");
    }



    public void sendHT016VoiceTakePhoto() {
        // Voice replies are command_ack messages on command 2 over the relay path; results 1, 3
        // and 4 match the param1 values that sendPhotograph, sendRecordingBegin and
        // sendRecordingStop put into command 2.
        msg_command_ack command = new msg_command_ack();
        command.command = 2;
        command.result = 1;
        if (AirType.isUse501MProtocolV2(drone)) {
            command.sysid = ZJSystemID;
        }
        drone.mavLinkClient.sendRelayPacker(command.pack());
    }

    public void sendHT016VoiceStartVideo() {
        msg_command_ack command = new msg_command_ack();
        command.command = 2;
        command.result = 3;
        if (AirType.isUse501MProtocolV2(drone)) {
            command.sysid = ZJSystemID;
        }
        drone.mavLinkClient.sendRelayPacker(command.pack());
    }

    public void sendHT016VoiceStopVideo() {
        msg_command_ack command = new msg_command_ack();
        command.command = 2;
        command.result = 4;
        if (AirType.isUse501MProtocolV2(drone)) {
            command.sysid = ZJSystemID;
        }
        drone.mavLinkClient.sendRelayPacker(command.pack());
    }

    /**
     * Rolling counter shared by sendCloudPlatform and sendCloudPlatformClick.
     */
    private int servoID7 = 0;

    /**
     * H501M 云台校准
     */
    public void sendYunTaiCalibration() {
        // Same command and param2 as callCalibration, with param6 = 5, a value callCalibration
        // never sends.
        msg_command_long command = new msg_command_long();
        command.command = 241;
        command.target_system = 1;
        command.param2 = 0;
        command.param6 = 5;
        if (AirType.isUse501MProtocolV2(drone)) {
            command.sysid = FKSystemID;
        }
        drone.mavLinkClient.sendMavPacket(command.pack());
    }

    /**
     * 图传 格式化SD卡
     */
    public void sendFormatSDCard() {
        msg_command_long command = new msg_command_long();
        // Command 180 is the camera-setting command here, in sendCameraParameter and in the
        // time-lapse methods; target_component selects the setting, 1 in this case.
        command.command = 180;
        command.target_component = 1;
        if (AirType.isUse501MProtocolV2(drone)) {
            command.sysid = TCSystemID;
        }
        drone.mavLinkClient.sendMavPacket(command.pack());
    }

    /**
     * 设置相机参数
     *
     * @param component 相机参数组件
     * @param value     参数值
     */
    public void sendCameraParameter(int component, int value) {
        msg_command_long command = new msg_command_long();
        command.command = 180;
        command.target_component = (short) component;
        command.param1 = value;
        // The camera sysid is set unconditionally here, unlike the V2-gated methods; component is
        // narrowed to short.
        command.sysid = TCSystemID;
        drone.mavLinkClient.sendMavPacket(command.pack());
    }


    /**
     * 获取信道无人机
     */
    public void getWifiSignalList() {
        msg_param_request_list QRY_CHANNLIST = new msg_param_request_list();
        // Channel-list query on the relay path with compid 192.
        QRY_CHANNLIST.compid = 192;

        if (AirType.isUse501MProtocolV2(drone)) {
            QRY_CHANNLIST.sysid = ZJSystemID;
        }
        LogX.e("发送请求信道 WIFI列表");
        drone.mavLinkClient.sendRelayPacker(QRY_CHANNLIST.pack());
    }

    /**
     * 设置信道无人机
     *
     * @param chan 设置信道
     */
    public void setWifiSignalList(int chan) {
        // The channel travels as decimal text in the SSID field, e.g. 36 becomes "36", with compid
        // 192 and target_component 0; setWifiSignalChannalList builds the identical packet.
        msg_alretra_set_wifi SET_CHANNLIST = new msg_alretra_set_wifi();
        SET_CHANNLIST.compid = 192;
        SET_CHANNLIST.target_component = 0;
        SET_CHANNLIST.setWifi_Ssid(chan + "");
        if (AirType.isUse501MProtocolV2(drone)) {
            SET_CHANNLIST.sysid = TCSystemID;
        }
        LogX.e("设置发送请求信道 WIFI列表");
        drone.mavLinkClient.sendRelayPacker(SET_CHANNLIST.pack());
    }

    /**
     * 设置信道遥控器
     *
     * @param chan 设置
     */
    public void setWifiSignalChannalList(int chan) {
        msg_alretra_set_wifi SET_CHANNLIST = new msg_alretra_set_wifi();
        SET_CHANNLIST.compid = 192;
        SET_CHANNLIST.target_component = 0;
        SET_CHANNLIST.setWifi_Ssid(chan + "");
        if (AirType.isUse501MProtocolV2(drone)) {
            SET_CHANNLIST.sysid = TCSystemID;
        }
        LogX.e("设置发送请求信道 WIFI列表");
        drone.mavLinkClient.sendRelayPacker(SET_CHANNLIST.pack());
    }

    /**
     * 最大飞行速度设置
     *
     * @param maxSpeed 最大速度
     * @param brakeSpeed 刹车速度
     * @param remoteBrakeSpeed 远程刹车速度
     */
    public void setSpeedSetting(int maxSpeed, int brakeSpeed, int remoteBrakeSpeed) {
        msg_param_value common_speed = new msg_param_value();
        // Packs three speeds into the first three bytes of param_id, taking element 0 of each
        // array Utils.intToByteArray_one returns; the rest of param_id is zeroed, and sysid is the
        // flight-controller ID regardless of protocol version.
        common_speed.sysid = FKSystemID;
        byte command[] = Utils.intToByteArray_one(maxSpeed);
        byte command2[] = Utils.intToByteArray_one(brakeSpeed);
        byte command3[] = Utils.intToByteArray_one(remoteBrakeSpeed);
        common_speed.param_id[0] = command[0];
        common_speed.param_id[1] = command2[0];
        common_speed.param_id[2] = command3[0];
        for (int i = 3; i < common_speed.param_id.length; i++) {
            common_speed.param_id[i] = 0;
        }
        drone.mavLinkClient.sendMavPacket(common_speed.pack());
    }

    /**
     * 设置频率信息
     *
     * @param index 频率
     */
    public void setFrequency(int index) {
        msg_alretra_set_wifi SET_CHANNLIST = new msg_alretra_set_wifi();
        SET_CHANNLIST.compid = 192;
        SET_CHANNLIST.target_component = 1;
        // Here the index travels as one raw byte at the start of a 30-byte SSID whose other bytes
        // are zero, with target_component 1 where the text form uses 0. The byte cast keeps the
        // low 8 bits, so 300 is sent as 44.
        byte[] ssidper = new byte[30];
        ssidper[0] = (byte) index;
        SET_CHANNLIST.wifi_ssid = ssidper;
        SET_CHANNLIST.sysid = ZJSystemID;
        drone.mavLinkClient.sendRelayPacker(SET_CHANNLIST.pack());
    }

    /**
     * 云台测试
     *
     * @param anger 角度信息
     */
    public void sendYunTaiTest(int anger) {
        msg_auth_key yuntaiTest = new msg_auth_key();
        // All bytes of the converted angle are copied to the start of the 32-byte key; a converted
        // array longer than 32 would throw ArrayIndexOutOfBoundsException.
        byte key[] = new byte[32];
        byte command[] = Utils.intToByteArray_one(anger);
        for (int i = 0; i < command.length; i++) {
            key[i] = command[i];
        }
        yuntaiTest.sysid = FKSystemID;
        yuntaiTest.key = key;
        LogX.e("云台测试：" + yuntaiTest.toString());
        drone.mavLinkClient.sendMavPacket(yuntaiTest.pack());
    }

    /**
     * 响应无人机返回状态
     */
    public void respondFlyStatus() {
        // An empty handshake message is the response, labelled with the flight-controller ID and
        // sent over the relay path.
        msg_data_transmission_handshake pb = new msg_data_transmission_handshake();
        pb.sysid = FKSystemID;
        drone.mavLinkClient.sendRelayPacker(pb.pack());
    }


    /**
     * 延时摄影
     *
     * @param cameraMode      控制方式 默认为 计时拍照   （步进倍数）
     * @param conditionMode   拍照持续计时拍摄后续更新（连续拍摄）
     * @param unitCount       这个也需要后续增加(连续拍摄的张数)
     * @param clockTiming     拍摄拍摄间隔时间
     * @param clockTimingTime 单张结束拍摄时间
     * @param inputSun        外置拍摄类型
     * @param cameraModeEx    具体拍摄模式 计时拍照,定时拍照,S录像,SEx,QmEx、
     * @param delayCamCount   延时摄影一般模式，步进推拉的时候都需要设置8
     */
    public void delayCam(int cameraMode, int conditionMode, float unitCount, int clockTiming, int clockTimingTime, int inputSun, int cameraModeEx, int delayCamCount) {
        // H717 aircraft take the other parameter layout; the return keeps this method from also
        // sending the packet built below.
        if (AirType.isH717Type(drone)) {
            delayCam717(cameraMode, conditionMode, unitCount, clockTiming, clockTimingTime, inputSun, cameraModeEx, delayCamCount);
            return;
        }
        msg_command_long command = new msg_command_long();
        command.command = 180;
        command.target_component = (short) CameraParamenter.CamComp.CAM_TIMELAPSE.getValue();// 延时摄影
        command.param1 = cameraModeEx;// 具体拍摄方式
        command.confirmation = (short) delayCamCount;// 延时摄影一般模式，步进推拉的时候都需要设置8
        command.param2 = unitCount;// 延时摄影持续时间、间隔
        command.param3 = cameraMode;// 控制方式 默认为 计时拍照   （步进倍数）
        command.param4 = conditionMode;// 拍照持续计时拍摄后续更新（连续拍摄）
        command.param5 = clockTiming;// 拍摄间隔时间
        // Packs two values into one float: inputSun 1 with clockTimingTime 30 gives 65536 + 30 =
        // 65566. clockTimingTime must stay within 0..65535 or it spills into the high half, and a
        // float holds integers exactly only up to 2^24, so inputSun above 255 can lose low bits.
        command.param6 = inputSun << 16 | clockTimingTime;// 高16位外置拍摄类型，低16位单张结束拍摄时间
        command.sysid = TCSystemID;
        drone.mavLinkClient.sendMavPacket(command.pack());
        LogX.e("开启延时摄影：" + command.toString());
    }

    public void delayCam717(int cameraMode, int conditionMode, float unitCount, int clockTiming, int clockTimingTime, int inputSun, int cameraModeEx, int delayCamCount) {
        msg_command_long command = new msg_command_long();
        command.command = 180;
        command.target_component = (short) H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_TLAPSE.getValue();// 延时摄影
        // The H717 layout moves the fields: delayCamCount to param1, cameraMode to param2,
        // conditionMode to param3, unitCount to param4, cameraModeEx to param6 and clockTimingTime
        // to param7; inputSun is not sent.
        command.param1 = delayCamCount;
        command.param2 = cameraMode;// 步进 0x00 为单次拍摄。
        command.param3 = conditionMode;
        command.param4 = unitCount;
        command.param5 = clockTiming;// 间隔时间
        command.param6 = cameraModeEx;// 具体拍摄方式
        command.param7 = clockTimingTime;
        command.sysid = TCSystemID;
        drone.mavLinkClient.sendMavPacket(command.pack());
        LogX.e("717开启延时摄影：" + command.toString());
    }


    /**
     * 停止延时摄影
     */
    public void delayCamStop() {
        msg_command_long command = new msg_command_long();
        command.command = 180;
        // H717 puts the stop code in param1 and the other layout in confirmation, each with its
        // own time-lapse component; both take the code from H717CameraParamenter.DelayCamStatus.
        if (AirType.isH717Type(drone)) {
            command.target_component = (short) H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_TLAPSE.getValue();
            command.param1 = (short) H717CameraParamenter.DelayCamStatus.TLAPSE_CMD_STOP.getValue();
        } else {
            command.target_component = (short) CameraParamenter.CamComp.CAM_TIMELAPSE.getValue();
            command.confirmation = (short) H717CameraParamenter.DelayCamStatus.TLAPSE_CMD_STOP.getValue();// 停止延时摄影
        }

        command.sysid = TCSystemID;
        drone.mavLinkClient.sendMavPacket(command.pack());
        LogX.e("停止延时摄影：" + command.toString());
    }

    /**
     * 暂停延时摄影
     */
    public void delayCamPause() {
        msg_command_long command = new msg_command_long();
        command.command = 180;
        // Same split as delayCamStop, with the pause code in param1 for H717 and in confirmation
        // otherwise.
        if (AirType.isH717Type(drone)) {
            command.target_component = (short) H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_TLAPSE.getValue();
            command.param1 = (short) H717CameraParamenter.DelayCamStatus.TLAPSE_CMD_PAUSE.getValue();
        } else {
            command.target_component = (short) CameraParamenter.CamComp.CAM_TIMELAPSE.getValue();
            command.confirmation = (short) H717CameraParamenter.DelayCamStatus.TLAPSE_CMD_PAUSE.getValue();// 暂停延时摄影
        }
        command.sysid = TCSystemID;
        drone.mavLinkClient.sendMavPacket(command.pack());
        LogX.e("暂停延时摄影：" + command.toString());
    }


    /**
     * 开启全景
     *
     * @param mode 全景的模式
     */
    public void startFullSceneryMode(int mode) {
        msg_command_long command = new msg_command_long();
        command.command = 203;
        command.param7 = 1;
        // Unlike the fixed-mode 203 methods, the caller supplies the mode code for confirmation;
        // param7 = 1 starts and sendStopFullSceneryCam sends 4, both labelled with the
        // flight-controller ID unconditionally.
        command.confirmation = (short) mode;
        command.sysid = FKSystemID;
        LogX.e("开启全景" + mode);
        drone.mavLinkClient.sendMavPacket(command.pack());
    }

    /**
     * 全景模式停止
     *
     * @param mode 停止的全景模式
     */
    public void sendStopFullSceneryCam(int mode) {
        msg_command_long command = new msg_command_long();
        command.command = 203;
        command.param7 = 4;
        command.confirmation = (short) mode;
        command.sysid = FKSystemID;
        drone.mavLinkClient.sendMavPacket(command.pack());
    }


    /**
     * 获取延时摄影单位时间内拍照的张数
     */
    public void getDelayCamRadio(int second) {
        msg_command_long command = new msg_command_long();
        command.command = 252;
        if (AirType.isH717Type(drone)) {
            command.target_component = (short) H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_TLAPSE.getValue();
        } else {
            command.target_component = (short) CameraParamenter.CamComp.CAM_TIMELAPSE.getValue();
        }
        // Command 252 with param1 = 129 and confirmation 2, carrying the seconds in param2; the
        // target component follows the aircraft type, but sysid is always the flight-controller
        // ID.
        command.param1 = 129;
        command.confirmation = 2;
        command.param2 = second;
        command.sysid = FKSystemID;
        drone.mavLinkClient.sendMavPacket(command.pack());
    }
}
