/*
 * Counterpart of AirMissionItem for H501MMission, using AMap LatLng points and H501MMarkerManager
 * marker sources, with a single upload form and no detail panel.
 */
package com.alretra.drone.alretraDrone.variables.mission;

import com.MAVLink.common.msg_mission_item;
import com.alretra.drone.alretraDrone.view.waypoint.H501MMarkerManager;
import com.amap.api.maps.model.LatLng;

import java.util.List;

/**
 * One item of an H501MMission: the points it adds to the route drawn on the map, the markers it
 * shows and the MAVLink mission items it is sent as.
 */
public abstract class H501MMissionItem {

    /**
     * May be null; H501MSpatialCoordItem shows an empty marker label then.
     */
    protected H501MMission mission;

    public H501MMissionItem(H501MMission mission) {
        this.mission = mission;
    }

    public abstract List<msg_mission_item> packMissionItem();

    public abstract List<LatLng> getPath();

    public abstract List<H501MMarkerManager.MarkerSource> getMarkers();
}
