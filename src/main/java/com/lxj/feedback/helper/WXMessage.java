/*
 * A plain mutable bean with no checks in its setters, so a null title or path stays null. Every
 * field starts null or false until its setter runs.
 */
package com.lxj.feedback.helper;

/**
 * One feedback or error-log file as listed: its title (the file name), its time, its path and
 * whether it is picked for upload.
 */
public class WXMessage {
    private String title;
    private String time;
    private String filePath;
    /**
     * Starts false, so a new message is unpicked until setSelect(true) is called.
     */
    private boolean select;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
