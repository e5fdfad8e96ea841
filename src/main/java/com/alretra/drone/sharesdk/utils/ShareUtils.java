/*
 * Answers whether share-target apps are on the device by asking the package manager for their
 * package info.
 */
package com.alretra.drone.sharesdk.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import com.briverel.hubsanlib.baseapp.BaseApplication;

/**
 * Checks for the apps that shares go to.
 */
public class ShareUtils {

    /** Whether the app with this package name is installed. */
    public static boolean isAppInstalled(String packageName) {
        Context context = BaseApplication.getAppContext();
        // Before the application context exists, or for a null name, the answer is false rather
        // than an exception.
        if (context == null || packageName == null) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Whether any of these apps is installed. */
    public static boolean isValidClient(String[] packageNames) {
        // Stops at the first installed name. An empty array gives false, and a null array throws.
        for (String packageName : packageNames) {
            if (isAppInstalled(packageName)) {
                return true;
            }
        }
        return false;
    }
}
