/*
 * Renders text into bitmaps. convertMessageToBitmap draws a DragRelaBean's text onto a transparent
 * ARGB canvas sized from the bean, saves it as a PNG at the given path, and reports whether the
 * write succeeded. textToBitmap lays out a TextView off-screen and scales its cached drawing down
 * to 20 pixels tall.
 */
package com.priroLin.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.priroLin.bean.DragRelaBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * ================================================
 * 描述： bitmap存储工具类
 * ================================================
 */

public class BitmapUtil {

    private static final int TEXT_SIZE = 16;
    private static final int TEXT_COLOR = Color.RED;

    /**
     * Text to bitmap
     *
     * @param str     Text
     * @param context Context
     * @return Bitmap
     */
    private static Bitmap textToBitmap(String str, Context context) {
        // Turns the sp constant into pixels: with scaledDensity 2, 16 becomes 32.
        float textSize = TEXT_SIZE * context.getResources().getDisplayMetrics().scaledDensity;

        TextView textView = new TextView(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(params);
        textView.setText(str);
        textView.setTextSize(textSize);
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        textView.setDrawingCacheEnabled(true);
        textView.setTextColor(TEXT_COLOR);
        textView.setBackgroundColor(Color.WHITE);
        // UNSPECIFIED specs let the TextView size itself to its text; layout then gives it that
        // size, so the drawing cache has pixels to capture.
        textView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        textView.layout(0, 0, textView.getMeasuredWidth(), textView.getMeasuredHeight());
        textView.buildDrawingCache();
        Bitmap bitmap = textView.getDrawingCache();

        // The height is divided by 20 with integer division to get a shrink factor. For example, a
        // 60px-tall cache gives ex 3, so a 300px width becomes 100 and the height becomes 20.
        int ex = bitmap.getHeight() / 20;
        Bitmap newbit = Bitmap.createScaledBitmap(bitmap,
                bitmap.getWidth() / ex,
                20,
                false);
        return newbit;
    }

    public static boolean convertMessageToBitmap(DragRelaBean dragRelaBean, String absolutePath) {
        Bitmap bmp;
        // If either dimension is 0, a fixed 800x100 canvas is used instead of the bean's size.
        if (dragRelaBean.getWidth() == 0 ||
                dragRelaBean.getHeight() == 0) {
            bmp = Bitmap.createBitmap(800, 100, Bitmap.Config.ARGB_8888);
        } else {
            bmp = Bitmap.createBitmap(dragRelaBean.getWidth(), dragRelaBean.getHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(bmp);
        canvas.drawColor(Color.TRANSPARENT);
        Paint paint = new Paint();
        int textSize = (int) dragRelaBean.getTextSize();
        paint.setTextSize(textSize);
        paint.setColor(dragRelaBean.getTextColor());
        // drawText's y value is the baseline. Above 40 the baseline is textSize - 5, so 50 draws
        // at 45; at 40 or below it is fixed at 35.
        int threshold = textSize - 40;
        if (threshold > 0) {
            canvas.drawText(dragRelaBean.getPrint(), 0, textSize - 5, paint);
        } else {
            canvas.drawText(dragRelaBean.getPrint(), 0, 35, paint);
        }
        File file = new File(absolutePath);
        try {
            FileOutputStream out = new FileOutputStream(file);
            // PNG is lossless, so the quality argument of 10 does not change the output.
            bmp.compress(Bitmap.CompressFormat.PNG, 10, out);
            out.flush();
            out.close();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }
}
