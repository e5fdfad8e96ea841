/*
 * Mutable pair of a curve name and whether it is shown. select starts false and content null.
 */
package com.elnotix.bean;

/**
 * One curve that can be picked in the flight-record chart: its name and whether it is shown.
 */
public class LineChartSpinerData {
    private String content;
    private boolean select;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
