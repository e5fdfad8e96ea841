/*
 * Read-only holder of the order response: a numeric code, a message text and the order data as a
 * single string.
 */
package com.alretra.drone.paidMode.bean;

/**
 * Answer of the order request: code 1 means success, and data then holds the order to pay.
 */
public class PaidModesOrderBean {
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
