/*
 * Finds the picture's size without decoding its pixels, picks a power-of-two sample size, then
 * decodes once at that size.
 */
package com.alretra.drone.cut.uitls;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Reads a picture for the photo editor, scaled down by powers of two to at most MAX_SIDE pixels
 * on its longer side; null when the file can't be decoded.
 */
public class BitmapUtils {
    private static final int MAX_SIDE = 2048;

    public static Bitmap decodeImage(String path) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null;
        int sample = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / sample > MAX_SIDE) sample *= 2;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
