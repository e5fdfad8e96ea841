/*
 * Horizontal scroller that replaces the horizontal over-scroll limit passed in by the framework
 * with its own 40 dp value. The vertical limit is left unchanged, and HorizontalScrollView springs
 * the content back.
 */
package com.priroLin.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * The editor's horizontal timeline scroller; it may be pulled past its ends by up to 40 dp and
 * springs back.
 */
public class BouncyHscrollView extends HorizontalScrollView {
    private final int maxOverScroll;

    public BouncyHscrollView(Context context) {
        this(context, null);
    }

    public BouncyHscrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Converted to pixels once, at construction: at density 3 the limit is 120 px.
        maxOverScroll = (int) (40 * context.getResources().getDisplayMetrics().density);
        setOverScrollMode(OVER_SCROLL_ALWAYS);
    }

    @Override
    protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX,
                                   int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        // Only maxOverScrollX is swapped, so drags and flings alike stop 40 dp past either end.
        return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY,
                maxOverScroll, maxOverScrollY, isTouchEvent);
    }
}
