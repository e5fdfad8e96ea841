/*
 * Holds one video's details, filled and read through its accessors with no checks. It keeps the
 * thumbnail bitmap as given and never recycles it.
 */
package com.alretra.drone.cut.bean;

import android.graphics.Bitmap;

/**
 * A video of the phone offered for adding to the editor's sources: its path, date (ms), thumbnail
 * and play time text.
 */
public class AddSourceVideoBean {
    private String path;
    private long date;
    private Bitmap mBitmap;
    private String playTime;

    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
    public long getDate() { return date; }
    public void setDate(long date) { this.date = date; }
    public Bitmap getmBitmap() { return mBitmap; }
    public void setmBitmap(Bitmap mBitmap) { this.mBitmap = mBitmap; }
    public String getPlayTime() { return playTime; }
    public void setPlayTime(String playTime) { this.playTime = playTime; }
}
