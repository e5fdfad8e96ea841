/*
 * Reads the running app's own versionCode from the package manager, returning 0 when the package
 * lookup fails.
 */
package com.briverel.hubsanlib.commonutils;

import android.content.Context;
import android.content.pm.PackageManager;

public class APKVersionCodeUtils {

    /** 当前应用的 versionCode，取不到时为 0 */
    public static long getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
