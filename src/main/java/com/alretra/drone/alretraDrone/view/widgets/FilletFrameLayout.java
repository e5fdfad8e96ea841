/*
 * Clips its children to a rectangle with rounded corners, rebuilding the clip path on each
 * dispatch from the current radii and the measured size. setmRadius rounds all four corners.
 * setVerticalScreen keeps the radius from the last setmRadius on the two left corners in vertical
 * mode, or on the two top corners otherwise, so it has to be called after setmRadius.
 */
package com.alretra.drone.alretraDrone.view.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class FilletFrameLayout extends FrameLayout {


    /**
     * Stays 0 until setmRadius is called, so calling setVerticalScreen first gives square corners.
     */
    private float mRadius = 0;
    private float mLeftTopCorner = 0;
    private float mRightTopCorner = 0;
    private float mRightBottomCorner = 0;
    private float mLeftBottomCorner = 0;
    private boolean isVerticalScreen;

    public FilletFrameLayout(Context context) {
        super(context);
    }

    public FilletFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FilletFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    protected void dispatchDraw(Canvas canvas) {
        Path path = new Path();
        // Pairs of x and y radii for each corner, clockwise from top-left, which is the order
        // addRoundRect expects.
        float[] outerRadius = new float[]{mLeftTopCorner, mLeftTopCorner,
                mRightTopCorner, mRightTopCorner,
                mRightBottomCorner, mRightBottomCorner,
                mLeftBottomCorner, mLeftBottomCorner};
        RectF rectF = new RectF(0, 0, getMeasuredWidth(), getMeasuredHeight());
        path.addRoundRect(rectF, outerRadius, Path.Direction.CW);
        // Clips only what is drawn from here on, meaning the children; the layout's own background
        // is drawn before dispatchDraw.
        canvas.clipPath(path, Region.Op.INTERSECT);
        super.dispatchDraw(canvas);
    }

    public void setVerticalScreen(boolean verticalScreen) {
        isVerticalScreen = verticalScreen;
        if (isVerticalScreen) {
            mLeftTopCorner = mRadius;
            mLeftBottomCorner = mRadius;
            mRightBottomCorner = 0;
            mRightTopCorner = 0;
        } else {
            mLeftTopCorner = mRadius;
            mLeftBottomCorner = 0;
            mRightBottomCorner = 0;
            mRightTopCorner = mRadius;
        }
    }


    /**
     * Neither setter requests a redraw, so new radii appear on the next draw.
     */
    public void setmRadius(float mRadius) {
        this.mRadius = mRadius;
        mLeftTopCorner = mRadius;
        mLeftBottomCorner = mRadius;
        mRightBottomCorner = mRadius;
        mRightTopCorner = mRadius;
    }
}
