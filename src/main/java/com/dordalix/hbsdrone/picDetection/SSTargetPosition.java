package com.dordalix.hbsdrone.picDetection;

/**
 * Element type of the native SSDetectionStart result; no caller reads its members.
 */
public class SSTargetPosition {
}
