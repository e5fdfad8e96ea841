package com.alretra.drone.activities.noFlyCancel

import com.mapbox.maps.plugin.scalebar.generated.ScaleBarSettings

/**
 * Settings block that hides the scale bar; only enabled is changed.
 */
internal object DisableScaleBarSettings : Function1<ScaleBarSettings, Unit> {
    /**
     * Called when the apply function is called on ScaleBarSettings settings object.
     *
     * @param settings ScaleBarSettings
     */
    override fun invoke(
        settings: ScaleBarSettings
    ) {
        settings.enabled = false
    }
}
