/*
 * Shows a bottom sheet with a wheel of strings and a text box that filters the wheel as the user
 * types. The full list lives in array and the filtered copy shown on the wheel lives in arrayNew.
 * Confirm passes the selected entry of the filtered copy to the listener, and cancel only
 * dismisses. updateData replaces the source list. If called before the views exist it only stores
 * the list, and initWidget copies it onto the wheel later.
 */
package com.alretra.drone.activities.dialog;

import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.briverel.hubsanlib.commonwidget.finder.addresswheelfinder.widget.WheelView;
import com.alretra.drone.R;
import com.alretra.drone.activities.mvp.alretra3Base.BaseBottomDialog;
import com.alretra.drone.databinding.DialogDeviceChoiceBinding;

import java.util.ArrayList;
import java.util.List;

public class DeviceChoiceDialog extends BaseBottomDialog<DialogDeviceChoiceBinding> {

    private Builder mBuilder;

    @Override
    public DialogDeviceChoiceBinding initViewBinding() {
        return DialogDeviceChoiceBinding.inflate(inflater);
    }


    @Override
    protected boolean isFullScreen() {
        return true;
    }

    public DeviceChoiceDialog(Builder builder) {
        super(builder.activity, R.style.updateSoftBoomtTipDialog);
        mBuilder = builder;

    }


    public interface onItemSelectListener {
        void onItemSelect(String text);
    }

    /**
     * array is the unfiltered source. arrayNew holds the subset actually shown, and wheel indexes
     * always refer to arrayNew.
     */
    List<String> array = new ArrayList<>();
    private List<String> arrayNew = new ArrayList<>();

    @Override
    public void initWidget() {
        // Tapping outside or pressing back closes the sheet without calling the item listener.
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        if (mBuilder.dismissListener != null) {
            setOnDismissListener(mBuilder.dismissListener);
        }
        setWheelViewStyle(binding.wheelView);
        // Copies rather than shares the source list, so filtering never removes entries from
        // array. The wheel starts on index 0.
        arrayNew.clear();
        arrayNew.addAll(array);
        binding.wheelView.setStringItems(arrayNew, 0);
        if (mBuilder.onItemSelectListener != null) {
            binding.wheelView.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
                @Override
                public void onSelected(int index) {

                }
            });
        }

        // Dismisses without notifying the item listener.
        binding.cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dismiss();
            }
        });
        binding.sureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The filter may leave no entries to pick from
                if (!arrayNew.isEmpty()) {
                    // Looks up the wheel's selected index in the filtered list, so the value
                    // matches what was on screen.
                    mBuilder.onItemSelectListener.onItemSelect(arrayNew.get(binding.wheelView.getSelectedIndex()));
                }
                dismiss();

            }
        });

        binding.edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The filter keeps entries that contain the typed text. Typing "ab" keeps every
                // entry containing "ab", and clearing the text shows all entries again.
                arrayNew.clear();
                // contains is case-sensitive and matches anywhere in the entry: "AB" does not
                // match "ab", while "b" matches "abc". Each keystroke rebuilds the list from the
                // full source and resets the selection to index 0.
                for (String item : array) {

                    if (item.contains(s.toString())) {
                        arrayNew.add(item);
                    }
                }
                binding.wheelView.setStringItems(arrayNew, 0);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /*刷新数据源*/
    public void updateData(List<String> array) {
        // Keeps the caller's list by reference, so later changes to it affect the next filter
        // pass.
        this.array = array;
        // Before the binding exists, only the reference is stored, and initWidget loads it onto
        // the wheel afterwards.
        if (binding != null && binding.wheelView != null) {
            arrayNew.clear();
            arrayNew.addAll(array);
            binding.wheelView.setStringItems(arrayNew, 0);
        }
    }

    /**
     * Applies fixed wheel styling: line spacing multiplier 3, no text padding, base text size 10F
     * with auto-fit on, one color for both text states, a visible divider of thickness 1 at alpha
     * 255 (255 × 1), offset 3, weighted layout, and no cycling past either end.
     */
    private void setWheelViewStyle(WheelView wheelView) {

        //***************比例间距******************
        float ratio = 3.0f;
        //****************标签偏移******************
        int offset = 3;

        wheelView.setLineSpaceMultiplier(ratio);
        wheelView.setTextPadding(0);

        wheelView.setTextSize(10F);

        //****************颜色修改******************
        wheelView.setTextColor(ContextCompat.getColor(activity, R.color.color_333333), ContextCompat.getColor(activity, R.color.color_333333));
        //******************分割线设置****************
        float thickness = 1;
        float alpha = 1;
        wheelView.setDividerConfig(new WheelView.DividerConfig()
                .setColor(ContextCompat.getColor(activity, R.color.color_939191))
                .setAlpha((int) (255 * alpha)) // 0-255
                .setVisible(true)
                .setRatio(0F)
                .setThick(thickness));
        //***************中间选中字体缩放
        wheelView.setScaleX(false);
        wheelView.setOffset(offset);
        wheelView.setCycleDisable(true);
        wheelView.setUseWeight(true);
        wheelView.setTextSizeAutoFit(true);

    }

    /**
     * Collects the activity and optional listeners read by initWidget. The sure button calls
     * onItemSelectListener whenever the list is not empty, so set one before showing the dialog.
     */
    public static class Builder {
        private FragmentActivity activity;
        private DialogInterface.OnDismissListener dismissListener;
        private onItemSelectListener onItemSelectListener;


        public Builder(FragmentActivity activity) {
            this.activity = activity;
        }

        public Builder setActivity(FragmentActivity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setDismissListener(DialogInterface.OnDismissListener dismissListener) {
            this.dismissListener = dismissListener;
            return this;
        }

        public Builder setOnItemSelectListener(DeviceChoiceDialog.onItemSelectListener onItemSelectListener) {
            this.onItemSelectListener = onItemSelectListener;
            return this;
        }


        public DeviceChoiceDialog create() {
            return new DeviceChoiceDialog(this);
        }

    }


}
