/*
 * Draws the date headers of a date-grouped list and serves the sticky-header contract over the
 * same entries. The delegate holds the caller's own mItems list, so select-all state is read from
 * and written to the beans the list shows. Each header's toggle covers every entry on the same day
 * with a non-empty detail name; tapping it flips them all and reports the header's type, new state
 * and date to the listener. getHeaderForPosition scans backwards for the header that governs a
 * position, and the header-view methods reuse the ordinary create and bind path.
 */
package com.alretra.drone.h517A.picPre.adapter.delegate;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.briverel.hubsanlib.baseadapter.sticky.IHeaderProvider;
import com.briverel.hubsanlib.commonutils.StringUtils;
import com.briverel.hubsanlib.commonutils.TimeUtil;
import com.alretra.drone.R;
import com.alretra.drone.h517A.picPre.bean.PicBean;
import com.alretra.drone.h517A.picPre.listener.ClickSelectListener;

import java.util.ArrayList;

/**
 * 列表的头部
 */
public class HeaderItemDelegate implements IAdapterDelegate<HeaderItemDelegate.HeaderViewHolder, PicBean>
        , IHeaderProvider<HeaderItemDelegate.HeaderViewHolder> {
    /**
     * 成员变量
     */
    private Context mContext;
    /**
     * 当前展示的item数据
     */
    private ArrayList<PicBean> mItems = new ArrayList<>();
    /**
     * 监听器，在触发选中时回调
     */
    private ClickSelectListener selectListener;
    /**
     * 是否是编辑状态，这个会影响全选按钮的展示
     */
    private boolean isEditStatus = false;

    /**
     * 构造函数
     *
     * @param context  上下文
     * @param mItems   所有展示的item数据
     * @param listener 监听器
     */
    public HeaderItemDelegate(Context context, ArrayList<PicBean> mItems, ClickSelectListener listener) {
        this.mContext = context;
        // Keeps a reference to the caller's list, replacing the initial empty one, so additions
        // and selection changes made by the caller are seen here.
        this.mItems = mItems;
        this.selectListener = listener;
    }

    @NonNull
    @Override
    public HeaderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.alretra_shar_sticky_grid_header_sdcard, parent, false);
        return new HeaderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final HeaderViewHolder holder, final PicBean picHeader, final int position) {
        //初始化数据
        holder.tvSelectListItem.setVisibility(isEditStatus ? View.VISIBLE : View.GONE);
        final String tipHint = mContext.getResources().getString(R.string.alretra_share_title_select_all);
        final String tipHintCancel = mContext.getResources().getString(R.string.alretra_501_video_corp_cancel);
        // The label reads "cancel" when every counted entry of that day is selected and "select
        // all" otherwise.
        final boolean isSelect = getSelectMode(position);
        holder.tvSelectListItem.setText(isSelect ? tipHintCancel : tipHint);
        holder.tvPhotoAlbumDate.setText(StringUtils.formatDate(picHeader.getDate()));
        //增加监听事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        holder.tvSelectListItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isSelect is the value captured at bind time; the click flips the beans from it,
                // but the label text here changes only when the header is bound again.
                setSelectMode(position, !isSelect);
                if (selectListener != null) {
                    selectListener.onSelectClick(picHeader.getType(), !isSelect, picHeader.getDate());
                }
            }
        });
    }

    /**
     * 获取对应时间的条目是否全部勾选
     *
     * @param position 列表位置
     * @return 勾选情况
     */
    public boolean getSelectMode(final int position) {
        // Example: a day with three entries that have detail names, two selected, gives
        // currentCount 3 and selectedCount 2, so false; all three selected gives true. A day with
        // no counted entries gives 0 equals 0, so true. Position must be in range or get throws.
        long date = mItems.get(position).getDate();
        boolean isSelectAll = false;
        int selectedCount = 0, currentCount = 0;
        for (PicBean bean : mItems) {
            if (TimeUtil.getSameDay(bean.getDate(), date) && !TextUtils.isEmpty(bean.getDetailsName())) {
                currentCount++;
                if (bean.isSelect()) {
                    selectedCount++;
                }
            }
        }
        if (currentCount == selectedCount) {
            isSelectAll = true;
        }
        return isSelectAll;
    }

    /**
     * 设置当前头部包含的条目的勾选状态
     *
     * @param position 列表位置
     * @param status   要勾选的状态
     */
    public void setSelectMode(final int position, final boolean status) {
        // Uses the same same-day and non-empty detail-name filter as getSelectMode, so entries it
        // skips are neither counted nor changed.
        long date = mItems.get(position).getDate();
        for (PicBean bean : mItems) {
            if (TimeUtil.getSameDay(bean.getDate(), date) && !TextUtils.isEmpty(bean.getDetailsName())) {
                bean.setSelect(status);
            }
        }
    }

    //*****************************************重写父类提供头部的接口***********************************

    @Override
    public int getHeaderForPosition(int position) {
        // Out-of-range positions return -1, the same value as "no header before this position".
        if (position < 0 || position >= mItems.size()) {
            return -1;
        }
        //粘性头部会求最近的头部的下标
        if (mItems.get(position).isHeader()) {
            return position;
        }
        // Example: headers at 0 and 5, position 7 returns 5 and position 3 returns 0; with no
        // header at or before the position the result is -1.
        for (int i = position - 1; i >= 0; i--) {
            if (mItems.get(i).isHeader()) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public boolean isHeader(int position) {
        // An empty list reports true for any position; otherwise the position must be a valid
        // index.
        if (mItems.isEmpty()) {
            return true;
        }
        return mItems.get(position).isHeader();
    }

    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        // Reusing the normal create path gives the sticky header the same layout as in-list
        // headers.
        return onCreateViewHolder(parent, getViewType());
    }

    @Override
    public void onBindHeaderViewHolder(HeaderViewHolder viewholder, int position) {
        // Binds the sticky view with the bean at that position, so select-all state and its click
        // target are those of that header's day.
        PicBean header = mItems.get(position);
        onBindViewHolder(viewholder, header, position);
    }

    @Override
    public int getViewType() {
        // Must differ from every other delegate's type; AirFileItemDelegate returns 2.
        return 1;
    }

    //*****************************************  -------------辅助方法区 start -------------  *****************************************

    public void setEditStatus(boolean editStatus) {
        // Read only in onBindViewHolder, so headers already on screen keep their old toggle
        // visibility until bound again.
        isEditStatus = editStatus;
    }
    //*****************************************  -------------辅助方法区 end -------------  *****************************************

    /**
     * 头部的ViewHodler
     */
    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        /**
         * 头部时间及全选
         */
        TextView tvPhotoAlbumDate, tvSelectListItem;

        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            tvPhotoAlbumDate = itemView.findViewById(R.id.tvPhotoAlbumDate);
            tvSelectListItem = itemView.findViewById(R.id.tvSelectListItem);
        }
    }
}
