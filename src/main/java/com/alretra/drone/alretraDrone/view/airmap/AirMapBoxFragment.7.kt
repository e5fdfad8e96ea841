package com.alretra.drone.alretraDrone.view.airmap

import android.graphics.Bitmap
import androidx.core.content.ContextCompat
import com.ralbeNia.bean.ForbidAreaBean
import com.ralbeNia.utils.MapUtil
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.alretra.drone.R
import com.alretra.drone.utils.Utils
import com.mapbox.geojson.Point
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

class AirMapBoxFragment : AirDroneMap<BasePresenter>() {
    private var b1Point: Point? = null
    private var b2Point: Point? = null
    private var b3Point: Point? = null
    private var b4Point: Point? = null
    private var markerForbid: PointAnnotation? = null
    private var tempPoints: List<List<Point>> = ArrayList()

    // Adds the inner points of a quadratic Bezier arc from p0 to p2, bent away from the
    // corner point chosen by state.
    private fun generateArcPoints(tempPoints: MutableList<Point>, p0: Point, p2: Point, state: Int) {
        // In this method x holds latitude and y holds longitude, the reverse of the usual map
        // convention.
        val p1x: Double
        val p1y: Double
        val controlX: Double
        val controlY: Double

        // The midpoint of the chord p0 to p2, used below to pick the side the arc bends toward.
        p1x = (p0.latitude() + p2.latitude()) / 2
        p1y = (p0.longitude() + p2.longitude()) / 2
        when (state) {
            1, 4 -> {
                // For states 1 to 4 the corner points must already be set, or the non-null
                // assertions throw.
                controlX = (b1Point?.latitude()!! + b2Point?.latitude()!!) / 2
                controlY = (b1Point?.longitude()!! + b2Point?.longitude()!!) / 2
            }

            2, 3 -> {
                controlX = (b3Point?.latitude()!! + b4Point?.latitude()!!) / 2
                controlY = (b3Point?.longitude()!! + b4Point?.longitude()!!) / 2
            }

            else -> {
                controlX = 0.0
                controlY = 0.0
            }
        }

        val x0 = p0.latitude()
        val y0 = p0.longitude()
        val x2 = p2.latitude()
        val y2 = p2.longitude()

        val dx0 = x0 - controlX
        val dy0 = y0 - controlY
        val dx2 = x2 - controlX
        val dy2 = y2 - controlY

        val anglePoint0 = atan2(dy0, dx0)
        val anglePoint2 = atan2(dy2, dx2)



        val distPoint0 = getDistance(x0, y0, controlX, controlY)
        val distPoint2 = getDistance(x2, y2, controlX, controlY)
        // The new control point lies on the mean direction of p0 and p2 as seen from the corner
        // midpoint. Its distance from that midpoint is the larger of their two distances.
        var angleMid = (anglePoint0 + anglePoint2) / 2
        var d4: Double = if (distPoint2 > distPoint0) distPoint2.toDouble() else distPoint0.toDouble()


        var xP1 = 0.0
        var yP1 = 0.0

        xP1 = controlX + d4 * cos(angleMid.toDouble())
        yP1 = controlY + d4 * sin(angleMid.toDouble())


        // The reference corner for each state. Any state other than 2, 3 or 4 uses b4Point, and a
        // null corner throws.
        var zoomPoint = when (state) {
            2 -> b1Point
            3 -> b2Point
            4 -> b3Point
            else -> b4Point
        }

        // Mirror the control point if it lies closer to the reference corner than the chord midpoint.
        if (getDistance(
                p1x, p1y,
                zoomPoint?.latitude()!!, zoomPoint.longitude()
            ) > getDistance(xP1, yP1, zoomPoint.latitude(), zoomPoint.longitude())
        ) {
            xP1 = controlX - d4 * cos(angleMid.toDouble())
            yP1 = controlY - d4 * sin(angleMid.toDouble())
        }

        // t runs from 0.1 to 0.9, so this adds nine inner points and leaves out p0 and p2
        // themselves.
        for (i in 1 until 10) {
            val t = i / 10.0
            val xt = calculateBezierPointX(p0.latitude(), xP1, p2.latitude(), t)
            val yt = calculateBezierPointY(p0.longitude(), yP1, p2.longitude(), t)
            // fromLngLat takes longitude first, so yt comes before xt.
            tempPoints.add(Point.fromLngLat(yt, xt))


        }

    }



    /**
     * A flat distance in raw degrees, not metres. It only serves to compare lengths against each
     * other.
     */
    private fun getDistance(x0: Double, y0: Double, x1: Double, y1: Double): Float {
        return sqrt(((x0 - x1)*(x0 - x1) + (y0 - y1)*(y0 - y1)).toDouble()).toFloat()
    }

    private fun getNearbyAirports(lat: Double, lng: Double, isDraw: Boolean): MutableList<ForbidAreaBean.AirportBean> {
        val airportBeans: MutableList<ForbidAreaBean.AirportBean> = mutableListOf()
        val strings = MapUtil.getLatLonStrs(lat, lng)
        // With isDraw false, an airport matching several keys is added once per match. With isDraw
        // true it is added at most once.
        for (i in MapUtil.airportsForbid.indices) {
            for (j in strings.indices) {
                if (isDraw) {
                    if (MapUtil.airportsForbid[i].lat_lon_mark == strings[j]&&!MapUtil.airportsForbid[i].isDraw) {
                        airportBeans.add(MapUtil.airportsForbid[i])
                        // Flags the shared airport entry so later drawing calls skip it until the
                        // flag is cleared.
                        MapUtil.airportsForbid[i].isDraw = true
                    }
                } else {
                    if (MapUtil.airportsForbid[i].lat_lon_mark == strings[j]) {
                        airportBeans.add(MapUtil.airportsForbid[i])
                    }
                }

            }
        }
        return airportBeans
    }

    /**
     * Replaces the forbidden-area marker with a new one at the given position.
     *
     * @param position where the marker is placed
     */
    private fun addMarker(position: Point) {
        // Any existing marker is removed first, so at most one forbidden-area marker is shown.
        if (markerForbid != null) {
            pointAnnotationManager.delete(markerForbid!!)
            markerForbid = null
        }
        if (markerForbid != null) {
            markerForbid?.point = position
            pointAnnotationManager.update(markerForbid!!)
        } else {
            val options: PointAnnotationOptions =
                    PointAnnotationOptions().withDraggable(false).withPoint(position)
                        .withIconAnchor(IconAnchor.BOTTOM)
            // The icon bitmap is rebuilt from the drawable on every call.
            val bmp: Bitmap =
                    Utils.drawableToBitamp(ContextCompat.getDrawable(context, R.drawable.ic_mark_fly_area))
            markerForbid = pointAnnotationManager.create(options.withIconImage(bmp))
        }
    }
}
