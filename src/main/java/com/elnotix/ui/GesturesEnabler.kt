/*
 * Mapbox gesture settings block that turns on each listed gesture: rotate, pinch zoom, scroll,
 * pitch, tap zooms and quick zoom.
 */
package com.elnotix.ui

import com.mapbox.maps.plugin.gestures.generated.GesturesSettings

/**
 * Enable map gestures.
 */
val GesturesEnabler = fun GesturesSettings.() {
    rotateEnabled = true
    pinchToZoomEnabled = true
    scrollEnabled = true
    simultaneousRotateAndPinchToZoomEnabled = true
    pitchEnabled = true
    doubleTapToZoomInEnabled = true
    doubleTouchToZoomOutEnabled = true
    quickZoomEnabled = true
}
