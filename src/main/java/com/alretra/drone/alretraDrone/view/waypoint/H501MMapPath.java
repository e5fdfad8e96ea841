package com.alretra.drone.alretraDrone.view.waypoint;

import android.content.res.Resources;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.List;

/**
 * The line of an H501M mission (or of a polygon) on the AMap: one polyline through the points of
 * its path source, kept and moved on each update.
 */
public class H501MMapPath {
    /** Something drawn as a line: the mission's waypoints, a polygon's corners. */
    public interface PathSource {
        List<LatLng> getPathPoints();
    }

    private static final float DEFAULT_WIDTH = 2;

    private final AMap map;
    private final int color;
    private final float width;
    private Polyline polyline;

    /** Draws the source at once when one is given; the width is 2 dp. */
    public H501MMapPath(AMap map, PathSource source, int color, Resources res) {
        this.map = map;
        this.color = color;
        this.width = DEFAULT_WIDTH * res.getDisplayMetrics().density;
        update(source);
    }

    public void update(PathSource source) {
        if (source == null || map == null) return;
        List<LatLng> points = source.getPathPoints();
        if (points == null) return;
        if (polyline == null) {
            polyline = map.addPolyline(new PolylineOptions().addAll(points).color(color).width(width));
        } else {
            polyline.setPoints(points);
        }
    }

    /** Removes the line; the next update draws a new one. */
    public void cancelPolyline() {
        if (polyline != null) {
            polyline.remove();
            polyline = null;
        }
    }
}
