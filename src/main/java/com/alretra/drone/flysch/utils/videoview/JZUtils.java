/*
 * Formats player times for the position and duration labels under the seek bar.
 */
package com.alretra.drone.flysch.utils.videoview;

import java.util.Locale;

/**
 * Helpers of the video player.
 */
public class JZUtils {

    /** A duration in milliseconds as "mm:ss", or "h:mm:ss" from one hour; "00:00" outside 0..24 h. */
    public static String stringForTime(long timeMs) {
        // Zero, negative and day-long-or-longer times all show as "00:00".
        if (timeMs <= 0 || timeMs >= 24 * 60 * 60 * 1000) {
            return "00:00";
        }
        // For example, 3,725,000 ms gives 3725 s, so seconds = 5, minutes = 62 % 60 = 2 and hours
        // = 1, which formats as "1:02:05". 125,000 ms gives "02:05" instead.
        long totalSeconds = timeMs / 1000;
        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        long hours = totalSeconds / 3600;
        if (hours > 0) {
            return String.format(Locale.ENGLISH, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.ENGLISH, "%02d:%02d", minutes, seconds);
    }
}
