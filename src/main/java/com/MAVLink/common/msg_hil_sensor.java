/*
 * Converts between a HIL_SENSOR message object and its 64-byte payload. pack() writes the
 * timestamp, thirteen floats and fields_updated in a fixed sequence. unpack() rewinds the payload
 * and reads the same sequence back into the fields. The receiving constructor copies the sender
 * ids from the packet and decodes its payload. The no-argument constructor only sets msgid and
 * leaves every reading at zero until the caller fills it in.
 */
package com.MAVLink.common;

import com.MAVLink.MAVLinkPacket;
import com.MAVLink.Messages.MAVLinkMessage;
import com.MAVLink.Messages.MAVLinkPayload;

/**
 * The IMU readings in SI units in NED body frame. Message 107, 64 payload bytes in MAVLink wire
 * order (widest types first).
 */
public class msg_hil_sensor extends MAVLinkMessage {

    public static final int MAVLINK_MSG_ID_HIL_SENSOR = 107;
    /**
     * 8 bytes for time_usec, 13 floats × 4 = 52, and 4 for fields_updated: 8 + 52 + 4 = 64.
     */
    public static final int MAVLINK_MSG_LENGTH = 64;
    private static final long serialVersionUID = MAVLINK_MSG_ID_HIL_SENSOR;

    public long time_usec;
    public float xacc;
    public float yacc;
    public float zacc;
    public float xgyro;
    public float ygyro;
    public float zgyro;
    public float xmag;
    public float ymag;
    public float zmag;
    public float abs_pressure;
    public float diff_pressure;
    public float pressure_alt;
    public float temperature;
    /**
     * Sent as an unsigned 32-bit value; a long holds the full 0 to 4294967295 range without a sign
     * flip.
     */
    public long fields_updated;

    /**
     * Generates the payload for a mavlink message for a message of this type
     */
    @Override
    public MAVLinkPacket pack() {
        MAVLinkPacket packet = new MAVLinkPacket();
        // len comes from the constant, not from the bytes written below, so the two must be kept
        // in step by hand when fields change.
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
        packet.msgid = MAVLINK_MSG_ID_HIL_SENSOR;
        // The floats follow the timestamp in exactly the order unpack() reads them. If two were
        // swapped, each value would decode into the other's field with no error, since all are the
        // same width.
        packet.payload.putUnsignedLong(time_usec);
        packet.payload.putFloat(xacc);
        packet.payload.putFloat(yacc);
        packet.payload.putFloat(zacc);
        packet.payload.putFloat(xgyro);
        packet.payload.putFloat(ygyro);
        packet.payload.putFloat(zgyro);
        packet.payload.putFloat(xmag);
        packet.payload.putFloat(ymag);
        packet.payload.putFloat(zmag);
        packet.payload.putFloat(abs_pressure);
        packet.payload.putFloat(diff_pressure);
        packet.payload.putFloat(pressure_alt);
        packet.payload.putFloat(temperature);
        packet.payload.putUnsignedInt(fields_updated);
        return packet;
    }

    /**
     * Decode a hil_sensor message into this class fields
     *
     * @param payload The message to decode
     */
    @Override
    public void unpack(MAVLinkPayload payload) {
        // Reading starts from index 0 whatever was read before, so calling unpack() twice on one
        // payload gives the same values.
        payload.resetIndex();
        this.time_usec = payload.getUnsignedLong();
        this.xacc = payload.getFloat();
        this.yacc = payload.getFloat();
        this.zacc = payload.getFloat();
        this.xgyro = payload.getFloat();
        this.ygyro = payload.getFloat();
        this.zgyro = payload.getFloat();
        this.xmag = payload.getFloat();
        this.ymag = payload.getFloat();
        this.zmag = payload.getFloat();
        this.abs_pressure = payload.getFloat();
        this.diff_pressure = payload.getFloat();
        this.pressure_alt = payload.getFloat();
        this.temperature = payload.getFloat();
        this.fields_updated = payload.getUnsignedInt();
    }

    /**
     * Constructor for a new message, just initializes the msgid
     */
    public msg_hil_sensor() {
        msgid = MAVLINK_MSG_ID_HIL_SENSOR;
    }

    /**
     * Constructor for a new message, initializes the message with the payload
     * from a mavlink packet
     */
    public msg_hil_sensor(MAVLinkPacket mavLinkPacket) {
        this.sysid = mavLinkPacket.sysid;
        this.compid = mavLinkPacket.compid;
        this.msgid = MAVLINK_MSG_ID_HIL_SENSOR;
        unpack(mavLinkPacket.payload);
    }

    /**
     * Returns a string with the MSG name and data
     */
    @Override
    public String toString() {
        return "MAVLINK_MSG_ID_HIL_SENSOR -"+" time_usec:"+time_usec+" xacc:"+xacc+" yacc:"+yacc+" zacc:"+zacc+" xgyro:"+xgyro+" ygyro:"+ygyro+" zgyro:"+zgyro+" xmag:"+xmag+" ymag:"+ymag+" zmag:"+zmag+" abs_pressure:"+abs_pressure+" diff_pressure:"+diff_pressure+" pressure_alt:"+pressure_alt+" temperature:"+temperature+" fields_updated:"+fields_updated;
    }
}
