package com.alretra.drone.alretraDrone.view.airmap

import com.ralbeNia.utils.MapUtil
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.alretra.drone.R
import com.alretra.drone.alretraDrone.bean.NotifyBean
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDroneInterfaces
import com.mapbox.geojson.Point
import kotlin.math.PI
import kotlin.math.atan

class AirMapBoxFragment : AirDroneMap<BasePresenter>() {

    private val Hor_dis_To_Runcenter: Double
    private val Ver_dis_To_Runcenter: Double

    // Judges whether a point lies inside the forbidden or limited flight areas of nearby airports
    // and shows the matching tip.
    private fun doJudgeArea(point: Point) {
        // Each nearby airport is tested in turn. A hit on any one airport is enough to raise the
        // matching flag.
        val airportBeans = getNearbyAirports(point.latitude(), point.longitude(), false)
        val i = airportBeans.size
        var forbidHited = false
        var limitHited = false
        var limitHeight = 120
        for (j in 0 until i) {
            val polygonCoordinateList = ArrayList<Point>()
            polygonCoordinateList.clear()
            // When a custom forbidden area is listed, its points are used as they are. Otherwise
            // the polygon is built from the named corner fields.
            if (airportBeans[j].forbid_area != null && !airportBeans[j].forbid_area.points.isEmpty()) {
                for (p in airportBeans[j].forbid_area.points!!) {
                    // Each point string is "latitude,longitude". Index 1 goes first because
                    // Point.fromLngLat takes longitude first.
                    val pointLonLat = p!!.split(",")
                    val point1 = Point.fromLngLat(java.lang.Double.valueOf(pointLonLat[1]), java.lang.Double.valueOf(pointLonLat[0]))
                    polygonCoordinateList.add(point1)
                }
            } else {
                // The corner fields are added in this exact order because the list order sets the
                // polygon's edges. Reordering them changes the shape being tested. If any corner
                // field is null, the !! operators throw.
                val a1ptArray = airportBeans[j].a1!!.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                val a1Point = Point.fromLngLat(java.lang.Double.valueOf(a1ptArray[1]), java.lang.Double.valueOf(a1ptArray[0]))
                polygonCoordinateList.add(a1Point)
                val a2ptArray = airportBeans[j].a2!!.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                val a2Point = Point.fromLngLat(java.lang.Double.valueOf(a2ptArray[1]), java.lang.Double.valueOf(a2ptArray[0]))
                polygonCoordinateList.add(a2Point)
                val c2ptArray = airportBeans[j].c2!!.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                val c2Point = Point.fromLngLat(java.lang.Double.valueOf(c2ptArray[1]), java.lang.Double.valueOf(c2ptArray[0]))
                polygonCoordinateList.add(c2Point)
                val b2ptArray = airportBeans[j].b2!!.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                val b2Point = Point.fromLngLat(java.lang.Double.valueOf(b2ptArray[1]), java.lang.Double.valueOf(b2ptArray[0]))
                polygonCoordinateList.add(b2Point)
                val b3ptArray = airportBeans[j].b3!!.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                val b3Point = Point.fromLngLat(java.lang.Double.valueOf(b3ptArray[1]), java.lang.Double.valueOf(b3ptArray[0]))
                polygonCoordinateList.add(b3Point)
                val c3ptArray = airportBeans[j].c3!!.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                val c3Point = Point.fromLngLat(java.lang.Double.valueOf(c3ptArray[1]), java.lang.Double.valueOf(c3ptArray[0]))
                polygonCoordinateList.add(c3Point)
                val a3ptArray = airportBeans[j].a3!!.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                val A3Point = Point.fromLngLat(java.lang.Double.valueOf(a3ptArray[1]), java.lang.Double.valueOf(a3ptArray[0]))
                polygonCoordinateList.add(A3Point)
                val a4ptArray = airportBeans[j].a4!!.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                val a4Point = Point.fromLngLat(java.lang.Double.valueOf(a4ptArray[1]), java.lang.Double.valueOf(a4ptArray[0]))
                polygonCoordinateList.add(a4Point)
                val c4ptArray = airportBeans[j].c4!!.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                val c4Point = Point.fromLngLat(java.lang.Double.valueOf(c4ptArray[1]), java.lang.Double.valueOf(c4ptArray[0]))
                polygonCoordinateList.add(c4Point)
                val b4ptArray = airportBeans[j].b4!!.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                val b4Point = Point.fromLngLat(java.lang.Double.valueOf(b4ptArray[1]), java.lang.Double.valueOf(b4ptArray[0]))
                polygonCoordinateList.add(b4Point)
                val b1ptArray = airportBeans[j].b1!!.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                val b1Point = Point.fromLngLat(java.lang.Double.valueOf(b1ptArray[1]), java.lang.Double.valueOf(b1ptArray[0]))
                polygonCoordinateList.add(b1Point)
                val c1ptArray = airportBeans[j].c1!!.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                val c1Point = Point.fromLngLat(java.lang.Double.valueOf(c1ptArray[1]), java.lang.Double.valueOf(c1ptArray[0]))
                polygonCoordinateList.add(c1Point)
            }

            // This is the runway heading, taken as the angle from a1 to a4. The default limit
            // rectangle below is rotated to match it.
            val rotation = MapUtil.getAngleForCoordinate(
                Point.fromLngLat(java.lang.Double.valueOf(airportBeans[j].a1!!.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1]), java.lang.Double.valueOf(airportBeans[j].a1!!.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0])),
                Point.fromLngLat(java.lang.Double.valueOf(airportBeans[j].a4!!.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1]), java.lang.Double.valueOf(airportBeans[j].a4!!.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0]))
            )
            // This is atan(ver/hor) divided by PI, so multiplying by 180 gives degrees. For
            // example, if both distances are equal, atan(1) = PI/4, so hudu = 0.25 and fu = 45.
            val hudu = atan(Ver_dis_To_Runcenter / Hor_dis_To_Runcenter) / PI
            val fu = (180 * hudu)
            val limitPolygonCoordinateList = ArrayList<Point>()
            val centerPointArray = airportBeans[j].centerCoordinate!!.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            val centerPoint = Point.fromLngLat(java.lang.Double.valueOf(centerPointArray[1]), java.lang.Double.valueOf(centerPointArray[0]))
            // With no custom limit area, four points are placed around the centre at heading ±fu
            // and heading+180 ±fu. Their order walks the rectangle's perimeter, and the default
            // height of 120 is kept.
            if (airportBeans[j].limit_area == null || airportBeans[j].limit_area.points.isEmpty()) {
                limitPolygonCoordinateList.add(getLimitFlyPointForAirportRunDic(rotation - fu, centerPoint))
                limitPolygonCoordinateList.add(getLimitFlyPointForAirportRunDic(rotation + fu, centerPoint))
                limitPolygonCoordinateList.add(getLimitFlyPointForAirportRunDic(rotation + 180 - fu, centerPoint))
                limitPolygonCoordinateList.add(getLimitFlyPointForAirportRunDic(rotation + 180 + fu, centerPoint))
            } else {
                val limitArea = airportBeans[j].limit_area
                val limitPoints = limitArea!!.points ?: arrayListOf()
                // The height is parsed as a double and then truncated, so "120.9" becomes 120.
                limitHeight = limitArea.height.toDouble().toInt()
                for (limitPosition in limitPoints) {
                    val pointLonLat = limitPosition!!.split(",")
                    val point1 = Point.fromLngLat(java.lang.Double.valueOf(pointLonLat[1]), java.lang.Double.valueOf(pointLonLat[0]))
                    limitPolygonCoordinateList.add(point1)
                }
            }
            // The forbidden and limited checks are independent, so one point can set both flags.
            if (MapUtil.isPolygonContains(polygonCoordinateList, point)) {
                forbidHited = true
            }
            if (MapUtil.isPolygonContains(limitPolygonCoordinateList, point)) {
                limitHited = true
            }
        }
        // The forbidden tip takes priority. Whenever forbidHited is set, the limit-height tip is
        // not shown.
        if (forbidHited && limitHited) {
            drone.events.notifyDroneEvent(
                AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_TIPS,
                NotifyBean(getString(R.string.tw_forbid_area_tip), AnimMessage.SUGGEST_TYPE, 3000)
            )
        } else if (forbidHited) {
            drone.events.notifyDroneEvent(
                AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_TIPS,
                NotifyBean(getString(R.string.tw_forbid_area_tip), AnimMessage.SUGGEST_TYPE, 3000)
            )

        } else if (limitHited) {
            // The format string receives limitHeight, which is the value last assigned in the
            // loop.
            val strLimitAreaCustomTip = getString(R.string.strLimitAreaCustomTip)
            drone.events.notifyDroneEvent(
                AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_TIPS,
                NotifyBean(String.format(strLimitAreaCustomTip, limitHeight),
                    AnimMessage.SUGGEST_TYPE, 3000)
            )
        }
    }
}
