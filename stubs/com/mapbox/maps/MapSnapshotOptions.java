// Stand-in for the Mapbox Maps SDK v10 (com.mapbox.maps.MapSnapshotOptions): no registry serves it.
package com.mapbox.maps;

/**
 * Carries resource options, size and pixel ratio only; the SDK's MapSnapshotOptions also has
 * glyphs rasterization options, which this stub lacks.
 */
public final class MapSnapshotOptions {
    private final ResourceOptions resourceOptions;
    private final Size size;
    private final float pixelRatio;

    private MapSnapshotOptions(Builder builder) {
        this.resourceOptions = builder.resourceOptions;
        this.size = builder.size;
        this.pixelRatio = builder.pixelRatio;
    }

    public ResourceOptions getResourceOptions() {
        return resourceOptions;
    }

    public Size getSize() {
        return size;
    }

    public float getPixelRatio() {
        return pixelRatio;
    }

    public static final class Builder {
        private ResourceOptions resourceOptions;
        private Size size;
        private float pixelRatio = 1f;

        public Builder resourceOptions(ResourceOptions resourceOptions) {
            this.resourceOptions = resourceOptions;
            return this;
        }

        public Builder size(Size size) {
            this.size = size;
            return this;
        }

        public Builder pixelRatio(float pixelRatio) {
            this.pixelRatio = pixelRatio;
            return this;
        }

        public MapSnapshotOptions build() {
            return new MapSnapshotOptions(this);
        }
    }
}
