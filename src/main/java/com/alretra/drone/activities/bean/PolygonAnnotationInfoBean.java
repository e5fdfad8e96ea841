/*
 * Keeps a Mapbox PolygonAnnotation together with an index, an SN string, a list of points and a
 * needDelete flag, starting from 0, an empty string, an empty list and false, while the annotation
 * itself stays null until set.
 */
package com.alretra.drone.activities.bean;

import com.mapbox.geojson.Point;
import com.mapbox.maps.plugin.annotation.generated.PolygonAnnotation;

import java.util.ArrayList;
import java.util.List;

public class PolygonAnnotationInfoBean {

    PolygonAnnotation polygonAnnotation;
    int index=0;
    String SN="";
    /**
     * getPoints returns this list itself and setPoints replaces the reference; nothing here
     * updates the annotation when these points change.
     */
    List<Point> points = new ArrayList<>();
    boolean needDelete = false;

    public int getIndex() {
        return index;
    }

    public List<Point> getPoints() {
        return points;
    }

    public PolygonAnnotation getPolygonAnnotation() {
        return polygonAnnotation;
    }

    public String getSN() {
        return SN;
    }

    public boolean isNeedDelete() {
        return needDelete;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setNeedDelete(boolean needDelete) {
        this.needDelete = needDelete;
    }

    public void setPoints(List<Point> points) {
        this.points = points;
    }

    public void setPolygonAnnotation(PolygonAnnotation polygonAnnotation) {
        this.polygonAnnotation = polygonAnnotation;
    }

    public void setSN(String SN) {
        this.SN = SN;
    }
}
