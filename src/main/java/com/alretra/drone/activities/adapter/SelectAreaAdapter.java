/*
 * Shows a read-only list of areas in which each row has up to two sections, one for a no-fly area
 * and one for a height-limited area, both labelled with the same area name. A section is shown
 * only when its flag on the bean is true, the separator line appears only when both flags are
 * true, and the height section also shows the limit. The bean list is held by reference, not
 * copied.
 */
package com.alretra.drone.activities.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alretra.drone.R;
import com.alretra.drone.activities.bean.SelectUnBindInfoBean;

import java.util.ArrayList;
import java.util.List;

public class SelectAreaAdapter extends RecyclerView.Adapter<SelectAreaAdapter.ViewHolder> {
    private List<SelectUnBindInfoBean> data = new ArrayList<>();
    public SelectAreaAdapter(List<SelectUnBindInfoBean> data) {
        this.data = data;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView areaName,areaName2,limitHeight;//当前区域名称
        public RelativeLayout heightForbidRel,forbidRel;//禁飞区，限高区
        public View line;//分隔线
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            areaName = itemView.findViewById(R.id.areaName);
            areaName2 = itemView.findViewById(R.id.areaName2);
            heightForbidRel = itemView.findViewById(R.id.heightForbidRel);
            forbidRel = itemView.findViewById(R.id.forbidRel);
            limitHeight = itemView.findViewById(R.id.limitHeight);
            line = itemView.findViewById(R.id.line);
        }
    }

    @NonNull
    @Override
    public SelectAreaAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_select_area, parent, false);
        return new SelectAreaAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SelectAreaAdapter.ViewHolder holder, int position) {
        SelectUnBindInfoBean item = data.get(position);
        holder.areaName.setText(item.getAreaName());
        holder.areaName2.setText(item.getAreaName());
        // Each visibility check sets a value in both branches because holders are reused; for a
        // bean with only the no-fly flag set, the line and the height section are GONE and the
        // no-fly section is VISIBLE.
        if(item.isForbidArea() && item.isLimitHeightForbidArea()){
            holder.line.setVisibility(View.VISIBLE);
        }else{
            holder.line.setVisibility(View.GONE);
        }
        if(item.isForbidArea()){
            holder.forbidRel.setVisibility(View.VISIBLE);
        }else{
            holder.forbidRel.setVisibility(View.GONE);
        }
        if(item.isLimitHeightForbidArea()){
            holder.heightForbidRel.setVisibility(View.VISIBLE);
            // Appends a metre suffix to the limit, so a limit of 120 shows as 120m.
            holder.limitHeight.setText(item.getLimitHeight()+"m");
        }else{
            holder.heightForbidRel.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

}
