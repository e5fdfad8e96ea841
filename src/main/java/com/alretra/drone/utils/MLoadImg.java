/*
 * Both public methods share decode and differ only in inSampleSize. A value of 1 keeps full size,
 * while SAMPLE_SIZE 2 halves each side, so a 400×300 asset decodes at 200×150 with a quarter of
 * the pixels.
 */
package com.alretra.drone.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

/** Loads the app's pictures from its assets (see AssetsPicName); null when a picture is missing. */
public class MLoadImg {

    /** Shrinks the sample pictures (model lists) by this factor. */
    static final int SAMPLE_SIZE = 2;

    public static Bitmap getImgAssets(Context context, String imgName) {
        return decode(context, imgName, 1);
    }

    /** A smaller copy, for lists showing many pictures at once. */
    public static Bitmap getSampleImgAssets(Context context, String imgName) {
        return decode(context, imgName, SAMPLE_SIZE);
    }

    private static Bitmap decode(Context context, String imgName, int sampleSize) {
        // A null context or name, or an asset that can't be opened, gives null; decodeStream also
        // returns null for data that holds no picture.
        if (context == null || imgName == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        try (InputStream in = context.getAssets().open(imgName)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            return null;
        }
    }
}
