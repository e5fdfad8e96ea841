/*
 * Lists selected no-fly areas by name, and each row has a close control that reports its position
 * to onItemClickListener.delete. The adapter never removes items itself, so the listener has to
 * change the list it passed in and notify the adapter.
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

public class SelectAreaListAdapter extends RecyclerView.Adapter<SelectAreaListAdapter.ViewHolder> {
    /**
     * May be null, in which case close taps are ignored.
     */
    private onItemClickListener listener;
    private List<SelectUnBindInfoBean> data = new ArrayList<>();
    public SelectAreaListAdapter(List<SelectUnBindInfoBean> data,onItemClickListener listener) {
        this.data = data;
        this.listener = listener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView areaName;//当前区域名称
        public RelativeLayout close;//关闭
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            close = itemView.findViewById(R.id.close);
            areaName = itemView.findViewById(R.id.areaName);

        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_select_area_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SelectUnBindInfoBean item = data.get(position);
        // Puts a fixed label in front of the name; string concatenation shows a null name as the
        // text null.
        holder.areaName.setText("禁飞区:"+item.getAreaName());
        holder.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the position value captured at this bind.
                if(listener != null)
                    listener.delete(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return data.size();
    }
    public interface onItemClickListener{
        void delete(int position);
    }
}
