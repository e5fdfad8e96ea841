/*
 * Horizontal slider that maps a touch x position to an integer value, reports it to an
 * OnValueChanged listener, and draws a track with a circular knob. midpoint holds the knob x in
 * pixels and range holds the value; setValue turns a value into midpoint, touches turn x into
 * range, and onDraw reads both with the size cached by onMeasure. The track between the center and
 * the knob is highlighted teal during a touch and white otherwise. With the checked flag set, the
 * value is printed under the knob.
 */
package com.alretra.drone.cut.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class PhotoEditorSlidingBar extends View {

    /**
     * -1 means no position yet; onDraw then puts the knob at the center.
     */
    int midpoint = -1;
    /**
     * Current value, set by setValue or by touch; only touch input clamps it to [min, max].
     */
    int range = 0;
    Paint mPaint = null;
private int min=-100;
private int max=100;
public interface OnValueChanged{
	void valueChanged(View slidingBar,int value, boolean finished);
}
private int measuredWidth = 500;
private int measuredHeigth = 4;

/**
 * Half the track thickness and the inset of the knob outline.
 */
private int margCircle = 2;
private int margLine = 20;
private int fontSize= 50;
private int margStr = 20;

private int unCheckedColor=0;
private int textColor=0 ;
private int checkedColor=0;

private OnValueChanged onValueChanged=null;

private boolean isChecked = false;

/**
 * This constructor runs init(), so mPaint is ready for onDraw.
 */
public PhotoEditorSlidingBar(Context context, AttributeSet attrs, int defStyle) {
	super(context, attrs);
	init();
}

public PhotoEditorSlidingBar(Context context, AttributeSet attrs) {
	super(context, attrs);
	init();
}

public PhotoEditorSlidingBar(Context context) {
	super(context);
	init();
}

private void init() {
	midpoint = -1;

    setFocusable(true);
    setFocusableInTouchMode(true);

    mPaint = new Paint();
    mPaint.setAntiAlias(true);
    mPaint.setStrokeWidth(3);

    unCheckedColor=Color.argb(255, 255, 255, 255);
    textColor=Color.argb(255, 255, 255, 255);
    checkedColor=Color.argb(125, 150, 150, 150);

    margLine= 20;
}

@Override
protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
	super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	measuredWidth=getMeasuredWidth();
	measuredHeigth=getMeasuredHeight();
}

public void setOnValueChanged(OnValueChanged onValueChanged){
    this.onValueChanged = onValueChanged;
}

/**
 * isCh turns on the value text; nothing here redraws, so the change shows on the next draw.
 */
public void setRange(int min, int max,boolean isCh){
    this.min = min;
    this.max = max;
    this.isChecked = isCh;
}

public void setFontSize(int font){
    this.fontSize = font;
}

public void setValue(int value){
    this.range=value;
    // Inverse of the touch mapping, so max must be nonzero. With width 500, max 100 and value 50:
    // 500*50/100 = 250, then (250+500)/2 = 375.
    midpoint = (measuredWidth * value / max + measuredWidth) / 2;
    invalidate();
}

@Override
public boolean onTouchEvent(MotionEvent event) {
	requestFocus();
    final int ea = event.getAction();
    switch (ea) {
    case MotionEvent.ACTION_DOWN:
    case MotionEvent.ACTION_MOVE:
    case MotionEvent.ACTION_UP:
        	
        	int mx = (int)event.getX();
        	if(mx!=midpoint){
        		midpoint = mx;
        		
        	
	            // map the touch position onto [-max, max], centered on the view
	            range = (2*mx-measuredWidth)*max/measuredWidth;
	            
	            // With width 500 and max 100, x 375 gives (750-500)*100/500 = 50. The mapping
	            // ignores min, so with min 0 the whole left half clamps to 0.
	            if(range<min){
	            	range = min;
	            }else if(range > max){
                	range = max;
                }
	            
	            if (onValueChanged!=null) {
	            	onValueChanged.valueChanged(this, range, ea == MotionEvent.ACTION_UP);
				}
	            
	            
                invalidate();
        	}
            // ACTION_UP always reports finished=true, even when the knob did not move, and
            // restores the white highlight.
            if(ea == MotionEvent.ACTION_UP){
            	unCheckedColor=Color.argb(255, 255, 255, 255);
            	invalidate();
            	if(onValueChanged!=null){
            		onValueChanged.valueChanged(this, range, true);
            	}
            }else{
            	unCheckedColor=Color.argb(255, 20, 200, 199);
            	invalidate();
            }
            break;
    }
    // Consuming every event keeps the gesture's MOVE and UP events coming to this view.
    return true;
}

@Override
protected void onDraw(Canvas canvas) {
	super.onDraw(canvas);
	if(midpoint==-1){
		midpoint = measuredWidth/2;
	}
	int circleR = measuredHeigth;
	int range_y = measuredHeigth/2;
	if (isChecked) {
		String strText = String.format("%d",range);
		Rect textBound = new Rect();
		
		mPaint.setStyle(Paint.Style.FILL);
		mPaint.setTextSize(fontSize);
		mPaint.getTextBounds(strText,0,strText.length(),textBound);
	    mPaint.setColor(textColor);
	    // With the text shown, the knob diameter becomes height minus 80 minus margStr, e.g.
	    // 200-80-20 = 100, and the track center rises to 50.
	    circleR = measuredHeigth-80-margStr;
	    int txtX = midpoint;
	    // Keeps the text centered on the knob without crossing the view edges.
	    if(txtX<(circleR/2)){
	    	txtX = circleR/2;
	    }else if(txtX > measuredWidth-circleR/2){
	    	txtX = measuredWidth-circleR/2;
	    }
	    canvas.drawText(strText,txtX-textBound.width()/2,measuredHeigth - margStr ,mPaint);
	    range_y = circleR/2 ;
	}
	
	mPaint.setStyle(Paint.Style.FILL);
	
	mPaint.setColor(checkedColor);	
	
	// Clamped so the gap left for the knob stays inside the view near either edge.
	int x_left = midpoint-circleR/2;
	if(x_left>measuredWidth-circleR){
		x_left = measuredWidth-circleR;
	}
	int x_right = midpoint+circleR/2;
	if(x_right<circleR){
		x_right = circleR;
	}
	
	canvas.drawRect(new Rect(0, range_y-margCircle,x_left , range_y+margCircle),mPaint);
	canvas.drawRect(new Rect(x_right, range_y-margCircle,measuredWidth, range_y+margCircle),mPaint);
	
	
	mPaint.setColor(unCheckedColor);
	
	// Highlight runs from the center tick to the knob side facing the center; with the knob over
	// the center neither branch draws.
	if (x_left>(measuredWidth/2+margCircle)) {
		canvas.drawRect(new Rect(measuredWidth/2-margCircle, range_y-margLine,measuredWidth/2+margCircle, range_y+margLine),mPaint);
		canvas.drawRect(new Rect(measuredWidth/2+margCircle, range_y-margCircle,x_left , range_y+margCircle),mPaint);
	}else if(x_right<(measuredWidth/2-margCircle)){
		canvas.drawRect(new Rect(measuredWidth/2-margCircle, range_y-margLine,measuredWidth/2+margCircle, range_y+margLine),mPaint);
		canvas.drawRect(new Rect(x_right, range_y-margCircle,measuredWidth/2-margCircle , range_y+margCircle),mPaint);
		
	}
	
	mPaint.setStyle(Paint.Style.STROKE);
	// Near an edge the circle is pinned so it stays fully visible.
	if(midpoint<(range_y)){
	    canvas.drawCircle(range_y, range_y, range_y-margCircle, mPaint);
	}else if(midpoint>(measuredWidth-range_y)){
		canvas.drawCircle(measuredWidth-range_y, range_y, range_y-margCircle, mPaint);
	}else{
	    canvas.drawCircle(midpoint, range_y, range_y-margCircle, mPaint);
	}
    
    		
}

}
