/*
 * Builds the AMap info window of a point being set and turns its two buttons into messages on the
 * handler it is given. Subclasses only choose the layout and the two message codes. The whole
 * window comes from getInfoWindow, so the map adds no frame of its own.
 */
package com.alretra.drone.alretraDrone.view.viewAMap.adapter;

import android.app.Activity;
import android.os.Handler;
import android.view.View;

import com.alretra.drone.R;
import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;

/**
 * AMap info window of a point being set: its two buttons are posted to the map's handler, cancel
 * (navigation_LL) and confirm (call_LL) as the two messages given (as on the Mapbox map).
 */
abstract class TwoButtonInfoWinAdapter implements AMap.InfoWindowAdapter {
    private final Activity activity;
    private final Handler handler;
    private final int layout;
    private final int cancelWhat;
    private final int confirmWhat;

    TwoButtonInfoWinAdapter(Activity activity, Handler handler, int layout, int cancelWhat, int confirmWhat) {
        this.activity = activity;
        this.handler = handler;
        this.layout = layout;
        this.cancelWhat = cancelWhat;
        this.confirmWhat = confirmWhat;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // A new view with no parent is inflated on every call, and the marker is not read, so
        // every marker given this adapter shows the same two buttons.
        View root = activity.getLayoutInflater().inflate(layout, null);
        root.findViewById(R.id.navigation_LL).setOnClickListener(v -> handler.sendEmptyMessage(cancelWhat));
        root.findViewById(R.id.call_LL).setOnClickListener(v -> handler.sendEmptyMessage(confirmWhat));
        return root;
    }

    @Override
    public View getInfoContents(Marker marker) {
        // getInfoWindow always gives the whole window.
        return null;
    }
}
