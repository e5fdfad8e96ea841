package com.alretra.drone.fragments.helpers;

import com.mapbox.geojson.Point;
import com.mapbox.maps.MapboxMap;
import com.mapbox.maps.ScreenCoordinate;

import java.util.List;

public class MapProjection {
    /**
     * Converts screen pixels to geographic points in the same order using the map's current
     * camera, so results change as the map moves.
     */
    public static List<Point> projectPathIntoMap(List<ScreenCoordinate> screenCoordinates, MapboxMap mapboxMap){
        return mapboxMap.coordinatesForPixels(screenCoordinates);
    }
}
