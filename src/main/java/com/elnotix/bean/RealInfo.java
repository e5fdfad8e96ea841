/*
 * Carries one stored live-view frame in one of two forms: bytes for an already compressed image,
 * or an I420 buffer whose size is given by width4G and height4G.
 */
package com.elnotix.bean;

import io.agora.base.VideoFrame;

/**
 * One live-view frame kept with a flight record (realInfo.bin): the compressed image bytes, or
 * a 4G I420 frame with its size that is still to be converted.
 */
public class RealInfo {
    private byte[] bytes;
    private VideoFrame.I420Buffer i420Buffer;
    /**
     * Only meaningful together with i420Buffer.
     */
    private int width4G;
    private int height4G;

    public byte[] getBytes() {
        return bytes;
    }

    public void setBytes(byte[] bytes) {
        this.bytes = bytes;
    }

    public VideoFrame.I420Buffer getI420Buffer() {
        return i420Buffer;
    }

    public int getWidth4G() {
        return width4G;
    }

    public int getHeight4G() {
        return height4G;
    }
}
