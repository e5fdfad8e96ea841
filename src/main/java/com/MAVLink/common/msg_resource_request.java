/*
 * Converts one resource-request message between public Java fields and a fixed 243-byte payload.
 * pack writes the fields into a new packet in a fixed order, and unpack reads them back in that
 * same order. The packet constructor copies the sender ids and then calls unpack. Both byte arrays
 * are always written and read in full, so their lengths are part of the wire layout, and pack and
 * unpack must keep the same field sequence or every later byte lands in the wrong field.
 */
package com.MAVLink.common;

import com.MAVLink.MAVLinkPacket;
import com.MAVLink.Messages.MAVLinkMessage;
import com.MAVLink.Messages.MAVLinkPayload;

/**
 * The autopilot is requesting a resource (file, binary, other type of data). Message 142, 243
 * payload bytes in MAVLink wire order (widest types first).
 */
public class msg_resource_request extends MAVLinkMessage {

    public static final int MAVLINK_MSG_ID_RESOURCE_REQUEST = 142;
    /**
     * Sum of the field sizes below: 1 + 1 + 120 + 1 + 120 = 243. It must change whenever a field
     * or an array length changes.
     */
    public static final int MAVLINK_MSG_LENGTH = 243;
    /**
     * Tied to the message id, so each message class gets its own distinct value.
     */
    private static final long serialVersionUID = MAVLINK_MSG_ID_RESOURCE_REQUEST;

    public short request_id;
    public short uri_type;
    /**
     * Occupies payload bytes 2 to 121. Keep the array at 120 elements: pack and unpack loop over
     * its actual length, while len stays 243.
     */
    public short uri[] = new short[120];
    public short transfer_type;
    /**
     * Occupies bytes 123 to 242, the end of the payload.
     */
    public short storage[] = new short[120];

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
        packet.msgid = MAVLINK_MSG_ID_RESOURCE_REQUEST;
        // Byte 0, then byte 1. A short can hold every unsigned byte value from 0 to 255 without
        // going negative.
        packet.payload.putUnsignedByte(request_id);
        packet.payload.putUnsignedByte(uri_type);
        for (int i = 0; i < uri.length; i++) {
            packet.payload.putUnsignedByte(uri[i]);
        }
        packet.payload.putUnsignedByte(transfer_type);
        for (int i = 0; i < storage.length; i++) {
            packet.payload.putUnsignedByte(storage[i]);
        }
        return packet;
    }

    /**
     * Decode a resource_request message into this class fields
     *
     * @param payload The message to decode
     */
    @Override
    public void unpack(MAVLinkPayload payload) {
        // Rewinds the read position so decoding always starts at byte 0, even if this payload was
        // read before.
        payload.resetIndex();
        this.request_id = payload.getUnsignedByte();
        this.uri_type = payload.getUnsignedByte();
        // Overwrites the existing array in place and reads exactly uri.length bytes.
        for (int i = 0; i < this.uri.length; i++) {
            this.uri[i] = payload.getUnsignedByte();
        }
        this.transfer_type = payload.getUnsignedByte();
        for (int i = 0; i < this.storage.length; i++) {
            this.storage[i] = payload.getUnsignedByte();
        }
    }

    /**
     * Constructor for a new message, just initializes the msgid
     */
    public msg_resource_request() {
        msgid = MAVLINK_MSG_ID_RESOURCE_REQUEST;
    }

    /**
     * Constructor for a new message, initializes the message with the payload
     * from a mavlink packet
     */
    public msg_resource_request(MAVLinkPacket mavLinkPacket) {
        this.sysid = mavLinkPacket.sysid;
        this.compid = mavLinkPacket.compid;
        this.msgid = MAVLINK_MSG_ID_RESOURCE_REQUEST;
        // sysid and compid are taken from the packet before decoding. The packet's msgid is not
        // checked, so only id 142 packets belong here.
        unpack(mavLinkPacket.payload);
    }

    /**
     * Returns a string with the MSG name and data
     */
    @Override
    public String toString() {
        return "MAVLINK_MSG_ID_RESOURCE_REQUEST -"+" request_id:"+request_id+" uri_type:"+uri_type+" uri:"+uri+" transfer_type:"+transfer_type+" storage:"+storage;
    }
}
