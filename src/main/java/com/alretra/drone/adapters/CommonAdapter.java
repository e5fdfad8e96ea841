/*
 * Base for list adapters. Count, item and id come straight from mList, and the two mutators change
 * that list in place and then call notifyDataSetChanged so the list view redraws.
 */
package com.alretra.drone.adapters;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * List adapter over a caller's list; subclasses build the rows in getView. The list is kept by
 * reference, so removing from it here also removes from the caller's list.
 */
public abstract class CommonAdapter<T> extends BaseAdapter {

    protected Context mContext;
    protected List<T> mList;

    public CommonAdapter(Context context, List<T> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        // A null list shows as empty.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public T getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so ids shift when items are removed.
        return position;
    }

    /**
     * Removes one item and redraws the list.
     */
    public void removeData(Object object) {
        if (mList != null) {
            // List.remove(Object) drops the first equal item. If none matches, the list is
            // unchanged but is still redrawn.
            mList.remove(object);
        }
        notifyDataSetChanged();
    }

    /**
     * Empties the list and redraws it.
     */
    public void cancelData() {
        if (mList != null) {
            mList.clear();
        }
        notifyDataSetChanged();
    }
}
