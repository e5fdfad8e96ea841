/*
 * Moves its first child only through translationY. A value of 0 is fully up; the child's height
 * minus the 60 dp strip is the hidden position, which keeps the strip on screen. The shown flag
 * records the last end the panel was sent to, and onLayout puts the panel back at the hidden
 * offset whenever that flag says down. Touches are taken from children once they move past the
 * slop. Dragging then follows the finger between the two ends, and release either settles the
 * panel or reports a short slide.
 */
package com.peltalin.widgets.slidebottom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * A panel at the bottom of the editor screen that slides up over the screen and down again,
 * leaving a strip of 60 dp. A drag moves it; on release it goes to the nearer end, and a release
 * after a move shorter than the touch slop counts as a short slide (reported to the listener).
 */
public class SlideBottomLayout extends LinearLayout {
    /**
     * 60 dp converted to pixels; for example, 180 at density 3.
     */
    private final int visibleHeight;
    private final int touchSlop;
    private ShortSlideListener shortSlideListener;
    private float downY;
    /**
     * The panel's translation at touch down, so a drag moves relative to where the panel was.
     */
    private float startTranslation;
    private boolean shown;

    public SlideBottomLayout(Context context) {
        this(context, null);
    }

    public SlideBottomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        visibleHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setShortSlideListener(ShortSlideListener listener) {
        this.shortSlideListener = listener;
    }

    private View panel() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private float hiddenTranslation() {
        View panel = panel();
        // A 500 px panel with a 180 px strip gives a hidden offset of 320. A panel shorter than
        // the strip gives 0, so it never moves.
        return panel == null ? 0 : Math.max(0, panel.getHeight() - visibleHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        View panel = panel();
        // Only while down: a shown panel stays at 0, so a layout pass does not disturb it.
        if (panel != null && !shown) {
            panel.setTranslationY(hiddenTranslation());
        }
    }

    /** Whether the panel is fully up. */
    public boolean arriveTop() {
        return shown;
    }

    public void show() {
        moveTo(true);
    }

    public void hide() {
        moveTo(false);
    }

    public void switchVisible() {
        moveTo(!shown);
    }

    private void moveTo(boolean up) {
        View panel = panel();
        if (panel == null) {
            return;
        }
        // The listener hears only real changes; calling show while already shown re-animates to 0
        // but stays silent.
        boolean changed = shown != up;
        shown = up;
        // The target offset is read when the animation starts; the duration is 250 ms.
        panel.animate().translationY(up ? 0 : hiddenTranslation()).setDuration(250).start();
        if (changed && shortSlideListener != null) {
            shortSlideListener.onShortSlideisShow(up);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // The down is recorded here as well, because a child may consume it and onTouchEvent
            // would then never see it.
            downY = ev.getRawY();
            View panel = panel();
            startTranslation = panel == null ? 0 : panel.getTranslationY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // Takes the gesture once vertical travel passes the slop; later events then come to
            // onTouchEvent.
            return Math.abs(ev.getRawY() - downY) > touchSlop;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View panel = panel();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getRawY();
                startTranslation = panel == null ? 0 : panel.getTranslationY();
                // Claiming the down makes the rest of the gesture come here when no child took it.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (panel != null) {
                    // Starting at 320 and dragging up by 100 px gives 220. The result is clamped
                    // between 0 and the hidden offset.
                    float value = startTranslation + ev.getRawY() - downY;
                    panel.setTranslationY(Math.max(0, Math.min(hiddenTranslation(), value)));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Cancel is handled like up, so a gesture taken away part way still settles or
                // reports.
                touchActionUp(ev.getRawY());
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    /** Ends a touch at eventY: a short move is a short slide, a longer one settles the panel. */
    public void touchActionUp(float eventY) {
        View panel = panel();
        if (panel == null) {
            return;
        }
        // A release within the slop of the down point, or at a raw Y of exactly 0, counts as a
        // short slide.
        if (Math.abs(eventY - downY) <= touchSlop || eventY == 0f) {
            if (shortSlideListener != null) {
                shortSlideListener.onShortSlide(eventY);
            }
            // A short slide leaves the panel where the drag left it and does not change shown.
            return;
        }
        // Goes up when the panel is above halfway. With a hidden offset of 320, a release at 150
        // goes up and a release at 200 goes down.
        moveTo(panel.getTranslationY() < hiddenTranslation() / 2);
    }
}
