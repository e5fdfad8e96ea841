// Stand-in for the Mapbox Maps SDK v10 compass plugin (com.mapbox.maps.plugin.compass.generated): no registry
// serves it.
package com.mapbox.maps.plugin.compass.generated

data class CompassSettings(var enabled: Boolean = true)
