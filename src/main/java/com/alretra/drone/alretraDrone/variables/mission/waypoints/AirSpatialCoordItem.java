/*
 * Shared base for AirMission items tied to one map position. It stores coordinate, altitude and
 * speed and builds the common MAVLink fields, which subclasses extend with their own command and
 * params. It also acts as its own single marker source for Mapbox point annotations. The marker
 * text is the item's mission number over its altitude, rebuilt as a bitmap on every build or
 * update.
 */
package com.alretra.drone.alretraDrone.variables.mission.waypoints;

import android.content.Context;

import com.MAVLink.common.msg_mission_item;
import com.alretra.drone.R;
import com.alretra.drone.alretraDrone.variables.mission.AirMarkerSource;
import com.alretra.drone.alretraDrone.variables.mission.AirMission;
import com.alretra.drone.alretraDrone.variables.mission.AirMissionItem;
import com.alretra.drone.fragments.markers.helpers.MarkerWithText;
import com.alretra.drone.helpers.units.Altitude;
import com.alretra.drone.helpers.units.Speed;
import com.mapbox.geojson.Point;
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation;
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A mission item at one place: map coordinate (longitude/latitude), altitude above the take-off
 * point and the speed flown to it. It is drawn as a numbered marker showing its altitude.
 */
public abstract class AirSpatialCoordItem extends AirMissionItem implements AirMarkerSource {

    /** MAV_FRAME_GLOBAL_RELATIVE_ALT. */
    static final short FRAME_GLOBAL_RELATIVE_ALT = 3;

    /**
     * A Mapbox Point, so longitude comes first when it is built with fromLngLat; basicItem reads
     * each axis out by name.
     */
    protected Point coordinate;
    protected Altitude altitude;
    protected Speed speed;

    public AirSpatialCoordItem(AirMission mission, Point coordinate, Altitude altitude, Speed speed) {
        super(mission);
        this.coordinate = coordinate;
        this.altitude = altitude;
        this.speed = speed;
    }

    public Point getCoordinate() { return coordinate; }
    public void setCoordinate(Point coordinate) { this.coordinate = coordinate; }
    public Altitude getAltitude() { return altitude; }
    public void setAltitude(Altitude altitude) { this.altitude = altitude; }
    public Speed getSpeed() { return speed; }
    public void setSpeed(Speed speed) { this.speed = speed; }
    /** Whether the aircraft takes a photo at this place: only a waypoint set to do so (AirWaypointh). */
    public boolean isAutoPhoto() { return false; }

    /** A mission item at this place: x latitude, y longitude (as the flight screens' upload check reads them), z altitude, param2 the speed. */
    protected msg_mission_item basicItem(int command) {
        msg_mission_item item = new msg_mission_item();
        item.command = command;
        item.frame = FRAME_GLOBAL_RELATIVE_ALT;
        // Latitude goes in x and longitude in y; AirWaypointh reads a received item back with the
        // same mapping, so both sides must change together.
        item.x = (float) coordinate.latitude();
        item.y = (float) coordinate.longitude();
        item.z = (float) altitude.valueInMeters();
        item.param2 = (float) speed.valueInMeters();
        // An autocontinue of 1 lets the aircraft move on to the next item without waiting for a
        // command.
        item.autocontinue = 1;
        return item;
    }

    @Override
    public List<Point> getPath() {
        return Collections.singletonList(coordinate);
    }

    @Override
    public List<AirMarkerSource> getMarkers() {
        // A new mutable list on each call, holding only this item, because the item is its own
        // marker source.
        List<AirMarkerSource> list = new ArrayList<>();
        list.add(this);
        return list;
    }

    private String label() {
        // Without a mission the marker label is empty rather than a number.
        return mission == null ? "" : String.valueOf(mission.getNumber(this));
    }

    @Override
    public PointAnnotationOptions build(Context context) {
        // Draggable, so the user can move the point on the map; the annotation is built from the
        // current coordinate and altitude.
        return new PointAnnotationOptions()
                .withPoint(coordinate)
                .withIconImage(MarkerWithText.getMarkerWithTextAndDetail(R.drawable.ic_wp_map, label(), altitude.toString(), context))
                .withDraggable(true);
    }

    @Override
    public void update(PointAnnotation marker, Context context) {
        // Both point and icon are set again, so a new coordinate, altitude or mission number all
        // reach the existing annotation.
        marker.setPoint(coordinate);
        marker.setIconImageBitmap(MarkerWithText.getMarkerWithTextAndDetail(R.drawable.ic_wp_map, label(), altitude.toString(), context));
    }
}
