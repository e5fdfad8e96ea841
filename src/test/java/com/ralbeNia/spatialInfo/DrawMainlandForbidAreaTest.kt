/*
 * Three tests set MapUtil.forbidBean to some forbidden areas and build DrawMainlandForbidArea with
 * polygon and point annotation managers from a fresh MapView. Each test then calls doJudgeArea for
 * one tapped point and checks tips. Both listeners append to the same tips list, so an assertion
 * counts a warning whichever listener delivered it. The square used throughout spans latitude 22
 * to 23 and longitude 113 to 114.
 */
package com.ralbeNia.spatialInfo

import com.alretra.drone.R
import com.alretra.drone.alretraDrone.view.airmap.AirMapBoxFragment
import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.annotation.generated.createPointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.createPolygonAnnotationManager
import com.ralbeNia.bean.ForbidAreaBean
import com.ralbeNia.utils.MapUtil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A tap on the flight map warns only when the point lies inside a forbidden area, an active one even where an expired one overlaps it. */
@RunWith(RobolectricTestRunner::class)
class DrawMainlandForbidAreaTest {
    /**
     * JUnit creates a new test instance per test method, so each test starts with an empty list.
     */
    private val tips = ArrayList<String>()

    /**
     * Only TWForbidAreaTip records anything; the other callbacks do nothing, so camera and marker
     * events cannot change the counts.
     */
    private val cameraListener = object : AirMapBoxFragment.OnCameraCoordListener {
        override fun coordValue(bearing: Double) {}
        override fun TWForbidAreaTip(msg: String) { tips.add(msg) }
        override fun updateSizeBar(zoom: Double, latitude: Double) {}
        override fun setCustomizeReturn() {}
        override fun cancelCustomizeReturn() {}
        override fun backToAlternatePoint() {}
        override fun onMarkerDrag() {}
        override fun onMarkerDragFinished() {}
        override fun setSurroundPoint(lat: Double, lng: Double) {}
    }

    private val tipsListener = object : AirMapBoxFragment.OnTemporaryNoFLyTipsShowListener {
        override fun show(words: String) { tips.add(words) }
    }

    @Test
    fun warnsInsideAForbiddenPolygonOnly() {
        val context = RuntimeEnvironment.getApplication()
        val annotations = MapView(context).annotations
        val area = DrawMainlandForbidArea(context, annotations.createPolygonAnnotationManager(), annotations.createPointAnnotationManager())
        // Each test assigns a new bean, so areas from an earlier test do not remain.
        MapUtil.forbidBean = ForbidAreaBean().apply {
            polygon = listOf(ForbidAreaBean.PolygonBean().apply {
                // "lat,lng" corners of a one-degree square
                points = listOf("22.0,113.0", "22.0,114.0", "23.0,114.0", "23.0,113.0")
            })
        }

        // fromLngLat takes longitude first: longitude 115.0 lies east of the square's 113 to 114
        // range while latitude 22.5 is inside, so no warning is expected.
        area.doJudgeArea(Point.fromLngLat(115.0, 22.5), cameraListener, tipsListener)
        assertEquals(0, tips.size)

        // Longitude 113.5, latitude 22.5 is the square's centre, giving exactly one warning.
        area.doJudgeArea(Point.fromLngLat(113.5, 22.5), cameraListener, tipsListener)
        assertEquals(1, tips.size)
    }

    @Test
    fun anExpiredPolygonListedLaterKeepsTheActiveOnesTip() {
        val context = RuntimeEnvironment.getApplication()
        val annotations = MapView(context).annotations
        val area = DrawMainlandForbidArea(context, annotations.createPolygonAnnotationManager(), annotations.createPointAnnotationManager())
        val square = listOf("22.0,113.0", "22.0,114.0", "23.0,114.0", "23.0,113.0")
        MapUtil.forbidBean = ForbidAreaBean().apply {
            // Two polygons cover the same square: the first stays valid until far ahead, while the
            // second's validity ended long ago and it is listed after the active one.
            polygon = listOf(
                ForbidAreaBean.PolygonBean().apply { points = square; valid_start = "2000-01-01"; valid_end = "2999-12-31" },
                ForbidAreaBean.PolygonBean().apply { points = square; valid_start = "2000-01-01"; valid_end = "2000-12-31" })
        }

        area.doJudgeArea(Point.fromLngLat(113.5, 22.5), cameraListener, tipsListener)
        // The list must hold only the tip formatted with the active polygon's start and end, so
        // the expired polygon neither adds a tip nor replaces it.
        assertEquals(listOf(context.getString(R.string.fly_forbid_tips, "2000-01-01", "2999-12-31")), tips)
    }

    @Test
    fun anExpiredCircleKeepsTheActiveAreasTip() {
        val context = RuntimeEnvironment.getApplication()
        val annotations = MapView(context).annotations
        val area = DrawMainlandForbidArea(context, annotations.createPolygonAnnotationManager(), annotations.createPointAnnotationManager())
        MapUtil.forbidBean = ForbidAreaBean().apply {
            polygon = listOf(ForbidAreaBean.PolygonBean().apply {
                points = listOf("22.0,113.0", "22.0,114.0", "23.0,114.0", "23.0,113.0")
                valid_start = "2000-01-01"; valid_end = "2999-12-31"
            })
            // The circle is centred on the tapped point, so the point lies inside it; its validity
            // span has ended.
            circle = listOf(ForbidAreaBean.CircleBean().apply {
                center = "22.5,113.5"; radius = "1000"; valid_start = "2000-01-01"; valid_end = "2000-12-31"
            })
        }

        area.doJudgeArea(Point.fromLngLat(113.5, 22.5), cameraListener, tipsListener)
        assertEquals(listOf(context.getString(R.string.fly_forbid_tips, "2000-01-01", "2999-12-31")), tips)
    }
}
