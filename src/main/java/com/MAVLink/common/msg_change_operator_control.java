/*
 * Carries a control-request message: a target system, a request flag, a version and a 25-byte
 * passkey. pack copies the fields into a fresh packet in wire order. unpack rewinds the payload
 * and reads the fields back in that same order. The packet constructor takes the sender ids and
 * then decodes through unpack.
 */
package com.MAVLink.common;

import com.MAVLink.MAVLinkPacket;
import com.MAVLink.Messages.MAVLinkMessage;
import com.MAVLink.Messages.MAVLinkPayload;

/**
 * Request to control this MAV. Message 5, 28 payload bytes in MAVLink wire order (widest types
 * first).
 */
public class msg_change_operator_control extends MAVLinkMessage {

    public static final int MAVLINK_MSG_ID_CHANGE_OPERATOR_CONTROL = 5;
    public static final int MAVLINK_MSG_LENGTH = 28;
    private static final long serialVersionUID = MAVLINK_MSG_ID_CHANGE_OPERATOR_CONTROL;

    /**
     * These three unsigned bytes are held in short so that values up to 255 stay positive.
     */
    public short target_system;
    public short control_request;
    public short version;
    /**
     * Passkey bytes are written raw with putByte, with no character conversion. All 25 are always
     * sent, so unused tail entries go out as whatever the array holds, which is zero by default.
     */
    public byte passkey[] = new byte[25];

    /**
     * Generates the payload for a mavlink message for a message of this type
     */
    @Override
    public MAVLinkPacket pack() {
        MAVLinkPacket packet = new MAVLinkPacket();
        // Three single-byte fields plus 25 passkey bytes give 28.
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
        packet.msgid = MAVLINK_MSG_ID_CHANGE_OPERATOR_CONTROL;
        packet.payload.putUnsignedByte(target_system);
        packet.payload.putUnsignedByte(control_request);
        packet.payload.putUnsignedByte(version);
        for (int i = 0; i < passkey.length; i++) {
            packet.payload.putByte(passkey[i]);
        }
        return packet;
    }

    /**
     * Decode a change_operator_control message into this class fields
     *
     * @param payload The message to decode
     */
    @Override
    public void unpack(MAVLinkPayload payload) {
        // The reset is needed so the three leading bytes are read from position 0 and not from
        // wherever an earlier read stopped.
        payload.resetIndex();
        this.target_system = payload.getUnsignedByte();
        this.control_request = payload.getUnsignedByte();
        this.version = payload.getUnsignedByte();
        for (int i = 0; i < this.passkey.length; i++) {
            this.passkey[i] = payload.getByte();
        }
    }

    /**
     * Constructor for a new message, just initializes the msgid
     */
    public msg_change_operator_control() {
        msgid = MAVLINK_MSG_ID_CHANGE_OPERATOR_CONTROL;
    }

    /**
     * Constructor for a new message, initializes the message with the payload
     * from a mavlink packet
     */
    public msg_change_operator_control(MAVLinkPacket mavLinkPacket) {
        this.sysid = mavLinkPacket.sysid;
        this.compid = mavLinkPacket.compid;
        // msgid is fixed to 5 whatever the packet says, so routing by msgid must happen before
        // this constructor is called.
        this.msgid = MAVLINK_MSG_ID_CHANGE_OPERATOR_CONTROL;
        unpack(mavLinkPacket.payload);
    }

    /**
     * Returns a string with the MSG name and data
     */
    @Override
    public String toString() {
        return "MAVLINK_MSG_ID_CHANGE_OPERATOR_CONTROL -"+" target_system:"+target_system+" control_request:"+control_request+" version:"+version+" passkey:"+passkey;
    }
}
