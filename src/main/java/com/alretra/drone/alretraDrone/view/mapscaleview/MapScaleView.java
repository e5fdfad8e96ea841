/*
 * Draws a scale bar whose length and label come from update. The host passes the map zoom and
 * centre latitude, update picks a round distance and its pixel length, and onDraw paints them.
 * Nothing shows until update has produced a positive length.
 */
package com.alretra.drone.alretraDrone.view.mapscaleview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Scale bar of the flight map: the longest round distance (1, 2 or 5 times a power of ten meters)
 * that fits in the view's width at the map's zoom and latitude.
 */
public class MapScaleView extends View {
    /** Meters per pixel at zoom 0 on the equator for 512 px tiles. */
    private static final double EQUATOR_METERS_PER_PIXEL = 78271.51696402048;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float density;
    private String label = "";
    private float barLength;

    public MapScaleView(Context context) {
        this(context, null);
    }

    public MapScaleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(2 * density);
        paint.setTextSize(11 * density);
    }

    public void update(double zoom, double latitude) {
        // Ground meters per screen pixel: scale by cos(latitude), halve for each zoom level, then
        // divide by density; for example, zoom 10 at the equator with density 2 gives 78271.5 /
        // 1024 / 2 ≈ 38.2 m.
        double metersPerPixel = EQUATOR_METERS_PER_PIXEL * Math.cos(Math.toRadians(latitude)) / Math.pow(2, zoom) / density;
        // Before layout the width is 0, so a 100 dp bar is assumed; subtracting 2 dp leaves a 1 dp
        // margin on each side.
        float maxLength = (getWidth() > 0 ? getWidth() : 100 * density) - 2 * density;
        double maxMeters = metersPerPixel * maxLength;
        // With a 300 px view that is 296 px ≈ 11313 m, rounded down to 10000 m, drawn about 262 px
        // long and labelled 10 km.
        double meters = roundDistance(maxMeters);
        barLength = (float) (meters / metersPerPixel);
        label = meters >= 1000 ? trim(meters / 1000) + " km" : trim(meters) + " m";
        invalidate();
    }

    private static double roundDistance(double maxMeters) {
        // Non-positive or non-finite input gives 0, which leaves barLength at 0 so onDraw draws
        // nothing.
        if (maxMeters <= 0 || Double.isNaN(maxMeters) || Double.isInfinite(maxMeters)) return 0;
        double power = Math.pow(10, Math.floor(Math.log10(maxMeters)));
        double first = maxMeters / power;
        // The leading digit picks 1, 2 or 5: 11313 gives power 10000 and first 1.13, so 10000; 3.7
        // gives power 1, so 2.
        return (first >= 5 ? 5 : first >= 2 ? 2 : 1) * power;
    }

    private static String trim(double value) {
        // Whole values lose the trailing .0, so 10.0 km reads "10 km" while 2.5 stays 2.5.
        return value == Math.floor(value) ? String.valueOf((long) value) : String.valueOf(value);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Defaults to 100 by 24 dp when the parent lets the view choose its size.
        int width = resolveSize((int) (100 * density), widthMeasureSpec);
        int height = resolveSize((int) (24 * density), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (barLength <= 0) return;
        float bottom = getHeight() - 2 * density;
        float left = density;
        canvas.drawLine(left, bottom, left + barLength, bottom, paint);
        canvas.drawLine(left, bottom, left, bottom - 4 * density, paint);
        canvas.drawLine(left + barLength, bottom, left + barLength, bottom - 4 * density, paint);
        canvas.drawText(label, left, bottom - 6 * density, paint);
    }
}
