/*
 * Draws a three-layer landing-pad marker centred on a tag point: an outer background, a ring and a
 * centre icon, each picked from bitmaps decoded once at construction. setParkLayListener resets
 * the view to a hold state with the marker at the middle of the given size, and setTagPosition
 * switches it to the parking state and moves the marker. Both setters request a redraw through
 * postInvalidate, which may be called off the UI thread. onDraw chooses images from the isParking
 * flag and the shared Common.isParkCenter flag, and recycleBitmap releases every bitmap.
 */
package com.dordalix.hbsdrone.alretra117S.autoPark;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.briverel.hubsanlib.commonutils.LogX;
import com.alretra.drone.R;

import java.io.InputStream;

/**
 * Overlay that draws the landing-pad marker at the tag position. Every constructor calls
 * initControlView, which loads its bitmaps and paints.
 */
public class ParkingControlView extends View {

    /**
     * Decoded in initControlView and freed and set to null by recycleBitmap.
     */
    public Bitmap cFindBit, cHoldBit, cTagBit, findBgBit, holdBgBit, holdATBgBit;
    Paint paint;
    Paint paintTagC;
    Paint paintCenterZone;
    /**
     * Set to half of the size passed to setParkLayListener; this is where the marker starts before
     * any tag position arrives.
     */
    private int centerX = 0, centerY = 0;
    /**
     * Cached bitmap sizes that onDraw uses both as source rectangles and to size the destination
     * rectangles.
     */
    int cHoldBitWidth = 0, cHoldBitHeight = 0;
    int cFindBitWidth = 0, cFindBitHeight = 0;
    int holdBgBitWidth = 0, holdBgBitHeight = 0;
    int findBgBitWidth = 0, findBgBitHeight = 0;
    /**
     * False in the hold state and true once setTagPosition has run; setParkLayListener clears it
     * again.
     */
    boolean isParking = false;

    /**
     * The size passed to setParkLayListener scaled by Common.centerThreshold; for example, 1920 x
     * 1080 with 0.1 gives 192 x 108.
     */
    int wd = 0, wh = 0;
    /**
     * These start at 0, so onDraw draws nothing until one of the setters gives tagY a positive
     * value.
     */
    private int tagX, tagY;
    private int radius;

    public ParkingControlView(Context context) {
        super(context);
        initControlView(context);
    }

    public ParkingControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initControlView(context);
    }

    public ParkingControlView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initControlView(context);
    }

    /**
     * Every constructor ends up here, so the bitmaps and sizes are ready before the first onDraw.
     * holdATBgBit and cTagBit keep no sizes of their own: onDraw uses the sizes of holdBgBit and
     * cFindBit as their source rectangles.
     */
    private void initControlView(Context context) {
        setFocusable(true);
        holdBgBit = readBitMap(context, R.drawable.parking_bg_1);
        holdBgBitWidth = holdBgBit.getWidth();
        holdBgBitHeight = holdBgBit.getHeight();

        holdATBgBit = readBitMap(context, R.drawable.parking_bg_2);

        findBgBit = readBitMap(context, R.drawable.parking_bg_3);
        findBgBitWidth = findBgBit.getWidth();
        findBgBitHeight = findBgBit.getHeight();


        cHoldBit = readBitMap(context, R.drawable.parking_center_1);
        cHoldBitWidth = cHoldBit.getWidth();
        cHoldBitHeight = cHoldBit.getHeight();

        cFindBit = readBitMap(context, R.drawable.parking_center_2);
        cFindBitWidth = cFindBit.getWidth();
        cFindBitHeight = cFindBit.getHeight();

        cTagBit = readBitMap(context, R.drawable.parking_center_3);

        paint = new Paint();
        paint.setColor(Color.parseColor("#CC0000"));
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(8);

        paintTagC = new Paint();
        paintTagC.setColor(Color.parseColor("#4CCC0000"));
        paintTagC.setStyle(Paint.Style.FILL);
        paintTagC.setStrokeWidth(8);


        paintCenterZone = new Paint();
        paintCenterZone.setColor(Color.parseColor("#4CCC0033"));
        paintCenterZone.setStyle(Paint.Style.FILL);
        paintCenterZone.setStrokeWidth(8);
    }

    /**
     * Places the marker at the middle of w x h (1280 x 720 gives 640, 360) and returns to the hold
     * state. Because tagY becomes h / 2, any h of 2 or more makes the marker visible.
     */
    public void setParkLayListener(int w, int h) {
        isParking = false;
        centerX = w / 2;
        centerY = h / 2;
        tagX = centerX;
        tagY = centerY;
        wd = (int) (w * Common.centerThreshold);
        wh = (int) (h * Common.centerThreshold);
        postInvalidate();
        LogX.e("====wd:" + wd + "  wh:" + wh);
    }

    /**
     * The coordinates are taken as view pixels and used unchanged as the marker centre. radius is
     * stored here and not read by onDraw.
     */
    public void setTagPosition(int x, int y, int radius) {
        isParking = true;
        tagX = x;
        tagY = y;
        this.radius = radius;
        postInvalidate();
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = measure(widthMeasureSpec);
        int heightSize = measure(heightMeasureSpec);
        setMeasuredDimension(widthSize, heightSize);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    /**
     * The mode is read but not used; only the spec size is returned.
     */
    private int measure(int measureSpec) {
        int result = 0;
        int mode = MeasureSpec.getMode(measureSpec);
        result = MeasureSpec.getSize(measureSpec);
        return result;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        if (tagY > 0) {
            Rect bigRect = new Rect();
            Rect smallRect = new Rect();
            bigRect.left = 0;
            bigRect.top = 0;
            bigRect.right = holdBgBitWidth;
            bigRect.bottom = holdBgBitHeight;
            smallRect.left = tagX - (int) (holdBgBitWidth * 2.0 / 3.0);
            smallRect.top = tagY - (int) (holdBgBitHeight * 2.0 / 3.0);
            smallRect.right = tagX + (int) (holdBgBitWidth * 2.0 / 3.0);
            smallRect.bottom = tagY + (int) (holdBgBitHeight * 2.0 / 3.0);
            // The outer background is holdBgBit only when the pad is centred and the view is
            // parking; otherwise it is holdATBgBit.
            if (isFind() && isParking) {
                canvas.drawBitmap(holdBgBit, bigRect, smallRect, null);
            } else {
                canvas.drawBitmap(holdATBgBit, bigRect, smallRect, null);
            }

            Rect bigRect1 = new Rect();
            Rect smallRect1 = new Rect();
            bigRect1.left = 0;
            bigRect1.top = 0;
            bigRect1.right = findBgBitWidth;
            bigRect1.bottom = findBgBitHeight;
            smallRect1.left = tagX - (int) (findBgBitWidth * 2.0 / 3.0);
            smallRect1.top = tagY - (int) (findBgBitHeight * 2.0 / 3.0);
            smallRect1.right = tagX + (int) (findBgBitWidth * 2.0 / 3.0);
            smallRect1.bottom = tagY + (int) (findBgBitHeight * 2.0 / 3.0);
            // The ring layer does not depend on state and is always findBgBit.
            canvas.drawBitmap(findBgBit, bigRect1, smallRect1, null);

            Rect bigRect2 = new Rect();
            Rect smallRect2 = new Rect();
            // When parking, the centre icon is cTagBit if centred and cFindBit if not, both sized
            // by cFindBit. In the hold state it is cHoldBit.
            if (isParking) {
                bigRect2.left = 0;
                bigRect2.top = 0;
                bigRect2.right = cFindBitWidth;
                bigRect2.bottom = cFindBitHeight;
                smallRect2.left = tagX - (int) (cFindBitWidth * 2.0 / 3.0);
                smallRect2.top = tagY - (int) (cFindBitHeight * 2.0 / 3.0);
                smallRect2.right = tagX + (int) (cFindBitWidth * 2.0 / 3.0);
                smallRect2.bottom = tagY + (int) (cFindBitHeight * 2.0 / 3.0);
                if (isFind()) {
                    canvas.drawBitmap(cTagBit, bigRect2, smallRect2, null);
                } else {
                    canvas.drawBitmap(cFindBit, bigRect2, smallRect2, null);
                }
            } else {
                bigRect2.left = 0;
                bigRect2.top = 0;
                bigRect2.right = cHoldBitWidth;
                bigRect2.bottom = cHoldBitHeight;
                smallRect2.left = tagX - (int) (cHoldBitWidth * 2.0 / 3.0);
                smallRect2.top = tagY - (int) (cHoldBitHeight * 2.0 / 3.0);
                smallRect2.right = tagX + (int) (cHoldBitWidth * 2.0 / 3.0);
                smallRect2.bottom = tagY + (int) (cHoldBitHeight * 2.0 / 3.0);
                canvas.drawBitmap(cHoldBit, bigRect2, smallRect2, null);
            }
        }

        canvas.restore();
    }

    /**
     * Reads the shared static flag at draw time, so a change to it appears only after something
     * invalidates the view.
     */
    private boolean isFind() {
        return Common.isParkCenter;
    }

    /**
     * RGB_565 stores no alpha channel, so any transparent areas in the drawables are decoded as
     * opaque colour.
     */
    private Bitmap readBitMap(Context context, int resId) {
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inPreferredConfig = Bitmap.Config.RGB_565;
        InputStream is = context.getResources().openRawResource(resId);
        return BitmapFactory.decodeStream(is, null, opt);
    }

    /**
     * Each bitmap is recycled only if it is present and not already recycled, then set to null, so
     * calling this twice does nothing the second time.
     */
    public void recycleBitmap() {
        if (cHoldBit != null && !cHoldBit.isRecycled()) {
            cHoldBit.recycle();
            cHoldBit = null;
        }
        if (cFindBit != null && !cFindBit.isRecycled()) {
            cFindBit.recycle();
            cFindBit = null;
        }
        if (cTagBit != null && !cTagBit.isRecycled()) {
            cTagBit.recycle();
            cTagBit = null;
        }
        if (holdBgBit != null && !holdBgBit.isRecycled()) {
            holdBgBit.recycle();
            holdBgBit = null;
        }
        if (findBgBit != null && !findBgBit.isRecycled()) {
            findBgBit.recycle();
            findBgBit = null;
        }
        if (holdATBgBit != null && !holdATBgBit.isRecycled()) {
            holdATBgBit.recycle();
            holdATBgBit = null;
        }
        System.gc();
    }

}
