/*
 * Static helpers that read the system display metrics or the application context held by
 * BaseApplication, so they work from code that has no Context.
 */
package com.priroLin.utils;

import android.content.Context;
import android.content.res.Resources;

import com.briverel.hubsanlib.baseapp.BaseApplication;

/**
 * Screen and resource helpers that need no Context from the caller.
 */
public class UIUtils {

    /** dp to pixels at the screen's density, rounded. */
    public static int dp2Px(int dp) {
        // Adding 0.5 before truncating rounds the result: 10 dp at density 2.625 gives 26.25 +
        // 0.5, which becomes 26.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /** Screen width in pixels. */
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /** A string of the app's resources, in the app's language. */
    public static String getString(int resId) {
        // App strings need the application context, because Resources.getSystem only reaches
        // system resources.
        Context context = BaseApplication.getAppContext();
        return context.getResources().getString(resId);
    }
}
