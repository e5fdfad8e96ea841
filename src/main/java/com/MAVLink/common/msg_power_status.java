/*
 * Holds power-supply readings and converts them to and from a 6-byte MAVLink payload of three
 * unsigned shorts. pack writes Vcc, Vservo and flags in that order, and unpack reads them back the
 * same way. The packet constructor copies the sender ids, then decodes.
 */
package com.MAVLink.common;

import com.MAVLink.MAVLinkPacket;
import com.MAVLink.Messages.MAVLinkMessage;
import com.MAVLink.Messages.MAVLinkPayload;

/**
 * Power supply status. Message 125, 6 payload bytes in MAVLink wire order (widest types first).
 */
public class msg_power_status extends MAVLinkMessage {

    public static final int MAVLINK_MSG_ID_POWER_STATUS = 125;
    /**
     * Three unsigned 16-bit fields of 2 bytes each give 6.
     */
    public static final int MAVLINK_MSG_LENGTH = 6;
    private static final long serialVersionUID = MAVLINK_MSG_ID_POWER_STATUS;

    /**
     * All three fields are unsigned 16-bit on the wire, held in int so 0..65535 stays
     * non-negative.
     */
    public int Vcc;
    public int Vservo;
    public int flags;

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
        packet.msgid = MAVLINK_MSG_ID_POWER_STATUS;
        // The order must match unpack, because all three fields have the same width and a swap
        // would go unnoticed: it would just exchange the values.
        packet.payload.putUnsignedShort(Vcc);
        packet.payload.putUnsignedShort(Vservo);
        packet.payload.putUnsignedShort(flags);
        return packet;
    }

    /**
     * Decode a power_status message into this class fields
     *
     * @param payload The message to decode
     */
    @Override
    public void unpack(MAVLinkPayload payload) {
        // Reading restarts at byte 0, so the three values always come from offsets 0, 2 and 4.
        payload.resetIndex();
        this.Vcc = payload.getUnsignedShort();
        this.Vservo = payload.getUnsignedShort();
        this.flags = payload.getUnsignedShort();
    }

    /**
     * Constructor for a new message, just initializes the msgid
     */
    public msg_power_status() {
        msgid = MAVLINK_MSG_ID_POWER_STATUS;
    }

    /**
     * Constructor for a new message, initializes the message with the payload
     * from a mavlink packet
     */
    public msg_power_status(MAVLinkPacket mavLinkPacket) {
        // The received ids are kept and reused by pack unless they are 0.
        this.sysid = mavLinkPacket.sysid;
        this.compid = mavLinkPacket.compid;
        this.msgid = MAVLINK_MSG_ID_POWER_STATUS;
        unpack(mavLinkPacket.payload);
    }

    /**
     * Returns a string with the MSG name and data
     */
    @Override
    public String toString() {
        return "MAVLINK_MSG_ID_POWER_STATUS -"+" Vcc:"+Vcc+" Vservo:"+Vservo+" flags:"+flags;
    }
}
