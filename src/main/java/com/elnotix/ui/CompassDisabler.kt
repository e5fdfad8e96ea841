/*
 * Mapbox compass settings block that hides the map compass entirely.
 */
package com.elnotix.ui

import com.mapbox.maps.plugin.compass.generated.CompassSettings

/**
 * Disable map compass.
 */
val CompassDisabler = fun CompassSettings.() {
    enabled = false
}
