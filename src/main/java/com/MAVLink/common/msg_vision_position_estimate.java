/*
 * Declares MAVLink message 102, a timestamp with x, y, z and roll, pitch, yaw, as a plain object.
 * pack writes the seven fields into a 32-byte MAVLinkPacket payload. unpack rewinds the payload
 * and reads them back in the same order, so both methods and MAVLINK_MSG_LENGTH must change
 * together. Building the message from a packet keeps that packet's sysid and compid.
 */
package com.MAVLink.common;

import com.MAVLink.MAVLinkPacket;
import com.MAVLink.Messages.MAVLinkMessage;
import com.MAVLink.Messages.MAVLinkPayload;

/**
 * Local position/attitude estimate from a vision source. Message 102, 32 payload bytes in MAVLink
 * wire order (widest types first).
 */
public class msg_vision_position_estimate extends MAVLinkMessage {

    public static final int MAVLINK_MSG_ID_VISION_POSITION_ESTIMATE = 102;
    /**
     * The 64-bit timestamp takes 8 bytes and the six floats 4 bytes each: 8 + 6 × 4 = 32.
     */
    public static final int MAVLINK_MSG_LENGTH = 32;
    private static final long serialVersionUID = MAVLINK_MSG_ID_VISION_POSITION_ESTIMATE;

    public long usec;
    public float x;
    public float y;
    public float z;
    public float roll;
    public float pitch;
    public float yaw;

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
        packet.msgid = MAVLINK_MSG_ID_VISION_POSITION_ESTIMATE;
        // The timestamp goes first as 8 bytes, then the floats in declared order; a reader that
        // expects another order gets swapped axes.
        packet.payload.putUnsignedLong(usec);
        packet.payload.putFloat(x);
        packet.payload.putFloat(y);
        packet.payload.putFloat(z);
        packet.payload.putFloat(roll);
        packet.payload.putFloat(pitch);
        packet.payload.putFloat(yaw);
        return packet;
    }

    /**
     * Decode a vision_position_estimate message into this class fields
     *
     * @param payload The message to decode
     */
    @Override
    public void unpack(MAVLinkPayload payload) {
        // The reads mirror pack exactly; reordering only one side would put, for example, the roll
        // value into pitch.
        payload.resetIndex();
        this.usec = payload.getUnsignedLong();
        this.x = payload.getFloat();
        this.y = payload.getFloat();
        this.z = payload.getFloat();
        this.roll = payload.getFloat();
        this.pitch = payload.getFloat();
        this.yaw = payload.getFloat();
    }

    /**
     * Constructor for a new message, just initializes the msgid
     */
    public msg_vision_position_estimate() {
        msgid = MAVLINK_MSG_ID_VISION_POSITION_ESTIMATE;
    }

    /**
     * Constructor for a new message, initializes the message with the payload
     * from a mavlink packet
     */
    public msg_vision_position_estimate(MAVLinkPacket mavLinkPacket) {
        // The sender's ids are copied first so that a decoded message keeps its source; a later
        // pack sends them unchanged unless they are 0.
        this.sysid = mavLinkPacket.sysid;
        this.compid = mavLinkPacket.compid;
        this.msgid = MAVLINK_MSG_ID_VISION_POSITION_ESTIMATE;
        unpack(mavLinkPacket.payload);
    }

    /**
     * Returns a string with the MSG name and data
     */
    @Override
    public String toString() {
        return "MAVLINK_MSG_ID_VISION_POSITION_ESTIMATE -"+" usec:"+usec+" x:"+x+" y:"+y+" z:"+z+" roll:"+roll+" pitch:"+pitch+" yaw:"+yaw;
    }
}
