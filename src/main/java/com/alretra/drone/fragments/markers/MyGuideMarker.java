/*
 * Shows one guide marker on an AMap map and keeps it in step with the application's guide state.
 * The constructor reads the drone and map from the map fragment and adds the marker at (0,0). It
 * then registers for drone events. Each ALRETRA_GUIDE event or updateGuide call moves the marker
 * to the guide coordinate and shows it only while the guide is initialized. removeDroneListener
 * unregisters and destroys the marker, after which updateGuide must not be called.
 */
package com.alretra.drone.fragments.markers;

import android.content.Context;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.R;
import com.alretra.drone.alretraDrone.view.viewAMap.H501MDroneMap;
import com.alretra.drone.fragments.markers.helpers.MarkerWithText;
import com.bridalor.application.AlretraApplication;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneInterfaces;

public class MyGuideMarker implements AlretraDroneInterfaces.OnDroneListener {
    private AlretraDrone drone;
    private H501MDroneMap flightMapFragment;



    private Marker guideMarker;

    public Marker getMyGuideMarker()
    {

        return guideMarker;

    }





    public MyGuideMarker(H501MDroneMap flightMapFragment) {

        this.flightMapFragment = flightMapFragment;
        // app must be set here, before the marker is added, because addGuiudeMarkerToMap reads it
        // for the initial visibility.
        app = (AlretraDroneApplication) AlretraApplication.getApplication();
        drone = flightMapFragment.drone;

        // The marker must exist before the listener is added, since a ALRETRA_GUIDE event calls
        // setPosition on it.
        addGuiudeMarkerToMap();

        drone.events.addDroneListener(this);
    }

    public void removeDroneListener() {

        drone.events.removeDroneListener(this);


        // The null check lets a second call unregister without touching an already destroyed
        // marker.
        if (guideMarker != null) {
            guideMarker.remove();
            guideMarker.destroy();
            guideMarker = null;
        }

    }



    /**
     * Visibility follows the alive flag, which both callers pass as the guide's initialized state.
     */
    private void updateGuidePosition(boolean alive, float heading, LatLng position) {


        guideMarker.setPosition(position);
        guideMarker.setVisible(alive);


    }


    private void addGuiudeMarkerToMap() {
        // The 0.5 anchor centres the icon on the point, and (0,0) holds the marker until the first
        // update.
        guideMarker = flightMapFragment.getaMap().addMarker(
                new MarkerOptions().anchor(0.5f, 0.5f)
                        .position(new LatLng(0, 0))
                        .icon(getIcon(AlretraApplication.getApplication()))
                        .visible(app.getMGuide().isInitialized()));
    }

    public void updateGuide() {
        updateGuidePosition(app.getMGuide().isInitialized(), 0, app.getMGuide().getGuideCoord());
    }


    @Override
    public void onDroneEvent(AlretraDroneInterfaces.DroneEventsType event, AlretraDrone drone, Object extra) {
        switch (event) {

            case ALRETRA_GUIDE:
                updateGuidePosition(app.getMGuide().isInitialized(), 0, app.getMGuide().getGuideCoord());
                break;

            default:
                break;

        }

    }

    /**
     * Draws the ic_wp_map drawable labelled "Guide" with an empty detail line.
     */
    private static BitmapDescriptor getIcon(Context context) {


        return BitmapDescriptorFactory.fromBitmap(
                MarkerWithText.getMarkerWithTextAndDetail(R.drawable.ic_wp_map, "Guide", "", context));
    }


    private AlretraDroneApplication app;

}
