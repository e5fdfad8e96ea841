/*
 * On each connectivity broadcast, the drone's wifiConnection flag is recomputed and a connection
 * or disconnection event is raised. On API 23 and above, only an active network with Wi-Fi
 * transport counts as connected. Below API 23, any connected active network counts, mobile data
 * included. Both branches set the flag before notifying, so listeners read the new value.
 */
package com.alretra.drone.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

import com.alretra.drone.AlretraDroneApplication;
import com.bridalor.application.AlretraApplication;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneInterfaces;
import com.bridalor.drone.bean.CommonNotify;

public class NetBroadcastReceiver extends BroadcastReceiver {

    private AlretraDroneApplication application;
    private AlretraDrone drone;

    @Override
    public void onReceive(Context context, Intent intent) {
        // These fields are re-read on every broadcast rather than kept from construction.
        application = (AlretraDroneApplication) AlretraApplication.getApplication();
        drone = application.drone;
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (Build.VERSION.SDK_INT >= 23) {
            NetworkCapabilities networkCapabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
            // Null capabilities (for example, with no active network) is treated as a
            // disconnection.
            if (networkCapabilities != null && networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                application.drone.netWorkUtil.wifiConnection = true;
                drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_NETWORK_CONNECTION, CommonNotify.DEFAUL);
            } else {
                application.drone.netWorkUtil.wifiConnection = false;
                drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_NETWORK_DISCONNECTION, CommonNotify.DEFAUL);
            }
        } else {
            // The older API is not checked for transport type, so a mobile connection also sets
            // wifiConnection to true here.
            NetworkInfo networkInfo = manager.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isConnected()) {
                application.drone.netWorkUtil.wifiConnection = true;
                drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_NETWORK_CONNECTION, CommonNotify.DEFAUL);
            } else {
                application.drone.netWorkUtil.wifiConnection = false;
                drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_NETWORK_DISCONNECTION, CommonNotify.DEFAUL);
            }
        }

    }
}
