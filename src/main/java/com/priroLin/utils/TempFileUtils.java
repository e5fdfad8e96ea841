/*
 * Empties a folder recursively, depth first, and keeps the folder itself; a null, missing or
 * unreadable path is silently ignored.
 */
package com.priroLin.utils;

import java.io.File;

/**
 * Clears the editor's working folders.
 */
public class TempFileUtils {

    /** Deletes the files (and sub-folders) inside dirPath; the folder itself stays. */
    public static void deleteAllTempFile(String dirPath) {
        if (dirPath == null) {
            return;
        }
        File[] files = new File(dirPath).listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            // Sub-folders are emptied first because File.delete fails on a folder that still has
            // contents.
            if (file.isDirectory()) {
                deleteAllTempFile(file.getAbsolutePath());
            }
            file.delete();
        }
    }
}
