/*
 * Mapbox scale bar settings block that turns the scale bar off.
 */
package com.elnotix.ui

import com.mapbox.maps.plugin.scalebar.generated.ScaleBarSettings

/**
 * Disable scale bar.
 */
val ScaleBarDisabler = fun ScaleBarSettings.() {
    enabled = false
}
