// Stand-in for the Mapbox Maps SDK v10 annotation plugin (com.mapbox.maps.plugin.annotation.generated): no
// registry serves it.
package com.mapbox.maps.plugin.annotation.generated;

import com.mapbox.geojson.Point;
import com.mapbox.maps.plugin.annotation.Annotation;

/**
 * Carries no circle radius or color.
 */
public class CircleAnnotation extends Annotation<Point> {
    CircleAnnotation(long id, Point point) {
        super(id, point);
    }
}
