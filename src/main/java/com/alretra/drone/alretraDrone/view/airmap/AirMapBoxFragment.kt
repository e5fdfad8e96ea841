/*
 * Draws and manages the map overlays of a drone app on a Mapbox map: airport no-fly and
 * height-limit zones, no-fly areas the server reports as lifted, a surround point with its circle,
 * alternate landing points, a custom return point and a rectangular no-fly test zone. initWidget
 * registers the gesture, annotation and camera listeners, builds the mainland and TW forbid-area
 * drawers, and restores a saved custom return point. A map click first updates the surround point
 * or passes the click to the editor. It then checks lifted zones, nearby airport zones and the
 * mainland and TW areas, and shows the matching tip and marker. When a pan ends, drawArea runs
 * again if the camera moved more than 100000 since the last pan. Buttons in the info windows send
 * Message codes 14 to 20 to MyHandler, which cancels or saves the pending point on the main
 * thread, and onDestroy removes everything initWidget registered.
 */
package com.alretra.drone.alretraDrone.view.airmap

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import com.alretra.drone.R
import com.alretra.drone.activities.bean.AirportAnnotationInfoBean
import com.alretra.drone.activities.bean.CircleAnnotationInfoBean
import com.alretra.drone.activities.bean.NoFlyApplyRecordBean
import com.alretra.drone.activities.bean.PolygonAnnotationInfoBean
import com.alretra.drone.activities.net.RxOkHttpUtil
import com.alretra.drone.alretraDrone.bean.FuntionModes
import com.alretra.drone.alretraDrone.bean.NotifyBean
import com.alretra.drone.alretraDrone.myinterface.OnMapInteraction
import com.alretra.drone.alretraDrone.variables.mission.AirMarkerSource
import com.alretra.drone.alretraDrone.variables.mission.AirMissionItem
import com.alretra.drone.alretraDrone.variables.mission.waypoints.AirSpatialCoordItem
import com.alretra.drone.alretraDrone.view.airmap.spatialInfo.DrawDDSpatialInfo
import com.alretra.drone.alretraDrone.view.waypoint.AirMapPath
import com.alretra.drone.alretraDrone.view.waypoint.AirPathSource
import com.alretra.drone.alretraDrone.view.waypoint.polygon.Polygon
import com.alretra.drone.alretraDrone.view.waypoint.polygon.PolygonPoint
import com.alretra.drone.data.DBHelper
import com.alretra.drone.databinding.AlternateInfowindowBinding
import com.alretra.drone.databinding.CustomizeReturnMakerInfowindowBinding
import com.alretra.drone.databinding.CustomizeReturnTipInfowindowBinding
import com.alretra.drone.databinding.InfowindowTemporyNoFlyBinding
import com.alretra.drone.databinding.InfowindowTemporyUnNoFlyBinding
import com.alretra.drone.databinding.ViewInfowindowBinding
import com.alretra.drone.dialogs.AlternatePointDialog
import com.alretra.drone.drone.variables.AlternatePoint
import com.alretra.drone.drone.variables.AlternatePointPlanning
import com.alretra.drone.fragments.markers.helpers.MarkerWithText
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.MapboxUtils
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.utils.AirType
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.StringUtils
import com.briverel.hubsanlib.commonutils.TimeUtil
import com.elnotix.bean.DataHolder
import com.google.gson.Gson
import com.mapbox.android.gestures.MoveGestureDetector
import com.mapbox.android.gestures.RotateGestureDetector
import com.mapbox.android.gestures.StandardScaleGestureDetector
import com.mapbox.geojson.Geometry
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.CameraState
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.ViewAnnotationOptions
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor
import com.mapbox.maps.plugin.animation.MapAnimationOptions
import com.mapbox.maps.plugin.annotation.Annotation
import com.mapbox.maps.plugin.annotation.OnAnnotationClickListener
import com.mapbox.maps.plugin.annotation.OnAnnotationDragListener
import com.mapbox.maps.plugin.annotation.generated.OnPointAnnotationClickListener
import com.mapbox.maps.plugin.annotation.generated.OnPointAnnotationDragListener
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.PolygonAnnotation
import com.mapbox.maps.plugin.annotation.generated.PolygonAnnotationOptions
import com.mapbox.maps.plugin.delegates.listeners.OnCameraChangeListener
import com.mapbox.maps.plugin.gestures.OnMapClickListener
import com.mapbox.maps.plugin.gestures.OnMapLongClickListener
import com.mapbox.maps.plugin.gestures.OnMoveListener
import com.mapbox.maps.plugin.gestures.OnRotateListener
import com.mapbox.maps.plugin.gestures.OnScaleListener
import com.mapbox.turf.TurfTransformation
import com.ralbeNia.bean.ForbidAreaBean
import com.ralbeNia.spatialInfo.DrawMainlandForbidArea
import com.ralbeNia.spatialInfo.DrawTWForbidArea
import com.ralbeNia.utils.MapUtil
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.Date
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.Response

/**
 * Map fragment that keeps the annotations, listeners and handlers for surround, alternate,
 * custom-return and no-fly drawing.
 */
@SuppressLint("CheckResult")
class AirMapBoxFragment : AirDroneMap<BasePresenter>() {
    /**
     * Set in initWidget by casting the host context, so the host must implement OnMapInteraction;
     * it receives plain map clicks, clicks on the focus mark and clicks on mission item markers.
     * Being lateinit, any listener that fires before initWidget would throw.
     */
    private lateinit var editorListener: OnMapInteraction
    /**
     * Created in initWidget only if still null; update() reads polygon!!.polygonPoints, so update
     * must not run before initWidget.
     */
    private var polygon: Polygon? = null
    /**
     * Polyline drawing of polygon, built in initWidget on polylineAnnotationManager with a fixed
     * color and redrawn by update().
     */
    private var polygonPath: AirMapPath? = null


    /*** 电子围栏  */
    private var tWSpatialInfo: DrawTWForbidArea? = null //台湾地区的禁飞区信息

    private var ddSpatialInfo: DrawDDSpatialInfo? = null

    /*** 中国大陆电子围栏  */
    private var mDrawMainlandForbidArea: DrawMainlandForbidArea? = null //国内的禁飞区信息


    /**
     * Corner points c1..c4 and b1..b4 start null and must be null-checked before they are used to
     * build any shape. They are overwritten for each airport in the geometry branch of drawArea.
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
     * These are distances in meters, assumed from how large they are. Their ratio gives the corner
     * half-angle of the height-limit rectangle.
     */
    private val Hor_dis_To_Runcenter = 20000.0  //水平移动的距离
    /**
     * With these values the ratio is 10000 / 20000 = 0.5, so atan(0.5) ≈ 26.57 degrees. The
     * rectangle corners lie sqrt(10000² + 20000²) ≈ 22360.68 from the airport centre, which is the
     * distance getLimitFlyPointForAirportRunDic uses.
     */
    private val Ver_dis_To_Runcenter = +10000.0 //垂直移动的距离
    /**
     * Set in initWidget by casting the host context; it receives the bearing, the scale-bar
     * inputs, the drag events and the custom-return and surround results.
     */
    private lateinit var mCameraListener: OnCameraCoordListener
    /**
     * cancelSurround removes surroundAnnotation, surroundMarker and surroundViewAnnotation
     * together but keeps surroundPoint, so message 15 can still read the point after
     * cancelSurround has run.
     */
    private var surroundAnnotation: PolygonAnnotation? = null
    private var surroundPoint: Point? = null
    private var surroundMarker: PointAnnotation? = null
    /**
     * Last alternate location chosen by long press (addAlternateToMap) or shown by
     * showAlternatePointOld; message 17 writes it to preferences and to the database.
     */
    private var alternatePoint: Point? = null
    private var alternateMarker: PointAnnotation? = null//备降已保存的点
    /**
     * Draggable pending alternate marker from a long press, paired with alternateViewAnnotation;
     * cancelAlternateTemp deletes both, and this happens for message 16 and message 17.
     */
    private var alternateMarkerTemp: PointAnnotation? = null
    private var alternatePointDialog: AlternatePointDialog? = null
    /**
     * Set by a long press in addCustomizeReturnToMap or restored from preferences in initWidget;
     * message 19 dereferences it with !!, so it must be set before that button can be tapped.
     */
    private var customizeReturnPoint: Point? = null
    /**
     * Confirmed custom return marker, moved by showCustomizeReturnPoint and removed by
     * cancelCustomizeReturn.
     */
    private var customizeReturnMarker: PointAnnotation? = null
    /**
     * Pending custom return marker from a long press, paired with customizeReturnTipViewAnnotation
     * and removed by cancelCustomizeReturnTemp.
     */
    private var customizeReturnMarkerTemp: PointAnnotation? = null
    /**
     * Written by updateCustomizeReturnMarker and read later by updateCustomizeReturnRunnable on
     * the main looper, so the runnable always uses the latest pair.
     */
    private var customizeReturnLat: Double = 0.0
    private var customizeReturnLon: Double = 0.0
    /**
     * cameraChangeInitForbidArea uses these two fields to decide whether drawArea runs after a
     * pan.
     */
    private var cameraChangeDistance: Double = 0.0
    private var lastCameraChangePoint: Point? = null
    private val alternateMarkers = mutableListOf<PointAnnotation>()   //保存用户备降点
    /**
     * Single marker at the last map click that passed the lifted-zone check; addMarker deletes the
     * old one before creating the next.
     */
    private var markerForbid: PointAnnotation? = null
    /**
     * Created in initWidget from the host activity; every info-window button posts a Message with
     * a code to it.
     */
    private lateinit var myHandler: MyHandler
    /**
     * While true, marker clicks, map clicks and long presses return right after the temporary
     * no-fly marker is removed, and the end of a pinch does not store the zoom.
     */
    var noFlyTestIsOpen = false
    /**
     * Holds the four rectangle corners from the last setUplaodNoFlyTestStatu call; clearNoFlyTest
     * empties it.
     */
    private var pathNoFlyTest = arrayListOf<Point>() //测试飞行
    /**
     * Replaced by drawNoFlyTestZone on each call. clearNoFlyTest deletes the annotation from the
     * map but leaves this reference set.
     */
    var noFlyTestZoneOption: PolygonAnnotation? = null
    /**
     * These three lists are rebuilt from MapUtil.forbidBean by getAllForbidInfo and read only by
     * isInUnForbidArea when a record lifts an existing area (unban_method other than 0).
     */
    private val polygonListAll: MutableList<ForbidAreaBean.PolygonBean> = arrayListOf() //保存后台返回的多边形禁飞区
    private val circleListAll: MutableList<ForbidAreaBean.CircleBean> = arrayListOf() //保存后台返回的圆形禁飞区
    private val airPortListAll: MutableList<ForbidAreaBean.AirportBean> = arrayListOf()  //保存后台返回的机场禁飞区
    /**
     * tempPoints is a shared field that drawNoFlyTestZone clears and refills on each call.
     */
    private var tempPoints = mutableListOf<MutableList<Point>>()
    /**
     * polygonAnnotationList and circleAnnotationList hold the areas drawn by drawNoFlyCancelArea,
     * each with the SN of its record, so airReconnect can delete the areas of another aircraft.
     */
    private var polygonAnnotationList: MutableList<PolygonAnnotationInfoBean> = mutableListOf()  //多边形
    private var circleAnnotationList: MutableList<CircleAnnotationInfoBean> = mutableListOf()  //圆形
    /**
     * Airport no-fly polygons (type 2) and height-limit polygons (type 3) appended by drawArea.
     * drawNoFlyCancelArea recolors them as lifted and airReconnect restores their colors; no code
     * here removes entries.
     */
    private val airportPolygonAnnotationList: MutableList<AirportAnnotationInfoBean> = mutableListOf()  //机场的list
    //取消禁飞区域
    private var noFlyCancelList: ArrayList<NoFlyApplyRecordBean.DataBeanX.DataBean> = arrayListOf()
    //取消禁飞记录
    private var noFlyCancelInfo: NoFlyApplyRecordBean? = null
    /**
     * Refreshed from preferences in each onResume through getPreferences.
     */
    private var longpresstocalibration = false

    //禁飞区临时标记
    private var temporaryNoFlyMarkerTemp: PointAnnotation? = null

    //设置环绕点视图注解
    private var surroundViewAnnotation: View? = null
    /**
     * These view annotations are info windows tied to the surround, alternate and custom-return
     * markers; each is created once, moved while it exists, and set to null when its marker is
     * cancelled.
     */
    private var alternateViewAnnotation: View? = null
    private var customizeReturnTipViewAnnotation: View? = null
    private var customizeReturnMakerViewAnnotation: View? = null

    /**
     * Shared by addTemporaryNoFlyToMap and addTemporaryUnNoFlyToMap, so at most one of the two
     * info windows exists at a time.
     */
    private var temporaryNoFlyViewAnnotation: View? = null
    private var temporaryNoFlyPoint: Point? = null

    /**
     * The host context must implement this interface, since initWidget casts context to it; the
     * fragment reports rotation, scale-bar input, drags and the results of the surround and
     * custom-return buttons through it.
     */
    interface OnCameraCoordListener {
        fun coordValue(bearing: Double)
        fun TWForbidAreaTip(msg: String)
        fun updateSizeBar(zoom: Double, latitude: Double)

        fun setCustomizeReturn()
        fun cancelCustomizeReturn()
        fun backToAlternatePoint()
        fun onMarkerDrag()
        fun onMarkerDragFinished()
        fun setSurroundPoint(lat: Double, lng: Double)
    }

    /**
     * Each camera change writes the centre into app.localLatLon, so the stored map centre follows
     * animations as well as gestures.
     */
    private val onCameraChangeListener = OnCameraChangeListener {
        val cameraPoint = mapboxMap!!.cameraState.center
        app.localLatLon.locationMapLat = cameraPoint.latitude()
        app.localLatLon.locationMapLon = cameraPoint.longitude()
    }

    /**
     * All three rotate phases push the same bearing to the host, to this map and to
     * app.mTrackUtil, so the compass and the overlays stay in step with the map during the
     * gesture.
     */
    private val onRotateListener = object : OnRotateListener {
        override fun onRotateBegin(detector: RotateGestureDetector) {
            mCameraListener.coordValue(mapboxMap!!.cameraState.bearing)
            val bearing = mapboxMap!!.cameraState.bearing.toDouble()
            setMapViewRotateAngle(bearing)
            app.mTrackUtil.setMapViewRotateAngle(bearing)
        }

        override fun onRotate(detector: RotateGestureDetector) {
            mapboxMap!!.cameraState.center
            mCameraListener.coordValue(mapboxMap!!.cameraState.bearing)
            val bearing = mapboxMap!!.cameraState.bearing.toDouble()
            setMapViewRotateAngle(bearing)
            app.mTrackUtil.setMapViewRotateAngle(bearing)
        }

        override fun onRotateEnd(detector: RotateGestureDetector) {
            mCameraListener.coordValue(mapboxMap!!.cameraState.bearing)
            val bearing = mapboxMap!!.cameraState.bearing.toDouble()
            setMapViewRotateAngle(bearing)
            app.mTrackUtil.setMapViewRotateAngle(bearing)
        }
    }

    /**
     * Keeps app.localLatLon on the map centre during a pan. At the end of a pan it briefly blocks
     * touches and checks whether the airport zones need redrawing.
     */
    private val onMapMoveListener = object : OnMoveListener {
        override fun onMove(detector: MoveGestureDetector): Boolean {
            //地图移动时更新内部保存的中心点经纬度，作为地图中心点
            val cameraPoint = mapboxMap!!.cameraState.center
            app.localLatLon.locationMapLat = cameraPoint.latitude()
            app.localLatLon.locationMapLon = cameraPoint.longitude()
            // Returning false leaves the move itself to the gestures plugin; only the centre is
            // recorded here.
            return false
        }

        override fun onMoveBegin(detector: MoveGestureDetector) {}

        override fun onMoveEnd(detector: MoveGestureDetector) {
            val cameraPoint = mapboxMap!!.cameraState.center
            // Touch stays off until touchRunnable turns it back on 800 ms later. Removing pending
            // callbacks first means each new pan end restarts the full 800 ms instead of stacking
            // runnables.
            setMapBoxTouch(false)
            touchHandle.removeCallbacks(touchRunnable)
            touchHandle.postDelayed(touchRunnable, 800)
            updateSizeBar()
            // Must run after the pan, with the settled camera state, so the distance is measured
            // from where the camera ended.
            cameraChangeInitForbidArea(mapboxMap!!.cameraState)
        }
    }

    /**
     * Drags of point markers. Start and move write the new position into a spatial mission item
     * and redraw the mission path; moves also update a stored alternate point whose marker text
     * carries its id.
     */
    private val onAnnotationDragListener = object : OnPointAnnotationDragListener {
        override fun onAnnotationDragStarted(annotation: Annotation<*>) {
            val pointAnnotation = annotation as PointAnnotation
            val source = markers.getSourceFromMarker(pointAnnotation)
            checkForWaypointMarkerMoving(source, pointAnnotation, false)
        }

        override fun onAnnotationDrag(annotation: Annotation<*>) {
            val pointAnnotation = annotation as PointAnnotation
            val source = markers.getSourceFromMarker(pointAnnotation)
            checkForWaypointMarkerMoving(source, pointAnnotation, true)
            // Called on every drag step, so the host is notified continuously, not once.
            mCameraListener.onMarkerDrag()
            //移动备降点
            updateAlternatePoint(pointAnnotation)
        }

        override fun onAnnotationDragFinished(annotation: Annotation<*>) {
            val pointAnnotation = annotation as PointAnnotation
            var source = markers.getSourceFromMarker(pointAnnotation)
            checkForWaypointMarker(source, pointAnnotation)
            checkForPolygonMarker(source, pointAnnotation)
            // Host is told the drag ended after the waypoint and polygon checks have run.
            mCameraListener.onMarkerDragFinished()
        }
    }

    /**
     * 这个是点击marker的回调
     */
    private val onAnnotationClickListener = object : OnPointAnnotationClickListener {
        // Every path returns true, so the click is always consumed and the map click listener does
        // not also fire for it.
        override fun onAnnotationClick(annotation: PointAnnotation): Boolean {
            // The temporary no-fly marker and window are removed before any early return, so even
            // in test mode a marker click dismisses them.
            cancelTemporaryNoFlyTemp()
            if (noFlyTestIsOpen) return true //当前是否处于禁飞区测试阶段
            if (annotation == alternateMarker) {  //当前人为点击了备降点
                LogX.e("sam.river log 点击了备降点")
                mCameraListener.backToAlternatePoint()
            }

            // The focus mark is checked before the mission lookup, so tapping it calls
            // onFocusClick and never opens a mission item.
            if (editorListener.focusMark != null) {
                if (annotation == editorListener.focusMark) {
                    editorListener.onFocusClick()
                    return true
                }
            }
            // Markers that are not mission items, such as alternate or return markers, produce no
            // editor callback.
            val source = markers.getSourceFromMarker(annotation)
            if (source is AirMissionItem) {
                //Only missionItems can handle marker clicks.
                editorListener.onItemClick(source)
            }
            return true
        }
    }

    /**
     * Callback for showing a temporary no-fly tip text.
     */
    interface OnTemporaryNoFLyTipsShowListener {
        fun show(words: String)
    }

    /**
     * Runs on each map tap. After clearing the temporary window it either moves the surround point
     * or forwards the tap to the editor. Unless the tap lies in a lifted zone, it then runs the
     * airport check, the mainland and TW checks, and places the forbid-area marker.
     */
    private val onMapClickListener = OnMapClickListener {
        cancelTemporaryNoFlyTemp()
        LogX.e("sam.river log 点击地图 lat:" + it.latitude() + "  lon:" + it.longitude() + "  altitude:" + it.altitude())
        if (noFlyTestIsOpen) return@OnMapClickListener false
        if (FuntionModes.isSurroundModeMapPoint) {
            //当前是周绕模式，只是更新周绕点
            if (Utils.isCameraFastMap(300)) {
                return@OnMapClickListener false
            }
            // clickMapSurround first removes the previous surround marker, window and circle, so
            // only one surround point is shown.
            clickMapSurround(it)
        } else {
            editorListener.onMapClick(it)
        }
        val touchPoint = it
        // A tap inside a lifted zone shows the lift window and stops here, so no airport tip and
        // no forbid marker appear for it.
        if (isInUnForbidArea(touchPoint)) {
            return@OnMapClickListener false
        }
        doJudgeArea(it)
        mDrawMainlandForbidArea?.run {
            //国内的禁飞区判定
            doJudgeArea(touchPoint,
                    mCameraListener,
                    TemporaryNoFlyTipsListener(this@AirMapBoxFragment, touchPoint))
        }
        tWSpatialInfo?.run {
            doTaiWanArea(touchPoint, mCameraListener)
        }
        // The forbid-area marker is placed for every tap that reaches this point, in surround mode
        // and in editor mode alike.
        addMarker(touchPoint)
        false
    }

    /**
     * Long press chooses between a custom return point and an alternate landing point. When custom
     * return is supported, only custom return points are added; otherwise alternate points are
     * added unless surround mode or the blocking mode and back-type pair applies.
     */
    private val onMapLongClickListener = OnMapLongClickListener {
        cancelTemporaryNoFlyTemp()
        LogX.e("sam.river log 长按地图 lat:" + it.latitude() + "  lon:" + it.longitude() + "  altitude:" + it.altitude())
        if (noFlyTestIsOpen) return@OnMapLongClickListener false
        // With isSupportCustomizeReturn equal to 1, alternate points are never added by long
        // press, whatever the return type.
        if (drone.airBaseParameters.isSupportCustomizeReturn == 1) {
            if (drone.airBaseParameters.returnType == 2) {
                //此时不新增返航点
            } else {
                addCustomizeReturnToMap(it)
            }
        } else {
            if (FuntionModes.isSurroundModeMapPoint) {
                //周绕不允许加备降点
            } else {
                // When airCurrentMode and currentBackType are both 4, a 3000 ms suggestion tip is
                // sent through the drone events and no alternate point is added.
                if (drone.airMode.airCurrentMode == 4 &&
                        drone.airMode.currentBackType == 4) {
                    //不新增备降点，发送一个自动取消的notify
                    val notifyBean = NotifyBean(this.getString(R.string.bei_back_tip7), AnimMessage.SUGGEST_TYPE, 3000)
                    app.drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_TIPS, notifyBean)
                } else {
                    addAlternateToMap(it)
                }
            }
        }
        false
    }

    /**
     * Only the end of a pinch is handled: the final zoom is stored in app.localLatLon.mapZoom
     * unless the no-fly test is open.
     */
    private val onScaleListener = object : OnScaleListener {
        override fun onScaleBegin(detector: StandardScaleGestureDetector) {}

        override fun onScale(detector: StandardScaleGestureDetector) {}

        override fun onScaleEnd(detector: StandardScaleGestureDetector) {
            if (!noFlyTestIsOpen) {
                val cameraZoom = mapboxMap!!.cameraState.zoom
                app.localLatLon.mapZoom = cameraZoom
                LogX.e("sam.river log MapZoom:" + cameraZoom)
            }
        }
    }

    /**
     * Main-looper handler used only to turn map touch back on after a pan; onDestroy removes its
     * pending runnable.
     */
    private val touchHandle = Handler(Looper.getMainLooper())

    /**
     * Turns map touch back on; it is posted 800 ms after each pan ends.
     */
    private val touchRunnable = object : Runnable {
        override fun run() {
            setMapBoxTouch(true)
            touchHandle.removeCallbacks(this)
        }
    }

    /**
     * Main-looper handler for updateCustomizeReturnRunnable; onDestroy clears all its callbacks
     * and messages.
     */
    private val updateCustomizeReturnHandler = Handler(Looper.getMainLooper())

    /**
     * Reads the coordinates when it runs, not when it is posted, and passes them with longitude
     * first as Point.fromLngLat requires.
     */
    private val updateCustomizeReturnRunnable = Runnable {
        setCustomizeReturnToMap(Point.fromLngLat(customizeReturnLon, customizeReturnLat))
    }



    /**
     * Throws if mapboxMap is null, so callers must wait until the map is ready.
     */
    val airMapboxMap: MapboxMap

        get() = mapboxMap!!

    /**
     * Forwards to clearLines.
     */
    fun clearLine() {
        clearLines()
    }

    @SuppressLint("CheckResult")
    override fun initWidget() {
        // super.initWidget must run first, since the gestures plugin, the annotation managers and
        // mapboxMap used below come from the base class.
        super.initWidget()
        // Both casts throw ClassCastException if the host does not implement OnMapInteraction and
        // OnCameraCoordListener.
        editorListener = context as OnMapInteraction
        mCameraListener = context as OnCameraCoordListener
        myHandler = MyHandler(context)
        gesturesPlugin.addOnMoveListener(onMapMoveListener)
        gesturesPlugin.addOnRotateListener(onRotateListener)
        gesturesPlugin.addOnMapClickListener(onMapClickListener)
        gesturesPlugin.addOnScaleListener(onScaleListener)
        gesturesPlugin.addOnMapLongClickListener(onMapLongClickListener)
        pointAnnotationManager.addDragListener(onAnnotationDragListener)
        pointAnnotationManager.addClickListener(onAnnotationClickListener)
        // Every listener added here has a matching removal in onDestroy; a listener added here
        // without one would stay attached to the map.
        mapboxMap!!.addOnCameraChangeListener(onCameraChangeListener)

        MapUtil.initForbidData()
        polygonPath = AirMapPath(
            polylineAnnotationManager,
            ContextCompat.getColor(
                context,
                R.color.hubasn_point_item_dialog_num_text
            ),
            resources
        )
        // The mission default height comes from the stored value, with
        // AirType.isFlightdataDefaultHeight(drone) as the fallback when nothing is stored.
        app.airMission.init(
            PreferencesUtils.getInstance()
                .getInt(
                    "DefaultHeight_117a",
                    AirType.isFlightdataDefaultHeight(drone)
                ).toDouble()
        )
        app.airMission.initSpeed(5.0f)
        // The null check keeps an existing polygon if initWidget runs more than once.
        if (polygon == null) {
            polygon = Polygon()
        }
        // The mainland drawer shares the fragment's polygon and point annotation managers, and
        // drawDDSpatialInfo draws its areas at once.
        mDrawMainlandForbidArea = DrawMainlandForbidArea(context,polygonAnnotationManager,pointAnnotationManager)
        mDrawMainlandForbidArea!!.drawDDSpatialInfo()

        // The TW drawer also shares both annotation managers; map clicks later call doTaiWanArea
        // on it.
        tWSpatialInfo = DrawTWForbidArea(context,polygonAnnotationManager,pointAnnotationManager)
        tWSpatialInfo!!.drawTWSpatialInfo()

        // With return type 2, the saved custom return coordinates are read back; the current
        // notify position is the fallback when no value was stored.
        if (drone.airBaseParameters.returnType == 2) {
            val customizeReturnLat = PreferencesUtils.getInstance()
                .getString("CUSTOMIZE_RETURN_LAT", app.localLatLon.notifyLat.toString() + "")
            val customizeReturnLng = PreferencesUtils.getInstance()
                .getString("CUSTOMIZE_RETURN_LNG", app.localLatLon.notifyLon.toString() + "")
            LogX.e("***** setCustomizeReturn  lat: \$customizeReturnLat lng: \$customizeReturnLng")
            if (!TextUtils.isEmpty(customizeReturnLat) && !TextUtils.isEmpty(customizeReturnLng)) {
                customizeReturnPoint =
                    Point.fromLngLat(customizeReturnLng.toDouble(), customizeReturnLat.toDouble())
                setCustomizeReturnPoint()
            }
        }

        // In test mode the lifted-area list is fetched 500 ms after the view is ready.
        if (Utils.isTestMode()) {
            mVBind.root.postDelayed({
                getUnForbidAreaInfo()
            },500)
        }
    }

    // Loads the user's no-fly zone records and draws the cancelled areas on the map.
    @SuppressLint("CheckResult")
    private fun getUnForbidAreaInfo() {
        // Without stored user info no request is sent and no lifted areas are drawn.
        val userInfo = PreferencesUtils.getInstance().prefUserInfo ?: return
        val mRequestBody = FormBody.Builder().add("uid", userInfo.id).build()
        // OkHttp calls these methods on a background thread. Failures are ignored, so on a network
        // error nothing is drawn and the lists stay as they were.
        RxOkHttpUtil.getInstance().postBody("https://service.example/index/no_fly_zone/appList.html",mRequestBody, object : Callback {
            override fun onFailure(call: Call, e: IOException) {

            }

            override fun onResponse(call: Call, response: Response) {
                // The body is read on the background thread; all parsing and drawing are posted to
                // the UI thread because annotation managers must be used there.
                val str: String = response.body!!.string()
                if (!TextUtils.isEmpty(str)) {
                    context.runOnUiThread(Runnable {
                        try {

                            // A JSON that does not fit NoFlyApplyRecordBean throws here; the catch
                            // prints it and nothing is drawn.
                            val baseResponse: NoFlyApplyRecordBean = Gson().fromJson(str, NoFlyApplyRecordBean::class.java)

                            noFlyCancelInfo = baseResponse

                            // drawNoFlyCancelArea fills noFlyCancelList and getAllForbidInfo reads
                            // it, so this order is required.
                            drawNoFlyCancelArea()
                            getAllForbidInfo()

                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    })
                }
            }
        })
    }

    /**
     * 画取消禁飞的区域
     */
    fun drawNoFlyCancelArea() {
        // Keeps records that are in force now and belong to this aircraft, then either draws their
        // own areas or recolors the airport and mainland areas they lift.
        if (noFlyCancelInfo == null) return
        noFlyCancelInfo?.let {
            for (dataBean in it.data.data) {
                // Only records with status 1 are considered.
                if (dataBean.status == 1) {
                    // The start and end dates are parsed as yyyy-MM-dd midnights; the end gets
                    // 24*60*60*1000 = 86,400,000 ms more, so the whole end day counts. The range
                    // is open at both ends, so the exact start millisecond is excluded.
                    val valid_start = TimeUtil.getDateFormat("yyyy-MM-dd", dataBean.valid_start).time
                    val valid_end = TimeUtil.getDateFormat("yyyy-MM-dd", dataBean.valid_end).time + 24 * 60 * 60 * 1000
                    val currentTimeMillis = System.currentTimeMillis()
                    val time = currentTimeMillis in (valid_start + 1)..<valid_end
                    // When an aircraft is connected, only records whose fc_sn equals its
                    // activation SN are kept; with no aircraft connected, every record in force is
                    // kept.
                    val activationSN = if (drone.airConnectionStatus.isAirConnection) {
                        dataBean.fc_sn == drone.airBaseParameters.activationSN
                    } else {
                        //地面的 显示所有的
                        true
                    }
                    if (time && activationSN) {
                        //加入列表
                        noFlyCancelList.add(dataBean)
                    }
                }
            }
        }
        if (noFlyCancelList.isNotEmpty()) {
            for (dataBean in noFlyCancelList) {
                // With unban_method 0 the record carries its own polygon or circle, which is drawn
                // in the lifted colors. Any other value lifts airport or mainland areas whose
                // numbers occur in the record's area_number.
                if (dataBean.unban_method == 0) {
                    if(dataBean.type == "polygon"){
                        // The text must contain brackets, a comma and a dot before it is parsed;
                        // otherwise the record is skipped without drawing.
                        if(dataBean.points.contains("[")&&dataBean.points.contains("]")&&dataBean.points.contains(",")&&dataBean.points.contains(".")){
                            val strList = Utils.parseJsonToStrList(dataBean.points)
                            if(strList.isNotEmpty()){
                                val polygonAnnotationInfoBean = PolygonAnnotationInfoBean()
                                val listPoint:MutableList<MutableList<Point>> = mutableListOf()
                                val listPoints:MutableList<Point> = mutableListOf()

                                var pLat = 0.0
                                var pLng = 0.0

                                for (str in strList) {
                                    // Each entry reads "lat,lng", so index 0 is the latitude;
                                    // Point.fromLngLat takes the longitude first.
                                    val split = str.split(",")
                                    pLat = split[0].toDouble()
                                    pLng = split[1].toDouble()
                                    listPoints.add(Point.fromLngLat(pLng,pLat))
                                }
                                listPoint.add(listPoints)
                                val polygonAnnotationOptions = PolygonAnnotationOptions()
                                    .withPoints(listPoint)
                                    .withFillColor(
                                        ContextCompat.getColor(
                                            context!!,
                                            R.color.color_60BBE0FB
                                        )
                                    )
                                    .withFillOutlineColor(
                                        ContextCompat.getColor(
                                            context!!,
                                            R.color.color_26A3FD
                                        )
                                    )

                                // The SN and the point list are kept with the annotation so
                                // airReconnect can delete areas of another aircraft.
                                polygonAnnotationInfoBean.setSN(dataBean.fc_sn)
                                polygonAnnotationInfoBean.setPoints(listPoints)
                                polygonAnnotationInfoBean.setPolygonAnnotation(
                                    polygonAnnotationManager.create(polygonAnnotationOptions)
                                )
                                polygonAnnotationList.add(polygonAnnotationInfoBean)

                            }
                        }
                    }else if (dataBean.type == "circle") {
                        // The centre reads "lat,lng"; a centre without a comma throws
                        // IndexOutOfBoundsException.
                        val split = dataBean.center.split(",")
                        val glpoint = Point.fromLngLat(split[1].toDouble(), split[0].toDouble())
                        val circleAnnotationInfoBean = CircleAnnotationInfoBean()
                        circleAnnotationInfoBean.setRadius(dataBean.radius)
                        circleAnnotationInfoBean.setSN(dataBean.fc_sn)
                        circleAnnotationInfoBean.setPoint(glpoint)

                        val polygonAnnotationManager = polygonAnnotationManager
                        // TurfTransformation.circle turns the centre and the radius in meters into
                        // a polygon geometry, so the circle is drawn as a polygon annotation.
                        val polygonAnnotationOptions = PolygonAnnotationOptions()
                            .withGeometry(
                                TurfTransformation.circle(
                                    glpoint,
                                    dataBean.radius.toDouble(),
                                    "meters"
                                )
                            )
                            .withDraggable(false)
                            .withFillColor(
                                ContextCompat.getColor(
                                    context!!,
                                    R.color.color_60BBE0FB
                                )
                            )
                            .withFillOutlineColor(
                                ContextCompat.getColor(
                                    context!!,
                                    R.color.color_26A3FD
                                )
                            )

                        circleAnnotationInfoBean.setPolygonAnnotation(
                            polygonAnnotationManager.create(polygonAnnotationOptions)
                        )

                        circleAnnotationList.add(circleAnnotationInfoBean)
                    }
                }else{
                    for (item in airportPolygonAnnotationList){
                        //area_number  包含
                        if(dataBean.area_number.contains(item.area_number)){
                            //取消禁飞的区域 把颜色改一下
                            item.polygonAnnotation.fillColorInt = ContextCompat.getColor(
                                context!!,R.color.color_60BBE0FB)
                            item.polygonAnnotation.fillOutlineColorInt = ContextCompat.getColor(
                                context!!,R.color.color_26A3FD)
                            // Setting the colors only changes the annotation object; update pushes
                            // the change to the map.
                            polygonAnnotationManager.update(item.polygonAnnotation)
                        }
                    }
                    mDrawMainlandForbidArea?.let { mfa->
                        for (item in mfa.polygonAnnotationList){
                            //area_number  包含
                            if(dataBean.area_number.contains(item.area_number)){
                                //取消禁飞的区域 把颜色改一下
                                item.polygonAnnotation.fillColorInt = ContextCompat.getColor(
                                    context!!,R.color.color_60BBE0FB)
                                item.polygonAnnotation.fillOutlineColorInt = ContextCompat.getColor(
                                    context!!,R.color.color_26A3FD)
                                polygonAnnotationManager.update(item.polygonAnnotation)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Rebuilds the three lifted-area lists from MapUtil.forbidBean. An area is kept when its
     * number occurs in some lifted record's area_number and, if it has both validity dates, the
     * current time lies inside them.
     */
    private fun getAllForbidInfo() {
        airPortListAll.clear()
        circleListAll.clear()
        polygonListAll.clear()

        // Null area numbers are dropped, and duplicates collapse in the set.
        val set = noFlyCancelList.mapNotNull { it.area_number }.toSet()

        for (airport in MapUtil.forbidBean.airport) {
            // With an empty set none of the three lists gets any entry, so isInUnForbidArea finds
            // nothing for lifted existing areas.
            if (airport.area_number != null && set.isNotEmpty()) {
                for (number in set) {
                    if (number.contains(airport.area_number)) {
                        val start = airport.valid_start
                        val end = airport.valid_end
                        // Both dates present: the area is added only if now lies strictly inside
                        // the range. The break ends the search at the first matching number either
                        // way, so each area is added at most once. With no dates it is added
                        // unconditionally.
                        if((start.length>0 && end.length>0)){
                            val currentTimeMillis = Date().time
                            if(currentTimeMillis in (Utils.getTimeLong(start) + 1)..<Utils.getTimeLong(end)){
                                airPortListAll.add(airport)
                            }
                            break
                        }else{
                            airPortListAll.add(airport)
                            break
                        }
                    }
                }
            }
        }
        for (circle in MapUtil.forbidBean.circle) {
            if (circle.area_number != null && set.isNotEmpty()) {
                for (number in set) {
                    if (number.contains(circle.area_number)) {
                        val start = circle.valid_start
                        val end = circle.valid_end
                        if((start.length>0 && end.length>0)){
                            val currentTimeMillis = Date().time
                            if(currentTimeMillis in (Utils.getTimeLong(start) + 1)..<Utils.getTimeLong(end)){
                                circleListAll.add(circle)
                            }
                            break
                        }else{
                            circleListAll.add(circle)
                            break
                        }
                    }
                }
            }
        }
        for (polygon in MapUtil.forbidBean.polygon) {
            if (polygon.area_number != null && set.isNotEmpty()) {
                for (number in set) {
                    if (number.contains(polygon.area_number)) {
                        val start = polygon.valid_start
                        val end = polygon.valid_end
                        if((start.length>0 && end.length>0)){
                            val currentTimeMillis = Date().time
                            if(currentTimeMillis in (Utils.getTimeLong(start) + 1)..<Utils.getTimeLong(end)){
                                polygonListAll.add(polygon)
                            }
                            break
                        }else{
                            polygonListAll.add(polygon)
                            break
                        }

                    }
                }
            }
        }
    }

    /**
     * After a reconnect, drops the lifted areas and records that belong to a different activation
     * SN and restores the original colors of the areas they lifted. It then rebuilds the
     * lifted-area lists.
     */
    fun airReconnect() {
        // 重新连接有不一致的就删除
        if (circleAnnotationList.size > 0) {
            for (info in circleAnnotationList) {
                if (info.getSN() != drone.airBaseParameters.activationSN) {
                    polygonAnnotationManager.delete(info.polygonAnnotation)
                    info.setNeedDelete(true)
                }
            }
            // Entries are flagged with setNeedDelete and the list is handed to
            // Utils.deleteWithCircle, so the flagged entries are not removed while this loop is
            // still iterating.
            Utils.deleteWithCircle(circleAnnotationList)
        }
        if (polygonAnnotationList.size > 0) {
            for (info in polygonAnnotationList) {
                if (info.getSN() != drone.airBaseParameters.activationSN) {
                    polygonAnnotationManager.delete(info.polygonAnnotation)
                    info.setNeedDelete(true)
                }
            }
            Utils.deleteWithPolygon(polygonAnnotationList)
        }

        if(noFlyCancelList.size>0){
            for (info in noFlyCancelList) {
                // Only records of type 1 from another SN restore colors. areaType 3 (height limit)
                // gets its grey fill back and other airport areas their red fill, the same colors
                // drawHeightLimitArea and drawNoFlyZone used; outlines become transparent.
                if (info.fc_sn != drone.airBaseParameters.activationSN && info.unban_method == 1) {
                    for (item in airportPolygonAnnotationList){
                        //area_number  包含
                        if(info.area_number.contains(item.area_number)){
                            //恢复禁飞区的颜色
                            item.polygonAnnotation.fillColorInt = ContextCompat.getColor(
                                context!!,if(item.areaType==3) R.color.color_33646464 else R.color.color_7feb645d)
                            item.polygonAnnotation.fillOutlineColorInt = ContextCompat.getColor(
                                context!!,R.color.transparent)
                            polygonAnnotationManager.update(item.polygonAnnotation)
                        }
                    }
                    mDrawMainlandForbidArea?.let { mfa->
                        for (item in mfa.polygonAnnotationList){
                            //area_number  包含
                            if(info.area_number.contains(item.area_number)){
                                //恢复禁飞区的颜色
                                item.polygonAnnotation.fillColorInt = ContextCompat.getColor(
                                    context!!,R.color.color_7feb645d)
                                item.polygonAnnotation.fillOutlineColorInt = ContextCompat.getColor(
                                    context!!,R.color.transparent)
                                polygonAnnotationManager.update(item.polygonAnnotation)
                            }
                        }
                    }
                }
            }
            // Utils.deleteListByActivationSN is given the list and the current SN after the
            // recoloring above, so the records are still available while their areas are restored.
            Utils.deleteListByActivationSN(noFlyCancelList, drone.airBaseParameters.activationSN)
        }

        //禁飞区列表重新获取一下
        getAllForbidInfo()

    }

    /**
     * Turns a path into a rectangle aligned with latitude and longitude, from its first and last
     * points. For first (lng 10, lat 20) and last (lng 11, lat 21), the corners are (10,20),
     * (10,21), (11,21), (11,20), which walks the perimeter. Paths with fewer than two points do
     * nothing.
     */
    fun setUplaodNoFlyTestStatu(path: List<Point>) {
        if (path.size > 1) {
            val point = path[0]
            val point1 = path[path.size - 1]
            val point2 = Point.fromLngLat(point.longitude(), point1.latitude())
            val point3 = Point.fromLngLat(point1.longitude(), point.latitude())

            val point4: MutableList<Point> = ArrayList<Point>()
            point4.add(point)
            point4.add(point2)
            point4.add(point1)
            point4.add(point3)
            pathNoFlyTest.clear()
            pathNoFlyTest.addAll(point4)
            drawNoFlyTestZone(point4)
        }
    }

    /**
     * Deletes the test zone from the map and empties the stored corners.
     */
    fun clearNoFlyTest() {
        pathNoFlyTest.clear()
        if (noFlyTestZoneOption != null) {
            polygonAnnotationManager.delete(noFlyTestZoneOption!!)

        }
    }

    /**
     * 自定义的禁飞区撤销的时候，判断是否在撤销区域
     */
    private fun isInUnForbidArea(touchPoint: Point) :Boolean{
        // Returns true when the tap falls in a lifted area, showing the lift window with the
        // validity dates when a record's area_number contains that area's number. conn_con is
        // false for a connected aircraft whose SN differs from the record's fc_sn, which makes
        // every area test for that record fail.
        if (noFlyCancelList.isNotEmpty()) {
            for (bean in noFlyCancelList) {
                var conn_con = true
                if (drone.airConnectionStatus.isAirConnection() && bean.fc_sn !=drone.airBaseParameters.activationSN)
                    conn_con = false
                // Records other than method 0 test the prefiltered airport, circle and polygon
                // lists. Method 0 records test their own shape parsed from points or center.
                if (bean.unban_method != 0) {
                    var pointList = mutableListOf<Point>()
                    // The inner bean hides the outer record; inside this loop bean is the airport,
                    // and the outer record is reached only through noFlyCancelList.
                    for (bean in airPortListAll) {
                        //处理点数据
                        pointList.clear()
                        // Airport areas are tested against their limit_area points, each written
                        // "lat,lng".
                        for (point in bean.limit_area.points) {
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
                            // A hit circle returns true even when no record matches its number, so
                            // the tap stops there without a window.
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
                        // Unparseable point text skips this record and moves on to the next one.
                        if (!bean.points.contains("[") ||
                            !bean.points.contains("]") ||
                            !bean.points.contains(",") ||
                            !bean.points.contains(".")
                        ) continue
                        val strList = Utils.parseJsonToStrList(bean.points)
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
                            // Method 0 polygons use MapUtil.isPolygonContains, with the vertices
                            // in the same "lat,lng" order as drawNoFlyCancelArea.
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
            // Reached when no record produced a hit; the tap then goes on to the airport and
            // regional checks.
            return false
        }
        return false
    }

    override fun onResume() {
        super.onResume()
        // Stored preferences are re-read on every resume, so changes made on other screens take
        // effect when the map returns.
        getPreferences()
    }

    private fun getPreferences() {
        longpresstocalibration = PreferencesUtils.getInstance()
            .getBoolean("mapCalibrationRadioOpenClose_207s", false)
    }

    /**
     * Redraws the polygon markers and the polygon path from polygon, which initWidget must already
     * have created.
     */
    override fun update() {
        super.update()
        markers.updateMarkers(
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

        // lastCameraChangePoint is replaced after every pan, so the distance is measured per pan
        // and not from the last draw; two pans of 60000 each never reach the 100000 threshold. The
        // very first pan always draws.
        val point: Point = cameraState.center
        LogX.e(
            "alex.doe log latitude: "
                    + point.latitude() + " **** longitude: " + point.longitude()
        )
        if (lastCameraChangePoint == null) {
            drawArea(point)
        } else {
            cameraChangeDistance = Constants.getDistance(
                point.latitude(),
                point.longitude(),
                lastCameraChangePoint!!.latitude(),
                lastCameraChangePoint!!.longitude()
            )
            if (cameraChangeDistance > 100000) {//移动超过100公里判断一次是否在禁飞区内
                drawArea(point)
            }
        }
        lastCameraChangePoint = point
    }



    // 延时 1 秒后绘制附近机场的禁飞区和限高区
    private fun drawArea(centerCoordinate: Point) {
        Handler(Looper.getMainLooper()).postDelayed(
            {
                //查询附近禁飞区
                val airportBeenList = getNearbyAirports(
                    centerCoordinate.latitude(), centerCoordinate.longitude(), true
                )

                for (j in airportBeenList.indices) {
                    // This local list is separate from the tempPoints field, which only the no-fly
                    // test zone uses.
                    val tempPoints: MutableList<Point> = ArrayList()
                    // When forbid_area has points they form the no-fly outline. Otherwise the
                    // outline runs a1, a2, c2, arc, b2, b3, arc, c3, a3, a4, c4, arc, b4, b1, arc,
                    // c1.
                    if (airportBeenList[j].forbid_area != null && airportBeenList[j].forbid_area.points.isNotEmpty()) {
                        ///点
                        for (result in airportBeenList[j].forbid_area.points) {
                            val item = result.split(",")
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
                        // The corners go into fields rather than locals because generateArcPoints
                        // reads b1 to b4 from the fields. All eight are set before the first arc
                        // is built, since the arc with state 1 already needs b1 and b2.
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

                        tempPoints.add(c2Point!!)
                        // The arc points go between c2 and b2 because the caller adds both end
                        // points, and generateArcPoints adds only the nine inner samples.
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
                    // A matching type 1 record sets unbind. While connected, a type 1 record whose
                    // fc_sn differs from droneSn sets it back to false. The flag is not reset
                    // between records, so the final value depends on the order of noFlyCancelList.
                    val noFlyZoneIsOpen = drone.airConnectionStatus.isAirConnection()
                    val droneSn = drone.airBaseParameters.getActivationSN()
                    var unbind = false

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


                    // The zone is drawn in lifted colors when unbind is true and in the no-fly red
                    // otherwise.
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

                    val pointCenter: Point = Point.fromLngLat(
                        airportBeenList[j].centerCoordinate.split(",".toRegex())
                            .dropLastWhile { it.isEmpty() }
                            .toTypedArray()[1].toDouble(),
                        airportBeenList[j].centerCoordinate.split(",".toRegex())
                            .dropLastWhile { it.isEmpty() }
                            .toTypedArray()[0].toDouble()
                    )


                    // A server limit area replaces the default rectangle. Otherwise four corners
                    // are placed 22360.68 from the centre, at heading ± angle2 and heading + 180 ±
                    // angle2.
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

                    // The limit area shares the airport's area number, so a lifted record recolors
                    // the no-fly zone and the limit zone together.
                    drawHeightLimitArea(limitFlyPoints,    airportBeenList[j].area_number , unbind)
                }
            }, 1000
        )
    }

    // Adds the inner points of a quadratic Bezier arc from p0 to p2, bent away from the
    // corner point chosen by state.
    private fun generateArcPoints(tempPoints: MutableList<Point>, p0: Point, p2: Point, state: Int) {
        val p1x: Double
        val p1y: Double
        val controlX: Double
        val controlY: Double

        // Latitude is treated as x and longitude as y throughout, in plain degrees; the midpoint
        // of the chord is (p1x, p1y).
        p1x = (p0.latitude() + p2.latitude()) / 2
        p1y = (p0.longitude() + p2.longitude()) / 2
        // The centre of the arc is the midpoint of b1 and b2 for states 1 and 4, and of b3 and b4
        // for states 2 and 3. Any other state uses (0,0) as the centre.
        when (state) {
            1, 4 -> {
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

        // The bend point sits on the bisector of the two end angles around the centre, at the
        // larger of the two end distances, so the curve swings out as far as the farther end.
        val anglePoint0 = atan2(dy0, dx0)
        val anglePoint2 = atan2(dy2, dx2)



        val distPoint0 = getDistance(x0, y0, controlX, controlY)
        val distPoint2 = getDistance(x2, y2, controlX, controlY)
        var angleMid = (anglePoint0 + anglePoint2) / 2
        var maxDistance: Double = if (distPoint2 > distPoint0) distPoint2.toDouble() else distPoint0.toDouble()


        var xP1 = 0.0
        var yP1 = 0.0

        xP1 = controlX + maxDistance * cos(angleMid)
        yP1 = controlY + maxDistance * sin(angleMid)


        // The reference corner is b1 for state 2, b2 for 3, b3 for 4 and b4 for every other state,
        // including 1.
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
            xP1 = controlX - maxDistance * cos(angleMid)
            yP1 = controlY - maxDistance * sin(angleMid)
        }

        // t runs 0.1 to 0.9, so nine inner points are added; with the two end points the caller
        // adds, each arc has eleven vertices. Point.fromLngLat(yt, xt) turns the x=latitude,
        // y=longitude pair back into longitude-first order.
        for (i in 1 until 10) {
            val t = i / 10.0
            val xt = calculateBezierPointX(p0.latitude(), xP1, p2.latitude(), t)
            val yt = calculateBezierPointY(p0.longitude(), yP1, p2.longitude(), t)
            tempPoints.add(Point.fromLngLat(yt, xt))


        }

    }

    /**
     * Plain Euclidean distance in degrees, returned as Float; for example (0,0) to (3,4) gives 5.
     * It is used only to compare distances inside generateArcPoints.
     */
    private fun getDistance(x0: Double, y0: Double, x1: Double, y1: Double): Float {
        return sqrt(((x0 - x1)*(x0 - x1) + (y0 - y1)*(y0 - y1)).toDouble()).toFloat()
    }

    /**
     * Returns the airports whose lat_lon_mark equals any key from MapUtil.getLatLonStrs(lat, lng).
     * With isDraw true it skips airports already flagged isDraw and sets the flag; with false it
     * returns every match, which is what doJudgeArea needs to test the tap.
     */
    private fun getNearbyAirports(lat: Double, lng: Double, isDraw: Boolean): MutableList<ForbidAreaBean.AirportBean> {
        val airportBeans: MutableList<ForbidAreaBean.AirportBean> = mutableListOf()
        val strings = MapUtil.getLatLonStrs(lat, lng)
        for (i in MapUtil.airportsForbid.indices) {
            for (j in strings.indices) {
                if (isDraw) {
                    if (MapUtil.airportsForbid[i].lat_lon_mark == strings[j]&&!MapUtil.airportsForbid[i].isDraw) {
                        airportBeans.add(MapUtil.airportsForbid[i])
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
        // The old marker is deleted and the field cleared, so each call creates a new
        // non-draggable annotation anchored at its bottom edge.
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
            val bmp: Bitmap =
                    Utils.drawableToBitamp(ContextCompat.getDrawable(context, R.drawable.ic_mark_fly_area))
            markerForbid = pointAnnotationManager.create(options.withIconImage(bmp))
        }
    }

    // Judges whether a point lies inside the forbidden or limited flight areas of nearby airports
    // and shows the matching tip.
    private fun doJudgeArea(point: Point) {
        // Tests the point against the no-fly outline and the height-limit outline of every nearby
        // airport, then sends one 3000 ms tip through the drone events.
        val airportBeans = getNearbyAirports(point.latitude(), point.longitude(), false)
        val i = airportBeans.size
        var forbidHited = false
        var limitHited = false
        // 120 is the height put into the limit tip when no custom limit area supplies one.
        var limitHeight = 120
        for (j in 0 until i) {
            val polygonCoordinateList = ArrayList<Point>()
            polygonCoordinateList.clear()
            // Without custom points the outline uses the same corner order as drawArea but with
            // straight edges and no arcs, so the test area differs slightly from the drawn curves.
            if (airportBeans[j].forbid_area != null && !airportBeans[j].forbid_area.points.isEmpty()) {
                for (p in airportBeans[j].forbid_area.points!!) {
                    val pointLonLat = p!!.split(",")
                    val point1 = Point.fromLngLat(java.lang.Double.valueOf(pointLonLat[1]), java.lang.Double.valueOf(pointLonLat[0]))
                    polygonCoordinateList.add(point1)
                }
            } else {
                val a1ptArray = airportBeans[j].a1!!.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                val a1Point = Point.fromLngLat(java.lang.Double.valueOf(a1ptArray[1]), java.lang.Double.valueOf(a1ptArray[0]))
                polygonCoordinateList.add(a1Point)
                val a2ptArray = airportBeans[j].a2!!.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                val a2Point = Point.fromLngLat(java.lang.Double.valueOf(a2ptArray[1]), java.lang.Double.valueOf(a2ptArray[0]))
                polygonCoordinateList.add(a2Point)
                val c2ptArray = airportBeans[j].c2!!.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                val c2Point = Point.fromLngLat(java.lang.Double.valueOf(c2ptArray[1]), java.lang.Double.valueOf(c2ptArray[0]))
                polygonCoordinateList.add(c2Point)
                val b2ptArray = airportBeans[j].b2!!.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                val b2Point = Point.fromLngLat(java.lang.Double.valueOf(b2ptArray[1]), java.lang.Double.valueOf(b2ptArray[0]))
                polygonCoordinateList.add(b2Point)
                val b3ptArray = airportBeans[j].b3!!.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                val b3Point = Point.fromLngLat(java.lang.Double.valueOf(b3ptArray[1]), java.lang.Double.valueOf(b3ptArray[0]))
                polygonCoordinateList.add(b3Point)
                val c3ptArray = airportBeans[j].c3!!.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                val c3Point = Point.fromLngLat(java.lang.Double.valueOf(c3ptArray[1]), java.lang.Double.valueOf(c3ptArray[0]))
                polygonCoordinateList.add(c3Point)
                val a3ptArray = airportBeans[j].a3!!.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                val A3Point = Point.fromLngLat(java.lang.Double.valueOf(a3ptArray[1]), java.lang.Double.valueOf(a3ptArray[0]))
                polygonCoordinateList.add(A3Point)
                val a4ptArray = airportBeans[j].a4!!.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                val a4Point = Point.fromLngLat(java.lang.Double.valueOf(a4ptArray[1]), java.lang.Double.valueOf(a4ptArray[0]))
                polygonCoordinateList.add(a4Point)
                val c4ptArray = airportBeans[j].c4!!.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                val c4Point = Point.fromLngLat(java.lang.Double.valueOf(c4ptArray[1]), java.lang.Double.valueOf(c4ptArray[0]))
                polygonCoordinateList.add(c4Point)
                val b4ptArray = airportBeans[j].b4!!.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                val b4Point = Point.fromLngLat(java.lang.Double.valueOf(b4ptArray[1]), java.lang.Double.valueOf(b4ptArray[0]))
                polygonCoordinateList.add(b4Point)
                val b1ptArray = airportBeans[j].b1!!.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                val b1Point = Point.fromLngLat(java.lang.Double.valueOf(b1ptArray[1]), java.lang.Double.valueOf(b1ptArray[0]))
                polygonCoordinateList.add(b1Point)
                val c1ptArray = airportBeans[j].c1!!.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                val c1Point = Point.fromLngLat(java.lang.Double.valueOf(c1ptArray[1]), java.lang.Double.valueOf(c1ptArray[0]))
                polygonCoordinateList.add(c1Point)
            }

            // Same heading as in drawArea, from a1 to a4, so the tested rectangle matches the
            // drawn one.
            val rotation = MapUtil.getAngleForCoordinate(
                Point.fromLngLat(java.lang.Double.valueOf(airportBeans[j].a1!!.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1]), java.lang.Double.valueOf(airportBeans[j].a1!!.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0])),
                Point.fromLngLat(java.lang.Double.valueOf(airportBeans[j].a4!!.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1]), java.lang.Double.valueOf(airportBeans[j].a4!!.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0]))
            )
            // This is atan(ver/hor) divided by PI, so multiplying by 180 gives degrees. For
            // example, if both distances are equal, atan(1) = PI/4, so hudu = 0.25 and cornerAngle = 45.
            val hudu = atan(Ver_dis_To_Runcenter / Hor_dis_To_Runcenter) / PI
            val cornerAngle = (180 * hudu)
            val limitPolygonCoordinateList = ArrayList<Point>()
            val centerPointArray = airportBeans[j].centerCoordinate!!.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            val centerPoint = Point.fromLngLat(java.lang.Double.valueOf(centerPointArray[1]), java.lang.Double.valueOf(centerPointArray[0]))
            // With no custom limit area, four points are placed around the centre at heading ±cornerAngle
            // and heading+180 ±cornerAngle. Their order walks the rectangle's perimeter, and the default
            // height of 120 is kept.
            if (airportBeans[j].limit_area == null || airportBeans[j].limit_area.points.isEmpty()) {
                limitPolygonCoordinateList.add(getLimitFlyPointForAirportRunDic(rotation - cornerAngle, centerPoint))
                limitPolygonCoordinateList.add(getLimitFlyPointForAirportRunDic(rotation + cornerAngle, centerPoint))
                limitPolygonCoordinateList.add(getLimitFlyPointForAirportRunDic(rotation + 180 - cornerAngle, centerPoint))
                limitPolygonCoordinateList.add(getLimitFlyPointForAirportRunDic(rotation + 180 + cornerAngle, centerPoint))
            } else {
                val limitArea = airportBeans[j].limit_area
                val limitPoints = limitArea!!.points ?: arrayListOf()
                // The height text goes through Double before Int, so "120.5" becomes 120; text
                // that is not a number throws NumberFormatException.
                limitHeight = limitArea.height.toDouble().toInt()
                for (limitPosition in limitPoints) {
                    val pointLonLat = limitPosition!!.split(",")
                    val point1 = Point.fromLngLat(java.lang.Double.valueOf(pointLonLat[1]), java.lang.Double.valueOf(pointLonLat[0]))
                    limitPolygonCoordinateList.add(point1)
                }
            }
            // forbidHited and limitHited only ever turn true, so one hit among the nearby airports
            // is enough.
            if (MapUtil.isPolygonContains(polygonCoordinateList, point)) {
                forbidHited = true
            }
            if (MapUtil.isPolygonContains(limitPolygonCoordinateList, point)) {
                limitHited = true
            }
        }
        // A no-fly hit, with or without a limit hit, shows the no-fly tip; only a limit hit alone
        // shows the height tip formatted with limitHeight.
        if (forbidHited && limitHited) {
            drone.events.notifyDroneEvent(
                AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_TIPS,
                NotifyBean(getString(R.string.tw_forbid_area_tip), AnimMessage.SUGGEST_TYPE, 3000)
            )
        } else if (forbidHited) {
            drone.events.notifyDroneEvent(
                AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_TIPS,
                NotifyBean(getString(R.string.tw_forbid_area_tip), AnimMessage.SUGGEST_TYPE, 3000)
            )

        } else if (limitHited) {
            val strLimitAreaCustomTip = getString(R.string.strLimitAreaCustomTip)
            drone.events.notifyDroneEvent(
                AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_TIPS,
                NotifyBean(String.format(strLimitAreaCustomTip, limitHeight),
                    AnimMessage.SUGGEST_TYPE, 3000)
            )
        }
    }

    /**
     * 创建无飞图形
     */
    private fun drawNoFlyZone(
        points: MutableList<Point>,
        areaNumber: String,
        isUnbindArea: Boolean
    ) {
        // The points form one outer ring. A lifted zone gets the lifted fill and a blue outline;
        // otherwise the red fill is used and no outline is set.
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
        // Registered as type 2 with flag false, the values airReconnect reads to pick the red fill
        // when it restores colors.
        airportPolygonAnnotationList.add(bean) //添加到集合
    }

    /**
     * Reuses the tempPoints field as the single ring and deletes the previous test zone first, so
     * only one test zone is on the map at a time.
     */
    private fun drawNoFlyTestZone(points: MutableList<Point>) {
        tempPoints.clear()
        tempPoints.add(points)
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
            // Only lifted limit zones get an outline; the plain grey zone has none.
            annotation.setFillOutlineColorInt(ContextCompat.getColor(context, R.color.color_26A3FD))
        }
        // 添加到列表中
        val bean = AirportAnnotationInfoBean(annotation, areaNumber, 3, true)
        // Registered as type 3, the value airReconnect maps back to the grey fill.
        airportPolygonAnnotationList.add(bean) //添加到集合
    }

    /**
    机场跑道方向
     */
    private fun getLimitFlyPointForAirportRunDic(angle: Double, centerCoordinate : Point): Point {
        // Moves the centre along the bearing angle by sqrt(10000² + 20000²) ≈ 22360.68 using
        // MapUtil.moveLocation, the corner distance of the default height-limit rectangle.
        return MapUtil.moveLocation(
            centerCoordinate,
            sqrt(
                Ver_dis_To_Runcenter * Ver_dis_To_Runcenter +
                        Hor_dis_To_Runcenter * Hor_dis_To_Runcenter
            ),
            angle
        )
    }

    /**
     * Sends the current zoom and the latitude of the centre, since the ground scale of a zoom
     * level depends on latitude.
     */
    fun updateSizeBar() {
        val cameraState = mapboxMap!!.cameraState
        val zoom = cameraState.zoom
        val latitude = cameraState.center.latitude()

        mCameraListener.updateSizeBar(zoom, latitude)
    }

    private fun checkForWaypointMarkerMoving(source: AirMarkerSource, marker: PointAnnotation, isMoving: Boolean) {
        // Only spatial mission items follow the dragged marker: the new point is written into the
        // item and the whole mission path is redrawn.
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

    /**
     * Only the centre is set, so zoom, bearing and pitch stay as they are during the 500 ms
     * flight.
     */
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
        // Undoes every registration from initWidget and drops pending touch and custom-return
        // callbacks before MapUtil.resetData and super.onDestroy.
        pointAnnotationManager.removeDragListener(onAnnotationDragListener)
        pointAnnotationManager.removeClickListener(onAnnotationClickListener)
        gesturesPlugin.removeOnMoveListener(onMapMoveListener)
        gesturesPlugin.removeOnRotateListener(onRotateListener)
        gesturesPlugin.removeOnMapClickListener(onMapClickListener)
        gesturesPlugin.removeOnMapLongClickListener(onMapLongClickListener)
        gesturesPlugin.removeOnScaleListener(onScaleListener)
        mapboxMap!!.removeOnCameraChangeListener(onCameraChangeListener)
        touchHandle.removeCallbacks(touchRunnable)
        updateCustomizeReturnHandler.removeCallbacksAndMessages(null)
        MapUtil.resetData()
        super.onDestroy()
    }

    private fun clickMapSurround(coord: Point) {
        cancelSurround()
        addMarkersToMap(coord)
    }

    /**
     * Stores the point, places a fixed "Focus" marker and adds an info window whose two buttons
     * post codes 14 and 15 to myHandler.
     */
    private fun addMarkersToMap(coord: Point) {
        surroundPoint = coord
        val pointAnnotationOptions = PointAnnotationOptions()
            .withPoint(coord)
            .withIconAnchor(IconAnchor.BOTTOM)
            .withDraggable(false)
        val bitmap = MarkerWithText.getMarkerWithTextAndDetail(
            R.drawable.ic_wp_map,
            "Focus", "", context
        )
        pointAnnotationOptions.withIconImage(bitmap!!)
        surroundMarker = pointAnnotationManager.create(pointAnnotationOptions)
        val options = MapboxUtils().getViewAnnotationOptions(coord, surroundMarker)
        val resource = R.layout.view_infowindow

        val view = viewAnnotationManager.addViewAnnotation(resource, options)

        val binding = ViewInfowindowBinding.bind(view)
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

    /**
     * Does nothing until a surround point exists. It moves or creates the marker, then creates a
     * circle of airRadius meters around the point and stores it in surroundAnnotation.
     */
    fun showSurroundCircle(airRadius: Double) {
        surroundPoint?.let {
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
     * Each part is deleted only if present and then set to null, so calling this twice is
     * harmless.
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
        // A point with a latitude or longitude of exactly 0.0 is ignored.
        if (point.latitude() ==0.0 || point.longitude() ==0.0){
            return
        }
        alternatePoint = point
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

        // The info window is moved if it exists; otherwise it is created with buttons that post 16
        // (dismiss) and 17 (save) to myHandler.
        alternateViewAnnotation?.let {
            val options = ViewAnnotationOptions.Builder().geometry(point).build()
            viewAnnotationManager.updateViewAnnotation(it,options)
        }?:let {
            val options = MapboxUtils().getViewAnnotationOptions(point, alternateMarkerTemp)
            val resource = R.layout.alternate_infowindow

            val view = viewAnnotationManager.addViewAnnotation(resource, options)

            val binding = AlternateInfowindowBinding.bind(view)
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

    /**
     * 添加临时禁飞区
     */
    internal fun addTemporaryNoFlyToMap(point: Point, words: String) {

        // A point with a latitude or longitude of 0.0 is ignored.
        if (point.latitude() != 0.0 && point.longitude() != 0.0) {
            temporaryNoFlyPoint = point
            if (temporaryNoFlyMarkerTemp == null) {
                val pointAnnotationManager = pointAnnotationManager
                val pointAnnotationOptions =
                    PointAnnotationOptions().withPoint(point).withIconAnchor(IconAnchor.BOTTOM)
                        .withDraggable(true)
                val drawable = ContextCompat.getDrawable(context, R.drawable.ic_mark_fly_area)
                val planeBitmap = Utils.drawableToBitamp(drawable)
                pointAnnotationOptions.withIconImage(planeBitmap)
                temporaryNoFlyMarkerTemp = pointAnnotationManager.create(pointAnnotationOptions)
            } else {
                temporaryNoFlyMarkerTemp!!.setPoint(point)
                pointAnnotationManager.update(temporaryNoFlyMarkerTemp!!)
            }

            // words is written only when the window is first created; an existing window is moved
            // but keeps its text. Map clicks clear the window first, so each tap shows fresh text.
            if (temporaryNoFlyViewAnnotation != null) {
                viewAnnotationManager.updateViewAnnotation(
                    temporaryNoFlyViewAnnotation!!,
                    ViewAnnotationOptions.Builder().geometry(point as Geometry).build()
                )
            } else {
                val view =
                    viewAnnotationManager.addViewAnnotation(
                        R.layout.infowindow_tempory_no_fly,
                        MapboxUtils().getViewAnnotationOptions(point, temporaryNoFlyMarkerTemp)
                    )

                val binding = InfowindowTemporyNoFlyBinding.bind(view)
                binding.addr.setText(words)
                temporaryNoFlyViewAnnotation = view
            }

        }
    }

    //显示临时禁飞区
    private fun addTemporaryUnNoFlyToMap(point: Point, words: String) {
        // Same marker and window fields as addTemporaryNoFlyToMap, but non-draggable and with the
        // lift layout, so this replaces any temporary no-fly window.
        if (point.latitude() != 0.0 && point.longitude() != 0.0) {
            if (temporaryNoFlyMarkerTemp == null) {
                val pointAnnotationManager = pointAnnotationManager
                val pointAnnotationOptions =
                    PointAnnotationOptions().withPoint(point).withIconAnchor(IconAnchor.BOTTOM)
                        .withDraggable(false)
                val drawable = ContextCompat.getDrawable(context, R.drawable.ic_mark_fly_area)
                val planeBitmap = Utils.drawableToBitamp(drawable)
                pointAnnotationOptions.withIconImage(planeBitmap)
                temporaryNoFlyMarkerTemp = pointAnnotationManager.create(pointAnnotationOptions)
            } else {
                temporaryNoFlyMarkerTemp!!.setPoint(point)
                pointAnnotationManager.update(temporaryNoFlyMarkerTemp!!)
            }

            if (temporaryNoFlyViewAnnotation != null) {
                viewAnnotationManager.updateViewAnnotation(
                    temporaryNoFlyViewAnnotation!!,
                    ViewAnnotationOptions.Builder().geometry(point as Geometry).build()
                )
            } else {
                val view = viewAnnotationManager.addViewAnnotation(
                    R.layout.infowindow_tempory_un_no_fly,
                    MapboxUtils().getViewAnnotationOptions(point, temporaryNoFlyMarkerTemp!!)
                )
                val binding = InfowindowTemporyUnNoFlyBinding.bind(view)
                binding.addr.setText(words)
                temporaryNoFlyViewAnnotation = view
            }

        }
    }

    /**
     * Runs at the start of every marker click, map click and long press, so a temporary window
     * lasts only until the next touch.
     */
    private fun cancelTemporaryNoFlyTemp() {
        if (temporaryNoFlyMarkerTemp != null) {
            pointAnnotationManager.delete(temporaryNoFlyMarkerTemp!!)
            temporaryNoFlyMarkerTemp = null
        }
        if (temporaryNoFlyViewAnnotation != null) {
            viewAnnotationManager.removeViewAnnotation(temporaryNoFlyViewAnnotation!!)
            temporaryNoFlyViewAnnotation = null
        }
    }

    /**
     * Deletes only the confirmed alternate marker; the pending marker and its window are left to
     * cancelAlternateTemp.
     */
    fun cancelAlternate() {
        if (alternateMarker != null) {
            pointAnnotationManager.delete(alternateMarker!!)
            alternateMarker = null
        }
    }

    /**
     * Deletes the pending alternate marker and its info window, leaving the confirmed marker in
     * place.
     */
    fun cancelAlternateTemp() {
        if (alternateMarkerTemp != null) {
            pointAnnotationManager.delete(alternateMarkerTemp!!)
            alternateMarkerTemp = null
        }
        if (alternateViewAnnotation != null) {
            viewAnnotationManager.removeViewAnnotation(alternateViewAnnotation!!)
            alternateViewAnnotation = null
        }
    }

    /**
     * The marker created here is not added to alternateMarkers, so cleanAlternateLandingMarkers
     * does not delete it; cancelAlternate does.
     */
    private fun showAlternatePointOld(point: Point) {
        if (point.latitude() != 0.0 && point.longitude() != 0.0) {
            alternatePoint = point
            if (alternateMarker == null) {
                val pointAnnotationManager = pointAnnotationManager
                val pointAnnotationOptions =
                    PointAnnotationOptions().withPoint(point).withIconAnchor(IconAnchor.BOTTOM)
                        .withDraggable(true)
                val drawable = ContextCompat.getDrawable(context, R.drawable.icon_alternate_pop)
                val planeBitmap = Utils.drawableToBitamp(drawable)
                pointAnnotationOptions.withIconImage(planeBitmap)
                alternateMarker = pointAnnotationManager.create(pointAnnotationOptions)
            } else {
                alternateMarker!!.setPoint(point)
                pointAnnotationManager.update(alternateMarker!!)
            }
        }
    }

    /**
     * 显示已经保存的备降点
     */
    fun showAlternatePoint(alternatePoint: AlternatePoint){
        // Points with a latitude or longitude of 0.0 are not shown. A newly created marker is
        // added to alternateMarkers, while an existing one is only moved.
        val point = Point.fromLngLat(
            alternatePoint.alternate_lon,
            alternatePoint.alternate_lat
        )

        if (point.latitude() != 0.0 && point.longitude() != 0.0) {
            if (alternateMarker == null) {
                val pointAnnotationManager = pointAnnotationManager
                val pointAnnotationOptions =
                    PointAnnotationOptions().withPoint(point).withIconAnchor(IconAnchor.BOTTOM)
                        .withDraggable(true)
                val drawable = ContextCompat.getDrawable(context, R.drawable.icon_alternate_pop)
                val planeBitmap = Utils.drawableToBitamp(drawable)
                pointAnnotationOptions.withIconImage(planeBitmap)
                alternateMarker = pointAnnotationManager.create(pointAnnotationOptions)
                alternateMarkers.add(alternateMarker!!)
            } else {
                alternateMarker!!.setPoint(point)
                pointAnnotationManager.update(alternateMarker!!)
            }
        }
    }

    /**
     * 保存备降点到本地数据库
     */
    private fun insetAlternatePoint(lat: Double, ln: Double) {

        // Batch numbering: while the update flag is clear, the batch becomes the last stored batch
        // + 1, or 0 when the table is empty; for example a last batch of 4 gives 5. The flag is
        // then set, so later inserts reuse that batch until it is cleared.
        val alternatePointLists = getAlternatePointLists()

        val alternatePoint = AlternatePoint()
        alternatePoint.alternate_lat = lat
        alternatePoint.alternate_lon = ln
        alternatePoint.alternate_time = StringUtils.getDate()

        if (!DataHolder.getInstance().isAlternateBatchUpdate()) {
            if (alternatePointLists.isEmpty()) {
                DataHolder.getInstance().setAlternateBatch(0)
            } else {
                DataHolder.getInstance()
                    .setAlternateBatch(alternatePointLists[alternatePointLists.size - 1].alternate_batch + 1)
            }
        }
        alternatePoint.alternate_batch = DataHolder.getInstance().getAlternateBatch()
        alternatePoint.alternate_title = ""

        app.getDao().insetAlternatePoint(alternatePoint)

        DataHolder.getInstance().setAlternateBatchUpdate(true)
    }

    private fun getAlternatePointLists(): List<AlternatePoint> {
        // Each call opens a writable database through a new DBHelper and returns every stored
        // alternate point in cursor order.
        val database = DBHelper(context).writableDatabase
        val list = mutableListOf<AlternatePoint>()

        return app.getDao()
            .getAlternatePointLists(app.getDao().getAlternatePointCursor(database))
    }

    private fun getLastAlternatePoint(): AlternatePoint? {
        val database = DBHelper(context).writableDatabase
        val list = mutableListOf<AlternatePoint>()

        val alternatePointLists = app.getDao()
            .getAlternatePointLists(app.getDao().getAlternatePointCursor(database))
        // Returns the last row in cursor order, or null when no alternate point is stored.
        return if (alternatePointLists.isNotEmpty()) alternatePointLists[alternatePointLists.size - 1] else null
    }

    //更新修改后的点的位置
    private fun updateAlternatePoint(pointAnnotation: PointAnnotation){

        if (!TextUtils.isEmpty(pointAnnotation.textField)) {
            if (pointAnnotation.textField!!.contains("alternate_id:")) {
                // For a textField of "alternate_id:7", splitting on ':' gives "7" and the id 7; a
                // part that is not a number throws NumberFormatException.
                val alternate_id = (pointAnnotation.textField!!.split(":".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                    .get(1)).toInt()
                val database = DBHelper(context).writableDatabase
                val list = app.getDao()
                    .getAlternatePointListsById(app.getDao()
                        .getAlternatePointCursorById(database, alternate_id))
                // Only an existing row is updated. Its time and batch are copied over so only the
                // coordinates change.
                if (list.size > 0) {
                    val alternatePoint1 = AlternatePoint()
                    alternatePoint1.alternate_id = (alternate_id)
                    alternatePoint1.alternate_lat = (pointAnnotation.point.latitude())
                    alternatePoint1.alternate_lon = (pointAnnotation.point.longitude())
                    alternatePoint1.alternate_time = (list[0].alternate_time)
                    alternatePoint1.alternate_batch = (list[0].alternate_batch)
                    app.getDao().updateAlternatePoint(alternatePoint1)
                }
            }
        }
    }

    fun cleanAlternateLandingMarkers(){
        for (marker in alternateMarkers){
            pointAnnotationManager.delete(marker)
        }
        // alternateMarker is cleared only if it was one of the listed markers, because the list
        // deletion has already removed it from the map.
        alternateMarker?.let { if (alternateMarkers.contains(it)) alternateMarker = null }
        alternateMarkers.clear()
    }

    //显示备降
    fun showAlternateLandingMarkers(alternatePointPlanning: AlternatePointPlanning) {

        // Existing markers are cleared first, so each call shows exactly the planning's points.
        // Points with a latitude or longitude of 0.0 are skipped.
        cleanAlternateLandingMarkers()

        val alternatePoints = alternatePointPlanning.alternatePoints
        if (alternatePoints != null) {
            for (i in alternatePoints.indices) {

                val point = Point.fromLngLat(
                    alternatePoints[i].alternate_lon,
                    alternatePoints[i].alternate_lat
                )

                if (point.latitude() != 0.0 && point.longitude() != 0.0) {
                    // A marker is created for each point after the first. For the first point an
                    // existing marker is moved instead, if there is one.
                    if (alternateMarker == null || i > 0) {
                        val pointAnnotationManager = pointAnnotationManager
                        val pointAnnotationOptions =
                            PointAnnotationOptions().withPoint(point)
                                .withIconAnchor(IconAnchor.BOTTOM)
                                .withDraggable(true)
                        val drawable =
                            ContextCompat.getDrawable(context, R.drawable.icon_alternate_pop)
                        val planeBitmap = Utils.drawableToBitamp(drawable)
                        pointAnnotationOptions.withIconImage(planeBitmap)
                        alternateMarker = pointAnnotationManager.create(pointAnnotationOptions)

                        alternateMarkers.add(alternateMarker!!)
                    } else {
                        alternateMarker!!.setPoint(point)
                        pointAnnotationManager.update(alternateMarker!!)
                    }
                }
            }
        }


    }

    override fun initPresenter(): BasePresenter? {
        // No presenter is used by this fragment.
        return null
    }

    override fun isMissionDraggable(): Boolean {
        return true
    }

    private fun showAlternatePointDialog() {
        // Casts context to Activity, so the host must be an Activity.
        alternatePointDialog = AlternatePointDialog(context!!)
        alternatePointDialog!!.show(context as Activity)
    }

    /**
     * Deletes the confirmed return marker and its info window.
     */
    fun cancelCustomizeReturn() {
        if (customizeReturnMarker != null) {
            pointAnnotationManager!!.delete(customizeReturnMarker!!)
            customizeReturnMarker = null
        }
        if (customizeReturnMakerViewAnnotation != null) {
            viewAnnotationManager!!.removeViewAnnotation(customizeReturnMakerViewAnnotation!!)
            customizeReturnMakerViewAnnotation = null

        }
    }

    /**
     * Deletes the pending return marker and its tip window, which cancels a long-press selection.
     */
    fun cancelCustomizeReturnTemp() {
        if (customizeReturnMarkerTemp != null) {
            pointAnnotationManager!!.delete(customizeReturnMarkerTemp!!)
            customizeReturnMarkerTemp = null
        }

        if (customizeReturnTipViewAnnotation != null) {
            viewAnnotationManager!!.removeViewAnnotation(customizeReturnTipViewAnnotation!!)
            customizeReturnTipViewAnnotation = null
        }

    }

    /**
     * Both markers are removed, then the confirmed marker is recreated at longitude 0, latitude 0;
     * updateCustomizeReturnMarker later moves it to real coordinates.
     */
    fun setCustomizeReturnPoint() {
        cancelCustomizeReturn()
        cancelCustomizeReturnTemp()
        val point = Point.fromLngLat(0.0, 0.0)
        showCustomizeReturnPoint(point)

    }

    /**
     * Only return type 2 shows the given point; any other type shows the marker at (0,0).
     */
    private fun setCustomizeReturnToMap(point: Point) {
        LogX.e("更新自定义返航点： returnType: " + drone.airBaseParameters.getReturnType())
        if (drone.airBaseParameters.getReturnType() == 2) {
            LogX.e("更新自定义返航点： lat: " + point.latitude() + "  lon: " + point.longitude())
            showCustomizeReturnPoint(point)
        } else {
            val point = Point.fromLngLat(0.0, 0.0)
            showCustomizeReturnPoint(point)
        }
    }

    private fun addCustomizeReturnToMap(point: Point) {
        // A point with a latitude or longitude of 0.0 is ignored. Otherwise it is stored as
        // customizeReturnPoint, which message 19 later saves.
        if (point.latitude() != 0.0 && point.longitude() != 0.0) {
            customizeReturnPoint = point
            if (customizeReturnMarkerTemp == null) {
                customizeReturnMarkerTemp =
                    pointAnnotationManager!!.create(
                        PointAnnotationOptions()
                            .withPoint(point)
                            .withIconAnchor(IconAnchor.BOTTOM)
                            .withDraggable(false)
                            .withIconImage(
                                Utils.drawableToBitamp(
                                    ContextCompat.getDrawable(
                                        context!!,
                                        R.drawable.icon_alternate_pop
                                    )
                                )
                            )
                    )
            } else {
                customizeReturnMarkerTemp?.setPoint(point)
                pointAnnotationManager!!.update(customizeReturnMarkerTemp!!)
            }

            if (customizeReturnTipViewAnnotation != null) {
                viewAnnotationManager!!.updateViewAnnotation(
                    customizeReturnTipViewAnnotation!!,
                    ViewAnnotationOptions.Builder().geometry(point).build()
                )

            } else {

                // The tip window is created once, with buttons that post 18 (cancel) and 19 (save)
                // to myHandler.
                customizeReturnTipViewAnnotation =
                    viewAnnotationManager!!.addViewAnnotation(
                        R.layout.customize_return_tip_infowindow,
                        MapboxUtils().getViewAnnotationOptions(
                            point,
                            customizeReturnMarkerTemp
                        )
                    )

                val customizeReturnTipInfowindowBinding = CustomizeReturnTipInfowindowBinding.bind(
                    customizeReturnTipViewAnnotation!!
                )
                customizeReturnTipInfowindowBinding.navigationLL.setOnClickListener(View.OnClickListener {
                    val message = Message()
                    message.what = 18 // 取消

                    myHandler.sendMessage(message)
                })

                customizeReturnTipInfowindowBinding.callLL.setOnClickListener(View.OnClickListener {

                    val message = Message()
                    message.what = 19  // 设置

                    myHandler.sendMessage(message)
                })

            }

        }

    }

    fun updateCustomizeReturnMarker(lat: Double, lon:Double){
        customizeReturnLat = lat
        customizeReturnLon = lon
        // Posting with zero delay moves the update onto the main looper. Each call posts its own
        // runnable, but they all read the latest fields.
        updateCustomizeReturnHandler.postDelayed(updateCustomizeReturnRunnable, 0)
    }

    /**
     * Moves or creates the confirmed return marker, then moves or creates its info window, whose
     * close button posts 20 to myHandler.
     */
    private fun showCustomizeReturnPoint(point: Point) {
        if (customizeReturnMarker == null) {
            customizeReturnMarker =
                pointAnnotationManager!!.create(
                    PointAnnotationOptions()
                        .withPoint(point)
                        .withIconAnchor(IconAnchor.BOTTOM)
                        .withDraggable(false)
                        .withIconImage(
                            Utils.drawableToBitamp(
                                ContextCompat.getDrawable(
                                    context!!,
                                    R.drawable.icon_alternate_pop
                                )
                            )
                        )
                )
        } else {
            customizeReturnMarker?.setPoint(point)
            pointAnnotationManager!!.update(customizeReturnMarker!!)
        }


        LogX.e("自定义返航点： infowindow: isnull?: ${customizeReturnMakerViewAnnotation == null}")
        if (customizeReturnMakerViewAnnotation != null) {
            viewAnnotationManager!!.updateViewAnnotation(
                customizeReturnMakerViewAnnotation!!,
                ViewAnnotationOptions.Builder().geometry(point).build()
            )

        } else {
            customizeReturnMakerViewAnnotation =
                viewAnnotationManager!!.addViewAnnotation(
                    R.layout.customize_return_maker_infowindow,
                    MapboxUtils().getViewAnnotationOptions(
                        point,
                        customizeReturnMarker,
                        60.0
                    )
                )
            val customizeReturnMakerInfowindowBinding = CustomizeReturnMakerInfowindowBinding.bind(
                customizeReturnMakerViewAnnotation!!
            )
            customizeReturnMakerInfowindowBinding.btnClose.setOnClickListener(View.OnClickListener {
                val message = Message()
                message.what = 20 // 取消

                myHandler.sendMessage(message)
            })
        }
    }

    // Quadratic Bezier coordinate at parameter t
    private fun calculateBezierPointX(start: Double, control: Double, end: Double, t: Double): Double {
        // Example: start 0, control 1, end 0 at t = 0.5 gives 0.25·0 + 2·0.5·0.5·1 + 0.25·0 = 0.5.
        // At t = 0 the result is start and at t = 1 it is end.
        return (1 - t) * (1 - t) * start + 2 * t * (1 - t) * control + t * t * end
    }

    private fun calculateBezierPointY(start: Double, control: Double, end: Double, t: Double): Double {
        // Same formula as calculateBezierPointX, applied here to the longitude coordinates.
        return (1 - t) * (1 - t) * start + 2 * t * (1 - t) * control + t * t * end
    }

    /**
     * Inner main-looper handler for the info-window buttons. It holds the activity weakly and
     * drops a message once the activity has been collected; being inner, it works on the
     * fragment's fields directly.
     */
    inner class MyHandler(activity: Activity) :

        Handler(Looper.getMainLooper()) {
        var mActivityReference: WeakReference<Activity> = WeakReference(activity)
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (mActivityReference.get() == null) {
                return
            }
            when(msg.what) {
                // 14 leaves surround map-point mode and removes the surround marker, window and
                // circle.
                14 -> {
                    Log.e("map", "14")
                    FuntionModes.isSurroundModeMapPoint = false
                    cancelSurround()

                }
                15 -> {
                    Log.e("map", "15")
                    FuntionModes.isSurroundModeMapPoint = false
                    cancelSurround()
                    // surroundPoint keeps its value after cancelSurround, and addMarkersToMap set
                    // it before this button existed, so the !! holds here.
                    mCameraListener.setSurroundPoint(surroundPoint!!.latitude(),surroundPoint!!.longitude())

                }
                // 16 discards the pending alternate marker and its window.
                16 -> {
                    Log.e("map", "16")
                    cancelAlternateTemp()

                }
                17 -> {
                    Log.e("map", "17")
                    // 17 replaces the confirmed marker: the old confirmed and pending markers are
                    // removed, the point is saved, and a confirmed marker is drawn at it.
                    cancelAlternate()
                    cancelAlternateTemp()
                    // Both keys are written, and the point kept in the alternate-landing list,
                    // before the marker is redrawn, so the saved value and the shown point agree.
                    alternatePoint?.let {
                        PreferencesUtils.getInstance().putString("ALTERNATE_LAT", alternatePoint!!.latitude().toString())
                            .putString("ALTERNATE_LNG", alternatePoint!!.longitude().toString())
                        insetAlternatePoint(it.latitude(), it.longitude())
                        showAlternatePointOld(alternatePoint!!)

                    }
                }
                // 18 discards the pending return marker and its tip.
                18 -> {

                    cancelCustomizeReturnTemp()


                }
                19 -> {

                    // 19 saves the pending point as the custom return coordinates in preferences,
                    // the same keys initWidget reads, and then tells the host.
                    PreferencesUtils.getInstance().putString("CUSTOMIZE_RETURN_LAT", customizeReturnPoint!!.latitude().toString())
                        .putString("CUSTOMIZE_RETURN_LNG", customizeReturnPoint!!.longitude().toString())
                    mCameraListener.setCustomizeReturn()
                }
                20 -> {
                    // 20 leaves the removal to the host through cancelCustomizeReturn on the
                    // listener; the map markers are not touched here.
                    mCameraListener.cancelCustomizeReturn()

                }


            }
        }

    }
}
