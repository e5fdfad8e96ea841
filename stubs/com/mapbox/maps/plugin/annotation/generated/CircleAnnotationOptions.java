// Stand-in for the Mapbox Maps SDK v10 annotation plugin (com.mapbox.maps.plugin.annotation.generated): no
// registry serves it.
package com.mapbox.maps.plugin.annotation.generated;

import com.mapbox.geojson.Point;
import com.mapbox.maps.plugin.annotation.AnnotationOptions;

public class CircleAnnotationOptions implements AnnotationOptions<Point, CircleAnnotation> {
    private Point point;

    public CircleAnnotationOptions withPoint(Point point) {
        this.point = point;
        return this;
    }

    @Override
    public CircleAnnotation build(long id) {
        if (point == null) {
            throw new IllegalArgumentException("point is required for CircleAnnotation");
        }
        return new CircleAnnotation(id, point);
    }
}
