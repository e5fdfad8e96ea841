/*
 * Converts between a GPS_STATUS message object and its 101-byte payload, which is one count byte
 * followed by five 20-entry tables of unsigned bytes. pack() writes the count and then each table
 * whole, one after another. unpack() reads them back in the same order into the arrays the object
 * already holds. Entry i of each table belongs with entry i of the others only by position, so the
 * tables must be written and read in the same sequence. The packet constructor copies the sender
 * ids and then decodes the payload.
 */
package com.MAVLink.common;

import com.MAVLink.MAVLinkPacket;
import com.MAVLink.Messages.MAVLinkMessage;
import com.MAVLink.Messages.MAVLinkPayload;

/**
 * The positioning status, as reported by GPS. Message 25, 101 payload bytes in MAVLink wire order
 * (widest types first).
 */
public class msg_gps_status extends MAVLinkMessage {

    public static final int MAVLINK_MSG_ID_GPS_STATUS = 25;
    /**
     * 1 byte for satellites_visible plus 5 tables × 20 bytes gives 101.
     */
    public static final int MAVLINK_MSG_LENGTH = 101;
    private static final long serialVersionUID = MAVLINK_MSG_ID_GPS_STATUS;

    public short satellites_visible;
    /**
     * Each loop in pack() and unpack() runs to the array's own length. Assigning an array of
     * another size here would change how many bytes are written or read while len stays 101, so
     * keep every table at 20 entries.
     */
    public short satellite_prn[] = new short[20];
    public short satellite_used[] = new short[20];
    public short satellite_elevation[] = new short[20];
    public short satellite_azimuth[] = new short[20];
    public short satellite_snr[] = new short[20];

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
        packet.msgid = MAVLINK_MSG_ID_GPS_STATUS;
        // The count comes first, ahead of all the tables. satellites_visible does not limit the
        // loops below, so all 20 slots of every table are always sent, used or not.
        packet.payload.putUnsignedByte(satellites_visible);
        for (int i = 0; i < satellite_prn.length; i++) {
            packet.payload.putUnsignedByte(satellite_prn[i]);
        }
        for (int i = 0; i < satellite_used.length; i++) {
            packet.payload.putUnsignedByte(satellite_used[i]);
        }
        for (int i = 0; i < satellite_elevation.length; i++) {
            packet.payload.putUnsignedByte(satellite_elevation[i]);
        }
        for (int i = 0; i < satellite_azimuth.length; i++) {
            packet.payload.putUnsignedByte(satellite_azimuth[i]);
        }
        for (int i = 0; i < satellite_snr.length; i++) {
            packet.payload.putUnsignedByte(satellite_snr[i]);
        }
        return packet;
    }

    /**
     * Decode a gps_status message into this class fields
     *
     * @param payload The message to decode
     */
    @Override
    public void unpack(MAVLinkPayload payload) {
        payload.resetIndex();
        this.satellites_visible = payload.getUnsignedByte();
        // Decoding fills the existing arrays in place rather than allocating new ones, so a caller
        // holding a reference to one of them sees the new values.
        for (int i = 0; i < this.satellite_prn.length; i++) {
            this.satellite_prn[i] = payload.getUnsignedByte();
        }
        for (int i = 0; i < this.satellite_used.length; i++) {
            this.satellite_used[i] = payload.getUnsignedByte();
        }
        for (int i = 0; i < this.satellite_elevation.length; i++) {
            this.satellite_elevation[i] = payload.getUnsignedByte();
        }
        for (int i = 0; i < this.satellite_azimuth.length; i++) {
            this.satellite_azimuth[i] = payload.getUnsignedByte();
        }
        for (int i = 0; i < this.satellite_snr.length; i++) {
            this.satellite_snr[i] = payload.getUnsignedByte();
        }
    }

    /**
     * Constructor for a new message, just initializes the msgid
     */
    public msg_gps_status() {
        msgid = MAVLINK_MSG_ID_GPS_STATUS;
    }

    /**
     * Constructor for a new message, initializes the message with the payload
     * from a mavlink packet
     */
    public msg_gps_status(MAVLinkPacket mavLinkPacket) {
        this.sysid = mavLinkPacket.sysid;
        this.compid = mavLinkPacket.compid;
        this.msgid = MAVLINK_MSG_ID_GPS_STATUS;
        unpack(mavLinkPacket.payload);
    }

    /**
     * Returns a string with the MSG name and data
     */
    @Override
    public String toString() {
        return "MAVLINK_MSG_ID_GPS_STATUS -"+" satellites_visible:"+satellites_visible+" satellite_prn:"+satellite_prn+" satellite_used:"+satellite_used+" satellite_elevation:"+satellite_elevation+" satellite_azimuth:"+satellite_azimuth+" satellite_snr:"+satellite_snr;
    }
}
