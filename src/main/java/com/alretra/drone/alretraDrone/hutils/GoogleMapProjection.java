/*
 * Converts screen pixel points into map coordinates using the Google map's projection, and returns
 * them as AMap LatLng objects in the same order.
 */
package com.alretra.drone.alretraDrone.hutils;

import android.graphics.Point;

import com.amap.api.maps.model.LatLng;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.Projection;

import java.util.ArrayList;
import java.util.List;

public class GoogleMapProjection {
    public static List<LatLng> projectPathIntoGoogleMap(List<Point> shape, GoogleMap map) {
        List<LatLng> result = new ArrayList<>();
        // The projection is fetched once, so every point uses the camera position at the time of
        // the call.
        Projection projection = map.getProjection();
        for (Point p : shape) {
            com.google.android.gms.maps.model.LatLng point = projection.fromScreenLocation(p);
            result.add(new LatLng(point.latitude, point.longitude));
        }
        return result;
    }
}
