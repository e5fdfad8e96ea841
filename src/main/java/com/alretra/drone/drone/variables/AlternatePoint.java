/*
 * Mutable holder for one alternate point: a batch number, an id, latitude and longitude as
 * doubles, and time and title as strings, each with a matching getter and setter. Fields are
 * package-private, so same-package classes can bypass the accessors. Unset fields read as 0, 0.0
 * or null.
 */
package com.alretra.drone.drone.variables;

public class AlternatePoint {

    int alternate_batch;
    int alternate_id;
    /**
     * Coordinates are stored exactly as given; no range check is made, so any double value is
     * accepted.
     */
    double alternate_lat, alternate_lon;
    /**
     * Time is kept as an unparsed string, so its format is whatever the caller supplies.
     */
    String alternate_time,alternate_title;


    public int getAlternate_batch() {
        return alternate_batch;
    }

    public int getAlternate_id() {
        return alternate_id;
    }

    public double getAlternate_lat() {
        return alternate_lat;
    }

    public double getAlternate_lon() {
        return alternate_lon;
    }

    public String getAlternate_time() {
        return alternate_time;
    }

    public String getAlternate_title() {
        return alternate_title;
    }

    public void setAlternate_batch(int alternate_batch) {
        this.alternate_batch = alternate_batch;
    }

    public void setAlternate_id(int alternate_id) {
        this.alternate_id = alternate_id;
    }

    public void setAlternate_lat(double alternate_lat) {
        this.alternate_lat = alternate_lat;
    }

    public void setAlternate_lon(double alternate_lon) {
        this.alternate_lon = alternate_lon;
    }

    public void setAlternate_time(String alternate_time) {
        this.alternate_time = alternate_time;
    }

    public void setAlternate_title(String alternate_title) {
        this.alternate_title = alternate_title;
    }
}
