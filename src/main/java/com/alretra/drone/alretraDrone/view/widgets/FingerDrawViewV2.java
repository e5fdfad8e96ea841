/*
 * Overlay view where a finger drags out a selection box, shown with corner brackets and a cancel
 * icon on its top-right corner, plus target markers and a center dot. onTouchEvent runs a state
 * machine over the shared rect: a down starts a box only when drawing is enabled and none is
 * shown, moves resize it, and an up reports it, drops it if too small, picks a nearby marker, or,
 * with drawing disabled, treats a short tap on the icon as cancel. Callers also set or clear it.
 * The icon bitmap loads on demand and is recycled by fingerDrawClean(false) or on detach.
 */
package com.alretra.drone.alretraDrone.view.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.alretra.drone.R;
import com.alretra.drone.detectionControl.v2.TargetPositionV2;
import com.alretra.drone.h517A.common.AirConstant;
import com.alretra.drone.alretraDrone.myinterface.FingerDrawViewListener;
import com.alretra.drone.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class FingerDrawViewV2 extends View {
    private static final String TAG = "FingerDrawViewV2";
    // 图标边距修正
    private static final int ICON_PADDING = 2;

    // 画笔复用
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintCircle = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int strokeWidth = 5;
    /**
     * Length of each corner bracket arm, recomputed on every draw as the smaller of 30 and the box
     * width.
     */
    private int lineL = 30;

    // 复用Rect对象
    private final Rect rect = new Rect(0, 0, 0, 0);
    /**
     * Scratch rect used by ACTION_MOVE to order the drag corners before copying them into rect.
     */
    private final Rect tempRect = new Rect();
    private final Rect srcRect = new Rect(); // 关闭图标源区域（复用）
    private final Rect dstRect = new Rect(); // 关闭图标目标区域（复用）

    // 触摸/状态变量
    private int touchX, touchY;
    private int x0, x1, y0, y1;
    private long clickTime = 0;
    /**
     * Set once the finger has moved during the current drag and cleared by the down that starts a
     * box; resetDrawingFrame clears a box only while it is set or a bare tap point remains.
     */
    private boolean isDraw = false;
    /**
     * True from a down that starts a new box until the up; while set, isShowFrame is false, which
     * hides the cancel icon, and setPositon and fingerDrawClean leave rect untouched.
     */
    private boolean isDrawing = false;
    /**
     * Set when the cancel icon is tapped; blocks setPositon until a reported drag or a marker
     * selection clears it.
     */
    private boolean clickCancel = false;
    private boolean drawEnable = false;
    /**
     * Set whenever the box is cleared and reset once a dragged box is reported; read through
     * isCleanFrame().
     */
    private boolean isCleanFrame = false;
    /**
     * Only compared with the TRACKING status, which hides the cancel icon, stops it being tapped
     * and stops setPositon from clearing on an empty box.
     */
    private int detectStatus = 0;

    // 数据列表：避免null操作
    private List<TargetPositionV2> positons = new ArrayList<>();

    // 关闭图标
    private Bitmap closeImg;
    private int closeWidth = 0;
    private int closeHeight = 0;
    /**
     * Must be true, with closeImg present and not recycled, before the icon is drawn or
     * hit-tested.
     */
    private boolean isCloseImgLoaded = false; // 图片加载状态标记

    /**
     * Point for the center dot, set by setCenter and used on the next redraw.
     */
    private int centX = 0, centY = 0;

    /**
     * Both strings are parsed with Color.parseColor on every marker draw: bgColor fills the marker
     * disc, circleColor colors its dot and ring.
     */
    String bgColor = "#33000000";// 默认背景色
    String circleColor = "#07ffda";// 默认中心色

    private FingerDrawViewListener listener;

    public FingerDrawViewV2(Context context) {
        super(context);
        initView();
    }

    public FingerDrawViewV2(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public FingerDrawViewV2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public FingerDrawViewV2(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    /**
     * Every constructor calls this, so the paints are configured once; paintCircle gets its color
     * and style per marker in the drawCircle helpers.
     */
    private void initView() {
        // 复用Paint，初始化一次
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeWidth(strokeWidth);
        mPaint.setAlpha(100);
        mPaint.setAntiAlias(true);
        mPaint.setColor(ContextCompat.getColor(getContext(), R.color.transparent11));

        linePaint.setColor(ContextCompat.getColor(getContext(), R.color.titlebgpress));
        linePaint.setStrokeWidth(3);

        centerPaint.setColor(ContextCompat.getColor(getContext(), R.color.main_color));
        centerPaint.setStrokeWidth(10);

        paintCircle.setStrokeWidth(10);

        // 提前加载关闭图标（避免绘制时加载阻塞）
        loadCloseImage();
    }

    /**
     * 加载关闭图标（统一处理，避免重复加载）
     */
    private void loadCloseImage() {
        // 避免重复加载已存在的图片
        if (closeImg != null && !closeImg.isRecycled()) {
            // A live bitmap is already held, so only the flag needs restoring.
            isCloseImgLoaded = true;
            return;
        }

        try {
            closeImg = Utils.readBitMap(getContext(), R.drawable.detect_cancle);
            // 兜底：图片加载失败处理（避免后续null异常）
            if (closeImg == null) {
                Log.e(TAG, "loadCloseImage: 图片加载失败，资源ID可能错误");
                isCloseImgLoaded = false;
                return;
            }

            // This size sets the icon box in both onDraw and canClickCloseIcon; srcRect covers the
            // whole bitmap, so it is scaled into dstRect.
            closeWidth = closeImg.getWidth();
            closeHeight = closeImg.getHeight();
            // 预初始化源区域（复用，避免重复创建Rect）
            srcRect.set(0, 0, closeWidth, closeHeight);
            isCloseImgLoaded = true;
            Log.d(TAG, "loadCloseImage: 图片加载成功，尺寸: " + closeWidth + "x" + closeHeight);
        } catch (Exception e) {
            Log.e(TAG, "loadCloseImage: 加载异常", e);
            isCloseImgLoaded = false;
            // Dropping the reference makes the draw and hit-test guards fail until a later reload
            // succeeds.
            closeImg = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 绘制选框
        if (rect.left > 0) {
            // 绘制填充矩形
            canvas.drawRect(rect, mPaint);
            // 绘制边框四角线（复用Paint，避免新建）
            lineL = Math.min(30, (rect.right - rect.left));
            // Eight segments of four coordinates, two per corner, each lineL long; for a box 20 px
            // wide lineL is 20, so the top and bottom edges are drawn in full.
            canvas.drawLines(new float[]{
                    rect.left, rect.top, rect.left + lineL, rect.top,
                    rect.left, rect.top, rect.left, rect.top + lineL,

                    rect.right - lineL, rect.top, rect.right, rect.top,
                    rect.right, rect.top, rect.right, rect.top + lineL,

                    rect.left, rect.bottom - lineL, rect.left, rect.bottom,
                    rect.left, rect.bottom, rect.left + lineL, rect.bottom,

                    rect.right - lineL, rect.bottom, rect.right, rect.bottom,
                    rect.right, rect.bottom - lineL, rect.right, rect.bottom
            }, linePaint);
        }

        // 绘制标记点（复用paintCircle）
        int size = positons.size();
        // Each marker is a radius-50 disc, a radius-5 dot and a radius-30 ring, all with
        // paintCircle, which each helper recolors and restyles before drawing.
        for (int i = 0; i < size; i++) {
            TargetPositionV2 tag = positons.get(i);
            int x = tag.getPhCenterX();
            int y = tag.getPhCenterY();
            drawCircleBg(canvas, x, y, 50, paintCircle);
            drawCircleCenter(canvas, x, y, 5, paintCircle);
            drawCircleLine(canvas, x, y, 30, paintCircle);
        }

        // 关闭图标绘制
        if (detectStatus != AirConstant.DeStatus.TRACKING.getValue() && isShowFrame() && isCloseImgLoaded && closeImg != null && !closeImg.isRecycled()) {
            // 计算目标区域（复用dstRect，避免创建新Rect）
            int cancelX = rect.right;
            // Example: corner (400,100) and a 40x40 icon give left 378, top 78, right 418, bottom
            // 118, a 40x40 box centered two pixels up and left of the corner.
            int cancelY = rect.top;
            // 1. 先算出 left/top/right/bottom
            int left = cancelX - closeWidth / 2 - ICON_PADDING;
            int top = cancelY - closeHeight / 2 - ICON_PADDING;
            int right = cancelX + closeWidth / 2 - ICON_PADDING;
            int bottom = cancelY + closeHeight / 2 - ICON_PADDING;

            // 2. 将区域限制在视图范围内
            left = Math.max(0, left);
            top = Math.max(0, top);
            // Near the view edge the box shrinks rather than shifts, so the bitmap is squeezed
            // into the remaining space; canClickCloseIcon tests the unclamped box.
            right = Math.min(getWidth(), right);
            bottom = Math.min(getHeight(), bottom);

            // 3. 用限制后的区域绘制
            dstRect.set(left, top, right, bottom);
            canvas.drawBitmap(closeImg, srcRect, dstRect, null);

            Log.d(TAG, "onDraw: 关闭图标已绘制，中心位置: (" + cancelX + "," + cancelY + ")");
        }

        // 中心点绘制
        canvas.drawCircle(centX - 5, centY - 5, 10, centerPaint);
    }

    /**
     * 清空画布
     */
    private void clearCanvas(Canvas cvsForClear, Paint paint) {
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        cvsForClear.drawPaint(paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
    }

    /**
     * Each helper overwrites the given paint's color and style, so a shared paint keeps no earlier
     * state between calls.
     */
    public void drawCircleBg(Canvas canvas, int centerX, int centerY, int radius, Paint paint) {
        paint.setColor(Color.parseColor(bgColor));
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(centerX, centerY, radius, paint);
    }

    public void drawCircleCenter(Canvas canvas, int centerX, int centerY, int radius, Paint paint) {
        paint.setColor(Color.parseColor(circleColor));
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(centerX, centerY, radius, paint);
    }

    public void drawCircleLine(Canvas canvas, int centerX, int centerY, int radius, Paint paint) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(circleColor));
        // This 4 px width stays on paintCircle for all later draws, replacing the 10 set in
        // initView.
        paint.setStrokeWidth(4f);
        canvas.drawCircle(centerX, centerY, radius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        // The raw action is compared, so multi-touch pointer actions match no case and are
        // ignored.
        int action = event.getAction();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Stamped on every down, even when no box starts, so the cancel tap duration in
                // ACTION_UP can be measured.
                clickTime = System.currentTimeMillis();
                if (drawEnable && !isShowPaintFrame()) {
                    isDrawing = true;
                    // 直接更新rect，避免tempRect中转
                    rect.set(x, y, x, y);
                    // The down point anchors the drag; each move sizes the box against it.
                    touchX = x;
                    touchY = y;
                    isDraw = false;
                }
                break;

            case MotionEvent.ACTION_MOVE:
                if (!drawEnable || !isDrawing) {
                    break;
                }

                // 按拖动方向计算方框
                if (x < touchX && y < touchY) {
                    // Each drag direction is mapped so left <= right and top <= bottom; e.g.
                    // anchor (200,200) and finger (150,260) give (150,200,200,260).
                    tempRect.set(x, y, touchX, touchY);
                } else if (x > touchX && y < touchY) {
                    tempRect.set(touchX, y, x, touchY);
                } else if (x < touchX && y > touchY) {
                    tempRect.set(x, touchY, touchX, y);
                } else {
                    tempRect.set(touchX, touchY, x, y);
                }

                // 复用rect，避免每次创建新对象
                rect.set(tempRect);
                isDraw = true;
                invalidate();
                // 空指针安全：listener非null再使用
                if (listener != null) {
                    // Reported on every move so the listener can follow the box as it changes.
                    listener.fingerDrawing();
                }

                break;

            case MotionEvent.ACTION_UP:
                if (drawEnable) {
                    // Only a release that ends a drag started on this view reports a box.
                    boolean wasDrawing = isDrawing;
                    isDrawing = false;
                    // 方框过小则清空
                    if (rect.width() <= 30 || rect.height() <= 30) {
                        resetDrawingFrame();
                    } else if (wasDrawing) {
                        if (listener != null) {
                            listener.fingerDrawOver(rect.left, rect.top, rect.right, rect.bottom);
                        }

                        clickCancel = false;
                        isCleanFrame = false;

                        // A box is now showing, so its cancel icon must be available.
                        if (!isCloseImgLoaded) {
                            loadCloseImage();
                        }
                    }

                    // 选择标记点
                    TargetPositionV2 chooseTag = chooseTag(x, y);
                    // Marker selection runs on every up while drawing is enabled, even after a box
                    // was reported, and tests the release point.
                    if (chooseTag != null) {
                        clickCancel = false;
                        if (listener != null) {
                            listener.fingerClickPosition(chooseTag);
                        }
                    }
                } else {
                    // 点击关闭图标
                    long currentTime = System.currentTimeMillis();
                    long duration = currentTime - clickTime;

                    // Only taps lasting more than 30 ms and less than 1100 ms count; e.g. a 500 ms
                    // tap inside the icon fires fingerCancel.
                    if (duration > 30 && duration < 1100 && canClickCloseIcon(x, y)) {
                        clickCancel = true;
                        if (listener != null) {
                            listener.fingerCancel();
                        }
                    }
                }

                break;
        }

        // Consuming every event keeps the move and up events of a gesture coming to this view.
        return true;
    }

    /**
     * 判断是否点击了关闭图标（提取为方法，提升可读性）
     */
    private boolean canClickCloseIcon(int x, int y) {
        // Same visibility conditions as the icon check in onDraw, so only a visible icon can be
        // tapped.
        if (!isCloseImgLoaded || closeImg == null || closeImg.isRecycled() || detectStatus == AirConstant.DeStatus.TRACKING.getValue() || !isShowFrame()) {
            return false;
        }

        int cancelX = rect.right;
        int cancelY = rect.top;
        int left = cancelX - closeWidth / 2 - ICON_PADDING;
        int top = cancelY - closeHeight / 2 - ICON_PADDING;
        int right = cancelX + closeWidth / 2 - ICON_PADDING;
        int bottom = cancelY + closeHeight / 2 - ICON_PADDING;

        // Inclusive bounds on the unclamped icon box.
        return x >= left && x <= right && y >= top && y <= bottom;
    }

    public void resetDrawingFrame() {
        // Does nothing unless a drag moved since the last down or only an empty tap point is
        // left, so a plain tap does not clear a box set from outside.
        if (isDraw || (isShowPaintFrame() && rect.isEmpty())) {
            // 清空方框并重绘
            rect.set(0, 0, 0, 0);
            isCleanFrame = true;
            invalidate();
            // fingerDrawing also tells the listener that the box has gone.
            if (listener != null) {
                listener.fingerDrawing();
            }
        }
    }

    public void fingerDrawEnableAndClean(int delayMillis, final boolean drawEnable) {
        // fingerDrawClean runs on the main looper 200 ms later, so this can be called from any
        // thread.
        new Handler(Looper.getMainLooper()).postDelayed(
                () -> fingerDrawClean(drawEnable), 200);
    }

    public void fingerDrawClean(boolean enable) {
        // A box being dragged right now is kept, while the remaining state still changes.
        if (!isDrawing) {
            rect.set(0, 0, 0, 0);
        }

        isCleanFrame = true;
        fingerDrawEnable(enable);

        if (!enable) {
            recycleBitmap(); // 关闭时回收资源
        } else if (!isCloseImgLoaded) {
            loadCloseImage();
        }

        invalidate(); // 触发重绘清理画布
    }

    public void fingerDrawEnable(boolean enable) {
        drawEnable = enable;
        if (enable && !isCloseImgLoaded) {
            loadCloseImage();
        }
    }

    public void setPositon(int x1, int y1, int x2, int y2) {
        // 绘制中或已取消时不更新
        if (!isDrawing && !clickCancel) {
            // A box with no width or height, e.g. (100,100,100,150), clears the frame and
            // re-enables drawing unless tracking, which keeps the last box.
            if ((x2 - x1) <= 0 || (y2 - y1) <= 0) {
                if (detectStatus != AirConstant.DeStatus.TRACKING.getValue()) {
                    fingerDrawEnableAndClean(0, true);
                }
            } else {
                rect.set(x1, y1, x2, y2);
                if (!isCloseImgLoaded) {
                    loadCloseImage();
                }
                invalidate();
            }
        }
    }

    public void setPositons(List<TargetPositionV2> positons) {
        // 避免外部传null
        this.positons = (positons != null) ? positons : new ArrayList<>();
        invalidate();
    }

    /**
     * 选择标记点
     */
    private TargetPositionV2 chooseTag(int x, int y) {
        int size = positons.size();
        for (int i = 0; i < size; i++) {
            TargetPositionV2 tag = positons.get(i);
            // The hit center comes from the corner and size fields, not the center getters used
            // for drawing; a release within 60 px on both axes selects, and the first match wins.
            int centerX = tag.getPhX1() + tag.getPhW() / 2;
            int centerY = tag.getPhY1() + tag.getPhH() / 2;
            if (Math.abs(x - centerX) <= 60 && Math.abs(y - centerY) <= 60) {
                return tag;
            }
        }
        return null;
    }

    /**
     * 回收Bitmap（避免内存泄漏的核心方法）
     */
    private void recycleBitmap() {
        if (closeImg != null && !closeImg.isRecycled()) {
            closeImg.recycle();
            closeImg = null;
            isCloseImgLoaded = false;
            Log.d(TAG, "recycleBitmap: 图片已回收");
        }
    }

    /**
     * View销毁时回收资源（防止内存泄漏）
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        recycleBitmap();
    }

    // 辅助方法：判断是否显示边框
    public boolean isShowFrame() {
        // False mid-drag, which hides the cancel icon while a box is being drawn.
        return !isDrawing && isShowPaintFrame();
    }

    public boolean isShowPaintFrame() {
        // left > 0 is the only test for an existing box, so clearing to (0,0,0,0) hides it, and a
        // box whose left edge is 0 counts as absent.
        return rect.left > 0;
    }

    public void setDetectStatus(int sts) {
        if (detectStatus == sts) {
            return; // 避免无效重绘
        }
        detectStatus = sts;
        invalidate();
    }

    public Rect getRect() {
        // Returns the live rect, not a copy; changing it changes what is drawn and hit-tested.
        return rect;
    }

    public boolean isCleanFrame() {
        return isCleanFrame;
    }

    public boolean isDrawEnable() {
        return drawEnable;
    }

    // 中心点设置
    public void setCenter(int x, int y) {
        centX = x;
        centY = y;
    }

    public void setFingerDrawListener(FingerDrawViewListener listener) {
        this.listener = listener;
    }
}
