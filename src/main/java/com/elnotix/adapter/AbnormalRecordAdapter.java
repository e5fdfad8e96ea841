/*
 * ListView adapter for the abnormal flight records. Each row is filled from one OptRecordBean: the
 * date directly, the place and figures from its foot, and the aircraft icon from its head.
 * setPathRecordValue swaps in another list and refreshes the view.
 */
package com.elnotix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alretra.drone.databinding.AlretraAbnormalRecordListItemBinding;
import com.bridalor.utils.AirImage;
import com.bridalor.utils.AirType;
import com.elnotix.bean.OptRecordBean;
import com.elnotix.util.RecordUtil;

import java.util.List;

/**
 * The abnormal flight records offered for upload: date, place, distance, time and highest
 * altitude of each.
 */
public class AbnormalRecordAdapter extends BaseAdapter {
    private final Context mContext;
    /**
     * Held by reference, not copied; the list given to the constructor or setPathRecordValue is
     * what the rows show.
     */
    private List<OptRecordBean> mRecordList;

    public AbnormalRecordAdapter(Context context, List<OptRecordBean> recordList) {
        this.mContext = context;
        this.mRecordList = recordList;
    }

    /** Shows another list of records. */
    public void setPathRecordValue(List<OptRecordBean> recordList) {
        this.mRecordList = recordList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mRecordList.size();
    }

    @Override
    public Object getItem(int position) {
        return mRecordList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // Every row is inflated anew from its binding for each call.
        AlretraAbnormalRecordListItemBinding binding = AlretraAbnormalRecordListItemBinding.inflate(LayoutInflater.from(mContext), parent, false);
        OptRecordBean item = mRecordList.get(position);
        binding.tvRecordListItemDate.setText(item.getDate());
        // Without a foot, the place, distance, time and height fields keep their layout defaults.
        if (item.getFoot() != null) {
            binding.tvRecordListItemAddress.setText(item.getFoot().getCity());
            binding.tvRecordListItemDis.setText(RecordAdapter.format1dian(item.getFoot().getSumDis()) + " m");
            // num is parsed as a double and truncated, so "201.0" gives 201 and formatSecond gets
            // (201 - 1) / 2 = 100. A non-numeric num makes Double.parseDouble throw.
            int size = (int) Double.parseDouble(item.getFoot().getNum());
            binding.tvRecordListItemTime.setText(RecordUtil.formatSecond((size - 1) / 2));
            binding.tvRecordListItemMaxHeight.setText(RecordAdapter.format1dian(item.getFoot().getMaxAlt()) + " m");
        }
        if (item.getHead() != null) {
            // The head's plane type code is mapped to a plane through AirType.CODE2PLANE before
            // the icon is picked.
            AirImage.optAirRecordIcon(mContext, AirType.CODE2PLANE.get(item.getHead().getPlaneType()), binding.imgRecordMainListItemPic);
        }
        return binding.getRoot();
    }
}
