/*
 * A value holder: width and height are fixed in the constructor and exposed only through getters.
 */
package com.dordalix.hbsdrone.videoDecode;

/**
 * Size of the stream that Decode is decoding, filled in by the native side from the SPS.
 */
public class VideoInfo {

    /**
     * No range check is made, so a zero or negative size is kept as given.
     */
    private int width;
    private int height;

    public VideoInfo(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public String toString() {
        return "VideoInfo{" +
                "width=" + width +
                ", height=" + height +
                '}';
    }
}
