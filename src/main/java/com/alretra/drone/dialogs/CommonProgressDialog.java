/*
 * Builds its view once in the constructor and keeps max both in a field and on the bar, so the
 * text labels and the bar agree. Each setProgress call rewrites all three readouts. Cancel goes to
 * the listener, or dismisses the dialog when no listener is set.
 */
package com.alretra.drone.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.WindowManager;

import com.alretra.drone.R;
import com.alretra.drone.databinding.AlretraCommonDownloadProgressDialogBinding;

/**
 * Download progress: a message, a bar with "done/max" and a percentage, and a cancel button that
 * tells the listener.
 */
public class CommonProgressDialog extends Dialog {

    public interface OnCommonProgressInterface {
        void doCancel();
    }

    private final AlretraCommonDownloadProgressDialogBinding mVDBind;
    private OnCommonProgressInterface clickListenerInterface;
    /**
     * Denominator of the "done/max" label and of the percentage. setMax keeps it equal to the
     * bar's max.
     */
    private int max = 100;

    public CommonProgressDialog(Context context) {
        super(context, R.style.CommonDialogStyle);
        mVDBind = AlretraCommonDownloadProgressDialogBinding.inflate(LayoutInflater.from(context));
        setContentView(mVDBind.getRoot());
        mVDBind.progress.setMax(max);
        mVDBind.progressCancel.setOnClickListener(v -> {
            // With a listener set, the dialog stays open until the listener closes it.
            if (clickListenerInterface != null) {
                clickListenerInterface.doCancel();
            } else {
                dismiss();
            }
        });
        // Starts the labels at "0/100" and "0%" instead of leaving them blank.
        setProgress(0);
    }

    public void setClicklistener(OnCommonProgressInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    public void setMessage(String message) {
        mVDBind.progressMessage.setText(message);
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
        mVDBind.progress.setMax(max);
    }

    public void setProgress(int progress) {
        mVDBind.progress.setProgress(progress);
        mVDBind.progressNumber.setText(progress + "/" + max);
        // Computed in long so that 100 * progress cannot overflow int, and a max of zero or less
        // gives 0%. For example, progress 37 of max 200 shows "37/200", and 3700 / 200 = 18 shows
        // "18%", because integer division drops the remainder.
        int percent = max > 0 ? (int) (100L * progress / max) : 0;
        mVDBind.progressPercent.setText(percent + "%");
    }

    public void show(Activity activity) {
        if (activity.isFinishing()) {
            return;
        }
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        super.show();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }
}
