/*
 * Creates app folders on storage and treats an already existing folder as success.
 */
package com.alretra.drone.utils;

import java.io.File;

/** Folder helpers for the app's files on the phone's storage. */
public class MyFile {

    /** Makes the folder (and its parents) if it is missing; true when it exists afterwards. */
    public static boolean creatFilePath(String path) {
        File dir = new File(path);
        // mkdirs gives false when some folder on the path can't be made, or when a plain file
        // already has that path.
        return dir.isDirectory() || dir.mkdirs();
    }
}
