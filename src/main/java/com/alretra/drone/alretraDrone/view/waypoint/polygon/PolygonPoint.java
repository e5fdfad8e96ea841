/*
 * Wraps a single map coordinate as a polygon vertex that can produce and refresh its own map point
 * annotation. Both build and update hand this object to PolygonMarker, so the shared coord field
 * is what the marker reads.
 */
package com.alretra.drone.alretraDrone.view.waypoint.polygon;

import android.content.Context;

import com.alretra.drone.fragments.markers.PolygonMarker;
import com.alretra.drone.alretraDrone.variables.mission.AirMarkerSource;
import com.mapbox.geojson.Point;
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation;
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions;

public class PolygonPoint implements AirMarkerSource {
    /**
     * Point.fromLngLat takes longitude first, so the arguments are swapped relative to this
     * constructor's lat, lon order.
     */
    public PolygonPoint(Double lat, Double lon) {
        this.coord = Point.fromLngLat(lon, lat);
    }

    public PolygonPoint(Point coord){
        this.coord = coord;
    }

    public Point coord;

    @Override
    public PointAnnotationOptions build(Context _context) {
        return PolygonMarker.build(_context, this);
    }

    @Override
    public void update(PointAnnotation _annotation, Context _context) {
        PolygonMarker.update(_context, _annotation, this);
    }
}
