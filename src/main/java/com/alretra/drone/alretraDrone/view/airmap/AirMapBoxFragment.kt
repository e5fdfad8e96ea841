package com.alretra.drone.alretraDrone.view.airmap

import android.os.Handler
import android.view.View
import com.ralbeNia.bean.ForbidAreaBean
import com.ralbeNia.spatialInfo.DrawMainlandForbidArea
import com.ralbeNia.spatialInfo.DrawTWForbidArea
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.alretra.drone.activities.bean.AirportAnnotationInfoBean
import com.alretra.drone.activities.bean.CircleAnnotationInfoBean
import com.alretra.drone.activities.bean.NoFlyApplyRecordBean
import com.alretra.drone.activities.bean.PolygonAnnotationInfoBean
import com.alretra.drone.dialogs.AlternatePointDialog
import com.alretra.drone.alretraDrone.myinterface.OnMapInteraction
import com.alretra.drone.alretraDrone.view.airmap.spatialInfo.DrawDDSpatialInfo
import com.alretra.drone.alretraDrone.view.waypoint.AirMapPath
import com.alretra.drone.alretraDrone.view.waypoint.polygon.Polygon
import com.mapbox.geojson.Point
import com.mapbox.maps.plugin.annotation.generated.OnPointAnnotationClickListener
import com.mapbox.maps.plugin.annotation.generated.OnPointAnnotationDragListener
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation
import com.mapbox.maps.plugin.annotation.generated.PolygonAnnotation
import com.mapbox.maps.plugin.delegates.listeners.OnCameraChangeListener
import com.mapbox.maps.plugin.gestures.OnMapClickListener
import com.mapbox.maps.plugin.gestures.OnMapLongClickListener
import com.mapbox.maps.plugin.gestures.OnMoveListener
import com.mapbox.maps.plugin.gestures.OnRotateListener
import com.mapbox.maps.plugin.gestures.OnScaleListener
import java.util.ArrayList

/**
 * Map fragment that keeps the annotations, listeners and handlers for surround, alternate,
 * custom-return and no-fly drawing. The vals declared without initializers must be assigned in an
 * init block or constructor before use.
 */
class AirMapBoxFragment : AirDroneMap<BasePresenter<*>>() {
    private var editorListener: OnMapInteraction? = null
    private var polygon: Polygon? = null
    private var polygonPath: AirMapPath? = null


    /*** 电子围栏  */
    private var tWSpatialInfo: DrawTWForbidArea? = null

    private var ddSpatialInfo: DrawDDSpatialInfo? = null

    /*** 中国大陆电子围栏  */
    private var mDrawMainlandForbidArea: DrawMainlandForbidArea? = null


    /**
     * Corner points c1..c4 and b1..b4 start null and must be null-checked before they are used to
     * build any shape.
     */
    private var c1Point: Point? = null
    private var c2Point: Point? = null
    private var c3Point: Point? = null
    private var c4Point: Point? = null
    private var b1Point: Point? = null
    private var b2Point: Point? = null
    private var b3Point: Point? = null
    private var b4Point: Point? = null
    /**
     * Declared val with no initializer, so each is assigned exactly once during construction and
     * stays fixed for the life of the fragment.
     */
    private val Hor_dis_To_Runcenter: Double
    private val Ver_dis_To_Runcenter: Double
    private var mCameraListener: OnCameraCoordListener? = null
    private var surroundAnnotation: PolygonAnnotation? = null
    private var surroundPoint: Point? = null
    private var surroundMarker: PointAnnotation? = null
    private var alternatePoint: Point? = null
    private var alternateMarker: PointAnnotation? = null
    /**
     * The Temp markers are held apart from the main markers so each pair can be replaced or
     * removed on its own.
     */
    private var alternateMarkerTemp: PointAnnotation? = null
    private var alternatePointDialog: AlternatePointDialog? = null
    private var customizeReturnPoint: Point? = null
    private var customizeReturnMarker: PointAnnotation? = null
    private var customizeReturnMarkerTemp: PointAnnotation? = null
    /**
     * Stays 0.0 until a custom return point is set, so 0.0 cannot tell "unset" apart from a real
     * zero coordinate.
     */
    private var customizeReturnLat: Double = 0.0
    private var customizeReturnLon: Double = 0.0
    private var cameraChangeDistance: Double = 0.0
    private var lastCameraChangePoint: Point? = null
    /**
     * Declared nullable but always starts as an empty list and, being val, is never reassigned.
     */
    private val alternateMarkers: MutableList<PointAnnotation>? = mutableListOf<PointAnnotation>()
    private var markerForbid: PointAnnotation? = null
    private var myHandler: MyHandler? = null
    private var noFlyTestIsOpen = false
    private var pathNoFlyTest: ArrayList<Point?>? = null
    private var noFlyTestZoneOption: PolygonAnnotation? = null
    private var polygonListAll: MutableList<ForbidAreaBean.PolygonBean?>? = null
    private var circleListAll: MutableList<ForbidAreaBean.CircleBean?>? = null
    private var airPortListAll: MutableList<ForbidAreaBean.AirportBean?>? = null
    /**
     * Nested lists whose inner lists and points may each be null, so every level needs a check
     * when it is read.
     */
    private var tempPoints: MutableList<MutableList<Point?>?>? = null
    private var polygonAnnotationList: MutableList<PolygonAnnotationInfoBean?>? = null
    private var circleAnnotationList: MutableList<CircleAnnotationInfoBean?>? = null
    /**
     * Non-null val with no initializer, so it has to be created during construction before any
     * airport annotation is stored.
     */
    private val airportPolygonAnnotationList: MutableList<AirportAnnotationInfoBean>
    private var noFlyCancelList: MutableList<NoFlyApplyRecordBean.DataBeanX.DataBean?>? = null
    private var noFlyCancelInfo: NoFlyApplyRecordBean? = null
    private var longpresstocalibration = false

    //禁飞区临时标记
    private var temporaryNoFlyMarkerTemp: PointAnnotation? = null

    //设置环绕点视图注解
    private var surroundViewAnnotation: View? = null
    private var alternateViewAnnotation: View? = null
    private var customizeReturnTipViewAnnotation: View? = null
    private var customizeReturnMakerViewAnnotation: View? = null

    private var temporaryNoFlyViewAnnotation: View? = null
    private var temporaryNoFlyPoint: Point? = null

    // Map gesture, camera and annotation listeners
    private val onCameraChangeListener: OnCameraChangeListener
    private val onRotateListener: OnRotateListener
    private val onMapMoveListener: OnMoveListener
    private val onAnnotationDragListener: OnPointAnnotationDragListener
    private val onAnnotationClickListener: OnPointAnnotationClickListener
    private val onMapClickListener: OnMapClickListener
    private val onMapLongClickListener: OnMapLongClickListener
    private val onScaleListener: OnScaleListener

    /**
     * Each Handler is paired with its Runnable so the same instance can be posted and later
     * cancelled.
     */
    private val touchHandle: Handler
    private val touchRunnable: Runnable
    private val updateCustomizeReturnHandler: Handler
    private val updateCustomizeReturnRunnable: Runnable

    /**
     * Callbacks from the map to its host: camera bearing and zoom, fence tips, custom-return and
     * alternate-point actions, marker drag state and surround-point coordinates.
     */
    interface OnCameraCoordListener {
        fun coordValue(bearing: Double)
        fun TWForbidAreaTip(msg: String?)
        fun updateSizeBar(zoom: Double, latitude: Double)

        fun setCustomizeReturn()
        fun cancelCustomizeReturn()
        fun backToAlternatePoint()
        fun onMarkerDrag()
        fun onMarkerDragFinished()
        fun setSurroundPoint(lat: Double, lng: Double)
    }


}
