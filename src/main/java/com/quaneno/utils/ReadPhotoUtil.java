/*
 * Queries the media store for JPEG and PNG images, newest first, and keeps the paths that still
 * exist on disk. The query runs on a new thread and the result is posted back to the main looper,
 * so the callback may touch views.
 */
package com.quaneno.utils;

import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import com.quaneno.selectpic.SelectPhotoEntity;

import java.io.File;
import java.util.ArrayList;

/**
 * Reads the newest photos of the phone's gallery.
 */
public class ReadPhotoUtil {
    /**
     * Cap on returned photos. Files that no longer exist are skipped and do not count toward it.
     */
    private static final int MAX = 500;

    public interface PhotoCallback {
        void onPhotos(ArrayList<SelectPhotoEntity> photoList);
    }

    /**
     * Looks up, off the main thread, the newest 500 photos (JPEG/PNG files that exist) and hands
     * them to callback on the main thread.
     */
    public void get500PhotoFromLocalStorage(Context context, PhotoCallback callback) {
        // The application context keeps the worker thread from holding an Activity that may close
        // before the query ends.
        final Context app = context.getApplicationContext();
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            ArrayList<SelectPhotoEntity> list = new ArrayList<>();
            try (Cursor cursor = app.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media.DATA},
                    MediaStore.Images.Media.MIME_TYPE + "=? or " + MediaStore.Images.Media.MIME_TYPE + "=?",
                    new String[]{"image/jpeg", "image/png"},
                    MediaStore.Images.Media.DATE_MODIFIED + " DESC")) {
                while (cursor != null && cursor.moveToNext() && list.size() < MAX) {
                    String path = cursor.getString(0);
                    if (path != null && new File(path).exists()) {
                        SelectPhotoEntity entity = new SelectPhotoEntity();
                        entity.setUrl(path);
                        list.add(entity);
                    }
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            // Posted in every case, so the caller always gets a list. It is empty when the cursor
            // is null or the query throws a RuntimeException, and partial if the query fails
            // midway.
            main.post(() -> callback.onPhotos(list));
        }).start();
    }
}
