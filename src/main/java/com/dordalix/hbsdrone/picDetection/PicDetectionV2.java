/*
 * Declares the same native detector surface as PicDetection but loads vot_hbV2 instead. Because
 * JNI looks up symbols by class name, that library must export functions named for this class. The
 * long initGZ overload and initGZV2 here take an extra boolean print, and initGZV2 also takes a
 * model type string.
 */
package com.dordalix.hbsdrone.picDetection;

import android.graphics.Bitmap;

public class PicDetectionV2 {

    static {
        System.loadLibrary("vot_hbV2");
    }
    public native TargetPosition[] RLDetectionStart(Bitmap  detect_bitmap);
    public native TargetPosition[] GZDetectionStart(Bitmap  detect_bitmap);
    public native TargetPosition[] GZDetectionStartV2(byte[] detect_bitmap);
    public native TargetPosition[] GZDetectionStart(Bitmap  detect_bitmap, int num_results);

    public native SSTargetPosition[] SSDetectionStart(Bitmap  detect_bitmap, float detect_x);

    public native void  RLDetectionEnd();
    public native void  GZDetectionEnd();
    public native void  SSDetectionEnd();

    public native int initRL(String modelFilePath);
    public native DetectionType initGZ(Bitmap init_bit, long init_bbox_x, long init_bbox_y, int init_x, int init_y, int init_z, int init_w, float init_count, int confidthreshold, String modelFilePath);
    /**
     * Same parameters as the matching PicDetection overload, plus print as the last argument.
     */
    public native DetectionType initGZ(Bitmap init_bit, long init_bbox_x, long init_bbox_y, int init_x, int init_y, int init_z, int init_w, float init_count, int confidthreshold, String modelFilePath, int preScaleType, int preScaleW, String modelType, boolean print);
    public native DetectionType initGZV2(byte[] init_bit, long init_bbox_x, long init_bbox_y, int init_x, int init_y, int init_z, int init_w, float init_count, int confidthreshold, String modelFilePath, int preScaleType, int preScaleW, String modelType, boolean print);

    public native int initSS(String modelFilePath);
}
