/*
 * The span count is read from the GridLayoutManager on every call, so a later change to the grid's
 * column count is followed without a new provider; with 3 columns, a header spans 3.
 */
package com.briverel.hubsanlib.baseadapter.sticky;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * 头占满一行，普通项占一列。
 */
public class DefaultHeaderSpanSizeProvider implements IHeaderSpanSizeProvider {
    private final GridLayoutManager layoutManager;

    public DefaultHeaderSpanSizeProvider(GridLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public int getHeaderSpanSize() {
        return layoutManager.getSpanCount();
    }

    @Override
    public int getItemSpanSize() {
        return 1;
    }
}
