/*
 * Holds a list of DateMark entries, with a getter and a setter.
 */
package com.alretra.drone.alretraDrone.test.timeTest;

import java.util.List;

public class MarkDatas {


    List<DateMark> dateMarks;


    public List<DateMark> getDateMarks() {
        return dateMarks;
    }

    public void setDateMarks(List<DateMark> dateMarks) {
        this.dateMarks = dateMarks;
    }
}
