/*
 * Toast helper usable from any thread once init has stored the application context. Calls made off
 * the main thread are reposted to it through a main-looper Handler, and each show cancels the
 * previous toast so only the newest stays. Before init, every call returns without effect.
 */
package com.briverel.hubsanlib.commonutils;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Toast 工具：init 保存 Application，之后任意线程都可提示（切到主线程显示）。
 */
public class ToastUtils {
    private static Context sContext;
    private static Toast sToast;
    private static final Handler sHandler = new Handler(Looper.getMainLooper());

    public static void init(Application application) {
        sContext = application.getApplicationContext();
    }

    public static void showShort(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showShort(int resId) {
        if (sContext != null) show(sContext.getText(resId), Toast.LENGTH_SHORT);
    }

    public static void showLong(CharSequence text) {
        show(text, Toast.LENGTH_LONG);
    }

    public static void showLong(int resId) {
        if (sContext != null) show(sContext.getText(resId), Toast.LENGTH_LONG);
    }

    private static void show(final CharSequence text, final int duration) {
        if (sContext == null || TextUtils.isEmpty(text)) return;
        // Off the main thread, the same call is posted to the main looper and runs again there,
        // where this check passes and the toast is built.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            sHandler.post(() -> show(text, duration));
            return;
        }
        if (sToast != null) sToast.cancel();
        sToast = Toast.makeText(sContext, text, duration);
        sToast.show();
    }
}
