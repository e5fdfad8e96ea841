/*
 * Converts an actuator-control message between its fields and a 43-byte payload. pack writes an
 * 8-byte timestamp, eight 4-byte floats and three single bytes, in that order. unpack reads the
 * same order starting at byte 0. The packet constructor copies sender ids and decodes. The
 * controls array length is part of the layout, because both loops iterate over its actual length.
 */
package com.MAVLink.common;

import com.MAVLink.MAVLinkPacket;
import com.MAVLink.Messages.MAVLinkMessage;
import com.MAVLink.Messages.MAVLinkPayload;

/**
 * Set the vehicle attitude and body angular rates. Message 139, 43 payload bytes in MAVLink wire
 * order (widest types first).
 */
public class msg_set_actuator_control_target extends MAVLinkMessage {

    public static final int MAVLINK_MSG_ID_SET_ACTUATOR_CONTROL_TARGET = 139;
    /**
     * 8 + 8 × 4 + 1 + 1 + 1 = 43 bytes.
     */
    public static final int MAVLINK_MSG_LENGTH = 43;
    private static final long serialVersionUID = MAVLINK_MSG_ID_SET_ACTUATOR_CONTROL_TARGET;

    /**
     * Written and read as an 8-byte unsigned value, occupying bytes 0 to 7.
     */
    public long time_usec;
    /**
     * Bytes 8 to 39. Keep exactly 8 elements, or pack's output and unpack's reads no longer match
     * the 43-byte length.
     */
    public float controls[] = new float[8];
    /**
     * group_mlx, target_system and target_component sit at bytes 40, 41 and 42. A short holds any
     * unsigned byte value from 0 to 255.
     */
    public short group_mlx;
    public short target_system;
    public short target_component;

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
        packet.msgid = MAVLINK_MSG_ID_SET_ACTUATOR_CONTROL_TARGET;
        // The widest field goes first, so each float starts on a 4-byte boundary: 8, 12, and
        // onward up to 36.
        packet.payload.putUnsignedLong(time_usec);
        for (int i = 0; i < controls.length; i++) {
            packet.payload.putFloat(controls[i]);
        }
        packet.payload.putUnsignedByte(group_mlx);
        packet.payload.putUnsignedByte(target_system);
        packet.payload.putUnsignedByte(target_component);
        return packet;
    }

    /**
     * Decode a set_actuator_control_target message into this class fields
     *
     * @param payload The message to decode
     */
    @Override
    public void unpack(MAVLinkPayload payload) {
        // Resets the read index so decoding starts from the timestamp at byte 0.
        payload.resetIndex();
        this.time_usec = payload.getUnsignedLong();
        // Overwrites the existing array in place, one float per element.
        for (int i = 0; i < this.controls.length; i++) {
            this.controls[i] = payload.getFloat();
        }
        this.group_mlx = payload.getUnsignedByte();
        this.target_system = payload.getUnsignedByte();
        this.target_component = payload.getUnsignedByte();
    }

    /**
     * Constructor for a new message, just initializes the msgid
     */
    public msg_set_actuator_control_target() {
        msgid = MAVLINK_MSG_ID_SET_ACTUATOR_CONTROL_TARGET;
    }

    /**
     * Constructor for a new message, initializes the message with the payload
     * from a mavlink packet
     */
    public msg_set_actuator_control_target(MAVLinkPacket mavLinkPacket) {
        this.sysid = mavLinkPacket.sysid;
        this.compid = mavLinkPacket.compid;
        this.msgid = MAVLINK_MSG_ID_SET_ACTUATOR_CONTROL_TARGET;
        // msgid becomes 139 without comparing against the packet's id, so only matching packets
        // should reach this constructor.
        unpack(mavLinkPacket.payload);
    }

    /**
     * Returns a string with the MSG name and data
     */
    @Override
    public String toString() {
        return "MAVLINK_MSG_ID_SET_ACTUATOR_CONTROL_TARGET -"+" time_usec:"+time_usec+" controls:"+controls+" group_mlx:"+group_mlx+" target_system:"+target_system+" target_component:"+target_component;
    }
}
