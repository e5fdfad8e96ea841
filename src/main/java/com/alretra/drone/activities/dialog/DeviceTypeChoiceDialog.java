/*
 * Shows a bottom sheet with one wheel picker whose rows come from a set of strings given to the
 * Builder, and reports the chosen row index when the confirm button is pressed. The Builder
 * collects the activity, the strings, a button listener and a dismiss listener. create() passes
 * the Builder to the constructor, and initWidget reads it back to wire the buttons, copy the
 * strings into a list and style the wheel. curType is the only state shared between the wheel
 * callback and the confirm button.
 */
package com.alretra.drone.activities.dialog;

import android.content.DialogInterface;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.briverel.hubsanlib.commonwidget.finder.addresswheelfinder.widget.WheelView;
import com.alretra.drone.R;
import com.alretra.drone.activities.mvp.alretra3Base.BaseBottomDialog;
import com.alretra.drone.databinding.DialogDeviceTypeChoiceBinding;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DeviceTypeChoiceDialog extends BaseBottomDialog<DialogDeviceTypeChoiceBinding> {
    private Builder mBuilder;
    /**
     * Index of the wheel row the wheel last reported. It starts at 0 to match the initial
     * selection passed to setStringItems, so confirming without scrolling reports 0.
     */
    private int curType = 0;
    private List<String> data;

    public DeviceTypeChoiceDialog(Builder builder) {
        super(builder.activity, R.style.updateSoftBoomtTipDialog);
        this.mBuilder = builder;
    }

    @Override
    public DialogDeviceTypeChoiceBinding initViewBinding() {
        return DialogDeviceTypeChoiceBinding.inflate(inflater);
    }

    @Override
    public void initWidget() {
        // Both buttons are wired only when a listener was given; without one, neither button does
        // anything on click.
        if (mBuilder.listener != null) {
            binding.sureBtn.setOnClickListener(v -> mBuilder.listener.sureClick(curType));
            binding.cancelBtn.setOnClickListener(v -> mBuilder.listener.cancelClick());
        }
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        if (mBuilder.dismissListener != null) {
            setOnDismissListener(mBuilder.dismissListener);
        }
        setWheelViewStyle(binding.wheelView);
        // The set is copied into a list so that rows have positions. Their order is the set's
        // iteration order, which for the default HashSet is unspecified, so the index passed to
        // sureClick only makes sense against that same iteration order.
        data = new ArrayList<>(mBuilder.array);
        binding.wheelView.setStringItems(data, 0);
        binding.wheelView.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
            @Override
            public void onSelected(int type) {
                // Each selection overwrites the previous one; only the last index reported before
                // confirm is sent.
                curType = type;
            }
        });

    }

    private void setWheelViewStyle(WheelView wheelView) {
        wheelView.setLineSpaceMultiplier(3.0f);
        wheelView.setTextPadding(0);
        wheelView.setTextSize(10);
        wheelView.setTextColor(ContextCompat.getColor(activity, R.color.color_333333), ContextCompat.getColor(activity, R.color.color_333333));
        wheelView.setDividerConfig(new WheelView.DividerConfig()
                .setColor(ContextCompat.getColor(activity, R.color.color_939191))
                .setAlpha(255).setVisible(true)
                .setRatio(0).setThick(1f));
        // 禁用使用最大宽度测量
        wheelView.setScaleX(false);
        wheelView.setOffset(3);
        wheelView.setCycleDisable(true);
        // 代码中设置所占比例权重
        wheelView.setUseWeight(true);
        // 内容太多，自动调整到合适大小
        wheelView.setTextSizeAutoFit(true);
    }

    public interface onItemSelectListener {
        void cancelClick();

        void sureClick(int index);
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    public static class Builder {
        private Set<String> array = new HashSet<>();
        private DialogInterface.OnDismissListener dismissListener;
        private FragmentActivity activity;
        private onItemSelectListener listener;


        public Builder(FragmentActivity activity) {
            this.activity = activity;
        }

        public DeviceTypeChoiceDialog create() {
            return new DeviceTypeChoiceDialog(this);
        }

        public Builder setActivity(FragmentActivity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setData(Set<String> array) {
            this.array = array;
            return this;
        }

        public Builder setDismissListener(DialogInterface.OnDismissListener listener) {
            this.dismissListener = listener;
            return this;
        }

        public Builder setListener(onItemSelectListener listener) {
            this.listener = listener;
            return this;
        }
    }
}
