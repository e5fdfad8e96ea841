/*
 * Moves a 32-byte key between a byte array and the payload, one byte per position. pack() writes
 * key.length bytes in order, and unpack() overwrites the same array in place, so the array length
 * and MAVLINK_MSG_LENGTH must stay equal.
 */
package com.MAVLink.common;

import com.MAVLink.MAVLinkPacket;
import com.MAVLink.Messages.MAVLinkMessage;
import com.MAVLink.Messages.MAVLinkPayload;

/**
 * Emit an encrypted signature / key identifying this system. Message 7, 32 payload bytes in
 * MAVLink wire order (widest types first).
 */
public class msg_auth_key extends MAVLinkMessage {

    public static final int MAVLINK_MSG_ID_AUTH_KEY = 7;
    public static final int MAVLINK_MSG_LENGTH = 32;
    private static final long serialVersionUID = MAVLINK_MSG_ID_AUTH_KEY;

    /**
     * Fixed at 32 to match MAVLINK_MSG_LENGTH; a packet built from another length would carry a
     * len that differs from the bytes written.
     */
    public byte key[] = new byte[32];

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
        packet.msgid = MAVLINK_MSG_ID_AUTH_KEY;
        // Signed bytes go out unchanged; a key byte of -1 is sent as 0xFF.
        for (int i = 0; i < key.length; i++) {
            packet.payload.putByte(key[i]);
        }
        return packet;
    }

    /**
     * Decode a auth_key message into this class fields
     *
     * @param payload The message to decode
     */
    @Override
    public void unpack(MAVLinkPayload payload) {
        payload.resetIndex();
        // Fills the existing array rather than allocating a new one, so a caller holding a
        // reference to key sees the decoded bytes.
        for (int i = 0; i < this.key.length; i++) {
            this.key[i] = payload.getByte();
        }
    }

    /**
     * Constructor for a new message, just initializes the msgid
     */
    public msg_auth_key() {
        msgid = MAVLINK_MSG_ID_AUTH_KEY;
    }

    /**
     * Constructor for a new message, initializes the message with the payload
     * from a mavlink packet
     */
    public msg_auth_key(MAVLinkPacket mavLinkPacket) {
        // Decoding happens in the constructor body, after the field initializer has already
        // allocated key.
        this.sysid = mavLinkPacket.sysid;
        this.compid = mavLinkPacket.compid;
        this.msgid = MAVLINK_MSG_ID_AUTH_KEY;
        unpack(mavLinkPacket.payload);
    }

    /**
     * Returns a string with the MSG name and data
     */
    @Override
    public String toString() {
        return "MAVLINK_MSG_ID_AUTH_KEY -"+" key:"+key;
    }
}
