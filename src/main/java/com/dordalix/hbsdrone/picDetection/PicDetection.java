/*
 * Binds Java to the native library vot_hb, which is loaded once when the class is first
 * initialized, and declares its entry points for three detector families, RL, GZ and SS. Each
 * family has an init call taking a model file path, start calls that take one frame and return
 * target positions, and an end call. GZ also has byte-array and result-count variants.
 */
package com.dordalix.hbsdrone.picDetection;

import android.graphics.Bitmap;

public class PicDetection {

    static {
        // If the library can't be found, the UnsatisfiedLinkError escapes class initialization,
        // and every later use of the class fails.
        System.loadLibrary("vot_hb");
    }
    public native TargetPosition[] RLDetectionStart(Bitmap  detect_bitmap);
    public native TargetPosition[] GZDetectionStart(Bitmap  detect_bitmap);
    public native TargetPosition[] GZDetectionStartV2(byte[] detect_bitmap);
    public native TargetPosition[] GZDetectionStart(Bitmap  detect_bitmap,int num_results);

    public native SSTargetPosition[] SSDetectionStart(Bitmap  detect_bitmap, float detect_x);

    public native void  RLDetectionEnd();
    public native void  GZDetectionEnd();
    public native void  SSDetectionEnd();

    public native int initRL(String modelFilePath);
    public native DetectionType initGZ(Bitmap init_bit, long init_bbox_x, long init_bbox_y, int init_x, int init_y, int init_z, int init_w, float init_count, int confidthreshold, String modelFilePath);
    public native DetectionType initGZ(Bitmap init_bit, long init_bbox_x, long init_bbox_y, int init_x, int init_y, int init_z, int init_w, float init_count, int confidthreshold, String modelFilePath, int preScaleType, int preScaleW, String modelType);
    public native DetectionType initGZV2(byte[] init_bit, long init_bbox_x, long init_bbox_y, int init_x, int init_y, int init_z, int init_w, float init_count, int confidthreshold, String modelFilePath, int preScaleType, int preScaleW);

    public native int initSS(String modelFilePath);
}
