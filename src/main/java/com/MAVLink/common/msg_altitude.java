/*
 * Carries one timestamp and six altitude floats between typed fields and a 32-byte payload. pack()
 * writes time_usec as 8 bytes, then the floats in declaration order, and unpack() reads them in
 * that same order. Changing one side without the other shifts every later field.
 */
package com.MAVLink.common;

import com.MAVLink.MAVLinkPacket;
import com.MAVLink.Messages.MAVLinkMessage;
import com.MAVLink.Messages.MAVLinkPayload;

/**
 * The current system altitude. Message 141, 32 payload bytes in MAVLink wire order (widest types
 * first).
 */
public class msg_altitude extends MAVLinkMessage {

    public static final int MAVLINK_MSG_ID_ALTITUDE = 141;
    public static final int MAVLINK_MSG_LENGTH = 32;
    private static final long serialVersionUID = MAVLINK_MSG_ID_ALTITUDE;

    public long time_usec;
    public float altitude_monotonic;
    public float altitude_amsl;
    public float altitude_local;
    public float altitude_relative;
    public float altitude_terrain;
    public float bottom_clearance;

    /**
     * Generates the payload for a mavlink message for a message of this type
     */
    @Override
    public MAVLinkPacket pack() {
        MAVLinkPacket packet = new MAVLinkPacket();
        // 32 = 8 bytes for time_usec plus 6 floats of 4 bytes each.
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
        packet.msgid = MAVLINK_MSG_ID_ALTITUDE;
        // time_usec goes first as the widest field and fills bytes 0..7; the floats occupy bytes
        // 8..31, four bytes each.
        packet.payload.putUnsignedLong(time_usec);
        packet.payload.putFloat(altitude_monotonic);
        packet.payload.putFloat(altitude_amsl);
        packet.payload.putFloat(altitude_local);
        packet.payload.putFloat(altitude_relative);
        packet.payload.putFloat(altitude_terrain);
        packet.payload.putFloat(bottom_clearance);
        return packet;
    }

    /**
     * Decode a altitude message into this class fields
     *
     * @param payload The message to decode
     */
    @Override
    public void unpack(MAVLinkPayload payload) {
        payload.resetIndex();
        // The reads must match the writes in pack() one for one; altitude_amsl, for example, is
        // bytes 12..15.
        this.time_usec = payload.getUnsignedLong();
        this.altitude_monotonic = payload.getFloat();
        this.altitude_amsl = payload.getFloat();
        this.altitude_local = payload.getFloat();
        this.altitude_relative = payload.getFloat();
        this.altitude_terrain = payload.getFloat();
        this.bottom_clearance = payload.getFloat();
    }

    /**
     * Constructor for a new message, just initializes the msgid
     */
    public msg_altitude() {
        msgid = MAVLINK_MSG_ID_ALTITUDE;
    }

    /**
     * Constructor for a new message, initializes the message with the payload
     * from a mavlink packet
     */
    public msg_altitude(MAVLinkPacket mavLinkPacket) {
        // The caller chooses the class by msgid, as MAVLinkPacket.unpack() does; this constructor
        // does not check the packet's id before decoding.
        this.sysid = mavLinkPacket.sysid;
        this.compid = mavLinkPacket.compid;
        this.msgid = MAVLINK_MSG_ID_ALTITUDE;
        unpack(mavLinkPacket.payload);
    }

    /**
     * Returns a string with the MSG name and data
     */
    @Override
    public String toString() {
        return "MAVLINK_MSG_ID_ALTITUDE -"+" time_usec:"+time_usec+" altitude_monotonic:"+altitude_monotonic+" altitude_amsl:"+altitude_amsl+" altitude_local:"+altitude_local+" altitude_relative:"+altitude_relative+" altitude_terrain:"+altitude_terrain+" bottom_clearance:"+bottom_clearance;
    }
}
