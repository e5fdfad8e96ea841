/*
 * Switches rotate, pinch-zoom, scroll, combined rotate-and-pinch and pitch gestures all on or all
 * off by the constructor flag; double-tap and quick-zoom settings stay unchanged.
 */
package com.alretra.drone.activities.noFlyCancel

import com.mapbox.maps.plugin.gestures.generated.GesturesSettings

internal class ScrollGesturesUpdater(private val scroll: Boolean) : Function1<GesturesSettings, Unit> {
    override fun invoke(
        settings: GesturesSettings
    ) {
        settings.rotateEnabled = scroll
        settings.pinchToZoomEnabled = scroll
        settings.scrollEnabled = scroll
        settings.simultaneousRotateAndPinchToZoomEnabled = scroll
        settings.pitchEnabled = scroll
    }
}
