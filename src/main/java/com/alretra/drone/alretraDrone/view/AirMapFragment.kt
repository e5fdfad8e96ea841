/*
 * Hosts a map child fragment under a gesture overlay, so a finger-drawn stroke becomes a path of
 * map points. When detection is enabled, a finished stroke is read as screen coordinates and
 * simplified with a pixel tolerance. It is then projected through the child's map and handed to
 * the registered OnPathFinishedListener. The overlay then disables itself, so each enablement
 * captures one stroke. Most other public methods forward straight to the child map fragment and do
 * nothing while it is absent, for example after removeMap. onCreateView must run first, because it
 * creates the binding, the transaction and the child.
 */
package com.alretra.drone.alretraDrone.view

import android.gesture.GestureOverlayView
import android.gesture.GestureStroke
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.databinding.H501mGestureMapFragmentBinding
import com.alretra.drone.drone.variables.AlternatePointPlanning
import com.alretra.drone.fragments.helpers.MapProjection
import com.alretra.drone.helpers.geoTools.Simplify
import com.alretra.drone.alretraDrone.view.airmap.AirMapBoxFragment
import com.alretra.drone.utils.preference.PreferencesUtils
import com.bridalor.application.AlretraApplication
import com.bridalor.drone.AlretraDrone
import com.mapbox.geojson.Point
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.ScreenCoordinate

class AirMapFragment : Fragment(), GestureOverlayView.OnGestureListener {

    internal lateinit var view: View
    private var mVBind: H501mGestureMapFragmentBinding? = null
    /**
     * Both constants are in dp; initView converts them to pixels.
     */
    private val TOLERANCE = 1
    private val STROKE_WIDTH = 5
    private var mapBoxFragment: AirMapBoxFragment? = null
    /**
     * Opened in initView and committed once in initMapFragment, so initView must run before it.
     */
    private lateinit var fragmentTransaction: FragmentTransaction
    private var listener: OnPathFinishedListener? = null
    /**
     * Tolerance passed to Simplify. initView sets it from TOLERANCE, and resetTolreance overwrites
     * it from a stored preference.
     */
    private var toleranceInPixels = 0.0
    /**
     * Set at construction and set again in onCreateView.
     */
    private var app: AlretraDroneApplication? = AlretraApplication.getApplication() as AlretraDroneApplication
    private var drone: AlretraDrone? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager attaches the view returned here.
        mVBind = H501mGestureMapFragmentBinding.inflate(
            inflater, container, false
        )
        view = mVBind!!.getRoot()
        app = AlretraApplication.getApplication() as AlretraDroneApplication
        this.drone = app?.drone
        //获取地图手势的初始化
        initView()
        //初始化地图View
        initMapFragment()
        return view
    }

    /***
     * 初始化手势锁定显示
     */
    fun initView() {
        fragmentTransaction = childFragmentManager.beginTransaction()
        mVBind!!.gestureOverlay.addOnGestureListener(this)
        // The overlay starts disabled, and isGestureDetection switches it on.
        mVBind!!.gestureOverlay.isEnabled = false
        mVBind!!.gestureOverlay.setGestureStrokeWidth(
            scaleDpToPixels(STROKE_WIDTH.toDouble()).toFloat()
        )
        // At density 2.0, 1 dp becomes 2 pixels.
        toleranceInPixels = scaleDpToPixels(TOLERANCE.toDouble()).toDouble()
    }

    fun resetTolreance() {
        val seekWayNum: Int = PreferencesUtils.getInstance().getInt("MAP_LINE_SEEKBER_517A", 50)
        // Integer arithmetic. The default 50 gives 50*39/100 = 19, plus 1 = 20, so the tolerance
        // is 21. Stored values 0 to 100 map to tolerances 40 down to 1.
        val progress = seekWayNum * 39 / 100 + 1
        toleranceInPixels = 41 - progress.toDouble()
    }

    private fun scaleDpToPixels(value: Double): Int {
        val scale = resources.displayMetrics.density
        // Math.round on a Double returns Long, hence toInt. For example, 5 dp at density 3.0 gives
        // 15.
        return Math.round(value * scale).toInt()
    }

    fun isGestureDetection(isEnable: Boolean) {
        mVBind!!.gestureOverlay.isEnabled = isEnable
    }

    fun setUplaodNoFlyTestStatu(path: MutableList<Point>) {
        mapBoxFragment?.setUplaodNoFlyTestStatu(path)
    }

    fun clearNoFlyTest(){
        mapBoxFragment?.clearNoFlyTest()
    }

    fun airReconnect(){
        mapBoxFragment?.airReconnect()
    }

    override fun onGesture(overlay: GestureOverlayView, event: MotionEvent) {
    }

    override fun onGestureCancelled(overlay: GestureOverlayView, event: MotionEvent) {
    }

    override fun onGestureEnded(overlay: GestureOverlayView, event: MotionEvent) {
        // Detection is switched off first, so the next stroke needs another
        // isGestureDetection(true).
        mVBind!!.gestureOverlay.isEnabled = false
        var path = decodeGesture()
        // Only a path of two or more points is simplified; a single point passes through
        // unchanged.
        if (path.size > 1) {
            path = Simplify.simplify(path, toleranceInPixels)
        }
        // Projection uses the child's map, and getMapboxMap yields null when no child exists. The
        // listener must have been set through setOnPathFinishedListener.
        listener!!.onPathFinished(
            MapProjection.projectPathIntoMap(
                path, getMapboxMap()
            )
        )
    }

    override fun onGestureStarted(overlay: GestureOverlayView, event: MotionEvent) {
    }

    private fun decodeGesture(): MutableList<ScreenCoordinate> {
        val gesturePoints: MutableList<ScreenCoordinate> = ArrayList()
        // Only the first stroke is read. Its points array interleaves x and y, so the loop steps
        // by two: [10,20,30,40] gives (10,20) and (30,40).
        val mStroke = mVBind!!.gestureOverlay.gesture.strokes
            .get(0) as GestureStroke
        val pixelPts = mStroke.points
        var i = 0
        while (i < pixelPts.size) {
            gesturePoints.add(ScreenCoordinate(pixelPts[i].toDouble(), pixelPts[i + 1].toDouble()))
            i += 2
        }
        return gesturePoints
    }

    private fun initMapFragment() {
        // An existing child instance is reused rather than recreated.
        if (mapBoxFragment == null) {
            mapBoxFragment = AirMapBoxFragment()
        }
        // commitAllowingStateLoss lets the replace go through even after state has been saved, at
        // the cost of the change not being restored.
        fragmentTransaction.replace(R.id.editmapview, mapBoxFragment!!).commitAllowingStateLoss()
    }

    fun removeMap() {
        if (mapBoxFragment != null) {
            val transaction = childFragmentManager.beginTransaction()
            transaction.remove(mapBoxFragment!!).commitAllowingStateLoss()
            // Clearing the reference turns the forwarding methods into no-ops; a later
            // initMapFragment would build a new child.
            mapBoxFragment = null
        }
    }

    fun clearWaypointLine(){
        mapBoxFragment?.clearLine()
    }

    fun isScrollGestures(isScorll: Boolean) {
        mapBoxFragment?.isScrollGestures(isScorll)
    }

    fun findLocation(mLat: Double?, mLng: Double?) {
        // Does nothing unless both coordinates are present.
        if (mLat != null && mLng != null) {
            mapBoxFragment?.findMyLocation(mLat, mLng)
        }
    }

    fun addGPStoMapLocation(mLat: Double, mLng: Double) {
        mapBoxFragment?.addNoNetWorkMarker(mLat, mLng)
    }

    fun addMMarkerMap(lat: Double, lon: Double, rotation: Double, isSelect: Boolean) {
        // Rotation is narrowed to Float for the child.
        mapBoxFragment?.addMMarkerMap(lat, lon, rotation.toFloat(), isSelect)
    }

    fun findWaypointLoation(lat: Double, lng: Double) {
        mapBoxFragment?.findWaypointLocation(lat, lng)
    }



    private fun getMapboxMap(): MapboxMap? {
        return mapBoxFragment?.airMapboxMap
    }

    fun setMapType(typeCode: Int) {
        mapBoxFragment?.setMapType(typeCode)
    }

    fun noFlyTestClick(isShow: Boolean) {
        mapBoxFragment?.noFlyTestClick(isShow)
    }

    fun updateLineModeMap(mLat: Double, mLng: Double) {
        // Both this and updateSDCamModeMap call linePoint2Point and differ only in the last
        // argument, 1 here and 2 below.
        mapBoxFragment?.linePoint2Point(mLat, mLng, 1)
    }
    fun updateSDCamModeMap(mLat: Double, mLng: Double) {
        mapBoxFragment?.linePoint2Point(mLat, mLng, 2)
    }

    fun cleanLineModeMap(){
        mapBoxFragment?.cleanLineMode()
    }

    fun airToCenter() {
        mapBoxFragment?.airToCenter()
    }

    fun updateHomeMarker(mLat: Double, mLng: Double) {
        mapBoxFragment?.updateHomeMarker(mLat, mLng)
    }
    fun updateCustomizeReturnMarker(mLat: Double, mLng: Double) {
        mapBoxFragment?.updateCustomizeReturnMarker(mLat, mLng)
    }

    fun radarChangeMap(typeCode: Int) {
        mapBoxFragment?.radarChangeMap(typeCode)
    }

    fun showSurroundCircle(radius: Double) {
        mapBoxFragment?.showSurroundCircle(radius)
    }

    /**
     * 设置自定义返航点
     */
    fun setCustomizeReturnPoint() {
        mapBoxFragment?.setCustomizeReturnPoint()
    }

    /**
     * 取消自定义返航点
     */
    fun cancelCustomizeReturnPoint() {
        mapBoxFragment?.cancelCustomizeReturn()
    }

    /**
     * 取消surround
     */
    fun cleanSurroundCircle() {
        mapBoxFragment?.cancelSurround()
    }

    fun alternateLandingClear() {
        mapBoxFragment?.cleanAlternateLandingMarkers()
    }

    fun alternateLandingItemClick(mAlternatePointPlanning: AlternatePointPlanning) {
        mapBoxFragment?.showAlternateLandingMarkers(mAlternatePointPlanning)
    }

    fun clearTrajectory() {
        mapBoxFragment?.clearAirTrajectory()
    }



    /**
     * Receives the projected path, which the signature allows to be null.
     */
    interface OnPathFinishedListener {
        fun onPathFinished(path: MutableList<Point>?)
    }

    fun setOnPathFinishedListener(listener: OnPathFinishedListener) {
        this.listener = listener
    }
}
