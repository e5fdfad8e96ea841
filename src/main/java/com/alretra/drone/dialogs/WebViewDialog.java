/*
 * Builds its whole view in the constructor and keeps only the listener as state. Neither button
 * closes the dialog: both just call the listener if one is set, so the listener must dismiss it.
 * With no listener the buttons do nothing, and the dialog ends only by cancelling it, such as with
 * the back key.
 */
package com.alretra.drone.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;

import com.alretra.drone.R;
import com.alretra.drone.databinding.AlretraWebviewDialogBinding;

/**
 * Shows a message that a web page raised (a JavaScript alert) with confirm and cancel; the
 * listener decides whether to close.
 */
public class WebViewDialog extends Dialog {

    public interface OnCommonClickListenerInterface {
        void doConfirm();

        void doCancel();
    }

    private OnCommonClickListenerInterface clickListenerInterface;

    public WebViewDialog(Context context, String message) {
        super(context, R.style.CommonDialogStyle);
        AlretraWebviewDialogBinding mVDBind = AlretraWebviewDialogBinding.inflate(LayoutInflater.from(context));
        setContentView(mVDBind.getRoot());
        mVDBind.alretraWebViewCon.setText(message);
        mVDBind.alretraWebviewConfirm.setOnClickListener(v -> {
            if (clickListenerInterface != null) {
                clickListenerInterface.doConfirm();
            }
        });
        mVDBind.alretraCommonCancel.setOnClickListener(v -> {
            if (clickListenerInterface != null) {
                clickListenerInterface.doCancel();
            }
        });
    }

    public void setClicklistener(OnCommonClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }
}
