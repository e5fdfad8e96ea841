/*
 * Shows flight records in a swipe list. Each row is built from a new view binding and shows the
 * date, city, total distance and maximum altitude rounded to one decimal, a duration worked out
 * from the point count, and a plane icon. Tapping the select icon flips the select flag on the
 * record's head object in place and hands the whole list to UploadRecordListener. The delete
 * action passes the position and record to an optional OnDeleteListioner. The delete flag is only
 * stored and returned by its setter and getter.
 */
package com.alretra.drone.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alretra.drone.R;
import com.alretra.drone.databinding.UploadRecordListItemBinding;
import com.alretra.drone.widgets.swipe.OnDeleteListioner;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.utils.AirImage;
import com.bridalor.utils.AirType;
import com.elnotix.bean.OptRecordBean;
import com.elnotix.util.RecordUtil;

import java.math.BigDecimal;
import java.util.List;

/**
 * 左滑适配数据
 */
public class UploadRecordAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Held by reference; setPathRecordValue swaps in a new list.
     */
    private List<OptRecordBean> mRecordList;
    //判断是否为删除状态
    private boolean delete = false;
    /**
     * Stays null until setOnDeleteListioner is called, and delete taps do nothing while it is
     * null.
     */
    private OnDeleteListioner mOnDeleteListioner;
    private AlretraDrone drone;
    private UploadRecordListener uploadRecordListener;

    public UploadRecordAdapter(AlretraDrone drone, Context mContext,List<OptRecordBean> mRecordList, UploadRecordListener uploadRecordListener) {
        super();
        this.mContext = mContext;
        this.mRecordList = mRecordList;
        this.uploadRecordListener = uploadRecordListener;
        this.drone = drone;
    }

    @Override
    public int getCount() {
        return mRecordList.size();
    }

    @Override
    public Object getItem(int position) {
        return mRecordList.get(position);
    }

    /**
     * 保留1位小數 會四色五入
     */
    public static String format1dian(String value) {
        // The value is parsed as a BigDecimal and rounded half-up to one decimal place, so "12.25"
        // becomes "12.3" and "7" becomes "7.0". If parsing throws, for a non-numeric string or
        // null, the input is returned unchanged.
        try {
            BigDecimal decimal = new BigDecimal(value);
            BigDecimal result = decimal.setScale(1, BigDecimal.ROUND_HALF_UP);
            return result.toString();
        } catch (Exception e) {

        }
        return value;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // The recycled view argument is ignored, and each call inflates a new binding.
        UploadRecordListItemBinding binding = UploadRecordListItemBinding.inflate(LayoutInflater.from(mContext));
        OptRecordBean item = mRecordList.get(position);
        //日期
        binding.tvRecordListItemDate.setText(item.getDate());
        //地址
        binding.tvRecordListItemAddress.setText(item.getFoot().getCity());
        //累计距离
        binding.tvRecordListItemDis.setText(format1dian(item.getFoot().getSumDis()) + " m");
        //时间
        int size = (int) Double.parseDouble(item.getFoot().getNum());
        // Num is parsed as a double and truncated, then (size − 1) / 2 uses integer division. For
        // example, "121" gives 60, which goes to RecordUtil.formatSecond.
        binding.tvRecordListItemTime.setText(RecordUtil.formatSecond((size - 1) / 2));
        //最高 高度
        binding.tvRecordListItemMaxHeight.setText(format1dian(item.getFoot().getMaxAlt()) + " m");
        //记录是否被选中
        if (item.getHead().isSelect() == 0) {
            // Reached when isSelect returns 0; any other value takes the selected-icon branch.
            binding.ivSelect.setBackgroundResource(R.drawable.options_case_report_and_query);
        } else {
            binding.ivSelect.setBackgroundResource(R.drawable.options_case_report_and_query_selected);

        }

        // The record's plane type code is looked up in AirType.CODE2PLANE, and the result goes to
        // AirImage, which fills the icon view.
        AirImage.optAirRecordIcon(mContext, AirType.CODE2PLANE.get(item.getHead().getPlaneType()), binding.imgRecordMainListItemPic);
        //上传区域
        binding.ivSelect.setOnClickListener(v -> {
            // The flag is stored on the record itself, so a rebuilt row reads the same selection
            // back in getView.
            if (item.getHead().isSelect() == 0) {
                item.getHead().setSelect(1);
                binding.ivSelect.setBackgroundResource(R.drawable.options_case_report_and_query_selected);
            } else {
                item.getHead().setSelect(0);
                binding.ivSelect.setBackgroundResource(R.drawable.options_case_report_and_query);
            }
            // The full list is passed, not just this record, so the listener can scan every select
            // flag.
            uploadRecordListener.onUploadRecordListener(v, mRecordList);
        });

        binding.deleteAction.setOnClickListener(v -> {
            if (mOnDeleteListioner != null) {
                // The position is the one captured when this row was built.
                mOnDeleteListioner.onDeleteItem(position, item);
            }
        });

        return binding.getRoot();
    }


    @Override
    public long getItemId(int position) {
        // Uses the position as the id, so ids follow list order rather than record identity.
        return position;
    }

    /**
     * 是否为删除状态
     *
     * @return boolean
     */
    public boolean isDelete() {
        return delete;
    }

    /**
     * 设置删除状态
     *
     * @param delete isDelete
     */
    public void setDelete(boolean delete) {
        this.delete = delete;
    }

    public void setOnDeleteListioner(OnDeleteListioner mOnDeleteListioner) {
        this.mOnDeleteListioner = mOnDeleteListioner;
    }

    public void setPathRecordValue(List<OptRecordBean> recordList) {
        // Only replaces the reference; the list view shows the new records after the caller
        // triggers a refresh.
        mRecordList = recordList;
    }

    public interface UploadRecordListener {

        void onUploadRecordListener(View view, List<OptRecordBean> mRecordList);

    }


}
