/*
 * Declares two native histogram calls in the hbs_cv library: one takes a Bitmap, the other raw
 * bytes with their dimensions.
 */
package com.dordalix.hbsdrone.calHistogram;

import android.graphics.Bitmap;

public class CalHistogram {
    static {
        System.loadLibrary("hbs_cv");
    }

    public native float[] calHistogramFromHard(Bitmap bitmap);

    public native float[] calHistogramFromSoft(byte[] data, int width, int height);
}
