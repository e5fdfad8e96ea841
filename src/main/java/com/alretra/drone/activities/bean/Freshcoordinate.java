/*
 * Plain mutable pair with both values defaulting to 0.0; each setter writes one field, so a reader
 * between the two calls sees a new lat with the old lon.
 */
package com.alretra.drone.activities.bean;

/**
 * Last fresh coordinate of the aircraft, kept by the application; 0/0 means none yet.
 */
public class Freshcoordinate {

    private double lat;
    private double lon;

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }
}
