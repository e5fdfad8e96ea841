/*
 * Holds one video info record: a long offset, an int id, a short count and a string payload. The
 * constructor sets all four together, and setters change them one at a time.
 */
package com.alretra.drone.h717A.bean;

public class VideoInfoBean {

    /**
     * A long, so offsets past the int range fit.
     */
    private long ofs;
    private int id;
    private short count;
    private String data;

    public VideoInfoBean(long ofs, int id, short count, String data) {
        this.ofs = ofs;
        this.id = id;
        this.count = count;
        this.data = data;
    }

    public short getCount() {
        return count;
    }

    public String getData() {
        return data;
    }

    public int getId() {
        return id;
    }

    public long getOfs() {
        return ofs;
    }

    public void setCount(short count) {
        this.count = count;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOfs(long ofs) {
        this.ofs = ofs;
    }
}
