/*
 * Column counts that StickyHeaderSpanSizeLookup hands to the grid for header and normal positions.
 */
package com.briverel.hubsanlib.baseadapter.sticky;

/**
 * 网格中头与普通项各占几列。
 */
public interface IHeaderSpanSizeProvider {
    int getHeaderSpanSize();

    int getItemSpanSize();
}
