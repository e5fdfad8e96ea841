/*
 * Plain holder of waypoint mode values. Each field keeps what the last report stored, and readers
 * get 0 until the first report arrives.
 */
package com.bridalor.drone.bean;

/**
 * Waypoint mode as the drone reports it (command 16: speed, index of the next waypoint, status).
 */
public class WaypointMode {

    private float speek;

    private int nextPoint;

    private int status;

    public float getSpeek() {
        return speek;
    }

    public void setSpeek(float speek) {
        this.speek = speek;
    }

    public int getNextPoint() {
        return nextPoint;
    }

    public void setNextPoint(int nextPoint) {
        this.nextPoint = nextPoint;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
