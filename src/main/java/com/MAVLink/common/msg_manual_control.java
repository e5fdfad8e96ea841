/*
 * Converts between a MANUAL_CONTROL message object and its 11-byte payload. pack() writes four
 * signed 16-bit axes, a 16-bit buttons value and a target byte in that order. unpack() rewinds the
 * payload and reads them back in the same order. The packet constructor takes the sender ids from
 * the packet before decoding.
 */
package com.MAVLink.common;

import com.MAVLink.MAVLinkPacket;
import com.MAVLink.Messages.MAVLinkMessage;
import com.MAVLink.Messages.MAVLinkPayload;

/**
 * This message provides an API for manually controlling the vehicle using standard joystick axes
 * nomenclature, along with a joystick-like input device. Message 69, 11 payload bytes in MAVLink
 * wire order (widest types first).
 */
public class msg_manual_control extends MAVLinkMessage {

    public static final int MAVLINK_MSG_ID_MANUAL_CONTROL = 69;
    /**
     * 4 axes × 2 + 2 for buttons + 1 for target gives 11.
     */
    public static final int MAVLINK_MSG_LENGTH = 11;
    private static final long serialVersionUID = MAVLINK_MSG_ID_MANUAL_CONTROL;

    /**
     * The axes are signed 16-bit and fit a short directly, so negative deflections survive pack
     * and unpack unchanged.
     */
    public short x;
    public short y;
    public short z;
    public short r;
    /**
     * Unsigned 16-bit, so held in int: with all 16 bits set the value is 65535, which a short
     * would show as -1.
     */
    public int buttons;
    /**
     * An unsigned byte widened to short so that 0 to 255 stay non-negative.
     */
    public short target;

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
        packet.msgid = MAVLINK_MSG_ID_MANUAL_CONTROL;
        packet.payload.putShort(x);
        packet.payload.putShort(y);
        packet.payload.putShort(z);
        packet.payload.putShort(r);
        // Written unsigned, while the axes above use putShort. unpack() mirrors this with
        // getUnsignedShort, and both sides must keep the same signedness.
        packet.payload.putUnsignedShort(buttons);
        packet.payload.putUnsignedByte(target);
        return packet;
    }

    /**
     * Decode a manual_control message into this class fields
     *
     * @param payload The message to decode
     */
    @Override
    public void unpack(MAVLinkPayload payload) {
        payload.resetIndex();
        this.x = payload.getShort();
        this.y = payload.getShort();
        this.z = payload.getShort();
        this.r = payload.getShort();
        this.buttons = payload.getUnsignedShort();
        this.target = payload.getUnsignedByte();
    }

    /**
     * Constructor for a new message, just initializes the msgid
     */
    public msg_manual_control() {
        msgid = MAVLINK_MSG_ID_MANUAL_CONTROL;
    }

    /**
     * Constructor for a new message, initializes the message with the payload
     * from a mavlink packet
     */
    public msg_manual_control(MAVLinkPacket mavLinkPacket) {
        this.sysid = mavLinkPacket.sysid;
        this.compid = mavLinkPacket.compid;
        this.msgid = MAVLINK_MSG_ID_MANUAL_CONTROL;
        unpack(mavLinkPacket.payload);
    }

    /**
     * Returns a string with the MSG name and data
     */
    @Override
    public String toString() {
        return "MAVLINK_MSG_ID_MANUAL_CONTROL -"+" x:"+x+" y:"+y+" z:"+z+" r:"+r+" buttons:"+buttons+" target:"+target;
    }
}
