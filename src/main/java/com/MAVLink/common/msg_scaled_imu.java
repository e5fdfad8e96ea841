/*
 * Converts one IMU reading between a timestamp plus nine 16-bit axis values and a 22-byte payload.
 * pack emits the 4-byte time first, then accelerometer, gyro and magnetometer x, y and z in turn.
 * unpack reads the same sequence from byte 0. The packet constructor copies the sender ids and
 * then decodes. Both methods share the field order and MAVLINK_MSG_LENGTH.
 */
package com.MAVLink.common;

import com.MAVLink.MAVLinkPacket;
import com.MAVLink.Messages.MAVLinkMessage;
import com.MAVLink.Messages.MAVLinkPayload;

/**
 * The RAW IMU readings for the usual 9DOF sensor setup. Message 26, 22 payload bytes in MAVLink
 * wire order (widest types first).
 */
public class msg_scaled_imu extends MAVLinkMessage {

    public static final int MAVLINK_MSG_ID_SCALED_IMU = 26;
    /**
     * 4 bytes for time_boot_ms plus nine 2-byte values: 4 + 9 × 2 = 22.
     */
    public static final int MAVLINK_MSG_LENGTH = 22;
    private static final long serialVersionUID = MAVLINK_MSG_ID_SCALED_IMU;

    /**
     * A long is used so the full unsigned 32-bit range, up to 4294967295, stays non-negative.
     */
    public long time_boot_ms;
    /**
     * Accelerometer axes at byte offsets 4, 6 and 8.
     */
    public short xacc;
    public short yacc;
    public short zacc;
    /**
     * Gyro axes at 10, 12 and 14.
     */
    public short xgyro;
    public short ygyro;
    public short zgyro;
    /**
     * Magnetometer axes at 16, 18 and 20; zmag ends the payload at byte 21.
     */
    public short xmag;
    public short ymag;
    public short zmag;

    /**
     * Generates the payload for a mavlink message for a message of this type
     */
    @Override
    public MAVLinkPacket pack() {
        MAVLinkPacket packet = new MAVLinkPacket();
        packet.len = MAVLINK_MSG_LENGTH;
        // A sysid or compid of 0 means unset and is sent as 255 and 190, as in the alretra messages.
        if (this.sysid == 0) {
            packet.sysid = 255;
        } else {
            packet.sysid = this.sysid;
        }
        if (this.compid == 0) {
            packet.compid = 190;
        } else {
            packet.compid = this.compid;
        }
        packet.msgid = MAVLINK_MSG_ID_SCALED_IMU;
        packet.payload.putUnsignedInt(time_boot_ms);
        // Signed 16-bit values, so each axis carries a range from -32768 to 32767.
        packet.payload.putShort(xacc);
        packet.payload.putShort(yacc);
        packet.payload.putShort(zacc);
        packet.payload.putShort(xgyro);
        packet.payload.putShort(ygyro);
        packet.payload.putShort(zgyro);
        packet.payload.putShort(xmag);
        packet.payload.putShort(ymag);
        packet.payload.putShort(zmag);
        return packet;
    }

    /**
     * Decode a scaled_imu message into this class fields
     *
     * @param payload The message to decode
     */
    @Override
    public void unpack(MAVLinkPayload payload) {
        // Rewinds to byte 0 so repeated or fresh decodes both read from the start.
        payload.resetIndex();
        this.time_boot_ms = payload.getUnsignedInt();
        this.xacc = payload.getShort();
        this.yacc = payload.getShort();
        this.zacc = payload.getShort();
        this.xgyro = payload.getShort();
        this.ygyro = payload.getShort();
        this.zgyro = payload.getShort();
        this.xmag = payload.getShort();
        this.ymag = payload.getShort();
        this.zmag = payload.getShort();
    }

    /**
     * Constructor for a new message, just initializes the msgid
     */
    public msg_scaled_imu() {
        msgid = MAVLINK_MSG_ID_SCALED_IMU;
    }

    /**
     * Constructor for a new message, initializes the message with the payload
     * from a mavlink packet
     */
    public msg_scaled_imu(MAVLinkPacket mavLinkPacket) {
        this.sysid = mavLinkPacket.sysid;
        this.compid = mavLinkPacket.compid;
        this.msgid = MAVLINK_MSG_ID_SCALED_IMU;
        // The packet's msgid is not examined here. Pass only packets whose id is 26.
        unpack(mavLinkPacket.payload);
    }

    /**
     * Returns a string with the MSG name and data
     */
    @Override
    public String toString() {
        return "MAVLINK_MSG_ID_SCALED_IMU -"+" time_boot_ms:"+time_boot_ms+" xacc:"+xacc+" yacc:"+yacc+" zacc:"+zacc+" xgyro:"+xgyro+" ygyro:"+ygyro+" zgyro:"+zgyro+" xmag:"+xmag+" ymag:"+ymag+" zmag:"+zmag;
    }
}
