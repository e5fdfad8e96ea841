/*
 * An altitude in metres; it adds nothing to Length, so it formats and compares as a Length.
 */
package com.alretra.drone.helpers.units;

/* 测量单位 */
public class Altitude extends Length {

    /**
     * Container for an altitude in meters.
     * @param altitudeInMeters altitude in meters
     */
    public Altitude(double altitudeInMeters) {
        super(altitudeInMeters);
    }
}
