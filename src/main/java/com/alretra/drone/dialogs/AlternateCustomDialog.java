/*
 * Builder collects texts, listeners and flags, then create() inflates the layout, builds the
 * dialog and keeps both the dialog and its binding. Through those kept references the caller can
 * later rewrite the countdown label, change whether the dialog can be cancelled, swap the dismiss
 * listener and dismiss the dialog, all on the same builder. Each button reports to its listener
 * with the dialog and its button constant, and a button with no text is hidden. show(Activity)
 * skips a finishing activity.
 */
package com.alretra.drone.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import com.alretra.drone.R;
import com.alretra.drone.databinding.AlternateDialogBinding;

/**
 * Prompt to return to the alternate landing point, built through Builder: a message, yes/no
 * buttons and a countdown label that setSecond fills. The builder keeps its dialog, so the caller
 * can update the countdown and dismiss it through the builder.
 */
public class AlternateCustomDialog extends Dialog {

    public AlternateCustomDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Does nothing for a null or finishing activity.
     */
    public void show(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // The window is added without focus so its appearance does not take focus from the
        // activity window, which keeps an immersive screen's bars hidden. Focus is allowed again
        // right after, so the buttons take input.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        super.show();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    public static class Builder {
        private final Context context;
        private String title;
        private String message;
        private String positiveButtonText;
        private String negativeButtonText;
        private DialogInterface.OnClickListener positiveButtonClickListener;
        private DialogInterface.OnClickListener negativeButtonClickListener;
        private DialogInterface.OnDismissListener myDismissListener;
        private boolean timeVisibility = false;
        private boolean cancelable = true;
        /**
         * Set by create() and null before it. Each later create() replaces it.
         */
        private AlternateCustomDialog dialog;
        /**
         * Binding of the last created dialog. setTimeText needs it and does nothing while it is
         * null.
         */
        private AlternateDialogBinding bind;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setTitle(int title) {
            this.title = context.getString(title);
            return this;
        }

        /**
         * Whether the countdown label shows from the start; setSecond shows it in any case.
         */
        public Builder setButtonVisibility(boolean visible) {
            this.timeVisibility = visible;
            return this;
        }

        public Builder setPositiveButton(int positiveButtonText, DialogInterface.OnClickListener listener) {
            this.positiveButtonText = context.getString(positiveButtonText);
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(int negativeButtonText, DialogInterface.OnClickListener listener) {
            this.negativeButtonText = context.getString(negativeButtonText);
            this.negativeButtonClickListener = listener;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            // Also applied at once to a dialog this builder has already created.
            if (dialog != null) {
                dialog.setCancelable(cancelable);
            }
            return this;
        }

        /**
         * Told whenever the dialog goes away, by a button, by dismiss() or by the countdown.
         */
        public Builder setMyDismissListener(DialogInterface.OnDismissListener listener) {
            this.myDismissListener = listener;
            // A dialog that already exists gets the new listener at once; otherwise create()
            // installs it.
            if (dialog != null) {
                dialog.setOnDismissListener(listener);
            }
            return this;
        }

        /**
         * Shows the remaining time, e.g. "15s", on the countdown label.
         */
        public void setSecond(String second) {
            setTimeText(second);
        }

        /**
         * Shows a whole countdown sentence on the countdown label.
         */
        public void setTimeText(String text) {
            // Before create() there is no binding, so the text is dropped rather than kept for
            // later.
            if (bind != null) {
                bind.time.setVisibility(View.VISIBLE);
                bind.time.setText(text);
            }
        }

        /**
         * Only dismisses a created dialog that is showing, so a repeated call, or a call before
         * create(), does nothing.
         */
        public void dismiss() {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }

        /**
         * Only forwards to dismiss().
         */
        public void myDismiss() {
            dismiss();
        }

        public AlternateCustomDialog create() {
            // Every call builds a new dialog and binding and replaces the kept ones, so
            // setTimeText, dismiss and the buttons' fallback all act on the newest dialog.
            dialog = new AlternateCustomDialog(context, R.style.CommonDialogStyle);
            bind = AlternateDialogBinding.inflate(LayoutInflater.from(context));
            dialog.setContentView(bind.getRoot());
            dialog.setTitle(title);
            dialog.setCancelable(cancelable);
            dialog.setOnDismissListener(myDismissListener);
            bind.message.setText(message);
            bind.time.setVisibility(timeVisibility ? View.VISIBLE : View.GONE);
            setButton(bind.positiveButton, positiveButtonText, positiveButtonClickListener, DialogInterface.BUTTON_POSITIVE);
            setButton(bind.negativeButton, negativeButtonText, negativeButtonClickListener, DialogInterface.BUTTON_NEGATIVE);
            return dialog;
        }

        /**
         * A null text hides the button. Otherwise a click passes the dialog and which
         * (BUTTON_POSITIVE or BUTTON_NEGATIVE) to the listener, and the listener must then close
         * the dialog itself. With no listener, the click just dismisses.
         */
        private void setButton(Button button, String text, DialogInterface.OnClickListener listener, int which) {
            if (text == null) {
                button.setVisibility(View.GONE);
                return;
            }
            button.setText(text);
            button.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onClick(dialog, which);
                } else {
                    dialog.dismiss();
                }
            });
        }
    }
}
