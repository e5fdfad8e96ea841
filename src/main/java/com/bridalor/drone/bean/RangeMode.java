/*
 * Plain holder for a pause flag and an int status, both set and read only through its accessors.
 */
package com.bridalor.drone.bean;

public class RangeMode {

    private boolean isRangeModePause = false;

    /**
     * Defaults to 0 until setStatus is called.
     */
    private int status;

    public int getStatus() {
        return status;
    }

    public boolean isRangeModePause() {
        return isRangeModePause;
    }

    public void setRangeModePause(boolean rangeModePause) {
        isRangeModePause = rangeModePause;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
