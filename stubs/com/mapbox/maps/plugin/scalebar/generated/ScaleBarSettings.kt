// Stand-in for the Mapbox Maps SDK v10 scalebar plugin (com.mapbox.maps.plugin.scalebar.generated): no registry
// serves it.
package com.mapbox.maps.plugin.scalebar.generated

data class ScaleBarSettings(var enabled: Boolean = true)
