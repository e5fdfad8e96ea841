/*
 * Supplies a RecyclerView with holders that each wrap a bare ImageView built from the stored
 * Context, with no layout inflation. The RecyclerView gives those views its default layout
 * parameters. The item count and binding decide what the strip shows.
 */
package com.priroLin.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The frame strip of the video editor: one picture per extracted frame.
 */
public class TrimVideoAdapter extends RecyclerView.Adapter<TrimVideoAdapter.FrameHolder> {
    /**
     * Used only to construct the holders' views, so no parent view or inflater is needed.
     */
    private final Context context;

    public TrimVideoAdapter(Context context) {
        this.context = context;
    }

    @Override
    public FrameHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FrameHolder(new ImageView(context));
    }

    @Override
    public void onBindViewHolder(FrameHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return 0;
    }

    static class FrameHolder extends RecyclerView.ViewHolder {
        FrameHolder(ImageView view) {
            super(view);
        }
    }
}
