/*
 * Unlike the read-only reply beans, this envelope has setters and can be built locally. code
 * defaults to 0, which is not the success value, so an unfilled reply reads as a failure.
 */
package com.alretra.drone.activities.bean;

/**
 * Plain code and message envelope of the OQC, SN and case servers; code 1 means success.
 */
public class OQCBaseDataBean {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
