/*
 * Checked exception built either with no message or with a given detail message.
 */
package com.alretra.drone.utils.exception;

public class AndroidNoActiveConnectionException extends Exception {

    public AndroidNoActiveConnectionException() {
        super();
    }

    public AndroidNoActiveConnectionException(String message) {
        super(message);
    }
}
