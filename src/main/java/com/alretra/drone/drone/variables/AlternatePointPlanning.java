/*
 * Pairs a list of AlternatePoint entries with one time string; the setter stores the given list
 * reference itself, so later changes to that list show through the getter.
 */
package com.alretra.drone.drone.variables;

import java.util.List;

public class AlternatePointPlanning {

    List<AlternatePoint> alternatePoints;
    String time;

    public List<AlternatePoint> getAlternatePoints() {
        return alternatePoints;
    }

    public String getTime() {
        return time;
    }

    public void setAlternatePoints(List<AlternatePoint> alternatePoints) {
        this.alternatePoints = alternatePoints;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
