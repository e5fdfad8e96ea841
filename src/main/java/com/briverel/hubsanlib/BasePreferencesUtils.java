package com.briverel.hubsanlib;

import android.content.Context;
import android.content.SharedPreferences;

import com.briverel.hubsanlib.baseapp.BaseApplication;

/**
 * 库的偏好设置（单例），与 SharePerUtils 读写同一个文件。
 */
public class BasePreferencesUtils {
    public static final String PREFS_NAME = "hubsanlib_prefs";
    private static volatile BasePreferencesUtils instance;
    private final SharedPreferences sp;

    private BasePreferencesUtils(Context context) {
        sp = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static BasePreferencesUtils getInstance() {
        if (instance == null) {
            synchronized (BasePreferencesUtils.class) {
                if (instance == null) {
                    instance = new BasePreferencesUtils(BaseApplication.getAppContext());
                }
            }
        }
        return instance;
    }

    public boolean getBoolean(String key) {
        return sp.getBoolean(key, false);
    }
}
