// Stand-in for the Mapbox Maps SDK v10 annotation plugin
// (com.mapbox.maps.plugin.annotation.AnnotationOptions): no registry serves it.
package com.mapbox.maps.plugin.annotation;

import com.mapbox.geojson.Geometry;

/**
 * Library's build also takes the manager.
 */
public interface AnnotationOptions<G extends Geometry, T extends Annotation<G>> {
    /** The annotation these options describe, under the id its manager gives it. */
    T build(long id);
}
