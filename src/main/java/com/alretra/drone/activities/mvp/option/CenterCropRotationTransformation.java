/*
 * Glide bitmap transformation that turns portrait bitmaps a quarter turn clockwise and then
 * centre-crops them to the requested size. equals, hashCode and updateDiskCacheKey all derive from
 * the single ID, so Glide's memory and disk caches treat every instance as the same
 * transformation.
 */
package com.alretra.drone.activities.mvp.option;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide transformation for card photos: a portrait photo is turned a quarter turn so the card
 * lies landscape, then the result is centre-cropped to the target size.
 */
public class CenterCropRotationTransformation extends BitmapTransformation {

    private static final String ID = "com.alretra.drone.activities.mvp.option.CenterCropRotationTransformation";
    private static final byte[] ID_BYTES = ID.getBytes(StandardCharsets.UTF_8);

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap source = toTransform;
        // Only strictly taller bitmaps rotate. A 300x400 bitmap becomes 400x300 before the crop,
        // while a square or landscape one goes straight to centerCrop.
        if (source.getHeight() > source.getWidth()) {
            Matrix matrix = new Matrix();
            matrix.postRotate(90);
            // The rotated copy is a new bitmap made with filtering on, not one taken from the
            // pool.
            source = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
        }
        return TransformationUtils.centerCrop(pool, source, outWidth, outHeight);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CenterCropRotationTransformation;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }
}
