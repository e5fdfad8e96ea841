/*
 * initData rebuilds every segment from the list each time, and updateData removes from that same
 * list before rebuilding, so the caller's list changes too. A segment's width and drag position
 * are fixed when it is built; after a removal, the rebuild gives the later segments their new
 * positions.
 */
package com.alretra.drone.cut.widgets;

import android.content.ClipData;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alretra.drone.cut.bean.MakeMovieBean;

import java.util.List;

/**
 * The strip of a movie's clips, one segment a clip, as wide as the clip is long (PX_PER_SECOND
 * a second), showing the clip's first stored thumbnail. A long press drags a segment (its position
 * as the drag's local state) towards the delete target that DragUtils sets up; the strip scrolls
 * with the playback.
 */
public class HorizonalSegmentView extends HorizontalScrollView {
    /**
     * A 2500 ms clip is 2500 * 40 / 1000 = 100 px wide.
     */
    private static final int PX_PER_SECOND = 40;
    private final LinearLayout container;
    private List<MakeMovieBean> data;

    public HorizonalSegmentView(Context context) {
        this(context, null);
    }

    public HorizonalSegmentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        addView(container);
    }

    public void initData(List<MakeMovieBean> list) {
        data = list;
        container.removeAllViews();
        if (list == null) return;
        for (int i = 0; i < list.size(); i++) {
            MakeMovieBean bean = list.get(i);
            ImageView segment = new ImageView(getContext());
            segment.setScaleType(ImageView.ScaleType.CENTER_CROP);
            List<Bitmap> bitmaps = bean.getBitmaps();
            if (bitmaps != null && !bitmaps.isEmpty()) segment.setImageBitmap(bitmaps.get(0));
            // At least 1 px, so a clip of 0 ms still gets a segment and later positions stay in
            // step.
            int width = (int) Math.max(1, bean.getMovieTimes() * PX_PER_SECOND / 1000);
            segment.setLayoutParams(new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.MATCH_PARENT));
            final int position = i;
            // The position goes as the local state for DragUtils and also as the clip text; flags
            // of 0 keep the drag inside the app.
            segment.setOnLongClickListener(v -> v.startDragAndDrop(ClipData.newPlainText("segment", String.valueOf(position)),
                    new View.DragShadowBuilder(v), position, 0));
            container.addView(segment);
        }
    }

    /** Drops the clip at position and lays the strip out again. */
    public void updateData(int position) {
        if (data == null || position < 0 || position >= data.size()) return;
        data.remove(position);
        initData(data);
    }

    /** Scrolls the strip to the part that is playing (both times in ms). */
    public void updateScrollLocation(int currentPosition, int duration) {
        if (duration <= 0) return;
        // The strip scrolls by the same share as the clip has played: on a strip 2000 px wide,
        // 15000 of 60000 ms scrolls to 500 px; the long product keeps width times position from
        // overflowing int.
        smoothScrollTo((int) ((long) container.getWidth() * currentPosition / duration), 0);
    }
}
