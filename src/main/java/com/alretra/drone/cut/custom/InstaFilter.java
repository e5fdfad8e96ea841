/*
 * Wraps a colour-matrix filter with a display name; the filter comes from GPUImage and the name is
 * only stored.
 */
package com.alretra.drone.cut.custom;

import jp.co.cyberagent.android.gpuimage.GPUImageColorMatrixFilter;

/**
 * One preset filter of the photo editor: a named colour matrix applied to the picture.
 */
public class InstaFilter extends GPUImageColorMatrixFilter {
    private final String name;

    public InstaFilter(String name, float[] colorMatrix) {
        // Intensity 1.0 applies the matrix in full.
        super(1.0f, colorMatrix);
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
