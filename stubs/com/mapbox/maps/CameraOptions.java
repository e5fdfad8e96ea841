// Stand-in for the Mapbox Maps SDK v10 (com.mapbox.maps.CameraOptions): no registry serves it.
// A camera change: fields left null keep the map's current value.
package com.mapbox.maps;

import com.mapbox.geojson.Point;

/**
 * Keeps center, padding, zoom, bearing and pitch only; the SDK's CameraOptions and its Builder
 * also carry an anchor (a ScreenCoordinate), which this stub lacks.
 */
public final class CameraOptions {
    private final Point center;
    private final EdgeInsets padding;
    private final Double zoom;
    private final Double bearing;
    private final Double pitch;

    private CameraOptions(Builder builder) {
        this.center = builder.center;
        this.padding = builder.padding;
        this.zoom = builder.zoom;
        this.bearing = builder.bearing;
        this.pitch = builder.pitch;
    }

    public Point getCenter() {
        return center;
    }

    public EdgeInsets getPadding() {
        return padding;
    }

    public Double getZoom() {
        return zoom;
    }

    public Double getBearing() {
        return bearing;
    }

    public Double getPitch() {
        return pitch;
    }

    public static final class Builder {
        private Point center;
        private EdgeInsets padding;
        private Double zoom;
        private Double bearing;
        private Double pitch;

        public Builder center(Point center) {
            this.center = center;
            return this;
        }

        public Builder padding(EdgeInsets padding) {
            this.padding = padding;
            return this;
        }

        public Builder zoom(Double zoom) {
            this.zoom = zoom;
            return this;
        }

        public Builder bearing(Double bearing) {
            this.bearing = bearing;
            return this;
        }

        public Builder pitch(Double pitch) {
            this.pitch = pitch;
            return this;
        }

        public CameraOptions build() {
            return new CameraOptions(this);
        }
    }
}
