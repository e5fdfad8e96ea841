/*
 * Forwards the connection check to NetUtil, so all callers share one test.
 */
package com.jpush;

import android.content.Context;

import com.alretra.drone.utils.NetUtil;

/** Network check used by the community screens before they call the server. */
public class ExampleUtil {

    public static boolean isConnected(Context context) {
        return NetUtil.isConnected(context);
    }
}
