/*
 * Draws a circular progress ring in three layers: a light grey full circle, then a white arc
 * starting at the top, then the truncated percentage centred inside. The arc's sweep is progress
 * over max times 360 degrees. Setters clamp and store the values and then request a redraw, and
 * onDraw builds everything from the current fields.
 */
package com.alretra.drone.share.newManager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that fills clockwise with the download progress, with the percentage in its centre.
 */
public class RoundProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final float ringWidth;
    private int max = 100;
    private int progress = 0;
    private float textSize;

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // Ring width and text size are pixels derived from dp: at density 2, 3 dp gives a 6 px
        // stroke and 10 dp gives 20 px text.
        ringWidth = 3 * density;
        textSize = 10 * density;
    }

    public synchronized void setMax(int max) {
        // Non-positive values are ignored, so max stays at least 1 and the divisions in onDraw
        // never divide by zero.
        if (max > 0) {
            this.max = max;
        }
    }

    public synchronized void setProgress(int progress) {
        // Clamps against the max in force at the time, so call setMax first. With max 100,
        // setProgress(150) stores 100 and setProgress(-5) stores 0. postInvalidate lets a worker
        // thread report progress.
        this.progress = Math.max(0, Math.min(max, progress));
        postInvalidate();
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Half the stroke is taken off so the ring stays inside the view: a 100 by 80 px view with
        // a 6 px stroke gets radius 40 - 3 = 37.
        float radius = Math.min(cx, cy) - ringWidth / 2;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(ringWidth);
        paint.setColor(Color.LTGRAY);
        canvas.drawCircle(cx, cy, radius, paint);
        paint.setColor(Color.WHITE);
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        // Angle -90 is twelve o'clock; progress 25 of 100 sweeps 90 degrees, ending at three
        // o'clock.
        canvas.drawArc(oval, -90, 360f * progress / max, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        // The cast truncates: progress 1 of 3 shows 33% and 2 of 3 shows 66%.
        String text = (int) (100f * progress / max) + "%";
        // ascent is negative, so subtracting half of descent plus ascent moves the baseline down
        // until the glyphs sit centred on cy.
        canvas.drawText(text, cx, cy - (paint.descent() + paint.ascent()) / 2, paint);
    }
}
