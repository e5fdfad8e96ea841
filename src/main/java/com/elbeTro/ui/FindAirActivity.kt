/*
 * Shows the aircraft's last reported position and the phone's position as markers on a Mapbox map,
 * using values read from app.localLatLon. initWidget hides the logo, attribution, compass and
 * scale bar, creates the annotation manager, loads the style saved under H517A_MAP_MODE and wires
 * the buttons. It then places the markers and centers on the aircraft, or on the phone when the
 * aircraft's position is unknown. The markers are placed once and never moved. The center buttons
 * read the current positions again each time they are pressed. A latitude and longitude of exactly
 * 0,0 are treated as no position.
 */
package com.elbeTro.ui

import android.view.View
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.databinding.ActivityFindAirBinding
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.bridalor.application.AlretraApplication
import com.briverel.hubsanlib.base.BaseActivity
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.createPointAnnotationManager
import com.mapbox.maps.plugin.attribution.attribution
import com.mapbox.maps.plugin.compass.compass
import com.mapbox.maps.plugin.logo.logo
import com.mapbox.maps.plugin.scalebar.scalebar
import androidx.core.content.ContextCompat

/**
 * 找飞机: the drone's last reported position and the phone's position on the map, with buttons to
 * center on either, zoom and switch the map style (the same three styles and setting as the flight
 * map).
 */
class FindAirActivity : BaseActivity<BasePresenter, ActivityFindAirBinding>(), View.OnClickListener {
    /**
     * Assigned first in initWidget; every position read goes through its localLatLon.
     */
    private lateinit var app: AlretraDroneApplication
    /**
     * Must be created before showMarkers runs, since both markers are added through it.
     */
    private lateinit var pointManager: PointAnnotationManager
    /**
     * Stays null when the aircraft's position was unknown as the screen opened; it is not created
     * later.
     */
    private var airMarker: PointAnnotation? = null
    /**
     * Stays null when the phone's position was unknown as the screen opened.
     */
    private var myMarker: PointAnnotation? = null

    /**
     * The screen uses no presenter.
     */
    override fun initPreData(): BasePresenter? = null

    override fun initWidget() {
        app = AlretraApplication.getApplication() as AlretraDroneApplication
        mVBind.findAirMap.logo.updateSettings { enabled = false }
        mVBind.findAirMap.attribution.updateSettings { enabled = false }
        mVBind.findAirMap.compass.updateSettings { enabled = false }
        mVBind.findAirMap.scalebar.updateSettings { enabled = false }
        pointManager = mVBind.findAirMap.annotations.createPointAnnotationManager()
        // With no saved value the mode is 1, which setMapType maps to the outdoors style.
        setMapType(PreferencesUtils.getInstance().getInt(Constants.H517A_MAP_MODE, 1))
        for (view in listOf(
            mVBind.alretraSheraVideoBack, mVBind.switchMyLocation, mVBind.switchPlaneLocation,
            mVBind.tvZoomLarge, mVBind.tvZoomSmall, mVBind.switchMapType1, mVBind.switchMapType2,
            mVBind.switchMapType3
        )) view.setOnClickListener(this)
        showMarkers()
        // Falls back to the phone's position; when both are unknown, centerOn shows a toast and
        // leaves the camera as it is.
        centerOn(airPoint() ?: myPoint())
    }

    /** The drone's last reported position, or null while none is known (0,0). */
    private fun airPoint(): Point? {
        val lat = app.localLatLon.notifyLat
        val lon = app.localLatLon.notifyLon
        return if (lat == 0.0 && lon == 0.0) null else Point.fromLngLat(lon, lat)
    }

    /**
     * The phone's position on the map, read from locationMapLat/Lon, with the same 0,0 rule as
     * airPoint.
     */
    private fun myPoint(): Point? {
        val lat = app.localLatLon.locationMapLat
        val lon = app.localLatLon.locationMapLon
        return if (lat == 0.0 && lon == 0.0) null else Point.fromLngLat(lon, lat)
    }

    /**
     * Creates a marker only for a known position; the bottom anchor puts the tip of the icon on
     * the point itself.
     */
    private fun showMarkers() {
        airPoint()?.let {
            airMarker = pointManager.create(
                PointAnnotationOptions().withPoint(it).withIconAnchor(IconAnchor.BOTTOM)
                    .withIconImage(Utils.drawableToBitamp(ContextCompat.getDrawable(this, R.drawable.alretra_air_loction)))
            )
        }
        myPoint()?.let {
            myMarker = pointManager.create(
                PointAnnotationOptions().withPoint(it).withIconAnchor(IconAnchor.BOTTOM)
                    .withIconImage(Utils.drawableToBitamp(ContextCompat.getDrawable(this, R.drawable.map_start_point)))
            )
        }
    }

    private fun centerOn(point: Point?) {
        if (point == null) {
            // With no position the toast is shown and the camera keeps its current center and
            // zoom.
            showShortToast(getString(R.string.no_flight_record))
            return
        }
        // Uses the shared zoom but never less than 14: a stored zoom of 10 gives 14, and 16 stays
        // 16.
        mVBind.findAirMap.getMapboxMap().setCamera(
            CameraOptions.Builder().center(point).zoom(app.localLatLon.mapZoom.coerceAtLeast(14.0)).build()
        )
    }

    private fun zoomBy(delta: Double) {
        val map = mVBind.findAirMap.getMapboxMap()
        // Only the zoom is set, so the center stays put; each tap moves one level from the current
        // zoom.
        map.setCamera(CameraOptions.Builder().zoom(map.cameraState.zoom + delta).build())
    }

    /**
     * Mode 2 is satellite and 3 is satellite with streets; 1 and any other value give outdoors.
     */
    private fun setMapType(mode: Int) {
        val uri = when (mode) {
            2 -> "mapbox://styles/mapbox/satellite-v9"
            3 -> "mapbox://styles/mapbox/satellite-streets-v11"
            else -> "mapbox://styles/mapbox/outdoors-v11"
        }
        mVBind.findAirMap.getMapboxMap().loadStyleUri(uri)
    }

    override fun onClick(v: View) {
        when (v) {
            mVBind.alretraSheraVideoBack -> finish()
            mVBind.switchPlaneLocation -> centerOn(airPoint())
            mVBind.switchMyLocation -> centerOn(myPoint())
            mVBind.tvZoomLarge -> zoomBy(1.0)
            mVBind.tvZoomSmall -> zoomBy(-1.0)
            mVBind.switchMapType1 -> setMapType(1)
            mVBind.switchMapType2 -> setMapType(2)
            mVBind.switchMapType3 -> setMapType(3)
        }
    }

    override fun onDestroy() {
        // The map view is destroyed before the base class finishes destroying the activity.
        mVBind.findAirMap.onDestroy()
        super.onDestroy()
    }
}
