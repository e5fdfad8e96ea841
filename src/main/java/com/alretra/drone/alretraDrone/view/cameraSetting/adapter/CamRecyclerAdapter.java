/*
 * Shows a list of strings in a RecyclerView, one row per entry, each row inflated from a layout
 * and forced to the fixed height and width given at construction. onCreateViewHolder builds and
 * sizes a row, onBindViewHolder puts the string at that position into the row's text, and
 * getItemCount reports the list size.
 */
package com.alretra.drone.alretraDrone.view.cameraSetting.adapter;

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
    String TAG="LinearSnapHelper";
    private int itemHeight;
    private int itemWidth;


    class ViewHolder extends RecyclerView.ViewHolder {

        View contactView;
        TextView text1;

        public ViewHolder(View itemView) {
            super(itemView);
            contactView = itemView;
            text1 = itemView.findViewById(R.id.text);
        }
    }


    /**
     * Stores the list reference without copying it, so later changes to the caller's list show up
     * in later binds and counts; both sizes are in pixels, as LayoutParams expects.
     */
    public CamRecyclerAdapter(List<String> data,int itemHeight,int itemWidth) {
        this.datas = data;
        this.itemHeight=itemHeight;
        this.itemWidth=itemWidth;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int i) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cam_parameter_item, parent, false);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Inflating with the parent but not attaching gives the row layout params from the parent;
        // if there are none, the row keeps its size from the layout.
        if (layoutParams != null) {
            layoutParams.height=itemHeight;
            layoutParams.width=itemWidth;
            view.setLayoutParams(layoutParams);
        }
        final ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.contactView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap only logs the position; getAdapterPosition can be -1 (NO_POSITION) while
                // the adapter is updating.
                int position = viewHolder.getAdapterPosition();
                Log.e(TAG, "position:" + position);

            }
        });


        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {

        // The index is below getItemCount, so get does not go out of bounds unless the list
        // shrinks without the adapter being told.
        viewHolder.text1.setText(datas.get(i));
        Log.e(TAG, "onBindViewHolder:" + i + "  value:" + datas.get(i));


    }


    @Override
    public int getItemCount() {
        return datas.size();
    }
}
