/*
 * Builds a mission of three waypoints along one meridian and checks that delIllegalMission trims
 * it against a distance limit; imporMission must load the waypoints before the trim.
 */
package com.alretra.drone.alretraDrone.variables.mission

import com.alretra.drone.alretraDrone.variables.mission.waypoints.AirWaypointh
import com.alretra.drone.helpers.units.Altitude
import com.alretra.drone.helpers.units.Speed
import com.bridalor.drone.AlretraDrone
import com.mapbox.geojson.Point
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Waypoints whose path runs past the safe distance are taken out of the mission. */
@RunWith(RobolectricTestRunner::class)
class AirMissionDistanceLimitTest {

    @Test
    fun waypointsPastTheSafeDistanceAreRefused() {
        val mission = AirMission(AlretraDrone())
        // 0.001 degree of latitude is about 111 m: legs of 111 m and 222 m.
        val points = listOf(22.000, 22.001, 22.003).map { Point.fromLngLat(113.0, it) }
        mission.imporMission(points.map { AirWaypointh(mission, it, Altitude(30.0), Speed(5.0), 0.0) })

        // With a 200 m limit, the second point, about 111 m along the path, is kept; the third,
        // about 333 m along it, is removed, which leaves 2 waypoints.
        mission.delIllegalMission(200.0)

        assertEquals(2, mission.waypointNumber)
    }
}
