/*
 * Unlike RecordCleanDialog, it keeps no texts in fields: the constructor writes them straight into
 * the views, and the title and cancel button always show, even with empty text. Confirm never
 * closes the dialog, so the listener must dismiss it; cancel closes it itself only when no
 * listener is set. show() skips a finishing activity, and its activity must not be null.
 */
package com.alretra.drone.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.WindowManager;

import com.alretra.drone.R;
import com.alretra.drone.databinding.AlretraTvConfirmLayoutBinding;

/**
 * Confirm dialog of the community screens (delete a post, a favourite, a like): title, message,
 * ok and cancel. The listener closes the dialog.
 */
public class TVOperationDialog extends Dialog {

    public interface OnTVClickListenerInterface {
        void doConfirm();

        void doCancel();
    }

    private final AlretraTvConfirmLayoutBinding mVDBind;
    private OnTVClickListenerInterface clickListenerInterface;

    public TVOperationDialog(Context context, String title, String content, String confirmText, String cancelText, int type) {
        super(context, R.style.CommonDialogStyle);
        mVDBind = AlretraTvConfirmLayoutBinding.inflate(LayoutInflater.from(context));
        setContentView(mVDBind.getRoot());
        mVDBind.title.setText(title);
        mVDBind.message.setText(content);
        mVDBind.ok.setText(confirmText);
        mVDBind.cancel.setText(cancelText);
        // With no listener, ok does nothing at all; the dialog then ends through cancel or the
        // back key.
        mVDBind.ok.setOnClickListener(v -> {
            if (clickListenerInterface != null) {
                clickListenerInterface.doConfirm();
            }
        });
        mVDBind.cancel.setOnClickListener(v -> {
            if (clickListenerInterface != null) {
                clickListenerInterface.doCancel();
            } else {
                dismiss();
            }
        });
    }

    public void setClicklistener(OnTVClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    public void show(Activity activity) {
        if (activity.isFinishing()) {
            return;
        }
        // The flag goes on before super.show() adds the window and comes off after it, the same
        // order the other dialogs use.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        super.show();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }
}
