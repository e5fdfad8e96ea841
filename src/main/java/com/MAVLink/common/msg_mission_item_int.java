/*
 * Holds one mission item and converts it to and from a MAVLink packet. pack builds a packet with a
 * fixed 37-byte payload, and unpack reads the fields back in the same order. Both methods must
 * keep the same field order, because the payload carries no field tags and each value is found
 * only by its position. The packet constructor copies the sender ids, then calls unpack to fill
 * the fields.
 */
package com.MAVLink.common;

import com.MAVLink.MAVLinkPacket;
import com.MAVLink.Messages.MAVLinkMessage;
import com.MAVLink.Messages.MAVLinkPayload;

/**
 * Message encoding a mission item. Message 73, 37 payload bytes in MAVLink wire order (widest
 * types first).
 */
public class msg_mission_item_int extends MAVLinkMessage {

    public static final int MAVLINK_MSG_ID_MISSION_ITEM_INT = 73;
    /**
     * 37 is the sum of the widths that pack writes: four floats, x, y and z take 28 bytes, two
     * unsigned shorts take 4, and five unsigned bytes take 5. Adding or changing a field means
     * updating this value, pack and unpack together.
     */
    public static final int MAVLINK_MSG_LENGTH = 37;
    private static final long serialVersionUID = MAVLINK_MSG_ID_MISSION_ITEM_INT;

    public float param1;
    public float param2;
    public float param3;
    public float param4;
    public int x;
    public int y;
    public float z;
    /**
     * seq and command are unsigned 16-bit values on the wire, so they are held in int to keep
     * 0..65535 non-negative.
     */
    public int seq;
    public int command;
    /**
     * This field and the four after it are unsigned bytes on the wire, held in short so that
     * 0..255 fits without a sign.
     */
    public short target_system;
    public short target_component;
    public short frame;
    public short current;
    public short autocontinue;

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
        packet.msgid = MAVLINK_MSG_ID_MISSION_ITEM_INT;
        // Fields are written in the exact order that unpack reads them. Moving one line on only
        // one side shifts every later field; for example, swapping x and y here would make a
        // receiver decode each coordinate as the other.
        packet.payload.putFloat(param1);
        packet.payload.putFloat(param2);
        packet.payload.putFloat(param3);
        packet.payload.putFloat(param4);
        packet.payload.putInt(x);
        packet.payload.putInt(y);
        packet.payload.putFloat(z);
        packet.payload.putUnsignedShort(seq);
        packet.payload.putUnsignedShort(command);
        packet.payload.putUnsignedByte(target_system);
        packet.payload.putUnsignedByte(target_component);
        packet.payload.putUnsignedByte(frame);
        packet.payload.putUnsignedByte(current);
        packet.payload.putUnsignedByte(autocontinue);
        return packet;
    }

    /**
     * Decode a mission_item_int message into this class fields
     *
     * @param payload The message to decode
     */
    @Override
    public void unpack(MAVLinkPayload payload) {
        // Reading restarts at the first byte, so decoding does not depend on any earlier reads of
        // the same payload.
        payload.resetIndex();
        this.param1 = payload.getFloat();
        this.param2 = payload.getFloat();
        this.param3 = payload.getFloat();
        this.param4 = payload.getFloat();
        this.x = payload.getInt();
        this.y = payload.getInt();
        this.z = payload.getFloat();
        this.seq = payload.getUnsignedShort();
        this.command = payload.getUnsignedShort();
        this.target_system = payload.getUnsignedByte();
        this.target_component = payload.getUnsignedByte();
        this.frame = payload.getUnsignedByte();
        this.current = payload.getUnsignedByte();
        this.autocontinue = payload.getUnsignedByte();
    }

    /**
     * Constructor for a new message, just initializes the msgid
     */
    public msg_mission_item_int() {
        msgid = MAVLINK_MSG_ID_MISSION_ITEM_INT;
    }

    /**
     * Constructor for a new message, initializes the message with the payload
     * from a mavlink packet
     */
    public msg_mission_item_int(MAVLinkPacket mavLinkPacket) {
        // The sender ids are copied before decoding, so re-packing this message keeps them. The
        // 255 and 190 defaults in pack apply only when an id is 0.
        this.sysid = mavLinkPacket.sysid;
        this.compid = mavLinkPacket.compid;
        this.msgid = MAVLINK_MSG_ID_MISSION_ITEM_INT;
        unpack(mavLinkPacket.payload);
    }

    /**
     * Returns a string with the MSG name and data
     */
    @Override
    public String toString() {
        return "MAVLINK_MSG_ID_MISSION_ITEM_INT -"+" param1:"+param1+" param2:"+param2+" param3:"+param3+" param4:"+param4+" x:"+x+" y:"+y+" z:"+z+" seq:"+seq+" command:"+command+" target_system:"+target_system+" target_component:"+target_component+" frame:"+frame+" current:"+current+" autocontinue:"+autocontinue;
    }
}
