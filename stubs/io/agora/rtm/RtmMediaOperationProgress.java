/*
 * Stand-in for the Agora RTM 1.x signalling SDK (io.agora.rtm), which no registry serves.
 * Only the members the app calls. See RtmClient for how the stand-in reaches its server.
 */
package io.agora.rtm;

/** Progress of a media upload or download. */
public class RtmMediaOperationProgress {
    public long totalSize;
    public long currentSize;
}
