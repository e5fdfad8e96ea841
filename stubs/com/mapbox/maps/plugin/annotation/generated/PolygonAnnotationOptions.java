// Stand-in for the Mapbox Maps SDK v10 annotation plugin (com.mapbox.maps.plugin.annotation.generated): no
// registry serves it.
package com.mapbox.maps.plugin.annotation.generated;

import com.mapbox.geojson.Point;
import com.mapbox.geojson.Polygon;
import com.mapbox.maps.plugin.annotation.AnnotationOptions;

import java.util.List;

public class PolygonAnnotationOptions implements AnnotationOptions<Polygon, PolygonAnnotation> {
    private Polygon geometry;
    private Integer fillColor;
    private Integer fillOutlineColor;
    private boolean draggable;

    public PolygonAnnotationOptions withPoints(List<List<Point>> points) {
        this.geometry = Polygon.fromLngLats(points);
        return this;
    }

    public PolygonAnnotationOptions withGeometry(Polygon geometry) {
        this.geometry = geometry;
        return this;
    }

    public PolygonAnnotationOptions withFillColor(int fillColor) {
        this.fillColor = fillColor;
        return this;
    }

    public PolygonAnnotationOptions withFillOutlineColor(int fillOutlineColor) {
        this.fillOutlineColor = fillOutlineColor;
        return this;
    }

    public PolygonAnnotationOptions withDraggable(boolean draggable) {
        this.draggable = draggable;
        return this;
    }

    public Polygon getGeometry() {
        return geometry;
    }

    @Override
    public PolygonAnnotation build(long id) {
        if (geometry == null) {
            throw new IllegalArgumentException("geometry is required for PolygonAnnotation");
        }
        PolygonAnnotation annotation = new PolygonAnnotation(id, geometry);
        annotation.setFillColorInt(fillColor);
        annotation.setFillOutlineColorInt(fillOutlineColor);
        annotation.setDraggable(draggable);
        return annotation;
    }
}
