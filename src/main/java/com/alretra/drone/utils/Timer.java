/*
 * Turns a count of seconds into a clock string.
 */
package com.alretra.drone.utils;

import java.util.Locale;

/** Formats play times. */
public class Timer {

    /** Seconds as "mm:ss", or "hh:mm:ss" from one hour on; negative counts as 0. */
    public static String secToTimeInt(int time) {
        if (time <= 0) {
            return "00:00";
        }
        int hour = time / 3600;
        // E.g. 3725 s gives hour 1, minute 2 and second 5, so "01:02:05"; 125 s gives "02:05".
        int minute = time % 3600 / 60;
        int second = time % 60;
        if (hour > 0) {
            // Locale.US keeps ASCII digits whatever the phone's language.
            return String.format(Locale.US, "%02d:%02d:%02d", hour, minute, second);
        }
        return String.format(Locale.US, "%02d:%02d", minute, second);
    }
}
