/*
 * Hides a dialog's navigation bar in sticky immersive mode and reapplies those flags whenever the
 * system UI visibility changes.
 */
package com.briverel.hubsanlib.commonutils;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class DialogUtils {
    public static void hideBottomNav(Dialog dialog) {
        Window window = dialog.getWindow();
        if (window == null || window.getDecorView() == null) {
            return;
        }
        // The window stays non-focusable until shown, and then the show listener clears the flag;
        // setting this listener replaces any show listener set earlier.
        window.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        dialog.setOnShowListener(it -> window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE));
        hideBottomNavInner(dialog);
        // Re-hides the bar each time the system reports a visibility change, such as when the bars
        // reappear.
        window.getDecorView().setOnSystemUiVisibilityChangeListener(it -> hideBottomNavInner(dialog));
    }

    private static void hideBottomNavInner(Dialog dialog) {
        View decorView = dialog.getWindow().getDecorView();
        int uiOptions = decorView.getSystemUiVisibility();
        // OR keeps the existing visibility flags and adds the two below.
        uiOptions |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        uiOptions |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        decorView.setSystemUiVisibility(uiOptions);
    }
}
