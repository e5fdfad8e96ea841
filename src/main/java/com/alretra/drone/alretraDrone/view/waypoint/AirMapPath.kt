/*
 * Draws a route on a Mapbox map as polyline annotations through a shared
 * PolylineAnnotationManager, with a line width converted from dp to pixels once at construction.
 * update() creates the main line on its first call with points and after that only replaces the
 * points of the same annotation. cancelPolyline() deletes that line, so the next update() creates
 * a new one. updateNoFlyPoint() draws a second line in the same color and width from the source's
 * noFlyPathPoints and schedules its deletion 50 ms later.
 */
package com.alretra.drone.alretraDrone.view.waypoint

import android.content.res.Resources
import android.os.Handler
import com.mapbox.maps.extension.style.layers.properties.generated.LineJoin
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotation
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotationOptions

class AirMapPath(
    polylineManager: PolylineAnnotationManager,
    private val color: Int,
    width: Double,
    resources: Resources
) {
    private var polylineAnnotation: PolylineAnnotation? = null
    private var polylineAnnotationManager: PolylineAnnotationManager? = polylineManager
    /**
     * Holds the width in pixels; init replaces this 0.0 with the converted constructor width
     * before any line is drawn.
     */
    private var width = 0.0
    private var polyNoFlyTestlineAnnotation: PolylineAnnotation? = null

    /**
     * Without an explicit width, the line is 2.0 dp wide.
     */
    constructor(
        polylineManager: PolylineAnnotationManager,
        color: Int,
        resources: Resources
    ) : this(polylineManager, color, 2.0, resources)

    init {
        // For example, 2.0 dp at density 2.75 gives round(5.5) = 6 px.
        this.width = scaleDpToPixels(width, resources).toDouble()
    }

    fun update(pathSource: AirPathSource?) {
        if (pathSource == null) return
        val pathPoints = pathSource.pathPoints
        // A null or empty point list returns early, leaving any line already drawn unchanged
        // rather than clearing it.
        if (pathPoints == null || pathPoints.isEmpty()) return
        if (polylineAnnotation == null) {
            polylineAnnotation = polylineAnnotationManager?.create(
                PolylineAnnotationOptions()
                    .withPoints(pathPoints)
                    .withLineColor(color)
                    .withLineWidth(width)
                    .withLineJoin(LineJoin.ROUND)
            )
        } else {
            polylineAnnotation?.points = pathPoints
            // Setting points only changes the annotation object; update() hands the change to the
            // manager so the map redraws it.
            polylineAnnotationManager?.update(polylineAnnotation!!)
        }
    }


    fun updateNoFlyPoint(pathSource: AirPathSource?) {
        if (pathSource == null) return
        val pathPoints = pathSource.noFlyPathPoints
        if (pathPoints == null || pathPoints.isEmpty()) return
        if (polyNoFlyTestlineAnnotation == null) {
            polyNoFlyTestlineAnnotation = polylineAnnotationManager?.create(
                PolylineAnnotationOptions()
                    .withPoints(pathPoints)
                    .withLineColor(color)
                    .withLineWidth(width)
                    .withLineJoin(LineJoin.ROUND)
            )
        } else {
            polyNoFlyTestlineAnnotation?.points = pathPoints
            polylineAnnotationManager?.update(polyNoFlyTestlineAnnotation!!)
        }
        // The no-fly line is removed again shortly after being drawn.
        val handler = Handler()
        // Handler() binds to the calling thread's Looper, so this method must run on a thread that
        // has one. Each call posts its own deletion, and the runnable removes whichever annotation
        // the field holds when it runs.
        handler.postDelayed(Runnable {
            polyNoFlyTestlineAnnotation?.let {
                polylineAnnotationManager?.delete(it)
                polyNoFlyTestlineAnnotation = null
            }
        }, 50L)
    }


    /**
     * Clearing the field makes the next update() create a new annotation instead of updating a
     * deleted one.
     */
    fun cancelPolyline() {
        polylineAnnotation?.let {
            polylineAnnotationManager?.delete(it)
            polylineAnnotation = null
        }

    }

    /**
     * Multiplies by the display density and rounds to the nearest whole pixel.
     */
    private fun scaleDpToPixels(value: Double, res: Resources): Int {
        val metrics = res.displayMetrics
        return Math.round((value * metrics.density)).toInt()
    }

    companion object {
        @Suppress("ConstantName")
        private val DEFAULT_WITDH = 2
    }
}
