/*
 * Constructors chain down to the five-argument one, which sets the stay time and starts the real
 * position equal to the coordinate; the other constructors then fill their extra fields. Each
 * upload method emits exactly one MAVLink item from basicItem, and the two forms differ only in
 * param4 (heading versus zero).
 */
package com.alretra.drone.alretraDrone.variables.mission.waypoints;

import com.MAVLink.common.msg_mission_item;
import com.alretra.drone.alretraDrone.variables.mission.AirMission;
import com.alretra.drone.helpers.units.Altitude;
import com.alretra.drone.helpers.units.Speed;
import com.mapbox.geojson.Point;

import java.util.ArrayList;
import java.util.List;

/**
 * A waypoint (MAV_CMD_NAV_WAYPOINT, 16): where and how high to fly, how fast, how long to stay
 * (s), the heading (yaw, degrees) and gimbal pitch to take there, whether to take a picture, the
 * map rotation it was set with, its real (GPS) position and an optional point of interest.
 */
public class AirWaypointh extends AirSpatialCoordItem {

    static final int MAV_CMD_NAV_WAYPOINT = 16;

    private double delay;
    private double yaw;
    private int gimbalAngle;
    private boolean autoPhoto;
    private float rotate;
    /**
     * Set only by the constructors and never by setCoordinate, so it keeps the first coordinate
     * after the point is moved.
     */
    private Point realPoint;
    /**
     * Stays null unless the map constructor received one.
     */
    private Point focus;

    public AirWaypointh(AirMission mission, Point coordinate, Altitude altitude, Speed speed, double delay) {
        super(mission, coordinate, altitude, speed);
        this.delay = delay;
        this.realPoint = coordinate;
    }

    /**
     * Takes heading and gimbal before the stay time, while the saved-form constructor takes the
     * stay time first; both values are doubles, so swapped arguments still compile.
     */
    public AirWaypointh(AirMission mission, Point coordinate, Altitude altitude, Speed speed, double yaw, int gimbalAngle, double delay) {
        this(mission, coordinate, altitude, speed, delay);
        this.yaw = yaw;
        this.gimbalAngle = gimbalAngle;
    }

    /** Set on the map with the map's rotation and a point of interest (either may be null). */
    public AirWaypointh(AirMission mission, Point coordinate, Altitude altitude, Speed speed, double yaw, int gimbalAngle,
                        double delay, Float rotate, Point focus) {
        this(mission, coordinate, altitude, speed, yaw, gimbalAngle, delay);
        this.rotate = rotate == null ? 0f : rotate;
        this.focus = focus;
    }

    /** As saved: stay time, heading, gimbal pitch and auto photo. */
    public AirWaypointh(AirMission mission, Point coordinate, Altitude altitude, Speed speed, double delay, double yaw,
                        int gimbalAngle, boolean autoPhoto) {
        // Only this constructor and the copy constructor set autoPhoto; the others leave it false.
        this(mission, coordinate, altitude, speed, delay);
        this.yaw = yaw;
        this.gimbalAngle = gimbalAngle;
        this.autoPhoto = autoPhoto;
    }

    /** A copy of another waypoint's values. */
    public AirWaypointh(AirMission mission, Point coordinate, Altitude altitude, Speed speed, double delay, float rotate,
                        double yaw, int gimbalAngle, boolean autoPhoto) {
        this(mission, coordinate, altitude, speed, delay, yaw, gimbalAngle, autoPhoto);
        this.rotate = rotate;
    }

    /** A waypoint read back from the aircraft (x latitude, y longitude, z altitude, param1 stay, param2 speed, param4 yaw). */
    public AirWaypointh(msg_mission_item msg, AirMission mission) {
        // fromLngLat takes y as longitude and x as latitude, the inverse of basicItem. Gimbal,
        // auto photo, rotation and focus are not in the message, so they come back as 0, false, 0
        // and null.
        this(mission, Point.fromLngLat(msg.y, msg.x), new Altitude(msg.z), new Speed(msg.param2), msg.param1);
        this.yaw = msg.param4;
    }

    /** param1 stay time, param2 speed, param4 heading. */
    @Override
    public List<msg_mission_item> packMissionItem() {
        msg_mission_item item = basicItem(MAV_CMD_NAV_WAYPOINT);
        // The stay time rides in param1 and the heading in param4, both narrowed to float; gimbal
        // angle and auto photo are not sent in this item.
        item.param1 = (float) delay;
        item.param4 = (float) yaw;
        List<msg_mission_item> list = new ArrayList<>();
        list.add(item);
        return list;
    }

    /** The new-mode upload: param4 is the turn radius, 0 (the aircraft stops at the waypoint). */
    @Override
    public List<msg_mission_item> packMissionItemNew() {
        msg_mission_item item = basicItem(MAV_CMD_NAV_WAYPOINT);
        item.param1 = (float) delay;
        item.param4 = 0f;
        List<msg_mission_item> list = new ArrayList<>();
        list.add(item);
        return list;
    }

    public double getDelay() { return delay; }
    public void setDelay(double delay) { this.delay = delay; }
    public double getYaw() { return yaw; }
    public void setYaw(double yaw) { this.yaw = yaw; }
    public int getGimbalAngle() { return gimbalAngle; }
    public void setGimbalAngle(int gimbalAngle) { this.gimbalAngle = gimbalAngle; }
    /**
     * Overrides the base class, which answers false for every other kind of item.
     */
    public boolean isAutoPhoto() { return autoPhoto; }
    public void setAutoPhoto(boolean autoPhoto) { this.autoPhoto = autoPhoto; }
    public float getRotate() { return rotate; }
    public Point getRealPoint() { return realPoint; }
    public Point getFocus() { return focus; }
}
