/*
 * A vertical picker view that lists text items, measures itself to 2 * offset + 1 rows, and draws
 * each row around the selected one shifted by the current drag. The shared state is selectedIndex
 * and dragOffset. onTouchEvent adds finger movement to dragOffset and turns every whole row of
 * drag into a selection change through moveBy. On release it rounds the remaining drag to the
 * nearest row, clears the drag and calls the listener. setStringItems must be called for anything
 * to be drawn or to respond to touch.
 */
package com.briverel.hubsanlib.commonwidget.finder.addresswheelfinder.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器：显示 2*offset+1 行，中间一行为选中项（两侧分割线之间）；上下拖动切换，松手对齐到最近一项，
 * 选中项变化时回调 OnItemSelectListener。cycleDisable 为 false 时首尾相接循环滚动。
 */
public class WheelView extends View {
    /**
     * Shared by onMeasure and onDraw, which set its text size each time because onDraw scales it
     * per row.
     */
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<String> items = new ArrayList<>();
    private int selectedIndex;
    private int offset = 3;
    private float lineSpaceMultiplier = 2.0f;
    private int textPadding;
    /**
     * In pixels; the constructor starts it at 16 sp converted with the display metrics.
     */
    private float textSizePx;
    private int textColorNormal = Color.GRAY;
    private int textColorFocus = Color.BLACK;
    private boolean cycleDisable = true;
    private boolean useWeight;
    private boolean textSizeAutoFit;
    private boolean scaleSelected = true;
    private DividerConfig dividerConfig = new DividerConfig();
    private OnItemSelectListener onItemSelectListener;
    /**
     * Pixels the finger has dragged beyond whole rows; it is added to every row's y so the rows
     * follow the finger.
     */
    private float dragOffset;
    private float lastY;

    public interface OnItemSelectListener {
        void onSelected(int index);
    }

    /** 选中行上下的分割线 */
    public static class DividerConfig {
        boolean visible = true;
        int color = 0xFF83CDE6;
        int alpha = 220;
        float ratio = 0.1f;
        float thick = 2;

        public DividerConfig setVisible(boolean visible) {
            this.visible = visible;
            return this;
        }

        public DividerConfig setColor(int color) {
            this.color = color;
            return this;
        }

        /** 0-255 */
        public DividerConfig setAlpha(int alpha) {
            this.alpha = alpha;
            return this;
        }

        /** 两端各留出宽度的比例 */
        public DividerConfig setRatio(float ratio) {
            this.ratio = ratio;
            return this;
        }

        /** 线宽（像素） */
        public DividerConfig setThick(float thick) {
            this.thick = thick;
            return this;
        }
    }

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textSizePx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setStringItems(List<String> list, int index) {
        items.clear();
        if (list != null) items.addAll(list);
        // Clamps the index into the list: with 5 items, 9 becomes 4 and -2 becomes 0; an empty
        // list gives 0.
        selectedIndex = items.isEmpty() ? 0 : Math.max(0, Math.min(index, items.size() - 1));
        dragOffset = 0;
        requestLayout();
        invalidate();
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        onItemSelectListener = listener;
    }

    public void setLineSpaceMultiplier(float multiplier) {
        lineSpaceMultiplier = multiplier;
        requestLayout();
    }

    public void setTextPadding(int padding) {
        textPadding = padding;
        requestLayout();
    }

    /** 文字大小，单位 sp */
    public void setTextSize(float sp) {
        textSizePx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
        requestLayout();
    }

    public void setTextColor(int normal, int focus) {
        textColorNormal = normal;
        textColorFocus = focus;
        invalidate();
    }

    public void setDividerConfig(DividerConfig config) {
        // A null config becomes a hidden divider, so onDraw can read dividerConfig without a null
        // check.
        dividerConfig = config == null ? new DividerConfig().setVisible(false) : config;
        invalidate();
    }

    /** 选中项文字是否放大 */
    public void setScaleX(boolean scale) {
        scaleSelected = scale;
        invalidate();
    }

    /** 选中行上下各显示的行数 */
    public void setOffset(int offset) {
        // At least one row is kept on each side of the selected row.
        this.offset = Math.max(1, offset);
        requestLayout();
    }

    public void setCycleDisable(boolean cycleDisable) {
        // No redraw is requested; the new mode shows on the next draw or drag.
        this.cycleDisable = cycleDisable;
    }

    /** 宽度是否按父布局的 weight 分配（不按内容测量） */
    public void setUseWeight(boolean useWeight) {
        this.useWeight = useWeight;
        requestLayout();
    }

    /** 文字过宽时缩小字号以放下 */
    public void setTextSizeAutoFit(boolean autoFit) {
        textSizeAutoFit = autoFit;
        invalidate();
    }

    private float itemHeight() {
        // For example, 16 sp at density 2 is 32 px, and with a multiplier of 2.0 each row is 64 px
        // high.
        return textSizePx * lineSpaceMultiplier;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With offset 3 and 64 px rows, the height is 7 * 64 = 448 px plus vertical padding.
        int height = (int) (itemHeight() * (2 * offset + 1)) + getPaddingTop() + getPaddingBottom();
        int width;
        if (useWeight) {
            width = MeasureSpec.getSize(widthMeasureSpec);
        } else {
            textPaint.setTextSize(textSizePx);
            float max = 0;
            for (String s : items) max = Math.max(max, textPaint.measureText(s));
            // The width fits the widest item measured at the base text size, plus textPadding on
            // both sides.
            width = resolveSize((int) max + 2 * textPadding + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        }
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // An empty list draws nothing at all, not even the dividers.
        if (items.isEmpty()) return;
        float h = itemHeight();
        float centerY = getHeight() / 2f;
        float cx = getWidth() / 2f;
        // One extra row past offset on each side, so a row sliding in during a drag is already
        // drawn.
        for (int i = -offset - 1; i <= offset + 1; i++) {
            int index = selectedIndex + i;
            if (cycleDisable) {
                if (index < 0 || index >= items.size()) continue;
            } else {
                // Wraps around in both directions: with 5 items, index -1 gives ((-1 % 5) + 5) % 5
                // = 4.
                index = ((index % items.size()) + items.size()) % items.size();
            }
            float y = centerY + i * h + dragOffset;
            // The middle row counts as focused only while the drag is under half a row: with h =
            // 64, a drag of 40 draws it in the normal color.
            boolean focus = i == 0 && Math.abs(dragOffset) < h / 2;
            float size = textSizePx * (focus && scaleSelected ? 1.1f : 1f);
            String text = items.get(index);
            textPaint.setTextSize(size);
            if (textSizeAutoFit) {
                float avail = getWidth() - 2 * textPadding;
                float w = textPaint.measureText(text);
                // Shrinks the text in proportion: with 200 px free and a width of 250 px, the size
                // is multiplied by 0.8.
                if (w > avail && avail > 0) textPaint.setTextSize(size * avail / w);
            }
            textPaint.setColor(focus ? textColorFocus : textColorNormal);
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            // Moving the baseline down by half of ascent + descent centres the glyphs vertically
            // on y.
            canvas.drawText(text, cx, y - (fm.ascent + fm.descent) / 2, textPaint);
        }
        if (dividerConfig.visible) {
            dividerPaint.setColor(dividerConfig.color);
            dividerPaint.setAlpha(dividerConfig.alpha);
            dividerPaint.setStrokeWidth(dividerConfig.thick);
            float margin = getWidth() * dividerConfig.ratio;
            // The two lines sit half a row above and below the centre, framing the middle row.
            canvas.drawLine(margin, centerY - h / 2, getWidth() - margin, centerY - h / 2, dividerPaint);
            canvas.drawLine(margin, centerY + h / 2, getWidth() - margin, centerY + h / 2, dividerPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (items.isEmpty()) return false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // Keeps a scrolling parent from taking over the gesture while the wheel is being
                // dragged.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                dragOffset += event.getY() - lastY;
                lastY = event.getY();
                // The cast truncates toward zero: a drag of 150 with 64 px rows gives 2 steps and
                // leaves 22; dragging down shows earlier items, hence moveBy(-steps).
                int steps = (int) (dragOffset / itemHeight());
                if (steps != 0) {
                    dragOffset -= steps * itemHeight();
                    moveBy(-steps);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Rounds to the nearest row: a leftover of 40 / 64 = 0.625 rounds to 1, which
                // moves back one item; the listener runs on every release, even if the index is
                // unchanged.
                int snap = Math.round(dragOffset / itemHeight());
                dragOffset = 0;
                moveBy(-snap);
                invalidate();
                if (onItemSelectListener != null) onItemSelectListener.onSelected(selectedIndex);
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void moveBy(int delta) {
        int size = items.size();
        int next = selectedIndex + delta;
        if (cycleDisable) {
            // At either end of a non-cycling list the drag is reset, so the rows do not slide past
            // the first or last item.
            if (next < 0 || next >= size) dragOffset = 0;
            next = Math.max(0, Math.min(size - 1, next));
        } else {
            next = ((next % size) + size) % size;
        }
        selectedIndex = next;
    }
}
