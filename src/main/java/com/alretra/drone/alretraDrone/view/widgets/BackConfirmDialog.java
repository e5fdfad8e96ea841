/*
 * Builds and shows the full-screen countdown confirm dialog. Builder inflates the layout at once,
 * so title, message, image, countdown text and buttons can be set before create(). create() makes
 * the dialog, fills the screen with it, and applies the stored dismiss listener and cancelable
 * flag. Button presses reach their listeners only after create(). show(Activity) is the showing
 * path that also adjusts the window flags.
 */
package com.alretra.drone.alretraDrone.view.widgets;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.alretra.drone.R;
import com.alretra.drone.databinding.BackConfirmLayoutBinding;

/**
 * Full-screen confirm dialog of the return/landing/obstacle countdowns: title, message, optional
 * picture, a countdown text (setSecondText) and up to three buttons (positive, "don't show
 * again", negative). Built through Builder; a button left unset stays hidden.
 */
public class BackConfirmDialog extends Dialog {

    public BackConfirmDialog(Context context) {
        super(context, R.style.LockDialogSetting);
    }

    /**
     * The flag is on only while the window is added, so showing the dialog does not pull the
     * system bars back; updateViewLayout() applies the cleared flag to the attached window.
     */
    public void show(Activity act) {
        // Flag value and mask are the same, so only that bit is set and the window's other flags
        // are kept.
        getWindow().setFlags(8, 8);
        super.show();
        getWindow().clearFlags(8);
        // The Activity supplies the window manager that holds the dialog's window.
        WindowManager wm = (WindowManager) act.getSystemService(Context.WINDOW_SERVICE);
        wm.updateViewLayout(getWindow().getDecorView(), getWindow().getAttributes());
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Set again on every focus gain rather than once, so the value is restored whenever
            // the window comes back into focus.
            getWindow().getDecorView().setSystemUiVisibility(5894);
        }
    }

    public static class Builder {
        private final Context context;
        private final BackConfirmLayoutBinding binding;
        private BackConfirmDialog dialog;
        private DialogInterface.OnDismissListener dismissListener;
        private boolean cancelable = true;

        public Builder(Context context) {
            this.context = context;
            // Inflated once per builder; every setter writes into this binding, whether before or
            // after create().
            binding = BackConfirmLayoutBinding.inflate(LayoutInflater.from(context));
            // The image and buttons start hidden and the countdown text empty; only the setters
            // show them.
            binding.tipImg.setVisibility(View.GONE);
            binding.positiveButton.setVisibility(View.GONE);
            binding.negativeButton.setVisibility(View.GONE);
            binding.noShowButton.setVisibility(View.GONE);
            binding.secondText.setText("");
        }

        /**
         * Title and message take string resource ids.
         */
        public Builder setTitle(int title) {
            binding.dialogTittleTxt.setText(title);
            return this;
        }

        public Builder setMessage(int message) {
            binding.message.setText(message);
            return this;
        }

        public Builder setTipsImg(int image) {
            binding.tipImg.setImageResource(image);
            binding.tipImg.setVisibility(View.VISIBLE);
            return this;
        }

        /** The countdown shown beside the buttons, e.g. the seconds left. */
        public Builder setSecondText(String text) {
            binding.secondText.setText(text);
            return this;
        }

        public Builder setPositiveButton(int text, DialogInterface.OnClickListener listener) {
            bindButton(binding.positiveButton, text, listener, DialogInterface.BUTTON_POSITIVE);
            return this;
        }

        public Builder setNegativeButton(int text, DialogInterface.OnClickListener listener) {
            bindButton(binding.negativeButton, text, listener, DialogInterface.BUTTON_NEGATIVE);
            return this;
        }

        public Builder setNoShowButton(int text, DialogInterface.OnClickListener listener) {
            bindButton(binding.noShowButton, text, listener, DialogInterface.BUTTON_NEUTRAL);
            return this;
        }

        /**
         * The layout's buttons must be TextViews for the cast below.
         */
        private void bindButton(View button, int text, final DialogInterface.OnClickListener listener, final int which) {
            ((android.widget.TextView) button).setText(text);
            button.setVisibility(View.VISIBLE);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks before create() do nothing. The dialog is not dismissed here, so the
                    // listener must dismiss it if needed.
                    if (listener != null && dialog != null) {
                        listener.onClick(dialog, which);
                    }
                }
            });
        }

        public Builder setMyOnDismissListener(DialogInterface.OnDismissListener listener) {
            // Kept for create(), and applied at once if the dialog already exists.
            dismissListener = listener;
            if (dialog != null) {
                dialog.setOnDismissListener(listener);
            }
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            // Works like the dismiss listener: kept for create() and applied at once if the dialog
            // exists; true when never set.
            this.cancelable = cancelable;
            if (dialog != null) {
                dialog.setCancelable(cancelable);
            }
            return this;
        }

        public BackConfirmDialog create() {
            // Each call makes a new dialog, which the builder's later setters and clicks then
            // refer to.
            dialog = new BackConfirmDialog(context);
            dialog.setContentView(binding.getRoot());
            Window window = dialog.getWindow();
            if (window != null) {
                // No decor padding and full width and height, so the content fills the screen.
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.MATCH_PARENT;
                window.setAttributes(lp);
            }
            if (dismissListener != null) {
                dialog.setOnDismissListener(dismissListener);
            }
            dialog.setCancelable(cancelable);
            return dialog;
        }

        public boolean isShowing() {
            // False before create().
            return dialog != null && dialog.isShowing();
        }

        /** Dismisses the dialog if it was created and is showing. */
        public void dDismiss() {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }
}
