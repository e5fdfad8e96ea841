/*
 * Completes SpatialCoordItem with speed and wait time, both final and set only here; coordinate
 * and altitude go up to the parent, so one constructor call builds the whole item. No value is
 * checked or converted.
 */
package com.alretra.drone.drone.variables.mission.waypoints;

import com.alretra.drone.drone.variables.mission.Mission;
import com.alretra.drone.helpers.units.Altitude;
import com.alretra.drone.helpers.units.Speed;
import com.alretra.drone.helpers.units.WaitTime;
import com.amap.api.maps.model.LatLng;

/** A stored waypoint: where, how high, how fast to fly there and how long to stay. */
public class Waypoint extends SpatialCoordItem {

    private final Speed speed;
    private final WaitTime delay;

    public Waypoint(Mission mission, LatLng coordinate, Altitude altitude, Speed speed, WaitTime delay) {
        super(mission, coordinate, altitude);
        this.speed = speed;
        this.delay = delay;
    }
}
