/*
 * Keeps the home and aircraft coordinates, the yaw, the distance text and the latest phone
 * heading, and draws from them on each onDraw. Heading updates come from a SensorEventHelper that
 * is created and registered in onAttachedToWindow and unregistered in onDetachedFromWindow; its
 * viewRotate call stores the heading and forwards it to the listener. onDraw converts the
 * aircraft's offset from home to metres, turns it by the heading, scales it so the larger of 50 m
 * and the aircraft's distance sits on the outer ring, and draws the arrow there. Until both
 * positions are known, the arrow sits at the centre.
 */
package com.alretra.drone.alretraDrone.view.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Radar of the flight screen: the home point in the middle, range rings, the aircraft placed by
 * its bearing and distance from home (the outer ring is the larger of 50 m and the aircraft's
 * distance) and drawn as an arrow along its yaw, and the distance text. The picture turns with
 * the phone's heading (from SensorEventHelper) so that up is where the phone points; each heading
 * change is reported to the listener.
 */
public class RaderShowView extends View implements SensorEventHelper.RotateCallBack {

    public interface CompassRotateCallBack {
        void onCompass(int compass);

        /** The phone's compass heading and the radar picture's turn, in degrees. */
        void currentCompassAngle(float compassRotate, float angel);
    }

    /**
     * Used as metres per radian of arc in offsetFromHome.
     */
    private static final double EARTH_RADIUS = 6378137.0;
    /**
     * Smallest range of the outer ring, so an aircraft close to home is not pushed out to the
     * edge.
     */
    private static final float MIN_RANGE_M = 50f;

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint planePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint homePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path clipPath = new Path();
    private final Path planePath = new Path();
    private CompassRotateCallBack listener;
    private SensorEventHelper sensorHelper;

    /**
     * Corner radius of the clip in onDraw; 0 or less draws unclipped.
     */
    private float mRadius;
    private double homeLat, homeLon, planeLat, planeLon;
    private boolean hasHome, hasPlane;
    private float roll, pitch, yaw;
    private float compass;
    private String distance = "";
    /**
     * Arrow length in px; it stays 0 until a size is known, and then drawPlane works the length
     * out itself.
     */
    private float planeSize;

    public RaderShowView(Context context) {
        this(context, null);
    }

    public RaderShowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RaderShowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(2);
        ringPaint.setColor(Color.argb(0xAA, 0xFF, 0xFF, 0xFF));
        planePaint.setColor(Color.YELLOW);
        homePaint.setColor(Color.GREEN);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(24);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setListener(CompassRotateCallBack listener) {
        this.listener = listener;
    }

    public void setmRadius(float mRadius) {
        this.mRadius = mRadius;
        invalidate();
    }

    /** Makes the radar a square of the given side. */
    public void resetSize(int size) {
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp != null) {
            lp.width = size;
            lp.height = size;
            setLayoutParams(lp);
        }
        // getWidth and getHeight still hold the last laid-out size here; onSizeChanged sets
        // planeSize again once the new size has been laid out.
        setPlaneWidthAndHeight();
    }

    /** Takes the size of the frame the radar is shown in. */
    public void resetSuperView(RadarSuperView superView) {
        ViewGroup.LayoutParams sp = superView.getLayoutParams();
        ViewGroup.LayoutParams lp = getLayoutParams();
        // Nothing is copied unless both views already have layout params.
        if (sp != null && lp != null) {
            lp.width = sp.width;
            lp.height = sp.height;
            setLayoutParams(lp);
        }
        setPlaneWidthAndHeight();
    }

    /** Sizes the aircraft arrow to the radar: a tenth of its smaller side. */
    public void setPlaneWidthAndHeight() {
        planeSize = Math.min(getWidth(), getHeight()) / 10f;
        invalidate();
    }

    public void setHomeLocation(double lat, double lon) {
        homeLat = lat;
        homeLon = lon;
        // (0, 0) counts as no position, so the aircraft stays at the centre until both home and
        // aircraft have non-zero positions.
        hasHome = lat != 0 || lon != 0;
        invalidate();
    }

    public void setPlaneLocation(double lat, double lon) {
        planeLat = lat;
        planeLon = lon;
        hasPlane = lat != 0 || lon != 0;
        invalidate();
    }

    public void setRollAngle(float roll) {
        this.roll = roll;
    }

    public void setPitchAngle(float pitch) {
        this.pitch = pitch;
    }

    public void setYawAngle(float yaw) {
        this.yaw = yaw;
        invalidate();
    }

    public void setDistance(String distance) {
        this.distance = distance == null ? "" : distance;
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A new helper is made on each attach; the one from an earlier attach was released in
        // onDetachedFromWindow.
        sensorHelper = new SensorEventHelper(getContext(), this);
        sensorHelper.registerSensorListener();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (sensorHelper != null) {
            sensorHelper.unRegisterSensorListener();
            sensorHelper = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void viewRotate(float rotate, float compass) {
        // rotate only reaches the listener; the drawing uses compass.
        this.compass = compass;
        invalidate();
        if (listener != null) {
            listener.onCompass(Math.round(compass));
            listener.currentCompassAngle(compass, rotate);
        }
    }

    /** East and north offsets of the aircraft from home, in metres (equirectangular). */
    private double[] offsetFromHome() {
        // Degrees in radians times the radius gives metres, so 0.001° of latitude is about 111.3 m
        // north. East is shrunk by the cosine of the home latitude, e.g. to half at 60°.
        double dLat = Math.toRadians(planeLat - homeLat);
        double dLon = Math.toRadians(planeLon - homeLon);
        double north = dLat * EARTH_RADIUS;
        double east = dLon * EARTH_RADIUS * Math.cos(Math.toRadians(homeLat));
        return new double[]{east, north};
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        planeSize = Math.min(w, h) / 10f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        if (w <= 0 || h <= 0) {
            return;
        }
        int save = canvas.save();
        if (mRadius > 0) {
            clipPath.reset();
            clipPath.addRoundRect(0, 0, w, h, mRadius, mRadius, Path.Direction.CW);
            canvas.clipPath(clipPath);
        }
        float cx = w / 2f;
        float cy = h / 2f;
        // Kept 2 px in from the edge so the 2 px ring stroke isn't cut; the rings sit at one, two
        // and three thirds of this radius.
        float outer = Math.min(w, h) / 2f - 2;
        for (int i = 1; i <= 3; i++) {
            canvas.drawCircle(cx, cy, outer * i / 3f, ringPaint);
        }
        canvas.drawCircle(cx, cy, Math.max(4, planeSize / 4f), homePaint);

        if (hasHome && hasPlane) {
            double[] en = offsetFromHome();
            double dist = Math.hypot(en[0], en[1]);
            double range = Math.max(MIN_RANGE_M, dist);
            // Turn the picture so the phone's heading is up.
            double a = Math.toRadians(compass);
            // Rotation by the heading: with the phone facing east (compass 90), a point 1 m east
            // gives x = 0 and y = 1, i.e. straight up.
            double x = en[0] * Math.cos(a) - en[1] * Math.sin(a);
            double y = en[0] * Math.sin(a) + en[1] * Math.cos(a);
            // Scaled so that range maps to the outer ring. With compass 0, an aircraft 25 m north
            // uses range 50 and lands halfway up, while one 100 m north uses range 100 and lands
            // on the outer ring. py subtracts because screen y grows downward.
            float px = (float) (cx + x / range * outer);
            float py = (float) (cy - y / range * outer);
            // The arrow points along yaw measured from the phone's heading; canvas rotation is
            // clockwise, so yaw 90 with compass 0 points right.
            drawPlane(canvas, px, py, yaw - compass);
        } else {
            drawPlane(canvas, cx, cy, yaw - compass);
        }
        if (distance.length() > 0) {
            canvas.drawText(distance, cx, h - textPaint.getTextSize() / 2f, textPaint);
        }
        canvas.restoreToCount(save);
    }

    private void drawPlane(Canvas canvas, float x, float y, float heading) {
        // Falls back to a tenth of the smaller side when planeSize is still 0.
        float s = planeSize > 0 ? planeSize : Math.min(getWidth(), getHeight()) / 10f;
        planePath.reset();
        // Arrow pointing up before rotation: tip at -s/2, back corners at ±s/3, s/2 and a notch at
        // s/4, so it is s long and 2s/3 wide.
        planePath.moveTo(0, -s / 2f);
        planePath.lineTo(s / 3f, s / 2f);
        planePath.lineTo(0, s / 4f);
        planePath.lineTo(-s / 3f, s / 2f);
        planePath.close();
        int save = canvas.save();
        // Translate first and then rotate, so the arrow turns about its own point (x, y).
        canvas.translate(x, y);
        canvas.rotate(heading);
        canvas.drawPath(planePath, planePaint);
        canvas.restoreToCount(save);
    }
}
