/*
 * Reroutes taps on a list row's player so they never start playback in the row, and reports them
 * as events instead.
 */
package com.alretra.drone.flysch.utils.videoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The player of a list row: a tap on the thumbnail or the picture only reports the event
 * (ON_CLICK_START_THUMB / ON_CLICK_START_CONTAINER) so the screen can open the item's own page;
 * it does not play in the row.
 */
public class MyJzvdStd extends JzvdStd {

    public MyJzvdStd(Context context) {
        super(context);
    }

    public MyJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onClick(View v) {
        // The start button reports the same event as the thumbnail. Other views, such as the back
        // button, keep JzvdStd's handling.
        if (v == thumbImageView || v == startButton) {
            onEvent(JZUserActionStd.ON_CLICK_START_THUMB);
        } else if (v == textureViewContainer) {
            onEvent(JZUserActionStd.ON_CLICK_START_CONTAINER);
        } else {
            super.onClick(v);
        }
    }
}
