/*
 * Mapbox logo settings block that disables the logo on the map.
 */
package com.elnotix.ui

import com.mapbox.maps.plugin.logo.generated.LogoSettings

/**
 * Disable mapbox logo.
 */
val LogoDisabler = fun LogoSettings.() {
    enabled = false
}
