/*
 * Collects every regular file below a configured folder, descending into subfolders by pointing
 * this.file at each one and calling getFile again.
 */
package com.lxj.feedback.operatingFile;

import com.lxj.feedback.utils.Configure;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FindAllFile {
    File file;
    List<File> mFileList = new ArrayList<>();
    /**
     * positions 1 selects Configure.filePath and 0 selects Configure.systemerror_filePath; -1
     * keeps the folder already in this.file, for the recursion. Found files are appended to
     * mFileList, which nothing here clears, so repeat calls on one instance also return earlier
     * entries.
     */
    public  List<File> getFile(int positions){

        if (positions==1) {
            this.file = new File(Configure.filePath);
        }else if (positions==0){
            this.file = new File(Configure.systemerror_filePath);
        }

        File[] files = this.file.listFiles();
        // listFiles gives null for a missing or unreadable folder, and the list gathered so far is
        // returned.
        if (files == null) {
            return this.mFileList;
        }
        for (File file : files) {
            if (file.isFile()) {
                this.mFileList.add(file);
            } else {
                // Recurse into the subdirectory, then restore the current folder.
                File parent = this.file;
                this.file = file;
                getFile(-1);
                this.file = parent;
            }
        }
        return this.mFileList;
    }

}
