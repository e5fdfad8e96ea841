/*
 * Declares MAVLink message 248 as a plain object whose public fields pack into, and unpack from, a
 * 254-byte payload. pack writes the fields into a new MAVLinkPacket in a fixed order. unpack
 * rewinds the payload and reads the fields back in that same order, so the two methods must stay
 * in step. The packet constructor copies the sender's ids and then calls unpack. The no-argument
 * constructor only sets the id, leaving the fields for the caller to fill before pack.
 */
package com.MAVLink.common;

import com.MAVLink.MAVLinkPacket;
import com.MAVLink.Messages.MAVLinkMessage;
import com.MAVLink.Messages.MAVLinkPayload;

/**
 * Message implementing parts of the V2 payload specs in V1 frames for transitional support.
 * Message 248, 254 payload bytes in MAVLink wire order (widest types first).
 */
public class msg_v2_extension extends MAVLinkMessage {

    public static final int MAVLINK_MSG_ID_V2_EXTENSION = 248;
    /**
     * This is the sum of the written fields: 2 bytes for message_type, 1 for each of the three
     * targets and 249 for payload, so 2 + 3 + 249 = 254.
     */
    public static final int MAVLINK_MSG_LENGTH = 254;
    private static final long serialVersionUID = MAVLINK_MSG_ID_V2_EXTENSION;

    /**
     * Unsigned values are held in wider Java types: an int for the 16-bit type and shorts for the
     * 8-bit fields, so 0 to 255 fits without a sign.
     */
    public int message_type;
    public short target_network;
    public short target_system;
    public short target_component;
    public short payload[] = new short[249];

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
        packet.msgid = MAVLINK_MSG_ID_V2_EXTENSION;
        packet.payload.putUnsignedShort(message_type);
        packet.payload.putUnsignedByte(target_network);
        packet.payload.putUnsignedByte(target_system);
        packet.payload.putUnsignedByte(target_component);
        // Every entry of the array is written, so the array must keep 249 entries for the byte
        // count to match packet.len.
        for (int i = 0; i < payload.length; i++) {
            packet.payload.putUnsignedByte(payload[i]);
        }
        return packet;
    }

    /**
     * Decode a v2_extension message into this class fields
     *
     * @param payload The message to decode
     */
    @Override
    public void unpack(MAVLinkPayload payload) {
        // Rewinds the payload so the reads start at byte 0 and follow the write order of pack.
        payload.resetIndex();
        this.message_type = payload.getUnsignedShort();
        this.target_network = payload.getUnsignedByte();
        this.target_system = payload.getUnsignedByte();
        this.target_component = payload.getUnsignedByte();
        for (int i = 0; i < this.payload.length; i++) {
            this.payload[i] = payload.getUnsignedByte();
        }
    }

    /**
     * Constructor for a new message, just initializes the msgid
     */
    public msg_v2_extension() {
        msgid = MAVLINK_MSG_ID_V2_EXTENSION;
    }

    /**
     * Constructor for a new message, initializes the message with the payload
     * from a mavlink packet
     */
    public msg_v2_extension(MAVLinkPacket mavLinkPacket) {
        this.sysid = mavLinkPacket.sysid;
        this.compid = mavLinkPacket.compid;
        this.msgid = MAVLINK_MSG_ID_V2_EXTENSION;
        unpack(mavLinkPacket.payload);
    }

    /**
     * Returns a string with the MSG name and data
     */
    @Override
    public String toString() {
        return "MAVLINK_MSG_ID_V2_EXTENSION -"+" message_type:"+message_type+" target_network:"+target_network+" target_system:"+target_system+" target_component:"+target_component+" payload:"+payload;
    }
}
