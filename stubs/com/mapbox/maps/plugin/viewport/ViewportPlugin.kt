// Stand-in for the Mapbox Maps SDK v10 viewport plugin (com.mapbox.maps.plugin.viewport): no
// registry serves it.
package com.mapbox.maps.plugin.viewport

import com.mapbox.maps.MapView

class ViewportPlugin internal constructor() {
    /**
     * Empty: this stub keeps no viewport state.
     */
    fun cleanup() {}

    internal companion object {
        const val ID = "MAPBOX_VIEWPORT_PLUGIN"
    }
}

val MapView.viewport: ViewportPlugin
    get() = plugin(ViewportPlugin.ID) { ViewportPlugin() }
