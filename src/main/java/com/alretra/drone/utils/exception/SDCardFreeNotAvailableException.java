/*
 * Checked exception with two constructors: no detail message, or a given message.
 */
package com.alretra.drone.utils.exception;

public class SDCardFreeNotAvailableException extends Exception {

    public SDCardFreeNotAvailableException() {
        super();
    }

    public SDCardFreeNotAvailableException(String message) {
        super(message);
    }
}
