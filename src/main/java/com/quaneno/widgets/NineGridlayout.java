/*
 * A ViewGroup that sizes every child as an exact square and places the children row by row.
 * columns() decides the column count from the child count, and both measuring and layout use it,
 * so the two passes agree.
 */
package com.quaneno.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out in a grid of up to three columns with equal square cells (the pictures
 * of a post); four children make a 2 x 2 grid.
 */
public class NineGridlayout extends ViewGroup {
    private final int gap;

    public NineGridlayout(Context context) {
        this(context, null);
    }

    public NineGridlayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Gap of 4 dp in pixels, for example 8 px at density 2.
        gap = (int) (4 * context.getResources().getDisplayMetrics().density);
    }

    private int columns() {
        int count = getChildCount();
        // Zero children still give one column, so the row count below never divides by zero. Five
        // or more children give three columns.
        return count == 4 ? 2 : Math.min(3, Math.max(1, count));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int columns = columns();
        // The cell size always fits three columns, even when fewer are used. Width 1000 and gap 8
        // give (1000 - 16) / 3 = 328, so four children take 2 rows and a height of 2 * 328 + 8 =
        // 664.
        int cell = (width - gap * 2) / 3;
        int rows = (getChildCount() + columns - 1) / columns;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, rows == 0 ? 0 : rows * cell + (rows - 1) * gap);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int columns = columns();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int cell = child.getMeasuredWidth();
            // The column is the index modulo columns and the row is the index divided by it. Both
            // come from the child's measured width, so onMeasure must run first.
            int left = (i % columns) * (cell + gap);
            int top = (i / columns) * (cell + gap);
            child.layout(left, top, left + cell, top + cell);
        }
    }
}
