/*
 * Keeps a map fragment in step with the drone's mission. It draws the mission's markers and route
 * line, plus a separate no-fly test line, and redraws them when the drone reports mission,
 * waypoint-drag, no-fly-test or waypoint-open events. The drone listener is removed in onStop, so
 * events stop reaching this fragment while it is stopped. The camera's center, bearing, pitch and
 * zoom are saved to preferences on stop and restored on start, so the map reopens where it was
 * left. Subclasses decide through isMissionDraggable whether the markers can be dragged.
 */
package com.alretra.drone.alretraDrone.view.airmap

import androidx.core.content.ContextCompat
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.alretra.drone.R
import com.alretra.drone.alretraDrone.variables.mission.AirMission
import com.alretra.drone.alretraDrone.view.waypoint.AirMapPath
import com.alretra.drone.alretraDrone.view.waypoint.AirMarkerManager
import com.alretra.drone.utils.preference.PreferencesUtils
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces.DroneEventsType
import com.bridalor.drone.AlretraDroneInterfaces.DroneEventsType.ALRETRA_MISSION_UPDATE
import com.bridalor.drone.AlretraDroneInterfaces.DroneEventsType.ALRETRA_NO_FLY_TEST_UPDATE
import com.bridalor.drone.AlretraDroneInterfaces.DroneEventsType.ALRETRA_OPEN_WAYPOINT_SUCCESS
import com.bridalor.drone.AlretraDroneInterfaces.DroneEventsType.ALRETRA_WAYPOINT_DRAGE_CHANGE
import com.bridalor.drone.AlretraDroneInterfaces.OnDroneListener
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions

/**
 * Drone 人机交互
 */

abstract class AirDroneMap<P : BasePresenter> : BaseAirMapFragment<P>(),
        OnDroneListener {

    /**
     * Preference keys for the saved camera state; saveCameraPosition and loadCameraPosition must
     * use the same keys for a restore to find the values.
     */
    companion object {
        private const val MAPBOX_LAT = "MAPBOX_LAT"
        private const val MAPBOX_LNG = "MAPBOX_LNG"
        private const val MAPBOX_BEARING = "MAPBOX_BEARING"
        private const val MAPBOX_PITCH = "MAPBOX_PITCH"
        private const val MAPBOX_ZOOM = "MAPBOX_ZOOM"
    }

    /**
     * These four are lateinit and are assigned in initWidget, so update, updateNoFly, clearLines
     * and onDestroy all require initWidget to have run first.
     */
    protected lateinit var markers: AirMarkerManager
    protected lateinit var missionPath: AirMapPath
    protected lateinit var noFlyTestPath: AirMapPath
    protected lateinit var mission: AirMission

    override fun initWidget() {
        mission = app.airMission
        markers = AirMarkerManager(pointAnnotationManager)
        listener.setCameraFocus(pointAnnotationManager)
        // The route and no-fly paths draw on the same polyline annotation manager with the same
        // color; they differ only in which method fills them.
        missionPath = AirMapPath(polylineAnnotationManager, ContextCompat.getColor(
            context,
            R.color.hubasn_point_item_dialog_num_text
        ), resources)
        noFlyTestPath = AirMapPath(polylineAnnotationManager, ContextCompat.getColor(
            context,
            R.color.hubasn_point_item_dialog_num_text
        ), resources)
        drone.apply {
            events.addDroneListener(this@AirDroneMap)
        }
    }

    override fun onStart() {
        super.onStart()
        drone.apply {
            events.addDroneListener(this@AirDroneMap)
        }
        // The camera is restored before update, so the markers are drawn onto the restored view.
        loadCameraPosition()
        update()
    }

    override fun onStop() {
        super.onStop()
        drone.apply {
            events.removeDroneListener(this@AirDroneMap)
        }
        // The camera is saved after the listener is removed, so the saved state is what the user
        // last saw.
        saveCameraPosition()
    }

    private fun saveCameraPosition() {
        // mapboxMap is asserted non-null, and each Double is narrowed to Float for storage, so
        // coordinates keep only about seven significant digits.
        val cameraState = mapboxMap!!.cameraState
        PreferencesUtils.getInstance()
            .putFloat(
                MAPBOX_LAT,
                cameraState.center.latitude().toFloat()
            )
            .putFloat(
                MAPBOX_LNG,
                cameraState.center.longitude().toFloat()
            )
            .putFloat(MAPBOX_BEARING, cameraState.bearing.toFloat())
            .putFloat(MAPBOX_PITCH, cameraState.pitch.toFloat())
            .putFloat(MAPBOX_ZOOM, cameraState.zoom.toFloat())
    }

    private fun loadCameraPosition() {
        // Each value falls back to a default when nothing has been saved: bearing 0, pitch 0 and
        // zoom 16, with the center at longitude 0, latitude 0. Point.fromLngLat takes longitude
        // first, which is why MAPBOX_LNG is read before MAPBOX_LAT.
        val cameraBuilder = CameraOptions.Builder()
            .bearing(
                PreferencesUtils.getInstance()
                    .getFloat(MAPBOX_BEARING, 0F)
                    .toDouble()
            )
            .pitch(
                PreferencesUtils.getInstance()
                    .getFloat(MAPBOX_PITCH, 0F)
                    .toDouble()
            )
            .zoom(
                PreferencesUtils.getInstance()
                    .getFloat(MAPBOX_ZOOM, 16F)
                    .toDouble()
            )
            .center(
                Point.fromLngLat(
                    PreferencesUtils.getInstance()
                        .getFloat(
                            MAPBOX_LNG,
                            0F
                        )
                        .toDouble(),
                    PreferencesUtils.getInstance()
                        .getFloat(
                            MAPBOX_LAT,
                            0F
                        )
                        .toDouble()
                )
            )

        mapboxMap!!.setCamera(
            cameraBuilder.build()
        )
    }

    override fun onDroneEvent(
        event: DroneEventsType, drone: AlretraDrone,
        mObject: Any
    ) {
        // Mission updates and waypoint drags both cause a full redraw. The no-fly test event
        // redraws only the no-fly line, and a waypoint-open success redraws with dragging forced
        // off. All other events are ignored.
        when (event) {
            ALRETRA_MISSION_UPDATE -> update()
            ALRETRA_NO_FLY_TEST_UPDATE -> updateNoFly()
            ALRETRA_WAYPOINT_DRAGE_CHANGE -> update()
            ALRETRA_OPEN_WAYPOINT_SUCCESS -> updateNoDrage()
            else -> {}
        }

    }


    /**
     * Removes only the mission route line; the markers and the no-fly test line stay on the map.
     */
    fun clearLines() {
        missionPath.apply {
            cancelPolyline()
        }
    }

    protected abstract fun isMissionDraggable(): Boolean

    /**
     * First clears every marker so none from an earlier state remain. It then redraws the route
     * from the mission and adds the markers again, with draggability taken from
     * isMissionDraggable.
     */
    open fun update() {
        markers.apply {
            clean()
            missionPath.apply {
                update(mission)
            }
            this.updateMarkers(
                mission.markers,
                isMissionDraggable(),
                context
            )
        }
    }

    /**
     * Changes only the no-fly test path; the markers and the mission route are left as they are.
     */
    open fun updateNoFly() {
        noFlyTestPath.apply {
            updateNoFlyPoint(mission)
        }
    }

    /**
     * Follows the same steps as update, but the markers are always added as non-draggable,
     * whatever isMissionDraggable returns.
     */
    private fun updateNoDrage() {
        markers.apply {
            clean()
            missionPath.apply {
                update(mission)
            }
            this.updateMarkers(
                mission.markers,
                false,
                context
            )
        }
    }

    /**
     * The markers are cleared before super.onDestroy runs.
     */
    override fun onDestroy() {
        markers.clean()
        super.onDestroy()
    }
}
