/*
 * The constructor inflates the layout and sets the question and both button texts. The buttons
 * only forward to the listener and never dismiss, so closing is up to the listener. Touches
 * outside do not close it, and show(Activity) adds the window unfocused and then restores focus.
 */
package com.alretra.drone.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.WindowManager;

import com.alretra.drone.R;
import com.alretra.drone.databinding.AlretraLockDialogBinding;

/**
 * Asks the pilot to confirm locking or unlocking the motors. The question can be changed while
 * the dialog shows (setContextTitle), when the motor state changes underneath it; the listener
 * closes the dialog.
 */
public class IsLockConfirmDialog extends Dialog {

    public interface ClickListenerInterface {
        void doConfirm();

        void doCancel();
    }

    private final AlretraLockDialogBinding mVDBind;
    private ClickListenerInterface clickListenerInterface;

    public IsLockConfirmDialog(Context context, String title, String confirmButtonText, String cancelButtonText) {
        // Uses the LockDialogSetting style rather than CommonDialogStyle.
        super(context, R.style.LockDialogSetting);
        mVDBind = AlretraLockDialogBinding.inflate(LayoutInflater.from(context));
        setContentView(mVDBind.getRoot());
        setCanceledOnTouchOutside(false);
        mVDBind.alretraUnLockText.setText(title);
        mVDBind.alretraLockConfirm.setText(confirmButtonText);
        mVDBind.alretraLockCancel.setText(cancelButtonText);
        mVDBind.alretraLockConfirm.setOnClickListener(v -> {
            // Without a listener neither button does anything, so one should be set before show;
            // otherwise only the back key can close the dialog.
            if (clickListenerInterface != null) {
                clickListenerInterface.doConfirm();
            }
        });
        mVDBind.alretraLockCancel.setOnClickListener(v -> {
            if (clickListenerInterface != null) {
                clickListenerInterface.doCancel();
            }
        });
    }

    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    /**
     * Rewrites the question text in place, leaving the buttons and the listener unchanged.
     */
    public void setContextTitle(String title) {
        mVDBind.alretraUnLockText.setText(title);
    }

    public void show(Activity activity) {
        // The activity must not be null; a finishing activity is skipped.
        if (activity.isFinishing()) {
            return;
        }
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        super.show();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }
}
