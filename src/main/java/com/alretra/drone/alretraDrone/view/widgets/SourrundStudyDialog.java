/*
 * Builds its view in onCreate from the layout, stretches the window to the full screen, and fills
 * in the tip text and button labels from the constructor's strings. Clicks go to whichever
 * ClickListenerInterface is set when the click happens, so it may be set before or after the
 * dialog is shown. Neither button closes the dialog here. show(Activity) wraps super.show() with a
 * window flag that is set before the call and cleared after it.
 */
package com.alretra.drone.alretraDrone.view.widgets;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alretra.drone.R;

/**
 * Tutorial shown before the surround mode: the tip text, a "don't show again" box and the two
 * buttons; confirm reports whether the box was ticked.
 */
public class SourrundStudyDialog extends Dialog {
    /**
     * Kept for inflating the layout in onCreate.
     */
    private final Context context;
    private final String content, confirmButtonText, cancelButtonText;
    private ClickListenerInterface clickListenerInterface;

    public SourrundStudyDialog(Context context, String content, String confirmButtonText, String cancelButtonText) {
        super(context, R.style.LockDialogSetting);
        this.context = context;
        this.content = content;
        this.confirmButtonText = confirmButtonText;
        this.cancelButtonText = cancelButtonText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(context).inflate(R.layout.sourrund_study_dialog, null);
        setContentView(view);
        Window window = getWindow();
        // Zero decor padding together with MATCH_PARENT makes the layout cover the whole window.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);

        ((TextView) view.findViewById(R.id.studyContent)).setText(content);
        final CheckBox dontShowAgain = view.findViewById(R.id.studyDontShowAgain);
        Button confirm = view.findViewById(R.id.studyConfirm);
        Button cancel = view.findViewById(R.id.studyCancel);
        confirm.setText(confirmButtonText);
        cancel.setText(cancelButtonText);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the box's state as it is at the moment of the click.
                if (clickListenerInterface != null) clickListenerInterface.doConfirm(dontShowAgain.isChecked());
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListenerInterface != null) clickListenerInterface.doCancel();
            }
        });
    }

    /**
     * Can be called at any time; with a null listener both buttons do nothing.
     */
    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    /** Shows the dialog without pulling the activity's system bars back. */
    public void show(Activity act) {
        // The flag is on the window while super.show() adds it, and is taken off once the dialog
        // is shown.
        getWindow().setFlags(8, 8);
        super.show();
        getWindow().clearFlags(8);
        WindowManager wm = (WindowManager) act.getSystemService(Context.WINDOW_SERVICE);
        // Pushes the window's current attributes, with the flag cleared, to the decor view that
        // show() added.
        wm.updateViewLayout(getWindow().getDecorView(), getWindow().getAttributes());
    }

    public interface ClickListenerInterface {
        void doConfirm(boolean isDontShowAgain);

        void doCancel();
    }
}
