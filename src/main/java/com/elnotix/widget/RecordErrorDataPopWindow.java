/*
 * Shows a popup list of error records, each row showing the record content and, when possible, its
 * time as minutes and seconds since the session start time. The list is held by reference and cast
 * to RecordErrorData when read, so callers must fill it with that type and call updateListView
 * after changing it. Tapping a row reports the record's own index and the row position to the
 * supplied event callback.
 */
package com.elnotix.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.PopupWindow;

import com.briverel.hubsanlib.commonutils.TimeUtil;
import com.alretra.drone.databinding.ChartSpinerWindowLayoutBinding;
import com.alretra.drone.databinding.UserBehaviorSpinerItemLayoutBinding;
import com.elnotix.bean.RecordErrorData;

import java.util.Date;
import java.util.List;

public class RecordErrorDataPopWindow<T> extends PopupWindow {

    private RecordErrorDataPopWindowEvent mEvent;
    private LayoutInflater inflater;
    private List<T> list;
    private MyAdapter mAdapter;
    String startTime;

    public RecordErrorDataPopWindow(Context context, List<T> list,String startTime, RecordErrorDataPopWindowEvent event) {
        super(context);
        this.inflater = LayoutInflater.from(context);
        this.list = list;
        mEvent = event;
        this.startTime=startTime;
        init();
    }

    private void init(){
        ChartSpinerWindowLayoutBinding binding = ChartSpinerWindowLayoutBinding.inflate(inflater);
        setContentView(binding.getRoot());
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Color 0 gives a fully transparent background, leaving the layout's own drawing visible.
        setBackgroundDrawable(new ColorDrawable(0));
        mAdapter = new MyAdapter();
        binding.listview.setAdapter(mAdapter);
    }

    public void updateListView() {
        mAdapter.notifyDataSetChanged();
    }

    private class MyAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public RecordErrorData getItem(int pos) {
            // Unchecked cast: any element that is not a RecordErrorData fails here with
            // ClassCastException.
            return (RecordErrorData) list.get(pos);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            UserBehaviorSpinerItemLayoutBinding binding = UserBehaviorSpinerItemLayoutBinding.inflate(inflater);
            binding.tvName.setText(getItem(position).getContent());
            String time=getItem(position).getTime();
            binding.tvTime.setText(time);
            // Rows without a time hide the selection marker; rows with a time leave its visibility
            // as inflated.
            if (TextUtils.isEmpty(time)){
                binding.ivSelect.setVisibility(View.GONE);
            }
            binding.ivSelect.setSelected(getItem(position).isSelect());
            binding.llMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    mEvent.onEvent(getItem(position).getIndex(),position);
                }
            });
            //换算时间
            if (!TextUtils.isEmpty(startTime)&&startTime.contains(":")&&startTime.contains("-")&&!TextUtils.isEmpty(time)&&time.contains(":")&&time.contains("-")){
                Date timeStart= TimeUtil.convertStringToDate(startTime);
                Date timeNow=TimeUtil.convertStringToDate(time);
                // The millisecond difference becomes whole seconds, e.g. start 10:00:00 and time
                // 10:01:30 give 90, which is then formatted with the mm:ss pattern.
                String timeStr=TimeUtil.formatSecondTime("mm:ss",((timeNow.getTime()-timeStart.getTime())/1000));
                binding.tvTime.setText(timeStr);
            }

            return binding.getRoot();
        }

    }

    public interface RecordErrorDataPopWindowEvent {
        void onEvent(int index, int position);
    }


}
