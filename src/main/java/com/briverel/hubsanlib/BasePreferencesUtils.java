/*
 * Keeps one SharedPreferences wrapper for the current application context, opening the file
 * hubsanlib_prefs in private mode. getInstance compares the cached instance's context with
 * BaseApplication.getAppContext() and builds a new instance when they differ.
 */
package com.briverel.hubsanlib;

import android.content.Context;
import android.content.SharedPreferences;

import com.briverel.hubsanlib.baseapp.BaseApplication;

/**
 * 库的偏好设置（单例），与 SharePerUtils 读写同一个文件。
 */
public class BasePreferencesUtils {
    public static final String PREFS_NAME = "hubsanlib_prefs";
    /**
     * volatile, so a thread that sees a non-null instance also sees its fields already set.
     */
    private static volatile BasePreferencesUtils instance;
    private final Context context;
    private final SharedPreferences sp;

    private BasePreferencesUtils(Context context) {
        this.context = context;
        sp = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** 当前应用的偏好设置；进程中换了应用对象（如测试）时重新打开。 */
    public static BasePreferencesUtils getInstance() {
        Context app = BaseApplication.getAppContext();
        BasePreferencesUtils current = instance;
        if (current == null || current.context != app) {
            synchronized (BasePreferencesUtils.class) {
                current = instance;
                // Checked again inside the lock, so two threads racing here create only one
                // instance.
                if (current == null || current.context != app) {
                    current = new BasePreferencesUtils(app);
                    instance = current;
                }
            }
        }
        return current;
    }

    public boolean getBoolean(String key) {
        // A key that was never written reads as false.
        return sp.getBoolean(key, false);
    }
}
