/*
 * Draws a ring bitmap with a ball bitmap orbiting it, the ball swelling and shrinking as it goes
 * round. A main-thread Runnable advances the angle every 30 ms, getxy turns the angle into an
 * offset from the ring centre and requests a redraw, and onDraw places both bitmaps around the
 * centre of the last measured size. The loop is started in initView and restarted or stopped on
 * window attach and detach.
 */
package com.alretra.drone.alretraDrone.view.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.alretra.drone.R;

public class AroundCircleBall extends View {

    /**
     * This constructor also calls initView, so the bitmaps are ready for onDraw.
     */
    public AroundCircleBall(Context context) {
        super(context);
        initView();
    }

    public AroundCircleBall(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public AroundCircleBall(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public AroundCircleBall(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    float mCircleRadius;
    float mBallRadius;
    private PointF mCircleCenterPoint;
    Bitmap bgView, ball;
    int bgRadius, ballRadius;  //背景圆环的半径
    int padding = 0; //控件内边距
    int centerPadding = 0;
    int angle = 0;          //表示球运行的角度
    int bigger = 0;         //控制球动态变化
    double x, y;        //球圆心坐标
    Paint mBitPaint;
    Handler timeHandler = new Handler(Looper.getMainLooper());
    Runnable timeRun = new Runnable() {
        @Override
        public void run() {
            // 5 degrees per 30 ms tick gives 72 ticks, about 2.2 s, per lap; bigger climbs by 1 up
            // to 35 at angle 175, then falls by 1 each tick through the second half.
            angle += 5;
            if (angle == 360) {
                angle = 0;
                bigger = 0;
            }

            if (angle < 180) {
                bigger += 1;
            } else {
                bigger -= 1;
            }
            getxy();
            timeHandler.postDelayed(timeRun, 30);

        }
    };

    private void initView() {
        mCircleCenterPoint = new PointF(mCircleRadius + mBallRadius, mCircleRadius + mBallRadius);

        bgView = BitmapFactory.decodeResource(getResources(), R.drawable.h501m_circle_process_bar);
        ball = BitmapFactory.decodeResource(getResources(), R.drawable.bar_ball);
        // Removing 3 from the half width shrinks the drawn ring; with a 200 px wide bitmap
        // bgRadius is 97.
        bgRadius = bgView.getWidth() / 2 - 3;
        ballRadius = ball.getWidth() / 2;
        mBitPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBitPaint.setFilterBitmap(true);
        mBitPaint.setDither(true);
        // The animation loop starts as soon as the view is built and reposts itself. It stops when
        // the view is detached and starts again when it is attached.
        timeHandler.postDelayed(timeRun, 200);

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Clearing first keeps the post from initView and this post from running two loops at
        // once.
        timeHandler.removeCallbacks(timeRun);
        timeHandler.postDelayed(timeRun, 200);
    }

    @Override
    protected void onDetachedFromWindow() {
        timeHandler.removeCallbacks(timeRun);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec));
    }

    Rect pressBgSrc, pressBgDst;
    Rect pressBaSrc, pressBaDst;
    int left, top, right, bottom;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // result holds the last value from measureHeight, since it runs after measureWidth; with
        // result 500 and bgRadius 97, centerPadding is 153, centring a 194 px ring.
        centerPadding = result / 2 - bgRadius;

        // Adding 6 back makes the source span the whole bitmap (200 px for bgRadius 97) while the
        // destination is 6 px smaller, so the ring is scaled down slightly.
        pressBgSrc = new Rect(0, 0, bgRadius * 2 + 6, bgRadius * 2 + 6);
        pressBgDst = new Rect(centerPadding + padding, centerPadding + padding,
                centerPadding + bgRadius * 2 + padding, centerPadding + bgRadius * 2 + padding);

        canvas.drawBitmap(bgView, pressBgSrc, pressBgDst, mBitPaint);

        pressBaSrc = new Rect(0, 0, ballRadius * 2, ballRadius * 2);

        // The ball rect is centred on ring centre plus (x, y) and is 2 * ballRadius + bigger wide,
        // half of bigger added on each side with integer division.
        left = centerPadding + bgRadius + (int) x - ballRadius + padding - bigger / 2;
        top = centerPadding + bgRadius + (int) y - ballRadius + padding - bigger / 2;
        right = centerPadding + bgRadius + (int) x + ballRadius + bigger / 2 + padding;
        bottom = centerPadding + bgRadius + (int) y + ballRadius + bigger / 2 + padding;
        Log.e("error", "bgRadius:(" + bgRadius + "," + bgRadius + ")" + "   left:" + left + "   top:" + top + "   right:" + right + "   bottom:" + bottom);

        pressBaDst = new Rect(left, top,
                right, bottom);

        canvas.drawBitmap(ball, pressBaSrc, pressBaDst, mBitPaint);

    }

    private void getxy() {

        // Angle 0 puts the ball at the top; since screen y grows downward, rising angles move it
        // clockwise, e.g. angle 90 gives x = bgRadius, y = 0, the right side.
        x = bgRadius * (Math.sin(angle * Math.PI / 180));
        y = -bgRadius * (Math.cos(angle * Math.PI / 180));
        invalidate();
        postInvalidate();
    }

    /**
     * Starts at 500 and keeps its previous value when a spec mode is UNSPECIFIED; it is shared by
     * width, height and onDraw.
     */
    int result = 500;

    private int measureWidth(int pWidth) {
        int mode = MeasureSpec.getMode(pWidth);
        int mWidth = MeasureSpec.getSize(pWidth);
        if (mode == MeasureSpec.AT_MOST) {
            result = mWidth;
        } else if (mode == MeasureSpec.EXACTLY) {
            result = mWidth;
        }
        return result;
    }

    private int measureHeight(int pHeight) {
        int mode = MeasureSpec.getMode(pHeight);
        int mHeight = MeasureSpec.getSize(pHeight);
        if (mode == MeasureSpec.AT_MOST) {
            result = mHeight;
        } else if (mode == MeasureSpec.EXACTLY) {
            result = mHeight;
        }
        return result;
    }
}
