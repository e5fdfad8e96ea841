/*
 * Holder of one network name from the relay's scan list; the string is stored as given and cannot
 * be replaced.
 */
package com.bridalor.drone.bean;

/** One Wi-Fi network the relay found, as it lists it. */
public class RelayWifiItem {

    private final String relayWifiListItem;

    public RelayWifiItem(String relayWifiListItem) {
        this.relayWifiListItem = relayWifiListItem;
    }

    /** The network's name (SSID). */
    public String getRelayWifiListItem() {
        return relayWifiListItem;
    }
}
