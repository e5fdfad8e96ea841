// Stand-in for the Mapbox Maps SDK v10 attribution plugin (com.mapbox.maps.plugin.attribution): no registry serves it.
// No renderer: the plugin keeps its settings.
package com.mapbox.maps.plugin.attribution

import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.attribution.generated.AttributionSettings

class AttributionPlugin internal constructor() {
    var settings = AttributionSettings()
        private set

    /**
     * Only stored; the library also shows or hides the attribution view.
     */
    fun updateSettings(block: AttributionSettings.() -> Unit) {
        settings = settings.copy().apply(block)
    }

    internal companion object {
        const val ID = "MAPBOX_ATTRIBUTION_PLUGIN"
    }
}

val MapView.attribution: AttributionPlugin
    get() = plugin(AttributionPlugin.ID) { AttributionPlugin() }
