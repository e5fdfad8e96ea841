package com.MAVLink.alretra;

import com.MAVLink.MAVLinkPacket;
import com.MAVLink.Messages.MAVLinkMessage;
import com.MAVLink.Messages.MAVLinkPayload;

public class msg_alretra_quad_status extends MAVLinkMessage {
	  
	public static final int MAVLINK_MSG_ID_ALRETRA_QUAD_STATUS = 58;
	/**
	 * Payload size in bytes: four unsigned bytes, one per field.
	 */
	public static final int MAVLINK_MSG_LENGTH = 4;
	private static final long serialVersionUID = MAVLINK_MSG_ID_ALRETRA_QUAD_STATUS;
	
	
	 
	public short target_system;	
	public short target_component;	
	public short recording_status;	
	public short quad_mode_status;	
	
	
    /**
     * Generates the payload for a mavlink message for a message of this type
     */
    @Override
    public MAVLinkPacket pack() {
        MAVLinkPacket packet = new MAVLinkPacket();
        packet.len = MAVLINK_MSG_LENGTH;
    	// A sysid of 0 means unset and is sent as 255; the object's own field keeps 0.
    	if(this.sysid==0){//Note:use api default value.
    		packet.sysid = 255;
    	}
    	else {
    		packet.sysid = this.sysid;
    	}
        // A compid of 0 means unset and is sent as 190.
        if(this.compid==0){//Note:use api default value.
        	packet.compid = 190;
        }
        else {
        	packet.compid = this.compid;
        }
        packet.msgid = MAVLINK_MSG_ID_ALRETRA_QUAD_STATUS;
        
        // The byte order here (target system, target component, recording status, mode status)
        // must match unpack().
        packet.payload.putUnsignedByte(target_system);
                
        packet.payload.putUnsignedByte(target_component);
                
        packet.payload.putUnsignedByte(recording_status);
                
        packet.payload.putUnsignedByte(quad_mode_status);
                
        return packet;
    }
                
    /**
    * Decode a alretra_quad_status message into this class fields
    *
    * @param payload The message to decode
    */
    @Override
    public void unpack(MAVLinkPayload payload) {
        // Reading starts again at the first byte, so decoding does not depend on earlier reads.
        payload.resetIndex();
        this.target_system = payload.getUnsignedByte();
        this.target_component = payload.getUnsignedByte();
        this.recording_status = payload.getUnsignedByte();
        this.quad_mode_status = payload.getUnsignedByte();
    }
                
    /**
    * Constructor for a new message, just initializes the msgid
    */
    public msg_alretra_quad_status(){
        msgid = MAVLINK_MSG_ID_ALRETRA_QUAD_STATUS;
    }
                
    /**
     * Constructor for a new message, initializes the message with the payload
     * from a mavlink packet
     */
    public msg_alretra_quad_status(MAVLinkPacket mavLinkPacket){
        // The header ids are kept from the packet; unpack() fills only the payload fields.
        this.sysid = mavLinkPacket.sysid;
        this.compid = mavLinkPacket.compid;
        this.msgid = MAVLINK_MSG_ID_ALRETRA_QUAD_STATUS;
        unpack(mavLinkPacket.payload);                
    }
                
        
    
    /**
     * Returns a string with the MSG name and data
     */
    @Override
    public String toString() {
        return "MAVLINK_MSG_ID_ALRETRA_QUAD_STATUS -"+" target_system:"+target_system+" target_component:"+target_component+" recording_status:"+recording_status+" quad_mode_status:"+quad_mode_status;
    }
}
