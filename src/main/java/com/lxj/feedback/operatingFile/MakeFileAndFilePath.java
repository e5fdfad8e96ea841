/*
 * Makes sure a folder exists and then a file inside it, returning the file whether it was new or
 * already there.
 */
package com.lxj.feedback.operatingFile;

import java.io.File;
import java.io.IOException;

/**
 * Creates the folders and files of the feedback texts.
 */
public class MakeFileAndFilePath {

    /** Creates the file fileName in the folder filePath (and the folder); returns it, or null when it cannot. */
    public File makeFilePath(String filePath, String fileName) {
        makeRootDirectory(filePath);
        // The path is joined by plain concatenation, so filePath must end with a separator, as in
        // "/a/b/" + "x.txt".
        File file = new File(filePath + fileName);
        try {
            if (!file.exists()) {
                // An existing file is left as it is, with its contents kept.
                file.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return file;
    }

    /** Creates the folder filePath with its parents when missing. */
    public void makeRootDirectory(String filePath) {
        File file = new File(filePath);
        if (!file.exists()) {
            // If mkdirs fails, the later createNewFile throws and makeFilePath returns null.
            file.mkdirs();
        }
    }
}
