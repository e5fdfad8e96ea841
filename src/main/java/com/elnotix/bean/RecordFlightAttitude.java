/*
 * Holds one attitude sample of the flyPRY file as raw Strings; the three angles come from
 * splitting Posture_PRY on its commas, e.g. "1.5,-0.3,90" gives pitch 1.5, roll -0.3 and yaw 90.
 */
package com.elnotix.bean;

/**
 * One pitch/roll/yaw entry of the flyPRY file. Like the other record values, all fields are
 * Strings; Posture_PRY holds "pitch,roll,yaw".
 */
public class RecordFlightAttitude {
    private String dtime;
    private String idx;
    private String Posture_PRY;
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

    public String getPosture_PRY() {
        return Posture_PRY;
    }

    public void setPosture_PRY(String posture_PRY) {
        // The parameter differs from the field only in case, so the plain assignment needs no
        // this.
        Posture_PRY = posture_PRY;
    }

    public String getOtime() {
        return otime;
    }

    public void setOtime(String otime) {
        this.otime = otime;
    }
}
