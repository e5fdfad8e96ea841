/*
 * Holds the status and message of a log-upload answer. It is filled either by fastjson through the
 * no-argument constructor and setters, or from the raw text through the String constructor.
 */
package com.alretra.drone.alretraDrone.api.bean;

import com.alibaba.fastjson.JSON;

/** Answer of a flight-log upload: status "100" means stored; message tells why not. */
public class UploadLogFileResponse {

    private String status;
    private String message;

    public UploadLogFileResponse() {
    }

    /** Parses the answer's JSON text. */
    public UploadLogFileResponse(String info) {
        // A constructor cannot replace this, so it parses a second instance and copies its two
        // fields.
        UploadLogFileResponse parsed = JSON.parseObject(info, UploadLogFileResponse.class);
        status = parsed.getStatus();
        message = parsed.getMessage();
    }

    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }

    @Override
    public String toString() {
        return "UploadLogFileResponse{status='" + status + "', message='" + message + "'}";
    }
}
