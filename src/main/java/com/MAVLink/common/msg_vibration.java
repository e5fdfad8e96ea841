/*
 * Declares MAVLink message 241 as a plain object holding a timestamp, three vibration levels and
 * three clipping counts. pack writes them into a 32-byte MAVLinkPacket payload and unpack reads
 * them back. Both methods walk the fields in the same order, widest first, so adding or moving a
 * field means changing both methods and the length. The packet constructor takes the sender's ids
 * from the packet before decoding.
 */
package com.MAVLink.common;

import com.MAVLink.MAVLinkPacket;
import com.MAVLink.Messages.MAVLinkMessage;
import com.MAVLink.Messages.MAVLinkPayload;

/**
 * Vibration levels and accelerometer clipping. Message 241, 32 payload bytes in MAVLink wire order
 * (widest types first).
 */
public class msg_vibration extends MAVLinkMessage {

    public static final int MAVLINK_MSG_ID_VIBRATION = 241;
    /**
     * The payload is 8 bytes for time_usec, 4 for each of the three floats and 4 for each of the
     * three unsigned counts: 8 + 12 + 12 = 32.
     */
    public static final int MAVLINK_MSG_LENGTH = 32;
    private static final long serialVersionUID = MAVLINK_MSG_ID_VIBRATION;

    public long time_usec;
    public float vibration_x;
    public float vibration_y;
    public float vibration_z;
    /**
     * The clipping counts are unsigned 32-bit values on the wire; they are held in long so that
     * values above 2147483647 stay positive.
     */
    public long clipping_0;
    public long clipping_1;
    public long clipping_2;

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
        packet.msgid = MAVLINK_MSG_ID_VIBRATION;
        packet.payload.putUnsignedLong(time_usec);
        packet.payload.putFloat(vibration_x);
        packet.payload.putFloat(vibration_y);
        packet.payload.putFloat(vibration_z);
        packet.payload.putUnsignedInt(clipping_0);
        packet.payload.putUnsignedInt(clipping_1);
        packet.payload.putUnsignedInt(clipping_2);
        return packet;
    }

    /**
     * Decode a vibration message into this class fields
     *
     * @param payload The message to decode
     */
    @Override
    public void unpack(MAVLinkPayload payload) {
        // Reading from index 0 lets the same payload be decoded again; each get call advances
        // through it in the order pack wrote.
        payload.resetIndex();
        this.time_usec = payload.getUnsignedLong();
        this.vibration_x = payload.getFloat();
        this.vibration_y = payload.getFloat();
        this.vibration_z = payload.getFloat();
        this.clipping_0 = payload.getUnsignedInt();
        this.clipping_1 = payload.getUnsignedInt();
        this.clipping_2 = payload.getUnsignedInt();
    }

    /**
     * Constructor for a new message, just initializes the msgid
     */
    public msg_vibration() {
        // Only the id is set here; sysid and compid stay 0 until the caller sets them, and pack
        // then sends the default ids.
        msgid = MAVLINK_MSG_ID_VIBRATION;
    }

    /**
     * Constructor for a new message, initializes the message with the payload
     * from a mavlink packet
     */
    public msg_vibration(MAVLinkPacket mavLinkPacket) {
        this.sysid = mavLinkPacket.sysid;
        this.compid = mavLinkPacket.compid;
        this.msgid = MAVLINK_MSG_ID_VIBRATION;
        unpack(mavLinkPacket.payload);
    }

    /**
     * Returns a string with the MSG name and data
     */
    @Override
    public String toString() {
        return "MAVLINK_MSG_ID_VIBRATION -"+" time_usec:"+time_usec+" vibration_x:"+vibration_x+" vibration_y:"+vibration_y+" vibration_z:"+vibration_z+" clipping_0:"+clipping_0+" clipping_1:"+clipping_1+" clipping_2:"+clipping_2;
    }
}
