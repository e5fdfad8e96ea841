package com.dordalix.hbsdrone.videoDecode;

import android.graphics.Bitmap;
import android.view.Surface;

/**
 * Java side of a native video decoder; the public fields are also reachable from native code, and
 * mCallBack may be one of its entry points.
 */
public class Decode {

    public int fInterval;
    public int count = 0;
    public int countTemp = 0;
    // Handed over on the decoder's thread, read by the park and tracking workers on theirs.
    public volatile byte[] imgData;

    /**
     * Stores the latest interval and counts it as slow when the whole-thousands part exceeds 80,
     * e.g. 81000 counts but 80999 does not because integer division gives 80.
     */
    public void frameInterval(int fInterval){
        this.fInterval = fInterval;
        if( (fInterval / 1000) > 80 ){
            count ++;
        }

    }

    public int getCount() {
        return count;
    }

    /**
     * Despite its name this returns the slow-interval count and resets it to zero, so each call
     * reports only intervals seen since the previous call.
     */
    public int getfInterval(){
        // countTemp holds the value across the reset so it can still be returned.
        countTemp = count;
        count= 0;
        return countTemp;
    }

    public byte[] getImgData() {
        return imgData;
    }

    public void setImgData(byte[] imgData) {
        this.imgData = imgData;
    }

    /**
     * Same effect as setImgData; stores the reference without copying.
     */
    public  void mCallBack(byte[] imgData){
        this.imgData = imgData;
    }

    static {
        // Loaded when the class is first used; init must follow before process is called.
        System.loadLibrary("android_decode2");
    }

    public native void init(Surface surface, boolean hwdecodeEnable);

    /**
     * length is passed separately, so the native side may read fewer bytes than the array holds.
     */
    public native void process(byte[] bytes, int length, boolean isSyncFrame,int flag);

    public native void stop();

    public native void flush();

    public native VideoInfo getVideoInfo();

    public native void Reset();
    public native boolean ARGB2RGB(Bitmap argbBitmap,int coder,int flag);
    public native int [] byteArrayMergeToIntArray(byte[] intArray,int size);

    /*
     * YUV420转RGB24
     *
     * @param yData Y平面数据
     * @param yStride Y平面步长
     * @param uData U平面数据
     * @param uStride U平面步长
     * @param vData V平面数据
     * @param vStride V平面步长
     * @param width 图像宽度
     * @param height 图像高度
     * @param bgr24 输出RGB24（true）还是BGR24（false）
     */

    public native void yuv420ToRgb24(byte[] yData, int yStride,
                                     byte[] uData, int uStride,
                                     byte[] vData, int vStride,
                                     int width, int height,
                                     boolean bgr24);
    /*
     * YUV420转RGB24并缩放
     *
     * @param yData Y平面数据
     * @param yStride Y平面步长
     * @param uData U平面数据
     * @param uStride U平面步长
     * @param vData V平面数据
     * @param vStride V平面步长
     * @param srcWidth 原始宽度
     * @param srcHeight 原始高度
     * @param dstWidth 目标宽度
     * @param dstHeight 目标高度
     * @param bgr24 输出RGB24（true）还是BGR24（false）
     */
    public native void yuv420ToRgbScaled(byte[] yData, int yStride,
                                         byte[] uData, int uStride,
                                         byte[] vData, int vStride,
                                         int srcWidth, int srcHeight,
                                         int dstWidth, int dstHeight,
                                         boolean bgr24);
}
