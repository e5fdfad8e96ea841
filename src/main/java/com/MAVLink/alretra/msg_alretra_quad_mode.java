package com.MAVLink.alretra;

import com.MAVLink.MAVLinkPacket;
import com.MAVLink.Messages.MAVLinkMessage;
import com.MAVLink.Messages.MAVLinkPayload;

public class msg_alretra_quad_mode extends MAVLinkMessage {
	  
	public static final int MAVLINK_MSG_ID_ALRETRA_QUAD_MODE = 53;
	/**
	 * Payload size in bytes: three unsigned bytes, written in field order.
	 */
	public static final int MAVLINK_MSG_LENGTH = 3;
	private static final long serialVersionUID = MAVLINK_MSG_ID_ALRETRA_QUAD_MODE;
	
	
	 
	public short target_system;	
	public short target_component;	
	public short alretra_quad_mode;	
	
	
	
    /**
     * Generates the payload for a mavlink message for a message of this type
     */
    @Override
    public MAVLinkPacket pack() {
        MAVLinkPacket packet = new MAVLinkPacket();
        packet.len = MAVLINK_MSG_LENGTH;
    	// A sysid of 0 means unset and is sent as 255; any other value is used as given.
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
        packet.msgid = MAVLINK_MSG_ID_ALRETRA_QUAD_MODE;
        
        // Each field is written as one unsigned byte (0 to 255); the order must match unpack().
        packet.payload.putUnsignedByte(target_system);
                
        packet.payload.putUnsignedByte(target_component);
                
        packet.payload.putUnsignedByte(alretra_quad_mode);
                
        return packet;
    }
                
    /**
    * Decode a alretra_quad_mode message into this class fields
    *
    * @param payload The message to decode
    */
    @Override
    public void unpack(MAVLinkPayload payload) {
        // Reading starts again at the first byte so the fields line up with the order in pack().
        payload.resetIndex();
        this.target_system = payload.getUnsignedByte();
        this.target_component = payload.getUnsignedByte();
        this.alretra_quad_mode = payload.getUnsignedByte();
    }
                
    /**
    * Constructor for a new message, just initializes the msgid
    */
    public msg_alretra_quad_mode(){
        msgid = MAVLINK_MSG_ID_ALRETRA_QUAD_MODE;
    }
                
    /**
     * Constructor for a new message, initializes the message with the payload
     * from a mavlink packet
     */
    public msg_alretra_quad_mode(MAVLinkPacket mavLinkPacket){
        // The source ids come from the packet header, since the payload does not hold them.
        this.sysid = mavLinkPacket.sysid;
        this.compid = mavLinkPacket.compid;
        this.msgid = MAVLINK_MSG_ID_ALRETRA_QUAD_MODE;
        unpack(mavLinkPacket.payload);                
    }
                
        
    
    /**
     * Returns a string with the MSG name and data
     */
    @Override
    public String toString() {
        return "MAVLINK_MSG_ID_ALRETRA_QUAD_MODE -"+" target_system:"+target_system+" target_component:"+target_component+" alretra_quad_mode:"+alretra_quad_mode;
    }
}
