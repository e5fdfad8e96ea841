/*
 * Keeps the aircraft's latest GPS state: fix type and satellite count decide isGpsSignalGood, fix
 * type and position decide isVirtualPosition, and three counts are copied raw from GPS_RAW_INT.
 * Only the satellite-count and position setters send events, so the fix type a position listener
 * reads is whatever was stored last.
 */
package com.bridalor.drone.bean;

import com.MAVLink.common.msg_gps_raw_int;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneInterfaces;
import com.bridalor.drone.AlretraDroneVariable;

/**
 * The aircraft's GPS: fix type (GPS_RAW_INT fix_type: 0-1 none, 2 2D, 3+ 3D), satellites,
 * position, and the satellite counts per signal class the aircraft reports in eph/vel/cog.
 */
public class AirGPS extends AlretraDroneVariable {

    /** Satellites needed, with a 3D fix, for the signal to count as good. */
    public static final int GOOD_SATELLITES = 6;

    private int gpsSignalStatus;
    private int gpsNumber;
    private double airLat;
    private double airLon;
    private int count1;
    private int count2;
    private int count3;

    public AirGPS(AlretraDrone myDrone) {
        super(myDrone);
    }

    public boolean isGpsSignalGood() {
        // Both conditions must hold: fix 3 with 6 satellites is good, but fix 3 with 5 satellites
        // or fix 2 with 10 is not.
        return gpsSignalStatus >= 3 && gpsNumber >= GOOD_SATELLITES;
    }

    /** A position reported while there is no fix is the aircraft's estimate, not a GPS fix. */
    public boolean isVirtualPosition() {
        // A position of exactly 0,0 counts as none, so fix 1 at 0,0 gives false while fix 1
        // anywhere else gives true.
        return gpsSignalStatus < 2 && (airLat != 0.0 || airLon != 0.0);
    }

    public void setGpsSignalStatus(int gpsSignalStatus) {
        this.gpsSignalStatus = gpsSignalStatus;
    }

    public void setGpsNumber(int gpsNumber) {
        // The event goes out only on a change. The count starts at 0, so a first report of 0 sends
        // nothing.
        if (this.gpsNumber != gpsNumber) {
            this.gpsNumber = gpsNumber;
            myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_GPS_NUMBER, gpsNumber);
        }
    }

    public void setAirLatLon(double lat, double lon) {
        // Both values are stored before the events go out, so listeners read the new position.
        // Both events are sent on every call, even if the position did not change.
        airLat = lat;
        airLon = lon;
        myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_LAT_LON, CommonNotify.DEFAUL);
        myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_AIR_GPS, CommonNotify.DEFAUL);
    }

    public void setCounts(msg_gps_raw_int msg) {
        count1 = msg.eph;
        count2 = msg.vel;
        count3 = msg.cog;
    }

    public int getGpsSignalStatus() { return gpsSignalStatus; }
    public int getGpsNumber() { return gpsNumber; }
    public double getAirLat() { return airLat; }
    public double getAirLon() { return airLon; }
    public int getCount1() { return count1; }
    public int getCount2() { return count2; }
    public int getCount3() { return count3; }
}
