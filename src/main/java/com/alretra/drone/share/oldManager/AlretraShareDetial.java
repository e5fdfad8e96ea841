/*
 * Plain activity that only inflates the old share image layout and adds no behavior of its own.
 */
package com.alretra.drone.share.oldManager;

import android.app.Activity;
import android.os.Bundle;

import com.alretra.drone.R;

public class AlretraShareDetial extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alretra_share_image_fragment_old);
    }
}
