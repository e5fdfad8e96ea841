// Stand-in for the Mapbox Maps SDK v10 annotation plugin (com.mapbox.maps.plugin.annotation.Annotation):
// no registry serves it. An annotation keeps its id, geometry and whether it can be dragged.
package com.mapbox.maps.plugin.annotation;

import com.mapbox.geojson.Geometry;

public abstract class Annotation<T extends Geometry> {
    private final long id;
    private T geometry;
    private boolean draggable;

    protected Annotation(long id, T geometry) {
        this.id = id;
        this.geometry = geometry;
    }

    public long getId() {
        return id;
    }

    public T getGeometry() {
        return geometry;
    }

    public void setGeometry(T geometry) {
        this.geometry = geometry;
    }

    public boolean isDraggable() {
        return draggable;
    }

    public void setDraggable(boolean draggable) {
        this.draggable = draggable;
    }
}
