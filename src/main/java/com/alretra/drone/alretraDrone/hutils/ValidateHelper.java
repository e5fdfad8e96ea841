/*
 * Gives request code one place to ask whether the device is online, answering with
 * NetUtil.isConnected for the given context.
 */
package com.alretra.drone.alretraDrone.hutils;

import android.content.Context;

import com.alretra.drone.utils.NetUtil;

/** Checks made before a request goes out. */
public class ValidateHelper {

    /** Whether the phone has a network connection with internet. */
    public static boolean isNetworkAvailable(Context context) {
        return NetUtil.isConnected(context);
    }
}
