/*
 * Adds nothing to CircleFrameLayout but its own type: all constructors pass straight through, so
 * clipping follows the radius given to setmRadius, and RaderShowView.resetSuperView copies this
 * frame's layout size.
 */
package com.alretra.drone.alretraDrone.view.widgets;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Frame of the small radar window; the radar (RaderShowView) sizes itself to it. Clips its content
 * like the other small windows.
 */
public class RadarSuperView extends CircleFrameLayout {

    public RadarSuperView(Context context) {
        super(context);
    }

    public RadarSuperView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RadarSuperView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
