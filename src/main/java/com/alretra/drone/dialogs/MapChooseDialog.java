/*
 * Builds and fills its view in the constructor. Confirm only forwards to the listener, while
 * cancel forwards or, with no listener, dismisses. Outside touches do not close it, and
 * show(Activity) skips a finishing activity.
 */
package com.alretra.drone.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.alretra.drone.R;
import com.alretra.drone.databinding.AlretraCommonDialogBinding;

/**
 * Choice dialog of the settings screens (open GPS settings, calibrate the gimbal, change the
 * Wi-Fi signal): title, message, confirm and cancel. The listener closes the dialog; an empty
 * cancel text leaves only the confirm button.
 */
public class MapChooseDialog extends Dialog {

    public interface OnCommonClickListenerInterface {
        void doConfirm();

        void doCancel();
    }

    private final AlretraCommonDialogBinding mVDBind;
    private OnCommonClickListenerInterface clickListenerInterface;

    public MapChooseDialog(Context context, String title, String content, String confirmText, String cancelText, int type) {
        super(context, R.style.CommonDialogStyle);
        mVDBind = AlretraCommonDialogBinding.inflate(LayoutInflater.from(context));
        setContentView(mVDBind.getRoot());
        setCanceledOnTouchOutside(false);
        // Title and content are set as given, so an empty title is not hidden here.
        mVDBind.alretraCommonTitle.setText(title);
        mVDBind.alretraCommonContent.setText(content);
        mVDBind.alretraCommonConfirm.setText(confirmText);
        // A null or empty cancelText hides only the cancel button.
        if (TextUtils.isEmpty(cancelText)) {
            mVDBind.alretraCommonCancel.setVisibility(View.GONE);
        } else {
            mVDBind.alretraCommonCancel.setText(cancelText);
        }
        mVDBind.alretraCommonConfirm.setOnClickListener(v -> {
            // Confirm never dismisses by itself: the listener must do so, and with no listener set
            // the button does nothing.
            if (clickListenerInterface != null) {
                clickListenerInterface.doConfirm();
            }
        });
        mVDBind.alretraCommonCancel.setOnClickListener(v -> {
            if (clickListenerInterface != null) {
                // A listener takes over cancel completely, including closing the dialog.
                clickListenerInterface.doCancel();
            } else {
                dismiss();
            }
        });
    }

    public void setClicklistener(OnCommonClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    public void show(Activity activity) {
        if (activity.isFinishing()) {
            return;
        }
        // The window is added unfocused and then focus is restored, so showing the dialog does not
        // take focus from the activity while it appears.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        super.show();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }
}
