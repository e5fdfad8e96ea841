/*
 * Draws a horizontal speed control: a background image, a yellow arc and a scaled thumb bitmap.
 * The thumb's horizontal centre maps to a signed progress from -100 to 100. onMeasure sets the
 * track length that both setProgress and onDraw scale by, so a value set before the first measure
 * uses a length of zero. A drag moves the thumb only when the press began on it. Every onDraw
 * recomputes progress from the thumb position and reports it, scaled by maxValue, to the listener.
 */
package com.alretra.drone.h717A.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.alretra.drone.R;

import java.math.BigDecimal;

/**
 * @ describe:绘制抬升速度进度条
 */
public class CSeekbarView extends View {
    /**
     * Applied to the thumb drawable while a press on it is active; STATE_NORMAL clears it on
     * release.
     */
    private static final int[] STATE_PRESSED = {
            android.R.attr.state_pressed, android.R.attr.state_window_focused
    };
    private static final int[] STATE_NORMAL = {};
    private int mSeekBarHeight, mSeekBarWidth;
    private int mProgress = 0;
    /**
     * Replaced in init by the dp8 dimension, and used to inset the arc rectangle and shift the
     * thumb.
     */
    private int paddingD = 25;
    private Paint progressPaint;
    private Paint dotPaint;
    private Drawable mThumb;
    private Drawable notScrollBarBg;
    /**
     * Thumb centre x in pixels, kept between half the thumb width and mDistance plus that half.
     */
    private double mThumbOffset = 0;
    private int mThumbWidth;
    private int mThumbHeight;
    /**
     * Position on a 0 to 200 scale, where 100 is the centre and zero progress.
     */
    private double mDefaultThumbOffSet = 100;
    private int mThumbMarginTop = 60;
    /**
     * Usable track length, the view width minus the thumb width.
     */
    private int mDistance = 0;
    private OnSeekBarChangeListener mSeekBarChangeListener;
    /**
     * Degrees that scale the thumb's drawn offset from the progress.
     */
    private float radian = 150;
    private static final int CLICK_INVAILD = 0;
    private static final int CLICK_ON_PRESS = 1;
    /**
     * Set on ACTION_DOWN by getAreaFlag; only CLICK_ON_PRESS lets a move drag the thumb.
     */
    private int mFlag = CLICK_INVAILD;
    /**
     * In mode 0 the reported value is negated.
     */
    private int valueMode = 0;    //0：负数，1：正数
    private int minValue = -10;
    private int maxValue = 10;


    //首次绘制后，测量时不再重置滑块位置
    private boolean isDraw = false;

    public CSeekbarView(Context context) {
        this(context, null);
    }

    public CSeekbarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CSeekbarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void init(Context context) {
        Resources res = context.getResources();
        notScrollBarBg = res.getDrawable(R.drawable.icon_follow_page_around_speed, null);
        mThumb = res.getDrawable(R.drawable.icon_follow_page_around_speed_circle, null);
        mThumbWidth = mThumb.getIntrinsicWidth();
        mThumbHeight = mThumb.getIntrinsicHeight();
        paddingD = (int) res.getDimension(R.dimen.dp8);
        mThumbMarginTop = (int) res.getDimension(R.dimen.dp20);

        progressPaint = new Paint();
        dotPaint = new Paint();
    }

    public void setRange(int valueMode, int min, int max) {
        this.valueMode = valueMode;
        this.minValue = min;
        this.maxValue = max;
        refresh();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        mSeekBarWidth = width;
        mSeekBarHeight = height;
        // For example, width 300 and thumb width 60 give a distance of 240.
        mDistance = mSeekBarWidth - mThumbWidth;
        if (!isDraw) {
            // With the default of 100 this places the centre at 100/200 × 240 + 30 = 150, the
            // middle. Integer division halves the thumb width.
            mThumbOffset = formatDouble(mDefaultThumbOffSet / 200.0 * mDistance + mThumbWidth / 2);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        isDraw = true;
        // Vertical centre of the thumb's touch band.
        int midPoint = (mThumbMarginTop + mThumbHeight / 2);
        int top = midPoint - mSeekBarHeight / 2;
        int bottom = top + mSeekBarHeight;

        //绘制背景
        notScrollBarBg.setBounds(10, 35, mSeekBarWidth - 10, mSeekBarHeight - 35);
        notScrollBarBg.draw(canvas);

        // Maps the offset back to 0 to 200. An offset of 150 gives 100 and an offset of 270 gives
        // 200. All three branches below come to subtracting 100, giving 0 and 100.
        mProgress = (int) ((mThumbOffset - mThumbWidth / 2) * 200.0 / mDistance);
        if (mProgress == 100) {
            mProgress = 0;
        } else if (mProgress > 100) {
            mProgress = mProgress - 100;
        } else if (mProgress < 100) {
            mProgress = mProgress - 100;
        }
        RectF rectF = new RectF(paddingD, top - paddingD * 4, mSeekBarWidth - paddingD, bottom - (int) (paddingD * 2.4));
        progressPaint.setAntiAlias(true);
        progressPaint.setStrokeWidth(26);
        progressPaint.setColor(Color.YELLOW);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND); // 定义线段断电形状为圆头
        progressPaint.setAntiAlias(true); // 设置画笔的锯齿效果
        if (mProgress > 0) {
            // Arcs start at 90° (the bottom). Positive progress sweeps counterclockwise, up to 60°
            // at 100; negative progress sweeps clockwise.
            canvas.drawArc(rectF, 90, -((Math.abs(mProgress) / 100f) * 60), false, progressPaint);
        } else if (mProgress < 0) {
            canvas.drawArc(rectF, 90, ((Math.abs(mProgress) / 100f) * 60), false, progressPaint);
        } else {
            canvas.drawArc(rectF, 90, -((Math.abs(mProgress) / 100f) * 60), false, progressPaint);
        }

        dotPaint.setAntiAlias(true);
        float x;
        float y;
        if (mProgress >= 0) {
            // The thumb is drawn shifted from its centre by amounts that grow with |progress|;
            // touch hit-testing uses mThumbOffset, not this drawn x, y.
            x = (float) mThumbOffset - paddingD - (int) (Math.toRadians((Math.abs(mProgress) / 100f) * radian) * 10);
            y = (float) (mSeekBarHeight / 2 - (mThumbHeight / 2 *
                    Math.toRadians((Math.abs(mProgress) / 100f) * (radian - 65))));
        } else {
            x = (float) mThumbOffset - paddingD + (int) (Math.toRadians((Math.abs(mProgress) / 100f) * radian));
            y = (float) (mSeekBarHeight / 2 - (mThumbHeight / 2 *
                    Math.toRadians((Math.abs(mProgress) / 100f) * (radian - 65))));
        }
        // The thumb is scaled to 74×74 on every frame.
        canvas.drawBitmap(drawableToBitamp(mThumb), x, y, dotPaint);
        // Fires on every draw, not only on drags. With progress 50 and maxValue 10, mode 0 reports
        // -5 and mode 1 reports 5.
        if (mSeekBarChangeListener != null) {
            if (valueMode == 0) {
                mSeekBarChangeListener.onProgressChanged(this, (((float) mProgress / 100) * (maxValue) * -1));
            } else {
                mSeekBarChangeListener.onProgressChanged(this, (((float) mProgress / 100) * (maxValue)));
            }
        }
    }

    private Bitmap drawableToBitamp(Drawable drawable) {
        // The cast requires the thumb drawable to be a BitmapDrawable.
        BitmapDrawable bd = (BitmapDrawable) drawable;
        Bitmap bm = bd.getBitmap();
        bm = getNewBitmap(bm, 74, 74);
        return bm;
    }

    /**
     * Scales the bitmap to exactly newWidth × newHeight, with filtering, ignoring its aspect
     * ratio.
     */
    public static Bitmap getNewBitmap(Bitmap bm, int newWidth, int newHeight) {

        // 获得图片的宽高.
        int width = bm.getWidth();

        int height = bm.getHeight();

        // 计算缩放比例.
        float scaleWidth = ((float) newWidth) / width;

        float scaleHeight = ((float) newHeight) / height;

        // 取得想要缩放的matrix参数.
        Matrix matrix = new Matrix();

        matrix.postScale(scaleWidth, scaleHeight);

        // 得到新的图片.
        return Bitmap.createBitmap(bm, 0, 0, width, height, matrix,
                true);

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A press counts only if it lands inside the thumb's box; onProgressBefore fires
                // only then.
                mFlag = getAreaFlag(event);
                if (mFlag == CLICK_ON_PRESS) {
                    mThumb.setState(STATE_PRESSED);
                    if (mSeekBarChangeListener != null) {
                        mSeekBarChangeListener.onProgressBefore();
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mFlag == CLICK_ON_PRESS) {
                    // Clamps to the track ends, so the centre never leaves half a thumb from
                    // either edge.
                    if (event.getX() < 0 || event.getX() <= mThumbWidth / 2) {
                        mThumbOffset = mThumbWidth / 2;
                    } else if (event.getX() >= mSeekBarWidth - mThumbWidth / 2) {
                        mThumbOffset = mDistance + mThumbWidth / 2;
                    } else {
                        // The touch x is rounded to two decimals and used as the new centre.
                        mThumbOffset = formatDouble(event.getX());
                    }
                }
                // Redraws on every move even when not dragging, which also re-sends the current
                // progress.
                refresh();
                break;
            case MotionEvent.ACTION_UP:
                // Runs on every release, including one whose press missed the thumb.
                mThumb.setState(STATE_NORMAL);
                if (mSeekBarChangeListener != null) {
                    mSeekBarChangeListener.onProgressAfter();
                }
                break;
        }
        // Consuming all events keeps the move and up events of the gesture coming.
        return true;
    }

    public int getAreaFlag(MotionEvent event) {
        // Hit box: a vertical band from mThumbMarginTop down one thumb height, and a horizontal
        // range of half a thumb on each side of mThumbOffset.
        int top = mThumbMarginTop;
        int bottom = mThumbMarginTop + mThumbHeight;
        if (event.getY() >= top && event.getY() <= bottom) {
            if (event.getX() >= mThumbOffset - mThumbWidth / 2
                    && event.getX() <= mThumbOffset + mThumbWidth / 2) {
                return CLICK_ON_PRESS;
            }
        }
        return CLICK_INVAILD;
    }

    private void refresh() {
        invalidate();
    }

    public void setProgress(double vel_z) {
        // Clamped to ±10 whatever range setRange gave.
        if (vel_z > 10) {
            vel_z = 10;
        } else if (vel_z < -10) {
            vel_z = -10;
        }
        if (vel_z == 0) {
            mDefaultThumbOffSet = 100;
        } else {
            // Maps -10 to 10 onto 0 to 200. For example, 5 gives 150, and with distance 240 and
            // thumb 60 the offset is 180 + 30 = 210, which onDraw turns into progress 50.
            mDefaultThumbOffSet = vel_z * 10 + 100;
        }
        // mDefaultThumbOffSet 取值 0~200，对应滑块在可滑动距离中的比例
        if (mDefaultThumbOffSet >= 0) {
            mThumbOffset = formatDouble(mDefaultThumbOffSet / 200.0 * mDistance)
                    + mThumbWidth / 2;
        } else if (mDefaultThumbOffSet < 0) {
            mThumbOffset = formatDouble(mDefaultThumbOffSet / 200.0 * mDistance)
                    + mThumbWidth / 2;
        }
        refresh();
    }

    public static double formatDouble(double value) {
        // Rounds half-up to two decimals using the exact binary value of the double.
        BigDecimal bd = new BigDecimal(value);
        bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
        return bd.doubleValue();
    }

    public double getProgress() {
        // Returns the value computed by the last onDraw, using the same scaling as the listener
        // call.
        if (valueMode == 0) {
            return (((float) mProgress / 100) * maxValue) * -1;
        } else {
            return ((float) mProgress / 100) * maxValue;
        }
    }

    public void setOnSeekBarChangeListener(OnSeekBarChangeListener onSeekBarChangeListener) {
        this.mSeekBarChangeListener = onSeekBarChangeListener;
    }

    /**
     * onProgressBefore follows a press on the thumb, onProgressChanged follows every draw, and
     * onProgressAfter follows every release.
     */
    public interface OnSeekBarChangeListener {
        void onProgressChanged(CSeekbarView seekBar, double progress);

        void onProgressBefore();

        void onProgressAfter();
    }
}
