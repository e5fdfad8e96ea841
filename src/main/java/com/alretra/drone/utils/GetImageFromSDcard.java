/*
 * Builds a path from folder and file name, returns null unless a regular file is there, and
 * otherwise decodes it with BitmapFactory; the Drawable method wraps that same bitmap.
 */
package com.alretra.drone.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.File;

/** Reads a saved image (the cached ad) back from the phone's storage; null when it isn't there. */
public class GetImageFromSDcard {

    public Bitmap getSDcardBitmap(String dirPath, String fileName) {
        File file = new File(dirPath, fileName);
        if (!file.isFile()) {
            return null;
        }
        // decodeFile can still give null for a file that holds no picture, and getSDcardDrawable
        // then passes that null on.
        return BitmapFactory.decodeFile(file.getAbsolutePath());
    }

    public Drawable getSDcardDrawable(String dirPath, String fileName) {
        Bitmap bitmap = getSDcardBitmap(dirPath, fileName);
        return bitmap == null ? null : new BitmapDrawable(null, bitmap);
    }
}
