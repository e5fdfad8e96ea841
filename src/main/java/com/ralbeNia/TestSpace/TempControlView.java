/*
 * Draws a round dial: a shadow bitmap, a button bitmap turned by rotateAngle, and the temperature
 * with a degree sign at the centre. When canRotate is true, dragging turns the button: each move
 * adds the change in touch angle around the centre to rotateAngle, which is clamped to 0..360 and
 * turned into a whole temperature. On release after a drag, the angle snaps to that temperature
 * and the change listener fires; a touch with no movement fires the click listener instead.
 * setTemp sets the range and recomputes angleOne. setAngleRate only stores the rate, so it must be
 * called before setTemp.
 */
package com.ralbeNia.TestSpace;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.alretra.drone.R;

public class TempControlView extends View {


    /**
     * 控件宽度
     */
    private int width;
    /**
     * 控件高度
     */
    private int height;

    /**
     * 温度
     */
    private int temperature = 50;
    private int minTemp = 1;
    private int maxTemp = 100;
    /**
     * angleRate cancels out of the mapping: angleOne*angleRate is always 360/(maxTemp-minTemp).
     * With the defaults that is 360/99 ≈ 3.636 degrees per temperature step.
     */
    private int angleRate = 4;

    /**
     * 单位角度
     */
    private float angleOne = 360f / (maxTemp-minTemp)/angleRate;

    /**
     * 画温度和单位
     */
    private Paint tempFlagPaint;
    private Paint tempPaint;
    private Paint buttonPaint;
    private PaintFlagsDrawFilter paintFlagsDrawFilter;


    /********************************** 旋转相关 ************************************************/
    /**
     * 旋转角度
     */
    private float rotateAngle;

    private Bitmap buttonImage;

    /**
     * 按钮下面的影子
     */
    private Bitmap buttonImageShadow;

    /**
     * isDown is set on ACTION_DOWN and isMove on any ACTION_MOVE; on release the pair decides
     * between a click and a temperature change.
     */
    private boolean isDown;
    private boolean isMove;

    /**
     * 当前角度
     */
    private float currentAngle;

    /**
     * Off by default, so every touch goes to the base View handling until setCanRotate(true).
     */
    private boolean canRotate = false;

    public TempControlView(Context context) {
        this(context,null);

    }

    public TempControlView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The bitmaps are decoded before init() and must be in place before the first onDraw, which
     * reads their sizes.
     */
    public TempControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        buttonImage = BitmapFactory.decodeResource(getResources(), R.drawable.btn_rotate);
        buttonImageShadow = BitmapFactory.decodeResource(getResources(), R.drawable.btn_rotate_shadow);
        init();
    }


    private void init() {
        tempFlagPaint = new Paint();
        tempFlagPaint.setAntiAlias(true); //消除锯齿
        tempFlagPaint.setTextSize(sp2px(25));
        tempFlagPaint.setColor(Color.parseColor("#E4A07E"));
        tempFlagPaint.setStyle(Paint.Style.STROKE);

        buttonPaint = new Paint();
        tempFlagPaint.setAntiAlias(true); //消除锯齿
        // Used while drawing the rotated button, adding anti-aliasing and bitmap filtering so the
        // turned edges are smoothed.
        paintFlagsDrawFilter =  new PaintFlagsDrawFilter(0,
                Paint.ANTI_ALIAS_FLAG|Paint.FILTER_BITMAP_FLAG);

        tempPaint = new Paint();
        tempPaint.setAntiAlias(true); //消除锯齿
        tempPaint.setTextSize(sp2px(60));
        tempPaint.setColor(Color.parseColor("#E27A3F"));
        tempPaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // width and height both take the shorter side, so the button and the touch centre use a
        // square at the top-left of the view.
        width = h > w ? w : h;
        height = width;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The button is drawn first so the temperature text paints over it.
        drawButton(canvas);
        drawTemp(canvas);
    }

    /**
     * 画按钮
     *
     * @param canvas
     */
    private void drawButton(Canvas canvas) {
        int wButton = buttonImage.getWidth();
        int hButton = buttonImage.getHeight();
        // This is the top-left offset that centres the bitmap in that square; for example, a 300
        // square with a 200 bitmap gives 50.
        int xButton = (width - wButton) / 2;//左
        int yButton = (height - hButton) / 2;//上

        int wButtonShadow = buttonImageShadow.getWidth();
        int hButtonShadow = buttonImageShadow.getHeight();
        canvas.drawBitmap(buttonImageShadow,(width-wButtonShadow)/2,(height-hButtonShadow)/2,buttonPaint);


        Matrix matrix = new Matrix();
        matrix.setTranslate(xButton, yButton);
        // Translating first and then post-rotating about the square's centre turns the bitmap in
        // place; a rotation about the origin would swing it off-centre.
        matrix.postRotate(rotateAngle + 0f, width / 2, height / 2);
        canvas.setDrawFilter(paintFlagsDrawFilter);
        canvas.drawBitmap(buttonImage, matrix, buttonPaint);

    }

    private void drawTemp(Canvas canvas) {
        // 画温度和单位
        canvas.save();
        // 将画布原点平移到指定坐标
        canvas.translate(getWidth() / 2, getHeight() / 2);
        // Only the number is measured, not the degree sign, so shifting left by half this width
        // plus 5dp centres the number and lets the sign hang to its right.
        float tempUintLength = tempPaint.measureText(temperature+"");
        // ascent is negative, so this average is the negative distance from the baseline to the
        // middle of the glyphs; drawing at minus it centres the text vertically on the origin.
        float tempBaselineOffset = (tempPaint.ascent() + tempPaint.descent()) / 2;
        canvas.drawText(temperature + "°", -(tempUintLength / 2.0f) - dp2px(5), -tempBaselineOffset, tempPaint);
        canvas.restore();
    }

    public interface OnClickListener{
        public void onClick(int temp);
    }
    private OnClickListener onClickListener;

    public interface OnTempChangeListener{
        public void change(int temp);
    }
    private OnTempChangeListener onTempChangeListener;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(!canRotate)
            return super.onTouchEvent(event);

        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE: {
                isMove = true;
                float angle = calcAngle(event.getX(), event.getY());
                // Wraps the change into -180..180 so crossing the 0/360 seam does not jump:
                // previous 350 and now 10 gives -340, which becomes +20.
                float angleOffset = angle - currentAngle;
                if (angleOffset < -180f)
                    angleOffset += 360f;
                else if (angleOffset > 180f)
                    angleOffset -= 360f;
                IncreaseAngle(angleOffset);

                currentAngle = angle;
                invalidate();
            }
            break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                if(isDown){
                    if(isMove){
                        // Snaps the button to the exact angle of the whole temperature that
                        // IncreaseAngle rounded to, so the dial does not rest between steps.
                        rotateAngle = (temperature-minTemp)*angleRate * angleOne;
                        invalidate();
                        if(onTempChangeListener!=null)
                            onTempChangeListener.change(temperature);
                        isMove = false;
                    }else{
                        if(onClickListener!=null)
                            onClickListener.onClick(temperature);
                    }

                    isDown = false;
                }
            }
            break;
            case MotionEvent.ACTION_DOWN: {
                isDown = true;
                currentAngle = calcAngle(event.getX(), event.getY());
            }
            break;
        }
        // Consuming every event, ACTION_DOWN included, is what makes the later MOVE and UP events
        // reach this view.
        return true;
    }

    /**
     * Returns degrees clockwise on screen from the positive x axis, because y grows downward.
     * Touches right of centre with y below it give 0..90, above it give 270..360, and left of
     * centre give 90..270. A touch straight above the centre gives -90 rather than 270; the ±180
     * wrap in ACTION_MOVE absorbs this. Example: offset (10, 10) gives atan(1), which is 45.
     */
    private float calcAngle(float x, float y) {
        float offset_x = x - width / 2;
        float offset_y = y - height / 2;
        double angle = 0;
        if (offset_x == 0) {
            if (offset_y > 0) {
                angle = Math.PI / 2;
            } else {
                angle = angle = -Math.PI / 2;
            }
        } else {
            float tangent = Math.abs(offset_y / offset_x);
            if (offset_x > 0) {
                if (offset_y >= 0) {
                    angle = Math.atan(tangent);
                } else {
                    angle = Math.PI * 2 - Math.atan(tangent);
                }
            } else {
                if (offset_y >= 0) {
                    angle = Math.PI - Math.atan(tangent);
                } else {
                    angle = Math.PI + Math.atan(tangent);
                }
            }
        }
        return (float) (angle * 180 / Math.PI);
    }



    /********************************* 改变温度功能接口 ***************************************/
    public void setTemp(int temp){
        setTemp(minTemp,maxTemp,temp);
    }
    /**
     * A temp below minTemp is raised to minTemp before the angle is computed.
     */
    public void setTemp(int minTemp, int maxTemp, int temp){
        this.minTemp = minTemp;
        this.maxTemp = maxTemp;
        if(temp<minTemp)
            temperature = minTemp;
        else
            temperature = temp;
        // With rate 1 and range 1..100, angleOne = 360/99 ≈ 3.636, and temp 50 gives rotateAngle =
        // 49 × 3.636 ≈ 178.2.
        angleOne = (float)360 / (maxTemp-minTemp)/angleRate;
        rotateAngle = (temperature-minTemp)*angleRate * angleOne;
        invalidate();

    }



    /********************************* 屏幕适配相关 ******************************************/


    public int dp2px(float dpVal) {
        // The result is cut to an int, so fractional pixels are dropped rather than rounded.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dpVal, getResources().getDisplayMetrics());
    }

    private int sp2px(float spVal) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                spVal, getResources().getDisplayMetrics());
    }

    /**
     * Clamping to 0..360 makes the dial stop at both ends instead of wrapping. Adding 0.5 before
     * the int cast rounds to the nearest step: with rate 1 and range 1..100, an angle of 101 gives
     * 101/3.636 = 27.78, then 28, plus 1 = 29.
     */
    private void IncreaseAngle(float angleOffSet){
        rotateAngle += angleOffSet;
        if(rotateAngle<0)
            rotateAngle = 0;
        else if(rotateAngle>360)
            rotateAngle=360;

        temperature = (int) (rotateAngle/angleOne/angleRate+0.5) + minTemp;
    }

    /********************************* Setter and Getter ************************************/
    public boolean getCanRotate(){
        return canRotate;
    }

    /**
     * Only stores the value; angleOne keeps the old rate until the next setTemp call.
     */
    public void setAngleRate(int angleRate) {
        this.angleRate = angleRate;
    }

    public void setCanRotate(boolean canRotate) {
        this.canRotate = canRotate;
    }

    /**
     * This takes the nested OnClickListener, which receives the temperature, so it overloads
     * View's own setOnClickListener rather than replacing it.
     */
    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void setOnTempChangeListener(OnTempChangeListener onTempChangeListener) {
        this.onTempChangeListener = onTempChangeListener;
    }
}
