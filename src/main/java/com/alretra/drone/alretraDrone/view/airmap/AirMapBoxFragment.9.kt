package com.alretra.drone.alretraDrone.view.airmap

import android.graphics.Color
import android.os.Message
import android.view.View
import androidx.core.content.ContextCompat
import com.ralbeNia.utils.MapUtil
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.alretra.drone.R
import com.alretra.drone.activities.bean.AirportAnnotationInfoBean
import com.alretra.drone.databinding.AlternateInfowindowBinding
import com.alretra.drone.databinding.ViewInfowindowBinding
import com.alretra.drone.fragments.markers.helpers.MarkerWithText
import com.alretra.drone.alretraDrone.variables.mission.AirMarkerSource
import com.alretra.drone.alretraDrone.variables.mission.waypoints.AirSpatialCoordItem
import com.alretra.drone.alretraDrone.view.waypoint.AirPathSource
import com.alretra.drone.alretraDrone.view.waypoint.polygon.Polygon
import com.alretra.drone.alretraDrone.view.waypoint.polygon.PolygonPoint
import com.alretra.drone.utils.MapboxUtils
import com.alretra.drone.utils.Utils
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.ViewAnnotationOptions
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor
import com.mapbox.maps.plugin.animation.MapAnimationOptions
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.PolygonAnnotation
import com.mapbox.maps.plugin.annotation.generated.PolygonAnnotationOptions
import com.mapbox.turf.TurfTransformation
import java.util.ArrayList
import kotlin.math.sqrt

/**
 * Mapbox map fragment that draws no-fly and height-limit zones,
 * the surround point with its circle and the alternate point.
 */
class AirMapBoxFragment : AirDroneMap<BasePresenter>() {
    private var polygon: Polygon? = null
    private lateinit var mCameraListener : OnCameraCoordListener
    /**
     * 创建无飞图形
     */
    private fun drawNoFlyZone(
        points: MutableList<Point>,
        areaNumber: String,
        isUnbindArea: Boolean
    ) {
        // Polygon annotations take a list of rings; the given points form the single outer ring,
        // with no holes.
        val pointList: MutableList<MutableList<Point>> = ArrayList()
        pointList.add(points)
        val annotation = polygonAnnotationManager.create(
            PolygonAnnotationOptions()
                .withPoints(pointList)
                .withDraggable(false)
                .withFillColor(
                    ContextCompat.getColor(
                        context,
                        if (isUnbindArea) R.color.color_60BBE0FB else R.color.color_7feb645d
                    )
                )
        )
        // Unbindable areas get a blue outline on top of their lighter fill; other zones keep the
        // default outline.
        if (isUnbindArea) {
            annotation.setFillOutlineColorInt(
                ContextCompat.getColor(
                    context,
                    R.color.color_26A3FD
                )
            )
        }
        // 添加到列表中
        val bean = AirportAnnotationInfoBean(annotation, areaNumber, 2, false)
        airportPolygonAnnotationList.add(bean) //添加到集合
    }
    private var noFlyTestZoneOption: PolygonAnnotation? = null
    private fun drawNoFlyTestZone(points: MutableList<Point>) {
        // tempPoints is a shared field that is cleared and refilled on each call, so it holds just
        // the latest ring.
        tempPoints.clear()
        tempPoints.add(points)
        // Only one test zone exists at a time: the previous polygon is deleted before the new one
        // is created.
        if(noFlyTestZoneOption!=null) {
            polygonAnnotationManager.delete(noFlyTestZoneOption!!)
        }
        noFlyTestZoneOption = polygonAnnotationManager.create(
            PolygonAnnotationOptions()
                .withPoints(tempPoints)
                .withDraggable(false)
                .withFillColor(ContextCompat.getColor(context, R.color.color_7feb645d))
        )
    }
    private val airportPolygonAnnotationList = mutableListOf<AirportAnnotationInfoBean>()
    private var tempPoints = mutableListOf<MutableList<Point>>()

    private fun drawHeightLimitArea(
        points: MutableList<Point>,
        areaNumber: String,
        isUnbindArea: Boolean
        ) {
        //  计算面限高区域
        val pointList: MutableList<MutableList<Point>> = ArrayList()
        pointList.add(points)
        // 创建高度限制区域图形
        val options = PolygonAnnotationOptions()
            .withPoints(pointList) // 这里可以设置一系列的点
            .withDraggable(false)
            .withFillColor(
                ContextCompat.getColor(
                    context,
                    if (isUnbindArea) R.color.color_60BBE0FB else R.color.color_33646464
                )
            )
        // 添加到地图
        val annotation = polygonAnnotationManager.create(options)
        // 不可绑定区域设置边框颜色
        if (isUnbindArea) {
            annotation.setFillOutlineColorInt(ContextCompat.getColor(context, R.color.color_26A3FD))
        }
        // 添加到列表中
        val bean = AirportAnnotationInfoBean(annotation, areaNumber, 3, true)
        airportPolygonAnnotationList.add(bean) //添加到集合
    }
    /**
    机场跑道方向
     */
    private val Hor_dis_To_Runcenter: Double
    private val Ver_dis_To_Runcenter: Double
    private fun getLimitFlyPointForAirportRunDic(angle: Double, centerCoordinate : Point): Point? {
        // The offset is the straight-line length of the two runway offsets, e.g. 3 and 4 give 5,
        // moved from the centre along the given angle.
        return MapUtil.moveLocation(
            centerCoordinate,
            sqrt(
                Ver_dis_To_Runcenter * Ver_dis_To_Runcenter +
                        Hor_dis_To_Runcenter * Hor_dis_To_Runcenter
            ),
            angle
        )
    }
    fun updateSizeBar() {
        // mapboxMap must already be set when this is called, or the non-null assertion throws.
        val cameraState = mapboxMap!!.cameraState
        val zoom = cameraState.zoom
        val latitude = cameraState.center.latitude()

        mCameraListener.updateSizeBar(zoom, latitude)
    }
    private fun checkForWaypointMarkerMoving(source: AirMarkerSource, marker: PointAnnotation, isMoving: Boolean) {
        // Only spatial coordinate items follow the dragged marker; the item takes the marker's
        // current point and the mission path is redrawn from it.
        if (AirSpatialCoordItem::class.java.isInstance(source)) {
            val markerCoord: Point = marker.point
            val spatial = source as AirSpatialCoordItem
            spatial.setCoordinate(markerCoord)
            missionPath.update(mission as AirPathSource)
        }
    }
    private fun checkForWaypointMarker(source: AirMarkerSource, marker: PointAnnotation) {
        AirSpatialCoordItem::class.java.isInstance(source)
    }
    private fun checkForPolygonMarker(source: AirMarkerSource, marker: PointAnnotation?) {
        PolygonPoint::class.java.isInstance(source)
    }
    private fun animateCamera(coord: Point) {
        val cameraPosition = CameraOptions.Builder()
            .center(coord)
            .build()
        cameraAnimationsPlugin.flyTo(
            cameraPosition,
            MapAnimationOptions.Builder().duration(500).build() // 设置动画持续时间
        )
    }
    override fun onDestroy() {
        // Every listener added to the annotation manager, gestures and camera is removed before
        // super.onDestroy, so no callback reaches a destroyed fragment.
        pointAnnotationManager.removeDragListener(onAnnotationDragListener)
        pointAnnotationManager.removeClickListener(onAnnotationClickListener)
        gesturesPlugin.removeOnMoveListener(onMapMoveListener)
        gesturesPlugin.removeOnRotateListener(onRotateListener)
        gesturesPlugin.removeOnMapClickListener(onMapClickListener)
        gesturesPlugin.removeOnMapLongClickListener(onMapLongClickListener)
        gesturesPlugin.removeOnScaleListener(onScaleListener)
        mapboxMap!!.removeOnCameraChangeListener(onCameraChangeListener)
        // Pending runnables and messages are dropped so none run after destruction.
        touchHandle.removeCallbacks(touchRunnable)
        updateCustomizeReturnHandler.removeCallbacksAndMessages(null)
        // MapUtil keeps shared state that is reset here, so it does not carry over to the next
        // map.
        MapUtil.resetData()
        super.onDestroy()
    }

    interface OnCameraCoordListener{
        fun coordValue(bearing: Double)
        fun TWForbidAreaTip(msg : String)
        fun updateSizeBar(zoom: Double, latitude: Double)
        fun onMarkerDrag()
        fun onMarkerDragFinished()
        fun cancelCustomizeReturn()
        fun setSurroundPoint(lat: Double, lng: Double)
        fun setCustomizeReturn()
        fun backToAlternatePoint()
    }
    private var surroundPoint: Point? = null
    private var surroundMarker: PointAnnotation? = null
    private var surroundViewAnnotation: View? = null
    private var surroundAnnotation: PolygonAnnotation? = null
    private var alternatePoint: Point? = null
    private var alternateMarkerTemp: PointAnnotation? = null
    private var alternateViewAnnotation: View? = null
    private fun clickMapSurround(coord: Point) {
        // Clearing first ensures that a new tap leaves only one surround marker, info window and
        // circle.
        cancelSurround()
        addMarkersToMap(coord)
    }

    private lateinit var myHandler : MyHandler
    private fun addMarkersToMap(coord: Point) {
        // The point is stored so showSurroundCircle can later draw the circle around it.
        surroundPoint = coord
        val pointAnnotationOptions = PointAnnotationOptions()
            .withPoint(coord)
            .withIconAnchor(IconAnchor.BOTTOM)
            .withDraggable(false)
        val bitmap = MarkerWithText.getMarkerWithTextAndDetail(
            R.drawable.ic_wp_map,
            "Focus", "", context
        )
        // The marker bitmap must not be null, or the assertion throws.
        pointAnnotationOptions.withIconImage(bitmap!!)
        surroundMarker = pointAnnotationManager.create(pointAnnotationOptions)
        val options = MapboxUtils().getViewAnnotationOptions(coord, surroundMarker)
        val resource = R.layout.view_infowindow

        val view = viewAnnotationManager.addViewAnnotation(resource, options)

        val binding = ViewInfowindowBinding.bind(view)
        // Button taps are posted to myHandler as messages with what 14 and 15 rather than handled
        // here; myHandler must be set before a tap.
        binding.navigationLL.setOnClickListener {
            val msg = Message()
            msg.what = 14
            myHandler.sendMessage(msg)
        }
        binding.callLL.setOnClickListener {
            val msg = Message()
            msg.what = 15
            myHandler.sendMessage(msg)
        }
        surroundViewAnnotation = view
    }

    fun showSurroundCircle(airRadius: Double) {
        // Nothing happens until a surround point has been set.
        surroundPoint?.let {
            // An existing marker is moved to the stored point; otherwise a new end-point marker is
            // created.
            if(surroundMarker!=null) {
                surroundMarker?.point = it
                pointAnnotationManager.update(surroundMarker!!)
            }else{
                surroundMarker = pointAnnotationManager.create(
                    PointAnnotationOptions()
                        .withPoint(surroundPoint!!)
                        .withIconAnchor(IconAnchor.BOTTOM)
                        .withDraggable(false)
                        .withIconImage(
                            Utils.drawableToBitamp(
                                ContextCompat.getDrawable(
                                    context,
                                    R.drawable.line_mode_end_point_amap
                                )
                            )!!
                        )
                )
            }
            // The circle is a polygon approximated by Turf around the point, with airRadius taken
            // in meters.
            surroundAnnotation = polygonAnnotationManager?.create(
                PolygonAnnotationOptions()
                    .withGeometry(
                        TurfTransformation.circle(surroundPoint!!, airRadius, "meters")
                    )
                    .withDraggable(false)
                    .withFillColor(Color.argb(76,8,129, 242))
                    .withFillOutlineColor(Color.rgb(8, 129, 242))
            )
        }
    }

    /**
     * Each part is deleted only if present and its field then cleared, so calling this twice or
     * before anything is drawn is harmless.
     */
    fun cancelSurround() {
        surroundMarker?.let {
            pointAnnotationManager.delete(it)
            surroundMarker = null
        }
        surroundViewAnnotation?.let {
            viewAnnotationManager?.removeViewAnnotation(it)
            surroundViewAnnotation = null
        }
        surroundAnnotation?.let {
            polygonAnnotationManager?.delete(it)
            surroundAnnotation = null
        }
    }
    private fun addAlternateToMap(point: Point) {
        // A point with zero latitude or zero longitude is treated as unset, so nothing is drawn
        // and the stored alternate point and marker keep their previous values.
        if (point.latitude() ==0.0 || point.longitude() ==0.0){
            return
        }
        alternatePoint = point
        // The alternate marker is reused across calls; only its position changes, so repeated
        // calls never stack several markers.
        if(alternateMarkerTemp==null) {
            alternateMarkerTemp = pointAnnotationManager.create(
                PointAnnotationOptions()
                    .withPoint(point)
                    .withIconAnchor(IconAnchor.BOTTOM)
                    .withDraggable(true)
                    .withIconImage(
                        Utils.drawableToBitamp(
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.icon_alternate_pop
                            )
                        )!!
                    )
            )
        }else{
            alternateMarkerTemp?.point = point
            pointAnnotationManager.update(alternateMarkerTemp!!)
        }

        // The info window is created once and afterwards only moved to the new point, so its click
        // listeners are bound a single time.
        alternateViewAnnotation?.let {
            val options = ViewAnnotationOptions.Builder().geometry(point).build()
            viewAnnotationManager.updateViewAnnotation(it,options)
        }?:let {
            val options = MapboxUtils().getViewAnnotationOptions(point, alternateMarkerTemp)
            val resource = R.layout.alternate_infowindow

            val view = viewAnnotationManager.addViewAnnotation(resource, options)

            val binding = AlternateInfowindowBinding.bind(view)
            // Alternate window taps post messages with what 16 and 17 to myHandler.
            binding.navigationLL.setOnClickListener {
                val msg = Message()
                msg.what = 16
                myHandler.sendMessage(msg)
            }
            binding.callLL.setOnClickListener {
                val msg = Message()
                msg.what = 17
                myHandler.sendMessage(msg)
            }
            alternateViewAnnotation = view
        }
    }
}
