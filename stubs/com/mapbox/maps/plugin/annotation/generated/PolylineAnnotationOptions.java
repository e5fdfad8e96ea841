// Stand-in for the Mapbox Maps SDK v10 annotation plugin (com.mapbox.maps.plugin.annotation.generated): no
// registry serves it.
package com.mapbox.maps.plugin.annotation.generated;

import com.mapbox.geojson.LineString;
import com.mapbox.geojson.Point;
import com.mapbox.maps.extension.style.layers.properties.generated.LineJoin;
import com.mapbox.maps.plugin.annotation.AnnotationOptions;

import java.util.List;

/**
 * No withGeometry, unlike the library's options, so a line comes only from points.
 */
public class PolylineAnnotationOptions implements AnnotationOptions<LineString, PolylineAnnotation> {
    private LineString geometry;
    private Integer lineColor;
    private Double lineWidth;
    private LineJoin lineJoin;
    private boolean draggable;

    public PolylineAnnotationOptions withPoints(List<Point> points) {
        this.geometry = LineString.fromLngLats(points);
        return this;
    }

    public PolylineAnnotationOptions withLineColor(int lineColor) {
        this.lineColor = lineColor;
        return this;
    }

    public PolylineAnnotationOptions withLineWidth(double lineWidth) {
        this.lineWidth = lineWidth;
        return this;
    }

    public PolylineAnnotationOptions withLineJoin(LineJoin lineJoin) {
        this.lineJoin = lineJoin;
        return this;
    }

    public PolylineAnnotationOptions withDraggable(boolean draggable) {
        this.draggable = draggable;
        return this;
    }

    @Override
    public PolylineAnnotation build(long id) {
        if (geometry == null) {
            throw new IllegalArgumentException("geometry is required for PolylineAnnotation");
        }
        PolylineAnnotation annotation = new PolylineAnnotation(id, geometry);
        annotation.setLineColorInt(lineColor);
        annotation.setLineWidth(lineWidth);
        annotation.setLineJoin(lineJoin);
        annotation.setDraggable(draggable);
        return annotation;
    }
}
