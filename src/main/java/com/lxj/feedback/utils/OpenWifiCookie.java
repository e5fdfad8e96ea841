/*
 * Checks whether the device has a usable network, and if not, opens the system settings screen so
 * the user can connect.
 */
package com.lxj.feedback.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;

public class OpenWifiCookie {
    /**
     * Returns true when usable; on false the settings screen has already been launched, so callers
     * need not open it again.
     */
    public boolean openWifiCookie(Activity activity){
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // From Android M on, the network must be VALIDATED (confirmed internet access), which is
        // stricter than the older check below that only requires a connected network.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            NetworkCapabilities nc = cm.getNetworkCapabilities(cm.getActiveNetwork());
            if(nc != null && nc.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)){
                return true;
            }else{
                openWifiActivity(activity);
                return false;
            }
        }else{
            NetworkInfo info = cm.getActiveNetworkInfo();
            if(info == null || !info.isConnected()){
                openWifiActivity(activity);
                return false;
            }else{
                return true;
            }
        }
    }

    public void openWifiActivity(Activity activity){
        // Opens the general settings screen rather than the Wi-Fi page.
        activity.startActivity(new Intent(Settings.ACTION_SETTINGS));
    }
}
