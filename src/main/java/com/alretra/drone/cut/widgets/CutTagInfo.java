/*
 * Plain fields with no checks; ListCutTag keeps these in order by startTime.
 */
package com.alretra.drone.cut.widgets;

/**
 * One marked segment of a cut bar: its id, its left and right edge on the bar (px) and the times
 * of the video they stand for (ms).
 */
public class CutTagInfo {
    public int id;
    public float startX;
    public float endX;
    public long startTime;
    public long endTime;
}
