/*
 * Draws text with an outline by keeping a second, unattached text view that mirrors this view's
 * text and layout. It paints that copy with a stroke-style paint beneath this view's normal fill.
 * The text, measure and layout overrides copy state onto the mirror before each pass. init applies
 * the stroke width, colour and gravity, and it runs from every constructor and after each setter.
 */
package com.briverel.hubsanlib.commonwidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.briverel.hubsanlib.R;

public class StrokeTextView extends AppCompatTextView {

    //外边框宽度
    private int mStrokeWidth = 2;
    //外边框颜色
    private int mStrokeColor = R.color.color_808080;
    //描边的TextView
    private AppCompatTextView borderText;

    public StrokeTextView(Context context) {
        super(context);
        borderText = new AppCompatTextView(context);
        init();
    }

    public StrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The mirror receives the same attributes, so its font and size match; it has no parent,
        // so this view must measure, lay out and draw it itself.
        borderText = new AppCompatTextView(context, attrs);
        init();
    }

    public StrokeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        borderText = new AppCompatTextView(context, attrs, defStyle);
        init();
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
        borderText.setLayoutParams(params);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore,
                                 int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // The super constructor can set text before borderText is assigned, which is why the null
        // check is needed.
        if (borderText != null) {
            CharSequence tt = borderText.getText();
            // Copies only when the texts differ, so an unchanged text causes no extra setText or
            // redraw.
            if (tt == null || !tt.equals(this.getText())) {
                borderText.setText(this.getText());
                postInvalidate();
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        CharSequence outlineText = borderText.getText();
        if (outlineText == null || !outlineText.equals(this.getText())) {
            borderText.setText(this.getText());
            postInvalidate();
        }
        // Measured with the same specs, so the outline text wraps exactly like the fill text.
        borderText.measure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        borderText.layout(left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Order matters: the outline is painted first and the fill drawn over it, so the stroke
        // shows only around the glyph edges.
        borderText.draw(canvas);
        super.onDraw(canvas);
    }

    /**
     * Re-reads the stroke fields each time, so the setters only update a field and call it;
     * gravity is copied from this view's value at that moment and is not tracked afterwards.
     */
    public void init() {
        TextPaint tp1 = borderText.getPaint();
        tp1.setStrokeWidth(mStrokeWidth);
        tp1.setStyle(Paint.Style.STROKE);
        borderText.setTextColor(ContextCompat.getColor(getContext(), mStrokeColor));
        borderText.setGravity(getGravity());

    }

    public void setStrokeWidth(int width) {
        this.mStrokeWidth = width;
        init();
        invalidate();
    }

    /**
     * The argument is stored as a colour resource id and resolved with ContextCompat.getColor, so
     * it is not used directly as a colour value.
     */
    public void setStrokeColor(int color) {
        this.mStrokeColor = color;
        init();
        invalidate();
    }

}
