/*
 * The items go into the LinearLayout passed to initInnerViews, which is cleared first; each item
 * handles its own clicks, and the marks are reset by walking that layout's children.
 */
package com.alretra.drone.cut.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.alretra.drone.cut.custom.FilterHelper;
import com.alretra.drone.databinding.Alretra501VideoPhotoFilterItemBinding;

/**
 * The photo editor's strip of preset filters (FilterHelper), one item each with its name; a tap
 * marks the item and reports its index.
 */
public class PhotoFilterScrollView extends HorizontalScrollView {

    public interface OnItemClickListener {
        void onClick(int i);
    }

    private OnItemClickListener listener;

    public PhotoFilterScrollView(Context context) {
        super(context);
    }

    public PhotoFilterScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /** Fills inner with one item per preset filter; the first is marked. */
    public void initInnerViews(final LinearLayout inner) {
        inner.removeAllViews();
        // Item index i is filter index i in FilterHelper, and a click reports that index.
        final int count = FilterHelper.getFilterCount();
        for (int i = 0; i < count; i++) {
            final Alretra501VideoPhotoFilterItemBinding item =
                    Alretra501VideoPhotoFilterItemBinding.inflate(LayoutInflater.from(getContext()), inner, false);
            item.v2PhotoEditorFilterName.setText(FilterHelper.getFilter(getContext(), i).getName());
            // Only the first item is marked at the start, and no listener call is made for it.
            item.v2PhotoEditorFilterSelected.setVisibility(i == 0 ? View.VISIBLE : View.INVISIBLE);
            final int index = i;
            item.getRoot().setOnClickListener(v -> {
                for (int k = 0; k < inner.getChildCount(); k++) {
                    // Each child is bound again as an item, so every child of inner must come from
                    // this item layout; only the tapped item stays marked.
                    Alretra501VideoPhotoFilterItemBinding.bind(inner.getChildAt(k))
                            .v2PhotoEditorFilterSelected.setVisibility(k == index ? View.VISIBLE : View.INVISIBLE);
                }
                // Reported even when the tapped item was already marked.
                if (listener != null) listener.onClick(index);
            });
            inner.addView(item.getRoot());
        }
    }
}
