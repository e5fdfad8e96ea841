// Stand-in for the Mapbox Maps SDK v10 camera animation plugin (com.mapbox.maps.plugin.animation):
// no registry serves it. No renderer to animate: a camera move lands at once on its target.
package com.mapbox.maps.plugin.animation

import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxMap

class MapAnimationOptions private constructor(val duration: Long?) {
    class Builder {
        private var duration: Long? = null
        fun duration(duration: Long) = apply { this.duration = duration }
        fun build() = MapAnimationOptions(duration)
    }
}

class CameraAnimationsPlugin internal constructor(private val mapView: MapView) {
    /**
     * Both moves ignore animationOptions and return nothing; the library animates over the
     * duration and returns a Cancelable.
     */
    fun flyTo(cameraOptions: CameraOptions, animationOptions: MapAnimationOptions? = null) {
        mapView.getMapboxMap().setCamera(cameraOptions)
    }

    fun easeTo(cameraOptions: CameraOptions, animationOptions: MapAnimationOptions? = null) {
        mapView.getMapboxMap().setCamera(cameraOptions)
    }

    fun cleanup() {}

    internal companion object {
        const val ID = "MAPBOX_CAMERA_PLUGIN"
    }
}

val MapView.camera: CameraAnimationsPlugin
    get() = plugin(CameraAnimationsPlugin.ID) { CameraAnimationsPlugin(this) }

fun MapboxMap.easeTo(cameraOptions: CameraOptions, animationOptions: MapAnimationOptions? = null) {
    mapView.camera.easeTo(cameraOptions, animationOptions)
}
