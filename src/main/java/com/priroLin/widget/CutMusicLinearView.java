/*
 * The selection is stored as two fractions of the view's width, drawn as a translucent band with
 * white handles, and changed by touch. A down event chooses the nearer handle, and move events
 * shift it while keeping a minimum gap. The getters scale the fractions by a track length.
 */
package com.priroLin.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * The trim bar of a music track: two handles, dragged along the bar, mark the start and the end
 * of the part used. getLeftStartTime/getRightEndTime turn them into times of a track of the
 * given length.
 */
public class CutMusicLinearView extends LinearLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float handleWidth;
    private float left = 0f;   // start, as a fraction of the bar
    private float right = 1f;  // end, as a fraction of the bar
    /**
     * Set on each down and cleared on up or cancel; a move while it is 0 changes nothing.
     */
    private int dragging = 0;  // 1 start handle, 2 end handle

    public CutMusicLinearView(Context context) {
        this(context, null);
    }

    public CutMusicLinearView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // LinearLayout skips onDraw by default; without this call the band and handles are never
        // drawn.
        setWillNotDraw(false);
        handleWidth = 8 * context.getResources().getDisplayMetrics().density;
    }

    /** Start of the part used, for a track durring long. */
    public long getLeftStartTime(int durring) {
        // A truncating multiply in the units of durring: 200000 with left 0.25 gives 50000.
        return (long) (durring * left);
    }

    /** End of the part used, for a track durring long. */
    public long getRightEndTime(int durring) {
        return (long) (durring * right);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();
        paint.setColor(Color.argb(80, 255, 255, 255));
        canvas.drawRect(left * width, 0, right * width, getHeight(), paint);
        paint.setColor(Color.WHITE);
        canvas.drawRect(left * width, 0, left * width + handleWidth, getHeight(), paint);
        // The end handle is drawn inward from the end position, so it stays inside the band.
        canvas.drawRect(right * width - handleWidth, 0, right * width, getHeight(), paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float width = getWidth();
        // Before layout the width is 0 and no fraction can be computed, so the touch is refused.
        if (width <= 0) {
            return false;
        }
        // The touch becomes a fraction clamped to [0, 1], so dragging past the view's edges pins a
        // handle at an end.
        float x = Math.max(0f, Math.min(1f, event.getX() / width));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A tie goes to the start handle, for example when both handles sit at the same
                // place.
                dragging = Math.abs(x - left) <= Math.abs(x - right) ? 1 : 2;
                // Stops a scrolling parent from taking over the gesture while a handle is dragged.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Keeps the handles two handle widths apart: width 800 px with 16 px handles gives
                // 32 / 800 = 0.04, so the end stays at least 0.04 after the start.
                float min = handleWidth * 2 / width;
                if (dragging == 1) {
                    left = Math.min(x, right - min);
                } else if (dragging == 2) {
                    right = Math.max(x, left + min);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = 0;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
