/*
 * Stores the four texts, then init() builds and fills the view inside the constructor, so nothing
 * is left to do before show. Confirm and cancel each close the dialog and then call the matching
 * listener method; the listener is optional and read at click time. Outside touches never close
 * it.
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
import com.alretra.drone.databinding.OneButTipDialogBinding;

/**
 * Tips dialog with a title, a message and a confirm button. The cancel button shows only when a
 * cancel text is given, so an empty cancel text leaves a single button.
 */
public class OneButTipsDialog extends Dialog {

    public interface OnCommonClickListenerInterface {
        void doConfirm();

        void doCancel();
    }

    private OneButTipDialogBinding mVDBind;
    private OnCommonClickListenerInterface clickListenerInterface;
    private final String title;
    private final String content;
    private final String confirmText;
    private final String cancelText;

    public OneButTipsDialog(Context context, String title, String content, String confirmText, String cancelText, int type) {
        super(context, R.style.CommonDialogStyle);
        this.title = title;
        this.content = content;
        this.confirmText = confirmText;
        this.cancelText = cancelText;
        // Must follow the field assignments, because init() reads them.
        init();
    }

    private void init() {
        mVDBind = OneButTipDialogBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(mVDBind.getRoot());
        // The back key can still cancel the dialog, which closes it without calling doCancel.
        setCanceledOnTouchOutside(false);
        // A null or empty title hides its view.
        if (TextUtils.isEmpty(title)) {
            mVDBind.alretraCommonTitle.setVisibility(View.GONE);
        } else {
            mVDBind.alretraCommonTitle.setText(title);
        }
        mVDBind.alretraCommonContent.setText(content);
        mVDBind.alretraCommonConfirm.setText(confirmText);
        // An empty cancel text gives the single-button form, removing both the cancel button and
        // the divider line.
        if (TextUtils.isEmpty(cancelText)) {
            mVDBind.alretraCommonCancel.setVisibility(View.GONE);
            mVDBind.line.setVisibility(View.GONE);
        } else {
            mVDBind.alretraCommonCancel.setText(cancelText);
        }
        mVDBind.alretraCommonConfirm.setOnClickListener(v -> {
            // Dismiss runs before doConfirm, so the callback runs while the dialog is already
            // closing.
            dismiss();
            if (clickListenerInterface != null) {
                clickListenerInterface.doConfirm();
            }
        });
        mVDBind.alretraCommonCancel.setOnClickListener(v -> {
            // With no listener, cancel just closes the dialog.
            dismiss();
            if (clickListenerInterface != null) {
                clickListenerInterface.doCancel();
            }
        });
    }

    /**
     * May be called after show, because clicks read the field when they happen.
     */
    public void setClicklistener(OnCommonClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    /**
     * Shown without focus first so an immersive activity keeps its bars hidden, then made
     * focusable so the buttons take input. A finishing activity gets no dialog.
     */
    public void show(Context context) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        super.show();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }
}
