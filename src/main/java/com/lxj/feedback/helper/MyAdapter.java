/*
 * Feeds a list of WXMessage items into a ListView-style widget, building one row per item from
 * list_item with a title, a time, a check image and a delete action. Selection state lives in each
 * WXMessage's select flag, which row clicks toggle and which getView reads back to show or hide
 * the check image. When the context is a SystemActivity, clicks recolour that activity's
 * getErrorTellUs view according to whether anything is selected, and long clicks forward the
 * position to it. Delete taps go to whatever OnDeleteListioner was set.
 */
package com.lxj.feedback.helper;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.feedback.ErrorListActivity;
import com.lxj.feedback.R;
import com.lxj.feedback.SystemActivity;
import com.lxj.feedback.widget.OnDeleteListioner;

import java.util.List;

public class MyAdapter extends BaseAdapter {

    /**
     * The caller's list itself is stored, not copied, so selection changes made here are visible
     * to the caller and the caller's changes show up on the next getView.
     */
    private List<WXMessage> mlist = null;
    private Context mContext;
    private boolean delete = false;
    private OnDeleteListioner mOnDeleteListioner;
    private SystemActivity systemActivity;
    private ErrorListActivity errorListActivity;

    /**
     * Only one activity reference is set, chosen by the runtime type of the context; for any other
     * context both stay null and the click handlers skip all activity calls.
     */
    public MyAdapter(Context context, List<WXMessage> list) {
        mContext = context;
        if (context instanceof SystemActivity) {
            systemActivity = (SystemActivity) context;
        } else if (context instanceof ErrorListActivity) {
            errorListActivity = (ErrorListActivity) context;
        }
        mlist = list;
    }

    @Override
    public int getCount() {
        return mlist.size();
    }

    @Override
    public Object getItem(int position) {
        return mlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call instead of reusing convertView, so each row's holder
        // and listeners always belong to the current position.
        convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item, null);
        ViewHolder holder = new ViewHolder();
        holder.name = convertView.findViewById(R.id.item_text);
        holder.time = convertView.findViewById(R.id.item_time);
        holder.lin_paren = convertView.findViewById(R.id.lin_paren);
        holder.check_is_select = convertView.findViewById(R.id.check_is_select);
        holder.delete_action = convertView.findViewById(R.id.delete_action);
        convertView.setTag(holder);


        // Does nothing until setOnDeleteListioner has supplied a listener.
        View.OnClickListener listener = view -> {
            if (mOnDeleteListioner != null)
                mOnDeleteListioner.onDelete(position);
        };
        holder.lin_paren.setOnClickListener(view -> {
            if (holder.check_is_select.getVisibility() == View.VISIBLE) {
                holder.check_is_select.setVisibility(View.GONE);
                mlist.get(position).setSelect(false);
                // Only deselection needs a recount. With items 0 and 2 selected, deselecting 2
                // leaves a count of 1, so the colour stays teal; deselecting 0 next gives 0, so it
                // turns grey.
                int count = 0;
                for (int i = 0; i < mlist.size(); i++) {
                    if (mlist.get(i).isSelect()) {
                        count = count + 1;
                    }
                }
                if (count > 0) {
                    if (null != systemActivity) {
                        systemActivity.getErrorTellUs().setBackgroundColor(Color.parseColor("#13b3b3"));
                    }
                } else {
                    if (null != systemActivity) {
                        systemActivity.getErrorTellUs().setBackgroundColor(Color.parseColor("#808080"));
                    }
                }
            } else {
                // Selecting sets teal without counting, since at least this item is now selected.
                holder.check_is_select.setVisibility(View.VISIBLE);
                mlist.get(position).setSelect(true);
                if (null != systemActivity) {
                    systemActivity.getErrorTellUs().setBackgroundColor(Color.parseColor("#13B3B3"));
                }
            }
        });
        holder.lin_paren.setOnLongClickListener(view -> {
            if (null != systemActivity) {
                systemActivity.setLongCallBack(position);
            }
            // Returning false leaves the long press unconsumed, so the framework can still run the
            // click listener above when the press is released.
            return false;
        });
        holder.delete_action.setOnClickListener(listener);
        holder.name.setText(mlist.get(position).getTitle());
        holder.time.setText(mlist.get(position).getTime());
        holder.check_is_select.setVisibility(mlist.get(position).isSelect() ? View.VISIBLE : View.GONE);
        return convertView;
    }

    public boolean isDelete() {
        return delete;
    }

    public void setDelete(boolean delete) {
        this.delete = delete;
    }

    /**
     * Replaces any earlier listener; passing null stops delete taps from being reported.
     */
    public void setOnDeleteListioner(OnDeleteListioner onDeleteListioner) {
        mOnDeleteListioner = onDeleteListioner;
    }


    public static class ViewHolder {
        public TextView name;
        public TextView time;
        public ImageView check_is_select;
        public TextView delete_action;
        public LinearLayout lin_paren;
    }
}
