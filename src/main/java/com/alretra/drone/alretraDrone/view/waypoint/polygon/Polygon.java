/*
 * A survey polygon kept as a list of vertices and turned into a path for drawing; it has no no-fly
 * path.
 */
package com.alretra.drone.alretraDrone.view.waypoint.polygon;

import com.alretra.drone.alretraDrone.view.waypoint.AirPathSource;
import com.mapbox.geojson.Point;

import java.util.ArrayList;
import java.util.List;

/**
 * A survey polygon drawn on the map: its vertices as markers and its outline as a closed path.
 */
public class Polygon implements AirPathSource {
    private final List<PolygonPoint> polygonPoints = new ArrayList<>();

    public List<PolygonPoint> getPolygonPoints() {
        return polygonPoints;
    }

    /** The outline, closed back to the first vertex once there are three vertices. */
    @Override
    public List<Point> getPathPoints() {
        List<Point> path = new ArrayList<>();
        for (PolygonPoint point : polygonPoints) {
            path.add(point.coord);
        }
        // Example: four vertices give five path points, the last equal to the first; two vertices
        // give an open line of two.
        if (path.size() > 2) {
            path.add(path.get(0));
        }
        return path;
    }

    @Override
    public List<Point> getNoFlyPathPoints() {
        // A fresh empty list is returned on each call.
        return new ArrayList<>();
    }
}
