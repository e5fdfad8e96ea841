/*
 * Mapbox attribution settings block that turns the attribution control off.
 */
package com.elnotix.ui

import com.mapbox.maps.plugin.attribution.generated.AttributionSettings

/**
 * Disable copyright.
 */
val AttributionDisabler = fun AttributionSettings.() {
    enabled = false
}
