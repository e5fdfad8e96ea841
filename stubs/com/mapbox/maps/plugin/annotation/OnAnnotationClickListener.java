// Stand-in for the Mapbox Maps SDK v10 annotation plugin
// (com.mapbox.maps.plugin.annotation.OnAnnotationClickListener): no registry serves it.
package com.mapbox.maps.plugin.annotation;

public interface OnAnnotationClickListener<T extends Annotation<?>> {
    boolean onAnnotationClick(T annotation);
}
