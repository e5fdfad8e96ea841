/*
 * Holds a request for a component's full parameter list and converts it to and from a 2-byte
 * MAVLink payload. The payload is just the target system byte followed by the target component
 * byte. pack and unpack must keep that order. The packet constructor copies the sender ids, then
 * decodes through unpack.
 */
package com.MAVLink.common;

import com.MAVLink.MAVLinkPacket;
import com.MAVLink.Messages.MAVLinkMessage;
import com.MAVLink.Messages.MAVLinkPayload;

/**
 * Request all parameters of this component. Message 21, 2 payload bytes in MAVLink wire order
 * (widest types first).
 */
public class msg_param_request_list extends MAVLinkMessage {

    public static final int MAVLINK_MSG_ID_PARAM_REQUEST_LIST = 21;
    /**
     * Two unsigned bytes, one for each target, make up the whole payload.
     */
    public static final int MAVLINK_MSG_LENGTH = 2;
    private static final long serialVersionUID = MAVLINK_MSG_ID_PARAM_REQUEST_LIST;

    /**
     * Both targets are unsigned bytes on the wire, held in short so 0..255 stays non-negative.
     */
    public short target_system;
    public short target_component;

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
        packet.msgid = MAVLINK_MSG_ID_PARAM_REQUEST_LIST;
        // target_system must come first here and in unpack; swapping them on one side only would
        // address the wrong system.
        packet.payload.putUnsignedByte(target_system);
        packet.payload.putUnsignedByte(target_component);
        return packet;
    }

    /**
     * Decode a param_request_list message into this class fields
     *
     * @param payload The message to decode
     */
    @Override
    public void unpack(MAVLinkPayload payload) {
        // Restarting the read index means unpack always decodes from byte 0.
        payload.resetIndex();
        this.target_system = payload.getUnsignedByte();
        this.target_component = payload.getUnsignedByte();
    }

    /**
     * Constructor for a new message, just initializes the msgid
     */
    public msg_param_request_list() {
        msgid = MAVLINK_MSG_ID_PARAM_REQUEST_LIST;
    }

    /**
     * Constructor for a new message, initializes the message with the payload
     * from a mavlink packet
     */
    public msg_param_request_list(MAVLinkPacket mavLinkPacket) {
        // The sender ids from the packet are kept, so re-packing reuses them unless they are 0.
        this.sysid = mavLinkPacket.sysid;
        this.compid = mavLinkPacket.compid;
        this.msgid = MAVLINK_MSG_ID_PARAM_REQUEST_LIST;
        unpack(mavLinkPacket.payload);
    }

    /**
     * Returns a string with the MSG name and data
     */
    @Override
    public String toString() {
        return "MAVLINK_MSG_ID_PARAM_REQUEST_LIST -"+" target_system:"+target_system+" target_component:"+target_component;
    }
}
