/*
 * Binds a list of strings to fixed-size cam_parameter_item rows for a RecyclerView, drawing every
 * row's text in one shared colour that starts as opaque white. The list is held by reference, so a
 * caller that changes it must notify the adapter itself.
 */
package com.alretra.drone.h717A.cameraSettingH717.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alretra.drone.R;

import java.util.List;

public class CamRecyclerAdapter extends RecyclerView.Adapter<CamRecyclerAdapter.ViewHolder> {

    List<String> datas;
    private int itemHeight;
    private int itemWidth;
    String TAG = "LinearSnapHelper";
    int textColor = 0xFFFFFFFF;

    public CamRecyclerAdapter(List<String> data, int itemHeight, int itemWidth) {
        this.datas = data;
        this.itemHeight = itemHeight;
        this.itemWidth = itemWidth;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, final int i) {
        // Each row gets the constructor's height and width in place of the layout's values; this
        // runs only when the inflated view has layout params.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cam_parameter_item, viewGroup, false);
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
                  // Reads the position at click time because rows are recycled; it can be
                  // NO_POSITION (-1) while a layout is pending, and it is only logged.
                  int position = viewHolder.getAdapterPosition();
                  Log.e(TAG, "position:" + position);
              }
          });


        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.text1.setText(datas.get(position));
        holder.text1.setTextColor(textColor);
        Log.e(TAG, "onBindViewHolder:" + position + "  value:" + datas.get(position));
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

    /**
     * Does not notify the adapter, so the colour reaches only rows bound after this call.
     */
    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }
}
