// Stand-in for the Android support library's ViewCompat (com.android.support, served only by
// Google's repository): the one member the chart library (hellocharts) calls.
package android.support.v4.view;

import android.view.View;

public final class ViewCompat {
    private ViewCompat() {
    }

    public static void postInvalidateOnAnimation(View view) {
        // Always calls the View method added in API 16; the support library falls back to a
        // delayed invalidate below that level.
        view.postInvalidateOnAnimation();
    }
}
