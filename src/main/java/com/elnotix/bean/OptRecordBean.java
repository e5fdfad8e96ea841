/*
 * Holds the listed parts of one flight record and reads its sample list lazily from the record
 * folder, so building a list of many records only pays for the samples of records actually opened.
 */
package com.elnotix.bean;

import com.elnotix.file.FileRecord;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * One flight record as listed: its header and footer, its date and its record folder.
 */
public class OptRecordBean {
    private RecordHead head;
    private RecordFoot foot;
    private String date;
    private File recordFile;
    /**
     * Null until getRecordItems first runs; after that it stays set, even when it is an empty
     * list.
     */
    private List<RecordItem> recordItems;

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

    /**
     * The record's samples (flyItems.txt of its folder), read once on first use; empty without a
     * folder.
     */
    public List<RecordItem> getRecordItems() {
        // A null result from getFileJsonItem also becomes an empty list that is kept, so a failed
        // read is never retried for this bean.
        if (recordItems == null) {
            List<RecordItem> items = recordFile == null ? null
                    : FileRecord.getFileRecord().getFileJsonItem(recordFile.getAbsolutePath());
            recordItems = items == null ? new ArrayList<>() : items;
        }
        return recordItems;
    }
}
