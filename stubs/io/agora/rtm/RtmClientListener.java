/*
 * Stand-in for the Agora RTM 1.x signalling SDK (io.agora.rtm), which no registry serves.
 * Only the members the app calls. See RtmClient for how the stand-in reaches its server.
 */
package io.agora.rtm;

import java.util.Map;

/** Events of an RTM client. */
public interface RtmClientListener {
    void onConnectionStateChanged(int state, int reason);

    void onMessageReceived(RtmMessage message, String peerId);

    void onImageMessageReceivedFromPeer(RtmImageMessage message, String peerId);

    void onFileMessageReceivedFromPeer(RtmFileMessage message, String peerId);

    void onMediaUploadingProgress(RtmMediaOperationProgress progress, long requestId);

    void onMediaDownloadingProgress(RtmMediaOperationProgress progress, long requestId);

    void onTokenExpired();

    void onPeersOnlineStatusChanged(Map<String, Integer> status);
}
