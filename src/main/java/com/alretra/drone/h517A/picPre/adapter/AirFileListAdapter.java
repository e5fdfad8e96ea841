/*
 * Picks a delegate for each row of the list. getItemViewType decides between header and file from
 * the PicBean, and the delegate registered under that type creates and binds the row. Delegates
 * must be added before the RecyclerView asks for rows. The adapter only looks them up by type.
 */
package com.alretra.drone.h517A.picPre.adapter;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alretra.drone.h517A.picPre.adapter.delegate.IAdapterDelegate;
import com.alretra.drone.h517A.picPre.bean.PicBean;

import java.util.List;

/**
 * 空中文件列表 adapter: date header rows and file rows of the aircraft album, each drawn by the
 * delegate registered for its view type (header 1, file 2).
 */
public class AirFileListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_HEADER = 1;
    public static final int TYPE_ITEM = 2;

    private final List<PicBean> mList;
    private final SparseArray<IAdapterDelegate> delegates = new SparseArray<>();

    public AirFileListAdapter(List<PicBean> list) {
        this.mList = list;
    }

    /** Registers a delegate under its own view type; a later one of the same type replaces it. */
    public void addDelegate(IAdapterDelegate delegate) {
        delegates.put(delegate.getViewType(), delegate);
    }

    @Override
    public int getItemViewType(int position) {
        // The header flag of each bean alone decides the row type. The bean's position in the list
        // plays no part.
        return mList.get(position).isHeader() ? TYPE_HEADER : TYPE_ITEM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        IAdapterDelegate delegate = delegates.get(viewType);
        if (delegate == null) {
            // A type without a registered delegate fails fast when its first row is created.
            throw new IllegalStateException("no delegate for view type " + viewType);
        }
        return delegate.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The type is computed again from the bean, so the delegate used for binding is always the
        // one that created that row's type.
        IAdapterDelegate delegate = delegates.get(getItemViewType(position));
        if (delegate != null) {
            delegate.onBindViewHolder(holder, mList.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mList == null ? 0 : mList.size();
    }
}
