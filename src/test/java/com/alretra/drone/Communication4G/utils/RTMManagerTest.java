/*
 * Runs RTMManager against a local ServerSocket acting as the relay, which it finds through the
 * rtm.host and rtm.port system properties set in setUp. After login the test writes framed
 * messages from peer SN1. The first, sent with no listener, must land in the offline pool. The
 * second, sent after a listener is registered, must reach onMessageReceived. The pool still holds
 * one message at the end.
 */
package com.alretra.drone.Communication4G.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.DataOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmClientListener;
import io.agora.rtm.RtmFileMessage;
import io.agora.rtm.RtmImageMessage;
import io.agora.rtm.RtmMediaOperationProgress;
import io.agora.rtm.RtmMessage;

/**
 * The 4G bridge channel: messages that arrive while nothing listens are kept per peer, and once a
 * listener is registered they go to it instead.
 */
public class RTMManagerTest {
    private ServerSocket relay;
    private Socket peer;

    @Before
    public void setUp() throws Exception {
        // Loopback only, port 0 for a free port, and a backlog of 1 for the manager's single
        // connection.
        relay = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        System.setProperty("rtm.host", "127.0.0.1");
        System.setProperty("rtm.port", String.valueOf(relay.getLocalPort()));
    }

    @After
    public void tearDown() throws Exception {
        if (peer != null) peer.close();
        relay.close();
        System.clearProperty("rtm.host");
        System.clearProperty("rtm.port");
    }

    /**
     * Frame layout: a big-endian two-byte id length, the UTF-8 id, a big-endian four-byte payload
     * length, then the payload. For example, SN1 with {1,2,3} is 00 03 'S' 'N' '1' 00 00 00 03 01
     * 02 03.
     */
    private void send(DataOutputStream out, String from, byte[] payload) throws Exception {
        byte[] id = from.getBytes(StandardCharsets.UTF_8);
        out.writeShort(id.length);
        out.write(id);
        out.writeInt(payload.length);
        out.write(payload);
        // Flushed so the frame leaves at once instead of sitting in a buffer.
        out.flush();
    }

    @Test
    public void messagesWithoutListenerArePooledThenDelivered() throws Exception {
        RTMManager manager = new RTMManager(null);
        manager.init();
        final CountDownLatch loggedIn = new CountDownLatch(1);
        manager.getRtmMAVLinkClient().login("token", "SN1_phone", new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void responseInfo) {
                loggedIn.countDown();
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
            }
        });
        // Accept comes first and the login wait after, with a 5 s limit on the login success.
        peer = relay.accept();
        assertTrue(loggedIn.await(5, TimeUnit.SECONDS));
        DataOutputStream out = new DataOutputStream(peer.getOutputStream());

        send(out, "SN1", new byte[]{1, 2, 3});
        List<RtmMessage> pooled = null;
        // Polls up to 50 times at 20 ms, about 1 s, because the message reaches the pool
        // asynchronously after send returns.
        for (int i = 0; i < 50; i++) {
            pooled = manager.getAllOfflineMessages("SN1");
            if (!pooled.isEmpty()) break;
            Thread.sleep(20);
        }
        assertEquals(1, pooled.size());
        assertArrayEquals(new byte[]{1, 2, 3}, pooled.get(0).getRawMessage());

        final CountDownLatch delivered = new CountDownLatch(1);
        // A one-element array lets the anonymous listener hand the payload back to the test.
        final byte[][] got = new byte[1][];
        manager.registerRtmMAVLinkListener(new RtmClientListener() {
            @Override
            public void onConnectionStateChanged(int state, int reason) {
            }

            @Override
            public void onMessageReceived(RtmMessage message, String peerId) {
                got[0] = message.getRawMessage();
                delivered.countDown();
            }

            @Override
            public void onImageMessageReceivedFromPeer(RtmImageMessage message, String peerId) {
            }

            @Override
            public void onFileMessageReceivedFromPeer(RtmFileMessage message, String peerId) {
            }

            @Override
            public void onMediaUploadingProgress(RtmMediaOperationProgress progress, long requestId) {
            }

            @Override
            public void onMediaDownloadingProgress(RtmMediaOperationProgress progress, long requestId) {
            }

            @Override
            public void onTokenExpired() {
            }

            @Override
            public void onPeersOnlineStatusChanged(Map<String, Integer> status) {
            }
        });
        send(out, "SN1", new byte[]{9});
        assertTrue(delivered.await(5, TimeUnit.SECONDS));
        assertArrayEquals(new byte[]{9}, got[0]);
        // Still one: the second message went to the listener rather than the pool, and the first
        // was not removed.
        assertEquals(1, manager.getAllOfflineMessages("SN1").size());
    }
}
