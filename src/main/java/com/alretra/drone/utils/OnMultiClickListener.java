/*
 * Debounces clicks by forwarding one to onMultiClick only if at least 1000 ms have passed since
 * the last forwarded click; lastClickTime is static, so every subclass instance shares that
 * window.
 */
package com.alretra.drone.utils;

import android.view.View;

public abstract class OnMultiClickListener implements View.OnClickListener {
    private static final int MIN_CLICK_DELAY_TIME = 1000;
    private static long lastClickTime;

    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onMultiClick(v);
        }
    }

    public abstract void onMultiClick(View v);
}
