/*
 * Binds each case entry from a case list response to one list row. Five text views each get a
 * localized label with one item field appended, and an image view gets one of three state
 * backgrounds chosen by the item's done value. The caller passes a layout id and the backing list,
 * and the base quick adapter calls convert for each row it binds.
 */
package com.alretra.drone.adapters;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briverel.hubsanlib.commonutils.TimeUtil;
import com.alretra.drone.R;
import com.alretra.drone.activities.bean.CaseListBean;
import com.priroLin.utils.UIUtils;

import java.util.List;

public class CaseInquiryAdapter extends BaseQuickAdapter<CaseListBean.DataBeanX.DataBean, BaseViewHolder> {

    public CaseInquiryAdapter(int layoutResId, List<CaseListBean.DataBeanX.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CaseListBean.DataBeanX.DataBean item) {
        TextView tvCaseCode = (TextView) helper.getView(R.id.tvCaseCode);
        TextView tvAircraftType = (TextView) helper.getView(R.id.tvAircraftType);
        TextView tvAircraftSnCode = (TextView) helper.getView(R.id.tvAircraftSnCode);
        TextView tvCaseDescription = (TextView) helper.getView(R.id.tvCaseDescription);
        ImageView ivCaseState = (ImageView) helper.getView(R.id.ivCaseState);
        TextView tvCaseTime = (TextView) helper.getView(R.id.tvCaseTime);

        tvCaseCode.setText(UIUtils.getString(R.string.case_num) + item.getRepair_id());
        tvAircraftType.setText(UIUtils.getString(R.string.aircraft_type) + item.getProduct_name());
        tvAircraftSnCode.setText(UIUtils.getString(R.string.aircraft_sn_num) + item.getSerial_number());
        tvCaseDescription.setText(UIUtils.getString(R.string.case_description) + item.getTitle());

        // The creation time goes through TimeUtil.formatData with the dateFormatYMDHMS pattern
        // before the label is prepended.
        tvCaseTime.setText(UIUtils.getString(R.string.case_time) + TimeUtil.formatData(TimeUtil.dateFormatYMDHMS, item.getCreate_time()));

        // Only done values 0, 1 and 2 set a background. Any other value has no matching case, so a
        // reused row view keeps whatever background it was last given.
        switch (item.getDone()) {
            case 0:
                ivCaseState.setBackgroundResource(R.drawable.image_case_report_and_query_untreated);
                break;
            case 1:
                ivCaseState.setBackgroundResource(R.drawable.image_case_report_and_query_processing);

                break;
            case 2:
                ivCaseState.setBackgroundResource(R.drawable.icon_case_report_and_query_has_been_completed);

                break;

        }
    }


}
