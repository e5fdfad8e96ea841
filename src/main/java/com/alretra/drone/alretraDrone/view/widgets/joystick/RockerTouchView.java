/*
 * Turns touches on an image-drawn stick into angle, direction and percent reports for a
 * RockerViewChangeListener. move clamps the knob offset from the view's centre, derives the three
 * values and stores them in lastAngle, lastDirection and lastPercent. report sends those stored
 * values, both right after each move and from the timer that startSendTimer runs. Release
 * recentres the knob and zeroes percent and direction before a last report. setImageBackground
 * must be called for anything to be drawn, and pauseSendTimer stops the repeats.
 */
package com.alretra.drone.alretraDrone.view.widgets.joystick;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.briverel.hubsanlib.commonutils.rx.RxTimerUtil;

/**
 * Stick pad drawn from images: a background, a knob ("point") that follows the finger within the
 * pad, and a background shown while the pad is pressed. Each move reports the touch angle
 * (degrees, counter-clockwise from the right, 0..360), the direction it falls in and how far the
 * knob is pushed (0..100 %). A send timer repeats the last report while it runs, so a stick held
 * still keeps its value flowing.
 */
public class RockerTouchView extends View {

    /**
     * OnTouch precedes the first change of a gesture; OnReleased follows the final zero report.
     */
    public interface RockerViewChangeListener {
        /**
         * @param bKeleAPI  true: eight directions (1..8, counter-clockwise from upper right);
         *                  false: four (1 up, 2 left, 3 down, 4 right)
         * @param direction the direction code, 0 at the centre
         */
        void onRockerViewChange(boolean bKeleAPI, float touchAngle, int direction, float percent);

        void OnReleased();

        void OnTouch();
    }

    /**
     * Period of the repeated report in milliseconds.
     */
    private static final long SEND_PERIOD_MS = 50;

    private RockerViewChangeListener listener;
    private Bitmap bgBitmap, pointBitmap, pressBgBitmap;
    private float knobX, knobY;
    /**
     * True between touch down and up or cancel; the timer reports only while it is set, and onDraw
     * switches to the pressed background.
     */
    private boolean pressed;
    /**
     * Passed to direction() and to the listener as bKeleAPI; it starts false, which selects the
     * four-way codes.
     */
    private boolean eightDirections = false;
    /**
     * The last computed values, sent again by each timer tick. The angle is left unchanged on
     * release.
     */
    private float lastAngle, lastPercent;
    private int lastDirection;
    /**
     * Tag of the running timer, remembered so pauseSendTimer can cancel it.
     */
    private String sendTag;

    public RockerTouchView(Context context) {
        this(context, null);
    }

    public RockerTouchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RockerTouchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setRockerViewChangeListener(RockerViewChangeListener listener) {
        this.listener = listener;
    }

    /** Sets the pad background, the knob and the background shown while pressed. */
    public void setImageBackground(int bgRes, int pointRes, int pressBgRes) {
        // Frees the previous images first, so calling this again does not keep the old bitmaps
        // alive.
        recycleBitmap();
        bgBitmap = BitmapFactory.decodeResource(getResources(), bgRes);
        pointBitmap = BitmapFactory.decodeResource(getResources(), pointRes);
        // The same id for both backgrounds shares one bitmap. recycleBitmap then skips it the
        // second time, since recycle checks isRecycled.
        pressBgBitmap = pressBgRes == bgRes ? bgBitmap : BitmapFactory.decodeResource(getResources(), pressBgRes);
        invalidate();
    }

    /** Starts repeating the last report every 50 ms under the given RxTimerUtil tag. */
    public void startSendTimer(String tag) {
        // Each call starts an interval under the given tag; the tag is kept for pauseSendTimer.
        sendTag = tag;
        RxTimerUtil.interval(tag, SEND_PERIOD_MS, new RxTimerUtil.IRxNext() {
            @Override
            public void doNext(long number) {
                // Ticks while the stick is not touched send nothing, so the release report is not
                // repeated.
                if (pressed) {
                    report();
                }
            }
        });
    }

    /** Stops the repeat; startSendTimer starts it again. */
    public void pauseSendTimer() {
        // Before any startSendTimer there is no tag and nothing to cancel.
        if (sendTag != null) {
            RxTimerUtil.cancel(sendTag);
        }
    }

    public void recycleBitmap() {
        recycle(bgBitmap);
        recycle(pointBitmap);
        recycle(pressBgBitmap);
        bgBitmap = null;
        pointBitmap = null;
        pressBgBitmap = null;
    }

    private static void recycle(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    private float padRadius() {
        return Math.min(getWidth(), getHeight()) / 2f;
    }

    private float knobRadius() {
        // The knob's radius comes from the image's shorter side. Without an image it falls back to
        // a third of the pad.
        if (pointBitmap != null && !pointBitmap.isRecycled()) {
            return Math.min(pointBitmap.getWidth(), pointBitmap.getHeight()) / 2f;
        }
        return padRadius() / 3f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The pressed background is used only while touched and only if one is set; otherwise the
        // normal one.
        Bitmap bg = pressed && pressBgBitmap != null ? pressBgBitmap : bgBitmap;
        if (bg != null && !bg.isRecycled()) {
            // The background is stretched over the whole view.
            canvas.drawBitmap(bg, null, new Rect(0, 0, getWidth(), getHeight()), null);
        }
        if (pointBitmap != null && !pointBitmap.isRecycled()) {
            float r = knobRadius();
            // The knob image is scaled into a square of its radius around the centre plus the
            // offset.
            canvas.drawBitmap(pointBitmap, null,
                    new RectF(cx + knobX - r, cy + knobY - r, cx + knobX + r, cy + knobY + r), null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Set before move so the timer and onDraw see the press from the first event.
                pressed = true;
                if (listener != null) listener.OnTouch();
                move(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                move(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Percent and direction are cleared before the final report, so the listener
                // receives 0 and 0 with the last angle.
                pressed = false;
                knobX = 0;
                knobY = 0;
                lastPercent = 0;
                lastDirection = 0;
                invalidate();
                report();
                if (listener != null) listener.OnReleased();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void move(float x, float y) {
        float dx = x - getWidth() / 2f;
        float dy = y - getHeight() / 2f;
        float max = padRadius() - knobRadius();
        double dist = Math.sqrt(dx * dx + dy * dy);
        // Before layout, or when the knob is as wide as the pad, the touch is ignored and nothing
        // is stored or reported.
        if (max <= 0) {
            return;
        }
        // dist is capped too, so percent tops out at 100.
        if (dist > max) {
            dx = (float) (dx * max / dist);
            dy = (float) (dy * max / dist);
            dist = max;
        }
        knobX = dx;
        knobY = dy;
        // Screen y grows downwards; the angle is measured with y up.
        double angle = Math.toDegrees(Math.atan2(-dy, dx));
        // atan2 gives -180..180, so negatives are shifted into 0..360. A touch straight below
        // centre (dy > 0) gives -90 and becomes 270.
        lastAngle = (float) (angle < 0 ? angle + 360 : angle);
        // Example: max 80 and a touch 40 px from centre give 50 %.
        lastPercent = (float) (dist / max * 100);
        // Only an exactly centred knob yields direction 0; any other offset gets a code.
        lastDirection = lastPercent == 0 ? 0 : direction(lastAngle, eightDirections);
        invalidate();
        report();
    }

    /**
     * Package-visible and static, so it depends only on its arguments.
     */
    static int direction(float angle, boolean eight) {
        if (eight) {
            // 1: upper right (22.5..67.5), then counter-clockwise; 8: right.
            int sector = (int) Math.floor(((angle - 22.5f) % 360 + 360) % 360 / 45f);
            return sector + 1;
        }
        // 1 up, 2 left, 3 down, 4 right.
        if (angle >= 45 && angle < 135) return 1;
        if (angle >= 135 && angle < 225) return 2;
        if (angle >= 225 && angle < 315) return 3;
        return 4;
    }

    private void report() {
        // Sends the stored values rather than recomputing them, which lets the timer repeat them
        // unchanged.
        if (listener != null) {
            listener.onRockerViewChange(eightDirections, lastAngle, lastDirection, lastPercent);
        }
    }
}
