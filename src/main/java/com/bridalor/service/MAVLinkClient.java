/*
 * Routes outgoing MAVLink packets and raw bytes to whichever link is active and manages the
 * binding to the direct link's service. Every send checks USB first. While airConnectionStatus
 * reports USB, data is framed with type 3 and handed to ReceiveUSBData. Otherwise it goes to the
 * bound MAVLinkService's connection, and it is dropped if the service is not bound yet.
 * startDirectL must have bound the service before direct sends go anywhere, and stopBindService
 * undoes the binding.
 */
package com.bridalor.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.PowerManager;

import com.MAVLink.MAVLinkPacket;
import com.alretra.drone.usbmuxd.muxdprotocol.ReceiveUSBData;
import com.alretra.drone.usbmuxd.muxdprotocol.utils.CodeData;
import com.briverel.hubsanlib.commonutils.LogX;
import com.bridalor.application.AlretraApplication;
import com.bridalor.drone.AlretraDrone;

/**
 * The app's MAVLink link to the drone. Packets go over USB (framed for the remote controller) while
 * it is connected, otherwise over the direct line held by MAVLinkService. Received bytes of every
 * link end in MAVLinkReceiveClient.
 */
public class MAVLinkClient {
    /**
     * USB frame type of MAVLink data; DataEngine reads frames of this type as MAVLink too.
     */
    private static final int USB_MAVLINK = 3;

    private final AlretraDrone drone;
    private final Context context;
    private MAVLinkService service;
    private boolean isBind;
    private PowerManager.WakeLock wakeLock;

    /**
     * Binding is asynchronous. service stays null, and direct sends are dropped, until
     * onServiceConnected runs; that callback also opens the connection.
     */
    private final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            service = ((MAVLinkService.LocalBinder) binder).getService();
            service.connect();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Runs when the service's process goes away; clearing service makes sends fall silent
            // instead of using a reference to a service that is gone.
            service = null;
        }
    };

    public MAVLinkClient(AlretraDrone drone) {
        this.drone = drone;
        this.context = AlretraApplication.getApplication();
    }

    /**
     * Starts the direct line: binds MAVLinkService, which connects once bound; when already bound,
     * reconnects a dropped connection. The line's video (UDP, VideoSocketClient) starts with it
     * unless it is already being received.
     */
    public void startDirectL() {
        // The video socket is started before the bind check, so a repeat call also restarts video
        // if it had stopped, unless VideoSocketClient reports isReconneting.
        if (!VideoSocketClient.getInstance().isReconneting) VideoSocketClient.getInstance().startVideoUdop();
        if (isBind) {
            if (service != null) service.connect();
            return;
        }
        Intent intent = new Intent(context, MAVLinkService.class);
        // isBind records whether bindService accepted the request; if bindService returns false,
        // the next call tries to bind again.
        isBind = context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        LogX.e("MAVLinkClient startDirectL bind:" + isBind);
    }

    public void stopBindService() {
        VideoSocketClient.getInstance().stopVideoUdop();
        if (isBind) {
            // isBind is cleared first, so a second stop call skips unbindService.
            isBind = false;
            context.unbindService(serviceConnection);
            service = null;
        }
    }

    public void sendMavPacket(MAVLinkPacket packet) {
        sendMavPacketNon4G(packet);
    }

    public void sendMavPacketNon4G(MAVLinkPacket packet) {
        // USB takes priority whenever it is connected, even if the direct service is also bound.
        if (drone.airConnectionStatus.isUSBConnect()) {
            ReceiveUSBData.getInstance().receiveData(CodeData.usbSendData(packet, USB_MAVLINK));
        } else if (service != null) {
            service.getConnection().sendMavPacket(packet);
        }
    }

    /**
     * Packets for the remote controller or repeater travel on the same link as the others.
     */
    public void sendRelayPacker(MAVLinkPacket packet) {
        sendMavPacketNon4G(packet);
    }

    public void firmwareSendMavPacket(byte[] data) {
        sendBytes(data);
    }

    public void firmwareSendMavPacketV2(byte[] data) {
        sendBytes(data);
    }

    private void sendBytes(byte[] data) {
        if (drone.airConnectionStatus.isUSBConnect()) {
            ReceiveUSBData.getInstance().receiveData(CodeData.encodeData(data, USB_MAVLINK));
        } else if (service != null && service.getConnection().isConnected()) {
            service.getConnection().sendBuffer(data);
        }
    }

    /**
     * Bytes of MAVLink that arrived on a link outside this class (the USB bridge's UDP port).
     */
    public void dealUSBMAV(int source, byte[] data) {
        MAVLinkReceiveClient.getInstance().receiveData(source, data);
    }

    /**
     * Holds the CPU awake while the app is in front and lets it go in the background.
     */
    public void openOrCloseWakelock(boolean open) {
        if (open) {
            if (wakeLock == null) {
                PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
                wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "drone:mavlink");
            }
            // The lock is created once and reused. The isHeld checks keep acquire and release
            // balanced, so repeated open or close calls do not stack.
            if (!wakeLock.isHeld()) wakeLock.acquire();
        } else if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
    }
}
