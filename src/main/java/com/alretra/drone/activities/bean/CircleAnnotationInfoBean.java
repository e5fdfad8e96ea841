/*
 * Pairs a Mapbox Point with the PolygonAnnotation drawn for it, along with a radius, an SN string
 * and a needDelete flag. It only stores these values and never touches the map itself.
 */
package com.alretra.drone.activities.bean;

import com.mapbox.geojson.Point;
import com.mapbox.maps.plugin.annotation.generated.PolygonAnnotation;

public class CircleAnnotationInfoBean {
    Point point;
    PolygonAnnotation polygonAnnotation;
    /**
     * Defaults: SN is empty rather than null, radius 0 and needDelete false until the setters
     * change them.
     */
    String SN = "";
    int radius = 0;
    boolean needDelete = false;

    public Point getPoint() {
        return point;
    }

    public PolygonAnnotation getPolygonAnnotation() {
        return polygonAnnotation;
    }

    public int getRadius() {
        return radius;
    }

    public String getSN() {
        return SN;
    }

    public boolean isNeedDelete() {
        return needDelete;
    }

    public void setNeedDelete(boolean needDelete) {
        this.needDelete = needDelete;
    }

    public void setPoint(Point point) {
        this.point = point;
    }

    public void setPolygonAnnotation(PolygonAnnotation polygonAnnotation) {
        this.polygonAnnotation = polygonAnnotation;
    }


    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void setSN(String SN) {
        this.SN = SN;
    }
}
