/*
 * Shows toast messages through the application context from BaseApplication, keeping at most one
 * on screen: every show path cancels the toast in the shared static field before making and
 * showing a new one. Text toasts take a CharSequence or a string resource id, while
 * showToastWithImg builds a centred custom view from the toast_custom binding.
 */
package com.briverel.hubsanlib.commonutils;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.Toast;

import com.briverel.hubsanlib.baseapp.BaseApplication;
import com.briverel.hubsanlib.databinding.ToastCustomBinding;

/**
 * Toast统一管理类：一个 Toast 实例复用，新提示替换旧提示。
 */
public class ToastUitl {
    /**
     * The last toast shown by any method here. Only this class cancels it, so toasts from other
     * helpers are not replaced.
     */
    private static Toast toast;

    private static Context context() {
        return BaseApplication.getAppContext();
    }

    /** Shows text for the given Toast duration; empty text shows nothing. */
    public static void show(CharSequence message, int duration) {
        Context context = context();
        // With no context, or with null or empty text, nothing happens and the previous toast
        // stays on screen.
        if (context == null || TextUtils.isEmpty(message)) return;
        if (toast != null) toast.cancel();
        toast = Toast.makeText(context, message, duration);
        toast.show();
    }

    public static void showShort(CharSequence message) {
        show(message, Toast.LENGTH_SHORT);
    }

    public static void showShort(int strResId) {
        Context context = context();
        if (context != null) show(context.getResources().getText(strResId), Toast.LENGTH_SHORT);
    }

    public static void showLong(CharSequence message) {
        show(message, Toast.LENGTH_LONG);
    }

    public static void showLong(int strResId) {
        Context context = context();
        if (context != null) show(context.getResources().getText(strResId), Toast.LENGTH_LONG);
    }

    /** Centred toast with an icon above the text (layout toast_custom). */
    public static void showToastWithImg(String text, int res) {
        Context context = context();
        if (context == null) return;
        // Inflated without a parent, so the binding root becomes the toast's whole view.
        ToastCustomBinding binding = ToastCustomBinding.inflate(LayoutInflater.from(context));
        binding.toastCustomTv.setText(text);
        binding.toastCustomIv.setImageResource(res);
        if (toast != null) toast.cancel();
        toast = new Toast(context);
        toast.setView(binding.getRoot());
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }
}
