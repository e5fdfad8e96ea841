/*
 * Stores a speed in metres per second in Length's field and overrides only the text form, with one
 * decimal; for example, 4.26 gives "4.3 m/s".
 */
package com.alretra.drone.helpers.units;

import java.util.Locale;

/* 测量单位: a speed, kept as metres per second. */
public class Speed extends Length {

    /**
     * Container for a speed in meters per second.
     * @param speedInMetersPerSecond speed in meters per second
     */
    public Speed(double speedInMetersPerSecond) {
        super(speedInMetersPerSecond);
    }

    @Override
    public String toString() {
        return String.format(Locale.ENGLISH, "%2.1f m/s", valueInMeters());
    }
}
