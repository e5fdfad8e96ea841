/*
 * Public fields with no logic; the thumbnail in mImages is kept as given and never recycled here.
 */
package com.alretra.drone.cut.bean;

import android.graphics.Bitmap;

/**
 * A clip already cut into the editor's crop folder: its path, date (ms), play time text and
 * thumbnail.
 */
public class HasCropBean {
    public String path;
    public long date;
    public String playTime;
    public Bitmap mImages;
}
