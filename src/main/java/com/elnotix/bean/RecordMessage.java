/*
 * Pairs an int message code with a string payload; setMessage replaces both together, and neither
 * can be changed alone.
 */
package com.elnotix.bean;

public class RecordMessage {
    private int message;
    private String object;

    public RecordMessage(int message, String object) {
        this.message = message;
        this.object = object;
    }

    public int getMessage() {
        return message;
    }

    public String getObject() {
        return object;
    }

    public void setMessage(int message, String object) {
        this.message = message;
        this.object = object;
    }
}
