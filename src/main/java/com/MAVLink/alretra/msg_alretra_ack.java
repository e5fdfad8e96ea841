package com.MAVLink.alretra;

import com.MAVLink.MAVLinkPacket;
import com.MAVLink.Messages.MAVLinkMessage;
import com.MAVLink.Messages.MAVLinkPayload;

public class msg_alretra_ack extends MAVLinkMessage {
	  
	public static final int MAVLINK_MSG_ID_ALRETRA_ACK = 52;
	/**
	 * Payload size in bytes: seven unsigned bytes, one per field, in the order pack() writes them.
	 */
	public static final int MAVLINK_MSG_LENGTH = 7;
	private static final long serialVersionUID = MAVLINK_MSG_ID_ALRETRA_ACK;
	
	
	 
	public short target_system;	
	public short target_component;	
	public short ack_msgid;	
	public short param1;	
	public short param2;	
	public short param3;	
	public short param4;	
	
	
    /**
     * Generates the payload for a mavlink message for a message of this type
     */
    @Override
    public MAVLinkPacket pack() {
        MAVLinkPacket packet = new MAVLinkPacket();
        packet.len = MAVLINK_MSG_LENGTH;
    	// A sysid of 0 is treated as unset and replaced by 255 on the packet; the message's own
    	// sysid field is left unchanged.
    	if(this.sysid==0){//Note:use api default value.
    		packet.sysid = 255;
    	}
    	else {
    		packet.sysid = this.sysid;
    	}
        // A compid of 0 is treated as unset and replaced by 190 on the packet.
        if(this.compid==0){//Note:use api default value.
        	packet.compid = 190;
        }
        else {
        	packet.compid = this.compid;
        }
        packet.msgid = MAVLINK_MSG_ID_ALRETRA_ACK;
        
        // Each field takes one byte, so only values 0 to 255 fit; the write order must match
        // unpack() and MAVLINK_MSG_LENGTH.
        packet.payload.putUnsignedByte(target_system);
                
        packet.payload.putUnsignedByte(target_component);
                
        packet.payload.putUnsignedByte(ack_msgid);
                
        packet.payload.putUnsignedByte(param1);
                
        packet.payload.putUnsignedByte(param2);
                
        packet.payload.putUnsignedByte(param3);
                
        packet.payload.putUnsignedByte(param4);
                
        return packet;
    }
                
    /**
    * Decode a alretra_ack message into this class fields
    *
    * @param payload The message to decode
    */
    @Override
    public void unpack(MAVLinkPayload payload) {
        // Reading starts again from the first byte, so a payload can be decoded more than once.
        payload.resetIndex();
        this.target_system = payload.getUnsignedByte();
        this.target_component = payload.getUnsignedByte();
        this.ack_msgid = payload.getUnsignedByte();
        this.param1 = payload.getUnsignedByte();
        this.param2 = payload.getUnsignedByte();
        this.param3 = payload.getUnsignedByte();
        this.param4 = payload.getUnsignedByte();
    }
                
    /**
    * Constructor for a new message, just initializes the msgid
    */
    public msg_alretra_ack(){
        msgid = MAVLINK_MSG_ID_ALRETRA_ACK;
    }
                
    /**
     * Constructor for a new message, initializes the message with the payload
     * from a mavlink packet
     */
    public msg_alretra_ack(MAVLinkPacket mavLinkPacket){
        // The sender ids are copied from the packet before unpack(), because unpack() reads only
        // the payload.
        this.sysid = mavLinkPacket.sysid;
        this.compid = mavLinkPacket.compid;
        this.msgid = MAVLINK_MSG_ID_ALRETRA_ACK;
        unpack(mavLinkPacket.payload);                
    }
                
        
    
    /**
     * Returns a string with the MSG name and data
     */
    @Override
    public String toString() {
        // The "msgid" label prints the inherited message id, not the ack_msgid field.
        return "MAVLINK_MSG_ID_ALRETRA_ACK -"+" target_system:"+target_system+" target_component:"+target_component+" msgid:"+msgid+" param1:"+param1+" param2:"+param2+" param3:"+param3+" param4:"+param4;
    }
}
