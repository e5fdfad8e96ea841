/*
 * Groups a day label with its list of TimeMark entries and reports their summed duration.
 */
package com.alretra.drone.alretraDrone.test.timeTest;

import java.util.List;

public class DateMark {

    String day;
    long totalTime;
    List<TimeMark> timeMarks;


    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public List<TimeMark> getTimeMarks() {
        return timeMarks;
    }

    public void setTimeMarks(List<TimeMark> timeMarks) {
        this.timeMarks = timeMarks;
    }

    public long getTotalTime() {
        // The total is recomputed on each call from timeMarks, not from the field set by
        // setTotalTime. A null or empty list gives 0, and durations 30 and 45 give 75.
        if(null!=timeMarks&&timeMarks.size()>0){
            long totaltime=0;
            for(int i=0;i<timeMarks.size();i++){
                totaltime+=timeMarks.get(i).getDuration();
            }
            return  totaltime;
        }
        return 0;
    }

    public void setTotalTime(long totalTime) {
        this.totalTime = totalTime;
    }
}
