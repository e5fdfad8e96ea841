/*
 * Holds one optical-flow sample and converts it to and from a 26-byte MAVLink payload. pack writes
 * the 64-bit timestamp first, then three floats, two signed shorts and two unsigned bytes. unpack
 * reads them in the same order, so the two methods must change together. Building from a packet
 * copies the sender ids, then decodes the payload.
 */
package com.MAVLink.common;

import com.MAVLink.MAVLinkPacket;
import com.MAVLink.Messages.MAVLinkMessage;
import com.MAVLink.Messages.MAVLinkPayload;

/**
 * Optical flow from a flow sensor (e.g. Message 100, 26 payload bytes in MAVLink wire order
 * (widest types first).
 */
public class msg_optical_flow extends MAVLinkMessage {

    public static final int MAVLINK_MSG_ID_OPTICAL_FLOW = 100;
    /**
     * The 26 bytes are an 8-byte timestamp, three 4-byte floats (12), two signed shorts (4) and
     * two unsigned bytes (2).
     */
    public static final int MAVLINK_MSG_LENGTH = 26;
    private static final long serialVersionUID = MAVLINK_MSG_ID_OPTICAL_FLOW;

    /**
     * Written with putUnsignedLong and read with getUnsignedLong, so it takes 8 bytes on the wire.
     */
    public long time_usec;
    public float flow_comp_m_x;
    public float flow_comp_m_y;
    public float ground_distance;
    /**
     * flow_x and flow_y are signed 16-bit, so negative values are carried. sensor_id and quality
     * below are unsigned bytes held in short to keep 0..255 positive.
     */
    public short flow_x;
    public short flow_y;
    public short sensor_id;
    public short quality;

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
        packet.msgid = MAVLINK_MSG_ID_OPTICAL_FLOW;
        // The write order must match unpack exactly; a value is found only by its byte offset, for
        // example ground_distance at offset 16.
        packet.payload.putUnsignedLong(time_usec);
        packet.payload.putFloat(flow_comp_m_x);
        packet.payload.putFloat(flow_comp_m_y);
        packet.payload.putFloat(ground_distance);
        packet.payload.putShort(flow_x);
        packet.payload.putShort(flow_y);
        packet.payload.putUnsignedByte(sensor_id);
        packet.payload.putUnsignedByte(quality);
        return packet;
    }

    /**
     * Decode a optical_flow message into this class fields
     *
     * @param payload The message to decode
     */
    @Override
    public void unpack(MAVLinkPayload payload) {
        // Decoding always starts from the first byte, whatever was read before.
        payload.resetIndex();
        this.time_usec = payload.getUnsignedLong();
        this.flow_comp_m_x = payload.getFloat();
        this.flow_comp_m_y = payload.getFloat();
        this.ground_distance = payload.getFloat();
        this.flow_x = payload.getShort();
        this.flow_y = payload.getShort();
        this.sensor_id = payload.getUnsignedByte();
        this.quality = payload.getUnsignedByte();
    }

    /**
     * Constructor for a new message, just initializes the msgid
     */
    public msg_optical_flow() {
        msgid = MAVLINK_MSG_ID_OPTICAL_FLOW;
    }

    /**
     * Constructor for a new message, initializes the message with the payload
     * from a mavlink packet
     */
    public msg_optical_flow(MAVLinkPacket mavLinkPacket) {
        // The packet's ids are kept. pack substitutes its defaults only when an id is 0.
        this.sysid = mavLinkPacket.sysid;
        this.compid = mavLinkPacket.compid;
        this.msgid = MAVLINK_MSG_ID_OPTICAL_FLOW;
        unpack(mavLinkPacket.payload);
    }

    /**
     * Returns a string with the MSG name and data
     */
    @Override
    public String toString() {
        return "MAVLINK_MSG_ID_OPTICAL_FLOW -"+" time_usec:"+time_usec+" flow_comp_m_x:"+flow_comp_m_x+" flow_comp_m_y:"+flow_comp_m_y+" ground_distance:"+ground_distance+" flow_x:"+flow_x+" flow_y:"+flow_y+" sensor_id:"+sensor_id+" quality:"+quality;
    }
}
