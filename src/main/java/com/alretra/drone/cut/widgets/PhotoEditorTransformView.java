/*
 * The view moves nothing itself. It holds the cut frame as fractions of its own size, redraws the
 * shade and watermarks from those fractions, and passes gesture amounts on to the listener.
 * setCutType, setPhotoSize and size changes each recompute the frame, so they can come in any
 * order, and getCutRect returns the live object that holds the frame. Touches are handled only
 * after enterCutPage(true).
 */
package com.alretra.drone.cut.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

/**
 * The overlay over the photo editor's picture: in the cut page it darkens what lies outside the
 * cut frame of the chosen ratio and turns drags and pinches into moves and scales of the picture
 * (EditorTransformViewListener); it also draws the chosen watermark texts (author, date, place)
 * at the bottom left of the frame.
 */
public class PhotoEditorTransformView extends View {

    public enum CUTTYPE {CUT_ORIGINAL, CUT_1X1, CUT_3X4, CUT_4X3, CUT_16X9, CUT_9X16}

    public interface EditorTransformViewListener {
        void move(float distanceX, float distanceY);

        void scale(float factor, float centerX, float centerY);
    }

    /** The cut frame as fractions of the view: its left and top edge, its width and height. */
    public static class CutRect {
        public float leftRect;
        public float topRect;
        public float rightRect = 1f;
        public float bottomRect = 1f;
    }

    private final CutRect cutRect = new CutRect();
    private final Paint shade = new Paint();
    private final Paint frame = new Paint();
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestures;
    private final ScaleGestureDetector scales;
    private EditorTransformViewListener listener;
    private CUTTYPE cutType = CUTTYPE.CUT_ORIGINAL;
    private int photoWidth;
    private int photoHeight;
    private boolean cutPage;
    /**
     * Empty strings, like null ones, draw nothing in onDraw.
     */
    private String shoter = "";
    private String date = "";
    private String location = "";
    private boolean showShoter;
    private boolean showDate;
    private boolean showLocation;

    public PhotoEditorTransformView(Context context) {
        this(context, null);
    }

    public PhotoEditorTransformView(Context context, AttributeSet attrs) {
        super(context, attrs);
        shade.setColor(0x99000000);
        frame.setColor(Color.WHITE);
        frame.setStyle(Paint.Style.STROKE);
        frame.setStrokeWidth(2);
        text.setColor(Color.WHITE);
        text.setTextSize(28);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // onScroll gives the last position minus the current one, so negating it gives the
                // finger's movement: a drag to the right passes a positive x.
                if (listener != null) listener.move(-distanceX, -distanceY);
                return true;
            }
        });
        scales = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The factor is relative to the previous scale event, and the focus is in this
                // view's pixels.
                if (listener != null) listener.scale(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
    }

    public void setOnTransformListener(EditorTransformViewListener listener) {
        this.listener = listener;
    }

    public void setCutType(CUTTYPE type) {
        cutType = type;
        updateCutRect();
    }

    public void setPhotoSize(int width, int height) {
        photoWidth = width;
        photoHeight = height;
        updateCutRect();
    }

    public void enterCutPage(boolean enter) {
        cutPage = enter;
        invalidate();
    }

    public CutRect getCutRect() {
        return cutRect;
    }

    public void setWaterMarks(String shoter, String date, String location) {
        this.shoter = shoter;
        this.date = date;
        this.location = location;
        invalidate();
    }

    public void updateWaterMarks(boolean showShoter, boolean showDate, boolean showLocation) {
        this.showShoter = showShoter;
        this.showDate = showDate;
        this.showLocation = showLocation;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateCutRect();
    }

    /** The largest frame of the ratio that the view holds, centred. */
    private void updateCutRect() {
        int w = getWidth();
        int h = getHeight();
        float ratio; // width / height
        switch (cutType) {
            case CUT_1X1: ratio = 1f; break;
            case CUT_3X4: ratio = 3f / 4f; break;
            case CUT_4X3: ratio = 4f / 3f; break;
            case CUT_16X9: ratio = 16f / 9f; break;
            case CUT_9X16: ratio = 9f / 16f; break;
            // CUT_ORIGINAL takes the photo's own ratio; with no photo size the ratio stays 0 and
            // the frame covers the whole view.
            default: ratio = photoWidth > 0 && photoHeight > 0 ? (float) photoWidth / photoHeight : 0f;
        }
        // Before layout the view's size is 0, so the frame is the whole view until onSizeChanged
        // runs this again.
        if (w <= 0 || h <= 0 || ratio <= 0) {
            cutRect.leftRect = 0f;
            cutRect.topRect = 0f;
            cutRect.rightRect = 1f;
            cutRect.bottomRect = 1f;
        } else {
            float frameW = w;
            // Tries the full width first: 4:3 in 1080x1920 gives 1080x810, which fits.
            float frameH = w / ratio;
            // Too tall, so the height is fitted instead: 16:9 in 1000x400 gives 562.5 high, which
            // becomes 400 high and 711.1 wide.
            if (frameH > h) {
                frameH = h;
                frameW = h * ratio;
            }
            cutRect.rightRect = frameW / w;
            cutRect.bottomRect = frameH / h;
            cutRect.leftRect = (1f - cutRect.rightRect) / 2f;
            // Centred: for 1080x810 in 1080x1920, bottomRect is 0.421875 and topRect is (1 -
            // 0.421875) / 2 = 0.2890625.
            cutRect.topRect = (1f - cutRect.bottomRect) / 2f;
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        float l = cutRect.leftRect * w;
        float t = cutRect.topRect * h;
        float r = l + cutRect.rightRect * w;
        float b = t + cutRect.bottomRect * h;
        if (cutPage) {
            // Four bands around the frame: top and bottom run the full width and the sides run
            // only between them, so no area is darkened twice.
            canvas.drawRect(0, 0, w, t, shade);
            canvas.drawRect(0, b, w, h, shade);
            canvas.drawRect(0, t, l, b, shade);
            canvas.drawRect(r, t, w, b, shade);
            canvas.drawRect(l, t, r, b, frame);
        }
        // Watermarks, drawn outside the cut page too, stack upward from 12 px above the frame's
        // bottom: location lowest, then date, then shoter, each line a text size plus 6 px above
        // the last; a hidden line leaves no gap.
        float y = b - 12;
        if (showLocation && location != null && !location.isEmpty()) {
            canvas.drawText(location, l + 12, y, text);
            y -= text.getTextSize() + 6;
        }
        if (showDate && date != null && !date.isEmpty()) {
            canvas.drawText(date, l + 12, y, text);
            y -= text.getTextSize() + 6;
        }
        if (showShoter && shoter != null && !shoter.isEmpty()) {
            canvas.drawText(shoter, l + 12, y, text);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false outside the cut page leaves touches to the views below.
        if (!cutPage) return false;
        // Both detectors get every event, the scale detector first; neither stops the other, so
        // one gesture can call both move and scale.
        scales.onTouchEvent(event);
        gestures.onTouchEvent(event);
        return true;
    }
}
