// Stand-in for the Mapbox Maps SDK v10 (com.mapbox.maps.MapView): no registry serves it.
// No renderer: a plain FrameLayout holding the map (camera, style), its plugins (annotations,
// gestures, camera, location, ornaments), the view annotations, and touch handling through the
// gestures plugin.
package com.mapbox.maps

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import com.mapbox.maps.plugin.delegates.listeners.OnCameraChangeListener
import com.mapbox.maps.plugin.gestures.GesturesPlugin
import com.mapbox.maps.viewannotation.ViewAnnotationManager

open class MapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    fun interface OnSnapshotReady {
        fun onSnapshotReady(bitmap: Bitmap?)
    }

    private val mapboxMap = MapboxMap(this)
    private val plugins = HashMap<String, Any>()

    val viewAnnotationManager: ViewAnnotationManager = ViewAnnotationManager(this)

    init {
        setWillNotDraw(false)
        mapboxMap.addOnCameraChangeListener(OnCameraChangeListener { viewAnnotationManager.placeAll() })
    }

    fun getMapboxMap(): MapboxMap = mapboxMap

    @Suppress("UNCHECKED_CAST")
    internal fun <T : Any> plugin(id: String, create: () -> T): T = plugins.getOrPut(id, create) as T

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val gestures = plugins[GesturesPlugin.ID] as GesturesPlugin?
            ?: plugin(GesturesPlugin.ID) { GesturesPlugin(this) }
        return gestures.onTouchEvent(event) || super.onTouchEvent(event)
    }

    /** Like the SDK's view, whose render surface fills the room it is given, also when wrap_content. */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(getDefaultSize(measuredWidth, widthMeasureSpec), getDefaultSize(measuredHeight, heightMeasureSpec))
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewAnnotationManager.placeAll()
    }

    /** The view as drawn now, or null before it has a size. */
    fun snapshot(): Bitmap? {
        if (width <= 0 || height <= 0) return null
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        // The bitmap holds only what Android draws for this view and its children, so map content
        // the SDK would render is absent.
        draw(Canvas(bitmap))
        return bitmap
    }

    fun snapshot(listener: OnSnapshotReady) {
        Handler(Looper.getMainLooper()).post { listener.onSnapshotReady(snapshot()) }
    }

    /**
     * Empty here, whereas the SDK's view starts and stops its renderer in these lifecycle calls
     * and trims memory in onLowMemory.
     */
    fun onStart() {}

    fun onStop() {}

    fun onLowMemory() {}

    fun onDestroy() {
        mapboxMap.destroyed = true
        viewAnnotationManager.removeAllViewAnnotations()
        plugins.clear()
    }
}
