/*
 * Holds one battery status message and converts it to and from a MAVLink packet. pack builds a new
 * packet from the public fields and writes them into the payload in a fixed order. unpack rewinds
 * a payload and reads the fields back in that same order, so the two methods must always list
 * fields identically. The packet constructor copies the sender ids and then decodes through
 * unpack. The empty constructor only sets msgid and leaves every field at zero until the caller
 * fills it.
 */
package com.MAVLink.common;

import com.MAVLink.MAVLinkPacket;
import com.MAVLink.Messages.MAVLinkMessage;
import com.MAVLink.Messages.MAVLinkPayload;

/**
 * Battery information. Message 147, 36 payload bytes in MAVLink wire order (widest types first).
 */
public class msg_battery_status extends MAVLinkMessage {

    public static final int MAVLINK_MSG_ID_BATTERY_STATUS = 147;
    public static final int MAVLINK_MSG_LENGTH = 36;
    private static final long serialVersionUID = MAVLINK_MSG_ID_BATTERY_STATUS;

    /**
     * Fields are declared in wire order: the 4-byte ints first, then the 2-byte values, then the
     * single bytes. pack and unpack follow the same order.
     */
    public int current_consumed;
    public int energy_consumed;
    public short temperature;
    /**
     * Ten 2-byte unsigned values are held as int so the full 0 to 65535 range stays positive. pack
     * writes all ten, which is 20 of the 36 bytes, so the array must keep exactly ten entries.
     */
    public int voltages[] = new int[10];
    public short current_battery;
    /**
     * These three unsigned bytes are held in short so that 0 to 255 survive. Only
     * battery_remaining is sent as a signed byte.
     */
    public short id;
    public short battery_function;
    public short type;
    public byte battery_remaining;

    /**
     * Generates the payload for a mavlink message for a message of this type
     */
    @Override
    public MAVLinkPacket pack() {
        MAVLinkPacket packet = new MAVLinkPacket();
        // len is the fixed total, 4+4+2+20+2+1+1+1+1 = 36. It must match what the puts below
        // actually write.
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
        packet.msgid = MAVLINK_MSG_ID_BATTERY_STATUS;
        packet.payload.putInt(current_consumed);
        packet.payload.putInt(energy_consumed);
        packet.payload.putShort(temperature);
        for (int i = 0; i < voltages.length; i++) {
            packet.payload.putUnsignedShort(voltages[i]);
        }
        packet.payload.putShort(current_battery);
        packet.payload.putUnsignedByte(id);
        packet.payload.putUnsignedByte(battery_function);
        packet.payload.putUnsignedByte(type);
        packet.payload.putByte(battery_remaining);
        return packet;
    }

    /**
     * Decode a battery_status message into this class fields
     *
     * @param payload The message to decode
     */
    @Override
    public void unpack(MAVLinkPayload payload) {
        // Rewinds the read position so decoding always starts at byte 0, even if this payload was
        // read before.
        payload.resetIndex();
        this.current_consumed = payload.getInt();
        this.energy_consumed = payload.getInt();
        this.temperature = payload.getShort();
        for (int i = 0; i < this.voltages.length; i++) {
            this.voltages[i] = payload.getUnsignedShort();
        }
        this.current_battery = payload.getShort();
        this.id = payload.getUnsignedByte();
        this.battery_function = payload.getUnsignedByte();
        this.type = payload.getUnsignedByte();
        this.battery_remaining = payload.getByte();
    }

    /**
     * Constructor for a new message, just initializes the msgid
     */
    public msg_battery_status() {
        msgid = MAVLINK_MSG_ID_BATTERY_STATUS;
    }

    /**
     * Constructor for a new message, initializes the message with the payload
     * from a mavlink packet
     */
    public msg_battery_status(MAVLinkPacket mavLinkPacket) {
        this.sysid = mavLinkPacket.sysid;
        this.compid = mavLinkPacket.compid;
        // msgid is taken from the class constant and not from the packet, so callers must only
        // pass packets whose msgid is 147.
        this.msgid = MAVLINK_MSG_ID_BATTERY_STATUS;
        unpack(mavLinkPacket.payload);
    }

    /**
     * Returns a string with the MSG name and data
     */
    @Override
    public String toString() {
        return "MAVLINK_MSG_ID_BATTERY_STATUS -"+" current_consumed:"+current_consumed+" energy_consumed:"+energy_consumed+" temperature:"+temperature+" voltages:"+voltages+" current_battery:"+current_battery+" id:"+id+" battery_function:"+battery_function+" type:"+type+" battery_remaining:"+battery_remaining;
    }
}
