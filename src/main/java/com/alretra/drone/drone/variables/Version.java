/*
 * Both helpers ask the PackageManager about the app's own package and turn a missing package into
 * a default value instead of throwing.
 */
package com.alretra.drone.drone.variables;

import android.content.Context;
import android.content.pm.PackageManager;

/** The app's own version. */
public class Version {

    /** The app's version name, "" when the package can't be read. */
    public static String getVersionNamse(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** The app's version code, 0 when the package can't be read. */
    public static int getVersionCode(Context context) {
        try {
            // getLongVersionCode() puts versionCodeMajor in the upper 32 bits; the int cast keeps
            // only the lower 32, the plain versionCode.
            return (int) context.getPackageManager().getPackageInfo(context.getPackageName(), 0).getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
