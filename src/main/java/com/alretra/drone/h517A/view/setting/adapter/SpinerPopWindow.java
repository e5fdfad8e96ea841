/*
 * Shows a list of items in a small pop-up window for the setting pages. The constructor inflates
 * the window layout, gives the list an inner adapter over the caller's list, and passes taps
 * straight to the caller's item listener. The adapter reads the same list object the window holds,
 * and each row shows the item's text.
 */
package com.alretra.drone.h517A.view.setting.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.PopupWindow;

import com.alretra.drone.databinding.H517aSpinerItemLayoutBinding;
import com.alretra.drone.databinding.H517aSpinerWindowLayoutBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Drop-down list of the setting pages: shows each item's text and hands a tap to the given
 * item-click listener (position = index in the list).
 */
public class SpinerPopWindow<T> extends PopupWindow {

    private final LayoutInflater inflater;
    private final List<T> list;
    private final MyAdapter mAdapter;

    public SpinerPopWindow(Context context, List<T> list, AdapterView.OnItemClickListener clickListener) {
        super(context);
        inflater = LayoutInflater.from(context);
        // A null list becomes an empty one, so getCount returns 0 instead of failing. A non-null
        // list is kept by reference and not copied.
        this.list = list == null ? new ArrayList<T>() : list;
        H517aSpinerWindowLayoutBinding binding = H517aSpinerWindowLayoutBinding.inflate(inflater);
        setContentView(binding.getRoot());
        // Both sizes wrap the content, so the window is as wide as its widest row.
        setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // The transparent drawable gives the window a background without painting over the
        // layout's own look.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mAdapter = new MyAdapter();
        binding.listview.setAdapter(mAdapter);
        // The caller's listener receives the position, which is the index in the list; the id is
        // that same index (see getItemId).
        binding.listview.setOnItemClickListener(clickListener);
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
            // The id equals the position, so ids are not stable when the list changes order.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            H517aSpinerItemLayoutBinding holder;
            // Recycled rows keep their binding in the view tag, so only new rows are inflated.
            // Every row built here gets its tag set before it is returned.
            if (convertView == null) {
                holder = H517aSpinerItemLayoutBinding.inflate(inflater, parent, false);
                convertView = holder.getRoot();
                convertView.setTag(holder);
            } else {
                holder = (H517aSpinerItemLayoutBinding) convertView.getTag();
            }
            // String.valueOf prints "null" for a null item and otherwise calls toString, so the
            // item type decides its own row text.
            holder.tvName.setText(String.valueOf(getItem(position)));
            return convertView;
        }
    }
}
