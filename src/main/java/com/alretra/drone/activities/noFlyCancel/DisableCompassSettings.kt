package com.alretra.drone.activities.noFlyCancel

import com.mapbox.maps.plugin.compass.generated.CompassSettings

/**
 * Settings block that hides the compass; only enabled is changed.
 */
internal object DisableCompassSettings : Function1<CompassSettings, Unit> {
    /**
     * Called when the apply function is called on CompassSettings settings object.
     *
     * @param settings CompassSettings
     */
    override fun invoke(settings: CompassSettings) {
        settings.enabled = false
    }
}
