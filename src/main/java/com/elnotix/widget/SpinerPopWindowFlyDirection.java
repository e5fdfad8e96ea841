/*
 * Shows a list of choices in a popup. Each row displays String.valueOf of its item and reports
 * only the tapped row's index to the listener. The popup does not close itself on a tap.
 */
package com.elnotix.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.PopupWindow;

import com.alretra.drone.databinding.AlretraSpinerWindowLayoutBinding;
import com.alretra.drone.databinding.FlyDirectionSpinerItemLayoutBinding;

import java.util.List;

/**
 * Drop-down list of the waypoint flight-direction choices; a tap reports the row's position.
 */
public class SpinerPopWindowFlyDirection<T> extends PopupWindow {

    /**
     * Receives the index into the list given to the constructor.
     */
    public interface OnItemClickListener {
        void click(int position);
    }

    private final LayoutInflater inflater;
    private final List<T> list;
    /**
     * May be null; taps are then ignored.
     */
    private final OnItemClickListener listener;

    public SpinerPopWindowFlyDirection(Context context, List<T> list, OnItemClickListener listener) {
        super(context);
        this.inflater = LayoutInflater.from(context);
        this.list = list;
        this.listener = listener;
        AlretraSpinerWindowLayoutBinding binding = AlretraSpinerWindowLayoutBinding.inflate(inflater);
        setContentView(binding.getRoot());
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Transparent, so only the inflated layout shows.
        setBackgroundDrawable(new ColorDrawable(0));
        binding.alretraSprinerListview.setAdapter(new MyAdapter());
    }

    private class MyAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public T getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position serves as the id, as the rows have no id of their own.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call and convertView is not reused, so each row's
            // click lambda holds its own position.
            FlyDirectionSpinerItemLayoutBinding binding = FlyDirectionSpinerItemLayoutBinding.inflate(inflater, parent, false);
            // A null item shows as "null".
            binding.tvName.setText(String.valueOf(getItem(position)));
            binding.llMain.setOnClickListener(v -> {
                if (listener != null) {
                    listener.click(position);
                }
            });
            return binding.getRoot();
        }
    }
}
