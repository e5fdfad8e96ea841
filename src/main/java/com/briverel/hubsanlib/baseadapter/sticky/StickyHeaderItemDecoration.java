/*
 * Drives a separate container view laid over the list instead of drawing on the canvas. On every
 * draw pass it finds the group of the first visible item, shows that group's header in the
 * container, and slides the container up when the next header reaches it. One header holder is
 * created lazily and reused. It is rebound only when the group changes, so scrolling within a
 * group costs no binding.
 */
package com.briverel.hubsanlib.baseadapter.sticky;

import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 悬停分组头：在 stickyContainer 中显示当前第一可见项所属分组的头；下一个头顶上来时把它推上去。
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class StickyHeaderItemDecoration extends RecyclerView.ItemDecoration {
    private final LinearLayoutManager layoutManager;
    private final IHeaderProvider headerProvider;
    private final ViewGroup stickyContainer;
    private final int backgroundColor;
    /** 每行的项数（网格列数），用于找到下一行的第一项 */
    private final int itemsPerRow;
    private RecyclerView.ViewHolder headerHolder;
    private int boundHeader = -1;

    public StickyHeaderItemDecoration(LinearLayoutManager layoutManager, IHeaderProvider<?> headerProvider,
                                      ViewGroup stickyContainer, int backgroundColor, int itemsPerRow) {
        this.layoutManager = layoutManager;
        this.headerProvider = headerProvider;
        this.stickyContainer = stickyContainer;
        this.backgroundColor = backgroundColor;
        this.itemsPerRow = Math.max(1, itemsPerRow);
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int first = layoutManager.findFirstVisibleItemPosition();
        // When there is no visible item, or no group (-1), the container is hidden.
        int header = first == RecyclerView.NO_POSITION ? -1 : headerProvider.getHeaderForPosition(first);
        if (header < 0) {
            stickyContainer.setVisibility(View.GONE);
            return;
        }
        if (headerHolder == null) {
            headerHolder = headerProvider.onCreateHeaderViewHolder(stickyContainer);
            headerHolder.itemView.setBackgroundColor(backgroundColor);
            // removeAllViews clears whatever the container held, so it shows only the header view.
            stickyContainer.removeAllViews();
            stickyContainer.addView(headerHolder.itemView);
        }
        if (header != boundHeader) {
            headerProvider.onBindHeaderViewHolder(headerHolder, header);
            boundHeader = header;
        }
        stickyContainer.setVisibility(View.VISIBLE);
        // Push the sticky header up while the next group's header reaches it.
        float offset = 0;
        int itemCount = state.getItemCount();
        // Only the row after the first visible item is scanned: with first = 5 and itemsPerRow =
        // 3, positions 6 to 8 are checked, capped at the item count.
        for (int p = first + 1; p <= first + itemsPerRow && p < itemCount; p++) {
            if (headerProvider.isHeader(p)) {
                View next = layoutManager.findViewByPosition(p);
                int height = stickyContainer.getHeight();
                if (next != null && next.getTop() < height) {
                    // This is a negative shift: with a 48 px container and the next header's top
                    // at 30, the container moves up by 18. A view that is not laid out yet leaves
                    // the offset at 0.
                    offset = next.getTop() - height;
                }
                break;
            }
        }
        stickyContainer.setTranslationY(offset);
    }
}
