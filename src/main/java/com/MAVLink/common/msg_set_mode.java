/*
 * Converts a mode-change request between three fields and a 6-byte payload. pack writes the 4-byte
 * custom_mode and then two single bytes, and unpack reads the same three values back from byte 0.
 * The packet constructor copies the sender ids and then decodes. Any change to field order or size
 * must be made in both methods and in MAVLINK_MSG_LENGTH.
 */
package com.MAVLink.common;

import com.MAVLink.MAVLinkPacket;
import com.MAVLink.Messages.MAVLinkMessage;
import com.MAVLink.Messages.MAVLinkPayload;

/**
 * Set the system mode, as defined by enum MAV_MODE. Message 11, 6 payload bytes in MAVLink wire
 * order (widest types first).
 */
public class msg_set_mode extends MAVLinkMessage {

    public static final int MAVLINK_MSG_ID_SET_MODE = 11;
    /**
     * 4 + 1 + 1 = 6 bytes.
     */
    public static final int MAVLINK_MSG_LENGTH = 6;
    private static final long serialVersionUID = MAVLINK_MSG_ID_SET_MODE;

    /**
     * Unsigned 32-bit, bytes 0 to 3. A long keeps values from 2147483648 to 4294967295 positive.
     */
    public long custom_mode;
    /**
     * target_system is byte 4 and base_mode is byte 5. A short holds any unsigned byte value from
     * 0 to 255.
     */
    public short target_system;
    public short base_mode;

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
        packet.msgid = MAVLINK_MSG_ID_SET_MODE;
        // The 4-byte value goes first, ahead of the single bytes, matching the order unpack reads.
        packet.payload.putUnsignedInt(custom_mode);
        packet.payload.putUnsignedByte(target_system);
        packet.payload.putUnsignedByte(base_mode);
        return packet;
    }

    /**
     * Decode a set_mode message into this class fields
     *
     * @param payload The message to decode
     */
    @Override
    public void unpack(MAVLinkPayload payload) {
        // Resets the read index so decoding begins at custom_mode.
        payload.resetIndex();
        this.custom_mode = payload.getUnsignedInt();
        this.target_system = payload.getUnsignedByte();
        this.base_mode = payload.getUnsignedByte();
    }

    /**
     * Constructor for a new message, just initializes the msgid
     */
    public msg_set_mode() {
        msgid = MAVLINK_MSG_ID_SET_MODE;
    }

    /**
     * Constructor for a new message, initializes the message with the payload
     * from a mavlink packet
     */
    public msg_set_mode(MAVLinkPacket mavLinkPacket) {
        this.sysid = mavLinkPacket.sysid;
        this.compid = mavLinkPacket.compid;
        this.msgid = MAVLINK_MSG_ID_SET_MODE;
        // msgid is fixed at 11 regardless of the packet's own id, so packets must be routed by id
        // beforehand.
        unpack(mavLinkPacket.payload);
    }

    /**
     * Returns a string with the MSG name and data
     */
    @Override
    public String toString() {
        return "MAVLINK_MSG_ID_SET_MODE -"+" custom_mode:"+custom_mode+" target_system:"+target_system+" base_mode:"+base_mode;
    }
}
