// Stand-in for the Mapbox Maps SDK v10 location component plugin
// (com.mapbox.maps.plugin.locationcomponent): no registry serves it. There is no location engine on
// this machine: the plugin keeps its settings and its position listeners.
package com.mapbox.maps.plugin.locationcomponent

import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.locationcomponent.generated.LocationComponentSettings
import com.mapbox.maps.plugin.locationcomponent.generated.LocationComponentSettings2

class LocationComponentPlugin internal constructor() {
    var settings = LocationComponentSettings()
        private set
    /**
     * The listeners are only kept in this list and never called, because this stub computes no
     * puck position; the SDK's plugin calls them whenever the location indicator moves.
     */
    private val positionListeners = ArrayList<OnIndicatorPositionChangedListener>()

    fun updateSettings(block: LocationComponentSettings.() -> Unit) {
        settings = settings.copy().apply(block)
    }

    fun addOnIndicatorPositionChangedListener(listener: OnIndicatorPositionChangedListener) {
        positionListeners.add(listener)
    }

    fun removeOnIndicatorPositionChangedListener(listener: OnIndicatorPositionChangedListener) {
        positionListeners.remove(listener)
    }

    fun cleanup() {
        positionListeners.clear()
    }

    internal companion object {
        const val ID = "MAPBOX_LOCATION_COMPONENT_PLUGIN"
    }
}

class LocationComponentPlugin2 internal constructor() {
    var settings2 = LocationComponentSettings2()
        private set

    fun updateSettings2(block: LocationComponentSettings2.() -> Unit) {
        settings2 = settings2.copy().apply(block)
    }

    fun cleanup() {}

    internal companion object {
        const val ID = "MAPBOX_LOCATION_COMPONENT_PLUGIN2"
    }
}

val MapView.location: LocationComponentPlugin
    get() = plugin(LocationComponentPlugin.ID) { LocationComponentPlugin() }

val MapView.location2: LocationComponentPlugin2
    get() = plugin(LocationComponentPlugin2.ID) { LocationComponentPlugin2() }
