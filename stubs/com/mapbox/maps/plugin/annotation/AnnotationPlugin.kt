// Stand-in for the Mapbox Maps SDK v10 annotation plugin
// (com.mapbox.maps.plugin.annotation.AnnotationPlugin and the MapView.annotations extension): no
// registry serves it. The plugin keeps the managers made through it.
package com.mapbox.maps.plugin.annotation

import com.mapbox.maps.MapView

class AnnotationPlugin internal constructor(internal val mapView: MapView) {
    internal val managers = ArrayList<AnnotationManager<*, *, *, *, *>>()

    internal fun <M : AnnotationManager<*, *, *, *, *>> register(manager: M): M {
        managers.add(manager)
        return manager
    }

    fun cleanup() {
        managers.forEach { it.deleteAll() }
        managers.clear()
    }

    internal companion object {
        const val ID = "MAPBOX_ANNOTATION_PLUGIN"
    }
}

val MapView.annotations: AnnotationPlugin
    get() = plugin(AnnotationPlugin.ID) { AnnotationPlugin(this) }
