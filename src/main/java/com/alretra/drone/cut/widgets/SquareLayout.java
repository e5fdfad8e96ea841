/*
 * Measures a RelativeLayout as a square by giving its width constraint to both dimensions, so its
 * height always follows its width.
 */
package com.alretra.drone.cut.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout as high as it is wide (the music grid's cells).
 */
public class SquareLayout extends RelativeLayout {

    public SquareLayout(Context context) {
        super(context);
    }

    public SquareLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec is passed as the height spec too, so an exact 120px width also gives an
        // exact 120px height.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
