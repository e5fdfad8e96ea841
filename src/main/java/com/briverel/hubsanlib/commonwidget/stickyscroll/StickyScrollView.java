/*
 * Scroll view that repaints a "sticky"-tagged child pinned at the top once the view has scrolled
 * past it. On each scroll it checks the direct children of its single content group and picks the
 * last tagged one whose top is at or above the scroll offset. It then draws that child again over
 * the content at the visible top.
 */
package com.briverel.hubsanlib.commonwidget.stickyscroll;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

/**
 * ScrollView 中 tag 为 "sticky" 的子 View 滚到顶部时停在顶部（画在内容之上）。
 */
public class StickyScrollView extends ScrollView {
    private static final String STICKY_TAG = "sticky";
    private View currentSticky;

    public StickyScrollView(Context context) {
        super(context);
    }

    public StickyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        currentSticky = findSticky();
        invalidate();
    }

    private View findSticky() {
        // Nothing sticks when there is no content or when the content isn't a ViewGroup.
        if (getChildCount() == 0 || !(getChildAt(0) instanceof ViewGroup)) return null;
        ViewGroup content = (ViewGroup) getChildAt(0);
        View found = null;
        for (int i = 0; i < content.getChildCount(); i++) {
            View child = content.getChildAt(i);
            if (STICKY_TAG.equals(child.getTag()) && child.getTop() <= getScrollY()) {
                found = child;
            }
        }
        return found;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (currentSticky != null) {
            canvas.save();
            // Translating by scrollY places the copy at the visible top, while the child itself
            // stays in place underneath.
            canvas.translate(currentSticky.getLeft(), getScrollY());
            currentSticky.draw(canvas);
            canvas.restore();
        }
    }
}
