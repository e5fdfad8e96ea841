package com.alretra.drone.h517A

import com.ralbeNia.bean.ForbidAreaBean
import com.ralbeNia.utils.MapUtil
import com.bridalor.drone.AlretraDroneInterfaces
import com.mapbox.geojson.Point

class H517APresenter : H517AContract.Presenter, AlretraDroneInterfaces.OnDroneListener {

    // 检测经纬度是否在机场、多边形或圆形禁飞区内
    private fun isInAirNoFlyArea(longitude: Double, latitude: Double): Boolean {
        // 查询机场数据
        val airportFinds = mutableListOf<ForbidAreaBean.AirportBean>()//机场集合
        // 检测在不在机场
        val latLon = MapUtil.getLatLonStrs(latitude, longitude)
        // Only airports whose lat_lon_mark equals one of the strings from getLatLonStrs are
        // tested. An airport matched by several strings is added more than once, which does not
        // change the any() result.
        for (index in 0 until MapUtil.airportsForbid.size) {
            for (latLonIndex in latLon.indices) {
                if (MapUtil.airportsForbid[index].lat_lon_mark == latLon[latLonIndex]) {
                    airportFinds.add(MapUtil.airportsForbid[index])
                }
            }
        }
        var nowPoint = Point.fromLngLat(longitude, latitude)
        // any() stops at the first airport whose polygon contains the point.
        val inAirports = airportFinds.any {
            // The vertices are added in a fixed order (a1, a2, c2, b2, b3, c3, a3, a4, c4, b4, b1,
            // c1) and are treated as one ring. Reordering them changes the shape that is tested.
            val polygons = mutableListOf<Point>()
            polygons.clear()
            // Stored coordinates are "lat,lon" strings, so index 1 is longitude and index 0 is
            // latitude, because Point.fromLngLat takes longitude first. A string without a comma
            // or with a non-numeric part throws rather than being skipped.
            polygons.add(
                Point.fromLngLat(
                    it.a1.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1].toDouble(),
                    it.a1.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0].toDouble()
                )
            )
            polygons.add(
                Point.fromLngLat(
                    it.a2.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1].toDouble(),
                    it.a2.split(",".toRegex()).dropLastWhile { it1 -> it1.isEmpty() }.toTypedArray()[0].toDouble()
                )
            )
            polygons.add(
                Point.fromLngLat(
                    it.c2.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1].toDouble(),
                    it.c2.split(",".toRegex()).dropLastWhile { it1 -> it1.isEmpty() }.toTypedArray()[0].toDouble()
                )
            )
            polygons.add(
                Point.fromLngLat(
                    it.b2.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1].toDouble(),
                    it.b2.split(",".toRegex()).dropLastWhile { it1 -> it1.isEmpty() }.toTypedArray()[0].toDouble()
                )
            )
            polygons.add(
                Point.fromLngLat(
                    it.b3.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1].toDouble(),
                    it.b3.split(",".toRegex()).dropLastWhile { it1 -> it1.isEmpty() }.toTypedArray()[0].toDouble()
                )
            )
            polygons.add(
                Point.fromLngLat(
                    it.c3.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1].toDouble(),
                    it.c3.split(",".toRegex()).dropLastWhile { it1 -> it1.isEmpty() }.toTypedArray()[0].toDouble()
                )
            )
            polygons.add(
                Point.fromLngLat(
                    it.a3.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1].toDouble(),
                    it.a3.split(",".toRegex()).dropLastWhile { it1 -> it1.isEmpty() }.toTypedArray()[0].toDouble()
                )
            )
            polygons.add(
                Point.fromLngLat(
                    it.a4.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1].toDouble(),
                    it.a4.split(",".toRegex()).dropLastWhile { it1 -> it1.isEmpty() }.toTypedArray()[0].toDouble()
                )
            )
            polygons.add(
                Point.fromLngLat(
                    it.c4.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1].toDouble(),
                    it.c4.split(",".toRegex()).dropLastWhile { it1 -> it1.isEmpty() }.toTypedArray()[0].toDouble()
                )
            )
            polygons.add(
                Point.fromLngLat(
                    it.b4.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1].toDouble(),
                    it.b4.split(",".toRegex()).dropLastWhile { it1 -> it1.isEmpty() }.toTypedArray()[0].toDouble()
                )
            )
            polygons.add(
                Point.fromLngLat(
                    it.b1.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1].toDouble(),
                    it.b1.split(",".toRegex()).dropLastWhile { it1 -> it1.isEmpty() }.toTypedArray()[0].toDouble()
                )
            )
            polygons.add(
                Point.fromLngLat(
                    it.c1.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1].toDouble(),
                    it.c1.split(",".toRegex()).dropLastWhile { it1 -> it1.isEmpty() }.toTypedArray()[0].toDouble()
                )
            )
            MapUtil.isPolygonContains(polygons, nowPoint)
        }
        // An airport hit returns before forbidBean is read, so airports are still checked when
        // forbidBean is null.
        if (inAirports) return true
        //经纬度转换json比较
        if (MapUtil.forbidBean == null) return false
        val polygon = mutableListOf<Point>()
        val polygonLimitHeight = mutableListOf<Point>()
        var inPolygon1 = false
        if (MapUtil.forbidBean!!.polygon != null) {
            for (index in 0 until MapUtil.forbidBean!!.polygon.size) {
                // Both lists are reused for each polygon and must be emptied first. Only one of
                // them is filled per polygon, depending on whether limitHeight is null.
                polygon.clear()
                polygonLimitHeight.clear()
                if (MapUtil.forbidBean!!.polygon[index].limitHeight == null) {
                    for (potIndex in 0 until MapUtil.forbidBean!!.polygon[index].points.size) {
                        // Points without a comma are left out of the ring instead of failing.
                        if (MapUtil.forbidBean!!.polygon[index].points[potIndex].contains(",")) {
                            polygon.add(
                                Point.fromLngLat(
                                    MapUtil.forbidBean!!.polygon[index].points[potIndex].split(",")[1].toDouble(),
                                    MapUtil.forbidBean!!.polygon[index].points[potIndex].split(",")[0].toDouble(),
                                )
                            )
                        }
                    }
                } else {
                    for (potIndex in 0 until MapUtil.forbidBean!!.polygon[index].points.size) {
                        if (MapUtil.forbidBean!!.polygon[index].points[potIndex].contains(",")) {
                            polygonLimitHeight.add(
                                Point.fromLngLat(
                                    MapUtil.forbidBean!!.polygon[index].points[potIndex].split(",")[1].toDouble(),
                                    MapUtil.forbidBean!!.polygon[index].points[potIndex].split(",")[0].toDouble(),
                                )
                            )
                        }
                    }
                }
                //Polygon
                inPolygon1 =
                    MapUtil.isPolygonContains(polygon, nowPoint) || MapUtil.isPolygonContains(polygonLimitHeight, nowPoint)
                // Stopping here keeps the true result. Otherwise the next polygon would overwrite
                // inPolygon1.
                if (inPolygon1) break
            }
        }
        //circle
        if (MapUtil.forbidBean!!.circle != null) {
            var points: Point? = null
            for (index in 0 until MapUtil.forbidBean!!.circle.size) {
                // A center without a comma counts as not inside that circle.
                val inPolygon = if (MapUtil.forbidBean!!.circle[index].center.contains(",")) {
                    points = Point.fromLngLat(
                        MapUtil.forbidBean!!.circle[index].center.split(",")[1].toDouble(),
                        MapUtil.forbidBean!!.circle[index].center.split(",")[0].toDouble()
                    )
                    MapUtil.circleCon(
                        points!!, MapUtil.forbidBean!!.circle[index].radius.toDouble(), nowPoint
                    )
                } else false
                // The first circle hit returns at once, without reading the polygon result.
                if (inPolygon) return true
            }
        }
        // Reached only when no circle contains the point, so the result comes from the polygon
        // check alone.
        return inPolygon1
    }

}
