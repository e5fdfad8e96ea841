/*
 * Maps a drone-album file to the path of its cached thumbnail and tells whether that thumbnail is
 * already on storage. The file name comes from SambaUtil.objectToJPG and the folder is
 * IMAGE_MNAGER.
 */
package com.alretra.drone.share.newManager;

import com.alretra.drone.utils.Constants;

import java.io.File;

/**
 * Local cache of the drone album's thumbnails: each remote photo or video has one ".jpg" under
 * IMAGE_MNAGER, named after the remote file ("/DCIM/a.MP4" -> "a.jpg").
 */
public class SaveImageToRaw {

    public static final String IMAGE_MNAGER = Constants.ROOT + "ImageManager/";

    public static String objectToJPG(String url) {
        return SambaUtil.objectToJPG(url);
    }

    public static String getSDImagePath(String url) {
        return IMAGE_MNAGER + objectToJPG(url);
    }

    public static boolean isImageExists(String url) {
        // Any exception while building the path or checking the file yields false, so callers
        // treat the thumbnail as not cached.
        try {
            return new File(getSDImagePath(url)).exists();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
