package com.peltalin.db;

import android.graphics.Bitmap;
import android.net.Uri;

import org.litepal.crud.LitePalSupport;

/**
 * One photo or video of the editor's library: its path, type ("0" photo, "1" video), length in
 * ms with the text shown, date, whether it is picked and collected ("1"/"0"), and, for the
 * screen only, its thumbnail, content Uri and video size/rotation.
 */
public class VideoPhoto extends LitePalSupport {
    private String photoVideoPath;
    private String type;
    private long durring;
    private String photoVideoPlayTime;
    private String photoVideoDate;
    private String isCollect;
    private boolean isSelect;
    private int width;
    private int height;
    private int rotation;
    private transient Bitmap photoVideoThumbnail;
    private transient Uri imageUri;

    public String getPhotoVideoPath() {
        return photoVideoPath;
    }

    public void setPhotoVideoPath(String photoVideoPath) {
        this.photoVideoPath = photoVideoPath;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getDurring() {
        return durring;
    }

    public void setDurring(long durring) {
        this.durring = durring;
    }

    public String getPhotoVideoPlayTime() {
        return photoVideoPlayTime;
    }

    public void setPhotoVideoPlayTime(String photoVideoPlayTime) {
        this.photoVideoPlayTime = photoVideoPlayTime;
    }

    public String getPhotoVideoDate() {
        return photoVideoDate;
    }

    public void setPhotoVideoDate(String photoVideoDate) {
        this.photoVideoDate = photoVideoDate;
    }

    public String getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(String isCollect) {
        this.isCollect = isCollect;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getRotation() {
        return rotation;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public Bitmap getPhotoVideoThumbnail() {
        return photoVideoThumbnail;
    }

    public void setPhotoVideoThumbnail(Bitmap photoVideoThumbnail) {
        this.photoVideoThumbnail = photoVideoThumbnail;
    }

    public Uri getImageUri() {
        return imageUri;
    }

    public void setImageUri(Uri imageUri) {
        this.imageUri = imageUri;
    }
}
