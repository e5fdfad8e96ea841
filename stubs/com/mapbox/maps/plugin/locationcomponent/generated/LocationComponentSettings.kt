// Stand-in for the Mapbox Maps SDK v10 location component plugin
// (com.mapbox.maps.plugin.locationcomponent.generated): no registry serves it.
package com.mapbox.maps.plugin.locationcomponent.generated

import com.mapbox.maps.plugin.LocationPuck
import com.mapbox.maps.plugin.LocationPuck2D
import com.mapbox.maps.plugin.PuckBearingSource

data class LocationComponentSettings(
    var enabled: Boolean = false,
    var pulsingEnabled: Boolean = false,
    var locationPuck: LocationPuck = LocationPuck2D()
)

data class LocationComponentSettings2(
    var puckBearingEnabled: Boolean = false,
    var puckBearingSource: PuckBearingSource = PuckBearingSource.HEADING
)
