/*
 * Builds a file name from the current local time, to the second, followed by the contact with
 * characters unfit for file names replaced.
 */
package com.lxj.feedback.operatingFile;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Names feedback files: "yyyyMMddHHmmss-<contact>.txt", so the list can read the date back from
 * the name (the part before the first "-").
 */
public class FileNamed {

    public String nameByTime(String contact) {
        String time = new SimpleDateFormat("yyyyMMddHHmmss", Locale.ENGLISH).format(new Date());
        // Backslash, slash, colon, star, question mark, quote, angle brackets, pipe and whitespace
        // each become "_". For example, "a b/c" becomes "a_b_c". A null contact leaves the part
        // after "-" empty.
        String who = contact == null ? "" : contact.replaceAll("[\\\\/:*?\"<>|\\s]", "_");
        return time + "-" + who + ".txt";
    }
}
