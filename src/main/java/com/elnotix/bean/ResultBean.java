/*
 * Carries the code and message of one flight-route service reply for the caller to check.
 */
package com.elnotix.bean;

/**
 * The answer of the UOM flight-route service: a code and a message.
 */
public class ResultBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
