/*
 * Overlay that shows one selection box over its parent, either dragged out by the user or pushed
 * in through setPositon. The box is painted as a translucent fill with corner brackets, a close
 * icon on its top-right corner, an optional center point icon and a pulsing "GO" label. drawEnable
 * decides what a touch means: when set, a down-move-up gesture builds a new box and reports it
 * through creativityDrawOver; when clear, a short tap is tested against the close icon
 * (creativityCancel) or the center area while the status is SHOW_GO (creativityGO). detectStatus
 * is set from outside as a H517Constant.DeStatus value, and during TRACKING it hides the close
 * icon and blocks cancelling and clearing. The listener has to be set before a gesture completes,
 * because the touch handlers call it directly.
 */
package com.alretra.drone.alretraDrone.view.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.alretra.drone.R;
import com.alretra.drone.h517A.common.H517Constant;
import com.alretra.drone.alretraDrone.myinterface.CreativityDrawViewListener;
import com.alretra.drone.utils.Utils;

public class CreativityDrawView extends View {
    private Paint mPaint = null;
    /**
     * Padding added to the right and bottom edges of the dirty region in setPositon, so the
     * strokes on those edges get repainted.
     */
    private int StrokeWidth = 3;
    /**
     * Current box in view coordinates; all zeros means no box. On clear it is replaced by a new
     * Rect, so a reference taken earlier from getRect keeps the old coordinates.
     */
    private Rect rect = new Rect(0, 0, 0, 0);
    private CreativityDrawViewListener listener;

    /**
     * Anchor corner of the drag; the opposite corner follows the finger.
     */
    private int touchX;// 记录按下时的坐标
    private int touchY;
    /**
     * Compared on ACTION_UP to tell a tap, lasting between 30 and 1100 ms, from a longer press.
     */
    private long clickTime = 0; //记录点击的时间

    private boolean isDraw = false; //用户有没有画框
    private boolean isDrawing = false; //用户画框中
    private boolean drawEnable = false; //用户画框操作权限
    /**
     * When set, setPositon turns the incoming box into a 120-by-120 square around its center, and
     * onDraw draws the point icon there.
     */
    public boolean pointShow ; //用户点选权限

    /**
     * Recomputed from the box width on each draw before it is used.
     */
    private int lineL = 35; //框角线长度
    /**
     * Set through setCancelFrame or directly; fingerDrawClean sets it back to false.
     */
    public boolean cancelFrame = false;
    /**
     * Direction of the GO fade: true while holding and fading out, false while fading back in.
     */
    private boolean textShowing ;

    /**
     * Sizes of the cached icons, filled when each icon is first loaded; closeWidth and closeHeight
     * also size the close tap area.
     */
    private int closeWidth = 0, closeHeight = 0,pointWidth = 0,pointHeight = 0 ;
    private int textAlpha = 255;
    private float textDistance = 0;

    /**
     * Frame counters that delay the start of each fade phase in textAnimation.
     */
    private int textAnimShowTime = 0 , textAnimDisTime = 0;
    /**
     * Set when the user taps the close icon; setPositon then ignores outside boxes until the user
     * completes a new box.
     */
    private boolean clickCancel = false;
    /**
     * True after a clear and false again once the user finishes a box large enough to keep; read
     * through isCleanFrame.
     */
    private boolean isCleanFrame = false;
    private int detectStatus = 0;

    /**
     * Loaded lazily in onDraw and released by recycleBitmap, which sets it back to null so the
     * next draw reloads it.
     */
    private Bitmap closeImg ;
    private Paint paintFrame ,paintText ;
    private Bitmap pointImg ;

    /**
     * Constructor for building this view from code.
     */
    public CreativityDrawView(Context context) {
        super(context);
        initView();
    }

    /**
     * Every constructor ends in initView, so the paints exist before the first onDraw.
     */
    public CreativityDrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CreativityDrawView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public CreativityDrawView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    /**
     * Reports no frame while a drag is in progress, even though rect already holds the partial
     * box.
     */
    public boolean isShowFrame() {
        if (isDrawing) {
            return false;
        } else {
            return isShowPaintFrame();
        }
    }

    /**
     * Only a positive left edge counts, so a box starting at x = 0 is treated as absent.
     */
    public boolean isShowPaintFrame() {
        return rect != null && rect.left > 0;
    }

    private void initView() {
        mPaint = new Paint();
        mPaint.setColor(ContextCompat.getColor(getContext(), R.color.transparent11));

        paintFrame = new Paint();
        paintFrame.setColor(ContextCompat.getColor(getContext(), R.color.titlebgpress));
        paintFrame.setAntiAlias(true);
        paintFrame.setStrokeCap(Paint.Cap.ROUND);
        paintFrame.setStrokeWidth(5);

        paintText = new Paint();
        paintText.setColor(ContextCompat.getColor(getContext(), R.color.white));
        paintText.setStrokeWidth(70);
        paintText.setTextSize(64);
        paintFrame.setAntiAlias(true);
        paintText.setTextAlign(Paint.Align.CENTER);

        // textDistance shifts the baseline down from the box center so the text sits vertically
        // centered: with top -60 and bottom 15 the height is 75, and the offset is 37.5 - 15 =
        // 22.5.
        Paint.FontMetrics fontMetrics = paintText.getFontMetrics();
        float fontTotalHeight = fontMetrics.bottom - fontMetrics.top;
        textDistance = (fontTotalHeight / 2 - fontMetrics.bottom);


    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (cancelFrame) //取消画框时不绘制
            return;

        //设置图片透明度
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeWidth(StrokeWidth);
        mPaint.setStrokeCap(Paint.Cap.ROUND);

        mPaint.setStrokeWidth(3);
        // Overrides the alpha that came with the color, so the fill is drawn at a fixed 100 out of
        // 255.
        mPaint.setAlpha(100);
        // A zero rect draws nothing, so the fill needs no separate check.
        canvas.drawRect(rect, mPaint);

        // For narrow boxes the corner lines shrink to the box width: a width of 20 gives 20-pixel
        // lines, and a width of 100 gives 40.
        if (rect.right - rect.left < 35) {
            lineL = rect.right - rect.left;
        } else {
            lineL = 40;
        }
        if (rect.left != 0) {

            // Each group of four floats is one segment, two per corner, which together form
            // L-shaped brackets.
            canvas.drawLines(new float[]{
                    rect.left, rect.top, rect.left + lineL, rect.top,
                    rect.left, rect.top, rect.left, rect.top + lineL,
                    rect.right - lineL, rect.top, rect.right, rect.top,
                    rect.right, rect.top + lineL, rect.right, rect.top,
                    rect.left, rect.bottom - lineL, rect.left, rect.bottom,
                    rect.left + lineL, rect.bottom, rect.left, rect.bottom,
                    rect.right - lineL, rect.bottom, rect.right, rect.bottom,
                    rect.right, rect.bottom - lineL, rect.right, rect.bottom,
            }, paintFrame);
        }

        // textAnimation invalidates the view, so while the status is SHOW_GO the view keeps
        // redrawing frame after frame to animate the label.
        if(detectStatus == H517Constant.DeStatus.SHOW_GO.getValue()){
            textAnimation();
            canvas.drawText("GO", rect.centerX(), rect.centerY() + textDistance, paintText);
        }

        // Centers the close icon on the top-right corner of the box.
        if(detectStatus != H517Constant.DeStatus.TRACKING.getValue() && isShowPaintFrame()) {//显示跟踪，取消按钮消失
            if(closeImg == null){
                closeImg = Utils.readBitMap(getContext(),R.drawable.detect_cancle);
                closeWidth = closeImg.getWidth();
                closeHeight = closeImg.getHeight();
            }

            Rect src = new Rect(0, 0,closeWidth,closeHeight);
            Rect dst = new Rect(rect.right - closeWidth/2, rect.top - closeHeight/2,
                    rect.right + closeWidth/2, rect.top + closeHeight/2);
            canvas.drawBitmap(closeImg, src, dst, null);
        }

        if(pointShow){
            // The scaled point icon is cached like the close icon, and its own measured size is
            // used to center it on the box.
            if(pointImg == null){
                pointImg = Utils.getNewBitmap(Utils.readBitMap(getContext(),R.drawable.icon_point_of_interest),50,50);
                pointWidth = pointImg.getWidth();
                pointHeight = pointImg.getHeight();
            }
            Rect src = new Rect(0, 0,pointWidth,pointHeight);
            Rect dst = new Rect(rect.centerX() - pointWidth/2, rect.centerY() - pointHeight/2,
                    rect.centerX() + pointWidth/2, rect.centerY() + pointHeight/2);
            canvas.drawBitmap(pointImg, src, dst, null);
        }
    }

    /**
     * Runs once per drawn frame. Once alpha reaches 255 it holds for 50 frames and then drops 15
     * per frame. When it reaches 10 or less, textShowing flips, and after a 30-frame wait alpha
     * rises 15 per frame back to 255. From 255, seventeen steps of 15 reach exactly 0, and
     * seventeen more return to 255.
     */
    private void textAnimation(){
        if(textAlpha < 255 && !textShowing){//变亮
            textAnimShowTime = 0;
            if(++textAnimDisTime > 30){
                textAlpha += 15;
            }
        }else {//变暗
            textAnimDisTime = 0;
            if(++textAnimShowTime > 50){
                textAlpha -= 15;
            }

            if(textAlpha <= 10){
                textShowing = false;
            }else {
                textShowing = true;
            }
        }
        paintText.setAlpha(textAlpha);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Coordinates are truncated to whole pixels.
        int touchEventX = (int) event.getX();
        int touchEventY = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                clickTime = System.currentTimeMillis();
                // A down starts a drag only when drawing is enabled and no box is shown; otherwise
                // it just records the time for tap detection.
                if(drawEnable && !isShowPaintFrame()) {
                    isDrawing = true;
                    rect.right += StrokeWidth;
                    rect.bottom += StrokeWidth;
                    // Collapses the box to a point at the touch and keeps that point as the
                    // anchor.
                    rect.left = touchEventX;
                    rect.top = touchEventY;
                    rect.right = rect.left;
                    rect.bottom = rect.top;
                    touchX = touchEventX;
                    touchY = touchEventY;
                    isDraw = false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (drawEnable && isDrawing) {
                    rect.right = touchEventX;
                    rect.bottom = touchEventY;
                    // For drags up or to the left, these branches rebuild the box from the anchor
                    // and the finger: with the anchor at (200,300) and the finger at (120,250),
                    // the box becomes (120,250,200,300). A drag down and to the right keeps the
                    // plain assignment above.
                    if(touchEventX < touchX && touchEventY < touchY){//向左上画框
                        rect.left = touchEventX;
                        rect.top = touchEventY;
                        rect.right = touchX;
                        rect.bottom = touchY;
                    }else if(touchEventX > touchX && touchEventY < touchY){//向右上画框
                        rect.left = touchX;
                        rect.top = touchEventY;
                        rect.right = touchEventX;
                        rect.bottom = touchY;
                    }else if(touchEventX < touchX && touchEventY > touchY){//向左下画框
                        rect.left = touchEventX;
                        rect.top = touchY;
                        rect.right = touchX;
                        rect.bottom = touchEventY;
                    }

                    Rect rect1 = new Rect(rect.left, rect.top, rect.right + StrokeWidth, rect.bottom + StrokeWidth);
                    // Records that the finger moved, which ACTION_UP uses to tell a drag from a
                    // tap.
                    isDraw = true;
                    rect1.union(touchEventX, touchEventY);
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                if(drawEnable) {
                    // An up without a started drag, such as one after a down on an existing box,
                    // does nothing.
                    if (!isDrawing) break;
                    isDrawing = false;
                    // A box is kept only if both sides exceed 30 pixels; a 40-by-20 drag fails on
                    // height and is reset.
                    if (rect.right - rect.left > 30 && rect.bottom - rect.top > 30) { //面积太小就不让画了
                        clickCancel = false;
                        isCleanFrame = false;
                        listener.creativityDrawOver(rect.left, rect.top, rect.right, rect.bottom);
                    } else if (!isDraw) {
                        rect = new Rect(0, 0, 0, 0);
                        invalidate();
                    } else {
                        resetDrawingFrame();
                    }
                }else {
                    long pressDuration = System.currentTimeMillis() - clickTime; //获取点击时间，如果时间短就算点击
                    if(pressDuration > 30 && pressDuration < 1100) {//判断点击的取消图标
                        // The close hit area extends one icon width and one icon height on each
                        // side of the top-right corner, twice the drawn icon, and it wins over the
                        // GO test when both match. closeImg must be loaded, which means the icon
                        // was drawn since the last recycle.
                        if (touchEventX > rect.right - closeWidth && touchEventX < rect.right + closeWidth
                                && touchEventY > rect.top - closeHeight && touchEventY < rect.top + closeHeight
                                && detectStatus != H517Constant.DeStatus.TRACKING.getValue() // 显示跟踪时不能取消
                                && closeImg != null) {
                            clickCancel = true;
                            listener.creativityCancel();
                        } else if(touchEventX > rect.centerX() - 120 && touchEventX < rect.centerX() + 120
                                && touchEventY > rect.centerY() - 120 && touchEventY < rect.centerY() + 120
                                && detectStatus == H517Constant.DeStatus.SHOW_GO.getValue()){
                                // Reached by a tap within 120 pixels of the box center on both
                                // axes while the status is SHOW_GO.
                                listener.creativityGO();
                            }
                    }
                }
                break;
            default:
                break;
        }
        // Consumes every event, so the view keeps receiving moves and ups even when drawing is
        // disabled.
        return true;
    }

    /**
     * Clears a box that was dragged but came out too small and tells the listener through
     * creativityDrawing; it does nothing if the finger never moved.
     */
    public void resetDrawingFrame() { //画面积太小，取消框
        if (isDraw) {
            rect = new Rect(0, 0, 0, 0);
            isCleanFrame = true;
            invalidate();
            listener.creativityDrawing();
        }
    }

    /**
     * Posts the clean to the main looper after 100 ms, so it can be called from any thread; the
     * clean runs after any state changes made in the meantime.
     */
    public void fingerDrawEnableAndClean(final boolean enable) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            public void run() {
                fingerDrawClean(enable);
            }
        },100);
    }

    /**
     * Leaves an in-progress drag untouched, but resets point mode and cancelFrame, sets the
     * drawing permission to enable and drops the cached icons, which onDraw reloads when next
     * needed.
     */
    public void fingerDrawClean(boolean enable) {
        if(!isDrawing) {
            rect = new Rect(0, 0, 0, 0);
        }
        isCleanFrame = true;
        pointShow = false;
        cancelFrame = false;
        fingerDrawEnable(enable);
        recycleBitmap();
        invalidate();
    }

    public void setPositon(int left, int top, int right, int bottom) {
        if(isDrawing || clickCancel) {//正在画框或取消框，不接收外界画框
            return;
        }

        // A zero-width or zero-height box means no target: the view is cleared and drawing
        // re-enabled after the delay, unless tracking is active.
        if(right - left == 0 || bottom - top == 0){
            if(detectStatus != H517Constant.DeStatus.TRACKING.getValue()) { //处于跟踪状态不能清除
                fingerDrawEnableAndClean(true);
            }
            return;
        }

        int strokeWidth = StrokeWidth;
        // In point mode, an input of (100,100,200,160) gives rect1 (100,100,203,163) with center
        // (151,131), so the box becomes (91,71,211,191).
        Rect rect1 = new Rect(left, top, right + strokeWidth, bottom + strokeWidth);
        if(pointShow){
            rect.left = rect1.centerX() - 60;
            rect.top = rect1.centerY() - 60;
            rect.right = rect1.centerX() + 60;
            rect.bottom = rect1.centerY() + 60;
        }else {
            rect.left = left;
            rect.top = top;
            rect.right = right;
            rect.bottom = bottom;
        }
        rect1.union(right, bottom);
        // Only the padded input box is marked dirty.
        invalidate(rect1);
    }


    private void recycleBitmap(){
        if(closeImg != null && !closeImg.isRecycled()){
            closeImg.recycle();
        }
        if(pointImg != null && !pointImg.isRecycled()){
            pointImg.recycle();
        }
        closeImg = null;
        pointImg = null;
        // A hint to the collector; the pixel memory was already released by recycle.
        System.gc();
    }

    public void setPointShow(boolean pointShow) {
        this.pointShow = pointShow;
        invalidate();
    }


    /**
     * Changes how the next touch is handled; it does not redraw.
     */
    public void fingerDrawEnable(boolean drawEnable) {
        this.drawEnable = drawEnable;
    }

    /**
     * Returns the live box, so changes made to it show on the next draw.
     */
    public Rect getRect() {
        return rect;
    }

    public boolean isCancelFrame() {
        return cancelFrame;
    }

    public boolean isCleanFrame() {
        return isCleanFrame;
    }

    public boolean isDrawEnable() {
        return drawEnable;
    }

    public boolean isPointShow() {
        return pointShow;
    }

    /**
     * Takes effect on the next draw; no redraw is requested here.
     */
    public void setCancelFrame(boolean cancelFrame) {
        this.cancelFrame = cancelFrame;
    }

    public void setCreativityDrawListener(CreativityDrawViewListener listener) {
        this.listener = listener;
    }

    /**
     * No redraw here; onDraw picks up the new status on its next pass.
     */
    public void setDetectStatus(int detectStatus){
        this.detectStatus = detectStatus;
    }
}
