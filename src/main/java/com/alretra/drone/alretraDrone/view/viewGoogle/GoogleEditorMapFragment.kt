/*
 * Hosts the Google map used for mission editing and routes its map events to the host activity.
 * Once the map is ready, onMapReady builds the mission and polygon paths and registers this
 * fragment for marker drag, marker click, map click, long click and camera change events.
 * onCreateView must run first, because it casts the activity to both callback interfaces and sets
 * up the shared mission and polygon. Camera changes write the map centre, bearing and zoom into
 * shared app state and keep aMapTouch false until the camera has been still for 800 ms. Dragging a
 * waypoint marker writes its position back into the mission item and redraws the mission path.
 */
package com.alretra.drone.alretraDrone.view.viewGoogle

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.R
import com.alretra.drone.dialogs.CustomDialog
import com.alretra.drone.drone.variables.mission.waypoints.SpatialCoordItem
import com.alretra.drone.alretraDrone.bean.FuntionModes
import com.alretra.drone.alretraDrone.myinterface.OnMapInteraction
import com.alretra.drone.alretraDrone.variables.mission.H501MMissionItem
import com.alretra.drone.alretraDrone.variables.mission.waypoints.H501MSpatialCoordItem
import com.alretra.drone.alretraDrone.view.waypoint.H501MMapPath
import com.alretra.drone.alretraDrone.view.waypoint.H501MMarkerManager
import com.alretra.drone.alretraDrone.view.waypoint.polygon.Polygon
import com.alretra.drone.polygon.PolygonPoint
import com.alretra.drone.utils.PreferenceUtils
import com.alretra.drone.utils.Utils

class GoogleEditorMapFragment : GoogleDroneMap(),
        GoogleMap.OnMarkerDragListener, GoogleMap.OnMapClickListener,
        GoogleMap.OnCameraChangeListener,
        GoogleMap.OnMarkerClickListener,
        GoogleMapFragment.mapListener {

    /**
     * Loaded from preferences on every onResume, so a setting changed elsewhere is picked up when
     * the fragment returns.
     */
    private var longpresstocalibration: Boolean = false

    /**
     * Created only when null in onCreateView, so the same polygon survives when the view is
     * recreated.
     */
    var polygon: Polygon? = null
    var polygonPath: H501MMapPath? = null
    var airLat: Double = 0.0
    var airLon: Double = 0.0
    var marker: Marker? = null
    private var editorListener: OnMapInteraction? = null
    private var mCameraListener: GOnCameraCoordListener? = null

    /**
     * 地图相机变化后延迟恢复触摸状态
     */
    private val touchHandle = Handler()
    /**
     * Turns aMapTouch back on once the camera has settled, and is posted only by onCameraChange.
     */
    private val touchRunnable: Runnable = object : Runnable {
        override fun run() {
            aMapTouch = true
            touchHandle.removeCallbacks(this)
        }

    }

    interface GOnCameraCoordListener {
        fun coordValue(value: Float)

        fun updateSizeBar(value: Float, lat: Double)

        fun onGMarkerDrag()

        fun backToAlternatePoint()

        fun ongmapItemClick(homePointItem: H501MMissionItem)
    }

    fun clearLine() {
        this.clearLines()
    }

    /**
     * Google 地图加载成功回调.
     */
    override fun onMapReady() {
        // The activity!! calls throw if the fragment is detached when the map callback fires, so
        // this needs an attached activity.
        missionPath = H501MMapPath(null, aMap,
                ContextCompat.getColor(this.activity!!,
                        R.color.hubasn_point_item_dialog_num_text),
                resources)
        if (aMap != null) {
            aMap!!.setOnMarkerDragListener(this)
        }

        if (aMap != null) {
            aMap!!.setOnMarkerClickListener(this)
        }

        if (aMap != null) {
            aMap!!.setOnMapClickListener(this)
        }

        if (aMap != null) {
            aMap!!.setOnMapLongClickListener(this)
        }

        if (aMap != null) {
            aMap!!.setOnCameraChangeListener(this)
        }
        polygonPath = H501MMapPath(null, aMap, ContextCompat.getColor(this.activity!!,
                R.color.hubasn_point_item_dialog_num_text), resources)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Both casts throw ClassCastException if the host activity does not implement the
        // interface, so the hosting activity must implement OnMapInteraction and
        // GOnCameraCoordListener.
        editorListener = this.activity as OnMapInteraction?
        mCameraListener = this.activity as GOnCameraCoordListener?

        app.h501mMission.init(PreferenceUtils.getPrefInt(this.activity, "DefaultHeight_117a", 30).toDouble())
        // Each new view resets the shared mission, using the stored default height (30 when unset)
        // and a speed of 5.
        app.h501mMission.initSpeed(5f)
        if (this.polygon == null) {
            this.polygon = Polygon()
        }
        setListener(this)
        return view
    }

    fun getSuperGoogleMap(): GoogleMap? {
        return aMap
    }

    override fun onResume() {
        super.onResume()
        getPreferences()
    }

    private fun getPreferences() {
        //获取经纬度校准方式
        longpresstocalibration = PreferenceUtils.getPrefBoolean(this.activity, "mapCalibrationRadioOpenClose_207s", false)
    }

    override fun update() {
        super.update()
        // Both map and markers must exist, so calls made before onMapReady do nothing here.
        if (aMap == null || markers == null) return
        markers.updateMarkers(polygon?.polygonPoints, true, context)
        polygonPath?.update(this.polygon)
    }

    override fun onCameraChange(cameraPosition: CameraPosition) {
        val target = cameraPosition.target
        app.getLocalLatLon().setMapCenterLat(target.latitude)
        app.getLocalLatLon().setLocationMapLon(target.longitude)

        // The bearing comes from the new camera position, while the rotation angle below reads
        // aMap's current camera, which is the same value in the normal callback.
        val value = cameraPosition.bearing
        mCameraListener?.coordValue(value)
        if (aMap==null) return
        val bearing = aMap?.cameraPosition?.bearing
        if (bearing!=null){ setMapViewRotateAngle(bearing) }
        if (bearing!=null){app.mTrackUtil.setMapViewRotateAngle(bearing.toDouble())}

        val isZoom = aMap?.cameraPosition?.zoom
        if (isZoom!=null)app.getLocalLatLon().setMapZoom(isZoom.toDouble())
        LogX.e( "isZoom:$isZoom")
        // Every camera change cancels the pending runnable and schedules a new one, which
        // debounces the reset. For example, changes at 0 ms and 500 ms set aMapTouch back to true
        // at 1300 ms, not at 800 ms.
        aMapTouch = false
        touchHandle.removeCallbacks(touchRunnable)
        touchHandle.postDelayed(touchRunnable, 800)
        updateSizeBar()
    }

    /**
     * 显示缩放条
     */
    private fun updateSizeBar() {
        val cameraPositions: CameraPosition? = aMap?.cameraPosition
        if (cameraPositions != null) {
            // Passes the latitude along with the zoom, since the distance shown per pixel also
            // depends on latitude.
            mCameraListener?.updateSizeBar(cameraPositions.zoom, cameraPositions.target.latitude)
        }
    }

    /**
     * 校准地图显示对话框.
     *
     * @param longPressLocation
     */
    private fun showCalibrationDialod(longPressLocation: LatLng) {
        val builder = CustomDialog.Builder(this.activity)
        builder.setMessage(getString(R.string.dialog_calibrate_map_message))
        builder.setTitle(R.string.lat_long_mag_title)
        // Both buttons clear the "isCalibration" preference. Only OK forwards the long-pressed
        // coordinate, through onGenerateOffset.
        builder.setPositiveButton(android.R.string.ok) { dialog, which ->
            onGenerateOffset(longPressLocation)
            dialog.dismiss()
            PreferenceUtils.setPrefBoolean(this.activity, "isCalibration", false)
        }
        builder.setNegativeButton(android.R.string.cancel) { dialog, which ->
            editorListener?.onLatLonCancel()
            dialog.dismiss()
            PreferenceUtils.setPrefBoolean(this.activity, "isCalibration", false)
        }
        builder.create().show(this.activity)
        builder.setCancelable(true)
    }

    /**
     * Fires repeatedly during a drag, so the path is redrawn live and the activity is notified on
     * each move.
     */
    override fun onMarkerDrag(marker: Marker) {
        if (markers == null) return
        val markerSource = markers.getSourceFromMarker(marker)
        if (markerSource != null) {
            checkForWaypointMarkerMoving(markerSource, marker, true)
        }
        mCameraListener?.onGMarkerDrag()
    }

    /**
     * Applies the marker's position at the moment the drag starts, but does not notify the
     * activity.
     */
    override fun onMarkerDragStart(marker: Marker) {
        if (markers == null) return
        val markerSource = markers.getSourceFromMarker(marker)

        if (markerSource != null) {
            checkForWaypointMarkerMoving(markerSource, marker, false)
        }
    }

    /**
     * Only H501MSpatialCoordItem sources are moved. Any other marker source leaves the mission
     * unchanged.
     */
    private fun checkForWaypointMarkerMoving(source: H501MMarkerManager.MarkerSource, marker: Marker, dragging: Boolean) {
        if (H501MSpatialCoordItem::class.java.isInstance(source)) {
            val coord = source as H501MSpatialCoordItem
            val calPosition = marker.position
            // The latitude and longitude are copied unchanged into the amap LatLng type that the
            // mission item stores, with no offset applied.
            coord.setCoordinate(com.amap.api.maps.model.LatLng(calPosition.latitude, calPosition.longitude))
            missionPath.update(mission)
        }
    }

    override fun onMarkerDragEnd(marker: Marker) {
        if (markers == null) return
        val markerSource = markers.getSourceFromMarker(marker)
        if (markerSource != null) {
            checkForWaypointMarker(markerSource, marker)
            checkForPolygonMarker(markerSource, marker)
        }
    }

    private fun checkForWaypointMarker(source: H501MMarkerManager.MarkerSource, marker: Marker) {
        if (SpatialCoordItem::class.java.isInstance(source)) {
        }
    }

    private fun checkForPolygonMarker(source: H501MMarkerManager.MarkerSource, marker: Marker) {
        if (PolygonPoint::class.java.isInstance(source)) {
            // 多边形点
        }
    }

    override fun onMapClick(point: LatLng) {
        // While the global surround flag is set, clicks go to surround-point handling and the
        // editor listener never receives them.
        if (FuntionModes.isSurroundModeMapPoint) {
            clickMapSurround(point)
        } else {
            editorListener?.onMapClick(com.amap.api.maps.model.LatLng(point.latitude, point.longitude))
        }
    }

    override fun onAttach(activity: Context) {
        super.onAttach(activity)
    }

    override fun onMarkerClick(marker: Marker): Boolean {
        //点击备降点，立刻刷新地图到跳转的当前位置
        if (marker == alternateMarker && !Utils.isCameraFastMap(300)) {
            mCameraListener?.backToAlternatePoint()
            return true
        } else if (marker == editorListener?.gFocusMark) {
            editorListener?.onFocusClick()
            return true
        } else {
            val item = markers.getSourceFromMarker(marker)
            if (item is H501MMissionItem) {
                // 航点
                mCameraListener?.ongmapItemClick(item)
            }
            // Every branch returns true, which tells Google Maps the click was consumed, so it
            // skips its default info window and camera move.
            return true
        }
    }

    private fun animateCamera(coord: LatLng) {
        aMap?.animateCamera(CameraUpdateFactory.newLatLng(coord))
    }

    fun onGenerateOffset(coord: LatLng) {
        // Only forwards the raw coordinate, leaving the activity to derive the offset from it.
        editorListener?.onLatLonClick(coord.latitude, coord.longitude)
    }

    override fun isMissionDraggable(): Boolean {
        // Always true, so mission markers in this editor can be dragged.
        return true
    }

    override fun onDestroy() {
        // Cancels any pending touch reset so the runnable cannot fire after the fragment is
        // destroyed.
        touchHandle.removeCallbacks(touchRunnable)
        super.onDestroy()
    }

}
