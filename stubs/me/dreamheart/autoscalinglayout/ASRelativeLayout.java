/*
 * Stand-in for AutoScalingLayout (me.dreamheart.autoscalinglayout.ASRelativeLayout), which no
 * registry serves. The project only uses it as the root container of a few layouts: it lays its
 * children out as a RelativeLayout; the library's scaling to a design size is not reproduced.
 */
package me.dreamheart.autoscalinglayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class ASRelativeLayout extends RelativeLayout {

    public ASRelativeLayout(Context context) {
        super(context);
    }

    public ASRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
