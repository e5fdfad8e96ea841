// Stand-in for RollViewPager (com.jude:rollviewpager), which no registry serves: only the members the project calls.
package com.jude.rollviewpager.hintview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.View;

import com.jude.rollviewpager.HintView;

/** A row of dots, one a page: the current page's dot in the focus colour, the others in the normal colour. */
public class ColorPointHintView extends View implements HintView {
    private final Paint focusPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int length;
    private int current;
    private int gravity = Gravity.CENTER;

    public ColorPointHintView(Context context, int focusColor, int normalColor) {
        super(context);
        focusPaint.setColor(focusColor);
        normalPaint.setColor(normalColor);
    }

    @Override
    public void initView(int length, int gravity) {
        this.length = length;
        this.gravity = gravity;
        requestLayout();
        invalidate();
    }

    @Override
    public void setCurrent(int current) {
        this.current = current;
        invalidate();
    }

    private float dotSize() {
        return 8 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (dotSize() + getPaddingTop() + getPaddingBottom());
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    /**
     * Draws every dot itself on this view's canvas, whereas the library's ColorPointHintView is a
     * LinearLayout that holds one image view per dot.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        if (length <= 0) {
            return;
        }
        float size = dotSize();
        float gap = size;
        float total = length * size + (length - 1) * gap;
        float left;
        int horizontal = gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
        if (horizontal == Gravity.LEFT) {
            left = getPaddingLeft();
        } else if (horizontal == Gravity.RIGHT) {
            left = getWidth() - getPaddingRight() - total;
        } else {
            left = (getWidth() - total) / 2f;
        }
        float cy = getPaddingTop() + size / 2f;
        for (int i = 0; i < length; i++) {
            float cx = left + i * (size + gap) + size / 2f;
            canvas.drawCircle(cx, cy, size / 2f, i == current ? focusPaint : normalPaint);
        }
    }
}
