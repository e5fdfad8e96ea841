/*
 * Shows the chart curves as toggle rows. A tap flips that item's select flag inside the caller's
 * list and redraws the rows. It then passes the whole list to the listener, so the chart can
 * redraw every curve from its flags.
 */
package com.elnotix.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.PopupWindow;

import com.alretra.drone.databinding.ChartSpinerItemLayoutBinding;
import com.alretra.drone.databinding.ChartSpinerWindowLayoutBinding;
import com.elnotix.bean.LineChartSpinerData;

import java.util.List;

/**
 * Drop-down list of the curves of the flight-record chart: a tap shows or hides a curve and hands
 * the updated list to the listener.
 */
public class SpinerPopWindowForChart<T> extends PopupWindow {

    public interface MySpinerClickListener {
        /**
         * Gets the same list the popup was built with, not a copy, so the flags read here are the
         * ones just changed.
         */
        void onMySpinerClickListener(List<LineChartSpinerData> parameterList);
    }

    private final LayoutInflater inflater;
    private final List<LineChartSpinerData> list;
    private final MySpinerClickListener listener;
    private final MyAdapter adapter = new MyAdapter();

    public SpinerPopWindowForChart(Context context, List<LineChartSpinerData> list, MySpinerClickListener listener) {
        super(context);
        this.inflater = LayoutInflater.from(context);
        this.list = list;
        this.listener = listener;
        ChartSpinerWindowLayoutBinding binding = ChartSpinerWindowLayoutBinding.inflate(inflater);
        setContentView(binding.getRoot());
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(0));
        binding.listview.setAdapter(adapter);
    }

    private class MyAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public LineChartSpinerData getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Inflates a new row each time, ignoring convertView.
            ChartSpinerItemLayoutBinding binding = ChartSpinerItemLayoutBinding.inflate(inflater, parent, false);
            LineChartSpinerData item = getItem(position);
            binding.tvName.setText(item.getContent());
            // The row's selected state mirrors the flag, so the redraw after a tap shows the new
            // choice.
            binding.ivSelect.setSelected(item.isSelect());
            binding.getRoot().setOnClickListener(v -> {
                // Flips the flag on the item object itself; e.g. a shown curve becomes hidden, and
                // the listener then sees select false for it.
                item.setSelect(!item.isSelect());
                // Rebuilds all rows so the tapped one shows its new state before the listener
                // runs.
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onMySpinerClickListener(list);
                }
            });
            return binding.getRoot();
        }
    }
}
