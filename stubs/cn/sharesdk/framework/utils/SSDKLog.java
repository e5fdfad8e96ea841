// Stand-in for ShareSDK (MobTech, cn.sharesdk), which no registry serves: the SDK's log, written to
// logcat under the tag "ShareSDK".
package cn.sharesdk.framework.utils;

import android.util.Log;

public class SSDKLog {
    private static final SSDKLog INSTANCE = new SSDKLog();

    public static SSDKLog b() {
        return INSTANCE;
    }

    public void d(Object message) {
        if (message instanceof Throwable) {
            Log.d("ShareSDK", "", (Throwable) message);
        } else {
            Log.d("ShareSDK", String.valueOf(message));
        }
    }
}
