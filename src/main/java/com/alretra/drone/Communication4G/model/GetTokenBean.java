/*
 * Read-only reply holder with no setters or constructor, so its three fields are only filled by
 * reflective JSON mapping; callers check getCode() before using getData().
 */
package com.alretra.drone.Communication4G.model;

/**
 * Answer of the RTC/RTM token request: code 100 means success, and data then holds the token.
 */
public class GetTokenBean {
    private int code;
    private String msg;
    private String data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
