/*
 * FrameLayout with no behavior of its own; its three constructors pass straight to FrameLayout so
 * it inflates from layouts with or without a style.
 */
package com.briverel.hubsanlib.commonwidget.percent;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * FrameLayout used by the layouts as a percent container; children are laid out as in a FrameLayout.
 */
public class PercentFrameLayout extends FrameLayout {
    public PercentFrameLayout(Context context) {
        super(context);
    }

    public PercentFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PercentFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
