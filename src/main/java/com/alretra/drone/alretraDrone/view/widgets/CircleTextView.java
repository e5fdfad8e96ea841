/*
 * Draws one round marker per step, its look chosen by an integer step state: a grey ring always,
 * then a white progress arc, a full white ring or a filled white disc on top. setStep chooses the
 * state and zeroes the progress when a step newly starts running; setProcess feeds the arc a
 * clamped percentage. Both only store values and call invalidate, so the change shows on the next
 * onDraw.
 */
package com.alretra.drone.alretraDrone.view.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Round step markers of the firmware-update row (UpdateStepLayout).
 */
public class CircleTextView {

    /** States of a step. */
    public interface CircleStepViewComment {
        int NO_RUN = 0;
        /** Running, with progress shown as an arc. */
        int RUNNING_PROC = 1;
        /** Running, waiting for the device (no progress known). */
        int RUNNING_WAITE = 2;
        int FINISH = 3;
    }

    /**
     * A circle for one step: grey ring when not run, a progress arc while running, a full ring
     * while waiting, filled when finished.
     */
    public static class CircleStepView extends View {
        private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint activePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF oval = new RectF();
        private int step = CircleStepViewComment.NO_RUN;
        private int process = 0;

        public CircleStepView(Context context) {
            this(context, null);
        }

        public CircleStepView(Context context, AttributeSet attrs) {
            this(context, attrs, 0);
        }

        public CircleStepView(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            ringPaint.setStyle(Paint.Style.STROKE);
            ringPaint.setStrokeWidth(4);
            ringPaint.setColor(Color.GRAY);
            activePaint.setStyle(Paint.Style.STROKE);
            activePaint.setStrokeWidth(4);
            activePaint.setColor(Color.WHITE);
        }

        /** One of CircleStepViewComment. A step that starts running starts at 0 %. */
        public void setStep(int step) {
            // Progress restarts only on a change into RUNNING_PROC; setting RUNNING_PROC again
            // keeps the current value.
            if (step != this.step && step == CircleStepViewComment.RUNNING_PROC) {
                process = 0;
            }
            this.step = step;
            invalidate();
        }

        /** Progress of the running step, 0..100. */
        public void setProcess(int process) {
            // Clamped, so 150 draws a full arc and -5 draws none.
            this.process = Math.max(0, Math.min(100, process));
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // Inset by 4 px so the 4 px stroke stays inside the view, e.g. a 48 px view gives r =
            // 20; a view of 8 px or less draws nothing.
            float r = Math.min(getWidth(), getHeight()) / 2f - 4;
            if (r <= 0) {
                return;
            }
            float cx = getWidth() / 2f;
            float cy = getHeight() / 2f;
            oval.set(cx - r, cy - r, cx + r, cy + r);
            canvas.drawCircle(cx, cy, r, ringPaint);
            switch (step) {
                case CircleStepViewComment.RUNNING_PROC:
                    // Starts at 12 o'clock and sweeps clockwise; process 25 gives a 90° arc ending
                    // at 3 o'clock.
                    canvas.drawArc(oval, -90, 360f * process / 100f, false, activePaint);
                    break;
                case CircleStepViewComment.RUNNING_WAITE:
                    canvas.drawCircle(cx, cy, r, activePaint);
                    break;
                case CircleStepViewComment.FINISH:
                    // activePaint is shared with the ring states, so its style is switched to FILL
                    // only for this disc and set back to STROKE afterwards.
                    activePaint.setStyle(Paint.Style.FILL);
                    canvas.drawCircle(cx, cy, r, activePaint);
                    activePaint.setStyle(Paint.Style.STROKE);
                    break;
                // Unknown values, like NO_RUN, leave just the grey ring.
                default:
                    break;
            }
        }
    }
}
