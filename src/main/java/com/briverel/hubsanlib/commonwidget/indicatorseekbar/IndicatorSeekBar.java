/*
 * Horizontal slider that keeps a float progress within [min, max] and draws a track, a filled
 * part, a thumb and optional labels. setProgress and touch both go through updateProgress, which
 * clamps, redraws and calls onSeeking only when the value actually changed. Touch maps the
 * finger's x on the inset track to a value and also reports the start and stop of a drag to the
 * same listener.
 */
package com.briverel.hubsanlib.commonwidget.indicatorseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 带刻度文字的拖动条：进度在 [min, max] 之间，按 decimalScale 位小数取值；
 * 拖动或 setProgress 时回调 OnSeekChangeListener.onSeeking，拖动开始/结束回调 start/stop。
 * customTickTexts 的文字均匀画在轨道下方（第一个在最左，最后一个在最右）。
 */
public class IndicatorSeekBar extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float min = 0;
    private float max = 100;
    private float progress = 0;
    private int decimalScale = 1;
    private String[] tickTexts;
    private OnSeekChangeListener listener;
    /**
     * Screen density, used to turn every dp size here into pixels.
     */
    private final float density;

    public IndicatorSeekBar(Context context) {
        this(context, null);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        trackPaint.setColor(Color.LTGRAY);
        trackPaint.setStrokeWidth(2 * density);
        progressPaint.setColor(Color.parseColor("#FF1E88E5"));
        progressPaint.setStrokeWidth(2 * density);
        thumbPaint.setColor(Color.parseColor("#FF1E88E5"));
        textPaint.setColor(Color.GRAY);
        textPaint.setTextSize(10 * density);
    }

    public float getMin() {
        return min;
    }

    public void setMin(float min) {
        this.min = min;
        // Raising min above max pulls max up with it, and the current progress is then clamped
        // into the new range.
        if (max < min) max = min;
        setProgress(progress);
    }

    public float getMax() {
        return max;
    }

    public void setMax(float max) {
        this.max = Math.max(max, min);
        setProgress(progress);
    }

    /** 进度（四舍五入取整） */
    public int getProgress() {
        // Rounded half up, e.g. 12.5 gives 13.
        return Math.round(progress);
    }

    public float getProgressFloat() {
        // Rounds half up to decimalScale places, e.g. 12.46 with scale 1 gives 12.5. decimalScale
        // affects only this getter.
        return new BigDecimal(progress).setScale(decimalScale, RoundingMode.HALF_UP).floatValue();
    }

    public void setProgress(int progress) {
        setProgress((float) progress);
    }

    public void setProgress(float progress) {
        updateProgress(progress);
    }

    /** 浮点进度保留的小数位数 */
    public void setDecimalScale(int scale) {
        decimalScale = Math.max(0, scale);
    }

    public void customTickTexts(String[] tickTexts) {
        this.tickTexts = tickTexts;
        invalidate();
    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        this.listener = listener;
    }

    private void updateProgress(float value) {
        // Clamps to the range, e.g. 120 with range 0..100 becomes 100. Setting the same value
        // again fires no callback.
        float clamped = Math.max(min, Math.min(max, value));
        boolean changed = clamped != progress;
        progress = clamped;
        invalidate();
        if (changed && listener != null) {
            SeekParams params = new SeekParams(this);
            // The listener gets the rounded integer, not the float.
            params.progress = getProgress();
            listener.onSeeking(params);
        }
    }

    private float trackLeft() {
        // The 8 dp inset keeps the 7 dp thumb fully visible at both ends.
        return getPaddingLeft() + 8 * density;
    }

    private float trackRight() {
        return getWidth() - getPaddingRight() - 8 * density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for 36 dp of content height plus padding, fitted to the parent's spec by
        // resolveSize.
        int height = (int) (36 * density) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = trackLeft(), right = trackRight();
        float cy = getPaddingTop() + 12 * density;
        // An empty range draws the thumb at the left end.
        float ratio = max > min ? (progress - min) / (max - min) : 0;
        float x = left + (right - left) * ratio;
        canvas.drawLine(left, cy, right, cy, trackPaint);
        canvas.drawLine(left, cy, x, cy, progressPaint);
        canvas.drawCircle(x, cy, 7 * density, thumbPaint);
        if (tickTexts != null && tickTexts.length > 0) {
            float ty = cy + 20 * density;
            for (int i = 0; i < tickTexts.length; i++) {
                // Labels are spread evenly: with 3 labels and a track from 10 to 210 they center
                // on 10, 110 and 210. A single label sits at the left end.
                float tx = tickTexts.length == 1 ? left : left + (right - left) * i / (tickTexts.length - 1);
                float w = textPaint.measureText(tickTexts[i]);
                // Each label is centered on its tick, then shifted to stay inside the view.
                canvas.drawText(tickTexts[i], Math.max(0, Math.min(getWidth() - w, tx - w / 2)), ty, textPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        float left = trackLeft(), right = trackRight();
        // A finger position outside the track is clamped, e.g. x left of the track gives min.
        float ratio = right > left ? (event.getX() - left) / (right - left) : 0;
        float value = min + (max - min) * Math.max(0, Math.min(1, ratio));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps a scrolling parent from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) listener.onStartTrackingTouch(this);
                updateProgress(value);
                return true;
            case MotionEvent.ACTION_MOVE:
                updateProgress(value);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                updateProgress(value);
                if (listener != null) listener.onStopTrackingTouch(this);
                return true;
        }
        return super.onTouchEvent(event);
    }
}
