package com.alretra.drone.cut.custom;

import android.content.Context;

/**
 * The photo editor's preset filters, in the order of the filter strip: original, mono, sepia,
 * warm and cool.
 */
public class FilterHelper {
    private static final String[] NAMES = {"Original", "Mono", "Sepia", "Warm", "Cool"};
    private static final float[][] MATRICES = {
            {1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1},
            {0.299f, 0.587f, 0.114f, 0, 0.299f, 0.587f, 0.114f, 0, 0.299f, 0.587f, 0.114f, 0, 0, 0, 0, 1},
            {0.3588f, 0.7044f, 0.1368f, 0, 0.2990f, 0.5870f, 0.1140f, 0, 0.2392f, 0.4696f, 0.0912f, 0, 0, 0, 0, 1},
            {1.1f, 0, 0, 0, 0, 1.0f, 0, 0, 0, 0, 0.85f, 0, 0, 0, 0, 1},
            {0.85f, 0, 0, 0, 0, 1.0f, 0, 0, 0, 0, 1.1f, 0, 0, 0, 0, 1},
    };

    public static int getFilterCount() {
        return NAMES.length;
    }

    /** The preset at index (the original picture for an index out of range). */
    public static InstaFilter getFilter(Context context, int index) {
        int i = index >= 0 && index < NAMES.length ? index : 0;
        return new InstaFilter(NAMES[i], MATRICES[i]);
    }
}
