/*
 * Holds the SSID and key the user picked for the relay to join, as plain strings that start empty.
 * There is no validation and no event; callers set and read them directly.
 */
package com.bridalor.drone.bean;

import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneVariable;

/** The Wi-Fi network the user chose for the relay to join, and its key. */
public class RelayList extends AlretraDroneVariable {

    private String relayerSSID = "";
    private String relayerKey = "";

    public RelayList(AlretraDrone myDrone) {
        super(myDrone);
    }

    public String getRelayerSSID() { return relayerSSID; }
    public void setRelayerSSID(String relayerSSID) { this.relayerSSID = relayerSSID; }
    public String getRelayerKey() { return relayerKey; }
    public void setRelayerKey(String relayerKey) { this.relayerKey = relayerKey; }
}
