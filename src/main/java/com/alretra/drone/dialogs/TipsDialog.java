/*
 * A Builder collects texts, flags and the positive listener, and create() inflates the layout and
 * applies them to a new TipsDialog. Setters called after create() have no effect on that dialog,
 * except setCancelable, which also updates the dialog already built. The dialog class itself only
 * adds a show(Activity) that skips a null or finishing activity. By default the close button
 * shows, the dialog is cancelable and the extra button row is hidden.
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
import com.alretra.drone.databinding.TipsDialogBinding;

/**
 * Tips dialog of the firmware and no-fly data updates, built through Builder: a title, a message,
 * one positive button, and a close button that setCanClose(false) hides.
 */
public class TipsDialog extends Dialog {

    public TipsDialog(Context context, int theme) {
        super(context, theme);
    }

    public void show(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        super.show();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    public static class Builder {
        private final Context context;
        private String title;
        private String message;
        private String positiveButtonText;
        private DialogInterface.OnClickListener positiveButtonClickListener;
        /**
         * Starts false, so the extra bottom row stays hidden unless setButtonVisibility(true) is
         * called.
         */
        private boolean buttonVisibility = false;
        private boolean canClose = true;
        private boolean cancelable = true;
        /**
         * Null until create(); the button listeners read it when clicked, to dismiss it or to pass
         * it to the positive listener.
         */
        private TipsDialog dialog;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * true shows the extra bottom button row of the layout.
         */
        public Builder setButtonVisibility(boolean visible) {
            this.buttonVisibility = visible;
            return this;
        }

        public Builder setPositiveButton(String positiveButtonText, DialogInterface.OnClickListener listener) {
            this.positiveButtonText = positiveButtonText;
            this.positiveButtonClickListener = listener;
            return this;
        }

        /**
         * false hides the close button, so only a dialog button ends the dialog.
         */
        public Builder setCanClose(boolean canClose) {
            this.canClose = canClose;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            // Called after create(), this also changes the dialog already built; called before it,
            // the value waits for create().
            if (dialog != null) {
                dialog.setCancelable(cancelable);
            }
            return this;
        }

        public TipsDialog create() {
            dialog = new TipsDialog(context, R.style.CommonDialogStyle);
            TipsDialogBinding bind = TipsDialogBinding.inflate(LayoutInflater.from(context));
            dialog.setContentView(bind.getRoot());
            dialog.setCancelable(cancelable);
            bind.dialogTittleTxt.setText(title);
            bind.message.setText(message);
            bind.dialogCancel.setVisibility(canClose ? View.VISIBLE : View.GONE);
            // The close button only dismisses; it calls no listener, so the caller sees no
            // positive click.
            bind.dialogCancel.setOnClickListener(v -> dialog.dismiss());
            bind.alretraCommDialogDeleteSubmit.setVisibility(buttonVisibility ? View.VISIBLE : View.GONE);
            bind.alretraCommDialogBottomLine.setVisibility(buttonVisibility ? View.VISIBLE : View.GONE);
            // The negative button and its divider are always hidden: the Builder offers just one
            // dialog button.
            bind.negativeButton.setVisibility(View.GONE);
            bind.line.setVisibility(View.GONE);
            setButton(bind.positiveButton, positiveButtonText, positiveButtonClickListener, DialogInterface.BUTTON_POSITIVE);
            return dialog;
        }

        /**
         * Only a null text hides the button, so an empty string still shows it. With a listener,
         * the click calls it with the dialog and which (here BUTTON_POSITIVE) and does not
         * dismiss, so the listener must close the dialog itself; with no listener, the click just
         * dismisses.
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
