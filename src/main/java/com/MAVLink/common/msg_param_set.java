/*
 * Holds a parameter write and converts it to and from a 53-byte MAVLink payload. The payload
 * carries a float value, two target bytes, a 16-byte id, a type byte, and a second 30-byte value
 * field. pack and unpack walk the same order, and getParam_Value2 reads the 30 bytes as text.
 */
package com.MAVLink.common;

import com.MAVLink.MAVLinkPacket;
import com.MAVLink.Messages.MAVLinkMessage;
import com.MAVLink.Messages.MAVLinkPayload;

/**
 * Set a parameter value (write new value to permanent storage). The maker's dialect adds
 * param_value2, 30 more characters of value. Message 23, 53 payload bytes in MAVLink wire order
 * (widest types first).
 */
public class msg_param_set extends MAVLinkMessage {

    public static final int MAVLINK_MSG_ID_PARAM_SET = 23;
    /**
     * 53 bytes are made of a float (4), two target bytes (2), param_id (16), param_type (1) and
     * param_value2 (30).
     */
    public static final int MAVLINK_MSG_LENGTH = 53;
    private static final long serialVersionUID = MAVLINK_MSG_ID_PARAM_SET;

    public float param_value;
    public short target_system;
    public short target_component;
    /**
     * Both byte arrays must keep their lengths, 16 here and 30 below. The copy loops use
     * array.length, so another length would change the payload size away from 53.
     */
    public byte param_id[] = new byte[16];
    public short param_type;
    public byte param_value2[] = new byte[30];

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
        packet.msgid = MAVLINK_MSG_ID_PARAM_SET;
        packet.payload.putFloat(param_value);
        packet.payload.putUnsignedByte(target_system);
        packet.payload.putUnsignedByte(target_component);
        for (int i = 0; i < param_id.length; i++) {
            packet.payload.putByte(param_id[i]);
        }
        // param_type sits between the two arrays on the wire, so it must stay in this position in
        // both pack and unpack.
        packet.payload.putUnsignedByte(param_type);
        for (int i = 0; i < param_value2.length; i++) {
            packet.payload.putByte(param_value2[i]);
        }
        return packet;
    }

    /**
     * Decode a param_set message into this class fields
     *
     * @param payload The message to decode
     */
    @Override
    public void unpack(MAVLinkPayload payload) {
        payload.resetIndex();
        this.param_value = payload.getFloat();
        this.target_system = payload.getUnsignedByte();
        this.target_component = payload.getUnsignedByte();
        for (int i = 0; i < this.param_id.length; i++) {
            this.param_id[i] = payload.getByte();
        }
        this.param_type = payload.getUnsignedByte();
        // param_value2 is filled in place, after param_id and param_type have used bytes 6 to 22.
        for (int i = 0; i < this.param_value2.length; i++) {
            this.param_value2[i] = payload.getByte();
        }
    }

    /**
     * Constructor for a new message, just initializes the msgid
     */
    public msg_param_set() {
        msgid = MAVLINK_MSG_ID_PARAM_SET;
    }

    /**
     * Constructor for a new message, initializes the message with the payload
     * from a mavlink packet
     */
    public msg_param_set(MAVLinkPacket mavLinkPacket) {
        // The sender ids are copied so that a decoded message can be re-packed under the same ids
        // unless they are 0.
        this.sysid = mavLinkPacket.sysid;
        this.compid = mavLinkPacket.compid;
        this.msgid = MAVLINK_MSG_ID_PARAM_SET;
        unpack(mavLinkPacket.payload);
    }

    /**
     * param_value2 as text: the bytes up to the first zero, each taken as one character.
     */
    public String getParam_Value2() {
        // The text stops at the first zero byte. For example, bytes 'a', 'b', 0, 'c' give "ab",
        // and 30 bytes with no zero give 30 characters. Each byte is cast on its own, so only
        // single-byte characters come through as written.
        StringBuilder buf = new StringBuilder();
        for (int i = 0; i < param_value2.length; i++) {
            if (param_value2[i] == 0) {
                break;
            }
            buf.append((char) param_value2[i]);
        }
        return buf.toString();
    }

    /**
     * Returns a string with the MSG name and data
     */
    @Override
    public String toString() {
        return "MAVLINK_MSG_ID_PARAM_SET -"+" param_value:"+param_value+" target_system:"+target_system+" target_component:"+target_component+" param_id:"+param_id+" param_type:"+param_type+" param_value2:"+param_value2;
    }
}
