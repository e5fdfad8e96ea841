/*
 * Tracks the relay (remote) link from its heartbeats and stores the version strings it reports.
 * Each heartbeat restarts a main-thread timer, marks the relay connected on airConnectionStatus
 * and unpacks the custom mode word. If no heartbeat arrives within the timeout, the timer fires
 * and marks the relay disconnected. Connection events fire only on a change:
 * ALRETRA_CONNECTION_RELAY on the first heartbeat after a gap, and ALRETRA_RELAY_DISCONNECTION on
 * timeout. ALRETRA_RELAYER_HEARTBEAT fires on every beat.
 */
package com.bridalor.drone.bean;

import android.os.Handler;
import android.os.Looper;

import com.MAVLink.common.msg_heartbeat;
import com.alretra.drone.alretraDrone.bean.Common;
import com.MAVLink.common.msg_param_value;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneInterfaces;
import com.bridalor.drone.AlretraDroneVariable;

/**
 * The remote (relay) side: its heartbeat and the versions it reports. The heartbeat's custom
 * mode carries bit0 USB linked, bit1 2.4G channel, bits 4-7 the frequency band, bits 8-15 the
 * network probe result. A heartbeat missing for {@link #RELAY_TIMEOUT_MS} marks the relay gone.
 */
public class RelayHeartBeat extends AlretraDroneVariable {

    static final long RELAY_TIMEOUT_MS = 3000;

    /**
     * Posting to the main looper runs the timeout on the UI thread, and a single shared Runnable
     * lets removeCallbacks cancel whichever one is pending.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable timeout = this::onHeartBeatLost;

    private String modelName = "";
    private String h501m_modelName = "";
    private String hardwareVer = "";
    private String softwareVer = "";
    private String remotoStickVer = "";
    private String remotoBaseVersion = "";
    private String wifiVersion = "";
    /** Seconds spent outside the allowed zone, counted by the flight screens. */
    private int outofZJTime;
    private boolean USBConected;
    private int isChannel2_4G;
    private int newRemoteFrequencyband = Common.NEW_REMOTE_FREQUENCY_BAND.NEW_FREQUENCY_BAND_UNKOWN.getValue();
    private int icmpNetWork;

    public RelayHeartBeat(AlretraDrone myDrone) {
        super(myDrone);
    }

    public void setRelayHeartBeat(msg_heartbeat msg) {
        // Cancelling and then reposting moves the deadline to 3 s after this beat, so beats
        // arriving more often than that keep pushing it out and it does not fire.
        handler.removeCallbacks(timeout);
        handler.postDelayed(timeout, RELAY_TIMEOUT_MS);
        // Read before it is set to true, so the connect event fires only on the transition from
        // disconnected to connected.
        boolean wasConnected = myDrone.airConnectionStatus.isRelayConnection();
        myDrone.airConnectionStatus.setRelayConnection(true);
        long mode = msg.custom_mode;
        USBConected = (mode & 0x01) != 0;
        // Example: custom_mode 0x0A53 gives USB linked (bit0 = 1), 2.4G channel 1, band 5 and
        // probe result 0x0A = 10.
        isChannel2_4G = (int) ((mode >> 1) & 0x01);
        int band = (int) ((mode >> 4) & 0x0f);
        // A band of 0 is ignored, so a beat without a band keeps the last stored value, and the
        // unknown default remains until a nonzero band is reported.
        if (band != 0) {
            newRemoteFrequencyband = band;
        }
        icmpNetWork = (int) ((mode >> 8) & 0xff);
        if (!wasConnected) {
            myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_CONNECTION_RELAY, CommonNotify.DEFAUL);
        }
        myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_RELAYER_HEARTBEAT, CommonNotify.DEFAUL);
    }

    private void onHeartBeatLost() {
        myDrone.airConnectionStatus.setRelayConnection(false);
        myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_RELAY_DISCONNECTION, CommonNotify.DEFAUL);
    }

    /**
     * One version value of the remote: param_id names it, param_value2 holds the text. The names
     * are matched in this order, first match wins.
     */
    public void setRelayerVersion(msg_param_value value) {
        // trim also strips trailing NUL padding, since it removes every character up to and
        // including the space character.
        String name = new String(value.param_id).trim();
        String str = new String(value.param_value2).trim();
        // Matching uses contains, so order matters: a name holding both StickVer and SoftwareVer
        // lands in remotoStickVer. A name that matches nothing changes no field but still fires
        // the version event.
        if (name.contains("ModelName")) {
            modelName = str;
            // The model name is stored in both fields.
            h501m_modelName = str;
        } else if (name.contains("HardwareVer")) {
            hardwareVer = str;
        } else if (name.contains("StickVer")) {
            remotoStickVer = str;
        } else if (name.contains("BaseVer") || name.contains("TotalVer")) {
            remotoBaseVersion = str;
        } else if (name.contains("WifiVer")) {
            wifiVersion = str;
        } else if (name.contains("SoftwareVer")) {
            softwareVer = str;
        }
        myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_RELAYER_VERSION_INFO, CommonNotify.DEFAUL);
    }

    /**
     * True once a stored band differs from the unknown default. Band 0 is never stored, so a relay
     * that reports no band keeps this false.
     */
    public boolean isSuportRemoteFrebandSwitch() {
        return newRemoteFrequencyband != Common.NEW_REMOTE_FREQUENCY_BAND.NEW_FREQUENCY_BAND_UNKOWN.getValue();
    }

    public String getModelName() { return modelName; }
    public void setModelName(String modelName) { this.modelName = modelName; }
    public String getH501m_modelName() { return h501m_modelName; }
    public void setH501m_modelName(String h501m_modelName) { this.h501m_modelName = h501m_modelName; }
    public String getHardwareVer() { return hardwareVer; }
    public void setHardwareVer(String hardwareVer) { this.hardwareVer = hardwareVer; }
    public String getSoftwareVer() { return softwareVer; }
    public void setSoftwareVer(String softwareVer) { this.softwareVer = softwareVer; }
    public String getRemotoStickVer() { return remotoStickVer; }
    public void setRemotoStickVer(String remotoStickVer) { this.remotoStickVer = remotoStickVer; }
    public String getRemotoBaseVersion() { return remotoBaseVersion; }
    public void setRemotoBaseVersion(String remotoBaseVersion) { this.remotoBaseVersion = remotoBaseVersion; }
    public String getWifiVersion() { return wifiVersion; }
    public void setWifiVersion(String wifiVersion) { this.wifiVersion = wifiVersion; }
    public int getOutofZJTime() { return outofZJTime; }
    public void setOutofZJTime(int outofZJTime) { this.outofZJTime = outofZJTime; }
    public boolean isUSBConected() { return USBConected; }
    public void setUSBConected(boolean USBConected) { this.USBConected = USBConected; }
    public int getIsChannel2_4G() { return isChannel2_4G; }
    public int getNewRemoteFrequencyband() { return newRemoteFrequencyband; }
    public int getIcmpNetWork() { return icmpNetWork; }
}
