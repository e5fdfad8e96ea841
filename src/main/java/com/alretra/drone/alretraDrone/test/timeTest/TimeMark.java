/*
 * A bare value holder for one long duration, written directly by same-package code because there
 * is no setter or constructor argument.
 */
package com.alretra.drone.alretraDrone.test.timeTest;

/**
 * One timed stretch in a DateMark's list; DateMark.getTotalTime adds up the durations. Filled
 * the way DateMark and MarkDatas are, through their package-private fields.
 */
public class TimeMark {

    long duration;

    public long getDuration() {
        return duration;
    }
}
