/*
 * Draws an axis's feel curve as a quadratic Bezier from the bottom-left corner (0, h) to the
 * top-right corner (w, 0), with its control point at (w * value, h * value). A horizontal drag
 * sets that value. Both setValue and touches clamp the value into 0.1..0.9 and redraw the view.
 * Only touches notify the FeelListener, and only when the rounded value actually changes.
 */
package com.alretra.drone.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The stick-feel (expo) curve of one remote-control axis: a Bezier curve from the bottom-left to
 * the top-right corner bent by one control point. The value 0.1..0.9 places the control point on
 * the other diagonal (0.5 gives a straight line); dragging sideways changes it and the feel
 * listener hears each new value.
 */
public class BezierView extends View {

    public interface FeelListener {
        void onFeel(float value);
    }

    /**
     * Bounds for value; setValue and touch input are both clamped to them, so the control point
     * never reaches a corner.
     */
    private static final float MIN = 0.1f;
    private static final float MAX = 0.9f;

    private final Paint curvePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private float value = 0.5f;
    private FeelListener feelListener;

    public BezierView(Context context) {
        this(context, null);
    }

    public BezierView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        curvePaint.setStyle(Paint.Style.STROKE);
        curvePaint.setStrokeWidth(2 * density);
        curvePaint.setColor(Color.WHITE);
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setStrokeWidth(density);
        gridPaint.setColor(0x55FFFFFF);
        pointPaint.setColor(0xFFE06900);
    }

    public void setFeelListener(FeelListener feelListener) {
        this.feelListener = feelListener;
    }

    /** The value in hundredths (e.g. 50 for 0.50), kept within 0.1..0.9. */
    public void setValue(int hundredths) {
        // Example: 150 gives 1.5, which is clamped to 0.9, and 5 gives 0.05, which is clamped to
        // 0.1. The feel listener is not called from here.
        value = clamp(hundredths / 100f);
        invalidate();
    }

    private static float clamp(float v) {
        return Math.max(MIN, Math.min(MAX, v));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        canvas.drawRect(0, 0, w, h, gridPaint);
        canvas.drawLine(0, h, w, 0, gridPaint);
        // The control point lies on the top-left to bottom-right diagonal. At 0.5 it sits at the
        // centre, on the straight chord, so the curve is straight; smaller values pull it toward
        // the top-left.
        float cx = w * value;
        float cy = h * value;
        path.reset();
        path.moveTo(0, h);
        path.quadTo(cx, cy, w, 0);
        canvas.drawPath(path, curvePaint);
        // The handle's radius follows the curve's stroke width: three times 2 dp.
        canvas.drawCircle(cx, cy, curvePaint.getStrokeWidth() * 3, pointPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With a zero width the x-to-value division below would be undefined, so the touch is
        // declined.
        if (getWidth() == 0) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // Maps x to a fraction of the width, rounds it to hundredths, then clamps it. For
                // example, x = 123 on a 400 px view gives 0.3075, then 31, then 0.31. Touches past
                // either edge end at 0.1 or 0.9.
                float v = clamp(Math.round(event.getX() / getWidth() * 100) / 100f);
                // The rounded value is compared, so moves within the same hundredth neither redraw
                // nor notify.
                if (v != value) {
                    value = v;
                    invalidate();
                    if (feelListener != null) {
                        feelListener.onFeel(value);
                    }
                }
                // Returning true for DOWN keeps the following MOVE and UP events coming to this
                // view.
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
