/*
 * Converts the control-state message to and from a MAVLink packet: a timestamp, acceleration,
 * velocity and position on three axes, airspeed, two variance triples, a four-element q array and
 * three body rates. pack writes scalars and array elements into a new packet in one fixed
 * sequence. unpack rewinds the payload and reads that sequence back. The packet constructor copies
 * the sender ids and then decodes through unpack.
 */
package com.MAVLink.common;

import com.MAVLink.MAVLinkPacket;
import com.MAVLink.Messages.MAVLinkMessage;
import com.MAVLink.Messages.MAVLinkPayload;

/**
 * The smoothed, monotonic system state used to feed the control loops of the system. Message 146,
 * 100 payload bytes in MAVLink wire order (widest types first).
 */
public class msg_control_system_state extends MAVLinkMessage {

    public static final int MAVLINK_MSG_ID_CONTROL_SYSTEM_STATE = 146;
    public static final int MAVLINK_MSG_LENGTH = 100;
    private static final long serialVersionUID = MAVLINK_MSG_ID_CONTROL_SYSTEM_STATE;

    /**
     * time_usec is a uint64 on the wire, written and read with the unsigned-long helpers into a
     * Java long.
     */
    public long time_usec;
    public float x_acc;
    public float y_acc;
    public float z_acc;
    public float x_vel;
    public float y_vel;
    public float z_vel;
    public float x_pos;
    public float y_pos;
    public float z_pos;
    public float airspeed;
    /**
     * These arrays hold 3, 3 and 4 floats. pack and unpack loop over their current lengths, so
     * each must keep its size for the payload to stay at 100 bytes.
     */
    public float vel_variance[] = new float[3];
    public float pos_variance[] = new float[3];
    public float q[] = new float[4];
    public float roll_rate;
    public float pitch_rate;
    public float yaw_rate;

    /**
     * Generates the payload for a mavlink message for a message of this type
     */
    @Override
    public MAVLinkPacket pack() {
        MAVLinkPacket packet = new MAVLinkPacket();
        // 8 for time_usec, 10 scalar floats (40), the array floats 3+3+4 (40) and 3 rate floats
        // (12): 8+40+40+12 = 100.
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
        packet.msgid = MAVLINK_MSG_ID_CONTROL_SYSTEM_STATE;
        packet.payload.putUnsignedLong(time_usec);
        packet.payload.putFloat(x_acc);
        packet.payload.putFloat(y_acc);
        packet.payload.putFloat(z_acc);
        packet.payload.putFloat(x_vel);
        packet.payload.putFloat(y_vel);
        packet.payload.putFloat(z_vel);
        packet.payload.putFloat(x_pos);
        packet.payload.putFloat(y_pos);
        packet.payload.putFloat(z_pos);
        packet.payload.putFloat(airspeed);
        // The arrays go after airspeed and before the rates, in the order vel_variance,
        // pos_variance, q. unpack reads them in the same order.
        for (int i = 0; i < vel_variance.length; i++) {
            packet.payload.putFloat(vel_variance[i]);
        }
        for (int i = 0; i < pos_variance.length; i++) {
            packet.payload.putFloat(pos_variance[i]);
        }
        for (int i = 0; i < q.length; i++) {
            packet.payload.putFloat(q[i]);
        }
        packet.payload.putFloat(roll_rate);
        packet.payload.putFloat(pitch_rate);
        packet.payload.putFloat(yaw_rate);
        return packet;
    }

    /**
     * Decode a control_system_state message into this class fields
     *
     * @param payload The message to decode
     */
    @Override
    public void unpack(MAVLinkPayload payload) {
        // Rewind so time_usec is read from the first 8 bytes.
        payload.resetIndex();
        this.time_usec = payload.getUnsignedLong();
        this.x_acc = payload.getFloat();
        this.y_acc = payload.getFloat();
        this.z_acc = payload.getFloat();
        this.x_vel = payload.getFloat();
        this.y_vel = payload.getFloat();
        this.z_vel = payload.getFloat();
        this.x_pos = payload.getFloat();
        this.y_pos = payload.getFloat();
        this.z_pos = payload.getFloat();
        this.airspeed = payload.getFloat();
        for (int i = 0; i < this.vel_variance.length; i++) {
            this.vel_variance[i] = payload.getFloat();
        }
        for (int i = 0; i < this.pos_variance.length; i++) {
            this.pos_variance[i] = payload.getFloat();
        }
        // unpack fills the existing arrays in place and does not allocate new ones.
        for (int i = 0; i < this.q.length; i++) {
            this.q[i] = payload.getFloat();
        }
        this.roll_rate = payload.getFloat();
        this.pitch_rate = payload.getFloat();
        this.yaw_rate = payload.getFloat();
    }

    /**
     * Constructor for a new message, just initializes the msgid
     */
    public msg_control_system_state() {
        msgid = MAVLINK_MSG_ID_CONTROL_SYSTEM_STATE;
    }

    /**
     * Constructor for a new message, initializes the message with the payload
     * from a mavlink packet
     */
    public msg_control_system_state(MAVLinkPacket mavLinkPacket) {
        this.sysid = mavLinkPacket.sysid;
        this.compid = mavLinkPacket.compid;
        // msgid is fixed to 146 from the constant and is not taken from the packet.
        this.msgid = MAVLINK_MSG_ID_CONTROL_SYSTEM_STATE;
        unpack(mavLinkPacket.payload);
    }

    /**
     * Returns a string with the MSG name and data
     */
    @Override
    public String toString() {
        return "MAVLINK_MSG_ID_CONTROL_SYSTEM_STATE -"+" time_usec:"+time_usec+" x_acc:"+x_acc+" y_acc:"+y_acc+" z_acc:"+z_acc+" x_vel:"+x_vel+" y_vel:"+y_vel+" z_vel:"+z_vel+" x_pos:"+x_pos+" y_pos:"+y_pos+" z_pos:"+z_pos+" airspeed:"+airspeed+" vel_variance:"+vel_variance+" pos_variance:"+pos_variance+" q:"+q+" roll_rate:"+roll_rate+" pitch_rate:"+pitch_rate+" yaw_rate:"+yaw_rate;
    }
}
