/*
 * Declares native pad-detection calls that are implemented in the pad_detect library. The static
 * block loads it when the class is first initialised, and results come back as ParkPosition
 * objects.
 */
package com.dordalix.hbsdrone.alretra117S.autoPark;

import android.graphics.Bitmap;

public class ParkDetection {

    public native boolean initDetector(long width, long height, int sdfds, String detectionPath);

    public native ParkPosition detectionStart(Bitmap src);

    public native ParkPosition detectionStartV2(byte[] src);

    public native void detectionEnd();


    static {
        System.loadLibrary("pad_detect");
    }
}
