/*
 * Shows image thumbnails from a list of strings that Glide loads, sizing each cell square so three
 * fit across the screen width. A tap on an image is passed to the MyClickListener given at
 * construction, together with the row's adapter position.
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
 * ImgsAdapter 图片选择
 */
public class ImgsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context mContext;
    private MyClickListener myClickListener;

    public ImgsAdapter(Context mContext, MyClickListener myClickListener, int layoutResId, List<String> data) {
        super(layoutResId, data);
        this.mContext = mContext;
        this.myClickListener = myClickListener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, String item) {
        RelativeLayout rlImgs = helper.getView(R.id.rlImgs);
        ImageView ivImg = helper.getView(R.id.ivImg);

        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        // Each cell is one third of the screen width after ConvertUtils.toPx(mContext, 56) pixels
        // are taken off. If that is 168 px on a 1080 px screen, each cell is (1080 - 168) / 3 =
        // 304 px.
        rlImgs.getLayoutParams().width = (dm.widthPixels - ConvertUtils.toPx(mContext, 56)) / 3;
        // Height copies width so the cell stays square, and requestLayout makes the changed params
        // take effect.
        rlImgs.getLayoutParams().height = rlImgs.getLayoutParams().width;
        rlImgs.requestLayout();

        Glide.with(mContext).load(item)
                .error(R.drawable.alretra_photo_bg)
                .placeholder(R.drawable.alretra_photo_bg)
                .into(ivImg);


        ivImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the click happens, so it reflects where the row is now
                // rather than where it was when bound.
                myClickListener.onMyClickListener(v, helper.getAdapterPosition());
            }
        });

    }


    public interface MyClickListener {
        void onMyClickListener(View view, int adapterPosition);
    }


}
