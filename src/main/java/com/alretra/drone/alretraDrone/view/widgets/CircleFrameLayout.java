/*
 * Clips the drawing of the layout's children to a rounded rectangle that covers the whole view and
 * is rebuilt from the current size on every draw. setmRadius changes the corner radius and asks
 * for a redraw.
 */
package com.alretra.drone.alretraDrone.view.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Frame of the small (picture-in-picture) windows: its children are clipped to a rounded
 * rectangle of radius mRadius, a circle when the radius is half the side. Radius 0 clips nothing.
 */
public class CircleFrameLayout extends FrameLayout {
    private float mRadius;
    /**
     * Reused for every frame, so it is reset before each new shape is added.
     */
    private final Path clipPath = new Path();

    public CircleFrameLayout(Context context) {
        this(context, null);
    }

    public CircleFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setmRadius(float mRadius) {
        this.mRadius = mRadius;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (mRadius <= 0) {
            super.dispatchDraw(canvas);
            return;
        }
        // dispatchDraw covers only the children, so a background of this view itself is not
        // clipped.
        clipPath.reset();
        clipPath.addRoundRect(0, 0, getWidth(), getHeight(), mRadius, mRadius, Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.dispatchDraw(canvas);
        canvas.restoreToCount(save);
    }
}
