/*
 * The drag's local state is the test: HorizonalSegmentView puts the segment position there as an
 * Integer, and only those drags show the delete view and reach it.
 */
package com.alretra.drone.cut.widgets;

import android.view.DragEvent;
import android.view.View;

/**
 * Makes a view the delete target of dragged segments (HorizonalSegmentView): a segment dropped on
 * it is reported with its position. The target shows while a drag goes on.
 */
public class DragUtils {

    public interface OnDragDeletedListener {
        void onDragDeleted(View view, int position);
    }

    public static void setupDragDelete(final View deleteView, View rootView, final OnDragDeletedListener listener) {
        // Returning false means the root gets none of the drag's later events.
        rootView.setOnDragListener((v, event) -> {
            if (event.getAction() == DragEvent.ACTION_DRAG_STARTED && event.getLocalState() instanceof Integer) {
                deleteView.setVisibility(View.VISIBLE);
            }
            return false;
        });
        deleteView.setOnDragListener((v, event) -> {
            switch (event.getAction()) {
                case DragEvent.ACTION_DRAG_STARTED:
                    deleteView.setVisibility(View.VISIBLE);
                    // Accepting only Integer local states keeps drops from other drags away, and
                    // the cast below relies on that.
                    return event.getLocalState() instanceof Integer;
                case DragEvent.ACTION_DROP:
                    listener.onDragDeleted(v, (Integer) event.getLocalState());
                    return true;
                case DragEvent.ACTION_DRAG_ENDED:
                    // Sent whether or not the drop landed here, so the target hides after every
                    // drag.
                    deleteView.setVisibility(View.INVISIBLE);
                    return true;
                default:
                    return true;
            }
        });
    }
}
