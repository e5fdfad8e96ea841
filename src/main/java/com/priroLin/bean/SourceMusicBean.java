/*
 * Describes one audio track read from the device media store, plus the part of it the user picks.
 * CutUtils.getSourceMusicData builds these beans from MediaStore rows. needDurring starts equal to
 * durring when that length is positive, and afterwards only positive values replace it. The Parcel
 * constructor and writeToParcel share an order that differs from the field order, so the two must
 * be changed together.
 */
package com.priroLin.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * ================================================
 * 选取素材音乐的bean类
 * ================================================
 */

public class SourceMusicBean implements Parcelable {
    public static final Creator<SourceMusicBean> CREATOR = new Creator<SourceMusicBean>() {
        @Override
        public SourceMusicBean createFromParcel(Parcel source) {
            return new SourceMusicBean(source);
        }

        @Override
        public SourceMusicBean[] newArray(int size) {
            return new SourceMusicBean[size];
        }
    };
    /**
     * Starts false and is carried through the Parcel as one byte.
     */
    private boolean isShowSeek = false; //是否展示选择起始时间的seek
    private long startSecond; //选择的音乐起始时间 单位是秒
    /**
     * Only ever holds positive values or the default 0: the constructor, setDurring and
     * setNeedDurring all ignore zero or negative input.
     */
    private long needDurring; //需要时长 单位是毫秒
    private String path;
    private String name;
    private String album;
    private String artist;
    private long size;
    /**
     * Track length taken from the media store DURATION column, in milliseconds, with no unit
     * conversion, so needDurring copies the same number.
     */
    private int durring;
    private int id;

    /**
     * The order is startSecond, needDurring, isShowSeek, then the strings, size, durring and id;
     * it must match writeToParcel byte for byte.
     */
    protected SourceMusicBean(Parcel in) {
        startSecond = in.readLong();
        needDurring = in.readLong();
        isShowSeek = in.readByte() != 0;
        path = in.readString();
        name = in.readString();
        album = in.readString();
        artist = in.readString();
        size = in.readLong();
        durring = in.readInt();
        id = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(startSecond);
        dest.writeLong(needDurring);
        // Parcel has no boolean write here, so true becomes 1 and false becomes 0, and the reader
        // treats any non-zero byte as true.
        dest.writeByte((byte) (isShowSeek ? 1 : 0));
        dest.writeString(path);
        dest.writeString(name);
        dest.writeString(album);
        dest.writeString(artist);
        dest.writeLong(size);
        dest.writeInt(durring);
        dest.writeInt(id);
    }

    public SourceMusicBean(String path, String name, String album, String artist, long size, int durring, int id) {
        this.path = path;
        this.name = name;
        this.album = album;
        this.artist = artist;
        this.size = size;
        this.durring = durring;
        // A track of 180000 gives needDurring 180000; a length of 0 leaves needDurring at 0.
        if (durring > 0) {
            this.needDurring = durring;
        }
        this.id = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }


    public String getAlbum() {
        return album;
    }

    public String getArtist() {
        return artist;
    }

    public int getDurring() {
        return durring;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public long getNeedDurring() {
        return needDurring;
    }

    public String getPath() {
        return path;
    }

    public long getSize() {
        return size;
    }

    public long getStartSecond() {
        return startSecond;
    }

    public boolean isShowSeek() {
        return isShowSeek;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public void setDurring(int durring) {
        this.durring = durring;
        // A new positive length also overwrites a length chosen earlier. For example, after
        // setNeedDurring(30000), setDurring(200000) leaves needDurring at 200000.
        if (durring > 0) {
            this.needDurring = durring;
        }
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNeedDurring(long needDurring) {
        // Zero or negative input is ignored silently, and the previous needDurring is kept.
        if (needDurring > 0) {
            this.needDurring = needDurring;
        }

    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setShowSeek(boolean showSeek) {
        isShowSeek = showSeek;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setStartSecond(long startSecond) {
        this.startSecond = startSecond;
    }
}
