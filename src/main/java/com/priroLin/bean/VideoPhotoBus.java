/*
 * Wraps a list of VideoPhoto records so the list can be passed around as one object. The
 * constructor stores the given list reference and replaces the empty default list.
 */
package com.priroLin.bean;

import com.peltalin.db.VideoPhoto;

import java.util.ArrayList;
import java.util.List;

public class VideoPhotoBus {

    private List<VideoPhoto> list = new ArrayList<>();

    public VideoPhotoBus(List<VideoPhoto> list) {
        this.list = list;
    }

    public List<VideoPhoto> getList() {
        return list;
    }

    public void setList(List<VideoPhoto> list) {
        this.list = list;
    }
}
