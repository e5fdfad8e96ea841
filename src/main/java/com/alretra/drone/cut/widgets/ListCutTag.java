/*
 * Only add keeps the order; getArrayCutTags returns the live list, so changing it directly can
 * break the order.
 */
package com.alretra.drone.cut.widgets;

import java.util.ArrayList;

/**
 * The segments marked on a cut bar, kept in the order of their start times: the cut runs through
 * them in that order.
 */
public class ListCutTag {
    private final ArrayList<CutTagInfo> arrayCutTags = new ArrayList<>();

    public ArrayList<CutTagInfo> getArrayCutTags() {
        return arrayCutTags;
    }

    public void add(CutTagInfo tag) {
        int i = 0;
        // Stops after every tag with an equal or earlier start, so tags with equal starts keep the
        // order they were added in.
        while (i < arrayCutTags.size() && arrayCutTags.get(i).startTime <= tag.startTime) {
            i++;
        }
        arrayCutTags.add(i, tag);
    }

    public void remove(CutTagInfo tag) {
        arrayCutTags.remove(tag);
    }
}
