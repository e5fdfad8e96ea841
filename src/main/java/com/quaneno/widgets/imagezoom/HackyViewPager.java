/*
 * A ViewPager whose touch interception survives the IllegalArgumentException that multi-touch can
 * raise inside ViewPager.
 */
package com.quaneno.widgets.imagezoom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A pager of zoomable pictures. A multi-touch zoom can make ViewPager's touch handling throw
 * ("pointerIndex out of range"); such an event is dropped instead.
 */
public class HackyViewPager extends ViewPager {

    public HackyViewPager(Context context) {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Returning false leaves the event with the child, so the zoomable view keeps handling
            // the pinch and only this one event is lost to paging.
            return false;
        }
    }
}
