/*
 * Captures a view into a new ARGB_8888 bitmap of the view's size, finding the hosting Activity by
 * unwrapping the context. With a window it copies the view's rectangle from that window.
 * Otherwise, or when the copy fails or is refused, it draws the view in software. The fallback
 * paths call back synchronously on the caller's thread, and the PixelCopy path calls back on the
 * main thread.
 */
package com.briverel.hubsanlib.commonutils.pixelcopy;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.PixelCopy;
import android.view.View;

/**
 * 截取 View 的画面：Activity 窗口中的 View 用 PixelCopy 从窗口复制（包括 SurfaceView/地图等硬件绘制内容），
 * 否则把 View 画到 Bitmap 上。结果在主线程回调。
 */
public class PixelCopyUtils {

    public static void getPlotViewBitmap(Context context, View view, OnSingleBitmap listener) {
        Activity activity = findActivity(context);
        // A zero-size view, such as one not yet laid out, reports null, since a bitmap needs
        // positive dimensions.
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            listener.onAddBitmap(null);
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        if (activity == null || activity.getWindow() == null) {
            view.draw(new Canvas(bitmap));
            listener.onAddBitmap(bitmap);
            return;
        }
        int[] location = new int[2];
        view.getLocationInWindow(location);
        // Uses window coordinates: a 200x150 view at (40, 100) copies Rect(40, 100, 240, 250).
        Rect rect = new Rect(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
        try {
            PixelCopy.request(activity.getWindow(), rect, bitmap, result -> {
                if (result == PixelCopy.SUCCESS) {
                    listener.onAddBitmap(bitmap);
                } else {
                    view.draw(new Canvas(bitmap));
                    listener.onAddBitmap(bitmap);
                }
            }, new Handler(Looper.getMainLooper()));
        } catch (IllegalArgumentException e) {
            view.draw(new Canvas(bitmap));
            listener.onAddBitmap(bitmap);
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            // Walks base contexts until an Activity turns up. A context that is not a wrapper ends
            // the walk with null.
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
