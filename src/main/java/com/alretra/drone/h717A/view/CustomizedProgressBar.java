/*
 * Draws a pill-shaped track and a filled part whose width follows a count between 0 and 100.
 * setCurrentCount clamps the value and asks for a redraw; onDraw paints the track first, then the
 * fill from the left edge.
 */
package com.alretra.drone.h717A.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Horizontal rounded progress bar of the no-fly data update screen; the count runs 0..100.
 */
public class CustomizedProgressBar extends View {

    private static final float MAX_COUNT = 100f;
    private final Paint backPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint frontPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float currentCount;

    public CustomizedProgressBar(Context context) {
        this(context, null);
    }

    public CustomizedProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomizedProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        backPaint.setColor(Color.parseColor("#33FFFFFF"));
        frontPaint.setColor(Color.parseColor("#FF2E8BF0"));
    }

    public void setCurrentCount(float currentCount) {
        // Out-of-range input is clamped: 150 becomes 100 and -5 becomes 0.
        this.currentCount = Math.max(0f, Math.min(MAX_COUNT, currentCount));
        invalidate();
    }

    public float getCurrentCount() {
        return currentCount;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        // A corner radius of half the height makes both ends round.
        float r = h / 2f;
        rect.set(0, 0, w, h);
        canvas.drawRoundRect(rect, r, r, backPaint);
        if (currentCount > 0) {
            // The fill is at least as wide as the bar is high, so it stays a round cap. For width
            // 300, height 20 and count 2 the computed width is 6, drawn as 20.
            rect.set(0, 0, Math.max(h, w * currentCount / MAX_COUNT), h);
            canvas.drawRoundRect(rect, r, r, frontPaint);
        }
    }
}
