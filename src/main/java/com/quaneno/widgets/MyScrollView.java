/*
 * A ScrollView that forwards every change of scroll position to one optional listener. Setting a
 * listener again replaces the previous one, and null stops the calls.
 */
package com.quaneno.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A scroll view that reports its scroll position to a listener.
 */
public class MyScrollView extends ScrollView {

    public interface OnScrollViewListener {
        void onScrollChanged(int scrollX, int scrollY, int oldX, int oldY);
    }

    private OnScrollViewListener onScrollViewListener;

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollViewListener(OnScrollViewListener listener) {
        this.onScrollViewListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The superclass call runs first, so the view finishes its own scroll handling before the
        // listener sees the new and old offsets.
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollViewListener != null) {
            onScrollViewListener.onScrollChanged(l, t, oldl, oldt);
        }
    }
}
