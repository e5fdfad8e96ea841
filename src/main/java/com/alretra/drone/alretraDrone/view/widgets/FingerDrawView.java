/*
 * Touch overlay that lets the user drag a selection box down and to the right, and reports it
 * through fingerDrawOver once both sides exceed 30 pixels. With drawing disabled it declines
 * touches so they reach views below. It also draws a box pushed in through setPositon and a list
 * of extra boxes from setPositons, all with a translucent fill; only the main box gets corner
 * brackets.
 */
package com.alretra.drone.alretraDrone.view.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.dordalix.hbsdrone.picDetection.TargetPosition;
import com.briverel.hubsanlib.commonutils.LogX;
import com.alretra.drone.R;
import com.alretra.drone.alretraDrone.myinterface.FingerDrawViewListener;

import java.util.ArrayList;
import java.util.List;

public class FingerDrawView extends View {
    /**
     * Called directly during gestures, so it must be set before drawing is enabled.
     */
    FingerDrawViewListener listener;
    private Paint mPaint = null;
    Paint p;
    private int StrokeWidth = 3;
    private Rect rect = new Rect(0, 0, 0, 0);
    int touchX;// 记录按下时的坐标
    int touchY;

    int lineL = 35; //框角线长度
    boolean isDraw = false;
    boolean isDrawing = false;
    boolean drawEnable = false;
    /**
     * Left edge from the previous setPositon call. It lets one update with left 0 through after a
     * non-zero one, then skips further left-0 updates: lefts 100, 0, 0 apply the first two and
     * skip the third.
     */
    int previousLeft = 0;
    /**
     * Extra boxes from setPositons, already padded by StrokeWidth on the right and bottom.
     */
    ArrayList<Rect> rects = new ArrayList<>();

    /**
     * Creates the view in code and sets up its paints via initView.
     */
    public FingerDrawView(Context context) {
        super(context);
        initView();
    }

    public FingerDrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public FingerDrawView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public FingerDrawView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private void initView() {
        mPaint = new Paint();
        mPaint.setColor(Color.RED);

        p = new Paint();
        p.setColor(ContextCompat.getColor(getContext(), R.color.titlebgpress));
        p.setStrokeWidth(3);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //设置图片透明度
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeWidth(StrokeWidth);
        mPaint.setAlpha(100);
        mPaint.setColor(ContextCompat.getColor(getContext(), R.color.transparent11));
        canvas.drawRect(rect, mPaint);

        // A width under 35 makes the corner lines equal to the width; otherwise they are 35 pixels
        // long.
        if (rect.right - rect.left < 35) {
            lineL = rect.right - rect.left;
        } else {
            lineL = 35;
        }
        // Brackets are drawn only when the box has a non-zero left edge.
        if (rect.left != 0) {
            canvas.drawLine(rect.left, rect.top, rect.left + lineL,
                    rect.top, p);
            canvas.drawLine(rect.left, rect.top, rect.left,
                    rect.top + lineL, p);
            canvas.drawLine(rect.right - lineL, rect.top,
                    rect.right, rect.top, p);
            canvas.drawLine(rect.right, rect.top + lineL,
                    rect.right, rect.top, p);
            canvas.drawLine(rect.left, rect.bottom - lineL,
                    rect.left, rect.bottom, p);
            canvas.drawLine(rect.left + lineL, rect.bottom,
                    rect.left, rect.bottom, p);
            canvas.drawLine(rect.right - lineL, rect.bottom,
                    rect.right, rect.bottom, p);
            canvas.drawLine(rect.right, rect.bottom - lineL,
                    rect.right, rect.bottom, p);
        }

        // Extra boxes get the same fill but no brackets.
        for (int i = 0; i < rects.size(); i++) {
            canvas.drawRect(rects.get(i), mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false when disabled declines the gesture, so its later events are not
        // delivered here.
        if (drawEnable) {
            int touchEventX = (int) event.getX();
            int touchEventY = (int) event.getY();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Starts a zero-size box at the touch point and keeps that point as the
                    // anchor.
                    isDrawing = true;
                    rect.right += StrokeWidth;
                    rect.bottom += StrokeWidth;
                    rect.left = touchEventX;
                    rect.top = touchEventY;
                    rect.right = rect.left;
                    rect.bottom = rect.top;
                    touchX = touchEventX;
                    touchY = touchEventY;
                    isDraw = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    Rect rect1 = new Rect(rect.left, rect.top, rect.right + StrokeWidth, rect.bottom + StrokeWidth);
                    rect.right = touchEventX;
                    rect.bottom = touchEventY;
                    // Only a drag more than 30 pixels right and down counts: from (100,100), a
                    // move to (150,140) redraws and calls fingerDrawing, while a move to (150,120)
                    // updates rect without a redraw.
                    if (touchEventX - touchX > 30 && touchEventY - touchY > 30) {
                        isDraw = true;
                        rect1.union(touchEventX, touchEventY);
                        invalidate(rect1);
                        listener.fingerDrawing();
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    isDrawing = false;
                    // On up, a box more than 30 pixels in both directions is reported; a smaller
                    // one is cleared with fingerDrawing only if an earlier move passed the
                    // threshold.
                    if (rect.right - rect.left > 30 && rect.bottom - rect.top > 30) {
                        listener.fingerDrawOver(rect.left, rect.top, rect.right, rect.bottom);
                        LogX.e("画的区域33333：（" + rect.left + "," + rect.top + ")   （" + rect.right + "," + rect.bottom + ")   ");
                    } else {
                        if (isDraw) {
                            rect = new Rect(0, 0, 0, 0);
                            invalidate();
                            listener.fingerDrawing();
                        }
                    }
                    break;
                default:
                    break;
            }
        } else {
            return false;
        }
        return true;
    }

    /**
     * Clears the extra boxes as well as the main box and redraws before updating the permission.
     */
    public void fingerDrawEnableAndClean(boolean enable) {
        rects.clear();
        rect = new Rect(0, 0, 0, 0);
        invalidate();
        fingerDrawEnable(enable);
    }

    /**
     * Outside updates are ignored while the user is dragging.
     */
    public void setPositon(int l, int t, int r, int b) {
        if (isDrawing) {
            return;
        }

        if (previousLeft != 0 || l != 0) {
            int strokeWidth = StrokeWidth;
            Rect rect1 = new Rect(l, t, r + strokeWidth, b + strokeWidth);
            rect.left = l;
            rect.top = t;
            rect.right = r;
            rect.bottom = b;
            rect1.union(r, b);
            invalidate(rect1);
        }

        previousLeft = l;
    }

    /**
     * Replaces the extra boxes with one per TargetPosition, running from (x1,y1) to (x2,y2) padded
     * by StrokeWidth.
     */
    public void setPositons(List<TargetPosition> positons) {
        rects.clear();
        for (int i = 0; i < positons.size(); i++) {
            Rect rect1 = new Rect(positons.get(i).getX1(), positons.get(i).getY1(),
                    positons.get(i).getX2() + StrokeWidth, positons.get(i).getY2() + StrokeWidth);
            rects.add(rect1);
        }
        invalidate();
    }

    /**
     * Does not redraw; it only changes how the next touch is handled.
     */
    public void fingerDrawEnable(boolean enable) {
        drawEnable = enable;
    }

    public void setFingerDrawListener(FingerDrawViewListener listener) {
        this.listener = listener;
    }
}
