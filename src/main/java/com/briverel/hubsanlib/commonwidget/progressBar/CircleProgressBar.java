/*
 * Circular progress ring whose look depends on a status value: a gray ring alone for 0, a white
 * arc from the top for any other value, and two pause bars added for 2. Both setters store their
 * value and trigger a redraw; progress is clamped first.
 */
package com.briverel.hubsanlib.commonwidget.progressBar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆形下载进度：状态 0 等待（灰色圆环）、1 下载中（按进度画弧）、2 暂停（弧上画暂停竖线）。
 */
public class CircleProgressBar extends View {
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress;
    private int statue;

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both paints share one stroke width of 3 dp.
        float stroke = 3 * getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(stroke);
        ringPaint.setColor(Color.LTGRAY);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setColor(Color.WHITE);
    }

    /** 0..100 */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    /** 0 等待，1 下载中，2 暂停 */
    public void setStatue(int statue) {
        this.statue = statue;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = ringPaint.getStrokeWidth() / 2;
        // Insets the oval by half the stroke so the ring isn't clipped at the view edges.
        oval.set(half, half, getWidth() - half, getHeight() - half);
        canvas.drawOval(oval, ringPaint);
        if (statue != 0) {
            // Starts at 12 o'clock and sweeps clockwise, e.g. progress 25 sweeps 90 degrees.
            canvas.drawArc(oval, -90, 360f * progress / 100, false, progressPaint);
        }
        if (statue == 2) {
            // The bars span a third of the height, centered, each a tenth of the width from the
            // center.
            float cx = getWidth() / 2f, cy = getHeight() / 2f, h = getHeight() / 6f, gap = getWidth() / 10f;
            canvas.drawLine(cx - gap, cy - h, cx - gap, cy + h, progressPaint);
            canvas.drawLine(cx + gap, cy - h, cx + gap, cy + h, progressPaint);
        }
    }
}
