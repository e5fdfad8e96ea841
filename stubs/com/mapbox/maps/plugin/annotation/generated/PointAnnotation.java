// Stand-in for the Mapbox Maps SDK v10 annotation plugin (com.mapbox.maps.plugin.annotation.generated): no
// registry serves it. An icon (and text) at a point.
package com.mapbox.maps.plugin.annotation.generated;

import android.graphics.Bitmap;

import com.mapbox.geojson.Point;
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor;
import com.mapbox.maps.plugin.annotation.Annotation;

/**
 * Keeps only icon bitmap, anchor, rotation and text; the library annotation has many more icon and
 * text properties.
 */
public class PointAnnotation extends Annotation<Point> {
    private Bitmap iconImageBitmap;
    private IconAnchor iconAnchor;
    private Double iconRotate;
    private String textField;

    PointAnnotation(long id, Point point) {
        super(id, point);
    }

    public Point getPoint() {
        return getGeometry();
    }

    public void setPoint(Point point) {
        setGeometry(point);
    }

    public Bitmap getIconImageBitmap() {
        return iconImageBitmap;
    }

    public void setIconImageBitmap(Bitmap iconImageBitmap) {
        this.iconImageBitmap = iconImageBitmap;
    }

    public IconAnchor getIconAnchor() {
        return iconAnchor;
    }

    public void setIconAnchor(IconAnchor iconAnchor) {
        this.iconAnchor = iconAnchor;
    }

    public Double getIconRotate() {
        return iconRotate;
    }

    public void setIconRotate(Double iconRotate) {
        this.iconRotate = iconRotate;
    }

    public String getTextField() {
        return textField;
    }

    public void setTextField(String textField) {
        this.textField = textField;
    }
}
