/*
 * Read-only reply; check getCode() and that getData() is not null before reading the url.
 */
package com.alretra.drone.activities.bean;

/**
 * Reply of an image upload: code 1 on success, the message, and the url of the stored image.
 */
public class CallBackImgUrlBean {

    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
