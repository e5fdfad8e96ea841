/*
 * Draws a text label with a stroked rectangle above it, both in one of two colors picked by the
 * checked flag. onMeasure caches the measured size, and onDraw places both shapes from that cached
 * width and height. Text, checked state and rectangle size set through the setters show on the
 * next draw, since none of the setters calls invalidate(). setText must be called before the first
 * draw, because onDraw reads the text's length.
 */
package com.alretra.drone.cut.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.alretra.drone.R;

public class PhotoEditorCutView extends View {
    /**
     * Kept so init() can read the dp10 dimension for the text size.
     */
    private Context context;

    private String textString;
    private int textSize = 35;

    /**
     * Defaults that apply only until onMeasure runs; onDraw centers everything on these two
     * values.
     */
    private int measuredWidth = 500;
    private int measuredHeight = 4;

    private boolean isChecked = false;
    private int checkedColor = 0;
    private int unCheckedColor=0;

    private Paint mPaint = null;

    private float rectSizeWidth =30;
    private float rectSizeHeight =30;
    /**
     * This constructor runs init() like the others, so mPaint and context are set before the first
     * draw.
     */
    public PhotoEditorCutView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs);
        this.context=context;
        init();
    }

    public PhotoEditorCutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        init();
    }

    public PhotoEditorCutView(Context context) {
        super(context);
        this.context=context;
        init();
    }


    private void init() {
        unCheckedColor=Color.rgb(255, 255, 255);
        checkedColor=Color.rgb(20, 200, 199);
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        // Replaces the default of 35 with the dp10 dimension in pixels.
        textSize=context.getResources().getDimensionPixelSize(R.dimen.dp10);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measuredWidth = getMeasuredWidth();
        measuredHeight = getMeasuredHeight();
    }

    public void setText(String text) {
        textString = text;
    }

    public void setChecked(boolean checked){
        this.isChecked=checked;
    }

    public boolean isChecked(){
        return isChecked;
    }

    public void setRectSize(float width,float height){
        rectSizeWidth=width;
        rectSizeHeight=height;
    }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if(isChecked){
            mPaint.setColor(checkedColor);
        }else{
            mPaint.setColor(unCheckedColor);
        }

        mPaint.setTextSize(textSize);
        Rect textBound = new Rect();
        // The bounds give the text width used for centering and the text height that moves the
        // rectangle up.
        mPaint.getTextBounds(textString,0,textString.length(),textBound);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeWidth(1);
        // text centered horizontally, near the bottom edge
        canvas.drawText(textString, (measuredWidth - textBound.width()) / 2, measuredHeight-8, mPaint);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(2);
        // Centered horizontally and on the space above the text, with each side 16 pixels shorter
        // than the set size: for width 100 and rectSizeWidth 30, left = (100-30+16)/2 = 43 and
        // right = (100+30-16)/2 = 57, so 14 pixels wide.
        canvas.drawRect((measuredWidth-rectSizeWidth+16)/2,(measuredHeight-textBound.height()+16-rectSizeHeight)/2,(measuredWidth+rectSizeWidth-16)/2,(measuredHeight-textBound.height()-16+rectSizeHeight)/2,mPaint);
    }

}
