/*
 * Holds one cloud-setting status record: a float state, a short type, and a progress count with
 * its total. The constructor sets all four values, and plain accessors read or replace each one;
 * no method here checks or relates the values.
 */
package com.alretra.drone.h517A.view.setting.bean;

public class CloudSetBean {
    private float state;
    private short type;
    private short progress;
    /**
     * Stored as a short beside progress; nothing here keeps progress at or below it, or requires
     * it to be non-zero.
     */
    private short totalProgress;

    public CloudSetBean(float state, short type, short progress,short totalProgress) {
        this.state = state;
        this.type = type;
        this.progress = progress;
        this.totalProgress = totalProgress;
    }

    @Override
    public String toString() {
        return "CloudSetBean{" +
                "state=" + state +
                ", type=" + type +
                ", progress=" + progress +
                ", totalProgress=" + totalProgress +
                '}';
    }

    public short getProgress() {
        return progress;
    }

    public float getState() {
        return state;
    }

    public short getTotalProgress() {
        return totalProgress;
    }

    public short getType() {
        return type;
    }

    public void setProgress(short progress) {
        this.progress = progress;
    }

    public void setState(float state) {
        this.state = state;
    }

    public void setTotalProgress(short totalProgress) {
        this.totalProgress = totalProgress;
    }

    public void setType(short type) {
        this.type = type;
    }
}
