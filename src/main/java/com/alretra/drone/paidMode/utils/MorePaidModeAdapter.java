/*
 * Binds each paid-mode entry to a list row, showing its name and a price in one of two currencies,
 * then either a purchased label or a selection icon, and sends taps on that icon to the event
 * interface given at construction. The adapter keeps no selection state of its own: the icon's
 * selected look comes only from item.isSelect(), so a tap changes the icon only if the receiver
 * changes the item's flag and the row is redrawn.
 */
package com.alretra.drone.paidMode.utils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alretra.drone.R;
import com.alretra.drone.paidMode.bean.PaidModesBean;
import com.alretra.drone.utils.Constants;

import java.util.List;

public class MorePaidModeAdapter extends BaseQuickAdapter<PaidModesBean.DataBean, BaseViewHolder> {

    /**
     * Called on every tap of a row's selection icon; if it is null, the first tap throws a
     * NullPointerException.
     */
    private MorePaidModeAdapterEvent mMorePaidModeAdapterEvent;

    public MorePaidModeAdapter(Context mContext, MorePaidModeAdapterEvent mMorePaidModeAdapterEvent, int layoutResId, List<PaidModesBean.DataBean> data) {
        super(layoutResId, data);
        // mContext is the field inherited from BaseQuickAdapter; it is filled here from the
        // caller's Context.
        this.mContext = mContext;

        this.mMorePaidModeAdapterEvent = mMorePaidModeAdapterEvent;
    }

    @Override
    protected void convert(BaseViewHolder helper, PaidModesBean.DataBean item) {
        TextView tvModeName = helper.getView(R.id.tvModeName);//名称
        TextView tvModePrice = helper.getView(R.id.tvModePrice);//价格
        TextView tvPurchased = helper.getView(R.id.tvPurchased);//是否已购
        ImageView ivSelect = helper.getView(R.id.ivSelect);//选中

        // When Constants.isForeign() returns true, the Chinese name and the yuan price are shown;
        // otherwise the English name and the dollar price are shown.
        if (Constants.isForeign()){
            tvModeName.setText(item.getCn_name());
            tvModePrice.setText("¥ " + item.getCny());
        }else {
            tvModeName.setText(item.getEn_name());
            tvModePrice.setText("$ " + item.getUsd());
        }


        //是否已购
        if(item.getIs_buy()==1){//已购
            // Only an is_buy value of exactly 1 reaches this branch; any other value, including 0,
            // shows the selection icon instead.
            tvPurchased.setVisibility(View.VISIBLE);
            ivSelect.setVisibility(View.GONE);
        }else{//未购
            tvPurchased.setVisibility(View.GONE);
            ivSelect.setVisibility(View.VISIBLE);

        }

        //选中
        ivSelect.setSelected(item.isSelect());

        //选中
        ivSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read when the tap happens, not when the row is bound, so it
                // still matches after rows shift; it can be RecyclerView.NO_POSITION (-1) while
                // the row is being removed.
                mMorePaidModeAdapterEvent.onMorePaidModeAdapterEvent(ivSelect.getId(),helper.getAdapterPosition());
            }
        });
    }

    /**
     * Gets the tapped view's id and the row's adapter position, so one receiver can handle several
     * views.
     */
    public interface MorePaidModeAdapterEvent {
       void onMorePaidModeAdapterEvent(int viewId, int position);
    }

}
