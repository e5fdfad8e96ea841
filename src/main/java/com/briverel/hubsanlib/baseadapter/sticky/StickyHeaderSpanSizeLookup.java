/*
 * Tells GridLayoutManager how many columns each position spans. It asks the header provider
 * whether the position is a header and asks the span provider for the two widths; with
 * DefaultHeaderSpanSizeProvider on a 4-column grid, a header spans 4 and an item 1.
 */
package com.briverel.hubsanlib.baseadapter.sticky;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * 网格的列数分配：头按 IHeaderSpanSizeProvider 占满一行。
 */
public class StickyHeaderSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    private final IHeaderSpanSizeProvider spanSizeProvider;
    private final IHeaderProvider<?> headerProvider;

    public StickyHeaderSpanSizeLookup(IHeaderSpanSizeProvider spanSizeProvider, IHeaderProvider<?> headerProvider) {
        this.spanSizeProvider = spanSizeProvider;
        this.headerProvider = headerProvider;
    }

    @Override
    public int getSpanSize(int position) {
        return headerProvider.isHeader(position) ? spanSizeProvider.getHeaderSpanSize() : spanSizeProvider.getItemSpanSize();
    }
}
