/*
 * Builds view-annotation options for windows pinned to map markers; the two-argument form is the
 * three-argument one with no extra lift.
 */
package com.alretra.drone.utils;

import android.graphics.Bitmap;

import com.mapbox.geojson.Point;
import com.mapbox.maps.ViewAnnotationOptions;
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation;

/** Map helpers for the Mapbox flight map. */
public class MapboxUtils {

    /**
     * Where an info window stands: at the point, tied to the marker (if any) so it moves and hides
     * with it, and lifted by the marker icon's height so it sits above the icon.
     */
    public ViewAnnotationOptions getViewAnnotationOptions(Point point, PointAnnotation marker) {
        return getViewAnnotationOptions(point, marker, 0.0);
    }

    /** The same, lifted offsetY pixels more. */
    public ViewAnnotationOptions getViewAnnotationOptions(Point point, PointAnnotation marker, double offsetY) {
        ViewAnnotationOptions.Builder builder = new ViewAnnotationOptions.Builder()
                .geometry(point)
                .allowOverlap(true);
        // A fractional offset is cut toward zero before the icon height is added, e.g. offsetY
        // 12.7 with a 48-pixel icon gives 60.
        int lift = (int) offsetY;
        if (marker != null) {
            // The marker's id, as a string, ties the window to that annotation feature.
            builder.associatedFeatureId(String.valueOf(marker.getId()));
            Bitmap icon = marker.getIconImageBitmap();
            if (icon != null) {
                lift += icon.getHeight();
            }
        }
        // With no icon and no offset, the builder's default offset is left untouched.
        if (lift != 0) {
            builder.offsetY(lift);
        }
        return builder.build();
    }
}
