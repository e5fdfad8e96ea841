/*
 * Builds Mapbox point-annotation options for a marker, and refreshes an existing PointAnnotation;
 * both calls receive an Android Context.
 */
package com.alretra.drone.alretraDrone.variables.mission;

import android.content.Context;

import com.mapbox.maps.plugin.annotation.generated.PointAnnotation;
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions;

public interface AirMarkerSource {
    PointAnnotationOptions build(Context context);

    void update(PointAnnotation marker, Context context);
}
