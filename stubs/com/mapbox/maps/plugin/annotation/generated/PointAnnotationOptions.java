// Stand-in for the Mapbox Maps SDK v10 annotation plugin (com.mapbox.maps.plugin.annotation.generated): no
// registry serves it.
package com.mapbox.maps.plugin.annotation.generated;

import android.graphics.Bitmap;

import com.mapbox.geojson.Point;
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor;
import com.mapbox.maps.plugin.annotation.AnnotationOptions;

public class PointAnnotationOptions implements AnnotationOptions<Point, PointAnnotation> {
    private Point point;
    private Bitmap iconImageBitmap;
    private IconAnchor iconAnchor;
    private Double iconRotate;
    private String textField;
    private boolean draggable;

    public PointAnnotationOptions withPoint(Point point) {
        this.point = point;
        return this;
    }

    public PointAnnotationOptions withIconImage(Bitmap iconImage) {
        this.iconImageBitmap = iconImage;
        return this;
    }

    public PointAnnotationOptions withIconAnchor(IconAnchor iconAnchor) {
        this.iconAnchor = iconAnchor;
        return this;
    }

    public PointAnnotationOptions withIconRotate(double iconRotate) {
        this.iconRotate = iconRotate;
        return this;
    }

    public PointAnnotationOptions withTextField(String textField) {
        this.textField = textField;
        return this;
    }

    public PointAnnotationOptions withDraggable(boolean draggable) {
        this.draggable = draggable;
        return this;
    }

    public Point getPoint() {
        return point;
    }

    public Bitmap getIconImageBitmap() {
        return iconImageBitmap;
    }

    public boolean getDraggable() {
        return draggable;
    }

    @Override
    public PointAnnotation build(long id) {
        if (point == null) {
            throw new IllegalArgumentException("point is required for PointAnnotation");
        }
        PointAnnotation annotation = new PointAnnotation(id, point);
        annotation.setIconImageBitmap(iconImageBitmap);
        annotation.setIconAnchor(iconAnchor);
        annotation.setIconRotate(iconRotate);
        annotation.setTextField(textField);
        annotation.setDraggable(draggable);
        return annotation;
    }
}
