/*
 * Turns the no-fly data held in MapUtil.forbidBean into map shapes and checks a location against
 * the same data. drawDDSpatialInfo builds circle and polygon lists on an io thread, and the main
 * thread passes them to drawCircleZone and drawPolygonZone. Those two create polygon annotations
 * through the shared PolygonAnnotationManager and record each one in the list that
 * polygonAnnotationList returns. The isCircleDraw and isPolygonDraw flags on forbidBean are set
 * after drawing, and once set they make later calls skip that shape type. doJudgeArea reads
 * forbidBean again on each call and reports through two listeners; it and addMarker share the
 * single marker held in aMarkerForbid.
 */
package com.ralbeNia.spatialInfo

import android.content.Context
import androidx.core.content.ContextCompat
import com.ralbeNia.bean.DrawSpatialBean
import com.ralbeNia.utils.MapUtil
import com.alretra.drone.R
import com.alretra.drone.activities.bean.AirportAnnotationInfoBean
import com.alretra.drone.alretraDrone.view.airmap.AirMapBoxFragment
import com.alretra.drone.utils.Utils
import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.PolygonAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PolygonAnnotationOptions
import com.mapbox.turf.TurfTransformation
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Date

class DrawMainlandForbidArea(
    context: Context,
    polygonManager: PolygonAnnotationManager,
    pointManager: PointAnnotationManager
) {

    /**
     * Used for every color, string and drawable lookup in this class.
     */
    private var mContext: Context
    private val pointAnnotationManager: PointAnnotationManager
    private val polygonAnnotationManager: PolygonAnnotationManager
    /**
     * At most one marker exists at a time: addMarker deletes the previous one before creating
     * another, and doJudgeArea removes it when it shows a timed forbid tip.
     */
    private var aMarkerForbid: PointAnnotation? = null
    /**
     * Every drawn circle and polygon, in drawing order. Circles are stored with 1 and true,
     * polygons with 0 and false, which is how entries in polygonAnnotationList can be told apart.
     */
    private val polygonAnnotation: MutableList<AirportAnnotationInfoBean> = ArrayList()

    init {
        mContext = context
        this.pointAnnotationManager = pointManager
        this.polygonAnnotationManager = polygonManager
    }

    /**
     * Runs two independent pipelines, circles first and then polygons. Each one builds a
     * DrawSpatialBean on an io thread and draws it on the main thread. Any exception while
     * parsing, such as a non-numeric coordinate, goes to the error callback, which only prints the
     * stack trace, so none of that type's shapes is drawn.
     */
    fun drawDDSpatialInfo() {
        Observable.create { e: ObservableEmitter<DrawSpatialBean> ->
            if (MapUtil.forbidBean != null) if (!MapUtil.forbidBean.isCircleDraw) {
                // The three lists are appended together only for circles that pass every check, so
                // index i in each one refers to the same circle.
                val pointsCircle = ArrayList<Point>()
                val areaNumbers = ArrayList<String>()
                val radiuss = ArrayList<Double>()
                if (MapUtil.forbidBean.circle != null && MapUtil.forbidBean.circle.isNotEmpty()) {
                    for (i in MapUtil.forbidBean.circle.indices) {
                        val valid_start: String = MapUtil.forbidBean.circle[i].valid_start
                        val valid_end: String = MapUtil.forbidBean.circle[i].valid_end
                        // An entry with both bounds is kept only while the current time in
                        // milliseconds lies strictly between them. If either bound is empty, the
                        // entry is kept unconditionally.
                        if (valid_start.isNotEmpty() && valid_end.isNotEmpty()) {
                            val t = Date().time
                            if (t > Utils.getTimeLong(valid_start) && t < Utils.getTimeLong(valid_end)) {
                                val center: String = MapUtil.forbidBean.circle[i].center
                                // A center without a comma skips the whole entry, which keeps the
                                // three lists aligned.
                                if (center.contains(",")) {
                                    val point = center.split(",")
                                    // The first field is latitude, so "30.5,114.3" gives longitude
                                    // 114.3 and latitude 30.5. Fields after the second are
                                    // ignored.
                                    val circlePoint = Point.fromLngLat(
                                        point[1].toDouble(),
                                        point[0].toDouble()
                                    )
                                    pointsCircle.add(circlePoint)
                                    val radius: String = MapUtil.forbidBean.circle[i].radius
                                    radiuss.add(radius.toDouble())
                                    val areaNumber: String = MapUtil.forbidBean.circle[i].area_number
                                    areaNumbers.add(areaNumber)
                                }
                            }
                        } else {
                            val center: String = MapUtil.forbidBean.circle[i].center
                            if (center.contains(",")) {
                                val point = center.split(",")
                                val circlePoint = Point.fromLngLat(
                                    point[1].toDouble(),
                                    point[0].toDouble()
                                )
                                pointsCircle.add(circlePoint)
                                val radius: String = MapUtil.forbidBean.circle[i].radius
                                radiuss.add(radius.toDouble())
                                val areaNumber: String = MapUtil.forbidBean.circle[i].area_number
                                areaNumbers.add(areaNumber)
                            }
                        }
                    }
                }
                // Emitted even when no circle passed, so drawCircleZone still runs and sets
                // isCircleDraw.
                e.onNext(DrawSpatialBean(pointsCircle, radiuss, areaNumbers))
            }
            // Reached in every case, including a null forbidBean or an already drawn set, when
            // nothing is emitted.
            e.onComplete()
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ drawCircleZone(it) }, { it.printStackTrace() })

        Observable.create { e: ObservableEmitter<DrawSpatialBean> ->
            if (MapUtil.forbidBean != null)
                if (!MapUtil.forbidBean.isPolygonDraw) {
                    // These lists are index-aligned like the circle lists. Unlike a circle, a
                    // polygon is added even when some or all of its vertex strings lack a comma;
                    // those vertices are simply dropped.
                    val pointsPolygon = ArrayList<List<Point>>()
                    val pointsPointLimit = ArrayList<Int>()
                    val areaNumbers = ArrayList<String>()
                    if (MapUtil.forbidBean.polygon != null && MapUtil.forbidBean.polygon.size > 0) {
                        for (i in MapUtil.forbidBean.polygon.indices) {
                            val valid_start: String = MapUtil.forbidBean.polygon[i].valid_start
                            val valid_end = MapUtil.forbidBean.polygon[i].valid_end
                            if (valid_start.isNotEmpty() && valid_end.isNotEmpty()) {
                                val t = Date().time
                                if (t > Utils.getTimeLong(valid_start) && t < Utils.getTimeLong(valid_end)) {
                                    val polygonPoints = ArrayList<Point>()
                                    for (j in MapUtil.forbidBean.polygon[i].points.indices) {
                                        if (MapUtil.forbidBean!!.polygon[i].points[j]!!
                                                .contains(",")
                                        ) {
                                            val point = MapUtil.forbidBean.polygon[i].points.get(j)
                                                .split(",")
                                            val polygonPoint = Point.fromLngLat(
                                                point[1].toDouble(),
                                                point[0].toDouble()
                                            )
                                            polygonPoints.add(polygonPoint)
                                        }
                                    }
                                    pointsPolygon.add(polygonPoints)
                                    // Normalises limitHeight to an Int: null gives 0, an Int is
                                    // kept, a String is parsed, and a Double is truncated (99.9
                                    // gives 99). Any other type gives 0. A String such as "50.5"
                                    // throws and ends this pipeline. The value later picks the
                                    // fill color.
                                    if (MapUtil.forbidBean.polygon[i].limitHeight == null) {
                                        pointsPointLimit.add(0)
                                    } else if (MapUtil.forbidBean.polygon[i].limitHeight is Int) {
                                        pointsPointLimit.add(
                                            (MapUtil.forbidBean.polygon.get(i).limitHeight as Int)
                                        )
                                    } else if (MapUtil.forbidBean.polygon[i].limitHeight is String) {
                                        pointsPointLimit.add(
                                            (MapUtil.forbidBean.polygon.get(i).limitHeight as String).toInt()
                                        )
                                    } else if (MapUtil.forbidBean.polygon.get(i).limitHeight is Double) {
                                        pointsPointLimit.add(
                                            (MapUtil.forbidBean.polygon.get(i).limitHeight as Double).toInt()
                                        )
                                    } else {
                                        pointsPointLimit.add((0))

                                    }
                                    val areaNumber = MapUtil.forbidBean.polygon.get(i).area_number
                                    areaNumbers.add(areaNumber)
                                }
                            } else {
                                // Same extraction as the timed branch, for entries whose window is
                                // incomplete; these are always included.
                                val polygonPoints = ArrayList<Point>()
                                for (j in MapUtil.forbidBean.polygon.get(i).points.indices) {
                                    if (MapUtil.forbidBean.polygon.get(i).points.get(j)
                                            .contains(",")
                                    ) {
                                        val point = MapUtil.forbidBean.polygon.get(i).points.get(j)
                                            .split(",")
                                        val polygonPoint = Point.fromLngLat(
                                            point[1].toDouble(),
                                            point[0].toDouble()
                                        )
                                        polygonPoints.add(polygonPoint)
                                    }
                                }
                                pointsPolygon.add(polygonPoints)
                                if (MapUtil.forbidBean.polygon.get(i).limitHeight == null) {
                                    pointsPointLimit.add(0)
                                } else if (MapUtil.forbidBean.polygon[i].limitHeight is Int) {
                                    pointsPointLimit.add(
                                        (MapUtil.forbidBean.polygon.get(i).limitHeight as Int)
                                    )
                                } else if (MapUtil.forbidBean.polygon[i].limitHeight is String) {
                                    pointsPointLimit.add(
                                        (MapUtil.forbidBean.polygon.get(i).limitHeight as String).toInt()
                                    )
                                } else if (MapUtil.forbidBean.polygon.get(i).limitHeight is Double) {
                                    pointsPointLimit.add(
                                        (MapUtil.forbidBean.polygon.get(i).limitHeight as Double).toInt()
                                    )
                                } else {
                                    pointsPointLimit.add(
                                        (0))
                                }
                                val areaNumber = MapUtil.forbidBean.polygon.get(i).area_number
                                areaNumbers.add(areaNumber)
                            }
                        }
                    }
                    // Emitted even when the list is empty, so drawPolygonZone still runs and sets
                    // isPolygonDraw.
                    e.onNext(DrawSpatialBean(pointsPolygon, pointsPointLimit, 1, areaNumbers))
                }
            e.onComplete()
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ drawPolygonZone(it) }, { it.printStackTrace() })
    }

    /**
     * 绘制多边形数据
     * @param drawSpatialBean DrawSpatialBean
     */
    private fun drawPolygonZone(drawSpatialBean: DrawSpatialBean) {
        // Each polygon becomes its own annotation. Its ring list holds only its own vertices, so
        // no holes are drawn.
        for (i in 0 until  drawSpatialBean.polygonPoints.size) {
            val polygonPoints = ArrayList<List<Point>>()
            polygonPoints.add(drawSpatialBean.polygonPoints[i])
            // A limit above 0 gets color_33646464. A limit of 0, which also covers a missing or
            // unrecognised limit, gets color_7feb645d, the same color used for circles.
            val polygonAnnotationOptions = PolygonAnnotationOptions()
                .withPoints(polygonPoints)
                .withFillColor(
                    if ( drawSpatialBean.pointsPointLimit[i]!! > 0) ContextCompat.getColor(
                        mContext,
                        R.color.color_33646464
                    ) else ContextCompat.getColor(
                        mContext,
                        R.color.color_7feb645d
                    )
                )
            val polygon = polygonAnnotationManager.create(
                polygonAnnotationOptions
            )
            // Depends on polygonPoints, pointsPointLimit and areaNumbers having equal lengths, as
            // drawDDSpatialInfo builds them.
            polygonAnnotation.add(
                AirportAnnotationInfoBean(
                    polygon,
                    drawSpatialBean.areaNumbers[i]!!, 0, false
                )
            )

        }
        // Set after drawing, so later drawDDSpatialInfo calls skip polygons.
        MapUtil.forbidBean.isPolygonDraw = true
    }

    /**
     * 绘制圆数据
     * @param drawSpatialBean DrawSpatialBean
     */
    private fun drawCircleZone(drawSpatialBean: DrawSpatialBean) {
        for (i in 0 until drawSpatialBean.circlePoints.size) {
            val builder = PolygonAnnotationOptions()
            // Turf approximates each circle as a polygon around the center, with the radius taken
            // in meters.
            val polygon: Polygon = TurfTransformation.circle(
                 drawSpatialBean.circlePoints[i],
                 drawSpatialBean.radiuss[i], "meters"
            )
            val polygonAnnotation = polygonAnnotationManager.create(
                builder.withGeometry(polygon).withDraggable(false).withFillColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.color_7feb645d
                    )
                )
            )
            this.polygonAnnotation.add(
                AirportAnnotationInfoBean(
                    polygonAnnotation,
                    drawSpatialBean.areaNumbers[i]!!, 1, true
                )
            )
        }
        // Marks circles as drawn, so later drawDDSpatialInfo calls skip them.
        if ((MapUtil.forbidBean != null)) MapUtil.forbidBean.isCircleDraw = true
    }

    /**
     * Tests the point against every polygon and circle in forbidBean, whatever the drawn flags
     * say, and reports at most one tip. Polygons without limitHeight, and all circles, count as
     * forbid areas. Polygons with limitHeight count as height-limit areas. If no area contains the
     * point, neither listener is called.
     */
    fun doJudgeArea(
        point: Point, cameraCoordListener: AirMapBoxFragment.OnCameraCoordListener,
        listener: AirMapBoxFragment.OnTemporaryNoFLyTipsShowListener
    ) {
        if (MapUtil.forbidBean == null) return;
        val locationPoint = point
        var isPolyResult = false
        var isHeightLimited = false
        // Starts at 120 and is overwritten by each height polygon that contains the point, so the
        // last such polygon in list order wins.
        var flyHeight: Int = 120
        // Set only by a forbid match whose window is in force. Later such matches overwrite it,
        // and circles are checked after polygons, so a matching circle's window replaces a
        // polygon's.
        var message: String = ""
        // A polygon's vertices go into exactly one of these lists, depending on whether its
        // limitHeight is null. The other list stays empty for that iteration.
        val polyPoints: MutableList<Point> = ArrayList()
        val polyPointHeight: MutableList<Point> = ArrayList()
        var i = 0
        while (i < MapUtil.forbidBean.polygon.size) {
            polyPoints.clear()
            polyPointHeight.clear()
            // height limit of the current polygon, applied only when the point lies inside it
            var limitHeight = 120
            if (MapUtil.forbidBean.polygon[i].limitHeight == null) {
                for (j in MapUtil.forbidBean.polygon[i].points.indices) {
                    if (MapUtil.forbidBean.polygon[i].points.get(j).contains(",")) {
                        val point = MapUtil.forbidBean.polygon[i].points[j].split(",")
                        val polygonPoint = Point.fromLngLat(
                            point[1].toDouble(),
                            point[0].toDouble()
                        )
                        polyPoints.add(polygonPoint)
                    }
                }
            } else {
                for (j in MapUtil.forbidBean.polygon[i].points.indices) {
                    if (MapUtil.forbidBean.polygon[i].points[j].contains(",")) {
                        val point = MapUtil.forbidBean.polygon[i].points[j].split(",")
                        val polygonPoint = Point.fromLngLat(
                            point[1].toDouble(),
                            point[0].toDouble()
                        )
                        polyPointHeight.add(polygonPoint)
                        // Recomputed for each vertex with the same result each time. A type other
                        // than Int, String or Double leaves 120, and so does a polygon with no
                        // comma-separated vertex.
                        val height: Any? = MapUtil.forbidBean.polygon[i].limitHeight
                        if (height == null) {
                            limitHeight = 120
                        } else if (height is Int) {
                            limitHeight = height
                        } else if (height is String) {
                            limitHeight = height.toInt()
                        } else if (height is Double) {
                            limitHeight = height.toInt()
                        }
                    }
                }
            }
            // Only null-limit polygons fill polyPoints, so this is the forbid test.
            if (MapUtil.isPolygonContains(polyPoints, locationPoint)) {
                val valid_start: String = MapUtil.forbidBean.polygon[i].valid_start
                val valid_end: String = MapUtil.forbidBean.polygon[i].valid_end
                // Only a match in force sets isPolyResult, so a later matching area whose window
                // has passed leaves a true set by an earlier match.
                if (valid_start.isNotEmpty() && valid_end.isNotEmpty()) {
                    val t = Date().time
                    if (t > Utils.getTimeLong(valid_start) && t < Utils.getTimeLong(
                            valid_end
                        )
                    ) {
                        isPolyResult = true
                        message = String.format(
                            mContext.getString(R.string.fly_forbid_tips),
                            valid_start,
                            valid_end
                        )
                    }
                } else {
                    isPolyResult = true
                }
            }
            // The height test ignores valid_start and valid_end, so a height-limit polygon applies
            // at any time.
            if (MapUtil.isPolygonContains(polyPointHeight, locationPoint)) {
                flyHeight = limitHeight
                isHeightLimited = true
            }
            i++
        }

        i = 0
        // Circles are forbid areas only and never set a height limit.
        while (i < MapUtil.forbidBean.circle.size) {
            if (!(MapUtil.forbidBean.circle[i].center).contains(",")) {
                i++
                continue
            }
            val point = MapUtil.forbidBean.circle[i].center.split(",")
            val circlePoint = Point.fromLngLat(
                point[1].toDouble(),
                point[0].toDouble()
            )
            val radius: String = MapUtil.forbidBean.circle[i].radius
            // The center is parsed with the same latitude-first order as when drawing, and the
            // radius string is converted to a double.
            if (MapUtil.circleCon(circlePoint, radius.toDouble(), point = locationPoint)) {
                val valid_start: String = MapUtil.forbidBean.circle[i].valid_start
                val valid_end: String = MapUtil.forbidBean.circle[i].valid_end
                if (valid_start.isNotEmpty() && valid_end.isNotEmpty()) {
                    val t = Date().time
                    if (t > Utils.getTimeLong(valid_start) && t < Utils.getTimeLong(valid_end)) {
                        isPolyResult = true
                        message = String.format(
                            mContext.getString(R.string.fly_forbid_tips),
                            valid_start,
                            valid_end
                        )
                    }
                } else {
                    isPolyResult = true
                }
            }
            i++
        }
        // A forbid result takes precedence over a height limit: both of the first two branches
        // produce the same tips.
        if (isPolyResult && isHeightLimited) {
            // A non-empty message means a timed forbid area is in force, so the tip with its start
            // and end is shown and the custom marker removed. A forbid area with no window gets
            // the generic tw_forbid_area_tip text.
            if (message.isNotEmpty()) {
                if (aMarkerForbid != null) {
                    pointAnnotationManager.delete(aMarkerForbid!!)
                    aMarkerForbid = null
                }
                listener.show(message)
            } else {
                cameraCoordListener.TWForbidAreaTip(
                    mContext.getString(R.string.tw_forbid_area_tip)
                )
            }
        } else if (isPolyResult) {
            if (message.isNotEmpty()) {
                if (aMarkerForbid != null) {
                    pointAnnotationManager.delete(aMarkerForbid!!)
                    aMarkerForbid = null
                }
                listener.show(message)
            } else {
                cameraCoordListener.TWForbidAreaTip(
                    mContext.getString(R.string.tw_forbid_area_tip)
                )
            }
        } else if (isHeightLimited) {
            // For example, a matching polygon whose limitHeight is "50" puts 50 into the
            // strLimitAreaCustomTip text.
            val msg = String.format(
                mContext.getString(R.string.strLimitAreaCustomTip),
                flyHeight.toString()
            )
            cameraCoordListener.TWForbidAreaTip(msg)
        }

    }

    /**
     * 添加自定义禁飞区
     * @param point Point
     */
    private fun addMarker(point: Point) {
        // Deletes the existing marker first, which keeps at most one marker on the map.
        if (aMarkerForbid != null) {
            pointAnnotationManager.delete(aMarkerForbid!!)
            aMarkerForbid = null;
        }
        val markerOptions = PointAnnotationOptions()
            .withPoint(point)
        val bitmap = Utils.drawableToBitamp(
            ContextCompat.getDrawable(
                mContext,
                R.drawable.ic_mark_fly_area
            )
        )
        // The bottom anchor places the icon's bottom edge on the point. The !! throws if the
        // drawable could not be converted to a bitmap.
        val options = markerOptions
            .withIconImage(
                bitmap!!
            ).withIconAnchor(IconAnchor.BOTTOM)
            .withDraggable(false)
        aMarkerForbid = pointAnnotationManager.create(options)

    }

    /**
     * Returns the backing list itself rather than a copy, so it reflects shapes drawn later. The
     * List type only hides the mutating methods.
     */
    val polygonAnnotationList: List<AirportAnnotationInfoBean>
        get() = polygonAnnotation

}
