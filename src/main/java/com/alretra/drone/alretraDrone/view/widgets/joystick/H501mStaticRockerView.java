/*
 * Draws a fixed round stick and reports the knob's position to a RockerChangeListener. Touch down
 * and move go through move, which clamps the offset from the view's centre to the circle the knob
 * may travel. move stores the offset in knobX/knobY for onDraw and reports it scaled to ±257. Up
 * or cancel recentres the knob, reports 0,0 and then OnReleased. The pad is cached in a bitmap
 * that is rebuilt after each size change.
 */
package com.alretra.drone.alretraDrone.view.widgets.joystick;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Fixed on-screen stick: the knob follows the finger within the pad and returns to the centre on
 * release. Each move reports the knob's offset from the centre in pixels, scaled so that the pad's
 * edge is 257 (the range the listeners expect).
 */
public class H501mStaticRockerView extends View {
    /**
     * Both axes stay within -257..257, since the offset is clamped before scaling.
     */
    private static final float FULL_SCALE = 257f;

    /**
     * OnTouch fires on touch down before the first report; OnReleased fires after the closing 0,0
     * report.
     */
    public interface RockerChangeListener {
        void report(float dx, float dy);

        void OnReleased();

        void OnTouch();
    }

    private final Paint padPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint knobPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RockerChangeListener listener;
    /**
     * Knob offset from the view's centre in pixels; 0,0 draws it centred.
     */
    private float knobX, knobY;
    /** The pad, drawn once per size. */
    private Bitmap padBitmap;

    public H501mStaticRockerView(Context context) {
        this(context, null);
    }

    public H501mStaticRockerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public H501mStaticRockerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        padPaint.setColor(Color.argb(0x66, 0x33, 0x33, 0x33));
        knobPaint.setColor(Color.argb(0xCC, 0xFF, 0xFF, 0xFF));
    }

    public void setRockerChangeListener(RockerChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Half the shorter side; the knob is a third of it, so the knob may travel two thirds of the
     * pad radius.
     */
    private float padRadius() {
        return Math.min(getWidth(), getHeight()) / 2f;
    }

    private float knobRadius() {
        return padRadius() / 3f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        drawPad(canvas);
        canvas.drawCircle(cx + knobX, cy + knobY, knobRadius(), knobPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The listener hears of the touch before the first position of the gesture.
                if (listener != null) listener.OnTouch();
                move(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                move(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Reset before invalidate so the next frame draws the knob back in the centre.
                knobX = 0;
                knobY = 0;
                invalidate();
                if (listener != null) {
                    // An explicit 0,0 report means listeners that only read report also see the
                    // stick released.
                    listener.report(0, 0);
                    listener.OnReleased();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * Example for a 240×240 view: pad 120, knob 40, max 80. A touch 40 px right of centre reports
     * 128.5, 0, and one 200 px right is clamped to 80 and reports 257, 0.
     */
    private void move(float x, float y) {
        float dx = x - getWidth() / 2f;
        float dy = y - getHeight() / 2f;
        float max = padRadius() - knobRadius();
        double dist = Math.sqrt(dx * dx + dy * dy);
        // Only offsets past the circle are rescaled, keeping their direction; dist > 0 keeps the
        // division safe.
        if (dist > max && dist > 0) {
            dx = (float) (dx * max / dist);
            dy = (float) (dy * max / dist);
        }
        knobX = dx;
        knobY = dy;
        invalidate();
        // max is 0 before layout; the knob offset is still kept, but nothing is reported then.
        if (listener != null && max > 0) {
            listener.report(dx / max * FULL_SCALE, dy / max * FULL_SCALE);
        }
    }

    private void drawPad(Canvas canvas) {
        // Created on the first frame with a real size and reused until onSizeChanged or
        // recycleBitmap clears it.
        if (padBitmap == null && getWidth() > 0 && getHeight() > 0) {
            padBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            new Canvas(padBitmap).drawCircle(getWidth() / 2f, getHeight() / 2f, padRadius(), padPaint);
        }
        if (padBitmap != null) {
            canvas.drawBitmap(padBitmap, 0, 0, null);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The old bitmap has the old size, so it is freed and drawn again by the next onDraw.
        recycleBitmap();
    }

    /** Frees the pad bitmap; it is drawn again on the next frame if the view is still shown. */
    public void recycleBitmap() {
        if (padBitmap != null && !padBitmap.isRecycled()) {
            padBitmap.recycle();
        }
        padBitmap = null;
    }
}
