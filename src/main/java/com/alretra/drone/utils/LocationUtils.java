/*
 * One shared instance keeps the application context, the system LocationManager and the latest
 * fix, and its listener overwrites that fix on every update delivered on the main looper.
 * bestLastKnown picks, among the enabled providers' cached positions, the one with the smallest
 * accuracy radius. It both seeds getLocation and is the fallback in showLocation.
 */
package com.alretra.drone.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import java.util.List;

/**
 * The phone's own position from the system location service: getLocation() starts updates,
 * showLocation() gives the latest fix (updated, or the best last known one), and
 * removeLocationUpdatesListener() stops the updates. Without location permission there is no fix.
 */
public class LocationUtils {

    /**
     * Created by the first getInstance call; contexts passed in later calls are ignored.
     */
    private static LocationUtils instance;

    private final Context context;
    private final LocationManager locationManager;
    /**
     * Written by the listener on the main looper and read by showLocation; it stays null until an
     * update or a cached position is found.
     */
    private Location location;

    private final LocationListener listener = new LocationListener() {
        @Override
        public void onLocationChanged(Location newLocation) {
            location = newLocation;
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
    };

    private LocationUtils(Context context) {
        // Keeping the application context avoids holding on to the activity that first asked.
        this.context = context.getApplicationContext();
        locationManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    public static synchronized LocationUtils getInstance(Context context) {
        if (instance == null) {
            instance = new LocationUtils(context);
        }
        return instance;
    }

    private boolean hasPermission() {
        // Either fine or coarse permission is enough.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /** Starts location updates on every enabled provider (every 2 s or 10 m). */
    @SuppressLint("MissingPermission")
    public void getLocation() {
        if (locationManager == null || !hasPermission()) {
            return;
        }
        // Seeding with the cached position gives showLocation an answer before the first update
        // arrives.
        location = bestLastKnown();
        for (String provider : locationManager.getProviders(true)) {
            // 2000 ms and 10 m are the minimum time and distance between updates from each
            // provider.
            locationManager.requestLocationUpdates(provider, 2000, 10, listener, Looper.getMainLooper());
        }
    }

    /** The latest fix, or the most accurate last known one; null when there is none. */
    public Location showLocation() {
        if (location == null) {
            // This only fills in when no fix is held; once a fix exists it is returned as is,
            // however old.
            location = bestLastKnown();
        }
        return location;
    }

    public void removeLocationUpdatesListener() {
        if (locationManager != null) {
            locationManager.removeUpdates(listener);
        }
    }

    @SuppressLint("MissingPermission")
    private Location bestLastKnown() {
        if (locationManager == null || !hasPermission()) {
            return null;
        }
        Location best = null;
        List<String> providers = locationManager.getProviders(true);
        for (String provider : providers) {
            Location last = locationManager.getLastKnownLocation(provider);
            // A smaller getAccuracy() is a tighter radius in metres, e.g. a 5 m GPS fix beats a 30
            // m network fix.
            if (last != null && (best == null || last.getAccuracy() < best.getAccuracy())) {
                best = last;
            }
        }
        return best;
    }
}
