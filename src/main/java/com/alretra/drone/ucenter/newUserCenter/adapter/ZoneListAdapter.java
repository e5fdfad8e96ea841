/*
 * Lists zones for a picker. Each row shows the zone's Chinese or English name according to the
 * device language, and a check mark appears next to the zone whose code matches the one given to
 * setCurrent.
 */
package com.alretra.drone.ucenter.newUserCenter.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alretra.drone.R;
import com.alretra.drone.alretraDrone.api.bean.ZoneBean;
import com.alretra.drone.utils.Utils;

import java.util.ArrayList;

public class ZoneListAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<ZoneBean> zones;
    /**
     * Empty until setCurrent is called, so no row is marked at first. It must not be null, because
     * getView calls equals on it.
     */
    private String cCode = "";

    public ZoneListAdapter(Context ctx, ArrayList<ZoneBean> zones) {
        mContext = ctx;
        this.zones = zones;
    }


    @Override
    public int getCount() {
        return zones.size();
    }


    @Override
    public Object getItem(int position) {
        // Returns null and id 0 for every row, so callers must look up zones by position in their
        // own list.
        return null;
    }


    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates a new row on every call and ignores convertView.
        View view = View.inflate(mContext, R.layout.zone_list_item, null);
        TextView textView = view.findViewById(R.id.item_text);
        ImageView chooseImg = view.findViewById(R.id.chooseImg);
        if(cCode.equals(zones.get(position).getCode())) {
            chooseImg.setVisibility(View.VISIBLE);
        }else {
            chooseImg.setVisibility(View.GONE);
        }
        if(Utils.isZh(mContext)) {
            textView.setText(zones.get(position).getName());
        }else{
            textView.setText(zones.get(position).getEnName());
        }

        return view;
    }

    /**
     * Does not refresh the list. Rows show the new mark only after notifyDataSetChanged or a
     * redraw.
     */
    public void setCurrent(String code) {
        cCode = code;
    }
}
