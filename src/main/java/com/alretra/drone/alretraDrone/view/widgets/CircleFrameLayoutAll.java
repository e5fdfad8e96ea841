/*
 * Frame layout that clips its children to rounded corners and can stroke a circular border over
 * them. dispatchDraw draws the children into an offscreen layer, adds the border, then erases the
 * four corner regions with a DST_OUT paint before the layer is merged back. Radius, border width
 * and border colour come from XML attributes, and the radius can also be set in code.
 */
package com.alretra.drone.alretraDrone.view.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.alretra.drone.R;

public class CircleFrameLayoutAll extends FrameLayout {

    private float mRadius;  //绘制圆角的半径
    private float mBorderWidth;  //绘制圆后的描边宽度
    private int mBorderColor;   //描边的颜色
    private Paint imagePaint;//图片画笔
    private Paint roundPaint;//圆角画笔

    public CircleFrameLayoutAll(Context context) {
        this(context, null);
    }
    public CircleFrameLayoutAll(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public CircleFrameLayoutAll(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Without attrs the three fields keep their Java defaults of 0, so no corners are cut, no
        // border is drawn and the colour is transparent.
        if (attrs!=null){
            TypedArray typedArray=context.obtainStyledAttributes(attrs, R.styleable.CircleFrameLayoutAll);
            mRadius=typedArray.getDimension(R.styleable.CircleFrameLayoutAll_radius_all,0);
            mBorderWidth=typedArray.getDimension(R.styleable.CircleFrameLayoutAll_borderwidth_all,0);
            mBorderColor=typedArray.getColor(R.styleable.CircleFrameLayoutAll_borderColor_all, Color.WHITE);
            typedArray.recycle();
        }
        //实例化画笔
        roundPaint=new Paint();
        roundPaint.setColor(Color.WHITE);
        roundPaint.setAntiAlias(true);
        roundPaint.setStyle(Paint.Style.FILL);
        // DST_OUT removes whatever is already in the layer where this fill lands, leaving those
        // pixels transparent.
        roundPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        imagePaint=new Paint();
        imagePaint.setXfermode(null);
    }
    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The offscreen layer limits the DST_OUT erasing to this view's own drawing, so the
        // parent's content underneath shows through the cut corners.
        canvas.saveLayer(new RectF(0,0,canvas.getWidth(),canvas.getHeight()),imagePaint,Canvas.ALL_SAVE_FLAG);
        super.dispatchDraw(canvas);
        // The border goes down before the corners are erased, so the cutouts also remove any part
        // of the border inside them.
        drawBorder(canvas);
        drawTopLeft(canvas);
        drawTopRight(canvas);
        drawBottomLeft(canvas);
        drawBottomRight(canvas);
        canvas.restore();
    }

    //绘制四个角的圆弧
    private void drawTopLeft(Canvas canvas) {
        // The path runs along the corner's two edges and back along a quarter arc, enclosing only
        // the area outside the rounded corner; with mRadius 20 it is the 20 by 20 square at the
        // origin minus the quarter circle centred at (20, 20).
        if (mRadius>0){
            Path path=new Path();
            path.moveTo(0, mRadius);
            path.lineTo(0,0);
            path.lineTo(mRadius,0);
            path.arcTo(new RectF(0,0,mRadius*2,mRadius*2),-90,-90);
            path.close();
            canvas.drawPath(path,roundPaint);
        }
    }
    private void drawTopRight(Canvas canvas) {
        if (mRadius>0){
            int width=getWidth();
            Path path=new Path();
            path.moveTo(width-mRadius,0);
            path.lineTo(width,0);
            path.lineTo(width,mRadius);
            path.arcTo(new RectF(width-mRadius*2,0,width,mRadius*2),0,-90);
            path.close();
            canvas.drawPath(path,roundPaint);
        }
    }
    private void drawBottomLeft(Canvas canvas) {
        if (mRadius>0){
            int height=getHeight();
            Path path=new Path();
            path.moveTo(0,height-mRadius);
            path.lineTo(0,height);
            path.lineTo(mRadius,height);
            path.arcTo(new RectF(0,height-mRadius*2,mRadius*2,height),90,90);
            path.close();
            canvas.drawPath(path,roundPaint);
        }
    }
    private void drawBottomRight(Canvas canvas) {
        if (mRadius>0){
            int height=getHeight();
            int width=getWidth();
            Path path=new Path();
            path.moveTo(width-mRadius,height);
            path.lineTo(width,height);
            path.lineTo(width,height-mRadius);
            path.arcTo(new RectF(width-mRadius*2,height-mRadius*2,width,height),0,90);
            path.close();
            canvas.drawPath(path,roundPaint);
        }
    }

    //绘制描边
    private void drawBorder(Canvas canvas){
        int height=getHeight();
        int width=getWidth();
        // The int cast means a width under 1 px draws no border.
        if ((int) mBorderWidth>0){
            Paint borderPaint=new Paint();
            borderPaint.setAntiAlias(true);//抗锯齿
            borderPaint.setStrokeWidth(mBorderWidth);
            borderPaint.setColor(mBorderColor);
            borderPaint.setStyle(Paint.Style.STROKE);
            // The border is a circle centred in the view with radius half the width, not a rounded
            // rectangle; half of its stroke falls outside that radius and is cut off by the layer
            // bounds.
            canvas.drawCircle(getWidth()/2,getHeight()/2,getWidth()/2,borderPaint);
        }
    }

    //使用者设置圆角半径
    public void setmRadius(float mRadius) {
        this.mRadius = mRadius;
    }
}
