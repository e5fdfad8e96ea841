/*
 * Draws a round joystick and turns touches into pan/tilt values for a JoystickMovedListener.
 * onTouchEvent feeds each down and move position to moveHandle. moveHandle clamps the offset from
 * the view's centre to the travel circle, stores it in touchX/touchY for onDraw and reports it
 * scaled to ±10. On up or cancel the handle is reset, and the listener gets a zero move, then the
 * release and back-to-centre calls. The pad circle is cached in a bitmap that onSizeChanged or
 * recycleBitmap discards and drawPad rebuilds.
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
 * On-screen stick: a round pad with a handle that follows the finger inside the pad and springs
 * back to the centre on release. Moves are reported as pan/tilt in -10..10 (see
 * JoystickMovedListener).
 */
public class H501mJoystickView extends View {
    /**
     * Value reported at the edge of the travel circle, so each axis stays within -10..10.
     */
    private static final float MOVEMENT_RANGE = 10f;

    private final Paint padPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private JoystickMovedListener moveListener;
    /** Handle offset from the centre, in pixels. */
    private float touchX, touchY;
    /** The pad, drawn once per size. */
    private Bitmap padBitmap;

    public H501mJoystickView(Context context) {
        this(context, null);
    }

    public H501mJoystickView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public H501mJoystickView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        padPaint.setColor(Color.argb(0x66, 0x33, 0x33, 0x33));
        padPaint.setStyle(Paint.Style.FILL);
        handlePaint.setColor(Color.argb(0xCC, 0xFF, 0xFF, 0xFF));
        handlePaint.setStyle(Paint.Style.FILL);
    }

    public void setOnJostickMovedListener(JoystickMovedListener listener) {
        this.moveListener = listener;
    }

    /**
     * Half the shorter side, so the pad fits a non-square view; it is 0 before layout.
     */
    private float padRadius() {
        return Math.min(getWidth(), getHeight()) / 2f;
    }

    private float handleRadius() {
        return padRadius() / 3f;
    }

    /** How far the handle may go from the centre. */
    private float travel() {
        // For a 300×200 view: pad radius 100, handle radius 33.3, travel 66.7 px.
        return padRadius() - handleRadius();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The handle is drawn after the pad so it stays on top, at the centre plus the stored
        // offset.
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        drawPad(canvas);
        canvas.drawCircle(cx + touchX, cy + touchY, handleRadius(), handlePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // OnTouch comes before the first OnMoved of a gesture.
                if (moveListener != null) moveListener.OnTouch();
                moveHandle(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                moveHandle(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The offset is reset before invalidate so the next frame draws the handle
                // centred.
                touchX = 0;
                touchY = 0;
                invalidate();
                if (moveListener != null) {
                    // A zero move is reported first, so a listener that only reads OnMoved also
                    // sees the stick centred.
                    moveListener.OnMoved(0, 0);
                    moveListener.OnReleased();
                    moveListener.OnReturnedToCenter();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveHandle(float x, float y) {
        // The offset is measured from the view's centre, in view pixels.
        float dx = x - getWidth() / 2f;
        float dy = y - getHeight() / 2f;
        float max = travel();
        double dist = Math.sqrt(dx * dx + dy * dy);
        // Beyond the travel the offset is scaled along the same direction onto the circle. With
        // travel 66.7 and a touch 100 px right of centre, dx becomes 66.7 and the report is pan
        // 10, tilt 0. The dist > 0 test keeps the division away from zero.
        if (dist > max && dist > 0) {
            dx = (float) (dx * max / dist);
            dy = (float) (dy * max / dist);
        }
        touchX = dx;
        touchY = dy;
        invalidate();
        // max is 0 before the view has a size. The offset is still stored then, but no move is
        // reported, which avoids dividing by zero.
        if (moveListener != null && max > 0) {
            // Scaled by the travel: dx 33.3 of 66.7 gives pan 5; positive tilt means below the
            // centre.
            moveListener.OnMoved(dx / max * MOVEMENT_RANGE, dy / max * MOVEMENT_RANGE);
        }
    }

    private void drawPad(Canvas canvas) {
        // Built lazily on the first frame with a non-zero size; with a zero size no pad is drawn.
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
        // The cached pad no longer matches the new size, so it is dropped and rebuilt by the next
        // onDraw.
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
