/*
 * Routes decoded MAVLink messages into the shared drone object and raises drone events. Air-link
 * messages go through receiveAirData, relay-link messages through receiveRelayData, and joystick
 * packets arriving over 4G UDP through dealUDPJoystickData. Each entry point switches on msgid and
 * writes the decoded fields into the drone's state holders, for example attitude, GPS, battery,
 * camera and flight modes. The static TypeCommon flags isInAblum and isInUpdate narrow each entry
 * point to a few message types, and firmware acks write update progress back into TypeCommon.
 * While 4G is active, selected telemetry is rate-limited per message type and some packets are
 * re-stamped and re-sent through sendMavPacketNon4G.
 */
package com.bridalor.mavlink;

import android.text.TextUtils;

import com.MAVLink.Messages.MAVLinkMessage;
import com.MAVLink.common.msg_altitude;
import com.MAVLink.common.msg_attitude;
import com.MAVLink.common.msg_battery_status;
import com.MAVLink.common.msg_change_operator_control;
import com.MAVLink.common.msg_command_ack;
import com.MAVLink.common.msg_command_int;
import com.MAVLink.common.msg_command_long;
import com.MAVLink.common.msg_control_system_state;
import com.MAVLink.common.msg_data_stream;
import com.MAVLink.common.msg_data_transmission_handshake;
import com.MAVLink.common.msg_file_transfer_protocol;
import com.MAVLink.common.msg_gps_raw_int;
import com.MAVLink.common.msg_gps_status;
import com.MAVLink.common.msg_heartbeat;
import com.MAVLink.common.msg_hil_sensor;
import com.MAVLink.common.msg_hil_state_quaternion;
import com.MAVLink.common.msg_local_position_ned;
import com.MAVLink.common.msg_log_data;
import com.MAVLink.common.msg_manual_control;
import com.MAVLink.common.msg_mission_item_int;
import com.MAVLink.common.msg_mission_request;
import com.MAVLink.common.msg_optical_flow;
import com.MAVLink.common.msg_param_request_list;
import com.MAVLink.common.msg_param_set;
import com.MAVLink.common.msg_param_value;
import com.MAVLink.common.msg_raw_pressure;
import com.MAVLink.common.msg_safety_allowed_area;
import com.MAVLink.common.msg_scaled_imu;
import com.MAVLink.common.msg_serial_control;
import com.MAVLink.common.msg_servo_output_raw;
import com.MAVLink.common.msg_set_actuator_control_target;
import com.MAVLink.common.msg_set_attitude_target;
import com.MAVLink.common.msg_sys_status;
import com.MAVLink.common.msg_timesync;
import com.MAVLink.common.msg_v2_extension;
import com.MAVLink.common.msg_vibration;
import com.MAVLink.common.msg_vision_position_estimate;
import com.MAVLink.alretra.msg_alretra_ack;
import com.MAVLink.alretra.msg_alretra_quad_mode;
import com.MAVLink.alretra.msg_alretra_quad_status;
import com.MAVLink.alretra.msg_alretra_sd_status;
import com.MAVLink.alretra.msg_alretra_set_wifi;
import com.dratara.GPSAssistBean;
import com.dratara.UsbPacketSender;
import com.briverel.hubsanlib.commonutils.LogX;
import com.briverel.hubsanlib.commonutils.rx.RxBus;
import com.alretra.drone.Communication4G.model.RTCTokenBus;
import com.alretra.drone.Communication4G.model.RTMSendMessageBus;
import com.alretra.drone.h517A.common.AirConstant;
import com.alretra.drone.h517A.common.H517Constant;
import com.alretra.drone.h517A.firmwareUpdate.common.FirmwareParameter;
import com.alretra.drone.h517A.firmwareUpdate.utils.FirmwareUtils;
import com.alretra.drone.h517A.picPre.bean.TypeCommon;
import com.alretra.drone.h517A.view.setting.bean.CloudSetBean;
import com.alretra.drone.h717A.bean.VideoInfoBean;
import com.alretra.drone.utils.APPSetting;
import com.alretra.drone.utils.Constants;
import com.alretra.drone.utils.Utils;
import com.alretra.drone.utils.preference.PreferencesUtils;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneInterfaces;
import com.bridalor.drone.bean.CommonNotify;
import com.bridalor.drone.bean.H717CameraParamenter;
import com.bridalor.utils.AirType;
import com.elnotix.file.FileRecord;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

/**
 * air  and  relay  接口入口
 */
public class MavLinkMsgHandler {
    /**
     * Aggregate holding every state object and sender this handler writes to; assigned once in the
     * constructor and dereferenced on every message without a null check, so a null drone makes
     * the first handled message throw NullPointerException.
     */
    private AlretraDrone drone;
    //连接状态处理
    private int receiverAirBssid = 0;
    private int batteryTime = 0;
    private int functionTemp = 1;
    /**
     * Copy of airBaseParameters.isFirmwareStreamOff() taken at the end of each relay DATA_STREAM
     * message; starts true before the first such message arrives.
     */
    boolean isOn = true;

    /**
     * The handler keeps no reference other than drone, so one instance per drone is enough and all
     * calls read and write that drone's state.
     */
    public MavLinkMsgHandler(AlretraDrone drone) {
        this.drone = drone;
    }

    /**
     * 飞机数据
     *
     * @param msg 解析后的数据包
     */
    public void receiveAirData(MAVLinkMessage msg) {
        // Plain delegation, so air messages get exactly the same dispatch rules as dealData,
        // including the album and update short-circuits.
        dealData(msg);
    }


    /**
     * Aircraft-side dispatch. The HAVE_MAVLINK_MSG event is raised before any mode check, so it
     * fires for every air packet even while album or update mode drops the payload; the relay path
     * raises no such event.
     */
    private void dealData(MAVLinkMessage msgs) {
        drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_HAVE_MAVLINK_MSG, CommonNotify.DEFAUL);
        // Album mode is checked before update mode, so when both flags are set only heartbeats are
        // processed and everything else is dropped by the early return.
        if (TypeCommon.isInAblum) {
            switch (msgs.msgid) {
                case msg_heartbeat.MAVLINK_MSG_ID_HEARTBEAT:
                    msg_heartbeat heartbeatMsg = (msg_heartbeat) msgs;
                    // The upper nibble of sysid is compared with firmware-type values: a sysid of
                    // 0x35 shifts to 3. Only the video and repeater types feed the air heartbeat
                    // here; other heartbeats are ignored in album mode.
                    if ((heartbeatMsg.sysid >> 4) == FirmwareParameter.HBS_FIRWARE_TYPE.MAV_SYSID_PLANE_VIDEO.getValue() || (heartbeatMsg.sysid >> 4) == FirmwareParameter.HBS_FIRWARE_TYPE.MAV_SYSID_PLANE_REPEATER.getValue()) {
                        drone.airHeartBeat.doHeartBeat(heartbeatMsg);
                    }
                    break;
            }
            return;
        }

        //预防意外情况
        if (TypeCommon.isInUpdate) {
            switch (msgs.msgid) {
                case msg_heartbeat.MAVLINK_MSG_ID_HEARTBEAT:
                    msg_heartbeat heartbeatMsg = (msg_heartbeat) msgs;
                    if ((heartbeatMsg.sysid >> 4) == FirmwareParameter.HBS_FIRWARE_TYPE.MAV_SYSID_PLANE_VIDEO.getValue() || (heartbeatMsg.sysid >> 4) == FirmwareParameter.HBS_FIRWARE_TYPE.MAV_SYSID_PLANE_REPEATER.getValue()) {
                        drone.airHeartBeat.doHeartBeat(heartbeatMsg);
                    }
                    break;
                case msg_command_long.MAVLINK_MSG_ID_COMMAND_LONG:
                    msg_command_long msg_command_long = (msg_command_long) msgs;
                    if (msg_command_long.command == 4) {
                        // Acks whose sysid upper nibble equals 8 are skipped entirely, including
                        // the final dealFirmwareUpdateACK call. Any other nibble sets progress
                        // flags here and is then passed on.
                        if (((msg_command_long.sysid >> 4) & 0x0f) != 8) {
                            //显示升级
                            if (msg_command_long.target_system != FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.FIRMWARE_UPDATE_SET_TOTAL_VER.getValue()) {
                                // updatingType becomes 2 (ack seen on the air link) for every step
                                // except SET_TOTAL_VER, and except a REQUEST_STATUS step whose
                                // param3 is 0. For example, REQUEST_STATUS with param3 = 5 sets
                                // it; REQUEST_STATUS with param3 = 0 leaves it as it was.
                                if (!(msg_command_long.target_system == FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_FILE_REQUEST_STATUS.getValue() && msg_command_long.param3 == 0)) {
                                    TypeCommon.updatingType = 2;
                                    LogX.e("firmware  ==== 》 飞机 ack  TypeCommon.updatingType = 2");
                                }
                                // For a REQUEST_STATUS step, param3 decides whether an automatic
                                // update is running. Non-zero marks it running and
                                // target_component picks the updating object: battery gives 2,
                                // video gives 1, the BLE Remote ID module gives 3. Any other
                                // component leaves firmwareUpdatingType unchanged. Zero resets
                                // both flags to 0.
                                if (msg_command_long.target_system == FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_FILE_REQUEST_STATUS.getValue()) {
                                    if (msg_command_long.param3 != 0) {
                                        LogX.e("firmware  ==== 》 飞机 ack  TypeCommon.firmwareAutoUpdating = 1");
                                        TypeCommon.firmwareAutoUpdating = 1;
                                        if (msg_command_long.target_component == FirmwareParameter.HBS_FIRWARE_TYPE.MAV_SYSID_PLANE_BATTERY.getValue()) {
                                            TypeCommon.firmwareUpdatingType = 2;
                                            LogX.e("firmware  ==== 》 飞机 ack  TypeCommon.firmwareUpdatingType = 2");
                                        } else if (msg_command_long.target_component == FirmwareParameter.HBS_FIRWARE_TYPE.MAV_SYSID_PLANE_VIDEO.getValue()) {//自动时，app知晓在升级那个对象
                                            TypeCommon.firmwareUpdatingType = 1;
                                            LogX.e("firmware  ==== 》 飞机 ack  TypeCommon.firmwareUpdatingType = 1");
                                        } else if (msg_command_long.target_component == FirmwareParameter.HBS_FIRWARE_TYPE.MAV_SYSID_DRONEID_BLE.getValue()) {
                                            TypeCommon.firmwareUpdatingType = 3;
                                            LogX.e("firmware  ==== 》 飞机 ack  TypeCommon.firmwareUpdatingType = 3");
                                        }
                                    } else {
                                        TypeCommon.firmwareAutoUpdating = 0;
                                        TypeCommon.firmwareUpdatingType = 0;
                                        LogX.e("firmware  ==== 》 飞机 ack  TypeCommon.firmwareAutoUpdating = 0");
                                    }
                                }
                            }
                            // Called for every command-4 ack that passed the nibble check,
                            // SET_TOTAL_VER included, after the TypeCommon flags above are already
                            // updated.
                            drone.airRelayAck.dealFirmwareUpdateACK(msg_command_long);
                        }
                    }
                    break;
                case msg_file_transfer_protocol.MAVLINK_MSG_ID_FILE_TRANSFER_PROTOCOL:
                    // In update mode, file-transfer packets go to the V2 retransmit handler; in
                    // normal mode the same message id goes to dealReTranceNoFLyData instead.
                    LogX.e("接收重传数据包");
                    drone.airRelayAck.dealReTranceDataV2((msg_file_transfer_protocol) msgs);
                    break;
            }
            return;
        }

        // Normal dispatch. Message ids without a case fall through the switch and are ignored
        // silently.
        switch (msgs.msgid) {
            case msg_heartbeat.MAVLINK_MSG_ID_HEARTBEAT:
                msg_heartbeat heartbeatMsg = (msg_heartbeat) msgs;
                // Heartbeats split by sysid upper nibble: video or repeater types drive the air
                // heartbeat, the BLE type feeds the Remote ID data, and any other type is ignored.
                if ((heartbeatMsg.sysid >> 4) == FirmwareParameter.HBS_FIRWARE_TYPE.MAV_SYSID_PLANE_VIDEO.getValue() || (heartbeatMsg.sysid >> 4) == FirmwareParameter.HBS_FIRWARE_TYPE.MAV_SYSID_PLANE_REPEATER.getValue()) {
                    drone.airHeartBeat.doHeartBeat(heartbeatMsg);
                } else if ((heartbeatMsg.sysid >> 4) == FirmwareParameter.HBS_FIRWARE_TYPE.MAV_SYSID_DRONEID_BLE.getValue()) {
                    drone.ridData.setRIDData(heartbeatMsg); // the Remote ID module's heartbeat
                }

                break;
            case msg_sys_status.MAVLINK_MSG_ID_SYS_STATUS:
                msg_sys_status msg = (msg_sys_status) msgs;
                //含有4G数据的节流处理
                if (drone.air4GData.isUse4G()) {
                    if (PreferencesUtils.getInstance().getBoolean("DATA_FILTERING_4G", Constants.dataFiltering4G)) {
                        // Each message type uses its own isFastClick key, so a throttled
                        // SYS_STATUS never blocks a BATTERY_STATUS. A true result drops the whole
                        // packet, including the calibration flag update below.
                        if (!Utils.isFastClick("SYS_STATUS", 200)) {
                            drone.airSysStatus.dealSys_Status(msg);
                            // Only errors_count2 exactly equal to 1 means calibration is wrong.
                            // Any other value, 0 or 2 alike, raises the NORMAL event. One of the
                            // two events is raised for every accepted packet, not only on change.
                            if (msg.errors_count2 == 1) {
                                drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_CALIBRATION_WRONG, CommonNotify.DEFAUL);
                                drone.airSysStatus.set_CALIBRATION_WRONG(true);
                            } else {
                                drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_CALIBRATION_NORMAL, CommonNotify.DEFAUL);
                                drone.airSysStatus.set_CALIBRATION_WRONG(false);
                            }
                        } else {
                            // Dropped packets are recorded in the data-filtering file only in test
                            // mode; otherwise the drop leaves no trace.
                            if (Utils.isTestMode()) {
                                String saveContent = "MAVLINK_MSG_ID_SYS_STATUS时间间隔小于200ms";
                                FileRecord.getFileRecord().saveDataFiltering4G2Txt(saveContent, FileRecord.datafilteringFilePath);
                            }
                        }
                    } else {
                        drone.airSysStatus.dealSys_Status(msg);
                        if (msg.errors_count2 == 1) {
                            drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_CALIBRATION_WRONG, CommonNotify.DEFAUL);
                            drone.airSysStatus.set_CALIBRATION_WRONG(true);
                        } else {
                            drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_CALIBRATION_NORMAL, CommonNotify.DEFAUL);
                            drone.airSysStatus.set_CALIBRATION_WRONG(false);
                        }
                    }
                } else {
                    drone.airSysStatus.dealSys_Status(msg);
                    if (msg.errors_count2 == 1) {
                        drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_CALIBRATION_WRONG, CommonNotify.DEFAUL);
                        drone.airSysStatus.set_CALIBRATION_WRONG(true);
                    } else {
                        drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_CALIBRATION_NORMAL, CommonNotify.DEFAUL);
                        drone.airSysStatus.set_CALIBRATION_WRONG(false);
                    }
                }

                break;
            case msg_battery_status.MAVLINK_MSG_ID_BATTERY_STATUS:
                msg_battery_status b_msg = (msg_battery_status) msgs;
                if (drone.air4GData.isUse4G()) {
                    //将电池相关转发到4G上
                    b_msg.sysid = H517Constant.INSTANCE.getMAV_SYSID_REMOTE_STICK();
                    // Forwarding happens before throttling, so every battery packet is re-sent
                    // even when the local update below is dropped for arriving too fast.
                    drone.mavLinkClient.sendMavPacketNon4G(b_msg.pack());
                }
                //节流设置  含有4G的节流设置，不含4G的正常
                if (drone.air4GData.isUse4G()) {
                    if (PreferencesUtils.getInstance().getBoolean("DATA_FILTERING_4G", Constants.dataFiltering4G)) {
                        // Battery uses a 300 ms window, longer than the 200 ms used for
                        // SYS_STATUS.
                        if (!Utils.isFastClick("BATTERY_STATUS", 300)) {
                            drone.battery.setZino2Battery(b_msg);
                        } else {
                            if (Utils.isTestMode()) {
                                String saveContent = "MAVLINK_MSG_ID_BATTERY_STATUS时间间隔小于300ms";
                                FileRecord.getFileRecord().saveDataFiltering4G2Txt(saveContent, FileRecord.datafilteringFilePath);
                            }
                        }
                    } else {
                        drone.battery.setZino2Battery(b_msg);
                    }
                } else {
                    drone.battery.setZino2Battery(b_msg);
                }
                break;
            case msg_attitude.MAVLINK_MSG_ID_ATTITUDE:
                msg_attitude msg_attitude = (msg_attitude) msgs;
                float roll = msg_attitude.roll;
                float pitch = msg_attitude.pitch;
                float yaw = msg_attitude.yaw;
                // Attitude is stored before the re-stamp, so the local state never depends on the
                // modified sysid. It is forwarded on every packet with no throttling.
                drone.attitude.setAttitude(roll, pitch, yaw);
                if (drone.air4GData.isUse4G()) {
                    msg_attitude.sysid = H517Constant.INSTANCE.getMAV_SYSID_REMOTE_STICK();
                    drone.mavLinkClient.sendMavPacketNon4G(msg_attitude.pack());
                }
                break;
            case msg_altitude.MAVLINK_MSG_ID_ALTITUDE:
                msg_altitude msg_altitude = (msg_altitude) msgs;
                float altitude_realtive = msg_altitude.altitude_relative;
                float altitude_local = msg_altitude.altitude_local;
                float bottom_clearance = msg_altitude.bottom_clearance;
                float altitude_terrain = msg_altitude.altitude_terrain;
                // Field-to-setter mapping: altitude_local goes to setAltitude_local,
                // bottom_clearance goes to setTotalFlyTime, altitude_relative goes to setAltitude,
                // and altitude_terrain goes to setTerrain.
                drone.airBaseParameters.setAltitude_local(altitude_local);
                drone.airBaseParameters.setTotalFlyTime(bottom_clearance);
                drone.airBaseParameters.setAltitude(altitude_realtive);
                drone.airBaseParameters.setTerrain(altitude_terrain);
                if (drone.air4GData.isUse4G()) {
                    msg_altitude.sysid = H517Constant.INSTANCE.getMAV_SYSID_REMOTE_STICK();
                    drone.mavLinkClient.sendMavPacketNon4G(msg_altitude.pack());
                }
                break;
            case msg_scaled_imu.MAVLINK_MSG_ID_SCALED_IMU:
                msg_scaled_imu imu = (msg_scaled_imu) msgs;
                // Only a sysid upper nibble of 3 is read. Its time_boot_ms is divided by 100 in
                // long arithmetic before the int cast, so 2530 gives a temperature of 25, with the
                // remainder truncated.
                if ((imu.sysid >> 4) == 3) {
                    drone.airBaseParameters.setImuTemperature((int) (imu.time_boot_ms / 100));
                }
                break;
            case msg_raw_pressure.MAVLINK_MSG_ID_RAW_PRESSURE:
                msg_raw_pressure msg_raw_pressure = (msg_raw_pressure) msgs;
                // The raw pressure message is read only for its temperature field; the pressure
                // values are not used.
                drone.airBaseParameters.setAirTemperature(msg_raw_pressure.temperature);
                break;
            case msg_command_int.MAVLINK_MSG_ID_COMMAND_INT:
                msg_command_int intMsg = (msg_command_int) msgs;
                // The x field of any COMMAND_INT from the air link is taken as the stick-unlock
                // status, with no sysid check, and an event is raised on every packet.
                int rockUnlockStatus = intMsg.x;
                drone.airHeartBeat.setRockUnlockStatus(rockUnlockStatus);
                drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_ROCK_UNLOCK_STATUS, CommonNotify.DEFAUL);
                break;
            case msg_command_long.MAVLINK_MSG_ID_COMMAND_LONG:
                msg_command_long msg_command_long = (msg_command_long) msgs;
                // Only the command values listed below are handled; any other command value falls
                // through and is ignored.
                switch (msg_command_long.command) {
                    //相机状态
                    case 2:
                        // confirmation selects the payload kind: 0 is camera plus SD status, 1 is
                        // camera plus flight-control status, 2 is FPV channel info. Throttling
                        // covers only updateCameraStatus; the SD and drone status updates run on
                        // every packet.
                        int confirmation = msg_command_long.confirmation;
                        //相机状态
                        if (confirmation == 0) {
                            if (drone.air4GData.isUse4G()) {
                                if (PreferencesUtils.getInstance().getBoolean("DATA_FILTERING_4G", Constants.dataFiltering4G)) {
                                    // Confirmations 0 and 1 use separate 150 ms keys, so
                                    // alternating kinds never throttle each other.
                                    if (!Utils.isFastClick("MAV_CMD_ALRETRA_CAMERA_0", 150)) {
                                        drone.hCamera.updateCameraStatus(msg_command_long);
                                    } else {
                                        if (Utils.isTestMode()) {
                                            String saveContent = "MAV_CMD_ALRETRA_CAMERA_0时间间隔小于150ms";
                                            FileRecord.getFileRecord().saveDataFiltering4G2Txt(saveContent, FileRecord.datafilteringFilePath);
                                        }
                                    }
                                } else {
                                    drone.hCamera.updateCameraStatus(msg_command_long);
                                }
                            } else {
                                drone.hCamera.updateCameraStatus(msg_command_long);
                            }
                            //SD status
                            drone.sdCardStatus.updateSDCarStatus(msg_command_long);
                        }
                        //飞控状态
                        else if (confirmation == 1) {
                            if (drone.air4GData.isUse4G()) {
                                if (PreferencesUtils.getInstance().getBoolean("DATA_FILTERING_4G", Constants.dataFiltering4G)) {
                                    if (!Utils.isFastClick("MAV_CMD_ALRETRA_CAMERA_1", 150)) {
                                        drone.hCamera.updateCameraStatus(msg_command_long);
                                    } else {
                                        if (Utils.isTestMode()) {
                                            String saveContent = "MAV_CMD_ALRETRA_CAMERA_1时间间隔小于150ms";
                                            FileRecord.getFileRecord().saveDataFiltering4G2Txt(saveContent, FileRecord.datafilteringFilePath);
                                        }
                                    }
                                } else {
                                    drone.hCamera.updateCameraStatus(msg_command_long);
                                }
                            } else {
                                drone.hCamera.updateCameraStatus(msg_command_long);
                            }
                            drone.sdCardStatus.updateDroneStatus(msg_command_long);
                        }
                        //实时FPV频道信息
                        else if (confirmation == 2) {
                            // FPV channel info is never throttled and never touches camera status.
                            drone.airBaseParameters.setFPVChannelStatus(msg_command_long);
                        }
                        // Raised for every command-2 packet, including confirmation values other
                        // than 0, 1 and 2 and packets just dropped by the throttle.
                        drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_CAMERA_PARAMENTER, 1);
                        break;
                    //固件升级应答
                    case 4:
                        // Same flag logic as the update-mode copy, but without the BLE Remote ID
                        // branch. Here firmwareUpdatingType is set to 2 or 1 only; any other
                        // component leaves it unchanged.
                        if (((msg_command_long.sysid >> 4) & 0x0f) != 8) {
                            if (msg_command_long.target_system != FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.FIRMWARE_UPDATE_SET_TOTAL_VER.getValue()) {
                                if (!(msg_command_long.target_system == FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_FILE_REQUEST_STATUS.getValue() && msg_command_long.param3 == 0)) {
                                    TypeCommon.updatingType = 2;
                                    LogX.e("firmware  ==== 》 飞机 ack  TypeCommon.updatingType = 2");
                                }
                                if (msg_command_long.target_system == FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_FILE_REQUEST_STATUS.getValue()) {
                                    if (msg_command_long.param3 != 0) {
                                        LogX.e("firmware  ==== 》 飞机 ack  TypeCommon.firmwareAutoUpdating = 1");
                                        TypeCommon.firmwareAutoUpdating = 1;
                                        if (msg_command_long.target_component == FirmwareParameter.HBS_FIRWARE_TYPE.MAV_SYSID_PLANE_BATTERY.getValue()) {
                                            TypeCommon.firmwareUpdatingType = 2;
                                            LogX.e("firmware  ==== 》 飞机 ack  TypeCommon.firmwareUpdatingType = 2");
                                        } else if (msg_command_long.target_component == FirmwareParameter.HBS_FIRWARE_TYPE.MAV_SYSID_PLANE_VIDEO.getValue()) {
                                            TypeCommon.firmwareUpdatingType = 1;
                                            LogX.e("firmware  ==== 》 飞机 ack  TypeCommon.firmwareUpdatingType = 1");
                                        }
                                    } else {
                                        TypeCommon.firmwareAutoUpdating = 0;
                                        TypeCommon.firmwareUpdatingType = 0;
                                        LogX.e("firmware  ==== 》 飞机 ack  TypeCommon.firmwareAutoUpdating = 0");
                                    }
                                }
                            }
                            drone.airRelayAck.dealFirmwareUpdateACK(msg_command_long);
                        }
                        break;
                    //航点
                    case 16:
                        // param4 is stored as the waypoint speed, param1 is truncated to the next
                        // waypoint index, and param7 is truncated to the status. An event is
                        // raised after all three are stored.
                        float spectrurm = msg_command_long.param4;//速度
                        drone.airMode.waypointModeBean.setSpeek(spectrurm);
                        int nextPoint = (int) msg_command_long.param1;//下航点
                        drone.airMode.waypointModeBean.setNextPoint(nextPoint);
                        int status = (int) msg_command_long.param7;//状态
                        drone.airMode.waypointModeBean.setStatus(status);
                        drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_WAYPOINT_STATUS, CommonNotify.DEFAUL);
                        break;
                    //环绕
                    case 18:
                        // param7 is the surround status; param3 is the radius in metres; param4 is
                        // stored as the surround speed.
                        int statusSurround = (int) msg_command_long.param7;//状态
                        drone.airMode.surroundMode.setSurroundStatus(statusSurround);

                        float circleRadiu = msg_command_long.param3;//半径单位m
                        drone.airMode.surroundMode.setSurroundRadiu(circleRadiu);

                        float gimblalSpeek = msg_command_long.param4;
                        drone.airMode.surroundMode.setSurroundSpeek(gimblalSpeek);//speek

                        drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_SURROUND_SPEAK_RADIU, CommonNotify.DEFAUL);
                        break;
                    case 159:
                        // The whole command is handed over for logging; no field is read here.
                        drone.airBaseParameters.h817dLog(msg_command_long);
                        break;
                    //依点
                    case 191:
                        // The follow type is param1 truncated toward zero, so 2.9 becomes 2.
                        int point = (int) msg_command_long.param1;
                        drone.airMode.followModeBean.setFollowType(point);
                        drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_FOLLOW_TYPE, CommonNotify.DEFAUL);
                        break;
                    case 202:
                        // Commands 202 and 2003 are both routed to delayMode with the full
                        // message.
                        drone.hCamera.delayMode(msg_command_long);
                        break;
                    //飞行模式状态
                    case 203:
                        drone.airMode.detectStatus(msg_command_long);
                        break;
                    //模式
                    case 204:
                        drone.airMode.originalityMode.setFullSceneryStatus(msg_command_long);
                        break;
                    //边界调整
                    case 220:
                        // Only target_component 31 is handled; any other component ends the case
                        // before any state or event is touched.
                        if (msg_command_long.target_component != 31) {
                            break;
                        }
                        int safeAreaStatus = (int) msg_command_long.param7;
                        drone.airMode.rangeModeBean.setStatus(safeAreaStatus);
                        // Status 1 pauses range mode and status 2 resumes it. Any other status is
                        // stored but leaves the pause flag as it was. The event fires for every
                        // accepted packet.
                        if (safeAreaStatus == 1) {
                            drone.airMode.rangeModeBean.setRangeModePause(true);
                        } else if (safeAreaStatus == 2) {
                            drone.airMode.rangeModeBean.setRangeModePause(false);
                        }
                        drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_RANGE_MODE_STATUS, CommonNotify.DEFAUL);
                        break;
                    case 241:
                        // The whole case is skipped while the SHOW_DICI preference is true; its
                        // default is false.
                        if (!PreferencesUtils.getInstance().getBoolean("SHOW_DICI", false)) {
                            int magnetometer_enabled = (int) msg_command_long.param1;
                            // param1 equal to 7 routes to IMU calibration; every other value,
                            // including 0, goes to compass calibration.
                            if (magnetometer_enabled == 7) {
                                drone.compassCalibration.setIMUCalibration(msg_command_long);
                            } else {
                                drone.compassCalibration.setCompassCalibrationStatusH501M(msg_command_long);
                            }
                        }
                        break;
                    //直线
                    case 252:
                        // The line-mode status is param7 truncated to int; an event follows every
                        // packet.
                        int straightLineStatus = (int) msg_command_long.param7;
                        drone.airMode.lineModeBean.setStatus(straightLineStatus);
                        drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_LINE_MODE_STATUS, CommonNotify.DEFAUL);
                        break;
                    //定时拍照时间
                    case 2000:
                        // Only the time-lapse camera component sets timerCamTime, from param1
                        // truncated to int. Other components are ignored.
                        if (msg_command_long.target_component == H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_TLAPSE.getValue()) {
                            drone.hCamera.timerCamTime = (int) msg_command_long.param1;
                            drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.TIMER_CAM_TIME, "");
                        }
                        break;
                    case 2003:
                        drone.hCamera.delayMode(msg_command_long);
                        break;
                    //云台校准的结束
                    case 30002:
                        // target_component 0 reports the end of the basic calibration: param1 of 1
                        // or 2 becomes the event payload, and other values raise nothing.
                        if (msg_command_long.target_component == 0) {
                            if (msg_command_long.param1 == 1) {
                                drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_YUNTAI_CALIBRATION_STATUS, 1);
                            } else if (msg_command_long.param1 == 2) {
                                drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_YUNTAI_CALIBRATION_STATUS, 2);
                            }
                        } else if (msg_command_long.target_component == H517Constant.GIMBAL_CAL.GIMBAL_CAL_ADVANCED.getValue() || msg_command_long.target_component == H517Constant.GIMBAL_CAL.GIMBAL_CAL_ADVANCED_HOR.getValue()) {
                            // The two advanced calibration components carry param1, component,
                            // confirmation and target_system to listeners inside one CloudSetBean.
                            CloudSetBean mCloudSetBean = new CloudSetBean(msg_command_long.param1, msg_command_long.target_component, msg_command_long.confirmation, msg_command_long.target_system);
                            drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_YUNTAI_CALIBRATION_BUS, mCloudSetBean);
                        }
                        // Stored for every command-30002 packet, whatever the component or param1.
                        drone.gimblalBean.setGimblalCalParam(msg_command_long);
                        // Applies to component 1 only. param1 of 1 or 2 while the main camera is 1
                        // sends the main-photo switch with 0; param1 of 0 while the main camera is
                        // 0 sends it with 1. Other combinations send nothing.
                        if ((msg_command_long.param1 == 1 || msg_command_long.param1 == 2) && msg_command_long.target_component == 1) {
                            if (drone.airBaseParameters.getMainCam() == 1) {
                                drone.sendMsgAPIH517A.testCamSet(H717CameraParamenter.TEST_CAM_VALUE.test_swicth_Mainphoto.getValue(), 0);
                            }
                        } else if (msg_command_long.param1 == 0 && msg_command_long.target_component == 1) {
                            if (drone.airBaseParameters.getMainCam() == 0) {
                                drone.sendMsgAPIH517A.testCamSet(H717CameraParamenter.TEST_CAM_VALUE.test_swicth_Mainphoto.getValue(), 1);
                            }
                        }
                        break;
                }
                break;
            case msg_command_ack.MAVLINK_MSG_ID_COMMAND_ACK:
                msg_command_ack msg_command_ack = (msg_command_ack) msgs;
                // The ack is stored under its command id, so a later ack for the same command
                // replaces the earlier one, provided setAirACK keys by that id.
                drone.airRelayAck.setAirACK(msg_command_ack.command, msg_command_ack);
                break;
            case msg_local_position_ned.MAVLINK_MSG_ID_LOCAL_POSITION_NED:
                msg_local_position_ned msg_local_position_ned = (msg_local_position_ned) msgs;
                // The position is stored before the sysid re-stamp and forward, matching the
                // attitude case.
                drone.airBaseParameters.setBaseValue(msg_local_position_ned);
                if (drone.air4GData.isUse4G()) {
                    msg_local_position_ned.sysid = H517Constant.INSTANCE.getMAV_SYSID_REMOTE_STICK();
                    drone.mavLinkClient.sendMavPacketNon4G(msg_local_position_ned.pack());
                }

                break;
            case msg_gps_raw_int.MAVLINK_MSG_ID_GPS_RAW_INT:
                msg_gps_raw_int msg_gps_raw_int = (msg_gps_raw_int) msgs;
                // lat and lon arrive as degrees times 1E7 and are rounded to 7 decimals: a lat of
                // 225431234 becomes 22.5431234.
                double latitude = Utils.commRetainDouble((double) msg_gps_raw_int.lat / 1E7, 7);
                double longtitude = Utils.commRetainDouble((double) msg_gps_raw_int.lon / 1E7, 7);//美化处理

                //gps信号
                short gpsStatus = msg_gps_raw_int.fix_type;
                // fix_type is stored as the GPS signal status; 0 also triggers the assist check
                // below.
                drone.airGPS.setGpsSignalStatus(gpsStatus);
                //快速辅助场景
                if (APPSetting.needSend && drone.airBaseParameters.isAssistSupported()) {
                    // Assist data is sent only when all of these hold: needSend is still true, the
                    // aircraft supports assist, fix_type is 0, the motors are stopped, the GPS
                    // module type matches, and the assist list is non-empty.
                    if (gpsStatus == 0) {
                        //gps 非正常
                        if (drone.airMode.getMotorStatus() == AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.getValue()) {
                            //未启动
                            if (drone.airBaseParameters.getGpsTypeValue() == AirConstant.GpsType.TAIDOU.getValue()) {
                                //太斗模块
                                if (!APPSetting.gpsAssistListBean.isEmpty()) {

                                    // Only the first bean of the matching GPS type is considered,
                                    // because the loop breaks after it whether or not it was sent.
                                    for (GPSAssistBean mGPSAssistBean : APPSetting.gpsAssistListBean) {
                                        if (mGPSAssistBean.getGpsType() == AirConstant.GpsType.TAIDOU.getValue()) {
                                            long mNow = System.currentTimeMillis();
                                            long lastTimeTdDiffer = mNow - mGPSAssistBean.getUpdateTimeTd();
                                            // The window is 60 * 4 * 1000 = 240000 ms. A bean
                                            // updated 239 s ago is sent; one updated 241 s ago is
                                            // skipped, and no later bean is tried.
                                            if (lastTimeTdDiffer < 60 * 4 * 1000) {//有效4分钟,有效则发送
                                                UsbPacketSender.getInstance().init(drone);
                                                // needSend is cleared before sending starts, so
                                                // later GPS packets during the transfer cannot
                                                // trigger a second send. It stays false until other
                                                // code sets it again.
                                                APPSetting.needSend = false;
                                                UsbPacketSender.getInstance().startSending(mGPSAssistBean.getData());
                                            }
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                //卫星
                short gpsNumber = msg_gps_raw_int.satellites_visible;
                // The visible satellite count is stored on every GPS_RAW_INT; GPS_STATUS below
                // writes the same setter.
                drone.airGPS.setGpsNumber(gpsNumber);
                // epv  降落归航数据
                int epv = msg_gps_raw_int.epv;

                // isPark becomes 1 only when epv turns 1 while the back-arrive flag was false.
                // With epv sequence 0, 1, 1, 0, the flag goes false, true, true, false and isPark
                // is 0, 1, 0, 0.
                int isPark = 0;
                // Both branches end with the flag equal to (epv == 1); the only difference between
                // them is whether the rising edge is marked in isPark.
                if (drone.airMode.isBackArriveHead()) {
                    if (epv == 1) {
                        drone.airMode.setBackArriveHead(true);
                    } else {
                        drone.airMode.setBackArriveHead(false);
                    }
                } else {
                    if (epv == 1) {
                        drone.airMode.setBackArriveHead(true);
                        isPark = 1;
                    } else {
                        drone.airMode.setBackArriveHead(false);
                    }
                }
                //经纬度
                drone.airGPS.setAirLatLon(latitude, longtitude);
                // The whole message is also handed to setCounts after the coordinates are stored.
                drone.airGPS.setCounts(msg_gps_raw_int);
                // START_AUTO_PARK fires on every packet while the flag is true. Only the first
                // packet after the rising edge carries 1; the rest carry 0.
                if (drone.airMode.isBackArriveHead()) {
                    drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.START_AUTO_PARK, isPark);
                }
                if (drone.air4GData.isUse4G()) {
                    // The re-stamp comes after all local handling, so every step above saw the
                    // original sysid.
                    msg_gps_raw_int.sysid = H517Constant.INSTANCE.getMAV_SYSID_REMOTE_STICK();
                    drone.mavLinkClient.sendMavPacketNon4G(msg_gps_raw_int.pack());
                }
                break;
            case msg_gps_status.MAVLINK_MSG_ID_GPS_STATUS:
                msg_gps_status msg_gps_status = (msg_gps_status) msgs;
                // Overwrites the same satellite count that GPS_RAW_INT sets, so the most recent of
                // the two messages wins.
                drone.airGPS.setGpsNumber(msg_gps_status.satellites_visible);
                break;
            case msg_serial_control.MAVLINK_MSG_ID_SERIAL_CONTROL:
                msg_serial_control msg_serial_control = (msg_serial_control) msgs;
                // On the air link, SERIAL_CONTROL carries device info; on the relay link, the same
                // message id carries remote activation info.
                drone.airBaseParameters.setDeviceInfo(msg_serial_control);
                break;
            case msg_file_transfer_protocol.MAVLINK_MSG_ID_FILE_TRANSFER_PROTOCOL:
                drone.airRelayAck.dealReTranceNoFLyData((msg_file_transfer_protocol) msgs);
                break;
            case msg_change_operator_control.MAVLINK_MSG_ID_CHANGE_OPERATOR_CONTROL:
                msg_change_operator_control msg_change_operator_control = (msg_change_operator_control) msgs;
                // The error code is stored first; then the message is passed to
                // sendChangeOperatorControlPacket.
                drone.airBaseParameters.airErrorCode(msg_change_operator_control);                      //错误代码更新
                drone.sendMsgAPIH517A.sendChangeOperatorControlPacket(msg_change_operator_control);
                break;
            //salve 状态和错误
            case msg_alretra_sd_status.MAVLINK_MSG_ID_ALRETRA_SD_STATUS:
                msg_alretra_sd_status msg_alretra_sd_status = (msg_alretra_sd_status) msgs;
                float sd_capacity = msg_alretra_sd_status.sd_capacity;
                short SDStatus = msg_alretra_sd_status.sd_status;
                float sd_surplus = msg_alretra_sd_status.sd_surplus;
                // Capacity, status and remaining space are stored together in one call, so partial
                // SD updates never occur.
                drone.sdCardStatus.setSDCardStatus(sd_capacity, SDStatus, sd_surplus);
                break;
            //录像时间
            case msg_timesync.MAVLINK_MSG_ID_TIMESYNC:
                msg_timesync cameraTimesync = (msg_timesync) msgs;
                // On the air link, ts1 is read as the recording time. The relay link reads the
                // same message type as two packed MAC addresses.
                long time = cameraTimesync.ts1;
                drone.sdCardStatus.setRecTime(time);
                LogX.e("录像 录像时间：" + time);
                break;
            case msg_control_system_state.MAVLINK_MSG_ID_CONTROL_SYSTEM_STATE:
                //节流设置
                msg_control_system_state msg_control_system_state = (msg_control_system_state) msgs;
                // The float's raw bits are used as flags. Bit 16 marks avoidance support, and bits
                // 17 to 20 form a 4-bit value. Raw bits 0x000B0000 give support true and
                // (0x000B0000 >>> 17) = 5.
                int x_vel = Float.floatToIntBits(msg_control_system_state.x_vel);
                boolean isAvoidanceSupported = ((x_vel & 0x00010000) >>> 16) == 1;
                int x_vel_bit2Dec = (x_vel & 0x001F0000) >>> 17;
                drone.airBaseParameters.updateAssistInfo(isAvoidanceSupported, x_vel_bit2Dec);

                //最大高度解析
                int z_vel = Float.floatToIntBits(msg_control_system_state.z_vel);
                // Bit 0 is max-height reached, bits 1 to 10 are the height value, and bit 12 is
                // the last flag. Raw bits 0x00001065 give true, (0x064 >>> 1) = 50, and true.
                boolean max_height_reached_bit1 = (z_vel & 0x00000001) != 0;
                int max_height_vel = (z_vel & 0x000007FE) >>> 1;
                boolean no_neve_stop = ((z_vel >> 12) & 0x00000001) == 1;
                drone.airBaseParameters.updateMaxHeightInfo(max_height_reached_bit1, max_height_vel, no_neve_stop);


                int z_acc = Float.floatToIntBits(msg_control_system_state.z_acc);
                // Bits 18 to 21 of z_acc form the quad status sent with the event: raw bits
                // 0x00140000 give 5.
                int alretra_quad_status = (z_acc >> 18) & 0x0000000f;
                // Throttling covers only powerMode and the event. The assist and max-height
                // decodes above run on every packet, even one dropped here.
                if (drone.air4GData.isUse4G()) {
                    if (PreferencesUtils.getInstance().getBoolean("DATA_FILTERING_4G", Constants.dataFiltering4G)) {
                        if (!Utils.isFastClick("CONTROL_SYSTEM_STATE", 150)) {
                            drone.airMode.powerMode(msg_control_system_state);
                            drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_HEARTBEAT_NO_FLY_TEST_TOAST, alretra_quad_status);
                        } else {
                            if (Utils.isTestMode()) {
                                String saveContent = "MAVLINK_MSG_ID_CONTROL_SYSTEM_STATE时间间隔小于150ms";
                                FileRecord.getFileRecord().saveDataFiltering4G2Txt(saveContent, FileRecord.datafilteringFilePath);
                            }
                        }
                    } else {
                        drone.airMode.powerMode(msg_control_system_state);
                        drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_HEARTBEAT_NO_FLY_TEST_TOAST, alretra_quad_status);
                    }
                } else {
                    drone.airMode.powerMode(msg_control_system_state);
                    drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_HEARTBEAT_NO_FLY_TEST_TOAST, alretra_quad_status);
                }
                break;
            case msg_alretra_quad_status.MAVLINK_MSG_ID_ALRETRA_QUAD_STATUS:
                msg_alretra_quad_status msg_alretra_quad_status = (msg_alretra_quad_status) msgs;
                // The mode is stored from every packet before the 4G forward; this message is
                // never throttled.
                drone.airMode.setCurrentMode(msg_alretra_quad_status);
                if (drone.air4GData.isUse4G()) {
                    msg_alretra_quad_status.sysid = H517Constant.INSTANCE.getMAV_SYSID_REMOTE_STICK();
                    drone.mavLinkClient.sendMavPacketNon4G(msg_alretra_quad_status.pack());
                }
                break;
            case msg_vision_position_estimate.MAVLINK_MSG_ID_VISION_POSITION_ESTIMATE:
                msg_vision_position_estimate visionPositionEstimate = (msg_vision_position_estimate) msgs;
                // The upper nibble of sysid picks the consumer: 3 goes to avoidance data, 2 goes
                // to detect-mode position. Any other nibble is ignored.
                int msysid = ((visionPositionEstimate.sysid >> 4) & 0x0f);
                if (msysid == 3) {
                    drone.airBaseParameters.avoidanceData(visionPositionEstimate);
                } else if (msysid == 2) {
                    drone.airMode.detectMode.updatePositionInfo(visionPositionEstimate);
                }
                break;
            case msg_hil_sensor.MAVLINK_MSG_ID_HIL_SENSOR:
                msg_hil_sensor msg_hil_sensor = (msg_hil_sensor) msgs;
                // Handed over whole as the flight record; no field is read here.
                drone.airBaseParameters.setAirFlyRecord(msg_hil_sensor);
                break;
            case msg_hil_state_quaternion.MAVLINK_MSG_ID_HIL_STATE_QUATERNION:
                msg_hil_state_quaternion msg_hil_state_quaternion = (msg_hil_state_quaternion) msgs;
                // Only bit 2 of the raw sysid is masked and compared with the phone type value; no
                // shift is applied, unlike the nibble checks elsewhere.
                if ((msg_hil_state_quaternion.sysid & 0x04) == FirmwareParameter.HBS_FIRWARE_TYPE.MAV_SYSID_PHONE.getValue()) {
                    drone.airBaseParameters.hilStateQuaternion(msg_hil_state_quaternion);
                }
                break;

            //下载的log日志的数据
            case msg_log_data.MAVLINK_MSG_ID_LOG_DATA:
                try {
                    msg_log_data msg_log_data = (msg_log_data) msgs;
                    long offset = msg_log_data.ofs;
                    int flyId = msg_log_data.id;
                    short counts = msg_log_data.count;
                    // Only the first 90 elements of data are copied, converted by short2byte and
                    // decoded as UTF-8. A data array shorter than 90 is padded with zeros by
                    // copyOfRange, and those zeros become NUL characters in the string.
                    String data = new String(FirmwareUtils.Companion.short2byte(Arrays.copyOfRange(msg_log_data.data, 0, 90)), "UTF-8");
                    VideoInfoBean videoInfoBean = new VideoInfoBean(offset, flyId, counts, data);
                    drone.hCamera.setVideoInfoBean(videoInfoBean);
                    drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.VIDEO_LOG_DATA, CommonNotify.DEFAUL);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                break;
            case msg_data_transmission_handshake.MAVLINK_MSG_ID_DATA_TRANSMISSION_HANDSHAKE:
                msg_data_transmission_handshake msg_data_transmission_handshake = (msg_data_transmission_handshake) msgs;
                // The handshake message is handed whole to the fall-log track recorder.
                drone.droneFallLog.flyTrack(msg_data_transmission_handshake);
                break;
            case msg_alretra_ack.MAVLINK_MSG_ID_ALRETRA_ACK:
                msg_alretra_ack mmsg_alretra_ack = (msg_alretra_ack) msgs;
                // ALRETRA_ACK is routed to setTimeSync, not to the ack handlers.
                drone.airRelayAck.setTimeSync(mmsg_alretra_ack);
                break;
            case msg_mission_item_int.MAVLINK_MSG_ID_MISSION_ITEM_INT:
                msg_mission_item_int msg_mission_item_int = (msg_mission_item_int) msgs;
                // MISSION_ITEM_INT carries flight-control log info here, not a waypoint.
                drone.fCLogInfo.setFCLogInfo(msg_mission_item_int);
                break;
            case msg_mission_request.MAVLINK_MSG_ID_MISSION_REQUEST: // the flight control asks for the waypoint it wants next, by the 1-based seq the uploads send; the screens read the list index
                // Trace: seq 1 is posted as index 0 and seq 3 as index 2. A seq of 0 would be
                // posted as -1.
                drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_SEND_WAYPOINT_SUCCESS, ((msg_mission_request) msgs).seq - 1);
                break;
            case msg_param_request_list.MAVLINK_MSG_ID_PARAM_REQUEST_LIST:
                msg_param_request_list mmsg_param_request_list = (msg_param_request_list) msgs;
                // All three conditions must hold: sysid upper nibble 2, the version-list request
                // compid, and target_component 100. When they do, the model name and the
                // manufacturer string are sent back in that order.
                if (((mmsg_param_request_list.sysid >> 4) & 0x0f) == 2 && mmsg_param_request_list.compid == H517Constant.COMPID_PLANE_E.AIRCRAFT_VERSION_GET_LIST_REQUEST.getValue() && mmsg_param_request_list.target_component == 100) {
                    // Nothing is sent while the selected mode is null or empty, so requests
                    // arriving before a mode is chosen get no reply.
                    if (!TextUtils.isEmpty(drone.airBaseParameters.getAirSelectMode())) {
                        drone.sendMsgAPIH517A.sendDisplayModelName(drone.airBaseParameters.getAirSelectModeName());
                        drone.sendMsgAPIH517A.sendManufacturerMsg("Acme");
                    }
                }
                break;
            case msg_param_value.MAVLINK_MSG_ID_PARAM_VALUE:

                // Component 0xC0 marks a relay Wi-Fi list entry; every other component is read as
                // a battery software version.
                if (msgs.compid == 0xC0) {
                    msg_param_value mmsg_param_value = (msg_param_value) msgs;
                    drone.airRelayAck.setRelayWifiList(mmsg_param_value);
                } else {
                    msg_param_value mmsg_param_value = (msg_param_value) msgs;
                    drone.airBaseParameters.setAirSoftVersionBattery(mmsg_param_value);
                }
                break;
            case msg_param_set.MAVLINK_MSG_ID_PARAM_SET:
                msg_param_set paramlSet = (msg_param_set) msgs;
                // Only 4G-type PARAM_SET messages are handled; other target_system values are
                // ignored. The air path handles more 4G subtypes than the relay path does.
                if (paramlSet.target_system == H517Constant.MAVParamSetMsgType.MAVParamSetMsgType4G.getValue()) {
                    if (paramlSet.target_component == H517Constant.MAV4GMsgType.MAV4GMsgTypeHearbeat.getValue()) {
                    if (drone.air4GData.isUse4G()) {
                        if (PreferencesUtils.getInstance().getBoolean("DATA_FILTERING_4G", Constants.dataFiltering4G)) {
                            // The 4G heartbeat uses a 250 ms window and a key distinct from the
                            // relay's, so air and relay heartbeats are throttled separately.
                            if (!Utils.isFastClick("MAV4GMsgTypeHearBeat", 250)) {
                                drone.air4GData.update4GData(paramlSet);
                            } else {
                                if (Utils.isTestMode()) {
                                    String saveContent = "MAV4GMsgTypeHearBeat时间间隔小于250ms";
                                    FileRecord.getFileRecord().saveDataFiltering4G2Txt(saveContent, FileRecord.datafilteringFilePath);
                                }
                            }
                        } else {
                            drone.air4GData.update4GData(paramlSet);
                        }
                    } else {
                        drone.air4GData.update4GData(paramlSet);
                    }
                    } else if (paramlSet.target_component == H517Constant.MAV4GMsgType.MAV4GMsgTypeOnoff.getValue()) {
                        // 开关消息不处理
                    } else if (paramlSet.target_component == H517Constant.MAV4GMsgType.MAV4GMsgTypeError.getValue()) {
                        // Error, IMEI, original IMEI, activation time and AT state are handled
                        // without throttling. Any other target_component is ignored.
                        drone.air4GData.updateErrorCode(paramlSet);
                    } else if (paramlSet.target_component == H517Constant.MAV4GMsgType.MAV4GMsgTypeIMEI.getValue()) {
                        drone.air4GData.get4GRenewCurrentKey(paramlSet);
                    } else if (paramlSet.target_component == H517Constant.MAV4GMsgType.MAV4GMsgTypeGetOriginalIMEI.getValue()) {
                        drone.air4GData.get4GOriginalIMEI(paramlSet);
                    } else if (paramlSet.target_component == H517Constant.MAV4GMsgType.MAV4GMsgTypeGetActivationTime.getValue()) {
                        drone.air4GData.get4GGetActivationTime(paramlSet);
                    } else if (paramlSet.target_component == H517Constant.MAV4GMsgType.MAV4GMsgTypeATState.getValue()) {
                        drone.air4GData.get4GGetATState(paramlSet);
                    }
                }
                break;
            case msg_safety_allowed_area.MAVLINK_MSG_ID_SAFETY_ALLOWED_AREA:
                msg_safety_allowed_area msg_safety_allowed_area = (msg_safety_allowed_area) msgs;
                // The plane type picks which TOF parameter holder receives the message; exactly
                // one of the two is updated.
                if (AirType.isPIDParameterPlaneType(drone)) {
                    drone.tofParameterV2.setTOFParameter(msg_safety_allowed_area);
                } else {
                    drone.tofParameter.setTOFParameter(msg_safety_allowed_area);
                }
                break;
            case msg_set_attitude_target.MAVLINK_MSG_ID_SET_ATTITUDE_TARGET:
                msg_set_attitude_target msg_set_attitude_target = (msg_set_attitude_target) msgs;
                // SET_ATTITUDE_TARGET carries battery error information on this link, not an
                // attitude target.
                drone.battery.setBatteryErrorMsg(msg_set_attitude_target);
                break;
            case msg_optical_flow.MAVLINK_MSG_ID_OPTICAL_FLOW:
                msg_optical_flow msg_optical_flow = (msg_optical_flow) msgs;
                //增加防抖操作
                if (drone.air4GData.isUse4G()) {
                    if (PreferencesUtils.getInstance().getBoolean("DATA_FILTERING_4G", Constants.dataFiltering4G)) {
                        // Optical flow uses its own 150 ms key; dropped packets are logged only in
                        // test mode.
                        if (!Utils.isFastClick("OPTICAL_FLOW", 150)) {
                            drone.opticalFlowData.setParameter(msg_optical_flow);
                        } else {
                            if (Utils.isTestMode()) {
                                String saveContent = "MAVLINK_MSG_ID_OPTICAL_FLOW时间间隔小于150ms";
                                FileRecord.getFileRecord().saveDataFiltering4G2Txt(saveContent, FileRecord.datafilteringFilePath);
                            }
                        }
                    } else {
                        drone.opticalFlowData.setParameter(msg_optical_flow);
                    }
                } else {
                    drone.opticalFlowData.setParameter(msg_optical_flow);
                }

                break;
            case msg_set_actuator_control_target.MAVLINK_MSG_ID_SET_ACTUATOR_CONTROL_TARGET:
                // Only avoidance plane types read this message; for other types it is ignored
                // without a cast.
                if (AirType.isAvoidancePlaneType(drone)) {             //高级避障的数据解析,注意区分老的避障飞机
                    msg_set_actuator_control_target msg_set_actuator_control_target = (msg_set_actuator_control_target) msgs;
                    drone.avoidanceData.setParameter(msg_set_actuator_control_target);
                }
                break;
            case msg_vibration.MAVLINK_MSG_ID_VIBRATION:
                msg_vibration msg_vibration = (msg_vibration) msgs;
                // Only a sysid upper nibble equal to the video type is accepted; the message is
                // then stored as hardware silicon data for the aircraft.
                if (((msg_vibration.sysid >> 4) & 0x0f) == H517Constant.INSTANCE.getMAV_SYSID_PLANE_VIDEO()) {
                    drone.airHeartBeat.setAirHWSiliconData(msg_vibration);
                }
                break;
            case msg_v2_extension.MAVLINK_MSG_ID_V2_EXTENSION:
                msg_v2_extension msg_v2_extension = (msg_v2_extension) msgs;
                // Unlike the nibble checks elsewhere, the whole sysid must equal the video sysid
                // exactly.
                if (msg_v2_extension.sysid == H517Constant.INSTANCE.getPLANE_SYSID_PLANE_VIDEO()) {//直接从飞机处获取
                    if (msg_v2_extension.message_type == H517Constant.MAVTransferType.MAVTransferTypeRTMToken.getValue()) {//拿到rtm 的toke等信息
                        // The RTM channel is taken only once: the flag turns 1 after a successful
                        // post, and later RTM extensions are ignored until it is reset elsewhere.
                        if (drone.air4GData.getIsGetRtmToken() == 0) {
                            String name = null;//添加rtm 通道等信息
                            try {
                                // The channel name is the payload up to its first zero element; a
                                // payload with no zero uses its full length.
                                name = new String(FirmwareUtils.Companion.short2byte(Arrays.copyOfRange(msg_v2_extension.payload, 0, findChannelArray(msg_v2_extension.payload))), "UTF-8");
                                // An empty name leaves the flag at 0, so the next RTM extension
                                // tries again.
                                if (!TextUtils.isEmpty(name)) {
                                    RTMSendMessageBus mRTMStickerBus = new RTMSendMessageBus(null, 3, 0);
                                    mRTMStickerBus.setChannelName(name);
                                    RxBus.getDefault().postSticky(mRTMStickerBus);
                                    drone.air4GData.setIsGetRtmToken(1);
                                }

                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                                LogX.e("alex.wang log MavLinkMsgHandler UnsupportedEncodingException RTM e:" + e.getMessage());
                            }
                        }
                    } else if (msg_v2_extension.message_type == H517Constant.MAVTransferType.MAVTransferTypeRTCToken.getValue()) {
                        //rtc channeld
                        if (drone.air4GData.getIsGetRtcToken() == 0) {
                            String name = null;
                            try {
                                name = new String(FirmwareUtils.Companion.short2byte(Arrays.copyOfRange(msg_v2_extension.payload, 0, findChannelArray(msg_v2_extension.payload))), "UTF-8");
                                if (!TextUtils.isEmpty(name)) {
                                    RTCTokenBus mRTCTokenBus = new RTCTokenBus(2);
                                    mRTCTokenBus.setChannelName(name);
                                    mRTCTokenBus.setUid(msg_v2_extension.target_network);
                                    mRTCTokenBus.setUidStr(String.valueOf(msg_v2_extension.target_network));
                                    RxBus.getDefault().postSticky(mRTCTokenBus);
                                    drone.air4GData.setIsGetRtcToken(1);
                                }
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                                LogX.e("alex.wang log MavLinkMsgHandler UnsupportedEncodingException RTC e:" + e.getMessage());
                            }
                        }
                    }
                }

                break;

        }
    }

    /**
     * 返回第一个 0 元素的下标，没有则返回数组长度
     */
    private int findChannelArray(short[] metaArray) {
        // Returns the index of the first zero, for example [72, 105, 0, 9] gives 2. An empty array
        // gives 0, which leaves an empty name and so no post.
        for (int i = 0; i < metaArray.length; i++) {
            if (metaArray[i] == 0) {
                return i;
            }
        }
        return metaArray.length;
    }


    /**
     * 图传数据
     *
     * @param msgs 数据包
     */
    public void receiveRelayData(MAVLinkMessage msgs) {
        // Relay dispatch. In album mode only relay heartbeats are stored; everything else is
        // dropped.
        if (TypeCommon.isInAblum) {
            switch (msgs.msgid) {
                case msg_heartbeat.MAVLINK_MSG_ID_HEARTBEAT:
                    msg_heartbeat heartbeatMsg = (msg_heartbeat) msgs;
                    drone.relayHeartBeat.setRelayHeartBeat(heartbeatMsg);
                    break;
            }
            return;
        }

        //预防意外情况
        if (TypeCommon.isInUpdate) {
            // During an update the relay path keeps heartbeats and command-4 acks only; relay
            // file-transfer packets are dropped, unlike on the air path.
            switch (msgs.msgid) {
                case msg_heartbeat.MAVLINK_MSG_ID_HEARTBEAT:
                    msg_heartbeat heartbeatMsg = (msg_heartbeat) msgs;
                    drone.relayHeartBeat.setRelayHeartBeat(heartbeatMsg);
                    break;
                case msg_command_long.MAVLINK_MSG_ID_COMMAND_LONG:
                    msg_command_long msg_command_long = (msg_command_long) msgs;
                    if (msg_command_long.command == 4) {
                        if (msg_command_long.target_system != FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.FIRMWARE_UPDATE_SET_TOTAL_VER.getValue()) {
                            // 1 marks an ack seen on the relay link, 2 marks one seen on the air
                            // link. SET_TOTAL_VER leaves the value unchanged but is still passed
                            // to dealFirmwareUpdateACK.
                            TypeCommon.updatingType = 1;
                            LogX.e("firmware  ==== 》 飞机 ack  TypeCommon.updatingType = 1");
                        }
                        drone.airRelayAck.dealFirmwareUpdateACK(msg_command_long);
                    }
                    break;
            }
            return;
        }

        // Component 0xBF is checked before the msgid switch, so any message from it is cast to a
        // param value, stored as the relayer version, and nothing else runs.
        if (msgs.compid == 0xBF) {
            msg_param_value param_value = (msg_param_value) msgs;
            drone.relayHeartBeat.setRelayerVersion(param_value);
            return;
        }

        switch (msgs.msgid) {
            case msg_heartbeat.MAVLINK_MSG_ID_HEARTBEAT:
                msg_heartbeat heartbeatMsg = (msg_heartbeat) msgs;
                drone.relayHeartBeat.setRelayHeartBeat(heartbeatMsg);
                break;
            case msg_battery_status.MAVLINK_MSG_ID_BATTERY_STATUS: // 剩余电量
                msg_battery_status remoteMsg = (msg_battery_status) msgs;
                // battery_remaining is a signed byte stored unchanged as the remote battery level.
                byte remainingBattery = remoteMsg.battery_remaining;
                drone.battery.setRemoteBattery(remainingBattery);
                break;
            case msg_servo_output_raw.MAVLINK_MSG_ID_SERVO_OUTPUT_RAW:
                msg_servo_output_raw servoOutputRaw = (msg_servo_output_raw) msgs;
                // Only servo2_raw is stored; the other servo channels are ignored.
                drone.airBaseParameters.setOutput_raw(servoOutputRaw.servo2_raw);
                break;
            case msg_alretra_set_wifi.MAVLINK_MSG_ID_ALRETRA_SET_WIFI:
                String ssid = ((msg_alretra_set_wifi) msgs).getWifi_Ssid();
                // The SSID is passed straight to listeners through the event.
                drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_SET_WIFI_SSID, ssid);
                break;
            case msg_data_stream.MAVLINK_MSG_ID_DATA_STREAM:
                msg_data_stream msg_data_stream = (msg_data_stream) msgs;
                // Logs whenever the current stream-off flag differs from the value recorded in
                // isOn at the end of the previous DATA_STREAM message.
                if (drone.airBaseParameters.isFirmwareStreamOff() != isOn) {
                    LogX.e("firmware----------->on_off：" + msg_data_stream.on_off
                            + "   " + drone.airBaseParameters.isFirmwareStreamOff() + " "
                            + msg_data_stream.stream_id + "  "
                            + FirmwareParameter.E_STRAM_ID.STREAM_UPGRADE.getValue());
                }
                // Only the upgrade stream changes the flag: on_off 0 means off, and any other
                // value means on. Other stream ids leave it unchanged.
                if (msg_data_stream.stream_id == FirmwareParameter.E_STRAM_ID.STREAM_UPGRADE.getValue()) {
                    if (msg_data_stream.on_off == 0) {
                        drone.airBaseParameters.setFirmwareStreamOff(true);
                    } else {
                        drone.airBaseParameters.setFirmwareStreamOff(false);
                    }
                }
                // Recorded after every DATA_STREAM message, whatever its stream id.
                isOn = drone.airBaseParameters.isFirmwareStreamOff();
                break;
            case msg_manual_control.MAVLINK_MSG_ID_MANUAL_CONTROL:
                msg_manual_control msg_manual_control = (msg_manual_control) msgs;
                short x = msg_manual_control.x;
                short y = msg_manual_control.y;
                short z = msg_manual_control.z;
                short r = msg_manual_control.r;
                // Dead zone of plus or minus 4 on each axis: 3 or -4 becomes 0, while 5 or -5
                // passes through unchanged.
                if (x <= 4 && x >= -4) {
                    x = 0;
                }
                if (y <= 4 && y >= -4) {
                    y = 0;
                }
                if (z <= 4 && z >= -4) {
                    z = 0;
                }
                if (r <= 4 && r >= -4) {
                    r = 0;
                }
                // x and y drive the left stick, and z and r drive the right stick. The zeroed
                // values are used here, while joystickModel below receives the raw message.
                drone.mHT011A.setLeftJoystickValue(x, y);           //设置左遥感的值
                drone.mHT011A.setRightJoystickValue(z, r);          //设置右遥感的值
                drone.ht016.joystickModel(msg_manual_control);
                // The model name is forced to HT011A after joystickModel has already run for this
                // packet.
                if (AirType.isUse501MProtocol(drone)) {
                    drone.relayHeartBeat.setModelName("HT011A");
                }
                // While 4G is in use, every relay stick packet also triggers the UDP rocker send.
                if (drone.air4GData.isUse4G()) {
                    drone.mavLinkUDPSendJoystick.sendTimingRocker();
                }
                break;
            case msg_timesync.MAVLINK_MSG_ID_TIMESYNC: // 中继与飞机的 BSSID
                msg_timesync msg_timesync = (msg_timesync) msgs;
                // tc1 holds the relayer MAC in its low 48 bits, most significant byte first:
                // 0xA1B2C3D4E5F6 gives A1, B2, C3, D4, E5, F6. ts1 is split the same way into the
                // aircraft-side MAC.
                long relayerMac1 = (msg_timesync.tc1 >> 40) & 0xffL;
                long relayerMac2 = (msg_timesync.tc1 >> 32) & 0xffL;
                long relayerMac3 = (msg_timesync.tc1 >> 24) & 0xffL;
                long relayerMac4 = (msg_timesync.tc1 >> 16) & 0xffL;
                long relayerMac5 = (msg_timesync.tc1 >> 8) & 0xffL;
                long relayerMac6 = msg_timesync.tc1 & 0xffL;
                long tc1 = msg_timesync.tc1;
                long airPhoneMac1 = (msg_timesync.ts1 >> 40) & 0xffL;
                long airPhoneMac2 = (msg_timesync.ts1 >> 32) & 0xffL;
                long airPhoneMac3 = (msg_timesync.ts1 >> 24) & 0xffL;
                long airPhoneMac4 = (msg_timesync.ts1 >> 16) & 0xffL;
                long airPhoneMac5 = (msg_timesync.ts1 >> 8) & 0xffL;
                long airPhoneMac6 = msg_timesync.ts1 & 0xffL;
                long ts1 = msg_timesync.ts1;
                // Only bytes 3 to 6 of either MAC are tested. A packet whose only non-zero bytes
                // are the first two of each MAC is ignored, and then no BSSID field and no
                // received flag is touched.
                if (relayerMac3 != 0L || relayerMac4 != 0L || relayerMac5 != 0L || relayerMac6 != 0L || airPhoneMac3 != 0L || airPhoneMac4 != 0L
                        || airPhoneMac5 != 0L || airPhoneMac6 != 0L) {
                    drone.relayerBSSID.setRelayerMac1(relayerMac1);
                    drone.relayerBSSID.setRelayerMac2(relayerMac2);
                    drone.relayerBSSID.setRelayerMac3(relayerMac3);
                    drone.relayerBSSID.setRelayerMac4(relayerMac4);
                    drone.relayerBSSID.setRelayerMac5(relayerMac5);
                    drone.relayerBSSID.setRelayerMac6(relayerMac6);
                    drone.relayerBSSID.setRelayerTc1(tc1);
                    drone.airPhoneBSSID.setAirPhoneMac1(airPhoneMac1);
                    drone.airPhoneBSSID.setAirPhoneMac2(airPhoneMac2);
                    drone.airPhoneBSSID.setAirPhoneMac3(airPhoneMac3);
                    drone.airPhoneBSSID.setAirPhoneMac4(airPhoneMac4);
                    drone.airPhoneBSSID.setAirPhoneMac5(airPhoneMac5);
                    drone.airPhoneBSSID.setAirPhoneMac6(airPhoneMac6);
                    drone.airPhoneBSSID.setAirPhoneTs1(ts1);
                    // Set only after all fourteen values are stored; setMavlinkDeful clears it
                    // again.
                    drone.airConnectionStatus.setReceiveBSSID(true);
                }
                break;
            case msg_serial_control.MAVLINK_MSG_ID_SERIAL_CONTROL:
                msg_serial_control msg_serial_control = (msg_serial_control) msgs;
                // The relay link reads SERIAL_CONTROL as remote activation info.
                drone.airBaseParameters.setRemoteActivationInfo(msg_serial_control);
                break;
            case msg_change_operator_control.MAVLINK_MSG_ID_CHANGE_OPERATOR_CONTROL:
                msg_change_operator_control msg_change_operator_control = (msg_change_operator_control) msgs;
                // The relay error code is stored, then the message is passed to
                // sendChangeOperatorControlRelay.
                drone.airBaseParameters.relayErrorCode(msg_change_operator_control);          //错误代码更新
                drone.sendMsgAPIH517A.sendChangeOperatorControlRelay(msg_change_operator_control);
                break;
            case msg_alretra_quad_mode.MAVLINK_MSG_ID_ALRETRA_QUAD_MODE:
                msg_alretra_quad_mode msg_alretra_quad_mode = (msg_alretra_quad_mode) msgs;
                // Modes 16, 64 and 128 each raise an on event when target_component is 1 and a
                // close event for any other component. Other mode values raise nothing.
                short quadMode = msg_alretra_quad_mode.alretra_quad_mode;
                switch (quadMode) {
                    //跟随模式
                    case 16:
                        if (msg_alretra_quad_mode.target_component == 1) {
                            drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_HT011A_FELLOW_MODE, CommonNotify.DEFAUL);
                        } else {
                            drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_HT011A_FELLOW_MODE_CLOSE, CommonNotify.DEFAUL);
                        }
                        break;
                    //自由头
                    case 64:
                        if (msg_alretra_quad_mode.target_component == 1) {
                            drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_HT011A_FREE_HEAD, CommonNotify.DEFAUL);
                        } else {
                            drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_HT011A_FREE_HEAD_CLOSE, CommonNotify.DEFAUL);
                        }
                        break;
                    //环绕
                    case 128:
                        if (msg_alretra_quad_mode.target_component == 1) {
                            drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_HT011A_SURROUND_MODE, CommonNotify.DEFAUL);
                        } else {
                            drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_HT011A_SURROUND_MODE_CLOSE, CommonNotify.DEFAUL);
                        }
                        break;
                }
                break;
            case msg_command_int.MAVLINK_MSG_ID_COMMAND_INT:
                msg_command_int commandInt = (msg_command_int) msgs;
                // Only a sysid upper nibble equal to the remote type is stored as the remote's
                // hardware silicon data.
                if (((commandInt.sysid >> 4) & 0x0f) == H517Constant.INSTANCE.getMAV_SYSID_REMOTE()) {
                    drone.airHeartBeat.setRCHWSiliconData(commandInt);
                }
                break;
            //命令模式
            case msg_command_long.MAVLINK_MSG_ID_COMMAND_LONG:
                msg_command_long mCommandlong = (msg_command_long) msgs;
                switch (mCommandlong.command) {
                    //拍照及录像
                    case 2:
                        // param1 truncated to int selects the button: 1 take picture, 3 start
                        // video, 4 stop video. Any other value, 2 included, raises nothing.
                        switch ((int) mCommandlong.param1) {
                            case 1:///点击了拍图
                                drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_HT011A_TACK_PICTURE, CommonNotify.DEFAUL);
                                break;
                            //点击了录像的按钮
                            case 3:
                                drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_HT011A_VIDEO, CommonNotify.DEFAUL);
                                break;
                            //停止录像的按钮
                            case 4:
                                drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_HT011A_VIDEO_STOP, CommonNotify.DEFAUL);
                                break;
                            default:
                                break;
                        }
                        break;
                    //固件升级应答
                    case 4:
                        if (mCommandlong.target_system != FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.FIRMWARE_UPDATE_SET_TOTAL_VER.getValue()) {
                            TypeCommon.updatingType = 1;
                            LogX.e("firmware  ==== 》 飞机 ack  TypeCommon.updatingType = 1");
                        }
                        drone.airRelayAck.dealFirmwareUpdateACK(mCommandlong);
                        break;
                    //单击了返航
                    case 20:
                        // target_component 1 raises return-home; any other component raises the
                        // close event.
                        if (mCommandlong.target_component == 1) {
                            drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_HT011A_RETURN_BACK, CommonNotify.DEFAUL);
                        } else {
                            drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_HT011A_RETURN_BACK_CLOSE, CommonNotify.DEFAUL);
                        }
                        break;
                    //单击开始起飞
                    case 22:
                        drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_HT011A_TAKEOFF, CommonNotify.DEFAUL);
                        break;
                    case 159:
                        // The relay command 159 goes to the remote log parser, while the air
                        // command 159 goes to h817dLog.
                        drone.airBaseParameters.h717RemoteLog(mCommandlong);
                        break;
                    case 176:
                        LogX.e(" ==== 》 fn");
                        // The Fn event carries no data from the message.
                        drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_FN, CommonNotify.DEFAUL);
                        break;
                    //遥控变焦，特定模式下不处理
                    case 180:
                        // Zoom is applied only when the current mode is none of 18, 19, 20, 21,
                        // 22, 11 or 30, image wrapping is off, and time-lapse is neither paused
                        // nor ongoing.
                        if (drone.airMode.getAirCurrentMode() != 19
                                && drone.airMode.getAirCurrentMode() != 11
                                && drone.airMode.getAirCurrentMode() != 20
                                && drone.airMode.getAirCurrentMode() != 30
                                && drone.airMode.getAirCurrentMode() != 22
                                && !drone.airMode.isImageWrapping()
                                && drone.airMode.getAirCurrentMode() != 21
                                && drone.hCamera.delayCamStatus != H517Constant.VPS_TLAPSE_ST_E.VPS_TLAPSE_PAUSED.getValue()
                                && drone.hCamera.delayCamStatus != H517Constant.VPS_TLAPSE_ST_E.VPS_TLAPSE_ONGOING.getValue()
                                && drone.airMode.getAirCurrentMode() != 18) {
                            drone.hCamera.setRemoteZoom(mCommandlong);
                        }
                        // Logged for every zoom command, including those not applied.
                        LogX.e("msglog 焦距 MAV_CMD_DO_SET_PARAMETER :" + mCommandlong.toString());
                        break;
                    //关脚灯
                    case 240:
                        LogX.e("----------->HT011A 关脚灯");
                        drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_CLOSE_LIGHT, CommonNotify.DEFAUL);
                        break;
                    //解锁
                    case 400:
                        // A single event covers both lock and unlock; the message fields are not
                        // read.
                        drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_HT011A_LOCK_OR_UNLOCK, CommonNotify.DEFAUL);
                        break;
                    //H817D日志解析
                    case 510:
                        // Command 510 is handed over whole to the remote log parser.
                        drone.airBaseParameters.h817dRemoteLog(mCommandlong);
                        break;
                    case 2003:
                        // On the relay link, 2003 sets gimbal fine-tuning; on the air link, the
                        // same command goes to delayMode.
                        drone.airBaseParameters.setCloundFineTuning(mCommandlong);
                        break;
                }
                break;

            case msg_command_ack.MAVLINK_MSG_ID_COMMAND_ACK:
                msg_command_ack mmCommandAck = (msg_command_ack) msgs;
                // Only the result code is passed, unlike the air path, which also keys the ack by
                // command.
                drone.airRelayAck.setRelayACK(mmCommandAck.result);
                break;
            case msg_param_value.MAVLINK_MSG_ID_PARAM_VALUE:
                msg_param_value paramValueWifi = (msg_param_value) msgs;
                // On the relay link every PARAM_VALUE is a Wi-Fi list entry; the 0xBF version
                // messages never reach this case because of the earlier return.
                drone.airRelayAck.setRelayWifiList(paramValueWifi);
                break;
            case msg_param_set.MAVLINK_MSG_ID_PARAM_SET:
                msg_param_set mgs_param_set = (msg_param_set) msgs;
                // The relay path handles only heartbeat, on/off and error subtypes. IMEI,
                // activation time and AT state arrive only through the air path.
                if (mgs_param_set.target_system == H517Constant.MAVParamSetMsgType.MAVParamSetMsgType4G.getValue()) {
                    if (mgs_param_set.target_component == H517Constant.MAV4GMsgType.MAV4GMsgTypeHearbeat.getValue()) {
                    if (drone.air4GData.isUse4G()) {
                        if (PreferencesUtils.getInstance().getBoolean("DATA_FILTERING_4G", Constants.dataFiltering4G)) {
                            if (!Utils.isFastClick("MAV4GMsgTypeHearBeatRelay", 250)) {
                                drone.air4GData.update4GData(mgs_param_set);
                            } else {
                                if (Utils.isTestMode()) {
                                    String saveContent = "MAV4GMsgTypeHearBeatRelay时间间隔小于250ms";
                                    FileRecord.getFileRecord().saveDataFiltering4G2Txt(saveContent, FileRecord.datafilteringFilePath);
                                }
                            }
                        } else {
                            drone.air4GData.update4GData(mgs_param_set);
                        }
                    } else {
                        drone.air4GData.update4GData(mgs_param_set);
                    }
                    } else if (mgs_param_set.target_component == H517Constant.MAV4GMsgType.MAV4GMsgTypeOnoff.getValue()) {
                        // 开关消息不处理
                    } else if (mgs_param_set.target_component == H517Constant.MAV4GMsgType.MAV4GMsgTypeError.getValue()) {
                        drone.air4GData.updateErrorCode(mgs_param_set);
                    }
                }
                break;
        }
    }

    /**
     * Resets the BSSID tracking so that the next relay TIMESYNC with non-zero MAC bytes sets the
     * received flag again.
     */
    public void setMavlinkDeful() {
        receiverAirBssid = 0;
        drone.airConnectionStatus.setReceiveBSSID(false);
    }

    /*
    4G 摇杆数据处理
     */

    public void dealUDPJoystickData(MAVLinkMessage msgs) {
        // A null message is ignored; any message other than MANUAL_CONTROL is also ignored.
        if (msgs == null) return;
        if (msgs.msgid == msg_manual_control.MAVLINK_MSG_ID_MANUAL_CONTROL) {
            msg_manual_control msg_manual_control = (msg_manual_control) msgs;
            short x = msg_manual_control.x;
            short y = msg_manual_control.y;
            short z = msg_manual_control.z;
            short r = msg_manual_control.r;
            // Same plus or minus 4 dead zone as the relay stick path, applied before the unlock
            // test.
            if (x <= 4 && x >= -4) {
                x = 0;
            }
            if (y <= 4 && y >= -4) {
                y = 0;
            }
            if (z <= 4 && z >= -4) {
                z = 0;
            }
            if (r <= 4 && r >= -4) {
                r = 0;
            }
            //传递 UDP的时候	用作外八解锁
            if (drone.relayHeartBeat.getModelName().equals("HT016") || AirType.isUse501MProtocol(drone)) {
                // The outer-eight gesture needs x and y at or below -450, z at or above 450, and r
                // at or below -450. For example, (-480, -470, 460, -455) raises
                // OUTER_EIGHT_UNLOCK.
                if (x <= -450 && y <= -450 && z >= 450 && r <= -450) {//遥控器解锁
                    LogX.e("xx:" + x + "  ,yy:" + y + "  ,zz:" + z + "  ,rr:" + r);
                    drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.OUTER_EIGHT_UNLOCK, CommonNotify.DEFAUL);
                    //重新赋值
                    x = -500 * 2;
                    // Together with x just above, the four axes are replaced by -1000, -1000, 1000
                    // and -1000 before they reach the stick setters.
                    y = -500 * 2;
                    z = 500 * 2;
                    r = -500 * 2;
                }
            }

            // The setters receive the possibly replaced values. joystickModel below receives the
            // original message, whose fields were never changed.
            drone.mHT011A.setLeftJoystickValue(x, y);           //设置左遥感的值
            drone.mHT011A.setRightJoystickValue(z, r);          //设置右遥感的值
            if (AirType.isUse501MProtocol(drone)) {
                // Here the model name is set before joystickModel runs, the reverse of the relay
                // path's order.
                drone.relayHeartBeat.setModelName("HT011A");
            }
            drone.ht016.joystickModel(msg_manual_control);
            if (drone.air4GData.isUse4G()) {
                // Joystick data arriving over UDP still triggers the rocker send while 4G is in
                // use.
                drone.mavLinkUDPSendJoystick.sendTimingRocker();
            }
        }
    }


}
