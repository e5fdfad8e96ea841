/*
 * Subscribes to the system location service for GPS and network fixes and passes each fix on to
 * the drone's LocationGPS, the app's LocalLatLon and two drone events. openLocation and
 * closeLocation bracket the subscription. The opened flag guards both, so repeated calls neither
 * register twice nor remove twice, and both do nothing while app is null. Fixes are delivered on
 * the main looper, so onLocationChanged runs on the UI thread.
 */
package com.bridalor.drone.bean;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneInterfaces;
import com.bridalor.drone.AlretraDroneVariable;

/**
 * The phone's position from the system location service (GPS and network). Each fix is kept in
 * {@link #getLocation()}, copied to the drone's LocationGPS and the app's LocalLatLon and announced as ALRETRA_GPS_MANAGER.
 */
public class GpsManager extends AlretraDroneVariable implements LocationListener {

    /**
     * At most one update per second from each provider; a distance of 0 means movement never holds
     * an update back.
     */
    private static final long MIN_TIME_MS = 1000;
    private static final float MIN_DISTANCE_M = 0;

    private Location location;
    private boolean opened;

    public GpsManager(AlretraDrone myDrone) {
        super(myDrone);
    }

    public Location getLocation() {
        return location;
    }

    /** Starts location updates; without the location permission nothing starts. */
    public void openLocation() {
        if (opened || app == null) {
            return;
        }
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return;
        }
        try {
            // GPS is tried first, so its last known fix seeds location before the network one. A
            // provider the device does not have is skipped rather than requested.
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                if (manager.getAllProviders().contains(provider)) {
                    Location last = manager.getLastKnownLocation(provider);
                    // A cached fix is replayed only while nothing is stored yet, so the network's
                    // cached fix never overwrites the GPS one taken a moment earlier.
                    if (last != null && location == null) {
                        onLocationChanged(last);
                    }
                    manager.requestLocationUpdates(provider, MIN_TIME_MS, MIN_DISTANCE_M, this, Looper.getMainLooper());
                }
            }
            // opened is set only after the loop completes. A SecurityException leaves it false, so
            // a later call, once permission is granted, tries again.
            opened = true;
        } catch (SecurityException e) {
            // A missing location permission surfaces as ALRETRA_NO_GPS_LOCATION instead of an
            // exception reaching the caller.
            myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_NO_GPS_LOCATION, CommonNotify.DEFAUL);
        }
    }

    public void closeLocation() {
        if (!opened || app == null) {
            return;
        }
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        if (manager != null) {
            manager.removeUpdates(this);
        }
        opened = false;
    }

    @Override
    public void onLocationChanged(Location newLocation) {
        location = newLocation;
        myDrone.locationGPS.setLocationLat(newLocation.getLatitude());
        myDrone.locationGPS.setLocationLon(newLocation.getLongitude());
        // The position the flight screens read when they get ALRETRA_GPS_MANAGER.
        app.getLocalLatLon().setNotifyLat(newLocation.getLatitude());
        app.getLocalLatLon().setNotifyLon(newLocation.getLongitude());
        myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_GPS_MANAGER, newLocation);
        // The satellites of the fix (the GPS provider's "satellites" extra), which follow mode reads on ALRETRA_LOCATION_GPS.
        app.getLocalLatLon().setLocalGPSNumber(newLocation.getExtras() == null ? 0 : newLocation.getExtras().getInt("satellites"));
        myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_LOCATION_GPS, CommonNotify.DEFAUL);
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
