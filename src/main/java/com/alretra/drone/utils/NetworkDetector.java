/*
 * The check is NetUtil.isConnected unchanged, so a null context gives false.
 */
package com.alretra.drone.utils;

import android.content.Context;

/** Whether the phone is online before an ad download is tried. */
public class NetworkDetector {

    public static boolean detect(Context context) {
        return NetUtil.isConnected(context);
    }
}
