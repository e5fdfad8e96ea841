/*
 * Ties one VideoPhoto to a start and end time, a thumbnail path and a BitmapUrl, and carries them
 * across Parcels. The constructor caps endTime at the photo's getDurring() value. equals and
 * hashCode depend only on the VideoPhoto, so two instances for the same photo count as equal even
 * when their times or thumbnails differ. The ImageView is never parcelled.
 */
package com.priroLin.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.widget.ImageView;

import com.peltalin.db.VideoPhoto;
import com.priroLin.utils.BitmapUrl;

import java.util.Objects;

public class ImageBindInfo implements Parcelable {

    private BitmapUrl bitmapUrl;

    private VideoPhoto videoPhot;

    private long startTime;

    private long endTime;

    /**
     * Not written to the Parcel, so a rebuilt instance has no view until setImageView is called.
     */
    private ImageView imageView;

    private String thumbPath;

    public ImageBindInfo(VideoPhoto videoPhot, long startTime, long endTime, String thumbPath, BitmapUrl bitmapUrl) {
        this.bitmapUrl = bitmapUrl;
        this.videoPhot = videoPhot;
        this.startTime = startTime;
        this.thumbPath = thumbPath;
        // Example: an endTime of 5000 with getDurring() of 3000 stores 3000. videoPhot must be
        // non-null here, or the call throws NullPointerException.
        if (endTime > videoPhot.getDurring()) {
            this.endTime = videoPhot.getDurring();
        } else {
            this.endTime = endTime;
        }
    }

    /**
     * Reads videoPhot, startTime, endTime, thumbPath and bitmapUrl in the same order writeToParcel
     * writes them; each nested Parcelable uses its own class loader.
     */
    protected ImageBindInfo(Parcel in) {
        videoPhot = in.readParcelable(VideoPhoto.class.getClassLoader());
        startTime = in.readLong();
        endTime = in.readLong();
        thumbPath = in.readString();
        bitmapUrl = in.readParcelable(BitmapUrl.class.getClassLoader());
    }

    public static final Creator<ImageBindInfo> CREATOR = new Creator<ImageBindInfo>() {
        @Override
        public ImageBindInfo createFromParcel(Parcel in) {
            return new ImageBindInfo(in);
        }

        @Override
        public ImageBindInfo[] newArray(int size) {
            return new ImageBindInfo[size];
        }
    };


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(videoPhot, flags);
        dest.writeLong(startTime);
        dest.writeLong(endTime);
        dest.writeString(thumbPath);
        dest.writeParcelable(bitmapUrl, flags);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImageBindInfo)) {
            return false;
        }
        ImageBindInfo packageBean = (ImageBindInfo) obj;
        // Compares only the photos and ignores times, thumbnail and bitmap. hashCode below hashes
        // the same single field, so equal objects hash alike in sets and maps.
        return videoPhot.equals(packageBean.videoPhot);
    }

    @Override
    public int hashCode() {
        return Objects.hash(videoPhot);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public BitmapUrl getBitmapUrl() {
        return bitmapUrl;
    }

    public long getEndTime() {
        return endTime;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public VideoPhoto getVideoPhot() {
        return videoPhot;
    }

    public void setBitmapUrl(BitmapUrl bitmapUrl) {
        this.bitmapUrl = bitmapUrl;
    }

    /**
     * Unlike the constructor, this setter does not cap the value at the photo's duration.
     */
    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setImageView(ImageView imageView) {
        this.imageView = imageView;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }

    public void setVideoPhot(VideoPhoto videoPhot) {
        this.videoPhot = videoPhot;
    }
}
