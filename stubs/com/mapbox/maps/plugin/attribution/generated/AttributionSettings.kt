// Stand-in for the Mapbox Maps SDK v10 attribution plugin (com.mapbox.maps.plugin.attribution.generated): no registry
// serves it.
package com.mapbox.maps.plugin.attribution.generated

data class AttributionSettings(var enabled: Boolean = true)
