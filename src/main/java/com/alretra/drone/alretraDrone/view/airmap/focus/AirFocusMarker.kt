/*
 * Keeps at most one point annotation in the given manager for the camera focus. updatePosition
 * creates it on the first visible call, moves and rotates it on later calls, and deletes it when
 * asked to hide.
 */
package com.alretra.drone.alretraDrone.view.airmap.focus

import android.content.Context
import com.alretra.drone.R
import com.alretra.drone.fragments.markers.helpers.MarkerWithText
import com.bridalor.drone.AlretraDrone
import com.mapbox.geojson.Point
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions

/**
 * The camera focus (气泡) marker on the flight map: made on the first position, then moved, and
 * taken off the map while it is hidden.
 */
class AirFocusMarker(
    private val context: Context,
    private val drone: AlretraDrone,
    private val manager: PointAnnotationManager
) {
    private var focusMarker: PointAnnotation? = null

    fun getFocusMarker(): PointAnnotation? = focusMarker

    fun updatePosition(isShow: Boolean, rotation: Double, coord: Point) {
        if (!isShow) {
            // Deleting the annotation and dropping the reference means the next visible call
            // builds a new annotation with a fresh icon.
            focusMarker?.let { manager.delete(it) }
            focusMarker = null
            return
        }
        val marker = focusMarker
        if (marker == null) {
            // The bottom anchor puts the icon's tip on the point, and the marker is not draggable,
            // so the user cannot move the focus by hand.
            focusMarker = manager.create(
                PointAnnotationOptions()
                    .withPoint(coord)
                    .withIconImage(MarkerWithText.getMarkerWithTextAndDetail(R.drawable.ic_wp_map, "Focus", "", context))
                    .withIconAnchor(IconAnchor.BOTTOM)
                    .withIconRotate(rotation)
                    .withDraggable(false)
            )
        } else {
            marker.point = coord
            marker.iconRotate = rotation
            // Changing point and rotation on the annotation object is not enough on its own; the
            // manager has to push the changed annotation to the map.
            manager.update(marker)
        }
    }
}
