/*
 * Immutable event carrying one video stream's type code and pixel size, set in the constructor and
 * only read afterwards.
 */
package com.bridalor.utils;

/**
 * Posted (sticky) on the RxBus when a decoder learns a video stream's size: which stream
 * (0 FPV, 1 the main video, 3 the obstacle-avoidance camera) and its width and height.
 */
public class SoftwareBus {

    /**
     * Holds the stream code as listed above; other values pass through unchecked.
     */
    private final int videoType;
    private final int width;
    private final int height;

    public SoftwareBus(int videoType, int width, int height) {
        this.videoType = videoType;
        this.width = width;
        this.height = height;
    }

    public int getVideoType() {
        return videoType;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
