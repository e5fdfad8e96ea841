/*
 * Keeps one marker per marker source on either the AMap or the Google map, chosen by which
 * constructor was used, and maps a touched or dragged marker back to its source. Sources are
 * hash-map keys, so a source passed again updates its marker in place. Sources describe themselves
 * as AMap marker options. On the Google map, those options are read for position, anchor and icon,
 * and a Google marker is made from them. Survey polygon corners are wrapped as sources first.
 * clean() removes all markers from both maps.
 */
package com.alretra.drone.alretraDrone.view.waypoint;

import android.content.Context;

import com.alretra.drone.alretraDrone.view.waypoint.polygon.PolygonPoint;
import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.google.android.gms.maps.GoogleMap;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps one marker for each marker source of the H501M mission (its waypoints) on the AMap or on
 * the Google map, and finds the source of a marker the user touched or dragged. The sources
 * describe their markers as AMap options; on the Google map the same position, anchor and icon
 * are used.
 */
public class H501MMarkerManager {
    /** Something shown as a marker: how its marker is made, and how it follows a change. */
    public interface MarkerSource {
        MarkerOptions build(Context context);

        void update(Marker marker, Context context);
    }

    private final AMap map;
    private final GoogleMap googleMap;
    private final Map<MarkerSource, Marker> markers = new HashMap<>();
    private final Map<MarkerSource, com.google.android.gms.maps.model.Marker> googleMarkers = new HashMap<>();

    public H501MMarkerManager(AMap map) {
        this.map = map;
        // Exactly one of the two maps is set; updateMarkers tests googleMap to choose between
        // them.
        this.googleMap = null;
    }

    public H501MMarkerManager(GoogleMap googleMap) {
        this.map = null;
        this.googleMap = googleMap;
    }

    /**
     * Shows the given sources: sources already shown are updated in place, new ones get a marker.
     * Markers of other sources stay (the maps show mission and polygon markers through one manager,
     * one call each, after clean()).
     */
    public void updateMarkers(List<? extends MarkerSource> sources, boolean draggable, Context context) {
        if (sources != null) {
            for (MarkerSource source : sources) {
                // The Google branch skips the AMap code below, whose map is null here.
                if (googleMap != null) {
                    updateGoogleMarker(source, draggable, context);
                    continue;
                }
                Marker marker = markers.get(source);
                if (marker == null) {
                    // The draggability passed in overrides whatever the source's options set.
                    marker = map.addMarker(source.build(context).draggable(draggable));
                    markers.put(source, marker);
                } else {
                    source.update(marker, context);
                    marker.setDraggable(draggable);
                }
            }
        }
    }

    /** The corners of a survey polygon, each shown as a vertex pin. */
    public void updateMarkers(Collection<PolygonPoint> points, boolean draggable, Context context) {
        // Each corner's coordinate is copied into a new AMap-based PolygonPoint, the marker source
        // form, and the list then goes through the method above.
        if (points != null) {
            List<MarkerSource> sources = new ArrayList<>();
            for (PolygonPoint point : points) {
                sources.add(new com.alretra.drone.polygon.PolygonPoint(
                        new LatLng(point.coord.latitude(), point.coord.longitude())));
            }
            updateMarkers(sources, draggable, context);
        }
    }

    private void updateGoogleMarker(MarkerSource source, boolean draggable, Context context) {
        // Built on every call, even for a marker that exists, because its position and icon are
        // read from the options.
        MarkerOptions options = source.build(context);
        com.google.android.gms.maps.model.LatLng position = new com.google.android.gms.maps.model.LatLng(
                options.getPosition().latitude, options.getPosition().longitude);
        // The AMap icon's bitmap is wrapped into a Google descriptor; a source with no icon gives
        // null.
        com.google.android.gms.maps.model.BitmapDescriptor icon = options.getIcon() == null ? null
                : com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(options.getIcon().getBitmap());
        com.google.android.gms.maps.model.Marker marker = googleMarkers.get(source);
        if (marker == null) {
            marker = googleMap.addMarker(new com.google.android.gms.maps.model.MarkerOptions()
                    .position(position).anchor(options.getAnchorU(), options.getAnchorV())
                    .icon(icon).draggable(draggable));
            googleMarkers.put(source, marker);
        } else {
            // The anchor is set only when the marker is made; updates change position, icon and
            // draggability.
            marker.setPosition(position);
            marker.setIcon(icon);
            marker.setDraggable(draggable);
        }
    }

    /** The source whose marker this is, or null for a marker this manager did not make. */
    public MarkerSource getSourceFromMarker(Marker marker) {
        // A linear scan over the AMap markers, compared with equals.
        for (Map.Entry<MarkerSource, Marker> entry : markers.entrySet()) {
            if (entry.getValue().equals(marker)) {
                return entry.getKey();
            }
        }
        return null;
    }

    /** The same, for a marker on the Google map. */
    public MarkerSource getSourceFromMarker(com.google.android.gms.maps.model.Marker marker) {
        for (Map.Entry<MarkerSource, com.google.android.gms.maps.model.Marker> entry : googleMarkers.entrySet()) {
            if (entry.getValue().equals(marker)) {
                return entry.getKey();
            }
        }
        return null;
    }

    public void clean() {
        // Both maps are emptied whichever map is in use; the one not in use is always empty.
        for (Marker marker : markers.values()) {
            marker.remove();
        }
        markers.clear();
        for (com.google.android.gms.maps.model.Marker marker : googleMarkers.values()) {
            marker.remove();
        }
        googleMarkers.clear();
    }
}
