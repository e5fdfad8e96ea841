/*
 * Builds one Glide bitmap request per call from a file path and adds size, crop, cache and
 * listener options as asked. Glide then loads it off the main thread into the view. The static
 * lookups query one media-store collection by the file's DATA column, then append the found row id
 * to that collection's Uri.
 */
package com.peltalin.util;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.io.File;

/**
 * Loads thumbnails of files on the phone (photos, or the first frame of videos) into image views
 * off the main thread, and finds the media-store Uri of a file path.
 */
public class AlxImageLoader {
    /** Told the bitmap once it is shown. */
    public interface ImageCallback {
        void onImageLoaded(Bitmap bitmap, String imagePath);
    }

    /**
     * Glide requests are started with this context.
     */
    private final Context context;

    public AlxImageLoader(Context context) {
        this.context = context;
    }

    /** Shows the thumbnail of the file at imagePath, at the view's size. */
    public void setAsyncBitmapFromSD(String imagePath, ImageView imageView) {
        // Uses width 0 (no size override), no square, the memory cache on, centre crop on and no
        // callback.
        setAsyncBitmapFromSD(imagePath, imageView, 0, false, true, true, null);
    }

    /**
     * Shows the thumbnail of the file at imagePath, reqWidth pixels wide (0: the view's size);
     * square crops it to the centre, memoryCache keeps it in memory for the next bind, centerCrop
     * fills the view; callback (may be null) gets the bitmap.
     */
    public void setAsyncBitmapFromSD(final String imagePath, ImageView imageView, int reqWidth, boolean square,
                                     boolean memoryCache, boolean centerCrop, final ImageCallback callback) {
        // A null path or view does nothing, and the callback is never called.
        if (imagePath == null || imageView == null) {
            return;
        }
        RequestBuilder<Bitmap> request = Glide.with(context).asBitmap().load(new File(imagePath))
                .skipMemoryCache(!memoryCache);
        if (reqWidth > 0) {
            // The width is fixed at reqWidth. When square, the height equals it, so 200 gives 200
            // by 200; otherwise SIZE_ORIGINAL leaves the height unfixed.
            request = request.override(reqWidth, square ? reqWidth : com.bumptech.glide.request.target.Target.SIZE_ORIGINAL);
        }
        if (centerCrop) {
            // Combined with square, this crops the image to a centred square of that size.
            request = request.centerCrop();
        }
        if (callback != null) {
            request = request.listener(new com.bumptech.glide.request.RequestListener<Bitmap>() {
                @Override
                public boolean onLoadFailed(com.bumptech.glide.load.engine.GlideException e, Object model,
                                            com.bumptech.glide.request.target.Target<Bitmap> target, boolean isFirstResource) {
                    // Returning false lets Glide carry on with its own failure handling; the
                    // callback hears nothing on failure.
                    return false;
                }

                @Override
                public boolean onResourceReady(Bitmap resource, Object model, com.bumptech.glide.request.target.Target<Bitmap> target,
                                               com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                    // Called with the bitmap before it is set on the view. Returning false lets
                    // Glide still place it in the view.
                    callback.onImageLoaded(resource, imagePath);
                    return false;
                }
            });
        }
        // Loading into a view that already has a request replaces that request.
        request.into(imageView);
    }

    /** The media-store Uri of the video at filePath, or null when the store does not list it. */
    public static Uri getVideoContentUri(Context context, String filePath) {
        return contentUri(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, filePath);
    }

    /** The media-store Uri of the image at filePath, or null when the store does not list it. */
    public static Uri getImageContentUri(Context context, String filePath) {
        return contentUri(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, filePath);
    }

    /** The media-store Uri of the audio file at filePath, or null when the store does not list it. */
    public static Uri getAudioContentUri(Context context, String filePath) {
        return contentUri(context, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, filePath);
    }

    private static Uri contentUri(Context context, Uri collection, String filePath) {
        // Selects only _ID where DATA equals the path exactly. Try-with-resources closes the
        // cursor and skips closing when the query returns null.
        try (Cursor cursor = context.getContentResolver().query(collection,
                new String[]{MediaStore.MediaColumns._ID}, MediaStore.MediaColumns.DATA + "=? ",
                new String[]{filePath}, null)) {
            // When several rows share the path, the first row returned is used.
            if (cursor != null && cursor.moveToFirst()) {
                long id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID));
                // For example, id 42 in the video collection gives that collection's Uri with /42
                // appended.
                return ContentUris.withAppendedId(collection, id);
            }
        }
        // Reached when the query returns no cursor or no matching row.
        return null;
    }
}
