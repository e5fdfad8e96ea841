package com.alretra.drone.alretraDrone.view.airmap

import android.os.Handler
import android.os.Looper
import com.ralbeNia.bean.ForbidAreaBean
import com.ralbeNia.utils.MapUtil
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.alretra.drone.activities.bean.NoFlyApplyRecordBean
import com.mapbox.geojson.Point
import kotlin.math.atan

/**
 * Draws no-fly and height-limit areas for airports near a map center. Each area is marked with
 * whether an unban record applies to the current drone.
 */
class AirMapBoxFragment : AirDroneMap<BasePresenter>() {
    private var noFlyCancelList: ArrayList<NoFlyApplyRecordBean.DataBeanX.DataBean> =
        ArrayList()
    /**
     * These fields are overwritten for each airport in the geometry branch. They hold only the
     * last airport's values afterwards.
     */
    private var c2Point: Point? = null
    private var b2Point: Point? = null
    private var b3Point: Point? = null
    private var c3Point: Point? = null
    private var c4Point: Point? = null
    private var b4Point: Point? = null
    private var b1Point: Point? = null
    private var c1Point: Point? = null
    /**
     * The ratio of these two distances gives the corner half-angle of the height-limit rectangle.
     */
    private val Hor_dis_To_Runcenter: Double
    private val Ver_dis_To_Runcenter: Double

    // 延时 1 秒后绘制附近机场的禁飞区和限高区
    private fun drawArea(centerCoordinate: Point) {
        // Posted to the main looper with a 1000 ms delay, so the nearby airports are queried when
        // the callback runs, not when drawArea is called. Only centerCoordinate is captured.
        Handler(Looper.getMainLooper()).postDelayed(
            {
                //查询附近禁飞区
                val airportBeenList = getNearbyAirports(
                    centerCoordinate.latitude(), centerCoordinate.longitude(), true
                )

                for (j in airportBeenList.indices) {
                    // A new list is created per airport, so each polygon holds only its own
                    // points.
                    val tempPoints: MutableList<Point> = ArrayList()
                    // An explicit point list takes precedence over the a/b/c geometry. An empty
                    // list falls through to the geometry.
                    if (airportBeenList[j].forbid_area != null && airportBeenList[j].forbid_area.points.isNotEmpty()) {
                        ///点
                        for (result in airportBeenList[j].forbid_area.points) {
                            // The plain split keeps trailing empty fields, but only indices 0 and
                            // 1 are read.
                            val item = result.split(",")
                            // Stored coordinates are "lat,lng", but Point.fromLngLat takes
                            // longitude first, so index 1 goes first and index 0 second. The same
                            // swap applies to every parsed point below.
                            tempPoints.add(Point.fromLngLat(item[1].toDouble(), item[0].toDouble()))
                        }
                    } else {
                        // 由 a、b、c 各点及其间的弧线组成区域
                        val item1 =
                            airportBeenList[j].a1.split(",".toRegex())
                                .dropLastWhile { it.isEmpty() }
                                .toTypedArray()
                        tempPoints.add(
                            Point.fromLngLat(
                                item1[1].toDouble(),
                                item1[0].toDouble()
                            )
                        )

                        val item2 =
                            airportBeenList[j].a2.split(",".toRegex())
                                .dropLastWhile { it.isEmpty() }
                                .toTypedArray()
                        tempPoints.add(
                            Point.fromLngLat(
                                item2[1].toDouble(),
                                item2[0].toDouble()
                            )
                        )

                        val itemC2 = airportBeenList[j].c2.split(",".toRegex())
                            .dropLastWhile { it.isEmpty() }.toTypedArray()
                        c2Point = Point.fromLngLat(itemC2[1].toDouble(), itemC2[0].toDouble())

                        val itemB2 =
                            airportBeenList[j].b2.split(",".toRegex())
                                .dropLastWhile { it.isEmpty() }
                                .toTypedArray()
                        b2Point = Point.fromLngLat(
                            itemB2[1].toDouble(),
                            itemB2[0].toDouble()
                        )

                        val itemB3 =
                            airportBeenList[j].b3.split(",".toRegex())
                                .dropLastWhile { it.isEmpty() }
                                .toTypedArray()
                        b3Point = Point.fromLngLat(
                            itemB3[1].toDouble(),
                            itemB3[0].toDouble()
                        )

                        val itemC3 =
                            airportBeenList[j].c3.split(",".toRegex())
                                .dropLastWhile { it.isEmpty() }
                                .toTypedArray()
                        c3Point = Point.fromLngLat(
                            itemC3[1].toDouble(),
                            itemC3[0].toDouble()
                        )

                        val itemC4 =
                            airportBeenList[j].c4.split(",".toRegex())
                                .dropLastWhile { it.isEmpty() }
                                .toTypedArray()
                        c4Point = Point.fromLngLat(
                            itemC4[1].toDouble(),
                            itemC4[0].toDouble()
                        )

                        val itemB4 =
                            airportBeenList[j].b4.split(",".toRegex())
                                .dropLastWhile { it.isEmpty() }
                                .toTypedArray()
                        b4Point = Point.fromLngLat(
                            itemB4[1].toDouble(),
                            itemB4[0].toDouble()
                        )

                        val itemB1 = airportBeenList[j].b1.split(",".toRegex())
                            .dropLastWhile { it.isEmpty() }
                            .toTypedArray()
                        b1Point = Point.fromLngLat(
                            itemB1[1].toDouble(),
                            itemB1[0].toDouble()
                        )

                        val itemC1 =
                            airportBeenList[j].c1.split(",".toRegex())
                                .dropLastWhile { it.isEmpty() }
                                .toTypedArray()
                        c1Point = Point.fromLngLat(
                            itemC1[1].toDouble(),
                            itemC1[0].toDouble()
                        )

                        // The ring order is a1, a2, c2, arc, b2, b3, arc, c3, a3, a4, c4, arc, b4,
                        // b1, arc, c1. Each arc is inserted between its two endpoints, so
                        // reordering these adds makes the polygon edges cross.
                        tempPoints.add(c2Point!!)
                        // The last argument picks which of the four arcs is generated. The arc
                        // points are appended to tempPoints between c2 and b2.
                        generateArcPoints(tempPoints, c2Point!!, b2Point!!, 1)// 使用 tempPoints
                        tempPoints.add(b2Point!!)

                        tempPoints.add(b3Point!!)

                        // 连接 b3 到 c3 的弧
                        generateArcPoints(
                            tempPoints,
                            b3Point!!,
                            c3Point!!,
                            2
                        )// 使用 tempPoints
                        tempPoints.add(c3Point!!)

                        val item3 =
                            airportBeenList[j].a3.split(",".toRegex())
                                .dropLastWhile { it.isEmpty() }
                                .toTypedArray()
                        val a3Point = Point.fromLngLat(
                            item3[1].toDouble(),
                            item3[0].toDouble()
                        )
                        tempPoints.add(a3Point)

                        val item4 =
                            airportBeenList[j].a4.split(",".toRegex())
                                .dropLastWhile { it.isEmpty() }
                                .toTypedArray()
                        val a4Point = Point.fromLngLat(
                            item4[1].toDouble(),
                            item4[0].toDouble()
                        )
                        tempPoints.add(a4Point)

                        tempPoints.add(c4Point!!)

                        generateArcPoints(tempPoints, c4Point!!, b4Point!!, 3)// 使用 tempPoints
                        tempPoints.add(b4Point!!)

                        tempPoints.add(b1Point!!)

                        generateArcPoints(
                            tempPoints,
                            b1Point!!,
                            c1Point!!,
                            4
                        )// 使用 tempPoints
                        tempPoints.add(c1Point!!)
                    }
                    // This is read once per airport and used only to decide whether the SN check
                    // applies.
                    val noFlyZoneIsOpen = drone.airConnectionStatus.isAirConnection()
                    val droneSn = drone.airBaseParameters.getActivationSN()
                    var unbind = false

                    // Only records with unban_method 1 count. A record whose area_number contains
                    // this airport's number sets unbind, and it stays set across later records.
                    // While the air connection is open, a record with a different fc_sn resets it
                    // to false, and a later matching record can set it again.
                    for (data in noFlyCancelList) {
                        if (data.unban_method == 1) {
                            if (data.area_number.contains(
                                    airportBeenList[j].area_number
                                )
                            ) {
                                unbind = true
                            }
                            if (unbind && noFlyZoneIsOpen) {
                                // 1.需要判断激活的飞机与当前飞机的SN一致，才取消禁飞
                                if (data.fc_sn != droneSn) {
                                    unbind = false
                                    // 跳过当前循环，继续执行
                                    continue
                                }
                            }
                        }
                    }


                    // The no-fly zone is drawn before the height-limit area, and both use the same
                    // unbind flag.
                    drawNoFlyZone(tempPoints, airportBeenList[j].area_number, unbind)


                    //两点确定的连线
                    val angle: Double =
                        MapUtil.getAngleForCoordinate(
                            Point.fromLngLat(
                                airportBeenList[j].a1.split(",".toRegex())
                                    .dropLastWhile { it.isEmpty() }
                                    .toTypedArray()[1].toDouble(),
                                airportBeenList[j].a1.split(",".toRegex())
                                    .dropLastWhile { it.isEmpty() }
                                    .toTypedArray()[0].toDouble()
                            ),
                            Point.fromLngLat(
                                airportBeenList[j].a4.split(",".toRegex())
                                    .dropLastWhile { it.isEmpty() }
                                    .toTypedArray()[1].toDouble(),
                                airportBeenList[j].a4.split(",".toRegex())
                                    .dropLastWhile { it.isEmpty() }
                                    .toTypedArray()[0].toDouble()
                            )
                        )

                    //计算Hor_dis_To_Runcenter，Ver_dis_To_Runcenter的夹角
                    val angle2 = atan(Ver_dis_To_Runcenter / Hor_dis_To_Runcenter) / Math.PI * 180

                    val limitFlyPoints = java.util.ArrayList<Point>()

                    // The center point is parsed in the same lat,lng order and is the origin for
                    // all four limit corners.
                    val pointCenter: Point = Point.fromLngLat(
                        airportBeenList[j].centerCoordinate.split(",".toRegex())
                            .dropLastWhile { it.isEmpty() }
                            .toTypedArray()[1].toDouble(),
                        airportBeenList[j].centerCoordinate.split(",".toRegex())
                            .dropLastWhile { it.isEmpty() }
                            .toTypedArray()[0].toDouble()
                    )


                    // As with the no-fly area, explicit limit_area points take precedence over the
                    // four derived corners.
                    if (airportBeenList[j].limit_area != null && airportBeenList[j].limit_area.points.isNotEmpty()) {

                        ///点
                        for (result in airportBeenList[j].limit_area.points) {
                            val item = result.split(",")
                            limitFlyPoints.add(
                                Point.fromLngLat(
                                    item[1].toDouble(),
                                    item[0].toDouble()
                                )
                            )
                        }

                    } else {

                        // 方位角 求点;
                        limitFlyPoints.add(
                            getLimitFlyPointForAirportRunDic(
                                (angle - angle2),
                                pointCenter
                            )
                        )
                        limitFlyPoints.add(
                            getLimitFlyPointForAirportRunDic(
                                (angle + angle2),
                                pointCenter
                            )
                        )
                        limitFlyPoints.add(
                            getLimitFlyPointForAirportRunDic(
                                (180 + angle - angle2),
                                pointCenter
                            )
                        )
                        limitFlyPoints.add(
                            getLimitFlyPointForAirportRunDic(
                                (180 + angle + angle2),
                                pointCenter
                            )
                        )
                    }

                    // Height-limit corners are keyed by the same area_number as the no-fly zone
                    // above.
                    drawHeightLimitArea(limitFlyPoints,    airportBeenList[j].area_number , unbind)
                }
            }, 1000
        )
    }
}
