/*
 * Draws an EV scale: one tick per step from minScale to maxScale, with a long tick every
 * majorEvery steps and a marker line at curScale. The ticks are rendered once into scaleBitmap and
 * reused. onSizeChanged, recycleBitmap and a tick colour change drop the bitmap, and the next
 * onDraw rebuilds it. Subclasses set the range and spacing in their constructors.
 */
package com.alretra.drone.alretraDrone.view.widgets.scaleView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Horizontal scale of the EV setting: one tick per step from the minimum to the maximum scale,
 * a longer tick every few steps, and a marker on the current scale. This one spans -9..9 (EV -3 to
 * +3 in thirds, a long tick per whole EV). The ticks are drawn once per size and colour into a
 * bitmap; the marker is drawn over it.
 */
public class HorizontalScaleScrollView extends View {
    /**
     * Protected so subclasses can change the range; they must do so before the first draw, since
     * the bitmap caches the ticks.
     */
    protected int minScale = -9;
    protected int maxScale = 9;
    /** Every how many steps a long tick is drawn. */
    protected int majorEvery = 3;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int curScale = 0;
    /**
     * Null means the ticks must be drawn again on the next frame.
     */
    private Bitmap scaleBitmap;

    public HorizontalScaleScrollView(Context context) {
        this(context, null);
    }

    public HorizontalScaleScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalScaleScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(2);
        markPaint.setColor(Color.YELLOW);
        markPaint.setStrokeWidth(4);
    }

    /** Moves the marker to the given scale (clamped to the scale's range). */
    public void setCurScale(int scale) {
        // Values outside the range are clamped: 12 on the -9..9 scale puts the marker on 9.
        curScale = Math.max(minScale, Math.min(maxScale, scale));
        invalidate();
    }

    /** Colour of the ticks; grey shows the setting as not adjustable. */
    public void setPaintColor(int color) {
        // The bitmap is rebuilt only when the colour really changes, so repeating the same colour
        // costs nothing.
        if (paint.getColor() != color) {
            paint.setColor(color);
            recycleBitmap();
            invalidate();
        }
    }

    private float xOf(int scale) {
        // A margin of a quarter of the height on each side. Example for 400×40: margin 10, step
        // 380 / 18 = 21.1, so scale 0 sits at 200, the middle. Math.max keeps the step finite if
        // min equals max.
        float pad = getHeight() / 4f;
        float step = (getWidth() - 2 * pad) / Math.max(1, maxScale - minScale);
        return pad + (scale - minScale) * step;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (getWidth() <= 0 || getHeight() <= 0) {
            return;
        }
        if (scaleBitmap == null) {
            scaleBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(scaleBitmap);
            float bottom = getHeight();
            for (int s = minScale; s <= maxScale; s++) {
                // Counted from minScale, so the first tick is always long: on -9..9 with 3, ticks
                // -9, -6, -3, 0, 3, 6 and 9 are long.
                boolean major = (s - minScale) % majorEvery == 0;
                // Long ticks start at 30 % of the height, short ones at 60 %; both run to the
                // bottom.
                float top = major ? getHeight() * 0.3f : getHeight() * 0.6f;
                c.drawLine(xOf(s), top, xOf(s), bottom, paint);
            }
        }
        canvas.drawBitmap(scaleBitmap, 0, 0, null);
        // The marker is drawn over the cached ticks every frame, so moving it needs no bitmap
        // rebuild.
        canvas.drawLine(xOf(curScale), 0, xOf(curScale), getHeight(), markPaint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The cached ticks were laid out for the old size, so they are dropped and redrawn on the
        // next frame.
        recycleBitmap();
    }

    /** Frees the tick bitmap; it is drawn again on the next frame if the view is still shown. */
    public void recycleBitmap() {
        if (scaleBitmap != null && !scaleBitmap.isRecycled()) {
            scaleBitmap.recycle();
        }
        scaleBitmap = null;
    }
}
