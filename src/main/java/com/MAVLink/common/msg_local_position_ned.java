/*
 * Converts between a LOCAL_POSITION_NED message object and its 28-byte payload: a 32-bit boot
 * timestamp followed by three position floats and three velocity floats. pack() writes them in
 * that order into a new packet, and unpack() reads them back in the same order after rewinding the
 * payload. The packet constructor takes the sender ids from the received packet before decoding.
 */
package com.MAVLink.common;

import com.MAVLink.MAVLinkPacket;
import com.MAVLink.Messages.MAVLinkMessage;
import com.MAVLink.Messages.MAVLinkPayload;

/**
 * The filtered local position (e.g. Message 32, 28 payload bytes in MAVLink wire order (widest
 * types first).
 */
public class msg_local_position_ned extends MAVLinkMessage {

    public static final int MAVLINK_MSG_ID_LOCAL_POSITION_NED = 32;
    /**
     * 4 bytes of time_boot_ms plus 6 floats × 4 gives 28.
     */
    public static final int MAVLINK_MSG_LENGTH = 28;
    private static final long serialVersionUID = MAVLINK_MSG_ID_LOCAL_POSITION_NED;

    /**
     * Unsigned 32-bit on the wire, so kept in a long; a count of 3000000000 would go negative in a
     * Java int.
     */
    public long time_boot_ms;
    public float x;
    public float y;
    public float z;
    public float vx;
    public float vy;
    public float vz;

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
        packet.msgid = MAVLINK_MSG_ID_LOCAL_POSITION_NED;
        packet.payload.putUnsignedInt(time_boot_ms);
        // Position floats x, y and z come before velocities vx, vy and vz. unpack() relies on this
        // order, because the payload carries no tag for each field.
        packet.payload.putFloat(x);
        packet.payload.putFloat(y);
        packet.payload.putFloat(z);
        packet.payload.putFloat(vx);
        packet.payload.putFloat(vy);
        packet.payload.putFloat(vz);
        return packet;
    }

    /**
     * Decode a local_position_ned message into this class fields
     *
     * @param payload The message to decode
     */
    @Override
    public void unpack(MAVLinkPayload payload) {
        // The index is reset before reading so decoding always starts at time_boot_ms, the first
        // field pack() wrote.
        payload.resetIndex();
        this.time_boot_ms = payload.getUnsignedInt();
        this.x = payload.getFloat();
        this.y = payload.getFloat();
        this.z = payload.getFloat();
        this.vx = payload.getFloat();
        this.vy = payload.getFloat();
        this.vz = payload.getFloat();
    }

    /**
     * Constructor for a new message, just initializes the msgid
     */
    public msg_local_position_ned() {
        msgid = MAVLINK_MSG_ID_LOCAL_POSITION_NED;
    }

    /**
     * Constructor for a new message, initializes the message with the payload
     * from a mavlink packet
     */
    public msg_local_position_ned(MAVLinkPacket mavLinkPacket) {
        this.sysid = mavLinkPacket.sysid;
        this.compid = mavLinkPacket.compid;
        this.msgid = MAVLINK_MSG_ID_LOCAL_POSITION_NED;
        unpack(mavLinkPacket.payload);
    }

    /**
     * Returns a string with the MSG name and data
     */
    @Override
    public String toString() {
        return "MAVLINK_MSG_ID_LOCAL_POSITION_NED -"+" time_boot_ms:"+time_boot_ms+" x:"+x+" y:"+y+" z:"+z+" vx:"+vx+" vy:"+vy+" vz:"+vz;
    }
}
