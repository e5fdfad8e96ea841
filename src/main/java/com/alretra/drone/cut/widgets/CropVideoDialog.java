/*
 * The Builder collects the title, texts, listeners and the cancelable setting, and each create
 * call inflates the layout into a new dialog and wires its two buttons. show(Activity) wraps the
 * plain show with changes to the window flags.
 */
package com.alretra.drone.cut.widgets;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import com.alretra.drone.databinding.Alretra501VideoCropCommDialogBinding;

/**
 * The album's confirm dialog: a title and two buttons, the positive one on the left and the
 * negative one on the right, each given its text and its click handler by the Builder.
 */
public class CropVideoDialog extends Dialog {

    public CropVideoDialog(Context context) {
        super(context);
    }

    /** Shows the dialog without taking focus from the immersive screen behind it. */
    public void show(Activity activity) {
        // Set before show so the window is added without focus, then cleared right after so the
        // buttons and keys work once the dialog is on screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        super.show();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        // Clearing the flag changes only the attributes; updateViewLayout applies them to the
        // window that show has already added.
        windowManager.updateViewLayout(getWindow().getDecorView(), getWindow().getAttributes());
    }

    public static class Builder {
        private final Context context;
        private String title;
        private String positiveText;
        private String negativeText;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;
        private boolean cancelable = true;
        /**
         * The last dialog that create made, kept only so setCancelable can reach it; each later
         * create call replaces it.
         */
        private CropVideoDialog dialog;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        /** Also applies to a dialog already created by this builder. */
        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            if (dialog != null) {
                dialog.setCancelable(cancelable);
            }
            return this;
        }

        public CropVideoDialog create() {
            final CropVideoDialog created = new CropVideoDialog(context);
            // Must come before setContentView, because a window feature can't be requested once
            // content is set.
            created.requestWindowFeature(Window.FEATURE_NO_TITLE);
            Alretra501VideoCropCommDialogBinding binding = Alretra501VideoCropCommDialogBinding.inflate(LayoutInflater.from(context));
            created.setContentView(binding.getRoot());
            if (created.getWindow() != null) {
                // The transparent window background lets the layout's own shape show without the
                // default dialog background.
                created.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            // The texts are read now, so set calls made after create don't change them; a null
            // text shows as empty.
            binding.alretraCommTitle.setText(title);
            // The positive text and listener go on alretraCommCancel, and the negative ones go on
            // alretraCommOk.
            binding.alretraCommCancel.setText(positiveText);
            binding.alretraCommOk.setText(negativeText);
            // The lambdas read the builder's listener fields at click time, so calling
            // setPositiveButton after create changes what a click does but not the button's text.
            binding.alretraCommCancel.setOnClickListener(v -> {
                if (positiveListener != null) {
                    // When a listener is set, the dialog isn't dismissed here; the listener must
                    // call dismiss itself.
                    positiveListener.onClick(created, DialogInterface.BUTTON_POSITIVE);
                } else {
                    created.dismiss();
                }
            });
            binding.alretraCommOk.setOnClickListener(v -> {
                if (negativeListener != null) {
                    negativeListener.onClick(created, DialogInterface.BUTTON_NEGATIVE);
                } else {
                    created.dismiss();
                }
            });
            created.setCancelable(cancelable);
            dialog = created;
            return created;
        }
    }
}
