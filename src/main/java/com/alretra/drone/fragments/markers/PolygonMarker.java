/*
 * Builds and updates the map annotation for a polygon vertex. build makes the options for a new
 * annotation from the vertex's coordinate. update moves an existing annotation when the vertex
 * changes.
 */
package com.alretra.drone.fragments.markers;

import android.content.Context;

import com.alretra.drone.R;
import com.alretra.drone.alretraDrone.view.waypoint.polygon.PolygonPoint;
import com.alretra.drone.fragments.markers.helpers.MarkerWithText;
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor;
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation;
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions;

/**
 * The look of a polygon vertex on the map: the waypoint pin, anchored at its tip.
 */
public class PolygonMarker {

    public static PointAnnotationOptions build(Context context, PolygonPoint point) {
        return new PointAnnotationOptions()
                .withPoint(point.coord)
                .withIconImage(MarkerWithText.getMarkerWithTextAndDetail(R.drawable.ic_wp_map, "", "", context))
                .withIconAnchor(IconAnchor.BOTTOM);
    }

    public static void update(Context context, PointAnnotation annotation, PolygonPoint point) {
        // Only the position changes. The icon built in build is kept.
        annotation.setPoint(point.coord);
    }
}
