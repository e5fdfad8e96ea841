/*
 * Holds what one system share carries, filled through setters and read back unchanged. Nothing
 * here decides between the single path and the Uri list; both can be set at once.
 */
package com.alretra.drone.sharesdk.bean;

import android.net.Uri;

import java.util.ArrayList;

/**
 * What the system share sheet sends: a title, a text, and a file path (or URL) or a list of
 * image Uris.
 */
public class LocalShareBean {
    private String textTitle;
    private String textContent;
    /**
     * Every field stays null until its setter is called.
     */
    private String filePath;
    /**
     * The list is stored and returned as the same object, so later changes the caller makes to it
     * show up here.
     */
    private ArrayList<Uri> filePathList;

    public String getTextTitle() {
        return textTitle;
    }

    public void setTextTitle(String textTitle) {
        this.textTitle = textTitle;
    }

    public String getTextContent() {
        return textContent;
    }

    public void setTextContent(String textContent) {
        this.textContent = textContent;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public ArrayList<Uri> getFilePathList() {
        return filePathList;
    }

    public void setFilePathList(ArrayList<Uri> filePathList) {
        this.filePathList = filePathList;
    }
}
