/*
 * Exercises AirMapPath on its own, with a polyline manager from a bare MapView and an
 * AirPathSource whose point list can be replaced. update is called twice, the second time with a
 * third point appended. It must leave exactly one annotation holding all three points, so each
 * update reuses or replaces its line rather than adding another. cancelPolyline must then remove
 * that line from the manager.
 */
package com.alretra.drone.alretraDrone.view.waypoint

import android.graphics.Color
import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.annotation.generated.createPolylineAnnotationManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The mission path on the flight map: one line that follows the mission's points. */
@RunWith(RobolectricTestRunner::class)
class AirMapPathTest {

    /**
     * Mutable points let one source report a changed mission between updates. The no-fly path is
     * empty, so only one line is expected.
     */
    private class Path(var points: List<Point>) : AirPathSource {
        override fun getPathPoints(): List<Point> = points
        override fun getNoFlyPathPoints(): List<Point> = emptyList()
    }

    @Test
    fun missionPathIsOneLineThatFollowsTheMission() {
        val manager = MapView(RuntimeEnvironment.getApplication()).annotations.createPolylineAnnotationManager()
        val path = AirMapPath(manager, Color.RED, RuntimeEnvironment.getApplication().resources)
        val mission = Path(listOf(Point.fromLngLat(113.9, 22.5), Point.fromLngLat(113.91, 22.51)))

        path.update(mission)
        // Builds a new list rather than mutating the old one, so the assertion compares against
        // the exact three-point list the second update read.
        mission.points = mission.points + Point.fromLngLat(113.92, 22.52)
        path.update(mission)

        assertEquals(1, manager.annotations.size)
        assertEquals(mission.points, manager.annotations[0].points)

        path.cancelPolyline()
        assertEquals(0, manager.annotations.size)
    }
}
