/*
 * Draws marker icons into a new bitmap of the drawable's own size. The drawable goes first, then
 * the text near the upper third and the detail line at two thirds, both centred horizontally in
 * white. Text sizes scale with screen density, so labels keep the same look on every screen.
 */
package com.alretra.drone.fragments.markers.helpers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * Marker icons made of a drawable with a short text in its upper half and an optional detail line
 * under it.
 */
public class MarkerWithText {

    public static Bitmap getMarkerWithTextAndDetail(int drawableRes, String text, String detail, Context context) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableRes);
        float scale = context.getResources().getDisplayMetrics().density;
        // Bitmap.createBitmap needs positive sizes. A missing drawable, or one with no intrinsic
        // size, therefore gives a blank 1×1 bitmap.
        int width = Math.max(1, drawable == null ? 0 : drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable == null ? 0 : drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        if (drawable != null) {
            drawable.setBounds(0, 0, width, height);
            drawable.draw(canvas);
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
        if (text != null && !text.isEmpty()) {
            // 12 dp in pixels. At density 3.0, this is 36 px.
            paint.setTextSize(12 * scale);
            Rect bounds = new Rect();
            paint.getTextBounds(text, 0, text.length(), bounds);
            // The baseline is set a third of the way down plus half the text's height, which
            // roughly centres the glyphs on that line. For example, a height of 90 and text 20 px
            // tall give a baseline at 30 + 10 = 40.
            canvas.drawText(text, width / 2f, height / 3f + bounds.height() / 2f, paint);
        }
        if (detail != null && !detail.isEmpty()) {
            paint.setTextSize(8 * scale);
            // Null or empty strings are skipped, so each line is optional on its own.
            canvas.drawText(detail, width / 2f, height * 2f / 3f, paint);
        }
        return bitmap;
    }
}
