/*
 * Converts one serial-control message between its fields and a 79-byte payload. The header values
 * come first, widest to narrowest, and a 70-byte data block follows. pack always emits the whole
 * data array whatever count holds, and unpack always reads all 70 bytes back. The packet
 * constructor copies the sender ids and then calls unpack. pack and unpack must agree on the field
 * order.
 */
package com.MAVLink.common;

import com.MAVLink.MAVLinkPacket;
import com.MAVLink.Messages.MAVLinkMessage;
import com.MAVLink.Messages.MAVLinkPayload;

/**
 * Control a serial port. Message 126, 79 payload bytes in MAVLink wire order (widest types first).
 */
public class msg_serial_control extends MAVLinkMessage {

    public static final int MAVLINK_MSG_ID_SERIAL_CONTROL = 126;
    /**
     * 4 + 2 + 1 + 1 + 1 + 70 = 79 bytes.
     */
    public static final int MAVLINK_MSG_LENGTH = 79;
    private static final long serialVersionUID = MAVLINK_MSG_ID_SERIAL_CONTROL;

    /**
     * A long keeps the unsigned 32-bit value non-negative. It occupies bytes 0 to 3.
     */
    public long baudrate;
    /**
     * An int keeps the unsigned 16-bit value from 0 to 65535. It occupies bytes 4 and 5.
     */
    public int timeout;
    /**
     * device, flags and count occupy bytes 6, 7 and 8.
     */
    public short device;
    public short flags;
    public short count;
    /**
     * Bytes 9 to 78. The loops use data.length, so replacing the array with one of another length
     * changes the bytes written while len stays 79.
     */
    public short data[] = new short[70];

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
        packet.msgid = MAVLINK_MSG_ID_SERIAL_CONTROL;
        packet.payload.putUnsignedInt(baudrate);
        packet.payload.putUnsignedShort(timeout);
        packet.payload.putUnsignedByte(device);
        packet.payload.putUnsignedByte(flags);
        packet.payload.putUnsignedByte(count);
        // All 70 entries are sent; count does not limit how many are written.
        for (int i = 0; i < data.length; i++) {
            packet.payload.putUnsignedByte(data[i]);
        }
        return packet;
    }

    /**
     * Decode a serial_control message into this class fields
     *
     * @param payload The message to decode
     */
    @Override
    public void unpack(MAVLinkPayload payload) {
        // Resets the read index so decoding begins at byte 0.
        payload.resetIndex();
        this.baudrate = payload.getUnsignedInt();
        this.timeout = payload.getUnsignedShort();
        this.device = payload.getUnsignedByte();
        this.flags = payload.getUnsignedByte();
        this.count = payload.getUnsignedByte();
        for (int i = 0; i < this.data.length; i++) {
            this.data[i] = payload.getUnsignedByte();
        }
    }

    /**
     * Constructor for a new message, just initializes the msgid
     */
    public msg_serial_control() {
        msgid = MAVLINK_MSG_ID_SERIAL_CONTROL;
    }

    /**
     * Constructor for a new message, initializes the message with the payload
     * from a mavlink packet
     */
    public msg_serial_control(MAVLinkPacket mavLinkPacket) {
        this.sysid = mavLinkPacket.sysid;
        this.compid = mavLinkPacket.compid;
        this.msgid = MAVLINK_MSG_ID_SERIAL_CONTROL;
        // msgid is set to 126 without checking the packet's own id, so routing by id must happen
        // before this call.
        unpack(mavLinkPacket.payload);
    }

    /**
     * Returns a string with the MSG name and data
     */
    @Override
    public String toString() {
        return "MAVLINK_MSG_ID_SERIAL_CONTROL -"+" baudrate:"+baudrate+" timeout:"+timeout+" device:"+device+" flags:"+flags+" count:"+count+" data:"+data;
    }
}
