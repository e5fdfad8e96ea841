/*
 * ListView adapter for one day's flight statistics. Each row shows the date and highest altitude
 * of one StatisticsWaypoint, copied as text from the bean without rounding or units.
 */
package com.elnotix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alretra.drone.databinding.AlretraRecordNumberHistoryListItemBinding;
import com.elnotix.bean.StatisticsWaypoint;

import java.util.List;

/**
 * The flight statistics of one day: date and highest altitude of each flight.
 */
public class RecordNumberAdapter extends BaseAdapter {
    private final Context mContext;
    /**
     * Held by reference; the caller changes it and calls notifyDataSetChanged to refresh the rows.
     */
    private final List<StatisticsWaypoint> mList;

    public RecordNumberAdapter(Context context, List<StatisticsWaypoint> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // Every row is inflated anew from its binding for each call.
        AlretraRecordNumberHistoryListItemBinding binding = AlretraRecordNumberHistoryListItemBinding.inflate(LayoutInflater.from(mContext), parent, false);
        StatisticsWaypoint item = mList.get(position);
        binding.recordDate.setText(item.getRecordDate());
        // The text is shown as the bean holds it, with no one-decimal rounding and no " m" suffix,
        // unlike RecordAdapter.
        binding.recordAirMaxHeight.setText(item.getRecordAirHeight());
        return binding.getRoot();
    }
}
