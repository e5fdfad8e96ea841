/*
 * Holds one frame's header fields and payload and converts the frame in both directions. Senders
 * get a packet from a message's pack() and then call encodePacket(), which lays out the bytes and
 * computes the checksum through generateCRC(). Receivers get a packet that Parser fills byte by
 * byte, using payloadIsFilled() to end the payload and generateCRC() to check it. unpack() then
 * hands the packet to the message class chosen by msgid. The CRC table and the switch in unpack()
 * are separate lists of ids, and a message needs an entry in both to be received and decoded.
 */
package com.MAVLink;

import com.MAVLink.Messages.MAVLinkMessage;
import com.MAVLink.Messages.MAVLinkPayload;
import com.MAVLink.alretra.msg_alretra_ack;
import com.MAVLink.alretra.msg_alretra_quad_mode;
import com.MAVLink.alretra.msg_alretra_quad_status;
import com.MAVLink.alretra.msg_alretra_sd_request;
import com.MAVLink.alretra.msg_alretra_sd_status;
import com.MAVLink.alretra.msg_alretra_set_wifi;
import com.MAVLink.common.msg_altitude;
import com.MAVLink.common.msg_attitude;
import com.MAVLink.common.msg_auth_key;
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
import com.MAVLink.common.msg_mission_clear_all;
import com.MAVLink.common.msg_mission_item;
import com.MAVLink.common.msg_mission_item_int;
import com.MAVLink.common.msg_mission_request;
import com.MAVLink.common.msg_optical_flow;
import com.MAVLink.common.msg_param_request_list;
import com.MAVLink.common.msg_param_request_read;
import com.MAVLink.common.msg_param_set;
import com.MAVLink.common.msg_param_value;
import com.MAVLink.common.msg_power_status;
import com.MAVLink.common.msg_raw_pressure;
import com.MAVLink.common.msg_resource_request;
import com.MAVLink.common.msg_safety_allowed_area;
import com.MAVLink.common.msg_scaled_imu;
import com.MAVLink.common.msg_serial_control;
import com.MAVLink.common.msg_servo_output_raw;
import com.MAVLink.common.msg_set_actuator_control_target;
import com.MAVLink.common.msg_set_attitude_target;
import com.MAVLink.common.msg_set_mode;
import com.MAVLink.common.msg_sys_status;
import com.MAVLink.common.msg_timesync;
import com.MAVLink.common.msg_v2_extension;
import com.MAVLink.common.msg_vibration;
import com.MAVLink.common.msg_vision_position_estimate;

/**
 * One MAVLink v1 frame: start byte 0xFE, payload length, sequence, system id, component id,
 * message id, the payload, and the X.25 checksum low byte first.
 */
public class MAVLinkPacket {
    public static final int MAVLINK_STX = 0xFE;
    /**
     * Bytes before the payload, start byte included.
     */
    public static final int HEADER_LEN = 6;
    /**
     * Header and checksum bytes around the payload.
     */
    public static final int MAVLINK_NUM_NON_PAYLOAD_BYTES = 8;

    /**
     * Payload length as carried in the header: Parser sets it from the second byte (0..255), and
     * pack() sets it to the class's MAVLINK_MSG_LENGTH.
     */
    public int len;
    /**
     * Only the low 8 bits reach the wire, so 256 is sent as 0; the pack() methods shown leave it
     * at 0.
     */
    public int seq;
    public int sysid;
    public int compid;
    public int msgid;
    public MAVLinkPayload payload;
    /**
     * Null until generateCRC() runs; each run replaces it with a fresh CRC.
     */
    public CRC crc;

    public MAVLinkPacket() {
        // Each packet owns its own 255-byte payload buffer, starting empty at write position 0.
        payload = new MAVLinkPayload();
    }

    /**
     * True once as many payload bytes as the header's length have been added.
     */
    public boolean payloadIsFilled() {
        // Compares the bytes written (the buffer position) against len. With len 0 it is true at
        // once, which is why Parser skips the payload state for empty frames.
        return payload.size() >= len;
    }

    /**
     * Computes the checksum over the header after the start byte, the payload and CRC_EXTRA.
     */
    public void generateCRC() {
        // A new CRC per call starts from the seed, so calling this twice gives the same result
        // instead of folding the bytes in again.
        crc = new CRC();
        // The start byte is not covered; the five header bytes follow in wire order, each masked
        // to 8 bits by update_checksum().
        crc.update_checksum(len);
        crc.update_checksum(seq);
        crc.update_checksum(sysid);
        crc.update_checksum(compid);
        crc.update_checksum(msgid);
        for (int i = 0; i < len; i++) {
            // An absolute get by index leaves the buffer's write position and read index
            // unchanged; bytes past what was written read as the buffer's zero fill.
            crc.update_checksum(payload.payload.get(i));
        }
        // CRC_EXTRA goes in last; an id with no entry adds nothing here and is rejected separately
        // by Parser.
        crc.finish_checksum(msgid);
    }

    /**
     * The whole frame as sent on the link.
     */
    public byte[] encodePacket() {
        // The size is len + 8; for example, the 32-byte payload of ALTITUDE gives a 40-byte
        // buffer.
        byte[] buffer = new byte[MAVLINK_NUM_NON_PAYLOAD_BYTES + len];
        int i = 0;
        // Each cast keeps the low 8 bits of its int field, so seq, sysid, compid and msgid above
        // 255 wrap.
        buffer[i++] = (byte) MAVLINK_STX;
        buffer[i++] = (byte) len;
        buffer[i++] = (byte) seq;
        buffer[i++] = (byte) sysid;
        buffer[i++] = (byte) compid;
        buffer[i++] = (byte) msgid;
        for (int j = 0; j < len; j++) {
            // Copies exactly len bytes; if len exceeds what was written, the tail is zeros from
            // the buffer.
            buffer[i++] = payload.payload.get(j);
        }
        // The checksum is computed from the current field values at encode time, so edits made
        // after pack() are covered.
        generateCRC();
        // Low byte before high byte, which is the order Parser expects: it compares the first
        // checksum byte with getLSB().
        buffer[i++] = (byte) crc.getLSB();
        buffer[i] = (byte) crc.getMSB();
        return buffer;
    }

    /**
     * The typed message for this packet's id, or null for an id no message class has.
     */
    public MAVLinkMessage unpack() {
        // Each case passes this packet to the chosen class's constructor, which decodes the
        // payload at once.
        switch (msgid) {
            case msg_heartbeat.MAVLINK_MSG_ID_HEARTBEAT:
                return new msg_heartbeat(this);
            case msg_sys_status.MAVLINK_MSG_ID_SYS_STATUS:
                return new msg_sys_status(this);
            case msg_change_operator_control.MAVLINK_MSG_ID_CHANGE_OPERATOR_CONTROL:
                return new msg_change_operator_control(this);
            case msg_auth_key.MAVLINK_MSG_ID_AUTH_KEY:
                return new msg_auth_key(this);
            case msg_set_mode.MAVLINK_MSG_ID_SET_MODE:
                return new msg_set_mode(this);
            case msg_param_request_read.MAVLINK_MSG_ID_PARAM_REQUEST_READ:
                return new msg_param_request_read(this);
            case msg_param_request_list.MAVLINK_MSG_ID_PARAM_REQUEST_LIST:
                return new msg_param_request_list(this);
            case msg_param_value.MAVLINK_MSG_ID_PARAM_VALUE:
                return new msg_param_value(this);
            case msg_param_set.MAVLINK_MSG_ID_PARAM_SET:
                return new msg_param_set(this);
            case msg_gps_raw_int.MAVLINK_MSG_ID_GPS_RAW_INT:
                return new msg_gps_raw_int(this);
            case msg_gps_status.MAVLINK_MSG_ID_GPS_STATUS:
                return new msg_gps_status(this);
            case msg_scaled_imu.MAVLINK_MSG_ID_SCALED_IMU:
                return new msg_scaled_imu(this);
            case msg_raw_pressure.MAVLINK_MSG_ID_RAW_PRESSURE:
                return new msg_raw_pressure(this);
            case msg_attitude.MAVLINK_MSG_ID_ATTITUDE:
                return new msg_attitude(this);
            case msg_local_position_ned.MAVLINK_MSG_ID_LOCAL_POSITION_NED:
                return new msg_local_position_ned(this);
            case msg_servo_output_raw.MAVLINK_MSG_ID_SERVO_OUTPUT_RAW:
                return new msg_servo_output_raw(this);
            case msg_mission_item.MAVLINK_MSG_ID_MISSION_ITEM:
                return new msg_mission_item(this);
            case msg_mission_request.MAVLINK_MSG_ID_MISSION_REQUEST:
                return new msg_mission_request(this);
            case msg_mission_clear_all.MAVLINK_MSG_ID_MISSION_CLEAR_ALL:
                return new msg_mission_clear_all(this);
            case msg_alretra_ack.MAVLINK_MSG_ID_ALRETRA_ACK:
                return new msg_alretra_ack(this);
            case msg_alretra_quad_mode.MAVLINK_MSG_ID_ALRETRA_QUAD_MODE:
                return new msg_alretra_quad_mode(this);
            case msg_safety_allowed_area.MAVLINK_MSG_ID_SAFETY_ALLOWED_AREA:
                return new msg_safety_allowed_area(this);
            case msg_alretra_sd_request.MAVLINK_MSG_ID_ALRETRA_SD_REQUEST:
                return new msg_alretra_sd_request(this);
            case msg_alretra_sd_status.MAVLINK_MSG_ID_ALRETRA_SD_STATUS:
                return new msg_alretra_sd_status(this);
            case msg_alretra_quad_status.MAVLINK_MSG_ID_ALRETRA_QUAD_STATUS:
                return new msg_alretra_quad_status(this);
            case msg_alretra_set_wifi.MAVLINK_MSG_ID_ALRETRA_SET_WIFI:
                return new msg_alretra_set_wifi(this);
            case msg_data_stream.MAVLINK_MSG_ID_DATA_STREAM:
                return new msg_data_stream(this);
            case msg_manual_control.MAVLINK_MSG_ID_MANUAL_CONTROL:
                return new msg_manual_control(this);
            case msg_mission_item_int.MAVLINK_MSG_ID_MISSION_ITEM_INT:
                return new msg_mission_item_int(this);
            case msg_command_int.MAVLINK_MSG_ID_COMMAND_INT:
                return new msg_command_int(this);
            case msg_command_long.MAVLINK_MSG_ID_COMMAND_LONG:
                return new msg_command_long(this);
            case msg_command_ack.MAVLINK_MSG_ID_COMMAND_ACK:
                return new msg_command_ack(this);
            case msg_set_attitude_target.MAVLINK_MSG_ID_SET_ATTITUDE_TARGET:
                return new msg_set_attitude_target(this);
            case msg_optical_flow.MAVLINK_MSG_ID_OPTICAL_FLOW:
                return new msg_optical_flow(this);
            case msg_vision_position_estimate.MAVLINK_MSG_ID_VISION_POSITION_ESTIMATE:
                return new msg_vision_position_estimate(this);
            case msg_hil_sensor.MAVLINK_MSG_ID_HIL_SENSOR:
                return new msg_hil_sensor(this);
            case msg_file_transfer_protocol.MAVLINK_MSG_ID_FILE_TRANSFER_PROTOCOL:
                return new msg_file_transfer_protocol(this);
            case msg_timesync.MAVLINK_MSG_ID_TIMESYNC:
                return new msg_timesync(this);
            case msg_hil_state_quaternion.MAVLINK_MSG_ID_HIL_STATE_QUATERNION:
                return new msg_hil_state_quaternion(this);
            case msg_log_data.MAVLINK_MSG_ID_LOG_DATA:
                return new msg_log_data(this);
            case msg_power_status.MAVLINK_MSG_ID_POWER_STATUS:
                return new msg_power_status(this);
            case msg_serial_control.MAVLINK_MSG_ID_SERIAL_CONTROL:
                return new msg_serial_control(this);
            case msg_data_transmission_handshake.MAVLINK_MSG_ID_DATA_TRANSMISSION_HANDSHAKE:
                return new msg_data_transmission_handshake(this);
            case msg_set_actuator_control_target.MAVLINK_MSG_ID_SET_ACTUATOR_CONTROL_TARGET:
                return new msg_set_actuator_control_target(this);
            case msg_altitude.MAVLINK_MSG_ID_ALTITUDE:
                return new msg_altitude(this);
            case msg_resource_request.MAVLINK_MSG_ID_RESOURCE_REQUEST:
                return new msg_resource_request(this);
            case msg_control_system_state.MAVLINK_MSG_ID_CONTROL_SYSTEM_STATE:
                return new msg_control_system_state(this);
            case msg_battery_status.MAVLINK_MSG_ID_BATTERY_STATUS:
                return new msg_battery_status(this);
            case msg_vibration.MAVLINK_MSG_ID_VIBRATION:
                return new msg_vibration(this);
            case msg_v2_extension.MAVLINK_MSG_ID_V2_EXTENSION:
                return new msg_v2_extension(this);
            // An id with no case gives null, so callers must check the result before use.
            default:
                return null;
        }
    }
}
