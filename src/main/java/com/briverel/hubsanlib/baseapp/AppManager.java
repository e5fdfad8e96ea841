/*
 * Process-wide registry of live Activities, kept in a static stack behind a lazily created
 * singleton; finishActivity closes every registered Activity of one exact class.
 */
package com.briverel.hubsanlib.baseapp;

import android.app.Activity;

import java.util.Iterator;
import java.util.Stack;

/**
 * Activity 栈管理：BaseActivity 创建时加入、销毁时移除，可按类关闭。
 */
public class AppManager {
    private static final Stack<Activity> activityStack = new Stack<>();
    private static volatile AppManager instance;

    private AppManager() {
    }

    public static AppManager getAppManager() {
        if (instance == null) {
            synchronized (AppManager.class) {
                if (instance == null) {
                    instance = new AppManager();
                }
            }
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
        }
    }

    /** 关闭该类的所有 Activity */
    public void finishActivity(Class<?> cls) {
        // Removing through the iterator keeps the loop valid while entries are dropped.
        Iterator<Activity> it = activityStack.iterator();
        while (it.hasNext()) {
            Activity activity = it.next();
            // equals on the class matches only that exact class, not its subclasses.
            if (activity.getClass().equals(cls)) {
                it.remove();
                activity.finish();
            }
        }
    }
}
