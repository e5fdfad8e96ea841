/*
 * Image view kept square by passing the width measure spec as the height spec too, so both sides
 * resolve alike; e.g. an exact 100-pixel width yields 100 by 100.
 */
package com.briverel.hubsanlib.commonwidget.imagepicker.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 正方形 ImageView：高度等于宽度。
 */
public class SquareImageView extends AppCompatImageView {
    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
