/*
 * Wraps a StickyGridHeadersSimpleAdapter in the inner HeadersAdapter, which maps every grid cell
 * to an item, a header or a blank. Headers therefore sit alone on their own row, with their group
 * starting on the next row. The mapping depends on the column count, so setNumColumns and
 * onMeasure rebuild it when the count changes; the wrapper also rebuilds on every data change of
 * the wrapped adapter. Header cells are one column wide, but HeaderCell measures its header at the
 * grid's inner width. Setting a new adapter unregisters the old wrapper's observer.
 */
package com.alretra.drone.widgets.StickyGrid;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A grid that, given a StickyGridHeadersSimpleAdapter, starts each group of items on a new row
 * under its header; the header runs across the whole width of the grid. Other adapters are shown
 * as in a plain GridView.
 */
public class StickyGridHeadersGridView extends GridView {

    private HeadersAdapter headersAdapter;
    /**
     * The column count the slot list was built for. It starts at 1 and follows setNumColumns or
     * the measured count.
     */
    private int columns = 1;

    public StickyGridHeadersGridView(Context context) {
        this(context, null);
    }

    public StickyGridHeadersGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Header cells draw their header wider than their own column, and that overflow is visible
        // only with clipping off.
        setClipChildren(false);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Unregisters the previous wrapper from its adapter, so its observer stops rebuilding a
        // wrapper no longer in use.
        if (headersAdapter != null) {
            headersAdapter.release();
            headersAdapter = null;
        }
        if (adapter instanceof StickyGridHeadersSimpleAdapter) {
            headersAdapter = new HeadersAdapter((StickyGridHeadersSimpleAdapter) adapter);
            super.setAdapter(headersAdapter);
        } else {
            super.setAdapter(adapter);
        }
    }

    @Override
    public void setNumColumns(int numColumns) {
        super.setNumColumns(numColumns);
        // AUTO_FIT and other non-positive values are left to onMeasure, which learns the real
        // count.
        if (numColumns > 0) {
            updateColumns(numColumns);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With auto-fit, the count is known only after GridView has measured, and getNumColumns
        // then reports it.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measured = getNumColumns();
        if (measured > 0 && measured != columns) {
            updateColumns(measured);
            // A second pass lets GridView measure with the rebuilt cell count. On that pass
            // columns is already up to date, so it happens at most once per change.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    private void updateColumns(int numColumns) {
        if (numColumns != columns) {
            columns = numColumns;
            if (headersAdapter != null) {
                headersAdapter.rebuild();
            }
        }
    }

    /** A header cell: it is one column wide in the grid but lays its header across the grid's width. */
    private class HeaderCell extends FrameLayout {
        HeaderCell(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            View header = getChildCount() > 0 ? getChildAt(0) : null;
            // This is the width of the grid's content area, not of this cell. Before the grid has
            // a width it can be 0 or negative, which is clamped to 0 below.
            int width = StickyGridHeadersGridView.this.getWidth() - StickyGridHeadersGridView.this.getPaddingLeft()
                    - StickyGridHeadersGridView.this.getPaddingRight();
            int height = 0;
            if (header != null) {
                // The header gets exactly the grid's width and any height it needs; the cell takes
                // that height so the row is tall enough.
                header.measure(MeasureSpec.makeMeasureSpec(Math.max(width, 0), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = header.getMeasuredHeight();
            }
            // The cell reports only its column width to GridView, keeping the grid's row
            // arithmetic intact while its child is wider.
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            if (getChildCount() > 0) {
                View header = getChildAt(0);
                // fillRow places every header in column 0, so laying it out from the cell's left
                // edge at the grid's width spans the whole row.
                header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
            }
        }
    }

    /** The grid's rows: per group a header cell, blank cells to the end of that row, the items, blanks to the row's end. */
    private class HeadersAdapter extends BaseAdapter {
        /**
         * Headers and blanks take types 0 and 1, and the wrapped adapter's types are shifted up by
         * TYPE_OFFSET so they never collide.
         */
        private static final int TYPE_HEADER = 0;
        private static final int TYPE_FILLER = 1;
        private static final int TYPE_OFFSET = 2;

        private final StickyGridHeadersSimpleAdapter delegate;
        /** For each grid position: the item position (>= 0), or -(item position + 1) for a header of that item's group, or Integer.MIN_VALUE for a blank. */
        private final List<Integer> slots = new ArrayList<>();
        /**
         * Any change or invalidation of the wrapped adapter remaps the slots and notifies the
         * grid.
         */
        private final DataSetObserver observer = new DataSetObserver() {
            @Override
            public void onChanged() {
                rebuild();
            }

            @Override
            public void onInvalidated() {
                rebuild();
            }
        };

        HeadersAdapter(StickyGridHeadersSimpleAdapter delegate) {
            this.delegate = delegate;
            delegate.registerDataSetObserver(observer);
            // Slots are built at once, so the grid gets a correct count as soon as the wrapper is
            // set.
            build();
        }

        void release() {
            delegate.unregisterDataSetObserver(observer);
        }

        void rebuild() {
            build();
            notifyDataSetChanged();
        }

        private void build() {
            slots.clear();
            int count = delegate.getCount();
            for (int i = 0; i < count; i++) {
                // A header comes before the first item and wherever an item's header id differs
                // from the previous item's. Equal ids that are not adjacent start separate groups.
                if (i == 0 || delegate.getHeaderId(i) != delegate.getHeaderId(i - 1)) {
                    // fillRow before and after the header makes it start in column 0 and sit alone
                    // on its row.
                    fillRow();
                    // Stored as -(i + 1), so item 0's header is -1 and stays distinct from item 0
                    // itself.
                    slots.add(-(i + 1));
                    fillRow();
                }
                slots.add(i);
            }
            // Pads the last row, so the count is always a multiple of columns.
            fillRow();
        }

        private void fillRow() {
            // With 3 columns and 7 slots, two blanks are added to reach 9; with 1 column, nothing
            // is ever added.
            while (slots.size() % columns != 0) {
                slots.add(Integer.MIN_VALUE);
            }
        }

        @Override
        public int getCount() {
            return slots.size();
        }

        @Override
        public Object getItem(int position) {
            int slot = slots.get(position);
            // Headers and blanks have no item, so they yield null.
            return slot >= 0 ? delegate.getItem(slot) : null;
        }

        @Override
        public long getItemId(int position) {
            int slot = slots.get(position);
            return slot >= 0 ? delegate.getItemId(slot) : -1;
        }

        @Override
        public boolean hasStableIds() {
            // Ids are not stable, because after a rebuild the same position can hold a header, a
            // blank or an item.
            return false;
        }

        @Override
        public boolean areAllItemsEnabled() {
            // Headers and blanks are disabled, so isEnabled decides per position.
            return false;
        }

        @Override
        public boolean isEnabled(int position) {
            int slot = slots.get(position);
            return slot >= 0 && delegate.isEnabled(slot);
        }

        @Override
        public int getViewTypeCount() {
            // Two extra types, for headers and blanks, on top of the wrapped adapter's types.
            return delegate.getViewTypeCount() + TYPE_OFFSET;
        }

        @Override
        public int getItemViewType(int position) {
            int slot = slots.get(position);
            if (slot == Integer.MIN_VALUE) {
                return TYPE_FILLER;
            }
            if (slot < 0) {
                return TYPE_HEADER;
            }
            int type = delegate.getItemViewType(slot);
            // Negative types, such as IGNORE_ITEM_VIEW_TYPE, pass through unchanged so the
            // recycler still treats them as before.
            return type < 0 ? type : type + TYPE_OFFSET;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int slot = slots.get(position);
            if (slot == Integer.MIN_VALUE) {
                // Blank cells are plain empty Views; for the filler type, the recycler hands back
                // only filler views.
                return convertView != null ? convertView : new View(getContext());
            }
            if (slot < 0) {
                // Reuses a recycled HeaderCell and offers its current header to the wrapped
                // adapter for reuse.
                HeaderCell cell = convertView instanceof HeaderCell ? (HeaderCell) convertView : new HeaderCell(getContext());
                View old = cell.getChildCount() > 0 ? cell.getChildAt(0) : null;
                // -slot - 1 is the position of the group's first item; for example, slot -3 asks
                // for item 2's header.
                View header = delegate.getHeaderView(-slot - 1, old, cell);
                // The child is replaced only when the adapter returned a different view, so a
                // reused header stays attached.
                if (header != old) {
                    cell.removeAllViews();
                    cell.addView(header);
                }
                return cell;
            }
            // Items go to the wrapped adapter with the grid as parent, so their width comes from
            // the grid's column width.
            return delegate.getView(slot, convertView, parent);
        }

    }
}
