/*
 * Fills the given row with count square 6 dp views, one per page. Each dot is painted with a fresh
 * oval drawable whose colour shows whether it is the selected page. The constructor starts with
 * page 0 selected.
 */
package com.alretra.drone.widgets;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.LinearLayout;

/** The page dots under a pager: one dot a page in the given row, the current one lit. */
public class DotsControl {

    private static final int SELECTED = 0xFFFFFFFF;
    private static final int NORMAL = 0x66FFFFFF;

    private final LinearLayout dotsLayout;

    public DotsControl(Context context, LinearLayout dotsLayout, int count) {
        this.dotsLayout = dotsLayout;
        // Old dots are removed first, so building another DotsControl on the same row replaces the
        // dots rather than adding to them.
        dotsLayout.removeAllViews();
        int size = (int) (6 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            View dot = new View(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            // Half a dot of margin on each side leaves one dot's width between neighbours.
            params.setMargins(size / 2, 0, size / 2, 0);
            dotsLayout.addView(dot, params);
        }
        selectPage(0);
    }

    public void selectPage(int position) {
        for (int i = 0; i < dotsLayout.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            // A position outside 0..count-1 leaves every dot in the normal colour.
            dot.setColor(i == position ? SELECTED : NORMAL);
            dotsLayout.getChildAt(i).setBackground(dot);
        }
    }
}
