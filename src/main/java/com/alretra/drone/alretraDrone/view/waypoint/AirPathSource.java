/*
 * Supplies a route's path points and no-fly path points as Mapbox Points.
 */
package com.alretra.drone.alretraDrone.view.waypoint;

import com.mapbox.geojson.Point;

import java.util.List;

public interface AirPathSource {

    List<Point> getPathPoints();
    List<Point> getNoFlyPathPoints();
}
