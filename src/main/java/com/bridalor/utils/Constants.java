/*
 * Shared codes of the drone link: one USB packet type and the enum of remote modes with their
 * numeric values.
 */
package com.bridalor.utils;

/** Constants of the drone link: the remote's stick modes and the USB channel of album traffic. */
public class Constants {

    /** The USB packet type that carries album (picture) traffic. */
    public static final int USB_ALBUM = 1;

    /** The remote's mode, as its MANUAL_CONTROL buttons (bits 5-6) report it. */
    public enum RemoteModeType {
        remote_mode_normal(0),
        remote_mode_sport(1),
        remote_mode_film(2);

        /**
         * The reported code, 0 to 2, is kept apart from the ordinal, so reordering the constants
         * would not change it.
         */
        private final int value;

        RemoteModeType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
