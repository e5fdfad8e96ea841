/*
 * Shows the H501M mission's waypoint markers and line on the Google map and keeps them in step
 * with the mission. The app's drone and mission are taken when the view is made. The marker
 * manager is built only once the map reports ready, so earlier redraws are skipped. While the
 * fragment is started, it listens to drone events and redraws on mission and drag changes.
 * onDestroy removes the markers. Subclasses decide whether markers can be dragged, and they may
 * set missionPath for the line.
 */
package com.alretra.drone.alretraDrone.view.viewGoogle;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.R;
import com.alretra.drone.alretraDrone.variables.mission.H501MMission;
import com.alretra.drone.alretraDrone.view.waypoint.H501MMapPath;
import com.alretra.drone.alretraDrone.view.waypoint.H501MMarkerManager;
import com.alretra.drone.fragments.markers.helpers.MarkerWithText;
import com.bridalor.application.AlretraApplication;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneInterfaces;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * The H501M mission on the Google map, as H501MDroneMap shows it on the AMap: its waypoint
 * markers and its line, redrawn on each mission change. The markers come once the map is ready;
 * the subclass makes the mission line (missionPath) when it is told the map is ready.
 */
public abstract class GoogleDroneMap extends GoogleMapFragment
        implements AlretraDroneInterfaces.OnDroneListener, GoogleMapFragment.mapDroneMapListener {
    private AlretraDrone drone;
    private AlretraDroneApplication app;
    public H501MMission mission;

    protected H501MMapPath missionPath;
    protected H501MMarkerManager markers;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        app = (AlretraDroneApplication) AlretraApplication.getApplication();
        drone = app.drone;
        mission = app.getH501mMission();
        // Registers for the map-ready call, onDronMapReady, which is where the markers are built.
        setdroneMapListener(this);
        return view;
    }

    public AlretraDroneApplication getApp() {
        return app;
    }

    /** The Google map, null until it is ready. */
    public GoogleMap getAMap() {
        return getMMap();
    }

    /** Whether the map's camera may follow the aircraft (off while the user moves the map). */
    public boolean getAMapTouch() {
        return aMapTouch;
    }

    /**
     * Keeps its own copy for getAMapTouch and also passes the value on to the superclass.
     */
    public void setAMapTouch(boolean touch) {
        aMapTouch = touch;
        setaMapTouch(touch);
    }

    private boolean aMapTouch = true;

    @Override
    public void onDronMapReady() {
        // Made with the Google map, so its updates always take the Google branch.
        markers = new H501MMarkerManager(getAMap());
        if (getSwitchListener() != null) {
            // Hidden "Focus" marker at 0,0, which the host moves and shows.
            getSwitchListener().setGmapcameraFocus(getAMap().addMarker(new MarkerOptions().anchor(0.5f, 0.5f)
                    .position(new LatLng(0, 0)).visible(false).icon(BitmapDescriptorFactory.fromBitmap(
                            MarkerWithText.getMarkerWithTextAndDetail(R.drawable.ic_wp_map, "Focus", "", app)))));
        }
        // Draws at once, since every update before this point returned early.
        update();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Added on every start and removed on every stop, so each registration is paired.
        drone.events.addDroneListener(this);
        // Catches up with mission changes made while the fragment was stopped.
        update();
    }

    @Override
    public void onStop() {
        super.onStop();
        // No mission events redraw markers while the fragment is not visible.
        drone.events.removeDroneListener(this);
    }

    @Override
    public void onDroneEvent(AlretraDroneInterfaces.DroneEventsType event, AlretraDrone eventDrone, Object extra) {
        switch (event) {
            // Both events fall through to one redraw; any other event is ignored.
            case ALRETRA_MISSION_UPDATE:
            case ALRETRA_WAYPOINT_DRAGE_CHANGE:
                update();
                break;
            default:
                break;
        }
    }

    /**
     * Removes only the line; markers stay, and the next update with a missionPath draws a new
     * line.
     */
    public void clearLines() {
        if (missionPath != null)
            missionPath.cancelPolyline();
    }

    /** Redraws the mission's markers and line; nothing before the map is ready. */
    public void update() {
        if (markers == null) return;
        // Old markers are cleared first, otherwise each update would stack duplicates.
        markers.clean();
        markers.updateMarkers(mission.getMarkers(), isMissionDraggable(), app);
        // No line is drawn unless the subclass has set missionPath.
        if (missionPath != null) missionPath.update(mission);
    }

    @Override
    public void onDestroy() {
        if (markers != null) {
            markers.clean();
            // Dropped so that a late update() returns early instead of drawing.
            markers = null;
        }
        super.onDestroy();
    }

    /** Whether the mission markers can be dragged in update(). */
    protected abstract boolean isMissionDraggable();
}
