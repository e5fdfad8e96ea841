/*
 * Helpers for the album: getPic hands reading to SambaUtil, and onSaveBitmap writes a bitmap into
 * a local folder only when the target file is absent.
 */
package com.alretra.drone.share.download;

import android.content.Context;
import android.graphics.Bitmap;

import com.alretra.drone.share.newManager.SambaUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Fetching and saving the drone's album pictures.
 */
public class SambaUtils {

    /** The picture at the SMB path uri, or null when it cannot be read. */
    public static Bitmap getPic(String uri) {
        return SambaUtil.getAirBitmap(uri);
    }

    /**
     * Saves bitmap as the JPEG dir/fileName. Returns true when that file already existed (nothing
     * is written then), false when it was written now or could not be.
     */
    public static boolean onSaveBitmap(Bitmap bitmap, Context context, String dir, String fileName) {
        File folder = new File(dir);
        if (!folder.exists()) {
            // The result of mkdirs is not checked; a folder that could not be made surfaces as an
            // IOException when the file is opened.
            folder.mkdirs();
        }
        File file = new File(folder, fileName);
        // This check comes before the bitmap check, so an existing file returns true even for a
        // null bitmap.
        if (file.exists()) {
            return true;
        }
        if (bitmap == null) {
            return false;
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The output is JPEG at quality 100 whatever extension fileName has. A failed write is
            // only logged and returns false, the same as a fresh save.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }
}
