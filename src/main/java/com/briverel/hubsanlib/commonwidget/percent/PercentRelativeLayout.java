/*
 * RelativeLayout with no behavior of its own; its three constructors pass straight to
 * RelativeLayout so it inflates from layouts with or without a style.
 */
package com.briverel.hubsanlib.commonwidget.percent;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * RelativeLayout used by the layouts as a percent container; children are laid out as in a RelativeLayout.
 */
public class PercentRelativeLayout extends RelativeLayout {
    public PercentRelativeLayout(Context context) {
        super(context);
    }

    public PercentRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PercentRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
