/*
 * Mutable holder for one motor-value entry with four string fields. With no declared constructor,
 * each field starts null until its setter runs, and no value is parsed or checked.
 */
package com.elnotix.bean;

public class RecordMotorValue {
    private String dtime;
    private String idx;
    private String MotorValue;
    private String otime;

    public String getDtime() {
        return dtime;
    }

    public void setDtime(String dtime) {
        this.dtime = dtime;
    }

    public String getIdx() {
        return idx;
    }

    public void setIdx(String idx) {
        this.idx = idx;
    }

    public String getMotorValue() {
        return MotorValue;
    }

    public void setMotorValue(String motorValue) {
        MotorValue = motorValue;
    }

    public String getOtime() {
        return otime;
    }

    public void setOtime(String otime) {
        this.otime = otime;
    }
}
