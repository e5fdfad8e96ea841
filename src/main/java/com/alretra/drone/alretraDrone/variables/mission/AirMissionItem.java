/*
 * Base of every item in an AirMission: it keeps the owning mission, and each subclass turns itself
 * into two upload forms of MAVLink items plus the route points and marker sources drawn for it.
 * The detail panel is built from the item itself, so every subclass gets one without extra code.
 */
package com.alretra.drone.alretraDrone.variables.mission;

import com.MAVLink.common.msg_mission_item;
import com.alretra.drone.alretraDrone.view.waypoint.MissionDetailFragment;
import com.mapbox.geojson.Point;

import java.util.List;

/**
 * One item of an AirMission: what it adds to the route drawn on the map, the markers it shows
 * and the MAVLink mission items it is sent as.
 */
public abstract class AirMissionItem {

    /**
     * May be null; AirSpatialCoordItem checks for that before asking the mission for a number.
     */
    protected AirMission mission;

    public AirMissionItem(AirMission mission) {
        this.mission = mission;
    }

    public AirMission getMission() {
        return mission;
    }

    /** The item as sent by the history upload. */
    public abstract List<msg_mission_item> packMissionItem();

    /** The item as sent by the new-mode upload. */
    public abstract List<msg_mission_item> packMissionItemNew();

    /** The points it adds to the drawn route. */
    public abstract List<Point> getPath();

    /** The markers it shows on the map. */
    public abstract List<AirMarkerSource> getMarkers();

    /** The panel that shows this item's details beside the map. */
    public MissionDetailFragment getDetailFragment() {
        return MissionDetailFragment.newInstance(this);
    }
}
