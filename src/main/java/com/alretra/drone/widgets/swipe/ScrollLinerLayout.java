/*
 * Measures the first child at exactly the row width and the rest at their natural width, then lays
 * them side by side from x 0, so the trailing children start past the right edge. Revealing them
 * means scrolling the whole row by their total width, animated by a Scroller that computeScroll
 * steps forward on each frame.
 */
package com.alretra.drone.widgets.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Scroller;

/**
 * A list row that lays its first child across the full width and the others (the delete button)
 * to its right, off screen; showDelete() scrolls them in, hideDelete() back out.
 */
public class ScrollLinerLayout extends LinearLayout {

    private final Scroller mScroller;

    public ScrollLinerLayout(Context context) {
        this(context, null);
    }

    public ScrollLinerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        mScroller = new Scroller(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Only the first child is forced to the full width; the others take their natural
            // width.
            int childWidthSpec = i == 0
                    ? MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            child.measure(childWidthSpec, getChildMeasureSpec(heightMeasureSpec, 0, child.getLayoutParams().height));
            height = Math.max(height, child.getMeasuredHeight());
        }
        // The height is that of the tallest child, fitted to the parent's height spec.
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Padding is ignored: children start at x 0 and fill the full height. In a row 1080
            // wide with a button 200 wide, the button spans 1080 to 1280.
            child.layout(left, 0, left + child.getMeasuredWidth(), b - t);
            left += child.getMeasuredWidth();
        }
    }

    /** Width of the hidden part (everything right of the first child). */
    public int getDeleteWidth() {
        int width = 0;
        // Starts at 1 to skip the content child; the measured widths are only valid after a
        // measure pass.
        for (int i = 1; i < getChildCount(); i++) {
            if (getChildAt(i).getVisibility() != GONE) {
                width += getChildAt(i).getMeasuredWidth();
            }
        }
        return width;
    }

    public void showDelete() {
        smoothScrollTo(getDeleteWidth());
    }

    public void hideDelete() {
        smoothScrollTo(0);
    }

    private void smoothScrollTo(int x) {
        // Animates from the current scroll position to x over 250 ms, so reversing mid-animation
        // continues from where the row is. On the example row, showDelete goes from 0 to 200.
        mScroller.startScroll(getScrollX(), 0, x - getScrollX(), 0, 250);
        // The redraw is what makes computeScroll run and step the Scroller.
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), 0);
            // Keeps requesting frames until the Scroller reports that it has finished.
            postInvalidate();
        }
    }
}
