/*
 * LinearLayout with no behavior of its own; its three constructors pass straight to LinearLayout
 * so it inflates from layouts with or without a style.
 */
package com.briverel.hubsanlib.commonwidget.percent;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * LinearLayout used by the layouts as a percent container; children are laid out as in a LinearLayout.
 */
public class PercentLinearLayout extends LinearLayout {
    public PercentLinearLayout(Context context) {
        super(context);
    }

    public PercentLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PercentLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
