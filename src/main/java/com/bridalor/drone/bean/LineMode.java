/*
 * Plain holder for straight-line mode data. The message handler stores the status and the drone's
 * latitude and longitude, and the flight screens read them back through the getters. Nothing here
 * validates or converts the values.
 */
package com.bridalor.drone.bean;

/**
 * Straight-line mode as the drone reports it: the status (command 252) and the drone's position
 * in degrees (carried in the battery message, type 1 or 2); ackStatus is the answer to a start request.
 */
public class LineMode {

    private int status;

    private int ackStatus;

    private double mLat;

    private double mLon;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getAckStatus() {
        return ackStatus;
    }

    public double getmLat() {
        return mLat;
    }

    public void setmLat(double mLat) {
        this.mLat = mLat;
    }

    public double getmLon() {
        return mLon;
    }

    public void setmLon(double mLon) {
        this.mLon = mLon;
    }
}
