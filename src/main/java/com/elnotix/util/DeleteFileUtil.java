/*
 * Deletes a folder tree depth first: files are removed, subfolders recurse, and the folder itself
 * goes last.
 */
package com.elnotix.util;

import java.io.File;

/**
 * Deletes files and folders.
 */
public class DeleteFileUtil {

    /** Deletes the folder dir with everything in it; false when it is no folder or something stayed. */
    public static boolean deleteDirectory(String dir) {
        if (!dir.endsWith(File.separator)) {
            dir = dir + File.separator;
        }
        File dirFile = new File(dir);
        if (!dirFile.exists() || !dirFile.isDirectory()) {
            return false;
        }
        // The first file or subfolder that fails stops the walk. What was deleted before stays
        // deleted, and the folder itself is kept.
        boolean flag = true;
        File[] files = dirFile.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile()) {
                    flag = file.delete();
                } else {
                    flag = deleteDirectory(file.getAbsolutePath());
                }
                if (!flag) {
                    break;
                }
            }
        }
        return flag && dirFile.delete();
    }
}
