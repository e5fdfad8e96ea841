/*
 * The constructor inflates the layout and wires both buttons to dismiss and then reach the
 * optional listener; with no listener set, either button only closes the dialog. show(Activity)
 * skips a finishing activity and adds the window unfocused before restoring focus.
 */
package com.alretra.drone.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.WindowManager;

import com.alretra.drone.R;
import com.alretra.drone.databinding.Alretra4gModulePublicityDialogBinding;

/**
 * Publicity of the 4G module: a close button and a "see details" button that reports buy now.
 * Either button dismisses the dialog before the listener is told.
 */
public class Module4GPublicityDialog extends Dialog {

    public interface On4gModulePublicityClickListener {
        void doCancel();

        void onBuyNow();
    }

    private Alretra4gModulePublicityDialogBinding mVDBind;
    private On4gModulePublicityClickListener clickListener;

    /**
     * Outside-touch behaviour is not set here, so it follows the theme.
     */
    public Module4GPublicityDialog(Context context) {
        super(context, R.style.CommonDialogStyle);
        mVDBind = Alretra4gModulePublicityDialogBinding.inflate(LayoutInflater.from(context));
        setContentView(mVDBind.getRoot());
        mVDBind.alretraClosePurchase.setOnClickListener(v -> {
            dismiss();
            if (clickListener != null) {
                clickListener.doCancel();
            }
        });
        mVDBind.alretraSeeDetails4GModule.setOnClickListener(v -> {
            // Closed before onBuyNow, so the listener runs while the dialog is already dismissing.
            dismiss();
            if (clickListener != null) {
                clickListener.onBuyNow();
            }
        });
    }

    /**
     * Read when a button is clicked, so it can be set after construction.
     */
    public void setClicklistener(On4gModulePublicityClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void show(Activity activity) {
        if (activity.isFinishing()) {
            // The activity must not be null.
            return;
        }
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        super.show();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }
}
