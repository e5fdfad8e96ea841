// Stand-in for the Mapbox Maps SDK v10 (com.mapbox.maps.SnapshotStyleListener): no registry serves it.
package com.mapbox.maps

interface SnapshotStyleListener {
    fun onDidFinishLoadingStyle(style: Style)
}
