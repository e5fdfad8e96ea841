/*
 * Stores seconds in Length's field, read back through valueInMeters, and prints whole seconds.
 * Example: 2.6 gives " 3 s", with a leading space from the width of 2.
 */
package com.alretra.drone.helpers.units;

import java.util.Locale;

/* 测量单位: a waiting time at a waypoint, kept in seconds. */
public class WaitTime extends Length {

    /**
     * Container for a waiting time.
     * @param waitTimeInSeconds time in seconds
     */
    public WaitTime(double waitTimeInSeconds) {
        super(waitTimeInSeconds);
    }

    @Override
    public String toString() {
        return String.format(Locale.ENGLISH, "%2.0f s", valueInMeters());
    }
}
