/*
 * Builds strings from 62 letters and digits with SecureRandom.
 */
package com.alretra.drone.utils;

import java.security.SecureRandom;

/** Random strings for file names. */
public class RandomNum {

    private static final String CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    /** length letters and digits, picked at random. */
    public static String createRandomString(int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            // nextInt(62) picks each character uniformly; a length of 0 gives "", and a negative
            // length throws from the StringBuilder capacity.
            sb.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        return sb.toString();
    }
}
