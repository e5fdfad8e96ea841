/*
 * Holds a numeric result code and a message text.
 */
package com.alretra.drone.alretraDrone.api.bean;

public class LoginResponse {
    int code;

    String message;
}
