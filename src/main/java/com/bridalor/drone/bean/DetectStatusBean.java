/*
 * Plain mutable holder pairing a detection status code with the master camera status code; both
 * are set by the constructor and can be replaced independently by the setters.
 */
package com.bridalor.drone.bean;

public class DetectStatusBean {
    //检测状态
    private int detectStatus;
    //master相机状态
    private int mastercamStatus;
    public DetectStatusBean(int detectStatus, int mastercamStatus) {
        this.detectStatus = detectStatus;
        this.mastercamStatus = mastercamStatus;
    }

    public int getDetectStatus() {
        return detectStatus;
    }

    public int getMastercamStatus() {
        return mastercamStatus;
    }

    public void setDetectStatus(int detectStatus) {
        this.detectStatus = detectStatus;
    }

    public void setMastercamStatus(int mastercamStatus) {
        this.mastercamStatus = mastercamStatus;
    }
}
