/*
 * Row holder that rides on the row view's tag. get either inflates a new row and attaches a holder
 * to it, or pulls the holder back from a recycled row and updates its position. getView caches
 * findViewById results per id, and the setters return the holder so calls can be chained.
 */
package com.briverel.hubsanlib.baseadapter.lv;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * ListView/GridView 通用 ViewHolder：挂在 convertView 的 tag 上复用。
 */
public class LvViewHolder {
    private final SparseArray<View> mViews = new SparseArray<>();
    private final View mConvertView;
    private int mPosition;

    public LvViewHolder(View itemView, int position) {
        mConvertView = itemView;
        mPosition = position;
        // get relies on this tag to find the holder again when the row is recycled.
        mConvertView.setTag(this);
    }

    public static LvViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        if (convertView == null) {
            // With attachToRoot false, the list adds the row itself, while parent still supplies
            // the layout params.
            View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
            return new LvViewHolder(itemView, position);
        }
        // A recycled view is expected to come from this class, with the holder as its tag.
        LvViewHolder holder = (LvViewHolder) convertView.getTag();
        holder.mPosition = position;
        return holder;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            // An id that is not found is stored as null and searched for again on the next call.
            mViews.put(viewId, view);
        }
        // The cast is unchecked: a wrong target type throws ClassCastException where the result is
        // assigned.
        return (T) view;
    }

    public View getConvertView() {
        return mConvertView;
    }

    public LvViewHolder setText(int viewId, CharSequence text) {
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }

    public LvViewHolder setTextColor(int viewId, int textColor) {
        TextView view = getView(viewId);
        view.setTextColor(textColor);
        return this;
    }

    public LvViewHolder setImageResource(int viewId, int resId) {
        ImageView view = getView(viewId);
        view.setImageResource(resId);
        return this;
    }
}
