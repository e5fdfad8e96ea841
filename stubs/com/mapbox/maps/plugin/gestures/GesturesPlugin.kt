// Stand-in for the Mapbox Maps SDK v10 gestures plugin (com.mapbox.maps.plugin.gestures): no registry serves
// it. The map view's touches go through the served Mapbox gestures library: a tap
// goes to the point annotation under it (its manager's click listeners) or else to the map click
// listeners, a long press to the long-click listeners; moves, pinches and twists change the camera
// as the settings allow and are told to the move, scale and rotate listeners.
package com.mapbox.maps.plugin.gestures

import android.view.MotionEvent
import com.mapbox.android.gestures.AndroidGesturesManager
import com.mapbox.android.gestures.MoveGestureDetector
import com.mapbox.android.gestures.RotateGestureDetector
import com.mapbox.android.gestures.StandardGestureDetector
import com.mapbox.android.gestures.StandardScaleGestureDetector
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.ScreenCoordinate
import com.mapbox.maps.plugin.annotation.AnnotationPlugin
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import com.mapbox.maps.plugin.gestures.generated.GesturesSettings
import kotlin.math.hypot
import kotlin.math.log2

class GesturesPlugin internal constructor(private val mapView: MapView) {
    private var settings = GesturesSettings()
    private val mapClickListeners = ArrayList<OnMapClickListener>()
    private val mapLongClickListeners = ArrayList<OnMapLongClickListener>()
    private val moveListeners = ArrayList<OnMoveListener>()
    private val rotateListeners = ArrayList<OnRotateListener>()
    private val scaleListeners = ArrayList<OnScaleListener>()
    private var gesturesManager: AndroidGesturesManager? = null

    fun updateSettings(block: GesturesSettings.() -> Unit) {
        settings = settings.copy().apply(block)
    }

    fun addOnMapClickListener(listener: OnMapClickListener) { mapClickListeners.add(listener) }
    fun removeOnMapClickListener(listener: OnMapClickListener) { mapClickListeners.remove(listener) }
    fun addOnMapLongClickListener(listener: OnMapLongClickListener) { mapLongClickListeners.add(listener) }
    fun removeOnMapLongClickListener(listener: OnMapLongClickListener) { mapLongClickListeners.remove(listener) }
    fun addOnMoveListener(listener: OnMoveListener) { moveListeners.add(listener) }
    fun removeOnMoveListener(listener: OnMoveListener) { moveListeners.remove(listener) }
    fun addOnRotateListener(listener: OnRotateListener) { rotateListeners.add(listener) }
    fun removeOnRotateListener(listener: OnRotateListener) { rotateListeners.remove(listener) }
    fun addOnScaleListener(listener: OnScaleListener) { scaleListeners.add(listener) }
    fun removeOnScaleListener(listener: OnScaleListener) { scaleListeners.remove(listener) }

    fun cleanup() {
        mapClickListeners.clear()
        mapLongClickListeners.clear()
        moveListeners.clear()
        rotateListeners.clear()
        scaleListeners.clear()
        gesturesManager = null
    }

    internal fun onTouchEvent(event: MotionEvent): Boolean = manager().onTouchEvent(event)

    private val map: MapboxMap get() = mapView.getMapboxMap()

    private fun manager(): AndroidGesturesManager = gesturesManager ?: AndroidGesturesManager(mapView.context).also {
        // Handles only single tap and long press; the library's double-tap and two-finger-tap
        // zooms have no counterpart here.
        it.setStandardGestureListener(object : StandardGestureDetector.SimpleStandardOnGestureListener() {
            override fun onDown(e: MotionEvent): Boolean = true

            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                val pixel = ScreenCoordinate(e.x.toDouble(), e.y.toDouble())
                if (clickAnnotation(pixel)) return true
                val point = map.coordinateForPixel(pixel)
                return ArrayList(mapClickListeners).any { l -> l.onMapClick(point) }
            }

            override fun onLongPress(e: MotionEvent) {
                val point = map.coordinateForPixel(ScreenCoordinate(e.x.toDouble(), e.y.toDouble()))
                ArrayList(mapLongClickListeners).any { l -> l.onMapLongClick(point) }
            }
        })
        // No shove listener is set, so two-finger drags never tilt the camera as they do in the
        // library.
        it.setMoveGestureListener(object : MoveGestureDetector.OnMoveGestureListener {
            override fun onMoveBegin(detector: MoveGestureDetector): Boolean {
                if (!settings.scrollEnabled) return false
                ArrayList(moveListeners).forEach { l -> l.onMoveBegin(detector) }
                return true
            }

            override fun onMove(detector: MoveGestureDetector, distanceX: Float, distanceY: Float): Boolean {
                if (ArrayList(moveListeners).any { l -> l.onMove(detector) }) return true
                // Recenters at once on the dragged-to pixel with no easing; onMoveEnd drops the
                // velocities, so no fling follows as in the library.
                val centerPixel = ScreenCoordinate(mapView.width / 2.0 + distanceX, mapView.height / 2.0 + distanceY)
                map.setCamera(CameraOptions.Builder().center(map.coordinateForPixel(centerPixel)).build())
                return true
            }

            override fun onMoveEnd(detector: MoveGestureDetector, velocityX: Float, velocityY: Float) {
                ArrayList(moveListeners).forEach { l -> l.onMoveEnd(detector) }
            }
        })
        it.setStandardScaleGestureListener(object : StandardScaleGestureDetector.StandardOnScaleGestureListener {
            override fun onScaleBegin(detector: StandardScaleGestureDetector): Boolean {
                if (!settings.pinchToZoomEnabled) return false
                ArrayList(scaleListeners).forEach { l -> l.onScaleBegin(detector) }
                return true
            }

            override fun onScale(detector: StandardScaleGestureDetector): Boolean {
                // Zooms about the view center, not the pinch focus the library zooms around.
                map.setCamera(CameraOptions.Builder().zoom(map.cameraState.zoom + log2(detector.scaleFactor.toDouble())).build())
                ArrayList(scaleListeners).forEach { l -> l.onScale(detector) }
                return true
            }

            override fun onScaleEnd(detector: StandardScaleGestureDetector, velocityX: Float, velocityY: Float) {
                ArrayList(scaleListeners).forEach { l -> l.onScaleEnd(detector) }
            }
        })
        it.setRotateGestureListener(object : RotateGestureDetector.OnRotateGestureListener {
            override fun onRotateBegin(detector: RotateGestureDetector): Boolean {
                if (!settings.rotateEnabled) return false
                ArrayList(rotateListeners).forEach { l -> l.onRotateBegin(detector) }
                return true
            }

            override fun onRotate(detector: RotateGestureDetector, rotationDegreesSinceLast: Float, rotationDegreesSinceFirst: Float): Boolean {
                // Turns about the view center, where the library turns about the gesture's focal
                // point.
                map.setCamera(CameraOptions.Builder().bearing(map.cameraState.bearing - rotationDegreesSinceLast).build())
                ArrayList(rotateListeners).forEach { l -> l.onRotate(detector) }
                return true
            }

            override fun onRotateEnd(detector: RotateGestureDetector, velocityX: Float, velocityY: Float, angularVelocity: Float) {
                ArrayList(rotateListeners).forEach { l -> l.onRotateEnd(detector) }
            }
        })
        gesturesManager = it
    }

    /** The nearest point annotation within a finger's reach of the tap gets the click first. */
    private fun clickAnnotation(pixel: ScreenCoordinate): Boolean {
        // Picks by distance to the point within 24 dp; the library instead queries the rendered
        // icon at the tap.
        val reach = 24 * mapView.resources.displayMetrics.density
        val annotations = mapView.annotations
        for (manager in annotations.managers.filterIsInstance<PointAnnotationManager>().asReversed()) {
            // The newest annotation is drawn on top, so it takes the tap among equally near ones.
            val hit = manager.annotations.asReversed().minByOrNull { a ->
                val p = map.pixelForCoordinate(a.point)
                hypot(p.x - pixel.x, p.y - pixel.y)
            } ?: continue
            val p = map.pixelForCoordinate(hit.point)
            if (hypot(p.x - pixel.x, p.y - pixel.y) <= reach && manager.dispatchClick(hit)) return true
        }
        return false
    }

    internal companion object {
        const val ID = "MAPBOX_GESTURES_PLUGIN"
    }
}

val MapView.gestures: GesturesPlugin
    get() = plugin(GesturesPlugin.ID) { GesturesPlugin(this) }

fun MapboxMap.addOnScaleListener(onScaleListener: OnScaleListener) {
    mapView.gestures.addOnScaleListener(onScaleListener)
}
