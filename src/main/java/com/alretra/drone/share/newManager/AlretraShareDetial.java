/*
 * An activity with no state of its own, and it reads nothing from the intent that starts it.
 */
package com.alretra.drone.share.newManager;

import android.app.Activity;
import android.os.Bundle;

import com.alretra.drone.R;

public class AlretraShareDetial extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shows the alretra_share_image_fragment layout with no further setup.
        setContentView(R.layout.alretra_share_image_fragment);
    }
}
