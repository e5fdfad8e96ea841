/*
 * Builds the info window for AMap markers: a title and day, house and minute values, each with a
 * unit label. The text comes from seven strings set once in the constructor, so all markers
 * sharing this adapter show identical content. On each getInfoWindow call a new gd_info_adapter
 * view is inflated, its TextViews are looked up and filled, and the view is returned. Since that
 * result is never null, getInfoContents is not used.
 */
package com.elbeTro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.alretra.drone.R;
import com.bridalor.application.AlretraApplication;

public class InfoWinAdapter implements AMap.InfoWindowAdapter{

    String amap_lost_time_title_string;
    String amap_lost_time_day_string ;
    String amap_lost_time_day_unit_string;
    String amap_lost_time_house_string ;
    String amap_lost_time_house_unit_string ;
    String amap_lost_time_minute_string ;
    String amap_lost_time_minute_unit_string ;
    /**
     * Inflation always uses this application-wide context, captured when the adapter is created.
     */
    private Context mContext = AlretraApplication.getApplication();

    /**
     * Overwritten on every initView call, so they track only the last window built.
     */
    TextView amap_lost_time_title ;
    TextView amap_lost_time_day ;
    TextView amap_lost_time_day_unit ;
    TextView amap_lost_time_house ;
    TextView amap_lost_time_house_unit ;
    TextView amap_lost_time_minute ;
    TextView amap_lost_time_minute_unit ;



    /**
     * Each string goes to the TextView of the same name; passing null shows empty text.
     */
    public InfoWinAdapter(String amap_lost_time_title_string, String amap_lost_time_day_string, String amap_lost_time_day_unit_string, String amap_lost_time_house_string, String amap_lost_time_house_unit_string, String amap_lost_time_minute_string, String amap_lost_time_minute_unit_string) {
        this.amap_lost_time_title_string = amap_lost_time_title_string;
        this.amap_lost_time_day_string = amap_lost_time_day_string;
        this.amap_lost_time_day_unit_string = amap_lost_time_day_unit_string;
        this.amap_lost_time_house_string = amap_lost_time_house_string;
        this.amap_lost_time_house_unit_string = amap_lost_time_house_unit_string;
        this.amap_lost_time_minute_string = amap_lost_time_minute_string;
        this.amap_lost_time_minute_unit_string = amap_lost_time_minute_unit_string;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        return initView();
    }

    private View initView() {
        // All seven ids below must exist in this layout, or findViewById returns null and setText
        // throws.
        View view = LayoutInflater.from(mContext).inflate(R.layout.gd_info_adapter,null);
        amap_lost_time_title = view.findViewById(R.id.amap_lost_time_title);
        amap_lost_time_day = view.findViewById(R.id.amap_lost_time_day);
        amap_lost_time_day_unit = view.findViewById(R.id.amap_lost_time_day_unit);
        amap_lost_time_house = view.findViewById(R.id.amap_lost_time_house);
        amap_lost_time_house_unit = view.findViewById(R.id.amap_lost_time_house_unit);
        amap_lost_time_minute = view.findViewById(R.id.amap_lost_time_minute);
        amap_lost_time_minute_unit = view.findViewById(R.id.amap_lost_time_minute_unit);

        // The title is set first; the three value and unit pairs follow in day, house, minute
        // order.
        amap_lost_time_title.setText(amap_lost_time_title_string);

        amap_lost_time_day.setText(amap_lost_time_day_string);
        amap_lost_time_day_unit.setText(amap_lost_time_day_unit_string);
        amap_lost_time_house.setText(amap_lost_time_house_string);
        amap_lost_time_house_unit.setText(amap_lost_time_house_unit_string);
        amap_lost_time_minute.setText(amap_lost_time_minute_string);
        amap_lost_time_minute_unit.setText(amap_lost_time_minute_unit_string);

        return view;
    }

    @Override
    public View getInfoContents(Marker marker) {
        // The map falls back to this only when getInfoWindow gives null, which never happens here.
        return null;
    }
}
