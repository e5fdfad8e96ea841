/*
 * Shows picked image thumbnails as square cells, three across the screen width, each with a delete
 * icon that is hidden in read-only mode. Glide loads each string into its cell, with the same
 * drawable used as placeholder and error image. Taps on the image and on the delete icon both go
 * to one MyClickListener with the tapped view and the current adapter position.
 */
package com.alretra.drone.adapters;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briverel.hubsanlib.commonutils.ConvertUtils;
import com.alretra.drone.R;

import java.util.List;

/**
 * SelectImgAdapter 图片选择
 */
public class SelectImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context mContext;
    private MyClickListener myClickListener;
    /**
     * Fixed at construction; it decides for every row whether the delete icon is shown.
     */
    private boolean onlyRead;

    public SelectImgAdapter(Context mContext, MyClickListener myClickListener, int layoutResId, List<String> data, boolean onlyRead) {
        super(layoutResId, data);
        this.mContext = mContext;
        this.myClickListener = myClickListener;
        this.onlyRead = onlyRead;

    }

    @Override
    protected void convert(final BaseViewHolder helper, String item) {
        RelativeLayout rlImgs = helper.getView(R.id.rl_imgs);
        ImageView ivImg = helper.getView(R.id.iv_img);
        ImageView ivImgDel = helper.getView(R.id.iv_delete);

        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        // The same sizing as the other image grid: (screen width − ConvertUtils.toPx(mContext,
        // 56)) / 3, with height equal to width.
        rlImgs.getLayoutParams().width = (dm.widthPixels - ConvertUtils.toPx(mContext, 56)) / 3;
        rlImgs.getLayoutParams().height = rlImgs.getLayoutParams().width;
        rlImgs.requestLayout();
        // Visibility is set in both branches, so a reused row never keeps the previous state.
        if (onlyRead) {
            ivImgDel.setVisibility(View.GONE);
        } else {
            ivImgDel.setVisibility(View.VISIBLE);
        }

        Glide.with(mContext).load(item)
                .error(R.drawable.alretra_photo_bg)
                .placeholder(R.drawable.alretra_photo_bg)
                .into(ivImg);

        // The delete tap and the image tap call the same callback, so the receiver has to check
        // the passed view to tell a delete from a view request.
        ivImgDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myClickListener.onMyClickListener(v, helper.getAdapterPosition());
            }
        });

        ivImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, which keeps it correct after earlier items
                // are removed.
                myClickListener.onMyClickListener(v, helper.getAdapterPosition());
            }
        });

    }


    public interface MyClickListener {
        void onMyClickListener(View view, int adapterPosition);
    }


}
