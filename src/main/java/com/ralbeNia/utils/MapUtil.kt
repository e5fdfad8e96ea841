/*
 * A singleton that merges the forbidden-area files into one bean and offers the geometry used to
 * test positions against them. The first use of the object sets the three paths and creates the
 * two folders. initForbidData or updateForbidJsonData then fill forbidBean and airportsForbid, and
 * resetData clears their drawn marks. The distance, bearing and destination functions share one
 * sphere radius.
 */
package com.ralbeNia.utils

import android.os.Environment
import com.google.gson.Gson
import com.elnotix.file.FileRecord
import com.mapbox.geojson.Point
import com.ralbeNia.bean.ForbidAreaBean
import java.io.File
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.floor
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * 禁飞区数据与地图几何工具: keeps the forbidden-area data read from the downloaded files and
 * answers whether a point lies inside a polygon or a circle.
 */
object MapUtil {
    /**
     * The WGS-84 equatorial radius in meters. getDistance and moveLocation treat the earth as a
     * sphere of this radius.
     */
    private const val EARTH_RADIUS = 6378137.0

    /** Downloaded forbidden-area files, one JSON per file. */
    @JvmField
    val forbidPath: String = Environment.getExternalStorageDirectory().path + "/data/alretra2/forbidArea/"

    /** Files being downloaded, moved to forbidPath once complete. */
    @JvmField
    val forbidTempPath: String = Environment.getExternalStorageDirectory().path + "/data/alretra2/forbidAreaTemp/"

    /** The server's list of forbidden-area files (names and signatures). */
    @JvmField
    val forbidResultPath: String = Environment.getExternalStorageDirectory().path + "/data/alretra2/forbidResult.json"

    /** Every area of the files in forbidPath, merged. */
    @JvmField
    var forbidBean: ForbidAreaBean = ForbidAreaBean()

    /** The airports of forbidBean. */
    @JvmField
    var airportsForbid: MutableList<ForbidAreaBean.AirportBean> = ArrayList()

    /**
     * Set only by updateForbidJsonData, even when no file could be read. initForbidData therefore
     * never retries an empty folder, and only a direct call to updateForbidJsonData reads again.
     */
    private var loaded = false

    // The home screen downloads into these folders and nothing else makes them.
    init {
        // Kotlin runs the object's initialisers in declaration order, so the paths above are
        // already set here. mkdirs leaves existing folders as they are.
        File(forbidPath).mkdirs()
        File(forbidTempPath).mkdirs()
    }

    /** Reads the forbidden-area files once; later calls keep what is loaded. */
    @JvmStatic
    fun initForbidData() {
        if (!loaded) updateForbidJsonData()
    }

    /** Reads every file in forbidPath again (stored encoded, see FileRecord.encryByte); a file that is not area JSON is skipped. */
    @JvmStatic
    fun updateForbidJsonData() {
        // Everything is merged into fresh lists and published only at the end. During a reload
        // forbidBean still holds the previous complete data, and areas from a removed file do not
        // linger.
        val merged = ForbidAreaBean()
        val polygon = ArrayList<ForbidAreaBean.PolygonBean>()
        val heightLimit = ArrayList<ForbidAreaBean.PolygonBean>()
        val circle = ArrayList<ForbidAreaBean.CircleBean>()
        val airport = ArrayList<ForbidAreaBean.AirportBean>()
        // listFiles gives null for a missing or unreadable folder, which yields empty lists.
        // Sorting by name fixes the merge order, so a.json comes before b.json.
        File(forbidPath).listFiles()?.sortedBy { it.name }?.forEach { file ->
            val bean = try {
                Gson().fromJson(String(FileRecord.decodeByte(file.readBytes())), ForbidAreaBean::class.java)
            } catch (e: Exception) {
                null
            } ?: return@forEach
            polygon.addAll(bean.polygon)
            heightLimit.addAll(bean.height_limt_polygon)
            circle.addAll(bean.circle)
            airport.addAll(bean.airport)
        }
        merged.polygon = polygon
        merged.height_limt_polygon = heightLimit
        merged.circle = circle
        merged.airport = airport
        forbidBean = merged
        // airportsForbid is the same list object as forbidBean.airport, so a change made through
        // either is seen by both.
        airportsForbid = airport
        loaded = true
    }

    /** Drops the drawn marks, so the next map draws every area again. */
    @JvmStatic
    fun resetData() {
        // Clears the isDraw marks of polygons, circles and airports and the two whole-layer flags.
        // Height-limit polygons are left as they are.
        forbidBean.polygon.forEach { it.isDraw = false }
        forbidBean.circle.forEach { it.isDraw = false }
        forbidBean.isPolygonDraw = false
        forbidBean.isCircleDraw = false
        airportsForbid.forEach { it.isDraw = false }
    }

    /**
     * The keys ("lat,lng" of whole degrees) of the cell holding the point and of the eight cells
     * around it; airports are filed under the key of their cell.
     */
    @JvmStatic
    fun getLatLonStrs(lat: Double, lng: Double): List<String> {
        // floor rounds negatives down. Lat 22.6 and lng 113.9 give 22 and 113, with keys from
        // "21,112" to "23,114", while lat -33.5 gives -34, not -33.
        val la = floor(lat).toInt()
        val lo = floor(lng).toInt()
        val keys = ArrayList<String>()
        for (dLat in -1..1) for (dLng in -1..1) keys.add("${la + dLat},${lo + dLng}")
        return keys
    }

    /** Ray casting; a point on the line from a vertex counts as the side the crossing rule gives. */
    @JvmStatic
    fun isPolygonContains(points: List<Point>, point: Point): Boolean {
        if (points.size < 3) return false
        var inside = false
        val x = point.longitude()
        val y = point.latitude()
        // j trails i, so the first edge checked joins the last vertex to the first, and the ring
        // closes without a repeated point.
        var j = points.size - 1
        for (i in points.indices) {
            val xi = points[i].longitude()
            val yi = points[i].latitude()
            val xj = points[j].longitude()
            val yj = points[j].latitude()
            // The edge must straddle the point's latitude, which also keeps yj - yi from being
            // zero. Each such edge crossed east of the point flips inside. For the square (0,0)
            // (10,0) (10,10) (0,10) and point (5,5), only the edge at x = 10 counts, so the point
            // is inside. At (15,5) no edge counts.
            if ((yi > y) != (yj > y) && x < (xj - xi) * (y - yi) / (yj - yi) + xi) inside = !inside
            j = i
        }
        return inside
    }

    /**
     * The same test with its arguments in the other order.
     */
    @JvmStatic
    fun isPointInPolygon(point: Point, points: List<Point>): Boolean = isPolygonContains(points, point)

    /** True when the point is within radius meters of the center. */
    @JvmStatic
    fun circleCon(center: Point, radius: Number, point: Point): Boolean =
        getDistance(center.latitude(), center.longitude(), point.latitude(), point.longitude()) <= radius.toDouble()

    /** Great-circle distance in meters. */
    @JvmStatic
    fun getDistance(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
        // Haversine form, where a and b are the latitude and longitude differences. One degree of
        // latitude gives 0.017453 rad, and 0.017453 * 6378137 ≈ 111319 m.
        val radLat1 = Math.toRadians(lat1)
        val radLat2 = Math.toRadians(lat2)
        val a = radLat1 - radLat2
        val b = Math.toRadians(lon1) - Math.toRadians(lon2)
        val s = 2 * asin(sqrt(sin(a / 2) * sin(a / 2) + cos(radLat1) * cos(radLat2) * sin(b / 2) * sin(b / 2)))
        return s * EARTH_RADIUS
    }

    /** Bearing from the first point to the second, degrees clockwise from north (0..360). */
    @JvmStatic
    fun getAngleForCoordinate(from: Point, to: Point): Double {
        val lat1 = Math.toRadians(from.latitude())
        val lat2 = Math.toRadians(to.latitude())
        val dLon = Math.toRadians(to.longitude() - from.longitude())
        val y = sin(dLon) * cos(lat2)
        val x = cos(lat1) * sin(lat2) - sin(lat1) * cos(lat2) * cos(dLon)
        // atan2 gives -180..180, and adding 360 before the remainder maps that to 0 up to, but not
        // including, 360. Due east gives 90, and due west gives -90, which becomes 270.
        return (Math.toDegrees(atan2(y, x)) + 360.0) % 360.0
    }

    /** The point distance meters from start along the bearing angle (degrees from north). */
    @JvmStatic
    fun moveLocation(start: Point, distance: Double, angle: Double): Point {
        // Angular distance on the sphere. 111319 m gives about 0.017453 rad, so heading 0 from
        // (0,0) lands at latitude 1.
        val delta = distance / EARTH_RADIUS
        val theta = Math.toRadians(angle)
        val lat1 = Math.toRadians(start.latitude())
        val lon1 = Math.toRadians(start.longitude())
        val lat2 = asin(sin(lat1) * cos(delta) + cos(lat1) * sin(delta) * cos(theta))
        val lon2 = lon1 + atan2(sin(theta) * sin(delta) * cos(lat1), cos(delta) - sin(lat1) * sin(lat2))
        return Point.fromLngLat(Math.toDegrees(lon2), Math.toDegrees(lat2))
    }
}
