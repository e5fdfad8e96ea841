/*
 * Converts dp values to whole pixels, rounding to nearest by adding 0.5 before the cast.
 */
package com.briverel.hubsanlib.commonutils;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

/**
 * 数值换算：dp 转 px。
 */
public class ConvertUtils {

    public static int toPx(Context context, float dpValue) {
        // A null context falls back to the system's display metrics; at density 2.75, 10dp gives
        // 27.5 + 0.5 = 28 px.
        Resources res = context != null ? context.getResources() : Resources.getSystem();
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, res.getDisplayMetrics()) + 0.5f);
    }

    public static int toPx(float dpValue) {
        return toPx(null, dpValue);
    }
}
