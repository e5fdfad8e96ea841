// Stand-in for the Mapbox Maps SDK v10 annotation plugin
// (com.mapbox.maps.plugin.annotation.OnAnnotationDragListener): no registry serves it.
package com.mapbox.maps.plugin.annotation;

public interface OnAnnotationDragListener<T extends Annotation<?>> {
    void onAnnotationDragStarted(Annotation<?> annotation);

    void onAnnotationDrag(Annotation<?> annotation);

    void onAnnotationDragFinished(Annotation<?> annotation);
}
