/*
 * Glide bitmap transformation that crops a loaded image to a circle through
 * TransformationUtils.circleCrop, with identity methods that let Glide cache the result.
 */
package com.briverel.hubsanlib.commonutils.image;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * 圆形裁剪：取图片中心的最大正方形裁成圆形（头像）。
 */
public class GlideCircleTransformation extends BitmapTransformation {
    /**
     * One fixed key serves as both the hash and the disk cache key, so every instance maps to the
     * same cached entries.
     */
    private static final String ID = "com.briverel.hubsanlib.commonutils.image.GlideCircleTransformation";

    public GlideCircleTransformation(Context context) {
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public boolean equals(Object o) {
        // Any two instances are equal because they hold no settings, which lets the memory cache
        // reuse results across them.
        return o instanceof GlideCircleTransformation;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(StandardCharsets.UTF_8));
    }
}
