// Stand-in for the Mapbox Maps SDK v10 scalebar plugin (com.mapbox.maps.plugin.scalebar): no registry serves it.
// No renderer: the plugin keeps its settings.
package com.mapbox.maps.plugin.scalebar

import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.scalebar.generated.ScaleBarSettings

/**
 * Settings are only stored; no scale bar is drawn.
 */
class ScaleBarPlugin internal constructor() {
    var settings = ScaleBarSettings()
        private set

    fun updateSettings(block: ScaleBarSettings.() -> Unit) {
        settings = settings.copy().apply(block)
    }

    internal companion object {
        const val ID = "MAPBOX_SCALEBAR_PLUGIN"
    }
}

val MapView.scalebar: ScaleBarPlugin
    get() = plugin(ScaleBarPlugin.ID) { ScaleBarPlugin() }
