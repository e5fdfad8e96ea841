package com.alretra.drone.activities.noFlyCancel

import com.mapbox.maps.plugin.gestures.generated.GesturesSettings

/**
 * Enable user gesture interaction.
 */
internal object EnableGesturesSettings : Function1<GesturesSettings, Unit> {
    /**
     * Called when the apply function is called on GesturesSettings settings object.
     *
     * @param settings GesturesSettings
     */
    override fun invoke(
        settings: GesturesSettings
    ) {
        // Turns every listed gesture on; ScrollGesturesUpdater later toggles only the first five,
        // leaving the zoom taps and quick zoom on.
        settings.rotateEnabled = true
        settings.pinchToZoomEnabled = true
        settings.scrollEnabled = true
        settings.simultaneousRotateAndPinchToZoomEnabled = true
        settings.pitchEnabled = true
        settings.doubleTapToZoomInEnabled = true
        settings.doubleTouchToZoomOutEnabled = true
        settings.quickZoomEnabled = true
    }
}
