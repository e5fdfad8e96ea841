/*
 * ListView adapter for the flight-record list. Rows are filled like the abnormal-record rows: the
 * date, then place, distance, time and highest altitude from the foot, and the aircraft icon from
 * the head. Each row also has a delete button that reports to the listener. format1dian is the
 * rounding helper both adapters use for distance and altitude.
 */
package com.elnotix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alretra.drone.databinding.AlretraRecordHistoryListItemBinding;
import com.alretra.drone.widgets.swipe.OnDeleteListioner;
import com.bridalor.utils.AirImage;
import com.bridalor.utils.AirType;
import com.elnotix.bean.OptRecordBean;
import com.elnotix.util.RecordUtil;

import java.math.BigDecimal;
import java.util.List;

/**
 * The flight-record list: date, place, distance, time and highest altitude of each record, with
 * a delete button revealed by sliding the row.
 */
public class RecordAdapter extends BaseAdapter {
    private final Context mContext;
    /**
     * Held by reference; the caller changes this list and calls notifyDataSetChanged to refresh.
     */
    private final List<OptRecordBean> mRecordList;
    /**
     * May be null, and then a tap on delete does nothing.
     */
    private OnDeleteListioner mOnDeleteListioner;

    public RecordAdapter(Context context, List<OptRecordBean> recordList) {
        this.mContext = context;
        this.mRecordList = recordList;
    }

    /**
     * 保留1位小數 會四色五入
     */
    public static String format1dian(String a) {
        // Half-up rounding to one decimal: "12.34" gives "12.3", "12.35" gives "12.4" and "-0.05"
        // gives "-0.1". Text that is not a number, or null, is returned unchanged.
        try {
            return new BigDecimal(a).setScale(1, BigDecimal.ROUND_HALF_UP).toString();
        } catch (Exception e) {
            return a;
        }
    }

    public void setOnDeleteListioner(OnDeleteListioner onDeleteListioner) {
        this.mOnDeleteListioner = onDeleteListioner;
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
        AlretraRecordHistoryListItemBinding binding = AlretraRecordHistoryListItemBinding.inflate(LayoutInflater.from(mContext), parent, false);
        OptRecordBean item = mRecordList.get(position);
        binding.RecordListItemDate.setText(item.getDate());
        if (item.getFoot() != null) {
            binding.RecordListItemAddress.setText(item.getFoot().getCity());
            binding.RecordListItemDis.setText(format1dian(item.getFoot().getSumDis()) + " m");
            // num is truncated after parsing, so "201" gives formatSecond (201 - 1) / 2 = 100; a
            // non-numeric num throws here.
            int size = (int) Double.parseDouble(item.getFoot().getNum());
            binding.RecordListItemTime.setText(RecordUtil.formatSecond((size - 1) / 2));
            binding.RecordListItemMaxHeight.setText(format1dian(item.getFoot().getMaxAlt()) + " m");
        }
        if (item.getHead() != null) {
            AirImage.optAirRecordIcon(mContext, AirType.CODE2PLANE.get(item.getHead().getPlaneType()), binding.RecordMainListItemPic);
        }
        // Reports the position and item captured when this row was built, so the listener gets the
        // record the row shows.
        binding.tvDelete.setOnClickListener(v -> {
            if (mOnDeleteListioner != null) {
                mOnDeleteListioner.onDeleteItem(position, item);
            }
        });
        return binding.getRoot();
    }
}
