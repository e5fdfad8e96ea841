// Stand-in for the Mapbox Maps SDK v10 annotation plugin (com.mapbox.maps.plugin.annotation.generated): no
// registry serves it. A line through points.
package com.mapbox.maps.plugin.annotation.generated;

import com.mapbox.geojson.LineString;
import com.mapbox.geojson.Point;
import com.mapbox.maps.extension.style.layers.properties.generated.LineJoin;
import com.mapbox.maps.plugin.annotation.Annotation;

import java.util.List;

public class PolylineAnnotation extends Annotation<LineString> {
    private Integer lineColorInt;
    private Double lineWidth;
    private LineJoin lineJoin;

    PolylineAnnotation(long id, LineString line) {
        super(id, line);
    }

    public List<Point> getPoints() {
        return getGeometry().coordinates();
    }

    public void setPoints(List<Point> points) {
        setGeometry(LineString.fromLngLats(points));
    }

    public Integer getLineColorInt() {
        return lineColorInt;
    }

    public void setLineColorInt(Integer lineColorInt) {
        this.lineColorInt = lineColorInt;
    }

    public Double getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(Double lineWidth) {
        this.lineWidth = lineWidth;
    }

    public LineJoin getLineJoin() {
        return lineJoin;
    }

    public void setLineJoin(LineJoin lineJoin) {
        this.lineJoin = lineJoin;
    }
}
