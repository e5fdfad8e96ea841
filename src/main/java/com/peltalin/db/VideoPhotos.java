/*
 * The stored row of a library item. setVideoPhots copies the seven stored fields from a VideoPhoto
 * and leaves out the width, height, rotation, thumbnail and Uri that exist only for the screen.
 * There is no equality override, so two rows with the same path are distinct objects, unlike
 * VideoPhoto.
 */
package com.peltalin.db;

import org.litepal.crud.LitePalSupport;

/**
 * The stored row of a library item (table VideoPhotos): path, type ("0" video, "1" photo), length
 * in ms with the text shown, date, and the picked and collected ("1"/"0") flags.
 */
public class VideoPhotos extends LitePalSupport {
    private String photoVideoPath;
    private String type;
    private long durring;
    private String photoVideoPlayTime;
    private String photoVideoDate;
    private String isCollect;
    private boolean isSelect;

    /** Copies the stored fields of a library item. */
    public void setVideoPhots(VideoPhoto videoPhoto) {
        // Copies field by field, so the row then stands on its own from the source item. A null
        // argument throws NullPointerException before any field is set.
        this.photoVideoPath = videoPhoto.getPhotoVideoPath();
        this.type = videoPhoto.getType();
        this.durring = videoPhoto.getDurring();
        this.photoVideoPlayTime = videoPhoto.getPhotoVideoPlayTime();
        this.photoVideoDate = videoPhoto.getPhotoVideoDate();
        // The collect flag stays the "1"/"0" text form, the same as in VideoPhoto.
        this.isCollect = videoPhoto.getIsCollect();
        // The picked state is copied too, so a row saved from a picked item is stored as picked.
        this.isSelect = videoPhoto.isSelect();
    }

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

    /**
     * Named getSelect rather than isSelect, unlike VideoPhoto, so code reading both types must use
     * different accessors.
     */
    public boolean getSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        this.isSelect = select;
    }
}
