// Stand-in for the Mapbox Maps SDK v10 location puck types (com.mapbox.maps.plugin): no registry
// serves it.
package com.mapbox.maps.plugin

import android.graphics.drawable.Drawable

sealed class LocationPuck

data class LocationPuck2D(
    var topImage: Drawable? = null,
    var bearingImage: Drawable? = null,
    var shadowImage: Drawable? = null,
    var scaleExpression: String? = null,
    var opacity: Float = 1f
) : LocationPuck()

enum class PuckBearingSource {
    HEADING, COURSE
}
