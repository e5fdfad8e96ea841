/*
 * File helpers for the editor and the album. copyFile and the gallery export both stream through
 * the private copy loop. On Android 10 and later the export goes through MediaStore; before that
 * it is a direct file copy into the public folder. Failures come back as false rather than as
 * exceptions.
 */
package com.priroLin.utils;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File helpers of the video editor and the album: copying files, publishing a downloaded photo or
 * video to the phone's public gallery, and the folder of the editor's thumbnails.
 */
public class VideoUtil {

    /** Copies oldPath to newPath, creating its folder; false when the source is missing or the copy fails. */
    public static boolean copyFile(String oldPath, String newPath) {
        File source = new File(oldPath);
        // A directory or missing path gives false before any target is created.
        if (!source.exists() || !source.isFile()) {
            return false;
        }
        File target = new File(newPath);
        File parent = target.getParentFile();
        // Missing parent folders are created so that a nested target path can be opened.
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        // Both streams are closed on every exit, including when the copy fails.
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            copy(in, out);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Copies a file from the app's private folder into the public gallery (Movies or Pictures,
     * folder "Alretra") so the phone's album shows it. Returns false when it could not be copied.
     */
    public static boolean copyPrivateToDownload(Context context, String privatePath, String displayName, boolean isVideo) {
        File source = new File(privatePath);
        if (context == null || !source.exists()) {
            return false;
        }
        // The MIME type follows isVideo unless the name ends in .png or .mov, which win either
        // way: "clip.mov" with isVideo true becomes video/quicktime. displayName must not be null
        // because it is lower-cased here.
        String mime = isVideo ? "video/mp4" : "image/jpeg";
        String lower = displayName.toLowerCase();
        if (lower.endsWith(".png")) {
            mime = "image/png";
        } else if (lower.endsWith(".mov")) {
            mime = "video/quicktime";
        }
        // From Android 10, apps write to shared storage through MediaStore, and RELATIVE_PATH
        // picks the sub-folder under Movies or Pictures.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, displayName);
            values.put(MediaStore.MediaColumns.MIME_TYPE, mime);
            values.put(MediaStore.MediaColumns.RELATIVE_PATH,
                    (isVideo ? Environment.DIRECTORY_MOVIES : Environment.DIRECTORY_PICTURES) + "/Alretra");
            Uri collection = isVideo ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            // insert creates the gallery row before any bytes are written; null means the provider
            // refused it.
            Uri uri = context.getContentResolver().insert(collection, values);
            if (uri == null) {
                return false;
            }
            try (InputStream in = new FileInputStream(source);
                 OutputStream out = context.getContentResolver().openOutputStream(uri)) {
                if (out == null) {
                    return false;
                }
                copy(in, out);
                return true;
            } catch (IOException e) {
                // Removes the row just inserted, so a failed write leaves no empty gallery entry.
                context.getContentResolver().delete(uri, null, null);
                return false;
            }
        }
        // Before Android 10 the file is copied straight into the public folder, which copyFile
        // creates if it is missing. This path needs storage write permission.
        File dir = new File(Environment.getExternalStoragePublicDirectory(
                isVideo ? Environment.DIRECTORY_MOVIES : Environment.DIRECTORY_PICTURES), "Alretra");
        return copyFile(privatePath, new File(dir, displayName).getAbsolutePath());
    }

    /** The folder (with trailing separator) where the editor keeps the frames it extracts, created if needed. */
    public static String getSaveEditThumbnailDir(Context context) {
        // getExternalFilesDir returns null when shared storage is unavailable; internal storage is
        // used then.
        File base = context.getExternalFilesDir("alretra2");
        if (base == null) {
            base = context.getFilesDir();
        }
        File dir = new File(base, "data/alretra/editThumbnail");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The trailing separator lets callers append a file name directly.
        return dir.getAbsolutePath() + File.separator;
    }

    /**
     * The same 8 KB loop as FileUtils.copyFile; the callers close both streams.
     */
    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        out.flush();
    }
}
