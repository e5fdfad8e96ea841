package com.alretra.drone.h517A.picPre.adapter.delegate;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表的代理类，每种样式对应一个代理
 */
public interface IAdapterDelegate<VH extends RecyclerView.ViewHolder, T> {
    /**
     * 获取ViewHodler
     *
     * @param parent   父布局
     * @param viewType viewType
     * @return 对应的ViewHodler
     */
    @NonNull
    VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType);

    /**
     * 绘制条目样式
     *
     * @param holder   条目样式
     * @param t        数据
     * @param position 下标
     */
    void onBindViewHolder(final VH holder, final T t, final int position);

    /**
     * 获取代理对应的类型，需要每个代理区分开来
     *
     * @return 类型
     */
    int getViewType();
}
