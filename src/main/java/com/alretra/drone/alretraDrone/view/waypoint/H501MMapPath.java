/*
 * Draws one polyline for a mission or polygon path on whichever of the AMap and the Google map it
 * was given, preferring the AMap when both are set. The first draw adds the line, and later draws
 * only move its points. One line object therefore lives until cancelPolyline removes it. Points
 * arrive as AMap coordinates and are converted for the Google map.
 */
package com.alretra.drone.alretraDrone.view.waypoint;

import android.content.res.Resources;

import com.alretra.drone.alretraDrone.view.waypoint.polygon.Polygon;
import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.google.android.gms.maps.GoogleMap;
import com.mapbox.geojson.Point;

import java.util.ArrayList;
import java.util.List;

/**
 * The line of an H501M mission (or of a polygon) on the AMap or on the Google map (whichever is
 * given): one polyline through the points of its path source, kept and moved on each update.
 */
public class H501MMapPath {
    /** Something drawn as a line: the mission's waypoints, a polygon's corners. */
    public interface PathSource {
        List<LatLng> getPathPoints();
    }

    private static final float DEFAULT_WIDTH = 2;

    private final AMap map;
    private final GoogleMap googleMap;
    private final int color;
    private final float width;
    private Polyline polyline;
    private com.google.android.gms.maps.model.Polyline googlePolyline;

    /** The width is 2 dp; nothing is drawn until the first update. */
    public H501MMapPath(AMap map, GoogleMap googleMap, int color, Resources res) {
        this.map = map;
        this.googleMap = googleMap;
        this.color = color;
        // Converts dp to pixels: at density 3 the line is 6 pixels wide.
        this.width = DEFAULT_WIDTH * res.getDisplayMetrics().density;
    }

    public void update(PathSource source) {
        if (source != null) {
            draw(source.getPathPoints());
        }
    }

    /** A survey polygon's outline. */
    public void update(Polygon polygon) {
        if (polygon != null) {
            List<LatLng> points = new ArrayList<>();
            // Mapbox points carry latitude and longitude separately; each pair is copied into an
            // AMap coordinate.
            for (Point point : polygon.getPathPoints()) {
                points.add(new LatLng(point.latitude(), point.longitude()));
            }
            draw(points);
        }
    }

    private void draw(List<LatLng> points) {
        // A null list leaves any existing line as it was.
        if (points == null) return;
        if (map != null) {
            if (polyline == null) {
                polyline = map.addPolyline(new PolylineOptions().addAll(points).color(color).width(width));
            } else {
                // Only the points change; colour and width stay as first set.
                polyline.setPoints(points);
            }
        } else if (googleMap != null) {
            // Each AMap coordinate is copied into a Google one with the same latitude and
            // longitude.
            List<com.google.android.gms.maps.model.LatLng> googlePoints = new ArrayList<>();
            for (LatLng point : points) {
                googlePoints.add(new com.google.android.gms.maps.model.LatLng(point.latitude, point.longitude));
            }
            if (googlePolyline == null) {
                googlePolyline = googleMap.addPolyline(new com.google.android.gms.maps.model.PolylineOptions()
                        .addAll(googlePoints).color(color).width(width));
            } else {
                googlePolyline.setPoints(googlePoints);
            }
        }
    }

    /** Removes the line; the next update draws a new one. */
    public void cancelPolyline() {
        if (polyline != null) {
            polyline.remove();
            // Nulled so the next draw adds a new line rather than moving the removed one.
            polyline = null;
        }
        if (googlePolyline != null) {
            googlePolyline.remove();
            googlePolyline = null;
        }
    }
}
