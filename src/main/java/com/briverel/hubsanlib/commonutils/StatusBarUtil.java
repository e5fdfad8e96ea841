/*
 * Adjusts an activity window's status and navigation bars: colour, transparency with content drawn
 * underneath, light or dark status icons and immersive navigation hiding. It also reports the
 * status bar height and whether a navigation bar exists. Visibility changes are ORed or masked
 * onto the decor view's current flags, so earlier settings made here are kept.
 */
package com.briverel.hubsanlib.commonutils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏工具：颜色、沉浸式、图标深浅色、导航栏隐藏。
 */
public class StatusBarUtil {

    /** 状态栏设为指定颜色 */
    public static void setColor(Activity activity, int color) {
        Window window = activity.getWindow();
        // setStatusBarColor only takes effect when the translucent flag is cleared and the
        // system-bar-backgrounds flag is set.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    /** 透明状态栏，内容延伸到状态栏下 */
    public static void setTranslucentStatus(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        // The layout flags let content extend under the status bar and keep insets stable when the
        // bars show or hide.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /** 全透明状态栏，并隐藏状态栏文字 */
    public static void setTranslucent(Activity activity) {
        setTranslucentStatus(activity);
        View decor = activity.getWindow().getDecorView();
        // Adds FULLSCREEN on top of the transparent setup, which hides the status bar itself.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    /** true: 深色图标（浅色背景）；false: 浅色图标 */
    public static void changStatusIconCollor(Activity activity, boolean setDark) {
        View decor = activity.getWindow().getDecorView();
        int vis = decor.getSystemUiVisibility();
        if (setDark) {
            // LIGHT_STATUS_BAR draws dark icons; clearing it returns to light icons.
            vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            vis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(vis);
    }

    /** 根布局的第一个子 View 是否为系统窗口（状态栏）留出空间 */
    public static void setRootViewFitsSystemWindows(Activity activity, boolean fitSystemWindows) {
        if (activity == null) return;
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null) return;
        View root = content.getChildAt(0);
        if (root != null) {
            root.setFitsSystemWindows(fitSystemWindows);
            // Asks for insets to be dispatched again, so the new fitsSystemWindows value takes
            // effect.
            root.requestApplyInsets();
        }
    }

    public static int getStatusBarHeight(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        // Looks up the framework's own dimension by name, returning 0 when the device doesn't
        // define it.
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    /** 是否有虚拟导航栏 */
    public static boolean hasNavBar(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id != 0) {
            return res.getBoolean(id);
        }
        // Fallback when the framework flag is absent: a device with neither a hardware menu key
        // nor a back key is taken to show an on-screen bar.
        return !ViewConfiguration.get(context).hasPermanentMenuKey()
                && !KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
    }

    public static void hideNavigationBar(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // IMMERSIVE_STICKY lets a swipe show the bar briefly before it hides again, and
        // LAYOUT_HIDE_NAVIGATION keeps the layout from resizing when it appears.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
    }
}
