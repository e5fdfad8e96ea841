// Stand-in for the Mapbox Maps SDK v10 logo plugin (com.mapbox.maps.plugin.logo.generated): no registry
// serves it.
package com.mapbox.maps.plugin.logo.generated

data class LogoSettings(var enabled: Boolean = true)
