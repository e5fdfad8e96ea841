/*
 * Converts a path of screen pixels into geographic points on either a Mapbox or an AMap map,
 * keeping point order, so a drawn route can become map coordinates.
 */
package com.alretra.drone.fragments.helpers;

import com.amap.api.maps.AMap;
import com.amap.api.maps.Projection;
import com.amap.api.maps.model.LatLng;
import com.mapbox.geojson.Point;
import com.mapbox.maps.MapboxMap;
import com.mapbox.maps.ScreenCoordinate;

import java.util.ArrayList;
import java.util.List;

public class MapProjection {
    /**
     * Mapbox converts the whole list in one call.
     */
    public static List<Point> projectPathIntoMap(List<ScreenCoordinate> screenCoordinates, MapboxMap mapboxMap){
        return mapboxMap.coordinatesForPixels(screenCoordinates);
    }

    /** The same on the AMap (the H501M map): screen pixels to AMap coordinates, in order. */
    public static List<LatLng> projectPathIntoMap(List<android.graphics.Point> path, AMap map) {
        List<LatLng> result = new ArrayList<>();
        Projection projection = map.getProjection();
        for (android.graphics.Point point : path) {
            // Each pixel is converted separately through the map's current projection.
            result.add(projection.fromScreenLocation(point));
        }
        return result;
    }
}
