// Stand-in for the Mapbox Maps SDK v10 (com.mapbox.maps.Style): no registry serves it.
// No renderer: a style keeps the sources and layers (in order) and the layer properties it is given.
package com.mapbox.maps

import com.mapbox.bindgen.Value
import com.mapbox.maps.extension.style.layers.Layer
import com.mapbox.maps.extension.style.sources.Source
import java.util.Locale

class Style internal constructor(val styleURI: String) {

    fun interface OnStyleLoaded {
        fun onStyleLoaded(style: Style)
    }

    internal val sources = LinkedHashMap<String, Source>()
    internal val layers = ArrayList<Layer>()
    internal var labelsLocale: Locale? = null

    fun styleSourceExists(sourceId: String): Boolean = sources.containsKey(sourceId)

    fun styleLayerExists(layerId: String): Boolean = layers.any { it.layerId == layerId }

    /** Sets a property of a layer of this style; a layer the style lacks is left as it is. */
    fun setStyleLayerProperty(layerId: String, property: String, value: Value) {
        // Returns nothing, where the SDK returns an Expected carrying an error for a missing
        // layer.
        layers.firstOrNull { it.layerId == layerId }?.properties?.put(property, value.contents)
    }
}
