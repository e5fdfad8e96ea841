/*
 * Recognises OPPO phones from the build's maker and brand strings.
 */
package com.elnotix.util;

import android.os.Build;

/**
 * Checks on the phone maker's system.
 */
public class OSUtils {

    /** True on OPPO phones (ColorOS), told by the maker or brand of the build. */
    public static boolean isOppo() {
        // A null field counts as empty, and the match ignores case, so "OPPO" and "oppo" both
        // match.
        String manufacturer = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER;
        String brand = Build.BRAND == null ? "" : Build.BRAND;
        return manufacturer.equalsIgnoreCase("oppo") || brand.equalsIgnoreCase("oppo");
    }
}
