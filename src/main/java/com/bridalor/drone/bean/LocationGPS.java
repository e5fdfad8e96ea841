/*
 * Shared store of position-related values on the drone object. It has no logic: other classes
 * write and read every field through the accessors. GpsManager writes locationLat and locationLon
 * on each phone fix. differenceLat, differenceLon, testGPS and airUpFlyPoint stay at their
 * defaults (0 and false) until some caller sets them.
 */
package com.bridalor.drone.bean;

import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneVariable;

/**
 * The phone's own position (what the map shows as "me"), the offset between the map's and the
 * GPS's coordinate systems, whether the GPS test passed and whether the take-off point is set.
 */
public class LocationGPS extends AlretraDroneVariable {

    private double locationLat;
    private double locationLon;
    /**
     * The map-to-GPS offset as the caller stores it; nothing here applies it to a position.
     */
    private double differenceLat;
    private double differenceLon;
    private boolean testGPS;
    private boolean airUpFlyPoint;

    public LocationGPS(AlretraDrone myDrone) {
        super(myDrone);
    }

    public double getLocationLat() { return locationLat; }
    public void setLocationLat(double locationLat) { this.locationLat = locationLat; }
    public double getLocationLon() { return locationLon; }
    public void setLocationLon(double locationLon) { this.locationLon = locationLon; }
    public double getDifferenceLat() { return differenceLat; }
    public void setDifferenceLat(double differenceLat) { this.differenceLat = differenceLat; }
    public double getDifferenceLon() { return differenceLon; }
    public void setDifferenceLon(double differenceLon) { this.differenceLon = differenceLon; }
    public boolean isTestGPS() { return testGPS; }
    public void setTestGPS(boolean testGPS) { this.testGPS = testGPS; }
    public boolean isAirUpFlyPoint() { return airUpFlyPoint; }
    public void setAirUpFlyPoint(boolean airUpFlyPoint) { this.airUpFlyPoint = airUpFlyPoint; }
}
