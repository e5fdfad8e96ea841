/*
 * Holds one clip's place, path, length and thumbnails, set and read through accessors with no
 * checks.
 */
package com.alretra.drone.cut.bean;

import android.graphics.Bitmap;

import java.util.List;

/**
 * One clip of a movie being made: its place, path, length (ms) and the thumbnails stored for it.
 */
public class MakeMovieBean {
    private int movieId;
    private String moviePath;
    private long movieTimes;
    /**
     * The list is stored as passed, so later changes to it by the caller show here too.
     */
    private List<Bitmap> bitmaps;

    public int getMovieId() { return movieId; }
    public void setMovieId(int movieId) { this.movieId = movieId; }
    public String getMoviePath() { return moviePath; }
    public void setMoviePath(String moviePath) { this.moviePath = moviePath; }
    public long getMovieTimes() { return movieTimes; }
    public void setMovieTimes(long movieTimes) { this.movieTimes = movieTimes; }
    public List<Bitmap> getBitmaps() { return bitmaps; }
    public void setBitmaps(List<Bitmap> bitmaps) { this.bitmaps = bitmaps; }
}
