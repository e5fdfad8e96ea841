/*
 * Stand-in for the Agora RTM 1.x signalling SDK (io.agora.rtm), which no registry serves.
 * Only the members the app calls. See RtmClient for how the stand-in reaches its server.
 */
package io.agora.rtm;

/** A file message from a peer (the stand-in never receives one). */
public class RtmFileMessage extends RtmMessage {
    public RtmFileMessage(byte[] rawMessage) {
        super(rawMessage);
    }
}
