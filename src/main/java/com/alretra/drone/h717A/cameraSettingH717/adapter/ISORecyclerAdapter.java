/*
 * Shows the value string of each ISOBean in fixed-size cam_parameter_item rows for a RecyclerView,
 * all in one colour that starts as opaque white. The adapter keeps the caller's list itself, so
 * later edits to that list need a notify call to appear.
 */
package com.alretra.drone.h717A.cameraSettingH717.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alretra.drone.R;
import com.bridalor.drone.bean.ISOBean;

import java.util.ArrayList;
import java.util.List;

public class ISORecyclerAdapter extends RecyclerView.Adapter<ISORecyclerAdapter.ViewHolder> {

    private List<ISOBean> datas;
    private int itemHeight;
    private int itemWidth;
    int textColor;

    public ISORecyclerAdapter(List<ISOBean> data, int itemHeight, int itemWidth) {
        new ArrayList<>();
        this.datas = data;
        this.textColor = 0xFFFFFFFF;
        this.itemHeight = itemHeight;
        this.itemWidth = itemWidth;

    }

    /**
     * Calls notifyDataSetChanged, so every visible row is rebound and repainted in the new colour.
     */
    public void setTextColor(int textColor) {
        this.textColor = textColor;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, final int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cam_parameter_item, viewGroup, false);
        // Forces the constructor's height and width onto each row; the null check covers views
        // inflated without layout params.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            params.height = itemHeight;
            params.width = itemWidth;
            view.setLayoutParams(params);
        }
        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.contactView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewHolder.getAdapterPosition();
            }
        });
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Each row shows getValue() of its ISOBean; a null entry in the list throws here.
        holder.text1.setText(datas.get(position).getValue());
        holder.text1.setTextColor(textColor);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        View contactView;
        TextView text1;

        public ViewHolder(View contactView) {
            super(contactView);
            this.contactView = contactView;
            text1 = contactView.findViewById(R.id.text1);
        }
    }
}
