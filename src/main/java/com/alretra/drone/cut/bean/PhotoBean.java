/*
 * path and date are public as well as having accessors, so they may be set either way with the
 * same effect.
 */
package com.alretra.drone.cut.bean;

import android.graphics.Bitmap;

/**
 * A picture of the phone offered for import into the editor: its path, date (ms) and thumbnail.
 */
public class PhotoBean {
    public String path;
    public long date;
    private Bitmap bitmap;

    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
    public long getDate() { return date; }
    public void setDate(long date) { this.date = date; }
    public Bitmap getBitmap() { return bitmap; }
    public void setBitmap(Bitmap bitmap) { this.bitmap = bitmap; }
}
