/*
 * Holds one public static string whose value equals its own name.
 */
package com.briverel.hubsanlib.commonutils;

public class Constants {

    public static String AGREE_PRIVACY_PERMISSIONS = "AGREE_PRIVACY_PERMISSIONS";
}
