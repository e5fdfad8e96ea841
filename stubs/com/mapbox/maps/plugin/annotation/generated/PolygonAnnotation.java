// Stand-in for the Mapbox Maps SDK v10 annotation plugin (com.mapbox.maps.plugin.annotation.generated): no
// registry serves it. A filled area.
package com.mapbox.maps.plugin.annotation.generated;

import com.mapbox.geojson.Point;
import com.mapbox.geojson.Polygon;
import com.mapbox.maps.plugin.annotation.Annotation;

import java.util.List;

public class PolygonAnnotation extends Annotation<Polygon> {
    private Integer fillColorInt;
    private Integer fillOutlineColorInt;

    PolygonAnnotation(long id, Polygon polygon) {
        super(id, polygon);
    }

    public List<List<Point>> getPoints() {
        return getGeometry().coordinates();
    }

    public void setPoints(List<List<Point>> points) {
        setGeometry(Polygon.fromLngLats(points));
    }

    public Integer getFillColorInt() {
        return fillColorInt;
    }

    public void setFillColorInt(Integer fillColorInt) {
        this.fillColorInt = fillColorInt;
    }

    public Integer getFillOutlineColorInt() {
        return fillOutlineColorInt;
    }

    public void setFillOutlineColorInt(Integer fillOutlineColorInt) {
        this.fillOutlineColorInt = fillOutlineColorInt;
    }
}
