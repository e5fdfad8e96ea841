/*
 * Checks, before the selection changes, whether the new position equals the current one, and if it
 * does, calls the item-selected listener directly.
 */
package com.alretra.drone.widgets.spinners;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Spinner;

/**
 * A spinner that reports a choice even when the same item is picked again (a plain Spinner stays
 * silent then), so the waypoint type can be re-applied.
 */
public class SpinnerSelfSelect extends Spinner {

    public SpinnerSelfSelect(Context context) {
        super(context);
    }

    public SpinnerSelfSelect(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setSelection(int position) {
        // Must be read before super changes the selection; afterwards the two positions always
        // match.
        boolean same = position == getSelectedItemPosition();
        super.setSelection(position);
        // A different position is left to the Spinner's own notification, so a change is reported
        // once. Only this one-argument setSelection reports a repeat.
        if (same && getOnItemSelectedListener() != null) {
            getOnItemSelectedListener().onItemSelected(this, getSelectedView(), position, getSelectedItemId());
        }
    }
}
