/*
 * Converts a data stream status message to and from a MAVLink packet: a 2-byte rate followed by a
 * stream id byte and an on/off byte. pack writes the fields into a new packet, and unpack rewinds
 * the payload and reads them back in the same order.
 */
package com.MAVLink.common;

import com.MAVLink.MAVLinkPacket;
import com.MAVLink.Messages.MAVLinkMessage;
import com.MAVLink.Messages.MAVLinkPayload;

/**
 * Data stream status information. Message 67, 4 payload bytes in MAVLink wire order (widest types
 * first).
 */
public class msg_data_stream extends MAVLinkMessage {

    public static final int MAVLINK_MSG_ID_DATA_STREAM = 67;
    public static final int MAVLINK_MSG_LENGTH = 4;
    private static final long serialVersionUID = MAVLINK_MSG_ID_DATA_STREAM;

    /**
     * message_rate is a uint16 held in int. stream_id and on_off are uint8 values held in short so
     * that 0 to 255 stay positive.
     */
    public int message_rate;
    public short stream_id;
    public short on_off;

    /**
     * Generates the payload for a mavlink message for a message of this type
     */
    @Override
    public MAVLinkPacket pack() {
        MAVLinkPacket packet = new MAVLinkPacket();
        // Two bytes for the rate plus one each for the two bytes give 4.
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
        packet.msgid = MAVLINK_MSG_ID_DATA_STREAM;
        packet.payload.putUnsignedShort(message_rate);
        packet.payload.putUnsignedByte(stream_id);
        packet.payload.putUnsignedByte(on_off);
        return packet;
    }

    /**
     * Decode a data_stream message into this class fields
     *
     * @param payload The message to decode
     */
    @Override
    public void unpack(MAVLinkPayload payload) {
        // Resets the index so message_rate is read from byte 0.
        payload.resetIndex();
        this.message_rate = payload.getUnsignedShort();
        this.stream_id = payload.getUnsignedByte();
        this.on_off = payload.getUnsignedByte();
    }

    /**
     * Constructor for a new message, just initializes the msgid
     */
    public msg_data_stream() {
        msgid = MAVLINK_MSG_ID_DATA_STREAM;
    }

    /**
     * Constructor for a new message, initializes the message with the payload
     * from a mavlink packet
     */
    public msg_data_stream(MAVLinkPacket mavLinkPacket) {
        this.sysid = mavLinkPacket.sysid;
        this.compid = mavLinkPacket.compid;
        // The id comes from the constant, so only packets with msgid 67 should be passed.
        this.msgid = MAVLINK_MSG_ID_DATA_STREAM;
        unpack(mavLinkPacket.payload);
    }

    /**
     * Returns a string with the MSG name and data
     */
    @Override
    public String toString() {
        return "MAVLINK_MSG_ID_DATA_STREAM -"+" message_rate:"+message_rate+" stream_id:"+stream_id+" on_off:"+on_off;
    }
}
