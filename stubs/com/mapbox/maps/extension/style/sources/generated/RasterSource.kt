// Stand-in for the Mapbox Maps SDK v10 raster source
// (com.mapbox.maps.extension.style.sources.generated.RasterSource): no registry serves it.
package com.mapbox.maps.extension.style.sources.generated

import com.mapbox.maps.extension.style.sources.Source

enum class Scheme(val value: String) {
    XYZ("xyz"), TMS("tms")
}

class RasterSource private constructor(builder: Builder) : Source(builder.sourceId) {
    val tiles: List<String> = builder.tiles
    val minzoom: Long = builder.minzoom
    val maxzoom: Long = builder.maxzoom
    val tileSize: Long = builder.tileSize
    val scheme: Scheme = builder.scheme

    /**
     * Takes only tiles, zoom range, tile size and scheme; the library builder also takes url,
     * bounds and attribution.
     */
    class Builder(val sourceId: String) {
        internal var tiles: List<String> = emptyList()
        internal var minzoom = 0L
        internal var maxzoom = 22L
        internal var tileSize = 512L
        internal var scheme = Scheme.XYZ

        fun tiles(value: List<String>) = apply { tiles = value }
        fun minzoom(value: Long) = apply { minzoom = value }
        fun maxzoom(value: Long) = apply { maxzoom = value }
        fun tileSize(value: Long) = apply { tileSize = value }
        fun scheme(value: Scheme) = apply { scheme = value }
        fun build() = RasterSource(this)
    }
}

fun rasterSource(id: String, block: RasterSource.Builder.() -> Unit): RasterSource =
    RasterSource.Builder(id).apply(block).build()
