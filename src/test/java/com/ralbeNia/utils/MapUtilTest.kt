/*
 * Calls MapUtil's polygon and circle checks directly with points just either side of each
 * boundary.
 */
package com.ralbeNia.utils

import com.mapbox.geojson.Point
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The no-fly rules the map's area checks rest on: inside or outside a polygon or a circle. */
@RunWith(RobolectricTestRunner::class)
class MapUtilTest {

    @Test
    fun pointInsideOrOutsideAForbiddenPolygon() {
        // An L-shaped area, so a point in the notch is inside the bounding box but outside the area.
        val area = listOf(
            Point.fromLngLat(113.0, 22.0), Point.fromLngLat(114.0, 22.0), Point.fromLngLat(114.0, 22.5),
            Point.fromLngLat(113.5, 22.5), Point.fromLngLat(113.5, 23.0), Point.fromLngLat(113.0, 23.0)
        )
        // (113.25, 22.75) lies in the western arm, which spans longitude 113 to 113.5 up to
        // latitude 23.
        assertTrue(MapUtil.isPolygonContains(area, Point.fromLngLat(113.25, 22.75)))
        // (113.75, 22.75) is east of 113.5 and north of 22.5, in the cut-out corner, so only a
        // bounding-box check would accept it.
        assertFalse(MapUtil.isPolygonContains(area, Point.fromLngLat(113.75, 22.75)))
    }

    @Test
    fun pointInsideOrOutsideAForbiddenCircle() {
        val center = Point.fromLngLat(113.0, 22.0)
        // 0.001 degree of latitude is about 111 m.
        assertTrue(MapUtil.circleCon(center, 120.0, Point.fromLngLat(113.0, 22.001)))
        assertFalse(MapUtil.circleCon(center, 100.0, Point.fromLngLat(113.0, 22.001)))
    }
}
