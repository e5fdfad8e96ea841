/*
 * Wraps one always-matching ItemViewDelegate around the subclass's convert, so every row is
 * inflated from the same layoutId and bound by one method. The delegate is registered in the
 * constructor, so it gets view type 0, and any delegate added later is never chosen because the
 * first match wins.
 */
package com.briverel.hubsanlib.baseadapter.rv;

import android.content.Context;

import java.util.List;

/**
 * 单一布局的 RecyclerView 适配器：子类只需实现 convert 绑定一条数据。
 */
public abstract class RvCommonAdapter<T> extends RvMultiItemTypeAdapter<T> {
    protected int mLayoutId;

    public RvCommonAdapter(Context context, List<T> datas, final int layoutId) {
        super(context, datas);
        mLayoutId = layoutId;
        addItemViewDelegate(new ItemViewDelegate<T>() {
            @Override
            public int getItemViewLayoutId() {
                return layoutId;
            }

            @Override
            public boolean isForViewType(T item, int position) {
                return true;
            }

            @Override
            public void convert(RvViewHolder holder, T t, int position) {
                RvCommonAdapter.this.convert(holder, t, position);
            }
        });
    }

    protected abstract void convert(RvViewHolder holder, T t, int position);
}
