/*
 * Builder stores texts, listeners and flags, and create() inflates the layout, fills it, wires the
 * buttons and returns the dialog. It also keeps that dialog so that setCancelable can reach it
 * later. The int overloads resolve string resources at the moment they are called and then behave
 * like the String overloads. show(Activity) skips a null or finishing activity.
 */
package com.alretra.drone.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.alretra.drone.R;
import com.alretra.drone.databinding.AlretraCommonDialogNormalLayoutBinding;

/**
 * Confirm dialog built through Builder: a title, a message and up to three buttons (positive,
 * negative and, when setButtonVisibility(true), "delete and submit"). A button without a listener
 * just closes the dialog.
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Shown without focus first so an immersive screen keeps its bars hidden, then made focusable
     * so the buttons take input.
     */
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
        private String negativeButtonText;
        private String deleteSubmitButtonText;
        private DialogInterface.OnClickListener positiveButtonClickListener;
        private DialogInterface.OnClickListener negativeButtonClickListener;
        private DialogInterface.OnClickListener deleteSubmitButtonClickListener;
        /**
         * Off by default, so unless it is set, the third button and its divider line are hidden.
         */
        private boolean buttonVisibility = false;
        private boolean cancelable = true;
        /**
         * Set by create() and replaced by each later create(). The button lambdas read this field
         * when they are clicked, so they act on the newest dialog.
         */
        private CustomDialog dialog;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setMessage(int message) {
            this.message = context.getString(message);
            return this;
        }

        public Builder setTitle(int title) {
            this.title = context.getString(title);
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * true shows the third, "delete and submit", button.
         */
        public Builder setButtonVisibility(boolean visible) {
            this.buttonVisibility = visible;
            return this;
        }

        public Builder setPositiveButton(int positiveButtonText, DialogInterface.OnClickListener listener) {
            return setPositiveButton(context.getString(positiveButtonText), listener);
        }

        public Builder setPositiveButton(String positiveButtonText, DialogInterface.OnClickListener listener) {
            this.positiveButtonText = positiveButtonText;
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(int negativeButtonText, DialogInterface.OnClickListener listener) {
            return setNegativeButton(context.getString(negativeButtonText), listener);
        }

        public Builder setNegativeButton(String negativeButtonText, DialogInterface.OnClickListener listener) {
            this.negativeButtonText = negativeButtonText;
            this.negativeButtonClickListener = listener;
            return this;
        }

        public Builder setDeleteAndSubmitButton(int text, DialogInterface.OnClickListener listener) {
            this.deleteSubmitButtonText = context.getString(text);
            this.deleteSubmitButtonClickListener = listener;
            return this;
        }

        /**
         * Also applies to a dialog already created by this builder.
         */
        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            if (dialog != null) {
                dialog.setCancelable(cancelable);
            }
            return this;
        }

        /**
         * The builder's fields are read only here, so setters called afterwards, other than
         * setCancelable, do not change a dialog already made.
         */
        public CustomDialog create() {
            dialog = new CustomDialog(context, R.style.CommonDialogStyle);
            AlretraCommonDialogNormalLayoutBinding bind = AlretraCommonDialogNormalLayoutBinding.inflate(LayoutInflater.from(context));
            dialog.setContentView(bind.getRoot());
            dialog.setCancelable(cancelable);
            // A null title leaves the title view empty rather than hiding it.
            bind.dialogTittleTxt.setText(title);
            // A null or empty message hides the whole content container, not only the message
            // text.
            if (TextUtils.isEmpty(message)) {
                bind.content.setVisibility(View.GONE);
            } else {
                bind.message.setText(message);
            }
            // The close control always dismisses, whatever listeners are set, and calls none of
            // them.
            bind.dialogCancel.setOnClickListener(v -> dialog.dismiss());
            setButton(bind.positiveButton, positiveButtonText, positiveButtonClickListener, DialogInterface.BUTTON_POSITIVE);
            setButton(bind.negativeButton, negativeButtonText, negativeButtonClickListener, DialogInterface.BUTTON_NEGATIVE);
            // The third button needs both setButtonVisibility(true) and a text. With the flag on
            // but no text, setButton hides the button, while its divider line keeps its layout
            // visibility.
            if (buttonVisibility) {
                // Reported as BUTTON_NEUTRAL, so a shared listener can tell it apart from the
                // positive and negative buttons by which.
                setButton(bind.alretraCommDialogDeleteSubmit, deleteSubmitButtonText, deleteSubmitButtonClickListener, DialogInterface.BUTTON_NEUTRAL);
            } else {
                bind.alretraCommDialogDeleteSubmit.setVisibility(View.GONE);
                bind.alretraCommDialogBottomLine.setVisibility(View.GONE);
            }
            return dialog;
        }

        /**
         * A null text hides the button, while an empty string still shows it. A listener receives
         * the dialog and which and is left to dismiss; without a listener, the click dismisses.
         */
        private void setButton(android.widget.Button button, String text, DialogInterface.OnClickListener listener, int which) {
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
