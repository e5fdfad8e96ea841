/*
 * Converts a time-synchronization message between two signed 64-bit fields and a 16-byte payload.
 * pack writes tc1 and then ts1, and unpack reads them back in that order from byte 0. The packet
 * constructor copies the sender ids before decoding.
 */
package com.MAVLink.common;

import com.MAVLink.MAVLinkPacket;
import com.MAVLink.Messages.MAVLinkMessage;
import com.MAVLink.Messages.MAVLinkPayload;

/**
 * Time synchronization message. Message 111, 16 payload bytes in MAVLink wire order (widest types
 * first).
 */
public class msg_timesync extends MAVLinkMessage {

    public static final int MAVLINK_MSG_ID_TIMESYNC = 111;
    /**
     * 2 × 8 = 16 bytes.
     */
    public static final int MAVLINK_MSG_LENGTH = 16;
    private static final long serialVersionUID = MAVLINK_MSG_ID_TIMESYNC;

    /**
     * tc1 occupies bytes 0 to 7 and ts1 bytes 8 to 15. Both use the signed 8-byte put and get, so
     * negative values round-trip unchanged.
     */
    public long tc1;
    public long ts1;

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
        packet.msgid = MAVLINK_MSG_ID_TIMESYNC;
        // Order matters: swapping these two lines would swap the values on the receiving side.
        packet.payload.putLong(tc1);
        packet.payload.putLong(ts1);
        return packet;
    }

    /**
     * Decode a timesync message into this class fields
     *
     * @param payload The message to decode
     */
    @Override
    public void unpack(MAVLinkPayload payload) {
        // Resets the read index so tc1 is always taken from byte 0.
        payload.resetIndex();
        this.tc1 = payload.getLong();
        this.ts1 = payload.getLong();
    }

    /**
     * Constructor for a new message, just initializes the msgid
     */
    public msg_timesync() {
        msgid = MAVLINK_MSG_ID_TIMESYNC;
    }

    /**
     * Constructor for a new message, initializes the message with the payload
     * from a mavlink packet
     */
    public msg_timesync(MAVLinkPacket mavLinkPacket) {
        this.sysid = mavLinkPacket.sysid;
        this.compid = mavLinkPacket.compid;
        this.msgid = MAVLINK_MSG_ID_TIMESYNC;
        // msgid is set to 111 without comparing it to the packet's id.
        unpack(mavLinkPacket.payload);
    }

    /**
     * Returns a string with the MSG name and data
     */
    @Override
    public String toString() {
        return "MAVLINK_MSG_ID_TIMESYNC -"+" tc1:"+tc1+" ts1:"+ts1;
    }
}
