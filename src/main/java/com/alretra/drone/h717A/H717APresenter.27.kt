package com.alretra.drone.h717A

import com.ralbeNia.bean.ForbidAreaBean.AirportBean
import com.ralbeNia.utils.MapUtil
import com.bridalor.drone.AlretraDroneInterfaces
import com.mapbox.geojson.Point

class H717APresenter : H717AContract.Presenter, AlretraDroneInterfaces.OnDroneListener {
    private var radius = 0
    /**
     * Returns true when the given point lies inside an airport no-fly polygon, a forbidBean
     * polygon or a forbidBean circle. Checks stop at the first hit.
     */
    private fun isInAirNoFlyArea(_longitude: Double, _latitude: Double): Boolean {
        //判断是否在空中禁飞范围内
        val pres: MutableList<AirportBean> =
            ArrayList<AirportBean>()
        // Latitude goes first here, the reverse of this method's own parameter order.
        val latLonStrs: List<String> =
            MapUtil.getLatLonStrs(_latitude, _longitude)
        // Only airports whose lat_lon_mark equals one of the strings from getLatLonStrs are tested
        // against the point.
        for (i in MapUtil.airportsForbid.indices) {
            for (j in latLonStrs.indices) {
                if ((MapUtil.airportsForbid.get(i).getLat_lon_mark() == latLonStrs.get(j))) {
                    pres.add(MapUtil.airportsForbid.get(i))
                }
            }
        }
        val point: Point = Point.fromLngLat(_longitude, _latitude)
        var isInArea = false
        for (i in pres.indices) {
            val pli: MutableList<Point> = ArrayList<Point>()
            // Each corner string is "lat,lon" and must hold at least two values, or the [1] index
            // below throws.
            var a1 = pres[i].getA1().split(",".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()
            var a2 = pres[i].getA2().split(",".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()
            var a3 = pres[i].getA3().split(",".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()
            var a4 = pres[i].getA4().split(",".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()
            var b1 = pres[i].getB1().split(",".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()
            var b2 = pres[i].getB2().split(",".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()
            var b3 = pres[i].getB3().split(",".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()
            var b4 = pres[i].getB4().split(",".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()
            var c1 = pres[i].getC1().split(",".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()
            var c2 = pres[i].getC2().split(",".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()
            var c3 = pres[i].getC3().split(",".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()
            var c4 = pres[i].getC4().split(",".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()
            // Point.fromLngLat takes longitude first, so index 1 comes before index 0. The twelve
            // corners are added as a1, a2, c2, b2, b3, c3, a3, a4, c4, b4, b1, c1, and reordering
            // them changes the outline that is tested.
            pli.add(
                Point.fromLngLat(a1[1].toDouble(), a1[0].toDouble())
            )
            pli.add(
                Point.fromLngLat(a2[1].toDouble(), a2[0].toDouble())
            )
            pli.add(
                Point.fromLngLat(c2[1].toDouble(), c2[0].toDouble())
            )
            pli.add(
                Point.fromLngLat(b2[1].toDouble(), b2[0].toDouble())
            )
            pli.add(
                Point.fromLngLat(b3[1].toDouble(), b3[0].toDouble())
            )
            pli.add(
                Point.fromLngLat(c3[1].toDouble(), c3[0].toDouble())
            )
            pli.add(
                Point.fromLngLat(a3[1].toDouble(), a3[0].toDouble())
            )
            pli.add(
                Point.fromLngLat(a4[1].toDouble(), a4[0].toDouble())
            )
            pli.add(
                Point.fromLngLat(c4[1].toDouble(), c4[0].toDouble())
            )
            pli.add(
                Point.fromLngLat(b4[1].toDouble(), b4[0].toDouble())
            )
            pli.add(
                Point.fromLngLat(b1[1].toDouble(), b1[0].toDouble())
            )
            pli.add(
                Point.fromLngLat(c1[1].toDouble(), c1[0].toDouble())
            )
            if (MapUtil.isPolygonContains(pli, point)) {
                isInArea = true
                break
            }
        }
        // forbidBean areas are checked only when no airport polygon already matched.
        if (!isInArea) {
            if (MapUtil.forbidBean != null) {
                //无限高的区域点放入 points，有限高的放入 points3D
                val points: MutableList<Point> = ArrayList<Point>()
                val points3D: MutableList<Point> = ArrayList<Point>()
                if (MapUtil.forbidBean!!.getPolygon() != null) {
                    for (i in MapUtil.forbidBean!!.getPolygon().indices) {
                        // Both lists are reused for each polygon. Only one of them is filled,
                        // chosen by whether getLimitHeight is null, and the other stays empty.
                        // Since both are tested, the height limit does not change the result here.
                        points.clear()
                        points3D.clear()
                        val list: MutableList<Point> = if (MapUtil.forbidBean!!.getPolygon().get(
                                i
                            ).getLimitHeight() == null
                        ) points
                        else points3D
                        for (latlng in MapUtil.forbidBean!!.getPolygon().get(i)
                            .getPoints()) {
                            if (latlng!!.contains(",")) {
                                val st = latlng.split(",")
                                list.add(
                                    Point.fromLngLat(
                                        st[1].toDouble(),
                                        st[0].toDouble()
                                    )
                                )
                            }
                        }

                        if (MapUtil.isPolygonContains(
                                points,
                                point
                            ) || MapUtil.isPolygonContains(points3D, point)
                        ) {
                            isInArea = true
                            break
                        }
                    }
                }

                if (MapUtil.forbidBean!!.getCircle() != null) {
                    for (i in MapUtil.forbidBean!!.getCircle().indices) {
                        val center: String = MapUtil.forbidBean!!.getCircle().get(i).getCenter()
                        if (center.contains(",")) {
                            val st = center.split(",")

                            val points3D1: Point =
                                Point.fromLngLat(st[1].toDouble(), st[0].toDouble())
                            // This local radius hides the class field radius, which is left
                            // untouched.
                            val radius: String = MapUtil.forbidBean!!.getCircle().get(i).getRadius()
                            if (MapUtil.circleCon(points3D1, radius.toDouble(), point)) {
                                // Returns at once without setting isInArea.
                                return true
                            }
                        }
                    }
                }
            }
        }
        return isInArea
    }
}
