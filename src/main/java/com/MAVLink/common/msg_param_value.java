/*
 * Holds a reported parameter value and converts it to and from a 55-byte MAVLink payload. pack
 * writes a float, the count and index, a 16-byte id, a type byte and a 30-byte second value field.
 * unpack reads them back in the same order into the existing fields. The packet constructor copies
 * the sender ids, then decodes.
 */
package com.MAVLink.common;

import com.MAVLink.MAVLinkPacket;
import com.MAVLink.Messages.MAVLinkMessage;
import com.MAVLink.Messages.MAVLinkPayload;

/**
 * Emit the value of a onboard parameter. The maker's dialect adds param_value2, 30 more characters
 * of value. Message 22, 55 payload bytes in MAVLink wire order (widest types first).
 */
public class msg_param_value extends MAVLinkMessage {

    public static final int MAVLINK_MSG_ID_PARAM_VALUE = 22;
    /**
     * 55 bytes are made of a float (4), two unsigned shorts (4), param_id (16), param_type (1) and
     * param_value2 (30).
     */
    public static final int MAVLINK_MSG_LENGTH = 55;
    private static final long serialVersionUID = MAVLINK_MSG_ID_PARAM_VALUE;

    public float param_value;
    /**
     * param_count and param_index are unsigned 16-bit on the wire, held in int so values up to
     * 65535 stay positive.
     */
    public int param_count;
    public int param_index;
    public byte param_id[] = new byte[16];
    public short param_type;
    /**
     * Both arrays must keep their lengths, 16 and 30. The loops send and read exactly array.length
     * bytes, which together with the other fields must total 55.
     */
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
        packet.msgid = MAVLINK_MSG_ID_PARAM_VALUE;
        packet.payload.putFloat(param_value);
        // Count comes before index both here and in unpack; swapping them on one side would
        // exchange the two values.
        packet.payload.putUnsignedShort(param_count);
        packet.payload.putUnsignedShort(param_index);
        for (int i = 0; i < param_id.length; i++) {
            packet.payload.putByte(param_id[i]);
        }
        packet.payload.putUnsignedByte(param_type);
        for (int i = 0; i < param_value2.length; i++) {
            packet.payload.putByte(param_value2[i]);
        }
        return packet;
    }

    /**
     * Decode a param_value message into this class fields
     *
     * @param payload The message to decode
     */
    @Override
    public void unpack(MAVLinkPayload payload) {
        payload.resetIndex();
        this.param_value = payload.getFloat();
        this.param_count = payload.getUnsignedShort();
        this.param_index = payload.getUnsignedShort();
        for (int i = 0; i < this.param_id.length; i++) {
            this.param_id[i] = payload.getByte();
        }
        // param_type is read after the 16 id bytes at offset 24, and param_value2 fills the final
        // 30 bytes.
        this.param_type = payload.getUnsignedByte();
        for (int i = 0; i < this.param_value2.length; i++) {
            this.param_value2[i] = payload.getByte();
        }
    }

    /**
     * Constructor for a new message, just initializes the msgid
     */
    public msg_param_value() {
        msgid = MAVLINK_MSG_ID_PARAM_VALUE;
    }

    /**
     * Constructor for a new message, initializes the message with the payload
     * from a mavlink packet
     */
    public msg_param_value(MAVLinkPacket mavLinkPacket) {
        // The packet's ids are kept; pack uses its defaults only when an id is 0.
        this.sysid = mavLinkPacket.sysid;
        this.compid = mavLinkPacket.compid;
        this.msgid = MAVLINK_MSG_ID_PARAM_VALUE;
        unpack(mavLinkPacket.payload);
    }

    /**
     * Returns a string with the MSG name and data
     */
    @Override
    public String toString() {
        return "MAVLINK_MSG_ID_PARAM_VALUE -"+" param_value:"+param_value+" param_count:"+param_count+" param_index:"+param_index+" param_id:"+param_id+" param_type:"+param_type+" param_value2:"+param_value2;
    }
}
