package com.alretra.drone.alretraDrone.view.viewAMap.adapter;

import android.app.Activity;
import android.os.Handler;
import android.view.View;

import com.alretra.drone.databinding.AlternateInfowindowBinding;
import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;

/**
 * AMap info window of the alternate landing point being set: its two buttons are posted to the
 * map's handler, cancel as message 16 and confirm as message 17 (as on the Mapbox map).
 */
public class AlternateMarkInfoWinAdapter implements AMap.InfoWindowAdapter {
    private final Activity activity;
    private final Handler handler;

    public AlternateMarkInfoWinAdapter(Activity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        AlternateInfowindowBinding binding = AlternateInfowindowBinding.inflate(activity.getLayoutInflater());
        binding.navigationLL.setOnClickListener(v -> handler.sendEmptyMessage(16));
        binding.callLL.setOnClickListener(v -> handler.sendEmptyMessage(17));
        return binding.getRoot();
    }

    @Override
    public View getInfoContents(Marker marker) {
        // getInfoWindow always gives the whole window.
        return null;
    }
}
