/*
 * Reads the screen size and converts between dp, sp and px using the given context's display
 * metrics, or the system's when the context is null.
 */
package com.briverel.hubsanlib.commonutils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸与 dp/sp/px 换算。
 */
public class DisplayUtil {

    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        return StatusBarUtil.getStatusBarHeight(context);
    }

    public static int dip2px(Context context, float dpValue) {
        // Rounds to nearest: 3.5dp at density 3 gives 10.5 + 0.5 = 11 px.
        return (int) (dpValue * metrics(context).density + 0.5f);
    }

    /** dp 转 px，按系统屏幕密度 */
    public static int dip2px(float dpValue) {
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static float px2dip(Context context, float pxValue) {
        // Returns a float without rounding, unlike the other conversions.
        return pxValue / metrics(context).density;
    }

    public static int sp2px(Context context, float spValue) {
        // scaledDensity includes the user's font size setting, so the result follows it.
        return (int) (spValue * metrics(context).scaledDensity + 0.5f);
    }

    private static DisplayMetrics metrics(Context context) {
        return context != null ? context.getResources().getDisplayMetrics() : Resources.getSystem().getDisplayMetrics();
    }
}
