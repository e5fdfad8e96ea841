/*
 * Converts the SD status fields to and from an 11-byte payload. pack() builds a packet with
 * default sender ids and writes the two floats, then the three bytes. unpack() reads them back in
 * the same order from the start of the payload, and the packet constructor runs it right away.
 * pack() leaves seq at 0 and computes no checksum; MAVLinkPacket.encodePacket() does that.
 */
package com.MAVLink.alretra;

import com.MAVLink.MAVLinkPacket;
import com.MAVLink.Messages.MAVLinkMessage;
import com.MAVLink.Messages.MAVLinkPayload;

/**
 * SD card state of the drone: capacity and free space, and the card status code. The app also
 * sends it with target_component set to the storage choice.
 */
public class msg_alretra_sd_status extends MAVLinkMessage {

	public static final int MAVLINK_MSG_ID_ALRETRA_SD_STATUS = 57;
	/**
	 * Payload size in bytes: two floats, then three unsigned bytes (wire order, widest first).
	 */
	public static final int MAVLINK_MSG_LENGTH = 11;
	/**
	 * The message id doubles as the serialization version number.
	 */
	private static final long serialVersionUID = MAVLINK_MSG_ID_ALRETRA_SD_STATUS;

	public float sd_capacity;
	public float sd_surplus;
	public short target_system;
	public short target_component;
	public short sd_status;

    /**
     * Generates the payload for a mavlink message for a message of this type
     */
    @Override
    public MAVLinkPacket pack() {
        MAVLinkPacket packet = new MAVLinkPacket();
        // len must equal the bytes written below (4 + 4 + 1 + 1 + 1 = 11), since encodePacket()
        // sends exactly len payload bytes.
        packet.len = MAVLINK_MSG_LENGTH;
    	// A sysid of 0 means unset and is sent as 255.
    	if(this.sysid==0){
    		packet.sysid = 255;
    	}
    	else {
    		packet.sysid = this.sysid;
    	}
        // A compid of 0 means unset and is sent as 190.
        if(this.compid==0){
        	packet.compid = 190;
        }
        else {
        	packet.compid = this.compid;
        }
        packet.msgid = MAVLINK_MSG_ID_ALRETRA_SD_STATUS;
        packet.payload.putFloat(sd_capacity);
        packet.payload.putFloat(sd_surplus);
        // The three short fields hold 0..255; putUnsignedByte keeps only their low 8 bits.
        packet.payload.putUnsignedByte(target_system);
        packet.payload.putUnsignedByte(target_component);
        packet.payload.putUnsignedByte(sd_status);
        return packet;
    }

    /**
    * Decode a alretra_sd_status message into this class fields
    *
    * @param payload The message to decode
    */
    @Override
    public void unpack(MAVLinkPayload payload) {
        // Reads from offset 0 whatever the payload's read cursor held before; a payload shorter
        // than 11 bytes reads its missing fields as 0 from the zero-filled buffer.
        payload.resetIndex();
        this.sd_capacity = payload.getFloat();
        this.sd_surplus = payload.getFloat();
        this.target_system = payload.getUnsignedByte();
        this.target_component = payload.getUnsignedByte();
        this.sd_status = payload.getUnsignedByte();
    }

    /**
    * Constructor for a new message, just initializes the msgid
    */
    public msg_alretra_sd_status(){
        msgid = MAVLINK_MSG_ID_ALRETRA_SD_STATUS;
    }

    /**
     * Constructor for a new message, initializes the message with the payload
     * from a mavlink packet
     */
    public msg_alretra_sd_status(MAVLinkPacket mavLinkPacket){
        // The header ids come from the packet as received, not from the 255/190 defaults that
        // pack() applies.
        this.sysid = mavLinkPacket.sysid;
        this.compid = mavLinkPacket.compid;
        this.msgid = MAVLINK_MSG_ID_ALRETRA_SD_STATUS;
        unpack(mavLinkPacket.payload);
    }

    /**
     * Returns a string with the MSG name and data
     */
    @Override
    public String toString() {
        return "MAVLINK_MSG_ID_ALRETRA_SD_STATUS -"+" sd_capacity:"+sd_capacity+" sd_surplus:"+sd_surplus+" target_system:"+target_system+" target_component:"+target_component+" sd_status:"+sd_status;
    }
}
