/*
 * Loads a bundled JSON list of restricted-airspace polygons, draws them on a Mapbox map and tests
 * whether a map point lies inside one of them. The constructor reads the asset into ddSpatialBean.
 * drawDDSpatialInfo turns each polygon's "lat,lng" strings into Points on an IO thread and passes
 * them to drawPolygonZone on the main thread, which fills one annotation per polygon and marks the
 * bean as drawn. The doJudgeArea overloads place or move a single warning marker through addMarker
 * and report a tip to the listener.
 */
package com.alretra.drone.alretraDrone.view.airmap.spatialInfo

import android.content.Context

import androidx.core.content.ContextCompat

import com.ralbeNia.bean.DrawDDSpatialBean
import com.ralbeNia.bean.DrawSpatialBean
import com.ralbeNia.utils.MapUtil
import com.google.gson.Gson
import com.alretra.drone.alretraDrone.view.airmap.AirMapBoxFragment
import com.alretra.drone.utils.Utils
import com.mapbox.geojson.Point
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.PolygonAnnotation
import com.mapbox.maps.plugin.annotation.generated.PolygonAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PolygonAnnotationOptions

import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.io.BufferedReader
import java.io.InputStreamReader

import kotlin.math.PI
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Both annotation managers must belong to the map the polygons and marker should appear on, since
 * every annotation is created, updated or deleted through them.
 */
class DrawDDSpatialInfo(
    context: Context,
    polygonManager: PolygonAnnotationManager,
    pointManager: PointAnnotationManager
) {
    private val gson = Gson()
    /**
     * Set once in init and read by every public method; each of those methods checks it for null
     * before use.
     */
    private var ddSpatialBean: DrawDDSpatialBean? = null
    private var mContext: Context
    /**
     * The one warning marker shared by both doJudgeArea overloads, or null when none is shown.
     */
    private var aMarkerForbid: PointAnnotation? = null
    private var pointAnnotationManager: PointAnnotationManager
    private var polygonAnnotationManager: PolygonAnnotationManager
    /**
     * Keeps every polygon annotation that drawPolygonZone creates.
     */
    private val polygonAnnotation = mutableListOf<PolygonAnnotation>()

    init {
        mContext = context
        // The asset is read and parsed synchronously on whichever thread constructs this object.
        ddSpatialBean = gson.fromJson<DrawDDSpatialBean>(getJSONData(), DrawDDSpatialBean::class.java)
        this.pointAnnotationManager = pointManager
        this.polygonAnnotationManager = polygonManager
    }

    /**
     * Returns the file as one string; if opening or reading fails, the trace is printed and
     * whatever was read up to then is returned.
     */
    private fun getJSONData(): String {
        val assetManager = mContext.assets
        val bf = StringBuffer()
        var line: String?
        try {
            val `is` = assetManager.open("dandong.json")
            val bufReader = BufferedReader(
                InputStreamReader(`is`)
            )
            while (true) {
                line = bufReader.readLine()
                if (line == null) {
                    break
                }
                // Lines are joined with no separator, so line breaks inside the JSON are dropped.
                bf.append(line)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return bf.toString()
    }

    fun drawDDSpatialInfo() {
        // The isDraw flag is checked inside the emitter, so a later call on an already drawn bean
        // emits nothing and only completes.
        val schedule = Observable.create(ObservableOnSubscribe<DrawSpatialBean>() { e ->
            if (ddSpatialBean != null) if (!ddSpatialBean!!.isDraw()) {
                val pointsPoint: MutableList<MutableList<Point>> = ArrayList()
                val pointsPointLimit: MutableList<Int> = ArrayList()
                for (i in 0 until ddSpatialBean!!.getPolygon().size) {
                    val point = ArrayList<Point>()
                    for (j in ddSpatialBean!!.getPolygon().get(i).getPoints().indices) {
                        if (ddSpatialBean!!.getPolygon().get(i).getPoints().get(j).contains(",")) {
                            // Each entry is stored as "lat,lng"
                            val latLng: Array<String> =
                                ddSpatialBean!!.getPolygon().get(i).getPoints().get(j).split(",")
                                    .toTypedArray()
                            // The stored order is latitude first, so the two parts are swapped for
                            // Point.fromLngLat, for example "40.1,124.3" becomes longitude 124.3
                            // and latitude 40.1.
                            val latLng1: Point =
                                Point.fromLngLat(latLng.get(1).toDouble(), latLng.get(0).toDouble())
                            point.add(latLng1)
                        }
                    }
                    pointsPoint.add(point)
                    // Adding one height per polygon keeps this list index-aligned with
                    // pointsPoint; drawPolygonZone relies on that alignment.
                    pointsPointLimit.add(ddSpatialBean!!.getPolygon().get(i).getLimitHeight())
                }
                val bean: DrawSpatialBean = DrawSpatialBean(pointsPoint, pointsPointLimit, 1)
                e.onNext(bean)
            }
            e.onComplete()
        })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        // Only onNext is handled; a parse error inside the emitter goes to the error path, for
        // which no handler is given.
        schedule.subscribe(Consumer<DrawSpatialBean> { bean -> drawPolygonZone(bean) })
    }

    /**
     * Reads polygonPoints and pointsPointLimit by the same index i, so both lists must have the
     * same length.
     */
    private fun drawPolygonZone(bean: DrawSpatialBean) {
        for (i in 0 until bean.polygonPoints.size) {
            // Each polygon is passed as a single outer ring with no holes.
            var optionsList: MutableList<List<Point>> = mutableListOf<List<Point>>()
            optionsList.add(bean.polygonPoints[i])

            // Height-limited zones are grey, no-fly zones are red
            val polygonAnnotationOptions = PolygonAnnotationOptions()
                .withPoints(optionsList)
                .withFillColor(
                    if (bean.pointsPointLimit[i] > 0) ContextCompat.getColor(mContext, com.alretra.drone.R.color.color_33646464) else
                        (ContextCompat.getColor(mContext, com.alretra.drone.R.color.color_7feb645d)
                                )
                )

            polygonAnnotation.add(polygonAnnotationManager.create(polygonAnnotationOptions))
        }
        // Runs on the main thread after all polygons are created, which makes later
        // drawDDSpatialInfo calls skip drawing.
        ddSpatialBean!!.setDraw(true)
    }

    /**
     * Scans every polygon and records two flags, so a point inside several zones is judged on all
     * of them.
     */
    fun doJudgeArea(point: Point, cameraCoordListener: AirMapBoxFragment.OnCameraCoordListener) {
        if (ddSpatialBean != null) {
            var isHoldForbid = false
            var isHoldLimit = false
            val pointsForbid: MutableList<Point> = arrayListOf()
            val pointsLimit: MutableList<Point> = arrayListOf()
            for (s in ddSpatialBean!!.getPolygon().indices) {
                // Both lists are cleared for each polygon, so at most one of them holds points
                // when the containment checks below run.
                pointsForbid.clear()
                pointsLimit.clear()
                // A positive limit height puts the polygon in the height-limited group; zero or a
                // negative height puts it in the no-fly group.
                if (ddSpatialBean!!.getPolygon().get(s).getLimitHeight() > 0) {
                    for (i in ddSpatialBean!!.getPolygon().get(s).getPoints().indices) {
                        val latLng: Array<String> =
                            ddSpatialBean!!.getPolygon().get(s).getPoints().get(i).split(",")
                                .toTypedArray()
                        val latLng1: Point =
                            Point.fromLngLat(latLng.get(1).toDouble(), latLng.get(0).toDouble())
                        pointsLimit.add(latLng1)
                    }
                } else {
                    for (i in ddSpatialBean!!.getPolygon().get(s).getPoints().indices) {
                        val latLng: Array<String> =
                            ddSpatialBean!!.getPolygon().get(s).getPoints().get(i).split(",")
                                .toTypedArray()
                        val latLng1: Point =
                            Point.fromLngLat(latLng.get(1).toDouble(), latLng.get(0).toDouble())
                        pointsForbid.add(latLng1)
                    }
                }
                if (MapUtil.isPolygonContains(pointsLimit, point)) isHoldLimit = true
                if (MapUtil.isPolygonContains(pointsForbid, point)) isHoldForbid = true
            }
            // The no-fly tip wins whenever isHoldForbid is set, so the height-limit tip appears
            // only when the point is in a limited zone alone.
            if (isHoldForbid && isHoldLimit) {
                addMarker(point)
                cameraCoordListener.TWForbidAreaTip(mContext.getString(com.alretra.drone.R.string.tw_forbid_area_tip))
            } else if (isHoldForbid && !isHoldLimit) {
                addMarker(point)
                cameraCoordListener.TWForbidAreaTip(mContext.getString(com.alretra.drone.R.string.tw_forbid_area_tip))
            } else if (!isHoldForbid && isHoldLimit) {
                addMarker(point)
                cameraCoordListener.TWForbidAreaTip(mContext.getString(com.alretra.drone.R.string.strLimitAreaTip))
            } else if (!isHoldForbid && !isHoldLimit && aMarkerForbid != null) {
                pointAnnotationManager.delete(aMarkerForbid!!)
                aMarkerForbid = null
            }
        }
    }

    /**
     * Tests the point against a single caller-supplied polygon; unlike the other overload, it only
     * adds or moves the marker and never removes it.
     */
    fun doJudgeArea(
        point: Point,
        pathNoFlyTest: MutableList<Point>,
        cameraCoordListener: AirMapBoxFragment.OnCameraCoordListener
    ) {

        if (ddSpatialBean != null) {
            var points: MutableList<Point> = arrayListOf()
            // The points are copied into a new list, so pathNoFlyTest itself is not modified.
            for (s in pathNoFlyTest) {
                val p = Point.fromLngLat(s.longitude(), s.latitude())
                points.add(p)
            }
            if (MapUtil.isPolygonContains(points, point)) {
                addMarker(point)
                cameraCoordListener.TWForbidAreaTip(mContext.getString(com.alretra.drone.R.string.tw_forbid_area_tip))
            }
        }
    }

    /**
     * Reuses the existing marker by moving it and calling update, so repeated hits never add a
     * second icon.
     */
    private fun addMarker(point: Point) {
        if (aMarkerForbid != null) {
            aMarkerForbid?.point = point
            pointAnnotationManager.update(aMarkerForbid!!)
        } else {
            val pointAnnotationOptions: PointAnnotationOptions
            pointAnnotationOptions = PointAnnotationOptions().withPoint(
                point
            )
            val bitmap = Utils.drawableToBitamp(
                ContextCompat.getDrawable(mContext, com.alretra.drone.R.drawable.ic_mark_fly_area)
            )
            pointAnnotationOptions.withIconImage(bitmap)
                .withIconAnchor(IconAnchor.BOTTOM)
                .withDraggable(false)
            // The returned annotation is kept so that later calls can move or delete it.
            aMarkerForbid = pointAnnotationManager.create(pointAnnotationOptions)
        }
    }

    companion object {
        /**
         * Earth's equatorial radius in metres, used by getDistance.
         */
        private const val EARTH_RADIUS = 6378137.0

        /**
         * Delegates to MapUtil, passing the point first and the polygon second.
         */
        fun isPolygonContainsPointGM(mPoints: List<Point>, point: Point): Boolean {
            return MapUtil.isPointInPolygon(point, mPoints)
        }

        // Ray casting: an odd number of edge crossings means the point is inside
        private fun isPolygonContainsPoint(mPoints: List<Point>, lng: Point): Boolean {
            var crossings: Int
            crossings = 0
            var i = 0
            val count: Int = mPoints.size
            // Each vertex i is paired with vertex i+1, and the modulo wraps the last vertex back
            // to the first to close the ring.
            while (i < count) {
                val a: Point = mPoints.get(i)
                i++
                val b: Point = mPoints.get(i % mPoints.size)
                // Edges with equal longitude at both ends are skipped, which also prevents
                // division by zero in the formula below.
                if (a.longitude() == b.longitude()) {
                    continue
                }
                if (lng.longitude() < min(a.longitude(), b.longitude())) {
                    continue
                }
                // The longitude range is half-open, so a vertex shared by two edges counts for
                // only one of them.
                if (lng.longitude() >= max(a.longitude(), b.longitude())) {
                    continue
                }
                val x: Double
                // Gives the latitude where the edge crosses the test point's longitude; for the
                // unit square and point (0.5, 0.5), the top edge gives 1, which counts, and the
                // bottom edge gives 0, which does not, so the count is 1 and the point is inside.
                x = ((lng.longitude() - a.longitude())
                        * (b.latitude() - a.latitude())
                        / (b.longitude() - a.longitude())
                        + a.latitude())
                if (x > lng.latitude()) {
                    crossings++
                }
            }
            // The result is true only when the number of crossings is odd.
            return crossings % 2 == 1
        }

        // Haversine distance in metres
        fun getDistance(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
            val radLat1 = rad(lat1)
            val radLat2 = rad(lat2)
            val difference = radLat1 - radLat2
            val mdifference = rad(lng1) - rad(lng2)
            // Gives the central angle in radians; for two points one degree of latitude apart on
            // the same meridian, it is about 0.0174533, which is roughly 111319.5 m before
            // rounding.
            val distance = 2 * asin(
                sqrt(
                    sin(difference / 2).pow(2.0)
                            + cos(radLat1) * cos(radLat2)
                            * sin(mdifference / 2).pow(2.0)
                )
            )
            val distance1 =
                (Math.round(distance * EARTH_RADIUS * 10000) / 10000)
            return distance1*1.0000
        }

        /**
         * Converts degrees to radians, so 180 becomes PI.
         */
        private fun rad(d: Double): Double {
            return d * PI / 180.0
        }
    }
}
