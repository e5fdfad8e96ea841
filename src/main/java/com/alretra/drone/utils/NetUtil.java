/*
 * Asks ConnectivityManager for the active network and its capabilities; the instance method runs
 * the same check with the application as context.
 */
package com.alretra.drone.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import com.bridalor.application.AlretraApplication;

/** Whether the phone has a working network connection. */
public class NetUtil {

    /**
     * Each missing piece along the way (context, service, active network, capabilities) answers
     * false.
     */
    public static boolean isConnected(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        Network network = manager.getActiveNetwork();
        if (network == null) {
            return false;
        }
        NetworkCapabilities capabilities = manager.getNetworkCapabilities(network);
        // NET_CAPABILITY_INTERNET means the network claims it can reach the internet, not that any
        // server has answered.
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    /** Same check for the running application. */
    public boolean isNetWork() {
        return isConnected(AlretraApplication.getApplication());
    }
}
