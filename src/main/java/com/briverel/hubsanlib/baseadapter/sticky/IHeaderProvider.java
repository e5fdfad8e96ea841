/*
 * Contract that the sticky-header decoration and the span lookup rely on to map any position to
 * its group header and to build the single floating header view.
 */
package com.briverel.hubsanlib.baseadapter.sticky;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表中的分组头：哪一项是头、某项属于哪个头，以及悬停头部的创建与绑定。
 */
public interface IHeaderProvider<VH extends RecyclerView.ViewHolder> {
    /** position 所在分组的头的位置，没有时为 -1 */
    int getHeaderForPosition(int position);

    boolean isHeader(int position);

    VH onCreateHeaderViewHolder(ViewGroup parent);

    void onBindHeaderViewHolder(VH viewholder, int position);
}
