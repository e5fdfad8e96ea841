/*
 * Runs an ordinary horizontal SeekBar in a rotated frame. Measuring and resizing hand the base
 * class width and height swapped, drawing turns the canvas a quarter turn, and touches are mapped
 * from the vertical y coordinate to progress.
 */
package com.alretra.drone.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

/** A SeekBar standing upright: the minimum at the bottom, the maximum at the top. */
public class VerticalSeekBar extends SeekBar {

    public VerticalSeekBar(Context context) {
        super(context);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The base bar measures with the specs swapped, so its length comes from the height spec;
        // swapping its result back makes the view tall and thin.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        // Turning the canvas by -90 degrees and then shifting it by the view's height puts the
        // bar's start at the bottom edge and its end at the top.
        canvas.rotate(-90);
        canvas.translate(-getHeight(), 0);
        super.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                int height = getHeight() - getPaddingTop() - getPaddingBottom();
                if (height > 0) {
                    // Progress is the distance above the bottom padding divided by the usable
                    // height. With height 200, padding 10 on each side and a touch at y 100, that
                    // is (200-10-100)/180 = 0.5, or progress 50 of max 100; touches past either
                    // end clamp to 0 or max.
                    float fraction = (getHeight() - getPaddingBottom() - event.getY()) / height;
                    setProgress(Math.round(Math.max(0f, Math.min(1f, fraction)) * getMax()));
                    // Re-runs the swapped size pass after the progress change, so the base bar
                    // places its thumb again.
                    onSizeChanged(getWidth(), getHeight(), 0, 0);
                }
                break;
            default:
                break;
        }
        return true;
    }
}
