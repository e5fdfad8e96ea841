/*
 * Base for two-option dialogs. onCreate takes the four views from inflateViews, makes the window
 * fill the screen and routes each click to the listener set with setClicklistener. None of the
 * clicks dismisses the dialog, so the listener must do that itself; with no listener set, clicks
 * do nothing.
 */
package com.alretra.drone.alretraDrone.view.optionFragment.modeView;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.alretra.drone.R;

/**
 * A full-screen choice of two kinds and a close button: the first choice confirms 1, the second
 * confirms 2, the close button cancels. Each subclass gives its layout's views.
 */
public abstract class ChooseTypeDialog extends Dialog {
    protected final Context context;
    private OnChoiceListener clickListenerInterface;

    protected ChooseTypeDialog(Context context) {
        super(context, R.style.LockDialogSetting);
        this.context = context;
    }

    /** @return the layout's root, its first choice, its second choice and its close view */
    protected abstract View[] inflateViews(LayoutInflater inflater);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The array must hold at least four views in this order, or the indexing below throws.
        View[] views = inflateViews(LayoutInflater.from(context));
        setContentView(views[0]);
        Window window = getWindow();
        // Removing the decor padding, together with the MATCH_PARENT size, lets the content reach
        // every screen edge.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        views[1].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListenerInterface != null) clickListenerInterface.doConfirm(1);
            }
        });
        views[2].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListenerInterface != null) clickListenerInterface.doConfirm(2);
            }
        });
        views[3].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListenerInterface != null) clickListenerInterface.doCancel();
            }
        });
    }

    /**
     * Can be set before or after show, because each click reads the field at the moment it
     * happens.
     */
    public void setClicklistener(OnChoiceListener clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    /** Shows the dialog without pulling the activity's system bars back. */
    public void show(Activity act) {
        // The flag is set before the window is added and cleared right after; updateViewLayout
        // then hands the cleared attributes to the window manager for the window already shown.
        getWindow().setFlags(8, 8);
        super.show();
        getWindow().clearFlags(8);
        WindowManager wm = (WindowManager) act.getSystemService(Context.WINDOW_SERVICE);
        wm.updateViewLayout(getWindow().getDecorView(), getWindow().getAttributes());
    }

    public interface OnChoiceListener {
        /** @param type 1 or 2, the option chosen */
        void doConfirm(int type);

        void doCancel();
    }
}
