/*
 * Draws the whole view as a dark cover, then paints a lighter band over it from the bottom edge.
 * The band's height is the view's height times the progress. Each setProgress clamps the value and
 * asks for a redraw.
 */
package com.alretra.drone.h517A.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Download progress over an album thumbnail: a translucent cover whose lower part fills upwards as
 * the progress (0..1) grows.
 */
public class FillProgressBar extends View {

    private final Paint backPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float progress;

    public FillProgressBar(Context context) {
        this(context, null);
    }

    public FillProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FillProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        backPaint.setColor(Color.parseColor("#99000000"));
        fillPaint.setColor(Color.parseColor("#66FFFFFF"));
    }

    /**
     * @param progress share done, 0..1 (values outside are clamped)
     */
    public void setProgress(float progress) {
        // For example, 1.3 is stored as 1 and -0.2 as 0, so the band never leaves the view.
        this.progress = Math.max(0f, Math.min(1f, progress));
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        rect.set(0, 0, w, h);
        canvas.drawRect(rect, backPaint);
        // The band's top is at h × (1 − progress). With h = 200 and progress 0.25, it starts at
        // 150 and covers the bottom 50 px.
        rect.set(0, h * (1f - progress), w, h);
        canvas.drawRect(rect, fillPaint);
    }
}
