/*
 * Holds link flags that other drone code writes and reads. It only stores values and sends no
 * events, so whoever changes a flag must notify listeners. The aircraft flag is set on every
 * aircraft heartbeat and cleared when heartbeats stop. isRepeaterConnection reads the same relay
 * flag as isRelayConnection.
 */
package com.bridalor.drone.bean;

import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneVariable;

/**
 * Which links are up: the aircraft, the relay (remote), the USB cable, and how the phone reaches
 * the aircraft (connectionType: 0 Wi-Fi, 1 through the remote).
 */
public class AirConnectionStatus extends AlretraDroneVariable {

    private boolean airConnection;
    private boolean relayConnection;
    private boolean USBConnect;
    private boolean receiveBSSID;
    private boolean relayControl;
    /**
     * Starts at 0, so the phone counts as reaching the aircraft over Wi-Fi until a caller sets 1.
     */
    private int connectionType;

    public AirConnectionStatus(AlretraDrone myDrone) {
        super(myDrone);
    }

    /**
     * isAirConnection and getAirConnection return the same field and are interchangeable.
     */
    public boolean isAirConnection() { return airConnection; }
    public boolean getAirConnection() { return airConnection; }
    public void setAirConnection(boolean airConnection) { this.airConnection = airConnection; }

    public boolean isRelayConnection() { return relayConnection; }
    public void setRelayConnection(boolean relayConnection) { this.relayConnection = relayConnection; }

    /** The relay link seen from the repeater side: up while the relay heartbeat is. */
    public boolean isRepeaterConnection() { return relayConnection; }

    public boolean isUSBConnect() { return USBConnect; }
    public void setUSBConnect(boolean USBConnect) { this.USBConnect = USBConnect; }

    public boolean isReceiveBSSID() { return receiveBSSID; }
    public boolean getReceiveBSSID() { return receiveBSSID; }
    public void setReceiveBSSID(boolean receiveBSSID) { this.receiveBSSID = receiveBSSID; }

    public boolean getRelayControl() { return relayControl; }
    public void setRelayControl(boolean relayControl) { this.relayControl = relayControl; }

    public int getConnectionType() { return connectionType; }
    public void setConnectionType(int connectionType) { this.connectionType = connectionType; }
}
