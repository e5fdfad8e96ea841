/*
 * Shows a bottom sheet with a date picker whose earliest allowed day is the current day. It can be
 * preset from a year-month-day string given to the Builder. Confirm formats the picked date as
 * year-month-day and passes it to the listener, and cancel only notifies the listener. Neither
 * button dismisses the dialog.
 */
package com.alretra.drone.activities.dialog;

import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.alretra.drone.R;
import com.alretra.drone.activities.mvp.alretra3Base.BaseBottomDialog;
import com.alretra.drone.databinding.DialogDateChoiceBinding;

import java.util.Calendar;

public class DateChoiceDialog extends BaseBottomDialog<DialogDateChoiceBinding> {

    private Builder mBuilder;

    @Override
    public DialogDateChoiceBinding initViewBinding() {
        return DialogDateChoiceBinding.inflate(inflater);
    }


    @Override
    protected boolean isFullScreen() {
        return true;
    }

    public DateChoiceDialog(Builder builder) {
        super(builder.activity, R.style.updateSoftBoomtTipDialog);
        mBuilder = builder;

    }


    public interface onItemSelectListener {

        void sureClick(String date);

        void cancelClick();
    }


    @Override
    public void initWidget() {
        if (mBuilder.listener != null) {
            binding.sureBtn.setOnClickListener(view -> {
                int year = binding.datePicker.getYear();
                // DatePicker months are zero-based, so month index 2 is reported as 3. Parts are
                // joined with dashes and are not zero-padded.
                int month = binding.datePicker.getMonth() + 1;
                int day = binding.datePicker.getDayOfMonth();
                mBuilder.listener.sureClick(year + "-" + month + "-" + day);
            });

            binding.cancelBtn.setOnClickListener(view -> {
                mBuilder.listener.cancelClick();
            });
        }

        // Sets the minimum to the current moment, so earlier days cannot be picked.
        Calendar startDate = Calendar.getInstance();
        binding.datePicker.setMinDate(startDate.getTimeInMillis());

        // 设置初始日期状态
        if (!TextUtils.isEmpty(mBuilder.startTime)) {
            // Expects at least three numeric parts separated by dashes. Fewer parts or a
            // non-number makes the indexing or parseInt throw. The month is taken back to
            // zero-based for Calendar.
            String[] split = mBuilder.startTime.split("-");
            Calendar selectDate = Calendar.getInstance();
            // Calendar is lenient by default, so an out-of-range part rolls over: month 13 becomes
            // January of the next year.
            selectDate.set(Integer.parseInt(split[0]), Integer.parseInt(split[1]) - 1, Integer.parseInt(split[2]));
            // Passes a null change listener, so only the confirm button reads the picked values.
            binding.datePicker.init(selectDate.get(Calendar.YEAR),
                    selectDate.get(Calendar.MONTH),
                    selectDate.get(Calendar.DAY_OF_MONTH),
                    null);
        }

        setCancelable(true);
        setCanceledOnTouchOutside(true);

        if (mBuilder.dismissListener != null) {
            setOnDismissListener(mBuilder.dismissListener);
        }

    }


    public static class Builder {
        private FragmentActivity activity;
        private DialogInterface.OnDismissListener dismissListener;
        private onItemSelectListener listener;
        /**
         * Empty by default, which skips presetting and leaves the picker on today.
         */
        private String startTime = "";

        public Builder(FragmentActivity activity) {
            this.activity = activity;
        }

        public Builder setActivity(FragmentActivity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setData(String time) {
            this.startTime = time;
            return this;
        }

        //设置dismiss监听
        public Builder setDismissListener(DialogInterface.OnDismissListener dismissListener) {
            this.dismissListener = dismissListener;
            return this;
        }


        public Builder setListener(onItemSelectListener listener) {
            this.listener = listener;
            return this;
        }

        public DateChoiceDialog create() {
            return new DateChoiceDialog(this);
        }

    }


}
