package com.alretra.drone.activities.noFlyCancel

import com.mapbox.maps.plugin.logo.generated.LogoSettings

/**
 * Disable map logo
 */
internal object DisableLogoSettings : Function1<LogoSettings, Unit> {
    /**
     * Called when the apply function is called on LogoSettings settings object.
     *
     * @param settings LogoSettings
     */
    override fun invoke(
        settings: LogoSettings
    ) {
        // Hides the map logo; applied as a settings block, so it only changes enabled.
        settings.enabled = false
    }
}
