/*
 * Serves both as a LitePal model and as a Parcelable. The parcel constructor and writeToParcel
 * must handle the same fields in the same order, or every field after a mismatch is read wrongly.
 * Identity rests on the path alone, so sets and list lookups treat two objects with the same path
 * as one item, whatever their other fields hold. The bitmap and Uri are transient for Java
 * serialization but still travel in the parcel.
 */
package com.peltalin.db;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import org.litepal.crud.LitePalSupport;

/**
 * One photo or video of the editor's library: its path, type ("0" video, "1" photo), length in
 * ms with the text shown, date, whether it is picked and collected ("1"/"0"), and, for the
 * screen only, its thumbnail, content Uri and video size/rotation. Passed between screens as a
 * Parcelable; two items with the same path are the same item.
 */
public class VideoPhoto extends LitePalSupport implements Parcelable {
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
    /**
     * Transient keeps this out of Java serialization, but the parcel still carries it, so a
     * thumbnail adds its pixels to the parcel's size.
     */
    private transient Bitmap photoVideoThumbnail;
    private transient Uri imageUri;

    public VideoPhoto() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: path, type, length, play time, date,
     * collect flag, select byte, width, height, rotation, thumbnail, Uri.
     */
    protected VideoPhoto(Parcel in) {
        photoVideoPath = in.readString();
        type = in.readString();
        durring = in.readLong();
        photoVideoPlayTime = in.readString();
        photoVideoDate = in.readString();
        isCollect = in.readString();
        // The select flag travels as one byte, 1 or 0.
        isSelect = in.readByte() != 0;
        width = in.readInt();
        height = in.readInt();
        rotation = in.readInt();
        // A thumbnail or Uri written as null comes back as null.
        photoVideoThumbnail = in.readParcelable(Bitmap.class.getClassLoader());
        imageUri = in.readParcelable(Uri.class.getClassLoader());
    }

    /**
     * Android uses this to rebuild items from a parcel, through the protected constructor, and to
     * size arrays of them.
     */
    public static final Creator<VideoPhoto> CREATOR = new Creator<VideoPhoto>() {
        @Override
        public VideoPhoto createFromParcel(Parcel in) {
            return new VideoPhoto(in);
        }

        @Override
        public VideoPhoto[] newArray(int size) {
            return new VideoPhoto[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(photoVideoPath);
        dest.writeString(type);
        dest.writeLong(durring);
        dest.writeString(photoVideoPlayTime);
        dest.writeString(photoVideoDate);
        dest.writeString(isCollect);
        // Written as a byte because Parcel has no boolean writer on older APIs; the read side
        // tests for non-zero.
        dest.writeByte((byte) (isSelect ? 1 : 0));
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeInt(rotation);
        // The thumbnail and Uri go last, matching the read order above.
        dest.writeParcelable(photoVideoThumbnail, flags);
        dest.writeParcelable(imageUri, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof VideoPhoto)) {
            return false;
        }
        String other = ((VideoPhoto) o).photoVideoPath;
        // Two items with null paths are equal. Two items with path "/a.mp4" but different types or
        // flags are also equal.
        return photoVideoPath == null ? other == null : photoVideoPath.equals(other);
    }

    @Override
    public int hashCode() {
        // Hashes only the path, matching equals. An item whose path changes while it sits in a
        // hash set can no longer be found there.
        return photoVideoPath == null ? 0 : photoVideoPath.hashCode();
    }

    public String getPhotoVideoPath() {
        return photoVideoPath;
    }

    /**
     * Changing the path changes the item's equality and hash code.
     */
    public void setPhotoVideoPath(String photoVideoPath) {
        this.photoVideoPath = photoVideoPath;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * The length in milliseconds, as the parcel and the stored row both carry it.
     */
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

    /**
     * Holds "1" or "0" as text, not a boolean.
     */
    public String getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(String isCollect) {
        this.isCollect = isCollect;
    }

    public boolean isSelect() {
        return isSelect;
    }

    /**
     * Only the in-memory flag changes; a stored row keeps its value until it is saved again.
     */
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
