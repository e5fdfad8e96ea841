/*
 * Holds one row of the abnormal-event list. The select flag marks the row chosen in the pop-up.
 * The index ties the row back to the event's place in the record, so a chosen row can be traced to
 * its source entry.
 */
package com.elnotix.bean;

/**
 * One abnormal event of a flight record as listed in its pop-up: the text, the time it happened
 * ("yyyy-MM-dd HH:mm:ss"), whether it is selected, and its index in the record.
 */
public class RecordErrorData {
    private String content;
    private String time;
    private boolean select;
    private int index;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
