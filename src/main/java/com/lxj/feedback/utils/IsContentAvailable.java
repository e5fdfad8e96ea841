/*
 * Asks the connectivity service for the active network and reports whether it is connected. A null
 * context, a missing service or no active network all answer false instead of throwing.
 */
package com.lxj.feedback.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network checks of the feedback screens.
 */
public class IsContentAvailable {

    /** True when some network is connected. */
    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
