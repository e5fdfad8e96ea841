/*
 * Plain holder of four String fields with getters and setters, all null until set.
 */
package com.elnotix.bean;

/**
 * One 4G log line of a flight record, tagged with the same Dtime, Otime and Idx as the main
 * record entries. All values are Strings.
 */
public class Log4GInfoBean {
    private String dtime;
    /**
     * Kept as text, so sorting by it as a string puts "10" before "9"; callers must parse it to
     * order entries.
     */
    private String idx;
    private String log;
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

    public String getLog() {
        return log;
    }

    public void setLog(String log) {
        this.log = log;
    }

    public String getOtime() {
        return otime;
    }

    public void setOtime(String otime) {
        this.otime = otime;
    }
}
