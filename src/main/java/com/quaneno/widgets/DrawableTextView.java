/*
 * Shifts the whole drawing of a TextView that has a left compound drawable, so that the drawable,
 * its padding and the text sit centred in the view's width. Without a left drawable the view draws
 * as usual.
 */
package com.quaneno.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A text view whose left drawable is drawn together with the text, centred as one block (the
 * follow button).
 */
public class DrawableTextView extends TextView {

    public DrawableTextView(Context context) {
        super(context);
    }

    public DrawableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable left = getCompoundDrawables()[0];
        if (left != null) {
            float textWidth = getPaint().measureText(getText().toString());
            float contentWidth = textWidth + left.getIntrinsicWidth() + getCompoundDrawablePadding();
            canvas.save();
            // TextView draws the drawable at the left padding, so the block moves by half the free
            // width minus that padding. Example: width 300, text 100, drawable 40 and padding 10
            // give content 150 and a shift of 75 minus paddingLeft.
            canvas.translate((getWidth() - contentWidth) / 2 - getPaddingLeft(), 0);
            super.onDraw(canvas);
            canvas.restore();
        } else {
            super.onDraw(canvas);
        }
    }
}
