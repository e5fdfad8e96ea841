// Stand-in for the Mapbox Maps SDK v10 logo plugin (com.mapbox.maps.plugin.logo): no registry serves it.
// No renderer: the plugin keeps its settings.
package com.mapbox.maps.plugin.logo

import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.logo.generated.LogoSettings

/**
 * Settings are only stored; no logo is ever shown.
 */
class LogoPlugin internal constructor() {
    var settings = LogoSettings()
        private set

    fun updateSettings(block: LogoSettings.() -> Unit) {
        settings = settings.copy().apply(block)
    }

    internal companion object {
        const val ID = "MAPBOX_LOGO_PLUGIN"
    }
}

val MapView.logo: LogoPlugin
    get() = plugin(LogoPlugin.ID) { LogoPlugin() }
