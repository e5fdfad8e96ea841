/*
 * Draws a fixed dashed white rectangle over whatever the layout holds; the corners are given once
 * at construction and never change.
 */
package com.alretra.drone.alretraDrone.view.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.widget.RelativeLayout;

/**
 * Outline of the area of the picture where a tap can set the focus (or a target can be drawn):
 * a dashed rectangle from (left, top) to (right, bottom), in the parent's pixels.
 */
public class FocusRelativeLayout extends RelativeLayout {
    private final int left, top, right, bottom;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public FocusRelativeLayout(Context context, int left, int top, int right, int bottom) {
        super(context);
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(3);
        // 20 px dash, 10 px gap.
        paint.setPathEffect(new DashPathEffect(new float[]{20, 10}, 0));
        // A ViewGroup skips onDraw unless this is cleared, so without it the rectangle would never
        // show.
        setWillNotDraw(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Drawn after super so the outline lies over the layout's own background.
        canvas.drawRect(left, top, right, bottom, paint);
    }
}
