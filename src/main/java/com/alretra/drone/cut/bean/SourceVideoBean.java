/*
 * Holds one source video, filled and read through accessors; nothing is checked or derived here.
 */
package com.alretra.drone.cut.bean;

import android.graphics.Bitmap;

/**
 * A video of the editor's source folder: its path, date (ms), thumbnail, play time text and
 * length (ms).
 */
public class SourceVideoBean {
    private String path;
    private long date;
    private Bitmap mBitmap;
    private String playTime;
    /**
     * Set on its own: nothing here keeps this length in step with the playTime text.
     */
    private long duration;

    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
    public long getDate() { return date; }
    public void setDate(long date) { this.date = date; }
    public Bitmap getmBitmap() { return mBitmap; }
    public void setmBitmap(Bitmap mBitmap) { this.mBitmap = mBitmap; }
    public String getPlayTime() { return playTime; }
    public void setPlayTime(String playTime) { this.playTime = playTime; }
    public long getDuration() { return duration; }
    public void setDuration(long duration) { this.duration = duration; }
}
