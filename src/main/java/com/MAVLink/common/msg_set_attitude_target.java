/*
 * Converts one attitude-target message between its fields and a 39-byte payload. pack writes a
 * 4-byte time, a 4-float array, four more floats, and then three single bytes. unpack reads them
 * back in the same order from byte 0. The packet constructor copies the sender ids and then calls
 * unpack. Because both methods walk q by its actual length, that array must stay at four elements.
 */
package com.MAVLink.common;

import com.MAVLink.MAVLinkPacket;
import com.MAVLink.Messages.MAVLinkMessage;
import com.MAVLink.Messages.MAVLinkPayload;

/**
 * Sets a desired vehicle attitude. Message 82, 39 payload bytes in MAVLink wire order (widest
 * types first).
 */
public class msg_set_attitude_target extends MAVLinkMessage {

    public static final int MAVLINK_MSG_ID_SET_ATTITUDE_TARGET = 82;
    /**
     * 4 + 4 × 4 + 4 × 4 + 3 = 39 bytes.
     */
    public static final int MAVLINK_MSG_LENGTH = 39;
    private static final long serialVersionUID = MAVLINK_MSG_ID_SET_ATTITUDE_TARGET;

    /**
     * An unsigned 4-byte value at bytes 0 to 3, held in a long so it never reads as negative.
     */
    public long time_boot_ms;
    /**
     * Bytes 4 to 19, one float per element. Changing the length breaks the 39-byte layout.
     */
    public float q[] = new float[4];
    /**
     * The three rate floats sit at bytes 20, 24 and 28, and thrust at 32.
     */
    public float body_roll_rate;
    public float body_pitch_rate;
    public float body_yaw_rate;
    public float thrust;
    /**
     * target_system, target_component and type_mask are bytes 36, 37 and 38. Each is a short so it
     * can hold any value from 0 to 255.
     */
    public short target_system;
    public short target_component;
    public short type_mask;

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
        packet.msgid = MAVLINK_MSG_ID_SET_ATTITUDE_TARGET;
        packet.payload.putUnsignedInt(time_boot_ms);
        // Writes every element of q, so exactly 16 bytes follow the timestamp.
        for (int i = 0; i < q.length; i++) {
            packet.payload.putFloat(q[i]);
        }
        packet.payload.putFloat(body_roll_rate);
        packet.payload.putFloat(body_pitch_rate);
        packet.payload.putFloat(body_yaw_rate);
        packet.payload.putFloat(thrust);
        packet.payload.putUnsignedByte(target_system);
        packet.payload.putUnsignedByte(target_component);
        // The final byte, completing the 39 bytes.
        packet.payload.putUnsignedByte(type_mask);
        return packet;
    }

    /**
     * Decode a set_attitude_target message into this class fields
     *
     * @param payload The message to decode
     */
    @Override
    public void unpack(MAVLinkPayload payload) {
        // Rewinds to byte 0 so decoding is repeatable on the same payload.
        payload.resetIndex();
        this.time_boot_ms = payload.getUnsignedInt();
        for (int i = 0; i < this.q.length; i++) {
            this.q[i] = payload.getFloat();
        }
        this.body_roll_rate = payload.getFloat();
        this.body_pitch_rate = payload.getFloat();
        this.body_yaw_rate = payload.getFloat();
        this.thrust = payload.getFloat();
        this.target_system = payload.getUnsignedByte();
        this.target_component = payload.getUnsignedByte();
        this.type_mask = payload.getUnsignedByte();
    }

    /**
     * Constructor for a new message, just initializes the msgid
     */
    public msg_set_attitude_target() {
        msgid = MAVLINK_MSG_ID_SET_ATTITUDE_TARGET;
    }

    /**
     * Constructor for a new message, initializes the message with the payload
     * from a mavlink packet
     */
    public msg_set_attitude_target(MAVLinkPacket mavLinkPacket) {
        this.sysid = mavLinkPacket.sysid;
        this.compid = mavLinkPacket.compid;
        this.msgid = MAVLINK_MSG_ID_SET_ATTITUDE_TARGET;
        // The packet's msgid is ignored; the value 82 is assigned directly.
        unpack(mavLinkPacket.payload);
    }

    /**
     * Returns a string with the MSG name and data
     */
    @Override
    public String toString() {
        return "MAVLINK_MSG_ID_SET_ATTITUDE_TARGET -"+" time_boot_ms:"+time_boot_ms+" q:"+q+" body_roll_rate:"+body_roll_rate+" body_pitch_rate:"+body_pitch_rate+" body_yaw_rate:"+body_yaw_rate+" thrust:"+thrust+" target_system:"+target_system+" target_component:"+target_component+" type_mask:"+type_mask;
    }
}
