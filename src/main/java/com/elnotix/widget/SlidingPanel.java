/*
 * Slides the panel by translationY, between 0 (open) and closedTranslation. onInterceptTouchEvent
 * takes a gesture from the children once it is a vertical drag on the panel that no inner list
 * should handle. onTouchEvent then moves the panel, and release snaps it open or closed with an
 * animation. With parentLayout null, every method does nothing.
 */
package com.elnotix.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * The flight-record screen's root: the record list panel (parentLayout) lies over the map and can
 * be dragged down to uncover the map and up again; on release it snaps open or closed.
 * hideSlidingPanel closes it, leaving a strip of STATUSBARHEIGHT + 48 dp to pull it back up.
 */
public class SlidingPanel extends FrameLayout {
    /** Height of the status bar, set by the screen before use. */
    public static int STATUSBARHEIGHT = 0;

    /** The panel that slides. */
    public View parentLayout;

    private final int touchSlop;
    private final int peekHeight;
    private float downY;
    /**
     * Panel translation when the gesture began; each move adds the finger's travel to it.
     */
    private float startTranslation;
    private boolean dragging;

    public SlidingPanel(Context context) {
        this(context, null);
    }

    public SlidingPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        peekHeight = (int) (48 * context.getResources().getDisplayMetrics().density);
    }

    private float closedTranslation() {
        // Translation that leaves only the strip visible, e.g. height 2000 px, peek 144 px (48 dp
        // at density 3) and status bar 80 give 1776; a panel shorter than the strip gives 0.
        return parentLayout == null ? 0 : Math.max(0, parentLayout.getHeight() - peekHeight - STATUSBARHEIGHT);
    }

    private boolean onPanel(MotionEvent ev) {
        if (parentLayout == null || parentLayout.getVisibility() != VISIBLE) {
            return false;
        }
        Rect rect = new Rect();
        rect.set(parentLayout.getLeft(), parentLayout.getTop(), parentLayout.getRight(), parentLayout.getBottom());
        // getTop and getBottom ignore translation, so the rectangle is shifted by it to match
        // where the panel is drawn.
        rect.offset(0, (int) parentLayout.getTranslationY());
        return rect.contains((int) ev.getX(), (int) ev.getY());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = false;
                downY = ev.getY();
                startTranslation = parentLayout == null ? 0 : parentLayout.getTranslationY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Twice the touch slop must be passed before deciding, so small jitters and taps
                // stay with the children.
                if (!dragging && onPanel(ev) && Math.abs(ev.getY() - downY) > touchSlop * 2) {
                    View list = findScrollable(parentLayout);
                    boolean down = ev.getY() > downY;
                    // a list that can still scroll that way keeps the gesture
                    if (list == null || (down && !list.canScrollVertically(-1)) || (!down && startTranslation > 0)) {
                        // A drag down is taken only when the list is at its top; a drag up is
                        // taken whenever the panel was not fully open at touch down.
                        dragging = true;
                        // Restarting from here makes the panel follow the finger from this point
                        // instead of jumping by the slop already travelled.
                        downY = ev.getY();
                    }
                }
                break;
            default:
                break;
        }
        // Once this returns true, the rest of the gesture goes to onTouchEvent and the children
        // receive a cancel.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!dragging || parentLayout == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                float value = startTranslation + ev.getY() - downY;
                // Clamped between fully open and closed, so the panel cannot be dragged above the
                // top or past its strip.
                parentLayout.setTranslationY(Math.max(0, Math.min(closedTranslation(), value)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // Past half-way the panel closes, otherwise it opens; e.g. with 1776 closed, a
                // release at 900 closes and a release at 800 opens.
                if (parentLayout.getTranslationY() > closedTranslation() / 2) {
                    hideSlidingPanel();
                } else {
                    showSlidingPanel();
                }
                return true;
            default:
                return true;
        }
    }

    private View findScrollable(View view) {
        if (view == null) {
            return null;
        }
        // Searches depth first; the first AbsListView or ScrollView found decides, and other
        // scrolling views are not detected.
        if (view instanceof android.widget.AbsListView || view instanceof android.widget.ScrollView) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScrollable(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Slides the panel down, leaving its top strip. */
    public void hideSlidingPanel() {
        if (parentLayout != null) {
            parentLayout.animate().translationY(closedTranslation()).setDuration(250).start();
        }
    }

    /** Slides the panel up over the map. */
    public void showSlidingPanel() {
        if (parentLayout != null) {
            parentLayout.animate().translationY(0).setDuration(250).start();
        }
    }
}
