/*
 * Holds one sample of time, latitude, longitude, battery level and signal value; the constructor
 * sets all five and the setters change each one alone.
 */
package com.elbeTro.utils;

public class MapDataBus {
    public MapDataBus(String time, String lat, String lon, int battery, long signal) {
        this.time = time;
        this.lat = lat;
        this.lon = lon;
        this.battery = battery;
        this.signal = signal;
    }

    public int getBattery() {
        return battery;
    }

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }

    public long getSignal() {
        return signal;
    }

    public String getTime() {
        return time;
    }

    public void setBattery(int battery) {
        this.battery = battery;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public void setSignal(long signal) {
        this.signal = signal;
    }

    public void setTime(String time) {
        this.time = time;
    }

    private String time;
    private int battery;
    private long signal;
    /**
     * Latitude and longitude are kept as strings, so callers must parse them before doing
     * arithmetic.
     */
    private String lat;
    private String lon;
}
