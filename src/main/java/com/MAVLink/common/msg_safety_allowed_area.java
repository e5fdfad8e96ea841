/*
 * Converts one safety-area message between seven public fields and a 25-byte payload. pack fills a
 * new packet with six floats and then one byte, and unpack reads them back in the same order
 * starting from byte 0. The packet constructor keeps the sender ids and decodes the payload. Any
 * reordering in one method must be mirrored in the other.
 */
package com.MAVLink.common;

import com.MAVLink.MAVLinkPacket;
import com.MAVLink.Messages.MAVLinkMessage;
import com.MAVLink.Messages.MAVLinkPayload;

/**
 * Read out the safety zone the MAV currently assumes. Message 55, 25 payload bytes in MAVLink wire
 * order (widest types first).
 */
public class msg_safety_allowed_area extends MAVLinkMessage {

    public static final int MAVLINK_MSG_ID_SAFETY_ALLOWED_AREA = 55;
    /**
     * Six 4-byte floats plus one byte: 6 × 4 + 1 = 25.
     */
    public static final int MAVLINK_MSG_LENGTH = 25;
    private static final long serialVersionUID = MAVLINK_MSG_ID_SAFETY_ALLOWED_AREA;

    /**
     * p1x, p1y and p1z sit at byte offsets 0, 4 and 8. p2x, p2y and p2z sit at 12, 16 and 20.
     */
    public float p1x;
    public float p1y;
    public float p1z;
    public float p2x;
    public float p2y;
    public float p2z;
    /**
     * The final byte, at offset 24. A short holds any unsigned byte value from 0 to 255.
     */
    public short frame;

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
        packet.msgid = MAVLINK_MSG_ID_SAFETY_ALLOWED_AREA;
        packet.payload.putFloat(p1x);
        packet.payload.putFloat(p1y);
        packet.payload.putFloat(p1z);
        packet.payload.putFloat(p2x);
        packet.payload.putFloat(p2y);
        packet.payload.putFloat(p2z);
        // Written last so that all the 4-byte floats come first, matching the offsets unpack
        // reads.
        packet.payload.putUnsignedByte(frame);
        return packet;
    }

    /**
     * Decode a safety_allowed_area message into this class fields
     *
     * @param payload The message to decode
     */
    @Override
    public void unpack(MAVLinkPayload payload) {
        // Resets the read index so a payload that was already decoded can be decoded again from
        // its start.
        payload.resetIndex();
        this.p1x = payload.getFloat();
        this.p1y = payload.getFloat();
        this.p1z = payload.getFloat();
        this.p2x = payload.getFloat();
        this.p2y = payload.getFloat();
        this.p2z = payload.getFloat();
        this.frame = payload.getUnsignedByte();
    }

    /**
     * Constructor for a new message, just initializes the msgid
     */
    public msg_safety_allowed_area() {
        msgid = MAVLINK_MSG_ID_SAFETY_ALLOWED_AREA;
    }

    /**
     * Constructor for a new message, initializes the message with the payload
     * from a mavlink packet
     */
    public msg_safety_allowed_area(MAVLinkPacket mavLinkPacket) {
        this.sysid = mavLinkPacket.sysid;
        this.compid = mavLinkPacket.compid;
        this.msgid = MAVLINK_MSG_ID_SAFETY_ALLOWED_AREA;
        // Sender ids come from the packet. msgid is forced to 55 whatever the packet carries, so
        // callers must route by id first.
        unpack(mavLinkPacket.payload);
    }

    /**
     * Returns a string with the MSG name and data
     */
    @Override
    public String toString() {
        return "MAVLINK_MSG_ID_SAFETY_ALLOWED_AREA -"+" p1x:"+p1x+" p1y:"+p1y+" p1z:"+p1z+" p2x:"+p2x+" p2y:"+p2y+" p2z:"+p2z+" frame:"+frame;
    }
}
