/*
 * One helper that adds two floats through BigDecimal.
 */
package com.bridalor.utils;

import java.math.BigDecimal;

/** Exact arithmetic on coordinates kept as floats. */
public class ParameterUtil {

    /** a + b computed on their decimal values, so 22.1f + 0.2f gives 22.3f. */
    public static float addFloat(float a, float b) {
        // Float.toString gives the shortest decimal that round-trips, and floatValue rounds the
        // exact sum back to the nearest float.
        return new BigDecimal(Float.toString(a)).add(new BigDecimal(Float.toString(b))).floatValue();
    }
}
