/*
 * Adds a place to MissionItem for the items that have one; Waypoint builds on it. The constructor
 * stores both values as given, without checks, and subclasses read them directly.
 */
package com.alretra.drone.drone.variables.mission.waypoints;

import com.alretra.drone.drone.variables.mission.Mission;
import com.alretra.drone.drone.variables.mission.MissionItem;
import com.alretra.drone.helpers.units.Altitude;
import com.amap.api.maps.model.LatLng;

/** A stored mission item at one place: its coordinate and its altitude above the take-off point. */
public abstract class SpatialCoordItem extends MissionItem {

    protected LatLng coordinate;
    protected Altitude altitude;

    public SpatialCoordItem(Mission mission, LatLng coordinate, Altitude altitude) {
        super(mission);
        this.coordinate = coordinate;
        this.altitude = altitude;
    }
}
