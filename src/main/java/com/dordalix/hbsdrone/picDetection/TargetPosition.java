/*
 * A value holder: the four coordinates are set once in the constructor, read through getters, and
 * all printed by toString.
 */
package com.dordalix.hbsdrone.picDetection;

/**
 * One box returned by the native detectors, as two corners in detection-image pixels.
 */
public class TargetPosition {

    /**
     * No order between the two corners is enforced here, so code reading a box must not assume
     * that x1 is at most x2.
     */
    int x1;
    int y1;
    int x2;
    int y2;

    public TargetPosition(int x1, int y1, int x2, int y2) {
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
    }

    public int getX1() {
        return x1;
    }

    public int getY1() {
        return y1;
    }

    public int getX2() {
        return x2;
    }

    public int getY2() {
        return y2;
    }

    @Override
    public String toString() {
        return "TargetPosition{" +
                "x1=" + x1 +
                ", y1=" + y1 +
                ", x2=" + x2 +
                ", y2=" + y2 +
                '}';
    }
}
