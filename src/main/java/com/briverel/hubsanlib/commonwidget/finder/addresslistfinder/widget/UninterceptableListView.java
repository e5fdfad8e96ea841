/*
 * Lets a list keep scrolling inside a scrolling parent: on every touch event it asks its parent
 * not to intercept, then hands the event to the normal ListView handling, so the parent never
 * takes over the gesture.
 */
package com.briverel.hubsanlib.commonwidget.finder.addresslistfinder.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

/**
 * ListView that keeps its touch events: parents may not intercept them while it scrolls.
 */
public class UninterceptableListView extends ListView {
    public UninterceptableListView(Context context) {
        super(context);
    }

    public UninterceptableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.onTouchEvent(ev);
    }
}
