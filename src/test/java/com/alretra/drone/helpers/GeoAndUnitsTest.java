/*
 * Checks the geometry and unit helpers: GeoTools.getDistance over one degree of latitude with both
 * point types, Length and Altitude formatting and subtraction, and Simplify on a short path that
 * has one near-straight point and one corner.
 */
package com.alretra.drone.helpers;

import static org.junit.Assert.assertEquals;

import android.graphics.Point;

import com.alretra.drone.helpers.geoTools.GeoTools;
import com.alretra.drone.helpers.geoTools.Simplify;
import com.alretra.drone.helpers.units.Altitude;
import com.alretra.drone.helpers.units.Length;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GeoAndUnitsTest {

    @Test
    public void oneDegreeOfLatitudeIsAbout111Km() {
        // Mapbox points take longitude first and the map SDK's LatLng takes latitude first; both
        // pairs name the same two places.
        Length d = GeoTools.getDistance(com.mapbox.geojson.Point.fromLngLat(114.0, 22.0),
                com.mapbox.geojson.Point.fromLngLat(114.0, 23.0));
        assertEquals(111319.5, d.valueInMeters(), 1.0);
        // The map SDK's LatLng gives the same answer for the same places.
        Length same = GeoTools.getDistance(new com.amap.api.maps.model.LatLng(22.0, 114.0),
                new com.amap.api.maps.model.LatLng(23.0, 114.0));
        // The two overloads must agree to within 1e-6 m.
        assertEquals(d.valueInMeters(), same.valueInMeters(), 1e-6);
    }

    @Test
    public void lengthsShowMetresThenKilometres() {
        assertEquals("120.0 m", new Length(120).toString());
        // 120 m stays in metres with one decimal, while 1250 m switches to kilometres with two.
        assertEquals("1.25 km", new Length(1250).toString());
        assertEquals(-20.0, new Altitude(30).subtract(new Altitude(50)).valueInMeters(), 0.0);
    }

    @Test
    public void simplifyDropsPointsCloseToTheLineAndKeepsCorners() {
        List<Point> path = Arrays.asList(new Point(0, 0), new Point(50, 1), new Point(100, 0),
                new Point(100, 100));
        // (50, 1) lies 1 unit off the straight line from (0, 0) to (100, 0), inside the tolerance
        // of 5, so it is dropped; the turn at (100, 0) is kept.
        List<Point> kept = Simplify.simplify(path, 5.0);
        assertEquals(Arrays.asList(new Point(0, 0), new Point(100, 0), new Point(100, 100)), kept);
    }
}
