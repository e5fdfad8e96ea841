/*
 * A LinearLayout fixed to vertical orientation in every constructor and given no other behaviour,
 * so rows are placed in the order they are added.
 */
package com.alretra.drone.alretraDrone.view.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Column of the flight screens where tip rows are stacked, newest at the bottom.
 */
public class NotifyView extends LinearLayout {

    public NotifyView(Context context) {
        this(context, null);
    }

    public NotifyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NotifyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }
}
