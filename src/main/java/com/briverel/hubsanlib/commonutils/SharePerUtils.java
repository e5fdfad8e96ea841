/*
 * Static getters and setters over the preferences file named by BasePreferencesUtils, opened in
 * private mode through the application context.
 */
package com.briverel.hubsanlib.commonutils;

import android.content.Context;
import android.content.SharedPreferences;

import com.briverel.hubsanlib.BasePreferencesUtils;
import com.briverel.hubsanlib.baseapp.BaseApplication;

/**
 * 静态读写库的偏好文件（与 BasePreferencesUtils 同一个文件）。
 */
public class SharePerUtils {

    private static SharedPreferences sp() {
        return BaseApplication.getAppContext()
                .getSharedPreferences(BasePreferencesUtils.PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static void setSharedBoolean(String key, boolean value) {
        // apply() updates memory at once and writes to disk in the background, so a following get
        // already sees the new value.
        sp().edit().putBoolean(key, value).apply();
    }

    public static void setSharedInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public static int getSharedInt(String key, int defValue) {
        return sp().getInt(key, defValue);
    }
}
