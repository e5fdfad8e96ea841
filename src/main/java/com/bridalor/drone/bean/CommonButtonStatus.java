/*
 * Holds screen state shared through the drone object: a duplicate-free list of open page numbers
 * guarded by this object's lock, some plain flags, and a remote check that asks the relay
 * heartbeat for its model name on each call.
 */
package com.bridalor.drone.bean;

import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneVariable;

import java.util.ArrayList;
import java.util.List;

/**
 * State shared between screens: which pages are open (0 the main table, 1 model selection,
 * 2 the flight screen), whether the HT009 Bluetooth remote is linked, whether the waypoint
 * history is shown and whether the relay's camera keys are being pressed.
 */
public class CommonButtonStatus extends AlretraDroneVariable {

    private final List<Integer> pageValues = new ArrayList<>();
    private boolean HT009IsConnection;
    private boolean waypointHistory;
    private boolean relayerCmaeraIsTouch;

    public CommonButtonStatus(AlretraDrone myDrone) {
        super(myDrone);
    }

    public synchronized void addPageValue(int page) {
        // The list stays free of duplicates, so a page opened twice needs only one delete.
        if (!pageValues.contains(page)) {
            pageValues.add(page);
        }
    }

    public synchronized void deletePageValue(int page) {
        // Boxing makes this remove by value, not by index. deletePageValue(2) drops page 2
        // wherever it sits, and a page not in the list is ignored.
        pageValues.remove(Integer.valueOf(page));
    }

    /** True when a remote that names itself (an "HT..." relay) is linked. */
    public boolean isCommRelayerName() {
        String model = myDrone.relayHeartBeat.getModelName();
        // A model name that is null, because none has been reported, counts as no named remote.
        return model != null && model.startsWith("HT");
    }

    public boolean isHT009IsConnection() { return HT009IsConnection; }
    public void setHT009IsConnection(boolean HT009IsConnection) { this.HT009IsConnection = HT009IsConnection; }
    public boolean isWaypointHistory() { return waypointHistory; }
    public void setWaypointHistory(boolean waypointHistory) { this.waypointHistory = waypointHistory; }
    public boolean isRelayerCmaeraIsTouch() { return relayerCmaeraIsTouch; }
    public void setRelayerCmaeraIsTouch(boolean relayerCmaeraIsTouch) { this.relayerCmaeraIsTouch = relayerCmaeraIsTouch; }
}
