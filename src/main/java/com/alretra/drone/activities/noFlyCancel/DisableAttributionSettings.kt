package com.alretra.drone.activities.noFlyCancel

import com.mapbox.maps.plugin.attribution.generated.AttributionSettings

/**
 * Settings block that hides the attribution control; only enabled is changed, other attribution
 * settings keep their values.
 */
internal object DisableAttributionSettings : Function1<AttributionSettings, Unit> {
    /**
     * Called when the apply function is called on AttributionSettings settings object.
     *
     * @param settings AttributionSettings
     */
    override fun invoke(
        settings: AttributionSettings
    ) {
        settings.enabled = false
    }
}
