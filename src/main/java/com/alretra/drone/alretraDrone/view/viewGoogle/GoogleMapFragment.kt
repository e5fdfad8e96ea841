/*
 * Shows a Google Map inside a fragment with markers for the aircraft, its home point and the
 * phone's own position, and draws lines and circles for point-to-point, surround and
 * alternate-point flight features. onCreateView inflates the layout, takes the drone from the
 * application object and asks for the map asynchronously. onMapReady then sets up the UI, starts
 * the location client and adds the markers, notifies listeners, and builds one info window shared
 * by every marker. Phone fixes flow from GoogleApiClient.connect through onConnected and
 * createLocationRequest to onLocationChanged. Aircraft fixes arrive through addMMarkerMap, which
 * stores them in fields that later calls read. Map calls use mMap?. so calls made before
 * onMapReady do nothing.
 */
package com.alretra.drone.alretraDrone.view.viewGoogle

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.location.Geocoder
import android.location.Location
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.FusedLocationProviderApi
import com.google.android.gms.location.LocationListener
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.alretraDrone.bean.FuntionModes
import com.alretra.drone.alretraDrone.bean.NotifyBean
import com.alretra.drone.alretraDrone.hutils.MapCommonUtil
import com.alretra.drone.alretraDrone.view.viewAMap.adapter.AlternateMarkInfoWinAdapter
import com.alretra.drone.alretraDrone.view.viewGoogle.mInfowindow.CustomLayout
import com.alretra.drone.alretraDrone.view.viewGoogle.mInfowindow.InfowindowActivity
import com.alretra.drone.alretraDrone.view.viewGoogle.mInfowindow.OnInfoWindowElemTouchListener
import com.alretra.drone.utils.PreferenceUtils
import com.alretra.drone.utils.Utils
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.application.AlretraApplication
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.CommonNotify
import java.util.Locale

/**
 * Registers itself as the map-ready, client-connection, long-press and fused-location callback.
 * The hosting activity is cast to GoogleMapFragmentListener in onCreateView, so it has to
 * implement that interface.
 */
open class GoogleMapFragment : Fragment(), OnMapReadyCallback, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener,
    GoogleMap.OnMapLongClickListener, LocationListener {

    /**
     * Stays null until onMapReady runs, so every mMap?. call before that point is skipped
     * silently.
     */
    var mMap: GoogleMap? = null
    var aMarkerOptions: MarkerOptions? = null
    var mMarkerOptions: MarkerOptions? = null
    /**
     * Added in initAirPosition and then moved by setAirToMap or updateAirPosition.
     */
    var airMarker: Marker? = null
    /**
     * Starts at homeLat/homeLon, which are 0.0 unless updateHomeMarker already ran. It is
     * repositioned only inside setAirToMap.
     */
    var homeMarker: Marker? = null
    private var lineEndMarker: Marker? = null
    private var lineEndmMarkerOptions: MarkerOptions? = null
    var loctionMarker: Marker? = null
    private var app: AlretraDroneApplication? = null
    private var drone: AlretraDrone? = null
    private var listener: mapListener? = null
    private var droneMaplistener: mapDroneMapListener? = null
    /**
     * A two-point buffer reused by home2airLine. It is cleared and refilled with the aircraft and
     * home points on each redraw.
     */
    internal var latLngs: MutableList<LatLng> = ArrayList()
    internal var polyline: Polyline? = null
    /**
     * The current aircraft-to-home line. home2airLine removes it and replaces it on every redraw,
     * so at most one such line stays on the map.
     */
    internal var home2Airline: Polyline? = null
    /**
     * True until the first phone fix arrives. onLocationChanged then centres the camera once and
     * clears it.
     */
    private var firstIn = true
    /**
     * Subtracted from the aircraft heading in setAirToMap. Example: heading 90 with angle 30 draws
     * the marker at 60.
     */
    private var rotateAngle = 0f
    /**
     * When false, setAirToMap and airToCenter stop following the aircraft with the camera.
     */
    private var mapIsTouch = true
    var switchListener: GoogleMapFragmentListener? = null

    /**
     * The point picked in surround mode by clickMapSurround. showSurroundCircle and the info
     * window's confirm button read it.
     */
    var pointLatlng: LatLng? = null
    /**
     * Set by a long-press through addAlternateToMap. The confirm button writes it to preferences.
     */
    var alternateLatlng: LatLng? = null
    var alternateMarker: Marker? = null
    /**
     * The provisional alternate marker that carries the info window. alternateMarker is the
     * lasting one, shown after confirmation.
     */
    private var alternateMarkerTemp: Marker? = null
    internal var surroundMarker: Marker? = null

    private var circle: Circle? = null
    internal var view: View? = null

    var mGoogleApiClient: GoogleApiClient? = null
    var flrApi: FusedLocationProviderApi? = null
    /**
     * Copied from addMMarkerMap's isFocus. When true, setAirToMap centres on the aircraft on every
     * update.
     */
    private var airIsSelect = false

    private var markerOption: MarkerOptions? = null
    private var alternateAdapter: AlternateMarkInfoWinAdapter? = null
    /**
     * The last aircraft and home coordinates. home2airLine treats an exact 0.0 in any of them as
     * no fix yet.
     */
    private var airLat = 0.0
    private var airLon = 0.0
    private var homeLat = 0.0
    private var homeLon = 0.0
    private var airRotate = 0f

    /**
     * Implemented by the host activity. switchMap runs once on the first fix when
     * MapCommonUtil.isInArea() is true. setSurroundPoint receives the confirmed surround point.
     */
    interface GoogleMapFragmentListener {
        fun setGmapcameraFocus(marker: Marker)
        fun switchMap()
        fun setSurroundPoint(lat: Double, lng: Double)
    }

    fun setListener(listener: mapListener) {
        this.listener = listener
    }

    fun setdroneMapListener(listener: mapDroneMapListener) {
        droneMaplistener = listener
    }

    /**
     * Inflation, the drone lookup, the listener cast and the map request all share one try. A
     * failure at any step skips the steps after it, and whatever view was inflated is still
     * returned.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        try {
            view = inflater.inflate(R.layout.h501m_google_show_fragment, container,
                    false)
            app = AlretraApplication.getApplication() as AlretraDroneApplication
            drone = app?.drone
            // Throws ClassCastException if the activity lacks the interface. The catch below
            // absorbs it, and inintMap then never runs.
            switchListener = activity as GoogleMapFragmentListener
            inintMap()
        } catch (e: Throwable) {
            e.message
        }
        return view
    }

    /**
     * getMapAsync calls onMapReady later on the main thread, once the child SupportMapFragment's
     * map exists.
     */
    fun inintMap() {
        (childFragmentManager.
                findFragmentById(R.id.air_map) as SupportMapFragment).getMapAsync(this)
    }

    /**
     * mMap must be set first because initLocation, initAirPosition and initInfoWindow all add to
     * it. Listeners are told only after the markers exist, so they can update them right away.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        googleMap.uiSettings.isZoomControlsEnabled = false
        googleMap.uiSettings.isMapToolbarEnabled = false
        googleMap.uiSettings.isCompassEnabled = false
        // Users cannot rotate the map by gesture. Any bearing compensation comes only through
        // setMapViewRotateAngle.
        googleMap.uiSettings.isRotateGesturesEnabled = false
        getLocation()
        // Unlike initLocation's marker add, the !! reads of locationGPS here sit outside any try.
        // A null drone or locationGPS therefore aborts onMapReady before the listeners are
        // notified.
        initLocation()
        initAirPosition()
        // The arguments read airGPS.airLat and airGPS.airLon for the marker's
        // coordinates. The !! calls throw if app, drone or airGPS is null, and that escapes
        // onMapReady because nothing catches it here.
        updateAirPosition(app?.drone?.airGPS?.airLat!!, app?.drone?.airGPS?.airLon!!, 0f)
        listener?.onMapReady()
        droneMaplistener?.onDronMapReady()
        // Runs last because it needs mMap both for the wrapper layout and for the info-window
        // adapter.
        initInfoWindow()
    }

    /**
     * 1 is normal, 2 satellite and 3 hybrid. Any other value leaves the current type unchanged.
     */
    fun setMapType(type: Int) {
        when (type) {
            1 -> mMap?.mapType = GoogleMap.MAP_TYPE_NORMAL
            2 -> mMap?.mapType = GoogleMap.MAP_TYPE_SATELLITE
            3 -> mMap?.mapType = GoogleMap.MAP_TYPE_HYBRID
        }
    }

    //获取定位
    fun getLocation() {
        // Builds the client only while attached to an activity. connect() is asynchronous and ends
        // in onConnected or onConnectionFailed.
        val mLocationClient = if (activity == null) null else GoogleApiClient.Builder(activity!!)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build()
        mGoogleApiClient = mLocationClient
        mLocationClient?.connect()

    }

    /**
     * Returns silently without requesting updates when the fragment is detached or lacks location
     * permission. The client stays connected but sends no fixes.
     */
    override fun onConnected(savedInstanceState: Bundle?) {
        try {


            // && binds tighter than ||, so the early return happens when the fragment is detached
            // or when both fine and coarse permission are denied. Either permission alone lets the
            // request go ahead.
            if (activity == null || ActivityCompat.checkSelfPermission(activity!!, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(activity!!, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // TODO: Consider calling
                //    ActivityCompat#requestPermissions
                // here to request the missing permissions, and then overriding
                //   public void onRequestPermissionsResult(int requestCode, String[] permissions,
                //                                          int[] grantResults)
                // to handle the case where the user grants the permission. See the documentation
                // for ActivityCompat#requestPermissions for more details.
                return
            }
            createLocationRequest()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Only a toast is shown. No retry is made and no listener is told.
     */
    override fun onConnectionFailed(connectionResult: ConnectionResult) {
        Toast.makeText(activity, "无法获取您当前位置", Toast.LENGTH_LONG).show()
    }

    override fun onConnectionSuspended(cause: Int) {

    }

    /**
     * Asks the fused provider for high-accuracy fixes, with a nominal interval of 2000 ms but
     * accepting fixes as often as every 500 ms. Each fix is delivered to onLocationChanged.
     */
    protected fun createLocationRequest() {
        val mLocationRequest = LocationRequest()
        // Set the update interval in milliseconds
        mLocationRequest.interval = 2000
        // Set the fastest update interval in milliseconds
        mLocationRequest.fastestInterval = 500//设置最快更新间隔
        // Set the priority of the request
        mLocationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        // The same permission rule as onConnected, written with explicit grouping: it proceeds
        // when the fragment is attached and at least one of the two permissions is granted.
        if ((activity == null || ActivityCompat.checkSelfPermission(activity!!, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) &&
                (activity == null || ActivityCompat.checkSelfPermission(activity!!, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {
            // TODO: Consider calling
            //    ActivityCompat#requestPermissions
            // here to request the missing permissions, and then overriding
            //   public void onRequestPermissionsResult(int requestCode, String[] permissions,
            //                                          int[] grantResults)
            // to handle the case where the user grants the permission. See the documentation
            // for ActivityCompat#requestPermissions for more details.
            return
        }
        // flrApi is set only here, so stopLocationUpdates does nothing if this line was never
        // reached.
        flrApi = LocationServices.FusedLocationApi
        // mGoogleApiClient is assigned in getLocation before connect(), so it is non-null when
        // this runs from onConnected.
        flrApi?.requestLocationUpdates(mGoogleApiClient!!,
                mLocationRequest, this)
    }

    /**
     * Each fix is saved as strings under GET_LAT/GET_LNG and in app.localLatLon. It is then
     * reverse-geocoded, and it may move the location marker. Any exception ends the handler at the
     * failing step and is only printed.
     */
    override fun onLocationChanged(location: Location) {
        try {


            val lat = location.latitude
            val lon = location.longitude
            PreferenceUtils.setPrefString(activity, "GET_LAT", lat.toString())
            PreferenceUtils.setPrefString(activity, "GET_LNG", lon.toString())
            app?.localLatLon?.locationMapLat = lat
            app?.localLatLon?.locationMapLon = lon
            // getFromLocation blocks until the lookup returns. If it throws, the marker update and
            // first-fix centring below are skipped for this fix.
            val gcd = Geocoder(context, Locale.getDefault())
            val addresses = gcd.getFromLocation(lat, lon, 1)
            if (addresses.isNotEmpty()) {
                // Stores the first address's locality under "city". No write happens when the list
                // is empty.
                PreferenceUtils.setPrefString(activity, "city", addresses[0].locality)
            }
            // Fires ALRETRA_NO_GPS_LOCATION on every fix for as long as localGPSNumber equals 0.0.
            if (app?.localLatLon?.localGPSNumber == 0.0) {
                drone?.events?.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_NO_GPS_LOCATION,
                        CommonNotify.DEFAUL)
            }
            // With the aircraft connected, the marker follows the phone only while localGPSNumber
            // is 5 or less. Example: a value of 8 leaves the marker where it was. Without a
            // connection it always follows.
            if (drone?.airConnectionStatus?.isAirConnection!!) {
                if (app?.localLatLon?.localGPSNumber!! <= 5) {
                    updateMyLocation(lat, lon)

                }
            } else {
                updateMyLocation(lat, lon)
            }
            LogX.e("" + System.currentTimeMillis() + lat + " , " + lon)
            // The camera jumps to this fix at zoom 18 only once, because firstIn is cleared right
            // away. switchMap can therefore also fire at most once per fragment instance.
            if (firstIn) {
                loctionMarker?.position = LatLng(lat, lon)
                mMap!!.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(lat, lon), 18f))
                firstIn = false
                if (MapCommonUtil.isInArea()) {
                    switchListener?.switchMap()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Places the phone marker at the drone's locationGPS. The !! reads come before the try, so a
     * null there propagates out of onMapReady. Only addMarker is wrapped.
     */
    fun initLocation() {
        mMarkerOptions = MarkerOptions()
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.h501m_map_location_google))
                .draggable(false)
        mMarkerOptions!!.position(LatLng(app?.drone?.locationGPS?.locationLat!!,
                app?.drone?.locationGPS?.locationLon!!))
        try {
            loctionMarker = mMap?.addMarker(mMarkerOptions!!)
        } catch (e: Exception) {
            LogX.e(e.message)
        }

    }

    /**
     * Only moves the existing marker. If initLocation failed to add one, loctionMarker is null and
     * nothing is drawn.
     */
    fun updateMyLocation(lat: Double, lon: Double) {
        if (mMap != null) {
            LogX.e("findMyLocation lat:" + lat + "  ," + lon)

            loctionMarker?.position = LatLng(lat, lon)

        }
    }

    /**
     * The aircraft marker starts at the phone's locationGPS position until the first aircraft fix.
     * The home marker starts at homeLat/homeLon.
     */
    fun initAirPosition() {
        aMarkerOptions = MarkerOptions()
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.alretra_air_loction))
                .draggable(true)
        aMarkerOptions!!.position(LatLng(app?.drone?.locationGPS?.locationLat!!,
                app?.drone?.locationGPS?.locationLon!!))
        airMarker = mMap?.addMarker(aMarkerOptions!!)
        homeMarker = mMap?.addMarker(MarkerOptions()
                .position(LatLng(homeLat, homeLon))
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.home_point_01))
                .draggable(false))
    }

    /**
     * Negates the heading. setAirToMap instead uses airRotate minus rotateAngle, so the two paths
     * orient the marker differently.
     */
    private fun updateAirPosition(lat: Double, lon: Double, rotate: Float) {
        airMarker?.position = LatLng(lat, lon)
        airMarker?.rotation = -rotate
    }

    /**
     * Stops fused updates when the view is torn down, so fixes no longer reach onLocationChanged.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        stopLocationUpdates()
    }

    /**
     * With flrApi null the safe call skips everything, including evaluating mGoogleApiClient!!.
     */
    fun stopLocationUpdates() {
        flrApi?.removeLocationUpdates(mGoogleApiClient!!, this)
    }


    /**
     * Returns the map, or null before onMapReady.
     */
    fun getaMap(): GoogleMap? {
        return if (mMap != null) {
            mMap
        } else {
            null
        }
    }


    /**
     * Returns without moving when either coordinate is exactly 0.0. It uses zoom 15 when the
     * stored mapZoom is 0.0, otherwise the stored zoom. Example: a mapZoom of 17.5 moves to zoom
     * 17.5.
     */
    fun findMyLocation(lat: Double, lon: Double) {
        if (mMap != null) {
            LogX.e("findMyLocation lat:" + lat + "  ," + lon)
            if (lat == 0.0 || lon == 0.0)
                return
            if (app?.localLatLon?.mapZoom == 0.0) {
                mMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(lat, lon), 15f))
            } else {
                mMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(lat, lon), app?.localLatLon?.mapZoom!!.toFloat()))
            }
        }
    }

    /**
     * Passing false stops the automatic camera following in setAirToMap and airToCenter.
     * Selection-based centring is not affected.
     */
    fun setaMapTouch(isCanTouch: Boolean) {
        mapIsTouch = isCanTouch
    }

    /**
     * Reads the map's own location layer rather than the fused fixes above. Any exception is
     * printed, and null is returned.
     */
    fun getMyLocation(defaultLat: Double, defaultLon: Double): LatLng? {
        try {
            LogX.e("getMyLocation:" + mMap?.myLocation + " ,getLatitude():" + mMap?.myLocation?.latitude + ','
                    + mMap?.myLocation?.longitude)
            if (mMap?.myLocation != null) {
                // Only a fix with both coordinates other than 0 is returned, and a
                // coordinate of exactly 0 falls back to the defaults. The method
                // returns null when the map or its location layer has no fix.
                if (mMap?.myLocation?.latitude!! != 0.0 &&
                        mMap?.myLocation?.longitude!! != 0.0) {
                    return LatLng(mMap?.myLocation?.latitude!!, mMap?.myLocation?.longitude!!)
                }
                return LatLng(defaultLat, defaultLon)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }


        return null
    }


    /**
     * Stores the aircraft state before calling setAirToMap and home2airLine, because both read
     * these fields rather than taking parameters.
     */
    fun addMMarkerMap(lat: Double, lon: Double, rotate: Float, isFocus: Boolean) {
        airLat = lat
        airLon = lon
        airRotate = rotate
        airIsSelect = isFocus
        setAirToMap()
        home2airLine()
    }

    /**
     * Only records the coordinates. The home marker and the home line move on the next
     * addMMarkerMap call.
     */
    fun updateHomeMarker(lat: Double, lon: Double) {
        homeLat = lat
        homeLon = lon
    }

    /**
     * Applies two independent centring rules and then moves the markers. When both rules fire, the
     * second camera move decides the final view. Example: with mapZoom 0 and airIsSelect true,
     * zoom 18 is replaced by 20.
     */
    private fun setAirToMap() {
        if (mMap != null) {
            try {
                // Follow-the-aircraft needs this preference on, the motors running and mapIsTouch
                // true, all at once.
                val openClose = PreferenceUtils.getPrefBoolean(activity, "SETTING_MAP_CENTER_OPEN_CLOSE_517A", false)
                if (openClose && app?.drone?.airHeartBeat?.isMotorRunning!! && mapIsTouch) {
                    // True when the stored zoom truncates to 0. Example: 0.7 gives 0 and forces
                    // zoom 18, while 16.0 keeps the current zoom and only recentres.
                    val isChecked = app?.localLatLon?.mapZoom?.toInt() == 0
                    if (isChecked) {
                        mMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(airLat, airLon), 18f))
                    } else {
                        mMap?.moveCamera(CameraUpdateFactory.newLatLng(LatLng(airLat, airLon)))
                    }
                }
                if (airIsSelect) {
                    val isChecked = app?.localLatLon?.mapZoom?.toInt() == 0
                    if (isChecked) {
                        mMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(airLat, airLon), 20f))
                    } else {
                        mMap?.moveCamera(CameraUpdateFactory.newLatLng(LatLng(airLat, airLon)))
                    }
                }
                airMarker?.position = LatLng(airLat, airLon)
                airMarker?.rotation = airRotate - rotateAngle
                // The home marker is moved here, not in updateHomeMarker, so it lags until the
                // next aircraft update.
                homeMarker?.position = LatLng(homeLat, homeLon)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    /**
     * Stored only. It takes effect on the next setAirToMap.
     */
    fun setMapViewRotateAngle(angle: Float) {
        rotateAngle = angle
    }

    interface mapListener {
        fun onMapReady()
    }

    interface mapDroneMapListener {
        fun onDronMapReady()
    }

    /**
     * Same camera rule as findMyLocation, but it logs before checking that the map exists.
     */
    fun findWaypointLocation(lat: Double, lon: Double) {
        LogX.e("findMyLocation lat:" + lat + "  ," + lon)
        if (mMap != null) {
            if (lat == 0.0 || lon == 0.0)
                return
            if (app?.localLatLon?.mapZoom == 0.0) {
                mMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(lat, lon), 15f))
            } else {
                mMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(lat, lon), app?.localLatLon?.mapZoom!!.toFloat()))
            }
        }
    }

    /**
     * Draws a straight line from the last aircraft position to the end point and marks the end.
     * The polyline and marker are created on the first call and moved and re-shown afterwards. The
     * start uses airLat/airLon, so call this after addMMarkerMap has run.
     */
    fun linePoint2Point(endLat: Double, endLon: Double, color: Int) {
        if (polyline == null) {
            val latLngs = ArrayList<LatLng>()
            latLngs.add(LatLng(airLat, airLon))
            latLngs.add(LatLng(endLat, endLon))
            val lineOptions = PolylineOptions()
                    .addAll(latLngs)
                    .width(10f)
                    .color(ContextCompat.getColor(AlretraDroneApplication.getApplication(), R.color.hubasn_point_item_dialog_num_text))
            polyline = mMap?.addPolyline(lineOptions)
        } else {
            polyline?.isVisible = true
            val latLngs = ArrayList<LatLng>()
            latLngs.add(LatLng(airLat, airLon))
            latLngs.add(LatLng(endLat, endLon))
            polyline?.points = latLngs
        }
        if (lineEndMarker == null) {
            lineEndmMarkerOptions = MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.line_mode_end_point_amap))
                    .draggable(false)
                    .position(LatLng(endLat, endLon))
            lineEndMarker = mMap?.addMarker(lineEndmMarkerOptions!!)
        } else {
            lineEndMarker?.position = LatLng(endLat, endLon)
            lineEndMarker!!.isVisible = true
        }
    }

    /**
     * The polyline is only hidden, so linePoint2Point can reuse it. The end marker is hidden and
     * its reference dropped, so the next linePoint2Point adds a new marker.
     */
    fun cleanLineMode() {
        if (polyline != null) {
            polyline!!.isVisible = false
        }
        if (lineEndMarker != null) {
            lineEndMarker!!.isVisible = false
            lineEndMarker = null
        }
    }


    /**
     * The same follow rule as setAirToMap's first branch, without the preference check. It uses
     * the last stored aircraft position.
     */
    fun airToCenter() {
        if (app?.drone?.airHeartBeat?.isMotorRunning!! && mapIsTouch) {
            val isChecked = app?.localLatLon?.mapZoom?.toInt() == 0
            if (isChecked) {
                mMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(airLat, airLon), 18f))
            } else {
                mMap?.moveCamera(CameraUpdateFactory.newLatLng(LatLng(airLat, airLon)))
            }
        }
    }


    /**
     * Redraws the aircraft-to-home line in opaque orange only when all four coordinates are
     * non-zero. The old line is removed first so lines do not pile up.
     */
    private fun home2airLine() {
        if (airLat != 0.0 && airLon != 0.0 && homeLat != 0.0 && homeLon != 0.0) {
            home2Airline?.remove()
            latLngs.clear()
            latLngs.add(LatLng(airLat, airLon))
            latLngs.add(LatLng(homeLat, homeLon))
            home2Airline = mMap?.addPolyline(PolylineOptions().addAll(latLngs)
                    .width(10f).color(Color.argb(255, 255, 165, 0)))

        }
    }

    fun radarChangeMap(zoom: Int) {
        // A zoom of 1 moves to zoom 11, and any other value moves to zoom 16.
        if (zoom == 1) {
            mMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(airLat, airLon), 11f))
        } else {
            mMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(airLat, airLon), 16f))
        }

    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating. Example: 4 dp at density 2.625
     * gives 10.5 + 0.5 = 11.
     */
    open fun getPixelsFromDp(context: Context, dp: Float): Int {
        val scale = context.getResources().getDisplayMetrics().density
        return (dp * scale + 0.5f).toInt()
    }

    /**
     * Returns early when Utils.isCameraFastMap(300) is true. Otherwise it sets the shared info
     * window's text, replaces the previous surround marker and opens the info window on the new
     * one.
     */
    fun clickMapSurround(latlng: LatLng) {
        if (Utils.isCameraFastMap(300)) return
        contents?.text = getString(R.string.sorround_tip3)
        surroundMarker?.remove()
        addMarkersToMap(latlng)
    }

    /**
     * The marker_null icon and the empty title and snippet make the info window the visible part.
     * Calling showInfoWindow triggers getInfoContents, which binds the buttons to this marker.
     */
    private fun addMarkersToMap(latlng: LatLng) {
        pointLatlng = latlng
        markerOption = MarkerOptions()
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_null))
                .position(latlng)
                .title("").snippet("").draggable(false)
        surroundMarker = mMap?.addMarker(markerOption!!)
        surroundMarker?.showInfoWindow()
    }

    /**
     * Swaps the info-window marker for an end-point icon at the same place and adds a circle. The
     * circle's radius is in metres, as Google Maps circles use. pointLatlng!! throws if no point
     * was picked first.
     */
    fun showSurroundCircle(radius: Double) {
        if (surroundMarker != null) {
            surroundMarker!!.remove()
            markerOption = MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.line_mode_end_point_amap))
                    .position(pointLatlng!!)
                    .title("").snippet("").draggable(false)
            surroundMarker = mMap?.addMarker(markerOption!!)
        }

        circle = mMap?.addCircle(CircleOptions()
                .center(pointLatlng!!)
                .radius(radius)
                .fillColor(Color.argb(50, 1, 1, 1))
                .strokeColor(Color.RED)
                .strokeWidth(3f))
    }

    /**
     * Removes both from the map but keeps the references. A second call simply removes them again.
     */
    fun cancelSurround() {
        surroundMarker?.remove()
        circle?.remove()
    }

    /**
     * Sets the shared info window's tip text before the marker opens it, so the new text is shown.
     */
    private fun alternatePoint(latlng: LatLng) {
        contents?.text = getString(R.string.bei_back_tip2)
        addAlternateToMap(latlng)
    }

    /**
     * Stores the point and adds a provisional marker whose info window holds the confirm and
     * cancel buttons.
     */
    private fun addAlternateToMap(latlng: LatLng) {
        alternateLatlng = latlng
        markerOption = MarkerOptions()
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_null))
                .position(latlng)
                .title("").snippet("").draggable(false)
        alternateMarkerTemp = mMap?.addMarker(markerOption!!)
        alternateMarkerTemp?.showInfoWindow()
    }

    internal fun cancelAlternate() {
        if (alternateMarker != null) {
            alternateMarker!!.remove()
            alternateMarker = null
        }
    }

    internal fun cancelAlternateTemp() {
        if (alternateMarkerTemp != null) {
            alternateMarkerTemp!!.remove()
            alternateMarkerTemp = null
        }
    }

    /**
     * Adds the lasting marker only when none exists. The confirm button calls cancelAlternate
     * first, so the marker is rebuilt at the new point.
     */
    internal fun showAlternatePoint() {

        if (alternateMarker == null) {
            markerOption = MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_alternate_pop))
                    .position(alternateLatlng!!)
                    .title("").snippet("").draggable(false)
            alternateMarker = mMap?.addMarker(markerOption!!)
        }
    }


    /**
     * Ignored while a surround point is being picked. When airCurrentMode and currentBackType are
     * both 4, it posts a 3000-ms tip event instead of starting an alternate point.
     */
    override fun onMapLongClick(latLng: LatLng) {
        if (FuntionModes.isSurroundModeMapPoint) {
            return
        }
        if(drone?.airMode?.airCurrentMode == 4 && drone?.airMode?.currentBackType ==4){
            var tipStr =   app?.resources!!.getString(R.string.bei_back_tip7)
            var tipBean =  NotifyBean(tipStr, AnimMessage.SUGGEST_TYPE,3000)
            app?.drone?.events?.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_TIPS,tipBean)
            return
        }
        alternatePoint(latLng)
    }

    var infoButtonListener: OnInfoWindowElemTouchListener? = null

    var infoButtonListener2: OnInfoWindowElemTouchListener? = null
    var infoButtonListener3: OnInfoWindowElemTouchListener? = null


    /**
     * Text view inside the shared info window. It is null until initInfoWindow runs, so earlier
     * text updates are skipped.
     */
    var contents: TextView? = null
    /**
     * Builds one info-window view that every marker reuses, and wires its three touch targets.
     * CustomLayout wraps the map so that touches on the window's buttons reach these listeners.
     */
    private fun initInfoWindow() {
        // The cast throws if view is null or the layout lacks this id. No try surrounds it.
        val mapWrapperLayout = view?.findViewById(R.id.map_relative_layout) as CustomLayout
        // MapWrapperLayout initialization
        mapWrapperLayout.init(mMap, InfowindowActivity.getPixelsFromDp(activity, 4f))

        // We want to reuse the info window for all the markers,
        // so let's create only one class member instance
        val infoWindow = layoutInflater.inflate(R.layout.custominfowindow, null) as ViewGroup
        val bootView = infoWindow.findViewById(R.id.bootView) as LinearLayout
        val infoButton = infoWindow.findViewById(R.id.button) as Button
        val infoButton2 = infoWindow.findViewById(R.id.button2) as Button
        contents = infoWindow.findViewById(R.id.addr) as TextView

        val drawable = resources.getDrawable(R.drawable.h501m_clound_button)
        val drawable1 = resources.getDrawable(R.drawable.button_mode_options)
        // Attached to the window's root, but its confirm callback does nothing.
        infoButtonListener3 = object : OnInfoWindowElemTouchListener(bootView, drawable, drawable1) {
            override fun onClickConfirmed(v: View, marker: Marker) {

            }
        }
        bootView.setOnTouchListener(infoButtonListener3)


        val drawable2 = resources.getDrawable(R.drawable.h501m_clound_button)
        val drawable3 = resources.getDrawable(R.drawable.button_mode_options)
        // The confirm button. In surround mode with a point chosen, it ends the mode and hands the
        // point to the host. Otherwise, if an alternate point exists, it saves that point and
        // makes it lasting.
        infoButtonListener = object : OnInfoWindowElemTouchListener(infoButton, drawable2, drawable3) {
            override fun onClickConfirmed(v: View, marker: Marker) {
                Log.e("map", "15")

                Utils.isCameraFastMap(300)
                if (FuntionModes.isSurroundModeMapPoint && pointLatlng != null) {
                    FuntionModes.isSurroundModeMapPoint = false
                    surroundMarker?.hideInfoWindow()
                    cancelSurround()
                    if (switchListener != null) switchListener!!.setSurroundPoint(pointLatlng!!.latitude, pointLatlng!!.longitude)
                } else if (alternateLatlng != null) {

                    // Both markers are removed before showAlternatePoint, which only adds a marker
                    // when alternateMarker is null.
                    cancelAlternate()
                    cancelAlternateTemp()
                    // Both key pairs receive the same text, because the string template and
                    // toString() format the Double the same way.
                    PreferenceUtils.setPrefString(context, "ALTERNATE_LAT", "${alternateLatlng?.latitude}")
                    PreferenceUtils.setPrefString(context, "ALTERNATE_LNG", "${alternateLatlng?.longitude}")
                    PreferenceUtils.setPrefString(context, "ALTERNATE_LAT_REAL", alternateLatlng?.latitude.toString())
                    PreferenceUtils.setPrefString(context, "ALTERNATE_LNG_REAL", alternateLatlng?.longitude.toString())
                    showAlternatePoint()

                }
            }
        }
        infoButton.setOnTouchListener(infoButtonListener)

        val drawable4 = resources.getDrawable(R.drawable.h501m_clound_button)
        val drawable5 = resources.getDrawable(R.drawable.button_mode_options)
        // The cancel button. It clears the surround marker and circle in surround mode, and
        // otherwise only the provisional alternate marker.
        infoButtonListener2 = object : OnInfoWindowElemTouchListener(infoButton2, drawable4, drawable5) {
            override fun onClickConfirmed(v: View, marker: Marker) {
                Utils.isCameraFastMap(300)
                Log.e("map", "14")
                if (FuntionModes.isSurroundModeMapPoint) {
                    FuntionModes.isSurroundModeMapPoint = false
                    surroundMarker?.hideInfoWindow()
                    cancelSurround()
                } else cancelAlternateTemp()
            }
        }
        infoButton2.setOnTouchListener(infoButtonListener2)

        // Returning null from getInfoWindow keeps the default frame and fills it with
        // getInfoContents. That method rebinds all three listeners to whichever marker is opening,
        // since the same view serves every marker.
        mMap?.setInfoWindowAdapter(object : GoogleMap.InfoWindowAdapter {

            override fun getInfoWindow(marker: Marker): View? {
                return null
            }

            override fun getInfoContents(marker: Marker): View {


                // We must call this to set the current marker and infoWindow references
                // to the MapWrapperLayout
                infoButtonListener3?.setMarker(marker)
                infoButtonListener?.setMarker(marker)
                infoButtonListener2?.setMarker(marker)
                mapWrapperLayout.setMarkerWithInfoWindow(marker, infoWindow)
                return infoWindow
            }
        })
    }


}
