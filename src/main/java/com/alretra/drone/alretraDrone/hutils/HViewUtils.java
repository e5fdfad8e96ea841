/*
 * Reads the screen size two ways: the real display metrics cover the whole panel, and the resource
 * metrics cover only the area the app gets, so a gap between them means a navigation bar. Bar
 * heights come from the platform's own dimension resources, looked up by name.
 */
package com.alretra.drone.alretraDrone.hutils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

/** Screen sizes and the system bars. */
public class HViewUtils {

    private static DisplayMetrics realMetrics(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            // getRealMetrics includes the system bars; without a window manager the usable-area
            // metrics are used instead, so real and usable sizes then match.
            wm.getDefaultDisplay().getRealMetrics(metrics);
        } else {
            metrics.setTo(context.getResources().getDisplayMetrics());
        }
        return metrics;
    }

    /** The screen's full width in pixels, system bars included. */
    public static int getRealWidth(Context context) {
        return realMetrics(context).widthPixels;
    }

    /** The screen's full height in pixels, system bars included. */
    public static int getRealHeight(Context context) {
        return realMetrics(context).heightPixels;
    }

    /** The height the app can use (without the system bars). */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    private static int systemDimen(Context context, String name) {
        Resources res = context.getResources();
        int id = res.getIdentifier(name, "dimen", "android");
        // Looks the platform dimension up by name; 0 when this system has no such resource.
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    public static int getStatusBarHeight(Context context) {
        return systemDimen(context, "status_bar_height");
    }

    public static int getNavigationBarHeight(Context context) {
        return systemDimen(context, "navigation_bar_height");
    }

    /** Whether the screen shows a navigation bar (the real height exceeds the usable one). */
    public static boolean checkDeviceHasNavigationBar(Context context) {
        // Checks both axes because in landscape the navigation bar can take width rather than
        // height.
        return getRealHeight(context) > getScreenHeight(context) || getRealWidth(context) > getScreenWidth(context);
    }

    public static void hideNavigationBar(Activity activity) {
        // IMMERSIVE_STICKY lets a swipe show the bars briefly before they hide again; the LAYOUT
        // flags lay the content out as if the bars were gone, so it does not shift when they
        // appear.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }
}
