/*
 * Adapts a list of WXMessage entries to rows showing each entry's title and time.
 */
package com.lxj.feedback.helper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lxj.feedback.databinding.ListItemBinding;

import java.util.List;

/**
 * The error-log list rows: file name and time of each message.
 */
public class SwipeAdapter extends BaseAdapter {
    private final Context mContext;
    /**
     * Held by reference, so changes by the caller show once the list is told to refresh.
     */
    private final List<WXMessage> mList;

    public SwipeAdapter(Context context, List<WXMessage> list) {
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
        // The position serves as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated for every position; convertView is not reused.
        ListItemBinding binding = ListItemBinding.inflate(LayoutInflater.from(mContext), parent, false);
        binding.itemText.setText(mList.get(position).getTitle());
        binding.itemTime.setText(mList.get(position).getTime());
        return binding.getRoot();
    }
}
