/*
 * Stand-in for the Agora RTM 1.x signalling SDK (io.agora.rtm), which no registry serves.
 * Only the members the app calls.
 *
 * Instead of Agora's cloud the stand-in client talks to a relay on this machine: host from the
 * system property "rtm.host" (default 127.0.0.1), port from "rtm.port" (default 9610). login()
 * opens a TCP connection and sends one login frame; every frame the relay sends back is handed to
 * the listener as a peer message. A frame is: 2-byte peer-id length, peer id (UTF-8), 4-byte
 * payload length, payload (all big-endian). The login frame has the user id as peer id and the
 * token as payload. logout() closes the connection.
 */
package io.agora.rtm;

import android.content.Context;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

public abstract class RtmClient {

    public static final int CONNECTION_STATE_DISCONNECTED = 1;
    public static final int CONNECTION_STATE_CONNECTING = 2;
    public static final int CONNECTION_STATE_CONNECTED = 3;

    public static final int CONNECTION_CHANGE_REASON_LOGIN = 1;
    public static final int CONNECTION_CHANGE_REASON_LOGIN_SUCCESS = 2;
    public static final int CONNECTION_CHANGE_REASON_LOGIN_FAILURE = 3;
    public static final int CONNECTION_CHANGE_REASON_INTERRUPTED = 5;
    public static final int CONNECTION_CHANGE_REASON_LOGOUT = 6;

    public static final int LOGIN_ERR_INVALID_ARGUMENT = 3;
    public static final int LOGIN_ERR_INVALID_APP_ID = 4;
    public static final int LOGIN_ERR_ALREADY_LOGIN = 8;
    public static final int LOGIN_ERR_TIMEOUT = 9;
    public static final int LOGOUT_ERR_NOT_LOGGED_IN = 102;

    public static RtmClient createInstance(Context context, String appId, RtmClientListener listener)
            throws Exception {
        if (appId == null || appId.isEmpty()) {
            throw new IllegalArgumentException("invalid appId");
        }
        if (listener == null) {
            throw new IllegalArgumentException("listener is null");
        }
        return new LocalRtmClient(listener);
    }

    public abstract void login(String token, String userId, ResultCallback<Void> resultCallback);

    public abstract void logout(ResultCallback<Void> resultCallback);

    public abstract int setLogFilter(int filter);

    static final class LocalRtmClient extends RtmClient {
        private final RtmClientListener listener;
        private Socket socket;
        /**
         * The filter is only stored and nothing reads it, so it changes no output, whereas the
         * real SDK uses it to choose which log levels it writes.
         */
        private int logFilter = 0x0f;

        LocalRtmClient(RtmClientListener listener) {
            this.listener = listener;
        }

        @Override
        public void login(final String token, final String userId, final ResultCallback<Void> callback) {
            if (userId == null || userId.trim().isEmpty()) {
                fail(callback, LOGIN_ERR_INVALID_ARGUMENT, "invalid userId");
                return;
            }
            synchronized (this) {
                if (socket != null) {
                    fail(callback, LOGIN_ERR_ALREADY_LOGIN, "already logged in");
                    return;
                }
            }
            new Thread(new Runnable() {
                @Override
                public void run() {
                    listener.onConnectionStateChanged(CONNECTION_STATE_CONNECTING, CONNECTION_CHANGE_REASON_LOGIN);
                    Socket s = new Socket();
                    try {
                        String host = System.getProperty("rtm.host", "127.0.0.1");
                        int port = Integer.parseInt(System.getProperty("rtm.port", "9610"));
                        s.connect(new InetSocketAddress(host, port), 5000);
                        DataOutputStream out = new DataOutputStream(s.getOutputStream());
                        writeFrame(out, userId, (token == null ? "" : token).getBytes(StandardCharsets.UTF_8));
                    } catch (IOException | RuntimeException e) {
                        closeQuietly(s);
                        listener.onConnectionStateChanged(CONNECTION_STATE_DISCONNECTED, CONNECTION_CHANGE_REASON_LOGIN_FAILURE);
                        // Every failure to reach or write to the relay is reported as
                        // LOGIN_ERR_TIMEOUT with the exception message as description, while the
                        // real SDK gives different codes for different causes.
                        fail(callback, LOGIN_ERR_TIMEOUT, String.valueOf(e.getMessage()));
                        return;
                    }
                    synchronized (LocalRtmClient.this) {
                        socket = s;
                    }
                    listener.onConnectionStateChanged(CONNECTION_STATE_CONNECTED, CONNECTION_CHANGE_REASON_LOGIN_SUCCESS);
                    if (callback != null) {
                        callback.onSuccess(null);
                    }
                    readLoop(s);
                }
            }, "rtm-standin").start();
        }

        private void readLoop(Socket s) {
            try {
                DataInputStream in = new DataInputStream(s.getInputStream());
                while (true) {
                    byte[] peer = new byte[in.readUnsignedShort()];
                    in.readFully(peer);
                    byte[] payload = new byte[in.readInt()];
                    in.readFully(payload);
                    // Every frame becomes a plain RtmMessage whatever its peer id; this client
                    // never raises the image, file, progress, token-expiry or peer-status
                    // callbacks that the real SDK can raise.
                    listener.onMessageReceived(new RtmMessage(payload), new String(peer, StandardCharsets.UTF_8));
                }
            } catch (IOException | RuntimeException e) {
                boolean wasOpen;
                synchronized (this) {
                    wasOpen = socket == s;
                    if (wasOpen) {
                        socket = null;
                    }
                }
                closeQuietly(s);
                if (wasOpen) {
                    listener.onConnectionStateChanged(CONNECTION_STATE_DISCONNECTED, CONNECTION_CHANGE_REASON_INTERRUPTED);
                }
            }
        }

        @Override
        public void logout(ResultCallback<Void> callback) {
            Socket s;
            synchronized (this) {
                s = socket;
                socket = null;
            }
            // Logout, like the argument checks in login, finishes on the caller's thread, so
            // listener and callback run before the call returns; the real SDK reports these
            // through its own callback thread.
            if (s == null) {
                fail(callback, LOGOUT_ERR_NOT_LOGGED_IN, "not logged in");
                return;
            }
            closeQuietly(s);
            listener.onConnectionStateChanged(CONNECTION_STATE_DISCONNECTED, CONNECTION_CHANGE_REASON_LOGOUT);
            if (callback != null) {
                callback.onSuccess(null);
            }
        }

        @Override
        public int setLogFilter(int filter) {
            logFilter = filter;
            return 0;
        }

        private static void writeFrame(DataOutputStream out, String peerId, byte[] payload) throws IOException {
            byte[] peer = peerId.getBytes(StandardCharsets.UTF_8);
            out.writeShort(peer.length);
            out.write(peer);
            out.writeInt(payload.length);
            out.write(payload);
            out.flush();
        }

        private static void fail(ResultCallback<Void> callback, int code, String description) {
            if (callback != null) {
                callback.onFailure(new ErrorInfo(code, description));
            }
        }

        private static void closeQuietly(Socket s) {
            try {
                s.close();
            } catch (IOException ignored) {
            }
        }
    }
}
