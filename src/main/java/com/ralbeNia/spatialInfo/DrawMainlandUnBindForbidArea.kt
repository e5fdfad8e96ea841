/*
 * Turns the circle and polygon no-fly zones held in a ForbidAreaBean into Mapbox polygon
 * annotations, and tests a map point against those zones. Drawing runs in two Rx pipelines: each
 * builds a DrawSpatialBean of coordinates on the IO scheduler and hands it to a draw method on the
 * main thread. The draw methods record every created annotation, with its area number, in the list
 * passed in by the caller. They also set the bean's isCircleDraw or isPolygonDraw flag, so later
 * calls skip a kind that is already drawn. doJudgeArea reads the bean's raw zone data directly and
 * does not depend on anything having been drawn.
 */
package com.ralbeNia.spatialInfo

import android.content.Context

import androidx.core.content.ContextCompat

import com.ralbeNia.bean.DrawSpatialBean
import com.ralbeNia.bean.ForbidAreaBean
import com.ralbeNia.utils.MapUtil
import com.alretra.drone.R
import com.alretra.drone.activities.bean.AirportAnnotationInfoBean
import com.alretra.drone.activities.bean.SelectUnBindInfoBean
import com.alretra.drone.utils.Utils
import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PolygonAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PolygonAnnotationOptions
import com.mapbox.turf.TurfTransformation

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.Date

class DrawMainlandUnBindForbidArea(
    context: Context,
    polygonManager: PolygonAnnotationManager,
    pointManager: PointAnnotationManager,
    forbidBean: ForbidAreaBean,
    airportPolygonAnnotationList: MutableList<AirportAnnotationInfoBean>
) {
    /**
     * Used only to resolve fill colours from resources.
     */
    private val mContext = context
    private var pointAnnotationManager = pointManager
    private var polygonAnnotationManager = polygonManager

    /**
     * Shared with the caller. Its isCircleDraw and isPolygonDraw flags are read on the IO thread
     * and set after drawing on the main thread.
     */
    private var forbidBean = forbidBean

    /**
     * The caller's own list is kept and appended to, so the caller sees every annotation created
     * here together with its area number.
     */
    private var airportPolygonAnnotationList = airportPolygonAnnotationList

    /**
     * Starts the circle and polygon pipelines independently and returns at once. Drawing happens
     * later on the main thread, and errors in either pipeline are only printed.
     */
    fun drawDrawMainlandForbidArea() {
        // Emits one DrawSpatialBean when circles are not yet drawn, then completes. When the flag
        // is already set it completes without emitting, so nothing is drawn.
        Observable.create<DrawSpatialBean> { e ->
            if (!forbidBean.isCircleDraw) {
                // These three lists are parallel: entry k of each describes the same circle.
                val points: MutableList<Point> = mutableListOf()
                val radiuss: MutableList<Double> = mutableListOf()
                val areaNumbers: MutableList<String> = mutableListOf()
                if (forbidBean.circle != null && forbidBean.circle.isNotEmpty()) {
                    for (i in forbidBean.circle.indices) {
                        val validStart = forbidBean.circle[i].valid_start
                        val validEnd = forbidBean.circle[i].valid_end
                        // A time window applies only when both bounds are non-empty. If either
                        // bound is empty, the circle goes to the else branch and is always
                        // included.
                        if (validStart.isNotEmpty() && validEnd.isNotEmpty()) {
                            val now = Date().time
                            // Both bounds are exclusive. A circle whose start equals the current
                            // millisecond is skipped.
                            if (now > Utils.getTimeLong(validStart) && now < Utils.getTimeLong(validEnd)) {
                                val center = forbidBean.circle[i].center
                                // Entries without a comma are skipped entirely, so no radius or
                                // area number is added for them and the lists stay aligned.
                                if (center.contains(",")) {
                                    val centers = center.split(",")
                                    // The text after the comma becomes longitude and the text
                                    // before it latitude. For example, "30.5,114.3" gives lng
                                    // 114.3, lat 30.5. A non-numeric part throws, and the error
                                    // consumer then prints the exception, so no circles are drawn.
                                    val centerP =
                                        Point.fromLngLat(centers[1].toDouble(), centers[0].toDouble())
                                    points.add(centerP)
                                    val radius = forbidBean.circle[i].radius
                                    radiuss.add(radius.toDouble())
                                    areaNumbers.add(forbidBean.circle[i].area_number)
                                }
                            }
                        } else {
                            val center = forbidBean.circle[i].center
                            if (center.contains(",")) {
                                val centers = center.split(",")
                                val centerP =
                                    Point.fromLngLat(centers[1].toDouble(), centers[0].toDouble())
                                points.add(centerP)
                                val radius = forbidBean.circle[i].radius
                                radiuss.add(radius.toDouble())
                                areaNumbers.add(forbidBean.circle[i].area_number)
                            }
                        }
                    }
                }
                // Emitted even when every list is empty. drawCircleZone then draws nothing but
                // still marks circles as drawn.
                e.onNext(
                    DrawSpatialBean(
                        points,
                        radiuss,
                        areaNumbers
                    )
                )
            }
            e.onComplete()
        }
            .subscribeOn(Schedulers.io())//在后台进行数据的处理
            .observeOn(AndroidSchedulers.mainThread())//在UI线程中更新UI展示
            .subscribe({ drawSpatialBean ->
                //绘制圆形
                drawCircleZone(drawSpatialBean)
            }, { e ->
                e.printStackTrace()
            })

        // Same pattern as the circle pipeline, gated by isPolygonDraw.
        Observable.create<DrawSpatialBean> { e ->
            if (!forbidBean.isPolygonDraw) {
                // Holds one ring of points per polygon. It runs parallel to pointsPointLimit and
                // areaNumbers.
                val polygonPoints: MutableList<MutableList<Point>> = mutableListOf()
                val pointsPointLimit: MutableList<Int> = mutableListOf()
                val areaNumbers: MutableList<String> = mutableListOf()
                if (forbidBean.polygon != null && forbidBean.polygon.isNotEmpty()) {
                    for (i in forbidBean.polygon.indices) {
                        val validStart = forbidBean.polygon[i].valid_start
                        val validEnd = forbidBean.polygon[i].valid_end
                        // Same rule as circles: a window applies only when both bounds are
                        // non-empty, and it is compared exclusively against the current time.
                        if (validStart.isNotEmpty() && validEnd.isNotEmpty()) {
                            val now = Date().time
                            if (now > Utils.getTimeLong(validStart) && now < Utils.getTimeLong(
                                    validEnd
                                )
                            ) {
                                // Vertices without a comma are dropped from this ring, but the
                                // polygon itself is still added.
                                val points: MutableList<Point> = mutableListOf()
                                val pList = forbidBean.polygon[i].points
                                for (j in pList.indices) {
                                    if (pList[j].contains(",")) {
                                        val point = pList[j].split(",")
                                        val p = Point.fromLngLat(
                                            point[1].toDouble(),
                                            point[0].toDouble()
                                        )
                                        points.add(p)
                                    }
                                }
                                polygonPoints.add(points)
                                // A null limitHeight becomes 0. Otherwise its string form must
                                // parse as an Int, or the exception ends the pipeline and no
                                // polygons are drawn.
                                pointsPointLimit.add(
                                    forbidBean.polygon[i].limitHeight?.toString()?.toInt() ?: 0
                                )
                                areaNumbers.add(forbidBean.polygon[i].area_number)
                            }
                        } else {
                            val points: MutableList<Point> = mutableListOf()
                            val pList = forbidBean.polygon[i].points
                            for (j in pList.indices) {
                                if (pList[j].contains(",")) {
                                    val point = pList[j].split(",")
                                    val p = Point.fromLngLat(
                                        point[1].toDouble(),
                                        point[0].toDouble()
                                    )
                                    points.add(p)
                                }
                            }
                            polygonPoints.add(points)
                            pointsPointLimit.add(
                                forbidBean.polygon[i].limitHeight?.toString()?.toInt() ?: 0
                            )
                            areaNumbers.add(forbidBean.polygon[i].area_number)
                        }
                    }
                }
                // The polygon lists go in with the constant 1, and nothing else here reads that
                // value.
                e.onNext(
                    DrawSpatialBean(
                        polygonPoints,
                        pointsPointLimit,
                        1,
                        areaNumbers
                    )
                )
            }
            e.onComplete()
        }
            .subscribeOn(Schedulers.io())//在后台进行数据的处理
            .observeOn(AndroidSchedulers.mainThread())//在UI线程中更新UI展示
            .subscribe({ drawSpatialBean ->
                //绘制多边形
                drawPolygonZone(drawSpatialBean)
            }, { e ->
                e.printStackTrace()
            })
    }

    /**
     * Relies on polygonPoints, pointsPointLimit and areaNumbers having the same length, because
     * all three are indexed by i.
     */
    private fun drawPolygonZone(drawSpatialBean: DrawSpatialBean) {
        for (i in drawSpatialBean.polygonPoints.indices) {
            // withPoints takes a list of rings, so the single vertex list is wrapped as the only
            // outer ring.
            val polygonPoints: MutableList<List<Point>> = mutableListOf()
            polygonPoints.add(drawSpatialBean.polygonPoints[i])
            val polygonAnnotationOptions: PolygonAnnotationOptions = PolygonAnnotationOptions()
                .withPoints(polygonPoints)
                // Style the polygon that will be added to the map.
                .withFillColor(
                    if (drawSpatialBean.pointsPointLimit[i] > 0) ContextCompat.getColor(
                        mContext,
                        R.color.color_33646464
                    ) else ContextCompat.getColor(mContext, R.color.color_7feb645d)
                )
            val polygonAnnotation = polygonAnnotationManager.create(polygonAnnotationOptions)
            // Polygon entries are tagged with 0 and false, while circle entries are tagged with 1
            // and true.
            airportPolygonAnnotationList.add(
                AirportAnnotationInfoBean(
                    polygonAnnotation, drawSpatialBean.areaNumbers[i], 0, false
                )
            )
        }
        // Set after the loop, even when no polygon was drawn. Later calls to
        // drawDrawMainlandForbidArea then skip polygons.
        forbidBean.isPolygonDraw = true
    }

    /**
     * Uses circlePoints, radiuss and areaNumbers at the same index for each circle.
     */
    private fun drawCircleZone(drawSpatialBean: DrawSpatialBean) {
        for (i in drawSpatialBean.circlePoints.indices) {
            // Create a circle polygon
            val polygon: Polygon = TurfTransformation.circle(
                drawSpatialBean.circlePoints[i],
                drawSpatialBean.radiuss[i],
                "meters"
            )
            val circleAnnotationOptions = PolygonAnnotationOptions()
                .withGeometry(polygon)
                .withDraggable(false)
                .withFillColor(ContextCompat.getColor(mContext, R.color.color_7feb645d))
            val circlePolygonAnnotation =
                polygonAnnotationManager.create(circleAnnotationOptions)
            airportPolygonAnnotationList.add(
                AirportAnnotationInfoBean(
                    circlePolygonAnnotation,
                    drawSpatialBean.areaNumbers[i],
                    1, true
                )
            )
        }
        // Set even when the list was empty, which blocks any later circle drawing for this bean.
        forbidBean.isCircleDraw = true
    }
    
    /**
     * Returns one entry per zone containing the point, with polygons first and then circles. The
     * list is empty when nothing matches. Unlike drawing, it ignores the valid_start/valid_end
     * windows and the drawn flags.
     */
    fun doJudgeArea(point: Point): MutableList<SelectUnBindInfoBean>{
        // Both lists are reused and cleared for every polygon. Vertices go into exactly one of
        // them, depending on whether limitHeight is null, and the other stays empty.
        val polyginPoints: MutableList<Point> = mutableListOf()
        val polyginPointsLimit: MutableList<Point> = mutableListOf()
        val selectUnBindInfoBeans: MutableList<SelectUnBindInfoBean> = mutableListOf()
        for (i in forbidBean.polygon.indices) {//多边形围栏
            polyginPoints.clear()
            polyginPointsLimit.clear()
            if (forbidBean.polygon[i].limitHeight == null) {
                for (j in forbidBean.polygon[i].points.indices) {
                    if (forbidBean.polygon[i].points[j].contains(",")) {
                        val point = forbidBean.polygon[i].points[j].split(",")
                        val p =
                            Point.fromLngLat(point[1].toDouble(), point[0].toDouble())
                        polyginPoints.add(p)
                    }
                }
            } else {
                for (j in forbidBean.polygon[i].points.indices) {
                    if (forbidBean.polygon[i].points[j].contains(",")) {
                        val point = forbidBean.polygon[i].points[j].split(",")
                        val p =
                            Point.fromLngLat(point[1].toDouble(), point[0].toDouble())
                        polyginPointsLimit.add(p)
                    }
                }
            }

            val areaNumber = forbidBean.polygon[i].area_number
            // Polygons with an empty area_number are never reported, even when they contain the
            // point.
            if (areaNumber.isNotEmpty()) {
                var selectUnBindInfoBean: SelectUnBindInfoBean? = null
                // Matches against the list used when limitHeight is null, which marks the zone as
                // a plain forbidden area.
                if (MapUtil.isPolygonContains(polyginPoints, point)) {
                    selectUnBindInfoBean = SelectUnBindInfoBean()
                    selectUnBindInfoBean.areaName = forbidBean.polygon[i].title
                    selectUnBindInfoBean.area_number = forbidBean.polygon[i].area_number
                    selectUnBindInfoBean.isForbidArea = true
                }
                // Matches against the list used when limitHeight is present. If both checks were
                // to match, one bean would carry both flags.
                if (MapUtil.isPolygonContains(polyginPointsLimit, point)) {
                    if (selectUnBindInfoBean == null) {
                        selectUnBindInfoBean = SelectUnBindInfoBean()
                    }
                    selectUnBindInfoBean.areaName = forbidBean.polygon[i].title
                    selectUnBindInfoBean.area_number = forbidBean.polygon[i].area_number
                    val limitHeight = forbidBean.polygon[i].limitHeight
                    // This cast needs limitHeight to hold an Int at runtime. The drawing path
                    // instead converts it through toString().
                    selectUnBindInfoBean.limitHeight = limitHeight as Int
                    selectUnBindInfoBean.isLimitHeightForbidArea = true
                }

                if (selectUnBindInfoBean != null) {
                    selectUnBindInfoBeans.add(selectUnBindInfoBean)
                }
            }
        }

        // Every circle whose centre parses and that contains the point adds an entry flagged
        // isForbidArea, whatever its area_number or time window.
        for (i in forbidBean.circle.indices) {//添加圆形围栏
            val center = forbidBean.circle[i].center
            if (center.contains(",")) {
                val centers =
                    center.split(",")
                val centerPoint =
                    Point.fromLngLat(centers[1].toDouble(), centers[0].toDouble())
                // The radius string is read as a Double and passed with the parsed centre, in the
                // same lng/lat order used for drawing.
                if (MapUtil.circleCon(
                        centerPoint,
                        forbidBean.circle[i].radius.toDouble(),
                        point
                    )
                ) {
                    val selectUnBindInfoBean = SelectUnBindInfoBean()
                    selectUnBindInfoBean.areaName = forbidBean.circle[i].title
                    selectUnBindInfoBean.area_number = forbidBean.circle[i].area_number
                    selectUnBindInfoBean.isForbidArea = true
                    selectUnBindInfoBeans.add(selectUnBindInfoBean)
                }
            }
        }
        return selectUnBindInfoBeans
    }
}
