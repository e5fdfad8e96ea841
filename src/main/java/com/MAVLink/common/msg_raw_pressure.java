/*
 * Holds one raw pressure sample and converts it to and from a 16-byte MAVLink payload. pack writes
 * the 64-bit timestamp, then four signed shorts. unpack reads them back in the same order. The
 * packet constructor copies the sender ids, then calls unpack to fill the fields.
 */
package com.MAVLink.common;

import com.MAVLink.MAVLinkPacket;
import com.MAVLink.Messages.MAVLinkMessage;
import com.MAVLink.Messages.MAVLinkPayload;

/**
 * The RAW pressure readings for the typical setup of one absolute pressure and one differential
 * pressure sensor. Message 28, 16 payload bytes in MAVLink wire order (widest types first).
 */
public class msg_raw_pressure extends MAVLinkMessage {

    public static final int MAVLINK_MSG_ID_RAW_PRESSURE = 28;
    /**
     * 16 bytes are an 8-byte timestamp plus four 2-byte signed shorts.
     */
    public static final int MAVLINK_MSG_LENGTH = 16;
    private static final long serialVersionUID = MAVLINK_MSG_ID_RAW_PRESSURE;

    /**
     * Written with putUnsignedLong and read with getUnsignedLong, so it takes the first 8 bytes.
     */
    public long time_usec;
    /**
     * The pressures and temperature are signed 16-bit values, so negative readings are carried as
     * written.
     */
    public short press_abs;
    public short press_diff1;
    public short press_diff2;
    public short temperature;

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
        packet.msgid = MAVLINK_MSG_ID_RAW_PRESSURE;
        // The write order must match unpack; for example, temperature is found only at offset 14.
        packet.payload.putUnsignedLong(time_usec);
        packet.payload.putShort(press_abs);
        packet.payload.putShort(press_diff1);
        packet.payload.putShort(press_diff2);
        packet.payload.putShort(temperature);
        return packet;
    }

    /**
     * Decode a raw_pressure message into this class fields
     *
     * @param payload The message to decode
     */
    @Override
    public void unpack(MAVLinkPayload payload) {
        // Decoding always starts from the first byte of the payload.
        payload.resetIndex();
        this.time_usec = payload.getUnsignedLong();
        this.press_abs = payload.getShort();
        this.press_diff1 = payload.getShort();
        this.press_diff2 = payload.getShort();
        this.temperature = payload.getShort();
    }

    /**
     * Constructor for a new message, just initializes the msgid
     */
    public msg_raw_pressure() {
        msgid = MAVLINK_MSG_ID_RAW_PRESSURE;
    }

    /**
     * Constructor for a new message, initializes the message with the payload
     * from a mavlink packet
     */
    public msg_raw_pressure(MAVLinkPacket mavLinkPacket) {
        // The sender ids are copied so that re-packing keeps them unless they are 0.
        this.sysid = mavLinkPacket.sysid;
        this.compid = mavLinkPacket.compid;
        this.msgid = MAVLINK_MSG_ID_RAW_PRESSURE;
        unpack(mavLinkPacket.payload);
    }

    /**
     * Returns a string with the MSG name and data
     */
    @Override
    public String toString() {
        return "MAVLINK_MSG_ID_RAW_PRESSURE -"+" time_usec:"+time_usec+" press_abs:"+press_abs+" press_diff1:"+press_diff1+" press_diff2:"+press_diff2+" temperature:"+temperature;
    }
}
