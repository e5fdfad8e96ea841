/*
 * Converts the image-streaming handshake message to and from a MAVLink packet: a 4-byte size,
 * three 2-byte counts and three single bytes. pack writes the fields widest first into a new
 * packet. unpack rewinds the payload and reads them back in that order. The packet constructor
 * copies the sender ids and then calls unpack.
 */
package com.MAVLink.common;

import com.MAVLink.MAVLinkPacket;
import com.MAVLink.Messages.MAVLinkMessage;
import com.MAVLink.Messages.MAVLinkPayload;

/**
 * Handshake message to initiate, control and stop image streaming when using the Image
 * Transmission Protocol: https://mavlink.io/en/services/image_transmission.html. Message 130, 13
 * payload bytes in MAVLink wire order (widest types first).
 */
public class msg_data_transmission_handshake extends MAVLinkMessage {

    public static final int MAVLINK_MSG_ID_DATA_TRANSMISSION_HANDSHAKE = 130;
    public static final int MAVLINK_MSG_LENGTH = 13;
    private static final long serialVersionUID = MAVLINK_MSG_ID_DATA_TRANSMISSION_HANDSHAKE;

    /**
     * size is a uint32 on the wire and is held in long, since a Java int cannot hold values above
     * 2147483647.
     */
    public long size;
    public int width;
    public int height;
    public int packets;
    public short type;
    /**
     * This field is named payload. In unpack the parameter of the same name hides it, which is why
     * the assignment there uses this.payload.
     */
    public short payload;
    public short jpg_quality;

    /**
     * Generates the payload for a mavlink message for a message of this type
     */
    @Override
    public MAVLinkPacket pack() {
        MAVLinkPacket packet = new MAVLinkPacket();
        // 4 for size, 2 each for width, height and packets, and 1 each for the last three: 4+6+3 =
        // 13.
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
        packet.msgid = MAVLINK_MSG_ID_DATA_TRANSMISSION_HANDSHAKE;
        packet.payload.putUnsignedInt(size);
        packet.payload.putUnsignedShort(width);
        packet.payload.putUnsignedShort(height);
        packet.payload.putUnsignedShort(packets);
        packet.payload.putUnsignedByte(type);
        // payload here is this message's field, not the packet's payload buffer, which is always
        // reached as packet.payload.
        packet.payload.putUnsignedByte(payload);
        packet.payload.putUnsignedByte(jpg_quality);
        return packet;
    }

    /**
     * Decode a data_transmission_handshake message into this class fields
     *
     * @param payload The message to decode
     */
    @Override
    public void unpack(MAVLinkPayload payload) {
        payload.resetIndex();
        this.size = payload.getUnsignedInt();
        this.width = payload.getUnsignedShort();
        this.height = payload.getUnsignedShort();
        this.packets = payload.getUnsignedShort();
        this.type = payload.getUnsignedByte();
        // this.payload is the field being set, and the bare payload is the parameter being read.
        this.payload = payload.getUnsignedByte();
        this.jpg_quality = payload.getUnsignedByte();
    }

    /**
     * Constructor for a new message, just initializes the msgid
     */
    public msg_data_transmission_handshake() {
        msgid = MAVLINK_MSG_ID_DATA_TRANSMISSION_HANDSHAKE;
    }

    /**
     * Constructor for a new message, initializes the message with the payload
     * from a mavlink packet
     */
    public msg_data_transmission_handshake(MAVLinkPacket mavLinkPacket) {
        this.sysid = mavLinkPacket.sysid;
        this.compid = mavLinkPacket.compid;
        // msgid is forced to 130, so a packet of any other type would be read with this layout.
        this.msgid = MAVLINK_MSG_ID_DATA_TRANSMISSION_HANDSHAKE;
        unpack(mavLinkPacket.payload);
    }

    /**
     * Returns a string with the MSG name and data
     */
    @Override
    public String toString() {
        return "MAVLINK_MSG_ID_DATA_TRANSMISSION_HANDSHAKE -"+" size:"+size+" width:"+width+" height:"+height+" packets:"+packets+" type:"+type+" payload:"+payload+" jpg_quality:"+jpg_quality;
    }
}
