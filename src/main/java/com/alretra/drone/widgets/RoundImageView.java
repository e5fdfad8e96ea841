/*
 * Adds nothing to com.quaneno.widgets.RoundImageView except being declared in this package with
 * the same two constructors.
 */
package com.alretra.drone.widgets;

import android.content.Context;
import android.util.AttributeSet;

/** The round avatar view of the user screens; the same view as the community's RoundImageView. */
public class RoundImageView extends com.quaneno.widgets.RoundImageView {

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
