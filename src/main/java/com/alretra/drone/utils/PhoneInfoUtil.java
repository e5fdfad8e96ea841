/*
 * Tells a phone from a tablet by the screen's smallest width in dp.
 */
package com.alretra.drone.utils;

import android.content.Context;

import com.bridalor.drone.AlretraDrone;

/**
 * Which kind of device the app runs on: 1 a phone, 2 a tablet (smallest
 * screen side of 600 dp or more), the same codes as the ad images (moble 1 / 2).
 */
public class PhoneInfoUtil {

    public static final int PHONE = 1;
    public static final int PAD = 2;

    public static int phoneType(Context context, AlretraDrone drone) {
        // smallestScreenWidthDp does not change with rotation, e.g. a 360×640 dp phone gives 360
        // and so PHONE.
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600 ? PAD : PHONE;
    }
}
