// Stand-in for the Mapbox Maps SDK v10 (com.mapbox.maps.viewannotation.ViewAnnotationManager): no
// registry serves it. Views are added to the map view, kept with their options and placed at the
// screen point of their geometry.
package com.mapbox.maps.viewannotation

import android.view.LayoutInflater
import android.view.View
import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import com.mapbox.maps.ViewAnnotationOptions

class ViewAnnotationManager internal constructor(private val mapView: MapView) {
    private val annotations = LinkedHashMap<View, ViewAnnotationOptions>()

    fun addViewAnnotation(resId: Int, options: ViewAnnotationOptions): View {
        val view = LayoutInflater.from(mapView.context).inflate(resId, mapView, false)
        addViewAnnotation(view, options)
        return view
    }

    fun addViewAnnotation(view: View, options: ViewAnnotationOptions) {
        annotations[view] = options
        mapView.addView(view)
        place(view, options)
    }

    fun updateViewAnnotation(view: View, options: ViewAnnotationOptions): Boolean {
        val old = annotations[view] ?: return false
        val merged = ViewAnnotationOptions.Builder()
            .geometry(options.geometry ?: old.geometry)
            .associatedFeatureId(options.associatedFeatureId ?: old.associatedFeatureId)
            .allowOverlap(options.allowOverlap ?: old.allowOverlap)
            .offsetY(options.offsetY ?: old.offsetY)
            .build()
        annotations[view] = merged
        place(view, merged)
        return true
    }

    fun removeViewAnnotation(view: View): Boolean {
        if (annotations.remove(view) == null) return false
        mapView.removeView(view)
        return true
    }

    fun removeAllViewAnnotations() {
        annotations.keys.forEach { mapView.removeView(it) }
        annotations.clear()
    }

    internal fun placeAll() {
        annotations.forEach { (view, options) -> place(view, options) }
    }

    /**
     * allowOverlap and associatedFeatureId are kept but never read, so no collision hiding or
     * feature-linked visibility happens here, unlike the SDK.
     */
    private fun place(view: View, options: ViewAnnotationOptions) {
        val point = options.geometry as? Point ?: return
        val pixel = mapView.getMapboxMap().pixelForCoordinate(point)
        view.x = (pixel.x - view.width / 2.0).toFloat()
        view.y = (pixel.y - view.height - (options.offsetY ?: 0)).toFloat()
    }
}
