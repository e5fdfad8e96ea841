package com.alretra.drone.alretraDrone.view.airmap

import android.os.Handler
import android.os.Looper
import com.ralbeNia.bean.ForbidAreaBean
import com.ralbeNia.spatialInfo.DrawMainlandForbidArea
import com.ralbeNia.spatialInfo.DrawTWForbidArea
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.R
import com.alretra.drone.activities.bean.AirportAnnotationInfoBean
import com.alretra.drone.activities.bean.CircleAnnotationInfoBean
import com.alretra.drone.activities.bean.NoFlyApplyRecordBean
import com.alretra.drone.activities.bean.PolygonAnnotationInfoBean
import com.alretra.drone.alretraDrone.bean.FuntionModes
import com.alretra.drone.alretraDrone.bean.NotifyBean
import com.alretra.drone.alretraDrone.myinterface.OnMapInteraction
import com.alretra.drone.alretraDrone.variables.mission.AirMissionItem
import com.alretra.drone.utils.Utils
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDroneInterfaces
import com.mapbox.android.gestures.MoveGestureDetector
import com.mapbox.android.gestures.RotateGestureDetector
import com.mapbox.android.gestures.StandardScaleGestureDetector
import com.mapbox.geojson.Point
import com.mapbox.maps.plugin.annotation.Annotation
import com.mapbox.maps.plugin.annotation.generated.OnPointAnnotationClickListener
import com.mapbox.maps.plugin.annotation.generated.OnPointAnnotationDragListener
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation
import com.mapbox.maps.plugin.delegates.listeners.OnCameraChangeListener
import com.mapbox.maps.plugin.gestures.OnMapClickListener
import com.mapbox.maps.plugin.gestures.OnMapLongClickListener
import com.mapbox.maps.plugin.gestures.OnMoveListener
import com.mapbox.maps.plugin.gestures.OnRotateListener
import com.mapbox.maps.plugin.gestures.OnScaleListener
import java.util.ArrayList

class AirMapBoxFragment : AirDroneMap<BasePresenter>() {
    private lateinit var mCameraListener: OnCameraCoordListener
    private lateinit var editorListener: OnMapInteraction
    private var mDrawMainlandForbidArea : DrawMainlandForbidArea? = null //国内的禁飞区信息
    private var tWSpatialInfo: DrawTWForbidArea? = null //台湾地区的禁飞区信息

    /**
     * Mirrors the camera center into the shared location so the stored map center follows
     * programmatic camera changes too.
     */
    private val onCameraChangeListener = OnCameraChangeListener {
        val cameraPoint = mapboxMap!!.cameraState.center
        app.localLatLon.locationMapLat = cameraPoint.latitude()
        app.localLatLon.locationMapLon = cameraPoint.longitude()
    }

   interface OnCameraCoordListener {
       fun coordValue(bearing: Double)
       fun backToAlternatePoint()
       fun onMarkerDrag()
       fun onMarkerDragFinished()
       fun updateSizeBar(zoom: Double, latitude: Double)
       fun setSurroundPoint(lat: Double, lng: Double)
       fun cancelCustomizeReturn()
       fun setCustomizeReturn()
       fun TWForbidAreaTip(msg: String);
   }

    /**
     * All three rotate phases push the current bearing to the listener, this map view and the
     * track util, so they stay in the same orientation throughout the gesture.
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

    private val onMapMoveListener = object : OnMoveListener {
        override fun onMove(detector: MoveGestureDetector): Boolean {
            //地图移动时更新内部保存的中心点经纬度，作为地图中心点
            val cameraPoint = mapboxMap!!.cameraState.center
            app.localLatLon.locationMapLat = cameraPoint.latitude()
            app.localLatLon.locationMapLon = cameraPoint.longitude()
            // Returning false leaves the move for the map to handle, so the camera still pans.
            return false
        }

        override fun onMoveBegin(detector: MoveGestureDetector) {}

        override fun onMoveEnd(detector: MoveGestureDetector) {
            val cameraPoint = mapboxMap!!.cameraState.center
            setMapBoxTouch(false)
            touchHandle.removeCallbacks(touchRunnable)
            // Touch is turned off at the end of every pan and turned back on 800 ms later.
            // Removing the pending runnable first means a burst of pans leaves one timer, so touch
            // comes back 800 ms after the last pan, not the first.
            touchHandle.postDelayed(touchRunnable, 800)
            updateSizeBar()
            // The forbid areas are rebuilt only when a pan ends, not on every move step.
            cameraChangeInitForbidArea(mapboxMap!!.cameraState)
        }
    }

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
            mCameraListener.onMarkerDrag()
            //移动备降点
            updateAlternatePoint(pointAnnotation)
        }

        override fun onAnnotationDragFinished(annotation: Annotation<*>) {
            val pointAnnotation = annotation as PointAnnotation
            // When a drag ends, the point is checked as both a waypoint and a polygon vertex.
            // Listeners hear about it only after both have been updated.
            var source = markers.getSourceFromMarker(pointAnnotation)
            checkForWaypointMarker(source, pointAnnotation)
            checkForPolygonMarker(source, pointAnnotation)
            mCameraListener.onMarkerDragFinished()
        }
    }

    /**
     * 这个是点击marker的回调
     */
    private val onAnnotationClickListener = object : OnPointAnnotationClickListener {
        override fun onAnnotationClick(annotation: PointAnnotation): Boolean {
            cancelTemporaryNoFlyTemp()
            // While the no-fly test is open, marker clicks are consumed and do nothing more.
            // cancelTemporaryNoFlyTemp above still runs first.
            if (getNoFlyTestIsOpen()) return true //当前是否处于禁飞区测试阶段
            if (annotation == alternateMarker) {  //当前人为点击了备降点
                LogX.e("sam.river log 点击了备降点")
                mCameraListener.backToAlternatePoint()
            }

            // A click on the focused marker goes only to onFocusClick and stops here. Other
            // markers fall through to the mission-item check.
            if (editorListener.focusMark != null) {
                if (annotation == editorListener.focusMark) {
                    editorListener.onFocusClick()
                    return true
                }
            }
            val source = markers.getSourceFromMarker(annotation)
            // Only markers whose source is an AirMissionItem reach onItemClick. Every marker click
            // returns true, so the map never sees it.
            if (source is AirMissionItem) {
                //Only missionItems can handle marker clicks.
                editorListener.onItemClick(source)
            }
            return true
        }
    }

    interface OnTemporaryNoFLyTipsShowListener {
        fun show(words: String)
    }

    private val onMapClickListener = OnMapClickListener {
        cancelTemporaryNoFlyTemp()
        LogX.e("sam.river log 点击地图 lat:" + it.latitude() + "  lon:" + it.longitude() + "  altitude:" + it.altitude())
        if (getNoFlyTestIsOpen()) return@OnMapClickListener false
        if (FuntionModes.isSurroundModeMapPoint) {
            //当前是周绕模式，只是更新周绕点
            if (Utils.isCameraFastMap(300)) {
                return@OnMapClickListener false
            }
            clickMapSurround(it)
        } else {
            editorListener.onMapClick(it)
        }
        val touchPoint = it
        // A tap inside an area that has been unlocked stops here, after the surround or editor
        // handling. So no forbid-area check, tip or marker happens for that point.
        if (isInUnForbidArea(touchPoint)) {
            return@OnMapClickListener false
        }
        doJudgeArea(it)
        // Each region's forbid-area check runs only once its drawer has been created. Until then a
        // null field skips it without error.
        mDrawMainlandForbidArea?.run {
            //国内的禁飞区判定
            doJudgeArea(touchPoint,
                    mCameraListener,
                    object : OnTemporaryNoFLyTipsShowListener {
                        override fun show(words: String) {
                            showMapScaleTips(words)
                        }
                    })
        }
        tWSpatialInfo?.run {
            doTaiWanArea(touchPoint, mCameraListener)
        }
        addMarker(touchPoint)
        false
    }


    private val onMapLongClickListener = OnMapLongClickListener {
        cancelTemporaryNoFlyTemp()
        LogX.e("sam.river log 长按地图 lat:" + it.latitude() + "  lon:" + it.longitude() + "  altitude:" + it.altitude())
        // While the no-fly test is open, long presses add no return or alternate points.
        if (noFlyTestIsOpen) return@OnMapLongClickListener false
        // When the aircraft supports customize return, a long press sets the return point, or does
        // nothing if returnType is 2. Otherwise it adds an alternate point, unless surround mode
        // is active or the current mode and back type are both 4.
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

    private val onScaleListener = object : OnScaleListener {
        override fun onScaleBegin(detector: StandardScaleGestureDetector) {}

        override fun onScale(detector: StandardScaleGestureDetector) {}

        override fun onScaleEnd(detector: StandardScaleGestureDetector) {
            // While the no-fly test is open, zooming does not overwrite the saved map zoom.
            if (!getNoFlyTestIsOpen()) {
                val cameraZoom = mapboxMap!!.cameraState.zoom
                app.localLatLon.mapZoom = cameraZoom
                LogX.e("sam.river log MapZoom:" + cameraZoom)
            }
        }
    }

    private val airportPolygonAnnotationList: List<AirportAnnotationInfoBean> = ArrayList()  //机场的list

    private var polygonAnnotationList: List<PolygonAnnotationInfoBean> = ArrayList()  //多边形

    private var circleAnnotationList: List<CircleAnnotationInfoBean> = ArrayList()  //圆形

    private var airPortListAll: List<ForbidAreaBean.AirportBean> = ArrayList()  //机场

    private var circleListAll: List<ForbidAreaBean.CircleBean> = ArrayList()  //圆形

    private var polygonListAll: List<ForbidAreaBean.PolygonBean> = ArrayList()  //多边形

    private var noFlyTestIsOpen = false

    private var pathNoFlyTest: ArrayList<Point> = ArrayList()

    private var noFlyCancelList: ArrayList<NoFlyApplyRecordBean.DataBeanX.DataBean> = ArrayList()

    private var tempPoints: List<List<Point>> = ArrayList()

    /**
     * These are distances in meters, assumed from how large they are.
     */
    private val Hor_dis_To_Runcenter = 20000.0  //水平移动的距离
    private val Ver_dis_To_Runcenter = +10000.0 //垂直移动的距离

    private val touchHandle = Handler(Looper.getMainLooper())

    /**
     * Turns map touch back on after the delay that onMoveEnd set up. It also removes any further
     * copies of itself still queued, so one run ends the whole wait.
     */
    private val touchRunnable = object : Runnable {
        override fun run() {
            setMapBoxTouch(true)
            touchHandle.removeCallbacks(this)
        }
    }

    //备降点
    private var alternateMarker: PointAnnotation? = null


    private val alternateMarkers: List<PointAnnotation> = ArrayList()   //保存用户备降点

    private val updateCustomizeReturnHandler = Handler(Looper.getMainLooper())

    private var customizeReturnLat = 0.0

    private var customizeReturnLon = 0.0

    /**
     * Redraws the customize-return marker from the coordinates last stored in
     * customizeReturnLat/Lon. Point.fromLngLat takes longitude first, so the two fields are passed
     * in that order.
     */
    private val updateCustomizeReturnRunnable = Runnable {
        setCustomizeReturnToMap(Point.fromLngLat(customizeReturnLon, customizeReturnLat))
    }

}
