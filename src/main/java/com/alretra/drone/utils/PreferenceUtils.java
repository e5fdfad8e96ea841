/*
 * Every call gets the SharedPreferences file named by PreferencesUtils.FILE_NAME through the
 * application context, so any Context works and no handle is kept. Getters return the default when
 * the key is missing, and setters write with apply().
 */
package com.alretra.drone.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.alretra.drone.alretraDrone.api.bean.UserInfoResponse;
import com.alretra.drone.utils.preference.PreferencesUtils;

/**
 * Static access to the app's settings through a Context. It reads and writes the same file as
 * {@link PreferencesUtils}, so a value set here is seen there and the other way round.
 */
public class PreferenceUtils {

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PreferencesUtils.FILE_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getPrefBoolean(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }

    public static void setPrefBoolean(Context context, String key, boolean value) {
        // apply() updates memory at once and writes to disk in the background, so a following get
        // sees the new value before the file is written.
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static String getPrefString(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static void setPrefString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static int getPrefInt(Context context, String key, int defValue) {
        // Reading a key that was stored with another type throws ClassCastException instead of
        // returning the default.
        return prefs(context).getInt(key, defValue);
    }

    public static void setPrefInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static long getPrefLong(Context context, String key, long defValue) {
        return prefs(context).getLong(key, defValue);
    }

    public static void setSettingLong(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).apply();
    }

    /** The signed-in user, or null. */
    public static UserInfoResponse getPrefUserInfo(Context context) {
        // The context is not used; the user comes from the PreferencesUtils instance.
        return PreferencesUtils.getInstance().getPrefUserInfo();
    }
}
