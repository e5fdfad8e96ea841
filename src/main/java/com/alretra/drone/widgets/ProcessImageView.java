/*
 * An ImageView that, while progress is below 100, covers the top (100 - progress) percent of the
 * image and draws the percentage centred. setProgress clamps the value and uses postInvalidate, so
 * it can be called from a background thread. Progress starts at 100, so a new view shows only the
 * image.
 */
package com.alretra.drone.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * A thumbnail that shows a download's progress (0..100): the part still to come is greyed from the
 * top and the percentage is written in the middle; at 100 the picture shows plain.
 */
public class ProcessImageView extends ImageView {

    private final Paint coverPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int progress = 100;

    public ProcessImageView(Context context) {
        this(context, null);
    }

    public ProcessImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        coverPaint.setColor(0x99000000);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // The text size uses scaled density, so it follows the user's font-size setting.
        textPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (progress >= 100) {
            return;
        }
        // The cover shrinks as progress grows; for example, progress 30 on a 200 px view covers
        // 0..140 px.
        canvas.drawRect(0, 0, getWidth(), getHeight() * (100 - progress) / 100f, coverPaint);
        // Ascent is negative, so subtracting the mean of descent and ascent lowers the baseline
        // until the glyphs are vertically centred.
        float y = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(progress + "%", getWidth() / 2f, y, textPaint);
    }
}
