/*
 * Holds three ints, type, state and reason, all set together by the constructor and changeable
 * through setters.
 */
package com.alretra.drone.Communication4G.model;

/**
 * desc : RTC视频画面状态报告
 */
public class RTCVideoStateBus {
    /**
     * Package-private, so code in the same package can read or change these fields directly,
     * bypassing the setters.
     */
    int type;
    int state;
    int reason;
    public RTCVideoStateBus(int type, int state, int reason) {
        this.type = type;
        this.state = state;
        this.reason = reason;
    }

    public int getReason() {
        return reason;
    }

    public int getState() {
        return state;
    }

    public int getType() {
        return type;
    }

    public void setReason(int reason) {
        this.reason = reason;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setType(int type) {
        this.type = type;
    }
}
