// Stand-in for the Mapbox Maps SDK v10 gestures plugin (com.mapbox.maps.plugin.gestures): no registry serves
// it.
package com.mapbox.maps.plugin.gestures.generated

data class GesturesSettings(
    var rotateEnabled: Boolean = true,
    var pinchToZoomEnabled: Boolean = true,
    var scrollEnabled: Boolean = true,
    var simultaneousRotateAndPinchToZoomEnabled: Boolean = true,
    var pitchEnabled: Boolean = true,
    var doubleTapToZoomInEnabled: Boolean = true,
    var doubleTouchToZoomOutEnabled: Boolean = true,
    var quickZoomEnabled: Boolean = true,
    var pinchScrollEnabled: Boolean = true,
    var pinchPanEnabled: Boolean = true
)
