// Stand-in for the Mapbox Maps SDK v10 (com.mapbox.maps.MapboxMap): no registry serves it.
// No renderer: the map keeps its camera and style, tells camera listeners of each change and
// projects between screen pixels and coordinates (Web Mercator, 512 px tiles) over the view's size.
package com.mapbox.maps

import android.os.Handler
import android.os.Looper
import com.mapbox.geojson.Point
import com.mapbox.maps.extension.observable.eventdata.CameraChangedEventData
import com.mapbox.maps.plugin.delegates.listeners.OnCameraChangeListener
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.cos
import kotlin.math.exp
import kotlin.math.ln
import kotlin.math.log2
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin
import kotlin.math.tan

class MapboxMap internal constructor(internal val mapView: MapView) {
    private var center: Point = Point.fromLngLat(0.0, 0.0)
    private var zoom = 0.0
    private var bearing = 0.0
    private var pitch = 0.0
    private var padding = EdgeInsets(0.0, 0.0, 0.0, 0.0)
    private var style: Style? = null
    private val pendingStyleCallbacks = ArrayList<Style.OnStyleLoaded>()
    private val cameraChangeListeners = ArrayList<OnCameraChangeListener>()
    private val mainHandler = Handler(Looper.getMainLooper())
    internal var destroyed = false

    val cameraState: CameraState
        get() = CameraState(center, padding, zoom, bearing, pitch)

    fun setCamera(cameraOptions: CameraOptions) {
        cameraOptions.center?.let {
            center = Point.fromLngLat(it.longitude(), it.latitude().coerceIn(-MAX_LAT, MAX_LAT))
        }
        cameraOptions.zoom?.let { zoom = it.coerceIn(MIN_ZOOM, MAX_ZOOM) }
        cameraOptions.bearing?.let { bearing = ((it % 360.0) + 360.0) % 360.0 }
        cameraOptions.pitch?.let { pitch = it.coerceIn(0.0, 85.0) }
        cameraOptions.padding?.let { padding = it }
        val now = System.currentTimeMillis()
        for (listener in ArrayList(cameraChangeListeners)) {
            listener.onCameraChanged(CameraChangedEventData(now, now))
        }
    }

    fun addOnCameraChangeListener(listener: OnCameraChangeListener) {
        cameraChangeListeners.add(listener)
    }

    fun removeOnCameraChangeListener(listener: OnCameraChangeListener) {
        cameraChangeListeners.remove(listener)
    }

    /**
     * Replaces the style; like the SDK the callback comes later on the main thread, and not at all
     * once the map view is destroyed.
     */
    fun loadStyleUri(styleUri: String, onStyleLoaded: Style.OnStyleLoaded? = null) {
        val loaded = Style(styleUri)
        style = null
        // Nothing is fetched, so the style holds no sources or layers from its URI and is ready on
        // the next turn of the main loop, while the SDK downloads and parses the style.
        mainHandler.post {
            if (destroyed) return@post
            style = loaded
            onStyleLoaded?.onStyleLoaded(loaded)
            val waiting = ArrayList(pendingStyleCallbacks)
            pendingStyleCallbacks.clear()
            waiting.forEach { it.onStyleLoaded(loaded) }
        }
    }

    fun getStyle(): Style? = style

    fun getStyle(onStyleLoaded: Style.OnStyleLoaded) {
        val current = style
        if (current != null) onStyleLoaded.onStyleLoaded(current) else pendingStyleCallbacks.add(onStyleLoaded)
    }

    fun pixelForCoordinate(coordinate: Point): ScreenCoordinate {
        val worldSize = TILE_SIZE * Math.pow(2.0, zoom)
        val dx = mercatorX(coordinate.longitude()) * worldSize - mercatorX(center.longitude()) * worldSize
        val dy = mercatorY(coordinate.latitude()) * worldSize - mercatorY(center.latitude()) * worldSize
        val b = Math.toRadians(bearing)
        val sx = dx * cos(b) + dy * sin(b)
        val sy = -dx * sin(b) + dy * cos(b)
        // Ignores pitch and padding and puts the camera center at the view's middle, whereas the
        // SDK tilts the projection by pitch and shifts the center by padding.
        return ScreenCoordinate(mapView.width / 2.0 + sx, mapView.height / 2.0 + sy)
    }

    fun coordinateForPixel(pixel: ScreenCoordinate): Point {
        val worldSize = TILE_SIZE * Math.pow(2.0, zoom)
        val sx = pixel.x - mapView.width / 2.0
        val sy = pixel.y - mapView.height / 2.0
        val b = Math.toRadians(bearing)
        val dx = sx * cos(b) - sy * sin(b)
        val dy = sx * sin(b) + sy * cos(b)
        val x = mercatorX(center.longitude()) + dx / worldSize
        val y = mercatorY(center.latitude()) + dy / worldSize
        return Point.fromLngLat(x * 360.0 - 180.0, latitudeOf(y))
    }

    fun coordinatesForPixels(pixels: List<ScreenCoordinate>): List<Point> = pixels.map { coordinateForPixel(it) }

    /** The camera that shows all the coordinates inside the view less the padding. */
    fun cameraForCoordinates(coordinates: List<Point>, padding: EdgeInsets, bearing: Double?, pitch: Double?): CameraOptions {
        val builder = CameraOptions.Builder()
        bearing?.let { builder.bearing(it) }
        pitch?.let { builder.pitch(it) }
        if (coordinates.isEmpty()) return builder.build()
        val xs = coordinates.map { mercatorX(it.longitude()) }
        val ys = coordinates.map { mercatorY(it.latitude()) }
        val minX = xs.minOrNull()!!
        val maxX = xs.maxOrNull()!!
        val minY = ys.minOrNull()!!
        val maxY = ys.maxOrNull()!!
        builder.center(Point.fromLngLat((minX + maxX) / 2 * 360.0 - 180.0, latitudeOf((minY + maxY) / 2)))
        val width = mapView.width - padding.left - padding.right
        val height = mapView.height - padding.top - padding.bottom
        val spanX = (maxX - minX) * TILE_SIZE
        val spanY = (maxY - minY) * TILE_SIZE
        if (width > 0 && height > 0 && (spanX > 0 || spanY > 0)) {
            val scaleX = if (spanX > 0) width / spanX else Double.MAX_VALUE
            val scaleY = if (spanY > 0) height / spanY else Double.MAX_VALUE
            // The fit uses the unrotated span and ignores the bearing and pitch it passes on,
            // while the SDK fits the rotated, tilted view.
            builder.zoom(max(MIN_ZOOM, min(MAX_ZOOM, log2(min(scaleX, scaleY)))))
        }
        return builder.build()
    }

    companion object {
        private const val TILE_SIZE = 512.0
        private const val MIN_ZOOM = 0.0
        private const val MAX_ZOOM = 22.0
        private const val MAX_LAT = 85.051128779806604

        private fun mercatorX(lng: Double) = (lng + 180.0) / 360.0

        private fun mercatorY(lat: Double): Double {
            val phi = Math.toRadians(lat.coerceIn(-MAX_LAT, MAX_LAT))
            return (1.0 - ln(tan(PI / 4 + phi / 2)) / PI) / 2.0
        }

        private fun latitudeOf(y: Double) = Math.toDegrees(2 * atan(exp(PI * (1 - 2 * y))) - PI / 2)
    }
}
