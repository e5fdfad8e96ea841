// Stand-in for the Mapbox Maps SDK v10 (com.mapbox.maps.ViewAnnotationOptions): no registry serves it.
// Where a view annotation stands on the map.
package com.mapbox.maps;

import com.mapbox.geojson.Geometry;

/**
 * Keeps geometry, feature id, overlap and vertical offset only; the SDK's ViewAnnotationOptions
 * also carries width, height, visibility, anchor, horizontal offset and a selected flag.
 */
public final class ViewAnnotationOptions {
    private final Geometry geometry;
    private final String associatedFeatureId;
    private final Boolean allowOverlap;
    private final Integer offsetY;

    private ViewAnnotationOptions(Builder builder) {
        this.geometry = builder.geometry;
        this.associatedFeatureId = builder.associatedFeatureId;
        this.allowOverlap = builder.allowOverlap;
        this.offsetY = builder.offsetY;
    }

    public Geometry getGeometry() {
        return geometry;
    }

    public String getAssociatedFeatureId() {
        return associatedFeatureId;
    }

    public Boolean getAllowOverlap() {
        return allowOverlap;
    }

    public Integer getOffsetY() {
        return offsetY;
    }

    public static final class Builder {
        private Geometry geometry;
        private String associatedFeatureId;
        private Boolean allowOverlap;
        private Integer offsetY;

        public Builder geometry(Geometry geometry) {
            this.geometry = geometry;
            return this;
        }

        public Builder associatedFeatureId(String associatedFeatureId) {
            this.associatedFeatureId = associatedFeatureId;
            return this;
        }

        public Builder allowOverlap(Boolean allowOverlap) {
            this.allowOverlap = allowOverlap;
            return this;
        }

        public Builder offsetY(Integer offsetY) {
            this.offsetY = offsetY;
            return this;
        }

        public ViewAnnotationOptions build() {
            return new ViewAnnotationOptions(this);
        }
    }
}
