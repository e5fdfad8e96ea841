/*
 * Draws the current mission on the AMap and keeps it in step with drone events. When the view is
 * created it picks up the drone, the application and its mission, then builds a marker manager and
 * a path drawer over the map. A mission-update or waypoint-drag event runs update, which cleans
 * the markers, rebuilds them from mission.getMarkers() and redraws the mission path. The
 * open-waypoint-success event does the same but with dragging turned off. The camera position is
 * written to the "MAP" preferences on stop and read back on start, so the map reopens where it was
 * left; subclasses choose through isMissionDraggable whether waypoint markers can be dragged.
 */
package com.alretra.drone.alretraDrone.view.viewAMap;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.R;
import com.alretra.drone.fragments.markers.helpers.MarkerWithText;
import com.alretra.drone.alretraDrone.variables.mission.H501MMission;
import com.alretra.drone.alretraDrone.view.waypoint.H501MMapPath;
import com.alretra.drone.alretraDrone.view.waypoint.H501MMarkerManager;
import com.bridalor.application.AlretraApplication;
import com.bridalor.application.AlretraHandleMessageApp;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneInterfaces;

/**
 * H501M map fragment
 */

public abstract class H501MDroneMap extends H501MMapFragment implements AlretraDroneInterfaces.OnDroneListener {
    private final int MINLEVEL = 3;
    public AlretraDrone drone;
    public AlretraDroneApplication app;
    public H501MMission mission;

    protected Context context;
    protected H501MMapPath missionPath;
    protected H501MMarkerManager markers;

    /**
     * h501M  create view
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent view is created first because every object built below works on getaMap().
        View view = super.onCreateView(inflater, container, savedInstanceState);
        context = getActivity().getApplicationContext();
        app = (AlretraDroneApplication) AlretraApplication.getApplication();
        // The drone comes from the activity's application object; later code uses drone for the
        // event bus and app for the mission.
        drone = ((AlretraHandleMessageApp) getActivity().getApplication()).drone;
        mission = app.getH501mMission();
        markers = new H501MMarkerManager(this.getaMap());
        // A hidden focus marker is created at 0,0 and handed to the inherited listener as its
        // camera focus marker; this class never moves or shows it.
        listener.setAmapcameraFocus(addMarkerToMap());
        // getColor with a null theme resolves the colour without theme attributes.
        missionPath = new H501MMapPath(getaMap(), null, getActivity().getResources().getColor(R.color.hubasn_point_item_dialog_num_text, null), getResources());

        // Registering here lets onDroneEvent redraw as soon as the view exists; onStart registers
        // again and onStop removes it.
        drone.events.addDroneListener(this);
        return view;
    }


    /**
     * h501M  start
     */
    @Override
    public void onStart() {
        super.onStart();
        drone.events.addDroneListener(this);
        // The camera is restored before update draws markers and path, so they are laid over the
        // saved view.
        loadCameraPosition();
        update();
    }

    /**
     * h501M  stop
     */
    @Override
    public void onStop() {
        super.onStop();
        // The listener is removed before saving, so no drone event redraws the map while the
        // fragment is stopped.
        drone.events.removeDroneListener(this);
        saveCameraPosition();
    }

    /**
     * h501M  resume
     */
    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * h501M save Camera Position
     */
    public void saveCameraPosition() {
        // With no map nothing is written, and the last saved values stay for the next start.
        if (getaMap() != null) {
            CameraPosition cameraPosition = getaMap().getCameraPosition();
            // Mode 0 is private mode; latitude and longitude are narrowed to float, which keeps
            // only about seven significant digits, so 22.5431234 may come back as roughly
            // 22.543123.
            SharedPreferences sharedPreferences = this.context.getSharedPreferences("MAP", 0);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putFloat("lat", (float) cameraPosition.target.latitude);
            editor.putFloat("lng", (float) cameraPosition.target.longitude);
            editor.putFloat("bea", cameraPosition.bearing);
            editor.putFloat("tilt", cameraPosition.tilt);
            editor.putFloat("zoom", cameraPosition.zoom);
            // commit writes synchronously; its boolean result is not checked.
            editor.commit();
        }
    }


    /**
     * h501M load Camera Position
     */
    private void loadCameraPosition() {
        // A key that was never saved falls back to 0, so a first start asks for bearing 0, tilt 0,
        // zoom 0 and a target of 0,0.
        if (getaMap() != null) {
            CameraPosition.Builder builder = new CameraPosition.Builder();
            SharedPreferences sharedPreferences = this.context.getSharedPreferences("MAP", 0);
            builder.bearing(sharedPreferences.getFloat("bea", 0.0F));
            builder.tilt(sharedPreferences.getFloat("tilt", 0.0F));
            builder.zoom(sharedPreferences.getFloat("zoom", 0.0F));
            builder.target(new LatLng((double) sharedPreferences.getFloat("lat", 0.0F), (double) sharedPreferences.getFloat("lng", 0.0F)));
            getaMap().moveCamera(CameraUpdateFactory.newCameraPosition(builder.build()));
        }

    }


    /**
     * h501M  OnDrone Event
     */
    @Override
    public void onDroneEvent(AlretraDroneInterfaces.DroneEventsType event, AlretraDrone Eventdrone, Object extra) {
        // Mission updates and drag changes redraw with the subclass's drag setting, a successful
        // waypoint open redraws with dragging off, and every other event is ignored.
        switch (event) {
            case ALRETRA_MISSION_UPDATE:
                this.update();
                break;
            case ALRETRA_WAYPOINT_DRAGE_CHANGE:
                update();
                break;
            case ALRETRA_OPEN_WAYPOINT_SUCCESS:
                updateNoDrage();
                break;
            default:
                break;
        }
    }

    /**
     * h501M  Clear Lines
     */
    public void clearLines() {
        // missionPath stays null until onCreateView has run, hence the check.
        if (missionPath != null)
            missionPath.cancelPolyline();
    }

    /**
     * h501M  update
     */
    public void update() {

        // Markers are cleaned and rebuilt from the mission's marker list, then the path is redrawn
        // from the same mission; markers is set to null in onDestroy, so calling this afterwards
        // throws a NullPointerException.
        markers.clean();
        markers.updateMarkers(mission.getMarkers(), isMissionDraggable(), context);
        missionPath.update(mission);
    }


    /**
     * h501M  update No Drage
     */
    public void updateNoDrage() {
        markers.clean();
        // Same redraw as update, except the markers are always built non-draggable whatever
        // isMissionDraggable returns.
        markers.updateMarkers(mission.getMarkers(), false, context);
        missionPath.update(mission);
    }

    /**
     * h501M  destory
     */
    @Override
    public void onDestroy() {
        // The check covers a destroy that comes without a created view; nulling the field drops
        // the manager's map markers.
        if (this.markers != null) {
            this.markers.clean();
            this.markers = null;
        }
        super.onDestroy();
    }

    /**
     * Tells update whether waypoint markers are built draggable.
     */
    protected abstract boolean isMissionDraggable();


    /**
     * h501M  add Marker To Map
     */
    private Marker addMarkerToMap() {
        // Anchor 0.5,0.5 centres the icon on its position; the marker starts invisible at 0,0.
        return getaMap().addMarker(new MarkerOptions().anchor(0.5F, 0.5F).position(new LatLng(0.0D, 0.0D)).icon(getIcon(AlretraApplication.getApplication())).visible(false));
    }


    /**
     * h501M  get Icon
     */
    private static BitmapDescriptor getIcon(Context context) {
        // The icon is the ic_wp_map drawable with the text "Focus" and an empty detail, turned
        // into a bitmap descriptor.
        return BitmapDescriptorFactory.fromBitmap(MarkerWithText.getMarkerWithTextAndDetail(R.drawable.ic_wp_map, "Focus", "", context));
    }

}
