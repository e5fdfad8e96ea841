package com.alretra.drone.alretraDrone.view.airmap

import android.content.Context
import com.ralbeNia.bean.ForbidAreaBean
import com.ralbeNia.utils.MapUtil
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.activities.bean.NoFlyApplyRecordBean
import com.alretra.drone.alretraDrone.view.waypoint.AirMapPath
import com.alretra.drone.alretraDrone.view.waypoint.polygon.Polygon
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraState
import com.mapbox.maps.plugin.annotation.generated.PolygonAnnotation

class AirMapBoxFragment : AirDroneMap<BasePresenter>() {

    private var polygonPath: AirMapPath? = null
    private var polygon: Polygon? = null
    private var longpresstocalibration = false
    private var lastCameraChangePoint: Point? = null
    private var cameraChangeDistance = 0.0

    private var pathNoFlyTest = arrayListOf<Point>() //测试飞行
    private var noFlyTestZoneOption: PolygonAnnotation? = null

    private val noFlyCancelList = arrayListOf<NoFlyApplyRecordBean.DataBeanX.DataBean>()
    private val airPortListAll: MutableList<ForbidAreaBean.AirportBean> = arrayListOf()  //保存后台返回的机场禁飞区
    private val circleListAll: MutableList<ForbidAreaBean.CircleBean> = arrayListOf() //保存后台返回的圆形禁飞区
    private val polygonListAll: MutableList<ForbidAreaBean.PolygonBean> = arrayListOf() //保存后台返回的多边形禁飞区

    fun setUplaodNoFlyTestStatu(path: List<Point>) {
        // With fewer than two points nothing is changed, and any test zone already drawn stays on
        // the map.
        if (path.size > 1) {
            val point = path[0]
            val point1 = path[path.size - 1]
            // The two extra corners mix the first point's longitude with the last point's latitude
            // and the reverse, so the first and last points become opposite corners of an
            // axis-aligned rectangle.
            val point2 = Point.fromLngLat(point.longitude(), point1.latitude())
            val point3 = Point.fromLngLat(point1.longitude(), point.latitude())

            // The corners go around the rectangle in order (start, shared longitude, end, shared
            // latitude), so the ring has no crossing edges.
            val point4: MutableList<Point> = ArrayList<Point>()
            point4.add(point)
            point4.add(point2)
            point4.add(point1)
            point4.add(point3)
            // The stored path is replaced, not added to, so it always holds just the latest four
            // corners.
            pathNoFlyTest.clear()
            pathNoFlyTest.addAll(point4)
            drawNoFlyTestZone(point4)
        }
    }

    fun clearNoFlyTest() {
        pathNoFlyTest.clear()
        if (noFlyTestZoneOption != null) {
            // This deletes the annotation from the map, but the field still holds it, so a later
            // call deletes the same object again.
            polygonAnnotationManager.delete(noFlyTestZoneOption!!)

        }
    }

    /**
     * 自定义的禁飞区撤销的时候，判断是否在撤销区域
     */
    private fun isInUnForbidArea(touchPoint: Point) :Boolean{
        if (noFlyCancelList.isNotEmpty()) {
            for (bean in noFlyCancelList) {
                var conn_con = true
                // While the aircraft is connected, a record counts only if its fc_sn equals the
                // activation SN. While disconnected, every record counts.
                if (drone.airConnectionStatus.isAirConnection() && bean.fc_sn !=drone.airBaseParameters.activationSN)
                    conn_con = false
                // A nonzero unban_method tests the touch against every stored airport, circle and
                // polygon area. Zero tests it against the record's own shape.
                if (bean.unban_method != 0) {
                    var pointList = mutableListOf<Point>()
                    for (bean in airPortListAll) {
                        //处理点数据
                        pointList.clear()
                        for (point in bean.limit_area.points) {
                            // Points are stored as "lat,lng", so index 1 is the longitude. For
                            // example, "22.5,113.9" gives longitude 113.9 and latitude 22.5.
                            val t_latlong = point.split(",")
                            val myPoint =
                                Point.fromLngLat(t_latlong[1].toDouble(), t_latlong[0].toDouble())
                            pointList.add(myPoint)
                        }
                        // For airports, a hit with no matching record moves on to the next
                        // airport. Circles and polygons return true on a hit either way.
                        if (conn_con&&MapUtil.isPointInPolygon(touchPoint, pointList)) {
                            for (unBean in noFlyCancelList) {
                                // The area number is matched with contains, so it can match as
                                // part of a longer string of area numbers.
                                if (unBean.area_number.contains( bean.area_number)
                                ) {
                                    addTemporaryUnNoFlyToMap(
                                        touchPoint,
                                        "解禁开始时间：" + unBean.valid_start + "\n解禁结束时间：" + unBean.valid_end
                                    )
                                    return true
                                }
                            }
                        }
                    }

                    for (bean in circleListAll) {
                        val t_latlong = bean.center.split(",")
                        val center = Point.fromLngLat(t_latlong[1].toDouble(), t_latlong[0].toDouble())
                        if (conn_con&&MapUtil.circleCon(center, bean.radius.toDouble(), touchPoint)) {
                            for (unBean in noFlyCancelList) {
                                if (unBean.area_number.contains( bean.area_number)
                                ) {
                                    addTemporaryUnNoFlyToMap(
                                        touchPoint,
                                        "解禁开始时间：" + unBean.valid_start + "\n解禁结束时间：" + unBean.valid_end
                                    )
                                    return true
                                }
                            }
                            // A hit still returns true without drawing a label when no record
                            // names this area.
                            return true
                        }
                    }

                    for (bean in polygonListAll) {
                        pointList.clear()
                        for (point in bean.points) {
                            val t_latlong = point.split(",")
                            val myPoint =
                                Point.fromLngLat(t_latlong[1].toDouble(), t_latlong[0].toDouble())
                            pointList.add(myPoint)
                        }
                        if (conn_con&&MapUtil.isPointInPolygon(touchPoint, pointList)) {
                            for (unBean in noFlyCancelList) {
                                if (unBean.area_number.contains( bean.area_number)
                                ) {
                                    addTemporaryUnNoFlyToMap(
                                        touchPoint,
                                        "解禁开始时间：" + unBean.valid_start + "\n解禁结束时间：" + unBean.valid_end
                                    )
                                    return true
                                }
                            }
                            return true
                        }
                    }
                } else {
                    if (bean.type == "polygon") { //多边形
                        // The record is skipped unless its points text looks like a JSON array of
                        // coordinates, so badly formed text never reaches the parser.
                        if (!bean.points.contains("[") ||
                            !bean.points.contains("]") ||
                            !bean.points.contains(",") ||
                            !bean.points.contains(".")
                        ) continue
                        val strList = Utils.parseJsonToStrList(bean.points)
                        // An empty parse result leaves this record out without a hit.
                        if (strList.isNotEmpty()) {
                            val pointList = arrayListOf<Point>()
                            for (str in strList) {
                                val t_latlong = str.split(",")
                                pointList.add(
                                    Point.fromLngLat(
                                        t_latlong[1].toDouble(),
                                        t_latlong[0].toDouble()
                                    )
                                )
                            }
                            if (conn_con && MapUtil.isPolygonContains(pointList, touchPoint)) {
                                for (unBean in noFlyCancelList) {
                                    if (unBean.area_number.contains(bean.area_number)
                                    ) {
                                        addTemporaryUnNoFlyToMap(
                                            touchPoint,
                                            "解禁开始时间：" + unBean.valid_start + "\n解禁结束时间：" + unBean.valid_end
                                        )
                                        return true
                                    }
                                }
                                return true
                            }
                        }
                    } else if (bean.type == "circle") { //圆形
                        val t_latlong = bean.center.split(",")
                        val center = Point.fromLngLat(t_latlong[1].toDouble(), t_latlong[0].toDouble())
                        if (conn_con&&MapUtil.circleCon(center, bean.radius, touchPoint)) {
                            for (unBean in noFlyCancelList) {
                                if (unBean.area_number.contains( bean.area_number)
                                ) {
                                    addTemporaryUnNoFlyToMap(
                                        touchPoint,
                                        "解禁开始时间：" + unBean.valid_start + "\n解禁结束时间：" + unBean.valid_end
                                    )
                                    return true
                                }
                            }
                            return true
                        }
                    }
                }
            }
            return false
        }
        return false
    }


    override fun onResume() {
        super.onResume()
        getPreferences()
    }

    private fun getPreferences() {
        // This is read again on every resume, so a change to the setting applies when the user
        // comes back to the screen.
        longpresstocalibration = PreferencesUtils.getInstance()
            .getBoolean("mapCalibrationRadioOpenClose_207s", false)
    }

    override fun update() {
        super.update()
        // This needs polygon and polygonPath to be set already; if either is null, the call
        // throws.
        getMarkers().updateMarkers(
            polygon!!.polygonPoints,
            true,
            context as Context
        )
        polygonPath!!.update(polygon)
    }

    /**
     * 相机位置变化时，按移动距离决定是否重新绘制禁飞区
     */
    private fun cameraChangeInitForbidArea( cameraState:CameraState) {

        val point: Point = cameraState.center
        LogX.e(
            "alex.doe log latitude: "
                    + point.latitude() + " **** longitude: " + point.longitude()
        )
        // On the first camera change the areas are drawn at once, since there is no earlier point
        // to measure from.
        if (lastCameraChangePoint == null) {
            drawArea(point)
        } else {
            cameraChangeDistance = Constants.getDistance(
                point.latitude(),
                point.longitude(),
                lastCameraChangePoint!!.latitude(),
                lastCameraChangePoint!!.longitude()
            )
            // The threshold is 100000 in the units returned by Constants.getDistance, which the
            // comment gives as 100 km.
            if (cameraChangeDistance > 100000) {//移动超过100公里判断一次是否在禁飞区内
                drawArea(point)
            }
        }
        // This is updated on every call, so the distance is measured from the previous camera
        // change, not from the last redraw.
        lastCameraChangePoint = point
    }



}
