/*
 * Value object for one entry of a camera setting list. Equality and hash depend only on index, so
 * a lookup using the one-argument constructor finds the displayed entry for a value read back from
 * the camera.
 */
package com.bridalor.drone.bean;

/**
 * One entry of a camera setting list (ISO, shutter, super-night level): where it sits in the
 * list shown, the value sent to the camera, and the text shown. Two entries are equal when they
 * send the same value, so a value read back from the camera finds its entry with indexOf.
 */
public class ISOBean {

    private int position;
    private int index;
    private String value = "";

    public ISOBean(int position, int index, String value) {
        this.position = position;
        this.index = index;
        this.value = value;
    }

    /** An entry standing for the camera value alone, to look it up in a list. */
    public ISOBean(int index) {
        // position stays 0 and value stays empty; such an entry serves lookups, not display.
        this.index = index;
    }

    public int getPosition() { return position; }
    public int getIndex() { return index; }
    public String getValue() { return value; }

    @Override
    public boolean equals(Object o) {
        return o instanceof ISOBean && ((ISOBean) o).index == index;
    }

    @Override
    public int hashCode() {
        return index;
    }
}
