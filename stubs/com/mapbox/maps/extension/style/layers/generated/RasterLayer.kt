// Stand-in for the Mapbox Maps SDK v10 raster layer
// (com.mapbox.maps.extension.style.layers.generated.RasterLayer): no registry serves it.
package com.mapbox.maps.extension.style.layers.generated

import com.mapbox.maps.extension.style.layers.Layer

/**
 * Lacks the library layer's raster paint properties.
 */
class RasterLayer(layerId: String, val sourceId: String) : Layer(layerId)

fun rasterLayer(layerId: String, sourceId: String, block: RasterLayer.() -> Unit): RasterLayer =
    RasterLayer(layerId, sourceId).apply(block)
