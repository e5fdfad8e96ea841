package com.alretra.drone.alretraDrone.view.viewAMap.adapter;

import android.app.Activity;
import android.os.Handler;
import android.view.View;

import com.alretra.drone.databinding.ViewInfowindowBinding;
import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;

/**
 * AMap info window of the surround point being chosen: its two buttons are posted to the map's
 * handler, cancel as message 14 and confirm as message 15 (as on the Mapbox map).
 */
public class SurroundMarkInfoWinAdapter implements AMap.InfoWindowAdapter {
    private final Activity activity;
    private final Handler handler;

    public SurroundMarkInfoWinAdapter(Activity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        ViewInfowindowBinding binding = ViewInfowindowBinding.inflate(activity.getLayoutInflater());
        binding.navigationLL.setOnClickListener(v -> handler.sendEmptyMessage(14));
        binding.callLL.setOnClickListener(v -> handler.sendEmptyMessage(15));
        return binding.getRoot();
    }

    @Override
    public View getInfoContents(Marker marker) {
        // getInfoWindow always gives the whole window.
        return null;
    }
}
