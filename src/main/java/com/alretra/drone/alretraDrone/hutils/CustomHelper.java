/*
 * Picks between camera capture and gallery pick and starts it on the given TakePhoto instance; a
 * null instance makes the call do nothing.
 */
package com.alretra.drone.alretraDrone.hutils;

import android.content.Context;
import android.net.Uri;

import org.devio.takephoto.app.TakePhoto;

import java.io.File;

/** Starts taking or picking a picture with the TakePhoto helper. */
public class CustomHelper {

    /** The mode that takes a new picture with the camera; any other picks one from the gallery. */
    public static final String TAKE_PHOTO = "takePhoto";

    /** The camera writes into a fresh file of the app's cache. */
    public static void selectPic(Context context, String mode, TakePhoto takePhoto) {
        if (takePhoto == null) {
            return;
        }
        // A null or unknown mode falls through to the gallery, since only an exact match with
        // TAKE_PHOTO chooses the camera.
        if (TAKE_PHOTO.equals(mode)) {
            // Uses the external cache when there is one, else the internal cache; the time-stamped
            // name gives each capture its own file.
            File file = new File(context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir(),
                    "temp/" + System.currentTimeMillis() + ".jpg");
            File dir = file.getParentFile();
            // The temp folder must exist before the camera writes into it.
            if (dir != null && !dir.exists()) {
                dir.mkdirs();
            }
            takePhoto.onPickFromCapture(Uri.fromFile(file));
        } else {
            takePhoto.onPickFromGallery();
        }
    }
}
