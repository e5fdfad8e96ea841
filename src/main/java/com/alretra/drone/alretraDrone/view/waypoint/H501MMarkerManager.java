package com.alretra.drone.alretraDrone.view.waypoint;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps one AMap marker for each marker source of the H501M mission (its waypoints) and finds the
 * source of a marker the user touched or dragged.
 */
public class H501MMarkerManager {
    /** Something shown as a marker: how its marker is made, and how it follows a change. */
    public interface MarkerSource {
        MarkerOptions build(Context context);

        void update(Marker marker, Context context);
    }

    private final AMap map;
    private final Map<MarkerSource, Marker> markers = new HashMap<>();

    public H501MMarkerManager(AMap map) {
        this.map = map;
    }

    /**
     * Shows the given sources: sources already shown are updated in place, new ones get a marker.
     * Markers of other sources stay (the maps show mission and polygon markers through one manager,
     * one call each, after clean()).
     */
    public void updateMarkers(List<? extends MarkerSource> sources, boolean draggable, Context context) {
        if (sources != null) {
            for (MarkerSource source : sources) {
                Marker marker = markers.get(source);
                if (marker == null) {
                    marker = map.addMarker(source.build(context).draggable(draggable));
                    markers.put(source, marker);
                } else {
                    source.update(marker, context);
                    marker.setDraggable(draggable);
                }
            }
        }
    }

    /** The source whose marker this is, or null for a marker this manager did not make. */
    public MarkerSource getSourceFromMarker(Marker marker) {
        for (Map.Entry<MarkerSource, Marker> entry : markers.entrySet()) {
            if (entry.getValue().equals(marker)) {
                return entry.getKey();
            }
        }
        return null;
    }

    public void clean() {
        for (Marker marker : markers.values()) {
            marker.remove();
        }
        markers.clear();
    }
}
