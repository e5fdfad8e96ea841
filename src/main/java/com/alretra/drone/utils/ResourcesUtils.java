/*
 * Maps drawable names to resource ids.
 */
package com.alretra.drone.utils;

import android.content.Context;
import android.text.TextUtils;

import java.util.Locale;

/** Looks resources up by name. */
public class ResourcesUtils {

    /** The id of the drawable with this name (lower case), 0 when there is none. */
    public static int getDrableId(Context context, String name) {
        if (context == null || TextUtils.isEmpty(name)) {
            return 0;
        }
        // The name is lower-cased with the ROOT locale, so "Flag_US" finds flag_us whatever the
        // phone's language; getIdentifier returns 0 when nothing matches.
        return context.getResources().getIdentifier(name.toLowerCase(Locale.ROOT), "drawable", context.getPackageName());
    }
}
