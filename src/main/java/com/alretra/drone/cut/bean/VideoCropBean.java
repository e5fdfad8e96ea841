/*
 * Holds the values of one video_crop row; the class only carries them, and nothing here reads or
 * writes the table.
 */
package com.alretra.drone.cut.bean;

/**
 * A row of the video_crop table: id, path of the cut clip, its play time text and date (ms).
 */
public class VideoCropBean {
    private int id;
    private String path;
    private String playTime;
    private long date;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
    public String getPlayTime() { return playTime; }
    public void setPlayTime(String playTime) { this.playTime = playTime; }
    public long getDate() { return date; }
    public void setDate(long date) { this.date = date; }
}
