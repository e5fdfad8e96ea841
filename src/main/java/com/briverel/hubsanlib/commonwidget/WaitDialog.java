/*
 * Dialog with the loading style whose content comes from the wait_dialog binding. The message view
 * starts hidden, and setMessage shows it only for non-empty text.
 */
package com.briverel.hubsanlib.commonwidget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.briverel.hubsanlib.R;
import com.briverel.hubsanlib.databinding.WaitDialogBinding;

/**
 * 等待框：不可点外部关闭，可选提示文字。
 */
public class WaitDialog extends Dialog {
    /**
     * Kept so that setMessage can reach the message view after construction.
     */
    private final WaitDialogBinding binding;

    public WaitDialog(Context context) {
        super(context, R.style.loading_dialog_style);
        binding = WaitDialogBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        setCanceledOnTouchOutside(false);
        binding.message.setVisibility(View.GONE);
    }

    public void setMessage(CharSequence message) {
        binding.message.setText(message);
        // Setting null or empty text hides the view again.
        binding.message.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
    }
}
