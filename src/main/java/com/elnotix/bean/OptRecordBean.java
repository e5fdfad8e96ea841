package com.elnotix.bean;

import java.io.File;

/**
 * One flight record as listed: its header and footer, its date and its record folder.
 */
public class OptRecordBean {
    private RecordHead head;
    private RecordFoot foot;
    private String date;
    private File recordFile;

    public RecordHead getHead() {
        return head;
    }

    public void setHead(RecordHead head) {
        this.head = head;
    }

    public RecordFoot getFoot() {
        return foot;
    }

    public void setFoot(RecordFoot foot) {
        this.foot = foot;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public File getRecordFile() {
        return recordFile;
    }

    public void setRecordFile(File recordFile) {
        this.recordFile = recordFile;
    }
}
