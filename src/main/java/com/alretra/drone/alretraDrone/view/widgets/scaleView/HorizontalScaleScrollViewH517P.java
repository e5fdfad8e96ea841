/*
 * Narrows the parent scale to -4..4 with a long tick every second step; the drawing is unchanged.
 */
package com.alretra.drone.alretraDrone.view.widgets.scaleView;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The EV scale of the H517P camera settings: -4..4 (EV -2 to +2 in halves, a long tick per whole
 * EV).
 */
public class HorizontalScaleScrollViewH517P extends HorizontalScaleScrollView {

    public HorizontalScaleScrollViewH517P(Context context) {
        this(context, null);
    }

    public HorizontalScaleScrollViewH517P(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalScaleScrollViewH517P(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Set right after the parent constructor, before any layout or draw, so xOf and the tick
        // loop only ever see this range; curScale stays 0, which lies inside it.
        minScale = -4;
        maxScale = 4;
        majorEvery = 2;
    }
}
