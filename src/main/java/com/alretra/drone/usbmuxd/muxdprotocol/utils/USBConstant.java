/*
 * Holds shared static settings. CodeData brackets each outgoing frame with the mav start and end
 * markers.
 */
package com.alretra.drone.usbmuxd.muxdprotocol.utils;

public class USBConstant {

    public static boolean openFpvCalculation = false;
    public static String mav_startFix = "F0E1";
    public static String mav_endFix = "1E0F";

    public static String img_startFix = "F0E1";
    public static String img_endFix = "1E0F";

}
