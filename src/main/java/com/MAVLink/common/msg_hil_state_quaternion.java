/*
 * Converts between a HIL_STATE_QUATERNION message object and its 64-byte payload. The payload
 * mixes a timestamp, a four-float attitude array, three float rates, three 32-bit positions and
 * several signed and unsigned 16-bit values. pack() writes them in one fixed order, and unpack()
 * reads them back in that order after rewinding the payload. The array is written and read element
 * by element, and decoding overwrites its entries in place. The packet constructor copies the
 * sender ids before decoding.
 */
package com.MAVLink.common;

import com.MAVLink.MAVLinkPacket;
import com.MAVLink.Messages.MAVLinkMessage;
import com.MAVLink.Messages.MAVLinkPayload;

/**
 * Sent from simulation to autopilot, avoids in contrast to HIL_STATE singularities. Message 115,
 * 64 payload bytes in MAVLink wire order (widest types first).
 */
public class msg_hil_state_quaternion extends MAVLinkMessage {

    public static final int MAVLINK_MSG_ID_HIL_STATE_QUATERNION = 115;
    /**
     * 8 (time_usec) + 4 × 4 (quaternion) + 3 × 4 (rates) + 3 × 4 (lat, lon, alt) + 3 × 2 (vx, vy,
     * vz) + 2 × 2 (airspeeds) + 3 × 2 (accelerations) = 64.
     */
    public static final int MAVLINK_MSG_LENGTH = 64;
    private static final long serialVersionUID = MAVLINK_MSG_ID_HIL_STATE_QUATERNION;

    public long time_usec;
    /**
     * The pack and unpack loops use this array's length, so it must stay at 4 entries for the byte
     * count to match len.
     */
    public float attitude_quaternion[] = new float[4];
    public float rollspeed;
    public float pitchspeed;
    public float yawspeed;
    public int lat;
    public int lon;
    public int alt;
    /**
     * Signed 16-bit fields fit a Java short exactly. ind_airspeed and true_airspeed are unsigned
     * 16-bit and so are kept in int instead.
     */
    public short vx;
    public short vy;
    public short vz;
    public int ind_airspeed;
    public int true_airspeed;
    public short xacc;
    public short yacc;
    public short zacc;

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
        packet.msgid = MAVLINK_MSG_ID_HIL_STATE_QUATERNION;
        packet.payload.putUnsignedLong(time_usec);
        for (int i = 0; i < attitude_quaternion.length; i++) {
            packet.payload.putFloat(attitude_quaternion[i]);
        }
        packet.payload.putFloat(rollspeed);
        packet.payload.putFloat(pitchspeed);
        packet.payload.putFloat(yawspeed);
        packet.payload.putInt(lat);
        packet.payload.putInt(lon);
        packet.payload.putInt(alt);
        packet.payload.putShort(vx);
        packet.payload.putShort(vy);
        packet.payload.putShort(vz);
        // These two are written as unsigned 16-bit while their neighbours are signed. The matching
        // getter in unpack() must use the same signedness, or a value of 40000 would decode as
        // 40000 - 65536 = -25536.
        packet.payload.putUnsignedShort(ind_airspeed);
        packet.payload.putUnsignedShort(true_airspeed);
        packet.payload.putShort(xacc);
        packet.payload.putShort(yacc);
        packet.payload.putShort(zacc);
        return packet;
    }

    /**
     * Decode a hil_state_quaternion message into this class fields
     *
     * @param payload The message to decode
     */
    @Override
    public void unpack(MAVLinkPayload payload) {
        payload.resetIndex();
        this.time_usec = payload.getUnsignedLong();
        // Elements go out and come back in index order 0 to 3, so attitude_quaternion[0] is always
        // the first float after the timestamp.
        for (int i = 0; i < this.attitude_quaternion.length; i++) {
            this.attitude_quaternion[i] = payload.getFloat();
        }
        this.rollspeed = payload.getFloat();
        this.pitchspeed = payload.getFloat();
        this.yawspeed = payload.getFloat();
        this.lat = payload.getInt();
        this.lon = payload.getInt();
        this.alt = payload.getInt();
        this.vx = payload.getShort();
        this.vy = payload.getShort();
        this.vz = payload.getShort();
        this.ind_airspeed = payload.getUnsignedShort();
        this.true_airspeed = payload.getUnsignedShort();
        this.xacc = payload.getShort();
        this.yacc = payload.getShort();
        this.zacc = payload.getShort();
    }

    /**
     * Constructor for a new message, just initializes the msgid
     */
    public msg_hil_state_quaternion() {
        msgid = MAVLINK_MSG_ID_HIL_STATE_QUATERNION;
    }

    /**
     * Constructor for a new message, initializes the message with the payload
     * from a mavlink packet
     */
    public msg_hil_state_quaternion(MAVLinkPacket mavLinkPacket) {
        this.sysid = mavLinkPacket.sysid;
        this.compid = mavLinkPacket.compid;
        this.msgid = MAVLINK_MSG_ID_HIL_STATE_QUATERNION;
        unpack(mavLinkPacket.payload);
    }

    /**
     * Returns a string with the MSG name and data
     */
    @Override
    public String toString() {
        return "MAVLINK_MSG_ID_HIL_STATE_QUATERNION -"+" time_usec:"+time_usec+" attitude_quaternion:"+attitude_quaternion+" rollspeed:"+rollspeed+" pitchspeed:"+pitchspeed+" yawspeed:"+yawspeed+" lat:"+lat+" lon:"+lon+" alt:"+alt+" vx:"+vx+" vy:"+vy+" vz:"+vz+" ind_airspeed:"+ind_airspeed+" true_airspeed:"+true_airspeed+" xacc:"+xacc+" yacc:"+yacc+" zacc:"+zacc;
    }
}
