package com.MAVLink.alretra;

import com.MAVLink.MAVLinkPacket;
import com.MAVLink.Messages.MAVLinkMessage;
import com.MAVLink.Messages.MAVLinkPayload;

public class msg_alretra_sd_request extends MAVLinkMessage {
	  
	public static final int MAVLINK_MSG_ID_ALRETRA_SD_REQUEST = 56;
	/**
	 * Payload size in bytes: only the two target bytes, with no request parameters.
	 */
	public static final int MAVLINK_MSG_LENGTH = 2;
	private static final long serialVersionUID = MAVLINK_MSG_ID_ALRETRA_SD_REQUEST;
	
	
	 
	public short target_system;	
	public short target_component;	
	
	
	
    /**
     * Generates the payload for a mavlink message for a message of this type
     */
    @Override
    public MAVLinkPacket pack() {
        MAVLinkPacket packet = new MAVLinkPacket();
        packet.len = MAVLINK_MSG_LENGTH;
    	// A sysid of 0 means unset and is sent as 255.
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
        packet.msgid = MAVLINK_MSG_ID_ALRETRA_SD_REQUEST;
        
        // Each target is written as one unsigned byte, 0 to 255, in the order unpack() reads them.
        packet.payload.putUnsignedByte(target_system);
                
        packet.payload.putUnsignedByte(target_component);
                
        return packet;
    }
                
    /**
    * Decode a alretra_sd_request message into this class fields
    *
    * @param payload The message to decode
    */
    @Override
    public void unpack(MAVLinkPayload payload) {
        // Reading starts again at the first byte so the two target bytes are read in pack() order.
        payload.resetIndex();
        this.target_system = payload.getUnsignedByte();
        this.target_component = payload.getUnsignedByte();
    }
                
    /**
    * Constructor for a new message, just initializes the msgid
    */
    public msg_alretra_sd_request(){
        msgid = MAVLINK_MSG_ID_ALRETRA_SD_REQUEST;
    }
                
    /**
     * Constructor for a new message, initializes the message with the payload
     * from a mavlink packet
     */
    public msg_alretra_sd_request(MAVLinkPacket mavLinkPacket){
        // The header ids are taken from the packet before the payload is decoded.
        this.sysid = mavLinkPacket.sysid;
        this.compid = mavLinkPacket.compid;
        this.msgid = MAVLINK_MSG_ID_ALRETRA_SD_REQUEST;
        unpack(mavLinkPacket.payload);                
    }
                
        
    
    /**
     * Returns a string with the MSG name and data
     */
    @Override
    public String toString() {
        return "MAVLINK_MSG_ID_ALRETRA_SD_REQUEST -"+" target_system:"+target_system+" target_component:"+target_component;
    }
}
