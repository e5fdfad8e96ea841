/*
 * Draws one walking route on an AMap from a WalkPath, between the phone's position and the
 * aircraft's last known place. The constructor only converts the two end points. addToMap adds the
 * start and end markers and one polyline, and keeps the polyline in lines. zoomToSpan fits the
 * camera to the end points plus every point of those lines. removeFromMap takes the markers and
 * lines off the map. zoomToSpan only covers the whole route after addToMap has run; before that it
 * fits just the two end points.
 */
package com.elbeTro.utils;

import android.content.Context;
import android.graphics.Color;

import com.alretra.drone.R;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkStep;

import java.util.ArrayList;
import java.util.List;

/**
 * The walking route from the phone (start) to the aircraft's last known place (end) on the AMap:
 * a start and an end marker and one line through the points of every step of the path.
 */
public class WalkRouteOverlay {
    /**
     * Line width given to PolylineOptions for the route.
     */
    private static final float ROUTE_WIDTH = 18f;

    private final AMap aMap;
    private final WalkPath walkPath;
    /**
     * Null when the start passed in is null, through toLatLng; the same holds for endPoint.
     */
    public final LatLng startPoint;
    public final LatLng endPoint;
    /**
     * Set by addToMap and null before it.
     */
    public Marker startMarker;
    public Marker endMarker;
    /**
     * Every polyline added, kept so zoomToSpan can measure the route and removeFromMap can take it
     * off.
     */
    private final List<Polyline> lines = new ArrayList<>();

    public WalkRouteOverlay(Context context, AMap aMap, WalkPath walkPath, LatLonPoint start, LatLonPoint target) {
        this.aMap = aMap;
        this.walkPath = walkPath;
        this.startPoint = toLatLng(start);
        this.endPoint = toLatLng(target);
    }

    /**
     * Draws the route: the start marker at the phone, the end marker (endIcon, or the aircraft
     * icon when null) at the aircraft, and the path between them.
     */
    public void addToMap(BitmapDescriptor endIcon, Context context) {
        startMarker = aMap.addMarker(new MarkerOptions().position(startPoint)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.map_start_point)));
        endMarker = aMap.addMarker(new MarkerOptions().position(endPoint)
                .icon(endIcon != null ? endIcon : BitmapDescriptorFactory.fromResource(R.drawable.alretra_air_loction)));
        // The list starts with startPoint and ends with endPoint, so the line always meets both
        // markers. With a null walkPath or no steps, it is a straight segment from start to end.
        List<LatLng> points = new ArrayList<>();
        points.add(startPoint);
        if (walkPath != null && walkPath.getSteps() != null) {
            for (WalkStep step : walkPath.getSteps()) {
                // Steps without geometry are skipped, and the line joins the points of the steps
                // on either side.
                if (step.getPolyline() == null) continue;
                for (LatLonPoint point : step.getPolyline()) {
                    points.add(toLatLng(point));
                }
            }
        }
        points.add(endPoint);
        lines.add(aMap.addPolyline(new PolylineOptions().addAll(points)
                .color(Color.parseColor("#3A8CF2")).width(ROUTE_WIDTH)));
    }

    /** Moves the camera so that the whole route is seen. */
    public void zoomToSpan() {
        // With either end point missing, the camera is left unchanged.
        if (startPoint == null || endPoint == null) return;
        LatLngBounds.Builder bounds = LatLngBounds.builder().include(startPoint).include(endPoint);
        for (Polyline line : lines) {
            for (LatLng point : line.getPoints()) {
                bounds.include(point);
            }
        }
        // The bounds cover both markers and every route point; 50 is the padding passed around
        // them.
        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), 50));
    }

    public void removeFromMap() {
        if (startMarker != null) startMarker.remove();
        if (endMarker != null) endMarker.remove();
        for (Polyline line : lines) {
            line.remove();
        }
        // Emptied so a later zoomToSpan or removeFromMap does not use lines already taken off the
        // map.
        lines.clear();
    }

    private static LatLng toLatLng(LatLonPoint point) {
        // A null point gives null, which is how startPoint or endPoint can end up null.
        return point == null ? null : new LatLng(point.getLatitude(), point.getLongitude());
    }
}
