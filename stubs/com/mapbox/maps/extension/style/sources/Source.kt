// Stand-in for the Mapbox Maps SDK v10 style sources (com.mapbox.maps.extension.style.sources): no
// registry serves it.
package com.mapbox.maps.extension.style.sources

import com.mapbox.maps.Style

abstract class Source(val sourceId: String)

/**
 * Duplicate ids replace; library throws.
 */
fun Style.addSource(source: Source) {
    sources[source.sourceId] = source
}
