/*
 * Offers a static dp-to-pixel conversion used outside this activity; the activity adds no
 * behaviour of its own.
 */
package com.alretra.drone.alretraDrone.view.viewGoogle.mInfowindow;

import android.app.Activity;
import android.content.Context;

/**
 * The screen of the Google map with touchable info windows (layout activity_m_infowindow, a
 * CustomLayout); the map fragments use its dp conversion.
 */
public class InfowindowActivity extends Activity {

    /** dp to whole pixels, rounded (4 dp at density 2.625 gives 11). */
    public static int getPixelsFromDp(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds the result: 3 dp at density 1.5 gives 5.
        return (int) (dp * scale + 0.5f);
    }
}
