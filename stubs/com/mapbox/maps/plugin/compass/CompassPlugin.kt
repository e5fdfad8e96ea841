// Stand-in for the Mapbox Maps SDK v10 compass plugin (com.mapbox.maps.plugin.compass): no registry serves it.
// No renderer: the plugin keeps its settings.
package com.mapbox.maps.plugin.compass

import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.compass.generated.CompassSettings

class CompassPlugin internal constructor() {
    var settings = CompassSettings()
        private set

    /**
     * Only stored; the library also shows or hides the compass.
     */
    fun updateSettings(block: CompassSettings.() -> Unit) {
        settings = settings.copy().apply(block)
    }

    internal companion object {
        const val ID = "MAPBOX_COMPASS_PLUGIN"
    }
}

val MapView.compass: CompassPlugin
    get() = plugin(CompassPlugin.ID) { CompassPlugin() }
