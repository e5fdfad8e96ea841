/*
 * Android bound service that owns one MAVLinkSocketConnectionTemp, created in onCreate with the
 * service as its listener. A client binds, gets the service through LocalBinder, and calls
 * connect, which starts the socket only when it is not already connected. Decoded messages arrive
 * in onReceiveMessage and go to MAVLinkReceiveClient.dispatch, skipping the byte parser. The
 * connect and disconnect callbacks only log.
 */
package com.bridalor.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.MAVLink.Messages.MAVLinkMessage;
import com.briverel.hubsanlib.commonutils.LogX;

/**
 * Holds the direct-line connection to the drone (MAVLinkSocketConnectionTemp, which needs a
 * Context that listens to it) for as long as MAVLinkClient is bound. Received messages go through
 * MAVLinkReceiveClient like those of the other links.
 */
public class MAVLinkService extends Service implements MAVLinkSocketConnectionTemp.MavLinkSocketConnectionListener {

    private MAVLinkSocketConnectionTemp connection;

    public class LocalBinder extends Binder {
        public MAVLinkService getService() {
            // Returns this very service instance, which works only for a binder used inside the
            // same process.
            return MAVLinkService.this;
        }
    }

    private final IBinder binder = new LocalBinder();

    @Override
    public void onCreate() {
        super.onCreate();
        // The connected flag is static: a new connection has no socket until it connects.
        MAVLinkSocketConnectionTemp.connected = false;
        connection = new MAVLinkSocketConnectionTemp(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * Opens the connection unless it is already up.
     */
    public void connect() {
        // A second call while the connection reports itself connected starts nothing.
        if (!connection.isConnected()) {
            connection.startSocketConnection();
        }
    }

    public MAVLinkSocketConnectionTemp getConnection() {
        return connection;
    }

    @Override
    public void onConnecct() {
        LogX.e("MAVLinkService direct line connected");
    }

    @Override
    public void onDisconnect() {
        LogX.e("MAVLinkService direct line disconnected");
    }

    @Override
    public void onReceiveMessage(MAVLinkMessage mavLinkMessage) {
        // The message has already been decoded by the connection, so it joins the shared path at
        // dispatch and reaches the handler on the main thread.
        MAVLinkReceiveClient.getInstance().dispatch(mavLinkMessage);
    }
}
