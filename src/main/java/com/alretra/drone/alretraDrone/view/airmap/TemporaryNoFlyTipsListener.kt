/*
 * Passes a no-fly tip's text to the fragment so it is shown on the map at the point given when
 * this listener was built.
 */
package com.alretra.drone.alretraDrone.view.airmap

import com.mapbox.geojson.Point

class TemporaryNoFlyTipsListener(
    private val fragment: AirMapBoxFragment,
    private val point: Point
) : AirMapBoxFragment.OnTemporaryNoFLyTipsShowListener {

    override fun show(words: String) {
        fragment.addTemporaryNoFlyToMap(point, words)
    }
}
