/*
 * Wraps a single-line, transparent EditText in a RelativeLayout and moves the whole layout by
 * rewriting its margins. onInterceptTouchEvent watches touches that start on the text and takes
 * them over once they pass the touch slop; onTouchEvent then drags. A touch that ends without
 * dragging makes the text editable and focused again. setEtFocusable is the counterpart that ends
 * editing.
 */
package com.priroLin.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewConfiguration;
import android.widget.EditText;
import android.widget.RelativeLayout;

/**
 * The watermark text of the video editor: an edit field that can be dragged over the preview.
 * Dragging moves its left/top margins inside the parent, which the editor reads as the
 * watermark's position.
 */
public class DragRelaTextView extends RelativeLayout {
    /**
     * Public so the editor can read or set the text directly.
     */
    public EditText editText;

    private final int touchSlop;
    /**
     * Raw screen coordinates of the down event. Raw values are needed because the view moves under
     * the finger, which would shift its local coordinates.
     */
    private float downX;
    private float downY;
    private int startLeft;
    private int startTop;
    private boolean dragging;

    public DragRelaTextView(Context context) {
        this(context, null);
    }

    public DragRelaTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        editText = new EditText(context);
        editText.setBackgroundColor(Color.TRANSPARENT);
        editText.setTextColor(Color.WHITE);
        editText.setSingleLine(true);
        addView(editText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /** Ends editing: the field loses focus so the next touch drags it. */
    public void setEtFocusable() {
        editText.clearFocus();
        editText.setFocusable(false);
        editText.setFocusableInTouchMode(false);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            begin(ev);
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !dragging
                && Math.hypot(ev.getRawX() - downX, ev.getRawY() - downY) > touchSlop) {
            dragging = true;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                begin(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Margins can be moved only when the layout params are margin-based and the parent
                // is a View; otherwise the events are consumed and nothing moves.
                if (!(getLayoutParams() instanceof MarginLayoutParams) || !(getParent() instanceof View)) {
                    return true;
                }
                View parent = (View) getParent();
                MarginLayoutParams params = (MarginLayoutParams) getLayoutParams();
                // The finger's offset is added to the margins saved on down, not to the current
                // ones, so successive move events do not compound.
                params.leftMargin = clamp(startLeft + (int) (ev.getRawX() - downX), parent.getWidth() - getWidth());
                params.topMargin = clamp(startTop + (int) (ev.getRawY() - downY), parent.getHeight() - getHeight());
                setLayoutParams(params);
                return true;
            case MotionEvent.ACTION_UP:
                // A touch that never passed the slop counts as a tap and reopens editing.
                if (!dragging) {
                    editText.setFocusable(true);
                    editText.setFocusableInTouchMode(true);
                    editText.requestFocus();
                }
                dragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private void begin(MotionEvent ev) {
        downX = ev.getRawX();
        downY = ev.getRawY();
        // Reset for each new gesture, so an earlier drag does not carry over.
        dragging = false;
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp instanceof MarginLayoutParams) {
            startLeft = ((MarginLayoutParams) lp).leftMargin;
            startTop = ((MarginLayoutParams) lp).topMargin;
        }
    }

    /**
     * Keeps a margin within [0, max], with max floored at 0. Parent 1080 px and view 300 px give
     * max 780, so a margin of 1000 becomes 780; a view wider than its parent stays at 0.
     */
    private static int clamp(int value, int max) {
        return Math.max(0, Math.min(Math.max(0, max), value));
    }
}
