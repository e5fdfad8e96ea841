/*
 * Binds the grid cells for PicBean entries: each cell shows a thumbnail, a play-time label for
 * type 3 items, and overlays chosen by the entry's download state (0 to 4). onCreateViewHolder
 * inflates the cell and TextViewHolder looks its views up once; onBindViewHolder then sets the
 * overlays from the bean on every bind, so a recycled cell is reset for states 0 to 4. The edit
 * flag, set in the constructor and changed through setEditStatus, decides whether the checkbox
 * shows for entries not yet downloaded. Taps on the cell go to the optional PicItemListener with
 * the bean and its bound position.
 */
package com.alretra.drone.h517A.picPre.adapter.delegate;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.briverel.hubsanlib.commonutils.image.ImageLoaderUtils;
import com.alretra.drone.R;
import com.alretra.drone.h517A.picPre.bean.PicBean;
import com.alretra.drone.h517A.picPre.listener.PicItemListener;
import com.alretra.drone.h517A.view.FillProgressBar;
import com.alretra.drone.alretraDrone.hutils.CommonTools;

import java.io.File;

/**
 * 空中文件列表
 */
public class AirFileItemDelegate implements IAdapterDelegate<AirFileItemDelegate.TextViewHolder, PicBean> {
    /**
     * 成员变量
     */
    private Context mContext;
    /**
     * 是否可以编辑
     */
    private boolean isEditStatus;
    /**
     * 监听类
     */
    private PicItemListener mListener;

    /**
     * 构造函数
     *
     * @param mContext     上下文对象
     * @param isEditStatus 是否可以编辑
     * @param mListener    条目监听器
     */
    public AirFileItemDelegate(Context mContext, boolean isEditStatus, PicItemListener mListener) {
        this.mContext = mContext;
        this.isEditStatus = isEditStatus;
        this.mListener = mListener;
    }

    @NonNull
    @Override
    public TextViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so the parent's layout params apply while RecyclerView itself adds
        // the view to the list.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.alretra_shar_list_sub_item_camera_photo_sdcard, parent, false);
        return new TextViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final TextViewHolder holder, final PicBean bean, final int position) {
        //初始化数据
        if (bean.getType() == 3) {
            // Only type 3 entries get play-time text; for other types the label may keep text from
            // an earlier bind, but branches 0 to 4 below hide it for them.
            holder.playTime.setText(CommonTools.secToMinuteSecond(bean.getPlayTime()));
            // The thumbnail logic is the same in both type branches: a path is loaded only if it
            // is non-empty and the file exists locally; otherwise the loader gets an empty path
            // and the pictures_no drawable as placeholder.
            if (!TextUtils.isEmpty(bean.getThumbnailPath())) {
                if (new File(bean.getThumbnailPath()).exists()) {
                    ImageLoaderUtils.displayCenterCrop(holder.ivPhoto, bean.getThumbnailPath(), R.drawable.pictures_no);
                } else {
                    ImageLoaderUtils.displayCenterCrop(holder.ivPhoto, "", R.drawable.pictures_no);
                }
            } else {
                ImageLoaderUtils.displayCenterCrop(holder.ivPhoto, "", R.drawable.pictures_no);
            }
        } else {
            if (!TextUtils.isEmpty(bean.getThumbnailPath())) {
                if (new File(bean.getThumbnailPath()).exists()) {
                    ImageLoaderUtils.displayCenterCrop(holder.ivPhoto, bean.getThumbnailPath(), R.drawable.pictures_no);
                } else {
                    ImageLoaderUtils.displayCenterCrop(holder.ivPhoto, "", R.drawable.pictures_no);
                }
            } else {
                ImageLoaderUtils.displayCenterCrop(holder.ivPhoto, "", R.drawable.pictures_no);
            }
        }

        // Each case sets the visibility of every overlay it uses, so a recycled holder is reset;
        // any other state value falls to default and leaves the views as a previous bind left
        // them.
        switch (bean.getState()) {
            case 0:
                //准备中
                holder.rlProgressRoot.setVisibility(View.GONE);
                holder.fpbProgressBarRoot.setVisibility(View.GONE);
                holder.isDownload.setVisibility(View.GONE);
                // The play icon shows for type 3 only in states 0 and 3, so it is hidden while an
                // entry is queued, downloading or stopped.
                holder.ivPlay.setVisibility(bean.getType() == 3 ? View.VISIBLE : View.GONE);
                holder.playTime.setVisibility(bean.getType() == 3 ? View.VISIBLE : View.GONE);
                holder.rlDownloadState.setVisibility(View.GONE);
                break;
            case 1:
                //等待下载
                holder.rlProgressRoot.setVisibility(View.GONE);
                holder.fpbProgressBarRoot.setVisibility(View.GONE);
                holder.isDownload.setVisibility(View.GONE);
                holder.ivPlay.setVisibility(View.GONE);
                holder.playTime.setVisibility(bean.getType() == 3 ? View.VISIBLE : View.GONE);
                // States 1 and 4 share the rlDownloadState container and differ only in which
                // child shows: waiting text for 1, stop icon for 4.
                holder.rlDownloadState.setVisibility(View.VISIBLE);
                holder.tvWaitingDownload.setVisibility(View.VISIBLE);
                holder.imgStopDownload.setVisibility(View.GONE);
                break;
            case 2:
                //下载中
                holder.ivPlay.setVisibility(View.GONE);
                holder.playTime.setVisibility(bean.getType() == 3 ? View.VISIBLE : View.GONE);
                holder.isDownload.setVisibility(View.GONE);
                // With a known size (greater than 0) a filled bar shows the fraction; with size 0
                // or less rlProgressRoot is shown instead and no progress value is applied.
                if (bean.getFSize() > 0) {
                    holder.rlProgressRoot.setVisibility(View.GONE);
                    holder.fpbProgressBarRoot.setVisibility(View.VISIBLE);
                    // Progress is divided by 100f, so a progress of 45 is drawn as 0.45 of the
                    // bar; the bar is fed a fraction, not a percentage.
                    holder.fpbProgressBarRoot.setProgress(bean.getProgress() / 100f);
                } else {
                    holder.rlProgressRoot.setVisibility(View.VISIBLE);
                    holder.fpbProgressBarRoot.setVisibility(View.GONE);
                }
                holder.rlDownloadState.setVisibility(View.GONE);
                break;
            case 3:
                //下载完成
                holder.rlProgressRoot.setVisibility(View.GONE);
                holder.fpbProgressBarRoot.setVisibility(View.GONE);
                // The downloaded marker is shown only in state 3.
                holder.isDownload.setVisibility(View.VISIBLE);
                holder.ivPlay.setVisibility(bean.getType() == 3 ? View.VISIBLE : View.GONE);
                holder.playTime.setVisibility(bean.getType() == 3 ? View.VISIBLE : View.GONE);
                holder.rlDownloadState.setVisibility(View.GONE);
                break;
            case 4:
                //停止下载
                holder.rlProgressRoot.setVisibility(View.GONE);
                holder.fpbProgressBarRoot.setVisibility(View.GONE);
                holder.isDownload.setVisibility(View.GONE);
                holder.ivPlay.setVisibility(View.GONE);
                holder.playTime.setVisibility(bean.getType() == 3 ? View.VISIBLE : View.GONE);
                holder.rlDownloadState.setVisibility(View.VISIBLE);
                holder.tvWaitingDownload.setVisibility(View.GONE);
                holder.imgStopDownload.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }

        // The checked state is set on every bind so a recycled checkbox never keeps another
        // entry's tick; the box shows only in edit mode and never for state 3, even though its
        // checked value is still set.
        holder.checkbox.setChecked(bean.isSelect());
        holder.checkbox.setVisibility(isEditStatus && bean.getState() != 3 ? View.VISIBLE : View.GONE);
        // getServiceName must not be null here; the match is case-sensitive, so "a.DNG" shows the
        // RAW badge but "a.dng" does not, and the badge hides once the entry reaches state 3.
        if ((bean.getServiceName().endsWith(".DNG") || bean.getServiceName().endsWith(".RAW")) && bean.getState() != 3) {
            holder.rawFormat.setVisibility(View.VISIBLE);
        } else {
            holder.rawFormat.setVisibility(View.GONE);
        }
        //增加监听事件
        holder.itemView.setOnClickListener(v -> {
            // The listener is checked for null at tap time; position is the value captured at bind
            // time, so it stays stale if entries move without a rebind.
            if (mListener != null) {
                mListener.onItemClick(holder.itemView, bean, position);
            }
        });
    }

    @Override
    public int getViewType() {
        // Must differ from every other delegate's type; HeaderItemDelegate returns 1.
        return 2;
    }

    /**
     * list列表
     */
    static class TextViewHolder extends RecyclerView.ViewHolder {
        /**
         * 照片及其旁边的播放按钮
         */
        ImageView ivPhoto, ivPlay;
        /**
         * 勾选控件，及其是否已下载
         */
        CheckBox checkbox;
        ImageView isDownload;
        /**
         * 播放时长，是否为raw 及下载进度等
         */
        TextView playTime, rawFormat;
        RelativeLayout rlProgressRoot;
        FillProgressBar fpbProgressBarRoot;
        RelativeLayout rlDownloadState;
        AppCompatTextView tvWaitingDownload;
        ImageView imgStopDownload;

        /**
         * Views are looked up once per holder so that binding, which runs on each scroll, does not
         * repeat findViewById.
         */
        public TextViewHolder(View itemView) {
            super(itemView);
            ivPhoto = itemView.findViewById(R.id.alretraVideoImageviewBg);
            ivPlay = itemView.findViewById(R.id.alretraVideoPlayImage);
            playTime = itemView.findViewById(R.id.alretraVideoPlayTime);
            checkbox = itemView.findViewById(R.id.alretraVideoCheckbox);
            isDownload = itemView.findViewById(R.id.isDownload);
            rawFormat = itemView.findViewById(R.id.rawFormat);
            rlProgressRoot = itemView.findViewById(R.id.rlProgressRoot);
            fpbProgressBarRoot = itemView.findViewById(R.id.fpbProgressBarRoot);
            rlDownloadState = itemView.findViewById(R.id.rlDownloadState);
            tvWaitingDownload = itemView.findViewById(R.id.tvWaitingDownload);
            imgStopDownload = itemView.findViewById(R.id.imgStopDownload);
        }
    }

    //*****************************************  -------------辅助方法区 start -------------  *****************************************

    public void setEditStatus(boolean editStatus) {
        // isEditStatus is read only in onBindViewHolder, so a change shows only on cells bound
        // afterwards.
        isEditStatus = editStatus;
    }

    //*****************************************  -------------辅助方法区 end -------------  *****************************************
}
