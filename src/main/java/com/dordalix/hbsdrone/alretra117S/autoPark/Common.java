/*
 * Holds two static values shared by the parking overlay: a threshold fraction and a centre flag.
 */
package com.dordalix.hbsdrone.alretra117S.autoPark;

public class Common {
    /*中心点的精度*/
    public static double centerThreshold = 0.1;
    public static boolean isParkCenter;

}
