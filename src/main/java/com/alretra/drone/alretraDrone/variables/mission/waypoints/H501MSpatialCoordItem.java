/*
 * Base for H501MMission items at one position, drawn on an AMap map. It keeps coordinate, altitude
 * and speed and fills the shared MAVLink fields for subclasses to extend. It is also its own
 * single marker source, whose icon shows its mission number over its altitude and is rebuilt on
 * every build or update. Altitude and speed have no setters here, so only the coordinate changes
 * after construction.
 */
package com.alretra.drone.alretraDrone.variables.mission.waypoints;

import android.content.Context;

import com.MAVLink.common.msg_mission_item;
import com.alretra.drone.R;
import com.alretra.drone.alretraDrone.variables.mission.H501MMission;
import com.alretra.drone.alretraDrone.variables.mission.H501MMissionItem;
import com.alretra.drone.alretraDrone.view.waypoint.H501MMarkerManager;
import com.alretra.drone.fragments.markers.helpers.MarkerWithText;
import com.alretra.drone.helpers.units.Altitude;
import com.alretra.drone.helpers.units.Speed;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * An H501M mission item at one place: coordinate, altitude above the take-off point and the
 * speed flown to it. It is drawn as a draggable numbered marker showing its altitude.
 */
public abstract class H501MSpatialCoordItem extends H501MMissionItem implements H501MMarkerManager.MarkerSource {

    /** MAV_FRAME_GLOBAL_RELATIVE_ALT. */
    static final short FRAME_GLOBAL_RELATIVE_ALT = 3;

    /**
     * An AMap LatLng, which is constructed latitude first.
     */
    protected LatLng coordinate;
    protected Altitude altitude;
    protected Speed speed;

    public H501MSpatialCoordItem(H501MMission mission, LatLng coordinate, Altitude altitude, Speed speed) {
        super(mission);
        this.coordinate = coordinate;
        this.altitude = altitude;
        this.speed = speed;
    }

    public LatLng getCoordinate() {
        return coordinate;
    }

    public void setCoordinate(LatLng coordinate) {
        this.coordinate = coordinate;
    }

    public Altitude getAltitude() {
        return altitude;
    }

    public Speed getSpeed() {
        return speed;
    }

    /** A mission item at this place: x longitude, y latitude, z altitude, param2 the speed. */
    protected msg_mission_item basicItem(int command) {
        msg_mission_item item = new msg_mission_item();
        item.command = command;
        item.frame = FRAME_GLOBAL_RELATIVE_ALT;
        // Longitude goes in x and latitude in y, the reverse of AirSpatialCoordItem; Waypointh501m
        // reads messages back with the same mapping, so both must change together.
        item.x = (float) coordinate.longitude;
        item.y = (float) coordinate.latitude;
        item.z = (float) altitude.valueInMeters();
        item.param2 = (float) speed.valueInMeters();
        // An autocontinue of 1 lets the aircraft go on to the next item unprompted.
        item.autocontinue = 1;
        return item;
    }

    @Override
    public List<LatLng> getPath() {
        return Collections.singletonList(coordinate);
    }

    @Override
    public List<H501MMarkerManager.MarkerSource> getMarkers() {
        List<H501MMarkerManager.MarkerSource> list = new ArrayList<>();
        list.add(this);
        return list;
    }

    private String label() {
        // With no mission the marker label is empty.
        return mission == null ? "" : String.valueOf(mission.getNumber(this));
    }

    @Override
    public MarkerOptions build(Context context) {
        // Anchored at its centre so the icon's middle sits on the point, and draggable so the item
        // can be moved on the map.
        return new MarkerOptions()
                .position(coordinate)
                .draggable(true)
                .anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.fromBitmap(
                        MarkerWithText.getMarkerWithTextAndDetail(R.drawable.ic_wp_map, label(), altitude.toString(), context)));
    }

    @Override
    public void update(Marker marker, Context context) {
        // Position and icon are both reset, so a moved point, a new altitude or a new mission
        // number all show on the existing marker.
        marker.setPosition(coordinate);
        marker.setIcon(BitmapDescriptorFactory.fromBitmap(
                MarkerWithText.getMarkerWithTextAndDetail(R.drawable.ic_wp_map, label(), altitude.toString(), context)));
    }
}
