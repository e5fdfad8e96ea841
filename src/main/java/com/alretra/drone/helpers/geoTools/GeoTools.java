/*
 * Computes great-circle distances in metres on a sphere of radius RADIUS_OF_EARTH. Overloads
 * accept Mapbox and AMap point types and wrap the result in Length.
 */
package com.alretra.drone.helpers.geoTools;

import com.alretra.drone.helpers.units.Length;
import com.amap.api.maps.model.LatLng;
import com.mapbox.geojson.Point;

/** Geometry on the earth's surface. */
public class GeoTools {

    /** Mean earth radius used for distances, in metres. */
    public static final double RADIUS_OF_EARTH = 6378137.0;

    /** Great-circle (haversine) distance between two points in degrees, in metres. */
    public static double getHaversineDistance(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        // Clamping sqrt(a) to 1 keeps asin defined when rounding lifts it slightly above 1 for
        // near-antipodal points. Example: for points one degree of latitude apart, a ≈ 7.615e-5
        // and asin(0.0087265) ≈ 0.0087266, which times 2 × 6378137 gives about 111,319 m.
        return 2 * RADIUS_OF_EARTH * Math.asin(Math.min(1.0, Math.sqrt(a)));
    }

    /** Distance between two map points (longitude/latitude). */
    public static Length getDistance(Point from, Point to) {
        return new Length(getHaversineDistance(from.latitude(), from.longitude(), to.latitude(), to.longitude()));
    }

    /** Distance between two map positions. */
    public static Length getDistance(LatLng from, LatLng to) {
        return new Length(getHaversineDistance(from.latitude, from.longitude, to.latitude, to.longitude));
    }
}
