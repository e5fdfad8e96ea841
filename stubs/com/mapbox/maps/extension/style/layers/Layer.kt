// Stand-in for the Mapbox Maps SDK v10 style layers (com.mapbox.maps.extension.style.layers): no
// registry serves it. A layer keeps its id and the properties set on it.
package com.mapbox.maps.extension.style.layers

import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.layers.properties.generated.Visibility

abstract class Layer(val layerId: String) {
    internal val properties = LinkedHashMap<String, Any?>()

    val visibility: Visibility?
        get() = Visibility.values().firstOrNull { it.value == properties["visibility"] }

    fun visibility(visibility: Visibility): Layer = apply { properties["visibility"] = visibility.value }
}

fun Style.getLayer(layerId: String): Layer? = layers.firstOrNull { it.layerId == layerId }

/** Adds the layer just above the layer named, or on top when there is none of that name. */
fun Style.addLayerAbove(layer: Layer, above: String?) {
    layers.removeAll { it.layerId == layer.layerId }
    val index = layers.indexOfFirst { it.layerId == above }
    if (index < 0) layers.add(layer) else layers.add(index + 1, layer)
}
