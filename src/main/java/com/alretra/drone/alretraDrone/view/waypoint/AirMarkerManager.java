/*
 * Keeps one Mapbox point annotation per marker source, created through the given annotation
 * manager, and maps a touched annotation back to its source. Sources are the keys of a hash map,
 * so a source seen again updates its existing annotation instead of adding another. clean()
 * deletes every annotation and forgets the sources.
 */
package com.alretra.drone.alretraDrone.view.waypoint;

import android.content.Context;

import com.alretra.drone.alretraDrone.variables.mission.AirMarkerSource;
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation;
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps one map marker for each marker source (waypoints, polygon points) and finds the source of
 * a marker the user touched.
 */
public class AirMarkerManager {
    private final PointAnnotationManager manager;
    private final Map<AirMarkerSource, PointAnnotation> markers = new HashMap<>();

    public AirMarkerManager(PointAnnotationManager manager) {
        this.manager = manager;
    }

    /**
     * Shows the given sources: sources already shown are updated in place, new ones get a marker.
     * Markers of other sources stay (the maps show mission and polygon markers through one manager,
     * one call each, after clean()).
     */
    public void updateMarkers(List<? extends AirMarkerSource> sources, boolean draggable, Context context) {
        if (sources != null) {
            for (AirMarkerSource source : sources) {
                PointAnnotation marker = markers.get(source);
                if (marker == null) {
                    // New annotations come from the source's own options, with draggability taken
                    // from this call.
                    marker = manager.create(source.build(context).withDraggable(draggable));
                    markers.put(source, marker);
                } else {
                    source.update(marker, context);
                    marker.setDraggable(draggable);
                    // Changes to the annotation object reach the map only through the manager's
                    // update.
                    manager.update(marker);
                }
            }
        }
    }

    /** The source whose marker this is, or null for a marker this manager did not make. */
    public AirMarkerSource getSourceFromMarker(PointAnnotation marker) {
        // A linear scan over all shown annotations, matched by id.
        for (Map.Entry<AirMarkerSource, PointAnnotation> entry : markers.entrySet()) {
            if (entry.getValue().getId() == marker.getId()) {
                return entry.getKey();
            }
        }
        return null;
    }

    public void clean() {
        for (PointAnnotation marker : markers.values()) {
            manager.delete(marker);
        }
        // After this, the next updateMarkers makes every marker anew.
        markers.clear();
    }
}
