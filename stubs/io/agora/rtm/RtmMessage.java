/*
 * Stand-in for the Agora RTM 1.x signalling SDK (io.agora.rtm), which no registry serves.
 * Only the members the app calls. See RtmClient for how the stand-in reaches its server.
 */
package io.agora.rtm;

/** A peer message carrying raw bytes. */
public class RtmMessage {
    private final byte[] rawMessage;

    /**
     * The message keeps the given array itself and nothing else, while the real RtmMessage also
     * carries text, a message type and a server receive time.
     */
    public RtmMessage(byte[] rawMessage) {
        this.rawMessage = rawMessage;
    }

    public byte[] getRawMessage() {
        return rawMessage;
    }
}
