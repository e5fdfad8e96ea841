/*
 * Holds the activity and wheel text size shared by wheel pickers, and makes wheels at that size. A
 * subclass supplies the center view and what happens on confirm.
 */
package com.briverel.hubsanlib.commonwidget.finder.addresswheelfinder.picker;

import android.app.Activity;
import android.view.View;

import com.briverel.hubsanlib.commonwidget.finder.addresswheelfinder.widget.WheelView;

/**
 * Base of the wheel pickers: a subclass builds its wheels in makeCenterView through
 * createWheelView, and handles the confirmed choice in onSubmit.
 */
public abstract class WheelPicker {

    protected final Activity activity;
    /** Wheel text size in sp, the WheelView default unless a subclass sets another. */
    protected int textSize = 16;

    public WheelPicker(Activity activity) {
        this.activity = activity;
    }

    /**
     * textSize is read only when a wheel is made, so a subclass must set it before calling this.
     */
    protected WheelView createWheelView() {
        WheelView wheelView = new WheelView(activity);
        wheelView.setTextSize(textSize);
        return wheelView;
    }

    protected abstract View makeCenterView();

    protected abstract void onSubmit();
}
