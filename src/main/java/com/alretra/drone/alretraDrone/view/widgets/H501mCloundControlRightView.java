/*
 * Draws a single ball image pinned to the left edge and lets a vertical drag, after a short hold,
 * report incremental up and down amounts to a CloundMoveRightListener. A touch-down stores the
 * anchor point and arms a 200 ms timer on the main looper. If the finger has not left a 20 px
 * square by the time the timer fires, the press becomes a long click. While long clicking, each
 * move event updates touchY, redraws the ball there and forwards vertical steps larger than 10 px.
 * Lift or cancel resets the press flags and moveStatus.
 */
package com.alretra.drone.alretraDrone.view.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.briverel.hubsanlib.commonutils.LogX;
import com.alretra.drone.R;
import com.bridalor.application.AlretraApplication;

import java.io.InputStream;

public class H501mCloundControlRightView extends View {


    private float touchX, touchY;
    /**
     * 0 while idle or just pressed, 1 when the finger is below the touch-down point, 2 when above;
     * it is reset to 0 on lift or cancel.
     */
    public int moveStatus = 0;
    public Bitmap pressBt;
    int pressBtBgWidth = 0;
    int pressBtBgHeight = 0;
    int pressBtWidth = 0;
    int pressBtHeight = 0;
    int resultWidth = 0;
    int resultHight = 0;
    float yMove = 0;
    /**
     * Reference Y for the next step sent to the listener; it moves to the current Y each time a
     * step is sent, so the listener gets deltas, not totals.
     */
    float yDown = 0;
    private int cX, cY;
    float xtemp = 0f;
    float ytemp = 0f;
    int viewToTopY;
    int viewToBottomY;
    private CloundMoveRightListener moveListener;

    public H501mCloundControlRightView(Context context) {
        super(context);
    }

    public H501mCloundControlRightView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initControlView();
    }

    public H501mCloundControlRightView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initControlView();
    }

    private void initControlView() {
        setFocusable(true);
        // Needs AlretraApplication to be set up before the view is inflated, since the bitmap is
        // read through it rather than the passed context.
        pressBt = readBitMap(AlretraApplication.getApplication(), R.drawable.h501m_clound_control_ball);//break ball
        pressBtWidth = pressBt.getWidth();
        pressBtHeight = pressBt.getHeight();
        // getTop() is 0 before the view is laid out, so until the first touch the ball is drawn
        // around the top edge.
        touchY = getTop();
    }


    /**
     * Stores the given bounds and schedules a redraw.
     */
    public void setPosition(int top,int bottom)
    {
        this.viewToTopY = top;
        this.viewToBottomY = bottom;
        postInvalidate();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        //根据具体的像素点来确定
        int measuredWidth = measureWidth(widthMeasureSpec);
        // Height ignores the parent's spec and is always 1500 px, so the view can extend past a
        // smaller parent.
        int measuredHeight = measureHight(heightMeasureSpec);

        LogX.e("measuredWidth="+measuredWidth+"         measuredHeight="+measuredHeight);

        setMeasuredDimension(measuredWidth, measuredHeight);
    }


    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    /**
     * Uses the parent's size for EXACTLY and AT_MOST and falls back to 200 px only when the parent
     * leaves width unspecified; the result is also kept in resultWidth.
     */
    private int measureWidth(int measureSpec) {
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        if (specMode == MeasureSpec.UNSPECIFIED) {//未指定大小，使用默认宽度
            resultWidth = 200;
        } else {//确定的大小或最大可用大小
            resultWidth =  specSize;
        }
        return resultWidth;
    }

    private int measureHight(int measureSpec) {
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        resultHight = 1500;
        return 1500;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        LogX.e("touchY===========================" + touchY);

            Rect mSrcRect2 = new Rect();
            Rect mDestRect2 = new Rect();
            mSrcRect2.left = 0;
            mSrcRect2.top = 0;
            mSrcRect2.right = pressBtWidth * 2;
            mSrcRect2.bottom = pressBtHeight * 2;
            // The destination spans -pressBtWidth to +pressBtWidth horizontally, so only the right
            // half of the ball shows at the view's left edge; vertically it is placed around
            // touchY.
            mDestRect2.left = -pressBtWidth;
            mDestRect2.top = (int) touchY -  pressBtWidth;
            mDestRect2.right = pressBtWidth;
            mDestRect2.bottom = (int) touchY + pressBtHeight;
            canvas.drawBitmap(pressBt, mSrcRect2, mDestRect2, null);//突点
        canvas.restore();
    }

    private boolean isLongClicking = false;

    /**
     * 按住实现的动作
     */

    private boolean isPressing = false;

    private Handler longPressHandler = new Handler(Looper.getMainLooper());
    private Runnable longPressRunnable = new Runnable() {
        @Override
        public void run() {
            longPressHandler.removeCallbacksAndMessages(null);//防止一次消息两次回复
            // isPressing is cleared by lifting or by dragging more than 20 px, and the runnable is
            // not removed on lift, so in those cases the timer fires without effect.
            if (isPressing) {
                isLongClicking = true;
                invalidate();
                postInvalidate();
            }
        }
    };


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Masking with 0xFF drops the pointer index so pointer down and up events match their
        // plain constants; a second finger therefore restarts the anchor like a new press.
        switch (event.getAction() & 0xFF) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                moveStatus = 0;
                cX = (int) event.getX();//点击的坐标，相对于控件
                cY = (int) event.getY();
                touchX = cX;
                touchY = cY;
                yDown = event.getY();
                isLongClicking = false;
                isPressing = true;
                // 200 ms hold threshold; a quick tap or an early drag leaves isLongClicking false.
                longPressHandler.postDelayed(longPressRunnable, 200);
                break;
            case MotionEvent.ACTION_MOVE:
                float x = event.getX();
                float y = event.getY();
                // Once the finger leaves the 20 px square around the anchor, or the hold has
                // already fired, the press is a drag and the timer can no longer promote it.
                // Example: anchor (100, 400), finger at (105, 430) gives dy 30 > 20, so isPressing
                // becomes false.
                if (isLongClicking || Math.abs(event.getX() - cX) > 20
                        || Math.abs(event.getY() - cY) > 20) {
                    isPressing = false;
                    //是否超过最远距离
                    if (Math.abs(event.getX() - cX) < 200) {
                        touchX = event.getX();//绘制点的横坐标
                    }
                    if (event.getY() - cY > 0) {
                        moveStatus = 1;//down
                    } else if (event.getY() - cY < 0) {
                        moveStatus = 2;//up
                    }
                    touchY = event.getY();
                    if (isLongClicking) {
                        postInvalidate();
                        invalidate();
                        yMove = event.getY();
                        float move = yMove - yDown;
                        // Only steps beyond 10 px either way are reported, and yDown then moves to
                        // the current Y. Example: yDown 400, finger at 412 sends 12 and yDown
                        // becomes 412; a following 418 gives 6, sends nothing and leaves yDown at
                        // 412.
                        if (move > 10 || move < -10) {
                            Log.e("OnTouchListener","屏幕数据===" + move);
                            sentClound(move);
                            yDown = event.getY();
                        }
                    }
                }
                break;

            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
                moveStatus = 0;
                isLongClicking = false;
                isPressing = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                moveStatus = 0;
                isLongClicking = false;
                isPressing = false;
                break;
        }
        // Consuming every event keeps this view receiving the rest of the gesture.
        return true;
    }

    /**
     * Decodes the raw resource as RGB_565, which uses 2 bytes per pixel and has no alpha channel.
     */
    public static Bitmap readBitMap(Context context, int resId) {
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inPreferredConfig = Bitmap.Config.RGB_565;
        opt.inPurgeable = true;
        opt.inInputShareable = true;
        InputStream is = context.getResources().openRawResource(resId); //获取资源图片
        return BitmapFactory.decodeStream(is, null, opt);
    }

    //发送云台移动量
    private void sentClound(float move) {
        // Throws NullPointerException if no listener was set through setCloundMoveListener before
        // a long-press drag.
        moveListener.OnMoved(move);
    }

    /**
     * Recycles the ball bitmap and drops the reference; onDraw reads pressBt, so call this only
     * once the view will no longer be drawn.
     */
    public void recycleBitmap() {
        if (pressBt != null) {
            if (!pressBt.isRecycled()) { // 判断是否回收了
                pressBt.recycle(); // 回收图片
                pressBt = null;
            }
        }
        System.gc(); // 提醒系统及时回收
    }

    //调整云台角度
    public static interface CloundMoveRightListener {
        void OnMoved(float move);

    }

    public void setCloundMoveListener(CloundMoveRightListener listener) {
        moveListener = listener;
    }
}
