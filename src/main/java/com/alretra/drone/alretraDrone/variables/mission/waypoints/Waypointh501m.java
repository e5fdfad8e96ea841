/*
 * H501M waypoint that sends its stay time in param1 on top of the shared fields; every constructor
 * chains to the first one, which starts the real position at the coordinate.
 */
package com.alretra.drone.alretraDrone.variables.mission.waypoints;

import com.MAVLink.common.msg_mission_item;
import com.alretra.drone.alretraDrone.variables.mission.H501MMission;
import com.alretra.drone.helpers.units.Altitude;
import com.alretra.drone.helpers.units.Speed;
import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * An H501M waypoint (MAV_CMD_NAV_WAYPOINT, 16): where and how high to fly, how fast, and how long
 * to stay there (s); set on the map it also keeps the map rotation and the real (GPS) position.
 */
public class Waypointh501m extends H501MSpatialCoordItem {

    static final int MAV_CMD_NAV_WAYPOINT = 16;

    private double delay;
    private float rotate;
    private LatLng realLatLng;

    public Waypointh501m(H501MMission mission, LatLng coordinate, Altitude altitude, Speed speed, double delay) {
        super(mission, coordinate, altitude, speed);
        this.delay = delay;
        this.realLatLng = coordinate;
    }

    public Waypointh501m(H501MMission mission, LatLng coordinate, Altitude altitude, Speed speed, double delay,
                         Float rotate, LatLng realLatLng) {
        this(mission, coordinate, altitude, speed, delay);
        this.rotate = rotate == null ? 0f : rotate;
        this.realLatLng = realLatLng == null ? coordinate : realLatLng;
    }

    /** A waypoint read back from the aircraft (x longitude, y latitude, z altitude, param1 stay, param2 speed). */
    public Waypointh501m(msg_mission_item msg, H501MMission mission) {
        // LatLng takes y as latitude and x as longitude, the inverse of basicItem; rotation is not
        // in the message, so it reads back as 0 and the real position as the coordinate.
        this(mission, new LatLng(msg.y, msg.x), new Altitude(msg.z), new Speed(msg.param2), msg.param1);
    }

    /** param1 the stay time. */
    @Override
    public List<msg_mission_item> packMissionItem() {
        msg_mission_item item = basicItem(MAV_CMD_NAV_WAYPOINT);
        // Only the stay time is added; rotation and real position stay on the phone and are never
        // sent.
        item.param1 = (float) delay;
        List<msg_mission_item> list = new ArrayList<>();
        list.add(item);
        return list;
    }

    public double getDelay() {
        return delay;
    }
}
