/*
 * Answers two connectivity questions: whether any network is connected, and whether the current
 * WiFi's SSID starts with the drone prefix.
 */
package com.briverel.hubsanlib.commonutils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

/**
 * 网络状态。
 */
public class NetWorkUtils {
    /** 飞机图传 WiFi 的名称前缀 */
    private static final String DRONE_WIFI_PREFIX = "ALRETRA";

    /** 是否有可用网络 */
    public static boolean IsNetWorkEnable(Context context) {
        // A null context, or a missing system service, counts as no network.
        if (context == null) return false;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) return false;
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** 当前连接的是否为飞机的 WiFi */
    public static boolean isAlretraWifi(Context context) {
        if (context == null) return false;
        WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wm == null) return false;
        WifiInfo info = wm.getConnectionInfo();
        if (info == null || info.getSSID() == null) return false;
        // Android reports a named SSID wrapped in double quotes, which are removed first.
        // Upper-casing makes the match case-insensitive, since the prefix is already upper case.
        String ssid = info.getSSID().replace("\"", "");
        return ssid.toUpperCase().startsWith(DRONE_WIFI_PREFIX);
    }
}
