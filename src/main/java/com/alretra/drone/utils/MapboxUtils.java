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
        ViewAnnotationOptions.Builder builder = new ViewAnnotationOptions.Builder()
                .geometry(point)
                .allowOverlap(true);
        if (marker != null) {
            builder.associatedFeatureId(String.valueOf(marker.getId()));
            Bitmap icon = marker.getIconImageBitmap();
            if (icon != null) {
                builder.offsetY(icon.getHeight());
            }
        }
        return builder.build();
    }
}
