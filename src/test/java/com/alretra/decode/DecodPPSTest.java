/*
 * Checks that getSizeFromSps returns width then height in a two-element array and applies the
 * crop.
 */
package com.alretra.decode;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DecodPPSTest {

    /** Baseline SPS of a 1920x1088 picture cropped by 4 chroma rows (8 lines) at the bottom. */
    private static final byte[] SPS_1080P = {0x00, 0x00, 0x00, 0x01, 0x67, 0x42, 0x00, 0x28,
            (byte) 0xda, 0x01, (byte) 0xe0, 0x08, (byte) 0x9f, (byte) 0x95};

    @Test
    public void croppedSizeComesFromTheSps() {
        // Expects 1080 rather than the coded 1088, so ignoring the crop fails.
        assertArrayEquals(new int[]{1920, 1080}, DecodPPS.getSizeFromSps(SPS_1080P));
    }
}
