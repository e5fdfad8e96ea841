/*
 * Checked exception built either without a message or with a detail message.
 */
package com.alretra.drone.utils.exception;

public class SDCardNotAvailableException extends Exception {

    public SDCardNotAvailableException() {
        super();
    }

    public SDCardNotAvailableException(String message) {
        super(message);
    }
}
