/*
 * Shows a fixed tips dialog with confirm and cancel buttons and forwards each press to a
 * DialogInterface.OnClickListener supplied through the Builder. The Builder also carries the
 * activity, the cancelable flag and a dismiss listener, all read once in initWidget. Neither
 * button closes the dialog by itself. Each listener receives the dialog as its DialogInterface so
 * that it can dismiss it.
 */
package com.alretra.drone.activities.dialog;

import android.content.DialogInterface;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.briverel.hubsanlib.R;
import com.alretra.drone.activities.mvp.alretra3Base.Alretra3BaseDialog;
import com.alretra.drone.databinding.DialogNoFlyCancelApplyTipsBinding;

/**
 * 申请修改禁飞区 提示 界面
 */
public class NoFlyApplyTipsDialog extends Alretra3BaseDialog<DialogNoFlyCancelApplyTipsBinding> {
    private Builder mBuilder;

    public NoFlyApplyTipsDialog(Builder builder) {
        super(builder.activity, R.style.CommonDialogStyle);
        this.mBuilder = builder;
    }

    @Override
    public DialogNoFlyCancelApplyTipsBinding initViewBinding() {
        return DialogNoFlyCancelApplyTipsBinding.inflate(inflater);
    }

    @Override
    public void initWidget() {
        // A button whose listener was not set does nothing, with no fallback dismiss.
        if (mBuilder.positiveButtonClickListener != null) {
            binding.sureBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // -1 is DialogInterface.BUTTON_POSITIVE, which lets a shared listener tell
                    // this press from the cancel button's -2 (BUTTON_NEGATIVE).
                    mBuilder.positiveButtonClickListener.onClick(NoFlyApplyTipsDialog.this, -1);
                }
            });
        }
        if (mBuilder.negativeButtonClickListener != null) {
            binding.cancelBtn.setOnClickListener(v -> mBuilder.negativeButtonClickListener.onClick(NoFlyApplyTipsDialog.this, -2));
        }
        // isDismiss defaults to false, so unless setDismiss(true) is called, the back key leaves
        // the dialog up and only the listeners can close it.
        setCancelable(mBuilder.isDismiss);
        if (mBuilder.dismissListener != null) {
            // The dismiss listener fires however the dialog ends, including dismissals made inside
            // the button listeners.
            setOnDismissListener(mBuilder.dismissListener);
        }
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    public static class Builder {
        private boolean isDismiss;
        private DialogInterface.OnDismissListener dismissListener;
        private FragmentActivity activity;
        private DialogInterface.OnClickListener negativeButtonClickListener;
        private DialogInterface.OnClickListener positiveButtonClickListener;

        public Builder(FragmentActivity activity) {
            this.activity = activity;
        }

        public NoFlyApplyTipsDialog create() {
            return new NoFlyApplyTipsDialog(this);
        }

        public Builder setActivity(FragmentActivity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setDismiss(boolean dismiss) {
            this.isDismiss = dismiss;
            return this;
        }

        public Builder setDismissListener(DialogInterface.OnDismissListener dismissListener) {
            this.dismissListener = dismissListener;
            return this;
        }

        public Builder setNegativeButtonClickListener(DialogInterface.OnClickListener listener) {
            this.negativeButtonClickListener = listener;
            return this;
        }

        public Builder setPositiveButtonClickListener(DialogInterface.OnClickListener listener) {
            this.positiveButtonClickListener = listener;
            return this;
        }

    }
}
